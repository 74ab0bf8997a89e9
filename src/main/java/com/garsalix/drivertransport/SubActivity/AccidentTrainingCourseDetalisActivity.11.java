package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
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
 * Course detail screen that plays course media while showing a front-camera preview. Learning
 * progress and snapshot data are kept in a per-user SharedPreferences file named after this class
 * plus the user id.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG;
    private SurfaceHolder mHolder;
    private MediaPlayer mediaPlayer;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private ProgressDialog mProgressDialog;
    private MusicHandler musicHandler;

    private Timer timer1;
    private TimerTask timerTask;
    private Camera mCamera;

    @Override
    protected void onRestart() {
        super.onRestart();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name carries the user id, so each user's progress is stored separately.
        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);

        //获取本地保存的课程序号、是否保存
        int otcSn = sharedPreferences.getInt("otcSn", 0);
        // Both the course number and its flag are stored per user. The flag key is "tag" followed
        // by the course number, and a missing key counts as 0.
        int tag = sharedPreferences.getInt("tag" + otcSn, 0);

        if (tag == 0) {
            //获取先前保存的视频时间
            String readLength = sharedPreferences.getString("format" + otcSn + sharedPreferences.getInt("learnsn", 0), "");
            String[] split = readLength.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // Converts an "h:m:s" string to seconds, for example "01:02:05" gives 3600 + 120 + 5 =
            // 3725. The stored value must have three colon-separated integer fields, otherwise the
            // indexing or parsing throws.
            int i1 = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
            // Under 60 seconds of playback no progress is uploaded. Confirming wipes the stored
            // progress and closes the screen.
            if (i1 < 60) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) dialog.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView certain = (TextView) dialog.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) dialog.findViewById(R.id.negativeButton);
                certain.setText("确认退出");
                cancel.setText("继续学习");

                final AlertDialog dialog1 = builder.create();
                dialog1.show();
                // The custom layout is installed after show(), because AlertDialog builds its own
                // content when it is first shown and would replace a view set earlier.
                dialog1.getWindow().setContentView(dialog);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key cannot dismiss this dialog, so the user has to choose one of the
                // two buttons.
                dialog1.setCancelable(false);
                certain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // clear() removes every key in this user's progress file, not only the
                        // keys for the current course.
                        edit.clear();
                        edit.commit();
                        // Both timer fields must still be non-null here. They are nulled
                        // afterwards, so a second cancel through this path would fail.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Resetting the course flag to 0 means the next onRestart asks the same
                        // question again.
                        edit.putInt("tag" + otcSn, 0);
                        edit.commit();
                    }
                });
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialog = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message = (TextView) dialog.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView certain = (TextView) dialog.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) dialog.findViewById(R.id.negativeButton);
                certain.setText("确认退出");
                cancel.setText("继续学习");

                final AlertDialog dialog1 = builder.create();
                dialog1.show();
                dialog1.getWindow().setContentView(dialog);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);

                certain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        //取出保存的课程序号、学习序号
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        // The learn number is part of the duration and image keys, so it has to be
                        // read before any of them.
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        //取出已保存的总学习时长
                        String readLength = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        String[] split = readLength.split(":");
                        String hour = split[0];
                        String minute = split[1];
                        String second = split[2];
                        int i1 = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                        // A missing course number, learn number or organisation id falls back to 0
                        // or an empty string and is passed on as is.
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        String orgId = sharedPreferences.getString("orgId", "");

                        int photoMark = sharedPreferences.getInt("photoMark", 0);

                        //秒
                        int s = i1 % 60;
                        //分钟
                        double i2 = i1 / 60;

                        // photoMark decides how many snapshot entries are sent. 0 and 1 send one
                        // entry, 2 sends the first and fifth, 3 adds the second, 4 adds the third,
                        // and 5 sends all five. Any other value sends nothing.
                        if (photoMark == 1) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // substring(3, 8) keeps characters 3 to 7 of the stored time, so
                            // "00:12:34" becomes "12:34". The stored string must be at least 8
                            // characters long or this throws.
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 0) {

                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 2) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // When no URL was saved for this snapshot, its stored time is sent
                            // unchanged. substring(3, 8) is applied only when a URL exists.
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numFifthpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 3) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);

                        } else if (photoMark == 4) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + otcSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                userTcPhoto3.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto3.setUrl(imgurl3);

                            }
                            strphotoList.add(userTcPhoto3);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        } else if (photoMark == 5) {
                            LogUtils.e("readLength", i2 + "");
                            String imgurl = sharedPreferences.getString("imgurl" + otcSn + learnsn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + otcSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + otcSn + learnsn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + otcSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + otcSn + learnsn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + otcSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + otcSn + learnsn, "");
                            String numfourpartstr = sharedPreferences.getString("numfourpartstr" + otcSn, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + otcSn + learnsn, "");
                            String numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                                userTcPhoto3.setUrl(imgurl3);

                            }
                            strphotoList.add(userTcPhoto3);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setUrl(imgurl4);
                            } else {
                                userTcPhoto4.setSnapTime(numFifthpartstr.substring(3, 8));
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto4);
                            LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                            initsavedata(userId, orgId, tcsn, otcSn, learnsn, i2, strphotoList);
                        }
                     }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("tag" + otcSn, 0);
                        edit.commit();
                    }
                });
            }
        } else {
            // A non-zero flag skips the dialog once and is reset to 0, so the following restart
            // for this course shows the dialog.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("tag" + otcSn, 0);
            edit.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A camera is opened only when the device has one and none is held yet, so a restart does
        // not open a second instance.
        if (checkCameraHardware(this) && (mCamera == null)) {
            mCamera = getCamera();
            //启动相机预览
            if (mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        //获取摄像头的数量
        int numberOfCameras = Camera.getNumberOfCameras();
        //遍历摄像头，判断是前置摄像头还是后置摄像头
        for (int i = 0; i < numberOfCameras; i++) {
            //获取cameraInfo
            Camera.getCameraInfo(i, cameraInfo);
            // Each front-facing camera found releases the current one and opens itself, so the
            // highest-index front camera ends up held. With no front camera, whatever onStart
            // opened stays.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                //重新打开前置摄像头
                releaseCamera();
                //获取到相机的服务
                mCamera = Camera.open(i);setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * Opens the default camera. Returns null when it cannot be opened, and callers get no
     * exception.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void onDestroy() {
        // The popups and progress dialog are dismissed so none stays attached to a destroyed
        // window.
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
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Pending handler messages are dropped so delayed work does not run against this destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Unregistering stops event delivery to this destroyed instance.
        EventBus.getDefault().unregister(this);
        Jzvd.resetAllVideos();
        musicHandler.removeMessages(0);
        // Releasing frees the player's native resources; the player cannot be used afterwards.
        mediaPlayer.release();

        // Clearing this file means the camera-switch state does not carry over into the next
        // launch.
        SharedPreferences sharedPreferences1 = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences1.edit();
        edit.clear();
        edit.commit();
    }
}
