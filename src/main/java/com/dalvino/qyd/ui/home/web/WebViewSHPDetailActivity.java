/*
 * Shows the web page named by a CollectData passed in the launching intent's extras under
 * "collectData", and lets the page send a result back. onCreate binds the WebView, reads the
 * extras, configures the WebView with JavaScript and a "supeapp" bridge, wipes all cookies, then
 * loads the page. The stored user, as Gson JSON, and the id travel both as request headers and as
 * query parameters. The page can return a parsed HidInspData as the activity result, or just close
 * the screen. A LoadSir LoadService wraps the WebView, and MyWebViewClient moves it between
 * loading, success and error states; the error screen reloads the page.
 */
package com.dalvino.qyd.ui.home.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.KMUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.HashMap;
import java.util.Map;

public class WebViewSHPDetailActivity extends BaseActivity {

    /**
     * Created in initView by registering the WebView with LoadSir; MyWebViewClient uses it to show
     * loading, success or error screens over the page.
     */
    private LoadService loadService;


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
        setContentView(R.layout.webview_activity);
        initView();
        initData();
        initWeb();
        synchronousWebCookies();
        load();
    }

    private void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("collectData")) {
            collectData = (CollectData) bundle.getSerializable("collectData");
        }
        // Without a CollectData, title, url and type keep their defaults and id stays "".
        if (collectData == null) return;

        title = collectData.title;
        // setTitle runs only for a non-empty title, so the default title stays otherwise.
        if (!TextUtils.isEmpty(title))  setTitle(collectData.title);

        url = collectData.url;
        type = collectData.type;
        id = collectData.id;
    }

    private void load() {
        // Builds the request from the saved user, id and token. For example, id "42" and a saved
        // user give the headers oderId=42 and user=<json>, and the URL url?user=<encoded
        // json>&orgId=42. With no saved user, json stays "" and the query carries an empty user=.
        UserData currentUser = KMUtil.getUser(MyApplication.mPreferences);
        String urlStr = url;
        Map<String, String> headers = new HashMap<String, String>();
        if(!TextUtils.isEmpty(id))
            headers.put("oderId", id);

        String json = "";
        if(currentUser != null){
            json = new Gson().toJson(currentUser);
            headers.put("user", json);
        }

        // Authorization is sent only when token is non-empty.
        if(!TextUtils.isEmpty(token))
            headers.put("Authorization", token);

        // the page reads the user and id from the query as well as from the headers
        String newurl = urlStr+"?user="+Uri.encode(json)+"&orgId="+Uri.encode(id);
        Log.i("tag", ""+urlStr);
        mWebView.loadUrl(newurl, headers);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when the ConnectivityManager exists, reports an active network that is
        // connected, and that network's state is CONNECTED; otherwise it returns false.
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
        mWebView = findViewById(R.id.myWebView);
        // LoadSir puts its callback screens in the WebView's place. The reload listener reacts
        // only to clicks on the view with id ll_error, and then repeats load().
        loadService = LoadSir.getDefault().register(mWebView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        if(v.getId() == R.id.ll_error)  load();
                    }
                });

    }

    private void initWeb() {
        mWebView.requestFocus();
        mWebView.setSelected(true);
        mWebView.setFocusable(true);
        webSetting = mWebView.getSettings();
        // Mixed-content mode exists only from API 21, so older devices skip it.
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
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false); // 不支持缩放

        // expose Java methods to the page's js
        try {
            // Methods marked @JavascriptInterface on this object become callable from page script
            // as supeapp.<method>.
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

    // clears all WebView cookies
    public void synchronousWebCookies() {
        // createInstance must run before CookieSyncManager.getInstance() is used on older devices.
        // API 21+ devices clear cookies with removeSessionCookies(null) and flush(). Older ones
        // use removeSessionCookie() and sync().
        CookieSyncManager.createInstance(mContext.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }else{
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onDestroy() {

        // Wipes the cache, the WebView databases and the cookies, and destroys the WebView last
        // because the earlier steps still use it.
        super.onDestroy();
        Log.e("a", "----------->>>>> onDestroy ");
        mWebView.clearCache(true);
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        synchronousWebCookies();
        mWebView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Created with the activity, before onCreate, so initWeb can register it.
     */
    AndroidJavaScript myJavaScriptInterface = new AndroidJavaScript();

    int times = 0;

    boolean isLoading = true;

    int index = 0;

    // js-java 方法调用类
    final class AndroidJavaScript {
        @JavascriptInterface
        public void AppJson(String arg2) {
            // Called from page script, on a WebView thread rather than the main thread. It parses
            // the JSON argument into a HidInspData, returns it under "bean" with RESULT_OK, and
            // closes the screen. On a parse failure or a null bean, the exception is caught, no
            // result is set and the screen stays open.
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
         * Set by onReceivedError and read then cleared in onPageFinished, so an error affects only
         * the load in which it happened.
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
            // Cancels on every SSL error, so a page with a certificate problem does not load.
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
            loadService.showSuccess();
            loadService.showCallback(LoadingCallback.class);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // If onReceivedError fired during this load, errorFlag is true and ErrorCallback is
            // shown; tapping its ll_error view calls load() again. Otherwise the page itself
            // (SuccessCallback) is shown.
            loadService.showSuccess();
            Class callback = errorFlag?ErrorCallback.class:SuccessCallback.class;
            loadService.showCallback(callback);
            errorFlag = false;
            isLoading = false;
        }

    }

}
