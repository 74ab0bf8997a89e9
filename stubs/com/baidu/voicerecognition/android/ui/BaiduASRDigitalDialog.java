/* Stand-in for the Baidu speech recognition dialog (com.baidu.voicerecognition UI): runs the recognizer it is given and returns what it heard. */
package com.baidu.voicerecognition.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener;

import java.util.ArrayList;
import java.util.Arrays;

public class BaiduASRDigitalDialog extends Activity {
    private static DigitalDialogInput input;

    public static void setInput(DigitalDialogInput in) {
        input = in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (input == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final ArrayList<String> results = new ArrayList<>();
        input.listener.addListener(new StatusRecogListener() {
            @Override
            public void onAsrFinalResult(String[] r, RecogResult recogResult) {
                if (r != null) {
                    results.addAll(Arrays.asList(r));
                }
            }
        });
        // Unlike the library's dialog, which shows a UI and waits for speech, this starts and
        // stops at once inside onCreate and shows nothing.
        input.myRecognizer.start(input.startParams);
        input.myRecognizer.stop();
        if (results.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("results", results));
        }
        finish();
    }
}
