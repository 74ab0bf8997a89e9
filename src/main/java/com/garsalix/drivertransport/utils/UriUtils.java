/*
 * Returns a content Uri for a file via FileProvider under a fixed authority. FileProvider throws
 * IllegalArgumentException for a file outside its configured paths.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 封装了对Uri的操作，通过FileProvider获取文件的Uri
 */
public class UriUtils {

    /**
     * 从File文件直接得到uri地址
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.garsalix.drivertransport.jybFileProvider", file);
    }
}
