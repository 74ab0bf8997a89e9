/*
 * Runtime permission requests keyed by index. The request code picks one permission from
 * PERMISSIONS and is also passed to Android as the request code, so the answer can be matched when
 * it returns.
 */
package com.garsalix.drivertransport.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * The order is part of the contract: index 0 is RECORD_AUDIO, and index 2 is
     * ACCESS_FINE_LOCATION. Reordering changes what every caller's code asks for.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * requestCode indexes PERMISSIONS (4 is the camera).
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant, boolean showRationale) {
        // A null activity or an out-of-range code returns silently, and no callback is ever made.
        if (activity == null || requestCode < 0 || requestCode >= PERMISSIONS.length) return;
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the callback runs at once on the calling
            // thread.
            grant.onPermissionGranted(requestCode);
        } else {
            // Otherwise the system dialog is shown, and grant is not called. The result arrives in
            // the activity's onRequestPermissionsResult with this requestCode.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
