package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

/**
 * Each method sends one request. It fills a new RequestParams with fixed wire keys, then passes
 * it, the listener and requestId to a new HttpUtils through doCall1. The class has no fields, so
 * no state carries from one call to the next. Parameter names often differ from the keys they
 * fill. The server receives only the key written in addParam, so callers must match arguments to
 * keys, not to parameter names.
 */
public class Login {
    /**
     * 获取字典最顶层一级目录列表
     *
     * @param orgId       所属组织机构
     * @param objectKey   所属对象
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void orgDataDictQueryL1(String orgId, String objectKey, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("objectKey", objectKey);
        HttpUtils httpUtils = new HttpUtils();
        // requestId is passed through unchanged. This class never reads or checks it.
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"), params, httpListener, requestId);
    }

    /**
     * 获取字典详情列表
     *
     * @param orgId        所属组织机构
     * @param objectKey    所属对象
     * @param name         搜索内容
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void orgDataDictQuery(String orgId, String objectKey, String name, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("objectKey", objectKey);
        params.addParam("name", name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryForT"), params, httpListener, requestId);
    }

    /**
     * 完成維修
     *
     * @param sn           维修sn
     * @param finishMark   完成标记
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void userRepairFinish(String sn, String finishMark, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("finishMark", finishMark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/finish"), params, httpListener, requestId);
    }

    public void userLogout(String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/logoutForApp"), params, httpListener, requestId);
    }

    public void pushWriter(String userId, String accall, String contactHpone, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        // accall is sent under "name" and contactHpone under "objectKey".
        params.addParam("name", accall);
        params.addParam("objectKey", contactHpone);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/push/msg"), params, httpListener, requestId);
    }

    /**
     * 开始课程
     * @param utcSn
     * @param mac
     * @param httpListener
     * @param requestId
     */
    public void courseUtcRecAddBegin(String utcSn, String mac, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        // mac is sent under "ipAddress". courseUtcRecAddEnd sends the same two keys and differs
        // only in the endpoint.
        params.addParam("ipAddress", mac);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcRec/addBegin"), params, httpListener, requestId);
    }

    /**
     * 结束课程
     * @param utcSn
     * @param mac
     * @param httpListener
     * @param requestId
     */
    public void courseUtcRecAddEnd(String utcSn, String mac, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("ipAddress", mac);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcRec/addEnd"), params, httpListener, requestId);
    }

    /**
     * 免费提问
     * @param utcSn
     * @param freeQuestionSn
     * @param questionContent
     * @param httpListener
     * @param requestId
     */
    public void courseUtcQaAdd(String utcSn, String freeQuestionSn, String questionContent, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        // freeQuestionSn is sent as qaUserMark and questionContent as qaDesc.
        params.addParam("qaUserMark", freeQuestionSn);
        params.addParam("qaDesc", questionContent);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcQA/add"), params, httpListener, requestId);
    }

    /**
     * 问题/回答查詢
     * @param questionContent
     * @param httpListener
     * @param requestId
     */
    public void courseUtcQaQuery(String questionContent, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // questionContent fills utcSn, the only key this query sends.
        params.addParam("utcSn", questionContent);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcQA/query"), params, httpListener, requestId);
    }

    /**
     * 课程等级评分
     * @param value
     * @param value1
     * @param httpListener
     * @param requestId
     */
    public void courseUcModLevel(String value, String value1, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // value fills sn and value1 fills evaluationLevel.
        params.addParam("sn", value);
        params.addParam("evaluationLevel", value1);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/modLevel"), params, httpListener, requestId);
    }

    public void checkCanApply(String uss, String dateStr, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // uss fills sn and dateStr fills mark.
        params.addParam("sn", uss);
        params.addParam("mark", dateStr);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/checkCanApply"), params, httpListener, requestId);
    }

    /**
     * 添加实际负责机构
     * @param disposeComSn
     * @param orgId
     * @param userId
     * @param httpListener
     * @param requestId
     */
    public void courseAddOrgVt(String disposeComSn, String orgId, String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", disposeComSn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addOrgVt"), params, httpListener, requestId);
    }

    /**
     * 提交维修定损
     * @param sn
     * @param checkUserId
     * @param httpListener
     * @param requestId
     */
    public void userRepairCheck(String sn, String checkUserId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("checkUserId", checkUserId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/toCheck"), params, httpListener, requestId);
    }

    /**
     * 修改是否夜间维修
     * @param sn
     * @param nightMark
     * @param httpListener
     * @param requestId
     */
    public void userRepairModNightMark(String sn, String nightMark, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("nightMark", nightMark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modNightMark"), params, httpListener, requestId);
    }

    /**
     * 修改维修-工时/金额
     * @param sn
     * @param indvHour
     * @param indvAmount
     * @param httpListener
     * @param requestId
     */
    public void userRepairModAmount(String sn, Double indvHour, Double indvAmount, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        // A Double joined to an empty string prints as Java's Double.toString. 1.5 gives "1.5",
        // 2.0 gives "2.0", 1.0E7 gives "1.0E7", and null gives the text "null" instead of an empty
        // value.
        params.addParam("indvHour", ""+indvHour);
        params.addParam("indvAmount", ""+indvAmount);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/modHourAmount"), params, httpListener, requestId);
    }

    public void uploadBase64Img(String urlStr, String sn, String sn1, String s, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // urlStr fills headImgStr, sn fills photoUrl, sn1 fills fromType, and s fills
        // faceRecgMark.
        params.addParam("headImgStr",urlStr);
        params.addParam("photoUrl",sn);
        params.addParam("fromType",sn1);
        params.addParam("faceRecgMark",s);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/course/upload"),params,httpListener,requestId);

    }

    public void courseOtUserFind(String orgId, String evaDisposCom, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // evaDisposCom is sent as userId.
        params.addParam("userId",evaDisposCom);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/findForT"),params,httpListener,requestId);
    }


    public void courseUserCourseFindOffline(String sn, String courseSecondNum, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        // courseSecondNum is sent as userId.
        params.addParam("userId",courseSecondNum);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/findOfflineCourse"),params,httpListener,requestId);
    }

    public void courseOtUserSignIn(String evaDisposComSn, String urlStr, String courseUserCode, String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // evaDisposComSn fills ootSn, urlStr fills signInPhotoUrl, courseUserCode fills signUrl,
        // and sn fills userId.
        params.addParam("ootSn",evaDisposComSn);
        params.addParam("signInPhotoUrl",urlStr);
        params.addParam("signUrl",courseUserCode);
        params.addParam("userId",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/signIn"),params,httpListener,requestId);
    }
    public void courseOtUserSignOut(String otSn, String ootSn, String evaDisposCom, HttpListener httpListener, int requestId) {

        RequestParams params=new RequestParams();
        // otSn fills sn, ootSn keeps its key, and evaDisposCom fills userId.
        params.addParam("sn",otSn);
        params.addParam("ootSn",ootSn);
        params.addParam("userId",evaDisposCom);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/signOut"),params,httpListener,requestId);
    }

    public void courseOtUserFindUser(String urlStr, String evaDisposCom, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // urlStr fills ootSn and evaDisposCom fills userId.
        params.addParam("ootSn",urlStr);
        params.addParam("userId",evaDisposCom);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/findUser"),params,httpListener,requestId);
    }
    public void sysUserPostFind(String orgId, String urlStr, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // The first argument, named orgId, is sent as userId, and urlStr is sent as orgId.
        // Swapping them at the call site sends each value under the other key.
        params.addParam("userId",orgId);
        params.addParam("orgId",urlStr);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPost/findForT"),params,httpListener,requestId);
    }
    public void sysUserPostSave(String userId, String orgId, String ptypeId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("ptypeId",ptypeId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPost/save"),params,httpListener,requestId);
    }

    /**
     * 1级分类
     * @param orgId
     * @param httpListener
     * @param requestId
     */
    public void userRepairQueryL1(String orgId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // This uses the same endpoint as orgDataDictQueryL1 but sends only orgId, with no
        // objectKey key at all.
        params.addParam("orgId",orgId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"),params,httpListener,requestId);
    }

    public void userRepairOrgDictItem(String orgId, String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // This uses the same endpoint as orgDataDictQuery, but sn goes out as parSn, and no
        // objectKey or name is sent.
        params.addParam("parSn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryForT"),params,httpListener,requestId);
    }

    public void userRepairAddItem(String orgSn, String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // orgSn fills urSn and sn fills oriSn.
        params.addParam("urSn",orgSn);
        params.addParam("oriSn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/add"),params,httpListener,requestId);
    }

    public void sysRepairItemFindByFilter(String orgId, String s, String firstIndex, String orderBy, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // s fills itemName and orderBy fills pageSize. No ordering key is sent.
        params.addParam("itemName",s);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize",orderBy);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/findByFilter"),params,httpListener,requestId);
    }

    public void orgDataDictAddDict(String sn, String s, String type, String itemName, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("parSn",sn);
        // s fills orgId and type fills dataType. sn is sent as parSn, which places the new entry
        // under that entry.
        params.addParam("orgId",s);
        params.addParam("dataType",type);
        params.addParam("dataName",itemName);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/addDict"),params,httpListener,requestId);
    }

    public void orgDataDictEditDict(String sn, String dataName, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("dataName",dataName);


        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/editDict"),params,httpListener,requestId);
    }

    public void orgDataDictDelDict(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/deleteDict"),params,httpListener,requestId);
    }
    public void orgDataDictFindBySn(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/findBySn"),params,httpListener,requestId);
    }

    public void repairItemAddItem(String sn, String orgId, String itemName, String repairHour, String amount, String itemDesc, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // sn is sent as oddSn when adding. editItem, deleteItem and findBySn send their sn under
        // "sn".
        params.addParam("oddSn",sn);
        params.addParam("orgId",orgId);
        params.addParam("itemName",itemName);
        params.addParam("repairHour",repairHour);
        params.addParam("amount",amount);
        params.addParam("itemDesc",itemDesc);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/addItem"),params,httpListener,requestId);
    }

    public void repairItemEditItem(String sn, String itemName, String repairHour, String amount, String itemDesc, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("itemName",itemName);
        params.addParam("repairHour",repairHour);
        params.addParam("amount",amount);
        params.addParam("itemDesc",itemDesc);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/editItem"),params,httpListener,requestId);
    }

    public void repairItemDelItem(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/deleteItem"),params,httpListener,requestId);
    }

    public void repairItemFindBySn(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/findBySn"),params,httpListener,requestId);
    }
    public void repairItemEditSeqNo(String sn, String seqNo, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("seqNo",seqNo);

        HttpUtils httpUtils=new HttpUtils();
        // The sequence number is posted to the orgDataDict editSeqNo endpoint, not to a repairItem
        // path.
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/editSeqNo"),params,httpListener,requestId);
    }
    /**
     * 查询车辆字典
     */
    public void orgDataDictQueryVehDict(String orgId, String dataType, String name, HttpListener httpListener,  int requestId){
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        // name is sent as dataName.
        params.addParam("dataName", name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryVehDict"), params, httpListener, requestId);
    }

    /**
     * 修改用户的 tmoName
     * @param userId
     * @param tmoName
     * @param httpListener
     * @param requestId
     */
    public void userAccountModTmoName(String userId, String tmoName, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("tmoName", tmoName);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/modTmoName"), params, httpListener, requestId);
    }

    public void courseUserPaperAddPaper(String sn, String orgId, String qpSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // sn is sent as userId.
        params.addParam("userId",sn);
        params.addParam("orgId",orgId);
        params.addParam("qpSn",qpSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/addUserQuePaper"),params,httpListener,requestId);
    }
    public void webGetUserInfoSD(String userName, String idcNo, String name,String drivingTypeSdtoSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        params.addParam("name",name);
        // drivingTypeSdtoSn is sent as mark. webCheckBleveInfoSD sends the same four keys to a
        // different endpoint.
        params.addParam("mark",drivingTypeSdtoSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("web/getUserInfoShaDong"),params,httpListener,requestId);
    }

    public void webCheckBleveInfoSD(String userName, String idcNo, String name, String drivingTypeSdtoSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        params.addParam("name",name);
        params.addParam("mark",drivingTypeSdtoSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("web/checkBleveInfoShanDong"),params,httpListener,requestId);
    }

    /**
     * 改变 会议的 完成标记
     * @param sn
     * @param finishMark
     * @param userId
     * @param httpListener
     * @param requestId
     */
    public void modMeetingMark(String sn, String finishMark, String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("finishMark",finishMark);
        params.addParam("userId",userId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/modFinishMark"), params, httpListener, requestId);
    }

    public void addComment(String orgId, String tmoSn, String sn,String messageType, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // Every argument after the first is renamed on the wire. orgId fills omSn, tmoSn fills
        // orgId, sn fills userId, and messageType fills messageContent.
        params.addParam("omSn", orgId);
        params.addParam("orgId",tmoSn);
        params.addParam("userId",sn);
        params.addParam("messageContent",messageType);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/meetingMessage/add"), params, httpListener, requestId);
    }

    public void getCommentList(String sn, String orgId, String orderBy,String mark, String firstIndex, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId",orgId);
        // The three paging arguments shift one key along. orderBy fills userId, mark fills
        // firstIndex, and firstIndex fills pageSize. Callers must pass values by key position.
        params.addParam("userId",orderBy);
        params.addParam("firstIndex",mark);
        params.addParam("pageSize",firstIndex);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/meetingMessage/find"), params, httpListener, requestId);
    }

    public void meetFindUser(String omfSn, String type, String headMark, String type1, String keyWord, String type2, String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // All fifteen keys are always sent, including the ones with fixed empty values, and mark
        // is always "1". Argument order does not follow key order: omSn goes to deptSn, type to
        // eeMark, type1 to orgId, keyWord to topMark, type2 to userMobile, and userId to userName.
        // Only headMark keeps its own name.
        params.addParam("beginTime", "");
        params.addParam("deptSn",omfSn);
        params.addParam("eeMark",type);
        params.addParam("endTime","");
        params.addParam("firstIndex","");
        params.addParam("headMark",headMark);
        params.addParam("idcNo","");
        params.addParam("mark","1");
        params.addParam("objectKey","");
        params.addParam("orgId", type1);
        params.addParam("pageSize", "");
        params.addParam("topMark", keyWord);
        params.addParam("userMobile",type2);
        params.addParam("userName",userId);
        params.addParam("voMark","");

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findUser"), params, httpListener, requestId);
    }

    public void departmentFindNext(String uss, String omfSn, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // Joining uss to "" turns null into the text "null", so deptSn is never sent empty or left
        // out.
        params.addParam("deptSn", uss+"");
        params.addParam("mark","1");
        params.addParam("orgId",omfSn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/department/findNext"), params, httpListener, requestId);

    }

    public void addMeetUsers(String by, String lastUserSn, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // by fills userId and lastUserSn fills omSn.
        params.addParam("userId",by);
        params.addParam("omSn",lastUserSn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/addUsers"), params, httpListener, requestId);
    }
    public void courseOrgMeetingUserAdd(String sn, String orgId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // sn fills userId and orgId fills omSn, the same keys addMeetUsers uses against the add
        // endpoint.
        params.addParam("userId",sn);
        params.addParam("omSn",orgId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/add"), params, httpListener, requestId);
    }

    public void batchAddUsers(String orgId, String deptMeetSn, String userSn, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("omSn",deptMeetSn);
        // userSn is sent as userType.
        params.addParam("userType",userSn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/batchAdd"), params, httpListener, requestId);
    }

    public void delMeetUser(int deptSn, String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // The int is joined to "" to make a String, so 12 is sent as "12". The value goes out
        // under "sn", not "deptSn".
        params.addParam("sn",deptSn+"");
        params.addParam("userId",userId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/del"), params, httpListener, requestId);
    }

    public void appMeetAddOrMod(long beginTime, String describe, long endTime, String fileName, String voiceTime, String voiceSize, String forcePhotoSn, String enforcePhotoType, String live, String addr, String conference, String name, String tmpId, String tea, String orgSp, String oppname, String linkman_name, String topic, String by, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // beginTime and endTime are passed as long, and every other field is a String. Keys are
        // added in alphabetical order, while arguments follow a different order: voiceTime fills
        // fileType, voiceSize fills fileUrl, forcePhotoSn fills finishMark, tmpId fills mfId,
        // orgSp fills mtId, oppname fills orgId, topic fills sn, and by fills trainer. When adding
        // a field, insert both the argument and the key by hand, because the order is not checked.
        params.addParam("beginDate",beginTime);
        params.addParam("comments",describe);
        params.addParam("endDate",endTime);
        params.addParam("fileName",fileName);
        params.addParam("fileType",voiceTime);
        params.addParam("fileUrl",voiceSize);
        params.addParam("finishMark",forcePhotoSn);
        params.addParam("forcePhotoMark",enforcePhotoType);
        params.addParam("livePushUserId",live);
        params.addParam("meetingAddr",addr);
        params.addParam("meetingContent",conference);
        params.addParam("meetingName",name);
        params.addParam("mfId",tmpId);
        params.addParam("moderator",tea);
        params.addParam("mtId",orgSp);
        params.addParam("orgId",oppname);
        params.addParam("recorder",linkman_name);
        params.addParam("sn",topic);
        params.addParam("trainer",by);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/meet/addOrMod"),params,httpListener,requestId);
    }

    public void sysQueryCost(String orgId, long videoDuration, long videoSize, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // videoDuration is sent as beginDate and videoSize as endDate, both as long values.
        params.addParam("beginDate",videoDuration);
        params.addParam("endDate",videoSize);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/meetingVedioPrice/queryCost"),params,httpListener,requestId);
    }

    public void sysFirmBillBuyVideo(String orgId, String s, String topic, String videoSize, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // s fills userId and topic fills omSn.
        params.addParam("userId",s);
        params.addParam("omSn",topic);
        params.addParam("videoSize",videoSize);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/firmBill/buyMVedio"),params,httpListener,requestId);
    }

    public void meetingVideoAdd(String omSn, String mUrl, String dur, String orderSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("omSn",omSn);
        // The key is spelled vedioUrl, matching the orgMeetingVedio path. The server expects this
        // spelling, so it must stay as written.
        params.addParam("vedioUrl",mUrl);
        params.addParam("duration",dur);
        params.addParam("fbSn",orderSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingVedio/add"),params,httpListener,requestId);
    }

    public void appMeetBuy(String omuSn, String sn, String userId,String orgId,String tway,String tradeType,String amount,String appId,String deviceInfo, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("omuSn",omuSn);
        // sn is sent as adId, and appId goes out under the lower-case key "appid".
        params.addParam("adId",sn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tway",tway);
        params.addParam("tradeType",tradeType);
        params.addParam("amount",amount);
        params.addParam("appid",appId);
        params.addParam("deviceInfo",deviceInfo);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/meet/buy"),params,httpListener,requestId);
    }

    public void sysNoticePmptForT(String orgId, String s, String topic, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // s fills userId and topic fills sn.
        params.addParam("userId",s);
        params.addParam("sn",topic);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/notice/pmptForT"),params,httpListener,requestId);
    }

    public void courseMeetVideoFind(String omsn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",omsn);
        // mark is always "1". The caller supplies only the sn value.
        params.addParam("mark","1");

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingVedio/find"),params,httpListener,requestId);
    }
}
