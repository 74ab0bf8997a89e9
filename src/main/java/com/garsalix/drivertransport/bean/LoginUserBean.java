/*
 * Holds a login reply as plain mutable state: an outer envelope with a success flag, a message, a
 * numeric code and untyped rows and total, whose data slot carries the signed-in user and a list
 * of per-organisation setting records. Nothing is computed here; each accessor reads or writes
 * exactly one field, so the values are whatever the last setter or reflective filler stored. All
 * three levels implement Serializable so the whole tree can be written as one object graph. That
 * only works if every object reachable from it, including the list and the untyped slots, is
 * serializable too.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No field has an initialiser, so a new instance has result false, code 0 and null for data, msg,
 * rows and total; a reply that leaves a field out cannot be told apart from one that sends false,
 * 0 or null. No serialVersionUID is declared, so the JVM derives one from the class shape: adding,
 * removing or retyping a field changes it, and instances written earlier then fail to read back
 * with InvalidClassException.
 */
public class LoginUserBean implements Serializable{

    private boolean result;
    private DataBean data;
    private String msg;
    /**
     * rows and total are typed Object, so their runtime type depends entirely on whoever sets
     * them; callers must test with instanceof before casting. When the bean is serialized,
     * whatever they hold must itself be Serializable, or writeObject throws
     * NotSerializableException.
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
     * Static nested, so it holds no reference to an outer LoginUserBean and can be created or
     * serialized on its own. It must stay Serializable, because a serialized LoginUserBean with
     * non-null data reaches it.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as the raw text it was given; nothing here parses it, so any date comparison or
         * formatting needs the caller to parse it first.
         */
        private String lastLoginDate;
        private String userName;
        private String userId;
        /**
         * The field is declared as the List interface, so serialization succeeds only if the
         * concrete list stored here and each element are serializable. The accessors are named
         * getCur_userOrg and setCur_userOrg, which gives the bean property the same underscore
         * name as the field; renaming only one side splits the two names apart.
         */
        private List<CurUserOrgBean> cur_userOrg;
        private String onlineId;

        public String getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(String lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean. It is null until set, so check before iterating.
         */
        public List<CurUserOrgBean> getCur_userOrg() {
            return cur_userOrg;
        }

        public void setCur_userOrg(List<CurUserOrgBean> cur_userOrg) {
            this.cur_userOrg = cur_userOrg;
        }

        public String getOnlineId() {
            return onlineId;
        }

        public void setOnlineId(String onlineId) {
            this.onlineId = onlineId;
        }

        /**
         * One element of the cur_userOrg list, static and Serializable for the same reasons as its
         * enclosing type. Apart from four String fields, every field is an int, so an unset value
         * reads as 0 rather than null.
         */
        public static class CurUserOrgBean implements Serializable {

            private String orgId;
            private int voMark;
            private String orgName;
            private int userMark;
            private String adId;
            /**
             * forbidHour and channelId are held as text rather than numbers; any parsing or range
             * check is left to the caller.
             */
            private String forbidHour;
            private String channelId;
            private int chNoMark;
            private int mtSeqMark;
            private int mtPhotoNo;
            private int mark;
            private int minPer;
            private int adminExamPeriodMark;
            private int eeExamPeriodMark2;
            private int ccMark;
            private int pjtMinPer;
            private int readInterval;
            private int examFreeMark;
            /**
             * The accessors for this field are spelled gettPhotoMark and settPhotoMark with a
             * lower-case t, and tSignMark below follows the same pattern; see the getter for why
             * that spelling matters.
             */
            private int tPhotoMark;
            private int lmFeeType;
            private int eeFeeType;
            private int mtIndvPayWay;
            private int eeMark;
            private int uoSn;
            private int mtPeriodMark;
            private int leVehRuleMark;
            private int tSignMark;
            private int scItMark;
            private int orgMark;
            private int scMark;
            private int feeType;
            private int faceRecgMark;
            private int pjtPhotoNo;
            private int repairMark;
            private int eeExamPeriodMark;
            private int headMark;
            private int allowMuT;
            private int ihveMark;
            private int ftId;

            public int getLeVehRuleMark() {
                return leVehRuleMark;
            }

            /**
             * Like every setter in these types, it stores any int as given, negative values
             * included, with no range check.
             */
            public void setLeVehRuleMark(int leVehRuleMark) {
                this.leVehRuleMark = leVehRuleMark;
            }

            public int getPjtPhotoNo() {
                return pjtPhotoNo;
            }

            public void setPjtPhotoNo(int pjtPhotoNo) {
                this.pjtPhotoNo = pjtPhotoNo;
            }

            public int getExamFreeMark() {
                return examFreeMark;
            }

            public void setExamFreeMark(int examFreeMark) {
                this.examFreeMark = examFreeMark;
            }

            public int getEeFeeType() {
                return eeFeeType;
            }

            public void setEeFeeType(int eeFeeType) {
                this.eeFeeType = eeFeeType;
            }

            public int getAdminExamPeriodMark() {
                return adminExamPeriodMark;
            }

            public void setAdminExamPeriodMark(int adminExamPeriodMark) {
                this.adminExamPeriodMark = adminExamPeriodMark;
            }

            public int getEeExamPeriodMark() {
                return eeExamPeriodMark;
            }

            public void setEeExamPeriodMark(int eeExamPeriodMark) {
                this.eeExamPeriodMark = eeExamPeriodMark;
            }

            public int getEeExamPeriodMark2() {
                return eeExamPeriodMark2;
            }

            public void setEeExamPeriodMark2(int eeExamPeriodMark2) {
                this.eeExamPeriodMark2 = eeExamPeriodMark2;
            }

            public int getLmFeeType() {
                return lmFeeType;
            }

            public void setLmFeeType(int lmFeeType) {
                this.lmFeeType = lmFeeType;
            }

            public int getRepairMark() {
                return repairMark;
            }

            public void setRepairMark(int repairMark) {
                this.repairMark = repairMark;
            }

            public int getUoSn() {
                return uoSn;
            }

            public void setUoSn(int uoSn) {
                this.uoSn = uoSn;
            }

            public int getMtPhotoNo() {
                return mtPhotoNo;
            }

            public void setMtPhotoNo(int mtPhotoNo) {
                this.mtPhotoNo = mtPhotoNo;
            }

            public int getMtIndvPayWay() {
                return mtIndvPayWay;
            }

            public void setMtIndvPayWay(int mtIndvPayWay) {
                this.mtIndvPayWay = mtIndvPayWay;
            }

            public int getCcMark() {
                return ccMark;
            }

            public void setCcMark(int ccMark) {
                this.ccMark = ccMark;
            }

            public int getScItMark() {
                return scItMark;
            }

            public void setScItMark(int scItMark) {
                this.scItMark = scItMark;
            }

            public int getScMark() {
                return scMark;
            }

            public void setScMark(int scMark) {
                this.scMark = scMark;
            }

            public int getFtId() {
                return ftId;
            }

            public void setFtId(int ftId) {
                this.ftId = ftId;
            }

            public int getAllowMuT() {
                return allowMuT;
            }

            public void setAllowMuT(int allowMuT) {
                this.allowMuT = allowMuT;
            }

            public int getMtSeqMark() {
                return mtSeqMark;
            }

            public void setMtSeqMark(int mtSeqMark) {
                this.mtSeqMark = mtSeqMark;
            }

            public int getMtPeriodMark() {
                return mtPeriodMark;
            }

            public void setMtPeriodMark(int mtPeriodMark) {
                this.mtPeriodMark = mtPeriodMark;
            }

            public int getChNoMark() {
                return chNoMark;
            }

            public void setChNoMark(int chNoMark) {
                this.chNoMark = chNoMark;
            }

            public int getVoMark() {
                return voMark;
            }

            public void setVoMark(int voMark) {
                this.voMark = voMark;
            }

            public int getIhveMark() {
                return ihveMark;
            }

            public void setIhveMark(int ihveMark) {
                this.ihveMark = ihveMark;
            }

            public int getFeeType() {
                return feeType;
            }

            public void setFeeType(int feeType) {
                this.feeType = feeType;
            }

            public int getFaceRecgMark() {
                return faceRecgMark;
            }

            public void setFaceRecgMark(int faceRecgMark) {
                this.faceRecgMark = faceRecgMark;
            }

            /**
             * Unlike the int getters, which return 0 when unset, this returns null, so callers
             * comparing or parsing it must handle null.
             */
            public String getForbidHour() {
                return forbidHour;
            }

            public void setForbidHour(String forbidHour) {
                this.forbidHour = forbidHour;
            }

            public int getHeadMark() {
                return headMark;
            }

            public void setHeadMark(int headMark) {
                this.headMark = headMark;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            /**
             * java.beans introspection takes the text after get, here tPhotoMark, and lowercases
             * its first letter unless the first two letters are both capitals, so the property
             * name stays tPhotoMark and matches the field. Renaming the accessor to getTPhotoMark
             * would give TPhotoMark, because its first two letters are capitals, and the property
             * would no longer match the field.
             */
            public int gettPhotoMark() {
                return tPhotoMark;
            }

            public void settPhotoMark(int tPhotoMark) {
                this.tPhotoMark = tPhotoMark;
            }

            /**
             * The same introspection rule applies: the lower-case t after get keeps the property
             * name tSignMark, equal to the field name.
             */
            public int gettSignMark() {
                return tSignMark;
            }

            public void settSignMark(int tSignMark) {
                this.tSignMark = tSignMark;
            }

            public int getPjtMinPer() {
                return pjtMinPer;
            }

            public void setPjtMinPer(int pjtMinPer) {
                this.pjtMinPer = pjtMinPer;
            }

            public int getOrgMark() {
                return orgMark;
            }

            public void setOrgMark(int orgMark) {
                this.orgMark = orgMark;
            }

            public int getEeMark() {
                return eeMark;
            }

            public void setEeMark(int eeMark) {
                this.eeMark = eeMark;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public int getUserMark() {
                return userMark;
            }

            public void setUserMark(int userMark) {
                this.userMark = userMark;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public int getMinPer() {
                return minPer;
            }

            public void setMinPer(int minPer) {
                this.minPer = minPer;
            }

            /**
             * Returns 0 when the field was never set, so a caller using it as a count, divisor or
             * interval has to treat the zero case itself.
             */
            public int getReadInterval() {
                return readInterval;
            }

            public void setReadInterval(int readInterval) {
                this.readInterval = readInterval;
            }

        }
    }
}
