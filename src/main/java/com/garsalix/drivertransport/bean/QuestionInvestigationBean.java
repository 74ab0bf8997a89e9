/*
 * Holds a result flag, code and message around a DataBean whose list of UqItemListBean entries
 * each describe one item. An item has a fill type, a title, up to six option strings, seven int
 * selection fields, a select flag, an sn and a userOption string. The static getQuestionTypeStr
 * turns a fill type into a Chinese label, so a caller can pass an item's getFillType() straight to
 * it. Every nested type is static and serializable, and each setter changes only the one field it
 * names.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionInvestigationBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * This is null until setData runs, so getData().getUqItemList() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The fully qualified type name refers to the same nested class that a bare UqItemListBean
         * would.
         */
        private List<QuestionInvestigationBean.DataBean.UqItemListBean> uqItemList;

        public List<QuestionInvestigationBean.DataBean.UqItemListBean> getUqItemList() {
            return uqItemList;
        }

        /**
         * This keeps the given list reference itself, so later edits to that list are seen through
         * getUqItemList.
         */
        public void setUqItemList(List<QuestionInvestigationBean.DataBean.UqItemListBean> uqItemList) {
            this.uqItemList = uqItemList;
        }

        public static class UqItemListBean implements Serializable {
            /**
             * getQuestionTypeStr reads this value: 1 and 3 give the single-choice label, 2 gives
             * multiple choice, 4 gives fill in the blank, and any other value gives an empty
             * string.
             */
            private int fillType;
            private String itemTitle;
            /**
             * There are six option slots, A to F, and any that are not set stay null.
             */
            private String optionA;
            private String optionB;
            private String optionC;
            private String optionD;
            private String optionE;
            private String optionF;
            /**
             * These are seven independent ints, each defaulting to 0, and nothing here links them
             * to the option strings or to each other.
             */
            private int question_select;
            private int question_select1;
            private int question_select2;
            private int question_select3;
            private int question_select4;
            private int question_select5;
            private int question_select6;
            /**
             * This defaults to false and changes only through setSelect.
             */
            private boolean select;
            private int sn;
            /**
             * This is a free-text string that is null until setUserOption is called.
             */
            private String userOption;

            public int getFillType() {
                return fillType;
            }

            public void setFillType(int fillType) {
                this.fillType = fillType;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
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

            public int getQuestion_select() {
                return question_select;
            }

            public void setQuestion_select(int question_select) {
                this.question_select = question_select;
            }

            public int getQuestion_select1() {
                return question_select1;
            }

            public void setQuestion_select1(int question_select1) {
                this.question_select1 = question_select1;
            }

            public int getQuestion_select2() {
                return question_select2;
            }

            public void setQuestion_select2(int question_select2) {
                this.question_select2 = question_select2;
            }

            public int getQuestion_select3() {
                return question_select3;
            }

            public void setQuestion_select3(int question_select3) {
                this.question_select3 = question_select3;
            }

            public int getQuestion_select4() {
                return question_select4;
            }

            public void setQuestion_select4(int question_select4) {
                this.question_select4 = question_select4;
            }

            public int getQuestion_select5() {
                return question_select5;
            }

            public void setQuestion_select5(int question_select5) {
                this.question_select5 = question_select5;
            }

            public int getQuestion_select6() {
                return question_select6;
            }

            public void setQuestion_select6(int question_select6) {
                this.question_select6 = question_select6;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public String getUserOption() {
                return userOption;
            }

            public void setUserOption(String userOption) {
                this.userOption = userOption;
            }
        }
    }

    /**
     * The method is static, so it needs no bean instance. Cases 1 and 3 share one return, so a
     * fillType of 3 yields 单选题 (single choice), 2 yields 多选题 (multiple choice) and 4 yields 填空题
     * (fill in the blank). Any other value, such as 0, 5 or a negative number, reaches the default
     * and returns an empty string, never null, so the result can be concatenated without a null
     * check.
     */
    public static String getQuestionTypeStr(int fillType) {
        switch (fillType) {
            case 1:
            case 3:
                return "单选题";
            case 2:
                return "多选题";
            case 4:
                return "填空题";
            default:
                return "";
        }
    }
}
