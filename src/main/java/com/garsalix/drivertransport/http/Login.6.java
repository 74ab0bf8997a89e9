package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;

/**
 * Every method here builds one request and hands it to HttpUtils.doCall1. The class holds no
 * fields, so one instance can serve any number of calls.
 */
public class Login {

	/**
	 * 查询从业人员信用等级
	 */
	public void queryCreditJudgeInfo(String userId, String orgId, String creditYear, String idCertNum,
			HttpListener listener, int requestCode) {
		// A new HttpUtils and RequestParams are made on every call, so parameters from one request
		// never carry over into the next.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", userId);
		params.addParam("orgId", orgId);
		params.addParam("creditYear", creditYear);
		params.addParam("idCertNum", idCertNum);
		// The endpoint is a relative path; AppInterfaceConfig.getRequestUrl supplies the full
		// address, so only the path differs between methods.
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracCreditCycle/find");
		// The listener and requestCode go to doCall1 unchanged; this method does nothing with the
		// response.
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 不良信息查询
	public void queryPenalDishInfo(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// The server matches on the key strings, not the Java parameter names. Like
		// queryCreditJudgeInfo, this sends userId, orgId, creditYear and idCertNum, and only the
		// endpoint path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracPenalDish/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 其他不良信息查询
	public void queryOtherDishInfo(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// These are the same four keys as queryPenalDishInfo; only the endpoint path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracOtherDish/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 荣誉信息查询
	public void queryPracHonorList(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// These are the same four keys as the other yearly practitioner queries; only the endpoint
		// path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracHonor/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 获得红名单信息查询
	public void queryRedList(String p_manCode, String orgName, String yearCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// These are the same four keys as the other yearly practitioner queries; only the endpoint
		// path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracRed/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 获得黑名单信息查询
	public void queryBlackList(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// These are the same four keys as the other yearly practitioner queries; only the endpoint
		// path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracBlack/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 查询修复申请状态
	public void queryApplyStatus(String applyId, HttpListener listener, int requestCode) {
		// The application is looked up by applyId alone, with no user, organisation or year.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracRepairApplyGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 查询违规信息
	public void queryScoreEducList(String p_manCode, String p_OrgCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// Unlike the yearly queries, no creditYear is sent. The request carries only userId, orgId
		// and idCertNum.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracScoreEducGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 用户查询诚信考核周期
	public void queryUserAndEduCycle(String p_manCode, String p_OrgCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// This sends the same three keys as queryScoreEducList, with no creditYear, to the cycle
		// endpoint.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracEducGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 诚信自检
	public void queryPracSelfCheck(String p_manCode, String p_OrgCode, String p_YeaCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// These are the same four keys as the yearly practitioner queries, with the year under
		// creditYear.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("creditYear", p_YeaCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 重点关注 查询
	public void pracFocusFind(String p_manCode, String p_OrgCode, String p_YeaCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// These are the same four keys as the yearly practitioner queries; only the endpoint path
		// differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("creditYear", p_YeaCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracFocus/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 违规培训 查询
	public void vioTrainFindById(String ownerId, String selfCheckId, HttpListener listener, int requestCode) {
		// Both ids are sent on every call: ownerId goes out as discreditId and selfCheckId as
		// scoreEducId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("discreditId", ownerId);
		params.addParam("scoreEducId", selfCheckId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 申请培训查询状态(不良记录)
	public void vioTrainApplyByDiscreditId(String p_OrgCode, String p_idNumber, String p_manCode, String vttSn,
			String depName, String discreditType, String discreditId, String discreditContent, HttpListener listener,
			int requestCode) {

		// This variant applies against a bad record and carries discreditType, discreditId and
		// discreditContent. vioTrainApplyByScoreEducId sends scoreEducId instead. Both share
		// orgId, userId, plateNo and vttSn.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", p_OrgCode);
		params.addParam("userId", p_idNumber);
		params.addParam("plateNo", p_manCode);// 车牌号
		params.addParam("vttSn", vttSn);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		LogUtils.e("测试", "onEventMainThread: " + p_OrgCode + " " + p_idNumber + " "
				+ p_manCode + " " + vttSn
				+ " " + depName + " " + discreditType + " " + discreditId + " " + discreditContent);

		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByDiscreditId");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 申请培训时检查状态(违规信息)
	public void vioTrainApplyByScoreEducId(String p_OrgCode, String p_idNumber, String p_manCode, String vttSn,
			String scoreEducId, HttpListener listener, int requestCode) {
		// This variant applies against a violation entry by scoreEducId. The four keys it shares
		// with vioTrainApplyByDiscreditId are filled from the parameters in the same positions.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", p_OrgCode);
		params.addParam("userId", p_idNumber);
		params.addParam("plateNo", p_manCode);// 车牌号
		params.addParam("vttSn", vttSn);
		params.addParam("scoreEducId", scoreEducId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByScoreEducId");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 从业人员的经营者选择列表
	public void ownerListForT(String orgId, HttpListener listener, int requestCode) {
		// The owner list is filtered by orgId only.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者诚信考核 根据ID查询
	public void ownerFindById(String selfCheckId, HttpListener listener, int requestCode) {
		// The self-check record is read by selfCheckId. The same id keys every listForT call on
		// its child lists of funds, commendations, rewards, tasks and projects.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者诚信考核 根据ID修改
	public void ownerUpdate(String selfCheckId, String ownerLicenceNum, String ownerType, String businessLicenseNum,
			String busiAddress, String legalFullname, String legalCertNum, String principalFullname,
			String principalIdcard, String controllerName, String controllerIdcard, String contacterTel,
			String contacterPhone, String zipCode, String emailAddress, String regCapital, String illCount,
			String illAmount, HttpListener listener, int requestCode) {
		// Eighteen keys go out for one selfCheckId. Several differ from the Java names:
		// ownerLicenceNum is sent as ownerLicenseNum and businessLicenseNum as businessLicense.
		// Renaming a parameter does not change what the server receives.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("ownerLicenseNum", ownerLicenceNum);// 经营许可证号
		params.addParam("ownerType", ownerType);// 经营者类型
		params.addParam("businessLicense", businessLicenseNum);// 工商注册号
		params.addParam("address", busiAddress);// 经营地址
		params.addParam("legalName", legalFullname);// 法人姓名
		params.addParam("legalCertNum", legalCertNum);// 法人身份证号
		params.addParam("principal", principalFullname);// 负责人姓名
		params.addParam("principalIdCertNum", principalIdcard);// 负责人身份证号
		params.addParam("controller", controllerName);
		params.addParam("controllerIdCertNum", controllerIdcard);
		params.addParam("contact", contacterTel);// 联系人
		params.addParam("mobile", contacterPhone);// 联系方式
		params.addParam("postcode", zipCode);// 邮编
		params.addParam("email", emailAddress);// 邮箱
		params.addParam("registerCapital", regCapital);// 注册资本
		params.addParam("punishNum", illCount);// 不良记录数量
		params.addParam("fineTotal", illAmount);// 累计罚款
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	/**
	 * 获取经营者查看更多基金信息
	 */
	public void ownerFundListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// This lists the funds under one self-check. Single funds are then read or changed by
		// fundId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检基金 根据ID查询
	public void ownerFundFindById(String fundId, HttpListener listener, int requestCode) {
		// A single fund is read by fundId, not by selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("fundId", fundId);// 基金ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检基金 根据ID修改
	public void ownerFundUpdate(String fundId, String title, String source, String capital, String docNum,
			String expired, String department, String date, String isValid, HttpListener listener, int requestCode) {
		// This is an update, so the fund is named by fundId. ownerFundAdd sends selfCheckId and
		// orgId instead, with the same eight data keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("fundId", fundId);// 基金ID
		params.addParam("fundName", title);// 基金名称
		params.addParam("projectName", source);// 项目名称
		params.addParam("fundAmount", capital);// 基金数额
		params.addParam("issueDocTitle", docNum);// 发文标题
		params.addParam("issueDocNo", expired);// 发文字号
		params.addParam("approvalAgency", department);// 批准机关
		params.addParam("approvalDate", date);// 批准日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 新增 基金
	public void ownerFundAdd(String selfCheckId, String orgId, String title, String source, String capital,
			String docNum, String expired, String department, String date, String isValid, HttpListener listener,
			int requestCode) {
		// A new fund has no fundId yet. It is attached through selfCheckId and orgId, and the data
		// keys match ownerFundUpdate one for one.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("fundName", title);// 基金名称
		params.addParam("projectName", source);// 项目名称
		params.addParam("fundAmount", capital);// 基金数额
		params.addParam("issueDocTitle", docNum);// 发文标题
		params.addParam("issueDocNo", expired);// 发文字号
		params.addParam("approvalAgency", department);// 批准机关
		params.addParam("approvalDate", date);// 批准日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 列表查询
	public void ownerCommendListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// This lists commendations by selfCheckId; single entries use commendId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 根据ID查询
	public void ownerCommendFindById(String commendId, HttpListener listener, int requestCode) {
		// A single commendation is read by commendId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("commendId", commendId);// 嘉奖ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 根据ID修改
	public void ownerCommendUpdate(String commendId, String title, String source, String capital, String docNum,
			String expired, String isValid, HttpListener listener, int requestCode) {
		// This updates by commendId. ownerCommendAdd sends selfCheckId and orgId in its place,
		// with the same six data keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("commendId", commendId);// 嘉奖ID
		params.addParam("commendTitle", title);// 嘉奖标题
		params.addParam("commendNo", source);// 嘉奖文号
		params.addParam("issueAgency", capital);// 发证机关
		params.addParam("content", docNum);// 嘉奖内容
		params.addParam("issueDate", expired);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 新增 经营者自检嘉奖
	public void ownerCommendAdd(String selfCheckId, String orgId, String title, String source, String capital,
			String docNum, String expired, String isValid, HttpListener listener, int requestCode) {
		// This adds under selfCheckId and orgId. The data keys match ownerCommendUpdate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("commendTitle", title);// 嘉奖标题
		params.addParam("commendNo", source);// 嘉奖文号
		params.addParam("issueAgency", capital);// 发证机关
		params.addParam("content", docNum);// 嘉奖内容
		params.addParam("issueDate", expired);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 列表查询
	public void ownerRewardListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// This lists rewards by selfCheckId; single entries use rewardId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 根据ID查询
	public void ownerRewardFindById(String rewardId, HttpListener listener, int requestCode) {
		// A single reward is read by rewardId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("rewardId", rewardId);// 奖励ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 根据ID修改
	public void ownerRewardUpdate(String rewardId, String projectName, String source, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// This updates by rewardId. ownerRewardAdd sends selfCheckId and orgId in its place, with
		// the same four data keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("rewardId", rewardId);// 奖励ID
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("issueAgency", source);// 发证机关
		params.addParam("rewardDate", capital);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 添加
	public void ownerRewardAdd(String selfCheckId, String orgId, String projectName, String source, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// This adds under selfCheckId and orgId. The data keys match ownerRewardUpdate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("issueAgency", source);// 发证机关
		params.addParam("rewardDate", capital);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 列表查询
	public void ownerTaskListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// This lists tasks by selfCheckId; single entries use taskId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 根据ID查询
	public void ownerTaskFindById(String taskId, HttpListener listener, int requestCode) {
		// A single task is read by taskId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("taskId", taskId);// 任务ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 根据ID修改
	public void ownerTaskUpdate(String taskId, String taskName, String sourceOrg, String completion, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// This updates by taskId. ownerTaskAdd sends selfCheckId and orgId in its place, with the
		// same five data keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("taskId", taskId);// 任务ID
		params.addParam("taskName", taskName);// 任务名称
		params.addParam("dispatchOrg", sourceOrg);// 调度单位
		params.addParam("completion", completion);// 完成情况
		params.addParam("completeDate", capital);// 完成日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 添加
	public void ownerTaskAdd(String selfCheckId, String orgId, String taskName, String sourceOrg, String completion,
			String capital, String isValid, HttpListener listener, int requestCode) {
		// This adds under selfCheckId and orgId. The data keys match ownerTaskUpdate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("taskName", taskName);// 任务名称
		params.addParam("dispatchOrg", sourceOrg);// 调度单位
		params.addParam("completion", completion);// 完成情况
		params.addParam("completeDate", capital);// 完成日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 经营者自检项目 列表查询
	public void ownerProjectListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// This lists projects by selfCheckId; single entries use projectId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 根据ID查询
	public void ownerProjectFindById(String projectId, HttpListener listener, int requestCode) {
		// A single project is read by projectId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("projectId", projectId);// 项目ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 根据ID修改
	public void ownerProjectUpdate(String projectId, String projectName, String level, String capital, String expired,
			String isValid, HttpListener listener, int requestCode) {
		// This updates by projectId. ownerProjectAdd sends selfCheckId and orgId in its place,
		// with the same five data keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("projectId", projectId);// 项目ID
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("projectLevel", level);// 项目等级
		params.addParam("construction", capital);
		params.addParam("projectDate", expired);
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 添加
	public void ownerProjectAdd(String selfCheckId, String orgId, String projectName, String level, String capital,
			String expired, String isValid, HttpListener listener, int requestCode) {
		// This adds under selfCheckId and orgId. The data keys match ownerProjectUpdate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("projectLevel", level);// 项目等级
		params.addParam("construction", capital);
		params.addParam("projectDate", expired);
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检 查询
	public void ownerBaseFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// This and the owner queries that follow send only orgId and creditYear. Only the endpoint
		// path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 自检年份
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerBase/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者考核周期查询
	public void ownerCreditCycleFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditCycle/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检不良 查询
	public void ownerIllegalFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerIllegal/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检其他不良 查询
	public void ownerOtherIllegalFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerOtherDishonesty/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检荣誉 查询
	public void ownerHonorFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerHonor/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检红名单 查询
	public void ownerRedFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerRed/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检黑名单 查询
	public void ownerBlackFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerBlack/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 查询经营者修复申请状态
	 */
	public void ownerRepairApplyStatusFind(String applyId, HttpListener listener, int requestCode) {
		// The owner's application is looked up by applyId alone, like queryApplyStatus for
		// practitioners.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerRepairApplyGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者查询 重点关注
	 */
	public void ownerFocusFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerFocus/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者诚信修复申请 根据ID查询
	 */
	public void ownerCreditRepairFind(String depName, HttpListener listener, int requestCode) {
		// The server finds the application by the discreditId key, filled from the single String
		// argument.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("discreditId", depName);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	/**
	 * 经营者诚信修复申请 新增
	 */
	public void ownerCreditRepairAdd(String orgId, String ownerName, String ownerType, String businessLicense,
			String applyDate, String contact, String phone, String address, String email, String depName,
			String discreditType, String discreditId, String discreditContent, String rectifySituation,
			String comments, HttpListener listener, int requestCode) {
		// A new application is tied to the owner by orgId and has no applyId yet. The other
		// fourteen keys match ownerCreditRepairModif.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);
		params.addParam("ownerName", ownerName);
		params.addParam("ownerType", ownerType);
		params.addParam("businessLicense", businessLicense);
		params.addParam("applyDate", applyDate);
		params.addParam("contact", contact);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("email", email);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		params.addParam("rectifySituation", rectifySituation);
		params.addParam("comments", comments);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者诚信修复 根据ID修改
	 */
	public void ownerCreditRepairModif(String applyId, String ownerName, String ownerType, String businessLicense,
			String applyDate, String contact, String phone, String address, String email, String depName,
			String discreditType, String discreditId, String discreditContent, String rectifySituation,
			String comments, HttpListener listener, int requestCode) {
		// This updates by applyId in place of orgId. All other keys and their order match
		// ownerCreditRepairAdd.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);// 申请ID
		params.addParam("ownerName", ownerName);
		params.addParam("ownerType", ownerType);
		params.addParam("businessLicense", businessLicense);
		params.addParam("applyDate", applyDate);
		params.addParam("contact", contact);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("email", email);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		params.addParam("rectifySituation", rectifySituation);
		params.addParam("comments", comments);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者考核统计信息查询
	 */
	public void ownerStatFind(String adId, String ownerType, String creditYear, HttpListener listener,
			int requestCode) {
		// The statistics are filtered by adId, ownerType and creditYear. Unlike the other owner
		// queries, no orgId is sent.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("adId", adId);
		params.addParam("ownerType", ownerType);
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerStat/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}
}
