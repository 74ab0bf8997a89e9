// Stands in for the TedPermission library's PermissionListener: told whether the asked permissions are held.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
