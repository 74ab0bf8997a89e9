/*
 * Shows one assigned course for a repeat study session. It reads a course id from the launch
 * extras, saves it in a private preference file and fetches the course details and the course
 * questions over HTTP. The details fill a name label and a length label, an HTML body in a
 * WebView, a PDF (downloaded behind a progress popup when it is not on disk), a video player and
 * an audio player with a seek bar. The preference file is the shared state: it carries the id to
 * both requests, the course length to the once-a-second study timer and the audio URL to the
 * player setup, and it is cleared when the user leaves with back. Two Handlers move work onto the
 * main thread: one starts the timer and the other loads the course HTML.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailRvSubjectApt;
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
 * 已指定课程学习再次学习
 */

public class SpecifiedLearningCourseDetailsAgainActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Shows the course HTML with JavaScript enabled; after each page load an image-click bridge
     * named "jsCallJavaObj" is wired up.
     */
    WebView web;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    /**
     * Accelerometer listener from the video library. It is registered in initData and onResume and
     * unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * Full-screen popup with a circular progress view, shown while a PDF downloads and dismissed
     * when the download succeeds or fails.
     */
    private PopupWindow mDownloadPopWindow;

    /**
     * Reposts itself every second while audio plays, so that the seek bar follows the player.
     */
    private MusicHandler musicHandler;
    /**
     * Rebuilt by musicPrepared on every player initialisation and again after each completed
     * track.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Drives the elapsed-study counter. It is created in initData and cancelled on back or
     * destroy.
     */
    private Timer timer1;
    private TimerTask timerTask;

    TextView progress_tv, total_tv;// 音频进度条
    SeekBar musicSeekBar;
    PDFView pdfView;
    LinearLayout le_parement, re_course1, le_course2;
    ImageView img_Courseback, show_camera_iv, show_camera_iv1,playOrPauseFab;
    RelativeLayout re_course, re_course2;
    RecyclerView lv_coursedetail;
    TextView tv_courseLength, tv_cumulativeLength, tv_sure, tv_save, img_course,tv_course11,tv_course13,tv_course14,tv_playorpause;
    ScrollView scroll_view;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    /**
     * Last PDF page reported by onPageChanged, used as the opening page each time displayFromFile
     * loads a file.
     */
    private int pageNumber = 0;
    private JumpingBeans jumpingBeans2;
    /**
     * Backing list handed to the question adapter; each successful question response refills it in
     * place.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();


    /**
     * Receives message 0 from the worker thread started in initData and schedules the counting
     * task on timer1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                // The task's own cnt counts seconds starting at 1; each tick moves to the main
                // thread because views may only be changed there.
                timerTask = new TimerTask() {
                    int cnt = 1;

                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() { // UI thread
                            @Override
                            public void run() {
                                String format = getStringTime(cnt++);
                                // 格式化时间
                                tv_cumulativeLength.setText(format);
                                LogUtils.e("format", format);
                                // The length is read again on every tick because initcourseData
                                // may store it after counting has begun; until then it reads 0.
                                int courseLength=getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity",MODE_PRIVATE).getInt("courseLength",0);
                                // With a length of 30 the target is getStringTime(1800) =
                                // "00:30:00", and the task cancels itself when the label reaches
                                // it. With 0 the target is "00:00:00", which cnt, starting at 1,
                                // never produces, so counting continues.
                                if (format.equals(getStringTime(courseLength*60))) {
                                    timerTask.cancel();
                                }

                            }
                        });
                    }
                };

                // No delay and a 1000 ms period, so the label shows "00:00:01" at once and then
                // advances every second.
                timer1.schedule(timerTask, 0, 1000);
            }

        }

        ;
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_course_details_again;
    }



    /**
     * The play/pause image toggles audio. The back image clears the whole preference file (id,
     * length and audio URL), stops the timer and closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playorpause:
                toggle();
                break;
            case R.id.img_Courseback:
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Clearing every key means the next launch starts without an old course length or
                // audio URL.
                edit.clear();
                edit.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();

                break;
        }

    }

    /**
     * Converts a second count to HH:MM:SS, for example 3725 gives 1 h, 2 min, 5 s and "01:02:05";
     * hours are not wrapped, so 90000 gives "25:00:00".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Binds the views, configures the WebView, registers the sensor, creates the timer and stores
     * the course id. It then starts the timer through a worker thread and sets up the seek bar and
     * the audio player.
     */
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
        playOrPauseFab= findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        scroll_view = findViewById(R.id.scrollView);
        le_course2 = findViewById(R.id.le_course2);
        tv_course13=findViewById(R.id.tv_course13);
        tv_course14=findViewById(R.id.tv_course14);
        pdfView=findViewById(R.id.pdfView);
        musicSeekBar=findViewById(R.id.music_seekbar);
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        //必须将密码明文存储功能关闭，否则会有security warning
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        //移除JS接口，防止漏洞攻击
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        // 防止任意文件读取
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        //设置webview属性
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each load, so images in the newly loaded HTML get linked to the
                // bridge added in initcourseData.
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
                super.onPageFinished(view, url);
            }

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every link navigation, so tapped links neither leave the
                // app nor load in this view.
                return true;
            }
        });
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, and that 0 then becomes the id in both request
        // URLs.
        int tcsn = extras.getInt("tcsn");
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("tcsn", tcsn);
        // The stale audio URL is removed before initSeekba reaches musicPrepared, so the first
        // player is created with no source until the details response provides one.
        edit.remove("accessAudioUrl");
        edit.commit();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The message travels from this worker thread to mHandler, which schedules the
                // timer task from the main thread.
                mHandler.sendEmptyMessage(0);
            }
        }).start();
       initSeekba();
    }
    /**
     * Attaches the seek bar listener, which shows position and duration text through
     * MusicUtils.getTime, and then builds the player.
     */
    private void initSeekba() {

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();	//获取音频总时长
                if (duration == -1) {	//如果媒体播放视频失败, duration = -1
                    return;
                }
                // Any negative duration other than -1 shows zero for both position and total.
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
                // The progress is in milliseconds because updateProgress sets the bar's maximum to
                // the track duration. Releasing the thumb seeks there and resumes playback.
                int progress = seekBar.getProgress();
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
     * 播放状态切换，播放-暂停
     */
    public void toggle() {
        // The label text holds the play state: "播放" means audio is playing, so a tap pauses, and
        // "暂停" means it is paused, so a tap starts. Any other text makes the tap do nothing.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")){
            start();
        }
    }
    /**
     * 播放音频
     */
    public void start() {
        mediaPlayer.start();
        // Restarts the one-second progress loop that pause and complete stop.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
    tv_playorpause.setText("播放");
    }
    /**
     * 暂停播放
     */
    public void pause() {
        mediaPlayer.pause();
        // Removing message 0 ends the loop, because MusicHandler only keeps running by reposting
        // that message.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * Handler，实时更新进度条
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * 更新音乐播放进度
     */
    private void updateProgress() {
        int duration = mediaPlayer.getDuration();	//获取音频总时长
        LogUtils.e("musicDuration",duration+"");
        if (duration == -1) {	//如果媒体播放视频失败, duration = -1
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(position);
        musicSeekBar.setMax(duration);
    }

    /**
     * 音乐播放初始化
     */
    private void musicPrepared() {
        // Any earlier player is released and replaced, so each call starts a fresh player with no
        // source.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
            String url = sharedPreferences.getString("accessAudioUrl", "");
            // Without a stored URL the new player stays idle, and the play label and icon are left
            // unchanged.
            if (url.equals("")){
                return;
            }
            mediaPlayer.setDataSource(this, Uri.parse(url));
            // Playback and the progress loop begin in onPrepared once the async preparation
            // finishes, not here, as the duration cannot be read while preparing.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The label is set to playing before preparation ends, so onPrepared finds that state
            // and starts playback automatically.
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
     * 播放完成后回调
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        initMusicPlayer();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            mp.start();
            musicHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MMP","Media player error: what=" + what + ", extra=" + extra);
        // Returning false leaves the error unhandled, and MediaPlayer then calls onCompletion,
        // which rebuilds the player in the paused state.
        return false;
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * GETs course/question/{id}. An empty row list clears the adapter and hides the question
     * header; otherwise the rows are copied into rowscourseList and a new adapter is attached.
     */
    private void initcoursesubject() {
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();

                if (rows.size()==0){
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                }else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(SpecifiedLearningCourseDetailsAgainActivity.this);
                    lv_coursedetail.setLayoutManager(linearLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(SpecifiedLearningCourseDetailsAgainActivity.this, rowscourseList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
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
     * GETs course/course/{id} and fills each section of the screen from the response, hiding or
     * skipping the sections that come back null.
     */
    private void initcourseData() {
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                //课程名称
                String courseName = data.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                //课程时长
                int courseLength = data.getCourseLength();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Persisted so that the timer task can read the limit on its next tick.
                edit.putInt("courseLength", courseLength);
                edit.commit();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                //课程内容
                String courseContent = data.getCourseContent();
                if (courseContent != null) {
                    // The image URLs found in the HTML go to the JS bridge, which the page's
                    // images are linked to once loading finishes.
                    String[] images = JSImgUtil.returnImageUrlsFromHtml(data.getCourseContent());
                    if (images != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(SpecifiedLearningCourseDetailsAgainActivity.this, images), "jsCallJavaObj");
                    }
                    // The HTML passes through a worker thread to handler, which wraps it and loads
                    // it into the WebView.
                    new Thread(new runn(courseContent)).start();
                }
                //文件
                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if (fileUrl != null){
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A path containing "http" is downloaded behind the progress popup; any other
                    // path is opened directly as a local PDF.
                    if (filePath.contains("http")){
                        showAlertDialog(fileUrl);
                    }else {
                        displayFromFile(new File(filePath));
                    }

                }
                //视频
                String accessVideoUrl = data.getAccessVideoUrl();
                video(accessVideoUrl);
                //音频

                String accessAudioUrl = data.getAccessAudioUrl();
                // Stores the URL and loads the player. musicPrepared reads it back from the preference file.
                Audio(accessAudioUrl);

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
     * Loads a PDF from a file, opening at pageNumber with 10 dp page spacing and a scroll handle;
     * page changes and load completion are reported back to this activity.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * 将原生图片链接修改为自适应手机可以查看的链接
     */
    private String getNewContent(String param) {
        Document doc = Jsoup.parse(param);
        Elements img = doc.getElementsByTag("img");
        for (Element element : img) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * A null URL hides the audio row. Otherwise the URL is stored first, because musicPrepared
     * reads it from the preference file, and the player is then rebuilt, prepared and started
     * automatically.
     */
    private void Audio(String s) {
        if (s==null){
            re_course2.setVisibility(View.GONE);
            return;
        }else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("accessAudioUrl", s);
            edit.commit();
            initMusicPlayer();
        }
    }

    /**
     * A null URL hides the video player. Otherwise the source is set up with a Referer header
     * equal to the base URL, a placeholder thumbnail is shown and the player's progress bar is
     * disabled.
     */
    private void video(String s) {
        if (s==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(s, "");
            jzDataSource.headerMap.putAll(header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            //缩略图
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player consumed the key, for example by leaving
        // fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        // Same teardown as the back image in onClick: the preferences are cleared and the timer is
        // cancelled before the screen finishes.
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The sensor listener is registered again in onResume.
            sensorManager.unregisterListener(sensorEventListener);
        }
        // All videos are released, so video playback stops whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) web.destroy();
        FileParseUtil.releaseFileView();
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (musicHandler!=null){
            musicHandler.removeMessages(0);
            mediaPlayer.release();
        }
        Jzvd.releaseAllVideos();

    }

    /**
     * Carries the course HTML to handler in a Bundle under the key "value".
     */
    public class runn implements Runnable {
        String runhtml;

        public runn(String h) {
            runhtml = h;
        }

        @Override
        public void run() {
            android.os.Message msg = new android.os.Message();
            Bundle b = new Bundle();
            b.putString("value", runhtml);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Wraps the HTML in html and body tags, resizes its images through getNewContent and loads the
     * result with no base URL.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String mResult = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(mResult), "text/html", "utf-8", null);
        }
    };

    /**
     * Shows a full-screen popup that takes neither focus nor outside touches, animates the hint
     * text as a 3000 ms wave, and then starts the download.
     */
    private void showAlertDialog(String url) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final CircularProgressView circularProgressView = view.findViewById(R.id.circleProgress);
        final TextView tv1 = view.findViewById(R.id.progressTxt);
        TextView hint = view.findViewById(R.id.hintTxt);
        jumpingBeans2 = JumpingBeans.with(hint)
                .makeTextJump(0, hint.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url,circularProgressView,tv1);
    }

    /**
     * Downloads the PDF at url into its cache file, updating the progress ring as bytes arrive,
     * and opens the file once it has been fully written.
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        final File cacheFile = FileParseUtil.getCacheFile(url);
        // An existing zero-length cache file is deleted, and the download then starts again.
        if (cacheFile.exists()&&cacheFile.length()<=0){
            cacheFile.delete();
            downLoadFromNet(url, circularProgressView, tv1);
        }else {
            // Both the connection and each read time out after 20 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    // 设置连接超时
                    .connectTimeout(20, TimeUnit.SECONDS)
                    //设置读超时
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();

            final Call call = client.newCall(request);
            // The callbacks run on an OkHttp thread, so each change to the popup, the progress
            // views or the PDF view is posted with runOnUiThread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();
                            showToast("网络连接错误");
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    ResponseBody responseBody = response.body();
                    // This is the same cache path computed before the request, so the PDF is
                    // opened from where it was written.
                    final File file2 = FileParseUtil.getCacheFile(url);
                    FileOutputStream fileOutputStream = null;
                    try {
                        // contentLength is -1 when the server sends no length, and the percentage
                        // below then stays at 0.
                        int total = (int) responseBody.contentLength();
                        InputStream is = responseBody.byteStream();
                        //文件名
                        String substring = url.substring(url.lastIndexOf("/"));
                        //文件路径
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                        fileOutputStream = new FileOutputStream(file2);
                        byte[] buff = new byte[1024];
                        int len;
                        int sum=0;
                        //进度
                        while((len = is.read(buff)) != -1){
                            fileOutputStream.write(buff, 0, len);
                            sum+=len;
                            // The product is computed in double before the cast, so large files do
                            // not overflow int; for example, 1,024,000 of 2,048,000 bytes gives
                            // 50.
                            final int progress = total > 0 ? (int) (sum * 100.0 / total) : 0;
                            // One UI update is posted for each 1024-byte chunk read.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    circularProgressView.setProgress(progress);
                                    tv1.setText(progress+"%");
                                }
                            });
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        // The output file and the response are closed even if reading throws; the
                        // exception then propagates and the success step below is skipped.
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        response.close();
                    }

                    // After the whole body has been written, the popup is dismissed and the
                    // downloaded PDF is displayed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();
                            displayFromFile(file2);
                        }
                    });
                }
            });
        }

    }
}
