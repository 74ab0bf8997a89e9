package com.garsalix.drivertransport.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen. It receives media player and PDF viewer callbacks and shows full-screen
 * face photo prompts that block touches to the page beneath.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private ImageView img_photo;
    LinearLayout le_parement;

    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    TextView tv_playorpause;


    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;

    private Timer mOffTime;
    private TextView downtime;//倒计时
    private TimerTask timerTask;


    /**
     * 弹出拍照提示框，点击后进入人脸拍照页面
     */
    private void initDialog2() {

        // Playback is paused only when the button text, trimmed, is exactly "播放"; any other text
        // leaves it running.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }


        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        // -1 for width and height means MATCH_PARENT, so the popup covers the whole window. The
        // focusable flag passed here is overridden just below.
        mPopWindow2 = new PopupWindow(view, -1, -1, true);//设置为全屏
        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) view.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 0 marks a photo request started from this prompt when the result
                // comes back.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });

        // With focus and outside touch both off, tapping outside does not close the popup;
        // img_photo1's click is the only dismiss shown here.
        mPopWindow2.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏
        // These fields are rebound to the views of the newest popup, so anything updating them
        // afterwards writes to the dialog just shown.
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel the countdown before dismissing, so no more ticks are posted for a popup
                // that is gone.
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 2 identifies this countdown prompt; initDialog4, 5 and 6 use 3, 4
                // and 5.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        // showAtLocation uses le_parement only to reach its window; Gravity.CENTER with zero
        // offsets centres the popup.
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so a countdown still pending does not keep the process alive. Each call
        // creates a new Timer and overwrites mOffTime, so only the latest one can be cancelled
        // through the field.
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Counts down from 15 and holds at 0. The first tick posts 14 and the 15th tick
                // posts 0. After that, 0 is posted every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                // The message is built on the timer thread and handed to mOffHandler. The
                // remaining seconds travel in what, so no other payload is needed.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // The first tick fires 1000 ms after the popup is shown, then every 1000 ms, so the
        // displayed count drops once per second.
        mOffTime.schedule(task, 1000, 1000);

    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 3 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 4 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }


    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 5 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }


    /**
     * 有弹出框显示时屏蔽触屏事件
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops every touch meant for the activity while any of the four popups is
        // up. The popups are separate windows and still get their own touches. The null checks
        // cover popups that were never created.
        if (mPopWindow != null && mPopWindow.isShowing())
            return false;
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing())
            return false;
        if (mStopPopWindow != null && mStopPopWindow.isShowing())
            return false;
        if (mPopWindow2 != null && mPopWindow2.isShowing())
            return false;
        return super.dispatchTouchEvent(event);
    }
}
