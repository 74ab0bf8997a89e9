/*
 * Small HTTP front end reached through XUtil.http(): get and post turn a RequestParams into an
 * OkHttp request, send queues it on the shared OkHttpUtils client, and deliver moves the outcome
 * onto the main thread. Each request ends with one of onSuccess or onError, followed by
 * onFinished; onCancelled is not called here. Ext holds the application and a debug switch that,
 * when set, logs each request's method and URL.
 */
package com.android.frame.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class XUtil {
    private static final HttpManager manager = new HttpManager();

    public static HttpManager http() {
        return manager;
    }

    public static class Ext {
        static Application app;
        static boolean debug;

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }
    }

    public static class HttpManager {
        /**
         * Bound to the main looper, so results reach the UI thread whichever thread the OkHttp
         * callback runs on.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        public void get(RequestParams params, Callback1.CommonCallback<String> callback) {
            send(new Request.Builder().url(params.getUri()).get().build(), callback);
        }

        public void post(RequestParams params, Callback1.CommonCallback<String> callback) {
            // The type is JSON when asJsonContent is set and plain text otherwise; a missing body
            // is sent as an empty string.
            MediaType type = MediaType.parse(params.isAsJsonContent() ? "application/json;charset=utf-8" : "text/plain;charset=utf-8");
            String body = params.getBodyContent() == null ? "" : params.getBodyContent();
            send(new Request.Builder().url(params.getUri()).post(RequestBody.create(type, body)).build(), callback);
        }

        private void send(Request request, final Callback1.CommonCallback<String> callback) {
            if (Ext.debug) Log.d("XUtil", request.method() + " " + request.url());
            OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String s = response.body().string();
                        // A non-2xx reply still has its body read but goes to onError with the
                        // status and body in the message, e.g. "HTTP 404: not found"; onSuccess
                        // gets only successful replies.
                        deliver(callback, s, response.isSuccessful() ? null : new IOException("HTTP " + response.code() + ": " + s));
                    } catch (IOException e) {
                        deliver(callback, null, e);
                    }
                }
            });
        }

        private void deliver(final Callback1.CommonCallback<String> callback, final String result, final Throwable error) {
            main.post(() -> {
                try {
                    if (error == null) callback.onSuccess(result);
                    else callback.onError(error, false);
                } finally {
                    // In finally, so onFinished runs even when onSuccess or onError throws.
                    callback.onFinished();
                }
            });
        }
    }
}
