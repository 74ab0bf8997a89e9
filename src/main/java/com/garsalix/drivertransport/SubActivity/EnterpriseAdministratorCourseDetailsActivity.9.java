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
 * Receives MediaPlayer and PDF viewer callbacks. On back press it reads the locally saved progress
 * and does one of three things: discards it, saves a breakpoint, or submits the finished course.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private ProgressDialog mProgressDialog;

    /**
     * Quiz questions for this course. A finished course is submitted only when every entry has
     * isSelect() true and isLOOP() true. An empty list skips the check.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();   /*考题集合*/
    /**
     * Both timers must already be set before the discard path runs, because that path cancels them
     * directly and then sets them to null.
     */
    private Timer timer1;
    private TimerTask timerTask;

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the screen stays open and no progress is
        // read or saved.
        if (Jzvd.backPress()) {
            return;
        }
        // The same user id names the preference file and is sent with the submission, so both
        // always refer to one user.
        final String userId = UserManger.getUserInfo().getData().getUserId();
        // Each user id has its own preference file. Missing int keys read as 0 and missing strings
        // read as "".
        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences1.getInt("tcsn",0);
        int utchSn = sharedPreferences1.getInt("utchSn",0);
        int atcSn = sharedPreferences1.getInt("atcSn",0);
        int sn = sharedPreferences1.getInt("sn",0);
        int tphotoMark = sharedPreferences1.getInt("tphotoMark",0); /*该课程所需拍照上传的次数*/
        // Elapsed study time, keyed by tcsn followed directly by utchSn. It must hold three
        // colon-separated integers. An empty or shorter value makes the index reads below throw.
        final String formatnum = sharedPreferences1.getString("format"+tcsn+utchSn,"");
        final  int courseLength = sharedPreferences1.getInt("courseLength",0);    //课程时长
        String[] split = formatnum.split(":");
        String number1 = split[0];
        String number2 = split[1];
        String number3 = split[2];
        int a1 = Integer.valueOf(number1);  //时
        int a2 = Integer.valueOf(number2);  //分
        int a3 = Integer.valueOf(number3);  //秒*1
        // Converts hours, minutes and seconds to total seconds. For example, "1:02:03" gives 3600
        // + 120 + 3 = 3723.
        int readLength =a1*60*60+a2*60 +a3*1;
        // Under one minute nothing can be kept. The user either exits and loses the local
        // progress, or closes the dialog and keeps studying.
        if (readLength < 60){
            AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);// 自定义对话框
            View inflate = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
            TextView message1 = (TextView) inflate.findViewById(R.id.message);
            String msg1 = "您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。";
            message1.setText(msg1);
            final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
            final TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The custom layout is set after show(), so it replaces the layout AlertDialog
            // installs when first shown. The transparent background lets the layout draw its own
            // frame.
            dialog.getWindow().setContentView(inflate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, so back or an outside touch cannot close it. One of the two buttons
            // must be chosen.
            dialog.setCancelable(false);

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();

                    // clear() removes every key in this user's file, not just this course's. Saved
                    // times and images for other tcsn values are removed as well.
                    edit1.clear();
                    edit1.commit();          //清除保存在本地的学习数据
                    // The timers are stopped before finish(), because a Timer thread keeps running
                    // after the screen closes.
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
                    // Only closes the dialog. Timers and stored progress are untouched, so
                    // studying continues.
                    dialog.dismiss();
                }
            });
        }else if (readLength >= 60){
            // courseLength is in minutes here, so the full length in seconds is 60 times it. For
            // example, 30 gives 1800.
            int time = 60 *courseLength;

             // Partial study: a breakpoint is saved with whole minutes, and the quiz is not
             // checked.
             if(readLength < time){
                 int s = readLength%60;
                 // Whole minutes, rounded down. For example, 3723 seconds gives 62, and the
                 // leftover seconds are dropped.
                 int m = readLength/60;

                 // tphotoMark decides how many photo entries go into the list. Values 0 and 1 give
                 // one entry; values 2 to 5 give that many. Any other value saves nothing here and
                 // the screen stays open.
                 if (tphotoMark ==1){
                     LogUtils.e("readLength",m+"");
                     // Image keys use tcsn followed by utchSn, while time keys use tcsn alone.
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();

                     // substring(3, 8) keeps the five characters at indices 3 to 7, so the stored
                     // time needs at least 8 characters or this throws.
                     String firstimeNum = firsttime.substring(3, 8);
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setSnapTime(firstimeNum);
                     userTcPhoto.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else if (tphotoMark ==0){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setSnapTime(firsttime);
                     userTcPhoto.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 2){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstimeS = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     // With two photos the second time comes from "numFifthpartstr". The last
                     // photo's time is always under that key, whatever the count.
                     final String firstime1 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numFifthpartstr1 = firstimeS.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numFifthpartstr1);
                     userTcPhoto0.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto0);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     // Without an image, the stored time goes in unsliced, so substring never runs
                     // on a possibly empty value. With an image, the time is sliced like the first
                     // one.
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         numFifthpartstr1 = firstime1.substring(3, 8);
                         userTcPhoto1.setSnapTime(numFifthpartstr1);
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     strphotoList.add(userTcPhoto1);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 3){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     // Middle photo times use "numsecondpartstr", then "numthirdpartstr", then
                     // "numfourpartstr", taken in that order as the count grows.
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime2 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numpartstr1 = firstTime.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr1);
                     userTcPhoto0.setUrl(imgurlS);
                     strphotoList.add(userTcPhoto0);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     strphotoList.add(userTcPhoto1);
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     strphotoList.add(userTcPhoto2);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 4){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl1= sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime2 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime3 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     // The entries are built first and added together below. The list is still
                     // filled from first photo to last, in the same order as the keys they were
                     // read from.
                     String numpartstr0 = firstTime.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr0);
                     userTcPhoto0.setUrl(imgurlS);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                     if (imgurl3.equals("")){
                         userTcPhoto3.setSnapTime(firstTime3);
                         userTcPhoto3.setUrl(imgurl3);
                     }else {
                         userTcPhoto3.setSnapTime(firstTime3.substring(3, 8));
                         userTcPhoto3.setUrl(imgurl3);
                     }
                     strphotoList.add(userTcPhoto0);
                     strphotoList.add(userTcPhoto1);
                     strphotoList.add(userTcPhoto2);
                     strphotoList.add(userTcPhoto3);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }else  if (tphotoMark == 5){
                     LogUtils.e("readLength",m+"");
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl4 = sharedPreferences1.getString("imgurl4" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firstTime0 = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String firstTime1 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime2 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime3 = sharedPreferences1.getString("numfourpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String firstTime4 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     String numpartstr0 = firstTime0.substring(3, 8);
                     UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                     userTcPhoto0.setSnapTime(numpartstr0);
                     userTcPhoto0.setUrl(imgurlS);
                     UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                     if (imgurl1.equals("")){
                         userTcPhoto1.setSnapTime(firstTime1);
                         userTcPhoto1.setUrl(imgurl1);
                     }else {
                         userTcPhoto1.setSnapTime(firstTime1.substring(3, 8));
                         userTcPhoto1.setUrl(imgurl1);
                     }
                     UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                     if (imgurl2.equals("")){
                         userTcPhoto2.setSnapTime(firstTime2);
                         userTcPhoto2.setUrl(imgurl2);
                     }else {
                         userTcPhoto2.setSnapTime(firstTime2.substring(3, 8));
                         userTcPhoto2.setUrl(imgurl2);
                     }
                     UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                     if (imgurl3.equals("")){
                         userTcPhoto3.setSnapTime(firstTime3);
                         userTcPhoto3.setUrl(imgurl3);
                     }else {
                         userTcPhoto3.setSnapTime(firstTime3.substring(3, 8));
                         userTcPhoto3.setUrl(imgurl3);
                     }
                     UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                     if (imgurl4.equals("")){
                         userTcPhoto4.setSnapTime(firstTime4);
                         userTcPhoto4.setUrl(imgurl4);
                     }else {
                         userTcPhoto4.setSnapTime(firstTime4.substring(3, 8));
                         userTcPhoto4.setUrl(imgurl4);
                     }
                     strphotoList.add(userTcPhoto0);
                     strphotoList.add(userTcPhoto1);
                     strphotoList.add(userTcPhoto2);
                     strphotoList.add(userTcPhoto3);
                     strphotoList.add(userTcPhoto4);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     initsavedata(sn, utchSn, tcsn,atcSn,m,strphotoList);   //保存断点
                 }
             }else if (readLength >= time){
                 if (rowscourseList.size() != 0){
                     // Stops at the first unanswered or wrong question and returns without saving.
                     // The message numbers questions from 1.
                     for (int i = 0; i < rowscourseList.size(); i++) {
                         if (!rowscourseList.get(i).isSelect()){ //没答题
                             TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                             builder3.setMessage("第"+(i+1)+"测验题未答，请答题");
                             builder3.setTitle("提示:");
                             builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                 }
                             });
                             builder3.create().show();
                             return;
                         }else {
                             if (!rowscourseList.get(i).isLOOP()){//答题错误
                                 TiShiDialog.Builder builder2 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                 builder2.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
                                 builder2.setTitle("提示:");
                                 builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });
                                 builder2.create().show();
                                 return;
                             }
                         }
                     }
                 }
                 // At full time, every slot's time is sliced before any image check, even when
                 // that slot's image is empty. Each stored time for the chosen count therefore
                 // needs at least 8 characters.
                 if (tphotoMark ==1){    //每节课拍照次数
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     String numpartstr = firsttime.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();

                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setUrl(imgurlS);
                     userTcPhoto.setSnapTime(numpartstr);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // No photo yet: saves a breakpoint at the full course length instead of
                     // submitting.
                     if (imgurlS.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         // The spinner cannot be cancelled, so the user cannot back out while
                         // submitting.
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         // Sends courseLength, not the elapsed minutes, because the elapsed time
                         // has reached the full length.
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn,tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }else  if (tphotoMark ==0){
                     final String imgurlS = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhoto = new UserTcPhoto();
                     userTcPhoto.setUrl(imgurlS);
                     userTcPhoto.setSnapTime(firsttime);
                     strphotoList.add(userTcPhoto);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));
                     mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                     mProgressDialog.setMessage("提交中...");
                     mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                     mProgressDialog.setCancelable(false);
                     // 设置是否可以通过点击Back键取消
                     mProgressDialog.show();
                     new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                 }else  if (tphotoMark ==2){
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     String numfifthstr = firsttime.substring(3, 8);

                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程结束拍照图片*/
                     final String endfifthstr = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程结束拍照时间*/
                     String numbefifth1 = endfifthstr.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfifthstr);
                     strphotoList.add(userTcPhotostart);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl1);
                     userTcPhotoEND.setSnapTime(numbefifth1);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                    // Both images are needed to submit. If either is empty, a breakpoint is saved
                    // at full length instead.
                    if (imgurl.equals("")||imgurl1.equals("")){
                        initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                    }else {
                        mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        // 设置是否可以通过点击Back键取消
                        mProgressDialog.show();
                        new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                    }
                 }else  if (tphotoMark ==3){ //课程时间拍照3次
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程结束拍照图片*/
                     String snapTime = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);

                     String endfifthstr = snapTime3.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(snapTime);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl2);
                     userTcPhotoEND.setSnapTime(endfifthstr);
                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All three images must be present to submit. One empty image turns this into
                     // a breakpoint save at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }

                 }else  if (tphotoMark ==4){         //课程时间拍照4次
                     // Four photos add "numthirdpartstr" and "imgurl2" in the middle. The last
                     // time still comes from "numFifthpartstr" and pairs with "imgurl3".
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime4 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     String numfirststr = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);
                     String numthirdpartstr = snapTime3.substring(3, 8);
                     String numefourpartstr = snapTime4.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfirststr);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEnd3 = new UserTcPhoto();
                     userTcPhotoEnd3.setUrl(imgurl2);
                     userTcPhotoEnd3.setSnapTime(numthirdpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl3);
                     userTcPhotoEND.setSnapTime(numefourpartstr);
                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEnd3);
                     strphotoList.add(userTcPhotoEND);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All four images must be present to submit. Otherwise a breakpoint is saved
                     // at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }else  if (tphotoMark ==5){     //课程时间拍照5次
                     // Five photos use every time key in order, from "firsttime" to
                     // "numFifthpartstr", paired with "imgurl" to "imgurl4".
                     final String firsttime = sharedPreferences1.getString("firsttime" + tcsn,"");   /*课程开始拍照时间*/
                     final String snapTime2 = sharedPreferences1.getString("numsecondpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime3 = sharedPreferences1.getString("numthirdpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime4 = sharedPreferences1.getString("numfourpartstr" + tcsn,"");   /*课程拍照时间*/
                     final String snapTime5 = sharedPreferences1.getString("numFifthpartstr" + tcsn,"");   /*课程拍照时间*/

                     final String imgurl = sharedPreferences1.getString("imgurl" + tcsn +utchSn,"");   /*课程开始拍照图片*/
                     final String imgurl1 = sharedPreferences1.getString("imgurl1" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl2 = sharedPreferences1.getString("imgurl2" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl3 = sharedPreferences1.getString("imgurl3" + tcsn +utchSn,"");   /*课程拍照图片*/
                     final String imgurl4 = sharedPreferences1.getString("imgurl4" + tcsn +utchSn,"");   /*课程拍照图片*/

                     String numfirststr = firsttime.substring(3, 8);
                     String numsecondpartstr = snapTime2.substring(3, 8);
                     String numthirdpartstr = snapTime3.substring(3, 8);
                     String numefourpartstr = snapTime4.substring(3, 8);
                     String numfifthstr = snapTime5.substring(3, 8);
                     final List<UserTcPhoto> strphotoList = new ArrayList<>();
                     UserTcPhoto userTcPhotostart = new UserTcPhoto();
                     userTcPhotostart.setUrl(imgurl);
                     userTcPhotostart.setSnapTime(numfirststr);
                     UserTcPhoto userTcPhotoEnd2 = new UserTcPhoto();
                     userTcPhotoEnd2.setUrl(imgurl1);
                     userTcPhotoEnd2.setSnapTime(numsecondpartstr);
                     UserTcPhoto userTcPhotoEnd3 = new UserTcPhoto();
                     userTcPhotoEnd3.setUrl(imgurl2);
                     userTcPhotoEnd3.setSnapTime(numthirdpartstr);
                     UserTcPhoto userTcPhotoEND = new UserTcPhoto();
                     userTcPhotoEND.setUrl(imgurl3);
                     userTcPhotoEND.setSnapTime(numefourpartstr);
                     UserTcPhoto userTcPhotoEnd5 = new UserTcPhoto();
                     userTcPhotoEnd5.setUrl(imgurl4);
                     userTcPhotoEnd5.setSnapTime(numfifthstr);

                     strphotoList.add(userTcPhotostart);
                     strphotoList.add(userTcPhotoEnd2);
                     strphotoList.add(userTcPhotoEnd3);
                     strphotoList.add(userTcPhotoEND);
                     strphotoList.add(userTcPhotoEnd5);
                     LogUtils.e("strphotoList",new Gson().toJson(strphotoList));

                     // All five images must be present to submit. Otherwise a breakpoint is saved
                     // at full length.
                     if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")||imgurl4.equals("")){
                         initsavedata(sn, utchSn, tcsn,atcSn,courseLength,strphotoList);   //保存断点
                     }else {
                         mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this, AlertDialog.THEME_HOLO_DARK);
                         mProgressDialog.setMessage("提交中...");
                         mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                         mProgressDialog.setCancelable(false);
                         // 设置是否可以通过点击Back键取消
                         mProgressDialog.show();
                         new Login().getSureBussinessCosrseAndLearn(sn, userId, utchSn, tcsn,atcSn,courseLength,1,strphotoList, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                     }
                 }
             }
        }
    }

}
