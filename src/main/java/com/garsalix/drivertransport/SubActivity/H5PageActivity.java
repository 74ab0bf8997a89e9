/*
 * Shows a web page in a WebView whose address, title text and title-bar visibility come from the
 * launching Intent's extras. initData binds the views, applies the WebView settings and then loads
 * the address. The Back key walks the WebView's history before leaving the screen, and onDestroy
 * releases the WebView.
 */
package com.garsalix.drivertransport.SubActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

public class H5PageActivity extends TwoBaseAty {
    TextView acWhiteTitleTvTitle;
    ImageView acWhiteTitleIvBack;
    RelativeLayout acThemeRl;
    WebView wv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_page;
    }

    @Override
    public void initData() {
        acWhiteTitleTvTitle = findViewById(R.id.ac_whiteTitle_tv_title);
        acWhiteTitleIvBack = findViewById(R.id.ac_whiteTitle_iv_back);
        wv = findViewById(R.id.wv);
        acThemeRl= findViewById(R.id.ac_theme_rl);

        // Callers must supply extras, because an Intent with none makes getExtras() return null
        // and the next line fails. A missing "showTitle" key reads as false, which hides the title
        // bar.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        boolean  showTitle= bundle.getBoolean("showTitle");

        acWhiteTitleTvTitle.setText(title);
        if (!showTitle){
            acThemeRl.setVisibility(View.GONE);
        }
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // All settings here are applied before loadUrl below, so the first page already runs with
        // them.
        WebSettings webSettings = wv.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        wv.removeJavascriptInterface("accessibility");
        wv.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);            //-------添加设置使用javascript

        webSettings.setSupportZoom(true);          //支持缩放

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app; both overrides only defer to the default behaviour.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Every view that routes its clicks here simply closes the page.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history re-applies the settings, steps one page back and consumes the key
        // by returning true; with no history the key falls through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) { //表示按返回键 时的操作
            wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            WebSettings settings = wv.getSettings();
            settings.setSavePassword(false);
            settings.setSaveFormData(false);
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
            wv.getSettings().setAllowFileAccessFromFileURLs(false);
            wv.goBack();            //此处为退回浏览历史。
            return true;            //已处理
        }
        return super.onKeyDown(keyCode, event);    //未处理按返回键事件
    }

    @Override
    protected void onDestroy() {
        // wv.destroy() runs after the base teardown and frees the WebView's resources, so the view
        // must not be used after this.
        super.onDestroy();
        wv.destroy();
    }
}
