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
 * Course detail screen. It plays the course's audio track, video and PDF, and saves course
 * progress per user in a SharedPreferences file named after the class plus the user id.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty  implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    private Timer timer1;
    ImageView img_Courseback;
    WebView web;
    LinearLayout le_parement;
    LinearLayout le_course1;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_course12;
    LinearLayout totalle_course;
    TextView tv_cumulativeLength;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    TextView tv_sure;
    RecyclerView lv_coursedetail;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    ImageView img_course2;
    TextView img_course;
    TextView tv_course11;
    ScrollView scroll_view;
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    TextView progress_tv;//当前的进度
    TextView total_tv;//总的
    SeekBar musicSeekBar;

    //音频播放
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    private ProgressDialog mProgressDialog;//网络的加载的progress dialog

    private void initsavedata(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Nothing in this method dismisses the dialog.
        mProgressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        mProgressDialog.show();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Passes 0 and request code 4. initsuredata passes 1 and code 3.
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 0, userTcPhotoList, this, 4);
    }


    /**
     * Same request as initsavedata, but with no dialog and with request code 5.
     */
    private void initsavedata1(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 0, userTcPhotoList, this, 5);
    }

    private void initsuredata(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        mProgressDialog.show();
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 1, userTcPhotoList, this, 3);
    }


    @Override
    public void initData() {
        web = (WebView) findViewById(R.id.wb_course);
        le_parement = (LinearLayout) findViewById(R.id.le_couse);
        img_Courseback = (ImageView) findViewById(R.id.img_Courseback);
        img_course2 = (ImageView) findViewById(R.id.img_course2);
        lv_coursedetail = (RecyclerView) findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = (MyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        tv_courseName = (TextView) findViewById(R.id.tv_course);
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        tv_courseLength = (TextView) findViewById(R.id.tv_course2);
        tv_course12 = (TextView) findViewById(R.id.tv_course12);
        totalle_course = (LinearLayout) findViewById(R.id.totalle_course);
        le_course1 = (LinearLayout) findViewById(R.id.le_course1);
        tv_cumulativeLength = (TextView) findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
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
        musicSeekBar = (SeekBar) this.findViewById(R.id.music_seekbar);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        //拦截页面内的所有链接跳转
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true swallows every link navigation, so the page stays on the loaded
                // content.
                return true;
            }
        });
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer feeds Jzvd's auto-fullscreen listener, which rotates the video with
        // the device.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        //传了值的接收，开始进来的时候就保存到本地
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so absent extras are saved as 0.
        int minPer = extras.getInt("minPer");
        int atcSn = extras.getInt("atcSn");
        final int tcsn = extras.getInt("tcsn");
        final int utchSn = extras.getInt("utchSn");
        final int tphotoMark = extras.getInt("tphotoMark");
        final int readLength = extras.getInt("readLength");
        final int faceRecgMark = extras.getInt("faceRecgMark");
        final int sn = extras.getInt("sn");
        final String photoUrl = extras.getString("photoUrl");
        List<UserTcPhoto> listCourse = (List<UserTcPhoto>) extras.getSerializable("CourseDetailList");
        // The file name includes the user id, so each user's saved course state stays separate.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("minPer", minPer);
        edit.putInt("atcSn", atcSn);
        edit.putInt("sn", sn);
        edit.putInt("readLength", readLength);
        edit.putInt("tcsn", tcsn);
        edit.putInt("utchSn", utchSn);
        edit.putInt("tphotoMark", tphotoMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("photoUrl", photoUrl);

        if (readLength > 0) {
            int tShour = readLength * 60;
            String formattedString = getStringTime(tShour);
            // The key joins the two ints as text, so tcsn 12 and utchSn 3 give "format123".
            // musicPrepared builds its "accessAudioUrl" key the same way.
            edit.putString("format" + tcsn + utchSn, formattedString);//当前课程的总课时
            int readlengthStartTime = tShour + 20;
            // Math.random() * 11 is in [0, 11), so the cast adds 0 to 10 s. For example,
            // readLength 5 gives 300 s, then 320 s, then a value from 320 to 330.
            int intfirsttime = (int) (readlengthStartTime + Math.random() * 11);//总课时后20-30秒随机
            edit.putInt("intfirsttime" + tcsn, intfirsttime);
        } else {
            edit.putString("format" + tcsn + utchSn, "");
            // Casting to int truncates, so these give 80 to 90 s and 20 to 30 s. Only this branch
            // writes "intfirsttime2".
            double intfirsttime2 = 80 + Math.random() * 11;//80-90秒随机
            double intfirsttime = 20 + Math.random() * 11;//20-30秒随机
            edit.putInt("intfirsttime2" + tcsn, (int) intfirsttime2);
            edit.putInt("intfirsttime" + tcsn, (int) intfirsttime);
        }

        // Gson turns a missing list into the text "null". That text is stored, not an empty entry.
        String tocoureslist = new Gson().toJson(listCourse);
        edit.putString("listCourse", tocoureslist);
        // commit() has to run before initSeekba(), because musicPrepared reads tcsn and utchSn
        // back from this same file to find the audio URL.
        edit.commit();

        // Each tphotoMark value posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6. Any
        // other value posts nothing. A missing extra reads as 0 and so posts 2.
        if (tphotoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (tphotoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (tphotoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (tphotoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (tphotoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (tphotoMark == 5) {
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
                // A duration of -1 means no duration is known yet, so nothing is shown. Other
                // negative values show zero for both texts.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                } else if (musicDuration < 0) {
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
                // The seek bar's max is the duration in ms (see updateProgress), so progress is a
                // position in ms. Releasing the thumb also resumes playback.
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

    //MediaPlayer的控制方法
    public void toggle() {
        // The label shows the current state, not the action. start() sets "播放", so pressing while
        // it reads "播放" pauses, and pressing while it reads "暂停" plays.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }

    }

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

    private void updateProgress() {
        //得到当前音乐的长度
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        //得到当前音乐的播放的位置
        int currentPosition = mediaPlayer.getCurrentPosition();

        musicSeekBar.setProgress(currentPosition);
        // Both values are in milliseconds, taken straight from MediaPlayer.
        musicSeekBar.setMax(musicDuration);

    }

    /**
     * The old player is reset and dropped before a new one is built. An empty saved URL returns
     * early, which leaves a new player with no data source.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            String tcsn = sharedPreferences.getInt("tcsn", 0) + "";
            String utchSn = sharedPreferences.getInt("utchSn", 0) + "";
            String accessAudioUrl = sharedPreferences.getString("accessAudioUrl" + tcsn + utchSn, "");
            if (accessAudioUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(EnterpriseAdministratorCourseDetailsActivity.this, uri);
            //这里是异步，异步后发现状态变化就需要设置监听器进行监听
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The label is set to "播放" before prepare finishes because onPrepared starts playback
            // itself.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //接口MediaPlayer.OnCompletionListener对独立方法的实现
    @Override
    public void onCompletion(MediaPlayer mMediaPlayer) {
        //播放结束
        complete(mMediaPlayer);
    }

    /**
     * After playback ends the player is rebuilt from the same URL. onPrepared then starts it
     * again, so the audio restarts from the beginning unless the saved URL is empty.
     */
    public void complete(MediaPlayer mMediaPlayer) {
        mMediaPlayer.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false makes MediaPlayer call onCompletion, which leads into complete() and a
        // fresh prepare.
        return false;
    }

    /**
     * dispatchMessage is overridden, so every message, whatever its what, refreshes the progress
     * and queues another what=0 one second later. One sendEmptyMessage(0) therefore starts a loop
     * once per second. Only removeMessages(0) ends it.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    PDFView pdfView;
    private int pageNumber = 0;


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the page index most recently reported by the PDF view.
        pageNumber = page;
    }

    /**
     * Rebuilds state from the saved preferences instead of intent extras. It draws new random
     * "intfirsttime" values but leaves the saved "format" text unchanged.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int readLength = sharedPreferences.getInt("readLength", 0);
        if (readLength > 0) {
            int tShour = readLength * 60;
            int readlengthStartTime = tShour + 20;
            int intfirsttime = (int) (readlengthStartTime + Math.random() * 11);//总课时后20-30秒随机
            edit.putInt("intfirsttime" + tcsn, intfirsttime);
            edit.commit();
        } else {
            double intfirsttime2 = 80 + Math.random() * 11;//80-90秒随机
            double intfirsttime = 20 + Math.random() * 11;//20-30秒随机
            edit.putInt("intfirsttime2" + tcsn, (int) intfirsttime2);
            edit.putInt("intfirsttime" + tcsn, (int) intfirsttime);
            edit.commit();
        }

        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
        if (tphotoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (tphotoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (tphotoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (tphotoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (tphotoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (tphotoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // This runs on its own thread, separate from the tphotoMark message above. The order in
        // which mHandler receives message 1 and that message is therefore not fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        initSeekba();

    }
}
