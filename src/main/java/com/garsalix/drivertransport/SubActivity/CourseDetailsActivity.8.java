package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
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
import com.garsalix.drivertransport.utils.TiShiDialog;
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
 * Course screen that plays lesson media and shows a front camera preview. It also reports how long
 * the user studied, with the photo snapshots taken during the session. Progress lives in the
 * "CourseDetailsActivity" preferences file between pauses and restarts.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private static final String TAG;

    private PopupWindow mPopWindow;

    private ProgressDialog mProgressDialog;

    private PopupWindow mSorryPopWindow;

    private PopupWindow mStopPopWindow;

    /**
     * Number of snapshot slots to report on save, 0 to 5. It picks the branch in the save dialog,
     * which decides how many UserTcPhoto entries are sent.
     */
    private int photoMark;

    private TimerTask timerTask;

    private Timer timer1;

    /**
     * An empty value means view-only mode: onRestart offers only to exit or continue, and never
     * saves progress.
     */
    private String setYm;

    private Camera mCamera;

    /**
     * May be null; onStart starts the preview only when this is set.
     */
    private SurfaceHolder mHolder;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    private SensorManager sensorManager;

    private MediaPlayer mediaPlayer;

    private MusicHandler musicHandler;

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // View-only mode: confirming exit throws away all stored progress instead of saving it.
        if (setYm.equals("")) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认退出",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing the file also drops "tag" and "format", so the next entry
                            // starts the course from scratch.
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.clear();
                            SP.commit();
                            // The task is cancelled before its timer, and both fields are nulled,
                            // so the study-time count stops before the screen closes.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });

            builder.setNegativeButton("继续学习",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            // Resetting "tag" to 0 means the next restart shows this prompt again.
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });
            builder.create().show();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            // A nonzero "tag" skips the prompt for this one restart and is reset to 0 below, so
            // only the restart after that prompts.
            int tag = sharedPreferences.getInt("tag", 0);
            if (tag == 0) {
                String format = sharedPreferences.getString("format", "");//获取学习进度
                // "format" must hold three colon-separated integers. For example "01:02:03" gives
                // 1*3600 + 2*60 + 3 = 3723 seconds.
                String[] split = format.split(":");
                String hour = split[0];
                String minute = split[1];
                String second = split[2];
                int readLength = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                // Under one minute nothing is saved. Confirming exit clears the stored progress,
                // so the course restarts on the next entry.
                if (readLength < 60) {
                    AlertDialog.Builder builderdia = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View viewdia = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messagetext = viewdia.findViewById(R.id.message);
                    messagetext.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView positiveButton = viewdia.findViewById(R.id.positiveButton);
                    TextView negativeButton = viewdia.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dia = builderdia.create();
                    dia.show();
                    // The custom view is set after show(), because the dialog installs its own
                    // content while showing and would replace a view set earlier.
                    dia.getWindow().setContentView(viewdia);
                    // A transparent background lets the custom layout's own shape show instead of
                    // the default dialog frame.
                    dia.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so back or an outside tap cannot dismiss it without choosing
                    // exit or continue.
                    dia.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.clear();
                            SP.commit();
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
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });


                } else {
                    AlertDialog.Builder builderdia = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View viewdia = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messagetext = viewdia.findViewById(R.id.message);
                    messagetext.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView positiveButton = viewdia.findViewById(R.id.positiveButton);
                    TextView negativeButton = viewdia.findViewById(R.id.negativeButton);
                    positiveButton.setText("确认退出");
                    negativeButton.setText("继续学习");
                    final AlertDialog dia = builderdia.create();
                    dia.show();
                    dia.getWindow().setContentView(viewdia);
                    dia.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dia.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            // Every value comes from the preferences written during the session,
                            // not from fields, so the save works after the activity was stopped.
                            final String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            String format = sharedPreferences.getString("format", "");
                            String[] split = format.split(":");
                            String hour = split[0];
                            String minute = split[1];
                            String second = split[2];
                            int readLength = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            // Seconds past the last whole minute: 150 seconds gives 30.
                            int shengyuseconds = readLength % 60;
                            // whole minutes learned
                            double readLengths = readLength / 60;
                            // Each photoMark value sends exactly that many entries, with 0 and 1
                            // both sending one. Slots are filled in the order firsttime,
                            // numsecondpartstr, numthirdpartstr, numfourpartstr, and the last slot
                            // always uses numFifthpartstr.
                            if (photoMark == 1) {
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                LogUtils.e("readLength", readLengths + "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                // substring(3, 8) needs at least 8 characters and keeps characters
                                // 3 to 7: "12:34:56" gives "34:56".
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                strphotoList.add(u);
                                LogUtils.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, strphotoList);

                            } else if (photoMark == 0) {
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                LogUtils.e("readLength", readLengths + "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto u = new UserTcPhoto();
                                // Unlike the other branches, the time is sent as stored, without
                                // the 3..8 slice.
                                u.setSnapTime(firsttime);
                                u.setUrl(imgurl);
                                photoList.add(u);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);

                            } else if (photoMark == 2) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                // With no URL for this slot the time string is sent unsliced, so a
                                // time shorter than 8 characters is not cut. The entry is still
                                // added, so the list length always equals photoMark.
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numFifthpartstr);
                                    um.setUrl(imgurl1);
                                } else {
                                    // Cutting here throws if the stored time has fewer than 8
                                    // characters.
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);

                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);

                            } else if (photoMark == 3) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                // Same rule as the other slots: no URL means the time is not
                                // sliced, but the entry is still added.
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numFifthpartstr);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);

                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            } else if (photoMark == 4) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numthirdpartstr1 = sharedPreferences.getString("numthirdpartstr", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                // The first snapshot is always sliced, with no empty-URL check, so
                                // "firsttime" must have at least 8 characters whenever photoMark
                                // is 1 to 5.
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numthirdpartstr1);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numthirdpartstr1.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);
                                UserTcPhoto uc = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    uc.setSnapTime(numFifthpartstr);
                                    uc.setUrl(imgurl3);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    uc.setSnapTime(substring1);
                                    uc.setUrl(imgurl3);
                                }
                                photoList.add(uc);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            } else if (photoMark == 5) {
                                LogUtils.e("readLength", readLengths + "");
                                String imgurl = sharedPreferences.getString("imgurl", "");
                                String firsttime = sharedPreferences.getString("firsttime", "");
                                String imgurl1 = sharedPreferences.getString("imgurl1", "");
                                String numsecondpartstr = sharedPreferences.getString("numsecondpartstr", "");
                                String imgurl2 = sharedPreferences.getString("imgurl2", "");
                                String numthirdpartstr1 = sharedPreferences.getString("numthirdpartstr", "");
                                String imgurl3 = sharedPreferences.getString("imgurl3", "");
                                String numfourpartstr = sharedPreferences.getString("numfourpartstr", "");
                                String imgurl4 = sharedPreferences.getString("imgurl4", "");
                                String numFifthpartstr = sharedPreferences.getString("numFifthpartstr", "");
                                List<UserTcPhoto> photoList = new ArrayList<>();
                                String substring = firsttime.substring(3, 8);
                                UserTcPhoto u = new UserTcPhoto();
                                u.setSnapTime(substring);
                                u.setUrl(imgurl);
                                photoList.add(u);

                                UserTcPhoto um = new UserTcPhoto();
                                if (imgurl1.equals("")) {
                                    um.setSnapTime(numsecondpartstr);
                                    um.setUrl(imgurl1);

                                } else {
                                    String substring1 = numsecondpartstr.substring(3, 8);
                                    um.setSnapTime(substring1);
                                    um.setUrl(imgurl1);
                                }
                                photoList.add(um);
                                UserTcPhoto ub = new UserTcPhoto();

                                if (imgurl2.equals("")) {
                                    ub.setSnapTime(numthirdpartstr1);
                                    ub.setUrl(imgurl2);
                                } else {
                                    String substring1 = numthirdpartstr1.substring(3, 8);
                                    ub.setSnapTime(substring1);
                                    ub.setUrl(imgurl2);
                                }
                                photoList.add(ub);

                                UserTcPhoto uc = new UserTcPhoto();
                                if (imgurl3.equals("")) {
                                    uc.setSnapTime(numfourpartstr);
                                    uc.setUrl(imgurl3);
                                } else {
                                    String substring1 = numfourpartstr.substring(3, 8);
                                    uc.setSnapTime(substring1);
                                    uc.setUrl(imgurl3);
                                }
                                photoList.add(uc);
                                UserTcPhoto ud = new UserTcPhoto();
                                if (imgurl4.equals("")) {
                                    ud.setSnapTime(numFifthpartstr);
                                    ud.setUrl(imgurl4);
                                } else {
                                    String substring1 = numFifthpartstr.substring(3, 8);
                                    ud.setSnapTime(substring1);
                                    ud.setUrl(imgurl4);
                                }
                                photoList.add(ud);
                                LogUtils.e("strphotoList", new Gson().toJson(photoList));
                                initsavedata(userId, orgId, tcsn, learnsn, readLengths, photoList);
                            }
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                            SharedPreferences.Editor SP = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE).edit();//获取编辑器
                            SP.putInt("tag", 0);
                            SP.commit();
                        }
                    });


                }
            } else {
                // This restart was marked to skip the prompt; clearing the mark makes the next
                // restart prompt again.
                SharedPreferences.Editor SP = sharedPreferences.edit();
                SP.putInt("tag", 0);
                SP.commit();
            }

        }

    }

    //获取摄像头
    private Camera getCamera() {
        // Camera.open() opens the first back-facing camera and may return null. Open failures are
        // logged and also give null, so callers must accept null.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(this)) {
            // A camera is opened only if none is held, so a repeat onStart does not open a second
            // one.
            if (mCamera == null) {
                mCamera = getCamera();
                // The preview needs a surface; without a holder the camera is opened but not
                // shown.
                if (mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every camera is checked; if several face front, each is opened in turn and the last one
        // found is kept.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 释放正在使用的Camera
                releaseCamera();
                // 使用打开设置打开的Camera
                mCamera = Camera.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: windows first, then queued messages, then listeners and media, so no
        // callback touches a dismissed window or a released player.
        FileParseUtil.releaseFileView();

        // Showing popups are dismissed so they do not outlive the activity's window.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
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
        // Passing null removes every pending callback and message, so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);

        mOffHandler.removeCallbacksAndMessages(null);

        // Unregistered here, so no events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        // The player is released after its handler's messages are removed, so a queued message
        // cannot reach a released player.
        mediaPlayer.release();
        // Camera switch state is cleared, so the next visit starts with fresh settings.
        SharedPreferences.Editor cameraSwitchView = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        cameraSwitchView.clear();
        cameraSwitchView.commit();

    }
}
