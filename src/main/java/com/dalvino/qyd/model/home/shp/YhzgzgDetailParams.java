/*
 * Serializable payload with rectifyId, measure, checkUser, cost as a String and a list of file
 * ids.
 */
package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;
import java.util.List;

public class YhzgzgDetailParams implements Serializable {
    public String rectifyId;//隐患ID
    public String measure;//整改措施：（整改方法）
    public String checkUser;//复查人
    public String cost;//费用
    public List<String> fileIdList;//数组附件ID集合
}
