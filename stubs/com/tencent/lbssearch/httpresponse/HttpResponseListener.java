/* Stand-in for the Tencent place-search SDK (lbssearch): the outside place service is not reachable, so every call fails. */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
