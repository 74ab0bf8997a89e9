/*
 * Runs a timed course-study session: it loads a course's details, video, web page, PDF and quiz
 * questions, then counts study seconds once a second. At random moments it covers the screen with
 * a popup that asks for a photo through TakePhotoActivity. The private SharedPreferences file
 * "SpecifiedLearningBusinessDetailsActivity" is the shared state: initData copies the intent
 * extras into it, the counter writes "format" (elapsed HH:MM:SS) and "firsttime", the photo event
 * writes "imgurl", and the submit button reads all of them. A submit is sent with request mark 3.
 * onSuccess then uses finishMark either to offer the next course from "listCourse", to open
 * SignActivity, or to finish. A front-camera preview runs in a SurfaceView; it is opened in
 * initData and onResume and released in onPause and surfaceDestroyed.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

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
 * 类描述：指定学习业务（课程学习）详情
 */
public class SpecifiedLearningBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Open camera for the preview SurfaceView; null while none is open, and releaseCamera stops,
     * releases and nulls it.
     */
    private Camera mCamera;
    /**
     * Holder of surfaceSv, assigned at the end of initData; the surface callbacks, onStart and
     * onResume start the preview on it.
     */
    private SurfaceHolder mHolder;

    /**
     * Drives the per-second study counter. It is recreated in initData and initDataSecond because
     * a cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer1;
    /**
     * The counting task currently scheduled on timer1; each handler message 0 replaces it with a
     * new one.
     */
    private TimerTask timerTask;
    /**
     * Accelerometer listener from the video library. It is registered in initData, initDataSecond
     * and onResume and unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * Second of the first photo prompt: 11 * random() lies in [0, 11), so after adding 20 and
     * truncating the value is 20 to 30.
     */
    private int firsttime;
    /**
     * Second of the prompt in the resumed-count branch, 80 to 90 by the same arithmetic as
     * firsttime.
     */
    private int firsttime1;
    /**
     * Running seconds counter for the resumed branch, seeded from the saved "format" string.
     */
    private int formattimecnt;
    private static final String TAG = SpecifiedLearningBusinessDetailsActivity.class.getSimpleName();
    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * View fields bound in initData; show_camera_iv shows the uploaded photo, and le_course is the
     * photo panel toggled by img_course.
     */
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    SurfaceView surfaceSv;
    TextView tv_sure;
    RelativeLayout re_course;
    TextView img_course;
    LinearLayout le_course;
    TextView tv_course11;

    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * True while the photo panel is collapsed; each click on img_course1 flips it and the button
     * text.
     */
    private boolean isloob = true;
    /**
     * Countdown number inside the first photo popup, updated by mOffHandler.
     */
    private TextView downtime;
    /**
     * Spinner shown during a submit; the mark-3 branches of onSuccess, onFailure and onFail
     * dismiss it, and onDestroy does too.
     */
    private ProgressDialog mProgressDialog;
    private int subformatTurnSecond;
    private FileInputStream fStream;

    /**
     * Last PDF page reported by onPageChanged, used as the start page when a PDF is loaded again.
     */
    private int pageNumber = 0;

    /**
     * 15-second countdown timer for the first photo popup, cancelled by the camera button, by
     * mOffHandler at zero, or by onDestroy.
     */
    private Timer mOffTime;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;

    /**
     * Shows the course content page loaded by handler message 1; destroyed in onDestroy.
     */
    WebView web;
    /**
     * Root layout that anchors every popup this activity shows.
     */
    LinearLayout le_parement;

    /**
     * Turns seconds into zero-padded HH:MM:SS; e.g. 3725 gives hour 1, min 62 % 60 = 2, second 5,
     * so "01:02:05". The counter saves this form in "format" and compares it with prompt times, so
     * both sides must come from this method to match.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Same split as getStringTime but with Chinese unit words, and the hour part is dropped when
     * it is zero: 125 gives "02分05秒", while 3725 gives "01小时02分05秒".
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒",  min, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
    }
    /**
     * Handles three buttons: the back image asks to abandon the course, tv_course10 submits, and
     * img_course1 shows or hides the photo panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback:

                // Abandoning clears the whole session file, so the course, its elapsed time and
                // its photo are all forgotten before the activity finishes.
                final TiShiDialog.Builder builderpopwindow = new TiShiDialog.Builder(this);
                builderpopwindow.setMessage("点放弃,将自动放弃本课程学习记录");
                builderpopwindow.setTitle("提示:");
                builderpopwindow.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.clear();
                                editor.commit();
                                // Cancelling the task and the timer stops the counter from writing
                                // "format" back into the file just cleared.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                dialog.dismiss();
                                finish();
                            }
                        });
                builderpopwindow.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builderpopwindow.create().show();
                break;
            case R.id.tv_course10:
                // Ignores rapid repeat taps so that one tap sends one submit.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences preferencessure = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                //获取累计时长
                String sumtime = preferencessure.getString("format", "");  //最后时间
                int num = preferencessure.getInt("num", 0); //要学习的时长
                int tcsn = preferencessure.getInt("tcsn", 0);
                int unit = preferencessure.getInt("readInterval", 0); //间隔单位
                int Restudy = preferencessure.getInt("minPer", 0);
                int atcSn = preferencessure.getInt("atcSn", 0);
                int atpSn = preferencessure.getInt("atpSn", 0);
                String orgid = preferencessure.getString("orgId", "");

                // Expects "format" to hold an HH:MM:SS string with three parts, as written by
                // getStringTime.
                String[] split = sumtime.split(":");
                String s1 = split[0];
                String s2 = split[1];
                String s3 = split[2];
                int num1 = Integer.valueOf(s1);
                int num2 = Integer.valueOf(s2);
                int num3 = Integer.valueOf(s3);
                //总共秒数
                int sum = num1 * 3600 + num2 * 60 + num3 * 1;
                if (sum < num) {
                    String numTime = getNumTime(num);
                    final TiShiDialog.Builder builderpopwindow_pager = new TiShiDialog.Builder(this);
                    builderpopwindow_pager.setMessage("学习时间不足，不能提交。");
                    builderpopwindow_pager.setTitle("提示:");
                    builderpopwindow_pager.setPositiveButton("继续学习",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builderpopwindow_pager.create().show();
                } else {
                    // When quiz questions are loaded, every row must be answered (isSelect) and
                    // answered correctly (isLOOP). The first row that fails shows its dialog and
                    // stops the submit.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if(!rowscourseList.get(i).isSelect()){
                                final TiShiDialog.Builder builderpopwindow_pager = new TiShiDialog.Builder(this);
                                builderpopwindow_pager.setMessage("未作答,请答题");
                                builderpopwindow_pager.setTitle("提示:");
                                builderpopwindow_pager.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builderpopwindow_pager.create().show();
                                return;
                            }
                            if(!rowscourseList.get(i).isLOOP()){
                                final TiShiDialog.Builder builderpopwindow_pager = new TiShiDialog.Builder(this);
                                builderpopwindow_pager.setMessage("回答错误,请重新答题");
                                builderpopwindow_pager.setTitle("提示:");
                                builderpopwindow_pager.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builderpopwindow_pager.create().show();
                                return;
                            }
                        }
                        // Whole minutes studied, rounded down either way; e.g. 750 seconds gives
                        // 12.
                        int a;
                        if (sum % 60 == 0) {
                            a = sum / 60;
                        } else {
                            a = sum / 60;
                        }
                        LogUtils.e("readLength",""+ (double) a);
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                        // An empty "imgurl" means no photo has been uploaded yet, so the submit
                        // waits for one.
                        String imgurl = preferences.getString("imgurl", "");
                        if (imgurl.equals("")) {
                            final TiShiDialog.Builder builderpopwindow_pager = new TiShiDialog.Builder(this);
                            builderpopwindow_pager.setMessage("请等待拍照");
                            builderpopwindow_pager.setTitle("提示:");
                            builderpopwindow_pager.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builderpopwindow_pager.create().show();
                            return;
                        }
                        // "firsttime" is an HH:MM:SS string, so characters 3 to 7 are its MM:SS
                        // part; e.g. 25 seconds gives "00:00:25" and the snap time is "00:25".
                        String firsttime = preferences.getString("firsttime", "");
                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> list = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl);
                        list.add(userTcPhoto);
                        // The JSON form is logged here; the request gets the list object itself.
                        String strphotoList = new Gson().toJson(list);
                        LogUtils.e("strphotoList", strphotoList);
                        // The spinner cannot be cancelled by the user, so it stays up until a
                        // mark-3 callback or onDestroy dismisses it.
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Request mark 3 sends the reply into the requestMark == 3 branches of
                        // onSuccess, onFailure and onFail.
                        new Login().getSureCosrseAndBusinessLearn(userId, orgid, tcsn, atpSn, atcSn + "", unit, Restudy, list, this, 3);
                        return;
                    }
                    // Same photo check and submit as above, taken when the course has no quiz
                    // questions.
                    int a;
                    if (sum % 60 == 0) {
                        a = sum / 60;
                    } else {
                        a = sum / 60;
                    }
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                    String imgurl = preferences.getString("imgurl", "");

                    if (imgurl.equals("")) {
                        final TiShiDialog.Builder builderpopwindow_pager = new TiShiDialog.Builder(this);
                        builderpopwindow_pager.setMessage("请等待拍照");
                        builderpopwindow_pager.setTitle("提示:");
                        builderpopwindow_pager.setPositiveButton("我知道",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builderpopwindow_pager.create().show();
                        return;
                    }
                    String firsttime = preferences.getString("firsttime", "");
                    String substring = firsttime.substring(3, 8);
                    List<UserTcPhoto> list = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring);
                    list.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(list);
                    LogUtils.e("strphotoList", strphotoList);

                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndBusinessLearn(userId, orgid, tcsn, atpSn, atcSn + "", unit, Restudy, list, this, 3);
                }
                break;
            case R.id.img_course1:
                // isloob true means collapsed, so the click expands the panel and the next click
                // collapses it again.
                if (isloob) {
                    img_course.setText("收起拍照");
                    le_course.setVisibility(View.VISIBLE);
                    isloob = false;
                } else {
                    img_course.setText("展开拍照");
                    le_course.setVisibility(View.GONE);
                    isloob = true;
                }
                break;
        }
    }

    ImageView img_Courseback;

    LinearListView lv_coursedetail;

    MyJZVideoPlayerStandard jcVideoPlayerStandard;

    TextView tv_courseName;

    TextView tv_courseLength;

    TextView tv_cumulativeLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_business_details;
    }
    private JumpingBeans jumpingBeans2;
    /**
     * Binds the views, turns on auto-fullscreen sensing, picks the random prompt seconds and
     * stores the launch extras. It then starts the counter and the web page through the handler
     * and opens the front camera.
     */
    @Override
    public void initData() {
        img_Courseback = findViewById(R.id.img_Courseback);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        le_course = findViewById(R.id.le_course);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        surfaceSv = findViewById(R.id.id_area_sv);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        web = findViewById(R.id.wb_course);
        pdfView = findViewById(R.id.pdfView);
        le_parement = findViewById(R.id.le_couse);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registration lets onEventMainThread receive the photo upload result; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        // e.g. random() = 0.5 gives 5.5 + 20 = 25.5, truncated to 25, so the first prompt comes at
        // "00:00:25".
        firsttime = (int) (11 * Math.random() + 20);
        firsttime1 = (int) (11 * Math.random() + 80);

        // The launch extras are copied into the session file so that submits, course reloads and
        // the next-course switch all read the same keys; "listCourse" holds the course list as
        // Gson JSON.
        Bundle bundle = getIntent().getExtras();
        int sn = bundle.getInt("tcsn");
        int readInterval = bundle.getInt("readInterval");
        int minPer = bundle.getInt("minPer");
        String orgid = bundle.getString("orgId");
        int atcSn = bundle.getInt("atcSn");
        int atpSn = bundle.getInt("atpSn");
        List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseList = (List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>) bundle.getSerializable("sbcourselist");
        SharedPreferences preferencesSession = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editorSession = preferencesSession.edit();
        editorSession.putInt("tcsn", sn);
        editorSession.putInt("readInterval", readInterval);
        editorSession.putInt("minPer", minPer);
        editorSession.putString("orgId", orgid);
        editorSession.putInt("atcSn", atcSn);
        editorSession.putInt("atpSn", atpSn);
        String strcourse = new Gson().toJson(courseList);
        editorSession.putString("listCourse", strcourse);
        editorSession.commit();


        // The worker threads only post messages; mHandler was created on the main thread, so
        // message 0 (counter) and message 1 (web page) run there.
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

        // 开启摄像头
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Each front-facing camera found is opened after releasing the one before, so the last one
        // that opens stays in mCamera; a RuntimeException from open leaves mCamera null.
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // Registering the callback makes surfaceCreated start the preview once the surface exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }


    /**
     * Restarts timing for the next course: re-registers the sensor listener, creates a new Timer
     * to replace the cancelled one, draws new prompt seconds and posts messages 0 and 1. The
     * caller has already removed "format", so message 0 starts the count from zero.
     */
    public void initDataSecond() {
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(sensorEventListener);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        firsttime = (int) (11 * Math.random() + 20);
        firsttime1 = (int) (11 * Math.random() + 80);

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
    }

    @Override
    public void onFailure(Call call, int requestMark) {
        super.onFailure(call, requestMark);
        // Only a failed submit (mark 3) closes the spinner and asks the user to submit again.
        if (requestMark == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the submit reply by finishMark: 0 offers the next course from "listCourse" or
     * finishes if none are left, 1 opens SignActivity, and 2 just finishes. Every branch cancels
     * the counter and clears the session file before finishing.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestMark) {
        if (requestMark == 3) {
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            if (data.getFinishMark() == 0) {
                mProgressDialog.dismiss();
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                String strCourse = preferences.getString("listCourse", "");
                // The remaining courses come back from the Gson JSON that initData or the previous
                // switch stored.
                final List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> CourseDetailList = new Gson().fromJson(strCourse, new TypeToken<List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0) {
                    // The counter stops now so that elapsed time does not grow while the
                    // next-course dialog waits.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您好!当前课程学完了,是否想学习下一课程");
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout replaces the dialog window's content after show(), and the
                    // transparent background leaves only the layout visible.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switching removes "imgurl" and "format" so the photo and the count
                            // start fresh. It takes the first remaining course as the new current
                            // one and stores its sn and tcSn. "listCourse" is rebuilt without any
                            // entry of that sn; e.g. sns [5, 7, 9] pick 5 and leave [7, 9].
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("imgurl");
                            editor.remove("format");

                            editor.commit();
                            int tcsn = CourseDetailList.get(0).getTcSn();
                            int sn = CourseDetailList.get(0).getSn();

                            SharedPreferences.Editor editor1 = preferences.edit();
                            editor1.putInt("atcSn", sn);
                            editor1.putInt("tcsn", tcsn);
                            List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> list = new ArrayList<>();
                            list.clear();
                            for (int c = 0; c < CourseDetailList.size(); c++) {
                                SpecifiedLearningBusinessBean.RowsBean.CourseListBean courseListBean = CourseDetailList.get(c);
                                if (courseListBean.getSn() != sn) {
                                    list.add(CourseDetailList.get(c));
                                }
                            }

                            editor1.putString("listCourse", new Gson().toJson(list));
                            editor1.commit();

                            // Stops the old course's photo from being drawn.
                            show_camera_iv.setWillNotDraw(true);

                            // 新课程接口请求
                            initcourseData();
                            // This request and the course request above read the "tcsn" committed
                            // just before, so the commit must come first.
                            initcoursesubject();
                            // 新计时的开启
                            initDataSecond();

                        }
                    });
                    // Leaving clears the whole session file before finishing.
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();

                        }
                    });
                } else if (CourseDetailList.size() == 0) {
                    // No course is left, so the session ends here.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (data.getFinishMark() == 1) {
                // The session is cleared and SignActivity opens with the sn from the response,
                // signMark 1 and an empty signPicUrl.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();
                int sn = data.getSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("signPicUrl", "");
                bundle.putInt("signMark", 1);
                startActivity(SignActivity.class, bundle);
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");

            } else if (data.getFinishMark() == 2) {
                // Ends the session without opening another screen.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }
        // The base handler runs after the submit branches, for every request mark.
        super.onSuccess(result, call, response, requestMark);
    }

    @Override
    public void onFail(int status, String msg, String locale, String msgzh, int requestMark) {
        // The spinner is closed only for a submit, but the server's Chinese message is shown for
        // any request mark.
        if (requestMark == 3) {
            mProgressDialog.dismiss();
        }
        HelpUtil.showTiShiDialog(SpecifiedLearningBusinessDetailsActivity.this, msgzh);
    }

    /**
     * Loads the course details and its quiz questions for the stored "tcsn".
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * Fetches the quiz for the stored "tcsn". An empty reply hides the quiz header and detaches
     * the adapter; otherwise the rows go into rowscourseList, which the submit checks.
     */
    private void initcoursesubject() {
        SharedPreferences mPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
        int courseDetailSn = mPreferences.getInt("tcsn", 0); //课程ID

        OkGo.get(AppInterfaceConfig.BASE_URL + "course/question/" + courseDetailSn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                        List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                        if (rows.size() == 0) {
                            tv_course11.setVisibility(View.GONE);
                            lv_coursedetail.setAdapter(null);
                            return;
                        }
                        // The list is filled in place, so the adapter and the submit check read
                        // the same object.
                        rowscourseList.clear();
                        rowscourseList.addAll(rows);
                        tv_course11.setVisibility(View.VISIBLE);
                        courseDetailSubjectApt = new CourseDetailSubjectApt(SpecifiedLearningBusinessDetailsActivity.this, rowscourseList, R.layout.course_detail_item);
                        lv_coursedetail.setAdapter(courseDetailSubjectApt);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * Fetches the course for the stored "tcsn", saves its length in minutes, and then sets up the
     * video, the required study time and the PDF. A null course name stops all of this.
     */
    private void initcourseData() {
        SharedPreferences mPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
        int courseDetailSn = mPreferences.getInt("tcsn", 0); //课程ID

        OkGo.get(AppInterfaceConfig.BASE_URL + "course/course/" + courseDetailSn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                        CourseDetailBean.DataBean data = courseDetailBean.getData();
                        String courseName = data.getCourseName();
                        if (courseName == null) {
                            return;
                        }
                        int courseLength = data.getCourseLength();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("courseLength", courseLength);
                        editor.commit();
                        tv_courseName.setText(courseName);
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                        String accessVideoUrl = data.getAccessVideoUrl();
                        video(accessVideoUrl);
                        // With a length of zero the required time ("num") and the PDF are left
                        // untouched.
                        if (courseLength == 0) {
                            return;
                        }
                        // Stores the required study seconds for the submit check.
                        photo(courseLength);
                        String path = data.getFileUrl();
                        String name = data.getFileName();
                        // A path from FileParseUtil that contains "http" is downloaded with a
                        // progress popup first; any other path is opened at once as a local file.
                        if (path != null) {
                            pdfView.setVisibility(View.VISIBLE);
                            String FilePath = FileParseUtil.getFilePath(path, name);
                            if (FilePath.contains("http")) {
                                showAlertDialog(path);
                            } else {
                                displayFromFile(new File(FilePath));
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

    PDFView pdfView;

    /**
     * Opens the file at the last viewed page, with this activity receiving page-change and
     * load-complete callbacks.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }

    private void photo(int courseLength) {
        // Required seconds = minutes * 60 * percent / 100 in integer math; e.g. 30 min at minPer
        // 80 gives 1800 * 80 / 100 = 1440, and 7 min at 33 gives 13860 / 100 = 138.
        UserManger.getUserInfo();
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
        int minPer = preferences.getInt("minPer", 0);
        int i = courseLength * 60 * minPer / 100;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("num", i);
        editor.commit();

    }

    /**
     * Hides the player when there is no video URL. Otherwise it plays the URL with a Referer
     * header set to the API base, shows a fixed thumbnail and disables the progress bar so it
     * takes no touch input.
     */
    private void video(String url) {
        if (url == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        HashMap<String, String> header = new HashMap<>();
        header.put("Referer", AppInterfaceConfig.BASE_URL);
        JZDataSource jzDataSource = new JZDataSource(url, "");
        jzDataSource.headerMap.putAll(header);
        jcVideoPlayerStandard.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    private PopupWindow mSorryPopWindow;
    private long mRecordTime;
    private long rangeTime;


    /**
     * Runs on the main thread: message 0 starts or resumes the study counter and message 1 sets up
     * and loads the course web page.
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
                    // An empty "format" means a fresh count from zero with the first prompt at
                    // firsttime. Any saved value resumes from that second, with the prompt at
                    // firsttime1 only while no photo exists.
                    SharedPreferences preferencesFormat = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                    String format = preferencesFormat.getString("format", "");
                    if (format.equals("")) {
                        // cnt belongs to this task, so each fresh start counts from 0. Every tick
                        // runs on the UI thread, shows the time, saves "format" and "firsttime"
                        // and checks for the prompt second.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            public void run() {
                                runOnUiThread(new Runnable() {      // UI thread
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);

                                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                                        String strfirstTime = getStringTime(firsttime);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("format", stringTime);
                                        // "firsttime" is saved so that the submit can take its
                                        // MM:SS part as the photo's snap time.
                                        editor.putString("firsttime", strfirstTime);
                                        editor.commit();
                                        LogUtils.e("format", stringTime);
                                        LogUtils.e("firsttime1", strfirstTime);

                                        // The first tick (delay 0) shows "00:00:00", so with
                                        // firsttime 25 the prompt opens on the 26th tick, when the
                                        // task cancels itself and shows the countdown popup.
                                        if (stringTime.equals(strfirstTime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parse; e.g. "00:01:40" gives 100. The post-increment below makes
                        // the first tick show 100 again and then count on.
                        String[] split = format.split(":");
                        String s1 = split[0];
                        String s2 = split[1];
                        String s3 = split[2];
                        int num1 = Integer.valueOf(s1);
                        int num2 = Integer.valueOf(s2);
                        int num3 = Integer.valueOf(s3);
                        //总共秒数
                        int sum = num1 * 3600 + num2 * 60 + num3 * 1;
                        formattimecnt = sum;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {      // UI thread
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);

                                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                                        String strfirstTime = getStringTime(firsttime1);
                                        LogUtils.e("format", stringTime);
                                        LogUtils.e("firsttime2", strfirstTime);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("format", stringTime);
                                        editor.commit();

                                        // Without a photo, the second prompt fires only when the
                                        // count equals firsttime1 exactly, so a count that resumes
                                        // past that second never triggers it.
                                        String imgurl = preferences.getString("imgurl", "");
                                        if (imgurl.equals("")) {
                                            if (stringTime.equals(strfirstTime)) {
                                                editor.putString("firsttime", strfirstTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog2();
                                            }
                                        } else {
                                            // With a photo, counting stops at the full course
                                            // length; e.g. 30 minutes stops at "00:30:00".
                                            int courseLength = preferences.getInt("courseLength", 0);
                                            String strfirsttime = getStringTime(courseLength * 60);
                                            LogUtils.e("退出拍照后计时", stringTime);
                                            if (stringTime.equals(strfirsttime)) {
                                                timerTask.cancel();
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
                    // Before loading, saved passwords and form data are turned off, two named
                    // JavaScript interfaces are removed and file-URL access from file URLs is
                    // denied. JavaScript and zoom are turned on, and mixed content is allowed on
                    // API 21 and later.
                    WebSettings webSetting = web.getSettings();
                    webSetting.setSavePassword(false);
                    webSetting.setSaveFormData(false);
                    web.removeJavascriptInterface("accessibility");
                    web.removeJavascriptInterface("accessibilityTraversal");
                    webSetting.setAllowFileAccessFromFileURLs(false);

                    // 启动js代码的执行
                    webSetting.setJavaScriptEnabled(true);
                    // 启动缩放
                    webSetting.setSupportZoom(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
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
                    SharedPreferences preferencessure = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                    int tcsn = preferencessure.getInt("tcsn", 0);
                    // The content page is picked by the stored "tcsn", so a course switch reloads
                    // it through initDataSecond.
                    web.loadUrl(AppInterfaceConfig.BASE_URL + "app/course/content?sn=" + tcsn);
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

    /**
     * Shows the first full-screen photo prompt with a 15-second countdown. Tapping the camera
     * stops the countdown and starts TakePhotoActivity with request code 0, whose result
     * onActivityResult reads.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        downtime = view.findViewById(R.id.tv_photo3);
        TextPaint tp = downtime.getPaint();
        tp.setFakeBoldText(true);

        ImageView img_camera = view.findViewById(R.id.img_photo1);
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);


        // Daemon timer: first tick after 1 s, then each second. Each tick lowers the count from 15
        // toward 0 and posts it; after 15 ticks it posts 0, which makes mOffHandler cancel the
        // timer.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int mCountTime = 15;

            @Override
            public void run() {
                if (mCountTime > 0) {
                    mCountTime--;
                }
                Message msg = new Message();
                msg.what = mCountTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Runs on the main thread: a positive count updates the popup text. Zero closes the prompt,
     * shows the missed-photo popup unless the activity is finishing, and cancels the countdown
     * timer.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {      // 倒计时结束
                if (mPopWindow != null) {
                    downtime.setText(msg.what + "");
                    mPopWindow.dismiss();
                    if (!isFinishing()) {
                        ShowSorryPopwindow();
                    }
                }
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Second photo prompt used by the resumed count; it has no countdown and waits until the
     * camera is tapped.
     */
    private void initDialog2() {
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_camera = view.findViewById(R.id.img_photo1);
        LinearLayout camera = view.findViewById(R.id.le_takepicture1);

        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopWindow2.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        } else if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        } else if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Shown when the countdown runs out without a photo. Its button removes "format", so message 0
     * restarts the count from zero and the prompt comes again at the same firsttime.
     */
    private void ShowSorryPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_sorrypopwindow = view.findViewById(R.id.sorry_img_photo1);

        img_sorrypopwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("format");
                editor.commit();

                // timer1 was not cancelled when the prompt fired (only its task was), so message 0
                // can schedule on it again.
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
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press (such as leaving fullscreen), the abandon
        // dialog is not shown.
        if (Jzvd.backPress()) {
            return;
        }
        // Same abandon dialog as the back image button: clear the session, stop the counter,
        // finish.
        final TiShiDialog.Builder builderpopwindow = new TiShiDialog.Builder(this);
        builderpopwindow.setMessage("点放弃,将自动放弃本课程学习记录");
        builderpopwindow.setTitle("提示:");
        builderpopwindow.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                dialog.dismiss();
                finish();
            }
        });
        builderpopwindow.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderpopwindow.create().show();
    }


    @Override
    protected void onPause() {
        // Stops sensor updates and video playback and releases the camera while the activity is
        // not in front.
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    public void onStart() {
        // When the device has a camera and none is open, the default camera is opened; the preview
        // starts only if a holder already exists.
        super.onStart();
        // 检测设备是否支持照相机
        if (checkCameraHardware(this) && mCamera == null) {
            mCamera = getCamera();
            if (mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }


    @Override
    protected void onResume() {
        // Re-registers the sensor listener removed in onPause.
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

        //开启摄像头
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reopens the front camera released in onPause, with the same loop as initData.
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 检测设备摄像机
     **/
    private Camera getCamera() {
        // Returns null when the camera cannot be opened, and setStartPreview ignores a null
        // camera.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return camera; // returns null if camera is unavailable
    }

    /**
     * 检查设备是否有摄像头
     **/
    private boolean checkCameraHardware(Context context) {
        // Checks only whether the system reports the camera feature.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) web.destroy();

        FileParseUtil.releaseFileView();

        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Dropping queued messages works with the isDestroyed check in mHandler so that no counter
        // is scheduled after teardown.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Only the "CameraSwitchView" preferences file is cleared here.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

    }


    /**
     * Quiz rows for the current course; the submit requires isSelect and isLOOP on each row.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        if (event.isIsphoto()) {
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmap);
            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("imgurl", message);
            editor.commit();
        } else {
            show_camera_iv.setWillNotDraw(true);
            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("imgurl", "");
            editor.commit();
            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
        }
    }


    private void releaseCamera() {
        // Does nothing when no camera is open, so repeated calls from onPause, surfaceDestroyed
        // and the open loops are harmless.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();// 释放照相机
            mCamera = null;
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview on the held camera; setStartPreview does nothing when the camera is
        // null.
        setStartPreview(mCamera, mHolder);
    }


    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before it is restarted on the changed surface. Any exception from
        // stopPreview, including one from a null camera, is ignored.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        setStartPreview(mCamera, mHolder);
    }


    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released with the surface it was drawing into.
        releaseCamera();
        surfaceSv = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String imageurl = data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1 && imageurl != null && !TextUtils.isEmpty(imageurl)) {
            SharedPreferences preferencessure = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
            String format = preferencessure.getString("format", "");
            int i = format.indexOf(":");
            int i1 = format.indexOf(":", i + 1);
            // Splits on the first two colons: hours before the first, minutes between them,
            // seconds after the second.
            String substring = format.substring(0, i);
            int subformatTurnHour = Integer.parseInt(substring) * 60 * 60;
            String subformat = format.substring((i + 1), i1);
            int subformatTurnMin = Integer.parseInt(subformat) * 60;
            String subformatTurnSecond1 = format.substring((i1 + 1));
            int conversionsumtime = subformatTurnHour + subformatTurnMin + Integer.parseInt(subformatTurnSecond1) + 1;
            subformatTurnSecond = conversionsumtime;
            String stringTime = getStringTime(conversionsumtime);
            SharedPreferences.Editor editor = preferencessure.edit();
            editor.putString("format", stringTime);
            editor.commit();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();

        }
    }

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // The preview is rotated 90 degrees for portrait; an IOException while attaching the
        // holder is only logged.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);

            // 预览画面旋转90度
            camera.setDisplayOrientation(90);

            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    private PopupWindow mDownloadPopWindow;

    /**
     * Covers the screen with a download popup that shows a circular progress bar and a waving hint
     * text, then starts the download.
     */
    private void showAlertDialog(String path) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(le_parement, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);


        CircularProgressView circularProgressView = view.findViewById(R.id.circleProgress);
        TextView progressText = view.findViewById(R.id.progressTxt);
        TextView hintTxt = view.findViewById(R.id.hintTxt);

        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(path, circularProgressView, progressText);
    }

    /**
     * Downloads the PDF asynchronously into FileParseUtil's cache file for the URL, with 20-second
     * connect and read timeouts. Progress is posted to the popup on the UI thread, and the file is
     * opened in the PDF view when the download completes.
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView progressText) {
        File cacheFile = FileParseUtil.getCacheFile(url);
        // A zero-length cached file is deleted before the download starts.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        }
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so popup and toast work is posted to
                // the UI thread.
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
                ResponseBody body = response.body();
                // The total length is cast to int and used as the divisor for the percentage.
                int total = (int) body.contentLength();
                int sum = 0;
                InputStream is = body.byteStream();
                String fileName = url.substring(url.lastIndexOf("/"));
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    int len;
                    byte[] buf = new byte[1024];
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes received; e.g. total 2048, after the first 1024-byte
                        // chunk sum = 1024, so 1024 * 100 / 2048 = 50.
                        final int progress = (int) ((double) sum * 100.0d / (double) total);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(progress);
                                progressText.setText(progress + "%");
                            }
                        });

                        // 当前线程停止1毫秒
                        try {
                            // A 1 ms pause after each chunk spaces out the progress updates posted
                            // to the UI thread.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    // The response body and the file stream are closed even when reading throws.
                    body.close();
                    fos.close();
                }
                // The popup closes and the file opens only after the whole stream has been
                // written.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembers the page so that a later displayFromFile reopens the PDF at the same place.
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
    }
}
