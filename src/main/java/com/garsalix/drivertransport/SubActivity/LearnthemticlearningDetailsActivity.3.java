package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * Course study screen. Besides the click handling here, it receives media player callbacks and PDF
 * page callbacks. All study state that onClick reads lives in one SharedPreferences file per user,
 * named "LearnthemticlearningDetailsActivity" plus the user id. That state includes the course
 * keys (tcsn, uschSn, sn), the elapsed time string, the course length, the photo count, the photo
 * URLs and the snap times.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    ImageView  img_Courseback;
    TextView img_course;
    ImageView img_course2;
    private ProgressDialog mProgressDialog;
    LinearLayout re_course1;

    /**
     * Passed unchanged as an argument to every full-course submit; onClick never changes it.
     */
    private String mac;
    /**
     * Passed unchanged to every full-course submit, next to mac.
     */
    private int stId;
    /**
     * The timer and its task are cancelled and set to null only on the under-a-minute exit. The
     * photo-missing prompts cancel the task alone and leave timer1 in place.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * True while the photo panel re_course1 is collapsed. The next tap on img_course1 then expands
     * it and flips the flag to false.
     */
    private boolean isloob = true;
    /**
     * Quiz rows for this course. A full submit needs every row both answered (isSelect) and
     * correct (isLOOP). An empty list means there is no quiz gate at all.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * There are three exit or submit buttons and one panel toggle. Each submit path uses the same
     * order of checks: elapsed time first, then the quiz, then the photos. Any failed check shows
     * a dialog and returns before the request is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playorpause:
                toggle();
                break;
            case R.id.img_Courseback:
               // Every key read below comes from this per-user file. The same file name is rebuilt
               // in several places, so a rename has to be made everywhere.
               final SharedPreferences spp =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn=spp.getInt("tcsn", 0);
               int uschSn=spp.getInt("uschSn", 0);
                // The key is built by string concatenation, not by addition: tcSn 12 and uschSn 3
                // give "format123". The URL keys "imgurl..." follow the same pattern.
                String str=spp.getString("format" + tcSn+uschSn, "");
                int courseLength= spp.getInt("courseLength", 0);
                int sn=spp.getInt("sn", 0);
                // Expects the stored time as three colon-separated integers,
                // hours:minutes:seconds.
                String[] split=str.split(":");
                String str1 =split[0];
                String str2=split[1];
                String str3=split[2];
                // Total seconds studied, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723.
                int secondDuration = Integer.valueOf(str1)*3600+Integer.valueOf(str2)*60+Integer.valueOf(str3)*1;
                // Under 60 seconds nothing is saved. The user either stays or leaves, and leaving
                // wipes the stored progress.
                if (secondDuration<60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle= (TextView) view1.findViewById(R.id.message);
                    tv_cancle.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positive = (TextView) view1.findViewById(R.id.positiveButton);
                    final TextView negative = (TextView) view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set after show() because AlertDialog installs its own
                    // content when it is first shown. Setting it earlier would be overwritten.
                    dialog.getWindow().setContentView(view1);
                    // The transparent window background leaves only the custom layout visible,
                    // without the default dialog frame behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches cannot close the dialog, so the user has to choose
                    // one of the two buttons.
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //清空shareperfermance里面的值
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // clear() empties this user's whole file, not just this course's keys.
                            // All stored times, URLs and photo counts for the user are lost.
                            SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp5.edit();
                            edit.clear();
                            // commit() writes synchronously, so the file is already empty when the
                            // activity finishes on the next lines.
                            edit.commit();
                            // The task and the timer are stopped before finish so no further ticks
                            // run after the screen closes.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            LearnthemticlearningDetailsActivity.this.finish();
                        }
                    });

                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else if(secondDuration>=courseLength*60){
                    // Each quiz row is checked in order, and the first unanswered or wrong row
                    // stops the submit.
                    if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean select = rowscourseList.get(i).isSelect();
                                if (!select) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    // The row number shown to the user is 1-based, so index 0
                                    // appears as question 1.
                                    builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    // Returns from onClick itself. No photo check and no request
                                    // happen after a failed quiz row.
                                    return;
                                } else if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }

                            }
                        }
                        // tphotoMark is the number of photos this course needs, from 1 to 5, with
                        // 0 handled separately below. Any other value matches no branch, so
                        // nothing is submitted and no dialog appears.
                        int tphotoMark = spp.getInt("tphotoMark", 0);
                    List<UserTcPhoto> userTcPhotos = new ArrayList<>();

                    // One photo is needed. Its URL is stored under "imgurl" and its time under
                    // "firsttime".
                    if (tphotoMark==1){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        // Without the photo the submit stops and initDialog prompts for it. Unlike
                        // the multi-photo branches, the timer task is left running here.
                        if (strURL.equals("")) {
                            initDialog();
                            return;
                        }
                        String stringTime1 = spp.getString("firsttime" + tcSn, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // Keeps characters 3 to 7 of the stored time, e.g. "00:12:34" becomes
                        // "12:34". The stored value must be at least 8 characters long.
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        // This dialog cannot be cancelled, so the user cannot leave the wait while
                        // the save request is in flight. A new dialog object replaces the field on
                        // every submit.
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // A full submit always reports the whole courseLength, not the minutes
                        // actually studied, whereas the partial saves below pass the elapsed
                        // minutes.
                        userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, userTcPhotos, 3);
                    }else if (tphotoMark==0){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String stringTime1 = spp.getString("firsttime" + tcSn, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);

                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, userTcPhotos, 3);
                    }else if (tphotoMark==2){
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        // The first missing photo decides which prompt appears: imgurl goes to
                        // initDialog and imgurl1 to initDialog3. The timer task is cancelled
                        // before prompting.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // The snap time keys use tcSn alone, while the URL keys use tcSn
                            // followed by uschSn.
                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
//        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }
                    }else if (tphotoMark==3){

                        // Three photos: snap times come from firsttime, numsecondpartstr and
                        // numFifthpartstr, in that order.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        // The missing-photo prompts go in slot order: initDialog, then
                        // initDialog3, then initDialog4.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
//        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }

                    }else if (tphotoMark==4){
                        // Four photos: snap times come from firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr. The numfourpartstr key is not used
                        // at this count.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        String strURL4 = spp.getString("imgurl3" + tcSn+uschSn, "");
                        // Prompts for slots 1 to 4 are initDialog, initDialog3, initDialog4 and
                        // initDialog5, and only the first gap is reported.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = spp.getString("numthirdpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            // The list order decides which URL is paired with which snap time in
                            // the JSON sent to the server.
                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }

                    }else if (tphotoMark==5){
                        // Five photos: every time key is used, from firsttime through
                        // numfourpartstr, with numFifthpartstr last.
                        String strURL = spp.getString("imgurl" + tcSn+uschSn, "");
                        String strURL2 = spp.getString("imgurl1" + tcSn+uschSn, "");
                        String strURL3 = spp.getString("imgurl2" + tcSn+uschSn, "");
                        String strURL4 = spp.getString("imgurl3" + tcSn+uschSn, "");
                        String strURL5 = spp.getString("imgurl4" + tcSn+uschSn, "");
                        // The fifth slot's prompt is initDialog6. All slots must have a URL before
                        // the request is sent.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = spp.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = spp.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = spp.getString("numthirdpartstr" + tcSn, "");
                            String numfourpartstr = spp.getString("numfourpartstr" + tcSn, "");
                            String numFifthpartstr = spp.getString("numFifthpartstr" + tcSn, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn, sn, tcSn, courseLength, 1, mac, stId, list1, 3);
                        }
                    }
                }else if(secondDuration<courseLength*60){
                    // This reopens the same per-user file, so these values match the ones read at
                    // the top of the case.
                    SharedPreferences spp1 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int tcSn1=spp1.getInt("tcsn", 0);
                    int uschSn1=spp1.getInt("uschSn", 0);
                    int sn1=spp1.getInt("sn", 0);
                    int tphotoMark1 = spp1.getInt("tphotoMark", 0);
                    // min is floored by integer division, e.g. 3723 seconds gives 62 minutes. The
                    // leftover seconds are not sent.
                    int sec=secondDuration%60;
                    int min= (int) (secondDuration/60);
                    if (tphotoMark1==1){
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String stringTime1 = spp1.getString("firsttime" + tcSn1, "");
                        List<UserTcPhoto> list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        // A partial save passes the elapsed minutes, not courseLength.
                        initsavedata(uschSn1, sn1, tcSn1, min, list1);
                    }else if (tphotoMark1==0){
                        // Count 0: the URL and time are sent as stored, even when empty.
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String stringTime1 = spp1.getString("firsttime" + tcSn1, "");
                        List<UserTcPhoto>list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==2){
                        // Partial saves do not require the photos. A slot with no URL is still
                        // sent, carrying an empty URL.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");

                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        // The first slot is always sliced with substring, even in a partial save.
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2=new UserTcPhoto();
                        // When the slot has no URL, its time is passed through unsliced. This
                        // avoids calling substring(3, 8) on a time that may never have been
                        // stored.
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numFifthpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition2);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        //        图片集合
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==3){
//                多张图
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");

                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        // The second slot takes its time from numsecondpartstr. The empty-URL
                        // check decides whether that time is sliced.
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        // The last slot at every count reads numFifthpartstr.
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numFifthpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        //        图片集合
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==4){

                        // Four slots: firsttime, numsecondpartstr, numthirdpartstr, then
                        // numFifthpartstr for the last.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numthirdpartstr = spp1.getString("numthirdpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");
                        String strURL4 = spp1.getString("imgurl3" + tcSn1+uschSn1, "");
                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numthirdpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        UserTcPhoto userTcPhoto4=new UserTcPhoto();
                        if (strURL4.equals("")){
                            userTcPhoto4.setSnapTime(numFifthpartstr);
                            userTcPhoto4.setUrl(strURL4);
                        }else{
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);
                            userTcPhoto4.setUrl(strURL4);
                        }
                        // The list always holds exactly tphotoMark1 entries, whether or not every
                        // photo was taken.
                        list1.add(userTcPhoto4);
                        //        图片集合
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }else if (tphotoMark1==5){

                        // Five slots use every time key, each with the same empty-URL passthrough.
                        String firsttime = spp1.getString("firsttime" + tcSn1, "");
                        String numsecondpartstr = spp1.getString("numsecondpartstr" + tcSn1, "");
                        String numthirdpartstr = spp1.getString("numthirdpartstr" + tcSn1, "");
                        String numfourpartstr = spp1.getString("numfourpartstr" + tcSn1, "");
                        String numFifthpartstr = spp1.getString("numFifthpartstr" + tcSn1, "");

//                多张图
                        String strURL = spp1.getString("imgurl" + tcSn1+uschSn1, "");
                        String strURL2 = spp1.getString("imgurl1" + tcSn1+uschSn1, "");
                        String strURL3 = spp1.getString("imgurl2" + tcSn1+uschSn1, "");
                        String strURL4 = spp1.getString("imgurl3" + tcSn1+uschSn1, "");
                        String strURL5 = spp1.getString("imgurl4" + tcSn1+uschSn1, "");
                        List<UserTcPhoto> list1 = new ArrayList<>();
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strURL);
                        String strstartPosition = firsttime.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition);
                        list1.add(userTcPhoto1);

                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (strURL2.equals("")){
                            userTcPhoto2.setSnapTime(numsecondpartstr);
                            userTcPhoto2.setUrl(strURL2);
                        }else{
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            userTcPhoto2.setUrl(strURL2);
                        }
                        list1.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3=new UserTcPhoto();
                        if (strURL3.equals("")){
                            userTcPhoto3.setSnapTime(numthirdpartstr);
                            userTcPhoto3.setUrl(strURL3);
                        }else{
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            userTcPhoto3.setUrl(strURL3);
                        }
                        list1.add(userTcPhoto3);
                        UserTcPhoto userTcPhoto4=new UserTcPhoto();
                        if (strURL4.equals("")){
                            userTcPhoto4.setSnapTime(numfourpartstr);
                            userTcPhoto4.setUrl(strURL4);
                        }else{

                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);
                            userTcPhoto4.setUrl(strURL4);
                        }
                        list1.add(userTcPhoto4);
                        // The fifth entry pairs imgurl4 with numFifthpartstr.
                        UserTcPhoto userTcPhoto5 =new UserTcPhoto();
                        if (strURL5.equals("")){
                            userTcPhoto5.setSnapTime(numFifthpartstr);
                            userTcPhoto5.setUrl(strURL5);
                        }else{
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);
                            userTcPhoto5.setUrl(strURL5);
                        }
                        list1.add(userTcPhoto5);
                        //        图片集合
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        initsavedata(uschSn1, sn1, tcSn1,min, list1);
                    }
                }
                break;
            // This button follows the back button's flow for short and full study. A partial save,
            // however, waits for a confirmation dialog and only then saves.
            case R.id.tv_course12:
                SharedPreferences spp3 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn3=spp3.getInt("tcsn", 0);
                int sn3 =spp3.getInt("sn", 0);
                int uschSn3=spp3.getInt("uschSn", 0);
                int courseLength3= spp3.getInt("courseLength", 0);
                // Same key scheme as the back button: "format" followed by the tcSn digits and
                // then the uschSn digits.
                String strTime3 =spp3.getString("format" + tcSn3+uschSn3, "");
                String[] split3=strTime3.split(":");
                String str4 =split3[0];
                String str5=split3[1];
                String str6=split3[2];
                // For example, "00:30:00" gives 1800 seconds, which is under a 45-minute course's
                // 2700.
                int secondDuration3 = Integer.valueOf(str4)*3600+Integer.valueOf(str5)*60+Integer.valueOf(str6)*1;
                // Under a minute the same leave-or-stay dialog is shown, and leaving wipes the
                // user's stored progress.
                if (secondDuration3<60) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle= (TextView) view1.findViewById(R.id.message);
                    tv_cancle.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    final TextView positive = (TextView) view1.findViewById(R.id.positiveButton);
                    final TextView negative = (TextView) view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //清空shareperfermance里面的值
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The whole per-user file is emptied, not just this course's keys.
                            SharedPreferences sp5 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp5.edit();
                            edit.clear();
                            edit.commit();
                            // Stops the task and the timer before finishing, as on the back-button
                            // path.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            LearnthemticlearningDetailsActivity.this.finish();
                        }
                    });

                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else if(secondDuration3>=courseLength3*60){
                    if (rowscourseList.size() != 0) {
                            // The quiz gate has the same rule as above: stop at the first
                            // unanswered or wrong row.
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean select = rowscourseList.get(i).isSelect();
                                if (!select) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                } else if (!rowscourseList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }
                            }
                        }
                        SharedPreferences sharedPreferences1 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        // Opens the same file again under a new name. photoMark here means the
                        // same thing as tphotoMark elsewhere.
                        int photoMark=sharedPreferences1.getInt("tphotoMark", 0);
                    List<UserTcPhoto> userTcPhotos = new ArrayList<>();


                    // Single photo. A missing URL calls initDialog without cancelling the timer
                    // task.
                    if (photoMark==1){
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        if (strURL.equals("")) {
                            initDialog();
                            return;
                        }
                        String stringTime1 = sharedPreferences1.getString("firsttime" + tcSn3, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // The slice keeps "MM:SS" from an "HH:MM:SS" value, e.g. "00:05:40"
                        // becomes "05:40".
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Reports the full courseLength3, as every full submit does.
                        userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3,1, mac, stId, userTcPhotos,3);
                    }else if (photoMark==0){
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String stringTime1 = sharedPreferences1.getString("firsttime" + tcSn3, "");
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);

                        userTcPhotos.add(userTcPhoto1);
                        String s1 = new Gson().toJson(userTcPhotos);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3, 1, mac, stId, userTcPhotos,3);
                    }else if (photoMark==2){

                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        // Slots are checked in order, and only the first empty one is prompted
                        // for, after the timer task is cancelled.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // Two photos pair firsttime with imgurl and numFifthpartstr with
                            // imgurl1.
                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            //        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3,courseLength3, 1, mac, stId, list1,3);
                        }
                    }else if (photoMark==3){

                        // Three photos: the time keys are firsttime, numsecondpartstr and
                        // numFifthpartstr.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            //        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3,courseLength3,1, mac, stId, list1,3);
                        }

                    }else if (photoMark==4){
                        // Four photos: the time keys are firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        String strURL4 = sharedPreferences1.getString("imgurl3" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn3, sn3, tcSn3, courseLength3,1, mac, stId, list1,3);
                        }

                    }else if (photoMark==5){
                        // Five photos need every URL from imgurl to imgurl4 before the request is
                        // sent.
                        String strURL = sharedPreferences1.getString("imgurl" + tcSn3+uschSn3, "");
                        String strURL2 = sharedPreferences1.getString("imgurl1" + tcSn3+uschSn3, "");
                        String strURL3 = sharedPreferences1.getString("imgurl2" + tcSn3+uschSn3, "");
                        String strURL4 = sharedPreferences1.getString("imgurl3" + tcSn3+uschSn3, "");
                        String strURL5 = sharedPreferences1.getString("imgurl4" + tcSn3+uschSn3, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = sharedPreferences1.getString("firsttime" + tcSn3, "");
                            String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + tcSn3, "");
                            String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + tcSn3, "");
                            String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + tcSn3, "");
                            String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + tcSn3, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            userStCourseSave(uschSn3, sn3, tcSn3,  courseLength3,1, mac, stId, list1,3);
                        }
                    }
                }else if(secondDuration3<courseLength3*60) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_cancle = (TextView) view1.findViewById(R.id.message);
                    // This text is shown before anything is saved; the save happens in the confirm
                    // handler below.
                    tv_cancle.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    final TextView positive = (TextView) view1.findViewById(R.id.positiveButton);
                    final TextView negative = (TextView) view1.findViewById(R.id.negativeButton);
                    positive.setText("确认退出");
                    negative.setText("继续学习");
                    // 显示对话框
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be cancelled, so the save runs only through the confirm
                    // button.
                    dialog.setCancelable(false);

                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The time and keys are read again at confirmation instead of reusing
                            // secondDuration3, so the save uses whatever is stored when the user
                            // confirms.
                            dialog.dismiss();

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);

                            int tcSn6 = sp3.getInt("tcsn", 0);
                            int sn6 = sp3.getInt("sn", 0);
                            int uschSn6 = sp3.getInt("uschSn", 0);
                            // The key is "format" followed by the tcSn6 digits and then the
                            // uschSn6 digits, the same key written for this course.
                            String str = sp3.getString("format" + tcSn6+uschSn6, "");
                            String[] split1 = str.split(":");
                            String str1 = split1[0];
                            String str2 = split1[1];
                            String str3 = split1[2];
                            // For example, "00:12:30" gives 750 seconds.
                            int secondDuration = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                            int sec = secondDuration % 60;
                            // Integer division, so 750 seconds saves as 12 minutes.
                            int min = (int) (secondDuration / 60);
                            // The photo count decides how many entries go in the list. A count
                            // outside 0 to 5 saves nothing, and the dialog is already dismissed.
                            int tphotoMark = sp3.getInt("tphotoMark", 0);
                            if (tphotoMark == 1) {
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String stringTime1 = sp3.getString("firsttime" + tcSn6, "");

                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // The first slot is sliced unconditionally, so "firsttime" must
                                // already hold at least 8 characters.
                                String strstartPosition1 = stringTime1.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition1);
                                userTcPhoto1.setUrl(strURL);
                                list1.add(userTcPhoto1);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 0) {
                                // Count 0: the stored values are sent unchanged, including empty
                                // strings.
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String stringTime1 = sp3.getString("firsttime" + tcSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(stringTime1);
                                userTcPhoto1.setUrl(strURL);
                                list1.add(userTcPhoto1);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 2) {
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL1 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");

                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                // Without a second photo the raw time is sent with an empty URL,
                                // so an unset time is never sliced.
                                if (strURL1.equals("")) {

                                    userTcPhoto2.setSnapTime(numFifthpartstr);
                                    userTcPhoto2.setUrl(strURL1);
                                } else {
                                    String strstartPosition1 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL1);
                                }
                                list1.add(userTcPhoto2);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 3) {
                                // Three slots; each later slot is sliced only when its URL is
                                // present.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {
                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {

                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }
                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {
                                    userTcPhoto3.setSnapTime(numFifthpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {
                                    String strstartPosition2 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 4) {


                                // Four slots; the last one reads numFifthpartstr, not
                                // numfourpartstr.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numthirdpartstr = sp3.getString("numthirdpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                String strURL4 = sp3.getString("imgurl3" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {
                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {


                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }

                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {

                                    userTcPhoto3.setSnapTime(numthirdpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {


                                    String strstartPosition2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strURL4.equals("")) {

                                    userTcPhoto4.setSnapTime(numFifthpartstr);
                                    userTcPhoto4.setUrl(strURL4);
                                } else {

                                    String strstartPosition3 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto4.setSnapTime(strstartPosition3);
                                    userTcPhoto4.setUrl(strURL4);
                                }
                                list1.add(userTcPhoto4);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            } else if (tphotoMark == 5) {
                                // Five slots use every time key in order.
                                String firsttime = sp3.getString("firsttime" + tcSn6, "");
                                String numsecondpartstr = sp3.getString("numsecondpartstr" + tcSn6, "");
                                String numthirdpartstr = sp3.getString("numthirdpartstr" + tcSn6, "");
                                String numfourpartstr = sp3.getString("numfourpartstr" + tcSn6, "");
                                String numFifthpartstr = sp3.getString("numFifthpartstr" + tcSn6, "");

//                多张图
                                String strURL = sp3.getString("imgurl" + tcSn6 + uschSn6, "");
                                String strURL2 = sp3.getString("imgurl1" + tcSn6 + uschSn6, "");
                                String strURL3 = sp3.getString("imgurl2" + tcSn6 + uschSn6, "");
                                String strURL4 = sp3.getString("imgurl3" + tcSn6 + uschSn6, "");
                                String strURL5 = sp3.getString("imgurl4" + tcSn6 + uschSn6, "");
                                List<UserTcPhoto> list1 = new ArrayList<>();
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(strURL);
                                String strstartPosition = firsttime.substring(3, 8);
                                userTcPhoto1.setSnapTime(strstartPosition);
                                list1.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strURL2.equals("")) {

                                    userTcPhoto2.setSnapTime(numsecondpartstr);
                                    userTcPhoto2.setUrl(strURL2);
                                } else {


                                    String strstartPosition1 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(strstartPosition1);
                                    userTcPhoto2.setUrl(strURL2);
                                }

                                list1.add(userTcPhoto2);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strURL3.equals("")) {

                                    userTcPhoto3.setSnapTime(numthirdpartstr);
                                    userTcPhoto3.setUrl(strURL3);
                                } else {


                                    String strstartPosition2 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto3.setSnapTime(strstartPosition2);
                                    userTcPhoto3.setUrl(strURL3);
                                }
                                list1.add(userTcPhoto3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strURL4.equals("")) {

                                    userTcPhoto4.setSnapTime(numfourpartstr);
                                    userTcPhoto4.setUrl(strURL4);
                                } else {

                                    String strstartPosition3 = numfourpartstr.substring(3, 8);
                                    userTcPhoto4.setSnapTime(strstartPosition3);
                                    userTcPhoto4.setUrl(strURL4);
                                }
                                list1.add(userTcPhoto4);
                                UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                                if (strURL5.equals("")) {

                                    userTcPhoto5.setSnapTime(numFifthpartstr);
                                    userTcPhoto5.setUrl(strURL5);
                                } else {


                                    String strstartPosition4 = numFifthpartstr.substring(3, 8);
                                    userTcPhoto5.setSnapTime(strstartPosition4);
                                    userTcPhoto5.setUrl(strURL5);
                                }
                                list1.add(userTcPhoto5);
                                String s1 = new Gson().toJson(list1);
                                LogUtils.e("strphotoList", s1);
                                // Partial saves go through initsavedata with the floored minutes.
                                // No progress dialog is shown on this path.
                                initsavedata(uschSn6, sn6, tcSn6, min, list1);
                            }
                        }
                    });
                    negative.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             dialog.dismiss();
                         }
                    });


                }
                break;
            // Explicit submit button. It is gated on a per-course minimum in seconds instead of on
            // courseLength.
            case R.id.tv_course10:
                // Ignores rapid repeat taps so a double tap cannot start two submits.
                if( Utils.isFastClicker()){
                    return;
                }
                SharedPreferences sp9 =getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcSn9=sp9.getInt("tcsn", 0);
                int uschSn9=sp9.getInt("uschSn", 0);
                String strTime9 =sp9.getString("format" + tcSn9+uschSn9, "");
             // The minimum study time in seconds for this course, read from "num" plus the tcSn
             // digits. With the default 0 there is no minimum.
             int num=   sp9.getInt("num" + tcSn9, 0);
                int sn9=sp9.getInt("sn", 0);
             int courseLength9= sp9.getInt("courseLength", 0);
                String[] split4 = strTime9.split(":");
                String str7 = split4[0];
                String str8 = split4[1];
                String str9 = split4[2];
              // For example, "00:20:15" gives 1215 seconds.
              int studyTimeSec = Integer.valueOf(str7) * 3600 + Integer.valueOf(str8) * 60 + Integer.valueOf(str9) * 1;
                LogUtils.e("测试", "onClick: "+studyTimeSec+ "  "+ num);
                // The comparison is strict, so studying exactly num seconds is enough.
                if (studyTimeSec<num){
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else {

                    // Even after enough time, every quiz row must be answered and correct before
                    // the photo check.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            boolean select = rowscourseList.get(i).isSelect();
                            if (!select) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            } else if (!rowscourseList.get(i).isLOOP()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            }

                        }
                    }
                    SharedPreferences sp12 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    // Same per-user file and the same photo-count meaning as the other submit
                    // paths.
                    int tphotoMark=sp12.getInt("tphotoMark", 0);

                    // Single photo. This path alone can record the snap time itself when the photo
                    // is still missing.
                    if (tphotoMark==1){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        // No photo yet: the elapsed time is recomputed to decide between prompting
                        // for a photo now and asking the user to wait.
                        if (strURL.equals("")) {
                            SharedPreferences sp10 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            int tcSn10=sp10.getInt("tcsn", 0);
                            String strTime=sp10.getString("format" + tcSn10+sp10.getInt("uschSn", 0), "");

                            // 把 时:分:秒 换算成秒
                            int index = strTime.indexOf(":");
                            // index2 skips past the first colon so the second indexOf finds the
                            // next one.
                            int index2 = index + 1;
                            int index3 = strTime.indexOf(":", index2);
                            int h = Integer.parseInt(strTime.substring(0, index));
                            int m = Integer.parseInt(strTime.substring(index2, index3));
                            int s = Integer.parseInt(strTime.substring(index3 + 1));
                            // For example, "00:01:05" gives 0 + 60 + 5 = 65 seconds.
                            int endPosition = h * 60 * 60 + m * 60 + s;

                            // The comparison is strict, so at exactly 60 seconds the user is still
                            // told to wait.
                            if (endPosition > 60) {
                                String stringTime = getStringTime(endPosition);
                                SharedPreferences.Editor editor = sp10.edit();
                                // The current position is stored as the first snap time, replacing
                                // any earlier value, before the photo prompt appears.
                                editor.putString("firsttime" + tcSn10, stringTime);
                                // The commit is synchronous, so the time is stored before
                                // initDialog2 runs.
                                editor.commit();

                                // The timer task is stopped before the photo prompt is shown.
                                timerTask.cancel();
                                initDialog2();

                            }else {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                                builder.setMessage("请等待拍照，才可以提交");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            // Both outcomes return here, so nothing is submitted until a photo URL
                            // exists.
                            return;
                        }
                        String stringTime1 = sp12.getString("firsttime" + tcSn9, "");

                        List<UserTcPhoto>   list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        // The slice keeps "MM:SS" from the stored "HH:MM:SS", e.g. "00:01:05"
                        // becomes "01:05".
                        String strstartPosition1 = stringTime1.substring(3, 8);
                        userTcPhoto1.setSnapTime(strstartPosition1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);

                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Reports the full courseLength9, not the elapsed time.
                        userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3 );
                    }else if (tphotoMark==0){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String stringTime1 = sp12.getString("firsttime" + tcSn9, "");

                        List<UserTcPhoto>   list1=new ArrayList<>();
                        UserTcPhoto   userTcPhoto1=new UserTcPhoto();
                        userTcPhoto1.setSnapTime(stringTime1);
                        userTcPhoto1.setUrl(strURL);
                        list1.add(userTcPhoto1);
                        String s1 = new Gson().toJson(list1);
                        LogUtils.e("strphotoList", s1);
                        mProgressDialog = new ProgressDialog(this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                    }else if (tphotoMark==2){
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        // The first empty slot decides the prompt, and the timer task is cancelled
                        // first.
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else {

                            // Two photos pair firsttime with imgurl and numFifthpartstr with
                            // imgurl1.
                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");

                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numFifthpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
//        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }
                    }else if (tphotoMark==3){

                        // Three photos: the time keys are firsttime, numsecondpartstr and
                        // numFifthpartstr.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numFifthpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
//        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }

                    }else if (tphotoMark==4){
                        // Four photos: the time keys are firsttime, numsecondpartstr,
                        // numthirdpartstr and numFifthpartstr.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        String strURL4 = sp12.getString("imgurl3" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numthirdpartstr = sp12.getString("numthirdpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numFifthpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
//        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }

                    }else if (tphotoMark==5){
                        // Five photos: all five URLs must be present, checked from imgurl to
                        // imgurl4.
                        String strURL = sp12.getString("imgurl" + tcSn9+uschSn9, "");
                        String strURL2 = sp12.getString("imgurl1" + tcSn9+uschSn9, "");
                        String strURL3 = sp12.getString("imgurl2" + tcSn9+uschSn9, "");
                        String strURL4 = sp12.getString("imgurl3" + tcSn9+uschSn9, "");
                        String strURL5 = sp12.getString("imgurl4" + tcSn9+uschSn9, "");
                        if(strURL.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        }else if (strURL2.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }else if (strURL3.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }else if (strURL4.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }else if (strURL5.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }else {

                            String firsttime = sp12.getString("firsttime" + tcSn9, "");
                            String numsecondpartstr = sp12.getString("numsecondpartstr" + tcSn9, "");
                            String numthirdpartstr = sp12.getString("numthirdpartstr" + tcSn9, "");
                            String numfourpartstr = sp12.getString("numfourpartstr" + tcSn9, "");
                            String numFifthpartstr = sp12.getString("numFifthpartstr" + tcSn9, "");
                            List<UserTcPhoto> list1 = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strURL);
                            String strstartPosition = firsttime.substring(3, 8);
                            userTcPhoto1.setSnapTime(strstartPosition);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strURL2);
                            String strstartPosition1 = numsecondpartstr.substring(3, 8);
                            userTcPhoto2.setSnapTime(strstartPosition1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strURL3);
                            String strstartPosition2 = numthirdpartstr.substring(3, 8);
                            userTcPhoto3.setSnapTime(strstartPosition2);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strURL4);
                            String strstartPosition3 = numfourpartstr.substring(3, 8);
                            userTcPhoto4.setSnapTime(strstartPosition3);

                            UserTcPhoto userTcPhoto5 = new UserTcPhoto();
                            userTcPhoto5.setUrl(strURL5);
                            String strstartPosition4 = numFifthpartstr.substring(3, 8);
                            userTcPhoto5.setSnapTime(strstartPosition4);

                            // The list order pairs each URL with its snap time in the JSON that is
                            // sent.
                            list1.add(userTcPhoto1);
                            list1.add(userTcPhoto2);
                            list1.add(userTcPhoto3);
                            list1.add(userTcPhoto4);
                            list1.add(userTcPhoto5);
                            //        图片集合
                            String s1 = new Gson().toJson(list1);
                            LogUtils.e("strphotoList", s1);

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(0); //这句代码是控制显示滚动条样式的
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            userStCourseSave(uschSn9, sn9, tcSn9, courseLength9, 1, mac, stId, list1,3);
                        }
                    }
                }

                break;

            // Toggles the photo panel. The label and arrow always show the action the next tap
            // will take.
            case R.id.img_course1:
                // A false flag means the panel is open, so this tap collapses it.
                if (!isloob) {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;

                }
                break;

            default:
                break;
        }

    }

}
