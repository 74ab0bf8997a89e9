/*
 * True if dir is already a directory or mkdirs creates it; null gives false.
 */
package com.base.httplibray.okhttp.io;

import java.io.File;

public class FileUtils {

    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
