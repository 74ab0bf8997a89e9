/*
 * Another distinct BarDataSet subclass; the constructor forwards the entries and label to
 * BarDataSet untouched.
 */
package com.garsalix.drivertransport.TwoBarChat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarDataSet2 extends BarDataSet {
    public BarDataSet2(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
