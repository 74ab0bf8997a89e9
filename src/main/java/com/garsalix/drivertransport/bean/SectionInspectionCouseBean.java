/*
 * Holds a single detailed record: a status code, message and flag around one typed DataBean, while
 * rows and total stay untyped Objects. DataBean carries vehicle, photo, user, organisation, place
 * and timing fields, along with two nested lists. The first lists user entries with name,
 * department and signature picture URL (UserLExamUsersBean). The second groups exam items by type
 * (UserLExamItemDtoBean, each holding ItemListBean entries with a sequence number, pass mark and
 * item text). Every class only holds fields, with getters that return stored values and references
 * unchanged and setters that overwrite them, so no call order is required.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class SectionInspectionCouseBean {
    /**
     * Primitive fields read 0 or false until set, never null.
     */
    private int code;
    /**
     * Unlike rows and total, data is typed, so getData returns a DataBean with no cast; it stays
     * null until setData is called.
     */
    private DataBean data;
    private String msg;
    private boolean result;
    /**
     * rows and total are Object-typed here, unlike the List and int used in SecionInspectionBean,
     * so a caller must check the runtime type before using either.
     */
    private Object rows;
    private Object total;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    /**
     * The int and long fields read 0 when unset and the rest read null; no accessor validates or
     * converts a value.
     */
    public static class DataBean {

        private String formName;
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String photoUrl4;
        private String photoUrl5;
        /**
         * Two accessor pairs, getvId/setvId and getVId/setVId, read and write this one field, so a
         * value set through one pair is returned by the other.
         */
        private String vId;
        private String beeUserId;
        private String beeUserName;
        private String beeOrgId;
        private String beeOrgName;
        /**
         * vId2, beeUserId2, beeUserName2 and beeUserSignPicUrl2 form a second set beside vId,
         * beeUserId, beeUserName and beeUserSignPicUrl. Each is a separate field, so setting one
         * set never changes the other.
         */
        private String vId2;

        private String beeUserId2;
        private String beeUserName2;
        private String beeUserSignPicUrl2;
        private String beeUserSignPicUrl;
        /**
         * An int here, whereas the same name is an Object in SecionInspectionBean.RowsBean; it
         * reads 0 when unset.
         */
        private int examObject;
        private Object ftId;
        private String examAddress; //考试地点
        private Object orgId;
        private Object orgName;
        private Object userId;
        private Object userName;
        /**
         * Both getcUserName/setcUserName and getCUserName/setCUserName reach this one field.
         */
        private Object cUserName;
        private Object userLExamItems;
        private Object beginCreationDate;
        private Object endCreationDate;
        private String plateNo; //车牌号
        private int sn;
        /**
         * A raw long with no conversion here; it reads 0 if never set.
         */
        private long creationDate;  //考试时间
        private String loopholeDesc;
        /**
         * An int at record level, but an Object in UserLExamUsersBean below, so the record's
         * result code and each user's result code have different types.
         */
        private int resultCode;

        /**
         * Both lists start null and are returned as the same references that were stored. Callers
         * should check for null before iterating, and any edits they make change the lists this
         * bean holds.
         */
        private List<UserLExamUsersBean> userLExamUsers;
        private List<UserLExamItemDtoBean> userLExamItemDto;

        public String getBeeOrgId() {
            return beeOrgId;
        }

        public void setBeeOrgId(String beeOrgId) {
            this.beeOrgId = beeOrgId;
        }

        public String getBeeOrgName() {
            return beeOrgName;
        }

        public void setBeeOrgName(String beeOrgName) {
            this.beeOrgName = beeOrgName;
        }

        public String getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(String loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public String getBeeUserSignPicUrl() {
            return beeUserSignPicUrl;
        }

        public void setBeeUserSignPicUrl(String beeUserSignPicUrl) {
            this.beeUserSignPicUrl = beeUserSignPicUrl;
        }

        /**
         * Same field as getVId further down.
         */
        public String getvId() {
            return vId;
        }

        public void setvId(String vId) {
            this.vId = vId;
        }

        /**
         * Same field as getCUserName further down.
         */
        public Object getcUserName() {
            return cUserName;
        }

        public void setcUserName(Object cUserName) {
            this.cUserName = cUserName;
        }

        public String getBeeUserId2() {
            return beeUserId2;
        }

        public void setBeeUserId2(String beeUserId2) {
            this.beeUserId2 = beeUserId2;
        }

        public String getBeeUserName2() {
            return beeUserName2;
        }

        public void setBeeUserName2(String beeUserName2) {
            this.beeUserName2 = beeUserName2;
        }

        public String getvId2() {
            return vId2;
        }

        public void setvId2(String vId2) {
            this.vId2 = vId2;
        }

        public String getBeeUserSignPicUrl2() {
            return beeUserSignPicUrl2;
        }

        public void setBeeUserSignPicUrl2(String beeUserSignPicUrl2) {
            this.beeUserSignPicUrl2 = beeUserSignPicUrl2;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public int getExamObject() {
            return examObject;
        }

        public void setExamObject(int examObject) {
            this.examObject = examObject;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getBeeUserId() {
            return beeUserId;
        }

        public void setBeeUserId(String beeUserId) {
            this.beeUserId = beeUserId;
        }

        public String getBeeUserName() {
            return beeUserName;
        }

        public void setBeeUserName(String beeUserName) {
            this.beeUserName = beeUserName;
        }

        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getExamAddress() {
            return examAddress;
        }

        public void setExamAddress(String examAddress) {
            this.examAddress = examAddress;
        }

        public String getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(String photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public String getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(String photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public String getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(String photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public String getPhotoUrl4() {
            return photoUrl4;
        }

        public void setPhotoUrl4(String photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public String getPhotoUrl5() {
            return photoUrl5;
        }

        public void setPhotoUrl5(String photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public Object getUserLExamItems() {
            return userLExamItems;
        }

        public void setUserLExamItems(Object userLExamItems) {
            this.userLExamItems = userLExamItems;
        }

        public Object getBeginCreationDate() {
            return beginCreationDate;
        }

        public void setBeginCreationDate(Object beginCreationDate) {
            this.beginCreationDate = beginCreationDate;
        }

        public Object getEndCreationDate() {
            return endCreationDate;
        }

        public void setEndCreationDate(Object endCreationDate) {
            this.endCreationDate = endCreationDate;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getCUserName() {
            return cUserName;
        }

        public void setCUserName(Object cUserName) {
            this.cUserName = cUserName;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public List<UserLExamUsersBean> getUserLExamUsers() {
            return userLExamUsers;
        }

        public void setUserLExamUsers(List<UserLExamUsersBean> userLExamUsers) {
            this.userLExamUsers = userLExamUsers;
        }

        public List<UserLExamItemDtoBean> getUserLExamItemDto() {
            return userLExamItemDto;
        }

        public void setUserLExamItemDto(List<UserLExamItemDtoBean> userLExamItemDto) {
            this.userLExamItemDto = userLExamItemDto;
        }

        /**
         * One entry in userLExamUsers. Its uleSn and resultCode are Object-typed and keep whatever
         * runtime type was stored, and the String fields read null when unset.
         */
        public static class UserLExamUsersBean {

            private String deptName;
            private Object resultCode;
            private String signPicUrl;
            /**
             * sn is an int that defaults to 0, while uleSn is an Object that reads null when
             * unset; the two are independent fields.
             */
            private int sn;
            private Object uleSn;
            private String userId;
            private String userName;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public Object getUleSn() {
                return uleSn;
            }

            public void setUleSn(Object uleSn) {
                this.uleSn = uleSn;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getSignPicUrl() {
                return signPicUrl;
            }

            public void setSignPicUrl(String signPicUrl) {
                this.signPicUrl = signPicUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }

        /**
         * Groups ItemListBean entries under one examItemType string. itemList starts null and is
         * returned as the stored reference.
         */
        public static class UserLExamItemDtoBean {

            private String examItemType;
            private List<ItemListBean> itemList;

            public String getExamItemType() {
                return examItemType;
            }

            public void setExamItemType(String examItemType) {
                this.examItemType = examItemType;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * One item in a group: an int sn, an int passMark and the item text. Both ints read 0
             * when unset.
             */
            public static class ItemListBean {

                private int sn;
                /**
                 * Held per item here, while SecionInspectionBean.RowsBean holds one passMark per
                 * record; nothing here sums or compares them.
                 */
                private int passMark;
                private String examItem;

                public int getSn() {
                    return sn;
                }

                public void setSn(int sn) {
                    this.sn = sn;
                }

                public int getPassMark() {
                    return passMark;
                }

                public void setPassMark(int passMark) {
                    this.passMark = passMark;
                }

                public String getExamItem() {
                    return examItem;
                }

                public void setExamItem(String examItem) {
                    this.examItem = examItem;
                }
            }
        }
    }
}
