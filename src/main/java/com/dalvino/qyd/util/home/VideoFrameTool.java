package com.dalvino.qyd.util.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用Glide取视频某一帧作为缩略图
 */
public class VideoFrameTool {
    private static final VideoFrameTool INSTANCE = new VideoFrameTool();

    public static VideoFrameTool getInstance() {
        return INSTANCE;
    }

    /**
     * @param frameTimeMicros 取帧的时间点（微秒）
     * @param radius 圆角（px）
     */
    public void loadFirstWithGlide(Context context, String videoPath, ImageView imageView, long frameTimeMicros, int radius) {
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
        Glide.with(context).load(videoPath).apply(options).into(imageView);
    }
}
