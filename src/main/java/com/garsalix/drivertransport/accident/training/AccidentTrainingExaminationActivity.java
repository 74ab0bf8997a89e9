/*
 * Runs a timed accident-training exam. It loads the paper header and the question list, shows the
 * questions in a pager with a numbered grid in a sliding panel, and sends each answer to the
 * server as the user moves on. Answers arrive as MessageEventTest events and are kept in the
 * "opition" preferences, keyed by question sn; each server reply advances the pager and updates
 * the progress count and the button label. A countdown built from the paper length stops on its
 * first tick to show identity and photo popups, and a second countdown resumes from the saved
 * remaining time once the photo comes back. Reaching zero or pressing submit opens a signature
 * pad, whose PNG is uploaded with the exam ids; the verdict dialog then decides where to go next.
 */
package com.garsalix.drivertransport.accident.training;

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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.garsalix.drivertransport.SubActivity.TakePhotoScrollsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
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
 * 事故培训考试
 */
public class AccidentTrainingExaminationActivity extends TwoBaseAty implements  View.OnClickListener, SurfaceHolder.Callback{
    TextView tv_qpName,tv_qptName, tv_process, tv_sonce, tv_examiantion;
    private TextView tv_id, tv_phone, tv_usename;
    private SlidingUpPanelLayout mLayout;
    private RecyclerView recyclerView;
    LinearLayout le_course;
    GridLayoutManager gridLayoutManager;
    private QuestionViewPager questionViewPager;
    private TextView bt_next;
    /**
     * curPosition and prePosition follow taps on grid cells, while curPosition2 and prePosition2
     * follow page changes in the pager. Each pair tells TopicAdapter which cell to highlight and
     * which cell to clear.
     */
    private int curPosition,curPosition2;
    private int prePosition,prePosition2;
    private TopicAdapter topicAdapter;
    /**
     * Shared by both countdowns: the task scheduled from mHandler and the one scheduled from
     * onActivityResult. Leaving the exam cancels and nulls it, after which the handler no longer
     * schedules a task.
     */
    private Timer timer1;
    TextView tv_overtime;
    private TimerTask timerTask;
    private ImageView shadowView;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    SurfaceView surfaceSv;
    /**
     * Three full-screen popups, shown in exam order: identity, photo, then signature.
     * dispatchTouchEvent checks all three before letting touches through to the activity.
     */
    private PopupWindow mUserPopWindow,mUserOnePopWindow,msignPopwindow;
    private ProgressDialog mProgressDialog;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    ImageView  id_show_camera_iv, id_show_camera_iv1, id_show_camera_iv2;
    /**
     * initData sets firsttime to 0, and the first countdown reads it. subformatTurnSecond holds
     * the remaining seconds of the second countdown. sn, qpsn and learnsn come from the launch
     * extras and go into the requests and the upload form.
     */
    private int firsttime,qpsn,sn,subformatTurnSecond, subformatTurnThird,subformatTurnFour,learnsn;
    /**
     * Assigned from removeDuplicate, which returns the same list it receives, so after each
     * accepted answer this refers to snlist itself.
     */
    private List snlist1;
    private LinePathView signatureview;
    /**
     * Question rows from the method-1 reply, in server order. A row's index in this list is also
     * its pager page and its grid cell, and its seqNo is index + 1.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    ArrayList<DaikaoAndHavetestCourseBean.RowsBean> numlist = new ArrayList<>();
    /**
     * Signature PNGs are written to a Signname folder under the public Pictures directory; save()
     * creates the folder when it is absent.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
   /**
    * Tracks the photo panel toggle. True means the next tap on img_examiantion shows le_course;
    * false means the next tap hides it.
    */
   private boolean isloob = true;
   /**
    * Sns of questions whose answer the server accepted with code 0. removeDuplicate keeps it free
    * of repeats, so its size is the answered count shown in tv_process.
    */
   ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * Used only for the signature upload, which goes straight through OkHttp instead of through
     * OkGo or Login.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_examination;
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there.
     * requestData posts what 0 from a worker thread once the paper length is stored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //倒计时
                    if (timer1 == null) {
                        break;
                    }
                    // A fresh task is built for each message. The timer1 check above skips this
                    // once the exam has been left and the timer cleared.
                    timerTask = new TimerTask() {
                        // These initializers run when the task is built, so qpLength must already
                        // be in preferences; requestData commits it before posting the message.
                        // qpLengthtime is the paper length in seconds (30 minutes gives 1800) and
                        // counts down once per tick.
                        SharedPreferences preferences = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), Context.MODE_PRIVATE);
                        int qpLength = preferences.getInt("qpLength", 0);
                        int qpLengthtime = qpLength * 60;

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // firsttime1 formats the firsttime field, which is 0, so it
                                    // reads 00:00:00. That text is what gets passed on to the
                                    // identity popup.
                                    String firsttime1 = getStringTime1(firsttime);
                                    int p = qpLengthtime - firsttime;
                                    String firsttime = getStringTime1(p);
                                    // format is taken before the decrement, so it is built from
                                    // the same value as the local firsttime computed from p while
                                    // the firsttime field is 0.
                                    String format = getStringTime1(qpLengthtime--);
                                    String format1 = format.split(":")[0];
                                    String format2 = format.split(":")[1];
                                    String format3 = format.split(":")[2];
                                    tv_overtime.setText(format1 + "小时" + format2 + "分" + format3 + "秒");
                                    // With firsttime at 0, both strings come from one value, so
                                    // the first tick matches. For 30 minutes both read 00:30:00:
                                    // that string is saved as format, the task stops and the
                                    // identity popup opens. The second countdown later resumes
                                    // from the saved format.
                                    if (format.equals(firsttime)) {
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("format", format);
                                        editor.commit();
                                        // Cancelling the task inside run stops further ticks,
                                        // while timer1 itself stays alive for the second
                                        // countdown.
                                        timerTask.cancel();
                                        // Skips the popup when the activity is already closing,
                                        // since a popup window needs a live window to attach to.
                                        if (!isFinishing()) {
                                            showUserfirstPopwindow(firsttime1);
                                        }
                                    }
                                    LogUtils.e("format", format);
                                    LogUtils.e("firsttime1", firsttime);
                                }
                            });

                        }
                    };
                    // A delay of 0 runs the first tick at once, and a period of 1000 ms repeats it
                    // every second on the timer thread. runOnUiThread moves each tick's work onto
                    // the UI thread.
                    timer1.schedule(timerTask, 0, 1000);
                    break;
            }

        }
    };

    /**
     * Splits a second count into zero-padded hours, minutes and seconds: 3725 gives 01:02:05. Both
     * countdowns parse this exact HH:MM:SS shape back by splitting on the colons.
     */
    private String getStringTime1(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }


    @Override
    public void initData() {
        tv_qpName = findViewById(R.id.title1);
        le_course = findViewById(R.id.le_course);
        tv_qptName = findViewById(R.id.tv_course);
        tv_process = findViewById(R.id.tv_process);
        tv_overtime = findViewById(R.id.tv_time3);
        tv_sonce = findViewById(R.id.tv_sonce);
        tv_examiantion = findViewById(R.id.img_examiantion);
        surfaceSv = findViewById(R.id.id_area_sv);
        id_show_camera_iv = findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        StatusBarCompat.setStatusBarColor(AccidentTrainingExaminationActivity.this, Color.parseColor("#1F80C4"));
        // Paired with the unregister call in onDestroy. onEventMainThread receives the
        // MessageEventTest answers.
        EventBus.getDefault().register(this); // 注册eventBus
        // Created before any countdown can be scheduled; the handler treats a null timer as a sign
        // that the exam has been left.
        timer1 = new Timer();
        // The first countdown relies on this staying 0, which is what makes it halt on its first
        // tick.
        firsttime = 0;
        initSlidingUoPanel();
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);

        tv_examiantion.setOnClickListener(this);
        findViewById(R.id.img_examinationback).setOnClickListener(this);
        // Opens each front-facing camera in turn, releasing the previous one, so on a device with
        // several front cameras the last one stays open. mHolder is still unset at this point;
        // surfaceCreated attaches the preview once the callback below is registered.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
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
        // From here on, surfaceCreated, surfaceChanged and surfaceDestroyed follow the
        // SurfaceView's lifetime.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);

    }

    /**
     * Sizes the sliding drag panel to half the screen height, and scrolls the grid to the current
     * page whenever the panel collapses.
     */
    private void initSlidingUoPanel() {
        mLayout = findViewById(R.id.sliding_layout);
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        LinearLayout dragView = findViewById(R.id.dragView);
        // A display 1920 pixels high gives a 960-pixel panel; the height comes from the default
        // display.
        SlidingUpPanelLayout.LayoutParams lp = new SlidingUpPanelLayout.LayoutParams(
                SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.5f));
        dragView.setLayoutParams(lp);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsing re-aligns the grid, so the row holding the pager's current question
                // is at the top the next time the panel opens.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });

        // Tapping the faded area outside the panel closes it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
        });
    }

    /**
     * Scrolls the grid with zero offset so that curPosition2, the page last selected in the pager,
     * sits in the top visible row.
     */
    private void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }

    /**
     * Builds the question-number grid with eight cells per row, and wires a tap on a cell to jump
     * the pager to that question.
     */
    private void initList() {
        recyclerView = findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(AccidentTrainingExaminationActivity.this, 8);
        topicAdapter = new TopicAdapter(AccidentTrainingExaminationActivity.this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                // The tapped index is also the question index, because the grid and the pager
                // share the order of testlist.
                curPosition = position;
                // An expanded or anchored panel is closed first so that the chosen question is
                // visible.
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // The last question shows the submit-paper label and every other question the
                // confirm-and-next label. The reply to an answer may change the label again.
                if (position == testlist.size() - 1) {
                    bt_next.setText("提交考卷");
                } else {
                    bt_next.setText("确认答案，下一题");

                }
                // When this changes the page, ViewPager also calls onPageSelected, which updates
                // the highlight through the curPosition2 pair.
                questionViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                // The previously tapped cell loses its highlight; prePosition then remembers this
                // tap for the next one.
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }


        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Clearing this file removes qpLength and format. The opition file cleared below holds the
        // per-question answers and checksn.
        SharedPreferences preferences = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.clear();
        editor1.commit();
        SharedPreferences preferences1 = getSharedPreferences("score", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences1.edit();
        editor.clear();
        editor.commit();
        SharedPreferences preferences2 = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor editor3 = preferences2.edit();
        editor3.clear();
        editor3.commit();
        EventBus.getDefault().unregister(this);
        SharedPreferences preferences4 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor4 = preferences4.edit();
        editor4.clear();
        editor4.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest eventBusTest) {
        int sn = eventBusTest.getSn();
        String checkboxopition = eventBusTest.getCheckboxopition();
        String radioopition = eventBusTest.getRadioopition();
        SharedPreferences preferences = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.putInt("sn", sn);
        editor1.putString("checkboxopition" + sn, checkboxopition);
        editor1.putString("radioopition" + sn, radioopition);
        editor1.commit();
    }

    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
        builder.setMessage("是否离开本次考试");
        builder.setTitle("提示:");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaving stops the countdown, if it was started, before finishing.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                // timer1 is nulled right after this, so a later handler message skips scheduling.
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

        // Runs right after show(), not after the dialog is closed.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        }
    }

    /**
     * Moves the pager back one page. The check only caps the target at the last index.
     */
    private synchronized void preQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int a = questionViewPager.getCurrentItem() - 1;
        if (a > testlist.size() - 1) {
            a = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(a);

    }

    /**
     * Moves the pager forward one page. The check only raises a negative target to 0.
     */
    private synchronized void nextQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int a = questionViewPager.getCurrentItem() + 1;
        if (a < 0) {
            a = 0;
        }
        questionViewPager.setCurrentItem(a);
    }


    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_examiantion:
              // The label and the panel visibility flip together, so the label names what the next
              // tap will do.
              if(!isloob){
                  tv_examiantion.setText("展开照片");
                  le_course.setVisibility(View.GONE);
                  isloob = true;

              }else {
                  tv_examiantion.setText("收起照片");
                  le_course.setVisibility(View.VISIBLE);
                  isloob = false;
              }
                break;
            case R.id.bt_pre:
                preQuestion();
                // Stepping back resets the label to confirm-and-next.
                bt_next.setText("确认答案，下一题");

                break;
            case R.id.bt_next:
                // The answer sent belongs to the question on the current page, read from the keys
                // onEventMainThread writes.
                SharedPreferences preferences2 = getSharedPreferences("opition", MODE_PRIVATE);
                // When the pager or the list is not ready yet, the last sn written by
                // onEventMainThread is used instead.
                int sn = (questionViewPager != null && !testlist.isEmpty()) ? testlist.get(questionViewPager.getCurrentItem()).getSn() : preferences2.getInt("sn", 0);
                // Missing keys read as empty strings, which is how an unanswered question is
                // detected below.
                String checkboxopition = preferences2.getString("checkboxopition" + sn, "");
                String radioopition = preferences2.getString("radioopition" + sn, "");
                // The button text picks the branch: confirm-and-next, confirm-last-question or
                // submit-paper. The method-3 reply then sets the label for the following question.
                String trim = bt_next.getText().toString().trim();
               if(trim.equals("确认答案，下一题")){
                   // A multiple-choice answer wins over a single-choice one for the same sn. It is
                   // sorted before sending, so DBA is sent as ABD.
                   if (!checkboxopition.equals("")) {
                       SharedPreferences.Editor editor1 = preferences2.edit();
                       // checksn is committed before the request so that the reply handler knows
                       // which question was answered.
                       editor1.putInt("checksn", sn);
                       editor1.commit();
                       Login login = new Login();
                       login.getDaikaoQuetion(sn, sortString(checkboxopition), this, 3);//多选
                   } else {
                      // When neither answer is stored, a prompt asks the user to answer first and
                      // nothing is sent.
                      if(radioopition.equals("")){
                          TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
                          builder.setMessage("请先答题");
                          builder.setTitle("提示:");
                          builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int which) {
                                  dialog.dismiss();
                              }
                          });

                          builder.create().show();
                          return;
                      }else {
                          SharedPreferences.Editor editor1 = preferences2.edit();
                          editor1.putInt("checksn", sn);
                          editor1.commit();
                          Login login = new Login();
                          login.getDaikaoQuetion(sn, radioopition, this, 3);//单选
                      }
                   }

                }else if(trim.equals("确认答案，最后一题")){
                    // Same checks and request as the confirm-and-next branch; only the label
                    // differs, and the reply decides the next label.
                    if (!checkboxopition.equals("")) {
                        SharedPreferences.Editor editor1 = preferences2.edit();
                        editor1.putInt("checksn", sn);
                        editor1.commit();
                        Login login = new Login();
                        login.getDaikaoQuetion(sn, sortString(checkboxopition), this, 3);//多选
                    } else {
                        if(radioopition.equals("")){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
                            builder.setMessage("请先答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builder.create().show();
                            return;
                        }else {
                            SharedPreferences.Editor editor1 = preferences2.edit();
                            editor1.putInt("checksn", sn);
                            editor1.commit();
                            Login login = new Login();
                            login.getDaikaoQuetion(sn, radioopition, this, 3);//单选
                        }
                    }
                }else if(trim.equals("提交考卷")){
                   // Submitting sends the current answer if there is one, and sends nothing,
                   // without prompting, when there is none.
                   if (!checkboxopition.equals("")) {
                       SharedPreferences.Editor editor1 = preferences2.edit();
                       editor1.putInt("checksn", sn);
                       editor1.commit();
                       Login login = new Login();
                       login.getDaikaoQuetion(sn, sortString(checkboxopition), this, 3);//多选
                   } else if (!radioopition.equals("")) {
                       SharedPreferences.Editor editor1 = preferences2.edit();
                       editor1.putInt("checksn", sn);
                       editor1.commit();
                       Login login = new Login();
                       login.getDaikaoQuetion(sn, radioopition, this, 3);//单选
                   }
                    // The signature pad opens right after the request is sent, without waiting for
                    // its reply.
                    showUserSignPopwindow();

                }

                break;
            case R.id.img_examinationback:
                // Same leave confirmation as onBackPressed, but without collapsing the panel.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
                builder.setMessage("是否离开本次考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();

                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        Bundle b = getIntent().getExtras();
       sn = b.getInt("daikaosn");
        qpsn = b.getInt("daikaoqpsn");
        learnsn = b.getInt("learnsn");

        OkGo.get(AppInterfaceConfig.BASE_URL + "course/paper/"+qpsn)
                .tag(this)

                // 请求方式和请求url
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply without data leaves the header empty and starts no countdown.
                        DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(s, DaiKaoCourseBean.class);
                        DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
                        if(data==null){
                            return;
                        }
                        String qptName = data.getQptName();
                        String qpName = data.getQpName();
                        int questionNo = data.getQuestionNo();
                        int totalScore = data.getTotalScore();
                        int passScore = data.getPassScore();
                        int qpLength = data.getQpLength();//试卷考试时长（单位分钟）


                        // qpLength is committed before the handler is signalled, because the
                        // countdown task reads it from this file when the task is constructed.
                        SharedPreferences preferences2 = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), MODE_PRIVATE);//"qpLength"存储考试界面使用过的数值
                        SharedPreferences.Editor editor2 = preferences2.edit();
                        editor2.putInt("qpLength", qpLength);
                        editor2.commit();
                        tv_qptName.setText(qptName);
                        tv_qpName.setText(qpName);
                        // Progress starts at 0 answered out of questionNo. Method-3 replies later
                        // replace it with the accepted count over the loaded list size.
                        tv_process.setText("0/" + questionNo);
                        tv_sonce.setText(totalScore + "分" + "  （" + passScore + "分及格)");
                        // The worker thread only posts what 0; the countdown itself is built on
                        // the main thread by mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();

                    }
                });
        // Method id 1 routes the reply to the question-list case of onSuccess.
        Login login = new Login();
        login.getDaikao(sn, 1, 10000, this, 1);
    }

    /**
     * Opens a full-screen identity popup and asks for the user's details with method id 4. The
     * reply fills tv_usename, tv_phone and tv_id, which are bound to the popup's views here, and
     * the time text passed in is handed on to the photo popup.
     */
    private void showUserfirstPopwindow(String school_user_name) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
       login.getUser(userId, AccidentTrainingExaminationActivity.this, 4);
        View contentView = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout1, null);
        // 创建全屏的PopupWindow实例
        mUserPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //获取控件
        LinearLayout parent = contentView.findViewById(R.id.le_takepicture);
        TextView captureTv = contentView.findViewById(R.id.img_photo1);
        TextView cancleTv = contentView.findViewById(R.id.img_photo2);
         tv_usename = contentView.findViewById(R.id.tv_photo9);
        tv_phone = contentView.findViewById(R.id.tv_photo10);
        tv_id = contentView.findViewById(R.id.tv_photo11);
        // The popup is not focusable and ignores outside touches, and dispatchTouchEvent blocks
        // the activity behind it, so input goes to the popup's own buttons.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Continuing swaps this popup for the photo popup and passes the time text along.
        captureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(school_user_name);

            }
        });
        //设置点击事件
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the exam: both the task and the timer are cancelled and cleared
                // before finish.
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
     * Shows the photo popup. Its capture image launches TakePhotoScrollsActivity with request code
     * 0, and onActivityResult resumes the exam when a photo url comes back.
     */
    private void showUseronePopwindow(final String school_user_name) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        // 创建全屏的PopupWindow实例
        mUserOnePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //获取控件
        ImageView captureTv = contentView.findViewById(R.id.img_photo1);
        LinearLayout parent = contentView.findViewById(R.id.le_takepicture1);
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        captureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                // Takes characters 3 to 7 of the HH:MM:SS text, that is the minutes and seconds:
                // 00:00:00 from the first countdown gives 00:00. This needs at least 8 characters,
                // which getStringTime1 output has.
                String substring = school_user_name.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", substring);
                LogUtils.e("daikaosnsnapTime",sn+substring);
                // Request code 0 paired with result code 1 is the combination onActivityResult
                // acts on.
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);
            }
        });


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (null != mUserPopWindow && mUserPopWindow.isShowing()) {
            return false;
        }
        if (null != mUserOnePopWindow && mUserOnePopWindow.isShowing()) {
            return false;
        }
        if (null != msignPopwindow && msignPopwindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, leaving the countdown stopped.
        if (data == null) {
            return;
        }
        String url = data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1) {
            if (url != null && !TextUtils.isEmpty(url)) {
                id_show_camera_iv.setContentDescription(url);
                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(url);
                id_show_camera_iv.setImageBitmap(bitmapByUrl);
                SharedPreferences preferences2 = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), MODE_PRIVATE); //"format"存储考试界面使用过的数值
                // format holds the remaining time the first countdown saved, for example 00:30:00
                // for a 30-minute paper.
                String string = preferences2.getString("format", "");//00:25:20
                int first = string.indexOf(":");
                int last = string.indexOf(":", first + 1);
                // Parses HH:MM:SS back to seconds: 00:25:20 gives 0*3600 + 25*60 + 20 = 1520. This
                // needs a saved format in that shape, which exists once the first countdown has
                // run.
                int startTime = Integer.parseInt(string.substring(0, first)) * 60 * 60 + Integer.parseInt(string.substring(first + 1, last)) * 60 + Integer.parseInt(string.substring(last + 1));
                subformatTurnSecond = startTime;
                // Second countdown: each tick shows and saves the remaining time, and checks
                // whether the elapsed time has reached the paper length.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // qpLength is reread on every tick, because this task keeps no
                                // field of its own for it.
                                SharedPreferences preferences = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), Context.MODE_PRIVATE); //"format"存储考试界面使用过的数值
                                int qpLength = preferences.getInt("qpLength", 0);
                                int qpLengthtime = qpLength * 60;
                                // Post-decrement: the tick shows the current remaining seconds and
                                // leaves the next value for the following tick, so 1520 shows
                                // 00:25:20 and leaves 1519.
                                String secondTurnformat = getStringTime1(subformatTurnSecond--);//剩余时间
                                String format1 = secondTurnformat.split(":")[0];
                                String format2 = secondTurnformat.split(":")[1];
                                String format3 = secondTurnformat.split(":")[2];
                                tv_overtime.setText(format1 + "小时" + format2 + "分" + format3 + "秒");

                                int mid = secondTurnformat.indexOf(":");
                                int later = secondTurnformat.indexOf(":", mid + 1);
                                // The displayed string is parsed back, so startTime equals the
                                // remaining seconds just shown.
                                int startTime = Integer.parseInt(secondTurnformat.substring(0, mid)) * 60 * 60 + Integer.parseInt(secondTurnformat.substring(mid + 1, later)) * 60 + Integer.parseInt(secondTurnformat.substring(later + 1));
                                // Elapsed seconds are the paper length minus the remaining time:
                                // 1800 - 1520 = 280, formatted as 00:04:40.
                                int thirdTurnformat = qpLengthtime - startTime;
                                String thirdTurnformat1 = getStringTime1(thirdTurnformat);//已用时间
                                SharedPreferences.Editor editor = preferences.edit();
                                // Saving on every tick keeps format at the latest remaining time.
                                editor.putString("format", secondTurnformat);
                                editor.commit();
                                LogUtils.e("format", secondTurnformat);
                                // Elapsed equals the full length only when the remaining time is
                                // 0. With 1800 seconds, the tick showing 00:00:00 gives an elapsed
                                // 00:30:00 and opens the signature pad, whose first step cancels
                                // this task.
                                if (thirdTurnformat1.equals(getStringTime1(qpLengthtime))) {
                                    showUserSignPopwindow();
                                }
                            }
                        });
                    }
                };
                // Reuses timer1, so the timer must still be alive here; the identity popup's leave
                // button nulls it.
                timer1.schedule(timerTask, 0, 1000);

            }
        }
    }

    /**
     * Stops the running countdown and shows a full-screen signature pad. The clear button wipes
     * the strokes, and the confirm button leads to save(), which writes and uploads the signature.
     */
    private void showUserSignPopwindow() {

        // timerTask refers to whichever countdown was scheduled last, so this stops the one that
        // is running.
        timerTask.cancel();
        View contentView = LayoutInflater.from(this).inflate(R.layout.sign_popwindowlayout, null);
        // 创建全屏的PopupWindow实例
        msignPopwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //获取控件
        LinearLayout parent = contentView.findViewById(R.id.le_takepicture);
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        msignPopwindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        signatureview = contentView.findViewById(R.id.signatureview);
        TextView tv_violation1 = contentView.findViewById(R.id.tv_violation1);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_violation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureview.clear();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without write-storage permission, a toast asks the user to grant it in
                    // settings and nothing is saved. An exception thrown by the check itself is
                    // printed, and saving goes ahead.
                    if (ActivityCompat.checkSelfPermission(AccidentTrainingExaminationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(AccidentTrainingExaminationActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The signature file goes into fileDir.
                save(fileDir);
            }
        });


    }

    /**
     * Builds an absolute path in dir, named by the current time to the second plus .png; save()
     * applies the same naming inline.
     */
    private String getFilePath(File dir) {
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = formate.format(new Date()) + ".png";
        LogUtils.e("filename", "---" + str);//获取保存的文件名字
        return new File(dir, str).getAbsolutePath();
    }

    /**
     * 保存圖片到sd
     *
     * @param dir
     */
    private void save(File dir) {

        // Creates the folder, names the file by the current second and refuses an untouched pad.
        // Otherwise it closes the pad, writes the PNG and uploads it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The yyyyMMddHHmmss pattern gives a 14-digit name, so two saves in the same second get
        // the same file name.
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = formate.format(new Date()) + ".png";
        File file = new File(dir, str);
        String filename = file.getAbsolutePath();
        // getTouched is false until the user has drawn something; in that case a prompt asks for
        // the signature and the pad stays open.
        if (!signatureview.getTouched()) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;
        } else {
            // The pad is dismissed before writing; the catch below shows it again if the write
            // fails.
            msignPopwindow.dismiss();
        }
        try {
            // A failed write reopens the signature pad and skips the upload.
            signatureview.save(filename);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(AccidentTrainingExaminationActivity.this, "签名保存失败，请重试");
            msignPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return;
        }

        // Reached only after the PNG has been written, so the uploaded file exists.
        uploadImg(file);

    }

    /**
     * 上传签名并交卷
     *
     * @param file
     */
    private void uploadImg(File file) {
        // Posts the signature and the exam ids as multipart form data, shows a spinner that cannot
        // be cancelled, and turns the server verdict into a pass, relearn or fail dialog.
        SharedPreferences preferences3 = getSharedPreferences(AccidentTrainingExaminationActivity.class.getSimpleName(), MODE_PRIVATE);
        String orgId = preferences3.getString("orgId", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every part, the ids included, is added only when a file is given.
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("psignImg", filename, body);
            // The ids are sent as decimal strings: sn as sn, qpsn as qpSn and learnsn as utchSn.
            builder.addFormDataPart("sn", sn + "");
            builder.addFormDataPart("qpSn", qpsn + "");
            builder.addFormDataPart("utchSn", learnsn + "");
        }
        RequestBody requestBody = builder.build();
        mProgressDialog = new ProgressDialog(AccidentTrainingExaminationActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);//让程序一直在阻塞时不能被取消
        mProgressDialog.show();
        // The form is sent by POST to finishMtForT under BASE_URL.
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "app/paper/finishMtForT")
                .post(requestBody)
                .build();
        // enqueue runs both callbacks on an OkHttp worker thread, not on the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so the same string is both logged and
                // parsed.
                String string = response.body().string();
                LogUtils.e("上传成功", string);
                DaiKaoSureBean daiKaoSureBean = JSON.parseObject(string, DaiKaoSureBean.class);
                DaiKaoSureBean.DataBean data = daiKaoSureBean == null ? null : daiKaoSureBean.getData();
                // A reply with no bean or no data counts as a failed submission: the spinner
                // closes, a toast asks the user to resubmit, and the activity stays open.
                if (data == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            ToastUtil.showShortToast(AccidentTrainingExaminationActivity.this, "提交失败，请重新提交");
                        }
                    });
                    return;
                }
                // passMark 1 means the user passed. Otherwise code 9 selects the relearn message,
                // and any other code the plain fail message.
                int passMark = data.getPassMark();
                float score = data.getScore();
                int code = daiKaoSureBean.getCode();
                mProgressDialog.dismiss();
                // The exam is over, so both the countdown and the timer are cancelled and cleared.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                if (passMark == 1) {
                    // This OkHttp callback thread has no Looper. prepare() gives it one so the
                    // dialogs can be built here, and the loop() call below keeps it processing
                    // their events. loop() returns once a dialog button quits the looper.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    // Pass dialog: it shows the score, hides the negative button, has a single
                    // confirm button and cannot be cancelled.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingExaminationActivity.this);
                    View inflate = View.inflate(AccidentTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                    TextView tvmessage = inflate.findViewById(R.id.message);
                    tvmessage.setText("您此次考得" + score + "分及格");
                    final TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                    final TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);


                    positiveButton.setText("确定");
                    // The custom layout is set on the window after show(), replacing the default
                    // dialog content, and the transparent background leaves only that layout
                    // visible.
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(inflate);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 设置确定事件

                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            looper.quitSafely();
                            // On confirm the looper is quit so that Looper.loop below returns. The
                            // training list then opens with the orgId and orgName saved in
                            // homefgt, and this activity finishes.
                            SharedPreferences preferences3 = getSharedPreferences("homefgt", MODE_PRIVATE);
                            String orgName = preferences3.getString("orgName", "");
                            String orgId = preferences3.getString("orgId", "");
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putString("orgName", orgName);
                            startActivity(AccidentTrainingActivity.class, bundle);
                            finish();


                        }
                    });

                    Looper.loop();
                } else {

                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    // On a fail, code 9 adds the notice that the user must relearn this month;
                    // confirming goes back to the training list, the same as a pass.
                    if (code == 9) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingExaminationActivity.this);
                        View inflate = View.inflate(AccidentTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tvmessage = inflate.findViewById(R.id.message);
                        tvmessage.setText("您此次考得"+score+"分不及格,您考试未合格，您本月需要重新学习！");
                        final TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                        final TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);


                        positiveButton.setText("确定");

                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(inflate);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        // 设置确定事件
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();


                                SharedPreferences preferences3 = getSharedPreferences("homefgt", MODE_PRIVATE);
                                String orgName = preferences3.getString("orgName", "");
                                String orgId = preferences3.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putString("orgName", orgName);
                                startActivity(AccidentTrainingActivity.class, bundle);
                                finish();


                            }
                        });

                    } else {
                        // Any other fail code only closes the exam on confirm, without opening
                        // another screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingExaminationActivity.this);
                        View inflate = View.inflate(AccidentTrainingExaminationActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tvmessage = inflate.findViewById(R.id.message);
                        tvmessage.setText("您此次考得" + score + "分不及格");
                        final TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                        final TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                        negativeButton.setVisibility(View.GONE);


                        positiveButton.setText("确定");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(inflate);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        // 设置确定事件

                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                looper.quitSafely();
                                finish();

                            }
                        });

                    }

                    // Blocks this worker thread while it serves the dialog, until a confirm quits
                    // the looper.
                    Looper.loop();
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Create an instance of Camera
        if (checkCameraHardware(this)) {
            if (mCamera == null) {
                // getCamera may return null, which setStartPreview ignores.
                mCamera = getCamera();

                if (null != mHolder) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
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
     * Camera.open() with no index opens the first back-facing camera. Any exception, such as the
     * camera being busy or absent, yields null.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // returns first available carmera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Clears the preview callback and stops the preview before releasing, then nulls mCamera so
     * that onStart and the surface callbacks can see that no camera is held.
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
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;//预览surface不存在
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);

    }

    /**
     * Once the surface is gone the camera is released, and surfaceSv is nulled along with it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The Surface has been destroyed, so release the camera
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * Returns true when the package manager reports FEATURE_CAMERA.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * A null camera, one that could not be opened, gets no preview. An IOException while attaching
     * the surface is ignored and leaves no preview.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees for the portrait screen.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
        }

    }

    /**
     * Handles Login replies by method id: 1 loads the question list, 3 is the verdict on an
     * answer, and 4 fills the identity popup. Every case then passes the reply on to the base
     * class.
     */
    @Override
    public void onSuccess(String jsonObject, Call call, Response response, int method) {

        switch (method) {
            case 1:  //考试
                // The rows are copied into testlist, which stays the same list object because the
                // pager adapter built below keeps a reference to it.
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean1 = JSON.parseObject(jsonObject, DaikaoAndHavetestCourseBean.class);
                List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoAndHavetestCourseBean1.getRows();
                // Clearing first means a repeated reply replaces the list instead of extending it.
                testlist.clear();
                testlist.addAll(rows);
                for (int n = 0; n < testlist.size(); n++) {
                    // seqNo is 1-based: the first row gets 1.
                    testlist.get(n).setSeqNo(n + 1);
                    // qtype 1 and qtype 3 take a single letter: A to F become 0 to 5 in
                    // question_select, and null becomes -1. Any other value leaves question_select
                    // unchanged.
                    if (testlist.get(n).getQtype() == (3) || testlist.get(n).getQtype() == (1)) {
                        if (null == testlist.get(n).getUserOption()) {
                            testlist.get(n).setQuestion_select(-1);

                        } else if (testlist.get(n).getUserOption().equals("A")) {
                            testlist.get(n).setQuestion_select(0);

                        } else if (testlist.get(n).getUserOption().equals("B")) {
                            testlist.get(n).setQuestion_select(1);

                        } else if (testlist.get(n).getUserOption().equals("C")) {
                            testlist.get(n).setQuestion_select(2);

                        } else if (testlist.get(n).getUserOption().equals("D")) {
                            testlist.get(n).setQuestion_select(3);

                        } else if (testlist.get(n).getUserOption().equals("E")) {
                            testlist.get(n).setQuestion_select(4);

                        } else if (testlist.get(n).getUserOption().equals("F")) {
                            testlist.get(n).setQuestion_select(5);

                        }
                    } else if (testlist.get(n).getQtype() == (2)) {
                        // qtype 2 spreads the chosen letters over six slots: slot k holds k-1 when
                        // its letter was chosen and -1 otherwise. DBA sorts to ABD and gives 0, 1,
                        // -1, 3, -1, -1, while null sets all six to -1.
                        if (null == testlist.get(n).getUserOption()) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCDEF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCDE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCDF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABDEF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCDEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCD")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABDE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ACDE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ACDF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ADEF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABCF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABDF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABEF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCDE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCDF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BDEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("CDEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABC")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABD")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ABF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ACD")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ACE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ACF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ADE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("ADF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("AEF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCD")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BCF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BDE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BDF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("BEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("CDE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("CDF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("CEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("DEF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("AB")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("AC")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (sortString(testlist.get(n).getUserOption()).equals("AD")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("AE")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("AF")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("BC")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("BD")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("BE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("BF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("CD")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("CE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("CF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("DE")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("DF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("EF")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(5);

                        } else if (testlist.get(n).getUserOption().equals("A")) {
                            testlist.get(n).setQuestion_select1(0);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("B")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("C")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(2);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("D")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(3);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("E")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(4);
                            testlist.get(n).setQuestion_select6(-1);

                        } else if (testlist.get(n).getUserOption().equals("F")) {
                            testlist.get(n).setQuestion_select1(-1);
                            testlist.get(n).setQuestion_select2(-1);
                            testlist.get(n).setQuestion_select3(-1);
                            testlist.get(n).setQuestion_select4(-1);
                            testlist.get(n).setQuestion_select5(-1);
                            testlist.get(n).setQuestion_select6(5);

                        } else {
                            // A combination with no branch, such as "ACEF", is mapped letter by
                            // letter.
                            String opt = testlist.get(n).getUserOption();
                            testlist.get(n).setQuestion_select1(opt.indexOf('A') >= 0 ? 0 : -1);
                            testlist.get(n).setQuestion_select2(opt.indexOf('B') >= 0 ? 1 : -1);
                            testlist.get(n).setQuestion_select3(opt.indexOf('C') >= 0 ? 2 : -1);
                            testlist.get(n).setQuestion_select4(opt.indexOf('D') >= 0 ? 3 : -1);
                            testlist.get(n).setQuestion_select5(opt.indexOf('E') >= 0 ? 4 : -1);
                            testlist.get(n).setQuestion_select6(opt.indexOf('F') >= 0 ? 5 : -1);
                        }
                    }


                }
                // The grid's count and data are refreshed before the pager is built, so both show
                // the same list.
                if (null != topicAdapter) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);

                }
                // questionViewPager is looked up in initReadViewPager; until this first reply has
                // arrived the previous and next navigation do nothing.
                initReadViewPager(testlist);
                break;
            case 3://提交答案
                // The pager advances on every method-3 reply before its code is read, so a
                // non-zero code still moves on without marking the question.
                nextQuestion();
                CheckBean checkBean1 = JSON.parseObject(jsonObject, CheckBean.class);
                int code = checkBean1.getCode();
                String msg = checkBean1.getMsg();
                if (code == 0) {
                    SharedPreferences preferences2 = getSharedPreferences("opition", MODE_PRIVATE);
                    // checksn is the sn that onClick saved just before sending the request.
                    int sn = preferences2.getInt("checksn", 0);
                    // Adding and then de-duplicating counts a question once, even when it is
                    // answered again. removeDuplicate works in place, so snlist1 and snlist are
                    // the same list.
                    snlist.add(sn);
                    snlist1 = removeDuplicate(snlist);

                    int checksn = snlist1.size();
                    // With 4 accepted sns over 20 loaded rows, this shows 4/20.
                    tv_process.setText(checksn + "/" + testlist.size());
                    // Sets the label for the next step. The last question's sn gives submit; the
                    // second-to-last gives confirm-last-question while answers are still missing
                    // (say 9 of 10) and submit once all 10 are in; any other sn gives
                    // confirm-and-next.
                    if (sn == (testlist.get(testlist.size() - 1).getSn())) {
                        bt_next.setText("提交考卷");
                    } else {
                        if (sn == (testlist.get(testlist.size() - 2).getSn())) {
                            if (checksn != testlist.size()) {
                                bt_next.setText("确认答案，最后一题");
                            } else {
                                bt_next.setText("提交考卷");

                            }
                        } else {
                            bt_next.setText("确认答案，下一题");

                        }
                    }
                    // Flags every row with this sn as answered before the grid is refreshed.
                    for (int i = 0; i < testlist.size(); i++) {
                        if (testlist.get(i).getSn() == sn) {
                            testlist.get(i).setSelect(true);
                        }
                    }
                    if (null != topicAdapter) {
                        topicAdapter.setDataNum(testlist.size());
                        topicAdapter.setDatas(testlist);
                    }
                }


                break;
            // Fills the identity popup's views; a null field shows only its label.
            case 4://查询用户信息
                MineUseBean mineUseBean = JSON.parseObject(jsonObject, MineUseBean.class);
                MineUseBean.DataBean user_data = mineUseBean.getData();
                String userName = user_data.getUserName();
                String userMobile = user_data.getUserMobile();
                if (null == userName) {
                    tv_usename.setText("姓    名：");
                } else {
                    tv_usename.setText("姓    名：" + userName);
                }
                if (null == userMobile) {
                    tv_phone.setText("手    机：");
                } else {
                    tv_phone.setText("手    机：" + userMobile);
                }
                String idcNo = user_data.getIdcNo();
                if (null == idcNo) {
                    tv_id.setText("身份证：");
                } else {
                    tv_id.setText("身份证：" + idcNo);
                }

                break;

        }
        super.onSuccess(jsonObject, call, response, method);
    }

    /**
     * 字符串的排序 abd--abdef
     * @param original
     * @return
     */
    public String sortString(String original) {
        // Bubble-sorts the characters by char code, so DBA becomes ABD. An empty string returns
        // empty, and duplicate characters are kept.
        LogUtils.e("排序前的字符串是:", original);
        char[] chars = original.toCharArray();
        char buffer;
        // After round i the largest i+1 characters sit at the end, so each round compares one pair
        // fewer.
        for (int i = 0; i < chars.length - 1; i++) {//比较多少轮
            for (int j = 0; j < chars.length - 1 - i; j++) {//每轮比较的次数
                if (chars[j] > chars[j + 1]) {
                    buffer = chars[j];
                    chars[j] = chars[j + 1];//换位
                    chars[j + 1] = buffer;
                }
            }
        }
        String result = "";
        for (int ii = 0; ii < chars.length; ii++) {
            result += chars[ii];
        }
        LogUtils.e("排序后的字符串是:", result);
        return result;
    }
    /**
     * 去除 list 中重复的值, 并返回去除重复后的同一个 list
     * @param list
     * @return
     */
    public static List removeDuplicate(List list) {
        // Keeps the first occurrence of each value and removes later ones from the same list: [5,
        // 3, 5, 7, 3] becomes [5, 3, 7].
        for (int i = 0; i < list.size() - 1; i++) {
            // j walks down from the end, so removing index j never shifts an index that is still
            // to be checked.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Only a failed answer request (method 3) shows its message in a dialog; failures for other
     * method ids show nothing here.
     */
    @Override
    public void onFail(int respoCode, String errorCode, String errorMsg, String message, int method) {
        if (method == 3) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationActivity.this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return;}
    }

    /**
     * Builds the question pager over readbeans with one fragment per row, and keeps the grid
     * highlight and scroll in step with the current page.
     */
    private void initReadViewPager(ArrayList<DaikaoAndHavetestCourseBean.RowsBean> readbeans) {
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its row and its index, so page n shows testlist entry n.
                return QuestionAccidenttrainingExaminationFragment.newInstance(readbeans.get(position), position);
            }

            @Override
            public int getCount() {
                return readbeans.size();
            }
        };
        questionViewPager.setAdapter(fragmentPagerAdapter);
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow follows the drag: with a width of 1080 and 300 pixels scrolled, it
                // sits at 780.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The new page's cell is highlighted, the previous page's cell cleared, and the
                // grid scrolled to the new page.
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
