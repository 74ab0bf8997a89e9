/*
 * Computes everything in onDraw from dataList and sweepFraction. setDataList swaps the list and
 * redraws, while startAnimation moves sweepFraction from 0 to 1 so that all slices grow together
 * clockwise from the top.
 */
package com.garsalix.drivertransport.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: one slice per entry in its share of the total, with a legend of names, values and
 * percentages beside it.
 */
public class NewPieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieDataEntity> dataList = new ArrayList<>();
    /**
     * Starts at 1 so a chart drawn without startAnimation shows full slices.
     */
    private float sweepFraction = 1f;

    public NewPieChart(Context context) {
        super(context);
    }

    public NewPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            sweepFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieDataEntity e : dataList) total += e.getValue();
        float density = getResources().getDisplayMetrics().density;
        // The diameter is the smaller of half the width and the full height, less 8dp. For
        // example, 600×200 px at density 2 gives min(300, 200) − 16 = 184 px, so the oval spans x
        // 16–200 and y 8–192.
        float size = Math.min(getWidth() / 2f, getHeight()) - 8 * density;
        oval.set(8 * density, (getHeight() - size) / 2, 8 * density + size, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        // An empty list or a zero total would divide by zero below, so a grey disc is drawn and
        // each legend percent reads 0%.
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, paint);
        } else {
            float start = -90;
            for (PieDataEntity e : dataList) {
                // Values 30 and 10 give a total of 40, so the sweeps are 270° and 90° at full
                // fraction and half of those at 0.5.
                float sweep = 360f * e.getValue() / total * sweepFraction;
                paint.setColor(e.getColor());
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setTextSize(12 * density);
        float x = oval.right + 16 * density;
        float y = oval.top + 16 * density;
        for (PieDataEntity e : dataList) {
            paint.setColor(e.getColor());
            canvas.drawRect(x, y - 10 * density, x + 10 * density, y, paint);
            paint.setColor(Color.DKGRAY);
            // Each percent is rounded on its own, so values 1, 1 and 1 each show 33% and the
            // legend need not sum to 100.
            String percent = total <= 0 ? "0%" : Math.round(e.getValue() * 100 / total) + "%";
            canvas.drawText(e.getName() + " " + Math.round(e.getValue()) + " (" + percent + ")", x + 14 * density, y, paint);
            y += 22 * density;
        }
    }
}
