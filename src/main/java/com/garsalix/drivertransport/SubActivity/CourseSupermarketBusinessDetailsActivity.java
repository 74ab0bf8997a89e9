/*
 * Runs one course study session. It loads the course record and its question list over HTTP, shows
 * the course's video, web page and PDF, and counts study seconds while a front-camera preview
 * runs. The elapsed time is kept as an HH:MM:SS string under "format" in the private preferences
 * file named after the class; the timer writes it every second, and the submit, photo-result and
 * missed-photo paths read or reset it. At a random second the timer stops for a photo: a photo
 * result moves the stored time one second forward and restarts the timer through mHandler message
 * 0, while a missed 15-second countdown removes the stored time so counting starts again from
 * zero. Submitting needs enough seconds, every question answered correctly and a stored photo URL,
 * and the server's finishMark then decides whether the session just ends or the signature screen
 * opens. Abandoning and successful submits clear the preferences file; other exits leave "format"
 * in place, so a later launch resumes from it.
 */
package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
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
 * Implements the preview surface callbacks so the camera preview follows the SurfaceView's
 * lifecycle, and the PDF viewer's page-change and load-complete listeners so the current page is
 * remembered.
 */
public class CourseSupermarketBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, OnPageChangeListener, OnLoadCompleteListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_supermarket_business_details;
    }

    /**
     * Registered for the accelerometer in initData and onResume and unregistered in onPause, so
     * the video player can switch fullscreen with the device's orientation.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener; //重力感应
    private SensorManager sensorManager;//重力感应
    WebView web;
     /**
      * Second counter of the resume branch of mHandler. It is seeded from the stored "format",
      * incremented once per tick, and compared with firsttime1 when a photo upload fails.
      */
     private int formattimecnt;
     /**
      * Random second, 20 to 30 inclusive, at which a fresh session first stops for a photo; it is
      * also what the submit path sends as the snap time.
      */
     private int firsttime;
     /**
      * Random second, 80 to 90 inclusive, at which a resumed session stops again for a photo if no
      * photo URL is stored by then.
      */
     private int firsttime1;
    private String orgId;
    /**
     * Percentage of the course length that must be counted before submitting; photo() turns it
     * into the "num" threshold in seconds.
     */
    private int minPer;
    private int readInterval;
    /**
     * Course serial number from the intent. It builds the course, question and web content URLs
     * and is sent with the submit request.
     */
    private Integer tcsn;
    private PopupWindow mSorryPopWindow;
    private ProgressDialog mProgressDialog;
    /**
     * Questions returned by the question request. It stays null until that request succeeds, and
     * the submit path treats null as a network error.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private FileInputStream fStream;
    /**
     * Intent extra. A value of -1 marks a view-only session, which cannot submit and skips the
     * first photo prompt.
     */
    private int atpSn;
    private JumpingBeans jumpingBeans2;
    private AlertDialog mDialog;
    private long mRecordTime;
    private long rangeTime;
    /**
     * Stored time in seconds after a photo result: the saved value plus one.
     */
    private int subformatTurnSecond;
    /**
     * Formats a second count as zero-padded HH:MM:SS, e.g. 3725 gives 01:02:05. Hours are not
     * wrapped, so 100 hours or more print three digits. Every timer comparison matches strings
     * built by this method, so both sides must come from it for equality to hold.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int minute = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    @Override
    public void onClick(View v) {
        // Handles the back icon (abandon dialog), the submit button and the toggle of the photo
        // panel.
        switch (v.getId()) {
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the study timer and wipes the preferences file, so the next launch
                        // counts from zero instead of resuming the saved time.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor Ed = sp.edit();
                        Ed.clear();
                        Ed.commit();
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.tv_course10:
                if (Utils.isFastClicker()) {
                    return;
                }
                // A view-only session (atpSn -1) only gets a notice and never reaches the time or
                // answer checks.
                if (atpSn==-1){
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("仅查看进来,不能提交");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }
                // Reads the counted time and the minimum seconds stored by photo(). The split
                // expects the HH:MM:SS string the timer writes, so three parts exist only once the
                // timer has ticked at least once.
                SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                final String format = sp.getString("format", "");
                final int anInt = sp.getInt("num", 0);
                String[] s = format.split(":");
                String s1 = s[0];
                String s2 = s[1];
                String s3 = s[2];
                // Converts back to seconds: "00:24:10" gives 0 + 1440 + 10 = 1450.
                int i = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                // With a 30-minute course and minPer 80, num is 1440: a count of 1450 passes,
                // while 1439 shows the not-enough-time dialog and stops here.
                if (i < anInt) {
                    getNumTime(anInt);
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("学习时间不足，不能提交。");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                } else {
                        // Null means the question request never succeeded, so the answers cannot
                        // be checked and nothing is sent.
                        if (rowsList == null) {
                            showToast("网络连接错误");
                            return;
                        }
                        // A non-empty list must pass the answer check. An empty list goes to the
                        // else branch, which skips straight to the photo check.
                        if (rowsList.size() != 0) {
                            // Walks the questions in order. The first unselected one shows the
                            // unanswered dialog, and the first selected one whose isLOOP is false
                            // shows the wrong-answer dialog. Either case returns before any
                            // request is made.
                            for (int k = 0; k < rowsList.size(); k++) {
                                if (rowsList.get(k).isSelect()) {
                                    if (rowsList.get(k).isLOOP()) {
                                        continue;
                                    } else {
                                        final TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                        builder1.setMessage("回答错误,请重新答题");
                                        builder1.setTitle("提示:");
                                        builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder1.create().show();
                                        return;
                                    }
                                } else {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("未作答,请答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }
                            }
                            int s4 = i % 60;
                            int s5 = i / 60;
                             String userId = UserManger.getUserInfo().getData().getUserId();
                            // Submitting also needs a stored photo URL, which onEventMainThread
                            // writes when an upload reports success; until then the user is asked
                            // to wait.
                            final String imgurl = sp.getString("imgurl", "");
                            if (imgurl.equals("")) {
                                TiShiDialog.Builder a = new TiShiDialog.Builder(this);
                                a.setMessage("请等待拍照");
                                a.setTitle("提示:");
                                a.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                a.create().show();
                                return;
                            } else {
                                // The stored firsttime is HH:MM:SS, so substring(3,8) keeps MM:SS:
                                // "00:00:25" becomes "00:25", which is sent as the photo's snap
                                // time.
                                String firsttime = sp.getString("firsttime", "").substring(3,8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto dataBean = new UserTcPhoto();
                                dataBean.setSnapTime(firsttime);
                                dataBean.setUrl(imgurl);
                                strphotoList.add(dataBean);
                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                                // A non-cancelable spinner covers the screen until the id-3 branch
                                // of onSuccess, onFailure or onFail dismisses it.
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // Request id 3 routes the reply to the id-3 branches of the result
                                // callbacks below. The counted time is not sent; only the ids,
                                // readInterval, minPer and the single photo entry are.
                                new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, "",
                                        readInterval, minPer, strphotoList, this, 3);
                            }
                        } else {
                            // Same photo check and request as the branch above, for a course that
                            // has no questions.
                            int s4 = i % 60;
                            int s5 = i / 60;
                            String userId = UserManger.getUserInfo().getData().getUserId();//用户id
                            String imgurl = sp.getString("imgurl", "");//照片
                            if (imgurl.equals("")) {
                                TiShiDialog.Builder a = new TiShiDialog.Builder(this);
                                a.setMessage("请等待拍照");
                                a.setTitle("提示:");
                                a.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                a.create().show();
                                return;
                            } else {
                                String firsttime = sp.getString("firsttime", "").substring(3,8);
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto dataBean = new UserTcPhoto();
                                dataBean.setUrl(imgurl);
                                dataBean.setSnapTime(firsttime);
                                strphotoList.add(dataBean);
                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));


                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, "",
                                        readInterval, minPer, strphotoList, this, 3);
                            }

                        }
                    }

                break;
            case R.id.img_course1:
                // isloob true means the panel is collapsed. Each tap flips the panel's visibility,
                // its label and the flag together.
                if (isloob) {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    isloob = false;
                } else {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    isloob = true;
                }
                break;
        }
    }
    /**
     * Formats seconds with Chinese hour, minute and second units and leaves out the hour part when
     * it is zero: 125 gives 02分05秒, 3725 gives 01小时02分05秒.
     */
    private String getNumTime(int s1) {
        int hour = s1 / 3600;
        int minute = s1 % 3600 / 60;
        int second = s1 % 60;


        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);
        }
    }

    LinearLayout le_parement;
    ImageView img_Courseback;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    LinearListView lv_coursedetail;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    SurfaceView surfaceSv;
    TextView tv_sure;
    RelativeLayout re_course;
    LinearLayout re_course1;
    TextView img_course;
    TextView tv_course11;
    /**
     * True while the photo panel is hidden; it starts hidden.
     */
    private boolean isloob = true;


 
    private TextView mOffTextView;
    /**
     * Drives the 15-second countdown of the photo prompt. initDialog creates a new daemon timer
     * each time the prompt opens.
     */
    private Timer mOffTime;
    private TextView downtime;
    /**
     * 自定义弹出框
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;




    /**
     * The study-time task currently scheduled on timer1. Each restart through mHandler message 0
     * builds a new task, because a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask timerTask;
    /**
     * Created in initData before message 0 is handled, because that case schedules on it. Abandon
     * and submit cancel it and set it to null.
     */
    private Timer timer1;
    /**
     * Runs on the main thread and receives the remaining countdown seconds in msg.what from the
     * task in initDialog. Positive values update the label. Zero closes the prompt, opens the
     * missed-photo popup unless the activity is finishing, and stops the countdown timer.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The task sends 14, 13, … 0 one second apart, so the prompt closes 15 seconds after
            // it opens.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                if (mPopWindow != null) {
                    downtime.setText(msg.what + "");
                    mPopWindow.dismiss();
                    if (!isFinishing()){
                        ShowSorryPopwindow();
                    }
                }
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Handles two messages sent from short worker threads: 0 starts or resumes the study timer,
     * and 1 sets up and loads the course web page.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0://计时
                    // An empty "format" means no time has been counted yet, so counting starts at
                    // zero; otherwise the saved time is resumed.
                    SharedPreferences sp1 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                    final String format1 = sp1.getString("format", "");
                    if (format1.equals("")) {
                        // Fresh-session task: cnt starts at 0, and each tick runs on the UI
                        // thread, showing the time and saving it together with firsttime, both as
                        // HH:MM:SS.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences sp1 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                                        String firsttime1 = getStringTime(firsttime);
                                        SharedPreferences.Editor Ed = sp1.edit();
                                        Ed.putString("firsttime", firsttime1);
                                        Ed.putString("format", format);
                                        Ed.commit();
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttime1);
                                        // At the random firsttime second (25 gives "00:00:25") the
                                        // timer stops and the 15-second photo prompt opens.
                                        // View-only sessions keep counting with no prompt.
                                        if (format.equals(firsttime1)) {
                                            if (atpSn==-1){
                                                return;
                                            }
                                            // Cancels only this task; timer1 stays usable for the
                                            // task the next message 0 schedules.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // First tick runs at once, then one tick every 1000 ms.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] s = format1.split(":");
                        String s1 = s[0];
                        String s2 = s[1];
                        String s3 = s[2];
                        // Rebuilds the resume point from the saved string: "00:00:26" gives 26,
                        // and the task continues counting from there.
                        int i = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                        formattimecnt = i;//计时
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment shows the current value before advancing,
                                        // so the first tick repeats the saved second.
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences sp1 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                                        String firsttime1 = getStringTime(CourseSupermarketBusinessDetailsActivity.this.firsttime1);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttime1);
                                        SharedPreferences.Editor Ed = sp1.edit();
                                        Ed.putString("format", format);
                                        Ed.commit();
                                        // With no stored photo URL, the timer stops at firsttime1
                                        // (85 gives "00:01:25") and opens the prompt without a
                                        // countdown. firsttime is overwritten with that moment, so
                                        // a later submit reports it as the snap time.
                                        String imgurl1 = sp1.getString("imgurl", "");
                                        if (imgurl1.equals("")) {
                                            if (format.equals(firsttime1)) {
                                                Ed.putString("firsttime", firsttime1);
                                                Ed.commit();
                                                timerTask.cancel();
                                                initDialog2();
                                            }
                                        } else {

                                            // With a photo stored, counting stops once it equals
                                            // the full course length as a string: a 30-minute
                                            // course stops at "00:30:00".
                                            int courseLength = sp1.getInt("courseLength", 0);
                                            int courseSeconds = courseLength * 60;
                                            String firsttime = getStringTime(courseSeconds);
                                            LogUtils.e("退出拍照后计时", format);
                                            if (format.equals(firsttime)) {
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

                    // Turns off saved passwords, form data and file-URL file access and removes
                    // the two accessibility JavaScript interfaces. It then enables JavaScript and
                    // zoom before loading the content page.
                    WebSettings webSettings = web.getSettings();

                    webSettings.setSavePassword(false);
                    webSettings.setSaveFormData(false);
                    web.removeJavascriptInterface("accessibility");
                    web.removeJavascriptInterface("accessibilityTraversal");
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    // 设置可以使用js
                    webSettings.setJavaScriptEnabled(true);
                    // 设置可以支持缩放
                    webSettings.setSupportZoom(true);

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
                    // tcsn is already set here, because initData reads the intent extras before it
                    // starts the thread that sends this message.
                    web.loadUrl(AppInterfaceConfig.BASE_URL + "app/course/content?sn=" + String.valueOf(tcsn));
                    web.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {

                            super.onProgressChanged(view, newProgress);


                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Binds the views, starts orientation sensing, creates timer1, picks the two random photo
        // seconds and reads the intent extras. It then starts the timer and the web page through
        // mHandler and opens the front camera.
        web = findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback=findViewById(R.id.img_Courseback);
        lv_coursedetail=findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard=findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength =findViewById(R.id.tv_course2);
        tv_cumulativeLength =findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure=findViewById(R.id.tv_course10);
        re_course=findViewById(R.id.re_course);
        re_course1=findViewById(R.id.le_course);
        img_course=findViewById(R.id.img_course1);
        tv_course11=findViewById(R.id.tv_course11);
        pdfView = findViewById(R.id.pdfView);
        StatusBarCompat.setStatusBarColor(CourseSupermarketBusinessDetailsActivity.this, Color.parseColor("#1F80C4"));
        // Pairs with the unregister call in onDestroy. onEventMainThread receives the photo upload
        // results through this registration.
        EventBus.getDefault().register(this);//注册
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); //获取重力传感器
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        // Must exist before message 0 is handled, because that case schedules its task on this
        // timer.
        timer1 = new Timer();
        //初始化获取拍照时间 第一次
        firsttime = (int) (Math.random() * 11.0 + 20.0);
        // Math.random() lies in [0,1) and the cast truncates, so firsttime is a whole second from
        // 20 to 30 and firsttime1 from 80 to 90.
        firsttime1 = (int) (Math.random() * 11.0 + 80.0);
        // The launching intent must carry extras; an int key that is missing from them reads as 0.
        Bundle extras = getIntent().getExtras();
        tcsn = extras.getInt("tcsn");
        readInterval = extras.getInt("readInterval");
        minPer = extras.getInt("minPer");
        orgId = extras.getString("orgId");
        atpSn = extras.getInt("atpSn");
        // Each message is queued from a worker thread but handled on the main thread after
        // initData returns, by which time the extras and timer1 are set.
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


        // Opens the last front-facing camera found and releases any camera held before. A
        // RuntimeException from Camera.open, thrown when the camera is busy or absent, is only
        // printed.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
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
        // 获得SurfaceView的SurfaceHolder
        mHolder = surfaceSv.getHolder();
        // Once this callback is attached, the preview starts in surfaceCreated when the surface
        // exists.
        mHolder.addCallback(this);
    }

    @Override
    public void onFailure(Call call, int id) {
        super.onFailure(call, id);
        if (id==3){
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id==3){
           SignBean bean =JSON.parseObject(result,SignBean.class);
            SignBean.DataBean data = bean.getData();
            int finishMark = data.getFinishMark();//0   课程学完成    1  课程学成功  拉起签名页
            if (finishMark==0){
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences CourseSupermarketBusinessDetailsActivitysp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor Ed1 = CourseSupermarketBusinessDetailsActivitysp.edit();
                Ed1.clear();
                Ed1.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }else  if(finishMark==1){
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences CourseSupermarketBusinessDetailsActivitysp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor Ed1 = CourseSupermarketBusinessDetailsActivitysp.edit();
                Ed1.clear();
                Ed1.commit();
                int sn =data.getSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn",sn);
                bundle.putString("signPicUrl","");
                bundle.putInt("signMark",1);
                startActivity(SignActivity.class,bundle);
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }else if (finishMark==2){
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences CourseSupermarketBusinessDetailsActivitysp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor Ed1 = CourseSupermarketBusinessDetailsActivitysp.edit();
                Ed1.clear();
                Ed1.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }

        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onFail(int key, String errCode, String bError, String msg, int id) {
        if (id==3){
                mProgressDialog.dismiss();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void requestData() {

        initcourseData();
        initcoursesubject();
    }
    private void initcoursesubject() {
        // Loads the questions for tcsn. An empty list hides the question header and sets no
        // adapter, which lets the submit path skip the answer check.
        GetRequest stringGetRequest = OkGo.get(AppInterfaceConfig.BASE_URL+"course/question/"+tcsn);
        stringGetRequest.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        CourseDetailSubjectBean bean=JSON.parseObject(s,CourseDetailSubjectBean.class);
                        rowsList=bean.getRows();

                        if (rowsList.size()==0){
                            tv_course11.setVisibility(View.GONE);
                            return;
                        }else {
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt=new CourseDetailSubjectApt(CourseSupermarketBusinessDetailsActivity.this,rowsList,R.layout.course_detail_item);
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

    private void initcourseData() {
        // Fills in the course name and length and stores courseLength for the timer's stop check.
        // It then sets up the video, opens the PDF from a local copy or downloads it, and stores
        // the minimum study seconds.
        GetRequest stringGetRequest = OkGo.get(AppInterfaceConfig.BASE_URL+"course/course/"+tcsn);
        stringGetRequest.tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CourseDetailBean bean = JSON.parseObject(s,CourseDetailBean.class);
                        CourseDetailBean.DataBean data = bean.getData();
                            //课程名称
                            String courseName = data.getCourseName();
                            if (courseName!=null){
                                tv_courseName.setText(courseName);
                            }
                            //课程时长
                            int courseLength = data.getCourseLength();

                            SharedPreferences sp1 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor Ed = sp1.edit();
                            Ed.putInt("courseLength", courseLength);
                            Ed.commit();
                            tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                            String accessVideoUrl = data.getAccessVideoUrl();
                            //视频播放
                            video(accessVideoUrl);
                        //pdf预览
                        String fileUrl = data.getFileUrl();
                        String fileName = data.getFileName();

                        // A null fileUrl leaves the PDF view as the layout defines it.
                        if (fileUrl!=null){
                            pdfView.setVisibility(View.VISIBLE);
                            // A path containing "http" takes the download path with a progress
                            // popup; any other path is opened directly as a local file.
                            String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                                    if (filePath.contains("http")){
                                        showAlertDialog(fileUrl);
                                    }else {
                                        displayFromFile(new File(filePath));
                                    }
                        }
                        //最低学习时长
                        photo(courseLength);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * Opens the PDF at pageNumber, the last page reported by onPageChanged, with 10 dp between
     * pages and this activity as the page and load listener.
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

    /**
     * Stores the minimum study time in seconds under "num": minutes × 60 × minPer / 100, using
     * integer division. A 45-minute course at 60 gives 2700 × 60 / 100 = 1620.
     */
    private void photo(int courseLength) {
        UserManger.getUserInfo();
        int courseSeconds = courseLength * 60;
        int num = courseSeconds * minPer / 100;
        SharedPreferences sp1 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp1.edit();
        Ed.putInt("num", num);
        Ed.commit();
    }


    //视频播放
    private void video(String videourl) {
        // A null URL hides the player. Otherwise the stream is set up with a Referer header of
        // BASE_URL and a local thumbnail, and the player's progressBar is disabled.
        if (videourl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String,String> map =new HashMap<>();
            map.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(videourl, "");
            jzDataSource.headerMap.putAll(map);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }

    }
    /**
     * 拍照提示弹窗，15秒倒计时
     */
    private void initDialog() {
        // Full-screen photo prompt with a 15-second countdown. Tapping the photo icon stops the
        // countdown and opens TakePhotoActivity with request code 0, whose result is handled in
        // onActivityResult.
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null, false);//引入弹窗布局
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        downtime.getPaint().setFakeBoldText(true);//true为粗体，false为非粗体
        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);

            }
        });
        // The popup is neither focusable nor outside-touchable, and dispatchTouchEvent drops
        // touches to the activity while it shows.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Daemon timer: the first tick comes after one second, then one tick per second. time
        // never goes below 0, so once it reaches 0 the task keeps sending 0 until the handler
        // cancels the timer.
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            int time = 15;

            @Override
            public void run() {
                if (time > 0) {
                    time--;
                }
                Message msg = new Message();
                msg.what = time;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 1000, 1000);
    }

    /**
     * 拍照提示弹窗
     */
    private void initDialog2() {
        // Second photo prompt, with no countdown. It closes only through its photo icon, which
        // opens TakePhotoActivity with request code 0.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null, false);//引入弹窗布局
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopWindow2.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);

            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
    }
    //弹窗显示时屏蔽触摸
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While any of the three prompts is showing, returns false without dispatching, so the
        // activity's own views receive no touches; otherwise dispatch proceeds normally.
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

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 错过拍照
     */
    private void ShowSorryPopwindow() {
        // Shown after a missed countdown. Tapping its icon removes the saved "format" and restarts
        // the timer through message 0, which then takes the fresh-session branch and counts from
        // zero up to the same firsttime prompt.
        View view = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null, false);//引入弹窗布局
        mSorryPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_sorry = view.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = view.findViewById(R.id.sorry_img_photo1);
        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.remove("format");
                ed.commit();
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

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the press first. When it reports the press handled, for example by
        // leaving fullscreen, nothing else happens; otherwise the same abandon dialog as the back
        // icon appears.
        if (Jzvd.backPress()) {
            return;
        }
        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor Ed = sp.edit();
                Ed.clear();
                Ed.commit();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onPause() {
        // Stops orientation sensing, releases every video player and frees the camera while the
        // activity is not in the foreground.
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }
    @Override
    public void onStart() {
        // Opens the default camera when the device reports one and none is held. The preview
        // starts only if the holder already exists.
        super.onStart();
        if (checkCameraHardware(this) && (mCamera == null)) {
            mCamera = getCamera();
            if (mCamera != null && mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }

    }
    @Override
    protected void onResume() {
        // Registers the sensor listener again and reopens the front camera, releasing whatever
        // camera onStart opened.
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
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
    private static final String TAG = CourseSupermarketBusinessDetailsActivity.class.getSimpleName();
    /**
     * 打开照相机
     */
    private Camera getCamera() {
        // Returns null instead of throwing when the camera is busy or absent; callers check for
        // null.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }

    private PopupWindow mDownloadPopWindow;


    @Override
    public void onDestroy() {
        // Tears down the web view, file viewer, popups, spinner, pending handler messages and both
        // timers, and unregisters from EventBus. It clears the "CameraSwitchView" preferences but
        // not this activity's file, so counted time survives for the next launch.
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
        // Drops queued messages, so no timer restart or countdown update runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        EventBus.getDefault().unregister(this);//注销
        SharedPreferences CameraSwitchViewsp = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor Ed1 = CameraSwitchViewsp.edit();
        Ed1.clear();
        Ed1.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        if (event.isIsphoto()) {
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmapByUrl);
            SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor Ed = sp.edit();
            Ed.putString("imgurl", message);
            Ed.commit();
        } else {
            show_camera_iv.setWillNotDraw(true);
            SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor Ed = sp.edit();
            Ed.putString("imgurl", "");
            Ed.commit();
            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
            // If the resumed count is already past firsttime1 and the second prompt is not open,
            // the timer stops now and the current time becomes the snap time. With firsttime1 85,
            // a failure at second 120 opens the prompt here; at second 60, the timer's own check
            // opens it later.
            if (timerTask != null && formattimecnt > firsttime1
                    && (mPopWindow2 == null || !mPopWindow2.isShowing())) {
                timerTask.cancel();
                Ed.putString("firsttime", sp.getString("format", ""));
                Ed.commit();
                initDialog2();
            }
        }
    }

    private static final int MEDIA_TYPE_IMAGE = 1;


    /**
     * Clears the preview callback and stops the preview before releasing. mCamera is set to null
     * so the null checks in onStart and setStartPreview see no camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview once the surface exists; with no camera open, setStartPreview returns
        // at once.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The catch also covers a null mCamera here, so a surface change with no camera open
            // only reaches setStartPreview, which returns.
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        setStartPreview(mCamera, mHolder);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed together with the surface it was drawing to.
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * 检查摄像头是否可用
     * @param context
     * @return
     */
    private boolean checkCameraHardware(Context context) {
        // True when the package manager reports the camera feature, which denotes a camera facing
        // away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent does nothing here, so a photo screen closed without a result leaves the
        // timer stopped.
        if (data == null) {
            return;
        }
        // savedURLs就是照片的路径
        String savedURLs = data.getStringExtra("url");
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    // Result code 1 with a non-empty URL: the saved time is split at its two
                    // colons and moved one second forward ("00:00:25" becomes 26, saved as
                    // "00:00:26"). The timer then resumes through message 0, which takes the
                    // resume branch because "format" is now non-empty.
                    case 1:// 拍好照回调
                        if (savedURLs != null && !TextUtils.isEmpty(savedURLs)) {
                            SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                            final String format = sp.getString("format", "");
                            int i = format.indexOf(":");
                            int i1 = format.indexOf(":",i+1);
                            final String hour = format.substring(0, i);//小时
                            final String minute = format.substring(i+1, i1);//分钟
                            final String second = format.substring(i1+1);//秒钟
                            int sec = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second) + 1;
                            subformatTurnSecond =sec;//回到正常课程时的秒数
                            String  format1 = getStringTime(subformatTurnSecond);//回到正常课程的时间
                            SharedPreferences.Editor Ed = sp.edit();
                            Ed.putString("format",format1);
                            Ed.commit();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        }

                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Binds the camera to the holder, rotates the preview 90 degrees and starts it. A null camera
     * is ignored, and an IOException from binding is only logged.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder){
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
     * Shows a full-screen progress popup with a wave animation on the hint text, then starts the
     * download. downLoadFromNet dismisses the popup on failure or after the file is written.
     */
    private void showAlertDialog(final String url) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(inflate);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        final CircularProgressView circleProgress = inflate.findViewById(R.id.circleProgress);
        final TextView progressBar = inflate.findViewById(R.id.progressTxt);
        TextView textView = inflate.findViewById(R.id.hintTxt);
        jumpingBeans2 =JumpingBeans.with(textView)
                .makeTextJump(0, textView.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url,circleProgress,progressBar);
    }



    /**
     * If the cache file exists but is empty, it is deleted and the method returns without
     * downloading. Otherwise OkHttp fetches the URL with 20-second connect and read timeouts and
     * writes the body into the cache file from its callback thread, posting progress to the UI
     * thread.
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
      File cacheFile = FileParseUtil.getCacheFile(url);
        if (cacheFile.exists()&&cacheFile.length()<=0){
            cacheFile.delete();
            return;
        }
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().get().url(url).build();
            Call newCall = client.newCall(request);
            newCall.enqueue(new okhttp3.Callback() {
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
                    ResponseBody body = response.body();
                    // A non-2xx status calls onFailure with a null exception, which only dismisses
                    // the popup and shows a toast.
                    if (!response.isSuccessful()) {
                        body.close();
                        onFailure(call, null);
                        return;
                    }
                    long contentLength = body.contentLength();
                    int total = (int) contentLength;
                    InputStream inputStream = body.byteStream();
                    String substring = url.substring(url.lastIndexOf("/"));
                    String filePath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).getPath();
                    // Writes into the cache file for this URL, the same file checked at the top
                    // for an empty leftover.
                    final File file = FileParseUtil.getCacheFile(url);
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        int totalBytesRead = 0;
                        int progress;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                            totalBytesRead += bytesRead;
                            // Percent is bytes read so far over Content-Length: 262144 of 524288
                            // bytes gives 50. total is that long value cast to int.
                            progress = (int) (totalBytesRead * 100.0 / total);
                            final int finalProgress = progress;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    circularProgressView.setProgress(finalProgress);
                                    tv1.setText(finalProgress+"%");
                                }
                            });

                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        // The body and the file stream close even when a read or write throws. The
                        // popup is dismissed and the PDF shown only after the copy loop ends
                        // without an exception.
                        body.close();
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }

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
     
    PDFView pdfView;
    /**
     * Last page index reported by the PDF view, starting at 0; displayFromFile opens at this page.
     */
    private int pageNumber = 0;
    /**
     * Called on every change of page of the document loaded.
     *
     * @param page
     * @param pageCount
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
       pageNumber=page;
    }
    /**
     * Called after document is loaded and starts to be rendered.
     *
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {

    }
}
