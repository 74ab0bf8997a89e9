/*
 * Shows a web page described by a `CollectData` extra. Its url is loaded, and its title, when set,
 * fixes the title bar; otherwise the page's own title is shown. `onCreate` reads the extra, finds
 * the views, then configures the `WebView` before loading, so settings and the JavaScript bridge
 * are in place for the first page. Back steps through the `WebView`'s history before closing the
 * screen, and page script can close the screen through the `supeapp` bridge.
 */
package com.dalvino.qyd.ui.home.web;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class WebViewAllActivity extends BaseActivity {

    TitleBar mTitleBar;
    private WebView mWebView;
    private ProgressBar progressBar;
    CollectData collectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_all_activity);
        Bundle bundle = getIntent().getExtras();
        // Without this extra `collectData` stays null, no URL is loaded, and the title comes from
        // the page.
        if (bundle != null && bundle.containsKey("collectData")) {
            collectData = (CollectData) bundle.getSerializable("collectData");
        }
        // `initView` must run before `initWeb`, which uses the `mWebView` and `progressBar`
        // assigned there.
        initView();
        initWeb();
        if (collectData != null && !TextUtils.isEmpty(collectData.url)) {
            mWebView.loadUrl(collectData.url);
        }
    }

    public void initView() {
        mTitleBar = findViewById(R.id.mTitleBar);
        // A title from the extra takes priority; `onReceivedTitle` applies the page title only
        // when this one is empty.
        if (collectData != null && !TextUtils.isEmpty(collectData.title)) {
            mTitleBar.setTitle(collectData.title);
        }
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mWebView = findViewById(R.id.myWebView);
        progressBar = findViewById(R.id.progressBar);
    }

    private void initWeb() {
        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain-HTTP subresources, such as
            // images, as the platform allows.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setDomStorageEnabled(true);
        // Every load fetches from the network instead of using the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Page script sees `AndroidJavaScript` as `window.supeapp`, and only methods marked
        // `@JavascriptInterface` can be called, here `AppBack`.
        mWebView.addJavascriptInterface(new AndroidJavaScript(), "supeapp");
        // A plain `WebViewClient` keeps link navigation inside this `WebView` instead of handing
        // it to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Used only when the extra gave no title and the page title is not empty.
                if ((collectData == null || TextUtils.isEmpty(collectData.title)) && !TextUtils.isEmpty(title)) {
                    mTitleBar.setTitle(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    final class AndroidJavaScript {
        @JavascriptInterface
        public void AppBack() {
            // Runs on a `WebView` background thread, not the main thread, when page script calls
            // `supeapp.AppBack()`.
            finish();
        }
    }
}
