/*
 * Shows a completion certificate for one course. requestData reads the organisation, course name,
 * course id and a serial from the intent, starts a completion query with request code 1, and draws
 * a verification QR code right away from those same values. When the query returns, onSuccess
 * parses the JSON into CertificateCompletionBean and fills each field only when the server
 * supplied a value, so missing values leave the layout's defaults. onFail shows a dismissible
 * dialog for the same request code.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CertificateCompletionBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.QRCodeUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * CertificateCompletion
 * 结 业 证 书
 */

@SuppressLint("NonConstantResourceId")
public class CertificateCompletionActivity extends TwoBaseAty {

    ImageView img_photo;
    TextView tv_title;
    ImageView img_certificate_back;
    ImageView img_sign;
    TextView tv_name1;
    TextView tv_id1;
    TextView tv_companyname1;
    TextView tv_companytype1;
    TextView tv_region1;
    TextView tv_time1;
    TextView tv_Fraction1;
    TextView tv_dec;
    TextView tv_time4;
    ImageView img_code;
    /**
     * Formatted study period, filled in onSuccess and then inserted into the description and the
     * date line.
     */
    private String begindateStr, enddateStr;
    /**
     * Course name from the "stName" extra; used both for the title and inside the description
     * built in onSuccess.
     */
    private String stName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_completion;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_certificate_back:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        img_photo = findViewById(R.id.img_photo);
        tv_title = findViewById(R.id.tv_title);
        img_certificate_back = findViewById(R.id.img_certificate_back);
        img_sign = findViewById(R.id.img_sign);
        tv_name1 = findViewById(R.id.tv_name1);
        tv_id1 = findViewById(R.id.tv_id1);
        tv_companyname1 = findViewById(R.id.tv_companyname1);
        tv_companytype1 = findViewById(R.id.tv_companytype1);
        tv_region1 = findViewById(R.id.tv_region1);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_Fraction1 = findViewById(R.id.tv_Fraction1);
        tv_dec = findViewById(R.id.tv_dec);
        tv_time4 = findViewById(R.id.tv_time4);
        img_code = findViewById(R.id.img_code);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * Reads views that initData looks up, so it depends on initData having run first.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();

        final String orgId = extras.getString("orgId");
        stName = extras.getString("stName");
        final int stId = extras.getInt("stId");
        final int uschSn = extras.getInt("uschSn");

        tv_title.setText(stName);

        //获取用户信息
        String userId = UserManger.getUserInfo().getData().getUserId();


        // Request code 1 ties this query to the requestCode == 1 branches in onSuccess and onFail;
        // the reply arrives there, not here.
        new Login().getCertificateofCompletionQuery(userId, orgId, stId, this, 1);

        //证书验证的二维码链接
        Bitmap bitmap = QRCodeUtil.createQRCode(AppInterfaceConfig.BASE_URL + "app/spec/toSpecTCert?userId=" + userId + "&orgId=" + orgId + "&stId=" + stId + "&usch=" + uschSn);
        img_code.setImageBitmap(bitmap);

    }


    /**
     * Handles only request code 1; the result is still passed to the base class at the end for
     * every code.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {

        if (requestCode == 1) {
            CertificateCompletionBean certificateCompletionBean = JSON.parseObject(result, CertificateCompletionBean.class);
            // Only a null bean is checked here; getData() is used without its own check.
            if (certificateCompletionBean!=null){
                CertificateCompletionBean.DataBean certificateCompletionBeanData = certificateCompletionBean.getData();
                String adName = certificateCompletionBeanData.getAdName();
                String orgName = certificateCompletionBeanData.getOrgName();
                String ftName = certificateCompletionBeanData.getFtName();
                String userName = certificateCompletionBeanData.getUserName();
                certificateCompletionBeanData.getUserMobile();
                String idcNo = certificateCompletionBeanData.getIdcNo();
                String photoUrl = certificateCompletionBeanData.getPhotoUrl();
                String signPicUrl = certificateCompletionBeanData.getSignPicUrl();
                int chNo = certificateCompletionBeanData.getChNo();
                long beginDate = certificateCompletionBeanData.getBeginDate();
                long endDate = certificateCompletionBeanData.getEndDate();
                int score = certificateCompletionBeanData.getScore();
                // Each string and image is set only when non-null, so any field the server leaves
                // out keeps its placeholder or layout text.
                if (photoUrl!=null){
                    Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo);
                }

                if (userName!=null){
                    tv_name1.setText(userName);
                }

                if (idcNo!=null){
                    tv_id1.setText(idcNo);
                }

                if (orgName!=null){
                    tv_companyname1.setText(orgName);
                }

                if (ftName!=null){
                    tv_companytype1.setText(ftName);
                }

                if (adName!=null){
                    tv_region1.setText(adName);
                }

                if (signPicUrl!=null){
                    Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data).into(img_sign);
                }

                // Zero is treated as missing for hours and score, so a score of 0 leaves the
                // default text, while 24 hours shows "24 学时".
                if (chNo!=0){
                    tv_time1.setText(chNo+" 学时");
                }

                if (score!=0){
                    tv_Fraction1.setText(score+" 分");
                }
                // Both dates arrive as epoch milliseconds and are formatted with the device's
                // default time zone as year, month and day in Chinese units.
                Date date = new Date(beginDate);
                Date date1 = new Date(endDate);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    begindateStr = sdf.format(date);
                    enddateStr = sdf.format(date1);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // If formatting failed above, the fields keep their earlier values, which are null
                // on first use, so "null" would appear in the sentence.
                tv_dec.setText("        在"+begindateStr+"至"+enddateStr+"，通过驾运宝交通运输安全生产信息化平台完成"+stName+"，考试合格。");
                tv_time4.setText(enddateStr);
            }

        }

        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Only request code 1 is handled; the server's message is shown as is in a one-button dialog
     * that just closes itself.
     */
    @Override
    public void onFail(int code, String data, String extra, String message, int requestCode) {
        if (requestCode==1){
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage(message);
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build.create().show();
        }
    }
}
