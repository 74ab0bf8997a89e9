/*
 * Response extending BaseMessage whose data returns a userAlias and a list of userTags, alongside
 * success and errorCode fields.
 */
package com.dalvino.qyd.model.push;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.util.List;

public class AddUserMessagePush extends BaseMessage {

    /**
     * success : true
     * errorCode : errorCode
     */



    public PushData data;
    public boolean success;
    public String errorCode;

    public static class PushData {
        /**
         * userTags : ["app","java","china"]
         */

        public String userAlias;
        public List<String> userTags;

        /**
         * Prints the alias in quotes and the tags through List.toString.
         */
        @Override
        public String toString() {
            return "PushData{" +
                    "userAlias='" + userAlias + '\'' +
                    ", userTags=" + userTags +
                    '}';
        }
    }
}
