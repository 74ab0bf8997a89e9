/*
 * A separate BarDataSet type that hands its entries and label unchanged to the MPAndroidChart
 * constructor.
 */
package com.garsalix.drivertransport.TwoBarChat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarDataSet1 extends BarDataSet {
    public BarDataSet1(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
