/*
 * Models a user response that extends BaseMessage with a data payload: realName, personId,
 * userName, a token string, the user's organization entries and person audit records. Each nested
 * bean implements Serializable and overrides toString. As a result, logging a DataBean prints its
 * lists element by element in readable form rather than as class-name-and-hash strings.
 */
package com.dalvino.qyd.model.my;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class UserData extends BaseMessage{


    public DataBean data;


    public static class DataBean implements Serializable {

        public String realName;
        public String personId;
        public String userName;
        public String token;
        public List<OrgListBean> orgList;
        public List<PersonAuditBean> personAudit;

        /**
         * Prints all six fields, including the token verbatim. orgList and personAudit go through
         * List.toString, which calls the element toString methods below; a null list prints as
         * null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "realName='" + realName + '\'' +
                    ", orgList=" + orgList +
                    ", userName='" + userName + '\'' +
                    ", personAudit=" + personAudit +
                    ", token='" + token + '\'' +
                    ", personId='" + personId + '\'' +
                    '}';
        }

        public static class OrgListBean implements Serializable {

            /**
             * Every org attribute, including isadmin and isdefaultorg, is a String, so checks on
             * them compare text.
             */
            public String istoplevel;
            public String isdefaultorg;
            public String regionCode;
            public String isadmin;
            public String oname;
            public String parentorgid;
            public String istoministry;
            public String usertype;
            public String oid;

            /**
             * Lists all nine fields in declaration order, each single-quoted.
             */
            @Override
            public String toString() {
                return "OrgListBean{" +
                        "istoplevel='" + istoplevel + '\'' +
                        ", isdefaultorg='" + isdefaultorg + '\'' +
                        ", regionCode='" + regionCode + '\'' +
                        ", isadmin='" + isadmin + '\'' +
                        ", oname='" + oname + '\'' +
                        ", parentorgid='" + parentorgid + '\'' +
                        ", istoministry='" + istoministry + '\'' +
                        ", usertype='" + usertype + '\'' +
                        ", oid='" + oid + '\'' +
                        '}';
            }
        }


        /**
         * One audit record linking a personId and an orgId; all fields are stored as strings,
         * including state and status.
         */
        public static class PersonAuditBean implements Serializable {
            /**
             * comments : same duty
             * createTime :
             * createUser :
             * personId : 15
             * updateTime :
             * id :
             * state : 0
             * orgId : 1
             * updateUser :
             * status : 1
             */
//状态（通过：1，否定：-1）

            public String comments;
            public String createTime;
            public String createUser;
            public String personId;
            public String updateTime;
            public String id;
            public String state;
            public String orgId;
            public String updateUser;
            /**
             * A String, so the values in the note above must be compared as text, e.g. "-1", not
             * as numbers.
             */
            public String status;

            /**
             * Prints all ten fields, in an order that differs from declaration order.
             */
            @Override
            public String toString() {
                return "PersonAuditBean{" +
                        "comments='" + comments + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateUser='" + updateUser + '\'' +
                        ", personId='" + personId + '\'' +
                        ", createUser='" + createUser + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", id='" + id + '\'' +
                        ", state='" + state + '\'' +
                        ", orgId='" + orgId + '\'' +
                        ", status='" + status + '\'' +
                        '}';
            }
        }
    }
}
