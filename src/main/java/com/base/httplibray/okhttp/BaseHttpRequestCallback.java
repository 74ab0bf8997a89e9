package com.base.httplibray.okhttp;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Request events, delivered on the main thread: onStart, onProgress (uploads), onResponse, then
 * onSuccess or onFailure, then onFinish.
 */
public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    public void onResponse(Response response, String body, Headers headers) {
    }

    public void onSuccess(int statusCode, Headers headers, T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    /**
     * @param progress percent of the request body sent
     * @param networkSpeed bytes per second
     */
    public void onProgress(int progress, long networkSpeed, boolean done) {
    }
}
