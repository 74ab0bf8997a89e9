/*
 * Provides a verification-code input row with a "get code" button. The button checks the phone
 * number, requests an SMS code from the server, and then locks itself for a 60-second countdown.
 * The remaining milliseconds live in the LazySingleton, so a newly created instance calls
 * onInitSend and resumes a countdown that is still running. onSendClick runs the countdown on a
 * CountDownTimer. startCountdown drives a second, independent countdown on a java.util.Timer using
 * mLimitTime. Callers must supply the phone field through setPhone before the button is used,
 * because getVerifyCode reads the number from it.
 */
package com.dalvino.qyd.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.LazySingleton;
import com.dalvino.qyd.model.my.VerifyCode;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.TextFormatUtils;
import com.dalvino.qyd.util.Toastutil;

import java.util.Timer;
import java.util.TimerTask;

public class CommonVerifyCode extends RelativeLayout {
    private TextView tv_verify_code;
    private RelativeLayout mRayVerifyCode;
    private ClearEditText edit_verify_code;

    /**
     * A daemon Timer used only by startCountdown. It is cancelled and cleared in
     * onDetachedFromWindow.
     */
    private Timer mGetVerifyCodeTimer;
    /**
     * Seconds left in the startCountdown countdown. MyTimerTask decrements it once per second.
     */
    private int mLimitTime = 0;
    private Activity mActivity;
    EditText view_phone;
    /**
     * Set to true when sendVerifyCodeOk hides the code row, and false when it shows the row again.
     */
    Boolean mShow = false;
    CommonParser<VerifyCode> verifyCodeCommonParser = new CommonParser<>(VerifyCode.class);
    private String area_code;
    private String phoneNum;
    /**
     * Sent to the server with every code request.
     */
    private String type;

    public CommonVerifyCode(Context context) {
        super(context);
        initView(context);
    }

    public CommonVerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonVerifyCode(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity or a ContextWrapper whose base context is an Activity,
        // because mActivity is used for inflating, toasts and UI-thread posts.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            mActivity = (Activity) ((ContextWrapper) context).getBaseContext();
        }

        LayoutInflater.from(mActivity).inflate(R.layout.include_verify_code, this);

        mGetVerifyCodeTimer = new Timer(true);

        edit_verify_code = findViewById(R.id.edit_verify_code);
        tv_verify_code = findViewById(R.id.tv_verify_code);
        mRayVerifyCode = findViewById(R.id.ray_verify_code);
        setOnFocusListener(new ClearEditText.FocusChange() {
            @Override
            public void getFocusVisible(View v, boolean hasFocus) {

            }
        });
        tv_verify_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerifyCode();
            }
        });
        // Field initializers have already run at this point, so lazySingleton, initTime and iTime
        // are available to resume a countdown that is still pending.
        onInitSend();
    }

    //焦点状态
    public void setOnFocusListener(ClearEditText.FocusChange focusChange){
        this.edit_verify_code.setFocusChange(focusChange);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //区域码
    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    //设置手机号码
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    //手机号输入框
    public void setPhone(EditText view) {
        view_phone =  view;
    }

    public void onInitSend() {
        // The check on myCountDownTimer keeps a repeated call from starting a second timer on the
        // same instance.
        if (lazySingleton.getTime() > 0 && myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(lazySingleton.getTime(), iTime);
            myCountDownTimer.start();
        }
    }

    public Boolean getmShow() {
        return mShow;
    }

    /**
     * Passing true hides the ray_verify_code row, and passing false shows it again.
     */
    public void sendVerifyCodeOk(boolean ok) {
        if (ok) {
            mShow = true;
            mRayVerifyCode.setVisibility(GONE);
        } else {
            mShow = false;
            mRayVerifyCode.setVisibility(VISIBLE);
        }

    }

    public void setTextWatcher(TextWatcher textWatcher) {
        edit_verify_code.addTextChangedListener(textWatcher);
    }

    public String getStrVerifyCode() {

        return edit_verify_code.getText().toString();

    }

    public void setStrVerifyCode(String textWatcher) {

        edit_verify_code.setText(textWatcher);

    }


    /**
     * 请求获取验证码
     */
    public void getVerifyCode() {
        // A countdown still in progress, possibly from another instance, blocks a new request
        // without any message.
        if (lazySingleton.getTime() > 0) {
            return;
        }
        phoneNum = view_phone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(mActivity, "手机号不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (!isMobileNO(phoneNum)) {
            Toastutil.showToast(mActivity, TextFormatUtils.getTextFormat(mActivity, R.string.data_string_030));
            return;
        }
        // The button is disabled before the request. The callback re-enables it on failure or on a
        // reply code other than 1.
        setVerifyStatus(false);
        new OkDyjDataLoad().getVerifi(new OkJobHttp<VerifyCode>("加载中...", mActivity, Constant.URL_GET_VIRIFI_ID, jobHttpCallback, verifyCodeCommonParser), phoneNum, type);
    }

    /**
     * Works like getVerifyCode but skips the network request and starts the countdown directly. It
     * uses the number stored by setPhoneNum and returns silently when that number is empty.
     */
    public void getSingleTime() {
        if (lazySingleton.getTime() > 0) {
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        if (!isMobileNO(phoneNum)) {
            Toastutil.showToast(mActivity, TextFormatUtils.getTextFormat(mActivity, R.string.data_string_030));
            return;
        }
        setVerifyStatus(false);
        onSendClick();
    }

    public void onSendClick() {
        mLimitTime = 60;
        // A countdown starts only when none is recorded, so a second call during a countdown does
        // nothing.
        if (lazySingleton.getTime() == 0) {
            lazySingleton.setTime(initTime);
            setVerifyStatus(false);
            myCountDownTimer = new MyCountDownTimer(lazySingleton.getTime(), iTime);
            myCountDownTimer.start();

        }
    }
    /**
     * Resetting the shared time to 0 lets the next getVerifyCode or onSendClick call start a fresh
     * countdown.
     */
    public  void onCancel() {
        lazySingleton.setTime(0l);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    public void startCountdown() {
        mLimitTime = 60;
        // The first tick runs immediately and then once per second.
        mGetVerifyCodeTimer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;

        // The whole string must match: a 1 followed by exactly ten digits. "12345678901" passes,
        // while a 10-digit or 12-digit number fails.
        String telRegex = "[1]\\d{10}";
        //"[1]"代表第1位为数字1，"\\d{10}"代表后面是可以是0～9的数字，有10位。
        return mobiles.matches(telRegex);
    }

    /**
     * The enabled and disabled states also switch the background and the text colour.
     */
    private void setVerifyStatus(boolean enable) {
        if (enable) {
            tv_verify_code.setEnabled(true);
            tv_verify_code.setBackgroundResource(R.drawable.shape_verify_bg);
            tv_verify_code.setTextColor(mActivity.getResources().getColor(R.color.color_3384F3));
        } else {
            tv_verify_code.setEnabled(false);
            tv_verify_code.setBackgroundResource(R.drawable.shape_verify_bg_2);
            tv_verify_code.setTextColor(mActivity.getResources().getColor(R.color.color_ffdfe0e7));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling and purging stop any MyTimerTask still scheduled, so none runs against a
        // detached view.
        mGetVerifyCodeTimer.cancel();
        mGetVerifyCodeTimer.purge();
        mGetVerifyCodeTimer = null;
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting from 60, the label counts 59 down to 1. When mLimitTime reaches 1,
                    // the next tick re-enables the button and cancels this task.
                    if (mLimitTime > 1) {
                        setVerifyStatus(false);
                        tv_verify_code.setText(--mLimitTime + TextFormatUtils.getTextFormat(mActivity, R.string.damai_event_seconds));
                    } else {
                        setVerifyStatus(true);
                        tv_verify_code.setText(TextFormatUtils.getTextFormat(mActivity, R.string.include_verify_code_01));
                        MyTimerTask.this.cancel();
                    }
                }
            });
        }
    }

    /**
     * Both values are in milliseconds: a 60 000 ms countdown that ticks every 1 000 ms.
     */
    int initTime = 1000 * 60; // 初始时间
    int iTime = 1000;

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    到计时结束的时间（结束时间）
         * @param countDownInterval 更新间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 结束是0
            // Each tick stores the remaining time in the shared singleton, so another instance's
            // onInitSend can resume from it.
            lazySingleton.setTime(millisUntilFinished);
            setVerifyStatus(false);
            // The seconds shown are the whole seconds left. For example, 59 400 ms displays as 59.
            tv_verify_code.setText("重新获取" + (millisUntilFinished / iTime) + TextFormatUtils.getTextFormat(mActivity, R.string.damai_event_seconds));
        }

        @Override
        public void onFinish() {
            // Clearing the shared time lets getVerifyCode send another request.
            lazySingleton.setTime(0l);
            setVerifyStatus(true);
            tv_verify_code.setText(TextFormatUtils.getTextFormat(mActivity, R.string.include_verify_code_01));
        }
    }

    private MyCountDownTimer myCountDownTimer;
    LazySingleton lazySingleton = LazySingleton.getInstance();

    private JobHttpCallback jobHttpCallback = new JobHttpCallback() {
        @Override
        public <T> void onSuccess(int requestCode, T data, Exception e) {
            switch (requestCode) {
                case Constant.URL_GET_VIRIFI_ID:
                    VerifyCode verifyCode = (VerifyCode) data;
                    // Replies that arrive after the activity has started finishing are ignored.
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    if (verifyCode != null) {
                        // A code of 1 means the SMS was sent, so the countdown starts. Any other
                        // code shows the server message and re-enables the button.
                        if (verifyCode.code == 1) {
                            Toastutil.showToast(mActivity, verifyCode.msg);
                            onSendClick();
                        } else {
                            Toastutil.showToast(mActivity, verifyCode.msg);
                            setVerifyStatus(true);
                            tv_verify_code.setText(TextFormatUtils.getTextFormat(mActivity, R.string.include_verify_code_01));
                        }
                    } else {
                        setVerifyStatus(true);
                    }
                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T data, Exception e) {
        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T data, Exception e) {
        }

        @Override
        public void onFailure(int requestCode, int responseCode, Throwable e) {
            // Any network failure re-enables the button so the user can retry.
            setVerifyStatus(true);
        }

        @Override
        public void onFinish(int requestCode) {
        }
    };
}
