/*
 * Captures a face photo with the Sandrios camera as soon as the screen opens, then shrinks,
 * rotates and stamps the image and writes it back over the captured file. It returns the file's
 * local path to the caller with result code 1. The same path goes into an upload through HelpUtil.
 * When faceRecgMark is 0, the uploaded URL is posted on EventBus as a MessageEvent; otherwise it
 * is first sent with photoUrl to the compareFace endpoint and the comparison outcome is posted
 * instead. The caller gets the path at once, and the upload or comparison outcome arrives later as
 * an event. The CameraSwitchView preferences read for rotation are cleared when the activity is
 * destroyed.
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PreJobCourseTakefacePhotoActivity extends AppCompatActivity {

    /**
     * Display size in pixels, captured in onCreate; it is used both to scale the layout and to
     * pick the stamp font size after capture.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_job_course_takeface_photo);


        Bundle extras = getIntent().getExtras();
        // getExtras() must be non-null. A faceRecgMark of 0 means upload only, and any other value
        // also triggers the face comparison against photoUrl.
        final int faceRecgMark = extras.getInt("faceRecgMark");
        final String photoUrl = extras.getString("photoUrl");//个人头像地址

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        ViewGroup contentLayout = findViewById(android.R.id.content);
        ChangeView.changeViewSize(contentLayout, screenWidth, screenHeight);
        // Stores 2 under key "TAG" in the "TAG" preferences file before the camera launches;
        // commit() writes synchronously.
        SharedPreferences preferences2 = getSharedPreferences("TAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences2.edit();
        editor.putInt("TAG", 2);
        editor.commit();
        // Launches the camera straight from onCreate with the picker hidden and cropping off; the
        // callback below runs once a capture completes.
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
                        String path = model.getPath();
                        File file = new File(path);
                        LogUtils.e("测试", "PreJobCourseTakefacePhotoActivityonComplete1: " + file.length());
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            // Decodes the full-size capture before compressScale reduces it; the
                            // file itself is later overwritten with the processed image.
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);
                            fis.close();
                            bitmap = compressScale(bitmap);
                            SharedPreferences preferences = getSharedPreferences("CameraSwitchView",
                                    Context.MODE_PRIVATE);
                            // Rotation depends on the saved camera switch state: 0 turns the image
                            // -90 degrees, 1 turns it 90, and any other value leaves it unrotated.
                            // An absent key reads as 0.
                            int anInt = preferences.getInt("action", 0);
                            if (anInt == 0) {
                                bitmap = rotaingImageView(-90, bitmap);
                            } else if (anInt == 1) {
                                bitmap = rotaingImageView(90, bitmap);
                            }
                            // Font size for the bottom-right stamp derives from the screen size;
                            // the stamp sits 5 px in from the right and bottom edges in the
                            // organger colour.
                            int adjustFontSize = ChangeView.adjustFontSize(screenWidth, screenHeight);
                            Bitmap markBit = ImageUtil.drawTextToRightBottom(PreJobCourseTakefacePhotoActivity.this
                                    , bitmap, "", adjustFontSize, getResources().getColor(R.color.organger), 5, 5);
                            // Writes the stamped bitmap back over the original capture file at
                            // JPEG quality 100, so the returned path points to the processed
                            // image.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            try {
                                markBit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }

                            LogUtils.e("测试", "PreJobCourseTakefacePhotoActivityonComplete2: " + file.length());
                            // Reached only if every step above succeeds. After any exception no
                            // result is set and the activity closes.
                            returnResult(file, faceRecgMark, photoUrl);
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
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
        SandriosCamera.sandriosCameraClear();
    }

    private void returnResult(final File file, final int faceRecgMark, final String photoUrl) {
        Uri uri = Uri.fromFile(file);
        String s = uri.toString();
        final String substring = s.substring(s.indexOf("///") + 2);
        // The upload runs asynchronously and reports through EventBus, so the activity can set its
        // result and finish without waiting for it.
        uploadFile(this, file, 0, substring, faceRecgMark, photoUrl);
        Intent intent = new Intent();
        intent.putExtra("url", substring);
        // Result code 1, with the extra "url" holding the local path.
        setResult(1, intent);
        finish();
    }


    /**
     * 旋转图片
     *
     * @param angle
     * @param bitmap
     * @return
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
     * Re-encodes the bitmap as JPEG in memory, dropping to quality 80 when the quality-100
     * encoding exceeds 1024 KB. It then decodes it again with an inSampleSize chosen so the longer
     * side nears 450 px wide or 600 px tall.
     */
    public static Bitmap compressScale(Bitmap bitmap) {


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length / 1024;
        if (size > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        //开始读入图片，此时把options.inJustDecodeBounds 设为true
        newOpts.inJustDecodeBounds = true;
        // The first pass reads only the dimensions into newOpts, so no pixels are allocated.
        Bitmap bitmaper = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;//高度上限
        float ww = 450f;//宽度上限
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // For a 1920x1080 image the width branch applies: 1920 / 450 = 4.27, truncated to 4. For
        // 1080x1920 the height branch gives 1920 / 600 = 3.2, so 3. A square image matches neither
        // branch and stays at 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmaper = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmaper;
    }

    /**
     * Uploads the processed file. The url argument is the local path, echoed in every MessageEvent
     * so listeners can match the event to the photo.
     */
    public void uploadFile(Context context,  final File file,
                           final int fileType, final String url,final int faceRecgMark,final String photoUrl) {
        LogUtils.e("测试", "uploadFile: " + context + " " + faceRecgMark);
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean writer) {
                String objectAcsUrl = writer.getData().getObjectAcsUrl();
                // With faceRecgMark 0 the upload itself is the final outcome; any other value
                // hands the uploaded URL to compareFace.
                if (faceRecgMark == 0) {
                    EventBus.getDefault().post(new MessageEvent(true,objectAcsUrl,url,writer.getCode(),faceRecgMark,writer.getMsg()));
                }else{
                    compareFace(objectAcsUrl,photoUrl,faceRecgMark,url);
                }
            }

            @Override
            public void onFail(String msg, WriterBean writer) {
                // An upload failure is posted with code 4 and the upload's message, and no
                // comparison is attempted.
                EventBus.getDefault().post(new MessageEvent(false,"",url,4,faceRecgMark,msg));
            }

        });

    }

    /**
     * Sends the uploaded image URL, the profile photo address and faceRecgMark as a JSON body to
     * the compareFace endpoint, then turns the reply into a MessageEvent.
     */
    public void compareFace(String imgPath,String headImg,final int faceRecgMark,final String  url){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imgPath", imgPath);
            jsonObject.put("headImg",headImg);
            jsonObject.put("faceRecgMark",faceRecgMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "app/compareFace");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        XUtil.http().post(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                // The server's result flag, data, code and message are forwarded unchanged.
                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(),compareFaceBean.getData(),url,compareFaceBean.getCode(),faceRecgMark,compareFaceBean.getMsg()));
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server error is reported like an upload failure, with code 4 and a
                // message asking for a clear, complete face photo and a valid profile photo.
                EventBus.getDefault().post(new MessageEvent(false,"",url,4,faceRecgMark,"请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
            }
            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }
            @Override
            public void onFinished() {

            }
        });
    }



}
