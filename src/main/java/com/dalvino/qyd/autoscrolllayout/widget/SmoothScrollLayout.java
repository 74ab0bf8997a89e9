/*
 * RecyclerView subclass that sets a vertical LinearLayoutManager in its constructor, so a layout
 * file using it needs no layout manager of its own.
 */
package com.dalvino.qyd.autoscrolllayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表自动平滑滚动
 */
public class SmoothScrollLayout extends RecyclerView {

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
