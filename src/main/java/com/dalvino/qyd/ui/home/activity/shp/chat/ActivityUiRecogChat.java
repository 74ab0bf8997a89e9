/*
 * Adds a button-driven state machine over the recogniser. status holds one IStatus constant and is
 * changed both by taps on mBtnAudio and by status messages arriving through handleMsg;
 * updateBtnTextByStatus redraws the button from it after each change. Subclasses supply start,
 * stop and cancel, and a tap calls one of them depending on the current status.
 */
package com.dalvino.qyd.ui.home.activity.shp.chat;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;

public abstract class ActivityUiRecogChat extends ActivityChatCommon implements IStatus {
    private static final String TAG = "ActivityUiRecog";
    /**
     * Set to STATUS_NONE in initView; the button label follows it.
     */
    protected int status;

    /**
     * Set and read by subclasses; ChatDialgActivity keeps it true while its dialog is open.
     */
    protected boolean running = false;

    protected abstract void start();

    protected abstract void stop();

    protected abstract void cancel();
    public ActivityUiRecogChat(int textId) {
        super(textId);
        this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        status = STATUS_NONE;
        // One tap cycle: NONE calls start and moves to WAITING_READY, and any active state,
        // FINISHED included, calls stop and moves to STOPPED. STOPPED or LONG_SPEECH_FINISHED
        // calls cancel and returns to NONE, so three taps go from start through stop to cancel.
        mBtnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case STATUS_NONE: // 初始状态
                        start();
                        status = STATUS_WAITING_READY;
                        updateBtnTextByStatus();
                        break;
                    case STATUS_READY:
                    case STATUS_SPEAKING:
                    case STATUS_RECOGNITION:
                    case STATUS_FINISHED:
                    case STATUS_WAITING_READY:
                        stop();
                        status = STATUS_STOPPED;
                        updateBtnTextByStatus();
                        break;
                    case STATUS_LONG_SPEECH_FINISHED:
                    case STATUS_STOPPED:
                        cancel();
                        status = STATUS_NONE; // 回到初始状态
                        updateBtnTextByStatus();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only FINISHED, NONE, READY, SPEAKING and RECOGNITION messages change status; any other code
     * leaves status and the button as they were.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) { // 处理MessageStatusRecogListener中的状态回调
            case STATUS_FINISHED:
                // With arg2 == 1 the finished result in msg.obj is logged, so msg.obj must be
                // non-null in that case.
                if (msg.arg2 == 1) {
                    Log.i("a", "--------------------->>>>STATUS_FINISHED:   " + msg.obj.toString());
                }
                status = msg.what;
                updateBtnTextByStatus();
                break;
            case STATUS_NONE:
            case STATUS_READY:
            case STATUS_SPEAKING:
            case STATUS_RECOGNITION:
                status = msg.what;
                updateBtnTextByStatus();
                break;
            default:
                break;

        }
    }

    /**
     * Every label keeps the button enabled. STATUS_FINISHED has no case, so after a FINISHED
     * message the button keeps its previous label while a tap calls stop.
     */
    private void updateBtnTextByStatus() {
        switch (status) {
            case STATUS_NONE: // 初始状态
                mBtnAudio.setText("开始录音");
                mBtnAudio.setEnabled(true);
                break;
            case STATUS_READY:
            case STATUS_SPEAKING:
            case STATUS_RECOGNITION:
            case STATUS_WAITING_READY:
                mBtnAudio.setText("停止录音");
                mBtnAudio.setEnabled(true);
                break;
            case STATUS_LONG_SPEECH_FINISHED:
            case STATUS_STOPPED:
                mBtnAudio.setText("取消整个识别过程");
                mBtnAudio.setEnabled(true);
                break;
            default:
                break;
        }
    }

}
