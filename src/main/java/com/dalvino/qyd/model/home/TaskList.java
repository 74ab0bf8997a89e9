/*
 * Holds one page of tasks: DataBean carries the paging counters and a list of ListBean records,
 * each a task with its location, duty, check and report details. Each level overrides toString,
 * and the calls nest: TaskList prints data, which prints its list, whose standard toString calls
 * each ListBean's. No field is derived or checked here.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class TaskList extends BaseMessage {
    /**任务列表*/
    public DataBean data;
    /**
     * Prints only data. With data null the output is TaskList{data=null}, since string
     * concatenation turns null into the word null.
     */
    @Override
    public String toString() {
        return "TaskList{" +
                "data=" + data +
                '}';
    }
    /**
     * The counters are supplied by the server and are never checked against the list's size here.
     */
    public static class DataBean implements Serializable {
        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;
        /**
         * The printed label is BeanData, not the class name, so log searches must use that text.
         * list is shown through the List's own toString, which for standard lists prints each
         * ListBean in brackets, such as list=[ListBean{...}], or list=null when absent.
         */
        @Override
        public String toString() {
            return "BeanData{" +
                    "totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    ", totalPage=" + totalPage +
                    ", currPage=" + currPage +
                    ", list=" + list +
                    '}';
        }
        /**
         * ListBean is Serializable so that DataBean, which holds a list of them, can be
         * serialized. Without it, Java serialization would throw NotSerializableException on the
         * first element.
         */
        public static class ListBean implements Serializable {

            public String organId;
            public String id;
            public String type;
            public String taskPoint;
            public String name;
            public String discription;
            /**
             * recordList and the file id and path lists are single Strings in this class, whereas
             * HidHidrectifyTable holds the same keys as List<String>.
             */
            public String recordList;
            public String address;
            public String mold;
            public String level;
            public String code;
            /**
             * dataSource, state and reportState are ints, so an absent value reads as 0 rather
             * than null. The Name fields beside them carry the server's display text.
             */
            public int dataSource;
            public String createUser;
            public String createUserName;
            public String findTime;
            public String dutyDepart;
            public String dutyUser;
            public String dueTime;
            public String dueType;
            /**
             * The coordinates are doubles here, so an absent value reads as 0.0. The same keys are
             * text in HidHidrectifyTable, so values cannot be copied between the two without
             * conversion.
             */
            public double gcj02Lng;
            public double gcj02Lat;
            public String accidentsWillbe;
            public int state;
            public String createTime;
            public int reportState;//接任务上报状态(1:待上报;2:上报中;3:上报通过;4:上报驳回列表)
            public String areaId;
            public String reportStateName;//接任务上报状态中文
            public String dutyUserName;//当前审核人姓名
            public String dutyAreaName;//责任区域
            public String checkTime;//复查时间
            /**
             * checkState is text here but an int in HidHidrectifyTable.
             */
            public String checkState;
            public String checkStateName;


            /**
             * Builds one line from the fields in a fixed order that differs from declaration
             * order. Text values are wrapped in single quotes and numbers are not, so id "a" and
             * state 3 print as ListBean{id='a', ... state=3. A null text field prints as 'null',
             * which looks the same as the text null. New fields are not picked up automatically
             * and must be appended here by hand.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "id='" + id + '\'' +
                        ", organId='" + organId + '\'' +
                        ", type='" + type + '\'' +
                        ", taskPoint='" + taskPoint + '\'' +
                        ", name='" + name + '\'' +
                        ", discription='" + discription + '\'' +
                        ", address='" + address + '\'' +
                        ", mold='" + mold + '\'' +
                        ", level='" + level + '\'' +
                        ", code='" + code + '\'' +
                        ", dataSource=" + dataSource +
                        ", createUser='" + createUser + '\'' +
                        ", createUserName='" + createUserName + '\'' +
                        ", findTime='" + findTime + '\'' +
                        ", dutyDepart='" + dutyDepart + '\'' +
                        ", dutyUser='" + dutyUser + '\'' +
                        ", dueTime='" + dueTime + '\'' +
                        ", dueType='" + dueType + '\'' +
                        ", state=" + state +
                        ", checkDepart='" + checkDepart + '\'' +
                        ", checkUser='" + checkUser + '\'' +
                        ", checkTime='" + checkTime + '\'' +
                        ", checkState='" + checkState + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateUser='" + updateUser + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", latentUnionCode='" + latentUnionCode + '\'' +
                        ", gcj02Lng=" + gcj02Lng +
                        ", gcj02Lat=" + gcj02Lat +
                        ", accidentsWillbe='" + accidentsWillbe + '\'' +
                        ", reportState=" + reportState +
                        ", areaId='" + areaId + '\'' +
                        ", levelName='" + levelName + '\'' +
                        ", pointContent='" + pointContent + '\'' +
                        ", codeName='" + codeName + '\'' +
                        ", moldName='" + moldName + '\'' +
                        ", dataSourceName='" + dataSourceName + '\'' +
                        ", dueTypeName='" + dueTypeName + '\'' +
                        ", stateName='" + stateName + '\'' +
                        ", checkStateName='" + checkStateName + '\'' +
                        ", recordList='" + recordList + '\'' +
                        ", dutyUserName='" + dutyUserName + '\'' +
                        ", checkUserName='" + checkUserName + '\'' +
                        ", fileIdList='" + fileIdList + '\'' +
                        ", filePathList='" + filePathList + '\'' +
                        ", measure='" + measure + '\'' +
                        ", cost='" + cost + '\'' +
                        ", reportRecordId='" + reportRecordId + '\'' +
                        ", reportFileIdList='" + reportFileIdList + '\'' +
                        ", reportFilePathList='" + reportFilePathList + '\'' +
                        ", comment='" + comment + '\'' +
                        ", checkRecordId='" + checkRecordId + '\'' +
                        ", checkFileIdList='" + checkFileIdList + '\'' +
                        ", checkFilePathList='" + checkFilePathList + '\'' +
                        ", reportStateName='" + reportStateName + '\'' +
                        '}';
            }

            /**
             * Fields declared after toString are still reachable from it, since Java resolves
             * instance fields anywhere in the class body, so these declarations can be moved
             * freely.
             */
            public String levelName;//风险等级名称

                    public String pointContent;
                    public String codeName;
                    public String moldName;
                    public String dataSourceName;
                    public String dueTypeName;
                    public String stateName;
                    public String checkUserName;
                    public String latentUnionCode;
            public String checkDepart;
            public String checkUser;
                    public String fileIdList;
                    public String filePathList;
                    public String measure;
                    public String cost;
                    public String reportRecordId;
                    public String reportFileIdList;
                    public String reportFilePathList;
                    public String comment;
                    public String checkRecordId;
                    public String checkFileIdList;
                    public String checkFilePathList;
            public String updateUser;
            public String updateTime;

        }

    }

}
