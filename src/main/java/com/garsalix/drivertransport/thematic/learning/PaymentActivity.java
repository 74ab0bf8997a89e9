/*
 * Runs a purchase screen that pays for an item from the user's account balance, or, when the
 * balance falls short, charges the difference through WeChat Pay and then buys. initData reads the
 * item from the launching Intent and saves orgId, stId and paytag into the "PaymentActivity"
 * preferences file. That file is the state shared by the click handler, the network callbacks and
 * the EventBus handler, and onDestroy wipes it. requestData fires two user lookups whose results
 * reach onSuccess by request code: 1 sets the amount due and the button label, and 4 caches the ID
 * number. Pressing pay first requires a cached ID number, then payment() picks the route from the
 * button's label.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.PayMentBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Network replies come back through onSuccess and onFail with the request code passed to each
 * Login call: 1 balance, 2 purchase, 3 recharge order, 4 ID number, 5 ID upload.
 */
public class PaymentActivity extends TwoBaseAty {
    TextView tv_special,tv_price,tv_pay3,tv_money2,tv_balance,tv_pay2;
    ImageView img_pay,img_payback;
    /**
     * Full item price from the Intent extra "price". It is compared with the balance under code 1
     * and sent as the amount when event 9 arrives.
     */
    private float price;
    /**
     * WeChat API handle created in initData. payment() queries its supported API level, and the
     * code-3 reply uses it to send the pay request.
     */
    private IWXAPI api;
    /**
     * Kept as a field so the code-5 success can dismiss the ID entry popup it opened.
     */
    private PopupWindow mUserPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_payback:
                PaymentActivity.this.finish();
                break;
            //支付
            case R.id.tv_pay3:
                // Returns early when Utils.isFastClicker reports true, so repeated taps don't
                // start a second request.
                if(Utils.isFastClicker()){
                    return;
                }
                //获取全局环境  关于身份证是否填写
                SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                // idcNo is written only by the code-4 reply. Until that reply arrives, or when the
                // server has none, it reads "" and the ID popup is shown instead of paying.
                String idcNo = sha.getString("idcNo", "");
                if (idcNo.equals("")){
                    showpopwindow();
                    return;
                }
                payment();
                break;
        }
    }

    /**
     * 支付
     */
    public void payment(){
        //支付接口内容
        SharedPreferences sha = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
        // The route is chosen by the label that the code-1 reply wrote into tv_pay3, so a call
        // before that reply matches neither branch and does nothing.
        String string = tv_pay3.getText().toString().trim();
        //余额支付
        if (string.equals("余额购买")){
            String orgId = sha.getString("orgId", "");
            // On this branch diffentprice holds the full price, because the code-1 reply stores
            // price when the balance covers it; it is 0 if that reply never came.
            float diffentprice = sha.getFloat("diffentprice", 0);
            int stId = sha.getInt("stId", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            String phoneSign = getPhoneSign();
            showLoadingDialog("");
            new Login().getPayMentApp(userId,orgId,3,stId,"APP",diffentprice,phoneSign,"YOUR_WECHAT_APP_ID",null,this,2);
            // Disabled until the code-2 reply, success or failure, enables it again.
            tv_pay3.setEnabled(false);
        }else if(string.equals("充值余额并购买")){
            //判断当前微信版本是否支持api支付  可用
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
            if(!isPaySupported){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("该微信版本不支持微信支付");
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
            //微信支付
            String orgId = sha.getString("orgId", "");
            // Here diffentprice is the shortfall, price minus balance rounded to two decimals, so
            // only the missing part is charged.
            float diffentprice = sha.getFloat("diffentprice", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            String phoneSign = getPhoneSign();
            //-----提示框----
            Toast.makeText(this,"获取订单中...",Toast.LENGTH_SHORT).show();
            tv_pay3.setEnabled(false);
            //微信支付
            new Login().getbalanceMentApp(userId,orgId,2,"APP",diffentprice,phoneSign,"YOUR_WECHAT_APP_ID",this,3);
        }
    }

    /**
     * 填写用户id信息的popwindow
     */
    private void showpopwindow() {
        View mUserPopView = LayoutInflater.from(this).inflate(R.layout.checkuser_popwindowlayout, null);
        // Fills the screen and is focusable, so the EditText can take keyboard input.
        mUserPopWindow = new PopupWindow(mUserPopView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        final EditText ed_id = mUserPopView.findViewById(R.id.ed_id);
        mUserPopWindow.showAtLocation(ed_id, Gravity.CENTER, 0, 0);
        // Shows the cursor on touch-down and returns false, so the EditText still handles the
        // touch itself.
        ed_id.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_id.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        TextView tv_idsave = mUserPopView.findViewById(R.id.tv_idsave);
        tv_idsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and input that fails IsIDcard each stop with a toast. Only a number
                // that passes is uploaded, and its reply comes back as code 5.
                String trim = ed_id.getText().toString().trim();
                if (trim.equals("")) {
                   showToast("身份证不为空");
                    return;
                }
                boolean b = IsIDcard(trim);
                if (!b){
                    showToast("身份证无效");
                    return;
                }
                String userId = UserManger.getUserInfo().getData().getUserId();
                ImputUserID(userId,trim);
            }
        });
    }

    //身份证上传
    private void ImputUserID(String userId, String idc) {
        showLoadingDialog("");
        new Login().getImputUserID(userId,idc, this, 5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Type 9 starts the purchase with the price field rather than diffentprice, type 8 only
        // shows a failure dialog, and other types are ignored.
        int whichActivity = messageEvent.getType();
        if (whichActivity ==9){
            SharedPreferences sha = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
            String orgId = sha.getString("orgId", "");
            int stId = sha.getInt("stId", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            String phoneSign = getPhoneSign();
            showLoadingDialog("");
            // Same purchase call as the balance route, so its reply goes through code 2 and can
            // close the screen.
            new Login().getPayMentApp(userId,orgId,3,stId,"APP",price,phoneSign,"YOUR_WECHAT_APP_ID",null,this,2);
        }else if (whichActivity ==8){
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("你充值失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sha.edit();
        // Clearing the file means the next opening starts without leftover orgId, diffentprice or
        // idcNo, and the code-4 lookup must refill idcNo.
        edit.clear();
        edit.commit();
    }

    @Override
    public void initData() {
        img_payback = findViewById(R.id.img_payback);
        tv_special = findViewById(R.id.tv_pay4);
        tv_price = findViewById(R.id.tv_money);
        tv_pay3 = findViewById(R.id.tv_pay3);
        tv_balance = findViewById(R.id.tv_money1);
        tv_pay2 = findViewById(R.id.tv_pay2);
        tv_money2 = findViewById(R.id.tv_money2);
        img_pay = findViewById(R.id.img_pay);
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //微信支付ID
        String APP_ID = "YOUR_WECHAT_APP_ID";
        //支付ap初始化
        api = WXAPIFactory.createWXAPI(this,APP_ID);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // stId, orgId, stName, paytag and price come from the launching Intent; stName must be
        // non-null for the equals check below.
        int stId = bundle.getInt("stId");
        String orgId = bundle.getString("orgId");
        String stName = bundle.getString("stName");
        int paytag = bundle.getInt("paytag");
        price = bundle.getFloat("price");
        // "#0.00" pads to two places with a leading zero, so 0.5 shows as "0.50元" and 12 as
        // "12.00元"; both branches below set the same text.
        String twoDecimal = getTwoDecimal(price);
        // "#0.00" already yields the leading zero
        if (price<1){
            tv_price.setText(twoDecimal+"元");
        }else if (price>=1){
            tv_price.setText(twoDecimal + "元");
        }

        SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sha.edit();
        edit.putString("orgId",orgId);
        edit.putInt("stId",stId);
        edit.putInt("paytag",paytag);
        edit.putString("twoDecimal",twoDecimal);
        // commit writes synchronously before returning, so the values are stored once initData
        // continues.
        edit.commit();


        // An empty stName leaves the label empty; otherwise the label shows the name.
        if (stName.equals("")){
            tv_special.setText("");
        }else {
            tv_special.setText(stName);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1){
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            float balance = mineUseBean.getData().getBalance();
            String twoDecimal = getTwoDecimal(balance);
            tv_balance.setText(twoDecimal+"元");
            // Example: price 10.5 and balance 3.2 give a float near 7.3 that getTwoDecimal rounds
            // to "7.30". It is shown as "需付金额：7.3元" and stored as diffentprice, and the button
            // switches to the WeChat route.
            if (balance <price){
                SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sha.edit();
                float v = price - balance;
                String decimal = getTwoDecimal(v);
                float parseFloat = Float.parseFloat(decimal);
                tv_money2.setText("需付金额："+parseFloat+"元");
                edit.putFloat("diffentprice",parseFloat);
                edit.commit();
                img_pay.setImageResource(R.mipmap.wechatpay);
                tv_pay2.setText("微信支付");
                tv_pay3.setText("充值余额并购买");
            }else {
                SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sha.edit();
                edit.putFloat("diffentprice",price);
                edit.commit();
                tv_money2.setText("本次购买金额充足");
                img_pay.setImageResource(R.mipmap.balancepayment);
                tv_pay2.setText("余额支付");
                tv_pay3.setText("余额购买");
            }
        }else if(requestCode == 2){
            dismissLoadingDialog();
            SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
            // paytag comes from the Intent. Values 1, 2 and 3 post a MessageEvent of the same type
            // and close the screen; any other value keeps it open with the button re-enabled.
            int paytag = sha.getInt("paytag", 0);
            if (paytag == 1){
                EventBus.getDefault().post(new MessageEvent(1));
                PaymentActivity.this.finish();
            } else if(paytag ==2){
                EventBus.getDefault().post(new MessageEvent(2));
                PaymentActivity.this.finish();
            }else if(paytag ==3){
                EventBus.getDefault().post(new MessageEvent(3));
                PaymentActivity.this.finish();
            }
            tv_pay3.setEnabled(true);
        }else if(requestCode == 3){
            PayMentBean payMentBean = JSON.parseObject(result, PayMentBean.class);
            String msg = payMentBean.getMsg();
            // The server message and a paytag of 6 go to the separate "msg" file, which onDestroy
            // leaves untouched.
            SharedPreferences sha = this.getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor edit = sha.edit();
            edit.putString("msg",msg);
            edit.putInt("paytag",6);
            edit.commit();
            PayMentBean.DataBean data = payMentBean.getData();
            // Without data no pay request is sent and only the button is re-enabled. Otherwise the
            // app ID is registered and the reply's fields are copied into a PayReq with the fixed
            // package value "Sign=WXPay".
            if (data!=null){
                String APP_ID = "YOUR_WECHAT_APP_ID";
                api.registerApp(APP_ID);
                PayReq req = new PayReq();
                req.appId = APP_ID;//app的id
                req.packageValue = "Sign=WXPay";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                api.sendReq(req);//发送请求
            }
            tv_pay3.setEnabled(true);
        }else if (requestCode ==4){
            MineUseBean mine = JSON.parseObject(result, MineUseBean.class);
            String idcNo = mine.getData().getIdcNo();
            // A null idcNo is stored as "", which the pay click treats as missing and answers with
            // the ID popup.
            if (idcNo == null){
                SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sha.edit();
                edit.putString("idcNo","");
                edit.commit();
            }else {
                SharedPreferences sha = this.getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sha.edit();
                edit.putString("idcNo",idcNo);
                edit.commit();
            }
        } else if (requestCode == 5) {
            dismissLoadingDialog();
            // Closes the ID popup, re-reads the ID number so idcNo gets cached, and continues with
            // the payment the click was about to make.
            mUserPopWindow.dismiss();
            String userId = UserManger.getUserInfo().getData().getUserId();
            //获取身份证
            new Login().getUser(userId,this,4);
            payment();
        }

        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onFail(int code, String msg, String error, String result, int requestCode) {
        // Failures of codes 2 and 3 re-enable the pay button and show the server's result text in
        // a dialog; code 2 also closes the loading dialog opened for it.
        if (requestCode == 2){
            dismissLoadingDialog();
            tv_pay3.setEnabled(true);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(result);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }else if (requestCode == 3){
            tv_pay3.setEnabled(true);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(result);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }

        // A failed ID upload shows the result as a toast and leaves the popup open for another
        // try.
        if (requestCode == 5) {
            dismissLoadingDialog();
            showToast(result);
        }
    }
    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 7.2999997 gives
     * "7.30"; DecimalFormat rounds half-even by default.
     */
    private String getTwoDecimal(double num) {

        DecimalFormat dFormat = new DecimalFormat("#0.00");
        String str = dFormat.format(num);
        return str;
    }

    @Override
    public void requestData() {
        // Issues the same user lookup twice, with codes 1 and 4, so onSuccess handles the balance
        // and the ID number separately.
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        //用户余额接口
        new Login().getUser(userId,this,1);
        //获取身份证
        new Login().getUser(userId,this,4);
    }
    public String getPhoneSign() {
        // Builds a device tag: "a" followed by the first available of "imei" plus the IMEI, "sn"
        // plus the SIM serial, or "id" plus the stored UUID, e.g. "aimei" then the IMEI digits.
        StringBuilder deviceId = new StringBuilder();
        // 渠道标志
        deviceId.append("a");
        try {

            //imei
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }

            //序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }

            //如果上面都没有， 则生成一个id：随机码
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id");
                deviceId.append(uuid);
                return deviceId.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the phone identifiers falls back to the "id" plus UUID
            // form.
            deviceId.append("id").append(getUUID());
        }
        return deviceId.toString();
    }

    public String getUUID(){
        // Reads the UUID from the "uuid" file, and on first use creates a random one and persists
        // it, so later calls return the same value.
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if(mShare != null){
            uuid = mShare.getString("uuid", "");
        }
        if(TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }

        return uuid;
    }
    private String uuid;
    /**
     * 验证身份证
     * @param idcard
     * @return true有效，false无效
     */
    public boolean IsIDcard(String idcard) {
        // Accepts 18 characters (a 6-digit region starting 1-9, a year starting 18, 19, 2 or 3,
        // month 01-12, day, three digits, and a final digit or X) or 15 characters (two-digit
        // year, final digit or X). Only the format is checked.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regex, idcard);
    }
    private boolean match(String regex, String str) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
