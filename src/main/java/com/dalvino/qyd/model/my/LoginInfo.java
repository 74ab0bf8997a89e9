/*
 * Models the login response as a tree of beans: a numeric code and msg, then data holding the
 * user's info and a list of permission entries. UserInfoBean nests a person profile plus
 * organization and role lists. Each nested class implements Serializable, because Java
 * serialization of the outer object fails on any reachable object that does not. PermissionsBean
 * implements Comparable on idx, so sorting a permissions list puts entries in ascending idx order.
 */
package com.dalvino.qyd.model.my;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {

    /**
     * Status code from the server, held as an int, so a field that is never assigned keeps Java's
     * default of 0.
     */
    public int code;
    public String msg;
    public DataBean data;

    /**
     * Payload under data: the user's profile and the permission list.
     */
    public static class DataBean implements Serializable {

        public UserInfoBean userInfo;
        public List<PermissionsBean> permissions;

        /**
         * ifAdmin, levelx and region are Strings, so any check on them compares text, not booleans
         * or numbers; orgList and roleList hold the user's organizations and roles.
         */
        public static class UserInfoBean implements Serializable{

            public PersonInfoBean personInfo;
            public String userName;
            public String id;
            public String region;
            public String levelx;
            public String ifAdmin;
            public List<OrgListBean> orgList;
            public List<RoleListBean> roleList;

            public static class PersonInfoBean implements Serializable{

                public String id;
                public String personType;
                public String origin;
                public String mobile;
                public String cardType;
                public String cardCode;
                public String degree;
                public String degree2;
                public String profession;
                public String politicalVisage;
                public String nationality;
                public String nation;
                public String sex;
                public String name;
                public String address;
                public String school;
                public String post;
                public String jobState;
                public String weixinId;
                /**
                 * Unlike the String fields around it, this is an int and defaults to 0 when never
                 * assigned.
                 */
                public int sourceType;
                public String createTime;
                public String createUser;
                public String updateTime;
                public String updateUser;
                public String isDisable;
                /**
                 * Also an int, so an unset state reads as 0.
                 */
                public int state;
                public String birthday;
                public String title;
                public String createOrg;
                public String graduateTime;
                public String email;


            }

            public static class OrgListBean implements Serializable{

                public String oname;
                public String oid;
            }

            public static class RoleListBean implements Serializable{
                /**
                 * rid : 206EF2880C14573DB8F0561ED70DAE5B
                 * rname : 测试者
                 */

                public String rid;
                public String rname;
            }
        }

        public static class PermissionsBean implements Serializable, Comparable<PermissionsBean>{
            /**
             * parentId : 0
             * idx : 0
             * icon :
             * routeUrl : /qydyw
             * resourceCode : yw
             * name : 业务
             * moduleName : null
             * id : 3
             * resourceUrl : /modules/ywqy
             * remark :
             * resourceText :
             * resourceType : root
             * createTime : 2018-06-13 10:05:18
             * routeName : qyyw
             */

            public String parentId;
            /**
             * Sort key used by compareTo; lower values come first.
             */
            public int idx;
            public String icon;
            public String routeUrl;
            public String resourceCode;
            public String name;
            public String moduleName;
            public String id;
            public String resourceUrl;
            public String remark;
            public String resourceText;
            public String resourceType;
            public String createTime;
            public String routeName;



            /**
             * Prints all fourteen fields in a fixed order that differs from declaration order.
             * String values are wrapped in single quotes, so a null shows as 'null', while idx is
             * printed bare.
             */
            @Override
            public String toString() {
                return "PermissionsBean{" +
                        "moduleName='" + moduleName + '\'' +
                        ", icon='" + icon + '\'' +
                        ", remark='" + remark + '\'' +
                        ", resourceText='" + resourceText + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", routeName='" + routeName + '\'' +
                        ", resourceCode='" + resourceCode + '\'' +
                        ", routeUrl='" + routeUrl + '\'' +
                        ", resourceUrl='" + resourceUrl + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", name='" + name + '\'' +
                        ", id='" + id + '\'' +
                        ", idx=" + idx +
                        ", resourceType='" + resourceType + '\'' +
                        '}';
            }

            /**
             * Returns this idx minus the other's idx. For example, with this.idx 2 and people.idx
             * 5 it gives -3, so this entry sorts first; equal idx values compare as 0.
             */
            @Override
            public int compareTo(PermissionsBean people) {
                return idx - people.idx;
            }
        }
    }
}
