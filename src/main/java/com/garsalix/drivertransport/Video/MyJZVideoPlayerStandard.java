/*
 * Extends the cn.jzvd JzvdStd player so other code can read its poster view and latest state from
 * public fields. Each state callback runs the library's own handling first and only then stores
 * the state number.
 */
package com.garsalix.drivertransport.Video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The course video player view. The screens read the cover image as thumbImageView and the player
 * state as currentState, numbered normal 0, preparing 1, changing url 2, playing 3, pause 5,
 * complete 6, error 7.
 */
public class MyJZVideoPlayerStandard extends JzvdStd {
    public ImageView thumbImageView;
    /**
     * Holds -1 until the first state callback; none of the callbacks below stores 4.
     */
    public int currentState = -1;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
        // Both constructors point thumbImageView at the same object as posterImageView, so either
        // name reaches the one view.
        thumbImageView = posterImageView;
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        currentState = 0;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        currentState = 1;
    }

    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
        currentState = 2;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        currentState = 3;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        currentState = 5;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        currentState = 6;
    }

    @Override
    public void onStateError() {
        super.onStateError();
        currentState = 7;
    }
}
