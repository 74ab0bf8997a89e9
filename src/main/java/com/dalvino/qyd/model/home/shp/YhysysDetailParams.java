/*
 * Serializable payload of a state result, a comment, a rectifyId and a list of file ids; toString
 * prints rectifyId first and quotes every field except the list.
 */
package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;
import java.util.List;

public class YhysysDetailParams implements Serializable {
    public String state;//整改状态：（结果）
    public String comment;//备注
    public String rectifyId;//隐患ID
    public List<String> fileIdList;//数组附件ID集合

    @Override
    public String toString() {
        return "YhysysDetailParams{" +
                "rectifyId='" + rectifyId + '\'' +
                ", state='" + state + '\'' +
                ", comment='" + comment + '\'' +
                ", fileIdList=" + fileIdList +
                '}';
    }
}
