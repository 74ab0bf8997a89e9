/*
 * Runs a pre-job training course: it loads the course's photos, details and quiz, shows its video,
 * audio, PDF and HTML content, and counts learned seconds in currentTime with a one-second task on
 * timer1 that mHandler schedules on each MOD_LEVEL message. Each tick checks whether a face photo
 * is due; timing then stops until the photo activity returns and its upload result arrives.
 * Reaching the full course length submits, while back, leave and stop save the learned minutes
 * with codes 4 or 5. The submit's finish mark opens an exam, closes, or counts down into the next
 * course from courseStr.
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
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.garsalix.drivertransport.bean.NewVideoBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.bean.WriterBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransport.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageJavascriptInterface;
import com.garsalix.drivertransport.utils.IntentUtils;
import com.garsalix.drivertransport.utils.JSImgUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.interfacepack.DialogListener;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as its own listener for the camera preview surface, the audio MediaPlayer's completion,
 * error and prepared events and the PDF view's page-change and load events, so all of those
 * callbacks read and write this activity's shared fields.
 */
public class PreJobCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    ImageView img_Courseback;
    RecyclerView lv_coursedetail;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName, tv_courseLength, tv_cumulativeLength;
    LinearLayout
            le_course1, totalle_course, le_parement;
    RelativeLayout re_course ,re_course2;
    WebView web;
    /**
     * JSON form of the remaining course list from the extras; onSuccess and mOffHandler parse it
     * back, take its first entry as the next course and store the list again without that entry.
     */
    private String courseStr;
    ScrollView scroll_view;
    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    SurfaceView surfaceSv;
    /**
     * True while the extra photo area is collapsed; each tap on img_course1 flips it together with
     * the label, the arrow icon and the totalle_course visibility.
     */
    private boolean isloob = true;
    TextView img_course, tv_course11;
    ImageView img_course2;
    LinearLayout re_course1;
    private TextView downtime;
    /**
     * Course length in minutes from the details request; the tick compares currentTime against
     * courseLength * 60 seconds, and initsuredata sends it as the learn time.
     */
    private int courseLength = 0;
    TextView total_tv,progress_tv,tv_playorpause;
    ImageView playOrPauseFab;
    SeekBar musicSeekBar;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    /**
     * Seconds learned so far, seeded from readLength and raised by one each tick. Saves send it as
     * minutes, the video seeks to it in milliseconds, and photo snap times are formatted from it.
     */
    private int currentTime = 0;
    private PopupWindow mPopWindow;
    private PopupWindow mStopPopWindow;
    private Timer timer1;
    private TimerTask timerTask;
    private int videoReadLen = 0;
    private TextView tv_photo2;
    private String accessAudioUrl;
    LinearLayout acMainLlChatPanel;
    EditText acMainEtInputStr;
    ImageView acMainIvSend, acMainIvCancel;
    RecyclerView acMainRvChat, acMainRvStar;
    /**
     * Quiz rows shown in lv_coursedetail; the same list instance is handed to the adapter, and
     * judgeQuestion reads its isSelect and isLOOP flags before any submit.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> questionList = new ArrayList<>();
    private int tcsn;
    TextView tv_sure, tv_save;
    /**
     * Course record number; 0 makes initcoursephoto skip the photo query, and it identifies the
     * record in the save, rating and Q&A requests.
     */
    private int utcSn = 0;
    /**
     * Second after which the first face photo falls due, a random whole number from 20 to 30 that
     * is drawn again for each course.
     */
    private int firstPhotoTime = 0;
    private int otcSn;
    private String accessVideoUrl;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Set while the face photo activity is open so onRestart does not cover the returning screen
     * with the stop popup; startPhotoThread clears it again.
     */
    private boolean hintDg = false;
    /**
     * Minutes already learned, possibly fractional; multiplied by 60 and truncated to seed
     * currentTime.
     */
    private double readLength;
    /**
     * Percentage of the course length that must be learned before a manual submit is allowed; it
     * also scales the spacing between photo due times.
     */
    private int pjtMinPer;
    private boolean mIsTimeExpired = false;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private int pageNumber = 0;
    PDFView pdfView;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * Photo quotas read from preferences; the first non-zero one, compared with photoNum, decides
     * whether later courses still ask for photos.
     */
    private int pjtPhotoNo=0;
    private int mtPhotoNo=0;
    SharedPreferences spsetting;
    private int evaluationLevel;
    private Timer mOffTime;
    /**
     * Message code that starts or restarts the tick in mHandler; the same value also serves as the
     * request code of modLevel.
     */
    private static final int MOD_LEVEL = 6;
    private static final int COURSE_QA_ADD = 9;
    private static final int COURSE_QA_QUERY = 10;
    private int qpSn;
    /**
     * Request code of the latest activity result; startPhotoThread restarts timing only when it is
     * 0, the face photo request.
     */
    private int resultRequestCode;
    private JumpingBeans jumpingBeans2;
    private String orgId;
    private String userId;
    /**
     * Number of face photos this course requires; 0 disables the photo check in the tick and makes
     * timeInterval 0.
     */
    private int photoMark;
    /**
     * Seconds per photo slot, courseLength * 60 / photoMark; for example 30 minutes and 3 photos
     * give 600.
     */
    private int timeInterval;
    private String tcAnser;
    private PopupWindow mDownloadPopWindow;
    private ProgressDialog mProgressDialog;
    /**
     * Photos taken for the current record, loaded by initcoursephoto and extended by
     * judgeIsUpload; its size tells the tick which photo index is next, and it is sent with every
     * save and submit.
     */
    List<UserTcPhoto> photoList = new ArrayList<>();
    private int useSysCamera;
    private int learnsn;
    private int faceRecgMark;
    private String photoUrl;
    private int signMark;
    /**
     * Photos already counted against the quota, starting from the photoNum extra and raised by
     * photoMark each time mOffHandler moves to the next course.
     */
    private int photoNum;

    private static final String TAG = "测试";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_job_course_details;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_playorpause:
                toggle();
                break;
            case R.id.img_Courseback:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Back and save both send the learned time in minutes as a fraction, for example
                // 150 seconds becomes 2.5, with request code 4 so the activity closes once the
                // save succeeds.
                initsavedata(currentTime/60.0);
                break;
            case R.id.tv_course12:
                if (Utils.isFastClicker()) {
                    return;
                }
                initsavedata(currentTime/60.0);
                break;
            case R.id.tv_course10:
                if (Utils.isFastClicker()) {
                    return;
                }
                // An unanswered or wrongly answered question blocks submission; judgeQuestion has
                // already shown the dialog naming it.
                if(!judgeQuestion()){
                    return;
                }
                // Multiplying before the integer division keeps the threshold precise; with
                // courseLength 30 and pjtMinPer 80 the user needs 30 * 60 * 80 / 100 = 1440
                // seconds.
                if (currentTime>=(courseLength*60*pjtMinPer)/100) {
                    initsuredata();
                } else {
                    HelpUtil.showTiShiDialog(PreJobCourseDetailsActivity.this,"学习时间不足，不能提交。");
                }
                break;
            case R.id.img_course1:
                // isloob holds the collapsed state, so one tap expands the photo area and the next
                // collapses it again.
                if (isloob == true) {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                } else {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                }
                break;

        }
    }

    @Override
    public void initData() {
        web =findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        img_course2 = findViewById(R.id.img_course2);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        le_course1 = findViewById(R.id.le_course1);
        totalle_course = findViewById(R.id.totalle_course);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        tv_save = findViewById(R.id.tv_course12);
        re_course = findViewById(R.id.re_course);
        re_course1 = findViewById(R.id.le_course);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv=findViewById(R.id.progress_tv);
        total_tv=findViewById(R.id.total_tv);
        scroll_view = findViewById(R.id.scrollView);
        pdfView= findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The page shows course HTML; file access is turned off and the named JavaScript
        // interfaces are removed before JavaScript is enabled for the image click script.
        WebSettings settings = web.getSettings();
        settings.setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // After each page load the image click hook is injected under the name jsCallJavaObj,
        // which matches the interface registered in initcourseData when the content has images.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops every link tap inside the WebView from navigating, so the
                // course content stays on screen.
                return true;
            }
        });

        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
        // Photo slots in display order; judgeIsUpload and initcoursephoto fill them by index, at
        // most five.
        takePhotoImgs = new ImageView[]{show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4};
        userId = UserManger.getUserInfo().getData().getUserId();
        Bundle bundleExtra = getIntent().getExtras();
        evaluationLevel = bundleExtra.getInt("evaluationLevel");
        tcsn = bundleExtra.getInt("tcsn");
        otcSn = bundleExtra.getInt("otcSn");
        learnsn = bundleExtra.getInt("learnsn");
        qpSn = bundleExtra.getInt("qpSn");
        utcSn = bundleExtra.getInt("utcSn");
        readLength = bundleExtra.getDouble("readLength");
        pjtMinPer = bundleExtra.getInt("pjtMinPer");
        orgId = bundleExtra.getString("orgId");
        faceRecgMark = bundleExtra.getInt("faceRecgMark");
        photoUrl = bundleExtra.getString("photoUrl");
        signMark = bundleExtra.getInt("signMark");
        // Math.random() is below 1, so 20 + random * 11 truncates to a whole number from 20 to 30.
        firstPhotoTime = (int) (20 + Math.random() * (31 - 20));
        // Resume point in seconds, for example readLength 2.5 gives 150.
        currentTime = (int) (readLength*60);
        photoMark = bundleExtra.getInt("photoMark");
        photoNum = bundleExtra.getInt("photoNum", 0);
        spsetting = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        pjtPhotoNo = spsetting.getInt("pjtPhotoNo", 0);
        mtPhotoNo = spsetting.getInt("mtPhotoNo", 0);
        tcAnser = spsetting.getString("tc_anser","0");
        useSysCamera = spsetting.getInt("userSysCamera", 0);
        List<SpecifiedLearningCourseBean.RowsBean> pbcourselist = (List<SpecifiedLearningCourseBean.RowsBean>) bundleExtra.getSerializable("pbcourselist");
        Gson gson = new Gson();
        // Keeping the list as JSON lets the next-course step rebuild and shrink it without holding
        // on to the Serializable extra.
        courseStr = gson.toJson(pbcourselist);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Each front-facing camera found releases the previous one before opening, so with several
        // the last one stays open; a RuntimeException from open is only printed.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // The holder is registered after the camera loop, so the preview starts on the real
        // surface in surfaceCreated once it exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Audio and its progress loop start as soon as it is prepared, matching the playing state
        // set in musicPrepared; the duration cannot be read while preparing.
        mp.start();
        musicHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false makes MediaPlayer call onCompletion afterwards, which rebuilds the
        // player through complete.
        return false;
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        // Code 3 is the submit and code 4 the save-and-exit request, the two that show
        // mProgressDialog; code 5, the background save, has no dialog to close.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(json, SignBean.class);
            // The server's finish mark decides what follows: 0 moves on to the next listed course
            // if one remains, 1 starts the exam for this plan with examType 1, and 2 just closes.
            switch (signBean.getData().getFinishMark()) {
                case 0:
                    Gson gson = new Gson();
                    List<SpecifiedLearningCourseBean.RowsBean> toLearnCourseBean = gson.fromJson(courseStr, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                    }.getType());
                    // The tick has to stop before the countdown or exam so the time no longer
                    // grows and no photo prompt appears.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    // courseStr holds the courses still to load; an empty list means this was the
                    // last one, so the screen closes instead.
                    if (toLearnCourseBean.size() > 0) {
                        showNextCourseWaitDialog();
                    } else if (toLearnCourseBean.size() == 0) {
                        finish();
                        showToast("该课程提交成功");
                    }
                    break;
                case 1:
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orgId",orgId);
                    bundle1.putInt("qpSn",qpSn);
                    bundle1.putInt("learnsn",learnsn);
                    bundle1.putInt("faceRecgMark",faceRecgMark);
                    bundle1.putString("photoUrl",photoUrl);
                    bundle1.putInt("examType",1);
                    startActivity(DailyTrainingExaminationItemActivity.class, bundle1);
                    finish();
                    showToast("该课程提交成功");
                    break;
                case 2:
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                    showToast("该课程提交成功");
                    break;
            }
        } else if (requestCode == 4) {
            // A successful save-and-exit stops timing and closes; the null checks cover a save
            // made before the tick has been scheduled.
            mProgressDialog.dismiss();
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer1 != null) {
                timer1.cancel();
            }
            timerTask = null;
            timer1 = null;
            finish();
        }
        // The base class sees every response after the handling here; codes other than 3 and 4,
        // including 5, get no handling in this class.
        super.onSuccess(json, call, response, requestCode);
    }

    @Override
    public void onFail(int code, String error, String errorKey, String msg, int requestCode) {
        super.onFail(code, error, errorKey, msg, requestCode);
        // Any reported failure shows the server message; only the submit and save-and-exit
        // requests also close the progress dialog.
        if (requestCode == 3||requestCode==4) {
            mProgressDialog.dismiss();
        }
        HelpUtil.showTiShiDialog(PreJobCourseDetailsActivity.this,msg);
    }

    @Override
    public void requestData() {
        // Starts three independent requests for the current course: photos, details with timing,
        // and the quiz. mOffHandler repeats the same three for the next course.
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    /**
     * Created on the main thread, so worker threads post MOD_LEVEL here to have the tick scheduled
     * from the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            if(msg.what==MOD_LEVEL){
                if (timerTask != null) {
                    timerTask.cancel();
                }
                // The task body hops to the UI thread through runOnUiThread, so currentTime and
                // the views change only there.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    currentTime++;
                                    tv_cumulativeLength.setText(getStringTime(currentTime));
                                // At the full course length timing stops; with every quiz answer
                                // right the course is submitted automatically, otherwise the quiz
                                // dialog is shown and the user has to submit by hand.
                                if (currentTime >= courseLength * 60) {
                                    timerTask.cancel();
                                    if(!judgeQuestion()){
                                        return;
                                    }
                                    initsuredata();
                                } else {
                                    // Photo i is due once currentTime passes firstPhotoTime plus i
                                    // steps of (timeInterval - firstPhotoTime) * pjtMinPer / 100.
                                    // With timeInterval 600, firstPhotoTime 25 and pjtMinPer 80
                                    // the step is 460, so photos fall due after 25, 485 and 945
                                    // seconds. Only the index equal to photoList.size() triggers,
                                    // so photos already taken or loaded are not asked for again.
                                    for (int i = 0; i <photoMark; i++) {
                                        if (currentTime > (firstPhotoTime + ((timeInterval - firstPhotoTime) * pjtMinPer / 100) * i)) {
                                            if (photoList.size() == i) {
                                                timerTask.cancel();
                                                initDialog();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                // Each MOD_LEVEL message schedules one more task on timer1. The previous task is
                // cancelled first, or currentTime would grow twice per second.
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };

    private void initDialog() {
        // The label reads as start() sets it only while audio plays, so audio is paused here only
        // if it is running.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        timerTask.cancel();
        // hintDg keeps onRestart from showing the stop popup when this screen returns from the
        // photo activity; its result arrives in onActivityResult with request code 0.
        hintDg = true;
        Bundle bundle = new Bundle();
        bundle.putInt("faceRecgMark", faceRecgMark);
        bundle.putString("photoUrl", photoUrl);
        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the stop popup is up every touch is swallowed, so nothing behind it can be used
        // until its button restarts the tick.
        if (mStopPopWindow != null&&mStopPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Jzvd handles back first, for example leaving fullscreen video; only otherwise does back
        // save and close.
        if (Jzvd.backPress()) {
            return;
        }
        initsavedata(currentTime/60.0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(sensorManager!=null){
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Going to the background pauses the video when a video URL is set and the player reports
        // state 3, pauses audio whenever an audio URL is set, and releases the camera; timing
        // itself stops in onStop.
        if(!TextUtils.isEmpty(accessVideoUrl) && jcVideoPlayerStandard.currentState == 3){
            MyJZVideoPlayerStandard.goOnPlayOnPause();
        }

        if (!TextUtils.isEmpty(accessAudioUrl)){
            mediaPlayer.pause();
        }
        // onStart and onResume open a camera again when the screen comes back.
        releaseCamera();
    }

    private void initStopDialog() {
        View stopPopView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        // Shown when the screen returns from the background; the tick stays stopped until the user
        // taps img_photo1, which posts MOD_LEVEL from a worker thread and resumes any video.
        mStopPopWindow = new PopupWindow(stopPopView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = stopPopView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStopPopWindow.dismiss();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                });
                thread.start();
                if(!TextUtils.isEmpty(accessVideoUrl)){
                    MyJZVideoPlayerStandard.goOnPlayOnResume();
                }
            }
        });
        mStopPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mStopPopWindow.dismiss();
            }
        });
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops timing, then resave sends the learned minutes with code 5,
        // for which this class shows no dialog and does not finish on the reply.
        if(timerTask!=null) {
            timerTask.cancel();
        }
        resave();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onActivityResult: 界面前台。。。。。。。。");
        // Coming back from anything but the photo flow shows the stop popup, so timing resumes
        // only after an explicit tap.
        if(!hintDg) {
            initStopDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera.open() with no index picks the first back-facing camera; onResume, which runs
        // after this, replaces it with a front-facing one when the device has one.
        if (checkCameraHardware(PreJobCourseDetailsActivity.this)) {
            if (mCamera == null) {
                mCamera = getCamera();
                if (mHolder != null) {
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
        // Same front-camera search as initData, repeated on every resume because onPause released
        // the camera.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) web.destroy();
        FileParseUtil.releaseFileView();
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Queued tick and progress messages are dropped before the player is released, so they do
        // not run against torn-down state.
        mHandler.removeCallbacksAndMessages(null);
        musicHandler.removeMessages(0);
        mediaPlayer.release();
        Jzvd.releaseAllVideos();
        // commit writes the cleared CameraSwitchView preferences synchronously before the activity
        // goes away.
        SharedPreferences.Editor edit = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        // stopPreview may throw when no preview is running or when mCamera is null; either is
        // ignored, and setStartPreview then restarts with the new surface, returning early for a
        // null camera.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored for startPhotoThread, which restarts timing only after a request 0 result.
        resultRequestCode = requestCode;
        Log.e(TAG, "onActivityResult: 拍照返回。。。。。。。。");
        if (requestCode == 0) {
            if (resultCode == 1) {//脸部识别及上传成功
                if(data==null) {
                    return;
                }
                // The face photo string is taken from IntentUtils rather than from the intent and
                // uploaded; judgeIsUpload then decides whether timing continues.
                uploadFile(IntentUtils.getInstance().getBitmap(),photoUrl,faceRecgMark);
                useSysCamera = spsetting.getInt("userSysCamera", 0);
            } else {
                // A cancelled or failed face photo asks whether to continue, which restarts
                // timing, or to save and exit with code 4.
                HelpUtil.showTiShiDialog(PreJobCourseDetailsActivity.this,"是否继续学习", "继续学习", "保存退出", new DialogListener() {
                    @Override
                    public void onSure() {
                        startPhotoThread();
                    }

                    @Override
                    public void onFail() {
                        initsavedata(currentTime/60.0);
                    }
                });
            }
        } else if (requestCode == 1) {//人像采集回调
            // Request 1 comes back from TakePersonPictureActivity after a new avatar; the image
            // comes from the intent when faceRecgMark is 0 and from IntentUtils otherwise.
            if (resultCode == 1) {//人像采集成功 重新拍照
                String url = "";
                if(faceRecgMark==0){
                    url = data.getStringExtra("url");
                }else {
                    url = IntentUtils.getInstance().getBitmap();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                TextView message = inflate.findViewById(R.id.message);
                TextView title = inflate.findViewById(R.id.title);
                title.setVisibility(View.INVISIBLE);
                message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                negativeButton.setText("我的头像");
                AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(inflate);
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                String finalUrl = url;
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        // The retake passes the newly uploaded avatar as photoUrl to the face
                        // photo activity.
                        bundle.putString("photoUrl", finalUrl);
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }else if(resultCode==2){
                // A failed avatar upload offers the same two choices, with the retake using the
                // existing photoUrl.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                TextView message = inflate.findViewById(R.id.message);
                TextView title = inflate.findViewById(R.id.title);
                TextView title1 = inflate.findViewById(R.id.title1);
                title.setVisibility(View.INVISIBLE);
                title1.setText("请点我的头像！");
                message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                negativeButton.setText("我的头像");
                AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(inflate);
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembered so displayFromFile reopens the PDF at the same page.
        pageNumber = page;
    }

    private void showNextCourseWaitDialog() {
        View stopPopView = LayoutInflater.from(this).inflate(R.layout.pw_nextcourse_wait, null);
        mPopWindow = new PopupWindow(stopPopView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = stopPopView.findViewById(R.id.tv_photo3);
        tv_photo2 = stopPopView.findViewById(R.id.tv_photo2);
        TextView tv_photo4 = stopPopView.findViewById(R.id.tv_photo4);
        TextView photo1 = stopPopView.findViewById(R.id.tv_photo1);
        TextView photo = stopPopView.findViewById(R.id.tv_photo);
        ImageView img_photo = stopPopView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 = stopPopView.findViewById(R.id.img_photo1);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // Daemon timer whose first run comes one second after showing; each run lowers countTime
        // from 3 toward 0 and posts it to mOffHandler, so the popup reads 2, then 1, and the next
        // course loads at the third second.
        mOffTime = new Timer(true);
        TimerTask countdown = new TimerTask() {
            int countTime = 3;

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
        mOffTime.schedule(countdown, 1000, 1000);
    }

    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Positive counts only update the label; 0 cancels the countdown and switches this
            // screen to the next course in place.
            if (msg.what > 0) {
                downtime.setText("" + msg.what);
            } else {
                mOffTime.cancel();
                mPopWindow.dismiss();
                Gson gson = new Gson();
                //下个课程
                List<SpecifiedLearningCourseBean.RowsBean> toLearnCourseBean = gson.fromJson(courseStr, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                // Players and file viewers of the finished course are released before the new
                // course's fields are set.
                FileParseUtil.releaseFileView();
                Jzvd.releaseAllVideos();
                currentTime = 0;
                scroll_view.fullScroll(ScrollView.FOCUS_UP);
                // The first remaining entry becomes the current course; its sn is then used to
                // drop it from the list stored back into courseStr.
                tcsn = toLearnCourseBean.get(0).getTcSn();
                otcSn = toLearnCourseBean.get(0).getSn();
                utcSn = toLearnCourseBean.get(0).getUtcSn();
                readLength = toLearnCourseBean.get(0).getReadLength();
                pageNumber = 0;
                firstPhotoTime = (int) (20 + Math.random() * (31 - 20));
                // This overrides the 0 set above, so the next course resumes from its own
                // readLength.
                currentTime = (int) (readLength*60);
                List<SpecifiedLearningCourseBean.RowsBean> courseNextArrayList = new ArrayList<>();
                courseNextArrayList.clear();
                for (int i = 0; i < toLearnCourseBean.size(); i++) {
                    if (!(toLearnCourseBean.get(i).getSn() == otcSn)) {
                        courseNextArrayList.add(toLearnCourseBean.get(i));
                    }
                }
                courseStr = gson.toJson(courseNextArrayList);
                img_course.setText("展开拍照");
                totalle_course.setVisibility(View.GONE);
                img_course2.setImageResource(R.mipmap.down3);
                // The old audio is stopped and the controls reset to the paused state with zero
                // times; initcourseData builds a new player for the next course.
                mediaPlayer.stop();
                musicHandler.removeMessages(0);
                playOrPauseFab.setImageResource(R.mipmap.stop);
                tv_playorpause.setText("暂停");
                musicSeekBar.setProgress(0);
                progress_tv.setText(MusicUtils.getTime(0));
                total_tv.setText(MusicUtils.getTime(0));
                // pjtPhotoNo takes precedence over mtPhotoNo. Example: quota 5, photoNum 2 and
                // photoMark 3 give photoNum 5 and 5 - 5 = 0, so photoMark becomes 0 and later
                // courses ask for no photos. With both quotas 0, photoMark stays as it is.
                if (pjtPhotoNo != 0) {
                    photoNum+=photoMark;
                    if(pjtPhotoNo-photoNum<=0){
                        photoMark = 0;
                    }
                } else if (mtPhotoNo != 0) {
                    photoNum+=photoMark;
                    if(mtPhotoNo-photoNum<=0){
                        photoMark = 0;
                    }
                }
                Log.e("测试", "initData: "+photoMark );
                // Same three loads as requestData, now for the new tcsn and utcSn.
                initcoursephoto();
                initcourseData();
                initcoursesubject();
            }
        }
    };

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // The preview is rotated 90 degrees for the portrait layout; an IOException from
            // attaching the holder is only logged.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d("测试", "Error starting camera preview: " + e.getMessage());
        }
    }



    /*课程*/
    // 获取课程详情数据
    private void initcourseData() {
        // A new MusicHandler replaces the old one for each course; any earlier accelerometer
        // listener is unregistered first so only one drives automatic fullscreen.
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Each course gets its own timer1; the tick that mHandler schedules later runs on it.
        timer1 = new Timer();
        // Clearing the URL first makes initSeekba build an idle player; the real one is built
        // below once the details arrive.
        accessAudioUrl = null;
        initSeekba();
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CourseDetailBean courseDetailBean = JSON.parseObject(s, CourseDetailBean.class);
                CourseDetailBean.DataBean courseDetail = courseDetailBean.getData();
                String data = courseDetail.getCourseName();
                // Without a course name nothing is shown and the tick never starts for this
                // course.
                if (data == null) {
                    return;
                }
                courseLength = courseDetail.getCourseLength();
                // Seconds per photo slot, guarded against photoMark 0; 30 minutes with 2 photos
                // gives 900.
                timeInterval = (photoMark==0?0:courseLength*60/photoMark);
                tv_courseName.setText(data);
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                accessVideoUrl = courseDetail.getAccessVideoUrl();
                video(accessVideoUrl);
                accessAudioUrl = courseDetail.getAccessAudioUrl();
                Audio(accessAudioUrl);
                // Rebuilt now that accessAudioUrl is set, so the audio is prepared asynchronously
                // and starts in onPrepared.
                initMusicPlayer();
                data = courseDetail.getCourseContent();
                String fileUrl = courseDetail.getFileUrl();
                String fileName = courseDetail.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A path containing http is downloaded first behind a progress popup; any
                    // other path is opened directly as a local file.
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        File file = new File(filePath );
                        displayFromFile(file);
                    }
                } else {
                    pdfView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data)) {
                    web.setVisibility(View.VISIBLE);
                    String[] imageUrls = JSImgUtil.returnImageUrlsFromHtml(courseDetail.getCourseContent());
                    // The image URLs in the HTML are handed to the JavaScript interface under the
                    // name the WebViewClient's click hook uses.
                    if (imageUrls != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(PreJobCourseDetailsActivity.this, imageUrls), "jsCallJavaObj");
                    }
                    // The content passes through a worker thread and handler before it reaches the
                    // WebView on the main thread.
                    new Thread(new runn(data)).start();
                } else {
                    web.setVisibility(View.GONE);
                }
                // Timing starts only after the details arrive, by posting MOD_LEVEL to mHandler
                // from a worker thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                });
                thread.start();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void displayFromFile(File file) {
        // defaultPage reopens at the remembered page and onPageChange keeps pageNumber current;
        // annotations are rendered and pages fit both width and height.
        pdfView. fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    /**
     * Worker that hands the HTML string under the key value to handler, which loads it on the main
     * thread.
     */
    public class runn implements Runnable {
        String value;

        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Wraps the fragment in html and body tags, resizes its images through getNewContent and loads
     * it as UTF-8 HTML with no base URL.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String value = bundle.getString("value");
            String content = "<html>" + "<body>" + value + "</body>" + "</html>";
            String newContent = getNewContent(content);
            web.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        }
    };

    /**
     * Jsoup sets width 100% and height auto on every img tag so pictures scale to the WebView
     * width, then the document is returned re-serialized.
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
     * Only a null URL hides the audio bar.
     */
    private void Audio(String url) {
        if (url == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
        }
    }

    private void video(String url) {
        if (url == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        // Each video request carries a fixed Referer header; getNewVideoUrl sets the same header
        // when it swaps the source.
        JZDataSource jzDataSource = new JZDataSource(url, "");
        jzDataSource.headerMap.put("Referer", "https://media.example/");
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        // Resumes at the learned position in milliseconds, for example 150 seconds gives 150000.
        jcVideoPlayerStandard.seekToInAdvance=currentTime*1000;
        Picasso.with(getApplicationContext()).load(R.mipmap.video)
                .into(jcVideoPlayerStandard.thumbImageView);
        // The progress bar is disabled so the video cannot be skipped ahead by dragging.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
        // The retry view fetches a fresh video URL instead of replaying the old one.
        jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewVideoUrl();
            }
        });
    }

    /*课程评价*/
    private void modLevel(int evaluationLevel) {
        // Sends the rating for this course record through Login, passing this activity and
        // MOD_LEVEL as the request code; this class's onSuccess acts only on codes 3 and 4.
        Login login = new Login();
        login.courseUcModLevel("" + utcSn, "" + evaluationLevel, this, MOD_LEVEL);
    }

    /*课程问答添加*/
    private void userTcQestionAdd(String userTc) {
        // Adds a question for this course record with request code COURSE_QA_ADD; the second
        // argument is always 2 here.
        Login login = new Login();
        login.courseUtcQaAdd("" + utcSn, "" + 2, userTc, this, COURSE_QA_ADD);
    }

    /*查询用户课程问答*/
    private void userTcQuestionQuery() {
        /*课程问答查询*/
        Login login = new Login();
        // Queries this record's Q&A with request code COURSE_QA_QUERY; TimeCount calls it each
        // time its minute runs out.
        login.courseUtcQaQuery("" + utcSn, this, COURSE_QA_QUERY);
    }

    /**
     * A countdown that, when finished, queries the Q&A and replaces itself with a new 60-second
     * countdown, so the query repeats once a minute for as long as the chain runs; ticks do
     * nothing.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            userTcQuestionQuery();
            time = new TimeCount(60000, 1000);
            time.start();// 开始计时
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    /**
     * Holds the most recent TimeCount of the chain.
     */
    private TimeCount time;

    /**
     * Loads the quiz for tcsn; an empty result clears the list view and hides its header,
     * otherwise questionList is refilled and shown through a new vertical adapter.
     */
    private void initcoursesubject() {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> list = courseDetailSubjectBean.getRows();
                if (list.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                    return;
                }
                // questionList is cleared and refilled rather than replaced, because it is the
                // instance judgeQuestion checks.
                questionList.clear();
                questionList.addAll(list);
                tv_course11.setVisibility(View.VISIBLE);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(PreJobCourseDetailsActivity.this);
                lv_coursedetail.setLayoutManager(mLinearLayoutManager);
                //竖向滑动
                courseDetailSubjectApt = new CourseDetailRvSubjectApt(PreJobCourseDetailsActivity.this,questionList);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Checks questions in order and stops at the first one that is unanswered or wrong, showing a
     * dialog with its 1-based number and returning false; with no questions, or all answered
     * right, it returns true.
     */
    private boolean judgeQuestion(){
        for (int i = 0; i < questionList.size(); i++) {
            if(!questionList.get(i).isSelect()) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return false;
            }else{
                if(!questionList.get(i).isLOOP()) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every dispatched message updates the seek bar and posts the next one a second later, so one
     * what 0 message keeps the loop going until removeMessages(0) stops it.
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
     * Formats seconds as hh:mm:ss, for example 3725 gives 01:02:05.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }
    /**
     * Drops whole hours, so 3725 gives 02:05; used for photo snap times.
     */
    private String getStringMS(int cnt) {
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }
    /**
     * Wires the seek bar to the player, whose position and duration are in milliseconds, then
     * builds the player.
     */
    private void initSeekba(){
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                int duration = mediaPlayer.getDuration();
                // -1 is the duration MediaPlayer reports when none is available, so the time
                // labels are left as they are.
                if (duration == -1) {
                    return;
                }
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));// 进度
                    total_tv.setText(MusicUtils.getTime(0));// 总时间
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));// 进度
                    total_tv.setText(MusicUtils.getTime(duration));// 总时间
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
                // Releasing the thumb seeks the player to that millisecond position and starts
                // playback.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(progress));// 进度
                total_tv.setText(MusicUtils.getTime(duration));// 总时间
            }
        });
        // 初始化MediaPlayer
        initMusicPlayer();
    }
    /**
     * Replaces the player through musicPrepared, then attaches the completion and error listeners
     * to the new instance.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }
    /**
     * The label is the playing state: start() sets one text and pause() the other, and each tap
     * calls the method for the opposite state.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }
    /**
     * Starts the one-second progress loop alongside playback.
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);// 开始更新进度
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);// 停止更新进度
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }
    /**
     * Skips updates while the duration is unknown; the seek bar's range is the track length in
     * milliseconds.
     */
    private void updateProgress() {
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);// 进度
        musicSeekBar.setMax(duration);// 总进度
    }
    /**
     * Releases any previous player before building the next. Without an audio URL it returns with
     * an idle player, so mediaPlayer is not null afterwards; with one it prepares asynchronously
     * and shows the playing state ahead of onPrepared starting playback.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放音乐类型
            if (TextUtils.isEmpty(accessAudioUrl)){
                return;
            }
            Uri mMediaUri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, mMediaUri);// 设置播放的音乐地址
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops the finished track and rebuilds the player, which prepares the same URL again;
     * removing the prepared listener keeps the rebuilt track from starting by itself, and the
     * controls go back to the paused state.
     */
    public void complete(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        initMusicPlayer();
        this.mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * Five photo slots, assigned in initData.
     */
    ImageView [] takePhotoImgs;
    /**
     * 课程拍照查询
     */
    private void initcoursephoto() {
        // Resets every slot and photoList before loading, so photos from a previous course
        // disappear even when there is no record to query.
        le_course1.setVisibility(View.GONE);
        for (int i = 0; i < takePhotoImgs.length; i++) {
            takePhotoImgs[i].setImageResource(R.mipmap.tongming);
        }
        photoList.clear();
        // Without a course record nothing is stored yet, so photoList stays empty and the first
        // photo falls due at its normal time.
        if(utcSn==0){
            return;
        }
        showLoadingDialog("");
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" +utcSn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoadingDialog();
                SpecifiedPhotoBean photoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = photoBean.getRows();
                if (rows == null) {
                    return;
                }
                // More than three photos need the second row of slots.
                if (rows.size() > 3) {
                    le_course1.setVisibility(View.VISIBLE);
                } else {
                    le_course1.setVisibility(View.GONE);
                }
                // At most five rows are used; rows without a URL add nothing to photoList but
                // still take their slot index.
                for (int i = 0; i < rows.size() && i < takePhotoImgs.length; i++) {
                    String url = rows.get(i).getUrl();
                    if(!TextUtils.isEmpty(url)){
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setUrl(url);
                        photo.setSnapTime(rows.get(i).getSnapTime());
                        photoList.add(photo);
                        // URLs on the object storage host load as they are; others are resolved
                        // through AppInterfaceConfig.getRequestUrl first.
                        if (url.contains("aliyuncs.com")) {
                            Picasso.with(PreJobCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(takePhotoImgs[i]);
                        } else {
                            Picasso.with(PreJobCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(takePhotoImgs[i]);
                        }
                    }
                 }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows the current avatar; tapping tv_photo6 opens TakePersonPictureActivity with request
     * code 1, which onActivityResult handles.
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.diolog_photo_layout, null);
        ImageView img_photo2 = inflate.findViewById(R.id.img_photo2);
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(PreJobCourseDetailsActivity.this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }
        TextView tv_photo6 = inflate.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = inflate.findViewById(R.id.tv_photo5);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(inflate);
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the preview callback and stops the preview before releasing, then nulls the field so
     * onStart and onResume know to open a camera again.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Returns the default camera, or null when opening fails.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            // attempt to get a Camera instance
            c = Camera.open();

        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e("测试", "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }


    /**
     * Background save of the learned minutes with request code 5.
     */
    public void resave() {
        initsavedata1(currentTime/60.0);
    }

    /**
     * Covers the screen with a progress ring and a waving hint text, then downloads the PDF into
     * its cache file.
     */
    private void showAlertDialog(String url) {
        View downloadView = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(downloadView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(downloadView);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        CircularProgressView circleProgress = downloadView.findViewById(R.id.circleProgress);
        TextView progressTxt = downloadView.findViewById(R.id.progressTxt);
        TextView hintTxt = downloadView.findViewById(R.id.hintTxt);
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url, circleProgress, progressTxt);
    }

    /**
     * Downloads url into FileParseUtil's cache file for it, reporting progress on the UI thread
     * and opening the file in the PDF view when done.
     */
    private void downLoadFromNet(String url, CircularProgressView circularProgressView, TextView progressText) {
        File cacheFile = FileParseUtil.getCacheFile(url );
        // An empty cached file is deleted so that it is downloaded again.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        }
        // Connecting and reading each time out after 20 seconds, which ends in onFailure and its
        // dialog.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // the dialog has to be built on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(PreJobCourseDetailsActivity.this);
                        builder.setMessage("文件下载失败");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread; the body is streamed into the cache file 1024
                // bytes at a time.
                ResponseBody responseBody = response.body();
                int fileSize = (int) responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                String fileName = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int bytesRead;
                int totalBytesRead = 0;
                try {
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                        totalBytesRead += bytesRead;
                        // Percentage of contentLength read so far, for example 256000 of 512000
                        // bytes gives 50; each chunk posts its own UI update.
                        int progress = (int) ((totalBytesRead * 100.0) / fileSize);
                        runOnUiThread(new Runnable() {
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
                    // The file and body are closed even when reading throws, before the popup is
                    // dismissed.
                    fileOutputStream.close();
                    responseBody.close();
                }
                // Only after the whole body is written does the UI thread dismiss the popup and
                // load the file.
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

    /**
     * Handles an upload result that arrives on a network thread, doing its view work inside
     * runOnUiThread. messageurl is the base64 image, decoded locally for the slot instead of
     * downloading imgurl.
     */
    private void judgeIsUpload(String imgurl, String messageurl, boolean result, int code, String msg) {
        dismissLoadingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bm = HelpUtil.base64ToBitmap(messageurl);
                if (result) {
                    if (faceRecgMark != 0) {
                        Toasty.success(PreJobCourseDetailsActivity.this, "人脸识别成功！", 0, true).show();
                    }
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setUrl(imgurl);
                    // The snap time is the learned time as mm:ss, for example 485 seconds gives
                    // 08:05.
                    photo.setSnapTime(getStringMS(currentTime));
                    photoList.add(photo);
                    // The new photo goes into the slot matching the new count; the fourth and
                    // fifth open the second row.
                    if (photoList.size() == 1) {//第一张 3个图片位置隐藏
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        show_camera_iv.setImageBitmap(bm);
                    } else if (photoList.size() == 2) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        show_camera_iv1.setImageBitmap(bm);
                    } else if (photoList.size() == 3) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        show_camera_iv2.setImageBitmap(bm);
                    } else if (photoList.size() == 4) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        show_camera_iv3.setImageBitmap(bm);
                    } else if (photoList.size() == 5) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        show_camera_iv4.setImageBitmap(bm);
                    }
                    // A stored photo resumes timing.
                    startPhotoThread();
                } else {//拍照失败
                    // On a rejected photo the tick stays stopped until the user picks a way on.
                    timerTask.cancel();
                    switch (code) {
                        // Codes 1 and 2 end this session: their only button cancels timer1 and
                        // finishes the activity.
                        case 1://未上传个人头像
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PreJobCourseDetailsActivity.this);
                            View inflate1 = View.inflate(PreJobCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                            TextView positiveButton1 = inflate1.findViewById(R.id.positiveButton);
                            TextView negativeButton1 = inflate1.findViewById(R.id.negativeButton);
                            TextView message2 = inflate1.findViewById(R.id.message);
                            message2.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                            negativeButton1.setVisibility(View.GONE);
                            positiveButton1.setText("上传头像");
                            AlertDialog dialog1 = builder1.create();
                            dialog1.show();
                            Window window1 = dialog1.getWindow();
                            window1.setContentView(inflate1);
                            window1.setBackgroundDrawable(new ColorDrawable(0));
                            dialog1.setCancelable(false);
                            positiveButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                    timer1.cancel();
                                    timerTask = null;
                                    timer1 = null;
                                    finish();
                                }
                            });
                            break;
                        case 2://系统异常
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(PreJobCourseDetailsActivity.this);
                            View inflate2 = View.inflate(PreJobCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                            TextView positiveButton2 = inflate2.findViewById(R.id.positiveButton);
                            TextView negativeButton2 = inflate2.findViewById(R.id.negativeButton);
                            TextView message3 = inflate2.findViewById(R.id.message);
                            message3.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                            negativeButton2.setVisibility(View.GONE);
                            positiveButton2.setText("确定");
                            AlertDialog dialog2 = builder2.create();
                            dialog2.show();
                            Window window2 = dialog2.getWindow();
                            window2.setContentView(inflate2);
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                            dialog2.setCancelable(false);
                            positiveButton2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    timer1.cancel();
                                    timerTask = null;
                                    timer1 = null;
                                    finish();
                                }
                            });
                            break;
                        // Any other code shows the server message with a retake, which reopens the
                        // face photo activity, or the avatar dialog.
                        default://识别失败
                            timerTask.cancel();
                            AlertDialog.Builder builder = new AlertDialog.Builder(PreJobCourseDetailsActivity.this);
                            View inflate = View.inflate(PreJobCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                            TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                            TextView title = inflate.findViewById(R.id.title);
                            TextView message = inflate.findViewById(R.id.message);
                            title.setVisibility(View.VISIBLE);
                            negativeButton.setText("我的头像");
                            message.setText(msg);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setContentView(inflate);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(false);
                            positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                                }
                            });
                            negativeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    showTakePhotoPopupWindow();
                                }
                            });
                    }
                }
            }
        });
    }

    /**
     * Uploads a file through HelpUtil's OSS helper and passes the object URL and base64 image to
     * judgeIsUpload as a success.
     */
    public void uploadFile(Context context, File file , int type, String messageurl, int result, String name) {
        HelpUtil.uploadFile(context, file,type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean bean) {
                String url = bean.getData().getObjectAcsUrl();
                judgeIsUpload(url, messageurl, true, bean.getCode(), bean.getMsg());
            }

            @Override
            public void onFail(String msg, WriterBean writerBean) {
            }
        });
    }

    /**
     * Shared resume path after a photo step: it drops the loading dialog, allows the stop popup
     * again and resumes any video.
     */
    private void startPhotoThread() {
        dismissLoadingDialog();
        hintDg = false;
        if(!TextUtils.isEmpty(accessVideoUrl)){
            MyJZVideoPlayerStandard.goOnPlayOnResume();
        }
        // Timing restarts only after a face photo result, and only while the course is unfinished.
        if(resultRequestCode==0) {
            if (currentTime >= courseLength * 60) {
                timerTask.cancel();
            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * 保存退出
     * @param learnTime
     */
    private void initsavedata(double learnTime) {
        // Blocks input with a non-cancelable dialog until the save reply, which closes the
        // activity on success.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // An empty photo list is replaced by one placeholder with snap time 00:00 and an empty
        // URL, so the request always carries one entry; the 0 argument marks a save rather than a
        // submit.
        if (photoList.size() == 0) {
            List<UserTcPhoto> list1 = new ArrayList<>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");
            photo.setUrl("");
            list1.add(photo);
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId, tcsn,otcSn, learnTime, 0, list1, PreJobCourseDetailsActivity.this, 4);
        } else {
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId, tcsn, otcSn, learnTime, 0, photoList, PreJobCourseDetailsActivity.this, 4);
        }
    }

    /**
     * 异常退出或来电等保存退出
     * @param learnTime
     */
    private void initsavedata1(double learnTime) {
        // Same request as initsavedata but with code 5 and no dialog, since it runs from onStop.
        if (photoList.size() == 0) {
            List<UserTcPhoto> list1 = new ArrayList<>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");
            photo.setUrl("");
            list1.add(photo);
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId, tcsn,otcSn, learnTime, 0,  list1, PreJobCourseDetailsActivity.this, 5);
        } else {
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId, tcsn,otcSn, learnTime, 0,  photoList, PreJobCourseDetailsActivity.this, 5);
        }
    }

    /**
     * 提交
     */
    private void initsuredata() {
        // Submits the full courseLength as learn time with flag 1 and code 3; onSuccess then
        // follows the finish mark.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        if (photoList.size() == 0) {
            List<UserTcPhoto> list1 = new ArrayList<>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");
            photo.setUrl("");
            list1.add(photo);
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId,tcsn, otcSn, courseLength, 1,  list1, this, 3);
        } else {
            new Login().getSureJobcourse(learnsn, utcSn, userId,orgId, tcsn,otcSn, courseLength, 1, photoList, this, 3);
        }
    }

    /**
     * Posts the face photo string, comparison photo and flags as a multipart form; fromType is
     * always 2.
     */
    public void uploadFile(final String headImgStr,String photoUrl,int faceRecgMark) {
        showLoadingDialog("上传中...");
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpeg");
        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        // 创建MultipartBody对象
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("headImgStr", headImgStr);
        builder.addFormDataPart("photoUrl",photoUrl);
        builder.addFormDataPart("fromType", 2 + "");
        builder.addFormDataPart("faceRecgMark", faceRecgMark+"");
        // 创建请求对象
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"app/course/upload")
                .post(requestBody)
                .build();
        // 执行请求获取响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast("网络连接错误");
                        // A network failure resumes timing without storing a photo, so the same
                        // photo index falls due again on the next tick.
                        startPhotoThread();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsed on OkHttp's thread; judgeIsUpload moves the view work to the UI thread.
                UpPhotoBean bean = JSON.parseObject(response.body().string(), UpPhotoBean.class);
                judgeIsUpload(bean.getData(),headImgStr,bean.isResult(),bean.getCode(),bean.getMsg());
            }
        });
    }

    /* 请求新地址 */
    public void getNewVideoUrl() {
        // Asks the server for a fresh URL for this course's video.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/vedio/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                NewVideoBean bean = JSON.parseObject(s, NewVideoBean.class);
                String url = bean.getData();
                JZDataSource jzDataSource = new JZDataSource(url, "");
                jzDataSource.headerMap.put("Referer", "https://media.example/");
                // Switches the player to the new URL at the learned position in milliseconds.
                jcVideoPlayerStandard.changeUrl(jzDataSource, currentTime*1000);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Required by OnLoadCompleteListener; nothing happens when the PDF finishes loading.
     */
    @Override
    public void loadComplete(int nbPages) {

    }
}
