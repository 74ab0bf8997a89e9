/*
 * Maps the reply to a file upload. success and errorCode report the outcome, and data describes
 * the stored file record. Field names mirror the JSON keys of the sample reply one for one.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;

public class UploadFile extends BaseMessage {


    /**
     * errorCode :
     * success : true
     * data : {"relatedType":"1","reserverd":"","createTime":"2018-07-17 19:23:00","updateUser":"86269","fileType":"jpg","createUser":"86269","id":"9251a7c065644c9db8b59755fec321d3","fileName":"微信图片_20180717191716.jpg","relatedField":"","updateTime":"2018-07-17 19:23:00","fileSize":928512,"relatedId":"","syscode":"qyd","state":1,"relatedTable":"","filePath":"20180717\\9251a7c065644c9db8b59755fec321d3.jpg"}
     */

    public String errorCode;
    public boolean success;
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * relatedType : 1
         * reserverd :
         * createTime : 2018-07-17 19:23:00
         * updateUser : 86269
         * fileType : jpg
         * createUser : 86269
         * id : 9251a7c065644c9db8b59755fec321d3
         * fileName : 微信图片_20180717191716.jpg
         * relatedField :
         * updateTime : 2018-07-17 19:23:00
         * fileSize : 928512
         * relatedId :
         * syscode : qyd
         * state : 1
         * relatedTable :
         * filePath : 20180717\9251a7c065644c9db8b59755fec321d3.jpg
         */

        public String relatedType;
        public String reserverd;
        /**
         * createTime and updateTime are plain Strings in a yyyy-MM-dd HH:mm:ss layout in the
         * sample; parse them before doing any date arithmetic.
         */
        public String createTime;
        public String updateUser;
        public String fileType;
        public String createUser;
        public String id;
        public String fileName;
        public String relatedField;
        public String updateTime;
        /**
         * An int, so a size above 2147483647 cannot be held; the sample value 928512 fits easily.
         */
        public int fileSize;
        public String relatedId;
        public String syscode;
        /**
         * Numeric state code, 1 in the sample; it is kept as an int while relatedType stays a
         * String.
         */
        public int state;
        public String relatedTable;
        /**
         * The sample path uses a backslash between the folder and the file name, so splitting on
         * '/' will not separate them.
         */
        public String filePath;
    }
}
