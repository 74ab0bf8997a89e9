package com.garsalix.drivertransport.bean;

/**
 * 已完成考试列表(course/userPaper/list, mark 1)：与待考列表同一结构
 */
public class HaveTestBean extends DaikaoBean {
}
