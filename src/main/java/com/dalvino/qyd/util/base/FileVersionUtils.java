/*
 * Picks a base directory for files: when SdkVersionUtils.isR() holds, the first app-specific
 * external files directory for directoryType; otherwise the external storage root, with
 * directoryType ignored.
 */
package com.dalvino.qyd.util.base;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;

public class FileVersionUtils {

    public static File getFileVersion(Context context, String directoryType) {

        File file;
        if (SdkVersionUtils.isR()) {
            file = ContextCompat.getExternalFilesDirs(context, directoryType)[0];
        } else {
            file = Environment.getExternalStorageDirectory();
        }

        return file;

    }
}
