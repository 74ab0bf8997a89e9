/*
 * Extends BaseMessage with one page of rectify rows: DataBean holds paging counters and a list of
 * ListBean rows.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidrectifyTable extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Static nesting lets rows be built and serialized without a parent DataBean instance.
         */
        public static class ListBean implements Serializable {

            public String accidentsWillbe;
            public String address;
            public String areaId;
            public String checkDepart;
            public String checkFileIdList;
            public String checkFilePathList;
            public String checkRecordId;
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
            public String discription;
            public String dueTime;
            public String dueType;
            public String dueTypeName;
            public String dutyDepart;
            public String dutyUser;
            public String dutyUserName;
            public String findTime;
            /**
             * Coordinates are primitive doubles here, so an unset value reads as 0.0 and cannot be
             * told apart from a real zero, while HidrectifyInfo keeps the same fields as Strings.
             */
            public double gcj02Lat;
            public double gcj02Lng;
            public String id;
            public String latentUnionCode;
            public String level;
            public String levelName;
            public String measure;
            public String mold;
            public String moldName;
            public String name;
            /**
             * operationState is a String here but an int in HidrectifyInfo.
             */
            public String operationState;
            public String organId;
            public String pointContent;
            /**
             * recordList and the file id and path fields are single Strings in this row type,
             * while HidrectifyInfo uses List<String> and List<RecordListBean>, so copying between
             * the two needs conversion.
             */
            public String recordList;
            public String reportRecordId;
            public int reportState;
            public String reportStateName;
            public int state;
            public String stateName;
            public String taskPoint;
            public String type;
            public String updateTime;
            public String updateUser;
            public String fileIdList;
            public String filePathList;
            public String reportFileIdList;
            public String reportFilePathList;
            public String dutyAreaName;
        }
    }
}
