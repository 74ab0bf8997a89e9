package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import cn.jzvd.Jzvd;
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
 * Course detail screen; it listens for media player and PDF viewer events and, when it stops,
 * reports the time learned together with the snapshot list.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener {
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The sensor manager may never have been set, so it is checked for null before
            // unregistering the fullscreen sensor listener.
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops and resets every video player so playback does not go on while the screen is
        // paused.
        Jzvd.resetAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving happens on every stop, so leaving the screen or sending it to the background both
        // trigger a submit attempt.
        Resave();
    }

    // Rebuilds the stored learning time and snapshot list and submits them once at least a minute was learned
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The preferences file name includes the user id, so each user's progress is kept apart on
        // a shared device.
        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userId, Context.MODE_PRIVATE);
        int otcsn = sp.getInt("otcSn", 0);
        int learnsn = sp.getInt("learnsn", 0);
        // The two numbers are joined without a separator, so otcSn 1 with learnsn 23 reads the
        // same key as otcSn 12 with learnsn 3. A missing key gives "" and nothing is submitted.
        String format = sp.getString("format" + otcsn + learnsn, "");
        if (!format.equals("")) {
            // The stored value must have at least three ':'-separated numeric parts; fewer parts
            // or a non-number throws here or in Integer.valueOf.
            String[] split = format.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            int h = Integer.valueOf(hour) * 3600;
            int m = Integer.valueOf(minute) * 60;
            int s = Integer.valueOf(second) * 1;
            // Example: "01:02:30" gives 3600 + 120 + 30 = 3750 seconds.
            int total = h + m + s;
            // Under one minute nothing is sent, because the minute count below would be 0.
            if (total >= 60) {
                int tcsn = sp.getInt("tcsn", 0);
                int s1 = sp.getInt("photoMark", 0);
                int used_s = total % 60;
                // Whole minutes only, rounded down: 3750 seconds gives 62. The leftover seconds
                // are dropped.
                int used_m = total / 60;
                // photoMark selects how many snapshots are sent: 0 and 1 send one, and 2 to 5 send
                // that many. Any other value sends nothing.
                if (s1 == 1) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    // Keeps characters 3 to 7, so "00:12:34" becomes "12:34". The stored time must
                    // be at least 8 characters long, or this throws.
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 0) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    UserTcPhoto p = new UserTcPhoto();
                    // With photoMark 0 the first time is sent exactly as stored, without trimming.
                    p.setSnapTime(firsttime);
                    p.setUrl(imgurl);
                    list.add(p);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 2) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    // Unlike the image keys, the time keys use only otcSn and not learnsn.
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第2截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    // A snapshot with no image keeps its time untrimmed, so an empty time string
                    // is never passed to substring. When an image is present, its time must be at
                    // least 8 characters long.
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numFifthpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 3) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    // The last snapshot's time always comes from numFifthpartstr, whatever the
                    // photo count.
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第3截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numFifthpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    // Snapshots are added in capture order, first image first, and the whole list
                    // is sent in one call together with the minute count.
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 4) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcsn, "");//指定第3截图的时间
                    String imgurl3 = sp.getString("imgurl3" + otcsn + learnsn, "");//第4张图片
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第4截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numthirdpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numthirdpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    UserTcPhoto p3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        p3.setSnapTime(numFifthpartstr);//截图时间
                        p3.setUrl(imgurl3);
                    } else {
                        p3.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p3.setUrl(imgurl3);
                    }
                    list.add(p3);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                } else if (s1 == 5) {
                    LogUtils.e("readLength", "" + used_m);
                    String imgurl = sp.getString("imgurl" + otcsn + learnsn, "");//第一张图片
                    String firsttime = sp.getString("firsttime" + otcsn, "");//拍照时间
                    String imgurl1 = sp.getString("imgurl1" + otcsn + learnsn, "");//第2张图片
                    String numsecondpartstr = sp.getString("numsecondpartstr" + otcsn, "");//指定第2截图的时间
                    String imgurl2 = sp.getString("imgurl2" + otcsn + learnsn, "");//第3张图片
                    String numthirdpartstr = sp.getString("numthirdpartstr" + otcsn, "");//指定第3截图的时间
                    String imgurl3 = sp.getString("imgurl3" + otcsn + learnsn, "");//第4张图片
                    String numfourpartstr = sp.getString("numfourpartstr" + otcsn, "");//指定第4截图的时间
                    String imgurl4 = sp.getString("imgurl4" + otcsn + learnsn, "");//第5张图片
                    String numFifthpartstr = sp.getString("numFifthpartstr" + otcsn, "");//指定第5截图的时间
                    List<UserTcPhoto> list = new ArrayList<>();
                    String substr = firsttime.substring(3, 8);
                    UserTcPhoto p = new UserTcPhoto();
                    p.setSnapTime(substr);
                    p.setUrl(imgurl);
                    list.add(p);
                    UserTcPhoto p1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        p1.setSnapTime(numsecondpartstr);//截图时间
                        p1.setUrl(imgurl1);
                    } else {
                        p1.setSnapTime(numsecondpartstr.substring(3, 8));//截图时间
                        p1.setUrl(imgurl1);
                    }
                    list.add(p1);
                    UserTcPhoto p2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        p2.setSnapTime(numthirdpartstr);//截图时间
                        p2.setUrl(imgurl2);
                    } else {
                        p2.setSnapTime(numthirdpartstr.substring(3, 8));//截图时间
                        p2.setUrl(imgurl2);
                    }
                    list.add(p2);
                    UserTcPhoto p3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        p3.setSnapTime(numfourpartstr);//截图时间
                        p3.setUrl(imgurl3);
                    } else {
                        p3.setSnapTime(numfourpartstr.substring(3, 8));//截图时间
                        p3.setUrl(imgurl3);
                    }
                    list.add(p3);
                    UserTcPhoto p4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        p4.setSnapTime(numFifthpartstr);//截图时间
                        p4.setUrl(imgurl4);
                    } else {
                        p4.setSnapTime(numFifthpartstr.substring(3, 8));//截图时间
                        p4.setUrl(imgurl4);
                    }
                    list.add(p4);
                    LogUtils.e("strphotoList", new Gson().toJson(list));
                    initsavedata1(learnsn, userId, tcsn, otcsn, used_m, list);
                }
            }
        }
    }
}
