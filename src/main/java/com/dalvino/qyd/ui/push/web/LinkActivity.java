/*
 * Shows the details of a pushed message that was opened from a notification link. onCreate sets up
 * the loading/error overlay around refreshLayout and the title bar, reads sendId from the push
 * intent, configures the WebView, then requests the message details. The response is parsed into
 * the shared parser field, and the callback reads it from there. The callback sets the title, then
 * either loads a URL or renders HTML content, and switches the overlay to success or error.
 */
package com.dalvino.qyd.ui.push.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.push.UserMessagePushInfo;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.mob.pushsdk.MobPushUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkActivity extends BaseActivity implements View.OnClickListener {
    private static final String MOB_PUSH_SCHEME_KEY = "mobpush_link_k";
    private static final String DATA_KEY = "sendId";
    /**
     * Holds the last parsed response in its field t; the request fills it and onFinish reads it,
     * so both sides depend on this one instance.
     */
    CommonParser<UserMessagePushInfo> messagePushInfoCommonParser = new CommonParser<>(UserMessagePushInfo.class);
    String orgId;
    String sendId;
    WebView mWebView;
    WebSettings webSetting;
    LinearLayout refreshLayout;
    private TitleBar mTitleBar;
    private LoadService loadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_activity);

        mWebView = findViewById(R.id.myWebView);
        mTitleBar = findViewById(R.id.mTitleBar);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Tapping the error view (ll_error) shows the loading state again and repeats the request
        // with the same sendId.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showCallback(LoadingCallback.class);
                    getInfo(sendId);
                }
            }
        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Order matters here: sendId must be set before getInfo, and the WebView settings must be
        // in place before the callback loads any page.
        sendId = pushData(getIntent());
        initWeb();
        getInfo(sendId);
    }

    /**
     * Scans the parsed array in order and returns the first non-null sendId as a string, so
     * [{"from_tcp":true},{"sendId":"42"}] yields "42". It returns "" when no entry has one or
     * parsing throws, and getInfo then sends nothing.
     */
    private String pushData(Intent intent) {
        try {
            JSONArray object = MobPushUtils.parseSchemePluginPushIntent(intent);
            for (int i = 0; i < object.length(); i++) {
                JSONObject jsonObject = object.getJSONObject(i);
                if (jsonObject.has("from_tcp") && !jsonObject.isNull("from_tcp")) {
                    jsonObject.getBoolean("from_tcp");
                }
                if (jsonObject.has(DATA_KEY) && !jsonObject.isNull(DATA_KEY)) {
                    return jsonObject.getString(DATA_KEY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initWeb() {
        //得到焦点
        mWebView.requestFocus();
        mWebView.setSelected(true);
        mWebView.setFocusable(true);

        webSetting = mWebView.getSettings();

        // The mixed-content setting only exists from Lollipop (API 21) on, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setDomStorageEnabled(true);

        // Pages are always fetched from the network rather than from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //默认编码
        webSetting.setDefaultTextEncodingName("utf-8");
        //是否可访问本地文件
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        //是否支持js '@javascript'
        //为了使Html网页能够访问JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 不支持定位
        webSetting.setGeolocationEnabled(false);

        // A wide viewport together with overview mode lets a page scale to the screen width, while
        // the zoom controls stay hidden.
        webSetting.setDefaultFontSize(14);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false);
    }

    /**
     * Renders an HTML string taken from the response, and relative references resolve against
     * about:blank.
     */
    private void load(String html) {
        mWebView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }

    /**
     * Used for link-type messages, loading the page at the given URL directly.
     */
    private void urlLoad(String url) {
        mWebView.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * An empty sendId sends no request and shows no overlay callback from here.
     */
    private void getInfo(String sendId) {
        if (!TextUtils.isEmpty(sendId)) {
            loadService.showCallback(LoadingCallback.class);
            // The request is tagged with URL_getInfo_ID so that onFinish can recognise it, and its
            // response is parsed into messagePushInfoCommonParser.
            new OkDyjDataLoad().getInfo(new OkJobHttp<>("", this, Constant.URL_getInfo_ID, new TaskListJobHttpCallback(), messagePushInfoCommonParser), sendId, "");
        }
    }


    /**
     * Handles the result of the info request; only onFinish acts, and the other callbacks have
     * empty bodies.
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {

        public TaskListJobHttpCallback() {
            // Clears any earlier parsed result, so onFinish sees null unless this request produced
            // a new one.
            messagePushInfoCommonParser.t = null;
        }

        @Override
        public void onFinish(int whatCode) {
            switch (whatCode) {
                case Constant.URL_getInfo_ID:
                    // A null value here means nothing was parsed, and the else branch below treats
                    // it as a general error.
                    UserMessagePushInfo result = messagePushInfoCommonParser.t;
                    Class<? extends Callback> callback = null;
                    if (result != null) {
                        // Code 1 marks success; any other code shows the server message when
                        // present and switches to the error overlay.
                        if (result.code == 1) {
                            callback = SuccessCallback.class;
                            UserMessagePushInfo.PushInfoData data = result.data;
                            mTitleBar.setTitle(data.title);
                            // messageType "2" loads urlPath as a page, and any other type renders
                            // content as HTML. An empty content leaves the WebView unchanged.
                            if ("2".equals(data.messageType)) {
                                urlLoad(data.urlPath);
                            } else if (!TextUtils.isEmpty(data.content)) {
                                load(data.content);
                            }
                        } else {
                            if (!TextUtils.isEmpty(result.msg)) {
                                Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                            }
                            callback = ErrorCallback.class;
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        callback = ErrorCallback.class;
                    }
                    // Each branch above sets exactly one callback, so the overlay always leaves
                    // the loading state once the request finishes.
                    loadService.showCallback(callback);
                    break;
            }
        }

        @Override
        public void onFailure(int whatCode, int responseCode, Throwable tr) {

        }


        @Override
        public <T> void onSuccess(int whatCode, T t, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int whatCode, T t, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int whatCode, T t, Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the screen is destroyed.
        mWebView.destroy();
    }
}
