// Stand-in for MPAndroidChart (com.github.mikephil.charting): line chart: each series as connected points, value above each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(2 * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i > 0) {
                    Entry p = set.getEntryForIndex(i - 1);
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), paint);
                }
                canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
                // Value labels use the series colour, unlike MPAndroidChart, which uses the set's
                // value text colour.
                if (mData.isDrawValues()) {
                    paint.setTextSize(mData.getValueTextSize() * density);
                    String s1 = valueLabel(e.getY(), e, s);
                    canvas.drawText(s1, px(e.getX()) - paint.measureText(s1) / 2, py(e.getY()) - 5 * density, paint);
                    paint.setColor(set.getColor());
                }
            }
        }
    }
}
