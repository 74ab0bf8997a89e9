/*
 * Carries the question rows for a course, along with a result flag, a code, a message and a total
 * count. Each RowsBean holds a question text, up to six option texts A to F, the right option, a
 * question type number, a url, and two selection markers, checked and select, that callers can
 * set. The outer bean only stores and returns what it is given. total is kept separately from
 * rows, and nothing here ties it to rows.size().
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailSubjectBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Declared as List, which is not itself Serializable, so serializing the bean works only when
     * the list object set here is serializable, as ArrayList is. It is null until setRows is
     * called.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * checked is an int and select is a boolean, so they default to 0 and false. Each changes
         * only through its own setter.
         */
        private int checked;
        private boolean LOOP;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * The accessors are named getqType and setqType to match the field's lower-case first
         * letter. Renaming them to getQType would change the property name that JavaBeans
         * introspection derives from qType to QType.
         */
        private int qType;
        private String questionDesc;
        private String rightOption;
        private boolean select;
        private String url;

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public boolean isLOOP() {
            return LOOP;
        }

        public void setLOOP(boolean LOOP) {
            this.LOOP = LOOP;
        }

        public String getOptionA() {
            return optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public String getOptionE() {
            return optionE;
        }

        public void setOptionE(String optionE) {
            this.optionE = optionE;
        }

        public String getOptionF() {
            return optionF;
        }

        public void setOptionF(String optionF) {
            this.optionF = optionF;
        }

        public int getqType() {
            return qType;
        }

        public void setqType(int qType) {
            this.qType = qType;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getRightOption() {
            return rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
