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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener , MediaPlayer.OnErrorListener , MediaPlayer.OnPreparedListener , OnPageChangeListener,OnLoadCompleteListener  {
    private Animation animation;
    WebView web;

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    LinearLayout le_parement;
    TextView tv_courseName,tv_courseLength,tv_cumulativeLength,progress_tv,total_tv;
    ImageView img_Courseback,img_course2,show_camera_iv;
    ImageView show_camera_iv1,show_camera_iv2,show_camera_iv3,show_camera_iv4;
    RecyclerView lv_coursedetail;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    ImageView playOrPauseFab;
    TextView tv_sure,tv_save;
    RelativeLayout re_course; LinearLayout re_course1,le_course1; TextView img_course,tv_course11;
    RelativeLayout re_course2;
    SeekBar musicSeekBar;
    ScrollView scroll_view;
    TextView tv_playorpause;
    PDFView pdfView;
    private int pageNumber = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Any message it dispatches reposts message 0 after 1000 ms, so one send starts a
     * once-a-second refresh that runs until removeMessages(0). Each extra sendEmptyMessage(0)
     * starts another chain.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0,1000);
        }
    }
   private Timer timer1;
    private MusicHandler musicHandler;
   private int stId;
   private String mac;
   /**
    * Splits seconds into h/m/s. 3725 gives "01小时02分05秒" and 125 gives "02分05秒". The hour part
    * appears only from 3600 seconds up.
    */
   private String getNumTime(int totalSecond){
       String str = null;
       int hour = 0;
       int minute = 0;
       int second = 0;
       hour = totalSecond/ 3600;
       minute = (totalSecond % 3600) / 60;
       second = (totalSecond % 60);
       if(hour == 0){
           str = String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
       }else{
           str = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);
       }
       return str;
   }

    /**
     * Shows a non-cancelable spinner, then saves with flag 0 and mode 4. The dialog stays until
     * other code dismisses it.
     */
    private void initsavedata(int ussc,int uscg,
                        int co,int pt, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(ussc,uscg,co,pt,0,mac,stId,list,4);
    }

    /**
     * Same as initsavedata, but with flag 1 and mode 3.
     */
    private void initsuredata(int ussc,int uscg,
                          int co,int pt, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(ussc,uscg,co,pt,1,mac,stId,list,3);
    }

    /**
     * Silent save with flag 0 and mode 5, with no dialog.
     */
    private void initsavedata1(int ussc,int uscg,
                               int co,int pt, List<UserTcPhoto> list) {
        userStCourseSave(ussc,uscg,co,pt,0,mac,stId,list,5);
    }
    private ProgressDialog mProgressDialog;
    @Override
    public void initData() {
        web = (WebView) findViewById(R.id.wb_course);
        le_parement = (LinearLayout) findViewById(R.id.le_couse);
        img_Courseback = (ImageView) findViewById(R.id.img_Courseback);
        img_course2 = (ImageView) findViewById(R.id.img_course2);
        lv_coursedetail = (RecyclerView) findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = (MyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        tv_courseName = (TextView) findViewById(R.id.tv_course);
        tv_courseLength = (TextView) findViewById(R.id.tv_course2);
        tv_cumulativeLength = (TextView) findViewById(R.id.tv_course3);
        show_camera_iv = (ImageView) findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = (ImageView) findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = (ImageView) findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = (ImageView) findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = (ImageView) findViewById(R.id.id_show_camera_iv4);
        tv_sure = (TextView) findViewById(R.id.tv_course10);
        tv_save = (TextView) findViewById(R.id.tv_course12);
        re_course = (RelativeLayout) findViewById(R.id.re_course);
        re_course1 = (LinearLayout) findViewById(R.id.totalle_course);
        le_course1 = (LinearLayout) findViewById(R.id.le_course1);
        img_course = (TextView) findViewById(R.id.img_course1);
        tv_course11 = (TextView) findViewById(R.id.tv_course11);
        re_course2 = (RelativeLayout) findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        scroll_view = findViewById(R.id.scrollView);
        pdfView = findViewById(R.id.pdfView);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));//设置状态栏颜色
        animation = AnimationUtils.loadAnimation(this, R.anim.change_color);
         web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
         web.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
         // Returning true keeps link taps from navigating the WebView.
         web.setWebViewClient(new WebViewClient() {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 return true;
             }
         });

        EventBus.getDefault().register(this);//注册EventBus注册
        musicHandler = new MusicHandler();

        // An accelerometer listener drives Jzvd's auto fullscreen. initDataSecond registers a new
        // one.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//注册重力感应器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");
        int uschSn = bundle.getInt("uschSn");
        int sn = bundle.getInt("sn");
        int readLength = bundle.getInt("readLength");
        int minPer = bundle.getInt("minPer");
        int tphotoMark = bundle.getInt("tphotoMark");
         stId = bundle.getInt("stId");
         mac = HelpUtil.getNewMac();
        int  apromptMark = bundle.getInt("apromptMark");

         List list= (List)bundle.getSerializable("CourseDetailList");
        // The preferences file is per user id. initDataSecond and musicPrepared read these values
        // back, so the key names here must match theirs.
        SharedPreferences mySharePre = getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePre.edit();
         editor.putInt("tcsn",tcsn);//课程ID
         editor.putInt("uschSn",uschSn);//学时ID
         editor.putInt("readLength",readLength);//课程分钟
          editor.putInt("sn",sn);
         editor.putInt("stId",stId);
         editor.putInt("minPer",minPer);
         editor.putInt("tphotoMark",tphotoMark);//拍照方式时间
         editor.putInt("apromptMark",apromptMark);
        // readLength is in minutes. For example 5 becomes 300 seconds.
        if (readLength>0){
             //播放分钟数
             int s= readLength*60;
             String formatSeconds = getStringTime((int)s);
             editor.putString("format"+tcsn+uschSn,formatSeconds);//时长

            //随机数
            int i1 = (int) (20 + Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,( s+i1));//秒数
            editor.commit();
        }else {
            // With no length, the duration text is stored empty rather than left over from an
            // earlier course.
            editor.putString("format"+tcsn+uschSn,"");//时长
            // Gives 80 to 90 inclusive. It is stored only when readLength is 0 or less, next to a
            // 20 to 30 value under "intfirsttime".
            int j2 = (int) (80+Math.random() * (11));
            editor.putInt("intfirsttime2"+tcsn,j2);//秒数
             int i2 = (int) (20+Math.random() * (11));
             editor.putInt("intfirsttime"+tcsn,i2);//秒数
            editor.commit();
        }
         // Gson writes a null list as "null".
         editor.putString("listCourse",new Gson().toJson(list));
        editor.commit();
        // Each tphotoMark from 0 to 5 posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6.
        // Any other value posts nothing. The threads do nothing else.
        if (tphotoMark==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }else if (tphotoMark==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        }else if (tphotoMark==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        }else if (tphotoMark==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        }else if (tphotoMark==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        }else if (tphotoMark==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // Must come after the prefs commits, because initMusicPlayer reads the audio URL from the
        // tcsn and uschSn just written.
        initSeekba();
        // When sn is 0, a save is sent with one placeholder photo whose url and snapTime are
        // empty. stId 510016 to 510019 skip it.
        if (sn==0){
            List<UserTcPhoto> listPhoto = new ArrayList<>();
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            userTcPhoto.setUrl("");
            userTcPhoto.setSnapTime("");
            listPhoto.add(userTcPhoto);
            if (stId != 510016 && stId != 510017 && stId != 510018 && stId != 510019) {
                initsavedata1(uschSn, 0, tcsn, 0, listPhoto);
            }

        }
    }

    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();
                // A duration of -1 means the player has no usable length, so labels are left
                // untouched. Other negatives show zeros.
                if (duration == -1) {
                    return;
                }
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
                // Releasing the thumb seeks and resumes playback even if it was paused.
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
    public void toggle() {
        // The label reads "播放" while audio plays, because start() sets it, and "暂停" while paused.
        // So "播放" leads to pause(). Any other text does nothing.
        if( tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }else if(tv_playorpause.getText().toString().trim().equals("暂停")){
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
        int duration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration",duration+"");
        // Skips updates until the player reports a duration.
        if (duration == -1){
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(duration);
    }

    private void musicPrepared() {
        try {
            if (null != mediaPlayer) {
                // The old player is reset and dropped, and a new instance takes the field.
                mediaPlayer.reset();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),  MODE_PRIVATE);
            // The key joins the tcsn and uschSn saved by initData with no separator. With tcsn 12
            // and uschSn 3 it is "accessAudioUrl123".
            String accessAudioUrl = sharedPreferences.getString("accessAudioUrl"+sharedPreferences.getInt("tcsn", 0)+sharedPreferences.getInt("uschSn", 0), "");
            // With no stored URL this returns before setDataSource. The new player stays idle, and
            // initMusicPlayer still attaches its listeners to it.
            if (accessAudioUrl.equals("")){
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            // onPrepared starts playback automatically. The label is set to "播放" ahead of that.
            mediaPlayer.setOnPreparedListener(this);//预加载完成后调用OnPreparedListener
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * stop() leaves the player unable to start again without preparing, so musicPrepared() builds
     * a fresh player from the same stored URL.
     */
    public void complete(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();//预加载完成自动start
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2) {
        LogUtils.e("MMP", "Media player error: what=" + arg1 + ", extra=" + arg2);
        return false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }


    /**
     * Rebuilds state from the saved preferences rather than from the intent. It regenerates the
     * random times but not the duration text or the course list.
     */
    public void initDataSecond() {
        musicHandler  = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//注册重力感应器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
        int readLength = sharedPreferences.getInt("readLength", 0);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if (readLength>0){
            //随机数
            int i1 = (int) (20 + Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,((int)(readLength*60)+i1));//秒数
            editor.commit();
        }else {
            int j2 = (int) (80+Math.random() * (11));
            editor.putInt("intfirsttime2"+tcsn,j2);//秒数
            int i2 = (int) (20+Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,i2);//秒数
            editor.commit();
        }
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
        // This path also posts message 1, which initData never sends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        // Unlike initData, this save has no stId filter.
        if (sn == 0) {
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            List<UserTcPhoto> listPhoto = new ArrayList<>();
            userTcPhoto.setUrl("");
            userTcPhoto.setSnapTime("");
            listPhoto.add(userTcPhoto);
            initsavedata1(uschSn, 0, tcsn, 0, listPhoto);
        }
        initSeekba();
    }
}
