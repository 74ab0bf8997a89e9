/*
 * Shows the web page for a CollectData passed in the intent's extras under "collectData", below a
 * TitleBar whose left button closes the screen. onCreate reads the extras first, because initView
 * uses collectData to set the title bar's text. It then sets up the views, configures the WebView
 * with JavaScript and a "supeapp" bridge, and loads the plain URL. A LoadingLayout, driven by
 * MyWebViewClient, shows loading, error or content states, and its error retry reloads the page.
 * Page script can return a parsed HidInspData as the activity result or simply close the screen.
 */
package com.dalvino.qyd.ui.home.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.base.DensityUtils;
import com.dalvino.qyd.widget.LoadingLayout;

public class WebViewXYActivity extends BaseActivity {


    private LoadingLayout loadingLayout;
    TitleBar mTitleBar;
    private WebView mWebView;
    private String url;
    String id = "";
    String token;
    CollectData collectData;
    int type;
    Bundle bundle;
    boolean status = false;

    private String title;

    private boolean bQiandao = false;

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    WebSettings webSetting;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_xy_activity);
        initData();
        initView();
        initWeb();
        load();
    }

    private void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("collectData")) {
            collectData = (CollectData) bundle.getSerializable("collectData");
        }
        // Without a CollectData, url stays null and id stays "".
        if (collectData == null) return;

        title = collectData.title;
        if (!TextUtils.isEmpty(title))  setTitle(collectData.title);

        url = collectData.url;
        type = collectData.type;
        id = collectData.id;
    }

    private void load() {
        // Loads collectData's URL as given, with no extra headers or query parameters.
        mWebView.loadUrl(url);
    }

    public static boolean isNetworkAvailable(Context context) {
        // True only when there is an active network that is connected and whose state is
        // CONNECTED; false when the ConnectivityManager is missing.
        boolean netState = false;
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (con != null) {
            NetworkInfo networkinfo = con.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    netState = true;
                }
            }

        }
        return netState;
    }

    public void initView() {
        mTitleBar = findViewById(R.id.mTitleBar);
        if (mTitleBar != null){
            // The bar shows the CollectData title only when it is non-empty.
            if (collectData != null && !TextUtils.isEmpty(collectData.title)){
                mTitleBar.setTitle(collectData.title);
            }
        }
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

        mWebView = findViewById(R.id.myWebView);

        loadingLayout = findViewById(R.id.loading_layout);
        // The error view's retry runs load() again; the empty-view click does nothing.
        loadingLayout.setOnRetryClickListener(new LoadingLayout.RetryClickListener() {
            @Override
            public void errorClick(View view) {
                load();
            }

            @Override
            public void emptyClick(View view) {

            }
        });

    }

    private void initWeb() {
        mWebView.requestFocus();
        mWebView.setSelected(true);
        mWebView.setFocusable(true);
        webSetting = mWebView.getSettings();
        // Mixed-content mode is available only from API 21.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 开启DOM storage API 功能
        webSetting.setDomStorageEnabled(true);

        // disable cache
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(true); // 允许访问文件
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(false);

        // Sets the page's default font size to 14.
        webSetting.setDefaultFontSize(14);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false); // 不支持缩放

        // expose Java methods to the page's js
        try {
            // Exposes myJavaScriptInterface to page script as supeapp; only its
            // @JavascriptInterface methods can be called.
            mWebView.addJavascriptInterface(myJavaScriptInterface, "supeapp");
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        mWebView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        Log.e("a", "----------->>>>> onDestroy ");
        // Clears the cache before destroy(), since a destroyed WebView can no longer be used.
        mWebView.clearCache(true);
        mWebView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Built with the activity, before onCreate, so initWeb can register it.
     */
    AndroidJavaScript myJavaScriptInterface = new AndroidJavaScript();

    int times = 0;

    boolean isLoading = true;

    int index = 0;

    // js-java 方法调用类
    final class AndroidJavaScript {
        @JavascriptInterface
        public void AppJson(String arg2) {
            // Runs on a WebView thread. A valid JSON argument becomes a HidInspData returned under
            // "bean" with RESULT_OK before the screen closes. A parse failure or null bean is
            // caught, so no result is set and the screen stays open.
            CommonParser<HidInspData> parser = new CommonParser<>(HidInspData.class);
            try {
                HidInspData bean = parser.objectParser(arg2);
                Log.i("a", ""+bean.toString());
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void AppBack() {
            finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Set true by onReceivedError and cleared after onPageFinished reads it.
         */
        private boolean errorFlag;
        private boolean mInited = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            errorFlag=true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load.
            handler.cancel();
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            Log.i("aa", "url--->"+url);
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoading = false;

            loadingLayout.showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A load that reported an error ends on the error view, whose retry calls load(); a
            // clean load shows the content.
            if (errorFlag){
                loadingLayout.showError();
            }else{
                loadingLayout.showContent();
            }
            errorFlag = false;
            isLoading = false;
        }

    }

}
