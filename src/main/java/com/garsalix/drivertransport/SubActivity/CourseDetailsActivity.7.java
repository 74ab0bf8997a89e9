package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * Course screen that plays video, shows PDF pages and quiz rows, and on back press decides whether
 * and how the learning record is saved. All state read on exit lives in the SharedPreferences file
 * "CourseDetailsActivity".
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener{

    /**
     * Quiz rows checked on exit. Each row's isSelect and isLOOP flags must both be true before a
     * full-length record is submitted.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * Cancelled together with timer1 when the user confirms leaving without saving.
     */
    private TimerTask timerTask;
    private Timer timer1;
    private ProgressDialog mProgressDialog;
    /**
     * Number of photos taken during the session, 0 to 5. It decides how many stored URL and time
     * pairs are sent.
     */
    private int photoMark;
    /**
     * An empty value switches back handling to view-only mode, in which nothing is saved.
     */
    private String setYm;

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press itself, nothing else happens here, so no
        // exit dialog or save is triggered.
        if(Jzvd.backPress()){
            return;
        }
        // An empty setYm means view-only mode. No record is saved, and the user either leaves or
        // keeps studying.
        if (setYm.equals("")){
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing the whole preference file drops the stored times, photo URLs and
                    // ids, so the next visit starts the course from scratch. commit() writes
                    // synchronously, so the data is gone before finish().
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.clear();
                    edit.commit();
                    // The timer is stopped before finish() so its task does not keep running after
                    // the screen closes. The fields are then set to null.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            // Keeps the user on the screen with the timers and stored progress untouched.
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            String format = sharedPreferences.getString("format", "");//出现的时间
            int courseLength = sharedPreferences.getInt("courseLength", 0);   //总共的时间
            // The stored "format" must hold three colon-separated fields. A value without two
            // colons makes split[1] or split[2] throw.
            String[] split = format.split(":");  //得到的时间被分割为三段    时分秒格式
            String s = split[0];  //时
            String s1 = split[1];  //分
            String s2 = split[2];  //秒
            // Converts the "H:M:S" value to seconds. For example "01:02:03" gives 1*3600 + 2*60 +
            // 3 = 3723. Integer.valueOf throws on a field that is not a number.
            int  totalTime = Integer.valueOf(s)*3600+Integer.valueOf(s1)*60+Integer.valueOf(s2)*1;
            //判断时间是否大于一分钟
            if (totalTime < 60){
                //弹窗提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Inflated with a null root because the view becomes the dialog window's content
                // rather than a child of an existing parent.
                final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.message);
                textView.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView tvSure = (TextView) view.findViewById(R.id.positiveButton);
                final TextView tvCancal = (TextView) view.findViewById(R.id.negativeButton);
                tvSure.setText("确认退出");
                tvCancal.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom layout is set on the window after show(). show() installs the
                // dialog's default content, which would otherwise replace the inflated view.
                dialog.getWindow().setContentView(view);
                //更改窗口样式
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back and outside touches are ignored, so the dialog closes only through one of
                // its two buttons.
                dialog.setCancelable(false);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same exit as the view-only case: the stored progress is wiped, matching
                        // the message that the course restarts after leaving.
                        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.clear();
                        edit.commit();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });

                //取消按钮
                tvCancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else {
                // Elapsed seconds must match the course length in minutes exactly. For example
                // courseLength 20 requires totalTime 1200. Only this path submits a completed
                // course, and it runs the quiz check first.
                if (totalTime == courseLength*60){
                    // With quiz rows present, every row must be answered (isSelect) and answered
                    // correctly (isLOOP) before anything is submitted.
                    if (rowsList.size() != 0){
                        for (int i = 0; i < rowsList.size(); i++) {
                            boolean select = rowsList.get(i).isSelect();
                            if (!select){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                // The question number is 1-based, so index 0 is shown as question
                                // 1.
                                builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                // Returning here leaves the user on the screen with nothing
                                // submitted. Only the first unanswered question is reported.
                                return;
                            }else {
                                boolean loop =rowsList.get(i).isLOOP();
                                if (!loop){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    // Same early return for the first wrongly answered question.
                                    // Later questions are not checked until this one passes.
                                    return;
                                }
                            }
                        }
                        // The ids and organisation code saved earlier in the preference file
                        // identify the record. Missing keys fall back to 0 and an empty string.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        //证实可以学习
                        if (photoMark == 1){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            // Keeps characters 3 to 7 of the stored time, for example "00:12:34"
                            // becomes "12:34". The string must be at least 8 characters long or
                            // substring throws. Every photo time below except the photoMark 0 case
                            // is cut the same way.
                            String substring = firsttime.substring(3, 8);
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            UserTcPhoto bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            headPortraitList.add(bean);
                            // The JSON string is only written to the log. The list object itself
                            // is what gets passed on.
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            // Not cancelable, so the user cannot dismiss the progress spinner by
                            // pressing back while the submission is running.
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            // The full courseLength is passed as the learned length, because this
                            // path is reached only when elapsed time equals the whole course.
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 0){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(firsttime);
                            headPortraitList.add(bean);
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 2){
                            // Two photos: the first keeps the "firsttime" key and the second uses
                            // "imgurl1" with "numFifthpartstr". Both time strings must be at least
                            // 8 characters long.
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            // For photoMark 2 the second photo's time is read from
                            // "numFifthpartstr". In every branch the last photo's time comes from
                            // that key, whatever the photo count. The middle photos use
                            // "numsecondpartstr", "numthirdpartstr" and "numfourpartstr" in order.
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring3);

                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 3){
                            // Three photos: times come from "firsttime", "numsecondpartstr" and
                            // "numFifthpartstr", in that order, paired with "imgurl" to "imgurl2".
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");

                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 4){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            String substring4 = numfourpartstr.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 5){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String imgurl4 = sharedPreferences.getString("imgurl4", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                            String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            String substring4 = numfourpartstrs.substring(3, 8);

                            String substring5 = numfivepartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            UserTcPhoto  bean5 = new UserTcPhoto();
                            bean5.setUrl(imgurl4);
                            bean5.setSnapTime(substring5);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            headPortraitList.add(bean5);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }
                    }else {
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        if (photoMark == 1){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String substring = firsttime.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }else if (photoMark == 0){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(firsttime);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 2){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring3);

                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 3){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");

                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 4){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstr = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);
                            String substring4 = numfourpartstr.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);

                        }else if (photoMark == 5){
                            String strsn = UserManger.getUserInfo().getData().getUserId();
                            String imgurl = sharedPreferences.getString("imgurl", "");
                            String imgurl1 = sharedPreferences.getString("imgurl1", "");
                            String imgurl2 = sharedPreferences.getString("imgurl2", "");
                            String imgurl3 = sharedPreferences.getString("imgurl3", "");
                            String imgurl4 = sharedPreferences.getString("imgurl4", "");

                            String firsttime = sharedPreferences.getString("firsttime", "");
                            String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                            String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                            String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                            String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                            String substring = firsttime.substring(3, 8);

                            String substring2 = numsecondpartstrs.substring(3, 8);

                            String substring3 = numthirdpartstrs.substring(3, 8);

                            String substring4 = numfourpartstrs.substring(3, 8);

                            String substring5 = numfivepartstrs.substring(3, 8);
                            //实例化集合
                            List<UserTcPhoto> headPortraitList = new ArrayList<>();
                            //添加单个对象
                            UserTcPhoto  bean = new UserTcPhoto();
                            bean.setUrl(imgurl);
                            bean.setSnapTime(substring);
                            UserTcPhoto  bean1 = new UserTcPhoto();
                            bean1.setUrl(imgurl1);
                            bean1.setSnapTime(substring2);
                            UserTcPhoto  bean2 = new UserTcPhoto();
                            bean2.setUrl(imgurl2);
                            bean2.setSnapTime(substring3);
                            UserTcPhoto  bean4 = new UserTcPhoto();
                            bean4.setUrl(imgurl3);
                            bean4.setSnapTime(substring4);
                            UserTcPhoto  bean5 = new UserTcPhoto();
                            bean5.setUrl(imgurl4);
                            bean5.setSnapTime(substring5);
                            //把对象添加到集合中
                            headPortraitList.add(bean);
                            headPortraitList.add(bean1);
                            headPortraitList.add(bean2);
                            headPortraitList.add(bean4);
                            headPortraitList.add(bean5);
                            //将集合转化为字符串
                            String strphotoList = new Gson().toJson(headPortraitList);
                            LogUtils.e("strphotoList",strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login = new Login();
                            login.getSureCosrseAndLearn1(0,strsn,orgId,tcsn,learnsn,0,courseLength,1,headPortraitList,this,3);
                        }
                    }
                }
                // A session shorter than the full course saves partial progress in whole minutes
                // through initsavedata instead of completing the course.
                if (totalTime < courseLength*60){
                    // The user id is read fresh from the logged-in user for each save.
                    String strsn = UserManger.getUserInfo().getData().getUserId();
                    // The same preference file as sharedPreferences above, opened again under
                    // another name.
                    SharedPreferences shpf = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    int learnsn = shpf.getInt("learnsn", 0);   //SN
                    int tcsn = shpf.getInt("tcsn", 0);
                    String orgId = shpf.getString("orgId", "");   //组织的code
                    // Seconds are turned into minutes because the saved length is expressed in
                    // minutes, like courseLength.
                    double realCountTime = 0;   //计算学习了几分钟
                    // Both branches use integer division, so the minutes are truncated before
                    // widening to double. For example 150 s gives 2 and is stored as 2.0; 119 s
                    // gives 1.0.
                    int i = totalTime % 60;
                    if (i == 0 ) {
                        realCountTime = totalTime / 60;  //分钟
                    } else {
                        realCountTime = totalTime / 60;
                    }
                    // Unlike the full-length path, every photo after the first falls back to the
                    // raw time string when its URL is empty. The first photo is always cut with
                    // substring, so "firsttime" must be at least 8 characters long.
                    if (photoMark == 1){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String firsttime1 = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(firsttime1);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        // The stored ids, organisation code, truncated minutes and photo list are
                        // handed on in this order.
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 0){
                        // photoMark 0 sends the first time as stored, matching the full-length
                        // path.
                        LogUtils.e("readLength", realCountTime + "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(firsttime);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 2){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        // For two photos the second time again comes from "numFifthpartstr", not
                        // "numsecondpartstr".
                        String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        // When no URL was stored for this photo, the raw time string is passed
                        // through without substring. An empty or short time value therefore never
                        // reaches substring(3, 8), and the entry is still added so the list keeps
                        // one slot per photo.
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numthirdpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring3 = numthirdpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring3);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 3){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring3 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring3);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);

                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 4){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String imgurl3 = sharedPreferences.getString("imgurl3", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                        String numfourpartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring2 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring2);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        UserTcPhoto bean3 = new UserTcPhoto();
                        if (imgurl3.equals("")){
                            bean3.setSnapTime(numfourpartstrs);
                            bean3.setUrl(imgurl3);
                        }else {
                            String substring2 = numfourpartstrs.substring(3, 8);
                            bean3.setSnapTime(substring2);
                            bean3.setUrl(imgurl3);
                        }
                        headPortraitList.add(bean3);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }else if (photoMark == 5){
                        LogUtils.e("readLength", realCountTime + "");
                        String imgurl = sharedPreferences.getString("imgurl", "");
                        String imgurl1 = sharedPreferences.getString("imgurl1", "");
                        String imgurl2 = sharedPreferences.getString("imgurl2", "");
                        String imgurl3 = sharedPreferences.getString("imgurl3", "");
                        String imgurl4 = sharedPreferences.getString("imgurl4", "");
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String numsecondpartstrs = sharedPreferences.getString("numsecondpartstr", "");
                        String numthirdpartstrs = sharedPreferences.getString("numthirdpartstr", "");
                        String numfourpartstrs = sharedPreferences.getString("numfourpartstr", "");
                        String numfivepartstrs = sharedPreferences.getString("numFifthpartstr", "");
                        //实例化集合
                        List<UserTcPhoto> headPortraitList = new ArrayList<>();
                        String substring = firsttime.substring(3, 8);
                        //添加单个对象
                        UserTcPhoto  bean = new UserTcPhoto();
                        bean.setSnapTime(substring);
                        bean.setUrl(imgurl);
                        //把对象添加到集合中
                        headPortraitList.add(bean);
                        UserTcPhoto bean1 = new UserTcPhoto();
                        if (imgurl1.equals("")){
                            bean1.setSnapTime(numsecondpartstrs);
                            bean1.setUrl(imgurl1);
                        }else {
                            String substring2 = numsecondpartstrs.substring(3, 8);
                            bean1.setSnapTime(substring2);
                            bean1.setUrl(imgurl1);
                        }
                        headPortraitList.add(bean1);
                        UserTcPhoto bean2 = new UserTcPhoto();
                        if (imgurl2.equals("")){
                            bean2.setSnapTime(numthirdpartstrs);
                            bean2.setUrl(imgurl2);
                        }else {
                            String substring2 = numthirdpartstrs.substring(3, 8);
                            bean2.setSnapTime(substring2);
                            bean2.setUrl(imgurl2);
                        }
                        headPortraitList.add(bean2);
                        UserTcPhoto bean3 = new UserTcPhoto();
                        if (imgurl3.equals("")){
                            bean3.setSnapTime(numfourpartstrs);
                            bean3.setUrl(imgurl3);
                        }else {
                            String substring2 = numfourpartstrs.substring(3, 8);
                            bean3.setSnapTime(substring2);
                            bean3.setUrl(imgurl3);
                        }
                        headPortraitList.add(bean3);
                        UserTcPhoto bean4 = new UserTcPhoto();
                        if (imgurl4.equals("")){
                            bean4.setSnapTime(numfivepartstrs);
                            bean4.setUrl(imgurl4);
                        }else {
                            String substring2 = numfivepartstrs.substring(3, 8);
                            bean4.setSnapTime(substring2);
                            bean4.setUrl(imgurl4);
                        }
                        headPortraitList.add(bean4);
                        //将集合转化为字符串
                        String strphotoList = new Gson().toJson(headPortraitList);
                        LogUtils.e("strphotoList",strphotoList);
                        initsavedata(strsn,orgId,tcsn,learnsn,realCountTime,headPortraitList);
                    }
                }
            }
        }
    }

}
