package com.dalvino.qyd.model.push;

import com.dalvino.qyd.parser.http.BaseMessage;

public class UserMessagePushInfo extends BaseMessage {

    /**
     * data : {"messageType":"notice","title":"安全检测通知","content":"您需要于6点30去执行安全检测","urlPath":"/hjdzd/test888"}
     * success : true
     * errorCode : null
     */



    public PushInfoData data;
    public boolean success;
    /**
     * Typed Object because the sample carries null; check the runtime type before casting.
     */
    public Object errorCode;

    /**
     * In the sample, urlPath is a path beginning with a slash, not a full URL.
     */
    public static class PushInfoData {
        /**
         * messageType : notice
         * title : 安全检测通知
         * content : 您需要于6点30去执行安全检测
         * urlPath : /hjdzd/test888
         */

        public String messageType;
        public String title;
        public String content;
        public String urlPath;
    }
}
