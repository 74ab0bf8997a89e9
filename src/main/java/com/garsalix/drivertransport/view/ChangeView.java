package com.garsalix.drivertransport.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fits layouts drawn for a 720 px wide screen to the current screen.
 */
public class ChangeView {
    private static final float DESIGN_WIDTH = 720f;

    /**
     * Text size in sp for marks drawn on photos, growing with the screen width.
     */
    public static int adjustFontSize(int screenWidth, int screenHeight) {
        return Math.max(10, Math.round(16 * Math.min(screenWidth, screenHeight) / DESIGN_WIDTH));
    }

    /**
     * Scales fixed sizes and text sizes of the whole view tree by screenWidth / 720.
     */
    public static void changeViewSize(ViewGroup viewGroup, int screenWidth, int screenHeight) {
        float scale = Math.min(screenWidth, screenHeight) / DESIGN_WIDTH;
        if (viewGroup == null || scale == 1f) return;
        scale(viewGroup, scale);
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scale(group.getChildAt(i), scale);
        }
    }
}
