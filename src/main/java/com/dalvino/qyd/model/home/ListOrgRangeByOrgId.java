/*
 * Holds a reply listing organisation ranges: a success flag and an error code at the top, then a
 * list of DataBean entries made only of text fields.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class ListOrgRangeByOrgId extends BaseMessage {

    /**
     * errorCode : 100000
     * success : true
     * data : [{"id":"0","type":"0","typeName":"全部(所有部门)","category":"","categoryName":"","organ":""}]
     */

    public String errorCode;
    public boolean success;
    public List<DataBean> data;


    /**
     * DataBean is Serializable so entries can go through Java serialization. In the sample, the
     * first entry has id and type "0" and empty category, categoryName and organ.
     */
    public static class DataBean implements Serializable{
        /**
         * id : 0
         * type : 0
         * typeName : 全部(所有部门)
         * category :
         * categoryName :
         * organ :
         */

        public String id;
        public String type;
        public String typeName;
        public String category;
        public String categoryName;
        public String organ;

    }
}
