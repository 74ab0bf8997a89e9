// Stand-in for MPAndroidChart (com.github.mikephil.charting): entries, label and colour of one series.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String label;
    protected int color = Color.rgb(140, 234, 255);
    private boolean visible = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /**
     * Leaves any list from setColors in place, so getColor(index) still uses it; MPAndroidChart
     * replaces the colour list.
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    private java.util.List<Integer> colors;
    private com.github.mikephil.charting.formatter.IValueFormatter valueFormatter;

    public void setColors(java.util.List<Integer> colors) {
        this.colors = colors;
        if (!colors.isEmpty()) color = colors.get(0);
    }

    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? color : colors.get(index % colors.size());
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.IValueFormatter f) {
        valueFormatter = f;
    }

    public com.github.mikephil.charting.formatter.IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Both ignored; value text size comes from the chart data, not the series.
     */
    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
