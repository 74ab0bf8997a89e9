/*
 * A custom View that draws count numbers stacked in equal cells down its height. It turns touch
 * positions back into those numbers for an OnTouchLister, which gets onTouch for each down or move
 * event and up when the finger lifts or the gesture is cancelled. count has to be set above zero
 * before the view draws or reacts.
 */
package com.garsalix.drivertransport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index strip of question numbers 1..count; touching it reports the number under the
 * finger, and lifting the finger reports up().
 */
public class CustomView extends View {

    /**
     * onTouch can fire many times per drag, even with the same number.
     */
    public interface OnTouchLister {
        void onTouch(int position);

        void up();
    }

    private int count;
    private OnTouchLister lister;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setOnTouchMyLister(OnTouchLister lister) {
        this.lister = lister;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // Each number gets an equal slice of the height; 400 px and 20 numbers give 20 px cells.
        float cell = (float) getHeight() / count;
        // The text is the smaller of 80% of the cell and 60% of the view width, so it fits both
        // ways.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.6f));
        for (int i = 0; i < count; i++) {
            // The baseline sits at 80% down each cell, leaving room for the glyph above it.
            canvas.drawText(String.valueOf(i + 1), getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count <= 0) {
            // Returning false leaves the touch unconsumed, so no later events of the gesture
            // arrive.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (lister != null) {
                lister.up();
            }
            return true;
        }
        // Cell index plus one. With 20 px cells, y = 45 gives 2, so position 3.
        int position = (int) (event.getY() / ((float) getHeight() / count)) + 1;
        // A drag above or below the view still reports 1 or count.
        position = Math.max(1, Math.min(count, position));
        if (lister != null) {
            lister.onTouch(position);
        }
        return true;
    }
}
