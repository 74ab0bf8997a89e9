/*
 * A custom View drawing a progress ring. setProgress clamps the value and asks for a redraw.
 * onDraw then sizes the stroke and text from the view's smaller side, draws a gray full circle as
 * the track and a blue arc over it from the top, and centers the percentage text.
 */
package com.garsalix.drivertransport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0-100) and shows the percentage in its middle.
 */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side with a 4 px floor, so a 200 px view gets 20
        // px.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 10f);
        // The oval is inset by half the stroke so the outer edge of the ring is not clipped.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(31, 128, 196));
        // Starts at -90 degrees, the top, and sweeps clockwise. Progress 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        String text = progress + "%";
        // x centers by the measured width. Subtracting half of descent plus ascent centers the
        // glyphs vertically around the middle.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
