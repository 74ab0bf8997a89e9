/*
 * Opens a server-provided web page in a WebView after a push link is tapped. It first reads
 * routeUri from the MobPush data in the intent. onCreate sets up the WebView and requests the page
 * address, and the result is written into the shared parser. TaskListJobHttpCallback.onFinish
 * takes the address, puts the pushed routeUri into its routeUri query parameter, loads it, and
 * switches the LoadSir state. The request is always sent, so a missing routeUri still opens the
 * unchanged page.
 */
package com.dalvino.qyd.ui.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalvino.qyd.model.word.GirdForUrlModel;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.base.AppJsInterface;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.mob.pushsdk.MobPushUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;

public class LinkGirdActivity extends BaseActivity implements View.OnClickListener {

    private static final String MOB_PUSH_SCHEME_KEY = "mobpush_link_k";
    private static final String DATA_KEY = "sendId";
    String routeUri;
    String orgId;
    /**
     * Holds the parsed page-address response in its field t; a new callback resets it, and
     * onFinish reads it.
     */
    CommonParser<GirdForUrlModel> commonGirdParser = new CommonParser<>(GirdForUrlModel.class);
    WebView mWebView;
    WebSettings webSetting;
    private LoadService loadService;
    LinearLayout refreshLayout;
    private TitleBar mTitleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_activity);
        mWebView = findViewById(R.id.myWebView);
        mTitleBar = findViewById(R.id.mTitleBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                switch (v.getId()) {
                    // A tap on the error view shows the loading state and fetches the page address
                    // again.
                    case R.id.ll_error: {
                        loadService.showCallback(LoadingCallback.class);
                        getGirdForUrl();
                    }
                    break;
                }
            }
        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // routeUri is read before the request so that onFinish can put it into the returned
        // address.
        routeUri = pushData(getIntent());
        initWeb();
        getGirdForUrl();
    }

    /**
     * 获取传输内容
     */
    private String pushData(Intent intent) {
        try {
            JSONArray jsonArray = MobPushUtils.parseSchemePluginPushIntent(intent);
            // Returns the first non-null routeUri among the parsed objects, or an empty string
            // when none is found or parsing throws.
            for (int i = 0; i <= jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object.has("from_tcp") && !object.isNull("from_tcp")) {
                    object.getBoolean("from_tcp");
                }
                if (object.has("routeUri") && !object.isNull("routeUri")) {
                    return object.getString("routeUri");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initWeb() {
        mWebView.requestFocus();//触摸焦点起作用
        mWebView.setSelected(true);
        mWebView.setFocusable(true);//设置焦点
        webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Insecure scripts are blocked on https pages, so they cannot reach the JS bridge.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setDomStorageEnabled(true);//DOM Storage
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebView.addJavascriptInterface(new AppJsInterface(this), "supeapp");//设置JS接口类，用于JS调用
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(false);
        //支持缩放，默认为true。
        webSetting.setSupportZoom(true);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false);
    }

    private void urlLoad(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 获取页面地址
     */
    private void getGirdForUrl() {
        // Unlike LinkActivity.getInfo, the request has no input guard; it is sent even when
        // routeUri is empty.
        new OkDyjDataLoad().getGirdForUrl(new OkJobHttp<>("加载中...", mContext, Constant.URL_getGirdForUrl_ID, new TaskListJobHttpCallback(), commonGirdParser));
    }

    public class TaskListJobHttpCallback implements JobHttpCallback {

        public TaskListJobHttpCallback() {
            // Clears the previous result, so only this request's response can reach onFinish.
            commonGirdParser.t = null;
        }

        @Override
        public <T> void onSuccess(int ID, T result, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int ID, T result, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int ID, T result, Exception e) {

        }

        @Override
        public void onFailure(int ID, int httpCode, Throwable failure) {

        }

        @Override
        public void onFinish(int ID) {
            // A null result or a code other than 1 leads to a toast and the error view. On
            // success, info.data is the page address.
            if (ID == Constant.URL_getGirdForUrl_ID) {
                GirdForUrlModel info = commonGirdParser.t;
                Class c = null;
                Log.i("a",  "--------------------->> URL_getGirdForUrl_ID: ");
                if (info != null) {
                    if (info.code == 1) {
                        String url = info.data;
                        // An empty routeUri leaves the server's address as it is.
                        if (!TextUtils.isEmpty(routeUri)) {
                            // For example, "page?routeUri=home&t=1" with routeUri "orders" becomes
                            // "page?routeUri=orders&t=1". If the address has no routeUri
                            // parameter, it is loaded unchanged.
                            url = replaceParameter(url, "routeUri", routeUri);
                        }
                        Log.i("tag",  "--------------------->> URL_getGirdForUrl_ID url: " + url);
                        urlLoad(url);
                        c = SuccessCallback.class;
                    } else {
                        if (!TextUtils.isEmpty(info.msg)) {
                            Toast.makeText(mContext, info.msg, Toast.LENGTH_SHORT).show();
                        }
                        c = ErrorCallback.class;
                    }
                } else {
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    c = ErrorCallback.class;
                }
                if (c != null) {
                    loadService.showCallback(c);
                }
            }
        }
    }

    public String queryParameter(String url, String key) {
        // Returns the decoded value for key, or null when the query has no such parameter.
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(key);
    }

    public void appendParameter(String url, String key, String value) {
        Uri uri = Uri.parse(url);
        uri.buildUpon().appendQueryParameter("key", value);
    }

    public String replaceParameter(String url, String paramName, String value) {
        // Empty or null inputs return url untouched, so no regex runs.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return url;
        } else {
            // Every "paramName=value" run up to the next '&' is replaced. quoteReplacement makes
            // '$' and '\' in value literal text, while paramName goes into the pattern as-is.
            return url.replaceAll("(" + paramName + "=[^&]*)", Matcher.quoteReplacement(paramName + "=" + value));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity is destroyed.
        mWebView.destroy();
    }
}
