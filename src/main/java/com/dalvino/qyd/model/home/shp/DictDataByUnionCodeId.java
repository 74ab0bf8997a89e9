/*
 * Holds a BaseMessage reply whose data is a list of dictionary entries, each made of a label, an
 * id and a remark; a caller finds an entry by id or label and reads the other two fields.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.util.List;

/**
 * 功能描述：联合根据codeId查询字典值
 */

public class DictDataByUnionCodeId extends BaseMessage {


    /**
     * data : [{"label":"UA21","id":"18751:USERMENU","remark":"我的信息卡片"},{"label":"UA13","id":"19232:USERMENU","remark":"考试成绩"},{"label":"api13","id":"22221:USERMENU","remark":"该表单已被创建"},{"label":"UA15","id":"25294:USERMENU","remark":"外还接口"},{"label":"UA24","id":"26252:USERMENU","remark":"翻译"},{"label":"UA17","id":"27487:USERMENU","remark":"会议"},{"label":"UA25","id":"31861:USERMENU","remark":"巡更"},{"label":"ka15","id":"34554:USERMENU","remark":"文本类型表单"},{"label":"UA20","id":"34658:USERMENU","remark":"看见未来"},{"label":"UA19","id":"34851:USERMENU","remark":"加班考勤"},{"label":"UA16","id":"35434:USERMENU","remark":"学校图标"},{"label":"UA12","id":"41517:USERMENU","remark":"学习库模块"},{"label":"UA14","id":"41529:USERMENU","remark":"提交表单"},{"label":"UA18","id":"41559:USERMENU","remark":"拜访客户"},{"label":"ka14","id":"44874:USERMENU","remark":"数字类型表单"},{"label":"UA26","id":"444444:USERMENU","remark":"随访"},{"label":"UA27","id":"555555:USERMENU","remark":"我的处方"},{"label":"kb02","id":"6619:USERMENU","remark":"上传附件"},{"label":"ka13","id":"67745:USERMENU","remark":"已创建的表单"}]
     */

    public List<DataBean> data;

    /**
     * Plain bean that does not implement Serializable, unlike the DataBean classes in
     * EnterpriseAndPerson and HidSelectOrg, so Java serialization of it would throw
     * NotSerializableException.
     */
    public static class DataBean {
        /**
         * label : UA21
         * id : 18751:USERMENU
         * remark : 我的信息卡片
         */

        public String label;
        /**
         * In the sample every id is digits, a colon and the same suffix, so it stays a String;
         * split on ':' to get the parts.
         */
        public String id;
        /**
         * Free text; nothing here ties it to label or id.
         */
        public String remark;
    }
}
