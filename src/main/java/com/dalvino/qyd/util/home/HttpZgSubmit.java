package com.dalvino.qyd.util.home;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.model.home.HidHidissueSave;
import com.dalvino.qyd.model.home.HidissueAppointCheckUser;
import com.dalvino.qyd.model.home.shp.YhysysDetailParams;
import com.dalvino.qyd.model.home.shp.YhzgzgDetailParams;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.CommonParser;

/**
 * 隐患整改、指派、验收的提交；成功后以RESULT_OK关闭当前页面
 */
public class HttpZgSubmit implements JobHttpCallback {
    private final Activity activity;
    private final CommonParser<BaseMessage> parser = new CommonParser<>(BaseMessage.class);

    public HttpZgSubmit(Activity activity) {
        this.activity = activity;
    }

    private OkJobHttp job(String text) {
        parser.t = null;
        return new OkJobHttp(text, activity, Constant.URL_hid_hidreport_save_ID, this, parser);
    }

    //隐患整改
    public void hidrectify_zg_Save(String text, YhzgzgDetailParams params) {
        new OkDyjDataLoad().hidrectify_zg_Save(job(text), params);
    }

    //指派整改
    public void hidHidissueSave(String text, HidHidissueSave params) {
        new OkDyjDataLoad().hidHidissueSave(job(text), params);
    }

    //隐患验收
    public void hid_hidcheck_save(String text, YhysysDetailParams params) {
        new OkDyjDataLoad().hid_hidcheck_save(job(text), params);
    }

    //指派验收人
    public void hidissueAppointCheckUser(String text, HidissueAppointCheckUser params) {
        new OkDyjDataLoad().hidissueAppointCheckUser(job(text), params);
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
        BaseMessage message = parser.t;
        if (message == null) {
            Toast.makeText(activity, "提交出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(message.msg)) {
            Toast.makeText(activity, message.msg, Toast.LENGTH_SHORT).show();
        }
        if (message.code == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
