/*
 * Extends the chat UI base with speech recognition. On create it builds a `MyRecognizer` whose
 * listener reports status messages through the inherited handler; subclasses start, stop and
 * cancel recognition.
 */
package com.dalvino.qyd.ui.home.activity.shp.chat;

import android.os.Bundle;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;

/**
 * 识别流程：创建识别器，子类负责 start/stop/cancel
 */
public abstract class ActivityAbstractRecogChat extends ActivityUiRecogChat {
    /**
     * Null until `onCreate` has run.
     */
    protected MyRecognizer myRecognizer;

    public ActivityAbstractRecogChat(int textId, boolean enableOffline) {
        super(textId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myRecognizer = new MyRecognizer(this, new MessageStatusRecogListener(handler));
    }
}
