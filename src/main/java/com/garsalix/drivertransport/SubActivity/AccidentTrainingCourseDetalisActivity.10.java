package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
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
 * 事故防治 视频播放界面
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * Each pause unregisters the sensor listener and resets every Jzvd player before releaseCamera
     * runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //监听器释放
        if (sensorManager != null) {
            // The null check covers a pause before sensorManager is assigned. Calling
            // unregisterListener on a null manager would throw.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();
        releaseCamera();
    }
    @Override
    protected void onStop() {
        // Submission runs on every onStop, after super.onStop(), with whatever record is stored at
        // that moment.
        super.onStop();
        Resave();
    }
    /**
     * Reads the last study record for the current user from SharedPreferences and passes it to
     * initsavedata1 when at least 60 seconds were watched.
     */
    public void Resave(){//读取SharedPreferences中的学习记录并提交
        String userId= UserManger.getUserInfo().getData().getUserId();
        // There is one preferences file per user, named by the class name plus userId. Mode 0 is
        // MODE_PRIVATE.
        SharedPreferences Resave = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+userId, 0);
        // Missing otcSn or learnsn default to 0, so an absent record still builds keys such as
        // "format00".
        int otcSn =Resave.getInt("otcSn", 0);
        int learnsn =Resave.getInt("learnsn", 0);
        // Keys join the prefix, otcSn and learnsn with no separator: otcSn 12 and learnsn 3 give
        // "format123". An empty string means no time was saved, and nothing is submitted.
        String timeCut =Resave.getString("format"+""+otcSn+learnsn, "");
        if(!timeCut.equals("")){
            // The stored time must have three numeric parts separated by ":". Fewer parts throw
            // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, both
            // raised out of onStop.
            String[] strTimeCut=timeCut.split(":");
            String time1=strTimeCut[0];
            String time2=strTimeCut[1];
            String time3=strTimeCut[2];
            // Converts the time to seconds: "00:02:30" gives 0 + 120 + 30 = 150.
            int Totaltime =Integer.valueOf(time1)*60*60+Integer.valueOf(time2)*60+Integer.valueOf(time3)*1;
            // Records under one minute are never submitted.
            if(Totaltime>=60){
                int Tcsn=Resave.getInt("tcsn", 0);
                String orgId= Resave.getString("orgId", "");
                int photoMark =Resave.getInt("photoMark", 0);
                int nums = Totaltime % 60;
                // Integer division happens before widening, so readLength holds whole minutes
                // only: 150 s gives 2.0, and 119 s gives 1.0.
                double readLength = Totaltime / 60;
                //图片加入列表序列化传值
                if(photoMark==1){
                    // For photoMark 1 to 5 the list holds exactly photoMark entries in capture
                    // order. photoMark 0 yields one entry, and any other value submits nothing.
                    LogUtils.e("readLength",readLength+"");
                    // Photo URLs are keyed by otcSn and learnsn, but the capture times (firsttime
                    // and the num...partstr keys) by otcSn alone.
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    // substring(3, 8) keeps characters 3 to 7, so "00:12:34" becomes "12:34". A
                    // stored time shorter than 8 characters throws
                    // StringIndexOutOfBoundsException.
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    // The JSON string is only logged. initsavedata1 receives the list itself.
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==0){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto firstimg = new UserTcPhoto();
                    // Unlike the other branches, photoMark 0 sends firsttime untrimmed, so it may
                    // be empty or of any length.
                    firstimg.setSnapTime(firsttime);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==2){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    // With photoMark 2 the second photo takes its time from numFifthpartstr. The
                    // last photo always uses that key, and the middle slots use numsecondpartstr,
                    // numthirdpartstr and numfourpartstr in order.
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    // An empty URL keeps the raw time string and skips substring, so a missing
                    // photo never reaches the length check. A present URL needs a time of at least
                    // 8 characters.
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numFifthpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        secondimg.setSnapTime(numFifthpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==3){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numFifthpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        threeimg.setSnapTime(numFifthpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==4){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numthirdpartstr= Resave.getString("numthirdpartstr"+""+otcSn, "");
                    String imgurl3= Resave.getString("imgurl3"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numthirdpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrstr= numthirdpartstr.substring(3, 8);
                        threeimg.setSnapTime(numthirdpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    UserTcPhoto fouretimg = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        fouretimg.setSnapTime(numFifthpartstr);
                        fouretimg.setUrl(imgurl3);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        fouretimg.setSnapTime(numFifthpartstrstr);
                        fouretimg.setUrl(imgurl3);
                    }
                    photoList.add(fouretimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }else if(photoMark==5){
                    LogUtils.e("readLength",readLength+"");
                    String imgurl= Resave.getString("imgurl"+""+otcSn+learnsn, "");
                    String firsttime= Resave.getString("firsttime"+""+otcSn, "");
                    String imgurl1= Resave.getString("imgurl1"+""+otcSn+learnsn, "");
                    String numsecondpartstr= Resave.getString("numsecondpartstr"+""+otcSn, "");
                    String imgurl2= Resave.getString("imgurl2"+""+otcSn+learnsn, "");
                    String numthirdpartstr= Resave.getString("numthirdpartstr"+""+otcSn, "");
                    String imgurl3= Resave.getString("imgurl3"+""+otcSn+learnsn, "");
                    String numfourpartstr= Resave.getString("numfourpartstr"+""+otcSn, "");
                    String imgurl4= Resave.getString("imgurl4"+""+otcSn+learnsn, "");
                    String numFifthpartstr= Resave.getString("numFifthpartstr"+""+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String firsttimestr= firsttime.substring(3, 8);
                    UserTcPhoto firstimg = new UserTcPhoto();
                    firstimg.setSnapTime(firsttimestr);
                    firstimg.setUrl(imgurl);
                    photoList.add(firstimg);
                    UserTcPhoto secondimg = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        secondimg.setSnapTime(numsecondpartstr);
                        secondimg.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrstr= numsecondpartstr.substring(3, 8);
                        secondimg.setSnapTime(numsecondpartstrstr);
                        secondimg.setUrl(imgurl1);
                    }
                    photoList.add(secondimg);
                    UserTcPhoto threeimg = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        threeimg.setSnapTime(numthirdpartstr);
                        threeimg.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrstr= numthirdpartstr.substring(3, 8);
                        threeimg.setSnapTime(numthirdpartstrstr);
                        threeimg.setUrl(imgurl2);
                    }
                    photoList.add(threeimg);
                    UserTcPhoto fouretimg = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        fouretimg.setSnapTime(numfourpartstr);
                        fouretimg.setUrl(imgurl3);
                    }else {
                        String numfourpartstrstr= numfourpartstr.substring(3, 8);
                        fouretimg.setSnapTime(numfourpartstrstr);
                        fouretimg.setUrl(imgurl3);
                    }
                    photoList.add(fouretimg);
                    UserTcPhoto fifthimg = new UserTcPhoto();
                    if(imgurl4.equals("")){
                        fifthimg.setSnapTime(numFifthpartstr);
                        fifthimg.setUrl(imgurl4);
                    }else {
                        String numFifthpartstrstr= numFifthpartstr.substring(3, 8);
                        fifthimg.setSnapTime(numFifthpartstrstr);
                        fifthimg.setUrl(imgurl4);
                    }
                    photoList.add(fifthimg);
                    String strphotoList = new Gson().toJson(photoList);
                    LogUtils.e("strphotoList",strphotoList);
                    initsavedata1(userId,orgId,Tcsn,otcSn,learnsn,readLength,photoList);
                }
            }

        }
    }
}
