package com.garsalix.drivertransport.SubActivity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Course study screen driven by mHandler. Each message starts a one-second study counter, saves it
 * in the preferences file named by TAG, opens the checkpoint dialogs at set seconds, and submits
 * the course once the counter equals the course length.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener {

    /**
     * Also the name of the preferences file that holds all study state ("format", checkpoint
     * strings, image URLs, course keys), so changing it makes the saved progress unreachable.
     */
    private static final String TAG = "CourseDetailsActivity";
    WebView web;
    /**
     * Shows the accumulated study time as HH:mm:ss; every tick rewrites it.
     */
    TextView tv_cumulativeLength;
    /**
     * In cases 3 to 6, a checkpoint opens its dialog only while its image view has no drawable, so
     * a filled view marks that checkpoint as done.
     */
    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    /**
     * An empty string means view-only: checkpoint dialogs are skipped and course end shows a
     * notice instead of submitting. It must not be null, because every tick calls equals on it.
     */
    private String setYm;
    /**
     * Holds only the most recently scheduled task. Tick code cancels through this field, not
     * through itself, so once a later message replaces it, a cancel reached inside an older task's
     * tick stops the newer task instead.
     */
    private TimerTask timerTask;
    /**
     * One Timer runs every task on its single background thread. Cancelling a task leaves the
     * Timer usable for the next schedule call.
     */
    private Timer timer1;
    /**
     * Seconds counter for the resumed paths, seeded from the saved "format" and advanced once per
     * tick. The fresh paths keep their own counter inside the task.
     */
    private int formattimecnt;
    /**
     * Quiz rows checked at course end; the list must be non-null by then. An empty list skips the
     * quiz check and submits at once.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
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
     * Created on the main thread without an explicit Looper, so messages are handled there. The
     * what value picks the checkpoints: 0 watches firsttime and firsttime1, 2 watches none, and 3
     * to 6 watch two to five.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
        String strTemp = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        return strTemp;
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

}
