package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.TimerTask;

/**
 * Accident training course screen. It counts study time and photo checks in a per-user
 * SharedPreferences file and shows the camera preview on a SurfaceView.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    SurfaceView surfaceSv;

    private Camera mCamera;
    private SurfaceHolder mHolder;
    private static final String TAG;

    /**
     * Cancelled once the accumulated time reaches the course length.
     */
    private TimerTask timerTask;

    /**
     * Study time in seconds from the last accepted photo result, including the one-second
     * increment.
     */
    private int subformatTurnSecond;

    /**
     * 弹出上传头像框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.diolog_photo_layout, null);
        // The preferences file name includes the userId, so each user's photo, time and marks are
        // kept apart.
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl", "");
        ImageView img_photo2 = (ImageView) inflate.findViewById(R.id.img_photo2);
        // The saved photo is loaded only when one exists; otherwise the layout's own image stays.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }
        TextView tv_photo6 = (TextView) inflate.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = (TextView) inflate.findViewById(R.id.tv_photo5);
        final AlertDialog create = builder.create();
        create.show();
        // The custom layout is set after show(), because the dialog builds its default content
        // when first shown and would replace an earlier one.
        create.getWindow().setContentView(inflate);
        //让alertview飘起来的代码，默认是吸附在底部
        create.getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000)
        );
        // Back presses and outside taps don't close the dialog; only a button does.
        create.setCancelable(false);
        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String UserId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The flag is keyed by the current otcSn. commit() writes synchronously, so the
                // flag is stored before the capture screen opens.
                editor.putInt("tag" + sp.getInt("otcSn", 0), 1);
                editor.commit();
                // Request code 1; the result is handled by case 1 of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                create.dismiss();
            }
        });
    }

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no more preview frames arrive. release()
            // frees the camera for other apps, and nulling the field makes repeated calls do
            // nothing.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mCamera must already be open here, because setStartPreview does not check for null.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Checks the mHolder field, not the holder parameter.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview has to stop before restarting after a size or format change. The exception
        // is ignored because the preview may not be running yet.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed as soon as the surface goes, since the preview has nowhere left to
        // draw.
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * 检查照相机硬件
     */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA means a back-facing camera, so a device with only a front camera returns
        // false.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the profile photo capture, and 0 is the face photo opened from the
        // case 1 dialog. Cases 0 and 2 to 5 follow one pattern: add one second to the stored study
        // time under "format" + otcSn + learnsn, flag "tag" + otcSn, then stop the timer or send
        // the next photoMark message.
        switch (requestCode) {
            case 0:
                // Time is added only when resultCode is 1 and a non-empty url came back. Any other
                // result leaves the stored time as it was.
                if (resultCode == 1) {
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        // The stored time must be "H:M:S" with two colons. An empty or colon-less
                        // value makes indexOf return -1 and substring throw, and non-digit parts
                        // make parseInt throw.
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        // Example: "0:59:59" gives 3599 seconds, and one more makes 3600. With
                        // courseLength 60 that reaches 60 * 60, so the timer is cancelled.
                        subformatTurnSecond += 1;
                        // The result is written back and parsed again on the next photo, so
                        // getStringTime has to keep the same H:M:S shape.
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        // courseLength is in minutes. A missing courseLength reads as 0, so any
                        // count cancels the timer and no photo message is sent.
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 1) {
                            // The worker thread only posts the message; mHandler handles it on its
                            // own looper.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (photoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // The saved photoUrl is read later by showTakePhotoPopupWindow and by the
                    // failure branch below.
                    String photoUrl = data.getStringExtra("url");
                    String UserId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl", photoUrl);
                    edit.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    TextView message = (TextView) inflate.findViewById(R.id.message);
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog create = builder.create();
                    create.show();
                    create.getWindow().setContentView(inflate);
                    //让alertview飘起来的代码，默认是吸附在底部
                    create.getWindow().setBackgroundDrawable(
                            new ColorDrawable(0x00000000)
                    );
                    create.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Uses request code 0, so the face photo result goes through case 0
                            // and advances the study time.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    TextView message = (TextView) inflate.findViewById(R.id.message);
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    TextView title1 = (TextView) inflate.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog create = builder.create();
                    create.show();
                    create.getWindow().setContentView(inflate);
                    //让alertview飘起来的代码，默认是吸附在底部
                    create.getWindow().setBackgroundDrawable(
                            new ColorDrawable(0x00000000)
                    );
                    create.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            // Empty if no photo was ever saved; it is passed on unchanged.
                            String photoUrl = sp.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            create.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // A result without an Intent is ignored and the time is not advanced.
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format" + otcSn + learnsn, "");
                        int first = format.indexOf(":");
                        int last = format.indexOf(":", first + 1);
                        String hour = format.substring(0, first);
                        String minute = format.substring(first + 1, last);
                        String second = format.substring(last + 1);
                        //时累计学时时间
                        subformatTurnSecond = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second);
                        subformatTurnSecond += 1;
                        String total = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, total);
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开启照相预览
     *
     * @param camera
     * @param mHolder
     */
    private void setStartPreview(Camera camera, SurfaceHolder mHolder) {
        try {
            camera.setPreviewDisplay(mHolder);
            // Rotates the preview a fixed 90 degrees for a portrait screen, the same on every
            // device.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
}
