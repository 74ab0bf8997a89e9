/*
 * Holds a result page of records: a status code, an Object message and data slot, a flag, a list
 * of RowsBean entries and an int total. Each RowsBean carries text fields for content, an
 * identifier, disposition, location, organisation, owner and score date. It also carries int
 * fields for a level, a repairable indicator, a repair state and a score. Every accessor only
 * stores or returns a value, so no call order is needed.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class SelfinsOtherDishInfoBean {
    private int code;
    private Object data;
    /**
     * msg is an Object here, not a String as in the other beans, so a caller must check its type
     * before treating it as text.
     */
    private Object msg;
    /**
     * Null until setRows is called; getRows returns the stored reference itself, and total is kept
     * apart from its size.
     */
    private List<RowsBean> rows;
    private int total;
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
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
     * Field names start with a capital letter. Each setter can assign without this. because its
     * lowercase parameter, such as scoreDate, does not shadow the capitalised field ScoreDate.
     */
    public static class RowsBean {

        private String Content;
        private String DiscreditId;
        private int DiscreditLevel;
        private String Disposition;
        /**
         * IsRepairable and RepairState are ints, not booleans, and read 0 when unset; nothing here
         * limits their range.
         */
        private int IsRepairable;
        private String Location;
        private String OrgName;
        private String OwnerName;
        private int RepairState;
        private int Score;
        /**
         * Kept as text with no parsing, unlike the long date fields in the other beans.
         */
        private String ScoreDate;

        public String getScoreDate() {
            return ScoreDate;
        }

        public void setScoreDate(String scoreDate) {
            ScoreDate = scoreDate;
        }

        public String getDiscreditId() {
            return DiscreditId;
        }

        public void setDiscreditId(String discreditId) {
            DiscreditId = discreditId;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public void setOwnerName(String ownerName) {
            OwnerName = ownerName;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int score) {
            Score = score;
        }

        public int getDiscreditLevel() {
            return DiscreditLevel;
        }

        public void setDiscreditLevel(int discreditLevel) {
            DiscreditLevel = discreditLevel;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getDisposition() {
            return Disposition;
        }

        public void setDisposition(String disposition) {
            Disposition = disposition;
        }

        public int getRepairState() {
            return RepairState;
        }

        public void setRepairState(int repairState) {
            RepairState = repairState;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String orgName) {
            OrgName = orgName;
        }

        public int getIsRepairable() {
            return IsRepairable;
        }

        public void setIsRepairable(int isRepairable) {
            IsRepairable = isRepairable;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }
    }
}
