/*
 * Extends BaseMessage with one full rectify record in DataBean, including attachment id and path
 * lists and a typed list of RecordListBean entries, all Serializable. Unlike HidrectifyTable's
 * ListBean, the list-like fields here are List types instead of single Strings.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidrectifyInfo extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public String accidentsWillbe;
        public String address;
        public String amount;
        public String areaId;
        public String checkDepart;
        public String checkRecordId;
        /**
         * checkState, reportState, state, operationState, deduction and forfeit are ints that read
         * as 0 when unset, while amount and score are Strings, so arithmetic across them needs
         * parsing.
         */
        public int checkState;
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
        public int deduction;
        public String discription;
        public String dueTime;
        public String dueType;
        public String dueTypeName;
        public String dutyAreaId;
        public String dutyAreaName;
        /**
         * dutyDepart is Object and may hold any runtime type; when the record is serialized it
         * must hold null or a Serializable object, or writeObject throws NotSerializableException.
         */
        public Object dutyDepart;
        public String dutyUser;
        public String dutyUserName;
        public String findTime;
        public int forfeit;
        /**
         * Coordinates are Strings here, double in HidrectifyTable and Object in HidTaskPointInfo's
         * RectifyInfoBean, so moving them between these classes needs conversion.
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
        public int operationState;
        public String organId;
        public String pointContent;
        public String projectSupId;
        public String projectSupName;
        public String reform;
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
        /**
         * Id and path lists come in pairs for check, general and report files; nothing here
         * enforces that the two lists of a pair are non-null or have equal lengths, so reading
         * them by index needs a size check on both.
         */
        public List<String> checkFileIdList;
        public List<String> checkFilePathList;
        public List<String> fileIdList;
        public List<String> filePathList;
        public List<RecordListBean> recordList;
        public List<String> reportFileIdList;
        public List<String> reportFilePathList;

        /**
         * Each record keeps state as a String but type as an int, and holds its own id and path
         * list pairs for check, person and report files.
         */
        public static class RecordListBean implements Serializable {

            public String checkUser;
            public String checkUserName;
            public String comment;
            public String cost;
            public String createPersonId;
            public String createUserName;
            public String dueTime;
            public String dueType;
            public String dutyDepart;
            public String dutyUser;
            public String dutyUserName;
            public String goal;
            public String id;
            public String measure;
            public String reportDepart;
            public String situation;
            public String state;
            public String time;
            public int type;
            public List<String> checkFileIdList;
            public List<String> checkFilePathList;
            public List<String> personFileIdList;
            public List<String> personFilePathList;
            public List<String> reportFileIdList;
            public List<String> reportFilePathList;
        }
    }
}
