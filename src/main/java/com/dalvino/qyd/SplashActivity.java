/*
 * Full-screen launch screen that gates entry on a stored privacy-consent flag. On create it logs
 * any push payload in the launching intent, then reads the flag from SharedPreferences. If consent
 * was given earlier, a Handler message schedules loginJump after 2 seconds. Otherwise a
 * non-cancelable dialog shows the consent text with two tappable spans that open agreement pages
 * in WebViewXYActivity. Agreeing saves the flag, reports the grant to MyApplication and jumps at
 * once, while disagreeing ends the process.
 */
package com.dalvino.qyd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.util.KMUtil;
import com.mob.pushsdk.MobPushUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 启动引导页
 *
 */
public class SplashActivity extends AppCompatActivity {

    AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; Android throws if
        // this is called afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        dealPushResponse(getIntent());
        PravicyCheck();

    }

    public void PravicyCheck() {
        SharedPreferences sp = getSharedPreferences("hjyh_yqyd_privacy", MODE_PRIVATE);
        // A missing key reads as false, so a fresh install always gets the dialog.
        Boolean agree =  sp.getBoolean("agree",false);
        if(agree){
            handler.sendEmptyMessage(0);
        }else{
            String privacyText = "用户协议和隐私政策请你务必审慎阅读、充分理解“用户协议和隐私政策”各条款，包括但不限于:" +
                    "为了向你提供更好的软件服务体验，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
            showPrivacy(privacyText);
        }
    }

    //同意弹窗点击事件
    public void onClickAgree(View view){
        dialog.dismiss();
        // The flag is saved before leaving so the next launch takes the delayed path and skips the
        // dialog.
        getSharedPreferences("hjyh_yqyd_privacy", MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        // 提交同意隐私政策结果
        ((MyApplication) getApplicationContext()).submitPolicyGrantResult();
        // Unlike the already-agreed path, this jumps with no 2 second delay.
        loginJump();
    }
    //不同意弹窗点击事件
    public void onClickDisagree(View view){
        // The flag stays false, so the dialog appears again on the next launch.
        System.exit(0);
    }

    /**
     * 显示隐私政策授权弹窗
     *
     * @param text 弹窗正文
     */
    public void showPrivacy(String text) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
        ((TextView)contentView.findViewById(R.id.tv_title)).setText("隐私政策授权提示");
        TextView tv_content =  ((TextView)contentView.findViewById(R.id.tv_content));
        TextView tv_argee =  ((TextView)contentView.findViewById(R.id.tv_argee));
        getArgee(tv_argee); tv_content.setText(text);
        // show() creates the dialog window, so getWindow() below has a window to resize.
        dialog = new AlertDialog.Builder(this).setView(contentView).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer arithmetic multiplies before dividing: on a 1080x2340 screen the dialog is 864
        // wide and 1170 high.
        params.width = dm.widthPixels * 4 / 5;
        params.height = dm.heightPixels * 1 / 2;
        // With cancel disabled, Back and outside taps cannot dismiss the dialog, so only the agree
        // or disagree actions close it.
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void getArgee(TextView tv_argee) {
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
        spanableInfo.append("阅读完整的《用户服务协议》和《隐私政策》了解详细内容");
        // The span offsets are character indexes into the text above and must be updated if that
        // text changes.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 开启用户协议页面
                CollectData collectData = new CollectData();
                collectData.url = "file:///android_asset/userServices.html";
                collectData.title = "用户服务协议";
                Intent intent = new Intent(SplashActivity.this, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_ff3184ef));
                ds.setUnderlineText(false);
            }
        }, 5, 13, 0);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 开启隐私政策页面
                CollectData collectData = new CollectData();
                collectData.url = "https://privacy.example/userPrivacy.html";
                collectData.title = "隐私政策";
                Intent intent = new Intent(SplashActivity.this, WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_ff3184ef));
                ds.setUnderlineText(false);
            }
        }, 14, 20, 0);
        // Without LinkMovementMethod, taps on a TextView do not reach the ClickableSpans.
        tv_argee.setMovementMethod(LinkMovementMethod.getInstance());
        tv_argee.setText(spanableInfo, TextView.BufferType.SPANNABLE);
    }

    /**
     * 从assets目录中读到字符串
     *
     * @param fileName
     * @return
     */
    public String initAssets(String fileName) {
        // Stays null if opening or reading the asset throws, so callers must handle a null result.
        String result = null;
        try {
            // The try-with-resources closes the asset stream even when getString fails.
            try (InputStream is = getAssets().open(fileName)) {
                result = getString(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 把流变成text
     *
     * @param is
     * @return
     */
    public String getString(InputStream is) {
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(isr);
        String line;
        StringBuffer buffer = new StringBuffer("");

        try {
            // readLine strips each line terminator and a newline is appended instead, so "a\r\nb"
            // becomes "a\nb\n" and any non-empty result ends with a newline.
            while ((line = br.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Any message starts a 2 second delay before loginJump; only PravicyCheck sends one,
            // with what = 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginJump();
                }
            }, 2000);

        }
    };

    public void loginJump(){
        // TextUtils.isEmpty is true for both null and "", so a missing token leads to the login
        // screen.
        if(!TextUtils.isEmpty(KMUtil.getToken(SplashActivity.this))) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }else{
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getApplicationContext(), MyLoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 当前Activity正在运行时，如果再收到一条推送消息，点击这条消息时，系统将重新打开当前Activity，
     * 但不会重新执行Activity的初始化方法。此方法将/可能/会被调用，此时通过调用setIntent是将新的
     * Intent设置为当前的Intent。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealPushResponse(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a what = 0 message that is still waiting in the queue.
        handler.removeMessages(0);
    }
    private void dealPushResponse(Intent intent) {
        // The push payload is only parsed and logged; no navigation depends on it here.
        if(intent != null) {
            Logger.i("--------------------SplashActivity -------------  parseMainPluginPushIntent:" +
                    MobPushUtils.parseMainPluginPushIntent(intent));
        }
    }
}
