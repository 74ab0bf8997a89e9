/*
 * Drives the driver login screen: it toggles between password login and SMS-code login, validates
 * the typed fields, and sends the request through Login with a request code (1 password, 2 send
 * code, 3 code login) that comes back to onSuccess or onFail. Those callbacks save the parsed user
 * and the logged-in flag in UserManger and move on to SplashActivity. initData also jumps there at
 * once if a login is already stored. loginType, set by the two tabs, decides which fields confirm
 * checks. TimeCount locks the send-code button for 60 seconds after each send.
 */
package com.garsalix.drivertransport;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.activity.SplashActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录界面
 */
public class LoginActivity extends TwoBaseAty {

    /**
     * 密码登录
     */
    TextView acLoginTvPwd;
    View acLoginViewPwd;
    LinearLayout acLoginLlPwdLogin;
    /**
     * 验证码登录
     */
    TextView acLoginTvYzm;
    View acLoginViewYzm;
    LinearLayout acLoginLlYzmLogin;
    /**
     * 手机号或身份证号
     */
    EditText acLoginEtMobile;
    /**
     * Rows holding the password field and the code field; the selected mode makes one VISIBLE and
     * the other GONE.
     */
    RelativeLayout acLoginRvPwd;
    EditText acLoginEtPwd;
    ImageView acLoginIvShowPwd;
    RelativeLayout acLoginRvYzm;
    EditText acLoginEtYzm;
    TextView acLoginTvSendCode;
    /**
     * 确定
     */
    TextView acLoginTvConfirm;


    LinearLayout acLoginLlDriverReg;
    LinearLayout acLoginLlIndustryReg;
    LinearLayout acLoginLlForgetPwd;


    /**
     * 0 means password login and 1 means code login. As an int field it starts at 0, so confirm
     * checks the password until the code tab is tapped.
     */
    private int loginType;

    // 验证码计时器
    private TimeCount time;

    /**
     * Flipped on each tap of the eye icon; true means the password is drawn as plain text.
     */
    private boolean isPwdVisible; //密码是否可见

    /**
     * Kept in a field so the anonymous listeners inside onClick can dismiss it; each tap on driver
     * registration replaces it with a new dialog.
     */
    private AlertDialog dialog;

    /**
     * Binds every view before anything else touches them. It creates the countdown ahead of the
     * early exit, so onDestroy's time.cancel() has a timer to cancel even when the screen closes
     * at once.
     */
    @Override
    public void initData() {
        acLoginTvPwd = findViewById(R.id.ac_login_tv_pwd);
        acLoginViewPwd = findViewById(R.id.ac_login_view_pwd);
        acLoginLlPwdLogin = findViewById(R.id.ac_login_ll_pwdLogin);
        acLoginTvYzm = findViewById(R.id.ac_login_tv_yzm);
        acLoginViewYzm = findViewById(R.id.ac_login_view_yzm);
        acLoginLlYzmLogin = findViewById(R.id.ac_login_ll_yzmLogin);
        acLoginEtMobile = findViewById(R.id.ac_login_et_mobile);
        acLoginEtPwd = findViewById(R.id.ac_login_et_pwd);
        acLoginIvShowPwd = findViewById(R.id.ac_login_iv_showPwd);
        acLoginEtYzm = findViewById(R.id.ac_login_et_yzm);
        acLoginTvSendCode = findViewById(R.id.ac_login_tv_sendCode);
        acLoginTvConfirm = findViewById(R.id.ac_login_tv_confirm);
        acLoginLlDriverReg = findViewById(R.id.ac_login_ll_driverReg);
        acLoginLlIndustryReg = findViewById(R.id.ac_login_ll_industryReg);
        acLoginLlForgetPwd = findViewById(R.id.ac_login_ll_forgetPwd);
        acLoginRvPwd = findViewById(R.id.ac_login_rv_pwd);
        acLoginRvYzm = findViewById(R.id.ac_login_rv_yzm);

        //设置成白色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // 第一个参数：倒计时总时间，第二个参数：间隔时间
        time = new TimeCount(60000, 1000);
        // With a stored login the screen is skipped. CLEAR_TOP brings back an existing
        // SplashActivity by clearing whatever sits above it, and finish removes this screen from
        // the back stack.
        if (UserManger.isLogin()){
            Intent intent=new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * All three inputs are read and trimmed on every click, whichever view was tapped, so each
     * branch sees the current text.
     */
    @Override
    public void onClick(View view) {
        String account = getEtData(acLoginEtMobile);
        String pwd = getEtData(acLoginEtPwd);
        String code = getEtData(acLoginEtYzm);
        switch (view.getId()) {
            case R.id.ac_login_ll_pwdLogin://密码登录
                loginType = 0;
                acLoginTvPwd.setTextColor(getResources().getColor(R.color.theme));
                acLoginTvYzm.setTextColor(getResources().getColor(R.color.black_p50));
                acLoginViewPwd.setBackgroundColor(getResources().getColor(R.color.theme));
                acLoginViewPwd.setVisibility(View.VISIBLE);
                acLoginViewYzm.setVisibility(View.INVISIBLE);
                acLoginRvPwd.setVisibility(View.VISIBLE);
                acLoginRvYzm.setVisibility(View.GONE);
                // 18 characters fits either an 11-digit phone number or an 18-character ID number,
                // which matches the hint set below.
                InputFilter[] filters = {new InputFilter.LengthFilter(18)};
                acLoginEtMobile.setFilters(filters);
                acLoginEtMobile.setHint("请输入手机号或身份证号");
                break;
            case R.id.ac_login_ll_yzmLogin://验证码登录
                loginType = 1;
                acLoginTvPwd.setTextColor(getResources().getColor(R.color.black_p50));
                acLoginTvYzm.setTextColor(getResources().getColor(R.color.theme));
                acLoginViewYzm.setBackgroundColor(getResources().getColor(R.color.theme));
                acLoginViewPwd.setVisibility(View.INVISIBLE);
                acLoginViewYzm.setVisibility(View.VISIBLE);
                acLoginRvPwd.setVisibility(View.GONE);
                acLoginRvYzm.setVisibility(View.VISIBLE);
                // Code login accepts only a phone number, so input is capped at its 11 digits.
                InputFilter[] filter = {new InputFilter.LengthFilter(11)};
                acLoginEtMobile.setFilters(filter);
                acLoginEtMobile.setHint("请输入手机号");
                break;
            case R.id.ac_login_iv_showPwd://查看密码
                isPwdVisible = !isPwdVisible;
                if (isPwdVisible) {
                    acLoginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    acLoginIvShowPwd.setImageResource(R.mipmap.mingpassword);
                } else {
                    acLoginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    acLoginIvShowPwd.setImageResource(R.mipmap.yincangpassword);
                }
                // Moves the cursor to index pwd.length(), the length of the trimmed text, after
                // the display mode has changed.
                acLoginEtPwd.setSelection(pwd.length());
                break;
            case R.id.ac_login_tv_sendCode://发送验证码
                // Repeated taps are ignored through Utils.isFastClicker. The number must pass
                // isPanduan1 before the countdown starts. The countdown starts before the request
                // is sent, so the button stays locked even if the request fails.
                if (Utils.isFastClicker()) return;
                if (!isPanduan1(account)) return;
                time.start();
                // Request code 2 routes the reply to the get-code case in onSuccess.
                new Login().getCode(account, 6, this, 2);
                break;
            case R.id.ac_login_tv_confirm://确定
                if (Utils.isFastClicker()) return;
                // Confirm checks the account first, then only the field that belongs to the
                // current loginType. A missing value shows a toast and sends nothing.
                if (account.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入手机号或身份证号", Toast.LENGTH_SHORT).show();
                } else if (loginType == 0) {
                    if (pwd.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // This loading dialog is dismissed by case 1 or 3 in onSuccess or onFail,
                        // whichever the reply reaches.
                        showLoadingDialog("正在登录");
                        setHasAnimiation(false);
                        new Login().pLogin(account, pwd, this, 1);
                    }
                } else if (loginType == 1) {
                    if (code.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoadingDialog("正在登录");
                        setHasAnimiation(false);
                        new Login().pLogincode(account, code, 1, this, 3);
                    }
                }
                break;
            case R.id.ac_login_ll_driverReg://司机注册
                if (Utils.isFastClicker()) return;
                // Builds the dialog and shows it, then replaces the window content with the
                // inflated layout on a transparent background, so only the custom view is drawn.
                // Each of its three text views just dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.diolog_regis_layout, null);
                TextView positiveButton = view1.findViewById(R.id.positiveButton);
                TextView message = view1.findViewById(R.id.message);
                TextView message1 = view1.findViewById(R.id.message1);


                dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(view1);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置是否可以通过点击 Back 键取消
                dialog.setCancelable(true);

                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });

                message1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                break;

            case R.id.ac_login_ll_industryReg://企业注册
                break;
            case R.id.ac_login_ll_forgetPwd://忘记密码
                Utils.isFastClicker();
                break;
        }
    }

    /**
     * Returns the field text without leading or trailing whitespace, so " abc " becomes "abc" and
     * a field holding only spaces counts as empty.
     */
    public String getEtData(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Accepts a non-empty value that Utils.isMobile approves. Otherwise it shows the matching
     * toast and returns false, so the caller stops before starting the countdown or sending
     * anything.
     */
    private boolean isPanduan1(String upass) {
        if (TextUtils.isEmpty(upass)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 验证手机号格式是否正确
        if (!Utils.isMobile(upass)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Every reply except code 2 is parsed as LoginUserBean and saved through UserManger before the
     * switch. Both login cases then close the loading dialog, set the logged-in flag and open
     * SplashActivity with CLEAR_TOP, finishing this screen.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        Intent intent=new Intent(this,SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (requestCode != 2) UserManger.setUserInfo(JSON.parseObject(result, LoginUserBean.class));
        switch (requestCode) {
            case 1://密码登录
                dismissLoadingDialog();
                UserManger.setIsLogin(true);
                startActivity(intent);
                finish();
                break;
            case 2://获取验证码
                // A send-code reply shows a toast only when its code field is 0; any other value
                // passes with no message.
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                if (checkBean.getCode() == 0) {
                    Toast.makeText(this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3://验证码登录
                dismissLoadingDialog();
                UserManger.setIsLogin(true);

                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Handles only the two login requests: each closes the loading dialog and shows a fixed
     * message, ignoring msg. A failed send-code request (code 2) leaves the countdown running.
     */
    @Override
    public void onFail(int errorCode, String msg, String result, String modelName, int requestCode) {
        switch (requestCode) {
            case 1://密码登录
                dismissLoadingDialog();
                Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
                break;
            case 3://验证码登录
                dismissLoadingDialog();
                Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //重写计时器
    class TimeCount extends CountDownTimer {
        /**
         * Counts down from millisInFuture, ticking every countDownInterval; with the 60000 and
         * 1000 passed from initData, that is about 60 ticks of one second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// millisInFuture 总倒计时时间，countDownInterval 间隔时间
        }

        /**
         * When the minute runs out, the button is clickable again and shows the resend text.
         */
        @Override
        public void onFinish() {
            acLoginTvSendCode.setText("重新发送");
            acLoginTvSendCode.setClickable(true);
        }

        /**
         * Each tick keeps the button unclickable and shows the whole seconds left through integer
         * division, so 45300 ms left displays "重新发送(45s)".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            acLoginTvSendCode.setClickable(false);
            acLoginTvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * Cancels the countdown so no further ticks update the button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }


}
