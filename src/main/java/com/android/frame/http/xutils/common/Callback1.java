/*
 * Callback types for the XUtil requests: CommonCallback receives a result or an error and then
 * onFinished, and CancelledException is an unchecked exception carrying a cancel message.
 */
package com.android.frame.http.xutils.common;

public interface Callback1 {

    interface CommonCallback<ResultType> extends Callback1 {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
