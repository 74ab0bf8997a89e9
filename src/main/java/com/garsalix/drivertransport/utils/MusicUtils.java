/*
 * Formats a millisecond duration as a zero-padded "hh:mm:ss" string, for example 3725000 ms gives
 * "01:02:05".
 */
package com.garsalix.drivertransport.utils;

public class MusicUtils {

    public static String getTime(int duration) {
        // Hours are not wrapped, so 100 hours or more produces three or more digits.
        String sec = duration / 1000 / 3600 + "";
        String min = duration / 1000 / 60 % 60 + "";
        String sen = duration / 1000 % 60 + "";

        if (sec.length() < 2) {
            sec = "0" + sec;
        }

        if (min.length() < 2) {
            min = "0" + min;
        }

        if (sen.length() < 2) {
            sen = "0" + sen;
        }

        return sec + ":" + min + ":" + sen;
    }
}
