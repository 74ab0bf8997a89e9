/*
 * Runs one course's study session. It fetches the course details and quiz questions, shows the
 * content as a web page, as a PDF that is downloaded into a cache first when needed, and as an
 * optional video, and it keeps a study clock that ticks once a second. The clock text and the
 * photo state live in one SharedPreferences file named after the activity, so a later visit
 * resumes the clock unless the learner gives up or submits; both of those clear the file. A
 * full-screen prompt sends the learner to TakePhotoActivity at a random second from 20 to 30, and
 * again from 80 to 90 when no photo URL is stored; onActivityResult resumes the clock and an
 * EventBus event records the upload. Submitting needs enough elapsed time, every question selected
 * and passing isLOOP, and a stored photo, and it posts through Login with request id 3. A
 * front-camera preview runs on a SurfaceView that is opened and released with the lifecycle and
 * surface callbacks.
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
 * 新版的专项培训详情
 */
public class NewSpecifiedAndCourseBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Supplies the layout resource; initData looks up every view below by id in it, so those ids
     * must exist there.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_specified_and_course_business_details;
    }

    WebView web;
    LinearLayout le_parement;
    ImageView img_Courseback;
    LinearListView lv_coursedetail;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    /**
     * tv_cumulativeLength shows the running study clock as "hh:mm:ss"; the other two show the
     * course title and its length in minutes.
     */
    TextView tv_courseName, tv_courseLength, tv_cumulativeLength;
    RelativeLayout re_course;
    ImageView show_camera_iv, show_camera_iv1;
    private SurfaceHolder mHolder;
    SurfaceView surfaceSv;
    private FileInputStream fStream;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private ProgressDialog mProgressDialog;
    private CourseDetailSubjectApt courseDetailSubjectApt;//试题适配器
    private List<CourseDetailSubjectBean.RowsBean> rowsList;//试题集合
    private Camera mCamera;
    PDFView pdfView;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * 计时器
     */
    private Timer timer1;
    /**
     * Second of the fresh count at which the first photo prompt opens. initData draws it as
     * (int)(Math.random() * 11 + 20), so it ranges from 20 to 30 inclusive; a random value of 0.99
     * gives 30.89, which truncates to 30.
     */
    private int firsttime;
    /**
     * Second of the resumed count from which the second prompt may open while no photo URL is
     * stored; it is drawn from 80 to 90 inclusive in the same way as firsttime.
     */
    private int firsttime1;
    private long mRecordTime;
    private int utchSn;
    /**
     * Stored clock plus one second, computed when a photo result arrives, so the resumed count
     * starts one second past the value it showed when the prompt opened.
     */
    private int subformatTurnSecond;
    private TextView mOffTextView;
    private TextView downtime;
    private Timer mOffTime;
    /**
     * Receives the remaining seconds of the first prompt's countdown on the main thread. Positive
     * values refresh the label. Zero closes the prompt, offers the sorry popup, and stops the
     * countdown timer.
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText("" + msg.what);
            } else {
                if (mPopWindow != null) {
                    //倒计时结束自动关闭
                    downtime.setText("" + msg.what);
                    mPopWindow.dismiss();
                    // The sorry popup is shown only while finish() has not been called on the
                    // activity.
                    if (!NewSpecifiedAndCourseBusinessDetailsActivity.this.isFinishing())
                        //显示未拍照的popwindow
                        ShowSorryPopwindow();
                }
                // The timer is cancelled only on the zero branch; positive ticks leave it running.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    private long rangeTime;
    /**
     * Seconds counter for the resume branch. It is seeded by parsing the stored "format" text and
     * advanced once per tick.
     */
    private int formattimecnt;
    // True from a photo's result until its upload reply; uploadedUrl is the last reply's photo.
    private boolean photoUploading;
    private String uploadedUrl;
    TextView tv_sure;
    private AlertDialog mDialog;
    private PopupWindow mDownloadPopWindow;
    /**
     * Last page reported by the PDF view; displayFromFile opens at this page, so a reload returns
     * to where the reader was.
     */
    private int pageNumber = 0;
    private JumpingBeans jumpingBeans2;
    private static final String TAG = "NewSpecifiedAndCourseBusinessDetailsActivity";
    private TimerTask timerTask;
    /**
     * Course id read from the intent extra "tcSn". It builds the web content, course detail and
     * question URLs.
     */
    private Integer tcsn;
    /**
     * Message 0 (re)starts the study clock on timer1 and picks a fresh count or a resume by
     * whether "format" is stored. Message 1 configures and loads the web content. Both are posted
     * from short worker threads and are handled here on the main thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                // Timer.schedule on a cancelled Timer throws IllegalStateException, so returning
                // here keeps a late message from reaching that call.
                return;
            }
            switch (msg.what) {
                case 0:
                    // "format" holds the last shown clock as "hh:mm:ss". It is empty before any
                    // count has run, after a give-up or submit has cleared the file, and after the
                    // sorry popup has removed it.
                    SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                    String string = sp1.getString("format", "");
                    //判断上次退出时的时间
                    if (string.equals("")) {
                        // Fresh count from zero. Each tick shows the clock and stores it as
                        // "format", together with the first prompt's target as "firsttime". When
                        // the clock text equals that target the task stops and the first prompt
                        // opens. For example, firsttime 25 matches at "00:00:25", which is the
                        // 26th tick because the first tick runs at once.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // Timer tasks run on the timer's own thread, so the view update
                                // and the counter step are posted to the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                                        String string = getStringTime(firsttime);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("firsttime", string);
                                        editor.putString("format", stringTime);
                                        editor.commit();
                                        LogUtils.e("format", stringTime);
                                        LogUtils.e("firsttime1", string);
                                        // The match is made on the formatted text, so it fires on
                                        // exactly one tick.
                                        if (stringTime.equals(string)) {
                                            // Only the task is cancelled; timer1 stays alive so a
                                            // later message 0 can schedule a new task on it.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // Delay 0 and period 1000 ms: the first tick runs immediately, then one
                        // runs each second.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Converts the stored "hh:mm:ss" into seconds; for example, "00:01:05"
                        // gives 0*3600 + 1*60 + 5 = 65, and the count continues from there. The
                        // text must contain two colons for the indexing below.
                        String[] split = string.split(":");
                        String s1 = split[0];
                        String s2 = split[1];
                        String s3 = split[2];
                        formattimecnt = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                                        // In the resume branch, "firsttime" is rewritten only when
                                        // the second prompt opens, so the snap time sent on submit
                                        // is that of the photo taken.
                                        String string = getStringTime(firsttime1);
                                        LogUtils.e("format", stringTime);
                                        LogUtils.e("firsttime1", string);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", stringTime);
                                        editor.commit();
                                        String imgurl = sp.getString("imgurl", "");
                                        // With no uploaded photo, a second prompt (initDialog2) is
                                        // raised when the clock reaches or has passed firsttime1;
                                        // e.g. 85 seconds fires at "00:01:25". Not while the photo
                                        // just taken is still uploading.
                                        if (imgurl.equals("") && !photoUploading) {
                                            // The post-increment has already moved formattimecnt
                                            // one step past the value just shown, so subtracting
                                            // one compares the shown second with firsttime1.
                                            if (formattimecnt - 1 >= firsttime1) {
                                                // The shown time is stored as "firsttime", which the
                                                // submit step later cuts to "mm:ss" and sends as the
                                                // snap time.
                                                editor.putString("firsttime", stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog2();
                                            }
                                        } else {
                                            // When a photo is stored or still uploading, the count
                                            // stops once it equals the course length; for example,
                                            // courseLength 45 gives an endTime of 45*60 = 2700
                                            // seconds, shown as "00:45:00".
                                            int i = sp.getInt("courseLength", 0);
                                            String endTime = getStringTime(i * 60);
                                            LogUtils.e("退出拍照后计时", stringTime);
                                            if (stringTime.equals(endTime)) {
                                                timerTask.cancel();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Same schedule as the fresh branch: the first tick at once, then one each
                        // second.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 1:
                    // Saved passwords and form data are turned off, the two accessibility
                    // JavaScript interfaces are removed and file-URL access is blocked before
                    // JavaScript and zoom are enabled.
                    WebSettings settings = web.getSettings();
                    settings.setSavePassword(false); // 不保存密码
                    settings.setSaveFormData(false); // 不保存表单数据
                    web.removeJavascriptInterface("accessibility"); // 删除有关辅助功能的jsi
                    web.removeJavascriptInterface("accessibilityTraversal"); // 删除有关无障碍遍历的jsi
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportZoom(true);
                    // 为给定的一个WebView设置一个自定义的WebViewClient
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
                    // Loads the content page for course tcsn. The WebViewClient and
                    // WebChromeClient set around it only call through to the default behaviour.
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
    private int minPer;
    private boolean isloob = true;

    //根据秒数显示处理后的时间
    private String getStringTime(int second) {
        // Splits seconds into zero-padded hours, minutes and seconds; for example, 3725 gives
        // "01:02:05". Hours are not capped at 24, so 90000 gives "25:00:00". The clock code
        // compares and parses these strings, so the format must stay fixed.
        int hh, mm, ss;
        hh = second / (60 * 60);
        mm = second % (60 * 60) / 60;
        ss = second % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                // Giving up stops the clock and clears every key in the preferences file,
                // including the stored photo, course length and minimum time, so the next visit
                // starts a fresh count.
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //时间回到设置前
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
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
            case R.id.tv_course10:
                /** 防止快速重复点击*/
                if (Utils.isFastClicker()) {
                    return;
                }
                // Elapsed seconds come from the stored clock text, and the minimum comes from
                // "num", which photo() writes after the course details load. For example,
                // "00:36:10" gives 2170 seconds, which passes a minimum of 2160.
                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                String format = sp2.getString("format", "");
                int time = sp2.getInt("num", 0);
                String[] split2 = format.split(":");
                String s4 = split2[0];
                String s5 = split2[1];
                String s6 = split2[2];
                int s7 = Integer.valueOf(s4) * 60 * 60 + Integer.valueOf(s5) * 60 + Integer.valueOf(s6) * 1;

                // Too little time: the dialog offers only to continue studying, and nothing is
                // sent.
                if (s7 < time) {
                    String numTime = getNumTime(time);//专项培训学习时间
                    TiShiDialog.Builder builder4 = new TiShiDialog.Builder(this);
                    builder4.setMessage("学习时间不足，不能提交。");
                    builder4.setTitle("提示:");
                    builder4.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder4.create().show();
                } else {
                    List<UserTcPhoto> list = null;
                    // rowsList stays null until the question request succeeds; a submit in that
                    // state triggers a new fetch instead of sending anything.
                    if (rowsList == null) {
                        showToast("网络连接错误");
                        initcoursesubject();
                        return;
                    }
                    // Each question must be selected and pass isLOOP, checked in list order. The
                    // first one that fails shows its dialog and stops the submit. With no
                    // questions, the else branch runs the same photo and upload steps.
                    if (rowsList.size() != 0) {
                        for (int i = 0; i < rowsList.size(); i++) {
                            boolean select = rowsList.get(i).isSelect();
                            if (!select) {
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
                            } else {
                                boolean loop = rowsList.get(i).isLOOP();
                                if (!loop) {
                                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                                    builder2.setMessage("回答错误,请重新答题");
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
                        int second = s7 % 60;
                        int minute = s7 / 60;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                        String imgurl = sp.getString("imgurl", "");
                        // A stored photo URL is required; "imgurl" is filled only by a successful
                        // upload event.
                        if (imgurl.equals("")) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("请等待拍照");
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
                            // substring(3, 8) turns "hh:mm:ss" into "mm:ss"; for example,
                            // "00:01:25" becomes "01:25". The stored text must therefore be at
                            // least eight characters long.
                            String substring = sp.getString("firsttime", "").substring(3, 8);
                            list = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            list.add(userTcPhoto);
                        }
                        String strphotoList = new Gson().toJson(list);
                        LogUtils.e("strphotoList", strphotoList);
                        // The progress dialog cannot be cancelled by the user. onFailure and
                        // onFail dismiss it for request 3, and onSuccess dismisses it when the
                        // reply code is 0.
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        // Request id 3 routes the reply to the case 3 branches of onSuccess,
                        // onFailure and onFail below.
                        login.getSureBusiessReCosrseAndLearn1(userId, sn, list, this, 3);
                    } else {
                        // No questions to check: the photo is still required and the same
                        // single-photo list is sent.
                        int second = s7 % 60;
                        int minute = s7 / 60;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                        String imgurl = sp.getString("imgurl", "");
                        if (imgurl.equals("")) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("请等待拍照");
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
                            String substring = sp.getString("firsttime", "").substring(3, 8);
                            list = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(substring);
                            list.add(userTcPhoto);
                        }
                        String strphotoList = new Gson().toJson(list);
                        LogUtils.e("strphotoList", strphotoList);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureBusiessReCosrseAndLearn1(userId, sn, list, this, 3);
                    }
                }
                break;
            case R.id.img_course1:
                // isloob true means the photo area is collapsed. Each tap flips it and swaps the
                // label between expand and collapse.
                if (!isloob) {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
        }
    }

    //根据秒数显示处理后的时间（时分秒）
    private String getNumTime(int second) {
        // Like getStringTime, but with Chinese unit labels, and the hour part appears only when it
        // is non-zero; for example, 125 gives "02分05秒" and 3725 gives "01小时02分05秒".
        int hh, mm, ss;
        hh = second / (60 * 60);
        mm = second % (60 * 60) / 60;
        ss = second % 60;
        if (hh == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", mm, ss);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hh, mm, ss);
        }
    }

    TextView img_course, tv_course11;
    LinearLayout re_course1;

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
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        re_course1 = findViewById(R.id.le_course);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        pdfView = findViewById(R.id.pdfView);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // 注册
        EventBus.getDefault().register(this);
        //监听平行感应器便于屏幕的切换
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        // The video library's auto-fullscreen listener is driven by the accelerometer; onPause
        // unregisters it and onResume registers it again.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // 计时
        timer1 = new Timer();
        firsttime = (int) ((Math.random() * 11) + 20);
        firsttime1 = (int) ((Math.random() * 11) + 80);
        // getExtras() must return a bundle; an int extra that is absent reads as 0.
        Bundle extras = getIntent().getExtras();
        tcsn = extras.getInt("tcSn");
        sn = extras.getInt("sn");//专项学习试题sn
        minPer = extras.getInt("minPer");
        // The handler was created on the main thread, so both messages are handled there in a
        // later pass, after initData has returned.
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
        //获取摄像头的方向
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
        // The holder is fetched after the camera loop; surfaceCreated later starts the preview
        // with it.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Quiz sn read from the intent extra "sn" and sent with the submit request.
     */
    private int sn;

    @Override
    public void onFailure(Call requestCall, int requestId) {
        super.onFailure(requestCall, requestId);
        switch (requestId) {
            case 3:
                //关闭对话框
                mProgressDialog.dismiss();
                Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestId) {
        switch (requestId) {
            case 3:
                CheckBean checkBean = JSON.parseObject(json, CheckBean.class);      //根据类名解析
                int code1 = checkBean.getCode();
                if (code1 == 0) {/**     ------------提交----------*/
                    // The timer fields are set to null after being cancelled; onDestroy checks
                    // timer1 for null before cancelling it again.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    //关闭对话框
                    mProgressDialog.dismiss();
                    finish();
                    showToast("该课程提交成功");
                }
                break;
        }
        super.onSuccess(json, call, response, requestId);
    }

    @Override
    public void onFail(int code, String msg, String path, String dataJson, int requestId) {
        switch (requestId) {
            case 3:
                //关闭对话框
                mProgressDialog.dismiss();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseBusinessDetailsActivity.this);
                builder.setMessage(dataJson);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }

    @Override
    public void requestData() {
        //课程
        initcourseData();
        //试题查询
        initcoursesubject();
    }

    /**
     * GET course/question/{tcsn}. The rows are kept for the submit checks, and the question list
     * and its header are shown only when there is at least one row.
     */
    private void initcoursesubject() {
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        CourseDetailSubjectBean parseBean = JSON.parseObject(json, CourseDetailSubjectBean.class);
                        rowsList = parseBean.getRows();
                        int length = rowsList.size();
                        if (length == 0) {
                            tv_course11.setVisibility(View.GONE);
                        } else {
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt = new CourseDetailSubjectApt(NewSpecifiedAndCourseBusinessDetailsActivity.this, rowsList, R.layout.course_detail_item);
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
     * GET course/course/{tcsn}. It sets the title and the length, stores courseLength for the
     * clock's stop time, then sets up the PDF and the video and stores the minimum study time.
     */
    private void initcourseData() {
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        CourseDetailBean parseBean = JSON.parseObject(json, CourseDetailBean.class);
                        CourseDetailBean.DataBean data1 = parseBean.getData();
                        //设置标题
                        String courseName = data1.getCourseName();
                        if (courseName != null) {
                            tv_courseName.setText(courseName);
                        }
                        //课程时长（分钟）
                        int courseLength = data1.getCourseLength();
                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("courseLength", courseLength);
                        editor.commit();
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                        //pdf
                        String fileUrl = data1.getFileUrl();
                        String fileName = data1.getFileName();
                        if (fileUrl != null) {
                            pdfView.setVisibility(View.VISIBLE);
                            /**
                             下载文件+下载文件读取出来+本地存储读取出来*/
                            String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                            // A path that contains "http" is treated as not yet cached and is
                            // downloaded behind a progress popup; any other path is read as a
                            // local file.
                            if (filePath.contains("http")) {
                                showAlertDialog(fileUrl);
                            } else {
                                displayFromFile(new File(filePath));
                            }
                        }
                        //视频
                        String accessVideoUrl = data1.getAccessVideoUrl();
                        video(accessVideoUrl);
                        //保存最小学习时长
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
     * Loads the PDF at the remembered page with 10 dp between pages and annotations rendered; this
     * activity receives the page-change and load-complete callbacks.
     */
    public void displayFromFile(File fileUri) {
        pdfView.fromFile(fileUri)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the current page so a later displayFromFile call opens at it.
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    //计算并保存最小学习时长（秒）
    private void photo(int courseLength) {
        // Minimum study time in seconds: the course length in minutes times 60 times the
        // percentage minPer, divided by 100 with truncation. For example, 45 minutes at 80 gives
        // 45*60*80/100 = 2160 seconds.
        UserManger.getUserInfo();
        //规定时长的最小时限
        int num = courseLength * 60 * minPer / 100;//最小时长
        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("num", num);
        editor.commit();
    }

    //视频
    private void video(String accessVideoUrl) {
        // A null URL hides the player. Otherwise the source gets a Referer header of BASE_URL, a
        // fixed thumbnail is loaded into the player, and the progress bar is disabled so it does
        // not respond to input.
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String,
                    String> map = new HashMap<>();
            map.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource source = new JZDataSource(accessVideoUrl, "");
            // The header map is copied into the source before setUp hands the source to the
            // player.
            source.headerMap.putAll(map);
            jcVideoPlayerStandard.setUp(source, 0);
            //Picasso框架的使用
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            //禁用视频控件的进度条
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    //首次拍照倒计时弹窗
    private void initDialog() {
        // First photo prompt with a 15-second countdown; when the countdown ends without a tap,
        // mOffHandler replaces it with the sorry popup.
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        // Width and height -1 are MATCH_PARENT, so the popup covers the screen; the focusable flag
        // passed here is turned off again below.
        mPopWindow = new PopupWindow(view, -1, -1, true);
        downtime = view.findViewById(R.id.tv_photo3);
        downtime.getPaint().setFakeBoldText(true);
        ImageView imagebtn = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
        imagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the countdown first stops further ticks from reaching mOffHandler
                // once the prompt is gone.
                mOffTime.cancel();
                mPopWindow.dismiss();//关闭对话框
                // Request code 0x000 is the one onActivityResult accepts.
                startActivityForResult(TakePhotoActivity.class, null, 0x000);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // 定时器
        mOffTime = new Timer(true);
        // The first tick comes after one second and sends 14, then 13, and so on down to 0 at
        // fifteen seconds. After that it keeps sending 0 each second until the handler cancels the
        // timer.
        TimerTask tt = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 1000, 1000);
    }

    //拍照的弹窗
    private void initDialog2() {
        // Second photo prompt, opened from the resume branch. It has no countdown and no sorry
        // path, and it stays until the learner taps to take the photo.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, -1, -1, true);
        ImageView imagebtn = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture1);
        imagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();//关闭对话框
                startActivityForResult(TakePhotoActivity.class, null, 0x000);
            }
        });

        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the first prompt, the sorry popup or the second prompt is showing, touches on the
        // activity window are swallowed: false is returned without dispatching them. The download
        // popup is not among the three.
        if (mPopWindow != null && mPopWindow.isShowing()) {

        } else if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {

        } else if (mPopWindow2 != null && mPopWindow2.isShowing()) {

        } else {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    //未拍照的弹窗
    private void ShowSorryPopwindow() {
        // Shown when the countdown runs out. Its button removes "format" and posts message 0, so
        // the clock restarts from zero in the fresh branch and the first prompt returns at the
        // same firsttime.
        View view = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, -1, -1, true);
        LinearLayout sorry_le_takepicture = view.findViewById(R.id.le_sorry);
        ImageView sorry_imagebtn = view.findViewById(R.id.sorry_img_photo1);
        sorry_imagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();//关闭对话框
                SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.remove("format");
                edit.commit();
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
        mSorryPopWindow.showAtLocation(sorry_le_takepicture, Gravity.CENTER, 0, 0);
    }


    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 返回键的监听
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player has handled the press; otherwise the
        // same give-up dialog as the back icon is shown.
        if (Jzvd.backPress()) {
            return;
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("点放弃,将自动放弃本课程学习记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //时间回到设置前
                    SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
                    // The file is cleared before the clock is stopped; the order of the two does
                    // not matter here because both run on the main thread before finish().
                    SharedPreferences.Editor editor = sp.edit();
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
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 判断是否有相机的存在
        if (checkCameraHardware(this)) {
            if (null == mCamera) {
                mCamera = getCamera();
                if (null != mCamera && null != mHolder) {
                    // 如果相机的holder存在的话，将预览内容画到屏幕上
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
        //获取摄像头的方向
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

    /**
     * 获取系统的相机
     *
     * @return 相机，不可用时为null
     */
    private Camera getCamera() {
        // Camera.open() with no id returns the default camera; failure is logged and null
        // returned, so callers must check for null.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return camera;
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

        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Dropping queued messages stops a pending clock restart or a countdown step from running
        // after teardown.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // 取消注册事件总线
        EventBus.getDefault().unregister(this);
        SharedPreferences sp = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

//    ----------------------------------------------------------------------拍摄---------------------------------------------------------------------------------

    // 释放相机资源
    private void releaseCamera() {
        // The preview callback is cleared and the preview stopped before release, and the field is
        // nulled so later calls skip this block.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    //开始预览相机
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // A null camera is ignored. An IOException from setPreviewDisplay is logged and the
        // preview is not started.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);// 这个属性是控制相机顺时针90度来显示内容
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the mHolder field, which is the same holder of surfaceSv that this callback was
        // registered on.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Any error from stopping the preview is ignored, including the one thrown when no camera
        // is held; setStartPreview then returns early for a null camera.
        if (mHolder.getSurface() == null) {
            // 当没有预览的时候直接返回，就是预览停止了
            return;
        }
        try {
            mCamera.stopPreview();// 停止显示
        } catch (Exception e) {

        }
        // 设置预览效果
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released as soon as its surface goes away; onStart and onResume open it
        // again.
        releaseCamera();
        surfaceSv = null;        //清空内存
    }

    /**
     * 判断是否有相机存在
     *
     * @param context 上下文
     * @return 是否有相机
     */
    private boolean checkCameraHardware(Context context) {
        // Checks the package manager for the FEATURE_CAMERA system feature.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // 该设备具有相机
            return true;
        } else {
            // 没有相机
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String url = data.getStringExtra("url");
        if (requestCode == 0x000 && resultCode == 0x001 && url != null && !TextUtils.isEmpty(url)) {
            SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", MODE_PRIVATE);
            String format = sp.getString("format", "");
            // The stored clock must contain two colons; the parts before, between and after them
            // are hours, minutes and seconds.
            int i = format.indexOf(":");
            int i1 = format.indexOf(":", i + 1);
            String substringhh = format.substring(0, i);
            int hh = Integer.parseInt(substringhh) * 60 * 60;
            String substringmm = format.substring(i + 1, i1);
            int mm = Integer.parseInt(substringmm) * 60;
            String substringss = format.substring(i1 + 1);
            int ss = Integer.parseInt(substringss);
            subformatTurnSecond = hh + mm + ss + 1;
            String stringTime = getStringTime(subformatTurnSecond);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("format", stringTime);
            editor.commit();
            // If the EventBus reply for this same url has already set uploadedUrl, the upload is
            // not treated as pending; otherwise the flag holds off the second prompt until the
            // reply arrives.
            photoUploading = !url.equals(uploadedUrl);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String photoPath = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        uploadedUrl = messageurl;
        photoUploading = false;
        if (isphoto) {
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmap);
            SharedPreferences sp = getSharedPreferences(("NewSpecifiedAndCourseBusinessDetailsActivity"), MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("imgurl", photoPath);
            editor.commit();
        } else {
            // setWillNotDraw(true) makes the view skip its own drawing, which hides the last
            // preview image.
            show_camera_iv.setWillNotDraw(true);
            SharedPreferences sp = getSharedPreferences(("NewSpecifiedAndCourseBusinessDetailsActivity"), MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("imgurl", "");
            editor.commit();
            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
        }
    }


    private static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Shows a full-screen progress popup with an animated hint, then starts the download that
     * fills it in.
     */
    private void showAlertDialog(final String fileUrl) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, -1, -1, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        CircularProgressView progressView = view.findViewById(R.id.circleProgress);
        TextView progressTxt = view.findViewById(R.id.progressTxt);
        TextView hintTxt = view.findViewById(R.id.hintTxt);
        // Every character of the hint text jumps in a wave with a 3000 ms loop.
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(fileUrl, progressView, progressTxt);
    }

    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        // A cache file that exists but is empty is deleted and no request is made in this call;
        // any other state downloads the file.
        final File cacheFile = FileParseUtil.getCacheFile(url);
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        } else {
            //1,连接服务器。
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)//连接时长
                    .readTimeout(20, TimeUnit.SECONDS)//读取时长
                    .build();
            Request request = new Request.Builder().get().url(url).build();
            //2,将请求封装成请求任务
            Call call = okHttpClient.newCall(request);
            //3,入队执行任务（异步）
            call.enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on its own thread, so the popup and the toast are handled
                    // on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();//关闭对话框
                            showToast("网络连接错误");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    // A non-success status closes the body and reuses the failure path with a null
                    // exception, so the learner sees the same network error.
                    if (!response.isSuccessful()) {
                        body.close();
                        onFailure(call, null);
                        return;
                    }
                    // The content length is narrowed to int and is the denominator for the
                    // progress percentage.
                    int length = (int) body.contentLength();
                    //写入到本地
                    InputStream is = body.byteStream();
                    String fileName = url.substring(url.lastIndexOf("/"));
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    // Writes to the same cache path that getCacheFile gave at the start, which is
                    // the path getFilePath is later expected to report as cached.
                    final File file = FileParseUtil.getCacheFile(url);
                    FileOutputStream fos = null;
                    try {
                    fos = new FileOutputStream(file);
                    int len = -1;
                    byte[] buf = new byte[1024];
                    int soFarBytes = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        //5,把下载情况更新到界面
                        soFarBytes += len;//已经下载的大小
                        // Percentage of bytes written so far; for example, 51200 of 204800 bytes
                        // gives 25. Each 1 KB chunk posts its own update to the main thread.
                        final int progress = (int) (soFarBytes * 100.0 / length);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(progress);
                                int p = progress;
                                tv1.setText(p + "%");
                            }
                        });
                        try {
                            // A 1 ms pause after each chunk.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    } finally {
                        // Both streams are closed even when reading or writing throws.
                        if (fos != null) {
                            fos.close();
                        }
                        is.close();
                    }
                    // Runs only after the whole body has been written: the popup closes and the
                    // cached file is shown in the PDF view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();//关闭对话框
                            displayFromFile(file);
                        }
                    });
                }
            });
        }
    }
}
