package com.dalvino.qyd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按住说话按钮：按下开始语音识别，松开结束
 */
public class RecordMediaTextButton extends AppCompatButton {
    private MyRecognizer myRecognizer;
    private OnFinishedRecordListener finishedListener;
    private boolean recording;

    public RecordMediaTextButton(Context context) {
        this(context, null);
    }

    public RecordMediaTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setMyRecognizer(MyRecognizer myRecognizer) {
        this.myRecognizer = myRecognizer;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        if (recording) {
            return;
        }
        recording = true;
        setText("松开 结束");
        if (finishedListener != null) {
            finishedListener.onStartRecord();
        }
        if (myRecognizer != null) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("accept-audio-volume", false);
            myRecognizer.start(params);
        }
    }

    private void finishRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        setText("按住 说话");
        if (finishedListener != null) {
            finishedListener.onFinishedRecord();
        }
    }

    public interface OnFinishedRecordListener {
        void onStartRecord();

        void onFinishedRecord();
    }
}
