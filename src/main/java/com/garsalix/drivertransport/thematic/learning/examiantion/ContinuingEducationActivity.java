/*
 * Shows a continuing-education certificate for the signed-in user. requestData reads the
 * organisation, course id and a serial from the intent, starts the same completion query as the
 * other certificate screens with request code 1, and draws a QR code that carries only the serial.
 * onSuccess formats the study dates, builds underlined name and ID text with character offsets,
 * splits the remaining sentence over three text views and chooses a certificate number. onFail
 * shows a dismissible dialog for request code 1.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CertificateCompletionBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.QRCodeUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * ContinuingEducation
 * 继续教育
 */
public class ContinuingEducationActivity extends TwoBaseAty {

    ImageView img_education_back;
    TextView tv_education1;
    AppCompatTextView tv_education2;
    AppCompatTextView tv_education3;
    AppCompatTextView tv_education4;
    ImageView img_code;
    TextView tv_education11;
    /**
     * Study dates in two formats: Chinese year-month-day for the text and compact yyyyMMdd, which
     * is used only to build a certificate number when none is supplied.
     */
    private String begindateStr, enddateStr, enddateStr1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuing_education;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_education_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        img_education_back = findViewById(R.id.img_education_back);
        tv_education1 = findViewById(R.id.tv_education1);
        tv_education2 = findViewById(R.id.tv_education2);
        tv_education3 = findViewById(R.id.tv_education3);
        tv_education4 = findViewById(R.id.tv_education4);
        img_code = findViewById(R.id.img_code);
        tv_education11 = findViewById(R.id.tv_education11);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * Relies on the views looked up in initData.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void requestData() {

        Bundle extras = getIntent().getExtras();
        final String orgId = extras.getString("orgId");
        final int stId = extras.getInt("stId");
        final int uschSn = extras.getInt("uschSn");

        //获取用户信息
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getCertificateofCompletionQuery(userId, orgId, stId, this, 1);

        //二维码链接
        Bitmap bitmap = QRCodeUtil.createQRCode("http://www.cqjtgx.com:8083/jt/site/report/searchself.jsp?type=1001&jyid=" + uschSn);
        img_code.setImageBitmap(bitmap);

    }

    /**
     * Handles request code 1 and then always passes the result on to the base class.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {

        if (requestCode == 1) {
            CertificateCompletionBean certificateCompletionBean = JSON.parseObject(result, CertificateCompletionBean.class);
            // As in the other certificate screens, only the bean is null-checked, not the data
            // object.
            if (certificateCompletionBean!=null){
                CertificateCompletionBean.DataBean certificateCompletionBeanData = certificateCompletionBean.getData();
                String userName = certificateCompletionBeanData.getUserName();
                String userMobile = certificateCompletionBeanData.getUserMobile();
                String idcNo = certificateCompletionBeanData.getIdcNo();
                long beginDate = certificateCompletionBeanData.getBeginDate();
                long endDate = certificateCompletionBeanData.getEndDate();
                String certNo = certificateCompletionBeanData.getCertNo();

                Date date = new Date(beginDate);
                Date date1 = new Date(endDate);
                // Formats both dates in the device's default time zone; a failure leaves the
                // previous strings in place.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                    begindateStr = sdf.format(date);
                    enddateStr = sdf.format(date1);
                    enddateStr1 = sdf1.format(date1);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // 给姓名和身份证号加下划线
                String html1 = "　　　　姓名：   " + userName + "        身份证号：   "+ idcNo + "       参加重庆市交通干部";
                SpannableString spannableString = new SpannableString(html1);
                // The underline offsets follow the name length. The first one covers the three
                // spaces, the name and six following spaces.
                int nameEnd = 10 + String.valueOf(userName).length();
                spannableString.setSpan(new UnderlineSpan(), 7, nameEnd + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString spannableString1 = new SpannableString(spannableString);
                // The ID starts 16 characters after the name ends. The second underline covers
                // three spaces, the ID and two trailing spaces.
                int idStart = nameEnd + 16;
                spannableString1.setSpan(new UnderlineSpan(), idStart - 3, idStart + String.valueOf(idcNo).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_education2.setText(spannableString1);


                // The sentence is split across tv_education3 and tv_education4, with the break
                // falling inside a word, so the two strings only read correctly together.
                String html2 = "学校 （交通行业职业培训中心） 组织的     " + begindateStr + "到" + enddateStr + "      道路运";
                tv_education3.setText(html2);
                String html3 = "输驾驶员网络远程继续教育培训，考试成绩合格。";
                tv_education4.setText(html3);
                tv_education11.setText(enddateStr);
                // With no certificate number from the server, the shown number is the end date as
                // yyyyMMdd followed by the user's mobile number, for example "编号：" + "20XX0630" +
                // mobile.
                if (certNo==null){
                    tv_education1.setText("编号：" + enddateStr1 + userMobile);
                }else {
                    tv_education1.setText("编号：" + certNo);
                }

            }

        }

        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Only request code 1 is handled, by showing the server's message in a one-button dialog.
     */
    @Override
    public void onFail(int code, String data, String extra, String message, int requestCode) {
        if (requestCode == 1) {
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
