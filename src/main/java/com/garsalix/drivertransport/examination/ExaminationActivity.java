/*
 * Runs a timed exam: questions load into a pager with a numbered grid in a slide-up panel, and the
 * server checks each confirmed answer. A java.util.Timer countdown saves the remaining time as
 * HH:MM:SS under "format" in the "ExaminationActivity" preferences and halts at set points for a
 * face snapshot, whose outcome returns through onActivityResult and an EventBus event into three
 * thumbnails. Submitting needs all three thumbnails, then a drawn signature saved as PNG and
 * uploaded with OkHttp; the reply decides pass, fail or a resumed countdown. Leaving or destroying
 * the screen clears the saved preferences.
 */
package com.garsalix.drivertransport.examination;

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
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.TakefacePhotoScrollsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.examination.adapter.TopicAdapter;
import com.garsalix.drivertransport.examination.fragment.QuestionFragment;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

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
 * @Purpose: :代考答题考试
 */
public class ExaminationActivity extends TwoBaseAty implements View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Question rows filled by the request-code-1 reply. A row's index here is both its pager page
     * and its grid cell, and its seqNo is set to index + 1. The answer-check reply compares row sn
     * values with the confirmed question to choose the next button label and to mark rows as
     * answered.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    private QuestionViewPager questionViewPager;
    private TextView bt_next;
    /**
     * Grid pair: curPosition is the cell just tapped and prePosition the one tapped before it.
     * After each tap the adapter is told to highlight the new cell and drop the old highlight,
     * then prePosition takes the new value.
     */
    private int curPosition;
    /**
     * Pager pair, kept the same way in onPageSelected. curPosition2 is also the item
     * MoveToPosition scrolls the grid to when the panel collapses.
     */
    private int curPosition2;
    private int prePosition;
    private int prePosition2;
    /**
     * Moved horizontally by onPageScrolled while a page is being dragged.
     */
    private ImageView shadowView;
    GridLayoutManager gridLayoutManager;
    ImageView img_course2;
    LinearLayout le_course;
    TextView tv_examiantion;
    TextView tv_qpName , tv_process , tv_sonce, tv_qptName;
    /**
     * Countdown display, rewritten on every timer tick as hours, minutes and seconds.
     */
    TextView tv_overtime;
    private RecyclerView recyclerView;
    private TopicAdapter topicAdapter;
    private SlidingUpPanelLayout mLayout;
    /**
     * Exam record number from the "daikaosn" extra. It is sent with the question-list and retake
     * requests, put in every snapshot bundle as "daikaosn" and posted as the "sn" form field with
     * the signature.
     */
    private int sn;
    /**
     * orgName fills the company line of the first snapshot popup. qptId picks the signature path:
     * "102005" goes through save and an upload with reSubmitMark "0", any other value through
     * saveSecond with "1".
     */
    private String orgName , qptId;
    /**
     * Paper number from the "daikaoqpsn" extra, used as the last segment of the paper request's
     * URL.
     */
    private int qpsn;
    ArrayList<DaikaoAndHavetestCourseBean.RowsBean> numlist = new ArrayList<>();
    /**
     * Folder "Signname" under the public Pictures directory; signature PNGs are written here
     * before upload, and save or saveSecond create it when absent.
     */
    final File fileDir = new File(
            Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Signname");
    /**
     * Rebound each time the signature popup is inflated, so it refers to the pad in the popup
     * currently open.
     */
    private LinePathView signatureview;
    /**
     * sn values of questions whose answer the server accepted with code 0. Repeats are stripped
     * after every add, so its size is the answered count shown in the progress text.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * After removeDuplicate this is the very same list object as snlist, because that method edits
     * its argument in place and returns it.
     */
    private List snlist1;
    /**
     * Second counts written by onActivityResult when a snapshot result comes back;
     * subformatTurnFive also serves as the live counter of the countdown resumed after a failed
     * resubmission.
     */
    private int subformatTurnSecond = 0;
    private int subformatTurnFive;
    private int subformatTurnThird;
    private int subformatTurnFive1;
    private int subformatTurnFour;
    /**
     * Popups laid over the exam; while any is showing, dispatchTouchEvent refuses touches to the
     * activity. showUserthreePopwindow also stores its popup in mUserSecondPopWindow, so that
     * field covers both the second and the third snapshot prompt.
     */
    private PopupWindow mUserPopWindow;
    private PopupWindow msignPopwindow;
    private PopupWindow mUserSecondPopWindow;
    private PopupWindow mUserOnePopWindow;
    /**
     * Snapshot thumbnails, filled in the order iv, iv1, iv2 by the snapshot event. A null drawable
     * marks a snapshot not yet taken; the submit button and the end of the countdown test them in
     * that order to pick the next prompt.
     */
    ImageView id_show_camera_iv,id_show_camera_iv1,id_show_camera_iv2;
    private TextView tv_phone , tv_id;
    /**
     * Starts the countdown when it receives what 0. The no-argument constructor binds it to the
     * looper of the thread running the field initialiser, the main thread for an activity, so
     * worker threads can post to it and the code below runs on the UI thread. With no "format"
     * saved it counts from the full paper length, otherwise it resumes from the saved value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // timer1 is set to null when the exam is left or ends, so a late message then starts
            // nothing.
            if (msg.what == 0 && timer1 != null) {
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                // Paper length in minutes, stored by the paper request in requestData; 0 when
                // nothing has been stored.
                int qpLength = sp.getInt("qpLength", 0);
                String format = sp.getString("format", "");
                if (format.equals("")) {
                    //尚未记录剩余时间，从考试总时长开始倒计时
                    timerTask = new TimerTask() {
                        // Remaining seconds, starting at the full length, e.g. 60 minutes gives
                        // 3600. Each tick formats this value and then lowers it by one.
                        int qpLengthtime = qpLength * 60;

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // firsttime is 0, so stringTime is "00:00:00", and the local
                                    // firsttime1 (which hides the field of the same name) equals
                                    // the remaining seconds before the decrement. On the first
                                    // tick with 3600 left, stringTime1 and format are both
                                    // "01:00:00".
                                    String stringTime = getStringTime1(firsttime);
                                    int firsttime1 = (qpLengthtime - firsttime);
                                    String stringTime1 = getStringTime1(firsttime1);
                                    String format = getStringTime1(qpLengthtime--);
                                    String h = format.split(":")[0];
                                    String m = format.split(":")[1];
                                    String s = format.split(":")[2];
                                    tv_overtime.setText(h + "小时" + m + "分"
                                            + s + "秒");
                                    // Both strings format the same value, so this holds on the
                                    // very first tick: the full length is saved as "format",
                                    // "00:00:00" as "time", the task stops and the first snapshot
                                    // prompt opens at once.
                                    if (format.equals(stringTime1)) {
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("time", stringTime);
                                        edit.commit();
                                        //弹出拍照提示框（记录第一次时间）
                                        timerTask.cancel();
                                        // No prompt when the activity is already finishing, for
                                        // example after the user chose to leave before this tick
                                        // ran.
                                        if (!isFinishing()) {
                                            showUserfirstPopwindow(stringTime);
                                        }
                                    }
                                    LogUtils.e("format", format);
                                    LogUtils.e("firsttime1", stringTime1);
                                }
                            });
                        }
                    };
                    // Runs at once and then every 1000 ms on the Timer's own thread; each run
                    // hands its work to the UI thread through runOnUiThread because it touches
                    // views.
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    //从已记录的剩余时间继续倒计时
                    String h = format.split(":")[0];
                    String m = format.split(":")[1];
                    String s = format.split(":")[2];
                    // Converts the saved HH:MM:SS back to seconds, e.g. "00:59:59" gives 3599, and
                    // starts the counter one below that, so the first tick shows 3598. Starting
                    // below the saved value also keeps the equality trigger below from firing
                    // again right after a resume from that same value.
                    int formattotal = Integer.valueOf(h) * 3600 + Integer.valueOf(m)
                            * 60 + Integer.valueOf(s) * 1;
                    formattimecnt = formattotal - 1;
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Formats the current count and then lowers it, so the display
                                    // falls one second per tick.
                                    String stringTime = getStringTime1(formattimecnt--);
                                    String h = stringTime.split(":")[0];
                                    String m = stringTime.split(":")[1];
                                    String s = stringTime.split(":")[2];
                                    tv_overtime.setText(h + "小时" + m + "分"
                                            + s + "秒");
                                    // The paper length is read again on each tick, so the
                                    // comparison values below follow whatever is currently stored.
                                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                    int qpLength = sp.getInt("qpLength", 0);
                                    int qpLengthtim = qpLength * 60;
                                    // stringTime1 is only logged.
                                    String stringTime1 = getStringTime1(firsttime1);
                                    // Trigger point for the second snapshot, firsttime1 seconds
                                    // after the start. With 3600 seconds and firsttime1 40 it is
                                    // 3560, formatted "00:59:20".
                                    int firsttimetest = qpLengthtim - firsttime1;
                                    String firsttimestr1 = getStringTime1(firsttimetest);
                                    LogUtils.e("format", stringTime);
                                    LogUtils.e("firsttimestr1", stringTime1);
                                    // Saving the remaining time on every tick lets a restart after
                                    // a snapshot resume from the last shown value; "time" holds
                                    // the trigger string computed above.
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format", stringTime);
                                    edit.putString("time", firsttimestr1);
                                    edit.commit();

                                    // When the display reaches the trigger, e.g. "00:59:20", the
                                    // countdown stops and the second snapshot prompt opens with
                                    // that string.
                                    if (stringTime.equals(firsttimestr1)) {
                                        //弹出拍照提示框
                                        timerTask.cancel();
                                        showUsersecondPopwindow(firsttimestr1);
                                    } else {
                                        // Otherwise the shown value is turned back into seconds
                                        // (first) and subtracted from the full length to give the
                                        // elapsed seconds (firstTime).
                                        String h1 = stringTime.split(":")[0];
                                        String m1 = stringTime.split(":")[1];
                                        String s1 = stringTime.split(":")[2];
                                        int first = Integer.valueOf(h1) * 3600 +
                                                Integer.valueOf(m1)
                                                        * 60 + Integer.valueOf(s1) * 1;
                                        int firstTime = qpLengthtim - first;
                                        // Elapsed equals the full length only when first is 0,
                                        // that is, when time is up: the display is pinned to zero
                                        // and the task stops.
                                        if (qpLengthtim == firstTime) {
                                            String stringTime2 = getStringTime1(0);
                                            String h2 = stringTime2.split(":")[0];
                                            String m2 = stringTime2.split(":")[1];
                                            String s2 = stringTime2.split(":")[2];
                                            tv_overtime.setText(h2 + "小时" + m2 + "分"
                                                    + s2 + "秒");
                                            timerTask.cancel();
                                            // The third thumbnail decides the ending. If it is
                                            // still empty, "time" is set to "00:00:00" (first is
                                            // 0) and the third snapshot prompt opens; if it is
                                            // filled, the signature popup opens.
                                            if (id_show_camera_iv2.getDrawable() == null) {
                                                String threercord = getStringTime1(first);
                                                edit.putString("format", stringTime);
                                                edit.putString("time", threercord);
                                                edit.commit();
                                                showUserthreePopwindow(threercord);
                                            } else {
                                                showUserSignPopwindow();
                                            }
                                        } else if (qpLengthtim < firstTime) {
                                            String stringTime2 = getStringTime1(0);
                                            String h2 = stringTime2.split(":")[0];
                                            String m2 = stringTime2.split(":")[1];
                                            String s2 = stringTime2.split(":")[2];
                                            tv_overtime.setText(h2 + "小时" + m2 + "分"
                                                    + s2 + "秒");
                                            timerTask.cancel();
                                        }
                                    }
                                }
                            });

                        }
                    };
                    // Same scheduling as the fresh countdown; each resume builds a new task on the
                    // shared timer1.
                    timer1.schedule(timerTask, 0, 1000);
                }
            }
        }
    };
    /**
     * Bound in showUserfirstPopwindow and written by the request-code-4 reply, so they need to be
     * bound before that reply is handled.
     */
    private TextView tv_company, tv_usename;
    /**
     * Camera feeding the preview surface. releaseCamera sets it back to null, which is how onStart
     * and the open loops tell whether one is held.
     */
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * firsttime stays 0 and only feeds the first-tick comparison; firsttime1 is a random offset of
     * 30 to 45 seconds that places the second snapshot trigger.
     */
    private int firsttime,firsttime1;
    /**
     * True while the photo strip is hidden; the toggle in onClick flips it together with the
     * strip's visibility, label and arrow.
     */
    private boolean isloob = true;
    /**
     * Live counter of the resumed countdown, seeded by the handler from the saved time.
     */
    private int formattimecnt;
    private ProgressDialog mProgressDialog;
    /**
     * Single timer shared by every countdown. Leaving, finishing or a fatal snapshot result
     * cancels it and sets it to null, after which the handler ignores start messages.
     */
    private Timer timer1;
    /**
     * Current countdown task. The paths that open a snapshot or signature popup cancel it first,
     * and a new task is made whenever the countdown restarts.
     */
    private TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS by integer division, e.g. 3725 gives 1 hour, 2
     * minutes and 5 seconds, "01:02:05". Callers split the result on ":" and use parts 0 to 2, or
     * take substring(3, 8) for "MM:SS".
     */
    private String getStringTime1(int cnt) {

        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @Override
    public void initData() {
        // Views are bound first because the timer, the camera code and the event handler all write
        // to them.
        tv_qpName = findViewById(R.id.title1);
        le_course = findViewById(R.id.le_course);
        tv_qptName = findViewById(R.id.tv_course);
        tv_process = findViewById(R.id.tv_process);
        tv_overtime = findViewById(R.id.tv_time3);
        tv_sonce = findViewById(R.id.tv_sonce);
        surfaceSv = findViewById(R.id.id_area_sv);
        id_show_camera_iv = findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        tv_examiantion = findViewById(R.id.img_examiantion);
        img_course2 = findViewById(R.id.img_course2);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registered here and unregistered in onDestroy; answer selections and snapshot results
        // arrive through onEventMainThread in between.
        EventBus.getDefault().register(this);
        // Created before any countdown can start; the handler only starts one while this is
        // non-null.
        timer1 = new Timer();
        firsttime = 0;
        // Math.random() times 16 lies in [0, 16); the int cast drops the fraction, giving 0 to 15,
        // and adding 30 gives a whole number from 30 to 45.
        firsttime1 = (int) (Math.random() * (45 - 30 + 1)) + 30;
        // The grid and panel are set up here; the question pager itself is only built when the
        // question-list reply arrives.
        initSlidingUoPanel();
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        tv_examiantion.setOnClickListener(this);
        findViewById(R.id.img_daikaoback).setOnClickListener(this);
        //开启前置摄像头
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(camIdx);
                    // mHolder is still unset here on first entry; surfaceCreated, registered just
                    // below, calls setStartPreview again once the surface exists.
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // The holder and its callback are set up after the camera, so the preview attaches through
        // surfaceCreated and surfaceChanged.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    private void initSlidingUoPanel() {
        mLayout = findViewById(R.id.sliding_layout);

        // The grid panel's drag view gets half of the display height, e.g. 960 px on a display
        // 1920 px tall.
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout dragView = findViewById(R.id.dragView);
        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.5f));
        dragView.setLayoutParams(params);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // On collapse the grid scrolls so the pager's current question is at its top,
                // ready for the next time the panel opens.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });
        // Tapping the dimmed area outside the panel closes it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    private void MoveToPosition() {
        // Offset 0 puts the row holding curPosition2 at the top edge of the grid.
        gridLayoutManager.scrollToPositionWithOffset(this.curPosition2, 0);
    }

    private void initList() {
        recyclerView = findViewById(R.id.list);
        // Eight question numbers per grid row.
        gridLayoutManager = new GridLayoutManager(this, 8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                // A tap closes an expanded or anchored panel, sets the button label, moves the
                // pager and moves the highlight from the previously tapped cell to this one.
                curPosition = position;
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // The last cell, e.g. index 19 of 20 rows, gets the submit label; any other cell
                // gets the next-question label whatever its answered state.
                if (position == testlist.size() - 1) {
                    bt_next.setText("提交考卷");
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                questionViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it only shows a leave dialog. Leaving clears the
        // "ExaminationActivity", "score" and "opition" preferences, stops the timer and finishes.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("是否离开本次考试");
        builder.setTitle("提示:");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                        edit.clear();
                        edit.commit();
                        SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                        edit1.clear();
                        edit1.commit();
                        SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                        edit2.clear();
                        edit2.commit();
                        // timerTask is still null when no countdown has started, e.g. when the
                        // paper reply has not arrived yet.
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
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
        // Runs right after the dialog is shown, without waiting for a choice, so an open grid
        // panel always closes on back.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Steps the pager back one page; returns at once while the pager has not been built.
     */
    private synchronized void preQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int preIndex = questionViewPager.getCurrentItem() - 1;
        if (preIndex > testlist.size() - 1) {
            preIndex = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(preIndex);
    }

    /**
     * Steps the pager forward one page; nothing happens until the question list has loaded and the
     * pager exists. The answer-check reply calls this after every answer.
     */
    private synchronized void nextQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int nextIndex = questionViewPager.getCurrentItem() + 1;
        if (nextIndex < 0) {
            nextIndex = 0;
        }
        questionViewPager.setCurrentItem(nextIndex);
    }

    @Override
    public synchronized void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_examiantion) {
                // isloob starts true, so the first tap shows the strip and sets the
                // collapse-photos label.
                if (isloob == false) {
                    tv_examiantion.setText("展开照片");
                    img_course2.setImageResource(R.mipmap.down3);
                    le_course.setVisibility(View.GONE);
                    isloob = true;
                } else if (isloob == true) {
                    tv_examiantion.setText("收起照片");
                    img_course2.setImageResource(R.mipmap.top3);
                    le_course.setVisibility(View.VISIBLE);
                    isloob = false;
                }

        } else if (id == R.id.bt_pre) {
                // Going back always restores the next-question label.
                preQuestion();
                bt_next.setText("确认答案，下一题");
        } else if (id == R.id.bt_next) {
                // The "opition" preferences hold the answer state written by onEventMainThread:
                // "sn" is the question whose choice changed most recently, with its choices under
                // "checkboxopition"+sn and "radioopition"+sn. An empty string means no choice of
                // that kind; the local sn here hides the field of the same name.
                SharedPreferences sp = getSharedPreferences("opition", Context.MODE_PRIVATE);
                int sn = sp.getInt("sn", 0);
                String checkboxsn = sp.getString("checkboxopition" + sn, "");
                String radiosn = sp.getString("radioopition" + sn, "");
                //获取按钮文字内容的方法为：
                String message = bt_next.getText().toString().trim();
                //获取按钮内容 判断按键状态的方法如下：
                if (message.equals("确认答案，下一题")) {
                    // A multiple-choice answer wins over a single one, and its letters are sorted
                    // before sending, so "CA" is sent as "AC". checksn records which question this
                    // request confirms, and the request-code-3 reply reads it back.
                    if (!checkboxsn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        // The loading dialog is closed by the request-code-3 reply, in onSuccess
                        // or in onFail.
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn, sortString(checkboxsn), ExaminationActivity.this, 3);
                    } else if (!radiosn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn, radiosn, ExaminationActivity.this, 3);
                    } else {
                        // With neither kind of answer stored for this sn, only a prompt to answer
                        // first appears and nothing is sent.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
                        builder.setMessage("请先答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();


                            }
                        });

                        builder.create().show();
                    }
                } else if (message.equals("确认答案，最后一题")) {
                    // The last-question label behaves exactly like the next-question one; only the
                    // label the reply sets afterwards differs.
                    if (!checkboxsn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn, sortString(checkboxsn), ExaminationActivity.this, 3);
                    } else if (!radiosn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        showLoadingDialog("");
                        new Login().getDaikaoQuetion(sn, radiosn, ExaminationActivity.this, 3);
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
                        builder.setMessage("请先答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();


                            }
                        });

                        builder.create().show();
                    }
                } else if (message.equals("提交考卷")) {
                    // The final answer is sent without a loading dialog, and the checks below run
                    // at once without waiting for its reply.
                    if (!checkboxsn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        new Login().getDaikaoQuetion(sn, sortString(checkboxsn), ExaminationActivity.this, 3);
                    } else if (!radiosn.equals("")) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("checksn", sn);
                        edit.commit();
                        new Login().getDaikaoQuetion(sn, radiosn, ExaminationActivity.this, 3);
                    }
                    // Elapsed seconds are the full length minus the saved remaining time. With 45
                    // minutes (2700 s) and "00:44:10" (2650 s) left, elapsed is 50, which is at
                    // most 60, so submission is refused with a notice.
                    SharedPreferences sp6 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format = sp6.getString("format", "");
                    int qpLength = sp6.getInt("qpLength", 0);
                    int qpLengthSeconds = qpLength * 60;
                    String h2 = format.split(":")[0];
                    String m2 = format.split(":")[1];
                    String s2 = format.split(":")[2];
                    int first1 = Integer.valueOf(h2) * 3600 +
                            Integer.valueOf(m2)
                                    * 60 + Integer.valueOf(s2) * 1;
                    int firsttimetest1 = qpLengthSeconds - first1;
                    if (firsttimetest1 <= 60) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
                        builder.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else if (id_show_camera_iv.getDrawable() == null) {
                        timerTask.cancel();
                        SharedPreferences sp2 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        String format1 = sp2.getString("format", "");
                        int qpLength1 = sp2.getInt("qpLength", 0);
                        int qpLengthtime = qpLength1 * 60;
                        String h = format1.split(":")[0];
                        String m = format1.split(":")[1];
                        String s = format1.split(":")[2];
                        int timerecord = Integer.valueOf(h) * 3600 +
                                Integer.valueOf(m)
                                        * 60 + Integer.valueOf(s) * 1;
                        // Elapsed time as HH:MM:SS, e.g. 1234 s gives "00:20:34"; the prompt later
                        // sends its "20:34" part as snapTime.
                        int fifetimestr1 = qpLengthtime - timerecord;
                        String firstrecord = getStringTime1(fifetimestr1);
                        SharedPreferences.Editor edit = sp2.edit();
                        edit.putString("time", firstrecord);
                        edit.commit();
                        showUseronePopwindow(firstrecord);
                    } else if (id_show_camera_iv1.getDrawable() == null) {
                        timerTask.cancel();
                        SharedPreferences sp3 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        String format2 = sp3.getString("format", "");
                        int qpLength1 = sp3.getInt("qpLength", 0);
                        int qpLengthtim = qpLength1 * 60;
                        String h1 = format2.split(":")[0];
                        String m1 = format2.split(":")[1];
                        String s1 = format2.split(":")[2];
                        int second = Integer.valueOf(h1) * 3600 +
                                Integer.valueOf(m1)
                                        * 60 + Integer.valueOf(s1) * 1;
                        int firsttimestr1 = qpLengthtim - second;
                        String secondrecord = getStringTime1(firsttimestr1);
                        SharedPreferences.Editor edit2 = sp3.edit();
                        edit2.putString("time", secondrecord);
                        edit2.commit();
                        showUsersecondPopwindow(secondrecord);
                    } else if (id_show_camera_iv2.getDrawable() == null) {
                        timerTask.cancel();
                        SharedPreferences sp4 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        String format3 = sp4.getString("format", "");
                        int qpLength2 = sp4.getInt("qpLength", 0);
                        int qpLengthtim = qpLength2 * 60;
                        String h3 = format3.split(":")[0];
                        String m3 = format3.split(":")[1];
                        String s3 = format3.split(":")[2];
                        int two = Integer.valueOf(h3) * 3600 +
                                Integer.valueOf(m3)
                                        * 60 + Integer.valueOf(s3) * 1;
                        int firsttimestr1 = qpLengthtim - two;
                        String threecord = getStringTime1(firsttimestr1);
                        SharedPreferences.Editor edit3 = sp4.edit();
                        edit3.putString("time", threecord);
                        edit3.commit();
                        showUserthreePopwindow(threecord);
                    } else {
                        showUserSignPopwindow();
                    }
                }
        } else if (id == R.id.img_daikaoback) {//离开当前页面
                // Same leave dialog and cleanup as onBackPressed, without the panel collapse.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
                builder.setMessage("是否离开本次考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                        edit.clear();
                        edit.commit();
                        SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                        edit1.clear();
                        edit1.commit();
                        SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                        edit2.clear();
                        edit2.commit();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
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
        }
    }

    @Override
    public void requestData() {
        // Reads the launch extras, which must be present; "daikaosn" and "daikaoqpsn" are read as
        // ints. The photo URL and face-recognition mark are saved so every later snapshot bundle
        // can be built from the preferences.
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("daikaosn");
        orgName = extras.getString("orgName");
        qptId = extras.getString("qptId");
        qpsn = extras.getInt("daikaoqpsn");
        int faceRecgMark = extras.getInt("faceRecgMark");
        String personphotoUrl = extras.getString("personphotoUrl");
        SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("personphotoUrl", personphotoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();
        // Fetches the paper's header data. The countdown starts only from this reply, because the
        // handler counts from the length in minutes it stores; a reply with null data returns
        // early and starts nothing.
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/paper/" + qpsn).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(response, DaiKaoCourseBean.class);

                        DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
                        if (data == null) {
                            return;
                        }
                        String qptName = data.getQptName();
                        String qpName = data.getQpName();
                        int questionNo = data.getQuestionNo();
                        int totalScore = data.getTotalScore();
                        int passScore = data.getPassScore();
                        int qpLength = data.getQpLength();
                        SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        // Stored before the handler is triggered, since the handler reads qpLength
                        // from these same preferences.
                        edit.putInt("qpLength", qpLength);
                        edit.commit();
                        tv_qptName.setText(qptName);
                        tv_qpName.setText(qpName);
                        // Progress starts at 0 over the paper's question count; answer replies
                        // later overwrite it with the answered count over the loaded row count.
                        tv_process.setText("0/" + questionNo);
                        tv_sonce.setText(totalScore + "分  （" + passScore + "分及格)");
                        // The message is posted from a short-lived thread; mHandler still handles
                        // it on the main thread, where the timer task is scheduled.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    }

                });

        // Question-list request, independent of the paper request above; its reply comes back as
        // request code 1 and may arrive before or after the countdown starts.
        new Login().getDaikao(sn, 1, 10000, this, 1);

    }

    /*
    第一次照片的弹框
     */

    private void showUserfirstPopwindow(String record) {
        // First snapshot prompt. It returns without showing anything when there is no logged-in
        // user data, and requests the user profile with code 4, whose reply fills the name,
        // mobile, ID and company lines bound here.
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if (user == null) {
            return;
        }
        String userId = user.getUserId();
        new Login().getUser(userId, this, 4);
        View view = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout, null);
        mUserPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout takelayout = view.findViewById(R.id.le_takepicture);
        ImageView img1 = view.findViewById(R.id.img_photo1);
        ImageView img2 = view.findViewById(R.id.img_photo2);
        tv_company = view.findViewById(R.id.tv_photo8);
        tv_usename = view.findViewById(R.id.tv_photo9);
        tv_phone = view.findViewById(R.id.tv_photo10);
        tv_id = view.findViewById(R.id.tv_photo11);

        // The constructor made the popup focusable; this call and the next turn focus and outside
        // touches off, so a tap outside does not dismiss it.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(takelayout, Gravity.CENTER, 0, 0);
        // The first image moves on to the snapshot prompt with the same time string.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(record);
            }
        });
        // The second image abandons the exam: the timer stops, the three preference files are
        // cleared and the activity finishes.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                edit1.clear();
                edit1.commit();
                SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                edit.clear();
                edit.commit();
                SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                edit2.clear();
                edit2.commit();
                finish();
            }
        });

    }

    /*
    第一次中断的测验弹框
     */

    private void showUseronePopwindow(String record) {
        // Snapshot prompt; a tap opens the snapshot screen with request code 0, whose result goes
        // to onActivityResult.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img1 = view.findViewById(R.id.img_photo1);
        LinearLayout takelayout1 = view.findViewById(R.id.le_takepicture1);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(takelayout1, Gravity.CENTER, 0, 0);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo URL and recognition mark come from the values requestData saved,
                // defaulting to "" and 0.
                SharedPreferences sp6 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String personphotoUrl = sp6.getString("personphotoUrl", "");
                int faceRecgMark = sp6.getInt("faceRecgMark", 0);
                mUserOnePopWindow.dismiss();
                // record is HH:MM:SS, so characters 3 to 7 are MM:SS, e.g. "00:59:20" gives
                // "59:20". The first prompt is given "00:00:00", so its snapTime is "00:00".
                String recordtime = record.substring(3,8);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("daikaosn", sn);
                bundle1.putString("snapTime", recordtime);
                bundle1.putInt("faceRecgMark",faceRecgMark);
                bundle1.putString("personphotoUrl",personphotoUrl);

                // The class-and-bundle form of startActivityForResult comes from the base
                // activity; request code 0 marks the first snapshot.
                LogUtils.e("daikaosnsnapTime", sn + recordtime);
                //再检测表情
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle1, 0);
            }
        });


    }

    /*
    第2次中断的测验弹框
     */

    private void showUsersecondPopwindow(String record) {
        // Same prompt as showUseronePopwindow, but the snapshot returns with request code 1.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserSecondPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img1 = view.findViewById(R.id.img_photo1);
        LinearLayout takelayout1 = view.findViewById(R.id.le_takepicture1);
        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(takelayout1, Gravity.CENTER, 0, 0);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp6 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String personphotoUrl = sp6.getString("personphotoUrl", "");
                int faceRecgMark = sp6.getInt("faceRecgMark", 0);
                mUserSecondPopWindow.dismiss();

                String recordtime = record.substring(3,8);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("daikaosn", sn);
                bundle1.putString("snapTime", recordtime);
                bundle1.putInt("faceRecgMark",faceRecgMark);
                bundle1.putString("personphotoUrl",personphotoUrl);
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle1, 1);
            }
        });
    }

    /*
    第3次中断的测验弹框
     */
    private void showUserthreePopwindow(String record) {

        // Third prompt: same layout and bundle, request code 2. It reuses mUserSecondPopWindow, so
        // dispatchTouchEvent blocks touches for it through that field.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserSecondPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img1 = view.findViewById(R.id.img_photo1);
        LinearLayout takelayout1 = view.findViewById(R.id.le_takepicture1);
        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(takelayout1, Gravity.CENTER, 0, 0);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp6 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String personphotoUrl = sp6.getString("personphotoUrl", "");
                int faceRecgMark = sp6.getInt("faceRecgMark", 0);
                mUserSecondPopWindow.dismiss();
                String recordtime = record.substring(3,8);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("daikaosn", sn);
                bundle1.putString("snapTime", recordtime);
                bundle1.putInt("faceRecgMark",faceRecgMark);
                bundle1.putString("personphotoUrl",personphotoUrl);
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle1, 2);
            }
        });
    }

    /*
  屏幕触摸不响应
   */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        /** 判断当前状态是否处理点击事件 */

        if (mUserPopWindow != null) {
            // Returning false while a popup shows keeps every touch from the activity's own views.
            // The popups are separate windows, so taps on their buttons do not pass through here.
            if (mUserPopWindow.isShowing()) {
                return false;
            }
        }
        if (mUserOnePopWindow != null) {
            if (mUserOnePopWindow.isShowing()) {
                return false;
            }
        }

        if (mUserSecondPopWindow != null) {
            if (mUserSecondPopWindow.isShowing()) {
                return false;
            }
        }
        if (msignPopwindow != null) {
            if (msignPopwindow.isShowing()) {
                return false;
            }
        }
        // With no popup showing, touches follow normal dispatch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, e.g. the snapshot screen closed by back, changes nothing and the
        // countdown stays stopped.
        if (data == null) {
            return;
        }
        // The url extra is only checked for request codes 0 to 2.
        String url = data.getStringExtra("url");
        // Result code 1 with a non-empty url means a snapshot was taken; only then does the
        // countdown restart.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    // Parses the saved "format" by its two colons, e.g. "01:00:00" gives 1, 0 and
                    // 0, total 3600.
                    int index1 = format1.indexOf(":");
                    int h4 = Integer.parseInt(format1.substring(0, index1));

                    int index2 = format1.indexOf(":", index1 + 1);
                    int m4 = Integer.parseInt(format1.substring(index1 + 1, index2));

                    int s4 = Integer.parseInt(format1.substring(index2 + 1));

                    int formattotal = h4 * 60 * 60 + m4 * 60 + s4;
                    // After the first snapshot one second is taken off, so "01:00:00" becomes
                    // "00:59:59"; saving it sends the handler into its resume branch, which starts
                    // one more second below.
                    subformatTurnSecond = formattotal - 1;
                    String subformat = getStringTime1(subformatTurnSecond);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format", subformat);
                    edit.commit();
                    // Posting through the handler restarts the countdown on the main thread with a
                    // new TimerTask.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //此方法调转到handler里面
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }
            }

        } else if (requestCode == 1) {
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int index1 = format1.indexOf(":");
                    int h4 = Integer.parseInt(format1.substring(0, index1));

                    int index2 = format1.indexOf(":", index1 + 1);
                    int m4 = Integer.parseInt(format1.substring(index1 + 1, index2));

                    int s4 = Integer.parseInt(format1.substring(index2 + 1));

                    int formattotal = h4 * 60 * 60 + m4 * 60 + s4;
                    // After the second snapshot the saved time is written back unchanged; the
                    // resume branch still starts one second below it.
                    subformatTurnThird = formattotal;
                    String subformat = getStringTime1(subformatTurnThird);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format", subformat);
                    edit.commit();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }
            }

        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int index1 = format1.indexOf(":");
                    int h4 = Integer.parseInt(format1.substring(0, index1));
                    int index2 = format1.indexOf(":", index1 + 1);
                    int m4 = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int s4 = Integer.parseInt(format1.substring(index2 + 1));
                    int formattotal = h4 * 60 * 60 + m4 * 60 + s4;
                    // Third snapshot: same as the second, the saved time is written back unchanged
                    // before the restart.
                    subformatTurnFour = formattotal;
                    String subformat = getStringTime1(subformatTurnFour);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("format", subformat);
                    edit.commit();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }
            }
        } else if (requestCode == 3) {
            // Request code 3 is the retake opened from a failed face check; no url check is made
            // here, so any result code 1 restarts the countdown.
            if (resultCode == 1) {

                // As for the other codes, the saved time is parsed and written back unchanged
                // before the restart.
                SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                String format1 = sp.getString("format", "");
                int index1 = format1.indexOf(":");
                int h4 = Integer.parseInt(format1.substring(0, index1));

                int index2 = format1.indexOf(":", index1 + 1);
                int m4 = Integer.parseInt(format1.substring(index1 + 1, index2));

                int s4 = Integer.parseInt(format1.substring(index2 + 1));

                int formattotal = h4 * 60 * 60 + m4 * 60 + s4;
                subformatTurnFive = formattotal;
                String subformat = getStringTime1(subformatTurnFive);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("format", subformat);
                edit.commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        }
    }



    /*
     签名的弹框
     */
    private void showUserSignPopwindow() {
        // Signing stops the countdown first, so no tick can open another prompt over the pad.
        timerTask.cancel();
        View view = LayoutInflater.from(this).inflate(R.layout.sign_popwindowlayout, null);
        msignPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout takelayout = view.findViewById(R.id.le_takepicture);
        // Focus and outside touches are off as with the snapshot prompts, so the pad stays until a
        // save closes it.
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        msignPopwindow.showAtLocation(takelayout, Gravity.CENTER, 0, 0);
        signatureview = view.findViewById(R.id.signatureview);
        TextView violation = view.findViewById(R.id.tv_violation1);
        TextView sure = view.findViewById(R.id.tv_sure);

        // The first text clears the pad; the second checks the storage permission and then saves.
        violation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureview.clear();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any result other than 0 (PERMISSION_GRANTED) shows a toast and saves
                    // nothing, leaving the popup open.
                    int permission = ActivityCompat.checkSelfPermission(ExaminationActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != 0) {
                        ToastUtil.showShortToast(ExaminationActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");

                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // "102005" takes the path that uploads with reSubmitMark "0"; any other qptId uses
                // "1". qptId comes from the launch extras and must be non-null here.
                if (qptId.equals("102005")){
                    save(fileDir);
                }else {
                    saveSecond(fileDir);
                }

            }


        });


    }

    private void save(File fileDir) {
        // Creates the folder on first use. The file is named by the current time as a 14-digit
        // yyyyMMddHHmmss string plus ".png", so two saves within the same second use the same
        // name.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        //以当前时间命名签名图片
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date()) + ".png";
        File file = new File(fileDir, fileName);
        String filepath = file.getAbsolutePath();
        // An untouched pad only gets a prompt to sign; the popup stays open for another try.
        if (!signatureview.getTouched()) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();

        } else {
            // The popup closes before saving. A failed save reopens it and skips the upload.
            msignPopwindow.dismiss();
            try {
                signatureview.save(filepath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(ExaminationActivity.this, "签名保存失败，请重试");
                msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                return;
            }
            // The upload runs only after the PNG has been written.
            uploadImg(file);
        }
    }


    /**
     * Content type of the signature part of the form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * One client per activity, used by both upload methods.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImg(File file) {
        // Builds a multipart form with the PNG as "psignImg", the exam sn, reSubmitMark "0" and
        // mark "0", posts it to the paper-finish endpoint and acts on the reply. With no logged-in
        // user data it returns without sending anything.
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if (user == null) {
            return;
        }
        String userId = user.getUserId();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("psignImg", filename, body);
            builder.addFormDataPart("sn", sn + "");
            builder.addFormDataPart("reSubmitMark", "0");
            builder.addFormDataPart("mark", "0");
        }
        RequestBody requestBody = builder.build();
        // The spinner cannot be cancelled by the user; the reply handler or showUploadFailed
        // dismisses it.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The same endpoint serves both upload methods; their forms differ only in reSubmitMark.
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/finishForT")
                .post(requestBody)
                .build();

        // enqueue runs the call off the main thread, and both callbacks below run on an OkHttp
        // worker thread, not the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is logged and handled like a refused reply.
                LogUtils.e("上传失败", e.getLocalizedMessage());
                showUploadFailed();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply, or one without data, counts as a failure and reopens the
                // signature popup.
                String s = response.body().string();
                LogUtils.e("上传成功", s);
                DaiKaoSureBean daiKaoSureBean = response.isSuccessful() ? JSON.parseObject(s, DaiKaoSureBean.class) : null;
                if (daiKaoSureBean == null || daiKaoSureBean.getData() == null) {
                    showUploadFailed();
                    return;
                }
                DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
                int passMark = data.getPassMark();
                float score = data.getScore();
                int testNo = data.getTestNo();
                mProgressDialog.dismiss();
                // passMark 1 is a pass. Otherwise testNo decides: above 1 or exactly 0 shows a
                // fail and ends the exam, while 1 keeps only the score.
                if (passMark == 1) {
                    //弹出成绩提示框
                    Looper.prepare();
                    // Looper.prepare gives this worker thread a message loop so the dialog can be
                    // built and shown from it; Looper.loop then blocks the callback until the
                    // button's quitSafely ends the loop.
                    final Looper looper = Looper.myLooper();
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                    builder2.setMessage("您此次考得" + score + "分及格");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Ends the loop, letting the callback thread return, then stops the
                            // timer, clears the three preference files and finishes.
                            looper.quitSafely();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                            edit1.clear();
                            edit1.commit();
                            SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                            edit2.clear();
                            edit2.commit();
                            finish();
                        }
                    });
                    builder2.create().show();
                    Looper.loop();

                } else if (testNo > 1) {
                    // Fail dialog with the same loop handling and cleanup as the pass case; only
                    // the message differs.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                    builder2.setMessage("您此次考得" + score + "分不及格");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            looper.quitSafely();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                            edit1.clear();
                            edit1.commit();
                            SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                            edit2.clear();
                            edit2.commit();
                            finish();
                        }
                    });

                    builder2.create().show();
                    Looper.loop();
                } else if (testNo == 1) {
                    //先记录住此次的分数
                    // Only the score is kept; no dialog is shown and the exam stays open.
                    SharedPreferences.Editor edit2 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                    edit2.putFloat("score", score);
                    edit2.commit();
                } else if (testNo == 0) {
                    // testNo 0 gets the same fail dialog and cleanup as testNo above 1.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                    builder2.setMessage("您此次考得" + score + "分不及格");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            looper.quitSafely();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                            edit1.clear();
                            edit1.commit();
                            SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                            edit2.clear();
                            edit2.commit();
                            finish();
                        }
                    });

                    builder2.create().show();
                    Looper.loop();
                }

            }
        });
    }

    private void showUploadFailed() {
        // Called from the worker thread; the toast and the reopened signature popup go through
        // runOnUiThread. showUserSignPopwindow cancels timerTask again, so timerTask must still be
        // set.
        mProgressDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(ExaminationActivity.this, "提交失败，请重新提交");
                showUserSignPopwindow();
            }
        });
    }

    /*
   获取补考信息
    */
    private void initBuKao() {
        // Asks for retake information; the reply arrives as request code 2 in onSuccess or onFail.
        new Login().getBukao(sn, this, 2);
    }


    /*
  保存签名（重新提交）
  */

    private void saveSecond(File fileDir) {
        // Same flow as save, but the upload goes through uploadImgsaveSecond.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        //以当前时间命名签名图片
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date()) + ".png";
        File file = new File(fileDir, fileName);
        String filepath = file.getAbsolutePath();
        if (!signatureview.getTouched()) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ExaminationActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else {
            // As in save, the popup closes before the write and is shown again if the write
            // throws.
            msignPopwindow.dismiss();
            try {
                signatureview.save(filepath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(ExaminationActivity.this, "签名保存失败，请重试");
                msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                return;
            }
            uploadImgsaveSecond(file);
        }
    }

    /**
     * 第二次签名 上传图片
     *
     * @param file
     */

    private void uploadImgsaveSecond(File file) {
        // Same form as uploadImg but with reSubmitMark "1". A pass ends the exam; a fail either
        // ends it when time is used up or resumes the countdown so the user can keep answering.
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if (user == null) {
            return;
        }
        String userId = user.getUserId();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("psignImg", filename, body);
            builder.addFormDataPart("sn", sn + "");
            builder.addFormDataPart("reSubmitMark", "1");
            builder.addFormDataPart("mark", "0");
        }
        RequestBody requestBody = builder.build();
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/finishForT")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reopens the signature popup so the user can sign and send
                // again.
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                LogUtils.e("上传成功", s);
                DaiKaoSureBean daiKaoSureBean = response.isSuccessful() ? JSON.parseObject(s, DaiKaoSureBean.class) : null;
                if (daiKaoSureBean == null || daiKaoSureBean.getData() == null) {
                    showUploadFailed();
                    return;
                }
                DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
                int passMark = data.getPassMark();
                float score = data.getScore();
                mProgressDialog.dismiss();
                // Pass: same loop handling and cleanup as in uploadImg.
                if (passMark == 1) {
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                    builder2.setMessage("您此次考得" + score + "分及格");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            looper.quitSafely();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                            edit1.clear();
                            edit1.commit();
                            SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                            edit2.clear();
                            edit2.commit();
                            finish();
                        }
                    });
                    builder2.create().show();
                    Looper.loop();

                } else {
                    // Reads the saved remaining time; the countdown stopped when the signature
                    // popup opened, so this is the value shown last.
                    SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int qpLength = sp.getInt("qpLength", 0);
                    int qpLengthSeconds = qpLength * 60;
                    String h2 = format1.split(":")[0];
                    String m2 = format1.split(":")[1];
                    String s2 = format1.split(":")[2];
                    int times = Integer.valueOf(h2) * 3600 +
                            Integer.valueOf(m2)
                                    * 60 + Integer.valueOf(s2) * 1;
                    // Elapsed is the full length minus the saved remaining time, so elapsed of at
                    // least the full length means the saved remaining time is 0 or below.
                    int firsttimetest1 = qpLengthSeconds - times;
                    // Time used up: the fail dialog ends the exam with the usual cleanup.
                    if (qpLengthSeconds <= firsttimetest1) {
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                        builder2.setMessage("您此次考得" + score + "分不及格请继续作答");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                looper.quitSafely();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                                edit1.clear();
                                edit1.commit();
                                SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                                edit.clear();
                                edit.commit();
                                SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                                edit2.clear();
                                edit2.commit();
                                finish();
                            }
                        });
                        builder2.create().show();
                        Looper.loop();
                    } else {
                        // Time left: after the dialog the countdown restarts from the saved time
                        // and runs to zero, where it opens the signature popup again.
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
                        builder2.setMessage("您此次考得" + score + "分不及格请继续作答");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                looper.quitSafely();
                                // Parsed inside the click, after the dialog closes, so the latest
                                // saved value is used.
                                SharedPreferences sp6 = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format6 = sp6.getString("format", "");

                                int index1 = format6.indexOf(":");
                                int h4 = Integer.parseInt(format6.substring(0, index1));

                                int index2 = format6.indexOf(":", index1 + 1);
                                int m4 = Integer.parseInt(format6.substring(index1 + 1, index2));

                                int s4 = Integer.parseInt(format6.substring(index2 + 1));

                                int formattotal = h4 * 60 * 60 + m4 * 60 + s4;
                                // subformatTurnFive becomes the live counter of the resumed
                                // countdown, e.g. "00:10:00" gives 600.
                                subformatTurnFive = formattotal;
                                timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Shows and then lowers the counter; the same string
                                                // is saved as "format" on every tick.
                                                String s = getStringTime1(subformatTurnFive--);
                                                String h = s.split(":")[0];
                                                String m = s.split(":")[1];
                                                String s2 = s.split(":")[2];
                                                tv_overtime.setText(h + "小时" + m + "分"
                                                        + s2 + "秒");
                                                SharedPreferences sp = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                                int qpLength = sp.getInt("qpLength", 0);
                                                int qpLengthtime = qpLength * 60;
                                                int index1 = s.indexOf(":");
                                                int last1 = Integer.parseInt(s.substring(0, index1)) * 3600;

                                                int index2 = s.indexOf(":", index1 + 1);
                                                int last2 = Integer.parseInt(s.substring(index1 + 1, index2)) * 60;

                                                int last3 = Integer.parseInt(s
                                                        .substring(index2 + 1));
                                                // Elapsed seconds for the shown value, formatted so
                                                // it can be compared with the full length formatted
                                                // the same way.
                                                int firsttimetest = qpLengthtime - (last1 + last2 + last3);
                                                String firsttimestr = getStringTime1(firsttimetest);

                                                SharedPreferences.Editor edit = sp.edit();
                                                edit.putString("format", s);
                                                edit.commit();
                                                // Full length as HH:MM:SS, logged and used as the
                                                // comparison target.
                                                String stringTime1 = getStringTime1(qpLengthtime);
                                                LogUtils.e("累计时间", stringTime1);
                                                LogUtils.e("format2", s);
                                                // The strings match when the shown value is
                                                // "00:00:00": with 2700 s in total, elapsed 2700
                                                // formats as "00:45:00" on both sides, which stops
                                                // the task and opens the signature popup.
                                                if (firsttimestr.equals(stringTime1)) {
                                                    //弹出签名框
                                                    timerTask.cancel();
                                                    showUserSignPopwindow();
                                                    edit.putString("format", s);
                                                    edit.commit();
                                                }

                                            }
                                        });

                                    }
                                };
                                // timer1 must still be live here; the pass, time-up and leave
                                // paths set it to null.
                                timer1.schedule(timerTask, 0, 1000);

                            }
                        });
                        builder2.create().show();
                        Looper.loop();
                    }

                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Any destroy that reaches here, including one for a configuration change, stops the timer
        // and clears "score", "ExaminationActivity", "opition" and "CameraSwitchView", so a new
        // instance does not pick up this one's saved time or answers.
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
        edit1.clear();
        edit1.commit();
        SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
        edit2.clear();
        edit2.commit();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);

        SharedPreferences.Editor edit3 = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE).edit();
        edit3.clear();
        edit3.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest1 event) {
        // Tag 1 carries an answer selection and any other tag a snapshot result; EventBus delivers
        // both on the main thread.
        if (event.getTag() == 1) {
            //选择答案监听
            int sn = event.getSn();
            String checkboxopition = event.getCheckboxopition();
            String radioopition = event.getRadioopition();
            SharedPreferences sp4 = getSharedPreferences("opition", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit4 = sp4.edit();
            // Keys per question let answers for several questions sit side by side; "sn" marks the
            // one the next-button click will confirm.
            edit4.putInt("sn", sn);
            edit4.putString("checkboxopition" + sn, checkboxopition);
            edit4.putString("radioopition" + sn, radioopition);
            edit4.commit();
        } else {
            //强拍之后的监听
            String messageurl = event.getMessageurl();
            boolean isphoto = event.isIsphoto();
            int code = event.getCode();
            int faceRecgMark = event.getFaceRecgMark();
            String msg = event.getMsg();

            // Marks 1 and 2 run face recognition; mark 0, further down, only stores the photo.
            if (faceRecgMark == 1 || faceRecgMark == 2) {
                if (isphoto) {
                    Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                    // The photo goes into the first empty thumbnail, with its URL kept as content
                    // description; with all three filled, nothing changes.
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        id_show_camera_iv.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(false);
                        id_show_camera_iv1.setContentDescription(messageurl);
                        id_show_camera_iv1.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(false);
                        id_show_camera_iv2.setContentDescription(messageurl);
                        id_show_camera_iv2.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    }
                } else {
                    // A failure turns drawing off on the first empty thumbnail, whose drawable
                    // stays null, so the submit and end-of-time checks still treat that snapshot
                    // as not taken.
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(true);
                    }
                    // Code 1 ends the exam: timer stopped and dropped, a non-cancelable notice
                    // about the absent profile photo, then the exam preferences are cleared and
                    // the activity finishes.
                    if (code == 1) {
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);//先得到构造器
                        View viewdialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView tv = viewdialog.findViewById(R.id.message);
                        String content = "非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。";
                        tv.setText(content);

                        TextView bt = viewdialog.findViewById(R.id.positiveButton);
                        TextView btend = viewdialog.findViewById(R.id.negativeButton);
                        btend.setVisibility(View.GONE);
                        bt.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        // The custom layout is set after show, and the window background is made
                        // transparent so only the layout is drawn.
                        dialog.getWindow().setContentView(viewdialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the exam preferences are cleared here; the timer was
                                // already stopped above.
                                dialog.dismiss();
                                SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                                edit.clear();
                                edit.commit();
                                finish();
                            }
                        });
                    } else if (code == 2) {
                        // Code 2 ends the exam the same way with a maintenance notice.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);//先得到构造器
                        View viewdialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView tv = viewdialog.findViewById(R.id.message);
                        String content = "非常抱歉。系统正在进行维护，请您稍后再进行学习。";
                        tv.setText(content);

                        TextView bt = viewdialog.findViewById(R.id.positiveButton);
                        TextView btend = viewdialog.findViewById(R.id.negativeButton);
                        btend.setVisibility(View.GONE);
                        bt.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(viewdialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                                edit.clear();
                                edit.commit();
                                finish();
                            }
                        });
                    } else {
                        // Any other code stops the current countdown task and shows the server
                        // message with a retry button.
                        timerTask.cancel();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);//先得到构造器
                        View viewdialog = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView bt = viewdialog.findViewById(R.id.positiveButton);
                        TextView btend = viewdialog.findViewById(R.id.negativeButton);
                        TextView title = viewdialog.findViewById(R.id.title);
                        TextView tv = viewdialog.findViewById(R.id.message);
                        title.setVisibility(View.VISIBLE);
                        btend.setText("我的头像");
                        tv.setText(msg);

                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(viewdialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences spa = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);
                                String format = spa.getString("time", "");
                                String personphotoUrl = spa.getString("personphotoUrl", "");
                                int faceRecgMark = spa.getInt("faceRecgMark", 0);
                                // The retake sends the MM:SS part of the saved "time" as snapTime,
                                // e.g. "00:20:34" gives "20:34"; its result returns as request
                                // code 3.
                                String stringtime = format.substring(3, 8);
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("daikaosn", sn);
                                bundle3.putString("snapTime", stringtime);
                                bundle3.putInt("faceRecgMark", faceRecgMark);
                                bundle3.putString("personphotoUrl", personphotoUrl);

                                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle3, 3);

                            }
                        });
                    }
                }
            } else if (faceRecgMark == 0) {
                // Without recognition a taken photo fills the next empty thumbnail the same way,
                // with no success toast.
                if (isphoto) {
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(false);
                        id_show_camera_iv.setContentDescription(messageurl);
                        id_show_camera_iv.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(false);
                        id_show_camera_iv1.setContentDescription(messageurl);
                        id_show_camera_iv1.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(false);
                        id_show_camera_iv2.setContentDescription(messageurl);
                        id_show_camera_iv2.setImageBitmap(HelpUtil.getBitmapByUrl(messageurl));
                    }
                } else {
                    // A failure shows a toast and turns drawing off on the first empty thumbnail;
                    // the countdown is not touched.
                    showToast("上传失败");
                    if (id_show_camera_iv.getDrawable() == null) {
                        id_show_camera_iv.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() == null) {
                        id_show_camera_iv1.setWillNotDraw(true);
                    } else if (id_show_camera_iv.getDrawable() != null && id_show_camera_iv1.getDrawable() != null && id_show_camera_iv2.getDrawable() == null) {
                        id_show_camera_iv2.setWillNotDraw(true);
                    }
                }
            }

        }


    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen leaves the foreground and opened again in
        // onResume.
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the default camera only when the device reports a camera and none is held, and
        // starts the preview only when the holder exists.
        if (checkCameraHardware(this)) {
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
        // Runs after onStart and repeats the front-camera search from initData; when a front
        // camera exists, the camera held since onStart is released and replaced by it.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                try {
                    mCamera = Camera.open(camIdx);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Preview surface, set in initData and nulled when its surface is destroyed.
     */
    SurfaceView surfaceSv;

    private Camera getCamera() {
        // Camera.open() opens the first back-facing camera; any exception becomes a null return,
        // which setStartPreview ignores.
        Camera camera;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        return camera;
    }

    private void releaseCamera() {
        // Clearing the callback and stopping the preview before release stops frame delivery
        // first; nulling the field lets the open paths see that no camera is held.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview on the held camera once the surface exists.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change restarts the preview; an exception from stopping it is ignored.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released and the view reference dropped when the surface goes away.
        releaseCamera();
        surfaceSv = null;
    }


    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a camera facing away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /*
    开始启动
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // A null camera means nothing was opened, so the preview is skipped.
        if (camera == null) {
            return;
        }
        try {
            // Only IOException is caught. The preview is rotated by 90 degrees.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
        }
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Login replies arrive here tagged with the code given at each call: 1 question list, 2
        // retake info, 3 answer check, 4 user profile. The base handler runs last for every code.
        if (requestCode == 1) {
            DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoAndHavetestCourseBean.getRows();
            // Refills the list in place, so the reference held by the pager adapter stays valid.
            testlist.clear();
            testlist.addAll(rows);

            for (int i = 0; i < testlist.size(); i++) {
                testlist.get(i).setSeqNo(i + 1);
                // Types 1 and 3 take one letter: question_select becomes its index, A 0 through F
                // 5, or -1 when no answer is stored, e.g. "C" gives 2. A stored value outside A to
                // F leaves the field as it was.
                if (testlist.get(i).getQtype() == 3 || testlist.get(i).getQtype() == 1) {
                    //判断题和单选题
                    if (testlist.get(i).getUserOption() == null) {
                        testlist.get(i).setQuestion_select(-1);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("A")) {
                        testlist.get(i).setQuestion_select(0);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("B")) {
                        testlist.get(i).setQuestion_select(1);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("C")) {
                        testlist.get(i).setQuestion_select(2);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("D")) {
                        testlist.get(i).setQuestion_select(3);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("E")) {
                        testlist.get(i).setQuestion_select(4);//选项   -1为未选中，0为A，1为B，类似
                    } else if (testlist.get(i).getUserOption().equals("F")) {
                        testlist.get(i).setQuestion_select(5);//选项   -1为未选中，0为A，1为B，类似
                    }
                } else if (testlist.get(i).getQtype() == 2) {
                    //多选题
                    //先排序判断
                    if (testlist.get(i).getUserOption() == null) {
                        //无
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else {
                        // Multiple choice: each of the six slots holds its own letter's index when
                        // that letter is chosen (select1 is 0 for A, through select6 is 5 for F)
                        // and -1 otherwise. Longer combinations are sorted before matching, so
                        // "CA" counts as "AC", giving select1 0, select3 2 and -1 elsewhere. A
                        // combination with no branch, such as "ACEF", is mapped letter by letter.
                        if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")) {
                            //ABCDEF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")) {
                            //ABCDE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")) {
                            //ABCDF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")) {
                            //ABDEF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")) {
                            //BCDEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCD")) {
                            //ABCD
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCE")) {
                            //ABCE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDE")) {
                            //ABDE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACDE")) {
                            //ACDE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACDF")) {
                            //ACDF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADEF")) {
                            //ADEF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCF")) {
                            //ABCF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDF")) {
                            //ABDF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABEF")) {
                            //ABEF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDE")) {
                            //BCDE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDF")) {
                            //BCDF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDEF")) {
                            //BDEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDEF")) {
                            //CDEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABC")) {
                            //ABC
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABD")) {
                            //ABD
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABE")) {
                            //ABE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABF")) {
                            //ABF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACD")) {
                            //ACD
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACE")) {
                            //ACE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACF")) {
                            //ACF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADE")) {
                            //ADE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADF")) {
                            //ADF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("AEF")) {
                            //AEF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCD")) {
                            //BCD
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCE")) {
                            //BCE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCF")) {
                            //BCF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDE")) {
                            //BDE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDF")) {
                            //BDF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BEF")) {
                            //BEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDE")) {
                            //CDE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDF")) {
                            //CDF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CEF")) {
                            //CEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("DEF")) {
                            //DEF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("AB")) {
                            //AB
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("AC")) {
                            //AC
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("AD")) {
                            //AD
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("AE")) {
                            //AE
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("AF")) {
                            //AF
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("BC")) {
                            //BC
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("BD")) {
                            //BD
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("BE")) {
                            //BE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("BF")) {
                            //BF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("CD")) {
                            //CD
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("CE")) {
                            //CE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("CF")) {
                            //CF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("DE")) {
                            //DE
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("DF")) {
                            //DF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("EF")) {
                            //EF
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (testlist.get(i).getUserOption().equals("A")) {
                            //A
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("B")) {
                            //B
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("C")) {
                            //C
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("D")) {
                            //D
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("E")) {
                            //E
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (testlist.get(i).getUserOption().equals("F")) {
                            //F
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else {
                            // Each slot is set letter by letter, e.g. "ACEF" gives 0, -1, 2, -1,
                            // 4, 5; an empty answer gives -1 in all six.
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
            }
            // The pager is built only here, so questionViewPager is null until the list has
            // loaded; until then preQuestion and nextQuestion do nothing.
            if (topicAdapter != null) {
                // The grid gets the row count and rows before the pager is built.
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist);
            }
            // Builds the pager for these rows; from now on preQuestion and nextQuestion act.
            initReadViewPager(testlist);
        } else if (requestCode == 2) {
            //补考
            SharedPreferences sp3 = getSharedPreferences("score", Context.MODE_PRIVATE);
            // The score saved by a testNo 1 upload reply, or 0 if none, is shown as a fail; the
            // button ends the exam with the usual cleanup.
            float score = sp3.getFloat("score", 0);
            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ExaminationActivity.this);
            builder2.setMessage("您此次考得" + score + "分不及格");
            builder2.setTitle("提示:");
            builder2.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences.Editor edit1 = getSharedPreferences("score", Context.MODE_PRIVATE).edit();
                    edit1.clear();
                    edit1.commit();
                    SharedPreferences.Editor edit = getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    edit.commit();
                    SharedPreferences.Editor edit2 = getSharedPreferences("opition", Context.MODE_PRIVATE).edit();
                    edit2.clear();
                    edit2.commit();
                    finish();
                }
            });

            builder2.create().show();
        } else if (requestCode == 3) {
            // The pager moves on whatever code the server returned; only code 0 updates progress,
            // the label and the answered mark.
            dismissLoadingDialog();
            nextQuestion();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {
                SharedPreferences sp2 = getSharedPreferences("opition", Context.MODE_PRIVATE);
                int sn = sp2.getInt("checksn", 0);
                // The confirmed sn is added and repeats removed, so confirming one question twice
                // counts once, e.g. adding 7 to [3, 7] still gives size 2.
                snlist.add(sn);
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();
                // Progress reads answered over loaded rows, e.g. "15/20".
                tv_process.setText(size + "/" + testlist.size());

                // Label rules: confirming the last row offers submit; confirming the second-last
                // offers the last-question label unless every question is answered, in which case
                // it offers submit; anything else offers the next question. With 20 rows, 15
                // answered and the second-last confirmed, the label is the last-question one.
                int i = testlist.size() - 1;
                if (sn == testlist.get(i).getSn()) {
                    bt_next.setText("提交考卷");
                } else if (sn == testlist.get(i - 1).getSn()) {
                    if (size != testlist.size()) {
                        bt_next.setText("确认答案，最后一题");
                    } else {
                        bt_next.setText("提交考卷");
                    }
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                // Every row with this sn is marked answered and the grid is refreshed so its cell
                // shows it.
                for (int j = 0; j < testlist.size(); j++) {
                    if (testlist.get(j).getSn() == sn) {
                        testlist.get(j).setSelect(true);
                    }
                }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
            }
        } else if (requestCode == 4) {
            // Profile reply for the first snapshot prompt; a null name, mobile or ID leaves just
            // the label.
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean data1 = mineUseBean.getData();
            String userName = data1.getUserName();
            String userMobile = data1.getUserMobile();
            if (userName == null) {
                tv_usename.setText("姓    名：");
            } else {
                tv_usename.setText("姓    名：" + userName);
            }
            if (userMobile == null) {
                tv_phone.setText("手    机：");
            } else {
                tv_phone.setText("手    机：" + userMobile);
            }
            String idcNo = data1.getIdcNo();
            if (idcNo == null) {
                tv_id.setText("身份证：");
            } else {
                tv_id.setText("身份证：" + idcNo);
            }
            // The company line uses orgName from the launch extras, not the profile reply.
            tv_company.setText("企    业：" + orgName);
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Sorts the characters into ascending char order with a bubble sort and joins them back, e.g.
     * "CAB" gives "ABC"; repeated letters are kept and an empty string gives an empty string.
     * Multiple-choice answers pass through here so they compare and send in a fixed order.
     */
    public String sortString(String inputString) {
        // 将字符串转换成字符数组
        LogUtils.e("排序前的字符串是:", inputString);
        char[] charArray = inputString.toCharArray();
        // 对字符数组中的字符进行自然排序
        for (int i = 0; i < charArray.length - 1; i++) {
            // Each outer pass carries the largest remaining character to the end, so the inner
            // loop can stop i places earlier.
            for (int j = 0; j < charArray.length - 1 - i; j++) {
                if (charArray[j] > charArray[j + 1]) {
                    char temp = charArray[j];
                    charArray[j] = charArray[j + 1];
                    charArray[j + 1] = temp;
                }
            }
        }
        // 将排序好的字符数组中的字符拼接成字符串
        String sortedString = "";
        for (char ch : charArray) {
            sortedString += ch;
        }
        LogUtils.e("排序后的字符串是:", sortedString);
        return sortedString;
    }

    /**
     * Removes repeats in place, keeping the first occurrence, and returns the same list. For [3,
     * 5, 3, 7, 5]: i = 0 removes the later 3, giving [3, 5, 7, 5]; i = 1 removes the later 5,
     * giving [3, 5, 7].
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                // Scanning j downward means remove(j) only shifts entries that were already
                // checked.
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public void onFail(int statusCode, String error, String url, String msg, int requestCode) {
        // Only the retake information and answer replies show the server message; failures for
        // other request codes show nothing. A refused answer also closes the loading dialog.
        if (requestCode == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 3) {
            // On a refused answer the pager stays on the current question, unlike the success
            // path.
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Builds the question pager once the rows are loaded; each page is a QuestionFragment made
     * from its row and position.
     */
    private void initReadViewPager(ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created on demand from the row at that position.
                return QuestionFragment.newInstance(testlist.get(position), position);
            }

            @Override
            public int getCount() {
                // Page count follows the list, which onSuccess refills in place.
                return testlist.size();
            }
        });
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow sits one pager width to the right minus the dragged distance, e.g.
                // width 1080 with 300 px dragged gives 780.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the grid highlight to the shown page and scrolls the grid to it, whether
                // the page changed by swipe, button or grid tap.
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


}
