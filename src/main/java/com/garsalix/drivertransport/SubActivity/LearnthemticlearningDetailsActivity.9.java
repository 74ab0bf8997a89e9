package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import cn.jzvd.Jzvd;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course study screen that also listens for media player and PDF viewer events. On back press it
 * decides whether the time studied and the quiz answers allow the progress to be saved.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private ProgressDialog mProgressDialog;
    private int stId;
    private String mac;
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Quiz rows for this course. isSelect() marks a row as answered and isLOOP() marks it as
     * answered correctly; both must be true for every row before a full-length session can be
     * submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * Back press either discards the session (under one minute), blocks on the quiz, or submits
     * progress with the stored snapshot photos. The path depends on how long was studied compared
     * with courseLength minutes.
     */
    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example by leaving full screen,
        // nothing else runs.
        if (Jzvd.backPress()) {
            return;
        }
        // Progress lives in a preferences file named after this class plus the user id, so each
        // user on the device has separate keys.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int uschSn = sharedPreferences.getInt("uschSn", 0);
        int courseLength = sharedPreferences.getInt("courseLength", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        // 学习时长，格式为 时:分:秒
        String format = sharedPreferences.getString("format" + tcsn + uschSn, "");
        String[] split = format.split(":");
        String s = split[0];
        String s2 = split[1];
        String s3 = split[2];
        // Converts to seconds. For example, "01:02:03" gives 3600 + 120 + 3 = 3723.
        int time = (Integer.valueOf(s).intValue() * 3600) + (Integer.valueOf(s2).intValue() * 60) + (Integer.valueOf(s3).intValue() * 1);
        // Under 60 seconds nothing is saved. The user chooses between leaving and losing progress,
        // or staying.
        if (time < 60) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView titleTv = (TextView) dialogView.findViewById(R.id.message);
            // The text tells the user that less than a minute was studied, so progress can't be
            // saved and the course restarts on exit.
            titleTv.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            // 确定和取消按钮
            final TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
            TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            AlertDialog dialog = builder.create();
            dialog.show();
            // The custom view is set after show() so that it replaces the window content the
            // AlertDialog installs when shown.
            dialog.getWindow().setContentView(dialogView);
            // A transparent background lets the inflated layout draw its own frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back and outside touches won't close the dialog, so only the two buttons decide.
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 对话框消失
                    dialog.dismiss();
                    //清除本地数据
                    String uid = UserManger.getUserInfo().getData().getUserId();
                    // Clearing wipes every key in this user's file, not just this course's, so the
                    // next visit starts from nothing.
                    SharedPreferences preferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + uid, 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    // timerTask and timer1 must be non-null here. They are nulled after cancelling
                    // so no later code reuses a stopped timer.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 对话框消失
                    dialog.dismiss();
                }
            });
        } else {
            // courseLength is in minutes. For example, 20 gives 1200 seconds, the minimum for the
            // full-length path.
            int i = courseLength * 60;
            if (time >= i) {
                // Only a full-length session is checked against the quiz. An empty list skips the
                // check.
                if (rowscourseList.size() != 0) {
                    // Stops at the first unanswered or wrongly answered row, shows its 1-based
                    // number and returns without saving.
                    for (int i1 = 0; i1 < rowscourseList.size(); i1++) {
                        boolean select = rowscourseList.get(i1).isSelect();
                        if (!select) {//没做完
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                            builder.setMessage("第" + (i1 + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {
                            boolean loop = rowscourseList.get(i1).isLOOP();
                            if (!loop) {//没对
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                builder.setMessage("第" + (i1 + 1) + "测验题回答错误，请重新答题");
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
                    }
                }
                // tphotoMark is the number of snapshot photos taken (0 to 5). Any other value
                // makes the back press do nothing further. Photo keys are "imgurl",
                // "imgurl1".."imgurl4" plus tcsn and uschSn. Time keys are plus tcsn only.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);

                // One photo. The submit request goes out only if its url exists; otherwise
                // initsavedata is used.
                if (tphotoMark == 1) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // substring(3, 8) keeps characters 3 to 7, so the stored time must be at least
                    // 8 characters long or this throws. For example, "00:12:34" gives "12:34".
                    String substring3 = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring3 + "");
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    if (!imgurl.equals("")) {
                        // The submit spinner can't be cancelled by the user.
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // The full-length path always reports courseLength as the studied minutes.
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                } else if (tphotoMark == 0) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);

                } else if (tphotoMark == 2) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    // Submission needs every url to be non-empty. If any is missing, the data goes
                    // to initsavedata instead.
                    if (!imgurl.equals("") && !imgurl1.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }

                } else if (tphotoMark == 3) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }

                } else if (tphotoMark == 4) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = sharedPreferences.getString("imgurl3" + tcsn + uschSn, "");
                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numthirdpartstr.substring(3, 8);
                    String substring6 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(substring6);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    strphotoList.add(userTcPhoto3);

                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("") && !imgurl3.equals("")) {
                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                } else if (tphotoMark == 5) {
                    String imgurl = sharedPreferences.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = sharedPreferences.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = sharedPreferences.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = sharedPreferences.getString("imgurl3" + tcsn + uschSn, "");
                    String imgurl4 = sharedPreferences.getString("imgurl4" + tcsn + uschSn, "");

                    String firsttime = sharedPreferences.getString("firsttime" + tcsn, "");
                    String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcsn, "");
                    String numfourpartstr = sharedPreferences.getString("numfourpartstr" + tcsn, "");
                    String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcsn, "");

                    String substring3 = firsttime.substring(3, 8);
                    String substring4 = numsecondpartstr.substring(3, 8);
                    String substring5 = numthirdpartstr.substring(3, 8);
                    String substring6 = numfourpartstr.substring(3, 8);
                    String substring7 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(substring4);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(substring5);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(substring6);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(substring7);
                    strphotoList.add(userTcPhoto);
                    strphotoList.add(userTcPhoto1);
                    strphotoList.add(userTcPhoto2);
                    strphotoList.add(userTcPhoto3);
                    strphotoList.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    if (!imgurl.equals("") && !imgurl1.equals("") && !imgurl2.equals("") && !imgurl3.equals("") && !imgurl4.equals("")) {

                        mProgressDialog = new ProgressDialog(LearnthemticlearningDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcsn, courseLength, 1, mac, stId, strphotoList, 3);
                    } else {
                        initsavedata(uschSn, sn, tcsn, courseLength, strphotoList);
                    }
                }

            } else if (time < i) {
                // This opens the same file as above, so these values equal tcsn, uschSn and sn.
                SharedPreferences sharedPreferences2 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int tcsn2 = sharedPreferences2.getInt("tcsn", 0);
                int uschSn2 = sharedPreferences2.getInt("uschSn", 0);
                int sn2 = sharedPreferences2.getInt("sn", 0);
                int ntime = time % 60;
                // Whole minutes studied, rounded down. For example, 150 seconds gives 2.
                int mtime = time / 60;
                int tphotoMark = sharedPreferences2.getInt("tphotoMark", 0);
                if (tphotoMark == 1) {
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring3 = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring3 + "");
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    // Partial sessions report mtime instead of courseLength.
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 0) {
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 2) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");

                    // The first photo's time is always sliced, so firsttime must be at least 8
                    // characters on this path too.
                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // A photo with no url keeps its raw stored time, which may be empty. Slicing
                    // happens only when a url exists, so a missing snapshot can't fail on a short
                    // string.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring4 = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring4);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                } else if (tphotoMark == 3) {

                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");

                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");

                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // Same rule as above: the raw time is kept when the url is empty, and sliced
                    // when it isn't.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring4 = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring4);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));

                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                } else if (tphotoMark == 4) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numthirdpartstr = sharedPreferences2.getString("numthirdpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");
                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");
                    String imgurl3 = sharedPreferences2.getString("imgurl3" + tcsn2 + uschSn2, "");
                    String substring3 = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();

                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring6 = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring6);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String substring7 = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(substring7);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);
                } else if (tphotoMark == 5) {
                    String firsttime = sharedPreferences2.getString("firsttime" + tcsn2, "");
                    String numsecondpartstr = sharedPreferences2.getString("numsecondpartstr" + tcsn2, "");
                    String numthirdpartstr = sharedPreferences2.getString("numthirdpartstr" + tcsn2, "");
                    String numfourpartstr = sharedPreferences2.getString("numfourpartstr" + tcsn2, "");
                    String numFifthpartstr = sharedPreferences2.getString("numFifthpartstr" + tcsn2, "");

                    String imgurl = sharedPreferences2.getString("imgurl" + tcsn2 + uschSn2, "");
                    String imgurl1 = sharedPreferences2.getString("imgurl1" + tcsn2 + uschSn2, "");
                    String imgurl2 = sharedPreferences2.getString("imgurl2" + tcsn2 + uschSn2, "");
                    String imgurl3 = sharedPreferences2.getString("imgurl3" + tcsn2 + uschSn2, "");
                    String imgurl4 = sharedPreferences2.getString("imgurl4" + tcsn2 + uschSn2, "");

                    String substring3 = firsttime.substring(3, 8);

                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring3);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String substring5 = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(substring5);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String substring6 = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(substring6);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String substring7 = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(substring7);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        String substring8 = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(substring8);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    strphotoList.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata(uschSn2, sn2, tcsn2, mtime, strphotoList);

                }
            }
        }
    }
}
