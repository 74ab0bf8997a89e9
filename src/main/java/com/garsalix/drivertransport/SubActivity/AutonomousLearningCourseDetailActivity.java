package com.garsalix.drivertransport.SubActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailRvSubjectApt;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import es.dmoral.toasty.Toasty;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * This screen times a study session for one course section and pauses at photo checkpoints. Once
 * the required length is reached, it submits the time, the quiz state and the photos. The count is
 * kept in per-user SharedPreferences so it can resume from the saved time.
 */
/**
 * Course study screen for self-directed learning. Every exit or submit path reads its progress
 * from a per-user SharedPreferences file. It then decides whether to discard, save partial
 * progress or submit the finished course.
 */
/**
 * Course detail screen that plays the course audio, video, web page and PDF. It also persists the
 * intent's course data per user for later reuse.
 */
/**
 * Course detail screen for self-directed learning. The part shown handles the submit (request 3)
 * and save (request 4) network results. Per-course state lives in a preferences file named after
 * this class plus the user id.
 */
/**
 * Course detail screen for self-directed learning. The class registers itself as MediaPlayer
 * completion, error and prepared listener, and as PDF viewer page-change and load-complete
 * listener. initcoursephoto fills up to five photo slots for the current course.
 */
/**
 * Course detail screen. It loads a course and its questions by the tcsn saved in a per-user
 * preferences file. It shows the video, audio and PDF material and works out the second offsets
 * stored for the photo prompts.
 */
/**
 * Course detail screen. It receives media player and PDF viewer callbacks and shows full-screen
 * face photo prompts that block touches to the page beneath.
 */
/**
 * Course study page for video and PDF content. On back press it decides whether to discard this
 * session, submit the finished course with its snapshot photos, or save partial progress.
 */
/**
 * Course detail screen; it listens for media player and PDF viewer events and, when it stops,
 * reports the time learned together with the snapshot list.
 */
/**
 * Course detail screen that receives MediaPlayer completion, error and prepared callbacks and PDF
 * page-change and load-complete callbacks. Study progress is kept per user in SharedPreferences
 * and sent through initsavedata when the user leaves.
 */
/**
 * Receives face-recognition and photo-upload results over EventBus and puts each one into one of
 * up to five photo slots, show_camera_iv to show_camera_iv4. A slot is empty while its ImageView
 * still shows R.mipmap.tongming. The stored "photoMark" limits how many slots the current lesson
 * may use.
 */
/**
 * 自主学习
 * 课程详情
 */
/**
 * Course detail screen. It listens to media player events and to PDF page and load events.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener
        , OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Request codes must stay distinct so each returned result can be matched to the request that
     * started it.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private TextView tv_photo, tv_photo1, tv_photo2, tv_photo4;
    private ImageView img_photo;


    /**
     * 每秒刷新播放进度
     */

    private MusicHandler musicHandler;

    private static final String TAG = AutonomousLearningCourseDetailActivity.class.getSimpleName();

    /**
     * 播放文字
     */
    /**
     * 音乐显示的时间进度
     */

    TextView tv_course11, tv_course12, tv_courseName, tv_courseLength, tv_cumulativeLength, tv_playorpause, progress_tv,
            total_tv, tv_sure, img_course;
    /**
     * show_camera_iv to show_camera_iv4 belong to checkpoints one to five, in that order.
     */
    /**
     * Photo slot 0. Every photoMark from 1 to 5 fills it first. It is also the only slot reset to
     * R.mipmap.tongming when there are no rows or no stored time.
     */

    /**
     * Photo slot 1. It is filled only when photoMark is 2 or more and the server returned at least
     * two rows.
     */

    /**
     * Photo slot 2. It is filled only when photoMark is 3 or more and at least three rows came
     * back.
     */

    /**
     * Photo slot 3. It is filled only when photoMark is 4 or 5 and at least four rows came back.
     */

    /**
     * Photo slot 4. It is filled only when photoMark is 5 and at least five rows came back.
     */

    /**
     * Slot 0. Its stored key has no digit after "imgurl", while slots 1 to 4 use "imgurl1" to
     * "imgurl4". Each slot view must always hold a drawable, because the handler calls methods on
     * getDrawable() without a check.
     */

    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4,
            img_course2, img_Courseback;
    RecyclerView lv_coursedetail;
    RelativeLayout re_course, re_course2;

    /**
     * Set VISIBLE only when photoMark is 4 or 5 and there are four or more rows. Every other path
     * that touches it sets GONE.
     */
    /**
     * Set GONE for photoMark 1 to 3 and whenever slots 0 to 2 are filled or cleared. Set VISIBLE
     * when slot 3 or 4 is filled or cleared.
     */

    LinearLayout le_course1, le_parement, totalle_course;
    ScrollView scroll_view;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;

    /**
     * 音乐播放进度条
     */
    SeekBar musicSeekBar;
    PDFView pdfView;

    /**
     * 播放暂停图标
     */
    ImageView playOrPauseFab;

    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private TextView downtime;
    private JumpingBeans jumpingBeans2;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private PopupWindow mPopWindow, mPopWindow2, mDownloadPopWindow, mSorryPopWindow, mStopPopWindow;

    //提交确定时的进度条
    private ProgressDialog mProgressDialog;
    private long mRecordTime;
    private long rangeTime;
    private Handler mainHandler;
    private MediaPlayer mediaPlayer;
    private ArrayList<String> permissionList;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private int subformatTurnSecond;
    private File tempFile;
    private TextToSpeech textToSpeech;
    private int type;


    /**
     * Starts true to match the photo panel being collapsed at launch.
     */
    private boolean isloob = true;
    private Timer mOffTime;
    /**
     * This holds the task currently scheduled. The tick bodies cancel through this field, not
     * through their own reference.
     */
    /**
     * 子线程计时器
     */

    /**
     * Cancelled on every failed face-recognition result before any dialog appears. A TimerTask may
     * be cancelled again with no further effect, so the repeat cancel in the code 3 and fallback
     * branches changes nothing.
     */

    private TimerTask timerTask; //时间任务
    /**
     * One Timer is shared by all cases. Each case schedules a newly built TimerTask on it.
     */
    /**
     * Cancelled and set to null on the discard-and-exit paths. Other handlers cancel only
     * timerTask.
     */

    /**
     * 计时器
     */

    /**
     * Cancelled and set to null only by the buttons of the code 1 and code 2 dialogs, which then
     * finish the activity.
     */

    private Timer timer1;

    WebView web;
    /**
     * Built at field initialisation, this handler is tied to the looper of the thread that
     * constructs the activity, so the view updates in handleMessage run there.
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // msg.what carries the seconds left on the countdown. At zero or below, the timeout
            // state is shown only while mPopWindow exists, but mOffTime is cancelled either way,
            // so it must already be set.
            if (msg.what <= 0) {
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    Resave();
                }
                mOffTime.cancel();
            } else
                downtime.setText(msg.what + "");
            super.handleMessage(msg);
        }
    };

    /**
     * Each dispatched message, whatever its what value, refreshes progress and posts one more
     * after 1000 ms, so the loop never ends on its own. Every extra message sent starts a second
     * parallel chain; stopping it means removing the queued messages from this handler.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * Elapsed seconds for the resume branches. It is set from the saved HH:MM:SS and only changed
     * on the main thread.
     */
    private int formattimecnt;
    private FileInputStream fStream;
    /**
     * This handler is created with the activity and bound to the thread that builds it. Each
     * message starts the study timer for the current section. The section keys, otcSn and learnsn,
     * come from preferences, not from the message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            // msg.what sets how many photo checkpoints the course section has: 2 has none, 0 has
            // one, 3 has two, 4 has three, 5 has four and 6 has five. Each case has a fresh branch
            // for a section with no saved time and a resume branch that carries on from the saved
            // time. Both branches are driven by the same one-second timer.
            switch (msg.what) {
                case 0:
                    // The user id names the preference file, so UserManger must already hold the
                    // signed-in user's data here.
                    String userId0 = UserManger.getUserInfo().getData().getUserId();

                    // Progress lives in a private, per-user preference file (mode 0), so different
                    // users on one device keep separate times.
                    SharedPreferences preference0 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId0, MODE_PRIVATE);
                    int Otcsn0 = preference0.getInt("otcSn", 0);
                    int learnsn0 = preference0.getInt("learnsn", 0);
                    final String format0 = preference0.getString("format" + Otcsn0 + learnsn0, "");
                    // An empty saved time means this section has no progress yet. This branch
                    // writes the time on every tick, so any later start of the same case goes to
                    // the resume branch instead. Only the resume branch tests the later
                    // checkpoints and the final submission.
                    if (format0.equals("")) {
                        timerTask = new TimerTask() {
                            // The count starts at 0, and the task is scheduled with no delay, so
                            // the first tick shows 00:00:00.
                            int cnt = 0;
                            @Override
                            public void run() {
                                // A TimerTask runs on the Timer's background thread. runOnUiThread
                                // moves each tick to the main thread, so the TextView, the image
                                // views and formattimecnt are only touched there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        final String format1 = getStringTime(intfirsttime);
                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        // commit() writes synchronously on the main thread on
                                        // every tick, so the saved time trails the display by at
                                        // most one tick if the screen is left.
                                        edit2.commit();
                                        // This is a string match against the first checkpoint
                                        // only. If intfirsttime is missing it reads as 0, which
                                        // formats as 00:00:00 and matches on the very first tick,
                                        // so the photo dialog opens at once.
                                        if (format.equals(format1)) {

                                            // This cancels whichever task the timerTask field
                                            // holds when the tick runs. A cancelled TimerTask
                                            // cannot be scheduled again, which is why every case
                                            // builds a new one before calling schedule.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // This is a fixed-delay schedule with no initial delay. The first tick
                        // runs at once, and each later one runs about 1000 ms after the previous
                        // one. The count is therefore a count of ticks rather than exact
                        // wall-clock seconds.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = format0.split(":");
                        String h = split[0];
                        String m = split[1];
                        String s = split[2];
                        // Turns the saved HH:MM:SS back into seconds so counting resumes where it
                        // stopped. For example, "01:02:03" gives 1*3600 + 2*60 + 3 = 3723. The
                        // string must hold the three colon-separated numbers that getStringTime
                        // writes; with fewer parts the array index throws, and with a non-number
                        // valueOf throws.
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment: the first tick after a resume shows and
                                        // saves the resumed second itself, then counts on from
                                        // there. The checkpoint and completion tests all use this
                                        // value from before the increment.
                                        int current = formattimecnt++;
                                        String format = getStringTime(current);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        // intfirsttime2 belongs to the first photo only. This case
                                        // has no second image view.
                                        int intfirsttime2 = preference.getInt("intfirsttime2" + Otcsn, 0);
                                        final String format1 = getStringTime(intfirsttime);
                                        final String format2 = getStringTime(intfirsttime2);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        LogUtils.e("第一次验证", format2);
                                        SharedPreferences.Editor edit2 = preference.edit();

                                        // Every tick saves the current time together with the
                                        // formatted checkpoint times, so the submission path can
                                        // read them back from preferences.
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.commit();
                                        if (current == intfirsttime) {

                                            // A checkpoint pauses the clock only while
                                            // show_camera_iv still shows the R.mipmap.tongming
                                            // drawable. Drawables loaded from the same resource
                                            // share one ConstantState, so equal states mean the
                                            // view still holds that resource. Once another image
                                            // has been set, this second passes without a pause.
                                            // Either way, the completion check further down is
                                            // skipped on this tick, because the outer match
                                            // already took this branch.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                    (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                edit2.putString("firsttime" + Otcsn, format1);
                                                edit2.commit();

                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            // A second trigger second for the same first photo. If
                                            // the view still shows tongming at intfirsttime2,
                                            // firsttime is set to that second's time and the first
                                            // photo dialog opens.
                                            if (current == intfirsttime2) {

                                                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("firsttime" + Otcsn, format2);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog();

                                                }
                                            } else {
                                              /*
                                                 *
                                                 * 先查询 是否需要学时间刚好满足退出，

                                                 * */
                                                //学习的总时长
                                                int courseLength = preference.getInt("courseLength", 0);
                                                int num = preference.getInt("num" + Otcsn, 0);

                                                LogUtils.e("退出拍照后计时", format + "/" + num);
                                                // Completion needs a non-zero courseLength, in
                                                // minutes, and at least courseLength * 60 counted
                                                // seconds. With courseLength 0 the section never
                                                // completes from here. For example, courseLength 45
                                                // gives a target of 2700 s, shown as 00:45:00.
                                                if (current >= courseLength * 60) {
                                                    if (courseLength != 0) {
                                                        // The timer stops before the quiz is checked. If a
                                                        // quiz dialog then returns early, the clock stays
                                                        // stopped, and nothing in this runnable restarts it.
                                                        timerTask.cancel();

                                                        // The display snaps to the exact target, since the
                                                        // count may have passed it by the time completion is
                                                        // detected.
                                                        String format11 = getStringTime(courseLength * 60);
                                                        tv_cumulativeLength.setText(format11);

                                                        // Every quiz item must be answered (isSelect) and
                                                        // then correct (isLOOP). The first item that fails
                                                        // gets a dialog showing its 1-based number, and the
                                                        // submission stops there. An empty list skips the
                                                        // check and goes straight on.
                                                        if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                            for (int i = 0; i < rowscourseList.size(); i++) {

                                                                if (!rowscourseList.get(i).isSelect()) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                    // This return leaves only the tick runnable. The
                                                                    // timer was cancelled above, so no later tick
                                                                    // repeats the quiz check.
                                                                    return;
                                                                } else {
                                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                        builder.setTitle("提示:");
                                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.create().show();
                                                                        return;
                                                                    }
                                                                }
                                                            }

                                                        }
                                                        String userId2 = UserManger.getUserInfo().getData().getUserId();

                                                        SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                                        final int tcsn2 = preference2.getInt("tcsn", 0);
                                                        final int Otcsn2 = preference2.getInt("otcSn", 0);
                                                        final int learnsn2 = preference2.getInt("learnsn", 0);
                                                        String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                                        String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");
                                                        // With no saved image URL for the first checkpoint,
                                                        // the first photo dialog reopens instead of a
                                                        // submission.
                                                        if (imgurl2.equals("")) {
                                                            initDialog();

                                                            return;
                                                        }
                                                        // Keeps only the MM:SS part of the saved HH:MM:SS;
                                                        // for example, "00:12:34" gives "12:34". Every tick
                                                        // above rewrites firsttime, so it holds a full
                                                        // formatted time by the time this runs.
                                                        String substring2 = firsttime2.substring(3, 8);

                                                        //拍照照片集合
                                                        List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                                        // One photo entry per checkpoint, pairing the image
                                                        // URL with that checkpoint's MM:SS. In this case the
                                                        // list holds a single entry.
                                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                        userTcPhoto2.setUrl(imgurl2);

                                                        userTcPhoto2.setSnapTime(substring2);
                                                        userTcPhotoList2.add(userTcPhoto2);
                                                        String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                                        LogUtils.e("strphotoList", strphotoList2);
                                                        // The submission receives the section keys read back
                                                        // from preferences, the course length in minutes and
                                                        // the photo list built above.
                                                        initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);

                                                    }

                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;

                // With no photo checkpoints, the clock only runs up to courseLength * 60 and then
                // submits. The fresh branch can therefore reach a submission here.
                case 2:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();

                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                    int Otcsn2 = preference2.getInt("otcSn", 0);
                    int learnsn2 = preference2.getInt("learnsn", 0);
                    String format = preference2.getString("format" + Otcsn2 + learnsn2, "");

                    // With no saved time, the count starts fresh. This branch runs the full
                    // completion path itself.
                    if (format.equals("")) {
                        timerTask = new TimerTask() {
                            // Only this case starts at 1, so the first tick already shows
                            // 00:00:01.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.commit();
                                        int courseLength = preference.getInt("courseLength", 0);
                                        String format1 = getStringTime(courseLength * 60);
                                        // An exact string match, so only the tick whose count
                                        // equals courseLength * 60 fires. With courseLength 0 the
                                        // target is 00:00:00, which a count starting at 1 never
                                        // reaches.
                                        if (format.equals(format1)) {

                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                for (int i = 0; i < rowscourseList.size(); i++) {

                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }

                                            }
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();

                                            SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                            final int tcsn2 = preference2.getInt("tcsn", 0);
                                            final int Otcsn2 = preference2.getInt("otcSn", 0);
                                            final int learnsn2 = preference2.getInt("learnsn", 0);
                                            // This path does not test the image URL for emptiness.
                                            // Whatever is saved, including an empty string, goes
                                            // into the photo entry.
                                            String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");

                                            String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                            //拍照照片集合
                                            List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                            userTcPhoto2.setUrl(imgurl2);

                                            // Here the whole saved firsttime string is sent, not
                                            // its MM:SS part. This case never writes firsttime
                                            // itself.
                                            userTcPhoto2.setSnapTime(firsttime2);
                                            userTcPhotoList2.add(userTcPhoto2);
                                            String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                            LogUtils.e("strphotoList", strphotoList2);
                                            initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);

                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split2 = format.split(":");
                        String h = split2[0];
                        String m = split2[1];
                        String s = split2[2];
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resumed count: the first tick shows the saved second
                                        // again, because formattimecnt is increased after use.
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.commit();
                                        int courseLength = preference.getInt("courseLength", 0);
                                        String format1 = getStringTime(courseLength * 60);
                                        // Only exact equality with courseLength * 60 fires here,
                                        // the same rule as in the fresh branch of this case.
                                        if (format.equals(format1)) {

                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                for (int i = 0; i < rowscourseList.size(); i++) {

                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                    }
                                                }

                                            }
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();

                                            SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                            final int tcsn2 = preference2.getInt("tcsn", 0);
                                            final int Otcsn2 = preference2.getInt("otcSn", 0);
                                            final int learnsn2 = preference2.getInt("learnsn", 0);
                                            String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");

                                            String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                            //拍照照片集合
                                            List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                            userTcPhoto2.setUrl(imgurl2);

                                            userTcPhoto2.setSnapTime(firsttime2);
                                            userTcPhotoList2.add(userTcPhoto2);
                                            String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                            LogUtils.e("strphotoList", strphotoList2);
                                            initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;

                // Two checkpoints: intfirsttime with show_camera_iv and initDialog, then
                // numFifthpart with show_camera_iv1 and initDialog3.
                case 3:

                    String userId3 = UserManger.getUserInfo().getData().getUserId();

                    SharedPreferences preference3 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId3, MODE_PRIVATE);
                    final int Otcsn3 = preference3.getInt("otcSn", 0);
                    int learnsn3 = preference3.getInt("learnsn", 0);
                    final String format3 = preference3.getString("format" + Otcsn3 + learnsn3, "");
                    // The fresh branch watches only the first checkpoint. The second one is tested
                    // only after a resume.
                    if (format3.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);

                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime1 = preference.getInt("intfirsttime" + Otcsn, 0);
                                        final String format1 = getStringTime(intfirsttime1);
                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.commit();
                                        if (format.equals(format1)) {

                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split3 = format3.split(":");
                        String h = split3[0];
                        String m = split3[1];
                        String s = split3[2];
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int current = formattimecnt++;
                                        String format = getStringTime(current);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        // This case saves its second checkpoint under
                                        // numFifthpart, and its formatted time under
                                        // numFifthpartstr, which the submission reads back.
                                        int numFifthpart = preference.getInt("numFifthpart" + Otcsn, 0);

                                        final String format1 = getStringTime(intfirsttime);
                                        final String format2 = getStringTime(numFifthpart);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次验证", format1);
                                        LogUtils.e("第二次", format2);

                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.putString("numFifthpartstr" + Otcsn, format2);
                                        edit2.commit();
                                        // The checkpoints are tested in a fixed order in one
                                        // if/else chain. If two checkpoints fall on the same
                                        // second, only the first is handled.
                                        if (current == intfirsttime) {

                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                    (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                edit2.putString("firsttime" + Otcsn, format1);
                                                edit2.commit();

                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {

                                            if (current == numFifthpart) {

                                                // The image view suffix runs one behind the
                                                // checkpoint number: the second checkpoint checks
                                                // show_camera_iv1.
                                                if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numFifthpartstr" + Otcsn, format2);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog3();

                                                }
                                            } else {

                                              /*
                                                 *
                                                 * 先查询 是否需要学时间刚好满足退出，

                                                 * */
                                                //学习的总时长
                                                int courseLength = preference.getInt("courseLength", 0);
                                                int num = preference.getInt("num" + Otcsn, 0);

                                                LogUtils.e("退出拍照后计时", format + "/" + num);
                                                // This takes the same completion rule as case 0 in
                                                // one condition: a non-zero courseLength and at
                                                // least courseLength * 60 seconds.
                                                if (current >= courseLength * 60 && courseLength != 0) {

                                                    String format11 = getStringTime(courseLength * 60);
                                                    tv_cumulativeLength.setText(format11);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                        for (int i = 0; i < rowscourseList.size(); i++) {

                                                            if (!rowscourseList.get(i).isSelect()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (!rowscourseList.get(i).isLOOP()) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                    return;
                                                                }
                                                            }
                                                        }

                                                    }
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                                    final int tcsn2 = preference2.getInt("tcsn", 0);
                                                    final int Otcsn2 = preference2.getInt("otcSn", 0);
                                                    final int learnsn2 = preference2.getInt("learnsn", 0);

                                                    String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                                    String numFifthpartstr2 = preference2.getString("numFifthpartstr" + Otcsn2, "");

                                                    String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");
                                                    String imgurl22 = preference2.getString("imgurl1" + Otcsn2 + learnsn2, "");

                                                    // Missing photos are checked in checkpoint order,
                                                    // and the first missing one reopens its own dialog:
                                                    // imgurl with initDialog, then imgurl1 with
                                                    // initDialog3.
                                                    if (imgurl2.equals("")) {
                                                        initDialog();

                                                        return;
                                                    }
                                                    if (imgurl22.equals("")) {
                                                        initDialog3();

                                                        return;
                                                    }
                                                    // Both times are cut to MM:SS. Each was saved as a
                                                    // full HH:MM:SS on every tick above.
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring22 = numFifthpartstr2.substring(3, 8);


                                                    //拍照照片集合
                                                    List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);

                                                    userTcPhoto2.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto22 = new UserTcPhoto();
                                                    userTcPhoto22.setUrl(imgurl22);

                                                    userTcPhoto22.setSnapTime(substring22);

                                                    // The list order follows checkpoint order: first
                                                    // photo, then second.
                                                    userTcPhotoList2.add(userTcPhoto2);
                                                    userTcPhotoList2.add(userTcPhoto22);
                                                    String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                                    LogUtils.e("strphotoList", strphotoList2);
                                                    initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);
                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Three checkpoints: intfirsttime, numsecondpart and numFifthpart. They use
                // show_camera_iv, iv1 and iv2 with initDialog, initDialog3 and initDialog4.
                case 4:
                    String userId4 = UserManger.getUserInfo().getData().getUserId();

                    SharedPreferences preference4 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId4, MODE_PRIVATE);
                    int Otcsn4 = preference4.getInt("otcSn", 0);
                    int learnsn4 = preference4.getInt("learnsn", 0);
                    final String format4 = preference4.getString("format" + Otcsn4 + learnsn4, "");

                    // As in the other photo cases, the fresh branch stops only at the first
                    // checkpoint.
                    if (format4.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);

                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime1 = preference.getInt("intfirsttime" + Otcsn, 0);
                                        int minPer = preference.getInt("minPer", 0);

                                        final String format1 = getStringTime(intfirsttime1);
                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.commit();
                                        if (format.equals(format1)) {

                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split4 = format4.split(":");
                        String h = split4[0];
                        String m = split4[1];
                        String s = split4[2];
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int current = formattimecnt++;
                                        String format = getStringTime(current);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        // The third checkpoint of this case is read from
                                        // numFifthpart. There is no numthirdpart key in this case.
                                        int numsecondpart = preference.getInt("numsecondpart" + Otcsn, 0);
                                        int numFifthpart = preference.getInt("numFifthpart" + Otcsn, 0);
                                        int minPer = preference.getInt("minPer", 0);

                                        final String format1 = getStringTime(intfirsttime);
                                        final String format2 = getStringTime(numsecondpart);
                                        final String format3 = getStringTime(numFifthpart);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次验证", format1);
                                        LogUtils.e("第二次", format2);
                                        LogUtils.e("第三次", format3);

                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.putString("numsecondpartstr" + Otcsn, format2);
                                        edit2.putString("numFifthpartstr" + Otcsn, format3);
                                        edit2.commit();
                                        // The chain checks first, second, then third. A second
                                        // that matches none of them falls through to the
                                        // completion check.
                                        if (current == intfirsttime) {

                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                    (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                edit2.putString("firsttime" + Otcsn, format1);
                                                edit2.commit();

                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            if (current == numsecondpart) {


                                                if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numsecondpartstr" + Otcsn, format2);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog3();

                                                }
                                            } else if (current == numFifthpart) {


                                                // The third checkpoint here checks show_camera_iv2
                                                // and opens initDialog4.
                                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numFifthpartstr" + Otcsn, format3);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog4();


                                                }
                                            } else {

                                              /*
                                                 *
                                                 * 先查询 是否需要学时间刚好满足退出，

                                                 * */
                                                //学习的总时长
                                                int courseLength = preference.getInt("courseLength", 0);
                                                int num = preference.getInt("num" + Otcsn, 0);

                                                LogUtils.e("退出拍照后计时", format + "/" + num);

                                                if (current >= courseLength * 60 && courseLength != 0) {

                                                    String format11 = getStringTime(courseLength * 60);
                                                    tv_cumulativeLength.setText(format11);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                        for (int i = 0; i < rowscourseList.size(); i++) {

                                                            if (!rowscourseList.get(i).isSelect()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (!rowscourseList.get(i).isLOOP()) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                    return;
                                                                }
                                                            }
                                                        }

                                                    }
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                                    final int tcsn2 = preference2.getInt("tcsn", 0);
                                                    final int Otcsn2 = preference2.getInt("otcSn", 0);
                                                    final int learnsn2 = preference2.getInt("learnsn", 0);

                                                    String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                                    // The variable names do not follow the keys.
                                                    // numFifthpartstr2 holds the second checkpoint's
                                                    // time from numsecondpartstr, and numthirdpartstr2
                                                    // holds the third checkpoint's time from
                                                    // numFifthpartstr.
                                                    String numFifthpartstr2 = preference2.getString("numsecondpartstr" + Otcsn2, "");
                                                    String numthirdpartstr2 = preference2.getString("numFifthpartstr" + Otcsn2, "");

                                                    String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");
                                                    String imgurl22 = preference2.getString("imgurl1" + Otcsn2 + learnsn2, "");
                                                    String imgurl222 = preference2.getString("imgurl2" + Otcsn2 + learnsn2, "");

                                                    if (imgurl2.equals("")) {
                                                        initDialog();

                                                        return;
                                                    }
                                                    if (imgurl22.equals("")) {
                                                        initDialog3();

                                                        return;
                                                    }
                                                    // The third photo URL is imgurl2. If it is missing,
                                                    // the third checkpoint's dialog, initDialog4,
                                                    // reopens.
                                                    if (imgurl222.equals("")) {
                                                        initDialog4();

                                                        return;
                                                    }
                                                    // The substrings are taken in checkpoint order,
                                                    // matching the URLs used for the entries below.
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring22 = numFifthpartstr2.substring(3, 8);
                                                    String substring222 = numthirdpartstr2.substring(3, 8);


                                                    //拍照照片集合
                                                    List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);

                                                    userTcPhoto2.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto22 = new UserTcPhoto();
                                                    userTcPhoto22.setUrl(imgurl22);

                                                    userTcPhoto22.setSnapTime(substring22);

                                                    UserTcPhoto userTcPhoto222 = new UserTcPhoto();
                                                    userTcPhoto222.setUrl(imgurl222);

                                                    userTcPhoto222.setSnapTime(substring222);
                                                    // Entries are added first, second, third, the same
                                                    // order as the checkpoints and URLs.
                                                    userTcPhotoList2.add(userTcPhoto2);
                                                    userTcPhotoList2.add(userTcPhoto22);
                                                    userTcPhotoList2.add(userTcPhoto222);
                                                    String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                                    LogUtils.e("strphotoList", strphotoList2);
                                                    initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);
                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
                // Four checkpoints: intfirsttime, numsecondpart, numthirdpart and numFifthpart.
                // They use image views show_camera_iv to show_camera_iv3, dialogs initDialog,
                // initDialog3, initDialog4 and initDialog5, and URLs imgurl to imgurl3.
                case 5:
                    String userId5 = UserManger.getUserInfo().getData().getUserId();

                    SharedPreferences preference5 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId5, MODE_PRIVATE);
                    int Otcsn5 = preference5.getInt("otcSn", 0);
                    int learnsn5 = preference5.getInt("learnsn", 0);
                    final String format5 = preference5.getString("format" + Otcsn5 + learnsn5, "");


                    if (format5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);

                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime1 = preference.getInt("intfirsttime" + Otcsn, 0);
                                        int minPer5 = preference.getInt("minPer", 0);

                                        final String format1 = getStringTime(intfirsttime1);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.commit();
                                        if (format.equals(format1)) {

                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    } else {
                        String[] split5 = format5.split(":");
                        String h = split5[0];
                        String m = split5[1];
                        String s = split5[2];
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int current = formattimecnt++;
                                        String format = getStringTime(current);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        int numsecondpart = preference.getInt("numsecondpart" + Otcsn, 0);
                                        // In this case numthirdpart is the third checkpoint and
                                        // numFifthpart the fourth.
                                        int numthirdpart = preference.getInt("numthirdpart" + Otcsn, 0);
                                        int numFifthpart = preference.getInt("numFifthpart" + Otcsn, 0);
                                        int minPer = preference.getInt("minPer", 0);

                                        final String format1 = getStringTime(intfirsttime);
                                        final String format2 = getStringTime(numsecondpart);
                                        final String format3 = getStringTime(numthirdpart);
                                        final String format4 = getStringTime(numFifthpart);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次验证", format1);
                                        LogUtils.e("第二次", format2);
                                        LogUtils.e("第三次", format3);
                                        LogUtils.e("第四次", format4);

                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.putString("numsecondpartstr" + Otcsn, format2);
                                        edit2.putString("numthirdpartstr" + Otcsn, format3);
                                        edit2.putString("numFifthpartstr" + Otcsn, format4);
                                        edit2.commit();
                                        if (current == intfirsttime) {

                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                    (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                edit2.putString("firsttime" + Otcsn, format1);
                                                edit2.commit();

                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            if (current == numsecondpart) {


                                                if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numsecondpartstr" + Otcsn, format2);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog3();
                                                }
                                            } else if (current == numthirdpart) {


                                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numthirdpartstr" + Otcsn, format3);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog4();


                                                }
                                            } else if (current == numFifthpart) {


                                                // The fourth checkpoint checks show_camera_iv3 and
                                                // opens initDialog5.
                                                if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numFifthpartstr" + Otcsn, format4);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog5();


                                                }
                                            } else {

                                              /*
                                                 *
                                                 * 先查询 是否需要学时间刚好满足退出，

                                                 * */
                                                //学习的总时长
                                                int courseLength = preference.getInt("courseLength", 0);
                                                int num = preference.getInt("num" + Otcsn, 0);

                                                LogUtils.e("退出拍照后计时", format + "/" + num);
                                                if (current >= courseLength * 60 && courseLength != 0) {

                                                    String format11 = getStringTime(courseLength * 60);
                                                    tv_cumulativeLength.setText(format11);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                        for (int i = 0; i < rowscourseList.size(); i++) {

                                                            if (!rowscourseList.get(i).isSelect()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (!rowscourseList.get(i).isLOOP()) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                    return;
                                                                }
                                                            }
                                                        }

                                                    }
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                                    final int tcsn2 = preference2.getInt("tcsn", 0);
                                                    final int Otcsn2 = preference2.getInt("otcSn", 0);
                                                    final int learnsn2 = preference2.getInt("learnsn", 0);

                                                    String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                                    // numFifthpartstr, numFifthpartstr2 and
                                                    // numFifthpartstr22 hold the second, third and
                                                    // fourth checkpoint times, in that order, despite
                                                    // their names.
                                                    String numFifthpartstr = preference2.getString("numsecondpartstr" + Otcsn2, "");
                                                    String numFifthpartstr2 = preference2.getString("numthirdpartstr" + Otcsn2, "");
                                                    String numFifthpartstr22 = preference2.getString("numFifthpartstr" + Otcsn2, "");

                                                    String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");
                                                    String imgurl22 = preference2.getString("imgurl1" + Otcsn2 + learnsn2, "");
                                                    String imgurl222 = preference2.getString("imgurl2" + Otcsn2 + learnsn2, "");
                                                    String imgurl2222 = preference2.getString("imgurl3" + Otcsn2 + learnsn2, "");

                                                    if (imgurl2.equals("")) {
                                                        initDialog();

                                                        return;
                                                    }
                                                    if (imgurl22.equals("")) {
                                                        initDialog3();

                                                        return;
                                                    }
                                                    if (imgurl222.equals("")) {
                                                        initDialog4();

                                                        return;
                                                    }
                                                    // The URL checks stop at the first missing photo, so
                                                    // with several missing only the earliest
                                                    // checkpoint's dialog opens.
                                                    if (imgurl2222.equals("")) {
                                                        initDialog5();

                                                        return;
                                                    }
                                                    // These are four MM:SS snap times, one per
                                                    // checkpoint, in the same order as the URLs.
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring22 = numFifthpartstr.substring(3, 8);
                                                    String substring222 = numFifthpartstr2.substring(3, 8);
                                                    String substring2222 = numFifthpartstr22.substring(3, 8);


                                                    //拍照照片集合
                                                    List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);

                                                    userTcPhoto2.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto22 = new UserTcPhoto();
                                                    userTcPhoto22.setUrl(imgurl22);

                                                    userTcPhoto22.setSnapTime(substring22);

                                                    UserTcPhoto userTcPhoto222 = new UserTcPhoto();
                                                    userTcPhoto222.setUrl(imgurl222);

                                                    userTcPhoto222.setSnapTime(substring222);

                                                    UserTcPhoto userTcPhoto2222 = new UserTcPhoto();
                                                    userTcPhoto2222.setUrl(imgurl2222);

                                                    userTcPhoto2222.setSnapTime(substring2222);
                                                    userTcPhotoList2.add(userTcPhoto2);
                                                    userTcPhotoList2.add(userTcPhoto22);
                                                    userTcPhotoList2.add(userTcPhoto222);
                                                    userTcPhotoList2.add(userTcPhoto2222);
                                                    String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                                    LogUtils.e("strphotoList", strphotoList2);
                                                    initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);
                                                }

                                            }


                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;

                // Five checkpoints: intfirsttime, numsecondpart, numthirdpart, numfourpart and
                // numFifthpart. They use show_camera_iv to show_camera_iv4, dialogs initDialog and
                // initDialog3 to initDialog6, and URLs imgurl to imgurl4.
                case 6:

                    String userId6 = UserManger.getUserInfo().getData().getUserId();

                    SharedPreferences preference6 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId6, MODE_PRIVATE);
                    int Otcsn6 = preference6.getInt("otcSn", 0);
                    int learnsn6 = preference6.getInt("learnsn", 0);
                    final String format6 = preference6.getString("format" + Otcsn6 + learnsn6, "");
                    // The fresh branch again stops only at the first checkpoint. The other four
                    // are reached after a resume.
                    if (format6.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);

                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime1 = preference.getInt("intfirsttime" + Otcsn, 0);

                                        int minPer6 = preference.getInt("minPer", 0);

                                        final String format1 = getStringTime(intfirsttime1);

                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次", format1);
                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.commit();
                                        if (format.equals(format1)) {

                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    } else {
                        String[] split6 = format6.split(":");
                        String h = split6[0];
                        String m = split6[1];
                        String s = split6[2];
                        int duration = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                        formattimecnt = duration;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int current = formattimecnt++;
                                        String format = getStringTime(current);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                                        int Otcsn = preference.getInt("otcSn", 0);
                                        int minPer = preference.getInt("minPer", 0);
                                        int learnsn = preference.getInt("learnsn", 0);
                                        int intfirsttime = preference.getInt("intfirsttime" + Otcsn, 0);
                                        int numsecondpart = preference.getInt("numsecondpart" + Otcsn, 0);
                                        int numthirdpart = preference.getInt("numthirdpart" + Otcsn, 0);
                                        // numfourpart exists only in this case. It is the fourth
                                        // of five checkpoints.
                                        int numfourpart = preference.getInt("numfourpart" + Otcsn, 0);
                                        int numFifthpart = preference.getInt("numFifthpart" + Otcsn, 0);

                                        final String format1 = getStringTime(intfirsttime);
                                        final String format2 = getStringTime(numsecondpart);
                                        final String format3 = getStringTime(numthirdpart);
                                        final String format4 = getStringTime(numfourpart);
                                        final String format5 = getStringTime(numFifthpart);


                                        LogUtils.e("计时", format);
                                        LogUtils.e("第一次验证", format1);
                                        LogUtils.e("第二次", format2);
                                        LogUtils.e("第三次", format3);
                                        LogUtils.e("第四次", format4);
                                        LogUtils.e("第五次", format5);


                                        SharedPreferences.Editor edit2 = preference.edit();
                                        edit2.putString("format" + Otcsn + learnsn, format);
                                        edit2.putString("firsttime" + Otcsn, format1);
                                        edit2.putString("numsecondpartstr" + Otcsn, format2);
                                        edit2.putString("numthirdpartstr" + Otcsn, format3);
                                        edit2.putString("numfourpartstr" + Otcsn, format4);
                                        edit2.putString("numFifthpartstr" + Otcsn, format5);
                                        edit2.commit();
                                        if (current == intfirsttime) {

                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals
                                                    (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                edit2.putString("firsttime" + Otcsn, format1);
                                                edit2.commit();

                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            if (current == numsecondpart) {


                                                if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                    edit2.putString("numsecondpartstr" + Otcsn, format2);
                                                    edit2.commit();
                                                    timerTask.cancel();
                                                    initDialog3();

                                                }
                                            } else if (current == numthirdpart) {


                                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numthirdpartstr" + Otcsn, format3);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog4();


                                                }
                                            } else if (current == numfourpart) {


                                                if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {


                                                    edit2.putString("numfourpartstr" + Otcsn, format4);
                                                    edit2.commit();

                                                    timerTask.cancel();

                                                    initDialog5();

                                                }
                                            } else if (current == numFifthpart) {


                                                // The fifth checkpoint checks show_camera_iv4 and
                                                // opens initDialog6.
                                                if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals
                                                        (ContextCompat.getDrawable(AutonomousLearningCourseDetailActivity.this, R.mipmap.tongming).getConstantState())) {

                                                    edit2.putString("numFifthpartstr" + Otcsn, format5);
                                                    edit2.commit();

                                                    timerTask.cancel();
                                                    initDialog6();


                                                }
                                            } else {

                                              /*
                                                 *
                                                 * 先查询 是否需要学时间刚好满足退出，

                                                 * */
                                                //学习的总时长
                                                int courseLength = preference.getInt("courseLength", 0);
                                                int num = preference.getInt("num" + Otcsn, 0);

                                                LogUtils.e("退出拍照后计时", format + "/" + num);
                                                if (current >= courseLength * 60 && courseLength != 0) {

                                                    String format11 = getStringTime(courseLength * 60);
                                                    tv_cumulativeLength.setText(format11);
                                                    timerTask.cancel();
                                                    if (rowscourseList.size() != 0) {//判断选择题是否做过选择题是否答对，对了可以提交，否则，未答题请答题，回答错误，重新答题。
                                                        for (int i = 0; i < rowscourseList.size(); i++) {

                                                            if (!rowscourseList.get(i).isSelect()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            } else {
                                                                if (!rowscourseList.get(i).isLOOP()) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                    builder.setTitle("提示:");
                                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                    return;
                                                                }
                                                            }
                                                        }

                                                    }
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, MODE_PRIVATE);
                                                    final int tcsn2 = preference2.getInt("tcsn", 0);
                                                    final int Otcsn2 = preference2.getInt("otcSn", 0);
                                                    final int learnsn2 = preference2.getInt("learnsn", 0);


                                                    String firsttime2 = preference2.getString("firsttime" + Otcsn2, "");
                                                    // The names are misleading here too.
                                                    // numFifthpartstr, numFifthpartstr2,
                                                    // numFifthpartstr22 and numFifthpartstr222 hold the
                                                    // second to fifth checkpoint times, in that order.
                                                    String numFifthpartstr = preference2.getString("numsecondpartstr" + Otcsn2, "");
                                                    String numFifthpartstr2 = preference2.getString("numthirdpartstr" + Otcsn2, "");
                                                    String numFifthpartstr22 = preference2.getString("numfourpartstr" + Otcsn2, "");

                                                    String numFifthpartstr222 = preference2.getString("numFifthpartstr" + Otcsn2, "");

                                                    String imgurl2 = preference2.getString("imgurl" + Otcsn2 + learnsn2, "");
                                                    String imgurl22 = preference2.getString("imgurl1" + Otcsn2 + learnsn2, "");
                                                    String imgurl222 = preference2.getString("imgurl2" + Otcsn2 + learnsn2, "");
                                                    String imgurl2222 = preference2.getString("imgurl3" + Otcsn2 + learnsn2, "");
                                                    String imgurl22222 = preference2.getString("imgurl4" + Otcsn2 + learnsn2, "");

                                                    if (imgurl2.equals("")) {
                                                        initDialog();

                                                        return;
                                                    }
                                                    if (imgurl22.equals("")) {
                                                        initDialog3();

                                                        return;
                                                    }
                                                    if (imgurl222.equals("")) {
                                                        initDialog4();

                                                        return;
                                                    }
                                                    if (imgurl2222.equals("")) {
                                                        initDialog5();

                                                        return;
                                                    }
                                                    // The fifth photo URL is imgurl4. If it is missing,
                                                    // initDialog6 reopens.
                                                    if (imgurl22222.equals("")) {
                                                        initDialog6();

                                                        return;
                                                    }
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring22 = numFifthpartstr.substring(3, 8);
                                                    String substring222 = numFifthpartstr2.substring(3, 8);
                                                    String substring2222 = numFifthpartstr22.substring(3, 8);
                                                    String substring22222 = numFifthpartstr222.substring(3, 8);


                                                    //拍照照片集合
                                                    List<UserTcPhoto> userTcPhotoList2 = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);

                                                    userTcPhoto2.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto22 = new UserTcPhoto();
                                                    userTcPhoto22.setUrl(imgurl22);

                                                    userTcPhoto22.setSnapTime(substring22);

                                                    UserTcPhoto userTcPhoto222 = new UserTcPhoto();
                                                    userTcPhoto222.setUrl(imgurl222);

                                                    userTcPhoto222.setSnapTime(substring222);

                                                    UserTcPhoto userTcPhoto2222 = new UserTcPhoto();
                                                    userTcPhoto2222.setUrl(imgurl2222);

                                                    userTcPhoto2222.setSnapTime(substring2222);
                                                    UserTcPhoto userTcPhoto22222 = new UserTcPhoto();
                                                    userTcPhoto22222.setUrl(imgurl22222);

                                                    userTcPhoto22222.setSnapTime(substring22222);
                                                    // There are five entries in checkpoint order. The
                                                    // index of each entry matches its imgurl suffix plus
                                                    // one.
                                                    userTcPhotoList2.add(userTcPhoto2);
                                                    userTcPhotoList2.add(userTcPhoto22);
                                                    userTcPhotoList2.add(userTcPhoto222);
                                                    userTcPhotoList2.add(userTcPhoto2222);
                                                    userTcPhotoList2.add(userTcPhoto22222);
                                                    String strphotoList2 = new Gson().toJson(userTcPhotoList2);
                                                    LogUtils.e("strphotoList", strphotoList2);
                                                    initsuredata(learnsn2, userId2, tcsn2, Otcsn2, courseLength, userTcPhotoList2);

                                                }

                                            }


                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomous_learning_course_detail;
    }

    /**
     * Converts seconds to zero-padded HH:MM:SS; for example, 3723 gives "01:02:03" and 2700 gives
     * "00:45:00". Hours are not wrapped, so 100 hours or more gives three hour digits. The resume
     * branches parse this format back, and the fixed Locale.CHINA keeps the digits independent of
     * the device locale.
     */
    private String getStringTime(int cnt) {
        // 时
        int hour = cnt / 3600;
        // 分
        int minute = cnt % 3600 / 60;
        // 秒
        int second = cnt % 3600 % 60;

        String strtime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        return strtime;
    }


    /**
     * Converts seconds to a readable duration and drops the hour field when it is zero. For
     * example, 125 gives "02分05秒" and 3723 gives "01小时02分03秒".
     */
    private String getNumTime(int cnt) {
        // 时
        int hour = cnt / 3600;
        // 分
        int minute = cnt % 3600 / 60;
        // 秒
        int second = cnt % 3600 % 60;
        // hour == 0 leaves out the hour field completely, not just its value.
        if (hour == 0) {

            String strtime = String.format(Locale.CHINA, "%02d分%02d秒", minute, second);

            return strtime;
        } else {

            String strtime = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);

            return strtime;
        }
    }

    /**
     * The quiz items of the section. The completion paths require each one to be answered and
     * correct before submitting.
     */
    /**
     * Quiz rows for the course. An empty list means no quiz gate before submit.
     */

    /**
     * Quiz rows for this course. An empty list skips the quiz check entirely.
     */

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();
    private int pageNumber = 0;

    /**
     * Receives an HTML fragment under the "value" key and shows it in the WebView, wrapped in a
     * minimal html and body document.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If "value" is absent, Bundle.getString returns null, and string concatenation turns
            // it into the text "null".
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            // A null base URL makes the page load as about:blank, so relative links inside the
            // fragment have no site to resolve against.
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i==R.id.img_playorpause){
            toggle();

        }else if(i==R.id.img_Courseback){
            final String userId = UserManger.getUserInfo().getData().getUserId();
            // Progress lives in a preferences file whose name ends with the user ID, so each
            // logged-in user keeps separate progress. Image URLs and the time string are keyed by
            // otcSn and learnsn together. Snap times are keyed by otcSn alone.
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            int courseLength = detailsp.getInt("courseLength", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // Turns the stored "H:M:S" study time into seconds. Each part goes through
            // Integer.valueOf, so the value must hold three colon-separated integers. For example,
            // "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            if (i1 < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = v1.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = v1.findViewById(R.id.positiveButton);
                TextView negativeButton = v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                // The custom view is set after show() because AlertDialog installs its own layout
                // when first shown. Calling setContentView earlier would have it replaced.
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back and outside taps do not close this dialog, so the user must pick one of the
                // two buttons.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        // clear() removes every key in this user's progress file, not only the
                        // current course's entries. commit() writes synchronously, so the file is
                        // empty on disk before the activity finishes.
                        pref.edit().clear().commit();

                        // The task is cancelled before its Timer, and both fields are then nulled.
                        // Both must still be non-null here; any later use of them needs a null
                        // check.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }else if (i1 >= courseLength * 60) {
                // Quiz gate: every question must be answered (isSelect) and answered correctly
                // (isLOOP). The first failing question is reported with a 1-based number and the
                // handler returns. An empty list skips the gate entirely.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        // An unanswered question is reported before correctness is checked, so a
                        // wrong answer is flagged only once the question has an answer.
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }

                    }
                }

                // photoMark is the number of required photos, from 1 to 5, with 0 as a separate
                // single-entry case. A value outside 0 to 5 matches no branch, and nothing is
                // submitted.
                int photoMark = detailsp.getInt("photoMark", 0);

                // tcsn is read from a plain key, not one combined with otcSn. It is passed through
                // unchanged to the submit call.
                final int tcsn = detailsp.getInt("tcsn", 0);

                if (photoMark == 1) {
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    // A missing first photo opens the first-photo dialog and stops the submit, so
                    // initsuredata runs only once all required URLs are present.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else {
                        // Keeps characters 3 to 7 of the stored time, so the value must be at
                        // least 8 characters long. For "00:05:20" this yields "05:20", dropping
                        // the leading hour field and anything after the eighth character.
                        String firstphototime = firsttime1.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(firstphototime);
                        photoList.add(userTcPhoto);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 0) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 2) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    // Missing photos are checked in order, and only the first gap is reported.
                    // initDialog covers the first photo, then initDialog3, 4, 5 and 6 cover the
                    // second through fifth.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else {

                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String five = fifstphototime.substring(3, 8);

                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        // With two photos, the second one is paired with the numFifthpartstr time,
                        // not numsecondpartstr. The last photo always takes the fifth time key,
                        // whatever the photo count.
                        userTcPhoto1.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 3) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else {

                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        // With three photos, the middle one takes numsecondpartstr and the last
                        // takes numFifthpartstr. The third and fourth time keys are not read.
                        String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String two = secondphototime.substring(3, 8);
                        String five = fifstphototime.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        userTcPhoto1.setSnapTime(two);
                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl2);
                        userTcPhoto2.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 4) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else {
                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                        // With four photos, the keys used are first, second, third and fifth time.
                        // numfourpartstr is used only when there are five photos.
                        String thirdstphototime = detailsp.getString("numthirdpartstr" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String two = secondphototime.substring(3, 8);
                        String three = thirdstphototime.substring(3, 8);

                        String five = fifstphototime.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        userTcPhoto1.setSnapTime(two);
                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl2);
                        userTcPhoto2.setSnapTime(three);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl3);
                        userTcPhoto3.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        // List order matches photo order. The time and URL pairs must stay
                        // aligned, because each entry is built from one URL and one time key.
                        photoList.add(userTcPhoto3);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 5) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        initDialog6();
                        return;
                    }
                    String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                    String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirdstphototime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    // Only the five-photo case reads numfourpartstr. It sits between the third and
                    // fifth entries.
                    String fourstphototime = detailsp.getString("numfourpartstr" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one= firstphototime.substring(3, 8);
                    String two = secondphototime.substring(3, 8);
                    String three = thirdstphototime.substring(3, 8);
                    String four = fourstphototime.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(four);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    photoList.add(userTcPhoto4);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);


                }
            } else if (i1 < courseLength * 60) {


                // Re-reads the same preferences file as the outer block under new names. The
                // values match those already read for this click.
                final String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId1, MODE_PRIVATE);
                int otcSn1 = pref.getInt("otcSn", 0);
                int sn1 = pref.getInt("learnsn", 0);

                final int tcsn = pref.getInt("tcsn", 0);
                int photoMark1 = pref.getInt("photoMark", 0);
                // Only whole minutes are reported. For example, 150 seconds gives valuen = 2, and
                // the remaining 30 seconds are not included in the saved length.
                int valuel = i1 % 60;
                int valuen = i1 / 60;

                if (photoMark1 == 1) {


                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    // Logs the whole-minute count that initsavedata receives.
                    LogUtils.e("readLength", valuen + "");
                    String firsttime = pref.getString("firsttime" + otcSn1, "");

                    // 集合长度就是photo的中的所有url的总个数
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    // The first photo time is always sliced here, even when its URL is empty.
                    // firsttime must therefore already hold at least 8 characters on this path.
                    String firstp = firsttime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);
                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    // initsavedata gets elapsed minutes, while initsuredata on the finished path
                    // gets courseLength. A saved partial session reports actual minutes, and a
                    // submitted one reports the full course length.
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 0) {
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    LogUtils.e("readLength", valuen + "");
                    String firsttime = pref.getString("firsttime" + otcSn1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    // As on the finished path, photoMark 0 sends firsttime unsliced.
                    photoBean.setSnapTime(firsttime);
                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 2) {

                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");


                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);

                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    // On the partial-save path a photo may not have been taken yet. In that case
                    // the entry is still added, with an empty URL and the time string unsliced.
                    // substring(3, 8) is applied only when the URL is present.
                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numFifthpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        // Second of two photos: the time comes from numFifthpartstr, matching the
                        // finished-course path.
                        photoBean1.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 3) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    // Each later photo is added even when missing. The list length always equals
                    // photoMark, so positions keep their meaning on the receiving side.
                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);


                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numFifthpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        // Last of three photos takes the fifth time key.
                        photoBean2.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 4) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn1, "");


                    String imgurl3 = pref.getString("imgurl3" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numthirdpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    UserTcPhoto photoBean3 = new UserTcPhoto();

                    if (imgurl3.equals("")) {
                        photoBean3.setSnapTime(numFifthpartstr);
                        photoBean3.setUrl(imgurl3);
                    } else {
                        // Last of four photos takes the fifth time key, and the third photo takes
                        // numthirdpartstr.
                        photoBean3.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean3.setUrl(imgurl3);
                    }
                    photoList.add(photoBean3);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);


                } else if (photoMark1 == 5) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn1, "");


                    String imgurl3 = pref.getString("imgurl3" + otcSn1 + sn1, "");
                    // The variable numsixthpartstr holds the value stored under "numfourpartstr",
                    // the fourth photo's time.
                    String numsixthpartstr = pref.getString("numfourpartstr" + otcSn1, "");

                    String imgurl4 = pref.getString("imgurl4" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numthirdpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    UserTcPhoto photoBean3 = new UserTcPhoto();

                    if (imgurl3.equals("")) {
                        photoBean3.setSnapTime(numsixthpartstr);
                        photoBean3.setUrl(imgurl3);
                    } else {
                        photoBean3.setSnapTime(numsixthpartstr.substring(3, 8));
                        photoBean3.setUrl(imgurl3);
                    }


                    photoList.add(photoBean3);


                    UserTcPhoto photoBean4 = new UserTcPhoto();

                    if (imgurl4.equals("")) {
                        photoBean4.setSnapTime(numFifthpartstr);
                        photoBean4.setUrl(imgurl4);
                    } else {
                        // The fifth photo takes the fifth time key.
                        photoBean4.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean4.setUrl(imgurl4);
                    }

                    photoList.add(photoBean4);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);


                }


            }

        }else if(i==R.id.tv_course12){
            final String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            int courseLength = detailsp.getInt("courseLength", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Same one-minute rule as the back button: confirming wipes this user's progress file
            // and leaves the screen.
            if (i1 < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = v1.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = v1.findViewById(R.id.positiveButton);
                TextView negativeButton = v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        // Synchronous commit, so the cleared state is on disk before finish().
                        pref.edit().clear().commit();

                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }else if (i1 >= courseLength * 60) {

                // Same quiz gate as the back button. It runs only once the full course length has
                // elapsed.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }

                    }
                }

                int photoMark = detailsp.getInt("photoMark", 0);

                final int tcsn = detailsp.getInt("tcsn", 0);

                if (photoMark == 1) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");

                    // A missing first photo stops the submit. On this path the timer task is left
                    // running, unlike the submit button path.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    }

                    String firstphototime = firsttime1.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firstphototime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 0) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 2) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    }
                    // Time keys are read only after every URL check passes, so the early returns
                    // skip these reads.
                    String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firstphototime.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 3) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");


                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    }
                    // The last of three photos is timed from numFifthpartstr.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 4) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String numthirdpartstr = detailsp.getString("numthirdpartstr" + otcSn, "");

                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    }
                    // With four photos, the last is timed from numFifthpartstr and numthirdpartstr
                    // times the third.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String three = numthirdpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 5) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");


                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");


                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String numthirdpartstr = detailsp.getString("numthirdpartstr" + otcSn, "");


                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    // numsixthpartstr holds the fourth photo time stored under "numfourpartstr".
                    String numsixthpartstr = detailsp.getString("numfourpartstr" + otcSn, "");

                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");


                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        initDialog6();
                        return;
                    }


                    // Five photos use all five time keys in order: first, second, third, four and
                    // fifth.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String three = numthirdpartstr.substring(3, 8);
                    String four = numsixthpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(four);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    photoList.add(userTcPhoto4);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);




                }

            } else if (i1 < courseLength * 60) {


                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = v1.findViewById(R.id.message);
                // This text is shown before any save call runs.
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = v1.findViewById(R.id.positiveButton);
                TextView negativeButton = v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The user must choose confirm or continue, since back and outside taps are
                // ignored.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the under-one-minute confirm, this handler neither cancels the
                        // timers nor calls finish(). It only dismisses and saves.
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        int otcSn = pref.getInt("otcSn", 0);
                        int sn = pref.getInt("learnsn", 0);

                        String format = pref.getString("format" + otcSn + sn, "");
                        // Re-reads the study time when confirm is pressed instead of reusing the
                        // value computed before the dialog. Any time stored while the dialog was
                        // open is therefore included.
                        String[] split = format.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        // Same H:M:S to seconds conversion. For example, "00:12:30" gives 750
                        // seconds, and valuen below becomes 12.
                        int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;

                        final int tcsn = pref.getInt("tcsn", 0);
                        int photoMark1 = pref.getInt("photoMark", 0);
                        int valuel = i1 % 60;
                        // Whole elapsed minutes are passed to initsavedata.
                        int valuen = i1 / 60;

                        if (photoMark1 == 1) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firsttime = pref.getString("firsttime" + otcSn, "");

                            // 集合长度就是photo的中的所有url的总个数
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            // The first photo time is sliced unconditionally, as on the back
                            // button path.
                            String firstp = firsttime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);
                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            // The user ID here is the one re-read inside the click handler.
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 0) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firsttime = pref.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto photoBean = new UserTcPhoto();
                            // photoMark 0 again sends firsttime whole.
                            photoBean.setSnapTime(firsttime);
                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 2) {

                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            // A photo not yet taken is still added, with an empty URL and unsliced
                            // time, so the list length equals photoMark.
                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numFifthpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                // Second of two photos uses the fifth time key.
                                photoBean1.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 3) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);


                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numFifthpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                // Last of three photos uses the fifth time key.
                                photoBean2.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 4) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn, "");


                            String imgurl3 = pref.getString("imgurl3" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();

                            if (imgurl3.equals("")) {
                                photoBean3.setSnapTime(numFifthpartstr);
                                photoBean3.setUrl(imgurl3);
                            } else {
                                // Last of four photos uses the fifth time key.
                                photoBean3.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean3.setUrl(imgurl3);
                            }
                            photoList.add(photoBean3);

                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);


                        } else if (photoMark1 == 5) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn, "");


                            String imgurl3 = pref.getString("imgurl3" + otcSn + sn, "");
                            // The fourth photo's time comes from the "numfourpartstr" key.
                            String numsixthpartstr = pref.getString("numfourpartstr" + otcSn, "");

                            String imgurl4 = pref.getString("imgurl4" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();

                            if (imgurl3.equals("")) {
                                photoBean3.setSnapTime(numsixthpartstr);
                                photoBean3.setUrl(imgurl3);
                            } else {
                                photoBean3.setSnapTime(numsixthpartstr.substring(3, 8));
                                photoBean3.setUrl(imgurl3);
                            }


                            photoList.add(photoBean3);


                            UserTcPhoto photoBean4 = new UserTcPhoto();

                            if (imgurl4.equals("")) {
                                photoBean4.setSnapTime(numFifthpartstr);
                                photoBean4.setUrl(imgurl4);
                            } else {
                                // Fifth photo, fifth time key.
                                photoBean4.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean4.setUrl(imgurl4);
                            }


                            photoList.add(photoBean4);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);


                        }

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        }
        else  if(i==R.id.tv_course10){
            // Ignores rapid repeat taps so the submit flow cannot start twice in quick succession.
            if (Utils.isFastClicker()) {
                return;
            }
            final String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);

            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            // This URL, read before the branches, decides the photoMark 1 missing-photo case.
            // Later branches re-read their URLs.
            String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
            // The study-time threshold for this button is stored per otcSn, in seconds, and
            // defaults to 0. With no stored value, the time check always passes.
            int num = detailsp.getInt("num" + otcSn, 0);
            final int tcsn = detailsp.getInt("tcsn", 0);
            int sn1 = detailsp.getInt("sn", 0);
            String statYm = detailsp.getString("statYm", "");
            String orgId = detailsp.getString("orgId", "");

            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // The submit button compares against the per-course "num" value in seconds, not
            // courseLength * 60. A course can therefore pass here with a different threshold than
            // the back button uses.
            if (i1 < num) {
                TiShiDialog.Builder ubuilder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                ubuilder.setMessage("学习时间不足，不能提交。");
                ubuilder.setTitle("提示:");
                ubuilder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                });
                // Showing this dialog ends the handler, because the else branch holds all submit
                // work.
                ubuilder.create().show();
            } else {
                // The quiz gate runs after the time check passes, so a short session is reported
                // as too short even if quiz answers are missing.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }

                    }
                }
                int photoMark = detailsp.getInt("photoMark", 0);

                int courseLength = detailsp.getInt("courseLength", 0);
                if (photoMark == 1) {

                    // With one required photo and none taken, the outcome depends on elapsed time.
                    // Past a minute, the capture time is recorded and the photo dialog opens;
                    // otherwise the user is asked to wait.
                    if (imgurl.equals("")) {

                        final SharedPreferences preferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn1 = preferences.getInt("otcSn", 0);
                        int sn2 = preferences.getInt("learnsn", 0);
                        String format1 = preferences.getString("format" + otcSn1 + sn2, "");

                        // 把 "时:分:秒" 换算成秒数
                        int index1 = format1.indexOf(":");
                        String substring61 = format1.substring(0, index1);
                        String substring71 = format1.substring(index1 + 1);
                        int index21 = substring71.indexOf(":");
                        String substring81 = substring71.substring(0, index21);
                        String substring91 = substring71.substring(index21 + 1);
                        int anInt1 = Integer.parseInt(substring61);
                        int anInt2 = Integer.parseInt(substring81);
                        int anInt3 = Integer.parseInt(substring91);
                        int totals = anInt1 * 60 * 60 + anInt2 * 60 + anInt3;
                        // Only strictly more than 60 seconds counts. At exactly "00:01:00" the
                        // user is told to wait for the photo instead of being sent to the
                        // first-photo dialog.
                        if (totals > 60) {
                            String stringTime = getStringTime(totals);
                            final SharedPreferences.Editor edit = preferences.edit();
                            // Records the current elapsed time as the first photo time before the
                            // dialog opens. getStringTime's output is stored under the same key
                            // the submit path later slices with substring(3, 8).
                            edit.putString("firsttime" + otcSn1, stringTime);
                            edit.commit();
                            // Stops the running task before the photo dialog, so no further timer
                            // ticks run while it is open. The Timer itself is not cancelled here.
                            timerTask.cancel();
                            initDialog();
                            return;
                        } else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            // Under a minute, the user is told to wait for the photo to be taken,
                            // and nothing is submitted.
                            builder.setMessage("请等待拍照");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });
                            builder.create().show();
                            return;
                        }
                    }


                    // Re-reads the first URL, which the earlier check has shown to be non-empty.
                    String imgurl1 = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");

                    // Sliced to five characters. For "00:01:10" this gives "01:10".
                    String firstphototime = firsttime1.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(firstphototime);
                    userTcPhoto.setUrl(imgurl1);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 0) {

                    // photoMark 0 submits one entry with firsttime unsliced and no URL check.
                    String imgurl1 = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 2) {


                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    // On this button every missing-photo exit cancels the timer task before its
                    // dialog. The other two buttons leave the task running.
                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }

                    String fifstphototime1 = detailsp.getString("firsttime" + otcSn, "");
                    // substring6 is the first photo time, and substring5 comes from the fifth time
                    // key. The names follow the keys, not the list positions.
                    String substring6 = fifstphototime1.substring(3, 8);
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String substring5 = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring6);
                    userTcPhoto.setUrl(imgurl0);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 =new UserTcPhoto();
                    userTcPhoto1.setSnapTime(substring5);
                    userTcPhoto1.setUrl(imgurl1);
                    photoList.add(userTcPhoto1);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 3) {

                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }

                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    // twelve holds the second photo time, and fifstphototime1 the fifth-key time
                    // used for the last photo.
                    String twelve = numsecondpartstr.substring(3, 8);
                    String fifstphototime1 = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(one);
                    userTcPhoto.setUrl(imgurl0);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 =new UserTcPhoto();
                    userTcPhoto1.setSnapTime(twelve);
                    userTcPhoto1.setUrl(imgurl1);
                    photoList.add(userTcPhoto1);


                    UserTcPhoto userTcPhoto2 =new UserTcPhoto();
                    userTcPhoto2.setSnapTime(fifstphototime1);
                    userTcPhoto2.setUrl(imgurl2);
                    photoList.add(userTcPhoto2);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 4) {
                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }

                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String secondtime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirtime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    String numFifthpartstr = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    String twelve = secondtime.substring(3, 8);
                    String threes = thirtime.substring(3, 8);
                    // With four photos, the last is again timed from numFifthpartstr.
                    String fives = numFifthpartstr.substring(3, 8);


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setUrl(imgurl0);
                    photoBean.setSnapTime(one);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    photoBean1.setUrl(imgurl1);
                    photoBean1.setSnapTime(twelve);

                    UserTcPhoto photoBean2 = new UserTcPhoto();


                    photoBean2.setUrl(imgurl2);
                    photoBean2.setSnapTime(threes);

                    UserTcPhoto photoBean3 = new UserTcPhoto();


                    photoBean3.setUrl(imgurl3);
                    photoBean3.setSnapTime(fives);

                    // Beans are filled first and added in photo order afterwards. The list order,
                    // not creation order, pairs each photo with its time.
                    photoList.add(photoBean);
                    photoList.add(photoBean1);
                    photoList.add(photoBean2);
                    photoList.add(photoBean3);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 5) {
                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        timerTask.cancel();
                        initDialog6();
                        return;
                    }
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String secondtime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirtime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    String numfourpartstr = detailsp.getString("numfourpartstr" + otcSn, "");

                    String numFifthpartstr = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    String twelve = secondtime.substring(3, 8);
                    String threes = thirtime.substring(3, 8);
                    // Only the five-photo case uses numfourpartstr, as fourpart.
                    String fourpart = numfourpartstr.substring(3, 8);
                    String fives = numFifthpartstr.substring(3, 8);


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setUrl(imgurl0);
                    photoBean.setSnapTime(one);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    photoBean1.setUrl(imgurl1);
                    photoBean1.setSnapTime(twelve);

                    UserTcPhoto photoBean2 = new UserTcPhoto();


                    photoBean2.setUrl(imgurl2);
                    photoBean2.setSnapTime(threes);

                    UserTcPhoto photoBean3 = new UserTcPhoto();


                    photoBean3.setUrl(imgurl3);
                    photoBean3.setSnapTime(fourpart);


                    UserTcPhoto photoBean4 = new UserTcPhoto();


                    photoBean4.setUrl(imgurl4);
                    photoBean4.setSnapTime(fives);

                    photoList.add(photoBean);
                    photoList.add(photoBean1);
                    photoList.add(photoBean2);
                    photoList.add(photoBean3);
                    photoList.add(photoBean4);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);


                }
            }
        }
        else if(i==R.id.img_course1){
            // isloob true means the photo panel is collapsed, which is the starting state. Each
            // tap flips the label, the panel visibility, the arrow icon and the flag together, so
            // all four stay in step.
            if (isloob == false) {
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

    /**
     * 初始化保存数据。
     */
    private void initsavedata(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {
        // Non-cancelable, so the back key cannot dismiss it while the save request is in flight.
        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Login login = new Login();
        // Flag 0 and request code 4 mark this as the save-on-leave request. The same call with
        // code 5 sends without a dialog, and flag 1 with code 3 is the confirm submission.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 0, listPhoto, this, 4);
    }

    /**
     * 初始化保存数据。
     */
    private void initsavedata1(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {

        Login login = new Login();
        // Same save as initsavedata() with request code 5 and no progress dialog.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 0, listPhoto, this, 5);
    }


    /**
     * 初始化提交确定。
     */
    private void initsuredata(int i, String userPhotoUrl, int minPer, int sn, int total, List<UserTcPhoto> listPhoto) {

        mProgressDialog = new ProgressDialog(this, 2);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Login login = new Login();
        // Flag 1 with request code 3 distinguishes the confirm submission from the two save calls.
        login.getSureCosrseaddForCustom(i, userPhotoUrl, minPer, sn, total, 1, listPhoto, this, 3);
    }


    @Override
    public void initData() {


        web = findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        img_course2 = findViewById(R.id.img_course2);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);//播放视频
        tv_courseName = findViewById(R.id.tv_course);//标题
        scroll_view = findViewById(R.id.scroll_view);// 外层scrollView
        tv_courseLength = findViewById(R.id.tv_course2);// 课程进度学时/总学时
        tv_course12 = findViewById(R.id.tv_course12);
        totalle_course = findViewById(R.id.totalle_course);
        le_course1 = findViewById(R.id.le_course1);
        tv_cumulativeLength = findViewById(R.id.tv_course3);// 累计学时
        show_camera_iv = findViewById(R.id.id_show_camera_iv);//人脸
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);//人脸
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);//人脸
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);//人脸
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);//人脸
        tv_sure = findViewById(R.id.tv_course10);// 确认
        re_course = findViewById(R.id.re_course);// 学习
        re_course2 = findViewById(R.id.re_course2);// 确认
        img_course = findViewById(R.id.img_course1);// 学习
        tv_course11 = findViewById(R.id.tv_course11);//  确认

        playOrPauseFab = findViewById(R.id.img_playorpause);//播放暂停图标
        tv_playorpause = findViewById(R.id.tv_playorpause);//播放暂停文字
        progress_tv = findViewById(R.id.progress_tv);//播放进度条时间
        total_tv = findViewById(R.id.total_tv);//播放总时间
        pdfView = findViewById(R.id.pdfView);//加载pdf资源

        musicSeekBar = findViewById(R.id.music_seekbar);//进度条
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        web.setWebViewClient(new WebViewClient() {
            @Override
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so a clicked link stays on the current
                // page and nothing else opens it.
                return true;
            }
        });

        EventBus.getDefault().register(this);//注册

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer listener lets the video player react to device tilt for auto
        // fullscreen. initDataSecond() registers another new listener.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for missing extras, so an absent photoMark takes the photoMark 0
        // branch.
        int minPer = bundle.getInt("minPer");
        int otcSn = bundle.getInt("otcSn");
        int tcsn = bundle.getInt("tcsn");
        int sn = bundle.getInt("sn");
        int learnsn = bundle.getInt("learnsn");
        int photoMark = bundle.getInt("photoMark");
        int readLength = (int) bundle.getDouble("readLength"); // 阅读的学时
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int qpSn = bundle.getInt("qpSn");

        String photoUrl = bundle.getString("photoUrl");

        List courseDetailList = (List) bundle.getSerializable("CourseDetailList"); // 课程数据

        // One preference file per user id. musicPrepared() and initDataSecond() depend on the
        // values written here rather than on the intent.
        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("minPer", minPer);
        edit.putInt("otcSn", otcSn);
        edit.putInt("tcsn", tcsn);
        edit.putInt("sn", sn);
        edit.putInt("readLength", readLength); // 阅读的学时
        edit.putInt("learnsn", learnsn);
        edit.putInt("photoMark", photoMark);
        edit.putString("photoUrl", photoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putInt("qpSn", qpSn);

        if (readLength > 0) {
            int secondLength = readLength * 60;
            String format = getStringTime(secondLength);
            // The key joins the numbers as text, so otcSn 12 and learnsn 3 give "format123".
            // musicPrepared() builds its audio key the same way.
            edit.putString("format" + otcSn + learnsn, format);
            // readLength is in minutes. The value is seconds plus a random 20–30 (Math.random()*11
            // truncates to 0–10). For example, readLength 2 gives 120 s, so the stored value falls
            // between 140 and 150.
            int intfirsttime = (int) (20 + secondLength + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
        } else {
            edit.putString("format" + otcSn + learnsn, "");
            // Without reading time, intfirsttime2 is a random 80–90 and intfirsttime a random
            // 20–30. Both keys are suffixed with otcSn only.
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            int intfirsttime = (int) (20 + Math.random() * 11);
            edit.putInt("intfirsttime2" + otcSn, intfirsttime2);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
        }
        String json = new Gson().toJson(courseDetailList);
        edit.putString("listCourse", json); // 课程数据
        // commit() writes synchronously, so otcSn and learnsn are already stored when initSeekba()
        // runs musicPrepared(), which reads them back from this file.
        edit.commit();

        // photoMark 1 posts message 0, and photoMark 0 posts 2. Values 2 to 5 post photoMark+1.
        // Any other value posts nothing. The thread only posts the message.
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }

        initSeekba();

    }


    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();
                // getDuration() is -1 while no media is loaded or prepared, so the labels are left
                // untouched.
                if (duration == -1) {
                    return;
                }

                // Other negative durations show 0 for both times instead of a meaningless value.
                if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));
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
                // Releasing the thumb seeks to the chosen millisecond position and then always
                // starts playback.
                mediaPlayer.seekTo(progress);
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));
            }

        });


        initMusicPlayer();

    }

    /**
     * 初始化播放器
     */
    public void initMusicPlayer() {

        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

    }

    /**
     * 开始关闭按钮
     */

    public void toggle() {

        // The label shows the current state rather than the action: "播放" means audio is playing,
        // so a tap pauses it, and "暂停" means paused, so a tap resumes it. Any other text makes the
        // tap do nothing. start(), pause(), complete() and musicPrepared() must keep setting these
        // exact strings.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }

    }

    /**
     * 开始播放
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

    }

    /**
     * 更新播放进度
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();

        LogUtils.e("musicDuration", "" + musicDuration);

        if (musicDuration == -1) {
            return;
        }

        int progress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(progress);
        musicSeekBar.setMax(musicDuration);

    }

    private void musicPrepared() {

        try {
            if (mediaPlayer != null) {
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            int otcSn = sp.getInt("otcSn", 0);
            int learnsn = sp.getInt("learnsn", 0);
            String accessAudioUrl = sp.getString("accessAudioUrl" + otcSn + learnsn, "");
            // With no stored audio URL the new player is left without a data source. The refresh
            // loop is not started and the play/pause views stay as they were.
            if (accessAudioUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        complete(mp);

    }

    /**
     * Stops the loop and then rebuilds the player with its listeners through initMusicPlayer().
     * The new player is not started, so finished audio can be played again from the beginning.
     */
    public void complete(MediaPlayer mp) {

        mp.stop();
        initMusicPlayer();
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // Playback starts as soon as async preparation finishes, so preparing always means
        // auto-play.
        mp.start();
        musicHandler.sendEmptyMessage(0);

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MMP", "Media player error: what=" + what + ", extra=" + extra);

        // Returning true keeps MediaPlayer from calling the OnCompletionListener, so a failing
        // player is not rebuilt over and over; the progress loop is ended here.
        musicHandler.removeMessages(0);
        return true;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the last page reported by the PDF view.
        pageNumber = page;
    }

    /**
     * Rebuilds the listener, timer and random times from the stored preferences instead of the
     * intent. It does not rewrite the "format" key or the course list.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        int otcSn = sp.getInt("otcSn", 0);
        int readLength = sp.getInt("readLength", 0);
        if (readLength > 0) {
            int secondLength = readLength * 60;
            int intfirsttime = (int) (20 + secondLength + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
            edit.commit();
        } else {
            int intfirsttime2 = (int) (80 + Math.random() * 11);
            edit.putInt("intfirsttime2" + otcSn, intfirsttime2);
            int intfirsttime = (int) (20 + Math.random() * 11);
            edit.putInt("intfirsttime" + otcSn, intfirsttime);
            edit.commit();
        }

        int photoMark = sp.getInt("photoMark", 0);
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }

        // Unlike initData(), this path also posts message 1, after the photoMark message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();

        initSeekba();

    }

    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        // Request 3 is a course submission. finishMark from the server picks what happens next: 0
        // offers another course, 1 opens signing, 2 just closes, and 3 offers an exam.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            final SignBean beanData = JSON.parseObject(data, SignBean.class);
            final SignBean.DataBean dataBean = beanData.getData();
            // Courses still to study are kept in that file under "listCourse" as a JSON array of
            // RowsBean.
            if (dataBean.getFinishMark() == 0) {
                SharedPreferences spr = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                String listjson = spr.getString("listCourse", "");
                Gson listgson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList = listgson.fromJson(listjson, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                // A non-empty list means another course can follow, so the user is asked whether
                // to go on.
                if (CourseDetailList.size() > 0) {
                    // Every branch that ends the current course cancels both timers and nulls
                    // them. Later code that touches them must allow for null.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                    final View view = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);// 获取布局
                    TextView titleTv = view.findViewById(R.id.message); // 提示框标题
                    titleTv.setText("您好,是否想学习下一课程");
                    TextView submit = view.findViewById(R.id.positiveButton); // 确定按钮
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    submit.setText("学习");
                    cancle.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set after show(), because AlertDialog builds its own
                    // content while it is first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(view);
                    // A color value of 0 is fully transparent, so only the custom layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The dialog cannot be dismissed with back or an outside tap, so the user must
                    // choose learn or leave.
                    dialog.setCancelable(false);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //初始化页面
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);

                            // Per-course keys join the key name, otcSn and learnsn as plain text,
                            // e.g. "imgurl" + 12 + 3 gives "imgurl123". The same numbers must be
                            // used to build and to remove a key.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                            int notoc1 = sharedPreferences.getInt("otcSn", 0);
                            int noclearnsn1 = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Moving on clears only the old course's image and audio keys. Unlike
                            // the leave path, format, firsttime, num, intfirsttime and tag are
                            // left in place.
                            editor.remove("imgurl" + notoc1 + noclearnsn1);
                            editor.remove("imgurl1" + notoc1 + noclearnsn1);
                            editor.remove("imgurl2" + notoc1 + noclearnsn1);
                            editor.remove("imgurl3" + notoc1 + noclearnsn1);
                            editor.remove("imgurl4" + notoc1 + noclearnsn1);
                            editor.remove("accessAudioUrl" + notoc1 + noclearnsn1);
                            editor.commit();

                            // The next course is always the first entry of the stored list.
                            int tcSN = CourseDetailList.get(0).getTcSn();
                            int oTCSn = CourseDetailList.get(0).getOtcSn();
                            int sn = CourseDetailList.get(0).getSn();
                            int coursetime = (int) CourseDetailList.get(0).getReadLength();
                            SharedPreferences preferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);//获取指定的SharedPreferences对象
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putInt("otcSn", oTCSn);
                            edit.putInt("readLength", coursetime);
                            edit.putInt("tcsn", tcSN);
                            edit.putInt("sn", sn);

                            if (coursetime > 0) {
                                // readLength is scaled by 60 before formatting. For example, 5
                                // becomes getStringTime(300).
                                String format = getStringTime(coursetime * 60);
                                // The key pairs the new otcSn with the previous learnsn, because
                                // learnsn is not updated here. The cleanup branches remove
                                // "format" with whatever learnsn is stored.
                                edit.putString("format" + oTCSn + noclearnsn1, format);
                            }else {
                                edit.putString("format" + oTCSn + noclearnsn1,"");
                            }
                            List<SpecifiedLearningCourseBean.RowsBean> list1 = new ArrayList<SpecifiedLearningCourseBean.RowsBean>();
                            list1.clear();
                            // 只保留其余课程
                            for (int i = 0; i < CourseDetailList.size(); i++) {
                                // Every entry sharing the chosen otcSn is dropped, duplicates
                                // included. Each accepted course therefore shortens the list until
                                // the empty-list branch is reached.
                                if (CourseDetailList.get(i).getOtcSn() != oTCSn) {
                                    list1.add(CourseDetailList.get(i));
                                }
                            }
                            Gson gson2 = new Gson();// 变成json
                            String listjson = gson2.toJson(list1);
                            edit.putString("listCourse", listjson);
                            edit.commit();
                            // Video, photos, audio and their labels are reset before reloading, so
                            // nothing from the previous course stays on screen.
                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // The music handler's message 0 is removed after stopping, so it
                            // cannot push old progress onto the reset seek bar.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // The next course is reloaded from the preference values just
                            // committed, so the commit above must happen first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Leaving removes all per-course keys of the current course, timing
                            // and tag keys included, and then closes the screen.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            int notoc1 = sharedPreferences.getInt("otcSn", 0);
                            int noclearnsn1 = sharedPreferences.getInt("learnsn", 0);
                            editor.remove("imgurl" + notoc1 + noclearnsn1);
                            editor.remove("imgurl1" + notoc1 + noclearnsn1);
                            editor.remove("imgurl2" + notoc1 + noclearnsn1);
                            editor.remove("imgurl3" + notoc1 + noclearnsn1);
                            editor.remove("imgurl4" + notoc1 + noclearnsn1);
                            editor.remove("format" + notoc1 + noclearnsn1);
                            editor.remove("firsttime" + notoc1);
                            editor.remove("num" + notoc1);
                            editor.remove("accessAudioUrl" + notoc1 + noclearnsn1);
                            editor.remove("intfirsttime" + notoc1);
                            editor.remove("tag" + notoc1);
                            editor.commit();
                            AutonomousLearningCourseDetailActivity.this.finish();
                        }
                    });
                } else if (CourseDetailList.size() == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    String userid = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int notoc = sharedPreferences.getInt("otcSn", 0);
                    int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                    editor.remove("imgurl" + notoc + noclearnsn);
                    editor.remove("imgurl1" + notoc + noclearnsn);
                    editor.remove("imgurl2" + notoc + noclearnsn);
                    editor.remove("imgurl3" + notoc + noclearnsn);
                    editor.remove("imgurl4" + notoc + noclearnsn);
                    editor.remove("format" + notoc + noclearnsn);
                    editor.remove("firsttime" + notoc);
                    editor.remove("num" + notoc);
                    editor.remove("accessAudioUrl" + notoc + noclearnsn);
                    editor.remove("intfirsttime" + notoc);
                    editor.remove("tag" + notoc);
                    editor.commit();
                    AutonomousLearningCourseDetailActivity.this.finish();
                    showToast("该课程提交成功");
                }
            } else if (dataBean.getFinishMark() == 1) {
                // Signing is required. The stored learnsn is passed to SignActivity as "sn", with
                // an empty picture url and signMark 1.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int notoc = sharedPreferences.getInt("otcSn", 0);
                int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sn", noclearnsn);
                bundle.putString("signPicUrl", "");
                bundle.putInt("signMark", 1);
                AutonomousLearningCourseDetailActivity.this.startActivity(SignActivity.class, bundle);
                // finish() only schedules closing. The toast and the preference cleanup below
                // still run in this call.
                AutonomousLearningCourseDetailActivity.this.finish();
                showToast("该课程提交成功");
                editor.remove("imgurl" + notoc + noclearnsn);
                editor.remove("imgurl1" + notoc + noclearnsn);
                editor.remove("imgurl2" + notoc + noclearnsn);
                editor.remove("imgurl3" + notoc + noclearnsn);
                editor.remove("imgurl4" + notoc + noclearnsn);
                editor.remove("format" + notoc + noclearnsn);
                editor.remove("firsttime" + notoc);
                editor.remove("num" + notoc);
                editor.remove("accessAudioUrl" + notoc + noclearnsn);
                editor.remove("intfirsttime" + notoc);
                editor.remove("tag" + notoc);
                editor.commit();

            } else if (dataBean.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int notoc = sharedPreferences.getInt("otcSn", 0);
                int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                editor.remove("imgurl" + notoc + noclearnsn);
                editor.remove("imgurl1" + notoc + noclearnsn);
                editor.remove("imgurl2" + notoc + noclearnsn);
                editor.remove("imgurl3" + notoc + noclearnsn);
                editor.remove("imgurl4" + notoc + noclearnsn);
                editor.remove("format" + notoc + noclearnsn);
                editor.remove("firsttime" + notoc);
                editor.remove("num" + notoc);
                editor.remove("accessAudioUrl" + notoc + noclearnsn);
                editor.remove("intfirsttime" + notoc);
                editor.remove("tag" + notoc);
                editor.commit();
                AutonomousLearningCourseDetailActivity.this.finish();
                showToast("该课程提交成功");
            }
            else if (dataBean.getFinishMark() == 3) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final View view = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);// 获取布局
                TextView titleTv = view.findViewById(R.id.message); // 提示框标题
                titleTv.setText("您已完成本月学习，是否进行考试？");
                TextView submit = view.findViewById(R.id.positiveButton); // 确定按钮
                TextView cancle = view.findViewById(R.id.negativeButton);
                submit.setText("去考试");
                cancle.setText("离开");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                // Choosing the exam only closes the dialog. The timers are already cancelled at
                // this point.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The list screen is reopened with the values the home fragment saved in
                        // "homefgt". Missing values fall back to 0 or an empty string.
                        SharedPreferences spr = getSharedPreferences("homefgt", MODE_PRIVATE);
                        String orgId = spr.getString("orgId", "");
                        int readInterval = spr.getInt("readInterval", 0);
                        int Mark = spr.getInt("Mark", 0);
                        int photoMark = spr.getInt("photoMark", 0);
                        String adId = spr.getString("adId", "");
                        int ftId = spr.getInt("ftId", 0);

                        Bundle bundle = new Bundle();
                        bundle.putInt("readInterval", readInterval);
                        bundle.putInt("Mark", Mark);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("ftId", ftId);
                        bundle.putString("adId", adId);
                        bundle.putInt("photoMark", photoMark);
                        AutonomousLearningCourseDetailActivity.this.startActivity(SubBusinessManagemenSafeLearnActivity.class, bundle);
                        AutonomousLearningCourseDetailActivity.this.finish();
                    }
                });
            }
        }
        // Request 4 is a save. On success the whole per-user file is wiped, not just the current
        // course's keys, so any remaining course list is lost too.
        if (requestCode == 4) {
            String userid = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            AutonomousLearningCourseDetailActivity.this.finish();
        }

        // The base class sees the result only after this screen has acted on it, including after
        // finish() has been requested.
        super.onSuccess(data, call, response, requestCode);

    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // On a transport failure only the progress dialog is closed and a retry hint is shown.
        // Preferences and timers are left as they were.
        super.onFailure(call, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(AutonomousLearningCourseDetailActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(AutonomousLearningCourseDetailActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onFail(int code, String msg, String subMsg, String data, int requestCode) {
        // A server-side rejection shows the returned data text as the message, and the screen
        // stays open.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
            builder.setMessage(data);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
            builder.setMessage(data);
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


    /**
     * Photos are loaded before the course data and questions. The learn-next path calls the same
     * three methods but loads photos last.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();

    }

    /**
     * 课程对应的照片
     */
    private void initcoursephoto() {
        // The preferences file is per user: the class name followed by the user id. User id 1001,
        // for example, gives "AutonomousLearningCourseDetailActivity1001". The callback opens the
        // same name again, so sn, photoMark, otcSn, learnsn and the format and imgurl keys all
        // live in that one file.
        String Sharedname = "AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences1 = getSharedPreferences(Sharedname, Context.MODE_PRIVATE);
        // sn picks the course whose photos are requested. 0 is the default when the key was never
        // written, and then no request is made.
        int learnsn = sharedPreferences1.getInt("sn", 0);
        // With no sn, all five slots get R.mipmap.tongming and le_course1 is hidden, so no photo
        // from an earlier course stays on screen.
        if (learnsn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
        } else {
            // The dialog is dismissed in onSuccess and onError.
            showLoadingDialog("");
            // The path ends with the sn value. sn 57, for example, requests BASE_URL +
            // "course/userTcPhoto/findTc/57".
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + learnsn);
            XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
                // Cancellation and the finished hook do nothing. After a failed request the slots
                // keep what they showed before, the loading dialog closes and the failure is told.
                @Override
                public void onCancelled(Callback1.CancelledException arg0) {
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                    dismissLoadingDialog();
                    showToast("网络连接错误");
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String resule) {
                    // Dismissed before parsing, so the dialog closes even if parsing or a later
                    // step throws.
                    dismissLoadingDialog();
                    // The body is parsed with fastjson into SpecifiedPhotoBean. Photo URLs are
                    // taken from getRows() in list order: row 0 feeds slot 0, row 1 feeds slot 1,
                    // and so on.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(resule, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    // A response without a rows list counts as one with no photos.
                    if (rows == null) {
                        rows = new ArrayList<>();
                    }

                    String userID = UserManger.getUserInfo().getData().getUserId();
                    String acitvityName = "AutonomousLearningCourseDetailActivity" + userID;
                    SharedPreferences sharedPreferences = getSharedPreferences(acitvityName, Context.MODE_PRIVATE);

                    // photoMark limits how many slots may be filled, from 1 to 5. The slots
                    // actually filled are the lower of photoMark and the number of rows. Any other
                    // value, including the default 0, leaves all five slots and le_course1 as they
                    // are and stores nothing.
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    // photoMark 1 fills only slot 0. Rows past the first are ignored and
                    // le_course1 is hidden.
                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty row list resets only slot 0. The same holds in every photoMark
                        // branch.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            // Reached only when at least one row exists, so get(0) is in range.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            // A null URL in this branch gets R.mipmap.tongming and is neither
                            // stored nor loaded. The branches for photoMark 2 to 5 call contains
                            // on each URL directly, so they need non-null URLs from the server.
                            if (url == null) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // The user id is read again when the response arrives, so the file
                                // used here follows whoever is logged in at that moment.
                                String userID1 = UserManger.getUserInfo().getData().getUserId();
                                String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                                SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                                // otcSn and learnsn come from this preferences file and are used
                                // only to build key names. learnsn here is the stored "learnsn"
                                // key, separate from the "sn" value that picked the request URL.
                                int otcSn = sharedPreferences11.getInt("otcSn", 0);
                                int learnsn = sharedPreferences11.getInt("learnsn", 0);
                                // After the String literal, + joins the two ints as text rather
                                // than adding them. otcSn 12 and learnsn 3 give the key
                                // "format123", and otcSn 1 with learnsn 23 gives the same key. A
                                // key that is absent reads as the default "", which sends the code
                                // to the reset branch below.
                                String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                                // With no stored time, slot 0 gets R.mipmap.tongming and the URL
                                // is neither saved nor loaded.
                                if (format.equals("")) {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                } else {
                                    // The stored value must have at least three colon-separated
                                    // integer parts in H:M:S order. Two parts, such as "05:30",
                                    // make split[2] throw ArrayIndexOutOfBoundsException. A
                                    // non-number makes Integer.valueOf throw
                                    // NumberFormatException. Either one is thrown inside onSuccess
                                    // after the dialog has been dismissed, and the slots are left
                                    // as they were.
                                    String[] split = format.split(":");
                                    String hour = split[0];
                                    String minute = split[1];
                                    String second = split[2];
                                    // Converts the stored time to total seconds. "00:01:05" gives
                                    // 0*3600 + 1*60 + 5 = 65, and "01:00:00" gives 3600. Leading
                                    // zeros parse as decimal, so "08" is 8. Hour values of about
                                    // 596523 or more push the sum past the int range.
                                    int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                    // A photo is shown and saved only when at least 60 seconds are
                                    // stored. 65 passes. "00:00:59" gives 59 and gets
                                    // R.mipmap.tongming.
                                    if (i >= 60) {
                                        SharedPreferences.Editor edit = sharedPreferences11.edit();
                                        // The URL is written with commit, which saves
                                        // synchronously, before Picasso starts loading. It goes
                                        // under "imgurl" plus the same otcSn and learnsn digits.
                                        // Slot n from 1 upward uses "imgurl" + n, i.e. "imgurl1"
                                        // to "imgurl4", with the same digit suffix.
                                        edit.putString("imgurl" + otcSn+learnsn, url);
                                        edit.commit();
                                        // URLs containing "aliyuncs.com" are passed to Picasso
                                        // unchanged. Any other URL goes through
                                        // AppInterfaceConfig.getRequestUrl first. R.mipmap.no_data
                                        // is shown while the image loads.
                                        if (url.contains("aliyuncs.com")) {
                                            Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        } else {
                                            Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        }
                                    } else {
                                        // Under 60 seconds the URL is not saved, so any earlier
                                        // "imgurl" value under this key stays in the file.
                                        show_camera_iv.setImageResource(R.mipmap.tongming);
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 2) {
                        // photoMark 2 fills up to two slots, 0 and 1. Rows past the second are
                        // ignored, and le_course1 stays hidden for every row count.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled, under the same 60-second rule
                            // as photoMark 1.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();


                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);

                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                           if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() >= 2) {

                            // With two or more rows, the first two URLs feed slots 0 and 1 from
                            // the single stored time.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();

                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            // With no stored time, only slot 0 is reset. Slot 1 and any higher
                            // slot keep whatever they showed before.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // This reuses the i computed for slot 0, so slots 0 and 1 either
                                // both load or both get R.mipmap.tongming. Every later slot in the
                                // other branches follows the same single test.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 3) {
                        // photoMark 3 fills up to three slots and keeps le_course1 hidden for
                        // every row count. Each row count repeats the slot steps above and stops
                        // at the lower of three and the number of rows.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled. Slots 1 and 2 are not touched.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);

                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // With exactly two rows, slots 0 and 1 are filled and slot 2 is not
                            // touched.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // With three or more rows, slots 0 to 2 are filled. Rows past the
                            // third are ignored.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                // Slot 2 is saved under "imgurl2" with the same digit suffix.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 4) {

                        // photoMark 4 sets le_course1 per row count rather than once for the
                        // branch. It is hidden for zero to three rows and shown for four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // With two rows, slots 0 and 1 are filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // With three rows, slots 0 to 2 are filled and le_course1 is still
                            // hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 4) {
                            // Four or more rows show le_course1 before the stored time is checked.
                            // It stays visible even when the slots end up with R.mipmap.tongming
                            // or are left unchanged because no time is stored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                // Slot 3 is saved under "imgurl3" and filled only on the four-slot
                                // and five-slot paths.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        // photoMark 5 fills up to five slots. le_course1 is hidden for zero to
                        // three rows and shown for exactly four and for five or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() == 2) {
                            // With two rows, slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() == 3) {
                            // With three rows, slots 0 to 2 are filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 4) {
                            // With exactly four rows, slots 0 to 3 are filled, as in photoMark 4.
                            // Slot 4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // With five or more rows, all five slots are filled. Rows past the
                            // fifth are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String url4 = specifiedPhotoBean.getRows().get(4).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                                // Slot 4 is saved under "imgurl4" and is filled only on this path.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl4" + otcSn+learnsn, url4);
                                    edit.commit();
                                    if (url4.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public class runn implements Runnable
    {
        String txtContent;
        public runn(String txtContent)
        {
            this.txtContent=txtContent;
        }

        public void run()
        {
            // Wraps the content in a Bundle under "value" and sends it to handler.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", txtContent);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取课程考试题
     */
    private void initcoursesubject() {

        // Preferences are one file per user id. tcsn falls back to 0 when nothing was saved, and a
        // request for course 0 is still sent.
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL+"course/question/"+tcsn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty result hides the heading and detaches the adapter, but leaves
                // rowscourseList as it was.
                if(rows.size()==0){
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;
                }
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(AutonomousLearningCourseDetailActivity.this);
                lv_coursedetail.setLayoutManager(layoutManager);
                // A fresh layout manager and adapter are attached on each successful load.
                courseDetailSubjectApt = new CourseDetailRvSubjectApt(AutonomousLearningCourseDetailActivity.this, rowscourseList);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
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
            }
        });
    }

    /**
     * 获取课程内容信息
     */
    private void initcourseData() {
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL+"course/course/"+tcsn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                if(courseName!=null){
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String courseContent = data.getCourseContent();
                if(courseContent!=null){
                    // The course HTML is handed to handler from a separate thread through runn.
                    // One thread starts per successful load, and none starts when the content is
                    // null.
                    new Thread(new runn(courseContent)).start();
                }
                String accessVideoUrl = data.getAccessVideoUrl();
                video(accessVideoUrl);
                String accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if(fileUrl!=null){
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A result containing "http" is not opened as a file. The prompt receives the
                    // original fileUrl, and only other paths are loaded as local PDFs.
                    if(filePath.contains("http")){
                        showAlertDialog(fileUrl);
                    }else{
                        displayFromFile(new File(filePath));
                    }
                }
                // The photo schedule is recomputed on every successful load from the courseLength
                // just received.
                photo(courseLength);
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

            }
        });
    }

    public void displayFromFile(File file) {

        // Opens at pageNumber and reports page changes and load completion back to this activity.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();

    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements
        ) {
            // Images are set to the full container width with proportional height. doc.toString()
            // returns the whole document, including the html and body wrapper Jsoup adds.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 拍照功能
     * @param courseLength
     */
    private void photo(int courseLength) {
        // Converts the course length in minutes into second offsets, stored per otcSn under "num",
        // "numsecondpart", "numthirdpart", "numfourpart" and "numFifthpart". photoMark decides how
        // many of these are written, and a photoMark outside 0..5 writes nothing. Most jittered
        // values are the base minus 5 plus a random amount below 10, truncated.
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int minPer = sharedPreferences.getInt("minPer", 0);
        int readLength = sharedPreferences.getInt("readLength",0);
        int photoMark = sharedPreferences.getInt("photoMark", 0);//0,无,1,1张,2,2张,3,3张,4,4张,5,5张
        int otcSn = sharedPreferences.getInt("otcSn", 0);
        if(photoMark==1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Multiplying before dividing truncates only once: 7 minutes at minPer 33 gives
            // 420*33/100 = 138 seconds. Modes 0 and 1 store the same single value.
            int i = courseLength*60*minPer / 100;
            editor.putInt("num"+otcSn,i);
            // courseLength is stored without the otcSn suffix, so each newly loaded course
            // overwrites it.
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==0){
            int i = courseLength*60*minPer / 100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+otcSn,i);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            if(numprecent<readLengthS){
                // Example with courseLength 30, minPer 80 and readLength 25: num is 1800,
                // numprecent 1440 and readLengthS 1500. This branch gives 1500 + 300*4/5 = 1740,
                // jittered to 1735..1744.
                int numFifthpart = (int)(readLengthS + (num - readLengthS) * 4 / 5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
            }else{
                // With readLength 10 instead, numprecent 1440 is not below 600, so the time is
                // 1440*4/5 = 1152, jittered to 1147..1156.
                int numFifthpart = (int)(numprecent * 4 / 5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
            }
            // "num" keeps the unjittered threshold; only the intermediate points are randomised.
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numsecondpartpptimes;
            // When the saved reading position is already past numprecent, the points are spread
            // between readLengthS+30 and the four-fifths mark of the remaining time. With
            // readLengthS 1500 and num 1800, the fifth point is 1740 and the second is 1530 +
            // 210/2 = 1635, jittered to 1630..1639.
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart=(int)((readLengthS+30)+(numFifthpart-(readLengthS+30))/2 - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondpart;
            }else{
                int numFifthpart = (int)(numprecent*4/5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
                int numsecondpart=(int)(readLengthS+(numprecent-readLengthS)/2 - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondpart;
            }
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numthirdpartpptimes;
            int numsecondpartpptimes;
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+30+(numFifthpart-(readLengthS+30))/3;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+30+((numFifthpart-(readLengthS+30))*2/3);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
            }else{
                int numFifthpart = numprecent*4/5;
                // This branch offsets upward instead: numFifthpart + 5 plus a random amount below
                // 5, so 1152 becomes 1157..1161.
                int numFifthparttimes = (int)(numFifthpart + 5 + Math.random() * 5);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+(numprecent-readLengthS)/3;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+((numprecent-readLengthS)*2/3);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
            }
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numthirdpart"+otcSn,numthirdpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numthirdpartpptimes;
            int numsecondpartpptimes;
            int numfourpartpptimes;
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+30+(numFifthpart-(readLengthS+30))/4;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+30+((numFifthpart-(readLengthS+30))/2);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
                int numfourpart = readLengthS+30+(numFifthpart-(readLengthS+30))*3/4;
                int numfourparttimes = (int)(numfourpart - 5 + Math.random() * 10);
                numfourpartpptimes = numfourparttimes;
            }else{
                int numFifthpart = numprecent*4/5;
                // Same upward offset as in mode 4.
                int numFifthparttimes = (int)(numFifthpart + 5 + Math.random() * 5);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+(numprecent-readLengthS)/4;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+((numprecent-readLengthS)/2);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
                int numfourpart= readLengthS+((numprecent-readLengthS)*3/4);
                int numfourparttimes = (int)(numfourpart - 5 + Math.random() * 10);
                numfourpartpptimes = numfourparttimes;
            }

            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numthirdpart"+otcSn,numthirdpartpptimes);
            editor.putInt("numfourpart"+otcSn,numfourpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }
    }

    private void Audio(String accessAudioUrl) {
        if(accessAudioUrl==null){
            re_course2.setVisibility(View.GONE);
        }else{
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
            int otcSn = sharedPreferences.getInt("otcSn", 0);
            int learnsn = sharedPreferences.getInt("learnsn",0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The key joins otcSn and learnsn, so each learning record keeps its own audio link.
            edit.putString("accessAudioUrl"+otcSn+learnsn,accessAudioUrl);
            edit.commit();
            initMusicPlayer();
        }
    }

    private void video(String accessVideoUrl) {
        if(accessVideoUrl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }else{
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            // The video request carries the API base URL as its Referer header.
            map.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.putAll(map);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
            int readLength = sharedPreferences.getInt("readLength", 0);
            // readLength is in minutes and the player seeks in milliseconds, so 12 minutes resumes
            // at 720000.
            jcVideoPlayerStandard.seekToInAdvance = readLength * 60 * 1000;
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // progressBar is reached through the class, so disabling it affects every JzvdStd
            // player, not only this one.
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    /**
     * 弹出拍照倒计时弹窗
     */
    private void initDialog(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
           pause();
        }
        View view = LayoutInflater.from(AutonomousLearningCourseDetailActivity.this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo= view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 =view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+userId, Activity.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // faceRecgMark defaults to 0 and photoUrl to an empty string when nothing was
                // saved; request code 0 marks the result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }
        });
        // Not focusable and not outside-touchable, so touches outside do not dismiss the prompt.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so a pending countdown does not keep its thread alive on its own.
        mOffTime = new Timer(true);
        // 每秒发送一次剩余秒数
        TimerTask countDownTask = new TimerTask() {
            // Counts down from 15. The first tick fires after one second and sends 14, and 0 is
            // reached after 15 seconds. After that it keeps sending 0 every second until the timer
            // is cancelled.
            int countTime = 15;
            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                // The count is handed to mOffHandler because the timer thread may not touch views.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    /**
     * 弹出拍照提示框，点击后进入人脸拍照页面
     */
    private void initDialog2() {

        // Playback is paused only when the button text, trimmed, is exactly "播放"; any other text
        // leaves it running.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }


        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        // -1 for width and height means MATCH_PARENT, so the popup covers the whole window. The
        // focusable flag passed here is overridden just below.
        mPopWindow2 = new PopupWindow(view, -1, -1, true);//设置为全屏
        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = view.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 0 marks a photo request started from this prompt when the result
                // comes back.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });

        // With focus and outside touch both off, tapping outside does not close the popup;
        // img_photo1's click is the only dismiss shown here.
        mPopWindow2.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏
        // These fields are rebound to the views of the newest popup, so anything updating them
        // afterwards writes to the dialog just shown.
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel the countdown before dismissing, so no more ticks are posted for a popup
                // that is gone.
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 2 identifies this countdown prompt; initDialog4, 5 and 6 use 3, 4
                // and 5.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        // showAtLocation uses le_parement only to reach its window; Gravity.CENTER with zero
        // offsets centres the popup.
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so a countdown still pending does not keep the process alive. Each call
        // creates a new Timer and overwrites mOffTime, so only the latest one can be cancelled
        // through the field.
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Counts down from 15 and holds at 0. The first tick posts 14 and the 15th tick
                // posts 0. After that, 0 is posted every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                // The message is built on the timer thread and handed to mOffHandler. The
                // remaining seconds travel in what, so no other payload is needed.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // The first tick fires 1000 ms after the popup is shown, then every 1000 ms, so the
        // displayed count drops once per second.
        mOffTime.schedule(task, 1000, 1000);

    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 3 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }

    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 4 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }


    /**
     * 弹出带15秒倒计时的拍照提示框，点击后进入人脸拍照页面
     */
    @SuppressLint("InflateParams")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {//如果播放正在播放就停止播放
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, -1, -1, true);//设置为全屏

        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();//取消倒计时线程
                timerTask.cancel();//取消倒计时任务
                mPopWindow.dismiss();//设置消失
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(
                        AutonomousLearningCourseDetailActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);

                // Request code 5 separates this prompt's result from the other countdown prompts.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });

        mPopWindow.setFocusable(false);//不设置点外部区域消失弹出框
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);

        TimerTask task = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);

    }


    /**
     * 有弹出框显示时屏蔽触屏事件
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops every touch meant for the activity while any of the four popups is
        // up. The popups are separate windows and still get their own touches. The null checks
        // cover popups that were never created.
        if (mPopWindow != null && mPopWindow.isShowing())
            return false;
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing())
            return false;
        if (mStopPopWindow != null && mStopPopWindow.isShowing())
            return false;
        if (mPopWindow2 != null && mPopWindow2.isShowing())
            return false;
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Stop here when the video player consumes the back press itself, so the progress checks
        // below run only for a real exit from the page.
        if (Jzvd.backPress()) {
            return;
        }
        //读取本次学习保存的状态
        String userId = UserManger.getUserInfo().getData().getUserId();

        // Progress is stored in a separate file for each user, named by the class name plus the
        // user id. The same file is opened again in the confirm handler.
        SharedPreferences sp = this.getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Context.MODE_PRIVATE);
        // 使用getInt()方法获得保存的数据
        int otcSn = sp.getInt("otcSn", 0);//otcsn
        int learnsn = sp.getInt("learnsn", 0);//learnsn
        // The key joins otcSn and learnsn directly with no separator, for example otcSn 5 and
        // learnsn 7 read format57.
        String format = sp.getString("format"+otcSn+learnsn,"");//视频播放的时间
        int courseLength = sp.getInt("courseLength", 0);//课程时长

        // The stored play time must have three colon-separated fields, hours:minutes:seconds, each
        // parseable as an integer.
        String[] split = format.split(":");//使用冒号：进行分割
        String h = split[0];
        String m = split[1];
        String s = split[2];
        // Converts the play time to seconds, for example 01:02:03 gives 3600 + 120 + 3 = 3723.
        int length = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;

         if(length<1*60){
            //本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView edit = inflate.findViewById(R.id.message);
            edit.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView positiveButton = inflate.findViewById(R.id.positiveButton);
            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            // 显示对话框
            AlertDialog dialog = builder.create();
            dialog.show();
            // 将自定义的布局文件设置给dialog
            dialog.getWindow().setContentView(inflate);
            // A transparent background lets the custom layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The user must pick one of the two buttons; back and outside touches do not close the
            // dialog.
            dialog.setCancelable(false);

            positiveButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    dialog.dismiss();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = AutonomousLearningCourseDetailActivity.this.getSharedPreferences("AutonomousLearningCourseDetailActivity"+userId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();//获取编辑器
                    // Wipes every value in this user's file, including the play time, snapshot
                    // times and photo URLs, so the course restarts from the beginning. commit
                    // writes synchronously before the page finishes.
                    editor.clear();
                    editor.commit();
                    // Both timer fields must be set before back is pressed here. The task is
                    // cancelled before the timer, and both are cleared before finish.
                    timerTask.cancel(); //退出之前. 关掉计时器线程
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    finish();
                }


            });
            negativeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Only closes the dialog. The timers keep running and study continues.
                    dialog.dismiss();
                }


            });

        }else if (length >= courseLength * 60) {
            //学习时长已满
            if (rowscourseList.size()!=0) {
                // Quiz rows are checked in order. The first unanswered or wrongly answered row
                // shows a dialog and returns, so nothing is submitted until every row is both
                // selected and correct.
                for (int i = 0; i < rowscourseList.size(); i++) {
                    // isSelect marks an answered question and isLOOP a correct one, matching the
                    // two messages below.
                    if (!rowscourseList.get(i).isSelect()) {
                        //测验题未答
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    if (!rowscourseList.get(i).isLOOP()) {
                        //测验题回答错误
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                }
            }
            //获取拍照模式
            int photoMark = sp.getInt("photoMark", 0);
            int tcsn = sp.getInt("tcsn", 0);
            //获取保存的图片地址
            if (photoMark == 1) {
                String firsttime = sp.getString("firsttime"+otcSn, "");
                String imgurl = sp.getString("imgurl"+otcSn+learnsn, "");
                // Keeps characters 3 to 7 of the stored time, for example 00:12:34 becomes 12:34.
                // The string must be at least 8 characters long.
                String substring = firsttime.substring(3, 8);
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl);
                photo.setSnapTime(substring);
                photoList.add(photo);
                // Logs the photo list as JSON before it is sent.
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                // Submits only when every expected photo URL is non-empty. Otherwise progress is
                // saved with the full courseLength and the course is not submitted.
                if(!imgurl.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 0) {
                String imgurl0 = sp.getString("imgurl"+otcSn+learnsn, "");
                String firsttime = sp.getString("firsttime"+otcSn, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl0);
                photo.setSnapTime(firsttime);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
            } else if (photoMark == 2) {
                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtime1 = oldtime.substring(3, 8);//将截取的字符串赋值给新的字符串

                String imgurl1 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl2 = sp.getString("imgurl1"+otcSn+learnsn, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl1);
                photo.setSnapTime(oldtime1);
                photoList.add(photo);
                String numFifthpart = sp.getString("numFifthpartstr"+otcSn, "");
                String substring = numFifthpart.substring(3, 8);
                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl2);
                photo2.setSnapTime(substring);
                photoList.add(photo2);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl1.equals("")&&!imgurl2.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 3) {
                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numFifthpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String imgurl3 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl4 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl5 = sp.getString("imgurl2"+otcSn+learnsn, "");

                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl3);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl4);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl5);
                photo3.setSnapTime(thirdtimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl3.equals("")&&!imgurl4.equals("")&&!imgurl5.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 4) {
                String imgurl6 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl7 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl8 = sp.getString("imgurl2"+otcSn+learnsn, "");
                String imgurl9 = sp.getString("imgurl3"+otcSn+learnsn, "");

                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numthirdpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String fifftime = sp.getString("numFifthpartstr"+otcSn, "");
                String fifftimestr = fifftime.substring(3, 8);


                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl6);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl7);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl8);
                photo3.setSnapTime(thirdtimestr);

                UserTcPhoto photo4 = new UserTcPhoto();
                photo4.setUrl(imgurl9);
                photo4.setSnapTime(fifftimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                photoList.add(photo4);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl6.equals("")&&!imgurl7.equals("")&&!imgurl8.equals("")&&!imgurl9.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 5) {
                String imgurl10 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl11 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl12 = sp.getString("imgurl2"+otcSn+learnsn, "");
                String imgurl13 = sp.getString("imgurl3"+otcSn+learnsn, "");
                String imgurl14 = sp.getString("imgurl4"+otcSn+learnsn, "");

                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numthirdpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String fourthtime = sp.getString("numfourpartstr"+otcSn, "");
                String fourthtimestr = fourthtime.substring(3, 8);
                String fifftime = sp.getString("numFifthpartstr"+otcSn, "");
                String fifftimestr = fifftime.substring(3, 8);

                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl10);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl11);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl12);
                photo3.setSnapTime(thirdtimestr);

                UserTcPhoto photo4 = new UserTcPhoto();
                photo4.setUrl(imgurl13);
                photo4.setSnapTime(fourthtimestr);

                UserTcPhoto photo5 = new UserTcPhoto();
                photo5.setUrl(imgurl14);
                photo5.setSnapTime(fifftimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                photoList.add(photo4);
                photoList.add(photo5);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl10.equals("")&&!imgurl11.equals("")&&!imgurl12.equals("")&&!imgurl13.equals("")&&!imgurl14.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            }

        } else if (length < courseLength * 60) {
            //保存学习进度
            int otcSn1 = sp.getInt("otcSn", 0);//otcsn
            int learnsn1 = sp.getInt("learnsn", 0);//learnsn
            int tcsn1 = sp.getInt("tcsn", 0);
            //获取拍照模式
            int photoMark = sp.getInt("photoMark", 0);
            // Whole minutes played, for example 150 seconds gives 2. This value goes to
            // initsavedata in the place where the submit branch passes courseLength.
            int m1 = length % 60;
            int h1 = length / 60;
            if (photoMark == 1) {
                LogUtils.e("readLength","" + h1);
                String imgurl = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring);
                photo.setUrl(imgurl);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 0) {
                LogUtils.e("readLength","" + h1);
                String imgurl0 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(firsttime);
                photo.setUrl(imgurl0);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 2) {
                LogUtils.e("readLength","" + h1);
                String imgurl1 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl2 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                // The first snapshot time is always cut, so in modes 1 to 5 firsttime must already
                // be at least 8 characters long when the user exits.
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl1);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                // The stored snapshot time is cut only when a photo URL exists. When the URL is
                // empty, the raw stored string, possibly empty, is sent instead, so substring
                // never runs on a time that was never saved.
                if (imgurl2.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl2);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl2);
                }
                photoList.add(photo1);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 3) {
                LogUtils.e("readLength","" + h1);
                String imgurl3 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl4 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl5 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numthirdpartstr = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl3);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl4.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl4);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl4);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl5.equals("")){
                    photo2.setSnapTime(numthirdpartstr);
                    photo2.setUrl(imgurl5);
                }else {
                    String substring3 = numthirdpartstr.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl5);
                }
                photoList.add(photo2);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1,userId,tcsn1,otcSn1,h1,photoList);
            } else if (photoMark == 4) {
                LogUtils.e("readLength","" + h1);
                String imgurl6 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl7 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl8 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numsecondpartstr2 = sp.getString("numthirdpartstr"+otcSn1, "");
                String imgurl9 = sp.getString("imgurl3"+otcSn1+learnsn1, "");
                String numsecondpartstr3 = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();

                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl6);
                photoList.add(photo);

                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl7.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl7);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl7);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl8.equals("")){
                    photo2.setSnapTime(numsecondpartstr2);
                    photo2.setUrl(imgurl8);
                }else {
                    String substring3 = numsecondpartstr2.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl8);
                }
                photoList.add(photo2);

                UserTcPhoto photo3 = new UserTcPhoto();
                if (imgurl9.equals("")){
                    photo3.setSnapTime(numsecondpartstr3);
                    photo3.setUrl(imgurl9);
                }else {
                    String substring5 = numsecondpartstr3.substring(3, 8);
                    photo3.setSnapTime(substring5);
                    photo3.setUrl(imgurl9);
                }
                photoList.add(photo3);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 5) {
                LogUtils.e("readLength","" + h1);
                String imgurl10 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl11 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl12 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numsecondpartstr2 = sp.getString("numthirdpartstr"+otcSn1, "");
                String imgurl13 = sp.getString("imgurl3"+otcSn1+learnsn1, "");
                String numthirdpartstr = sp.getString("numfourpartstr"+otcSn1, "");
                String imgurl14 = sp.getString("imgurl4"+otcSn1+learnsn1, "");
                String numsecondpartstr3 = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl10);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl11.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl11);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl11);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl12.equals("")){
                    photo2.setSnapTime(numsecondpartstr2);
                    photo2.setUrl(imgurl12);
                }else {
                    String substring3 = numsecondpartstr2.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl12);
                }
                photoList.add(photo2);

                UserTcPhoto photo3 = new UserTcPhoto();
                if (imgurl13.equals("")){
                    photo3.setSnapTime(numthirdpartstr);
                    photo3.setUrl(imgurl13);
                }else {
                    String substring4 = numthirdpartstr.substring(3, 8);
                    photo3.setSnapTime(substring4);
                    photo3.setUrl(imgurl13);
                }
                photoList.add(photo3);

                UserTcPhoto photo4 = new UserTcPhoto();
                if (imgurl14.equals("")){
                    photo4.setSnapTime(numsecondpartstr3);
                    photo4.setUrl(imgurl14);
                }else {
                    String substring5 = numsecondpartstr3.substring(3, 8);
                    photo4.setSnapTime(substring5);
                    photo4.setUrl(imgurl14);
                }
                photoList.add(photo4);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The sensor manager may never have been set, so it is checked for null before
            // unregistering the fullscreen sensor listener.
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops and resets every video player so playback does not go on while the screen is
        // paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving happens on every stop, so leaving the screen or sending it to the background both
        // trigger a submit attempt.
        Resave();
    }

    // Rebuilds the stored learning time and snapshot list and submits them once at least a minute was learned
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The preferences file name includes the user id, so each user's progress is kept apart on
        // a shared device.
        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Context.MODE_PRIVATE);
        int otcsn = sp.getInt("otcSn", 0);
        int learnsn = sp.getInt("learnsn", 0);
        // The two numbers are joined without a separator, so otcSn 1 with learnsn 23 reads the
        // same key as otcSn 12 with learnsn 3. A missing key gives "" and nothing is submitted.
        String format = sp.getString("format" + otcsn + learnsn, "");
        if (!format.equals("")) {
            // The stored value must have at least three ':'-separated numeric parts; fewer parts
            // or a non-number throws here or in Integer.valueOf.
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int h = Integer.valueOf(hour) * 3600;
            int m = Integer.valueOf(minute) * 60;
            int s = Integer.valueOf(second) * 1;
            // Example: "01:02:30" gives 3600 + 120 + 30 = 3750 seconds.
            int total = h + m + s;
            // Under one minute nothing is sent, because the minute count below would be 0.
            if (total >= 60) {
                int tcsn = sp.getInt("tcsn", 0);
                int s1 = sp.getInt("photoMark", 0);
                int used_s = total % 60;
                // Whole minutes only, rounded down: 3750 seconds gives 62. The leftover seconds
                // are dropped.
                int used_m = total / 60;
                // photoMark selects how many snapshots are sent: 0 and 1 send one, and 2 to 5 send
                // that many. Any other value sends nothing.
                if (s1 == 1) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    // Keeps characters 3 to 7, so "00:12:34" becomes "12:34". The stored time must
                    // be at least 8 characters long, or this throws.
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 0) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    UserTcPhoto p = new UserTcPhoto();
                    // With photoMark 0 the first time is sent exactly as stored, without trimming.
                    p.setSnapTime(firsttime);
                    p.setUrl(imgurl);
                    list.add(p);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 2) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    // Unlike the image keys, the time keys use only otcSn and not learnsn.
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第2截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    // A snapshot with no image keeps its time untrimmed, so an empty time string
                    // is never passed to substring. When an image is present, its time must be at
                    // least 8 characters long.
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numFifthpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 3) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    // The last snapshot's time always comes from numFifthpartstr, whatever the
                    // photo count.
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第3截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numFifthpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    // Snapshots are added in capture order, first image first, and the whole list
                    // is sent in one call together with the minute count.
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 4) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcsn, "");//指定第3截图的时间
                    String imgurl3 = sp.getString("imgurl3" + otcsn + learnsn, "");//第4张图片
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第4截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numthirdpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numthirdpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    UserTcPhoto p3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        p3.setSnapTime(numFifthpartstr);//截图时间
                        p3.setUrl(imgurl3);
                    } else {
                        p3.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p3.setUrl(imgurl3);
                    }
                    list.add(p3);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 5) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcsn, "");//指定第3截图的时间
                    String imgurl3 = sp.getString("imgurl3" + otcsn + learnsn, "");//第4张图片
                    String numfourpartstr = sp.getString("numfourpartstr" + otcsn, "");//指定第4截图的时间
                    String imgurl4 = sp.getString("imgurl4" + otcsn + learnsn, "");//第5张图片
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第5截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numthirdpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numthirdpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    UserTcPhoto p3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        p3.setSnapTime(numfourpartstr);//截图时间
                        p3.setUrl(imgurl3);
                    } else {
                        p3.setSnapTime(numfourpartstr.substring(3, 8));//截图时间
                        p3.setUrl(imgurl3);
                    }
                    list.add(p3);
                    UserTcPhoto p4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        p4.setSnapTime(numFifthpartstr);//截图时间
                        p4.setUrl(imgurl4);
                    } else {
                        p4.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p4.setUrl(imgurl4);
                    }
                    list.add(p4);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name includes the user id, so progress stored by different accounts on the same
        // device stays separate.
        SharedPreferences sharedPreferences11 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
        int i = sharedPreferences11.getInt("otcSn", 0);
        int exitTag = sharedPreferences11.getInt("tag" + i, 0);
        if (exitTag == 0) {
            int learnsn = sharedPreferences11.getInt("learnsn", 0);
            // The key combines otcSn and learnsn without a separator. For example otcSn 1 with
            // learnsn 23 and otcSn 12 with learnsn 3 both read "format123".
            String format = sharedPreferences11.getString("format" + i + learnsn, "");
            // The stored value must hold three colon-separated integers. For example "01:02:05"
            // becomes 1*3600 + 2*60 + 5 = 3725 seconds. With fewer than three fields, split[1] or
            // split[2] throws, and Integer.valueOf throws on non-numeric text.
            String[] split = format.split(":");
            String hour = split[0];
            String min = split[1];
            String sec = split[2];
            int hr = Integer.valueOf(hour);
            int mi = Integer.valueOf(min);
            int se = Integer.valueOf(sec);
            int readLengthInt = (hr * 60 * 60 + mi * 60 + se * 1);
            // Under 60 seconds, no progress is sent to the server. Confirming exit wipes the
            // stored progress instead of saving it.
            if (readLengthInt < 60) {
                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                View viewItem = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = viewItem.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = viewItem.findViewById(R.id.positiveButton);
                TextView negativeButton = viewItem.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = mAlertDialog.create();
                dialog.show();
                // setContentView is called after show() because AlertDialog installs its own
                // layout when it is first shown, which would replace a view set earlier.
                dialog.getWindow().setContentView(viewItem);
                // A transparent window background lets only the inflated layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Non-cancelable, so back and outside taps do not dismiss the prompt and one of
                // the two buttons must be chosen.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // clear() removes every key in this user's progress file, not just the
                        // current course's. That includes otcSn, learnsn, all "tag", "format" and
                        // "imgurl" entries, and the snapshot times.
                        edit.clear();
                        // commit() writes synchronously, so the cleared file is on disk before
                        // finish() runs.
                        edit.commit();
                        // The timer and its task are expected to be set when this dialog is shown,
                        // because both are dereferenced here. They are cancelled before finish()
                        // so no scheduled run fires after the activity closes.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Continuing keeps the tag at 0, so the prompt appears again on the next
                        // restart for this course.
                        edit.putInt("tag" + i, 0);
                        edit.commit();
                    }
                });
            } else {
                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                View viewItem = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = viewItem.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = viewItem.findViewById(R.id.positiveButton);
                TextView negativeButton = viewItem.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = mAlertDialog.create();
                dialog.show();
                dialog.getWindow().setContentView(viewItem);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + i + learnsn, "");
                        String[] split = format.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sec = split[2];
                        int hr = Integer.valueOf(hour);
                        int mi = Integer.valueOf(min);
                        int se = Integer.valueOf(sec);
                        int readLengthInt = (hr * 60 * 60 + mi * 60 + se * 1);
                        // tcsn and photoMark default to 0 when absent. A missing photoMark
                        // therefore takes the single-snapshot path without trimming.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        String strimg = "";
                        String imgurl = "";
                        String strimg1 = "";
                        String imgurl1 = "";
                        String strimg2 = "";
                        String imgurl2 = "";
                        String strimg3 = "";
                        String imgurl3 = "";
                        String strimg4 = "";
                        String imgurl4 = "";
                        // Converts to whole minutes, truncating. For example 3725 seconds gives
                        // readLengthInt = 62, and the remaining 5 seconds go to readLength.
                        int readLength = readLengthInt % 60;
                        readLengthInt = readLengthInt / 60;
                        List<UserTcPhoto> userTcPhotos = new ArrayList<UserTcPhoto>();
                        // photoMark sets how many snapshots are sent: 0 and 1 send one, 2 to 5
                        // send that many. The first slot always reads "firsttime" + i and the last
                        // always reads "numFifthpartstr" + i. The middle slots read
                        // numsecondpartstr, numthirdpartstr and numfourpartstr in order. Any other
                        // photoMark value sends nothing, and the dialog only closes.
                        if (photoMark == 1) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            userTcPhotos.clear();
                            // Takes the five characters at indexes 3 to 7 of the stored time
                            // string, so the string must be at least 8 characters long or
                            // substring throws StringIndexOutOfBoundsException. Only the first
                            // snapshot is always trimmed this way.
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            // The JSON here is built only for the log line. initsavedata receives
                            // the list itself.
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            // Arguments are passed in the order learnsn, userId, tcsn, otcSn,
                            // whole minutes, snapshots. The same call ends every photoMark branch.
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 0) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            userTcPhotos.clear();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // With photoMark 0, the first snapshot time is sent as stored, without
                            // the substring trimming the other branches apply.
                            userTcPhoto.setSnapTime(strimg);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 2) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            // A snapshot with no photo URL keeps its time string untrimmed, so an
                            // empty or short time is accepted there. Only a slot with a URL needs
                            // the 8-character time that substring(3, 8) reads.
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 3) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 4) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numthirdpartstr" + i, "");
                            imgurl3 = sharedPreferences.getString("imgurl3" + i + learnsn, "");
                            strimg3 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            UserTcPhoto userTcPhotos3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhotos3.setSnapTime(strimg3);
                                userTcPhotos3.setUrl(imgurl3);
                            } else {
                                String strtime = strimg3.substring(3, 8);
                                userTcPhotos3.setSnapTime(strtime);
                                userTcPhotos3.setUrl(imgurl3);
                            }
                            userTcPhotos.add(userTcPhotos3);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 5) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numthirdpartstr" + i, "");
                            imgurl3 = sharedPreferences.getString("imgurl3" + i + learnsn, "");
                            strimg3 = sharedPreferences.getString("numfourpartstr" + i, "");
                            imgurl4 = sharedPreferences.getString("imgurl4" + i + learnsn, "");
                            strimg4 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            UserTcPhoto userTcPhotos3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhotos3.setSnapTime(strimg3);
                                userTcPhotos3.setUrl(imgurl3);
                            } else {
                                String strtime = strimg3.substring(3, 8);
                                userTcPhotos3.setSnapTime(strtime);
                                userTcPhotos3.setUrl(imgurl3);
                            }
                            userTcPhotos.add(userTcPhotos3);
                            UserTcPhoto userTcPhotos4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhotos4.setSnapTime(strimg4);
                                userTcPhotos4.setUrl(imgurl4);
                            } else {
                                String strtime = strimg4.substring(3, 8);
                                userTcPhotos4.setSnapTime(strtime);
                                userTcPhotos4.setUrl(imgurl4);
                            }
                            userTcPhotos.add(userTcPhotos4);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + i, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A nonzero tag skips the prompt once. Writing 0 back means the next restart for the
            // same course will show the prompt again.
            SharedPreferences.Editor edit = sharedPreferences11.edit();
            edit.putInt("tag" + i, 0);
            edit.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileParseUtil.releaseFileView();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        // The reference is nulled after dismissing, so a repeated destroy path does not dismiss
        // the same dialog twice.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Passing null removes every pending message and callback on both handlers, so none runs
        // against the destroyed activity.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Unregistering must match a registration made for this activity, or the default EventBus
        // keeps a reference to it.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        // musicHandler and mediaPlayer are dereferenced without a check, so both must exist by the
        // time the activity is destroyed. Pending what-0 messages are removed first so none is
        // handled after the player is released.
        musicHandler.removeMessages(0);
        // After release() the player's native resources are freed and it must not be used again.
        mediaPlayer.release();
        // The whole "CameraSwitchView" file is cleared on every destroy, so none of its values
        // outlive this screen.
        SharedPreferences.Editor edit = getSharedPreferences("CameraSwitchView", Activity.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    /**
     * MAIN thread mode is needed because every branch touches views, shows toasts or builds
     * dialogs. Two event fields pick the block that runs: faceRecgMark selects face recognition (1
     * or 2) or plain upload (0), and isphoto selects success or failure. Any other faceRecgMark
     * value only logs and leaves the screen and stored state unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        LogUtils.e(TAG, "onEventMainThread: 事件总线 ");
        String message = messageEvent.getMessage();
        String messageurl = messageEvent.getMessageurl();
        boolean isphoto = messageEvent.isIsphoto();
        int code = messageEvent.getCode();
        String msg = messageEvent.getMsg();
        int faceRecgMark = messageEvent.getFaceRecgMark();
        // The handler treats marks 1 and 2 identically.
        if (faceRecgMark == 1 || faceRecgMark == 2) {
            // On success the first empty slot within the photoMark limit receives the new photo.
            // On failure that same slot is reset and its stored value blanked.
            if (isphoto) {
                // The preferences file is per user: its name is the class name followed by the
                // user id, so one user's slot keys never appear for another on the same device.
                // otcSn and learnsn come from this file, not from the event, so they must be
                // stored before the result arrives.
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                // The success toast appears before any slot check. It shows even when photoMark is
                // 0 or above 5, and when every allowed slot is already filled and nothing is
                // written.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                // photoMark is the number of slots in use for this lesson, from 1 to 5. A missing
                // value reads as 0, which matches no branch, so the photo is neither shown nor
                // stored.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With one slot there is no emptiness check, so slot 0 is overwritten on each
                // success.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The content description holds the URL the bitmap was loaded from, while the
                    // preference below stores message. These are different event fields and are
                    // not interchangeable.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The slot 0 key is "imgurl" + otcSn + learnsn with no separator. For otcSn 12
                    // and learnsn 3 this gives "imgurl123"; with nothing stored both default to 0
                    // and the key is "imgurl00".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    // commit() writes synchronously, so the new value is on disk before the
                    // handler returns.
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty while its drawable shares the ConstantState of a
                    // fresh R.mipmap.tongming drawable. Drawables loaded from the same resource
                    // share that state, and the bitmap set by setImageBitmap does not. Slots are
                    // tried in order, so slot 1 is used only after slot 0 holds a photo.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        // With photoMark 2 only slots 0 and 1 are candidates. If both already hold
                        // photos, nothing is shown or stored.
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // Slot 1 key: for otcSn 12 and learnsn 3 this is "imgurl1123".
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 is taken only when slots 0 and 1 both hold photos and slot 2
                            // is still empty. When all three are full, the photo is dropped.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // Slot 2 key, for example "imgurl2123" for otcSn 12 and learnsn 3.
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }


                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();

                    } else {
                        // For photoMark 4, slot 1 is filled only after slot 0 is taken, and
                        // filling it hides le_course1.
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                // Slot 3 is the first slot that makes le_course1 VISIBLE; filling
                                // slots 0 to 2 hides it.
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // Slot 3 key, for example "imgurl3123".
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 under photoMark 5 still hides le_course1; only slots 3 and 4
                            // show it.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    // Slot 4 is reached only when slots 0 to 3 all hold photos.
                                    // With all five full, the success toast has appeared but the
                                    // photo is neither displayed nor saved.
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);

                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        // Slot 4 key, for example "imgurl4123".
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }

                            }

                        }

                    }

                }

            } else {
                // Any failed face-recognition result stops the timer task first, whatever code
                // follows. timerTask is dereferenced directly here, so it must be assigned before
                // such a result can arrive.
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);


                // The failure path uses the same slot search as the success path. It finds the
                // first slot still showing tongming within the photoMark limit and resets that
                // one, so slots that already hold photos keep them.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // Setting the tongming resource again keeps the slot empty for the next
                    // attempt, because the ConstantState test still matches it.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The key is written with an empty string rather than removed, so anything
                    // that reads it later has to treat "" the same as no photo.
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A failure with photoMark 2 resets slot 0 if it is still empty, otherwise
                    // slot 1. A photo already shown in slot 0 stays.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();


                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();


                        } else {

                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();

                            }

                        }
                    }

                } else if (photoMark == 4) {
                    // For photoMark 4 the reset follows the same order as the fill: slot 0, then
                    // 1, 2 and 3.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();


                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Resetting slot 3 shows le_course1, just as filling it does.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();

                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();

                                } else {
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        // Resetting slot 4 also leaves le_course1 visible.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();

                                    }
                                }

                            }

                        }

                    }

                }


                // code selects the dialog. Codes 1 and 2 end the lesson screen, while 3 and any
                // other value offer a retake. Every dialog here is non-cancelable, so the user can
                // leave only through its buttons.
                if (code == 1) {
                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    //取得自定义View中的控件
                    TextView tv_message = view.findViewById(R.id.message);
                    //设置对话框显示的内容
                    tv_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    //取得自定义View中定义的控件

                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    // Only one button is shown, and its click is the single way out of this
                    // dialog.
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("上传头像");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    // show() comes first because AlertDialog installs its own content when it is
                    // shown. Calling setContentView on the window afterwards replaces that content
                    // with the custom layout; in the opposite order the custom view would itself
                    // be replaced.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // ColorDrawable(0) is fully transparent, so the default dialog frame is
                    // replaced and only the custom layout's own background is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back presses and touches outside are ignored; only the button can dismiss.
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // The timer is cancelled before its reference is dropped, because once
                            // timer1 is null it can no longer be cancelled here. Both fields end
                            // up null.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;


                            // The user id is read again at click time to rebuild the same per-user
                            // preferences file name used when the slots were saved.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // otcSn and learnsn are read before the removals so the keys below
                            // match exactly those written for this lesson.
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Clears all five slot keys for this lesson. Slot keys of other
                            // lessons are left alone.
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            // firsttime, num and intfirsttime are keyed by otcSn alone, so
                            // removing them resets these values for every lesson under that otcSn.
                            // For otcSn 12 the keys are "firsttime12", "num12" and
                            // "intfirsttime12", while "format123" and "accessAudioUrl123" belong
                            // only to learnsn 3.
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            // commit() is synchronous, so the removals are on disk before finish()
                            // closes the screen.
                            edit.commit();


                            finish();
                        }
                    });
                } else if (code == 2) {
                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    //取得自定义View中的控件
                    TextView tv_message = view.findViewById(R.id.message);
                    //设置对话框显示的内容
                    tv_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    //取得自定义View中定义的控件
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Same teardown as for code 1: stop the timer, drop both references,
                            // clear the lesson keys, then close the screen.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            edit.commit();


                            finish();
                        }
                    });

                } else if (code == 3) {
                    // Repeats the cancel from the top of the failure path; an already cancelled
                    // TimerTask ignores it.
                    timerTask.cancel();

                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    //取得自定义View中的控件
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView listName = view.findViewById(R.id.title);
                    TextView tv_message = view.findViewById(R.id.message);
                    listName.setVisibility(View.VISIBLE);

                    // Only the negative button is relabelled; the positive button keeps the label
                    // from the layout.
                    negativeButton.setText("我的头像");
                    // Fixed advice text for code 3. The fallback branch shows the event's msg
                    // instead.
                    tv_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            // The retake is configured from stored values, not from the event:
                            // faceRecgMark and photoUrl are read from preferences, with 0 and ""
                            // when absent.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Request code 0. This dialog neither finishes the activity nor
                            // restarts the timer, so the lesson stays open while the photo is
                            // retaken.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            // The dialog is dismissed before the popup opens, so the two do not
                            // stack.
                            showTakePhotoPopupWindow();

                        }
                    });


                } else {
                    // Fallback for any code other than 1, 2 or 3. It shows the same two-button
                    // dialog as code 3.
                    timerTask.cancel();

                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    //取得自定义View中的控件
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView listName = view.findViewById(R.id.title);
                    TextView tv_message = view.findViewById(R.id.message);
                    listName.setVisibility(View.VISIBLE);

                    negativeButton.setText("我的头像");
                    // The message is whatever msg the event carried.
                    tv_message.setText(msg);
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Same retake launch as for code 3, also with request code 0.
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
        } else if (faceRecgMark == 0) {
            // Success fills the first free slot exactly as in the face-recognition path, within
            // the photoMark limit.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Same key scheme: slot 0 for otcSn 12 and learnsn 3 is "imgurl123".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }


                } else if (photoMark == 4) {
                    // For photoMark 4 in the upload path, le_course1 changes only when a slot is
                    // actually filled.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Filling slot 3 shows le_course1 here as well.
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 is tried only after slots 0 and 1 hold photos.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        // Slot 4 in the upload path also shows le_course1.
                                        le_course1.setVisibility(View.VISIBLE);

                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }

                            }

                        }

                    }

                }

            } else {
                // An upload failure resets the pending slot and blanks its key but leaves the
                // timer running.
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                    // The failure toast appears only when a slot is actually reset. If every
                    // allowed slot is full, nothing is shown at all.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else {

                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                } else if (photoMark == 4) {
                    // Same slot order as on success. Only the first empty slot is reset, and
                    // photos already shown remain.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            // Slot 2 is reset only when slots 0 and 1 already hold photos.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Resetting slot 3 makes le_course1 visible, just as filling
                                    // it does.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                                } else {
                                    // All five slots are checked in order. With every slot holding
                                    // a photo, this failure produces no toast and no change.
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                            }

                        }

                    }

                }
            }
        }

    }

    /**
     * 弹窗
     * 拍照
     */
    private void showTakePhotoPopupWindow() {
        // Shows the saved head photo and lets the user start TakePersonPictureActivity with
        // request code 1. Its result comes back through case 1 of onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.diolog_photo_layout, null);
        // The preference file name includes the user id, so each user's progress, tags and photo
        // are kept apart. Every read and write in this class uses this same name.
        SharedPreferences sp11 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = sp11.getString("photoUrl","");

        ImageView img_photo2 = view.findViewById(R.id.img_photo2);

        // An empty string means no photo has been saved, so the image keeps its layout default.
        if(!photoUrl.equals("")){
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }

        final TextView tv_photo6 = view.findViewById(R.id.tv_photo6);
        final TextView tv_photo5 = view.findViewById(R.id.tv_photo5);

        AlertDialog dialog = builder.create();
        // show() comes before setContentView because AlertDialog installs its own content during
        // the first show. A view set earlier would be replaced.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog. Only a button click dismisses it.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1=sp1.edit();
                int otcSn = sp1.getInt("otcSn", 0);
                // Sets the same tag flag for the current otcSn that the face-photo result path
                // sets.
                edit1.putInt("tag"+otcSn, 1);
                edit1.commit();

                // 跳转拍照界面
                startActivityForResult(TakePersonPictureActivity.class, null, 1  );

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("测试","onActivityResult: 拍照返回");

        switch (requestCode) {
            case 0:

                // Only resultCode 1 with a non-empty url counts. Any other result leaves the
                // stored progress unchanged.
                if(resultCode ==1 ){

                    String url = data.getStringExtra("url");

                    if(url != null && !TextUtils.isEmpty(url) ){

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        // The stored value must be "h:m:s" with two colons. An empty or colon-less
                        // value makes substring throw before anything is saved.
                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒

                        // Worked example: "0:59:30" gives 0*3600 + 59*60 + 30 + 1 = 3571 seconds.
                        // The extra second is added once per accepted result.
                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 +1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        // This overwrites the same key, so the next result parses whatever
                        // getStringTime returned. That string has to keep the h:m:s shape.
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();

                        // photoMark 1 maps to message 0, and photoMark 2 to 5 map to message
                        // photoMark + 1. Any other value sends nothing.
                        int photoMark = sp.getInt("photoMark", 0);
                        // courseLength is compared as minutes, e.g. 45 becomes 2700 seconds. A
                        // missing key reads 0, so any progress counts as finished.
                        int courseLength = sp.getInt("courseLength", 0);

                        // Once finished, the timer stops and the photoMark step is skipped
                        // entirely. timerTask must be non-null here.
                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }
                        //按拍照次数通知 mHandler
                        if(photoMark == 1 ){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The message is queued from a new thread and handled on
                                // mHandler's own thread.
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();

                    }else if (photoMark == 2){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    }else if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();

                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();

                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();

                        }


                    }
                }

                break;
            case 1:

                // This is the return from TakePersonPictureActivity. resultCode 1 means the upload
                // succeeded and 2 means it failed. Other codes do nothing.
                if (resultCode  == 1){

                    String url = data.getStringExtra("url");
                    SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = sp.edit();
                    // The new url replaces the saved photoUrl, so the photo popup and later
                    // retries show it.
                    edit2.putString("photoUrl",url);
                    edit2.commit();

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView tv_photo6 = view.findViewById(R.id.positiveButton);
                    final TextView tv_photo5 = view.findViewById(R.id.negativeButton);
                    TextView title0 = view.findViewById(R.id.message);
                    TextView title1 = view.findViewById(R.id.title);
                    title1.setVisibility(View.INVISIBLE);
                    title0.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv_photo5.setText("我的头像");

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_photo6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            String uid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+uid, Context.MODE_PRIVATE);

                            int faceRecgMark = sp1.getInt("faceRecgMark",0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);

                            // Passes the url from this result directly rather than re-reading
                            // preferences.
                            bundle.putString("photoUrl", url);

                            // Request code 0 sends the face result back through case 0, which
                            // reacts to every photoMark from 1 to 5.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv_photo5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Reopens the head photo popup, which can start request 1 again, so
                            // the user may repeat the upload.
                            showTakePhotoPopupWindow();
                        }
                    });

                }else if(resultCode == 2){

                    // The failure path leaves the saved photoUrl untouched.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView tv_photo6 = view.findViewById(R.id.positiveButton);
                    final TextView tv_photo5 = view.findViewById(R.id.negativeButton);
                    TextView title0 = view.findViewById(R.id.message);
                    TextView title1 = view.findViewById(R.id.title);
                    TextView title2 = view.findViewById(R.id.title1);
                    title1.setVisibility(View.INVISIBLE);
                    title2.setText("请点我的头像！");
                    title0.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv_photo5.setText("我的头像");

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_photo6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+uid, Context.MODE_PRIVATE);
                            int faceRecgMark = sp1.getInt("faceRecgMark",0);

                            // Uses the previously saved photoUrl, which is empty if none was ever
                            // saved.
                            String  photoUrl = sp1.getString("photoUrl","");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);

                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv_photo5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            // These are the same steps as case 0. Request code n only reacts to a photoMark of n
            // or more, so here photoMark 1 sends nothing.
            case 2:
                if(resultCode == 1 ){
                    // A null data returns before any preference is read or written.
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url)  ) {
                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒

                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }
                        //按拍照次数通知 mHandler
                        if(photoMark == 2){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        }else if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // Only photoMark 3 to 5 send a message here.
            case 3:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url)  ){

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 +1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }

                        // The mapping matches case 0: photoMark p sends message p + 1.
                        if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // Only photoMark 4 and 5 send a message here.
            case 4:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url) ) {

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn", 0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn + learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":", indexOf + 1);

                        String hs = format.substring(0, indexOf);
                        String fs = format.substring(indexOf + 1, indexOf2);
                        String ss = format.substring(indexOf2 + 1);

                        int i = Integer.parseInt(hs);   //时
                        int i1 = Integer.parseInt(fs);  //分
                        int i2 = Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 + i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if (subformatTurnSecond >= courseLength * 60) {
                            timerTask.cancel();
                            return;
                        }

                        if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();

                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            // Only photoMark 5 sends a message here. Progress is still saved for every accepted
            // result.
            case 5:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url) ) {

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn", 0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn + learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":", indexOf + 1);

                        String hs = format.substring(0, indexOf);
                        String fs = format.substring(indexOf + 1, indexOf2);
                        String ss = format.substring(indexOf2 + 1);

                        int i = Integer.parseInt(hs);   //时
                        int i1 = Integer.parseInt(fs);  //分
                        int i2 = Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 + i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if (subformatTurnSecond >= courseLength * 60) {
                            timerTask.cancel();
                            return;
                        }

                        if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();

                        }

                    }
                }

                break;


        }
    }

    /**
     * adapter
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD;
        private LiumRadioGroup radioGroup;
        private Context context;


        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        /**
         * Rows are recycled, so each visibility is set in both branches. Otherwise a hidden image
         * or option from an earlier row would carry over.
         */
        @Override
        public void convert(ViewHolder holder, CourseDetailSubjectBean.RowsBean item, int pos) {
            TextView view = holder.getView(R.id.tv_course2);
            ImageView imageView = holder.getView(R.id.img_course_item);
            view.setText((pos + 1) + ". " + mList.get(pos).getQuestionDesc());
            if (mList.get(pos).getUrl() == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // URLs containing aliyuncs.com load as given. Any other value is passed through
                // AppInterfaceConfig.getRequestUrl first.
                if (mList.get(pos).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(pos).getUrl())).placeholder(R.mipmap.no_data2).into(imageView);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(pos).getUrl()))).placeholder(R.mipmap.no_data2).into(imageView);
                }
            }

            radioGroup = holder.getView(R.id.course_rg);
            radioButtonA = radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = radioGroup.findViewById(R.id.radioButton_course3);

            // A null option hides its button, so a question may show fewer than four choices.
            if (mList.get(pos).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(pos).getOptionA());
            }
            if (mList.get(pos).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(pos).getOptionB());
            }
            if (mList.get(pos).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(pos).getOptionC());
            }
            if (mList.get(pos).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(pos).getOptionD());
            }

            // The listener is replaced on every bind, so only the current row's item is updated.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any change marks the item as answered. setLOOP then records whether the
                    // chosen letter equals getRightOption, which is compared against the plain
                    // letters "A" to "D".
                    item.setSelect(true);
                    if (checkedId == R.id.radioButton_course) {
                        String answerStr = radioButtonA.getText().toString();

                        if ("A".equals(mList.get(pos).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            // A wrong choice also shows a dialog naming the letter. The selection
                            // itself is left checked.
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("A不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkedId == R.id.radioButton_course1) {
                        String answerStr = radioButtonB.getText().toString();

                        if ("B".equals(mList.get(pos).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("B不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkedId == R.id.radioButton_course2) {
                        String answerStr = radioButtonC.getText().toString();
                        if ("C".equals(mList.get(pos).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("C不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkedId == R.id.radioButton_course3) {
                        String answerStr = radioButtonD.getText().toString();
                        if ("D".equals(mList.get(pos).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("D不是正确答案");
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
                }
            });
        }
    }


    /**
     * Opens a full-screen progress popup over the activity, then starts the download that fills
     * it.
     */
    private void showAlertDialog(String fileUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//创建悬浮窗
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);    //不能获取focuse
        mDownloadPopWindow.setOutsideTouchable(false);    //不能被外部touch
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        CircularProgressView circleProgress = view.findViewById(R.id.circleProgress);
        TextView progressTxt = view.findViewById(R.id.progressTxt);
        TextView hintTxt = view.findViewById(R.id.hintTxt);
        // The whole hint text jumps as a wave on a 3000 ms loop. The instance is kept in
        // jumpingBeans2.
        jumpingBeans2 = JumpingBeans.with(hintTxt).makeTextJump(0, hintTxt.getText().length()).setIsWave(true).setLoopDuration(3000).build();
        // Started after the popup is shown, so the progress views passed in are already on screen.
        downLoadFromNet(fileUrl, circleProgress, progressTxt);
    }


    /**
     * Downloads url into the cache file from FileParseUtil.getCacheFile(url), updating the ring
     * and percent text per chunk, then closes the popup and shows the file. OkHttp callbacks run
     * off the UI thread, so every view update goes through runOnUiThread.
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        // A cached file that exists but is empty is deleted, and this call downloads it fresh.
        if (FileParseUtil.getCacheFile(url).exists() && FileParseUtil.getCacheFile(url).length() <= 0) {
            FileParseUtil.getCacheFile(url).delete();
        }
        //1.拿到OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //2.创建Request
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //3.创建Call
        okhttp3.Call call = mOkHttpClient.newCall(request);
        //4.Call加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AutonomousLearningCourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        showToast("网络连接错误");
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {

                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    body.close();
                    onFailure(call, null);
                    return;
                }
                //拿到整个文件的长度
                int contentLength = (int) body.contentLength();
                int sum = 0;


                //得到输入流
                InputStream is = body.byteStream();
                int len = 0;
                byte[] bytes = new byte[1024];
                String fileName = url.substring(url.lastIndexOf("/"));
                //创建文件
                String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                //读取数据
                try {
                while ((len = is.read(bytes)) != -1) {
                    //写入文件
                    fileOutputStream.write(bytes, 0, len);
                    sum += len;

                    //曝出进度
                    final int progress = contentLength > 0 ? (int) (sum * 100.0 / contentLength) : 0;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置进度条的进度
                            circularProgressView.setProgress(progress);
                            tv1.setText(progress + "%");
                        }
                    });

                    try {
                        //睡眠线程
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                } catch (IOException e) {
                    // The connection broke off mid-download: the partial file is not kept as the
                    // document, and the failure closes the popup as one before the reply does.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    fileOutputStream.close();
                    body.close();
                }
                //结束读取文件 下载成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏悬浮窗口
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {

    }
}
