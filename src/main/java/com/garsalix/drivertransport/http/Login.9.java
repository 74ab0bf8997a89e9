package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

import java.util.List;

/**
 * Each method builds one RequestParams, resolves a relative path through
 * AppInterfaceConfig.getRequestUrl, and hands both to a fresh HttpUtils. The caller's listener and
 * requestCode are passed along unchanged. The class holds no fields, so any instance can be used
 * and calls share no state. Parameter keys are sent exactly as written, so renaming a Java
 * parameter leaves the request alone but editing a key string changes it.
 */
public class Login {


    /**
     * 获取course/orgMeetingOrg/findByOmSn的值
     * @param sn     必填 主键编号
     * @param firstIndex integer 必填
     * @param pageSize integer  必填
     * @param listen
     * @param requestCode
     */
    public void orgMeetingOrgFindByOmsn(String sn, int firstIndex, int pageSize,HttpListener listen,
                            int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        // firstIndex and pageSize go in as ints here, while courseUserPEvalList passes the same
        // keys as strings; both forms use the same addParam name.
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        // A new HttpUtils is made for every call, and nothing from one request is kept for the
        // next.
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/findByOmSn"),
                params, listen, requestCode);
    }

    /**
     * This deletes by sn alone; no orgId or userId is sent with it.
     */
    public void orgMeetingOrgDel(String sn,HttpListener listen,
                            int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/delete"),
                params, listen, requestCode);
    }


    public void orgMeetingOrgModUserType(String sn, String userType ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userType", userType);
        HttpUtils app = new HttpUtils();
        // This path is under orgMeeting, not orgMeetingOrg like the neighbouring methods, so the
        // method name and the path do not share a prefix.
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/modUserType"),
                params, listen, requestCode);
    }

    /**
     * This searches firms by ftId and orgName. Only ftId, orgName and oprType come from the
     * caller.
     */
    public void sysOrganizationFind( String ftId, String orgName, String oprType,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("ftId", ftId);
        params.addParam("orgName", orgName);
        // mark and pageSize are fixed here, not taken from the caller. No firstIndex is sent, so
        // this method only ever asks for a single page of 100 firms.
        params.addParam("mark", "1");
        // "" + oprType leaves any non-null string unchanged but turns null into "null", so this
        // field never goes out as a null value.
        params.addParam("oprType", "" + oprType);
        params.addParam("pageSize", "100");
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"),
                params, listen, requestCode);
    }

    /**
     * This adds one organisation, given by orgId, to the record sn.
     */
    public void orgMeetingOrgAdd(String sn, String orgId ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/add"),
                params, listen, requestCode);
    }

    /**
     * This is the batch form of orgMeetingOrgAdd: it takes adId and ftId in place of a single
     * orgId and posts to batchOrgAdd.
     */
    public void orgMeetingOrgBatchAdd(String sn, String adId, String ftId,
            HttpListener listen, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/batchOrgAdd"),
                params, listen, requestCode);
    }

    /**
     * This sends only orgId; the path's findPjtPlanByOrgId is the whole filter.
     */
    public void courseOrgTPlanFindPjtPlan(String orgId ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgTPlan/findPjtPlanByOrgId"),
                params, listen, requestCode);
    }

    /**
     * 按姓名和身份证号获取用户信息
     * @param userName  必填 String 姓名
     * @param idcNo 必填 String 身份证号
     * @param mark    String
     * @param listen
     * @param requestCode
     */
    public void webGetUserInfoNingXia(String userName, String idcNo, String mark,
            HttpListener listen, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("userName", userName);
        params.addParam("idcNo", idcNo);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("web/getUserInfoNingXia"),
                params, listen, requestCode);
    }


    /**
     * tms获取收费标准
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void sysExamIndvPriceFind(String orgId, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/examIndvPrice/find"), params, listen,
                requestCode);
    }

    /**
     * 取实操考试
     * @param userId
     * @param orgId
     * @param utchSn
     * @param listen
     * @param requestCode
     */
    public void applyPracPre(String userId, String orgId,int utchSn,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        // utchSn is an int here but a String in firmAccountUserMtCost, so a caller holding one
        // form must convert before using the other method.
        params.addParam("utchSn", utchSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyPracPre"), params, listen,
                requestCode);
    }

    /**
     * 核酸检测查询
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestFindByFilter(String userId, String orgId, String beginTime, String endTime,int firstIndex, int pageSize,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/findByFilter"), params, listen,
                requestCode);
    }

    /**
     * 添加新增核酸检测
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestAdd(String userId, String orgId, String plateNo, String tcodePicUrl, String hcodeColor,String hcodePicUrl, String natDate, String natReusltDate, String natResult,String naPicUrl,String comments,String commMark1,String commInput1,String commMark2,String commMark3,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("tcodePicUrl", tcodePicUrl);
        params.addParam("hcodeColor", hcodeColor);
        params.addParam("hcodePicUrl", hcodePicUrl);
        // The time of day is always fixed at midnight by appending " 00:00:00", so natDate must
        // hold only the date part. A value that already carries a time ends up with two time
        // parts, and a null natDate is sent as the text "null 00:00:00" rather than being left
        // out.
        params.addParam("natDate", natDate+" 00:00:00");
        // The same midnight suffix applies to natReusltDate. The key is sent exactly as spelled
        // here, so changing its spelling changes the field the request carries.
        params.addParam("natReusltDate", natReusltDate+" 00:00:00");
        params.addParam("natResult", natResult);
        params.addParam("naPicUrl", naPicUrl);
        params.addParam("comments", comments);
        params.addParam("commMark1", commMark1);
        params.addParam("commInput1", commInput1);
        params.addParam("commMark2", commMark2);
        params.addParam("commMark3", commMark3);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/add"), params, listen,
                requestCode);
    }

    /**
     * 编辑核酸检测
     * @param sn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestMod(String sn, String userId, String orgId, String plateNo, String tcodePicUrl, String hcodeColor,String hcodePicUrl, String natDate, String natReusltDate, String natResult,String naPicUrl,String comments,String commMark1,String commInput1,String commMark2,String commMark3,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // sn selects the record to edit, and every other field matches nucleicAcidTestAdd key for
        // key.
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("tcodePicUrl", tcodePicUrl);
        params.addParam("hcodeColor", hcodeColor);
        params.addParam("hcodePicUrl", hcodePicUrl);
        // This is the same midnight suffix as in nucleicAcidTestAdd; keep the two methods in step
        // so that add and edit send dates in the same shape.
        params.addParam("natDate", natDate+" 00:00:00");
        // The same rule applies to natReusltDate: a date part only, and null becomes "null
        // 00:00:00".
        params.addParam("natReusltDate", natReusltDate+" 00:00:00");
        params.addParam("natResult", natResult);
        params.addParam("naPicUrl", naPicUrl);
        params.addParam("comments", comments);
        params.addParam("commMark1", commMark1);
        params.addParam("commInput1", commInput1);
        params.addParam("commMark2", commMark2);
        params.addParam("commMark3", commMark3);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/modBySn"), params, listen,
                requestCode);
    }

    /**
     * 新增疫情车辆申报
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehAdd(String userId, String orgId, String plateNo, String inDate, String outDate,String areaAdId, String areaAd, String returnDate, String subdistrict, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        // inDate, outDate and returnDate are sent exactly as given, unlike the nucleic acid
        // methods, which append a time of day.
        params.addParam("inDate", inDate);
        params.addParam("outDate", outDate);
        params.addParam("areaAdId", areaAdId);
        params.addParam("areaAd", areaAd);
        params.addParam("returnDate", returnDate);
        params.addParam("subdistrict", subdistrict);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/add"), params, listen,
                requestCode);
    }

    /**
     * 编辑疫情车辆申报
     * @param sn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehMod(String sn, String userId, String orgId, String plateNo, String inDate, String outDate,String areaAdId, String areaAd, String returnDate, String subdistrict, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        // As in infectedAreaVehAdd, the dates are passed through unchanged; only sn is added, to
        // select the record.
        params.addParam("inDate", inDate);
        params.addParam("outDate", outDate);
        params.addParam("areaAdId", areaAdId);
        params.addParam("areaAd", areaAd);
        params.addParam("returnDate", returnDate);
        params.addParam("subdistrict", subdistrict);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/modBySn"), params, listen,
                requestCode);
    }


    /**
     * 查询疫情车辆申报
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehFindByFilter(String userId, String orgId, String beginTime, String endTime,int firstIndex, int pageSize,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime",endTime);
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/findByFilter"), params, listen,
                requestCode);
    }

    /**
     * 查询调查表信息
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void userQuestionnaire(String userId, String orgId,String qnSn, String relSn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("qnSn",qnSn);
        params.addParam("relSn", relSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaire/getByRelSn"), params, listen,
                requestCode);
    }

    /**
     * 修改调查表单项选择
     * @param sn
     * @param userOption
     * @param listen
     * @param requestCode
     */
    public void modUserQuestionnaireItem(String sn, String userOption,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userOption",userOption);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaireItem/modBySn"), params, listen,
                requestCode);
    }

    /**
     * 批量修改调查表选择
     * @param updateList
     * @param listen
     * @param requestCode
     */
    public void modUserQuestionnaireAll(String updateList,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // The caller's string is sent under the key userQiStr, not updateList. Its path sits under
        // q/app rather than the sys/ or course/ prefixes used elsewhere.
        params.addParam("userQiStr", updateList);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("q/app/modUserQi"), params, listen,
                requestCode);
    }

    /**
     * 按utchSn查询用户费用
     * @param utchSn
     * @param listen
     * @param requestCode
     */
    public void firmAccountUserMtCost(String utchSn,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("utchSn", utchSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/firmAccount/userMtCost"), params, listen,
                requestCode);
    }

    /**
     * 用于风险防控培训
     * @param orgId
     * @param userId
     * @param deptSn
     * @param name
     * @param methodName
     * @param userName
     * @param parSn
     * @param sn
     * @param topMark
     * @param mark
     * @param listen
     * @param requestCode
     */
    public void sysRiskAssQuery(String orgId, String userId, String deptSn, String name,String methodName,
            String userName, String parSn, String sn,String topMark,
            String mark, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("deptSn",deptSn);
        params.addParam("name", name);
        params.addParam("methodName", methodName);
        params.addParam("userName",userName);
        params.addParam("parSn", parSn);
        params.addParam("sn",sn);
        params.addParam("topMark",topMark);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskAss/query"), params, listen,
                requestCode);
    }

    /**
     * 用于风险防控培训
     * @param orgId
     * @param parSn
     * @param listen
     * @param requestCode
     */
    public void sysRiudStepQuery(String orgId, String parSn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("parSn",parSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riudStep/query"), params, listen, requestCode);
    }

    /**
     * 用于风险防控培训查询部门
     * @param orgId
     * @param userId
     * @param oprType
     * @param listen
     * @param requestCode
     */
    public void sysUserDeptQuery(String orgId,String userId, String oprType, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId",userId);
        params.addParam("oprType", oprType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userDept/query"), params, listen, requestCode);
    }

    /**
     * 用于风险防控培训制结束课程
     * @param utcSn
     * @param sracSn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void courseUserCourseAddForRisk(String utcSn,String sracSn,String userId,String orgId,
            String tcSn,String readLength,String mark,List<UserTcPhoto> userTcPhotos, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("sracSn",sracSn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",tcSn);
        params.addParam("readLength", readLength);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        // This is the only request here that goes through doCall2. The photo list is passed beside
        // params rather than added to it, so it never appears as a named field in params.
        app.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/addForRisk"), params,userTcPhotos,listen, requestCode);
    }


    /**
     * 查询培训签到
     * @param userId
     * @param orgId
     * @param sn
     * @param beginTime
     * @param endTime
     * @param listen
     * @param requestCode
     */
    public void sysRiskUserQuery(String userId, String orgId, String sn, String beginTime, String endTime,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("sn", sn);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskUser/query"), params, listen,
                requestCode);
    }

    /**
     *  培训签到
     * @param userId
     * @param orgId
     * @param signPicUrl
     * @param listen
     * @param requestCode
     */
    public void sysRiskUserAdd(String userId, String orgId, String signPicUrl,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskUser/add"), params, listen,
                requestCode);
    }

    /**
     * mark is passed through as given, without being fixed to a value.
     */
    public void sysSraControlQueryByUO(String userId, String orgId, String mark,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/sraControl/queryByUO"), params, listen,
                requestCode);
    }


    /**
     * photoType is passed through as given alongside userId.
     */
    public void sysUserRelationFindIdcPhoto(String userId, String photoType,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("photoType", photoType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRelation/findIdcPhoto"), params, listen,
                requestCode);
    }

    /**
     * Both photos, both sn values, userId and idcNo go out in a single request; the caller
     * supplies all six.
     */
    public void wxModIdcByUserId(String idcPhoto1, String idcPhoto2, String sn1, String sn2,String userId,String idcNo,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("idcPhoto1", idcPhoto1);
        params.addParam("idcPhoto2", idcPhoto2);
        params.addParam("sn1", sn1);
        params.addParam("sn2", sn2);
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("wx/modIdcByUserId"), params, listen,
                requestCode);
    }

    /**
     * sn and orgId are both sent, so the query is scoped to the organisation as well as the
     * record.
     */
    public void sysMgtDocumentQuery(String sn, String orgId,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/mgtDocument/query"), params, listen,
                requestCode);
    }

    /**
     * examType and sn are optional filters only as far as the server treats them so; all four keys
     * are always sent.
     */
    public void sysTransitLineQuery(String orgId,String userId, String examType, String sn,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("examType", examType);
        params.addParam("sn", sn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/query"), params, listen, requestCode);
    }

    /**
     * sn is an int here but a String in sysTransitLineQuery, which sends the same key.
     */
    public void sysRiskAssQueryByLine(String orgId, String userId, int sn, String topMark, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        // The int sn is sent as its decimal text, so 7 becomes "7"; an int cannot be null, so
        // "null" never appears here.
        params.addParam("sn", sn+"");
        params.addParam("topMark", topMark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskAss/queryByLine"), params, listen, requestCode);
    }

    /**
     * examResult is passed through as given, beside sn converted to text.
     */
    public void sysUserLExamItemModExamResultBySn(Integer sn,String examResult, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // sn+"" turns a null Integer into the string "null" and sends it instead of failing; for
        // example, sn 42 is sent as "42".
        params.addParam("sn", sn+"");
        params.addParam("examResult", examResult);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamItem/modExamResultBySn"), params, listen, requestCode);
    }

    public void courseOrgMeetAttend(Integer sn, Integer omSn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // Both values go out as text, so a null sn or omSn is sent as the string "null".
        params.addParam("sn", sn+"");
        params.addParam("omSn", omSn+"");
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/attendMeeting"), params, listen, requestCode);
    }

    /**
     * @param adId
     * @param orgId
     * @param userId
     * @param listen
     * @param requestCode
     */
    public void sysUserUnloadAdd(String adId, String orgId,String userId,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/add"), params, listen, requestCode);
    }

    /**
     * 按sn编辑
     * @param sn
     * @param examTimes
     * @param vId
     * @param vId2
     * @param plateNo
     * @param examAddress
     * @param photoUrl1
     * @param photoUrl2
     * @param photoUrl3
     * @param signPicUrl
     * @param listen
     * @param requestCode
     */
    public void sysUserUnloadModBySn(Integer sn, Integer examTimes, String vId, String vId2, String plateNo,
            String examAddress, String photoUrl1, String photoUrl2, String photoUrl3, String signPicUrl,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // sn and examTimes are turned into text the same way, so a null examTimes is sent as
        // "null" instead of being omitted.
        params.addParam("sn", sn+"");
        params.addParam("examTimes", examTimes+"");
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/modBySn"), params, listen, requestCode);
    }

    /**
     * Unlike sysUserUnloadModBySn, this adds sn as an int rather than as text.
     */
    public void sysUserUnloadDelBySn(Integer sn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // sn.intValue() unboxes, so a null sn throws NullPointerException here before any request
        // is made. The methods that write sn+"" send the text "null" instead.
        params.addParam("sn", sn.intValue());
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/delBySn"), params, listen, requestCode);
    }

    /**
     * This list uses the keys beginDate and endDate, whereas the other filtered queries in this
     * class send beginTime and endTime; the two pairs are not interchangeable.
     */
    public void sysUserUnloadList(String adId, String orgId, String userId, String beginDate, String endDate,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginDate", beginDate);
        params.addParam("endDate", endDate);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/list"), params, listen, requestCode);
    }

    /**
     * This reads one record by sn, with the same int handling as sysUserUnloadDelBySn.
     */
    public void sysUserUnloadFindBySn(Integer sn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        // This uses the same unboxing as sysUserUnloadDelBySn, so a null sn fails on the client
        // before the call is made.
        params.addParam("sn", sn.intValue());
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/findBySn"), params, listen, requestCode);
    }


    /**
     * All eight values are strings, including the paging pair.
     */
    public void courseUserPEvalList(String orgId, String userId, String examType,
            String mark, String firstIndex, String pageSize, String beginTime, String endTime,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("examType",examType);
        params.addParam("mark", mark);
        // firstIndex and pageSize arrive as strings and are passed through without any check that
        // they hold numbers.
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize", pageSize);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/list"), params, listen, requestCode);
    }
    /**
     * peId is sent with orgId and userId to apply.
     */
    public void courseUserPEvalApply(String orgId, String userId, String peId,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("peId", peId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/apply"), params, listen, requestCode);
    }
    /**
     * This submits by sn with signPicUrl only.
     */
    public void courseUserPEvalSubmit(String sn, String signPicUrl,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/submit"), params, listen, requestCode);
    }

    /**
     * userOption is sent as given for the record sn.
     */
    public void courseRserPEQuestionModBySn(String sn, String userOption,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userOption", userOption);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEQuestion/modBySn"), params, listen, requestCode);
    }

    //用户转运
    //运输货品名称
    public void sysGoodsName(String orgId,String oprType,
                                        HttpListener listen, int requestCode) {
        // This queries the data dictionary path queryL1 under orgDataDict, not a transitLine path
        // like the methods that follow.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("oprType", oprType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"), params, listen, requestCode);
    }

    //运输线路
    public void sysTransitLine(String orgId, String dataName, String dataType,
                               HttpListener listen, int requestCode) {
        // This sends dataName and dataType to lineByGoods; no itemDesc or itemName is included.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataName", dataName);
        params.addParam("dataType", dataType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/lineByGoods"), params, listen, requestCode);
    }
    //天气
    public void sysTransitWeather(String orgId, String dataName, String dataType, String itemDesc, String itemName,
                               HttpListener listen, int requestCode) {
        // This sends the same three keys as sysTransitLine, plus itemDesc and itemName.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataName", dataName);
        params.addParam("dataType", dataType);
        params.addParam("itemDesc", itemDesc);
        params.addParam("itemName", itemName);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/weatherByLine"), params, listen, requestCode);
    }
    //运输方法query
    public void sysTransitMedium(String orgId, String dataType,
                                          HttpListener listen, int requestCode) {
        // Only orgId and dataType are sent, to lineMedium.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/lineMedium"), params, listen, requestCode);
    }
    /**
     * This sends the itemDesc and itemName pair used by sysTransitWeather but no dataName.
     */
    public void sysGoodsByLine(String orgId, String dataType,String itemDesc, String itemName,
                                 HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        params.addParam("itemDesc", itemDesc);
        params.addParam("itemName", itemName);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/goodsByLine"), params, listen, requestCode);
    }

}
