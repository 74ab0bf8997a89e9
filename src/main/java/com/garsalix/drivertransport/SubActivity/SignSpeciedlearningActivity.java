/*
 * Collects a hand-drawn signature for a topic learning record, saves it as a PNG and reports it in
 * two network steps. initData reads sn and any earlier signature URL from the intent. The confirm
 * control checks write permission, and save writes the pad to a timestamped file under
 * Pictures/Signname. uploadFile hands that file to HelpUtil.uploadFile with type 5; on success,
 * the returned object URL goes to finishChSign, which posts sn and the URL as JSON to
 * course/userStcHour/finishChSign. Only a true result from that second call finishes the activity.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.bean.WriterBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题式学习签名
 */
public class SignSpeciedlearningActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, though confirm checks only the write one.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private LinePathView signatureview;

    private TextView img_sign;
    /**
     * Public Pictures/Signname folder that receives each signature PNG; save creates it on demand.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");

    private ImageView img_sign2;
    /**
     * Record number from the intent extra "sn", sent with the JSON report; Bundle.getInt gives 0
     * when the key is absent.
     */
    private Integer sn;
    /**
     * Dismissed from both upload callbacks, each time only after a null check.
     */
    private CustomProgressDialog dialog;

    /**
     * 重写onCreate方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sign_speciedlearning);

        // initData must run after setContentView so img_sign2 exists, and before the listeners, so
        // sn is set before confirm can be pressed.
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
                // Clear hides both the earlier server signature and the hint along with wiping the
                // pad.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.img_sign1:
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                try {
                    // Without write permission, confirm only shows a toast; an exception from the
                    // check is printed, and the save continues.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(SignSpeciedlearningActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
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
        // Extras and signPicUrl must be non-null, as both are dereferenced directly; an empty URL
        // hides the preview.
        sn = extras.getInt("sn");
        String signPicUrl = extras.getString("signPicUrl");
        img_sign2 = findViewById(R.id.img_sign2);
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);

        } else {
            img_sign2.setVisibility(View.VISIBLE);
            // Picasso keeps the no_data1 image in place until the earlier signature arrives.
            Picasso.with(SignSpeciedlearningActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }
    }

    /**
     * 存储
     */
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The timestamp to the second plus ".png" gives an 18-character name; saves in the same
        // second share one name.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(fileDir, format);

        String filePath = file.getAbsolutePath();
        // An untouched pad writes nothing and only shows the empty-signature toast.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                // A failed write is logged and reported, and nothing is uploaded.
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // Logged after the write, so this records the saved PNG's size in bytes.
            LogUtils.e("测试", "SignSpeciedlearningActivitysave: "+file.length());

            // Runs only after a successful write; type 5 is passed through to HelpUtil unchanged.
            uploadFile(SignSpeciedlearningActivity.this,file,5);

        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 获取存储路径
     *
     * @param fileDir
     * @return
     */
    private String getFilePath(File fileDir) {
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        LogUtils.e("filename", "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }


    /**
     * Requests both storage permissions only when write is missing; exceptions are printed and
     * swallowed.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The file upload reports through the listener: success passes the object URL to finishChSign
     * before dismissing, while failure only dismisses and shows no message.
     */
    public void uploadFile(Context context, File file, int type) {

        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {

            @Override
            public void onSuccess(WriterBean writerBean) {
                // The reply's data must be non-null here, since the URL is read from it without a
                // check.
                String objectAcsUrl = writerBean.getData().getObjectAcsUrl();
                finishChSign(objectAcsUrl);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String error, WriterBean writerBean) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Second step: reports the uploaded signature URL against sn, and the server's answer decides
     * whether the screen closes.
     */
    public void finishChSign(String signPicUrl) {
        JSONObject object = new JSONObject();
        try {
            // sn is stored as a string, e.g. record 42 becomes "42"; a JSONException only prints,
            // and the request is still sent with the fields added so far.
            object.put("sn", sn.toString());
            object.put("signPicUrl", signPicUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userStcHour/finishChSign");
        // Marks the request as JSON so the body below is sent as the raw object text rather than
        // as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());

        // Only a reply whose result is true closes the screen. A refusal shows the server's
        // message, and error and cancel just log, so the user stays on the pad.
        XUtil.http().post(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("测试", "onSuccess: " + result);
                // A null parse counts as a refusal, the same as a false result.
                UpPhotoBean reply = SignActivity.parseReply(result);
                if (reply != null && reply.isResult()) {
                    SignSpeciedlearningActivity.this.finish();
                } else {
                    // When the reply has no message, a fixed save-failed text is shown instead.
                    Toast.makeText(SignSpeciedlearningActivity.this, reply != null && reply.getMsg() != null ? reply.getMsg() : "签名保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is not logged, only that an error happened.
                LogUtils.e("测试", "onError: ");
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {
                LogUtils.e("测试", "onCancelled: ");
            }

            @Override
            public void onFinished() {
                // Called after whichever of the other three callbacks ran, and only logs.
                LogUtils.e("测试", "onFinished: ");
            }
        });

    }
}
