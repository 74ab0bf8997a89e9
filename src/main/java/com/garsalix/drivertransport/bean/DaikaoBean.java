/*
 * Holds a response envelope with a success flag, a boxed Integer data value, a message, a total, a
 * code and a list of RowsBean records, each a flat set of ints, longs, Strings and a few Objects.
 * Getters return stored values unchanged and setters overwrite them, with no validation,
 * conversion or copying. Unlike the primitive ints, the boxed data and checkMark can be null,
 * while every primitive reads 0 or false when unset.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class DaikaoBean {

    private boolean result;
    /**
     * Boxed Integer, so it is null until set; assigning getData() to an int auto-unboxes it and
     * throws NullPointerException in that case, as in int n = bean.getData() on a fresh bean.
     */
    private Integer data;
    private String msg;
    private int total;
    private int code;
    /**
     * Null until setRows is called; getRows returns this same list object, so edits made through
     * it change the bean.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type; its int and long fields start at 0 and its String, Integer and
     * Object fields at null.
     */
    public static class RowsBean {

        private int sn;
        private int uqpSn;
        private String uqpDesc;
        private int qpSn;
        private String qptName;
        private String qpName;
        /**
         * totalScore, passScore and score are independent ints; nothing in this class compares
         * score with passScore or keeps passMark consistent with them.
         */
        private int totalScore;
        private int passScore;
        /**
         * creationDate, testEndDate and aqpTestEndDate are primitive longs, so an unset value
         * reads 0 and cannot be told from a stored 0.
         */
        private long creationDate;
        private Object userId;
        private int muMark;
        private int outSMark;
        private int score;
        private String paperSource;
        private String qptId;
        /**
         * The only boxed field in RowsBean: unlike the neighbouring int marks it can be null, so
         * callers should test for null before comparing or unboxing it.
         */
        private Integer checkMark;
        private int overdueMark;
        private int passMark;
        private long testEndDate;
        private int finishMark;
        private String signPicUrl;
        /**
         * beginCreationDate and endCreationDate are Objects, not longs like creationDate, so they
         * may be null and have no fixed type.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private String outSDesc;
        private long aqpTestEndDate;
        private Object resultCode;

        public int getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(int uqpSn) {
            this.uqpSn = uqpSn;
        }

        /**
         * Returns the boxed value as stored, null included; a check such as getCheckMark() == 1
         * unboxes it and throws NullPointerException when it is null.
         */
        public Integer getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(Integer checkMark) {
            this.checkMark = checkMark;
        }

        public int getOutSMark() {
            return outSMark;
        }

        public void setOutSMark(int outSMark) {
            this.outSMark = outSMark;
        }

        public String getOutSDesc() {
            return outSDesc;
        }

        public void setOutSDesc(String outSDesc) {
            this.outSDesc = outSDesc;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public String getPaperSource() {
            return paperSource;
        }

        public void setPaperSource(String paperSource) {
            this.paperSource = paperSource;
        }

        public String getQptId() {
            return qptId;
        }

        public void setQptId(String qptId) {
            this.qptId = qptId;
        }

        public long getAqpTestEndDate() {
            return aqpTestEndDate;
        }

        /**
         * Overwrites the stored long with no ordering check against testEndDate or creationDate.
         */
        public void setAqpTestEndDate(long aqpTestEndDate) {
            this.aqpTestEndDate = aqpTestEndDate;
        }

        public long getTestEndDate() {
            return testEndDate;
        }

        public void setTestEndDate(long testEndDate) {
            this.testEndDate = testEndDate;
        }

        public int getOverdueMark() {
            return overdueMark;
        }

        public void setOverdueMark(int overdueMark) {
            this.overdueMark = overdueMark;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getUqpDesc() {
            return uqpDesc;
        }

        public void setUqpDesc(String uqpDesc) {
            this.uqpDesc = uqpDesc;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public String getQptName() {
            return qptName;
        }

        public void setQptName(String qptName) {
            this.qptName = qptName;
        }

        public String getQpName() {
            return qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getPassScore() {
            return passScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Returns passMark as set; it is not derived from score and passScore, so with score 55
         * and passScore 60 it still reads whatever was stored, or 0 if it was never set.
         */
        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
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

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
