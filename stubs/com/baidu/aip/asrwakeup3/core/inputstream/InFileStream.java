/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.inputstream;

import android.content.Context;

public class InFileStream {
    private static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
