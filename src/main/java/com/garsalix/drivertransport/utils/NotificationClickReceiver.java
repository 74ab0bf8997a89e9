/*
 * Handles a broadcast whose "desc" bundle describes a notice, and reports it to the server based
 * on sendtag. A sendtag of 2 sends a GET to the per-notice "sys/noticeUser/" path with sn
 * appended. A sendtag of 1 POSTs a JSON body holding the stored userId and sn to
 * "sys/noticeOrg/modMark". Any other sendtag sends nothing. Both requests run asynchronously
 * through XUtil, and onReceive returns before they finish. Their results are ignored, and only a
 * failure gives feedback, as a short toast.
 */
package com.garsalix.drivertransport.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle extras = intent.getBundleExtra("desc");

        // Bundle.getInt returns 0 for a missing key, so a missing "sendtag" sends no request at
        // all.
        final int snid = extras.getInt("sn");
        final int picUrl = extras.getInt("pic_url");
        final int sendtag=extras.getInt("sendtag");
        final String creatime =extras.getString("creatime");
        if(sendtag==2){
            RequestParams params=new RequestParams(AppInterfaceConfig.BASE_URL+"sys/noticeUser/" +snid);
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(Throwable throwable, boolean isOnCallback) {
                    // The toast uses the receiver's Context, captured as final so the callback can
                    // reach it after onReceive returns.
                    Toast.makeText(context,"网络连接错误",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback1.CancelledException ex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }else if(sendtag==1){
            // The user ID comes from the user stored in the "userConfig" preferences through
            // UserManger.
            final String userId= UserManger.getUserInfo().getData().getUserId();
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userId",userId);
                jsonObject.put("sn",snid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/noticeOrg/modMark");
            // The JSON body is sent as the raw request content rather than as form fields.
            params.setAsJsonContent(true);
            params.setBodyContent(jsonObject.toString());
            XUtil.http().post(params, new Callback1.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {


                }

                @Override
                public void onError(Throwable throwable, boolean isOnCallback) {
                    Toast.makeText(context,"网络连接错误",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback1.CancelledException ex) {

                }

                @Override
                public void onFinished() {

                }
            });




        }

    }
}
