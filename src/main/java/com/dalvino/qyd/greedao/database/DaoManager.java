/*
 * Lazily opens the local database qyd.db and keeps one DaoSession for the whole process.
 */
package com.dalvino.qyd.greedao.database;

import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.greedao.gen.DaoMaster;
import com.dalvino.qyd.greedao.gen.DaoSession;

/**
 * 数据库的唯一会话，首次使用时以应用上下文打开
 */
public class DaoManager {
    private static final String DB_NAME = "qyd.db";
    private static volatile DaoManager instance;
    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        // Double-checked locking: because the field is volatile, a thread that sees a non-null
        // instance also sees a fully built manager.
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            // Needs MyApplication.mApplicationContext, so it must not run before the application's
            // onCreate. With DevOpenHelper, raising the schema version drops and recreates the
            // tables.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.mApplicationContext, DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
