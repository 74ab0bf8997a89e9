package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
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
 * Course detail screen for enterprise administrators. It receives PDF page and load callbacks and
 * audio player callbacks. Study progress lives in a per-user SharedPreferences file, and it is
 * checked each time the screen comes back to the foreground.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements OnPageChangeListener, OnLoadCompleteListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private MusicHandler musicHandler;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    private PopupWindow mSorryPopWindow;
    private ProgressDialog mProgressDialog;
    private Timer timer1;
    private TimerTask timerTask;
    /*
     * 音频播放器
     */
    private MediaPlayer mediaPlayer;


    /**
     * On return to this screen, the current course's saved study time decides which exit dialog is
     * shown. The "tag" + tcsn flag is read here, and it is reset to 0 by every path through this
     * method except the "save and exit" button.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // The file name carries the user id so that two accounts on one device never read each
        // other's progress keys.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        int utchSn = sharedPreferences.getInt("utchSn", 0);
        int sn = sharedPreferences.getInt("sn", 0);
        int tag = sharedPreferences.getInt("tag" + tcsn, 0);
        // A non-zero tag for this course skips both dialogs. It is then cleared at the bottom of
        // this method, so it suppresses the prompt for one restart only.
        if (tag == 0) {

            // The stored value is split on ':' and its first three parts are read as hours,
            // minutes and seconds.
            String strformat = sharedPreferences.getString("format"+tcsn+utchSn, "");
            String[] split = strformat.split(":");
            String hh = split[0];
            String mm = split[1];
            String ss = split[2];
            // For example, "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int totalseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
            // Under 60 seconds nothing is saved. The user either discards the progress for this
            // user or stays on the course.
            if (totalseconds < 60) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView viewById = inflate.findViewById(R.id.message);
                viewById.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                AlertDialog dialog = builder.create();
                dialog.show();
                // The content view is set after show(), because the dialog builds its default
                // layout when it is first shown and that would replace a view set earlier.
                dialog.getWindow().setContentView(inflate);
                // The transparent window background lets the custom layout's own shape and corners
                // show through.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // With back and outside taps disabled, the only way out is one of the two buttons.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // This wipes every key in this user's file, including the saved times,
                        // photos and tags of other courses, not just the current one.
                        edit.clear();
                        edit.commit();
                        // The timer task and the timer are stopped and dropped before finish(), so
                        // no timer callback runs against the finished screen.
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
                        // This writes through the outer preferences instance captured from
                        // onRestart, which is the same per-user file.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView viewById = inflate.findViewById(R.id.message);
                viewById.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView positiveButton = inflate.findViewById(R.id.positiveButton);
                TextView negativeButton = inflate.findViewById(R.id.negativeButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                        int atcSn = sharedPreferences.getInt("atcSn", 0);

                        String strformat = sharedPreferences.getString("format"+tcsn+utchSn, "");
                        String[] split = strformat.split(":");
                        String hh = split[0];
                        String mm = split[1];
                        String ss = split[2];
                        // The saved time is read again because this click runs later, after the
                        // dialog is shown.
                        int totalseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                        int ints = totalseconds % 60;
                        // Only whole minutes are sent to initsavedata. The leftover seconds are
                        // dropped, so 119 seconds becomes 1.
                        int i = totalseconds / 60;
                        String readLength = i + "";
                        // tphotoMark tells how many snapshots were taken; build the photo list accordingly
                        if (tphotoMark == 1) {
                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences.getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences.getString("firsttime" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            // Characters at indexes 3 to 7 (five characters) are kept. The stored
                            // first time must be at least 8 characters long, or substring throws
                            // StringIndexOutOfBoundsException.
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList",s);


                            // One photo entry: the first snapshot with its trimmed time.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);

                        } else if (tphotoMark == 0) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences.getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences.getString("firsttime" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            UserTcPhoto a2 = new UserTcPhoto();
                            // With mark 0 the first time is stored untrimmed, unlike every other
                            // mark.
                            a2.setSnapTime(strfirsttime);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList",s);


                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 2) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");
                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            // An empty URL means that snapshot was not taken. Its time is then
                            // passed through untrimmed, so a short or empty time string never
                            // reaches substring.
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numFifthpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numFifthpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            // The list stays in snapshot order, and the last entry always takes
                            // its time from numFifthpartstr, whatever the count.
                            strphotoList.add(a3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);


                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 3) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);

                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                // For mark 3 the middle entry uses numsecondpartstr, and the final
                                // one uses numFifthpartstr.
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);


                            // The same empty-URL rule applies to each later entry. Each time
                            // string is trimmed only when its photo URL is present.
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numFifthpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numFifthpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 4) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numthirdpartstr = sharedPreferences .getString("numthirdpartstr" + tcsn, "");
                            String imgurl3 = sharedPreferences .getString("imgurl3" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            // For mark 4 the times come from first, second, third and Fifth, in
                            // that order.
                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numthirdpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numthirdpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            UserTcPhoto a5 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                a5.setSnapTime(numFifthpartstr);
                                a5.setUrl(imgurl3);

                            } else {
                                a5.setSnapTime(numFifthpartstr.substring(3, 8));
                                a5.setUrl(imgurl3);

                            }
                            strphotoList.add(a5);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            // Four entries are sent. For marks 1 to 5 the list length equals the
                            // mark, and mark 0 also sends one entry.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        } else if (tphotoMark == 5) {

                            LogUtils.e("readLength",readLength);
                            String imgurl = sharedPreferences .getString("imgurl" + tcsn + utchSn, "");
                            String strfirsttime = sharedPreferences .getString("firsttime" + tcsn, "");

                            String imgurl1 = sharedPreferences .getString("imgurl1" + tcsn + utchSn, "");
                            String numsecondpartstr = sharedPreferences .getString("numsecondpartstr" + tcsn, "");
                            String imgurl2 = sharedPreferences .getString("imgurl2" + tcsn + utchSn, "");
                            String numthirdpartstr = sharedPreferences .getString("numthirdpartstr" + tcsn, "");
                            String imgurl3 = sharedPreferences .getString("imgurl3" + tcsn + utchSn, "");
                            String numfourpartstr = sharedPreferences .getString("numfourpartstr" + tcsn, "");
                            String imgurl4 = sharedPreferences .getString("imgurl4" + tcsn + utchSn, "");
                            String numFifthpartstr = sharedPreferences .getString("numFifthpartstr" + tcsn, "");


                            // For mark 5 all five time keys are used, with numfourpartstr for the
                            // fourth entry.
                            List<UserTcPhoto> strphotoList = new ArrayList();
                            String substring = strfirsttime.substring(3, 8);
                            UserTcPhoto a2 = new UserTcPhoto();
                            a2.setSnapTime(substring);
                            a2.setUrl(imgurl);
                            strphotoList.add(a2);
                            UserTcPhoto a3 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                a3.setSnapTime(numsecondpartstr);
                                a3.setUrl(imgurl1);

                            } else {
                                a3.setSnapTime(numsecondpartstr.substring(3, 8));
                                a3.setUrl(imgurl1);

                            }
                            strphotoList.add(a3);
                            UserTcPhoto a4 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                a4.setSnapTime(numthirdpartstr);
                                a4.setUrl(imgurl2);

                            } else {
                                a4.setSnapTime(numthirdpartstr.substring(3, 8));
                                a4.setUrl(imgurl2);

                            }
                            strphotoList.add(a4);
                            UserTcPhoto a5 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                a5.setSnapTime(numfourpartstr);
                                a5.setUrl(imgurl3);

                            } else {
                                a5.setSnapTime(numfourpartstr.substring(3, 8));
                                a5.setUrl(imgurl3);

                            }
                            strphotoList.add(a5);
                            UserTcPhoto a6 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                a6.setSnapTime(numFifthpartstr);
                                a6.setUrl(imgurl4);

                            } else {
                                a6.setSnapTime(numFifthpartstr.substring(3, 8));
                                a6.setUrl(imgurl4);

                            }
                            strphotoList.add(a6);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            LogUtils.e("strphotoList", s);

                            // A mark outside 0 to 5 matches no branch, so the click only dismisses
                            // the dialog and saves nothing.
                            initsavedata(sn, utchSn, tcsn, atcSn, i, strphotoList);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // "Continue" clears the skip flag, so the next restart shows the prompt
                        // again.
                        edit.putInt("tag" + tcsn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // This resets the one-time skip flag set elsewhere for this course.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("tag" + tcsn, 0);
            edit.commit();
        }

    }

    /**
     * Tears down everything the screen may still hold. onDestroy also runs when the activity is
     * recreated, so all of this happens on those recreations as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The file viewer held by FileParseUtil is released so that it does not outlive this
        // screen.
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
        // The field is nulled after dismiss so the dialog is not referenced after the window is
        // gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Pending delayed messages are dropped so no handler callback touches views of the
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Each registration of this screen with the default bus has to be matched here, or the bus
        // keeps delivering events to a dead screen.
        EventBus.getDefault().unregister(this);
        // This stops and resets any video player still playing from this screen.
        Jzvd.resetAllVideos();
        // Only messages with what 0 are removed. This happens before the release so that a queued
        // update does not touch the player afterwards.
        musicHandler.removeMessages(0);
        // After release the player cannot be used again, so the handler messages above must
        // already be gone.
        mediaPlayer.release();
        // Every key in the "CameraSwitchView" file is cleared each time this screen is destroyed.
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }
}
