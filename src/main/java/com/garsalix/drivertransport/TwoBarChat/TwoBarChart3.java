/*
 * Shows two integer series as grouped bars on an MPAndroidChart BarChart, with the second series
 * built as BarDataSet3 in an amber color. setTwoBarChart configures the description, touch, the
 * bottom x axis labelled from xValues and a left y axis scaled to both lists. It then hands the
 * values to setTwoBarChartData. That method creates the two data sets once and on later calls
 * swaps in new values. It finishes by fixing bar width and grouping so each label owns one x unit.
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

public class TwoBarChart3 {

    /**
     * Neither value list may be empty, because Collections.min and max throw on an empty list. A
     * null element fails when it is compared.
     */
    public static void setTwoBarChart(BarChart mBarChart, final List<String> xValues,
                                      List<Integer> yValues1, List<Integer> yValues2,
                                      String barLegend1, String barLegend2) {
        mBarChart.getDescription().setEnabled(false);//不显示描述

        //设置交互
        mBarChart.setTouchEnabled(true);
        mBarChart.setPinchZoom(true);
        //是否可以缩放
        mBarChart.setScaleEnabled(false);
        mBarChart.setDragEnabled(true);// 是否可以拖拽
        //X轴设置显示位置在底部
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不显示X轴网格线
        xAxis.setDrawGridLines(false);
        // 是否显示X轴上的刻度说明
        xAxis.setDrawLabels(true);
        //设置X轴上值的最小间隔
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);
        //设置刻度个数
        xAxis.setLabelCount(7);
        // Labels are centered because grouped bars fill the span from i to i+1 rather than sitting
        // on i.
        xAxis.setCenterAxisLabels(true);
        //用xValues作为X轴标签
        xAxis.setValueFormatter (new IndexAxisValueFormatter(xValues));
        //Y轴左边值
        YAxis yAxisLeft = mBarChart.getAxisLeft();
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawLabels(true);

        //两组数据的最小值和最大值
        int nums1 = Collections.min(yValues1);
        int nums2 = Collections.min(yValues2);
        int nums_maxA = Collections.max(yValues1);
        int nums_maxB = Collections.max(yValues2);
        // The two ternaries pick the overall minimum and maximum across both series.
        int nums_min = nums1 >= nums2 ? nums2 : nums1;
        int nums_max = nums_maxA <= nums_maxB ? nums_maxB : nums_maxA;
        // The axis starts at a tenth of the minimum and ends 10% above the maximum, each truncated
        // to int. For example, 30 and 90 give 3 and 99.
        int min2 = (int) Double.valueOf(nums_min * 0.1).floatValue();
        int max2 = (int) Double.valueOf(1.1 * nums_max).floatValue();

        yAxisLeft.setAxisMaximum(max2);//最大值
        yAxisLeft.setAxisMinimum(min2);//最小值

        //只显示左边Y轴
        mBarChart.getAxisLeft().setEnabled(true);
        mBarChart.getAxisRight().setEnabled(false);

        //图例
        Legend l = mBarChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        //显示图表数据
        setTwoBarChartData(mBarChart,xValues,yValues1,yValues2,barLegend1,barLegend2);
        //横向最多显示7个
        mBarChart.setVisibleXRangeMaximum(7);//显示7个
        //刷新图表
        mBarChart.invalidate();

    }

    private static void setTwoBarChartData(BarChart mChart, List<String> xValues,
                                           List<Integer> yValues1,List<Integer> yValues2,
                                           String barLegend1,String barLegend2) {
        ArrayList<BarEntry> yValues_character1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yValues_character2 = new ArrayList<BarEntry>();
        // The loop runs over yValues1 only, so yValues2 must have at least as many items or get(i)
        // throws.
        for (int i = 0; i < yValues1.size(); i++) {
            yValues_character1.add(new BarEntry(i,yValues1.get(i)));
            yValues_character2.add(new BarEntry(i,yValues2.get(i)));
        }

        BarDataSet1 barDataSet1;
        BarDataSet3 barDataSet2;
        //已有数据时只更新数据,否则新建数据层
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // On reuse, data set 0 must be a BarDataSet1 and data set 1 a BarDataSet3, or the cast
            // throws ClassCastException. Labels and colors from the first call are kept.
            barDataSet1 = (BarDataSet1) mChart.getData().getDataSetByIndex(0);
            barDataSet2 = (BarDataSet3) mChart.getData().getDataSetByIndex(1);
            barDataSet1.setValues(yValues_character1);
            barDataSet2.setValues(yValues_character2);
            // The data's cached bounds are refreshed first, then the chart's axes and offsets, so
            // the new values are measured.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            //分层1
            barDataSet1 = new BarDataSet1(yValues_character1, barLegend1);
            // 设置颜色
            barDataSet1.setColor(Color.rgb(210,210,210));
            //分层2
            barDataSet2 = new BarDataSet3(yValues_character2, barLegend2);
            barDataSet2.setColor(Color.rgb(255,198,77));

            ArrayList<IBarDataSet> barDataSets = new ArrayList<IBarDataSet>();
            // 添加显示的数据层
            barDataSets.add(barDataSet1);// 添加第一层
            barDataSets.add(barDataSet2);// 添加第二层

            BarData data = new BarData(barDataSets);
            data.setValueTextSize(10);//柱状图上的字体大小
            // This width is replaced by 0.4 after the branch, so only 0.4 takes effect.
            data.setBarWidth(0.45f);// 设置柱的宽度
            data.setValueFormatter(new IValueFormatter() { //设置自己的ValueFormatter
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar values are drawn through StringUtils.double2String with 2 as its second
                    // argument instead of the default format.
                    return StringUtils.double2String(value,2);
                }
            });

            mChart.setData(data);
        }

        // Both branches pass here, so a reused chart gets the same width and grouping as a new
        // one.
        mChart.getBarData().setBarWidth(0.4f);// 设置柱子的宽度
        mChart.getXAxis().setAxisMinimum(0f);
        // With width 0.4, group width is 2 × (0.4 + 0.01) + 0.18 = 1.0. Five labels therefore give
        // an axis from 0 to 5. The spaces must equal those passed to groupBars.
        mChart.getXAxis().setAxisMaximum(0f + mChart.getBarData().getGroupWidth(0.18f,0.01f)* xValues.size());
        float groupSpace = (float) 0.18;//组和组之间的间隔
        float barSpace = (float) 0.01;//同一组内柱子之间的间隔
        float groupCount = 0f;//分组的起始x位置
        // groupBars reassigns each entry's x so the pair for index i sits side by side inside [i,
        // i+1].
        mChart.groupBars(groupCount, groupSpace, barSpace);
    }
}
