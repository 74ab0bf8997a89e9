/*
 * Carries the question rows of a paper with a result flag, a code, a message and a total, and maps
 * a question type number to its Chinese label. Each RowsBean joins the question content with the
 * answer state. The content is two description texts, options A to F, a url and the right option.
 * The answer state is the user's option, a right mark, a score, the checked and select markers and
 * seven question_select ints, plus several ordering and link numbers. Rows are filled only through
 * setters. The one piece of logic is the static getQuestionTypeStr, which callers can apply to
 * getQtype() of any row.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class DaikaoAndHavetestCourseBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Declared as List, so serializing works only if the list set here is serializable, as
     * ArrayList is. getRows returns this same list, not a copy, and it is null until setRows is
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static and Serializable so that every row is written along with the outer bean. A row type
     * that was not serializable would make serializing the list fail.
     */
    public static class RowsBean implements Serializable {
        private int checked;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * qSn and qtype differ in case from the qType field of CourseDetailSubjectBean and
         * ExeciseCourseBean rows, so the accessors here are getqSn and getQtype. Code that copies
         * rows between these types must map the names by hand.
         */
        private int qSn;
        private int qtype;
        private String questionDesc;
        private String questionDesc2;
        /**
         * There are seven separate int fields, question_select and question_select1 to
         * question_select6, each defaulting to 0. Their getters and setters keep the underscore
         * names, so they are reached one by one rather than by index.
         */
        private int question_select;
        private int question_select1;
        private int question_select2;
        private int question_select3;
        private int question_select4;
        private int question_select5;
        private int question_select6;
        private int relSn;
        /**
         * rightMark is an int and rightOption is a String. They are set independently, so nothing
         * here keeps them in step with userOption.
         */
        private int rightMark;
        private String rightOption;
        /**
         * A float, so a fractional score such as 0.5 is kept. It reads 0.0 when never set.
         */
        private float score;
        private boolean select;
        /**
         * An int that reads 0 when absent. Nothing here sorts rows by it, so the list keeps the
         * order it was set in.
         */
        private int seqNo;
        private int sn;
        private String url;
        /**
         * The user's option stays null until setUserOption runs.
         */
        private String userOption;

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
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

        public int getqSn() {
            return qSn;
        }

        public void setqSn(int qSn) {
            this.qSn = qSn;
        }

        public int getQtype() {
            return qtype;
        }

        public void setQtype(int qtype) {
            this.qtype = qtype;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getQuestionDesc2() {
            return questionDesc2;
        }

        public void setQuestionDesc2(String questionDesc2) {
            this.questionDesc2 = questionDesc2;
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

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public int getRightMark() {
            return rightMark;
        }

        public void setRightMark(int rightMark) {
            this.rightMark = rightMark;
        }

        public String getRightOption() {
            return rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserOption() {
            return userOption;
        }

        public void setUserOption(String userOption) {
            this.userOption = userOption;
        }
    }

    /**
     * Switches on the type number: 1 gives 单选题 (single choice), 2 gives 多选题 (multiple choice) and
     * 3 gives 判断题 (true or false). Any other value, such as 0 from a row whose qtype was never
     * set, falls to default and returns an empty string rather than null.
     */
    public static String getQuestionTypeStr(int qtype) {
        switch (qtype) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            default:
                return "";
        }
    }
}
