/*
 * Captures one photo with the Sandrios camera, processes it like the face photo (downsample,
 * rotate by the stored camera side, stamp, save as JPEG over the captured file) and uploads it as
 * a multipart form to app/paper/uploadPaperImg. onCreate reads daikaosn, the snap time, the stored
 * photo address and faceRecgMark from the intent, and the user id from UserManger, before the
 * camera opens. returnResult sets result code 1 with the local path and finishes the activity,
 * then starts the upload with OkHttp's asynchronous enqueue. The outcome reaches the rest of the
 * app only as MessageEventTest1 posts on the default EventBus, sent from OkHttp's callback thread.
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
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest1;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TakefacePhotoScrollsActivity extends AppCompatActivity {
    private int screenWidth;
    private int screenHeight;
    /**
     * One client for this activity; a call enqueued on it keeps running after finish(), which
     * returnResult calls before uploading.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Every image part in uploadImg is labelled with this type.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeface_photo_scrolls);
        //接收intent数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt returns 0 for a missing key; the value is boxed so uploadImg can send it with
        // toString.
        final Integer sn = bundle.getInt("daikaosn");
        final String snapTime = bundle.getString("snapTime");//抓图时间
        final String personphotoUrl = bundle.getString("personphotoUrl");//驾驶人头像文件地址
        final int faceRecgMark = bundle.getInt("faceRecgMark");//是否先进行人脸识别
        // Read once here, before the camera opens, and captured by the callback for the upload
        // form.
        String userId = UserManger.getUserInfo().getData().getUserId();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 设置要适配的视图
        ViewGroup targetView = findViewById(android.R.id.content);
        ChangeView.changeViewSize(targetView, screenWidth, screenHeight);

        // Writes 2 under "TAG" with commit, so it is stored synchronously before the camera
        // launches.
        SharedPreferences preferences = getSharedPreferences("TAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TAG", 2);
        editor.commit();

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
                        File f = new File(bitmapPath);
                        try {
                            FileInputStream fis = new FileInputStream(f);
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);//转化为bitmap类型
                            fis.close();
                            // Downsampling comes before rotation; for example, a 1200x1600 capture
                            // is decoded at sample size (int)(1600/600) = 2 before it is turned.
                            bitmap = compressScale(bitmap);
                            int action;//动作，判断前后摄像头
                            SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
                            // 0, also the default after onDestroy clears the store, rotates by
                            // -90, 1 rotates by 90, and any other value skips rotation.
                            action = sharedPreferences.getInt("action", 0);
                            /*摄像头前后置调用*/
                            if (action == 0) {
                                //后置
                                bitmap = rotaingImageView(-90, bitmap);
                            } else if (action == 1) {
                                //前置
                                bitmap = rotaingImageView(90, bitmap);
                            }
                            String time = "";
                            // The stamped bitmap replaces the working one; the font size follows
                            // the screen size read in onCreate.
                            bitmap = ImageUtil.drawTextToRightBottom(TakefacePhotoScrollsActivity.this, bitmap, time, ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.organger), 5, 5);
                            //保存图片
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                            // The JPEG at quality 100 overwrites the captured file, which is the
                            // file returnResult then uploads.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            // Reached only when decoding and writing succeeded; either catch below
                            // finishes the activity with no result and no upload.
                            returnResult(f,sn,snapTime,userId,personphotoUrl,faceRecgMark);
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
        // Cleared before super.onDestroy, so a later capture starts from action 0, a -90 degree
        // turn.
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        super.onDestroy();
        SandriosCamera.sandriosCameraClear();
    }
    /*
    拍摄返回，并上传图片
     */
    private void returnResult(File file,Integer sn,String snapTime,String userId,String personphotoUrl,int faceRecgMark) {
        //file--》url
        Uri uri = Uri.fromFile(file);
        String fileUrl = uri.toString().substring(uri.toString().indexOf("///")+2);
        Intent result = new Intent();
        result.putExtra("url", fileUrl);//Uri数据类型是Parcelable类型不能直接带出，uri需要转成String类型
        // The result and finish come before the upload, so the caller gets only the local path;
        // the upload outcome arrives later by EventBus.
        setResult(1, result);
        finish();
        uploadImg(file,sn,snapTime,userId,personphotoUrl,faceRecgMark,fileUrl);
    }

    /**
     * Builds one multipart form and enqueues it. faceRecgMark 1 or 2 sends personphotoUrl as
     * photoUrl, 0 sends it empty, and any other value sends no request and posts no event. Each
     * event carries 2 as its first argument and the local url.
     */
    private void uploadImg(File file,Integer sn,String snapTime,String userId,String personphotoUrl,Integer faceRecgMark,String url) {
        MultipartBody multipartBody = null;
        MultipartBody.Builder multipartBodyBuilder = null;
        Request request;
        if(faceRecgMark==1||faceRecgMark==2){
            multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                // The image goes under userPImg with its file name, followed by the text fields
                // sn, userId, snapTime, photoUrl and faceRecgMark.
                multipartBodyBuilder.addFormDataPart("userPImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                multipartBodyBuilder.addFormDataPart("sn",sn.toString());
                multipartBodyBuilder.addFormDataPart("userId",userId);
                multipartBodyBuilder.addFormDataPart("snapTime",snapTime);
                multipartBodyBuilder.addFormDataPart("photoUrl",personphotoUrl);
                multipartBodyBuilder.addFormDataPart("faceRecgMark",faceRecgMark.toString());
            }
            multipartBody = multipartBodyBuilder.build();
            // Both branches post to the same endpoint; they differ only in the photoUrl field.
            request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "app/paper/uploadPaperImg").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                // A network failure is posted as a failed upload with code 0, which is neither of
                // the codes that end the exam, so subscribers offer another photo or report it.
                @Override
                public void onFailure(Call call, IOException e) {
                    EventBus.getDefault().post(new MessageEventTest1(2, false, url, 0, faceRecgMark, "上传失败"));
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole reply into memory; this callback runs on an OkHttp
                    // worker thread, so the EventBus posts come from a background thread.
                    String string = response.body().string();
                    LogUtils.e("上传成功", string);
                    UpPhotoBean upPhotoBean = parseReply(string);
                    // An unparseable body falls back to the HTTP status: a 502 page of HTML posts
                    // false with code 502 and the status message.
                    if (upPhotoBean == null) {
                        EventBus.getDefault().post(new MessageEventTest1(2, false, url, response.code(), faceRecgMark, response.message()));
                        return;
                    }
                    String data = upPhotoBean.getData();
                    int code = upPhotoBean.getCode();
                    String msg = upPhotoBean.getMsg();
                    // The reply's result flag, not the HTTP status, decides success; code and msg
                    // come from the reply either way.
                    if(upPhotoBean.isResult()){
                        EventBus.getDefault().post(new MessageEventTest1(2, true,url, code,faceRecgMark,msg));
                    }else{
                        LogUtils.e("上传空值",data);
                        EventBus.getDefault().post(new MessageEventTest1(2, false, url, code,faceRecgMark,msg));
                    }
                }
            });
        }else if(faceRecgMark==0){
            multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                multipartBodyBuilder.addFormDataPart("userPImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                multipartBodyBuilder.addFormDataPart("sn",sn.toString());
                multipartBodyBuilder.addFormDataPart("userId",userId);
                multipartBodyBuilder.addFormDataPart("snapTime",snapTime);
                // Without face comparison the stored photo address is not sent, but the field is
                // still present as an empty string.
                multipartBodyBuilder.addFormDataPart("photoUrl","");
                multipartBodyBuilder.addFormDataPart("faceRecgMark",faceRecgMark.toString());
            }
            multipartBody = multipartBodyBuilder.build();
            request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "app/paper/uploadPaperImg").post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure here also posts false with code 0 and a fixed message.
                    EventBus.getDefault().post(new MessageEventTest1(2, false, url, 0, faceRecgMark, "上传失败"));
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.e("上传成功", string);
                    UpPhotoBean upPhotoBean = parseReply(string);
                    if (upPhotoBean == null) {
                        EventBus.getDefault().post(new MessageEventTest1(2, false, url, response.code(), faceRecgMark, response.message()));
                        return;
                    }
                    String data = upPhotoBean.getData();
                    int code = upPhotoBean.getCode();
                    String msg = upPhotoBean.getMsg();
                    if(upPhotoBean.isResult()){
                        EventBus.getDefault().post(new MessageEventTest1(2, true,url, code,faceRecgMark,msg));
                    }else{
                        LogUtils.e("上传空值",data);
                        EventBus.getDefault().post(new MessageEventTest1(2, false, url, code,faceRecgMark,msg));
                    }
                }
            });
        }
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
        // A turn of 90 or -90 swaps the sides, so 600x450 becomes 450x600; filtering is on when
        // the matrix is applied.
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
        // Example: 1,500,000 bytes is 1464 KB, over the limit, so the bitmap is re-encoded at
        // quality 80; that result is decoded below only to read its size.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // This bounds-only decode returns null and fills just outWidth and outHeight.
        Bitmap bitmap_new = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;// 这里设置高度为600f
        float ww = 450f;// 这里设置宽度为450f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 2000x1500 gives be = (int)(2000/450) = 4; 1500x2000 gives (int)(2000/600) = 3.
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
        // The first stream was read to its end by the bounds pass, so this full decode uses a
        // fresh one and returns the downsampled pixels.
        bitmap_new = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap_new;
    }

    /** Parses the upload's reply; returns null when the body is not valid JSON. */
    private UpPhotoBean parseReply(String string) {
        try {
            // fastjson reports malformed JSON with an unchecked exception, so RuntimeException is
            // caught and the reply is logged before returning null.
            return JSON.parseObject(string, UpPhotoBean.class);
        } catch (RuntimeException ex) {
            LogUtils.e("上传空值", string);
            return null;
        }
    }
}
