/*
 * Holds a version update reply: success and errorCode at the top, and a list of Data records, each
 * describing one channel's version, download and open links, and audit fields.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.util.List;

public class Updata extends BaseMessage {

    /**
     * success : true
     * errorCode : 100000
     */

    public String errorCode;
    public boolean success;
    public List<Data> data;

    /**
     * Data is not Serializable, unlike the nested types in the other replies, and holds every
     * field as text except state.
     */
    public static class Data {
        /**
         * id : 0
         * appName : 厂区定位
         * channelName : ios
         * createTime : 2021-03-18 09:20:53
         * createUser : 0
         * description : 升级版本
         * downloadName : ios.download
         * forceMaxVersion : 0
         * h5Version : 00000000001
         * serverVersion : 0
         * state : 0
         * updateTime : 2021-03-18 09:20:53
         * updateUser : 0
         */

        public String id;
        public String appName;
        public String channelName;
        public String createTime;
        public String createUser;
        public String description;
        public String downloadName;
        public String downloadUrl;
        public String forceMaxVersion;
        /**
         * Versions are kept as String, which preserves leading zeros such as those in the sample
         * h5Version. Comparing them as numbers would need parsing first.
         */
        public String h5Version;
        public String openUrl;
        public String serverVersion;
        public int state;
        public String updateTime;
        public String updateUser;

        /**
         * Prints all fifteen fields in its own order, quoting text values but not state. A record
         * with state 0 and a null id therefore starts Data{id='null' and shows state=0.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", createUser='" + createUser + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateUser='" + updateUser + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", state=" + state +
                    ", appName='" + appName + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", serverVersion='" + serverVersion + '\'' +
                    ", forceMaxVersion='" + forceMaxVersion + '\'' +
                    ", openUrl='" + openUrl + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", h5Version='" + h5Version + '\'' +
                    ", description='" + description + '\'' +
                    ", downloadName='" + downloadName + '\'' +
                    '}';
        }
    }
}
