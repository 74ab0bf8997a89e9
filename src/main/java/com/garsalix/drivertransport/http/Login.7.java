package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

/**
 * Each method sends one request. It fills a fresh RequestParams, resolves a relative path through
 * AppInterfaceConfig.getRequestUrl, and hands both to a new HttpUtils via doCall1 together with
 * the caller's listener and tag. Nothing is returned, so any result has to come through the
 * HttpListener. The tag is passed on unchanged, so one listener can tell several calls apart. The
 * key strings given to addParam are the names the request carries, and they often differ from the
 * Java parameter names. A parameter can be renamed freely; a key string cannot.
 */
public class Login {


	/**
	* 道路客运货运上岗时间统计
	 *
	*/
	public void pracStatFind(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// pracStatFind, userConEduStat and pracStatFindBar send the same three keys, adId,
		// ownerType and creditYear, and differ only in the path.
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/pracStat/find"),
				rp, callback, tag);
	}

	/**
	 * 继续教育学时统计
	 *
	 */
	public void userConEduStat(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/conEduStat"),
				rp, callback, tag);
	}
	/**
	 * 道路客运货运上岗时间统计-饼状图/条状图(findBar)
	 *
	 */
	public void pracStatFindBar(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/pracStat/findBar"),
				rp, callback, tag);
	}
	/**
	 * 是否VIP
	 * @param userId
	 * @param orgId
	 * @param vipType
	 * @param callback
	 * @param tag
	 */
    public void userVipFind(String userId,String orgId,String vipType, HttpListener callback, int tag){
		RequestParams rp = new RequestParams();
		rp.addParam("userId",userId);
        rp.addParam("orgId",orgId);
		rp.addParam("vipType",vipType);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVip/find"), rp, callback, tag);
	}


	/**
	 * 查询计费规则
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void orgCollCharge(String orgId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl( "sys/orgCollCharge/findForT"), rp, callback, tag);
	}

	/**
	 * 查询培训计费列表
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void trainingIndvPriceFind(String orgId,HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/trainingIndvPrice/find"), rp, callback, tag);
	}


	/**
	 * 培训计费检查
	 * @param adId
	 * @param ftId
	 * @param callback
	 * @param tag
	 */
	public void trainingIndvPriceCheck(String adId,String ftId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("adId", adId);
		rp.addParam("ftId", ftId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl( "sys/trainingIndvPrice/check"), rp, callback, tag);
	}

    /**
     * 支付接口
     * @param tivpSn
     * @param userId
     * @param orgId
     * @param tway
     * @param amount
     * @param tradeType
     * @param appid
	 * @param deviceInfo
     * @param callback
     * @param tag
     */
    public void buyVIP(String tivpSn, String userId, String orgId, String tway, String amount, String tradeType, String appid, String deviceInfo, HttpListener callback,int tag) {
        RequestParams rp = new RequestParams();
        rp.addParam("tivpSn", tivpSn);
        rp.addParam("userId", userId);
        rp.addParam("orgId", orgId);
        rp.addParam("tway", tway);
        // amount is a String and is sent exactly as given. No number formatting happens here, so
        // the caller supplies the final text.
        rp.addParam("amount", amount);
        rp.addParam("tradeType", tradeType);
        rp.addParam("appid", appid);
        rp.addParam("deviceInfo", deviceInfo);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/buyVIP"),
                rp, callback, tag);
    }

	/**
	 * 微信支付接口----安全考试
	 * @param tivpMxSn
	 * @param userId
	 * @param orgId
	 * @param tway
	 * @param amount
	 * @param trade_type
	 * @param wxAppId
	 * @param device_info
	 * @param callback
	 * @param tag
	 */
	public void buyEeExamVip(String tivpMxSn, String userId, String orgId, String tway, String amount, String trade_type, String wxAppId, String device_info, HttpListener callback,int tag) {
		RequestParams rp = new RequestParams();
		// This sends the same eight keys as buyVIP, only to wx/buyEeExamVip. The differently named
		// arguments map back onto tivpSn, tradeType, appid and deviceInfo, so the two payloads
		// have the same shape.
		rp.addParam("tivpSn", tivpMxSn);
		rp.addParam("userId", userId);
		rp.addParam("orgId", orgId);
		rp.addParam("tway", tway);
		rp.addParam("amount", amount);
		rp.addParam("tradeType", trade_type);
		rp.addParam("appid", wxAppId);
		rp.addParam("deviceInfo", device_info);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/buyEeExamVip"), rp, callback, tag);
	}

	/**
	 * VIP检查，setYm 固定传空
	 * @param userId
	 * @param obdOrgParam
	 * @param typeR
	 * @param zeroSwitch
	 * @param callback
	 * @param tag
	 */
	public void userVipCheck(String userId,String obdOrgParam,String typeR,String zeroSwitch, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		// obdOrgParam is sent as orgId. The same mapping is used in userViolationTrainingAdd,
		// userLoopQueryYet, userLoopQueryNot and findBindVehicles.
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("setYm", "");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVip/check"), rp, callback, tag);
	}

	/**
	 * 驾驶人自助违法打分:
	 * @param userId
	 * @param obdOrgParam
	 * @param plateNO
	 * @param vttSn
	 * @param callback
	 * @param tag
	 */
	public void userViolationTrainingAdd(String userId,String obdOrgParam,String plateNO,Integer vttSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("orgId", obdOrgParam);
		// plateNO is sent under plateNo, the same key the repair and exam calls use.
		rp.addParam("plateNo", plateNO);
		// vttSn is an Integer, so string concatenation turns null into the four-letter text "null"
		// instead of leaving the value out. A value of 7 becomes "7".
		rp.addParam("vttSn", vttSn+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addForT"), rp, callback, tag);
	}

	/**
	 * 修改扣除培训学时的支付状态
	 * @param sn
	 * @param payMark
	 * @param callback
	 * @param tag
	 */
	public void useTcHourUpdatePayMark(String sn,String payMark, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("payMark", payMark);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/updatePayMark"), rp, callback, tag);
	}

	/**
	 * 添加民族
	 * @param userId
	 * @param idcNo
	 * @param nationName
	 * @param address
	 * @param callback
	 * @param tag
	 */
	public void userAccountUpdateAddNation(String userId,String idcNo,String nationName,String address, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("idcNo", idcNo);
		// nationName is sent under the key nation.
		rp.addParam("nation", nationName);
		rp.addParam("address", address);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateAddNation"), rp, callback, tag);
	}

	/**
	 * 验证用户是否是继续教育用户
	 * @param userName
	 * @param idcNo
	 * @param callback
	 * @param tag
	 */
	public void contiEduUtilValidUserOfSC(String userName,String idcNo, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userName", userName);
		rp.addParam("idcNo", idcNo);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/contiEduUtil/validUserOfSC"), rp, callback, tag);
	}

	/**
	 * 查询问卷详情
	 * @param uvteeSn
	 * @param userId
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void userQuestionFindDetail(int uvteeSn,String userId,String orgId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// uvteeSn goes out under relSn, written in decimal, e.g. 1024 becomes "1024".
		rp.addParam("relSn", uvteeSn+"");
		rp.addParam("userId", userId);
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaire/findDetail"), rp, callback, tag);
	}
	/**
	 * 修改问卷题目的作答
	 * @param sn
	 * @param userOption
	 * @param callback
	 * @param tag
	 */
	public void userQuestionModBySn(int sn,String userOption, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// sn is an int and is always written in decimal, so it can never be null here.
		rp.addParam("sn", sn+"");
		rp.addParam("userOption", userOption);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaireItem/modBySn"), rp, callback, tag);
	}
	/**
	 * 添加记录
	 * @param sn
	 * @param dateStr
	 * @param orgId
	 * @param beeUserId
	 * @param vId
	 * @param plateNo
	 * @param examType
	 * @param passMark
	 * @param vId2
	 * @param beeUserSignPicUrl
	 * @param callback
	 * @param tag
	 */
	public void addForDrivierNot(String sn,String dateStr,String orgId,String beeUserId, String vId,String plateNo,String examType
			,String passMark,String vId2,String beeUserSignPicUrl, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("dateStr", dateStr);
		rp.addParam("orgId", orgId);
		rp.addParam("beeUserId", beeUserId);
		rp.addParam("vId", vId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("examType", examType);
		rp.addParam("passMark", passMark);
		rp.addParam("vId2", vId2);
		rp.addParam("beeUserSignPicUrl", beeUserSignPicUrl);
		// The spelling addForDrivierNot is part of the request path. Changing it changes which
		// endpoint is called.
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addForDrivierNot"), rp, callback, tag);
	}
	/**
	 * 管理员给签名
	 * @param sn
	 * @param examType
	 * @param uleSn
	 * @param userId
	 * @param signPicUrl
	 * @param callback
	 * @param tag
	 */
	public void modAdminSignPicUrl(String sn, String examType,String uleSn, String userId, String signPicUrl, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("examType", examType);
		// uleSn is a String here and passes through as given, whereas addUserLExam takes an
		// Integer and converts it.
		rp.addParam("uleSn", uleSn);
		rp.addParam("userId", userId);
		rp.addParam("signPicUrl", signPicUrl);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamUser/modAdminSignPicUrl"), rp, callback, tag);
	}

	/**
	 * 抽查
	 * @param sn
	 * @param spotCheckUserId
	 * @param spotCheckDesc
	 * @param callback
	 * @param tag
	 */
	public void logBookSpotCheck(String sn,String spotCheckUserId,String spotCheckDesc, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("spotCheckUserId", spotCheckUserId);
		rp.addParam("spotCheckDesc", spotCheckDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/spotCheck"), rp, callback, tag);
	}

	/**
	 * 危货三 司机行车日志添加
	 * @param orgId
	 * @param userId
	 * @param vId
	 * @param plateNo
	 * @param vId2
	 * @param plateNo2
	 * @param ftId
	 * @param vteType
	 * @param otlSn
	 * @param lineName
	 * @param callback
	 * @param tag
	 */
	public void addDangerDriveLog(String orgId,String userId, String vId,String plateNo,String vId2,String plateNo2
			,String ftId,String vteType,int otlSn,String lineName, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("vId", vId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("vId2", vId2);
		rp.addParam("plateNo2", plateNo2);
		rp.addParam("ftId", ftId);
		rp.addParam("vteType", vteType);
		// otlSn is an int, so it is always sent as decimal text and can never be null.
		rp.addParam("otlSn", otlSn+"");
		rp.addParam("lineName", lineName);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehThreeExam/addDriveLog"), rp, callback, tag);
	}
	/**
	 * 危货三 司机行车日志管理编辑
	 * @param uvteSn
	 * @param eTimeMark
	 * @param examAddress
	 * @param photoUrl1
	 * @param photoUrl2
	 * @param photoUrl3
	 * @param photoUrl4
	 * @param photoUrl5
	 * @param signPicUrl
	 * @param examerSignPicUrl
	 * @param approvedLoad
	 * @param actualLoad
	 * @param fromAddr
	 * @param toAddr
	 * @param midwayStop
	 * @param weather
	 * @param callback
	 * @param tag
	 */
	public void modifyDangerDriverLog(String uvteSn,String eTimeMark,String examAddress,String photoUrl1,String photoUrl2
			,String photoUrl3,String photoUrl4,String photoUrl5,String signPicUrl,String examerSignPicUrl,String approvedLoad,String actualLoad
			,String fromAddr,String toAddr,String midwayStop,String weather, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("uvteSn", uvteSn);
		rp.addParam("eTimeMark", eTimeMark);
		rp.addParam("examAddress",examAddress);
		rp.addParam("photoUrl1", photoUrl1);
		rp.addParam("photoUrl2", photoUrl2);
		rp.addParam("photoUrl3", photoUrl3);
		rp.addParam("photoUrl4", photoUrl4);
		rp.addParam("photoUrl5", photoUrl5);
		rp.addParam("signPicUrl", signPicUrl);
		rp.addParam("examerSignPicUrl", examerSignPicUrl);
		rp.addParam("approvedLoad", approvedLoad);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("toAddr", toAddr);
		rp.addParam("midwayStop", midwayStop);
		rp.addParam("weather", weather);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modifyDriveLog"), rp, callback, tag);
	}
	/**
	 * 添加配载记录
	 * @param uvteeSn
	 * @param startDate
	 * @param dutyDriver
	 * @param actualLoad
	 * @param fromAddr
	 * @param stopDate
	 * @param toAddr
	 * @param driveLength
	 * @param callback
	 * @param tag
	 */
	public void addVteDRec(String uvteeSn,String startDate,String dutyDriver,String actualLoad,String fromAddr,String stopDate
			,String toAddr,String driveLength, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// Adding a record keys it by the parent uvteeSn, while modifyVteDRec and delVteDRec key it
		// by the record's own sn. The other seven fields are sent under the same keys in add and
		// modify.
		rp.addParam("uvteeSn", uvteeSn);
		rp.addParam("startDate", startDate);
		rp.addParam("dutyDriver", dutyDriver);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("stopDate", stopDate);
		rp.addParam("toAddr", toAddr);
		rp.addParam("driveLength", driveLength);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/add"), rp, callback, tag);
	}

	/**
	 * 危货二 配载记录管理编辑
	 * @param sn
	 * @param startDate
	 * @param dutyDriver
	 * @param actualLoad
	 * @param fromAddr
	 * @param stopDate
	 * @param toAddr
	 * @param driveLength
	 * @param callback
	 * @param tag
	 */
	public void modifyVteDRec(String sn,String startDate,String dutyDriver,String actualLoad,String fromAddr,String stopDate
			,String toAddr,String driveLength, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("startDate", startDate);
		rp.addParam("dutyDriver", dutyDriver);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("stopDate", stopDate);
		rp.addParam("toAddr", toAddr);
		rp.addParam("driveLength", driveLength);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/modBySn"), rp, callback, tag);
	}

	/**
	 * 危货二_配载管理_删除配载
	 * @param sn
	 * @param callback
	 * @param tag
	 */
	public void delVteDRec(String sn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/delBySn"), rp, callback, tag);
	}

	/**
	 * 月模式
	 * @param examType
	 * @param orgId
	 * @param beginTime
	 * @param endTime
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryStatMM(String examType, String orgId, String beginTime, String endTime, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", orgId);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryStatMM"), rp, callback, tag);
	}

	/**
	 * 日模式
	 * @param examType
	 * @param orgId
	 * @param beginTime
	 * @param endTime
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryStatDD(String examType, String orgId, String beginTime, String endTime, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", orgId);
		// Unlike the monthly query, the daily query sends the range as startYmd and endYmd, even
		// though the Java parameters are still called beginTime and endTime.
		rp.addParam("startYmd", beginTime);
		rp.addParam("endYmd", endTime);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryStatDD"), rp, callback, tag);
	}

	/**
	 * 已测列表
	 * @param examType
	 * @param obdOrgParam
	 * @param beginTime
	 * @param endTime
	 * @param setYm
	 * @param plateNo
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryYet(String examType, String obdOrgParam, String beginTime, String endTime, String setYm, String plateNo, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		rp.addParam("setYm", setYm);
		rp.addParam("plateNo", plateNo);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryYet"), rp, callback, tag);
	}

	/**
	 * 未测列表
	 * @param examType
	 * @param obdOrgParam
	 * @param startTime
	 * @param endTime
	 * @param setYM
	 * @param plateNo1
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryNot(String examType, String obdOrgParam, String startTime, String endTime,String setYM, String plateNo1, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", obdOrgParam);
		// startTime goes out as beginTime and setYM as setYm. This matches userLoopQueryYet, so
		// both list queries send the same six keys.
		rp.addParam("beginTime", startTime);
		rp.addParam("endTime", endTime);
		rp.addParam("setYm", setYM);
		rp.addParam("plateNo", plateNo1);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryNot"), rp, callback, tag);
	}

	/**
	 * 标记删除
	 * @param sn
	 * @param userId
	 * @param mClickStatus
	 * @param callback
	 * @param tag
	 */
	public void userStcModMark(String sn, String userId, String mClickStatus, HttpListener callback, int tag ) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("userId", userId);
		// mClickStatus is sent under the key mark.
		rp.addParam("mark", mClickStatus);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/modMark"), rp, callback, tag);
	}

	/**
	 * 添加答题
	 * @param uleSn
	 * @param examItemType
	 * @param examItem
	 * @param passMark
	 * @param callback
	 * @param tag
	 */
	public void addUserLExam(Integer uleSn,String examItemType,String examItem,int passMark, HttpListener callback, int tag ) {
		RequestParams rp = new RequestParams();
		// uleSn is an Integer here, so null becomes the text "null". passMark is an int and is
		// always written in decimal, e.g. 1 becomes "1".
		rp.addParam("uleSn", uleSn+"");
		rp.addParam("examItemType", examItemType);
		rp.addParam("examItem", examItem);
		rp.addParam("passMark", passMark+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamItem/add"), rp, callback, tag);
	}

	/**
	 * 查询车辆分类
	 * @param rtype
	 * @param adId
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void specQueryForMobile(String rtype, String adId, String orgId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("rtype", rtype);
		rp.addParam("adId", adId);
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/specTrainAd/queryForMobile"), rp, callback, tag);
	}

	/**
	 * 检查计划可用性
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void checkPlanPre(String orgId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgTPlan/checkPlanPre"), rp, callback, tag);
	}

	/**
	 * 获得车辆分类最近期cert
	 * @param userId
	 * @param sn
	 * @param adId
	 * @param callback
	 * @param tag
	 */
	public void findLastPeriod(String userId, int sn, String adId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		// sn is an int, written in decimal, e.g. 3 becomes "3".
		rp.addParam("sn", sn+"");
		// adId is already a String. Appending "" leaves it unchanged, except that null turns into
		// the text "null".
		rp.addParam("adId", adId+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/findLastPeriod"), rp, callback, tag);
	}

	/**
	 * Writes to course/userStCert/insertOrMod. The argument names differ from the keys: type goes
	 * out as stId, dqCertPeriod as certPeriod and time5 as imRegDate. Only userId and uschSn keep
	 * their names.
	 */
	public void insertOrMod(String userId, String type, String dqCertPeriod, String time5, String uschSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("stId", type);
		rp.addParam("certPeriod", dqCertPeriod);
		rp.addParam("imRegDate", time5);
		rp.addParam("uschSn", uschSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/insertOrMod"), rp, callback, tag);
	}

	/**
	 * 查询机构下驾驶员的车辆绑定
	 * @param obdOrgParam
	 * @param userIn
	 * @param callback
	 * @param tag
	 */
	public void findBindVehicles(String obdOrgParam, String userIn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// userIn is sent under userId.
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("userId", userIn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/vehicleOrg/findByUserIdOrgId"), rp, callback, tag);
	}

	/**
	 * 查询报修
	 * @param orgId
	 * @param userId
	 * @param userName
	 * @param plateNo
	 * @param vId
	 * @param beginTime
	 * @param endTime
	 * @param repairMark
	 * @param finishMark
	 * @param firstIndex
	 * @param pagesize
	 * @param callback
	 * @param tag
	 */
	public void userRepairQuery(String orgId, String userId, String userName, String plateNo, String vId, String beginTime, String endTime
			, String repairMark, String finishMark, int firstIndex, int pagesize, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("userName", userName);
		rp.addParam("plateNo", plateNo);
		rp.addParam("name", vId);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		rp.addParam("repairMark", repairMark);
		rp.addParam("finishMark", finishMark);
		// firstIndex and pagesize are sent as decimal text under firstIndex and pageSize, with a
		// capital S in the key. For example, 20 and 10 become "20" and "10".
		rp.addParam("firstIndex", firstIndex+"");
		rp.addParam("pageSize", pagesize+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/queryForT"), rp, callback, tag);
	}

	/**
	 * 添加报修
	 * @param orgId
	 * @param userId
	 * @param plateNo
	 * @param repairUserId
	 * @param repairYmd
	 * @param repairDesc
	 * @param callback
	 * @param tag
	 */
	public void userRepairAdd(String orgId, String userId, String plateNo, String repairUserId, String repairYmd, String repairDesc, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("repairUserId", repairUserId);
		rp.addParam("repairYmd", repairYmd);
		rp.addParam("repairDesc", repairDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/add"), rp, callback, tag);
	}

	/**
	 * 编辑报修
	 * @param sn
	 * @param plateNo
	 * @param repairUserId
	 * @param repairYmd
	 * @param repairDesc
	 * @param callback
	 * @param tag
	 */
	public void userRepairMod(String sn, String plateNo, String repairUserId, String repairYmd, String repairDesc, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("plateNo", plateNo);
		rp.addParam("repairUserId", repairUserId);
		rp.addParam("repairYmd",repairYmd);
		rp.addParam("repairDesc", repairDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/mod"), rp, callback, tag);
	}

	/**
	 * 车辆报修金额统计
	 * @param urSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairStatTotal(String urSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// The argument is named urSn but goes out under sn. userRepairItemAdd and the participant
		// calls send the same name under the urSn key instead.
		rp.addParam("sn", urSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/statTotal"), rp, callback, tag);
	}

	/**
	 * 修改报修签名
	 * @param sn
	 * @param signPicUrl
	 * @param callback
	 * @param tag
	 */
	public void userRepairModSign(String sn, String signPicUrl, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("signPicUrl", signPicUrl);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/modSign"), rp, callback, tag);
	}

	/**
	 * 添加报修项
	 * @param urSn
	 * @param orgDataDictSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemAdd(String urSn, String orgDataDictSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("orgDataDictSn", orgDataDictSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/add"), rp, callback, tag);
	}

	/**
	 * 修改编辑是否加急
	 * @param sn
	 * @param urgentMark
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemModUrgentMark(String sn, String urgentMark, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("urgentMark", urgentMark);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modUrgentMark"), rp, callback, tag);
	}

	/**
	 * 修改具体报修
	 * @param mRepairInfoId
	 * @param comments
	 * @param callback
	 * @param tag
	 */
	public void sysUserRepairItemUpdateDesc(String mRepairInfoId, String comments, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// Every repair-item call from here through sysRepairItemFindPic sends mRepairInfoId under
		// the sn key.
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("comments", comments);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/updateDesc"), rp, callback, tag);
	}

	/**
	 * 具体项-工时
	 * @param mRepairInfoId
	 * @param actualHour
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemModActualHour(String mRepairInfoId, String actualHour, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("actualHour", actualHour);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modActualHour"), rp, callback, tag);
	}

	/**
	 * 具体项-费用
	 * @param mRepairInfoId
	 * @param actualAmount
	 * @param callback
	 * @param tag
	 */
	public void sysUserRepairItemModAmount(String mRepairInfoId, String actualAmount, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("actualAmount", actualAmount);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modActualAmount"), rp, callback, tag);

	}

	/**
	 * 删除具体报修
	 * @param mRepairInfoId
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemDel(String mRepairInfoId, HttpListener callback,int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/delete"), rp, callback, tag);
	}

	/**
	 * 修改具体报修图片
	 * @param mRepairInfoId
	 * @param vedioUrl
	 * @param picUrl1
	 * @param picUrl2
	 * @param picUrl3
	 * @param callback
	 * @param tag
	 */
	public void sysRepairItemModPic(String mRepairInfoId, String vedioUrl, String picUrl1, String picUrl2, String picUrl3, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		// vedioUrl is the key sent with the request. Its spelling is part of the payload and has
		// to stay exactly as written.
		rp.addParam("vedioUrl", vedioUrl);
		rp.addParam("picUrl1", picUrl1);
		rp.addParam("picUrl2", picUrl2);
		rp.addParam("picUrl3", picUrl3);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modPicVedioBySn"), rp, callback, tag);

	}

	/**
	 * 查询修改的作业项图片
	 * @param mRepairInfoId
	 * @param callback
	 * @param tag
	 */
	public void sysRepairItemFindPic(String mRepairInfoId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/findBySn"), rp, callback, tag);

	}

	/**
	 * 添加参与人
	 * @param urSn
	 * @param uriSn
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserAdd(String urSn, String uriSn, String userId, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("uriSn", uriSn);
		rp.addParam("userId", userId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/add"), rp, callback, tag);

	}
	/**
	 * 删除参与人
	 * @param sn
	 * @param urSn
	 * @param uriSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserDel(String sn, String urSn, String uriSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		// Deletion sends the participant row's own sn together with both urSn and uriSn.
		rp.addParam("sn", sn);
		rp.addParam("urSn", urSn);
		rp.addParam("uriSn", uriSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/delete"), rp, callback, tag);
	}

	/**
	 * 参与人签名
	 * @param urSn
	 * @param userId
	 * @param signPic
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserModSign(String urSn, String userId, String signPic, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("userId", userId);
		// signPic goes out as signPicUrl, the key the other signature calls also use.
		rp.addParam("signPicUrl", signPic);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/modSign"), rp, callback, tag);
	}
}
