package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course study screen. Every click path reads its state from the private preferences file
 * "CourseDetailsActivity". That file holds the elapsed time under "format" and the course length
 * in minutes under "courseLength". It also holds the keys "tcsn", "learnsn" and "orgId", up to
 * five photo URLs ("imgurl" to "imgurl4"), and their capture times. Leaving through a confirm
 * button clears that whole file.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    ImageView img_Courseback;

    ImageView img_course2;

    TextView tv_course12;

    /**
     * Label text for the photo panel toggle; the img_course1 case switches it between 展开照片 and
     * 收起照片.
     */
    TextView img_course;

    /**
     * Photo panel; only the img_course1 case shows or hides it here.
     */
    LinearLayout totalle_course;
    /**
     * A new non-cancelable dialog is assigned before each submission, so this field only reaches
     * the most recent one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Selects how many photos a save or submit sends: 0 and 1 send one, and 2 to 5 send that many.
     * Any other value matches no branch, so the save or submit does nothing and shows nothing.
     */
    private int photoMark;
    /**
     * Quiz rows that are checked before a full-length exit or a final submit. The list must be
     * non-null by the first click on img_Courseback, tv_course12 or tv_course10. An empty list
     * skips the quiz check entirely.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * Compared with "" on every exit and submit click, so it must never be null by then.
     */
    private String setYm;
    /**
     * The exit confirmations cancel this timer and set it to null. The submit path only cancels
     * timerTask and leaves this timer alive.
     */
    private Timer timer1;
    /**
     * After cancel() this task cannot be rescheduled. Any code that restarts timing must assign a
     * new TimerTask here.
     */
    private TimerTask timerTask;
    /**
     * true means the photo panel is collapsed, so the first img_course1 click takes the expand
     * branch.
     */
    private boolean isloob = true;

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
                            SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", 0);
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
                        TextView textMessage = (TextView) view1.findViewById(R.id.message);
                        textMessage.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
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
                                SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", 0);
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
                            SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", 0);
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
                        TextView textMessage = (TextView) view1.findViewById(R.id.message);
                        textMessage.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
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
                                SharedPreferences sd = getSharedPreferences("CourseDetailsActivity", 0);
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
                        TextView textMessage = (TextView) view1.findViewById(R.id.message);
                        // The message says progress is already saved, but nothing is sent until
                        // the positive button runs. Pressing 继续学习 only closes the dialog and saves
                        // nothing.
                        textMessage.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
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

}
