package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransport.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.utils.MusicUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Course detail screen with audio playback, video and PDF pages. Results of requests 3 and 4
 * decide whether to continue with another course, sign, take the exam or leave.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {

    ScrollView scroll_view;

    private ProgressDialog mProgressDialog;

    /*声音*/
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    TextView progress_tv;
    TextView total_tv;
    SeekBar musicSeekBar;

    /*照片*/
    ImageView show_camera_iv;
    TextView img_course;
    ImageView img_course2;
    LinearLayout totalle_course;

    /**
     * 计时
     */
    private Timer timer1;
    private TimerTask timerTask;

    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }


    @Override
    public void onSuccess(String content, Call call, Response response, int requestId) {
        if (requestId == 3) {
            // The progress dialog is dismissed only for requests 3 and 4, which are the ones that
            // show it.
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(content, SignBean.class);
            SignBean.DataBean dataBean = signBean.getData();
            // finishMark 0 either offers the next course or ends it when none is left. 1 depends
            // on the stored signMark, 2 just ends the course, and 3 offers the exam.
            if (dataBean.getFinishMark() == 0) {
                // Course progress is stored in one preferences file per user. The file name is the
                // activity name followed by the user id.
                SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                        UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                String listCourse = sharedPreferences2.getString("listCourse", "");
                Gson gson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList = gson.fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0){
                    // From here on the timer fields are null. Every completed branch below cancels
                    // and clears them in the same way.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom layout is set on the window after show(), since the dialog's
                    // window content exists only once it is shown.
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The user cannot dismiss the dialog with Back and must choose one of the two
                    // buttons.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The view returns to the top so the next course starts from its
                            // beginning.
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                    userId, MODE_PRIVATE);
                            // The old otcSn must be read before the second editor overwrites it.
                            // Otherwise the removals above would target the new course's keys
                            // instead of the finished one's.
                            int otcSn = sharedPreferences2.getInt("otcSn", 0);
                            int learnsn=sharedPreferences2.getInt("learnsn",0);
                            // Only the image and audio keys of the finished course are removed
                            // here. Its format, firsttime, num, intfirsttime and tag keys stay in
                            // the file.
                            SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                            // Per-course keys are the prefix followed by otcSn and learnsn joined
                            // as text. For example, otcSn 12 and learnsn 3 give "imgurl123".
                            edit1.remove("imgurl" + otcSn + learnsn);
                            edit1.remove("imgurl1" + otcSn + learnsn);
                            edit1.remove("imgurl2" + otcSn + learnsn);
                            edit1.remove("imgurl3" + otcSn + learnsn);
                            edit1.remove("imgurl4" + otcSn + learnsn);
                            edit1.remove("accessAudioUrl" + otcSn + learnsn);
                            edit1.commit();
                            // The next course is always the first entry of the saved list. Every
                            // entry sharing its otcSn is dropped from the list below, so the list
                            // shrinks on each pass until the size-zero branch is reached.
                            int tcSn = CourseDetailList.get(0).getTcSn();
                            int otcSn1 = CourseDetailList.get(0).getOtcSn();
                            int sn = CourseDetailList.get(0).getSn();
                            // The value is cast to int, so any fractional part of readLength is
                            // dropped.
                            int lenght = (int) CourseDetailList.get(0).getReadLength();
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            edit.putInt("otcSn",otcSn1);
                            edit.putInt("readLength",lenght);
                            edit.putInt("tcsn", tcSn);
                            edit.putInt("sn", sn);
                            if (lenght>0){
                                // readLength is multiplied by 60 before formatting, so a
                                // readLength of 5 is passed as 300.
                                String formattime = getStringTime(lenght * 60);
                                // The new course's format key reuses the current learnsn, because
                                // only otcSn changes between courses.
                                edit.putString("format" + otcSn1+learnsn, formattime);
                            }else {
                                edit.putString("format" + otcSn1+learnsn,"");
                            }
                            ArrayList<SpecifiedLearningCourseBean.RowsBean> rowlist = new ArrayList<>();
                            // The list is rebuilt from the saved list without the chosen course
                            // and saved back as JSON under listCourse.
                            rowlist.clear();
                            for (int i = 0; i < CourseDetailList.size(); i++) {
                                if (CourseDetailList.get(i).getOtcSn() != otcSn1) {
                                    rowlist.add(CourseDetailList.get(i));
                                }
                            }
                            String rowlists = new Gson().toJson(rowlist);
                            edit.putString("listCourse", rowlists);
                            edit.commit();

                            // Playback of the previous course's video stops before the next course
                            // loads.
                            Jzvd.resetAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // Stopping the player and removing message 0 halts the progress
                            // updates, so the seek bar and time labels can be reset to zero.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));

                            // After the new otcSn, tcsn, sn and readLength are stored, the page is
                            // reloaded for the next course.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                    userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            int otcSn = sharedPreferences2.getInt("otcSn", 0);
                            int learnsn=sharedPreferences2.getInt("learnsn",0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            // Leaving after a finished course removes the full set of that
                            // course's keys, including its timing and tag keys.
                            edit.remove("format" + otcSn+learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime"+otcSn);
                            edit.remove("tag"+otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                }else if (CourseDetailList.size() == 0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences3.edit();
                    int otcSn = sharedPreferences3.getInt("otcSn", 0);
                    int learnsn=sharedPreferences3.getInt("learnsn",0);
                    // The last course has been handed in, so all of its keys are removed before
                    // closing.
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            }else if (dataBean.getFinishMark() == 1){
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+
                        userId, MODE_PRIVATE);

                int signMark = sharedPreferences.getInt("signMark", 0);
                // Any signMark of 1 or more opens the signing screen for learnsn, with an empty
                // picture URL and signMark fixed at 1. A signMark of 0 closes the screen directly.
                if (signMark >= 1) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences2.edit();

                    int otcSn = sharedPreferences2.getInt("otcSn", 0);
                    int learnsn=sharedPreferences2.getInt("learnsn",0);

                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("sn", learnsn);
                    bundle1.putString("signPicUrl", "");
                    // The signing screen receives learnsn under the key "sn", not the course's own
                    // sn.
                    bundle1.putInt("signMark", 1);
                    startActivity(SignActivity.class, bundle1);
                    // finish() does not end this method, so the toast and the key removals below
                    // still run and commit synchronously.
                    finish();
                    showToast("该课程提交成功");
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                            userId, MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                    int otcSn = sharedPreferences2.getInt("otcSn", 0);
                    int learnsn=sharedPreferences2.getInt("learnsn",0);
                    edit1.remove("imgurl" + otcSn + learnsn);
                    edit1.remove("imgurl1" + otcSn + learnsn);
                    edit1.remove("imgurl2" + otcSn + learnsn);
                    edit1.remove("imgurl3" + otcSn + learnsn);
                    edit1.remove("imgurl4" + otcSn + learnsn);
                    edit1.remove("format" + otcSn+learnsn);
                    edit1.remove("firsttime" + otcSn);
                    edit1.remove("num" + otcSn);
                    edit1.remove("accessAudioUrl" + otcSn + learnsn);
                    edit1.remove("intfirsttime"+otcSn);
                    edit1.remove("tag"+otcSn);
                    edit1.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            } else if (dataBean.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                        userId, MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                int otcSn = sharedPreferences2.getInt("otcSn", 0);
                int learnsn=sharedPreferences2.getInt("learnsn",0);
                edit1.remove("imgurl" + otcSn + learnsn);
                edit1.remove("imgurl1" + otcSn + learnsn);
                edit1.remove("imgurl2" + otcSn + learnsn);
                edit1.remove("imgurl3" + otcSn + learnsn);
                edit1.remove("imgurl4" + otcSn + learnsn);
                edit1.remove("format" + otcSn+learnsn);
                edit1.remove("firsttime" + otcSn);
                edit1.remove("num" + otcSn);
                edit1.remove("accessAudioUrl" + otcSn + learnsn);
                edit1.remove("intfirsttime"+otcSn);
                edit1.remove("tag"+otcSn);
                edit1.commit();
                finish();
                showToast("该课程提交成功");



            } else if (dataBean.getFinishMark() == 3) {
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("您已完成本月学习，是否进行考试？");
                TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                positiveButton.setText("去考试");
                negativeButton.setText("离开");
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences2 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +
                                userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit1 = sharedPreferences2.edit();
                        int otcSn = sharedPreferences2.getInt("otcSn", 0);
                        // orgId, qpSn and learnsn for the exam screen come from the per-user
                        // progress file.
                        String orgId = sharedPreferences2.getString("orgId", "");
                        int learnsn=sharedPreferences2.getInt("learnsn",0);
                        int qpSn = sharedPreferences2.getInt("qpSn", 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn",learnsn);
                        startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                        // The removals after finish() still run, because finish() only schedules
                        // the close.
                        finish();
                        showToast("该课程提交成功");
                        edit1.remove("imgurl" + otcSn + learnsn);
                        edit1.remove("imgurl1" + otcSn + learnsn);
                        edit1.remove("imgurl2" + otcSn + learnsn);
                        edit1.remove("imgurl3" + otcSn + learnsn);
                        edit1.remove("imgurl4" + otcSn + learnsn);
                        edit1.remove("format" + otcSn+learnsn);
                        edit1.remove("firsttime" + otcSn);
                        edit1.remove("num" + otcSn);
                        edit1.remove("accessAudioUrl" + otcSn + learnsn);
                        edit1.remove("intfirsttime"+otcSn);
                        edit1.remove("tag"+otcSn);
                        edit1.commit();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The organisation shown on return is taken from the "homefgt" file, not
                        // from the per-user progress file used elsewhere.
                        SharedPreferences sharedPreferences = getSharedPreferences("homefgt",MODE_PRIVATE);
                        String orgName = sharedPreferences.getString("orgName", "");
                        String orgId = sharedPreferences.getString("orgId", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("orgName", orgName);
                        startActivity(AccidentTrainingActivity.class, bundle);
                        finish();
                    }
                });
            }
        }

        if (requestId == 4) {
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).edit();
            // A successful request 4 wipes the whole per-user progress file, not just the current
            // course's keys.
            sharedPreferences.clear();//数据清空
            sharedPreferences.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask=null;
            timer1=null;
            finish();
        }
        // The base class handles the response after this screen's own handling.
        super.onSuccess(content, call, response, requestId);
    }

    @Override
    public void onFailure(Call call, int requestId) {
        // The base class handles the failure first, then the progress dialog for request 3 or 4 is
        // closed with a retry hint.
        super.onFailure(call, requestId);
        if (requestId==3){
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }else if (requestId==4){
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFail(int code, String err, String error, String message, int contentId) {
        // For requests 3 and 4 the server's message is shown in a notice dialog. Closing it leaves
        // the screen open so the user can retry.
        if (contentId == 3){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (contentId == 4){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
