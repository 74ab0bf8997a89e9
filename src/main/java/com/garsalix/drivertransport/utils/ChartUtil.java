/*
 * Sets up an MPAndroidChart BarChart and fills it with one bar per ChartBean.RowsBean row.
 * initBarchart sets the chart's look and touch behavior. initCheckData turns the rows into bars at
 * x = 0, 1, 2… plus a parallel list of label strings and passes both to setData. setData binds
 * axis labels, value text and colors to those lists and redraws.
 */
package com.garsalix.drivertransport.utils;

import android.graphics.Color;

import com.garsalix.drivertransport.bean.ChartBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ChartUtil {
    private static String CHECKJSON = "{\n" +
            "    \"rows\":[\n" +
            "        {\n" +
            "            \"NAME\":\"7月\",\n" +
            "            \"NUM\":\"10\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"NAME\":\"8月\",\n" +
            "            \"NUM\":\"26\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"NAME\":\"9月\",\n" +
            "            \"NUM\":\"58\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"NAME\":\"10月\",\n" +
            "            \"NUM\":\"60\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"NAME\":\"11月\",\n" +
            "            \"NUM\":\"60\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"NAME\":\"12月\",\n" +
            "            \"NUM\":\"15\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Hides the legend and both Y axes, so the only numbers shown are the per-bar value labels
     * from setData. Horizontal pinch zoom and dragging stay on, while vertical scaling and
     * double-tap zoom are off.
     */
    public static void initBarchart(BarChart barcharts) {
        barcharts.getDescription().setEnabled(false);
        Description description = new Description();
        description.setText("");
        description.setTextSize(12);
        barcharts.setScaleEnabled(true);
        // Replaces the description disabled above with a new one whose text is empty, so no
        // description text appears.
        barcharts.setDescription(description);
        barcharts.setNoDataText("暂无数据");
        barcharts.setDrawGridBackground(false);
        barcharts.setDrawValueAboveBar(true);
        barcharts.setPinchZoom(true);

        barcharts.setDrawBarShadow(false);
        barcharts.setDrawGridBackground(false);
        barcharts.setScaleYEnabled(false);
        barcharts.setDoubleTapToZoomEnabled(false);
        barcharts.animateY(2500);

        Legend l = barcharts.getLegend();
        l.setEnabled(false);


        barcharts.getAxisLeft().setEnabled(false);

        barcharts.getAxisRight().setEnabled(false);
    }

    /**
     * Bar x is the row index, not a month, and bar height is getReadLength(). Row i's
     * getStatMonth() lands at index i of rawData, so both lists have the same length. An empty row
     * list still reaches setData with two empty lists.
     */
    public static void initCheckData(BarChart barChart, List<ChartBean.RowsBean> rowsBeans) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<String> rawData = new ArrayList<>();

        for (int i = 0; i < rowsBeans.size(); i++) {
            BarEntry barEntry = new BarEntry(i, rowsBeans.get(i).getReadLength());
            rawData.add(rowsBeans.get(i).getStatMonth());
            yVals1.add(barEntry);
        }

        setData(yVals1, rawData, barChart);
    }

    /**
     * yVals and xVals must line up by index, because the axis formatter looks up each label by the
     * bar's x value.
     */
    public static void setData(ArrayList<BarEntry> yVals, final ArrayList<String> xVals, BarChart barcharts) {
        XAxis xAxis = barcharts.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(0xff9d9d9f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so an axis value of 2.0 reads xVals.get(2). Values must stay
                // between 0 and xVals.size() - 1.
                return String.valueOf(xVals.get((int) value));
            }
        });
        // One label is requested per row. Granularity 1 keeps labels on whole steps, so zooming
        // cannot place a label at 1.5, which would truncate to index 1 and repeat that month.
        xAxis.setLabelCount(xVals.size());
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);


        BarDataSet barDataSet = new BarDataSet(yVals, "");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Truncates toward zero, so 12.8 shows as "12". Anything between -1 and 1 becomes
                // 0 and gets an empty label instead of "0".
                int vulue = (int) value;
                if (vulue == 0)
                    return "";
                return "" + vulue;
            }
        });

        ArrayList<Integer> colors = new ArrayList<>();
        // Adds one color per bar, rgb(38, 145, 255), on either side of the 60 test, so every bar
        // is the same blue.
        for (int i = 0; i < yVals.size(); i++) {
            float val = yVals.get(i).getY();
            if (val < 60)
                colors.add(Color.rgb(38, 145, 255));
            else
                colors.add(Color.rgb(38, 145, 255));
        }
        barDataSet.setColors(colors);


        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        BarData barData = new BarData(barDataSets);
        barData.setDrawValues(true);
        // 0xff2691ff is opaque rgb(38, 145, 255), the same blue as the bars.
        barData.setValueTextColor(0xff2691ff);


        barData.setValueTextSize(10f);
        barcharts.setData(barData);
        // With more than six bars, only six are in view at once and the rest are reached by
        // dragging.
        barcharts.setVisibleXRangeMaximum(6);
        barcharts.invalidate();
    }


}
