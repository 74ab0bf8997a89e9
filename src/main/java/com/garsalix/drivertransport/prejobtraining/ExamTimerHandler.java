/*
 * Runs the exam countdown that the exam screen shows in its `tv_overtime` view, started by message
 * 0. It reads `qpLength` and a saved `format` string from the "DailyTrainingExaminationActivity"
 * preferences. With no saved string, it counts down from `qpLength*60` seconds and stops at the
 * mark `qpLength*60 - activity.firsttime`, where it saves the remaining and elapsed times and
 * shows the first popup. With a saved string, it resumes from that remaining time and stops at
 * zero, then either asks for a signature or uploads. Each tick is scheduled once a second on the
 * activity's `timer1` and does its work on the UI thread.
 */
package com.garsalix.drivertransport.prejobtraining;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garsalix.drivertransport.utils.LogUtils;

import java.util.TimerTask;

class ExamTimerHandler extends Handler {
    /**
     * The exam screen whose preferences, timer fields, countdown view and popup methods every tick
     * uses.
     */
    final PrejobExamingActivity activity;

    ExamTimerHandler(PrejobExamingActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only `what == 0` starts a countdown; any other message is ignored.
        if (msg.what == 0) {
            final SharedPreferences sp = activity.getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
            // Exam length, multiplied by 60 below to get the countdown start in seconds; it
            // defaults to 0 when unset.
            final int qpLength = sp.getInt("qpLength", 0);
            final String format = sp.getString("format", "");
            //第一次考试，将总时间转换为秒，进行时间的累减
            if (TextUtils.isEmpty(format)) {
                // Stored on the activity so a tick can cancel its own task once the stop mark is
                // reached.
                activity.timerTask = new TimerTask() {
                    SharedPreferences sp = activity.getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                    // Start value in seconds, for example qpLength 30 gives 1800.
                    int qpLengthtime = qpLength * 60;
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String firsttime = activity.getStringTime1(activity.firsttime);
                                // Display string for the remaining time at which the first stop
                                // happens. For example, with qpLength 30 and firsttime 600, this
                                // is the string for 1200.
                                String firsttime1 = activity.getStringTime1(qpLength * 60 - activity.firsttime);
                                // Post-decrement: the first tick shows the full 1800, the next
                                // shows 1799.
                                String format = activity.getStringTime1(qpLengthtime--);
                                //将时间的格式进行调整
                                String time = format.split(":")[0];
                                String time1 = format.split(":")[1];
                                String time2 = format.split(":")[2];
                                //设置当前的考试时间
                                activity.tv_overtime.setText(time + "小时" + time1 + "分" + time2 + "秒");
                                //计时到达该时间时，保存考试时间并停止计时
                                if (format.equals(firsttime1)) {
                                    //存储考试时间
                                    SharedPreferences.Editor edit = sp.edit();
                                    // The saved remaining time is what the resume branch reads on
                                    // the next message; "time" keeps the elapsed string.
                                    edit.putString("format", format);
                                    edit.putString("time", firsttime);
                                    edit.commit();
                                    activity.timerTask.cancel();
                                    //弹出拍照提示框（记录第一次时间）
                                    activity.showUserfirstPopwindow(firsttime);
                                }
                                LogUtils.e("format",format);
                                LogUtils.e("firsttime1",firsttime1);
                            }
                        });
                    }
                };
                // No initial delay and a 1000 ms period, so the first tick runs right away.
                activity.timer1.schedule(activity.timerTask, 0, 1000);
            } else {
                //从保存的剩余时间继续倒计时
                String time = format.split(":")[0];
                String time1 = format.split(":")[1];
                String time2 = format.split(":")[2];
                // Converts the saved hours:minutes:seconds into seconds. For example, parts 0, 20,
                // 0 give 0*3600 + 20*60 + 0 = 1200; a part that is not numeric throws.
                final int firsttimes = Integer.valueOf(time) * 60 * 60 + Integer.valueOf(time1) * 60 + Integer.valueOf(time2) * 1;
                // Starts one second below the saved value, so with 1200 saved the first tick shows
                // 1199.
                activity.formattimecnt = firsttimes - 1;
                activity.timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = activity.getStringTime1(activity.formattimecnt--);
                                String time = format.split(":")[0];
                                String time1 = format.split(":")[1];
                                String time2 = format.split(":")[2];
                                activity.tv_overtime.setText(time + "小时" + time1 + "分" + time2 + "秒");
                                int qpLength = sp.getInt("qpLength", 0);
                                int qpLengthtime = qpLength * 60;
                                // Elapsed seconds equal the total minus the displayed remainder.
                                // It equals the total only when the displayed remainder is 0; for
                                // example, total 1800 and remainder 0 gives elapsed 1800.
                                int firsttimes = qpLengthtime - (Integer.valueOf(format.split(":")[0]) * 60 * 60 + Integer.valueOf(format.split(":")[1]) * 60 + Integer.valueOf(format.split(":")[2]) * 1);
                                //剩余时间为零时停止计时
                                if (qpLengthtime == firsttimes) {
                                    activity.timerTask.cancel();
                                    // With no signature URL yet, the signature popup opens;
                                    // otherwise the upload starts at once with a null argument.
                                    if (TextUtils.isEmpty(activity.signUrl)) {//显示签名对话框
                                        activity.showUserSignPopwindow();
                                    } else {//如果已签名
                                        activity.uploadImg(null);
                                    }
                                }
                            }
                        });
                    }
                };
                activity.timer1.schedule(activity.timerTask, 0, 1000);
            }

        }
    }
}
