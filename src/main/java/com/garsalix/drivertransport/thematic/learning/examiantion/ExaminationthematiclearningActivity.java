/*
 * Runs a timed exam screen that shows one question per page, with a numbered answer grid in a
 * sliding panel, and sends each answer to the server before moving on. Question fragments post
 * answers over EventBus; they wait in the "opition" preferences, keyed by question sn, until the
 * next button sends them. Paper data such as qpLength, orgId and the remaining time ("format")
 * live in the "ExaminationthematiclearningActivity" preferences. The first countdown tick opens an
 * identity check, then a photo taken in another activity, and only the photo result starts the
 * real countdown. When time runs out or the user submits, a drawn signature is saved as a PNG and
 * uploaded, and the result dialog closes the screen.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import android.Manifest;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.H5PageActivity;
import com.garsalix.drivertransport.SubActivity.TakePhotoScrollsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.examination.adapter.TopicAdapter;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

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
 * Acts as both the click handler for the navigation views and the SurfaceHolder callback for the
 * camera preview, so button taps and surface lifecycle events arrive directly on this activity.
 */
public class ExaminationthematiclearningActivity extends TwoBaseAty implements View.OnClickListener,SurfaceHolder.Callback{//学习
    ImageView img_course2;
    TextView tv_examiantion;

    TextView tv_qpName;
    private TextView tv_usename;
    private TextView tv_id;
    private TextView tv_phone;
    /**
     * Paper id from the launching intent; requestData appends it to the course/paper/ URL to fetch
     * the header with title, question count, scores and exam length.
     */
    private int qpsn;
    TextView tv_qptName;
    private SlidingUpPanelLayout mLayout;
    /**
     * All questions of the exam, filled by the requestCode 1 response. The list index is both the
     * pager page and the grid position, and each row's getSn() is the id used when answers are
     * sent and counted.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    ArrayList<DaikaoAndHavetestCourseBean.RowsBean> numlist = new ArrayList<>();
    private RecyclerView recyclerView;
    private TopicAdapter topicAdapter;
    private TextView bt_next;
    /**
     * Exam record id from the intent. It goes with the question-list request, to the photo
     * activity as daikaosn, and with the signature upload.
     */
    private int sn;
    /**
     * Compared with one fixed value in three places: to show the ID-number edit link, to block
     * confirmation when no ID is shown, and to open the survey page after a pass.
     */
    private int stId;
    /**
     * Grid item last tapped. After the highlight is drawn it is copied to prePosition, so the next
     * tap can clear the old highlight.
     */
    private int curPosition;
    private PopupWindow mUserPopWindow;
    private LinePathView signatureview;
    /**
     * Remaining seconds for the countdown started in onActivityResult; each tick decrements it by
     * one.
     */
    private int subformatTurnSecond;
    private int subformatTurnThird;
    private int subformatTurnFour;
    /**
     * Elapsed-time string handed to showUserfirstPopwindow. It is kept so the ID-number change
     * response can reopen the photo prompt with the same value.
     */
    private String tempTime;
    /**
     * Elapsed seconds for the first countdown. initData sets it to 0 and nothing in this class
     * changes it, so the first tick compares the full remaining time with itself.
     */
    private int firsttime;
    /**
     * Single Timer shared by both countdowns. Between them only the task is cancelled, because a
     * cancelled java.util.Timer cannot schedule anything again.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private QuestionViewPager questionViewPager;
    /**
     * Current pager page, which MoveToPosition uses to scroll the grid. prePosition2 follows it so
     * the adapter can clear the previous page's highlight.
     */
    private int curPosition2;
    private int prePosition;
    private int prePosition2;
    GridLayoutManager gridLayoutManager;
    LinearLayout le_course;
    private ImageView shadowView;
    TextView tv_process;
    SurfaceView surfaceSv;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private PopupWindow mUserOnePopWindow;
    private PopupWindow msignPopwindow;
    TextView tv_sonce;
   ImageView  id_show_camera_iv;
    ImageView id_show_camera_iv1;
    ImageView  id_show_camera_iv2;
    TextView tv_overtime;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the result of removeDuplicate(snlist). That method edits its argument in place and
     * returns it, so this refers to the same list object as snlist.
     */
    private List snlist1;
    /**
     * Request code for the ID-number change call; onSuccess sends code 5 to closing the identity
     * popup and opening the photo prompt.
     */
    private static final int MODIFY_IDCNO = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examinationthematiclearning;
    }
    /**
     * Splits a second count into hours, minutes and seconds and pads each to two digits: 3725
     * gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00. Both countdowns parse this
     * HH:MM:SS shape back by splitting on colons.
     */
    private String getStringTime1(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;

        // A fixed locale makes the output independent of the device locale, which the colon-split
        // parsing in both countdowns relies on.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Binds the views, registers this activity for answer events, creates the shared timer, builds
     * the grid panel and list, wires the clickable views and tries to open a front camera.
     */
    @Override
    public void initData() {
       tv_qpName = findViewById(R.id.title1);

        le_course = findViewById(R.id.le_course);
        tv_qptName= findViewById(R.id.tv_course);
        tv_process=findViewById(R.id.tv_process);
        tv_overtime=findViewById(R.id.tv_time3);
        tv_sonce=findViewById(R.id.tv_sonce);
        tv_examiantion=findViewById(R.id.img_examiantion);
        img_course2=findViewById(R.id.img_course2);
        surfaceSv = findViewById(R.id.id_area_sv);
        id_show_camera_iv = findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registration must come before any fragment posts an answer, or onEventMainThread would
        // miss it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // timer1 must exist before the handler message arrives, because handleMessage only
        // schedules the countdown while timer1 is not null.
        timer1 = new Timer();
        firsttime=0;
        // The panel and grid must exist before the question list arrives, since onSuccess and the
        // pager listener call topicAdapter and gridLayoutManager.
        initSlidingUoPanel();
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_examiantion.setOnClickListener(this);
        findViewById(R.id.img_examinationback).setOnClickListener(this);

        // Searches for front-facing cameras. For each one found, the current camera is released
        // before the next is opened, so at most one Camera is held. An open failure is logged and
        // leaves mCamera null.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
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
        // Registering the callback ties the preview to the surface: surfaceCreated attaches the
        // camera, surfaceChanged restarts it and surfaceDestroyed releases it.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Sizes the drag view to half the screen height and keeps the answer grid in step with the
     * pager: whenever the panel collapses, the grid scrolls to the current page. Tapping the faded
     * area outside the panel collapses it too.
     */
    private void initSlidingUoPanel() {
        mLayout = findViewById(R.id.sliding_layout);
        LinearLayout slidingLayout = findViewById(R.id.dragView);
        // 获得屏幕高度
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // 面板高度设为屏幕的一半
        ViewGroup.LayoutParams vl = new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * 0.5f));
        // On a 1920-pixel tall display the panel gets 960 pixels, because the height is multiplied
        // by 0.5 and truncated to int.
        slidingLayout.setLayoutParams(vl);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                // Collapsing hides the grid; scrolling it now means it already shows the current
                // question when it is opened again.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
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
     * Scrolls the grid so the item for the current pager page sits at the top with no offset.
     * curPosition2 is set only by onPageSelected, so before any page change this scrolls to item
     * 0.
     */
    private void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }
    /**
     * Creates the answer grid with 8 columns, so question 17 (index 16) starts the third row.
     * Tapping a number collapses the panel, jumps the pager to that question and moves the
     * highlight.
     */
    private void initList() {
        recyclerView = findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(this, 8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                curPosition=position;
                if (mLayout != null) {
                    if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                            mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                // Tapping the last number changes the button to submit paper, which onClick treats
                // as the trigger for the signature popup. Any other number resets it to next
                // question.
                if(position==testlist.size()-1){
                    bt_next.setText("提交考卷");
                }else{
                    bt_next.setText("下一题");

                }
                // Changing the page also calls onPageSelected, which moves the pager-side
                // highlight and scrolls the grid.
                questionViewPager.setCurrentItem(position);
                // Highlight the new item, clear the old one, then remember the new one as
                // previous. Swapping the last two steps would clear the item just highlighted.
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }
        });
    }
    /**
     * Back never leaves directly. It asks for confirmation; only the leave button clears the three
     * exam preference files, stops the countdown and finishes.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("是否离开本次考试");
        builder.setTitle("提示:");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                editor1.clear();
                editor1.commit();
                SharedPreferences.Editor  editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                editor2.clear();
                editor2.commit();
                // timerTask can be null when no countdown is running. timer1 is nulled afterwards
                // so the handler's timer1 check cannot schedule a countdown again.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timer1.cancel();
                timerTask=null;
                timer1=null;
                finish();

            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        // This runs right after show() returns, not after a button is chosen, so the panel
        // collapses whichever answer the user later gives.
        if (mLayout != null) {
            if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                    mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }
    /**
     * Moves the pager one page back. questionViewPager stays null until the question list arrives,
     * so the early return covers taps before then.
     */
    private synchronized void preQuestion() {
        if (questionViewPager == null) {
            return;
        }
        // On the first page this computes -1; the clamp below only limits the upper end.
        int position = questionViewPager.getCurrentItem() - 1;
        if (position > testlist.size() - 1) {
            position = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(position);
    }
    /**
     * Moves the pager one page forward. It is called when the answer response with requestCode 3
     * succeeds, not when the button is tapped, so the page changes only after the server replies.
     */
    private synchronized void nextQuestion() {
        int position = questionViewPager.getCurrentItem() + 1;
        if (position < 0) {
            position = 0;
        }
        questionViewPager.setCurrentItem(position);
    }
    /**
     * Handles the four clickable views. The next button's action depends on its current label,
     * which onSuccess and the grid tap keep up to date, so the label serves as the screen's
     * navigation state.
     */
    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_examiantion: {//展开/收起照片
                // isloob starts true, so the first tap hides the photo strip and the label
                // switches to show photos; the next tap shows the strip again.
                if(!isloob){
                    tv_examiantion.setText("展开照片");
                    img_course2.setImageResource(R.mipmap.down3);
                    le_course.setVisibility(View.GONE);
                    isloob=true;
                }else{
                    tv_examiantion.setText("收起照片");
                    img_course2.setImageResource(R.mipmap.top3);
                    le_course.setVisibility(View.VISIBLE);
                    isloob=false;

                }
                break;
            }
            case R.id.bt_pre:
                preQuestion();
                bt_next.setText("下一题");
                break;
            case R.id.bt_next: {
               // The answer sent is the one onEventMainThread stored for the most recently
               // reported question sn. If a checkbox answer is stored for that sn, it is sent
               // instead of the radio answer.
               SharedPreferences spaddressone = getSharedPreferences("opition", Context.MODE_PRIVATE);
                int sn_s=spaddressone.getInt("sn",0);
                String checkboxopition = spaddressone.getString("checkboxopition"+sn_s, "");
                String radioopition = spaddressone.getString("radioopition"+sn_s, "");
                // The trimmed label must match one of the three texts below exactly; any other
                // label does nothing.
                String bt_nexts = bt_next.getText().toString().trim();
                if(bt_nexts.equals("下一题")){
                    // Checkbox letters are sorted before sending, so a selection reported as "DBA"
                    // is posted as "ABD". checksn records which question this request is for, and
                    // onSuccess reads it back.
                    if(!checkboxopition.equals("")) {
                        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor.putInt("checksn",sn_s);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn_s, sortString(checkboxopition), this, 3);
                    }else{
                        // With neither kind of answer stored, a dialog asks the user to answer
                        // first and nothing is sent.
                        if(radioopition.equals("")){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("请先答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor.putInt("checksn",sn_s);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn_s, radioopition, this, 3);
                    }
                }else if (bt_nexts.equals("最后一题")){
                    if(!checkboxopition.equals("")) {
                        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor.putInt("checksn",sn_s);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn_s, sortString(checkboxopition), this, 3);
                    }else{
                        if(radioopition.equals("")){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("请先答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor.putInt("checksn",sn_s);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn_s, radioopition, this, 3);
                    }
                }else if(bt_nexts.equals("提交考卷")){
                    if(!checkboxopition.equals("")) {
                        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor.putInt("checksn",sn_s);
                        editor.commit();
                        new Login().getDaikaoQuetion(sn_s, sortString(checkboxopition), this, 3);
                    }else{
                        if(!radioopition.equals("")){
                            SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
                            editor.putInt("checksn",sn_s);
                            editor.commit();
                            new Login().getDaikaoQuetion(sn_s, radioopition, this, 3);
                        }
                    }

                    showUserSignPopwindow();
                }
                break;
            }
            // Same confirmation and cleanup as onBackPressed, without collapsing the panel.
            case R.id.img_examinationback://返回
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否离开本次考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                        editor.clear();
                        editor.commit();
                        SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                        editor1.clear();
                        editor1.commit();
                        SharedPreferences.Editor  editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                        editor2.clear();
                        editor2.commit();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();

                    }
                });
                builder.setNegativeButton("取消",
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
     * Reads the launch extras and saves orgId and apromptMark for later, then starts two requests.
     * OkGo fetches the paper header. Login fetches the question list with sn, 1, 10000 and
     * requestCode 1, and its result arrives in onSuccess.
     */
    @Override
    public void requestData() {
        // getExtras() must not be null; sn, stId, qpsn and apromptMark read as 0 and orgId as null
        // when they are absent.
        Bundle bundle = getIntent().getExtras();
        //通过getXxxExtra取得对应数据
        sn = bundle.getInt("sn");
        stId =bundle.getInt("stId");
        String orgId = bundle.getString("orgId");
        qpsn =bundle.getInt("qpsn");
        int  apromptMark =bundle.getInt("apromptMark");
        SharedPreferences.Editor   editor1 = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
        editor1.putString("orgId", orgId);
        editor1.putInt("apromptMark", apromptMark);
        editor1.commit();
        OkGo.<String>get(AppInterfaceConfig.BASE_URL+"course/paper/"+qpsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // A response with no data object leaves the header empty and never starts
                        // the countdown.
                        DaiKaoCourseBean stringToBeanEntity = JSON.parseObject(s, DaiKaoCourseBean.class);
                        DaiKaoCourseBean.DataBean data1 = stringToBeanEntity.getData();
                        if(data1 == null){
                            return;
                        }
                        String qptName = data1.getQptName();
                        String qpName = data1.getQpName();
                        int questionNo = data1.getQuestionNo();
                        int totalScore = data1.getTotalScore();
                        int passScore = data1.getPassScore();
                        int qpLength = data1.getQpLength();
                        // qpLength, in minutes, is committed before the handler message is sent,
                        // because the TimerTask built in handleMessage reads it when it is
                        // created.
                        SharedPreferences.Editor   editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                        editor.putInt("qpLength", qpLength);
                        editor.commit();
                        tv_qptName.setText(qptName);
                        tv_qpName.setText(qpName);
                        // Progress starts at 0 answered. onSuccess for requestCode 3 rewrites it
                        // as answered/total, for example 3/20.
                        tv_process.setText("0/"+questionNo);
                        tv_sonce.setText(totalScore+"分"+"  （"+passScore+"分及格)");
                        // The message is sent through mHandler, which was created on the main
                        // thread, so the TimerTask is built on that thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();

                    }
                });
        // Loads the questions. Its response fills testlist and builds the pager, which
        // preQuestion, nextQuestion and the grid tap all need.
        new Login().getDaikao(sn,1,10000,this,1);
    }
    /**
     * Starts the first countdown on message 0, but only while timer1 still exists. The task ticks
     * every second starting at once.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0 && timer1 != null){
                timerTask= new TimerTask() {
                    SharedPreferences sp = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                    // Exam length in seconds, captured once when the task is created: 45 minutes
                    // gives 2700.
                    int qpLengthtime = sp.getInt("qpLength", 0) * 60;//整场考试的秒数

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // s is the elapsed time, always 00:00:00 here, and is passed on as
                                // the identity popup's start time.
                                String s = getStringTime1(firsttime);
                                String s1=getStringTime1(qpLengthtime-firsttime);
                                // qpLengthtime is read before it is decremented, so the first tick
                                // shows the full length.
                                String s2=getStringTime1(qpLengthtime--);
                                String hour=s2.split(":")[0];
                                String min=s2.split(":")[1];
                                String second=s2.split(":")[2];
                                tv_overtime.setText(hour+"小时"+min+"分"+second+"秒");
                                // With firsttime at 0, s1 equals the first s2, so this fires on
                                // the first tick. For 45 minutes the screen shows 00小时45分00秒,
                                // "format" becomes 00:45:00, the task stops and the identity popup
                                // opens.
                                if(s2.equals(s1)){//计时开始时记下剩余时间并弹出身份确认
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("format", s2);
                                    editor.commit();
                                    // Only the task is cancelled; timer1 stays usable so
                                    // onActivityResult can schedule the next countdown on it.
                                    timerTask.cancel();
                                    // isFinishing skips the popup if the activity is already
                                    // closing when the tick runs.
                                    if(!isFinishing()){
                                        showUserfirstPopwindow(s);
                                    }
                                }
                                LogUtils.e("format", s2);
                                LogUtils.e("firsttime1", s1);
                            }
                        });
                    }
                };
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };

    /**
     * Shows the full-screen identity check. It requests the user profile with requestCode 4, whose
     * response fills the name, phone and ID views bound below, so they must be assigned before
     * that response arrives. Confirm leads to the photo prompt; cancel abandons the exam.
     */
    private void showUserfirstPopwindow(String starti) {
        tempTime = starti;
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        // Without logged-in user data no popup appears. The countdown task was already cancelled
        // by the first tick, so the exam stays paused.
        if(data==null){
            return;
        }

        String userId = data.getUserId();

        new Login().getUser(userId,this,4);

        View view = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout2, null);
        // The popup is focusable and refuses outside touches, and dispatchTouchEvent blocks the
        // activity underneath while it shows.
        mUserPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
        TextView img_photo1 = view.findViewById(R.id.img_photo1);
        TextView img_photo2 = view.findViewById(R.id.img_photo2);
         tv_usename = view.findViewById(R.id.tv_photo9);
         tv_phone = view.findViewById(R.id.tv_photo10);
         tv_id= view.findViewById(R.id.tv_photo11);
        final EditText et_photo2 = view.findViewById(R.id.et_photo11);
        final TextView tv_modifyIdcno = view.findViewById(R.id.tv_modifyIdcno);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

        // The edit link is visible only for one specific stId value.
        if (stId==730113) {
            tv_modifyIdcno.setVisibility(View.VISIBLE);
        }
        // The link toggles between edit and cancel. Cancelling hides the input and clears it, so
        // the confirm button never sends an abandoned entry.
        tv_modifyIdcno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改身份证号
                if (tv_modifyIdcno.getText().toString().trim().equals("修改")) {
                    tv_modifyIdcno.setText("取消");
                    tv_id.setVisibility(View.GONE);
                    et_photo2.setVisibility(View.VISIBLE);
                } else if (tv_modifyIdcno.getText().toString().trim().equals("取消")) {
                    tv_modifyIdcno.setText("修改");
                    tv_id.setVisibility(View.VISIBLE);
                    et_photo2.setVisibility(View.GONE);
                    et_photo2.setText("");
                }
            }
        });
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in this order. A typed ID number must pass Utils.IsIDcard and is then
                // sent with requestCode 5. Otherwise, for the special stId, an empty shown ID
                // blocks confirmation. Otherwise the popup closes and the photo prompt opens.
                String idcNo = et_photo2.getText().toString().trim();
                if (!idcNo.isEmpty()) {
                    if(!Utils.IsIDcard(idcNo)){
                        showToast("身份证号无效");
                    }else{
                        modifyIdCno(et_photo2.getText().toString().trim());
                    }

                } else if (stId==730113&&tv_id.getText().toString().isEmpty()) {
                    showToast("请维护身份证号");
                } else {
                    mUserPopWindow.dismiss();
                    //启动拍照
                    showUseronePopwindow(starti);
                }
            }
        });
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel abandons the exam. It stops the countdown, clears the three exam
                // preference files and finishes. timerTask was already cancelled by the first
                // tick, so cancelling it again changes nothing.
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                editor1.clear();
                editor1.commit();
                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                SharedPreferences.Editor   editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                editor2.clear();
                editor2.commit();
                finish();
            }
        });
    }
    /**
     * Shows the photo prompt. Its button starts TakePhotoScrollsActivity with request code 0, and
     * onActivityResult resumes the countdown only when that activity returns result code 1 with a
     * url.
     */
    private void showUseronePopwindow(String starti) {
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo3 = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture1);
        // Not focusable and refusing outside touches, so the only way forward from this popup is
        // its button.
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

        img_photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();//关闭
                // starti has the HH:MM:SS form from getStringTime1, so characters 3 to 7 are the
                // MM:SS part: an elapsed time of 00:00:00 sends 00:00.
                String substring = starti.substring(3, 8);

                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn",  sn);
                bundle.putString("snapTime",substring);
                LogUtils.e("daikaosnsnapTime",sn+substring);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle,0);

            }
        });

    }
    /**
     * While any of the three popups shows, the activity's own views get no touches. The popups sit
     * in their own windows and still receive theirs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        }
        if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return false;
        }
        if (msignPopwindow != null && msignPopwindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Handles the photo result: it shows the photo, then restarts the countdown from the saved
     * remaining time. A result with no data, another code or an empty url changes nothing, so the
     * countdown stays stopped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        String url = data.getStringExtra("url");
        if(requestCode == 0&&resultCode==1&&url!=null&&!TextUtils.isEmpty(url)){//拍照返回
            // The url is kept as the image's content description, which puts the photo location on
            // the view itself.
            id_show_camera_iv.setContentDescription(url);
            Bitmap bmp = HelpUtil.getBitmapByUrl(url);

            id_show_camera_iv.setImageBitmap(bmp);

            SharedPreferences spaddressone = getSharedPreferences("ExaminationthematiclearningActivity", Context.MODE_PRIVATE);
            String format = spaddressone.getString("format", "");
            // Turns the saved HH:MM:SS string back into seconds: 00:44:59 gives 0*3600 + 44*60 +
            // 59 = 2699. "format" must hold that shape here, as the first tick stores it.
            int hours = Integer.parseInt(format.substring(0, format.indexOf(":")));
            int mins = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
            int seconds = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
            subformatTurnSecond = (hours * 60 * 60 + mins * 60 + seconds);
            // Each tick shows and stores the remaining time, so "format" always holds the latest
            // value. It also works out elapsed time as exam length minus remaining.
            timerTask= new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences spaddressone = getSharedPreferences("ExaminationthematiclearningActivity", Context.MODE_PRIVATE);
                            int qpLengthtime=spaddressone.getInt("qpLength", 0)*60;
                            // Post-decrement: the value shown is the one before this tick's
                            // subtraction.
                            String s2 = getStringTime1(subformatTurnSecond--);
                            String hour=s2.split(":")[0];
                            String min=s2.split(":")[1];
                            String second=s2.split(":")[2];
                            tv_overtime.setText(hour+"小时"+min+"分"+second+"秒");
                            // Parsing s2 gives back the seconds just formatted. With a 2700-second
                            // exam and 00:00:00 remaining, elapsed is 2700, the full length, which
                            // is the zero-time case below.
                            int hours = Integer.parseInt(s2.substring(0, s2.indexOf(":")));
                            int mins = Integer.parseInt(s2.substring(s2.indexOf(":") + 1, s2.indexOf(":", s2.indexOf(":") + 1)));
                            int seconds = Integer.parseInt(s2.substring(s2.indexOf(":", s2.indexOf(":") + 1) + 1));
                            int subformatTurnSecond1 = (hours * 60 * 60 + mins * 60 + seconds);
                            int qpLengthtime2=qpLengthtime-subformatTurnSecond1;
                            String s1 = getStringTime1(qpLengthtime2);//已用时间

                            // Saving every tick means any later reader of "format" sees the
                            // remaining time as of the last second.
                            SharedPreferences.Editor   editor = spaddressone.edit();
                            editor.putString("format", s2);
                            editor.commit();
                            LogUtils.e("format",s2);
                            // When elapsed equals the full length the signature popup opens, and
                            // it cancels this task so it opens only once.
                            if(s1.equals(getStringTime1(qpLengthtime))){//剩余时间为零
                                showUserSignPopwindow();
                            }
                        }
                    });
                }
            };
            // Runs on the same timer1 as the first countdown; this works because only that task,
            // not the timer, was cancelled.
            timer1.schedule(timerTask, 0,1000);//定时提交
        }
    }
  /**
   * Stops the countdown and shows the signature pad. Clear wipes the drawing. Confirm needs
   * permission to write to external storage, then calls save with the Pictures/Signname folder.
   */
  private void showUserSignPopwindow() {
      timerTask.cancel();
      View view = LayoutInflater.from(this).inflate(R.layout.sign_popwindowlayout, null);
      msignPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
      LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
      msignPopwindow.setFocusable(false) ;
      msignPopwindow.setOutsideTouchable(false);
      msignPopwindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
      // signatureview is replaced with each new popup, and save reads it to check and write the
      // drawing.
      signatureview= view.findViewById(R.id.signatureview);
      TextView tv_violation1 = view.findViewById(R.id.tv_violation1);
      TextView tv_sure = view.findViewById(R.id.tv_sure);
      tv_violation1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {//清空
              signatureview.clear();
          }
      });
      tv_sure.setOnClickListener(new View.OnClickListener() {//确定
          @Override
          public void onClick(View v) {
              try {
                  // Without the permission a toast asks the user to grant it in the phone's
                  // settings and nothing is saved; the popup stays open for another try.
                  if (ActivityCompat.checkSelfPermission(ExaminationthematiclearningActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){//没有外部存储写入权限
                      ToastUtil.showShortToast(ExaminationthematiclearningActivity.this,"请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                      return;
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
              save(fileDir);
          }

      });
  }
    /**
     * Folder for signature images under the shared Pictures directory; save creates it if it does
     * not exist.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), "Signname");

    /**
     * Photo-strip toggle state; true means the next tap hides the strip.
     */
    private boolean isloob=true;

    /**
     * Sns of answered questions, in the order their responses arrive. Repeats are removed after
     * each add, so its size is the count of distinct answered questions.
     */
    ArrayList<Integer> snlist=new ArrayList<>();
    /**
     * Builds the path for a PNG in fileDir named with fourteen digits from the pattern
     * yyyyMMddHHmmss plus .png, the same shape save builds inline.
     */
    private String getFilePath(File fileDir) {
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        LogUtils.e("filename", "---" + fileName);
        File file = new File(fileDir, fileName);
        return file.getAbsolutePath();
    }
    /**
     * Writes the signature to a timestamped PNG and uploads it. An untouched pad shows a prompt
     * and keeps the popup open. A failed write shows a toast and shows the popup again. Only a
     * saved file reaches uploadImg.
     */
    private void save(File path){
        if (!path.exists()) {
            path.mkdirs();
        }
        // The name changes only once per second, so two saves within the same second use the same
        // path.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".png";
        File fileSign = new File(path, fileName);
        String filePath = fileSign.getAbsolutePath();
        if(!signatureview.getTouched()){
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        }
        // The popup is dismissed before writing; on failure it is shown again over the decor view.
        msignPopwindow.dismiss();
        try {
            signatureview.save(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(ExaminationthematiclearningActivity.this, "签名保存失败，请重试");
            msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return;
        }
        // Uploading is the last step of the exam; nothing here retries it.
        uploadImg(fileSign);
    }

    /**
     * Posts the signature as a multipart form to app/paper/finishForT, with the exam sn, the saved
     * orgId and fixed reSubmitMark 0 and mark 1, behind a spinner that cannot be cancelled. The
     * parsed pass mark, score and optional message choose one of four result dialogs.
     */
    private void uploadImg(File file) {
        SharedPreferences spaddressone = getSharedPreferences("ExaminationthematiclearningActivity", Context.MODE_PRIVATE);
        String orgid = spaddressone.getString("orgId", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With a null file the body would carry no parts; save always passes a file.
        if (file != null) {
            builder.addFormDataPart("psignImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            builder.addFormDataPart("sn",sn+"");
            builder.addFormDataPart("reSubmitMark","0");
            builder.addFormDataPart("mark","1");
            builder.addFormDataPart("orgId",orgid+"");
        }
        MultipartBody requestBody = builder.build();
        // The spinner blocks the screen until the response or failure dismisses it.
        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"app/paper/finishForT")
                .post(requestBody)
                .build();
        // OkHttp calls back on its own worker thread. The work below either goes through
        // runOnUiThread or runs inside a Looper started on that thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the spinner closes; the signature popup does not come
                // back.
                LogUtils.e("上传失败", e.getLocalizedMessage());
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body is read in full as text before parsing.
                final String string = response.body().string();
                LogUtils.e("上传成功", string);
                DaiKaoSureBean stringToBeanEntity = JSON.parseObject(string, DaiKaoSureBean.class);
                // A body that parses to nothing, or has no data object, counts as a failed
                // submission and the user is told to submit again.
                DaiKaoSureBean.DataBean data1 = stringToBeanEntity == null ? null : stringToBeanEntity.getData();
                if (data1 == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            ToastUtil.showShortToast(ExaminationthematiclearningActivity.this, "提交失败，请重新提交");
                        }
                    });
                    return;
                }
                // passMark 1 means passed; any other value takes the fail branch.
                int passMark = data1.getPassMark();
                float score = data1.getScore();
                String pmptMsg = data1.getPmptMsg();
                mProgressDialog.dismiss();
                // Once a result exists the countdown stops for good: the timer is cancelled and
                // both references are cleared.
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                // The four branches differ only in the message: the score with pass or fail, plus
                // pmptMsg when present. For example a score of 92.0 with passMark 1 and no message
                // shows 您此次考得92.0分及格.
                if(pmptMsg==null){//没有提示信息
                    if(passMark==1){//考试通过
                        // Looper.prepare and Looper.loop give this callback thread a message loop,
                        // so the dialog built here can show and receive clicks. loop blocks until
                        // the button's looper.quitSafely ends it.
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ExaminationthematiclearningActivity.this);
                        View dialogView = View.inflate(ExaminationthematiclearningActivity.this, R.layout.diolog_learn_layout, null);

                        final TextView tv_set = dialogView.findViewById(R.id.message);
                        tv_set.setText("您此次考得"+score+"分及格");
                        final TextView keep = (TextView) dialogView
                                .findViewById(R.id.positiveButton);
                        final TextView cancle = (TextView) dialogView
                                .findViewById(R.id.negativeButton);
                        cancle.setVisibility(View.GONE);
                        keep.setText("确定");
                        final android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        // The custom view is set after show(), replacing the dialog's content, and
                        // a transparent background lets the layout's own shape show.
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        // Not cancellable, so the only way out is the confirm button, which does
                        // the cleanup and finishes.
                        dialog.setCancelable(false);
                        keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();
                                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                                editor1.clear();
                                editor1.commit();
                                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                SharedPreferences.Editor   editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                                editor2.clear();
                                editor2.commit();
                                // Only after a pass with no prompt message, and only for the
                                // special stId value, does a survey page open in H5PageActivity
                                // before this screen finishes.
                                if(stId==730113){//弹出问卷调查
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title","问卷调查");
                                    bundle.putBoolean("showTitle",true);
                                    bundle.putString("url","https://wj.qq.com/s2/0000000/0000");
                                    startActivity(H5PageActivity.class,bundle);
                                }
                                finish();
                            }
                        });
                        Looper.loop();
                    }else{//考试不通过
                        // Same dialog and cleanup as the pass branch, with fail wording and no
                        // survey page.
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ExaminationthematiclearningActivity.this);
                        View dialogView = View.inflate(ExaminationthematiclearningActivity.this, R.layout.diolog_learn_layout, null);

                        final TextView tv_set = dialogView.findViewById(R.id.message);
                        tv_set.setText("您此次考得"+score+"分不及格");
                        final TextView keep = (TextView) dialogView
                                .findViewById(R.id.positiveButton);
                        final TextView cancle = (TextView) dialogView
                                .findViewById(R.id.negativeButton);
                        cancle.setVisibility(View.GONE);
                        keep.setText("确定");
                        final android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        dialog.setCancelable(false);
                        keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();

                                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                                editor1.clear();
                                editor1.commit();
                                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                SharedPreferences.Editor   editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                                editor2.clear();
                                editor2.commit();
                                finish();


                            }
                        });
                        Looper.loop();
                    }
                }else{//有提示信息
                    // With a prompt message, the message is appended to the score text. After
                    // closing, the cleanup is the same and no survey page opens.
                    if(passMark==1){
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ExaminationthematiclearningActivity.this);
                        View dialogView = View.inflate(ExaminationthematiclearningActivity.this, R.layout.diolog_learn_layout, null);

                        final TextView tv_set = dialogView.findViewById(R.id.message);
                        tv_set.setText("您此次考得"+score+"分及格"+pmptMsg);
                        final TextView keep = (TextView) dialogView
                                .findViewById(R.id.positiveButton);
                        final TextView cancle = (TextView) dialogView
                                .findViewById(R.id.negativeButton);
                        cancle.setVisibility(View.GONE);
                        keep.setText("确定");
                        final android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        dialog.setCancelable(false);
                        keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();
                                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                                editor1.clear();
                                editor1.commit();
                                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                SharedPreferences.Editor   editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                                editor2.clear();
                                editor2.commit();
                                finish();
                            }
                        });
                        Looper.loop();
                    }else{
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ExaminationthematiclearningActivity.this);
                        View dialogView = View.inflate(ExaminationthematiclearningActivity.this, R.layout.diolog_learn_layout, null);

                        final TextView tv_set = dialogView.findViewById(R.id.message);
                        tv_set.setText("您此次考得"+score+"分不及格"+pmptMsg);
                        final TextView keep = (TextView) dialogView
                                .findViewById(R.id.positiveButton);
                        final TextView cancle = (TextView) dialogView
                                .findViewById(R.id.negativeButton);
                        cancle.setVisibility(View.GONE);
                        keep.setText("确定");
                        final android.app.AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        dialog.setCancelable(false);
                        keep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();
                                SharedPreferences.Editor  editor1 = getSharedPreferences("score", MODE_PRIVATE).edit();
                                editor1.clear();
                                editor1.commit();
                                SharedPreferences.Editor  editor = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                SharedPreferences.Editor   editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
                                editor2.clear();
                                editor2.commit();
                                finish();
                            }
                        });
                        Looper.loop();
                    }
                }
            }
        });
    }

    /**
     * Shared OkHttp client for the signature upload; MEDIA_TYPE_PNG labels its file part.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Stops the timer, dismisses the spinner and clears the three exam preference files plus
     * CameraSwitchView, so a destroyed screen leaves no answers or remaining time behind. It also
     * undoes the EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer1 may already be null after leaving or submitting, hence the check.
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
        SharedPreferences.Editor editor = getSharedPreferences("score", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        SharedPreferences.Editor editor1 = getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE).edit();
        editor1.clear();
        editor1.commit();
        SharedPreferences.Editor editor2 = getSharedPreferences("opition", MODE_PRIVATE).edit();
        editor2.clear();
        editor2.commit();
        EventBus.getDefault().unregister(this);
        SharedPreferences.Editor editor3 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        editor3.clear();
        editor3.commit();
    }

    /**
     * Receives each answer from the question fragments on the main thread and stores it under keys
     * ending in the question sn: sn 12 gives checkboxopition12 and radioopition12. "sn" always
     * holds the latest question, and that is the one the next button sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest messageEventTest) {
        int sn = messageEventTest.getSn();
        String checkboxopition = messageEventTest.getCheckboxopition();
        String radioopition = messageEventTest.getRadioopition();
        SharedPreferences.Editor   editor = getSharedPreferences("opition", MODE_PRIVATE).edit();
        editor.putInt("sn",sn);
        editor.putString("checkboxopition"+sn,checkboxopition);
        editor.putString("radioopition"+sn,radioopition);
        editor.commit();
    }
    /**
     * Releases the camera while paused; onStart and onResume open one again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
    /**
     * Opens the default camera if the device has one and none is held, and starts the preview once
     * the holder exists. onResume, which runs next, replaces it with a front camera if one is
     * found.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(this) && (mCamera == null)) {
            mCamera = getCamera();
            if (mCamera != null && mHolder != null)
                setStartPreview(mCamera, mHolder);
        }
    }
    /**
     * Same front-camera search as initData. Releasing first frees a camera opened by onStart or an
     * earlier front camera before the next open, and an open failure leaves mCamera null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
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
     * Camera.open() with no id; any failure returns null instead of throwing.
     */
    private Camera getCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * Clears the preview callback and stops the preview before releasing, then nulls the field so
     * the null checks in onStart and setStartPreview see no camera.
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
     * Attaches the preview once the surface exists; setStartPreview ignores a null camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setStartPreview(mCamera, mHolder);
    }

    /**
     * Restarts the preview after a size or format change. An exception from stopping, including
     * one from a null camera, is swallowed, so setStartPreview still runs and returns early on a
     * null camera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    /**
     * Frees the camera along with the surface and drops the view reference.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv = null;
    }
    /**
     * True when the package manager reports the camera feature.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // 此设备有摄像头。
            return true;
        } else {
            // 此设备没有摄像头。
            return false;
        }
    }
    /**
     * Binds the camera to the holder, rotates the preview 90 degrees and starts it. A null camera
     * returns early; an IOException while binding leaves the preview off and reports nothing.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {

        }
    }

    /**
     * Handles Login responses by request code: 1 loads and fills in the question list, 3 handles
     * an accepted answer, 4 fills the identity popup, and 5 follows a successful ID-number change.
     */
    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        super.onSuccess(s, call, response, requestCode);
        if (requestCode == 1) {//所有题

            DaikaoAndHavetestCourseBean stringToListRowsEntity = JSON.parseObject(s, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = stringToListRowsEntity.getRows();
            // The list is replaced, not appended to, so a repeated response does not duplicate
            // questions.
            testlist.clear();
            testlist.addAll(rows);
            for (int i = 0; i < testlist.size(); i++) {
                // seqNo is the 1-based display order: index 0 becomes question 1.
                testlist.get(i).setSeqNo(i + 1);
                // Types 3 and 1 take one answer: the stored letter A to F becomes option index 0
                // to 5, and no stored answer becomes -1. Any other letter leaves the field
                // untouched.
                if(testlist.get(i).getQtype()==3||testlist.get(i).getQtype()==1) {//单个选项的题
                    if (testlist.get(i).getUserOption() == null) {//塞-1
                        testlist.get(i).setQuestion_select(-1);
                    } else {
                        if (testlist.get(i).getUserOption().equals("A")) {
                            testlist.get(i).setQuestion_select(0);
                        } else if (testlist.get(i).getUserOption().equals("B")) {
                            testlist.get(i).setQuestion_select(1);
                        } else if (testlist.get(i).getUserOption().equals("C")) {
                            testlist.get(i).setQuestion_select(2);
                        } else if (testlist.get(i).getUserOption().equals("D")) {
                            testlist.get(i).setQuestion_select(3);
                        } else if (testlist.get(i).getUserOption().equals("E")) {
                            testlist.get(i).setQuestion_select(4);
                        } else if (testlist.get(i).getUserOption().equals("F")) {
                            testlist.get(i).setQuestion_select(5);
                        }
                    }
                }else if(testlist.get(i).getQtype()==2){//多选
                // For multiple choice (type 2), each of six slots holds its letter's index when
                // chosen and -1 when not: A maps to slot 1 as 0, through F to slot 6 as 5. No
                // stored answer sets all six to -1.
                if(testlist.get(i).getUserOption()==null){//塞-1
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    }else{
                        // These answers are sorted before comparing, so "DBA" matches the ABD
                        // branch and gives 0, 1, -1, 3, -1, -1. The whole chain lists every
                        // non-empty combination of A to F.
                        if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ADEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("CDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABCEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABC")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ABF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ACF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ADE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("ADF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("AEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCD")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BCF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("BEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("CDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("CDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("CEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("DEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else  if (testlist.get(i).getUserOption().equals("AB")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if (sortString(testlist.get(i).getUserOption()).equals("AC")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (sortString(testlist.get(i).getUserOption()).equals("AD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else  if (testlist.get(i).getUserOption().equals("AE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("AF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("BC")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("BD")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("BE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("BF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("CD")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("CE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("CF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("DE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("DF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }
                        else  if (testlist.get(i).getUserOption().equals("EF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("A")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("B")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("C")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("D")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("E")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }
                        else  if ( testlist.get(i).getUserOption().equals("F")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }
                   }
               }
            }

            // The grid gets the count and rows first, then the pager is rebuilt with one fragment
            // per question.
            if (topicAdapter != null) {
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist);
            }

           // initReadViewPager assigns questionViewPager, so preQuestion, nextQuestion and the
           // grid tap depend on this response having arrived.
           initReadViewPager(testlist);


        }  else if (requestCode == 3) {//答题结果
            // The pager moves forward even when the returned code is not 0; only the progress,
            // button label and grid colouring wait for code 0.
            dismissLoadingDialog();
            nextQuestion();
            CheckBean stringToClass = JSON.parseObject(s, CheckBean.class);
            int code = stringToClass.getCode();//下一题接口
            stringToClass.getMsg();
            if(code==0){
                SharedPreferences spaddressone = getSharedPreferences("opition", Context.MODE_PRIVATE);
                // onClick saved checksn just before the request, which ties this response to its
                // question.
                int checksn = spaddressone.getInt("checksn",0);
                snlist.add(checksn);
                // Adding and then removing repeats means answering a question again does not raise
                // the count: answers for sns 5, 7, 5 leave [5, 7] and show 2/total.
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();
                tv_process.setText(size+"/"+testlist.size());
                // After the last question's answer the label becomes submit. After the
                // second-to-last it becomes last question, unless every question is already
                // answered, in which case it becomes submit. Otherwise it is next question.
                if(checksn==testlist.get(testlist.size()-1).getSn()){//如果是最后一题，那么显示提交考卷
                    bt_next.setText("提交考卷");
                }else if(checksn==testlist.get(testlist.size()-2).getSn()){//倒数第二题

                    if(size!=testlist.size()){
                        bt_next.setText("最后一题");
                    }else{
                        bt_next.setText("提交考卷");
                    }

                }else{
                    bt_next.setText("下一题");
                }
                // Marks the answered row so the grid draws its number in the answered colour, then
                // sends the whole list to the adapter again.
                for ( int i=0;i<testlist.size();i++){//改变list的相对应位置的数值,为了让rv数字显示变色
                    if(testlist.get(i).getSn()==checksn){
                        testlist.get(i).setSelect(true);
                    }
                }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
            }
        }else if (requestCode==4){//获取用户信息
            // Fills only the fields the profile provides; a null value keeps whatever the view
            // already shows.
            MineUseBean mineuseBean = JSON.parseObject(s, MineUseBean.class);
            MineUseBean.DataBean data1 = mineuseBean.getData();
            String userName = data1.getUserName();
            String userMobile = data1.getUserMobile();
            String idcNo = data1.getIdcNo();
            if (userName!=null){
                tv_usename.setText(userName);
            }
            if (userMobile!=null){
                tv_phone.setText(userMobile);
            }
            if (idcNo!=null){
                tv_id.setText(idcNo);
            }
        }else if(requestCode==MODIFY_IDCNO){//修改身份证号结果
            // After an accepted ID-number change the identity popup closes and the photo prompt
            // opens with the elapsed time saved in tempTime.
            mUserPopWindow.dismiss();
            showUseronePopwindow(tempTime);
        }

    }
    /**
     * Bubble-sorts the characters in ascending char order and rebuilds the string, so "DBA"
     * becomes "ABD"; an empty string comes back empty because neither loop runs. This gives answer
     * letters one fixed order, both when sent and when matched to option slots.
     */
    public  String sortString(String inputString) {//选项字母排序
        LogUtils.e("排序前的字符串是:",inputString);
        // 将字符串转换为字符数组
        char[] charArray = inputString.toCharArray();
        char temp;
        for (int i = 0; i < charArray.length - 1; i++) {
            for (int j = 0; j < charArray.length - 1 - i; j++) {
                if (charArray[j] > charArray[j + 1]) {
                    temp = charArray[j];
                    charArray[j] = charArray[j + 1];
                    charArray[j + 1] = temp;
                }
            }
        }
        String str="";
        for (int i = 0; i < charArray.length; i++) {
            str+=charArray[i];
        }
        LogUtils.e("排序后的字符串是:",str);
        return str;
    }
    /**
     * Removes later repeats in place. Each element is checked against those after it, scanning
     * from the end backwards, so a removal never shifts an item still to be checked. The first
     * occurrence stays, so [5, 7, 5, 7] becomes [5, 7]. It returns the list it was given, not a
     * copy.
     */
    public static List removeDuplicate(List list){
        for ( int i = 0 ; i < list.size() - 1 ; i ++ ){
            for ( int j = list . size () - 1 ; j > i; j -- )  {
                if (list.get(j).equals(list.get(i))){
                    list.remove(j);
                }
            }
        }
        return list ;
    }

    /**
     * Only answer submissions (requestCode 3) are reported: the spinner closes and a dialog shows
     * the server message passed as error1. The pager stays on the same question, so the answer can
     * be sent again. Failures for other request codes are not handled here.
     */
    @Override
    public void onFail(int errorCode, String url, String error, String error1, int requestCode) {
        if (requestCode==3){
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(error1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        }

    }

    /**
     * 初始化ViewPager
     *
     * @param list 题目数据集合
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> list) {
        // Builds the pager with one QuestionExaminationFragment per row, created from the row and
        // its index, and keeps the grid highlight and scroll in step with page changes.
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        questionViewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuestionExaminationFragment.newInstance(list.get(position),position);
            }
            @Override
            public int getCount() {
                // The page count follows the list passed in, which is testlist, so it matches the
                // grid's count set just before.
                return list.size();
            }
        });
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow's x offset is the pager width minus the pixels dragged: on a
                // 1080-pixel pager dragged 300 pixels, it sits at 780.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes from swipes, buttons and grid taps all arrive here, so this is
                // where the pager-side highlight moves and the grid scrolls to follow.
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                prePosition2 = curPosition2;
                MoveToPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Sends the typed ID number for the logged-in user with requestCode 5. onSuccess handles
     * success; onFail does not handle this code.
     */
    private void modifyIdCno(String idcNo) {
        String userId =UserManger.getUserInfo().getData().getUserId();
        new Login().getImputUserID(userId,idcNo,this,MODIFY_IDCNO);
    }
}
