package com.garsalix.drivertransport.SubActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a lesson's video or PDF: pauses and resets playback when it leaves the foreground,
 * and saves progress with its photo list when it stops.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {
    private boolean ishave=false;
    LinearLayout le_parement;

    /**
     * Nullable: onPause unregisters the auto-fullscreen listener only when this has been set.
     */
    private SensorManager sensorManager;//声明传感器管理对象
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    @Override
    protected void onPause() {
        super.onPause();
        if(sensorManager!=null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops every Jzvd player so no video keeps running while the screen is paused.
        Jzvd.resetAllVideos();
    }
    private PopupWindow mStopPopWindow;
    /**
     * Shows a full-screen popup that only img_photo1 can close. The click re-reads tphotoMark and
     * posts the matching message to mHandler.
     */
    private void initStopDialog() {
        View stopView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        // Passes focusable true here, but setFocusable(false) below overrides it before the popup
        // is shown.
        mStopPopWindow = new PopupWindow(stopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = stopView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears ishave when the user closes the popup.
                ishave=false;
                mStopPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Activity.MODE_PRIVATE);
                // Mark 0 sends message 2 and marks 1 to 5 send messages 0, 3, 4, 5, 6, so message
                // 1 is never sent from here. Any other mark sends nothing.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                if (tphotoMark == 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                } else if (tphotoMark==0){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(2);
                        }
                    }).start();
                }else if (tphotoMark==2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                        }
                    }).start();
                }else if (tphotoMark==3){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }else if (tphotoMark==4){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);
                        }
                    }).start();
                }else if (tphotoMark==5){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);
                        }
                    }).start();
                }
            }
        });
        // With outside touches also off, tapping outside the popup does not close it.
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        // Centres the popup over le_parement, so that view must already be attached to the window.
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * Saves progress every time the screen stops, including on rotation and when the app goes to
     * the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resave();
    }
    /**
     * Rebuilds the watched time and snapshot list from this user's prefs and passes them to
     * initsavedata1. Nothing is saved under one full minute or when tphotoMark is outside 0 to 5.
     */
    public void resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences jzvdplayer = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, Activity.MODE_PRIVATE);
        int tcsn = jzvdplayer.getInt("tcsn",0);
        int uschSn = jzvdplayer.getInt("uschSn",0);
        int sn = jzvdplayer.getInt("sn",0);
        int tphotoMark = jzvdplayer.getInt("tphotoMark",0);
        // The key joins tcsn and uschSn with no separator. For example, tcsn 12 with uschSn 3 and
        // tcsn 1 with uschSn 23 both read "format123".
        String tvideotime = jzvdplayer.getString("format"+tcsn+uschSn, "");//时间
        // An empty value means no time was stored for this lesson, so nothing is saved.
        if(!tvideotime.equals("")) {
            // Expects "H:M:S". A value with fewer than three parts throws
            // ArrayIndexOutOfBoundsException. A part that is not a number throws
            // NumberFormatException.
            String[] split = tvideotime.split(":");
            String s =  split[0];
            String s1 = split[1];
            String s2 = split[2];
            // Despite the name, this is in seconds. For example, "01:02:03" gives 3600 + 120 + 3 =
            // 3723.
            int msTime =  Integer.valueOf(s)*3600+Integer.valueOf(s1)*60+Integer.valueOf(s2)*1;
            // Under one minute nothing is saved, so a short watch is not recorded.
            if(msTime>=60){
                int number = (msTime%60);
                // Whole minutes, rounded down. For example, 3723 seconds gives 62.
                int readLength = msTime/60;
                LogUtils.e("readLength",readLength+"");
                // tphotoMark is the number of snapshots to send (1 to 5). Mark 0 also sends one
                // snapshot, but keeps its stored time as it is.
                if(tphotoMark==1) {

                    String imgurl = jzvdplayer.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    // Keeps characters 3 to 7. For example, "00:12:34" becomes "12:34". A
                    // firsttime shorter than 8 characters, including an empty one, throws
                    // StringIndexOutOfBoundsException.
                    String substring1 = firsttime.substring(3,8);
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring1);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==0){
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==2){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    // A photo with no URL keeps its raw time string, possibly empty. Only a photo
                    // with a URL has its time cut to characters 3 to 7, so its time must be at
                    // least 8 characters long.
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numFifthpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==3){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numFifthpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==4){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = jzvdplayer.getString("numthirdpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String imgurl3 = jzvdplayer.getString("imgurl3" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numthirdpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    if(imgurl3.equals("")) {
                        // numFifthpartstr always goes with the last photo, whatever the photo
                        // count.
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String substring4 = numFifthpartstr.substring(3,8);
                        userTcPhoto3.setSnapTime(substring4);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }else if (tphotoMark==5){
                    String firsttime = jzvdplayer.getString("firsttime" + tcsn, "");
                    String numFifthpartstr = jzvdplayer.getString("numFifthpartstr" + tcsn, "");
                    String numfourpartstr = jzvdplayer.getString("numfourpartstr" + tcsn, "");
                    String numsecondpartstr = jzvdplayer.getString("numsecondpartstr" + tcsn, "");
                    String numthirdpartstr = jzvdplayer.getString("numthirdpartstr" + tcsn, "");
                    String imgurl = jzvdplayer.getString("imgurl" + tcsn+uschSn, "");
                    String imgurl1 = jzvdplayer.getString("imgurl1" + tcsn+uschSn, "");
                    String imgurl2 = jzvdplayer.getString("imgurl2" + tcsn+uschSn, "");
                    String imgurl3 = jzvdplayer.getString("imgurl3" + tcsn+uschSn, "");
                    String imgurl4 = jzvdplayer.getString("imgurl4" + tcsn+uschSn, "");
                    String substring1 = firsttime.substring(3,8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto userTcPhoto=new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(substring1);
                    photoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1=new UserTcPhoto();
                    if(imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String substring2 = numsecondpartstr.substring(3,8);
                        userTcPhoto1.setSnapTime(substring2);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2=new UserTcPhoto();
                    if(imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String substring3 = numthirdpartstr.substring(3,8);
                        userTcPhoto2.setSnapTime(substring3);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3=new UserTcPhoto();
                    if(imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String substring4 = numfourpartstr.substring(3,8);
                        userTcPhoto3.setSnapTime(substring4);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4=new UserTcPhoto();
                    if(imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    }else {
                        String substring5 = numFifthpartstr.substring(3,8);
                        userTcPhoto4.setSnapTime(substring5);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    photoList.add(userTcPhoto4);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(uschSn,sn,tcsn,readLength,photoList);
                }

            }

        }

    }


}
