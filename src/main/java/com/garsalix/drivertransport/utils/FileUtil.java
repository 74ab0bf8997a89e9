/*
 * Static helpers with no shared state that resolve a Uri to a file path, create a directory if it
 * is missing, insert a bitmap into the media gallery and test whether a date falls inside a range.
 */
package com.garsalix.drivertransport.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Date;

public class FileUtil {

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Reads the DATA column of the first row; a null cursor, an empty result or a missing
            // column all leave path null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) path = cursor.getString(index);
                }
                cursor.close();
            }
        }
        return path;
    }

    public static String checkDirPath(String dirPath) {
        // Null or empty gives ""; otherwise the same path comes back after any missing folders on
        // it are created.
        if (dirPath == null || dirPath.isEmpty()) return "";
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        return dirPath;
    }

    /** Returns the saved image's URI as a string, or null when the gallery could not store it. */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, System.currentTimeMillis() + ".jpg", null);
    }

    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both ends are excluded, so a nowTime equal to beginTime or endTime gives false.
        return nowTime.after(beginTime) && nowTime.before(endTime);
    }
}
