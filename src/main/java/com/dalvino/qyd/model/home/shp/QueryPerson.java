/*
 * Maps a paged person search reply: data carries paging counters and a list of ListBean rows, one
 * for each person.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：查询人员的实体类
 */

public class QueryPerson extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    /**
     * The paging counters are stored as sent; nothing here checks that list holds at most pageSize
     * rows or that currPage lies within totalPage.
     */
    public static class DataBean implements Serializable{

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Coded fields come with their display text beside them, such as sex with sexName,
         * cardType with cardTypeName and departId with departName.
         */
        public static class ListBean implements Serializable{

            public int age;
            public String birthday;
            public String cardCode;
            public String cardType;
            public String cardTypeName;
            public String degree;
            public String degree2;
            public String degree2Name;
            public String degreeName;
            public String departId;
            public String departName;
            public String id;
            public String mobile;
            public String name;
            public String personAuditId;
            public String postId;
            public String postName;
            public String sex;
            public String sexName;
            public String title;
            public String titleName;
        }
    }
}
