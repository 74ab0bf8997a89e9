/*
 * Lazily created singleton holding the client every HttpRequest call uses, with connect, read and
 * write timeouts of Constant.REQ_TIMEOUT milliseconds.
 */
package com.base.httplibray.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient all requests share.
 */
public class OkHttpFinal {
    private static OkHttpFinal instance;
    private final OkHttpClient.Builder builder;
    private final OkHttpClient client;

    private OkHttpFinal() {
        builder = new OkHttpClient.Builder()
                .connectTimeout(Constant.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constant.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constant.REQ_TIMEOUT, TimeUnit.MILLISECONDS);
        client = builder.build();
    }

    public static synchronized OkHttpFinal getInstance() {
        if (instance == null) {
            instance = new OkHttpFinal();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * The builder the client came from; later changes to it reach only a client built anew from
     * it, not the one getOkHttpClient returns.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return builder;
    }
}
