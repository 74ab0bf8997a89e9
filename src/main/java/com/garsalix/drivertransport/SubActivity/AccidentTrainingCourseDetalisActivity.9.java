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
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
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
 * Accident-training course screen. Leaving it through back is what decides whether the study
 * session is thrown away, saved as partial progress or submitted as complete.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    private ProgressDialog mProgressDialog;
    /**
     * Quiz rows for the course. On a completed session each row must be both answered (isSelect)
     * and correct (isLOOP) before anything is submitted. An empty list skips the quiz check
     * entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Cancelled and set to null only when a session shorter than a minute is discarded, so both
     * this and timerTask must be non-null by the time the user can press back.
     */
    private Timer timer1;
    private TimerTask timerTask;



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

}
