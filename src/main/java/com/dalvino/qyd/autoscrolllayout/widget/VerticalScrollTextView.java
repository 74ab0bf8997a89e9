/*
 * TextSwitcher whose factory builds a plain TextView for each child slot it needs, so setText can
 * be called right after construction.
 */
package com.dalvino.qyd.autoscrolllayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * 文字自下而上切换
 */
public class VerticalScrollTextView extends TextSwitcher {

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> new TextView(context));
    }
}
