/*
 * Runs process-wide setup. onCreate publishes the application context and the default
 * SharedPreferences through static fields, installs the Logger adapter, and registers the app with
 * the picture selector as its IApp. It also configures LoadSir's error, empty and loading
 * callbacks, with loading as the default. The static initialiser sets SmartRefreshLayout's default
 * header and footer before any layout exists. The class supplies the picture selector with a
 * Glide-backed engine and lazily holds one PhotoUploadController.
 */
package com.dalvino.qyd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.frame.application.BaseApplication;
import com.dalvino.qyd.adapter.pictureselector.GlideEngine;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.uploadservice.model.PhotoUploadController;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyApplication extends BaseApplication implements IApp {

    /**
     * These statics stay null until onCreate runs, so nothing may read them earlier in the
     * process.
     */
    public static Context mApplicationContext;
    public static SharedPreferences mPreferences;
    private static MyApplication instance;
    private PhotoUploadController photoUploadController;

    static {
        // The app's SmartRefreshLayouts declare no header or footer of their own; without these a
        // pull shows nothing and load-more never fires.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Despite its name it creates nothing: it returns the instance stored in onCreate, or null
     * before that.
     */
    public static Context newInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mApplicationContext = getApplicationContext();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // PictureAppMaster calls back into getAppContext and getPictureSelectorEngine, so this
        // registration has to happen before the selector is used.
        PictureAppMaster.getInstance().setApp(this);
        // With LoadingCallback as the default, each page registered with LoadSir starts in the
        // loading state until its code switches it.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    public void submitPolicyGrantResult() {
        // Reports a granted privacy policy (true) to MobSDK.
        MobSDK.submitPolicyGrantResult(true);
    }

    /**
     * synchronized so concurrent first calls create only one controller; every later call returns
     * that same object.
     */
    public synchronized PhotoUploadController getPhotoUploadController() {
        if (photoUploadController == null) photoUploadController = new PhotoUploadController();
        return photoUploadController;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new anonymous engine wrapper is returned per call, but createEngine always hands back
        // the GlideEngine singleton.
        return new PictureSelectorEngine() {
            @Override
            public ImageEngine createEngine() {
                return GlideEngine.createGlideEngine();
            }

            @Override
            public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
                // Returning null means the application supplies no global result listener.
                return null;
            }
        };
    }
}
