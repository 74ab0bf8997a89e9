/*
 * Third BarDataSet subclass with the same behavior: entries and label go straight to the base
 * constructor.
 */
package com.garsalix.drivertransport.TwoBarChat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarDataSet3 extends BarDataSet {
    public BarDataSet3(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
