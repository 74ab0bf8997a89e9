/*
 * Shows the detail of one pushed message in a WebView. onCreate reads the message id from the "id"
 * extra, calls getInfo, and configures the WebView in initWeb. getInfo sends the request with the
 * stored user's personId. TaskListJobHttpCallback.onFinish then reads the parsed reply from the
 * shared messagePushInfoCommonParser, sets the title and loads either a URL or inline HTML. The
 * LoadSir LoadService moves between loading, success and error states, and its error view re-runs
 * getInfo.
 */
package com.dalvino.qyd.ui.push;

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
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.model.push.UserMessagePushInfo;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.base.AppJsInterface;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

public class MsgDetailActivity extends BaseActivity implements View.OnClickListener {
    WebView mWebView;
    LinearLayout refreshLayout;
    private TitleBar mTitleBar;
    WebSettings webSetting;
    String orgId;
    private String personId;

    /**
     * Shared by every request. onFinish reads its t field rather than the result argument, and the
     * callback's constructor clears t so a null value means the current request produced nothing.
     */
    CommonParser<UserMessagePushInfo> messagePushInfoCommonParser = new CommonParser<>(UserMessagePushInfo.class);
    private LoadService loadService;
    /**
     * Stays null when the launching intent has no "id" extra, and is then passed to getInfo
     * unchanged.
     */
    String templateId;//模版id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_detail_activity);
        mWebView = findViewById(R.id.myWebView);
        refreshLayout = findViewById(R.id.refreshLayout); //包裹webview 的layout
        mTitleBar = findViewById(R.id.mTitleBar);
        //解析传过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            templateId = bundle.getString("id");
        }
        // LoadSir wraps refreshLayout, so the loading, error and success views replace the
        // WebView's container. A reload runs only when the clicked view is the error view
        // ll_error.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showCallback(LoadingCallback.class);
                    getInfo();
                }
            }
        });
        getInfo();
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
        initWeb();
    }

    private void initWeb() {
        mWebView.requestFocus();
        mWebView.setSelected(true);
        mWebView.setFocusable(true);
        // 设置WebView 属性，能够执行Javascript 脚本
        webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setDomStorageEnabled(true); //DOM storage API 功能
        webSetting.setCacheMode(webSetting.LOAD_NO_CACHE);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Page scripts can call AppJsInterface under the global name "supeapp". JavaScript is
        // enabled a few lines below, within the same setup call.
        mWebView.addJavascriptInterface(new AppJsInterface(this), "supeapp");
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(false);
        webSetting.setDefaultFontSize(14);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false);
    }

    /***
     * 加载html 内容
     */
    private void load(String html) {
        // "about:blank" as the base URL means relative links in the HTML do not resolve against
        // any server.
        mWebView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }

    /***
     * 加载URL 网址
     */
    private void urlLoad(String url) {
        mWebView.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /***
     * 获取数据
     */
    private void getInfo() {
        // Without a stored user no request is made and the loading view is never shown, so the
        // screen keeps whatever state it had.
        UserData user = KMUtil.getUser(MyApplication.mPreferences);
        if (user != null) {
            personId = user.data.personId;
            loadService.showCallback(LoadingCallback.class);
            OkDyjDataLoad load = new OkDyjDataLoad();
            // Creating TaskListJobHttpCallback here clears the shared parser's result before the
            // request is issued.
            load.getInfo(new OkJobHttp<>("", this, Constant.URL_getInfo_ID, new TaskListJobHttpCallback(), messagePushInfoCommonParser), templateId, personId);
        }

    }

    /***
     * 通知栏数据
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {

        public TaskListJobHttpCallback() {
            // Resets the result so that a result left over from an earlier request cannot be shown
            // as this request's reply.
            messagePushInfoCommonParser.t = null;
        }

        @Override
        public <T> void onSuccess(int urlId, T result, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int urlId, T result, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int urlId, T result, Exception e) {

        }


        @Override
        public void onFailure(int urlId, int statusCode, Throwable error) {

        }

        @Override
        public void onFinish(int urlId) {
            // Only the getInfo request is handled. All the other callback methods are empty, so
            // every outcome, failure included, is decided here from the parser's content.
            if (urlId == Constant.URL_getInfo_ID) {
                UserMessagePushInfo info = messagePushInfoCommonParser.t;
                Class showCallBack;
                if (info != null) {
                    if (info.code == 1) {
                        showCallBack = SuccessCallback.class;
                        UserMessagePushInfo.PushInfoData data = info.data;
                        mTitleBar.setTitle(data.title);
                        // Only messageType "2" is treated as a URL. Any other value, null
                        // included, takes the HTML branch. Empty content leaves the WebView
                        // untouched but still shows the success state.
                        if ("2".equals(data.messageType)) {
                            //网址 加载
                            urlLoad(data.urlPath);
                        } else {
                            if (!TextUtils.isEmpty(data.content)) {
                                //html 加载
                                String html = data.content;
                                load(html);
                            }
                        }
                    } else {
                        // A reply with any code other than 1 shows the error view, plus the
                        // server's msg as a toast when one is present.
                        showCallBack = ErrorCallback.class;
                        if (!TextUtils.isEmpty(info.msg))
                            Toast.makeText(mContext, info.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null result means nothing was parsed, so a fixed error toast is shown.
                    showCallBack = ErrorCallback.class;
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();

                }
                // The chosen state is applied once, after all branches, so the error view's reload
                // listener stays reachable on failure.
                loadService.showCallback(showCallBack);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown so it does not outlive the
        // screen.
        mWebView.destroy();
    }
}
