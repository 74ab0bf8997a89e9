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
import com.garsalix.drivertransport.bean.LearnthematiclearningBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.http.Login;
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
 * Course detail screen for topic learning. Request code 3 submits the course, 4 saves it, and 6
 * fetches the user. All state lives in a preferences file named after this class plus the userId.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,OnPageChangeListener, OnLoadCompleteListener {
    LinearLayout re_course1;
    TextView img_course;
    ScrollView scroll_view;
    ImageView img_course2;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;

    ImageView show_camera_iv3;

    ImageView show_camera_iv4;

    SeekBar musicSeekBar;                     //滚动进度条
    TextView tv_playorpause;                 //播放或者暂停
    ImageView playOrPauseFab;                //播放
    TextView progress_tv;
    TextView total_tv;
    private Timer timer1;
    private TimerTask timerTask;
    private ProgressDialog mProgressDialog;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    //请求失败的方法
    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        // Only submit (3) and save (4) show a progress dialog, so only they dismiss one and report
        // the failure.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();

        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }
    //请求成功的方法
    @Override
    public void onSuccess(String responseString, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean bean = JSON.parseObject(responseString, SignBean.class);
            SignBean.DataBean date = bean.getData();
            // finishMark 0 checks the saved course list for a next course. 1 opens the signing
            // screen, and 2 only clears state and closes.
            int type = date.getFinishMark();
            if (type == 0) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Same file name as every other access in this class. A different userId reads a
                // separate file.
                SharedPreferences mSharedPreferences = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);

                String listCourse = mSharedPreferences.getString("listCourse", "");
                List<LearnthematiclearningBean.RowsBean> CourseDetailList = new Gson().fromJson(listCourse, new TypeToken<List<LearnthematiclearningBean.RowsBean>>() {
                }.getType());
                if (CourseDetailList.size() > 0) {
                    // The study timer is stopped before any dialog appears, so no time is counted
                    // while the user decides. Both fields are nulled after cancelling.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    // When forbidHourJudge() returns false, no next course is offered. The user
                    // only sees the rest notice, and the current course keys are cleared before
                    // closing.
                    if (!forbidHourJudge()) {
                        TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
                        builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor=mSharedPreference.edit();
                                int tcsn=mSharedPreference.getInt("tcsn",0);
                                int uschSn=mSharedPreference.getInt("uschSn",0);
                                // Keys join the numbers with no separator. For example, tcsn 12
                                // and uschSn 3 give "imgurl123". The keys keyed only by tcsn
                                // ("firsttime", "num", "intfirsttime", "tag") follow the same
                                // rule. Writers of these keys must build them the same way, or
                                // these removals miss them.
                                editor.remove("imgurl"+tcsn+uschSn);
                                editor.remove("imgurl1"+tcsn+uschSn);
                                editor.remove("imgurl2"+tcsn+uschSn);
                                editor.remove("imgurl3"+tcsn+uschSn);
                                editor.remove("imgurl4"+tcsn+uschSn);
                                editor.remove("format"+tcsn+uschSn);
                                editor.remove("firsttime"+tcsn);
                                editor.remove("num"+tcsn);
                                editor.remove("intfirsttime"+tcsn);
                                editor.remove("accessAudioUrl"+tcsn+uschSn);
                                editor.remove("tag"+tcsn);
                                editor.commit();
                                finish();
                            }
                        });
                        builder.create().show();
                        return;

                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                        View view = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view.findViewById(R.id.message);
                        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                        message.setText("您好!当前课程学完了,是否想学习下一课程");
                        positiveButton.setText("学习");
                        negativeButton.setText("离开");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        // The custom layout is set only after show(), because show() builds the
                        // dialog's default content and would replace a view set earlier. The
                        // zero-color background lets the layout's own background show instead of
                        // the dialog frame.
                        dialog.getWindow().setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // The dialog cannot be cancelled, so the user must pick "学习" or "离开". Each
                        // button clears state differently.
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                scroll_view.fullScroll(ScrollView.FOCUS_UP);
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                int tcsn = mSharedPreference.getInt("tcsn", 0);
                                int uschSn = mSharedPreference.getInt("uschSn", 0);
                                SharedPreferences.Editor editor=mSharedPreference.edit();
                                // Only the first photo key and the audio key of the finished
                                // course are removed here. The other per-course keys stay.
                                editor.remove("imgurl" + tcsn+uschSn);
                                editor.remove("accessAudioUrl" + tcsn+uschSn);
                                editor.commit();
                                // The next course is always the head of the saved list. Only
                                // "tcsn" changes; uschSn is kept, so the new course's keys still
                                // end with the same uschSn.
                                int courseTcSn = CourseDetailList.get(0).getTcSn();
                                int courseSn = CourseDetailList.get(0).getSn();
                                int readLength = CourseDetailList.get(0).getReadLength();
                                editor=mSharedPreference.edit();
                                editor.putInt("readLength",readLength);
                                editor.putInt("sn", courseSn);
                                editor.putInt("tcsn", courseTcSn);
                                if(readLength>0){
                                    // readLength is multiplied by 60 before formatting. For
                                    // example, 5 becomes 300.
                                    String format=getStringTime(readLength*60);
                                    editor.putString("format" + courseTcSn + uschSn,format);
                                }else {
                                    editor.putString("format" + courseTcSn + uschSn, "");
                                }

                                List<LearnthematiclearningBean.RowsBean> CourseDetaillist = new ArrayList();
                                CourseDetaillist.clear();
                                // Drops every entry with the chosen tcSn, not just index 0, so the
                                // list shrinks on each pass. Once it is empty, the next submit
                                // takes the size()==0 branch and closes the screen.
                                for (int i = 0; i < CourseDetailList.size(); i++) {
                                    if(CourseDetailList.get(i).getTcSn()!=courseTcSn)
                                        CourseDetaillist.add(CourseDetailList.get(i));
                                }
                                editor.putString("listCourse", new Gson().toJson(CourseDetaillist));
                                // commit() writes synchronously, so the init calls below already
                                // read the new "tcsn", "sn", "readLength" and the shortened
                                // "listCourse".
                                editor.commit();
                                //重新加载数据
                                Jzvd.resetAllVideos();
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                                img_course.setText("展开拍照");
                                img_course2.setImageResource(R.mipmap.down3);
                                re_course1.setVisibility(View.GONE);
                                mediaPlayer.stop();
                                // Removes pending what=0 messages after stopping playback, so no
                                // queued update touches the seek bar once it is reset below.
                                musicHandler.removeMessages(0);
                                playOrPauseFab.setImageResource(R.mipmap.stop);
                                tv_playorpause.setText("暂停");
                                musicSeekBar.setProgress(0);
                                progress_tv.setText(MusicUtils.getTime(0));
                                total_tv.setText(MusicUtils.getTime(0));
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
                                SharedPreferences mSharedPreference = getSharedPreferences(
                                        "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = mSharedPreference.edit();
                                //清除几个数据
                                int tcsn=mSharedPreference.getInt("tcsn",0);
                                int uschSn=mSharedPreference.getInt("uschSn",0);
                                editor.remove("imgurl"+tcsn+uschSn);
                                editor.remove("imgurl1"+tcsn+uschSn);
                                editor.remove("imgurl2"+tcsn+uschSn);
                                editor.remove("imgurl3"+tcsn+uschSn);
                                editor.remove("imgurl4"+tcsn+uschSn);
                                editor.remove("format"+tcsn+uschSn);
                                editor.remove("firsttime"+tcsn);
                                editor.remove("num"+tcsn);
                                editor.remove("intfirsttime"+tcsn);
                                editor.remove("accessAudioUrl"+tcsn+uschSn);
                                editor.remove("tag"+tcsn);
                                editor.commit();
                                finish();
                            }
                        });
                    }
                } else if (CourseDetailList.size()==0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    //说明没有数据了
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mSharedPreference = getSharedPreferences(
                            "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                    SharedPreferences.Editor editor = mSharedPreference.edit();
                    int tcsn=mSharedPreference.getInt("tcsn",0);
                    int uschSn=mSharedPreference.getInt("uschSn",0);
                    editor.remove("imgurl"+tcsn+uschSn);
                    editor.remove("imgurl1"+tcsn+uschSn);
                    editor.remove("imgurl2"+tcsn+uschSn);
                    editor.remove("imgurl3"+tcsn+uschSn);
                    editor.remove("imgurl4"+tcsn+uschSn);
                    editor.remove("format"+tcsn+uschSn);
                    editor.remove("firsttime"+tcsn);
                    editor.remove("num"+tcsn);
                    editor.remove("intfirsttime"+tcsn);
                    editor.remove("accessAudioUrl"+tcsn+uschSn);
                    editor.remove("tag"+tcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (type == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mSharedPreference = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreference.edit();
                int tcsn=mSharedPreference.getInt("tcsn",0);
                int uschSn=mSharedPreference.getInt("uschSn",0);
                Bundle bundle = new Bundle();
                // The signing screen receives uschSn under "sn", with an empty "signPicUrl".
                bundle.putInt("sn", uschSn);
                bundle.putString("signPicUrl", "");
                startActivity(SignSpeciedlearningActivity.class, bundle);
                // finish() only schedules destruction, so the toast and the preference cleanup
                // below still run.
                finish();
                showToast("该课程提交成功");
                editor.remove("imgurl"+tcsn+uschSn);
                editor.remove("imgurl1"+tcsn+uschSn);
                editor.remove("imgurl2"+tcsn+uschSn);
                editor.remove("imgurl3"+tcsn+uschSn);
                editor.remove("imgurl4"+tcsn+uschSn);
                editor.remove("format"+tcsn+uschSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+uschSn);
                editor.remove("tag"+tcsn);
                editor.commit();
            } else if (type == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mSharedPreference = getSharedPreferences(
                        "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor editor = mSharedPreference.edit();
                int tcsn=mSharedPreference.getInt("tcsn",0);
                int uschSn=mSharedPreference.getInt("uschSn",0);
                editor.remove("imgurl"+tcsn+uschSn);
                editor.remove("imgurl1"+tcsn+uschSn);
                editor.remove("imgurl2"+tcsn+uschSn);
                editor.remove("imgurl3"+tcsn+uschSn);
                editor.remove("imgurl4"+tcsn+uschSn);
                editor.remove("format"+tcsn+uschSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+uschSn);
                editor.remove("tag"+tcsn);
                editor.commit();
                finish();
                showToast("该课程提交成功");
            }
        } else if (requestCode == 4) {
            String userId1 = UserManger.getUserInfo().getData().getUserId();
            getSharedPreferences(
                    "LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE).edit().clear().commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        } else if (requestCode == 5) {
        } else if (requestCode == 6) {
            MineUseBean bean = JSON.parseObject(responseString, MineUseBean.class);
            MineUseBean.DataBean data = bean.getData();
            // Caches the user's photo URL in the per-user file. A save (4) clears it again.
            String photoUrl = data.getPhotoUrl();
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences mSharedPreferences = getSharedPreferences(
                    "LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("photoUrl", photoUrl);
            editor.commit();
        }
        // The base class is called after the branches above. onFailure calls it first.
        super.onSuccess(responseString, call, response, requestCode);
    }
    //请求一失败执行的方法
    @Override
    public void onFail(int code, String urlCode, String errorMsg, String msg, int requestCode) {
        // Server-side rejection for submit or save: the server's msg is shown and the screen stays
        // open, so the user can retry.
        if (requestCode == 3) {//提交施教数据
            mProgressDialog.dismiss();
            TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (requestCode == 4) {  //保存数据返回
            mProgressDialog.dismiss();
            TiShiDialog.Builder		builder=new TiShiDialog.Builder(LearnthemticlearningDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    @Override
    public void requestData() {
        initcourseData();
        initcoursephoto();
        initcoursesubject();
        usedata();
    }
    private void usedata() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login t = new Login();
        t.getUser(userId, this, 6);
    }
}
