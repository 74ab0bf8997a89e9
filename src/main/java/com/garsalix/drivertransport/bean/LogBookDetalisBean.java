/*
 * Holds nested plain data with no logic. An outer envelope carries a result flag, an int code, a
 * message, untyped rows and total, and one DataBean under data. DataBean carries the record's
 * scalar fields and two typed lists: one of UserLExamUsersBean entries and one of
 * UserLExamItemDtoBean groups, each group holding a list of ItemListBean entries. Every getter
 * returns its field unchanged and every setter overwrites it. The tree is filled through setters
 * and read back through chained getters, with a null check needed at each level.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * Outer envelope around a single DataBean. Only data is typed as a nested bean; rows and total
 * accept any object.
 */
public class LogBookDetalisBean {

    /**
     * result and code are primitives, so an instance whose setters were never called reads false
     * and 0. Those values cannot be told apart from ones set explicitly.
     */
    private boolean result;
    /**
     * data stays null until setData is called, so callers must check it before reaching the lists
     * inside.
     */
    private DataBean data;
    private String msg;
    /**
     * rows and total are plain Object here, while LogBookRecordListBean types rows as a List of
     * RowsBean. Code reading rows from this class must cast or inspect the value itself.
     */
    private Object rows;
    private Object total;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * The stored reference is returned as is, so changes made through it show up in this envelope.
     */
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
     * Flat holder for one record's fields. Most optional values are typed Object, so they accept
     * any value and can be null. The int and long fields fall back to 0 when never set.
     */
    public static class DataBean {

        /**
         * These two bounds are Object and may hold any type, unlike creationDate below, which is a
         * primitive long.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        /**
         * An int that reads 0 when never set; nothing here checks its range or uniqueness.
         */
        private int sn;
        private Object ftId;
        private Object orgId;
        private Object channelId;
        private Object examObject;
        private Object userId;
        private Object userName;
        private String beeUserId;
        private Object beeUserName;
        private Object beeUserQcNo;
        private String vId;
        private String examAddress;
        /**
         * The five photo links are separate String fields rather than a list. Reading all of them
         * takes five getters, and any one may be null independently of the others.
         */
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String photoUrl4;
        private String photoUrl5;
        /**
         * A primitive long, so it reads 0 rather than null when no value was set.
         */
        private long creationDate;
        private String plateNo;
        private Object vin;
        /**
         * An untyped field that sits beside the typed list userLExamItemDto. The two are
         * independent, and setting one leaves the other unchanged.
         */
        private Object userLExamItems;
        private Object examType;
        /**
         * Each element is a group with its own examItemType and item list. A record with 2 groups
         * of 3 items therefore holds 6 ItemListBean objects, reached through two list lookups.
         */
        private List<UserLExamItemDtoBean> userLExamItemDto;
        private List<UserLExamUsersBean> userLExamUsers;
        /**
         * Both passenger counts are ints that default to 0. No code here compares them or enforces
         * a relation between them.
         */
        private int actualPassenger; //实际作业人数
        private int approvedPassenger;//核准载量
        private String fromAddr;
        private String toAddr;
        private String midwayStop;
        private String dDesc;
        private String leFormName;//线路申请单号
        private String formName;
        private Object beeUserSignPicUrl;
        private Object cUserName;
        private String orgName;
        private Object deptName;
        private Object cDeptUserName;
        /**
         * Typed Object here, whereas ItemListBean stores passMark as an int, so the record-level
         * value must be cast before any numeric use.
         */
        private Object passMark;
        private Object resultCode;
        /**
         * The only spotCheck field held as a primitive. It reads 0 when unset, while the user,
         * name and date beside it stay null.
         */
        private int spotCheckMark;
        private Object spotCheckUserId;
        private Object spotCheckUserName;
        private Object spotCheckDate;
        private String spotCheckDesc;
        private String dProblemDesc;
        private Object lefSn;
        /**
         * signPicUrl and qcNo are Object at this level but String in UserLExamUsersBean. The same
         * name therefore needs different handling depending on which bean it is read from.
         */
        private Object signPicUrl;
        private Object qcNo;
        private Object examItemType;
        private Object examItem;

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

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getExamObject() {
            return examObject;
        }

        public void setExamObject(Object examObject) {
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

        public Object getBeeUserName() {
            return beeUserName;
        }

        public void setBeeUserName(Object beeUserName) {
            this.beeUserName = beeUserName;
        }

        public Object getBeeUserQcNo() {
            return beeUserQcNo;
        }

        public void setBeeUserQcNo(Object beeUserQcNo) {
            this.beeUserQcNo = beeUserQcNo;
        }

        /**
         * Under the standard JavaBeans naming rule, getVId/setVId name a property VId, because a
         * name whose first two letters are capitals keeps its case. The same holds for
         * getCUserName, getCDeptUserName, getDProblemDesc and getDDesc. A tool that matches by
         * that rule will not pair these accessors with the lower-case field names.
         */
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

        public Object getVin() {
            return vin;
        }

        public void setVin(Object vin) {
            this.vin = vin;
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Object getCUserName() {
            return cUserName;
        }

        public void setCUserName(Object cUserName) {
            this.cUserName = cUserName;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getCDeptUserName() {
            return cDeptUserName;
        }

        public void setCDeptUserName(Object cDeptUserName) {
            this.cDeptUserName = cDeptUserName;
        }

        public Object getPassMark() {
            return passMark;
        }

        public void setPassMark(Object passMark) {
            this.passMark = passMark;
        }

        public Object getBeeUserSignPicUrl() {
            return beeUserSignPicUrl;
        }

        public void setBeeUserSignPicUrl(Object beeUserSignPicUrl) {
            this.beeUserSignPicUrl = beeUserSignPicUrl;
        }

        public Object getExamType() {
            return examType;
        }

        public void setExamType(Object examType) {
            this.examType = examType;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public Object getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(Object spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public Object getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(Object spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public Object getSpotCheckDate() {
            return spotCheckDate;
        }

        public void setSpotCheckDate(Object spotCheckDate) {
            this.spotCheckDate = spotCheckDate;
        }

        public String getSpotCheckDesc() {
            return spotCheckDesc;
        }

        public void setSpotCheckDesc(String spotCheckDesc) {
            this.spotCheckDesc = spotCheckDesc;
        }

        public Object getLefSn() {
            return lefSn;
        }

        public void setLefSn(Object lefSn) {
            this.lefSn = lefSn;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public int getApprovedPassenger() {
            return approvedPassenger;
        }

        public void setApprovedPassenger(int approvedPassenger) {
            this.approvedPassenger = approvedPassenger;
        }

        public int getActualPassenger() {
            return actualPassenger;
        }

        public void setActualPassenger(int actualPassenger) {
            this.actualPassenger = actualPassenger;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public String getMidwayStop() {
            return midwayStop;
        }

        public void setMidwayStop(String midwayStop) {
            this.midwayStop = midwayStop;
        }

        public String getLeFormName() {
            return leFormName;
        }

        public void setLeFormName(String leFormName) {
            this.leFormName = leFormName;
        }

        public String getDProblemDesc() {
            return dProblemDesc;
        }

        public void setDProblemDesc(String dProblemDesc) {
            this.dProblemDesc = dProblemDesc;
        }

        public String getDDesc() {
            return dDesc;
        }

        public void setDDesc(String dDesc) {
            this.dDesc = dDesc;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
        }

        public Object getExamItemType() {
            return examItemType;
        }

        public void setExamItemType(Object examItemType) {
            this.examItemType = examItemType;
        }

        public Object getExamItem() {
            return examItem;
        }

        public void setExamItem(Object examItem) {
            this.examItem = examItem;
        }

        /**
         * Returns the stored list itself, or null if none was set. No empty list is substituted,
         * and changes made through the result affect this record.
         */
        public List<UserLExamUsersBean> getUserLExamUsers() {
            return userLExamUsers;
        }

        public void setUserLExamUsers(List<UserLExamUsersBean> userLExamUsers) {
            this.userLExamUsers = userLExamUsers;
        }

        /**
         * Returns the stored group list itself or null. Iterating it without a null check fails
         * when the record was built without items.
         */
        public List<UserLExamItemDtoBean> getUserLExamItemDto() {
            return userLExamItemDto;
        }

        public void setUserLExamItemDto(List<UserLExamItemDtoBean> userLExamItemDto) {
            this.userLExamItemDto = userLExamItemDto;
        }


        /**
         * One entry per listed user: an int sn, a user id and name, a signature link and a qcNo as
         * Strings, plus untyped uleSn, deptName and resultCode.
         */
        public static class UserLExamUsersBean {

            private int sn;
            /**
             * uleSn and resultCode are Object and may be null. sn is an int and reads 0 when
             * unset.
             */
            private Object uleSn;
            private String userId;
            private Object deptName;
            private String signPicUrl;
            private String userName;
            private String qcNo;
            private Object resultCode;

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

            public Object getDeptName() {
                return deptName;
            }

            public void setDeptName(Object deptName) {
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

            public String getQcNo() {
                return qcNo;
            }

            public void setQcNo(String qcNo) {
                this.qcNo = qcNo;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }

        /**
         * Groups item entries under one examItemType string. The grouping comes entirely from how
         * the list is filled; nothing here checks that types are unique across groups.
         */
        public static class UserLExamItemDtoBean {

            private String examItemType;
            /**
             * Null until setItemList is called. Reading one entry's passMark takes
             * data.getUserLExamItemDto().get(i).getItemList().get(j).getPassMark(), and each step
             * before the last can yield null.
             */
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
             * Single item entry, holding numeric codes and an item label.
             */
            public static class ItemListBean {

                private int sn;
                private String examItem;
                /**
                 * inputType and passMark are plain ints, and these classes attach no meaning to
                 * their values. A 0 can come from an explicit value or from a field that was never
                 * set.
                 */
                private int inputType;
                private int passMark;
                /**
                 * Untyped and possibly null, unlike the String examItem above.
                 */
                private Object inputDesc;

                public int getSn() {
                    return sn;
                }

                public void setSn(int sn) {
                    this.sn = sn;
                }

                public String getExamItem() {
                    return examItem;
                }

                public void setExamItem(String examItem) {
                    this.examItem = examItem;
                }

                public int getInputType() {
                    return inputType;
                }

                public void setInputType(int inputType) {
                    this.inputType = inputType;
                }

                public int getPassMark() {
                    return passMark;
                }

                public void setPassMark(int passMark) {
                    this.passMark = passMark;
                }

                public Object getInputDesc() {
                    return inputDesc;
                }

                public void setInputDesc(Object inputDesc) {
                    this.inputDesc = inputDesc;
                }
            }
        }
    }
}
