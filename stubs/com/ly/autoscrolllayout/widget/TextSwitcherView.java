// Stands in for the autoscrolllayout library's TextSwitcherView: a TextSwitcher whose texts come
// up one after another.
package com.ly.autoscrolllayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

public class TextSwitcherView extends TextSwitcher {

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> new TextView(context));
        setInAnimation(context, android.R.anim.slide_in_left);
        setOutAnimation(context, android.R.anim.slide_out_right);
    }
}
