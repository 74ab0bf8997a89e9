/*
 * Checks whether camera 0 can be used by opening it and setting a 90-degree display orientation,
 * then releases it before returning.
 */
package com.garsalix.drivertransport.utils;

import android.hardware.Camera;

public class CameraCanUseUtils {

    @SuppressWarnings("deprecation")
    public static boolean isCameraCanUse(){
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
        }catch (Exception e){
            canUse = false;
        }
        // This also runs when setDisplayOrientation threw after a successful open, so a camera
        // opened here is released before returning.
        if(mCamera != null){
            mCamera.release();
        }
        return canUse;
    }


}
