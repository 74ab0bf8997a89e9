package com.garsalix.drivertransport.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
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
 * This screen times a study session for one course section and pauses at photo checkpoints. Once
 * the required length is reached, it submits the time, the quiz state and the photos. The count is
 * kept in per-user SharedPreferences so it can resume from the saved time.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG = AutonomousLearningCourseDetailActivity.class.getSimpleName();
    /**
     * This handler is created with the activity and bound to the thread that builds it. Each
     * message starts the study timer for the current section. The section keys, otcSn and learnsn,
     * come from preferences, not from the message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
                    SharedPreferences preference0 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId0, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                                        SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                            SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                            SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                    SharedPreferences preference3 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId3, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                    SharedPreferences preference4 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId4, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                    SharedPreferences preference5 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId5, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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

                    SharedPreferences preference6 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId6, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                        SharedPreferences preference = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, 0);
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

                                                    SharedPreferences preference2 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId2, 0);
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
    /**
     * One Timer is shared by all cases. Each case schedules a newly built TimerTask on it.
     */
    private Timer timer1;
    /**
     * show_camera_iv to show_camera_iv4 belong to checkpoints one to five, in that order.
     */
    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    /**
     * This holds the task currently scheduled. The tick bodies cancel through this field, not
     * through their own reference.
     */
    private TimerTask timerTask;
    /**
     * Elapsed seconds for the resume branches. It is set from the saved HH:MM:SS and only changed
     * on the main thread.
     */
    private int formattimecnt;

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
    TextView tv_cumulativeLength;
    WebView web;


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

}
