/*
 * Collects a handwritten signature on a LinePathView pad, saves it as a timestamped PNG in the
 * Signname folder under the public Pictures directory, and posts it to app/paper/reSign. initData
 * reads the sn, learnsn and signPicUrl extras and shows any earlier signature. The confirm button
 * re-checks write permission, save writes the file, and uploadImg sends it with sn and with
 * learnsn under the key utchSn. The reply goes through SignActivity.parseReply, and a refusal or
 * error shows a toast on the main thread while the pad stays open. Unlike SignActivity, there is
 * no refusal count and no tSignMark choice.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignDailyTrainingExamActivity extends AppCompatActivity implements View.OnClickListener {
    private LinePathView signatureview;
    private TextView img_sign;
    private ImageView img_sign2;
    /**
     * Filled from the "sn" int extra, which is 0 if missing, and sent as the form field sn.
     */
    private Integer sn;
    /**
     * Read from the learnsn extra and sent under the form key utchSn.
     */
    private Integer learnsn;
    /**
     * This is the same folder path that SignActivity uses, so both screens write their PNGs to one
     * place. save creates it when absent.
     */
    final File fileDir = new File(
            Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Signname");
    private CustomProgressDialog dialog;
    /**
     * Callbacks from this client run on OkHttp threads, which is why the toast below is posted
     * with runOnUiThread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_daily_training_exam);
        // initData runs first and binds img_sign2, which the clear case of onClick hides.
        initData();
        ImageView img_back1 = findViewById(R.id.img_back1);
        img_sign = findViewById(R.id.img_sign1);
        TextView tv_clear = findViewById(R.id.tv_clear);
        TextView tv_sure = findViewById(R.id.tv_sure);
        signatureview = findViewById(R.id.signatureview);

        img_back1.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            // Hides both the earlier server image and the overlay, then empties the pad.
            case R.id.tv_clear:
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.img_sign1:
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // Write access is checked again because the request in initData may have been
                // denied. A denial shows a settings hint and returns. An exception from the check
                // is printed, and saving continues.
                try {
                    int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                save(fileDir);
                break;
        }
    }

    public void initData(){
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(this);
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");
        learnsn = bundle.getInt("learnsn");
        String signPicUrl = bundle.getString("signPicUrl");
        img_sign2 = this.findViewById(R.id.img_sign2);
        // An empty URL hides the earlier signature; any other URL is loaded by Picasso, with
        // no_data1 shown until it arrives.
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);
        } else {
            img_sign2.setVisibility(View.VISIBLE);
            Picasso.with(SignDailyTrainingExamActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }
    }

    private void save(File fileDir) {
        // Creates the folder and any missing parents before the first signature is written.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The file name is the current time to the second in yyyyMMddHHmmss form, plus .png.
        String fileName = timeStampFormat.format(new Date()) + ".png";
        File file = new File(fileDir, fileName);
        // 获取保存路径
        String path = file.getAbsolutePath();
        // An untouched pad gets an empty-signature toast, and no file is written or request sent.
        // A write failure gets a resubmit toast and skips the upload.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SignDailyTrainingExamActivity.this, "签名保存失败，请重新提交", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(file);
        } else {
            Toast.makeText(SignDailyTrainingExamActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    // 把签名文件上传服务器
    private void uploadImg(File file){
        // The form parts are the PNG as psignImg, then sn and utchSn; both ids are boxed Integers
        // turned into text with toString.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("psignImg", filename, body);
            builder.addFormDataPart("sn", sn.toString());
            builder.addFormDataPart("utchSn", learnsn.toString());
        }
        MultipartBody requestBody = builder.build();
        // Both callbacks dismiss the progress dialog before they handle any result.
        dialog = CustomProgressDialog.show(SignDailyTrainingExamActivity.this, "保存中...", true, null);
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/reSign")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                // A network failure only logs and hides the dialog. No toast is shown, and the
                // user can press confirm again.
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx reply whose result is true closes the screen. An error status or a
                // refusal shows the server's message (or a retry hint), and the pad stays open.
                String str = response.body().string();
                LogUtils.e("上传成功", str);
                dialog.dismiss();
                // A non-2xx status skips parsing and counts as a refusal. Otherwise the body goes
                // through the same parser SignActivity uses, which yields null for unparsable
                // text.
                UpPhotoBean upPhotoBean = response.isSuccessful() ? SignActivity.parseReply(str) : null;
                if (upPhotoBean != null && upPhotoBean.isResult()) {
                    finish();
                } else {
                    // Example: a 500 reply leaves the bean null, and a 200 reply with result false
                    // but no msg has a null message. Both fall back to the fixed resubmit text.
                    final String msg = upPhotoBean != null && upPhotoBean.getMsg() != null ? upPhotoBean.getMsg() : "签名保存失败，请重新提交";
                    // Toasts must be shown on the main thread, and this callback runs on an OkHttp
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SignDailyTrainingExamActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the same kind of timestamped path that save builds, without creating the folder.
     */
    private String getFilePath(File fileDir) {
        // 换成时间作为文件名
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = timeStampFormat.format(new Date()) + ".png";
        LogUtils.e("filename", "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }

    /**
     * Requests read and write access together, but only when write access is missing. The answer
     * comes back later, so onClick does its own check before saving.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
