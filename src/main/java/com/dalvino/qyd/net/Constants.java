/*
 * Shared compile-time constants: request ids, WeChat OAuth endpoint URLs, network status codes and
 * string keys. DataParser implements this interface, so CITYID, DAMAI_001 and DAMAI_002 are in
 * scope there as switch labels. Interface fields are implicitly public static final and get
 * inlined into callers, so changing a value needs a rebuild of every class that uses it.
 */
package com.dalvino.qyd.net;

public interface Constants {
    int ID_SOFTWARE_UPDATE = 100001;//软件更新
    int ID_LOTTERY_MESSAGE_DINGZHI = 100002;//软件信息订制
    int ID_LOTTERY_ACCESS_TOKEN = 100003;
    String APP_ID = "YOUR_WECHAT_APP_ID"; //微信开放平台审核通过的应用APPID
    String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    int ID_LOTTERY_WEIXIN_LOGO = 100004;//LOGO
    int ID_LOTTERY_WEIXIN_ZHUCE = 100005;//注册
    int ID_LOTTERY_WEIXIN_USERINFO = 100006;//个人信息
    int ID_WEIXIN_CHONGZHI_ORDERINFO = 100008;//创建预订单

    int ID_LOTTERY_CHONGZHI_ORDERINFO = 100007;//创建订单
    int ID_HEMAI_LOTTERY_INFO = 100009;

    int CITYID=10000;
    int DAMAI_001=10001;//本地
    int DAMAI_002=10002;//异地

    String BROADCAST_ACTION_WEIXIN_TOKEN = "cn.ymkd.km.WXEntryReceiver";

    String WX_GET_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";//获取token URL
    String HTTPS_ASE_WX = "https://api.weixin.qq.com/";
    String WX_SNS_AUTH_URL = "https://api.weixin.qq.com/sns/oauth2/sns/auth";//检验授权凭证（access_token）是否有效 URL

    String BASE_WX_OATUTH = "https://api.weixin.qq.com/sns/oauth2/";

    String WX_GET_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";

    String WX_SNS_USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo";
//******************************************************************************************************************************
    int STATAS_OK = 200;
    /**
     * Local codes 101 to 105 sit apart from the HTTP-style values, so they don't collide with 200,
     * 400 or 500.
     */
    int TIMEOUT = 101;
    int NO_RESPONSE_ERR = 102;//无响应
    int JSON_ERR = 103;
    int OTHER = 104;
    int NO_NETWORK = 105;
    int NO_RESPONSE = 400;
    int SAFR_RID_LOGIN_SUCCEED = 200;//登录成功
    int SAFR_RID_LOGIN_FAIL = 400;//登录失败
    /**
     * 服务器异常
     */
    int SERVER_EXCEPTION = 500;
    /*全局状态权限*/
    String SPLASH_TO_UNLOCK = "splash_to_unlock";//引导页进入
    String FROMPAGE = "frompage";
    String UNLOCK_TO_GESTURE = "unlock_to_gesture";//解锁界面进入
    String MODIFY_GESTUREPSW = "modify_gesturepsw";//修改手势密码
    String REGIST_TO_GESTURE = "regist_to_gesture";//注册界面进入
    String LOGINAB_TO_GESTURE = "loginab_to_gesture";
    String CLOSEGESTURE_TO_UNLOCK = "closegesture_to_unlock";
    String GESTURE_TO_REALNAME = "gesture_to_realname";
    String LOGINTAG_USER_COUNT = "login_usercount";
    String ACT_TAG = "login_tag";
    String LOG_TAG = "Lottery";
    String LOGIN_UNLOCK = "login_unlock";
    String UNLOCK_TIME = "unlock_time";
    boolean DEBUG = true;
    boolean IS_DEBUG = true;
}
