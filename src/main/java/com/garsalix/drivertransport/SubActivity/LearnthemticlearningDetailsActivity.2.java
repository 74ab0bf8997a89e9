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
 * Study screen that counts cumulative study time once a second, persists it per user and course
 * keys, pauses at stored photo checkpoints, and submits the time with the collected photo URLs
 * once the course length is reached and every quiz row is passed.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Indicator views for the second to fifth photo checkpoints, in the order the cases test them.
     * show_camera_iv serves the first checkpoint.
     */
    ImageView show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    /**
     * Every in-task cancel() goes through the timerTask field, not through the task's own
     * reference. The field must therefore point at the task that is running, and only one task
     * should be scheduled at a time; a second schedule would leave the earlier task without a way
     * to be cancelled from inside.
     */
    private Timer timer1;
    private TimerTask timerTask;
    @Override
    public int getLayoutId() {
        return R.layout.activity_learnthemticlearning_details;
    }

    /**
     * Counter shared by the resume branches. It is set from the saved time just before scheduling,
     * then advanced once per tick on the main thread.
     */
    private int formattimecnt;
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
                                                String format1 = getStringTime(courseLength1);
                                                tv_cumulativeLength.setText(format1);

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
                                                String format1 = getStringTime(courseLength1);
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
                                                String format5 = getStringTime(courseLength1);
                                                tv_cumulativeLength.setText(format5);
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
                                                String format1 = getStringTime(courseLength1);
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

    WebView web;
    /**
     * Quiz rows for the current course. Before submission each row must be selected and have
     * isLOOP true.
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
     * Indicator for the first photo checkpoint. A checkpoint pauses only while its view shows
     * R.mipmap.tongming.
     */
    ImageView show_camera_iv ;
    /**
     * Shows the running study time as HH:mm:ss. It is set to the exact course length when the
     * timer stops at the end.
     */
    TextView tv_cumulativeLength;

}
