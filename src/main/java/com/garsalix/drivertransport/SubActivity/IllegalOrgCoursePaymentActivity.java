/*
 * Shows the price and the user's balance for a violation-training course and starts its purchase,
 * either by paying from the balance or by creating a WeChat Pay order. initData copies the
 * launching intent's extras into the "IllegalLearningPaymentActivity" preferences. onClick reads
 * them back when the button is tapped, and onDestroy clears them. Server replies come back through
 * onSuccess, onFail and onFailure, keyed by request type 1 (balance purchase) or 2 (prepay order).
 * Both failure handlers enable the purchase button again. Separately, EventBus events of type 11
 * or 10 report a purchase result through a dialog.
 */
package com.garsalix.drivertransport.SubActivity;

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
import com.garsalix.drivertransport.bean.IllegalLearningPaymentBean;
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

public class IllegalOrgCoursePaymentActivity extends TwoBaseAty {
    ImageView img_payback;
    TextView tv_pay3;
    TextView tv_price;
    TextView tv_balance;
    TextView tv_money;
    LiumRadioGroup rg;
    RadioButton radioButton_pay1;
    ImageView img_yu;
    TextView tv_pay2;
    /**
     * Filled from the intent extras in initData; the balance branch of onClick reloads plateNo and
     * sn from preferences.
     */
    private String plateNo = "";
    /**
     * Picks which server call the balance branch makes: "homeFgt", "dish" or "eduList".
     */
    private String jumpType;
    private int sn;
    private IWXAPI api;
    /**
     * Read from the "StaticData" preferences and sent with the WeChat order; empty when absent.
     */
    private String adId = "";
    /**
     * Cached by getUUID so the device identifier stays stable within this activity.
     */
    private String uuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_learning_payment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_payback:
                finish();
                break;
            case R.id.tv_pay3:
                // Drops rapid repeat taps so that the same order is not sent twice.
                if (Utils.isFastClicker()) return;
                // The branch is chosen by the button's label text, which initData sets.
                if (tv_pay3.getText().toString().trim().equals("余额购买")) {
                    SharedPreferences sp = getSharedPreferences("IllegalLearningPaymentActivity", 0);
                    String orgId = sp.getString("orgId", "");
                    plateNo = sp.getString("plateNo", "");
                    sn = sp.getInt("sn", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // The loading dialog is dismissed in the type 1 branch of onSuccess.
                    showLoadingDialog("");
//                    一站式自检sp
                    SharedPreferences spDishInfo = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", 0);
                    String discreditId = spDishInfo.getString("discreditId", "");
                    String discreditType = spDishInfo.getString("discreditType", "");
                    String depName = spDishInfo.getString("depName", "");
                    String discreditContent = spDishInfo.getString("discreditContent", "");
//                    预约安排sp
                    SharedPreferences spEduInfo = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", 0);
                    String scoreEducId = spEduInfo.getString("scoreEducId", "");

                    // Each call passes sn as a string (sn 42 becomes "42") and uses request type
                    // 1, so every reply reaches the type 1 branch of onSuccess.
                    if (jumpType.equals("homeFgt")) {
                        new Login().courseAddOrgVt(sn + "", orgId, userId, this, 1);
                    } else if (jumpType.equals("dish")) {
                        new Login().vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", depName, discreditType, discreditId, discreditContent, this, 1);
                    } else if (jumpType.equals("eduList")) {
                        new Login().vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, this, 1);
                    }
                    // Stays disabled until the type 1 reply opens the closing dialog, or until
                    // onFail or onFailure re-enables it.
                    tv_pay3.setEnabled(false);
                } else if (tv_pay3.getText().toString().trim().equals("购买")) {
//                    微信：最低支持支付的版本
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    // An unsupported or missing WeChat app gets an info dialog. The method returns
                    // before the button is disabled, so it stays usable.
                    if (!isPaySupported) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                    SharedPreferences sp = getSharedPreferences("IllegalLearningPaymentActivity", 0);
                    // "difference" is the course price stored by initData; it is 0 if the key is
                    // missing.
                    float differencemoney = sp.getFloat("difference", 0);
                    String orgId = sp.getString("orgId", "");
                    LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
                    // Without logged-in user data, nothing is sent and the button stays enabled.
                    if (data == null)
                        return;
                    String userId = data.getUserId();
                    String phoneSign = getPhoneSign();
                    Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
                    // Re-enabled by the type 2 branch of onSuccess, or by onFail or onFailure.
                    tv_pay3.setEnabled(false);
                    // Request type 2 routes the reply to the payment branch of onSuccess. The
                    // amount is the float price, and phoneSign identifies the device.
                    new Login().appCourseBuyPreForUvt(userId, orgId, 2, "APP", differencemoney, phoneSign, "WX_APP_ID_PLACEHOLDER", adId, sn + "", "", "", this, 2);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Type 11 shows a success dialog that closes this screen once confirmed; type 10 only
        // shows a failure message. ThreadMode.MAIN runs this on the UI thread, so the dialogs can
        // be shown here.
        if (event.getType() == 11) {
            HelpUtil.showTiShiDialog(this, "违章培训购买成功", new DialogSingleListener() {
                @Override
                public void onSure() {
                    finish();
                }
            });
        } else if (event.getType() == 10) {
            HelpUtil.showTiShiDialog(this, "违章培训购买失败");
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Removes orgId, plateNo, sn and difference, which initData wrote for this purchase.
        SharedPreferences sp = getSharedPreferences("IllegalLearningPaymentActivity", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public void initData() {
        img_payback = findViewById(R.id.img_payback);
        tv_pay3 = findViewById(R.id.tv_pay3);
        // The field names differ from the view ids: tv_price, tv_balance and tv_money are bound to
        // tv_money, tv_money1 and tv_money2.
        tv_price = findViewById(R.id.tv_money);
        tv_balance = findViewById(R.id.tv_money1);
        tv_money = findViewById(R.id.tv_money2);
        rg = findViewById(R.id.rg);
        radioButton_pay1 = findViewById(R.id.radioButton_pay1);
        img_yu = findViewById(R.id.img_pay);
        tv_pay2 = findViewById(R.id.tv_pay2);
        // Registration is needed before onEventMainThread can receive MessageEvent posts.
        EventBus.getDefault().register(this);

        // The same API object is used for the version check in onClick and for sending the payment
        // request in onSuccess.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        SharedPreferences sp2 = getSharedPreferences("StaticData", 0);
        adId = sp2.getString("adId", "");
        // The launching intent must carry extras, and jumpType must be among them for the balance
        // branch to work.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        plateNo = extras.getString("plateNo");
        jumpType = extras.getString("jumpType");
        sn = extras.getInt("sn");
        float vtPirce = extras.getFloat("vtPirce");
        float balance = extras.getFloat("balance");
        // Mirrors the extras into preferences because onClick reads orgId, plateNo, sn and the
        // price from there, not from the intent.
        SharedPreferences sp = getSharedPreferences("IllegalLearningPaymentActivity", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("orgId", orgId);
        edit.putString("plateNo", plateNo);
        edit.putInt("sn", sn);
        edit.commit();
        // Both labels are formatted to two decimals, so a price of 12.5 shows as "12.50元".
        String money = getTwoDecimal(vtPirce);
        tv_price.setText(money + "元");
        String balanceStr = getTwoDecimal(balance);
        tv_balance.setText(balanceStr + "元");
        // This label concatenates the float as it is, so 12.5 appears as "12.5".
        tv_money.setText("需付金额：" + vtPirce + "元");
        // Stored under "difference" and committed a second time, because the first commit ran
        // before this key was added.
        edit.putFloat("difference", vtPirce);
        edit.commit();
        img_yu.setImageResource(R.mipmap.wechatpay);
        tv_pay2.setText("微信支付");
        // Setting the label to "购买" makes onClick take the WeChat branch.
        tv_pay3.setText("购买");


    }

    //保留两位小数
    private String getTwoDecimal(double doubleNum) {
        String douTwo;
        // "#0.00" keeps at least one integer digit and exactly two decimals. For example, 0.5
        // becomes "0.50" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("#0.00");
        douTwo = df.format(doubleNum);
        return douTwo;
    }

    /**
     * Builds an identifier that starts with "a", followed by a tag and a value. It uses the first
     * non-empty of the device id ("imei"), the SIM serial ("sn") and the stored UUID ("id"), for
     * example "aid" followed by the UUID.
     */
    public String getPhoneSign() {
        StringBuilder mDeviceId = new StringBuilder("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                mDeviceId.append("imei");
                mDeviceId.append(deviceId);
                return mDeviceId.toString();
            }
            String androidId = telephonyManager.getSimSerialNumber();
            if (!TextUtils.isEmpty(androidId)) {
                mDeviceId.append("sn");
                mDeviceId.append(androidId);
                return mDeviceId.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                mDeviceId.append("id");
                mDeviceId.append(uuid);
                return mDeviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If any telephony call throws, the stored UUID is used as the last step.
            mDeviceId.append("id").append(getUUID());
        }
        return mDeviceId.toString();
    }

    /**
     * Returns the UUID kept in the "uuid" preferences. On first use it creates a random one and
     * commits it, so later calls and later launches return the same value.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null)
            uuid = mShare.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    @Override
    public void onSuccess(String t, Call call, Response response, int type) {
        // Type 1 is the balance-purchase reply. Its data is the training record number that the
        // next screen needs.
        if (type == 1) {
            dismissLoadingDialog();
            IllegalLearningPaymentBean illegalLearningPaymentBean = JSON.parseObject(t, IllegalLearningPaymentBean.class);
            final Integer uvtSn = illegalLearningPaymentBean.getData();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView message = inflate.findViewById(R.id.message);
            message.setText("违章培训购买成功");
            final TextView positiveButton = inflate.findViewById(R.id.positiveButton);
            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("我知道");
            negativeButton.setVisibility(View.GONE);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The inflated layout replaces the window content after show(), and the transparent
            // background leaves only the layout's own shape visible.
            dialog.getWindow().setContentView(inflate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cannot be cancelled, so the "我知道" button is the only way to leave, and it always
            // moves on to SubIllegalLearningActivity.
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("uvtSn", uvtSn);
                    bundle.putString("jumpType", "homeFgt");
                    startActivity(SubIllegalLearningActivity.class, bundle);
                    finish();
                }
            });

        } else if (type == 2) {
            // Type 2 is the prepay-order reply. Its msg is saved together with paytag 7 in the
            // "msg" preferences before any payment request is sent.
            PayMentBean payMentBean = JSON.parseObject(t, PayMentBean.class);
            String msg = payMentBean.getMsg();
            SharedPreferences sp = getSharedPreferences("msg", 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("msg", msg);
            edit.putInt("paytag", 7);
            edit.commit();
            PayMentBean.DataBean data = payMentBean.getData();
            // With no order data, no payment request is sent, but the button is still enabled
            // again below.
            if (data != null) {
                // 将该app注册到微信
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq request = new PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                // packageValue is a fixed constant; every other signed field is copied unchanged
                // from the server's order data.
                request.packageValue = "Sign=WXPay";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                // sendReq only hands the order to the WeChat app; the payment outcome is not
                // returned here.
                api.sendReq(request);
            }
            tv_pay3.setEnabled(true);

        }
        // The base class handling runs after the type-specific work for both request types.
        super.onSuccess(t, call, response, type);

    }

    @Override
    public void onFail(int enble, String url, String method, String errmsg, int type) {
        super.onFail(enble, url, method, errmsg, type);
        // Only the two purchase requests re-enable the button, but the error message is shown for
        // every type.
        if (type == 1 || type == 2) {
            tv_pay3.setEnabled(true);
        }
        HelpUtil.showTiShiDialog(this, errmsg);
    }

    @Override
    public void onFailure(Call call, int type) {
        super.onFailure(call, type);
        // A network failure of either request enables the button again, as onFail does.
        if (type == 1 || type == 2) {
            tv_pay3.setEnabled(true);
        }
    }
}
