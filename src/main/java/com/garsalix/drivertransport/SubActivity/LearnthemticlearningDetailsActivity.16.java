package com.garsalix.drivertransport.SubActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Collections;
import java.util.List;

public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {

        //判断是否为空
        private void buttonShow(Button[] buttons, String[] isDatas, String[] datas) {

            // isDatas and datas must be at least as long as buttons.
            for (int i = 0; i < buttons.length; i++) {
                // A null or empty option hides its button. Otherwise the text is prefix plus
                // option, so "A" and "Yes" show "AYes".
                if (isDatas[i] == null || isDatas[i].equals("")) {
                    buttons[i].setVisibility(View.GONE);
                } else {
                    buttons[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(datas[i] + isDatas[i]);
                }
            }
        }

        //集合转换成字符串
        private String listToStr(List<String> answer) {
            // Sorts the caller's list in place, so the order of selection does not matter:
            // ["C","A"] gives "AC", and an empty list gives "".
            Collections.sort(answer);
            String answers = "";
            for (int i = 0; i < answer.size(); i++) {
                answers += answer.get(i);
            }
            return answers;
        }
    }

    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Every dispatched message queues another one 1000 ms later, so progress refreshes
            // about once a second until this handler's messages are removed.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    public class runn implements Runnable {
        /**
         * 要发送过去的数据
         */
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            //使用Message携带
            Message msg = new Message();
            //使用Bundle封装数据
            Bundle bundle = new Bundle();
            // Receivers read the text under the key "value".
            bundle.putString("value", content);
            msg.setData(bundle);
            //使用Handler发送
            handler.sendMessage(msg);
        }
    }
}
