/*
 * Registers a new account from a phone number, a password and a phone verification code. A single
 * TextWatcher on all three inputs calls setLoginStauts, which tints the submit button's background
 * according to whether every field is filled. The tap itself still goes through the checks in
 * login. login sends the data through OkDyjDataLoad.zhuCe, and LoginJobHttpCallback opens the
 * login screen when the reply code is 1. The isLoging flag, shared between login and the callback,
 * blocks repeat submissions while a request runs.
 */
package com.dalvino.qyd.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.base.httplibray.okhttp.Constant;
import com.gyf.immersionbar.ImmersionBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.widget.CommonVerifyCode;

public class MyZhuCeActivity extends BaseActivity {


    private TextView myText7, myText9;

    EditText view_phone,view_password;
    CommonVerifyCode verify_code;

    /**
     * One watcher is shared by the phone field, the password field and the verification widget.
     * Every keystroke recolors the submit button; beforeTextChanged and afterTextChanged do
     * nothing.
     */
    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setLoginStauts();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Set once the register request has been issued and cleared only in the callback's onFinish
     * for the same mark. While it is set, login returns at once.
     */
    private boolean isLoging = false;
    /**
     * Built from BaseMessage.class, and the callback reads the parsed result as a BaseMessage.
     */
    CommonParser<UserData> commonParser = new CommonParser<UserData>(BaseMessage.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhuce);


        /**
         * 富文本
         */
        SpannableString spanString = new SpannableString("《用户服务协议》");
        // The span covers indices 0 to 8, all eight characters of the bracketed title. TextClick
        // compares against this exact string, so both must change together.
        TextClick textClick = new TextClick("《用户服务协议》", this);
        spanString.setSpan(textClick, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        myText9 = findViewById(R.id.my_text_9);
        myText7 = findViewById(R.id.my_text_7);

        myText9.setText("勾选即代表您同意");
        myText9.append(spanString);
        // ClickableSpan only gets taps through LinkMovementMethod. The transparent highlight
        // removes the pressed-link background.
        myText9.setMovementMethod(LinkMovementMethod.getInstance());
        myText9.setHighlightColor(Color.TRANSPARENT);

        /**
         * 登陆
         */
        myText7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        myText9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ImmersionBar.with(this).statusBarDarkFont(true).init();


        view_phone=findViewById(R.id.my_editText_4);
        view_password=findViewById(R.id.my_editText_5);
        verify_code=findViewById(R.id.verify_code);


        // Text edits in either field trigger setLoginStauts through the shared watcher.
        view_phone.addTextChangedListener(textWatcher);
        view_password.addTextChangedListener(textWatcher);

        // The widget also reports its code edits through the same watcher, so a typed code counts
        // toward the button color.
        verify_code.setTextWatcher(textWatcher);

        // The widget is given the phone field and the "zhuce" type tag before getSingleTime is
        // called on it.
        verify_code.setPhone(view_phone);
        verify_code.setType("zhuce");
        verify_code.getSingleTime();

        findViewById(R.id.my_text_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the login screen; finish drops this screen from the back stack.
                Intent intent = new Intent(MyZhuCeActivity.this, MyLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Runs once after every view is found, so the button has the right tint before the user
        // types anything.
        setLoginStauts();
    }

    /**
     * Uses the pale color_ff99cfff when any of phone, code or password is empty, and color_3384F3
     * once all three have text. For example, phone "138" and password "abc" with no code still
     * gives the pale tint. Only the color changes; taps still reach login either way.
     */
    public void setLoginStauts(){
        String tel = view_phone.getText().toString();
        String verifyCode= verify_code.getStrVerifyCode();
        String password = view_password.getText().toString();

        if (TextUtils.isEmpty(tel)||TextUtils.isEmpty(verifyCode)||TextUtils.isEmpty(password)) {
            // The button's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable myGrad      = (GradientDrawable)myText7.getBackground();

            myGrad.setColor(ContextCompat.getColor(getContext(), R.color.color_ff99cfff));
        }else {
            GradientDrawable myGrad      = (GradientDrawable)myText7.getBackground();

            myGrad.setColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
        }
    }

    /**
     * 登陆
     */
    String tel;
    /**
     * Checks the fields in order (phone, empty password, password length, verification code) and
     * stops at the first failure with a showInfo message. There is no confirmation field on this
     * screen.
     */
    private void login() {

        if (isLoging) {
            return;
        }

        tel = view_phone.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showInfo("手机号不能为空");
            return;
        }

        String password = view_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showInfo("请输入登录密码");
            return;
        }
        // Lengths under six are refused: "12345" fails and "123456" passes.
        if(password.length()<6){
            showInfo("密码必须大于六位数");
            return;
        }

        String verifyCode= verify_code.getStrVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            showInfo("手机验证码不能为空");
            return;
        }

        // The request is tagged with Constant.URL_GET_ZHUCE_ID, the same mark that onSuccess and
        // onFinish compare against.
        new OkDyjDataLoad().zhuCe(
                new OkJobHttp("加载中...",
                        this,
                        Constant.URL_GET_ZHUCE_ID, new LoginJobHttpCallback(), commonParser),
                tel,password,verifyCode);
        isLoging = true;
    }


    public class LoginJobHttpCallback implements JobHttpCallback {


        BaseMessage baseMessage;


        @Override
        public <T> void onSuccess(int mark, T result, Exception ex) {
            // Ignores results for any other mark.
            if (mark == Constant.URL_GET_ZHUCE_ID) {
                // The cast throws ClassCastException if the parser yields something other than a
                // BaseMessage.
                baseMessage = (BaseMessage) result;
                if (baseMessage != null) {
                    // Code 1 opens the login screen with an empty extras bundle and closes this
                    // one. Any other code toasts the server's msg, or does nothing if msg is
                    // empty.
                    if (baseMessage.code == 1) {

                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getApplicationContext(), MyLoginActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else if (!TextUtils.isEmpty(baseMessage.msg)) {
                        Toast.makeText(mContext, baseMessage.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null parsed result gets a generic error toast.
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }


            }

        }

        @Override
        public void onFailure(int mark, int error, Throwable t) {

        }

        @Override
        public void onFinish(int mark) {
            if (mark == Constant.URL_GET_ZHUCE_ID) {
                // Lowering the flag lets the next tap on the submit button reach the checks in
                // login again.
                isLoging = false;
            }

        }

        @Override
        public <T> void onCacheSuccess(int mark, T result, Exception ex) {

        }

        @Override
        public <T> void onEtagSuccess(int mark, T result, Exception ex) {

        }
    }

    /**
     * 富文本
     */

    public class TextClick extends ClickableSpan {

        /**
         * The span's text decides what a tap does; context is used only to look up the link color.
         */
        String content;
        Context context;

        public TextClick(String content, Context context) {
            this.content = content;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // The service-agreement title opens the bundled asset userServices.html in
            // WebViewXYActivity, passed as a CollectData extra. The privacy-policy title only
            // toasts its own text, and other strings do nothing.
            if (content.equals("《用户服务协议》")) {
                CollectData collectData = new CollectData();
                collectData.url = "file:///android_asset/userServices.html";
                collectData.title = "用户服务协议";
                Intent intent = new Intent(mContext, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            } else if (content.equals("《隐私政策》")) {
                Toast.makeText(MyZhuCeActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in color_3384F3 with no underline and no shadow, on top of the
            // defaults set by super.
            ds.setColor(context.getResources().getColor(R.color.color_3384F3));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
