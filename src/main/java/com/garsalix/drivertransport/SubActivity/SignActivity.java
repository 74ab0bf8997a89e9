/*
 * Collects a handwritten signature on a LinePathView pad, writes it as a timestamped PNG in a
 * Signname folder under the public Pictures directory, and posts it as a multipart form to
 * app/course/uploadSignFromApp. initData reads the sn, signMark and signPicUrl extras and shows
 * any earlier signature. The confirm button checks write permission, save writes the file and
 * uploadImg sends it. For signMark 2, a count named num in the SignActivity preferences grows with
 * each refused upload and switches the form to tSignMark 1 at 3. onDestroy wipes those
 * preferences, so the count resets whenever the screen is destroyed.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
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

public class SignActivity extends AppCompatActivity implements View.OnClickListener{
    private LinePathView signatureview;
    private TextView img_sign;
    private ImageView img_sign2;
    /**
     * Chooses the upload branch. A value of 1 sends tSignMark 1. A value of 2 sends tSignMark 2
     * until the refusal count reaches 3, then sends 1. Any other value makes uploadImg send
     * nothing.
     */
    private int signMark;
    /**
     * Filled from the int extra "sn", which is 0 when absent because Bundle.getInt defaults to 0,
     * and sent as the form field of the same name.
     */
    private Integer sn;
    /**
     * save creates this folder on demand, and every signature PNG from this screen is written
     * here.
     */
    final File fileDir = new File(
            Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Signname");
    private CustomProgressDialog dialog;
    /**
     * One client per screen; its callbacks run on OkHttp's background threads, not the main
     * thread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together when write access is missing, but only write access
     * is checked before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private static final String TAG = "SignActivity";
    /**
     * Content type given to the file part of each upload form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Runs before the click wiring below and binds img_sign2 itself, which the clear case in
        // onClick needs.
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
            case R.id.tv_clear:
                // Clearing also hides the earlier server image and the img_sign overlay, so only
                // the empty pad remains.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.img_sign1:
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // Re-checks write access because the request made in initData may have been
                // refused. A denial shows a settings hint and nothing is saved. An exception from
                // the check is only printed, and saving goes ahead.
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
        String signPicUrl = bundle.getString("signPicUrl");
        signMark = bundle.getInt("signMark");
        img_sign2 = this.findViewById(R.id.img_sign2);
        // An empty URL hides the earlier-signature view; otherwise Picasso loads it and shows
        // no_data1 until the download finishes.
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);
        } else {
            img_sign2.setVisibility(View.VISIBLE);
            Picasso.with(SignActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the whole SignActivity preference file, which is where uploadImg keeps its
        // refusal count num, so the next opening of this screen starts the count again at 1.
        // commit writes synchronously.
        SharedPreferences sp = this.getSharedPreferences("SignActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    private void save(File fileDir) {
        // Creates the Signname folder, with any missing parents, before the first save.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name is the current time to the second in yyyyMMddHHmmss form, which gives 14
        // digits, followed by .png.
        String fileName = timeStampFormat.format(new Date()) + ".png";
        LogUtils.e(TAG, "save: " + fileName);
        File file = new File(fileDir, fileName);
        // 获取保存路径
        String path = file.getAbsolutePath();
        // An untouched pad counts as an empty signature: a toast asks for one, and nothing is
        // written or sent.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SignActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(file);
        } else {
            Toast.makeText(SignActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    // 把签名文件上传服务器
    private void uploadImg(File file){
        //获取用户名
        String userName = UserManger.getUserInfo().getData().getUserName();
        // num defaults to 1 when no refusal has been recorded since the preferences were last
        // cleared.
        SharedPreferences sp = this.getSharedPreferences("SignActivity", MODE_PRIVATE);
        int num = sp.getInt("num", 1);
        // signMark 1 sends one upload with tSignMark 1 and leaves the refusal count unchanged
        // whatever the reply.
        if (signMark == 1) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
                String filename = file.getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("signImg", filename, body);
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                builder.addFormDataPart("tSignMark", signMark + "");
            }
            MultipartBody requestBody = builder.build();
            // The progress dialog is shown before enqueue and dismissed in both callbacks. All
            // three branches assign the same dialog field.
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            Request request = new Request.Builder()
                    .url(AppInterfaceConfig.BASE_URL + "app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            // enqueue returns at once, and the callbacks below run later on an OkHttp thread,
            // which is why messages go through showMessage.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(TAG, e.getLocalizedMessage()+"抛出异常");
                    // A network failure only logs and hides the dialog. The pad keeps its drawing,
                    // so the user can press confirm again.
                    dialog.dismiss();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An OkHttp body can be read only once, so its text is kept in str and used
                    // for both logging and parsing.
                    String str = response.body().string();
                    LogUtils.e(TAG, signMark+str);
                    dialog.dismiss();
                    // A null bean means the reply was not usable JSON. A generic failure message
                    // is shown and the screen stays open.
                    UpPhotoBean upPhotoBean = parseReply(str);
                    if (upPhotoBean == null) {
                        showMessage("保存失败");
                        return;
                    }
                    boolean result = upPhotoBean.isResult();
                    String msg = upPhotoBean.getMsg();
                    if(result){
                        finish();
                    }else {
                        showMessage(msg);
                    }
                }
            });
        } else if (signMark == 2 && num < 3) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
                String filename = file.getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("signImg", filename, body);
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                builder.addFormDataPart("tSignMark", signMark + "");
            }
            MultipartBody requestBody = builder.build();
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            Request request = new Request.Builder()
                    .url(AppInterfaceConfig.BASE_URL + "app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(TAG, e.getLocalizedMessage());
                    dialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    LogUtils.e("上传成功", str);
                    UpPhotoBean upPhotoBean = parseReply(str);
                    if (upPhotoBean == null) {
                        dialog.dismiss();
                        showMessage("保存失败");
                        return;
                    }
                    boolean result = upPhotoBean.isResult();
                    String msg = upPhotoBean.getMsg();
                    dialog.dismiss();
                    if(result){
                        finish();
                    }else {
                        // Re-reads the count from preferences rather than using the num captured
                        // earlier. Tracing from a fresh screen: the first refusal stores 2 and the
                        // second stores 3, so the third press of confirm takes the branch below.
                        SharedPreferences sp = getSharedPreferences("SignActivity", MODE_PRIVATE);
                        int num = sp.getInt("num", 1);
                        num ++;
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("num",num );
                        editor.commit();
                        showMessage(msg);
                    }
                }
            });
        }else if(signMark == 2 && num >=3){
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
                String filename = file.getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("signImg", filename, body);
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                // The hard-coded 1 in place of signMark is the only field that sets this form
                // apart from the signMark 2 form.
                builder.addFormDataPart("tSignMark", 1 + "");
            }
            MultipartBody requestBody = builder.build();
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            Request request = new Request.Builder()
                    .url(AppInterfaceConfig.BASE_URL + "app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("上传失败", e.getLocalizedMessage());
                    dialog.dismiss();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    LogUtils.e("上传成功", str);
                    UpPhotoBean upPhotoBean = parseReply(str);
                    if (upPhotoBean == null) {
                        dialog.dismiss();
                        showMessage("保存失败");
                        return;
                    }
                    boolean result = upPhotoBean.isResult();
                    String msg = upPhotoBean.getMsg();
                    dialog.dismiss();
                    if(result){
                        finish();
                    }else {
                        showMessage(msg);
                    }
                }
            });
        }
    }

    /** Parses the server's reply; returns null when the body is empty or not valid JSON. */
    static UpPhotoBean parseReply(String str) {
        try {
            // Static and package-private so SignDailyTrainingExamActivity parses its reply by the
            // same rules. Any fastjson exception is printed and turned into null.
            return JSON.parseObject(str, UpPhotoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the server's message; the reply arrives on OkHttp's thread, so the dialog is built on the main thread. */
    private void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(SignActivity.this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                // The button only closes the dialog. The activity stays open so the signature can
                // be redrawn and sent again.
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Builds the same kind of timestamped PNG path that save computes inline, but does not create
     * the folder.
     */
    private String getFilePath(File fileDir) {
        // 换成时间作为文件名
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = timeStampFormat.format(new Date()) + ".png";
        LogUtils.e(TAG, "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }

    /**
     * Asks only when write access is missing. The answer comes later through the system dialog, so
     * onClick checks again before saving. Exceptions from the check are printed and ignored.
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
