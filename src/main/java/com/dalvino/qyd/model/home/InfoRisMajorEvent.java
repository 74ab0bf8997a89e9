/*
 * Extends BaseMessage with one detailed event record: DataBean holds flat fields, the single
 * nested RisAssessDtoBean, RisDivisionDtoBean and RisEmergDtoBean, and four lists of accident,
 * element, examine and measure beans. Every nested class implements Serializable but none declares
 * serialVersionUID, so a field change alters the computed one. All values are public fields with
 * no logic.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 重大事故详情
 */
public class InfoRisMajorEvent extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public String address;
        public String areaId;
        public String areaName;
        public String attributeId;
        public String attributeName;
        public String classType;
        /**
         * Counts such as cmpLastCount, eventCount and eventLastMonCount are Strings, so arithmetic
         * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        public String cmpLastCount;
        public String code;
        public String consequences;
        public String controlState;
        public String controlStateName;
        public String createTime;
        public String createUser;
        public String ctrlLevel;
        public String depCode;
        public String departId;
        public String departName;
        public String evaluate;
        public String evaluationTime;
        public String evaluationUserId;
        public String evaluationUserName;
        public String eventCount;
        public String eventLastMonCount;
        public String eventName;
        public String genreId;
        public String gravity;
        public String id;
        public String identification;
        public String level;
        public String levelId;
        public String levelName;
        public String measureLevelName;
        public String name;
        public String often;
        public String parentId;
        public String possibility;
        public String postId;
        public String postName;
        public String proType;
        public String referenceId;
        public String remark;
        public String responseId;
        public String responseName;
        public String riskEventScopeDto;
        public String scopeId;
        public String scopeName;
        /**
         * sort is the only int at this level and reads as 0 when unset, so records that never got
         * a sort value all tie at 0.
         */
        public int sort;
        public String superviseDepartId;
        public String superviseDepartName;
        public String updateTime;
        public String updateUser;
        /**
         * workLatitude and workLongtitude are Strings; converting them to numbers throws on null
         * or non-numeric text.
         */
        public String workLatitude;
        public String workLongtitude;
        public RisAssessDtoBean risAssessDto;
        public RisDivisionDtoBean risDivisionDto;
        public RisEmergDtoBean risEmergDto;
        /**
         * fileIdList and filePathList are single Strings at this level, while the nested assess,
         * emerg, element and examine beans keep their file ids and paths as List<String>.
         */
        public String fileIdList;
        public String filePathList;
        public List<RisAccidentDtoListBean> risAccidentDtoList;
        public List<RisElementDtoListBean> risElementDtoList;
        public List<RisEventExamineDtoListBean> risEventExamineDtoList;
        public List<RisMeasureDtoListBean> risMeasureDtoList;

        /**
         * The event field is named event in the assess, division, emerg and accident beans,
         * eventId in the element and measure beans, and evnetId in the examine bean, so code
         * reading it across beans must use each class's own name.
         */
        public static class RisAssessDtoBean implements Serializable {

            public String event;
            public String id;
            public int isAssess;
            /**
             * removeFileIdAssessList is a single String beside two List<String> fields, and the
             * same pattern appears in RisEmergDtoBean and RisElementDtoListBean, so it cannot be
             * read as a list without conversion.
             */
            public String removeFileIdAssessList;
            public List<String> fileIdAssessList;
            public List<String> filePathAssessList;
        }

        public static class RisDivisionDtoBean implements Serializable {

            public String divisionDepartName;
            public String divisionMobile;
            public String divisionResponseName;
            public String event;
            public String id;
        }

        public static class RisEmergDtoBean implements Serializable {

            public String emergList;
            public String emergMeasure;
            public String event;
            public String id;
            public String removeFileIdEmergList;
            public List<String> fileIdEmergList;
            public List<String> filePathEmergList;
        }

        /**
         * Each category pairs a type value with a ...TypeName text, covering casualtie,
         * economicLoss, envPollute, socialAffect and type itself; nothing here keeps a value and
         * its name consistent.
         */
        public static class RisAccidentDtoListBean implements Serializable {

            public String casualtieType;
            public String casualtieTypeName;
            public String economicLossType;
            public String economicLossTypeName;
            public String envPolluteType;
            public String envPolluteTypeName;
            public String event;
            public String id;
            public String measure;
            public String socialAffectType;
            public String socialAffectTypeName;
            public String type;
            public String typeName;
        }

        public static class RisElementDtoListBean implements Serializable {

            public String discription;
            public String elementType;
            public String elementTypeName;
            public String eventId;
            public String id;
            public String removeFileIdElementList;
            public List<String> fileIdElementList;
            public List<String> filePathElementList;
        }

        public static class RisEventExamineDtoListBean implements Serializable {

            public String auditOpinion;
            public String bakEventId;
            public String createTime;
            public String createUser;
            public String createUserName;
            public String evnetId;
            /**
             * examineState is an int that reads as 0 when unset.
             */
            public int examineState;
            public String id;
            public String orgName;
            public String personId;
            public List<String> fileIdList;
            public List<String> filePathList;
        }

        public static class RisMeasureDtoListBean implements Serializable {

            public String accidentDesc;
            public String compLastMonRate;
            public String discription;
            public String eventId;
            public String exceptionDescription;
            public String id;
            /**
             * impedCnt1 to impedCnt5 and sugImpCnt1 to sugImpCnt5 are five fixed numbered slots
             * and not lists, so a sixth value has no field; all are Strings and need parsing for
             * arithmetic.
             */
            public String impedCnt1;
            public String impedCnt2;
            public String impedCnt3;
            public String impedCnt4;
            public String impedCnt5;
            public String impedCount;
            public String impedLastMonCount;
            public String impedLastMonRate;
            public String impedRate;
            /**
             * measureNormalState and measureState are ints that default to 0, while the rates and
             * counts around them are Strings.
             */
            public int measureNormalState;
            public int measureState;
            public String measureStateName;
            public String measureType;
            public String measureTypeName;
            public String measureWarn;
            public String name;
            public String referenceId;
            public String source;
            public String sugImpCnt1;
            public String sugImpCnt2;
            public String sugImpCnt3;
            public String sugImpCnt4;
            public String sugImpCnt5;
            public String totalCount;
            public String totalLastMonCount;
        }
    }
}
