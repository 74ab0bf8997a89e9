/*
 * Collects a hand-drawn signature for a learning record and posts it to the server as a PNG.
 * initData reads the record number sn and any earlier signature URL from the intent. The confirm
 * control then checks storage permission, and save writes the pad to a timestamped file under
 * Pictures/Signname. uploadImg sends that file with sn as a multipart form through one
 * OkHttpClient. The reply arrives on OkHttp's background thread, so the refusal toast is posted
 * back to the UI thread, while a true result finishes the activity.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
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

/**
 * 主题式学习签名
 */
public class SignExaminationthematiclearningActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed with the storage permission request in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write are requested together, while the confirm check in onClick tests only write.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private LinePathView signatureview;

    private TextView img_sign;
    /**
     * Public Pictures/Signname folder that receives every signature PNG; save creates it when it
     * is missing.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");

    private ImageView img_sign2;

    /**
     * Record number taken from the intent extra "sn" and sent as a form field; Bundle.getInt
     * yields 0 when the key is absent.
     */
    private Integer sn;

    /**
     * Assigned when an upload starts and dismissed from either network callback.
     */
    private CustomProgressDialog dialog;
    /**
     * One client is reused for every upload this screen makes.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Content type given to the file part of the multipart form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * 重写onCreate方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sign_examinationthematiclearning);

        // initData runs after setContentView so img_sign2 can be found, and before the listeners
        // are set, so sn is filled before any upload can start.
        initData();

        ImageView backView = findViewById(R.id.img_back1);
        img_sign = findViewById(R.id.img_sign1);

        TextView clearView = findViewById(R.id.tv_clear);
        TextView sureView = findViewById(R.id.tv_sure);

        signatureview = findViewById(R.id.signatureview);

        backView.setOnClickListener(this);
        clearView.setOnClickListener(this);

        sureView.setOnClickListener(this);
        img_sign.setOnClickListener(this);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing also hides the earlier server signature and the hint, so nothing old
                // stays visible over the empty pad.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.img_sign1:
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                try {
                    // Confirm stops with a toast while write permission is missing; if the check
                    // itself throws, the trace is printed and the save still goes ahead.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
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

    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(this);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras and a non-null signPicUrl, since both are dereferenced
        // directly; an empty URL hides the preview instead of loading it.
        sn = extras.getInt("sn");
        String signPicUrl = extras.getString("signPicUrl");
        img_sign2 = findViewById(R.id.img_sign2);
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);

        } else {
            img_sign2.setVisibility(View.VISIBLE);
            // Picasso shows the no_data1 image until the earlier signature has loaded.
            Picasso.with(SignExaminationthematiclearningActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }
    }

    /**
     * 存储
     */
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is the current time to the second plus ".png", always 18 characters (14 digits
        // and the suffix); two saves within the same second get the same name.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(fileDir, format);

        String filePath = file.getAbsolutePath();
        // An untouched pad only shows the empty-signature toast, so no file is written and nothing
        // is sent.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                // A failed write is reported, and nothing is uploaded.
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败，请重新提交", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reached only after the write succeeded, so the upload always reads a file that has
            // just been saved.
            uploadImg(file);

        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 上传图片
     *
     */
    private void uploadImg(File file) {

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (file != null) {
            // The form carries two parts: "psignImg" with the file's own name and the PNG type,
            // and "sn" as a decimal string, e.g. record 42 becomes "42".
            multipartBodyBuilder.addFormDataPart("psignImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            multipartBodyBuilder.addFormDataPart("sn", sn.toString());
        }
        MultipartBody build = multipartBodyBuilder.build();

        // The dialog appears before the call is queued, and each of the two callbacks dismisses
        // it.
        dialog = CustomProgressDialog.show(SignExaminationthematiclearningActivity.this, "保存中...", true, null);

        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/reSign")
                .post(build)
                .build();

        // enqueue returns at once; the callbacks run later on an OkHttp worker thread, not the UI
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure logs and closes the dialog only, leaving the signature on the
                // pad for another try.
                LogUtils.e("上传失败", e.getLocalizedMessage());

                dialog.dismiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx reply whose result is true closes the screen. An error status or a
                // refusal shows the server's message (or a retry hint), and the pad stays open.
                String str = response.body().string();
                LogUtils.e("上传成功", str);

                dialog.dismiss();
                // The body is read and logged before the status is checked, so error replies are
                // logged too; only a 2xx body is parsed, and a null parse counts as refusal.
                UpPhotoBean upPhotoBean = response.isSuccessful() ? SignActivity.parseReply(str) : null;
                if (upPhotoBean != null && upPhotoBean.isResult()) {
                    SignExaminationthematiclearningActivity.this.finish();
                } else {
                    final String msg = upPhotoBean != null && upPhotoBean.getMsg() != null ? upPhotoBean.getMsg() : "签名保存失败，请重新提交";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SignExaminationthematiclearningActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取存储路径
     *
     * @param fileDir
     * @return
     */
    private String getFilePath(File fileDir) {
        // Builds the same 18-character timestamped path that save computes inline, logging the
        // name first.
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        LogUtils.e("filename", "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }


    /**
     * Asks for both storage permissions only when write is not yet granted; any exception is
     * printed and swallowed.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
