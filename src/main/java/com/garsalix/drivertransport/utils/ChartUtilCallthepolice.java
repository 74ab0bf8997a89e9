/*
 * Plots one of three Wt2 hazard counts from NewHolehotelBean statistics rows as a bar chart, using
 * each row's date string as its x-axis label. initBarchart sets appearance and touch behavior and
 * keeps a left Y axis. initCheckData picks the count named by the title and builds bars at x = row
 * index with a matching label list. setData formats labels, colors the bars, scrolls toward the
 * last row and redraws. The static description field is the only state kept between calls.
 */
package com.garsalix.drivertransport.utils;

import android.graphics.Color;

import com.garsalix.drivertransport.bean.NewHolehotelBean;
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

public class ChartUtilCallthepolice {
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
     * Static and shared by every chart set up through this class. Each initBarchart call
     * overwrites it with the description it gives that chart.
     */
    private static Description description;

    public static void initBarchart(BarChart barcharts) {
        // Enabling the chart's current description matters little, because setDescription below
        // swaps in a new Description with empty, 8-size text.
        barcharts.getDescription().setEnabled(true);
        description = new Description();
        description.setTextSize(8);
        description.setText("");
        barcharts.setScaleEnabled(true);
        barcharts.setDescription(description);
        barcharts.setNoDataText("暂无数据");
        barcharts.setDrawGridBackground(false);
        barcharts.setDrawValueAboveBar(true);

        barcharts.setDrawBarShadow(false);
        barcharts.setDrawGridBackground(false);
        barcharts.setScaleYEnabled(false);

        barcharts.setPinchZoom(true);
        barcharts.setDoubleTapToZoomEnabled(false);
        barcharts.animateY(2500);

        Legend l = barcharts.getLegend();
        l.setEnabled(false);

        // Unlike the legend and right axis, the left Y axis stays on, giving the counts a scale
        // next to the bar value labels.
        barcharts.getAxisLeft().setEnabled(true);

        barcharts.getAxisRight().setEnabled(false);
    }

    /**
     * 根据数据源的不同创建不同的数据显示对象
     */
    public static void initCheckData(BarChart barChart, List<NewHolehotelBean.DataBean.InfoLwStatNoBean> rowsBeans, String title) {
        // title selects which count per row is plotted: the Wt2 firm, driver or vehicle count. Any
        // other title draws nothing and leaves the chart as it was. title must not be null.
        if (title.equals("企业管理隐患统计")) {
            // The three branches build the same pair of lists and differ only in which getter
            // supplies the bar height.
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<String> rawData = new ArrayList<>();
            for (int i = 0; i < rowsBeans.size(); i++) {
                // Bar x is the row index, and the same row's getStatYmd() goes to the same index
                // of rawData. For rows A, B and C, bars sit at 0, 1 and 2, each labeled with its
                // row's date.
                BarEntry barEntry = new BarEntry(i, rowsBeans.get(i).getRmFirmWt2No());
                rawData.add(rowsBeans.get(i).getStatYmd());
                yVals1.add(barEntry);
            }
            setData(yVals1, rawData, barChart);
        } else if (title.equals("从业人员管理隐患统计")) {
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<String> rawData = new ArrayList<>();
            for (int i = 0; i < rowsBeans.size(); i++) {
                BarEntry barEntry = new BarEntry(i, rowsBeans.get(i).getRmDriverWt2No());
                rawData.add(rowsBeans.get(i).getStatYmd());
                yVals1.add(barEntry);
            }
            setData(yVals1, rawData, barChart);
        } else if (title.equals("车辆装备管理隐患统计")) {
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<String> rawData = new ArrayList<>();
            for (int i = 0; i < rowsBeans.size(); i++) {
                BarEntry barEntry = new BarEntry(i, rowsBeans.get(i).getRmVehWt2No());
                rawData.add(rowsBeans.get(i).getStatYmd());
                yVals1.add(barEntry);
            }
            setData(yVals1, rawData, barChart);
        }
    }

    /**
     * Expects xVals.get(i) to be the label for the bar at x = i, so both lists need the same
     * length.
     */
    public static void setData(ArrayList<BarEntry> yVals, final ArrayList<String> xVals, BarChart barcharts) {
        XAxis xAxis = barcharts.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(0xff9d9d9f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast drops the fraction, so 3.0 reads xVals.get(3). The axis must only ask
                // for values from 0 to xVals.size() - 1, and granularity 1 keeps them on whole
                // numbers.
                return String.valueOf(xVals.get((int) value));
            }
        });
       // Fixed at six labels whatever the row count, matching the six-bar visible window set at
       // the end.
       xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);
        // Axis label text is 2f, far smaller than the 10f value labels above the bars.
        xAxis.setTextSize(2f);
        // Targets the last index, xVals.size() - 1, for example 9 for ten rows, so the last rows
        // come into view. An empty list gives -1.
        barcharts.moveViewToX(xVals.size()-1);

        BarDataSet barDataSet = new BarDataSet(yVals, "");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Truncates toward zero, so 4.9 shows as "4". Anything between -1 and 1 becomes 0
                // and gets no label.
                int vulue = (int) value;
                if (vulue == 0)
                    return "";
                return "" + vulue;
            }
        });

        ArrayList<Integer> colors = new ArrayList<>();
        // One color entry per bar, rgb(38, 145, 255) on either side of the 60 test, so all bars
        // share one blue.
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
        // Opaque 0x2691ff is rgb(38, 145, 255), which matches the bar color.
        barData.setValueTextColor(0xff2691ff);
        barData.setValueTextSize(10f);
        barcharts.setData(barData);
        // At most six bars are visible at once. With more rows, the rest are reached by dragging,
        // since horizontal scaling stays on.
        barcharts.setVisibleXRangeMaximum(6);
        barcharts.invalidate();
    }


}
