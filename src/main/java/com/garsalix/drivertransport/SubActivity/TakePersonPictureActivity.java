/*
 * Opens the camera as soon as the screen is created, processes the captured image and uploads it
 * as the user's head photo. onComplete scales and rotates the bitmap, writes it over the captured
 * file and passes the file to uploadImg, which posts a multipart form asynchronously. Every
 * outcome ends in returnResult on the UI thread, and a successful URL is first saved to the
 * StaticData preferences.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.BufferedOutputStream;
import java.io.File;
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

/**
 * 重新拍摄个人头像：拍照后上传为头像(wx/uploadOfHeadPhoto)，结果码1带"url"为新头像地址，2为上传失败
 */
public class TakePersonPictureActivity extends AppCompatActivity {
    /**
     * Content type of the uploaded file part.
     */
    private static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
    /**
     * One client per activity instance, used for the single upload.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeface_photo);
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
                        File file = new File(model.getPath());
                        try {
                            // The image work is done inside the camera callback, using static
                            // helpers of PreJobCourseTakefacePhotoActivity.
                            Bitmap bitmap = PreJobCourseTakefacePhotoActivity.compressScale(BitmapFactory.decodeFile(file.getPath()));
                            // A saved action of 0, which is also the default, rotates by -90; 1
                            // rotates by +90; any other value leaves the bitmap as it is.
                            int action = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).getInt("action", 0);
                            if (action == 0) {
                                bitmap = PreJobCourseTakefacePhotoActivity.rotaingImageView(-90, bitmap);
                            } else if (action == 1) {
                                bitmap = PreJobCourseTakefacePhotoActivity.rotaingImageView(90, bitmap);
                            }
                            // Writes over the captured file, so the upload sends the processed
                            // JPEG and not the raw capture.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            uploadImg(file, UserManger.getUserInfo().getData().getUserId());
                        } catch (IOException e) {
                            returnResult(2, null);
                        }
                    }
                });
    }

    private void uploadImg(File file, String userId) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_JPG, file))
                .addFormDataPart("userId", userId)
                .build();
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();
        // enqueue runs these callbacks on an OkHttp background thread, which is why returnResult
        // switches to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                returnResult(2, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UpPhotoBean upPhotoBean = JSON.parseObject(response.body().string(), UpPhotoBean.class);
                // A body that parses to null, or has no data URL, counts as a failure (code 2).
                String imgUrl = upPhotoBean == null ? null : upPhotoBean.getData();
                if (imgUrl == null || imgUrl.isEmpty()) {
                    returnResult(2, null);
                    return;
                }
                // The new URL is saved before returning, so personphotoUrl can be read from these
                // preferences afterwards.
                SharedPreferences.Editor editor = getSharedPreferences("StaticData", MODE_PRIVATE).edit();
                editor.putString("personphotoUrl", imgUrl);
                editor.commit();
                returnResult(1, imgUrl);
            }
        });
    }

    private void returnResult(final int code, final String url) {
        // Posts to the main thread, because the network callbacks call this from a background
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // url is null on failure. Codes 1 and 2 are neither RESULT_OK nor RESULT_CANCELED.
                intent.putExtra("url", url);
                setResult(code, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the CameraSwitchView preferences, so a saved action does not carry over to the
        // next launch of this screen.
        SharedPreferences.Editor editor = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
        // The library's cleanup runs after the activity's own teardown.
        SandriosCamera.sandriosCameraClear();
    }
}
