package com.garsalix.drivertransport.SubActivity;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.garsalix.drivertransport.bean.LearnthematiclearningBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SignBean;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import net.frakbot.jumpingbeans.JumpingBeans;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The activity is itself the MediaPlayer and PDFView listener, so playback and page callbacks all
 * arrive here.
 */
/**
 * Study screen that counts cumulative study time once a second, persists it per user and course
 * keys, pauses at stored photo checkpoints, and submits the time with the collected photo URLs
 * once the course length is reached and every quiz row is passed.
 */
/**
 * Course study screen. Besides the click handling here, it receives media player callbacks and PDF
 * page callbacks. All study state that onClick reads lives in one SharedPreferences file per user,
 * named "LearnthemticlearningDetailsActivity" plus the user id. That state includes the course
 * keys (tcsn, uschSn, sn), the elapsed time string, the course length, the photo count, the photo
 * URLs and the snap times.
 */
/**
 * Activity that fills up to five photo slots for the course the current user is studying. The
 * count comes from a per-user SharedPreferences file and one HTTP query. It also listens for
 * MediaPlayer completion, error and preparation, and for PDF page changes and load completion.
 */
/**
 * Course detail screen for topic learning. Request code 3 submits the course, 4 saves it, and 6
 * fetches the user. All state lives in a preferences file named after this class plus the userId.
 */
/**
 * Course detail screen showing video, audio, a PDF document, HTML content and a question list for
 * the course whose tcsn is stored in the per-user preferences.
 */
/**
 * Learning screen that plays media and shows a PDF, and interrupts the learner with full-screen
 * popups that lead to the photo screen. While any of the four popup fields is showing, touches to
 * the activity are swallowed.
 */
/**
 * Course study screen that also listens for media player and PDF viewer events. On back press it
 * decides whether the time studied and the quiz answers allow the progress to be saved.
 */
/**
 * Screen for a lesson's video or PDF: pauses and resets playback when it leaves the foreground,
 * and saves progress with its photo list when it stops.
 */
/**
 * 主题学习详情
 */
/**
 * This activity implements MediaPlayer and PDF viewer listener callbacks. The part here reacts to
 * face-recognition photo events by filling or resetting up to five photo slots. It mirrors each
 * slot's value in a per-user preference file.
 */
/**
 * Study screen for one course item. Progress is kept in a per-user SharedPreferences file named
 * "LearnthemticlearningDetailsActivity" plus the user id. The keys used here are tcsn, uschSn,
 * format<tcsn><uschSn>, tag<tcsn>, tphotoMark, courseLength, stId and photoUrl.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final String TAG = "LearnthemticlearningDetailsActivity";

    /**
     * Passed unchanged as an argument to every full-course submit; onClick never changes it.
     */
    private String mac;
    TextView tv_courseName;
    TextView tv_courseLength;
    /**
     * Shows the running study time as HH:mm:ss. It is set to the exact course length when the
     * timer stops at the end.
     */
    TextView tv_cumulativeLength;
    PDFView pdfView;
    /**
     * Shown only when four or more photos are filled, that is, tphotoMark 4 or 5 with at least
     * four rows. Every other path that sets it hides it.
     */
    /**
     * Shown only when show_camera_iv3 or show_camera_iv4 is the slot being filled or reset, and
     * hidden for the first three slots.
     */

    LinearLayout le_course1;
    RelativeLayout re_course2;
    TextView tv_save;
    TextView tv_sure;
    TextView img_course;
    ScrollView scroll_view;
    RecyclerView lv_coursedetail;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    TextView tv_course11;
    private FileInputStream fStream;
    WebView web;
    private AlertDialog mDialog;
    private JumpingBeans jumpingBeans2;
    private TextView tv_photo4;
    private Animation animation;
    ImageView playOrPauseFab;
    /**
     * 当前页数
     */
    private int pageNumber = 0;
    private ImageView img_photo;
    SeekBar musicSeekBar;
    ImageView img_course2;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    LinearLayout le_parement;
    LinearLayout re_course1;
    ImageView img_Courseback;
    TextView tv_playorpause;
    RelativeLayout re_course;

    /**
     * Built with the no-argument constructor while the activity is being created, so it runs on
     * the main thread and may touch views. msg.what carries the countdown: positive values are
     * shown, and zero or below ends it.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is appended to "" because setText(int) would treat the number as a string
            // resource id.
            if (msg.what > 0) {
                //显示拍照时间到达多少
                downtime.setText(msg.what + "");
            } else {
                // The timeout screen and resave() run only while the photo popup exists.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    resave();
                }

                // Cancelled on every timeout, even without the popup, so mOffTime must already
                // exist when a what of zero or less arrives.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Shared by initDialog3 to initDialog6, so only one of them should be showing at a time; each
     * call replaces this field and mOffTime.
     */
    private PopupWindow mPopWindow;
    /**
     * Passed unchanged to every full-course submit, next to mac.
     */
    private int stId;
    private PopupWindow mSorryPopWindow;
    private boolean ishave = false;
    private PopupWindow mPopWindow2;

    /**
     * Counter shared by the resume branches. It is set from the saved time just before scheduling,
     * then advanced once per tick on the main thread.
     */
    private int formattimecnt;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Every in-task cancel() goes through the timerTask field, not through the task's own
     * reference. The field must therefore point at the task that is running, and only one task
     * should be scheduled at a time; a second schedule would leave the earlier task without a way
     * to be cancelled from inside.
     */
    /**
     * The timer and its task are cancelled and set to null only on the under-a-minute exit. The
     * photo-missing prompts cancel the task alone and leave timer1 in place.
     */

    /**
     * timerTask is cancelled on every failed recognition in the studyState 1/2 branch. Both fields
     * are cancelled and set to null when a code 1 or 2 dialog closes the page.
     */

    private Timer timer1;
    private Timer mOffTime;
    /**
     * Elapsed study seconds from the most recent photo result, already including the extra second
     * added there.
     */
    private int subformatTurnSecond;
    private TextView downtime;
    /**
     * True while the photo panel re_course1 is collapsed. The next tap on img_course1 then expands
     * it and flips the flag to false.
     */
    private boolean isloob = true;
    private MediaPlayer mediaPlayer;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * Nullable: onPause unregisters the auto-fullscreen listener only when this has been set.
     */
    private SensorManager sensorManager;


    /**
     * Indicator for the first photo checkpoint. A checkpoint pauses only while its view shows
     * R.mipmap.tongming.
     */
    /**
     * The five photo slots, filled in order: show_camera_iv takes row 0, show_camera_iv1 row 1,
     * and so on to show_camera_iv4 with row 4. A slot is never given a row beyond the count that
     * tphotoMark allows.
     */

    /**
     * The five photo slots are filled strictly in order. Each slot is free while it displays
     * R.mipmap.tongming.
     */

    ImageView show_camera_iv;

    /**
     * Indicator views for the second to fifth photo checkpoints, in the order the cases test them.
     * show_camera_iv serves the first checkpoint.
     */
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    private PopupWindow mStopPopWindow;
    private ProgressDialog mProgressDialog;
    private long rangeTime;
    private MusicHandler musicHandler;
    private TimerTask timerTask;
    TextView total_tv;
    TextView progress_tv;
    private PopupWindow mDownloadPopWindow;
    private String forbidHour ="23,6";//禁止学习时间
    private TextView mOffTextView;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;


    /**
     * Drives the progress update once a second.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            //监听播放时回调函数
            updateProgress();
            // Every dispatched message, whatever its what, queues another what-0 message one
            // second later, so the loop runs until its messages are removed. Sending a second
            // message starts a second, parallel loop.
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_learnthemticlearning_details;
    }
    /**
     * Formats a count of seconds as HH:mm:ss. For example, 59 gives "00:00:59" and 3725 gives
     * "01:02:05".
     */
    private String getStringTime(int cnt) {
        int hour = cnt/3600;
        int minute = cnt%3600/60;
        int second = cnt%60;
        // A fixed locale keeps the output digits ASCII, so the saved text parses back with
        // Integer.valueOf in the resume branches. %02d is only a minimum width: 3725 gives
        // "01:02:05", and 100 hours or more print three hour digits.
        return String.format(Locale.CHINA,"%02d:%02d:%02d",hour,minute,second);
    }

    /**
     * Starts the study timer. msg.what chooses how many photo checkpoints are watched: 0 watches
     * up to two, 2 none, 3 two, 4 three, 5 four, 6 five. Each case first looks for a saved time to
     * resume from. The handler is bound to the looper of the thread that constructs the activity.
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
                case 0:
                    //判断第一次验证 暂停
                    String userId0 = UserManger.getUserInfo().getData().getUserId();
                    // Progress is kept in a separate preference file per user id and keyed by tcsn
                    // and uschSn inside it. An empty "format" value selects the fresh-start
                    // branch; anything else resumes from that value.
                    SharedPreferences format0 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId0, MODE_PRIVATE);
                    int tcsn0 = format0.getInt("tcsn", 0);
                    int uschSn0 = format0.getInt("uschSn", 0);
                    // The key is plain text concatenation: tcsn 3 and uschSn 12 give "format312".
                    String string = format0.getString("format" + tcsn0 + uschSn0, "");
                    if (string.equals("")) {
                        // Fresh start: nothing is saved for this tcsn/uschSn, so the count lives
                        // in the task itself and starts at 0.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt belongs to the TimerTask but is only read and
                                        // written inside the posted Runnable, so it is only
                                        // touched on the main thread.
                                        final String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);

                                        // The user, tcsn and uschSn are re-read on every tick. A
                                        // change to those preferences takes effect on the next
                                        // second, and the writes below go to the new keys.
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences spformat = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                        final int tcsn = spformat.getInt("tcsn", 0);
                                        int uschSn = spformat.getInt("uschSn", 0);
                                        final int aFirstTime = spformat.getInt("intfirsttime" + tcsn, 0);
                                        String firsttime = getStringTime(aFirstTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime);
                                        SharedPreferences.Editor edit = spformat.edit();
                                        edit.putString("format" + tcsn + uschSn, format);
                                        edit.putString("firsttime1" + tcsn, firsttime);
                                        // commit() writes synchronously on the main thread once
                                        // per second. The saved "format" value is what the resume
                                        // branch parses the next time this handler is triggered.
                                        edit.commit();
                                        // Comparing the text is the same as comparing cnt with
                                        // aFirstTime, because getStringTime gives distinct text
                                        // for distinct non-negative counts. With no "intfirsttime"
                                        // value stored, the default 0 matches the very first tick,
                                        // which runs immediately with cnt 0.
                                        if (format.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // Delay 0 and period 1000 ms: the first tick runs at once on the Timer
                        // thread and later ones once a second. All view and preference work is
                        // posted to the main thread through runOnUiThread. timer1 must exist
                        // before any message reaches this handler.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        // Rebuilds the second count from the HH:mm:ss text that getStringTime
                        // wrote. "01:02:05" gives 3600 + 120 + 5 = 3725. The text must hold three
                        // colon-separated integer fields, otherwise the index access or
                        // Integer.valueOf throws.
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment: the tick uses the value before advancing
                                        // it, so after a resume the first tick repeats the saved
                                        // second. A saved "00:10:00" gives cnt 600 on the first
                                        // tick and 601 on the next.
                                        final int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences spformat = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                        final int tcsn = spformat.getInt("tcsn", 0);
                                        int uschSn = spformat.getInt("uschSn", 0);
                                        final int aFirstTime = spformat.getInt("intfirsttime" + tcsn, 0);
                                        final int aSecondTime = spformat.getInt("intfirsttime2" + tcsn, 0);
                                        String firsttime1 = getStringTime(aFirstTime);
                                        String secondtime1 = getStringTime(aSecondTime);
                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime1);
                                        LogUtils.e("第一次验证", secondtime1);
                                        SharedPreferences.Editor edit0 = spformat.edit();
                                        edit0.putString("format" + tcsn + uschSn, format);
                                        edit0.putString("firsttime" + tcsn, firsttime1);
                                        edit0.commit();
                                        String str3 = spformat.getString("imgurl" + tcsn + uschSn, "");
                                        // While no first photo URL is saved for this tcsn/uschSn,
                                        // the two checkpoints stay armed. Once a URL exists, only
                                        // the course-end check runs. In this case the checkpoints
                                        // are not gated on an indicator view.
                                        if (str3.equals("")) {
                                            if (cnt == aFirstTime) {
                                                SharedPreferences.Editor edit = spformat.edit();
                                                edit.putString("firsttime" + tcsn, firsttime1);
                                                edit.commit();
                                                // Both checkpoints in this branch store their time
                                                // under the same "firsttime" key. The snap time
                                                // later submitted is therefore the one from
                                                // whichever checkpoint fired last.
                                                timerTask.cancel();
                                                initDialog();
                                            } else if (cnt == aSecondTime) {
                                                SharedPreferences.Editor edit1 = spformat.edit();
                                                edit1.putString("firsttime" + tcsn, secondtime1);
                                                edit1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {

                                            int courseLength = spformat.getInt("courseLength", 0);
                                            int courseLength1 = courseLength * 60;
                                            LogUtils.e("退出拍照后计时", format);
                                            // courseLength is stored in minutes. 45 becomes 2700
                                            // seconds, shown as "00:45:00". A stored 0 disables
                                            // the end check, so the task keeps counting. Using >=
                                            // also catches a resumed count that is already past
                                            // the end.
                                            if (cnt >= courseLength1 && courseLength != 0) {
                                                String format1 = getStringTime(courseLength1);
                                                // Shows the exact end time even when a resumed count
                                                // had already gone past it.
                                                tv_cumulativeLength.setText(format1);
                                                // Cancelled before the quiz check, so a failed check
                                                // leaves the timer stopped at the course length
                                                // until something schedules a new task.
                                                timerTask.cancel();

                                                // Every quiz row must be selected and have isLOOP
                                                // true before anything is submitted. The first row
                                                // that fails shows its 1-based number and returns
                                                // from this Runnable. The task is already cancelled
                                                // at that point, so the display stays at the course
                                                // length and nothing is sent. An empty list skips
                                                // the check.
                                                if (rowscourseList.size() != 0) {
                                                    for (int a = 0; a < rowscourseList.size(); a++) {
                                                        if (rowscourseList.get(a).isSelect()) {

                                                            if (rowscourseList.get(a).isLOOP()) {

                                                            } else {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                // Leaves only this tick's Runnable. The submission
                                                                // below is skipped, and the task is already
                                                                // cancelled.
                                                                return;
                                                            }
                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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

                                                // The keys are read again for the submission instead
                                                // of reusing the values from the top of the tick.
                                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences spformat1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                                final int tcsn1 = spformat1.getInt("tcsn", 0);
                                                int uschSn1 = spformat1.getInt("uschSn", 0);
                                                String imgUrl = spformat1.getString("imgurl" + tcsn1 + uschSn1, "");
                                                int sn = spformat1.getInt("sn", 0);
                                                String str = spformat1.getString("firsttime" + tcsn1, "");

                                                // One-photo list: URL from "imgurl" and the mm:ss of
                                                // "firsttime". The Gson text is only logged;
                                                // initsuredata receives the list itself.
                                                List<UserTcPhoto> photoList = new ArrayList<>();
                                                // substring(3, 8) keeps the mm:ss part of the
                                                // HH:mm:ss text, so "00:12:34" becomes "12:34". The
                                                // stored value must be at least 8 characters long,
                                                // or this throws StringIndexOutOfBoundsException.
                                                String time = str.substring(3, 8);
                                                UserTcPhoto pClass = new UserTcPhoto();
                                                pClass.setSnapTime(time);
                                                pClass.setUrl(imgUrl);
                                                photoList.add(pClass);
                                                String strphotoList = new Gson().toJson(photoList);
                                                LogUtils.e("strphotoList", strphotoList);
                                                // Argument order is uschSn, sn, tcsn, course length
                                                // in minutes, photo list.
                                                initsuredata(uschSn1, sn, tcsn1, courseLength, photoList);
                                            }
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;


                // No photo checkpoints in this case. The timer only runs to the course length,
                // then passes the quiz check and submits a single photo entry.
                case 2:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences format2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                    int tcsn2 = format2.getInt("tcsn", 0);
                    int uschSn2 = format2.getInt("uschSn", 0);
                    String string2 = format2.getString("format" + tcsn2 + uschSn2, "");
                    if (string2.equals("")) {
                        timerTask = new TimerTask() {
                            // This fresh count starts at 1, unlike the fresh branches of the other
                            // cases, so the first tick already shows 00:00:01.
                            int cnt = 1;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String format2 = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format2);
                                        LogUtils.e("format", format2);
                                        String userId5 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId5, MODE_PRIVATE);
                                        int tcsn5 = format5.getInt("tcsn", 0);
                                        int uschSn5 = format5.getInt("uschSn", 0);
                                        SharedPreferences.Editor edit5 = format5.edit();
                                        edit5.putString("format" + tcsn5 + uschSn5, format2);
                                        edit5.commit();
                                        int courseLength = format5.getInt("courseLength", 0);
                                        int courseLength1 = courseLength * 60;
                                        String format5stop = getStringTime(courseLength1);
                                        // Stops on an exact text match with the end time. With
                                        // courseLength 45, that is the tick showing 00:45:00.
                                        if (format2.equals(format5stop)) {
                                            timerTask.cancel();
                                            tv_cumulativeLength.setText(getStringTime(courseLength1));

                                            if (rowscourseList.size() != 0) {
                                                for (int a = 0; a < rowscourseList.size(); a++) {
                                                    if (rowscourseList.get(a).isSelect()) {

                                                        if (rowscourseList.get(a).isLOOP()) {

                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                    } else {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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
                                            String userId6 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId6, MODE_PRIVATE);
                                            final int tcsn6 = sharedPreferences2.getInt("tcsn", 0);
                                            final int uschSn6 = sharedPreferences2.getInt("uschSn", 0);
                                            String imgUrl = sharedPreferences2.getString("imgurl" + tcsn6 + uschSn6, "");
                                            int sn = sharedPreferences2.getInt("sn", 0);
                                            String str = sharedPreferences2.getString("firsttime" + tcsn6, "");

                                            List<UserTcPhoto> photoList1 = new ArrayList<>();
                                            UserTcPhoto pClass = new UserTcPhoto();
                                            // The snap time is passed in the full stored form
                                            // rather than trimmed with substring(3, 8).
                                            pClass.setSnapTime(str);
                                            pClass.setUrl(imgUrl);
                                            photoList1.add(pClass);
                                            String strphotoList = new Gson().toJson(photoList1);
                                            LogUtils.e("strphotoList", strphotoList);
                                            initsuredata(uschSn6, sn, tcsn6, courseLength, photoList1);
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string2.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same post-increment as the other resume branches: the
                                        // first tick repeats the saved second.
                                        int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format", format);
                                        String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                        SharedPreferences.Editor edit = format2.edit();
                                        // The key is built inline from the same "tcsn" and
                                        // "uschSn" values the fresh branch uses, so both branches
                                        // write to one slot.
                                        edit.putString("format" + format2.getInt("tcsn", 0) + format2.getInt("uschSn", 0), format);
                                        edit.commit();
                                        int courseLength = format2.getInt("courseLength", 0);
                                        int courseLength1 = courseLength * 60;
                                        String format1 = getStringTime(courseLength1);
                                        // Stops on the exact end second. With courseLength 30,
                                        // that is 1800 seconds, shown as 00:30:00.
                                        if (format.equals(format1)) {
                                            tv_cumulativeLength.setText(format1);
                                            //cancel定时器
                                            timerTask.cancel();

                                            if (rowscourseList.size() != 0) {
                                                for (int a = 0; a < rowscourseList.size(); a++) {
                                                    if (rowscourseList.get(a).isSelect()) {

                                                        if (rowscourseList.get(a).isLOOP()) {

                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                    } else {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                        builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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
                                            String userId6 = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId6, MODE_PRIVATE);
                                            final int tcsn6 = sharedPreferences2.getInt("tcsn", 0);
                                            final int uschSn6 = sharedPreferences2.getInt("uschSn", 0);
                                            String imgUrl = sharedPreferences2.getString("imgurl" + tcsn6 + uschSn6, "");
                                            int sn = sharedPreferences2.getInt("sn", 0);
                                            String str = sharedPreferences2.getString("firsttime" + tcsn6, "");

                                            List<UserTcPhoto> photoList1 = new ArrayList<>();
                                            UserTcPhoto pClass = new UserTcPhoto();
                                            pClass.setSnapTime(str);
                                            pClass.setUrl(imgUrl);
                                            photoList1.add(pClass);
                                            String strphotoList = new Gson().toJson(photoList1);
                                            LogUtils.e("strphotoList", strphotoList);
                                            initsuredata(uschSn6, sn, tcsn6, courseLength, photoList1);
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                case 3:
                    //判断第一次验证 暂停
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences format3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId3, MODE_PRIVATE);
                    int tcsn3 = format3.getInt("tcsn", 0);
                    int uschSn3 = format3.getInt("uschSn", 0);
                    String string3 = format3.getString("format" + tcsn3 + uschSn3, "");
                    if (string3.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String format = getStringTime(cnt++);

                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = format1.getInt("tcsn", 0);
                                        int uschSn1 = format1.getInt("uschSn", 0);
                                        final int aFirstTime = format1.getInt("intfirsttime" + tcsn1, 0);
                                        String firsttime = getStringTime(aFirstTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime);

                                        SharedPreferences.Editor edit0 = format1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime);
                                        edit0.commit();
                                        if (format.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string3.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences spformat1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = spformat1.getInt("tcsn", 0);
                                        int uschSn1 = spformat1.getInt("uschSn", 0);
                                        final int aFirstTime = spformat1.getInt("intfirsttime" + tcsn1, 0);
                                        // In this case the second checkpoint is read from
                                        // "numFifthpart". It is paired with show_camera_iv1 and
                                        // initDialog3.
                                        final int aFifthTime = spformat1.getInt("numFifthpart" + tcsn1, 0);

                                        String firsttime1 = getStringTime(aFirstTime);
                                        String fifthtime1 = getStringTime(aFifthTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次验证", firsttime1);
                                        LogUtils.e("第二次", fifthtime1);
                                        SharedPreferences.Editor edit0 = spformat1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime1);
                                        // The text forms are rewritten on every tick so the
                                        // submission can read them back after the timer stops.
                                        edit0.putString("numFifthpartstr" + tcsn1, fifthtime1);
                                        edit0.commit();

                                        if (cnt == aFirstTime) {
                                            // Checkpoint 1 fires only while show_camera_iv still
                                            // shows R.mipmap.tongming. Drawables are matched by
                                            // ConstantState, which instances loaded from the same
                                            // resource share. If the view shows anything else,
                                            // this tick does nothing. Because the checks form an
                                            // else-if chain, the course-end check is also skipped
                                            // for this second.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("firsttime" + tcsn1, firsttime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == aFifthTime) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numFifthpartstr" + tcsn1, fifthtime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else {

                                            int courseLength = spformat1.getInt("courseLength", 0);
                                            int courseLength1 = courseLength * 60;
                                            LogUtils.e("退出拍照后计时", format + "/" + courseLength1);

                                            if (cnt >= courseLength1 && courseLength != 0) {
                                                //cancel定时器
                                                timerTask.cancel();
                                                tv_cumulativeLength.setText(getStringTime(courseLength1));

                                                if (rowscourseList.size() != 0) {
                                                    for (int a = 0; a < rowscourseList.size(); a++) {
                                                        if (rowscourseList.get(a).isSelect()) {

                                                            if (rowscourseList.get(a).isLOOP()) {

                                                            } else {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences spformat2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = spformat2.getInt("tcsn", 0);
                                                int uschSn2 = spformat2.getInt("uschSn", 0);
                                                int sn = spformat2.getInt("sn", 0);
                                                String str = spformat2.getString("firsttime" + tcsn2, "");
                                                String str2 = spformat2.getString("numFifthpartstr" + tcsn2, "");
                                                String strimgurl1 = spformat2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                String strimgurl2 = spformat2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                // Each expected photo URL must be present before
                                                // submitting. The first missing one reopens its
                                                // dialog ("imgurl" opens initDialog, "imgurl1" opens
                                                // initDialog3) and nothing is sent.
                                                if (strimgurl1.equals("")) {
                                                    initDialog();
                                                    return;
                                                } else if (strimgurl2.equals("")) {
                                                    initDialog3();
                                                    return;
                                                } else {
                                                    // Both snap times go in as mm:ss, in checkpoint
                                                    // order, matching the URL order.
                                                    String time1 = str.substring(3, 8);
                                                    String time2 = str2.substring(3, 8);

                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto pClass = new UserTcPhoto();
                                                    pClass.setUrl(strimgurl1);
                                                    pClass.setSnapTime(time1);
                                                    UserTcPhoto pClass1 = new UserTcPhoto();
                                                    pClass1.setUrl(strimgurl2);
                                                    pClass1.setSnapTime(time2);
                                                    photoList.add(pClass);
                                                    photoList.add(pClass1);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(uschSn2, sn, tcsn2, courseLength, photoList);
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
                case 4:
                    //判断第一次验证 暂停
                    String userId4 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences format4 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId4, MODE_PRIVATE);
                    int tcsn4 = format4.getInt("tcsn", 0);
                    int uschSn4 = format4.getInt("uschSn", 0);
                    String string4 = format4.getString("format" + tcsn4 + uschSn4, "");
                    if (string4.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String format = getStringTime(cnt++);

                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = format1.getInt("tcsn", 0);
                                        int uschSn1 = format1.getInt("uschSn", 0);
                                        final int aFirstTime = format1.getInt("intfirsttime" + tcsn1, 0);
                                        String firsttime = getStringTime(aFirstTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime);

                                        SharedPreferences.Editor edit0 = format1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime);
                                        edit0.commit();
                                        if (format.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string4.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences spformat1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = spformat1.getInt("tcsn", 0);
                                        int uschSn1 = spformat1.getInt("uschSn", 0);
                                        final int aFirstTime = spformat1.getInt("intfirsttime" + tcsn1, 0);
                                        // Three checkpoints here: "intfirsttime", "numsecondpart"
                                        // and "numFifthpart". They pair with show_camera_iv, iv1
                                        // and iv2, and with initDialog, initDialog3 and
                                        // initDialog4.
                                        final int aSecondTime = spformat1.getInt("numsecondpart" + tcsn1, 0);
                                        final int aFifthTime = spformat1.getInt("numFifthpart" + tcsn1, 0);

                                        String firsttime1 = getStringTime(aFirstTime);
                                        String secondtime1 = getStringTime(aSecondTime);
                                        String fifthtime1 = getStringTime(aFifthTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次验证", firsttime1);
                                        LogUtils.e("第二次", secondtime1);
                                        LogUtils.e("第三次", fifthtime1);
                                        SharedPreferences.Editor edit0 = spformat1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime1);
                                        edit0.putString("numsecondpartstr" + tcsn1, secondtime1);
                                        edit0.putString("numFifthpartstr" + tcsn1, fifthtime1);
                                        edit0.commit();

                                        if (cnt == aFirstTime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("firsttime" + tcsn1, firsttime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == aSecondTime) {
                                            // The indicator for this checkpoint is
                                            // show_camera_iv1. If it no longer shows the tongming
                                            // drawable, the tick passes without pausing.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numsecondpartstr" + tcsn1, secondtime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (cnt == aFifthTime) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numFifthpartstr" + tcsn1, fifthtime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else {

                                            int courseLength = spformat1.getInt("courseLength", 0);
                                            int courseLength1 = courseLength * 60;
                                            LogUtils.e("退出拍照后计时", format + "/" + courseLength1);

                                            if (cnt >= courseLength1 && courseLength != 0) {
                                                tv_cumulativeLength.setText(getStringTime(courseLength1));
                                                //cancel定时器
                                                timerTask.cancel();

                                                if (rowscourseList.size() != 0) {
                                                    for (int a = 0; a < rowscourseList.size(); a++) {
                                                        if (rowscourseList.get(a).isSelect()) {

                                                            if (rowscourseList.get(a).isLOOP()) {

                                                            } else {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences spformat2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = spformat2.getInt("tcsn", 0);
                                                int uschSn2 = spformat2.getInt("uschSn", 0);
                                                int sn = spformat2.getInt("sn", 0);
                                                String str = spformat2.getString("firsttime" + tcsn2, "");
                                                String str2 = spformat2.getString("numsecondpartstr" + tcsn2, "");
                                                String str3 = spformat2.getString("numFifthpartstr" + tcsn2, "");
                                                String strimgurl1 = spformat2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                String strimgurl2 = spformat2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                String strimgurl3 = spformat2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                // The photo URL keys "imgurl", "imgurl1" and
                                                // "imgurl2" map in order to initDialog, initDialog3
                                                // and initDialog4. The first missing one reopens its
                                                // dialog and returns.
                                                if (strimgurl1.equals("")) {
                                                    initDialog();
                                                    return;
                                                } else if (strimgurl2.equals("")) {
                                                    initDialog3();
                                                    return;
                                                } else if (strimgurl3.equals("")) {
                                                    initDialog4();
                                                    return;
                                                } else {
                                                    // All three stored time strings must be at least 8
                                                    // characters long for the mm:ss trim.
                                                    String time1 = str.substring(3, 8);
                                                    String time2 = str2.substring(3, 8);
                                                    String time3 = str3.substring(3, 8);

                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto pClass = new UserTcPhoto();
                                                    pClass.setUrl(strimgurl1);
                                                    pClass.setSnapTime(time1);
                                                    photoList.add(pClass);
                                                    UserTcPhoto pClass1 = new UserTcPhoto();
                                                    pClass1.setUrl(strimgurl2);
                                                    pClass1.setSnapTime(time2);
                                                    photoList.add(pClass1);
                                                    UserTcPhoto pClass2 = new UserTcPhoto();
                                                    pClass2.setUrl(strimgurl3);
                                                    pClass2.setSnapTime(time3);
                                                    photoList.add(pClass2);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(uschSn2, sn, tcsn2, courseLength, photoList);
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
                case 5:
                    //判断第一次验证 暂停
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences format5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId5, MODE_PRIVATE);
                    int tcsn5 = format5.getInt("tcsn", 0);
                    int uschSn5 = format5.getInt("uschSn", 0);
                    String string5 = format5.getString("format" + tcsn5 + uschSn5, "");
                    if (string5.equals("")){
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        final String format = getStringTime(cnt++);

                                        tv_cumulativeLength.setText(format);

                                        String userId2 = UserManger.getUserInfo().getData().getUserId();

                                        SharedPreferences format2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                        final int tcsn2 = format2.getInt("tcsn", 0);
                                        int uschSn2 = format2.getInt("uschSn", 0);
                                        final int aFirstTime = format2.getInt("intfirsttime" + tcsn2, 0);
                                        final int minPer = format2.getInt("minPer", 0);
                                        String firsttime = getStringTime(aFirstTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime);

                                        SharedPreferences.Editor edit1 = format2.edit();
                                        edit1.putString("format" + tcsn2 + uschSn2, format);

                                        edit1.putString("firsttime" + tcsn2, firsttime);

                                        edit1.commit();
                                        if (format.equals(firsttime)) {
                                            timerTask.cancel();

                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string5.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);

                                        String userId4 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format4 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId4, MODE_PRIVATE);
                                        final int tcsn4 = format4.getInt("tcsn", 0);
                                        int uschSn4 = format4.getInt("uschSn", 0);
                                        final int aFirstTime = format4.getInt("intfirsttime" + tcsn4, 0);
                                        final int aSecondTime = format4.getInt("numsecondpart" + tcsn4, 0);
                                        // Four checkpoints here. The fourth is read from
                                        // "numFifthpart" and pairs with show_camera_iv3 and
                                        // initDialog5.
                                        final int aThirdTime = format4.getInt("numthirdpart" + tcsn4, 0);
                                        final int aFifthTime = format4.getInt("numFifthpart" + tcsn4, 0);
                                        final int minPer = format4.getInt("minPer", 0);

                                        String firsttime = getStringTime(aFirstTime);
                                        String secondtime = getStringTime(aSecondTime);
                                        String thirdtime = getStringTime(aThirdTime);

                                        String fifthtime = getStringTime(aFifthTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次验证", firsttime);
                                        LogUtils.e("第二次", secondtime);
                                        LogUtils.e("第三次", thirdtime);

                                        LogUtils.e("第四次", fifthtime);

                                        SharedPreferences.Editor edit1 = format4.edit();
                                        edit1.putString("format" + tcsn4 + uschSn4, format);
                                        edit1.putString("firsttime" + tcsn4, firsttime);

                                        edit1.putString("numsecondpartstr" + tcsn4, secondtime);
                                        edit1.putString("numthirdpartstr" + tcsn4, thirdtime);

                                        edit1.putString("numFifthpartstr" + tcsn4, fifthtime);
                                        edit1.commit();
                                        if (cnt == aFirstTime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit = format4.edit();
                                                edit.putString("firsttime" + tcsn4, firsttime);
                                                edit.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == aSecondTime) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit = format4.edit();
                                                edit.putString("numsecondpartstr" + tcsn4, secondtime);
                                                edit.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (cnt == aThirdTime) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit = format4.edit();
                                                edit.putString("numthirdpartstr" + tcsn4, thirdtime);
                                                edit.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (cnt == aFifthTime) {
                                            // The last checkpoint of this case uses
                                            // show_camera_iv3, so show_camera_iv4 is not consulted
                                            // here.
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit = format4.edit();
                                                edit.putString("numFifthpartstr" + tcsn4, fifthtime);
                                                edit.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else {

                                            int courseLength = format4.getInt("courseLength", 0);
                                            int courseLength1 = courseLength * 60;
                                            LogUtils.e("退出拍照后计时", format + "/" + courseLength1);

                                            if (cnt >= courseLength1 && courseLength != 0) {
                                                tv_cumulativeLength.setText(getStringTime(courseLength1));
                                                //cancel定时器
                                                timerTask.cancel();

                                                if (rowscourseList.size() != 0) {
                                                    for (int a = 0; a < rowscourseList.size(); a++) {
                                                        if (rowscourseList.get(a).isSelect()) {

                                                            if (rowscourseList.get(a).isLOOP()) {

                                                            } else {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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

                                                String userId3 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences format3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId3, MODE_PRIVATE);
                                                int tcsn3 = format3.getInt("tcsn", 0);
                                                int uschSn3 = format3.getInt("uschSn", 0);
                                                int sn = format3.getInt("sn", 0);
                                                String str = format3.getString("firsttime" + tcsn3, "");
                                                String str2 = format3.getString("numsecondpartstr" + tcsn3, "");
                                                String str3 = format3.getString("numthirdpartstr" + tcsn3, "");
                                                String str4 = format3.getString("numFifthpartstr" + tcsn3, "");
                                                String imgurl1 = format3.getString("imgurl" + tcsn3 + uschSn3, "");
                                                String imgurl2 = format3.getString("imgurl1" + tcsn3 + uschSn3, "");
                                                String imgurl3 = format3.getString("imgurl2" + tcsn3 + uschSn3, "");
                                                String imgurl4 = format3.getString("imgurl3" + tcsn3 + uschSn3, "");

                                                // Missing URLs reopen their dialogs as in the other
                                                // cases. This chain has no return, but nothing
                                                // follows it inside the block, so the effect is the
                                                // same.
                                                if (imgurl1.equals("")) {
                                                    initDialog();
                                                } else if (imgurl2.equals("")) {
                                                    initDialog3();
                                                } else if (imgurl3.equals("")) {
                                                    initDialog4();
                                                } else if (imgurl4.equals("")) {
                                                    initDialog5();
                                                } else {

                                                    // mm:ss of each stored checkpoint time, in the same
                                                    // order as imgurl to imgurl3.
                                                    String time = str.substring(3, 8);
                                                    String time1 = str2.substring(3, 8);
                                                    String time2 = str3.substring(3, 8);
                                                    String time3 = str4.substring(3, 8);

                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto pClass = new UserTcPhoto();
                                                    pClass.setUrl(imgurl1);
                                                    pClass.setSnapTime(time);
                                                    photoList.add(pClass);

                                                    UserTcPhoto pClass1 = new UserTcPhoto();
                                                    pClass1.setUrl(imgurl2);
                                                    pClass1.setSnapTime(time1);
                                                    photoList.add(pClass1);

                                                    UserTcPhoto pClass2 = new UserTcPhoto();
                                                    pClass2.setUrl(imgurl3);
                                                    pClass2.setSnapTime(time2);
                                                    photoList.add(pClass2);

                                                    UserTcPhoto pClass3 = new UserTcPhoto();
                                                    pClass3.setUrl(imgurl4);
                                                    pClass3.setSnapTime(time3);
                                                    photoList.add(pClass3);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(uschSn3, sn, tcsn3, courseLength, photoList);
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
                case 6:
                    //判断第一次验证 暂停
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences format6 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId6, MODE_PRIVATE);
                    int tcsn6 = format6.getInt("tcsn", 0);
                    int uschSn6 = format6.getInt("uschSn", 0);
                    String string6 = format6.getString("format" + tcsn6 + uschSn6, "");
                    if (string6.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String format = getStringTime(cnt++);

                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences format1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = format1.getInt("tcsn", 0);
                                        int uschSn1 = format1.getInt("uschSn", 0);
                                        final int aFirstTime = format1.getInt("intfirsttime" + tcsn1, 0);
                                        final int minPer = format1.getInt("minPer", 0);
                                        String firsttime = getStringTime(aFirstTime);

                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次", firsttime);

                                        SharedPreferences.Editor edit0 = format1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime);
                                        edit0.commit();
                                        if (format.equals(firsttime)) {
                                            timerTask.cancel();


                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = string6.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int hour2second = Integer.valueOf(hour) * 60 * 60;
                        int minute2second = Integer.valueOf(minute) * 60;
                        int sencond2second = Integer.valueOf(second) * 1;
                        int cnt = hour2second + minute2second + sencond2second;
                        formattimecnt = cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final int cnt = formattimecnt++;
                                        final String format = getStringTime(cnt);
                                        tv_cumulativeLength.setText(format);

                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences spformat1 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                                        final int tcsn1 = spformat1.getInt("tcsn", 0);
                                        int uschSn1 = spformat1.getInt("uschSn", 0);
                                        final int aFirstTime = spformat1.getInt("intfirsttime" + tcsn1, 0);
                                        final int aSecondTime = spformat1.getInt("numsecondpart" + tcsn1, 0);
                                        final int aThirdTime = spformat1.getInt("numthirdpart" + tcsn1, 0);
                                        // Key spelling must match the writers exactly:
                                        // "numfourpart" is lower case while "numFifthpart" has a
                                        // capital F. A mismatch silently reads the default 0.
                                        final int aFourthTime = spformat1.getInt("numfourpart" + tcsn1, 0);
                                        final int aFifthTime = spformat1.getInt("numFifthpart" + tcsn1, 0);
                                        final int minPer = spformat1.getInt("minPer", 0);

                                        String firsttime1 = getStringTime(aFirstTime);
                                        String secondtime1 = getStringTime(aSecondTime);
                                        String thirdtime1 = getStringTime(aThirdTime);
                                        String fourthtime1 = getStringTime(aFourthTime);
                                        String fifthtime1 = getStringTime(aFifthTime);


                                        LogUtils.e("计时", format + "");
                                        LogUtils.e("第一次验证", firsttime1);
                                        LogUtils.e("第二次", secondtime1);
                                        LogUtils.e("第三次", thirdtime1);
                                        LogUtils.e("第四次", fourthtime1);
                                        LogUtils.e("第五次", fifthtime1);
                                        SharedPreferences.Editor edit0 = spformat1.edit();
                                        edit0.putString("format" + tcsn1 + uschSn1, format);
                                        edit0.putString("firsttime" + tcsn1, firsttime1);

                                        edit0.putString("numsecondpartstr" + tcsn1, secondtime1);
                                        edit0.putString("numthirdpartstr" + tcsn1, thirdtime1);
                                        edit0.putString("numfourpartstr" + tcsn1, fourthtime1);
                                        edit0.putString("numFifthpartstr" + tcsn1, fifthtime1);

                                        edit0.commit();

                                        if (cnt == aFirstTime) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("firsttime" + tcsn1, firsttime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();

                                                initDialog();
                                            }
                                        } else if (cnt == aSecondTime) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numsecondpartstr" + tcsn1, secondtime1);
                                                edit8.commit();
                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (cnt == aThirdTime) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numthirdpartstr" + tcsn1, thirdtime1);
                                                edit8.commit();

                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (cnt == aFourthTime) {
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {

                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numfourpartstr" + tcsn1, fourthtime1);
                                                edit8.commit();

                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else if (cnt == aFifthTime) {
                                            // The fifth checkpoint uses show_camera_iv4 and
                                            // initDialog6. This is the only case that consults
                                            // show_camera_iv4.
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())) {


                                                SharedPreferences.Editor edit8 = spformat1.edit();
                                                edit8.putString("numFifthpartstr" + tcsn1, fifthtime1);
                                                edit8.commit();

                                                //cancel定时器
                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {

                                            int courseLength = spformat1.getInt("courseLength", 0);
                                            int courseLength1 = courseLength * 60;
                                            LogUtils.e("退出拍照后计时", format + "/" + courseLength1);

                                            if (cnt >= courseLength1 && courseLength != 0) {
                                                tv_cumulativeLength.setText(getStringTime(courseLength1));
                                                //cancel定时器
                                                timerTask.cancel();

                                                if (rowscourseList.size() != 0) {
                                                    for (int a = 0; a < rowscourseList.size(); a++) {
                                                        if (rowscourseList.get(a).isSelect()) {

                                                            if (rowscourseList.get(a).isLOOP()) {

                                                            } else {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                                builder.setMessage("第" + (a + 1) + "测验题回答错误，请重新答题");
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
                                                        } else {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                                            builder.setMessage("第" + (a + 1) + "测验题未答，请答题");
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
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences spformat2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = spformat2.getInt("tcsn", 0);
                                                int uschSn2 = spformat2.getInt("uschSn", 0);
                                                int sn = spformat2.getInt("sn", 0);
                                                String str = spformat2.getString("firsttime" + tcsn2, "");
                                                String str2 = spformat2.getString("numsecondpartstr" + tcsn2, "");
                                                String str3 = spformat2.getString("numthirdpartstr" + tcsn2, "");
                                                String str4 = spformat2.getString("numfourpartstr" + tcsn2, "");
                                                String str5 = spformat2.getString("numFifthpartstr" + tcsn2, "");
                                                String strimgurl1 = spformat2.getString("imgurl" + tcsn2 + uschSn2, "");
                                                String strimgurl2 = spformat2.getString("imgurl1" + tcsn2 + uschSn2, "");
                                                String strimgurl3 = spformat2.getString("imgurl2" + tcsn2 + uschSn2, "");
                                                String strimgurl4 = spformat2.getString("imgurl3" + tcsn2 + uschSn2, "");
                                                String strimgurl5 = spformat2.getString("imgurl4" + tcsn2 + uschSn2, "");
                                                // Five URL keys, "imgurl" to "imgurl4", map in order
                                                // to initDialog and initDialog3 to initDialog6. The
                                                // first gap reopens its dialog and returns without
                                                // submitting.
                                                if (strimgurl1.equals("")) {
                                                    initDialog();
                                                    return;
                                                } else if (strimgurl2.equals("")) {
                                                    initDialog3();
                                                    return;
                                                } else if (strimgurl3.equals("")) {
                                                    initDialog4();
                                                    return;
                                                } else if (strimgurl4.equals("")) {
                                                    initDialog5();
                                                    return;
                                                } else if (strimgurl5.equals("")) {
                                                    initDialog6();
                                                    return;
                                                } else {


                                                    String time1 = str.substring(3, 8);
                                                    String time2 = str2.substring(3, 8);
                                                    String time3 = str3.substring(3, 8);
                                                    String time4 = str4.substring(3, 8);
                                                    String time5 = str5.substring(3, 8);

                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto pClass = new UserTcPhoto();
                                                    pClass.setUrl(strimgurl1);
                                                    pClass.setSnapTime(time1);
                                                    photoList.add(pClass);
                                                    UserTcPhoto pClass1 = new UserTcPhoto();
                                                    pClass1.setUrl(strimgurl2);
                                                    pClass1.setSnapTime(time2);
                                                    photoList.add(pClass1);
                                                    UserTcPhoto pClass2 = new UserTcPhoto();
                                                    pClass2.setUrl(strimgurl3);
                                                    pClass2.setSnapTime(time3);
                                                    photoList.add(pClass2);

                                                    // The list order is the checkpoint order. The names
                                                    // skip pClass3, but this is the fourth entry.
                                                    UserTcPhoto pClass4 = new UserTcPhoto();
                                                    pClass4.setUrl(strimgurl4);
                                                    pClass4.setSnapTime(time4);
                                                    photoList.add(pClass4);

                                                    UserTcPhoto pClass5 = new UserTcPhoto();
                                                    pClass5.setUrl(strimgurl5);
                                                    pClass5.setSnapTime(time5);
                                                    photoList.add(pClass5);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    // Five entries are submitted, each holding its URL
                                                    // and the mm:ss of its checkpoint.
                                                    initsuredata(uschSn2, sn, tcsn2, courseLength, photoList);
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
    /**
     * Quiz rows for the current course. Before submission each row must be selected and have
     * isLOOP true.
     */
    /**
     * Quiz rows for this course. A full submit needs every row both answered (isSelect) and
     * correct (isLOOP). An empty list means there is no quiz gate at all.
     */

    /**
     * Quiz rows for this course. isSelect() marks a row as answered and isLOOP() marks it as
     * answered correctly; both must be true for every row before a full-length session can be
     * submitted.
     */

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Renders an HTML fragment from the message's "value" extra into web. The fragment is wrapped
     * in html/body tags before getNewContent processes it. A missing value is concatenated as the
     * text "null". With a null base URL, WebView uses about:blank as the page origin.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = msg.getData().getString("value");
            html = "<html><body>"+html+"</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8",null);
        }

    };

    /**
     * There are three exit or submit buttons and one panel toggle. Each submit path uses the same
     * order of checks: elapsed time first, then the quiz, then the photos. Any failed check shows
     * a dialog and returns before the request is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playorpause:
                toggle();
                break;
            case R.id.img_Courseback:
               // Every key read below comes from this per-user file. The same file name is rebuilt
               // in several places, so a rename has to be made everywhere.
               final SharedPreferences spp =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn=spp.getInt("tcsn", 0);
               int uschSn=spp.getInt("uschSn", 0);
                // The key is built by string concatenation, not by addition: tcSn 12 and uschSn 3
                // give "format123". The URL keys "imgurl..." follow the same pattern.
                String str=spp.getString("format" + tcSn+uschSn, "");
                int courseLength= spp.getInt("courseLength", 0);
                int sn=spp.getInt("sn", 0);
                // Expects the stored time as three colon-separated integers,
                // hours:minutes:seconds.
                String[] split=str.split(":");
                String str1 =split[0];
                String str2=split[1];
                String str3=split[2];
                // Total seconds studied, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723.
                int secondDuration = Integer.valueOf(str1)*3600+Integer.valueOf(str2)*60+Integer.valueOf(str3)*1;
                // Under 60 seconds nothing is saved. The user either stays or leaves, and leaving
                // wipes the stored progress.
                if (secondDuration<60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle= view1.findViewById(R.id.message);
                    tv_cancle.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positive = view1.findViewById(R.id.positiveButton);
                    final TextView negative = view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set after show() because AlertDialog installs its own
                    // content when it is first shown. Setting it earlier would be overwritten.
                    dialog.getWindow().setContentView(view1);
                    // The transparent window background leaves only the custom layout visible,
                    // without the default dialog frame behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches cannot close the dialog, so the user has to choose
                    // one of the two buttons.
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //清空shareperfermance里面的值
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // clear() empties this user's whole file, not just this course's keys.
                            // All stored times, URLs and photo counts for the user are lost.
                            SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp5.edit();
                            edit.clear();
                            // commit() writes synchronously, so the file is already empty when the
                            // activity finishes on the next lines.
                            edit.commit();
                            // The task and the timer are stopped before finish so no further ticks
                            // run after the screen closes.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            LearnthemticlearningDetailsActivity.this.finish();
                        }
                    });

                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else if(secondDuration>=courseLength*60){
                    // Each quiz row is checked in order, and the first unanswered or wrong row
                    // stops the submit.
                    if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean select = rowscourseList.get(i).isSelect();
                                if (!select) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    // The row number shown to the user is 1-based, so index 0
                                    // appears as question 1.
                                    builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    // Returns from onClick itself. No photo check and no request
                                    // happen after a failed quiz row.
                                    return;
                                } else if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }

                            }
                        }
                        // tphotoMark is the number of photos this course needs, from 1 to 5, with
                        // 0 handled separately below. Any other value matches no branch, so
                        // nothing is submitted and no dialog appears.
                        int tphotoMark = spp.getInt("tphotoMark", 0);
                    List<UserTcPhoto> userTcPhotos = new ArrayList<>();

                    // One photo is needed. Its URL is stored under "imgurl" and its time under
                    // "firsttime".
                    if (tphotoMark==1){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        // Without the photo the submit stops and initDialog prompts for it. Unlike
                        // the multi-photo branches, the timer task is left running here.
                        if (strURL.equals("")) {
                            initDialog();
                            return;
                        }
                        String stringTime1 = spp.getString("firsttime" + tcSn, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // Keeps characters 3 to 7 of the stored time, e.g. "00:12:34" becomes
                        // "12:34". The stored value must be at least 8 characters long.
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        // This dialog cannot be cancelled, so the user cannot leave the wait while
                        // the save request is in flight. A new dialog object replaces the field on
                        // every submit.
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // A full submit always reports the whole courseLength, not the minutes
                        // actually studied, whereas the partial saves below pass the elapsed
                        // minutes.
                        userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, userTcPhotos, 3);
                    }else if (tphotoMark==0){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String stringTime1 = spp.getString("firsttime" + tcSn, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);

                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, userTcPhotos, 3);
                    }else if (tphotoMark==2){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        // The first missing photo decides which prompt appears: imgurl goes to
                        // initDialog and imgurl1 to initDialog3. The timer task is cancelled
                        // before prompting.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // The snap time keys use tcSn alone, while the URL keys use tcSn
                            // followed by uschSn.
                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
//        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }
                    }else if (tphotoMark==3){

                        // Three photos: snap times come from firsttime, numsecondpartstr and
                        // numFifthpartstr, in that order.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        // The missing-photo prompts go in slot order: initDialog, then
                        // initDialog3, then initDialog4.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
//        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }

                    }else if (tphotoMark==4){
                        // Four photos: snap times come from firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr. The numfourpartstr key is not used
                        // at this count.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        String strURL4 = spp.getString("imgurl3" + tcSn+uschSn, "");
                        // Prompts for slots 1 to 4 are initDialog, initDialog3, initDialog4 and
                        // initDialog5, and only the first gap is reported.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = spp.getString("numthirdpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            // The list order decides which URL is paired with which snap time in
                            // the JSON sent to the server.
                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }

                    }else if (tphotoMark==5){
                        // Five photos: every time key is used, from firsttime through
                        // numfourpartstr, with numFifthpartstr last.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        String strURL4 = spp.getString("imgurl3" + tcSn+uschSn, "");
                        String strURL5 = spp.getString("imgurl4" + tcSn+uschSn, "");
                        // The fifth slot's prompt is initDialog6. All slots must have a URL before
                        // the request is sent.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = spp.getString("numthirdpartstr" + tcSn, "");
                            String numfourpartstr = spp.getString("numfourpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }
                    }
                }else if(secondDuration<courseLength*60){
                    // This reopens the same per-user file, so these values match the ones read at
                    // the top of the case.
                    SharedPreferences spp1 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int tcSn1=spp1.getInt("tcsn", 0);
                    int uschSn1=spp1.getInt("uschSn", 0);
                    int sn1=spp1.getInt("sn", 0);
                    int tphotoMark1 = spp1.getInt("tphotoMark", 0);
                    // min is floored by integer division, e.g. 3723 seconds gives 62 minutes. The
                    // leftover seconds are not sent.
                    int sec=secondDuration%60;
                    int min= secondDuration/60;
                    if (tphotoMark1==1){
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String stringTime1 = spp1.getString("firsttime" + tcSn1, "");
                        List<UserTcPhoto> list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        // A partial save passes the elapsed minutes, not courseLength.
                        initsavedata(uschSn1, sn1, tcSn1, min, list1);
                    }else if (tphotoMark1==0){
                        // Count 0: the URL and time are sent as stored, even when empty.
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String stringTime1 = spp1.getString("firsttime" + tcSn1, "");
                        List<UserTcPhoto>list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==2){
                        // Partial saves do not require the photos. A slot with no URL is still
                        // sent, carrying an empty URL.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");

                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        // The first slot is always sliced with substring, even in a partial save.
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        // When the slot has no URL, its time is passed through unsliced. This
                        // avoids calling substring(3, 8) on a time that may never have been
                        // stored.
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numFifthpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition2);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        //        图片集合
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==3){
//                多张图
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");

                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        // The second slot takes its time from numsecondpartstr. The empty-URL
                        // check decides whether that time is sliced.
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        // The last slot at every count reads numFifthpartstr.
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numFifthpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        //        图片集合
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==4){

                        // Four slots: firsttime, numsecondpartstr, numthirdpartstr, then
                        // numFifthpartstr for the last.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numthirdpartstr = spp1.getString("numthirdpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");
                        String strURL4 = spp1.getString("imgurl3" + tcSn1+uschSn1, "");
                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numthirdpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        UserTcPhoto userTcPhoto4=new UserTcPhoto();
                        if (strURL4.equals("")){
                            userTcPhoto4.setSnapTime(numFifthpartstr);
                            userTcPhoto4.setUrl(strURL4);
                        }else{
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);
                            userTcPhoto4.setUrl(strURL4);
                        }
                        // The list always holds exactly tphotoMark1 entries, whether or not every
                        // photo was taken.
                        list1.add(userTcPhoto4);
                        //        图片集合
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==5){

                        // Five slots use every time key, each with the same empty-URL passthrough.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numthirdpartstr = spp1.getString("numthirdpartstr" + tcSn1, "");
                        String numfourpartstr = spp1.getString("numfourpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

//                多张图
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");
                        String strURL4 = spp1.getString("imgurl3" + tcSn1+uschSn1, "");
                        String strURL5 = spp1.getString("imgurl4" + tcSn1+uschSn1, "");
                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numthirdpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        UserTcPhoto userTcPhoto4=new UserTcPhoto();
                        if (strURL4.equals("")){
                            userTcPhoto4.setSnapTime(numfourpartstr);
                            userTcPhoto4.setUrl(strURL4);
                        }else{

                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);
                            userTcPhoto4.setUrl(strURL4);
                        }
                        list1.add(userTcPhoto4);
                        // The fifth entry pairs imgurl4 with numFifthpartstr.
                        UserTcPhoto userTcPhoto5 =new UserTcPhoto();
                        if (strURL5.equals("")){
                            userTcPhoto5.setSnapTime(numFifthpartstr);
                            userTcPhoto5.setUrl(strURL5);
                        }else{
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);
                            userTcPhoto5.setUrl(strURL5);
                        }
                        list1.add(userTcPhoto5);
                        //        图片集合
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }
                }
                break;
            // This button follows the back button's flow for short and full study. A partial save,
            // however, waits for a confirmation dialog and only then saves.
            case R.id.tv_course12:
                SharedPreferences spp3 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn3=spp3.getInt("tcsn", 0);
                int sn3 =spp3.getInt("sn", 0);
                int uschSn3=spp3.getInt("uschSn", 0);
                int courseLength3= spp3.getInt("courseLength", 0);
                // Same key scheme as the back button: "format" followed by the tcSn digits and
                // then the uschSn digits.
                String strTime3 =spp3.getString("format" + tcSn3+uschSn3, "");
                String[] split3=strTime3.split(":");
                String str4 =split3[0];
                String str5=split3[1];
                String str6=split3[2];
                // For example, "00:30:00" gives 1800 seconds, which is under a 45-minute course's
                // 2700.
                int secondDuration3 = Integer.valueOf(str4)*3600+Integer.valueOf(str5)*60+Integer.valueOf(str6)*1;
                // Under a minute the same leave-or-stay dialog is shown, and leaving wipes the
                // user's stored progress.
                if (secondDuration3<60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle= view1.findViewById(R.id.message);
                    tv_cancle.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positive = view1.findViewById(R.id.positiveButton);
                    final TextView negative = view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //清空shareperfermance里面的值
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The whole per-user file is emptied, not just this course's keys.
                            SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp5.edit();
                            edit.clear();
                            edit.commit();
                            // Stops the task and the timer before finishing, as on the back-button
                            // path.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            LearnthemticlearningDetailsActivity.this.finish();
                        }
                    });

                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else if(secondDuration3>=courseLength3*60){
                    if (rowscourseList.size() != 0) {
                            // The quiz gate has the same rule as above: stop at the first
                            // unanswered or wrong row.
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean select = rowscourseList.get(i).isSelect();
                                if (!select) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                } else if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }
                            }
                        }
                        SharedPreferences sharedPreferences1 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        // Opens the same file again under a new name. photoMark here means the
                        // same thing as tphotoMark elsewhere.
                        int photoMark=sharedPreferences1.getInt("tphotoMark", 0);
                    List<UserTcPhoto> userTcPhotos = new ArrayList<>();


                    // Single photo. A missing URL calls initDialog without cancelling the timer
                    // task.
                    if (photoMark==1){
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        if (strURL.equals("")) {
                            initDialog();
                            return;
                        }
                        String stringTime1 = sharedPreferences1.getString("firsttime" + tcSn3, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // The slice keeps "MM:SS" from an "HH:MM:SS" value, e.g. "00:05:40"
                        // becomes "05:40".
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Reports the full courseLength3, as every full submit does.
                        userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3,1, mac, stId, userTcPhotos,3);
                    }else if (photoMark==0){
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String stringTime1 = sharedPreferences1.getString("firsttime" + tcSn3, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);

                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3, 1, mac, stId, userTcPhotos,3);
                    }else if (photoMark==2){

                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        // Slots are checked in order, and only the first empty one is prompted
                        // for, after the timer task is cancelled.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // Two photos pair firsttime with imgurl and numFifthpartstr with
                            // imgurl1.
                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            //        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3,courseLength3, 1, mac, stId, list1,3);
                        }
                    }else if (photoMark==3){

                        // Three photos: the time keys are firsttime, numsecondpartstr and
                        // numFifthpartstr.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            //        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3,courseLength3,1, mac, stId, list1,3);
                        }

                    }else if (photoMark==4){
                        // Four photos: the time keys are firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        String strURL4 = sharedPreferences1.getString("imgurl3" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3, courseLength3,1, mac, stId, list1,3);
                        }

                    }else if (photoMark==5){
                        // Five photos need every URL from imgurl to imgurl4 before the request is
                        // sent.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        String strURL4 = sharedPreferences1.getString("imgurl3" + tcSn3+uschSn3, "");
                        String strURL5 = sharedPreferences1.getString("imgurl4" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + tcSn3, "");
                            String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3,1, mac, stId, list1,3);
                        }
                    }
                }else if(secondDuration3<courseLength3*60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle = view1.findViewById(R.id.message);
                    // This text is shown before anything is saved; the save happens in the confirm
                    // handler below.
                    tv_cancle.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    final TextView positive = view1.findViewById(R.id.positiveButton);
                    final TextView negative = view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be cancelled, so the save runs only through the confirm
                    // button.
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The time and keys are read again at confirmation instead of reusing
                            // secondDuration3, so the save uses whatever is stored when the user
                            // confirms.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);

                            int tcSn6 = sp3.getInt("tcsn", 0);
                            int sn6 = sp3.getInt("sn", 0);
                            int uschSn6 = sp3.getInt("uschSn", 0);
                            // The key is "format" followed by the tcSn6 digits and then the
                            // uschSn6 digits, the same key written for this course.
                            String[] split1 = sp3.getString("format" + tcSn6+uschSn6, "").split(":");
                            String str1 = split1[0];
                            String str2 = split1[1];
                            String str3 = split1[2];
                            // For example, "00:12:30" gives 750 seconds.
                            int secondDuration = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                            int sec = secondDuration % 60;
                            // Integer division, so 750 seconds saves as 12 minutes.
                            int min = secondDuration / 60;
                            // The photo count decides how many entries go in the list. A count
                            // outside 0 to 5 saves nothing, and the dialog is already dismissed.
                            int tphotoMark = sp3.getInt("tphotoMark", 0);
                            if (tphotoMark == 1) {
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String stringTime1 = sp3.getString("firsttime" + tcSn6, "");

                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // The first slot is sliced unconditionally, so "firsttime" must
                                // already hold at least 8 characters.
                                String strstartPosition1 = stringTime1.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition1);
                                userTcPhoto1.setUrl(strURL);
                                list1.add(userTcPhoto1);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 0) {
                                // Count 0: the stored values are sent unchanged, including empty
                                // strings.
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String stringTime1 = sp3.getString("firsttime" + tcSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(stringTime1);
                                userTcPhoto1.setUrl(strURL);
                                list1.add(userTcPhoto1);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 2) {
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL1 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");

                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                // Without a second photo the raw time is sent with an empty URL,
                                // so an unset time is never sliced.
                                if (strURL1.equals("")) {

                                    userTcPhoto2.setSnapTime(numFifthpartstr);
                                    userTcPhoto2.setUrl(strURL1);
                                } else {
                                    String strstartPosition1 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL1);
                                }
                                list1.add(userTcPhoto2);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 3) {
                                // Three slots; each later slot is sliced only when its URL is
                                // present.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {
                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {

                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }
                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {
                                    userTcPhoto3.setSnapTime(numFifthpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {
                                    String strstartPosition2 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 4) {


                                // Four slots; the last one reads numFifthpartstr, not
                                // numfourpartstr.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numthirdpartstr = sp3.getString("numthirdpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                String strURL4 = sp3.getString("imgurl3" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {
                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {


                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }

                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {

                                    userTcPhoto3.setSnapTime(numthirdpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {


                                    String strstartPosition2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strURL4.equals("")) {

                                    userTcPhoto4.setSnapTime(numFifthpartstr);
                                    userTcPhoto4.setUrl(strURL4);
                                } else {

                                    String strstartPosition3 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto4.setSnapTime(strstartPosition3);
                                    userTcPhoto4.setUrl(strURL4);
                                }
                                list1.add(userTcPhoto4);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 5) {
                                // Five slots use every time key in order.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numthirdpartstr = sp3.getString("numthirdpartstr" + tcSn6, "");
                                String numfourpartstr = sp3.getString("numfourpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

//                多张图
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                String strURL4 = sp3.getString("imgurl3" + tcSn6 + uschSn6, "");
                                String strURL5 = sp3.getString("imgurl4" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {

                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {


                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }

                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {

                                    userTcPhoto3.setSnapTime(numthirdpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {


                                    String strstartPosition2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strURL4.equals("")) {

                                    userTcPhoto4.setSnapTime(numfourpartstr);
                                    userTcPhoto4.setUrl(strURL4);
                                } else {

                                    String strstartPosition3 = numfourpartstr.substring(3, 8);
                                    userTcPhoto4.setSnapTime(strstartPosition3);
                                    userTcPhoto4.setUrl(strURL4);
                                }
                                list1.add(userTcPhoto4);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                if (strURL5.equals("")) {

                                    userTcPhoto5.setSnapTime(numFifthpartstr);
                                    userTcPhoto5.setUrl(strURL5);
                                } else {


                                    String strstartPosition4 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto5.setSnapTime(strstartPosition4);
                                    userTcPhoto5.setUrl(strURL5);
                                }
                                list1.add(userTcPhoto5);
                                LogUtils.e("strphotoList", new Gson().toJson(list1));
                                // Partial saves go through initsavedata with the floored minutes.
                                // No progress dialog is shown on this path.
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            }
                        }
                    });
                    negative.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             dialog.dismiss();
                         }
                    });


                }
                break;
            // Explicit submit button. It is gated on a per-course minimum in seconds instead of on
            // courseLength.
            case R.id.tv_course10:
                // Ignores rapid repeat taps so a double tap cannot start two submits.
                if( Utils.isFastClicker()){
                    return;
                }
                SharedPreferences sp9 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn9=sp9.getInt("tcsn", 0);
                int uschSn9=sp9.getInt("uschSn", 0);
                String strTime9 =sp9.getString("format" + tcSn9+uschSn9, "");
             // The minimum study time in seconds for this course, read from "num" plus the tcSn
             // digits. With the default 0 there is no minimum.
             int num=   sp9.getInt("num" + tcSn9, 0);
                int sn9=sp9.getInt("sn", 0);
             int courseLength9= sp9.getInt("courseLength", 0);
                String[] split4 = strTime9.split(":");
                String str7 = split4[0];
                String str8 = split4[1];
                String str9 = split4[2];
              // For example, "00:20:15" gives 1215 seconds.
              int studyTimeSec = Integer.valueOf(str7) * 3600 + Integer.valueOf(str8) * 60 + Integer.valueOf(str9) * 1;
                LogUtils.e("测试", "onClick: "+studyTimeSec+ "  "+ num);
                // The comparison is strict, so studying exactly num seconds is enough.
                if (studyTimeSec<num){
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else {

                    // Even after enough time, every quiz row must be answered and correct before
                    // the photo check.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            boolean select = rowscourseList.get(i).isSelect();
                            if (!select) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            } else if (!rowscourseList.get(i).isLOOP()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            }

                        }
                    }
                    SharedPreferences sp12 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    // Same per-user file and the same photo-count meaning as the other submit
                    // paths.
                    int tphotoMark=sp12.getInt("tphotoMark", 0);

                    // Single photo. This path alone can record the snap time itself when the photo
                    // is still missing.
                    if (tphotoMark==1){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        // No photo yet: the elapsed time is recomputed to decide between prompting
                        // for a photo now and asking the user to wait.
                        if (strURL.equals("")) {
                            SharedPreferences sp10 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            int tcSn10=sp10.getInt("tcsn", 0);
                            String strTime=sp10.getString("format" + tcSn10+sp10.getInt("uschSn", 0), "");

                            // 把 时:分:秒 换算成秒
                            int index = strTime.indexOf(":");
                            // index2 skips past the first colon so the second indexOf finds the
                            // next one.
                            int index2 = index + 1;
                            int index3 = strTime.indexOf(":", index2);
                            int h = Integer.parseInt(strTime.substring(0, index));
                            int m = Integer.parseInt(strTime.substring(index2, index3));
                            int s = Integer.parseInt(strTime.substring(index3 + 1));
                            // For example, "00:01:05" gives 0 + 60 + 5 = 65 seconds.
                            int endPosition = h * 60 * 60 + m * 60 + s;

                            // The comparison is strict, so at exactly 60 seconds the user is still
                            // told to wait.
                            if (endPosition > 60) {
                                String stringTime = getStringTime(endPosition);
                                SharedPreferences.Editor editor = sp10.edit();
                                // The current position is stored as the first snap time, replacing
                                // any earlier value, before the photo prompt appears.
                                editor.putString("firsttime" + tcSn10, stringTime);
                                // The commit is synchronous, so the time is stored before
                                // initDialog2 runs.
                                editor.commit();

                                // The timer task is stopped before the photo prompt is shown.
                                timerTask.cancel();
                                initDialog2();

                            }else {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                builder.setMessage("请等待拍照，才可以提交");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            // Both outcomes return here, so nothing is submitted until a photo URL
                            // exists.
                            return;
                        }
                        String stringTime1 = sp12.getString("firsttime" + tcSn9, "");

                        List<UserTcPhoto>   list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // The slice keeps "MM:SS" from the stored "HH:MM:SS", e.g. "00:01:05"
                        // becomes "01:05".
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        LogUtils.e("strphotoList", new Gson().toJson(list1));

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Reports the full courseLength9, not the elapsed time.
                        userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3 );
                    }else if (tphotoMark==0){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String stringTime1 = sp12.getString("firsttime" + tcSn9, "");

                        List<UserTcPhoto>   list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        LogUtils.e("strphotoList", new Gson().toJson(list1));
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                    }else if (tphotoMark==2){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        // The first empty slot decides the prompt, and the timer task is cancelled
                        // first.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // Two photos pair firsttime with imgurl and numFifthpartstr with
                            // imgurl1.
                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
//        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }
                    }else if (tphotoMark==3){

                        // Three photos: the time keys are firsttime, numsecondpartstr and
                        // numFifthpartstr.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
//        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }

                    }else if (tphotoMark==4){
                        // Four photos: the time keys are firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        String strURL4 = sp12.getString("imgurl3" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numthirdpartstr = sp12.getString("numthirdpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
//        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }

                    }else if (tphotoMark==5){
                        // Five photos: all five URLs must be present, checked from imgurl to
                        // imgurl4.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        String strURL4 = sp12.getString("imgurl3" + tcSn9+uschSn9, "");
                        String strURL5 = sp12.getString("imgurl4" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numthirdpartstr = sp12.getString("numthirdpartstr" + tcSn9, "");
                            String numfourpartstr = sp12.getString("numfourpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            // The list order pairs each URL with its snap time in the JSON that is
                            // sent.
                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            LogUtils.e("strphotoList", new Gson().toJson(list1));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }
                    }
                }

                break;

            // Toggles the photo panel. The label and arrow always show the action the next tap
            // will take.
            case R.id.img_course1:
                // A false flag means the panel is open, so this tap collapses it.
                if (!isloob) {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;

                }
                break;

            default:
                break;
        }

    }
   /**
    * Splits seconds into h/m/s. 3725 gives "01小时02分05秒" and 125 gives "02分05秒". The hour part
    * appears only from 3600 seconds up.
    */
   private String getNumTime(int totalSecond){
       String str = null;
       int hour = 0;
       int minute = 0;
       int second = 0;
       hour = totalSecond/ 3600;
       minute = (totalSecond % 3600) / 60;
       second = (totalSecond % 60);
       if(hour == 0){
           str = String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
       }else{
           str = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);
       }
       return str;
   }

    /**
     * Shows a non-cancelable spinner, then saves with flag 0 and mode 4. The dialog stays until
     * other code dismisses it.
     */
    private void initsavedata(int ussc,int uscg,
                        int co,int pt, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(ussc,uscg,co,pt,0,mac,stId,list,4);
    }

    /**
     * Same as initsavedata, but with flag 1 and mode 3.
     */
    private void initsuredata(int ussc,int uscg,
                          int co,int pt, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        userStCourseSave(ussc,uscg,co,pt,1,mac,stId,list,3);
    }

    /**
     * Silent save with flag 0 and mode 5, with no dialog.
     */
    private void initsavedata1(int ussc,int uscg,
                               int co,int pt, List<UserTcPhoto> list) {
        userStCourseSave(ussc,uscg,co,pt,0,mac,stId,list,5);
    }
    @Override
    public void initData() {
        web = findViewById(R.id.wb_course);
        le_parement = findViewById(R.id.le_couse);
        img_Courseback = findViewById(R.id.img_Courseback);
        img_course2 = findViewById(R.id.img_course2);
        lv_coursedetail = findViewById(R.id.lv_coursedetail);
        jcVideoPlayerStandard = findViewById(R.id.videoplayer);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
        tv_sure = findViewById(R.id.tv_course10);
        tv_save = findViewById(R.id.tv_course12);
        re_course = findViewById(R.id.re_course);
        re_course1 = findViewById(R.id.totalle_course);
        le_course1 = findViewById(R.id.le_course1);
        img_course = findViewById(R.id.img_course1);
        tv_course11 = findViewById(R.id.tv_course11);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        scroll_view = findViewById(R.id.scrollView);
        pdfView = findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));//设置状态栏颜色
        animation = AnimationUtils.loadAnimation(this, R.anim.change_color);
         web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
         web.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
         // Returning true keeps link taps from navigating the WebView.
         web.setWebViewClient(new WebViewClient() {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 return true;
             }
         });

        EventBus.getDefault().register(this);//注册EventBus注册
        musicHandler = new MusicHandler();

        // An accelerometer listener drives Jzvd's auto fullscreen. initDataSecond registers a new
        // one.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//注册重力感应器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");
        int uschSn = bundle.getInt("uschSn");
        int sn = bundle.getInt("sn");
        int readLength = (int) bundle.getDouble("readLength");
        int minPer = bundle.getInt("minPer");
        int tphotoMark = bundle.getInt("tphotoMark");
         stId = bundle.getInt("stId");
         mac = HelpUtil.getNewMac();
        int  apromptMark = bundle.getInt("apromptMark");

         List list= (List)bundle.getSerializable("CourseDetailList");
        // The preferences file is per user id. initDataSecond and musicPrepared read these values
        // back, so the key names here must match theirs.
        SharedPreferences mySharePre = getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePre.edit();
         editor.putInt("tcsn",tcsn);//课程ID
         editor.putInt("uschSn",uschSn);//学时ID
         editor.putInt("readLength",readLength);//课程分钟
          editor.putInt("sn",sn);
         editor.putInt("stId",stId);
         editor.putInt("minPer",minPer);
         editor.putInt("tphotoMark",tphotoMark);//拍照方式时间
         editor.putInt("apromptMark",apromptMark);
        // readLength is in minutes. For example 5 becomes 300 seconds.
        if (readLength>0){
             //播放分钟数
             int s= readLength*60;
             String formatSeconds = getStringTime(s);
             editor.putString("format"+tcsn+uschSn,formatSeconds);//时长

            //随机数
            int i1 = (int) (20 + Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,( s+i1));//秒数
            editor.commit();
        }else {
            // With no length, the duration text is stored empty rather than left over from an
            // earlier course.
            editor.putString("format"+tcsn+uschSn,"");//时长
            // Gives 80 to 90 inclusive. It is stored only when readLength is 0 or less, next to a
            // 20 to 30 value under "intfirsttime".
            int j2 = (int) (80+Math.random() * (11));
            editor.putInt("intfirsttime2"+tcsn,j2);//秒数
             int i2 = (int) (20+Math.random() * (11));
             editor.putInt("intfirsttime"+tcsn,i2);//秒数
            editor.commit();
        }
         // Gson writes a null list as "null".
         editor.putString("listCourse",new Gson().toJson(list));
        editor.commit();
        // Each tphotoMark from 0 to 5 posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6.
        // Any other value posts nothing. The threads do nothing else.
        if (tphotoMark==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }else if (tphotoMark==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        }else if (tphotoMark==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        }else if (tphotoMark==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        }else if (tphotoMark==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        }else if (tphotoMark==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // Must come after the prefs commits, because initMusicPlayer reads the audio URL from the
        // tcsn and uschSn just written.
        initSeekba();
        // When sn is 0, a save is sent with one placeholder photo whose url and snapTime are
        // empty. stId 510016 to 510019 skip it.
        if (sn==0){
            List<UserTcPhoto> listPhoto = new ArrayList<>();
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            userTcPhoto.setUrl("");
            userTcPhoto.setSnapTime("");
            listPhoto.add(userTcPhoto);
            if (stId != 510016 && stId != 510017 && stId != 510018 && stId != 510019) {
                initsavedata1(uschSn, 0, tcsn, 0, listPhoto);
            }

        }
    }

    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();
                // A duration of -1 means the player has no usable length, so labels are left
                // untouched. Other negatives show zeros.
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
                // Releasing the thumb seeks and resumes playback even if it was paused.
                mediaPlayer.seekTo(progress);
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(duration));
            }
        });
        initMusicPlayer();
    }
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }
    public void toggle() {
        // The label reads "播放" while audio plays, because start() sets it, and "暂停" while paused.
        // So "播放" leads to pause(). Any other text does nothing.
        if( tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }else if(tv_playorpause.getText().toString().trim().equals("暂停")){
            start();
        }
    }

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

    private void updateProgress() {
        int duration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration",duration+"");
        // Skips updates until the player reports a duration.
        if (duration == -1){
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(duration);
    }

    private void musicPrepared() {
        try {
            if (null != mediaPlayer) {
                // The old player is released and dropped, and a new instance takes the field.
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),  MODE_PRIVATE);
            // The key joins the tcsn and uschSn saved by initData with no separator. With tcsn 12
            // and uschSn 3 it is "accessAudioUrl123".
            String accessAudioUrl = sharedPreferences.getString("accessAudioUrl"+sharedPreferences.getInt("tcsn", 0)+sharedPreferences.getInt("uschSn", 0), "");
            // With no stored URL this returns before setDataSource. The new player stays idle, and
            // initMusicPlayer still attaches its listeners to it.
            if (accessAudioUrl.equals("")){
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            // onPrepared starts playback and the progress loop automatically, as the duration
            // cannot be read while preparing. The label is set to "播放" ahead of that.
            mediaPlayer.setOnPreparedListener(this);//预加载完成后调用OnPreparedListener
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * stop() leaves the player unable to start again without preparing, so initMusicPlayer()
     * builds a fresh player with its listeners from the same stored URL, which is not started.
     */
    public void complete(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        initMusicPlayer();
        this.mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();//预加载完成自动start
        musicHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2) {
        LogUtils.e("MMP", "Media player error: what=" + arg1 + ", extra=" + arg2);
        // Returning true keeps MediaPlayer from calling the OnCompletionListener, so a failing
        // player is not rebuilt over and over; the progress loop is ended here.
        musicHandler.removeMessages(0);
        return true;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }


    /**
     * Rebuilds state from the saved preferences rather than from the intent. It regenerates the
     * random times but not the duration text or the course list.
     */
    public void initDataSecond() {
        musicHandler  = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//注册重力感应器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
        int readLength = sharedPreferences.getInt("readLength", 0);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if (readLength>0){
            //随机数
            int i1 = (int) (20 + Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,(readLength*60+i1));//秒数
            editor.commit();
        }else {
            int j2 = (int) (80+Math.random() * (11));
            editor.putInt("intfirsttime2"+tcsn,j2);//秒数
            int i2 = (int) (20+Math.random() * (11));
            editor.putInt("intfirsttime"+tcsn,i2);//秒数
            editor.commit();
        }
        if (tphotoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (tphotoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (tphotoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (tphotoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (tphotoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (tphotoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // This path also posts message 1, which initData never sends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        // Unlike initData, this save has no stId filter.
        if (sn == 0) {
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            List<UserTcPhoto> listPhoto = new ArrayList<>();
            userTcPhoto.setUrl("");
            userTcPhoto.setSnapTime("");
            listPhoto.add(userTcPhoto);
            initsavedata1(uschSn, 0, tcsn, 0, listPhoto);
        }
        initSeekba();
    }

    /**
     * Reads the course sn of the current user. If there is none, it resets every slot. Otherwise
     * it queries the photos for that course and fills at most tphotoMark slots, in row order,
     * provided the recorded study time is at least 60 seconds.
     */
    private void initcoursephoto() {
        int learncourse=0;
        // One preferences file per user. For user id "42" the name is
        // "LearnthemticlearningDetailsActivity42". The same file holds sn, tphotoMark, tcsn,
        // uschSn and the format and imgurl keys, so every read and write in this method is scoped
        // to that user. UserManger.getUserInfo().getData() must not be null here.
        SharedPreferences learncoursesharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
        //当前用户正在学习的课程的sn
        learncourse=learncoursesharedPreferences.getInt("sn",0);
        // sn 0 is also the default when nothing is stored. No request is sent: le_course1 is
        // hidden and all five slots are set to tongming.
        if (learncourse==0){
            le_course1.setVisibility(View.GONE);
            // tongming is the image each slot gets whenever it has nothing to show.
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
        }else {
            // The loading dialog covers the request and is closed first thing in onSuccess.
            showLoadingDialog("");
         //  根据正在正在学习的课程的sn来查询拍照拍了几张
            RequestParams params=new RequestParams(AppInterfaceConfig.BASE_URL+"course/userStcPhoto/findByUsCourseSn/"+learncourse);
            // The request finishes later through this callback. initcoursephoto returns right
            // after issuing it, so the slots for a course in progress are filled only when
            // onSuccess runs.
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The dialog is dismissed before parsing, so it is already closed when any of
                    // the slot updates below run.
                    dismissLoadingDialog();
                    // A response without a rows list counts as one with no photos.
                    SpecifiedPhotoBean specifiedPhotoBeans = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBeans.getRows();
                    if (rows == null) {
                        rows = new ArrayList<>();
                    }
                    // The user id is read again here rather than reused from the request, so the
                    // file below belongs to whoever is logged in when the response arrives.
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences tphotoMarksharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ userId1,MODE_PRIVATE);
                    // tphotoMark is read when the response arrives, not when the request is sent,
                    // so a value written while the request is in flight is the one used. Values 1
                    // to 5 cap how many slots are filled. Any other value, including the default
                    // 0, matches no branch: the slots and le_course1 keep what they had, and the
                    // dialog is already dismissed.
                    int tphotoMark = tphotoMarksharedPreferences.getInt("tphotoMark", 0);

                    // tphotoMark 1 fills one slot at most. Only row 0 is used, however many rows
                    // arrive.
                    if (tphotoMark==1){
                        le_course1.setVisibility(View.GONE);
                        // With no rows only show_camera_iv is reset. The other four slots and
                        // their earlier images are left as they were.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            // The key joins both numbers as text. tcsn 12 and uschSn 3 give
                            // "format123". The value is a time text in hh:mm:ss form. The empty
                            // default means no time was recorded for this pair.
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            // With no recorded time only show_camera_iv is reset, even in branches
                            // that hold more rows. Slots 1 to 4 keep whatever they showed before.
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // Precondition: the stored text has at least three parts separated
                                // by ':', and each of the first three is accepted by
                                // Integer.valueOf. Parts after the third are ignored. Example:
                                // "00:01:05" splits into "00", "01" and "05".
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                // The threshold is inclusive: "00:01:00" gives exactly 60 and
                                // loads the photo. Below 60 the slot shows tongming and no image
                                // URL is stored.
                                if (sumseconds >= 60) {
                                    // This clears the View will-not-draw flag so that the slot
                                    // draws the image Picasso sets into it.
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    // The raw row URL is stored, not the result of
                                    // AppInterfaceConfig.getRequestUrl. Key example: tcsn 12 and
                                    // uschSn 3 give "imgurl123". The write is committed before the
                                    // image load starts.
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    // A URL containing "aliyuncs.com" anywhere in the string is
                                    // loaded as given. Any other value is passed through
                                    // AppInterfaceConfig.getRequestUrl first.
                                    if (url.contains("aliyuncs.com")) {
                                        // no_data shows in the slot while Picasso loads the image.
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    // A time under 60 seconds leaves the slot on tongming even
                                    // though a photo exists.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }else if (tphotoMark==2){
                        // tphotoMark 2 fills up to two slots. One row fills slot 0. Two or more
                        // fill slots 0 and 1, and the remaining rows are ignored.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1){
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //将时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=2){
                            // Only rows 0 and 1 are read, even when more came back.
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // Every slot in a branch is decided by the same sumseconds, so one
                                // response either loads all of its slots or resets all of them.
                                // There is no timing for each photo separately.
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    // Slot 1 uses its own key prefix. With tcsn 12 and uschSn 3
                                    // the key is "imgurl1123", next to "imgurl123" for slot 0.
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                    else if (tphotoMark==3){
                        // tphotoMark 3 fills up to three slots, one for each row, with rows after
                        // index 2 ignored. le_course1 stays hidden whatever the count.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1){
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2){
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = lastpartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=3){
                            // Three or more rows fill slots 0 to 2 from rows 0 to 2.
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = lastpartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = lastpartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                    else if (tphotoMark==4){
                        // Under tphotoMark 4, le_course1 is set in each row-count branch rather
                        // than once. It is hidden for 0 to 3 rows and shown for 4 or more.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==3) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=4){
                            // Set before the time check below, so with four or more rows
                            // le_course1 stays visible even when no time is recorded or the time
                            // is under 60 seconds and every slot shows tongming.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                            }


                        }
                    }
                    else if (tphotoMark==5){
                        // tphotoMark 5 fills up to five slots. le_course1 is hidden for 0 to 3
                        // rows and shown for 4 or more.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==3) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==4) {
                            // Exactly four rows under tphotoMark 5 fill slots 0 to 3 and show
                            // le_course1. show_camera_iv4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                            }
                        }else if (rows.size()>=5){
                            // Five or more rows under tphotoMark 5 fill all five slots. Rows after
                            // index 4 are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String url4 = specifiedPhotoBeans.getRows().get(4).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                                // show_camera_iv4 is written only in this branch and in the reset
                                // for no course. Every other path leaves it as it was.
                                if (sumseconds>=60){
                                    show_camera_iv4.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl4"+tcsn+uschSn,url4);
                                    editor.commit();
                                    if (url4.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url4))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                }else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }

                }

                // A failed request changes no slot and does not touch le_course1; it only closes
                // the loading dialog.
                @Override
                public void onError(Throwable throwable, boolean b) {
                    dismissLoadingDialog();
                }

                @Override
                public void onCancelled(Callback1.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    //请求失败的方法
    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        // Only submit (3) and save (4) show a progress dialog, so only they dismiss one and report
        // the failure.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }
    //请求成功的方法
    @Override
    public void onSuccess(String responseString, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean bean = JSON.parseObject(responseString, SignBean.class);
            SignBean.DataBean date = bean.getData();
            // finishMark 0 checks the saved course list for a next course. 1 opens the signing
            // screen, and 2 only clears state and closes.
            int type = date.getFinishMark();
            if (type == 0) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Same file name as every other access in this class. A different userId reads a
                // separate file.
                SharedPreferences mSharedPreferences = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);

                String listCourse = mSharedPreferences.getString("listCourse", "");
                List<LearnthematiclearningBean.RowsBean> CourseDetailList = new Gson().fromJson(listCourse, new TypeToken<List<LearnthematiclearningBean.RowsBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0) {
                    // The study timer is stopped before any dialog appears, so no time is counted
                    // while the user decides. Both fields are nulled after cancelling.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    // When forbidHourJudge() returns false, no next course is offered. The user
                    // only sees the rest notice, and the current course keys are cleared before
                    // closing.
                    if (!forbidHourJudge()) {
                        TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                        builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor=mSharedPreference.edit();
                                int tcsn=mSharedPreference.getInt("tcsn",0);
                                int uschSn=mSharedPreference.getInt("uschSn",0);
                                // Keys join the numbers with no separator. For example, tcsn 12
                                // and uschSn 3 give "imgurl123". The keys keyed only by tcsn
                                // ("firsttime", "num", "intfirsttime", "tag") follow the same
                                // rule. Writers of these keys must build them the same way, or
                                // these removals miss them.
                                editor.remove("imgurl"+tcsn+uschSn);
                                editor.remove("imgurl1"+tcsn+uschSn);
                                editor.remove("imgurl2"+tcsn+uschSn);
                                editor.remove("imgurl3"+tcsn+uschSn);
                                editor.remove("imgurl4"+tcsn+uschSn);
                                editor.remove("format"+tcsn+uschSn);
                                editor.remove("firsttime"+tcsn);
                                editor.remove("num"+tcsn);
                                editor.remove("intfirsttime"+tcsn);
                                editor.remove("accessAudioUrl"+tcsn+uschSn);
                                editor.remove("tag"+tcsn);
                                editor.commit();
                                finish();
                            }
                        });
                        builder.create().show();
                        return;

                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                        View view = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = view.findViewById(R.id.message);
                        TextView positiveButton = view.findViewById(R.id.positiveButton);
                        TextView negativeButton = view.findViewById(R.id.negativeButton);
                        message.setText("您好!当前课程学完了,是否想学习下一课程");
                        positiveButton.setText("学习");
                        negativeButton.setText("离开");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        // The custom layout is set only after show(), because show() builds the
                        // dialog's default content and would replace a view set earlier. The
                        // zero-color background lets the layout's own background show instead of
                        // the dialog frame.
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // The dialog cannot be cancelled, so the user must pick "学习" or "离开". Each
                        // button clears state differently.
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                scroll_view.fullScroll(ScrollView.FOCUS_UP);
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                int tcsn = mSharedPreference.getInt("tcsn", 0);
                                int uschSn = mSharedPreference.getInt("uschSn", 0);
                                SharedPreferences.Editor editor=mSharedPreference.edit();
                                // Only the first photo key and the audio key of the finished
                                // course are removed here. The other per-course keys stay.
                                editor.remove("imgurl" + tcsn+uschSn);
                                editor.remove("accessAudioUrl" + tcsn+uschSn);
                                editor.commit();
                                // The next course is always the head of the saved list. Only
                                // "tcsn" changes; uschSn is kept, so the new course's keys still
                                // end with the same uschSn.
                                int courseTcSn = CourseDetailList.get(0).getTcSn();
                                int courseSn = CourseDetailList.get(0).getSn();
                                int readLength = CourseDetailList.get(0).getReadLength();
                                editor=mSharedPreference.edit();
                                editor.putInt("readLength",readLength);
                                editor.putInt("sn", courseSn);
                                editor.putInt("tcsn", courseTcSn);
                                if(readLength>0){
                                    // readLength is multiplied by 60 before formatting. For
                                    // example, 5 becomes 300.
                                    String format=getStringTime(readLength*60);
                                    editor.putString("format" + courseTcSn + uschSn,format);
                                }else {
                                    editor.putString("format" + courseTcSn + uschSn, "");
                                }

                                List<LearnthematiclearningBean.RowsBean> CourseDetaillist = new ArrayList();
                                CourseDetaillist.clear();
                                // Drops every entry with the chosen tcSn, not just index 0, so the
                                // list shrinks on each pass. Once it is empty, the next submit
                                // takes the size()==0 branch and closes the screen.
                                for (int i = 0; i < CourseDetailList.size(); i++) {
                                    if(CourseDetailList.get(i).getTcSn()!=courseTcSn)
                                        CourseDetaillist.add(CourseDetailList.get(i));
                                }
                                editor.putString("listCourse", new Gson().toJson(CourseDetaillist));
                                // commit() writes synchronously, so the init calls below already
                                // read the new "tcsn", "sn", "readLength" and the shortened
                                // "listCourse".
                                editor.commit();
                                //重新加载数据
                                Jzvd.releaseAllVideos();
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                                img_course.setText("展开拍照");
                                img_course2.setImageResource(R.mipmap.down3);
                                re_course1.setVisibility(View.GONE);
                                mediaPlayer.stop();
                                // Removes pending what=0 messages after stopping playback, so no
                                // queued update touches the seek bar once it is reset below.
                                musicHandler.removeMessages(0);
                                playOrPauseFab.setImageResource(R.mipmap.stop);
                                tv_playorpause.setText("暂停");
                                musicSeekBar.setProgress(0);
                                progress_tv.setText(MusicUtils.getTime(0));
                                total_tv.setText(MusicUtils.getTime(0));
                                initcourseData();
                                initcoursesubject();
                                initDataSecond();
                                initcoursephoto();
                            }
                        });

                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = mSharedPreference.edit();
                                //清除几个数据
                                int tcsn=mSharedPreference.getInt("tcsn",0);
                                int uschSn=mSharedPreference.getInt("uschSn",0);
                                editor.remove("imgurl"+tcsn+uschSn);
                                editor.remove("imgurl1"+tcsn+uschSn);
                                editor.remove("imgurl2"+tcsn+uschSn);
                                editor.remove("imgurl3"+tcsn+uschSn);
                                editor.remove("imgurl4"+tcsn+uschSn);
                                editor.remove("format"+tcsn+uschSn);
                                editor.remove("firsttime"+tcsn);
                                editor.remove("num"+tcsn);
                                editor.remove("intfirsttime"+tcsn);
                                editor.remove("accessAudioUrl"+tcsn+uschSn);
                                editor.remove("tag"+tcsn);
                                editor.commit();
                                finish();
                            }
                        });
                    }
                } else if (CourseDetailList.size()==0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    //说明没有数据了
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mSharedPreference = getSharedPreferences(
                            "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                    SharedPreferences.Editor editor = mSharedPreference.edit();
                    int tcsn=mSharedPreference.getInt("tcsn",0);
                    int uschSn=mSharedPreference.getInt("uschSn",0);
                    editor.remove("imgurl"+tcsn+uschSn);
                    editor.remove("imgurl1"+tcsn+uschSn);
                    editor.remove("imgurl2"+tcsn+uschSn);
                    editor.remove("imgurl3"+tcsn+uschSn);
                    editor.remove("imgurl4"+tcsn+uschSn);
                    editor.remove("format"+tcsn+uschSn);
                    editor.remove("firsttime"+tcsn);
                    editor.remove("num"+tcsn);
                    editor.remove("intfirsttime"+tcsn);
                    editor.remove("accessAudioUrl"+tcsn+uschSn);
                    editor.remove("tag"+tcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (type == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mSharedPreference = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreference.edit();
                int tcsn=mSharedPreference.getInt("tcsn",0);
                int uschSn=mSharedPreference.getInt("uschSn",0);
                Bundle bundle = new Bundle();
                // The signing screen receives uschSn under "sn", with an empty "signPicUrl".
                bundle.putInt("sn", uschSn);
                bundle.putString("signPicUrl", "");
                startActivity(SignSpeciedlearningActivity.class, bundle);
                // finish() only schedules destruction, so the toast and the preference cleanup
                // below still run.
                finish();
                showToast("该课程提交成功");
                editor.remove("imgurl"+tcsn+uschSn);
                editor.remove("imgurl1"+tcsn+uschSn);
                editor.remove("imgurl2"+tcsn+uschSn);
                editor.remove("imgurl3"+tcsn+uschSn);
                editor.remove("imgurl4"+tcsn+uschSn);
                editor.remove("format"+tcsn+uschSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+uschSn);
                editor.remove("tag"+tcsn);
                editor.commit();
            } else if (type == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mSharedPreference = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreference.edit();
                int tcsn=mSharedPreference.getInt("tcsn",0);
                int uschSn=mSharedPreference.getInt("uschSn",0);
                editor.remove("imgurl"+tcsn+uschSn);
                editor.remove("imgurl1"+tcsn+uschSn);
                editor.remove("imgurl2"+tcsn+uschSn);
                editor.remove("imgurl3"+tcsn+uschSn);
                editor.remove("imgurl4"+tcsn+uschSn);
                editor.remove("format"+tcsn+uschSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+uschSn);
                editor.remove("tag"+tcsn);
                editor.commit();
                finish();
                showToast("该课程提交成功");
            }
        } else if (requestCode == 4) {
            String userId1 = UserManger.getUserInfo().getData().getUserId();
            getSharedPreferences(
                    "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE).edit().clear().commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        } else if (requestCode == 5) {
        } else if (requestCode == 6) {
            MineUseBean bean = JSON.parseObject(responseString, MineUseBean.class);
            MineUseBean.DataBean data = bean.getData();
            // Caches the user's photo URL in the per-user file. A save (4) clears it again.
            String photoUrl = data.getPhotoUrl();
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences mSharedPreferences = getSharedPreferences(
                    "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("photoUrl", photoUrl);
            editor.commit();
        }
        // The base class is called after the branches above. onFailure calls it first.
        super.onSuccess(responseString, call, response, requestCode);
    }
    //请求一失败执行的方法
    @Override
    public void onFail(int code, String urlCode, String errorMsg, String msg, int requestCode) {
        // Server-side rejection for submit or save: the server's msg is shown and the screen stays
        // open, so the user can retry.
        if (requestCode == 3) {//提交施教数据
            mProgressDialog.dismiss();
            TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (requestCode == 4) {  //保存数据返回
            mProgressDialog.dismiss();
            TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    @Override
    public void requestData() {
        initcourseData();
        initcoursephoto();
        initcoursesubject();
        usedata();
    }
    private void usedata() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(userId, this, 6);
    }

    private void initcoursesubject() {

        String userId = UserManger.getUserInfo().getData().getUserId();
        // Preferences are per user: the file name is this class's simple name plus the user id. A
        // missing tcsn requests course 0.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/"+tcsn);
        XUtil.http().get(params,new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<CourseDetailSubjectBean.RowsBean> rows = JSON.parseObject(result, CourseDetailSubjectBean.class).getRows();
                // An empty result detaches the adapter and hides the header but leaves
                // rowscourseList as it was.
                if (rows.size() == 0){
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                }else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(LearnthemticlearningDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(layoutManager);
                    // A new adapter and layout manager are created on every successful load.
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(LearnthemticlearningDetailsActivity.this, rowscourseList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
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

    private void initcourseData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/"+tcsn);
        XUtil.http().get(params,new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean.DataBean data = JSON.parseObject(result, CourseDetailBean.class).getData();
                String courseName = data.getCourseName(); //课程名称
                // A null course name ends handling here, so no view, preference, media or document
                // update happens.
                if (courseName == null)
                {
                    return;
                }

                int courseLength = data.getCourseLength(); //课程时长

                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("courseLength",courseLength);
                // commit() writes synchronously, so later reads of courseLength see the new value.
                editor.commit();

                tv_courseName.setText(courseName);
                int stId = sharedPreferences.getInt("stId",0);
                // When stId is 500001 the length label is hidden but still keeps its space.
                if (stId == 500001){
                    tv_courseLength.setVisibility(View.INVISIBLE);
                }else {
                    tv_courseLength.setVisibility(View.VISIBLE);
                    tv_courseLength.setText("课程时长:"+courseLength+"分钟");
                }


                String accessVideoUrl = data.getAccessVideoUrl(); //获取视频的URL

                video(accessVideoUrl);

                // The prompt schedule uses the fresh courseLength passed in, not the stored one.
                photo(courseLength);

                String accessAudioUrl = data.getAccessAudioUrl(); //获取音频的URL

                Audio(accessAudioUrl);

                String fileUrl = data.getFileUrl();  //文档路径

                String fileName = data.getFileName(); //文档名字
                if (fileUrl != null)
                {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl,fileName);
                    // A path that still contains "http" has no local file, so the dialog is shown
                    // with the remote URL instead.
                    if (filePath.contains("http"))
                    {
                        showAlertDialog(fileUrl);
                    }else {
                        File file = new File(filePath);
                        displayFromFile(file);
                    }
                }

                String courseContent = data.getCourseContent();

                if (courseContent != null)
                {
                    // The content is passed to the handler under the key "value", so it reaches
                    // the UI thread as a message.
                    new Thread(new runn(courseContent)).start();
                }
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

    public class runn implements Runnable{
         String content;
        public runn(String content){
            this.content = content;
        }
        @Override
        public void run() {
            // The message keeps the default what of 0. The receiver tells it apart only by the
            // bundle key.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value",content);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public void displayFromFile(File file){
        // Opens at pageNumber, which starts at 0, with this activity receiving page-change and
        // load callbacks.
        pdfView.fromFile(file).defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }
    private String getNewContent(String htmltext){
        // Jsoup wraps the HTML in a full document, so the returned string includes html, head and
        // body tags.
        org.jsoup.nodes.Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every image is forced to full width with proportional height.
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }


    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null)
        {
            re_course2.setVisibility(View.GONE);
        }else {
            re_course2.setVisibility(View.VISIBLE);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
            int tscn = sharedPreferences.getInt("tcsn",0);
            int uschSn = sharedPreferences.getInt("uschSn",0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The key joins tcsn and uschSn as text, e.g. 12 and 3 give "accessAudioUrl123".
            edit.putString("accessAudioUrl"+tscn+uschSn,accessAudioUrl);
            edit.commit();
            initMusicPlayer();
        }


    }

    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int minPer = sharedPreferences.getInt("minPer",0);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        int wrongTime = sharedPreferences.getInt("readLength",0);
        int tphotoMark = sharedPreferences.getInt("tphotoMark",0);

        // Marks 0 and 1 store only the required time. Marks 2 to 5 also store prompt times in
        // seconds under keys suffixed with tcsn. Any other mark writes nothing.
        if (tphotoMark == 1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Required study time in seconds: minPer is a percentage of courseLength minutes, e.g.
            // 80% of 30 min gives 80*30*60/100 = 1440. Multiplying before dividing keeps the
            // percentage from truncating to zero; the result is still truncated to whole seconds.
            int num = minPer*courseLength*60/100;
            editor.putInt("num"+tcsn,num);
            editor.commit();
        }else if (tphotoMark == 0){
            int num = minPer*courseLength*60/100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+tcsn,num);
            editor.commit();
        }else if (tphotoMark == 2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num=0;
            int fifthPart;
            // readLength is in minutes, so wrongTime*60 is the time already studied in seconds.
            // The first branch runs only when that exceeds the required time; the else branch
            // guarantees num - wrongTime*60 is never negative.
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                // Math.random()*10 lies in [0,10), so the prompt time shifts by -5 to +5 seconds.
                // E.g. courseLength 30, readLength 25, minPer 80: per = 300 and the result is 1735
                // to 1744.
                fifthPart = (int)(60*wrongTime+(per*4/5)-5+Math.random()*10);   //第一次弹出拍照框的时间
            }else {
                num = minPer * courseLength * 60 / 100;
                // E.g. num 1440 gives 1152 plus -5 to +5, so 1147 to 1156.
                fifthPart = (int) ((num) *4/5 - 5+ Math.random() * 10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num=0;
            int SecondPart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                // 其余拍照时间从已学时长30秒后开始分布
                int startTime = 60*wrongTime+30;
                // The second prompt falls midway between startTime and fifthTime, each with the
                // same -5 to +5 jitter.
                SecondPart = (int)(startTime+((fifthTime-startTime)/2)-5+Math.random()*10);
            }else {
                num = minPer * courseLength * 60 / 100;
                fifthPart = (int) ((num)*4/5 - 5+ Math.random() * 10);
                SecondPart = (int) (60*wrongTime+((num-wrongTime*60)/2)-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num = 0;
            int SecondPart;
            int ThirdPart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;

                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                int startTime = 60*wrongTime+30;
                // With four prompts, the second and third split startTime..fifthTime into thirds.
                SecondPart = (int)(startTime+((fifthTime-startTime)/3)-5+Math.random()*10);
                ThirdPart = (int)(startTime+((fifthTime-startTime)*2/3)-5+Math.random()*10);
            }else {
              num = minPer * courseLength * 60 / 100;
              int per = num - wrongTime*60;
                // In this branch the last prompt is shifted by +5 to +10 seconds, not -5 to +5 as
                // in the other cases.
                fifthPart = (int) ((num) *4/5 +5+ Math.random() * 5);
              SecondPart = (int) (60*wrongTime+(per)/3-5+Math.random()*10);
              ThirdPart = (int) (60*wrongTime+(per)*2/3-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numthirdpart"+tcsn,ThirdPart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num =0;
            int SecondPart;
            int ThirdPart;
            int numfourpart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                int startTime = 60*wrongTime+30;
                // With five prompts, the middle three fall at one quarter, one half and three
                // quarters of startTime..fifthTime.
                SecondPart = (int)(startTime+((fifthTime-startTime)/4)-5+Math.random()*10);
                ThirdPart = (int)(startTime+((fifthTime-startTime)/2)-5+Math.random()*10);
                numfourpart = (int)(startTime+((fifthTime-startTime)*3/4)-5+Math.random()*10);
            }else {
                 num = minPer * courseLength * 60 / 100;
                 int per = num - wrongTime*60;
                fifthPart = (int) ((num) *4/5 +5+ Math.random() * 5);
                SecondPart = (int) (60*wrongTime+(per)/4-5+Math.random()*10);
                ThirdPart = (int) (60*wrongTime+(per)/2-5+Math.random()*10);
                numfourpart = (int) (60*wrongTime+(per)*3/4-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numthirdpart"+tcsn,ThirdPart);
            editor.putInt("numfourpart"+tcsn,numfourpart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }

    }

    private void video(String accessVideoUrl) {

        if (accessVideoUrl == null)
        {
            jcVideoPlayerStandard.setVisibility(View.GONE);

        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            // The video request carries the API base URL as its Referer header.
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.putAll(header);
            jcVideoPlayerStandard.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
            int readLength = sharedPreferences1.getInt("readLength", 0);
            int stId = sharedPreferences1.getInt("stId",0);

            // readLength minutes are turned into milliseconds for the resume point, e.g. 12 min
            // gives 720000.
            jcVideoPlayerStandard.seekToInAdvance = readLength*60*1000;
            Picasso.with(getApplicationContext())
                    .load(R.mipmap.video)
                    .into(jcVideoPlayerStandard.thumbImageView);
            //禁用进度条滚动
            jcVideoPlayerStandard.progressBar.setEnabled(false);


        }

    }


    private void initDialog() {
        // Playback is paused only when the button label reads "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }



        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        final LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped before leaving, and the take-photo screen is started
                // with request code 0, passing stId and the saved photoUrl (empty when none).
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                int stId = sharedPreferences1.getInt("stId",0);
                String photoUrl = sharedPreferences1.getString("photoUrl","");
                Bundle bundle = new Bundle();
                bundle.putInt("stId",stId);
                bundle.putString("photoUrl",photoUrl);
                // "tag" of the course is set to 1 before the photo screen opens: on the way back
                // onRestart runs before onActivityResult, and the mark keeps it from prompting.
                sharedPreferences1.edit().putInt("tag" + sharedPreferences1.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });

        // The window is built focusable and then made non-focusable, with outside touches ignored,
        // so it stays up until the photo button is pressed.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER,0,0);
        // A daemon timer, so its thread does not keep the process alive. Ticks are posted to
        // mOffHandler rather than touching views from the timer thread.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            // The countdown starts at 15 and ticks every second after a 1 s delay. The first
            // message carries 14, and once it reaches 0 it keeps sending 0 until the timer is
            // cancelled.
            int i = 15;
            @Override
            public void run() {
                //实时倒计时

                if (i > 0) {
                    i--;
                }
                //1、定义一个message  添加当前倒计时数据  发送message
                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Shows the photo popup with a 15 second countdown. initDialog4, 5 and 6 are the same except
     * for the request code they pass to the photo screen.
     */
    private void initDialog3() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            // Playback is paused only when the label reads exactly "播放" after trimming; any other
            // label leaves playback as it is.
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView view1 = view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the countdown before leaving, so no more tick messages reach mOffHandler
                // once the photo screen is started.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Preferences are kept per user in a file named after this activity plus the user
                // id. A missing stId is read as 0 and a missing photoUrl as "".
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 marks this popup as the one that started the photo screen; the
                // other popups use 0, 3, 4 and 5.
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 2);
            }
        });
        // The constructor made the popup focusable; this is turned off before showAtLocation,
        // because a change to focusability only takes effect the next time the popup is shown.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // A new Timer is needed on every call, since a cancelled java.util.Timer cannot schedule
        // again. Passing true makes it a daemon thread, so it does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The count stops at 0 but ticks keep coming. For example, the first tick after 1
                // s carries 14, the 15th carries 0, and every later tick carries 0 again until the
                // timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                // run() executes on the timer thread, so the remaining seconds go to mOffHandler
                // in msg.what rather than straight to the views.
                mOffHandler.sendMessage(msg);
            }
        };
        // The first tick comes after a 1000 ms delay, then one tick every 1000 ms.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog4() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 identifies initDialog4 as the popup that started the photo
                // screen.
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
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
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog5() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 identifies initDialog5 as the popup that started the photo
                // screen.
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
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
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    private void initDialog6() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView view1 = view.findViewById(R.id.img_photo1);
        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                // Request code 5 identifies initDialog6 as the popup that started the photo
                // screen.
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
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
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Photo popup with a different layout and no countdown. It has its own field, mPopWindow2, and
     * uses request code 0.
     */
    private void initDialog2() {
        //正常操作弹出拍照
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView view1 = view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = view.findViewById(R.id.le_takepicture1);

        //去拍照
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int stId = sharedPreferences.getInt("stId", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("stId", stId);
                bundle.putString("photoUrl", photoUrl);
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("tcsn", 0), 1).commit();
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);
    }

    //弹窗显示时屏蔽触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops the event before it reaches any view of the activity, so the
        // screen underneath cannot be used while a popup is up.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Apology popup. Its button clears the stored entry for the current tcsn and uschSn, then
     * signals mHandler.
     */
    private void ShowSorryPopwindow() {
        //显示抱歉提示框
        View view = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_sorry = view.findViewById(R.id.le_sorry);
        ImageView img_sorryphoto1 = view.findViewById(R.id.sorry_img_photo1);
        img_sorryphoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSorryPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                int uschSn = sp.getInt("uschSn", 0);
                SharedPreferences.Editor editor = sp.edit();
                // The key joins the numbers with no separator. For example, tcsn 12 and uschSn 3
                // give "format123". Both numbers read as 0 when missing.
                editor.remove("format" + tcsn + uschSn);
                // commit() writes synchronously, so the removal is already stored before message 0
                // is sent.
                editor.commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Message 0 is handled on mHandler's own thread, not on this short-lived
                        // thread.
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_sorry, Gravity.CENTER, 0, 0);
    }

    /**
     * Back press either discards the session (under one minute), blocks on the quiz, or submits
     * progress with the stored snapshot photos. The path depends on how long was studied compared
     * with courseLength minutes.
     */
    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example by leaving full screen,
        // nothing else runs.
        if (Jzvd.backPress()) {
            return;
        }
        // Progress lives in a preferences file named after this class plus the user id, so each
        // user on the device has separate keys.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int courseLength = sharedPreferences.getInt("courseLength", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        // 学习时长，格式为 时:分:秒
        String format = sharedPreferences.getString("format" + tcsn + uschSn, "");
        String[] split = format.split(":");
        String s = split[0];
        String s2 = split[1];
        String s3 = split[2];
        // Converts to seconds. For example, "01:02:03" gives 3600 + 120 + 3 = 3723.
        int time = (Integer.valueOf(s).intValue() * 3600) + (Integer.valueOf(s2).intValue() * 60) + (Integer.valueOf(s3).intValue() * 1);
        // Under 60 seconds nothing is saved. The user chooses between leaving and losing progress,
        // or staying.
        if (time < 60) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView titleTv = dialogView.findViewById(R.id.message);
            // The text tells the user that less than a minute was studied, so progress can't be
            // saved and the course restarts on exit.
            titleTv.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            // 确定和取消按钮
            final TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
            TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            AlertDialog dialog = builder.create();
            dialog.show();
            // The custom view is set after show() so that it replaces the window content the
            // AlertDialog installs when shown.
            dialog.getWindow().setContentView(dialogView);
            // A transparent background lets the inflated layout draw its own frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back and outside touches won't close the dialog, so only the two buttons decide.
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 对话框消失
                    dialog.dismiss();
                    //清除本地数据
                    String uid = UserManger.getUserInfo().getData().getUserId();
                    // Clearing wipes every key in this user's file, not just this course's, so the
                    // next visit starts from nothing.
                    SharedPreferences preferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + uid, MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    // timerTask and timer1 must be non-null here. They are nulled after cancelling
                    // so no later code reuses a stopped timer.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 对话框消失
                    dialog.dismiss();
                }
            });
        } else {
            // courseLength is in minutes. For example, 20 gives 1200 seconds, the minimum for the
            // full-length path.
            int i = courseLength * 60;
            if (time >= i) {
                // Only a full-length session is checked against the quiz. An empty list skips the
                // check.
                if (rowscourseList.size() != 0) {
                    // Stops at the first unanswered or wrongly answered row, shows its 1-based
                    // number and returns without saving.
                    for (int i1 = 0; i1 < rowscourseList.size(); i1++) {
                        boolean select = rowscourseList.get(i1).isSelect();
                        if (!select) {//没做完
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                            builder.setMessage("第" + (i1 + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {
                            boolean loop = rowscourseList.get(i1).isLOOP();
                            if (!loop) {//没对
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                builder.setMessage("第" + (i1 + 1) + "测验题回答错误，请重新答题");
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
                }
                // tphotoMark is the number of snapshot photos taken (0 to 5). Any other value
                // makes the back press do nothing further. Photo keys are "imgurl",
                // "imgurl1".."imgurl4" plus tcsn and uschSn. Time keys are plus tcsn only.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);

                // One photo. The submit request goes out only if its url exists; otherwise
                // initsavedata is used.
                if (tphotoMark == 1) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // substring(3, 8) keeps characters 3 to 7, so the stored time must be at least
                    // 8 characters long or this throws. For example, "00:12:34" gives "12:34".
                    String substring3 = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring3 + "");
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    if (!imgurl.equals("")) {
                        // The submit spinner can't be cancelled by the user.
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // The full-length path always reports courseLength as the studied minutes.
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                } else if (tphotoMark == 0) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);

                } else if (tphotoMark == 2) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    // Submission needs every url to be non-empty. If any is missing, the data goes
                    // to initsavedata instead.
                    if (!imgurl.equals("") && !imgurl1.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }

                } else if (tphotoMark == 3) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }

                } else if (tphotoMark == 4) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = sharedPreferences.getString("imgurl3" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numthirdpartstr.substring(3, 8);
                    String substring6 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(substring6);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    strphotoList.add(userTcPhoto3);

                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("") && !imgurl3.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                } else if (tphotoMark == 5) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = sharedPreferences.getString("imgurl3" + tcsn + uschSn, "");
                    String imgurl4 = sharedPreferences.getString("imgurl4" + tcsn + uschSn, "");

                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcsn, "");
                    String numfourpartstr = sharedPreferences.getString("numfourpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numthirdpartstr.substring(3, 8);
                    String substring6 = numfourpartstr.substring(3, 8);
                    String substring7 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(substring6);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(substring7);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    strphotoList.add(userTcPhoto3);
                    strphotoList.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("") && !imgurl3.equals("") && !imgurl4.equals("")) {

                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                }

            } else if (time < i) {
                // This opens the same file as above, so these values equal tcsn, uschSn and sn.
                SharedPreferences sharedPreferences2 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int tcsn2 = sharedPreferences2.getInt("tcsn", 0);
                int uschSn2 = sharedPreferences2.getInt("uschSn", 0);
                int sn2 = sharedPreferences2.getInt("sn", 0);
                int ntime = time % 60;
                // Whole minutes studied, rounded down. For example, 150 seconds gives 2.
                int mtime = time / 60;
                int tphotoMark = sharedPreferences2.getInt("tphotoMark", 0);
                if (tphotoMark == 1) {
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring3 = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring3 + "");
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    // Partial sessions report mtime instead of courseLength.
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 0) {
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 2) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");

                    // The first photo's time is always sliced, so firsttime must be at least 8
                    // characters on this path too.
                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // A photo with no url keeps its raw stored time, which may be empty. Slicing
                    // happens only when a url exists, so a missing snapshot can't fail on a short
                    // string.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring4 = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring4);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                } else if (tphotoMark == 3) {

                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");

                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");

                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // Same rule as above: the raw time is kept when the url is empty, and sliced
                    // when it isn't.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring4 = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring4);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                } else if (tphotoMark == 4) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numthirdpartstr = sharedPreferences2.getString("numthirdpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");
                    String imgurl3 = sharedPreferences2.getString("imgurl3" + tcsn2 + uschSn2, "");
                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring6 = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring6);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String substring7 = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(substring7);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 5) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numthirdpartstr = sharedPreferences2.getString("numthirdpartstr" + tcsn2, "");
                    String numfourpartstr = sharedPreferences2.getString("numfourpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");

                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");
                    String imgurl3 = sharedPreferences2.getString("imgurl3" + tcsn2 + uschSn2, "");
                    String imgurl4 = sharedPreferences2.getString("imgurl4" + tcsn2 + uschSn2, "");

                    String substring3 = firsttime.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring6 = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring6);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String substring7 = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(substring7);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        String substring8 = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(substring8);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    strphotoList.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                }
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(sensorManager!=null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops every Jzvd player so no video keeps running while the screen is paused.
        Jzvd.releaseAllVideos();
    }
    /**
     * Shows a full-screen popup that only img_photo1 can close. The click re-reads tphotoMark and
     * posts the matching message to mHandler.
     */
    private void initStopDialog() {
        View stopView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        // Passes focusable true here, but setFocusable(false) below overrides it before the popup
        // is shown.
        mStopPopWindow = new PopupWindow(stopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = stopView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears ishave when the user closes the popup.
                ishave=false;
                mStopPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Activity.MODE_PRIVATE);
                // Mark 0 sends message 2 and marks 1 to 5 send messages 0, 3, 4, 5, 6, so message
                // 1 is never sent from here. Any other mark sends nothing.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                if (tphotoMark == 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                } else if (tphotoMark==0){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(2);
                        }
                    }).start();
                }else if (tphotoMark==2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                        }
                    }).start();
                }else if (tphotoMark==3){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }else if (tphotoMark==4){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);
                        }
                    }).start();
                }else if (tphotoMark==5){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);
                        }
                    }).start();
                }
            }
        });
        // With outside touches also off, tapping outside the popup does not close it.
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        // Centres the popup over le_parement, so that view must already be attached to the window.
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * Saves progress every time the screen stops, including on rotation and when the app goes to
     * the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resave();
    }
    /**
     * Rebuilds the watched time and snapshot list from this user's prefs and passes them to
     * initsavedata1. Nothing is saved under one full minute or when tphotoMark is outside 0 to 5.
     */
    public void resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences jzvdplayer = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Activity.MODE_PRIVATE);
        int tcsn = jzvdplayer.getInt("tcsn",0);
        int uschSn = jzvdplayer.getInt("uschSn",0);
        int sn = jzvdplayer.getInt("sn",0);
        int tphotoMark = jzvdplayer.getInt("tphotoMark",0);
        // The key joins tcsn and uschSn with no separator. For example, tcsn 12 with uschSn 3 and
        // tcsn 1 with uschSn 23 both read "format123".
        String tvideotime = jzvdplayer.getString("format"+tcsn+uschSn, "");//时间
        // An empty value means no time was stored for this lesson, so nothing is saved.
        if(!tvideotime.equals("")) {
            // Expects "H:M:S". A value with fewer than three parts throws
            // ArrayIndexOutOfBoundsException. A part that is not a number throws
            // NumberFormatException.
            String[] split = tvideotime.split(":");
            String s =  split[0];
            String s1 = split[1];
            String s2 = split[2];
            // Despite the name, this is in seconds. For example, "01:02:03" gives 3600 + 120 + 3 =
            // 3723.
            int msTime =  Integer.valueOf(s)*3600+Integer.valueOf(s1)*60+Integer.valueOf(s2)*1;
            // Under one minute nothing is saved, so a short watch is not recorded.
            if(msTime>=60){
                int number = (msTime%60);
                // Whole minutes, rounded down. For example, 3723 seconds gives 62.
                int readLength = msTime/60;
                LogUtils.e("readLength",readLength+"");
                // tphotoMark is the number of snapshots to send (1 to 5). Mark 0 also sends one
                // snapshot, but keeps its stored time as it is.
                if(tphotoMark==1) {

                    String imgurl = jzvdplayer.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    // Keeps characters 3 to 7. For example, "00:12:34" becomes "12:34". A
                    // firsttime shorter than 8 characters, including an empty one, throws
                    // StringIndexOutOfBoundsException.
                    String substring1 = firsttime.substring(3,8);
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring1);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==0){
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==2){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    // A photo with no URL keeps its raw time string, possibly empty. Only a photo
                    // with a URL has its time cut to characters 3 to 7, so its time must be at
                    // least 8 characters long.
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numFifthpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==3){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numFifthpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==4){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = jzvdplayer.getString("numthirdpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String imgurl3 = jzvdplayer.getString("imgurl3" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numthirdpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    if(imgurl3.equals("")) {
                        // numFifthpartstr always goes with the last photo, whatever the photo
                        // count.
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String substring4 = numFifthpartstr.substring(3,8);
                        userTcPhoto3.setSnapTime(substring4);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==5){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numfourpartstr = jzvdplayer.getString("numfourpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = jzvdplayer.getString("numthirdpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String imgurl3 = jzvdplayer.getString("imgurl3" + tcsn+uschSn, "");
                    String imgurl4 = jzvdplayer.getString("imgurl4" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numthirdpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    if(imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String substring4 = numfourpartstr.substring(3,8);
                        userTcPhoto3.setSnapTime(substring4);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    if(imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    }else {
                        String substring5 = numFifthpartstr.substring(3,8);
                        userTcPhoto4.setSnapTime(substring5);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    photoList.add(userTcPhoto4);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }

            }

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Progress lives in a preferences file named after the user, so each user's records stay
        // apart. This runs each time the screen returns from the stopped state.
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        // A nonzero "tag" for this course skips the dialog entirely and only resets the tag to 0,
        // so the next restart asks again.
        int tag = sp.getInt("tag" + tcsn, 0);
        if (tag == 0) {
            int uschSn = sp.getInt("uschSn", 0);
            // The stored value must have the form hours:minutes:seconds with three numeric parts,
            // or the split and parsing below fail.
            String[] split = sp.getString("format" + tcsn + uschSn, "").split(":");
            String hour = split[0];
            String minute = split[1];
            String seconds = split[2];
            // Example: "01:02:05" gives 3600 + 120 + 5 = 3725 seconds.
            int sumseconds = ((Integer.valueOf(hour)) * 60 * 60) + ((Integer.valueOf(minute)) * 60) + ((Integer.valueOf(seconds)) * 1);
            // Under 60 seconds nothing is saved. The user can only discard the session or keep
            // studying.
            if (sumseconds < 60) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                View diologView = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = diologView.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView positiveButton = diologView.findViewById(R.id.positiveButton);
                final TextView negativeButton = diologView.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                // The content view is set after show(), because AlertDialog installs its own
                // layout when it is shown and would replace an earlier one.
                dialog.getWindow().setContentView(diologView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key and outside taps cannot close the dialog, so one of the two buttons
                // must be chosen.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        // This clears the whole per-user file, not just this course, so every
                        // stored key for this user is dropped.
                        edit.clear();
                        edit.commit();

                        // Both timer fields must be non-null here. They are nulled after
                        // cancelling so they are not reused.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        SharedPreferences.Editor edit = sp.edit();
                        // Resetting the tag makes the dialog appear again on the next restart.
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();

                    }
                });
            } else {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                View diologView = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = diologView.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView positiveButton = diologView.findViewById(R.id.positiveButton);
                final TextView negativeButton = diologView.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                dialog.getWindow().setContentView(diologView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        int sn = sp.getInt("sn", 0);
                        int uschSn = sp.getInt("uschSn", 0);
                        String[] split = sp.getString("format" + tcsn + uschSn, "").split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String seconds = split[2];
                        // This uses the same hours:minutes:seconds parsing as above.
                        int sumseconds = ((Integer.valueOf(hour)) * 60 * 60) + ((Integer.valueOf(minute)) * 60) + ((Integer.valueOf(seconds)) * 1);
                        int s = sumseconds % 60;
                        // Only whole minutes are sent. For example, 3725 seconds gives 62.
                        int s1 = sumseconds / 60;
                        int tphotoMark = sp.getInt("tphotoMark", 0);
                        // tphotoMark picks how many photo entries are sent. Marks 0 and 1 send
                        // one, and marks 2 to 5 send that many. Any other value sends nothing.
                        if (tphotoMark == 1) {
                            String strurl = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            List<UserTcPhoto> list = new ArrayList<>();
                            // This keeps the five characters at indexes 3 to 7, so the stored time
                            // must be at least 8 characters long.
                            String strdate = strtime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(strdate);
                            photo.setUrl(strurl);
                            list.add(photo);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);

                        } else if (tphotoMark == 0) {
                            String strurl = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            // Mark 0 sends the stored time whole, without the substring trim used
                            // by mark 1.
                            photo.setSnapTime(strtime);
                            photo.setUrl(strurl);
                            list.add(photo);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);

                        } else if (tphotoMark == 2) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            // The last photo always takes its time from the "numFifthpartstr" key,
                            // whatever the photo count.
                            String strtime1 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            // An empty URL keeps the stored time untrimmed, because that slot may
                            // never have been filled. Only filled slots are cut to five
                            // characters.
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime1);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime1.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 3) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            // Photo times follow the key order first, second, third, four, Fifth.
                            // Unused middle keys are skipped for smaller counts.
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);
                            }
                            list.add(photo3);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 4) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numthirdpartstr" + tcsn, "");
                            String strtime4 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strid4 = sp.getString("imgurl3" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);

                            }

                            list.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (strid4.equals("")) {
                                photo4.setSnapTime(strtime4);
                                photo4.setUrl(strid4);
                            } else {
                                String strdate1 = strtime4.substring(3, 8);
                                photo4.setSnapTime(strdate1);
                                photo4.setUrl(strid4);
                            }
                            list.add(photo4);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 5) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numthirdpartstr" + tcsn, "");
                            String strtime4 = sp.getString("numfourpartstr" + tcsn, "");
                            String strtime5 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strid4 = sp.getString("imgurl3" + tcsn + uschSn, "");
                            String strid5 = sp.getString("imgurl4" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);

                            }

                            list.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (strid4.equals("")) {
                                photo4.setSnapTime(strtime4);
                                photo4.setUrl(strid4);
                            } else {
                                String strdate1 = strtime4.substring(3, 8);
                                photo4.setSnapTime(strdate1);
                                photo4.setUrl(strid4);
                            }
                            list.add(photo4);
                            UserTcPhoto photo5 = new UserTcPhoto();
                            if (strid5.equals("")) {
                                photo5.setSnapTime(strtime5);
                                photo5.setUrl(strid5);
                            } else {
                                String strdate1 = strtime5.substring(3, 8);
                                photo5.setSnapTime(strdate1);
                                photo5.setUrl(strid5);
                            }
                            list.add(photo5);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // This has the same effect as the other "continue" button: the tag is
                        // reset and the dialog returns on the next restart.
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A nonzero tag is consumed here without a dialog.
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("tag" + tcsn, 0);
            edit.commit();
        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file viewer is released before the other teardown steps.
        FileParseUtil.releaseFileView();
        // Popups are dismissed so no window outlives the activity.
        if (mPopWindow != null) mPopWindow.dismiss();
        if (mSorryPopWindow != null) mSorryPopWindow.dismiss();
        if (mPopWindow2 != null) mPopWindow2.dismiss();
        if (mStopPopWindow != null) mStopPopWindow.dismiss();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            //把mProgressDialog设置为空
            mProgressDialog = null;
        }
        // Passing null removes every pending callback and message, so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Only messages with what 0 are removed. Other message codes on this handler stay queued.
        musicHandler.removeMessages(0);
        // After release the player must not be used again, which is why the music messages are
        // removed first.
        mediaPlayer.release();
        EventBus.getDefault().unregister(this);
        // This stops and resets every Jzvd video player in the process, not only this screen's.
        Jzvd.releaseAllVideos();
        String name1 = "CameraSwitchView";
        // The camera choice is wiped on every destroy, including configuration changes, so it
        // never outlives this screen.
        SharedPreferences sp1 = this.getSharedPreferences(name1, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sp1.edit();
        edit1.clear();
        edit1.commit();
    }

    /**
     * EventBus delivers this on the main thread, so views are touched directly.
     * HelpUtil.getBitmapByUrl also runs on this thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        //在UI线程执行
        String messageContent = event.getMessage();
        String messageContenturl = event.getMessageurl();
        int studyState=event.getFaceRecgMark();
        // isphotoupload decides between drawing the new photo into a slot and resetting a slot to
        // tongming.
        boolean isphotoupload = event.isIsphoto();
        int code=event.getCode();
        // All three values come from a preference file named after this class plus the user id, so
        // each user keeps separate state. Missing keys read as 0. With photoMark 0, no slot branch
        // below runs, so nothing is drawn or stored. In the studyState 1/2 failure path, timerTask
        // is still cancelled and a dialog still opens.
        int tcsn=getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).getInt("tcsn",0);
        int uschSn = this.getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("uschSn", 0);
        int photoMark=getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).getInt("tphotoMark",0);
        LogUtils.e("测试","onEventMainThread: "+studyState+" "+isphotoupload+" "+code);
        // studyState 1 or 2 takes the branch with the success toast. On failure, that branch also
        // cancels timerTask and shows a dialog chosen by code. Any other studyState takes the
        // branch at 497.
        if (studyState == 1 || studyState == 2) {
            if (isphotoupload) {
                // This is the only place the success toast is shown. The branch at 497 fills slots
                // silently.
                Toasty.success(LearnthemticlearningDetailsActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    // The key is a prefix followed by tcsn and uschSn, joined as text with no
                    // separator. For example, tcsn 12 and uschSn 3 give "imgurl123". Slots pair
                    // with prefixes as show_camera_iv → "imgurl", show_camera_iv1 → "imgurl1", up
                    // to show_camera_iv4 → "imgurl4". The same pairing is used by the reset
                    // branches and the remove list at 367. The stored value is messageContent, not
                    // the URL drawn in the slot.
                    et.putString("imgurl" + tcsn+uschSn, messageContent);
                    et.commit();
                }else if(photoMark==2){
                    // Under photoMark 2 and 3, le_course1 is hidden even when no slot turns out to
                    // be free.
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free while its current drawable shares its ConstantState
                    // with R.mipmap.tongming. Drawables loaded from the same resource share one
                    // state, but a bitmap set through setImageBitmap gets a new one, so a filled
                    // slot never matches. getDrawable() must not be null here or this chain throws
                    // NullPointerException, so every slot compared this way needs an image set
                    // before events arrive.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    // From photoMark 4 on, le_course1 is set only inside the branch that matched a
                    // slot. It is hidden for slots 0 to 2 and shown for slots 3 and 4. When no
                    // slot is free, its visibility is left as it was. Marks 2 and 3 instead hide
                    // it before checking any slot.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                // Under photoMark 4, show_camera_iv3 is taken only when it has no
                                // drawable at all. A show_camera_iv3 that displays tongming does
                                // not qualify here, unlike under photoMark 5 at 199.
                                if(show_camera_iv3.getDrawable()==null){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    // show_camera_iv4 is reachable only with photoMark 5, once the
                                    // four earlier slots are all taken.
                                    if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setWillNotDraw(false);
                                        show_camera_iv4.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                        show_camera_iv4.setImageBitmap(bitmap);
                                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                        et.putString("imgurl4" + tcsn+uschSn, messageContent);
                                        et.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // Every failed upload in this branch cancels timerTask before any slot or dialog
                // work. timer1 itself is not cancelled here; only the code 1 and 2 dialog buttons
                // do that. timerTask must be non-null at this point.
                timerTask.cancel();
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // photoMark 1 always resets show_camera_iv and blanks its key, whatever the
                    // slot was showing.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, "");
                    et.commit();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // A reset picks the same slot a success would fill: the first one still
                    // showing tongming. Slots filled before it keep their pictures and their
                    // stored values. The key is overwritten with "" rather than removed.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv3.getDrawable()!=null){
                                        if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                            et.putString("imgurl4" + tcsn+uschSn, "");
                                            et.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // code picks the follow-up dialog. Codes 1 and 2 clear this course's stored keys
                // and finish the activity. Code 3 and every other value offer a retake or a look
                // at the avatar.
                if(code==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    dialog_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView dialog_bt = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_ex = inflate.findViewById(R.id.negativeButton);
                    dialog_ex.setVisibility(View.GONE);
                    dialog_bt.setText("上传头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The content is set after show(), because AlertDialog installs its own layout
                    // when first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is not cancelable, so Back and outside taps do nothing. The
                    // button is the only way out, which ensures the cleanup below runs before
                    // finish().
                    dialog.setCancelable(false);
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Stops the whole timer and drops both references. timer1 and
                            // timerTask are null from here on.
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE).edit();
                            // The five image keys match the ones written in the slot branches.
                            // format and accessAudioUrl are also keyed by tcsn plus uschSn.
                            // firsttime, num, intfirsttime and tag are keyed by tcsn alone, so
                            // they are shared by every uschSn under the same tcsn.
                            et.remove("imgurl"+tcsn+uschSn);
                            et.remove("imgurl1"+tcsn+uschSn);
                            et.remove("imgurl2"+tcsn+uschSn);
                            et.remove("imgurl3"+tcsn+uschSn);
                            et.remove("imgurl4"+tcsn+uschSn);
                            et.remove("format"+tcsn+uschSn);
                            et.remove("firsttime"+tcsn);
                            et.remove("num"+tcsn);
                            et.remove("intfirsttime"+tcsn);
                            et.remove("accessAudioUrl"+tcsn+uschSn);
                            et.remove("tag"+tcsn);
                            // commit() writes synchronously, so the removals are persisted before
                            // finish() closes the page.
                            et.commit();
                            finish();
                        }
                    });
                }else if(code==2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    dialog_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView dialog_bt = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_ex = inflate.findViewById(R.id.negativeButton);
                    dialog_ex.setVisibility(View.GONE);
                    dialog_bt.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE).edit();
                            et.remove("imgurl"+tcsn+uschSn);
                            et.remove("imgurl1"+tcsn+uschSn);
                            et.remove("imgurl2"+tcsn+uschSn);
                            et.remove("imgurl3"+tcsn+uschSn);
                            et.remove("imgurl4"+tcsn+uschSn);
                            et.remove("format"+tcsn+uschSn);
                            et.remove("firsttime"+tcsn);
                            et.remove("num"+tcsn);
                            et.remove("intfirsttime"+tcsn);
                            et.remove("accessAudioUrl"+tcsn+uschSn);
                            et.remove("tag"+tcsn);
                            et.commit();
                            finish();
                        }
                    });
                } else if( code==3){
                    // timerTask was already cancelled at 225. Calling cancel() again on a
                    // TimerTask has no further effect.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView dialog_bt1 = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_bt = inflate.findViewById(R.id.negativeButton);
                    TextView head = inflate.findViewById(R.id.title);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    head.setVisibility(View.VISIBLE);
                    dialog_bt.setText("我的头像");
                    dialog_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE);
                            // stId and photoUrl come from the same per-user preference file and
                            // default to 0 and "" when absent. Both are passed to
                            // LearnthemticlearTakePhotoActivity with request code 0.
                            int studyId = et.getInt("stId", 0);
                            String oldheadimg=et.getString("photoUrl","");
                            Bundle bd = new Bundle();
                            bd.putInt("stId",studyId);
                            bd.putString("photoUrl",oldheadimg);
                            et.edit().putInt("tag" + et.getInt("tcsn", 0), 1).commit();
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bd, 0);
                        }
                    });
                    // The negativeButton carries the "我的头像" label and opens
                    // showTakePhotoPopupWindow(). The positiveButton above opens the photo
                    // activity instead.
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }else {
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView dialog_bt1 = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_bt = inflate.findViewById(R.id.negativeButton);
                    TextView head = inflate.findViewById(R.id.title);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    head.setVisibility(View.VISIBLE);
                    dialog_bt.setText("我的头像");
                    dialog_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE);
                            int studyId = et.getInt("stId", 0);
                            String oldheadimg=et.getString("photoUrl","");
                            Bundle bd = new Bundle();
                            bd.putInt("stId",studyId);
                            bd.putString("photoUrl",oldheadimg);
                            et.edit().putInt("tag" + et.getInt("tcsn", 0), 1).commit();
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bd, 0);
                        }
                    });
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        } else{
            // For a studyState other than 1 or 2, slots are filled or reset the same way, but
            // there is no success toast, no timer cancel and no dialog.
            if(isphotoupload){
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, messageContent);
                    et.commit();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                // As at 155, show_camera_iv3 qualifies under photoMark 4 only when
                                // it holds no drawable.
                                if(show_camera_iv3.getDrawable()==null){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setWillNotDraw(false);
                                        show_camera_iv4.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                        show_camera_iv4.setImageBitmap(bitmap);
                                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                        et.putString("imgurl4" + tcsn+uschSn, messageContent);
                                        et.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, "");
                    et.commit();
                    // The failure toast appears only inside a branch that actually reset a slot.
                    // If no slot qualifies, the user sees no message.
                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv3.getDrawable()!=null){
                                        if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                            et.putString("imgurl4" + tcsn+uschSn, "");
                                            et.commit();
                                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                                        }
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
     * Shows the non-cancelable avatar dialog with the last stored photoUrl. Only tv_photo6 gets a
     * listener here.
     */
    private void showTakePhotoPopupWindow() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view2 = View.inflate(this, R.layout.diolog_photo_layout, null);

        // Same per-user file that onActivityResult reads and writes, so a photoUrl saved there
        // shows up here.
        SharedPreferences mShare2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = mShare2.getString("photoUrl", "");

        ImageView imageView = view2.findViewById(R.id.img_photo2);
        // With no stored URL the layout's own image stays; Picasso is only asked to load a
        // non-empty URL.
        if (!photoUrl.equals("")) {
            Picasso.with(LearnthemticlearningDetailsActivity.this)
                    .load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(imageView);
        }
        TextView tv_photo6 = view2.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = view2.findViewById(R.id.tv_photo5);

        // The dialog is shown before its window content is replaced. An AlertDialog builds its own
        // layout when first shown, so this custom view has to be set afterwards.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close the dialog; only its buttons leave it.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor edit = mShare3.edit();
                // tcsn defaults to 0 when nothing has been stored yet, so the flag then lands on
                // key "tag0".
                int tcsn = mShare3.getInt("tcsn", 0);
                {
                    // The flag is committed before leaving for the camera, so it is already on
                    // disk when the result arrives.
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                }

                // Request code 1: the result is handled by case 1 of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();

            }
        });
    }

    /**
     * tcSn is unboxed before the call, so it must not be null; the other boxed values are passed
     * on as they are.
     */
    private void userStCourseSave(Integer stId, Integer courseLength, Integer
            isCompleted, Integer tcSn, Integer courseType, String videoTime,
                                  Integer uschSn, List<UserTcPhoto> userStTcPhotoList, final int code) {
        new Login().getSureSpeciedcourse(stId, courseLength, isCompleted, tcSn.intValue(), courseType, videoTime, uschSn, userStTcPhotoList, this, code);
    }

    /**
     * 调用拍照之后的回调结果
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0, 2, 3, 4 and 5 come back from a photo check and share one flow. Each
        // adds one second to the stored elapsed time, then either stops the timer or sends the
        // next message on mHandler (tag<tcsn> was set before the photo screen opened, and
        // onRestart has consumed it). Request code 1 comes back from the avatar capture started
        // in showTakePhotoPopupWindow.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // A missing intent or an empty "url" extra returns early. Elapsed time then
                    // stays unchanged, and no next message is sent.
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    // The stored value must be "h:m:s" with two colons. Without the key the
                    // default "" makes indexOf return -1, and the substring calls below throw.
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    // One second is added on top of the stored time. Example: "0:12:59" gives
                    // 0*3600 + 12*60 + 59 + 1 = 780.
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    // The advanced time replaces the old value under the same key, so each
                    // accepted photo moves it forward by exactly one second.
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    // courseLength is compared in minutes. With courseLength 20 the timer stops
                    // once 1200 seconds are reached. An unset courseLength of 0 stops it on the
                    // first result.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // tphotoMark 1 maps to message 0, and marks 2 to 5 map to messages 3 to 6.
                        // Any other mark, including the default 0, sends nothing.
                        if (tphotoMark == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (tphotoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                // Case 0 accepts every mark from 1 to 5. Each later request code n below only
                // reacts to marks n and higher.
                break;
            case 1:
                // Result 1 means a new avatar was captured. Result 2 means the upload failed. Both
                // dialogs lead either to the photo check or back to the avatar dialog.
                if (resultCode == 1) {
                    // data is read without a null check, unlike the other cases.
                    String url = data.getStringExtra("url");
                    SharedPreferences mShare2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = mShare2.edit();
                    // The URL is committed to the same file that the positive button reads below,
                    // so the check gets the avatar just stored.
                    edit2.putString("photoUrl", url);
                    edit2.commit();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv_content = view2.findViewById(R.id.positiveButton);
                    TextView tv_cancel = view2.findViewById(R.id.negativeButton);
                    TextView tv_title = view2.findViewById(R.id.message);
                    TextView tv_title1 = view2.findViewById(R.id.title);
                    // Only the "title" view is hidden here; the failure branch hides it too and
                    // also fills title1.
                    tv_title1.setVisibility(View.INVISIBLE);
                    tv_title.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv_cancel.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            // stId defaults to 0 when it was never stored.
                            int stId = mShare3.getInt("stId", 0);
                            String photoUrl = mShare3.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("stId", stId);
                            bundle.putString("photoUrl", photoUrl);
                            // Request code 0, so the check result goes through case 0 and accepts
                            // any tphotoMark from 1 to 5.
                            mShare3.edit().putInt("tag" + mShare3.getInt("tcsn", 0), 1).commit();
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Goes back to the avatar dialog, which can start another capture with
                            // request code 1.
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv_content = view2.findViewById(R.id.positiveButton);
                    TextView tv_cancel = view2.findViewById(R.id.negativeButton);
                    TextView tv_title = view2.findViewById(R.id.message);
                    TextView tv_title2 = view2.findViewById(R.id.title);
                    TextView tv_title1 = view2.findViewById(R.id.title1);
                    tv_title2.setVisibility(View.INVISIBLE);
                    tv_title1.setText("请点我的头像！");
                    tv_title.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv_cancel.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            int stId = mShare3.getInt("stId", 0);
                            String photoUrl = mShare3.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("stId", stId);
                            bundle.putString("photoUrl", photoUrl);
                            // Same path as after a successful upload: the photo check starts with
                            // request code 0 and the stored photoUrl.
                            mShare3.edit().putInt("tag" + mShare3.getInt("tcsn", 0), 1).commit();
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            // Same flow as case 0, except tphotoMark 1 is not handled.
            case 2:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Marks 2 to 5 map to messages 3 to 6.
                        if (tphotoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 3 to 5 send a message.
            case 3:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 4 and 5 send a message.
            case 4:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 5 sends message 6.
            case 5:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    // The course-length check still runs first, so at or past the limit the timer
                    // is cancelled and no message is sent.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 5) {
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

    /** 禁止学习时段 */
    private boolean forbidHourJudge() {
        boolean b = false;
        // forbidHour must hold two integers separated by a comma; anything else throws
        // NumberFormatException or ArrayIndexOutOfBoundsException.
        int startHour = Integer.valueOf(forbidHour.split(",")[0]);
        int endHour = Integer.valueOf(forbidHour.split(",")[1]);
        // getHours reads the hour in the device's default time zone.
        int timeBaseHour = new Date().getHours();
        // For a same-day pair such as "6,23", the result is true only before 6 or from 23 onwards.
        if (startHour < endHour) {// 禁止学习时段在一天内[6,23]
            if (timeBaseHour < startHour || timeBaseHour > endHour - 1)
                b = true;
            else
                b = false;
        } else {// 禁止学习时段为跨天[23,6]
            // With the default "23,6" this branch returns true for hours 6 through 22 and false
            // for 23 and 0 to 5, so endHour is inclusive and startHour exclusive.
            if (timeBaseHour >= endHour && timeBaseHour <= startHour - 1)
                b = true;
            else
                b = false;
        }
        return b;
    }

    private void showAlertDialog(String downLoadUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle,
                null);
        mDownloadPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(contentView);
        // This overrides the focusable flag passed to the constructor, so the full-screen popup
        // does not take key focus.
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
         CircularProgressView circularProgressView = contentView.findViewById(R.id.circleProgress);
         // 显示下载进度
        final TextView progressTxt = contentView.findViewById(R.id.progressTxt);
         TextView hintTxt = contentView.findViewById(R.id.hintTxt);
        // The whole hint text waves, one cycle every 3000 ms, until the popup is dismissed.
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3 * 1000)
                .build();
        downLoadFromNet(downLoadUrl,circularProgressView,progressTxt);

    }

    private void downLoadFromNet(String url, final CircularProgressView circularProgressView, final TextView progressTxt) {

        // 如果目标文件存在但为空，则删除文件
        File targetFile = FileParseUtil.getCacheFile(url);
        // An empty cached file is deleted and this call ends without downloading. A non-empty
        // cached file is downloaded again and overwritten.
        if (targetFile.exists() && targetFile.length() <= 0) {
            targetFile.delete();
            return;
        }
        // 开始下载文件
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // The callbacks run on an OkHttp worker thread, so every view change below goes through
        // runOnUiThread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LearnthemticlearningDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        showToast("网络连接错误");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful()) {
                    responseBody.close();
                    onFailure(call, null);
                    return;
                }
                int contentLength = (int) responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();

                String filePath = url.substring(url.lastIndexOf("/"));
                File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String path = sdCardDir.getPath();

                File file = FileParseUtil.getCacheFile(url);

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buff = new byte[1024];
                int len = 0;
                int sum = 0;

                try {
                while ((len = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    sum += len;
                    // Multiplying by 100.0 keeps the math in double, so sum * 100 cannot overflow
                    // int. For example, 512 of 2048 bytes gives 25.
                    final int currProgress = contentLength > 0 ? (int) ((sum * 100.0) / contentLength) : 0;

                    // 更新进度条
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(currProgress);
                            progressTxt.setText(currProgress + "%");
                        }
                    });
                    try {
                        // This pauses 1 ms per chunk, which slows the loop.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                } catch (IOException e) {
                    // A download cut off midway is not kept as the document: the popup closes
                    // with the failure's message.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    fileOutputStream.close();
                    responseBody.close();
                }
                // 下载完成后，切回到主线程，关闭弹窗并显示文件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs only after the stream reaches end of file.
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

    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
        private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
        private LinearLayout checkbox_ll;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int itemLayoutId) {

            super(context, mList, itemLayoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {

            TextView tv = (TextView) holder.getView(R.id.tv_course2);
            ImageView img = (ImageView) holder.getView(R.id.img_course_item);
            tv.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

            // A null URL hides the image. A URL containing "aliyuncs.com" is loaded as given. Any
            // other value goes through AppInterfaceConfig.getRequestUrl first.
            if (mList.get(position).getUrl() == null) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img);
                }
            }
           // This starts empty on every bind. It therefore holds only the letters ticked since
           // this row was last bound, in the order they were ticked, and that order is what
           // reaches listToStr below.
           final List<String> answers = new ArrayList<>();

            checkbox_ll = (LinearLayout) holder.getView(R.id.checkbox_ll);
            checkBoxA = checkbox_ll.findViewById(R.id.checkbox_course0);
            checkBoxB = checkbox_ll.findViewById(R.id.checkbox_course1);
            checkBoxC = checkbox_ll.findViewById(R.id.checkbox_course2);
            checkBoxD = checkbox_ll.findViewById(R.id.checkbox_course3);
            checkBoxE = checkbox_ll.findViewById(R.id.checkbox_course4);
            checkBoxF = checkbox_ll.findViewById(R.id.checkbox_course5);

            radioGroup = (LiumRadioGroup) holder.getView(R.id.course_rg);
            radioButtonA = radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = radioGroup.findViewById(R.id.radioButton_course3);
            radioButtonE = radioGroup.findViewById(R.id.radioButton_course4);
            radioButtonF = radioGroup.findViewById(R.id.radioButton_course5);


            // Index i in each of these arrays stands for the same option letter, for example index
            // 2 is C in all four.
            final CheckBox[] checkBoxs = new CheckBox[]{checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
            final RadioButton[] radioButtons = new RadioButton[]{radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE,radioButtonF};
            final String[] options = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(),
                    mList.get(position).getOptionC(), mList.get(position).getOptionD(),
                    mList.get(position).getOptionE(), mList.get(position).getOptionF()};
            final String[] numLables = new String[]{"A", "B", "C", "D", "E", "F"};

            if (mList.get(position).getqType() == 2) {
                checkbox_ll.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                buttonShow(checkBoxs, options, numLables);
            } else {
                checkbox_ll.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                buttonShow(radioButtons, options, numLables);
            }

            // Click listeners go only on the check boxes. Radio choices are handled by the group
            // listener further down.
            for (int i = 0; i < 6; i++) {
                final int finalI = i;
                checkBoxs[finalI].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking one box clears the selected flag only when no ticked letters
                        // remain. Unticking B while A is still ticked leaves it set.
                        if (!checkBoxs[finalI].isChecked()) {
                            answers.remove(numLables[finalI]);
                            if (answers.size() <= 0) {
                                item.setSelect(false);
                            }
                        } else {
                            item.setSelect(true);
                            answers.add(numLables[finalI]);
                        }
                        LogUtils.e("测试","LearnthemticlearningDetailsActivity: "+listToStr(answers));
                        // setLOOP is recomputed on every click from the whole current list. A
                        // partial set such as "A" against a right option built from A and C gives
                        // false.
                        if (mList.get(position).getRightOption()
                                .equals(listToStr(answers))) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                        }
                    }

                });
            }


            // The prompt setting lives in a preferences file per user, named from this activity
            // name plus the user id. A missing key reads as 0, which means no prompt.
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId
                    , MODE_PRIVATE);
            int promptMark = preferences.getInt("apromptMark",0);

            // The listener is removed before the stored choice is restored. Otherwise check()
            // would fire the old listener, marking the item selected and writing getChecked back
            // as if the user had tapped it.
            radioGroup.setOnCheckedChangeListener(null);
            // getChecked stores 1 to 6 for A to F. Any other value, including 0 for an unanswered
            // question, clears the group.
            switch (item.getChecked()) {
                case 1:
                    radioGroup.check(R.id.radioButton_course);
                    // When the restored choice is wrong and prompting is on, the radio button
                    // field for the right letter is animated. The selected letter itself is never
                    // animated, because the branch for it is already taken above.
                    String optionA = mList.get(position).getRightOption();

                    if("A".equals(optionA)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionA.equals("B")){
                            radioButtonB.startAnimation(animation);
                        } else if(optionA.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionA.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionA.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionA.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 2:
                    radioGroup.check(R.id.radioButton_course1);
                    String optionB = mList.get(position).getRightOption();
                    if("B".equals(optionB)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionB.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionB.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionB.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionB.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionB.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 3:
                    radioGroup.check(R.id.radioButton_course2);
                    String optionC = mList.get(position).getRightOption();
                    if("C".equals(optionC)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionC.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionC.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionC.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionC.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionC.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 4:
                    radioGroup.check(R.id.radioButton_course3);
                    String optionD = mList.get(position).getRightOption();
                    if("D".equals(optionD)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionD.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionD.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionD.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionD.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionD.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 5:
                    radioGroup.check(R.id.radioButton_course4);
                    String optionE = mList.get(position).getRightOption();
                    if("E".equals(optionE)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionE.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionE.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionE.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionE.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionE.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 6:
                    radioGroup.check(R.id.radioButton_course5);
                    String optionF = mList.get(position).getRightOption();
                    if("F".equals(optionF)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionF.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionF.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionF.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionF.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionF.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }
                        }
                    }
                    break;
                default:
                    radioGroup.clearCheck();
                    break;
            }
            // After this the group no longer carries R.id.course_rg as its id. It takes the row
            // position instead, for example 0 for the first question.
            radioGroup.setId(position);
            // This listener runs only for user changes, since it is attached after the restored
            // state is set. It records the choice as 1 to 6 and recomputes setLOOP in the same way
            // as the restore switch above.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    item.setSelect(true);
                    // The prompt setting is read again at tap time, so a change made after the row
                    // was bound still takes effect.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId
                            , MODE_PRIVATE);
                    int promptMark = preferences.getInt("apromptMark",0);
                    // A checkedId that matches none of the six buttons still marks the item
                    // selected but leaves getChecked and setLOOP as they were.
                    if (checkedId == R.id.radioButton_course) {
                        mList.get(position).setChecked(1);
                        String optionA = mList.get(position).getRightOption();
                        if("A".equals(optionA)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionA.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionA.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionA.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionA.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionA.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }

                    } else if (checkedId == R.id.radioButton_course1) {
                        mList.get(position).setChecked(2);
                        String optionB = mList.get(position).getRightOption();
                        if("B".equals(optionB)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionB.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionB.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionB.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionB.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionB.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course2) {
                        mList.get(position).setChecked(3);
                        String optionC = mList.get(position).getRightOption();
                        if("C".equals(optionC)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionC.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionC.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionC.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionC.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionC.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course3) {
                        mList.get(position).setChecked(4);
                        String optionD = mList.get(position).getRightOption();
                        if("D".equals(optionD)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionD.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionD.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionD.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionD.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionD.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course4) {
                        mList.get(position).setChecked(5);
                        String optionE = mList.get(position).getRightOption();
                        if("E".equals(optionE)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionE.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionE.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionE.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionE.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionE.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    }else if (checkedId == R.id.radioButton_course5) {
                        mList.get(position).setChecked(6);
                        String optionF = mList.get(position).getRightOption();
                        if("F".equals(optionF)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionF.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionF.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionF.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionF.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionF.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                }
                            }
                        }
                    }
                }
            });
        }



        //判断是否为空
        private void buttonShow(Button[] buttons, String[] isDatas, String[] datas) {

            // isDatas and datas must be at least as long as buttons.
            for (int i = 0; i < buttons.length; i++) {
                // A null or empty option hides its button. Otherwise the text is prefix plus
                // option, so "A" and "Yes" show "AYes".
                if (isDatas[i] == null || isDatas[i].equals("")) {
                    buttons[i].setVisibility(View.GONE);
                } else {
                    buttons[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(datas[i] + isDatas[i]);
                }
            }
        }

        //集合转换成字符串
        private String listToStr(List<String> answer) {
            // Sorts the caller's list in place, so the order of selection does not matter:
            // ["C","A"] gives "AC", and an empty list gives "".
            Collections.sort(answer);
            String answers = "";
            for (int i = 0; i < answer.size(); i++) {
                answers += answer.get(i);
            }
            return answers;
        }


    }
}
