/*
 * Runs one pre-job course: it loads the web page, video, audio, PDF and quiz for the tcSn extra,
 * keeps the front camera previewing, and counts study seconds on a one-second Timer. The count
 * ("format", HH:MM:SS), the prompt time, the photo URL, the minimum seconds and the audio URL live
 * in the private preferences file "NewPrejobCourseDetailsActivity", which timer ticks, lifecycle
 * callbacks, popups and the EventBus photo handler all share. At a random second the count stops
 * and a popup opens the photo screen; a returned photo resumes the count through mHandler.
 * Submission uses mark 3, by button or automatically at full course length, and a code-0 reply
 * clears the preferences and closes the screen.
 */
package com.garsalix.drivertransport.SubActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：课程详情
 */
public class NewPrejobCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,
        OnPageChangeListener,OnLoadCompleteListener{
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final String TAG = "NewPrejobCourseDetailsActivity";
    /**
     * 秒
     */
    private int subformatTurnSecond;
    //试课sn和课程sn用
    private int sn;
    /**
     * sn and utchSn are read from the launch extras in initData and passed unchanged to every
     * getSureReJobcourse call, whether the submit button or the automatic check sends it.
     */
    private int utchSn;
    ImageView img_Courseback;
    LinearListView lv_coursedetail;
    /**
     * Quiz rows from the question request. The field stays null until that request succeeds, and
     * both the submit button and the automatic check report a null list as a network error. At
     * submit time the isSelect and isLOOP flags of each row are read in list order.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    SurfaceView surfaceSv;
    TextView tv_sure;
    RelativeLayout re_course;
    LinearLayout re_course1;
    TextView img_course;
    TextView tv_course11;
    RelativeLayout re_course2;
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    SeekBar musicSeekBar;
    /**
     * The player is replaced, not reused. Each time initMusicPlayer runs, musicPrepared releases
     * the old instance and builds a new one, so every listener has to be set again on the new
     * object after a rebuild.
     */
    private MediaPlayer mediaPlayer;
    WebView web;
    TextView progress_tv, total_tv;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * A single Timer created in initData. Each message 0 to mHandler schedules a fresh timerTask
     * on it at a one-second period. A java.util.Timer cannot schedule again once cancelled, and it
     * is cancelled and set to null only on paths that end the course: give up, successful submit,
     * face-check failures and onDestroy.
     */
    private Timer timer1;
    /**
     * The running per-second count task. Cancelling it pauses the count while the saved "format"
     * keeps the last second shown. The next message 0 builds a new task that resumes from that
     * value.
     */
    private TimerTask timerTask;
    /**
     * Used in the question, course and web-content URLs. It is read with Bundle.getInt, so a
     * missing extra gives 0.
     */
    private Integer tcsn;//公共sn 用于子课程和试卷的获取
    /**
     * Sent unchanged with each submission. photo() also uses it to turn course minutes into the
     * minimum seconds saved as "num".
     */
    private int pjtMinPer;//课程学习时长百分比
    /**
     * firsttime and firsttime1 are the second counts at which the photo prompt appears, drawn once
     * per activity in initData. formattimecnt is the running count of a resumed task and is seeded
     * from the saved "format".
     */
    private int firsttime, firsttime1, formattimecnt;
    /**
     * A daemon Timer that drives the photo popup's 15-second countdown. initDialog creates it anew
     * each time; it is cancelled by the handler at zero, by the popup's photo button and in
     * onDestroy.
     */
    private Timer mOffTime;
    /**
     * Receives the countdown value from mOffTime's thread and updates the popup on the main
     * thread. Any value above zero is shown as the number. At zero the popup turns into the
     * timed-out notice and mOffTime is cancelled. The task starts at 15 and decrements before
     * sending, so the popup shows 14, 13 and so on, and reaches 0 fifteen seconds after it opened.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * downtime and the tv_photo views belong to the photo popup. initDialog looks them up again
     * each time it inflates the popup, so they always point at the newest one.
     */
    private TextView mOffTextView, downtime, tv_photo, tv_photo1, tv_photo4;
    private ProgressDialog mProgressDialog;
    LinearLayout le_parement;
    /**
     * Full-screen prompt popups. While any of these four is showing, dispatchTouchEvent refuses
     * every touch on the activity's own views.
     */
    private PopupWindow mPopWindow, mSorryPopWindow, mPopWindow2, mStopPopWindow;
    private TextView tv_photo2;
    private ImageView img_photo;
    private SensorManager sensorManager;
    /**
     * Jzvd's accelerometer listener for the video player. It is registered in initData and
     * onResume and unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * onStop flips this flag whenever a count task exists, and onRestart reads it. On a return
     * that did not come from the photo screen, the stop popup appears only when the flag is true.
     */
    private boolean ishave = false;
    PDFView pdfView;
    /**
     * The last page reported by the PDF view. displayFromFile uses it as the default page, so a
     * reload opens where the reader left off.
     */
    private int pageNumber = 0;
    private PopupWindow mDownloadPopWindow;
    private JumpingBeans jumpingBeans2;
    private long mRecordTime;
    private FileInputStream fStream;
    private long rangeTime;
    /**
     * True while the photo area re_course1 is collapsed. The img_course1 click flips it together
     * with the button label.
     */
    private boolean isloob=true;
    /**
     * Drives the audio seek bar's one-second refresh loop. It is created in initData before
     * initSeekba, because the seek listener and the player setup both post to it or clear it.
     */
    private MusicHandler musicHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_prejob_course_details;
    }
    /**
     * Formats a second count as zero-padded HH:MM:SS. This is the form stored as "format" and
     * "firsttime" and compared against the prompt seconds. For example, 3725 is 1 h, 2 min and 5
     * s, giving "01:02:05". Hours do not wrap at 24, and every parser in this class splits this
     * same form on its colons.
     */
    @SuppressLint("DefaultLocale")
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Handles the play/pause button, the back image, the submit button and the photo-area toggle.
     * Clicks on any other id fall through with no action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_playorpause://播放暂停
                toggle();
                break;
            // Confirms giving up. On "放弃" the count stops and the whole preferences file is
            // cleared, so the next entry starts a fresh count with no saved photo or prompt time.
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Manual submit. The checks run in this order: the saved count against the minimum
            // "num", the quiz being loaded, every question answered and correct, and a photo URL
            // being saved. The first check that fails shows a dialog and returns.
            case R.id.tv_course10:
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                String format = sharedPreferences0.getString("format", "");
                final int num = sharedPreferences0.getInt("num", 0);
                String[] split = format.split(":");
                // Turns the saved HH:MM:SS back into seconds. For example, "00:36:05" becomes
                // 0·3600 + 36·60 + 5 = 2165. This local hides the field formattimecnt, so the
                // running task's count is left untouched.
                int formattimecnt = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]) * 1;
                // Example: a 45-minute course at 80% gives num 2160. A count of 2165 then passes
                // this check, while 2100 shows the not-enough-time dialog.
                if (formattimecnt < num) {
                    getNumTime(num);
                    TiShiDialog.Builder builder0 = new TiShiDialog.Builder(this);
                    builder0.setMessage("学习时间不足，不能提交。");
                    builder0.setTitle("提示:");
                    builder0.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder0.create().show();
                } else {
                    if (rowsList == null) {
                        showToast("网络连接错误");
                        return;
                    }
                    // Questions are checked in list order and only the first problem is reported,
                    // with a 1-based number. An empty quiz goes to the else branch, which submits
                    // the same way without any question checks.
                    if (rowsList.size() != 0) {
                        for (int i = 0; i < rowsList.size(); i++) {
                            if (!rowsList.get(i).isSelect()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            } else {
                                if (!rowsList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                                    builder2.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                    return;
                                }
                            }
                        }
                        String second = String.valueOf(formattimecnt % 60);
                        // The division is done in integers before widening to double. For example,
                        // 2165 seconds gives 36.0, so partial minutes are dropped from the
                        // submitted study time.
                        double minute = formattimecnt / 60;

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        // Submission needs a photo URL saved by the EventBus photo handler. Until
                        // one exists, the button only shows a waiting notice.
                        if (imgurl.equals("")) {
                            TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                            builder3.setMessage("请等待拍照");
                            builder3.setTitle("提示:");
                            builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder3.create().show();
                            return;
                        }
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        List<UserTcPhoto> strphoto = new ArrayList<>();
                        // Keeps the MM:SS part of the prompt time: "00:00:25".substring(3, 8) is
                        // "00:25". This relies on "firsttime" being in the full HH:MM:SS form that
                        // the timer tasks write.
                        String beginTime = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(beginTime);
                        userTcPhoto.setUrl(imgurl);
                        strphoto.add(userTcPhoto);
                        LogUtils.e("strphotoList", new Gson().toJson(strphoto));
                        // A non-cancelable spinner. It is dismissed by onSuccess with code 0, and
                        // by onFailure and onFail for mark 3.
                        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Mark 3 routes the reply to onSuccess, onFailure or onFail below, and
                        // each of those acts only on that mark.
                        new Login().getSureReJobcourse(userId, utchSn, sn, minute, pjtMinPer, strphoto, this, 3);
                    } else {
                        String second = String.valueOf(formattimecnt % 60);
                        double minute = formattimecnt / 60;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        if (imgurl.equals("")) {
                            TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                            builder3.setMessage("请等待拍照");
                            builder3.setTitle("提示:");
                            builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder3.create().show();
                            return;
                        }
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String beginTime = firsttime.substring(3, 8);
                        List<UserTcPhoto> strphoto = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(beginTime);
                        strphoto.add(userTcPhoto);
                        LogUtils.e("strphotoList", new Gson().toJson(strphoto));
                        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureReJobcourse(userId, utchSn, sn, minute, pjtMinPer, strphoto, this, 3);
                    }
                }
                break;
            case R.id.img_course1:
                // The label and the visibility follow isloob. Since it starts true, the first tap
                // shows re_course1 and changes the label to "收起拍照".
                if(!isloob){//收起
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    isloob=true;
                }else{//展开
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    isloob=false;
                }
                break;
        }
    }
    /**
     * Formats seconds as a Chinese duration and drops the hour part when it is zero. For example,
     * 125 gives "02分05秒" and 3725 gives "01小时02分05秒".
     */
    @SuppressLint("DefaultLocale")
    private String getNumTime(int num) {
        int hour = num / 3600;
        int min = num % 3600 / 60;
        int second = num % 60;
        String result = "";
        if (hour == 0) {
            result = String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            result = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
        return result;
    }

    /**
     * The automatic submit path. The button sends the counted whole minutes, but this path sends
     * the course length in minutes passed in by the timer task. It uses the same mark 3 and a
     * non-cancelable spinner labelled as an automatic submit.
     */
    private void initsuredata(String userId, int courselen, List<UserTcPhoto> strphoto) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureReJobcourse(userId, utchSn, sn, courselen, pjtMinPer, strphoto, this, 3);
    }

    @Override
    public void initData() {
        // The steps run in this order: bind the views, start the sensor listener, draw the two
        // prompt seconds, save the face-check extras, start the count and the web page through
        // mHandler, open the front camera, then set up audio.
        web = findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        re_course1 = findViewById(R.id.le_course);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);//播放暂停
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        pdfView = findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);//音频进度条
        StatusBarCompat.setStatusBarColor(NewPrejobCourseDetailsActivity.this,
                Color.parseColor("#1F80C4"));
        musicHandler=new MusicHandler();
        EventBus.getDefault().register(this);
        //传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        //定时器
        timer1 = new Timer();
        //获取随机数
        firsttime = (int) (Math.random() * 11 + 20);//第一个随机时间   20-30
        // Math.random() returns a value in [0, 1), so the cast gives 20 to 30 inclusive for the
        // first prompt and 80 to 90 for the second. Both are drawn once per activity instance, so
        // a restart of the activity draws new ones.
        firsttime1 = (int) (Math.random() * 11 + 80);//第二个随机时间  80-90
        // Bundle.getInt returns 0 for a missing key, so absent extras become 0 rather than an
        // error. getExtras itself must return a non-null bundle here.
        Bundle bundle = getIntent().getExtras();
        tcsn = bundle.getInt("tcSn");
        utchSn = bundle.getInt("utchSn");
        sn = bundle.getInt("sn");
        pjtMinPer = bundle.getInt("pjtMinPer");
        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The face-check mark and the reference photo URL are kept in preferences. Later the
        // popups and the retake dialog read them back to fill the photo screen's bundle.
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String photoUrl = bundle.getString("photoUrl");
        editor.putString("photoUrl", photoUrl);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.commit();
        // Posting from a worker thread moves both steps to later passes of the main looper.
        // Message 0 starts or resumes the count, and message 1 configures and loads the web
        // content.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        //默认开启前置摄像头
        int cameratimes = Camera.getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // If more than one camera faces front, each one is released in turn and the last one found
        // stays open. mHolder is still unset at this point, and surfaceCreated later gives the
        // open camera its holder.
        for (int i = 0; i < cameratimes; i++) {//获取所有摄像头并遍历
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//找到前置摄像头

                releaseCamera();
                try {
                    mCamera = Camera.open(i);//打开当前选中的摄像头
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // Registering the callback lets surfaceCreated, surfaceChanged and surfaceDestroyed drive
        // the preview and the release of the camera.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();
    }
    private void initSeekba() {
        // While the thumb moves, only the time labels change. The player seeks just once, when the
        // finger lifts.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int musicDuration = mediaPlayer.getDuration();
                // MediaPlayer reports -1 when no duration is known yet, for example while
                // preparing. In that case the labels are left as they are.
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
                int progresss = seekBar.getProgress();
                mediaPlayer.seekTo(progresss);
               // The pending tick is removed before start() posts a new one, so only one
               // one-second progress loop runs after a seek.
               musicHandler.removeMessages(0);
               start();
                progress_tv.setText(MusicUtils.getTime(progresss));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    public void initMusicPlayer() {
        // Rebuilds the player from the saved URL, then sets the completion and error listeners on
        // the new instance, because the old instance and its listeners are gone.
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    // 切换播放状态
    public void toggle() {
        // The label names the current state, not the action. start() writes "播放" and pause()
        // writes "暂停", so "播放" means the audio is playing and the tap pauses it. Any other text
        // leaves the player as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    public void start() {
        // The player must already be prepared. The posted message starts the MusicHandler loop
        // that refreshes the seek bar each second.
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);// 发消息
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();
        // Removing the pending tick stops the progress loop until the next start.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    private void updateProgress() {
        // MusicHandler calls this once a second. Progress and max are both in milliseconds, so a
        // player 30000 ms into a 120000 ms track puts the bar at a quarter.
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        int playtime = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(playtime);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * Each call releases and drops the previous player and builds a new one. With no saved
     * "accessAudioUrl" it returns early and leaves a player with no data source.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // Pending ticks are dropped before the release, so the loop does not query the
                // released instance.
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
            String url = sharedPreferences.getString("accessAudioUrl", "");
            if (url.equals("")) {
                return;
            } else {
                Uri uri = Uri.parse(url);
                mediaPlayer.setDataSource(this, uri);
                // Preparation is asynchronous, and playback and the progress loop start in
                // onPrepared, as the duration cannot be read while preparing.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                // The label is set to the playing state ahead of time, because onPrepared starts
                // playback without touching the label.
                playOrPauseFab.setImageResource(R.mipmap.play);
                tv_playorpause.setText("播放");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mmp) {
        complete(mmp);
    }

    /**
     * After finishing, the player is rebuilt with the saved URL and its listeners but not started,
     * so the audio can be played again from the beginning.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        initMusicPlayer();
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        // The paused-state label makes the next toggle call start() on the rebuilt player.
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mmp) {
        // Reached after prepareAsync in musicPrepared. It starts the audio at once and posts the
        // first tick of the progress loop.
        mmp.start();
        musicHandler.sendEmptyMessage(0);// 发消息
    }

    @Override
    public boolean onError(MediaPlayer mmp, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning true keeps MediaPlayer from calling the OnCompletionListener, so a failing
        // player is not rebuilt over and over; the progress loop is ended here.
        musicHandler.removeMessages(0);
        return true;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so that displayFromFile can reopen the PDF at this page.
        pageNumber = page;
    }

    /**
     * 失败
     */
    @Override
    public void onFailure(Call call, int mark) {
        super.onFailure(call, mark);
        // Only the submission (mark 3) is handled here. The spinner is removed so the user can
        // press submit again.
        if (mark == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(NewPrejobCourseDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        // For the submission reply, code 0 ends the course: both timers stop, the preferences file
        // is cleared so a new entry starts from zero, and the screen closes. Other codes change
        // nothing here. In every case the reply then goes on to super.onSuccess.
        if (id == 3) {
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            int code = checkBean.getCode();
            if (code == 0) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }

        super.onSuccess(response, call, response1, id);
    }

    @Override
    public void onFail(int code, String statusCode, String url, String msg, int widght) {
        // A server-side rejection of the submission. The spinner goes away and the server's msg is
        // shown as it is, in a dialog that only dismisses.
        if (widght == 3) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
            builder2.setMessage(msg);
            builder2.setTitle("提示:");
            builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder2.create().show();
        }
    }

    @Override
    public void requestData() {
        //课程内容获取
        initcourseData();
        //课程测试题
        initcoursesubject();
    }

    /**
     * 加载试题
     */
    private void initcoursesubject() {
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CourseDetailSubjectBean courseDetailSubjectBean2 = JSON.parseObject(s, CourseDetailSubjectBean.class);
                rowsList = courseDetailSubjectBean2.getRows();
                // An empty list hides the quiz header and sets no adapter. Submission then skips
                // the question checks.
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(NewPrejobCourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络连接错误");
            }
        });
    }

    /**
     * 加载内容
     */
    private void initcourseData() {
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CourseDetailBean courseDetailBean = JSON.parseObject(s, CourseDetailBean.class);
                CourseDetailBean.DataBean courseDetailBeanData = courseDetailBean.getData();
                String tvcourseName = courseDetailBeanData.getCourseName();//名字
                // A missing course name ends handling before anything is stored or shown, so
                // "courseLength" and "num" stay unset and no media is set up.
                if (tvcourseName == null) {
                    //不做处理
                    return;
                }
                int coursetime = courseDetailBeanData.getCourseLength();//课程长度 分钟
                SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor0 = sharedPreferences0.edit();
                // "courseLength" in minutes is what the resumed count task compares against to
                // trigger the automatic submit.
                editor0.putInt("courseLength", coursetime);
                editor0.commit();
                if (tvcourseName != null) {
                    tv_courseName.setText(tvcourseName);
                }
                tv_courseLength.setText("课程时长:" + coursetime + "分钟");
                String accessVideoUrl = courseDetailBeanData.getAccessVideoUrl();
                video(accessVideoUrl);
                // Saves the minimum seconds "num" that the submit button checks the count against.
                photo(coursetime);
                String accessAudioUrl=courseDetailBeanData.getAccessAudioUrl();
                Audio(accessAudioUrl);
                String fileUrl=courseDetailBeanData.getFileUrl();
                String fileName = courseDetailBeanData.getFileName();
                // FileParseUtil.getFilePath returns either a local path, shown at once, or a
                // result containing "http". In the second case the file is first downloaded from
                // fileUrl into the cache behind a progress popup.
                if(fileUrl!=null){
                    pdfView.setVisibility(View.VISIBLE);
                    String res = FileParseUtil.getFilePath(fileUrl, fileName);
                    if (res.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        File dstFile = new File(res);
                        displayFromFile(dstFile);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络连接错误");
            }
        });
    }
    @Override
    public void loadComplete(int nbPages) {
    }
    public void displayFromFile(File dstFile) {
        // Opens the file at the remembered page and registers this activity for page changes and
        // load completion, with a draggable scroll handle and 10 dp between pages.
        pdfView.fromFile(dstFile)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }
    private void Audio(String accessAudioUrl) {
        // A null URL hides the audio controls. Otherwise the URL is committed before
        // initMusicPlayer, because musicPrepared reads it back from preferences, not from this
        // argument.
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("accessAudioUrl", accessAudioUrl);
            editor.commit();
            initMusicPlayer();
        }
    }

    private void photo(int coursetime) {
        UserManger.getUserInfo();
        //最低学习时长(秒)=课程时长*百分比
        int num = coursetime * 60 * pjtMinPer / 100;
        SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor0 = sharedPreferences0.edit();
        editor0.putInt("num", num);
        editor0.commit();
    }

    private void video(String accessVideoUrl) {
        // A null URL hides the player. Otherwise each request carries a Referer header set to the
        // API base URL, and disabling the progress bar stops the viewer from dragging the video
        // forward.
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            final HashMap<String, String> headersMap = new HashMap<>();
            headersMap.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.putAll(headersMap);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    /**
     * 拍照
     */
    private void initDialog() {
        /*播放时，停止播放*/
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        // The photo prompt is inflated afresh on each call. It pauses audio that is playing,
        // covers the screen and starts a 15-second countdown. Its button opens the photo screen
        // with request code 0, whose result is handled in onActivityResult.
        View inflate = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = inflate.findViewById(R.id.tv_photo3);
        tv_photo2 = inflate.findViewById(R.id.tv_photo2);
        tv_photo4 = inflate.findViewById(R.id.tv_photo4);
        tv_photo1 = inflate.findViewById(R.id.tv_photo1);
        tv_photo = inflate.findViewById(R.id.tv_photo);
        img_photo = inflate.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is cancelled before leaving so it cannot rewrite the popup.
                // timerTask was already cancelled by the tick that opened the prompt, and a second
                // cancel has no effect.
                mOffTime.cancel();
                mPopWindow.dismiss();
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle0 = new Bundle();
                bundle0.putInt("faceRecgMark", faceRecgMark);
                bundle0.putString("photoUrl", photoUrl);
                // "tag" is set to 1 before the photo screen opens: on the way back onRestart runs
                // before onActivityResult, and the mark makes it skip the stop check once.
                sharedPreferences.edit().putInt("tag", 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle0, 0);
            }
        });

        // The popup takes no focus and ignores outside touches. Together with dispatchTouchEvent,
        // this leaves the popup's own button as the only way forward.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        // offTime lives inside the task, so every prompt restarts at 15. The first run comes one
        // second after scheduling and then one per second. Once it reaches 0, the task keeps
        // sending 0 until the handler cancels the timer.
        TimerTask mOffTimerTask = new TimerTask() {
            int offTime = 15;

            @Override
            public void run() {
                if (offTime > 0) {
                    --offTime;
                }
                Message msg = new Message();
                msg.what = offTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(mOffTimerTask, 1000, 1000);
    }

    private void initDialog2() {
        /*播放时，停止播放*/
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo = inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = inflate.findViewById(R.id.le_takepicture1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle0 = new Bundle();
                bundle0.putInt("faceRecgMark", faceRecgMark);
                bundle0.putString("photoUrl", photoUrl);
                sharedPreferences.edit().putInt("tag", 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle0, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
    }

    private void initStopDialog() {
        // onRestart shows this after the screen was left while counting. The count stays stopped,
        // because onStop cancelled the task, until the button posts message 0, which resumes from
        // the saved "format".
        View inflate = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = inflate.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStopPopWindow.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        });
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false before calling super drops each touch meant for the activity's views
        // while any of the four prompt popups is showing. The download popup is not in this list.
        if (mPopWindow != null) {
            if (mPopWindow.isShowing()) {
                return false;
            }
        }
        if (mSorryPopWindow != null) {
            if (mSorryPopWindow.isShowing()) {
                return false;
            }
        }
        if (mPopWindow2 != null) {
            if (mPopWindow2.isShowing()) {
                return false;
            }
        }
        if (mStopPopWindow != null) {
            if (mStopPopWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void ShowSorryPopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_sorry = inflate.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = inflate.findViewById(R.id.sorry_img_photo1);
        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSorryPopWindow.dismiss();
                SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences0.edit();
                editor.remove("format");
                editor.commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();


            }
        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_sorry, Gravity.CENTER, 0, 0);
    }

    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player used the press, for example to leave
        // full screen. Otherwise the same give-up dialog as the back image appears.
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Runs on the main thread, because it is created there without an explicit looper. Message 0
     * builds the per-second count task and schedules it on timer1: a fresh count when no "format"
     * is saved, a resumed count otherwise. Message 1 configures and loads the course web page.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    // With no saved count the task starts at 0. This task watches only for the
                    // first prompt second; it checks neither the second prompt nor the course end.
                    if (format.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // Timer threads cannot touch views, so each tick's work runs on
                                // the main thread. The count, the label and the preferences
                                // therefore change only there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt++ formats the value and then advances it, so the
                                        // first tick shows "00:00:00" and the 26th shows
                                        // "00:00:25".
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttime0 = getStringTime(firsttime);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format", format);
                                        // "firsttime" is rewritten with the prompt time on every
                                        // tick. The submit paths and onRestart read it.
                                        editor.putString("firsttime", firsttime0);
                                        editor.commit();
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttime0);
                                        // Example: firsttime 25 gives "00:00:25". When a tick
                                        // shows that value, the task cancels itself and the photo
                                        // prompt opens, so "format" stays at "00:00:25".
                                        if (format.equals(firsttime0)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume: the saved "format" is turned back into seconds, for example
                        // "00:00:26" becomes 26. The new task continues from there through the
                        // field formattimecnt.
                        String[] split = format.split(":");
                        int cnt = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]) * 1;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttime0 = getStringTime(firsttime);
                                        String firsttime2 = getStringTime(firsttime1);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttime0);
                                        LogUtils.e("firsttime1", firsttime2);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format", format);
                                        editor.putString("firsttime", firsttime0);
                                        editor.commit();
                                        // Without a saved photo, the task stops at either prompt
                                        // second. With a photo it checks for the course end
                                        // instead, so neither prompt fires in this branch once
                                        // "imgurl" is set.
                                        if (sharedPreferences.getString("imgurl", "").equals("")){
                                            if (format.equals(firsttime0)) {
                                                editor.putString("firsttime", firsttime0);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            } else if (format.equals(firsttime2)) {
                                                // On the second prompt, the saved photo time becomes
                                                // that prompt's time; for example, firsttime1 85
                                                // gives "00:01:25".
                                                editor.putString("firsttime", firsttime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else{
                                            int courseln = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num", 0);
                                            //判断是否可提交
                                            String[] split1 = format.split(":");
                                            int formattimecnt = Integer.valueOf(split1[0]) * 60 * 60 + Integer.valueOf(split1[1]) * 60 + Integer.valueOf(split1[2]) * 1;
                                            LogUtils.e("退出拍照后计时", format + "/" + num);
                                            // The automatic submit fires on the one second that
                                            // equals the full course length. For example, 45
                                            // minutes is 2700 s, shown as "00:45:00".
                                            if (formattimecnt == courseln * 60) {
                                                // The task is cancelled before the quiz checks. An
                                                // unanswered or wrong question therefore leaves the
                                                // count stopped and shows a dialog instead of
                                                // submitting.
                                                timerTask.cancel();
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (!rowsList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                                                            builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder1.setTitle("提示:");
                                                            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder1.create().show();
                                                            return;
                                                        } else {
                                                            if (!rowsList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                                                                builder2.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder2.setTitle("提示:");
                                                                builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder2.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sharedPreferences0.getString("imgurl", "");
                                                    String firsttime = sharedPreferences0.getString("firsttime", "");
                                                    List<UserTcPhoto> strphoto = new ArrayList<>();
                                                    // The same MM:SS extraction as the button:
                                                    // "00:01:25" becomes "01:25".
                                                    String beginTime = firsttime.substring(3, 8);
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setSnapTime(beginTime);
                                                    userTcPhoto.setUrl(imgurl);
                                                    strphoto.add(userTcPhoto);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphoto));
                                                    initsuredata(userId, courseln, strphoto);
                                                } else {
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sharedPreferences0.getString("imgurl", "");
                                                    String firsttime = sharedPreferences0.getString("firsttime", "");
                                                    String beginTime = firsttime.substring(3, 8);
                                                    List<UserTcPhoto> strphoto = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(beginTime);
                                                    strphoto.add(userTcPhoto);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphoto));
                                                    initsuredata(userId, courseln, strphoto);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 1:
                    // Settings for the web content view. Saved passwords and form data are off,
                    // the two accessibility script interfaces are removed and file-URL access is
                    // off, while JavaScript and zoom are on. On Lollipop and later, mixed HTTP
                    // content inside HTTPS pages is always allowed.
                    WebSettings webSettings = web.getSettings();
                    //不保存密码数据
                    webSettings.setSavePassword(false);
                    webSettings.setSaveFormData(false);
                    web.removeJavascriptInterface("accessibility");
                    web.removeJavascriptInterface("accessibilityTraversal");
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    //支持javascript
                    webSettings.setJavaScriptEnabled(true);
                    // 设置可以支持缩放
                    webSettings.setSupportZoom(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    //加载需要显示的网页
                    web.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    });
                    // The page is addressed by tcsn, the same value the course and question
                    // requests use.
                    web.loadUrl(AppInterfaceConfig.BASE_URL + "app/course/content?sn=" + String.valueOf(tcsn));
                    web.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        // Each pause releases the camera, the videos and the sensor listener. onStart and onResume
        // acquire them again.
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //离开页面后，停止计时
        if (timerTask != null) {
            timerTask.cancel();
            if (ishave == true) {
                ishave = false;
            } else {
                ishave = true;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
        int tag = sharedPreferences.getInt("tag", 0);
        // A "tag" of 1 marks a return from the photo screen. The tag is reset to 0 and ishave is
        // cleared, and no stop popup appears.
        if (tag == 1) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("tag", 0);
            editor.commit();
            ishave = false;
        } else if (tag == 0) {
            String format = sharedPreferences.getString("format", "");
            String firsttime = sharedPreferences.getString("firsttime", "");
            // Example: a "format" of "00:03:10" (190 s) and a "firsttime" of "00:00:25" (25 s)
            // differ, so the count was stopped by leaving the screen. Equal values mean it stopped
            // at a prompt, and no stop popup is due.
            if (!firsttime.equals("")) {
                String[] split = format.split(":");
                int cnt = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]) * 1;
                String[] split1 = firsttime.split(":");
                int cnt1 = Integer.valueOf(split1[0]) * 60 * 60 + Integer.valueOf(split1[1]) * 60 + Integer.valueOf(split1[2]) * 1;
                if (cnt != cnt1) {
                    if (ishave == true) {
                        initStopDialog();
                        ishave = true;
                    } else {
                        ishave = true;
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the default camera only when the device reports a camera and none is held.
        // onResume then releases it if a front camera exists and opens that one instead.
        if (checkCameraHardware(this)) {
            if (mCamera == null) {
                mCamera = getCamera();
                if (mCamera != null && mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Reopens the front-facing camera on every resume, since onPause released it. mHolder is
        // set by now, so the preview attaches directly.
        int cameratimes = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameratimes; i++) {//获取所有摄像头并遍历
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//找到前置摄像头

                releaseCamera();
                try {
                    mCamera = Camera.open(i);//打开当前选中的摄像头
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Camera.open() opens the first back-facing camera and returns null when there is none. A
     * failure is logged and also gives null, which the caller checks.
     */
    private Camera getCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return camera;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) web.destroy();
        FileParseUtil.releaseFileView();
        // Popups that are still showing are dismissed, so none outlive the activity's window.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Pending handler messages are removed and both timers are cancelled, so no tick or
        // countdown touches views after destruction. The music loop is stopped before the player
        // is released.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        musicHandler.removeMessages(0);
        mediaPlayer.release();
        EventBus.getDefault().unregister(this);
        // Clears a separate "CameraSwitchView" preferences file. The course's own file is kept, so
        // the count and photo state survive unless a give-up, failure or submit path has cleared
        // them.
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 接收子线程传递过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Photo result, delivered on the main thread. faceRecgMark 1 means the face was checked: a
        // successful photo saves the URL, otherwise code 1 (no profile photo) and code 2
        // (maintenance) end the course, and code 3 offers a retake or giving up. faceRecgMark 0
        // only saves or clears the URL.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        switch (faceRecgMark) {
            case 1://可以识别
                if (isphoto) {
                    Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                    // The preview is shown from messageurl, while the URL saved as "imgurl" for
                    // submission is message. A non-empty "imgurl" switches the resumed count task
                    // from prompting to the course-end check.
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    editor.commit();
                } else {
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    if (code == 1) {//未上传个人头像
                        // The count and timer1 stop at once. The dialog cannot be cancelled, and
                        // its only button clears the preferences and closes the screen.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View vv = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message1 = vv.findViewById(R.id.message);
                        message1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                        TextView positiveButton = vv.findViewById(R.id.positiveButton);
                        TextView negativeButton = vv.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(vv);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.commit();
                                finish();
                            }
                        });
                    } else if (code == 2) {//系统维护
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View vv = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message1 = vv.findViewById(R.id.message);
                        message1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                        TextView positiveButton = vv.findViewById(R.id.positiveButton);
                        TextView negativeButton = vv.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(vv);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.commit();
                                finish();
                            }
                        });
                    } else if (code == 3) {//人脸识别失败，重拍或放弃
                        //暂停计时
                        timerTask.cancel();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View vv = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView positiveButton = vv.findViewById(R.id.positiveButton);
                        TextView negativeButton = vv.findViewById(R.id.negativeButton);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(vv);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                String photoUrl = sharedPreferences.getString("photoUrl", "");
                                Bundle bundle0 = new Bundle();
                                bundle0.putInt("faceRecgMark", faceRecgMark);
                                bundle0.putString("photoUrl", photoUrl);
                                // Setting "tag" to 1 makes onRestart skip the stop check on the
                                // way back from the retake.
                                sharedPreferences.edit().putInt("tag", 1).commit();
                                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle0, 0);
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Giving up after a failed check stops everything, clears the
                                // preferences and closes the screen, as the back dialog does.
                                dialog.dismiss();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.commit();
                                finish();
                            }
                        });
                    }
                }
                break;
            case 0://不能识别
                // Without face checking, any uploaded photo is accepted as is, and a failed upload
                // only clears "imgurl" and shows a toast.
                if (isphoto) {
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    editor.commit();
                } else {
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    Toast.makeText(NewPrejobCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void releaseCamera() {

        // Does nothing when no camera is held. Otherwise it stops the preview, releases the camera
        // and clears the field, so onStart knows to open one again.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the preview once the surface exists. setStartPreview does nothing when no
        // camera is open.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no surface yet there is nothing to draw on. A null camera throws inside the try and
        // is ignored, and setStartPreview then returns at once.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            //ignore: tried to stop a non-existent preview
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released along with its surface, and the surfaceSv reference is dropped.
        releaseCamera();
        surfaceSv = null;
    }

    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo screen left without a photo puts the photo prompt back, as the count waits for
        // the photo.
        if (requestCode == 0 && resultCode != 1) {
            initDialog();
            return;
        }
        // From here on, only a result of 1 with data can resume the count.
        if (data == null) {
            return;
        }
        String message = data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1) {
            if (message != null && !TextUtils.isEmpty(message)) {
                SharedPreferences sharedPreferences0 = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                String formatstring = sharedPreferences0.getString("format", "");
                // Example: "00:00:25" has colons at 2 and 5, giving h "00", p "00" and m "25", so
                // 25 + 1 = 26 and "00:00:26". The extra second keeps the resumed count from
                // showing the prompt second again.
                int houre = formatstring.indexOf(":");
                int page = houre + 1;
                int min = formatstring.indexOf(":", page);
                String h = formatstring.substring(0, houre);
                String p = formatstring.substring(page, min);
                String m = formatstring.substring(min + 1);
                subformatTurnSecond = (Integer.parseInt(h)) * 60 * 60 + Integer.parseInt(p) * 60 + Integer.parseInt(m)+1;
                String format0 = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor editor = sharedPreferences0.edit();
                editor.putString("format", format0);
                editor.commit();
                // The resume goes through message 0, which sees the non-empty "format" and takes
                // the resume branch.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        }

    }

    private void showAlertDialog(String res) {
        // Download popup: a circular progress view, a percentage text and a waving hint cover the
        // screen, then the download starts. The download's success or failure handlers dismiss the
        // popup.
        View inflate = LayoutInflater.from(NewPrejobCourseDetailsActivity.this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(inflate);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = inflate.findViewById(R.id.circleProgress);
        TextView progressTxt = inflate.findViewById(R.id.progressTxt);
        TextView hintTxt = inflate.findViewById(R.id.hintTxt);
        //设置图标文字跳动特效
        jumpingBeans2 = JumpingBeans.with(hintTxt).makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true).setLoopDuration(3000).build();
        downLoadFromNet(res, circularProgressView, progressTxt);
    }

    private void downLoadFromNet(String res, CircularProgressView circularProgressView, TextView progressTxt) {
        // An existing empty cache file is deleted, and the call ends without downloading.
        if (null != FileParseUtil.getCacheFile(res) && FileParseUtil.getCacheFile(res).exists()) {
            File cacheFile = FileParseUtil.getCacheFile(res);
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
                return;
            }
        }
        //设置超时时间
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().get().url(res).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                NewPrejobCourseDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        showToast("网络连接错误");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx reply closes the body and goes through the same failure path, with a
                // null exception.
                if (!response.isSuccessful()) {
                    body.close();
                    onFailure(call, null);
                    return;
                }
                long total = body.contentLength();
                InputStream inputStream = body.byteStream();
                String filename = res.substring(res.lastIndexOf("/"));
                String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                File file = FileParseUtil.getCacheFile(res);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                long sum = 0;
                try {
                while ((len = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, len);
                    sum += len;
                    // Example: 512 of 1024 bytes gives 50. An unknown length (contentLength -1)
                    // keeps the display at 0.
                    int progress = total > 0 ? (int) (sum * 100.0 / total) : 0;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(progress);
                            progressTxt.setText(progress + "%");
                        }
                    });
                    try {
                        // A one-millisecond pause after each 1 KB chunk, which also spaces out the
                        // progress updates posted to the main thread.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                } catch (IOException e) {
                    // A download cut off midway is not kept as the PDF: the popup closes with the
                    // failure's message.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on both the finished and the failed paths, so the file stream and the
                    // response body are always closed.
                    fileOutputStream.close();
                    body.close();
                }
                // The PDF is shown only after the stream has been fully written and closed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);//显示PDF文件
                    }
                });

            }
        });

    }

    /**
     * Binds the camera to the holder, rotates the preview 90 degrees and starts it. An IOException
     * from binding is logged and the preview stays off.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();

        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
    /**
     * Every dispatched message updates the seek bar and posts the next message one second later. A
     * single message therefore keeps the loop alive until removeMessages(0) is called. start() and
     * onPrepared post the first message.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
