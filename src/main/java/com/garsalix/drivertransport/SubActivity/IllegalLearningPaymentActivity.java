/*
 * Runs the payment screen for a violation training purchase, by a balance-paid application or by
 * WeChat Pay. initData reads the order fields from the launching intent, shows the price and
 * balance, and saves orgId, plateNo, sn and the amount due in the "IllegalLearningPaymentActivity"
 * preferences. onClick reads them back and starts a Login request tagged flag 1 for the balance
 * path or flag 2 for the WeChat order. The onSuccess, onFail and onFailure callbacks branch on
 * that flag. onDestroy clears those preferences, so the saved values last only as long as this
 * screen.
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

/**
 * The base class's onClick, onSuccess, onFail and onFailure overrides are the hooks this screen
 * fills; each request passes `this` and a flag, and the callbacks tell the requests apart by that
 * flag.
 */
public class IllegalLearningPaymentActivity extends TwoBaseAty {

    /**
     * Loaded from the "StaticData" preferences in initData and sent to the prepay request as its
     * key argument.
     */
    private String adId = "";
    private String plateNo = "";
    /**
     * Comes from the intent; "homeFgt", "dish" and "eduList" each select a different balance-path
     * request, and any other value sends none.
     */
    private String jumpType;
    /**
     * Read from the intent, saved to preferences, and sent to the server as a string (sn + "").
     */
    private int sn;
    /**
     * Cache for getUUID; it holds the stored or newly made install id.
     */
    private String uuid;
    /**
     * Created in initData with the app id; used for the WeChat version check and to send the
     * PayReq in onSuccess.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_learning_payment;
    }

    ImageView img_payback;
    TextView tv_pay3;
    LiumRadioGroup rg;
    RadioButton radioButton_pay1;
    ImageView img_yu;
    TextView tv_pay2;
    TextView tv_price;
    TextView tv_balance;
    TextView tv_money;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_payback:
                finish();
                break;
            case R.id.tv_pay3:
                if (Utils.isFastClicker()) return;
                // The path is chosen by the button's current label: "余额购买" takes the balance path
                // and "购买" takes the WeChat path; initData sets "购买".
                if (tv_pay3.getText().toString().trim().equals("余额购买")) {//余额购买
                    // Reads orgId, plateNo and sn back from the preferences written in initData
                    // instead of using the intent again.
                    SharedPreferences sharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", 0);
                    String orgId = sharedPreferences.getString("orgId", "");
                    plateNo = sharedPreferences.getString("plateNo", "");
                    sn = sharedPreferences.getInt("sn", 0);
                    LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
                    String userId = dataBean.getUserId();
                    showLoadingDialog("");
                    // These extra values come from preferences other screens keep; a missing key
                    // yields "" and is still sent.
                    SharedPreferences sharedPreferences1 = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", 0);
                    String discreditId = sharedPreferences1.getString("discreditId", "");
                    String discreditType = sharedPreferences1.getString("discreditType", "");
                    String depName = sharedPreferences1.getString("depName", "");
                    String discreditContent = sharedPreferences1.getString("discreditContent", "");
                    SharedPreferences sharedPreferences2 = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", 0);
                    String scoreEducId = sharedPreferences2.getString("scoreEducId", "");
                    // The dish and eduList requests take sn as a string and add their own record
                    // ids, while homeFgt sends only the base fields.
                    if (jumpType.equals("homeFgt")) {
                        new Login().getViolationtrainingPayMentApp(userId, orgId, plateNo, sn, this, 1);
                    } else if (jumpType.equals("dish")) {
                        new Login().vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", depName, discreditType, discreditId, discreditContent, this, 1);
                    } else if (jumpType.equals("eduList")) {
                        new Login().vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, this, 1);
                    }
                    // Disabled until onFail or onFailure re-enables it. A successful flag 1 response
                    // leaves the screen instead.
                    tv_pay3.setEnabled(false);
                } else if (tv_pay3.getText().toString().trim().equals("购买")) {
                    // minimum WeChat SDK API level that supports payment
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    if (!isPaySupported) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
                    SharedPreferences sharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", 0);
                    // "difference" is the vtPirce saved in initData; it defaults to 0 if the key
                    // is absent.
                    float difference = sharedPreferences.getFloat("difference", 0);
                    String orgId = sharedPreferences.getString("orgId", "");
                    LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
                    // Returns before the button is disabled, so it stays clickable when there is
                    // no user data.
                    if (data == null) return;
                    String userId = data.getUserId();
                    String phoneSign = getPhoneSign();
                    Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
                    tv_pay3.setEnabled(false);
                    // Flag 2 sends the reply to the flag 2 branches of onSuccess or onFail; the
                    // device sign from getPhoneSign goes in the slot named buyPrice.
                    appCourseBuyPreForUvt(userId, orgId, 2, "APP", difference, phoneSign, "YOUR_WECHAT_APP_ID", adId, "", sn + "", plateNo);
                }
                break;
        }
    }

    /**
     * Thin wrapper that forwards every argument to Login with this screen as callback and flag 2.
     */
    private void appCourseBuyPreForUvt(String userId, String orgId, int payWay, String clientType, float buyMoney, String buyPrice, String appid, String key, String openId, String sn, String plateNo) {
        new Login().appCourseBuyPreForUvt(userId, orgId, payWay, clientType, buyMoney, buyPrice, appid, key, openId, sn, plateNo, this, 2);
    }

    /**
     * Runs on the main thread: event type 11 shows the success dialog and finishes on confirm,
     * type 10 shows the failure notice, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == 11) {
            HelpUtil.showTiShiDialog(this, "违章培训购买成功", new DialogSingleListener() {
                @Override
                public void onSure() {
                    finish();
                    finish();
                }
            });
        } else if (event.getType() == 10) {
            HelpUtil.showTiShiDialog(this, "违章培训购买失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus drops its reference to this finished
        // screen.
        EventBus.getDefault().unregister(this);
        SharedPreferences getSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = getSharedPreferences.edit();
        // Wipes orgId, plateNo, sn and difference, so a later launch relies only on the values its
        // own initData writes.
        edit.clear();
        edit.commit();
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
        tv_balance = findViewById(R.id.tv_money1);
        tv_money = findViewById(R.id.tv_money2);
        // Registering here lets onEventMainThread receive payment result events while the screen
        // exists.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        SharedPreferences getSharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        adId = getSharedPreferences.getString("adId", "");
        // Expects extras orgId, plateNo, jumpType, sn, vtPirce and balance; absent numeric keys
        // read as 0.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        plateNo = bundle.getString("plateNo");
        jumpType = bundle.getString("jumpType");
        sn = bundle.getInt("sn");
        float vtPirce = bundle.getFloat("vtPirce");
        float balance = bundle.getFloat("balance");
        // Saved so the click handlers can read the same order fields from preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putString("plateNo", plateNo);
        edit.putInt("sn", sn);
        edit.commit();
        // For example vtPirce 12.5 shows as "12.50元"; tv_money below uses the raw float and shows
        // "12.5元".
        String twoDecimal = getTwoDecimal(vtPirce);
        tv_price.setText(twoDecimal + "元");
        String balanceDecimal = getTwoDecimal(balance);
        tv_balance.setText(balanceDecimal + "元");
        tv_money.setText("需付金额：" + vtPirce + "元");
        // Reuses the editor after its first commit; the second commit writes difference.
        edit.putFloat("difference", vtPirce);
        edit.commit();
        img_yu.setImageResource(R.mipmap.wechatpay);
        tv_pay2.setText("微信支付");
        // Sets the label that onClick matches, so a click goes to the WeChat branch.
        tv_pay3.setText("购买");
    }

    @Override
    public void requestData() {

    }

    /**
     * Formats with at least one integer digit and exactly two decimals: 5 gives "5.00" and 0.456
     * gives "0.46".
     */
    private String getTwoDecimal(double num) {
        DecimalFormat df = new java.text.DecimalFormat("#0.00");
        return df.format(num);
    }

    /**
     * Builds an id that starts with "a", then uses the first non-empty source: device id ("aimei"
     * + id), SIM serial ("asn" + serial), or the stored UUID ("aid" + uuid).
     */
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            final TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String dev = tm.getDeviceId();
            if (!TextUtils.isEmpty(dev)) {
                sb.append("imei");
                sb.append(dev);
                return sb.toString();
            }
            String tmSerial = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(tmSerial)) {
                sb.append("sn");
                sb.append(tmSerial);
                return sb.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id");
            sb.append(getUUID());
        }
        return sb.toString();
    }

    /**
     * Returns the UUID saved in the "uuid" preferences; on first use it makes a random one and
     * commits it, so later calls return the same value.
     */
    public String getUUID() {
        final SharedPreferences sp = getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (sp != null) {
            uuid = sp.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int flag) {
        // Flag 1 is a successful balance-path application; the reply's data is the new training
        // record number.
        if (flag == 1) {
            dismissLoadingDialog();
            IllegalLearningPaymentBean illegalLearningPaymentBean = JSON.parseObject(json, IllegalLearningPaymentBean.class);
            // Held for the confirm button, which passes it as "uvtSn" to the next screen.
            Integer uvtSn = illegalLearningPaymentBean.getData();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView message = view.findViewById(R.id.message);
            message.setText("违章培训购买成功");
            TextView positiveButton = view.findViewById(R.id.positiveButton);
            TextView negativeButton = view.findViewById(R.id.negativeButton);
            positiveButton.setText("我知道");
            negativeButton.setVisibility(View.GONE);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The custom layout is set on the dialog's window after show, replacing its default
            // content; the transparent background lets the layout's own shape show.
            alertDialog.getWindow().setContentView(view);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the only way out is the confirm button, which opens
            // SubIllegalLearningActivity and closes this screen.
            alertDialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("uvtSn", uvtSn);
                    bundle.putString("jumpType", "homeFgt");
                    startActivity(SubIllegalLearningActivity.class, bundle);
                    finish();
                }
            });
        } else if (flag == 2) {
            // Flag 2 is the prepay order reply; its data holds the fields WeChat needs to open its
            // payment page.
            PayMentBean payMentBean = JSON.parseObject(json, PayMentBean.class);
            String msg = payMentBean.getMsg();
            // Saves the server message and paytag 7 in the "msg" preferences before the payment
            // request is sent.
            SharedPreferences getShared = getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor edit = getShared.edit();
            edit.putString("msg", msg);
            edit.putInt("paytag", 7);
            edit.commit();
            PayMentBean.DataBean data = payMentBean.getData();
            PayReq req = new PayReq();
            // With no order data no PayReq is sent, but the button is still enabled again below.
            if (data != null) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                req.appId = "YOUR_WECHAT_APP_ID";
                req.packageValue = "Sign=WXPay";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                api.sendReq(req);
            }
            tv_pay3.setEnabled(true);
        }
        // The base handler runs for every flag after the branches here.
        super.onSuccess(json, call, response, flag);
    }

    @Override
    public void onFail(int errCode, String showErrMsg, String orgErrMsg, String errMsg, int flag) {
        // The two branches differ only in closing the loading dialog, which only the flag 1 path
        // opened.
        if (flag == 1) {
            dismissLoadingDialog();
            tv_pay3.setEnabled(true);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(errMsg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (flag == 2) {
            tv_pay3.setEnabled(true);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(errMsg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

    @Override
    public void onFailure(Call call, int flag) {
        // The base class handles the failure first; the button is enabled again afterwards.
        super.onFailure(call, flag);
        // A network failure of either request enables the button again, as onFail does.
        if (flag == 1 || flag == 2) {
            tv_pay3.setEnabled(true);
        }
    }
}
