/*
 * Central table of build flags, request settings and server endpoints for the HTTP layer. The base
 * hosts, and the notice and map URLs, come from JVM system properties. They are read once when the
 * class initializes and fall back to built-in defaults when a property is unset. Most other
 * endpoints are relative paths that begin with a slash, and many are declared beside an int
 * request ID that is linked to them only by name and position. The URL strings are non-final
 * statics, so any code that reassigns one changes it for every later reader.
 */
package com.base.httplibray.okhttp;

import android.os.Environment;

public class Constant {

    //正试环境true 调试环境false
    public static final boolean ZhengShi_zhi = false;//正试环境
    public static final boolean Ceshi_zhi = true;// 测试环境
    public static final boolean DaYIngJi_zhi = true;


    public static  final String TAG="tag";
    /**
     * Built once at class initialization from the external storage root at that moment, with a
     * fixed sub-folder and file name appended.
     */
    public static final String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/caipiao/hlj_caipiao_update.apk";

    /**
     * In milliseconds: 15 * 1000 = 15000.
     */
    public static final int REQ_TIMEOUT = 15*1000; // 15s


    public static final String mTargetId = "left";
    public static final String mSenderId = "right";


    public final static  int URL_SYNC_ID=1004;

    public final static int URL_UPDATA_ID = 1222;

    /**
     * System.getProperty(key, default) returns the default string when the property was never set,
     * so a launcher can point the app at another host without editing code. The default base has
     * no trailing slash, so joining it to the relative paths below gives a single slash between
     * them.
     */
    public static String PHP_SERVER_HTTP= System.getProperty("qyd.server", "https://api-host.example/api");
    public static String PHP_SERVER_HTTP_IMAGE= System.getProperty("qyd.server.image", "https://api-host.example/fastdfs/");
    public static String PHP_SERVER_HTTP_H5= System.getProperty("qyd.server.h5", "https://api-host.example/h5/#");
    /**
     * Unlike most entries, these map endpoints are complete URLs, not paths relative to the API
     * base.
     */
    public static String URL_geocoder = System.getProperty("qyd.map.geocoder", "https://apis.map.qq.com/ws/geocoder/v1/");
    public static String URL_search = System.getProperty("qyd.map.search", "https://apis.map.qq.com/ws/place/v1/search");


    /**
     * The line ends with a doubled semicolon, which Java reads as an empty declaration and which
     * has no effect.
     */
    public static String URL_UPDATA = "/sys/system-admin/api/app/version/android/latest";;
    public static String URL_CASHRECORD ="/api/home/cashRecord";

    public static final int URL_LOGIN_ID = 1001;
    public static String URL_LOGIN = "/auth/api/loginForApp.do";
    /**
     * This code-login path is separate from URL_LOGIN_VERIFY further down, which holds a different
     * path, so the two names should not be swapped.
     */
    public static String URL_VERIFY_LOGIN = "/auth/api/mobile/loginApp.do";
    public static final int URL_TASKLIST_ID = 1002;
    public static String URL_TASKLIST = "/api/hid/hid/hidrectify/taskList";
    public static final int URL_QUERYMSGNOTIFICATION_ID = 1003;
    /**
     * The info variant gets its own ID, 1013, declared further down. It does not share 1003 with
     * the query variant.
     */
    public static String URL_INFO_QUERYMSGNOTIFICATION = "/api/enterprise/sys/homepage/infoMsgNotification";
    public static String URL_QUERYMSGNOTIFICATION = "/api/enterprise/sys/homepage/queryMsgNotification";
    public static final int URL_HIDTASK_ID = 1004;
    public static String URL_HIDTASK = "/api/hid/hid/hidtask/table";
    public static final int URL_SELECTDIC_DATA_ID = 1005;
    public static String URL_SELECTDIC_DATA = "/utils/common/selectDictDataByUnionCode";
    public static String URL_HIDSELECTORG_DATA = "/api/enterprise/sys/sysOrg/getHidSelectOrg";
    public static final int URL_SYNC_BALANCE_ID = 1005;
    public static final int URL_ALLAREABYORGID_DATA_ID = 1017;
    public static final int URL_ALLPROJECTANDSUB_DATA_ID = 1018;
    /**
     * This holds the same path string as URL_listOrgRangeByOrgId but is paired with a different
     * ID: 1018 here, 1029 there.
     */
    public static String URL_ALLPROJECTANDSUB_DATA = "/api/enterprise/info/range/listOrgRangeByOrgId";

    public static String URL_queryPersonList_DATA = "/api/enterprise/enterinfo/sysperson/queryPersonList";
    public static final int URL_queryPersonList_DATA_ID = 1006;


    public static final int IMAGE_UPLOAD_URL_ID = 1007;
    /**
     * This path is relative, like the others, and is resolved against PHP_SERVER_HTTP and not
     * against the image host.
     */
    public static String IMAGE_UPLOAD_URL = "/utils/file/v1/upload";
    public static final int URL_HIDRECTIFY_SAVE_URL_ID = 1019;
    public static final int URL_EXAMINEUNNORMAL_URL_ID = 1020;
    public static final int URL_EXAMINENORMAL_URL_ID = 1021;
    public static String URL_HIDRECTIFY_SAVE_URL = "/api/hid/hid/hidrectify/save";
    public static String URL_EXAMINEUNNORMAL_URL = "/api/hid/hid/hidtask/examineUnnormal";
    public static String URL_EXAMINENORMAL_URL = "/api/hid/hid/hidtask/examineNormal";
    public static final int URL_GET_VIRIFI_ID = 1008;
    public static final int URL_GET_ZHUCE_ID = 1009;
    /**
     * The forgot-password and registration flows each have their own send-code path. The first is
     * under the system-admin service and the second is under the enterprise sysorg service.
     */
    public static String URL_GET_WJMM = "/api/enterprise/sys/sysuser/updatePasswordByMobile";
    public static String URL_GET_WJMM_VIRIFI = "/sys/system-admin/api/person/sendMobileCode";
    public static String URL_GET_ZHUCE = "/api/enterprise/sys/sysorg/saveAPPPerson";
    public static String URL_GET_ZHUCE_VIRIFI = "/api/enterprise/sys/sysorg/sendMobileCode";
    public static String URL_LOGIN_VERIFY = "/auth/api/mobile/code.do";

    public static final int URL_HID_TABLE_ID = 1010;
    public static String URL_HID_TABLE = "/api/hid/hid/inspPoint/table";

    public static final int URL_LISTENTERPRISE_TABLE_ID = 1011;
    public static String URL_LISTENTERPRISE_TABLE = "/api/enterprise/wechat/sysOrg/listEnterprise";
    public static final int URL_DEFAULTERPRISE_TABLE_ID = 1012;
    public static String URL_DEFAULTERPRISE_TABLE = "/api/enterprise/wechat/sysOrg/setDefaultEnterprise";

    public static final int URL_INFO_QUERYMSGNOTIFICATION_ID = 1013;
    public static final int URL_POINTPAGE_ID = 1014;
    public static String URL_POINTPAGE = "/api/hid/hid/hidtaskpoint/pointPage";
    public static final int URL_HIDTASKPOINT_INFO_ID = 1015;
    public static String URL_HIDTASKPOINT_INFO = "/api/hid/hid/hidtaskpoint/info";
    public static final int URL_HIDSELECTORG_DATA_ID = 1016;
    public static final int URL_hidrectify_table_ID = 1022;
    /**
     * This is the same path as URL_hid_hidrectify_table, under ID 1022 here and 1026 there.
     */
    public static String URL_hidrectify_table = "/api/hid/hid/hidrectify/table";
    public static final int URL_hidrectify_levelStatis_ID = 1023;
    public static String URL_hidrectify_levelStatis = "/api/hid/hid/hidrectify/levelStatis";
    public static final int URL_hidtask_taskStatistic_ID = 1024;
    public static String URL_hidtask_taskStatistic = "/api/hid/hid/hidtask/taskStatistics";
    public static final int URL_hidrectify_info_ID = 1025;
    public static String URL_hidrectify_info = "/api/hid/hid/hidrectify/info";
    public static final int URL_hid_hidrectify_table_ID = 1026;
    public static String URL_hid_hidrectify_table = "/api/hid/hid/hidrectify/table";
    public static final int URL_hid_hidreport_save_ID = 1027;
    public static String URL_hid_hidreport_save = "/api/hid/hid/hidreport/save";
    /**
     * These save and appoint endpoints have no ID constant of their own in this class.
     */
    public static String URL_hid_hidissue_save = "/api/hid/hid/hidissue/save";
    public static String URL_hid_hidcheck_save = "/api/hid/hid/hidcheck/save";
    public static String URL_hid_hidissue_appointCheckUser = "/api/hid/hid/hidreport/appointCheckUser";
    public static final int URL_rismajorevent_queryRisMajorEventList_ID = 1028;
    public static String URL_rismajorevent_queryRisMajorEventList = "/api/risk/ris/rismajorevent/queryRisMajorEventList";
    public static final int URL_listOrgRangeByOrgId_ID = 1029;
    public static String URL_listOrgRangeByOrgId = "/api/enterprise/info/range/listOrgRangeByOrgId";
    public static final int URL_infoRisMajorEvent_ID = 1030;
    public static String URL_infoRisMajorEvent = "/api/risk/ris/rismajorevent/infoRisMajorEvent";
    public static String URL_getListByUserOrgId = "/api/hid/hid/hidrectifyfieldcfglink/getListByUserOrgId";
    public static String URL_loginInfo = "/utils/common/loginInfo";
    public static final int URL_loginInfo_ID = 1031;
    public static final int URL_registerEnterpriseAndPerson_ID = 1032;
    public static String URL_registerEnterpriseAndPerson = "/api/enterprise/sysn/registerEnterpriseAndPerson";
    public static final int URL_notice_ID = 1033;
    /**
     * The notice endpoint is a complete URL read from its own system property. Its default uses
     * plain http, not https.
     */
    public static String URL_notice = System.getProperty("qyd.notice", "http://notice-host.example/wx/azt/notice");


    /**
     * IDs from here on leave the 1001–1033 run: 2000 for this lookup, 9000–9001 for the map
     * services and 10000–10005 for messaging and the home banner.
     */
    public static final int URL_getListByUserOrgId_ID=2000;

    public static final int URL_geocoder_ID = 9000;
    public static final int URL_search_ID = 9001;

    public static final int URL_addUserMessagePush_ID=10000;//推送消息
    public static final int URL_getInfo_ID=10001;//获取模板详细信息
    public static final int URL_recordlist_ID = 10002;

    /**
     * All three messaging paths sit under the system-admin prefix.
     */
    public static String URL_addUserMessagePush= "/sys/system-admin/userMessagePush/addUserMessagePush";
    public static String URL_getInfo= "/sys/system-admin/userMessageTemplate/getInfo";
    public static String URL_recordlist= "/sys/system-admin/userMessageRecord/recordlist";
    public static final int URL_getGirdForUrl_ID = 10003;
    public static String URL_getGirdForUrl = "/api/enterprise/enterprise/sync/getGirdForUrl";

    public static final int URL_carousel_ID = 10004;//首页banner
    public static String URL_carousel = "/sys/system-admin/api/carousel/list";
    public static final int URL_noReadNum_ID = 10005;//未阅读条数
    public static String URL_noReadNum = "/sys/system-admin/userMessageRecord/noReadNum";

}
