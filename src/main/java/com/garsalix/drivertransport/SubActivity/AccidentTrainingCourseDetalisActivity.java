package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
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
import android.speech.tts.TextToSpeech;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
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
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransport.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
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
import com.garsalix.drivertransport.utils.ImageJavascriptInterface;
import com.garsalix.drivertransport.utils.JSImgUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * Course detail screen whose study clock is driven by mHandler. Each message starts a one-second
 * timer that saves progress, pauses at face-photo checkpoints, and at course end checks the quiz
 * and the photos before calling initsuredata. The class also takes the SurfaceHolder, MediaPlayer
 * and PDF viewer callbacks.
 */
/**
 * All clicks route through onClick, and each branch rebuilds its state from the per-user
 * preferences file instead of from fields. Changes to key names or file naming affect every branch
 * at once.
 */
/**
 * Course detail screen with audio playback, video and PDF pages. Results of requests 3 and 4
 * decide whether to continue with another course, sign, take the exam or leave.
 */
/**
 * 事故培训课程详情
 */
/**
 * Screen for an accident-training course that shows face-photo prompts and a sorry popup over the
 * page; touches are blocked while any popup is showing.
 */
/**
 * Accident-training course screen. Leaving it through back is what decides whether the study
 * session is thrown away, saved as partial progress or submitted as complete.
 */
/**
 * 事故防治 视频播放界面
 */
/**
 * Course detail screen that plays course media while showing a front-camera preview. Learning
 * progress and snapshot data are kept in a per-user SharedPreferences file named after this class
 * plus the user id.
 */
/**
 * Course detail screen that also receives MessageEvent photo results. It fills up to five photo
 * slots in order. Each photo's value is saved in per-user preferences under keys built from otcSn
 * and learnsn.
 */
/**
 * Accident training course screen. It counts study time and photo checks in a per-user
 * SharedPreferences file and shows the camera preview on a SurfaceView.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer
        .OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * TAG is also the prefix of the per-user preferences file name (TAG + userId). Renaming it
     * moves every saved study time, checkpoint time and photo URL to an empty file, so existing
     * progress would no longer be found.
     */
    private static final String TAG = "AccidentTrainingCourseDetalisActivity";
    private int pageNumber = 0;
    private int type;
    LinearLayout totalle_course;
    LinearLayout le_parement;
    /**
     * Shown only when photoMark is 4 or 5 and at least four rows came back. Every other case
     * handled in initcoursephoto sets it GONE, including sn 0, except a photoMark outside 1 to 5,
     * which leaves it unchanged.
     */
    /**
     * Shown while the fourth or fifth slot is being filled, and hidden while any of the first
     * three is.
     */

    LinearLayout le_course1;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    TextView tv_courseName;
    private FileInputStream fStream;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    ImageView img_course2;
    ImageView img_Courseback;
    TextView img_course;
    WebView web;
    PDFView pdfView;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    /*************************************音频****************************************************************/
    ImageView playOrPauseFab;
    SeekBar musicSeekBar;
    SurfaceView surfaceSv;
    TextView tv_sure;
    TextView progress_tv;
    TextView total_tv;
    TextView tv_playorpause;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    LinearListView lv_coursedetail;
    ScrollView scroll_view;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /*************************************音频****************************************************************/

    /*************************************高拍仪****************************************************************/
    // 相机拍摄请求码、开始裁剪请求码、相册选取请求码
    private static final int REQUEST_CAPTURE = 100;
    /**
     * These request codes must stay distinct so each result can be told apart.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private ProgressDialog mProgressDialog;
    private ArrayList<String> permissionList;
    // 临时文件
    private File tempFile;
	/**
	 * Shared by initDialog3 to initDialog6, so each call replaces the popup reference stored by
	 * the one before.
	 */
	private PopupWindow mPopWindow;
    private TextToSpeech textToSpeech;
    private Handler mainHandler;
    private long mRecordTime;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private PopupWindow mPopWindow2;
    private long rangeTime;

    /**
     * 计时
     */
    /**
     * Cancelled and set to null only when a session shorter than a minute is discarded, so both
     * this and timerTask must be non-null by the time the user can press back.
     */

    /**
     * Cancelled and set to null only by the exit buttons for codes 1 and 2.
     */

    private Timer timer1;
    /**
     * Cancelled at the start of every failed recognition. Set to null by the exit buttons for
     * codes 1 and 2.
     */
    /**
     * Cancelled once the accumulated time reaches the course length.
     */

    private TimerTask timerTask;
    private PopupWindow mStopPopWindow;
    private PopupWindow mDownloadPopWindow;
    /*************************************高拍仪****************************************************************/
    private PopupWindow mSorryPopWindow;

    /*声音*/
    private MediaPlayer mediaPlayer = null;
    private JumpingBeans jumpingBeans2;
    // 计时器
	/**
	 * Reassigned by every initDialog call, so the click handlers cancel whichever timer was
	 * created last.
	 */
	
    private Timer mOffTime;
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private ImageView img_photo;
    /**
     * Seconds counter for the resumed clock. It is one field shared by every case, so each resume
     * overwrites it. The first-run clocks keep their own per-task cnt instead.
     */
    private int formattimecnt;

    /**
     * Study time in seconds from the last accepted photo result, including the one-second
     * increment.
     */
    private int subformatTurnSecond;
    /**
     * Starts true, so the panel begins collapsed and the first tap on img_course1 expands it.
     */
    private boolean isloob = true;
    TextView tv_course11;
    TextView tv_course12;

    /*照片*/
    /**
     * Photo slots in fill order. Showing the tongming placeholder marks a slot as empty.
     */

    ImageView show_camera_iv;
    ImageView show_camera_iv1;



    /**
     * Photo slots are filled in row order: row 0 goes to show_camera_iv, row 1 to show_camera_iv1,
     * row 2 to show_camera_iv2, row 3 to show_camera_iv3 and row 4 to show_camera_iv4. The
     * declaration order here differs from that slot order.
     */
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;


    private MusicHandler musicHandler;


    /**
     * Each dispatch, whatever its what value and including posted Runnables, runs updateProgress
     * and schedules the next empty message 1000 ms later. One message therefore starts an endless
     * one-second loop that only removing this handler's messages ends. Every extra message sent
     * starts another parallel loop.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Progress is refreshed after super.dispatchMessage, so it follows any work the
            // message itself carried.
            updateProgress();
            // 每隔1000毫秒发送一个空消息
            sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * view updates run on that thread.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Here what carries the seconds left on the countdown. Zero or any negative value is
            // treated as time up.
            if (msg.what > 0) {
                // The int is made into a String because setText(int) would read it as a resource
                // id.
                downtime.setText(msg.what + "");
            } else {
                // The popup's views are switched to the timed-out state only while the popup
                // exists. The timer is cancelled either way.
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
                // When time is up, mOffTime must already be set, or this line throws
                // NullPointerException.
                mOffTime.cancel();

            }


            super.handleMessage(msg);
        }
    };
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates the activity, here the main thread, so handleMessage runs on the UI thread. msg.what
     * picks the number of face-photo checkpoints: 0 one, 3 two, 4 three, 5 four, 6 five, and 2
     * none. Any other value matches no case and starts no clock.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A worker's message posted after onDestroy has cancelled timer1 schedules nothing.
            if (isDestroyed()) {
                return;
            }
            SharedPreferences mPreference;
            // Every case follows the same two paths. With no saved time for the current otcSn and
            // learnsn, the clock starts from zero and watches only the first checkpoint. With a
            // saved time, it resumes from that second and watches every checkpoint plus the course
            // end.
            switch (msg.what) {
                // Two checkpoints: seconds from intfirsttime and numFifthpart, photographed into
                // show_camera_iv and show_camera_iv1, and prompted by initDialog and initDialog3.
                case 3://两次刷脸验证
                    String userID1 = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                    // The key is "format" followed by otcSn and learnsn as decimal text, e.g.
                    // otcSn 7 and learnsn 2 read "format72". An empty result means the clock has
                    // never ticked for this course and user.
                    String format5 = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format5.equals("")){
                        // On the first-run path only the first checkpoint is watched. The later
                        // checkpoints and the course-end check are handled only by the resumed
                        // clock below.
                        timerTask = new TimerTask() {
                            // A per-task counter, so each new task starts at 0 and its first tick,
                            // which runs at once, shows 00:00:00.
                            int cnt = 0;
                            @Override
                            public void run() {
                                // Timer runs tasks on its own background thread. Views,
                                // preferences and counters are touched only inside runOnUiThread,
                                // so all of that work happens on the main thread, one tick at a
                                // time.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The displayed value is cnt before the increment, so
                                        // ticks show 00:00:00, 00:00:01 and so on.
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        // Preferences are read again on every tick rather than
                                        // cached. A change to otcSn, learnsn or the checkpoint
                                        // seconds made while the clock runs takes effect on the
                                        // next second.
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        // Checkpoint second for the first photo. A missing key
                                        // reads as 0, which equals the very first tick, so the
                                        // prompt then opens at once.
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        // The scheduled checkpoint string is written on every
                                        // tick, so submission later finds a snap time under this
                                        // key.
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        // commit() writes synchronously on the main thread, once a
                                        // second. Each second is on disk before the next tick,
                                        // which lets the resume path pick up after the process is
                                        // killed.
                                        editor.commit();
                                        // Compared as strings. Both sides come from getStringTime,
                                        // so equal strings mean equal seconds. The task cancels
                                        // itself and the clock stays stopped while the photo
                                        // prompt is up.
                                        if (format.equals(stringTime)){//刷脸时间到
                                            // timerTask is the field, read when the tick runs, so
                                            // this cancels whichever task was assigned last. That
                                            // is this task only while one clock runs at a time.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // Delay 0 and period 1000 ms: the first tick runs immediately, then one
                        // every second with fixed delay, so the count slips if the main thread is
                        // busy. A TimerTask can be scheduled only once, which is why each message
                        // builds a new one. timer1 must be set and not cancelled, or schedule
                        // throws.
                        timer1.schedule(timerTask, 0, 1000);
                    }else {
                        // The resume parser expects exactly the "HH:MM:SS" that getStringTime
                        // writes; "00:12:34" splits into 0, 12 and 34. A value with fewer than two
                        // colons throws ArrayIndexOutOfBoundsException, and a part that is not
                        // digits throws NumberFormatException, both here on the main thread.
                        String[] split = format5.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        // Worked example: "01:02:05" gives 3600 + 120 + 5 = 3725 seconds.
                        int totalTime = h + m + s;
                        // The clock resumes from the stored second, which was already shown before
                        // the screen closed. The first tick after resuming therefore shows that
                        // same second again. Only one resumed clock may run at a time, because
                        // every resumed task advances this one shared field.
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        // time keeps the value from before the increment. Every
                                        // checkpoint and course-end comparison below uses it, not
                                        // the advanced field.
                                        int time = formattimecnt++;
                                        String format = getStringTime(time);
                                        tv_cumulativeLength.setText(format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        // In the two-checkpoint layout the second checkpoint is
                                        // stored under numFifthpart. In every layout that key
                                        // holds the last checkpoint.
                                        int intfirsttime2 = mPreference.getInt("numFifthpart"+otcSn,0);//刷脸时间
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        String stringTime2 = getStringTime(intfirsttime2);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次验证",stringTime);
                                        LogUtils.e("第二次",stringTime2);
                                        // The checkpoint strings are rewritten on every tick, so
                                        // they already exist when submission reads and cuts them.
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.putString("numFifthpartstr"+otcSn, stringTime2);
                                        editor.commit();
                                        // Checkpoints are exact one-second matches tested in
                                        // else-if order. If two checkpoints fall on the same
                                        // second, only the earlier branch runs. On any checkpoint
                                        // second the course-end check below is skipped for that
                                        // tick.
                                        if (time == intfirsttime){//刷脸时间到
                                            // The prompt opens only while this camera slot still
                                            // shows the R.mipmap.tongming drawable. The comparison
                                            // uses ConstantState, so any instance loaded from the
                                            // same resource matches. Once a photo has replaced it,
                                            // the checkpoint second passes without pausing and the
                                            // clock keeps counting. A null drawable in the slot
                                            // would throw here.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if (time == intfirsttime2){//第二次
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr"+otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else {
                                            // courseLength is in minutes. A value of 0, or a
                                            // missing key, disables the end check, and the resumed
                                            // clock then runs without end.
                                            int courseLength = mPreference.getInt("courseLength",0);
                                            int examTime = mPreference.getInt("num"+otcSn,0);
                                            LogUtils.e("退出拍照后计时",format+"/"+examTime);
                                            int courseLeng = courseLength*60;//总的播放时间
                                            // The test is >= rather than equality, so a resume
                                            // saved past the end still triggers. For example,
                                            // courseLength 30 ends at time 1800 or at any later
                                            // second.
                                            if (time >= courseLeng&&courseLength!=0){//课程总的播放结束考试
                                                // The clock is cancelled before the quiz checks. An
                                                // unanswered or wrong question therefore leaves it
                                                // stopped until a new message starts another task.
                                                timerTask.cancel();
                                                String stringTime1 = getStringTime(courseLeng);
                                                // Clamps the display to the course length, e.g. 30
                                                // minutes shows 00:30:00 even when the resumed time
                                                // was larger.
                                                tv_cumulativeLength.setText(stringTime1);
                                                // An empty quiz list skips the quiz gate. Both
                                                // branches then build and submit the same photo
                                                // list.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        // Questions are checked in list order. The first one
                                                        // not answered (isSelect false) or answered wrongly
                                                        // (isLOOP false) is reported by its 1-based number
                                                        // and the tick returns, so only one dialog appears
                                                        // per pass.
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Returning here skips the photo checks and the
                                                            // submission below.
                                                            return;
                                                        }  else {
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                //设置dialog的确定按钮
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
                                                    // 测验题全部答对后提交
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    // Photo URLs are checked in slot order, under
                                                    // "imgurl", "imgurl1" and so on followed by otcSn
                                                    // and learnsn. The first empty one reopens that
                                                    // slot's prompt instead of submitting, so submission
                                                    // needs every slot filled.
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    // Cuts "HH:MM:SS" down to "MM:SS" by dropping the
                                                    // hour, e.g. "01:02:05" becomes "02:05". An empty or
                                                    // shorter string throws
                                                    // StringIndexOutOfBoundsException. The per-tick
                                                    // writes above keep these keys filled once the clock
                                                    // has run. An hour value above 99 lengthens the
                                                    // string and shifts the cut.
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    // List order matches slot order: index 0 is the
                                                    // first checkpoint photo, index 1 the second.
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    // courseLength is passed in minutes as read, not the
                                                    // seconds value used by the end check.
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }else {
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Fixed-delay schedule starting at once. This task cancels itself at a
                        // checkpoint with an empty slot, or at course end.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Three checkpoints: intfirsttime, numsecondpart and numFifthpart, photographed
                // into show_camera_iv, show_camera_iv1 and show_camera_iv2, and prompted by
                // initDialog, initDialog3 and initDialog4.
                case 4://三次刷脸验证
                    String userID = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID, MODE_PRIVATE);
                    // Same progress key as in the other cases: "format" plus otcSn plus learnsn.
                    // Empty means a first run.
                    String format = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format.equals("")){
                        // First run: only the first checkpoint is watched, and cnt starts at 0.
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        int hint = mPreference.getInt("minPer", 0);
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.commit();
                                        // String match against the first checkpoint only. The task
                                        // stops itself and opens the first prompt.
                                        if (format.equals(stringTime)){//刷脸时间到
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // Starts the first-run clock immediately with a one-second period.
                        timer1.schedule(timerTask, 0, 1000);
                    }else {
                        // Same "HH:MM:SS" precondition as the other resume parsers, e.g.
                        // "00:10:00" resumes at 600.
                        String[] split = format.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        int totalTime = h + m + s;
                        // Overwrites the shared resume counter, which any earlier resumed clock
                        // was also advancing.
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        // Pre-increment value, used for every comparison in this
                                        // tick.
                                        int time = formattimecnt++;
                                        String format = getStringTime(time);
                                        tv_cumulativeLength.setText(format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        // Second checkpoint second. A missing key reads as 0,
                                        // which only a resume from second 0 could reach, and the
                                        // resume path never starts from a blank time.
                                        int intfirsttime2 = mPreference.getInt("numsecondpart"+otcSn,0);//刷脸时间
                                        // Third and last checkpoint, stored under numFifthpart as
                                        // in every layout.
                                        int intfirsttime3 = mPreference.getInt("numFifthpart"+otcSn,0);//刷脸时间
                                        int hint = mPreference.getInt("minPer", 0);
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        String stringTime2 = getStringTime(intfirsttime2);//刷脸时间
                                        String stringTime3 = getStringTime(intfirsttime3);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次验证",stringTime);
                                        LogUtils.e("第二次",stringTime2);
                                        LogUtils.e("第三次",stringTime3);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                        editor.putString("numFifthpartstr"+otcSn, stringTime3);
                                        editor.commit();
                                        // Exact-second checks in else-if order. A checkpoint
                                        // second skips the course-end test for that tick.
                                        if (time == intfirsttime){//刷脸时间到
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if (time == intfirsttime2){//第二次
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if (time == intfirsttime3){//第三次
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr"+otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else {
                                            int courseLength = mPreference.getInt("courseLength",0);
                                            int examTime = mPreference.getInt("num"+otcSn,0);
                                            LogUtils.e("退出拍照后计时",format+"/"+examTime);
                                            int courseLeng = courseLength*60;//总的播放时间
                                            // Course end needs a nonzero length and a second at or
                                            // past courseLength*60.
                                            if (time >= courseLeng&&courseLength!=0){//课程总的播放结束考试
                                                timerTask.cancel();
                                                String stringTime1 = getStringTime(courseLeng);
                                                tv_cumulativeLength.setText(stringTime1);
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }  else {
                                                            // A selected but wrong answer is reported by its
                                                            // 1-based number, and submission waits.
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                //设置dialog的确定按钮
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
                                                    // 测验题全部答对后提交
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    // The first empty URL among three slots reopens that
                                                    // slot's prompt. All three must be filled to submit.
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }

                                                    // Each cached "HH:MM:SS" is cut to "MM:SS", e.g.
                                                    // "00:07:30" becomes "07:30".
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);
                                                    // Three photos in checkpoint order, each paired with
                                                    // its cut snap time.
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }else {
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    int sn = mPreference.getInt("sn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }

                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);

                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Starts the resumed clock immediately, then one tick per second.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Four checkpoints: intfirsttime, numsecondpart, numthirdpart and numFifthpart,
                // photographed into show_camera_iv through show_camera_iv3, and prompted by
                // initDialog, initDialog3, initDialog4 and initDialog5.
                case 5://四次刷脸验证
                    String userID2 = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID2, MODE_PRIVATE);
                    String format1 = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format1.equals("")){
                        // First run: only the first checkpoint is watched, and cnt starts at 0.
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        int hint = mPreference.getInt("minPer", 0);
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.commit();
                                        // First checkpoint reached on the first run: the clock
                                        // stops and the first prompt opens.
                                        if (format.equals(stringTime)){//刷脸时间到
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        }else {
                        String[] split = format1.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        // Worked example for the resume: "00:25:40" gives 0 + 1500 + 40 = 1540
                        // seconds.
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        int totalTime = h + m + s;
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        // Pre-increment value drives every comparison below.
                                        int time = formattimecnt++;
                                        String format = getStringTime(time);
                                        tv_cumulativeLength.setText(format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        int intfirsttime2 = mPreference.getInt("numsecondpart"+otcSn,0);//刷脸时间
                                        // Third checkpoint second, read fresh on every tick.
                                        int intfirsttime3 = mPreference.getInt("numthirdpart"+otcSn,0);//刷脸时间
                                        // Fourth and last checkpoint, stored under numFifthpart.
                                        int intfirsttime4 = mPreference.getInt("numFifthpart"+otcSn,0);//刷脸时间
                                        int hint = mPreference.getInt("minPer", 0);
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        String stringTime2 = getStringTime(intfirsttime2);//刷脸时间
                                        String stringTime3 = getStringTime(intfirsttime3);//刷脸时间
                                        String stringTime4 = getStringTime(intfirsttime4);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次验证",stringTime);
                                        LogUtils.e("第二次",stringTime2);
                                        LogUtils.e("第三次",stringTime3);
                                        LogUtils.e("第四次",stringTime4);
                                        // All four checkpoint strings are cached each tick under
                                        // the *str keys read at submission.
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                        editor.putString("numthirdpartstr"+otcSn, stringTime3);
                                        editor.putString("numFifthpartstr"+otcSn, stringTime4);
                                        editor.commit();
                                        if (time == intfirsttime){//刷脸时间到
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if (time == intfirsttime2){//第二次
                                            // Second checkpoint: slot show_camera_iv1, prompt
                                            // initDialog3, cached under numsecondpartstr.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if (time == intfirsttime3){//第三次
                                            // Third checkpoint: slot show_camera_iv2, prompt
                                            // initDialog4, cached under numthirdpartstr.
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr"+otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (time == intfirsttime4){//第四次
                                            // Fourth checkpoint: slot show_camera_iv3, prompt
                                            // initDialog5, cached under numFifthpartstr.
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr"+otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else {
                                            int courseLength = mPreference.getInt("courseLength",0);
                                            int examTime = mPreference.getInt("num"+otcSn,0);
                                            LogUtils.e("退出拍照后计时",format+"/"+examTime);
                                            int courseLeng = courseLength*60;//总的播放时间
                                            // Course end needs a nonzero length and a second at or
                                            // past courseLength*60.
                                            if (time >= courseLeng&&courseLength!=0){//课程总的播放结束考试
                                                timerTask.cancel();
                                                String stringTime1 = getStringTime(courseLeng);
                                                tv_cumulativeLength.setText(stringTime1);
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }  else {
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                //设置dialog的确定按钮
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
                                                    // 测验题全部答对后提交
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numthirdpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime4 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    String imgurl3 = mPreference.getString("imgurl3"+otcSn1+learnsn1, "");
                                                    // The first empty URL among four slots reopens that
                                                    // slot's prompt. All four must be filled to submit.
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }else if (imgurl3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }

                                                    // Each cached "HH:MM:SS" is cut to "MM:SS" before
                                                    // submission.
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    String substring4 = firsttime4.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);
                                                    UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                                    userTcPhoto5.setUrl(imgurl3);
                                                    userTcPhoto5.setSnapTime(substring4);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    strphotoList.add(userTcPhoto5);//添加第四次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }else {
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numthirdpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime4 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    String imgurl3 = mPreference.getString("imgurl3"+otcSn1+learnsn1, "");
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }else if (imgurl3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }

                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    String substring4 = firsttime4.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);
                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);
                                                    UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                                    userTcPhoto5.setUrl(imgurl3);
                                                    userTcPhoto5.setSnapTime(substring4);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    strphotoList.add(userTcPhoto5);//添加第四次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);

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
                // numFifthpart, photographed into show_camera_iv through show_camera_iv4, and
                // prompted by initDialog and initDialog3 through initDialog6.
                case 6://五次刷脸验证
                    String userID3 = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID3, MODE_PRIVATE);
                    String format2 = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format2.equals("")){
                        // First run: only the first checkpoint is watched, and cnt starts at 0.
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        int hint = mPreference.getInt("minPer", 0);
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.commit();
                                        // First checkpoint reached on the first run: the clock
                                        // stops and the first prompt opens.
                                        if (format.equals(stringTime)){//刷脸时间到
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                        }else {
                        String[] split = format2.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        int totalTime = h + m + s;
                        // The shared resume counter now starts at the saved second.
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        // Pre-increment value drives every comparison below.
                                        int time = formattimecnt++;
                                        String format = getStringTime(time);
                                        tv_cumulativeLength.setText(format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int hint = mPreference.getInt("minPer", 0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        int intfirsttime2 = mPreference.getInt("numsecondpart"+otcSn,0);//刷脸时间
                                        int intfirsttime3 = mPreference.getInt("numthirdpart"+otcSn,0);//刷脸时间
                                        // Fourth checkpoint. This key is used only by the
                                        // five-checkpoint layout.
                                        int intfirsttime4 = mPreference.getInt("numfourpart"+otcSn,0);//刷脸时间
                                        // Fifth and last checkpoint, stored under numFifthpart.
                                        int intfirsttime5 = mPreference.getInt("numFifthpart"+otcSn,0);//刷脸时间
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        String stringTime2 = getStringTime(intfirsttime2);//刷脸时间
                                        String stringTime3 = getStringTime(intfirsttime3);//刷脸时间
                                        String stringTime4 = getStringTime(intfirsttime4);//刷脸时间
                                        String stringTime5 = getStringTime(intfirsttime5);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次验证",stringTime);
                                        LogUtils.e("第二次",stringTime2);
                                        LogUtils.e("第三次",stringTime3);
                                        LogUtils.e("第四次",stringTime4);
                                        LogUtils.e("第五次",stringTime5);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                        editor.putString("numthirdpartstr"+otcSn, stringTime3);
                                        editor.putString("numfourpartstr"+otcSn, stringTime4);
                                        // All five checkpoint strings are cached every tick so
                                        // submission can read them.
                                        editor.putString("numFifthpartstr"+otcSn, stringTime5);
                                        editor.commit();
                                        if (time == intfirsttime){//刷脸时间到
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if (time == intfirsttime2){//第二次
                                            // Second checkpoint: slot show_camera_iv1, prompt
                                            // initDialog3.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numsecondpartstr"+otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        }else if (time == intfirsttime3){//第三次
                                            // Third checkpoint: slot show_camera_iv2, prompt
                                            // initDialog4.
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr"+otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        }else if (time == intfirsttime4){//第四次
                                            // Fourth checkpoint: slot show_camera_iv3, prompt
                                            // initDialog5, cached under numfourpartstr.
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numfourpartstr"+otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        }else if (time == intfirsttime5){//第五次
                                            // Fifth checkpoint: slot show_camera_iv4, prompt
                                            // initDialog6, cached under numFifthpartstr.
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr"+otcSn, stringTime5);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        }else {
                                            int courseLength = mPreference.getInt("courseLength",0);
                                            int examTime = mPreference.getInt("num"+otcSn,0);
                                            LogUtils.e("退出拍照后计时",format+"/"+examTime);
                                            int courseLeng = courseLength*60;//总的播放时间
                                            // Course end needs a nonzero length and a second at or
                                            // past courseLength*60.
                                            if (time >= courseLeng&&courseLength!=0){//课程总的播放结束考试
                                                timerTask.cancel();
                                                String stringTime1 = getStringTime(courseLeng);
                                                tv_cumulativeLength.setText(stringTime1);
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }  else {
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                //设置dialog的确定按钮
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
                                                    // 测验题全部答对后提交
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numthirdpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime4 = mPreference.getString("numfourpartstr"+otcSn1, "");//刷脸时间
                                                    String firsttime5 = mPreference.getString("numFifthpartstr"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    String imgurl3 = mPreference.getString("imgurl3"+otcSn1+learnsn1, "");
                                                    String imgurl4 = mPreference.getString("imgurl4"+otcSn1+learnsn1, "");
                                                    // The first empty URL among five slots reopens that
                                                    // slot's prompt. All five must be filled to submit.
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }else if (imgurl3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }else if (imgurl4.equals("")){
                                                        initDialog6();
                                                        return;
                                                    }
                                                    // Each of the five cached times is cut to "MM:SS".
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    String substring4 = firsttime4.substring(3, 8);
                                                    String substring5 = firsttime5.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);

                                                    UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                                    userTcPhoto5.setUrl(imgurl3);
                                                    userTcPhoto5.setSnapTime(substring4);

                                                    UserTcPhoto userTcPhoto6 = new UserTcPhoto();
                                                    userTcPhoto6.setUrl(imgurl4);
                                                    userTcPhoto6.setSnapTime(substring5);

                                                    // Five photos in checkpoint order, index 0 first.
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    strphotoList.add(userTcPhoto5);//添加第四次图片
                                                    strphotoList.add(userTcPhoto6);//添加第五次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }else {
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG +userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn",0);
                                                    String orgId = mPreference.getString("orgId","");
                                                    int otcSn1 = mPreference.getInt("otcSn",0);
                                                    int learnsn1 = mPreference.getInt("learnsn",0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1,"");//刷脸时间
                                                    String firsttime2 = mPreference.getString("numsecondpartstr"+otcSn1,"");//刷脸时间
                                                    String firsttime3 = mPreference.getString("numthirdpartstr"+otcSn1,"");//刷脸时间
                                                    String firsttime4 = mPreference.getString("numfourpartstr"+otcSn1,"");//刷脸时间
                                                    String firsttime5 = mPreference.getString("numFifthpartstr"+otcSn1,"");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    String imgurl1 = mPreference.getString("imgurl1"+otcSn1+learnsn1, "");
                                                    String imgurl2 = mPreference.getString("imgurl2"+otcSn1+learnsn1, "");
                                                    String imgurl3 = mPreference.getString("imgurl3"+otcSn1+learnsn1, "");
                                                    String imgurl4 = mPreference.getString("imgurl4"+otcSn1+learnsn1, "");
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }else if (imgurl1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }else if (imgurl2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }else if (imgurl3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }else if (imgurl4.equals("")){
                                                        initDialog6();
                                                        return;
                                                    }
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    String substring2 = firsttime2.substring(3, 8);
                                                    String substring3 = firsttime3.substring(3, 8);
                                                    String substring4 = firsttime4.substring(3, 8);
                                                    String substring5 = firsttime5.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl1);
                                                    userTcPhoto3.setSnapTime(substring2);

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl2);
                                                    userTcPhoto4.setSnapTime(substring3);

                                                    UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                                    userTcPhoto5.setUrl(imgurl3);
                                                    userTcPhoto5.setSnapTime(substring4);

                                                    UserTcPhoto userTcPhoto6 = new UserTcPhoto();
                                                    userTcPhoto6.setUrl(imgurl4);
                                                    userTcPhoto6.setSnapTime(substring5);

                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    strphotoList.add(userTcPhoto3);//添加第二次图片
                                                    strphotoList.add(userTcPhoto4);//添加第三次图片
                                                    strphotoList.add(userTcPhoto5);//添加第四次图片
                                                    strphotoList.add(userTcPhoto6);//添加第五次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);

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
                // One photo slot. The resumed clock watches two seconds, intfirsttime and
                // intfirsttime2, and both use show_camera_iv and initDialog. One photo is
                // submitted.
                case 0://一次刷脸验证
                    String userID4 = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID4, MODE_PRIVATE);
                    String format3 = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format3.equals("")){
                        // First run: only intfirsttime is watched, and cnt starts at 0.
                        timerTask = new TimerTask() {
                            int cnt = 0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.commit();
                                        // First checkpoint reached on the first run: the clock
                                        // stops and the prompt opens.
                                        if (format.equals(stringTime)){//刷脸时间到
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }else {
                        String[] split = format3.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        int totalTime = h + m + s;
                        // The shared resume counter now starts at the saved second.
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        int time = formattimecnt++;
                                        String format = getStringTime(time);
                                        tv_cumulativeLength.setText(format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        int otcSn = mPreference.getInt("otcSn",0);
                                        int learnsn = mPreference.getInt("learnsn",0);
                                        int intfirsttime = mPreference.getInt("intfirsttime"+otcSn,0);//刷脸时间
                                        // A second checkpoint second for the same single slot.
                                        int intfirsttime2 = mPreference.getInt("intfirsttime2"+otcSn,0);//刷脸时间
                                        String stringTime = getStringTime(intfirsttime);//刷脸时间
                                        String stringTime2 = getStringTime(intfirsttime2);//刷脸时间
                                        LogUtils.e("计时",format);
                                        LogUtils.e("第一次",stringTime);
                                        LogUtils.e("第一次验证",stringTime2);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间和刷脸时间
                                        editor.putString("format"+otcSn+learnsn, format);
                                        // Only "firsttime" is cached per tick here. The
                                        // intfirsttime2 string is written to that same key only
                                        // when its prompt opens, as the last write before the
                                        // clock stops.
                                        editor.putString("firsttime"+otcSn, stringTime);
                                        editor.commit();
                                        if (time == intfirsttime){//刷脸时间到
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else if (time == intfirsttime2){//第一次验证时间到
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime"+otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else {
                                            int courseLength = mPreference.getInt("courseLength",0);
                                            int examTime = mPreference.getInt("num"+otcSn,0);
                                            LogUtils.e("退出拍照后计时",format+"/"+examTime);
                                            int courseLeng = courseLength*60;//总的播放时间
                                            // Course end needs a nonzero length and a second at or
                                            // past courseLength*60.
                                            if (time >= courseLeng&&courseLength!=0){//课程总的播放结束考试
                                                timerTask.cancel();
                                                String stringTime1 = getStringTime(courseLeng);
                                                tv_cumulativeLength.setText(stringTime1);
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }  else {
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                //设置dialog的确定按钮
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
                                                    // 测验题全部答对后提交
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    // With one slot, only "imgurl" is required before
                                                    // submitting.
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    // The snap time is cut to "MM:SS", e.g. "00:03:15"
                                                    // becomes "03:15".
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                                }else {
                                                    String userID = UserManger.getUserInfo().getData().getUserId();
                                                    mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                    int tcsn = mPreference.getInt("tcsn", 0);
                                                    String orgId = mPreference.getString("orgId", "");
                                                    int otcSn1 = mPreference.getInt("otcSn", 0);
                                                    int learnsn1 = mPreference.getInt("learnsn", 0);
                                                    String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                    String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                    if (imgurl.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    String substring1 = firsttime1.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl);
                                                    userTcPhoto2.setSnapTime(substring1);
                                                    strphotoList.add(userTcPhoto2);//添加第一次图片
                                                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                    initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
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
                // No face checkpoints: the clock only saves study time and waits for the course
                // end.
                case 2://无刷脸验证
                    String userID5 = UserManger.getUserInfo().getData().getUserId();
                    mPreference = getSharedPreferences(TAG +userID5, MODE_PRIVATE);
                    String format4 = mPreference.getString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0),"");
                    if (format4.equals("")){
                        timerTask = new TimerTask() {
                        // Starts at 1, unlike the checkpoint cases, so the first tick, which runs
                        // at once, shows 00:00:01.
                        int cnt = 1;
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String format = getStringTime(cnt++);
                                    tv_cumulativeLength.setText(format);
                                    LogUtils.e("format",format);
                                    SharedPreferences mPreference;
                                    SharedPreferences.Editor editor;
                                    String userID1 = UserManger.getUserInfo().getData().getUserId();
                                    mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                    editor = mPreference.edit();
                                    // 缓存当前学习时间
                                    editor.putString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0), format);
                                    editor.commit();
                                    int courseLength = mPreference.getInt("courseLength",0);
                                    // Target string for the end, e.g. courseLength 20 gives
                                    // "00:20:00".
                                    String stringTime1 = getStringTime(courseLength*60);
                                    // This is an exact string match, not a >= test. A resumed
                                    // second already past the end never equals the target, so the
                                    // clock keeps counting. With courseLength 0 the target is
                                    // "00:00:00", which the first-run counter, starting at 1,
                                    // never shows.
                                    if (format.equals(stringTime1)){//课程播放结束
                                        tv_cumulativeLength.setText(stringTime1);
                                        // The clock is stopped before the quiz checks. A quiz
                                        // dialog leaves it stopped.
                                        timerTask.cancel();
                                        if (rowscourseList.size() != 0) {
                                            for (int i = 0; i < rowscourseList.size(); i++) {
                                                if (!rowscourseList.get(i).isSelect()) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                    builder.setTitle("提示:");
                                                    //设置dialog的确定按钮
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                    return;
                                                }  else {
                                                    if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                        builder.setTitle("提示:");
                                                        //设置dialog的确定按钮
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
                                            // 测验题全部答对后提交
                                            String userID = UserManger.getUserInfo().getData().getUserId();
                                            mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                            int tcsn = mPreference.getInt("tcsn", 0);
                                            String orgId = mPreference.getString("orgId", "");
                                            int otcSn1 = mPreference.getInt("otcSn", 0);
                                            int learnsn1 = mPreference.getInt("learnsn", 0);
                                            // No photo check here. imgurl and firsttime may be
                                            // empty and are sent as read, with the full "HH:MM:SS"
                                            // string rather than the "MM:SS" cut used by the other
                                            // cases.
                                            String imgurl = mPreference.getString("imgurl" + otcSn1 + learnsn1, "");
                                            String firsttime = mPreference.getString("firsttime" + otcSn1, "");//刷脸时间
                                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                            userTcPhoto2.setUrl(imgurl);
                                            userTcPhoto2.setSnapTime(firsttime);
                                            strphotoList.add(userTcPhoto2);//添加第一次图片
                                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                            initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                        }else {
                                            String userID = UserManger.getUserInfo().getData().getUserId();
                                            mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                            int tcsn = mPreference.getInt("tcsn", 0);
                                            String orgId = mPreference.getString("orgId", "");
                                            int otcSn1 = mPreference.getInt("otcSn", 0);
                                            int learnsn1 = mPreference.getInt("learnsn", 0);
                                            String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                            String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                            userTcPhoto2.setUrl(imgurl);
                                            userTcPhoto2.setSnapTime(firsttime1);
                                            strphotoList.add(userTcPhoto2);//添加第一次图片
                                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                            initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                        }
                                    }
                                }
                            });
                        }
                    };
                    // Starts the first-run clock immediately with a one-second period.
                    timer1.schedule(timerTask, 0, 1000);
                    }else {
                        String[] split = format4.split(":");
                        String splith = split[0];//时
                        String splitm = split[1];//分
                        String splits = split[2];//秒
                        int h = Integer.valueOf(splith) * 60 * 60;
                        int m = Integer.valueOf(splitm) * 60;
                        int s = Integer.valueOf(splits) * 1;//秒
                        int totalTime = h + m + s;
                        // The shared resume counter now starts at the saved second, e.g.
                        // "00:04:00" resumes at 240.
                        formattimecnt = totalTime;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences mPreference;
                                        SharedPreferences.Editor editor;
                                        // Shows formattimecnt, then advances it, so the first tick
                                        // repeats the stored second.
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);
                                        LogUtils.e("format",format);
                                        String userID1 = UserManger.getUserInfo().getData().getUserId();
                                        mPreference = getSharedPreferences(TAG +userID1, MODE_PRIVATE);
                                        editor = mPreference.edit();
                                        // 缓存当前学习时间
                                        editor.putString("format"+mPreference.getInt("otcSn",0)+mPreference.getInt("learnsn",0), format);
                                        editor.commit();
                                        int courseLength = mPreference.getInt("courseLength",0);
                                        String stringTime1 = getStringTime(courseLength*60);
                                        // Exact match again: a stored time already past
                                        // courseLength*60 never reaches this branch.
                                        if (format.equals(stringTime1)){//课程播放结束
                                            tv_cumulativeLength.setText(stringTime1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        //设置dialog的确定按钮
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }  else {
                                                        if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            //设置dialog的确定按钮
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
                                                // 测验题全部答对后提交
                                                String userID = UserManger.getUserInfo().getData().getUserId();
                                                mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                int tcsn = mPreference.getInt("tcsn", 0);
                                                String orgId = mPreference.getString("orgId", "");
                                                int otcSn1 = mPreference.getInt("otcSn", 0);
                                                int learnsn1 = mPreference.getInt("learnsn", 0);
                                                // Sent without checking for an empty URL or snap
                                                // time.
                                                String imgurl = mPreference.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttime = mPreference.getString("firsttime" + otcSn1, "");//刷脸时间
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                userTcPhoto2.setUrl(imgurl);
                                                userTcPhoto2.setSnapTime(firsttime);
                                                strphotoList.add(userTcPhoto2);//添加第一次图片
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
                                            }else {
                                                String userID = UserManger.getUserInfo().getData().getUserId();
                                                mPreference = getSharedPreferences(TAG + userID, MODE_PRIVATE);
                                                int tcsn = mPreference.getInt("tcsn", 0);
                                                String orgId = mPreference.getString("orgId", "");
                                                int otcSn1 = mPreference.getInt("otcSn", 0);
                                                int learnsn1 = mPreference.getInt("learnsn", 0);
                                                String imgurl = mPreference.getString("imgurl"+otcSn1+learnsn1, "");
                                                String firsttime1 = mPreference.getString("firsttime"+otcSn1, "");//刷脸时间
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                userTcPhoto2.setUrl(imgurl);
                                                userTcPhoto2.setSnapTime(firsttime1);
                                                strphotoList.add(userTcPhoto2);//添加第一次图片
                                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                                initsuredata(userID, orgId, tcsn, otcSn1, learnsn1, courseLength, strphotoList);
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
     * Quiz questions for the course. The tick code reads this list only when a tick runs, after
     * construction. An empty list skips the quiz gate and submits straight away.
     */
    /**
     * Holds the quiz rows. Every submit route requires each row to have both isSelect() and
     * isLOOP() true. An empty list skips the quiz check entirely.
     */

    /**
     * Quiz rows for the course. On a completed session each row must be both answered (isSelect)
     * and correct (isLOOP) before anything is submitted. An empty list skips the quiz check
     * entirely.
     */

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();
    /**
     * Renders article content. The message must carry a String under "value" in its Bundle; a
     * missing value is joined in as the text "null".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = msg.getData().getString("value");
            // Wrapped in html and body tags before getNewContent rewrites it.
            String news = "<html><body>" + string + "</body></html>";
            String newContent = getNewContent(news);
            // A null base URL makes WebView use about:blank as the base, so relative links and
            // image paths in the content do not resolve against any site.
            web.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_course_detalis;
    }
    /**
     * Converts a count of seconds into zero-padded "HH:MM:SS", e.g. 3725 gives "01:02:05" and 0
     * gives "00:00:00". Hours are not wrapped at 24. Every clock comparison, every cached time
     * string and the resume parser depend on this exact shape. Locale.CHINA pins the digits to
     * ASCII whatever the device locale is, which Integer.valueOf and the string equality checks
     * need. A negative count puts minus signs into the fields.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }
    /**
     * Human-readable duration: below an hour it gives "MM分SS秒", e.g. 330 gives "05分30秒"; otherwise
     * "HH小时MM分SS秒", e.g. 3725 gives "01小时02分05秒".
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0){
            return String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        }else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒",hour, min, second);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_course1:
                // isloob true means the photo panel is collapsed. A tap flips the label, the panel
                // visibility and the arrow icon together, so all three always match the flag.
                if (!this.isloob) {
                    this.img_course.setText("展开照片");
                    this.totalle_course.setVisibility(View.GONE);
                    this.img_course2.setImageResource(R.mipmap.down3);
                    this.isloob = true;
                    break;
                } else {
                    this.img_course.setText("收起照片");
                    this.totalle_course.setVisibility(View.VISIBLE);
                    this.img_course2.setImageResource(R.mipmap.top3);
                    this.isloob = false;
                    break;
                }
            case R.id.tv_course10:
                //判断二次点击的事件
                if (Utils.isFastClicker()) {
                    return;
                }
                //判断是否可以提交
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Every branch reads the per-user file "AccidentTrainingCourseDetalisActivity" +
                // userId rather than fields. Missing ints come back as 0 and missing strings as
                // "". Anything writing these keys must use this exact file name and key scheme.
                SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                // Keys are plain string concatenation. For example, otcSn 12 and learnsn 3 give
                // "format123", and the image key becomes "imgurl123".
                String format = sp.getString("format" + otcSn + learnsn, "");
                //拿到图片的路径
                String imgurl = sp.getString("imgurl" + otcSn + learnsn, "");
                // num is compared directly against seconds, so it is a minimum in seconds for the
                // course keyed by otcSn. The back and tv_course12 paths do not read num. They use
                // courseLength * 60 instead, so the two submit routes can apply different
                // thresholds to the same session.
                int num = sp.getInt("num" + otcSn, 0);
                //课程编码
                int tcsn = sp.getInt("tcsn", 0);
                sp.getString("statYm", "");
                //单位编号
                String orgId = sp.getString("orgId", "");

                //判断学习时间是否达到最低学习时长
                String[] split = format.split(":");
                String str1 = split[0];
                String str2 = split[1];
                String str3 = split[2];
                Integer s1 = Integer.valueOf(str1);
                Integer s2 = Integer.valueOf(str2);
                Integer s3 = Integer.valueOf(str3);
                // Converts the session clock to whole seconds. Example: "1:02:03" gives 1*3600 +
                // 2*60 + 3 = 3723. Every other branch compares against this number, so the stored
                // format must stay hours:minutes:seconds.
                int i1 = s1 * 60 * 60 + s2 * 60 + s3 * 1;
                // A session of exactly num seconds passes. Only a strictly shorter session is
                // blocked.
                if (i1 < num) {
                    //最低学习时长不足
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                //检查课后测试题是否都已答对
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        if (rowscourseList.get(i).isSelect()) {
                            if (rowscourseList.get(i).isLOOP()){
                                continue;
                            }else {
                                //提示
                                TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                            //提示
                            TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                            builder.setMessage("第"+(i+1)+"测验题未答，请答题");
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


                // Branches 1 to 5 each expect that many photos, and 0 expects none. Any other
                // photoMark matches no branch, so the tap ends with no submission and no message.
                int photoMark = sp.getInt("photoMark", 0);
                // The submit call sends courseLength as the study length, not the measured seconds
                // in i1.
                int courseLength = sp.getInt("courseLength", 0);
                if (photoMark == 1) {
                    // With one photo required and none stored, this branch never submits. It
                    // either records the capture time and opens the photo prompt, or asks the user
                    // to wait. In both cases the user must tap again after the photo exists.
                    if (imgurl.equals("")) {
                        //还没有拍照：学习已超过一分钟则记录拍照时间并提示拍照，否则提示等待拍照
                        SharedPreferences spTime = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSnTime = spTime.getInt("otcSn", 0);
                        String formatTime = spTime.getString("format" + otcSnTime + spTime.getInt("learnsn", 0), "");
                        // Locates the two colons by position instead of splitting. The result is
                        // the same hours*3600 + minutes*60 + seconds value as i1.
                        int firstColon = formatTime.indexOf(":");
                        int secondColon = formatTime.indexOf(":", firstColon + 1);
                        int learnSeconds = Integer.parseInt(formatTime.substring(0, firstColon)) * 60 * 60
                                + Integer.parseInt(formatTime.substring(firstColon + 1, secondColon)) * 60
                                + Integer.parseInt(formatTime.substring(secondColon + 1));
                        // The threshold is strictly more than 60 seconds. At exactly 60 the user
                        // still sees the wait message, while the back and tv_course12 paths
                        // already count 60 seconds as a full minute.
                        if (learnSeconds > 60) {
                            String stringTime = getStringTime(learnSeconds);
                            SharedPreferences.Editor editor = spTime.edit();
                            // The capture time is stored under "firsttime" + otcSn, with no
                            // learnsn suffix. Every later submit or save reads it back as the
                            // first photo's snap time.
                            editor.putString("firsttime" + otcSnTime, stringTime);
                            editor.commit();
                            // The timer task is cancelled before the photo prompt opens. The back
                            // and tv_course12 paths open the same prompts without cancelling it.
                            timerTask.cancel();
                            initDialog();
                        } else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                        // Both outcomes return, so nothing below runs until an image URL has been
                        // stored under "imgurl" + otcSn + learnsn.
                        return;
                    }
                    //拍了一张照片
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    // substring(3, 8) keeps characters 3 through 7. For "00:12:34" that yields
                    // "12:34", the minutes and seconds. A stored time shorter than 8 characters
                    // throws StringIndexOutOfBoundsException, so firsttime must already be written
                    // in that shape before this line runs.
                    String substring = firsttime.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(substring);
                    photoList.add(userTcPhoto);
                    // The JSON string is only logged. getSureAccidentTraining receives photoList
                    // itself.
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);

                    // A new progress dialog replaces the field on each submit. It is not
                    // cancelable, so the back key cannot close it, and it stays until
                    // mProgressDialog is dismissed elsewhere.
                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    // Every submit route makes this same call. It passes the literal values 1 and
                    // 3, along with this activity.
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                } else if (photoMark == 0) {
                    //拿到图片的路径
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    //没有拍照
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    // With no photo required, one entry is still sent. It carries whatever is
                    // stored for the URL and the full, untrimmed firsttime, both "" if never
                    // written. Because no substring is taken, empty values do not throw here.
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);

                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                } else if (photoMark == 2) {
                    //拿到图片的路径
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    // Extra photos are stored under "imgurl1" to "imgurl4", each followed by otcSn
                    // + learnsn. The first photo's key carries no digit after "imgurl".
                    String imgurl2 = sp.getString("imgurl1" + otcSn+learnsn, "");
                    // Missing photos are checked in order, and the first gap decides the prompt.
                    // The first photo maps to initDialog, the second to initDialog3, the third to
                    // initDialog4, the fourth to initDialog5, and the fifth to initDialog6.
                    if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    // Capture times are keyed by otcSn only, while image URLs are keyed by otcSn +
                    // learnsn. With two photos, the second photo's time comes from
                    // numFifthpartstr. The last photo always pairs with numFifthpartstr, whatever
                    // the count.
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(substring);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl2);
                    userTcPhoto1.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                } else if (photoMark == 3) {
                    //拿到图片的路径
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    String imgurl2 = sp.getString("imgurl1" + otcSn+learnsn, "");
                    String imgurl3 = sp.getString("imgurl2" + otcSn+learnsn, "");
                    if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    // With three photos, the times come in order from firsttime, numsecondpartstr
                    // and numFifthpartstr.
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(substring);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl2);
                    userTcPhoto1.setSnapTime(substring1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl3);
                    userTcPhoto2.setSnapTime(substring2);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                } else if (photoMark == 4) {
                    //拿到图片的路径
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    String imgurl2 = sp.getString("imgurl1" + otcSn+learnsn, "");
                    String imgurl3 = sp.getString("imgurl2" + otcSn+learnsn, "");
                    String imgurl4 = sp.getString("imgurl3" + otcSn+learnsn, "");
                    if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }
                    if (imgurl4.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }
                    // With four photos, the times come from firsttime, numsecondpartstr,
                    // numthirdpartstr and numFifthpartstr.
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(substring);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl2);
                    userTcPhoto1.setSnapTime(substring1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl3);
                    userTcPhoto2.setSnapTime(substring2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl4);
                    userTcPhoto3.setSnapTime(substring3);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                } else if (photoMark == 5) {
                    //拿到图片的路径
                    String imgurl1 = sp.getString("imgurl" + otcSn+learnsn, "");
                    String imgurl2 = sp.getString("imgurl1" + otcSn+learnsn, "");
                    String imgurl3 = sp.getString("imgurl2" + otcSn+learnsn, "");
                    String imgurl4 = sp.getString("imgurl3" + otcSn+learnsn, "");
                    String imgurl5 = sp.getString("imgurl4" + otcSn+learnsn, "");
                    if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    }
                    if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }
                    if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }
                    if (imgurl4.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }
                    if (imgurl5.equals("")) {
                        timerTask.cancel();
                        initDialog6();
                        return;
                    }
                    // With five photos, each slot has its own time key. The order is firsttime,
                    // numsecondpartstr, numthirdpartstr, numfourpartstr, numFifthpartstr.
                    String firsttime = sp.getString("firsttime" + otcSn, "");
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                    String numfourpartstr = sp.getString("numfourpartstr" + otcSn, "");
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numfourpartstr.substring(3, 8);
                    String substring4 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(substring);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl2);
                    userTcPhoto1.setSnapTime(substring1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl3);
                    userTcPhoto2.setSnapTime(substring2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl4);
                    userTcPhoto3.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl5);
                    userTcPhoto4.setSnapTime(substring4);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    photoList.add(userTcPhoto4);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList", strphotoList);
                    mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureAccidentTraining(userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                }
                // A photoMark outside 0 to 5 reaches this line having done nothing after the quiz
                // check.
                break;
            case R.id.img_playorpause:
                // toggle() is the only action for img_playorpause. No preferences are read on this
                // tap.
                toggle();
                break;
            case R.id.img_Courseback:
                // The back button has three outcomes, based on session seconds i11 and
                // courseLength iff2. Under 60 s it offers to discard and exit. At or above iff2 *
                // 60 it submits. Otherwise it saves partial progress immediately without asking.
                String userId2 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId2, MODE_PRIVATE);
                int otcSn2 = sp2.getInt("otcSn", 0);
                int learnsn2 = sp2.getInt("learnsn", 0);
                // courseLength is in minutes here; the comparisons multiply it by 60. Example: 20
                // gives a 1200-second threshold.
                int iff2=sp2.getInt("courseLength",0);
                String format2 = sp2.getString("format" + otcSn2 + learnsn2, "");
                // The same three-field H:M:S precondition as the submit button applies. An empty
                // format throws before any dialog is shown.
                String[] split1 = format2.split(":");
                String str11 = split1[0];
                String str22 = split1[1];
                String str33 = split1[2];
                Integer s11 = Integer.valueOf(str11);
                Integer s22 = Integer.valueOf(str22);
                Integer s33 = Integer.valueOf(str33);
                int i11 = s11 * 60 * 60 + s22 * 60 + s33 * 1;
                //本次学习不足一分钟，不保存学习进度
                if (i11<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    final View view2 = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = view2.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positiveButton = view2.findViewById(R.id.positiveButton);
                    final TextView negativeButton = view2.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set on the window after show(). AlertDialog installs its
                    // own layout when first shown, and that would replace a view set earlier. The
                    // transparent background lets diolog_learn_layout draw its own frame.
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside taps do not close the dialog, so the user must press one of
                    // the two buttons.
                    dialog.setCancelable(false);
                    //点击事件
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //确认退出，清空数据
                            String userId3 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId3, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp2.edit();
                            // clear() wipes the whole per-user file, not just this course. That
                            // removes otcSn, learnsn, every format/imgurl/time key and photoMark.
                            // commit() writes synchronously, so the file is empty before finish()
                            // runs.
                            edit.clear();
                            edit.commit();
                            // timerTask and timer1 are both cancelled and then nulled. Any later
                            // code that touches them in this activity must expect null after this
                            // point.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            finish();

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }else if (i11>=iff2*60){
                    //学习时长满足最低学时，调用提交接口
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (rowscourseList.get(i).isSelect()) {
                                if (rowscourseList.get(i).isLOOP()){
                                    continue;
                                }else {
                                    //提示
                                    TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                //提示
                                TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                builder.setMessage("第"+(i+1)+"测验题未答，请答题");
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


                    int photoMark2 = sp2.getInt("photoMark", 0);
                    int tcsn2 = sp2.getInt("tcsn", 0);
                    String orgId2 = sp2.getString("orgId", "");
                    // A missing first photo here goes straight to initDialog. This route skips the
                    // 60-second check and does not store firsttime, so a later submit still needs
                    // that key written elsewhere.
                    if (photoMark2 == 1) {
                        //拍了一张照片
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        if (imgurl1.equals("")) {
                            // Unlike the submit button, this return leaves the timer task
                            // scheduled.
                            initDialog();
                            return;
                        }
                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);

                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        // The length sent is the course's courseLength (iff2), matching the submit
                        // button's argument.
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 0) {
                        //拿到图片的路径
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        //没有拍照
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(firsttime);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);

                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 2) {
                        //拿到图片的路径
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                    } else if (photoMark2 == 3) {
                        //拿到图片的路径
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        // All URLs and time keys are read before the gap checks. The values are
                        // the same ones the submit button would read for this session.
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                        String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                        String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 4) {
                        //拿到图片的路径
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                        String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                        String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                        String numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                        String imgurl4 = sp2.getString("imgurl3" + otcSn2+learnsn2, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        if (imgurl4.equals("")) {
                            initDialog5();
                            return;
                        }
                        String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl4);
                        userTcPhoto3.setSnapTime(substring3);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                    } else if (photoMark2 == 5) {
                        //拿到图片的路径
                        String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                        String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                        String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                        String numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                        String imgurl4 = sp2.getString("imgurl3" + otcSn2+learnsn2, "");
                        String numfourpartstr = sp2.getString("numfourpartstr" + otcSn2, "");
                        String imgurl5 = sp2.getString("imgurl4" + otcSn2+learnsn2, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        if (imgurl4.equals("")) {
                            initDialog5();
                            return;
                        }
                        if (imgurl5.equals("")) {
                            initDialog6();
                            return;
                        }
                        String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numfourpartstr.substring(3, 8);
                        String substring4 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl4);
                        userTcPhoto3.setSnapTime(substring3);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setUrl(imgurl5);
                        userTcPhoto4.setSnapTime(substring4);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId2, orgId2, tcsn2, otcSn2, learnsn2, iff2, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    }
                }else if (i11<iff2*60){
                    //未达最低学时，直接保存本次学习进度
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    // This re-opens the same file as sp2, so otcSn3, learnsn3 and the other values
                    // match those read at the top of this case.
                    SharedPreferences sp3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId3, MODE_PRIVATE);
                    int otcSn3 = sp3.getInt("otcSn", 0);
                    int learnsn3 = sp3.getInt("learnsn", 0);
                    int tcsn3 = sp3.getInt("tcsn", 0);
                    String orgId3 = sp3.getString("orgId", "");
                    int photoMark3 = sp3.getInt("photoMark", 0);
                    //本次学习时长（整分钟）
                    int i2 = i11 % 60;
                    double v;
                    if (i2 == 0) {
                        v=i11/60;
                    }else {
                        v=i11/60;
                    }
                    // Saving does not require the photos to exist. Unlike submitting, no
                    // initDialog prompt appears, and any gaps are sent as entries with empty URLs.
                    if (photoMark3 == 1) {
                        //拍了一张照片
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        // Only the later photos are guarded by the empty-URL check. The first
                        // entry is always trimmed, so firsttime must be at least 8 characters even
                        // if no first photo was taken.
                        String substring = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        // initsavedata receives the measured whole minutes v, whereas submit sends
                        // courseLength.
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);

                    } else if (photoMark3 == 0) {
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(firsttime);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);
                    } else if (photoMark3 == 2) {
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        String imgurl2 = sp3.getString("imgurl1" + otcSn3+learnsn3, "");
                        String numFifthpartstr = sp3.getString("numFifthpartstr" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // When the photo is missing, its time string is passed through untrimmed,
                        // often "", and its URL is passed as "". This keeps an empty time value
                        // away from substring(3, 8). A partial save can therefore report fewer
                        // real photos than photoMark asks for.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(numFifthpartstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            String substring1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto1.setSnapTime(substring1);
                            userTcPhoto1.setUrl(imgurl2);
                        }
                        photoList.add(userTcPhoto1);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);
                    } else if (photoMark3 == 3) {
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        String imgurl2 = sp3.getString("imgurl1" + otcSn3+learnsn3, "");
                        String numsecondpartstr = sp3.getString("numsecondpartstr" + otcSn3, "");
                        String imgurl3 = sp3.getString("imgurl2" + otcSn3+learnsn3, "");
                        String numFifthpartstr = sp3.getString("numFifthpartstr" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(numsecondpartstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            String substring1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto1.setSnapTime(substring1);
                            userTcPhoto1.setUrl(imgurl2);
                        }
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {
                            userTcPhoto2.setSnapTime(numFifthpartstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            String substring2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(substring2);
                            userTcPhoto2.setUrl(imgurl3);
                        }
                        photoList.add(userTcPhoto2);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);
                    } else if (photoMark3 == 4) {
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        String imgurl2 = sp3.getString("imgurl1" + otcSn3+learnsn3, "");
                        String numsecondpartstr = sp3.getString("numsecondpartstr" + otcSn3, "");
                        String imgurl3 = sp3.getString("imgurl2" + otcSn3+learnsn3, "");
                        String numthirdpartstr = sp3.getString("numthirdpartstr" + otcSn3, "");
                        String imgurl4 = sp3.getString("imgurl3" + otcSn3+learnsn3, "");
                        String numFifthpartstr = sp3.getString("numFifthpartstr" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(numsecondpartstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            String substring1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto1.setSnapTime(substring1);
                            userTcPhoto1.setUrl(imgurl2);
                        }
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {
                            userTcPhoto2.setSnapTime(numthirdpartstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            String substring2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(substring2);
                            userTcPhoto2.setUrl(imgurl3);
                        }
                        photoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(numFifthpartstr);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            String substring3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(substring3);
                            userTcPhoto3.setUrl(imgurl4);
                        }
                        photoList.add(userTcPhoto3);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);
                    } else if (photoMark3 == 5) {
                        LogUtils.e("readLength", v + "");
                        //拿到图片的路径
                        String imgurl1 = sp3.getString("imgurl" + otcSn3+learnsn3, "");
                        String firsttime = sp3.getString("firsttime" + otcSn3, "");
                        String imgurl2 = sp3.getString("imgurl1" + otcSn3+learnsn3, "");
                        String numsecondpartstr = sp3.getString("numsecondpartstr" + otcSn3, "");
                        String imgurl3 = sp3.getString("imgurl2" + otcSn3+learnsn3, "");
                        String numthirdpartstr = sp3.getString("numthirdpartstr" + otcSn3, "");
                        String imgurl4 = sp3.getString("imgurl3" + otcSn3+learnsn3, "");
                        String numfourpartstr = sp3.getString("numfourpartstr" + otcSn3, "");
                        String imgurl5 = sp3.getString("imgurl4" + otcSn3+learnsn3, "");
                        String numFifthpartstr = sp3.getString("numFifthpartstr" + otcSn3, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(numsecondpartstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            String substring1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto1.setSnapTime(substring1);
                            userTcPhoto1.setUrl(imgurl2);
                        }
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {
                            userTcPhoto2.setSnapTime(numthirdpartstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            String substring2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(substring2);
                            userTcPhoto2.setUrl(imgurl3);
                        }
                        photoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(numfourpartstr);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            String substring3 = numfourpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(substring3);
                            userTcPhoto3.setUrl(imgurl4);
                        }
                        photoList.add(userTcPhoto3);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        if (imgurl5.equals("")) {
                            userTcPhoto4.setSnapTime(numFifthpartstr);
                            userTcPhoto4.setUrl(imgurl5);
                        } else {
                            String substring4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(substring4);
                            userTcPhoto4.setUrl(imgurl5);
                        }
                        photoList.add(userTcPhoto4);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        initsavedata(userId3, orgId3, tcsn3, otcSn3, learnsn3, v, photoList);
                    }
                }
                break;

            case R.id.tv_course12:
                // tv_course12 mirrors the back button. The only difference is the partial-progress
                // branch, which asks for confirmation before saving.
                String userId12 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp12 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId12, MODE_PRIVATE);
                int otcSn12 = sp12.getInt("otcSn", 0);
                int learnsn12 = sp12.getInt("learnsn", 0);
                int iff=sp12.getInt("courseLength",0);
                String format12 = sp12.getString("format" + otcSn12 + learnsn12, "");
                // The same precondition applies: format must split into three integer fields.
                String[] split12 = format12.split(":");
                String str111 = split12[0];
                String str222 = split12[1];
                String str333 = split12[2];
                Integer s111 = Integer.valueOf(str111);
                Integer s222 = Integer.valueOf(str222);
                Integer s333 = Integer.valueOf(str333);
                int i111 = s111 * 60 * 60 + s222 * 60 + s333 * 1;
                //本次学习不足一分钟，不保存学习进度
                if (i111<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    final View view2 = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = view2.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positiveButton = view2.findViewById(R.id.positiveButton);
                    final TextView negativeButton = view2.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    //点击事件
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //确认退出，清空数据
                            String userId3 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId3, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp2.edit();
                            edit.clear();
                            edit.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            finish();

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }else if (i111>=iff*60){
                    //学习时长满足最低学时，调用提交接口
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (rowscourseList.get(i).isSelect()) {
                                if (rowscourseList.get(i).isLOOP()){
                                    continue;
                                }else {
                                    //提示
                                    TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                                //提示
                                TiShiDialog.Builder builder=new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                builder.setMessage("第"+(i+1)+"测验题未答，请答题");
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


                    // This is the same photo gap checking and submission as the back button, using
                    // courseLength (iff) as the submitted length.
                    int photoMark2 = sp12.getInt("photoMark", 0);
                    int tcsn2 = sp12.getInt("tcsn", 0);
                    String orgId2 = sp12.getString("orgId", "");
                    if (photoMark2 == 1) {
                        //拍了一张照片
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);

                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 0) {
                        //拿到图片的路径
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        //没有拍照
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(firsttime);
                        photoList.add(userTcPhoto);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);

                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 2) {
                        //拿到图片的路径
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        String imgurl2 = sp12.getString("imgurl1" + otcSn12+learnsn12, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        String numFifthpartstr = sp12.getString("numFifthpartstr" + otcSn12, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                    } else if (photoMark2 == 3) {
                        //拿到图片的路径
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        String imgurl2 = sp12.getString("imgurl1" + otcSn12+learnsn12, "");
                        String numsecondpartstr = sp12.getString("numsecondpartstr" + otcSn12, "");
                        String imgurl3 = sp12.getString("imgurl2" + otcSn12+learnsn12, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        String numFifthpartstr = sp12.getString("numFifthpartstr" + otcSn12, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    } else if (photoMark2 == 4) {
                        //拿到图片的路径
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        String imgurl2 = sp12.getString("imgurl1" + otcSn12+learnsn12, "");
                        String numsecondpartstr = sp12.getString("numsecondpartstr" + otcSn12, "");
                        String imgurl3 = sp12.getString("imgurl2" + otcSn12+learnsn12, "");
                        String numthirdpartstr = sp12.getString("numthirdpartstr" + otcSn12, "");
                        String imgurl4 = sp12.getString("imgurl3" + otcSn12+learnsn12, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        if (imgurl4.equals("")) {
                            initDialog5();
                            return;
                        }
                        String numFifthpartstr = sp12.getString("numFifthpartstr" + otcSn12, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl4);
                        userTcPhoto3.setSnapTime(substring3);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);

                    } else if (photoMark2 == 5) {
                        //拿到图片的路径
                        String imgurl1 = sp12.getString("imgurl" + otcSn12+learnsn12, "");
                        String firsttime = sp12.getString("firsttime" + otcSn12, "");
                        String imgurl2 = sp12.getString("imgurl1" + otcSn12+learnsn12, "");
                        String numsecondpartstr = sp12.getString("numsecondpartstr" + otcSn12, "");
                        String imgurl3 = sp12.getString("imgurl2" + otcSn12+learnsn12, "");
                        String numthirdpartstr = sp12.getString("numthirdpartstr" + otcSn12, "");
                        String imgurl4 = sp12.getString("imgurl3" + otcSn12+learnsn12, "");
                        String numfourpartstr = sp12.getString("numfourpartstr" + otcSn12, "");
                        String imgurl5 = sp12.getString("imgurl4" + otcSn12+learnsn12, "");
                        if (imgurl1.equals("")) {
                            initDialog();
                            return;
                        }
                        if (imgurl2.equals("")) {
                            initDialog3();
                            return;
                        }
                        if (imgurl3.equals("")) {
                            initDialog4();
                            return;
                        }
                        if (imgurl4.equals("")) {
                            initDialog5();
                            return;
                        }
                        if (imgurl5.equals("")) {
                            initDialog6();
                            return;
                        }
                        String numFifthpartstr = sp12.getString("numFifthpartstr" + otcSn12, "");
                        String substring = firsttime.substring(3, 8);
                        String substring1 = numsecondpartstr.substring(3, 8);
                        String substring2 = numthirdpartstr.substring(3, 8);
                        String substring3 = numfourpartstr.substring(3, 8);
                        String substring4 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl1);
                        userTcPhoto.setSnapTime(substring);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl2);
                        userTcPhoto1.setSnapTime(substring1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl3);
                        userTcPhoto2.setSnapTime(substring2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl4);
                        userTcPhoto3.setSnapTime(substring3);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setUrl(imgurl5);
                        userTcPhoto4.setSnapTime(substring4);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        String strphotoList = new Gson().toJson(photoList);
                        LogUtils.e("strphotoList", strphotoList);
                        mProgressDialog = new ProgressDialog(AccidentTrainingCourseDetalisActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        login.getSureAccidentTraining(userId12, orgId2, tcsn2, otcSn12, learnsn12, iff, 1, photoList, AccidentTrainingCourseDetalisActivity.this, 3);
                    }
                }else if (i111<iff*60){
                    //未达最低学时，确认退出时保存学习进度
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    final View view2 = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = view2.findViewById(R.id.message);
                    message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    final TextView positiveButton = view2.findViewById(R.id.positiveButton);
                    final TextView negativeButton = view2.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    //点击事件
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //确认退出，保存学习进度
                            String userId3 = UserManger.getUserInfo().getData().getUserId();
                            // Everything is re-read inside the listener, so the values reflect the
                            // moment of confirmation rather than the moment the dialog opened.
                            SharedPreferences sp2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId3, MODE_PRIVATE);
                            int otcSn2 = sp2.getInt("otcSn", 0);
                            int learnsn2 = sp2.getInt("learnsn", 0);
                            String format2 = sp2.getString("format" + otcSn2 + learnsn2, "");
                            String[] split1 = format2.split(":");
                            String str11 = split1[0];
                            String str22 = split1[1];
                            String str33 = split1[2];
                            Integer s11 = Integer.valueOf(str11);
                            Integer s22 = Integer.valueOf(str22);
                            Integer s33 = Integer.valueOf(str33);
                            // This is the same seconds formula as above. Example: "0:05:30" gives
                            // 330.
                            int i11 = s11 * 60 * 60 + s22 * 60 + s33 * 1;
                            int tcsn2 = sp2.getInt("tcsn", 0);
                            String orgId2 = sp2.getString("orgId", "");
                            int photoMark2 = sp2.getInt("photoMark", 0);
                            //本次学习时长（整分钟）
                            int i2 = i11 % 60;
                            double v;
                            if (i2 == 0) {
                                v=i11/60;
                            }else {
                                v=i11/60;
                            }
                            // Missing photos are handled the same way as on the back button. Later
                            // slots with no URL send their raw time string, and the first slot is
                            // always trimmed.
                            if (photoMark2 == 1) {
                                //拍了一张照片
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                // The save happens only after confirmation and always sends whole
                                // minutes v.
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);

                            } else if (photoMark2 == 0) {
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);
                            } else if (photoMark2 == 2) {
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                                String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl2.equals("")) {
                                    userTcPhoto1.setSnapTime(numFifthpartstr);
                                    userTcPhoto1.setUrl(imgurl2);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                }
                                photoList.add(userTcPhoto1);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);
                            } else if (photoMark2 == 3) {
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                                String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                                String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                                String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl2.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl2);
                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                }
                                photoList.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    userTcPhoto2.setSnapTime(numFifthpartstr);
                                    userTcPhoto2.setUrl(imgurl3);
                                } else {
                                    String substring2 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                }
                                photoList.add(userTcPhoto2);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);
                            } else if (photoMark2 == 4) {
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                                String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                                String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                                String numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                                String imgurl4 = sp2.getString("imgurl3" + otcSn2+learnsn2, "");
                                String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl2.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl2);
                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                }
                                photoList.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(imgurl3);
                                } else {
                                    String substring2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                }
                                photoList.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl4.equals("")) {
                                    userTcPhoto3.setSnapTime(numFifthpartstr);
                                    userTcPhoto3.setUrl(imgurl4);
                                } else {
                                    String substring3 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                }
                                photoList.add(userTcPhoto3);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);
                            } else if (photoMark2 == 5) {
                                LogUtils.e("readLength", v + "");
                                //拿到图片的路径
                                String imgurl1 = sp2.getString("imgurl" + otcSn2+learnsn2, "");
                                String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                String imgurl2 = sp2.getString("imgurl1" + otcSn2+learnsn2, "");
                                String numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                                String imgurl3 = sp2.getString("imgurl2" + otcSn2+learnsn2, "");
                                String numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                                String imgurl4 = sp2.getString("imgurl3" + otcSn2+learnsn2, "");
                                String numfourpartstr = sp2.getString("numfourpartstr" + otcSn2, "");
                                String imgurl5 = sp2.getString("imgurl4" + otcSn2+learnsn2, "");
                                String numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl1);
                                photoList.add(userTcPhoto);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl2.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl2);
                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                }
                                photoList.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(imgurl3);
                                } else {
                                    String substring2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                }
                                photoList.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl4.equals("")) {
                                    userTcPhoto3.setSnapTime(numfourpartstr);
                                    userTcPhoto3.setUrl(imgurl4);
                                } else {
                                    String substring3 = numfourpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                }
                                photoList.add(userTcPhoto3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (imgurl5.equals("")) {
                                    userTcPhoto4.setSnapTime(numFifthpartstr);
                                    userTcPhoto4.setUrl(imgurl5);
                                } else {
                                    String substring4 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl5);
                                }
                                photoList.add(userTcPhoto4);
                                String strphotoList = new Gson().toJson(photoList);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(userId3, orgId2, tcsn2, otcSn2, learnsn2, v, photoList);
                            }

                        }
                    });
                    // Continuing study only closes the dialog. The preferences and timers are
                    // untouched.
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
                // As in the other cases, a photoMark outside 0 to 5 ends here without a call or
                // message.
                break;
        }
    }

    private void initsavedata(String orgId, String statYm, int otcSn, int tcsn, int sn, double learnTime,
                              List<UserTcPhoto> userTcPhotoList) {
        // Not cancelable, so the user cannot dismiss it while the save request is in flight.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Same call as initsavedata1 and initsuredata except for the flag 0 and the trailing 4;
        // only this variant shows a dialog.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnTime, 0, userTcPhotoList, this, 4);
    }

    private void initsavedata1(String orgId, String statYm, int otcSn, int tcsn, int sn, double learnTime,
                               List<UserTcPhoto> userTcPhotoList) {
        // Same save as initsavedata but with the trailing 5 and no progress dialog.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnTime, 0, userTcPhotoList, this, 5);
    }


    private void initsuredata(String orgId, String statYm, int otcSn, int tcsn, int sn, int learnSn,
                              List<UserTcPhoto> userTcPhotoList) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Flag 1 here, where the two save variants pass 0, with the trailing 3.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcsn, sn, learnSn, 1, userTcPhotoList, this, 3);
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

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();

        web.getSettings().setSavePassword(false);
        web.getSettings().setSaveFormData(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        //隐藏滚动条
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);

        // Links inside the page are swallowed because shouldOverrideUrlLoading returns true, so
        // the view never leaves the loaded page.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("测试", "onPageFinished: ");
                // Re-run after every finished load so images in the new page get the click hook
                // under the name jsCallJavaObj.
                JSImgUtil.setWebImageClick(view, "jsCallJavaObj");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;

            }
        });

        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //监听全屏切换
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer drives the video player's automatic full-screen switch when the device
        // is rotated.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        final int minPer = bundle.getInt("minPer");
        final String orgId = bundle.getString("orgId");
        final String statYm = bundle.getString("statYm");
        final int otcSn = bundle.getInt("otcSn");
        final int tcsn = bundle.getInt("tcsn");
        final int sn = bundle.getInt("sn");
        final int learnsn = bundle.getInt("learnsn");
        final int photoMark = bundle.getInt("photoMark");
        final int signMark = bundle.getInt("signMark");
        final int readLength = (int) bundle.getDouble("readLength");
        final int faceRecgMark = bundle.getInt("faceRecgMark");
        final int qpSn = bundle.getInt("qpSn");
        List UserCourseDetailList = (List) bundle.getSerializable("CourseDetailList");
        // One preferences file per user id, so two users on one device keep separate course state.
        SharedPreferences temp1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edt = temp1.edit();
        edt.putInt("minPer", minPer);
        edt.putString("orgId", orgId);
        edt.putInt("otcSn", otcSn);
        edt.putInt("tcsn", tcsn);
        edt.putInt("sn", sn);
        edt.putInt("readLength", readLength);
        edt.putInt("learnsn", learnsn);
        edt.putInt("photoMark", photoMark);
        edt.putInt("signMark", signMark);//加签
        // Cleared on every open, so a photo path from an earlier session is not reused.
        edt.putString("photoUrl", "");//图片的路径
        edt.putInt("faceRecgMark", faceRecgMark);//人脸识别标记
        edt.putInt("qpSn", qpSn);//题目编号
        if (readLength > 0) {
            int presentTime = readLength * 60;
            String total = getStringTime(presentTime);
            // Math.random is in [0,1), so this yields 20 to 30 inclusive; readLength 5 gives
            // presentTime 300 and intfirsttime 320 to 330.
            int plusTime = (int) (20 + Math.random() * (30 - 20 + 1));
            int plurTime1 = presentTime + plusTime;
            // Keys join the numbers without a separator, e.g. otcSn 12 with learnsn 3 gives
            // format123, as does otcSn 1 with learnsn 23.
            edt.putString("format" + otcSn + learnsn, total);
            edt.putInt("intfirsttime" + otcSn, plurTime1);
        } else {
            edt.putString("format" + otcSn + learnsn, "");
            // 80 to 90 inclusive, by the same rounding as the 20 to 30 range.
            int number = (int) (80 + Math.random() * (90 - 80 + 1));
            int plusTime1 = (int) (20 + Math.random() * (30 - 20 + 1));
            edt.putInt("intfirsttime" + otcSn, plusTime1);
            edt.putInt("intfirsttime2" + otcSn, number);
        }
        edt.putString("statYm", statYm);
        edt.putString("listCourse", new Gson().toJson(UserCourseDetailList));
        // Must be written before initSeekba, because musicPrepared reads otcSn and learnsn back
        // from this file to build its audio key.
        edt.commit();
        // photoMark 1 sends message 0 and marks 0, 2, 3, 4, 5 send messages 2, 3, 4, 5, 6; any
        // other value sends nothing.
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread only queues the message; it is handled on the looper mHandler
                    // belongs to.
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
//        开启摄像头
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // Each front-facing camera found releases the previous one first, so the last front camera
        // in the list is the one left open.
        for (int i = 0; i < cameraCount; i++) {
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
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();

    }


    private void initSeekba() {


        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress and duration are both milliseconds, since updateProgress sets max to
                // the duration and progress to the current position.
                int musicDuration = mediaPlayer.getDuration();
                // A duration of -1 means the player has nothing usable loaded, so the labels are
                // left as they are.
                if (musicDuration == -1) {
                    return;
                }
                if (musicDuration < 0) {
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
                // Releasing the thumb always resumes playback, even if the player was paused.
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


    /**
     * The label shows the current state, not the action: 播放 means playing, so a tap pauses, and 暂停
     * means paused, so a tap resumes.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    public void start() {
        mediaPlayer.start();
        // Restarts the once-a-second progress loop that pause stops.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");

    }

    public void pause() {
        mediaPlayer.pause();
        // Removing what=0 stops the progress loop, because every queued refresh uses that code.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

    }

    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        LogUtils.e("musicDuration", musicDuration + "");
        // Guards the refreshes that run while the player is still preparing or has no source.
        if (musicDuration == -1) {
            return;
        }
        int musicCurrPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicCurrPosition);
        musicSeekBar.setMax(musicDuration);
    }


    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // The old player is released and dropped, so each call works on a fresh MediaPlayer.
                musicHandler.removeMessages(0);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // 设置音频库类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences accessAudioUrl = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            String accessAudioUrl1 = accessAudioUrl.getString("accessAudioUrl" + accessAudioUrl.getInt("otcSn", 0) + accessAudioUrl.getInt("learnsn", 0), "");
            // With no stored URL the new player stays without a data source and nothing is
            // prepared.
            if (accessAudioUrl1.equals("")) {
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl1);
            mediaPlayer.setDataSource(this, uri);
            // Asynchronous, so onPrepared starts playback and the progress loop later, as the
            // duration cannot be read while preparing.
            mediaPlayer.prepareAsync();
            //准备结绑定
            mediaPlayer.setOnPreparedListener(this);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //播放完监听
    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    public void complete(MediaPlayer mp) {
        // initMusicPlayer builds a fresh player with its listeners, which is not started, so the
        // track can be played again from the start.
        mp.stop();
        initMusicPlayer();
        mediaPlayer.setOnPreparedListener(null);
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    //预加载后绑定监听
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        musicHandler.sendEmptyMessage(0);
    }

    //错误监听
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String error = "Media player error: what=" + what + ", extra=" + extra;
        LogUtils.e("MMP", error);
        // Returning true keeps MediaPlayer from calling the OnCompletionListener, so a failing
        // player is not rebuilt over and over; the progress loop is ended here.
        musicHandler.removeMessages(0);
        return true;
    }


    @Override
    public void onPageChanged(int page, int i1) {
        // Kept so the PDF can be reopened on the page last shown.
        pageNumber = page;

    }

    /**
     * Rebuilds the session from the stored preferences instead of the intent extras; the format
     * key is left as stored.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //监听全屏切换
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        SharedPreferences temp1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor edt = temp1.edit();
        int otcSn = temp1.getInt("otcSn", 0);
        int readLength = temp1.getInt("readLength", 0);
        if (readLength > 0) {
            int presentTime = readLength * 60;
            // Same 20 to 30 second draw as in initData, so every call stores a new random value.
            int plusTime = (int) (20 + Math.random() * (30 - 20 + 1));
            int plurTime1 = presentTime + plusTime;
            edt.putInt("intfirsttime" + otcSn, plurTime1);
            edt.commit();
        } else {
            int number = (int) (80 + Math.random() * (90 - 80 + 1));
            edt.putInt("intfirsttime2" + otcSn, number);
            int plusTime1 = (int) (20 + Math.random() * (30 - 20 + 1));
            edt.putInt("intfirsttime" + otcSn, plusTime1);
            edt.commit();
        }
        int photoMark = temp1.getInt("photoMark", 0);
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


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sent in addition to the photoMark message, after it is queued from its own
                // thread, so the order in which the two arrive is not fixed.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        initSeekba();
    }

    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }


    @Override
    public void onSuccess(String content, Call call, Response response, int requestId) {
        if (requestId == 3) {
            // The progress dialog is dismissed only for requests 3 and 4, which are the ones that
            // show it.
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(content, SignBean.class);
            SignBean.DataBean dataBean = signBean.getData();
            // finishMark 0 either offers the next course or ends it when none is left. 1 depends
            // on the stored signMark, 2 just ends the course, and 3 offers the exam.
            if (dataBean.getFinishMark() == 0) {
                // Course progress is stored in one preferences file per user. The file name is the
                // activity name followed by the user id.
                SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                        UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                String listCourse = sharedPreferences2.getString("listCourse", "");
                Gson gson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList = gson.fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0){
                    // From here on the timer fields are null. Every completed branch below cancels
                    // and clears them in the same way.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set on the window after show(), since the dialog's
                    // window content exists only once it is shown.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The user cannot dismiss the dialog with Back and must choose one of the two
                    // buttons.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The view returns to the top so the next course starts from its
                            // beginning.
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                    userId, MODE_PRIVATE);
                            // The old otcSn must be read before the second editor overwrites it.
                            // Otherwise the removals above would target the new course's keys
                            // instead of the finished one's.
                            int otcSn = sharedPreferences2.getInt("otcSn", 0);
                            int learnsn=sharedPreferences2.getInt("learnsn",0);
                            // Only the image and audio keys of the finished course are removed
                            // here. Its format, firsttime, num, intfirsttime and tag keys stay in
                            // the file.
                            SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                            // Per-course keys are the prefix followed by otcSn and learnsn joined
                            // as text. For example, otcSn 12 and learnsn 3 give "imgurl123".
                            edit1.remove("imgurl" + otcSn + learnsn);
                            edit1.remove("imgurl1" + otcSn + learnsn);
                            edit1.remove("imgurl2" + otcSn + learnsn);
                            edit1.remove("imgurl3" + otcSn + learnsn);
                            edit1.remove("imgurl4" + otcSn + learnsn);
                            edit1.remove("accessAudioUrl" + otcSn + learnsn);
                            edit1.commit();
                            // The next course is always the first entry of the saved list. Every
                            // entry sharing its otcSn is dropped from the list below, so the list
                            // shrinks on each pass until the size-zero branch is reached.
                            int tcSn = CourseDetailList.get(0).getTcSn();
                            int otcSn1 = CourseDetailList.get(0).getOtcSn();
                            int sn = CourseDetailList.get(0).getSn();
                            // The value is cast to int, so any fractional part of readLength is
                            // dropped.
                            int lenght = (int) CourseDetailList.get(0).getReadLength();
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            edit.putInt("otcSn",otcSn1);
                            edit.putInt("readLength",lenght);
                            edit.putInt("tcsn", tcSn);
                            edit.putInt("sn", sn);
                            if (lenght>0){
                                // readLength is multiplied by 60 before formatting, so a
                                // readLength of 5 is passed as 300.
                                String formattime = getStringTime(lenght * 60);
                                // The new course's format key reuses the current learnsn, because
                                // only otcSn changes between courses.
                                edit.putString("format" + otcSn1+learnsn, formattime);
                            }else {
                                edit.putString("format" + otcSn1+learnsn,"");
                            }
                            ArrayList<SpecifiedLearningCourseBean.RowsBean> rowlist = new ArrayList<>();
                            // The list is rebuilt from the saved list without the chosen course
                            // and saved back as JSON under listCourse.
                            rowlist.clear();
                            for (int i = 0; i < CourseDetailList.size(); i++) {
                                if (CourseDetailList.get(i).getOtcSn() != otcSn1) {
                                    rowlist.add(CourseDetailList.get(i));
                                }
                            }
                            String rowlists = new Gson().toJson(rowlist);
                            edit.putString("listCourse", rowlists);
                            edit.commit();

                            // Playback of the previous course's video stops before the next course
                            // loads.
                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // Stopping the player and removing message 0 halts the progress
                            // updates, so the seek bar and time labels can be reset to zero.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));

                            // After the new otcSn, tcsn, sn and readLength are stored, the page is
                            // reloaded for the next course.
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
                            SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                    userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            int otcSn = sharedPreferences2.getInt("otcSn", 0);
                            int learnsn=sharedPreferences2.getInt("learnsn",0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            // Leaving after a finished course removes the full set of that
                            // course's keys, including its timing and tag keys.
                            edit.remove("format" + otcSn+learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime"+otcSn);
                            edit.remove("tag"+otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                }else if (CourseDetailList.size() == 0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences3.edit();
                    int otcSn = sharedPreferences3.getInt("otcSn", 0);
                    int learnsn=sharedPreferences3.getInt("learnsn",0);
                    // The last course has been handed in, so all of its keys are removed before
                    // closing.
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            }else if (dataBean.getFinishMark() == 1){
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+
                        userId, MODE_PRIVATE);

                int signMark = sharedPreferences.getInt("signMark", 0);
                // Any signMark of 1 or more opens the signing screen for learnsn, with an empty
                // picture URL and signMark fixed at 1. A signMark of 0 closes the screen directly.
                if (signMark >= 1) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences2.edit();

                    int otcSn = sharedPreferences2.getInt("otcSn", 0);
                    int learnsn=sharedPreferences2.getInt("learnsn",0);

                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("sn", learnsn);
                    bundle1.putString("signPicUrl", "");
                    // The signing screen receives learnsn under the key "sn", not the course's own
                    // sn.
                    bundle1.putInt("signMark", 1);
                    startActivity(SignActivity.class, bundle1);
                    // finish() does not end this method, so the toast and the key removals below
                    // still run and commit synchronously.
                    finish();
                    showToast("该课程提交成功");
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                    int otcSn = sharedPreferences2.getInt("otcSn", 0);
                    int learnsn=sharedPreferences2.getInt("learnsn",0);
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            } else if (dataBean.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                        userId, MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                int otcSn = sharedPreferences2.getInt("otcSn", 0);
                int learnsn=sharedPreferences2.getInt("learnsn",0);
                edit1.remove("imgurl" + otcSn + learnsn);
                edit1.remove("imgurl1" + otcSn + learnsn);
                edit1.remove("imgurl2" + otcSn + learnsn);
                edit1.remove("imgurl3" + otcSn + learnsn);
                edit1.remove("imgurl4" + otcSn + learnsn);
                edit1.remove("format" + otcSn+learnsn);
                edit1.remove("firsttime" + otcSn);
                edit1.remove("num" + otcSn);
                edit1.remove("accessAudioUrl" + otcSn + learnsn);
                edit1.remove("intfirsttime"+otcSn);
                edit1.remove("tag"+otcSn);
                edit1.commit();
                finish();
                showToast("该课程提交成功");



            } else if (dataBean.getFinishMark() == 3) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("您已完成本月学习，是否进行考试？");
                TextView positiveButton = view.findViewById(R.id.positiveButton);
                TextView negativeButton = view.findViewById(R.id.negativeButton);
                positiveButton.setText("去考试");
                negativeButton.setText("离开");
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                        int otcSn = sharedPreferences2.getInt("otcSn", 0);
                        // orgId, qpSn and learnsn for the exam screen come from the per-user
                        // progress file.
                        String orgId = sharedPreferences2.getString("orgId", "");
                        int learnsn=sharedPreferences2.getInt("learnsn",0);
                        int qpSn = sharedPreferences2.getInt("qpSn", 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn",learnsn);
                        startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                        // The removals after finish() still run, because finish() only schedules
                        // the close.
                        finish();
                        showToast("该课程提交成功");
                        edit1.remove("imgurl" + otcSn + learnsn);
                        edit1.remove("imgurl1" + otcSn + learnsn);
                        edit1.remove("imgurl2" + otcSn + learnsn);
                        edit1.remove("imgurl3" + otcSn + learnsn);
                        edit1.remove("imgurl4" + otcSn + learnsn);
                        edit1.remove("format" + otcSn+learnsn);
                        edit1.remove("firsttime" + otcSn);
                        edit1.remove("num" + otcSn);
                        edit1.remove("accessAudioUrl" + otcSn + learnsn);
                        edit1.remove("intfirsttime"+otcSn);
                        edit1.remove("tag"+otcSn);
                        edit1.commit();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The organisation shown on return is taken from the "homefgt" file, not
                        // from the per-user progress file used elsewhere.
                        SharedPreferences sharedPreferences = getSharedPreferences("homefgt",MODE_PRIVATE);
                        String orgName = sharedPreferences.getString("orgName", "");
                        String orgId = sharedPreferences.getString("orgId", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("orgName", orgName);
                        startActivity(AccidentTrainingActivity.class, bundle);
                        finish();
                    }
                });
            }
        }

        if (requestId == 4) {
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).edit();
            // A successful request 4 wipes the whole per-user progress file, not just the current
            // course's keys.
            sharedPreferences.clear();//数据清空
            sharedPreferences.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask=null;
            timer1=null;
            finish();
        }
        // The base class handles the response after this screen's own handling.
        super.onSuccess(content, call, response, requestId);
    }

    @Override
    public void onFailure(Call call, int requestId) {
        // The base class handles the failure first, then the progress dialog for request 3 or 4 is
        // closed with a retry hint.
        super.onFailure(call, requestId);
        if (requestId==3){
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }else if (requestId==4){
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFail(int code, String err, String error, String message, int contentId) {
        // For requests 3 and 4 the server's message is shown in a notice dialog. Closing it leaves
        // the screen open so the user can retry.
        if (contentId == 3){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (contentId == 4){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(message);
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
     * Fills the course photo slots for the current user. Reads the course sn from the per-user
     * preference file, requests that course's photos, then shows up to photoMark of them. A photo
     * is shown only when the section's recorded playback time is at least one minute. Each url
     * that is shown is also saved to the same file.
     */
    private void initcoursephoto() {

        // sn identifies the course whose photos are requested. It reads 0 when the per-user file
        // has no "sn" entry, and 0 means no request is made.
        int sn = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("sn", 0);
        // Without a course sn the extra row is hidden and only the first slot is set to tongming.
        // The other slots keep whatever they already held.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
        } else {
            //获取课程配置信息
            showLoadingDialog("");
            // The course sn is appended as the last path segment; sn 7 requests BASE_URL followed
            // by "course/userTcPhoto/findTc/7".
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn);
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    // The loading dialog opened before the request is closed first, before
                    // parsing, so it is gone whichever branch below runs.
                    dismissLoadingDialog();
                    // fastjson maps the response body onto SpecifiedPhotoBean. Rows are used
                    // strictly by position, so their order decides which slot each photo lands in.
                    SpecifiedPhotoBean photoBean = JSON.parseObject(json, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = photoBean.getRows();
                    // A response without a rows list counts as one with no photos.
                    if (rows == null) {
                        rows = new ArrayList<>();
                    }
                    // The per-user preference file is named
                    // "AccidentTrainingCourseDetalisActivity" followed by the user id, the same
                    // name used to read sn. Each user therefore keeps separate sn, photoMark,
                    // otcSn, learnsn, time and url entries.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    //拍照指定
                    int photoMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).getInt("photoMark", 0);
                    // photoMark sets how many photo slots this course uses, from 1 to 5. At most
                    // that many rows are shown, always taken from the start of rows. It is read
                    // when the response arrives, not when the request was sent. Any other value,
                    // including the default 0 when the key is absent, matches no branch and leaves
                    // every view and le_course1 as they were.
                    if (photoMark == 1) { //一个
                        le_course1.setVisibility(View.GONE);
                        // No photos came back, so only the first slot is reset and nothing is read
                        // or saved.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            // Only the first row is used even when more came back, because
                            // photoMark 1 allows a single slot.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            // A row without a url leaves the slot at tongming and skips both the
                            // time check and the save.
                            if (imgurl == null) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                // This is the same per-user file as the photoMark read above.
                                // otcSn, learnsn, the time record and the saved urls all live in
                                // it.
                                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                                // otcSn and learnsn read 0 when absent. Together they form the
                                // suffix of both the time record key and the url keys.
                                int otcSn = preferences.getInt("otcSn", 0);
                                int learnsn = preferences.getInt("learnsn", 0);
                                //记录播放环节时间
                                String format = preferences.getString("format" + otcSn + learnsn, "");
                                // The time record key joins otcSn and learnsn as decimal text with
                                // no separator; otcSn 12 and learnsn 3 read "format123". The
                                // imgurl keys written below use the same suffix, so a saved url is
                                // found again with the same otcSn and learnsn that produced this
                                // time. A missing record reads as "" and leaves the first slot at
                                // tongming.
                                if (format.equals("")) {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                } else {
                                    // The record must hold at least three colon-separated integer
                                    // fields, hours first, because split[2] and Integer.valueOf
                                    // rely on that shape.
                                    String[] split = format.split(":");
                                    String time1 = split[0];
                                    String time2 = split[1];
                                    String time3 = split[2];
                                    // Converts the recorded hours:minutes:seconds text to whole
                                    // seconds. For example "01:02:03" gives 1*3600 + 2*60 + 3 =
                                    // 3723, and "00:00:59" gives 59. Leading zeros are accepted
                                    // because Integer.valueOf parses "01" as 1.
                                    int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                    // A section counts only after at least 60 seconds of recorded
                                    // playback, so 60 passes and 59 does not. Below that the slot
                                    // falls back to the tongming image and no url is saved, so
                                    // nothing under the imgurl keys is written for a section
                                    // played less than a minute.
                                    if (time >= 60) {
                                        // The url is saved under "imgurl" plus the otcSn and
                                        // learnsn suffix before the image is requested. commit
                                        // writes to disk synchronously, so the entry already
                                        // exists when Picasso starts loading.
                                        Editor edit = preferences.edit();
                                        edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                        edit.commit();
                                        // contains is a plain substring test on the whole url
                                        // text. A url that holds aliyuncs.com anywhere is loaded
                                        // as given.
                                        if (imgurl.contains("aliyuncs.com")) {
                                            //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                            Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        } else {
                                            //不包含，则拼接地址
                                            Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        }
                                    } else {
                                        // Under a minute the slot shows tongming. Any url saved
                                        // earlier under this key is left as it was.
                                        show_camera_iv.setImageResource(R.mipmap.tongming);
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 2) { //两个
                        // With photoMark 2 the extra row is always hidden, since no more than two
                        // slots are used.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 2) {
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            // Without a time record only show_camera_iv is reset. show_camera_iv1
                            // keeps whatever image it already had.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // The second slot reuses the same time value. Both photos
                                // therefore either load together or both fall back to tongming,
                                // since there is no per-photo threshold. Its url goes under
                                // "imgurl1" with the shared suffix.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 3) { //三个
                        // photoMark 3 also always hides the extra row. Up to three slots are
                        // filled depending on how many rows came back.
                        le_course1.setVisibility(View.GONE);
                        //三个图片
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // One row under photoMark 3: only the first slot is filled, and its
                            // url is saved under "imgurl".
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // Two rows under photoMark 3: slots 0 and 1 only, and show_camera_iv2
                            // is left untouched.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // Three or more rows: rows 0 to 2 fill the three slots, and further
                            // rows are ignored.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                // Third slot: its url is saved under "imgurl2" with the shared
                                // suffix and gated by the same one-minute check as the first two.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 4) { //四个
                        // photoMark 4 sets the extra row's visibility in each size branch. It
                        // becomes visible only when four rows are available to fill four slots.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            //四个图片
                        } else if (rows.size() == 1) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 4) {
                            // Four or more rows: the extra row is made visible and rows 0 to 3
                            // fill four slots. A fifth row, if any, is ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                // Fourth slot: its url is saved under "imgurl3" and shown in
                                // show_camera_iv3, gated by the shared time.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 5) { //5个
                        // photoMark 5: the extra row is hidden for zero to three rows and visible
                        // for four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 4) {
                            // Exactly four rows under photoMark 5: four slots are filled, and
                            // show_camera_iv4 is left untouched.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // Five or more rows: all five slots are filled from rows 0 to 4, and
                            // further rows are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String imgurl4 = photoBean.getRows().get(4).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numfourpart = preferences.getInt("numfourpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                //分开时间
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                                // Fifth slot: its url is saved under "imgurl4" and shown in
                                // show_camera_iv4, with the same shared time gate as the other
                                // four.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl4" + otcSn + learnsn, imgurl4);
                                    edit.commit();
                                    if (imgurl4.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    dismissLoadingDialog();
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

    }

    private void initcoursesubject() {
        String user = UserManger.getUserInfo().getData().getUserId();
        // Preferences live in one file per user, named after this class plus the user id. If
        // "tcsn" was never stored, the request asks for course 0.
        SharedPreferences tcsn = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int tcaSn = tcsn.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcaSn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty question list hides the header and detaches the adapter. rowscourseList
                // keeps its earlier rows, but they are no longer shown.
                if (rows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;
                }
                // Cleared before refilling so a repeated load does not duplicate rows; the adapter
                // is built on this same list object.
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(AccidentTrainingCourseDetalisActivity.this, rowscourseList, R.layout.course_detail_item);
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

    private void initcourseData() {
        String user = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences tcsn = this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int tcaSn = tcsn.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcaSn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = data.getAccessVideoUrl();
                // video() reads "readLength" to set the resume point, and photo() writes the
                // checkpoint seconds that later steps read from preferences.
                video(accessVideoUrl);
                String accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
                photo(courseLength);
                String courseContent = data.getCourseContent();
                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    //判断文件是否存在
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        File file = new File(filePath);
                        displayFromFile(file);
                    }
                }
                if (courseContent != null) {
                    String[] imgurls = JSImgUtil.returnImageUrlsFromHtml(courseContent);
                    // The bridge is exposed to page script as "jsCallJavaObj" only when the HTML
                    // yields image URLs.
                    if (imgurls != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(AccidentTrainingCourseDetalisActivity.this, imgurls), "jsCallJavaObj");
                    }
                    // The HTML is handed to handler in a Message, under the Bundle key "value".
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

    public class runn implements Runnable {
        String content;

        public runn(String bean) {
            content = bean;

        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("value", content);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Forces every <img> to page width with proportional height, e.g. a 1200 px wide image is
     * scaled to the WebView width.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements images = doc.getElementsByTag("img");
        for (Element element : images) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Turns course minutes into checkpoint times in seconds and stores them under keys ending in
     * otcSn. minPer is a percentage, e.g. 20 min at 80% gives 20*60*80/100 = 960. Any photoMark
     * other than 0 to 5 writes nothing. commit() writes synchronously.
     */
    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences useotc = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
        int minPer = useotc.getInt("minPer", 0);
        int readLength = useotc.getInt("readLength", 0);
        int photoMark = useotc.getInt("photoMark", 0);
        int otcSn = useotc.getInt("otcSn", 0);
        // Marks 0 and 1 store the same single value.
        if (photoMark == 1) {
            SharedPreferences.Editor edit = useotc.edit();
            int requiredSeconds = courseLength * 60 * minPer / 100;
            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 0) {
            int requiredSeconds = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = useotc.edit();
            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 2) {
            SharedPreferences.Editor edit = useotc.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = courseSeconds * minPer / 100;
            int readSeconds = readLength * 60;
            int fifthPart;
            // If the stored read position (readSeconds) is already past requiredSeconds, the
            // checkpoint goes 4/5 of the way through the unread part. Otherwise it goes at 4/5 of
            // requiredSeconds. Math.random()*10 - 5 adds jitter in [-5, +5). Example: total 1200,
            // requiredSeconds 960, readSeconds 600 gives 768 ± 5. With readSeconds 1020 it gives
            // 1020 + 180*4/5 = 1164 ± 5.
            if (requiredSeconds < readSeconds) {
                fifthPart = (int) (readSeconds + (courseSeconds - readSeconds) * 4 / 5 - 5 + Math.random() * 10);
            } else {
                fifthPart = (int) (requiredSeconds * 4 / 5 - 5 + Math.random() * 10);
            }
            // "num" always gets the plain percentage value; the jittered point goes to
            // "numFifthpart".
            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("numFifthpart" + otcSn, fifthPart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 3) {
            SharedPreferences.Editor edit = useotc.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = courseSeconds * minPer / 100;
            int readSeconds = readLength * 60;
            int fifthPart;
            int secondPart;
            // Mark 3 adds a second point. When already past requiredSeconds, it lies halfway
            // between readSeconds+30 and the 4/5 point. Example: readSeconds 1020, total 1200 gives
            // fourFifths 1164, firstMark 1050, secondPart 1107 ± 5.
            if (requiredSeconds < readSeconds) {
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readSeconds + 30;
                secondPart = (int) (firstMark + (fourFifths - firstMark) / 2 - 5 + Math.random() * 10);

            } else {
                fifthPart = (int) (requiredSeconds * 4 / 5 - 5 + Math.random() * 10);
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 2 - 5 + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("numsecondpart" + otcSn, secondPart);
            edit.putInt("numFifthpart" + otcSn, fifthPart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 4) {
            SharedPreferences.Editor edit = useotc.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = courseSeconds * minPer / 100;
            int readSeconds = readLength * 60;
            int fifthPart;
            int secondPart;
            int thirdPart;
            // Mark 4 spaces two points at 1/3 and 2/3 of the span, stored as "numsecondpart" and
            // "numthirdpart".
            if (requiredSeconds < readSeconds) {
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readSeconds + 30;
                secondPart = (int) (firstMark + (fourFifths - firstMark) / 3 - 5 + Math.random() * 10);
                thirdPart = (int) (firstMark + ((fourFifths - firstMark) * 2 / 3) - 5 + Math.random() * 10);

            } else {
                int fourFifths = requiredSeconds * 4 / 5;
                // In this branch the 4/5 point is shifted by +5 to +10 s, not ±5.
                fifthPart = (int) (fourFifths + 5 + Math.random() * 5);
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 3 - 5 + Math.random() * 10);
                thirdPart = (int) (readSeconds + ((requiredSeconds - readSeconds) * 2 / 3) - 5 + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("numsecondpart" + otcSn, secondPart);
            edit.putInt("numthirdpart" + otcSn, thirdPart);
            edit.putInt("numFifthpart" + otcSn, fifthPart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 5) {
            SharedPreferences.Editor edit = useotc.edit();
            int courseSeconds = courseLength * 60;
            int requiredSeconds = courseSeconds * minPer / 100;
            int readSeconds = readLength * 60;
            int fifthPart;
            int secondPart;
            int thirdPart;
            int fourPart;
            // Mark 5 uses quarters, adding "numfourpart" at 3/4.
            if (requiredSeconds < readSeconds) {
                int fourFifths = readSeconds + (courseSeconds - readSeconds) * 4 / 5;
                fifthPart = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readSeconds + 30;
                secondPart = (int) (firstMark + (fourFifths - firstMark) / 4 - 5 + Math.random() * 10);
                thirdPart = (int) (firstMark + ((fourFifths - firstMark) * 2 / 4) - 5 + Math.random() * 10);
                fourPart = (int) (firstMark + ((fourFifths - firstMark) * 3 / 4) - 5 + Math.random() * 10);

            } else {
                // Same +5 to +10 s shift as mark 4.
                fifthPart = (int) (requiredSeconds * 4 / 5 + 5 + Math.random() * 5);
                secondPart = (int) (readSeconds + (requiredSeconds - readSeconds) / 4 - 5 + Math.random() * 10);
                thirdPart = (int) (readSeconds + ((requiredSeconds - readSeconds) * 2 / 4) - 5 + Math.random() * 10);
                fourPart = (int) (readSeconds + ((requiredSeconds - readSeconds) * 3 / 4 - 5) + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, requiredSeconds);
            edit.putInt("numsecondpart" + otcSn, secondPart);
            edit.putInt("numthirdpart" + otcSn, thirdPart);
            edit.putInt("numfourpart" + otcSn, fourPart);
            edit.putInt("numFifthpart" + otcSn, fifthPart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }
    }

    /**
     * A null URL hides the audio row and stores nothing; a URL is stored and the player rebuilt
     * with it.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences useotc = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
        int otcSn = useotc.getInt("otcSn", 0);
        int learnsn = useotc.getInt("learnsn", 0);
        SharedPreferences.Editor edit = useotc.edit();
        // The key joins otcSn and learnsn as text, e.g. 12 and 3 give "accessAudioUrl123".
        edit.putString("accessAudioUrl" + otcSn + learnsn, accessAudioUrl);
        edit.commit();
        initMusicPlayer();
    }

    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        Map<String, String> header = new HashMap<String, String>();
        //填入请求referer，header中的referer是用来标注链接，告诉服务器该网页是从哪个页面链接过来的。
        header.put("Referer", AppInterfaceConfig.BASE_URL);
        JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "");
        jzDataSource.headerMap.putAll(header);
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        String user = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences tcsn = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int readLength = tcsn.getInt("readLength", 0);
        // readLength is in minutes and seekToInAdvance is in milliseconds, e.g. 10 min gives
        // 600000.
        jcVideoPlayerStandard.seekToInAdvance = readLength * 1000 * 60;

        Picasso.with(getApplicationContext()).
                load(
                        R.mipmap.video
                ).
                into(jcVideoPlayerStandard.thumbImageView);
        // progressBar is reached through the class, so the seek bar is disabled for the player and
        // playback position cannot be dragged.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    /**
     * Full-screen photo prompt with a 15 s countdown. pause() is called only while the toggle text
     * reads "播放".
     */
    private void initDialog() {
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        // Built as focusable, then switched off below before showing.
        mPopWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        TextPaint tp = downtime.getPaint();
        tp.setFakeBoldText(true);

        ImageView imageView = popupView.findViewById(R.id.img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //即刻拍照
                mOffTime.cancel();
                timerTask.cancel();
                String userId = UserManger.getUserInfo().getData().getUserId();
                mPopWindow.dismiss();
                SharedPreferences sp = AccidentTrainingCourseDetalisActivity.this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");

                Bundle b = new Bundle();
                b.putInt("faceRecgMark", faceRecgMark);
                b.putString("photoUrl", photoUrl);
                // Request code 0. photoUrl is "" when none is stored.
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }


        });
        // Outside touches are ignored, so the prompt closes only through the photo button.
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // 计时器
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Counts 15 down to 0 and keeps posting 0 each second until the timer is
                // cancelled. mOffHandler receives the remaining seconds in msg.what.
                if (countTime > 0) {
                    --countTime;
                }

                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // First tick after 1 s, then every 1 s.
        mOffTime.schedule(timerTask, 1000, 1000);

    }

    /**
     * Exam photo prompt. Same pause rule and extras as initDialog, but no countdown.
     */
    private void initDialog2() {
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = popupView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupView.findViewById(R.id.le_takepicture1);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //验证照片
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = AccidentTrainingCourseDetalisActivity.this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", faceRecgMark);
                b.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }


        });
        mPopWindow2.setFocusable(false);

        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

    }

	/**
	 * initDialog3 to initDialog6 are identical except for the request code passed to
	 * TakefacePhotoActivity (2, 3, 4 and 5), which is how the returned result is told apart.
	 */
	private void initDialog3() {
		// Playback is paused only when the toggle label equals this text; any other label leaves
		// playback as it is.
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = contentView.findViewById(R.id.tv_photo1);
		tv_photo = contentView.findViewById(R.id.tv_photo);
		img_photo = contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				// The preferences file is per user: this fixed prefix plus the user id, opened
				// with mode 0 (private).
				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, MODE_PRIVATE);
				// Missing keys come through as 0 and "" and are passed on unchanged.
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
			}

		});
		// These must be set before showAtLocation, because PopupWindow applies focus and
		// outside-touch settings when it is shown and ignores later changes until it is updated.
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		// Uses a daemon timer thread, so the timer alone never keeps the process alive.
		mOffTime = new Timer(true);
		// counts down from 15 once a second and reports the remaining seconds to mOffHandler
		TimerTask o = new TimerTask() {
			int countTime = 15;

			@Override
			public void run() {
				// Floors at 0, so after 15 ticks (first at 1 s, then every 1 s, so 15 s) the
				// handler keeps receiving 0 every second until the timer is cancelled.
				if (countTime > 0) {
					--countTime;
				}
				Message message = new Message();
				message.what = countTime;
				// Runs on the timer thread; only mOffHandler touches the views.
				mOffHandler.sendMessage(message);
			}
		};
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog4() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = contentView.findViewById(R.id.tv_photo1);
		tv_photo = contentView.findViewById(R.id.tv_photo);
		img_photo = contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, MODE_PRIVATE);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 3);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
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
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog5() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = contentView.findViewById(R.id.tv_photo1);
		tv_photo = contentView.findViewById(R.id.tv_photo);
		img_photo = contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, MODE_PRIVATE);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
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
		mOffTime.schedule(o, 1000, 1000);
	}

	private void initDialog6() {
		if (tv_playorpause.getText().toString().trim().equals("播放")) {
			pause();
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.course_popwindowlayout, null);
		mPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		downtime = contentView.findViewById(R.id.tv_photo3);
		tv_photo2 = contentView.findViewById(R.id.tv_photo2);
		tv_photo4 = contentView.findViewById(R.id.tv_photo4);
		tv_photo1 = contentView.findViewById(R.id.tv_photo1);
		tv_photo = contentView.findViewById(R.id.tv_photo);
		img_photo = contentView.findViewById(R.id.img_photo);
		downtime.getPaint().setFakeBoldText(true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.img_photo1);

		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOffTime.cancel();
				timerTask.cancel();
				mPopWindow.dismiss();

				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, MODE_PRIVATE);
				int faceMark = preferences.getInt("faceRecgMark", 0);
				String photoUrl = preferences.getString("photoUrl", "");
				Bundle bundle = new Bundle();
				bundle.putInt("faceRecgMark", faceMark);
				bundle.putString("photoUrl", photoUrl);
				startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
			}

		});
		mPopWindow.setFocusable(false);
		mPopWindow.setOutsideTouchable(false);
		mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

		mOffTime = new Timer(true);
		TimerTask o = new TimerTask() {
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
		mOffTime.schedule(o, 1000, 1000);
	}

	/**
	 * While any of the four popups is showing, no touch reaches the activity's views. Dropping a
	 * check here lets the page under that popup react to touches.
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
	 * Clears the stored entry for the current course item, then re-posts a step to mHandler that
	 * is chosen by the stored photoMark.
	 */
	private void ShowSorryPopwindow() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.sorry_popwindowlayout, null);
		mSorryPopWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		ImageView img_photo1 = (ImageView) contentView
				.findViewById(R.id.sorry_img_photo1);
		img_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mSorryPopWindow.dismiss();
				String user_id = UserManger.getUserInfo().getData().getUserId();
				SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
						+ user_id, MODE_PRIVATE);
				int photoMark = preferences.getInt("photoMark", 0);
				SharedPreferences.Editor editor = preferences.edit();
				int otcSn = preferences.getInt("otcSn", 0);
				int learnsn = preferences.getInt("learnsn", 0);
				// The two ints are joined with no separator, so otcSn 12 with learnsn 3 gives the
				// key "format123".
				editor.remove("format" + otcSn + learnsn);
				// commit() writes synchronously, so the entry is gone before any handler message
				// below is posted.
				editor.commit();
				// photoMark maps 1→0, 2→3, 3→4, 4→5 and 5→6; any other value, including the
				// default 0, posts nothing.
				if (photoMark == 1) {
					// The thread only posts the message; the work runs wherever mHandler's looper
					// runs.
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

		mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
	}



    // Checks the study time and quiz answers, then saves or submits the photo records.
    @Override
    public void onBackPressed() {
        // When the video player takes the back press itself, nothing below runs and the session
        // state is left untouched.
        if (Jzvd.backPress()) {
            return;
        }

        String userID = UserManger.getUserInfo().getData().getUserId();
        // All session state lives in one preferences file per user. Every key read below must
        // match the spelling used where it is written, including case.
        SharedPreferences mPerf = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userID, this.MODE_PRIVATE);
        int otcsn = mPerf.getInt("otcSn", 0);
        int learnsn = mPerf.getInt("learnsn", 0);
        // The key is the two serial numbers appended as digits: otcSn 12 and learnsn 3 read
        // "format123".
        String longtime = mPerf.getString("format" + otcsn + learnsn, "");
        int courseLength = mPerf.getInt("courseLength", 0);


        // studied time is stored as "hh:mm:ss"
        String[] split = longtime.split(":");
        // The quote appended here and the apostrophe appended below are both removed again by the
        // substring calls. The parsed values are the same as parsing split[0] and split[2]
        // directly.
        String jstr = split[0]+"\"";
        String pstr = split[1];
        String fstr = split[2]+"\'";
        int jshi = (Integer.valueOf(jstr.substring(0, jstr.length() - 1))) * 3600;
        int fen = (Integer.valueOf(pstr)) * 60;
        int miao = Integer.valueOf(fstr.substring(0, fstr.length() - 1)) * 1;
        // Total studied seconds, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723.
        int alltime = jshi + fen + miao;
        // Course length is stored in minutes, so 20 becomes 1200 seconds. If courseLength was
        // never stored, needtime is 0 and any session of a minute or more takes the completion
        // branch.
        int needtime = courseLength * 60;
        //低于一分钟的进度不保存

        if (alltime < 60) {
            final AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
            View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);

            TextView viewById = inflate.findViewById(R.id.message);
            viewById.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");

            TextView positiveButton = inflate.findViewById(R.id.positiveButton);
            TextView negativeButton = inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            // The custom layout is installed after show(), because the dialog builds its own
            // window content when first shown and would replace a layout set earlier.
            final AlertDialog dialog2 = exitDialog.create();
            dialog2.show();
            dialog2.getWindow().setContentView(inflate);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only the two buttons can close this dialog; back and outside touches are ignored.
            dialog2.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();

                    String userID = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mPerf1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userID, MODE_PRIVATE);
                    SharedPreferences.Editor edit = mPerf1.edit();
                    // Clears every key in this user's file, not only this course's entries. The
                    // next visit starts the course with no stored progress.
                    edit.clear();
                    edit.commit();
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    // The activity ends only after the stored state and both timers are cleared.
                    finish();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the activity and its running timers as they were, so studying
                    // continues.
                    dialog2.dismiss();
                }
            });
            return;
        } else if (alltime < needtime) {
            int otcsn1 = mPerf.getInt("otcSn", 0);
            int learnsn1 = mPerf.getInt("learnsn", 0);
            int tcsn1 = mPerf.getInt("tcsn", 0);
            String orgId1 = mPerf.getString("orgId", "");
            int photoMark1 = mPerf.getInt("photoMark", 0);
            double readLength;
            // Both branches use integer division, so readLength is whole minutes with the
            // remainder dropped: 3723 s gives 62.0, 119 s gives 1.0.
            if (alltime % 60 == 0) {
                readLength = alltime / 60;
            } else {
                readLength = alltime / 60;
            }

            // photoMark is the number of photo slots for the course (1 to 5); 0 is handled as a
            // single slot whose time is sent as stored. Any other value saves nothing, but back
            // still returns without finishing.
            if (photoMark1 == 1) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                // Takes the five characters at indices 3 to 7 of the stored time. The stored
                // string must be at least 8 characters long or substring throws.
                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            } else if (photoMark1 == 0) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firsttime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            } else if (photoMark1 == 2) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");

                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);
                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                // A slot without a photo keeps its time string as stored, so a short or empty time
                // is only sliced when a photo exists.
                if (imgurl1.equals("")) {
                    userTcPhoto1.setSnapTime(numfifthpartstr);
                    userTcPhoto1.setUrl(imgurl1);
                } else {
                    // With two slots, the second slot's time comes from the "numFifthpartstr" key.
                    // The last slot always reads that key, whatever the slot count.
                    String secondTestTime = numfifthpartstr.substring(3, 8);
                    userTcPhoto1.setSnapTime(secondTestTime);
                    userTcPhoto1.setUrl(imgurl1);
                }
                photoList1.add(userTcPhoto1);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            } else if (photoMark1 == 3) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                // Slot keys run "numsecondpartstr", "numthirdpartstr", "numfourpartstr", then
                // "numFifthpartstr" for the last slot. Note the capital F on the last one.
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");

                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                if (imgurl1.equals("")) {
                    userTcPhoto1.setSnapTime(numsecondpartstr);
                    userTcPhoto1.setUrl(imgurl1);
                } else {
                    String secondTestTime = numsecondpartstr.substring(3, 8);
                    userTcPhoto1.setSnapTime(secondTestTime);
                    userTcPhoto1.setUrl(imgurl1);
                }
                photoList1.add(userTcPhoto1);
                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                if (imgurl2.equals("")) {
                    userTcPhoto2.setSnapTime(numfifthpartstr);
                    userTcPhoto2.setUrl(imgurl2);
                } else {
                    String thirdTestTime = numfifthpartstr.substring(3, 8);
                    userTcPhoto2.setSnapTime(thirdTestTime);
                    userTcPhoto2.setUrl(imgurl2);
                }
                photoList1.add(userTcPhoto2);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            } else if (photoMark1 == 4) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");
                String numthirdpartstr = mPerf.getString("numthirdpartstr" + otcsn1, "");
                String imgurl3 = mPerf.getString("imgurl3" + otcsn1 + learnsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");


                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                if (imgurl1.equals("")) {
                    userTcPhoto1.setSnapTime(numsecondpartstr);
                    userTcPhoto1.setUrl(imgurl1);
                } else {
                    String secondTestTime = numsecondpartstr.substring(3, 8);
                    userTcPhoto1.setSnapTime(secondTestTime);
                    userTcPhoto1.setUrl(imgurl1);
                }
                photoList1.add(userTcPhoto1);

                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                if (imgurl2.equals("")) {
                    userTcPhoto2.setSnapTime(numthirdpartstr);
                    userTcPhoto2.setUrl(imgurl2);
                } else {
                    String thirdTestTime = numthirdpartstr.substring(3, 8);
                    userTcPhoto2.setSnapTime(thirdTestTime);
                    userTcPhoto2.setUrl(imgurl2);
                }
                photoList1.add(userTcPhoto2);

                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                if (imgurl3.equals("")) {
                    userTcPhoto3.setSnapTime(numfifthpartstr);
                    userTcPhoto3.setUrl(imgurl3);
                } else {
                    String fourTestTime = numfifthpartstr.substring(3, 8);
                    userTcPhoto3.setSnapTime(fourTestTime);
                    userTcPhoto3.setUrl(imgurl3);
                }
                photoList1.add(userTcPhoto3);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            } else if (photoMark1 == 5) {
                LogUtils.e("readLength", readLength + "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");
                String numthirdpartstr = mPerf.getString("numthirdpartstr" + otcsn1, "");
                String imgurl3 = mPerf.getString("imgurl3" + otcsn1 + learnsn1, "");
                String numfourpartstr = mPerf.getString("numfourpartstr" + otcsn1, "");
                String imgurl4 = mPerf.getString("imgurl4" + otcsn1 + learnsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");

                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);


                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                if (imgurl1.equals("")) {
                    userTcPhoto1.setSnapTime(numsecondpartstr);
                    userTcPhoto1.setUrl(imgurl1);
                } else {
                    String secondTestTime = numsecondpartstr.substring(3, 8);
                    userTcPhoto1.setSnapTime(secondTestTime);
                    userTcPhoto1.setUrl(imgurl1);
                }
                photoList1.add(userTcPhoto1);

                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                if (imgurl2.equals("")) {
                    userTcPhoto2.setSnapTime(numthirdpartstr);
                    userTcPhoto2.setUrl(imgurl2);
                } else {
                    String thirdTestTime = numthirdpartstr.substring(3, 8);
                    userTcPhoto2.setSnapTime(thirdTestTime);
                    userTcPhoto2.setUrl(imgurl2);
                }
                photoList1.add(userTcPhoto2);

                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                if (imgurl3.equals("")) {
                    userTcPhoto3.setSnapTime(numfourpartstr);
                    userTcPhoto3.setUrl(imgurl3);
                } else {
                    String fourTestTime = numfourpartstr.substring(3, 8);
                    userTcPhoto3.setSnapTime(fourTestTime);
                    userTcPhoto3.setUrl(imgurl3);
                }
                photoList1.add(userTcPhoto3);

                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                if (imgurl4.equals("")) {
                    userTcPhoto4.setSnapTime(numfifthpartstr);
                    userTcPhoto4.setUrl(imgurl4);
                } else {
                    String fifthTestTime = numfifthpartstr.substring(3, 8);
                    userTcPhoto4.setSnapTime(fifthTestTime);
                    userTcPhoto4.setUrl(imgurl4);
                }
                photoList1.add(userTcPhoto4);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, readLength, photoList1);

            }
            // Returns here even when photoMark matched no branch, leaving the activity open.
            return;
        } else if (alltime >= needtime) {
            // Stops at the first question that fails. Unanswered is checked before wrong, and the
            // message numbers questions from 1.
            if (rowscourseList.size() != 0) {
                for (int i = 0; i < rowscourseList.size(); i++) {
                    if (rowscourseList.get(i).isSelect() == false) {
                        TiShiDialog.Builder tiShiDialog = new TiShiDialog.Builder(this);
                        tiShiDialog.setMessage("第" + (i + 1) + "测验题未答，请答题");
                        tiShiDialog.setTitle("提示:");
                        tiShiDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        TiShiDialog dialog = tiShiDialog.create();
                        dialog.show();
                        return;
                    } else {
                        if (!rowscourseList.get(i).isLOOP()) {
                            TiShiDialog.Builder tiShiDialog = new TiShiDialog.Builder(this);
                            tiShiDialog.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                            tiShiDialog.setTitle("提示:");
                            tiShiDialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            TiShiDialog dialog = tiShiDialog.create();
                            dialog.show();
                            return;
                        }
                    }
                }
            }

            // These come from the same file as otcsn and learnsn above, so the submit calls below,
            // which use the earlier pair, send the same values.
            int otcsn1 = mPerf.getInt("otcSn", 0);
            int learnsn1 = mPerf.getInt("learnsn", 0);

            int tcsn1 = mPerf.getInt("tcsn", 0);
            String orgId1 = mPerf.getString("orgId", "");
            int photoMark1 = mPerf.getInt("photoMark", 0);

            if (photoMark1 == 1) {
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                // Unlike the partial branch, the completion branch's photoMark 2 to 5 cases slice
                // every slot's time even when that slot's photo is missing. Every stored slot time
                // must therefore be at least 8 characters before the user reaches the end of the
                // course.
                String firstTestTime = firsttime.substring(3, 8);
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                // The JSON is only logged; the list object itself is what gets saved or submitted.
                LogUtils.e("strphotoList", strphotoList);

                // A course with all its photos is submitted as complete for the full courseLength.
                // Without its photo it is only saved, with courseLength as the minutes read.
                if (!imgurl.equals("")) {
                    // Non-cancelable so the user cannot leave while the submission is pending. The
                    // dialog stays in a field so it can be closed once the request returns.
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);
                } else {
                    initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, courseLength, photoList1);
                }

            } else if (photoMark1 == 0) {
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                List<UserTcPhoto> photoList1 = new ArrayList<>();
                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firsttime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                // Always submitted with the raw first time, not a slice of it, matching the
                // partial branch's photoMark 0 case.
                mProgressDialog = new ProgressDialog(this, 2);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();

                new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);

            } else if (photoMark1 == 2) {
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String firstTestTime = firsttime.substring(3, 8);

                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");
                // The second slot's time is read from "numFifthpartstr", as in the partial branch,
                // so both paths send the same snap time for the last slot.
                String secondTestTime = numfifthpartstr.substring(3, 8);

                List<UserTcPhoto> photoList1 = new ArrayList<>();

                UserTcPhoto userTcPhoto = new UserTcPhoto();
                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);
                photoList1.add(userTcPhoto);
                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                userTcPhoto1.setSnapTime(secondTestTime);
                userTcPhoto1.setUrl(imgurl1);
                photoList1.add(userTcPhoto1);


                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                // One missing photo out of the set is enough to fall back to saving instead of
                // submitting. The same rule holds for three, four and five slots below.
                if (imgurl.equals("") || imgurl1.equals("")) {
                    initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, courseLength, photoList1);
                } else {
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);
                }


            } else if (photoMark1 == 3) {
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");
                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");


                String firstTestTime = firsttime.substring(3, 8);
                String secondTestTime = numsecondpartstr.substring(3, 8);
                String thirdTestTime = numfifthpartstr.substring(3, 8);
                List<UserTcPhoto> photoList1 = new ArrayList<>();

                UserTcPhoto userTcPhoto = new UserTcPhoto();

                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);

                UserTcPhoto userTcPhoto1 = new UserTcPhoto();

                userTcPhoto1.setSnapTime(secondTestTime);
                userTcPhoto1.setUrl(imgurl1);


                UserTcPhoto userTcPhoto2 = new UserTcPhoto();

                userTcPhoto2.setSnapTime(thirdTestTime);
                userTcPhoto2.setUrl(imgurl2);

                // Slots are added in capture order; the saved or submitted list keeps that order.
                photoList1.add(userTcPhoto);
                photoList1.add(userTcPhoto1);
                photoList1.add(userTcPhoto2);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                if (imgurl.equals("") || imgurl1.equals("") || imgurl2.equals("")) {
                    initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, courseLength, photoList1);
                } else {
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);
                }
            } else if (photoMark1 == 4) {


                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");
                String imgurl3 = mPerf.getString("imgurl3" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String numthirdpartstr = mPerf.getString("numthirdpartstr" + otcsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");

                String firstTestTime = firsttime.substring(3, 8);
                String secondTestTime = numsecondpartstr.substring(3, 8);
                String thirdTestTime = numthirdpartstr.substring(3, 8);
                // With four slots, the fourth time comes from "numFifthpartstr", and
                // "numfourpartstr" is not read.
                String fourTestTime = numfifthpartstr.substring(3, 8);
                List<UserTcPhoto> photoList1 = new ArrayList<>();

                UserTcPhoto userTcPhoto = new UserTcPhoto();

                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);

                UserTcPhoto userTcPhoto1 = new UserTcPhoto();

                userTcPhoto1.setSnapTime(secondTestTime);
                userTcPhoto1.setUrl(imgurl1);


                UserTcPhoto userTcPhoto2 = new UserTcPhoto();

                userTcPhoto2.setSnapTime(thirdTestTime);
                userTcPhoto2.setUrl(imgurl2);

                UserTcPhoto userTcPhoto3 = new UserTcPhoto();

                userTcPhoto3.setSnapTime(fourTestTime);
                userTcPhoto3.setUrl(imgurl3);

                photoList1.add(userTcPhoto);
                photoList1.add(userTcPhoto1);
                photoList1.add(userTcPhoto2);
                photoList1.add(userTcPhoto3);

                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                if (imgurl.equals("") || imgurl1.equals("") || imgurl2.equals("") || imgurl3.equals("")) {
                    initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, courseLength, photoList1);
                } else {
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);
                }
            } else if (photoMark1 == 5) {

                String imgurl = mPerf.getString("imgurl" + otcsn1 + learnsn1, "");
                String imgurl1 = mPerf.getString("imgurl1" + otcsn1 + learnsn1, "");
                String imgurl2 = mPerf.getString("imgurl2" + otcsn1 + learnsn1, "");
                String imgurl3 = mPerf.getString("imgurl3" + otcsn1 + learnsn1, "");
                String imgurl4 = mPerf.getString("imgurl4" + otcsn1 + learnsn1, "");
                String firsttime = mPerf.getString("firsttime" + otcsn1, "");
                String numsecondpartstr = mPerf.getString("numsecondpartstr" + otcsn1, "");
                String numthirdpartstr = mPerf.getString("numthirdpartstr" + otcsn1, "");
                String numfourpartstr = mPerf.getString("numfourpartstr" + otcsn1, "");
                String numfifthpartstr = mPerf.getString("numFifthpartstr" + otcsn1, "");

                String firstTestTime = firsttime.substring(3, 8);
                String secondTestTime = numsecondpartstr.substring(3, 8);
                String thirdTestTime = numthirdpartstr.substring(3, 8);
                String fourTestTime = numfourpartstr.substring(3, 8);
                String fifthTestTime = numfifthpartstr.substring(3, 8);


                List<UserTcPhoto> photoList1 = new ArrayList<>();

                UserTcPhoto userTcPhoto = new UserTcPhoto();

                userTcPhoto.setSnapTime(firstTestTime);
                userTcPhoto.setUrl(imgurl);

                UserTcPhoto userTcPhoto1 = new UserTcPhoto();

                userTcPhoto1.setSnapTime(secondTestTime);
                userTcPhoto1.setUrl(imgurl1);


                UserTcPhoto userTcPhoto2 = new UserTcPhoto();

                userTcPhoto2.setSnapTime(thirdTestTime);
                userTcPhoto2.setUrl(imgurl2);

                UserTcPhoto userTcPhoto3 = new UserTcPhoto();

                userTcPhoto3.setSnapTime(fourTestTime);
                userTcPhoto3.setUrl(imgurl3);

                UserTcPhoto userTcPhoto4 = new UserTcPhoto();

                userTcPhoto4.setSnapTime(fifthTestTime);
                userTcPhoto4.setUrl(imgurl4);

                photoList1.add(userTcPhoto);
                photoList1.add(userTcPhoto1);
                photoList1.add(userTcPhoto2);
                photoList1.add(userTcPhoto3);
                photoList1.add(userTcPhoto4);
                Gson gson = new Gson();
                String strphotoList = gson.toJson(photoList1);
                LogUtils.e("strphotoList", strphotoList);

                // All five photos are needed to submit; otherwise the full course length is saved
                // with whatever photos exist, empty URLs included.
                if (imgurl.equals("") || imgurl1.equals("") || imgurl2.equals("") || imgurl3.equals("") || imgurl4.equals("")) {
                    initsavedata(userID, orgId1, tcsn1, otcsn1, learnsn1, courseLength, photoList1);
                } else {
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureAccidentTraining(userID, orgId1, tcsn1, otcsn, learnsn, courseLength, 1, photoList1, AccidentTrainingCourseDetalisActivity.this, 3);
                }
            }

        }

    }

    /**
     * Each pause unregisters the sensor listener and resets every Jzvd player before releaseCamera
     * runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //监听器释放
        if (sensorManager != null) {
            // The null check covers a pause before sensorManager is assigned. Calling
            // unregisterListener on a null manager would throw.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }
    @Override
    protected void onStop() {
        // Submission runs on every onStop, after super.onStop(), with whatever record is stored at
        // that moment.
        super.onStop();
        Resave();
    }
    /**
     * Reads the last study record for the current user from SharedPreferences and passes it to
     * initsavedata1 when at least 60 seconds were watched.
     */
    public void Resave(){//读取SharedPreferences中的学习记录并提交
        String userId= UserManger.getUserInfo().getData().getUserId();
        // There is one preferences file per user, named by the class name plus userId. Mode 0 is
        // MODE_PRIVATE.
        SharedPreferences Resave = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+userId, MODE_PRIVATE);
        // Missing otcSn or learnsn default to 0, so an absent record still builds keys such as
        // "format00".
        int otcSn =Resave.getInt("otcSn", 0);
        int learnsn =Resave.getInt("learnsn", 0);
        // Keys join the prefix, otcSn and learnsn with no separator: otcSn 12 and learnsn 3 give
        // "format123". An empty string means no time was saved, and nothing is submitted.
        String timeCut =Resave.getString("format"+""+otcSn+learnsn, "");
        if(!timeCut.equals("")){
            // The stored time must have three numeric parts separated by ":". Fewer parts throw
            // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, both
            // raised out of onStop.
            String[] strTimeCut=timeCut.split(":");
            String time1=strTimeCut[0];
            String time2=strTimeCut[1];
            String time3=strTimeCut[2];
            // Converts the time to seconds: "00:02:30" gives 0 + 120 + 30 = 150.
            int Totaltime =Integer.valueOf(time1)*60*60+Integer.valueOf(time2)*60+Integer.valueOf(time3)*1;
            // Records under one minute are never submitted.
            if(Totaltime>=60){
                int Tcsn=Resave.getInt("tcsn", 0);
                String orgId= Resave.getString("orgId", "");
                int photoMark =Resave.getInt("photoMark", 0);
                int nums = Totaltime % 60;
                // Integer division happens before widening, so readLength holds whole minutes
                // only: 150 s gives 2.0, and 119 s gives 1.0.
                double readLength = Totaltime / 60;
                //图片加入列表序列化传值
                if(photoMark==1){
                    // For photoMark 1 to 5 the list holds exactly photoMark entries in capture
                    // order. photoMark 0 yields one entry, and any other value submits nothing.
                    LogUtils.e("readLength",readLength+"");
                    // Photo URLs are keyed by otcSn and learnsn, but the capture times (firsttime
                    // and the num...partstr keys) by otcSn alone.
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    // substring(3, 8) keeps characters 3 to 7, so "00:12:34" becomes "12:34". A
                    // stored time shorter than 8 characters throws
                    // StringIndexOutOfBoundsException.
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    // The JSON string is only logged. initsavedata1 receives the list itself.
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==0){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto firstimg = new UserTcPhoto();
                    // Unlike the other branches, photoMark 0 sends firsttime untrimmed, so it may
                    // be empty or of any length.
                    firstimg.setSnapTime(firsttime);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==2){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    // With photoMark 2 the second photo takes its time from numFifthpartstr. The
                    // last photo always uses that key, and the middle slots use numsecondpartstr,
                    // numthirdpartstr and numfourpartstr in order.
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    // An empty URL keeps the raw time string and skips substring, so a missing
                    // photo never reaches the length check. A present URL needs a time of at least
                    // 8 characters.
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numFifthpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        secondimg.setSnapTime(numFifthpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==3){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numFifthpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        threeimg.setSnapTime(numFifthpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==4){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numthirdpartstr= Resave.getString("numthirdpartstr"+""+otcSn, "");
                    String imgurl3= Resave.getString("imgurl3"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numthirdpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrstr= numthirdpartstr.substring(3, 8);
                        threeimg.setSnapTime(numthirdpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    UserTcPhoto fouretimg = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        fouretimg.setSnapTime(numFifthpartstr);
                        fouretimg.setUrl(imgurl3);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        fouretimg.setSnapTime(numFifthpartstrstr);
                        fouretimg.setUrl(imgurl3);
                    }
                    photoList.add(fouretimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==5){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numthirdpartstr= Resave.getString("numthirdpartstr"+""+otcSn, "");
                    String imgurl3= Resave.getString("imgurl3"+""+otcSn+learnsn, "");
                    String numfourpartstr= Resave.getString("numfourpartstr"+""+otcSn, "");
                    String imgurl4= Resave.getString("imgurl4"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numthirdpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrstr= numthirdpartstr.substring(3, 8);
                        threeimg.setSnapTime(numthirdpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    UserTcPhoto fouretimg = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        fouretimg.setSnapTime(numfourpartstr);
                        fouretimg.setUrl(imgurl3);
                    }else {
                        String numfourpartstrstr= numfourpartstr.substring(3, 8);
                        fouretimg.setSnapTime(numfourpartstrstr);
                        fouretimg.setUrl(imgurl3);
                    }
                    photoList.add(fouretimg);
                    UserTcPhoto fifthimg = new UserTcPhoto();
                    if(imgurl4.equals("")){
                        fifthimg.setSnapTime(numFifthpartstr);
                        fifthimg.setUrl(imgurl4);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        fifthimg.setSnapTime(numFifthpartstrstr);
                        fifthimg.setUrl(imgurl4);
                    }
                    photoList.add(fifthimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name carries the user id, so each user's progress is stored separately.
        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);

        //获取本地保存的课程序号、是否保存
        int otcSn = sharedPreferences.getInt("otcSn", 0);
        // Both the course number and its flag are stored per user. The flag key is "tag" followed
        // by the course number, and a missing key counts as 0.
        int tag = sharedPreferences.getInt("tag" + otcSn, 0);

        if (tag == 0) {
            //获取先前保存的视频时间
            String readLength = sharedPreferences.getString("format" + otcSn + sharedPreferences.getInt("learnsn", 0), "");
            String[] split = readLength.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // Converts an "h:m:s" string to seconds, for example "01:02:05" gives 3600 + 120 + 5 =
            // 3725. The stored value must have three colon-separated integer fields, otherwise the
            // indexing or parsing throws.
            int i1 = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Under 60 seconds of playback no progress is uploaded. Confirming wipes the stored
            // progress and closes the screen.
            if (i1 < 60) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = dialog.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView certain = dialog.findViewById(R.id.positiveButton);
                TextView cancel = dialog.findViewById(R.id.negativeButton);
                certain.setText("确认退出");
                cancel.setText("继续学习");

                final AlertDialog dialog1 = builder.create();
                dialog1.show();
                // The custom layout is installed after show(), because AlertDialog builds its own
                // content when it is first shown and would replace a view set earlier.
                dialog1.getWindow().setContentView(dialog);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key cannot dismiss this dialog, so the user has to choose one of the
                // two buttons.
                dialog1.setCancelable(false);
                certain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // clear() removes every key in this user's progress file, not only the
                        // keys for the current course.
                        edit.clear();
                        edit.commit();
                        // Both timer fields must still be non-null here. They are nulled
                        // afterwards, so a second cancel through this path would fail.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Resetting the course flag to 0 means the next onRestart asks the same
                        // question again.
                        edit.putInt("tag" + otcSn, 0);
                        edit.commit();
                    }
                });
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = dialog.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView certain = dialog.findViewById(R.id.positiveButton);
                TextView cancel = dialog.findViewById(R.id.negativeButton);
                certain.setText("确认退出");
                cancel.setText("继续学习");

                final AlertDialog dialog1 = builder.create();
                dialog1.show();
                dialog1.getWindow().setContentView(dialog);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);

                certain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        //取出保存的课程序号、学习序号
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        // The learn number is part of the duration and image keys, so it has to be
                        // read before any of them.
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        //取出已保存的总学习时长
                        String readLength = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        String[] split = readLength.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int i1 = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                        // A missing course number, learn number or organisation id falls back to 0
                        // or an empty string and is passed on as is.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");

                        int photoMark = sharedPreferences.getInt("photoMark", 0);

                        //秒
                        int s = i1 % 60;
                        //分钟
                        double i2 = i1 / 60;

                        // photoMark decides how many snapshot entries are sent. 0 and 1 send one
                        // entry, 2 sends the first and fifth, 3 adds the second, 4 adds the third,
                        // and 5 sends all five. Any other value sends nothing.
                        if (photoMark == 1) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // substring(3, 8) keeps characters 3 to 7 of the stored time, so
                            // "00:12:34" becomes "12:34". The stored string must be at least 8
                            // characters long or this throws.
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 0) {

                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 2) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // When no URL was saved for this snapshot, its stored time is sent
                            // unchanged. substring(3, 8) is applied only when a URL exists.
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numFifthpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 3) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);

                        } else if (photoMark == 4) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + otcSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                userTcPhoto3.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto3.setUrl(imgurl3);

                            }
                            strphotoList.add(userTcPhoto3);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 5) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + otcSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + otcSn + learnsn, "");
                            String numfourpartstr = sharedPreferences.getString("numfourpartstr" + otcSn, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                                userTcPhoto3.setUrl(imgurl3);

                            }
                            strphotoList.add(userTcPhoto3);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setUrl(imgurl4);
                            } else {
                                userTcPhoto4.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto4);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        }
                     }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + otcSn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A non-zero flag skips the dialog once and is reset to 0, so the following restart
            // for this course shows the dialog.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("tag" + otcSn, 0);
            edit.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A camera is opened only when the device has one and none is held yet, so a restart does
        // not open a second instance.
        if (checkCameraHardware(this) && (mCamera == null)) {
            mCamera = getCamera();
            //启动相机预览
            if (mCamera != null && mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        //获取摄像头的数量
        int numberOfCameras = Camera.getNumberOfCameras();
        //遍历摄像头，判断是前置摄像头还是后置摄像头
        for (int i = 0; i < numberOfCameras; i++) {
            //获取cameraInfo
            Camera.getCameraInfo(i, cameraInfo);
            // Each front-facing camera found releases the current one and opens itself, so the
            // highest-index front camera ends up held. With no front camera, whatever onStart
            // opened stays.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                //重新打开前置摄像头
                releaseCamera();
                //获取到相机的服务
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
     * Opens the default camera. Returns null when it cannot be opened, and callers get no
     * exception.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void onDestroy() {
        // The popups and progress dialog are dismissed so none stays attached to a destroyed
        // window.
        super.onDestroy();
        if (web != null) web.destroy();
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
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Pending handler messages are dropped so delayed work does not run against this destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Unregistering stops event delivery to this destroyed instance.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        musicHandler.removeMessages(0);
        // Releasing frees the player's native resources; the player cannot be used afterwards.
        mediaPlayer.release();

        // Clearing this file means the camera-switch state does not carry over into the next
        // launch.
        SharedPreferences sharedPreferences1 = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences1.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Events are delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // message is the value written to preferences. messageurl is what the slot displays and
        // carries as its content description.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        // code and msg are used only when recognition fails. msg is shown as text for codes other
        // than 1, 2 and 3.
        int code = event.getCode();
        String msg = event.getMsg();
        int faceRecgMark = event.getFaceRecgMark();
        // faceRecgMark 1 means the photo went through face recognition. isphoto true is treated as
        // a pass and isphoto false as a failure.
        if (faceRecgMark==1){
            if (isphoto){
                //执行之前我用事件总线传递过来的图片更新view
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                // photoMark is the number of slots in use, from 1 to 5. A missing key reads as 0.
                // A value outside 1 to 5 leaves the views and the preferences untouched.
                int photoMark = preferences.getInt("photoMark", 0); //拍几张照片就显示几个相机
                // With one slot the photo always goes to show_camera_iv, and there is no empty
                // check. A new photo replaces the earlier one and overwrites the same key.
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // The URL is kept on the view as its content description as well as being
                    // shown as a bitmap.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    // Each slot write is committed at once. commit() returns only after the value
                    // is stored, so the next read of the same file sees it.
                    SharedPreferences.Editor editor = preferences.edit();
                    // otcSn and learnsn default to 0 when absent, so the key then reads
                    // "imgurl00".
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    // Example key: otcSn 12 and learnsn 3 give "imgurl123". The second slot uses
                    // "imgurl1" with the same two numbers, and so on up to "imgurl4" for the
                    // fifth. The value stored is message. The image and the content description
                    // use messageurl instead.
                    editor.putString("imgurl"+otcSn+learnsn,message);
                    editor.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty while its drawable still has the same constant state
                    // as the R.mipmap.tongming resource. A bitmap set through setImageBitmap gets
                    // a drawable with its own state, so a slot stops matching once it shows a
                    // photo. The photo goes to the first empty slot in the order show_camera_iv,
                    // show_camera_iv1, show_camera_iv2, and so on. Slots are therefore filled one
                    // after another. When every slot up to photoMark already holds a photo, the
                    // event changes nothing.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    // With three slots the layout is hidden before the checks, whichever slot is
                    // chosen.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // The third slot is used only after the first two hold photos.
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==4){
                    // For photoMark 4 and 5, le_course1 changes only inside the branch that fills
                    // a slot. For 2 and 3 it is hidden before the checks. So with 4 or 5 and every
                    // slot full, the layout keeps its current visibility.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // Filling the fourth or fifth slot makes le_course1 visible. Filling any
                        // of the first three hides it.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // The fifth slot is the last one. Once all five hold photos, further
                        // success events leave the views and keys as they are.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl4"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }
            }else {
                // On a failed recognition the timer task is cancelled first, whatever code
                // follows. Codes 3 and above cancel it a second time, which TimerTask accepts and
                // ignores.
                timerTask.cancel();
                // The preferences file is per user: the class name followed by the user id. For
                // example, user id 42 gives "AccidentTrainingCourseDetalisActivity42", so photo
                // keys of different users stay apart.
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0);// 拍几张照片就显示几个相机
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // On failure the slot goes back to the placeholder. Its key is set to ""
                    // rather than removed, so a later read finds the key present but empty.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // Same first-empty-slot test as on success. The chosen slot is set back to the
                    // placeholder and its key is emptied.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==4){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // Resetting the fourth slot keeps le_course1 visible, the same as filling
                        // it.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        // Resetting the fifth slot also keeps le_course1 visible.
                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl4"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }
                //提示人脸识别失败并选择照片或者拍照
                if (code==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = view.findViewById(R.id.message);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    message1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    cancle.setVisibility(View.GONE);
                    okbutton.setText("上传头像");
                    AlertDialog dialog = builder.create();
                    // The custom view is set only after show(). AlertDialog builds its own content
                    // while it is being shown, and that content would replace a view set earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // The dialog is not cancelable, so the back key and outside taps do nothing.
                    // Its buttons are the only way to close it.
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the timers stop and the preferences
                            // are cleared. finish() runs last, after commit().
                            dialog.dismiss();
                            // timer1 is cancelled and both timer references are cleared before the
                            // screen closes, so no scheduled task keeps running for it.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // The user id is read again when the button is pressed, so the same
                            // per-user file as above is edited.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            // Everything stored for this lesson is removed. The image, format and
                            // accessAudioUrl keys carry otcSn and learnsn. The firsttime, num and
                            // intfirsttime keys carry otcSn alone, so those values are cleared for
                            // the whole course number, not just this lesson.
                            editor.remove("imgurl"+otcSn+learnsn);
                            editor.remove("imgurl1"+otcSn+learnsn);
                            editor.remove("imgurl2"+otcSn+learnsn);
                            editor.remove("imgurl3"+otcSn+learnsn);
                            editor.remove("imgurl4"+otcSn+learnsn);
                            // format and accessAudioUrl are keyed per lesson, like the image keys.
                            editor.remove("format"+otcSn+learnsn);
                            editor.remove("firsttime"+otcSn);
                            editor.remove("num"+otcSn);
                            editor.remove("accessAudioUrl"+otcSn+learnsn);
                            editor.remove("intfirsttime"+otcSn);
                            // commit() writes synchronously, so the removals reach storage before
                            // finish() closes the screen.
                            editor.commit();
                            finish();
                        }
                    });
                }else if (code==2){
                    // Same exit flow as code 1: the per-lesson keys are cleared, the timers stop
                    // and the screen closes. Only the message and the button text differ.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = view.findViewById(R.id.message);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    message1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    cancle.setVisibility(View.GONE);
                    okbutton.setText("确定");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            editor.remove("imgurl"+otcSn+learnsn);
                            editor.remove("imgurl1"+otcSn+learnsn);
                            editor.remove("imgurl2"+otcSn+learnsn);
                            editor.remove("imgurl3"+otcSn+learnsn);
                            editor.remove("imgurl4"+otcSn+learnsn);
                            editor.remove("format"+otcSn+learnsn);
                            editor.remove("firsttime"+otcSn);
                            editor.remove("num"+otcSn);
                            editor.remove("accessAudioUrl"+otcSn+learnsn);
                            editor.remove("intfirsttime"+otcSn);
                            editor.commit();
                            finish();
                        }
                    });
                }else if (code==3){
                    // Cancelling again here has no further effect. The task was already cancelled
                    // when the failure path began.
                    timerTask.cancel();
                    //提示人脸识别失败并选择照片或者拍照
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The retry dialog uses a layout with a title and two buttons. The negative
                    // button is relabelled for the avatar screen.
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancle.setText("我的头像");
                    messageView.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // The positive button leads to a new face photo. The dialog closes first, so
                    // it is gone when the user comes back.
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            // The face mark and the photo URL are read again from preferences
                            // here, not taken from the event. This local faceRecgMark hides the
                            // event's value inside the click handler.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            // Opens TakefacePhotoActivity for a result with request code 0. It
                            // passes the stored face mark and photo URL.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                        }
                    });
                    // The negative button, relabelled "我的头像", calls showTakePhotoPopupWindow
                    // instead of opening the camera screen.
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();

                        }
                    });
                }else {
                    timerTask.cancel();
                    //提示人脸识别失败并选择照片或者拍照
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancle.setText("我的头像");
                    // Shows the text sent with the event, where code 3 shows a fixed hint.
                    messageView.setText(msg);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();

                        }
                    });

                }

            }
        }else if (faceRecgMark==0){
            // With faceRecgMark 0 no face check is reported. Only the upload result matters:
            // success fills a slot without a toast, and failure resets one and shows "照片上传失败". A
            // faceRecgMark other than 0 or 1 leaves the screen unchanged.
            if (isphoto){
                //执行之前我用事件总线传递过来的图片更新view
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0); //拍几张照片就显示几个相机
                // Same slot rules as a recognition pass, but no success toast is shown.
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    SharedPreferences.Editor editor = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    editor.putString("imgurl"+otcSn+learnsn,message);
                    editor.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // The slot order is the same as on a recognition pass, so photos from either
                    // path fill the same sequence of keys.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==4){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl4"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }
            }else {
                // The timer is not touched when an upload without face recognition fails. Only the
                // recognition failure path cancels it.
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0);// 拍几张照片就显示几个相机
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                    // The failure toast is tied to a slot being reset. With photoMark 2 to 5 and
                    // no matching slot, no message appears.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==4){
                    // le_course1 is hidden when one of the first three slots is reset, and shown
                    // for the fourth.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl4"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * 弹出上传头像框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.diolog_photo_layout, null);
        // The preferences file name includes the userId, so each user's photo, time and marks are
        // kept apart.
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl", "");
        ImageView img_photo2 = inflate.findViewById(R.id.img_photo2);
        // The saved photo is loaded only when one exists; otherwise the layout's own image stays.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }
        TextView tv_photo6 = inflate.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = inflate.findViewById(R.id.tv_photo5);
        final AlertDialog create = builder.create();
        create.show();
        // The custom layout is set after show(), because the dialog builds its default content
        // when first shown and would replace an earlier one.
        create.getWindow().setContentView(inflate);
        //让alertview飘起来的代码，默认是吸附在底部
        create.getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000)
        );
        // Back presses and outside taps don't close the dialog; only a button does.
        create.setCancelable(false);
        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String UserId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The flag is keyed by the current otcSn. commit() writes synchronously, so the
                // flag is stored before the capture screen opens.
                editor.putInt("tag" + sp.getInt("otcSn", 0), 1);
                editor.commit();
                // Request code 1; the result is handled by case 1 of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                create.dismiss();
            }
        });
    }

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no more preview frames arrive. release()
            // frees the camera for other apps, and nulling the field makes repeated calls do
            // nothing.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no open camera setStartPreview does nothing.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Checks the mHolder field, not the holder parameter.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview has to stop before restarting after a size or format change. The exception
        // is ignored because the preview may not be running yet.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed as soon as the surface goes, since the preview has nowhere left to
        // draw.
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * 检查照相机硬件
     */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA means a back-facing camera, so a device with only a front camera returns
        // false.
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
        // Request code 1 is the profile photo capture, and 0 is the face photo opened from the
        // case 1 dialog. Cases 0 and 2 to 5 follow one pattern: add one second to the stored study
        // time under "format" + otcSn + learnsn, flag "tag" + otcSn, then stop the timer or send
        // the next photoMark message.
        switch (requestCode) {
            case 0:
                // Time is added only when resultCode is 1 and a non-empty url came back. Any other
                // result leaves the stored time as it was.
                if (resultCode == 1) {
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        // The stored time must be "H:M:S" with two colons. An empty or colon-less
                        // value makes indexOf return -1 and substring throw, and non-digit parts
                        // make parseInt throw.
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        // Example: "0:59:59" gives 3599 seconds, and one more makes 3600. With
                        // courseLength 60 that reaches 60 * 60, so the timer is cancelled.
                        subformatTurnSecond += 1;
                        // The result is written back and parsed again on the next photo, so
                        // getStringTime has to keep the same H:M:S shape.
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        // courseLength is in minutes. A missing courseLength reads as 0, so any
                        // count cancels the timer and no photo message is sent.
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 1) {
                            // The worker thread only posts the message; mHandler handles it on its
                            // own looper.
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
            case 1:
                if (resultCode == 1) {
                    // The saved photoUrl is read later by showTakePhotoPopupWindow and by the
                    // failure branch below.
                    String photoUrl = data.getStringExtra("url");
                    String UserId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl", photoUrl);
                    edit.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                    TextView message = inflate.findViewById(R.id.message);
                    TextView title = inflate.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog create = builder.create();
                    create.show();
                    create.getWindow().setContentView(inflate);
                    //让alertview飘起来的代码，默认是吸附在底部
                    create.getWindow().setBackgroundDrawable(
                            new ColorDrawable(0x00000000)
                    );
                    create.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Uses request code 0, so the face photo result goes through case 0
                            // and advances the study time.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                    TextView message = inflate.findViewById(R.id.message);
                    TextView title = inflate.findViewById(R.id.title);
                    TextView title1 = inflate.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog create = builder.create();
                    create.show();
                    create.getWindow().setContentView(inflate);
                    //让alertview飘起来的代码，默认是吸附在底部
                    create.getWindow().setBackgroundDrawable(
                            new ColorDrawable(0x00000000)
                    );
                    create.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            // Empty if no photo was ever saved; it is passed on unchanged.
                            String photoUrl = sp.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // A result without an Intent is ignored and the time is not advanced.
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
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
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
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
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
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
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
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
            default:
                break;
        }
    }

    /**
     * 开启照相预览
     *
     * @param camera
     * @param mHolder
     */
    private void setStartPreview(Camera camera, SurfaceHolder mHolder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(mHolder);
            // Rotates the preview a fixed 90 degrees for a portrait screen, the same on every
            // device.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }


    /**
     * Shows the download progress popup and starts downloading the PDF at the given url.
     */
    private void showAlertDialog(final String url) {
        //带参弹出框
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle,null);
        // The popup fills the screen and ignores outside touches. It is closed only when the
        // download completes or fails.
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final CircularProgressView progressView1 = view.findViewById(R.id.circleProgress);
        final TextView tv = view.findViewById(R.id.progressTxt);
        final TextView hintTxt = view.findViewById(R.id.hintTxt);
        // The whole hint text jumps as a wave with a 3000 ms loop.
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url,progressView1, tv);
    }

    /**
     * Downloads the file into the cache file for the url, showing progress, then displays it.
     * An existing empty cache file is deleted and downloaded again.
     */
    private void downLoadFromNet(final String url, final CircularProgressView c, final TextView circularTxt) {
        File cacheFile = FileParseUtil.getCacheFile(url);
        // An existing zero-length cache file is deleted and the download below fills it again, so
        // the popup opened by showAlertDialog closes as on any other download.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        }

        //下载功能
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AccidentTrainingCourseDetalisActivity.this.runOnUiThread(new Runnable() {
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
                // contentLength is the total the percentage is measured against. Progress reaches
                // 100 only when the bytes read equal this value.
                int contentLength = (int) body.contentLength();
                InputStream is = body.byteStream();
                int lastIndexOf = url.lastIndexOf("/");
                String fileName = url.substring(lastIndexOf);
                //获取下载目录
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                //下载
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len = 0 ;
                int bufferLength = 0 ;
                try {
                while ((len = is.read(buf)) != -1 ){
                    //写入本地
                    fos.write(buf,0,len);
                    bufferLength += len ;
                    // The percentage is computed in double so that bufferLength * 100 cannot
                    // overflow int on large files. For example, 51200 of 204800 bytes gives 25.
                    final int progress = contentLength > 0 ? (int)(bufferLength*100.0/contentLength) : 0;
                    /**
                     * @Annotation  Runable嵌套的方法需要去处理进度条的显示
                     */
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            c.setProgress(progress);
                            circularTxt.setText(progress+"%");
                        }
                    });
                    try {
                        // The worker thread pauses about 1 ms after every chunk. If interrupted,
                        // the trace is printed and the loop keeps reading.
                        Thread.sleep(1);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
                } catch (IOException e) {
                    // The connection broke off mid-download: the partial file is not kept as the
                    // document, and the failure closes the popup as one before the reply does.
                    file.delete();
                    onFailure(call, e);
                    return;
                } finally {
                    fos.close();
                    body.close();
                }
                // This runs only after read returns -1, so the whole body has been written to the
                // cache file before the PDF view opens it.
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
        // The view opens at pageNumber and reports page changes and load completion to this
        // activity. Pages are spaced 10 dp apart.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Shows one question per row as either six check boxes (multiple choice) or six radio buttons
     * (single choice). Answers are recorded on the row item: select marks that something was
     * chosen, and LOOP marks that the answer is correct.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {

        /**
         * These fields are reassigned on every convert call, so they hold the views of the row
         * bound last. Listeners use the local arrays captured at bind time.
         */
        private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;

        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private LinearLayout checkbox_ll;
        private LiumRadioGroup radioGroup;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layodID) {
            super(context, mList, layodID);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView tv_course2 = (TextView) holder.getView(R.id.tv_course2);
            final ImageView img_course_item = (ImageView) holder.getView(R.id.img_course_item);
            // Questions are numbered from 1 by list position.
            tv_course2.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());
            if (mList.get(position).getUrl() == null) {
                img_course_item.setVisibility(View.GONE);
            } else {
                img_course_item.setVisibility(View.VISIBLE);
                // Image urls containing aliyuncs.com are loaded as they are. All other urls are
                // first resolved through AppInterfaceConfig.getRequestUrl.
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }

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
            // Index 0 to 5 in buttons, radios, texts and numLables must all refer to the same
            // option, A to F.
            final Button[] buttons = {checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
            final RadioButton[] radios = {radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF};
            String[] texts = {mList.get(position).getOptionA(), mList.get(position).getOptionB(),
                    mList.get(position).getOptionC(), mList.get(position).getOptionD(),
                    mList.get(position).getOptionE(), mList.get(position).getOptionF()};
            final String[] numLables = {"A", "B", "C", "D", "E", "F"};
            // question type 2 is multiple choice (check boxes), otherwise single choice (radio buttons)
            if (mList.get(position).getqType() == 2) {
                checkbox_ll.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                buttonShow(buttons, texts, numLables);
            } else {
                checkbox_ll.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                buttonShow(radios, texts, numLables);
            }

            // This list is created anew on each bind, so it starts empty. It only holds choices
            // made since the row was last bound.
            final List<String> answers = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                final int finalY = i;
                final CheckBox[] checkBoxs = {checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
                checkBoxs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking removes the label. When no label is left, the item is marked
                        // as not selected.
                        if (!checkBoxs[finalY].isChecked()) {
                            answers.remove(numLables[finalY]);
                            if (answers.size() <= 0) {
                                item.setSelect(false);
                            }
                        } else {
                            item.setSelect(true);
                            answers.add(numLables[finalY]);
                            // A label not contained in the right option is rejected right away: a
                            // dialog is shown, the box is unchecked and the label removed. So
                            // answers only ever holds labels that appear in the right option.
                            if (!mList.get(position).getRightOption().contains(numLables[finalY])) {
                                showToastDialog(numLables[finalY]);
                                checkBoxs[finalY].setChecked(false);
                                answers.remove(numLables[finalY]);
                            }
                        }
                        LogUtils.e("测试", "AccidentTrainingCourseDetalisActivity: " + listToStr(answers));
                        // Correctness needs exact string equality with the sorted labels joined
                        // together. With right option "ACD", checking D, then A, then C gives
                        // "ACD" and sets LOOP. This only matches if the right option is itself
                        // sorted and has no separators.
                        if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                        }
                    }
                });
            }
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any radio change marks the item selected. LOOP is true only when the right
                    // option equals the single chosen label.
                    item.setSelect(true);
                    if (checkedId == R.id.radioButton_course) {
                        if ("A".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("A");
                        }
                    } else if (checkedId == R.id.radioButton_course1) {
                        if ("B".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("B");
                        }
                    } else if (checkedId == R.id.radioButton_course2) {
                        if ("C".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("C");
                        }
                    } else if (checkedId == R.id.radioButton_course3) {
                        if ("D".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("D");
                        }
                    } else if (checkedId == R.id.radioButton_course4) {
                        if ("E".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("E");
                        }
                    } else if (checkedId == R.id.radioButton_course5) {
                        if ("F".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("F");
                        }
                    }
                }
            });
        }

        /**
         * Options that are null or empty are hidden. buttons, texts and numLables must be the same
         * length, six here.
         */
        private void buttonShow(Button[] buttons, String[] texts, String[] numLables) {
            for (int j = 0; j < buttons.length; j++) {
                if (texts[j] != null && !texts[j].equals("")) {
                    buttons[j].setVisibility(View.VISIBLE);
                    buttons[j].setText(numLables[j] + ". " + texts[j]);
                } else {
                    buttons[j].setVisibility(View.GONE);
                }
            }
        }

        private void showToastDialog(String s) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
            builder.setMessage(s + "不是正确答案");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * The list passed in is sorted in place, so the caller's answers keep that order
         * afterwards. An empty list gives "".
         */
        private String listToStr(List<String> answers) {
            Collections.sort(answers);
            String str = "";
            for (int i = 0; i < answers.size(); i++) {
                str += answers.get(i);
            }
            return str;
        }

    }
}
