package com.garsalix.drivertransport.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen whose study clock is driven by mHandler. Each message starts a one-second
 * timer that saves progress, pauses at face-photo checkpoints, and at course end checks the quiz
 * and the photos before calling initsuredata. The class also takes the SurfaceHolder, MediaPlayer
 * and PDF viewer callbacks.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {
    /**
     * TAG is also the prefix of the per-user preferences file name (TAG + userId). Renaming it
     * moves every saved study time, checkpoint time and photo URL to an empty file, so existing
     * progress would no longer be found.
     */
    private static final String TAG = "AccidentTrainingCourseDetalisActivity";
    TextView tv_cumulativeLength;
    /**
     * Seconds counter for the resumed clock. It is one field shared by every case, so each resume
     * overwrites it. The first-run clocks keep their own per-task cnt instead.
     */
    private int formattimecnt;
    WebView web;
    ImageView show_camera_iv,show_camera_iv1,show_camera_iv2,show_camera_iv3,show_camera_iv4;
    private Timer timer1;     // 计时器
    private TimerTask timerTask;  // 计时任务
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
                        String user = format5;
                        // The resume parser expects exactly the "HH:MM:SS" that getStringTime
                        // writes; "00:12:34" splits into 0, 12 and 34. A value with fewer than two
                        // colons throws ArrayIndexOutOfBoundsException, and a part that is not
                        // digits throws NumberFormatException, both here on the main thread.
                        String[] split = user.split(":");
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
                        String user = format;
                        // Same "HH:MM:SS" precondition as the other resume parsers, e.g.
                        // "00:10:00" resumes at 600.
                        String[] split = user.split(":");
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
                        String user = format1;
                        String[] split = user.split(":");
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
                        String user = format2;
                        String[] split = user.split(":");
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
                        String user = format3;
                        String[] split = user.split(":");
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
                        String user = format4;
                        String[] split = user.split(":");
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
}
