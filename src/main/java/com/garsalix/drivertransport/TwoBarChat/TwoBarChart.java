/*
 * Sets up an MPAndroidChart BarChart to show two bar series side by side, with one group per label
 * in datas. setTwoBarChart sets interaction, the axes, the left Y range and the legend. It then
 * calls setTwoBarChartData, which fills or updates the two data sets, sizes the X axis and groups
 * the bars, and the chart is redrawn last. The value lists pair up by index with datas, and both
 * must be non-empty because Collections.min and max throw on an empty collection.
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

public class TwoBarChart {
    public static void setTwoBarChart(BarChart barChart, List<String> datas, List<Integer> attendance_rates, List<Integer> avg_scores, String attendance_name, String average_name) {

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
        // Shows one label per category. Centering places each label under the middle of its group
        // once groupBars has shifted the bars.
        xAxis.setLabelCount(datas.size());
        xAxis.setCenterAxisLabels(true);  // 设置label居中
        //设置自定义标签
        xAxis.setValueFormatter(new IndexAxisValueFormatter(datas));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);//是否绘制标签（左Y轴坐标）
        //设置 Y轴的范围
        int minAttendanceRate = Collections.min(attendance_rates);
        int minAvgScore = Collections.min(avg_scores);
        int maxAttendanceRate = Collections.max(attendance_rates);
        int maxAvgScore = Collections.max(avg_scores);
        float min;
        float max;
        if (minAttendanceRate < minAvgScore) {
            min = (int) Double.valueOf(minAttendanceRate * 0.1).floatValue();
        } else {
            min = (int) Double.valueOf(minAvgScore * 0.1).floatValue();
        }
        if (maxAttendanceRate > maxAvgScore) {
            max = Double.valueOf(maxAttendanceRate * 1.1).floatValue();
        } else {
            max = Double.valueOf(maxAvgScore * 1.1).floatValue();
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

        setTwoBarChartData(barChart, datas, attendance_rates, avg_scores, attendance_name, average_name);

        // Redraws only after the data, axis bounds and grouping are in place.
        barChart.invalidate();
    }

    //多柱状图
    private static void setTwoBarChartData(BarChart barChart, List<String> datas, List<Integer> attendance_rates, List<Integer> avg_scores, String attendance_name, String average_name) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        // The loop length comes from attendance_rates, so avg_scores must hold at least as many
        // values. Index i becomes x = i in both series.
        int listSize = attendance_rates.size();
        for (int i = 0; i < listSize; i++) {

            float x = i; // x轴坐标
            double y = attendance_rates.get(i);
            yVals1.add(new BarEntry(x, (float) y));

            double y2 = avg_scores.get(i);
            yVals2.add(new BarEntry(x, (float) y2));
        }

        BarData data;
        // When the chart already has data, only the entry values are swapped. Datasets 0 and 1
        // must be a BarDataSet1 and a BarDataSet2, as built here, or the casts throw. The names
        // and colours from the first call are kept.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet1 set1 = (BarDataSet1) barChart.getData().getDataSetByIndex(0);
            BarDataSet2 set2 = (BarDataSet2) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 创建BarDataSet对象
            BarDataSet1 set1 = new BarDataSet1(yVals1, attendance_name);
            BarDataSet2 set2 = new BarDataSet2(yVals2, average_name);
            set1.setColor(Color.rgb(210, 210, 210));
            set2.setColor(Color.rgb(255, 81, 95));

            ArrayList<IBarDataSet> iBarList = new ArrayList<>();
            iBarList.add(set1);
            iBarList.add(set2);

            data = new BarData(iBarList);
            data.setValueTextSize(10);
            data.setBarWidth(0.45f);
            // Values above the bars show up to two decimals with no trailing zeros, so 85.0
            // appears as "85".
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
        // The 0.40 bar width must be set before getGroupWidth and groupBars read it. With two data
        // sets, a group is 0.2 + (0.40 + 0.01) × 2 = 1.02 wide, so 5 labels give an axis maximum
        // of 5.1, and group i spans i × 1.02 to (i + 1) × 1.02.
        barChart.getXAxis().setAxisMinimum(0f);  // 设置x轴刻度的最小值
        // 设置x轴刻度最大值。getGroupWidth ： 获取alphaWidth、barWidth 和 bargroup的空间
        // 公式 ： Y = groupspace + (barspace + barwidth) * barcount
        barChart.getXAxis().setAxisMaximum(0f + barChart.getBarData().getGroupWidth(0.2f, 0.01f) * datas.size());
        // 将 BarChart 分组显示。
        barChart.groupBars(0f, 0.2f, 0.01f);


    }
}
