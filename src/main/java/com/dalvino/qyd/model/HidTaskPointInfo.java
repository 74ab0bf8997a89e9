/*
 * Holds one task point record and its linked rectify record as nested public-field beans: the
 * outer object carries status fields (code, success, errorCode, msg) and a DataBean, whose
 * rectifyInfo holds a RectifyInfoBean. All three classes implement Serializable, so the whole tree
 * can be written with Java serialization. None declares serialVersionUID, so the runtime derives
 * one from the class shape, and adding or removing a field makes copies serialized earlier
 * unreadable. There is no logic; callers only set and read the values.
 */
package com.dalvino.qyd.model;

import java.io.Serializable;
import java.util.List;

public class HidTaskPointInfo implements Serializable {

    public int code;
    public DataBean data;
    /**
     * Fields typed Object accept any value, so readers must check the runtime type before casting.
     * When the object is serialized, each must hold null or a Serializable object, or writeObject
     * throws NotSerializableException.
     */
    public Object errorCode;
    public Object msg;
    public boolean success;

    /**
     * Static nesting lets a DataBean be created and serialized without an outer HidTaskPointInfo
     * instance.
     */
    public static class DataBean implements Serializable {

        public int amount;
        public String category;
        public Object categoryName;
        public String content;
        public String dataSource;
        /**
         * The int fields read as 0 when never assigned, so an unset deduction or forfeit cannot be
         * told apart from a real zero.
         */
        public int deduction;
        public int deductionEdit;
        public String discription;
        public int forfeit;
        public int forfeitEdit;
        public String id;
        public String level;
        public int permission;
        public String rectifyId;
        public RectifyInfoBean rectifyInfo;
        public String repeatType;
        public int score;
        public String source;
        public int taskPointState;
        public Object taskPointStateName;
        public int taskPointStatus;
        public Object taskPointStatusName;

        /**
         * dataSource is an int here but a String in the enclosing DataBean, so comparing the two
         * needs a conversion.
         */
        public static class RectifyInfoBean implements Serializable {

            public Object accidentsWillbe;
            public Object address;
            public Object areaId;
            public Object checkDepart;
            public Object checkFileIdList;
            public Object checkFilePathList;
            public Object checkRecordId;
            public Object checkState;
            public String checkStateName;
            public Object checkTime;
            public Object checkUser;
            public Object checkUserName;
            public Object code;
            public Object codeName;
            public Object comment;
            public Object cost;
            public String createTime;
            public String createUser;
            public String createUserName;
            public int dataSource;
            public String dataSourceName;
            public String discription;
            public String dueTime;
            public Object dueType;
            public String dueTypeName;
            public String dutyAreaId;
            public Object dutyDepart;
            public String dutyUser;
            public String dutyUserName;
            public List<String> fileIdList;
            public List<String> filePathList;
            public String findTime;
            public Object gcj02Lat;
            public Object gcj02Lng;
            public String id;
            public String latentUnionCode;
            public String level;
            public String levelName;
            public Object measure;
            public String mold;
            public String moldName;
            public Object name;
            public String noticeUser;
            public String organId;
            public String pointContent;
            public String projectSupId;
            public Object recordList;
            public String reform;
            public Object reportFileIdList;
            public Object reportFilePathList;
            public Object reportRecordId;
            public int reportState;
            public String reportStateName;
            public int state;
            public String stateName;
            public String taskPoint;
            public String type;
            public String updateTime;
            public String updateUser;
        }
    }
}
