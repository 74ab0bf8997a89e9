/*
 * Relays speech recognition lifecycle callbacks to a Handler. Most callbacks first let the
 * superclass handle the event, then post a Message whose what and arg1 both carry the inherited
 * status field, so the receiving thread can switch on the current state. Final and finish
 * callbacks also attach the RecogResult as obj, while partial results, errors and NLU results post
 * nothing.
 */
package com.dalvino.qyd.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener;

/**
 * 通过handler输出识别状态.
 */
public class MessageStatusRecogShowListener extends StatusRecogListener {

    private static final String TAG = "MesStatusRecogListener";

    private long speechEndTime = 0;
    private boolean needTime = true;
    private Handler handler;

    /**
     * The handler must not be null, since every posting callback dereferences it without a check.
     */
    public MessageStatusRecogShowListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrReady() {
        super.onAsrReady();
        // Clears the speech end timestamp at the start of each recognition session.
        speechEndTime = 0;

        // Message.obtain takes a pooled Message, and what and arg1 both hold status so either can
        // be matched on the receiving side.
        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        handler.sendMessage(msg);
    }



    @Override
    public void onAsrBegin() {
        super.onAsrBegin();

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        handler.sendMessage(msg);
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();
        // Wall-clock milliseconds when speech input ended.
        speechEndTime = System.currentTimeMillis();

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        handler.sendMessage(msg);

    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        super.onAsrPartialResult(results, recogResult);
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        super.onAsrFinalResult(results, recogResult);

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        // The result object travels with the message so the handler can read the recognition
        // result.
        msg.obj = recogResult;
        handler.sendMessage(msg);
    }


    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage,
                                 RecogResult recogResult) {
        super.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        super.onAsrOnlineNluResult(nluResult);
        nluResult.isEmpty();
    }



    @Override
    public void onAsrFinish(RecogResult recogResult) {
        super.onAsrFinish(recogResult);

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        msg.obj = recogResult;
        handler.sendMessage(msg);
    }

    /*
     * 长语音识别结束
     */
    @Override
    public void onAsrLongFinish() {
        super.onAsrLongFinish();

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        handler.sendMessage(msg);
    }



    /**
     * Ignored entirely: neither the superclass nor the handler is notified.
     */
    @Override
    public void onOfflineLoaded() {

    }

    /**
     * Unlike the other posting callbacks, this one skips the superclass call and posts status as
     * it stands.
     */
    @Override
    public void onOfflineUnLoaded() {

        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;

        handler.sendMessage(msg);
    }


    @Override
    public void onAsrExit() {
        super.onAsrExit();


        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        handler.sendMessage(msg);
    }


}
