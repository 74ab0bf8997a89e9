package com.dalvino.qyd.util.home;

import android.app.Activity;

import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.KMUtil;

/**
 * 取当前用户的登录信息（权限），成功后存入本地
 */
public class HttpLoginInfo implements JobHttpCallback {
    private final Activity activity;
    private final CommonParser<LoginInfo> parser = new CommonParser<>(LoginInfo.class);

    public HttpLoginInfo(Activity activity) {
        this.activity = activity;
    }

    public void loginInfo(String text) {
        if (activity == null) {
            return;
        }
        parser.t = null;
        new OkDyjDataLoad().loginInfo(new OkJobHttp(text, activity, Constant.URL_loginInfo_ID, this, parser));
    }

    @Override
    public <T> void onSuccess(int id, T result, Exception e) {
    }

    @Override
    public <T> void onEtagSuccess(int id, T result, Exception e) {
    }

    @Override
    public <T> void onCacheSuccess(int id, T result, Exception e) {
    }

    @Override
    public void onFailure(int id, int status, Throwable e) {
    }

    @Override
    public void onFinish(int id) {
        LoginInfo loginInfo = parser.t;
        if (loginInfo != null && loginInfo.code == 1) {
            KMUtil.storeLoginInfo(MyApplication.mPreferences, loginInfo);
        }
    }
}
