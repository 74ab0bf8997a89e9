package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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
 * Course detail screen for self-directed learning. The part shown handles the submit (request 3)
 * and save (request 4) network results. Per-course state lives in a preferences file named after
 * this class plus the user id.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {
    TextView img_course;
    ImageView img_course2;
    private ProgressDialog mProgressDialog;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    TextView tv_playorpause;
    TextView progress_tv;
    TextView total_tv;
    SeekBar musicSeekBar;
    ImageView playOrPauseFab;
    ScrollView scroll_view;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    LinearLayout totalle_course;
    private Timer timer1;
    private TimerTask timerTask;

    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        // Request 3 is a course submission. finishMark from the server picks what happens next: 0
        // offers another course, 1 opens signing, 2 just closes, and 3 offers an exam.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            final SignBean beanData = JSON.parseObject(data, SignBean.class);
            final SignBean.DataBean dataBean = beanData.getData();
            // Courses still to study are kept in that file under "listCourse" as a JSON array of
            // RowsBean.
            if (dataBean.getFinishMark() == 0) {
                SharedPreferences spr = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                String listjson = spr.getString("listCourse", "");
                Gson listgson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList = listgson.fromJson(listjson, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                // A non-empty list means another course can follow, so the user is asked whether
                // to go on.
                if (CourseDetailList.size() > 0) {
                    // Every branch that ends the current course cancels both timers and nulls
                    // them. Later code that touches them must allow for null.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                    final View view = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);// 获取布局
                    TextView titleTv = view.findViewById(R.id.message); // 提示框标题
                    titleTv.setText("您好,是否想学习下一课程");
                    TextView submit = view.findViewById(R.id.positiveButton); // 确定按钮
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    submit.setText("学习");
                    cancle.setText("离开");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set after show(), because AlertDialog builds its own
                    // content while it is first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(view);
                    // A color value of 0 is fully transparent, so only the custom layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The dialog cannot be dismissed with back or an outside tap, so the user must
                    // choose learn or leave.
                    dialog.setCancelable(false);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //初始化页面
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);

                            // Per-course keys join the key name, otcSn and learnsn as plain text,
                            // e.g. "imgurl" + 12 + 3 gives "imgurl123". The same numbers must be
                            // used to build and to remove a key.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                            int notoc1 = sharedPreferences.getInt("otcSn", 0);
                            int noclearnsn1 = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Moving on clears only the old course's image and audio keys. Unlike
                            // the leave path, format, firsttime, num, intfirsttime and tag are
                            // left in place.
                            editor.remove("imgurl" + notoc1 + noclearnsn1);
                            editor.remove("imgurl1" + notoc1 + noclearnsn1);
                            editor.remove("imgurl2" + notoc1 + noclearnsn1);
                            editor.remove("imgurl3" + notoc1 + noclearnsn1);
                            editor.remove("imgurl4" + notoc1 + noclearnsn1);
                            editor.remove("accessAudioUrl" + notoc1 + noclearnsn1);
                            editor.commit();

                            // The next course is always the first entry of the stored list.
                            int tcSN = CourseDetailList.get(0).getTcSn();
                            int oTCSn = CourseDetailList.get(0).getOtcSn();
                            int sn = CourseDetailList.get(0).getSn();
                            int coursetime = (int) CourseDetailList.get(0).getReadLength();
                            SharedPreferences preferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);//获取指定的SharedPreferences对象
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putInt("otcSn", oTCSn);
                            edit.putInt("readLength", coursetime);
                            edit.putInt("tcsn", tcSN);
                            edit.putInt("sn", sn);

                            if (coursetime > 0) {
                                // readLength is scaled by 60 before formatting. For example, 5
                                // becomes getStringTime(300).
                                String format = getStringTime(coursetime * 60);
                                // The key pairs the new otcSn with the previous learnsn, because
                                // learnsn is not updated here. The cleanup branches remove
                                // "format" with whatever learnsn is stored.
                                edit.putString("format" + oTCSn + noclearnsn1, format);
                            }else {
                                edit.putString("format" + oTCSn + noclearnsn1,"");
                            }
                            List<SpecifiedLearningCourseBean.RowsBean> list1 = new ArrayList<SpecifiedLearningCourseBean.RowsBean>();
                            list1.clear();
                            // 只保留其余课程
                            for (int i = 0; i < CourseDetailList.size(); i++) {
                                // Every entry sharing the chosen otcSn is dropped, duplicates
                                // included. Each accepted course therefore shortens the list until
                                // the empty-list branch is reached.
                                if (CourseDetailList.get(i).getOtcSn() != oTCSn) {
                                    list1.add(CourseDetailList.get(i));
                                }
                            }
                            Gson gson2 = new Gson();// 变成json
                            String listjson = gson2.toJson(list1);
                            edit.putString("listCourse", listjson);
                            edit.commit();
                            // Video, photos, audio and their labels are reset before reloading, so
                            // nothing from the previous course stays on screen.
                            Jzvd.resetAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // The music handler's message 0 is removed after stopping, so it
                            // cannot push old progress onto the reset seek bar.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // The next course is reloaded from the preference values just
                            // committed, so the commit above must happen first.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Leaving removes all per-course keys of the current course, timing
                            // and tag keys included, and then closes the screen.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            int notoc1 = sharedPreferences.getInt("otcSn", 0);
                            int noclearnsn1 = sharedPreferences.getInt("learnsn", 0);
                            editor.remove("imgurl" + notoc1 + noclearnsn1);
                            editor.remove("imgurl1" + notoc1 + noclearnsn1);
                            editor.remove("imgurl2" + notoc1 + noclearnsn1);
                            editor.remove("imgurl3" + notoc1 + noclearnsn1);
                            editor.remove("imgurl4" + notoc1 + noclearnsn1);
                            editor.remove("format" + notoc1 + noclearnsn1);
                            editor.remove("firsttime" + notoc1);
                            editor.remove("num" + notoc1);
                            editor.remove("accessAudioUrl" + notoc1 + noclearnsn1);
                            editor.remove("intfirsttime" + notoc1);
                            editor.remove("tag" + notoc1);
                            editor.commit();
                            AutonomousLearningCourseDetailActivity.this.finish();
                        }
                    });
                } else if (CourseDetailList.size() == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    String userid = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int notoc = sharedPreferences.getInt("otcSn", 0);
                    int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                    editor.remove("imgurl" + notoc + noclearnsn);
                    editor.remove("imgurl1" + notoc + noclearnsn);
                    editor.remove("imgurl2" + notoc + noclearnsn);
                    editor.remove("imgurl3" + notoc + noclearnsn);
                    editor.remove("imgurl4" + notoc + noclearnsn);
                    editor.remove("format" + notoc + noclearnsn);
                    editor.remove("firsttime" + notoc);
                    editor.remove("num" + notoc);
                    editor.remove("accessAudioUrl" + notoc + noclearnsn);
                    editor.remove("intfirsttime" + notoc);
                    editor.remove("tag" + notoc);
                    editor.commit();
                    AutonomousLearningCourseDetailActivity.this.finish();
                    showToast("该课程提交成功");
                }
            } else if (dataBean.getFinishMark() == 1) {
                // Signing is required. The stored learnsn is passed to SignActivity as "sn", with
                // an empty picture url and signMark 1.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int notoc = sharedPreferences.getInt("otcSn", 0);
                int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sn", noclearnsn);
                bundle.putString("signPicUrl", "");
                bundle.putInt("signMark", 1);
                AutonomousLearningCourseDetailActivity.this.startActivity(SignActivity.class, bundle);
                // finish() only schedules closing. The toast and the preference cleanup below
                // still run in this call.
                AutonomousLearningCourseDetailActivity.this.finish();
                showToast("该课程提交成功");
                editor.remove("imgurl" + notoc + noclearnsn);
                editor.remove("imgurl1" + notoc + noclearnsn);
                editor.remove("imgurl2" + notoc + noclearnsn);
                editor.remove("imgurl3" + notoc + noclearnsn);
                editor.remove("imgurl4" + notoc + noclearnsn);
                editor.remove("format" + notoc + noclearnsn);
                editor.remove("firsttime" + notoc);
                editor.remove("num" + notoc);
                editor.remove("accessAudioUrl" + notoc + noclearnsn);
                editor.remove("intfirsttime" + notoc);
                editor.remove("tag" + notoc);
                editor.commit();

            } else if (dataBean.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int notoc = sharedPreferences.getInt("otcSn", 0);
                int noclearnsn = sharedPreferences.getInt("learnsn", 0);
                editor.remove("imgurl" + notoc + noclearnsn);
                editor.remove("imgurl1" + notoc + noclearnsn);
                editor.remove("imgurl2" + notoc + noclearnsn);
                editor.remove("imgurl3" + notoc + noclearnsn);
                editor.remove("imgurl4" + notoc + noclearnsn);
                editor.remove("format" + notoc + noclearnsn);
                editor.remove("firsttime" + notoc);
                editor.remove("num" + notoc);
                editor.remove("accessAudioUrl" + notoc + noclearnsn);
                editor.remove("intfirsttime" + notoc);
                editor.remove("tag" + notoc);
                editor.commit();
                AutonomousLearningCourseDetailActivity.this.finish();
                showToast("该课程提交成功");
            }
            else if (dataBean.getFinishMark() == 3) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                final View view = View.inflate(AutonomousLearningCourseDetailActivity.this, R.layout.diolog_learn_layout, null);// 获取布局
                TextView titleTv = view.findViewById(R.id.message); // 提示框标题
                titleTv.setText("您已完成本月学习，是否进行考试？");
                TextView submit = view.findViewById(R.id.positiveButton); // 确定按钮
                TextView cancle = view.findViewById(R.id.negativeButton);
                submit.setText("去考试");
                cancle.setText("离开");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                // Choosing the exam only closes the dialog. The timers are already cancelled at
                // this point.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The list screen is reopened with the values the home fragment saved in
                        // "homefgt". Missing values fall back to 0 or an empty string.
                        SharedPreferences spr = getSharedPreferences("homefgt", MODE_PRIVATE);
                        String orgId = spr.getString("orgId", "");
                        int readInterval = spr.getInt("readInterval", 0);
                        int Mark = spr.getInt("Mark", 0);
                        int photoMark = spr.getInt("photoMark", 0);
                        String adId = spr.getString("adId", "");
                        int ftId = spr.getInt("ftId", 0);

                        Bundle bundle = new Bundle();
                        bundle.putInt("readInterval", readInterval);
                        bundle.putInt("Mark", Mark);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("ftId", ftId);
                        bundle.putString("adId", adId);
                        bundle.putInt("photoMark", photoMark);
                        AutonomousLearningCourseDetailActivity.this.startActivity(SubBusinessManagemenSafeLearnActivity.class, bundle);
                        AutonomousLearningCourseDetailActivity.this.finish();
                    }
                });
            }
        }
        // Request 4 is a save. On success the whole per-user file is wiped, not just the current
        // course's keys, so any remaining course list is lost too.
        if (requestCode == 4) {
            String userid = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            AutonomousLearningCourseDetailActivity.this.finish();
        }

        // The base class sees the result only after this screen has acted on it, including after
        // finish() has been requested.
        super.onSuccess(data, call, response, requestCode);

    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // On a transport failure only the progress dialog is closed and a retry hint is shown.
        // Preferences and timers are left as they were.
        super.onFailure(call, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(AutonomousLearningCourseDetailActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(AutonomousLearningCourseDetailActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onFail(int code, String msg, String subMsg, String data, int requestCode) {
        // A server-side rejection shows the returned data text as the message, and the screen
        // stays open.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
            builder.setMessage(data);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AutonomousLearningCourseDetailActivity.this);
            builder.setMessage(data);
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


    /**
     * Photos are loaded before the course data and questions. The learn-next path calls the same
     * three methods but loads photos last.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();

    }

}
