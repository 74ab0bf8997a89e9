/*
 * Shows what a course costs, the account balance and the amount still owed, then places the
 * purchase order through Login.courseBuyMt. If money is still owed, the order is paid through the
 * WeChat open SDK; otherwise it is paid from the balance alone. initData binds the views and
 * creates the SDK handle, and requestData reads the intent extras and picks the payment mode. A
 * tap on tv_pay3 runs payment, which disables the button and sends the order with request code 1
 * (WeChat) or 4 (balance). onSuccess, onFail and onFailure handle the reply by that code, and each
 * of them re-enables the button.
 */
package com.garsalix.drivertransport.safelearn;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.PayMentBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SpecifiedLearningPayActivity extends TwoBaseAty {



    ImageView img_payback;

    TextView tv_content;

    TextView tv_price;
    TextView tvMoney1;
    TextView tv_pay3;
    TextView tv_money2;
    LinearLayout lePrejob1;
    LinearLayout lePrejob2;
    ImageView imgPay;
    TextView tvPay2;
    TextView tvPay4;

    /**
     * Created in initData. payment uses it for the version check, and onSuccess uses it to
     * register the app and send the pay request.
     */
    private IWXAPI api;
    private String orgId;
    private String uuid;
    private PopupWindow mUserPopWindow;
    /**
     * amount is the full course price and balance is the account balance. muAmount = amount -
     * balance is what is left to pay; it is zero or negative when the balance covers the price.
     */
    private Double amount;
    private Double balance;
    private String chName;
    private Double muAmount;
    /**
     * Holds the int extra as decimal text; a missing key gives "0".
     */
    private String utchSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specifiedlearn_payment;
    }

    @Override
    public void onClick(View view) {
        // Only these two view ids are handled, so clicks on any other view do nothing.
        switch (view.getId()){
            case R.id.img_payback:
                finish();//返回到原来的页面即可
                break;
            case R.id.tv_pay3:
                payment();
                break;
        }
    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        utchSn = extras.getInt("utchSn")+"";
       orgId = extras.getString("orgId");
       amount = extras.getDouble("amount");
       balance = extras.getDouble("balance");
      chName = extras.getString("chName");
      // Example: amount 30, balance 10 gives muAmount 20, shown as "20.00元", and the WeChat mode
      // is chosen. With balance 40, muAmount is -10 and the owed-amount text is replaced.
      muAmount=amount-balance;
        tv_price.setText(getTwoDecimal(amount)+"元");
        tvMoney1.setText(getTwoDecimal(balance)+"元");
        tv_money2.setText("需付金额："+getTwoDecimal(muAmount)+"元");
        // Only a strictly positive remainder takes the WeChat mode; a remainder of exactly 0 pays
        // from the balance. lePrejob1 is hidden only when money is owed and the balance is not
        // positive.
        if (muAmount>0){
            if (balance<=0){
                lePrejob1.setVisibility(View.GONE);
            }
            tvPay2.setText("微信支付");
            imgPay.setImageResource(R.mipmap.wechatpay);
        }else {
            tv_money2.setText("本次购买金额充足");
            tvPay2.setText("余额支付");
            imgPay.setImageResource(R.mipmap.balancepayment);
        }
        tvPay4.setText(chName);
        tv_content.setText("本课程学习内容仅用于"+chName+"，如需购买其他学习内容，请返回点击其他学习页面。");
    }


    //微信支付
    public void payment() {
          // Needs a logged-in user, since the id comes from UserManger on every call.
          String userId = UserManger.getUserInfo().getData().getUserId();
          String phoneSign = getPhoneSign();
          if (muAmount>0){
              // Compares the SDK's reported support level with a fixed minimum. When it is below
              // that minimum, only a dialog is shown, no order is sent and the button stays
              // enabled.
              boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
              if (!isPaySupported) {
                  TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                  builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                  builder.setTitle("提示:");
                  builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                          dialogInterface.dismiss();
                      }
                  });
                  builder.create().show();
              }else {
                  Toast.makeText(this, "获取订单中...",Toast.LENGTH_SHORT).show();
                  // The button is disabled before the request so repeated taps cannot place a
                  // second order. It is re-enabled in onSuccess when no pay data comes back, and
                  // when the order request fails.
                  tv_pay3.setEnabled(false);
                  String aa = "WECHAT_APP_ID_PLACEHOLDER";
                  // Sends both the full price and the remainder as two-decimal strings. Request
                  // code 1 routes the reply to the WeChat branches of onSuccess and onFail.
                  new Login().courseBuyMt(userId,orgId,"2",getTwoDecimal(amount),getTwoDecimal(muAmount),utchSn+"" ,"APP", aa, phoneSign,this,1);
              }
          }else {
              // The balance path sends type "3" with a remainder of "0" and request code 4, so the
              // reply reaches the refresh-and-close branch.
              tv_pay3.setEnabled(false);
              String aa = "WECHAT_APP_ID_PLACEHOLDER";
              new Login().courseBuyMt(userId,orgId,"3",getTwoDecimal(amount),"0",utchSn+"" ,"APP", aa, phoneSign,this,4);
          }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives without an intent returns here, even when the codes would match.
        if (data==null){
            return;
        }
        // Request code 0 with result code 1 reruns payment with the same amounts that requestData
        // set.
        if (requestCode==0){
            if (resultCode==1){
                payment();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the whole "SpecifiedLearningPayActivity" preferences file each time this screen
        // is destroyed.
        SharedPreferences share_SpecifiedLearningPayActivity = getSharedPreferences("SpecifiedLearningPayActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share_SpecifiedLearningPayActivity.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void initData() {
        img_payback = findViewById(R.id.img_payback);
        tv_content = findViewById(R.id.tv_content);
        tv_price = findViewById(R.id.tv_money);
        tv_pay3 = findViewById(R.id.tv_pay3);
        tv_money2 = findViewById(R.id.tv_money2);
        tvMoney1 = findViewById(R.id.tv_money1);
        lePrejob1 = findViewById(R.id.le_prejob1);
        lePrejob2 = findViewById(R.id.le_prejob2);
        imgPay = findViewById(R.id.img_pay);
        tvPay2 = findViewById(R.id.tv_pay2);
        tvPay4 = findViewById(R.id.tv_pay4);
        //状态栏替换
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
    }
    /**
     * Uses "#0.00" with DecimalFormat's default HALF_EVEN rounding and US-locale symbols.
     * Examples: 5 becomes "5.00", and 0.125 becomes "0.12".
     */
    private String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        String yearString = dFormat.format(num);
        return yearString;
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        super.onSuccess(s, call, response, requestCode);
        if (requestCode==1){
            SharedPreferences share_SpecifiedLearningPayActivity = getSharedPreferences("SpecifiedLearningPayActivity", Context.MODE_PRIVATE);
            // The server message is saved under "msg" with paytag 9 whether or not pay data came
            // back. commit writes it synchronously, before the SDK call.
            PayMentBean paymentBean = JSON.parseObject(s, PayMentBean.class);
            String msg = paymentBean.getMsg();
            SharedPreferences share_msg = getSharedPreferences("msg", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share_msg.edit();
            editor.putString("msg", msg);
            editor.putInt("paytag", 9);
            editor.commit();
            PayMentBean.DataBean data = paymentBean.getData();
            // The PayReq is built only when the reply carries data: every signing field comes from
            // the server, and appId and packageValue are fixed. The screen closes right after
            // sendReq, so this activity never sees the payment outcome.
            if (data!=null){
                // 将该app注册到微信
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq request = new PayReq();
                request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                request.packageValue = "Sign=WXPay";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                api.sendReq(request);
                finish();
            }
            // Runs whether or not data was present.
            tv_pay3.setEnabled(true);
        }else if (requestCode==4){
            // After a balance purchase succeeds, MessageEvent(19) is posted on the default
            // EventBus and the screen closes.
            EventBus.getDefault().post(new MessageEvent(19));//刷新页面
            finish();
        }
    }
    @Override
    public void onFail(int i, String s, String s1, String msg, int requestCode) {
        // Re-enables the button for any request code; both known codes then show the server's msg
        // in a dialog.
        tv_pay3.setEnabled(true);
        if (requestCode==1){
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode==4){
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // On a transport failure the button is only re-enabled here; any further handling is left
        // to the base class.
        super.onFailure(call, requestCode);
        tv_pay3.setEnabled(true);
    }

    /**
     * Builds a device tag that starts with "a" and takes the first source that is not empty: the
     * IMEI ("aimei…"), then the SIM serial ("asn…"), then the stored UUID ("aid…"). For example,
     * device id "123" gives "aimei123".
     */
    public String getPhoneSign() {
        StringBuilder devIDShort = new StringBuilder("a");
        try {
            TelephonyManager phoneMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = phoneMgr.getDeviceId(); /*其值为: IMEI*/
            if (!TextUtils.isEmpty(deviceId)) {
                devIDShort.append("imei").append(deviceId);
                return devIDShort.toString();
            }
            String simSerialNumber = phoneMgr.getSimSerialNumber(); /*其值为: SIM卡序列号*/
            if (!TextUtils.isEmpty(simSerialNumber)) {
                devIDShort.append("sn").append(simSerialNumber);
                return devIDShort.toString();
            }
            String androidId = getUUID(); /*其值为: 本地保存的随机UUID*/
            if (!TextUtils.isEmpty(androidId)) {
                devIDShort.append("id").append(androidId);
                return devIDShort.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            devIDShort.append("id").append(getUUID());
        }
        return devIDShort.toString();
    }
    /**
     * Returns the UUID kept in the "uuid" preferences and also caches it in the uuid field.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if(mShare != null){
            uuid = mShare.getString("uuid", "");
        }
        if(TextUtils.isEmpty(uuid)){
            // A random UUID is made only when none is stored. It is committed so later calls and
            // later launches return the same value until app data is cleared.
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return  uuid;
    }
}
