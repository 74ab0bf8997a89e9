package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MD5;

import java.util.List;

public class Login {
	/**
	 * 购买课程下单接口
	 * @param adId 平台市级编号
	 * @param userId 字符串 用户id
	 * @param orgId 字符串 分公司id
	 * @param tway  整型 支付方式
	 * @param tradeType 交易类型  手机端为APP
	 * @param amount 金额
	 * @param deviceInfo 设备号  PC端传入该信息
	 * @param appid 微信APP_ID
	 * @param ippvSn 课程价格单表 
	 */
	public void appCourseByPreForApp( String adId, String userId,
			String orgId,Integer tway, String tradeType,float amount, 
			String deviceInfo,String appid,String ippvSn, HttpListener listener,int requestCode){
	    RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("tway",""+tway);
		localRequestParams.addParam("tradeType",tradeType);
		localRequestParams.addParam("amount",""+amount);
	    localRequestParams.addParam("deviceInfo",deviceInfo);
		localRequestParams.addParam("appid",appid);
		localRequestParams.addParam("ippvSn",ippvSn);
		// 金额为0时标记为免费
		localRequestParams.addParam("freeMark",amount>0?"0":"1");

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyPreForApp"), localRequestParams, listener, requestCode);
	}
	/**注册
	 * @param adId  行政地区id
	 * @param ftId 交通工具id
	 * @param userPwd 密码
	 * @param userMobile 手机号
	 * @param userName 用户名
	 * @param sex 性别
	 * @param idcNo 身份证号
	 * @param vcode 短信验证
	 */
	public void getregistration(String adId,Integer ftId,String userPwd,String userMobile,
			String userName,String sex,String idcNo,String vcode, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",""+ftId);
		localRequestParams.addParam("userPwd",userPwd);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("vcode",vcode);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regIhDriver"), localRequestParams, listener, requestCode);
	}
	
	/**判断是否满足考试
	 * @param userId
	 * @param orgId
	 * @param stId 证件id 
	 */
	public void getcheckExamTime(String userId,String orgId, Integer stId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/checkExamTime"), localRequestParams, listener, requestCode);
	}
	
	/** 判断该证是否填写过信息，如果填写过信息则返回true  否则返回false
	 * @param userId
	 * @param orgId
	 * @param stId  证件id
	 * @param listener
	 * @param requestCode
	 */
	public void getuserStCertfind(String userId,String orgId, Integer stId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/find"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 获取用户账号信息
	 * @param userId
	 * @param orgId 单位Id
	 * @param listener
	 * @param requestCode
	 */
	public void getfindUserByUserIdOrgId(String userId,String orgId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findUserByUserIdOrgId"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 填写证件信息
	 * @param userId
	 * @param orgId
	 * @param stId 课程证件id
	 * @param orgName 单位名
	 * @param userName 用户名
	 * @param idcNo 身份证号
	 * @param address 地址
	 * @param listener
	 * @param requestCode
	 */
	public void getsaveuserStCert(String userId,String orgId,Integer stId,String orgName,String userName,
			String idcNo,String address,String userPost, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("address",address);
		localRequestParams.addParam("userPost",userPost);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/save"), localRequestParams, listener, requestCode);
	}
	
	/**查询分公司
	 * @param orgName 分公司名称
	 * @param mark 状态:1正常 0禁用
	 * @param firstIndex 从第几条开始获取
	 * @param pageSize 每页获取的数据条数
	 * @param listener
	 * @param requestCode
	 */
	public void getCompanyItem(String orgName,Integer mark,Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), localRequestParams, listener, requestCode);
	}
	
	/**注册
	 * 
	* @param userPwd 密码
	* @param userMobile 手机号
	* @param userName 姓名
	* @param sex 性别 
	* @param orgId 分公司id
	* @param idcNo 身份证号
	* @param dlNo 驾驶证号
	* @param vcode  短信验证码
	* @param listener
	* @param requestCode
	 */
	public void getdrvierregistration(String userPwd,String userMobile,
			String userName,String sex,String orgId,String idcNo,String dlNo,
			String vcode, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userPwd",userPwd);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("dlNo",dlNo);
		localRequestParams.addParam("vcode",vcode);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regDriver"), localRequestParams, listener, requestCode);
	}
	
	
	/**首页警示教育提醒
	 * 
	* @param beginTime
	* @param endTime
	* @param adId 行政地区id
	* @param ftId 运输类别id
	* @param listener
	* @param requestCode
	 */
	public void getSafetytrainingstatistics(String beginTime,String endTime,
			String adId ,String ftId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginTime",beginTime);
		localRequestParams.addParam("endTime",endTime);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findAdByCond"), localRequestParams, listener, requestCode);
	}
	
	
	/**安全教育排名和培训时间排名
	 * @param setYm 时间 yyyy-MM
	 * @param orderMark 排名类别 1培训时间排名2安全教育排名
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param listener
	 * @param requestCode
	 */
	public void getRankingSafetytrainingstatistics(String setYm,String orderMark,
			String adId ,String ftId,
			Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("setYm",setYm);
		localRequestParams.addParam("orderMark",orderMark);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findOrgRankByCond"), localRequestParams, listener, requestCode);
	}
	
	
	/**首页违章统计
	 * @param beginStatYmd 开始时间 yyyy-MM-dd
	 * @param endStatYmd 结束时间 yyyy-MM-dd
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param orgId 分公司id
	 * @param listener
	 * @param requestCode
	 */
	public void getholestatistics(String beginStatYmd,String endStatYmd,
			String adId,String ftId,String orgId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginStatYmd",beginStatYmd);
		localRequestParams.addParam("endStatYmd",endStatYmd);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("orgId",orgId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/lwstatNo/findByCond"), localRequestParams, listener, requestCode);
	}
	
	
	
	/**首页排名多条违章
	 * @param warningObject 统计对象1车辆，2司机
	 * @param orderMark 排名类别 同比上月 ringRatioLastMonth 同比上周 circleRatioLastWeek 昨天yestodayNum 本月monthNum 本周 weekNum 
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getRankingholestatistics(Integer warningObject,String orderMark,
			String adId ,String ftId,
			Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("warningObject",""+warningObject);
		localRequestParams.addParam("orderMark",orderMark);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/lwstatNo/findOrgRankByCond"), localRequestParams, listener, requestCode);
	}
	
	/**微信支付验证
	 * 
	* @param userId
	* @param orgId
	* @param sn 课程价格微单编号
	* @param listener
	* @param requestCode
	 */
	public void getprejobPayMentApp(String userId,
			String orgId,String sn,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sn",sn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/userBuyPreJobTCh") 
				, localRequestParams, listener, requestCode);
	}
	
	
	/**查看日报培训单价
	 * 
	* @param orgId 分公司id
	* @param userId 用户id
	* @param listener
	* @param requestCode
	 */
public void getUserDailytraining(String orgId,
			String userId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findMtPriceByOrgId"), localRequestParams, listener, requestCode);
	}
	
	/**查看业前培训单价
	 * 
	* @param orgId 分公司id
	* @param userId 用户id
	* @param listener
	* @param requestCode
	 */
	public void getUserpjobtraining(String orgId,
			String userId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findPjtPriceByOrgId"), localRequestParams, listener, requestCode);
	}
	
	
	//日报自行代考/已考
		/**
		* @param userId 用户id
		* @param orgId 分公司id
		* @param sn 课程价格微单编号 该参数是mark=1的时候传入
		* @param stsSn
		* @param topMark
		* @param mark 0 全部1已考 2自行代考
		* @param rtype 随机类型（0-全随机、1-固定）mark=2的时候传该参数
		* @param listener
		* @param requestCode
		 */
	public void getDailyTrainingDaikaoAndHave(String userId,String orgId,Integer sn, Integer stsSn,
			Integer topMark, Integer mark,String rtype,
			Integer firstIndex, Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("stsSn",""+stsSn);
		localRequestParams.addParam("topMark",""+topMark);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("rtype",""+rtype);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);
		
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listMtForT"), localRequestParams, listener, requestCode);
	}
	
	/**申请日报试卷开始考试
	 * @param userId 用户id
	 * @param orgId 分公司id
	 * @param qpSn 已考才需要这个参数
	 * @param utchSn
	 * @param listener
	 * @param requestCode
	 */
	public void getApplyDailyTraining(String userId,String orgId,int qpSn,
			Integer utchSn,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("qpSn",""+qpSn);
		localRequestParams.addParam("utchSn",""+utchSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyMt"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 申请业前培训课程
	 * @param userId
	 * @param orgId
	 * @param utchSn
	 * @param listener
	 * @param requestCode
	 */
	public void getApplyPrejobTraining(String userId,String orgId,
			int utchSn,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("utchSn",""+utchSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyMtPre"), localRequestParams, listener, requestCode);
	}
	
	
	//查找电子简历数据
	public void getCurriculumVitaeData(String orgId,
			String userId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userResume/findByUserId"), localRequestParams, listener, requestCode);
	}
	/**
	 * 查询消息状态
	 * @param sn 消息id
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessageOrgUser(Integer sn, Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode) {
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/findByGmSn"), localRequestParams, listener, requestCode);
	}
	
	/** 添加消息
	 * @param gmtId 通讯录分组编号
	 * @param postType 发送对象类型 0 所有用户 1 指定用户 2 指定行业 3 从通讯录中选择发送消息
	 * @param orgId  分公司Id
	 * @param userId 
	 * @param gmTitle 消息标题
	 * @param gmContent 标题内容
	 * @param attachmentName 上传文件名称
	 * @param attachmentUrl 上传文件路径
	 * @param attachmentUrl2 上传文件路径
	 * @param attachmentUrl3 上传文件路径
	 * @param mark 0 后台发送 1 APP发送
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessagesave(Integer gmtId,Integer postType,String orgId,String userId,
			String gmTitle,String gmContent,String attachmentName,String attachmentUrl,
			String attachmentUrl2,String attachmentUrl3,Integer mark, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("gmtId",""+gmtId);
		localRequestParams.addParam("postType",""+postType);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("gmTitle",gmTitle);
		localRequestParams.addParam("gmContent",gmContent);
		localRequestParams.addParam("attachmentName",attachmentName);
		localRequestParams.addParam("attachmentUrl",attachmentUrl);
		localRequestParams.addParam("attachmentUrl2",attachmentUrl2);
		localRequestParams.addParam("attachmentUrl3",attachmentUrl3);
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/save"), localRequestParams, listener, requestCode);
	}
	/**
	 * APP手动修改消息
	 * @param sn 消息id
	 * @param gmTitle
	 * @param gmContent
	 * @param attachmentName 上传文件名称
	 * @param attachmentUrl 上传文件路径
	 * @param attachmentUrl2 上传文件路径
	 * @param attachmentUrl3 上传文件路径
	 * @param mark 0 后台发送 1 APP发送
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralModMessagesave(Integer sn,String gmTitle,String gmContent,String attachmentName,
			String attachmentUrl,String attachmentUrl2,String attachmentUrl3,Integer mark, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("gmTitle",gmTitle);
		localRequestParams.addParam("gmContent",gmContent);
		localRequestParams.addParam("attachmentName",attachmentName);
		localRequestParams.addParam("attachmentUrl",attachmentUrl);
		localRequestParams.addParam("attachmentUrl2",attachmentUrl2);
		localRequestParams.addParam("attachmentUrl3",attachmentUrl3);
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/mod"), localRequestParams, listener, requestCode);
	}
	
	/**分公司消息列表查询
	 * @param beginTime 搜索开始时间
	 * @param endTime 搜索结束时间
	 * @param rtype 搜索类型  0 自己发布 1 司机发布 2 全部
	 * @param userId
	 * @param orgId
	 * @param objectKey 关键字
	 * @param mark 0 未删除 1删除
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getgeneralMessagelistOfOrg(String beginTime,String endTime,String rtype,String userId,String orgId,
			String objectKey,Integer mark,Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginTime",beginTime);
		localRequestParams.addParam("endTime",endTime);
		localRequestParams.addParam("rtype",rtype);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("objectKey",objectKey);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/findByCond"), localRequestParams, listener, requestCode);
	}
	/**通讯录添加 快速添加群
	 * @param gmSn 消息编号
	 * @param orgId
	 * @param userId
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessagesaveForT(Integer gmSn,String orgId,String userId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("gmSn",""+gmSn);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/saveForT"), localRequestParams, listener, requestCode);
	}
	
	/** 可申请的事故处理课程列表
	 * @param orgId 分公司id
	 * @param userId 用户id
	 */
	public void getAccidentTraining(String orgId,String userId,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findAccidentForT"), localRequestParams, listener, requestCode);
	}
	
	/** 申请事故处理课程
	 * @param orgId 分公司id
	 * @param userId 用户id
	 * @param otpSn 课程价格编号  
	 */
	public void getAppalyAccidentTraining(String orgId,String userId,Integer otpSn,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("otpSn",""+otpSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAccident"), localRequestParams, listener, requestCode);
	}
	
	/** 事故处理课程签到上传资料提交
	 * @param userId 用户id
	 * @param orgId 分公司id
	 * @param tcSn 课程编号
	 * @param otcSn 课程事故处理表编号 
	 * @param utchSn 课程编号 
	 * @param readLength 学习时长
	 * @param mark 0 上传成功保存 1上传失败保存
	 * @param list UserTcPhoto 实体
	 */
	public void getSureAccidentTraining(String userId,String orgId,Integer tcSn,Integer otcSn,
			Integer utchSn,double readLength, Integer mark,List<UserTcPhoto> list,
			HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("utchSn",""+utchSn);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("tcSn",""+tcSn);
		localRequestParams.addParam("otcSn",""+otcSn);
		localRequestParams.addParam("readLength",HelpUtil.getTwoDecimal(readLength));
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveAccident"), localRequestParams,list, listener,requestCode);
	}
	
	/**用户点击重新学习接口
	 * @param utcSn 课程编号
	 */
	public void getUserRelearn(Integer utcSn,HttpListener listener,int requestCode){
				RequestParams localRequestParams = new RequestParams();
				localRequestParams.addParam("utcSn",""+utcSn);

				new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/setUserRelearn"), localRequestParams, listener, requestCode);
	}
	/**单位管理员查询  && 系统管理员查询 
	 * @param parOrgId
	 * @param adId
	 * @param ftId
	 * @param orgName
	 * @param mark
	 * @param channelId
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getBussinessmanagementlist(String parOrgId,String adId,
			String ftId,String orgName,Integer mark,String channelId,
            Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), localRequestParams, listener, requestCode);
	}
	
	//查询从业人员 单位管理员
	/** 查询从业人员(驾驶员)
	 * @param parOrgId 上级分公司编号 只有传入该参数才能查询该分公司下所有的从业人员
	 * @param orgId 单位编号(分公司编号)
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 状态 0未知、1正常、2禁用
	 * @param plateNo 车牌号
	 * @param firstIndex 起始数
	 * @param pageSize  每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getPractitionerslist(String parOrgId,String orgId,String userMobile,
			String userName,Integer mark,String plateNo,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findDriverUser"), localRequestParams, listener, requestCode);
	}
	
	//查询分公司从业人员 系统管理员
	/**
	 * 查询从业人员(驾驶员)
	 * @param adId 行政地区id
	 * @param orgName 分公司
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 状态 0未知、1正常、2禁用
	 * @param plateNo 车牌号
	 * @param channelId 数据渠道编号
	 * @param firstIndex 起始数
	 * @param pageSize  每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getUnitPractitionerslist(String adId,String orgName,
			String userMobile,String userName,Integer mark,
			String plateNo,String channelId,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAllDriver"), localRequestParams, listener, requestCode);
	}
	
	/**查询货主或者管理人员
	 * @param parOrgId 分公司编号
	 * @param orgId 单位编号(分公司编号)
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 人员类型
	 * @param topMark
	 * @param headMark
	 * @param voMark
	 * @param firstIndex 起始数
	 * @param pageSize 每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getOwnerAndvehiclelist(String parOrgId,String orgId,
			String userMobile,String userName,Integer mark,String topMark,
			String headMark,String voMark,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("topMark",topMark);
		localRequestParams.addParam("headMark",headMark);
		localRequestParams.addParam("voMark",voMark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findUser"), localRequestParams, listener, requestCode);
	}
	
	
	/**查询全部货主或者管理人员
	 * @param adId 行政地区id
	 * @param orgName 分公司名字
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 人员类型
	 * @param topMark
	 * @param voMark
	 * @param channelId 数据渠道编号
	 * @param firstIndex 起始数
	 * @param pageSize 每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getUnitOwnerAndvehiclelist(String adId,String orgName,String userMobile,
			String userName,Integer mark,String topMark,String voMark,String channelId,
			Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("topMark",topMark);
		localRequestParams.addParam("voMark",voMark);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAllUser"), localRequestParams, listener, requestCode);
	}
	
	
	/**用户离职 APP更改用户状态
	 * @param orgId 该人员所在分公司
	 * @param userId 被更改人员用户id
	 * @param mark 人员状态
	 * @param oUserId 操作人id 用于查询权限
	 * @param listener
	 * @param requestCode
	 */
	public void getQuituser(String orgId,String userId,Integer mark,
			String oUserId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("oUserId",oUserId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateMark"), localRequestParams, listener, requestCode);
	}
	
	/**删除用户
	 * @param orgId
	 * @param userId
	 * @param oUserId
	 * @param listener
	 * @param requestCode
	 */
	public void getdeluser(String orgId,String userId,String oUserId, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("oUserId",oUserId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/delete"), localRequestParams, listener, requestCode);
	}
	
	/**从业人员添加 
	 * @param userAccount  人员账号
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员姓名
	 * @param orgId 人员所属分公司id
	 * @param sex 性别
	 * @param idcNo 身份证号码
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param mark 期望角色
	 * @param tStartYm 从业时间
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewPractitioners(String userAccount,String userPwd,String userMobile,
			String userName,String orgId,String sex,String idcNo,String plateNo,
			String color,String mark,String tStartYm, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userAccount",userAccount);
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);
		localRequestParams.addParam("mark",mark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/addDriver"), localRequestParams, listener, requestCode);
	}
	
	/**从业人员 引荐 
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param mark 期望角色
	 * @param tStartYm 从业时间
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewPractitioners(String userId,String orgId,String plateNo,
			String color,String mark,String tStartYm, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);
		localRequestParams.addParam("mark",mark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/leadDriver"), localRequestParams, listener, requestCode);
	}
	
	//货主添加
	/**
	 * 货主添加
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员姓名
	 * @param orgId 所属分公司id
	 * @param idcNo 身份证号码
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewOwner(String userPwd,String userMobile,
			String userName,String orgId,String idcNo,String plateNo,
			String color, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/addVo"), localRequestParams, listener, requestCode);
	}
	
	
	/**货主添加 引荐
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewOwners(String userId,String orgId,String plateNo,
			String color,HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/leadVo"), localRequestParams, listener, requestCode);
	}
	
	/**添加 单位管理员
	 * @param userAccount 人员账号
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员名称
	 * @param orgId 所属分公司id
	 * @param userMark 人员身份
	 * @param eeMark 单位管理员内部职位
	 * @param tStartYm 入职时间
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewusers(String userAccount,String userPwd,String userMobile,
			String userName,String orgId,String userMark,String eeMark,
			String tStartYm, HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userAccount",userAccount);
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMark",userMark);
		localRequestParams.addParam("eeMark",eeMark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/add"), localRequestParams, listener, requestCode);
	}
	
	
	/** 添加 引荐人员
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param userMark 人员身份
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewusers(String userId,String orgId,String userMark,
			HttpListener listener,int requestCode){
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMark",userMark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/addAdmin"), localRequestParams, listener, requestCode);
	}


}
