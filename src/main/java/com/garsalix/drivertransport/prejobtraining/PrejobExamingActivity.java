/*
 * Runs a timed exam: requestData loads the paper header and the question list. The questions
 * appear as view-pager pages and as an eight-column grid of cells in a sliding panel. Question
 * fragments post selections through EventBus; these are kept per question in the "opition"
 * preferences and sent to the server by the next button or by the panel toggle. Replies come back
 * through onSuccess by request id: 1 is the question list, 2 closes the paper, 3 and 5 accept an
 * answer, and 4 gives user details. Face photos are taken in another activity, after which the
 * countdown saved as "format" resumes, and a signed pad is uploaded to close the paper.
 */
package com.garsalix.drivertransport.prejobtraining;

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
import android.hardware.Camera.CameraInfo;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.garsalix.drivertransport.safelearn.QuestionDailyTrainingExaminationFragment;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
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
 * The activity handles its own button clicks and the preview surface's lifecycle. onSuccess and
 * onFail branch on the same ids that the Login calls here pass as their last argument.
 */
public class PrejobExamingActivity extends TwoBaseAty implements OnClickListener,SurfaceHolder.Callback {



    /**
     * Exam record id from the "daikaosn" extra. It is sent with the question-list request, the
     * submit and timeout calls, each face-photo request and the signature upload.
     */
    private int sn;
    private SlidingUpPanelLayout mLayout;
    private ImageView shadowView;
    GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private TopicAdapter topicAdapter;
    /**
     * The grid cell tapped last, with prePosition as the cell tapped before it. The adapter is
     * given both so that it can move its highlight from the old cell to the new one.
     */
    private int curPosition;
    private int prePosition;
    private int selectIndex=-1 ;
    private TextView bt_next;
    private QuestionViewPager questionViewPager;
    /**
     * The page the pager shows, set in onPageSelected. MoveToPosition scrolls the grid to this
     * page, and prePosition2 keeps the page shown before it so the adapter can clear its mark.
     */
    private int curPosition2;
    private int prePosition2;
    /**
     * The answer last sent for a question, with its letters sorted for multiple choice. When the
     * server accepts the answer (ids 3 and 5), this value is copied into the matching row of
     * testlist. It must therefore still hold that answer when the reply arrives.
     */
    private String userChooseOpt;
    /**
     * The open camera, or null. releaseCamera sets it to null, and initData, onStart and onResume
     * open it again.
     */
    private Camera mCamera;
    /**
     * Holder of the preview surface. It is assigned only after the first camera scan in initData,
     * and the surface callbacks attach the preview through it.
     */
    private SurfaceHolder mHolder;
    TextView tv_overtime;
    /**
     * Pass mark from the paper header, shown next to the total score.
     */
    private int passScore;
    private int allScore;
    TextView tv_sonce;
    TextView tv_process;
    TextView tv_qptName;
    TextView tv_qpName;
    LinearLayout le_course;
    TextView tv_examiantion;
    private ProgressDialog mProgressDialog;
    /**
     * Paper id from the "daikaoqpsn" extra. It ends the paper-header URL and is sent as "qpSn"
     * with the signature.
     */
    private int qpsn;

    SurfaceView surfaceSv;
    /**
     * Taken from the "learnsn" extra and sent as the "utchSn" form field in uploadImg.
     */
    private int learnsn;
    private PopupWindow mUserPopWindow;
    private TextView tv_usename;
    private TextView tv_phone;
    private TextView tv_id;
    private PopupWindow msignPopwindow;
    private LinePathView signatureview;
    /**
     * Named after the current time in milliseconds with a ".jpg" ending. save() nevertheless
     * creates it as a directory and writes the signature file inside it, under a timestamped name.
     */
    private File fileDir;


    /**
     * Tick count used by mHandler's task. It is seeded in seconds from the saved "time" and raised
     * by one on each tick; the value 420 opens the signature pad and 36000 opens the identity
     * pop-up.
     */
    int formattimecnt;
    /**
     * The task is assigned when a countdown starts, and the Timer is created once in initData.
     * Several paths cancel both and set them to null; the leave-exam dialogs test each for null
     * before cancelling.
     */
    TimerTask timerTask;
    Timer timer1;
    private PopupWindow mUserOnePopWindow;
    /**
     * Content type of the signature file part posted in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Signature URL taken from the user-details reply (id 4). When it is null or empty, the upload
     * carries the freshly drawn signature file; otherwise that file part is left out.
     */
    String signUrl;
    /**
     * Read from the "examType" extra. The value 0 makes the result dialogs open
     * SpecifiedLearningHomeActivity and adds the relearn sentence to the failing message.
     */
    private int examType;
    /**
     * Set to 0 in initData. While it is above zero, mHandler's tick adds 420 seconds before
     * counting down and removes them again before saving.
     */
    int firsttime;
    /**
     * Face photos from EventBus results go into id_show_camera_iv, and only while it has no
     * drawable yet. The first photo returned therefore stays on screen.
     */
    ImageView id_show_camera_iv;
    ImageView id_show_camera_iv1;
    ImageView id_show_camera_iv2;
    /**
     * Sns of the questions whose answers the server accepted. removeDuplicate trims this list in
     * place, so its size is the answered count shown in tv_process.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * Used only for the signature upload; the other requests go through OkGo or Login.
     */
    private final OkHttpClient client = new OkHttpClient();
    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination;
    }
    /**
     * Formats seconds as zero-padded "HH:MM:SS", so 3725 gives "01:02:05". Hours are not wrapped:
     * 360000 gives "100:00:00". The parsers built on indexOf(":") read that form, but the fixed
     * substring(0,2) in mHandler assumes fewer than 100 hours.
     */
    final String getStringTime1(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Finds the views, registers for events and creates the single Timer. It then sizes the panel,
     * builds the grid, hooks up the buttons and opens a front camera before registering the
     * surface callback.
     */
    @Override
    public void initData() {
        tv_qpName=findViewById(R.id.title1);
        le_course=findViewById(R.id.le_course);
        tv_qptName=findViewById(R.id.tv_course);
        tv_process=findViewById(R.id.tv_process);
        tv_overtime=findViewById(R.id.tv_time3);
        tv_sonce=findViewById(R.id.tv_sonce);
        tv_examiantion=findViewById(R.id.img_examiantion);
        surfaceSv = findViewById(R.id.id_area_sv);
        id_show_camera_iv=findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1=findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2=findViewById(R.id.id_show_camera_iv2);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir()+"/image/"), System.currentTimeMillis() + ".jpg");
        // The photo toggle starts hidden; isloob starts as true to match that.
        tv_examiantion.setVisibility(View.GONE);
        // Registering lets onEventMainThread receive answer selections and photo results;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        timer1 = new Timer();
        firsttime=0;

        // 0.5 makes the drag view half the window height.
        initSlidingUoPanel(0.5f);
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_next=findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_examiantion.setOnClickListener(this);
        findViewById(R.id.img_examinationback).setOnClickListener(this);
        // Scans every camera for front-facing ones. Each match releases the current camera and
        // opens the matched one, so with two front cameras the higher index stays open. A
        // RuntimeException from Camera.open, for instance when the camera is busy, is printed and
        // leaves mCamera null.
        CameraInfo info = new CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(i);
                    // On first creation mHolder is still null at this point, so the preview
                    // appears only once surfaceCreated attaches the surface.
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // The callback registered here lets surfaceCreated, surfaceChanged and surfaceDestroyed
        // drive the preview.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Sets the drag view to v times the window height; for example, 0.5 of 1920 px gives 960 px.
     * Tapping the drag view toggles the panel and tapping the faded area collapses it. Each
     * collapse scrolls the grid to the page on screen.
     */
    private void initSlidingUoPanel(float v) {
        mLayout = findViewById(R.id.sliding_layout);
        int height = getWindowManager().getDefaultDisplay().getHeight();

        Log.e("测试", "initSlidingUoPanel: "+height );

        LinearLayout mDragLayout = findViewById(R.id.dragView);
        mDragLayout.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (height * v)));
        mDragLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the expanded state folds the panel. The collapsed and anchored states send
                // the pending answer and then expand.
                if(mLayout.getPanelState()==SlidingUpPanelLayout.PanelState.EXPANDED){
                    //折叠
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }else{
                    // selectIndex stays -1 until a cell in the grid is tapped, so before that,
                    // expanding the panel sends nothing. After that, the stored answer for the sn
                    // in "opition", if any, is sent with id 5 before the panel expands.
                    if(selectIndex !=-1){
                        SharedPreferences homeselected=getSharedPreferences("opition",MODE_PRIVATE);
                        // "sn" is the question named in the most recent tag-1 event, so this reads
                        // the answer touched last in any fragment. The value is 0 when there is
                        // none yet.
                        int checksn=homeselected.getInt("sn",0);
                        String checkboxopition=homeselected.getString("checkboxopition"+checksn,"");
                        String radioopition=homeselected.getString("radioopition"+checksn,"");
                        SharedPreferences.Editor editor=homeselected.edit();
                        // Saved before the request so that the id-5 reply can tell which question
                        // was accepted.
                        editor.putInt("checksn",checksn);
                        editor.commit();
                        if(!TextUtils.isEmpty(checkboxopition)){
                            // A checkbox answer wins over a radio answer. When both are empty,
                            // nothing is sent: userChooseOpt holds another question's answer.
                            userChooseOpt = sortString(checkboxopition);
                        }else if(!TextUtils.isEmpty(radioopition)){
                            userChooseOpt=radioopition;
                        }
                        if(!TextUtils.isEmpty(checkboxopition)||!TextUtils.isEmpty(radioopition)){
                            // Id 5 routes the reply to the onSuccess branch that updates progress
                            // without turning the page.
                            new Login().getDaikaoQuetion(checksn,userChooseOpt, PrejobExamingActivity.this,5);
                        }
                    }
                    //展开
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

                // Only a collapse scrolls, so the grid lines up with curPosition2 each time the
                // panel closes.
                if (newState==SlidingUpPanelLayout.PanelState.COLLAPSED) {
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
    /**
     * Scrolls the grid so that the cell of curPosition2 sits at the top edge (offset 0). With
     * eight columns, page 17 brings the row of cells 16 to 23 to the top.
     */
    private  void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }
    /**
     * Eight cells per row, so 20 questions fill rows of 8, 8 and 4. A tap closes an open panel,
     * sets the next button's label, turns the pager to that question and moves the grid highlight.
     */
    private void initList() {
        recyclerView = findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(this,8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                curPosition = position;
                if(mLayout!=null&&(mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED||
                        mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.ANCHORED)){
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // Tapping the last cell switches the button to the submit label "提交考卷", so the
                // next press submits the paper without sending an answer. Any other cell restores
                // the next-question label.
                if(position==testlist.size()-1){
                    bt_next.setText("提交考卷");
                }else{
                    bt_next.setText("确认答案，下一题");
                }
                // The change listener set in initReadViewPager also updates curPosition2 and
                // scrolls the grid when the page changes.
                questionViewPager.setCurrentItem(position);
                // The adapter is given the new cell and the old one; prePosition then becomes this
                // cell for the next tap.
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
                // Any tap, including one on cell 0, arms the panel toggle to send the last-touched
                // answer.
                selectIndex = position;
            }
        });

    }
    /**
     * Question rows from the id-1 reply, numbered from 1 by setSeqNo. The pager adapter, the grid
     * and the answer replies all read this same list.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist=new ArrayList<>();
    /**
     * The countdown that requestData starts and onActivityResult resumes after a face capture: it
     * starts from the paper's length, saves "format" and "time", asks for the first photo, then
     * resumes from the saved "format" down to the signature.
     */
    final Handler examTimer = new ExamTimerHandler(this);
    /**
     * An earlier countdown kept from this screen: it resumes only from a saved "format" and is
     * sent no message.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Runs on the Timer's thread once a second. It reads "format", takes one second off
            // and writes the result back, so the saved string is the only countdown state carried
            // between ticks.
            timerTask = new TimerTask() {//每秒对剩余时间进行-1操作
                public void run() {
                    SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationActivity", MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int m1 = format.indexOf(":");
                    int m2 = m1 + 1;
                    int m3 = format.indexOf(":", m2);
                    // The string must have the form "H:MM:SS" with two colons. "00:30:00" gives
                    // 1800, which becomes 1799 after the decrement when firsttime is 0.
                    int hour = Integer.parseInt(format.substring(0, m1));
                    int minutes = Integer.parseInt(format.substring(m2, m3));
                    int second = Integer.parseInt(format.substring(m3 + 1));
                    int timecnt2 = hour * 60 * 60 + minutes * 60 + second;
                    if(firsttime>0){
                        timecnt2+=420;
                    }
                    --timecnt2;
                    // At zero or below, the task and timer stop and a dialog announces automatic
                    // submission. Closing the dialog sends the submit request with id 2, and that
                    // reply finishes the activity.
                    if(timecnt2<=0){
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        HelpUtil.showTiShiDialog(PrejobExamingActivity.this, "考试已超时,系统将自动交卷",new HelpUtil.TishiDialogCallBack() {
                            @Override
                            public void dismiss() {
                                new Login().getSureTestthematiclear(sn, 0, PrejobExamingActivity.this, 2);
                            }
                        });
                    }else{
                        String formatstime=getStringTime1(timecnt2);
                        // Parses the text just formatted back into seconds; the result equals
                        // timecnt2 while the hours stay below 100.
                        int formatTurnSecond = Integer.parseInt(formatstime.substring(0,2))*60*60+Integer.parseInt(formatstime.substring(3,5))*60+Integer.parseInt(formatstime.substring(6));
                        if(firsttime>0){
                            // Removes the 420 seconds added above and clamps at zero: 1000 becomes
                            // 580 and 300 becomes 0.
                            subformatTurnSecond=formatTurnSecond-420;
                            if(subformatTurnSecond<=0){
                                subformatTurnthird=0;
                            }else if(subformatTurnSecond>0){
                                subformatTurnthird=subformatTurnSecond;
                            }
                            SharedPreferences sharedPreferences1 =getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            String formatstime1 = getStringTime1(subformatTurnthird);
                            if(TextUtils.isEmpty(formatstime1)){
                                return;
                            }
                            tv_overtime.setText(formatstime1);
                            editor.putString("format",formatstime1);
                            editor.commit();
                        }else{
                            subformatTurnSecond=formatTurnSecond;
                            SharedPreferences sharedPreferences1 =getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            formatstime = getStringTime1(subformatTurnSecond);
                            if(TextUtils.isEmpty(formatstime)){
                                return;
                            }
                            tv_overtime .setText(formatstime);
                            editor.putString("format",formatstime);
                            editor.commit();
                            // formattimecnt is checked before it is raised. Starting from a saved
                            // "time" of "00:05:00" (300), the 121st tick sees 420, stops the task
                            // and opens the signature pad. A value of 36000 shows the identity
                            // pop-up with the current time instead.
                            if (formattimecnt==420){
                                timerTask.cancel();
                                showUserSignPopwindow();
                            }else if(formattimecnt==36000){
                                //弹出一次
                                showUserfirstPopwindow(formatstime);
                            }
                        }

                        ++formattimecnt;

                    }
                }
            };
            // Runs once when the message arrives, before the first tick. It seeds formattimecnt
            // from the saved "time" and shows the identity pop-up at once when that is under one
            // hour. With no "time" saved, formattimecnt keeps its earlier value.
            SharedPreferences sharedPreferences=getSharedPreferences("DailyTrainingExaminationActivity",MODE_PRIVATE);
            String time = sharedPreferences.getString("time", "");
            if(!TextUtils.isEmpty(time)){
                int m1=time.indexOf(":");
                int m2=m1+1;
                int m3=time.indexOf(":",m2);
                int hour=Integer.parseInt(time.substring(0,m1));
                int minutes=Integer.parseInt(time.substring(m2,m3));
                int second=Integer.parseInt(time.substring(m3+1));
                //转换成秒
                formattimecnt= hour*60*60+minutes*60+second;
                if(formattimecnt<3600){
                    //第一次弹窗
                    showUserfirstPopwindow(time);
                }
            }
            // The first tick runs at once, then one every 1000 ms, on the Timer created in
            // initData.
            timer1.schedule(timerTask, 0, 1000);
        }
    };
    /**
     * Stops the timer and the spinner. It then clears the "DailyTrainingExaminationActivity",
     * "score", "opition" and "CameraSwitchView" preferences, so a later exam starts with no saved
     * time, answers or marks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
        SharedPreferences sharedPreferences=getSharedPreferences("DailyTrainingExaminationActivity",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        SharedPreferences sharedPreferences1=getSharedPreferences("score",MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.clear();
        editor1.commit();
        SharedPreferences homeselected=getSharedPreferences("opition",MODE_PRIVATE);
        SharedPreferences.Editor editor2 = homeselected.edit();
        editor2.clear();
        editor2.commit();
        EventBus.getDefault().unregister(this);
        SharedPreferences sharedPreferences2=getSharedPreferences("CameraSwitchView",MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sharedPreferences2.edit();
        editor3.clear();
        editor3.commit();
        EventBus.getDefault().unregister(this);

    }
    /**
     * Tag 1 comes from a question fragment: the answer is stored under keys suffixed with the
     * question's sn, and "sn" records that question as touched last. Any other tag carries a
     * face-photo result: the photo URL, whether a photo was obtained, an error code and message,
     * and the face-recognition mark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest1 messageEvent) {
        if (messageEvent.getTag() == 1) {
            int checksn = messageEvent.getSn();
            String checkboxopition = messageEvent.getCheckboxopition();
            String radioopition = messageEvent.getRadioopition();
            SharedPreferences homeselected=getSharedPreferences("opition",MODE_PRIVATE);
            SharedPreferences.Editor editor=homeselected.edit();
            editor.putInt("sn",checksn);
            editor.putString("checkboxopition"+checksn,checkboxopition);
            editor.putString("radioopition"+checksn,radioopition);
            editor.commit();
        } else{
            String messageurl = messageEvent.getMessageurl();
            boolean isphoto = messageEvent.isIsphoto();
            final int code = messageEvent.getCode();
            int faceRecgMark = messageEvent.getFaceRecgMark();
            final String msg = messageEvent.getMsg();
            // With marks 1 and 2, a failed recognition stops or pauses the exam. Mark 0, handled
            // below, only reports success or failure of the upload and leaves the countdown alone.
            if(faceRecgMark==1||faceRecgMark==2){
                if(isphoto){
                    Toasty.success(PrejobExamingActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                    // Only the first photo is shown; later results do not replace it.
                    if(id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmap);
                    }
                }else{
                    if(id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(true);
                    }
                    // Codes 1 and 2 end the exam. The timer stops, a non-cancelable dialog
                    // explains why, and its button clears the saved time and closes the screen.
                    if(code==1){
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        final AlertDialog.Builder builder3 = new AlertDialog.Builder(PrejobExamingActivity.this);
                        View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = view.findViewById(R.id.message);
                        message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                        TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                        TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                        mNegative_btn.setVisibility(View.GONE);
                        mPositive_btn.setText("确定");
                        final AlertDialog dialog = builder3.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        mPositive_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Only the countdown preferences are cleared here; onDestroy
                                // clears the rest as the activity finishes.
                                SharedPreferences sharedPreferences1 = getSharedPreferences("DailyTrainingExaminationActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.clear();
                                editor.commit();
                                finish();
                            }
                        });
                    }else if(code==2){
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        final AlertDialog.Builder builder4 = new AlertDialog.Builder(PrejobExamingActivity.this);
                        View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = view.findViewById(R.id.message);
                        message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                        TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                        TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                        mNegative_btn.setVisibility(View.GONE);
                        mPositive_btn.setText("确定");
                        final AlertDialog dialog1 = builder4.create();
                        dialog1.show();
                        dialog1.getWindow().setContentView(view);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog1.setCancelable(false);
                        mPositive_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog1.dismiss();
                                SharedPreferences sharedPreferences1 = getSharedPreferences("DailyTrainingExaminationActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences1.edit();
                                editor.clear();
                                editor.commit();
                                finish();
                            }
                        });
                    }else{
                        // Any other code pauses only the task, keeping the Timer alive, and offers
                        // a retake. The retake uses request code 2, which onActivityResult answers
                        // by restarting the countdown from the saved "format".
                        timerTask.cancel();
                        final AlertDialog.Builder builder3= new AlertDialog.Builder(PrejobExamingActivity.this);
                        View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_person_layout, null);
                        TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                        TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                        TextView title= view.findViewById(R.id.title);
                        TextView message= view.findViewById(R.id.message);
                        title.setVisibility(View.VISIBLE);
                        mNegative_btn.setText("我的头像");
                        message.setText(msg);
                        final AlertDialog dialog = builder3.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        mPositive_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationActivity", MODE_PRIVATE);
                                String time = sharedPreferences.getString("time", "");
                                String photoUrl = sharedPreferences.getString("photoUrl", "");
                                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                // The snap time is cut from the saved "time" with
                                // HelpUtil.subStringFn(time, 3, 8). showUseronePopwindow makes the
                                // same call on the time it was given.
                                String snapTime = HelpUtil.subStringFn(time,3,8 );
                                Bundle bundle = new Bundle();
                                bundle.putInt("daikaosn",sn);
                                bundle.putString("snapTime",snapTime);
                                bundle.putInt("faceRecgMark",faceRecgMark);
                                bundle.putString("personphotoUrl",photoUrl);
                                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle, 2);

                            }
                        });
                    }
                }

            }else if(faceRecgMark==0){
//                继续考试
                if(isphoto){
                    // With mark 0, a successful photo is shown without the success toast.
                    if(id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        id_show_camera_iv.setImageBitmap(bitmap);
                    }

                }else{
                    // With mark 0, a failed upload only shows a toast and the exam continues.
                    showToast("上传失败");
                    if(id_show_camera_iv.getDrawable()==null){
                        id_show_camera_iv.setWillNotDraw(true);
                    }
                }

            }
        }

    }

    /**
     * Replaces the default back action with a leave prompt. The countdown keeps running while the
     * prompt is up, and an open panel is collapsed right after the dialog appears.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder( PrejobExamingActivity.this);
        builder.setMessage("是否离开本次考试" );
        builder.setTitle("提示:" );
        builder.setPositiveButton( "离开" , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaving stops the countdown, if it was started, before finishing. The negative
                // button only closes the dialog.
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
        });
        builder.setNegativeButton("取消" ,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
        if(mLayout!=null&&(mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED||
                mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.ANCHORED)){
            //收起滑动面板
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }
    /**
     * Turns to the previous page. ViewPager clamps -1 to the first page, so nothing moves on
     * question one. It returns early until a question list has built the pager.
     */
    private synchronized void preQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int index=questionViewPager.getCurrentItem()-1;
        if(index>testlist.size()-1)
            index=testlist.size()-1;
        questionViewPager.setCurrentItem(index);
    }
    /**
     * Turns to the next page; ViewPager clamps an index past the end to the last page. It is
     * called from the id-3 reply rather than from the button, so the page turns only once the
     * server has answered.
     */
    private synchronized void nextQuestion() {
        int index=questionViewPager.getCurrentItem()+1;
        if(index<0)
            index=0;
        questionViewPager.setCurrentItem(index);
    }
    //单击控制照片区域是否显示
    private boolean isloob=true;
    /**
     * isloob is true while the photo row le_course is hidden, and each press of the toggle flips
     * it. The next button's label decides what a press does: the next-question and last-question
     * labels send the current answer (reply id 3), and the submit label closes the paper (reply id
     * 2).
     */
    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_examiantion:
                if(isloob==false){
                    tv_examiantion.setText("展开照片");
                    le_course.setVisibility(View.GONE);
                    isloob=true;
                }else{
                    tv_examiantion.setText("收起照片");
                    le_course.setVisibility(View.VISIBLE);
                    isloob=false;
                }
                break;
            case R.id.bt_pre:
                if(Utils.isFastClicker()){
                    return;
                }
                preQuestion();
                // Going back always restores the next-question label, even from the last question.
                bt_next.setText("确认答案，下一题");
                break;
            case R.id.bt_next:
                if(Utils.isFastClicker()){
                    return;
                }
                SharedPreferences homeselected=getSharedPreferences("opition",MODE_PRIVATE);
                // Reads the question touched last and its answers. The answer sent belongs to that
                // question, whichever page is on screen.
                int checksn=homeselected.getInt("sn",0);
                String checkboxopition=homeselected.getString("checkboxopition"+checksn,"");
                String radioopition=homeselected.getString("radioopition"+checksn,"");
                String trim = bt_next.getText().toString().trim();
                if(trim.equals("确认答案，下一题")){
                    // A checkbox answer wins, with its letters sorted, so "DA" is sent as "AD".
                    // When neither answer is saved, a prompt asks the user to answer first and
                    // nothing is sent.
                    if(!TextUtils.isEmpty(checkboxopition)){
                        SharedPreferences.Editor editor=homeselected.edit();
                        editor.putInt("checksn",checksn);
                        editor.commit();
                        userChooseOpt = sortString(checkboxopition);
                        // The id-3 reply runs nextQuestion and updates progress and the label.
                        new Login().getDaikaoQuetion(checksn,sortString(checkboxopition), PrejobExamingActivity.this,3);
                    }else{
                        if(TextUtils.isEmpty(radioopition)){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder( PrejobExamingActivity.this);
                            builder.setMessage("请先答题" );
                            builder.setTitle("提示:" );
                            builder.setPositiveButton( "我知道" , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        SharedPreferences.Editor editor=homeselected.edit();
                        editor.putInt("checksn",checksn);
                        editor.commit();
                        userChooseOpt=radioopition;
                        new Login().getDaikaoQuetion(checksn,radioopition, PrejobExamingActivity.this,3);
                    }
                }else if(trim.equals("确认答案，最后一题")){
                    // The last-question label is handled exactly like the next-question label; the
                    // difference is in which label the id-3 reply sets next.
                    if(!TextUtils.isEmpty(checkboxopition)){
                        SharedPreferences.Editor editor=homeselected.edit();
                        editor.putInt("checksn",checksn);
                        editor.commit();
                        userChooseOpt = sortString(checkboxopition);
                        new Login().getDaikaoQuetion(checksn,sortString(checkboxopition),PrejobExamingActivity.this,3);
                    }else{
                        if(TextUtils.isEmpty(radioopition)){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder( PrejobExamingActivity.this);
                            builder.setMessage("请先答题" );
                            builder.setTitle("提示:" );
                            builder.setPositiveButton( "我知道" , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        SharedPreferences.Editor editor=homeselected.edit();
                        editor.putInt("checksn",checksn);
                        editor.commit();
                        userChooseOpt=radioopition;
                        new Login().getDaikaoQuetion(checksn,radioopition,PrejobExamingActivity.this,3);
                    }
                }else if(trim.equals("提交考卷")){
                    // Submits without sending an answer; the id-2 reply closes the screen.
                    new Login().getSureTestthematiclear(sn,0,this,2);
                }
                break;
            // The same leave prompt as onBackPressed, offered from the back icon.
            case R.id.img_examinationback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder( PrejobExamingActivity.this);
                builder.setMessage("是否离开本次考试" );
                builder.setTitle("提示:" );
                builder.setPositiveButton( "离开" , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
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
                });
                builder.setNegativeButton("取消" ,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
                break;
        }
    }

    /**
     * Reads the exam ids from the intent extras and saves the head photo URL and face mark for
     * later photo requests. It then starts two requests without waiting on either: the paper
     * header through OkGo and the question list through Login with id 1.
     */
    @Override
    public void requestData() {
        // Missing int extras read as 0, and a missing "photoUrl" reads as null.
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt( "daikaosn" );
        qpsn = extras.getInt("daikaoqpsn");
        examType = extras.getInt("examType");
        learnsn = extras.getInt("learnsn");
        int faceRecgMark= extras.getInt("faceRecgMark" );
        String photoUrl = extras.getString("photoUrl");
        // photoUrl and faceRecgMark are kept in preferences because showUseronePopwindow and the
        // retake dialog read them from there.
        SharedPreferences sharedPreferences1 =getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putString("photoUrl",photoUrl);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.commit();
        //获取课程信息
        OkGoUtil.getInstance();
        String url = AppInterfaceConfig.BASE_URL+"course/paper/"+qpsn;
        GetRequest getRequest = OkGoUtil.get(url)
                .tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(s, DaiKaoCourseBean.class);
                DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
                // A reply without data leaves the header empty and does not start the countdown.
                if(data==null){
                    return;
                }
                final String qptName=data.getQptName();
                String qpName=data.getQpName();
                final int questionNo=data.getQuestionNo();
                 int totalScore=data.getTotalScore();
                passScore=data.getPassScore();
                int qpLength=data.getQpLength();
                SharedPreferences sharedPreferences1 =getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putInt("qpLength",qpLength);
                editor.commit();
                tv_qptName.setText(qptName);
                tv_qpName.setText(qpName);
                // Shows "0/N", with N taken from the paper header. Each accepted answer later
                // rewrites this as the answered count over the size of testlist.
                tv_process.setText("0"+"/"+questionNo);
                // For example, totalScore 100 and passScore 60 show "100分  （60分及格)".
                tv_sonce.setText( totalScore+"分"+"  （"+passScore+"分及格)");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        examTimer.sendEmptyMessage(0);
                    }
                }).start();


            }
        });
        // The question list arrives in onSuccess with id 1. The header reply and this one may come
        // back in either order.
        new Login().getDaikao(sn, 1, 10000, this, 1);

    }
    /**
     * After removeDuplicate this is the same list object as snlist; only its size is read.
     */
    private List snlist1;
    /**
     * Requests the user's details with id 4; that reply fills tv_usename, tv_phone and tv_id,
     * which point into this pop-up from here on. The full-screen pop-up then offers a face photo
     * or leaving. Leaving stops the timer and closes the screen.
     */
    void showUserfirstPopwindow( final String stringTime) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(userId, this, 4);
        View view = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout1, null);
        mUserPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        LinearLayout mLayout = view.findViewById(R.id.le_takepicture);
        TextView img_photo = view.findViewById(R.id.img_photo1);
        TextView img_photo3 = view.findViewById(R.id.img_photo2);
        tv_usename = view.findViewById(R.id.tv_photo9);
        tv_phone = view.findViewById(R.id.tv_photo10);
        tv_id = view.findViewById(R.id.tv_photo11);
        // The pop-up is not focusable and closes only through its buttons. While it shows,
        // dispatchTouchEvent drops touches aimed at the screen behind it.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        //显示在中央
        mUserPopWindow.showAtLocation(mLayout, Gravity.CENTER, 0, 0);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(stringTime);

            }
        });
        img_photo3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }
        });
    }

    /**
     * Shows the face-photo prompt. A tap opens TakefacePhotoScrollsActivity with request code 0,
     * passing the exam sn, the head photo URL and face mark from preferences, and a snap time cut
     * from stringTime. onActivityResult restarts the countdown when the result comes back with a
     * URL.
     */
    private void showUseronePopwindow( final String stringTime) {
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        ImageView img_photo = view.findViewById(R.id.img_photo1);
        LinearLayout layout_take_picture1 = view.findViewById(R.id.le_takepicture1);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        //显示在中央
        mUserOnePopWindow.showAtLocation(layout_take_picture1, Gravity.CENTER, 0, 0);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserOnePopWindow.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationActivity", MODE_PRIVATE);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                int faceRecgMark= sharedPreferences.getInt("faceRecgMark", 0);
                String snapTime = HelpUtil.subStringFn(stringTime,3,8 );
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn",sn);
                bundle.putString("snapTime",snapTime);
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("personphotoUrl",photoUrl);
                LogUtils.e("daikaosnsnapTime", sn+snapTime);
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle, 0);

            }
        });

    }

    // 此处重写dispatchTouchEvent()方法来拦截事件传递  使弹起来的popwindow背景不可点击
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch to this window while any of the three pop-ups shows,
        // so nothing behind them reacts. Touches inside a pop-up go to that pop-up's own window.
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return  false;
        }
        if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return  false;
        }
        if (msignPopwindow != null && msignPopwindow.isShowing()) {
            return  false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Scratch seconds shared by mHandler's task and onActivityResult. Each writer formats them
     * straight into "format", so they carry no state between calls.
     */
    private int subformatTurnSecond;
    private int subformatTurnthird;

    /**
     * Resumes the countdown after a face capture. Both branches need "format" saved as "H:MM:SS";
     * an empty value makes the first substring throw. A result without an intent restarts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return;
        }
        String stringExtra = data.getStringExtra("url");
        // Request 0 (from showUseronePopwindow) counts only with resultCode 1 and a non-empty
        // "url". The saved time loses one second before examTimer restarts, so "00:40:00" becomes
        // "00:39:59".
        if(requestCode==0&&resultCode==1){
            if(stringExtra!=null&& !TextUtils.isEmpty(stringExtra)){
                SharedPreferences sharedPreferences=getSharedPreferences("DailyTrainingExaminationActivity",MODE_PRIVATE);
                String format = sharedPreferences.getString("format", "");
                int m1=format.indexOf(":");
                int m2=m1+1;
                int m3=format.indexOf(":",m2);
                int hour=Integer.parseInt(format.substring(0,m1));
                int minutes=Integer.parseInt(format.substring(m2,m3));
                int second=Integer.parseInt(format.substring(m3+1));
                //转换成秒
                int timecnt1= hour*60*60+minutes*60+second-1;
                subformatTurnSecond=timecnt1-0;
                String formatstime=getStringTime1(subformatTurnSecond);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("format",formatstime);
                editor.commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        examTimer.sendEmptyMessage(0);
                    }
                }).start();
            }
        }else if(requestCode==2&&resultCode==1){
            // Request 2 (the retake after a failed recognition) needs resultCode 1 but does not
            // check "url". The saved time is rewritten unchanged apart from padding, so "0:5:3"
            // becomes "00:05:03".
            SharedPreferences sharedPreferences =getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
            String format = sharedPreferences.getString("format", "");
            int m1=format.indexOf(":");
            int m2=m1+1;
            int m3=format.indexOf(":",m2);
            int hour=Integer.parseInt(format.substring(0,m1));
            int minutes=Integer.parseInt(format.substring(m2,m3));
            int second=Integer.parseInt(format.substring(m3+1));
            //转换成秒
            int timecnt1= hour*60*60+minutes*60+second;
            subformatTurnthird=timecnt1-0;
            String formatstime=getStringTime1(subformatTurnthird );
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("format",formatstime);
            editor.commit();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    examTimer.sendEmptyMessage(0);
                }
            }).start();

        }
    }

    /**
     * Stops the tick task and shows the signature pad. The clear button wipes the pad, and the
     * confirm button checks write permission for storage and then calls save.
     */
    final void showUserSignPopwindow() {
        timerTask.cancel();
        View view_sign = LayoutInflater.from(this).inflate(R.layout.sign_popwindowlayout, null);
        msignPopwindow = new PopupWindow(view_sign, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        LinearLayout mLayout = view_sign.findViewById(R.id.le_takepicture);
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        //显示在中央
        msignPopwindow.showAtLocation(mLayout, Gravity.CENTER, 0, 0);
        signatureview = view_sign.findViewById(R.id.signatureview);
        TextView tv_violation = view_sign.findViewById(R.id.tv_violation1);
        TextView tv_sure = view_sign.findViewById(R.id.tv_sure);

        tv_violation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureview.clear();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int result;
                try {
                    // Without the write-storage permission, a toast explains the problem and the
                    // pad stays open. An exception from the check itself is printed, and saving
                    // goes ahead.
                    result = ActivityCompat.checkSelfPermission(PrejobExamingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(PrejobExamingActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                save(fileDir);

            }
        });
    }

    /**
     * Builds "yyyyMMddHHmmss.jpg" in dir from the device clock and default locale, so a save at
     * 2:05:09 pm gives a name ending "140509.jpg". Two saves within the same second get the same
     * path.
     */
    private String getFilePath(File dir) {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = s.format(new Date()) + ".jpg";
        LogUtils.e("filename", "---" + name);
        File file = new File(dir, name);
        return file.getAbsolutePath();
    }

    /**
     * Creates the directory and refuses an untouched pad with a prompt. Otherwise it closes the
     * pad, writes the drawing to a timestamped file and uploads it. If writing fails, the pad is
     * shown again so the user can sign and confirm once more.
     */
    private void save(File fileDir) {
        if(!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String path = getFilePath(fileDir);
        File file=new File(path);
        boolean touched = signatureview.getTouched();
        if(!touched){
            TiShiDialog.Builder builder = new TiShiDialog.Builder( PrejobExamingActivity.this);
            builder.setMessage("请完善您的签名" );
            builder.setTitle("提示:" );
            builder.setPositiveButton( "我知道" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        }
        // The pad closes before the write; the IOException path below shows it again, centred on
        // the screen.
        msignPopwindow.dismiss();

        try {
            signatureview.save(path);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(PrejobExamingActivity.this, "签名保存失败，请重试");
            msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return;
        }
        uploadImg(file);





    }
    /**
     * Posts the finishing form to app/paper/finishMtForT and turns the reply into a result dialog.
     * The callbacks run on OkHttp's thread. A reply without data posts a retry toast to the UI
     * thread, while the result dialogs are built on this thread inside its own Looper, which the
     * dialog button quits so the callback can return.
     */
    final void uploadImg(File file) {
        SharedPreferences homefgt = getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
        String orgId = homefgt.getString("orgId", "");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The drawn signature is attached only when the user-details reply gave no signUrl, or
        // when that reply has not set one.
        if(TextUtils.isEmpty(signUrl)){
            multipartBodyBuilder.addFormDataPart("psignImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
        }
        // sn, qpsn and learnsn are sent as text fields named "sn", "qpSn" and "utchSn".
        multipartBodyBuilder.addFormDataPart("sn", ""+sn);
        multipartBodyBuilder.addFormDataPart("qpSn", ""+qpsn);
        multipartBodyBuilder.addFormDataPart("utchSn", ""+learnsn);


        RequestBody requestBody = multipartBodyBuilder.build();
        // A non-cancelable spinner stays up until a reply or a failure; onDestroy also dismisses
        // it.
        mProgressDialog = new ProgressDialog(this,2);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Request request = new Request.Builder().url(AppInterfaceConfig.BASE_URL+"app/paper/finishMtForT").post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            // A network failure is logged and the spinner removed; nothing else is retried here.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.e("上传成功", string);
                DaiKaoSureBean daiKaoSureBean = JSON.parseObject(string, DaiKaoSureBean.class);
                // A null bean or null data counts as a failed submit. The spinner goes, a toast
                // asks the user to submit again, and the timer is left as it was.
                DaiKaoSureBean.DataBean data = daiKaoSureBean == null ? null : daiKaoSureBean.getData();
                if (data == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            ToastUtil.showShortToast(PrejobExamingActivity.this, "提交失败，请重新提交");
                        }
                    });
                    return;
                }
                final int passMark=data.getPassMark();
                final float score=data.getScore();
                int code = daiKaoSureBean.getCode();
                mProgressDialog.dismiss();
                // A reply that carries data ends the countdown before any dialog is shown.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                // passMark 1 means the exam was passed. The message shows the float score, so 85.0
                // appears as "您此次考得85.0分及格".
                if(passMark==1){
                    // Looper.prepare gives this worker thread a message queue so the AlertDialog
                    // can be created and shown from it. Looper.loop below blocks until the button
                    // calls quitSafely.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    final AlertDialog.Builder builder4 = new AlertDialog.Builder(PrejobExamingActivity.this);
                    View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您此次考得"+score+"分及格"  );
                    TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                    TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                    mNegative_btn.setVisibility(View.GONE);
                    mPositive_btn.setText("确定");
                    final AlertDialog dialog1 = builder4.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog1.setCancelable(false);
                    mPositive_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            looper.quitSafely();
                            // Copies the settings saved under "homefgt" into the bundle, so
                            // SpecifiedLearningHomeActivity opens with those values.
                            SharedPreferences homefgt = getSharedPreferences("homefgt", MODE_PRIVATE);
                            String orgName = homefgt.getString("orgName", "");
                            String orgId = homefgt.getString("orgId", "");
                            String limitTimeE = homefgt.getString("forbidHour", "");
                            int limitsTime = homefgt.getInt("minPer", 0);
                            int btnTimeTotal = homefgt.getInt("readInterval", 0);
                            int Mark = homefgt.getInt("Mark",0);
                            int signMark = homefgt.getInt("signMark", 0);
                            int photoMark = homefgt.getInt("photoMark", 0);
                            int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                            int feeType = homefgt.getInt("feeType", 0);
                            String personphotoUrl = homefgt.getString("personphotoUrl", "");
                            int mtSeqMark = homefgt.getInt("mtSeqMark", 0);
                            int allowMuT = homefgt.getInt("allowMuT", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer",limitsTime);
                            bundle.putInt("readInterval",btnTimeTotal);
                            bundle.putInt("signMark",signMark);
                            bundle.putInt("Mark",Mark);
                            bundle.putString("orgId",orgId);
                            bundle.putString("forbidHour",limitTimeE);
                            bundle.putInt("photoMark",photoMark);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("personphotoUrl", personphotoUrl);
                            bundle.putInt("feeType",feeType);
                            bundle.putString("orgName",orgName);
                            bundle.putInt("mtSeqMark",mtSeqMark);
                            bundle.putInt("allowMuT",allowMuT);
                            // Only examType 0 returns to the learning home; in every case this
                            // screen closes.
                            if(examType==0){
                                startActivity(SpecifiedLearningHomeActivity.class,bundle);
                            }
                            finish();
                        }
                    });
                    Looper.loop();
                }else{
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    // Code 9 is a failure that, for examType 0, returns the user to the learning
                    // home with faceRecgMark set to 1 rather than the saved value. Any other code
                    // shows the score and closes the screen.
                    if(code==9){
                        final AlertDialog.Builder builder4 = new AlertDialog.Builder(PrejobExamingActivity.this);
                        View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = view.findViewById(R.id.message);
                        if(examType==0){
                            message.setText("您此次考得"+score+"分不及格,您考试未合格，您本月需要重新学习！" );
                        }else{
                            message.setText("您此次考得"+score+"分不及格"  );
                        }
                        TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                        TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                        mNegative_btn.setVisibility(View.GONE);
                        mPositive_btn.setText("确定");
                        final AlertDialog dialog1 = builder4.create();
                        dialog1.show();
                        dialog1.getWindow().setContentView(view);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog1.setCancelable(false);
                        mPositive_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                looper.quitSafely();
                                SharedPreferences homefgt = getSharedPreferences("homefgt", MODE_PRIVATE);
                                String orgName = homefgt.getString("orgName", "");
                                String orgId = homefgt.getString("orgId", "");
                                String limitTimeE = homefgt.getString("forbidHour", "");
                                int limitsTime = homefgt.getInt("minPer", 0);
                                int btnTimeTotal = homefgt.getInt("readInterval", 0);
                                int Mark = homefgt.getInt("Mark",0);
                                int signMark = homefgt.getInt("signMark", 0);
                                int photoMark = homefgt.getInt("photoMark", 0);
                                int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                                int feeType = homefgt.getInt("feeType", 0);
                                String personphotoUrl = homefgt.getString("personphotoUrl", "");
                                int mtSeqMark = homefgt.getInt("mtSeqMark", 0);
                                int allowMuT = homefgt.getInt("allowMuT", 0);
                                if(examType==0){
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer",limitsTime);
                                    bundle.putInt("readInterval",btnTimeTotal);
                                    bundle.putInt("signMark",signMark);
                                    bundle.putInt("Mark",Mark);
                                    bundle.putString("orgId",orgId);
                                    bundle.putString("forbidHour",limitTimeE);
                                    bundle.putInt("photoMark",photoMark);
                                    bundle.putInt("faceRecgMark",1);
                                    bundle.putString("personphotoUrl", personphotoUrl);
                                    bundle.putInt("feeType",feeType);
                                    bundle.putString("orgName",orgName);
                                    bundle.putInt("mtSeqMark",mtSeqMark);
                                    bundle.putInt("allowMuT",allowMuT);
                                    startActivity(SpecifiedLearningHomeActivity.class,bundle);
                                }
                                finish();
                            }
                        });
                    }else{
                        final AlertDialog.Builder builder4 = new AlertDialog.Builder(PrejobExamingActivity.this);
                        View view = View.inflate(PrejobExamingActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = view.findViewById(R.id.message);
                        message.setText("您此次考得"+score+"分不及格"   );
                        TextView mPositive_btn = view.findViewById(R.id.positiveButton);
                        TextView mNegative_btn = view.findViewById(R.id.negativeButton);
                        mNegative_btn.setVisibility(View.GONE);
                        mPositive_btn.setText("确定");
                        final AlertDialog dialog1 = builder4.create();
                        dialog1.show();
                        dialog1.getWindow().setContentView(view);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog1.setCancelable(false);
                        mPositive_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                looper.quitSafely();
                                finish();
                            }
                        });
                    }
                    Looper.loop();
                }

            }
        });
    }
    /**
     * Each pause releases the camera; onResume opens a front camera again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();              // release the camera immediately on pause event
    }

    /**
     * Opens the default camera only when the device reports one and none is open. On a normal
     * start, onResume runs next and releases that camera in favour of a front-facing one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(this) && (mCamera==null)){
            mCamera = getCamera();
            if(mCamera != null && mHolder!=null){
                setStartPreview(mCamera, mHolder);
            }

        }

    }

    /**
     * The same front-camera scan as initData, run on every resume. mHolder is set by then, so the
     * preview attaches at once when the surface already exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CameraInfo info = new CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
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

    /** A safe way to get an instance of the Camera object. */
    private Camera getCamera(){
        // Camera.open() with no index picks the first back-facing camera and returns null when
        // there is none. Any exception is swallowed and also yields null.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Does nothing when no camera is open. Otherwise it clears the preview callback, stops the
     * preview and frees the device, so several lifecycle steps can call it one after another.
     */
    private void releaseCamera(){
        if (mCamera != null){
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    /**
     * The surface now exists, so a camera opened earlier can draw into it; with no camera,
     * setStartPreview does nothing.
     */
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        setStartPreview(mCamera,mHolder);

    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        // Restarts the preview after a size or format change. With mCamera null, stopPreview
        // throws a NullPointerException, which the catch below absorbs.
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        setStartPreview(mCamera, mHolder);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        releaseCamera();
        surfaceSv = null;
    }
    /** Check if this device has a camera */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a camera that faces away from the screen, so a device with only a
        // front camera answers false here.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
    //打开预览图像并旋转角度

    private void setStartPreview(Camera camera, SurfaceHolder holder){
        // Without a camera it does nothing. An IOException from setPreviewDisplay is swallowed, and
        // the preview is then not started.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Fixed rotation of 90 degrees, applied whatever the device's orientation or the
            // camera's mounting.
            camera.setDisplayOrientation(90);//让相机旋转90度展示出来
            camera.startPreview();
        } catch (IOException e) {
        }
    }

    /**
     * Dispatches replies by the id given to each Login call, then passes each reply on to the base
     * class.
     */
    @Override
    public void onSuccess(String t, Call call, Response response, int id) {
        if(id==1){
            // Id 1: the reply rows replace testlist and each row is numbered from 1. Any saved
            // answer is turned into the selection fields that the question fragments read, and
            // then the grid and the pager are built.
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = JSON.parseObject(t, DaikaoAndHavetestCourseBean.class).getRows();
            testlist.clear();
            testlist.addAll(rows);
            for (int i = 0; i < testlist.size(); i++) {
                testlist.get(i).setSeqNo(i+1);
                // Types 1 and 3 hold a single letter. A to F map to 0 to 5, no answer maps to -1,
                // and any other text leaves the field as parsed.
                if(testlist.get(i).getQtype()==3||testlist.get(i).getQtype()==1){
                    if(testlist.get(i).getUserOption()==null){
                        testlist.get(i). setQuestion_select(-1);
                    }else{
                        if(testlist.get(i).getUserOption().equals("A")){
                            testlist.get(i). setQuestion_select(0);
                        }else if(testlist.get(i).getUserOption().equals("B")){
                            testlist.get(i). setQuestion_select(1);
                        }else if(testlist.get(i).getUserOption().equals("C") ){
                            testlist.get(i). setQuestion_select(2);
                        }else if(testlist.get(i).getUserOption().equals("D") ){
                            testlist.get(i).setQuestion_select(3);
                        }else if(testlist.get(i).getUserOption().equals("E")){
                            testlist.get(i).setQuestion_select(4);
                        }else if(testlist.get(i).getUserOption().equals("F")){
                            testlist.get(i).setQuestion_select(5);
                        }
                    }
                }else if(testlist.get(i).getQtype()==2){
                    // Type 2 uses six fields, one per letter: field k holds k-1 when its letter is
                    // in the answer and -1 otherwise. For example, "BD" gives -1, 1, -1, 3, -1,
                    // -1, and no answer sets all six to -1.
                    if(testlist.get(i).getUserOption()==null){
                        testlist.get(i). setQuestion_select1(-1);
                        testlist.get(i). setQuestion_select2(-1);
                        testlist.get(i). setQuestion_select3(-1);
                        testlist.get(i). setQuestion_select4(-1);
                        testlist.get(i). setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                     }else{
                         // Answers of three or more letters, as well as "AC" and "AD", are sorted
                         // before matching, so "DA" matches "AD". The remaining two-letter and
                         // single-letter checks compare the stored text as it is. An answer that
                         // matches no branch leaves the six fields as parsed.
                         if(sortString(testlist.get(i).getUserOption()).equals("ABCDEF")){
                             testlist.get(i). setQuestion_select1(0);
                             testlist.get(i). setQuestion_select2(1);
                             testlist.get(i). setQuestion_select3(2);
                             testlist.get(i). setQuestion_select4(3);
                             testlist.get(i).setQuestion_select5(4);
                             testlist.get(i).setQuestion_select6(5);
                         }else if(sortString(testlist.get(i).getUserOption()).equals("ABCDE")){
                             testlist.get(i). setQuestion_select1(0);
                             testlist.get(i). setQuestion_select2(1);
                             testlist.get(i). setQuestion_select3(2);
                             testlist.get(i). setQuestion_select4(3);
                             testlist.get(i).setQuestion_select5(4);
                             testlist.get(i).setQuestion_select6(-1);
                         }  else if(sortString(testlist.get(i).getUserOption()).equals("ABCDF")){
                              testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }  else if(sortString(testlist.get(i).getUserOption()).equals("ABDEF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }  else if(sortString(testlist.get(i).getUserOption()).equals("BCDEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABCD")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABCE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("ABDE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("ACDE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("ACDF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("ADEF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }   else if(sortString(testlist.get(i).getUserOption()).equals("ABCF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABDF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("ABEF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BCDE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("BCDF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if(sortString(testlist.get(i).getUserOption()).equals("BDEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }  else if(sortString(testlist.get(i).getUserOption()).equals("CDEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABC")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABD")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ABF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ACD")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ACE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ACF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ADE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("ADF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("AEF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BCD")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BCE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BCF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BDE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BDF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("BEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("CDE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("CDF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("CEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("DEF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }    else if(testlist.get(i).getUserOption().equals("AB")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("AC")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(sortString(testlist.get(i).getUserOption()).equals("AD")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(testlist.get(i).getUserOption().equals("AE")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(testlist.get(i).getUserOption().equals("AF")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }  else if(testlist.get(i).getUserOption().equals("BC")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }  else if(testlist.get(i).getUserOption().equals("BD")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }  else if(testlist.get(i).getUserOption().equals("BE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }  else if(testlist.get(i).getUserOption().equals("BF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(testlist.get(i).getUserOption().equals("CD")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }  else if(testlist.get(i).getUserOption().equals("CE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(testlist.get(i).getUserOption().equals("CF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if(testlist.get(i).getUserOption().equals("DE")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(testlist.get(i).getUserOption().equals("DF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(testlist.get(i).getUserOption().equals("EF")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(testlist.get(i).getUserOption().equals("A")){
                            testlist.get(i). setQuestion_select1(0);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if(testlist.get(i).getUserOption().equals("B")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }  else if(testlist.get(i).getUserOption().equals("C")){
                        testlist.get(i). setQuestion_select1(-1);
                        testlist.get(i). setQuestion_select2(-1);
                        testlist.get(i). setQuestion_select3(2);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                    }  else if(testlist.get(i).getUserOption().equals("D")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                    }  else if(testlist.get(i).getUserOption().equals("E")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                    }  else if(testlist.get(i).getUserOption().equals("F")){
                            testlist.get(i). setQuestion_select1(-1);
                            testlist.get(i). setQuestion_select2(-1);
                            testlist.get(i). setQuestion_select3(-1);
                            testlist.get(i). setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                    }
                }

            }
            }
            // The grid gets the count and the rows; then the pager is built, starting on question
            // 1.
            if(topicAdapter!=null){
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist,1,examType);
            }
            //viewpager滑动
            initReadViewPager(testlist);
        }else if(id==2){
        // Id 2: the paper was submitted, from the button or on timeout, so the screen closes.
        finish();
    }else if( id==3) {
            // Id 3 turns the page before the reply is checked, so the page moves on even when the
            // code is not 0.
            nextQuestion();
        CheckBean checkBean = JSON.parseObject(t, CheckBean.class);
        int code = checkBean.getCode();
        String msg = checkBean.getMsg();
        // Code 0 means the answer was accepted. "checksn" names the question that was sent; it was
        // saved just before the request.
        if (code == 0) {
            SharedPreferences getsn = getSharedPreferences("opition", MODE_PRIVATE);
            int checksn = getsn.getInt("checksn",0);
            snlist.add(checksn);
            //进度
            snlist1 = removeDuplicate(snlist);
            // snlist is deduplicated in place, so an answer sent twice for the same question
            // counts once: sns 11, 12, 11 give 2.
            int size = snlist1.size();
            tv_process.setText(size+"/"+testlist.size() );
            // Sets the label for the next press. The last question's sn gives the submit label.
            // The second-to-last gives the last-question label, or submit when every question is
            // already answered (for example, 10 of 10). Anything else gives the next-question
            // label. The second-to-last check reads index size-2, so it needs at least two
            // questions.
            if(checksn==testlist.get(testlist.size()-1).getSn()){
                bt_next.setText("提交考卷");
            }else if(checksn==testlist.get(testlist.size()-2).getSn()){
                if(size!=testlist.size()){
                    bt_next.setText("确认答案，最后一题");
                }else{
                    bt_next.setText("提交考卷");
                }

            }else{
                bt_next.setText("确认答案，下一题");
            }
            // The accepted answer is written into its row, so the grid and the pages show that
            // question as answered.
            for (int i = 0; i < testlist.size(); i++) {
                if(testlist.get(i).getSn()==checksn){
                    testlist.get(i).setSelect(true);
                    testlist.get(i).setUserOption(userChooseOpt);
                }
            }
            if(topicAdapter!=null){
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist,1,examType);
            }
        }
        }else if(id==4){
            // Id 4: user details for the identity pop-up. A null name, phone number or ID number
            // shows the label alone.
            MineUseBean mineUseBean = JSON.parseObject(t, MineUseBean.class);
            final MineUseBean.DataBean data = mineUseBean.getData();
            String userName = data.getUserName();
            String userMobile  = data.getUserMobile();

            if(userName==null){
                tv_usename.setText("姓    名：");
            }else{
                tv_usename.setText("姓    名："+userName );
            }
            if(userMobile ==null){
                tv_phone.setText("手    机：");
            }else{
                tv_phone.setText("手    机："+userMobile );
            }
            String idcNo = data.getIdcNo();
            // Kept for uploadImg, which leaves out the drawn signature when this URL is set.
            signUrl = data.getSignUrl();
            if(idcNo ==null){
                tv_id.setText("身份证：");
            }else{
                tv_id.setText("身份证："+idcNo );
            }
        }else if(id==5){
            // Id 5 does the same bookkeeping as id 3 without turning the page, since it follows
            // the panel toggle rather than the next button.
            CheckBean checkBean = JSON.parseObject(t, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if(code==0) {
                SharedPreferences getsn = getSharedPreferences("opition", MODE_PRIVATE);
                int checksn = getsn.getInt("checksn",0);
                snlist.add(checksn);
                //进度
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();
                tv_process.setText(size + "/" + testlist.size());
                if (checksn == testlist.get(testlist.size() - 1).getSn()) {
                    bt_next.setText("提交考卷");
                } else if (checksn == testlist.get(testlist.size() - 2).getSn()) {
                    if(size!=testlist.size()){
                        bt_next.setText("确认答案，最后一题");
                    }else{
                        bt_next.setText("提交考卷");
                    }

                } else {
                    bt_next.setText("确认答案，下一题");
                }
                for (int i = 0; i < testlist.size(); i++) {
                    if (testlist.get(i).getSn() == checksn) {
                        testlist.get(i).setSelect(true);
                        testlist.get(i).setUserOption(userChooseOpt);
                    }
                }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist, 1,examType);
                }
            }
        }
        super.onSuccess(t, call, response, id);
    }
    //由小到大进行排序
    public  String sortString(String input ){
        LogUtils.e("排序前的字符串是:" , input);
        // Bubble-sorts the characters into ascending char order, so "DBA" becomes "ABD" and "DA"
        // becomes "AD". An empty string comes back empty.
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            for (int j = 0; j < chars.length-1-i; j++) {
                if (chars[j] > chars[j + 1]) {
                    char temp = chars[j];
                    chars[j] = chars[j + 1];
                    chars[j + 1] = temp;
                }
            }
        }
        String newInput = "";
        for (int i = 0; i < chars.length; i++) {
            newInput += chars[i];
        }
        LogUtils.e("排序后的字符串是:" , newInput);
        return newInput;
    }
    /**
     * Removes later copies by equals, keeping the first of each, works in place and returns the
     * same list object: [5, 7, 5, 9, 7] becomes [5, 7, 9]. The inner loop runs from the end, so a
     * removal does not shift the items still to be checked.
     */
    public static List removeDuplicate(List list) {
        for ( int i = 0 ; i < list.size() - 1 ; i++ ) {
            for ( int j = list.size() - 1 ; j > i; j-- ) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
    @Override
    public void onFail(int requestType, String responseCode, String errorMsg, final String messageJson, int id) {
        // After the base handling, the raw messageJson is shown in a prompt dialog.
        super.onFail(requestType, responseCode, errorMsg, messageJson, id);
        HelpUtil.showTiShiDialog(PrejobExamingActivity.this,messageJson);
    }
    /**
     * Sets a FragmentPagerAdapter over the given list, creating one
     * QuestionDailyTrainingExaminationFragment per row with its position. Page changes are linked
     * to the grid: a newly selected page moves the grid highlight and scrolls the grid to it.
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        questionViewPager .setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuestionDailyTrainingExaminationFragment.newInstance(testlist.get(position), position);
            }

            @Override
            public int getCount() {
                return testlist.size();
            }
        });
        // setOnPageChangeListener replaces any listener set before, so only this one tracks the
        // pages.
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shifts the shadow by the pager width minus the drag offset: with a width of 1080
                // px and 270 px dragged, it sits at 810 px.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                prePosition2= curPosition2;
                MoveToPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
