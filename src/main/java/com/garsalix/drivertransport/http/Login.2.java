package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.MD5;

/**
 * 登录
 */

public class Login {
    //输入一体化性别
    public void getImputUserSex(String userId, String sex, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("sex", sex);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateSex"),
                params, listener, requestCode);
    }

    /*
输入一体化更改   用户
*/
    public void getupdateUser(String userId, String idcNo, String qcNo, String sex, String education, String tmoName, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        params.addParam("qcNo", qcNo);
        params.addParam("sex", sex);
        params.addParam("education", education);
        params.addParam("tmoName", tmoName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateUser2"),
                params, listener, requestCode);
    }

    /*
    一体化确定修改密码
    */
    public void getsureModifypassword(String userId, String userPwd, Integer rtype, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("rtype", rtype + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updatePwd"),
                params, listener, requestCode);
    }

    /*
 一体化三级教育（本人）
 */
    public void getThreeVehiclesCourse(String vteType, String orgId, String userId, String userName, String plateNo, String beginTime, String endTime, Integer firstIndex, Integer pageSize, String name, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("vteType", vteType);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("userName", userName);
        params.addParam("plateNo", plateNo);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("name", name);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/query"),
                params, listener, requestCode);
    }

    /*
一体化  三级教育   添加
*/
    public void getMoreThreeVehiclesCourse(String userId, String orgId, String vId, Integer ftId, Integer otlSn, String lineName, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("vId", vId);
        params.addParam("ftId", ftId + "");
        params.addParam("otlSn", otlSn + "");
        params.addParam("lineName", lineName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/add"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育  删除
    */
    public void getdeletThreeVehiclesCourse(Integer sn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/del"),
                params, listener, requestCode);
    }

    /*
    一体化  删除 复检
*/
    public void getdeletSectionCourse(Integer sn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/del"),
                params, listener, requestCode);
    }

    /*
    一体化三级教育本人  记录
    */
    public void getDailyThreeVehiclesCourse(Integer uvteSn, Integer eTimeMark, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/query"),
                params, listener, requestCode);
    }

    /*
      一体化三级   判断
    */
    public void getUserVehTeExam(Integer sn, Integer passMark, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("passMark", passMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeeItem/modify"),
                params, listener, requestCode);
    }

    /*一体化  输入部分
*/
    public void getUserVehTeExamDesc(Integer sn, String inputDesc, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("inputDesc", inputDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeeItem/modInputDesc"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育 培训确认信息
*/
    public void getUserVehTeExamSure(Integer uvteSn,
                                     Integer eTimeMark,
                                     String examAddress,
                                     String photoUrl1,
                                     String photoUrl2,
                                     String photoUrl3,
                                     String photoUrl4,
                                     String photoUrl5,
                                     String signPicUrl,
                                     String examerSignPicUrl, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("examerSignPicUrl", examerSignPicUrl);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modify"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训过程中
    */
    public void getUserVehTeExamMiddleSure(Integer uvteSn, Integer eTimeMark, String comments, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("comments", comments);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modComments"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训结束后
    */
    public void getUserVehTeExamAfterSure(Integer uvteSn, Integer eTimeMark, String signPicUrl, int otlSn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("otlSn", otlSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modSignPUrl"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训开始前
    */
    public void getUserVehTeExambeforeSure(Integer uvteSn, Integer eTimeMark,
                                           String examerSignPicUrl, String examerUserId,
                                           HttpListener listener,
                                           int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("examerSignPicUrl", examerSignPicUrl);
        params.addParam("examerUserId", examerUserId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modExamerSignPUrl"),
                params, listener, requestCode);
    }

    /*
    一体化   删除 车导航信息表
    */
    public void getdeletlogbookCourse(Integer sn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/delBySn"),
                params, listener, requestCode);
    }

    /*
      一体化  按隐患类型和关联sn查询隐患
    */
    public void getUserfindByLoophole(Integer loopholeType, Integer relSn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("relSn", relSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/findByLoopholeTypeRelSn"),
                params, listener, requestCode);
    }

    /*          一体化 隐患添加
     */
    public void getUserAddLoophole(String loopholeLevel,
                                   String orgId,
                                   String userId,
                                   String plateNo,
                                   Integer loopholeType,
                                   Integer relSn,
                                   String examItemType,
                                   String examItem,
                                   String loopholeDesc,
                                   String lPhotoUrl1,
                                   String lPhotoUrl2,
                                   String lPhotoUrl3,
                                   String expirationDate,
                                   String rUserId,
                                   String examItemDesc1,
                                   String examItemDesc2,
                                   String reformSuggestion, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("loopholeLevel", loopholeLevel);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("relSn", relSn + "");
        params.addParam("examItemType", examItemType);
        params.addParam("examItem", examItem);
        params.addParam("loopholeDesc", loopholeDesc);
        params.addParam("lPhotoUrl1", lPhotoUrl1);
        params.addParam("lPhotoUrl2", lPhotoUrl2);
        params.addParam("lPhotoUrl3", lPhotoUrl3);
        params.addParam("expirationDate", expirationDate);
        params.addParam("rUserId", rUserId);
        params.addParam("examItemDesc1", examItemDesc1);
        params.addParam("examItemDesc2", examItemDesc2);
        params.addParam("reformSuggestion", reformSuggestion);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/addLoophole"),
                params, listener, requestCode);
    }

    /*
    一体化  修改 隐患
    */
    public void getUserModLoophole(String loopholeLevel,
                                   Integer sn,
                                   String loopholeDesc,
                                   String lPhotoUrl1,
                                   String lPhotoUrl2,
                                   String lPhotoUrl3,
                                   Integer loopholeType,
                                   String expirationDate,
                                   String rUserId,
                                   String reformSuggestion, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("loopholeLevel", loopholeLevel);
        params.addParam("loopholeDesc", loopholeDesc);
        params.addParam("lPhotoUrl1", lPhotoUrl1);
        params.addParam("lPhotoUrl2", lPhotoUrl2);
        params.addParam("lPhotoUrl3", lPhotoUrl3);
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("expirationDate", expirationDate);
        params.addParam("rUserId", rUserId);
        params.addParam("reformSuggestion", reformSuggestion);

        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/modLoopholeBySn"),
                params, listener, requestCode);
    }

    /*
  一体化  整改
  */
    public void getUsermodReformBySn(Integer sn, String rUserId, String reformCost, String reformDesc, String rPhotoUrl1, String rPhotoUrl2, String rPhotoUrl3, String signPicUrl, Integer reformMark, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("rUserId", rUserId);
        params.addParam("reformCost", reformCost);
        params.addParam("reformDesc", reformDesc);
        params.addParam("rPhotoUrl1", rPhotoUrl1);
        params.addParam("rPhotoUrl2", rPhotoUrl2);
        params.addParam("rPhotoUrl3", rPhotoUrl3);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("reformMark", reformMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeReform/modReformBySn"),
                params, listener, requestCode);
    }


    /*
  一体化   获取司机头部页面  复检
  */

    public void getSectionCourse(String userId, String beeUserId, String beeUserName, String plateNo, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, Integer examType, String name, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("beeUserId", beeUserId);
        params.addParam("orgId", orgId);
        params.addParam("beeUserName", beeUserName);
        params.addParam("plateNo", plateNo);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("examType", examType + "");
        params.addParam("name", name);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/findByCondForAppNew"),
                params, listener, requestCode);
    }


    /*
   一体化   获取2，3级过来的复检的  主页面
   */
    public void getSectionFormCourse(String userId, String orgId, Integer examType, String mark, String ftId, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("examType", examType + "");
        params.addParam("mark", mark);
        params.addParam("ftId", ftId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/loopholeExamForm/findForT"),
                params, listener, requestCode);
    }

    /*
 一体化   添加 安全检查
 */
    public void addSecurityCheck(String userId, String orgId, Integer lefSn, String formName, Integer examType, String onEMark, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lefSn", lefSn + "");
        params.addParam("formName", formName);
        params.addParam("examType", examType + "");
        params.addParam("onEMark", onEMark);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addNew"),
                params, listener, requestCode);
    }

    /*
一体化   复检信息表添加车或者添加人
*/
    public void getMoreThreeSecionCourse(String userId, String orgId, Integer lefSn, String formName, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lefSn", lefSn + "");
        params.addParam("formName", formName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/addNew"),
                params, listener, requestCode);
    }

    /*
    一体化 复检 隐患排查表
    */
    public void getMorehiddenSecionCourse(String adId, String userId, String orgId, Integer examType, Integer otlSn, String lineName, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("examType", examType + "");
        params.addParam("otlSn", otlSn.intValue());
        params.addParam("lineName", lineName + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/addForDrivier2"),
                params, listener, requestCode);
    }

    /*查找司机列表
     */
    public void getSearchUser(String orgId,
                              String name,
                              String mark,
                              String topMark,
                              String repairMark,
                              Integer firstIndex,
                              Integer pageSize,
                              HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("name", name);
        params.addParam("mark", mark);
        params.addParam("topMark", topMark);
        params.addParam("repairMark", repairMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");

        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAboutExam"),
                params, listener, requestCode);
    }

    /*查找司机添加
     */
    public void getSearchUserAdd(Integer uleSn, String userId, String deptName, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("deptName", deptName);
        params.addParam("uleSn", uleSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamUser/add"),
                params, listener, requestCode);
    }

    /*一体化 判断是否通过
 */
    public void getUserLExamItem(Integer sn, Integer passMark, String delLope, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("passMark", passMark + "");
        params.addParam("delLope", delLope);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamItem/modPassMarkBySn"),
                params, listener, requestCode);
    }

    /*一体化 修改 司机签字
 */
    public void getUserModlySignName(Integer sn, String signPicUrl, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("signPicUrl", signPicUrl);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamUser/modSignPicUrlBySn"),
                params, listener, requestCode);
    }

    /*
一体化  复检的页面
*/
    public void getUserSectionSure(Integer sn,
                                   Integer examType,
                                   String beeUserId,
                                   String vId,
                                   String examAddress,
                                   String photoUrl1,
                                   String photoUrl2,
                                   String photoUrl3,
                                   String photoUrl4,
                                   String photoUrl5,
                                   String photoUrl6,
                                   String photoUrl7,
                                   String photoUrl8,
                                   String photoUrl9,
                                   String photoUrl10,
                                   String beeUserSignPicUrl,
                                   String beeUserId2,
                                   String vId2,
                                   String plateNo,
                                   String beeUserSignPicUrl2,
                                   String beeOrgId,
                                   String loopholeDesc,
                                   String passMark, int otlSn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("examType", examType + "");
        params.addParam("beeUserId", beeUserId);
        params.addParam("beeUserId2", beeUserId2);
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("photoUrl6", photoUrl6);
        params.addParam("photoUrl7", photoUrl7);
        params.addParam("photoUrl8", photoUrl8);
        params.addParam("photoUrl9", photoUrl9);
        params.addParam("photoUrl10", photoUrl10);
        params.addParam("beeUserSignPicUrl", beeUserSignPicUrl);
        params.addParam("beeUserSignPicUrl2", beeUserSignPicUrl2);

        params.addParam("beeOrgId", beeOrgId);//所属机构
        params.addParam("loopholeDesc", loopholeDesc);//隐患描述
        params.addParam("passMark", passMark);
        params.addParam("otlSn", otlSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/modify"),
                params, listener, requestCode);
    }

    /*
    一体化 修改 车辆 信息
    */
    public void getUserloginformation(Integer sn,
                                      String vId,
                                      String vId2,
                                      String plateNo, String examAddress,
                                      String photoUrl1,
                                      String photoUrl2,
                                      String photoUrl3,
                                      String photoUrl4,
                                      String photoUrl5,
                                      String approvedPassenger,
                                      String actualPassenger,
                                      String fromAddr,
                                      String toAddr,
                                      String midwayStop, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("approvedPassenger", approvedPassenger);
        params.addParam("actualPassenger", actualPassenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("toAddr", toAddr);
        params.addParam("midwayStop", midwayStop);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/modForDriveLog"),
                params, listener, requestCode);
    }

    /*一体化车辆问题
     */
    public void getUserlogProblem(Integer uleSn, Integer examType, String dProblemDesc, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("examType", examType + "");
        params.addParam("dProblemDesc", dProblemDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamExtra/modDProblemDescByUE"),
                params, listener, requestCode);
    }

    /*一体化 驾驶员描述
     */
    public void getUserlogdes(Integer uleSn, Integer examType, String dDesc, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("examType", examType + "");
        params.addParam("dDesc", dDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamExtra/modDDescByUE"),
                params, listener, requestCode);
    }

    /*车辆导航添加
     */
    public void getUserlogadd(Integer uleSn,
                              String startDate,
                              String dutyDrvier,
                              String passenger,
                              String fromAddr,
                              String stopDate,
                              String toAddr,
                              String driveLength, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("startDate", startDate);
        params.addParam("dutyDrvier", dutyDrvier);
        params.addParam("passenger", passenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("stopDate", stopDate);
        params.addParam("toAddr", toAddr);
        params.addParam("driveLength", driveLength);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/add"),
                params, listener, requestCode);
    }

    /*修改车导航信息
     */
    public void getUserlogmodBySn(Integer sn,
                                  String startDate,
                                  String dutyDrvier,
                                  String passenger,
                                  String fromAddr,
                                  String stopDate,
                                  String toAddr,
                                  String driveLength, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("startDate", startDate);
        params.addParam("dutyDrvier", dutyDrvier);
        params.addParam("passenger", passenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("stopDate", stopDate);
        params.addParam("toAddr", toAddr);
        params.addParam("driveLength", driveLength);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/modBySn"),
                params, listener, requestCode);
    }

    /*
    一体化  隐患整改 签字
    */
    public void getUserfindByLoopholeExamine(Integer sn,
                                             String signPicUrl,
                                             Integer checkMark,
                                             String checkUserId,
                                             String nextCheckUserId, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("checkMark", checkMark + "");
        params.addParam("checkUserId", checkUserId);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("nextCheckUserId", nextCheckUserId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLReformCheck/checkRefrom"),
                params, listener, requestCode);
    }

    /*
一体化  隐患整改  根据登录id 登陆用户
*/
    public void getHoleCourse(String userId,
                              String orgId,
                              Integer rtype,
                              String beginTime,
                              String endTime,
                              Integer firstIndex,
                              Integer pageSize,
                              Integer mark,
                              HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("rtype", rtype + "");
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("mark", mark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/findByCondForApp"),
                params, listener, requestCode);
    }

    /*
  一体化   二维 获取维护记录
  */
    public void getTwoMainCourse(String vId, Integer mType, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("mType", mType + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehMaintRec/list"),
                params, listener, requestCode);
    }

    /*
       二维一体化里面  维护记录  确认按钮  添加
      */
    public void getTwoMainCourseSure(String vId,
                                     String maintDate,
                                     String nextMaintDate,
                                     Float totalMile,
                                     Integer mType,
                                     String mOrgName,
                                     String qualNo,
                                     String userId,
                                     HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("maintDate", maintDate);
        params.addParam("nextMaintDate", nextMaintDate);
        params.addParam("totalMile", totalMile + "");
        params.addParam("mType", mType + "");
        params.addParam("mOrgName", mOrgName);
        params.addParam("qualNo", qualNo);
        params.addParam("userId", userId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehMaintRec/add"),
                params, listener, requestCode);
    }

    /*
    二维的一体化的确定按钮的照片地址添加
     */
    public void getTwoMaintwophoto(String vId, Integer photoType, Integer vehRelSn, String url, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("photoType", photoType + "");
        params.addParam("vehRelSn", vehRelSn + "");
        params.addParam("url", url);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicleRelationPhoto/addFromT"),
                params, listener, requestCode);
    }

}
