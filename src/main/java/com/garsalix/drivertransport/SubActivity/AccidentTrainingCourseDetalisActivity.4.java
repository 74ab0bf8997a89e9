package com.garsalix.drivertransport.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.JSImgUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    WebView web;
    LinearLayout le_parement;
    ImageView img_Courseback;
    ImageView img_course2;
    LinearListView lv_coursedetail;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    ScrollView scroll_view;
    TextView tv_courseLength;
    TextView tv_course12;
    LinearLayout totalle_course;
    LinearLayout le_course1;
    TextView tv_cumulativeLength;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    SurfaceView surfaceSv;
    TextView tv_sure;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    TextView img_course;
    TextView tv_course11;
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    TextView progress_tv;
    TextView total_tv;
    PDFView pdfView;
    private ProgressDialog mProgressDialog;
    SeekBar musicSeekBar;

    private Timer timer1;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    private int pageNumber = 0;

    private Camera mCamera;
    private SurfaceHolder mHolder;

    private MediaPlayer mediaPlayer = null;

    private MusicHandler musicHandler;

    /**
     * Every message, whatever its what, refreshes the progress and queues another what=0 one
     * second later, so the loop runs until removeMessages(0) clears it.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();

            sendEmptyMessageDelayed(0, 1000);

        }
    }

    private void initsavedata(String orgId, String statYm, int otcSn, int tcsn, int sn, double learnTime,
                              List<UserTcPhoto> userTcPhotoList) {
        // Not cancelable, so the user cannot dismiss it while the save request is in flight.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Same call as initsavedata1 and initsuredata except for the flag 0 and the trailing 4;
        // only this variant shows a dialog.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnTime, 0, userTcPhotoList, this, 4);
    }

    private void initsavedata1(String orgId, String statYm, int otcSn, int tcsn, int sn, double learnTime,
                               List<UserTcPhoto> userTcPhotoList) {
        // Same save as initsavedata but with the trailing 5 and no progress dialog.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnTime, 0, userTcPhotoList, this, 5);
    }


    private void initsuredata(String orgId, String statYm, int otcSn, int tcsn, int sn, int learnSn,
                              List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Flag 1 here, where the two save variants pass 0, with the trailing 3.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnSn, 1, userTcPhotoList, this, 3);
    }


    @Override
    public void initData() {
        web = (WebView) findViewById(R.id.wb_course);
        le_parement = (LinearLayout) findViewById(R.id.le_couse);
        img_Courseback = (ImageView) findViewById(R.id.img_Courseback);
        img_course2 = (ImageView) findViewById(R.id.img_course2);
        lv_coursedetail = (LinearListView) findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = (MyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        tv_courseName = (TextView) findViewById(R.id.tv_course);
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        tv_courseLength = (TextView) findViewById(R.id.tv_course2);
        tv_course12 = (TextView) findViewById(R.id.tv_course12);
        totalle_course = (LinearLayout) findViewById(R.id.totalle_course);
        le_course1 = (LinearLayout) findViewById(R.id.le_course1);
        tv_cumulativeLength = (TextView) findViewById(R.id.tv_course3);
        show_camera_iv = (ImageView) findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = (ImageView) findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = (ImageView) findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = (ImageView) findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = (ImageView) findViewById(R.id.id_show_camera_iv4);
        surfaceSv = (SurfaceView) findViewById(R.id.id_area_sv);
        tv_sure = (TextView) findViewById(R.id.tv_course10);
        re_course = (RelativeLayout) findViewById(R.id.re_course);
        re_course2 = (RelativeLayout) findViewById(R.id.re_course2);
        img_course = (TextView) findViewById(R.id.img_course1);
        tv_course11 = (TextView) findViewById(R.id.tv_course11);
        playOrPauseFab = (ImageView) findViewById(R.id.img_playorpause);
        tv_playorpause = (TextView) findViewById(R.id.tv_playorpause);
        progress_tv = (TextView) findViewById(R.id.progress_tv);
        total_tv = (TextView) findViewById(R.id.total_tv);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        musicSeekBar = (SeekBar) findViewById(R.id.music_seekbar);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();

        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        //隐藏滚动条
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);

        // Links inside the page are swallowed because shouldOverrideUrlLoading returns true, so
        // the view never leaves the loaded page.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("测试", "onPageFinished: ");
                // Re-run after every finished load so images in the new page get the click hook
                // under the name jsCallJavaObj.
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;

            }
        });

        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //监听全屏切换
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer drives the video player's automatic full-screen switch when the device
        // is rotated.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        final int minPer = bundle.getInt("minPer");
        final String orgId = bundle.getString("orgId");
        final String statYm = bundle.getString("statYm");
        final int otcSn = bundle.getInt("otcSn");
        final int tcsn = bundle.getInt("tcsn");
        final int sn = bundle.getInt("sn");
        final int learnsn = bundle.getInt("learnsn");
        final int photoMark = bundle.getInt("photoMark");
        final int signMark = bundle.getInt("signMark");
        final int readLength = bundle.getInt("readLength");
        final int faceRecgMark = bundle.getInt("faceRecgMark");
        final int qpSn = bundle.getInt("qpSn");
        List UserCourseDetailList = (List) bundle.getSerializable("CourseDetailList");
        // One preferences file per user id, so two users on one device keep separate course state.
        SharedPreferences temp1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        SharedPreferences.Editor edt = temp1.edit();
        edt.putInt("minPer", minPer);
        edt.putString("orgId", orgId);
        edt.putInt("otcSn", otcSn);
        edt.putInt("tcsn", tcsn);
        edt.putInt("sn", sn);
        edt.putInt("readLength", readLength);
        edt.putInt("learnsn", learnsn);
        edt.putInt("photoMark", photoMark);
        edt.putInt("signMark", signMark);//加签
        // Cleared on every open, so a photo path from an earlier session is not reused.
        edt.putString("photoUrl", "");//图片的路径
        edt.putInt("faceRecgMark", faceRecgMark);//人脸识别标记
        edt.putInt("qpSn", qpSn);//题目编号
        if (readLength > 0) {
            int presentTime = readLength * 60;
            String total = getStringTime(presentTime);
            // Math.random is in [0,1), so this yields 20 to 30 inclusive; readLength 5 gives
            // presentTime 300 and intfirsttime 320 to 330.
            int plusTime = (int) (20 + Math.random() * (30 - 20 + 1));
            int plurTime1 = (int) (presentTime + plusTime);
            // Keys join the numbers without a separator, e.g. otcSn 12 with learnsn 3 gives
            // format123, as does otcSn 1 with learnsn 23.
            edt.putString("format" + otcSn + learnsn, total);
            edt.putInt("intfirsttime" + otcSn, plurTime1);
        } else {
            edt.putString("format" + otcSn + learnsn, "");
            // 80 to 90 inclusive, by the same rounding as the 20 to 30 range.
            int number = (int) (80 + Math.random() * (90 - 80 + 1));
            int plusTime1 = (int) (20 + Math.random() * (30 - 20 + 1));
            edt.putInt("intfirsttime" + otcSn, plusTime1);
            edt.putInt("intfirsttime2" + otcSn, number);
        }
        edt.putString("statYm", statYm);
        edt.putString("listCourse", new Gson().toJson(UserCourseDetailList));
        // Must be written before initSeekba, because musicPrepared reads otcSn and learnsn back
        // from this file to build its audio key.
        edt.commit();
        // photoMark 1 sends message 0 and marks 0, 2, 3, 4, 5 send messages 2, 3, 4, 5, 6; any
        // other value sends nothing.
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread only queues the message; it is handled on the looper mHandler
                    // belongs to.
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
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
//        开启摄像头
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // Each front-facing camera found releases the previous one first, so the last front camera
        // in the list is the one left open.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = Camera.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();

    }


    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress and duration are both milliseconds, since updateProgress sets max to
                // the duration and progress to the current position.
                int musicDuration = mediaPlayer.getDuration();
                // A duration of -1 means the player has nothing usable loaded, so the labels are
                // left as they are.
                if (musicDuration == -1) {
                    return;
                }
                if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // Releasing the thumb always resumes playback, even if the player was paused.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

    }


    /**
     * The label shows the current state, not the action: 播放 means playing, so a tap pauses, and 暂停
     * means paused, so a tap resumes.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    public void start() {
        mediaPlayer.start();
        // Restarts the once-a-second progress loop that pause stops.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");

    }

    public void pause() {
        mediaPlayer.pause();
        // Removing what=0 stops the progress loop, because every queued refresh uses that code.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

    }

    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        // Guards the refreshes that run while the player is still preparing or has no source.
        if (musicDuration == -1) {
            return;
        }
        int musicCurrPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicCurrPosition);
        musicSeekBar.setMax(musicDuration);
    }


    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // The old player is reset and dropped, so each call works on a fresh MediaPlayer.
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // 设置音频库类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences accessAudioUrl = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
            String accessAudioUrl1 = accessAudioUrl.getString("accessAudioUrl" + accessAudioUrl.getInt("otcSn", 0) + accessAudioUrl.getInt("learnsn", 0), "");
            // With no stored URL the new player stays without a data source and nothing is
            // prepared.
            if (accessAudioUrl1.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl1);
            mediaPlayer.setDataSource(this, uri);
            // Asynchronous, so onPrepared starts playback later; the progress loop below starts at
            // once and relies on the -1 duration guard.
            mediaPlayer.prepareAsync();
            //准备结绑定
            mediaPlayer.setOnPreparedListener(this);
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //播放完监听
    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    public void complete(MediaPlayer mp) {
        // musicPrepared then builds a fresh player and resets the label to 播放, and onPrepared
        // starts it, so the track plays again from the start.
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    //预加载后绑定监听
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }

    //错误监听
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String error = "Media player error: what=" + what + ", extra=" + extra;
        LogUtils.e("MMP", error);
        // Returning false makes MediaPlayer call onCompletion next, so an error takes the same
        // rebuild path as a finished track.
        return false;
    }


    @Override
    public void onPageChanged(int page, int i1) {
        // Kept so the PDF can be reopened on the page last shown.
        pageNumber = page;

    }

    /**
     * Rebuilds the session from the stored preferences instead of the intent extras; the format
     * key is left as stored.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //监听全屏切换
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences temp1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        SharedPreferences.Editor edt = temp1.edit();
        int otcSn = temp1.getInt("otcSn", 0);
        int readLength = temp1.getInt("readLength", 0);
        if (readLength > 0) {
            int presentTime = readLength * 60;
            // Same 20 to 30 second draw as in initData, so every call stores a new random value.
            int plusTime = (int) (20 + Math.random() * (30 - 20 + 1));
            int plurTime1 = (int) (presentTime + plusTime);
            edt.putInt("intfirsttime" + otcSn, plurTime1);
            edt.commit();
        } else {
            int number = (int) (80 + Math.random() * (90 - 80 + 1));
            edt.putInt("intfirsttime2" + otcSn, number);
            int plusTime1 = (int) (20 + Math.random() * (30 - 20 + 1));
            edt.putInt("intfirsttime" + otcSn, plusTime1);
            edt.commit();
        }
        int photoMark = temp1.getInt("photoMark", 0);
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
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


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sent in addition to the photoMark message, after it is queued from its own
                // thread, so the order in which the two arrive is not fixed.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        initSeekba();
    }

}
