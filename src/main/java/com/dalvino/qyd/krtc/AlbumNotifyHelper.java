/*
 * Removes an image or a video in two steps: first its media store row, matched on the file path,
 * then the file on disk. `scanFile` asks the media scanner to index a path.
 */
package com.dalvino.qyd.krtc;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

/**
 * 删除相册中的截图、录屏文件，并通知媒体库刷新
 */
public class AlbumNotifyHelper {

    public static void deletePicture(String path, Context context) {
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
        // Removing only the row would leave the file on disk, and removing only the file would
        // leave a stale gallery entry.
        new File(path).delete();
    }

    public static void deleteVideo(String path, Context context) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{path});
        new File(path).delete();
    }

    public static void scanFile(Context context, String path) {
        // With null MIME types the scanner infers the type from the file, and with a null callback
        // it reports nothing back.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
