package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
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
 * Course study screen for self-directed learning. Every exit or submit path reads its progress
 * from a per-user SharedPreferences file. It then decides whether to discard, save partial
 * progress or submit the finished course.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Starts true to match the photo panel being collapsed at launch.
     */
    private boolean isloob = true;

    TextView tv_course12;
    ImageView img_course2;
    ImageView img_Courseback;
    TextView img_course;
    LinearLayout totalle_course;


    /**
     * Cancelled and set to null on the discard-and-exit paths. Other handlers cancel only
     * timerTask.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Quiz rows for the course. An empty list means no quiz gate before submit.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i==R.id.img_playorpause){
            toggle();

        }else if(i==R.id.img_Courseback){
            final String userId = UserManger.getUserInfo().getData().getUserId();
            // Progress lives in a preferences file whose name ends with the user ID, so each
            // logged-in user keeps separate progress. Image URLs and the time string are keyed by
            // otcSn and learnsn together. Snap times are keyed by otcSn alone.
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            int courseLength = detailsp.getInt("courseLength", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // Turns the stored "H:M:S" study time into seconds. Each part goes through
            // Integer.valueOf, so the value must hold three colon-separated integers. For example,
            // "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            if (i1 < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) v1.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = (TextView) v1.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                // The custom view is set after show() because AlertDialog installs its own layout
                // when first shown. Calling setContentView earlier would have it replaced.
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back and outside taps do not close this dialog, so the user must pick one of the
                // two buttons.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        // clear() removes every key in this user's progress file, not only the
                        // current course's entries. commit() writes synchronously, so the file is
                        // empty on disk before the activity finishes.
                        pref.edit().clear().commit();

                        // The task is cancelled before its Timer, and both fields are then nulled.
                        // Both must still be non-null here; any later use of them needs a null
                        // check.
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
                        dialog.dismiss();
                    }
                });
            }else if (i1 >= courseLength * 60) {
                // Quiz gate: every question must be answered (isSelect) and answered correctly
                // (isLOOP). The first failing question is reported with a 1-based number and the
                // handler returns. An empty list skips the gate entirely.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        // An unanswered question is reported before correctness is checked, so a
                        // wrong answer is flagged only once the question has an answer.
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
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


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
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

                // photoMark is the number of required photos, from 1 to 5, with 0 as a separate
                // single-entry case. A value outside 0 to 5 matches no branch, and nothing is
                // submitted.
                int photoMark = detailsp.getInt("photoMark", 0);

                // tcsn is read from a plain key, not one combined with otcSn. It is passed through
                // unchanged to the submit call.
                final int tcsn = detailsp.getInt("tcsn", 0);

                if (photoMark == 1) {
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    // A missing first photo opens the first-photo dialog and stops the submit, so
                    // initsuredata runs only once all required URLs are present.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else {
                        // Keeps characters 3 to 7 of the stored time, so the value must be at
                        // least 8 characters long. For "00:05:20" this yields "05:20", dropping
                        // the leading hour field and anything after the eighth character.
                        String firstphototime = firsttime1.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(firstphototime);
                        photoList.add(userTcPhoto);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 0) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 2) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    // Missing photos are checked in order, and only the first gap is reported.
                    // initDialog covers the first photo, then initDialog3, 4, 5 and 6 cover the
                    // second through fifth.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else {

                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String five = fifstphototime.substring(3, 8);

                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        // With two photos, the second one is paired with the numFifthpartstr time,
                        // not numsecondpartstr. The last photo always takes the fifth time key,
                        // whatever the photo count.
                        userTcPhoto1.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 3) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else {

                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        // With three photos, the middle one takes numsecondpartstr and the last
                        // takes numFifthpartstr. The third and fourth time keys are not read.
                        String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String two = secondphototime.substring(3, 8);
                        String five = fifstphototime.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        userTcPhoto1.setSnapTime(two);
                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl2);
                        userTcPhoto2.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 4) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else {
                        String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                        String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                        // With four photos, the keys used are first, second, third and fifth time.
                        // numfourpartstr is used only when there are five photos.
                        String thirdstphototime = detailsp.getString("numthirdpartstr" + otcSn, "");
                        String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                        String one= firstphototime.substring(3, 8);
                        String two = secondphototime.substring(3, 8);
                        String three = thirdstphototime.substring(3, 8);

                        String five = fifstphototime.substring(3, 8);
                        List<UserTcPhoto> photoList=new ArrayList<>();
                        UserTcPhoto userTcPhoto=new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(one);
                        UserTcPhoto userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setUrl(imgurl1);
                        userTcPhoto1.setSnapTime(two);
                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        userTcPhoto2.setUrl(imgurl2);
                        userTcPhoto2.setSnapTime(three);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        userTcPhoto3.setUrl(imgurl3);
                        userTcPhoto3.setSnapTime(five);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        // List order matches photo order. The time and URL pairs must stay
                        // aligned, because each entry is built from one URL and one time key.
                        photoList.add(userTcPhoto3);

                        LogUtils.e("strphotoList",new Gson().toJson(photoList));
                        initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                    }


                } else if (photoMark == 5) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        initDialog6();
                        return;
                    }
                    String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                    String secondphototime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirdstphototime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    // Only the five-photo case reads numfourpartstr. It sits between the third and
                    // fifth entries.
                    String fourstphototime = detailsp.getString("numfourpartstr" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one= firstphototime.substring(3, 8);
                    String two = secondphototime.substring(3, 8);
                    String three = thirdstphototime.substring(3, 8);
                    String four = fourstphototime.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(four);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    photoList.add(userTcPhoto4);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);


                }
            } else if (i1 < courseLength * 60) {


                // Re-reads the same preferences file as the outer block under new names. The
                // values match those already read for this click.
                final String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId1, MODE_PRIVATE);
                int otcSn1 = pref.getInt("otcSn", 0);
                int sn1 = pref.getInt("learnsn", 0);

                final int tcsn = pref.getInt("tcsn", 0);
                int photoMark1 = pref.getInt("photoMark", 0);
                // Only whole minutes are reported. For example, 150 seconds gives valuen = 2, and
                // the remaining 30 seconds are not included in the saved length.
                int valuel = i1 % 60;
                int valuen = i1 / 60;

                if (photoMark1 == 1) {


                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    // Logs the whole-minute count that initsavedata receives.
                    LogUtils.e("readLength", valuen + "");
                    String firsttime = pref.getString("firsttime" + otcSn1, "");

                    // 集合长度就是photo的中的所有url的总个数
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    // The first photo time is always sliced here, even when its URL is empty.
                    // firsttime must therefore already hold at least 8 characters on this path.
                    String firstp = firsttime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);
                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    // initsavedata gets elapsed minutes, while initsuredata on the finished path
                    // gets courseLength. A saved partial session reports actual minutes, and a
                    // submitted one reports the full course length.
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 0) {
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    LogUtils.e("readLength", valuen + "");
                    String firsttime = pref.getString("firsttime" + otcSn1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    // As on the finished path, photoMark 0 sends firsttime unsliced.
                    photoBean.setSnapTime(firsttime);
                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 2) {

                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");


                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);

                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    // On the partial-save path a photo may not have been taken yet. In that case
                    // the entry is still added, with an empty URL and the time string unsliced.
                    // substring(3, 8) is applied only when the URL is present.
                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numFifthpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        // Second of two photos: the time comes from numFifthpartstr, matching the
                        // finished-course path.
                        photoBean1.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 3) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    // Each later photo is added even when missing. The list length always equals
                    // photoMark, so positions keep their meaning on the receiving side.
                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);


                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numFifthpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        // Last of three photos takes the fifth time key.
                        photoBean2.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);
                } else if (photoMark1 == 4) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn1, "");


                    String imgurl3 = pref.getString("imgurl3" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numthirdpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    UserTcPhoto photoBean3 = new UserTcPhoto();

                    if (imgurl3.equals("")) {
                        photoBean3.setSnapTime(numFifthpartstr);
                        photoBean3.setUrl(imgurl3);
                    } else {
                        // Last of four photos takes the fifth time key, and the third photo takes
                        // numthirdpartstr.
                        photoBean3.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean3.setUrl(imgurl3);
                    }
                    photoList.add(photoBean3);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);


                } else if (photoMark1 == 5) {
                    LogUtils.e("readLength", valuen + "");
                    String imgurl = pref.getString("imgurl" + otcSn1 + sn1, "");
                    String firstTime = pref.getString("firsttime" + otcSn1, "");
                    String imgurl1 = pref.getString("imgurl1" + otcSn1 + sn1, "");
                    String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn1, "");

                    String imgurl2 = pref.getString("imgurl2" + otcSn1 + sn1, "");
                    String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn1, "");


                    String imgurl3 = pref.getString("imgurl3" + otcSn1 + sn1, "");
                    // The variable numsixthpartstr holds the value stored under "numfourpartstr",
                    // the fourth photo's time.
                    String numsixthpartstr = pref.getString("numfourpartstr" + otcSn1, "");

                    String imgurl4 = pref.getString("imgurl4" + otcSn1 + sn1, "");
                    String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn1, "");

                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firstp = firstTime.substring(3, 8);
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setSnapTime(firstp);

                    photoBean.setUrl(imgurl);
                    photoList.add(photoBean);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    if (imgurl1.equals("")) {
                        photoBean1.setSnapTime(numsecondpartstr);
                        photoBean1.setUrl(imgurl1);
                    } else {
                        photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                        photoBean1.setUrl(imgurl1);
                    }
                    photoList.add(photoBean1);

                    UserTcPhoto photoBean2 = new UserTcPhoto();

                    if (imgurl2.equals("")) {
                        photoBean2.setSnapTime(numthirdpartstr);
                        photoBean2.setUrl(imgurl2);
                    } else {
                        photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                        photoBean2.setUrl(imgurl2);
                    }

                    photoList.add(photoBean2);

                    UserTcPhoto photoBean3 = new UserTcPhoto();

                    if (imgurl3.equals("")) {
                        photoBean3.setSnapTime(numsixthpartstr);
                        photoBean3.setUrl(imgurl3);
                    } else {
                        photoBean3.setSnapTime(numsixthpartstr.substring(3, 8));
                        photoBean3.setUrl(imgurl3);
                    }


                    photoList.add(photoBean3);


                    UserTcPhoto photoBean4 = new UserTcPhoto();

                    if (imgurl4.equals("")) {
                        photoBean4.setSnapTime(numFifthpartstr);
                        photoBean4.setUrl(imgurl4);
                    } else {
                        // The fifth photo takes the fifth time key.
                        photoBean4.setSnapTime(numFifthpartstr.substring(3, 8));
                        photoBean4.setUrl(imgurl4);
                    }

                    photoList.add(photoBean4);


                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsavedata(sn1, userId1, tcsn, otcSn1, valuen, photoList);


                }


            }

        }else if(i==R.id.tv_course12){
            final String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            int courseLength = detailsp.getInt("courseLength", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Same one-minute rule as the back button: confirming wipes this user's progress file
            // and leaves the screen.
            if (i1 < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) v1.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = (TextView) v1.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        // Synchronous commit, so the cleared state is on disk before finish().
                        pref.edit().clear().commit();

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
                        dialog.dismiss();
                    }
                });
            }else if (i1 >= courseLength * 60) {

                // Same quiz gate as the back button. It runs only once the full course length has
                // elapsed.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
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


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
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

                int photoMark = detailsp.getInt("photoMark", 0);

                final int tcsn = detailsp.getInt("tcsn", 0);

                if (photoMark == 1) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");

                    // A missing first photo stops the submit. On this path the timer task is left
                    // running, unlike the submit button path.
                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    }

                    String firstphototime = firsttime1.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firstphototime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 0) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 2) {


                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    }
                    // Time keys are read only after every URL check passes, so the early returns
                    // skip these reads.
                    String firstphototime = detailsp.getString("firsttime" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firstphototime.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 3) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");


                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    }
                    // The last of three photos is timed from numFifthpartstr.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 4) {

                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String numthirdpartstr = detailsp.getString("numthirdpartstr" + otcSn, "");

                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");

                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    }
                    // With four photos, the last is timed from numFifthpartstr and numthirdpartstr
                    // times the third.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String three = numthirdpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 5) {
                    String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");


                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");


                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String numthirdpartstr = detailsp.getString("numthirdpartstr" + otcSn, "");


                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    // numsixthpartstr holds the fourth photo time stored under "numfourpartstr".
                    String numsixthpartstr = detailsp.getString("numfourpartstr" + otcSn, "");

                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");


                    if (imgurl.equals("")) {
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        initDialog6();
                        return;
                    }


                    // Five photos use all five time keys in order: first, second, third, four and
                    // fifth.
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");
                    String one= firsttime.substring(3, 8);
                    String two = numsecondpartstr.substring(3, 8);
                    String three = numthirdpartstr.substring(3, 8);
                    String four = numsixthpartstr.substring(3, 8);
                    String five = fifstphototime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(one);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    userTcPhoto1.setUrl(imgurl1);
                    userTcPhoto1.setSnapTime(two);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    userTcPhoto2.setUrl(imgurl2);
                    userTcPhoto2.setSnapTime(three);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    userTcPhoto3.setUrl(imgurl3);
                    userTcPhoto3.setSnapTime(four);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    userTcPhoto4.setUrl(imgurl4);
                    userTcPhoto4.setSnapTime(five);
                    photoList.add(userTcPhoto);
                    photoList.add(userTcPhoto1);
                    photoList.add(userTcPhoto2);
                    photoList.add(userTcPhoto3);
                    photoList.add(userTcPhoto4);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);




                }

            } else if (i1 < courseLength * 60) {


                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final AlertDialog dialog = builder.create();
                // 加载自定义的xml
                View v1 = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) v1.findViewById(R.id.message);
                // This text is shown before any save call runs.
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = (TextView) v1.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) v1.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                dialog.show();
                dialog.getWindow().setContentView(v1);
                //去掉对话框双角
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The user must choose confirm or continue, since back and outside taps are
                // ignored.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the under-one-minute confirm, this handler neither cancels the
                        // timers nor calls finish(). It only dismisses and saves.
                        dialog.dismiss();


                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences pref = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);
                        int otcSn = pref.getInt("otcSn", 0);
                        int sn = pref.getInt("learnsn", 0);

                        String format = pref.getString("format" + otcSn + sn, "");
                        // Re-reads the study time when confirm is pressed instead of reusing the
                        // value computed before the dialog. Any time stored while the dialog was
                        // open is therefore included.
                        String[] split = format.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        // Same H:M:S to seconds conversion. For example, "00:12:30" gives 750
                        // seconds, and valuen below becomes 12.
                        int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;

                        final int tcsn = pref.getInt("tcsn", 0);
                        int photoMark1 = pref.getInt("photoMark", 0);
                        int valuel = i1 % 60;
                        // Whole elapsed minutes are passed to initsavedata.
                        int valuen = i1 / 60;

                        if (photoMark1 == 1) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firsttime = pref.getString("firsttime" + otcSn, "");

                            // 集合长度就是photo的中的所有url的总个数
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            // The first photo time is sliced unconditionally, as on the back
                            // button path.
                            String firstp = firsttime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);
                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            // The user ID here is the one re-read inside the click handler.
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 0) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firsttime = pref.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto photoBean = new UserTcPhoto();
                            // photoMark 0 again sends firsttime whole.
                            photoBean.setSnapTime(firsttime);
                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 2) {

                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            // A photo not yet taken is still added, with an empty URL and unsliced
                            // time, so the list length equals photoMark.
                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numFifthpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                // Second of two photos uses the fifth time key.
                                photoBean1.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 3) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);


                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numFifthpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                // Last of three photos uses the fifth time key.
                                photoBean2.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);
                        } else if (photoMark1 == 4) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn, "");


                            String imgurl3 = pref.getString("imgurl3" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();

                            if (imgurl3.equals("")) {
                                photoBean3.setSnapTime(numFifthpartstr);
                                photoBean3.setUrl(imgurl3);
                            } else {
                                // Last of four photos uses the fifth time key.
                                photoBean3.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean3.setUrl(imgurl3);
                            }
                            photoList.add(photoBean3);

                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);


                        } else if (photoMark1 == 5) {
                            LogUtils.e("readLength", valuen + "");
                            String imgurl = pref.getString("imgurl" + otcSn + sn, "");
                            String firstTime = pref.getString("firsttime" + otcSn, "");
                            String imgurl1 = pref.getString("imgurl1" + otcSn + sn, "");
                            String numsecondpartstr = pref.getString("numsecondpartstr" + otcSn, "");

                            String imgurl2 = pref.getString("imgurl2" + otcSn + sn, "");
                            String numthirdpartstr = pref.getString("numthirdpartstr" + otcSn, "");


                            String imgurl3 = pref.getString("imgurl3" + otcSn + sn, "");
                            // The fourth photo's time comes from the "numfourpartstr" key.
                            String numsixthpartstr = pref.getString("numfourpartstr" + otcSn, "");

                            String imgurl4 = pref.getString("imgurl4" + otcSn + sn, "");
                            String numFifthpartstr = pref.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> photoList = new ArrayList<>();
                            String firstp = firstTime.substring(3, 8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firstp);

                            photoBean.setUrl(imgurl);
                            photoList.add(photoBean);


                            UserTcPhoto photoBean1 = new UserTcPhoto();


                            if (imgurl1.equals("")) {
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            } else {
                                photoBean1.setSnapTime(numsecondpartstr.substring(3, 8));
                                photoBean1.setUrl(imgurl1);
                            }
                            photoList.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();

                            if (imgurl2.equals("")) {
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            } else {
                                photoBean2.setSnapTime(numthirdpartstr.substring(3, 8));
                                photoBean2.setUrl(imgurl2);
                            }

                            photoList.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();

                            if (imgurl3.equals("")) {
                                photoBean3.setSnapTime(numsixthpartstr);
                                photoBean3.setUrl(imgurl3);
                            } else {
                                photoBean3.setSnapTime(numsixthpartstr.substring(3, 8));
                                photoBean3.setUrl(imgurl3);
                            }


                            photoList.add(photoBean3);


                            UserTcPhoto photoBean4 = new UserTcPhoto();

                            if (imgurl4.equals("")) {
                                photoBean4.setSnapTime(numFifthpartstr);
                                photoBean4.setUrl(imgurl4);
                            } else {
                                // Fifth photo, fifth time key.
                                photoBean4.setSnapTime(numFifthpartstr.substring(3, 8));
                                photoBean4.setUrl(imgurl4);
                            }


                            photoList.add(photoBean4);


                            LogUtils.e("strphotoList", new Gson().toJson(photoList));
                            initsavedata(sn, userId, tcsn, otcSn, valuen, photoList);


                        }

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        }
        else  if(i==R.id.tv_course10){
            // Ignores rapid repeat taps so the submit flow cannot start twice in quick succession.
            if (Utils.isFastClicker()) {
                return;
            }
            final String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences detailsp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, MODE_PRIVATE);

            int otcSn = detailsp.getInt("otcSn", 0);
            int sn = detailsp.getInt("learnsn", 0);
            String format = detailsp.getString("format" + otcSn + sn, "");
            // This URL, read before the branches, decides the photoMark 1 missing-photo case.
            // Later branches re-read their URLs.
            String imgurl = detailsp.getString("imgurl" + otcSn + sn, "");
            // The study-time threshold for this button is stored per otcSn, in seconds, and
            // defaults to 0. With no stored value, the time check always passes.
            int num = detailsp.getInt("num" + otcSn, 0);
            final int tcsn = detailsp.getInt("tcsn", 0);
            int sn1 = detailsp.getInt("sn", 0);
            String statYm = detailsp.getString("statYm", "");
            String orgId = detailsp.getString("orgId", "");

            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int i1 = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // The submit button compares against the per-course "num" value in seconds, not
            // courseLength * 60. A course can therefore pass here with a different threshold than
            // the back button uses.
            if (i1 < num) {
                TiShiDialog.Builder ubuilder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                ubuilder.setMessage("学习时间不足，不能提交。");
                ubuilder.setTitle("提示:");
                ubuilder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                });
                // Showing this dialog ends the handler, because the else branch holds all submit
                // work.
                ubuilder.create().show();
            } else {
                // The quiz gate runs after the time check passes, so a short session is reported
                // as too short even if quiz answers are missing.
                if (rowscourseList.size() != 0) {
                    for (int m = 0; m < rowscourseList.size(); m++) {
                        boolean select = rowscourseList.get(m).isSelect();
                        if (select == false) {

                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            builder.setMessage("第" + (m + 1) + "测验题未答，请答题");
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


                            boolean loop = rowscourseList.get(m).isLOOP();
                            if (loop == false) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                                builder.setMessage("第" + (m + 1) + "测验题回答错误，请重新答题");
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
                int photoMark = detailsp.getInt("photoMark", 0);

                int courseLength = detailsp.getInt("courseLength", 0);
                if (photoMark == 1) {

                    // With one required photo and none taken, the outcome depends on elapsed time.
                    // Past a minute, the capture time is recorded and the photo dialog opens;
                    // otherwise the user is asked to wait.
                    if (imgurl.equals("")) {

                        final SharedPreferences preferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn1 = preferences.getInt("otcSn", 0);
                        int sn2 = preferences.getInt("learnsn", 0);
                        String format1 = preferences.getString("format" + otcSn1 + sn2, "");

                        // 把 "时:分:秒" 换算成秒数
                        int index1 = format1.indexOf(":");
                        String substring61 = format1.substring(0, index1);
                        String substring71 = format1.substring(index1 + 1);
                        int index21 = substring71.indexOf(":");
                        String substring81 = substring71.substring(0, index21);
                        String substring91 = substring71.substring(index21 + 1);
                        int anInt1 = Integer.parseInt(substring61);
                        int anInt2 = Integer.parseInt(substring81);
                        int anInt3 = Integer.parseInt(substring91);
                        int totals = anInt1 * 60 * 60 + anInt2 * 60 + anInt3;
                        // Only strictly more than 60 seconds counts. At exactly "00:01:00" the
                        // user is told to wait for the photo instead of being sent to the
                        // first-photo dialog.
                        if (totals > 60) {
                            String stringTime = getStringTime(totals);
                            final SharedPreferences.Editor edit = preferences.edit();
                            // Records the current elapsed time as the first photo time before the
                            // dialog opens. getStringTime's output is stored under the same key
                            // the submit path later slices with substring(3, 8).
                            edit.putString("firsttime" + otcSn1, stringTime);
                            edit.commit();
                            // Stops the running task before the photo dialog, so no further timer
                            // ticks run while it is open. The Timer itself is not cancelled here.
                            timerTask.cancel();
                            initDialog();
                            return;
                        } else {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                            // Under a minute, the user is told to wait for the photo to be taken,
                            // and nothing is submitted.
                            builder.setMessage("请等待拍照");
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


                    // Re-reads the first URL, which the earlier check has shown to be non-empty.
                    String imgurl1 = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime1 = detailsp.getString("firsttime" + otcSn, "");

                    // Sliced to five characters. For "00:01:10" this gives "01:10".
                    String firstphototime = firsttime1.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(firstphototime);
                    userTcPhoto.setUrl(imgurl1);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 0) {

                    // photoMark 0 submits one entry with firsttime unsliced and no URL check.
                    String imgurl1 = detailsp.getString("imgurl" + otcSn + sn, "");
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl1);
                    userTcPhoto.setSnapTime(firsttime);
                    photoList.add(userTcPhoto);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 2) {


                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");
                    // On this button every missing-photo exit cancels the timer task before its
                    // dialog. The other two buttons leave the task running.
                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    }

                    String fifstphototime1 = detailsp.getString("firsttime" + otcSn, "");
                    // substring6 is the first photo time, and substring5 comes from the fifth time
                    // key. The names follow the keys, not the list positions.
                    String substring6 = fifstphototime1.substring(3, 8);
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String substring5 = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring6);
                    userTcPhoto.setUrl(imgurl0);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 =new UserTcPhoto();
                    userTcPhoto1.setSnapTime(substring5);
                    userTcPhoto1.setUrl(imgurl1);
                    photoList.add(userTcPhoto1);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);

                } else if (photoMark == 3) {

                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    }

                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String numsecondpartstr = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String fifstphototime = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    // twelve holds the second photo time, and fifstphototime1 the fifth-key time
                    // used for the last photo.
                    String twelve = numsecondpartstr.substring(3, 8);
                    String fifstphototime1 = fifstphototime.substring(3, 8);

                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(one);
                    userTcPhoto.setUrl(imgurl0);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 =new UserTcPhoto();
                    userTcPhoto1.setSnapTime(twelve);
                    userTcPhoto1.setUrl(imgurl1);
                    photoList.add(userTcPhoto1);


                    UserTcPhoto userTcPhoto2 =new UserTcPhoto();
                    userTcPhoto2.setSnapTime(fifstphototime1);
                    userTcPhoto2.setUrl(imgurl2);
                    photoList.add(userTcPhoto2);

                    LogUtils.e("strphotoList",new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 4) {
                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    }

                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String secondtime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirtime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    String numFifthpartstr = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    String twelve = secondtime.substring(3, 8);
                    String threes = thirtime.substring(3, 8);
                    // With four photos, the last is again timed from numFifthpartstr.
                    String fives = numFifthpartstr.substring(3, 8);


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setUrl(imgurl0);
                    photoBean.setSnapTime(one);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    photoBean1.setUrl(imgurl1);
                    photoBean1.setSnapTime(twelve);

                    UserTcPhoto photoBean2 = new UserTcPhoto();


                    photoBean2.setUrl(imgurl2);
                    photoBean2.setSnapTime(threes);

                    UserTcPhoto photoBean3 = new UserTcPhoto();


                    photoBean3.setUrl(imgurl3);
                    photoBean3.setSnapTime(fives);

                    // Beans are filled first and added in photo order afterwards. The list order,
                    // not creation order, pairs each photo with its time.
                    photoList.add(photoBean);
                    photoList.add(photoBean1);
                    photoList.add(photoBean2);
                    photoList.add(photoBean3);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);
                } else if (photoMark == 5) {
                    String imgurl0 = detailsp.getString("imgurl" + otcSn + sn, "");

                    String imgurl1 = detailsp.getString("imgurl1" + otcSn + sn, "");

                    String imgurl2 = detailsp.getString("imgurl2" + otcSn + sn, "");
                    String imgurl3 = detailsp.getString("imgurl3" + otcSn + sn, "");
                    String imgurl4 = detailsp.getString("imgurl4" + otcSn + sn, "");

                    if (imgurl0.equals("")) {
                        timerTask.cancel();
                        initDialog();
                        return;
                    } else if (imgurl1.equals("")) {
                        timerTask.cancel();
                        initDialog3();
                        return;
                    } else if (imgurl2.equals("")) {
                        timerTask.cancel();
                        initDialog4();
                        return;
                    } else if (imgurl3.equals("")) {
                        timerTask.cancel();
                        initDialog5();
                        return;
                    } else if (imgurl4.equals("")) {
                        timerTask.cancel();
                        initDialog6();
                        return;
                    }
                    String firsttime = detailsp.getString("firsttime" + otcSn, "");
                    String secondtime = detailsp.getString("numsecondpartstr" + otcSn, "");
                    String thirtime = detailsp.getString("numthirdpartstr" + otcSn, "");
                    String numfourpartstr = detailsp.getString("numfourpartstr" + otcSn, "");

                    String numFifthpartstr = detailsp.getString("numFifthpartstr" + otcSn, "");

                    String one = firsttime.substring(3, 8);
                    String twelve = secondtime.substring(3, 8);
                    String threes = thirtime.substring(3, 8);
                    // Only the five-photo case uses numfourpartstr, as fourpart.
                    String fourpart = numfourpartstr.substring(3, 8);
                    String fives = numFifthpartstr.substring(3, 8);


                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto photoBean = new UserTcPhoto();
                    photoBean.setUrl(imgurl0);
                    photoBean.setSnapTime(one);


                    UserTcPhoto photoBean1 = new UserTcPhoto();


                    photoBean1.setUrl(imgurl1);
                    photoBean1.setSnapTime(twelve);

                    UserTcPhoto photoBean2 = new UserTcPhoto();


                    photoBean2.setUrl(imgurl2);
                    photoBean2.setSnapTime(threes);

                    UserTcPhoto photoBean3 = new UserTcPhoto();


                    photoBean3.setUrl(imgurl3);
                    photoBean3.setSnapTime(fourpart);


                    UserTcPhoto photoBean4 = new UserTcPhoto();


                    photoBean4.setUrl(imgurl4);
                    photoBean4.setSnapTime(fives);

                    photoList.add(photoBean);
                    photoList.add(photoBean1);
                    photoList.add(photoBean2);
                    photoList.add(photoBean3);
                    photoList.add(photoBean4);

                    LogUtils.e("strphotoList", new Gson().toJson(photoList));
                    initsuredata(sn, userId, tcsn, otcSn, courseLength,photoList);


                }
            }
        }
        else if(i==R.id.img_course1){
            // isloob true means the photo panel is collapsed, which is the starting state. Each
            // tap flips the label, the panel visibility, the arrow icon and the flag together, so
            // all four stay in step.
            if (isloob == false) {
                img_course.setText("展开照片");
                totalle_course.setVisibility(View.GONE);
                img_course2.setImageResource(R.mipmap.down3);
                isloob = true;
            } else {
                img_course.setText("收起照片");
                totalle_course.setVisibility(View.VISIBLE);
                img_course2.setImageResource(R.mipmap.top3);
                isloob = false;
            }


        }
    }
}
