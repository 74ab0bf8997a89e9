/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    /**
     * This stub checks only the recording permission and, offline, the decoder key; the SDK demo's
     * checker also examines app keys, network permission and native libraries.
     */
    public void checkAsr(Map<String, Object> params) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            errors.append("缺少录音权限 RECORD_AUDIO\n");
        }
        if (enableOffline && !params.containsKey("decoder")) {
            errors.append("离线识别缺少 decoder 参数\n");
        }
        Message msg = handler.obtainMessage(100, this);
        handler.sendMessage(msg);
    }

    public synchronized String obtainErrorMessage() {
        return errors.length() == 0 ? "集成自动排查工具： 恭喜没有检测到任何问题" : errors.toString();
    }
}
