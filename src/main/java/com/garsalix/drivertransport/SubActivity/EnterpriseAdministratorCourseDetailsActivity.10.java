package com.garsalix.drivertransport.SubActivity;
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
 * Course detail screen that plays course video or PDF content. Cached study time and snapshot
 * photos are submitted when the screen stops.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    /**
     * The auto-fullscreen listener is unregistered whenever the screen leaves the foreground, so
     * the sensor stops rotating the player in the background. sensorManager is null-checked
     * because it may never have been assigned. All Jzvd players are then reset, which stops
     * playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();
    }

    /**
     * Runs Resave each time the activity stops, so the study time cached in preferences is sent
     * from there. onPause has already reset the players by the time this runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Resave();
    }

    /**
     * Builds the study-time upload from values cached in SharedPreferences and passes it to
     * initsavedata1. Nothing is sent when no "format" entry exists for the current tcsn and
     * utchSn, when the total is under a minute, or when tphotoMark is outside 0 to 5.
     */
    public void Resave() {
        // The preferences file name includes the user id, so each user's cached progress is kept
        // apart on a shared device. Mode 0 is MODE_PRIVATE.
        SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(), 0);
        int tcsn = share.getInt("tcsn", 0);
        int utchSn = share.getInt("utchSn", 0);
        int sn = share.getInt("sn", 0);
        int tphotoMark = share.getInt("tphotoMark", 0);
        int atcSn = share.getInt("atcSn", 0);
        // Photo URLs and this time string are keyed by tcsn and utchSn together, while the
        // snap-time strings below are keyed by tcsn only. The keys are plain concatenations with
        // no separator.
        String format = share.getString("format" + tcsn + utchSn, "");
        if (!format.equals("")) {
            // stored study time is "hh:mm:ss"; it is saved only once it reaches a full minute
            String[] split = format.split(":");
            // The value must split into at least three numeric parts. Fewer parts throw
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String str1 = split[0];
            String str2 = split[1];
            String str3 = split[2];
            // Example: "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
            int TCzTime = Integer.valueOf(str1)*3600+Integer.valueOf(str2)*60+Integer.valueOf(str3) * 1;
            if (TCzTime >= 60) {
                int mTCzTime = TCzTime % 60;
                // Only whole minutes are sent. With 3723 seconds that is 62, and the leftover 3
                // seconds are dropped.
                int dfTime = TCzTime / 60;
                // tphotoMark sets how many photo entries are sent. Marks 0 and 1 send one entry,
                // and marks 2 to 5 send that many entries. A missing mark reads as 0.
                if (tphotoMark == 1) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    // Takes the five characters at indices 3 to 7. The stored string must be at
                    // least 8 characters long, or StringIndexOutOfBoundsException is thrown.
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 0) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttimestr);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 2) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // When a photo URL is empty, the time string is passed through untrimmed. This
                    // also keeps a short or empty string from reaching substring(3, 8). A
                    // non-empty URL requires its time string to be at least 8 characters.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 3) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 4) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numthirdpartstr = share.getString("numthirdpartstr" + tcsn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(domain);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    list.add(userTcPhoto3);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                } else if (tphotoMark == 5) {
                    LogUtils.e("readLength", dfTime + "");
                    String imgurl = share.getString("imgurl" + tcsn + utchSn, "");
                    String firsttimestr = share.getString("firsttime" + tcsn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + utchSn, "");
                    String numsecondpartstr = share.getString("numsecondpartstr" + tcsn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + utchSn, "");
                    String numthirdpartstr = share.getString("numthirdpartstr" + tcsn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + utchSn, "");
                    String numfourpartstr = share.getString("numfourpartstr" + tcsn, "");
                    String imgurl4 = share.getString("imgurl4" + tcsn + utchSn, "");
                    String numFifthpartstr = share.getString("numFifthpartstr" + tcsn, "");
                    List<UserTcPhoto> list = new ArrayList<>();
                    String firsttime = firsttimestr.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    list.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        String domain = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(domain);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    list.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        String domain = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(domain);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    list.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        String domain = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(domain);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    list.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        String domain = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(domain);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    list.add(userTcPhoto4);
                    LogUtils.e("strphotoList", new Gson().toJson(list) + "");
                    initsavedata1(sn, utchSn, tcsn, atcSn, dfTime, list);
                }
            }
        }
    }
}
