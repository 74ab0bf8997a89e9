package com.android.frame.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Routes clicks of views marked clickable in a layout, which the screen's code never wires itself,
 * to the screen's onClick(View).
 */
public class ClickWiring {
    public static void wire(View view, View.OnClickListener listener) {
        if (view == null) return;
        if (view.getId() != View.NO_ID && view.isClickable() && !view.hasOnClickListeners()
                && !(view instanceof AdapterView)) {
            view.setOnClickListener(listener);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) wire(group.getChildAt(i), listener);
        }
    }
}
