/*
 * ViewFlipper that starts flipping by itself once attached and moves to the next child every 3000
 * ms, which is 3 seconds.
 */
package com.dalvino.qyd.autoscrolllayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 子项自下而上轮播
 */
public class VerticalScrollLayout extends ViewFlipper {

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setAutoStart(true);
    }
}
