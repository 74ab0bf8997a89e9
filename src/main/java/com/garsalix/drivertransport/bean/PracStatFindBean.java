/*
 * Holds a reply whose data part is a single DataBean of counters, next to a result flag, a numeric
 * code and a message. Here rows and total are typed Object, so this class sets no shape on them.
 * Every accessor just reads or writes its field, with Java defaults of false, 0 or null for
 * anything never set.
 */
package com.garsalix.drivertransport.bean;

public class PracStatFindBean {

    private boolean result;
    /**
     * Null until setData runs, so reading any counter through getData() needs a null check first.
     */
    private DataBean data;
    private String msg;
    /**
     * Typed Object, like total below, so any value fits; callers cast after checking its runtime
     * type.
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
     * Groups nine int counters with a statYm value of any type. The counters are independent
     * fields and nothing here checks that parts add up to a whole, so illPersionCount plus
     * otherPersionCount need not equal persionCount.
     */
    public static class DataBean {

        /**
         * Each int counter reads 0 until set, so a count missing from the source and a real count
         * of zero look the same.
         */
        private int persionCount;
        private int illPersionCount;
        private int notIllCount;
        private int canIllCount;
        private int repairIllCount;
        private int otherPersionCount;
        private int notOtherCount;
        private int canOtherCount;
        private int repairOtherCount;
        /**
         * Unlike the counters, this is Object and stays null until set.
         */
        private Object statYm;

        public int getPersionCount() {
            return persionCount;
        }

        public void setPersionCount(int persionCount) {
            this.persionCount = persionCount;
        }

        public int getIllPersionCount() {
            return illPersionCount;
        }

        public void setIllPersionCount(int illPersionCount) {
            this.illPersionCount = illPersionCount;
        }

        public int getNotIllCount() {
            return notIllCount;
        }

        public void setNotIllCount(int notIllCount) {
            this.notIllCount = notIllCount;
        }

        public int getCanIllCount() {
            return canIllCount;
        }

        public void setCanIllCount(int canIllCount) {
            this.canIllCount = canIllCount;
        }

        public int getRepairIllCount() {
            return repairIllCount;
        }

        public void setRepairIllCount(int repairIllCount) {
            this.repairIllCount = repairIllCount;
        }

        public int getOtherPersionCount() {
            return otherPersionCount;
        }

        public void setOtherPersionCount(int otherPersionCount) {
            this.otherPersionCount = otherPersionCount;
        }

        public int getNotOtherCount() {
            return notOtherCount;
        }

        public void setNotOtherCount(int notOtherCount) {
            this.notOtherCount = notOtherCount;
        }

        public int getCanOtherCount() {
            return canOtherCount;
        }

        public void setCanOtherCount(int canOtherCount) {
            this.canOtherCount = canOtherCount;
        }

        public int getRepairOtherCount() {
            return repairOtherCount;
        }

        public void setRepairOtherCount(int repairOtherCount) {
            this.repairOtherCount = repairOtherCount;
        }

        public Object getStatYm() {
            return statYm;
        }

        public void setStatYm(Object statYm) {
            this.statYm = statYm;
        }
    }
}
