/*
 * Opens the Sandrios camera for one still photo, then shrinks, rotates and stamps the capture,
 * writes it back over the captured file and hands it on. The onComplete callback runs the bitmap
 * through compressScale and rotaingImageView, saves the JPEG, keeps an encoded copy in IntentUtils
 * and calls returnResult. returnResult starts uploadFile, then returns the local path with result
 * code 1 and finishes. The uploaded address and any face-comparison verdict reach other screens
 * only as MessageEvent posts on the default EventBus, sent either from the upload listener or from
 * compareFace. Rotation depends on the "action" value in the CameraSwitchView preferences, which
 * onDestroy clears.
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

public class TakefacePhotoActivity extends AppCompatActivity {
    /**
     * Display size in pixels, set in onCreate before the camera starts and read again in
     * onComplete to size the stamped text.
     */
    private int screenWidth;
    private int screenHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeface_photo);
        //接收intent数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt gives 0 when the extra is absent, and 0 makes the upload skip compareFace;
        // photoUrl is later sent to compareFace as headImg.
        final int faceRecgMark = bundle.getInt("faceRecgMark");  //是否先进行人脸识别
        final String photoUrl = bundle.getString("photoUrl");//驾驶人头像地址

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 设置要适配的视图
        ViewGroup targetView = findViewById(android.R.id.content);
        ChangeView.changeViewSize(targetView, screenWidth, screenHeight);

        // Writes 2 under "TAG" with commit, which saves synchronously, so the value is stored
        // before the camera is launched.
        SharedPreferences preferences = getSharedPreferences("TAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TAG", 2);
        editor.commit();

        // Cropping is off, so the file at model.getPath() in the callback is the uncropped
        // capture; the numeric settings are passed to the library as they stand.
        SandriosCamera
                .with(this)
                .setShowPicker(false)
                .setShowPickerType(501)
                .setVideoFileSize(20) // in MB
                .setMediaAction(102)
                .enableImageCropping(false)
                .launchCamera(new SandriosCamera.CameraCallback() {
                    @Override
                    public void onComplete(CameraOutputModel model) {
                        String bitmapPath = model.getPath();//文件全路径
                        int action;
                        File f = new File(bitmapPath);
                        LogUtils.e("测试", "TakefacePhotoActivityonComplete1: " + f.length());
                        try {
                            FileInputStream fis = new FileInputStream(f);
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);//转化为bitmap类型
                            fis.close();
                            // The full-size decode is replaced at once by the downsampled copy, so
                            // rotation and stamping work on the smaller bitmap.
                            bitmap = compressScale(bitmap);
                            SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
                            // action 0, also the default when nothing is stored, rotates by -90
                            // degrees, 1 rotates by 90, and any other value leaves the bitmap
                            // unrotated.
                            action = sharedPreferences.getInt("action", 0);
                            /*摄像头前后置调用*/
                            if (action == 0) {
                                //后置
                                bitmap = rotaingImageView(-90, bitmap);
                            } else if (action == 1) {
                                //前置
                                bitmap = rotaingImageView(90, bitmap);
                            }

                            // 时间日期打印关闭
                            String adId = getSharedPreferences("StaticData", Context.MODE_PRIVATE).getString("adId", "");
                            //日期时间
                            SimpleDateFormat simpleDateFormat;
                            // An adId beginning with "510" selects a date-and-time pattern; any
                            // other, including the empty default, selects date only.
                            if (adId.startsWith("510")) {
                                simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            } else {
                                simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                            }
                            Date date = new Date(System.currentTimeMillis());
                            String time = "";
                            // The stamped bitmap replaces the working one and is what gets saved
                            // and encoded below; its font size comes from the screen size read in
                            // onCreate.
                            bitmap = ImageUtil.drawTextToRightBottom(TakefacePhotoActivity.this, bitmap, time, ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.organger), 5, 5);
                            //保存图片
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                            // FileOutputStream truncated the captured file, so after this block it
                            // holds only the processed JPEG at quality 100; the finally closes the
                            // stream even if compress or flush throws.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            // 设置水印后获取最新文件大小
                            LogUtils.e("测试", "TakefacePhotoActivityonComplete2: " + f.length());
                            // The encoded form of the final bitmap goes to the IntentUtils
                            // singleton, while the file itself goes to returnResult.
                            String base64Bitmap = HelpUtil.encodeImage(bitmap);
                            IntentUtils.getInstance().setBitmap(base64Bitmap);
                            // If decoding or writing throws, the catches below skip this call, so
                            // no result is set and the activity closes.
                            returnResult(f, faceRecgMark, photoUrl);
                        } catch (FileNotFoundException e) {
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
        super.onDestroy();
        //清空缓存
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        // Clearing the whole store removes "action", so the next capture reads the default 0 and
        // rotates by -90.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        SandriosCamera.sandriosCameraClear();
    }

    //功能：返回拍摄返回值
    //参数 file
    private void returnResult(File file, final int faceRecgMark, String photoUrl) {
        //file--》url
        Uri uri = Uri.fromFile(file);
        String fileUrl = uri.toString().substring(uri.toString().indexOf("///") + 2);
        // The upload (and face comparison) posts the MessageEvent that stores the photo's URL.
        uploadFile(this, file, 0, fileUrl, faceRecgMark, photoUrl);
        //完成拍照
        Intent result = new Intent();
        result.putExtra("url", fileUrl);//Uri数据类型是Parcelable类型不能直接带出，uri需要转成String类型
        result.putExtra("filePath", file.getPath());
        // Result code 1 marks a finished capture; onBackPressed sets 0 instead.
        setResult(1, result);
        finish();
    }

    /**
     * 使用Matrix
     * @param angle 旋转角度
     * @param bitmap 原始图片
     */

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        ;
        // A turn of 90 or -90 swaps width and height, so a 450x600 bitmap comes back as 600x450;
        // createBitmap applies the matrix to the whole source with filtering on.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * 按比例压缩
     */
    public static Bitmap compressScale(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division tests whole kilobytes: 1,049,599 bytes gives 1024 and keeps quality
        // 100, while 1,049,600 gives 1025 and re-encodes at quality 80.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds true this decode only fills outWidth and outHeight; the returned
        // bitmap is null and is overwritten below.
        Bitmap bitmap_new = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;// 这里设置高度为600f
        float ww = 450f;// 这里设置宽度为450f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 1600x1200 gives be = (int)(1600/450) = 3 and 1200x1600 gives (int)(1600/600) =
        // 2; a square image, a landscape one at most 450 wide or a portrait one at most 600 high
        // keeps 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // The bounds pass read the first stream to its end, hence the new stream above; this
        // decode applies inSampleSize and returns the downsampled bitmap.
        bitmap_new = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap_new;
    }




    /**
     * With faceRecgMark 0, the uploaded object URL is posted straight away as a MessageEvent. Any
     * other value goes through compareFace, which posts its own event. A failed upload logs and
     * posts an event with result false and code 4.
     */
    public void uploadFile(final Context context, File f, int type, final String url, final int faceRecgMark, final String photoUrl) {
        LogUtils.e("测试", "uploadFile: "+context+" "+faceRecgMark );
        HelpUtil.uploadFile(context, f, type,new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean write) {
                // The remote address of the uploaded object becomes imgPath; url, the local path
                // from returnResult, travels in every event beside it.
                final String imgPath = write.getData().getObjectAcsUrl();
                if(faceRecgMark==0){
                    //不进行人脸识别，直接将图片地址返回前页面
                    LogUtils.e("测试", "onSuccess: ");
                    EventBus.getDefault().post(new MessageEvent(true, imgPath,url, write.getCode(),faceRecgMark,write.getMsg()));
                }else {
                    // 调取接口进行人脸识别
                    compareFace(imgPath,photoUrl,faceRecgMark,url);
                }
            }
            @Override
            public void onFail(final String imagerUrl, WriterBean write1) {
                LogUtils.e("测试", "onFail: "+"上传图片失败");
                EventBus.getDefault().post(new MessageEvent(false, "", url, 4, faceRecgMark, "上传图片失败"));
            }
        });
    }

    /**
     * Sends the uploaded image's address, the stored head photo address and faceRecgMark as a JSON
     * body to app/compareFace, and posts the server's result, data, code and msg as a MessageEvent
     * with the local url. A transport error posts false with code 4, the same code uploadFile uses
     * for a failed upload; a cancellation posts nothing.
     */
    public void compareFace(String imgPath,String headImg,final int faceRecgMark, final String url) {
        // 人脸对比接口调取
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imgPath",imgPath);
            jsonObject.put("headImg",headImg);
            jsonObject.put("faceRecgMark",faceRecgMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "app/compareFace");
        params.setAsJsonContent(true); // 以json形式上传数据
        params.setBodyContent(jsonObject.toString()); // 设置请求内容
        XUtil.http().post(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("测试", "onSuccess: "+result);
                // fastjson maps the reply onto CompareFaceBean, and its result flag, not the HTTP
                // status, decides what the event reports.
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(),compareFaceBean.getData(),url,compareFaceBean.getCode(),faceRecgMark,compareFaceBean.getMsg()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                EventBus.getDefault().post(new MessageEvent(false,"",url,4,faceRecgMark,"请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
                LogUtils.e("测试", "onError: ");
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Result code 0 with an empty intent marks a cancelled capture, against 1 from
        // returnResult.
        setResult(0, new Intent());
        finish();
    }
}
