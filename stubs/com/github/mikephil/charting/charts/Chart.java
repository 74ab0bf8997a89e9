// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain view that draws its data simply: axes, x labels, the series, value labels and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    /**
     * Never drawn here, whereas MPAndroidChart draws an enabled right axis.
     */
    protected final YAxis mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String noDataText = "暂无数据";
    protected float density;
    protected float left, top, right, bottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Touch, drag, zoom, grid and border setters below are ignored here; MPAndroidChart applies
     * them.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /**
     * Ignored: plot margins stay fixed, unlike MPAndroidChart's extra offsets.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /**
     * Redraws at once without animating, unlike MPAndroidChart, which animates over the given
     * time.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float minX() {
        if (mXAxis.hasCustomMin()) return mXAxis.getAxisMinimum();
        float min = Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) min = Math.min(min, set.getEntryForIndex(i).getX());
        return min == Float.MAX_VALUE ? 0 : min - 0.5f;
    }

    protected float maxX() {
        if (mXAxis.hasCustomMax()) return mXAxis.getAxisMaximum();
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        return max == -Float.MAX_VALUE ? 1 : max + 0.5f;
    }

    protected float minY() {
        return mAxisLeft.hasCustomMin() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
    }

    protected float maxY() {
        float max = mAxisLeft.hasCustomMax() ? mAxisLeft.getAxisMaximum() : mData.getYMax() * 1.1f;
        return max <= minY() ? minY() + 1 : max;
    }

    protected float px(float x) {
        return left + (x - minX()) / (maxX() - minX()) * (right - left);
    }

    protected float py(float y) {
        return bottom - (y - minY()) / (maxY() - minY()) * (bottom - top);
    }

    protected String valueLabel(float value, Entry e, int setIndex) {
        Object set = mData.getDataSetByIndex(setIndex);
        if (set instanceof com.github.mikephil.charting.data.DataSet && ((com.github.mikephil.charting.data.DataSet<?>) set).getValueFormatter() != null)
            return ((com.github.mikephil.charting.data.DataSet<?>) set).getValueFormatter().getFormattedValue(value, e, setIndex, null);
        if (mData.getValueFormatter() != null) return mData.getValueFormatter().getFormattedValue(value, e, setIndex, null);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(12 * density);
        if (mData == null || mData.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2, getHeight() / 2f, paint);
            return;
        }
        left = 36 * density;
        right = getWidth() - 12 * density;
        top = 28 * density;
        bottom = getHeight() - 24 * density;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setColor(mAxisLeft.getTextColor());
            paint.setTextSize(mAxisLeft.getTextSize() * density);
            for (int i = 0; i <= 4; i++) {
                float v = minY() + (maxY() - minY()) * i / 4;
                String s = mAxisLeft.getValueFormatter() != null ? mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft) : String.valueOf(Math.round(v));
                canvas.drawText(s, 2 * density, py(v), paint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(mXAxis.getTextSize() * density);
            int from = (int) Math.ceil(minX()), to = (int) Math.floor(maxX());
            for (int x = from; x <= to; x++) {
                float at = mXAxis.isCenterAxisLabelsEnabled() ? x + 0.5f : x;
                if (at > maxX()) continue;
                String s = mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().getFormattedValue(x, mXAxis) : String.valueOf(x);
                canvas.drawText(s, px(at) - paint.measureText(s) / 2, bottom + 16 * density, paint);
            }
        }
        drawData(canvas);
        if (mLegend.isEnabled()) {
            float x = left;
            paint.setTextSize(mLegend.getTextSize() * density);
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                paint.setColor(set.getColor());
                canvas.drawRect(x, 6 * density, x + 10 * density, 16 * density, paint);
                paint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x + 14 * density, 16 * density, paint);
                x += 24 * density + paint.measureText(set.getLabel());
            }
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            paint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), right - paint.measureText(mDescription.getText()), bottom - 4 * density, paint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /**
     * Copies only the text and enabled flag, while MPAndroidChart keeps the given object itself.
     */
    public void setDescription(Description description) {
        mDescription.setText(description.getText());
        mDescription.setEnabled(description.isEnabled());
    }

    /**
     * These three are ignored; all entries stay in view with no scrolling or scaling, unlike
     * MPAndroidChart.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
    }

    public void moveViewToX(float x) {
    }
}
