/*
 * Holds a login reply: one DataBean with the user's names, token and person id, plus the
 * organisations the user belongs to, each as an OrgListBean.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class LoginUserData extends BaseMessage {

    public DataBean data;

    public static class DataBean implements Serializable{
        /**
         * personAudit : []
         * personId : 9d7ac164-3f91-4ff9-b15a-4290f0b6c8d4
         */

        public String realName;
        public String token;
        public String userName;
        public String personId;
        /**
         * Elements have no declared type, so readers must cast them. When the holder is
         * serialized, each element must itself be Serializable.
         */
        public List<?> personAudit;
        public List<OrgListBean> orgList;

        public static class OrgListBean implements Serializable{
            /**
             * isdefaultorg : 1
             * istoministry : 2
             * usertype : 0
             * isadmin : 0
             * oid : d2980c5d-6c18-499d-87fb-14b0cf7d8b22
             * istoplevel : 1
             * parentorgid : null
             * regionCode : null
             */

            public int isdefaultorg;
            public int istoministry;
            public String usertype;
            public int isadmin;
            public String oid;
            public int istoplevel;
            /**
             * parentorgid and regionCode are typed Object because the sample has null for both,
             * which leaves their real type open. Callers must check the type before use.
             */
            public Object parentorgid;
            public String oname;
            public Object regionCode;
        }
    }
}
