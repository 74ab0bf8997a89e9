/*
 * Requests runtime permissions when an activity is created on Android 6.0 or later. Subclasses
 * name the permissions by overriding onRequestPermissions; each one not yet granted is gathered,
 * and all of them are requested together in one call.
 */
package com.dalvino.qyd.ui.home.activity.shp.map;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配6.0权限申请
 */
public abstract class AbsActivity extends AppCompatActivity {

    private static final int PERMISSIONS_REQUEST_CODE = 39423;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //6.0以上版本权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        }
    }

    private void requestPermission() {
        String[] permissions = onRequestPermissions();
        if (permissions != null) {
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            // If every listed permission is already granted, no request is made.
            if (deniedPermissions.size() > 0) {
                requestPermissions(deniedPermissions.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
            }
        }
    }

    /**
     * 权限申请，子类可重写
     */
    protected String[] onRequestPermissions() {
        // The default null means nothing is requested.
        return null;
    }

}
