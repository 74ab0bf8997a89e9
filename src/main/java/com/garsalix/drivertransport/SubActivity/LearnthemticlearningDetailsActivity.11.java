package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 主题学习详情
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;


    private ProgressDialog mProgressDialog;
    private PopupWindow mPopWindow;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    private Timer timer1;
    private TimerTask timerTask;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Progress lives in a preferences file named after the user, so each user's records stay
        // apart. This runs each time the screen returns from the stopped state.
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);
        // A nonzero "tag" for this course skips the dialog entirely and only resets the tag to 0,
        // so the next restart asks again.
        int tag = sp.getInt("tag" + tcsn, 0);
        if (tag == 0) {
            int uschSn = sp.getInt("uschSn", 0);
            // The stored value must have the form hours:minutes:seconds with three numeric parts,
            // or the split and parsing below fail.
            String str = sp.getString("format" + tcsn + uschSn, "");
            String[] split = str.split(":");
            String hour = split[0];
            String minute = split[1];
            String seconds = split[2];
            // Example: "01:02:05" gives 3600 + 120 + 5 = 3725 seconds.
            int sumseconds = ((Integer.valueOf(hour)) * 60 * 60) + ((Integer.valueOf(minute)) * 60) + ((Integer.valueOf(seconds)) * 1);
            // Under 60 seconds nothing is saved. The user can only discard the session or keep
            // studying.
            if (sumseconds < 60) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                View diologView = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = diologView.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView positiveButton = diologView.findViewById(R.id.positiveButton);
                final TextView negativeButton = diologView.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                // The content view is set after show(), because AlertDialog installs its own
                // layout when it is shown and would replace an earlier one.
                dialog.getWindow().setContentView(diologView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key and outside taps cannot close the dialog, so one of the two buttons
                // must be chosen.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        // This clears the whole per-user file, not just this course, so every
                        // stored key for this user is dropped.
                        edit.clear();
                        edit.commit();

                        // Both timer fields must be non-null here. They are nulled after
                        // cancelling so they are not reused.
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
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        SharedPreferences.Editor edit = sp.edit();
                        // Resetting the tag makes the dialog appear again on the next restart.
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();

                    }
                });
            } else {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                View diologView = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = diologView.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView positiveButton = diologView.findViewById(R.id.positiveButton);
                final TextView negativeButton = diologView.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                dialog.getWindow().setContentView(diologView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        int sn = sp.getInt("sn", 0);
                        int uschSn = sp.getInt("uschSn", 0);
                        String str = sp.getString("format" + tcsn + uschSn, "");
                        String[] split = str.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String seconds = split[2];
                        // This uses the same hours:minutes:seconds parsing as above.
                        int sumseconds = ((Integer.valueOf(hour)) * 60 * 60) + ((Integer.valueOf(minute)) * 60) + ((Integer.valueOf(seconds)) * 1);
                        int s = sumseconds % 60;
                        // Only whole minutes are sent. For example, 3725 seconds gives 62.
                        int s1 = sumseconds / 60;
                        int tphotoMark = sp.getInt("tphotoMark", 0);
                        // tphotoMark picks how many photo entries are sent. Marks 0 and 1 send
                        // one, and marks 2 to 5 send that many. Any other value sends nothing.
                        if (tphotoMark == 1) {
                            String strurl = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            List<UserTcPhoto> list = new ArrayList<>();
                            // This keeps the five characters at indexes 3 to 7, so the stored time
                            // must be at least 8 characters long.
                            String strdate = strtime.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(strdate);
                            photo.setUrl(strurl);
                            list.add(photo);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);

                        } else if (tphotoMark == 0) {
                            String strurl = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            // Mark 0 sends the stored time whole, without the substring trim used
                            // by mark 1.
                            photo.setSnapTime(strtime);
                            photo.setUrl(strurl);
                            list.add(photo);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);

                        } else if (tphotoMark == 2) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            // The last photo always takes its time from the "numFifthpartstr" key,
                            // whatever the photo count.
                            String strtime1 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            // An empty URL keeps the stored time untrimmed, because that slot may
                            // never have been filled. Only filled slots are cut to five
                            // characters.
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime1);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime1.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 3) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            // Photo times follow the key order first, second, third, four, Fifth.
                            // Unused middle keys are skipped for smaller counts.
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);
                            }
                            list.add(photo3);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 4) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numthirdpartstr" + tcsn, "");
                            String strtime4 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strid4 = sp.getString("imgurl3" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);

                            }

                            list.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (strid4.equals("")) {
                                photo4.setSnapTime(strtime4);
                                photo4.setUrl(strid4);
                            } else {
                                String strdate1 = strtime4.substring(3, 8);
                                photo4.setSnapTime(strdate1);
                                photo4.setUrl(strid4);
                            }
                            list.add(photo4);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        } else if (tphotoMark == 5) {
                            String strtime = sp.getString("firsttime" + tcsn, "");
                            String strtime2 = sp.getString("numsecondpartstr" + tcsn, "");
                            String strtime3 = sp.getString("numthirdpartstr" + tcsn, "");
                            String strtime4 = sp.getString("numfourpartstr" + tcsn, "");
                            String strtime5 = sp.getString("numFifthpartstr" + tcsn, "");
                            String strid1 = sp.getString("imgurl" + tcsn + uschSn, "");
                            String strid2 = sp.getString("imgurl1" + tcsn + uschSn, "");
                            String strid3 = sp.getString("imgurl2" + tcsn + uschSn, "");
                            String strid4 = sp.getString("imgurl3" + tcsn + uschSn, "");
                            String strid5 = sp.getString("imgurl4" + tcsn + uschSn, "");
                            String strdate = strtime.substring(3, 8);
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photo1 = new UserTcPhoto();
                            photo1.setUrl(strid1);
                            photo1.setSnapTime(strdate);
                            list.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (strid2.equals("")) {
                                photo2.setSnapTime(strtime2);
                                photo2.setUrl(strid2);
                            } else {
                                String strdate1 = strtime2.substring(3, 8);
                                photo2.setSnapTime(strdate1);
                                photo2.setUrl(strid2);
                            }
                            list.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (strid3.equals("")) {
                                photo3.setSnapTime(strtime3);
                                photo3.setUrl(strid3);
                            } else {
                                String strdate1 = strtime3.substring(3, 8);
                                photo3.setSnapTime(strdate1);
                                photo3.setUrl(strid3);

                            }

                            list.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (strid4.equals("")) {
                                photo4.setSnapTime(strtime4);
                                photo4.setUrl(strid4);
                            } else {
                                String strdate1 = strtime4.substring(3, 8);
                                photo4.setSnapTime(strdate1);
                                photo4.setUrl(strid4);
                            }
                            list.add(photo4);
                            UserTcPhoto photo5 = new UserTcPhoto();
                            if (strid5.equals("")) {
                                photo5.setSnapTime(strtime5);
                                photo5.setUrl(strid5);
                            } else {
                                String strdate1 = strtime5.substring(3, 8);
                                photo5.setSnapTime(strdate1);
                                photo5.setUrl(strid5);
                            }
                            list.add(photo5);
                            LogUtils.e("strphotoList", new Gson().toJson(list));
                            initsavedata(uschSn, sn, tcsn, s1, list);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // This has the same effect as the other "continue" button: the tag is
                        // reset and the dialog returns on the next restart.
                        SharedPreferences sp = LearnthemticlearningDetailsActivity.this.getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int tcsn = sp.getInt("tcsn", 0);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A nonzero tag is consumed here without a dialog.
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("tag" + tcsn, 0);
            edit.commit();
        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file viewer is released before the other teardown steps.
        FileParseUtil.releaseFileView();
        // Popups are dismissed so no window outlives the activity.
        if (mPopWindow != null) mPopWindow.dismiss();
        if (mSorryPopWindow != null) mSorryPopWindow.dismiss();
        if (mPopWindow2 != null) mPopWindow2.dismiss();
        if (mStopPopWindow != null) mStopPopWindow.dismiss();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            //把mProgressDialog设置为空
            mProgressDialog = null;
        }
        // Passing null removes every pending callback and message, so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Only messages with what 0 are removed. Other message codes on this handler stay queued.
        musicHandler.removeMessages(0);
        // After release the player must not be used again, which is why the music messages are
        // removed first.
        mediaPlayer.release();
        EventBus.getDefault().unregister(this);
        // This stops and resets every Jzvd video player in the process, not only this screen's.
        Jzvd.resetAllVideos();
        String name1 = "CameraSwitchView";
        // The camera choice is wiped on every destroy, including configuration changes, so it
        // never outlives this screen.
        SharedPreferences sp1 = this.getSharedPreferences(name1, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sp1.edit();
        edit1.clear();
        edit1.commit();
    }


}
