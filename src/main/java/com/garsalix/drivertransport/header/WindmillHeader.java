/*
 * Builds a horizontal row in code with a 28dp Windmill view and a TextView, padded by 12dp. The
 * pull-to-refresh frame drives it through the PtrUIHandler callbacks: pulling sets the windmill's
 * rotation and the prompt text, the start of a refresh sets refreshing and starts spin, and reset
 * or completion clears the flag so that spin stops at its next step.
 */
package com.garsalix.drivertransport.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a windmill that turns as the list is pulled and while it refreshes,
 * with a line of state text beside it.
 */
public class WindmillHeader extends LinearLayout implements PtrUIHandler {
    private final Windmill windmill;
    private final TextView text;
    /**
     * Shared with the inner Windmill, whose spin loop keeps going only while this is true.
     */
    private boolean refreshing;

    public WindmillHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        windmill = new Windmill(context);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        addView(windmill, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setTextColor(Color.DKGRAY);
        addView(text);
        text.setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refreshing = false;
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Must be set before spin is called, because spin checks it first and would otherwise
        // return at once.
        refreshing = true;
        text.setText("正在刷新...");
        windmill.spin();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        refreshing = false;
        text.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The pull distance in pixels becomes degrees, so a 90 px pull turns the windmill a
        // quarter turn.
        windmill.setRotation(ptrIndicator.getCurrentPosY());
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // While the finger is down in the prepare state, the text switches once the pull
            // reaches the frame's refresh offset and switches back when it drops below.
            text.setText(ptrIndicator.getCurrentPosY() >= frame.getOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }

    private class Windmill extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Windmill(Context context) {
            super(context);
            paint.setColor(0xFF1F80C4);
        }

        /**
         * Turns 30° every 60 ms by reposting itself, one full turn per 720 ms, and stops once
         * refreshing is false, leaving the last angle in place.
         */
        void spin() {
            if (refreshing) {
                setRotation(getRotation() + 30);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spin();
                    }
                }, 60);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = Math.min(cx, cy);
            // Draws four blades rotated 90° apart, each a rectangle from the centre out to radius
            // r and r/4 tall; at 28dp and density 2, r is 28 px and each blade is 28×7 px.
            for (int i = 0; i < 4; i++) {
                canvas.save();
                canvas.rotate(90 * i, cx, cy);
                canvas.drawRect(cx, cy - r / 4, cx + r, cy, paint);
                canvas.restore();
            }
        }
    }
}
