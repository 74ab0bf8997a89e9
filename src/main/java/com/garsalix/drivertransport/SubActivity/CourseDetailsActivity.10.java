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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 课程详情
 */

public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG;
    /**
     * Chooses which message code onActivityResult sends to mHandler. Values 1 to 5 are handled;
     * anything else sends nothing.
     */
    private int photoMark;
    /**
     * Total seconds from the stored "format" time, plus one, computed in onActivityResult.
     */
    private int subformatTurnSecond;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    SurfaceView surfaceSv;
    private PopupWindow mDownloadPopWindow;
    private JumpingBeans jumpingBeans2;


    /**
     * 回收camera对象
     */
    private void releaseCamera() {
        // The null check makes repeated calls harmless. Nulling mCamera at the end means later
        // calls skip the release.
        if (mCamera != null) {
            // The preview callback is cleared before stopPreview and release, so no frame callback
            // reaches this object after the camera is freed.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();       // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        //设置预览显示(通过Camera.setPreviewDisplay(SurfaceHolder holder)方法)
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nowhere to draw, so the preview is left as it is.
        if (mHolder.getSurface() == null) {//  预览surface不存在
            return;
        }
        //  此处停止Camera的preview
        try {
            // The preview is stopped before it is restarted with the new surface size. The
            // exception is ignored because the preview may not have been running yet.
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        //  开始预览
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //停止并释放Camera: 如果没有有效释放资源,会导致其他程序访问不了Camera,包括 自己再次启动程序,也访问不了Camera
        releaseCamera();

        // The surface view reference is dropped together with the camera.
        surfaceSv = null;
    }

    /**
     * hasSystemFeature(FEATURE_CAMERA)判断设备是否有摄像头
     *
     * @param context
     * @return
     */
    private boolean checkCameraHardware(Context context) {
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
        // Request codes 0 and 2 to 5 share one rule. A result code of 1 with a non-empty "url"
        // extra advances the stored time and signals mHandler. Request code 1 handles the upload
        // result from TakePersonPictureActivity instead.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    // The first colon splits hours from minutes and the second splits minutes from
                    // seconds. The search for the second starts just past the first, so the two
                    // indexes always differ.
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    // Parses the stored "format" value as hours:minutes:seconds, converts it to
                    // total seconds and adds one. For example, "01:02:03" gives 3600 + 120 + 3 + 1
                    // = 3724. The value must hold two colons with integer fields around them, or
                    // parseInt and substring throw.
                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    // The incremented time is written back under "format" and "tag" is set to 1. A
                    // later result with the same request code therefore starts from the new value,
                    // one second later each time.
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.putInt("tag", 1);
                    editor.commit();
                    // photoMark selects the message code sent to mHandler: 1 sends 0, 2 sends 3, 3
                    // sends 4, 4 sends 5 and 5 sends 6. Any other value sends nothing. Request
                    // code 0 accepts photoMark 1 to 5, and each higher request code N accepts only
                    // photoMark N to 5.
                    switch (photoMark) {
                        case 1:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                            break;
                        case 2:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                            break;
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // Result code 1 means the upload succeeded. The returned url is saved as
                    // "photoUrl" so the "我的头像" dialog and a later retake can reuse it.
                    String url2 = data.getStringExtra("url");
                    SharedPreferences sharedPreferences2 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("photoUrl", url2);
                    editor2.commit();
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    View mView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv = mView.findViewById(R.id.positiveButton);
                    TextView tv1 = mView.findViewById(R.id.negativeButton);
                    TextView message = mView.findViewById(R.id.message);
                    TextView title = mView.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv1.setText("我的头像");
                    final AlertDialog dialog = mBuilder.create();
                    // The dialog is shown before setContentView on its window. This is so the
                    // custom layout replaces the window content AlertDialog builds in show().
                    dialog.show();
                    dialog.getWindow().setContentView(mView);
                    // A colour of 0 is fully transparent. Only the inflated layout's own
                    // background is drawn, without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
                    // The dialog is not cancelable, so back or an outside tap cannot close it. The
                    // user has to pick one of the two buttons.
                    dialog.setCancelable(false);
                    tv.setOnClickListener(new View.OnClickListener() {//positiveButton--重新拍照
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", url2);
                            // Request code 0 routes the face-photo result back into case 0 of
                            // onActivityResult.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {//我的头像
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                    View mView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv = mView.findViewById(R.id.positiveButton);
                    TextView tv1 = mView.findViewById(R.id.negativeButton);
                    TextView message = mView.findViewById(R.id.message);
                    TextView title = mView.findViewById(R.id.title);
                    TextView title1 = mView.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv1.setText("我的头像");
                    final AlertDialog dialog = mBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(mView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
                    dialog.setCancelable(false);
                    tv.setOnClickListener(new View.OnClickListener() {//positiveButton--重新拍照
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {//我的头像
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.putInt("tag", 1);
                    editor.commit();
                    switch (photoMark) {
                        case 2:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                            break;
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.putInt("tag", 1);
                    editor.commit();
                    switch (photoMark) {
                        case 3:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                            break;
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.putInt("tag", 1);
                    editor.commit();
                    switch (photoMark) {
                        case 4:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                            break;
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String url3 = data.getStringExtra("url");
                    if (url3 == null || TextUtils.isEmpty(url3)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    String format = sharedPreferences.getString("format", "");
                    int firstIndex = format.indexOf(":");
                    int secondIndex = format.indexOf(":", firstIndex + 1);

                    subformatTurnSecond = Integer.parseInt(format.substring(0, firstIndex)) * 60 * 60 + Integer.
                            parseInt(format.substring(firstIndex + 1, secondIndex)) * 60
                            + Integer.parseInt(format.substring(secondIndex + 1)) + 1;
                    String subTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("format", subTime);
                    editor.putInt("tag", 1);
                    editor.commit();
                    switch (photoMark) {
                        case 5:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                            break;
                    }
                }
                break;
        }

    }

    /**
     * 我的头像对话框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.diolog_photo_layout, null);
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
        String photoUrl = sharedPreferences.getString("photoUrl", "");
        ImageView imageView = mView.findViewById(R.id.img_photo2);
        // Picasso is only started when a photo url has been saved. Otherwise the image view keeps
        // whatever its layout sets. While loading, R.mipmap.my_head is shown as the placeholder.
        if (!photoUrl.equals("")) {
            Picasso.with(CourseDetailsActivity.this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imageView);
        }
        TextView tv1 = mView.findViewById(R.id.tv_photo6);
        TextView tv2 = mView.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        dialog.getWindow().setContentView(mView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//这一行代码是重点
        dialog.setCancelable(false);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // "tag" is set to 1 before the picture screen opens. Request code 1 sends the
                // result to case 1 of onActivityResult.
                edit.putInt("tag", 1);
                edit.commit();

                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }

    /**
     * 开启预览
     *
     * @param mCamera
     * @param mHolder
     */
    private void setStartPreview(Camera mCamera, SurfaceHolder mHolder) {
        try {
            mCamera.setPreviewDisplay(mHolder);
            // A 90° rotation makes the sensor's landscape frames upright in a portrait layout.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * 显示下载进度弹窗并开始下载
     *
     * @param url
     */
    private void showAlertDialog(String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        // The popup fills the screen. Together with setOutsideTouchable(false) below, it covers
        // the screen while the download runs.
        mDownloadPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(contentView);
        // With focusable false, key events such as back still go to the activity rather than the
        // popup.
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        final CircularProgressView circleView = (CircularProgressView) contentView.findViewById(R.id.circleProgress);
        final TextView tv1 = (TextView) contentView.findViewById(R.id.progressTxt);
        final TextView tv2 = (TextView) contentView.findViewById(R.id.hintTxt);
        // Every character of the hint text bounces in a wave, repeating every 3000 ms.
        jumpingBeans2 = JumpingBeans.with(tv2)
                .makeTextJump(0, tv2.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url, circleView, tv1);
    }

    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
//        连接服务器，使用get的方式
        File f = FileParseUtil.getCacheFile(url);
        // A zero-length cached file is deleted and this call returns without requesting anything.
        // The popup opened by showAlertDialog stays up in that case.
        if (f.exists() && f.length() <= 0) {
            f.delete();
            return;
        }
        // Connecting and each read may each wait up to 20 seconds before OkHttp fails the call.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();

        Call call = client.newCall(request);
        // okhttp3.Callback is qualified because SurfaceHolder.Callback is an inherited member type
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The server-reported length is the divisor for the percentage. It is cast to int,
                // so lengths above Integer.MAX_VALUE do not fit.
                int contentLength = (int) body.contentLength();
                InputStream inputStream = body.byteStream();
                String s = url.substring(url.lastIndexOf("/"));
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // The response is written to the same cache file that was checked before the
                // request. Any earlier content is overwritten.
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                int ln = 0;
                while ((len = inputStream.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    ln += len;
                    // Percent of bytes received so far. For example, 2048 of 8192 bytes gives 25.
                    final int progress = (int) (ln * 100.0 / contentLength);
//                    呈现进度
                    CourseDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(progress);
                            tv1.setText(progress + "%");
                        }
                    });
                    try {
                        // The loop pauses 1 ms after each chunk of up to 1024 bytes, so every
                        // chunk takes at least that long.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The stream is closed before the popup is dismissed, so displayFromFile reads a
                // fully written file.
                fos.close();
                CourseDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }

    /**
     * After each message is handled, updateProgress runs and message 0 is queued again 1000 ms
     * later. Once started, this repeats every second until the queued messages are removed. Each
     * extra message sent starts another such chain.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void loadComplete(int nbPages) {
    }


    /**
     * Wraps value in a Bundle under the key "value" and posts it through handler. It can run on
     * any thread, because the message is delivered on the handler's own looper.
     */
    public class runn implements Runnable {

        String value;

        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            //发送消息
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", value);
            msg.setData(data);

            handler.sendMessage(msg);
        }
    }
}
