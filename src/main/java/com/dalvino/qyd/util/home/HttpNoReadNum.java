package com.dalvino.qyd.util.home;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.model.my.ReadNumModel;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.view.DragBezierView;
import com.google.android.material.badge.BadgeDrawable;

/**
 * 页面每次可见时取未读消息数，显示在红点和底部导航的角标上
 */
public class HttpNoReadNum implements LifecycleObserver, JobHttpCallback {
    private final Activity activity;
    private final DragBezierView redNum;
    private final BadgeDrawable badge;
    private final CommonParser<ReadNumModel> parser = new CommonParser<>(ReadNumModel.class);

    public HttpNoReadNum(Activity activity, DragBezierView redNum, BadgeDrawable badge) {
        this.activity = activity;
        this.redNum = redNum;
        this.badge = badge;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void getNoReadNum() {
        parser.t = null;
        new OkDyjDataLoad().getNoReadNum(new OkJobHttp(activity, Constant.URL_noReadNum_ID, this, parser));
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
        ReadNumModel model = parser.t;
        int num = model != null && model.code == 1 && model.data != null ? model.data : 0;
        if (redNum != null) {
            redNum.setText(num > 99 ? "99+" : String.valueOf(num));
            redNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }
        if (badge != null) {
            badge.setNumber(num);
            badge.setVisible(num > 0);
        }
    }
}
