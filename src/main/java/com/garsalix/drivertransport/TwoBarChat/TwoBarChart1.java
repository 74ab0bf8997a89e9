/*
 * Draws two bar series from multiplebases and rereportnums on an MPAndroidChart BarChart, grouped
 * per label, in the same layout as TwoBarChart but with a BarDataSet3 second series in its own
 * colour. setTwoBarChart sets interaction, the axes, the Y range and the legend, and then hands
 * the values to setTwoBarChartData, which creates or updates both series and groups them. The
 * chart is redrawn last. Both value lists must be non-empty, because Collections.min and max throw
 * on empty input, and they must line up by index with datas.
 */
package com.garsalix.drivertransport.TwoBarChat;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TwoBarChart1 {

    public static void setTwoBarChart(BarChart barChart, List<String> datas, List<Integer> multiplebases, List<Integer> rereportnums, String secmultiplenames, String secondreport) {
        //是否显示描述,默认显示
        barChart.getDescription().setEnabled(false);
        //是否支持双指缩放
        barChart.setPinchZoom(false);
        //是否支持缩放,默认支持
        barChart.setScaleEnabled(false);
        //是否支持拖动,默认支持
        barChart.setDragEnabled(false);
        //获取x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴位置
        xAxis.setDrawGridLines(false);//设置x轴上竖线
        xAxis.setDrawLabels(true);//设置x轴上，x坐标点的 标签
        xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setTextSize(7);
        // Shows datas.size() labels, centered so each one sits under its grouped pair once
        // groupBars has moved the bars.
        xAxis.setLabelCount(datas.size());
        xAxis.setCenterAxisLabels(true);  // 设置label居中
        //设置自定义标签
        xAxis.setValueFormatter(new IndexAxisValueFormatter(datas));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);//是否绘制标签（左Y轴坐标）
        //设置 Y轴的范围
        int minMultiplebase = Collections.min(multiplebases);
        int minRereportnum = Collections.min(rereportnums);
        int maxMultiplebase = Collections.max(multiplebases);
        int maxRereportnum = Collections.max(rereportnums);
        float min;
        float max;
        if (minMultiplebase < minRereportnum) {
            min = (int) Double.valueOf(minMultiplebase * 0.1).floatValue();
        } else {
            min = (int) Double.valueOf(minRereportnum * 0.1).floatValue();
        }
        if (maxMultiplebase > maxRereportnum) {
            max = Double.valueOf(maxMultiplebase * 1.1).floatValue();
        } else {
            max = Double.valueOf(maxRereportnum * 1.1).floatValue();
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        barChart.getAxisLeft().setEnabled(true);//显示左Y轴
        //不显示右Y轴
        barChart.getAxisRight().setEnabled(false);
        //图例说明
        Legend l = barChart.getLegend();  // 图例类
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        setTwoBarChartData(barChart, datas, multiplebases, rereportnums, secmultiplenames, secondreport);

        // Redraws after the data and axis bounds are set.
        barChart.invalidate();
    }

    //多柱状图
    private static void setTwoBarChartData(BarChart barChart, List<String> datas, List<Integer> multiplebases, List<Integer> rereportnums, String secmultiplenames, String secondreport) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        // The length is taken from multiplebases, so rereportnums must be at least that long.
        // Entry i of both series sits at x = i.
        int listSize = multiplebases.size();
        for (int i = 0; i < listSize; i++) {

            float x = i; // x轴坐标
            double y = multiplebases.get(i);
            yVals1.add(new BarEntry(x, (float) y));

            double y2 = rereportnums.get(i);
            yVals2.add(new BarEntry(x, (float) y2));
        }

        BarData data;
        // On a chart that already holds data, only the values change. Datasets 0 and 1 must be a
        // BarDataSet1 and a BarDataSet3, so a chart last filled by TwoBarChart throws a
        // ClassCastException here. The names and colours from the first call remain.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet1 set1 = (BarDataSet1) barChart.getData().getDataSetByIndex(0);
            BarDataSet3 set2 = (BarDataSet3) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 创建BarDataSet对象
            BarDataSet1 set1 = new BarDataSet1(yVals1, secmultiplenames);
            BarDataSet3 set2 = new BarDataSet3(yVals2, secondreport);
            set1.setColor(Color.rgb(210, 210, 210));
            set2.setColor(Color.rgb(255, 198, 77));

            ArrayList<IBarDataSet> iBarList = new ArrayList<>();
            iBarList.add(set1);
            iBarList.add(set2);

            data = new BarData(iBarList);
            data.setValueTextSize(10);
            data.setBarWidth(0.45f);
            // Values above the bars are rounded to at most two decimals without trailing zeros, so
            // 3.456 shows as "3.46".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return StringUtils.double2String(value, 2);
                }
            });
            // set data
            barChart.setData(data);
        }
        // 获取 bardata
        BarData bardata = barChart.getBarData();

        // 设置bar的宽度
        bardata.setBarWidth(0.40f);
        // The bar width must be set before the group width and the grouping are computed. Two sets
        // give 0.2 + (0.40 + 0.01) × 2 = 1.02 per group, so 3 labels make the axis run from 0 to
        // 3.06, and group i starts at i × 1.02.
        barChart.getXAxis().setAxisMinimum(0f);  // 设置x轴刻度的最小值
        // 设置x轴刻度最大值。getGroupWidth ： 获取alphaWidth、barWidth 和 bargroup的空间
        // 公式 ： Y = groupspace + (barspace + barwidth) * barcount
        barChart.getXAxis().setAxisMaximum(0f + barChart.getBarData().getGroupWidth(0.2f, 0.01f) * datas.size());
        // 将 BarChart 分组显示。
        barChart.groupBars(0f, 0.2f, 0.01f);


    }
}
