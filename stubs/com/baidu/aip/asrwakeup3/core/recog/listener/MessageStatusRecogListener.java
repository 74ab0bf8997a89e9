/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public class MessageStatusRecogListener extends StatusRecogListener {
    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    private void send(Object obj) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = status;
            msg.arg1 = status;
            msg.arg2 = obj == null ? 0 : 1;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onAsrReady() {
        super.onAsrReady();
        send(null);
    }

    @Override
    public void onAsrBegin() {
        super.onAsrBegin();
        send(null);
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();
        send(null);
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        super.onAsrFinalResult(results, recogResult);
        // Here obj is only the first result, or null; the SDK demo's listener sends a sentence
        // announcing the recognition result instead.
        send(results != null && results.length > 0 ? results[0] : null);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        super.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
        send("识别错误, 错误码：" + errorCode + " ," + subErrorCode + " ; " + descMessage);
    }

    @Override
    public void onAsrExit() {
        super.onAsrExit();
        send(null);
    }
}
