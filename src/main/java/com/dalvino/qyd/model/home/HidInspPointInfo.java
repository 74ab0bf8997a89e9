/*
 * Public-field holder for one inspection point and its linked rectify record, extending
 * BaseMessage, with nested DataBean and RectifyInfoBean classes that implement Serializable.
 * Neither nested class declares serialVersionUID, so any field change alters the computed one and
 * breaks reading copies serialized before.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as HidTaskPointInfo, but most fields are String here. amount and score are String
 * here and int in HidTaskPointInfo, so moving values between the two needs parsing.
 */
public class HidInspPointInfo extends BaseMessage {

    public DataBean data;
    public boolean success;
    public String errorCode;

    public static class DataBean implements Serializable {

        public String amount;
        public String category;
        public String categoryName;
        public String content;
        public String dataSource;
        /**
         * deduction and forfeit are int in DataBean but String in RectifyInfoBean, so copying
         * between the two levels needs Integer.parseInt or String.valueOf; parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        public int deduction;
        public int deductionEdit;
        public String discription;
        public int forfeit;
        public int forfeitEdit;
        public String id;
        public String level;
        public String rectifyId;
        public RectifyInfoBean rectifyInfo;
        public String repeatType;
        public String score;
        public String source;
        public int taskPointState;
        /**
         * The state and status names are text, while taskPointState and taskPointStatus are ints
         * that read as 0 when unset; nothing here keeps a number and its name consistent.
         */
        public String taskPointStateName;
        public int taskPointStatus;
        public String taskPointStatusName;

        public static class RectifyInfoBean implements Serializable {

            /**
             * Has every field name of HidTaskPointInfo's RectifyInfoBean plus seven more as
             * Strings: amount, deduction, forfeit, score, dutyAreaName, noticeUserName and
             * projectSupName.
             */
            public String accidentsWillbe;
            public String address;
            public String amount;
            public String areaId;
            public String checkDepart;
            /**
             * checkFileIdList and checkFilePathList are single Strings while fileIdList and
             * filePathList are List<String>, so code reading both kinds must handle them
             * differently.
             */
            public String checkFileIdList;
            public String checkFilePathList;
            public String checkRecordId;
            public String checkState;
            public String checkStateName;
            public String checkTime;
            public String checkUser;
            public String checkUserName;
            public String code;
            public String codeName;
            public String comment;
            public String cost;
            public String createTime;
            public String createUser;
            public String createUserName;
            public int dataSource;
            public String dataSourceName;
            public String deduction;
            public String discription;
            public String dueTime;
            public String dueType;
            public String dueTypeName;
            public String dutyAreaId;
            public String dutyAreaName;
            public String dutyDepart;
            public String dutyUser;
            public String dutyUserName;
            public List<String> fileIdList;
            public List<String> filePathList;
            public String findTime;
            public String forfeit;
            /**
             * Coordinates are kept as text; Double.parseDouble throws on null or non-numeric
             * values, and HidrectifyTable holds the same names as double.
             */
            public String gcj02Lat;
            public String gcj02Lng;
            public String id;
            public String latentUnionCode;
            public String level;
            public String levelName;
            public String measure;
            public String mold;
            public String moldName;
            public String name;
            public String noticeUser;
            public String noticeUserName;
            public String organId;
            public String pointContent;
            public String projectSupId;
            public String projectSupName;
            public String recordList;
            public String reform;
            public String reportFileIdList;
            public String reportFilePathList;
            public String reportRecordId;
            public int reportState;
            public String reportStateName;
            public String score;
            public int state;
            public String stateName;
            public String taskPoint;
            public String type;
            public String updateTime;
            public String updateUser;
        }
    }
}
