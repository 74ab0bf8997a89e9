/*
 * Extends BaseMessage with one notification record in DataBean; dataType is an int, and no set of
 * allowed values is checked here.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class InfoMsgNotification extends BaseMessage {

    public DataBean data;
    public Object errorCode;
    public boolean success;


    public static class DataBean implements Serializable {

        public String activityContent;
        public int dataType;
        public String departId;
        public String departName;
        public String drillPlanLocation;
        public String drillType;
        public String drillTypeName;
        public String emergencyPlan;
        public String endDate;
        /**
         * endTime, startTime and publishTime are longs that read as 0 when unset, kept beside the
         * String startDate and endDate; neither kind is converted into the other here.
         */
        public long endTime;
        public String exercisSubObj;
        public String id;
        public String name;
        public String noteTaker;
        public String noteTakerName;
        public String personLiable;
        public String personLiableName;
        public String planOrgDepartId;
        public String planOrgDepartName;
        public long publishTime;
        public String publishUserName;
        /**
         * readState is an int that defaults to 0 and readStateName is separate text; nothing here
         * keeps them in step.
         */
        public int readState;
        public String readStateName;
        public String relatedId;
        public String startDate;
        public long startTime;
        public String trainOverView;
        public List<String> fileIdList;
        public List<String> filePathList;
    }
}
