package com.garsalix.drivertransport.SubActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.View.OnClickListener;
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
import okhttp3.Callback;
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
 * Course detail screen that counts study time once per second. It pauses at timed photo
 * checkpoints and submits progress once courseLength minutes are reached, every quiz row is
 * answered correctly and every checkpoint photo is stored. Progress lives in a preferences file
 * per user, so leaving and reopening resumes from the last saved second.
 */
/**
 * Course detail screen that keeps study time, photo URLs and snap times in per-user shared
 * preferences. On the back button, tv_course12 or tv_course10, it either submits the course as
 * finished or saves the whole minutes studied so far. It also takes MediaPlayer, PDF page-change
 * and load-complete callbacks.
 */
/**
 * Course detail screen. It plays the course's audio track, video and PDF, and saves course
 * progress per user in a SharedPreferences file named after the class plus the user id.
 */
/**
 * Course detail screen for an enterprise administrator. Progress is kept in a per-user preferences
 * file named "EnterpriseAdministratorCourseDetailsActivity" plus the user id. Most per-course keys
 * are built by appending tcsn and utchSn as text, so tcsn 12 with utchSn 3 gives "imgurl123".
 */
/**
 * Description com.garsalix.drivertransport.SubActivity.EnterpriseAdministratorCourseDetailsActivity
 * 企业管理员--班级详情
 */
/**
 * 企业管理员课程详情页面
 */
/**
 * Screen that plays and pauses a course's media and raises full-screen popups that send the user
 * to TakefacePhotoActivity. Popups 3 to 6 share one countdown setup.
 */
/**
 * Receives MediaPlayer and PDF viewer callbacks. On back press it reads the locally saved progress
 * and does one of three things: discards it, saves a breakpoint, or submits the finished course.
 */
/**
 * Course detail screen that plays course video or PDF content. Cached study time and snapshot
 * photos are submitted when the screen stops.
 */
/**
 * Course detail screen for enterprise administrators. It receives PDF page and load callbacks and
 * audio player callbacks. Study progress lives in a per-user SharedPreferences file, and it is
 * checked each time the screen comes back to the foreground.
 */
/**
 * This activity plays course media and shows PDF pages, and it records photos taken during the
 * course. Photos go into up to five image slots, and each slot's result is persisted per user
 * under keys built from the course numbers tcsn and utchSn.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    RecyclerView lv_coursedetail;
    /**
     * Shown only when tphotoMark is 4 or 5 and at least four rows came back; every other path in
     * initcoursephoto either hides it or leaves it unchanged.
     */
    /**
     * This is the row whose visibility follows the slots: hidden while photos go into the first
     * three slots and shown once the fourth or fifth is used.
     */

    LinearLayout le_course1;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    /**
     * A new non-cancelable spinner is created on each submission, and it replaces any earlier one
     * held here.
     */
    private ProgressDialog mProgressDialog;

    private Timer mOffTime;
    private PopupWindow mPopWindow, mPopWindow2, mSorryPopWindow, mStopPopWindow, mDownloadPopWindow;
    private TextView downtime, tv_photo,tv_photo4,tv_photo1,tv_photo2;
    LinearLayout le_parement;

    /**
     * Image slot for the first checkpoint. Its drawable is compared with tongming to decide
     * whether that checkpoint still stops the timer.
     */
    /**
     * Image slots for the second to fifth checkpoints. Each is compared with tongming only by the
     * modes that use that many checkpoints.
     */

    //课程--照片

    /**
     * Together with show_camera_iv these form five slots in row order: row 0 goes to
     * show_camera_iv and row 4 to show_camera_iv4, each matching the "imgurl" to "imgurl4" key of
     * the same position.
     */

    /**
     * These are the five photo slots, filled strictly in order show_camera_iv, iv1, iv2, iv3, iv4.
     * Each slot must always hold a drawable, because the handler dereferences getDrawable()
     * without a null check.
     */

    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    ImageView img_course2;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;



    private Camera mCamera;
    private SurfaceHolder mHolder;
    private ImageView img_photo;
    TextView tv_courseName;
    TextView tv_courseLength;
    /**
     * Shows the running study time in HH:MM:SS. It is updated on every tick, and set to the target
     * time on completion.
     */
    TextView tv_cumulativeLength;
    TextView tv_course11;
    /**
     * img_course is a TextView that holds the expand or collapse label of the photo panel.
     */
    TextView tv_course12;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    PDFView pdfView;
    WebView web;
    ScrollView scroll_view;
    RelativeLayout re_course;

    LinearLayout totalle_course;

    //音乐
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    SeekBar musicSeekBar;
    TextView progress_tv;
    TextView total_tv;
    RelativeLayout re_course2;

    TextView tv_sure;
    ImageView img_Courseback;
    TextView img_course;

    //音频播放
    /*
     * 音频播放器
     */

    private MediaPlayer mediaPlayer;
    /**
     * This is the page the PDF viewer opens first, and 0 is the first page.
     */
    private int pageNumber = 0;
    private MusicHandler musicHandler;
    /**
     * Each task cancels itself through this field rather than through its own reference, so the
     * field must always point at the task that is running. Scheduling a new task while an older
     * one is still live leaves the older one unable to stop itself.
     */
    /**
     * A face-recognition failure cancels timerTask. The code 1 and code 2 dialogs cancel timer1
     * and set both fields to null.
     */

    /**
     * Cancelled once the study time reaches the course length.
     */

    private TimerTask timerTask;
    /**
     * timer1 and timerTask are set to null by the exit paths below, after which they must not be
     * used.
     */
    /**
     * Every branch that ends the course cancels timerTask and timer1 and sets both to null, so the
     * timer cannot fire after the screen finishes.
     */

   /*考题集合*/
    /**
     * Both timers must already be set before the discard path runs, because that path cancels them
     * directly and then sets them to null.
     */

    private Timer timer1;

    private TextToSpeech textToSpeech;
    //得到秒数
    /**
     * The last total in seconds written by onActivityResult. Each accepted result overwrites it.
     */

    private int subformatTurnSecond;
    private long rangeTime;
    /**
     * Seconds already studied when a resume task runs. It is seeded from the saved HH:MM:SS and
     * post-incremented on the UI thread, so the first tick after a resume re-displays the saved
     * second before counting on.
     */
    private int formattimecnt;

    private Handler mainHandler;

    /**
     * Drives the audio progress display. Each dispatched message refreshes progress and queues
     * another empty message a second later, so the loop runs until its messages are removed from
     * the queue. Sending a second message starts a second chain and doubles the update rate.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();

            // Re-posting here, not in handleMessage, keeps the loop going whatever the message's
            // what value.
            sendEmptyMessageDelayed(0,1000);
        }
    }
    private ArrayList<String> permissionList;
    private FileInputStream fStream;
    private JumpingBeans jumpingBeans2;
    /**
     * true means the next tap on img_course1 shows the photo panel; false means it hides it. The
     * value flips on every tap.
     */
    private boolean isloob = true;


    @SuppressLint("HandlerLeak")
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                //在此写不能再操作的提示以及做的操作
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

                // Stops the countdown timer so no further ticks are scheduled; mOffTime must be
                // non-null by the time zero arrives.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    // Starts the study timer; msg.what selects how many photo checkpoints the course uses.
    Handler mHandler = new Handler() {
        // Every mode reads the per-user preferences, then picks one of two tasks. If no time is
        // saved for the current tcsn/utchSn pair, the task counts from zero. Otherwise it resumes
        // from the saved time. A msg.what value other than 0, 2, 3, 4, 5 or 6 schedules nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                // An empty saved time means this course has never ticked. The first tick writes
                // the key, so any later message for the same course takes the resume branch
                // instead.
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
                    // The fresh-start task watches only the first checkpoint. cnt is a field of
                    // the task, so every new task starts again at 0 and does not share the resume
                    // counter.
                    timerTask = new TimerTask() {
                        int cnt = 0;

                        @Override
                        public void run() {
                            // TimerTask.run executes on the Timer's own thread. The view update,
                            // the counter, the preference writes and the dialogs are all moved to
                            // the UI thread so they run on one thread in order.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Post-increment: the first tick shows 00:00:00 and the
                                    // displayed value then rises by one each second.
                                    String format = getStringTime(cnt++);
                                    tv_cumulativeLength.setText(format);
                                    // The user, tcsn and utchSn are read again on every tick, so
                                    // the keys written here follow whatever values the preferences
                                    // hold at that second.
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    // A missing intfirsttime key reads as 0. Its formatted form
                                    // 00:00:00 equals the very first tick, so the checkpoint fires
                                    // at once.
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    String strtime = getStringTime(firsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    // commit writes synchronously, so the saved time is on disk
                                    // before the next tick and a restart resumes from at most one
                                    // second back.
                                    edit.commit();
                                    // The match is on the formatted strings, so it fires only on
                                    // the exact second of the checkpoint.
                                    if (format.equals(strtime)) {
                                        timerTask.cancel();
                                        initDialog();
                                    }

                                }
                            });
                        }
                    };
                    // No initial delay, then a one-second period: the first tick runs immediately.
                    timer1.schedule(timerTask, 0, 1000);

                } else {
                    // The saved time must be HH:MM:SS as written by getStringTime. Exactly three
                    // colon-separated integer fields are expected.
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    // Worked number: "01:02:03" gives 1*3600 + 2*60 + 3 = 3723 seconds.
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int cnt = formattimecnt++;
                                    String format = getStringTime(cnt);
                                    tv_cumulativeLength.setText(format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    // This mode has a second checkpoint under the intfirsttime2
                                    // key.
                                    int numFirst = sp.getInt("intfirsttime2" + tcsn, 0);
                                    String strtime = getStringTime(firsttime);
                                    String str = getStringTime(numFirst);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    LogUtils.e("第一次验证", str);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.commit();
                                    // Checkpoints are compared with the raw integer seconds and
                                    // are tested before the completion check. A tick that lands on
                                    // a checkpoint second never reaches the completion test, even
                                    // when the slot's image has changed.
                                    if (cnt == firsttime) {
                                        // The checkpoint stops the timer only while show_camera_iv
                                        // still shows the tongming drawable. ConstantState is
                                        // compared because getDrawable hands back a new Drawable
                                        // object each time, while drawables from the same resource
                                        // share one ConstantState. getCurrent resolves a state or
                                        // level drawable to the frame on screen.
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("firsttime" + tcsn, strtime);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    } else  if (cnt == numFirst) {
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            // The second checkpoint's time goes into the same
                                            // firsttime key. Every tick rewrites that key with the
                                            // first checkpoint's time, so this value holds only
                                            // until the timer runs again.
                                            edit.putString("firsttime" + tcsn, str);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    } else {
                                        // courseLength is in minutes. A missing key reads as 0.
                                        int jindu = sp.getInt("courseLength", 0);
                                        LogUtils.e("退出拍照后计时", format + "/" + sp.getInt("num" + tcsn, 0));
                                        // Worked number: a courseLength of 45 gives 2700 seconds,
                                        // shown as 00:45:00.
                                        int num = jindu * 60;
                                        // Using >= lets a resumed count that is already past the
                                        // target finish on its first non-checkpoint tick. The
                                        // jindu != 0 guard keeps the timer running when no length
                                        // is stored, instead of finishing at once.
                                        if (cnt >= num && jindu != 0) {
                                            // The timer is cancelled before the quiz gate. When
                                            // the gate returns early, the timer stays stopped with
                                            // only the prompt on screen.
                                            timerTask.cancel();
                                            String hourFormat = getStringTime(num);
                                            tv_cumulativeLength.setText(hourFormat);
                                            // Rows are checked in list order and the first failing
                                            // row stops the submission. An empty list skips the
                                            // quiz gate; the else branch then runs the same photo
                                            // submission.
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    // An unanswered row stops the submission with a
                                                    // prompt naming the row by its 1-based position, i +
                                                    // 1.
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });

                                                        builder.create().show();
                                                        return;
                                                    }
                                                    // A row that is answered but fails isLOOP stops the
                                                    // submission with a prompt to answer that row again.
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                // With no stored photo URL, the first photo prompt
                                                // is shown again instead of submitting.
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else {
                                                    // Keeps only MM:SS of the stored HH:MM:SS:
                                                    // "00:12:34".substring(3, 8) is "12:34". Hours are
                                                    // dropped from the snap time.
                                                    String snapTime = firsttimeStr.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(snapTime);
                                                    photoList.add(photo);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    // sn comes from the value read when the message
                                                    // arrived, while utchSn2, tcsn2 and atcSn are read
                                                    // at submission time.
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
                                                }
                                            } else {
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else {
                                                    String snapTime = firsttimeStr.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(snapTime);
                                                    photoList.add(photo);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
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

            } else if (msg.what == 2) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
                    timerTask = new TimerTask() {
                        // This mode's fresh count starts at 1, so its first tick shows 00:00:01,
                        // unlike the other modes.
                        int cnt = 1;

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String format = getStringTime(cnt++);
                                    tv_cumulativeLength.setText(format);
                                    LogUtils.e("format", format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sp.edit();
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    // The saved time is written before the completion test, so the
                                    // final second is persisted even when the submission is
                                    // stopped by the quiz gate.
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.commit();

                                    // Here the completion test is an exact match on formatted
                                    // strings rather than a >= on seconds.
                                    int num = sp.getInt("courseLength", 0);
                                    // Worked number: a courseLength of 30 gives
                                    // getStringTime(1800), which is "00:30:00".
                                    String hourFormat = getStringTime(num * 60);
                                    if (format.equals(hourFormat)) {
                                        tv_cumulativeLength.setText(hourFormat);
                                        // Cancelled before the quiz gate, as in the photo modes.
                                        // An early return leaves the timer stopped.
                                        timerTask.cancel();
                                        if (rowscourseList.size() != 0) {
                                            for (int i = 0; i < rowscourseList.size(); i++) {
                                                if (!rowscourseList.get(i).isSelect()) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                        }
                                                    });

                                                    builder.create().show();
                                                    return;
                                                }
                                                if (!rowscourseList.get(i).isLOOP()) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                        }
                                                    });
                                                    builder.create().show();
                                                    return;
                                                }
                                            }
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            final int utchSn2 = sp2.getInt("utchSn", 0);
                                            int atcSn = sp2.getInt("atcSn", 0);
                                            // This mode does not check for an empty photo URL, so
                                            // the entry is submitted with whatever string is
                                            // stored, "" included.
                                            String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                            String firsttime = sp2.getString("firsttime" + tcsn2, "");

                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto photo = new UserTcPhoto();
                                            photo.setUrl(strphoto);
                                            // This mode sends the stored firsttime string whole,
                                            // not the MM:SS slice the photo modes send.
                                            photo.setSnapTime(firsttime);
                                            photoList.add(photo);
                                            String strphotoList = new Gson().toJson(photoList);
                                            LogUtils.e("strphotoList", strphotoList);
                                            // The fresh branch passes utchSn and tcsn read when
                                            // the message arrived. The resume branch below passes
                                            // the values re-read at submission time.
                                            initsuredata(sn, utchSn, tcsn, atcSn, num, photoList);
                                        } else {
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            final int utchSn2 = sp2.getInt("utchSn", 0);
                                            int atcSn = sp2.getInt("atcSn", 0);
                                            String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                            String firsttime = sp2.getString("firsttime" + tcsn2, "");

                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto photo = new UserTcPhoto();
                                            photo.setUrl(strphoto);
                                            photo.setSnapTime(firsttime);
                                            photoList.add(photo);
                                            String strphotoList = new Gson().toJson(photoList);
                                            LogUtils.e("strphotoList", strphotoList);
                                            initsuredata(sn, utchSn, tcsn, atcSn, num, photoList);

                                        }

                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                } else {
                    // Same HH:MM:SS parse as the other resume branches. For example, "00:05:10"
                    // resumes at 310 seconds.
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The counter advances after it is read, so the saved second
                                    // is shown once more on the first resumed tick.
                                    String format = getStringTime(formattimecnt++);
                                    tv_cumulativeLength.setText(format);
                                    LogUtils.e("format", format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sp.edit();
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.commit();

                                    int num = sp.getInt("courseLength", 0);
                                    String hourFormat = getStringTime(num * 60);
                                    // An exact string match on the target, as in the fresh branch
                                    // of this mode.
                                    if (format.equals(hourFormat)) {
                                        tv_cumulativeLength.setText(hourFormat);
                                        timerTask.cancel();
                                        if (rowscourseList.size() != 0) {
                                            for (int i = 0; i < rowscourseList.size(); i++) {
                                                if (!rowscourseList.get(i).isSelect()) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                        }
                                                    });

                                                    builder.create().show();
                                                    return;
                                                }
                                                if (!rowscourseList.get(i).isLOOP()) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                        }
                                                    });
                                                    builder.create().show();
                                                    return;
                                                }
                                            }
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            final int utchSn2 = sp2.getInt("utchSn", 0);
                                            int atcSn = sp2.getInt("atcSn", 0);
                                            String firsttime = sp2.getString("firsttime" + tcsn2, "");
                                            String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");

                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto photo = new UserTcPhoto();
                                            photo.setUrl(strphoto);
                                            photo.setSnapTime(firsttime);
                                            photoList.add(photo);
                                            String strphotoList = new Gson().toJson(photoList);

                                            LogUtils.e("strphotoList", strphotoList);
                                            // The resume branch passes the tcsn and utchSn re-read
                                            // at submission time.
                                            initsuredata(sn, utchSn2, tcsn2, atcSn, num, photoList);
                                        } else {
                                            String userId2 = UserManger.getUserInfo().getData().getUserId();
                                            final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                            int tcsn2 = sp2.getInt("tcsn", 0);
                                            final int utchSn2 = sp2.getInt("utchSn", 0);
                                            int atcSn = sp2.getInt("atcSn", 0);
                                            String firsttime = sp2.getString("firsttime" + tcsn2, "");
                                            String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");

                                            List<UserTcPhoto> photoList = new ArrayList<>();
                                            UserTcPhoto photo = new UserTcPhoto();
                                            photo.setUrl(strphoto);
                                            photo.setSnapTime(firsttime);
                                            photoList.add(photo);
                                            String strphotoList = new Gson().toJson(photoList);

                                            LogUtils.e("strphotoList", strphotoList);
                                            initsuredata(sn, utchSn2, tcsn2, atcSn, num, photoList);
                                        }


                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);
                }
            } else if (msg.what == 3) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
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
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    String strtime = getStringTime(firsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.commit();
                                    if (format.equals(strtime)) {
                                        timerTask.cancel();
                                        initDialog();
                                    }

                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);

                } else {
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int cnt = formattimecnt++;
                                    String format = getStringTime(cnt);
                                    tv_cumulativeLength.setText(format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    // In this mode the numFifthpart key is the second checkpoint.
                                    int secondTime = sp.getInt("numFifthpart" + tcsn, 0);
                                    String strtime = getStringTime(firsttime);
                                    String str = getStringTime(secondTime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", str);
                                    // Each tick rewrites the formatted checkpoint times. The
                                    // submission later slices them into snap times, so they must
                                    // stay in HH:MM:SS form.
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numFifthpartstr" + tcsn, str);
                                    edit.commit();
                                    // The first checkpoint wins when both keys hold the same
                                    // second, because of the else-if order.
                                    if (cnt == firsttime) {
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("firsttime" + tcsn, strtime);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    } else if (cnt == secondTime) {
                                        // The second checkpoint watches its own slot,
                                        // show_camera_iv1, and stops only while that slot still
                                        // shows the tongming drawable.
                                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, str);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else {
                                        int jindu = sp.getInt("courseLength", 0);
                                        LogUtils.e("退出拍照后计时", format + "/" + sp.getInt("num" + tcsn, 0));
                                        int num = jindu * 60;
                                        if (cnt >= num && jindu != 0) {
                                            String hourFormat = getStringTime(num);
                                            tv_cumulativeLength.setText(hourFormat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });

                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");

                                                // Missing photos are prompted in checkpoint order.
                                                // The first empty URL decides which prompt appears,
                                                // and submission waits until all are present.
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else {
                                                    // Each snap time is the MM:SS part of its stored
                                                    // checkpoint time. For example, "00:20:00" gives
                                                    // "20:00".
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    // List order matches checkpoint order: the first
                                                    // photo entry comes first.
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
                                                }
                                            } else {
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");

                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else {
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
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

            } else if (msg.what == 4) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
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
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int minPer = sp.getInt("minPer", 0);
                                    String strtime = getStringTime(firsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.commit();
                                    if (format.equals(strtime)) {
                                        timerTask.cancel();
                                        initDialog();
                                    }

                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);

                } else {
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int cnt = formattimecnt++;
                                    String format = getStringTime(cnt);
                                    tv_cumulativeLength.setText(format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int nextfirsttime = sp.getInt("numsecondpart" + tcsn, 0);
                                    int twentyfirsttime = sp.getInt("numFifthpart" + tcsn, 0);
                                    int minPer = sp.getInt("minPer", 0);
                                    String strtime = getStringTime(firsttime);
                                    String secondPartStr = getStringTime(nextfirsttime);
                                    String fifthPartStr = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", secondPartStr);
                                    LogUtils.e("第三次", fifthPartStr);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                    edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                    edit.commit();
                                    // Checkpoints are tested in time-key order, and the first
                                    // match ends the tick. A checkpoint whose slot no longer shows
                                    // tongming lets that second pass without the completion test.
                                    if (cnt == firsttime) {
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("firsttime" + tcsn, strtime);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    } else if (cnt == nextfirsttime) {
                                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog4();
                                        }
                                    } else {
                                        int jindu = sp.getInt("courseLength", 0);
                                        LogUtils.e("退出拍照后计时", format + "/" + sp.getInt("num" + tcsn, 0));
                                        int num = jindu * 60;
                                        if (cnt >= num && jindu != 0) {
                                            String hourFormat = getStringTime(num);
                                            tv_cumulativeLength.setText(hourFormat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });

                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");

                                                // Prompts follow slot order: imgurl, then imgurl1,
                                                // then imgurl2.
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else {
                                                    // Three MM:SS snap times are sliced from the three
                                                    // stored checkpoint strings, in the same order as
                                                    // the photos.
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
                                                }
                                            } else {
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");

                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else {
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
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

            } else if (msg.what == 5) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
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
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int minPer = sp.getInt("minPer", 0);
                                    String strtime = getStringTime(firsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.commit();
                                    if (format.equals(strtime)) {
                                        timerTask.cancel();
                                        initDialog();
                                    }

                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);

                } else {
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int cnt = formattimecnt++;
                                    String format = getStringTime(cnt);
                                    tv_cumulativeLength.setText(format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int nextfirsttime = sp.getInt("numsecondpart" + tcsn, 0);
                                    // numthirdpart is read only by the four- and five-checkpoint
                                    // modes.
                                    int thirdtime = sp.getInt("numthirdpart" + tcsn, 0);
                                    int twentyfirsttime = sp.getInt("numFifthpart" + tcsn, 0);
                                    int minPer = sp.getInt("minPer", 0);
                                    String strtime = getStringTime(firsttime);
                                    String secondPartStr = getStringTime(nextfirsttime);
                                    String thirdPartStr = getStringTime(thirdtime);
                                    String fifthPartStr = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", secondPartStr);
                                    LogUtils.e("第三次", thirdPartStr);
                                    LogUtils.e("第四次", fifthPartStr);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                    edit.putString("numthirdpartstr" + tcsn, thirdPartStr);
                                    edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                    edit.commit();
                                    if (cnt == firsttime) {
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("firsttime" + tcsn, strtime);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    } else if (cnt == nextfirsttime) {
                                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == thirdtime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numthirdpartstr" + tcsn, thirdPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog4();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    } else {
                                        int jindu = sp.getInt("courseLength", 0);
                                        LogUtils.e("退出拍照后计时", format + "/" + sp.getInt("num" + tcsn, 0));
                                        int num = jindu * 60;
                                        if (cnt >= num && jindu != 0) {
                                            String hourFormat = getStringTime(num);
                                            tv_cumulativeLength.setText(hourFormat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });

                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdtimeStr = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                String fourthTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");
                                                String strphoto3 = sp2.getString("imgurl3" + tcsn2 + utchSn2, "");

                                                // The four photo keys are checked in checkpoint
                                                // order before anything is submitted.
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else if (strphoto3.equals("")) {
                                                    initDialog5();
                                                } else {
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdtimeStr.substring(3, 8);
                                                    String substring4 = fourthTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    UserTcPhoto photo3 = new UserTcPhoto();
                                                    photo3.setUrl(strphoto3);
                                                    photo3.setSnapTime(substring4);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    photoList.add(photo3);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
                                                }
                                            } else {
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdtimeStr = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                String fourthTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");
                                                String strphoto3 = sp2.getString("imgurl3" + tcsn2 + utchSn2, "");

                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else if (strphoto3.equals("")) {
                                                    initDialog5();
                                                } else {
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdtimeStr.substring(3, 8);
                                                    String substring4 = fourthTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    UserTcPhoto photo3 = new UserTcPhoto();
                                                    photo3.setUrl(strphoto3);
                                                    photo3.setSnapTime(substring4);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    photoList.add(photo3);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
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

            } else if (msg.what == 6) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int tcsn = sp.getInt("tcsn", 0);
                final int utchSn = sp.getInt("utchSn", 0);
                int sn = sp.getInt("sn", 0);
                String s = sp.getString("format" + tcsn + utchSn, "");
                if (s.equals("")) {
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
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int minPer = sp.getInt("minPer", 0);
                                    String strtime = getStringTime(firsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次", strtime);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.commit();
                                    if (format.equals(strtime)) {
                                        timerTask.cancel();
                                        initDialog();
                                    }

                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000);

                } else {
                    String s1 = s.split(":")[0];
                    String s2 = s.split(":")[1];
                    String s3 = s.split(":")[2];
                    int time = Integer.valueOf(s1) * 60 * 60 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                    formattimecnt = time;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int cnt = formattimecnt++;
                                    String format = getStringTime(cnt);
                                    tv_cumulativeLength.setText(format);
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    final SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                                    int minPer = sp.getInt("minPer", 0);
                                    int tcsn = sp.getInt("tcsn", 0);
                                    final int utchSn = sp.getInt("utchSn", 0);
                                    int firsttime = sp.getInt("intfirsttime" + tcsn, 0);
                                    int nextfirsttime = sp.getInt("numsecondpart" + tcsn, 0);
                                    int thirdtime = sp.getInt("numthirdpart" + tcsn, 0);
                                    // numfourpart is read only by this five-checkpoint mode.
                                    int fourthtime = sp.getInt("numfourpart" + tcsn, 0);
                                    int twentyfirsttime = sp.getInt("numFifthpart" + tcsn, 0);
                                    String strtime = getStringTime(firsttime);
                                    String secondPartStr = getStringTime(nextfirsttime);
                                    String thirdPartStr = getStringTime(thirdtime);
                                    String fourPartStr = getStringTime(fourthtime);
                                    String fifthPartStr = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", secondPartStr);
                                    LogUtils.e("第三次", thirdPartStr);
                                    LogUtils.e("第四次", fourPartStr);
                                    LogUtils.e("第五次", fifthPartStr);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                    edit.putString("numthirdpartstr" + tcsn, thirdPartStr);
                                    edit.putString("numfourpartstr" + tcsn, fourPartStr);
                                    edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                    edit.commit();
                                    if (cnt == firsttime) {
                                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("firsttime" + tcsn, strtime);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    } else if (cnt == nextfirsttime) {
                                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numsecondpartstr" + tcsn, secondPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == thirdtime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numthirdpartstr" + tcsn, thirdPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog4();
                                        }
                                    } else if (cnt == fourthtime) {
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numfourpartstr" + tcsn, fourPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, fifthPartStr);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog6();
                                        }
                                    } else {
                                        int jindu = sp.getInt("courseLength", 0);
                                        LogUtils.e("退出拍照后计时", format + "/" + sp.getInt("num" + tcsn, 0));
                                        int num = jindu * 60;
                                        if (cnt >= num && jindu != 0) {
                                            String hourFormat = getStringTime(num);
                                            tv_cumulativeLength.setText(hourFormat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });

                                                        builder.create().show();
                                                        return;
                                                    }
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdtimeStr = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                String fourthtimeStr = sp2.getString("numfourpartstr" + tcsn2, "");
                                                String fifthTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");
                                                String strphoto3 = sp2.getString("imgurl3" + tcsn2 + utchSn2, "");
                                                String strphoto4 = sp2.getString("imgurl4" + tcsn2 + utchSn2, "");

                                                // Five photo keys, imgurl through imgurl4, must all
                                                // be present. The first empty one reopens its own
                                                // prompt.
                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else if (strphoto3.equals("")) {
                                                    initDialog5();
                                                } else if (strphoto4.equals("")) {
                                                    initDialog6();
                                                } else {
                                                    // Five MM:SS snap times, in the same order as the
                                                    // photos.
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdtimeStr.substring(3, 8);
                                                    String substring4 = fourthtimeStr.substring(3, 8);
                                                    String substring5 = fifthTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    UserTcPhoto photo3 = new UserTcPhoto();
                                                    photo3.setUrl(strphoto3);
                                                    photo3.setSnapTime(substring4);
                                                    UserTcPhoto photo4 = new UserTcPhoto();
                                                    photo4.setUrl(strphoto4);
                                                    photo4.setSnapTime(substring5);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    photoList.add(photo3);
                                                    photoList.add(photo4);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
                                                }
                                            } else {
                                                String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                final SharedPreferences sp2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId2, MODE_PRIVATE);
                                                int tcsn2 = sp2.getInt("tcsn", 0);
                                                final int utchSn2 = sp2.getInt("utchSn", 0);
                                                int atcSn = sp2.getInt("atcSn", 0);
                                                String firsttimeStr = sp2.getString("firsttime" + tcsn2, "");
                                                String secondtime = sp2.getString("numsecondpartstr" + tcsn2, "");
                                                String thirdtimeStr = sp2.getString("numthirdpartstr" + tcsn2, "");
                                                String fourthtimeStr = sp2.getString("numfourpartstr" + tcsn2, "");
                                                String fifthTime = sp2.getString("numFifthpartstr" + tcsn2, "");
                                                String strphoto = sp2.getString("imgurl" + tcsn2 + utchSn2, "");
                                                String strphoto1 = sp2.getString("imgurl1" + tcsn2 + utchSn2, "");
                                                String strphoto2 = sp2.getString("imgurl2" + tcsn2 + utchSn2, "");
                                                String strphoto3 = sp2.getString("imgurl3" + tcsn2 + utchSn2, "");
                                                String strphoto4 = sp2.getString("imgurl4" + tcsn2 + utchSn2, "");

                                                if (strphoto.equals("")) {
                                                    initDialog();
                                                } else if (strphoto1.equals("")) {
                                                    initDialog3();
                                                } else if (strphoto2.equals("")) {
                                                    initDialog4();
                                                } else if (strphoto3.equals("")) {
                                                    initDialog5();
                                                } else if (strphoto4.equals("")) {
                                                    initDialog6();
                                                } else {
                                                    String substring = firsttimeStr.substring(3, 8);
                                                    String substring2 = secondtime.substring(3, 8);
                                                    String substring3 = thirdtimeStr.substring(3, 8);
                                                    String substring4 = fourthtimeStr.substring(3, 8);
                                                    String substring5 = fifthTime.substring(3, 8);
                                                    List<UserTcPhoto> photoList = new ArrayList<>();
                                                    UserTcPhoto photo = new UserTcPhoto();
                                                    photo.setUrl(strphoto);
                                                    photo.setSnapTime(substring);
                                                    UserTcPhoto photo1 = new UserTcPhoto();
                                                    photo1.setUrl(strphoto1);
                                                    photo1.setSnapTime(substring2);
                                                    UserTcPhoto photo2 = new UserTcPhoto();
                                                    photo2.setUrl(strphoto2);
                                                    photo2.setSnapTime(substring3);
                                                    UserTcPhoto photo3 = new UserTcPhoto();
                                                    photo3.setUrl(strphoto3);
                                                    photo3.setSnapTime(substring4);
                                                    UserTcPhoto photo4 = new UserTcPhoto();
                                                    photo4.setUrl(strphoto4);
                                                    photo4.setSnapTime(substring5);
                                                    photoList.add(photo);
                                                    photoList.add(photo1);
                                                    photoList.add(photo2);
                                                    photoList.add(photo3);
                                                    photoList.add(photo4);
                                                    String strphotoList = new Gson().toJson(photoList);
                                                    LogUtils.e("strphotoList", strphotoList);
                                                    initsuredata(sn, utchSn2, tcsn2, atcSn, jindu, photoList);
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

            }
        }
    };

    /**
     * Quiz rows for this course. Each must be answered (isSelect) and pass isLOOP before any
     * submission. An empty list skips the quiz gate.
     */
    /**
     * These are the quiz rows for this course. Every row must be answered (isSelect) and correct
     * (isLOOP) before a finished course is submitted; an empty list needs no answers.
     */

    /**
     * This list is shared with the adapter, so it is cleared and refilled rather than replaced.
     */

    /**
     * Quiz questions for this course. A finished course is submitted only when every entry has
     * isSelect() true and isLOOP() true. An empty list skips the check.
     */

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_administrator_course_details;
    }

    /**
     * Seconds to HH:MM:SS. Worked number: 3725 gives 01:02:05. The hour field is not wrapped, so
     * 360000 seconds gives 100:00:00.
     */
    private String getStringTime(int cnt) {

        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;

        // Locale.CHINA formats ASCII digits, which the colon split and Integer.valueOf on resume
        // depend on.
        return String.format(Locale.CHINA,"%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Seconds to a readable length with hour, minute and second units. The hour part is dropped
     * when it is zero: 125 gives 02分05秒, and 3725 gives 01小时02分05秒.
     */
    private String getNumTime(int cnt) {

        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA,"%02d分%02d秒", min, second);
        }
        return String.format(Locale.CHINA,"%02d小时%02d分%02d秒", hour, min, second);
    }
    /**
     * Loads an HTML fragment, passed in the message's "value" bundle entry, into the WebView. A
     * missing entry concatenates as the text null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment is wrapped in a full html/body document before getNewContent processes
            // it.
            String data = "<html><body>" +msg.getData().getString("value") + "</body></html>";
            // With a null base URL, relative links in the content resolve against about:blank.
            web.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);
        }
    };

    /**
     * Handles every clickable view on the screen. The back button and tv_course12 share one
     * decision. Under 60 seconds they clear and leave, and under the course length they save the
     * whole minutes. Otherwise they check the quiz and photos and submit. tv_course10 only
     * submits, and uses its own minimum time taken from "num" plus the course id.
     */
    @Override
    public void onClick(View v) {
            switch (v.getId()) {

                case R.id.img_playorpause:
                    toggle();
                    break;

                case R.id.img_Courseback:

                    // Each case reads the user's progress file fresh at tap time, so values
                    // written since the screen opened are seen.
                    String userId=UserManger.getUserInfo().getData().getUserId();
                    // Progress lives in one preferences file per user, named from this class and
                    // the user id, so each login has its own set of keys.
                    SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                    // Missing keys read as 0 for numbers and as an empty string for text.
                    int  id=sp.getInt("tcsn",0);
                    int  ch=sp.getInt("utchSn",0);
                    int photoMark=sp.getInt("tphotoMark",0);
                    int atcSn=sp.getInt("atcSn",0);
                    int sn=sp.getInt("sn",0);
                    int leng=sp.getInt("courseLength",0);
                    // The time key joins "format", id and ch, so it is specific to this course and
                    // ch pair.
                    String str= sp.getString("format"+id+ch,"");
                    // The stored study time must have at least three colon-separated numeric
                    // fields, as in "01:02:03". A missing key reads as "", which splits into a
                    // single element, so the [1] lookup below throws. A non-numeric field makes
                    // Integer.valueOf throw NumberFormatException.
                    String[] sourceStrArray = str.split(":");
                    String one= sourceStrArray[0];
                    String two= sourceStrArray[1];
                    String three= sourceStrArray[2];
                    // 已学习时长（秒）
                    int length1= Integer.valueOf(one)*60*60+Integer.valueOf(two)*60+Integer.valueOf(three)*1;
                    // Example: "00:02:05" gives 0*3600 + 2*60 + 5 = 125 seconds, so it passes this
                    // check. Below 60 seconds nothing is sent or saved. The user can only leave
                    // with all stored progress cleared, or keep studying.
                    if (length1<60) {
                        //时长不足1分钟，只弹出dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                        // The dialog uses a custom layout, whose message and two buttons are
                        // filled in here.
                        View dialogView = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tv_content = dialogView.findViewById(R.id.message);
                        tv_content.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        // tv_cancel (id positiveButton) is the exit action labelled for confirming
                        // exit. tv_sure (id negativeButton) only closes the dialog.
                        TextView tv_cancel = dialogView.findViewById(R.id.positiveButton);
                        TextView tv_sure = dialogView.findViewById(R.id.negativeButton);
                        tv_cancel.setText("确认退出");
                        tv_sure.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        // setContentView must come after show(). show() builds the AlertDialog's
                        // default content, which would replace a view set earlier.
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        // ColorDrawable(0) is fully transparent, so only the custom layout's own
                        // background is drawn.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // Back presses and touches outside cannot close this dialog; one of the
                        // two buttons must be chosen.
                        dialog.setCancelable(false);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userId=UserManger.getUserInfo().getData().getUserId();
                                // This is the same per-user file. clear() removes every key in it,
                                // including the stored time and photo URLs, so the course starts
                                // over next time.
                                SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                // commit() writes synchronously, so the cleared state is on disk
                                // before finish() runs.
                                editor.commit();
                                // timerTask and timer1 must be non-null when this runs. Both are
                                // set to null after cancelling, and must not be used again
                                // afterwards.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                                finish();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This only closes the dialog. Nothing stored and neither timer is
                                // changed.
                                dialog.dismiss();
                            }
                        });
                    }else {
                        // courseLength is stored in minutes and compared here in seconds. A stored
                        // 20 gives len = 1200, and only 1200 seconds or more counts as the course
                        // being finished.
                        int len=leng*60;
                        // The course is submitted as finished only at or past the full length.
                        // Anything shorter goes to the partial-save branch further down.
                        if (length1 >= len) {
                            // An empty quiz list skips this check. Otherwise rows are checked in
                            // list order. For each row "unanswered" is tested before "wrong", and
                            // the first failing row is reported by its 1-based position, e.g. row
                            // index 2 shows as question 3.
                            if (rowscourseList.size() != 0) {
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    boolean b = rowscourseList.get(i).isSelect();
                                    boolean loop = rowscourseList.get(i).isLOOP();
                                    if (!b) {
                                        TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                        builder3.create().show();
                                        // This return leaves onClick completely, so no photo check
                                        // or submission happens on this tap.
                                        return;
                                    } else if (!loop) {
                                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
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
                            // photoMark is the number of photos this course needs, from 0 to 5.
                            // Each value reads exactly that many URL keys. Any other value matches
                            // no branch, and the tap does nothing more.
                            if (photoMark==1) {
                                String format4 = sp.getString("firsttime" + id, "");
                                // Photo URLs are keyed by "imgurl", "imgurl1", "imgurl2",
                                // "imgurl3" or "imgurl4" followed by id and ch. Snap times are
                                // keyed by id alone.
                                String url= sp.getString("imgurl"+id+ch, "");
                                // The first required photo whose URL is still empty decides which
                                // capture dialog opens. Submission happens only when every
                                // required URL is non-empty.
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else {
                                    // substring(3, 8) keeps characters 3 to 7 of the stored snap
                                    // time. If it is stored as "00:12:34", the photo is sent with
                                    // "12:34". A stored value shorter than 8 characters, including
                                    // an empty one, throws StringIndexOutOfBoundsException, so
                                    // this line needs "firsttime" for this course to be written
                                    // first.
                                    String substring = format4.substring(3, 8);
                                    List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    photolist.add(bean);
                                    String strphotoList= new Gson().toJson(photolist);
                                    // The JSON string only goes to the log. The call below is
                                    // passed the list object itself.
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    // The argument order puts ch before id. leng is passed as the
                                    // stored minute count, not the seconds value len. The
                                    // constants 1 and 3 are passed as they are on every submit
                                    // call in this class.
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }else if (photoMark==0){
                                // With no photo required, the URL may be empty and the snap time
                                // is sent unsliced. This branch therefore never calls substring
                                // and still works when "firsttime" is missing.
                                String url= sp.getString("imgurl"+id+ch, "");
                                String format3 = sp.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(format3);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                            //photoMark == 2
                            else if (photoMark==2) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    // The last photo's time is always read from "numFifthpartstr",
                                    // whatever photoMark is. With two photos, that key gives the
                                    // second photo's time.
                                    String format5 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);

                                    playshotography2.add(bean);
                                    playshotography2.add(bean2);
                                    String strphotoList= new Gson().toJson(playshotography2);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark == 3
                            else if (photoMark==3) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");

                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else {
                                    //提交
                                    String format3 = sp.getString("firsttime" + id, "");
                                    // With three photos, the middle time comes from
                                    // "numsecondpartstr" and the last from "numFifthpartstr".
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    String format5 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    playshotography3.add(bean);
                                    playshotography3.add(bean2);
                                    playshotography3.add(bean3);
                                    String strphotoList= new Gson().toJson(playshotography3);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                                }
                            }
                            //photoMark ==4
                            else if (photoMark==4) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");
                                String url4= sp.getString("imgurl3"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    // With four photos, the times come from the first, second and
                                    // third keys, then "numFifthpartstr" for the fourth photo.
                                    String format5 = sp.getString("numthirdpartstr" + id, "");
                                    String format6 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    playshotography4.add(bean);
                                    playshotography4.add(bean2);
                                    playshotography4.add(bean3);
                                    playshotography4.add(bean4);
                                    String strphotoList= new Gson().toJson(playshotography4);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark ==5
                            else if (photoMark==5) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");
                                String url4= sp.getString("imgurl3"+id+ch, "");
                                String url5= sp.getString("imgurl4"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else if (url5.equals("")) {
                                    initDialog6();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    String format5 = sp.getString("numthirdpartstr" + id, "");
                                    // With five photos, each photo has its own time key, in the
                                    // order first, second, third, four, Fifth.
                                    String format6 = sp.getString("numfourpartstr" + id, "");
                                    String format7 = sp.getString("numFifthpartstr" + id, "");
                                    String substring1 = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    String substring5 = format7.substring(3, 8);
                                    List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring1);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    UserTcPhoto bean5 = new UserTcPhoto();
                                    bean5.setUrl(url5);
                                    bean5.setSnapTime(substring5);
                                    playshotography5.add(bean);
                                    playshotography5.add(bean2);
                                    playshotography5.add(bean3);
                                    playshotography5.add(bean4);
                                    playshotography5.add(bean5);
                                    String strphotoList= new Gson().toJson(playshotography5);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }
                        } else if (length1 < len) {
                            // This opens the same per-user preferences file as sp above.
                            SharedPreferences videoLearn = this.getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            // i2 is whole minutes and i1 the leftover seconds: 754 seconds gives
                            // i2 = 12 and i1 = 34. Only i2 reaches initsavedata, so the leftover
                            // seconds are not saved.
                            int i1 = length1 % 60;
                            int i2 = length1 / 60;
                            if (photoMark == 1) {
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                LogUtils.e("readLength", i2 + "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                // Even in a partial save, the first photo's time is always sliced.
                                // "firsttime" must therefore already hold at least 8 characters
                                // before the user leaves early with a photo requirement of 1 or
                                // more.
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                // initsavedata is passed ch before id, and the saved whole minutes
                                // i2 where the submit call passes the course length.
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            } else if (photoMark == 0) {
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                LogUtils.e("readLength", i2 + "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto playshotography = new UserTcPhoto();
                                // With no photo required, the time string is passed unsliced, so
                                // an empty value is accepted.
                                playshotography.setSnapTime(format3);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 2) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format5 = videoLearn.getString("numFifthpartstr" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                // A photo not yet taken is still sent, with an empty URL and its
                                // time string unsliced. Slicing is skipped because that time value
                                // may also be empty.
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format5);
                                    playshotography2.setUrl(url2);

                                } else {
                                    String substring1 = format5.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 3) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numFifthpartstr" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                // The same rule applies to every later photo: an empty URL sends
                                // the raw time string, and a present URL sends characters 3 to 7
                                // of it.
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 4) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numthirdpartstr" + id, "");
                                String url4 = videoLearn.getString("imgurl3" + id + ch, "");
                                String format6 = videoLearn.getString("numFifthpartstr" + id, "");

                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                UserTcPhoto playshotography4 = new UserTcPhoto();
                                if (url4.equals("")) {
                                    playshotography4.setSnapTime(format6);
                                    playshotography4.setUrl(url4);
                                } else {
                                    String substring3 = format6.substring(3, 8);
                                    playshotography4.setSnapTime(substring3);
                                    playshotography4.setUrl(url4);
                                }
                                photolist.add(playshotography4);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 5) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numthirdpartstr" + id, "");
                                String url4 = videoLearn.getString("imgurl3" + id + ch, "");
                                String format6 = videoLearn.getString("numfourpartstr" + id, "");
                                String url5 = videoLearn.getString("imgurl4" + id + ch, "");
                                String format7 = videoLearn.getString("numFifthpartstr" + id, "");

                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                UserTcPhoto playshotography4 = new UserTcPhoto();
                                if (url4.equals("")) {
                                    playshotography4.setSnapTime(format6);
                                    playshotography4.setUrl(url4);
                                } else {
                                    String substring3 = format6.substring(3, 8);
                                    playshotography4.setSnapTime(substring3);
                                    playshotography4.setUrl(url4);
                                }
                                photolist.add(playshotography4);
                                UserTcPhoto playshotography5 = new UserTcPhoto();
                                if (url5.equals("")) {
                                    playshotography5.setSnapTime(format7);
                                    playshotography5.setUrl(url5);
                                } else {
                                    String substring4 = format7.substring(3, 8);
                                    playshotography5.setSnapTime(substring4);
                                    playshotography5.setUrl(url5);
                                }
                                photolist.add(playshotography5);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                        }
                    }

                    break;

                // Toggles the photo panel between visible and gone, and swaps its label and arrow
                // icon to match.
                case R.id.img_course1:
                    if (!isloob) {
                        img_course.setText("展开照片");
                        totalle_course.setVisibility(View.GONE);
                        img_course2.setImageResource(R.mipmap.down3);
                        isloob=true;
                    } else {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.mipmap.top3);
                        isloob=false;
                    }

                    break;

                // This works like the back button, with one difference below the full course
                // length. Here a confirmation dialog is shown first, and progress is saved only if
                // the user then chooses to exit.
                case R.id.tv_course12:
                    String userId1=UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp1 = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId1, MODE_PRIVATE);
                    int  tcSn=sp1.getInt("tcsn",0);
                    int  utchSn=sp1.getInt("utchSn",0);
                    int photoMark1=sp1.getInt("tphotoMark",0);
                    int sn1=sp1.getInt("sn",0);
                    int atcSn1=sp1.getInt("atcSn",0);
                    int leng1=sp1.getInt("courseLength",0);
                    // Same precondition as the back button: the stored value needs three numeric
                    // colon-separated fields, or the parsing below throws.
                    String format2= sp1.getString("format"+tcSn+utchSn,"");


                    String[] sourceStrArray1 = format2.split(":");
                    String one1= sourceStrArray1[0];
                    String two1= sourceStrArray1[1];
                    String three1= sourceStrArray1[2];
                    int length12= Integer.valueOf(one1)*60*60+Integer.valueOf(two1)*60+Integer.valueOf(three1)*1;
                    // This is the same one-minute floor as the back button, and confirming exit
                    // here also clears every stored key for this user.
                    if (length12<60) {
                        //时长不足1分钟，只弹出dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                        View dialogView = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tv_content = dialogView.findViewById(R.id.message);
                        tv_content.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView tv_cancel = dialogView.findViewById(R.id.positiveButton);
                        TextView tv_sure = dialogView.findViewById(R.id.negativeButton);
                        tv_cancel.setText("确认退出");
                        tv_sure.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userId=UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                editor.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                                finish();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }else {
                        // courseLength is in minutes: a stored 20 means 1200 seconds are needed to
                        // submit as finished.
                        int len1= leng1*60;
                        if (length12>=len1){
                            if (rowscourseList.size() != 0) {
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    boolean b = rowscourseList.get(i).isSelect();
                                    boolean loop = rowscourseList.get(i).isLOOP();
                                    if (!b) {
                                        TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder3.create().show();
                                        return;
                                    } else if (!loop) {
                                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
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

                            // The photo checks and submission match the back button branch: the
                            // first missing URL opens its capture dialog, and otherwise everything
                            // is sent.
                            if (photoMark1==1) {
                                String format4 = sp1.getString("firsttime" + tcSn, "");
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else {
                                    String substring = format4.substring(3, 8);
                                    List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    photolist.add(bean);
                                    String strphotoList= new Gson().toJson(photolist);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    // ch (utchSn) goes before id (tcSn). The course length is
                                    // passed in minutes, as stored.
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }else if (photoMark1==0){
                                // With no photo required, the time is sent unsliced, so no
                                // substring call can fail here.
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String format3 = sp1.getString("firsttime" + tcSn, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(format3);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                            else if (photoMark1==2) {
                                // Two photos: the first missing URL, in order, picks the capture
                                // dialog.
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    // The second photo's time comes from "numFifthpartstr", the
                                    // key always used for the last photo.
                                    String format5 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);

                                    playshotography2.add(bean);
                                    playshotography2.add(bean2);
                                    String strphotoList= new Gson().toJson(playshotography2);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark == 3
                            else if (photoMark1==3) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");

                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else {
                                    //提交
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    // With three photos, the second time is "numsecondpartstr" and
                                    // the last is "numFifthpartstr".
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    String format5 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    playshotography3.add(bean);
                                    playshotography3.add(bean2);
                                    playshotography3.add(bean3);
                                    String strphotoList= new Gson().toJson(playshotography3);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                                }
                            }
                            //photoMark ==4
                            else if (photoMark1==4) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");
                                String url4= sp1.getString("imgurl3"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    // With four photos, the third time is "numthirdpartstr" and
                                    // the fourth uses "numFifthpartstr".
                                    String format5 = sp1.getString("numthirdpartstr" + tcSn, "");
                                    String format6 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    playshotography4.add(bean);
                                    playshotography4.add(bean2);
                                    playshotography4.add(bean3);
                                    playshotography4.add(bean4);
                                    String strphotoList= new Gson().toJson(playshotography4);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark ==5
                            else if (photoMark1==5) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");
                                String url4= sp1.getString("imgurl3"+tcSn+utchSn, "");
                                String url5= sp1.getString("imgurl4"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else if (url5.equals("")) {
                                    initDialog6();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    String format5 = sp1.getString("numthirdpartstr" + tcSn, "");
                                    // With five photos, the fourth time has its own
                                    // "numfourpartstr" key.
                                    String format6 = sp1.getString("numfourpartstr" + tcSn, "");
                                    String format7 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring1 = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    String substring5 = format7.substring(3, 8);
                                    List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring1);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    UserTcPhoto bean5 = new UserTcPhoto();
                                    bean5.setUrl(url5);
                                    bean5.setSnapTime(substring5);
                                    playshotography5.add(bean);
                                    playshotography5.add(bean2);
                                    playshotography5.add(bean3);
                                    playshotography5.add(bean4);
                                    playshotography5.add(bean5);
                                    String strphotoList= new Gson().toJson(playshotography5);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }

                        }else if (length12<len1){
                            // Nothing is saved before this dialog. Its message says progress is
                            // saved, but the save runs only when the exit button is pressed.
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                            View dialogView2 = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                            TextView tv_content2 = dialogView2.findViewById(R.id.message);
                            // Continuing from this dialog just closes it and keeps everything as
                            // stored.
                            tv_content2.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                            TextView tv_cancel2 = dialogView2.findViewById(R.id.positiveButton);
                            TextView tv_sure2 = dialogView2.findViewById(R.id.negativeButton);
                            tv_cancel2.setText("确认退出");
                            tv_sure2.setText("继续学习");
                            final AlertDialog dialog2 = builder2.create();
                            dialog2.show();
                            dialog2.getWindow().setContentView(dialogView2);
                            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog2.setCancelable(false);

                            tv_cancel2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    // The stored time is re-read when exit is pressed, instead of
                                    // reusing length12, so a value written while the dialog was
                                    // open is used.
                                    String userId=UserManger.getUserInfo().getData().getUserId();
                                    SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                    String str= sp.getString("format"+tcSn+utchSn,"");
                                    String[] sourceStrArray = str.split(":");
                                    String one= sourceStrArray[0];
                                    String two= sourceStrArray[1];
                                    String three= sourceStrArray[2];
                                    int length1= Integer.valueOf(one)*60*60+Integer.valueOf(two)*60+Integer.valueOf(three)*1;
                                    // Only the whole minutes i2 are saved; for example, 125
                                    // seconds saves 2.
                                    int i1 = length1 % 60;
                                    int i2 = length1 / 60;
                                    if (photoMark1==1) {
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        LogUtils.e("readLength", i2 + "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        // The first photo's time is always sliced here, so
                                        // "firsttime" must hold at least 8 characters whenever a
                                        // photo is required.
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    } else if (photoMark1==0) {
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        LogUtils.e("readLength", i2 + "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        // With no photo required, the time string is passed
                                        // unsliced.
                                        playshotography.setSnapTime(format3);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==2) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numFifthpartstr" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        // A photo not yet taken is sent with an empty URL and its
                                        // raw time string. Only photos that were taken have their
                                        // time sliced.
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format5);
                                            playshotography2.setUrl(url2);

                                        } else {
                                            String substring1 = format5.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==3) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numFifthpartstr" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==4) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numthirdpartstr" + tcSn, "");
                                        String url4 = sp.getString("imgurl3" + tcSn + utchSn, "");
                                        String format6 = sp.getString("numFifthpartstr" + tcSn, "");

                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        UserTcPhoto playshotography4 = new UserTcPhoto();
                                        if (url4.equals("")) {
                                            playshotography4.setSnapTime(format6);
                                            playshotography4.setUrl(url4);
                                        } else {
                                            String substring3 = format6.substring(3, 8);
                                            playshotography4.setSnapTime(substring3);
                                            playshotography4.setUrl(url4);
                                        }
                                        photolist.add(playshotography4);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==5) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numthirdpartstr" + tcSn, "");
                                        String url4 = sp.getString("imgurl3" + tcSn + utchSn, "");
                                        String format6 = sp.getString("numfourpartstr" + tcSn, "");
                                        String url5 = sp.getString("imgurl4" + tcSn + utchSn, "");
                                        String format7 = sp.getString("numFifthpartstr" + tcSn, "");

                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        UserTcPhoto playshotography4 = new UserTcPhoto();
                                        if (url4.equals("")) {
                                            playshotography4.setSnapTime(format6);
                                            playshotography4.setUrl(url4);
                                        } else {
                                            String substring3 = format6.substring(3, 8);
                                            playshotography4.setSnapTime(substring3);
                                            playshotography4.setUrl(url4);
                                        }
                                        photolist.add(playshotography4);
                                        UserTcPhoto playshotography5 = new UserTcPhoto();
                                        if (url5.equals("")) {
                                            playshotography5.setSnapTime(format7);
                                            playshotography5.setUrl(url5);
                                        } else {
                                            String substring4 = format7.substring(3, 8);
                                            playshotography5.setSnapTime(substring4);
                                            playshotography5.setUrl(url5);
                                        }
                                        photolist.add(playshotography5);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                }
                            });

                            tv_sure2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });


                        }

                    }

                    break;
                case R.id.tv_course10:
                    // Rapid repeated taps are ignored, so one tap cannot send the same submission
                    // twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    String userId2=UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId2, MODE_PRIVATE);
                    int  id2=sp2.getInt("tcsn",0);
                    int  ch2=sp2.getInt("utchSn",0);
                    int photoMark2=sp2.getInt("tphotoMark",0);
                    int sn2=sp2.getInt("sn",0);
                    int atcSn3=sp2.getInt("atcSn",0);
                    String format9= sp2.getString("format"+id2+ch2,"");
                    String url7= sp2.getString("imgurl"+id2+ch2, "");
                    // The minimum time "num" plus id2 is compared directly with the study time in
                    // seconds, so it must be stored in seconds. A missing key reads as 0, and then
                    // the check below always passes.
                    int len2= sp2.getInt("num"+id2, 0);
                    String[] sourceStrArray2 = format9.split(":");
                    String one2= sourceStrArray2[0];
                    String two2= sourceStrArray2[1];
                    String three2= sourceStrArray2[2];
                    int length13= Integer.valueOf(one2)*60*60+Integer.valueOf(two2)*60+Integer.valueOf(three2)*1;
                    // Short of that minimum, nothing else is checked or sent on this tap.
                    if (length13<len2){
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                        builder2.setMessage("学习时间不足，不能提交。");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder2.create().show();
                       return;
                    }else {
                        // The quiz rule matches the other submit paths: every row must be answered
                        // and correct, and the first failure stops the tap.
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean b = rowscourseList.get(i).isSelect();
                                boolean loop = rowscourseList.get(i).isLOOP();
                                if (!b) {
                                    TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    return;
                                } else if (!loop) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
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

                        // The course length is passed to the server as stored, with no conversion
                        // to seconds.
                        int len3= sp2.getInt("courseLength",0);
                        if (photoMark2==1) {
                            // One photo is required and none has been taken yet.
                            if (url7.equals("")) {
                                String format3 = sp2.getString("format" + id2 + ch2, "");
                                // The time is parsed again by colon positions, so it needs at
                                // least two colons. "00:01:05" gives hour "00", minute "01",
                                // second "05", which is 65 seconds.
                                int i = format3.indexOf(":");
                                int i1 = format3.indexOf(":", i + 1);
                                String hour = format3.substring(0, i);
                                String minute = format3.substring(i + 1, i1);
                                String second = format3.substring(i1 + 1);
                                int one3 = Integer.parseInt(hour);
                                int two3 = Integer.parseInt(minute);
                                int three3 = Integer.parseInt(second);
                                int length2 = one3 * 60 * 60 + two3 * 60 + three3;
                                // This needs strictly more than 60 seconds; at exactly 60 the user
                                // is told to wait. Past that point the current time is stored as
                                // "firsttime" before the capture dialog opens, so the later
                                // submission can slice it.
                                if (length2 > 60 ) {

                                    // getStringTime's result becomes the first photo's snap time,
                                    // which the submit branch below slices with substring(3, 8).
                                    String str1 = getStringTime(length2);
                                    SharedPreferences.Editor editor = sp2.edit();
                                    editor.putString("firsttime"+id2,str1);
                                    editor.commit();
                                    // Only timerTask is cancelled; timer1 stays alive. A cancelled
                                    // TimerTask cannot be scheduled again, so resuming needs a new
                                    // task.
                                    timerTask.cancel();
                                    initDialog();//显示拍照对话框
                                }else {
                                    // At 60 seconds or less, no photo dialog opens and nothing is
                                    // stored.
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                                    builder.create().show();
                                }

                            }else {
                                // "firsttime" must hold at least 8 characters here, or substring
                                // throws.
                                String format4 = sp2.getString("firsttime" + id2, "");
                                String substring = format4.substring(3, 8);
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url7);
                                bean.setSnapTime(substring);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                        }else
                            if (photoMark2==0){
                            // With no photo required, the URL may be empty and the time is sent
                            // unsliced, with no length requirement.
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String format3 = sp2.getString("firsttime" + id2, "");
                            List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                            UserTcPhoto bean = new UserTcPhoto();
                            bean.setUrl(url);
                            bean.setSnapTime(format3);
                            photolist.add(bean);
                            String strphotoList= new Gson().toJson(photolist);
                            LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                            new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                        }
                        //photoMark == 2
                        else if (photoMark2==2) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            if (url.equals("")) {
                                // On this button, timerTask is cancelled before each capture
                                // dialog. The back button and tv_course12 paths open the same
                                // dialogs without cancelling it.
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                // The last of two photos takes its time from "numFifthpartstr", as
                                // in every other path.
                                String format5 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format5.substring(3, 8);
                                List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);

                                playshotography2.add(bean);
                                playshotography2.add(bean2);
                                String strphotoList= new Gson().toJson(playshotography2);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }

                        }
                        //photoMark == 3
                        else if (photoMark2==3) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");

                            // With three or more photos, the first empty URL in order decides
                            // which dialog opens. Only when all are present are the sliced times
                            // and URLs submitted.
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else {
                                //提交
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                playshotography3.add(bean);
                                playshotography3.add(bean2);
                                playshotography3.add(bean3);
                                String strphotoList= new Gson().toJson(playshotography3);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                            }
                        }
                        //photoMark ==4
                        else if (photoMark2==4) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");
                            String url4= sp2.getString("imgurl3"+id2+ch2, "");
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else if (url4.equals("")) {
                                timerTask.cancel();
                                initDialog5();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numthirdpartstr" + id2, "");
                                String format6 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                String substring4 = format6.substring(3, 8);
                                List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                UserTcPhoto bean4 = new UserTcPhoto();
                                bean4.setUrl(url4);
                                bean4.setSnapTime(substring4);
                                playshotography4.add(bean);
                                playshotography4.add(bean2);
                                playshotography4.add(bean3);
                                playshotography4.add(bean4);
                                String strphotoList= new Gson().toJson(playshotography4);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }

                        }
                        //photoMark ==5
                        else if (photoMark2==5) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");
                            String url4= sp2.getString("imgurl3"+id2+ch2, "");
                            String url5= sp2.getString("imgurl4"+id2+ch2, "");
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else if (url4.equals("")) {
                                timerTask.cancel();
                                initDialog5();//显示拍照对话框
                            }else if (url5.equals("")) {
                                timerTask.cancel();
                                initDialog6();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numthirdpartstr" + id2, "");
                                String format6 = sp2.getString("numfourpartstr" + id2, "");
                                String format7 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring1 = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                String substring4 = format6.substring(3, 8);
                                String substring5 = format7.substring(3, 8);
                                List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring1);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                UserTcPhoto bean4 = new UserTcPhoto();
                                bean4.setUrl(url4);
                                bean4.setSnapTime(substring4);
                                UserTcPhoto bean5 = new UserTcPhoto();
                                bean5.setUrl(url5);
                                bean5.setSnapTime(substring5);
                                playshotography5.add(bean);
                                playshotography5.add(bean2);
                                playshotography5.add(bean3);
                                playshotography5.add(bean4);
                                playshotography5.add(bean5);
                                String strphotoList= new Gson().toJson(playshotography5);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                        }
                    }

                    break;

            }
    }

    private void initsavedata(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Nothing in this method dismisses the dialog.
        mProgressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        mProgressDialog.show();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Passes 0 and request code 4. initsuredata passes 1 and code 3.
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 0, userTcPhotoList, this, 4);
    }


    /**
     * Same request as initsavedata, but with no dialog and with request code 5.
     */
    private void initsavedata1(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 0, userTcPhotoList, this, 5);
    }

    private void initsuredata(int minPer, int atcSn, int tcsn, int read, int faceRecgMark, List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        mProgressDialog.show();
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSureBussinessCosrseAndLearn(minPer, userId, atcSn, tcsn, read, faceRecgMark, 1, userTcPhotoList, this, 3);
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
        musicSeekBar = this.findViewById(R.id.music_seekbar);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        //拦截页面内的所有链接跳转
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true swallows every link navigation, so the page stays on the loaded
                // content.
                return true;
            }
        });
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer feeds Jzvd's auto-fullscreen listener, which rotates the video with
        // the device.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        //传了值的接收，开始进来的时候就保存到本地
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so absent extras are saved as 0.
        int minPer = extras.getInt("minPer");
        int atcSn = extras.getInt("atcSn");
        final int tcsn = extras.getInt("tcsn");
        final int utchSn = extras.getInt("utchSn");
        final int tphotoMark = extras.getInt("tphotoMark");
        final int readLength = (int) extras.getDouble("readLength");
        final int faceRecgMark = extras.getInt("faceRecgMark");
        final int sn = extras.getInt("sn");
        final String photoUrl = extras.getString("photoUrl");
        List<UserTcPhoto> listCourse = (List<UserTcPhoto>) extras.getSerializable("CourseDetailList");
        // The file name includes the user id, so each user's saved course state stays separate.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("minPer", minPer);
        edit.putInt("atcSn", atcSn);
        edit.putInt("sn", sn);
        edit.putInt("readLength", readLength);
        edit.putInt("tcsn", tcsn);
        edit.putInt("utchSn", utchSn);
        edit.putInt("tphotoMark", tphotoMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("photoUrl", photoUrl);

        if (readLength > 0) {
            int tShour = readLength * 60;
            String formattedString = getStringTime(tShour);
            // The key joins the two ints as text, so tcsn 12 and utchSn 3 give "format123".
            // musicPrepared builds its "accessAudioUrl" key the same way.
            edit.putString("format" + tcsn + utchSn, formattedString);//当前课程的总课时
            int readlengthStartTime = tShour + 20;
            // Math.random() * 11 is in [0, 11), so the cast adds 0 to 10 s. For example,
            // readLength 5 gives 300 s, then 320 s, then a value from 320 to 330.
            int intfirsttime = (int) (readlengthStartTime + Math.random() * 11);//总课时后20-30秒随机
            edit.putInt("intfirsttime" + tcsn, intfirsttime);
        } else {
            edit.putString("format" + tcsn + utchSn, "");
            // Casting to int truncates, so these give 80 to 90 s and 20 to 30 s. Only this branch
            // writes "intfirsttime2".
            double intfirsttime2 = 80 + Math.random() * 11;//80-90秒随机
            double intfirsttime = 20 + Math.random() * 11;//20-30秒随机
            edit.putInt("intfirsttime2" + tcsn, (int) intfirsttime2);
            edit.putInt("intfirsttime" + tcsn, (int) intfirsttime);
        }

        // Gson turns a missing list into the text "null". That text is stored, not an empty entry.
        String tocoureslist = new Gson().toJson(listCourse);
        edit.putString("listCourse", tocoureslist);
        // commit() has to run before initSeekba(), because musicPrepared reads tcsn and utchSn
        // back from this same file to find the audio URL.
        edit.commit();

        // Each tphotoMark value posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6. Any
        // other value posts nothing. A missing extra reads as 0 and so posts 2.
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


        initSeekba();


    }

    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A duration of -1 means no duration is known yet, so nothing is shown. Other
                // negative values show zero for both texts.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                } else if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                // The seek bar's max is the duration in ms (see updateProgress), so progress is a
                // position in ms. Releasing the thumb also resumes playback.
                mediaPlayer.seekTo(progress);
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

    }

    //MediaPlayer的控制方法
    public void toggle() {
        // The label shows the current state, not the action. start() sets "播放", so pressing while
        // it reads "播放" pauses, and pressing while it reads "暂停" plays.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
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
        //得到当前音乐的长度
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        //得到当前音乐的播放的位置
        int currentPosition = mediaPlayer.getCurrentPosition();

        musicSeekBar.setProgress(currentPosition);
        // Both values are in milliseconds, taken straight from MediaPlayer.
        musicSeekBar.setMax(musicDuration);

    }

    /**
     * The old player is released and dropped before a new one is built. An empty saved URL returns
     * early, which leaves a new player with no data source.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            String tcsn = sharedPreferences.getInt("tcsn", 0) + "";
            String utchSn = sharedPreferences.getInt("utchSn", 0) + "";
            String accessAudioUrl = sharedPreferences.getString("accessAudioUrl" + tcsn + utchSn, "");
            if (accessAudioUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(EnterpriseAdministratorCourseDetailsActivity.this, uri);
            //这里是异步，异步后发现状态变化就需要设置监听器进行监听
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The label is set to "播放" before prepare finishes because onPrepared starts playback
            // and the progress loop itself, as the duration cannot be read while preparing.
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //接口MediaPlayer.OnCompletionListener对独立方法的实现
    @Override
    public void onCompletion(MediaPlayer mMediaPlayer) {
        //播放结束
        complete(mMediaPlayer);
    }

    /**
     * After playback ends the player is rebuilt from the same URL with its listeners but not
     * started, so the audio can be played again from the beginning.
     */
    public void complete(MediaPlayer mMediaPlayer) {
        mMediaPlayer.stop();
        initMusicPlayer();
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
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
        // Keeps the page index most recently reported by the PDF view.
        pageNumber = page;
    }

    /**
     * Rebuilds state from the saved preferences instead of intent extras. It draws new random
     * "intfirsttime" values but leaves the saved "format" text unchanged.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int readLength = sharedPreferences.getInt("readLength", 0);
        if (readLength > 0) {
            int tShour = readLength * 60;
            int readlengthStartTime = tShour + 20;
            int intfirsttime = (int) (readlengthStartTime + Math.random() * 11);//总课时后20-30秒随机
            edit.putInt("intfirsttime" + tcsn, intfirsttime);
            edit.commit();
        } else {
            double intfirsttime2 = 80 + Math.random() * 11;//80-90秒随机
            double intfirsttime = 20 + Math.random() * 11;//20-30秒随机
            edit.putInt("intfirsttime2" + tcsn, (int) intfirsttime2);
            edit.putInt("intfirsttime" + tcsn, (int) intfirsttime);
            edit.commit();
        }

        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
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
        // This runs on its own thread, separate from the tphotoMark message above. The order in
        // which mHandler receives message 1 and that message is therefore not fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        initSeekba();

    }


    /**
     * Request id 3 submits the course and branches on finishMark 0, 1 or 2. Request id 4 saves
     * progress. Other ids only reach super.onSuccess.
     */
    @Override
    public void onSuccess(String success, Call call, Response response, int id) {
        if(id==3){
            mProgressDialog.dismiss();
            SignBean bean = JSON.parseObject(success, SignBean.class);
            SignBean.DataBean data = bean.getData();
            // finishMark 0 decides between offering the next queued course (listCourse is not
            // empty) and finishing (listCourse is empty). The queue is read back from the JSON
            // stored under "listCourse".
            if (data.getFinishMark() == 0) {
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                String list = sharedPreferences.getString("listCourse", "");
                Gson gson=new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> listCourse=gson.fromJson(list,new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>(){}.getType());
                if(listCourse.size()>0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);

                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    // The custom view is installed after show(), because showing the dialog builds
                    // its default layout and would replace a view set earlier. ColorDrawable(0) is
                    // transparent, so the layout's own background is what shows.
                    AlertDialog dialog=builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so the user has to choose either learn or leave.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" +userId, MODE_PRIVATE);
                            // tcsn and utchSn are read before they are overwritten below, so the
                            // cached keys removed here belong to the course just finished.
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("imgurl"+tcsn+utchSn);
                            editor.remove("imgurl1"+tcsn+utchSn);
                            editor.remove("imgurl2"+tcsn+utchSn);
                            editor.remove("imgurl3"+tcsn+utchSn);
                            editor.remove("imgurl4"+tcsn+utchSn);
                            editor.remove("accessAudioUrl"+tcsn+utchSn);
                            editor.commit();
                            // The next course is always the first entry in the queue.
                            int tcSn = listCourse.get(0).getTcSn();
                            int atcSn = listCourse.get(0).getAtcSn();
                            int sn = listCourse.get(0).getSn();
                            int readLength =(int) listCourse.get(0).getReadLength();
                            editor=sharedPreferences.edit();
                            editor.putInt("readLength",readLength);
                            editor.putInt("tcsn", tcSn);
                            editor.putInt("atcSn", atcSn);
                            if(sn==0){
                                editor.putInt("sn", 0);
                            }else {
                                editor.putInt("sn", sn);
                            }

                            // readLength is in minutes and getStringTime receives seconds. For
                            // example, 5 becomes 300. The key combines the new tcSn with the
                            // utchSn still stored.
                            if(readLength>0){
                                String format = getStringTime(readLength * 60);
                                editor.putString("format"+tcSn+utchSn, format);
                            }else {
                                editor.putString("format"+tcSn+utchSn, "");
                            }
                            // keep only the courses other than the one being started
                            List<SpecifiedLearningCourseBean.RowsBean> listtemp=new ArrayList<>();
                            listtemp.clear();
                            // Every entry with the started tcSn is dropped, duplicates included,
                            // and the rest keep their order.
                            for(int  i=0;i<listCourse.size();i++){
                                if(listCourse.get(i).getTcSn()!=tcSn){
                                    listtemp.add(listCourse.get(i));
                                }
                            }
                            editor.putString("listCourse",new Gson().toJson(listtemp));
                            // commit() writes synchronously, so the init calls below read the new
                            // tcsn, atcSn, sn and queue.
                            editor.commit();

                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // Stops playback and removes message 0 so the handler stops updating
                            // the seek bar. The audio views are then reset to zero before the next
                            // course loads.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // Reloads the screen for the new course. Unlike requestData, this path
                            // also calls initDataSecond.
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
                            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" +userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            // Leaving clears every per-course key, including timing and count
                            // keys, not just the cached media URLs.
                            editor.remove("imgurl"+tcsn+utchSn);
                            editor.remove("imgurl1"+tcsn+utchSn);
                            editor.remove("imgurl2"+tcsn+utchSn);
                            editor.remove("imgurl3"+tcsn+utchSn);
                            editor.remove("imgurl4"+tcsn+utchSn);
                            editor.remove("format"+tcsn+utchSn);
                            editor.remove("firsttime"+tcsn);
                            editor.remove("num"+tcsn);
                            editor.remove("accessAudioUrl"+tcsn+utchSn);
                            editor.remove("intfirsttime"+tcsn);
                            editor.remove("tag"+tcsn);
                            editor.commit();
                            finish();
                        }
                    });

                }else if(listCourse.size()==0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferencessign.edit();
                    int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                    int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                    editor.remove("imgurl"+tcsn+utchSn);
                    editor.remove("imgurl1"+tcsn+utchSn);
                    editor.remove("imgurl2"+tcsn+utchSn);
                    editor.remove("imgurl3"+tcsn+utchSn);
                    editor.remove("imgurl4"+tcsn+utchSn);
                    editor.remove("format"+tcsn+utchSn);
                    editor.remove("firsttime"+tcsn);
                    editor.remove("num"+tcsn);
                    editor.remove("accessAudioUrl"+tcsn+utchSn);
                    editor.remove("intfirsttime"+tcsn);
                    editor.remove("tag"+tcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (data.getFinishMark() == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                // The signature screen receives utchSn as its "sn", an empty picture URL and
                // signMark 1.
                Bundle bundle=new Bundle();
                bundle.putInt("sn",utchSn);
                bundle.putString("signPicUrl","");
                bundle.putInt("signMark",1);
                startActivity(SignActivity.class,bundle);
                // finish() does not stop this method, so the preference cleanup below still runs
                // after SignActivity is started.
                finish();
                SharedPreferences.Editor editor = sharedPreferencessign.edit();
                editor.remove("imgurl"+tcsn+utchSn);
                editor.remove("imgurl1"+tcsn+utchSn);
                editor.remove("imgurl2"+tcsn+utchSn);
                editor.remove("imgurl3"+tcsn+utchSn);
                editor.remove("imgurl4"+tcsn+utchSn);
                editor.remove("format"+tcsn+utchSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+utchSn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("tag"+tcsn);
                editor.commit();
            }else if (data.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferencessign.edit();
                int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                editor.remove("imgurl"+tcsn+utchSn);
                editor.remove("imgurl1"+tcsn+utchSn);
                editor.remove("imgurl2"+tcsn+utchSn);
                editor.remove("imgurl3"+tcsn+utchSn);
                editor.remove("imgurl4"+tcsn+utchSn);
                editor.remove("format"+tcsn+utchSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+utchSn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("tag"+tcsn);
                editor.commit();
                finish();
                showToast("该课程提交成功");
            }
        }else if(id==4){
            // clear() wipes the whole per-user file, including the queue and the current course
            // ids, not only the keys of this course.
            SharedPreferences sharedPreferences=getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // The base class handling runs last, after the branches above have finished or replaced
        // the screen.
        super.onSuccess(success, call, response, id);
    }

    /**
     * Transport failure. Dismissing the progress dialog keeps the screen usable so the user can
     * submit or save again.
     */
    @Override
    public void onFailure(Call call,int id) {
        super.onFailure(call,id);
        if(id==3){
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }else if(id==4){
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server answered with an error. Its body is shown as-is in a dialog, and the timer and
     * preferences are left untouched so a retry starts from the same state.
     */
    @Override
    public void onFail(int responseCode, String requestCode, String msg,
                       String body,int id) {
        if(id==3){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(body);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if(id==4){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(body);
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
     * Initial load of photos, course data and subjects for the course stored in preferences.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    //课程--照片
    private void initcoursephoto() {
        // Fills up to five photo slots for the course with server photos, gated on values kept in
        // a per-user preference file. The file name is this class name followed by the logged-in
        // user's id, so each user has a separate store; sn, tphotoMark, tcsn, utchSn and the
        // format and imgurl keys all live in it.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int sn = sharedPreferences.getInt("sn", 0);
        // sn 0, which is also the value when the key is missing, makes no request: le_course1 is
        // hidden and all five slots get tongming. The method returns before showLoadingDialog, so
        // no dialog is left open on this path.
        if (sn==0){
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
            return;
        }
        showLoadingDialog("");
        // The path ends with sn, so sn 37 requests BASE_URL + "course/userTcPhoto/findTc/37".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn);
        // The get is asynchronous. The views change only in onSuccess; onCancelled, onError and
        // onFinished leave them as they were, and onError closes the loading dialog and tells of
        // the failure.
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback1.CancelledException arg0) {
                //取消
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
            public void onSuccess(String result) {
                // The dialog is dismissed before any parsing, so an exception in the code below
                // still leaves it closed.
                dismissLoadingDialog();
                // fastjson maps the response body onto SpecifiedPhotoBean. A response without a
                // rows list counts as one with no photos.
                SpecifiedPhotoBean mBean2 = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = mBean2.getRows();
                if (rows == null) {
                    rows = new ArrayList<>();
                }
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId, MODE_PRIVATE);
                // tphotoMark sets how many photo slots this screen fills, from 1 to 5, and only
                // the first tphotoMark rows are used; any extra rows are ignored. A value of 0
                // (the default when the key is missing) or anything above 5 matches no branch, so
                // nothing is drawn and le_course1 keeps its earlier visibility.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                // Mark 1 has a single slot filled from row 0 only. This branch also treats a null
                // URL as an empty slot and shows tongming for it.
                if (tphotoMark==1){//图
                    le_course1.setVisibility(View.GONE);
                    // With no rows only show_camera_iv is set to tongming; the other four views
                    // keep what they showed before.
                    if (rows.size()==0){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else {
                        String url = mBean2.getRows().get(0).getUrl();
                        if (url==null){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            // sharedPreferences1 is opened under the same user-based name as
                            // sharedPreferences, and Android hands back one instance per name
                            // within a process. So reading tcsn and utchSn through
                            // sharedPreferences and format through sharedPreferences1 reads one
                            // file, as long as the user id has not changed since the request.
                            SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            // The key is "format" with tcsn and utchSn appended as plain digits
                            // and no separator, so tcsn 12 and utchSn 5 give "format125". The
                            // imgurl keys written below use the same suffix, which ties each saved
                            // URL to this same pair. A missing key returns "", and the check below
                            // turns that into the placeholder.
                            String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                            if (format.equals("")){
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }else {
                                String[] strings = format.split(":");
                                String s1 = strings[0];
                                String s2 = strings[1];
                                String s3 = strings[2];
                                // Converts the stored "H:M:S" string into seconds. For example,
                                // "01:02:05" gives 1*3600 + 2*60 + 5 = 3725. Integer.valueOf
                                // accepts leading zeros, so "00:00:59" gives 59. The string needs
                                // at least three colon-separated integer parts; a shorter or
                                // non-numeric value throws here, inside onSuccess.
                                int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                                // Sixty seconds is the cutoff. At 60 or more (e.g. "00:01:00") the
                                // row's URL is saved and loaded; at 59 the slot gets tongming
                                // instead. Every slot in a branch is gated on this same i1, so the
                                // slots are either all loaded or all blanked.
                                if (i1>=60){
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Each slot's URL is saved under a key whose prefix matches
                                    // the slot: "imgurl" for row 0, then "imgurl1" up to "imgurl4"
                                    // for rows 1 to 4, each followed by the tcsn/utchSn suffix.
                                    edit.putString("imgurl"+tcsn+utchSn,url);
                                    // commit() writes synchronously, so the URL is on disk before
                                    // the image load for this slot starts.
                                    edit.commit();
                                    // A URL containing "aliyuncs.com" goes to Picasso unchanged;
                                    // any other value first goes through
                                    // AppInterfaceConfig.getRequestUrl. Picasso shows no_data
                                    // until the image arrives.
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    // Below the cutoff no imgurl key is written, so a URL saved by
                                    // an earlier call stays in the file; only the view is blanked.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }

                    }
                }else if (tphotoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 2) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        // With no stored format only the first slot is blanked; show_camera_iv1
                        // keeps whatever it showed before.
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            // The second slot is gated on the same i1 as the first, so both end up
                            // loaded or both end up blank.
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(tphotoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 3) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();

                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }

                }else if(tphotoMark==4){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 3) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 4) {
                        // This is the only mark 4 case that shows le_course1. It is set before the
                        // format check, so it stays visible even when format is empty and only
                        // show_camera_iv is blanked.
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }

                }else if(tphotoMark==5){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 3) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 4) {
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 5) {
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String url4 = mBean2.getRows().get(4).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numfourpart = sharedPreferences1.getInt("numfourpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl4"+tcsn+utchSn,url4);
                                edit.commit();
                                if (url4.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                }
                            }else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }

                        }
                    }
                }
            }
        });
    }

    private void initcoursesubject() {
        // The preferences file is keyed by user id. tcsn defaults to 0 when absent, and the
        // request is still sent with 0.
        SharedPreferences p2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = p2.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean coursedetailbean = JSON.parseObject(result, CourseDetailSubjectBean.class);


                List<CourseDetailSubjectBean.RowsBean> csdmodels = coursedetailbean.getRows();
                // An empty row list hides the title and detaches any earlier adapter. A non-empty
                // list refills the shared list before a new adapter is attached.
                if (csdmodels.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                } else {
                    rowscourseList.clear();
                    rowscourseList.addAll(csdmodels);

                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EnterpriseAdministratorCourseDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(linearLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(EnterpriseAdministratorCourseDetailsActivity.this, rowscourseList);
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
        SharedPreferences p2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = p2.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean coursedetailbean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean csdmodels = coursedetailbean.getData();
                String courseName = csdmodels.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = csdmodels.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = csdmodels.getAccessVideoUrl();
                // Video, audio and photo marks are set up in this order from one response. Each
                // reads tcsn and readLength from the same per-user preferences.
                video(accessVideoUrl);

                String accessAudioUrl = csdmodels.getAccessAudioUrl();
                Audio(accessAudioUrl);
                photo(courseLength);

                String fileUrl2 = csdmodels.getFileUrl();
                String fileName = csdmodels.getFileName();
                if (fileUrl2 != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String path = FileParseUtil.getFilePath(fileUrl2, fileName);
                    // A path containing "http" is not opened as a local file. The original
                    // fileUrl2 goes to showAlertDialog instead of the PDF viewer.
                    if (path.contains("http")) {
                        showAlertDialog(fileUrl2);
                    } else {

                        File file = new File(path);

                        displayFromFile(file);
                    }

                }
                String courseContent = csdmodels.getCourseContent();
                if (courseContent != null) {
                    // The thread only posts a message. The content reaches handler under the key
                    // "value".
                    runn runn = new runn(courseContent);
                    new Thread(runn).start();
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

    public void displayFromFile(File file) {


        // pageNumber sets the start page, and this activity receives the page-change and
        // load-complete callbacks.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();

    }

    /**
     * Carries course HTML from the network callback to handler as a message.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {

            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);
            message.setData(bundle);
            handler.sendMessage(message);

        }
    }

    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Forces every image to full content width with proportional height. Jsoup.parse wraps
            // the fragment in html, head and body, so the result is a whole document.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Computes the playback seconds at which photo prompts are due and stores them per tcsn.
     * tphotoMark 0 to 5 picks how many points are stored; any other value stores nothing.
     */
    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
        int minPer = login_sp.getInt("minPer", 0);
        int readLength = login_sp.getInt("readLength", 0);
        int tphotoMark = login_sp.getInt("tphotoMark", 0);
        int tcsn = login_sp.getInt("tcsn", 0);

        if (tphotoMark == 1) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            // minPer is a percentage of the course length, and the mark is in seconds. For
            // example, minPer 80 and courseLength 30 give 80*60*30/100 = 1440. Marks 0 and 1 store
            // the same value.
            int courseSecondsTimesMinPer = minPer * 60 * courseLength;
            int requiredSeconds = courseSecondsTimesMinPer / 100;
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();

        } else if (tphotoMark == 0) {
            int courseSecondsTimesMinPer = minPer * 60 * courseLength;
            int requiredSeconds = courseSecondsTimesMinPer / 100;
            SharedPreferences.Editor edit2 = login_sp.edit();
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();

        } else if (tphotoMark == 2) {

            SharedPreferences.Editor edit2 = login_sp.edit();
            // requiredSeconds is the minPer share of the course in seconds, and readSeconds is
            // the already-read minutes in seconds. For example, minPer 80, courseLength 30 and
            // readLength 10 give requiredSeconds 1440 and readSeconds 600.
            int courseSeconds = courseLength * 60;
            int requiredSeconds = minPer * courseSeconds / 100;
            int readSeconds = readLength * 60;
            int fifthPart;
            // When the read position is already past requiredSeconds, the mark is placed four
            // fifths into the unread remainder instead. For example, readLength 25 gives
            // 1500 + 300*4/5 = 1740.
            if (requiredSeconds < readSeconds) {
                // Math.random() is in [0,1), so the jitter spans -5 to just under +5 seconds, and
                // the cast truncates. For example, 1740 becomes a value from 1735 to 1744.
                fifthPart = (int) (readSeconds + (courseSeconds - readSeconds) * 4 / 5 - 5 + Math.random() * 10);
            } else {
                fifthPart = (int) (requiredSeconds * 4 / 5 - 5 + Math.random() * 10);
            }
            // "num" keeps the unjittered requiredSeconds, while the jittered point goes to
            // "numFifthpart". Every key carries the tcsn suffix except "courseLength".
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("numFifthpart" + tcsn, fifthPart);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 3) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = minPer * courseSeconds / 100;
            int readSeconds = readLength * 60;
            int secondPart;
            int fifthPart;
            if (requiredSeconds < readSeconds) {
                // 剩余时长的五分之四处
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                // Intermediate marks start 30 seconds after the read position and split the way up
                // to the four-fifths point. Here secondPart lands half way.
                int firstMark = readSeconds + 30;
                secondPart = (int) (firstMark + (fourFifths - firstMark) / 2 - 5 + Math.random() * 10);
            } else {
                fifthPart = (int) (requiredSeconds * 4 / 5 - 5 + Math.random() * 10);
                // secondPart sits half way between the read position and requiredSeconds.
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 2 - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("numsecondpart" + tcsn, secondPart);
            edit2.putInt("numFifthpart" + tcsn, fifthPart);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 4) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = minPer * courseSeconds / 100;
            int readSeconds = readLength * 60;
            int secondPart;
            int fifthPart;
            int thirdPart;
            if (requiredSeconds < readSeconds) {
                // 剩余时长的五分之四处
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readSeconds + 30;
                // Two intermediate marks are placed at one third and two thirds of the way between
                // firstMark and the four-fifths point.
                secondPart = (int) (firstMark + ((fourFifths - firstMark) / 3) - 5 + Math.random() * 10);
                thirdPart = (int) (firstMark + ((fourFifths - firstMark) * 2 / 3) - 5 + Math.random() * 10);
            } else {
                // This branch offsets by +5 to just under +10, not the ±5 used elsewhere, so
                // fifthPart always falls after the four-fifths point of requiredSeconds.
                fifthPart = (int) (requiredSeconds * 4 / 5 + 5 + Math.random() * 5);
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 3 - 5 + Math.random() * 10);
                thirdPart = (int) (readSeconds + ((requiredSeconds - readSeconds) * 2 / 3) - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("numsecondpart" + tcsn, secondPart);
            edit2.putInt("numthirdpart" + tcsn, thirdPart);
            edit2.putInt("numFifthpart" + tcsn, fifthPart);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 5) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = minPer * courseSeconds / 100;
            int readSeconds = readLength * 60;
            int secondPart;
            int fifthPart;
            int thirdPart;
            int fourPart;
            if (requiredSeconds < readSeconds) {
                // 剩余时长的五分之四处
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readSeconds + 30;
                // Three intermediate marks are placed at a quarter, a half and three quarters of
                // the way between firstMark and the four-fifths point.
                secondPart = (int) (firstMark + ((fourFifths - firstMark) / 4) - 5 + Math.random() * 10);
                thirdPart = (int) (firstMark + ((fourFifths - firstMark) / 2) - 5 + Math.random() * 10);
                fourPart = (int) (firstMark + ((fourFifths - firstMark) * 3 / 4) - 5 + Math.random() * 10);
            } else {
                fifthPart = (int) (requiredSeconds * 4 / 5 + 5 + Math.random() * 5);
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 4 - 5 + Math.random() * 10);
                thirdPart = (int) (readSeconds + ((requiredSeconds - readSeconds) / 2) - 5 + Math.random() * 10);
                fourPart = (int) (readSeconds + ((requiredSeconds - readSeconds) * 3 / 4) - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, requiredSeconds);
            edit2.putInt("numsecondpart" + tcsn, secondPart);
            edit2.putInt("numthirdpart" + tcsn, thirdPart);
            edit2.putInt("numfourpart" + tcsn, fourPart);
            edit2.putInt("numFifthpart" + tcsn, fifthPart);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        }
    }

    //音频
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcsn = login_sp.getInt("tcsn", 0);
            int utchSn = login_sp.getInt("utchSn", 0);
            SharedPreferences.Editor edit = login_sp.edit();
            // The key appends tcsn and utchSn as text with no separator. For example, 12 and 3
            // give "accessAudioUrl123".
            edit.putString("accessAudioUrl" + tcsn + utchSn, accessAudioUrl);
            edit.commit();
            initMusicPlayer();
        }
    }

    //视频
    private void video(String accessVideoUrl) {

        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            // The video request sends BASE_URL as its Referer header.
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.putAll(header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
            int readLength = login_sp.getInt("readLength", 0);
            // seekToInAdvance is in milliseconds, so readLength 10 minutes becomes 600000 and
            // playback resumes at the stored position.
            jcVideoPlayerStandard.seekToInAdvance = (readLength) * 60 * 1000;//视频开始播放的时间
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // progressBar is static on JzvdStd, so disabling it stops drag seeking on every player
            // instance, not only this one.
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    //弹框
    private void initDialog() {

        String playerOpreat = tv_playorpause.getText().toString().trim();
        // pause() is called only when the trimmed button text is exactly "播放".
        if (playerOpreat.equals("播放")) {
            pause();
        }
        //1.加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //2.创建PopupWindow对象 参数：view集合对象,宽度，高度，是否获得焦点
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup stops the countdown before opening TakefacePhotoActivity with
                // request code 0. faceRecgMark and photoUrl come from the same per-user
                // preferences.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();//销毁
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle b1 = new Bundle();
                b1.putInt("faceRecgMark", faceRecgMark);
                b1.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, b1, 0);
            }
        });

        //设置外部不可触摸
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        //参1:动画的锚点,参2:Gravity,参3,参4:x和y的偏移
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 创建定时器
        mOffTime = new Timer(true);
        // Timer(true) runs on a daemon thread. The countdown starts at 15, so the first tick after
        // one second sends 14. Once it reaches 0 it keeps sending 0 every second until the timer
        // is cancelled.
        TimerTask timerTask = new TimerTask() {

            // 倒计时初始值15
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                // 每次把剩余时间发给mOffHandler
                Message msg = new Message();
                msg.what = countTime;
                // The timer thread does no UI work itself. The remaining seconds go to mOffHandler
                // in msg.what.
                mOffHandler.sendMessage(msg);

            }
        };
        // 1秒后开始，每隔1秒执行一次
        mOffTime.schedule(timerTask, 1000L, 1000);
    }
    private void initDialog2(){
        // pause() runs only when the play/pause label reads exactly "播放" after trimming. Any other
        // label leaves playback as it is.
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        // Full-size popup built around img_photo1. It has no countdown, so nothing is cancelled on
        // click.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture=view.findViewById(R.id.le_takepicture1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                // Preferences are stored per user because the file name ends with the user id. If
                // nothing is saved, the defaults 0 and "" are passed on.
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 0 comes back in onActivityResult, so the result can be matched to
                // this popup.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }
        });
        // PopupWindow applies a focusable change only on the next show or update. This call must
        // therefore stay before showAtLocation.
        mPopWindow2.setFocusable(false);

        // With outside touches off, tapping outside does not close the popup. It closes only
        // through its own click handler.
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
    }
    /**
     * Dialogs 3 to 6 differ only in their request code. Each call replaces mPopWindow and
     * mOffTime, so only the latest popup and timer can be reached through these fields.
     */
    private void initDialog3(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
         downtime=view.findViewById(R.id.tv_photo3);
         tv_photo2=view.findViewById(R.id.tv_photo2);
         tv_photo4=view.findViewById(R.id.tv_photo4);
         tv_photo1=view.findViewById(R.id.tv_photo1);
         tv_photo=view.findViewById(R.id.tv_photo);
         // This sets the field to the img_photo view. The local variable declared below, with the
         // same name, is img_photo1, and that is the view that gets the click handler.
         img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the popup is dismissed so no later tick reaches
                // mOffHandler. A tick that is already running still finishes.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 2 ties the capture result to this dialog. Dialogs 4, 5 and 6 use 3,
                // 4 and 5, and the popup in initDialog2 uses 0.
                startActivityForResult(TakefacePhotoActivity.class,bundle,2);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon Timer thread does not keep the process alive. Its run() executes off the main
        // thread, so each value goes through mOffHandler as a Message.
        mOffTime = new Timer(true);
        // Counts down from 15 once a second and reports each value to mOffHandler
        TimerTask task = new TimerTask() {
            int countTime = 15;
            public void run() {
                // The count is clamped at zero, so message.what is never negative. After reaching
                // 0 it keeps sending 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // The first tick comes after 1000 ms and carries 14. The 15th tick, at about 15 s, carries
        // 0.
        mOffTime.schedule(task, 1000, 1000);
    }
    private void initDialog4(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
         mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
         downtime=view.findViewById(R.id.tv_photo3);
         tv_photo2=view.findViewById(R.id.tv_photo2);
         tv_photo4=view.findViewById(R.id.tv_photo4);
         tv_photo1=view.findViewById(R.id.tv_photo1);
         tv_photo=view.findViewById(R.id.tv_photo);
         img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 3 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,3);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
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
    private void initDialog5(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime=view.findViewById(R.id.tv_photo3);
        tv_photo2=view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 4 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,4);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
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
    private void initDialog6(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime=view.findViewById(R.id.tv_photo3);
        tv_photo2=view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 5 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,5);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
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
    // Swallows all touches while any of the popups is showing
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false here leaves the event unconsumed by the activity. Each popup is its own
        // window, so touches inside it are still delivered to it.
        if (null != mPopWindow && mPopWindow.isShowing()){
            return false;
        }
        if (null !=  mSorryPopWindow && mSorryPopWindow.isShowing()){
            return false;
        }
        if (null !=  mStopPopWindow && mStopPopWindow.isShowing()){
            return false;
        }
        if (null !=  mPopWindow2 && mPopWindow2.isShowing()){
            return false;
        }
        // Normal dispatch happens only when none of the four popups exists or is showing.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the screen stays open and no progress is
        // read or saved.
        if (Jzvd.backPress()) {
            return;
        }
        // The same user id names the preference file and is sent with the submission, so both
        // always refer to one user.
        final String userId = UserManger.getUserInfo().getData().getUserId();
        // Each user id has its own preference file. Missing int keys read as 0 and missing strings
        // read as "".
        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences1.getInt("tcsn",0);
        int utchSn = sharedPreferences1.getInt("utchSn",0);
        int atcSn = sharedPreferences1.getInt("atcSn",0);
        int sn = sharedPreferences1.getInt("sn",0);
        int tphotoMark = sharedPreferences1.getInt("tphotoMark",0); /*该课程所需拍照上传的次数*/
        // Elapsed study time, keyed by tcsn followed directly by utchSn. It must hold three
        // colon-separated integers. An empty or shorter value makes the index reads below throw.
        final String formatnum = sharedPreferences1.getString("format"+tcsn+utchSn,"");
        final  int courseLength = sharedPreferences1.getInt("courseLength",0);    //课程时长
        String[] split = formatnum.split(":");
        String number1 = split[0];
        String number2 = split[1];
        String number3 = split[2];
        int hours = Integer.valueOf(number1);  //时
        int minutes = Integer.valueOf(number2);  //分
        int seconds = Integer.valueOf(number3);  //秒*1
        // Converts hours, minutes and seconds to total seconds. For example, "1:02:03" gives 3600
        // + 120 + 3 = 3723.
        int readLength =hours*60*60+minutes*60 +seconds*1;
        // Under one minute nothing can be kept. The user either exits and loses the local
        // progress, or closes the dialog and keeps studying.
        if (readLength < 60){
            AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);// 自定义对话框
            View inflate = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
            TextView message1 = inflate.findViewById(R.id.message);
            String msg1 = "您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。";
            message1.setText(msg1);
            final TextView positiveButton = inflate.findViewById(R.id.positiveButton);
            final TextView negativeButton = inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The custom layout is set after show(), so it replaces the layout AlertDialog
            // installs when first shown. The transparent background lets the layout draw its own
            // frame.
            dialog.getWindow().setContentView(inflate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, so back or an outside touch cannot close it. One of the two buttons
            // must be chosen.
            dialog.setCancelable(false);

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();

                    // clear() removes every key in this user's file, not just this course's. Saved
                    // times and images for other tcsn values are removed as well.
                    edit1.clear();
                    edit1.commit();          //清除保存在本地的学习数据
                    // The timers are stopped before finish(), because a Timer thread keeps running
                    // after the screen closes.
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
                    // Only closes the dialog. Timers and stored progress are untouched, so
                    // studying continues.
                    dialog.dismiss();
                }
            });
        }else if (readLength >= 60){
            // courseLength is in minutes here, so the full length in seconds is 60 times it. For
            // example, 30 gives 1800.
            int time = 60 *courseLength;

             // Partial study: a breakpoint is saved with whole minutes, and the quiz is not
             // checked.
             if(readLength < time){
                 int s = readLength%60;
                 // Whole minutes, rounded down. For example, 3723 seconds gives 62, and the
                 // leftover seconds are dropped.
                 int m = readLength/60;

                 // tphotoMark decides how many photo entries go into the list. Values 0 and 1 give
                 // one entry; values 2 to 5 give that many. Any other value saves nothing here and
                 // the screen stays open.
                 if (tphotoMark ==1){
                     LogUtils.e("readLength",m+"");
                     // Image keys use tcsn followed by utchSn, while time keys use tcsn alone.
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();

                     // substring(3, 8) keeps the five characters at indices 3 to 7, so the stored
                     // time needs at least 8 characters or this throws.
                     String firstimeNum = firsttime.substring(3, 8);
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setSnapTime(firstimeNum);
                     userTcPhoto.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else if (tphotoMark ==0){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setSnapTime(firsttime);
                     userTcPhoto.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 2){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstimeS = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     // With two photos the second time comes from "numFifthpartstr". The last
                     // photo's time is always under that key, whatever the count.
                     final String firstime1 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numFifthpartstr1 = firstimeS.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numFifthpartstr1);
                     userTcPhoto0.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto0);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     // Without an image, the stored time goes in unsliced, so substring never runs
                     // on a possibly empty value. With an image, the time is sliced like the first
                     // one.
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         numFifthpartstr1 = firstime1.substring(3, 8);
                         userTcPhoto1.setSnapTime(numFifthpartstr1);
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     strphotoList.add(userTcPhoto1);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 3){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     // Middle photo times use "numsecondpartstr", then "numthirdpartstr", then
                     // "numfourpartstr", taken in that order as the count grows.
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime2 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numpartstr1 = firstTime.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr1);
                     userTcPhoto0.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto0);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     strphotoList.add(userTcPhoto1);
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     strphotoList.add(userTcPhoto2);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 4){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl1= sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime2 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime3 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     // The entries are built first and added together below. The list is still
                     // filled from first photo to last, in the same order as the keys they were
                     // read from.
                     String numpartstr0 = firstTime.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr0);
                     userTcPhoto0.setUrl(imgurlS);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                     if (imgurl3.equals("")){
                         userTcPhoto3.setSnapTime(firstTime3);
                         userTcPhoto3.setUrl(imgurl3);
                     }else {
                         userTcPhoto3.setSnapTime(firstTime3.substring(3, 8));
                         userTcPhoto3.setUrl(imgurl3);
                     }
                     strphotoList.add(userTcPhoto0);
                     strphotoList.add(userTcPhoto1);
                     strphotoList.add(userTcPhoto2);
                     strphotoList.add(userTcPhoto3);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 5){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl4 = sharedPreferences1.getString("imgurl4" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime0 = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime2 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime3 = sharedPreferences1.getString("numfourpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime4 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numpartstr0 = firstTime0.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr0);
                     userTcPhoto0.setUrl(imgurlS);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                     if (imgurl3.equals("")){
                         userTcPhoto3.setSnapTime(firstTime3);
                         userTcPhoto3.setUrl(imgurl3);
                     }else {
                         userTcPhoto3.setSnapTime(firstTime3.substring(3, 8));
                         userTcPhoto3.setUrl(imgurl3);
                     }
                     UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                     if (imgurl4.equals("")){
                         userTcPhoto4.setSnapTime(firstTime4);
                         userTcPhoto4.setUrl(imgurl4);
                     }else {
                         userTcPhoto4.setSnapTime(firstTime4.substring(3, 8));
                         userTcPhoto4.setUrl(imgurl4);
                     }
                     strphotoList.add(userTcPhoto0);
                     strphotoList.add(userTcPhoto1);
                     strphotoList.add(userTcPhoto2);
                     strphotoList.add(userTcPhoto3);
                     strphotoList.add(userTcPhoto4);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }
             }else if (readLength >= time){
                 if (rowscourseList.size() != 0){
                     // Stops at the first unanswered or wrong question and returns without saving.
                     // The message numbers questions from 1.
                     for (int i = 0; i < rowscourseList.size(); i++) {
                         if (!rowscourseList.get(i).isSelect()){ //没答题
                             TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                             builder3.setMessage("第"+(i+1)+"测验题未答，请答题");
                             builder3.setTitle("提示:");
                             builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                 }
                             });
                             builder3.create().show();
                             return;
                         }else {
                             if (!rowscourseList.get(i).isLOOP()){//答题错误
                                 TiShiDialog.Builder builder2 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                 builder2.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
                                 builder2.setTitle("提示:");
                                 builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });
                                 builder2.create().show();
                                 return;
                             }
                         }
                     }
                 }
                 // At full time, every slot's time is sliced before any image check, even when
                 // that slot's image is empty. Each stored time for the chosen count therefore
                 // needs at least 8 characters.
                 if (tphotoMark ==1){    //每节课拍照次数
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     String numpartstr = firsttime.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();

                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setUrl(imgurlS);
                     userTcPhoto.setSnapTime(numpartstr);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // No photo yet: saves a breakpoint at the full course length instead of
                     // submitting.
                     if (imgurlS.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         // The spinner cannot be cancelled, so the user cannot back out while
                         // submitting.
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         // Sends courseLength, not the elapsed minutes, because the elapsed time
                         // has reached the full length.
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn,tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }else  if (tphotoMark ==0){
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setUrl(imgurlS);
                     userTcPhoto.setSnapTime(firsttime);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                     mProgressDialog.setMessage("提交中...");
                     mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                     mProgressDialog.setCancelable(false);
                     // 设置是否可以通过点击Back键取消
                     mProgressDialog.show();
                     new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                 }else  if (tphotoMark ==2){
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     String numfifthstr = firsttime.substring(3, 8);

                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程结束拍照图片*/
                     final String endfifthstr = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程结束拍照时间*/
                     String numbefifth1 = endfifthstr.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfifthstr);
                     strphotoList.add(userTcPhotostart);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl1);
                     userTcPhotoEND.setSnapTime(numbefifth1);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                    // Both images are needed to submit. If either is empty, a breakpoint is saved
                    // at full length instead.
                    if (imgurl.equals("")||imgurl1.equals("")){
                        initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                    }else {
                        mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        // 设置是否可以通过点击Back键取消
                        mProgressDialog.show();
                        new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                    }
                 }else  if (tphotoMark ==3){ //课程时间拍照3次
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程结束拍照图片*/
                     String snapTime = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);

                     String endfifthstr = snapTime3.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(snapTime);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl2);
                     userTcPhotoEND.setSnapTime(endfifthstr);
                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All three images must be present to submit. One empty image turns this into
                     // a breakpoint save at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }

                 }else  if (tphotoMark ==4){         //课程时间拍照4次
                     // Four photos add "numthirdpartstr" and "imgurl2" in the middle. The last
                     // time still comes from "numFifthpartstr" and pairs with "imgurl3".
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime4 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     String numfirststr = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);
                     String numthirdpartstr = snapTime3.substring(3, 8);
                     String numefourpartstr = snapTime4.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfirststr);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEnd3 = new UserTcPhoto();
                     userTcPhotoEnd3.setUrl(imgurl2);
                     userTcPhotoEnd3.setSnapTime(numthirdpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl3);
                     userTcPhotoEND.setSnapTime(numefourpartstr);
                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEnd3);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All four images must be present to submit. Otherwise a breakpoint is saved
                     // at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }else  if (tphotoMark ==5){     //课程时间拍照5次
                     // Five photos use every time key in order, from "firsttime" to
                     // "numFifthpartstr", paired with "imgurl" to "imgurl4".
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime4 = sharedPreferences1.getString("numfourpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime5 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl4 = sharedPreferences1.getString("imgurl4" + tcsn +utchSn,"");   /*课程拍照图片*/

                     String numfirststr = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);
                     String numthirdpartstr = snapTime3.substring(3, 8);
                     String numefourpartstr = snapTime4.substring(3, 8);
                     String numfifthstr = snapTime5.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfirststr);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEnd3 = new UserTcPhoto();
                     userTcPhotoEnd3.setUrl(imgurl2);
                     userTcPhotoEnd3.setSnapTime(numthirdpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl3);
                     userTcPhotoEND.setSnapTime(numefourpartstr);
                     UserTcPhoto userTcPhotoEnd5 = new UserTcPhoto();
                     userTcPhotoEnd5.setUrl(imgurl4);
                     userTcPhotoEnd5.setSnapTime(numfifthstr);

                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEnd3);
                     strphotoList.add(userTcPhotoEND);
                     strphotoList.add(userTcPhotoEnd5);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All five images must be present to submit. Otherwise a breakpoint is saved
                     // at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")||imgurl4.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }
             }
        }
    }

    /**
     * The auto-fullscreen listener is unregistered whenever the screen leaves the foreground, so
     * the sensor stops rotating the player in the background. sensorManager is null-checked
     * because it may never have been assigned. All Jzvd players are then reset, which stops
     * playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Runs Resave each time the activity stops, so the study time cached in preferences is sent
     * from there. onPause has already reset the players by the time this runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Resave();
    }

    /**
     * Builds the study-time upload from values cached in SharedPreferences and passes it to
     * initsavedata1. Nothing is sent when no "format" entry exists for the current tcsn and
     * utchSn, when the total is under a minute, or when tphotoMark is outside 0 to 5.
     */
    public void Resave() {
        // The preferences file name includes the user id, so each user's cached progress is kept
        // apart on a shared device. Mode 0 is MODE_PRIVATE.
        SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = share.getInt("tcsn", 0);
        int utchSn = share.getInt("utchSn", 0);
        int sn = share.getInt("sn", 0);
        int tphotoMark = share.getInt("tphotoMark", 0);
        int atcSn = share.getInt("atcSn", 0);
        // Photo URLs and this time string are keyed by tcsn and utchSn together, while the
        // snap-time strings below are keyed by tcsn only. The keys are plain concatenations with
        // no separator.
        String format = share.getString("format" + tcsn + utchSn, "");
        if (!format.equals("")) {
            // stored study time is "hh:mm:ss"; it is saved only once it reaches a full minute
            String[] split = format.split(":");
            // The value must split into at least three numeric parts. Fewer parts throw
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String str1 = split[0];
            String str2 = split[1];
            String str3 = split[2];
            // Example: "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int TCzTime = Integer.valueOf(str1)*3600+Integer.valueOf(str2)*60+Integer.valueOf(str3) * 1;
            if (TCzTime >= 60) {
                int mTCzTime = TCzTime % 60;
                // Only whole minutes are sent. With 3723 seconds that is 62, and the leftover 3
                // seconds are dropped.
                int dfTime = TCzTime / 60;
                // tphotoMark sets how many photo entries are sent. Marks 0 and 1 send one entry,
                // and marks 2 to 5 send that many entries. A missing mark reads as 0.
                if (tphotoMark == 1) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    // Takes the five characters at indices 3 to 7. The stored string must be at
                    // least 8 characters long, or StringIndexOutOfBoundsException is thrown.
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 0) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttimestr);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 2) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // When a photo URL is empty, the time string is passed through untrimmed. This
                    // also keeps a short or empty string from reaching substring(3, 8). A
                    // non-empty URL requires its time string to be at least 8 characters.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 3) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 4) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numthirdpartstr = share.getString("numthirdpartstr" + tcsn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(domain);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    list.add(userTcPhoto3);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 5) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numthirdpartstr = share.getString("numthirdpartstr" + tcsn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + utchSn, "");
                    String numfourpartstr = share.getString("numfourpartstr" + tcsn, "");
                    String imgurl4 = share.getString("imgurl4" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String domain = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(domain);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    list.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(domain);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    list.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                }
            }
        }
    }


    /**
     * On return to this screen, the current course's saved study time decides which exit dialog is
     * shown. The "tag" + tcsn flag is read here, and it is reset to 0 by every path through this
     * method except the "save and exit" button.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // The file name carries the user id so that two accounts on one device never read each
        // other's progress keys.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int utchSn = sharedPreferences.getInt("utchSn", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        int tag = sharedPreferences.getInt("tag" + tcsn, 0);
        // A non-zero tag for this course skips both dialogs. It is then cleared at the bottom of
        // this method, so it suppresses the prompt for one restart only.
        if (tag == 0) {

            // The stored value is split on ':' and its first three parts are read as hours,
            // minutes and seconds.
            String strformat = sharedPreferences.getString("format"+tcsn+utchSn, "");
            String[] split = strformat.split(":");
            String hh = split[0];
            String mm = split[1];
            String ss = split[2];
            // For example, "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int totalseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
            // Under 60 seconds nothing is saved. The user either discards the progress for this
            // user or stays on the course.
            if (totalseconds < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView viewById = inflate.findViewById(R.id.message);
                viewById.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                AlertDialog dialog = builder.create();
                dialog.show();
                // The content view is set after show(), because the dialog builds its default
                // layout when it is first shown and that would replace a view set earlier.
                dialog.getWindow().setContentView(inflate);
                // The transparent window background lets the custom layout's own shape and corners
                // show through.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // With back and outside taps disabled, the only way out is one of the two buttons.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // This wipes every key in this user's file, including the saved times,
                        // photos and tags of other courses, not just the current one.
                        edit.clear();
                        edit.commit();
                        // The timer task and the timer are stopped and dropped before finish(), so
                        // no timer callback runs against the finished screen.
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
                        // This writes through the outer preferences instance captured from
                        // onRestart, which is the same per-user file.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView viewById = inflate.findViewById(R.id.message);
                viewById.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                        int atcSn = sharedPreferences.getInt("atcSn", 0);

                        String strformat = sharedPreferences.getString("format"+tcsn+utchSn, "");
                        String[] split = strformat.split(":");
                        String hh = split[0];
                        String mm = split[1];
                        String ss = split[2];
                        // The saved time is read again because this click runs later, after the
                        // dialog is shown.
                        int totalseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                        int ints = totalseconds % 60;
                        // Only whole minutes are sent to initsavedata. The leftover seconds are
                        // dropped, so 119 seconds becomes 1.
                        int i = totalseconds / 60;
                        String readLength = i + "";
                        // tphotoMark tells how many snapshots were taken; build the photo list accordingly
                        if (tphotoMark == 1) {
                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences.getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences.getString("firsttime" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            // Characters at indexes 3 to 7 (five characters) are kept. The stored
                            // first time must be at least 8 characters long, or substring throws
                            // StringIndexOutOfBoundsException.
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList",s);


                            // One photo entry: the first snapshot with its trimmed time.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);

                        } else if (tphotoMark == 0) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences.getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences.getString("firsttime" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            UserTcPhoto a2 = new UserTcPhoto();
                            // With mark 0 the first time is stored untrimmed, unlike every other
                            // mark.
                            a2.setSnapTime(strfirsttime);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList",s);


                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 2) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");
                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            // An empty URL means that snapshot was not taken. Its time is then
                            // passed through untrimmed, so a short or empty time string never
                            // reaches substring.
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numFifthpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numFifthpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            // The list stays in snapshot order, and the last entry always takes
                            // its time from numFifthpartstr, whatever the count.
                            strphotoList.add(a3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);


                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 3) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);

                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                // For mark 3 the middle entry uses numsecondpartstr, and the final
                                // one uses numFifthpartstr.
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);


                            // The same empty-URL rule applies to each later entry. Each time
                            // string is trimmed only when its photo URL is present.
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numFifthpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numFifthpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 4) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numthirdpartstr = sharedPreferences .getString("numthirdpartstr" + tcsn, "");
                            String imgurl3 = sharedPreferences .getString("imgurl3" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            // For mark 4 the times come from first, second, third and Fifth, in
                            // that order.
                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numthirdpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numthirdpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            UserTcPhoto a5 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                a5.setSnapTime(numFifthpartstr);
                                a5.setUrl(imgurl3);

                            } else {
                                a5.setSnapTime(numFifthpartstr.substring(3, 8));
                                a5.setUrl(imgurl3);

                            }
                            strphotoList.add(a5);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            // Four entries are sent. For marks 1 to 5 the list length equals the
                            // mark, and mark 0 also sends one entry.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 5) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numthirdpartstr = sharedPreferences .getString("numthirdpartstr" + tcsn, "");
                            String imgurl3 = sharedPreferences .getString("imgurl3" + tcsn + utchSn, "");
                            String numfourpartstr = sharedPreferences .getString("numfourpartstr" + tcsn, "");
                            String imgurl4 = sharedPreferences .getString("imgurl4" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            // For mark 5 all five time keys are used, with numfourpartstr for the
                            // fourth entry.
                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numthirdpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numthirdpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            UserTcPhoto a5 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                a5.setSnapTime(numfourpartstr);
                                a5.setUrl(imgurl3);

                            } else {
                                a5.setSnapTime(numfourpartstr.substring(3, 8));
                                a5.setUrl(imgurl3);

                            }
                            strphotoList.add(a5);
                            UserTcPhoto a6 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                a6.setSnapTime(numFifthpartstr);
                                a6.setUrl(imgurl4);

                            } else {
                                a6.setSnapTime(numFifthpartstr.substring(3, 8));
                                a6.setUrl(imgurl4);

                            }
                            strphotoList.add(a6);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            // A mark outside 0 to 5 matches no branch, so the click only dismisses
                            // the dialog and saves nothing.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // "Continue" clears the skip flag, so the next restart shows the prompt
                        // again.
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // This resets the one-time skip flag set elsewhere for this course.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("tag" + tcsn, 0);
            edit.commit();
        }

    }

    /**
     * Tears down everything the screen may still hold. onDestroy also runs when the activity is
     * recreated, so all of this happens on those recreations as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The file viewer held by FileParseUtil is released so that it does not outlive this
        // screen.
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
        // The field is nulled after dismiss so the dialog is not referenced after the window is
        // gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Pending delayed messages are dropped so no handler callback touches views of the
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Each registration of this screen with the default bus has to be matched here, or the bus
        // keeps delivering events to a dead screen.
        EventBus.getDefault().unregister(this);
        // This stops and resets any video player still playing from this screen.
        Jzvd.releaseAllVideos();
        // Only messages with what 0 are removed. This happens before the release so that a queued
        // update does not touch the player afterwards.
        musicHandler.removeMessages(0);
        // After release the player cannot be used again, so the handler messages above must
        // already be gone.
        mediaPlayer.release();
        // Every key in the "CameraSwitchView" file is cleared each time this screen is destroyed.
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * EventBus delivers this on the main thread, so views are updated directly here. Every
     * Editor.commit below is therefore a synchronous disk write on the UI thread. Each outcome
     * below follows the same slot order and key layout; only the view update, the stored value and
     * the toast differ.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        String record = messageEvent.getMessage();
        String messageurl = messageEvent.getMessageurl();
        boolean isphoto = messageEvent.isIsphoto();
        int code = messageEvent.getCode();
        int faceRecgMark = messageEvent.getFaceRecgMark();
        String msg = messageEvent.getMsg();
        // faceRecgMark 0 is a plain photo capture, and 1 or 2 is a face-recognition result. Any
        // other value falls through both branches and the event is ignored.
        if (faceRecgMark != 1 && faceRecgMark != 2) {
            if (faceRecgMark == 0) {
                if (isphoto) {// 拍照成功回调

                    // The preferences file is per user: the file name is this class name followed
                    // by the user id. tcsn, utchSn and tphotoMark are read back here rather than
                    // carried on the event, so they must already be stored when the photo result
                    // arrives. Missing keys read as 0. A photoMark of 0, or any value above 5,
                    // matches no branch below, so the event changes neither the screen nor
                    // storage.
                    SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    int tcsn = sp.getInt("tcsn", 0);
                    int utchSn = sp.getInt("utchSn", 0);
                    int photoMark = sp.getInt("tphotoMark", 0);

                    // photoMark caps how many slots this course may use. With 1, show_camera_iv is
                    // overwritten on every success without an empty check. With 2, only
                    // show_camera_iv and iv1 are tried; 3 adds iv2, 4 adds iv3, and 5 allows all
                    // five. Once every allowed slot holds a photo, a further success changes
                    // nothing.
                    if (photoMark == 1) {
                        // For photoMark 1 to 3 the row is hidden before any slot check. It stays
                        // hidden even when every allowed slot is already full and nothing else
                        // changes.
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        // The view keeps messageurl as its content description alongside the
                        // bitmap built from it.
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = sp.edit();
                        // Slot keys are plain string concatenation with no separator. For example,
                        // tcsn 12 and utchSn 3 give "imgurl123" for show_camera_iv and
                        // "imgurl1123" for show_camera_iv1. The value stored is the event's
                        // message, while the view's content description and bitmap come from
                        // messageurl, a different getter.
                        edit.putString("imgurl" + tcsn + utchSn, record);
                        edit.commit();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);

                        // Only show_camera_iv is read through this local. The later conditions
                        // call getDrawable() again, so they see the same views in the same state.
                        Drawable drawable = show_camera_iv.getDrawable();
                        // A slot counts as empty while its current drawable shares the constant
                        // state of R.mipmap.tongming. Drawables loaded from the same resource
                        // share one ConstantState, so this comparison tells the placeholder apart
                        // from a bitmap set by setImageBitmap. A fresh ContextCompat.getDrawable
                        // instance still compares equal. The else-if chains below fill only the
                        // first empty slot, in the order show_camera_iv, iv1, iv2, iv3, iv4.
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The second slot's key inserts "1" straight after "imgurl": tcsn 12
                            // and utchSn 3 give "imgurl1123".
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The third slot uses prefix "imgurl2", so tcsn 12 and utchSn 3 give
                            // "imgurl2123".
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 4) {
                        // For photoMark 4 and 5, visibility is set per slot. It is GONE when
                        // show_camera_iv to iv2 is filled and VISIBLE for iv3 and iv4, so
                        // le_course1 appears only once a photo reaches the fourth slot.
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            // Filling the fourth slot is the first point at which le_course1 is
                            // shown.
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The fourth slot uses prefix "imgurl3", so tcsn 12 and utchSn 3 give
                            // "imgurl3123".
                            edit.putString("imgurl3" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 5) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            // The fifth slot is reachable only with photoMark 5, and it keeps
                            // le_course1 visible.
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The fifth slot uses prefix "imgurl4", so tcsn 12 and utchSn 3 give
                            // "imgurl4123".
                            edit.putString("imgurl4" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    }
                } else {
                    // Upload failure clears the slot the success path would fill next: the first
                    // one still showing the placeholder. It stores "" under that slot's key and
                    // leaves photos already accepted in earlier slots untouched. A toast is shown
                    // each time a slot matches.
                    SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    int tcsn = sp.getInt("tcsn", 0);
                    int utchSn = sp.getInt("utchSn", 0);
                    int photoMark = sp.getInt("tphotoMark", 0);

                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // Setting the placeholder again keeps the slot marked as empty, so the
                        // next successful photo lands in this same slot.
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = sp.edit();
                        // The key is written as an empty string rather than removed, so it exists
                        // afterwards with an empty value.
                        edit.putString("imgurl" + tcsn + utchSn, "");
                        edit.commit();
                        // The toast is shown only when a slot matched. With photoMark 1 it always
                        // appears because that branch has no empty check.
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);

                        Drawable drawable = show_camera_iv.getDrawable();
                        // If show_camera_iv is already the placeholder, it is simply set to the
                        // placeholder again and its key is cleared.
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 4) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 5) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl4" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (isphoto) {
            // Face recognition passed. The success toast is shown before photoMark is checked, so
            // it appears even when no slot is updated.
            SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            //人脸识别成功
            Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();

            int tcsn = sp.getInt("tcsn", 0);
            int utchSn = sp.getInt("utchSn", 0);
            int photoMark = sp.getInt("tphotoMark", 0);

            // This repeats the slot logic of the plain-capture success path: same key layout, same
            // stored value and same visibility rules.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + tcsn + utchSn, record);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);

                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 4) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 5) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv4.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl4" + tcsn + utchSn, record);
                    edit.commit();
                }
            }
        } else {
            //人脸识别没有通过
            timerTask.cancel();
            // Face recognition failed. The timer task was cancelled just above, so timerTask must
            // be non-null whenever a failure event arrives. The slot handling below matches the
            // upload-failure path but shows no toast.
            SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcsn = sp.getInt("tcsn", 0);
            int utchSn = sp.getInt("utchSn", 0);
            int photoMark = sp.getInt("tphotoMark", 0);


            // With photoMark 1 the first slot is reset unconditionally, whatever it currently
            // shows.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.tongming);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + tcsn + utchSn, "");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);

                Drawable drawable = show_camera_iv.getDrawable();
                // From photoMark 2 upward, only the first slot still showing the placeholder is
                // reset and its key cleared. Slots holding earlier photos keep both their image
                // and their stored value.
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 4) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    // Resetting the fourth slot keeps le_course1 visible, matching the success
                    // path for that slot.
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 5) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl4" + tcsn + utchSn, "");
                    edit.commit();
                }
            }

            // code 1 and code 2 end the session: after their dialog the cached course data is
            // removed and the activity finishes. Any other code keeps the activity open and offers
            // a retry.
            if (code == 1) {
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Both code 1 and code 2 reuse the same layout and hide its negative button.
                View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                ((TextView) dialogView.findViewById(R.id.message)).setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");

                TextView determine = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                // This dialog offers a single button, so the only choice is to leave the course.
                negativeButton.setVisibility(View.GONE);

                // The button label suggests uploading an avatar, but the click below only clears
                // the cache and closes the activity.
                determine.setText("上传头像");

                // show() has to run before setContentView. AlertDialog installs its own content
                // during show(), which would replace a view set earlier.
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                // Colour 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back presses and outside taps do not dismiss the dialog; the positive button is
                // the only way out.
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Timer.cancel discards every task scheduled on timer1. Both fields are
                        // nulled afterwards, so any later code touching timerTask or timer1 has to
                        // check for null first.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        //清除缓存
                        String id = UserManger.getUserInfo().getData().getUserId();
                        // This names the same file as the outer sp because the user id is the
                        // same. getSharedPreferences returns one shared instance per name within a
                        // process, so reading through sp and removing through this editor act on
                        // the same data.
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // These two values come from the outer sp captured by the listener. They
                        // are read when the button is clicked, not when the dialog is created.
                        int tcsn = sp.getInt("tcsn", 0);
                        int utchSn = sp.getInt("utchSn", 0);
                        // This removes the five slot keys, the format entry and the audio entry
                        // for this tcsn and utchSn. firsttime, num and intfirsttime are keyed by
                        // tcsn alone, so they are shared by every utchSn under that tcsn and are
                        // cleared for all of them. tcsn, utchSn and tphotoMark themselves are left
                        // in place.
                        edit.remove("imgurl" + tcsn + utchSn);
                        edit.remove("imgurl1" + tcsn + utchSn);
                        edit.remove("imgurl2" + tcsn + utchSn);
                        edit.remove("imgurl3" + tcsn + utchSn);
                        edit.remove("imgurl4" + tcsn + utchSn);
                        edit.remove("format" + tcsn + utchSn);
                        edit.remove("firsttime" + tcsn);
                        edit.remove("num" + tcsn);
                        edit.remove("accessAudioUrl" + tcsn + utchSn);
                        edit.remove("intfirsttime" + tcsn);
                        edit.commit();
                        // finish runs only after commit has returned, so the cached entries are
                        // already gone when the activity closes.
                        finish();
                    }
                });
            } else if (code == 2) {
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                ((TextView) dialogView.findViewById(R.id.message)).setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");

                TextView determine = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                negativeButton.setVisibility(View.GONE);

                determine.setText("确定");

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This is the same teardown as the code 1 dialog; only the message and
                        // button label differ.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        //清除缓存
                        String id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // As with code 1, tcsn and utchSn are read at click time through the
                        // captured outer sp.
                        int tcsn = sp.getInt("tcsn", 0);
                        int utchSn = sp.getInt("utchSn", 0);
                        // The same keys are removed as for code 1, with the same example layout:
                        // tcsn 12 and utchSn 3 remove "imgurl123" through "imgurl4123".
                        edit.remove("imgurl" + tcsn + utchSn);
                        edit.remove("imgurl1" + tcsn + utchSn);
                        edit.remove("imgurl2" + tcsn + utchSn);
                        edit.remove("imgurl3" + tcsn + utchSn);
                        edit.remove("imgurl4" + tcsn + utchSn);
                        edit.remove("format" + tcsn + utchSn);
                        edit.remove("firsttime" + tcsn);
                        edit.remove("num" + tcsn);
                        edit.remove("accessAudioUrl" + tcsn + utchSn);
                        edit.remove("intfirsttime" + tcsn);
                        edit.commit();
                        finish();
                    }
                });
            } else {
                // timerTask was already cancelled at the start of this failure branch.
                // TimerTask.cancel may be called again and simply returns false. timer1 is not
                // cancelled here, so the timer thread itself stays alive for a retry.
                timerTask.cancel();
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // This retry dialog uses a different layout from the two dialogs above. It keeps
                // both buttons, shows a title, and displays the event's msg text as given.
                View dialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                TextView determine = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                TextView title = dialogView.findViewById(R.id.title);
                TextView message = dialogView.findViewById(R.id.message);
                // The title is made visible explicitly in this dialog only.
                title.setVisibility(View.VISIBLE);
                negativeButton.setText("我的头像");
                // msg comes straight from the event and is shown without checks; an empty msg
                // leaves the message area blank.
                message.setText(msg);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //重新识别头像
                        String id = UserManger.getUserInfo().getData().getUserId();
                        // This is the same per-user file as sp, opened again by the same name
                        // inside the listener.
                        SharedPreferences sh = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        // The retry uses the faceRecgMark stored in preferences, not the one
                        // carried by this event; this local shadows the method's variable. A
                        // missing mark reads as 0 and a missing photoUrl as "".
                        int faceRecgMark = sh.getInt("faceRecgMark", 0);
                        String photoUrl = sh.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        // Request code 0 is what the result callback for the retaken face photo
                        // will receive.
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });

                // The second button, labelled for the user's own avatar, opens the photo popup
                // instead of starting another recognition attempt. It also dismisses the dialog
                // without finishing the activity.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before the popup opens, so only one of them is
                        // on screen at a time.
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }

    /**
     * Shows the head photo dialog with the saved photo, if any, and a button that opens the photo
     * screen.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.diolog_photo_layout, null);

        String getString_userId = UserManger.getUserInfo().getData().getUserId();
        // The preferences file is per user: the fixed prefix plus the user id. Every read and
        // write in this class builds the same name, so a change must be made in all of them or the
        // values stop being shared.
        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+getString_userId, MODE_PRIVATE);
        String photoUrl = getSharedPreferences.getString("photoUrl","");
        ImageView img_photo2 = v.findViewById(R.id.img_photo2);
        // With no saved url the image keeps the layout's default.
        if (!photoUrl.equals("")){
            // The placeholder shows until the image has loaded.
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }


        TextView tv_photo6 = v.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = v.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = builder.create();
        // AlertDialog builds its own content during show(), so setContentView must come after it
        // or the custom layout would be replaced.
        dialog.show();
        dialog.getWindow().setContentView(v);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the dialog closes only through its click handlers.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+getString_userId, MODE_PRIVATE);
                int tcsn = getSharedPreferences.getInt("tcsn",0);
                SharedPreferences.Editor edit = getSharedPreferences.edit();
                // Sets the same "tag" flag as an accepted result does, before leaving for the
                // photo screen.
                edit.putInt("tag"+tcsn,1);
                edit.commit();
                // Request code 1 routes the result to the head photo branch of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class,null,1);
                dialog.dismiss();
            }
        });
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the face recognition screen started from the dialogs below. Code 1 is
        // the head photo screen started from showTakePhotoPopupWindow. Codes 2 to 5 share the same
        // time step. Only resultCode 1 is acted on, plus resultCode 2 for code 1.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        // A non-empty "url" is taken as a passed check. An empty or absent one
                        // leaves the stored time unchanged.
                        String photoUrl = data.getStringExtra("url");
                        if (photoUrl != null && !TextUtils.isEmpty(photoUrl)) {
                            String getString_userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);

                            int tcsn = getSharedPreferences.getInt("tcsn", 0);
                            int utchSn = getSharedPreferences.getInt("utchSn", 0);
                            int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                            // The key joins the two numbers as text, so tcsn 5 and utchSn 17 give
                            // "format517". The write below must build the same key to overwrite
                            // this entry.
                            String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                            int lastIndex = string.indexOf(":");
                            int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                            // The stored value must hold two colons with integer fields, as H:M:S.
                            // Hours come before the first colon, minutes lie between the colons,
                            // and seconds follow the second.
                            int hour = Integer.parseInt(string.substring(0, lastIndex));
                            int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                            int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                            // Total seconds plus one: "00:29:59" gives 1799 + 1 = 1800. The same
                            // sum is repeated for request codes 2 to 5, so any change to this step
                            // must be made in all five places.
                            subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                            // The output is parsed again on the next accepted result, so it must
                            // keep the two-colon form read above.
                            String subformat = getStringTime(subformatTurnSecond);


                            SharedPreferences.Editor edit = getSharedPreferences.edit();
                            edit.putString("format" + tcsn + utchSn, subformat);
                            edit.putInt("tag" + tcsn, 1);
                            // commit writes synchronously, so the new time is stored before the
                            // timer may be cancelled below.
                            edit.commit();
                            int courseLength = getSharedPreferences.getInt("courseLength", 0);
                            // courseLength is in minutes while subformatTurnSecond is in seconds,
                            // so courseLength 30 gives a limit of 1800. When courseLength was
                            // never stored it reads 0, so any time reaches the limit and the timer
                            // is cancelled.
                            if (subformatTurnSecond >= (courseLength * 60)) {
                                timerTask.cancel();
                            } else {
                                // photoMark picks the next handler message: 1 sends 0, and 2 to 5
                                // send 3 to 6. Any other value sends nothing, and nothing is sent
                                // once the limit is reached.
                                if (photoMark == 1) {
                                    // sendEmptyMessage queues the message to mHandler's own
                                    // thread, so the handling runs there, not on this short-lived
                                    // thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mHandler.sendEmptyMessage(0);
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
                            }

                        }
                        break;
                }
                break;
            // Result of the head photo screen: 1 brings a new photo with its url, 2 means the
            // upload failed.
            case 1:
                switch (resultCode) {
                    case 1:
                        String photoUrl = data.getStringExtra("url");
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        // Saved so later dialogs and showTakePhotoPopupWindow use the newest
                        // photo.
                        edit.putString("photoUrl", photoUrl);
                        edit.commit();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View v = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView positiveButton = v.findViewById(R.id.positiveButton);
                        TextView negativeButton = v.findViewById(R.id.negativeButton);
                        TextView message = v.findViewById(R.id.message);
                        TextView title = v.findViewById(R.id.title);
                        title.setVisibility(View.INVISIBLE);
                        message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                        negativeButton.setText("我的头像");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(v);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        // Goes on to face recognition with the new photo. Request code 0 brings
                        // the result back to the time step above.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                                int faceRecgMark = getSharedPreferences.getInt("faceRecgMark", 0);
                                Bundle bundle = new Bundle();
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                // This is the url just returned, not a fresh read from
                                // preferences.
                                bundle.putString("photoUrl", photoUrl);
                                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                            }
                        });

                        // Loops back to the photo dialog so the user can take another head photo.
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showTakePhotoPopupWindow();
                            }
                        });

                        break;

                    // Upload failed. A retry of face recognition uses the photo url saved earlier,
                    // which is "" if none was ever saved.
                    case 2:
                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        View v1 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView positiveButton1 = v1.findViewById(R.id.positiveButton);
                        TextView negativeButton1 = v1.findViewById(R.id.negativeButton);
                        TextView message1 = v1.findViewById(R.id.message);
                        TextView title1 = v1.findViewById(R.id.title);
                        TextView title2 = v1.findViewById(R.id.title1);
                        title1.setVisibility(View.INVISIBLE);
                        title2.setText("请点我的头像！");
                        message1.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                        negativeButton1.setText("我的头像");
                        final AlertDialog dialog1 = builder1.create();
                        dialog1.show();
                        dialog1.getWindow().setContentView(v1);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog1.setCancelable(false);

                        positiveButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                                int faceRecgMark = getSharedPreferences.getInt("faceRecgMark", 0);
                                String photoUrl = getSharedPreferences.getString("photoUrl", "");
                                Bundle bundle = new Bundle();
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                            }
                        });

                        negativeButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                showTakePhotoPopupWindow();
                            }
                        });
                        break;
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // A missing intent ends the method here. The return leaves the whole method,
                    // not just the switch.
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
                            // Request code 2 acts only on photoMark 2 to 5. Code 3 acts on 3 to 5,
                            // code 4 on 4 and 5, and code 5 on 5 alone. Lower marks send no
                            // message here.
                            if (photoMark == 2) {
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
                        }

                    }
                }
                break;
            case 3:
                if (resultCode == 1){
                    if (data==null){
                        return;
                    }
                    String photoUrl = data.getStringExtra("url");
                    if (photoUrl != null && !TextUtils.isEmpty(photoUrl)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
                            if (photoMark == 3) {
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
                        }

                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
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
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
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
                }
                break;
            default:
                break;
        }
    }

    private void showAlertDialog(final String url) {
        View h = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        // The -1 sizes fill the parent. Outside touches are disabled, so the progress popup cannot
        // be dismissed by tapping around it and stays until the download finishes or fails.
        mDownloadPopWindow = new PopupWindow(h, -1, -1, true);
        mDownloadPopWindow.setContentView(h);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(h, Gravity.CENTER, 0, 0);
        CircularProgressView circle = h.findViewById(R.id.circleProgress);
        TextView tv = h.findViewById(R.id.progressTxt);
        TextView tv1 = h.findViewById(R.id.hintTxt);
        // The wave animation covers the whole hint text and loops every 3000 ms.
        jumpingBeans2 = JumpingBeans.with(tv1).makeTextJump(0, tv1.getText().length()).setIsWave(true).setLoopDuration(3000).build();
        downLoadFromNet(url, circle, tv);
    }

    // Downloads the file into the cache while showing progress, then displays it.
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        File cacheFile = FileParseUtil.getCacheFile(url);
        // An existing but empty cache file is only deleted here and no request starts on this
        // call. In every other case, including an existing non-empty file, the file is downloaded
        // again and overwritten.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        } else {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    EnterpriseAdministratorCourseDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();
                            showToast("网络连接错误");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final ResponseBody body = response.body();
                    if (!response.isSuccessful()) {
                        body.close();
                        onFailure(call, null);
                        return;
                    }
                    // The length is cast to int, so the percentage assumes a body size that fits
                    // in int.
                    final int length = (int) body.contentLength();
                    InputStream in = body.byteStream();
                    String substring = url.substring(url.lastIndexOf("/"));
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();


                    final File file = FileParseUtil.getCacheFile(url);
                    FileOutputStream fo = new FileOutputStream(file);
                    byte[] bys = new byte[1024];
                    int len;
                    int progress = 0;
                    try {
                    while ((len = in.read(bys)) != -1) {
                        fo.write(bys, 0, len);
                        progress += len;
                        // The 100D keeps the product in double, so progress * 100 cannot overflow
                        // int on large files. For example, 51200 bytes read of 204800 gives 25.
                        final int finalProgress = length > 0 ? (int) (progress * 100D / length) : 0;
                        // OkHttp runs onResponse on a background thread, so view updates must be
                        // posted to the UI thread. One update is posted for every chunk of up to
                        // 1024 bytes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(finalProgress);
                                tv1.setText(finalProgress + "%");
                            }
                        });
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    } catch (IOException e) {
                        // The connection broke off mid-download: the partial file is not kept as
                        // the document, and the failure closes the popup as one before the reply
                        // does.
                        file.delete();
                        onFailure(call, e);
                        return;
                    } finally {
                        fo.close();
                        body.close();
                    }
                    // This runs only after read() returns -1, so the file is fully written before
                    // the popup closes and the file is shown.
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
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Binds one multiple-choice question per row. The answer is checked as soon as an option is
     * picked.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private LiumRadioGroup radioGroup;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(final ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView tv_course2 = holder.getView(R.id.tv_course2);
            ImageView img_course_item = holder.getView(R.id.img_course_item);
            // Numbering is 1-based, so position 0 shows as "1. ".
            tv_course2.setText(position + 1 + ". " + mList.get(position).getQuestionDesc());
            // Rows are reused, so visibility is set in both branches. Otherwise a hidden image or
            // option could carry over to another question.
            if (mList.get(position).getUrl() == null) {
                img_course_item.setVisibility(View.GONE);
            } else {
                img_course_item.setVisibility(View.VISIBLE);
                // URLs containing "aliyuncs.com" are loaded as given. Any other URL is passed
                // through AppInterfaceConfig.getRequestUrl first.
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }
            radioGroup = holder.getView(R.id.course_rg);
            radioButtonA = radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, which allows questions with fewer than four choices.
            if (mList.get(position).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }
            if (mList.get(position).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }
            if (mList.get(position).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup radioGroup, int checkItem) {
                    // Any pick marks the item as answered. setLOOP then records whether that pick
                    // was right.
                    item.setSelect(true);
                    if (checkItem == R.id.radioButton_course) {
                        String option = radioButtonA.getText().toString();
                        // getRightOption is compared with the bare letter, not with the button
                        // text, which has the "A." prefix.
                        if ("A".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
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
                    } else if (checkItem == R.id.radioButton_course1) {
                        String option = radioButtonB.getText().toString();
                        if ("B".equals(mList.get(position).getRightOption())) {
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
                    } else if (checkItem == R.id.radioButton_course2) {
                        String option = radioButtonC.getText().toString();
                        if ("C".equals(mList.get(position).getRightOption())) {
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
                    } else if (checkItem == R.id.radioButton_course3) {
                        String option = radioButtonD.getText().toString();
                        if ("D".equals(mList.get(position).getRightOption())) {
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
}
