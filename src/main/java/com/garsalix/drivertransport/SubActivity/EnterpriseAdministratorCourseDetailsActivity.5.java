package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
 * Course detail screen for an enterprise administrator. Progress is kept in a per-user preferences
 * file named "EnterpriseAdministratorCourseDetailsActivity" plus the user id. Most per-course keys
 * are built by appending tcsn and utchSn as text, so tcsn 12 with utchSn 3 gives "imgurl123".
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener
{

    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    ImageView img_course2;
    TextView img_course;
    LinearLayout totalle_course;


    TextView progress_tv;
    TextView total_tv;
    SeekBar musicSeekBar;
    ImageView playOrPauseFab;
    TextView tv_playorpause;

    ScrollView scroll_view;


    private MusicHandler musicHandler;

    /**
     * Every branch that ends the course cancels timerTask and timer1 and sets both to null, so the
     * timer cannot fire after the screen finishes.
     */
    private Timer timer1;

    private TimerTask timerTask;

    private ProgressDialog mProgressDialog;

    private MediaPlayer mediaPlayer;


    /**
     * Request id 3 submits the course and branches on finishMark 0, 1 or 2. Request id 4 saves
     * progress. Other ids only reach super.onSuccess.
     */
    @Override
    public void onSuccess(String success, Call call, Response response, int id) {
        if(id==3){
            mProgressDialog.dismiss();
            SignBean bean = JSON.parseObject(success, SignBean.class);
            SignBean.DataBean data = bean.getData();
            // finishMark 0 decides between offering the next queued course (listCourse is not
            // empty) and finishing (listCourse is empty). The queue is read back from the JSON
            // stored under "listCourse".
            if (data.getFinishMark() == 0) {
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                String list = sharedPreferences.getString("listCourse", "");
                Gson gson=new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> listCourse=gson.fromJson(list,new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>(){}.getType());
                if(listCourse.size()>0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您好,是否想学习下一课程");
                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);

                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    // The custom view is installed after show(), because showing the dialog builds
                    // its default layout and would replace a view set earlier. ColorDrawable(0) is
                    // transparent, so the layout's own background is what shows.
                    AlertDialog dialog=builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so the user has to choose either learn or leave.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" +userId, 0);
                            // tcsn and utchSn are read before they are overwritten below, so the
                            // cached keys removed here belong to the course just finished.
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("imgurl"+tcsn+utchSn);
                            editor.remove("imgurl1"+tcsn+utchSn);
                            editor.remove("imgurl2"+tcsn+utchSn);
                            editor.remove("imgurl3"+tcsn+utchSn);
                            editor.remove("imgurl4"+tcsn+utchSn);
                            editor.remove("accessAudioUrl"+tcsn+utchSn);
                            editor.commit();
                            // The next course is always the first entry in the queue.
                            int tcSn = listCourse.get(0).getTcSn();
                            int atcSn = listCourse.get(0).getAtcSn();
                            int sn = listCourse.get(0).getSn();
                            int readLength =(int) listCourse.get(0).getReadLength();
                            editor=sharedPreferences.edit();
                            editor.putInt("readLength",readLength);
                            editor.putInt("tcsn", tcSn);
                            editor.putInt("atcSn", atcSn);
                            if(sn==0){
                                editor.putInt("sn", 0);
                            }else {
                                editor.putInt("sn", sn);
                            }

                            // readLength is in minutes and getStringTime receives seconds. For
                            // example, 5 becomes 300. The key combines the new tcSn with the
                            // utchSn still stored.
                            if(readLength>0){
                                String format = getStringTime(readLength * 60);
                                editor.putString("format"+tcSn+utchSn, format);
                            }else {
                                editor.putString("format"+tcSn+utchSn, "");
                            }
                            // keep only the courses other than the one being started
                            List<SpecifiedLearningCourseBean.RowsBean> listtemp=new ArrayList<>();
                            listtemp.clear();
                            // Every entry with the started tcSn is dropped, duplicates included,
                            // and the rest keep their order.
                            for(int  i=0;i<listCourse.size();i++){
                                if(listCourse.get(i).getTcSn()!=tcSn){
                                    listtemp.add(listCourse.get(i));
                                }
                            }
                            editor.putString("listCourse",new Gson().toJson(listtemp));
                            // commit() writes synchronously, so the init calls below read the new
                            // tcsn, atcSn, sn and queue.
                            editor.commit();

                            Jzvd.resetAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);
                            // Stops playback and removes message 0 so the handler stops updating
                            // the seek bar. The audio views are then reset to zero before the next
                            // course loads.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // Reloads the screen for the new course. Unlike requestData, this path
                            // also calls initDataSecond.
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
                            SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" +userId, 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            // Leaving clears every per-course key, including timing and count
                            // keys, not just the cached media URLs.
                            editor.remove("imgurl"+tcsn+utchSn);
                            editor.remove("imgurl1"+tcsn+utchSn);
                            editor.remove("imgurl2"+tcsn+utchSn);
                            editor.remove("imgurl3"+tcsn+utchSn);
                            editor.remove("imgurl4"+tcsn+utchSn);
                            editor.remove("format"+tcsn+utchSn);
                            editor.remove("firsttime"+tcsn);
                            editor.remove("num"+tcsn);
                            editor.remove("accessAudioUrl"+tcsn+utchSn);
                            editor.remove("intfirsttime"+tcsn);
                            editor.remove("tag"+tcsn);
                            editor.commit();
                            finish();
                        }
                    });

                }else if(listCourse.size()==0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferencessign.edit();
                    int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                    int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                    editor.remove("imgurl"+tcsn+utchSn);
                    editor.remove("imgurl1"+tcsn+utchSn);
                    editor.remove("imgurl2"+tcsn+utchSn);
                    editor.remove("imgurl3"+tcsn+utchSn);
                    editor.remove("imgurl4"+tcsn+utchSn);
                    editor.remove("format"+tcsn+utchSn);
                    editor.remove("firsttime"+tcsn);
                    editor.remove("num"+tcsn);
                    editor.remove("accessAudioUrl"+tcsn+utchSn);
                    editor.remove("intfirsttime"+tcsn);
                    editor.remove("tag"+tcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            } else if (data.getFinishMark() == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                // The signature screen receives utchSn as its "sn", an empty picture URL and
                // signMark 1.
                Bundle bundle=new Bundle();
                bundle.putInt("sn",utchSn);
                bundle.putString("signPicUrl","");
                bundle.putInt("signMark",1);
                startActivity(SignActivity.class,bundle);
                // finish() does not stop this method, so the preference cleanup below still runs
                // after SignActivity is started.
                finish();
                SharedPreferences.Editor editor = sharedPreferencessign.edit();
                editor.remove("imgurl"+tcsn+utchSn);
                editor.remove("imgurl1"+tcsn+utchSn);
                editor.remove("imgurl2"+tcsn+utchSn);
                editor.remove("imgurl3"+tcsn+utchSn);
                editor.remove("imgurl4"+tcsn+utchSn);
                editor.remove("format"+tcsn+utchSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+utchSn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("tag"+tcsn);
                editor.commit();
            }else if (data.getFinishMark() == 2) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferencessign = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferencessign.edit();
                int tcsn = sharedPreferencessign.getInt("tcsn", 0);
                int utchSn = sharedPreferencessign.getInt("utchSn", 0);
                editor.remove("imgurl"+tcsn+utchSn);
                editor.remove("imgurl1"+tcsn+utchSn);
                editor.remove("imgurl2"+tcsn+utchSn);
                editor.remove("imgurl3"+tcsn+utchSn);
                editor.remove("imgurl4"+tcsn+utchSn);
                editor.remove("format"+tcsn+utchSn);
                editor.remove("firsttime"+tcsn);
                editor.remove("num"+tcsn);
                editor.remove("accessAudioUrl"+tcsn+utchSn);
                editor.remove("intfirsttime"+tcsn);
                editor.remove("tag"+tcsn);
                editor.commit();
                finish();
                showToast("该课程提交成功");
            }
        }else if(id==4){
            // clear() wipes the whole per-user file, including the queue and the current course
            // ids, not only the keys of this course.
            SharedPreferences sharedPreferences=getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }
        // The base class handling runs last, after the branches above have finished or replaced
        // the screen.
        super.onSuccess(success, call, response, id);
    }

    /**
     * Transport failure. Dismissing the progress dialog keeps the screen usable so the user can
     * submit or save again.
     */
    @Override
    public void onFailure(Call call,int id) {
        super.onFailure(call,id);
        if(id==3){
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }else if(id==4){
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server answered with an error. Its body is shown as-is in a dialog, and the timer and
     * preferences are left untouched so a retry starts from the same state.
     */
    @Override
    public void onFail(int responseCode, String requestCode, String msg,
                       String body,int id) {
        if(id==3){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(body);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if(id==4){
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(body);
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
     * Initial load of photos, course data and subjects for the course stored in preferences.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }
}
