/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends without text. */
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.util.Map;

public class MyRecognizer {
    private IRecogListener eventListener;
    private boolean running;
    private boolean released;

    public MyRecognizer(Context context, IRecogListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setEventListener(IRecogListener eventListener) {
        this.eventListener = eventListener;
    }

    public void start(Map<String, Object> params) {
        if (released) {
            return;
        }
        running = true;
        eventListener.onAsrReady();
        eventListener.onAsrBegin();
    }

    /** No audio reaches this stand-in, so stopping ends with an empty final result. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        eventListener.onAsrEnd();
        String[] results = new String[0];
        RecogResult result = new RecogResult(results, true, 0);
        eventListener.onAsrFinalResult(results, result);
        eventListener.onAsrFinish(result);
        eventListener.onAsrExit();
    }

    public void cancel() {
        if (running) {
            running = false;
            eventListener.onAsrExit();
        }
    }

    public void release() {
        cancel();
        released = true;
    }
}
