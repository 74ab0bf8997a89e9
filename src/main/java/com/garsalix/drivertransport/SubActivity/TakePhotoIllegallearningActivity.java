/*
 * Takes one photo with SandriosCamera, shrinks it, rotates it, stamps text in its bottom-right
 * corner and writes it back over the captured file. The local path is then returned to the caller
 * as the activity result: code 1 with "url" on success, and code 0 with an empty "url" on back
 * press or I/O error. The uvtSn, snapTime and userId Intent extras are kept in fields for
 * saveVoidImg. uploadFile either saves the photo record straight away or first runs compareFace,
 * which saves only on a positive match. Outcomes are broadcast as EventBus MessageEvents. The
 * "CameraSwitchView" preferences are read to choose the rotation and are cleared in onDestroy.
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
import com.garsalix.drivertransport.bean.WriterBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.IntentUtils;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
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
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 非法补学拍照
 */
public class TakePhotoIllegallearningActivity extends AppCompatActivity {

    /**
     * Display size in pixels, set in onCreate. It scales the layout through ChangeView and sets
     * the stamp font size inside the camera callback.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * uvtSn 学习记录ID
     */
    private Integer uvtSn;
    /**
     * snapTime and userId are copied from the launching Intent as they are and only forwarded into
     * the JSON body built by saveVoidImg.
     */
    private String snapTime;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_illegallearning);

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the extra is missing, so uvtSn is never null and uvtSn.toString()
        // in saveVoidImg cannot throw for a missing key.
        uvtSn = bundle.getInt("uvtSn");
        snapTime =bundle.getString("snapTime");
        userId=bundle.getString("userId");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);

        //拍摄
        SharedPreferences sharedPreferenceTAG = getSharedPreferences("TAG", MODE_PRIVATE);
        // commit() writes synchronously, so the TAG value 2 is stored before launchCamera runs
        // below.
        SharedPreferences.Editor editor = sharedPreferenceTAG.edit();
        editor.putInt("TAG", 2);
        editor.commit();
        // onCreate only sizes the layout and starts capture; all image processing happens in the
        // onComplete callback. The numeric options are passed to the camera library as given.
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
                        // The captured file is read, transformed and then overwritten in place, so
                        // the path returned to the caller points at the processed JPEG, not the
                        // raw capture.
                        String path = model.getPath();
                        File file = new File(path);
                        LogUtils.e("测试", "onComplete1: " + file.length());
                        FileInputStream is;
                        try {
                            is = new FileInputStream(file);
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            //等比例压缩
                            bitmap = compressScale(bitmap);

                            //获取cameraSwitchView传来的数据
                            SharedPreferences sharedPreferenceData = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
                            // "action" chooses the rotation. A value of 0 turns the image by -90
                            // degrees; 0 is also the default when the key is absent, as after
                            // onDestroy clears the file. A value of 1 turns it by 90, and any
                            // other value leaves it unrotated.
                            int cameraDirection = sharedPreferenceData.getInt("action", 0);
                            if (cameraDirection == 0) {
                                bitmap = rotaingImageView(-90, bitmap);
                            } else if (cameraDirection == 1) {
                                bitmap = rotaingImageView(90, bitmap);
                            }
                            SimpleDateFormat formatterYMD = new SimpleDateFormat("yyyy/MM/dd");
                            Date nowData = new Date(System.currentTimeMillis());
                            String dateYMD = formatterYMD.format(nowData);
                            dateYMD = ""  + "";
                            // Draws the text at the bottom-right with a 5 pixel offset in the
                            // app's orange colour. The font size comes from
                            // ChangeView.adjustFontSize for this screen.
                            bitmap = ImageUtil.drawTextToRightBottom(TakePhotoIllegallearningActivity.this, bitmap, dateYMD,
                                    ChangeView.adjustFontSize(screenWidth, screenHeight),
                                    getResources().getColor(R.color.organger), 5, 5);
                            BufferedOutputStream bos = null;
                            // Opening a FileOutputStream on the same file truncates it, so the
                            // input stream must already be closed and the bitmap fully decoded, as
                            // done above.
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            // The encoded string form of the final bitmap is stored in the
                            // IntentUtils singleton before returnResult finishes the activity.
                            String newName = HelpUtil.encodeImage(bitmap);
                            IntentUtils.getInstance().setBitmap(newName);
                            returnResult(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Intent intent = new Intent();
                            intent.putExtra("url", "");
                            setResult(0, intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing CameraSwitchView makes the next capture start from the default direction 0. The
        // camera library is then reset through sandriosCameraClear.
        SharedPreferences sharedPreferenceFlash = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferenceFlash.edit();
        editor2.clear();
        editor2.commit();
        SandriosCamera.sandriosCameraClear();
    }

    private void returnResult(File file) {
        Uri nowUri = Uri.fromFile(file);
        String nowPath = nowUri.toString().substring(nowUri.toString().indexOf("///")+2);
        Intent intent = new Intent();
        intent.putExtra("url", nowPath);
        setResult(1, intent);
        finish();
    }

    /**
     * Rotating by 90 or -90 swaps the dimensions, so 450x600 becomes 600x450. createBitmap builds
     * a new bitmap through the matrix, with filtering on, and the input bitmap is not modified.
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
        // The bitmap is encoded once at quality 100 only to measure it. If the result exceeds 1024
        // KB, the buffer is reset and refilled at quality 80. The bytes are then decoded twice,
        // first for bounds only and then with a sample size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length/1024;
        //判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (size > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设为true，只读取尺寸
        newOpts.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //目标尺寸
        float hh = 600f;//这里设置高度为600f
        float ww = 450f;//这里设置宽度为450f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // For a 4000x3000 landscape photo, be = (int)(4000/450) = 8, giving about 500x375. For
        // 3000x4000 portrait, be = (int)(4000/600) = 6, which the decoder rounds down to the power
        // of two 4, giving 750x1000. A square image matches neither branch and keeps be = 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1, the value that means no downscaling.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
       //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }
    /**
     * Uploads through HelpUtil. On success, the branch depends on the faceRecgMark stored in
     * "StaticData" preferences (default 0), which shadows the parameter of the same name. A mark
     * of 0 saves the record directly; any other value compares against the stored personphotoUrl
     * first. onFail does nothing.
     */
    public void uploadFile(Context context, File file, int faceRecgMark, String imgPath) {
        HelpUtil.uploadFile(context, file, faceRecgMark, new OSSUpFileListener() {

            @Override
            public void onSuccess(WriterBean writerBean) {
                String objectAcsUrl = writerBean.getData().getObjectAcsUrl();
                String newName = objectAcsUrl;
                SharedPreferences sharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                //老照片
                String personphotoUrl = sharedPreferences.getString("personphotoUrl", "");
                if (faceRecgMark == 0) {
                    saveVoidImg(newName, imgPath, faceRecgMark);
                    return;
                } else {
                    compareFace(newName, personphotoUrl, faceRecgMark, imgPath);
                }

            }

            @Override
            public void onFail(String failMsg, WriterBean writerBean) {
            }
        });
    }
    /**
     * 保存拍照图片
     * @param objectAcsUrl
     */
    public void saveVoidImg(String objectAcsUrl, String imgPath, int faceRecgMark) {
        // Builds a JSON body with url, userId, uvtcSn and snapTime and posts it to
        // course/userVtcPhoto/add. On success, a MessageEvent is posted only when faceRecgMark is
        // 0, because compareFace has already posted one for non-zero marks; the activity finishes
        // in both cases. An error or cancel leaves the activity open.
        JSONObject object = new JSONObject();
        try {
            object.put("url", objectAcsUrl);
            object.put("userId", userId);
            object.put("uvtcSn", uvtSn.toString());
            object.put("snapTime", snapTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams mParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/add");
        mParams.setAsJsonContent(true);
        mParams.setBodyContent(object.toString());
        XUtil.http().post(mParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("测试", "onSuccess: " + result);
                if (faceRecgMark == 0) {
                    EventBus.getDefault().post(new MessageEvent(true, objectAcsUrl, imgPath, 0, 0, "上传成功"));
                }
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    /**
     * 人脸比对
     */
    public void compareFace(String imgPath, String headImg, int faceRecgMark, String returnUrl) {
        // Sends the uploaded image URL, the reference head image and the mark to app/compareFace.
        // The reply is handled asynchronously in the callbacks below.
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
                // The response is parsed with fastjson. The event carries the match flag, the
                // data, the local returnUrl, the server code, the mark and the message. Only a
                // positive isResult goes on to saveVoidImg, passing the same non-zero mark so no
                // second event is posted.
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                int code = compareFaceBean.getCode();
                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(), compareFaceBean.getData(), returnUrl, code, faceRecgMark, compareFaceBean.getMsg()));
                if (compareFaceBean.isResult()) {
                    //比对成功，保存图片
                    saveVoidImg(imgPath, returnUrl, faceRecgMark);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error is reported as a failed event with code 4 and a fixed advice
                // message; nothing is saved.
                EventBus.getDefault().post(new MessageEvent(false, "", returnUrl, 4, faceRecgMark, "请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity. A result
        // set after that would not reach the caller.
        Intent intent = new Intent();
        intent.putExtra("url", "");
        setResult(0, intent);
        super.onBackPressed();
        finish();
    }


}
