/* Stand-in for the yc video player library: a plain player over the platform VideoView. */
package com.yc.video.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.yc.video.ui.view.BasisVideoController;

public class VideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private BasisVideoController controller;
    private String url;
    private int screenScaleType;
    private int position;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only stored: the VideoView is not rescaled, whereas the library scales the video to this
     * type.
     */
    public void setScreenScaleType(int type) {
        screenScaleType = type;
    }

    public void start() {
        if (url == null) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        if (controller != null) {
            controller.onPlayStarted();
        }
    }

    public void pause() {
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void resume() {
        if (url != null && !videoView.isPlaying()) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    /** No full-screen mode here, so back is never consumed. */
    public boolean onBackPressed() {
        return false;
    }
}
