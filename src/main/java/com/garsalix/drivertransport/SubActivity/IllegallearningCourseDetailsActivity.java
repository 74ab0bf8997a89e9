/*
 * Runs a timed study session for one course. It loads the course's quiz questions and its content
 * (video, HTML text, PDF) from the server, counts study seconds with a Timer, and at scheduled
 * moments stops so the learner takes a photo, which is uploaded and recorded against the session.
 * The elapsed seconds live in currentTime, which is shared by the timer, the photo schedule, the
 * video seek position and the save/submit calls. Leaving by back or save either saves progress in
 * minutes (saveType 0) or, once the full length and every quiz answer are done, submits the course
 * (saveType 1). The server's reply in onSuccess then decides whether to close or move on to a
 * signing screen, while a front-camera preview on a SurfaceView is opened and released with the
 * lifecycle.
 */
package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.OkGoUtil;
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
import com.garsalix.drivertransport.bean.NewVideoBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageJavascriptInterface;
import com.garsalix.drivertransport.utils.IntentUtils;
import com.garsalix.drivertransport.utils.JSImgUtil;
import com.garsalix.drivertransport.utils.LogUtils;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements the SurfaceHolder callbacks for the camera preview and the PDF viewer's page-change
 * and load-complete listeners, so it passes itself to both.
 */
public class IllegallearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Log tag used by setStartPreview's message when the preview cannot start.
     */
    private static final String TAG = "测试";
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_course11;
    TextView tv_cumulativeLength;
    LinearListView lv_coursedetail;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    SurfaceView surfaceSv;
    TextView tv_sure;
    TextView tv_courseSave;
    ImageView img_Courseback;
    WebView web;
    LinearLayout le_parement;
    RelativeLayout re_course;
    TextView img_course;
    ImageView img_course2;
    LinearLayout le_course;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    PDFView pdfView;
    LinearLayout leCourse1;
    ImageView idShowCameraIv2;
    ImageView idShowCameraIv3;
    ImageView idShowCameraIv4;
    ImageView idShowCameraIv5;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Serial number of the learner's session record; sent as uvtSn to the photo screen, as uvtcSn
     * when a photo is recorded, and with every save or submit.
     */
    private int sn;
    /**
     * True while the photo panel is collapsed; the img_course1 toggle flips it.
     */
    private boolean isloob = true;
    /**
     * Minutes already studied, passed in by the caller and turned once into seconds for
     * currentTime, e.g. 12.5 becomes 750.
     */
    private double hadReadLength = 0;
    /**
     * Course length in minutes from the content request; it stays 0 until that reply arrives,
     * which is why the back and save paths check courseLength > 0 first.
     */
    private int courseLength;
    /**
     * Study seconds so far; the timer task adds one per tick, and the display, photo schedule,
     * video seek and saved minutes are all derived from it.
     */
    private int currentTime;
    /**
     * Seconds per photo slot, courseLength * 60 / photoMark, or 0 when no photos are required; 30
     * minutes with 3 photos gives 600.
     */
    private int timeInterval;
    /**
     * Video address from the course data; when it is empty, the pause and resume calls on the
     * player are skipped.
     */
    private String accessVideoUrl;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private int useSysCamera;
    private List<CourseDetailSubjectBean.RowsBean> rowscourseList;
    private String userId;
    private String photoUrl;
    /**
     * Percentage of the course time that must pass before the submit button works; it also scales
     * the photo schedule.
     */
    private int minPer;
    /**
     * Number of photos the session asks for; it bounds the photo-slot loop in the timer.
     */
    private int photoMark;
    /**
     * Seconds before the first photo is due, a random whole number from 20 to 30 picked in
     * initData.
     */
    private int firstPhotoTime;
    /**
     * Photos taken in this session, seeded from the caller and appended after each upload; its
     * size is the index of the next photo slot still owed.
     */
    List<UserTcPhoto> photoList = new ArrayList<>();
    /**
     * Read from the StaticData preferences and forwarded unchanged with each photo upload.
     */
    private int faceRecgMark;
    private boolean mIsTimeExpired = false;
    private JumpingBeans jumpingBeans2;
    private ProgressDialog mProgressDialog;
    /**
     * While mSorryPopWindow or mPopWindow2 is showing, dispatchTouchEvent drops every touch;
     * mDownloadPopWindow holds the PDF download progress.
     */
    private PopupWindow mPopWindow2, mSorryPopWindow, mDownloadPopWindow;
    /**
     * Six thumbnail slots, filled from photoList in order.
     */
    private ImageView[] imageViews;

    /**
     * Last PDF page shown, kept by onPageChanged and used as the starting page whenever a PDF is
     * loaded.
     */
    private int pageNumber = 0;
    /**
     * True while the photo screen is open for a scheduled photo, so onRestart skips the pause
     * popup on return; it is cleared when the upload flow ends or the learner chooses to continue.
     */
    private boolean hintDg = false;
    /**
     * Course serial number; the key for the question, content and fresh-video requests.
     */
    private Integer tcsn;
    /**
     * Request code of the latest activity result; after an upload, only 0 (a scheduled photo)
     * restarts the timer.
     */
    private int resultRequestCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegallearning_course_details;
    }

    @Override
    public void onClick(View v) {
        // The save, back and submit buttons all end in userViolationTCourseFinish; the photo-panel
        // toggle only changes visibility.
        switch (v.getId()) {
            //保存
            case R.id.ac_coursedown_tv_save:
                // When Jzvd.backPress reports that the video player handled the press, nothing is
                // saved or submitted.
                if (Jzvd.backPress()) {
                    return;
                }
                // A full-length session with every quiz question answered correctly is submitted as
                // finished (saveType 1). Anything else is only saved as progress through exitAndSave.
                if (courseLength > 0 && currentTime >= courseLength * 60 && allQuestionsPassed()) {
                    userViolationTCourseFinish(courseLength, 1);
                } else {
                    exitAndSave();
                }
                break;

            //返回
            case R.id.img_Courseback:
                if (Jzvd.backPress()) {
                    return;
                }
                // Same rule as the save button: full time plus every answer correct submits,
                // otherwise only progress is saved.
                if (courseLength > 0 && currentTime >= courseLength * 60 && allQuestionsPassed()) {
                    userViolationTCourseFinish(courseLength, 1);
                } else {
                    exitAndSave();
                }
                break;

            //提交
            case R.id.tv_course10:
                // A rapid repeat tap rejected by Utils.isFastClicker does nothing.
                if (Utils.isFastClicker()) {
                    return;
                }

                // Submitting needs minPer percent of the course time: 30 minutes at minPer 80 is
                // 30*60*80/100 = 1440 seconds. Unlike the save and back paths, passing this
                // earlier threshold with a correct quiz submits the full courseLength.
                if (currentTime >= courseLength * 60 * minPer / 100) {

                    // judgeQuestion shows a dialog naming the first unanswered or wrong question
                    // and returns false, and in that case nothing is sent.
                    if (judgeQuestion()) {
                        userViolationTCourseFinish(courseLength, 1);
                    } else {
                        return;
                    }
                } else {
                    HelpUtil.showTiShiDialog(IllegallearningCourseDetailsActivity.this, "学习时间不足，不能提交。");
                }

                break;

            case R.id.img_course1:
                // isloob true means collapsed: the tap expands both photo rows and switches the
                // label and arrow, and the next tap reverses this.
                if (!isloob) {
                    img_course.setText("展开拍照");
                    le_course.setVisibility(View.GONE);
                    leCourse1.setVisibility(View.GONE);

                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    le_course.setVisibility(View.VISIBLE);
                    leCourse1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;

        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            mProgressDialog.dismiss();
            //获取返回的数据
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            //保存成功
            if (data.getUvtfinishMark() == 0) {
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                showToast("该课程保存成功");
                finish();
                //提交成功
            } else if (data.getUvtfinishMark() == 1) {
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                // The signing screen gets the session number from the server's reply, not the
                // local sn, and an empty signature URL.
                int uvtSn = data.getUvtSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", uvtSn);
                bundle.putString("signPicUrl", "");
                startActivity(SignillegallearningActivity.class, bundle);
                showToast("该课程提交成功");
                finish();
                //提交成功
            } else if (data.getUvtfinishMark() == 2) {
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                showToast("该课程提交成功");
                finish();
            }
        }

    }

    @Override
    public void initData() {

        this.web = findViewById(R.id.wb_course);
        this.le_parement = findViewById(R.id.le_couse);
        this.img_Courseback = findViewById(R.id.img_Courseback);
        this.img_course2 = findViewById(R.id.img_course2);
        this.lv_coursedetail = findViewById(R.id.lv_coursedetail);
        this.jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        this.tv_courseName = findViewById(R.id.tv_course);
        this.tv_courseLength = findViewById(R.id.tv_course2);
        this.le_course = findViewById(R.id.le_course);
        this.tv_course11 = findViewById(R.id.tv_course11);
        this.tv_cumulativeLength = findViewById(R.id.tv_course3);
        this.show_camera_iv = findViewById(R.id.id_show_camera_iv);
        this.show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);

        this.surfaceSv = findViewById(R.id.id_area_sv);
        this.tv_sure = findViewById(R.id.tv_course10);
        this.tv_courseSave = findViewById(R.id.ac_coursedown_tv_save);
        this.re_course = findViewById(R.id.re_course);
        this.img_course = findViewById(R.id.img_course1);
        this.pdfView = findViewById(R.id.pdfView);
        this.leCourse1 = findViewById(R.id.le_course1);
        this.idShowCameraIv2 = findViewById(R.id.id_show_camera_iv2);
        this.idShowCameraIv3 = findViewById(R.id.id_show_camera_iv3);
        this.idShowCameraIv4 = findViewById(R.id.id_show_camera_iv4);
        this.idShowCameraIv5 = findViewById(R.id.id_show_camera_iv5);
        this.leCourse1 = findViewById(R.id.le_course1);
        StatusBarCompat.setStatusBarColor(IllegallearningCourseDetailsActivity.this, Color.parseColor("#1F80C4"));

        // faceRecgMark and personphotoUrl go with every photo upload; personphotoUrl is also shown
        // in the photo prompt dialog.
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
        photoUrl = sharedPreferences.getString("personphotoUrl", "");
        useSysCamera = sharedPreferences.getInt("userSysCamera", 0);

        userId = UserManger.getUserInfo().getData().getUserId();
        //设置WebView的主要属性
        WebSettings webSettings = web.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setAllowFileAccessFromFileURLs(false);
        //JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, image click handling is attached through the interface
                // that initcourseData registers under the name jsCallJavaObj.
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
                super.onPageFinished(view, url);
            }
        });
        //得到上个界面传过来的课程SN
        Bundle extras = getIntent().getExtras();
        // tcsn identifies the course for every request, while sn identifies the learner's session
        // record.
        tcsn = extras.getInt("tcsn");
        minPer = extras.getInt("minPer");
        photoMark = extras.getInt("photoMark");
        sn = extras.getInt("sn");
        hadReadLength = extras.getDouble("havedLength");
        // Math.random() lies in [0,1), so 11 times it plus 20 truncates to a whole number from 20
        // to 30; the first photo falls due after that many seconds.
        int rand = (int) (11 * Math.random() + 20);
        firstPhotoTime = rand;
        // Study resumes from the stored minutes, so 12.5 minutes gives currentTime 750.
        currentTime = (int) (hadReadLength * 60);
        photoList = (List<UserTcPhoto>) extras.getSerializable("photoList");
        // 启动前置摄像头
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Each front-facing camera found releases the one opened before and is opened in turn, so
        // with several, the last one stays open; a failure to open is only printed.
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                //打开相机
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        // Registering this activity as the holder callback makes the preview start in
        // surfaceCreated once the surface exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        imageViews = new ImageView[6];
        imageViews[0] = show_camera_iv;
        imageViews[1] = show_camera_iv1;
        imageViews[2] = idShowCameraIv2;
        imageViews[3] = idShowCameraIv3;
        imageViews[4] = idShowCameraIv4;
        imageViews[5] = idShowCameraIv5;
        // Thumbnails of earlier photos are loaded into the slots in order, each showing a
        // placeholder until its image arrives.
        for (int i = 0; i < photoList.size(); i++) {
            Picasso.with(this).load(Uri.parse(photoList.get(i).getUrl()))
                    .placeholder(R.mipmap.no_data)
                    .into(imageViews[i]);
        }

    }


    @Override
    public void requestData() {
        // Questions and course content are requested independently; the timer starts only from the
        // content reply.
        initcoursesubject();
        initcourseData();
    }


    /**
     * 初始化弹出的照片窗口
     */
    private void initDialog() {
        // Stops the clock, marks the photo screen as a scheduled one so onRestart skips the pause
        // popup, and opens it with request code 0, which onActivityResult uses to tell scheduled
        // photos from others.
        timerTask.cancel();
        hintDg = true;
        Bundle extras = new Bundle();
        extras.putInt("uvtSn", sn);//userVtcSn
        // The photo time is the session time as minutes:seconds, e.g. 750 seconds gives 12:30.
        extras.putString("snapTime", getStringMS(currentTime));//拍照时间（相对时间）
        extras.putString("userId", userId);
        startActivityForResult(TakePhotoIllegallearningActivity.class, extras, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops the whole touch while either popup is up, so
        // nothing behind it responds.
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        // The system back key follows the same save-or-submit rule as the back and save buttons;
        // the activity is not finished here but in onSuccess, once the server answers.
        if (Jzvd.backPress()) {
            return;
        }
        if (courseLength > 0 && currentTime >= courseLength * 60 && allQuestionsPassed()) {
            userViolationTCourseFinish(courseLength, 1);
        } else {
            exitAndSave();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops accelerometer updates to the player's auto full-screen listener; onResume
        // registers it again.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        if (!TextUtils.isEmpty(accessVideoUrl)) {
            // 3: 正在播放
            if (jcVideoPlayerStandard.currentState == 3) {
                MyJZVideoPlayerStandard.goOnPlayOnPause();
            }
        }
        // The camera is released on every pause, and onResume opens the front camera again.
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();

        // If the device reports a camera and none is held, getCamera tries Camera.open(), and the
        // preview starts only when the holder already exists; onResume, which follows, releases it
        // again if a front camera is found.
        if (checkCameraHardware(this)) {
            if (mCamera == null) {
                mCamera = getCamera();

                if (mCamera != null && mHolder != null) setStartPreview(mCamera, mHolder);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            // Undoes the unregistering done in onPause.
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // 启动前置摄像头
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Same front-camera search as in initData; it runs on every resume because onPause
        // released the camera.
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                //打开相机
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
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        // Called only from onStart when no camera is held; it opens the default camera rather than
        // searching for a front-facing one.
        Camera camera = null;
        try {
            // attempt to get a Camera instance
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e("测试", "Camera is not available (in use or does not exist)");
        }
        return camera; // returns null if camera is unavailable
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView, the file viewer, the popups, pending mHandler messages, the
        // timer and all videos. A cancelled Timer accepts no new tasks, which is why mHandler also
        // checks isDestroyed.
        super.onDestroy();
        if (web != null) web.destroy();
        FileParseUtil.releaseFileView();
        if (mSorryPopWindow != null) mSorryPopWindow.dismiss();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        //停止线程以及隐藏Dialog
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        Jzvd.releaseAllVideos();
        // The CameraSwitchView preferences are cleared on every destroy, so nothing in that file
        // outlives this screen.
        SharedPreferences cameraSwitchView = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = cameraSwitchView.edit();
        edit.clear();
        edit.commit();
    }

    private void releaseCamera() {
        // Clears the preview callback and stops the preview before release, then sets mCamera to
        // null so the null checks in onStart and setStartPreview see that no camera is held.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the field mHolder rather than the parameter; setStartPreview returns at once if no
        // camera is open yet.
        setStartPreview(mCamera, mHolder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // Any exception here is ignored, including when the camera was already released;
            // setStartPreview then does nothing without a camera.
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        setStartPreview(mCamera, mHolder);

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released when the preview surface goes away, since it has nowhere left to
        // draw.
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA is the platform's flag for a camera facing away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * 照相后的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultRequestCode is remembered so saveVoidImg restarts the clock only after a scheduled
        // photo (code 0). Any other result with no data uploads nothing and leaves the timer
        // stopped.
        super.onActivityResult(requestCode, resultCode, data);
        this.resultRequestCode = requestCode;
        // A scheduled photo screen left without a photo (result 0) asks, as the other course
        // screens do, whether to go on, which restarts the clock and so asks for the photo again,
        // or to save and leave.
        if (requestCode == 0 && resultCode != 1) {
            HelpUtil.showTiShiDialog(this, "是否继续学习", "继续学习", "保存退出", new DialogListener() {
                @Override
                public void onSure() {
                    hintDg = false;
                    mHandler.sendEmptyMessage(0);
                }

                @Override
                public void onFail() {
                    exitAndSave();
                }
            });
            return;
        }
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(accessVideoUrl)) {

            // The video resumes once a photo comes back.
            MyJZVideoPlayerStandard.goOnPlayOnResume();
        }

        // The photo comes back as a string through the IntentUtils singleton, not in the Intent,
        // and is uploaded with the stored reference photo URL and faceRecgMark.
        String bitmap = IntentUtils.getInstance().getBitmap();
        uploadFile(bitmap, photoUrl, faceRecgMark);
        SharedPreferences preferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        useSysCamera = preferences.getInt("userSysCamera", 0);
    }

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // A null camera is a no-op. The preview display is turned 90 degrees, and an IOException
        // while attaching the holder is only logged, leaving no preview.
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

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembers the page so a later load of the PDF opens there via defaultPage.
        pageNumber = page;
    }

    //判断已结答完题目（不弹出提示）
    private boolean allQuestionsPassed() {
        // Silent form of judgeQuestion for the back and save paths. It returns false while the
        // questions have not arrived, true for an empty list, and otherwise needs every row
        // answered (isSelect) and passing isLOOP, whose failure judgeQuestion reports as a wrong
        // answer.
        if (rowscourseList == null) {
            return false;
        }
        for (CourseDetailSubjectBean.RowsBean row : rowscourseList) {
            if (!row.isSelect() || !row.isLOOP()) {
                return false;
            }
        }
        return true;
    }

    //判断已结答完题目
    private boolean judgeQuestion() {
        // Stops at the first failing row and reports its number 1-based, e.g. an unanswered third
        // question shows 3. A null list means the questions have not arrived, and a network error
        // toast is shown instead.
        if (rowscourseList == null) {
            showToast("网络连接错误");
            return false;
        }
        for (int i = 0; i < rowscourseList.size(); i++) {
            if (!rowscourseList.get(i).isSelect()) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return false;
            }
            if (!rowscourseList.get(i).isLOOP()) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return false;
            }
        }
        return true;
    }

    private String getStringTime(int time) {
        // Formats seconds as two-digit hours:minutes:seconds, e.g. 3725 gives 01:02:05.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    private String getStringMS(int time) {
        // Shows only minutes within the hour and seconds: 750 gives 12:30, and 3725 gives 02:05
        // because the hour is dropped.
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 修改由HTML的标签传过来的 所有的图片
     */
    private String getNewContent(String htmlStr) {
        // Jsoup wraps the fragment into a full document; every img gets width 100% and height auto
        // so it scales to the WebView width, and the whole document is serialized back.
        Document doc = Jsoup.parse(htmlStr);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }


    /**
     * 视频地址
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        // A Referer header goes with every video request, here and in getNewVideoUrl.
        JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
        jzDataSource.headerMap.put("Referer", "https://safety.example/");
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        // The player starts at the time already studied, in milliseconds, so 750 seconds seeks to
        // 750000.
        jcVideoPlayerStandard.seekToInAdvance = currentTime * 1000;

        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // The progress bar is disabled so the learner cannot seek by dragging it.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
        // Tapping the retry layout asks the server for a fresh video address and continues at the
        // current study time instead of retrying the old one.
        jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                getNewVideoUrl();
            }
        });
    }


    /**
     * 保存中..对话框
     */
    private void exitAndSave() {
        // Saves progress as fractional minutes with saveType 0, so 750 seconds become 12.5. The
        // spinner shown here is dismissed and replaced by the submit spinner in
        // userViolationTCourseFinish.
        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("保存中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userViolationTCourseFinish(currentTime / 60.0, 0);
    }

    /**
     * 拍照片的提示窗口
     */
    private void showTakePhotoPopupWindow() {
        // Builds a non-cancelable prompt that shows the stored reference photo. Its take-photo
        // button opens the personal picture screen with request code 1, and that result is
        // uploaded without restarting the timer.
        final AlertDialog.Builder builder = new AlertDialog.Builder(IllegallearningCourseDetailsActivity.this);
        View view = View.inflate(IllegallearningCourseDetailsActivity.this, R.layout.diolog_photo_layout, null);
        final ImageView headPhoto_iv = view.findViewById(R.id.img_photo2);
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(this).load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(headPhoto_iv);
        }
        TextView tv_takePictures = view.findViewById(R.id.tv_photo6);
        TextView tv_noPicturs = view.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        tv_takePictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    /**
     * 提示下载文件对话框的弹出
     */
    private void showAlertDialog(String path) {
        // Covers the screen with a full-size popup showing circular progress, a percentage and
        // waving hint text on a 3000 ms loop, then starts the PDF download that drives them; the
        // popup closes on success or through the failure dialog.
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(popView);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        CircularProgressView circleProgress = popView.findViewById(R.id.circleProgress);
        TextView progressTxt = popView.findViewById(R.id.progressTxt);
        TextView tv = popView.findViewById(R.id.hintTxt);
        jumpingBeans2 = JumpingBeans.with(tv).makeTextJump(0, tv.getText().length()).setIsWave(true).setLoopDuration(3000).build();
        downLoadFromNet(path, circleProgress, progressTxt);
    }


    /**
     * 提交保存课程
     */
    private void userViolationTCourseFinish(double length, int saveType) {
        // Any spinner already showing is dismissed before the new one, so only one is on screen.
        // length is in minutes, and request code 1 routes the reply to onSuccess.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(IllegallearningCourseDetailsActivity.this, 2);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().userViolationTCourseFinish(sn, length, saveType, this, 1);
    }

    /**
     * 请求课程题目
     */
    private void initcoursesubject() {
        // On success the rows become rowscourseList, which both quiz checks read; an empty list
        // hides the quiz heading and leaves the list without an adapter.
        OkGoUtil.getInstance();
        GetRequest request = OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                rowscourseList = courseDetailSubjectBean.getRows();
                //判断题目大小 如果为0 则表示该课程没有测验题目
                if (rowscourseList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    //课程详情测验
                    courseDetailSubjectApt = new CourseDetailSubjectApt(IllegallearningCourseDetailsActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }

            }

            // rowscourseList stays null, so the submit button reports a network error and back or
            // save only ever saves progress.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络连接错误");
            }
        });

    }

    /**
     * 请求课程内容
     */
    private void initcourseData() {
        // The accelerometer feeds the player's automatic full-screen listener.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //加速度传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // timer1 is created before the content request, so mHandler has a timer to schedule on
        // when the reply arrives.
        timer1 = new Timer();

        OkGoUtil.getInstance();
        GetRequest request = OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CourseDetailBean courseDetailBean = JSON.parseObject(s, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                //我们还没有获取到课程内容 不能启动定时器
                String courseName = data.getCourseName();

                if (courseName == null) {
                    return;
                }
                courseLength = data.getCourseLength();
                // 30 minutes with 3 photos gives 1800 / 3 = 600 seconds per slot; the photoMark 0
                // case avoids dividing by zero.
                timeInterval = photoMark == 0 ? 0 : courseLength * 60 / photoMark;
                tv_courseName.setText(courseName);
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                accessVideoUrl = data.getAccessVideoUrl();
                video(accessVideoUrl);
                //判断课程时长，是否需要拍摄照片
                if (courseLength == 0) {
                    // A zero-length course stops here: no HTML, no PDF and no timer.
                    return;
                }

                String courseinfo = data.getCourseContent();
                if (!TextUtils.isEmpty(courseinfo)) {
                    web.setVisibility(View.VISIBLE);
                    // The page's image URLs are handed to the jsCallJavaObj interface, which
                    // onPageFinished wires to image clicks.
                    String[] imagesUrl = JSImgUtil.returnImageUrlsFromHtml(data.getCourseContent());
                    if (imagesUrl != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(IllegallearningCourseDetailsActivity.this, imagesUrl), "jsCallJavaObj");
                    }
                    //采用Html标签编辑的内容
                    new Thread(new runn(courseinfo)).start();
                } else {
                    web.setVisibility(View.GONE);
                }

                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    // A path containing http is treated as not yet on the device and downloaded
                    // behind the progress popup; any other path is opened directly.
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }
                } else {
                    pdfView.setVisibility(View.GONE);
                }

                // The timer starts last, by posting message 0 to mHandler, which handles it on the
                // main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络连接错误");
            }
        });


    }

    public void displayFromFile(File file) {
        // Opens at pageNumber, reports page changes and load completion to this activity, and fits
        // pages in both dimensions with 10 dp between them.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv) {
        File downloadFile = FileParseUtil.getCacheFile(url);
        // An existing but empty cache file is deleted, and the method returns without requesting
        // anything.
        if (downloadFile.exists() && downloadFile.length() <= 0) {
            downloadFile.delete();
            return;
        }
        //1.创建okhttpClient对象
        OkHttpClient output = new OkHttpClient.Builder()
                //设置连接超时时间
                .connectTimeout(20, TimeUnit.SECONDS)
                //设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS).build();
        //2.创建Request
        Request request = new Request.Builder().get().url(url).build();
        //3.创建Call
        Call call = output.newCall(request);
        //4.执行call
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure dialog's button also closes the download popup, which cannot be
                // closed by touching outside it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                        builder.setMessage("文件下载失败");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mDownloadPopWindow.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so each UI change is posted with runOnUiThread.
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    // A reply that is not successful is turned into the same failure dialog, with
                    // a null exception.
                    body.close();
                    onFailure(call, null);
                    return;
                }
                byte[] buffer = new byte[1024];
                int len = 0;
                FileOutputStream fileOutputStream = null;
                int sum = 0;
                //获取body的总长度
                int total = (int) body.contentLength();
                InputStream is = body.byteStream();
                int dot = url.lastIndexOf("/");
                String nameString = url.substring(dot);

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                final File file = FileParseUtil.getCacheFile(url);
                try {
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        sum += len;
                        // Progress is the share of contentLength written so far: 1024000 of
                        // 2048000 bytes gives 50.
                        final int progress = (int) (sum * 100.0 / total);
                        //下载中
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(progress);
                                tv.setText(progress + "%");
                            }
                        });
                        try {
                            // Pauses 1 ms after each chunk of up to 1024 bytes and its progress
                            // post.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // A download cut off midway is not kept as the PDF: the failure dialog closes
                    // the popup.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    // Both streams are closed whether the copy finished or failed.
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    is.close();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a completed copy closes the popup and opens the cached file in the
                        // PDF view.
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });


            }
        });
    }

    @Override
    protected void onStop() {
        // The clock stops whenever the screen is no longer visible; timer1 stays alive so a new
        // task can be scheduled on it.
        super.onStop();

        if (timerTask != null)
            timerTask.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a scheduled photo skips the pause popup because hintDg is set; any other
        // return shows it, and the clock stays stopped until the learner taps it.
        if (!hintDg) {
            initStopDialog();
        }
    }

    private void initStopDialog() {
        // Full-screen popup whose image tap resumes the session: it restarts the timer through
        // mHandler and resumes the video if there is one.
        View popView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        PopupWindow mStopPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = popView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStopPopWindow.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
                if (!TextUtils.isEmpty(accessVideoUrl)) {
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

    /**
     * 上传文件
     */
    public void uploadFile(String bitmap, String photoUrl, int faceRecgMark) {
        // Sends the captured photo as form fields, not as a file part: the photo string, the
        // reference photo URL, fromType 2 and faceRecgMark.
        showLoadingDialog("上传中...");
        final MediaType media = MediaType.parse("image/jpeg");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
        type.addFormDataPart("headImgStr", bitmap);
        type.addFormDataPart("photoUrl", photoUrl);
        type.addFormDataPart("fromType", 2 + "");
        type.addFormDataPart("faceRecgMark", faceRecgMark + "");

        MultipartBody builder = type.build();

        //调用文件上传接口
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/course/upload")
                .post(builder)
                .build();

        //.enqueue()加入到请求队列中执行
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is recorded on failure: the loading dialog closes and, after a scheduled
                // photo, the clock restarts, so the same slot falls due again on the next tick
                // because photoList did not grow.
                LogUtils.e("上传失败", e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        hintDg = false;
                        if (resultRequestCode == 0) {
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread. The returned data is the stored photo's URL,
                // which is added to photoList with the current mm:ss time, moving the schedule on
                // to the next photo slot.
                UpPhotoBean upPhotoBean = JSON.parseObject(response.body().string(), UpPhotoBean.class);
                String data = upPhotoBean.getData();
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setUrl(data);
                userTcPhoto.setSnapTime(getStringMS(currentTime));
                photoList.add(userTcPhoto);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < photoList.size(); i++) {
                            // Thumbnails are refreshed for every slot that imageViews holds.
                            if (i < imageViews.length)
                                Picasso.with(IllegallearningCourseDetailsActivity.this).load(Uri.parse(photoList.get(i).getUrl()))
                                        .placeholder(R.mipmap.no_data)
                                        .into(imageViews[i]);
                        }
                    }
                });

                // The photo is then recorded against the session, and that request's callbacks
                // restart the clock.
                saveVoidImg(data);
            }
        });

    }

    /**
     * 保存拍摄到的图片
     */
    public void saveVoidImg(String url) {
        // Posts the photo URL, user, session serial and mm:ss time as JSON. Success and error both
        // close the loading dialog, clear hintDg and restart the timer only after a scheduled
        // photo; on error the photo stays in photoList, so it still counts for the schedule.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("userId", userId);
            jsonObject.put("uvtcSn", sn);
            jsonObject.put("snapTime", getStringMS(currentTime));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/add");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());


        XUtil.http().post(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String headImgStr) {
                dismissLoadingDialog();

                hintDg = false;
                if (resultRequestCode == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }


            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {
                LogUtils.e("测试", "onCancelled: ");
            }

            @Override
            public void onFinished() {
                LogUtils.e("测试", "onFinished: ");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                hintDg = false;
                if (resultRequestCode == 0) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });

    }

    /**
     * Fetches a new address for the course video and switches the player to it at the current
     * study time; errors and cancellations leave the player unchanged.
     */
    public void getNewVideoUrl() {

        RequestParams params2 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/vedio/" + tcsn);
        XUtil.http().get(params2, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                NewVideoBean newVideoBean = JSON.parseObject(s, NewVideoBean.class);
                String newVideo = newVideoBean.getData();
                JZDataSource jzDataSource = new JZDataSource( newVideo, "");
                jzDataSource.headerMap.put("Referer", "https://safety.example/");
               jcVideoPlayerStandard.changeUrl(jzDataSource,currentTime*1000);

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
     * Carries the course HTML from a worker thread to handler, which runs on the main thread
     * because it was built there with the default constructor.
     */
    public class runn implements Runnable {

        String html;

        public runn(String html) {
            this.html = html;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", html);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment is wrapped in html and body tags, its images resized by getNewContent,
            // and loaded as UTF-8 HTML with no base URL.
            String htmlStr = msg.getData().getString("value");
            htmlStr = "<html><body>" + htmlStr + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(htmlStr), "text/html", "utf-8", null);
        }
    };


    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * 定时器
     */
    Handler mHandler = new Handler() {
        // Message 0 starts a new one-second TimerTask on timer1. Every resume path sends it: the
        // content reply, the continue choice, the pause popup, and the end of an upload.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                //启动计时器
                timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        // The tick body runs on the main thread, so currentTime is only advanced
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示时间
                                tv_cumulativeLength.setText(getStringTime(currentTime));
                                // At full length the clock stops: a correct quiz submits,
                                // otherwise the question dialog appears and currentTime is not
                                // advanced, leaving the learner to submit with the button.
                                if (currentTime >= courseLength * 60) {
                                    timerTask.cancel();
                                    if (judgeQuestion()) {
                                        userViolationTCourseFinish(courseLength, 1);
                                    } else {
                                        return;
                                    }

                                } else {
                                    // Photo slot i falls due once currentTime passes
                                    // firstPhotoTime + (timeInterval - firstPhotoTime) * i *
                                    // minPer / 100, computed in integers, and only while exactly i
                                    // photos exist. With firstPhotoTime 25, timeInterval 600 and
                                    // minPer 80, the slots fall after 25, 485 and 945 seconds.
                                    for (int i = 0; i < photoMark; i++) {
                                        if (currentTime > firstPhotoTime + (timeInterval - firstPhotoTime) * i * minPer / 100 && photoList.size() == i) {
                                            timerTask.cancel();
                                            // initDialog opens the photo screen; the clock resumes
                                            // only after the photo is uploaded and recorded, or
                                            // when the learner chooses to continue.
                                            initDialog();
                                            return;
                                        }
                                    }
                                }
                                // Reached only when no photo or finish is due, so the time shown
                                // above is the value before this increment.
                                currentTime++;


                            }
                        });


                    }
                };

                // Runs at once and then every 1000 ms.
                timer1.schedule(timerTask, 0, 1000);
            }
        }


    };


}
