package com.garsalix.drivertransport.SubActivity;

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
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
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
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.githang.statusbar.StatusBarCompat;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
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

/**
 * Course study screen driven by mHandler. Each message starts a one-second study counter, saves it
 * in the preferences file named by TAG, opens the checkpoint dialogs at set seconds, and submits
 * the course once the counter equals the course length.
 */
/**
 * Course study screen. Every click path reads its state from the private preferences file
 * "CourseDetailsActivity". That file holds the elapsed time under "format" and the course length
 * in minutes under "courseLength". It also holds the keys "tcsn", "learnsn" and "orgId", up to
 * five photo URLs ("imgurl" to "imgurl4"), and their capture times. Leaving through a confirm
 * button clears that whole file.
 */
/**
 * Course screen showing video, audio with a seek bar, a PDF, web content and a front-camera
 * preview. It also saves or submits learning progress. Course parameters come from the intent
 * extras.
 */
/**
 * Course detail screen. It loads the course and its questions by the "tcsn" saved in the
 * "CourseDetailsActivity" preferences. It shows the video, audio, document and HTML content,
 * computes photo time points, and handles the submit result.
 */
/**
 * This screen plays course media, shows PDF pages and runs full-screen face-photo popups. Each
 * popup blocks touches until its image is tapped, and most popups count down from 15 seconds.
 */
/**
 * Course screen that plays video, shows PDF pages and quiz rows, and on back press decides whether
 * and how the learning record is saved. All state read on exit lives in the SharedPreferences file
 * "CourseDetailsActivity".
 */
/**
 * Course screen that plays lesson media and shows a front camera preview. It also reports how long
 * the user studied, with the photo snapshots taken during the session. Progress lives in the
 * "CourseDetailsActivity" preferences file between pauses and restarts.
 */
/**
 * 类描述：培训课程详情
 */
/**
 * 课程详情
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Also the name of the preferences file that holds all study state ("format", checkpoint
     * strings, image URLs, course keys), so changing it makes the saved progress unreachable.
     */
    private static final String TAG = "CourseDetailsActivity";

    PDFView pdfView;
    WebView web;
    ImageView playOrPauseFab;
    SeekBar musicSeekBar;
    TextView progress_tv;
    TextView total_tv;

    /**
     * Label text for the photo panel toggle; the img_course1 case switches it between 展开照片 and
     * 收起照片.
     */
    TextView img_course;
    /**
     * Shows the accumulated study time as HH:mm:ss; every tick rewrites it.
     */
    TextView tv_cumulativeLength;
    TextView tv_courseLength;
    TextView tv_courseName;
    SurfaceView surfaceSv;
    ImageView img_course2;
    ImageView img_Courseback;
    LinearLayout le_parement;
    TextView tv_course11;
    TextView tv_course12;
    TextView tv_sure;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    RecyclerView lv_coursedetail;
    /**
     * Its visibility tracks which slot was last written: visible for the fourth and fifth, gone
     * for the first three.
     */
    LinearLayout re_course1;
    RelativeLayout re_course2;
    RelativeLayout re_course;

    /**
     * Photo panel; only the img_course1 case shows or hides it here.
     */
    LinearLayout totalle_course;
    TextView tv_playorpause;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;


    private MediaPlayer mediaPlayer; // 播放器
    /**
     * Total seconds from the stored "format" time, plus one, computed in onActivityResult.
     */
    private int subformatTurnSecond;
    /**
     * 自动拍照时间点
     */

    private int firsttime;
    /**
     * Second checkpoint in seconds, read only by the resumed path of message 0, where it is tried
     * after firsttime.
     */
    private int firsttime1;
    /**
     * An empty string means view-only: checkpoint dialogs are skipped and course end shows a
     * notice instead of submitting. It must not be null, because every tick calls equals on it.
     */
    /**
     * Compared with "" on every exit and submit click, so it must never be null by then.
     */

    /**
     * An empty value switches back handling to view-only mode, in which nothing is saved.
     */

    /**
     * An empty value means view-only mode: onRestart offers only to exit or continue, and never
     * saves progress.
     */

    private String setYm;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    /**
     * Quiz rows checked at course end; the list must be non-null by then. An empty list skips the
     * quiz check and submits at once.
     */
    /**
     * Quiz rows that are checked before a full-length exit or a final submit. The list must be
     * non-null by the first click on img_Courseback, tv_course12 or tv_course10. An empty list
     * skips the quiz check entirely.
     */

    /**
     * Quiz rows checked on exit. Each row's isSelect and isLOOP flags must both be true before a
     * full-length record is submitted.
     */

    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * One Timer runs every task on its single background thread. Cancelling a task leaves the
     * Timer usable for the next schedule call.
     */
    /**
     * The exit confirmations cancel this timer and set it to null. The submit path only cancels
     * timerTask and leaves this timer alive.
     */

    /**
     * Cancelled and nulled when a face-recognition failure carries code 1 or 2. For any other
     * failure code only timerTask is cancelled, and both fields keep their objects.
     */

    private Timer timer1;
    /**
     * Holds only the most recently scheduled task. Tick code cancels through this field, not
     * through itself, so once a later message replaces it, a cancel reached inside an older task's
     * tick stops the newer task instead.
     */
    /**
     * After cancel() this task cannot be rescheduled. Any code that restarts timing must assign a
     * new TimerTask here.
     */

    /**
     * Cancelled together with timer1 when the user confirms leaving without saving.
     */

    private TimerTask timerTask;
    /**
     * In cases 3 to 6, a checkpoint opens its dialog only while its image view has no drawable, so
     * a filled view marks that checkpoint as done.
     */
    /**
     * A slot counts as taken once its drawable is non-null. Slots fill strictly in the order
     * show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4.
     */

    ImageView show_camera_iv;
    /**
     * Seconds counter for the resumed paths, seeded from the saved "format" and advanced once per
     * tick. The fresh paths keep their own counter inside the task.
     */
    private int formattimecnt;
    private long mRecordTime;
    private JumpingBeans jumpingBeans2;

    //签到标记
    private int signMark;
    private Camera mCamera;

    /**
     * May be null; onStart starts the preview only when this is set.
     */
    private SurfaceHolder mHolder;
    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Selects how many photos a save or submit sends: 0 and 1 send one, and 2 to 5 send that many.
     * Any other value matches no branch, so the save or submit does nothing and shows nothing.
     */
    /**
     * Number of photos taken during the session, 0 to 5. It decides how many stored URL and time
     * pairs are sent.
     */

    /**
     * Number of snapshot slots to report on save, 0 to 5. It picks the branch in the save dialog,
     * which decides how many UserTcPhoto entries are sent.
     */

    /**
     * Number of photo slots in use, from 1 to 5. Any other value leaves every photoMark branch
     * unmatched, so no photo is shown or stored.
     */

    /**
     * Chooses which message code onActivityResult sends to mHandler. Values 1 to 5 are handled;
     * anything else sends nothing.
     */

    private int photoMark;
    private long rangeTime;
    private int minPer;
    /**
     * A new non-cancelable dialog is assigned before each submission, so this field only reaches
     * the most recent one.
     */
    /**
     * 保存
     */

    private ProgressDialog mProgressDialog;
    private PopupWindow mPopWindow, mPopWindow2, mDownloadPopWindow, mSorryPopWindow;
    private AlertDialog mDialog;
    private ImageView img_photo;
    private TextView tv_photo1, tv_photo4;
    private TextView tv_photo2;
    private TextView tv_photo;
    private TextView downtime;
    private Timer mOffTime;
    private TextView mOffTextView;
    private MusicHandler musicHandler;
    private PopupWindow mStopPopWindow;
    private FileInputStream fStream;

    /**
     * Runs on the looper of the thread that creates the activity. msg.what carries the seconds
     * left in the photo countdown.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any positive count is only shown; zero or a negative value ends the countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");

            } else {
                // The timeout text is written only while the photo popup exists, but the timer
                // below is cancelled either way.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Stops the timer so no further ticks arrive after the countdown reaches zero.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Drives the progress display for playback once a first message is sent.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // Every message, whatever its what value, refreshes the progress and queues the next
            // one.
            super.dispatchMessage(msg);
            updateProgress();
            // Keeps itself running at one-second intervals until its messages are removed. A
            // second message sent while a chain is running starts a second chain, and then
            // progress updates twice each second.
            sendEmptyMessageDelayed(0, 1000);

        }
    }

    /**
     * Created on the main thread without an explicit Looper, so messages are handled there. The
     * what value picks the checkpoints: 0 watches firsttime and firsttime1, 2 watches none, and 3
     * to 6 watch two to five.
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
                // Fresh path when no time is saved, resumed path otherwise. The fresh path writes
                // "format" every tick, so the next message of this kind takes the resumed path.
                case 0:/**学习时间到了弹出拍照窗口*/
                    SharedPreferences loaddata = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat = loaddata.getString("format", "");
                    // An empty "format" means no study time has been saved yet, so counting starts
                    // from zero.
                    if (getformat.equals("")) {
                        // A new task is built for each message because a TimerTask that has
                        // already been scheduled or cancelled cannot be scheduled again.
                        timerTask = new TimerTask() {
                            // Task-local counter. It starts at 00:00:00 on the first tick and is
                            // lost when the task is cancelled; only the saved "format" carries the
                            // time onward.
                            int cnt = 0;

                            @Override
                            public void run() {
                                // A TimerTask runs on the Timer's background thread, so view
                                // updates, preference writes and dialogs are posted to the main
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String getfirsttimestr = getStringTime(firsttime);
                                        SharedPreferences.Editor writedata = loaddata.edit();
                                        // commit writes synchronously on every tick, so the last
                                        // shown time is on disk before the next second.
                                        // "firsttime" is stored as HH:mm:ss, for example 300
                                        // seconds as 00:05:00.
                                        writedata.putString("firsttime", getfirsttimestr).putString("format", format);
                                        writedata.commit();
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", getfirsttimestr);
                                        // The checkpoint is matched by formatted string: with
                                        // firsttime 300, the tick that shows 00:05:00 opens the
                                        // dialog.
                                        if (format.equals(getfirsttimestr)) {
                                            // View-only mode returns before the cancel, so the
                                            // counter keeps running past the checkpoint and no
                                            // dialog opens.
                                            if (setYm.equals("")) {
                                                return;
                                            }
                                            // Cancel comes before the dialog, so no further tick
                                            // runs while it is open. Counting continues only when
                                            // a new message schedules a fresh task.
                                            timerTask.cancel();
                                            initDialog(); //拍照dialog
                                        }
                                    }

                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once, then one tick every second.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat.split(":");
                        // The saved value must have exactly three numeric parts separated by
                        // colons, or this throws. Example: 01:02:05 gives 1*3600 + 2*60 + 5 = 3725
                        // seconds.
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        // Seeds the shared counter. Because the tick uses a post-increment, the
                        // first tick shows this same saved time again.
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment shows the current count and readies the
                                        // next one: seeded at 3725, the ticks show 01:02:05, then
                                        // 01:02:06.
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String getfirsttimestr = getStringTime(firsttime);
                                        String getfirsttimestr1 = getStringTime(firsttime1);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttimestr", getfirsttimestr);
                                        LogUtils.e("firsttimestr1", getfirsttimestr1);
                                        SharedPreferences.Editor writedata = loaddata.edit();
                                        // Every tick rewrites "firsttime" with the firsttime
                                        // checkpoint, replacing whatever a previous trigger stored
                                        // under that key.
                                        writedata.putString("format", format).putString("firsttime", getfirsttimestr);
                                        writedata.commit();
                                        String imgurl = loaddata.getString("imgurl", "");
                                        // Checkpoints are checked only while no image URL is
                                        // saved. Once "imgurl" holds a value, the tick goes to the
                                        // course-end check instead.
                                        if (imgurl.equals("")) {//尚未上传照片
                                            // firsttime is tried before firsttime1, so if both
                                            // fall on the same second only the first branch runs.
                                            if (format.equals(getfirsttimestr)) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                writedata.putString("firsttime", getfirsttimestr);
                                                writedata.commit();
                                                timerTask.cancel();

                                                initDialog(); //拍照dialog
                                            } else if (format.equals(getfirsttimestr1)) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                writedata.putString("firsttime", getfirsttimestr1);
                                                writedata.commit();
                                                timerTask.cancel();

                                                initDialog(); //拍照dialog
                                            }
                                        } else {
                                            //退出拍照后计时显示
                                            int getcoursetime = loaddata.getInt("courseLength", 0);
                                            int rownum = loaddata.getInt("num", 0);
                                            String[] split_format = format.split(":");
                                            String hh = split_format[0];
                                            String mm = split_format[1];
                                            String ss = split_format[2];
                                            int hh_temp = Integer.valueOf(hh);
                                            int mm_temp = Integer.valueOf(mm);
                                            int ss_temp = Integer.valueOf(ss);
                                            // Re-derives the seconds from the string just built,
                                            // so the value equals this tick's count.
                                            int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                                            LogUtils.e("退出拍照后计时",format + "/" + rownum);
                                            // Matches only the exact second: with courseLength 45
                                            // this fires only at 2700 seconds (00:45:00). A count
                                            // seeded past that value never matches, and the
                                            // counter keeps running.
                                            if (time_cnt == getcoursetime * 60) {//判断在线播放时间=课程时间
                                                //最后应该要判断测试题，选择题完成才进入提交界面
                                                timerTask.cancel();
                                                // The timer is cancelled before the view-only check,
                                                // so view-only mode stops counting at course end and
                                                // only shows the notice.
                                                if (setYm.equals("")) {//仅查看，不提交
                                                    final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    dialog.setMessage("仅查看,不能自动提交");

                                                    dialog.setTitle("提示:");
                                                    dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    dialog.create().show();
                                                    return;
                                                }
                                                // With a non-empty quiz list, every row must be both
                                                // answered (isSelect) and correct (isLOOP). The
                                                // first row failing either test stops submission and
                                                // is named 1-based, so index 0 is reported as
                                                // question 1.
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        // Unanswered is tested before wrong, so a row that
                                                        // is both is reported as unanswered.
                                                        if (rowsList.get(i).isSelect() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            // Returns with the timer already cancelled, so no
                                                            // later tick repeats this check.
                                                            return;
                                                        } else if (rowsList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        }
                                                    }
                                                    //如果各次测试都正确,则提交数据
                                                    /**
                                                     * 课程自动提交数据时需要的参数
                                                     userId,orgId,tcsn,learnsn,sco
                                                     */
                                                    String userid = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    // tcsn and learnsn fall back to 0, and orgId to an
                                                    // empty string, when they are not saved.
                                                    int tcsn = loaddata1.getInt("tcsn", 0);
                                                    int learnsn = loaddata1.getInt("learnsn", 0);
                                                    String orgid = loaddata1.getString("orgId", "");
                                                    // sco is sent as courseLength in minutes, not the
                                                    // counted seconds; at this point they agree, for
                                                    // example 45 for 2700 seconds.
                                                    int sco = getcoursetime;
                                                    String firsttimestr = loaddata1.getString("firsttime", "");
                                                    String savedImgurl = loaddata1.getString("imgurl", "");
                                                    // "firsttime" must hold at least eight characters
                                                    // here, or substring throws. Characters 3 to 7 are
                                                    // the mm:ss part, so 01:02:05 is sent as 02:05 and
                                                    // the hour is dropped.
                                                    String subString = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                    UserTcPhoto usertcphoto = new UserTcPhoto();
                                                    usertcphoto.setUrl(savedImgurl);
                                                    usertcphoto.setSnapTime(subString);
                                                    strphotolist.add(usertcphoto);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                    // The single-photo list pairs the "imgurl" URL with
                                                    // the first checkpoint's mm:ss.
                                                    initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
                                                } else {
                                                    /**
                                                     * 课程自动提交数据时需要的参数
                                                     userId,orgId,tcsn,learnsn,sco
                                                     */
                                                    String userid = UserManger.getUserInfo().getData().getUserId();
                                                    // With no quiz rows, this branch submits the same
                                                    // single-photo payload as the branch above.
                                                    SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1.getInt("tcsn", 0);
                                                    int learnsn = loaddata1.getInt("learnsn", 0);
                                                    String orgid = loaddata1.getString("orgId", "");
                                                    int sco = getcoursetime;
                                                    String firsttimestr = loaddata1.getString("firsttime", "");
                                                    String savedImgurl = loaddata1.getString("imgurl", "");
                                                    String subString = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                    UserTcPhoto usertcphoto = new UserTcPhoto();
                                                    usertcphoto.setUrl(savedImgurl);
                                                    usertcphoto.setSnapTime(subString);
                                                    strphotolist.add(usertcphoto);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                    initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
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
                case 2:
                    // Message 2 has no checkpoints. It only counts, saves "format" and submits at
                    // course end, and never opens a checkpoint dialog.
                    SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat1 = loaddata1.getString("format", "");
                    if (getformat1.equals("")) {
                        timerTask = new TimerTask() {
                            // Starts at 1, unlike the other fresh paths, so the first tick shows
                            // 00:00:01. Counting from nothing therefore reaches course end one
                            // tick sooner.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format", format);
                                        SharedPreferences loaddata = getSharedPreferences(TAG, MODE_PRIVATE);
                                        SharedPreferences.Editor writedata = loaddata.edit();
                                        // Only "format" is written here; the checkpoint keys are
                                        // left as earlier messages stored them.
                                        writedata.putString("format", format);
                                        writedata.commit();
                                        //获取当前课程时长分钟
                                        int getcoursetime = loaddata.getInt("courseLength", 0);
                                        // Course end is compared as strings: courseLength 45
                                        // becomes 00:45:00, matched on the tick that shows it. A
                                        // missing courseLength gives 00:00:00, which no tick of
                                        // this path shows.
                                        String format1 = getStringTime(getcoursetime * 60);
                                        if (format.equals(format1)) {//判断在线播放时间=课程时间
                                            //最后应该要判断测试题，选择题完成才进入提交界面
                                            timerTask.cancel();
                                            // Counting has already stopped, so view-only mode ends
                                            // on the notice with nothing submitted.
                                            if (setYm.equals("")) {//仅查看，不提交
                                                final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                dialog.setMessage("仅查看,不能自动提交");

                                                dialog.setTitle("提示:");
                                                dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.create().show();
                                                return;
                                            }
                                            // Same quiz rule as above: each row must be answered
                                            // and correct, and the first failure is reported
                                            // 1-based.
                                            if (rowsList == null) {
                                                showToast("网络连接错误");
                                                return;
                                            }
                                            if (rowsList.size() != 0) {
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                        dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        dialog.setTitle("提示:");
                                                        dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.create().show();
                                                        return;
                                                    } else if (rowsList.get(i).isLOOP() == false) {
                                                        final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                        dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        dialog.setTitle("提示:");
                                                        dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.create().show();
                                                        return;
                                                    }
                                                }
                                                //如果各次测试都正确,则提交数据
                                                /**
                                                 * 课程自动提交数据时需要的参数
                                                 userId,orgId,tcsn,learnsn,sco
                                                 */
                                                String userid = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                int tcsn = loaddata1.getInt("tcsn", 0);
                                                int learnsn = loaddata1.getInt("learnsn", 0);
                                                String orgid = loaddata1.getString("orgId", "");
                                                // sco is courseLength in minutes.
                                                int sco = getcoursetime;
                                                String firsttimestr = loaddata1.getString("firsttime", "");
                                                String imgurl = loaddata1.getString("imgurl", "");
                                                List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                UserTcPhoto usertcphoto = new UserTcPhoto();
                                                usertcphoto.setUrl(imgurl);
                                                // This case sends the whole saved "firsttime" string
                                                // as the snap time, not its mm:ss part. Since this
                                                // case has no checkpoint, that is whatever an
                                                // earlier message stored, or an empty string.
                                                usertcphoto.setSnapTime(firsttimestr);
                                                strphotolist.add(usertcphoto);
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
                                            } else {
                                                /**
                                                 * 课程自动提交数据时需要的参数
                                                 userId,orgId,tcsn,learnsn,sco
                                                 */
                                                String userid = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                int tcsn = loaddata1.getInt("tcsn", 0);
                                                int learnsn = loaddata1.getInt("learnsn", 0);
                                                String orgid = loaddata1.getString("orgId", "");
                                                int sco = getcoursetime;
                                                String firsttimestr = loaddata1.getString("firsttime", "");
                                                String imgurl = loaddata1.getString("imgurl", "");
                                                List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                UserTcPhoto usertcphoto = new UserTcPhoto();
                                                usertcphoto.setUrl(imgurl);
                                                usertcphoto.setSnapTime(firsttimestr);
                                                strphotolist.add(usertcphoto);
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat1.split(":");
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        // Seeds the shared counter from the saved time; the first tick shows that
                        // time again.
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format", format);
                                        SharedPreferences loaddata = getSharedPreferences(TAG, MODE_PRIVATE);
                                        SharedPreferences.Editor writedata = loaddata.edit();
                                        writedata.putString("format", format);
                                        writedata.commit();
                                        //获取当前课程时长分钟
                                        int getcoursetime = loaddata.getInt("courseLength", 0);
                                        // Re-read on every tick, so the target follows the current
                                        // saved courseLength.
                                        String format1 = getStringTime(getcoursetime * 60);
                                        if (format.equals(format1)) {//判断在线播放时间=课程时间
                                            //最后应该要判断测试题，选择题完成才进入提交界面
                                            timerTask.cancel();
                                            if (setYm.equals("")) {//仅查看，不提交
                                                final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                dialog.setMessage("仅查看,不能自动提交");

                                                dialog.setTitle("提示:");
                                                dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.create().show();

                                                return;
                                            }
                                            if (rowsList == null) {
                                                showToast("网络连接错误");
                                                return;
                                            }
                                            if (rowsList.size() != 0) {
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect() == false) {
                                                        final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                        dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        dialog.setTitle("提示:");
                                                        dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.create().show();
                                                        return;
                                                    } else if (rowsList.get(i).isLOOP() == false) {
                                                        final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                        dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        dialog.setTitle("提示:");
                                                        dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.create().show();
                                                        return;
                                                    }
                                                }
                                                //如果各次测试都正确,则提交数据
                                                /**
                                                 * 课程自动提交数据时需要的参数
                                                 userId,orgId,tcsn,learnsn,sco
                                                 */
                                                String userid = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                int tcsn = loaddata1.getInt("tcsn", 0);
                                                int learnsn = loaddata1.getInt("learnsn", 0);
                                                String orgid = loaddata1.getString("orgId", "");
                                                int sco = getcoursetime;
                                                String firsttimestr = loaddata1.getString("firsttime", "");
                                                String imgurl = loaddata1.getString("imgurl", "");
                                                List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                UserTcPhoto usertcphoto = new UserTcPhoto();
                                                usertcphoto.setUrl(imgurl);
                                                usertcphoto.setSnapTime(firsttimestr);
                                                strphotolist.add(usertcphoto);
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
                                            } else {
                                                /**
                                                 * 课程自动提交数据时需要的参数
                                                 userId,orgId,tcsn,learnsn,sco
                                                 */
                                                String userid = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                int tcsn = loaddata1.getInt("tcsn", 0);
                                                int learnsn = loaddata1.getInt("learnsn", 0);
                                                String orgid = loaddata1.getString("orgId", "");
                                                int sco = getcoursetime;
                                                String firsttimestr = loaddata1.getString("firsttime", "");
                                                String imgurl = loaddata1.getString("imgurl", "");
                                                List<UserTcPhoto> strphotolist = new ArrayList<>();
                                                UserTcPhoto usertcphoto = new UserTcPhoto();
                                                usertcphoto.setUrl(imgurl);
                                                usertcphoto.setSnapTime(firsttimestr);
                                                strphotolist.add(usertcphoto);
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotolist));
                                                initsuredata(userid, orgid, tcsn, learnsn, sco, strphotolist);
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 3:/**学习时间到了弹出拍照窗口*/
                    // Message 3 watches two checkpoints, firsttime and the saved "numFifthpart",
                    // which open initDialog and initDialog3. It submits two photos.
                    SharedPreferences loaddata_1 = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat_1 = loaddata_1.getString("format", "");
                    if (getformat_1.equals("")) {
                        timerTask = new TimerTask() {
                            // The fresh path watches only firsttime; later checkpoints are checked
                            // only once a saved time exists and the resumed path runs.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor writedata = loaddata_1.edit();
                                        writedata.putString("format", format).putString("firsttime", firsttimestr);
                                        writedata.commit();
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                                return;
                                            }
                                            timerTask.cancel();
                                            initDialog(); //拍照dialog
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat_1.split(":");
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // num is the shown count as an int and is compared
                                        // directly with the checkpoint seconds, not as formatted
                                        // strings.
                                        int num = formattimecnt++;
                                        String format = getStringTime(num);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        // Re-read every tick. A missing key reads as 0, which
                                        // matches only a count of 0.
                                        int numFifthpart = loaddata_1.getInt("numFifthpart", 0);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttimestr);
                                        LogUtils.e("numFifthpartstr", numFifthpartstr);

                                        SharedPreferences.Editor writedata = loaddata_1.edit();
                                        // All checkpoint times are rewritten as HH:mm:ss on every
                                        // tick, so they are present for the mm:ss cut at
                                        // submission.
                                        writedata.putString("format", format).putString("firsttime", firsttimestr).putString("numFifthpartstr", numFifthpartstr);
                                        writedata.commit();
                                        // The course-end check is in the final else, so on a
                                        // checkpoint second it is skipped even when that
                                        // checkpoint's image view is already filled.
                                        if (num == firsttime) {
                                            // A checkpoint whose image view already shows a
                                            // picture counts as done, and the tick passes with
                                            // nothing else.
                                            if (show_camera_iv.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata1 = loaddata_1.edit();
                                                writedata1.putString("firsttime", firsttimestr);
                                                writedata1.commit();
                                                timerTask.cancel();
                                                initDialog(); //拍照dialog
                                            }
                                        } else if (num == numFifthpart) {

                                            if (show_camera_iv1.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata3 = loaddata_1.edit();
                                                writedata3.putString("numFifthpartstr", numFifthpartstr);
                                                writedata3.commit();
                                                timerTask.cancel();
                                                initDialog3(); //拍照dialog
                                            }

                                        } else {
                                            /**
                                             * 课程自动提交数据时需要的参数
                                             userId,orgId,tcsn,learnsn,sco
                                             */
                                            String userid = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                            int getcoursetime = loaddata1.getInt("courseLength", 0);
                                            //退出拍照后计时显示
                                            LogUtils.e("退出拍照后计时",format + "/");
                                            String[] split_format = format.split(":");
                                            String hh = split_format[0];
                                            String mm = split_format[1];
                                            String ss = split_format[2];
                                            int hh_temp = Integer.valueOf(hh);
                                            int mm_temp = Integer.valueOf(mm);
                                            int ss_temp = Integer.valueOf(ss);
                                            int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                                            // Exact-second match against courseLength * 60; a
                                            // count seeded past it never submits.
                                            if (time_cnt == getcoursetime * 60) {//判断在线播放时间=课程时间
                                                timerTask.cancel();
                                                // The timer is already cancelled, so view-only mode
                                                // stops here with the notice.
                                                if (setYm.equals("")) {//仅查看，不提交
                                                    final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    dialog.setMessage("仅查看,不能自动提交");

                                                    dialog.setTitle("提示:");
                                                    dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    dialog.create().show();
                                                    return;
                                                }
                                                // Quiz rule as above; an empty list submits straight
                                                // away with the same payload.
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        } else if (rowsList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        }
                                                    }
                                                    //如果各次测试都正确,则提交数据
                                                    SharedPreferences loaddata1_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_3.getInt("tcsn", 0);
                                                    String orgid = loaddata1_3.getString("orgId", "");
                                                    int learnsn = loaddata1_3.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_3.getString("firsttime", "");
                                                    String savedFifthpart = loaddata1_3.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_3.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_3.getString("imgurl1", "");

                                                    // Both saved strings must be at least eight
                                                    // characters; 00:05:00 is sent as 05:00.
                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString2 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    // Pairs imgurl with firsttime and imgurl1 with
                                                    // numFifthpart; the list keeps that order.
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl1);
                                                    UserTcPhoto2.setSnapTime(subString2);
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto2);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
                                                } else {
                                                    SharedPreferences loaddata1_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_4.getInt("tcsn", 0);
                                                    String orgid = loaddata1_4.getString("orgId", "");
                                                    int learnsn = loaddata1_4.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_4.getString("firsttime", "");
                                                    String savedFifthpart = loaddata1_4.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_4.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_4.getString("imgurl1", "");

                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString2 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl1);
                                                    UserTcPhoto2.setSnapTime(subString2);
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto2);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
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
                    // Message 4 watches three checkpoints, firsttime, "numsecondpart" and
                    // "numFifthpart", which open initDialog, initDialog3 and initDialog4. It
                    // submits three photos.
                    SharedPreferences loaddata_2 = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat_2 = loaddata_2.getString("format", "");
                    if (getformat_2.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_2 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor writedata = loaddata_2.edit();
                                        writedata.putString("format", format).putString("firsttime", firsttimestr);
                                        writedata.commit();

                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                                return;
                                            }
                                            timerTask.cancel();
                                            initDialog(); //拍照dialog
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat_2.split(":");
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = formattimecnt++;
                                        String format = getStringTime(num);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_2 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        // Both keys are re-read every tick and default to 0 when
                                        // missing.
                                        int numsecondpart = loaddata_2.getInt("numsecondpart", 0);
                                        int numFifthpart = loaddata_2.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttimestr);
                                        LogUtils.e("numsecondpartstr", numsecondpartstr);
                                        LogUtils.e("numFifthpartstr", numFifthpartstr);
                                        SharedPreferences.Editor writedata = loaddata_2.edit();
                                        // Every checkpoint time is rewritten as HH:mm:ss on each
                                        // tick for the submission step.
                                        writedata.putString("format", format).putString("firsttime", firsttimestr).putString("numsecondpartstr", numsecondpartstr).putString("numFifthpartstr", numFifthpartstr);
                                        writedata.commit();

                                        // Branches are tried in the order firsttime,
                                        // numsecondpart, numFifthpart; on a shared second the
                                        // first match wins and the rest are skipped.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata1 = loaddata_2.edit();
                                                writedata1.putString("firsttime", firsttimestr);
                                                writedata1.commit();
                                                timerTask.cancel();
                                                initDialog(); //拍照dialog
                                            }
                                        } else if (num == numsecondpart) {
                                            // The second checkpoint checks show_camera_iv1.
                                            if (show_camera_iv1.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata2 = loaddata_2.edit();
                                                writedata2.putString("numsecondpartstr", numsecondpartstr);
                                                writedata2.commit();
                                                timerTask.cancel();
                                                initDialog3(); //拍照dialog
                                            }

                                        } else if (num == numFifthpart) {

                                            // The third checkpoint checks show_camera_iv2.
                                            if (show_camera_iv2.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata3 = loaddata_2.edit();
                                                writedata3.putString("numFifthpartstr", numFifthpartstr);
                                                writedata3.commit();
                                                timerTask.cancel();
                                                initDialog4(); //拍照dialog
                                            }

                                        } else {
                                            /**
                                             * 课程自动提交数据时需要的参数
                                             userId,orgId,tcsn,learnsn,sco
                                             */
                                            String userid = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                            int getcoursetime = loaddata1.getInt("courseLength", 0);
                                            //退出拍照后计时显示
                                            LogUtils.e("退出拍照后计时",format + "/");
                                            String[] split_format = format.split(":");
                                            String hh = split_format[0];
                                            String mm = split_format[1];
                                            String ss = split_format[2];
                                            int hh_temp = Integer.valueOf(hh);
                                            int mm_temp = Integer.valueOf(mm);
                                            int ss_temp = Integer.valueOf(ss);
                                            int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                                            // Exact-second match against courseLength * 60,
                                            // reached only on a tick that matches no checkpoint.
                                            if (time_cnt == getcoursetime * 60) {//判断在线播放时间=课程时间
                                                timerTask.cancel();
                                                if (setYm.equals("")) {//仅查看，不提交
                                                    final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    dialog.setMessage("仅查看,不能自动提交");

                                                    dialog.setTitle("提示:");
                                                    dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    dialog.create().show();
                                                    return;
                                                }
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        } else if (rowsList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        }
                                                    }
                                                    //如果各次测试都正确,则提交数据
                                                    SharedPreferences loaddata1_2 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_2.getInt("tcsn", 0);
                                                    String orgid = loaddata1_2.getString("orgId", "");
                                                    int learnsn = loaddata1_2.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_2.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_2.getString("numsecondpartstr", "");
                                                    String savedFifthpart = loaddata1_2.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_2.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_2.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_2.getString("imgurl2", "");

                                                    // Each saved string must be at least eight
                                                    // characters; each is cut to mm:ss.
                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);
                                                    // List order is first, second, fifth, matching
                                                    // imgurl, imgurl1, imgurl2.
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
                                                } else {
                                                    SharedPreferences loaddata1_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_3.getInt("tcsn", 0);
                                                    String orgid = loaddata1_3.getString("orgId", "");
                                                    int learnsn = loaddata1_3.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_3.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_3.getString("numsecondpartstr", "");
                                                    String savedFifthpart = loaddata1_3.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_3.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_3.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_3.getString("imgurl2", "");

                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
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
                    // Message 5 watches four checkpoints, firsttime, "numsecondpart",
                    // "numthirdpart" and "numFifthpart", which open initDialog, initDialog3,
                    // initDialog4 and initDialog5. It submits four photos.
                    SharedPreferences loaddata_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat_3 = loaddata_3.getString("format", "");
                    if (getformat_3.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor writedata = loaddata_3.edit();
                                        writedata.putString("format", format).putString("firsttime", firsttimestr);
                                        writedata.commit();

                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                                return;
                                            }
                                            timerTask.cancel();
                                            initDialog(); //拍照dialog
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat_3.split(":");
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = formattimecnt++;
                                        String format = getStringTime(num);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        int numsecondpart = loaddata_3.getInt("numsecondpart", 0);
                                        int numthirdpart = loaddata_3.getInt("numthirdpart", 0);
                                        int numFifthpart = loaddata_3.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttimestr);
                                        LogUtils.e("numsecondpartstr", numsecondpartstr);
                                        LogUtils.e("numthirdpartstr", numthirdpartstr);
                                        LogUtils.e("numFifthpartstr", numFifthpartstr);
                                        SharedPreferences.Editor writedata_3 = loaddata_3.edit();
                                        writedata_3.putString("format", format).putString("firsttime", firsttimestr).putString("numsecondpartstr", numsecondpartstr).putString("numthirdpartstr", numthirdpartstr).putString("numFifthpartstr", numFifthpartstr);
                                        writedata_3.commit();

                                        // Tried in the order first, second, third, fifth; the
                                        // first match on a second wins.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata1_3 = loaddata_3.edit();
                                                writedata1_3.putString("firsttime", firsttimestr);
                                                writedata1_3.commit();

                                                timerTask.cancel();
                                                initDialog(); //拍照dialog
                                            }
                                        } else if (num == numsecondpart) {
                                            if (show_camera_iv1.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata2_3 = loaddata_3.edit();
                                                writedata2_3.putString("numsecondpartstr", numsecondpartstr);
                                                writedata2_3.commit();
                                                timerTask.cancel();
                                                initDialog3(); //拍照dialog
                                            }

                                        } else if (num == numthirdpart) {
                                            if (show_camera_iv2.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata3_3 = loaddata_3.edit();
                                                writedata3_3.putString("numthirdpartstr", numthirdpartstr);
                                                writedata3_3.commit();
                                                timerTask.cancel();
                                                initDialog4(); //拍照dialog
                                            }

                                        } else if (num == numFifthpart) {
                                            // The last checkpoint uses numFifthpart with
                                            // show_camera_iv3.
                                            if (show_camera_iv3.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata5_3 = loaddata_3.edit();
                                                writedata5_3.putString("numFifthpartstr", numFifthpartstr);
                                                writedata5_3.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else {
                                            /**
                                             * 课程自动提交数据时需要的参数
                                             userId,orgId,tcsn,learnsn,sco
                                             */
                                            String userid = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                            int getcoursetime = loaddata1.getInt("courseLength", 0);
                                            //退出拍照后计时显示
                                            LogUtils.e("退出拍照后计时",format + "/");
                                            String[] split_format = format.split(":");
                                            String hh = split_format[0];
                                            String mm = split_format[1];
                                            String ss = split_format[2];
                                            int hh_temp = Integer.valueOf(hh);
                                            int mm_temp = Integer.valueOf(mm);
                                            int ss_temp = Integer.valueOf(ss);
                                            int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                                            // Exact-second match against courseLength * 60,
                                            // reached only on a tick that matches no checkpoint.
                                            if (time_cnt == getcoursetime * 60) {//判断在线播放时间=课程时间
                                                timerTask.cancel();
                                                if (setYm.equals("")) {//仅查看，不提交
                                                    final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    dialog.setMessage("仅查看,不能自动提交");

                                                    dialog.setTitle("提示:");
                                                    dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    dialog.create().show();
                                                    return;
                                                }
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        } else if (rowsList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        }
                                                    }
                                                    //如果各次测试都正确,则提交数据
                                                    SharedPreferences loaddata1_3 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_3.getInt("tcsn", 0);
                                                    String orgid = loaddata1_3.getString("orgId", "");
                                                    int learnsn = loaddata1_3.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_3.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_3.getString("numsecondpartstr", "");
                                                    String savedThirdpart = loaddata1_3.getString("numthirdpartstr", "");
                                                    String savedFifthpart = loaddata1_3.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_3.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_3.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_3.getString("imgurl2", "");
                                                    String imgurl3 = loaddata1_3.getString("imgurl3", "");

                                                    // Each saved string must be at least eight
                                                    // characters; each is cut to mm:ss.
                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedThirdpart.substring(3, 8);
                                                    String subString5 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);

                                                    UserTcPhoto UserTcPhoto5 = new UserTcPhoto();
                                                    // imgurl3 is paired with the numFifthpart time.
                                                    UserTcPhoto5.setUrl(imgurl3);
                                                    UserTcPhoto5.setSnapTime(subString5);
                                                    // List order is first, second, third, fifth.
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    strphotoList.add(UserTcPhoto5);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);

                                                } else {
                                                    SharedPreferences loaddata1_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_4.getInt("tcsn", 0);
                                                    String orgid = loaddata1_4.getString("orgId", "");
                                                    int learnsn = loaddata1_4.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_4.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_4.getString("numsecondpartstr", "");
                                                    String savedThirdpart = loaddata1_4.getString("numthirdpartstr", "");
                                                    String savedFifthpart = loaddata1_4.getString("numFifthpartstr", "");
                                                    String imgurl = loaddata1_4.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_4.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_4.getString("imgurl2", "");
                                                    String imgurl3 = loaddata1_4.getString("imgurl3", "");

                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedThirdpart.substring(3, 8);
                                                    String subString5 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);

                                                    UserTcPhoto UserTcPhoto5 = new UserTcPhoto();
                                                    UserTcPhoto5.setUrl(imgurl3);
                                                    UserTcPhoto5.setSnapTime(subString5);
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    strphotoList.add(UserTcPhoto5);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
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
                    // Message 6 watches five checkpoints, adding "numfourpart", with image views
                    // show_camera_iv to show_camera_iv4 and dialogs initDialog and initDialog3 to
                    // initDialog6. It submits five photos.
                    SharedPreferences loaddata_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                    //如果为空,格式为空
                    String getformat_4 = loaddata_4.getString("format", "");
                    if (getformat_4.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor writedata = loaddata_4.edit();
                                        writedata.putString("format", format).putString("firsttime", firsttimestr);
                                        writedata.commit();

                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                                return;
                                            }
                                            timerTask.cancel();
                                            initDialog(); //拍照dialog
                                        }
                                    }
                                });
                            }
                        };

                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        //已累计时长，格式 HH:mm:ss
                        String[] split_format = getformat_4.split(":");
                        String hh = split_format[0];
                        String mm = split_format[1];
                        String ss = split_format[2];
                        int hh_temp = Integer.valueOf(hh);
                        int mm_temp = Integer.valueOf(mm);
                        int ss_temp = Integer.valueOf(ss);
                        int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                        formattimecnt = time_cnt;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = formattimecnt++;
                                        String format = getStringTime(num);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences loaddata_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                                        int numsecondpart = loaddata_4.getInt("numsecondpart", 0);
                                        int numthirdpart = loaddata_4.getInt("numthirdpart", 0);
                                        int numfourpart = loaddata_4.getInt("numfourpart", 0);
                                        int numFifthpart = loaddata_4.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);
                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numfourpartstr = getStringTime(numfourpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime1", firsttimestr);
                                        LogUtils.e("numsecondpartstr", numsecondpartstr);
                                        LogUtils.e("numthirdpartstr", numthirdpartstr);
                                        LogUtils.e("numfourpartstr", numfourpartstr);
                                        LogUtils.e("numFifthpartstr", numFifthpartstr);

                                        SharedPreferences.Editor writedata = loaddata_4.edit();
                                        writedata.putString("format", format).putString("firsttime", firsttimestr).putString("numsecondpartstr", numsecondpartstr)
                                                .putString("numthirdpartstr", numthirdpartstr).putString("numfourpartstr", numfourpartstr).putString("numFifthpartstr", numFifthpartstr);
                                        writedata.commit();

                                        // Tried in the order first, second, third, four, fifth;
                                        // the first match on a second wins.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata1_4 = loaddata_4.edit();
                                                writedata1_4.putString("firsttime", firsttimestr);
                                                writedata1_4.commit();
                                                timerTask.cancel();
                                                initDialog(); //拍照dialog
                                            }
                                        } else if (num == numsecondpart) {
                                            if (show_camera_iv1.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata2_4 = loaddata_4.edit();
                                                writedata2_4.putString("numsecondpartstr", numsecondpartstr);
                                                writedata2_4.commit();
                                                timerTask.cancel();
                                                initDialog3(); //拍照dialog
                                            }

                                        } else if (num == numthirdpart) {
                                            if (show_camera_iv2.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata3_4 = loaddata_4.edit();
                                                writedata3_4.putString("numthirdpartstr", numthirdpartstr);
                                                writedata3_4.commit();
                                                timerTask.cancel();
                                                initDialog4(); //拍照dialog
                                            }

                                        } else if (num == numfourpart) {
                                            // The fourth checkpoint checks show_camera_iv3 and
                                            // opens initDialog5.
                                            if (show_camera_iv3.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata4_4 = loaddata_4.edit();
                                                writedata4_4.putString("numfourpartstr", numfourpartstr);
                                                writedata4_4.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else if (num == numFifthpart) {
                                            // The fifth checkpoint checks show_camera_iv4 and
                                            // opens initDialog6.
                                            if (show_camera_iv4.getDrawable() == null) {
                                                if (setYm.equals("")) {
                                                    return;
                                                }
                                                SharedPreferences.Editor writedata5_4 = loaddata_4.edit();
                                                writedata5_4.putString("numFifthpartstr", numFifthpartstr);
                                                writedata5_4.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }

                                        } else {
                                            /**
                                             * 课程自动提交数据时需要的参数
                                             userId,orgId,tcsn,learnsn,sco
                                             */
                                            String userid = UserManger.getUserInfo().getData().getUserId();
                                            SharedPreferences loaddata1 = getSharedPreferences(TAG, MODE_PRIVATE);
                                            int getcoursetime = loaddata1.getInt("courseLength", 0);
                                            //退出拍照后计时显示
                                            LogUtils.e("退出拍照后计时",format + "/");
                                            String[] split_format = format.split(":");
                                            String hh = split_format[0];
                                            String mm = split_format[1];
                                            String ss = split_format[2];
                                            int hh_temp = Integer.valueOf(hh);
                                            int mm_temp = Integer.valueOf(mm);
                                            int ss_temp = Integer.valueOf(ss);
                                            int time_cnt = hh_temp * 3600 + mm_temp * 60 + ss_temp * 1;
                                            // Exact-second match against courseLength * 60,
                                            // reached only on a tick that matches no checkpoint.
                                            if (time_cnt == getcoursetime * 60) {//判断在线播放时间=课程时间
                                                timerTask.cancel();
                                                if (setYm.equals("")) {//仅查看，不提交
                                                    final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    dialog.setMessage("仅查看,不能自动提交");

                                                    dialog.setTitle("提示:");
                                                    dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    dialog.create().show();

                                                    return;
                                                }
                                                if (rowsList == null) {
                                                    showToast("网络连接错误");
                                                    return;
                                                }
                                                if (rowsList.size() != 0) {
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        } else if (rowsList.get(i).isLOOP() == false) {
                                                            final TiShiDialog.Builder dialog = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            dialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            dialog.setTitle("提示:");
                                                            dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.create().show();
                                                            return;
                                                        }
                                                    }
                                                    //如果各次测试都正确,则提交数据
                                                    SharedPreferences loaddata1_4 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_4.getInt("tcsn", 0);
                                                    String orgid = loaddata1_4.getString("orgId", "");
                                                    int learnsn = loaddata1_4.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_4.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_4.getString("numsecondpartstr", "");
                                                    String savedThirdpart = loaddata1_4.getString("numthirdpartstr", "");
                                                    String savedFourpart = loaddata1_4.getString("numfourpartstr", "");
                                                    String savedFifthpart = loaddata1_4.getString("numFifthpartstr", "");

                                                    String imgurl = loaddata1_4.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_4.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_4.getString("imgurl2", "");
                                                    String imgurl3 = loaddata1_4.getString("imgurl3", "");
                                                    String imgurl4 = loaddata1_4.getString("imgurl4", "");

                                                    // All five saved strings must be at least eight
                                                    // characters; each is cut to mm:ss.
                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedThirdpart.substring(3, 8);
                                                    String subString3 = savedFourpart.substring(3, 8);
                                                    String subString4 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);

                                                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                                                    UserTcPhoto3.setUrl(imgurl3);
                                                    UserTcPhoto3.setSnapTime(subString3);

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(subString4);
                                                    // List order is first, second, third, four, fifth,
                                                    // matching imgurl to imgurl4.
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    strphotoList.add(UserTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
                                                } else {
                                                    SharedPreferences loaddata1_5 = getSharedPreferences(TAG, MODE_PRIVATE);
                                                    int tcsn = loaddata1_5.getInt("tcsn", 0);
                                                    String orgid = loaddata1_5.getString("orgId", "");
                                                    int learnsn = loaddata1_5.getInt("learnsn", 0);
                                                    String savedFirsttime = loaddata1_5.getString("firsttime", "");
                                                    String savedSecondpart = loaddata1_5.getString("numsecondpartstr", "");
                                                    String savedThirdpart = loaddata1_5.getString("numthirdpartstr", "");
                                                    String savedFourpart = loaddata1_5.getString("numfourpartstr", "");
                                                    String savedFifthpart = loaddata1_5.getString("numFifthpartstr", "");

                                                    String imgurl = loaddata1_5.getString("imgurl", "");
                                                    String imgurl1 = loaddata1_5.getString("imgurl1", "");
                                                    String imgurl2 = loaddata1_5.getString("imgurl2", "");
                                                    String imgurl3 = loaddata1_5.getString("imgurl3", "");
                                                    String imgurl4 = loaddata1_5.getString("imgurl4", "");


                                                    String subString = savedFirsttime.substring(3, 8);
                                                    String subString1 = savedSecondpart.substring(3, 8);
                                                    String subString2 = savedThirdpart.substring(3, 8);
                                                    String subString3 = savedFourpart.substring(3, 8);
                                                    String subString4 = savedFifthpart.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imgurl);
                                                    userTcPhoto.setSnapTime(subString);

                                                    UserTcPhoto UserTcPhoto1 = new UserTcPhoto();
                                                    UserTcPhoto1.setUrl(imgurl1);
                                                    UserTcPhoto1.setSnapTime(subString1);

                                                    UserTcPhoto UserTcPhoto2 = new UserTcPhoto();
                                                    UserTcPhoto2.setUrl(imgurl2);
                                                    UserTcPhoto2.setSnapTime(subString2);

                                                    UserTcPhoto UserTcPhoto3 = new UserTcPhoto();
                                                    UserTcPhoto3.setUrl(imgurl3);
                                                    UserTcPhoto3.setSnapTime(subString3);

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(subString4);
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(UserTcPhoto1);
                                                    strphotoList.add(UserTcPhoto2);
                                                    strphotoList.add(UserTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userid, orgid, tcsn, learnsn, getcoursetime, strphotoList);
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
                default:
                    break;
            }
        }
    };
    /**
     * true means the photo panel is collapsed, so the first img_course1 click takes the expand
     * branch.
     */
    private boolean isloob = true;
    private boolean ishave = false;

    /**
     * Converts seconds to HH:mm:ss, for example 3725 to 01:02:05. Hours do not wrap, so 90000
     * gives 25:00:00. Hours above 99 give a longer string, which shifts the mm:ss position that
     * substring(3, 8) relies on.
     */
    private String getStringTime(int cnt) {
        int hh = cnt / 3600;
        int mm = cnt % 3600 / 60;
        int ss = cnt % 60;
        // The fixed locale keeps ASCII digits whatever the device locale is, so Integer.valueOf
        // can parse the saved string back.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }



    private int pageNumber = 0;
    /***
     * 处理html富文本
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Expects the html fragment under "value" in the message's data bundle. A missing
            // value becomes the text "null" when concatenated.
            Bundle b = msg.getData();
            String value = b.getString("value");
            value = "<html><body>" + value + "</body></html>";
            // With a null base URL, relative links in the html have nothing to resolve against.
            web.loadDataWithBaseURL(null, getNewContent(value), "text/html", "utf-8", null);
        }

    };

    /**
     * Routes clicks for play/pause, the two exit controls (img_Courseback and tv_course12), the
     * final submit (tv_course10) and the photo panel toggle. The two exit controls share the same
     * view-only, under-one-minute and full-length logic. They differ only for partial progress:
     * img_Courseback saves at once, while tv_course12 asks first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playorpause: {
                toggle();
                break;
            }
            // Back control. Checks run in this order: view-only mode, then less than one minute
            // studied, then full length versus partial progress.
            case R.id.img_Courseback: {
                // An empty setYm puts the screen in view-only mode, where leaving discards
                // progress and nothing is sent. setYm must be non-null here, because equals is
                // called on it.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing the whole file drops the elapsed time, photos and ids
                            // together, so the next entry starts from nothing. commit() writes
                            // synchronously, so the file is empty before finish() runs.
                            SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sd.edit();
                            editor.clear();
                            editor.commit();
                            // Both timers are stopped before finish() so no scheduled run reaches
                            // a finished activity. Both fields are null afterwards, so nothing
                            // after this point may use them.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    // Continuing only closes the prompt; the timers keep running and no preference
                    // is touched.
                    builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                } else {
                    // "format" holds elapsed study time as "HH:MM:SS", and "courseLength" is in
                    // minutes, as the multiplication by 60 below shows. With the default "", split
                    // yields a single element and split[1] throws. Both keys must therefore be
                    // written before this control is used.
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    //00:10:19
                    String[] split = format.split(":");
                    String s1 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    Integer integer1 = Integer.valueOf(s1);
                    Integer integer2 = Integer.valueOf(s2);
                    Integer integer3 = Integer.valueOf(s3);
                    // Example: "00:10:19" gives 0*3600 + 10*60 + 19 = 619 seconds. Each field must
                    // parse as an integer, or Integer.valueOf throws NumberFormatException.
                    int totalSecond = integer1 * 60 * 60 + integer2 * 60 + integer3 * 1;
                    // With less than one minute studied nothing is saved. The dialog offers either
                    // to quit, which clears all progress, or to keep studying.
                    if (totalSecond < 60) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CourseDetailsActivity.this);
                        // The custom layout is applied to the window after show(), so the content
                        // AlertDialog installs when first shown does not replace it.
                        final View view1 = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView textMessage = view1.findViewById(R.id.message);
                        textMessage.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView positiveButton = view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        alertDialog.getWindow().setContentView(view1);
                        // A transparent window background lets the inflated layout draw its own
                        // shape without the default dialog frame behind it.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog is not cancelable, so back presses and outside taps cannot
                        // close it and the user must choose one of the two buttons.
                        alertDialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Quitting from this dialog follows the same cleanup order as the
                                // view-only exit: clear preferences, stop both timers, then
                                // finish.
                                alertDialog.dismiss();
                                SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sd.edit();
                                editor.clear();
                                editor.commit();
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
                                // Keep studying only closes this dialog; elapsed time keeps
                                // accumulating from where it was.
                                alertDialog.dismiss();

                            }
                        });
                        // This return is what keeps the partial-progress save below from running
                        // when less than one minute was studied.
                        return;
                    }
                    // Full course length in seconds; for example, courseLength 20 gives 1200.
                    // Elapsed time counts as complete only when it equals this value exactly.
                    int totalSeconds = courseLength * 60;
                    // There are three outcomes. Elapsed time equal to the full length submits
                    // completion, and less than it saves partial progress. Elapsed time greater
                    // than courseLength minutes matches neither branch, so the click ends at break
                    // and nothing happens.
                    if (totalSecond == totalSeconds) {
                        // With no quiz rows the check is skipped and the same submissions as the
                        // else branch below run directly.
                        if (rowsList == null) {
                            showToast("网络连接错误");
                            return;
                        }
                        if (rowsList.size() != 0) {
                            // The loop stops at the first problem row. An unanswered row
                            // (isSelect() false) is reported before checking isLOOP() on that same
                            // row. The prompt shows the 1-based number i + 1, and the method
                            // returns without submitting.
                            for (int i = 0; i < rowsList.size(); i++) {
                                boolean select = rowsList.get(i).isSelect();
                                if (!select) {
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
                                boolean LOOP = rowsList.get(i).isLOOP();
                                // A row whose isLOOP() is false gets the "answered wrong" prompt
                                // and blocks submission just as an unanswered row does.
                                if (!LOOP) {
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
                            //判断图片个数的
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            // These values go to the submission unchanged. The defaults 0, 0 and
                            // "" are sent when the keys were never written.
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            // One branch per photoMark value. Each branch builds its UserTcPhoto
                            // list in capture order and submits courseLength, not elapsed time, as
                            // the learned length.
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");

                                // Capture times are stored as "HH:MM:SS", and substring(3, 8)
                                // keeps "MM:SS", so "00:10:19" becomes "10:19". The stored value
                                // must be at least eight characters long, or substring throws
                                // StringIndexOutOfBoundsException.
                                String s4 = firsttime.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);
                                list.add(photo);

                                // The JSON string is only logged; the list object itself is what
                                // gets passed on.
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);

                                // A non-cancelable spinner is shown before the request. Nothing in
                                // this method dismisses it, so it stays until the code handling
                                // the response closes it.
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // The activity is passed as the callback target. The literal
                                // arguments around it are the same in every submission call in
                                // this method.
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);
                            } else if (photoMark == 0) {
                                // photoMark 0 sends its one photo with the raw "firsttime" value,
                                // not trimmed to MM:SS as in the other branches.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);
                                list.add(photo);

                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 2) {
                                // Two photos: imgurl with firsttime, then imgurl1 with
                                // numFifthpartstr. The last slot always takes numFifthpartstr,
                                // whatever photoMark is.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                // Neither time string is checked here, so both keys must hold a
                                // full "HH:MM:SS" value at this point.
                                String s44 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);

                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            } else if (photoMark == 3) {
                                // Three photos: imgurl with firsttime, imgurl1 with
                                // numsecondpartstr, and imgurl2 with numFifthpartstr.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);

                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 4) {
                                // Four photos: imgurl with firsttime, imgurl1 with
                                // numsecondpartstr, imgurl2 with numthirdpartstr, and imgurl3 with
                                // numFifthpartstr.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list = new ArrayList<>();
                                UserTcPhoto photo = new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1 = new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2 = new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3 = new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 5) {
                                // Five photos: imgurl with firsttime, imgurl1 with
                                // numsecondpartstr, imgurl2 with numthirdpartstr, imgurl3 with
                                // numfourpartstr, and imgurl4 with numFifthpartstr. All five time
                                // keys are trimmed without a check, so all must be filled.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s10 = numfourpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s10);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            }
                        } else {
                            // No quiz rows: these are the same submissions as in the branch above,
                            // without the quiz check. A change to one copy needs the same change
                            // in the other.
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");

                                String s4 = firsttime.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);
                                list.add(photo);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 0) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);
                                list.add(photo);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 2) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            } else if (photoMark == 3) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);

                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            } else if (photoMark == 4) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            } else if (photoMark == 5) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s10 = numfourpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s10);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            }
                        }
                    } else if (totalSecond < totalSeconds) {
                        // Partial progress: this is saved at once through initsavedata, with no
                        // confirmation dialog, unlike tv_course12.
                        String userId = UserManger.getUserInfo().getData().getUserId();

                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        //保存确认继续学习

                        int remainderSeconds = totalSecond % 60;
                        // This is elapsed whole minutes with the partial minute dropped. For
                        // example, 619 seconds gives 619 / 60 = 10 in int arithmetic, stored as
                        // 10.0. This value, not courseLength, is what initsavedata receives.
                        double s8;
                        if (remainderSeconds == 0) {
                            s8 = totalSecond / 60;
                        } else {
                            s8 = totalSecond / 60;
                        }
                        if (photoMark == 1) {
                            // Slot 0 is always trimmed to MM:SS here, so "firsttime" must hold a
                            // full time string even when studying stops early.
                            LogUtils.e("readLength", s8 + "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String img = sharedPreferences.getString("imgurl", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            String s9 = firsttime.substring(3, 8);
                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(s9);
                            photo.setUrl(img);
                            list.add(photo);
                            String s = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                        } else if (photoMark == 0) {
                            // photoMark 0 again sends the untrimmed "firsttime" value with its one
                            // photo.
                            LogUtils.e("readLength", s8 + "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(firsttime);
                            photo.setUrl(imgurl);
                            list.add(photo);
                            String s = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);

                        } else if (photoMark == 2) {
                            // From slot 1 onward each photo is checked, because an early exit can
                            // come before later photos were taken. A filled slot has its time
                            // trimmed, and an empty slot keeps its raw time string.
                            LogUtils.e("readLength", s8 + "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            String s9 = firsttime.substring(3, 8);

                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(s9);
                            photo.setUrl(imgurl);
                            list.add(photo);

                            UserTcPhoto photo1=new UserTcPhoto();
                            // An empty URL keeps its time string untouched, so substring is never
                            // called on a value that may be empty or short. The slot is still
                            // added, so the list length always equals the photo count for this
                            // photoMark.
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(numFifthpartstr);
                                photo1.setUrl(imgurl1);
                            } else {
                                String s16 = numFifthpartstr.substring(3, 8);
                                photo1.setSnapTime(s16);
                                photo1.setUrl(imgurl1);
                            }
                            list.add(photo1);
                            String s10 = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s10);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                        } else if (photoMark == 3) {
                            // Three photos: imgurl with firsttime, imgurl1 with numsecondpartstr,
                            // and imgurl2 with numFifthpartstr. Slots 1 and 2 may be empty.
                            LogUtils.e("readLength", s8 + "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            String s9 = firsttime.substring(3, 8);

                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(s9);
                            photo.setUrl(imgurl);
                            list.add(photo);

                            // An empty imgurl1 sends numsecondpartstr as stored, which may itself
                            // be "", instead of trimming it.
                            UserTcPhoto photo1=new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(numsecondpartstr);
                                photo1.setUrl(imgurl1);
                            } else {
                                String s16 = numsecondpartstr.substring(3, 8);
                                photo1.setSnapTime(s16);
                                photo1.setUrl(imgurl1);
                            }
                            list.add(photo1);
                            UserTcPhoto photo2=new UserTcPhoto();
                            // The last slot pairs with numFifthpartstr, not numthirdpartstr, when
                            // photoMark is 3.
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(numFifthpartstr);
                                photo2.setUrl(imgurl2);
                            } else {
                                String s16 = numFifthpartstr.substring(3, 8);
                                photo2.setSnapTime(s16);
                                photo2.setUrl(imgurl2);
                            }
                            list.add(photo2);
                            String s10 = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s10);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                        } else if (photoMark == 4) {
                            // Four photos: imgurl with firsttime, imgurl1 with numsecondpartstr,
                            // imgurl2 with numthirdpartstr, and imgurl3 with numFifthpartstr.
                            // Slots 1 to 3 may be empty.
                            LogUtils.e("readLength", s8 + "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");

                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            String s9 = firsttime.substring(3, 8);

                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(s9);
                            photo.setUrl(imgurl);
                            list.add(photo);


                            UserTcPhoto photo1=new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(numsecondpartstr);
                                photo1.setUrl(imgurl1);
                            } else {
                                String s16 = numsecondpartstr.substring(3, 8);
                                photo1.setSnapTime(s16);
                                photo1.setUrl(imgurl1);
                            }
                            list.add(photo1);

                            UserTcPhoto photo2=new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(numthirdpartstr);
                                photo2.setUrl(imgurl2);
                            } else {
                                String s16 = numthirdpartstr.substring(3, 8);
                                photo2.setSnapTime(s16);
                                photo2.setUrl(imgurl2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3=new UserTcPhoto();
                            // The last of four slots pairs with numFifthpartstr; numfourpartstr is
                            // read only when photoMark is 5.
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(numFifthpartstr);
                                photo3.setUrl(imgurl3);
                            } else {
                                String s16 = numFifthpartstr.substring(3, 8);
                                photo3.setSnapTime(s16);
                                photo3.setUrl(imgurl3);
                            }
                            list.add(photo3);
                            String s10 = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s10);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                        } else if (photoMark == 5) {
                            // Five photos, with numfourpartstr used only here for slot 3. Slots 1
                            // to 4 may be empty, and each empty slot keeps its raw time.
                            LogUtils.e("readLength", s8 + "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                            String imgurl4 = sharedPreferences.getString("imgurl4", "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            List<UserTcPhoto> list=new ArrayList<>();
                            String s9 = firsttime.substring(3, 8);


                            UserTcPhoto photo=new UserTcPhoto();
                            photo.setSnapTime(s9);
                            photo.setUrl(imgurl);
                            list.add(photo);

                            UserTcPhoto photo1=new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(numsecondpartstr);
                                photo1.setUrl(imgurl1);
                            } else {
                                String s16 = numsecondpartstr.substring(3, 8);
                                photo1.setSnapTime(s16);
                                photo1.setUrl(imgurl1);
                            }
                            list.add(photo1);

                            UserTcPhoto photo2=new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(numthirdpartstr);
                                photo2.setUrl(imgurl2);
                            } else {
                                String s16 = numthirdpartstr.substring(3, 8);
                                photo2.setSnapTime(s16);
                                photo2.setUrl(imgurl2);
                            }
                            list.add(photo2);

                            UserTcPhoto photo3=new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(numfourpartstr);
                                photo3.setUrl(imgurl3);
                            } else {
                                String s16 = numfourpartstr.substring(3, 8);
                                photo3.setSnapTime(s16);
                                photo3.setUrl(imgurl3);
                            }
                            list.add(photo3);

                            UserTcPhoto photo4=new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                photo4.setSnapTime(numFifthpartstr);
                                photo4.setUrl(imgurl4);
                            } else {
                                String s16 = numFifthpartstr.substring(3, 8);
                                photo4.setSnapTime(s16);
                                photo4.setUrl(imgurl4);
                            }
                            list.add(photo4);
                            String s10 = new Gson().toJson(list);
                            LogUtils.e("strphotoList",s10);
                            initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                        }

                    }
                }
                break;
            }
            // Second exit control. View-only, under-one-minute and full-length handling match the
            // back control. For partial progress it asks for confirmation before saving instead of
            // saving at once.
            case R.id.tv_course12: {
                // setYm must be non-null here as well; an empty value shows the view-only prompt
                // and saves nothing.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The same cleanup order as the back control: clear preferences,
                            // cancel the task and the timer, null both, then finish.
                            SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sd.edit();
                            editor.clear();
                            editor.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                } else {
                    // Same preconditions as the back control: "format" needs three colon-separated
                    // integer fields, and "courseLength" is in minutes.
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    //00:10:19
                    String[] split = format.split(":");
                    String s1 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    Integer integer1 = Integer.valueOf(s1);
                    Integer integer2 = Integer.valueOf(s2);
                    Integer integer3 = Integer.valueOf(s3);
                    // Example: "00:01:05" gives 0 + 60 + 5 = 65 seconds, which passes the
                    // one-minute check below.
                    int totalSecond = integer1 * 60 * 60 + integer2 * 60 + integer3 * 1;
                    // Less than 60 seconds: the same non-saving dialog as the back control,
                    // followed by a return.
                    if (totalSecond < 60) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CourseDetailsActivity.this);
                        final View view1 = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView textMessage = view1.findViewById(R.id.message);
                        textMessage.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView positiveButton = view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        alertDialog.getWindow().setContentView(view1);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sd.edit();
                                editor.clear();
                                editor.commit();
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
                                alertDialog.dismiss();

                            }
                        });
                        // This return keeps the comparison with the course length from running for
                        // very short sessions.
                        return;
                    }
                    // For example, courseLength 15 gives 900 seconds; only an exact match counts
                    // as the full course.
                    int totalSeconds = courseLength * 60;
                    // Same three outcomes as the back control. Elapsed time past the full length
                    // matches neither branch, so this click does nothing.
                    if (totalSecond == totalSeconds) {
                        // Quiz rows are checked only when present. Otherwise the else branch
                        // submits the same lists without a check.
                        if (rowsList == null) {
                            showToast("网络连接错误");
                            return;
                        }
                        if (rowsList.size() != 0) {
                            // The first unanswered or wrong row stops the submission and shows its
                            // 1-based number.
                            for (int i = 0; i < rowsList.size(); i++) {
                                boolean select = rowsList.get(i).isSelect();
                                if (!select) {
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
                                boolean LOOP = rowsList.get(i).isLOOP();
                                if (!LOOP) {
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
                            // These ids are sent as read, with 0, 0 and "" when absent.
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            // The photoMark branches and time-key pairing are the same as in the
                            // back control's full-length path.
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");

                                String s4 = firsttime.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);
                                list.add(photo);

                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);
                            } else if (photoMark == 0) {
                                // Untrimmed "firsttime" goes with the single photo for photoMark
                                // 0.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);
                                list.add(photo);

                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 2) {
                                // Two photos; the second time comes from numFifthpartstr.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1, list, this, 3);

                            } else if (photoMark == 3) {
                                // Three photos; the middle time comes from numsecondpartstr and
                                // the last from numFifthpartstr.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);

                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 4) {
                                // Four photos; numthirdpartstr supplies the third time and
                                // numFifthpartstr the last.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 5) {
                                // Five photos; every time key from firsttime to numFifthpartstr
                                // must hold a full "HH:MM:SS" value.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s10 = numfourpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s10);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            }
                        } else {
                            // No quiz rows: the same submissions as the branch above. A change to
                            // one copy needs the same change in the other.
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");

                                String s4 = firsttime.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);
                                list.add(photo);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 0) {
                                // photoMark 0 sends the raw "firsttime" value, as everywhere else.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);
                                list.add(photo);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 2) {
                                // Same two-photo pairing as above, with no empty check on imgurl1.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 3) {
                                // Same three-photo pairing as above.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);

                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 4) {
                                // Same four-photo pairing as above.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 5) {
                                // Same five-photo pairing as above.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s10 = numfourpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s10);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            }
                        }
                    } else if (totalSecond < totalSeconds) {
                        // Partial progress on this control: a confirmation comes first, using the
                        // same custom layout and non-cancelable setup as the under-one-minute
                        // dialog.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CourseDetailsActivity.this);
                        final View view1 = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView textMessage = view1.findViewById(R.id.message);
                        // The message says progress is already saved, but nothing is sent until
                        // the positive button runs. Pressing 继续学习 only closes the dialog and saves
                        // nothing.
                        textMessage.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView positiveButton = view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        alertDialog.getWindow().setContentView(view1);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setCancelable(false);
                        // Only this button saves; it dismisses the dialog first and then sends the
                        // partial progress.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // Every value is read again from preferences here instead of being
                                // taken from the click that opened the dialog. The minutes and
                                // photos saved are therefore the ones current when 确认退出 is
                                // pressed, which can be some time after the click.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                // The same file and keys as the outer click, read again at
                                // confirmation time.
                                SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                                String format = sharedPreferences.getString("format", "");
                                //00:10:19
                                String[] split = format.split(":");
                                String s1 = split[0];
                                String s2 = split[1];
                                String s3 = split[2];
                                Integer integer1 = Integer.valueOf(s1);
                                Integer integer2 = Integer.valueOf(s2);
                                Integer integer3 = Integer.valueOf(s3);
                                // Recomputed from the fresh "format" value, so time that passed
                                // while the dialog was open is included.
                                int totalSecond = integer1 * 60 * 60 + integer2 * 60 + integer3 * 1;
                                int tcsn = sharedPreferences.getInt("tcsn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                String orgId = sharedPreferences.getString("orgId", "");
                                //保存确认继续学习

                                int remainderSeconds = totalSecond % 60;
                                // Whole minutes, computed as in the back-control path. For
                                // example, 619 seconds gives 10.0, because the division is done in
                                // int before widening.
                                double s8;
                                if (remainderSeconds == 0) {
                                    s8 = totalSecond / 60;
                                } else {
                                    s8 = totalSecond / 60;
                                }
                                if (photoMark == 1) {
                                    // Slot 0 is trimmed to MM:SS without a check, so "firsttime"
                                    // must be filled.
                                    String img = sharedPreferences.getString("imgurl", "");
                                    LogUtils.e("readLength", s8 + "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    String s9 = firsttime.substring(3, 8);
                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(s9);
                                    photo.setUrl(img);
                                    list.add(photo);
                                    String s = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                                } else if (photoMark == 0) {
                                    // photoMark 0 sends the raw "firsttime" value.
                                    String imgurl = sharedPreferences.getString("imgurl", "");
                                    LogUtils.e("readLength", s8 + "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(firsttime);
                                    photo.setUrl(imgurl);
                                    list.add(photo);
                                    String s = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);

                                } else if (photoMark == 2) {
                                    // Two photos; an empty second slot keeps its raw time so
                                    // substring is not called on it.
                                    LogUtils.e("readLength", s8 + "");
                                    String imgurl = sharedPreferences.getString("imgurl", "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    String s9 = firsttime.substring(3, 8);

                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(s9);
                                    photo.setUrl(imgurl);
                                    list.add(photo);

                                    UserTcPhoto photo1=new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        photo1.setSnapTime(numFifthpartstr);
                                        photo1.setUrl(imgurl1);
                                    } else {
                                        String s16 = numFifthpartstr.substring(3, 8);
                                        photo1.setSnapTime(s16);
                                        photo1.setUrl(imgurl1);
                                    }
                                    list.add(photo1);
                                    String s10 = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s10);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                                } else if (photoMark == 3) {
                                    // Three photos with the same pairing as the back control's
                                    // partial path; slots 1 and 2 may be empty.
                                    LogUtils.e("readLength", s8 + "");
                                    String imgurl = sharedPreferences.getString("imgurl", "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    String s9 = firsttime.substring(3, 8);

                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(s9);
                                    photo.setUrl(imgurl);
                                    list.add(photo);

                                    UserTcPhoto photo1=new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        photo1.setSnapTime(numsecondpartstr);
                                        photo1.setUrl(imgurl1);
                                    } else {
                                        String s16 = numsecondpartstr.substring(3, 8);
                                        photo1.setSnapTime(s16);
                                        photo1.setUrl(imgurl1);
                                    }
                                    list.add(photo1);
                                    UserTcPhoto photo2=new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        photo2.setSnapTime(numFifthpartstr);
                                        photo2.setUrl(imgurl2);
                                    } else {
                                        String s16 = numFifthpartstr.substring(3, 8);
                                        photo2.setSnapTime(s16);
                                        photo2.setUrl(imgurl2);
                                    }
                                    list.add(photo2);
                                    String s10 = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s10);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                                } else if (photoMark == 4) {
                                    // Four photos; slots 1 to 3 may be empty and then keep their
                                    // raw times.
                                    LogUtils.e("readLength", s8 + "");
                                    String imgurl = sharedPreferences.getString("imgurl", "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2", "");

                                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    String s9 = firsttime.substring(3, 8);

                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(s9);
                                    photo.setUrl(imgurl);
                                    list.add(photo);


                                    UserTcPhoto photo1=new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        photo1.setSnapTime(numsecondpartstr);
                                        photo1.setUrl(imgurl1);
                                    } else {
                                        String s16 = numsecondpartstr.substring(3, 8);
                                        photo1.setSnapTime(s16);
                                        photo1.setUrl(imgurl1);
                                    }
                                    list.add(photo1);

                                    UserTcPhoto photo2=new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        photo2.setSnapTime(numthirdpartstr);
                                        photo2.setUrl(imgurl2);
                                    } else {
                                        String s16 = numthirdpartstr.substring(3, 8);
                                        photo2.setSnapTime(s16);
                                        photo2.setUrl(imgurl2);
                                    }
                                    list.add(photo2);
                                    UserTcPhoto photo3=new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        photo3.setSnapTime(numFifthpartstr);
                                        photo3.setUrl(imgurl3);
                                    } else {
                                        String s16 = numFifthpartstr.substring(3, 8);
                                        photo3.setSnapTime(s16);
                                        photo3.setUrl(imgurl3);
                                    }
                                    list.add(photo3);
                                    String s10 = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s10);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                                } else if (photoMark == 5) {
                                    // Five photos; only this count uses numfourpartstr, for slot
                                    // 3.
                                    LogUtils.e("readLength", s8 + "");
                                    String imgurl = sharedPreferences.getString("imgurl", "");
                                    String firsttime = sharedPreferences.getString("firsttime", "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                    String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                    String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> list=new ArrayList<>();
                                    String s9 = firsttime.substring(3, 8);


                                    UserTcPhoto photo=new UserTcPhoto();
                                    photo.setSnapTime(s9);
                                    photo.setUrl(imgurl);
                                    list.add(photo);

                                    UserTcPhoto photo1=new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        photo1.setSnapTime(numsecondpartstr);
                                        photo1.setUrl(imgurl1);
                                    } else {
                                        String s16 = numsecondpartstr.substring(3, 8);
                                        photo1.setSnapTime(s16);
                                        photo1.setUrl(imgurl1);
                                    }
                                    list.add(photo1);

                                    UserTcPhoto photo2=new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        photo2.setSnapTime(numthirdpartstr);
                                        photo2.setUrl(imgurl2);
                                    } else {
                                        String s16 = numthirdpartstr.substring(3, 8);
                                        photo2.setSnapTime(s16);
                                        photo2.setUrl(imgurl2);
                                    }
                                    list.add(photo2);

                                    UserTcPhoto photo3=new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        photo3.setSnapTime(numfourpartstr);
                                        photo3.setUrl(imgurl3);
                                    } else {
                                        String s16 = numfourpartstr.substring(3, 8);
                                        photo3.setSnapTime(s16);
                                        photo3.setUrl(imgurl3);
                                    }
                                    list.add(photo3);

                                    UserTcPhoto photo4=new UserTcPhoto();
                                    if (imgurl4.equals("")) {
                                        photo4.setSnapTime(numFifthpartstr);
                                        photo4.setUrl(imgurl4);
                                    } else {
                                        String s16 = numFifthpartstr.substring(3, 8);
                                        photo4.setSnapTime(s16);
                                        photo4.setUrl(imgurl4);
                                    }
                                    list.add(photo4);
                                    String s10 = new Gson().toJson(list);
                                    LogUtils.e("strphotoList",s10);
                                    initsavedata(userId, orgId, tcsn, learnsn, s8, list);
                                }
                            }
                        });
                        // 继续学习 only closes the dialog; nothing is saved and the timers keep
                        // running.
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });

                    }
                }
                break;
            }
            // Final submit. Checks run in this order: repeat-click guard, view-only mode, minimum
            // time from "num", quiz, then every expected photo present. Any failed check shows a
            // prompt and returns without sending.
            case R.id.tv_course10: {
                // 防抖处理
                if (Utils.isFastClicker()) {
                    // A repeat click is dropped before any dialog or request starts, so one tap
                    // cannot open two submissions.
                    return;
                }
                // View-only submit is refused outright. Unlike the exit controls, preferences and
                // timers are left as they are.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    // "num" is the minimum elapsed seconds, separate from "courseLength"; a
                    // session can be submitted before reaching the full course length.
                    int num = sharedPreferences.getInt("num", 0);
                    int tcsn = sharedPreferences.getInt("tcsn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    String orgId = sharedPreferences.getString("orgId", "");
                    // courseLength is sent as the learned length no matter how far elapsed time
                    // exceeds "num".
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    // img reads the same "imgurl" key as imgurl further down; it is used only for
                    // the photoMark 1 presence check.
                    String img = sharedPreferences.getString("imgurl", "");
                    //00:10:19
                    String[] split = format.split(":");
                    String s = split[0];
                    String s1 = split[1];
                    String s2 = split[2];
                    Integer integer = Integer.valueOf(s);
                    Integer integer1 = Integer.valueOf(s1);
                    Integer integer2 = Integer.valueOf(s2);
                    // Example: "00:10:19" gives 619 seconds, which is then compared with "num".
                    int totalSecond = integer * 60 * 60 + integer1 * 60 + integer2 * 1;
                    // "num" is compared directly with elapsed seconds and acts as the minimum
                    // study time for submission. When the key was never written, its default 0
                    // lets any elapsed time through.
                    if (totalSecond < num) {

                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("学习时间不足，不能提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // Quiz rows are checked only when present; the else branch repeats the
                        // photo checks and submissions without them.
                        if (rowsList == null) {
                            showToast("网络连接错误");
                            return;
                        }
                        if (rowsList.size() != 0) {
                            // The first unanswered row, or the first wrong one, is reported with
                            // its 1-based number and blocks the submit.
                            for (int i = 0; i < rowsList.size(); i++) {
                                boolean select = rowsList.get(i).isSelect();
                                if (!select) {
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
                                boolean LOOP = rowsList.get(i).isLOOP();
                                if (!LOOP) {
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
                            // photoMark 1 needs its single photo before submitting. An empty
                            // "imgurl" shows a wait-for-photo prompt and returns, leaving the
                            // timers running.
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                if (img.equals("")) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();


                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                // The photo check above means slot 0 exists, but "firsttime" must
                                // still be at least eight characters for this trim.
                                String s4 = firsttime.substring(3, 8);

                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setSnapTime(s4);
                                photo.setUrl(imgurl);
                                list.add(photo);
                                String s3 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 0) {
                                // photoMark 0 submits without checking the photo URL and sends the
                                // raw firsttime.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);

                                list.add(photo);
                                String s5 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s5);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);
                            } else if (photoMark == 2) {
                                // Slots are checked in order, and the first empty one cancels the
                                // timer task and opens the dialog for that slot. initDialog covers
                                // slot 0, then initDialog3, initDialog4, initDialog5 and
                                // initDialog6 cover slots 1 to 4.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                if (imgurl.equals("")) {
                                    // A cancelled TimerTask can never be scheduled again, so
                                    // resuming the timed work after this dialog needs a new task
                                    // instance. timer1 itself is not cancelled on this path.
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                // Every photo is present at this point, so each time key is
                                // trimmed to MM:SS without a check.
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s4 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);

                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);
                                String s5 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s5);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);
                            } else if (photoMark == 3) {
                                // Three photos: the checks run for imgurl, imgurl1 and imgurl2 in
                                // that order, so only the first missing one gets its dialog.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                // Times pair as firsttime, numsecondpartstr and numFifthpartstr,
                                // matching the exit paths.
                                String s5 = firsttime.substring(3, 8);
                                String s6 = numsecondpartstr.substring(3, 8);
                                String s8 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s5);


                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);

                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s7 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s7);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 4) {
                                // Four photos; four presence checks come before any time string is
                                // read.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                // The third time comes from numthirdpartstr and the last from
                                // numFifthpartstr.
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s3 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 5) {
                                // Five photos; all five slots must be filled before submission
                                // continues.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                    return;
                                }
                                if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                // numfourpartstr supplies slot 3 and numFifthpartstr slot 4,
                                // matching the exit paths.
                                String s44 = firsttime.substring(3, 8);
                                String s7 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s10 = numfourpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s44);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s7);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s10);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s9);

                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s3 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            }
                        } else {
                            // No quiz rows: the same photo checks and submissions as the branch
                            // above, without the quiz loop.
                            if (photoMark == 1) {
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                // A missing single photo blocks submission here too, with the same
                                // wait-for-photo prompt.
                                if (img.equals("")) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();


                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl = sharedPreferences.getString("imgurl", "");

                                String s4 = firsttime.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);
                                list.add(photo);
                                String s3 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 0) {
                                // photoMark 0 again skips the photo check and sends the raw
                                // firsttime.
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(firsttime);
                                list.add(photo);
                                String s5 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s5);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 2) {
                                // Two photos: a missing imgurl opens initDialog and a missing
                                // imgurl1 opens initDialog3, each after cancelling the timer task.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s4 = firsttime.substring(3, 8);
                                String s6 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s4);

                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                list.add(photo);
                                list.add(photo1);
                                String s5 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s5);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 3) {
                                // Three photos, checked in slot order before any time is trimmed.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s5 = firsttime.substring(3, 8);
                                String s6 = numsecondpartstr.substring(3, 8);
                                String s8 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s5);


                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);

                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                String s7 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s7);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 4) {
                                // Four photos, checked in slot order; initDialog5 covers the
                                // fourth.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                String s5 = firsttime.substring(3, 8);
                                String s6 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numFifthpartstr.substring(3, 8);
                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s5);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                String s3 = new Gson().toJson(list);

                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            } else if (photoMark == 5) {
                                // Five photos, checked in slot order; initDialog6 covers the
                                // fifth.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                    return;
                                }
                                if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                    return;
                                }
                                if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                    return;
                                }
                                if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                    return;
                                }
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String numthirdpartstr = sharedPreferences.getString("numthirdpartstr", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                // The local names differ from the quiz branch above, but the
                                // pairing is the same: numfourpartstr goes with slot 3 and
                                // numFifthpartstr with slot 4.
                                String s5 = firsttime.substring(3, 8);
                                String s6 = numsecondpartstr.substring(3, 8);
                                String s8 = numthirdpartstr.substring(3, 8);
                                String s9 = numfourpartstr.substring(3, 8);
                                String s10 = numFifthpartstr.substring(3, 8);

                                List<UserTcPhoto> list=new ArrayList<>();
                                UserTcPhoto photo=new UserTcPhoto();
                                photo.setUrl(imgurl);
                                photo.setSnapTime(s5);
                                UserTcPhoto photo1=new UserTcPhoto();
                                photo1.setUrl(imgurl1);
                                photo1.setSnapTime(s6);
                                UserTcPhoto photo2=new UserTcPhoto();
                                photo2.setUrl(imgurl2);
                                photo2.setSnapTime(s8);
                                UserTcPhoto photo3=new UserTcPhoto();
                                photo3.setUrl(imgurl3);
                                photo3.setSnapTime(s9);
                                UserTcPhoto photo4=new UserTcPhoto();
                                photo4.setUrl(imgurl4);
                                photo4.setSnapTime(s10);
                                list.add(photo);
                                list.add(photo1);
                                list.add(photo2);
                                list.add(photo3);
                                list.add(photo4);
                                String s3 = new Gson().toJson(list);
                                LogUtils.e("strphotoList",s3);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureCosrseAndLearn1
                                        (0, userId, orgId, tcsn, learnsn, 0, courseLength, 1
                                                , list, this, 3);

                            }
                        }
                    }
                }

                break;
            }
            // Expand/collapse toggle for the photo panel, driven only by isloob.
            case R.id.img_course1: {
                // isloob true means collapsed, so this branch shows the panel, switches to the up
                // arrow and records the panel as expanded.
                if (isloob ==true) {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                } else {
                    // The collapse branch hides the panel with GONE, so it takes no layout space,
                    // and sets isloob back to true.
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                }
                break;
            }
        }
    }
    private void initsavedata(String orgId, String setYm, int tcsn, int learnsn, double courseTime, List<UserTcPhoto> list){
        mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Login course =new Login();
        // The only differences from initsuredata are the argument just before list (0 here, 1
        // there), the double courseTime and request code 4.
        course.getSureCosrseAndLearn1( 0,  orgId,  setYm,  tcsn,  learnsn, 0, courseTime,0, list, CourseDetailsActivity.this, 4);
    }
    /**
     * 提交
     */
    private void initsuredata(String orgId, String setYm, int tcsn, int learnsn,int courseTime,List<UserTcPhoto> list){
        mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Login course = new Login();
        course.getSureCosrseAndLearn1( 0,  orgId,  setYm,  tcsn,  learnsn,  0,courseTime,1, list, CourseDetailsActivity.this, 3);
    }
    /**
     * 秒转换为时分秒
     *
     * @param seconds
     * @return
     */
    private String getNumTime(int seconds) {
        // For example, 3725 s gives h=1, m=2, s=5 and "01小时02分05秒", and 125 s gives "02分05秒".
        // Hours of 100 or more print with all their digits.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        String strTime;
        if (h == 0) {
            strTime = String.format(Locale.CHINA, "%02d分%02d秒", m, s);
        } else {
            strTime = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", h, m, s);
        }
        return strTime;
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
        tv_course11 = findViewById(R.id.tv_course11);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        show_camera_iv = findViewById(R.id.id_show_camera_iv);
        show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        show_camera_iv3 = findViewById(R.id.id_show_camera_iv3);
        show_camera_iv4 = findViewById(R.id.id_show_camera_iv4);
        surfaceSv = findViewById(R.id.id_area_sv);
        tv_sure = findViewById(R.id.tv_course10);
        re_course = findViewById(R.id.re_course);
        totalle_course = findViewById(R.id.totalle_course);
        re_course1 = findViewById(R.id.le_course1);
        img_course = findViewById(R.id.img_course1);
        tv_course12=findViewById(R.id.tv_course12);
        re_course2 = findViewById(R.id.re_course2);
        playOrPauseFab = findViewById(R.id.img_playorpause);
        tv_playorpause = findViewById(R.id.tv_playorpause);
        progress_tv = findViewById(R.id.progress_tv);
        total_tv = findViewById(R.id.total_tv);
        pdfView = findViewById(R.id.pdfView);
        musicSeekBar = findViewById(R.id.music_seekbar);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        musicHandler = new MusicHandler();

        web.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        web.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        web.setWebViewClient(new WebViewClient() {
                                 @Override
                                 public boolean shouldOverrideUrlLoading(WebView view, String url) {//拦截网页里的链接点击，不做跳转
                                     // Returning true means link taps inside the page never
                                     // navigate.
                                     return true;
                                 }
                             });
        EventBus.getDefault().register(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//获取系统服务（SENSOR_SERVICE)返回一个SensorManager 对象
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//屏幕方向改变监听器

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//TYPE_ACCELEROMETER：加速度传感器
        // Accelerometer readings drive Jzvd's automatic switch to and from fullscreen.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);


        timer1 = new Timer();
        // Whole seconds in [20, 30]: Math.random() * 11 is in [0, 11), plus 20 gives [20, 31), and
        // the cast truncates. The next line likewise gives [80, 90].
        firsttime =  (int) (Math.random() * 11.0 + 20.0);
        firsttime1 = (int) (Math.random() * 11.0 + 80.0);
        Bundle bundle = getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");
        minPer = bundle.getInt("minPer");
        String orgId = bundle.getString("orgId");
        setYm = bundle.getString("setYm");
        photoMark = bundle.getInt("photoMark");
        signMark = bundle.getInt("signMark");
        int learnsn = bundle.getInt("learnsn");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int qpSn = bundle.getInt("qpSn");
        String photoUrl = bundle.getString("photoUrl");
        //保存课程参数
        final SharedPreferences.Editor editor = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();
        editor.putString("orgId",orgId);
        editor.putInt("learnsn",learnsn);
        editor.putInt("tcsn",tcsn);
        editor.putString("photoUrl",photoUrl);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putInt("qpSn",qpSn);
        editor.commit();
        // Each photoMark value posts one message to mHandler: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6. Any
        // other value posts nothing. The threads only post; mHandler handles the message on its
        // own looper.
        if (photoMark==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();

        }else if (photoMark==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();

        }else if (photoMark==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();

        }else if (photoMark==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();

        }else if (photoMark==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();

        } else if (photoMark==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();

        }
        // 打开前置摄像头并开始预览
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Every front camera found is opened in turn. releaseCamera() before each open keeps only
        // one held, so with several front cameras the last one is used.
        for (int i = 0; i < numberOfCameras; i++) {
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
        //获得SurfaceHolder对象
        mHolder = surfaceSv.getHolder();
        //指定用于捕捉拍照事件的SurfaceHolder.Callback对象
        mHolder.addCallback(this);

        initSeekba();
    }

    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 只是为用户拖动seekBar时，显示进度提示。不是设置播放位置
                int duration = mediaPlayer.getDuration();
                // getDuration() gives -1 when no duration is known; the display is then left
                // unchanged.
                if (duration == -1) return;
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
                if (duration == -1) return;

                int progress = seekBar.getProgress();
                // The seek position is in milliseconds, the same unit updateProgress puts into the
                // bar. start() resumes playback even if it was paused before the drag.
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

        // The label is the state flag. "播放" means audio is playing, so a tap pauses; "暂停" means
        // paused, so a tap resumes. Any other text makes a tap do nothing, so the strings here
        // must match those set in start(), pause(), complete() and musicPrepared().
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Starts the progress loop and sets the label to "播放", which toggle() reads as playing.
     */
    public void start() {

        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    /**
     * Stops the progress loop and sets the label to "暂停", which toggle() reads as paused.
     */
    public void pause() {

        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }
    /**
     * Called once a second by MusicHandler. It skips the update while the duration is unknown.
     */
    private void updateProgress() {

        int duration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", duration + "");
        if (duration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Both values are in milliseconds from MediaPlayer, so the bar's range follows the track
        // length.
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(duration);
    }

    private void musicPrepared() {// 播放准备
        try {

            if (mediaPlayer != null) {
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            SharedPreferences preferences2 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            String preferrnceId2 = preferences2.getString("accessAudioUrl", "");
            // With no stored URL the new player has no data source. The progress loop is not
            // started and the play/pause label keeps its previous text.
            if (preferrnceId2.equals("")){
                return;
            }
            Uri audioUri = Uri.parse(preferrnceId2);

            mediaPlayer.setDataSource(this, audioUri);


            // Playback and the progress loop do not start here. They start in onPrepared once
            // asynchronous preparation finishes, as the duration cannot be read while preparing.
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

    public void complete(MediaPlayer mp) {
        mp.stop();
        // This re-reads accessAudioUrl and prepares a new player with its listeners, which is not
        // started, so the label stays "暂停" until the user plays it again.
        initMusicPlayer();
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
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
        // Holds the last page index PDFView reported.
        pageNumber = page;
    }


    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // 3 and 4 are the request codes passed by initsuredata and initsavedata. Other codes get
        // only the base handling and leave any dialog showing.
        if (what == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }else if (what == 4){
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps course content in a Message under the key "value" and posts it to handler. It is run
     * on a new Thread from initcourseData.
     */
    public class runn implements Runnable {

        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("value", content);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /**
     * Request 3 submits the course, and finishMark in the reply picks the exit path. Request 4
     * only closes out. Every path that stops the timer expects timerTask and timer1 to be set;
     * they are nulled afterwards.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            SignBean signBean = JSON.parseObject(json, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();
            if (finishMark == 0) {
                mProgressDialog.dismiss();
                // The timer is cancelled before finish() so no scheduled task runs against a
                // finishing activity.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                edit3.clear();
                edit3.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 1) {
                mProgressDialog.dismiss();
                // signMark 1 or more sends the user on to SignActivity with an empty signPicUrl.
                // Any negative signMark leaves the dialog dismissed but the timer running and the
                // activity open.
                if (signMark >= 1) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    // learnsn must be read before the clear below, or SignActivity gets the
                    // default 0.
                    int learnsn = sharedPreferences11.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    bundle.putInt("signMark",signMark);
                    startActivity(SignActivity.class, bundle);
                    finish();
                    showToast("该课程提交成功");
                    SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                    edit3.clear();
                    edit3.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                    edit3.clear();
                    edit3.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            } else if (finishMark == 2) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                edit3.clear();
                edit3.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 3) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);

                TextView tv_postabout = view1.findViewById(R.id.message);
                tv_postabout.setText("您已完成本月学习，是否进行考试？");


                TextView stitle = view1.findViewById(R.id.positiveButton);
                final TextView negativeButton = view1.findViewById(R.id.negativeButton);
                stitle.setText("去考试");
                negativeButton.setText("离开");

                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom layout is set after show(), because AlertDialog installs its own
                // content when shown and would replace an earlier view.
                dialog.getWindow().setContentView(view1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); //背景透明
                dialog.setCancelable(false);

                stitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // The exam screen needs these values, so they are all read before the file
                        // is cleared below.
                        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String orgId = sharedPreferences.getString("orgId", "");
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        int qpSn = sharedPreferences.getInt("qpSn", 0);
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        SharedPreferences.Editor edit4 = sharedPreferences.edit();
                        edit4.clear();
                        edit4.commit();


                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Leaving rebuilds the learning home from the "homefgt" file, not this
                        // activity's. The locals minPer and signMark shadow the fields of the same
                        // name. This path does not clear the "CourseDetailsActivity" file.
                        SharedPreferences sharedPreferences = getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                        String orgName = sharedPreferences.getString("orgName", "");
                        String orgIds = sharedPreferences.getString("orgId", "");
                        String forbidHour = sharedPreferences.getString("forbidHour", "");
                        int minPer = sharedPreferences.getInt("minPer", 0);
                        int readInterval = sharedPreferences.getInt("readInterval", 0);
                        int Mark = sharedPreferences.getInt("Mark", 0);
                        int signMark = sharedPreferences.getInt("signMark", 0);
                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        int feeType = sharedPreferences.getInt("feeType", 0);
                        String personphotoUr = sharedPreferences.getString("personphotoUrl", "");
                        int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0);
                        int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                        // A faceRecgMark other than 0, 1 or 2 starts nothing. The dialog is
                        // already dismissed, so the activity stays open.
                        if (faceRecgMark == 1 || faceRecgMark == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgIds);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("personphotoUrl", personphotoUr);
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            CourseDetailsActivity.this.finish();
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgIds);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", 0);
                            // Without face recognition, no reference photo is passed on.
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            CourseDetailsActivity.this.finish();
                        }
                    }
                });
            }
        }
        // Request 4 clears the stored course state first, then stops the timer and closes the
        // screen.
        if (requestCode == 4) {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.clear();
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;

            finish();
        }
        // The base class still gets every response, after the branches above have run.
        super.onSuccess(json, call, response, requestCode);
    }

    @Override
    public void onFail(int errorType, String errorCode, String errorMsg, String msg, int requestCode) {
        // The submit and leave-save requests show their failure; failures of other requests are
        // left to the default here.
        if (requestCode == 3 || requestCode == 4) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }
    /**
     * Both loads read the same tcsn and run independently, so either may finish first.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();

    }

    private void initcoursesubject() {
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        // A missing tcsn gives 0, and the request ends in "/0".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                rowsList = courseDetailSubjectBean.getRows();


                // With no questions the heading is hidden and no adapter is set, so the list keeps
                // whatever it had.
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                }else {
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(linearLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(CourseDetailsActivity.this, rowsList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }



            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initcourseData() {
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);

        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean.DataBean dataBean;
                dataBean = JSON.parseObject(result, CourseDetailBean.class).getData();
                String courseName = dataBean.getCourseName();
                // A null name keeps the layout's text. The course length is always written, even
                // when 0.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = dataBean.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = dataBean.getAccessVideoUrl();
                // video and Audio get a null URL when the course has none, and then hide their
                // views.
                video(accessVideoUrl);

                String accessAudioUrl = dataBean.getAccessAudioUrl();
                Audio(accessAudioUrl);
                //计算拍照时间点
                photo(courseLength);

                String fileUrl = dataBean.getFileUrl();//新文档
                String fileName = dataBean.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A resolved path that still contains "http" means no local copy exists, so
                    // the user is asked first. Otherwise the stored file opens directly.
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }

                }
                String courseContent = dataBean.getCourseContent();//文件内容
                if (courseContent != null) {
                    // The content goes through handler rather than straight to a view.
                    new Thread(new runn(courseContent)).start();
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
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
     * pageNumber is zero-based. This activity receives the page-change and load-complete
     * callbacks.
     */
    public void displayFromFile(File file) {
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
     * Forces every img to full width with its aspect ratio kept. Jsoup.parse wraps fragments in
     * html/head/body, so the full document is returned.
     */
    private String getNewContent(String htmlContent) {
        Document doc = Jsoup.parse(htmlContent);
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * The audio URL is stored, then the player is rebuilt, reading "accessAudioUrl" from the same
     * preferences file.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("accessAudioUrl", accessAudioUrl);

            edit.commit();
            initMusicPlayer();
        }
    }

    // 按拍照规则计算拍照时间点（秒），各时间点前后随机偏移5秒
    private void photo(int courseLength) {

        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        // Each rule writes only its own keys. Keys it does not write keep whatever the file
        // already held. A photoMark outside 0..5 writes nothing, not even num.
        if (photoMark == 1) {
            // Required seconds of viewing: minutes × 60 × minPer percent, in integer math.
            // Example: courseLength 30, minPer 80 gives 30*60*80/100 = 1440. If minPer is 0, num
            // is 0 for every rule.
            int num = (courseLength * 60 * minPer) / 100;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 0) {
            int num = (courseLength * 60 * minPer) / 100;
            SharedPreferences.Editor edit1 = sharedPreferences.edit();
            edit1.putInt("num", num);
            edit1.putInt("courseLength", courseLength);
            edit1.commit();
        } else if (photoMark == 2) {
            int num = (courseLength * 60 * minPer) / 100;
            double random = Math.random();
            // num*4/5 is truncated before the offset is added. Math.random() is in [0,1), so with
            // num 1440 the base is 1152 and fifthPart falls in 1147..1156. A very small num can
            // give a negative point.
            int fifthPart = (int) ((num * 4 / 5) - 5 + 10 * random);

            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            edit2.putInt("num", num);
            edit2.putInt("numFifthpart", fifthPart);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (photoMark == 3) {
            int num = (courseLength * 60 * minPer) / 100;

            double random = Math.random();
            int fifthPart = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Second point at half of num. With num 1440 it falls in 715..724.
            int secondPart = (int) ((num / 2) - 5 + 10 * random1);
            SharedPreferences.Editor edit3 = sharedPreferences.edit();
            edit3.putInt("num", num);
            edit3.putInt("numsecondpart", secondPart);
            edit3.putInt("numFifthpart", fifthPart);
            edit3.putInt("courseLength", courseLength);
            edit3.commit();
        } else if (photoMark == 4) {
            int num = (courseLength * 60 * minPer) / 100;

            double random = Math.random();
            int fifthPart = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Points at one third and two thirds of num. With num 1440 they fall in 475..484 and
            // 955..964.
            int secondPart = (int) ((num / 3) - 5 + 10 * random1);
            double random2 = Math.random();
            int thirdPart = (int) ((num * 2 / 3) - 5 + 10 * random2);
            SharedPreferences.Editor edit4 = sharedPreferences.edit();
            edit4.putInt("num", num);
            edit4.putInt("numthirdpart", thirdPart);
            edit4.putInt("numsecondpart", secondPart);
            edit4.putInt("numFifthpart", fifthPart);
            edit4.putInt("courseLength", courseLength);

            edit4.commit();
        } else if (photoMark == 5) {
            int num = (courseLength * 60 * minPer) / 100;
            double random = Math.random();
            int fifthPart = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Points at a quarter, half and three quarters of num. With num 1440 they fall in
            // 355..364, 715..724 and 1075..1084.
            int secondPart = (int) ((num / 4) - 5 + 10 * random1);
            double random2 = Math.random();
            int thirdPart = (int) ((num / 2) - 5 + 10 * random2);
            double random3 = Math.random();
            int fourPart = (int) ((num * 3 / 4) - 5 + 10 * random3);
            SharedPreferences.Editor edit5 = sharedPreferences.edit();
            edit5.putInt("num", num);
            edit5.putInt("numfourpart", fourPart);
            edit5.putInt("numthirdpart", thirdPart);
            edit5.putInt("numsecondpart", secondPart);
            edit5.putInt("numFifthpart", fifthPart);
            edit5.putInt("courseLength", courseLength);
            edit5.commit();
        }
    }

    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            // The video request is sent with a Referer of the API base URL.
            HashMap header = new HashMap<>();
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
            jzDataSource.headerMap.putAll(header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);

            // progressBar is static on JzvdStd, so disabling it affects every player instance, not
            // just this one.
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    private void initDialog() {
        // Playback is paused only when the label, trimmed, reads exactly "播放". Any other label
        // leaves playback as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Each call inflates a new layout and points these fields at its views, so the fields
        // always refer to the most recently shown popup.
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        // Fake bold thickens the countdown text through its Paint rather than switching to a bold
        // typeface.
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are read when the click happens, so this cancels whichever timer
                // and popup were stored last. Cancelling before dismissing stops further countdown
                // messages.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                // Preference mode 0 is MODE_PRIVATE. A missing "photoUrl" is passed on as "" and a
                // missing "faceRecgMark" as 0.
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                // Request code 0 is also used by initDialog2. initDialog3 to initDialog6 use 2, 3,
                // 4 and 5, so a result with code 0 cannot tell which of these two popups started
                // it.
                // "tag" is set to 1 before the face-photo screen opens: on the way back onRestart
                // runs before onActivityResult, and the mark keeps it from prompting.
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 0);
            }

        });
        // This overrides the focusable=true given to the constructor. With outside touches off
        // too, tapping outside never dismisses the popup; only the image click does.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        // The anchor view only supplies the window token; the popup is full screen and centered.
        mPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
            // Each dialog call builds a fresh task, so the countdown restarts from 15 every time a
            // popup opens.
            int countTime = 15;

            @Override
            public void run() {

                // The count stops at zero and never goes negative. With a start of 15, the 15th
                // tick sends 0, and every later tick keeps sending 0 until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                // msg.what carries the remaining seconds, 14 down to 0, to mOffHandler on the
                // thread that owns it.
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);

            }

        };
        // The first tick comes after one second, then one every second. The task runs on the
        // timer's own daemon thread, so it only posts messages and never touches views.
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This is the only countdown-free variant. Its click handler dismisses the popup without
     * cancelling a timer, and its layout and anchor id differ from the others.
     */
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.test_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 0);
            }

        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 2.
     */
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 2);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 3.
     */
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 3);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 4.
     */
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 4);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * This matches initDialog except that the photo activity is started with request code 5.
     */
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // 设置弹出框的width
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img = popupView.findViewById(R.id.img_photo1);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_takepicture);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                String photourl = preferences.getString("photoUrl", "");
                int mark = preferences.getInt("faceRecgMark", 0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("faceRecgMark", mark);
                bundle2.putString("photoUrl", photourl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle2, 5);
            }

        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
        // 每秒倒计时一次
        mOffTime = new Timer(true);
        TimerTask offTime = new TimerTask() {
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
        mOffTime.schedule(offTime, 1000, 1000);
    }

    /**
     * While any of the four popups is showing, the activity swallows every touch, so the screen
     * behind stays inert. A popup draws in its own window, so its own buttons still get touches
     * and are the only way out.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This full-screen popup can only be left through its image. Dismissing it clears "format" and
     * then signals mHandler according to photoMark.
     */
    private void ShowSorryPopwindow() {
        View popupView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.sorry_popwindowlayout, null);
        // 设置弹出框的width
        mSorryPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout reg_layout = popupView.findViewById(R.id.le_sorry);
        ImageView img = popupView.findViewById(R.id.sorry_img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("format");
                // commit() writes synchronously, so "format" is already gone before any handler
                // message below is sent.
                editor.commit();
                // photoMark 1 maps to message 0, and 2 to 5 map to messages 3 to 6. Any other
                // value sends nothing, and the popup closes with no follow-up.
                if (photoMark == 1) {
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

        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        // Like the other popups, this one is centered and does not dismiss on outside touches.
        mSorryPopWindow.showAtLocation(reg_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * This changes the alpha of the whole activity window. Editing the returned attributes has no
     * effect until setAttributes is called, so both steps are needed.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press itself, nothing else happens here, so no
        // exit dialog or save is triggered.
        if(Jzvd.backPress()){
            return;
        }
        // An empty setYm means view-only mode. No record is saved, and the user either leaves or
        // keeps studying.
        if (setYm.equals("")){
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing the whole preference file drops the stored times, photo URLs and
                    // ids, so the next visit starts the course from scratch. commit() writes
                    // synchronously, so the data is gone before finish().
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.clear();
                    edit.commit();
                    // The timer is stopped before finish() so its task does not keep running after
                    // the screen closes. The fields are then set to null.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            // Keeps the user on the screen with the timers and stored progress untouched.
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            String format = sharedPreferences.getString("format", "");//出现的时间
            int courseLength = sharedPreferences.getInt("courseLength", 0);   //总共的时间
            // The stored "format" must hold three colon-separated fields. A value without two
            // colons makes split[1] or split[2] throw.
            String[] split = format.split(":");  //得到的时间被分割为三段    时分秒格式
            String s = split[0];  //时
            String s1 = split[1];  //分
            String s2 = split[2];  //秒
            // Converts the "H:M:S" value to seconds. For example "01:02:03" gives 1*3600 + 2*60 +
            // 3 = 3723. Integer.valueOf throws on a field that is not a number.
            int  totalTime = Integer.valueOf(s)*3600+Integer.valueOf(s1)*60+Integer.valueOf(s2)*1;
            //判断时间是否大于一分钟
            if (totalTime < 60){
                //弹窗提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Inflated with a null root because the view becomes the dialog window's content
                // rather than a child of an existing parent.
                final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView textView = view.findViewById(R.id.message);
                textView.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView tvSure = view.findViewById(R.id.positiveButton);
                final TextView tvCancal = view.findViewById(R.id.negativeButton);
                tvSure.setText("确认退出");
                tvCancal.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom layout is set on the window after show(). show() installs the
                // dialog's default content, which would otherwise replace the inflated view.
                dialog.getWindow().setContentView(view);
                //更改窗口样式
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back and outside touches are ignored, so the dialog closes only through one of
                // its two buttons.
                dialog.setCancelable(false);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same exit as the view-only case: the stored progress is wiped, matching
                        // the message that the course restarts after leaving.
                        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.clear();
                        edit.commit();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });

                //取消按钮
                tvCancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else {
                // Elapsed seconds must match the course length in minutes exactly. For example
                // courseLength 20 requires totalTime 1200. Only this path submits a completed
                // course, and it runs the quiz check first.
                if (totalTime == courseLength*60){
                    // With quiz rows present, every row must be answered (isSelect) and answered
                    // correctly (isLOOP) before anything is submitted.
                    if (rowsList == null) {
                        showToast("网络连接错误");
                        return;
                    }
                    if (rowsList.size() != 0){
                        for (int i = 0; i < rowsList.size(); i++) {
                            boolean select = rowsList.get(i).isSelect();
                            if (!select){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                // The question number is 1-based, so index 0 is shown as question
                                // 1.
                                builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                // Returning here leaves the user on the screen with nothing
                                // submitted. Only the first unanswered question is reported.
                                return;
                            }else {
                                boolean loop =rowsList.get(i).isLOOP();
                                if (!loop){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    // Same early return for the first wrongly answered question.
                                    // Later questions are not checked until this one passes.
                                    return;
                                }
                            }
                        }
                        // The ids and organisation code saved earlier in the preference file
                        // identify the record. Missing keys fall back to 0 and an empty string.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        //证实可以学习
                        if (photoMark == 1){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            // Keeps characters 3 to 7 of the stored time, for example "00:12:34"
                            // becomes "12:34". The string must be at least 8 characters long or
                            // substring throws. Every photo time below except the photoMark 0 case
                            // is cut the same way.
                            String substring = firsttime.substring(3, 8);
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            UserTcPhoto bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            headPortraitList.add(bean);
                            // The JSON string is only written to the log. The list object itself
                            // is what gets passed on.
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            // Not cancelable, so the user cannot dismiss the progress spinner by
                            // pressing back while the submission is running.
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            // The full courseLength is passed as the learned length, because this
                            // path is reached only when elapsed time equals the whole course.
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 0){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(firsttime);
                            headPortraitList.add(bean);
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 2){
                            // Two photos: the first keeps the "firsttime" key and the second uses
                            // "imgurl1" with "numFifthpartstr". Both time strings must be at least
                            // 8 characters long.
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            // For photoMark 2 the second photo's time is read from
                            // "numFifthpartstr". In every branch the last photo's time comes from
                            // that key, whatever the photo count. The middle photos use
                            // "numsecondpartstr", "numthirdpartstr" and "numfourpartstr" in order.
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring3);

                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 3){
                            // Three photos: times come from "firsttime", "numsecondpartstr" and
                            // "numFifthpartstr", in that order, paired with "imgurl" to "imgurl2".
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");

                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 4){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            String substring4 = numfourpartstr.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 5){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String imgurl4 = sharedPreferences.getString("imgurl4", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                            String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            String substring4 = numfourpartstrs.substring(3, 8);

                            String substring5 = numfivepartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            UserTcPhoto  bean5 = new UserTcPhoto();
                            bean5.setUrl(imgurl4);
                            bean5.setSnapTime(substring5);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            headPortraitList.add(bean5);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }
                    }else {
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        if (photoMark == 1){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String substring = firsttime.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 0){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(firsttime);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 2){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring3);

                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 3){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");

                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 4){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            String substring4 = numfourpartstr.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 5){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String imgurl4 = sharedPreferences.getString("imgurl4", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                            String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            String substring4 = numfourpartstrs.substring(3, 8);

                            String substring5 = numfivepartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            UserTcPhoto  bean5 = new UserTcPhoto();
                            bean5.setUrl(imgurl4);
                            bean5.setSnapTime(substring5);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            headPortraitList.add(bean5);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }
                    }
                }
                // A session shorter than the full course saves partial progress in whole minutes
                // through initsavedata instead of completing the course.
                if (totalTime < courseLength*60){
                    // The user id is read fresh from the logged-in user for each save.
                    String strsn = UserManger.getUserInfo().getData().getUserId();
                    // The same preference file as sharedPreferences above, opened again under
                    // another name.
                    SharedPreferences shpf = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    int learnsn = shpf.getInt("learnsn", 0);   //SN
                    int tcsn = shpf.getInt("tcsn", 0);
                    String orgId = shpf.getString("orgId", "");   //组织的code
                    // Seconds are turned into minutes because the saved length is expressed in
                    // minutes, like courseLength.
                    double realCountTime = 0;   //计算学习了几分钟
                    // Both branches use integer division, so the minutes are truncated before
                    // widening to double. For example 150 s gives 2 and is stored as 2.0; 119 s
                    // gives 1.0.
                    int i = totalTime % 60;
                    if (i == 0 ) {
                        realCountTime = totalTime / 60;  //分钟
                    } else {
                        realCountTime = totalTime / 60;
                    }
                    // Unlike the full-length path, every photo after the first falls back to the
                    // raw time string when its URL is empty. The first photo is always cut with
                    // substring, so "firsttime" must be at least 8 characters long.
                    if (photoMark == 1){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String firsttime1 = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(firsttime1);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        // The stored ids, organisation code, truncated minutes and photo list are
                        // handed on in this order.
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 0){
                        // photoMark 0 sends the first time as stored, matching the full-length
                        // path.
                        LogUtils.e("readLength", realCountTime + "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(firsttime);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 2){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        // For two photos the second time again comes from "numFifthpartstr", not
                        // "numsecondpartstr".
                        String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        // When no URL was stored for this photo, the raw time string is passed
                        // through without substring. An empty or short time value therefore never
                        // reaches substring(3, 8), and the entry is still added so the list keeps
                        // one slot per photo.
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numthirdpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring3 = numthirdpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring3);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 3){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring3 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring3);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 4){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String imgurl3 = sharedPreferences.getString("imgurl3", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                        String numfourpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring2 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring2);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        UserTcPhoto bean3 = new UserTcPhoto();
                        if (imgurl3.equals("")){
                            bean3.setSnapTime(numfourpartstrs);
                            bean3.setUrl(imgurl3);
                        }else {
                            String substring2 = numfourpartstrs.substring(3, 8);
                            bean3.setSnapTime(substring2);
                            bean3.setUrl(imgurl3);
                        }
                        headPortraitList.add(bean3);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 5){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String imgurl3 = sharedPreferences.getString("imgurl3", "");
                        String imgurl4 = sharedPreferences.getString("imgurl4", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                        String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                        String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring2 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring2);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        UserTcPhoto bean3 = new UserTcPhoto();
                        if (imgurl3.equals("")){
                            bean3.setSnapTime(numfourpartstrs);
                            bean3.setUrl(imgurl3);
                        }else {
                            String substring2 = numfourpartstrs.substring(3, 8);
                            bean3.setSnapTime(substring2);
                            bean3.setUrl(imgurl3);
                        }
                        headPortraitList.add(bean3);
                        UserTcPhoto bean4 = new UserTcPhoto();
                        if (imgurl4.equals("")){
                            bean4.setSnapTime(numfivepartstrs);
                            bean4.setUrl(imgurl4);
                        }else {
                            String substring2 = numfivepartstrs.substring(3, 8);
                            bean4.setSnapTime(substring2);
                            bean4.setUrl(imgurl4);
                        }
                        headPortraitList.add(bean4);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // View-only mode: confirming exit throws away all stored progress instead of saving it.
        if (setYm.equals("")) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认退出",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing the file also drops "tag" and "format", so the next entry
                            // starts the course from scratch.
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.clear();
                            SP.commit();
                            // The task is cancelled before its timer, and both fields are nulled,
                            // so the study-time count stops before the screen closes.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });

            builder.setNegativeButton("继续学习",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            // Resetting "tag" to 0 means the next restart shows this prompt again.
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });
            builder.create().show();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            // A nonzero "tag" skips the prompt for this one restart and is reset to 0 below, so
            // only the restart after that prompts.
            int tag = sharedPreferences.getInt("tag", 0);
            if (tag == 0) {
                String format = sharedPreferences.getString("format", "");//获取学习进度
                // "format" must hold three colon-separated integers. For example "01:02:03" gives
                // 1*3600 + 2*60 + 3 = 3723 seconds.
                String[] split = format.split(":");
                String hour = split[0];
                String minute = split[1];
                String second = split[2];
                int readLength = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                // Under one minute nothing is saved. Confirming exit clears the stored progress,
                // so the course restarts on the next entry.
                if (readLength < 60) {
                    AlertDialog.Builder builderdia = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View viewdia = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messagetext = viewdia.findViewById(R.id.message);
                    messagetext.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView positiveButton = viewdia.findViewById(R.id.positiveButton);
                    TextView negativeButton = viewdia.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dia = builderdia.create();
                    dia.show();
                    // The custom view is set after show(), because the dialog installs its own
                    // content while showing and would replace a view set earlier.
                    dia.getWindow().setContentView(viewdia);
                    // A transparent background lets the custom layout's own shape show instead of
                    // the default dialog frame.
                    dia.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so back or an outside tap cannot dismiss it without choosing
                    // exit or continue.
                    dia.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.clear();
                            SP.commit();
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
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });


                } else {
                    AlertDialog.Builder builderdia = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View viewdia = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messagetext = viewdia.findViewById(R.id.message);
                    messagetext.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView positiveButton = viewdia.findViewById(R.id.positiveButton);
                    TextView negativeButton = viewdia.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dia = builderdia.create();
                    dia.show();
                    dia.getWindow().setContentView(viewdia);
                    dia.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dia.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            // Every value comes from the preferences written during the session,
                            // not from fields, so the save works after the activity was stopped.
                            final String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            String format = sharedPreferences.getString("format", "");
                            String[] split = format.split(":");
                            String hour = split[0];
                            String minute = split[1];
                            String second = split[2];
                            int readLength = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            // Seconds past the last whole minute: 150 seconds gives 30.
                            int shengyuseconds = readLength % 60;
                            // whole minutes learned
                            double readLengths = readLength / 60;
                            // Each photoMark value sends exactly that many entries, with 0 and 1
                            // both sending one. Slots are filled in the order firsttime,
                            // numsecondpartstr, numthirdpartstr, numfourpartstr, and the last slot
                            // always uses numFifthpartstr.
                            if (photoMark == 1) {
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                LogUtils.e("readLength", readLengths + "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                // substring(3, 8) needs at least 8 characters and keeps characters
                                // 3 to 7: "12:34:56" gives "34:56".
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                strphotoList.add(u);
                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, strphotoList);

                            } else if (photoMark == 0) {
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                LogUtils.e("readLength", readLengths + "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto u = new UserTcPhoto();
                                // Unlike the other branches, the time is sent as stored, without
                                // the 3..8 slice.
                                u.setSnapTime(firsttime);
                                u.setUrl(imgurl);
                                photoList.add(u);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);

                            } else if (photoMark == 2) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                // With no URL for this slot the time string is sent unsliced, so a
                                // time shorter than 8 characters is not cut. The entry is still
                                // added, so the list length always equals photoMark.
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numFifthpartstr);
                                    um.setUrl(imgurl1);
                                } else {
                                    // Cutting here throws if the stored time has fewer than 8
                                    // characters.
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);

                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);

                            } else if (photoMark == 3) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                // Same rule as the other slots: no URL means the time is not
                                // sliced, but the entry is still added.
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numFifthpartstr);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);

                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            } else if (photoMark == 4) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numthirdpartstr1 = sharedPreferences.getString("numthirdpartstr", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                // The first snapshot is always sliced, with no empty-URL check, so
                                // "firsttime" must have at least 8 characters whenever photoMark
                                // is 1 to 5.
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numthirdpartstr1);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numthirdpartstr1.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);
                                UserTcPhoto uc = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    uc.setSnapTime(numFifthpartstr);
                                    uc.setUrl(imgurl3);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    uc.setSnapTime(substring1);
                                    uc.setUrl(imgurl3);
                                }
                                photoList.add(uc);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            } else if (photoMark == 5) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numthirdpartstr1 = sharedPreferences.getString("numthirdpartstr", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numthirdpartstr1);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numthirdpartstr1.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);

                                UserTcPhoto uc = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    uc.setSnapTime(numfourpartstr);
                                    uc.setUrl(imgurl3);
                                } else {
                                    String substring1 = numfourpartstr.substring(3, 8);
                                    uc.setSnapTime(substring1);
                                    uc.setUrl(imgurl3);
                                }
                                photoList.add(uc);
                                UserTcPhoto ud = new UserTcPhoto();
                                if (imgurl4.equals("")) {
                                    ud.setSnapTime(numFifthpartstr);
                                    ud.setUrl(imgurl4);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    ud.setSnapTime(substring1);
                                    ud.setUrl(imgurl4);
                                }
                                photoList.add(ud);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            }
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });


                }
            } else {
                // This restart was marked to skip the prompt; clearing the mark makes the next
                // restart prompt again.
                SharedPreferences.Editor SP = sharedPreferences.edit();
                SP.putInt("tag", 0);
                SP.commit();
            }

        }

    }

    //获取摄像头
    private Camera getCamera() {
        // Camera.open() opens the first back-facing camera and may return null. Open failures are
        // logged and also give null, so callers must accept null.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(this)) {
            // A camera is opened only if none is held, so a repeat onStart does not open a second
            // one.
            if (mCamera == null) {
                mCamera = getCamera();
                // The preview needs a surface; without a holder the camera is opened but not
                // shown.
                if (mCamera != null && mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Every camera is checked; if several face front, each is opened in turn and the last one
        // found is kept.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 释放正在使用的Camera
                releaseCamera();
                // 使用打开设置打开的Camera
                try {
                    mCamera = Camera.open(i);
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: windows first, then queued messages, then listeners and media, so no
        // callback touches a dismissed window or a released player.
        FileParseUtil.releaseFileView();

        // Showing popups are dismissed so they do not outlive the activity's window.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }

        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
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

        // Unregistered here, so no events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        // The player is released after its handler's messages are removed, so a queued message
        // cannot reach a released player.
        mediaPlayer.release();
        // Camera switch state is cleared, so the next visit starts with fresh settings.
        SharedPreferences.Editor cameraSwitchView = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        cameraSwitchView.clear();
        cameraSwitchView.commit();

    }


    /**
     * Delivered on the main thread, so views, toasts and dialogs are touched directly.
     * faceRecgMark picks the flow, isphoto picks success or failure, photoMark bounds the number
     * of slots, and code picks the failure dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){

        // message is the value written to preferences. messageurl is what the view loads and keeps
        // as its content description.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        // code is read only when a face-recognition attempt fails.
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        // msg is shown only in the retake dialog, which is used for codes other than 1 and 2.
        String msg = event.getMsg();

        // faceRecgMark 1 or 2 takes the face-recognition path, which shows a success toast and, on
        // failure, a dialog chosen by code. 0 takes the plain upload path, with only a failure
        // toast. Any other value is ignored completely.
        if (faceRecgMark == 1 || faceRecgMark == 2){
            // A true isphoto means the photo succeeded: the slot shows the image and its key
            // stores message. On false the slot is only switched off and its key set to an empty
            // string.
            if (isphoto){
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();

                // Photo values and the face-recognition settings share this one private preference
                // file. The dialogs below read from it, and the code 1 and 2 dialogs wipe it
                // entirely.
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                // photoMark 1 allows a single slot and writes show_camera_iv without checking its
                // drawable, so every later success replaces the earlier photo and its "imgurl"
                // value.
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    // Drawing is switched back on because an earlier failed attempt may have
                    // turned it off for this slot.
                    show_camera_iv.setWillNotDraw(false);
                    // The content description holds messageurl, so the URL stays with the view
                    // that displays it.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bmp);

                    // commit() writes synchronously on the main thread, so the value is stored
                    // before the handler returns. Its boolean result is not checked.
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    // The preference gets message while the view loads messageurl. The key follows
                    // the slot index: "imgurl" for show_camera_iv, "imgurl1" for show_camera_iv1,
                    // up to "imgurl4". Keys and views must stay paired if either is renamed.
                    editor1.putString("imgurl",  message);
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    // The first view with no drawable is the next free slot, so photos fill
                    // show_camera_iv, then show_camera_iv1, and so on in order. Once every slot
                    // allowed by photoMark holds a drawable, no branch matches and the event
                    // changes neither views nor preferences.
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    // From photoMark 4 upward, re_course1 is set inside each branch, because the
                    // slot chosen decides its visibility.
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        // Filling the fourth or fifth slot (show_camera_iv3 or show_camera_iv4)
                        // makes re_course1 visible, while filling one of the first three hides it.
                        // This holds on success and failure alike.
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  message);
                        editor1.commit();
                    }
                }
            }else {
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    // A failed photo never gets a drawable, so this slot stays the first empty one
                    // and the next event for the same photoMark targets it again. Only drawing is
                    // switched off here and the slot's stored value is blanked.
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    // An empty string is written rather than the key being removed, so the key
                    // still exists after a failure.
                    editor1.putString("imgurl",  "");
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  "");
                        editor1.commit();
                    }
                }

                // Codes 1 and 2 end the study session. The timer is stopped and both references
                // are dropped, and the dialog's only button clears the preference file and closes
                // the activity. Other codes keep the session and offer a retake instead.
                if (code == 1){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messageView = view.findViewById(R.id.message);
                    messageView.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView positiveView = view.findViewById(R.id.positiveButton);
                    TextView negativeView = view.findViewById(R.id.negativeButton);
                    negativeView.setVisibility(View.GONE);
                    positiveView.setText("确定");
                    final AlertDialog dialog = builder.create();
                    // show() has to come before setContentView on the window. AlertDialog builds
                    // its own content when it is first shown, and that would replace a view set
                    // earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // A ColorDrawable of 0 is fully transparent, so only the custom layout's own
                    // background shows. Being non-cancelable, the dialog ignores back presses and
                    // outside touches, so its buttons are the only way out.
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed first, then the file is cleared and the
                            // activity finished. After this click nothing from the session remains
                            // in the preference file.
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            SharedPreferences.Editor editor1 = studyPreferences.edit();
                            // clear() drops every key in the file before finish(), not only the
                            // photo entries: every "imgurl" key, faceRecgMark and photoUrl go with
                            // it.
                            editor1.clear();
                            editor1.commit();
                            finish();
                        }
                    });
                }else if (code == 2){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messageView = view.findViewById(R.id.message);
                    messageView.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView positiveView = view.findViewById(R.id.positiveButton);
                    TextView negativeView = view.findViewById(R.id.negativeButton);
                    negativeView.setVisibility(View.GONE);
                    positiveView.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            SharedPreferences.Editor editor1 = studyPreferences.edit();
                            editor1.clear();
                            editor1.commit();
                            finish();
                        }
                    });
                }else {
                    // Only the task is cancelled here. timer1 and both references are kept, unlike
                    // the code 1 and 2 branches.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    // This is a different layout from the code 1 and 2 dialogs. It has a visible
                    // title and two buttons, and its message is msg from the event.
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveView = view.findViewById(R.id.positiveButton);
                    TextView negativeView = view.findViewById(R.id.negativeButton);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    negativeView.setText("我的头像");
                    messageView.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            // faceRecgMark and photoUrl are read from the preference file, not
                            // from the event. When missing they default to 0 and an empty string.
                            int faceRecgMark1 = studyPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = studyPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark1);
                            bundle.putString("photoUrl", photoUrl);
                            // Opens the face-photo screen again with request code 0, passing the
                            // two stored values.
                            studyPreferences.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class, bundle,0);
                        }
                    });
                    // The negative button, labelled as the user's own portrait, opens the
                    // take-photo popup instead of the face-photo screen.
                    negativeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        }else if (faceRecgMark == 0){
            if (isphoto){
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bmp);

                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    editor1.putString("imgurl",  message);
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  message);
                        editor1.commit();
                    }
                }
            }else {
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    editor1.putString("imgurl",  "");
                    editor1.commit();
                    // Each failed slot raises its own "photo upload failed" toast. When every slot
                    // is already full, no branch runs and no toast appears.
                    Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    /**
     * 回收camera对象
     */
    private void releaseCamera() {
        // The null check makes repeated calls harmless. Nulling mCamera at the end means later
        // calls skip the release.
        if (mCamera != null) {
            // The preview callback is cleared before stopPreview and release, so no frame callback
            // reaches this object after the camera is freed.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();       // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        //设置预览显示(通过Camera.setPreviewDisplay(SurfaceHolder holder)方法)
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nowhere to draw, so the preview is left as it is.
        if (mHolder.getSurface() == null) {//  预览surface不存在
            return;
        }
        //  此处停止Camera的preview
        try {
            // The preview is stopped before it is restarted with the new surface size. The
            // exception is ignored because the preview may not have been running yet.
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        //  开始预览
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //停止并释放Camera: 如果没有有效释放资源,会导致其他程序访问不了Camera,包括 自己再次启动程序,也访问不了Camera
        releaseCamera();

        // The surface view reference is dropped together with the camera.
        surfaceSv = null;
    }

    /**
     * hasSystemFeature(FEATURE_CAMERA)判断设备是否有摄像头
     *
     * @param context
     * @return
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 2 to 5 share one rule. A result code of 1 with a non-empty "url"
        // extra advances the stored time and signals mHandler. Request code 1 handles the upload
        // result from TakePersonPictureActivity instead.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    // The first colon splits hours from minutes and the second splits minutes from
                    // seconds. The search for the second starts just past the first, so the two
                    // indexes always differ.
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    // Parses the stored "format" value as hours:minutes:seconds, converts it to
                    // total seconds and adds one. For example, "01:02:03" gives 3600 + 120 + 3 + 1
                    // = 3724. The value must hold two colons with integer fields around them, or
                    // parseInt and substring throw.
                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    // The incremented time is written back under "format". A later result with the
                    // same request code therefore starts from the new value, one second later each
                    // time. "tag" was set before the screen opened, and onRestart has consumed it.
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.commit();
                    // photoMark selects the message code sent to mHandler: 1 sends 0, 2 sends 3, 3
                    // sends 4, 4 sends 5 and 5 sends 6. Any other value sends nothing. Request
                    // code 0 accepts photoMark 1 to 5, and each higher request code N accepts only
                    // photoMark N to 5.
                    switch (photoMark) {
                        case 1:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                            break;
                        case 2:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                            break;
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // Result code 1 means the upload succeeded. The returned url is saved as
                    // "photoUrl" so the "我的头像" dialog and a later retake can reuse it.
                    String url2 = data.getStringExtra("url");
                    SharedPreferences sharedPreferences2 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("photoUrl", url2);
                    editor2.commit();
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    View mView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv = mView.findViewById(R.id.positiveButton);
                    TextView tv1 = mView.findViewById(R.id.negativeButton);
                    TextView message = mView.findViewById(R.id.message);
                    TextView title = mView.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv1.setText("我的头像");
                    final AlertDialog dialog = mBuilder.create();
                    // The dialog is shown before setContentView on its window. This is so the
                    // custom layout replaces the window content AlertDialog builds in show().
                    dialog.show();
                    dialog.getWindow().setContentView(mView);
                    // A colour of 0 is fully transparent. Only the inflated layout's own
                    // background is drawn, without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
                    // The dialog is not cancelable, so back or an outside tap cannot close it. The
                    // user has to pick one of the two buttons.
                    dialog.setCancelable(false);
                    tv.setOnClickListener(new View.OnClickListener() {//positiveButton--重新拍照
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", url2);
                            // Request code 0 routes the face-photo result back into case 0 of
                            // onActivityResult.
                            sharedPreferences.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {//我的头像
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    View mView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv = mView.findViewById(R.id.positiveButton);
                    TextView tv1 = mView.findViewById(R.id.negativeButton);
                    TextView message = mView.findViewById(R.id.message);
                    TextView title = mView.findViewById(R.id.title);
                    TextView title1 = mView.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv1.setText("我的头像");
                    final AlertDialog dialog = mBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(mView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
                    dialog.setCancelable(false);
                    tv.setOnClickListener(new View.OnClickListener() {//positiveButton--重新拍照
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            sharedPreferences.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {//我的头像
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.commit();
                    switch (photoMark) {
                        case 2:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                            break;
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.commit();
                    switch (photoMark) {
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.commit();
                    switch (photoMark) {
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.commit();
                    switch (photoMark) {
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
        }

    }

    /**
     * 我的头像对话框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.diolog_photo_layout, null);
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
        String photoUrl = sharedPreferences.getString("photoUrl", "");
        ImageView imageView = mView.findViewById(R.id.img_photo2);
        // Picasso is only started when a photo url has been saved. Otherwise the image view keeps
        // whatever its layout sets. While loading, R.mipmap.my_head is shown as the placeholder.
        if (!photoUrl.equals("")) {
            Picasso.with(CourseDetailsActivity.this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imageView);
        }
        TextView tv1 = mView.findViewById(R.id.tv_photo6);
        TextView tv2 = mView.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        dialog.getWindow().setContentView(mView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
        dialog.setCancelable(false);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // "tag" is set to 1 before the picture screen opens. Request code 1 sends the
                // result to case 1 of onActivityResult.
                edit.putInt("tag", 1);
                edit.commit();

                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    /**
     * 开启预览
     *
     * @param mCamera
     * @param mHolder
     */
    private void setStartPreview(Camera mCamera, SurfaceHolder mHolder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            // A 90° rotation makes the sensor's landscape frames upright in a portrait layout.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * 显示下载进度弹窗并开始下载
     *
     * @param url
     */
    private void showAlertDialog(String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        // The popup fills the screen. Together with setOutsideTouchable(false) below, it covers
        // the screen while the download runs.
        mDownloadPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(contentView);
        // With focusable false, key events such as back still go to the activity rather than the
        // popup.
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        final CircularProgressView circleView = contentView.findViewById(R.id.circleProgress);
        final TextView tv1 = contentView.findViewById(R.id.progressTxt);
        final TextView tv2 = contentView.findViewById(R.id.hintTxt);
        // Every character of the hint text bounces in a wave, repeating every 3000 ms.
        jumpingBeans2 = JumpingBeans.with(tv2)
                .makeTextJump(0, tv2.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url, circleView, tv1);
    }

    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
//        连接服务器，使用get的方式
        File f = FileParseUtil.getCacheFile(url);
        // A zero-length cached file is deleted and this call returns without requesting anything.
        // The popup opened by showAlertDialog stays up in that case.
        if (f.exists() && f.length() <= 0) {
            f.delete();
            return;
        }
        // Connecting and each read may each wait up to 20 seconds before OkHttp fails the call.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();

        Call call = client.newCall(request);
        // okhttp3.Callback is qualified because SurfaceHolder.Callback is an inherited member type
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CourseDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        showToast("网络连接错误");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    body.close();
                    onFailure(call, null);
                    return;
                }
                // The server-reported length is the divisor for the percentage. It is cast to int,
                // so lengths above Integer.MAX_VALUE do not fit.
                int contentLength = (int) body.contentLength();
                InputStream inputStream = body.byteStream();
                String s = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // The response is written to the same cache file that was checked before the
                // request. Any earlier content is overwritten.
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                int ln = 0;
                try {
                while ((len = inputStream.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    ln += len;
                    // Percent of bytes received so far. For example, 2048 of 8192 bytes gives 25.
                    final int progress = contentLength > 0 ? (int) (ln * 100.0 / contentLength) : 0;
//                    呈现进度
                    CourseDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(progress);
                            tv1.setText(progress + "%");
                        }
                    });
                    try {
                        // The loop pauses 1 ms after each chunk of up to 1024 bytes, so every
                        // chunk takes at least that long.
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
                    // The streams are closed before the popup is dismissed, so displayFromFile
                    // reads a fully written file.
                    fos.close();
                    body.close();
                }
                CourseDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
