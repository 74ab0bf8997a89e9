/*
 * Bridge object exposed to a WebView's JavaScript, acting on the activity given at construction.
 * getCookie parses a JSON command with parser, switches on its code to clear caches, open links,
 * dial or call back into the activity through JsInterface, then applies any title and returns a
 * fixed JSON reply. pushRegister forwards alias and tag changes to MobPush, AppJson hands a parsed
 * HidInspData back as the activity result, and AppBack closes the activity. UI work is posted with
 * runOnUiThread because bridge methods are called off the main thread.
 */
package com.dalvino.qyd.util.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.Toastutil;
import com.mob.pushsdk.MobPush;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Js交互
 */

public class AppJsInterface {

    private Activity activity;

    public AppJsInterface(Activity activity) {
        this.activity = activity;
        Log.i("tag", "------------AppJsInterface-------->>>>  url: ");
    }


    /**
     * 按 js 传入的 code 执行对应动作
     */
    @JavascriptInterface
    public String getCookie(String jsonString) throws JSONException {
        // Malformed JSON makes parser throw JSONException, which leaves this method before any
        // action runs.
        final JS js = parser(jsonString);
        switch (js.code) {
            // The cache clear is posted to the UI thread, so it runs after this method has already
            // returned.
            case 1:// 清除缓存且webview之前的历史
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewUtil.clearAllWebViewCache(activity.getApplicationContext(), true);
                    }
                });
                break;
            // Codes 10 and 11 pass msg unchanged to the host, and only when it implements
            // JsInterface; otherwise they do nothing.
            case 10:
                if (null != activity && activity instanceof JsInterface) {
                    ((JsInterface) activity).hideTitleLayout(js.msg);
                }
                break;
            case 11:
                if (null != activity && activity instanceof JsInterface) {
                    ((JsInterface) activity).hideFenxiangButton(js.msg);
                }
                break;
            // Code 13 hands msg to goOutWeb on the UI thread.
            case 13:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goOutWeb(js.msg);
                    }
                });
                break;
            // These codes are accepted without action, so they skip the upgrade toast but still
            // get the title handling below.
            case 0:
            case 100:
            case 101:
                break;
            case 201:// 跳转
                try {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the intent resolves only by action,
                    // category and msg as data; any failure, such as no matching activity, is
                    // ignored.
                    it.setComponent(null);
                    it.setSelector(null);
                    it.setData(Uri.parse(js.msg));
                    activity.startActivity(it);
                } catch (Exception e) {
                }
                break;
            default:
                Toastutil.showToast(activity, "无法完成当前动作，请升级App到最新版本");
                break;
        }

        // Runs for every parsed code, unknown ones included, whenever title is non-empty.
        if (!TextUtils.isEmpty(js.title)) {
            if (activity instanceof JsInterface && activity != null) {
                ((JsInterface) activity).setOtherTitle(js.title);
            }
        }

        // The reply is always {"status":0,"data":""}, whatever the outcome of the action above.
        JSONObject jsObj = new JSONObject();
        jsObj.put("status", 0);
        jsObj.put("data", "");
        return jsObj.toString();
    }

    /**
     * 返回应用版本号，获取失败时为 -1
     */
    @JavascriptInterface
    public String getVersionCode() {
        int versionCode = -1;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return String.valueOf(versionCode);
    }

    /**
     * js 调起界面
     */
    @JavascriptInterface
    public void goOutWeb(String url) {
        Log.i("tag", "------------goOutWeb-------->>>>  url: " + url);
        if (TextUtils.isEmpty(url)) {
            Toastutil.showToast(activity, "地址错误，请稍后再试");
            return;
        }
        // E.g. "telprompt:12345" splits into ["telprompt", "12345"] and opens the dialer with
        // "tel:12345"; only the second piece is kept, and a missing number leaves a bare "tel:".
        if (url.startsWith("telprompt:")) {
            String[] parsts = url.split(":");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (parsts.length > 1 ? parsts[1] : ""));
            intent.setData(data);
            activity.startActivity(intent);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            PackageManager packageManager = activity.getPackageManager();
            // Checking for a handler first turns the no-browser case into a toast instead of an
            // ActivityNotFoundException.
            List<ResolveInfo> list = packageManager.queryIntentActivities(it, 0);
            if (list.isEmpty()) {
                Toastutil.showToast(activity, "调起浏览器失败，请您确定是否已安装");
            } else {
                activity.startActivity(it);
            }
        }else{
            Toastutil.showToast(activity, "未识别的内容定义");
        }
    }

    private class JS {
        private int code = 0; // 交互事件相关code;
        private int isRefresh = 0; // 是否刷新
        private String msg = ""; // 对应操作或跳转的URL
        private String title = ""; // 标题名称
        private int isTitle = 0;
        private int isShare = 0; //是否分享
        private String shareContent = ""; // 分享内容
        private String url = "";
    }

    public static final int REQUEST_CODE_SCAN = 101;

    /**
     *
     * @param pushType
     *              类型：
     *              1 设置别名（值为空时删除别名）
     *              2 添加标签
     *              3 删除标签
     *              类型 2、3 值为空时清空标签
     * @param value String 值
     */
    @JavascriptInterface
    public void pushRegister(final int pushType, final String value) {
        // The body runs on the UI thread; any MobPush exception is caught there and shown as a
        // toast, never returned to JavaScript.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pushType == 1) {
                        if (TextUtils.isEmpty(value)) {
                            MobPush.deleteAlias();
                        } else {
                            MobPush.setAlias(value);
                        }
                    } else if (pushType == 2 || pushType == 3) {
                        // An empty value clears all tags for both type 2 and type 3; otherwise it
                        // is split on commas, so "a,b" adds or deletes the tags "a" and "b". Any
                        // other type does nothing.
                        if (TextUtils.isEmpty(value)) {
                            MobPush.cleanTags();
                        } else {
                            if (pushType == 2) {
                                MobPush.addTags(value.split(","));
                            } else {
                                MobPush.deleteTags(value.split(","));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toastutil.showToast(activity, "推送交互异常");
                }
            }
        });
    }


    /**
     * 返回数据&回掉
     **/
    @android.webkit.JavascriptInterface
    public void AppJson(String json) {
        CommonParser<HidInspData> parser = new CommonParser<HidInspData>(HidInspData.class);
        // On any failure, a parse error included, the trace is logged and the activity stays open
        // with no result set.
        try {
            HidInspData userInfoBean = parser.objectParser(json);
            Log.i("a",""+userInfoBean.toString());
            Intent intent =new Intent();
            intent.putExtra("bean", userInfoBean);
            // The result is set before finish so the caller receives RESULT_OK with the parsed
            // object under the "bean" extra.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * 返回
     */
    @android.webkit.JavascriptInterface
    public void AppBack() {
        activity.finish();
    }

    /**
     * 把 js 传入的 json 解析为 JS
     */
    public JS parser(String jsonString) throws JSONException {
        JS js = new JS();
        // optString gives an empty string for absent keys and optInt the default 0, so only input
        // that is not a JSON object throws.
        JSONObject jsonObject = new JSONObject(jsonString);
        js.code = jsonObject.optInt("code",0);
        js.isRefresh = jsonObject.optInt("isRefresh",0);
        js.isTitle = jsonObject.optInt("isTitle",0);
        js.isShare = jsonObject.optInt("isShare",0);
        js.msg = jsonObject.optString("msg");
        js.title = jsonObject.optString("title");
        js.shareContent = jsonObject.optString("shareContent");
        js.url = jsonObject.optString("url");
        return js;
    }


}
