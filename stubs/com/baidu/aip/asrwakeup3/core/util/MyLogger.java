/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class MyLogger {
    public static final int INFO = 0;
    private static Handler handler;

    public static void setHandler(Handler h) {
        handler = h;
    }

    public static void info(String message) {
        Log.i("MyLogger", message);
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = INFO;
            msg.obj = message + "\n";
            handler.sendMessage(msg);
        }
    }
}
