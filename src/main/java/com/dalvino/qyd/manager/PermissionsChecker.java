/*
 * Keeps the application context rather than the passed one, so holding this object does not keep
 * an activity alive.
 */
package com.dalvino.qyd.manager;

import android.content.Context;

/**
 * 权限检查
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }
}
