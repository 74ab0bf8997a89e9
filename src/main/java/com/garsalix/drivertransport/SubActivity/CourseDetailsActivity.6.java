package com.garsalix.drivertransport.SubActivity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This screen plays course media, shows PDF pages and runs full-screen face-photo popups. Each
 * popup blocks touches until its image is tapped, and most popups count down from 15 seconds.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private TextView downtime;
    private ImageView img_photo;
    private Timer mOffTime;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private int photoMark;
    private TimerTask timerTask;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    TextView tv_playorpause;

    private void initDialog() {
        // Playback is paused only when the label, trimmed, reads exactly "播放". Any other label
        // leaves playback as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Each call inflates a new layout and points these fields at its views, so the fields
        // always refer to the most recently shown popup.
        downtime = (TextView) popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popupView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) popupView.findViewById(R.id.img_photo);
        // Fake bold thickens the countdown text through its Paint rather than switching to a bold
        // typeface.
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are read when the click happens, so this cancels whichever timer
                // and popup were stored last. Cancelling before dismissing stops further countdown
                // messages.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                // Preference mode 0 is MODE_PRIVATE. A missing "photoUrl" is passed on as "" and a
                // missing "faceRecgMark" as 0.
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                // Request code 0 is also used by initDialog2. initDialog3 to initDialog6 use 2, 3,
                // 4 and 5, so a result with code 0 cannot tell which of these two popups started
                // it.
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 0);
            }

        });
        // This overrides the focusable=true given to the constructor. With outside touches off
        // too, tapping outside never dismisses the popup; only the image click does.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // 0x00000011 is Gravity.CENTER. The anchor view only supplies the window token; the popup
        // is full screen and centered.
        mPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
            // Each dialog call builds a fresh task, so the countdown restarts from 15 every time a
            // popup opens.
            int countTime = 15;

            @Override
            public void run() {

                // The count stops at zero and never goes negative. With a start of 15, the 15th
                // tick sends 0, and every later tick keeps sending 0 until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                // msg.what carries the remaining seconds, 14 down to 0, to mOffHandler on the
                // thread that owns it.
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);

            }

        };
        // The first tick comes after one second, then one every second. The task runs on the
        // timer's own daemon thread, so it only posts messages and never touches views.
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This is the only countdown-free variant. Its click handler dismisses the popup without
     * cancelling a timer, and its layout and anchor id differ from the others.
     */
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.test_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 0);
            }

        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(reg_layout, 0x00000011, 0, 0);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 2.
     */
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popupView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 2);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 3.
     */
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popupView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 3);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 4.
     */
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popupView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 4);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 5.
     */
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popupView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popupView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = (ImageView) popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 5);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * While any of the four popups is showing, the activity swallows every touch, so the screen
     * behind stays inert. A popup draws in its own window, so its own buttons still get touches
     * and are the only way out.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This full-screen popup can only be left through its image. Dismissing it clears "format" and
     * then signals mHandler according to photoMark.
     */
    private void ShowSorryPopwindow() {
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.sorry_popwindowlayout, null);
        // 设置弹出框的width
        mSorryPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout reg_layout = (LinearLayout) popupView.findViewById(R.id.le_sorry);
        ImageView img = (ImageView) popupView.findViewById(R.id.sorry_img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("format");
                // commit() writes synchronously, so "format" is already gone before any handler
                // message below is sent.
                editor.commit();
                // photoMark 1 maps to message 0, and 2 to 5 map to messages 3 to 6. Any other
                // value sends nothing, and the popup closes with no follow-up.
                if (photoMark == 1) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);

                        }
                    }).start();

                } else if (photoMark == 2) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);

                        }
                    }).start();
                } else if (photoMark == 3) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);

                        }
                    }).start();
                } else if (photoMark == 4) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);

                        }
                    }).start();
                } else if (photoMark == 5) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);

                        }
                    }).start();
                }

            }

        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        // Like the other popups, this one is centered and does not dismiss on outside touches.
        mSorryPopWindow.showAtLocation(reg_layout, 0x00000011, 0, 0);
    }

    /**
     * This changes the alpha of the whole activity window. Editing the returned attributes has no
     * effect until setAttributes is called, so both steps are needed.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
