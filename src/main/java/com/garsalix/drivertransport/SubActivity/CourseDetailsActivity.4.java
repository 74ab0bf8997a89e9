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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Course screen showing video, audio with a seek bar, a PDF, web content and a front-camera
 * preview. It also saves or submits learning progress. Course parameters come from the intent
 * extras.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private int firsttime;
    private int firsttime1;
    ImageView img_Courseback;
    ImageView img_course2;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    LinearLayout le_parement;
    RecyclerView lv_coursedetail;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private MediaPlayer mediaPlayer;
    private int minPer;
    private MusicHandler musicHandler;
    PDFView pdfView;
    private int photoMark;
    ImageView playOrPauseFab;
    RelativeLayout re_course;
    LinearLayout re_course1;
    RelativeLayout re_course2;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private String setYm;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    private int signMark;
    SurfaceView surfaceSv;
    private Timer timer1;
    LinearLayout totalle_course;
    TextView tv_course11;
    TextView tv_course12;
    TextView tv_courseLength;
    TextView tv_courseName;
    TextView tv_cumulativeLength;
    TextView tv_sure;
    WebView web;

    /**
     * 保存
     */
    private ProgressDialog mProgressDialog;
    private void initsavedata(String orgId, String setYm, int tcsn, int learnsn, double courseTime, List<UserTcPhoto> list){
        mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Login course =new Login();
        // The only differences from initsuredata are the argument just before list (0 here, 1
        // there), the double courseTime and request code 4.
        course.getSureCosrseAndLearn1( 0,  orgId,  setYm,  tcsn,  learnsn, 0, courseTime,0, list, CourseDetailsActivity.this, 4);
    }
    /**
     * 提交
     */
    private void initsuredata(String orgId, String setYm, int tcsn, int learnsn,int courseTime,List<UserTcPhoto> list){
        mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Login course = new Login();
        course.getSureCosrseAndLearn1( 0,  orgId,  setYm,  tcsn,  learnsn,  0,courseTime,1, list, CourseDetailsActivity.this, 3);
    }

    TextView img_course;
    SeekBar musicSeekBar;
    TextView progress_tv;
    TextView total_tv;
    TextView tv_playorpause;
    /**
     * 秒转换为时分秒
     *
     * @param seconds
     * @return
     */
    private String getNumTime(int seconds) {
        // For example, 3725 s gives h=1, m=2, s=5 and "01小时02分05秒", and 125 s gives "02分05秒".
        // Hours of 100 or more print with all their digits.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        String strTime;
        if (h == 0) {
            strTime = String.format(Locale.CHINA, "%02d分%02d秒", m, s);
        } else {
            strTime = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", h, m, s);
        }
        return strTime;
    }

    @Override
    public void initData() {
        web = findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        img_course2 = findViewById(R.id.img_course2);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_course11 = findViewById(R.id.tv_course11);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        totalle_course = findViewById(R.id.totalle_course);
        re_course1 = findViewById(R.id.le_course1);
        img_course = findViewById(R.id.img_course1);
        tv_course12=findViewById(R.id.tv_course12);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        pdfView = findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        musicHandler = new MusicHandler();

        web.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        web.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        web.setWebViewClient(new WebViewClient() {
                                 @Override
                                 public boolean shouldOverrideUrlLoading(WebView view, String url) {//拦截网页里的链接点击，不做跳转
                                     // Returning true means link taps inside the page never
                                     // navigate.
                                     return true;
                                 }
                             });
        EventBus.getDefault().register(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//获取系统服务（SENSOR_SERVICE)返回一个SensorManager 对象
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//屏幕方向改变监听器

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//TYPE_ACCELEROMETER：加速度传感器
        // Accelerometer readings drive Jzvd's automatic switch to and from fullscreen.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);


        timer1 = new Timer();
        // Whole seconds in [20, 30]: Math.random() * 11 is in [0, 11), plus 20 gives [20, 31), and
        // the cast truncates. The next line likewise gives [80, 90].
        firsttime =  (int) (Math.random() * 11.0 + 20.0);
        firsttime1 = (int) (Math.random() * 11.0 + 80.0);
        Bundle bundle = getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");
        minPer = bundle.getInt("minPer");
        String orgId = bundle.getString("orgId");
        setYm = bundle.getString("setYm");
        photoMark = bundle.getInt("photoMark");
        signMark = bundle.getInt("signMark");
        int learnsn = bundle.getInt("learnsn");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int qpSn = bundle.getInt("qpSn");
        String photoUrl = bundle.getString("photoUrl");
        //保存课程参数
        final SharedPreferences.Editor editor = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();
        editor.putString("orgId",orgId);
        editor.putInt("learnsn",learnsn);
        editor.putInt("tcsn",tcsn);
        editor.putString("photoUrl",photoUrl);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putInt("qpSn",qpSn);
        editor.commit();
        // Each photoMark value posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6. Any
        // other value posts nothing. The threads only post; mHandler handles the message on its
        // own looper.
        if (photoMark==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();

        }else if (photoMark==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();

        }else if (photoMark==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();

        }else if (photoMark==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();

        }else if (photoMark==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();

        } else if (photoMark==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();

        }
        // 打开前置摄像头并开始预览
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Every front camera found is opened in turn. releaseCamera() before each open keeps only
        // one held, so with several front cameras the last one is used.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = Camera.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        //获得SurfaceHolder对象
        mHolder = surfaceSv.getHolder();
        //指定用于捕捉拍照事件的SurfaceHolder.Callback对象
        mHolder.addCallback(this);

        initSeekba();
    }

    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 只是为用户拖动seekBar时，显示进度提示。不是设置播放位置
                int duration = mediaPlayer.getDuration();
                // getDuration() gives -1 when no duration is known; the display is then left
                // unchanged.
                if (duration == -1) return;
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
                if (duration == -1) return;

                int progress = seekBar.getProgress();
                // The seek position is in milliseconds, the same unit updateProgress puts into the
                // bar. start() resumes playback even if it was paused before the drag.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));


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
     * 利用Handler定时更新播放进度条
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            updateProgress();//更新进度
            //1秒后再次发送消息
            sendEmptyMessageDelayed(0, 1000);
        }
    }


    public void toggle() {

        // The label is the state flag. "播放" means audio is playing, so a tap pauses; "暂停" means
        // paused, so a tap resumes. Any other text makes a tap do nothing, so the strings here
        // must match those set in start(), pause(), complete() and musicPrepared().
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Starts the progress loop and sets the label to "播放", which toggle() reads as playing.
     */
    public void start() {

        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    /**
     * Stops the progress loop and sets the label to "暂停", which toggle() reads as paused.
     */
    public void pause() {

        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }
    /**
     * Called once a second by MusicHandler. It skips the update while the duration is unknown.
     */
    private void updateProgress() {

        int duration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", duration + "");
        if (duration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Both values are in milliseconds from MediaPlayer, so the bar's range follows the track
        // length.
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(duration);
    }

    private void musicPrepared() {// 播放准备
        try {

            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            SharedPreferences preferences2 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            String preferrnceId2 = preferences2.getString("accessAudioUrl", "");
            // With no stored URL the new player has no data source. The progress loop is not
            // started and the play/pause label keeps its previous text.
            if (preferrnceId2.equals("")){
                return;
            }
            Uri audioUri = Uri.parse(preferrnceId2);

            mediaPlayer.setDataSource(this, audioUri);


            // Playback does not start here. It starts in onPrepared once asynchronous preparation
            // finishes.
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

    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        // This re-reads accessAudioUrl and prepares a new player, and onPrepared starts it, so the
        // audio repeats. If the URL is non-empty, the label ends as "播放" even though "暂停" was set
        // just above.
        musicPrepared();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false makes MediaPlayer call onCompletion after an error, so a failed stream
        // goes through complete() and is prepared again from the stored URL.
        return false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Holds the last page index PDFView reported.
        pageNumber = page;
    }

    private int pageNumber = 0;


    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // 3 and 4 are the request codes passed by initsuredata and initsavedata. Other codes get
        // only the base handling and leave any dialog showing.
        if (what == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }else if (what == 4){
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }
}
