/*
 * Maps a BaseMessage reply listing organisation ranges: each DataBean ties an organ id to a type
 * and a category, and gives each code with its display name. errorCode is typed Object and is null
 * in the sample, so code reading it must check for null and for its runtime type before use.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.util.List;

public class ListOrgRangeByOrg extends BaseMessage {


    /**
     * errorCode : null
     * success : true
     * data : [{"id":"43718","organ":"111665","type":"2","typeName":"指定组织","category":"01","categoryName":"安全生产许可"},{"id":"43875","organ":"111632","type":"2","typeName":"指定组织","category":"02","categoryName":"企业报告"},{"id":"16342","organ":"111601","type":"2","typeName":"指定组织","category":"01","categoryName":"安全生产许可"},{"id":"16325","organ":"111601","type":"1","typeName":"自由域","category":"05","categoryName":"设备设施"},{"id":"16263","organ":"111602","type":"1","typeName":"自由域","category":"02","categoryName":"企业报告"},{"id":"16264","organ":"111602","type":"1","typeName":"自由域","category":"03","categoryName":"两单两卡"},{"id":"16332","organ":"111604","type":"1","typeName":"自由域","category":"01","categoryName":"安全生产许可"},{"id":"16334","organ":"111604","type":"1","typeName":"自由域","category":"02","categoryName":"企业报告"},{"id":"16339","organ":"111631","type":"1","typeName":"自由域","category":"01","categoryName":"安全生产许可"},{"id":"16327","organ":"111631","type":"1","typeName":"自由域","category":"04","categoryName":"应急管理"},{"id":"16329","organ":"111631","type":"1","typeName":"自由域","category":"03","categoryName":"两单两卡"}]
     */

    public Object errorCode;
    public boolean success;
    public List<DataBean> data;

    /**
     * Plain bean that does not implement Serializable, unlike the HidSelectOrg bean, so it cannot
     * go through Java serialization as is.
     */
    public static class DataBean {
        /**
         * id : 43718
         * organ : 111665
         * type : 2
         * typeName : 指定组织
         * category : 01
         * categoryName : 安全生产许可
         */

        public String id;
        public String organ;
        /**
         * A code held as a String, "1" or "2" in the sample, with typeName as its label; compare
         * it with equals, not ==.
         */
        public String type;
        public String typeName;
        /**
         * Kept as a String so the leading zero survives: "01" read as an int would become 1.
         */
        public String category;
        public String categoryName;
    }
}
