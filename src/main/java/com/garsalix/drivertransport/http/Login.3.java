package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.HelpUtil;

import java.util.List;

/**
 * Each method builds a fresh RequestParams with the fields one endpoint expects. It hands them,
 * with a path resolved by AppInterfaceConfig.getRequestUrl, to a new HttpUtils. Nothing is
 * returned: the outcome reaches the caller only through httpListener, and type is passed on
 * unchanged. Boxed Integer and Float arguments become text through + "", so a null one is sent as
 * the four letters "null" rather than being left out. String arguments are handed to addParam as
 * they are.
 */
public class Login {
    /**
     * 添加车辆维修记录
     */
    public void getMainCourseSure(String vehicleId, String repairDate, Float totalMile, String rOrgName, String qualNo, String userID, HttpListener httpListener, int type) {
        // Both vehicle repair methods send the vehicle identifier under the key vId. repairDate is
        // passed through in whatever format the caller supplies.
        RequestParams params = new RequestParams();
        params.addParam("vId", vehicleId);
        params.addParam("repairDate", repairDate);
        // A null totalMile is sent as "null". Float.toString switches to exponent form from ten
        // million up, so 12345.6f is sent as "12345.6" but 10000000f as "1.0E7".
        params.addParam("totalMile", "" + totalMile);
        params.addParam("rOrgName", rOrgName);
        params.addParam("qualNo", qualNo);
        params.addParam("userId", userID);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehRepairRec/add"), params, httpListener, type);
    }

    /**
     * 车辆维修记录列表
     */
    public void getMainCourse(String vehicleId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("vId", vehicleId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehRepairRec/list"), params, httpListener, type);
    }

    /**
     * 搜索接口
     */
    public void getOrgNnameSearch(String adId, Integer rtype, String orgName, String ftId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("rtype", "" + rtype);
        params.addParam("orgName", orgName);
        params.addParam("ftId", ftId);
        // firstIndex and pageSize travel as text. Null paging values become "null" rather than
        // being dropped, so callers pass both.
        params.addParam("firstIndex", "" + firstIndex);
        params.addParam("pageSize", "" + pageSize);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findByCondForMenu"), params, httpListener, type);
    }

    /**
     * 行政区划信息
     */
    public void getstrationDivision(String adId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/administrationDivision/findAdInforForT"), params, httpListener, type);
    }

    /**
     * 安全隐患预警统计
     */
    public void getLoopholeWarning(String beginStatYmd, String endStatYmd, String adId, String ftId, String orgId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("beginStatYmd", beginStatYmd);// 起始日期
        params.addParam("endStatYmd", endStatYmd);// 截止日期
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findByCond"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数统计
     */
    public void getStatLoopholeWarning(String adId, String ftId, String orgId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("orderMark", orderMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findItemByCondForT"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数二级查询
     */
    public void getStatLoopholeSubWarning(String adId, String ftId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Same fields as getStatLoopholeWarning minus orgId, sent to findOrgByCondForT instead of
        // findItemByCondForT.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("orderMark", orderMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findOrgByCondForT"), params, httpListener, type);
    }


    /**
     * 安全隐患排查数二级查询
     */
    public void getStatLoopholeSubWarningNum(String adId, String ftId, String orgId, HttpListener httpListener, int type) {
        // This shares its description with getStatLoopholeSubWarning but calls
        // findLastLExamByCond. It takes only adId, ftId and orgId, with none of the warning
        // filters or paging.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findLastLExamByCond"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数三级级查询
     */
    public void getStatLoopholeSubWarningChatNum(String orgId, Integer warningObject, Integer warningType, Integer loopholeType, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Same filters and paging as the second-level query, but keyed by orgId alone, without
        // adId, ftId or orderMark.
        RequestParams params = new RequestParams();
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findOrgLiNoRecByCondForT"), params, httpListener, type);
    }

    /**
     * 指定业务学习
     */
    public void getSpecifiedBusinessLearning(String orgId, String userId, Integer rtype, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark + "");
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByOrgIdUserIdForApp"), params, httpListener, type);
    }

    /**
     * 指定业务学习新接口
     */
    public void getNewSpecifiedBusinessLearning(Integer ftId, String orgId, String userId, Integer rtype, String adId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Differs from getSpecifiedBusinessLearning by adding ftId and adId and dropping mark, and
        // it calls findByCondForUser. ftId is an Integer here, so a null one is sent as "null",
        // whereas the other methods take ftId as a String and pass it through.
        RequestParams params = new RequestParams();
        params.addParam("ftId", ftId + "");
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("adId", adId);
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByCondForUser"), params, httpListener, type);
    }

    /**
     * 指定业务学习申请
     */
    public void getAddSpecifiedBusinessLearning(Integer atpSn, String orgId, String userId, String adId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        // A null atpSn is sent as the text "null".
        params.addParam("atpSn", atpSn + "");
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("adId", adId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAdminS"), params, httpListener, type);
    }

    /**
     * 业务课程
     */

    public void getNewSpecifiedBusinesscourseitem(Integer sn, Integer stsSn, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("stsSn", stsSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTpCourse/findForT"), params, httpListener, type);
    }


    /**
     * 业务课程学习提交
     */

    public void getSureBussinessCosrseAndLearn(Integer sn, String userId, Integer utchSn, Integer tcSn, Integer atcSn, double readLength, Integer mark, List<UserTcPhoto> photos, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("tcSn", tcSn + "");
        params.addParam("atcSn", atcSn + "");
        // readLength goes through HelpUtil.getTwoDecimal instead of plain concatenation, unlike
        // every other number in this class. userViolationTCourseFinish and getSureSpeciedcourse
        // use the same helper, so all three endpoints get readLength in one format.
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        // doCall2 is used instead of doCall1 because the photos list goes with the fields.
        // getSureSpeciedcourse uses the same pairing.
        new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveForAUserNew"), params, photos, httpListener, type);
    }


    /**
     * 未学习人员查询
     */

    public void getfindUnChUserLearning(String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        // beginTime and endTime are sent exactly as given. Neither their format nor their order is
        // checked here.
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/queryUnUserForT"), params, httpListener, type);
    }

    /**
     * 学时审核列表
     */

    public void getfindUnChUserAudit(String orgId, String setYm, String name, Integer rtype, Integer finishMark, Integer mark, Integer pjtMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("setYm", setYm);
        params.addParam("name", name);
        params.addParam("rtype", rtype + "");
        params.addParam("finishMark", finishMark + "");
        params.addParam("mark", mark + "");
        params.addParam("pjtMark", pjtMark + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findByFilterForT"), params, httpListener, type);
    }

    /**
     * 学时审核通过和不通过
     */

    public void getfindUnChUserAuditSure(Integer sn, String checkUserId, Integer checkMark, String checkDesc, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        // checkMark is sent as text from an Integer, and checkDesc is passed through even when the
        // check is a pass.
        params.addParam("sn", sn + "");
        params.addParam("checkUserId", checkUserId);
        params.addParam("checkMark", checkMark + "");
        params.addParam("checkDesc", checkDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/checkUserTcClassHour"), params, httpListener, type);
    }

    /**
     * 获取违章学习的列表
     */

    public void getIllegalData(String adId, String orgId, String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findByCondForT"), params, httpListener, type);
    }

    /**
     * 违章培训类型
     */

    public void getIllegalTypeData(String orgId, String ftId, Integer mark, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("ftId", ftId);
        params.addParam("mark", mark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/violationTrainingType/findByAdId"), params, httpListener, type);
    }

    /**
     * 申报违章
     */

    public void getApplyIllegalTypeData(String orgId, String userId, String plateNo, String violationDesc, String traningCost, Integer vttSn, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("violationDesc", violationDesc);
        // The server key is spelled trainingCost while the argument is traningCost. Only the
        // quoted key reaches the request.
        params.addParam("trainingCost", traningCost);
        params.addParam("vttSn", vttSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addForT"), params, httpListener, type);
    }

    /**
     * 获取违章培训的额外课程列表
     */

    public void getIllegalAdditionData(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTCourse/extraCourse"), params, httpListener, type);
    }

    /**
     * 违章培训价格
     */

    public void getUserViolationtraining(String orgId, String userId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findVtPriceByOrgId"), params, httpListener, type);
    }

    /**
     * 完成违章课程学习
     */

    public void userViolationTCourseFinish(int sn, double readLength, int finishMark, HttpListener httpListener, int type) {
        // sn and finishMark are primitive ints here, so unlike the Integer arguments elsewhere
        // they can never be sent as "null".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("finishMark", finishMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTCourse/finish"), params, httpListener, type);
    }

    /**
     * 违章培训购买
     */

    public void getViolationtrainingPayMentApp(String userId, String orgId, String plateNo, Integer vttSn, HttpListener httpListener, int type) {
        // vttSn is an Integer here, so a null one becomes "null". The paid version below takes
        // vttSn as a String.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("plateNo", plateNo);
        params.addParam("vttSn", vttSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/userBuyVt"), params, httpListener, type);
    }

    /**
     * 规章制度
     */

    public void getViolationSystemData(String orgId, String userId, Integer rtype, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userFirmMgtDocument/findByForT"), params, httpListener, type);
    }

    /**
     * 会议列表
     */

    public void getMeetingItem(String userId, String orgId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/findFromT"), params, httpListener, type);
    }

    /**
     * 会议人员
     */

    public void getMeetUser(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/findByOmSn"), params, httpListener, type);
    }

    /**
     * 会议的照片和文档
     */

    public void getMeetingPhotoandDoc(Integer sn, Integer rtype, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("rtype", rtype + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMtResource/findFromT"), params, httpListener, type);
    }

    /**
     * 积分记录
     */

    public void getIntegralRecord(Integer mark, String userId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // mark is an Integer, so a null filter is sent as "null". beginTime and endTime go through
        // as given.
        RequestParams params = new RequestParams();
        params.addParam("mark", mark + "");
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userPoint/findForT"), params, httpListener, type);
    }


    /**
     * 角色定制化学习列表
     */
    public void getRolespecifiedlearn(String adId, String orgId, String userId, String eeMark, String headMark, String saMark, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("eeMark", eeMark);
        params.addParam("headMark", headMark);
        params.addParam("saMark", saMark);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/specTrainAd/list"), params, httpListener, type);
    }

    /**
     * 角色定制化学习
     */
    public void getRolespecifiedlearncourse(String orgId, String useId, Integer rtype, String sn, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        // The argument is named useId but is sent under the key userId.
        params.addParam("userId", useId);
        params.addParam("rtype", rtype + "");
        // sn arrives as a String here and is sent untouched, while most other methods take sn as
        // an Integer and convert it.
        params.addParam("sn", sn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCourse/findForT"), params, httpListener, type);
    }

    /**
     * 角色定制化学习完成
     */
    public void getSureSpeciedcourse(Integer uschSn, Integer sn, Integer tcSn, double readLength, Integer mark, String mac, Integer stId, List<UserTcPhoto> photos, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("uschSn", uschSn + "");
        params.addParam("sn", sn + "");
        params.addParam("tcSn", tcSn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        params.addParam("mac", mac);
        params.addParam("stId", stId + "");
        // Same doCall2 call as the business course submission, so the photos list is sent with
        // these fields.
        new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userStCourse/save"), params, photos, httpListener, type);
    }

    /**
     * 支付角色定制化课程
     */
    public void getPayMentApp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, String uqcSn, HttpListener httpListener, int type) {
        // uqcSn is taken as a String and sent untouched, while tway and stId are converted from
        // Integer.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("stId", stId + "");
        params.addParam("tradeType", tradeType);
        // amount is a primitive float, so it is never null, but its text comes from
        // Float.toString. 19.9f becomes "19.9", 0f becomes "0.0" and 10000000f becomes "1.0E7", so
        // larger sums reach the server in exponent form.
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        params.addParam("uqcSn", uqcSn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/buy"), params, httpListener, type);
    }

    /**
     * 支付角色定制化课程
     */
    public void getUserBuyStQp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int type) {
        // Same fields as getPayMentApp without uqcSn, sent to userBuyStQp instead of buy.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("stId", stId + "");
        params.addParam("tradeType", tradeType);
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/userBuyStQp"), params, httpListener, type);
    }

    /**
     * 题库查询
     */
    public void getExerciseData(Integer rtype, String name, String examType, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("rtype", rtype + "");
        params.addParam("name", name);
        params.addParam("examType", examType);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/question/findForT"), params, httpListener, type);
    }

    /**
     * 缴费纪录
     */
    public void getPayrecordData(String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/firmBill/findFromT"), params, httpListener, type);
    }

    /**
     * 专题学习申请练习
     */
    public void getApplyTestthematiclear(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        // The training identifier is sent under the key stId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("stId", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyPractice"), params, httpListener, type);
    }

    /**
     * 专题学习申请考试
     */
    public void getApplyExamtionthematiclear(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("rtype", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyExam"), params, httpListener, type);
    }

    /**
     * 专题学习考试完成
     */
    public void getSureTestthematiclear(Integer sn, Integer reSubmitMark, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("reSubmitMark", reSubmitMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/finishForT"), params, httpListener, type);
    }

    /**
     * 专题学习考试卷子
     */
    public void getTestandexamination(String userId, String orgId, Integer rtype, Integer topMark, String sn, HttpListener httpListener, int type) {
        // topMark and rtype are converted from Integer, while sn is a String passed through.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("topMark", topMark+"");
        params.addParam("rtype", rtype + "");
        params.addParam("sn", sn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listTest"), params, httpListener, type);
    }

    /**
     * 专题证书页面
     */
    public void getCertificateofCompletionQuery(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("stId", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/specTCert"), params, httpListener, type);
    }

    /**
     * 充值
     */
    public void getbalanceMentApp(String userId, String orgId, Integer tway, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int type) {
        // The recharge call carries no course or training identifier, only the payer, the amount
        // and the payment fields.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("tradeType", tradeType);
        // Same float-to-text conversion as the course purchases, so 50f is sent as "50.0".
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/recharge"), params, httpListener, type);
    }

    /**
     * 违章培训课程购买，金额为0时免费
     */
    public void appCourseBuyPreForUvt(String userId, String orgId, Integer tway, String tradeType, float amount, String deviceInfo, String appid, String adId, String uvtSn, String vttSn, String plateNo, HttpListener httpListener, int type) {
        // Unlike the other purchase methods, uvtSn and vttSn arrive as Strings and are sent
        // untouched.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        // A free course is sent here as "0.0", while freeMark below carries the same fact in its
        // own field.
        params.addParam("amount", amount + "");
        params.addParam("tradeType", tradeType);
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        params.addParam("adId", adId);
        params.addParam("uvtSn", uvtSn);
        params.addParam("vttSn", vttSn);
        params.addParam("plateNo", plateNo);
        // freeMark is derived from amount alone. It is "0" when amount is above zero and "1"
        // otherwise, so 0f, any negative amount and NaN all mark the purchase as free. The server
        // receives both amount and this flag, so a change to one rule must keep the two
        // consistent.
        params.addParam("freeMark", amount > 0 ? "0" : "1");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyUvtForApp"), params, httpListener, type);
    }
}
