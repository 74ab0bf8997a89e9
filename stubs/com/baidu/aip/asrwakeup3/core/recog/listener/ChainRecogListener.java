/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

import java.util.ArrayList;
import java.util.List;

public class ChainRecogListener implements IRecogListener {
    private final List<IRecogListener> listeners = new ArrayList<>();

    public void addListener(IRecogListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onAsrReady() {
        for (IRecogListener l : listeners) l.onAsrReady();
    }

    @Override
    public void onAsrBegin() {
        for (IRecogListener l : listeners) l.onAsrBegin();
    }

    @Override
    public void onAsrEnd() {
        for (IRecogListener l : listeners) l.onAsrEnd();
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        for (IRecogListener l : listeners) l.onAsrPartialResult(results, recogResult);
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        for (IRecogListener l : listeners) l.onAsrOnlineNluResult(nluResult);
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        for (IRecogListener l : listeners) l.onAsrFinalResult(results, recogResult);
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        for (IRecogListener l : listeners) l.onAsrFinish(recogResult);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        for (IRecogListener l : listeners) l.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
    }

    @Override
    public void onAsrLongFinish() {
        for (IRecogListener l : listeners) l.onAsrLongFinish();
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener l : listeners) l.onAsrExit();
    }

    @Override
    public void onOfflineLoaded() {
        for (IRecogListener l : listeners) l.onOfflineLoaded();
    }

    @Override
    public void onOfflineUnLoaded() {
        for (IRecogListener l : listeners) l.onOfflineUnLoaded();
    }
}
