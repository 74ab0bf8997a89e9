/*
 * Builds and sends the app's HTTP requests. Each endpoint method starts from empty RequestParams
 * via getBaseParams and usually adds the stored token as an Authorization header. It then fills
 * form fields or a Gson JSON body, joins the endpoint path to the server base, logs the params,
 * and passes everything to httpGet or httpPost. Those helpers register a cache key made of the url
 * plus params with the OkJobHttp job, look up a cached ETag, and dispatch through HttpRequest with
 * the job as the response callback. POSTs also get a query string appended by basePost. Most
 * endpoints reassign the shared params field, so it holds only the latest such request.
 */
package com.dalvino.qyd.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.base.httplibray.okhttp.BaseHttpRequestCallback;
import com.base.httplibray.okhttp.Constant;
import com.base.httplibray.okhttp.HttpCycleContext;
import com.base.httplibray.okhttp.HttpRequest;
import com.base.httplibray.okhttp.RequestParams;
import com.google.gson.Gson;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.model.home.HidHidissueSave;
import com.dalvino.qyd.model.home.HidInspPointSSParams;
import com.dalvino.qyd.model.home.HidissueAppointCheckUser;
import com.dalvino.qyd.model.home.RisMajorEventPar;
import com.dalvino.qyd.model.home.shp.ShpLryhSubmitParams;
import com.dalvino.qyd.model.home.shp.YhysysDetailParams;
import com.dalvino.qyd.model.home.shp.YhzgzgDetailParams;
import com.dalvino.qyd.model.my.HidInspPointParams;
import com.dalvino.qyd.model.my.UpdatePwDate;
import com.dalvino.qyd.model.my.ZhuCeDate;
import com.dalvino.qyd.model.word.Jyb;
import com.dalvino.qyd.parser.http.HttpEntity;
import com.dalvino.qyd.util.ACache;
import com.dalvino.qyd.util.AES;
import com.dalvino.qyd.util.APKVersionCodeUtils;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.MD5;
import com.dalvino.qyd.util.ParamsUtils;
import com.dalvino.qyd.util.SystemUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import okhttp3.MediaType;

/**
 * Endpoint methods return nothing; every outcome reaches the caller through the OkJobHttp job, or
 * the callback, handed to HttpRequest.
 */
public class OkDyjDataLoad {
    /**
     * Sent as the key form field by geocoderMap and searchMap, which carry no Authorization
     * header.
     */
    private final static String KEY_ = "YOUR_MAP_API_KEY";
    private static final String vsnNumber = "51100";

    /**
     * Replaced with fresh params at the start of most endpoint methods. addHeaderETge writes to
     * this field, not to the params argument of httpGet or httpPost, so the two are one object
     * only when the caller assigned the field. getUpgrade, uploadOkImgfile and getVerifi build
     * local params and leave this field as it was.
     */
    private RequestParams params = null;
    /**
     * Used as the AES.aesEncrypt key in login, zhuCe and updatePwDate. It is also sent in the JSON
     * body, as nameKey in zhuCe and as codeKey in updatePwDate.
     */
    public static String AESKEY = "YOUR_AES_KEY_16B"; // 秘钥16位,

    HttpCycleContext cycleContext;

    public OkDyjDataLoad() {

    }

    public OkDyjDataLoad(HttpCycleContext GlobalContext) {
        this.cycleContext = GlobalContext;
    }

    /**
     * Joins by plain concatenation, adding no slash, so the base and the path constant together
     * must form the full address.
     */
    private String phpJointNormalUrl(String api) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Constant.PHP_SERVER_HTTP).append(api);
        return stringBuilder.toString();
    }

    // Adds the Authorization header when a token is stored; returns whether it was added
    private boolean phpAddHeader(RequestParams params) {
        boolean auth = false;
        // The token is read from storage on every call rather than kept here, so a token saved
        // after login applies to the next request built.
        String authentication = KMUtil.getToken(MyApplication.mApplicationContext);
        if (!TextUtils.isEmpty(authentication)) {
            params.addHeader("Authorization", authentication);
            auth = true;
        }
        return auth;
    }


    /**
     * Returns the ETag of the HttpEntity cached under the MD5 of the url-plus-params key. It
     * returns null when the job has no ACache, nothing is cached under that key, or the entry has
     * no ETag. The stored object is cast directly, so anything cached under that key must be an
     * HttpEntity.
     */
    public String getEtag(OkJobHttp job, String urlMd5) {

        ACache aCache = job.getACache();
        HttpEntity cache = null;
        // Hashing the same url-plus-params string that httpGet and httpPost build makes this
        // lookup hit the entry for the identical request.
        if (aCache != null && !TextUtils.isEmpty(MD5.md5(urlMd5))) {
            cache = (HttpEntity) job.getACache().getAsObject(MD5.md5(urlMd5));
        }

        String etag = null;
        if (cache != null) {
            etag = cache.getEtag();
        }
        return etag;
    }

    /**
     * Adds If-None-Match only when eTag is true and a non-empty ETag was found. Every endpoint in
     * this class passes false, so none of the shown calls adds the header.
     */
    public void addHeaderETge(boolean eTag, String etag) {
        if (eTag && !TextUtils.isEmpty(etag)) {
            params.addHeader("If-None-Match", etag);
        }
    }

    /**
     * Sends straight through HttpRequest with the caller's callback; no cache key is registered
     * and no ETag is looked up.
     */
    public void httpGet(String url, RequestParams params, BaseHttpRequestCallback callback) {
        params.toString();
        HttpRequest.get(url, params, callback);
    }

    public void httpGet(String url, RequestParams params, OkJobHttp job, boolean eTag, boolean isLocalCache) {
        // The key is the url, a '?', and whatever RequestParams.toString renders for these params,
        // so two calls with equal url and equal rendered params share one cache key.
        String urlMd5 = url + "?" + params.toString();
        // The key and isLocalCache reach the job, and getCacheHttp(1) runs, before the ETag lookup
        // and before dispatch, so both steps happen ahead of any response.
        job.putCacheHttp(urlMd5, isLocalCache);
        job.getCacheHttp(1);
        String etag = getEtag(job, urlMd5);
        addHeaderETge(eTag, etag);

        HttpRequest.get(url, params, job);
    }


    public void httpPost(String url, RequestParams params, OkJobHttp job, boolean eTag, boolean isLocalCache) {
        // The cache key uses the bare url, while the request itself goes to basePost(url), so the
        // appended base query is never part of the key.
        String urlMd5 = url + "?" + params.toString();
        job.putCacheHttp(urlMd5, isLocalCache);
        job.getCacheHttp(1);
        String etag = getEtag(job, urlMd5);
        addHeaderETge(eTag, etag);

        HttpRequest.post(basePost(url), params, job);
    }


    /**
     * Callback form with no cache registration, used by uploadOkImgfile; the url still passes
     * through basePost.
     */
    public void httpPost(String url, RequestParams params, BaseHttpRequestCallback callback) {
        HttpRequest.post(basePost(url), params, callback);
    }

    /**
     * Appends '?' and the toString of a fresh getBaseParams() result. Because getBaseParams adds
     * nothing, the query part is whatever an empty RequestParams renders.
     */
    private String basePost(String url) {
        RequestParams baseRequestParams = getBaseParams();
        StringBuilder builder = new StringBuilder();
        builder.append(url).append("?").append(baseRequestParams.toString());
        return builder.toString();
    }

    //获取版本号
    public String getAppVersionName(Context context) {
        // Returns an empty string when versionName is null or empty. It also returns an empty
        // string when the package lookup throws, and that exception is logged under the
        // VersionInfo tag.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch ( Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Adds no fields or headers, so each request carries only what its endpoint method puts in.
     */
    public RequestParams getBaseParams() {
        return new RequestParams();
    }

    //发现更新
    public void getUpgrade(OkJobHttp job) {
        // Built as a local, so the shared params field is not touched by this call.
        RequestParams params = getBaseParams();
        phpAddHeader(params);
        // Concatenating with "" turns a null channel name into the text "null" rather than passing
        // null.
        params.addFormDataPart("channel", APKVersionCodeUtils.getChannelName(MyApplication.mApplicationContext) + "");
        params.addFormDataPart("softname", APKVersionCodeUtils.getApplicationName());
        params.addFormDataPart("VerName", APKVersionCodeUtils.getAppVersionName(MyApplication.mApplicationContext));
        params.addFormDataPart("ver", APKVersionCodeUtils.getVersionCode(MyApplication.mApplicationContext));
        params.addFormDataPart("appName", "安责通");
        String url = Constant.URL_UPDATA;
        url = phpJointNormalUrl(url);
        // The only endpoint that calls createOrderAddSign, and it runs after all five form fields
        // are in place.
        ParamsUtils.createOrderAddSign(params);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /**
     * Posts to the same URL_LOGIN as login, but with an account pair, an operator pair and the
     * device model in sys_type instead of userName and password.
     */
    public void getLogin(OkJobHttp job, String siteRetId, String bzId, String bzPassword, String operatorName, String operatorPassword) {
        RequestParams params = getBaseParams();
        phpAddHeader(params);

        params.addFormDataPart("sys_type", SystemUtil.getSystemModel());
        params.addFormDataPart("site_ret_id", siteRetId);
        params.addFormDataPart("bz_id", bzId);
        params.addFormDataPart("bz_password", bzPassword);
        params.addFormDataPart("operator_name", operatorName);
        params.addFormDataPart("operator_password", operatorPassword);
        String url = Constant.URL_LOGIN;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    //整改欠费字段项
    public void hidrectifyfieldcfglink(OkJobHttp job, String orgId) {
        // orgId travels as a field of this GET, beside the token header.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_getListByUserOrgId;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }


    /**
     * Both credentials are encrypted with AESKEY before sending. If encryption throws, the stack
     * trace is printed and the field is sent as null instead of the request being stopped. No
     * Authorization header is added here.
     */
    public void login(OkJobHttp job, String userName, String password) {
        params = getBaseParams();

        String userName_Str = null;
        String password_Str = null;
        try {
            userName_Str = AES.aesEncrypt(userName, AESKEY);
            password_Str = AES.aesEncrypt(password, AESKEY);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        params.addFormDataPart("userName", userName_Str);
        params.addFormDataPart("password", password_Str);
        params.addFormDataPart("rememberMe", true);
        String url = Constant.URL_LOGIN;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    //验证码登录   手机号  +验证码

    public void verifyLogin(OkJobHttp job, String mobile, String verification) {
        // Mobile and code are sent as given, with no encryption and no token header; rememberMe is
        // the boolean true, as in login.
        params = getBaseParams();

        params.addFormDataPart("mobile", mobile);
        params.addFormDataPart("verification", verification);
        params.addFormDataPart("rememberMe", true);
        String url = Constant.URL_VERIFY_LOGIN;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 注册
     */
    public void zhuCe(OkJobHttp job, String mobile, String password, String verification) {
        // Sends a JSON body from ZhuCeDate instead of form fields, stored both as the body string
        // and as a typed UTF-8 JSON body. If encryption fails, password stays null, and Gson's
        // default settings then leave that key out of the JSON.
        params = getBaseParams();
        String password_Str = null;
        try {
            password_Str = AES.aesEncrypt(password, AESKEY);
        } catch ( Exception e1) {
            e1.printStackTrace();
        }
        ZhuCeDate date = new ZhuCeDate();
        date.mobile = mobile;
        date.password = password_Str;
        date.verification = verification;
        date.nameKey = AESKEY;

        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(date);
        params.setRequestBodyString(requestBodyContent);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);

        String url = Constant.URL_GET_ZHUCE;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 忘记密码 确认
     */
    public void updatePwDate(OkJobHttp job, String mobile, String password, String verification) {
        // Same steps as zhuCe, using UpdatePwDate with AESKEY in codeKey, posted to URL_GET_WJMM
        // without an Authorization header.
        params = getBaseParams();
        String password_Str = null;
        try {
            password_Str = AES.aesEncrypt(password, AESKEY);
        } catch ( Exception e1) {
            e1.printStackTrace();
        }
        UpdatePwDate date = new UpdatePwDate();
        date.mobile = mobile;
        date.password = password_Str;
        date.verification = verification;
        date.codeKey = AESKEY;

        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(date);
        params.setRequestBodyString(requestBodyContent);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);

        String url = Constant.URL_GET_WJMM;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 通知接口，所有消息数据
     * */
    public void queryMsgNotification(OkJobHttp job, int page) {
        // page is turned into text by concatenation, so 3 becomes "3"; the other list calls
        // already take page as a String.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_QUERYMSGNOTIFICATION;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("page", page + "");
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //通知接口  首页消息列表和全部消息类型

    public void queryInfoMsgNotification(OkJobHttp job, String id, String userId) {
        // Despite building form-data parts, this goes out as a GET, like the other httpGet
        // endpoints here.
        params = getBaseParams();
        phpAddHeader(params);

        params.addFormDataPart("id", id);
        params.addFormDataPart("userId", userId);
        String url = Constant.URL_INFO_QUERYMSGNOTIFICATION;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }


    /*
     * 待办事项列表
     * */
    public void hidTask(OkJobHttp job, String page, String orgId, String hidType) {
        // Posts page, orgId and hidType as form fields; taskList below is the same call without
        // hidType, to its own URL.
        params = getBaseParams();
        phpAddHeader(params);
        params.addFormDataPart("page", page);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("hidType", hidType);
        String url = Constant.URL_HIDTASK;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    //全部任务
    public void taskList(OkJobHttp job, String page, String orgId) {
        params = getBaseParams();
        phpAddHeader(params);
        params.addFormDataPart("page", page);
        params.addFormDataPart("orgId", orgId);
        String url = Constant.URL_TASKLIST;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }



    /*
     * 点列表接口
     * */
    public void hidInspPoint(OkJobHttp job, String orgId, String range) {
        // Sends orgId and range as a JSON body rather than form fields. hidInspPointSS posts to
        // the same URL_HID_TABLE with an extra keywords field, so the two requests differ only in
        // that field.
        params = getBaseParams();
        phpAddHeader(params);
        HidInspPointParams object = new HidInspPointParams();
        object.orgId = orgId;
        object.range = range;
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(object);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_HID_TABLE;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 隐患检查标准
     * */
    public void listEnterprise(OkJobHttp job) {
        // Carries only the token header; no fields are added.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_LISTENTERPRISE_TABLE;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    /*
     * 设置常用单位
     * */
    public void setDefaultEnterprise(OkJobHttp job, String orgId, String isDefaultOrg) {
        // isDefaultOrg is passed through as a string, unchecked, exactly as the caller gives it.
        params = getBaseParams();
        phpAddHeader(params);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("isDefaultOrg", isDefaultOrg);
        String url = Constant.URL_DEFAULTERPRISE_TABLE;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 检查点搜索
     * */
    public void hidInspPointSS(OkJobHttp job, String orgId, String range, String keywords) {
        // A null keywords is omitted from the JSON under Gson's default settings, making the body
        // the same as hidInspPoint's.
        params = getBaseParams();
        phpAddHeader(params);
        HidInspPointSSParams object = new HidInspPointSSParams();
        object.orgId = orgId;
        object.range = range;
        object.keywords = keywords;
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(object);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_HID_TABLE;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 选择企业组织树
     * */
    public void getHidSelectOrg(OkJobHttp job, String orgId) {
        // Sends orgId with the token on a GET to URL_HIDSELECTORG_DATA.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_HIDSELECTORG_DATA;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    /*
     * 行业类别
     * */
    public void getAllAreaByOrgId(OkJobHttp job) {
        // Sends only the fixed dictUnionCode value and the token, so every call asks for the same
        // dictionary entry; no orgId is sent.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_SELECTDIC_DATA;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("dictUnionCode", "DM_YHLBDM");
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    /*
     * 隐患排查不选择
     * */
    public void listOrgRangeByOrg(OkJobHttp job, String orgId) {
        // Same single orgId field as listOrgRangeByOrgId further down, but sent to
        // URL_ALLPROJECTANDSUB_DATA.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_ALLPROJECTANDSUB_DATA;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }



    /*
     * 整改隐患查找整改人
     * */
    public void queryPersonList(OkJobHttp job, String keyWord, String orgId) {
        // pageSize is fixed at "1000" and no page field is sent, so this call never asks for
        // anything past the first 1000 entries.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_queryPersonList_DATA;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("keyWord", keyWord);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("pageSize", "1000");
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    /*
     * 整改隐患
     * */

    public void hidrectifySave(OkJobHttp job, ShpLryhSubmitParams model) {
        // Serialises the whole model with Gson as the JSON body. Under Gson's defaults, null
        // fields are left out. examineUnnormal sends the same model type to a different URL.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_HIDRECTIFY_SAVE_URL;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 隐患整改接口    业务员
     * */

    public void hidrectify_zg_Save(OkJobHttp job, YhzgzgDetailParams model) {
        // Same JSON-body pattern as hidrectifySave, using YhzgzgDetailParams and
        // URL_hid_hidreport_save.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_hid_hidreport_save;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 指派 登记重大隐患
     * */

    public void hidHidissueSave(OkJobHttp job, HidHidissueSave model) {
        // Same JSON-body pattern, with HidHidissueSave posted to URL_hid_hidissue_save.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_hid_hidissue_save;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }



    /*
     *隐患验收  业务员  确认
     * */

    public void hid_hidcheck_save(OkJobHttp job, YhysysDetailParams model) {
        // Same JSON-body pattern, with YhysysDetailParams posted to URL_hid_hidcheck_save.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_hid_hidcheck_save;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     *指派 列表
     * */

    public void hidissueAppointCheckUser(OkJobHttp job, HidissueAppointCheckUser model) {
        // Even though it fetches a list, this posts the model as JSON rather than using a GET with
        // fields.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_hid_hidissue_appointCheckUser;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 隐患处理接口   处理
     * */
    public void examineUnnormal(OkJobHttp job, ShpLryhSubmitParams model) {
        // Same model type and body as hidrectifySave; only the target URL_EXAMINEUNNORMAL_URL
        // differs.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_EXAMINEUNNORMAL_URL;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 通过
     * */
    public void examineNormal(OkJobHttp job, String ids) {
        // ids is sent as one string field, so any joining of several ids into it is up to the
        // caller.
        params = getBaseParams();
        phpAddHeader(params);
        params.addFormDataPart("ids", ids);
        String url = Constant.URL_EXAMINENORMAL_URL;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 图片上传接口
     * */
    public void uploadOkImgfile(OkJobHttp job, LocalMedia media, String relatedField, String relatedTable, String relatedType) {
        // Returns without sending anything, and without notifying the job, when the real path is
        // empty, the file does not exist, or the file has zero bytes.
        String filepath = media.getRealPath();
        String mimeType = media.getMimeType();
        if (TextUtils.isEmpty(filepath)) {
            return;
        }
        File file = new File(filepath);
        if (!file.exists()) {
            return;
        }
        long length = file.length();
        if (length == 0) {
            return;
        }

        // Extension example: "IMG_01.png" gives "png". A name with no dot makes lastIndexOf return
        // -1, so substring(0) yields the whole name.
        String filename = file.getName();
        String extraName = "jpg";
        if (!TextUtils.isEmpty(filename)) {
            extraName = filename.substring(filename.lastIndexOf(".") + 1);
        }

        // Uses local params and the callback form of httpPost, so no cache key is registered with
        // the job for uploads.
        RequestParams params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.IMAGE_UPLOAD_URL;
        url = phpJointNormalUrl(url);
        // Logging runs before the four form fields are added, so the printed params show none of
        // them.
        ParamsUtils.printParams(params);
        params.addFormDataPart("relatedField", relatedField);
        params.addFormDataPart("relatedTable", relatedTable);
        params.addFormDataPart("relatedType", relatedType);
        params.addFormDataPart("file", file);
        httpPost(url, params, job);
    }

    /*
     * 手机验证码获取
     */
    public void getVerifi(OkJobHttp job, String phone, String verifi) {
        //获取验证码
        //sendType   2：注册
        if ("zhuce".equals(verifi)) {
            // The branch is picked by comparing verifi with three literal values, and any other
            // value, null included, sends nothing. Every branch builds local params and adds no
            // Authorization header.
            String url = Constant.URL_GET_ZHUCE_VIRIFI;
            url = phpJointNormalUrl(url);
            RequestParams params = getBaseParams();
            params.addFormDataPart("phone", phone);
            params.addFormDataPart("sendType", "2");
            ParamsUtils.printParams(params);
            httpGet(url, params, job, false, false);
        }
        //找回密码
        else if ("wjmm".equals(verifi)) {
            // The password-reset branch posts, and names the number field mobile, where the other
            // two branches use phone.
            String url = Constant.URL_GET_WJMM_VIRIFI;
            url = phpJointNormalUrl(url);
            RequestParams params = getBaseParams();
            params.addFormDataPart("mobile", phone);
            ParamsUtils.printParams(params);
            httpPost(url, params, job, false, false);
        }
        //登录
        else if ("denglu".equals(verifi)) {
            String url = Constant.URL_LOGIN_VERIFY;
            url = phpJointNormalUrl(url);
            RequestParams params = getBaseParams();
            params.addFormDataPart("phone", phone);
            ParamsUtils.printParams(params);
            httpGet(url, params, job, false, false);
        }
    }

    /*
    *
    七天点位
     * */
    public void pointPage(OkJobHttp job, String orgId, String taskId) {
        // pageSize is fixed at "1000" with no page field, as in queryPersonList.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_POINTPAGE;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("taskId", taskId);
        params.addFormDataPart("pageSize", "1000");
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    /*
     * 隐患点检查
     * */
    public void hid_task_point_info(OkJobHttp job, String orgId) {
        // orgId becomes a path segment, not a field. For example, a base plus path ending "/info"
        // with orgId "12" gives ".../info/12". A null orgId would add the text "null".
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_HIDTASKPOINT_INFO;
        url = phpJointNormalUrl(url) + "/" + orgId;
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }



    /**
     * Posts five filter values to URL_hidrectify_table; hidHidrectifyTable below uses a GET to
     * URL_hid_hidrectify_table with more filters.
     */
    public void hidrectify_table(OkJobHttp job, String orgId, String searchType, String state, String page, String source) {
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_hidrectify_table;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("searchType", searchType);
        params.addFormDataPart("state", state);
        params.addFormDataPart("page", page);
        params.addFormDataPart("source", source);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    //隐患资料获取
    public void hidrectify_levelStatis(OkJobHttp job, String userId) {
        // The userId argument is sent under the key orgId.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_hidrectify_levelStatis;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", userId);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //隐患排查任务资料获取
    public void hidtask_taskStatistic(OkJobHttp job, String orgId, String startTime, String endTime) {
        // startTime and endTime are forwarded as given, so their format must be whatever the
        // server expects.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_hidtask_taskStatistic;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("startTime", startTime);
        params.addFormDataPart("endTime", endTime);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //registrationId  用户添加扩展信息中间表
    public void addUserMessagePush(OkJobHttp job, String registrationId) {
        // Only registrationId is sent as a field; the user is not named in the request apart from
        // the Authorization header added above.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_addUserMessagePush;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("registrationId", registrationId);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
        消息查看
         * */
    public void getInfo(OkJobHttp job, String sendId, String userId) {
        // Both ids travel as form fields of a POST, unlike queryInfoMsgNotification, which sends
        // id and userId by GET.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_getInfo;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("sendId", sendId);
        params.addFormDataPart("userId", userId);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 历史任务
     * */
    public void getRecordlist(OkJobHttp job, String page) {
        // pageSize is fixed at "10", so page n covers entries 10(n-1)+1 through 10n; page "2" asks
        // for entries 11 to 20.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_recordlist;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("page", page);
        params.addFormDataPart("pageSize", "10");
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    /*
     * 整改，验收，待验收详情信息
     * */
    public void hidrectify_info(OkJobHttp job, String recordId) {
        // recordId is appended as a path segment after the joined URL, e.g. "/abc" added to the
        // end; params carry only the token header.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_hidrectify_info;
        url = phpJointNormalUrl(url);
        url += "/" + recordId;
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    /**
     * 隐患处理 or 隐患验收确认  隐患列表
     */
    public void hidHidrectifyTable(OkJobHttp job, String orgId, String searchType, String state, String hidcategory, String level, String startTime, String endTime, String page) {
        // Argument names differ from the field keys: hidcategory goes as codes, startTime as
        // findTime and endTime as dueTime.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_hid_hidrectify_table;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        params.addFormDataPart("searchType", searchType);
        params.addFormDataPart("state", state);
        params.addFormDataPart("codes", hidcategory);
        params.addFormDataPart("level", level);
        params.addFormDataPart("findTime", startTime);
        params.addFormDataPart("dueTime", endTime);
        params.addFormDataPart("page", page);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //重大事故列表   queryRisMajorEventList
    public void queryRisMajorEventList(OkJobHttp job, RisMajorEventPar model) {
        // Like zhuCe, the JSON is stored both as the body string and as the typed request body.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        String requestBodyContent = gson.toJson(model);
        params.setRequestBodyString(requestBodyContent);
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        String url = Constant.URL_rismajorevent_queryRisMajorEventList;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }


    //企业台账查询，               listOrgRangeByOrgId？orgId=****
    public void listOrgRangeByOrgId(OkJobHttp job, String orgId) {
        // Same single orgId field as listOrgRangeByOrg, but sent to URL_listOrgRangeByOrgId.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_listOrgRangeByOrgId;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("orgId", orgId);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //重大事故详情  infoRisMajorEvent/{id}
    public void infoRisMajorEvent(OkJobHttp job, String recordId) {
        // recordId becomes a path segment in the same way as in hidrectify_info.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_infoRisMajorEvent;
        url = phpJointNormalUrl(url);
        url += "/" + recordId;
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //token登录获取用户信息  loginInfo?type=appEngineering
    public void loginInfo(OkJobHttp job) {
        // Uses the stored token. The overload that takes authentication uses the caller's value
        // instead, which lets a token that is not yet stored be sent.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_loginInfo;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("type", "appEngineering");
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //手机地图
    public void geocoderMap(OkJobHttp job, String location, int per_pos, int page_size, int page_index) {
        // Goes straight to Constant.URL_geocoder, skipping phpJointNormalUrl, and carries KEY_
        // instead of a token. poi_options example: page_size 20 and page_index 1 give
        // "page_size=20;page_index=1".
        params = getBaseParams();
        String url = Constant.URL_geocoder;
        params.addFormDataPart("key", KEY_);
        params.addFormDataPart("location", location);
        params.addFormDataPart("get_poi", per_pos);
        params.addFormDataPart("poi_options", "page_size=" + page_size + ";page_index=" + page_index);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //    地址搜索
    public void searchMap(OkJobHttp job, String location, String keyword, int page_size, int page_index) {
        // boundary is built by wrapping location, so location "1.5,2.5" gives
        // "nearby(1.5,2.5,1000)". Output is fixed to json, and page_size and page_index go as
        // separate fields here, unlike geocoderMap.
        params = getBaseParams();
        String url = Constant.URL_search;
        params.addFormDataPart("key", KEY_);
        params.addFormDataPart("boundary", "nearby(" + location + ",1000)");
        params.addFormDataPart("output", "json");
        params.addFormDataPart("keyword", keyword);
        params.addFormDataPart("page_size", page_size);
        params.addFormDataPart("page_index", page_index);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //获取登录后转发地址
    public void getGirdForUrl(OkJobHttp job) {
        // Sends no fields; the token header is the only request-specific data.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_getGirdForUrl;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    //获取首页轮播图接口
    public void getCarousel(OkJobHttp job, String source) {
        // source is forwarded unchanged alongside the token header.
        params = getBaseParams();
        phpAddHeader(params);
        params.addFormDataPart("source", source);
        String url = Constant.URL_carousel;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }


    //获取未读消息数量
    public void getNoReadNum(OkJobHttp job) {
        // Posts an empty form with the token header; the count comes back through the job.
        params = getBaseParams();
        phpAddHeader(params);
        String url = Constant.URL_noReadNum;
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }

    //获取登录信息
    public void loginInfo(OkJobHttp job, String authentication) {
        // An empty or null authentication sends the request with no Authorization header at all,
        // with no fallback to the stored token.
        params = getBaseParams();
        if (!TextUtils.isEmpty(authentication)) {
            params.addHeader("Authorization", authentication);
        }
        String url = Constant.URL_loginInfo;
        url = phpJointNormalUrl(url);
        params.addFormDataPart("type", "appEngineering");
        ParamsUtils.printParams(params);
        httpGet(url, params, job, false, false);
    }

    //企业与用户绑定
    public void registerEnterpriseAndPerson(OkJobHttp job, String personId, String orgId) {
        // Builds a Jyb body from personId and orgId. The URL constant is read before the body is
        // set and joined to the base afterwards; the order does not change the result, since the
        // two steps touch different variables.
        params = getBaseParams();
        phpAddHeader(params);
        Gson gson = new Gson();
        Jyb object = new Jyb();
        object.personId = personId;
        object.orgId = orgId;
        String requestBodyContent = gson.toJson(object);
        String url = Constant.URL_registerEnterpriseAndPerson;
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestBodyContent);
        url = phpJointNormalUrl(url);
        ParamsUtils.printParams(params);
        httpPost(url, params, job, false, false);
    }
}
