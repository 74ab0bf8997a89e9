/*
 * Takes one photo with SandriosCamera, shrinks it, rotates it, draws on it and overwrites the
 * captured file. It then starts an upload and immediately returns the local path as result code 1.
 * When the faceMark extra is non-zero, the uploaded image is compared with the photoUrl extra
 * through app/compareFace. The outcome reaches listeners only as EventBus MessageEvents keyed by
 * that local path. The "CameraSwitchView" preferences select the rotation and are cleared in
 * onDestroy.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CompareFaceBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.WriterBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.ChangeView;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TakePhotoScrolls1Activity extends AppCompatActivity {

    private int screenWidth;
    private int screenHeight;
    /**
     * faceMark switches face comparison on when non-zero; photoUrl is sent as the reference
     * headImg.
     */
    private int faceMark;
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_scrolls);

        Bundle bundle = getIntent().getExtras();
        photoUrl = bundle.getString("photoUrl");
        // getInt yields 0 when the extra is absent, which disables comparison in uploadFile.
        faceMark=bundle.getInt("faceMark");
        LoginUserBean userBean = UserManger.getUserInfo();
        LoginUserBean.DataBean user = userBean.getData();
        // Without logged-in user data, onCreate returns before measuring the screen or launching
        // the camera. The activity then stays on its layout with no result set.
        if (user == null) {
            return;
        }
        user.getUserId();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);

        //拍摄
        SharedPreferences sharedPreferenceTAG = getSharedPreferences("TAG", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferenceTAG.edit();
        // commit() stores TAG = 2 synchronously before the camera is launched.
        editor.putInt("TAG", 2);
        editor.commit();
        SandriosCamera
                .with(this)
                .setShowPicker(false)
                .setShowPickerType(501)
                .setVideoFileSize(20)
                .setMediaAction(102)
                .enableImageCropping(false)
                .launchCamera(new SandriosCamera.CameraCallback() {
                    @Override
                    public void onComplete(CameraOutputModel model) {
                        // Reads the captured file, downsamples it, rotates it and draws on it,
                        // then writes the JPEG back to the same path so the returned path points
                        // at the processed image.
                        String path = model.getPath();
                        File file = new File(path);

                        FileInputStream is;
                        try {
                            is = new FileInputStream(file);
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            //等比例压缩
                            bitmap = compressScale(bitmap);
                            //旋转
                            SharedPreferences sharedPreferenceData = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);

                            // A value of 0, which is also the default after onDestroy clears the
                            // file, rotates by -90 degrees. A value of 1 rotates by 90, and other
                            // values leave the image as is.
                            int cameraDirection = sharedPreferenceData.getInt("action", 0);
                            if (cameraDirection == 0) {
                                bitmap = rotaingImageView(-90, bitmap);
                            } else if (cameraDirection == 1) {
                                bitmap = rotaingImageView(90, bitmap);
                            }

                            // Uses the app's orange colour, a 5 pixel offset and a font size
                            // scaled to the screen.
                            bitmap = ImageUtil.drawTextToRightBottom(TakePhotoScrolls1Activity.this, bitmap, "",
                                    ChangeView.adjustFontSize(screenWidth, screenHeight),
                                    getResources().getColor(R.color.organger), 5, 5);
                            BufferedOutputStream bos = null;
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            // The finally block closes the output stream even when compress or
                            // flush throws, before the IOException handler runs.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            returnResult(file);
                        } catch (FileNotFoundException e) {
                            // Both failure paths finish without calling setResult, so the caller
                            // receives the default canceled result and no path.
                            e.printStackTrace();
                            finish();
                        } catch (IOException e) {
                            e.printStackTrace();
                            finish();
                        }

                    }


                });
    }

    @Override
    protected void onDestroy() {
        // Clearing the preferences makes the next capture start from direction 0.
        SharedPreferences sharedPreferenceFlash = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferenceFlash.edit();
        editor2.clear();
        editor2.commit();
        super.onDestroy();
    }

    private void returnResult(File file) {
        Uri nowUri = Uri.fromFile(file);
        String nowPath = nowUri.toString().substring(nowUri.toString().indexOf("///")+2);
        // The upload is started with mark 0, and then the result is set and the activity finished
        // as soon as uploadFile returns. Upload and comparison outcomes reach listeners only
        // through EventBus.
        uploadFile(this,file,nowPath,0);
        Intent intent = new Intent();
        intent.putExtra("url", nowPath);
        setResult(1, intent);
        finish();
    }
    /**
     * newName is the local path. It travels as returnUrl in every event, so listeners can match an
     * outcome to the photo they received.
     */
    public void uploadFile(Context context, File file, String newName, int faceRecgMark) {
        HelpUtil.uploadFile(context, file, faceRecgMark, new OSSUpFileListener() {

            @Override
            public void onSuccess(WriterBean writerBean) {
                String objectAcsUrl = writerBean.getData().getObjectAcsUrl();
                // The decision uses the faceMark field, not the faceRecgMark parameter. With
                // faceMark 0, a successful upload triggers nothing further.
                if (faceMark != 0) {
                    compareFace(objectAcsUrl, photoUrl, faceMark, newName);
                }

            }

            @Override
            public void onFail(String failMsg, WriterBean writerBean) {
                if (faceMark != 0) {
                    // An upload failure is reported like a comparison error, with code 4, but
                    // carries the uploader's own failure message.
                    EventBus.getDefault().post(new MessageEvent(false, "", newName, 4, faceMark, failMsg));
                }
            }
        });
    }
    /**
     * Rotating by ±90 degrees swaps the dimensions; createBitmap returns a new, filtered bitmap.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();

        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }


    /**
     * 认为地压缩图片 (bitmap变小，并非存储空间大小)
     * @param bitmap
     * @return
     */
    public static Bitmap compressScale(Bitmap bitmap){
        // Encodes at quality 100 to measure the size, and re-encodes at 80 when the result is over
        // 1024 KB. It then decodes once for bounds and once with inSampleSize.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        final int one_k = 1024;
        int size = baos.toByteArray().length/one_k;
        //判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (size > one_k) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设为true，只读取尺寸
        newOpts.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(isBm, null, newOpts);

        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        //目标尺寸
        float heightDisplay = 600f;//这里设置高度为600f
        float widthDisplay = 450f;//这里设置宽度为450f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int scale = 1;//scale=1表示不缩放
        // For 4000x3000, scale = (int)(4000/450) = 8, giving 500x375. For 3000x4000,
        // (int)(4000/600) = 6, which the decoder rounds down to 4, giving 750x1000. A square image
        // is never scaled.
        if (width > height && width > widthDisplay) {//如果宽度大的话根据宽度固定大小缩放
            scale = (int) (newOpts.outWidth / widthDisplay);
        } else if (width < height && height > heightDisplay) {//如果高度高的话根据高度固定大小缩放
            scale = (int) (newOpts.outHeight / heightDisplay);
        }
        if (scale <= 0) {
            scale = 1;
        }
        newOpts.inSampleSize = scale;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * 人脸比对
     */
    public void compareFace(String imgPath, String headImg, int faceRecgMark, String returnUrl) {
        // Posts imgPath (the uploaded URL), headImg and the mark as JSON to app/compareFace.
        // Unlike a save flow, a match here only raises an event.
        JSONObject object = new JSONObject();
        try {
            object.put("imgPath", imgPath);
            object.put("headImg", headImg);
            object.put("faceRecgMark", faceRecgMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams mParams = new RequestParams(AppInterfaceConfig.BASE_URL + "app/compareFace");
        mParams.setAsJsonContent(true);
        mParams.setBodyContent(object.toString());
        XUtil.http().post(mParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                int code = compareFaceBean.getCode();
                // Exactly one event is posted per reply, whether the match succeeds or fails, with
                // the server's code and message.
                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(), compareFaceBean.getData(), returnUrl, code, faceRecgMark, compareFaceBean.getMsg()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure becomes a failed event with code 4 and a fixed advice message.
                EventBus.getDefault().post(new MessageEvent(false, "", returnUrl, 4, faceRecgMark, "请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {
                LogUtils.e("测试", "onCancelled: ");
            }

            @Override
            public void onFinished() {
                LogUtils.e("测试", "onFinished: ");
            }
        });
    }

}
