/*
 * Shows one course's details. It reads the course number (tcsn) and stId from the launching
 * intent, stores them in a private preferences file, then requests the course detail and its
 * question list from the server and fills the screen. The detail response drives each part: the
 * name and length, a Jzvd video player, a MediaPlayer audio track whose seek bar a once-a-second
 * handler loop keeps current, a PDF attachment opened from a local path or downloaded with OkHttp
 * behind a progress popup, and HTML content shown in a WebView after Jsoup resizes its images. A
 * Timer counts study time up from one second and stops its task once the display equals the stored
 * course length. The same preferences file carries tcsn, stId, courseLength and accessAudioUrl
 * between these steps, so requestData relies on initData having stored tcsn first, and leaving the
 * screen clears the file.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.ImageJavascriptInterface;
import com.garsalix.drivertransport.utils.JSImgUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.squareup.picasso.Picasso;

import java.io.File;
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 课程详情
 */
public class LearnthemticlearningDetailsAgainActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    //视频
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView img_Courseback;
    WebView web;
    TextView tv_courseName;//课程名称、
    TextView tv_courseLength;//课程时长
    TextView tv_course11;
    TextView tv_sure;
    TextView tv_save;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    LinearLayout le_parement;
    LinearLayout re_course1;
    TextView tv_cumulativeLength;
    TextView img_course;
    PDFView pdfView;
    TextView progress_tv;
    TextView total_tv;
    ImageView playOrPauseFab;
    /**
     * Created in showAlertDialog and dismissed from the download callbacks on the UI thread, when
     * the download fails or when it finishes.
     */
    private PopupWindow mDownloadPopWindow;
    TextView tv_playorpause;
    /**
     * Supplies accelerometer events to Jzvd's auto-fullscreen listener; registered in initData and
     * onResume, unregistered in onPause.
     */
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    ScrollView scroll_view;
    /**
     * Holds the wave animation built on the download popup's hint text.
     */
    private JumpingBeans jumpingBeans2;
    /**
     * Last page reported by onPageChanged; displayFromFile opens the PDF at this page, so a later
     * load shows the page last viewed. It starts at 0.
     */
    private int pageNumber = 0;
    //课程时长
    private Timer timer1;
    /**
     * The current counting task. onClick and onBackPressed cancel it together with timer1 and null
     * both, and it cancels itself when the count reaches the course length.
     */
    private TimerTask timerTask;
    /**
     * Created with the activity on the main thread, so its scheduling runs there even though
     * message 0 comes from a worker thread in initData.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                timerTask = new TimerTask() {
                    // The first tick shows 00:00:01, because the count starts at 1 and the task is
                    // scheduled with no delay.
                    int cnt = 1;//计时器时长

                    @Override
                    public void run() {
                        // Views may not be touched from the timer thread, so each tick moves to
                        // the UI thread, where cnt is also incremented.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = getStringTime(cnt++);
                                tv_cumulativeLength.setText(format);
                                LogUtils.e("format", format);
                                // courseLength (minutes) is read again on every tick because
                                // initcourseData writes it only when the detail arrives; until
                                // then it is 0 and the target 00:00:00 is never matched by a count
                                // that starts at 1. With courseLength 45 the target is 2700
                                // seconds, 00:45:00, so the task cancels itself on the 2700th
                                // tick.
                                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                                int courseLength = sp.getInt("courseLength", 0);
                                int courseTime = courseLength * 60;
                                String stringTime = getStringTime(courseTime);
                                if (format.equals(stringTime)) {
                                    // Cancelling the task stops the counting only; timer1 stays
                                    // alive until onClick, onBackPressed or onDestroy cancels it.
                                    timerTask.cancel();
                                }
                            }
                        });
                    }
                };
                // A TimerTask can be scheduled only once, so each message 0 needs the fresh task
                // built above; it then runs every 1000 ms from the start.
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };
    //音频
    SeekBar musicSeekBar;
    //课程体系
    LinearListView lv_coursedetail;
    LinearLayout le_course2;
    TextView tv_course13;
    TextView tv_course14;
    /**
     * Replaced by musicPrepared whenever audio is set up or a track ends; the completion and error
     * listeners are attached in initMusicPlayer.
     */
    private MediaPlayer mediaPlayer;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * Backing list for the question adapter; each non-empty response clears and refills it.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Drives the seek-bar refresh loop; see MusicHandler.
     */
    private MusicHandler musicHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnthemticlearning_details_again;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The label text, not the player state, decides what a tap does; see toggle.
            case R.id.img_playorpause:
                toggle();
                break;
            // Leaving by the back arrow does the same as onBackPressed: clearing the file keeps
            // tcsn, stId, courseLength and the audio URL from carrying over to the next course
            // opened, then the study timer is stopped.
            case R.id.img_Courseback:
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits: 3725 gives
     * 1, 2 and 5, so 01:02:05. Hours do not wrap, so 360000 seconds gives 100:00:00. The timer
     * compares two strings made here for equality, so both sides must use this method.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps the digit form the same whatever the device locale, which the
        // string comparison in the timer depends on.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @Override
    public void initData() {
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
        tv_sure = findViewById(R.id.tv_course10);
        tv_save = findViewById(R.id.tv_course12);
        re_course = findViewById(R.id.re_course);
        re_course1 = findViewById(R.id.le_course);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        scroll_view = findViewById(R.id.scrollView);
        le_course2 = findViewById(R.id.le_course2);
        tv_course13 = findViewById(R.id.tv_course13);
        tv_course14 = findViewById(R.id.tv_course14);
        pdfView = findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);
        // These three views start invisible, and no code in this class makes them visible.
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //设置webview
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        // Password and form saving are off, the two accessibility JavaScript interfaces are
        // removed, and pages loaded from file URLs may not read other files.
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings1 = web.getSettings();
        settings1.setAllowFileAccessFromFileURLs(false);
        // JavaScript is enabled for the image-click support added in onPageFinished.
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //添加点击图片放大支持
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation inside the WebView, so a tapped link
                // never replaces the course content.
                return true;
            }
        });

        //设置音频播放
        musicHandler = new MusicHandler();
        //屏幕自适应
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        // Accelerometer events feed Jzvd's auto-fullscreen listener while the activity runs.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // timer1 must exist before message 0 reaches mHandler, which schedules on it.
        timer1 = new Timer();
        // getInt returns 0 for a missing key. Both values are committed at once, so requestData,
        // which reads them back from the file, sees them.
        Bundle intent = getIntent().getExtras();
        final int tcsn = intent.getInt("tcsn");
        final int stId = intent.getInt("stId");
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("tcsn", tcsn);
        edit.putInt("stId", stId);
        edit.commit();
        // The worker thread only posts message 0; mHandler then builds and schedules the counting
        // task on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        //音频
        initSeekba();
    }

    /**
     * Wires the seek bar to the player, then builds the first player through initMusicPlayer;
     * unless a URL is left in the file, that player gets no data source until Audio() rebuilds it.
     */
    private void initSeekba() {

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for updateProgress calls alike. getDuration() gives -1
                // when the length is unknown, which leaves the labels as they are; any other
                // negative value shows zeros.
                int musicDuration = mediaPlayer.getDuration();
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
                int musicProgress = seekBar.getProgress();
                // The progress is in milliseconds, matching updateProgress. Playback always
                // resumes after a drag, even if it was paused, and the play/pause label follows.
                mediaPlayer.seekTo(musicProgress);
                // Clearing pending messages before start() posts a new one keeps a single progress
                // loop running.
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(musicProgress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });

        initMusicPlayer();
    }

    /**
     * Called from initSeekba and again from Audio when a URL arrives; each call replaces the
     * player, so the listeners are attached afterwards to the new instance.
     */
    public void initMusicPlayer() {
        musicPrepared();
        //监听音频播放完毕
        mediaPlayer.setOnCompletionListener(this);
        //监听音频播放错误
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * The label shows the current state, not the action: start() sets 播放 and pause() sets 暂停. So
     * 播放 means audio is playing and a tap pauses it, 暂停 resumes it, and any other text does
     * nothing.
     */
    public void toggle() {
        String trim = tv_playorpause.getText().toString().trim();
        if (trim.equals("播放")) {
            pause();
        } else if (trim.equals("暂停")) {
            start();
        }
    }

    //开始播放
    public void start() {
        // Begins playback and the once-a-second seek-bar loop; the play icon and 播放 label mark the
        // playing state that toggle reads.
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");

    }

    //暂停播放
    public void pause() {
        // Removing message 0 ends the progress loop, so the seek bar stays where it is while
        // paused.
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    //动态更新播放时间
    private void updateProgress() {

        // The seek bar works in milliseconds: position 30000 in a 120000 ms track sets progress
        // 30000 and max 120000. A duration of -1 skips the update.
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        int musicCurrentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicCurrentPosition);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * Any earlier player is released and dropped before a new one is made. The URL comes from
     * preferences written by Audio(). With no stored URL the new player is left without a data
     * source and the progress loop is not started.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // The stream type is set before preparation, where MediaPlayer applies it.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
            String path = sp.getString("accessAudioUrl", "");
            if (path.equals("")) {
                return;
            }
            mediaPlayer.setDataSource(LearnthemticlearningDetailsAgainActivity.this, Uri.parse(path));
            // prepareAsync returns at once; onPrepared, registered next, starts playback and the
            // progress loop when the player is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The playing icon and label are set here because onPrepared starts playback without
            // touching them.
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            // If setDataSource throws, the new player is kept with no source and no preparation.
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * Stops the finished player and the progress loop and shows the paused state; musicPrepared
     * then releases the current player and prepares a fresh one from the stored URL, whose
     * onPrepared starts it, so the track plays again from the start.
     */
    public void complete(MediaPlayer mediaPlayer) {

        mediaPlayer.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    /**
     * Each dispatched message refreshes the seek bar and reposts message 0 one second later, so
     * one sendEmptyMessage(0) keeps updates running until removeMessages(0) is called. Because
     * dispatchMessage is overridden, this happens for any message whatever its what value, and
     * every further send adds another chain, which is why onStopTrackingTouch clears messages
     * first.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            //每隔1000ms执行一次
            sendEmptyMessageDelayed(0, 1_000);
        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //当音频文件准备就绪，立刻播放
        mediaPlayer.start();
        // Starts the once-a-second progress loop in MusicHandler, as the duration cannot be read
        // while preparing.
        musicHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning true keeps MediaPlayer from calling the OnCompletionListener, so a failing
        // player is not rebuilt over and over; the progress loop is ended here.
        musicHandler.removeMessages(0);
        return true;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void requestData() {
        // Both requests read tcsn from the preferences file and run independently, so their
        // callbacks may arrive in either order.
        initcourseData();
        initcoursesubject();
    }

    //请求课程体系数据
    private void initcoursesubject() {
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        final int tcsn = sp.getInt("tcsn", 0);
        // tcsn defaults to 0 when the file holds none, giving a request for course/question/0.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();


                // An empty list clears the adapter and hides the tv_course11 header; otherwise the
                // rows are copied into rowscourseList and a new adapter is built on each response.
                if (rows.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                } else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(LearnthemticlearningDetailsAgainActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure only shows a toast; the list keeps what it showed before.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    //请求课程详情数据
    private void initcourseData() {
        SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                final CourseDetailBean.DataBean dataBean = courseDetailBean.getData();
                //获取课程名称
                String courseName = dataBean.getCourseName();
                // A response without a course name stops here, so no length, media, attachment or
                // content is shown.
                if (courseName == null) {
                    return;
                }
                //获取课程时长
                int courseLength = dataBean.getCourseLength();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Stored for the study timer, which reads this value in minutes on each tick.
                edit.putInt("courseLength", courseLength);
                edit.commit();
                //开始显示各种数据
                tv_courseName.setText(courseName);

                int stId = sp.getInt("stId", 0);
                // For this stId the length label is made invisible rather than gone, so it still
                // takes its space in the layout.
                if (stId == 500001) {
                    tv_courseLength.setVisibility(View.INVISIBLE);
                } else {
                    tv_courseLength.setVisibility(View.VISIBLE);
                    tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                }
                //获取视频地址
                String videoAddress = dataBean.getAccessVideoUrl();
                // video and Audio each hide their section when given null.
                video(videoAddress);
                //获取音频地址
                String audioAddress = dataBean.getAccessAudioUrl();
                Audio(audioAddress);
                //获取附件
                String urlAddress = dataBean.getFileUrl();
                String fileName = dataBean.getFileName();
                // Only a non-null file URL shows the PDF view. The path from
                // FileParseUtil.getFilePath picks the source: a result that still contains "http"
                // is downloaded behind the progress popup, anything else is opened as a local
                // file.
                if (urlAddress != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(urlAddress, fileName);
                    if (filePath.contains("http")) {
                        showAlertDialog(urlAddress);
                    } else {
                        final File file = new File(filePath);
                        displayFromFile(file);
                    }
                }


                //获取数据
                String courseContent = dataBean.getCourseContent();
                // The page's image URLs go to ImageJavascriptInterface under the name
                // jsCallJavaObj, the same name onPageFinished passes to JSImgUtil, which ties
                // image clicks in the page to this list.
                if (courseContent != null) {
                    //返回所有的tag为IMG的地址
                    String[] todayTaskHref = JSImgUtil.returnImageUrlsFromHtml(dataBean.getCourseContent());
                    //显示网页内容
                    if (todayTaskHref != null) {
                        //添加点击图片放大支持
                        web.addJavascriptInterface(new ImageJavascriptInterface(LearnthemticlearningDetailsAgainActivity.this, todayTaskHref), "jsCallJavaObj");
                    }
                    // The content goes to a worker thread and back through handler, which builds
                    // and loads the page on the main thread.
                    new Thread(new runn(courseContent)).start();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");

            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Opens the file at pageNumber with 10 dp between pages, annotations drawn and a draggable
     * scroll handle; page changes and the load-complete call come back to this activity.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(LearnthemticlearningDetailsAgainActivity.this)
                .enableAnnotationRendering(true)
                .onLoad(LearnthemticlearningDetailsAgainActivity.this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }

    /**
     * Carries the HTML to handler in the message bundle under the key value, the key handler
     * reads.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message m = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);
            m.setData(bundle);
            handler.sendMessage(m);
        }
    }

    /**
     * Created on the main thread, so it runs there. It wraps the fragment in html and body tags,
     * widens the images and loads the result with a null base URL, so relative links in the
     * content have no base to resolve against.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String string = bundle.getString("value");
            String data = "<html><body>";
            data += string;
            data += "</body></html>";
            String newContent1 = getNewContent(data);
            web.loadDataWithBaseURL(null, newContent1, "text/html", "utf-8", null);
        }
    };

    /**
     * Jsoup parses the markup into a full document, sets every img to width 100% and height auto
     * so each image scales to the WebView width, and writes it back out; an image with width 800
     * thus gets width 100%.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    /**
     * A null address hides the audio row; otherwise the URL is stored where musicPrepared reads it
     * and the player is rebuilt, releasing the one made in initData.
     */
    private void Audio(String audioAddress) {
        if (audioAddress == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("accessAudioUrl", audioAddress);
            edit.commit();
            initMusicPlayer();
        }
    }

    /**
     * The source carries a Referer header set to the app's base URL. Disabling the progress bar
     * keeps the viewer from dragging the video position.
     */
    private void video(final String videoAddress1) {
        if (videoAddress1 == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(videoAddress1, "");
            jzDataSource.headerMap.putAll(header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            //设置进度条不可拖动
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the player has taken the press, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sensorManager is null until initData has run.
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Releasing all Jzvd videos stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView, FileParseUtil's file view, pending timer messages, the timer if
        // still set, the audio loop and player, and any video; timer1 is already null after a back
        // press.
        super.onDestroy();
        if (web != null) web.destroy();
        FileParseUtil.releaseFileView();
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (musicHandler != null) {
            musicHandler.removeMessages(0);
            mediaPlayer.release();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Shows a centred full-screen popup with a progress ring and percentage text, then starts the
     * download into those views.
     */
    private void showAlertDialog(final String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView circularProgressView = view.findViewById(R.id.circleProgress);
        final TextView progressText = view.findViewById(R.id.progressTxt);
        TextView hintText = view.findViewById(R.id.hintTxt);
        // 文字加载
        jumpingBeans2 = JumpingBeans.with(hintText)
                .makeTextJump(0, hintText.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        // The hint text waves over all its characters on a 3000 ms loop while the file downloads.
        downLoadFromNet(url, circularProgressView, progressText);

    }

    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView progressText) {
        final File file1 = FileParseUtil.getCacheFile(url);
        // An existing zero-length cache file is deleted and the download is started again; the
        // request itself is made only in the else branch.
        if (file1.exists() && file1.length() <= 0) {
            file1.delete();
            downLoadFromNet(url, circularProgressView, progressText);
        } else {
            // Connect and read each time out after 20 seconds. A non-empty cached file also
            // reaches this branch and is written over. enqueue runs the callbacks off the main
            // thread, so every view change below is posted with runOnUiThread.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            Request request = new Request.Builder().get()
                    .url(url)
                    .build();
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a failed request the popup closes and a toast is shown; no file is
                    // opened.
                    LearnthemticlearningDetailsAgainActivity.this.runOnUiThread(new Runnable() {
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
                    FileOutputStream fos = null;
                    try {
                    int pro = 0;
                    // contentLength() is -1 when the server sends no length, and the progress then
                    // stays 0 rather than dividing by it; with 512000 bytes, 256000 read gives 50.
                    int fileSize = (int) body.contentLength();
                    final InputStream inputStream = body.byteStream();
                    String path = url.substring(url.lastIndexOf("/"));
                    final String fileUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

                    final File file1 = FileParseUtil.getCacheFile(url);
                    fos = new FileOutputStream(file1);

                    int len = 0;
                    byte[] bytes = new byte[1024];
                    // Reads in 1024-byte chunks, posting one progress update per chunk and
                    // sleeping 1 ms between chunks.
                    while ((len = inputStream.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                        pro += len;
                        final int progress = fileSize > 0 ? (int) (pro * 100.0 / fileSize) : 0;
                        LearnthemticlearningDetailsAgainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(progress);
                                progressText.setText(progress + "%");
                            }
                        });

                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    } finally {
                        // The file stream and response are closed even when reading or writing
                        // throws.
                        if (fos != null) {
                            fos.close();
                        }
                        response.close();
                    }

                    // Reached only when the loop and the finally block finish without an
                    // exception; the popup is dismissed and the PDF opened from the cache file.
                    LearnthemticlearningDetailsAgainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();
                            displayFromFile(file1);
                        }
                    });
                }
            });
        }
    }


}
