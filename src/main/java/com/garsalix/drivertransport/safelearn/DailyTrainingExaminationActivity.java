/*
 * Runs a timed quiz screen. It loads a paper's header and its question rows, shows each question
 * in a swipeable pager with an 8-column number grid in a slide-up panel, and sends each chosen
 * answer to the server for confirmation before moving on. Answers arrive as EventBus events from
 * the question pages and are kept in the "opition" preferences, keyed by question sn; the next
 * button's label serves as the state that decides whether a tap confirms an answer or submits. A
 * one-second TimerTask counts down the paper length, stops at evenly spaced photo checkpoints
 * while the photo screen runs, and on time-out or submit leads to a signature pad and a multipart
 * upload whose reply picks the closing dialog. A front-camera preview runs on a SurfaceView and is
 * opened and released with the activity lifecycle.
 */
package com.garsalix.drivertransport.safelearn;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.TakefacePhotoScrollsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.examination.adapter.TopicAdapter;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.interfacepack.DialogListener;
import com.garsalix.drivertransport.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.callback.StringCallback;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日一练考试页面
 */
public class DailyTrainingExaminationActivity extends TwoBaseAty implements  View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Preview surface for the front camera. It is read only in initData, and surfaceDestroyed sets
     * it to null after releasing the camera.
     */
    SurfaceView surfaceSv;
    /**
     * Countdown label. Every tick rewrites it with qpLengthTime minus currentTime, formatted by
     * HelpUtil.getStringTime in mode 0; for a 30-minute paper it starts from 1800 seconds and
     * reaches 0 at time-out.
     */
    TextView tv_overtime;
    TextView tv_qpName;
    /**
     * Photo strip container, shown and hidden by the img_examiantion toggle; it is visible only
     * while isloob is false.
     */
    LinearLayout le_course;
    TextView tv_qptName;
    /**
     * Progress label. The paper reply sets it to "0/questionNo"; after that, each accepted
     * confirmation rewrites it as the count of distinct confirmed sns over testlist's size, for
     * example 7/20.
     */
    TextView tv_process;
    TextView tv_sonce;
    TextView tv_examiantion;
    /**
     * Shows the first photo that an event returns. Later results leave it alone because each
     * branch loads a bitmap only while getDrawable() is still null.
     */
    ImageView id_show_camera_iv;
    ImageView id_show_camera_iv1;
    ImageView id_show_camera_iv2;
    private QuestionViewPager questionViewPager;
    private SlidingUpPanelLayout mLayout;
    /**
     * Starts true, with the photo strip hidden. Each tap on img_examiantion flips it and switches
     * the label between 展开照片 (show photos) and 收起照片 (hide photos).
     */
    private boolean isloob = true;
    private ImageView shadowView;
    GridLayoutManager gridLayoutManager;
    /**
     * Pass mark from the paper reply. At submission it is compared with the locally summed
     * allScore, but only when examType is 0; any other type goes straight to signing.
     */
    private int passScore;
    /**
     * Exam record sn from the "daikaosn" extra, sent to getDaikao, the photo screen and the upload
     * form. Locals named sn in onClick, the drag-view listener and onSuccess shadow it and hold a
     * question's sn instead.
     */
    private int sn;
    /**
     * Paper sn from the "daikaoqpsn" extra, used in the course/paper GET and as the qpSn form
     * part.
     */
    private int qpsn;
    /**
     * Read from the extras and forwarded to the photo screen. onEventMainThread branches on the
     * faceRecgMark carried by each event, not on this field.
     */
    private int  faceRecgMark;//人脸识别开关：0关闭，1开启，开启的情况下同时开启拍照监考
    /**
     * Personal photo address from the "photoUrl" extra. It is only forwarded, as personphotoUrl,
     * to the photo screen and to the learning home page.
     */
    private String photoUrl = "";
    /**
     * Sent as the utchSn form part of the final upload.
     */
    private int learnsn ;
    private int examType;//培训类型 0:毎日一学;1,每日一练;2,今日一考
    /**
     * Sum of getScore over the rows whose stored user option equals the right option; it is reset
     * to 0 at each submit tap.
     */
    private float allScore;
    private Camera mCamera;
    private SurfaceHolder mHolder;//显示图片的Holder
    private String orgName = "";
    private String orgId = "";
    private String forbidHour = "";
    /**
     * Set just before each confirm request. When the reply comes back with code 0 it is copied
     * into the matching testlist row, so a row holds the option last sent for it.
     */
    private String userChooseOpt;//用户选择的选项
    /**
     * This field and the switches below are read from the "homefgt" preferences in requestData.
     * They are only forwarded, in the bundle for SpecifiedLearningHomeActivity, after the result
     * dialog.
     */
    private int minPer;
    private int  readInterval;//答题间隔,点击答案跳下一题
    private int  Mark;//监考功能  0关，1开
    private int  signMark1;//签名开关   0 关  1开
    private int photoMark;// 监考拍照0 关 1开
    private int feeType;//' 费用类型， 0-继续教育，1-报名',
    private int  mtSeqMark;//阅读开关
    private int  allowMuT;
    /**
     * Index of the last grid cell tapped; -1 until the first tap. While it stays -1, tapping the
     * drag view only expands the panel and confirms nothing.
     */
    private int selectIndex=-1;
    /**
     * After removeDuplicate this is the same list object as snlist, because the duplicates are
     * removed in place and the method returns its argument.
     */
    private List snlist1;
    /**
     * Spinner shown while the result upload runs. The user cannot cancel it; the upload callback
     * or onDestroy dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * A File named with initData's millisecond timestamp and ".jpg", under the external cache
     * "image" folder. save treats it as a directory and writes the signature file inside it.
     */
    private File fileDir;
    /**
     * Read from the "StaticData" key mtPhotoNo. With 0 the checkpoint loop never runs and
     * timeInterval stays 0, so the clock ends only at time-out.
     */
    private int photoNo = 0;//时间点拍照张数
    /**
     * Elapsed seconds. It changes only inside runOnUiThread and is never reset when the clock
     * restarts, so the countdown resumes where it paused.
     */
    private int currentTime = 0;//定时器时间
    /**
     * Paper length in seconds, qpLength minutes times 60; it stays 0 until the paper reply
     * arrives.
     */
    private int qpLengthTime = 0;//试卷时长
    /**
     * Seconds between photo checkpoints: qpLengthTime divided by photoNo with integer division.
     */
    private int timeInterval;
    private String userId = "";
    /**
     * curPosition and prePosition follow taps on grid cells. curPosition2 and prePosition2 follow
     * pager pages, and MoveToPosition scrolls the grid to curPosition2.
     */
    private int curPosition;//当前的题目
    private int prePosition;
    private int curPosition2;//当前的题目
    private int prePosition2;
    private RecyclerView recyclerView;
    private TopicAdapter topicAdapter;
    private TextView bt_next;
    /**
     * Sns of the questions whose confirmation returned code 0. Duplicates are removed in place
     * after each add, so its size is the number of distinct questions confirmed.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * Current clock task. A cancelled TimerTask cannot be scheduled again, so mHandler builds a
     * new one each time the clock restarts.
     */
    private TimerTask timerTask;
    /**
     * The only Timer, created in initData. Every place that cancels it also sets it to null, and
     * mHandler then skips starting the clock, so a stop made through this field is final.
     */
    private Timer timer1;
    /**
     * While any of these three popups is showing, dispatchTouchEvent returns false for every touch
     * on the activity window.
     */
    private PopupWindow mUserPopWindow;
    private PopupWindow mUserOnePopWindow;
    private PopupWindow msignPopwindow;
    private LinePathView signatureview;
    /**
     * Photo URLs returned by the photo screen. Its size counts the checkpoints already satisfied
     * and is the index the timer compares against.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * These three labels are inflated in showUserfirstPopwindow and filled by the b == 4 user-info
     * reply.
     */
    private TextView tv_usename;
    private TextView tv_phone;
    private TextView tv_id;
    /**
     * Signature URL from the user-info reply. While it is null or empty, the submit path opens the
     * signature pad and adds a psignImg part; otherwise it uploads with no file.
     */
    private String signUrl;
    /**
     * Question rows from the b == 1 reply. The same list goes to topicAdapter and to the pager
     * adapter, and scoring reads each row's user and right options.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination;
    }

    @Override
    public void initData() {
        tv_qpName= findViewById(R.id.title1);
        le_course= findViewById(R.id.le_course);
        tv_qptName= findViewById(R.id.tv_course);
        tv_process= findViewById(R.id.tv_process);
        tv_overtime =  findViewById(R.id.tv_time3);
        tv_sonce =  findViewById(R.id.tv_sonce);
        tv_examiantion = findViewById(R.id.img_examiantion);
        surfaceSv = findViewById(R.id.id_area_sv);
        id_show_camera_iv= findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1= findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2= findViewById(R.id.id_show_camera_iv2);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //照片
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        // Registration pairs with the unregister at the end of onDestroy; events arrive on the
        // main thread in onEventMainThread.
        EventBus.getDefault().register(this);
        // Created once, here; mHandler checks it for null before every restart.
        timer1= new Timer();
        // The panel gets half the display height; see initSlidingUoPanel.
        initSlidingUoPanel(0.5f);
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);//点击上一题
        bt_next= findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);//点击下一题
        tv_examiantion.setOnClickListener(this);//展开/收起照片
        findViewById(R.id.img_examinationback).setOnClickListener(this);
        // Each front camera found is opened in turn after the current one is released, so with two
        // front cameras the last one stays open if it opens. mHolder is still null at this point;
        // surfaceCreated calls setStartPreview again once the holder set below has a surface.
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();//释放资源方法
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);//预览方法
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // 把这个预览效果展示在SurfaceView上面
        mHolder = surfaceSv.getHolder();
        // This activity receives the surface callbacks, which attach, restart and release the
        // preview.
        mHolder.addCallback(this);//Callback接口
    }

    /**
     * 初始化上拉页码窗口
     */
    private void initSlidingUoPanel(float layoutHeight) {
        mLayout = findViewById(R.id.sliding_layout);
        // Display height in pixels. With layoutHeight 0.5 on a 1920-pixel display, the drag view
        // gets 960 pixels.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        Log.e("测试", "initSlidingUoPanel: "+height );
        LinearLayout topLayout = findViewById(R.id.dragView);
        topLayout.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height*layoutHeight)));
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the drag view collapses an open panel. On a closed panel it first
                // confirms the latest stored answer, then expands.
                if(mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED){
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }else {
                    // A confirmation is sent only once some grid cell has been tapped.
                    if (selectIndex!=-1){
                        SharedPreferences sharedPreferences = getSharedPreferences("opition", MODE_PRIVATE);
                        // sn is the question the pages last reported an answer for, which need not
                        // be the page on screen.
                        int sn = sharedPreferences.getInt("sn", 0);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
                        String radioopition = sharedPreferences.getString("radioopition" + sn, "");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // checksn tells the reply handler which question this request was for.
                        edit.putInt("checksn",sn);
                        edit.commit();
                        if (!TextUtils.isEmpty(checkboxopition)) {
                            // Multi-select answers are sorted first, so "CA" is sent as "AC". When
                            // both are stored, a checkbox answer wins over a radio answer.
                            userChooseOpt = sortString(checkboxopition);
                        } else if (!TextUtils.isEmpty(radioopition)) {
                            userChooseOpt = radioopition;
                        }
                        Login login = new Login();
                        // 5 is the number the b == 5 branch of onSuccess handles. That branch
                        // updates progress and labels but, unlike 3, does not turn the page.
                        login.getDaikaoQuetion(sn,userChooseOpt, DailyTrainingExaminationActivity.this,5);
                    }
                    // The panel expands whether or not a request was sent.
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
        });
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Each collapse scrolls the grid back to the pager's current page.
                if (newState== SlidingUpPanelLayout.PanelState.COLLAPSED){
                    MoveToPosition();
                }
            }
        });
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    private void MoveToPosition() {
        // Puts the current page's cell at the top of the grid. With 8 columns, index 17 sits in
        // the third row, and that row is scrolled to the top with offset 0.
        gridLayoutManager.scrollToPositionWithOffset(curPosition2,0);
    }

    private void initList() {
        recyclerView= findViewById(R.id.list);
        // Eight number cells per row.
        gridLayoutManager = new GridLayoutManager(DailyTrainingExaminationActivity.this, 8);
        topicAdapter = new TopicAdapter(DailyTrainingExaminationActivity.this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                // A cell tap closes the panel if it is open, turns the pager to that question and
                // sets the button label. The last cell gets 提交考卷 (submit paper); any other cell
                // gets 确认答案，下一题 (confirm answer, next).
                curPosition = position;
                if (mLayout!=null&&(mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                if (position==testlist.size()-1){
                    bt_next.setText("提交考卷");
                 }else {
                    bt_next.setText("确认答案，下一题");
                }
                // Changing the page also fires onPageSelected, which updates the pager-side
                // positions and scrolls the grid.
                questionViewPager.setCurrentItem(position);
                // The grid-tap pair is tracked apart from curPosition2 and prePosition2.
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
                // Records that a cell was chosen, which enables confirmation from the drag view.
                selectIndex=position;
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Only the Timer is cancelled here; cancelling a Timer discards its scheduled tasks, and
        // with timer1 null a later mHandler message cannot restart the clock.
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
        // All three preference files are wiped, so stored answers and the other per-exam values do
        // not carry into the next exam.
        SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
        SharedPreferences.Editor clear = score.edit();
        clear.clear();
        clear.commit();
        SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor clear2 = opition.edit();
        clear2.clear();
        clear2.commit();
        SharedPreferences CameraSwitchView = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor clear3 = CameraSwitchView.edit();
        clear3.clear();
        clear3.commit();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest1 event) {
        // Tag 1 events carry an answer from a question page. It is stored under keys suffixed with
        // the question sn, and "sn" records which question answered last. Every other tag is a
        // photo or face-check result.
        if (event.getTag()==1){
            int sn = event.getSn();
            String checkboxopition = event.getCheckboxopition();
            String radioopition = event.getRadioopition();
            SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
            SharedPreferences.Editor edit = opition.edit();
            edit.putInt("sn",sn);
            edit.putString("checkboxopition"+sn,checkboxopition);
            edit.putString("radioopition"+sn,radioopition);
            edit.commit();
        }else {
            // Photo result. faceRecgMark 1 and 2 take the face-check path, 0 only reports the
            // upload, and any other value does nothing.
            String messageurl = event.getMessageurl();
            boolean isphoto = event.isIsphoto();
            int code = event.getCode();
            int faceRecgMark = event.getFaceRecgMark();
            String msg = event.getMsg();
            Bitmap bitmapByUrl;
            switch (faceRecgMark){
                case  1:
                case  2:
                    if (isphoto){
                        Toasty.success(DailyTrainingExaminationActivity.this,"人脸识别成功！",Toast.LENGTH_SHORT,true).show();
                        // Only the first successful photo is shown; its URL is kept as the view's
                        // content description.
                        if (id_show_camera_iv.getDrawable()==null) {
                            id_show_camera_iv.setWillNotDraw(false);
                            id_show_camera_iv.setContentDescription(messageurl);
                            bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            id_show_camera_iv.setImageBitmap(bitmapByUrl);
                        }
                    }else {
                        if (id_show_camera_iv.getDrawable()==null)
                            id_show_camera_iv.setWillNotDraw(true);
                        // Code 1 (no personal photo on file) and code 2 (system under maintenance)
                        // both end the exam: the clock stops for good, and the dialog's only
                        // button closes the activity.
                        if (code==1){
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                            View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                            TextView message = inflate.findViewById(R.id.message);
                            message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                            TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                            negativeButton.setVisibility(View.GONE);
                            positiveButton.setText("确定");
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.getWindow().setContentView(inflate);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        }else if (code==2){
                            // Same stop-and-close handling as code 1, with the maintenance
                            // message.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                            View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                            TextView message = inflate.findViewById(R.id.message);
                            message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                            TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                            negativeButton.setVisibility(View.GONE);
                            positiveButton.setText("确定");
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.getWindow().setContentView(inflate);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        }else{
                            //人脸识别失败
                            timerTask.cancel();
                            // Any other code is a failed match. Only the task is cancelled, so the
                            // Timer survives and onActivityResult can restart the clock after a
                            // retake; the dialog shows the server's msg.
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                            View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_person_layout, null);
                            TextView  positiveButton = inflate.findViewById(R.id.positiveButton);
                            TextView  negativeButton = inflate.findViewById(R.id.negativeButton);
                            TextView  title = inflate.findViewById(R.id.title);
                            TextView  message = inflate.findViewById(R.id.message);
                            title.setVisibility(View.VISIBLE);
                            negativeButton.setText("我的头像");
                            message.setText(msg);
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.getWindow().setContentView(inflate);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            // The positive button retakes the photo with request code 0, stamped
                            // with the current elapsed time.
                            positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("daikaosn", sn);
                                    bundle.putString("snapTime", HelpUtil.getStringTime(currentTime, 1));
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("personphotoUrl",  photoUrl);
                                    startActivityForResult(TakefacePhotoScrollsActivity.class, bundle, 0);
                                }
                            });
                        }
                    }
                    break;
                case  0:
                    // With face recognition off, a photo result only needs displaying; a failed
                    // one shows 上传失败 (upload failed).
                    if (isphoto){
                        if (id_show_camera_iv.getDrawable()==null) {
                            id_show_camera_iv.setWillNotDraw(false);
                            id_show_camera_iv.setContentDescription(messageurl);
                            bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            id_show_camera_iv.setImageBitmap(bitmapByUrl);
                        }
                    }else {
                        showToast("上传失败");
                        if (id_show_camera_iv.getDrawable()==null)
                            id_show_camera_iv.setWillNotDraw(true);
                    }
                    break;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back shows a leave prompt. 取消 (cancel) does nothing, so the exam and any running clock
        // carry on.
        HelpUtil.showTiShiDialog(this, "是否离开本次考试", "离开", "取消", new DialogListener() {
            @Override
            public void onSure() {
                // Leaving cancels the clock, if it was started, and drops the Timer. The panel
                // below collapses at once, before the user answers the dialog.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }

            @Override
            public void onFail() {

            }
        });
        if (mLayout!=null&&(mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
    private synchronized  void preQuestion(){
        // No pager exists until the question list has loaded.
        if (questionViewPager == null) {
            return;
        }
        // Steps back one page, capped at the last index.
        int curItem = questionViewPager.getCurrentItem() - 1;
        if (curItem>testlist.size()-1){
            curItem = testlist.size()-1;
        }
        questionViewPager.setCurrentItem(curItem);
    }
    private synchronized void nextQuestion(){
        // Steps forward one page. The b == 3 reply calls it after every confirmation, whatever
        // code the reply has.
        int curItem = questionViewPager.getCurrentItem() + 1;
        if (curItem<0){
            curItem = 0;
        }
        questionViewPager.setCurrentItem(curItem);
    }

    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()){
            case R.id.img_examiantion://展开图片
                // Photo strip toggle; the label and visibility follow isloob.
                if (!isloob){
                    tv_examiantion.setText("展开照片");
                    le_course.setVisibility(View.GONE);
                    isloob=true;
                }else {
                    tv_examiantion.setText("收起照片");
                    le_course.setVisibility(View.VISIBLE);
                    isloob=false;
                }
                 break;
            case R.id.bt_pre:
                // Taps that Utils.isFastClicker reports as too close together are ignored.
                if (Utils.isFastClicker()) {
                    return;
                }
                preQuestion();
                // After stepping back, the label always returns to confirm-next, even from the
                // submit state.
                bt_next.setText("确认答案，下一题");
                 break;
            case R.id.bt_next:
                if (Utils.isFastClicker()) {
                    return;
                }
                // The answer to confirm is the last one a question page reported, looked up by the
                // "sn" that onEventMainThread stored.
                SharedPreferences sharedPreferences = getSharedPreferences("opition", MODE_PRIVATE);
                 int sn = sharedPreferences.getInt("sn",0);
               String checkboxopition = sharedPreferences.getString("checkboxopition"+sn, "");
               String radioopition = sharedPreferences.getString("radioopition"+sn, "");
               // The button's label is the state. Confirm-next and confirm-last (确认答案，最后一题) both
               // send a confirmation with tag 3; only 提交考卷 submits.
               String trim = bt_next.getText().toString().trim();
               if (trim.equals("确认答案，下一题")){
                   // Checkbox answers take precedence and are sent sorted; a radio answer is sent
                   // as stored.
                   if (!TextUtils.isEmpty(checkboxopition)){
                       SharedPreferences.Editor edit = sharedPreferences.edit();
                       edit.putInt("checksn",sn);
                       edit.commit();
                       userChooseOpt = sortString(checkboxopition);
                       Login login = new Login();
                       login.getDaikaoQuetion(sn,sortString(checkboxopition), DailyTrainingExaminationActivity.this,3);
                   }else if (!TextUtils.isEmpty(radioopition)){
                       SharedPreferences.Editor edit = sharedPreferences.edit();
                       edit.putInt("checksn",sn);
                       edit.commit();
                       userChooseOpt = radioopition;
                       Login login = new Login();
                       login.getDaikaoQuetion(sn,radioopition, DailyTrainingExaminationActivity.this,3);
                   }else {
                       // Nothing is stored for that sn, so the prompt 请先答题 (answer first) shows
                       // and nothing is sent.
                       HelpUtil.showTiShiDialog(DailyTrainingExaminationActivity.this, "请先答题");
                   }
               }else  if (trim.equals("确认答案，最后一题")){
                   // Same as the confirm-next branch; the b == 3 reply decides which label
                   // follows.
                   if (!TextUtils.isEmpty(checkboxopition)){
                       SharedPreferences.Editor edit = sharedPreferences.edit();
                       edit.putInt("checksn",sn);
                       edit.commit();
                       userChooseOpt = sortString(checkboxopition);
                       Login login = new Login();
                       login.getDaikaoQuetion(sn,sortString(checkboxopition), DailyTrainingExaminationActivity.this,3);
                   }else if (!TextUtils.isEmpty(radioopition)){
                       SharedPreferences.Editor edit = sharedPreferences.edit();
                       edit.putInt("checksn",sn);
                       edit.commit();
                       userChooseOpt = radioopition;
                       Login login = new Login();
                       login.getDaikaoQuetion(sn,radioopition, DailyTrainingExaminationActivity.this,3);
                   }else {
                       HelpUtil.showTiShiDialog(DailyTrainingExaminationActivity.this, "请先答题");
                   }
               }else if (trim.equals("提交考卷")){
                   // Scores locally. Each row whose user option equals its right option adds its
                   // score; every other row adds its 1-based number to wrongList. With 10 rows of
                   // 10 points and rows 2, 5 and 9 wrong, allScore is 70 and wrongList is
                   // ["2","5","9"].
                   allScore = 0;
                   List<String> wrongList = new ArrayList<String>();//错误的数组
                   for (int i=0;i<testlist.size();i++){
                       Log.e("测试", "onClick: "+(testlist.get(i).getUserOption()!=null&&testlist.get(i).getUserOption().equals(testlist.get(i).getRightOption())));
                       if (testlist.get(i).getUserOption()!=null&&(testlist.get(i).getUserOption()).equals(testlist.get(i).getRightOption())){
                           allScore += testlist.get(i).getScore();
                       }else {
                           wrongList.add((i + 1)+"");
                       }
                   }
                   Log.e("测试", "onClick: "+allScore + " "+ passScore);
                   //考试方式
                   if (allScore >= passScore||examType!=0){
                       // examType 0 passes only when allScore reaches passScore; any other
                       // examType goes straight on. A stored signUrl skips the pad and uploads at
                       // once.
                       if (TextUtils.isEmpty(signUrl)){
                           showUserSignPopwindow();
                       }else {
                           uploadImg(null);
                       }
                   }else {//考试未通过
                       // When no row is wrong but the total is still below passScore, for example
                       // a pass mark above the paper total, the tap does nothing.
                       if (wrongList.size()==0){
                           return;
                       }
                       final List<String> removeList = new ArrayList<>();
                       // Math.random()生成[0,1)内的随机数，然后乘以wrongList.size()就能获取数组的随机索引，该索引的错题不显示
                       int index = (int)(Math.random()*wrongList.size());
                       // One random wrong question is left out of the list shown. With wrongList
                       // ["2","5","9"] and index 1, removeList is ["2","9"]; with a single wrong
                       // question the list shown is empty.
                       for (int i = 0; i < wrongList.size(); i++) {
                           if(i != index){
                               removeList.add(wrongList.get(i));
                           }
                       }
                       // The popup lets the user submit anyway or go back to the grid.
                       showPopupWindowDate(removeList);
                   }
               }
                 break;
            case R.id.img_examinationback:
                // Same leave prompt as the back key, but without collapsing the panel.
                HelpUtil.showTiShiDialog(this, "是否离开本次考试", "离开", "取消", new DialogListener() {
                    @Override
                    public void onSure() {
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
                 break;
        }
    }
    @Override
    public void requestData() {
        // The extras supply the exam, paper and learning sns, the exam type and the face settings;
        // a missing int extra reads as 0.
        Bundle extras= getIntent().getExtras();
        sn = extras.getInt("daikaosn");
        qpsn = extras.getInt("daikaoqpsn");
         examType=extras.getInt("examType");
        learnsn=extras.getInt("learnsn");
        faceRecgMark=extras.getInt("faceRecgMark");
        photoUrl=extras.getString("photoUrl");
        // Settings stored in the "homefgt" preferences, with empty or 0 defaults.
        SharedPreferences homefgt = getSharedPreferences("homefgt", MODE_PRIVATE);
        orgName = homefgt.getString("orgName","");
        orgId = homefgt.getString("orgId","");
        forbidHour = homefgt.getString("forbidHour","");
        minPer = homefgt.getInt("minPer", 0);
        readInterval = homefgt.getInt("readInterval", 0);
        Mark = homefgt.getInt("Mark", 0);
        signMark1 = homefgt.getInt("signMark", 0);
        photoMark = homefgt.getInt("photoMark", 0);
        feeType = homefgt.getInt("feeType", 0);
        mtSeqMark = homefgt.getInt("mtSeqMark", 0);
        allowMuT = homefgt.getInt("allowMuT", 0);
        // 答题拍照次数, written by the module's entry (ModuleListActivity, HomeFgt) with the org's settings.
        photoNo = getSharedPreferences("StaticData", MODE_PRIVATE).getInt("mtPhotoNo", 0);
        // Used for the user-info request made when the first photo checkpoint opens.
        userId = UserManger.getUserInfo().getData().getUserId();
        // The paper reply fills the header, sets passScore and the length, and then starts the
        // clock.
        OkGoUtil.getInstance().get(AppInterfaceConfig.BASE_URL + "course/paper/"+qpsn).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DaiKaoCourseBean daikaoCourseBean = JSON.parseObject(s, DaiKaoCourseBean.class);
                DaiKaoCourseBean.DataBean data = daikaoCourseBean.getData();
                // A reply without data leaves the header blank, and the clock never starts.
                if (data==null)return;
                String qptName = data.getQptName();
                String qpName = data.getQpName();
                int questionNo = data.getQuestionNo();
                int totalScore = data.getTotalScore();
                passScore = data.getPassScore();
                int qpLength = data.getQpLength();
                // Minutes to seconds: a 30-minute paper gives 1800, and with photoNo 3 the
                // checkpoints fall 600 seconds apart.
                qpLengthTime = (qpLength * 60);
                timeInterval = photoNo  == 0 ? 0 : ( qpLengthTime / photoNo);
                tv_qptName.setText(qptName);
                tv_qpName.setText(qpName);
                tv_process.setText("0/"+questionNo);
                tv_sonce.setText(totalScore+"分  "+"（"+passScore+"分及格)");
                // The worker thread only posts message 0. mHandler is built on the main thread
                // with the activity, so it starts the clock there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        });
        Login login = new Login();
        // Question list request; the 1 passed last is the number the b == 1 branch of onSuccess
        // handles.
        login.getDaikao(sn,1,10000,this,1);
    }
    /**
     * Message 0 starts the one-second clock, or restarts it.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case  0:
                    // A null timer1 means the exam was stopped, so the clock stays off.
                    if (timer1 == null) {
                        break;
                    }
                    // A fresh task each time, because a cancelled TimerTask cannot be rescheduled.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Timer threads are not the UI thread. The body runs through
                            // runOnUiThread, so views and currentTime are only touched there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each tick adds one second. Because the delay is 0, the first
                                    // tick runs at once and a due checkpoint is seen right after
                                    // the clock starts.
                                    currentTime++;
                                    tv_overtime.setText(HelpUtil.getStringTime(qpLengthTime - currentTime,0));
                                    // Time-out stops the task and opens the signature pad,
                                    // whatever has been answered.
                                    if (currentTime >= qpLengthTime) {
                                        timerTask.cancel();
                                        showUserSignPopwindow();
                                    } else {
                                        // Checkpoint i is due once currentTime reaches
                                        // timeInterval*i and exactly i photos exist. With photoNo
                                        // 3 and timeInterval 600, checkpoint 0 fires on the first
                                        // tick, 1 at 600 s and 2 at 1200 s; once a photo returns,
                                        // photoList grows and that checkpoint no longer matches.
                                        for (int i=0;i <photoNo ;i++){
                                            if (currentTime>=(timeInterval*i)&&photoList.size()==i){
                                                timerTask.cancel();
                                                // With no photo yet, the identity popup opens; later
                                                // checkpoints go straight to the photo popup.
                                                if (photoList.size()==0){
                                                    showUserfirstPopwindow();
                                                }else {
                                                    showUseronePopwindow();
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    };
                    // Delay 0 and a period of 1000 ms: one tick per second, the first one right
                    // away.
                    timer1.schedule(timerTask, 0, 1 * 1000);
                    break;
            }
        }
    };
    /**
     * First checkpoint popup. It requests user info with tag 4, which fills the three labels below
     * and signUrl, and it offers to go on to the photo or to leave the exam.
     */
    private void showUserfirstPopwindow() {
        Login login = new Login();
        login.getUser(userId,this,4);
        View contentView = LayoutInflater.from(DailyTrainingExaminationActivity.this).inflate(R.layout.user_popwindowlayout1, null);
        mUserPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = contentView.findViewById(R.id.le_takepicture);
        TextView tv_violation_tv_photo1 = contentView.findViewById(R.id.img_photo1);
        TextView tv_violation_tv_photo2 = contentView.findViewById(R.id.img_photo2);
        tv_usename = contentView.findViewById(R.id.tv_photo9);
        tv_phone = contentView.findViewById(R.id.tv_photo10);
        tv_id = contentView.findViewById(R.id.tv_photo11);
        // The popup is built focusable, then set non-focusable and not outside-touchable;
        // dispatchTouchEvent blocks the page underneath while it shows.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        tv_violation_tv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue: switch to the photo popup; the clock stays stopped.
                mUserPopWindow.dismiss();
                showUseronePopwindow();
            }
        });
        tv_violation_tv_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                // Leave: stop the clock for good and close the activity.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }
        });
    }
    /**
     * Photo popup. The image tap opens the photo screen with request code 0, and its result comes
     * back in onActivityResult.
     */
    private void showUseronePopwindow() {
        View contentView = LayoutInflater.from(DailyTrainingExaminationActivity.this).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = contentView.findViewById(R.id.le_takepicture1);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                // snapTime is the elapsed seconds, formatted by HelpUtil.getStringTime in mode 1.
                bundle.putString("snapTime", HelpUtil.getStringTime(currentTime, 1));
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("personphotoUrl",  photoUrl);
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle, 0);
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch on the activity window while a blocking popup is open,
        // so the questions cannot be used during a checkpoint or while signing.
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        }else if(mUserOnePopWindow != null && mUserOnePopWindow.isShowing()){
            return false;
        }else if(msignPopwindow != null && msignPopwindow.isShowing()){
            return false;
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored.
        if (data==null)return;
        String url = data.getStringExtra("url");
        // Request code 0 comes from the photo popup and from the failed-match retake; 2 is also
        // accepted. Only resultCode 1 with a non-empty url counts.
        if (requestCode==0||requestCode==2){
            if (resultCode==1){
                if (url!=null&&!TextUtils.isEmpty(url)){
                    photoList.add(url);
                    // The url counts as the due checkpoint's photo, so that checkpoint does not fire
                    // again. Coming back from the photo screen with a non-empty url resumes the clock
                    // with a fresh TimerTask, unless the time has already run out.
                    if (currentTime >= qpLengthTime) {
                        timerTask.cancel();
                    }else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    }
                }
            }
        }
    }
    /**
     * Signature pad, opened at time-out or on submit while no signUrl is stored. It cancels
     * timerTask first with no null check, so its callers rely on the clock having been started.
     */
    private void showUserSignPopwindow() {
        timerTask.cancel();
        View contentView = LayoutInflater.from(DailyTrainingExaminationActivity.this).inflate(R.layout.sign_popwindowlayout, null);
        msignPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture1 = contentView.findViewById(R.id.le_takepicture);
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        msignPopwindow.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
        signatureview = contentView.findViewById(R.id.signatureview);
        TextView tv_violation1 = contentView.findViewById(R.id.tv_violation1);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_violation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the pad so the user can sign again.
                signatureview.clear();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If WRITE_EXTERNAL_STORAGE is not granted, a toast asks the user to allow
                    // storage in the phone settings, and nothing is saved.
                    if (ActivityCompat.checkSelfPermission(DailyTrainingExaminationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(DailyTrainingExaminationActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Writes the signature, then uploads it; see save.
                save(fileDir);
            }
        });
    }
    /**
     * Builds a path inside fileDir named by the current time to the second: yyyyMMddHHmmss plus
     * ".jpg", 18 characters.
     */
    private String getFilePath(File fileDir) {
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String filename = format + ".jpg";
        LogUtils.e("filename","---"+ filename);
        File file = new File(fileDir, filename);
        return file.getAbsolutePath();
    }
    /**
     * fileDir is a path under the external cache "image" folder, named with the millisecond of
     * initData and ".jpg". It is created here as a directory if missing and the signature file
     * goes inside it. An empty pad is refused; a failed write reopens the pad and uploads
     * nothing.
     */
    private void save(File fileDir) {
        // mkdirs creates fileDir and any missing parents as directories.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Two saves within the same second produce the same file name.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String filename = format + ".jpg";
        File fileName = new File(fileDir, filename);
        String path = fileName.getAbsolutePath();
        // getTouched is false until something has been drawn; in that case the pad stays open and
        // the prompt 请完善您的签名 (complete your signature) shows.
        if (signatureview.getTouched()){
            msignPopwindow.dismiss();
        }else {
            HelpUtil.showTiShiDialog(this,"请完善您的签名");
            return;
        }
        try {
            // signatureview.save is given the full path. An IOException shows the pad again over
            // the decor view and stops before the upload.
            signatureview.save(path);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(DailyTrainingExaminationActivity.this, "签名保存失败，请重试");
            msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return;
        }
        // Only a file that was written reaches the upload.
        uploadImg(fileName);
    }
    /**
     * A separate OkHttpClient for the result upload; the other requests go through OkGoUtil and
     * Login.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Content type of the psignImg part.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Posts the result as a multipart form to app/paper/finishMtForT. The reply decides pass or
     * fail; the local allScore is not sent.
     */
    private void uploadImg(File fileName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The signature file is attached only while no signUrl is stored, so fileName may be null
        // whenever signUrl is set.
        if (TextUtils.isEmpty(signUrl)){
            builder.addFormDataPart("psignImg", fileName.getName(),
                    RequestBody.create(MEDIA_TYPE_JPEG, fileName));
        }
        // sn, qpsn and learnsn go out as decimal strings, for example 42 as "42".
        builder.addFormDataPart("sn", sn+"");
        builder.addFormDataPart("qpSn", qpsn+"");
        builder.addFormDataPart("utchSn", learnsn+"");
        //构建请求体
        MultipartBody body = builder.build();
      // A spinner the user cannot cancel, up until a callback dismisses it.
      mProgressDialog = new ProgressDialog(DailyTrainingExaminationActivity.this,2);  //进度条，在上传文件时显示
       mProgressDialog.setMessage("提交中...");
       mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
       mProgressDialog.setCancelable(false);
       mProgressDialog.show();
        //在子线程中请求网络更新
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/finishMtForT")
                .post(body)
                .build();
        // enqueue runs the call off the main thread and calls back on an OkHttp worker thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the spinner; the exam screen stays as it was.
                LogUtils.e("上传失败",e.getLocalizedMessage());
               mProgressDialog.dismiss();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string.
                String string = response.body().string();
                LogUtils.e("上传成功",string);
                DaiKaoSureBean daiKaoSureBean = JSON.parseObject(string, DaiKaoSureBean.class);
                // If the reply has no data, 提交失败，请重新提交 (submit failed, please resubmit) shows on
                // the UI thread and the exam stays open.
                DaiKaoSureBean.DataBean data = daiKaoSureBean == null ? null : daiKaoSureBean.getData();
                if (data == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            ToastUtil.showShortToast(DailyTrainingExaminationActivity.this, "提交失败，请重新提交");
                        }
                    });
                    return;
                }
                // passMark and code come from the server; passMark 1 leads to the pass dialog.
                int passMark = data.getPassMark();
                float score = data.getScore();
               int code = daiKaoSureBean.getCode();
               mProgressDialog.dismiss();
                // From here the exam is over, so the clock is stopped for good before any dialog.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                if (passMark == 1){
                    // This callback runs on a worker thread. Looper.prepare gives it a message
                    // queue so the dialog can be built here, and Looper.loop below keeps the
                    // thread in that queue until the button calls quitSafely.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                    View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = inflate.findViewById(R.id.message);
                    message.setText("您此次考得"
                            +score+"分及格");
                    TextView  positiveButton = inflate.findViewById(R.id.positiveButton);
                    TextView  negativeButton = inflate.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Ends the loop started below and frees the worker thread.
                            looper.quitSafely();
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);//答题间隔,点击答案跳下一题
                            bundle.putInt("signMark", signMark1);//签名开关   0 关  1开
                            bundle.putInt("Mark", Mark);//监考功能 0关，1开
                            bundle.putString("orgId",  orgId);//ID
                            bundle.putString("forbidHour",  forbidHour);
                            bundle.putInt("photoMark", photoMark);// 监考拍照0 关 1开
                            bundle.putInt("faceRecgMark", faceRecgMark);// 人脸识别  0不开启,1 开启 2失败
                            bundle.putString("personphotoUrl", photoUrl);//个人人脸拍照
                            bundle.putInt("feeType", feeType);//' 费用类型， 0-继续教育，1-报名',
                            bundle.putString("orgName", orgName);//名字
                            bundle.putInt("mtSeqMark", mtSeqMark);//' 阅读开关   0-关闭，1-开启',
                            bundle.putInt("allowMuT", allowMuT);//' 允许倍数',
                            // Only examType 0 goes on to the learning home page with the settings;
                            // other types just close.
                            if (examType==0){
                                startActivity(SpecifiedLearningHomeActivity.class,bundle);
                            }
                            finish();
                        }
                    });
                    Looper.loop();
                }else {
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    // Code 9 with examType 0 tells the user that this month's learning must be
                    // redone, and it opens the learning home page; code 9 with any other type only
                    // shows the score.
                    if (code == 9) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                    View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = inflate.findViewById(R.id.message);
                    if (examType ==0) {
                        message.setText("您此次考得" + score + "分不及格,您考试未合格，您本月需要重新学习！");
                    } else  {
                        message.setText("您此次考得" + score + "分不及格");
                    }
                    TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            looper.quitSafely();
                            if (examType==0){
                                Bundle bundle = new Bundle();
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);//答题间隔,点击答案跳下一题
                                bundle.putInt("signMark", signMark1);//签名开关   0 关  1开
                                bundle.putInt("Mark", Mark);//监考功能 0关，1开
                                bundle.putString("orgId", orgId);//ID
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putInt("photoMark", photoMark);// 监考拍照0 关 1开
                                // The bundle sets faceRecgMark to 1 here instead of passing the
                                // field.
                                bundle.putInt("faceRecgMark", 1);// 人脸识别  0不开启,1 开启 2失败
                                bundle.putString("personphotoUrl",  photoUrl);//个人人脸拍照
                                bundle.putInt("feeType", feeType);//' 费用类型， 0-继续教育，1-报名',
                                bundle.putString("orgName", orgName);//名字
                                bundle.putInt("mtSeqMark", mtSeqMark);//' 阅读开关   0-关闭，1-开启',
                                bundle.putInt("allowMuT", allowMuT);//' 允许倍数',
                                startActivity(SpecifiedLearningHomeActivity.class,bundle);
                            }
                            finish();
                        }
                    });
                    } else {
                        // Any other failing code shows the score and closes.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DailyTrainingExaminationActivity.this);
                        View inflate = View.inflate(DailyTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = inflate.findViewById(R.id.message);
                        message.setText("您此次考得" + score + "分不及格");
                        TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                        TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);
                        positiveButton.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(inflate);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();
                                finish();
                            }
                        });
                    }
                    // Blocks this worker thread until the dialog's button quits the loop.
                    Looper.loop();
                }
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity pauses, including when the photo screen
        // opens over it, and onResume opens it again.
        releaseCamera();
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart opens the default camera only if none is open. onResume follows and releases it
        // again when a front camera exists.
        if (checkCameraHardware(this) && (mCamera == null)) {
            // 打开相机并赋值给mCamera
            mCamera = getCamera();
            // 摄像头画面显示在Surface上
            if (mCamera != null && mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Same front-camera loop as initData: each front camera is opened after the current one is
        // released.
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();//释放资源方法
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);//预览方法
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /** 一个安全获取相机的方法 */
    private Camera getCamera() {
        // Camera.open() with no index opens the first back-facing camera and returns null when
        // there is none. An exception, for example while the camera is busy, also leaves null.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return camera;
    }
    private void releaseCamera() {
        // The preview callback is removed before stopping and releasing, and mCamera is set to
        // null so the open paths know a camera is needed.
        if (mCamera != null) {
            //需要首先将Camera预览相关的回调接口去掉
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();//停止预览
            mCamera.release();
            mCamera = null;
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder now has a surface, so an open camera can attach its preview; a null mCamera
        // makes setStartPreview return at once.
        setStartPreview(mCamera, mHolder);
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // No surface yet, so there is nothing to restart.
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        try {
            // Stop before restarting so the new surface size takes effect. A null mCamera, or a
            // preview that cannot stop, throws here, and that is ignored.
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        setStartPreview(mCamera, mHolder);
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so the camera is released and surfaceSv is dropped.
        releaseCamera();
        surfaceSv = null;
    }
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a camera facing away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // A null camera, left by a failed open, turns every preview call into a no-op.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // The 90-degree rotation shows the sensor image upright in portrait. An IOException
            // from setPreviewDisplay is dropped, and no preview starts.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
        }
    }
    @Override
    public void onSuccess(String s, Call call, Response response, int b) {
        // b == 1: question list. The rows replace testlist and get 1-based seqNo values; stored
        // answers are turned into select fields, and then the grid and the pager are rebuilt.
        if (b== 1){
            DaikaoAndHavetestCourseBean daikaoCourseBean = JSON.parseObject(s, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoCourseBean.getRows();
            testlist.clear();
            testlist.addAll(rows);
            for (int i=0;i<testlist.size();i++){
                testlist.get(i).setSeqNo(i+1);
                // Types 1 and 3 keep one select index, A to F as 0 to 5. Null gives -1, and any
                // other string leaves the field unchanged.
                if ((testlist.get(i).getQtype()==3)||(testlist.get(i).getQtype()==1)){
                    if (testlist.get(i).getUserOption()==null){
                        testlist.get(i).setQuestion_select(-1);
                    }else  if (testlist.get(i).getUserOption().equals("A")){
                        testlist.get(i).setQuestion_select(0);
                    }else  if (testlist.get(i).getUserOption().equals("B")){
                        testlist.get(i).setQuestion_select(1);
                    }else  if (testlist.get(i).getUserOption().equals("C")){
                        testlist.get(i).setQuestion_select(2);
                    }else  if (testlist.get(i).getUserOption().equals("D")){
                        testlist.get(i).setQuestion_select(3);
                    }else  if (testlist.get(i).getUserOption().equals("E")){
                        testlist.get(i).setQuestion_select(4);
                    }else  if (testlist.get(i).getUserOption().equals("F")){
                        testlist.get(i).setQuestion_select(5);
                    }
                }
                else if (testlist.get(i).getQtype()==2){
                    // Type 2 has six slots. Slot k holds k-1 when its letter was chosen and -1
                    // otherwise. For example, a stored "DBA" sorts to "ABD" and gives 0, 1, -1, 3,
                    // -1, -1. A value that matches no branch, such as "ACEF", is mapped letter by
                    // letter.
                    if (testlist.get(i).getUserOption()==null){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCD")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABDE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ACDE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ACDF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ADEF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABCF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABDF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABEF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCDE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCDF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BDEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("CDEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABC")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABD")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ABF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ACD")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ACE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ACF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ADE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("ADF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("AEF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCD")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BCF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BDE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BDF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("BEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("CDE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("CDF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("CEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("DEF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("AB")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("AC")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (sortString(testlist.get(i).getUserOption()).equals("AD")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("AE")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("AF")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("BC")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("BD")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("BE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("BF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("CD")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("CE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("CF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("DE")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("DF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("EF")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    }else if (testlist.get(i).getUserOption().equals("A")){
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("B")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("C")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("D")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("E")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    }else if (testlist.get(i).getUserOption().equals("F")){
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    }else {
                        // Catch-all: each letter present sets its slot, so "FB" gives -1, 1, -1,
                        // -1, -1, 5 and an empty string gives all -1.
                        String opt = testlist.get(i).getUserOption();
                        testlist.get(i).setQuestion_select1(opt.indexOf('A') >= 0 ? 0 : -1);
                        testlist.get(i).setQuestion_select2(opt.indexOf('B') >= 0 ? 1 : -1);
                        testlist.get(i).setQuestion_select3(opt.indexOf('C') >= 0 ? 2 : -1);
                        testlist.get(i).setQuestion_select4(opt.indexOf('D') >= 0 ? 3 : -1);
                        testlist.get(i).setQuestion_select5(opt.indexOf('E') >= 0 ? 4 : -1);
                        testlist.get(i).setQuestion_select6(opt.indexOf('F') >= 0 ? 5 : -1);
                    }
                }
            }
            // The grid gets the count and the rows; 1 and examType are passed along as they are.
            if (topicAdapter!=null) {
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist, 1,examType);
            }
            // The pager is built only now, after the rows exist.
            initReadViewPager(testlist);
        }else if (b==3){
            // b == 3: reply to a confirm sent from the next button. The pager advances before the
            // code is read.
            nextQuestion();
            CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
            int code = checkBean.getCode();
            checkBean.getMsg();
            // Only on code 0: the confirmed sn, taken from checksn, joins snlist, duplicates are
            // dropped, and progress shows the distinct count.
            if (code==0) {
                SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
               int sn = opition.getInt("checksn", 0);
                snlist.add(sn);
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();
                tv_process.setText(size+"/"+testlist.size());
                // Confirming the last row gives 提交考卷. Confirming the second-to-last row gives
                // confirm-last while some question is still unconfirmed, otherwise 提交考卷. With 10
                // questions and row 9 confirmed, 9 distinct gives confirm-last and 10 gives
                // submit. Any other row gives confirm-next.
                if (sn == testlist.get(testlist.size() - 1).getSn()){
                    bt_next.setText("提交考卷");
                }else  if (sn == testlist.get(testlist.size()-2).getSn()){
                    if (size!=testlist.size()){
                        bt_next.setText("确认答案，最后一题");
                    }else {
                        bt_next.setText("提交考卷");
                    }
                }else {
                    bt_next.setText("确认答案，下一题");
                }
                // The confirmed row is marked selected and given userChooseOpt, which scoring
                // reads at submit.
                for (int i=0;i<testlist.size();i++){
                    if (testlist.get(i).getSn()==sn){
                        testlist.get(i).setSelect(true);
                        testlist.get(i).setUserOption(userChooseOpt);
                    }
                }
                // The grid is refreshed with the updated rows.
                if (topicAdapter!=null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist, 1,examType);
                }
            }
        }else if (b == 4){
            // b == 4: user info for the identity popup. The labels show name, mobile and ID
            // number, or only the caption when a value is null, and signUrl is stored for the
            // submit step.
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String userName = data.getUserName();
            String userMobile = data.getUserMobile();
            String idcNo = data.getIdcNo();
            signUrl = data.getSignUrl();
            if (userName==null){
                tv_usename.setText("姓    名：");
            }else{
                tv_usename.setText("姓    名："+userName);
            }if (userMobile==null){
                tv_phone.setText("手    机：");
            }else{
                tv_phone.setText("手    机："+userMobile);
            }if (idcNo==null){
                tv_id.setText("身份证：");
            }else{
                tv_id.setText("身份证："+idcNo);
            }
        }else if (b == 5){
            // b == 5: reply to a confirm sent from the drag view. It is handled like b == 3 except
            // that the page does not turn.
            CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
            int code = checkBean.getCode();
            checkBean.getMsg();
            if (code==0) {
                SharedPreferences opition = getSharedPreferences("opition", MODE_PRIVATE);
                int sn = opition.getInt("checksn", 0);
                snlist.add(sn);
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();
                tv_process.setText(size+"/"+testlist.size());
                if (sn == testlist.get(testlist.size() - 1).getSn()){
                    bt_next.setText("提交考卷");
                }else  if (sn == testlist.get(testlist.size()-2).getSn()){
                    if (size!=testlist.size()){
                        bt_next.setText("确认答案，最后一题");
                    }else {
                        bt_next.setText("提交考卷");
                    }
                }else {
                    bt_next.setText("确认答案，下一题");
                }
                for (int i=0;i<testlist.size();i++){
                    if (testlist.get(i).getSn()==sn){
                        testlist.get(i).setSelect(true);
                        testlist.get(i).setUserOption(userChooseOpt);
                    }
                }
                if (topicAdapter!=null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist, 1,examType);
                }
            }
        }
        // The base class handling runs after every branch.
        super.onSuccess(s, call, response, b);
    }
    /**
     * 实现字符串按字典顺序排序
     * @param str 待排序的字符串
     */
        public String  sortString(String str) {
        // Bubble sort of the characters in ascending code order: "DBA" becomes "ABD". An empty
        // string returns empty; null fails at toCharArray with a NullPointerException, so every
        // caller checks for empty or null first.
        LogUtils.e("排序前的字符串是:", str);
        String aftertringorder = "";
        // 定义一个字符数组，并把str中所有元素存入数组中
        char[] chars = str.toCharArray();
        // 冒泡排序
        for (int i = 0; i < chars.length - 1; i++) {
            // Each outer pass moves the largest remaining character to the end, so the inner range
            // shrinks by one.
            for (int j = 0; j < chars.length - 1 - i; j++) {
                // 定义第三个变量
                char temp;
                // 将 chars[j] 和 chars[j+1] 比较
                if (chars[j] > chars[j + 1]) {
                    // 交换两个变量
                    temp = chars[j];
                    chars[j] = chars[j + 1];
                    chars[j + 1] = temp;
                }
            }
        }
        // 最后输出chars所有元素，既可以得到按从小到大顺序排列的字符
        for (int j = 0; j < chars.length ; j++) {
            // 将数组元素连接成一个字符串
            aftertringorder += chars[j];
        }
        LogUtils.e("排序后的字符串是:", aftertringorder);
        return aftertringorder ;
    }
    //对list去重
    public static List removeDuplicate(List list) {

        // Keeps the first occurrence of each value, compared with equals, and removes later copies
        // in place. Scanning from the end means a removal does not shift items not yet visited.
        // [3, 5, 3, 7, 5] becomes [3, 5, 7], and the same list object is returned.
        for (int i = 0; i < list.size() - 1; i++) {

            for (int j = list.size() - 1; j > i; j--) {

                if (list.get(j).equals(list.get(i))) {

                    // Removing by index: j is an int, so this is List.remove(int), not a removal
                    // by value.
                    list.remove(j);

                }

            }

        }

        return list;

    }

    /**
     * Result of a failed examType 0 submit: lists the wrong question numbers, minus one random
     * hidden one, in a five-column grid.
     */
    private void showPopupWindowDate(final List<String> removeList) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dailyexam_error, null);
        final PopupWindow mPopWindowPlan = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindowPlan.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        TextView pw_dailyexam_tv_msg = contentView.findViewById(R.id.pw_dailyexam_tv_msg);
        TextView pw_dailyexam_tv_positive = contentView.findViewById(R.id.pw_dailyexam_tv_positive);
        TextView pw_dailyexam_tv_negative = contentView.findViewById(R.id.pw_dailyexam_tv_negative);
        RecyclerView pw_dailyexam_rv = contentView.findViewById(R.id.pw_dailyexam_rv);
        pw_dailyexam_rv.setLayoutManager(new GridLayoutManager(DailyTrainingExaminationActivity.this,5));
        pw_dailyexam_rv.setAdapter(new ListStringAdapter(this,removeList));
        pw_dailyexam_tv_msg.setText("检查下列测验题可完成考核");
        // Submit anyway, going through the signature pad or straight to the upload, as at a
        // passing submit.
        pw_dailyexam_tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowPlan.dismiss();
                if(TextUtils.isEmpty(signUrl)){
                    showUserSignPopwindow();
                }else {
                    uploadImg(null);
                }
            }
        });
        // Back to the answers: the number grid opens so answers can be changed.
        pw_dailyexam_tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowPlan.dismiss();
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
    }

    @Override
    public void onFail(int i, String s, String t, String message, int b) {
        super.onFail(i, s, t, message, b);
        // Any request failure shows its message in a prompt dialog.
        HelpUtil.showTiShiDialog(this,message);
    }
    /**
     * Builds the question pager over the given rows; each page is a
     * QuestionDailyTrainingExaminationFragment made from its row and index.
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> rowsBeans) {
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuestionDailyTrainingExaminationFragment.newInstance(rowsBeans.get(position),position);
            }
            @Override
            public int getCount() {
                return rowsBeans.size();
            }
        });
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // The pager-side positions are tracked apart from the grid-tap pair, and each page
                // change scrolls the grid to that cell.
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                prePosition2 = curPosition2;
                MoveToPosition();
            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The shadow view follows the drag: on a 1080-pixel-wide pager with 270 pixels
                // scrolled, it sits at 810.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Grid adapter for the wrong-question popup; each item is a question number string shown on a
     * red background.
     */
    public class ListStringAdapter extends RecyclerView.Adapter<ListStringAdapter.ViewHolder> {
        private Context context;
        private List<String> lists;

        public ListStringAdapter(Context context,List<String> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public ListStringAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_answererr_tv,parent,false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(ListStringAdapter.ViewHolder holder, final int position) {
            // Each string is shown as it is, for example "5" for the fifth question.
            holder.tvStr.setText(lists.get(position));
            holder.tvStr.setBackgroundResource(R.drawable.bg_topic_red);
        }
        @Override
        public int getItemCount() {
            return lists.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvStr;
            public ViewHolder(View itemView) {
                super(itemView);
                tvStr = itemView.findViewById(R.id.tv_id);
            }
        }
    }
}
