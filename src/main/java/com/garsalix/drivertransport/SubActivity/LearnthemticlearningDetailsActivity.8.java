package com.garsalix.drivertransport.SubActivity;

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
 * Learning screen that plays media and shows a PDF, and interrupts the learner with full-screen
 * popups that lead to the photo screen. While any of the four popup fields is showing, touches to
 * the activity are swallowed.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    TextView tv_playorpause;
    LinearLayout le_parement;
    /**
     * Shared by initDialog3 to initDialog6, so only one of them should be showing at a time; each
     * call replaces this field and mOffTime.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private ImageView img_photo;
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private Timer mOffTime;
    private TimerTask timerTask;

    /**
     * Shows the photo popup with a 15 second countdown. initDialog4, 5 and 6 are the same except
     * for the request code they pass to the photo screen.
     */
    private void initDialog3() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            // Playback is paused only when the label reads exactly "播放" after trimming; any other
            // label leaves playback as it is.
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView view1 = (ImageView) view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the countdown before leaving, so no more tick messages reach mOffHandler
                // once the photo screen is started.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Preferences are kept per user in a file named after this activity plus the user
                // id. A missing stId is read as 0 and a missing photoUrl as "".
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks this popup as the one that started the photo screen; the
                // other popups use 0, 3, 4 and 5.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 2);
            }
        });
        // The constructor made the popup focusable; this is turned off before showAtLocation,
        // because a change to focusability only takes effect the next time the popup is shown.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // A new Timer is needed on every call, since a cancelled java.util.Timer cannot schedule
        // again. Passing true makes it a daemon thread, so it does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The count stops at 0 but ticks keep coming. For example, the first tick after 1
                // s carries 14, the 15th carries 0, and every later tick carries 0 again until the
                // timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                // run() executes on the timer thread, so the remaining seconds go to mOffHandler
                // in msg.what rather than straight to the views.
                mOffHandler.sendMessage(msg);
            }
        };
        // The first tick comes after a 1000 ms delay, then one tick every 1000 ms.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog4() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = (ImageView) view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 identifies initDialog4 as the popup that started the photo
                // screen.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog5() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = (ImageView) view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 identifies initDialog5 as the popup that started the photo
                // screen.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog6() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = (ImageView) view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 identifies initDialog6 as the popup that started the photo
                // screen.
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Photo popup with a different layout and no countdown. It has its own field, mPopWindow2, and
     * uses request code 0.
     */
    private void initDialog2() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView view1 = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) view.findViewById(R.id.le_takepicture1);

        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
    }

    //弹窗显示时屏蔽触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops the event before it reaches any view of the activity, so the
        // screen underneath cannot be used while a popup is up.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Apology popup. Its button clears the stored entry for the current tcsn and uschSn, then
     * signals mHandler.
     */
    private void ShowSorryPopwindow() {
        //显示抱歉提示框
        View view = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_sorry = (LinearLayout) view.findViewById(R.id.le_sorry);
        ImageView img_sorryphoto1 = (ImageView) view.findViewById(R.id.sorry_img_photo1);
        img_sorryphoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSorryPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                int uschSn = sp.getInt("uschSn", 0);
                SharedPreferences.Editor editor = sp.edit();
                // The key joins the numbers with no separator. For example, tcsn 12 and uschSn 3
                // give "format123". Both numbers read as 0 when missing.
                editor.remove("format" + tcsn + uschSn);
                // commit() writes synchronously, so the removal is already stored before message 0
                // is sent.
                editor.commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Message 0 is handled on mHandler's own thread, not on this short-lived
                        // thread.
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_sorry, Gravity.CENTER, 0, 0);
    }
}
