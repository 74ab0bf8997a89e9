package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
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
 * Course study page for video and PDF content. On back press it decides whether to discard this
 * session, submit the finished course with its snapshot photos, or save partial progress.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * 计时器
     */
    private Timer timer1;
    /**
     * 子线程计时器
     */
    private TimerTask timerTask;

    /**
     * Quiz rows for this course. An empty list skips the quiz check entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // Stop here when the video player consumes the back press itself, so the progress checks
        // below run only for a real exit from the page.
        if (Jzvd.backPress()) {
            return;
        }
        //读取本次学习保存的状态
        String userId = UserManger.getUserInfo().getData().getUserId();

        // Progress is stored in a separate file for each user, named by the class name plus the
        // user id. The same file is opened again in the confirm handler.
        SharedPreferences sp = this.getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Context.MODE_PRIVATE);
        // 使用getInt()方法获得保存的数据
        int otcSn = sp.getInt("otcSn", 0);//otcsn
        int learnsn = sp.getInt("learnsn", 0);//learnsn
        // The key joins otcSn and learnsn directly with no separator, for example otcSn 5 and
        // learnsn 7 read format57.
        String format = sp.getString("format"+otcSn+learnsn,"");//视频播放的时间
        int courseLength = sp.getInt("courseLength", 0);//课程时长

        // The stored play time must have three colon-separated fields, hours:minutes:seconds, each
        // parseable as an integer.
        String[] split = format.split(":");//使用冒号：进行分割
        String h = split[0];
        String m = split[1];
        String s = split[2];
        // Converts the play time to seconds, for example 01:02:03 gives 3600 + 120 + 3 = 3723.
        int length = Integer.valueOf(h) * 60 * 60 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;

         if(length<1*60){
            //本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView edit = (TextView) inflate.findViewById(R.id.message);
            edit.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
            TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            // 显示对话框
            AlertDialog dialog = builder.create();
            dialog.show();
            // 将自定义的布局文件设置给dialog
            dialog.getWindow().setContentView(inflate);
            // A transparent background lets the custom layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The user must pick one of the two buttons; back and outside touches do not close the
            // dialog.
            dialog.setCancelable(false);

            positiveButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    dialog.dismiss();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = AutonomousLearningCourseDetailActivity.this.getSharedPreferences("AutonomousLearningCourseDetailActivity"+userId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();//获取编辑器
                    // Wipes every value in this user's file, including the play time, snapshot
                    // times and photo URLs, so the course restarts from the beginning. commit
                    // writes synchronously before the page finishes.
                    editor.clear();
                    editor.commit();
                    // Both timer fields must be set before back is pressed here. The task is
                    // cancelled before the timer, and both are cleared before finish.
                    timerTask.cancel(); //退出之前. 关掉计时器线程
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    finish();
                }


            });
            negativeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Only closes the dialog. The timers keep running and study continues.
                    dialog.dismiss();
                }


            });

        }else if (length >= courseLength * 60) {
            //学习时长已满
            if (rowscourseList.size()!=0) {
                // Quiz rows are checked in order. The first unanswered or wrongly answered row
                // shows a dialog and returns, so nothing is submitted until every row is both
                // selected and correct.
                for (int i = 0; i < rowscourseList.size(); i++) {
                    // isSelect marks an answered question and isLOOP a correct one, matching the
                    // two messages below.
                    if (!rowscourseList.get(i).isSelect()) {
                        //测验题未答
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
                    if (!rowscourseList.get(i).isLOOP()) {
                        //测验题回答错误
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
            }
            //获取拍照模式
            int photoMark = sp.getInt("photoMark", 0);
            int tcsn = sp.getInt("tcsn", 0);
            //获取保存的图片地址
            if (photoMark == 1) {
                String firsttime = sp.getString("firsttime"+otcSn, "");
                String imgurl = sp.getString("imgurl"+otcSn+learnsn, "");
                // Keeps characters 3 to 7 of the stored time, for example 00:12:34 becomes 12:34.
                // The string must be at least 8 characters long.
                String substring = firsttime.substring(3, 8);
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl);
                photo.setSnapTime(substring);
                photoList.add(photo);
                // Logs the photo list as JSON before it is sent.
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                // Submits only when every expected photo URL is non-empty. Otherwise progress is
                // saved with the full courseLength and the course is not submitted.
                if(!imgurl.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 0) {
                String imgurl0 = sp.getString("imgurl"+otcSn+learnsn, "");
                String firsttime = sp.getString("firsttime"+otcSn, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl0);
                photo.setSnapTime(firsttime);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
            } else if (photoMark == 2) {
                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtime1 = oldtime.substring(3, 8);//将截取的字符串赋值给新的字符串

                String imgurl1 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl2 = sp.getString("imgurl1"+otcSn+learnsn, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setUrl(imgurl1);
                photo.setSnapTime(oldtime1);
                photoList.add(photo);
                String numFifthpart = sp.getString("numFifthpartstr"+otcSn, "");
                String substring = numFifthpart.substring(3, 8);
                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl2);
                photo2.setSnapTime(substring);
                photoList.add(photo2);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl1.equals("")&&!imgurl2.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 3) {
                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numFifthpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String imgurl3 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl4 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl5 = sp.getString("imgurl2"+otcSn+learnsn, "");

                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl3);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl4);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl5);
                photo3.setSnapTime(thirdtimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl3.equals("")&&!imgurl4.equals("")&&!imgurl5.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 4) {
                String imgurl6 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl7 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl8 = sp.getString("imgurl2"+otcSn+learnsn, "");
                String imgurl9 = sp.getString("imgurl3"+otcSn+learnsn, "");

                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numthirdpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String fifftime = sp.getString("numFifthpartstr"+otcSn, "");
                String fifftimestr = fifftime.substring(3, 8);


                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl6);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl7);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl8);
                photo3.setSnapTime(thirdtimestr);

                UserTcPhoto photo4 = new UserTcPhoto();
                photo4.setUrl(imgurl9);
                photo4.setSnapTime(fifftimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                photoList.add(photo4);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl6.equals("")&&!imgurl7.equals("")&&!imgurl8.equals("")&&!imgurl9.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            } else if (photoMark == 5) {
                String imgurl10 = sp.getString("imgurl"+otcSn+learnsn, "");
                String imgurl11 = sp.getString("imgurl1"+otcSn+learnsn, "");
                String imgurl12 = sp.getString("imgurl2"+otcSn+learnsn, "");
                String imgurl13 = sp.getString("imgurl3"+otcSn+learnsn, "");
                String imgurl14 = sp.getString("imgurl4"+otcSn+learnsn, "");

                String oldtime = sp.getString("firsttime"+otcSn, "");
                String oldtimestr = oldtime.substring(3, 8);
                String secondtime = sp.getString("numsecondpartstr"+otcSn, "");
                String secondtimestr = secondtime.substring(3, 8);
                String thirdtime = sp.getString("numthirdpartstr"+otcSn, "");
                String thirdtimestr = thirdtime.substring(3, 8);
                String fourthtime = sp.getString("numfourpartstr"+otcSn, "");
                String fourthtimestr = fourthtime.substring(3, 8);
                String fifftime = sp.getString("numFifthpartstr"+otcSn, "");
                String fifftimestr = fifftime.substring(3, 8);

                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo1 = new UserTcPhoto();
                photo1.setUrl(imgurl10);
                photo1.setSnapTime(oldtimestr);

                UserTcPhoto photo2 = new UserTcPhoto();
                photo2.setUrl(imgurl11);
                photo2.setSnapTime(secondtimestr);

                UserTcPhoto photo3 = new UserTcPhoto();
                photo3.setUrl(imgurl12);
                photo3.setSnapTime(thirdtimestr);

                UserTcPhoto photo4 = new UserTcPhoto();
                photo4.setUrl(imgurl13);
                photo4.setSnapTime(fourthtimestr);

                UserTcPhoto photo5 = new UserTcPhoto();
                photo5.setUrl(imgurl14);
                photo5.setSnapTime(fifftimestr);

                photoList.add(photo1);
                photoList.add(photo2);
                photoList.add(photo3);
                photoList.add(photo4);
                photoList.add(photo5);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));

                if(!imgurl10.equals("")&&!imgurl11.equals("")&&!imgurl12.equals("")&&!imgurl13.equals("")&&!imgurl14.equals("")){
                    initsuredata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }else {
                    initsavedata(learnsn,userId,tcsn,otcSn,courseLength,photoList);
                }
            }

        } else if (length < courseLength * 60) {
            //保存学习进度
            int otcSn1 = sp.getInt("otcSn", 0);//otcsn
            int learnsn1 = sp.getInt("learnsn", 0);//learnsn
            int tcsn1 = sp.getInt("tcsn", 0);
            //获取拍照模式
            int photoMark = sp.getInt("photoMark", 0);
            // Whole minutes played, for example 150 seconds gives 2. This value goes to
            // initsavedata in the place where the submit branch passes courseLength.
            int m1 = length % 60;
            int h1 = length / 60;
            if (photoMark == 1) {
                LogUtils.e("readLength","" + h1);
                String imgurl = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring);
                photo.setUrl(imgurl);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 0) {
                LogUtils.e("readLength","" + h1);
                String imgurl0 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(firsttime);
                photo.setUrl(imgurl0);
                photoList.add(photo);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 2) {
                LogUtils.e("readLength","" + h1);
                String imgurl1 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl2 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                // The first snapshot time is always cut, so in modes 1 to 5 firsttime must already
                // be at least 8 characters long when the user exits.
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl1);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                // The stored snapshot time is cut only when a photo URL exists. When the URL is
                // empty, the raw stored string, possibly empty, is sent instead, so substring
                // never runs on a time that was never saved.
                if (imgurl2.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl2);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl2);
                }
                photoList.add(photo1);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 3) {
                LogUtils.e("readLength","" + h1);
                String imgurl3 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl4 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl5 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numthirdpartstr = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl3);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl4.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl4);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl4);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl5.equals("")){
                    photo2.setSnapTime(numthirdpartstr);
                    photo2.setUrl(imgurl5);
                }else {
                    String substring3 = numthirdpartstr.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl5);
                }
                photoList.add(photo2);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1,userId,tcsn1,otcSn1,h1,photoList);
            } else if (photoMark == 4) {
                LogUtils.e("readLength","" + h1);
                String imgurl6 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl7 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl8 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numsecondpartstr2 = sp.getString("numthirdpartstr"+otcSn1, "");
                String imgurl9 = sp.getString("imgurl3"+otcSn1+learnsn1, "");
                String numsecondpartstr3 = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();

                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl6);
                photoList.add(photo);

                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl7.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl7);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl7);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl8.equals("")){
                    photo2.setSnapTime(numsecondpartstr2);
                    photo2.setUrl(imgurl8);
                }else {
                    String substring3 = numsecondpartstr2.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl8);
                }
                photoList.add(photo2);

                UserTcPhoto photo3 = new UserTcPhoto();
                if (imgurl9.equals("")){
                    photo3.setSnapTime(numsecondpartstr3);
                    photo3.setUrl(imgurl9);
                }else {
                    String substring5 = numsecondpartstr3.substring(3, 8);
                    photo3.setSnapTime(substring5);
                    photo3.setUrl(imgurl9);
                }
                photoList.add(photo3);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            } else if (photoMark == 5) {
                LogUtils.e("readLength","" + h1);
                String imgurl10 = sp.getString("imgurl"+otcSn1+learnsn1, "");
                String firsttime = sp.getString("firsttime"+otcSn1, "");
                String imgurl11 = sp.getString("imgurl1"+otcSn1+learnsn1, "");
                String numsecondpartstr = sp.getString("numsecondpartstr"+otcSn1, "");
                String imgurl12 = sp.getString("imgurl2"+otcSn1+learnsn1, "");
                String numsecondpartstr2 = sp.getString("numthirdpartstr"+otcSn1, "");
                String imgurl13 = sp.getString("imgurl3"+otcSn1+learnsn1, "");
                String numthirdpartstr = sp.getString("numfourpartstr"+otcSn1, "");
                String imgurl14 = sp.getString("imgurl4"+otcSn1+learnsn1, "");
                String numsecondpartstr3 = sp.getString("numFifthpartstr"+otcSn1, "");
                List<UserTcPhoto> photoList = new ArrayList<>();
                String substring1 = firsttime.substring(3, 8);
                UserTcPhoto photo = new UserTcPhoto();
                photo.setSnapTime(substring1);
                photo.setUrl(imgurl10);
                photoList.add(photo);
                UserTcPhoto photo1 = new UserTcPhoto();
                if (imgurl11.equals("")){
                    photo1.setSnapTime(numsecondpartstr);
                    photo1.setUrl(imgurl11);
                }else {
                    String substring2 = numsecondpartstr.substring(3, 8);
                    photo1.setSnapTime(substring2);
                    photo1.setUrl(imgurl11);
                }
                photoList.add(photo1);
                UserTcPhoto photo2 = new UserTcPhoto();
                if (imgurl12.equals("")){
                    photo2.setSnapTime(numsecondpartstr2);
                    photo2.setUrl(imgurl12);
                }else {
                    String substring3 = numsecondpartstr2.substring(3, 8);
                    photo2.setSnapTime(substring3);
                    photo2.setUrl(imgurl12);
                }
                photoList.add(photo2);

                UserTcPhoto photo3 = new UserTcPhoto();
                if (imgurl13.equals("")){
                    photo3.setSnapTime(numthirdpartstr);
                    photo3.setUrl(imgurl13);
                }else {
                    String substring4 = numthirdpartstr.substring(3, 8);
                    photo3.setSnapTime(substring4);
                    photo3.setUrl(imgurl13);
                }
                photoList.add(photo3);

                UserTcPhoto photo4 = new UserTcPhoto();
                if (imgurl14.equals("")){
                    photo4.setSnapTime(numsecondpartstr3);
                    photo4.setUrl(imgurl14);
                }else {
                    String substring5 = numsecondpartstr3.substring(3, 8);
                    photo4.setSnapTime(substring5);
                    photo4.setUrl(imgurl14);
                }
                photoList.add(photo4);
                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                initsavedata(learnsn1, userId, tcsn1, otcSn1, h1, photoList);
            }
        }
    }


}
