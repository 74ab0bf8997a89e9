/*
 * Shows the price and description of one course purchase and starts its payment, through WeChat
 * Pay when the price is above zero or as a free order otherwise. requestData copies the intent
 * extras into the "NewPaymentActivity" preferences, which onClick, payment and the result handlers
 * read back and onDestroy clears. Requests made through Login pass this activity and a tag, and
 * the onSuccess, onFail and onFailure overrides branch on it: 1 for a paid order, 2 for the user
 * profile and 4 for a free order. A paid order result becomes a WeChat PayReq, while a free order
 * result posts a MessageEvent chosen by paytag and closes the screen.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.PayMentBean;
import com.garsalix.drivertransport.bean.PaymentdecBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NewPaymentActivity extends TwoBaseAty {
    /**
     * The same id creates the WeChat API, registers the app, fills PayReq.appId and is sent with
     * every order request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    ImageView img_payback;
    TextView tv_special;
    TextView tv_content;
    TextView tv_price;
    TextView tv_pay3;
    TextView tv_money2;
    /**
     * Holds the last value returned by getUUID; it is reloaded from the "uuid" preferences on each
     * call.
     */
    private String uuid;
    /**
     * Taken from the extras and passed unchanged to both the paid and the free order requests.
     */
    private  String uqcSn;
    private PopupWindow mUserPopWindow;
    /**
     * Created in initData; payment and the tag 1 result use it, so initData must run before
     * either.
     */
    private IWXAPI api;
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_payment;
    }

    @Override
    public void initData() {
        img_payback = findViewById(R.id.img_payback);
        tv_special = findViewById(R.id.tv_pay4);
        tv_content = findViewById(R.id.tv_content);
        tv_price = findViewById(R.id.tv_money);
        tv_pay3 = findViewById(R.id.tv_pay3);
        tv_money2 = findViewById(R.id.tv_money2);
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        api = WXAPIFactory.createWXAPI(this, APP_ID); //初始化
    }

    @Override
    public void requestData() {
        // A missing key reads as 0 or null, so a missing price gives 0 and later sends payment
        // down the free-order branch.
        Bundle bundle = getIntent().getExtras();
        int stId = bundle.getInt("stId");
        String orgId = bundle.getString("orgId");
        String stName = bundle.getString("stName");
        int paytag = bundle.getInt("paytag");
        float price = bundle.getFloat("price");
        uqcSn =bundle.getString("uqcSn");

        // Two decimals are always shown, e.g. 12.5 becomes "12.50" and 3.456 becomes "3.46".
        String point = getTwoDecimal(price);

        tv_price.setText(point+"元");

        // The values are stored so that click and result handlers read them from preferences
        // instead of the intent; commit writes them before the requests below start.
        SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = paytag1.edit();
        editor.putString("orgId",orgId);
        editor.putInt("stId",stId);
        editor.putInt("paytag",paytag);
        editor.putFloat("price",price);
        editor.commit();


        if (stName!=null&&!stName.equals("")){
            tv_special.setText(stName);
        }else {
            tv_special.setText("");
        }

        String userId = UserManger.getUserInfo().getData().getUserId();
        // The tag 2 result stores the user's idcNo, which the special stId branch in onClick
        // passes on.
        showLoadingDialog("");
        new Login().getUser(userId,this,2);
        // The course id is appended to the path, so the description is looked up per course.
        RequestParams params=new RequestParams(AppInterfaceConfig.BASE_URL+"course/specTrain/findStDesc/"+stId);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PaymentdecBean paymentdecBean = JSON.parseObject(result, PaymentdecBean.class);

                String data = paymentdecBean.getData();

                // With no server text, a sentence naming the course is built from stName; a null
                // or empty stName leaves the content blank.
                if (data==null){
                    if (TextUtils.isEmpty(stName)){
                        tv_content.setText("");
                    }else {
                        tv_content.setText("本课程学习内容仅用于" + stName + "，如需购买其他学习内容，请返回点击其他学习页面。");
                    }
                }else {
                    tv_content.setText(data);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; the content text keeps whatever the layout
                // set.
                showToast("网络连接错误");
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onCancelled(Callback1.CancelledException cex) {
            }
        });



    }

    /**
     * DecimalFormat rounds half-even by default; the float price widens to double on the way in.
     */
    private String getTwoDecimal(double point){
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String format = decimalFormat.format(point);
        return format;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_payback:
                finish();
                break;
            case R.id.tv_pay3:
                // After onDestroy clears the file, stId reads back as 0 and idcNo as "".
                SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
                String idcNo = paytag1.getString("idcNo", "");
                int stId = paytag1.getInt("stId",0);
                // This course first opens ImprovingDataActivity with the stored idcNo, which may
                // be ""; payment only runs when that screen returns result code 1 with an Intent.
                if (stId==500001){
                    Bundle b = new Bundle();
                    b.putString("idcNo", idcNo);
                    startActivityForResult(ImprovingDataActivity.class, b, 0);

                }else {
                    payment();
                }


                break;

        }
    }

    /**
     * Reads the order values back from preferences and picks the branch by price.
     */
    public void payment() {

        SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
        String orgId = paytag1.getString("orgId", "");
        float price = paytag1.getFloat("price", 0);
        int stId = paytag1.getInt("stId", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        String tradeType="APP";
        int payType=2;




        String phoneSign = getPhoneSign();


        // Only a price above zero uses WeChat, e.g. 0.01 is paid and 0 goes to the free-order
        // branch.
        if (price>0.0){
            int wxSdkVersion = api.getWXAppSupportAPI(); //获取版本号
            // When the supported level is below this threshold, only the dialog is shown; no order
            // is requested and the pay button stays enabled.
            boolean isPaySupported = wxSdkVersion >= 570425345; //判断版本号是否支持支付
            if (!isPaySupported) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
                // Disabled so repeated taps cannot request a second order while this one is
                // pending. The tag 1 result or a failed request enables it again.
                tv_pay3.setEnabled(false);
                // Paid order uses payType 2 and tag 1, so its result builds the WeChat request.
                new Login().getPayMentApp(userId,orgId,payType,stId,tradeType,price,phoneSign,APP_ID,uqcSn,this,1);
            }

        }else {

            // Free order uses payType 3 and tag 4; the button stays disabled unless a failure
            // handler enables it again.
            tv_pay3.setEnabled(false);
            new Login().getPayMentApp(userId,orgId,3,stId,tradeType,price,phoneSign,APP_ID,uqcSn,this,4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns even when the result code is 1, so the data screen must send an
        // Intent back for payment to run.
        if (data==null){
            return;
        }

        if (requestCode==0&&resultCode==1){
            payment();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching the user again on each resume refreshes the stored idcNo, for example after the
        // data screen returns.
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(userId,this,2);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {

        if (tag==1){

            SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
            int paytag = paytag1.getInt("paytag", 0);

            PayMentBean paymentBean = JSON.parseObject(result, PayMentBean.class);

            String msg = paymentBean.getMsg();

            // The message and paytag go to the separate "msg" file before the data check, so they
            // are stored even when no order data came back.
            SharedPreferences msg1 = getSharedPreferences("msg",Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = msg1.edit();
            editor1.putString("msg",msg);
            editor1.putInt("paytag",paytag);
            editor1.commit();

            PayMentBean.DataBean data = paymentBean.getData();
            // Without order data no payment request is sent; the screen stays open and the button
            // is enabled again below.
            if (data!=null){
                api.registerApp(APP_ID);
                PayReq request = new PayReq();
                request.appId = APP_ID;
                // packageValue is fixed; every other field is copied unchanged from the server's
                // order data.
                request.packageValue = "Sign=WXPay";
                request.partnerId = data.getPartnerid();
                request.prepayId= data.getPrepayid();
                request.nonceStr= data.getNoncestr();
                request.timeStamp= data.getTimestamp();
                request.sign= data.getSign();
                api.sendReq(request);
                // The screen closes as soon as the request is handed to WeChat, so the payment
                // outcome is not handled here.
                finish();
            }
            tv_pay3.setEnabled(true);
        } else if (tag==2){

            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String idcNo = data.getIdcNo();
            // A null idcNo is stored as "", matching the default that onClick reads.
            if (idcNo ==null){
                SharedPreferences pay = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pay.edit();
                editor1.putString("idcNo", "");
                editor1.commit();
            }else {
                SharedPreferences pay = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pay.edit();
                editor1.putString("idcNo", idcNo);
                editor1.commit();
            }
        }else if (tag==4){

            SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
            int paytag = paytag1.getInt("paytag", 0);

            // paytag 1, 2 and 3 map to events 12, 13 and 14; any other value posts nothing and
            // leaves the screen open with the button disabled.
            if (paytag==1){
                EventBus.getDefault().post(new MessageEvent(12));
                finish();

            }else if (paytag==2){
                EventBus.getDefault().post(new MessageEvent(13));
                finish();

            }else if (paytag==3){
                EventBus.getDefault().post(new MessageEvent(14));
                finish();
            }

        }
        // The base class handler still runs for every tag after the branch above.
        super.onSuccess(result, call, response, tag);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clearing runs after super and removes every key in this file, idcNo included; the "uuid"
        // and "msg" files are left as they are.
        SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = paytag1.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onFail(int tag, String errorCode, String statusCode, String message, int tag1) {
        // On a free order, failure tag 1881 gets the same event and close as a success. Every
        // other failure shows the message, and a failed order request enables the pay button again.
        if (tag1 ==4&&tag==1881){
            SharedPreferences paytag1 = getSharedPreferences("NewPaymentActivity",Activity.MODE_PRIVATE);
            int paytag = paytag1.getInt("paytag", 0);

            if (paytag==1){
                EventBus.getDefault().post(new MessageEvent(12));
                finish();

            }else if (paytag==2){
                EventBus.getDefault().post(new MessageEvent(13));
                finish();

            }else if (paytag==3){
                EventBus.getDefault().post(new MessageEvent(14));
                finish();
            }

        }else {
            // A failed profile request (tag 2) only shows the message.
            if (tag1==1||tag1==4){
                tv_pay3.setEnabled(true);
            }
            HelpUtil.showTiShiDialog(this,message);
        }
    }

    @Override
    public void onFailure(Call call, int tag) {
        super.onFailure(call, tag);
        // A network failure of an order request enables the pay button again, as onFail does.
        if (tag==1||tag==4){
            tv_pay3.setEnabled(true);
        }
    }

    /**
     * 获取设备唯一标识
     */
    public String getPhoneSign() {
        // The result is "a" plus a source marker and value: device id "123" gives "aimei123", else
        // the SIM serial gives "sn…", else "id" plus the stored UUID. Any exception, such as a
        // missing permission, also falls back to "aid" plus the UUID.
        StringBuilder phoneSign = new StringBuilder();
        phoneSign.append("a");
        try {
            //调用一些和手机硬件有关的api需要权限
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();

            if (!TextUtils.isEmpty(deviceId)) {
                phoneSign.append("imei");
                phoneSign.append(deviceId);
                return phoneSign.toString();

            } else {
                String sn = tm.getSimSerialNumber();

                if (!TextUtils.isEmpty(sn)) { //获取SIM卡序列号
                    phoneSign.append("sn");
                    phoneSign.append(sn);
                    return phoneSign.toString();

                } else {
                    //使用UUID作为唯一标示
                    String uuid = getUUID();

                    if (!TextUtils.isEmpty(uuid)) {
                        phoneSign.append("id");
                        phoneSign.append(uuid);
                        return phoneSign.toString();
                    }
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            phoneSign.append("id");
            phoneSign.append(getUUID());
            return phoneSign.toString();
        }
        return phoneSign.toString();
    }

    /**
     * 获取设备唯一标识
     */
    public String getUUID() {

        // The UUID lives in its own "uuid" file, so it survives the clear in onDestroy; the first
        // call generates a random one and commits it, and later calls return that same value.
        SharedPreferences mShare = getSharedPreferences("uuid", Activity.MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }

        return uuid;
    }
}
