// Stand-in for SandriosCamera (com.sandrios.sandriosCamera): takes one photo with the device's camera app
// (ACTION_IMAGE_CAPTURE), saves the returned picture as a JPEG in the cache and hands its path to the callback.
package com.sandrios.sandriosCamera.internal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SandriosCamera {
    private static final String TAG = "sandrios_camera_request";
    private static final int REQUEST_CAPTURE = 0x5a1;
    private static CameraCallback callback;
    private static SandriosCamera instance;
    private FragmentActivity activity;
    private int mediaAction;

    public interface CameraCallback {
        void onComplete(CameraOutputModel model);
    }

    public static SandriosCamera with(FragmentActivity activity) {
        if (instance == null) instance = new SandriosCamera();
        instance.activity = activity;
        return instance;
    }

    public static void sandriosCameraClear() {
        callback = null;
        instance = null;
    }

    /**
     * Empty in this stub, as are the cropping, picker-type and video-size setters, unlike the
     * library, whose own camera screen honours them.
     */
    public SandriosCamera setShowPicker(boolean showPicker) {
        return this;
    }

    public SandriosCamera setShowPickerType(int type) {
        return this;
    }

    public SandriosCamera setMediaAction(int mediaAction) {
        this.mediaAction = mediaAction;
        return this;
    }

    public SandriosCamera enableImageCropping(boolean enable) {
        return this;
    }

    public SandriosCamera setVideoFileSize(int sizeMb) {
        return this;
    }

    public void launchCamera(CameraCallback cameraCallback) {
        callback = cameraCallback;
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    public static class RequestFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_CAPTURE || resultCode != Activity.RESULT_OK || data == null || callback == null) return;
            Bundle extras = data.getExtras();
            // With no EXTRA_OUTPUT the camera app returns only a small thumbnail here, so the
            // saved JPEG is that reduced picture.
            Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
            if (bitmap == null) return;
            File file = new File(requireContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                return;
            }
            callback.onComplete(new CameraOutputModel(instance == null ? 0 : instance.mediaAction, file.getPath()));
        }
    }
}
