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
 * Course detail screen that counts study time once per second. It pauses at timed photo
 * checkpoints and submits progress once courseLength minutes are reached, every quiz row is
 * answered correctly and every checkpoint photo is stored. Progress lives in a preferences file
 * per user, so leaving and reopening resumes from the last saved second.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private Timer timer1;
    /**
     * Each task cancels itself through this field rather than through its own reference, so the
     * field must always point at the task that is running. Scheduling a new task while an older
     * one is still live leaves the older one unable to stop itself.
     */
    private TimerTask timerTask;
    /**
     * Seconds already studied when a resume task runs. It is seeded from the saved HH:MM:SS and
     * post-incremented on the UI thread, so the first tick after a resume re-displays the saved
     * second before counting on.
     */
    private int formattimecnt;
    // Starts the study timer; msg.what selects how many photo checkpoints the course uses.
    Handler mHandler = new Handler() {
        // Every mode reads the per-user preferences, then picks one of two tasks. If no time is
        // saved for the current tcsn/utchSn pair, the task counts from zero. Otherwise it resumes
        // from the saved time. A msg.what value other than 0, 2, 3, 4, 5 or 6 schedules nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
                                    String string = getStringTime(nextfirsttime);
                                    String str = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", string);
                                    LogUtils.e("第三次", str);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, string);
                                    edit.putString("numFifthpartstr" + tcsn, str);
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
                                            edit.putString("numsecondpartstr" + tcsn, string);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, str);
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
                                    String string = getStringTime(nextfirsttime);
                                    String s = getStringTime(thirdtime);
                                    String str = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", string);
                                    LogUtils.e("第三次", s);
                                    LogUtils.e("第四次", str);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, string);
                                    edit.putString("numthirdpartstr" + tcsn, s);
                                    edit.putString("numFifthpartstr" + tcsn, str);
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
                                            edit.putString("numsecondpartstr" + tcsn, string);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == thirdtime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numthirdpartstr" + tcsn, s);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog4();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, str);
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
                                    String string = getStringTime(nextfirsttime);
                                    String s = getStringTime(thirdtime);
                                    String sss = getStringTime(fourthtime);
                                    String str = getStringTime(twentyfirsttime);
                                    LogUtils.e("计时", format);
                                    LogUtils.e("第一次验证", strtime);
                                    LogUtils.e("第二次", string);
                                    LogUtils.e("第三次", s);
                                    LogUtils.e("第四次", sss);
                                    LogUtils.e("第五次", str);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putString("format" + tcsn + utchSn, format);
                                    edit.putString("firsttime" + tcsn, strtime);
                                    edit.putString("numsecondpartstr" + tcsn, string);
                                    edit.putString("numthirdpartstr" + tcsn, s);
                                    edit.putString("numfourpartstr" + tcsn, sss);
                                    edit.putString("numFifthpartstr" + tcsn, str);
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
                                            edit.putString("numsecondpartstr" + tcsn, string);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog3();
                                        }
                                    } else if (cnt == thirdtime) {
                                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numthirdpartstr" + tcsn, s);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog4();
                                        }
                                    } else if (cnt == fourthtime) {
                                        if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numfourpartstr" + tcsn, sss);
                                            edit.commit();
                                            timerTask.cancel();
                                            initDialog5();
                                        }
                                    } else if (cnt == twentyfirsttime) {
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(EnterpriseAdministratorCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            edit.putString("numFifthpartstr" + tcsn, str);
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
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList=new ArrayList<>();

    /**
     * Image slot for the first checkpoint. Its drawable is compared with tongming to decide
     * whether that checkpoint still stops the timer.
     */
    ImageView show_camera_iv;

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
            String tim = String.format(Locale.CHINA,"%02d分%02d秒", min, second);
            return tim;
        }
        String tim = String.format(Locale.CHINA,"%02d小时%02d分%02d秒", hour, min, second);
        return tim;
    }
    WebView web;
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
     * Image slots for the second to fifth checkpoints. Each is compared with tongming only by the
     * modes that use that many checkpoints.
     */
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    /**
     * Shows the running study time in HH:MM:SS. It is updated on every tick, and set to the target
     * time on completion.
     */
    TextView tv_cumulativeLength;
}
