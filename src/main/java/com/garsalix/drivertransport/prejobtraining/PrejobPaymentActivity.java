/*
 * Lets the user pay for pre-job training, either from an account balance or through WeChat Pay.
 * initData reads the org id, price, balance and serial from the launching intent and shows the
 * formatted amounts. It also stores the org id and price in the "PrejobPaymentActivity"
 * preferences, which onClick reads later and onDestroy clears. A click on the pay button sends one
 * of two requests through Login, with this activity as the callback. onSuccess tells them apart by
 * request code: 1 shows a success dialog, 2 parses a WeChat order and opens the payment. The
 * WeChat outcome arrives later as an EventBus MessageEvent.
 */
package com.garsalix.drivertransport.prejobtraining;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.PayMentBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.interfacepack.DialogSingleListener;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrejobPaymentActivity extends TwoBaseAty {
    LiumRadioGroup rg;
    RadioButton radioButton_pay1;
    ImageView img_yu;
    TextView tv_pay2,tv_price,tv_balance,tv_money,tv_pay3;
    ImageView img_payback;
    /**
     * Serial from the intent extra "sn". Both purchase requests send it.
     */
    private String ipvSn="";
    /**
     * Read from the "StaticData" preferences in initData, and empty when that key is absent. Only
     * the WeChat order request sends it.
     */
    private String adId="";
    /**
     * Created in initData. onClick uses it to check WeChat support, and onSuccess uses it to send
     * the PayReq.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prejob_payment;
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.img_payback:
                  finish();
               break;
           case R.id.tv_pay3:
               // Quick repeated taps are dropped so that a second request is not sent while the
               // first is pending.
               if (Utils.isFastClicker()) return;
               // The button label picks the path. The balance purchase uses request code 1 and
               // WeChat uses code 2, which is how onSuccess routes each response.
               if (tv_pay3.getText().toString().trim().equals("余额购买")) {
                   SharedPreferences sp = getSharedPreferences("PrejobPaymentActivity", Activity.MODE_PRIVATE);
                   String orgId = sp.getString("orgId", "");
                   String userId = UserManger.getUserInfo().getData().getUserId();
                   showLoadingDialog("");
                   new Login().getprejobPayMentApp(userId, orgId,ipvSn, this, 1);
                   // Re-enabled in onFail. After a successful balance purchase it stays disabled
                   // while the dialog closes the screen.
                   tv_pay3.setEnabled(false);
               } else if (tv_pay3.getText().toString().trim().equals("购买")) {
                   // Compares the installed WeChat's supported API level with the minimum for
                   // payment. Below it, or with no WeChat installed, only a notice dialog is shown
                   // and no order is requested.
                   boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
                   if (!isPaySupported) {
                       final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                       builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                       builder.setTitle("提示:");
                       builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                           }
                       });
                       builder.create().show();
                       return;
                   }
                   SharedPreferences sp = getSharedPreferences("PrejobPaymentActivity", Activity.MODE_PRIVATE);
                   // The price that initData stored. It is 0 if no price was stored.
                   float extra = sp.getFloat("difference", 0);
                   String orgId = sp.getString("orgId", "");
                   LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                   // Without user data nothing is sent, and the button stays enabled because it is
                   // only disabled further down.
                   if (userInfo == null) {
                       return;
                   }
                   String userId = userInfo.getUserId();
                   String phoneSign = getPhoneSign();

                   Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
                   tv_pay3.setEnabled(false);
                   new Login().appCourseByPreForApp(adId, userId, orgId, 2, "APP", extra, phoneSign, "YOUR_WECHAT_APP_ID",ipvSn, this, 2);
               }
               break;
       }
    }

    @Override
    public void requestData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData. Clearing the preferences drops orgId and
        // difference, so the next instance takes them from its own intent extras.
        EventBus.getDefault().unregister(this);
        SharedPreferences sp1 = getSharedPreferences("PrejobPaymentActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        edit.clear();
        edit.commit();

    }
    /**
     * Delivered on the main thread. Type 5 shows success and closes the screen once the user
     * confirms, type 7 shows a failure dialog and keeps the screen open, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == 5) {
            HelpUtil.showTiShiDialog(this, "岗前培训购买成功", new DialogSingleListener() {
                @Override
                public void onSure() {
                    finish();
                }
            });
        } else if (event.getType() == 7) {
            HelpUtil.showTiShiDialog(this, "岗前培训购买失败");
        }
    }
    @Override
    public void initData() {
        img_payback = findViewById(R.id.img_payback);
        tv_pay3 = findViewById(R.id.tv_pay3);
        rg = findViewById(R.id.rg);
        radioButton_pay1 = findViewById(R.id.radioButton_pay1);
        img_yu = findViewById(R.id.img_pay);
        tv_pay2 = findViewById(R.id.tv_pay2);
        tv_price = findViewById(R.id.tv_money);
        tv_balance=findViewById (R.id.tv_money1);
        tv_money=findViewById (R.id.tv_money2);
        SharedPreferences sp = getSharedPreferences ("StaticData", MODE_PRIVATE);
        adId = sp.getString("adId", "");
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getFloat returns 0 for a missing key.
        Bundle extras = getIntent ().getExtras ();
        String orgId = extras.getString("orgId");
        float pjtPrice = extras.getFloat("pjtPrice");
        float balance = extras.getFloat("balance");
        ipvSn=extras.getString("sn");
        SharedPreferences sp1 = getSharedPreferences ("PrejobPaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        edit.putString("orgId", orgId);
        // The editor is committed twice. This first commit saves orgId, and the one below adds
        // difference.
        edit.commit();
        // Example: a price of 12.5 is shown as "12.50元".
        String pjtPriceFormat = getTwoDecimal (pjtPrice);
        tv_price.setText (pjtPriceFormat +"元");
        String balanceFormat = getTwoDecimal (balance);
        tv_balance.setText (balanceFormat+"元");
        // Uses the float's own text rather than getTwoDecimal, so 12.5 shows as "12.5".
        tv_money.setText ("需付金额："+pjtPrice+"元");
        edit.putFloat("difference", pjtPrice);
        edit.commit();
        img_yu.setImageResource(R.mipmap.wechatpay);
        tv_pay2.setText("微信支付");
        // This label selects the WeChat branch in onClick.
        tv_pay3.setText("购买");

    }
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals. For example, 3 becomes
     * "3.00" and 0.456 becomes "0.46".
     */
    private String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#0.00");
        return dFormat.format(num);
    }
    /**
     * Builds "a" followed by the first identifier available: "imei" plus the IMEI, otherwise "sn"
     * plus the SIM serial, otherwise "id" plus the stored UUID. For example, IMEI 12345 gives
     * "aimei12345". Any exception, such as a SecurityException when phone permission is missing,
     * falls back to "id" plus the UUID.
     */
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {//获取imei，sn值
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei").append(imei);
            } else {
                String sn = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(sn)) {
                    sb.append("sn").append(sn);
                } else {
                    String id = getUUID();
                    if (!TextUtils.isEmpty(id)) {
                        sb.append("id").append(id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append(getUUID());
        }
        return sb.toString();
    }
    /**
     * Cache filled by getUUID.
     */
    private String uuid;
    /**
     * Returns the UUID saved in the "uuid" preferences. When none is saved, it generates a random
     * one and commits it, so later calls and later launches return the same value.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1 is the balance purchase. It shows a non-cancelable custom dialog whose only
        // button closes the dialog and then the activity.
        if (requestCode == 1) {
            dismissLoadingDialog();
            final AlertDialog.Builder builder = new AlertDialog.Builder (this);
            View inflate = View.inflate (this, R.layout.diolog_learn_layout, null);
            TextView tv_message = inflate.findViewById (R.id.message);
            tv_message.setText ("岗前培训购买成功");
            TextView tv_foot2 = inflate.findViewById (R.id.positiveButton);
            TextView tv_foot1=inflate.findViewById(R.id.negativeButton);
            tv_foot2.setText("我知道");
            tv_foot1.setVisibility(View.GONE);
            final AlertDialog dialog = builder.create ();
            dialog.show();
            // The custom layout is installed after show(), because the dialog sets up its own
            // window content when it is first shown.
            dialog.getWindow().setContentView(inflate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            tv_foot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish ();
                }
            });

        } else if (requestCode == 2) {
            // Code 2 is the WeChat order. The server message and pay tag 5 are saved to the "msg"
            // preferences before WeChat is opened.
            PayMentBean payMentBean = JSON.parseObject(result, PayMentBean.class);
            String msg = payMentBean.getMsg();
            SharedPreferences preferences = getSharedPreferences("msg", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("msg", msg);
            edit.putInt("paytag", 5);//5 岗前培训
            edit.commit();
            PayMentBean.DataBean weChat = payMentBean.getData();
            // With no order data nothing is launched, but the button is still re-enabled below.
            if (weChat != null) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
                // 拉起微信支付
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                // Fixed package value that the WeChat SDK expects for app payments. The remaining
                // fields come straight from the server's order data.
                req.packageValue = "Sign=WXPay";
                req.partnerId = weChat.getPartnerid();
                req.prepayId = weChat.getPrepayid();
                req.nonceStr = weChat.getNoncestr();
                req.timeStamp = weChat.getTimestamp();
                req.sign = weChat.getSign();
                // Opens WeChat. The payment result is reported asynchronously, not through this
                // method.
                api.sendReq(req);
            }
            tv_pay3.setEnabled(true);
        }
        super.onSuccess (result, call, response, requestCode);
    }

    @Override
    public void onFail(int requestCode, String result, String info, String errorMsg, int requestId) {
        super.onFail(requestCode, result, info, errorMsg, requestId);
        // Re-enables the pay button after either purchase request fails, then shows the error
        // message from the server or network layer.
        if (requestId == 1 || requestId == 2) {
            tv_pay3.setEnabled(true);
        }
        HelpUtil.showTiShiDialog(this, errorMsg);
    }
}
