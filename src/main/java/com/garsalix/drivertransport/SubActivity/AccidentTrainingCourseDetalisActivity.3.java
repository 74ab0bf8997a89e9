package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
 * All clicks route through onClick, and each branch rebuilds its state from the per-user
 * preferences file instead of from fields. Changes to key names or file naming affect every branch
 * at once.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    ImageView img_Courseback;
    TextView img_course;
    ImageView img_course2;
    private ProgressDialog mProgressDialog;
    private Timer timer1;
    private TimerTask timerTask;
    LinearLayout totalle_course;
    TextView tv_course12;
    /**
     * Starts true, so the panel begins collapsed and the first tap on img_course1 expands it.
     */
    private boolean isloob=true;
    /**
     * Holds the quiz rows. Every submit route requires each row to have both isSelect() and
     * isLOOP() true. An empty list skips the quiz check entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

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
                    TiShiDialog create = builder.create();
                    create.show();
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
                                TiShiDialog create = builder.create();
                                create.show();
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
                            TiShiDialog create = builder.create();
                            create.show();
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
                            TiShiDialog create = builder.create();
                            create.show();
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
                                    TiShiDialog create = builder.create();
                                    create.show();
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
                                TiShiDialog create = builder.create();
                                create.show();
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
                                    TiShiDialog create = builder.create();
                                    create.show();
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
                                TiShiDialog create = builder.create();
                                create.show();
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
                        public void onClick(View v) {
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
}
