/*
 * A process-wide singleton holding one string. Any caller can set it and any later caller reads
 * the last value, which stays null until set.
 */
package com.garsalix.drivertransport.utils;

public class IntentUtils {
    private static IntentUtils instance;
    private String bitmap;

    public static synchronized IntentUtils getInstance() {
        if (instance == null) instance = new IntentUtils();
        return instance;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
