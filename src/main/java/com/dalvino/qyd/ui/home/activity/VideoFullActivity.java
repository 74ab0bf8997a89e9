/*
 * Plays one video full screen from the "videoPath" intent extra. initView checks the path, makes
 * the status bar translucent, lets the window extend into a display cutout, then wires a
 * BasisVideoController with a thumbnail to the VideoPlayer and starts playback. The activity
 * lifecycle callbacks resume, pause and release that same player, and the back key is offered to
 * the player first.
 */
package com.dalvino.qyd.ui.home.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvino.qyd.R;
import com.dalvino.qyd.ui.base.BaseNewActivity;
import com.dalvino.qyd.util.Toastutil;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoViewManager;
import com.yc.video.ui.view.BasisVideoController;

/**
 * 全屏视频播放
 */
public class VideoFullActivity extends BaseNewActivity implements View.OnClickListener {


    private VideoPlayer mVideoPlayer;
    String videoPath = null;


    @Override
    protected void onResume() {
        super.onResume();
        // mVideoPlayer stays null when initView returned early on an empty path, so every
        // lifecycle hook here and the back handler check it first.
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed returns true when it consumed the key, and only otherwise
        // does the activity handle back as usual.
        if (mVideoPlayer == null || !mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void initView() {

        videoPath = getIntent().getStringExtra("videoPath");
        // A null or empty path ends setup after a toast, leaving the screen open without a player.
        if (TextUtils.isEmpty(videoPath)) {
            Toastutil.showToast(this, "视频连接异常无法播放");
            return;

        }

        StateAppBar.translucentStatusBar(this, true);
        adaptCutoutAboveAndroidP();
        mVideoPlayer = findViewById(R.id.video_player);

        findViewById(R.id.iv_stop_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置布局
        BasisVideoController controller = new BasisVideoController(this);
        //允许移动网络播放
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        // The controller's thumbnail view is filled from the same videoPath before playback
        // starts, showing the app_color_f6f6f6 placeholder while it loads.
        Glide.with(this)
                .load(videoPath)
                .fitCenter()
                .placeholder(R.color.app_color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(controller.getThumb());
        //设置视频标题
        controller.setTitle("");
        //设置控制器
        mVideoPlayer.setController(controller);

        //设置视频地址
        mVideoPlayer.setUrl(videoPath);
        //设置适配屏幕
        mVideoPlayer.setScreenScaleType(0);
        //开始播放
        mVideoPlayer.start();

    }

    private void adaptCutoutAboveAndroidP(){
        // android 9.0 上适配刘海屏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 全屏模式下：视图覆盖刘海区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_full_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
