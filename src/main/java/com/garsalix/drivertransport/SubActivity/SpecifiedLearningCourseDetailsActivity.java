/*
 * Runs one timed lesson of a specified-learning course. It shows the lesson's HTML text, PDF
 * courseware, video and audio, with a front-camera preview alongside. If the learning record has
 * no sn yet, a zero-minute save creates one first; the record's photos, quiz questions and course
 * details are then fetched. MOD_LEVEL messages to mHandler build a once-per-second task on timer1
 * that advances currentTime in seconds and stops at scheduled moments to launch face capture; the
 * upload result goes through judgeIsUpload, which records the photo and restarts the count. At
 * full length with correct quiz answers the course is submitted (request code 3); leaving saves
 * progress (code 4); onSuccess then branches on the server's finishMark to the next queued course,
 * a signature, a questionnaire or an exam.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;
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
import com.garsalix.drivertransport.safelearn.QuestionInvestigationActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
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
 * Implements the surface callbacks for the camera preview, the MediaPlayer listeners for the audio
 * lesson, and the PDF page-change and load listeners, so this activity is the single listener for
 * all three media sources.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
                                                             MediaPlayer.OnCompletionListener,
                                                             MediaPlayer.OnErrorListener,
                                                             MediaPlayer.OnPreparedListener,
                                                             OnPageChangeListener, OnLoadCompleteListener
{

    /**
     * The only message code mHandler acts on; each such message replaces the study-timer task on
     * timer1.
     */
    private static final int MOD_LEVEL = 6;
    private static final String TAG = "测试";
    /**
     * Learning-record sequence number for this user and course. 0 means no record exists yet,
     * which requestData and mOffHandler handle by saving first and reading the new sn from the
     * request-code-5 response.
     */
    private int sn;
    /**
     * Course id used in the course, question and video URLs and as the cache name for the
     * courseware PDF.
     */
    private int tcsn;
    SurfaceView surfaceSv;

    private PopupWindow mPopWindow;

    private Timer timer1;

    /**
     * Identifies the current course inside the queued course list; mOffHandler drops every queued
     * entry with this value when it moves to the next course.
     */
    private int otcSn;
    private int learnsn;
    private String userId;
    private MusicHandler musicHandler;
    /**
     * Number of face photos required for this course. It divides the course length into photo
     * intervals and is set to 0 once the monthly photo cap is reached, which turns off photo
     * prompts.
     */
    private int photoMark;
    private int signMark;

    private int evaluationLevel;
    /**
     * Minutes already studied on this record, taken from the extras or the next queued course;
     * converted to seconds to resume currentTime.
     */
    private double readLength;

    private int faceRecgMark;
    private int useSysCamera;
    private String photoUrl;

    //播放音乐seekbar
    SeekBar musicSeekBar;
    private MediaPlayer mediaPlayer;
    private JumpingBeans jumpingBeans2;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    //wb 显示课程详情里面的内容
    WebView web;

    LinearLayout le_parement;
    ScrollView scroll_view;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    ImageView img_course2;
    LinearLayout totalle_course;
    TextView img_course;
    TextView tv_course11;
    TextView tv_playorpause;
    TextView progress_tv;
    TextView total_tv;
    TextView tv_course12;
    TextView tv_courseLength;

    private String accessVideoUrl;
    ImageView img_Courseback;
    ImageView playOrPauseFab;
    RecyclerView acMainRvChat;

    ImageView acMainIvSend;
    private String accessAudioUrl;
    //照片区域是否收起
    private boolean isloob = true;
    //当前时间=已经学习的时间
    private int currentTime = 0;
    private int videoReadLen = 0;

    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;

    /**
     * Face photos for the current record, both restored from the server and newly taken. Its size
     * decides which photo is due next and which image slot a new photo fills.
     */
    List<UserTcPhoto> photoList = new ArrayList<>();

    private ProgressDialog mProgressDialog;

    //测验题列表
    RecyclerView lv_coursedetail;
    /**
     * Quiz rows shared by reference with the adapter, which updates their select and answer flags;
     * judgeQuestion reads them to allow submission.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private TimerTask timerTask;

    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Course length in minutes from the course details; the timer compares currentTime against
     * courseLength * 60.
     */
    private int courseLength = 0;
    private String adId;
    /**
     * Request code of the last activity result. startPhotoThread restarts the timer only when it
     * is 0, the face-capture request.
     */
    private int resultRequestCode;
    private int qpSn;
    //文件下载进度弹窗
    private PopupWindow mDownloadPopWindow;
    /**
     * Photos counted toward the monthly cap so far; mOffHandler adds photoMark for each finished
     * course.
     */
    private int photoNum;
    /**
     * Monthly photo cap read from preferences; 0 disables the cap check.
     */
    private int mtPhotoNo = 0;
    private String orgId;
    private String statYm;
    private String tcAnser;

    /**
     * Text form of sn; the value "0" makes requestData create the record before loading anything.
     */
    private String utcSn = "0";

    private SensorManager sensorManager;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * Gson JSON of the courses still queued after this one. It is decoded with a TypeToken when a
     * course is submitted and when the next course starts, and re-encoded without the started
     * course.
     */
    private String courseStr;
    /**
     * Seconds into the course after which the first face photo is due; drawn between 20 and 30.
     */
    private int firstPhotoTime;//第一张人脸照片拍照时间
    /**
     * Seconds per photo interval, courseLength * 60 / photoMark, or 0 when no photos are required.
     */
    private int timeInterval;
    /**
     * True while the face-capture screen is open, so that returning from it does not raise the
     * pause popup in onRestart.
     */
    private boolean hintDg = false;
    private PopupWindow mStopPopWindow;
    private Timer mOffTime;
    private TextView downtime;
    private boolean mIsTimeExpired = false;
    /**
     * Minimum share of the course, in percent, that must be studied before manual submission; it
     * also compresses the photo schedule.
     */
    private int minPer;
    /**
     * Current PDF page; reopening the courseware starts here, and it is reset to 0 for a new
     * course.
     */
    private int pageNumber = 0;
    PDFView pdfView;

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_course_details;
    }

    /**
     * Routes taps: audio play/pause, two save-and-leave controls, manual submit and the photo area
     * toggle. Both leave controls are guarded by Utils.isFastClicker so a double tap sends one
     * save.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_playorpause) {
            toggle();

        //强制返回
        } else if (id == R.id.img_Courseback) {
            if (Utils.isFastClicker()) {
                return;
            }
            // Saves elapsed minutes with finishMark 0; the request-code-4 success handler stops
            // the timers and finishes the activity.
            initsavedata(currentTime / 60.0);

        } else if (id == R.id.tv_course12) {
            if (Utils.isFastClicker()) {
                return;
            }
            initsavedata(currentTime / 60.0);

        } else if (id == R.id.tv_course10) {
            if (Utils.isFastClicker()) {
                return;
            }
            // Manual submit needs minPer percent of the course. Example: courseLength 30 and
            // minPer 80 give 30 * 60 * 80 / 100 = 1440 seconds; multiplying before dividing keeps
            // the integer result exact here.
            if (currentTime >= courseLength * 60 * minPer / 100) {
                // judgeQuestion shows its own dialog for the first unanswered or wrong question,
                // so nothing more is needed before returning.
                if (!judgeQuestion()) {
                    return;
                }
                initsuredata();
            } else {
                HelpUtil.showTiShiDialog(this, "学习时间不足，不能提交。");
            }

        //展开/收起照片
        } else if (id == R.id.img_course1) {

            // isloob true means the photo area is collapsed; each tap flips the label, arrow icon,
            // visibility and flag together.
            if (!isloob) {
                img_course.setText("展开照片");
                totalle_course.setVisibility(View.GONE);
                img_course2.setImageResource(R.mipmap.down3);
                isloob = true;

            } else {
                img_course.setText("收起照片");

                totalle_course.setVisibility(View.VISIBLE);
                img_course2.setImageResource(R.mipmap.top3);

                isloob = false;
            }
        }
    }

    @Override
    public void initData() {

        // Binds views, reads the launch extras and stored preferences, configures the WebView and
        // opens the front camera. Network loading starts later in requestData.
        web = findViewById(R.id.wb_course);

        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        img_course2 = findViewById(R.id.img_course2);
        //测验题
        lv_coursedetail = findViewById(R.id.lv_coursedetail);

        jcVideoPlayerStandard = findViewById(R.id.videoplayer);

        tv_courseName = findViewById(R.id.tv_course);
        scroll_view = findViewById(R.id.scroll_view);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_course12 = findViewById(R.id.tv_course12);
        totalle_course = findViewById(R.id.totalle_course);
        le_course1 = findViewById(R.id.le_course1);
        tv_cumulativeLength = findViewById(R.id.tv_course3);

        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);

        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        re_course2 = findViewById(R.id.re_course2);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);

        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);

        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);

        pdfView = findViewById(R.id.pdfView);

        musicSeekBar = findViewById(R.id.music_seekbar);
        //获取主界面传过来的根据sn
        Bundle extras = getIntent().getExtras();
        // Every value below comes from the launching screen's extras; photoNum defaults to 0 when
        // absent.
        evaluationLevel = extras.getInt("evaluationLevel");
        minPer = extras.getInt("minPer");
        orgId = extras.getString("orgId");
        statYm = extras.getString("statYm");
        otcSn = extras.getInt("otcSn");
        tcsn = extras.getInt("tcsn");
        sn = extras.getInt("sn");
        // utcSn must mirror sn, because requestData uses it to decide whether a record has to be
        // created first.
        utcSn = sn + "";
        learnsn = extras.getInt("learnsn");
        photoMark = extras.getInt("photoMark");
        signMark = extras.getInt("signMark");
        readLength = extras.getDouble("readLength");
        faceRecgMark = extras.getInt("faceRecgMark");
        qpSn = extras.getInt("qpSn");
        photoUrl = extras.getString("photoUrl");
        photoNum = extras.getInt("photoNum", 0);

        SharedPreferences staticData = getSharedPreferences("StaticData", MODE_PRIVATE);
        // Monthly cap and related flags are shared through the StaticData preferences; missing
        // keys fall back to the defaults given here.
        mtPhotoNo = staticData.getInt("mtPhotoNo", 0);
        tcAnser = staticData.getString("tc_anser", "0");
        adId = staticData.getString("adId", "");
        useSysCamera = staticData.getInt("userSysCamera", 0);

        userId = UserManger.getUserInfo().getData().getUserId();
        // Math.random() is in [0, 1), so the product lies in [0, 11) and the cast gives 20 to 30
        // seconds inclusive.
        firstPhotoTime = (int) (Math.random() * (30 - 20 + 1) + 20);
        // Resumes from earlier study: readLength 2.5 minutes gives currentTime 150 seconds.
        currentTime = (int) (readLength * 60);

        // The queued course list arrives as a Serializable and is stored as JSON so it can be
        // rebuilt later with a Gson TypeToken.
        List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList =
                (List<SpecifiedLearningCourseBean.RowsBean>) extras.getSerializable("CourseDetailList");
        Gson gson = new Gson();
        courseStr = gson.toJson(CourseDetailList);

        //状态栏修改颜色，#1F80C4
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // Disables file access and saving of passwords and form data, and removes three named
        // JavaScript interfaces before JavaScript is enabled for the lesson content.
        web.getSettings().setAllowFileAccess(false); //设置文件访问
        web.getSettings().setSavePassword(false); //密码
        web.getSettings().setSaveFormData(false); //保存表格数据

        web.removeJavascriptInterface("searchBoxJavaBridge_");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示

        // After each page load, image click handling is attached under the name jsCallJavaObj, the
        // same name initcourseData registers the image interface with. Returning true from
        // shouldOverrideUrlLoading keeps taps on links inside the content from navigating away.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) { //页面加载完
                super.onPageFinished(view, url);
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截页面内的跳转
                return true;
            }

        });

        //拍照人脸摄像头
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);

        // Slot order matters: photo n (1-based) from judgeIsUpload and restored photo index i from
        // initcoursephoto address these views by position.
        takePhotoImgs = new ImageView[]{ show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3,
                show_camera_iv4 };

        //开启相机
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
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

        // Registers this activity for the surface lifecycle callbacks that start, restart and stop
        // the camera preview.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    //mp播放完毕后的监听
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // End of the audio lesson rebuilds the player so it can be replayed.
        complete(mediaPlayer);
    }

    //mp获取准备工作完成的监听
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Runs once prepareAsync in musicPrepared finishes, so audio starts by itself as soon as
        // it is ready.
        mediaPlayer.start();
        // This starts the once-per-second progress loop in MusicHandler, which only
        // removeMessages(0) stops. The duration cannot be read while preparing.
        musicHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so that reopening the PDF, for example after the courseware download, lands on
        // the page last viewed.
        pageNumber = page;
    }

    @Override
    public void onSuccess(String result, final Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            // finishMark tells what follows this course: 0 more courses remain in the plan, 1 the
            // plan is finished and a questionnaire or signature follows, 2 nothing follows, 3 the
            // month's study is done and an exam is offered.
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean signBeanData = signBean.getData();
            int relSn = signBeanData.getRelSn();
            if (signBeanData.getFinishMark() == 0) {
                Gson gson1 = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> rowsList =
                        gson1.fromJson(courseStr, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() { }.getType());
                // The study timers are stopped in every branch before leaving or switching
                // courses, so no tick advances currentTime during the transition.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                // A non-empty queue starts the three-second countdown to the next course; an empty
                // one ends the screen.
                if (rowsList.size() > 0) {
                    showNextCourseWaitDialog();
                } else if (rowsList.size() == 0) {
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (signBeanData.getFinishMark() == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                // A non-zero relSn opens the questionnaire; note that the bundle carries learnsn
                // under the key relSn. Without it, the signature screen opens only when signMark
                // is at least 1, otherwise the activity just finishes.
                if (relSn != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putInt("relSn", learnsn);
                    bundle.putInt("signMark", signMark);
                    startActivity(QuestionInvestigationActivity.class, bundle);
                } else {
                    //开启签名
                    if (signMark >= 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", learnsn);
                        bundle.putString("signPicUrl", "");
                        bundle.putInt("signMark", signMark);
                        startActivity(SignActivity.class, bundle);
                    }
                }
                finish();
                showToast("该课程提交成功");
            } else if (signBeanData.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                showToast("该课程提交成功");
                finish();
            } else if (signBeanData.getFinishMark() == 3) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                //弹出考试dialog
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
                View localView = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView tt = localView.findViewById(R.id.message);
                tt.setText("您已完成本月学习，是否进行考试？");
                final TextView positiveButton =
                        localView.findViewById(R.id.positiveButton);

                final TextView negativeButton =
                        localView.findViewById(R.id.negativeButton);

                positiveButton.setText("去考试");
                negativeButton.setText("离开");
                final AlertDialog dialog = localBuilder.create();
                dialog.show();
                dialog.getWindow().setContentView(localView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);

                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // Starts the exam for this learning plan with examType 0, passing the
                        // face-check settings the exam screen needs.
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("examType", 0);
                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Leaving rebuilds the learning home screen from values cached in the
                        // homefgt preferences; these locals shadow the same-named fields and
                        // default to 0 or an empty string when missing.
                        SharedPreferences sp = getSharedPreferences("homefgt", MODE_PRIVATE);
                        String orgName = sp.getString("orgName", "");
                        String orgId = sp.getString("orgId", "");
                        String forbidHour = sp.getString("forbidHour", "");
                        int minPer = sp.getInt("minPer", 0);
                        int readInterval = sp.getInt("readInterval", 0);
                        int Mark = sp.getInt("Mark", 0);
                        int signMark = sp.getInt("signMark", 0);
                        int takePhotoMark = sp.getInt("photoMark", 0);
                        int faceRecgMark = sp.getInt("faceRecgMark", 0);
                        int feeType = sp.getInt("feeType", 0);
                        String personPhotoUrl = sp.getString("personphotoUrl", "");
                        int mtSeqMark = sp.getInt("mtSeqMark", 0);
                        int allowMuT = sp.getInt("allowMuT", 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("minPer", minPer);
                        bundle.putInt("readInterval", readInterval);
                        bundle.putInt("signMark", signMark);
                        bundle.putInt("Mark", Mark);
                        bundle.putString("orgId", orgId);
                        bundle.putString("forbidHour", forbidHour);
                        bundle.putInt("photoMark", takePhotoMark);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("personphotoUrl", personPhotoUrl);
                        bundle.putInt("feeType", feeType);
                        bundle.putString("orgName", orgName);
                        bundle.putInt("mtSeqMark", mtSeqMark);
                        bundle.putInt("allowMuT", allowMuT);
                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                        finish();
                    }
                });
            }
        }
        if (requestCode == 4) {
            // Save-and-leave succeeded. The timers are checked for null because a save can be sent
            // before initcourseData has created timer1.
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
        } else if (requestCode == 5) {
            // The created record's sn becomes current, and photos, quiz and course details load
            // exactly as in requestData for an existing record.
            SignBean signBean = JSON.parseObject(result, SignBean.class);
            SignBean.DataBean signBeanData = signBean.getData();
            sn = signBeanData.getSn();
            utcSn = sn + "";
            initcoursephoto();
            initcoursesubject();
            initcourseData();
        }
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFail(int failCode, String errorTitle, String errorDetail, String failMsg, final int requestCode) {
        super.onFail(failCode, errorTitle, errorDetail, failMsg, requestCode);
        if (requestCode == 3 || requestCode == 4) {
            mProgressDialog.dismiss();
        }

        Log.e(TAG, "onFail: " + failMsg);

        HelpUtil.showTiShiDialog(this, failMsg);
    }

    @Override
    public void requestData() {
        if (utcSn.equals("0")) {
            initsavedata1(0.0);
        } else {
            initcoursephoto();//图片
            initcourseData();//当前课时详情
            //        /course/question/{tcSn}
            initcoursesubject();//测验题

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave fullscreen, the
        // screen stays; otherwise elapsed time is saved and the save callback finishes the
        // activity.
        if (Jzvd.backPress()) {
            return;
        }
        initsavedata(currentTime / 60.0);
    }

    @Override
    protected void onPause() {
        // Stops the tilt-to-fullscreen sensor, pauses video and audio and frees the camera while
        // the screen is hidden. The video is paused only when the player's currentState equals 3.
        super.onPause();

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }

        //视频停止播放，离开页面直接停止了
        if (!TextUtils.isEmpty(accessVideoUrl)) {
            if (jcVideoPlayerStandard.currentState == 3) {
                MyJZVideoPlayerStandard.goOnPlayOnPause();//暂停
            }
        }
        //音频暂停
        if (!TextUtils.isEmpty(accessAudioUrl)) {
            mediaPlayer.pause();
        }

        //关闭相机
        releaseCamera();

    }

    @Override
    protected void onStop() {
        // Cancelling the task stops the elapsed-time count while the screen is not visible; timer1
        // itself stays alive for the next MOD_LEVEL message.
        super.onStop();

        if (timerTask != null) {
            timerTask.cancel();
        }

    }

    @Override
    protected void onRestart() {
        // On return, the pause popup appears unless the user is coming back from face capture,
        // whose result restarts timing itself.
        super.onRestart();
        //返回页面时弹出暂停提示
        if (!hintDg) {
            initStopDialog();
        }

    }

    //开启相机
    @Override
    public void onStart() {
        // Opens a camera with the no-argument Camera.open() if none is held. onResume, which
        // follows, releases it again whenever a front-facing camera exists and opens that one
        // instead.
        super.onStart();
        if (checkCameraHardware(this)) {
            if (mCamera == null) {
                // Create an instance of Camera
                mCamera = getCamera();
                if (mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Re-registers the accelerometer listener removed in onPause and reopens the front camera
        // with the same loop as initData.
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        //开启相机
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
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

    //释放资源
    @Override
    public void onDestroy() {
        // Tears down views, popups, dialogs, countdown and study timers, the audio player and
        // videos. The mHandler queue is cleared only when a MusicHandler exists, that is after a
        // course load.
        super.onDestroy();
        if (web != null) web.destroy();
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }

        FileParseUtil.releaseFileView();

        if (musicHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            musicHandler.removeMessages(0);//停止发送消息
            mediaPlayer.release();////释放资源
        }

        //如果有视频，会释放播放状态，视频置空
        Jzvd.releaseAllVideos();

        // Clears the CameraSwitchView preferences; commit writes synchronously before the activity
        // goes away.
        SharedPreferences imgbase = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor etEitor = imgbase.edit();
        etEitor.clear();
        etEitor.commit();
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {

        // The preview starts once the surface exists; setStartPreview ignores a null camera.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A running preview is stopped before it is restarted with the new surface size; any
        // exception, including one from a missing camera, is swallowed so the restart is still
        // attempted.
        if (mHolder.getSurface() == null) {
            return;
        }
        // 关闭预览
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        // 开始预览
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released together with the surface it draws on.
        releaseCamera();
        surfaceSv = null;
    }

    //=============================人脸识别

    //回调照片上传请求码：0，个人头像上传请求码1
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {

        // Request 0 is face capture and request 1 is the profile-photo upload. The request code is
        // kept so startPhotoThread resumes timing only after face capture.
        resultRequestCode = requestCode;
        switch (requestCode) {
            //拍摄人脸识别照片成功回调
            case 0:

                switch (resultCode) {
                    case 1:
                        // The captured image does not travel in the intent; it is read from the
                        // IntentUtils singleton as a base64 string, and data only has to be
                        // non-null.
                        if (data == null) {

                            return;
                        }
                        final String bitmap = IntentUtils.getInstance().getBitmap();
                        Log.e(TAG, "returnResult: " + bitmap);

                        // Uploads the face image for checking; the response goes to judgeIsUpload,
                        // which either records the photo or shows an error dialog.
                        uploadFile(bitmap, photoUrl, faceRecgMark);
                        //状态刷新
                        SharedPreferences staticData = getSharedPreferences("StaticData", MODE_PRIVATE);
                        useSysCamera = staticData.getInt("userSysCamera", 0);

                        break;

                    default:
                        //继续学习
                        HelpUtil.showTiShiDialog(this, "是否继续学习", "继续学习", "保存退出", new DialogListener() {

                            @Override
                            public void onSure() {
                                startPhotoThread();
                            }

                            @Override
                            public void onFail() {
                                //保存退出
                                initsavedata(currentTime / 60.0);
                            }
                        });
                        break;

                }

                break;

            //个人头像上传回调
            case 1:
                // Result 1 brings the new profile-photo URL, which is passed as the reference
                // photo for the next capture; result 2 reports a failed upload and the stored
                // photoUrl is used instead.
                if (resultCode == 1) {
                    final String finalUrl = data.getStringExtra("url");
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
                    View localView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = localView.findViewById(R.id.positiveButton);
                    TextView negativeButton = localView.findViewById(R.id.negativeButton);
                    TextView messageTv = localView.findViewById(R.id.message);
                    ((TextView) localView.findViewById(R.id.title)).setVisibility(View.INVISIBLE);
                    messageTv.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = localBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(localView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    //重新拍照
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", finalUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    //我的头像
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
                    View localView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = localView.findViewById(R.id.positiveButton);
                    TextView negativeButton = localView.findViewById(R.id.negativeButton);
                    TextView messageTv = localView.findViewById(R.id.message);
                    TextView titleTv = localView.findViewById(R.id.title);
                    TextView subTitleTv = localView.findViewById(R.id.title1);
                    titleTv.setVisibility(View.INVISIBLE);
                    subTitleTv.setText("请点我的头像！");
                    messageTv.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = localBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(localView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    //重新拍照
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
                    //我的头像
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;

            default:
                break;
        }

    }

    //=========================================公共方法=====================================

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // Attaches the preview to the holder, rotates it 90 degrees for the portrait screen and
        // starts it; a null camera, such as one that failed to open, does nothing.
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
     * 获取Camera实例
     */
    private Camera getCamera() {
        // Returns null instead of throwing when the camera is busy or missing, so callers must
        // check before use.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e("测试", "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * 检查此设备上是否存在相机硬件
     */
    private boolean checkCameraHardware(Context context) {
        // Reports whether the device declares camera hardware; onStart opens a camera only when
        // this is true.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * 释放 camera
     */
    private void releaseCamera() {
        // Clears the preview callback before stopping and releasing, then nulls the field so
        // repeated calls do nothing.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    //存储权限请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Permissions requested together, with REQUEST_EXTERNAL_STORAGE as the request code, when the
     * courseware has to be downloaded.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Main-thread handler for the study timer; MOD_LEVEL messages are sent to it from short-lived
     * threads started by course load, resume and photo completion.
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

                case MOD_LEVEL:

                    // Each MOD_LEVEL message builds a new task on timer1. Any earlier task is
                    // cancelled first, or two tasks would each add a second per tick and
                    // currentTime would advance twice per second.
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    // Each tick hops to the UI thread, shows the elapsed time, checks for the end
                    // of the course or a due photo, and only then adds one second.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    tv_cumulativeLength.setText(getStringTime(currentTime));
                                    //拍照验证
                                    if (currentTime >= courseLength * 60) {
                                        timerTask.cancel();
                                        if (!judgeQuestion()) {
                                            return;
                                        }
                                        initsuredata();
                                    } else {
                                        // Photo i is due once currentTime passes firstPhotoTime +
                                        // (timeInterval - firstPhotoTime) * i * minPer / 100 while
                                        // exactly i photos exist. Example: 30 minutes, photoMark
                                        // 3, firstPhotoTime 25, minPer 80 give timeInterval 600
                                        // and due times after 25, 485 and 945 seconds.
                                        for (int i = 0; i < photoMark; i++) {
                                            if (currentTime > firstPhotoTime + (timeInterval - firstPhotoTime) * i * minPer / 100 && photoList.size() == i) {
                                                timerTask.cancel();
                                                //拍照
                                                initDialog();
                                                // Returning skips the increment, so the count
                                                // freezes until the face-capture result restarts it
                                                // through startPhotoThread.
                                                return;
                                            }
                                        }
                                    }
                                    currentTime = currentTime + 1;

                                }
                            });
                        }
                    };

                    // The first tick runs at once and then every 1000 ms on timer1's background
                    // thread.
                    timer1.schedule(timerTask, 0, 1000);

                    break;
            }
        }
    };

    //#########下载文件显示dialog
    private void showAlertDialog(final String url) {
        // Shows a full-screen progress popup with a circular indicator and waving hint text, then
        // starts the courseware download that updates both.
        final View downloadView = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow =
                new PopupWindow(downloadView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                        true);
        mDownloadPopWindow.setContentView(downloadView);
        mDownloadPopWindow.setFocusable(false);  //使其聚焦
        mDownloadPopWindow.setOutsideTouchable(false); //设置允许在外点击消失

        mDownloadPopWindow.showAtLocation(downloadView, Gravity.CENTER, 0, 0);

        final CircularProgressView circleProgress = downloadView.findViewById(R.id.circleProgress);
        final TextView progressTxt = downloadView.findViewById(R.id.progressTxt);
        TextView hintTxt = downloadView.findViewById(R.id.hintTxt);

        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();

        downLoadFromNet(url, circleProgress, progressTxt);

    }

    private void showTakePhotoPopupWindow() {
        // Shows the stored profile photo, with a placeholder when photoUrl is empty. The confirm
        // button opens the profile-photo screen with request code 1, whose result is handled in
        // onActivityResult.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        View localView = View.inflate(this, R.layout.diolog_photo_layout, null);

        ImageView photoIV = localView.findViewById(R.id.img_photo2);
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(this).
                    load(Uri.parse(photoUrl)).
                    placeholder(R.mipmap.my_head).
                    into(photoIV);
        }
        TextView positiveButton = localView.findViewById(R.id.tv_photo6);
        TextView negativeButton = localView.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = localBuilder.create();
        dialog.show();
        dialog.getWindow().setContentView(localView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //开启头像拍照界面
                startActivityForResult(TakePersonPictureActivity.class, null, 1);

                dialog.dismiss();
            }
        });

    }

    /**
     * Playback stops, and the player is rebuilt and prepared again without starting, so the audio
     * can be played again from the start.
     */
    public void complete(MediaPlayer mp) {
        // The stop comes before initMusicPlayer so the old player is stopped before musicPrepared
        // releases it.
        mp.stop();
        initMusicPlayer();
        // Removing the prepared listener keeps the rebuilt player from starting by itself; the
        // progress loop stops and the controls show the paused state.
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);//停止发送更新进度消息
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    private void initSeekba() {
        // The seek bar works in milliseconds because updateProgress sets its maximum to the
        // duration. A duration of -1 skips updates, and dropping the thumb seeks and resumes
        // playback.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //当拖动条发生改变时执行这个方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                int duration = mediaPlayer.getDuration();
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

            //当点击拖动条时执行这个方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //当离开拖动条时执行这个方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int duration = mediaPlayer.getDuration();
                if (duration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();

                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));
            }
        });
        // Builds the player after the listener is set; initcourseData has cleared accessAudioUrl
        // just before, so the new player is left unconfigured at this point.
        initMusicPlayer();
    }

    public void initMusicPlayer() {
        // Recreates the player and then attaches completion and error listeners, which must be set
        // on each new instance.
        musicPrepared();
        //注册各种状态监听器
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void toggle() {
        // The label doubles as the state: 播放 means audio is playing, so a tap pauses, and 暂停 means
        // paused, so a tap starts.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    public void start() {
        // Starting playback also starts the once-per-second progress loop and switches the label
        // to the playing state.
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");

    }

    public void pause() {
        // Pausing removes the pending loop message, which is the only way the MusicHandler loop
        // stops.
        mediaPlayer.pause();
        musicHandler.removeMessages(0);//停止发送更新进度消息
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

    }

    private void updateProgress() {
        // Called every second by MusicHandler; a duration of -1 skips the update, and the maximum
        // is set to the duration in milliseconds.
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            return;
        }
        int progress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(progress);

        musicSeekBar.setMax(duration);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled, and MediaPlayer then calls the completion
        // listener, which rebuilds the player.
        return false;
    }

    private void musicPrepared() {
        try {

            if (mediaPlayer != null) {
                // The old player is released and replaced by a new one. Without an audio URL, the new
                // player stays unconfigured and the progress loop is not started.
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // A fresh player is used for every load because the previous one has been released.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (TextUtils.isEmpty(accessAudioUrl)) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            //准备工作
            mediaPlayer.prepareAsync();
            //注册准备事件监听器
            mediaPlayer.setOnPreparedListener(this);

            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    TextView tv_courseName;
    TextView tv_cumulativeLength;
    LinearLayout le_course1;
    TextView tv_sure;
    /**
     * Five photo slots in display order, filled by restored and newly taken photos alike.
     */
    ImageView[] takePhotoImgs;

    /**
     * Progress loop for the audio bar. dispatchMessage is overridden, so every message or posted
     * task, whatever its code, updates progress and reschedules message 0 one second later.
     */
    public class MusicHandler extends Handler {
        public MusicHandler() {

        }

        @Override
        public void dispatchMessage(final Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    LinearLayout acMainLlChatPanel;
    LinearLayout acMainLlIsShow;
    RecyclerView acMainRvStar;
    ImageView acMainIvCancel;
    LinearLayout acMainLlShowStar;
    EditText acMainEtInputStr;

    //暂停学习后的继续学习弹窗
    private void initStopDialog() {
        // Full-screen pause popup shown when the user returns to the page. Tapping its image
        // resumes timing through a MOD_LEVEL message and resumes the video if the course has one.
        final View stopCourseView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow =
                new PopupWindow(stopCourseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                        true);
        ImageView img_photo1 = stopCourseView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续学习，重新开始计时
                mStopPopWindow.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                }).start();
                //视频继续播放
                if (!TextUtils.isEmpty(accessVideoUrl)) {
                    MyJZVideoPlayerStandard.goOnPlayOnResume();//播放
                }
            }
        });

        mStopPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                mStopPopWindow.dismiss();
            }
        });

        mStopPopWindow.setFocusable(false);  //使其聚焦
        mStopPopWindow.setOutsideTouchable(false); //设置允许在外点击消失

        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    //弹窗
    private void initDialog() {

        // Before face capture, playing audio is paused and hintDg is set so the return trip does
        // not show the pause popup; the result comes back as request 0.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        hintDg = true;
        //开启拍照界面
        Bundle bundle = new Bundle();
        bundle.putInt("faceRecgMark", faceRecgMark);
        bundle.putString("photoUrl", photoUrl);
        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

    }

    //设置图片宽度占屏幕的100%，高度自适应
    private String getNewContent(String htmltext) {

        // Forces every img tag to full width and automatic height so lesson images fit the
        // WebView, then returns the re-serialised document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    /**
     * Carries lesson HTML from a worker thread to the main-thread handler under the key value.
     */
    public class runn implements Runnable {
        String html;

        public runn(String html) {
            this.html = html;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("value", html);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Wraps the HTML in html and body tags, rewrites the images and loads it with no base URL as
     * UTF-8 text/html.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            String temp = b.getString("value");

            // html标准格式
            String text = "<html><body>" + temp + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(text), "text/html", "utf-8", null);

        }
    };

    //================保存数据
    public void Resave() {
        // Public entry for saving elapsed minutes and leaving, the same as the back control.
        initsavedata(currentTime / 60.0);
    }

    //拍照完成后，对拍的照片校验判断。然后继续学习，或者弹出失败对话框
    private void judgeIsUpload(final String finalKey, final String finalMessage, final boolean isphoto,
                               final int resultCode1,
                               final String msg) {

        // Called from network callback threads, so everything past the loading dialog runs on the
        // UI thread. isphoto is the server's result flag; resultCode1 and msg choose the error
        // dialog when it is false.
        dismissLoadingDialog();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // finalMessage is the base64 image that was uploaded, decoded for the thumbnail
                // and kept as the slot's content description.
                Bitmap bitmap = HelpUtil.base64ToBitmap(finalMessage);

                if (isphoto) {
                    if (faceRecgMark != 0) {
                        Toasty.success(SpecifiedLearningCourseDetailsActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                    }
                    UserTcPhoto photo = new UserTcPhoto();
                    photo.setUrl(finalKey);
                    // Snap time is stored as minutes and seconds of study time, so 3725 seconds is
                    // recorded as 02:05.
                    photo.setSnapTime(getStringMS(currentTime));
                    photoList.add(photo);
                    // The new list size picks the slot; the second row, le_course1, becomes
                    // visible from the fourth photo.
                    if (photoList.size() == 1) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(finalMessage);
                        show_camera_iv.setImageBitmap(bitmap);


                    } else if (photoList.size() == 2) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(finalMessage);
                        show_camera_iv1.setImageBitmap(bitmap);


                    } else if (photoList.size() == 3) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv2.setContentDescription(finalMessage);
                        show_camera_iv2.setImageBitmap(bitmap);


                    } else if (photoList.size() == 4) {
                        le_course1.setVisibility(View.VISIBLE);

                        show_camera_iv3.setContentDescription(finalMessage);
                        show_camera_iv3.setImageBitmap(bitmap);


                    } else if (photoList.size() == 5) {
                        le_course1.setVisibility(View.VISIBLE);

                        show_camera_iv4.setContentDescription(finalMessage);
                        show_camera_iv4.setImageBitmap(bitmap);


                    }
                    // Accepted photo: video and timing resume, and the grown photoList moves the
                    // schedule on to the next photo.
                    startPhotoThread();
                } else {
                    timerTask.cancel();

                    // Code 1 means no profile photo to compare with and code 2 a maintenance
                    // message; both end the session when confirmed. Any other code shows the
                    // server message with options to retake or replace the profile photo.
                    if (resultCode1 == 1) {
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                        View localView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);

                        TextView tt = localView.findViewById(R.id.message);
                        tt.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                        TextView positiveButton = localView.findViewById(R.id.positiveButton);
                        TextView negativeButton = localView.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setText("上传头像");

                        final AlertDialog dialog = localBuilder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(localView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                    } else if (resultCode1 == 2) {
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                        View localView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);

                        TextView tt = localView.findViewById(R.id.message);
                        tt.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                        TextView positiveButton = localView.findViewById(R.id.positiveButton);
                        TextView negativeButton = localView.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setText("确定");

                        final AlertDialog dialog = localBuilder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(localView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                    } else {
                        timerTask.cancel();
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                        View localView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);


                        final TextView positiveButton = localView.findViewById(R.id.positiveButton);

                        final TextView negativeButton = localView.findViewById(R.id.negativeButton);
                        TextView TV2 = localView.findViewById(R.id.title);
                        TextView TV3 = localView.findViewById(R.id.message);
                        TV2.setVisibility(View.VISIBLE);
                        negativeButton.setText("我的头像");
                        TV3.setText(msg);

                        final AlertDialog dialog = localBuilder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(localView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);


                        //继续拍摄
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
                        //我的头像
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

    private void showNextCourseWaitDialog() {

        // Full-screen countdown before the next course. The daemon timer's task first fires after
        // one second and sends 2, 1, then 0 repeatedly; mOffHandler shows the numbers and switches
        // course on the first 0.
        View localView = LayoutInflater.from(this).inflate(R.layout.pw_nextcourse_wait, null);
        mPopWindow =
                new PopupWindow(localView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                        true);

        downtime = localView.findViewById(R.id.tv_photo3);
        final TextView next_courseName = localView.findViewById(R.id.tv_photo2);
        TextView next_sn = localView.findViewById(R.id.tv_photo4);
        TextView now_sn = localView.findViewById(R.id.tv_photo1);

        TextView hintTxt1 = localView.findViewById(R.id.tv_photo);
        ImageView jfTitle1 = localView.findViewById(R.id.img_photo);

        //设置字体样式 粗体
        downtime.getPaint().setFakeBoldText(true);
        ImageView back_iv = localView.findViewById(R.id.img_photo1);

        mPopWindow.setFocusable(false);  //使其聚焦
        mPopWindow.setOutsideTouchable(false); //设置允许在外点击消失
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            int countTime = 3;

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

    private Handler mOffHandler = new Handler() {
        // Positive values update the countdown text; 0 cancels the countdown timer, closes the
        // popup and switches the screen to the next queued course.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                mOffTime.cancel();
                mPopWindow.dismiss();

                Gson gson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> rowsList =
                        gson.fromJson(courseStr, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() { }.getType());

                FileParseUtil.releaseFileView();

                Jzvd.releaseAllVideos();

                currentTime = 0;
                scroll_view.fullScroll(ScrollView.FOCUS_UP);
                // The queue is known to be non-empty here, because the countdown starts only when
                // at least one course remains.
                tcsn = rowsList.get(0).getTcSn();
                otcSn = rowsList.get(0).getOtcSn();
                sn = rowsList.get(0).getSn();
                readLength = rowsList.get(0).getReadLength();
                firstPhotoTime = (int) (Math.random() * (30 - 20 + 1) + 20);
                // The next course resumes from its own stored minutes, overriding the reset to 0
                // above.
                currentTime = (int) (readLength * 60);
                pageNumber = 0;
                List<SpecifiedLearningCourseBean.RowsBean> rowsList1 = new ArrayList<>();

                rowsList1.clear();

                // Every queued entry with the new course's otcSn, including the first one, is
                // removed before the queue is stored again.
                for (int i = 0; i < rowsList.size(); i++) {
                    if (rowsList.get(i).getOtcSn() != otcSn) {
                        rowsList1.add(rowsList.get(i));
                    }
                }

                courseStr = gson.toJson(rowsList1);

                img_course.setText("展开照片");
                img_course2.setImageResource(R.mipmap.down3);
                totalle_course.setVisibility(View.GONE);
                mediaPlayer.stop();
                musicHandler.removeMessages(0);//停止发送更新进度消息
                musicSeekBar.setProgress(0);
                playOrPauseFab.setImageResource(R.mipmap.stop);
                tv_playorpause.setText("暂停");
                progress_tv.setText(MusicUtils.getTime(0));
                total_tv.setText(MusicUtils.getTime(0));
                //累计本月已拍照次数，达到上限后不再拍照
                if (mtPhotoNo != 0) {
                    photoNum = photoNum + photoMark;
                    if (mtPhotoNo - photoNum <= 0) {
                        photoMark = 0;
                    }
                }

                // A course without a record is created first (request code 5); its response loads
                // the course. Otherwise loading starts directly with the new identifiers.
                if (sn == 0) {
                    photoList.clear();
                    //课程sn=0时先保存学习记录获取sn
                    initsavedata1(0);
                } else {
                    utcSn = sn + "";

                    initcoursephoto();//图片
                    initcourseData();//当前课时详情
                    //        /course/question/{tcSn}
                    initcoursesubject();//测验题
                }
            }
        }
    };

    /**
     * 判断题目回答是否正确
     *
     * @return
     */
    private boolean judgeQuestion() {
        // Checks questions in order and stops at the first unanswered or wrongly answered one,
        // naming it by its 1-based number. An empty quiz list returns true.
        for (int i = 0; i < rowscourseList.size(); i++) {

            if (rowscourseList.get(i).isSelect()) {
                if (!rowscourseList.get(i).isLOOP()) {
                    TiShiDialog.Builder localBuilder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);

                    localBuilder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                    localBuilder1.setTitle("提示:");
                    localBuilder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    localBuilder1.create().show();
                    return false;
                }
            } else {
                TiShiDialog.Builder localBuilder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);

                localBuilder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                localBuilder1.setTitle("提示:");
                localBuilder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                localBuilder1.create().show();
                return false;
            }
        }
        return true;
    }

    private void startPhotoThread() {

        // Resumes after face capture, including on failure paths: clears hintDg, resumes video
        // and, for request 0, either stops the timers when the course is already complete or
        // restarts the count.
        dismissLoadingDialog();
        hintDg = false;
        if (!TextUtils.isEmpty(accessVideoUrl)) {
            //视频播放
            MyJZVideoPlayerStandard.goOnPlayOnResume();
        }

        if (resultRequestCode == 0) {
            if (currentTime >= courseLength * 60) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

            } else {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                }).start();
            }

        }

    }

    private void Audio(String url_bg) {
        // Shows the audio panel whenever a URL is present; only null hides it, so an empty string
        // still shows the panel.
        if (url_bg == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
        }
    }

    private void video(String url_bg) {

        // Sets up the player with a Referer header on the video request and resumes at the elapsed
        // study time in milliseconds. The progress bar is disabled, and the retry button fetches a
        // fresh URL through getNewVideoUrl.
        if (url_bg == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            JZDataSource dataSource = new JZDataSource(url_bg, "");
            dataSource.headerMap.put("Referer", "https://course-video.example/");

            //视频地址，跳转到指定位置
            jcVideoPlayerStandard.setUp(dataSource, JzvdStd.SCREEN_NORMAL);

            jcVideoPlayerStandard.seekToInAdvance = currentTime * 1000;

            Picasso.with(getApplicationContext()).
                    load(R.mipmap.video).
                    into(jcVideoPlayerStandard.thumbImageView);

            jcVideoPlayerStandard.progressBar.setEnabled(false);

            jcVideoPlayerStandard.mRetryLayout.setOnClickListener(new View.OnClickListener() { //点击重试
                @Override
                public void onClick(View v) {
                    getNewVideoUrl();
                }
            });
        }

    }

    //===============================显示时间

    private String getStringTime(int cnt) {
        // Formats seconds as hours, minutes and seconds, so 3725 becomes 01:02:05.
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    //截取分秒
    private String getStringMS(int cnt) {
        // Formats only minutes and seconds; hours are dropped, so 3725 becomes 02:05.
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    /**
     * 获取当前课程学习时的拍照图片
     */
    private void initcoursephoto() {
        // Resets all slots and photoList before loading the record's photos, so restored photos
        // count toward the schedule and already-taken photos are not asked for again. With sn 0
        // there is nothing to fetch.
        le_course1.setVisibility(View.GONE);
        for (int i = 0; i < takePhotoImgs.length; i++) {
            takePhotoImgs[i].setImageResource(R.mipmap.tongming);
        }
        photoList.clear();
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            return;
        }
        showLoadingDialog("");

        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("测试", "onSuccess: 获取拍照图片");

                dismissLoadingDialog();

                SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(data, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rowsList = specifiedPhotoBean.getRows();
                if (rowsList == null) {
                    return;
                }
                int num = rowsList.size();
                // The second row of photo slots is shown only for more than three photos. Rows
                // index takePhotoImgs directly, so only the first five rows fill the five slots.
                if (num > 3) {
                    le_course1.setVisibility(View.VISIBLE);
                } else {
                    le_course1.setVisibility(View.GONE);
                }
                for (int i = 0; i < rowsList.size() && i < takePhotoImgs.length; i++) {
                    String url_photo = rowsList.get(i).getUrl();
                    if (!TextUtils.isEmpty(url_photo)) {
                        UserTcPhoto photo = new UserTcPhoto();
                        photo.setUrl(url_photo);
                        photo.setSnapTime(rowsList.get(i).getSnapTime());
                        photoList.add(photo);
                        // URLs containing the storage host string are loaded as-is; any other
                        // value is turned into a full URL by AppInterfaceConfig.getRequestUrl.
                        if (url_photo.contains("aliyuncs.com")) {
                            Picasso.with(SpecifiedLearningCourseDetailsActivity.this).
                                    load(Uri.parse(url_photo)).
                                    placeholder(R.mipmap.no_data).
                                    into(takePhotoImgs[i]);
                        } else {
                            Picasso.with(SpecifiedLearningCourseDetailsActivity.this).
                                    load(Uri.parse(AppInterfaceConfig.getRequestUrl(url_photo))).
                                    placeholder(R.mipmap.no_data).
                                    into(takePhotoImgs[i]);
                        }

                    }
                }

            }

            @Override
            public void onError(java.lang.Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback1.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取当前课程的测验题！
     */
    private void initcoursesubject() {

        // Loads the quiz for this course. An empty result hides the quiz header and removes the
        // adapter; otherwise the shared list is refilled and a new adapter is bound to it.
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {

                Log.e("测试", "onSuccess: 获取测验题");

                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(data, CourseDetailSubjectBean.class);

                List<CourseDetailSubjectBean.RowsBean> rowsList = courseDetailSubjectBean.getRows();
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;

                } else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rowsList);
                    //题目数大于0，有测验题，显示
                    tv_course11.setVisibility(View.VISIBLE);
                    //适配器
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(SpecifiedLearningCourseDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(mLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(SpecifiedLearningCourseDetailsActivity.this, rowscourseList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);

                }
            }

            @Override
            public void onError(java.lang.Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    //获取单个课程详情
    private void initcourseData() {

        // Loads one course: creates the progress-loop handler, re-registers the tilt listener,
        // creates a fresh timer1, resets the audio player and then fetches the details, which set
        // up content, courseware, video, audio and timing.
        showLoadingDialog("");

        musicHandler = new MusicHandler();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // The listener is registered again on every course load and in onResume, and unregistered
        // in onPause.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener(); //重力感应 进入全屏
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();
        // Clearing the audio URL first makes initSeekba build an empty player, so the previous
        // course's audio cannot load.
        accessAudioUrl = null;
        initSeekba();

        Log.e(TAG, "initcourseData: " + AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("测试", "onSuccess: 获取课程详情");

                CourseDetailBean courseDetailBean = JSON.parseObject(data, CourseDetailBean.class);
                CourseDetailBean.DataBean courseDetailData = courseDetailBean.getData();

                String courseName = courseDetailData.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);//课程名称
                }

                LogUtils.e(TAG, "onSuccess: " + data);

                String fileUrl = courseDetailData.getFileUrl();
                // The courseware is cached under the course id. getFilePath returns either a local
                // path, shown at once, or a URL, which has to be downloaded first.
                String coursePDFName = tcsn + "";
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, coursePDFName);

                    if (filePath.contains("http")) {
                        // The download is shown only when storage write permission is already
                        // granted.
                        int permission = ActivityCompat.checkSelfPermission(SpecifiedLearningCourseDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // 检测是否有写的权限
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // 没有写的权限，去申请写的权限，会弹出对话框
                            ActivityCompat.requestPermissions(SpecifiedLearningCourseDetailsActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            // The courseware is not downloaded on this load while storage
                            // permission is asked for; the setup below still runs.
                        } else {
                            showAlertDialog(fileUrl);//下载课件
                        }

                    } else {
                        displayFromFile(new File(filePath));
                    }

                } else {
                    pdfView.setVisibility(View.GONE);
                }

                courseLength = courseDetailData.getCourseLength();
                // Example: 30 minutes and photoMark 3 give 1800 / 3 = 600 seconds per photo;
                // photoMark 0 gives 0, avoiding a division by zero.
                timeInterval =
                        photoMark == 0 ? 0 : courseLength * 60 / photoMark;//课程时间 等分一次拍照时间间隔
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                accessVideoUrl = courseDetailData.getAccessVideoUrl();
                video(accessVideoUrl);

                accessAudioUrl = courseDetailData.getAccessAudioUrl();
                Audio(accessAudioUrl);
                // Rebuilt now that the audio URL is known, so preparation and auto-play can start.
                initMusicPlayer();

                //开始加载课程内容============================================
                String courseContent = courseDetailData.getCourseContent();
                if (!TextUtils.isEmpty(courseContent)) {
                    web.setVisibility(View.VISIBLE);
                    //====================================点击图片大图放大功能
                    String[] image_urls = JSImgUtil.returnImageUrlsFromHtml(courseDetailData.getCourseContent());
                    if (image_urls != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(SpecifiedLearningCourseDetailsActivity.this, image_urls),
                                "jsCallJavaObj");
                    }
                    new Thread(new SpecifiedLearningCourseDetailsActivity.runn(courseContent)).start();

                } else {
                    web.setVisibility(View.GONE);
                }

                // Timing starts only after the details have set courseLength; before that the
                // completion check would compare against a length of 0.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(MOD_LEVEL);
                    }
                }).start();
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
                dismissLoadingDialog();
            }
        });
    }

    //结束当前课程，保存学习时长，更新学习
    private void initsavedata(double learnTime) {

        // Saves progress with finishMark 0 and request code 4. An empty photo list is replaced by
        // one placeholder entry with snap time 00:00 and a blank URL, so the request always
        // carries at least one photo.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);

        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Integer finishMark = 0;
        if (photoList.size() == 0) {
            List<UserTcPhoto> photoList1 = new ArrayList<UserTcPhoto>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");

            photo.setUrl("");
            photoList1.add(photo);
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, learnTime, finishMark, photoList1,
                            this, 4);
            return;
        } else {
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, learnTime, finishMark, photoList,
                            this, 4);
        }
    }

    //保存学习记录，回调中获取课程sn并加载课程
    private void initsavedata1(double learnTime) {
        // Same save as initsavedata but without a progress dialog and with request code 5, whose
        // response supplies the new record's sn.
        if (photoList.size() == 0) {
            List<UserTcPhoto> photoList1 = new ArrayList<UserTcPhoto>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");

            photo.setUrl("");
            photoList1.add(photo);
            Integer finishMark = 0;
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, learnTime, finishMark, photoList1,
                            this, 5);
            return;
        } else {
            Integer finishMark = 0;
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, learnTime, finishMark, photoList,
                            this, 5);
        }
    }

    /**
     * 提交课程  //0未完成1完成所有
     */
    private void initsuredata() {

        // Submits the course with finishMark 1 and request code 3. The learning time sent is the
        // full courseLength in minutes, not the elapsed time, and the same placeholder-photo rule
        // applies.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Integer finishMark = 1;
        if (photoList.size() == 0) {
            List<UserTcPhoto> photoList1 = new ArrayList<UserTcPhoto>();
            UserTcPhoto photo = new UserTcPhoto();
            photo.setSnapTime("00:00");

            photo.setUrl("");
            photoList1.add(photo);
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, finishMark, photoList1,
                            this, 3);
        } else {
            new Login()
                    .getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, finishMark, photoList,
                            this, 3);
        }


    }

    /**
     * 图片上传到OSS后校验
     *
     * @param faceRecgMark
     */
    public void uploadFile(final Context context, final File file, final int faceRecgMark, final String finalMessage,
                           final int fromType, String photoUrl) {

        // Uploads a file through HelpUtil and passes the stored URL, server code and message to
        // judgeIsUpload with isphoto set to true.
        showLoadingDialog("上传中...");

        HelpUtil.uploadFile(context, file, faceRecgMark, new OSSUpFileListener() { //上传成功
            @Override
            public void onSuccess(WriterBean writerBean) {
                String finalKey = writerBean.getData().getObjectAcsUrl();
                judgeIsUpload(finalKey, finalMessage, true, writerBean.getCode(), writerBean.getMsg());
            }

            @Override
            public void onFail(String msg, WriterBean writerBean) {
            }
        });
    }

    /**
     * 头像人脸图片base64==上传人脸识别
     *
     * @param base64
     * @param photoUrl
     * @param faceRecgMark
     */

    public void uploadFile(final String base64, final String photoUrl, final int faceRecgMark) {
        // Posts the base64 face image as a multipart form with the reference photo, fromType and
        // faceRecgMark to app/course/upload, then hands the server's verdict to judgeIsUpload.
        showLoadingDialog("上传中...");

        int fromType = 1;
        // The first three characters of adId pick fromType 3 instead of 1. An empty adId, none
        // stored, keeps 1.
        if (adId.startsWith("510")) {
            fromType = 3;
        }
        MediaType MEDIA_TYPE = MediaType.parse("image/jpeg");

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("headImgStr", base64);

        builder.addFormDataPart("photoUrl", photoUrl);
        builder.addFormDataPart("fromType", "" + fromType);

        builder.addFormDataPart("faceRecgMark", "" + faceRecgMark);
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder().
                url(AppInterfaceConfig.BASE_URL + "app/course/upload").
                post(requestBody).
                build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // On a network failure timing resumes, but photoList has not grown, so the same
                // photo is due again on the next tick and face capture reopens.
                LogUtils.e("上传失败", e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast("上传失败");
                        startPhotoThread();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on the OkHttp thread; judgeIsUpload moves its UI work to the main thread.
                String filestr = response.body().string();
                UpPhotoBean upPhotoBean = JSON.parseObject(filestr, UpPhotoBean.class);
                judgeIsUpload(upPhotoBean.getData(), base64, upPhotoBean.isResult(), upPhotoBean.getCode(), upPhotoBean.getMsg());
            }
        });

    }
    //============================================PDF

    private void downLoadFromNet(final String url, final CircularProgressView circleProgress,
                                 final TextView progressTxt) {

        // Downloads the courseware into the cache file, using 20-second connect and read timeouts,
        // while updating the popup's progress ring.
        final File file = FileParseUtil.getCacheFile(url);

        // An existing but empty cache file is deleted before the download starts.
        if (file.exists() && file.length() <= 0) {
            file.delete();
        }

        OkHttpClient client =
                new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                        .build();

        Request request = new Request.Builder().get().url(url).build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                TiShiDialog.Builder localBuilder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                localBuilder1.setMessage("文件下载失败");
                localBuilder1.setTitle("提示:");
                localBuilder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mDownloadPopWindow.dismiss();

                    }
                });
                localBuilder1.create().show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                FileOutputStream fileOutputStream = null;
                try {
                // Percent is bytes so far times 100 over the reported length: 512 KB of a 2048 KB
                // file shows 25%.
                int length = (int) body.contentLength();
                InputStream is = body.byteStream();


                String fileName = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

                final File file = FileParseUtil.getCacheFile(url);


                fileOutputStream = new FileOutputStream(file);

                // 1 KB chunks, each followed by a UI progress post and a 1 ms pause.
                byte[] buf = new byte[1024 * 1];
                int len = 0;
                int progress = 0;
                while ((len = is.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                    progress += len;
                    final int p = (int) (progress * 100.0 / length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circleProgress.setProgress(p);
                            progressTxt.setText(p + "%");

                        }
                    });

                    try {
                        //这个参数越小，进度条波动越明显
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                } finally {
                    // Stream and body are closed even when reading fails, before the finished file
                    // is shown.
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    body.close();
                }

                // After a complete download the popup closes and the PDF opens from the cache
                // file.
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

    public void displayFromFile(File file) {


        // Opens the PDF at the remembered page with this activity as the page and load listener,
        // 10 dp between pages and fitting to both width and height.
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

    //网络视频地址模块
    public void getNewVideoUrl() {
        //        /course/course/vedio/{tcSn}
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/vedio/" + tcsn);
        // Retry path: fetches a fresh video URL for the course and switches the player to it at
        // the current study position, with the same Referer header.
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {

                NewVideoBean newVideoBean = JSON.parseObject(data, NewVideoBean.class);
                String accessVideoUrl = newVideoBean.getData();

                JZDataSource dataSource = new JZDataSource(accessVideoUrl, "");
                dataSource.headerMap.put("Referer", "https://course-video.example/");
                jcVideoPlayerStandard.changeUrl(dataSource, currentTime * 1000);//改变地址
            }

            @Override
            public void onError(java.lang.Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback1.CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
