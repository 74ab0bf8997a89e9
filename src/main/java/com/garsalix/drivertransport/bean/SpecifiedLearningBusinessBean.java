/*
 * Holds one response record and its nested rows in three plain classes. Top-level status fields
 * (result, code, msg, total, data) sit beside a rows list of RowsBean, and each row carries its
 * own courseList of CourseListBean. No method computes, validates or copies anything; each getter
 * returns exactly what the matching setter last stored, nulls included. All nesting is static, so
 * each level can be built and filled on its own, in any order.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes overrides equals or hashCode, so two instances with identical field
 * values are still unequal and both stay in a HashSet; comparison is by identity only.
 */
public class SpecifiedLearningBusinessBean {

    /**
     * result is read through isResult, the JavaBeans form for a primitive boolean, so its property
     * name is still "result"; it reads false until set.
     */
    private boolean result;
    /**
     * data is the boxed Integer, so unlike the int fields it can be null; unboxing it, as in int n
     * = getData(), throws NullPointerException when nothing was stored.
     */
    private Integer data;
    private String msg;
    /**
     * total and code are primitive ints that read 0 when never set, so a stored 0 cannot be told
     * apart from an unset value.
     */
    private int total;
    private int code;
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

    /**
     * The list reference itself is kept, not a copy; adding to or clearing the list passed in, or
     * the one getRows returns, changes what this bean holds. Passing null leaves rows null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, RowsBean is created as new SpecifiedLearningBusinessBean.RowsBean() with no
     * outer instance. StatLoopholeWarningChatBean declares its own RowsBean, so code using both
     * must qualify at least one by its outer class name.
     */
    public static class RowsBean {

        private int sn;
        /**
         * Fields typed Object accept any value; a reader must test with instanceof and cast before
         * use, and a wrong cast fails only at run time with ClassCastException.
         */
        private Object adId;
        private Object ftId;
        private Object ftName;
        private Object utId;
        private Object utName;
        private String planName;
        /**
         * beginDate and endDate are primitive longs that read 0 when unset, while creationDate
         * below is an Object that reads null, so the two kinds of date field need different
         * checks.
         */
        private long beginDate;
        private long endDate;
        private Object mark;
        private int chNo;
        private Object creationDate;
        private Object resultCode;
        private int finishMark;
        private int utchSn;
        private int tPhotoMark;
        private int faceRecgMark;
        private String signPicUrl;
        private List<CourseListBean> courseList;

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getFaceRecgMark() {
            return faceRecgMark;
        }

        public void setFaceRecgMark(int faceRecgMark) {
            this.faceRecgMark = faceRecgMark;
        }

        /**
         * The getter keeps the field's lowercase t: stripping "get" from gettPhotoMark leaves
         * "tPhotoMark", whose first letter is already lowercase, so the JavaBeans property name
         * equals the field name. A getter named getTPhotoMark would instead yield "TPhotoMark",
         * since two leading capitals are left as they are.
         */
        public int gettPhotoMark() {
            return tPhotoMark;
        }

        public void settPhotoMark(int tPhotoMark) {
            this.tPhotoMark = tPhotoMark;
        }

        public int getUtchSn() {
            return utchSn;
        }

        public void setUtchSn(int utchSn) {
            this.utchSn = utchSn;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getFtName() {
            return ftName;
        }

        public void setFtName(Object ftName) {
            this.ftName = ftName;
        }

        public Object getUtId() {
            return utId;
        }

        public void setUtId(Object utId) {
            this.utId = utId;
        }

        public Object getUtName() {
            return utName;
        }

        public void setUtName(Object utName) {
            this.utName = utName;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * As with rows, the course list is stored by reference, so later changes to the caller's
         * list show through getCourseList.
         */
        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Only this innermost class is Serializable; its enclosing RowsBean and the outer class
         * are not. With no serialVersionUID declared, the JVM derives one from the class's shape,
         * so adding, removing or retyping a field makes older serialized forms fail to read with
         * InvalidClassException.
         */
        public static class CourseListBean implements Serializable {

            private int sn;
            private int atpSn;
            private int tcSn;
            /**
             * sumCourseLength is an Object that may be null, while courseLength is a primitive int
             * that reads 0 when unset.
             */
            private Object sumCourseLength;
            private String ttName;
            private String courseName;
            private int courseLength;
            private int readNo;
            private Object userId;
            /**
             * creationDate is a primitive long here, but an Object in the enclosing RowsBean, so
             * the same name needs different handling at the two levels.
             */
            private long creationDate;
            private Object muMark;
            private Object resultCode;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public int getAtpSn() {
                return atpSn;
            }

            public void setAtpSn(int atpSn) {
                this.atpSn = atpSn;
            }

            public int getTcSn() {
                return tcSn;
            }

            public void setTcSn(int tcSn) {
                this.tcSn = tcSn;
            }

            public Object getSumCourseLength() {
                return sumCourseLength;
            }

            public void setSumCourseLength(Object sumCourseLength) {
                this.sumCourseLength = sumCourseLength;
            }

            public String getTtName() {
                return ttName;
            }

            public void setTtName(String ttName) {
                this.ttName = ttName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getCourseLength() {
                return courseLength;
            }

            public void setCourseLength(int courseLength) {
                this.courseLength = courseLength;
            }

            public int getReadNo() {
                return readNo;
            }

            public void setReadNo(int readNo) {
                this.readNo = readNo;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public Object getMuMark() {
                return muMark;
            }

            public void setMuMark(Object muMark) {
                this.muMark = muMark;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }
    }
}
