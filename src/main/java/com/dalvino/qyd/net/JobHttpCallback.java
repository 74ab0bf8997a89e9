/*
 * Callback contract keyed by request id: success, etag and cache results, failure with status, and
 * finish.
 */
package com.dalvino.qyd.net;

/**
 * HTTP请求回调接口
 */

public interface JobHttpCallback {
    <T> void onSuccess(int id, T result, Exception e);
    <T> void onEtagSuccess(int id, T result, Exception e);
    <T> void onCacheSuccess(int id, T result, Exception e);
    void onFailure(int id, int status, Throwable e);
    void onFinish(int id);
}
