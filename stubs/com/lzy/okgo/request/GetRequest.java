// Stand-in for OkGo's GetRequest (com.lzy.okgo): a GET sent with okhttp3, answered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike OkGo, this stub runs no onBefore, onAfter or cache hooks and adds no common headers
     * or params, so only onSuccess or onError reach the callback.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).get().build();
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String body = null;
                IOException error = null;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    error = e;
                }
                final String s = body;
                final Exception e = error != null ? error
                        : response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                main.post(() -> {
                    if (e == null) callback.onSuccess(s, call, response);
                    else callback.onError(call, response, e);
                });
            }
        });
    }
}
