/*
 * Fades the given view in from fully transparent to fully opaque over three seconds, using a
 * one-shot alpha animation started directly on it.
 */
package com.garsalix.drivertransport.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtil {
    public  void setAlphaAnimation(View layout)
    {
        // 创建透明度渐变的Animation。
        AlphaAnimation alphaAni_One = new AlphaAnimation(0.0f, 1.0f);
        // 指定动画持续时间为3000ms。
        alphaAni_One.setDuration(3000);
        // 开始播放透明度渐变动画。
        layout.startAnimation(alphaAni_One);
    }
}
