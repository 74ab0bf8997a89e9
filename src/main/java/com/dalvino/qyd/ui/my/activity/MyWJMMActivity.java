/*
 * Resets an account password from a phone number, a new password typed twice and a phone
 * verification code. onCreate finds the views, turns the agreement line into a clickable link and
 * hooks up the submit and back-to-login actions. login checks the input and sends it through
 * OkDyjDataLoad.updatePwDate. The reply comes back to LoginJobHttpCallback, which opens the login
 * screen when the code is 1. The isLoging flag is shared between login and the callback and blocks
 * repeat submissions while a request runs.
 */
package com.dalvino.qyd.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvino.qyd.MainActivity;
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
import com.dalvino.qyd.util.HttpLoginUtils;
import com.dalvino.qyd.widget.CommonVerifyCode;

public class MyWJMMActivity extends BaseActivity {


    private TextView myText7, myText9;

    /**
     * Blocks duplicate submissions. It is set just before the request goes out and cleared only in
     * the callback's onFinish for mark 1009, so any tap while a request is running returns early.
     */
    private boolean isLoging = false;
    /**
     * Handed to OkJobHttp to parse the reply; the callback casts whatever it yields to
     * BaseMessage.
     */
    CommonParser<BaseMessage> commonParser = new CommonParser<BaseMessage>(BaseMessage.class);

    EditText view_phone,view_password,view_update_password;
    CommonVerifyCode verify_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wjmm);


        /**
         * 富文本
         */
        SpannableString spanString = new SpannableString("《用户服务协议》");
        // The span covers indices 0 to 8, which is all eight characters of the bracketed title, so
        // the whole title can be tapped. TextClick matches on this exact string, so changing the
        // text here means changing it there too.
        TextClick textClick = new TextClick("《用户服务协议》", this);
        spanString.setSpan(textClick, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        myText9 = findViewById(R.id.my_text_9);
        myText7 = findViewById(R.id.my_text_7);

        myText9.setText("勾选即代表您同意");
        // append keeps the span, so only the appended title reacts to taps, not the leading
        // prompt.
        myText9.append(spanString);
        // ClickableSpan only receives taps through LinkMovementMethod. The transparent highlight
        // hides the background that is painted while a link is pressed.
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
        view_update_password=findViewById(R.id.my_editText_7);
        verify_code=findViewById(R.id.verify_code);


        // The verification widget gets the phone field to read from and the "wjmm" type tag before
        // getSingleTime is called on it.
        verify_code.setPhone(view_phone);
        verify_code.setType("wjmm");
        verify_code.getSingleTime();



        findViewById(R.id.my_text_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the login screen. finish removes this screen, so pressing back will
                // not return here.
                Intent intent = new Intent(MyWJMMActivity.this, MyLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * 忘记密码
     */
    String tel;
    /**
     * Checks the fields in a fixed order (phone, password, confirmation, verification code) and
     * stops at the first failure with a showInfo message. Only when every check passes does it
     * raise the guard and send the update request.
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
        // Empty input and anything shorter than six characters get the same message: "12345" is
        // refused and "123456" passes.
        if (TextUtils.isEmpty(password)||password.length()<6) {
            showInfo("密码必须大于六位数");
            return;
        }

        String update_password = view_update_password.getText().toString();
        if (TextUtils.isEmpty(update_password)) {
            showInfo("确认密码不能为空");
            return;
        }
        // equals is an exact, case-sensitive match, so "Abc123" and "abc123" are refused as a
        // pair.
        if(!password.equals(update_password)){
            showInfo("确认密码和输入密码不一致");
            return;
        }

        String verifyCode= verify_code.getStrVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            showInfo("手机验证码不能为空");
            return;
        }

        // Raised before the request is built, so a second tap during the call returns at the top
        // of this method.
        isLoging = true;


        // 1009 is the mark OkJobHttp hands back to the callback, and onSuccess and onFinish both
        // compare against this same number. All three must change together.
        new OkDyjDataLoad().updatePwDate(
                new OkJobHttp("加载中...",
                        this,
                        1009, new LoginJobHttpCallback(), commonParser),
                tel,password,verifyCode);
    }


    public class LoginJobHttpCallback implements JobHttpCallback {


        BaseMessage baseMessage;


        @Override
        public <T> void onSuccess(int mark, T result, Exception ex) {
            // Ignores results for any other mark.
            if (mark == 1009) {
                // The cast throws ClassCastException if the parser yields something other than a
                // BaseMessage.
                baseMessage = (BaseMessage) result;
                if (baseMessage != null) {
                    // Code 1 opens the login screen and closes this one. Any other code toasts the
                    // server's msg, or does nothing if msg is empty.
                    if (baseMessage.code == 1) {

                        Intent intent = new Intent(MyWJMMActivity.this, MyLoginActivity.class);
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
            if (mark == 1009) {
                // Clearing the flag lets the next tap on the submit button call login again.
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
     * When a user is present, stores it under the given phone number and opens the main screen.
     */
    public void loginSuccess(UserData result, String tel) {
        // close() runs even when result is null. Only a non-null user is stored under tel and
        // leads to MainActivity, which is started with an empty extras bundle.
        close();
        Log.i("tag", "------------->>>  user: " + result);
        if (result != null) {
            HttpLoginUtils.storeUser(result, tel);
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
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
            // toasts its own text, and any other string does nothing.
            if (content.equals("《用户服务协议》")) {
                CollectData collectData = new CollectData();
                collectData.url = "file:///android_asset/userServices.html";
                collectData.title = "用户服务协议";
                Intent intent = new Intent(mContext, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            } else if (content.equals("《隐私政策》")) {
                Toast.makeText(MyWJMMActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in color_3384F3 with no underline and no shadow, on top of the
            // defaults applied by super.
            ds.setColor(context.getResources().getColor(R.color.color_3384F3));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
