/*
 * Shows a training certificate page in a WebView and lets the user save a snapshot of it to the
 * picture folder. requestData combines the orgId, stId and uschSn extras with the logged-in user's
 * id into the toSpecTCert URL and loads it. The WebViewClient shows the progress bar when a page
 * starts and hides it when the page finishes, while the chrome client keeps its progress value
 * current. On save, captureScreenforRecord renders the WebView into a bitmap and
 * saveImageToGallery writes it out as a JPEG and broadcasts a media scan. Views are bound in
 * initData, which must run before requestData.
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
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 初任/岗前/转岗培训证明
 */

public class InitialposttrainingActivity extends TwoBaseAty {
    TextView tv_back;
    TextView tv_save;
    WebView wb_post;
    ProgressBar pb_certificate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_initialposttraining;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // The saved-to-album toast is shown only when the image file was written.
            Bitmap bitmap = captureScreenforRecord();
            // No toast appears when saveImageToGallery returns null, which happens when the file
            // could not be opened or written.
            if (bitmap!=null){
                if (saveImageToGallery(this,bitmap) != null) {
                    showToast("保存相册成功");
                }
            }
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

    @Override
    public void requestData() {
        //初任/岗前/转岗培训证明
        Bundle extras = getIntent().getExtras();
        // A missing int extra reads as 0 and is still placed into the URL.
        String orgId = extras.getString("orgId");
        int stId = extras.getInt("stId");
        int uschSn = extras.getInt("uschSn");
        String userId = UserManger.getUserInfo().getData().getUserId();
        WebSettings setting = wb_post.getSettings();
        // 不保存密码
        setting.setSavePassword(false);
        // 不保存表单数据
        setting.setSaveFormData(false);
        wb_post.removeJavascriptInterface("accessibility");
        wb_post.removeJavascriptInterface("accessibilityTraversal");
        setting.setAllowFileAccessFromFileURLs(false);

        // 使用javascript
        setting.setJavaScriptEnabled(true);
        // 设置缩放
        setting.setSupportZoom(true);
        // Mixed-content modes exist only from API 21; from then on, http resources are allowed
        // inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wb_post.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb_certificate.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb_certificate.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }
        });
        // Parameters are concatenated without encoding, so each value is sent as it is.
        wb_post.loadUrl(AppInterfaceConfig.BASE_URL+"app/spec/toSpecTCert?userId=" + userId + "&orgId=" + orgId + "&stId=" + stId + "&usch=" + uschSn);
        wb_post.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_certificate.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 截取网页内容
     */
    private Bitmap captureScreenforRecord() {
        int w, h;
        // An UNSPECIFIED spec does not limit the WebView by its parent, and the layout call then
        // applies that measured size before drawing.
        wb_post.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wb_post.layout(0, 0, wb_post.getMeasuredWidth(), wb_post.getMeasuredHeight());
        w = wb_post.getMeasuredWidth();
        h = wb_post.getMeasuredHeight();
        // 将缓存实例设置为可用状态
        wb_post.setDrawingCacheEnabled(true);
        // 创建缓存实例
        wb_post.buildDrawingCache();
        // createBitmap throws if w or h is 0. RGB_565 uses two bytes per pixel with no alpha, so
        // 1080x5000 takes about 10.8 MB.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // 创建画布实例
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
        c.drawBitmap(bitmap, 0, h, paint);
        // Draws the WebView's current content onto the canvas, which fills the returned bitmap.
        wb_post.draw(c);
        return bitmap;
    }

    /**
     * 保存图片到相册
     *
     * @param context
     * @param bitmap  需要保存的图片
     * @return 保存的文件路径
     */
    public String saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片

        String storePath = Environment
                .getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Signname/";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, so the folder is created only when the
            // Pictures directory already exists.
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so two saves in the same millisecond
        // would use the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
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
        //保存图片后发送广播通知更新数据库
        String path = Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        context.sendBroadcast(intent);
        return Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base onDestroy to release its resources.
        wb_post.destroy();
    }
}
