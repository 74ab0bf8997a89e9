/*
 * Holds one process-wide countdown value, creating the instance on the first `getInstance` call.
 * `getInstance` is synchronized, so concurrent first calls still create only one. The time reads 0
 * until `setTime` runs.
 */
package com.dalvino.qyd.model.home;

/**
 * 进程内共享的验证码倒计时剩余时间（毫秒）
 */
public class LazySingleton {
    private static LazySingleton instance;
    private long time;

    private LazySingleton() {
    }

    public static synchronized LazySingleton getInstance() {
        if (instance == null) {
            instance = new LazySingleton();
        }
        return instance;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
