// Stand-in for MPAndroidChart (com.github.mikephil.charting): bar chart: each entry as a bar of the data's bar width, value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public void setFitBars(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set instanceof com.github.mikephil.charting.data.DataSet ? ((com.github.mikephil.charting.data.DataSet<?>) set).getColor(i) : set.getColor());
                float base = py(Math.max(minY(), 0));
                canvas.drawRect(px(e.getX() - half), Math.min(py(e.getY()), base), px(e.getX() + half), Math.max(py(e.getY()), base), paint);
                if (mData.isDrawValues()) {
                    paint.setColor(mXAxis.getTextColor());
                    paint.setTextSize(mData.getValueTextSize() * density);
                    String s1 = valueLabel(e.getY(), e, s);
                    canvas.drawText(s1, px(e.getX()) - paint.measureText(s1) / 2, py(e.getY()) - 3 * density, paint);
                }
            }
        }
    }

    public BarData getBarData() {
        return mData;
    }
}
