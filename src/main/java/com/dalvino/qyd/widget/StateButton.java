/*
 * A blue button with rounded corners, built entirely in code. The constructor sets a background
 * and a text color that change with the button's state, and a default label, so no drawable or
 * color resources are needed.
 */
package com.dalvino.qyd.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner radius of 4dp in pixels, so at density 3.0 it is 12px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the disabled entry must come
        // first and the empty state set must come last as the catch-all.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFDFE0E7, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(0xFF1F6FD9, radius));
        background.addState(new int[]{}, shape(0xFF3384F3, radius));
        setBackground(background);
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0xFF888888, Color.WHITE}));
        // The default label is used only when the layout gave no text.
        if (getText().length() == 0) setText("发送");
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
