package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;

/**
 * Every method here follows the same pattern. It builds a fresh RequestParams, adds each field
 * under the exact key the endpoint reads, and passes it to a new HttpUtils through doCall1, with
 * the path resolved by AppInterfaceConfig.getRequestUrl. The key strings and paths must match the
 * server. Renaming a Java parameter is harmless; renaming a key string is not. Nothing is
 * returned, and httpListener and requestCode are passed to doCall1 unchanged.
 */
public class Login {

    //查询机构教培统计学员列表
    public void getLearningConditionlist(String adId, String orgName, String orgId, String setYm, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // A new RequestParams on each call, so fields from one request never carry into the next.
        RequestParams params = new RequestParams();
        // String values are added without conversion, so a null String reaches addParam as null,
        // not as the text "null".
        params.addParam("adId",adId);
        params.addParam("orgName",orgName);
        params.addParam("orgId",orgId);
        params.addParam("setYm",setYm);
        params.addParam("channelId",channelId);
        // Appending an Integer to "" turns it into decimal text, so 0 becomes "0" and 20 becomes
        // "20". A null Integer does not throw here. It becomes the literal text "null", and that
        // text is what gets added.
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        // A new HttpUtils on each call; no instance is shared between methods or kept on this
        // class.
        HttpUtils httpUtils1 = new HttpUtils();
        // The path is relative; getRequestUrl supplies the rest of the address.
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findByCondForT"), params ,httpListener,requestCode);
    }

    //刷新数据
    public void getRealtimestatistics(String orgId, String statYm, HttpListener httpListener, int requestCode){
        // This method reports the month under the key statYm, while getLearningConditionlist uses
        // setYm. The two keys belong to different endpoints and must not be unified.
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("statYm",statYm);
        HttpUtils httpUtils1 = new HttpUtils();
        // The refresh goes to the "add" path of the same resource that getLearningConditionlist
        // queries.
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/add"), params ,httpListener,requestCode);
    }

    //机构教培统计学员
    public void getLearningConditionSeeuserlist(Integer sn, Integer mark, String userMobile, String userName, String plateNo, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // sn and mark are Integers, so a null is sent as the text "null" rather than being left
        // out.
        params.addParam("sn",""+sn);
        params.addParam("mark",""+mark);
        params.addParam("userMobile",userMobile);
        params.addParam("userName",userName);
        params.addParam("plateNo",plateNo);
        // Paging uses the same Integer-to-text rule, so a null firstIndex or pageSize becomes
        // "null".
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatTUser/findByCondForT"), params ,httpListener,requestCode);
    }

    //查询营运乘客历史记录
    public void getPassengerRecord(String userId, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        // Paging values go through the Integer-to-text rule; the time range strings are sent
        // exactly as the caller formats them.
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/findForT"), params ,httpListener,requestCode);
    }

    //营运乘客登记
    public void getPassengeradd(String orgId, String userId, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        // Adding a record sends orgId and userId, while getPassengermodfy identifies the record
        // only by sn and sends neither.
        params.addParam("userId",userId);
        params.addParam("pmobile",pmobile);
        params.addParam("pname",pname);
        params.addParam("pidcNo",pidcNo);
        params.addParam("beginDate",beginDate);
        params.addParam("fromAddress",fromAddress);
        params.addParam("endDate",endDate);
        params.addParam("toAddress",toAddress);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/add"), params ,httpListener,requestCode);
    }

    //修改营运乘客登记信息
    public void getPassengermodfy(Integer sn, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // The record is chosen by sn alone; a null sn is sent as the text "null".
        params.addParam("sn",""+sn);
        params.addParam("pmobile",pmobile);
        params.addParam("pname",pname);
        params.addParam("pidcNo",pidcNo);
        params.addParam("beginDate",beginDate);
        params.addParam("fromAddress",fromAddress);
        params.addParam("endDate",endDate);
        params.addParam("toAddress",toAddress);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/modBySn"), params ,httpListener,requestCode);
    }
    //查询新闻类型
    public void getNewstypes(Integer mark, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // mark is converted to text, so a null mark becomes "null".
        params.addParam("mark",""+mark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsType/query"), params ,httpListener,requestCode);
    }
    //查询新闻列表
    public void getNewsList(String beginTime, String endTime, Integer ntId, Integer firstIndex, Integer pageSize, Integer mark, Integer topMark, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        // ntId, firstIndex, pageSize, mark and topMark are all Integers, and each null among them
        // becomes "null".
        params.addParam("ntId",""+ntId);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        params.addParam("mark",""+mark);
        params.addParam("topMark",""+topMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryNew"), params ,httpListener,requestCode);
    }
    //查询新闻详情
    public void getNewsdetail(Integer sn, String userId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // sn is converted to text while userId is added as given, so null behaves differently for
        // the two.
        params.addParam("sn",""+sn);
        params.addParam("userId",userId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryBySnNew"), params ,httpListener,requestCode);
    }
    //点赞
    public void getNewsmodLike(Integer sn, Integer likeMark, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        // likeMark is sent as the decimal text of the Integer. Any meaning of its values rests
        // with the endpoint.
        params.addParam("likeMark",""+likeMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/userNews/modLike"), params ,httpListener,requestCode);
    }
    //查询新闻评论
    public void getNewscommentList(String beginTime, String endTime, Integer stsSn, Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        // stsSn and sn are separate keys and both are always sent, each as text.
        params.addParam("stsSn",""+stsSn);
        params.addParam("sn",""+sn);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/query"), params ,httpListener,requestCode);
    }
    //评论
    public void getNewscommentAdd(Integer newsSn, Integer ncSn, String userId, String comments, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("newsSn",""+newsSn);
        // newsSn and ncSn are both converted to text, so a null ncSn is sent as "null" rather than
        // omitted.
        params.addParam("ncSn",""+ncSn);
        params.addParam("userId",userId);
        params.addParam("comments",comments);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/add"), params ,httpListener,requestCode);
    }
    //电子化签名更新
    public void getmodySignUrl(String userId, String signUrl, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // signUrl is sent as given; no upload happens here, so the caller supplies an address that
        // already exists.
        params.addParam("userId",userId);
        params.addParam("signUrl",signUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/modSignUrl"), params ,httpListener,requestCode);
    }
    //头像更新
    public void modUserPhotoUrl(String userId, String orgId, String photoUrl, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // photoUrl is sent as given, alongside userId and orgId.
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("photoUrl",photoUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/modPhotoUrl"), params ,httpListener,requestCode);
    }
    //注销
    public void writer(String userId, String oprType, String name, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // All three values are Strings and are sent without checks.
        params.addParam("userId",userId);
        params.addParam("oprType",oprType);
        params.addParam("name",name);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/assumeRole/writer"), params ,httpListener,requestCode);
    }
    //获取刷脸信息
    public void compareFace(String imgPath, String headImg, String faceRecgMark, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("imgPath",imgPath);
        params.addParam("headImg",headImg);
        params.addParam("faceRecgMark",faceRecgMark);
        // This log line writes the three values before the request is sent. It does not change
        // params, so removing it has no effect on the call.
        LogUtils.e("测试",   "compareFace: " +       imgPath + " " + headImg + " " + faceRecgMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("app/compareFace"), params ,httpListener,requestCode);
    }
    /*
    * sn	编号
    * signPicUrl	签名图片
    * */
    //签到
    public void finishChSign(String sn, String signPicUrl, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Here sn is a String and is added as given, unlike the Integer sn in other methods, so a
        // null stays null.
        params.addParam("sn",sn);
        params.addParam("signPicUrl",signPicUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/finishChSign"), params ,httpListener,requestCode);
    }
    //购买课时
    public void courseBuyMt(String userId, String orgId, String tway, String amount, String muAmount, String utchSn, String tradeType, String appid, String deviceInfo, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Every field is a String, including amount and muAmount. No number formatting happens
        // here, so the caller supplies the amounts in the form the endpoint expects.
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tway",tway);
        params.addParam("amount",amount);
        params.addParam("muAmount",muAmount);
        params.addParam("utchSn",utchSn);
        params.addParam("tradeType",tradeType);
        params.addParam("appid",appid);
        params.addParam("deviceInfo",deviceInfo);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyMt"), params ,httpListener,requestCode);
    }

    //用户注册
    public void userAccountRegAdmin(String orgType,
                          String orgId,
                          String orgName,
                          String adId,
                          String ftId,
                          String userMobile,
                          String userPwd,
                          String userName,
                          String sex,
                          String idcNo,
                          String vcode,
                          HttpListener httpListener, int requestCode) {
        // All eleven fields are Strings and are sent as supplied, with no checks in this method.
        // The vcode value comes from the caller.
        RequestParams params = new RequestParams();
        params.addParam("orgType", orgType);
        params.addParam("orgId", orgId);
        params.addParam("orgName", orgName);
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("userMobile", userMobile);
        params.addParam("userPwd", userPwd);
        params.addParam("userName", userName);
        params.addParam("sex", sex);
        params.addParam("idcNo", idcNo);
        params.addParam("vcode", vcode);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regAdmin"), params ,httpListener,requestCode);
    }

    //根据机构名称查询
    public void findOrgByOrgName(String orgType,String orgName, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // orgType is sent together with orgName, so the same name can give different results for
        // different types.
        params.addParam("orgType",orgType);
        params.addParam("orgName",orgName);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findOrgByOrgName"), params ,httpListener,requestCode);
    }

    //用于当前登录人 所有机构关系
    public void vehicleOrgFind(String userId, String orgId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Both keys are always sent, even when one value is null.
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicleOrg/findByUserIdOrgId"), params ,httpListener,requestCode);
    }

    //用于当前机构所有机构关系
    public void vehicleFindForT(String plateNo, String mark, String orgId, String firstIndex, String pageSize, String orderMark, String examType, HttpListener httpListener, int requestCode){
        // Unlike the Integer-based list methods, firstIndex and pageSize are Strings here. The
        // caller must convert them, and a null is not turned into "null".
        RequestParams params = new RequestParams();
        params.addParam("plateNo",plateNo);
        params.addParam("mark",mark);
        params.addParam("orgId",orgId);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize",pageSize);
        params.addParam("orderMark",orderMark);
        params.addParam("examType",examType);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicle/findForT"), params ,httpListener,requestCode);
    }

    //查询车辆所属的机构
    public void findUserByVOrg(String vId, String orgId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // vId and orgId are both sent as given.
        params.addParam("vId",vId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehicleOrg/findUserByVOrg"), params ,httpListener,requestCode);
    }

    //用于校验输入的内容
    public void getECertInfoQH(String userName, String idcNo, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // The name and ID number go out unchanged; any check of them happens on the server.
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/contiEduUtil/getECertInfoQH"), params ,httpListener,requestCode);
    }

    //根据校验的数据选择保存
    public void userQualCertAddT(String userId, String qcNo, String qtype, String issuanceOrg, String issuanceDate, String validityDate, String issuanceOrgNo, String qtypeNo, String ceValidityDate, String outSysId, HttpListener httpListener, int requestCode){
        // The three date fields are sent as text without parsing, so their format is entirely up
        // to the caller.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("qcNo",qcNo);
        params.addParam("qtype",qtype);
        params.addParam("issuanceOrg",issuanceOrg);
        params.addParam("issuanceDate",issuanceDate);
        params.addParam("validityDate",validityDate);
        params.addParam("issuanceOrgNo",issuanceOrgNo);
        params.addParam("qtypeNo",qtypeNo);
        params.addParam("ceValidityDate",ceValidityDate);
        params.addParam("outSysId",outSysId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userQualCert/addT"), params ,httpListener,requestCode);
    }

    //查询当前用户在当前机构下的履行与整改列表
    public void pracSelfListForT(String userId, String orgId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // userId and orgId together choose the list; neither is checked here.
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/listForT"), params ,httpListener,requestCode);
    }

    //用于查询法人和实际控制人的信息
    public void pracSelfFindById(String selfCheckId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // One key, selfCheckId; the same value is used by the punish, commend, reward and task
        // list methods below.
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/findById"), params ,httpListener,requestCode);
    }

    //用于修改当前的实际控制人和法人的信息
    public void pracSelfUpdate(String selfCheckId, String pracName, String idCertNum, String mobile, String ownerName, String socialCreditCode, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // selfCheckId chooses the record to change, and the other five values are sent as given.
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("pracName",pracName);
        params.addParam("idCertNum",idCertNum);
        params.addParam("mobile",mobile);
        params.addParam("ownerName",ownerName);
        params.addParam("socialCreditCode",socialCreditCode);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/update"), params ,httpListener,requestCode);
    }

    //查询违法违章事件列表
    public void checkPunishListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Lists are scoped by selfCheckId only; no user or org is sent.
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/listForT"), params ,httpListener,requestCode);
    }

    //查询违法违章事件详情
    public void checkPunishFindById(String punishId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Details are fetched by punishId alone.
        params.addParam("punishId",punishId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/findById"), params ,httpListener,requestCode);
    }

    //用于修改违法违章事件
    public void checkPunishUpdate(String punishId, String selfCheckId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // This class has no separate delete call for punish records; the isDeleted flag travels
        // with the update. The update identifies the record by punishId and sends no userId or
        // orgId.
        params.addParam("punishId",punishId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("illegalTime",illegalTime);
        params.addParam("location",location);
        params.addParam("content",content);
        params.addParam("penalties",penalties);
        params.addParam("discreditLevel",discreditLevel);
        params.addParam("repairState",repairState);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/update"), params ,httpListener,requestCode);
    }

    //新增一个违法违章事件
    public void checkPunishAdd(String selfCheckId, String userId, String orgId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Adding a record also sends userId and orgId, which the update method leaves out.
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("illegalTime",illegalTime);
        params.addParam("location",location);
        params.addParam("content",content);
        params.addParam("penalties",penalties);
        params.addParam("discreditLevel",discreditLevel);
        params.addParam("repairState",repairState);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/add"), params ,httpListener,requestCode);
    }

    //表彰列表
    public void checkCommendListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Scoped by selfCheckId only, like the other list methods.
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/listForT"), params ,httpListener,requestCode);
    }
    //查询表彰详情
    public void checkCommendFindById(String commendId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Details are fetched by commendId alone.
        params.addParam("commendId",commendId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/findById"), params ,httpListener,requestCode);
    }

    //修改表彰详情
    public void checkCommendUpdate(String commendId, String selfCheckId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // The isDeleted flag travels with the update; commendId chooses the record.
        params.addParam("commendId",commendId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("commendTitle",commendTitle);
        params.addParam("commendNo",commendNo);
        params.addParam("issueAgency",issueAgency);
        params.addParam("content",content);
        params.addParam("issueDate",issueDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/update"), params ,httpListener,requestCode);
    }

    //添加表彰
    public void checkCommendAdd(String selfCheckId, String userId, String orgId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // The add call sends userId and orgId, which the update call does not.
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("commendTitle",commendTitle);
        params.addParam("commendNo",commendNo);
        params.addParam("issueAgency",issueAgency);
        params.addParam("content",content);
        params.addParam("issueDate",issueDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/add"), params ,httpListener,requestCode);
    }
    //奖励列表
    public void checkRewardListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Scoped by selfCheckId only.
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/listForT"), params ,httpListener,requestCode);
    }

    //查询奖励详情
    public void checkRewardFindById(String rewardId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Details are fetched by rewardId alone.
        params.addParam("rewardId",rewardId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/findById"), params ,httpListener,requestCode);
    }

    //修改奖励信息
    public void checkRewardUpdate(String rewardId, String selfCheckId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // rewardDate is sent as unparsed text, and isDeleted travels with the update.
        params.addParam("rewardId",rewardId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("projectName",projectName);
        params.addParam("issueAgency",issueAgency);
        params.addParam("rewardDate",rewardDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/update"), params ,httpListener,requestCode);
    }

    //添加奖励
    public void checkRewardAdd(String selfCheckId, String userId, String orgId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // The add call sends userId and orgId, which the update call does not.
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("projectName",projectName);
        params.addParam("issueAgency",issueAgency);
        params.addParam("rewardDate",rewardDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/add"), params ,httpListener,requestCode);
    }
    //安全生产专项整治任务列表
    public void checkTaskListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Scoped by selfCheckId only.
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/listForT"), params ,httpListener,requestCode);
    }
    //查询安全生产专项整治任务详情
    public void checkTaskFindById(String taskId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Details are fetched by taskId alone.
        params.addParam("taskId",taskId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/findById"), params ,httpListener,requestCode);
    }

    //修改任务信息
    public void checkTaskUpdate(String taskId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Unlike the other update methods here, the task update sends no selfCheckId, only taskId.
        params.addParam("taskId",taskId);
        params.addParam("taskName",taskName);
        params.addParam("dispatchOrg",dispatchOrg);
        params.addParam("completion",completion);
        params.addParam("completeDate",completeDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/update"), params ,httpListener,requestCode);
    }

    //添加安全生产专项整治任务
    public void checkTaskAdd(String selfCheckId, String userId, String orgId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // completeDate and completion are sent as the caller gives them.
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("taskName",taskName);
        params.addParam("dispatchOrg",dispatchOrg);
        params.addParam("completion",completion);
        params.addParam("completeDate",completeDate);
        params.addParam("isDeleted",isDeleted);
        // This log line repeats every field before the request is sent. It does not touch params.
        LogUtils.e("测试", "checkTaskAdd: "+" selfCheckId: " + selfCheckId+" userId: " + userId+" orgId: " + orgId+" taskName: " + taskName+" dispatchOrg: " + dispatchOrg+" completion: " + completion+" completeDate: " + completeDate+" isDeleted: " +isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/add"), params ,httpListener,requestCode);
    }
//添加附件
    public void attachAdd(String attType, String relId, String attachName, String fileType, String data, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // data is a single String field; any encoding of the attachment content is chosen by the
        // caller.
        params.addParam("attType",attType);
        params.addParam("relId",relId);
        params.addParam("attachName",attachName);
        params.addParam("fileType",fileType);
        params.addParam("data",data);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/add"), params ,httpListener,requestCode);
    }
    //获取附件
    public void attachListForT(String relId, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Attachments are listed by relId, the same key attachAdd uses to link them.
        params.addParam("relId",relId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/listForT"), params ,httpListener,requestCode);
    }
//删除附件
    public void attachDelete(String sn, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // Deletion uses a String sn, added as given, so a null stays null.
        params.addParam("sn",sn);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/delete"), params ,httpListener,requestCode);
    }

    //年度诚信应该分
    public void queryBaseInfo(String userId, String orgId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode){
        RequestParams params = new RequestParams();
        // All four values are Strings; creditYear is sent as text without range checks.
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("creditYear",creditYear);
        params.addParam("idCertNum",idCertNum);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracBase/find"), params ,httpListener,requestCode);
    }
}
