/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no microphone or speech service here; what the user
   "says" is the text of the setting (system property) speech, and recognition ends with that text, or with none when it is unset. */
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

    /** Stopping ends the speech: the final result is the text of the setting speech (none when unset), then the session finishes. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        eventListener.onAsrEnd();
        String spoken = System.getProperty("speech", "");
        String[] results = spoken.isEmpty() ? new String[0] : new String[]{spoken};
        eventListener.onAsrFinalResult(results, new RecogResult(results, true, 0));
        // as the SDK's finish event: no recognised text and not a final result
        eventListener.onAsrFinish(new RecogResult(null, false, 0));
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
