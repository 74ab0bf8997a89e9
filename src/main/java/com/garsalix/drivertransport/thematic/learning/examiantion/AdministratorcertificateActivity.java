/*
 * Shows a certificate web page in a WebView and lets the user save a full-length snapshot of it to
 * the device's Pictures folder. requestData reads the page address from the launching intent's
 * extras, configures the WebView and loads it, and a progress bar follows the load. Tapping save
 * makes captureScreenforRecord measure and render the whole WebView into a bitmap, and
 * saveImageToGallery writes that bitmap as a JPEG and asks the media scanner to index it. The
 * WebView found in initData is shared by loading, capture and onDestroy.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Administratorcertificate
 * 显示证书网页
 */
public class AdministratorcertificateActivity extends TwoBaseAty {

    TextView tv_back;
    TextView tv_save;
    WebView wb_post;
    /**
     * Address taken from the "certUrl" intent extra in requestData and passed straight to loadUrl.
     */
    private String certUrl;
    ProgressBar pb_certificate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_administratorcertificate;
    }

    /**
     * Click handler for the back and save views; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // The capture is only saved when a bitmap comes back. The success toast is shown
                // only when the file write worked.
                Bitmap bitmap = captureScreenforRecord();
                if (bitmap!=null){
                    if (saveImageToGallery(this, bitmap) != null) {
                        showToast("保存相册成功");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        tv_back = findViewById(R.id.tv_back);
        tv_save = findViewById(R.id.tv_save);
        wb_post = findViewById(R.id.wb_post);
        pb_certificate = findViewById(R.id.pb_certificate);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
    }

    /**
     * Uses wb_post and pb_certificate, which initData looks up, so it relies on initData having
     * run first.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        certUrl = extras.getString("certUrl");
        LogUtils.e("测试", "requestData: "+certUrl);

        WebSettings ws = wb_post.getSettings();
        // Turns off stored passwords and form data, and removes two script interfaces, before
        // JavaScript is switched on.
        ws.setSavePassword(false);
        ws.setSaveFormData(false);// 不保存表单数据
        wb_post.removeJavascriptInterface("accessibility");
        wb_post.removeJavascriptInterface("accessibilityTraversal");
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setJavaScriptEnabled(true);

        ws.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an HTTPS page may also load HTTP
            // resources; the constant only exists from Lollipop on, hence the version check.
            ws.setMixedContentMode(0);
        }
        wb_post.loadUrl(certUrl);
        wb_post.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown at each page start and hidden at finish, while
                // onProgressChanged below fills it from 0 to 100 in between.
                pb_certificate.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                pb_certificate.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }


        });

        wb_post.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_certificate.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

        });
    }




    //截取webview所有内容的屏幕截图
    private Bitmap captureScreenforRecord() {
        wb_post.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        wb_post.layout(0, 0, wb_post.getMeasuredWidth(),
                wb_post.getMeasuredHeight());
        wb_post.setDrawingCacheEnabled(true);
        wb_post.buildDrawingCache();

        Bitmap bmp = Bitmap.createBitmap(wb_post.getMeasuredWidth(),
                wb_post.getMeasuredHeight(),
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bmp);

        Paint mPaint = new Paint();
        canvas.drawBitmap(bmp, 0, bmp.getHeight(), mPaint);
        wb_post.draw(canvas);
        return bmp;


    }

    /**
     * Returns the absolute path of the written JPEG, or null when opening or writing the file
     * throws; onClick uses null to suppress the success toast. The folder is Pictures/Signname
     * under external storage.
     */
    public String saveImageToGallery(Context mContext, Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Pictures/Signname/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming by the current time in milliseconds gives each save its own file, for example
        // "<millis>.jpg", so earlier captures are not overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the bitmap has no alpha, so nothing is lost
            // by dropping transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知图库更新
        String path = Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;
        // The scan broadcast is sent only after a successful write, so gallery apps can list the
        // new image without a rescan of the whole device.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        return Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity has been torn down; wb_post must not be used
        // after this.
        wb_post.destroy();
    }
}
