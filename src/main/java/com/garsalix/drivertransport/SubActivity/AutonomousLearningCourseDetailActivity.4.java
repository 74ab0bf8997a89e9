package com.garsalix.drivertransport.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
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

/**
 * Course detail screen that plays the course audio, video, web page and PDF. It also persists the
 * intent's course data per user for later reuse.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    MyJZVideoPlayerStandard jcVideoPlayerStandard;// 播放视频
    WebView web;// 加载网页
    LinearLayout le_parement;

    TextView tv_courseName;//标题
    TextView tv_courseLength; // 课程进度学时/总学时
    TextView tv_cumulativeLength; // 累计学时
    ImageView img_course2;
    TextView tv_course12;
    LinearLayout totalle_course;
    LinearLayout le_course1;
    ScrollView scroll_view;

    ImageView show_camera_iv;// 人脸
    ImageView show_camera_iv1;// 人脸
    ImageView show_camera_iv2;// 人脸
    ImageView show_camera_iv3;// 人脸
    ImageView show_camera_iv4;// 人脸
    TextView tv_sure;// 确定
    RelativeLayout re_course; // 学习
    RelativeLayout re_course2; // 确定
    TextView img_course;//  学习
    TextView tv_course11; //  确定
    RecyclerView lv_coursedetail;

    //提交确定时的进度条
    private ProgressDialog mProgressDialog;

    private MediaPlayer mediaPlayer;

    /**
     * 播放暂停图标
     */
    ImageView playOrPauseFab;

    ImageView img_Courseback;

    /**
     * 播放文字
     */
    TextView tv_playorpause;

    /**
     * 音乐显示的时间进度
     */
    TextView progress_tv;

    TextView total_tv;


    PDFView pdfView;

    private SensorManager sensorManager;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    private Timer timer1;

    private int pageNumber = 0;

    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Every dispatched message re-posts what=0 one second later, so the refresh loop runs
            // until removeMessages(0) is called. pause() and complete() do that; each extra
            // sendEmptyMessage(0) adds another chain.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 音乐播放进度条
     */
    SeekBar musicSeekBar;


    /**
     * 每秒刷新播放进度
     */

    private MusicHandler musicHandler;

    /**
     * 初始化保存数据。
     */
    private void initsavedata(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {
        // Non-cancelable, so the back key cannot dismiss it while the save request is in flight.
        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Login login = new Login();
        // Flag 0 and request code 4 mark this as the save-on-leave request. The same call with
        // code 5 sends without a dialog, and flag 1 with code 3 is the confirm submission.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 0, listPhoto, this, 4);
    }

    /**
     * 初始化保存数据。
     */
    private void initsavedata1(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {

        Login login = new Login();
        // Same save as initsavedata() with request code 5 and no progress dialog.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 0, listPhoto, this, 5);
    }


    /**
     * 初始化提交确定。
     */
    private void initsuredata(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {

        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Login login = new Login();
        // Flag 1 with request code 3 distinguishes the confirm submission from the two save calls.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 1, listPhoto, this, 3);
    }


    @Override
    public void initData() {


        web = (WebView) findViewById(R.id.wb_course);
        le_parement = (LinearLayout) findViewById(R.id.le_couse);
        img_Courseback = (ImageView) findViewById(R.id.img_Courseback);
        img_course2 = (ImageView) findViewById(R.id.img_course2);
        lv_coursedetail = (RecyclerView) findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = (MyJZVideoPlayerStandard) findViewById(R.id.videoplayer);//播放视频
        tv_courseName = (TextView) findViewById(R.id.tv_course);//标题
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);// 外层scrollView
        tv_courseLength = (TextView) findViewById(R.id.tv_course2);// 课程进度学时/总学时
        tv_course12 = (TextView) findViewById(R.id.tv_course12);
        totalle_course = (LinearLayout) findViewById(R.id.totalle_course);
        le_course1 = (LinearLayout) findViewById(R.id.le_course1);
        tv_cumulativeLength = (TextView) findViewById(R.id.tv_course3);// 累计学时
        show_camera_iv = (ImageView) findViewById(R.id.id_show_camera_iv);//人脸
        show_camera_iv1 = (ImageView) findViewById(R.id.id_show_camera_iv1);//人脸
        show_camera_iv2 = (ImageView) findViewById(R.id.id_show_camera_iv2);//人脸
        show_camera_iv3 = (ImageView) findViewById(R.id.id_show_camera_iv3);//人脸
        show_camera_iv4 = (ImageView) findViewById(R.id.id_show_camera_iv4);//人脸
        tv_sure = (TextView) findViewById(R.id.tv_course10);// 确认
        re_course = (RelativeLayout) findViewById(R.id.re_course);// 学习
        re_course2 = (RelativeLayout) findViewById(R.id.re_course2);// 确认
        img_course = (TextView) findViewById(R.id.img_course1);// 学习
        tv_course11 = (TextView) findViewById(R.id.tv_course11);//  确认

        playOrPauseFab = (ImageView) findViewById(R.id.img_playorpause);//播放暂停图标
        tv_playorpause = (TextView) findViewById(R.id.tv_playorpause);//播放暂停文字
        progress_tv = (TextView) findViewById(R.id.progress_tv);//播放进度条时间
        total_tv = (TextView) findViewById(R.id.total_tv);//播放总时间
        pdfView = (PDFView) findViewById(R.id.pdfView);//加载pdf资源

        musicSeekBar = (SeekBar) findViewById(R.id.music_seekbar);//进度条
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        web.setWebViewClient(new WebViewClient() {
            @Override
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so a clicked link stays on the current
                // page and nothing else opens it.
                return true;
            }
        });

        EventBus.getDefault().register(this);//注册

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer listener lets the video player react to device tilt for auto
        // fullscreen. initDataSecond() registers another new listener.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for missing extras, so an absent photoMark takes the photoMark 0
        // branch.
        int minPer = bundle.getInt("minPer");
        int otcSn = bundle.getInt("otcSn");
        int tcsn = bundle.getInt("tcsn");
        int sn = bundle.getInt("sn");
        int learnsn = bundle.getInt("learnsn");
        int photoMark = bundle.getInt("photoMark");
        int readLength = bundle.getInt("readLength"); // 阅读的学时
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int qpSn = bundle.getInt("qpSn");

        String photoUrl = bundle.getString("photoUrl");

        List courseDetailList = (List) bundle.getSerializable("CourseDetailList"); // 课程数据

        // One preference file per user id. musicPrepared() and initDataSecond() depend on the
        // values written here rather than on the intent.
        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("minPer", minPer);
        edit.putInt("otcSn", otcSn);
        edit.putInt("tcsn", tcsn);
        edit.putInt("sn", sn);
        edit.putInt("readLength", readLength); // 阅读的学时
        edit.putInt("learnsn", learnsn);
        edit.putInt("photoMark", photoMark);
        edit.putString("photoUrl", photoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putInt("qpSn", qpSn);

        if (readLength > 0) {
            int secondLength = readLength * 60;
            String format = getStringTime(secondLength);
            // The key joins the numbers as text, so otcSn 12 and learnsn 3 give "format123".
            // musicPrepared() builds its audio key the same way.
            edit.putString("format" + otcSn + learnsn, format);
            // readLength is in minutes. The value is seconds plus a random 20–30 (Math.random()*11
            // truncates to 0–10). For example, readLength 2 gives 120 s, so the stored value falls
            // between 140 and 150.
            int intfirsttime = (int) (20 + secondLength + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
        } else {
            edit.putString("format" + otcSn + learnsn, "");
            // Without reading time, intfirsttime2 is a random 80–90 and intfirsttime a random
            // 20–30. Both keys are suffixed with otcSn only.
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            int intfirsttime = (int) (20 + Math.random() * 11);
            edit.putInt("intfirsttime2" + otcSn, intfirsttime2);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
        }
        String json = new Gson().toJson(courseDetailList);
        edit.putString("listCourse", json); // 课程数据
        // commit() writes synchronously, so otcSn and learnsn are already stored when initSeekba()
        // runs musicPrepared(), which reads them back from this file.
        edit.commit();

        // photoMark 1 posts message 0, and photoMark 0 posts 2. Values 2 to 5 post photoMark+1.
        // Any other value posts nothing. The thread only posts the message.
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

        initSeekba();

    }


    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();
                // getDuration() is -1 while no media is loaded or prepared, so the labels are left
                // untouched.
                if (duration == -1) {
                    return;
                }

                // Other negative durations show 0 for both times instead of a meaningless value.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // Releasing the thumb seeks to the chosen millisecond position and then always
                // starts playback.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));
            }

        });


        initMusicPlayer();

    }

    /**
     * 初始化播放器
     */
    public void initMusicPlayer() {

        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

    }

    /**
     * 开始关闭按钮
     */

    public void toggle() {

        // The label shows the current state rather than the action: "播放" means audio is playing,
        // so a tap pauses it, and "暂停" means paused, so a tap resumes it. Any other text makes the
        // tap do nothing. start(), pause(), complete() and musicPrepared() must keep setting these
        // exact strings.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }

    }

    /**
     * 开始播放
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

    }

    /**
     * 更新播放进度
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();

        LogUtils.e("musicDuration", "" + musicDuration);

        if (musicDuration == -1) {
            return;
        }

        int progress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(progress);
        musicSeekBar.setMax(musicDuration);

    }

    private void musicPrepared() {

        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            int otcSn = sp.getInt("otcSn", 0);
            int learnsn = sp.getInt("learnsn", 0);
            String accessAudioUrl = sp.getString("accessAudioUrl" + otcSn + learnsn, "");
            // With no stored audio URL the new player is left without a data source. The refresh
            // loop is not started and the play/pause views stay as they were.
            if (accessAudioUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        complete(mp);

    }

    /**
     * Stops the loop and then rebuilds the player through musicPrepared(). Once the new player is
     * prepared, onPrepared starts it, so finished audio restarts from the beginning with the label
     * back on "播放".
     */
    public void complete(MediaPlayer mp) {

        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // Playback starts as soon as async preparation finishes, so preparing always means
        // auto-play.
        mp.start();

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);

        // Returning false means the error is not handled here, so MediaPlayer then calls
        // onCompletion, which resets the player and prepares the same audio again.
        return false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the last page reported by the PDF view.
        pageNumber = page;
    }

    /**
     * Rebuilds the listener, timer and random times from the stored preferences instead of the
     * intent. It does not rewrite the "format" key or the course list.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        int otcSn = sp.getInt("otcSn", 0);
        int readLength = sp.getInt("readLength", 0);
        if (readLength > 0) {
            int secondLength = readLength * 60;
            int intfirsttime = (int) (20 + secondLength + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
            edit.commit();
        } else {
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            edit.putInt("intfirsttime2" + otcSn, intfirsttime2);
            int intfirsttime = (int) (20 + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
            edit.commit();
        }

        int photoMark = sp.getInt("photoMark", 0);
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

        // Unlike initData(), this path also posts message 1, after the photoMark message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();

        initSeekba();

    }
}
