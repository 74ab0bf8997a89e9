/*
 * Drives the login screen: the user enters a phone number plus either a password or a verification
 * code, must tick the agreement line, and then login() sends the request through OkDyjDataLoad.
 * Replies arrive in LoginJobHttpCallback.onFinish, which reads the parsed result from the shared
 * CommonParser fields. A login reply with code 1 is kept in user, and its token starts a second
 * request. When that reply also has code 1, loginSuccess saves the default enterprise and the
 * user, opens MainActivity and finishes this screen. The label my_login_qihuan decides which input
 * is shown and validated, and every text change recolors the login button.
 */
package com.dalvino.qyd.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.base.httplibray.okhttp.Constant;
import com.gyf.immersionbar.ImmersionBar;
import com.dalvino.qyd.MainActivity;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.util.HttpLoginUtils;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.widget.CommonVerifyCode;

import java.util.List;

public class MyLoginActivity extends BaseActivity {

    private TextView myText9;
    private TextView myText7;
    private TextView my_text_6;
    private View my_password;
    private TextView my_login_qihuan;
    private CommonVerifyCode my_login_verify_code;
    private CheckBox cbDisplayPassword;


    EditText view_phone;
    EditText view_password;

    /**
     * Shared by the phone, password and verify-code inputs, so any edit re-runs setLoginType and
     * recolors the login button; the other two callbacks do nothing.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setLoginType();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Phone number captured when login() starts. loginSuccess reuses it after the second request
     * returns, so the field is not read again at that point.
     */
    String tel;

    /**
     * Response of the first login request, kept only when its code is 1, so the second reply can
     * hand it to loginSuccess.
     */
    private UserData user;

    /**
     * Agreement state. It starts false, is flipped by tapping myText9, and login() is refused
     * while it is false.
     */
    boolean myCheck = false;

    /**
     * Set just before a request is sent and cleared when the URL_LOGIN_ID reply reaches onFinish,
     * so repeated taps do not send a second login.
     */
    private boolean isLoging = false;

    /**
     * Both parsers are fields rather than per-request objects: the callback reads their t field in
     * onFinish, and each new LoginJobHttpCallback resets t to null.
     */
    CommonParser<UserData> loginCommonParser = new CommonParser<>(UserData.class);
    CommonParser<LoginInfo> loginInfoCommonParser = new CommonParser<>(LoginInfo.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login);
        String yh = "《用户服务协议》";
        String ys = "《隐私政策》";

        // Each span covers its whole bracketed title (0 to length), so tapping any character of it
        // fires the matching TextClick.
        SpannableString spanText = new SpannableString(yh);
        SpannableString spanText2 = new SpannableString(ys);
        TextClick clickableSpan1 = new TextClick("《用户服务协议》", this);
        TextClick clickableSpan2 = new TextClick("《隐私政策》", this);

        spanText.setSpan(clickableSpan1, 0, yh.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText2.setSpan(clickableSpan2, 0, ys.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        myText9 = findViewById(R.id.my_text_9);
        myText7 = findViewById(R.id.my_text_7);
        my_text_6 = findViewById(R.id.my_text_6);
        view_phone = findViewById(R.id.my_editText_4);
        view_password = findViewById(R.id.my_editText_5);
        my_password = findViewById(R.id.my_password);
        cbDisplayPassword = findViewById(R.id.cbDisplayPassword);
        my_login_qihuan = findViewById(R.id.my_login_qihuan);
        my_login_verify_code = findViewById(R.id.my_login_verify_code);
        // All three inputs share one watcher, so the button color follows whichever pair of fields
        // is in use.
        view_phone.addTextChangedListener(textWatcher);
        my_login_verify_code.setTextWatcher(textWatcher);
        view_password.addTextChangedListener(textWatcher);
        // The starting label is the code-login text, which setLoginType treats as password mode:
        // the password box is shown and the code widget is hidden.
        my_login_qihuan.setText("验证码登录");
        my_login_verify_code.setPhone(view_phone);
        my_login_verify_code.setType("denglu");
        my_login_verify_code.getSingleTime();
        myText9.setText("勾选即代表您同意");
        myText9.append(spanText);
        myText9.append("及");
        myText9.append(spanText2);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the tint on a tapped span.
        myText9.setMovementMethod(LinkMovementMethod.getInstance());
        myText9.setHighlightColor(Color.TRANSPARENT);
        // Render order on start: button color and mode visibility are set first, then listeners
        // are attached, then the unchecked icon is drawn.
        myCheck = false;
        setLoginType();
        initListener();
        setMyCheck();
    }

    private void initListener() {
        my_login_qihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the label between the two mode texts. Any other text leaves it unchanged,
                // and setLoginType then re-applies visibility and color.
                String type = my_login_qihuan.getText().toString();
                if ("密码登录".equals(type)) {
                    my_login_qihuan.setText("验证码登录");
                } else if ("验证码登录".equals(type)) {
                    my_login_qihuan.setText("密码登录");
                }
                setLoginType();
            }
        });

        myText7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myCheck) {
                    Toastutil.showToast(mContext, "请勾选用户协议和隐私政策");
                    return;
                }
                login();
            }
        });
        myText9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the agreement line toggles the check and redraws its icon.
                myCheck = !myCheck;
                setMyCheck();
            }
        });
        my_text_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the password screen here, or the registration screen below, finishes
                // this activity, so it is no longer on the back stack.
                Intent intent = new Intent(MyLoginActivity.this, MyWJMMActivity.class);
                startActivity(intent);
                finish();
            }
        });
        getSupportActionBar().hide();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        findViewById(R.id.my_text_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyLoginActivity.this, MyZhuCeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    view_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    view_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

    }

    /**
     * Draws the checked or unchecked icon at the start of myText9. Call it after every change to
     * myCheck, since nothing else reacts to that field.
     */
    public void setMyCheck() {
        if (myCheck) {
            myText9.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shp_6_icon, 0, 0, 0);
        } else {
            myText9.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shp_5_icon, 0, 0, 0);
        }
    }

    /**
     * The label names the mode it switches to. With the password-login text showing, the code
     * widget is visible and the button is judged on phone plus code. With the code-login text, the
     * password box is visible and phone plus password are checked.
     */
    public void setLoginType() {
        String type = my_login_qihuan.getText().toString();
        if ("密码登录".equals(type)) {
            setLoginStauts(view_phone.getText().toString(), my_login_verify_code.getStrVerifyCode());
            my_login_verify_code.setVisibility(View.VISIBLE);
            my_password.setVisibility(View.GONE);
        } else if ("验证码登录".equals(type)) {
            my_login_verify_code.setVisibility(View.GONE);
            my_password.setVisibility(View.VISIBLE);
            setLoginStauts(view_phone.getText().toString(), view_password.getText().toString());
        }
    }

    /**
     * Only emptiness is tested, not length: phone "138" with code "1" already turns the button the
     * darker color. The background must be a GradientDrawable or the cast throws.
     */
    public void setLoginStauts(String phone, String code) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            GradientDrawable gradientDrawable = (GradientDrawable) myText7.getBackground();
            //修改颜色的值
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_ff99cfff));
        } else {
            GradientDrawable gradientDrawable = (GradientDrawable) myText7.getBackground();
            //修改颜色的值
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
        }
    }

    private void login() {
        // Early exit while a request is in flight.
        if (isLoging) {
            return;
        }
        tel = view_phone.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showInfo("手机号不能为空");
            return;
        }

        String type = my_login_qihuan.getText().toString();
        // The code-login label means password mode (see setLoginType). The password must be
        // non-empty and at least 6 characters, so a 5-character entry is rejected.
        if ("验证码登录".equals(type)) {
            String password = view_password.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showInfo("请输入登录密码");
                return;
            }
            if (password.length() < 6) {
                showInfo("密码必须大于或等于六位数");
                return;
            }
            OkDyjDataLoad dataLoad = new OkDyjDataLoad();
            // Creating the callback resets both parser results before the request is sent, so
            // onFinish does not see a stale result from an earlier attempt.
            OkJobHttp http = new OkJobHttp("加载中...", this, Constant.URL_LOGIN_ID, new LoginJobHttpCallback(), loginCommonParser);
            if (isLoging) {
                return;
            }
            // The flag is raised only after validation passes, so a failed check does not block
            // the next tap.
            isLoging = true;
            dataLoad.login(http, tel, password);
        } else if ("密码登录".equals(type)) {
            // The password-login label means code mode. Only a non-empty code is required before
            // verifyLogin is sent with the same request id and callback type.
            String code = my_login_verify_code.getStrVerifyCode();
            if (TextUtils.isEmpty(code)) {
                showInfo("请输入登录验证码");
                return;
            }
            OkDyjDataLoad dataLoad = new OkDyjDataLoad();
            OkJobHttp http = new OkJobHttp("加载中...", this, Constant.URL_LOGIN_ID, new LoginJobHttpCallback(), loginCommonParser);
            if (isLoging) {
                return;
            }
            isLoging = true;
            dataLoad.verifyLogin(http, tel, code);
        }
    }

    /**
     * Second step of the chain, sent with the token from a successful login reply. Its new
     * callback clears both parser results again, including the login result, which is why user
     * keeps its own copy.
     */
    public void loginInfo(String text, String token) {
        OkDyjDataLoad dataLoad = new OkDyjDataLoad();
        OkJobHttp http = new OkJobHttp(text, mContext, Constant.URL_loginInfo_ID, new LoginJobHttpCallback(), loginInfoCommonParser);
        dataLoad.loginInfo(http, token);
    }

    /**
     * Returns the index of the first org whose isdefaultorg is "1", otherwise 0. For example,
     * flags ["0","1","1"] give 1, while ["0","0"], an empty list or null give 0.
     */
    public int getPosition(List<UserData.DataBean.OrgListBean> orgList) {
        if (orgList != null && orgList.size() > 0) {
            for (int i = 0; i < orgList.size(); i++) {
                String isdefaultorg = orgList.get(i).isdefaultorg;
                if ("1".equals(isdefaultorg)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void loginSuccess(UserData user, String phone) {

        // Without user data nothing happens: there is no toast, no navigation, and the screen
        // stays open.
        if (user == null || user.data == null) {
            return;
        }

        UserData.DataBean data = user.data;

        if (user.data == null) {
            return;
        }

        List<UserData.DataBean.OrgListBean> orgList = data.orgList;
        // A user with no organisations only gets a toast. Neither the enterprise nor the user is
        // stored, and the screen stays open.
        if (orgList == null || orgList.size() == 0) {
            Toastutil.showToast(getContext(), "您还未加入任何企业，请联系企业管理员开通登录权限");
            return;
        }

        if (orgList != null && orgList.size() > 0) {
            // Only the chosen org's oid and oname are saved as the current enterprise, and this
            // happens before the user itself is stored.
            UserData.DataBean.OrgListBean orgListBean = orgList.get(getPosition(orgList));
            Enterprise enterprise = new Enterprise();
            enterprise.oderId = orgListBean.oid;
            enterprise.name = orgListBean.oname;
            KMUtil.storeOderId(MyApplication.mPreferences, enterprise);
        }
        HttpLoginUtils.storeUser(user, phone);
        // close() runs before MainActivity is launched with an empty bundle, and finish() then
        // removes this screen.
        MyLoginActivity.this.close();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();


    }


    /**
     * Handles both request ids. Only onFinish acts, and it reads results from the parser fields
     * rather than from the object passed to onSuccess.
     */
    public class LoginJobHttpCallback implements JobHttpCallback {
        UserData userData;

        public LoginJobHttpCallback() {
            // Clearing t here means a null result in onFinish signals that no response was parsed
            // for this request.
            loginCommonParser.t = null;
            loginInfoCommonParser.t = null;
        }

        @Override
        public <T> void onSuccess(int requestCode, T object, Exception e) {
        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T object, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T object, Exception e) {

        }

        @Override
        public void onFailure(int requestCode, int responseCode, Throwable e) {

        }

        @Override
        public void onFinish(int requestCode) {
            // Each case reads only its own parser, so the two replies are told apart by
            // requestCode alone.
            switch (requestCode) {
                case Constant.URL_LOGIN_ID:
                    // Cleared before any check, so every login reply, including a null or failed
                    // one, re-enables login().
                    isLoging = false;
                    UserData result = loginCommonParser.t;
                    userData = result;
                    if (userData == null) {
                        Toast.makeText(mContext, "登录出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Code 1 is success: the user is kept and its token drives the second request.
                    // If data is null, nothing further happens and no message is shown.
                    if (userData.code == 1) {
                        user = userData;
                        UserData.DataBean result1 = userData.data;
                        if (result1 != null) {
                            loginInfo("加载中...", result1.token);
                        }
                        return;
                    }
                    // Any other code shows the server's msg if there is one; otherwise nothing is
                    // shown.
                    if (!TextUtils.isEmpty(userData.msg))
                        Toast.makeText(mContext, userData.msg, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.URL_loginInfo_ID:
                    LoginInfo loginInfo = loginInfoCommonParser.t;

                    if (loginInfo == null) {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // loginSuccess runs before storeLoginInfo, so the login info is saved even
                    // when loginSuccess returns early because of missing data or an empty org
                    // list.
                    if (loginInfo.code == 1) {
                        loginSuccess(user, tel);
                        KMUtil.storeLoginInfo(MyApplication.mPreferences, loginInfo);
                        return;
                    }

                    if (!TextUtils.isEmpty(loginInfo.msg))
                        Toast.makeText(mContext, loginInfo.msg, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

    /**
     * Clickable span that opens one of the two agreement pages in WebViewXYActivity. The page is
     * chosen by exact match on content, and any other text does nothing when tapped.
     */
    public class TextClick extends ClickableSpan {

        String content;
        Context context;

        public TextClick(String content, Context context) {
            this.content = content;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (content.equals("《用户服务协议》")) {
                CollectData collectData = new CollectData();
                // The user agreement loads from the app's bundled assets, while the privacy policy
                // below loads a remote page.
                collectData.url = "file:///android_asset/userServices.html";
                collectData.title = "用户服务协议";
                Intent intent = new Intent(MyLoginActivity.this.mContext, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            } else if (content.equals("《隐私政策》")) {
                CollectData collectData = new CollectData();
                collectData.url = "https://app.example/userPrivacy.html";
                collectData.title = "隐私政策";
                Intent intent = new Intent(MyLoginActivity.this.mContext, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link text in color_3384F3 with no underline, and clearing the shadow layer
            // removes any shadow from the paint.
            ds.setColor(context.getResources().getColor(R.color.color_3384F3));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
