/*
 * Holds one page of records: success and errorCode at the top, paging counters in DataBean, and
 * one ListBean per record. Each record covers its finding, duty, check, report, cost and score
 * details and the files attached at each stage. Coded fields arrive beside a Name field with
 * display text, and attachments come as separate id and path lists per stage.
 */
package com.dalvino.qyd.model.home.gzt;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidHidrectifyTable extends BaseMessage {


    /**
     * success : true
     * errorCode : 100000
     */



    public String errorCode;
    public boolean success;
    public DataBean data;


    /**
     * The counters are taken from the server as they are. In the sample, totalCount 1 with
     * pageSize 20 gives totalPage 1 and currPage 1.
     */
    public static class DataBean implements Serializable{
        /**
         * totalCount : 1
         * pageSize : 20
         * totalPage : 1
         * currPage : 1
         */

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;




        /**
         * ListBean is Serializable because DataBean holds a list of them. Its fields follow the
         * sample keys, plus some the sample does not include, such as createUserName, dutyDepart,
         * the coordinates and the path lists; these stay null when absent.
         */
        public static class ListBean  implements Serializable{
            /**
             * id : 70ddcf40-84a2-bb12-1c25-ebc686effab8
             * organId : 94012ea3-d065-4ca3-98f9-8df53390947d
             * type : 1
             * taskPoint : 6d8e1ec8-0ffa-83c6-eecb-9dce68a50b56
             * name : 隐患主题
             * discription : 隐患说明
             * address : null
             * mold : 0
             * level : 8
             * code : b1e27d1b-8d14-99d2-1e98-ac54e9b169f4
             * dataSource : 1
             * createUser : 0e02394f-6d56-92bb-c2d7-937c47982f21
             * findTime : 2020-11-06 12:00:00
             * dutyUser : 0e02394f-6d56-92bb-c2d7-937c47982f21
             * dueTime : 2020-11-11
             * dueType : 1
             * state : 11
             * checkDepart : null
             * checkUser : null
             * checkTime : null
             * checkState : 0
             * createTime : 2020-11-06 14:43:02
             * updateUser : 0e02394f-6d56-92bb-c2d7-937c47982f21
             * updateTime : 2020-11-06 14:43:02
             * latentUnionCode : 7eb8074e-0cf1-8015-27eb-cd48d5fcf285
             * accidentsWillbe : 110
             * cost : 8
             * measure : 减少
             * score : 51
             * deduction : 46
             * amount : 5
             * forfeit : 6
             * reform : 1
             * operationState : 1
             * noticeUser : 2
             * noticeUserName : 当前负责人1
             * projectSupId : 2
             * projectSupName : 1
             * reportState : 2
             * areaId : null
             * levelName : 四级风险
             * pointContent : 任务项
             * codeName : 低事故风险
             * moldName : 常压液体设备
             * dataSourceName : APP录入
             * dueTypeName : 期限内
             * stateName : 检查完毕，待复查
             * checkUserName : null
             * fileIdList : ["4cb45904-4781-ef96-1b00-5954f2d83363"]
             * reportRecordId : 11111
             * reportFileIdList : ["4cb45904-4781-ef96-1b00-5954f2d83363"]
             * dutyAreaId : null
             * dutyAreaName : null
             * reportStateName : 已驳回
             * checkFileIdList : []
             * checkFilePathList : []
             * comment : 检查说明
             * checkRecordId : 123123
             */

            public String id;
            public String organId;
            public String type;
            public String taskPoint;
            public String name;
            public String discription;
            /**
             * address is typed Object because the sample has null for it, so its real shape is
             * left open and readers must check its type.
             */
            public Object address;
            public String mold;
            public String level;
            public String code;
            /**
             * dataSource, state, checkState and reportState are ints, so an absent value reads as
             * 0. In the sample, state 11 arrives with its own stateName text, and the class never
             * maps a code to its name.
             */
            public int dataSource;
            public String createUser;
            public String createUserName;
            public String findTime;
            public String dutyDepart;
            public String dutyUser;
            public String dueTime;
            public String dueType;
            public int state;
            public String checkDepart;
            public String checkUser;
            public String checkTime;
            public int checkState;
            public String checkStateName;
            public String createTime;
            public String updateUser;
            public String updateTime;
            public String latentUnionCode;
            /**
             * Coordinates are text here, while TaskList holds them as doubles, so moving values
             * between the two needs parsing.
             */
            public String gcj02Lng;
            public String gcj02Lat;
            public String accidentsWillbe;
            public String cost;
            public String measure;
            /**
             * score, deduction, amount, forfeit, cost and similar figures are text. The sample has
             * score 51 and deduction 46, and any arithmetic on them needs parsing first.
             */
            public String score;
            public String deduction;
            public String amount;
            public String forfeit;
            public String reform;
            public String operationState;
            public String noticeUser;
            public String noticeUserName;
            public String projectSupId;
            public String projectSupName;
            public int reportState;
            public String areaId;
            public String levelName;
            public String pointContent;
            public String codeName;
            public String moldName;
            public String dataSourceName;
            public String dueTypeName;
            public String stateName;
            public String checkUserName;
            public String dutyUserName;
            public String reportRecordId;
            public String dutyAreaId;
            public String dutyAreaName;
            public String reportStateName;
            public String comment;
            public String checkRecordId;
            /**
             * Each stage keeps a list of ids and a list of paths. The sample has one id in
             * fileIdList and in reportFileIdList and empty check lists, while filePathList has no
             * key there and stays null, so readers must handle both empty and null lists.
             */
            public List<String> fileIdList;
            public List<String> filePathList;
            public List<String> reportFileIdList;
            public List<String> reportFilePathList;
            public List<String> checkFileIdList;
            public List<String> checkFilePathList;
        }
    }
}
