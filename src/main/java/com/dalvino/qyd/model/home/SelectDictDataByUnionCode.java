/*
 * Holds a list of dictionary entries, each with an id, a display label and a remark. Only data is
 * declared here; the sample's success and errorCode have no field in this class.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class SelectDictDataByUnionCode extends BaseMessage {

    /**
     * success : false
     * errorCode : null
     * data : [{"id":"a01acd6e-6c47-6510-9d9a-6af200f6e137","label":"处级风险","remark":""}]
     */

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * id : a01acd6e-6c47-6510-9d9a-6af200f6e137
         * label : 处级风险
         * remark :
         */

        public String id;
        public String label;
        public String remark;
    }
}
