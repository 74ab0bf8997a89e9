package com.garsalix.drivertransport.SubActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
 * Course detail screen that receives MediaPlayer completion, error and prepared callbacks and PDF
 * page-change and load-complete callbacks. Study progress is kept per user in SharedPreferences
 * and sent through initsavedata when the user leaves.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {

    private ProgressDialog mProgressDialog;

    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;

    private Timer timer1;

    private TimerTask timerTask;

    private MediaPlayer mediaPlayer;

    private MusicHandler musicHandler;

    @Override
    protected void onRestart() {
        super.onRestart();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name includes the user id, so progress stored by different accounts on the same
        // device stays separate.
        SharedPreferences sharedPreferences11 = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
        int i = sharedPreferences11.getInt("otcSn", 0);
        int exitTag = sharedPreferences11.getInt("tag" + i, 0);
        if (exitTag == 0) {
            int learnsn = sharedPreferences11.getInt("learnsn", 0);
            // The key combines otcSn and learnsn without a separator. For example otcSn 1 with
            // learnsn 23 and otcSn 12 with learnsn 3 both read "format123".
            String format = sharedPreferences11.getString("format" + i + learnsn, "");
            // The stored value must hold three colon-separated integers. For example "01:02:05"
            // becomes 1*3600 + 2*60 + 5 = 3725 seconds. With fewer than three fields, split[1] or
            // split[2] throws, and Integer.valueOf throws on non-numeric text.
            String[] split = format.split(":");
            String hour = split[0];
            String min = split[1];
            String sec = split[2];
            int hr = Integer.valueOf(hour);
            int mi = Integer.valueOf(min);
            int se = Integer.valueOf(sec);
            int readLengthInt = (hr * 60 * 60 + mi * 60 + se * 1);
            // Under 60 seconds, no progress is sent to the server. Confirming exit wipes the
            // stored progress instead of saving it.
            if (readLengthInt < 60) {
                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                View viewItem = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) viewItem.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = (TextView) viewItem.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) viewItem.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = mAlertDialog.create();
                dialog.show();
                // setContentView is called after show() because AlertDialog installs its own
                // layout when it is first shown, which would replace a view set earlier.
                dialog.getWindow().setContentView(viewItem);
                // A transparent window background lets only the inflated layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Non-cancelable, so back and outside taps do not dismiss the prompt and one of
                // the two buttons must be chosen.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // clear() removes every key in this user's progress file, not just the
                        // current course's. That includes otcSn, learnsn, all "tag", "format" and
                        // "imgurl" entries, and the snapshot times.
                        edit.clear();
                        // commit() writes synchronously, so the cleared file is on disk before
                        // finish() runs.
                        edit.commit();
                        // The timer and its task are expected to be set when this dialog is shown,
                        // because both are dereferenced here. They are cancelled before finish()
                        // so no scheduled run fires after the activity closes.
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
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Continuing keeps the tag at 0, so the prompt appears again on the next
                        // restart for this course.
                        edit.putInt("tag" + i, 0);
                        edit.commit();
                    }
                });
            } else {
                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(AutonomousLearningCourseDetailActivity.this);
                View viewItem = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) viewItem.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = (TextView) viewItem.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) viewItem.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = mAlertDialog.create();
                dialog.show();
                dialog.getWindow().setContentView(viewItem);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + i + learnsn, "");
                        String[] split = format.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String sec = split[2];
                        int hr = Integer.valueOf(hour);
                        int mi = Integer.valueOf(min);
                        int se = Integer.valueOf(sec);
                        int readLengthInt = (hr * 60 * 60 + mi * 60 + se * 1);
                        // tcsn and photoMark default to 0 when absent. A missing photoMark
                        // therefore takes the single-snapshot path without trimming.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        String strimg = "";
                        String imgurl = "";
                        String strimg1 = "";
                        String imgurl1 = "";
                        String strimg2 = "";
                        String imgurl2 = "";
                        String strimg3 = "";
                        String imgurl3 = "";
                        String strimg4 = "";
                        String imgurl4 = "";
                        // Converts to whole minutes, truncating. For example 3725 seconds gives
                        // readLengthInt = 62, and the remaining 5 seconds go to readLength.
                        int readLength = readLengthInt % 60;
                        readLengthInt = readLengthInt / 60;
                        List<UserTcPhoto> userTcPhotos = new ArrayList<UserTcPhoto>();
                        // photoMark sets how many snapshots are sent: 0 and 1 send one, 2 to 5
                        // send that many. The first slot always reads "firsttime" + i and the last
                        // always reads "numFifthpartstr" + i. The middle slots read
                        // numsecondpartstr, numthirdpartstr and numfourpartstr in order. Any other
                        // photoMark value sends nothing, and the dialog only closes.
                        if (photoMark == 1) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            userTcPhotos.clear();
                            // Takes the five characters at indexes 3 to 7 of the stored time
                            // string, so the string must be at least 8 characters long or
                            // substring throws StringIndexOutOfBoundsException. Only the first
                            // snapshot is always trimmed this way.
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            // The JSON here is built only for the log line. initsavedata receives
                            // the list itself.
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            // Arguments are passed in the order learnsn, userId, tcsn, otcSn,
                            // whole minutes, snapshots. The same call ends every photoMark branch.
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 0) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            userTcPhotos.clear();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // With photoMark 0, the first snapshot time is sent as stored, without
                            // the substring trimming the other branches apply.
                            userTcPhoto.setSnapTime(strimg);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 2) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            // A snapshot with no photo URL keeps its time string untrimmed, so an
                            // empty or short time is accepted there. Only a slot with a URL needs
                            // the 8-character time that substring(3, 8) reads.
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 3) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 4) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numthirdpartstr" + i, "");
                            imgurl3 = sharedPreferences.getString("imgurl3" + i + learnsn, "");
                            strimg3 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            UserTcPhoto userTcPhotos3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhotos3.setSnapTime(strimg3);
                                userTcPhotos3.setUrl(imgurl3);
                            } else {
                                String strtime = strimg3.substring(3, 8);
                                userTcPhotos3.setSnapTime(strtime);
                                userTcPhotos3.setUrl(imgurl3);
                            }
                            userTcPhotos.add(userTcPhotos3);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        } else if (photoMark == 5) {
                            LogUtils.e("readLength", "" + readLengthInt);
                            imgurl = sharedPreferences.getString("imgurl" + i + learnsn, "");
                            strimg = sharedPreferences.getString("firsttime" + i, "");
                            imgurl1 = sharedPreferences.getString("imgurl1" + i + learnsn, "");
                            strimg1 = sharedPreferences.getString("numsecondpartstr" + i, "");
                            imgurl2 = sharedPreferences.getString("imgurl2" + i + learnsn, "");
                            strimg2 = sharedPreferences.getString("numthirdpartstr" + i, "");
                            imgurl3 = sharedPreferences.getString("imgurl3" + i + learnsn, "");
                            strimg3 = sharedPreferences.getString("numfourpartstr" + i, "");
                            imgurl4 = sharedPreferences.getString("imgurl4" + i + learnsn, "");
                            strimg4 = sharedPreferences.getString("numFifthpartstr" + i, "");
                            userTcPhotos.clear();
                            String substring = strimg.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            userTcPhotos.add(userTcPhoto);
                            UserTcPhoto userTcPhotos1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhotos1.setSnapTime(strimg1);
                                userTcPhotos1.setUrl(imgurl1);
                            } else {
                                String strtime = strimg1.substring(3, 8);
                                userTcPhotos1.setSnapTime(strtime);
                                userTcPhotos1.setUrl(imgurl1);
                            }
                            userTcPhotos.add(userTcPhotos1);
                            UserTcPhoto userTcPhotos2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhotos2.setSnapTime(strimg2);
                                userTcPhotos2.setUrl(imgurl2);
                            } else {
                                String strtime = strimg2.substring(3, 8);
                                userTcPhotos2.setSnapTime(strtime);
                                userTcPhotos2.setUrl(imgurl2);
                            }
                            userTcPhotos.add(userTcPhotos2);
                            UserTcPhoto userTcPhotos3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhotos3.setSnapTime(strimg3);
                                userTcPhotos3.setUrl(imgurl3);
                            } else {
                                String strtime = strimg3.substring(3, 8);
                                userTcPhotos3.setSnapTime(strtime);
                                userTcPhotos3.setUrl(imgurl3);
                            }
                            userTcPhotos.add(userTcPhotos3);
                            UserTcPhoto userTcPhotos4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhotos4.setSnapTime(strimg4);
                                userTcPhotos4.setUrl(imgurl4);
                            } else {
                                String strtime = strimg4.substring(3, 8);
                                userTcPhotos4.setSnapTime(strtime);
                                userTcPhotos4.setUrl(imgurl4);
                            }
                            userTcPhotos.add(userTcPhotos4);
                            String strphotoList = new Gson().toJson(userTcPhotos);
                            LogUtils.e("strphotoList", strphotoList);
                            initsavedata(learnsn, userId, tcsn, i, readLengthInt, userTcPhotos);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Activity.MODE_PRIVATE);
                        int i = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + i, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A nonzero tag skips the prompt once. Writing 0 back means the next restart for the
            // same course will show the prompt again.
            SharedPreferences.Editor edit = sharedPreferences11.edit();
            edit.putInt("tag" + i, 0);
            edit.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileParseUtil.releaseFileView();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        // The reference is nulled after dismissing, so a repeated destroy path does not dismiss
        // the same dialog twice.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Passing null removes every pending message and callback on both handlers, so none runs
        // against the destroyed activity.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mOffHandler.removeCallbacksAndMessages(null);
        // Unregistering must match a registration made for this activity, or the default EventBus
        // keeps a reference to it.
        EventBus.getDefault().unregister(this);
        Jzvd.resetAllVideos();
        // musicHandler and mediaPlayer are dereferenced without a check, so both must exist by the
        // time the activity is destroyed. Pending what-0 messages are removed first so none is
        // handled after the player is released.
        musicHandler.removeMessages(0);
        // After release() the player's native resources are freed and it must not be used again.
        mediaPlayer.release();
        // The whole "CameraSwitchView" file is cleared on every destroy, so none of its values
        // outlive this screen.
        SharedPreferences.Editor edit = getSharedPreferences("CameraSwitchView", Activity.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }
}
