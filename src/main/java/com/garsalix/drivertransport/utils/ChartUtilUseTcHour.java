/*
 * Draws a sideways-scrolling MPAndroidChart bar chart in which each monthly stat row is one bar
 * whose height comes from getChNo. initBarchart sets only the look: no legend, description or Y
 * axes, zoom along X only, and a Y animation. initCheckData turns the rows into entries at x =
 * 0..n-1, builds a parallel list of getStatYm labels, and passes both to setData. setData links
 * each axis position back to its label by index, formats bar values as whole numbers, attaches the
 * data, limits the view to six bars and redraws.
 */
package com.garsalix.drivertransport.utils;

import android.graphics.Color;

import com.garsalix.drivertransport.bean.UseTcHourChartBean;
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

public class ChartUtilUseTcHour {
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

    public static void initBarchart(BarChart barChart) {
        //设置描述文字
        barChart.getDescription().setEnabled(false);
        // A blank Description replaces the disabled default one, so nothing is printed in the
        // chart corner.
        Description d = new Description();
        d.setText("");
        d.setTextSize(15f);
        //设置支持触控手势
        barChart.setScaleEnabled(true);
        //修改描述文字
        barChart.setDescription(d);
        // This text is shown until BarData has been set on the chart.
        barChart.setNoDataText("暂无数据");
        barChart.setDrawGridBackground(false);//false，不绘制背景，true，绘制背景
        barChart.setDrawValueAboveBar(true);//false，值在条形顶部，true，值在条形上方
        // 、如果禁用，缩放仍然可以通过双指触屏完成
        barChart.setPinchZoom(true);
        barChart.setDrawBarShadow(false);
        //背景
        barChart.setDrawGridBackground(false);
        // Only horizontal zoom stays on, so a pinch changes bar width and never the value scale.
        barChart.setScaleYEnabled(false);//缩放Y轴
        barChart.setDoubleTapToZoomEnabled(false);//双击缩放屏蔽
        //设置动画效果
        barChart.animateY(2500);
        //获取图例以及设置
        Legend mLegend = barChart.getLegend();
        //不显示图例
        mLegend.setEnabled(false);
        //是否显示左侧Y轴
        barChart.getAxisLeft().setEnabled(false);
        //是否显示右侧Y轴
        barChart.getAxisRight().setEnabled(false);

    }
    /**
     * Entry i and label i both come from row i, which keeps bars and labels aligned by index. For
     * two rows with getChNo 4 and 9 the entries are (0, 4) and (1, 9).
     */
    public static void initCheckData(BarChart b, List<UseTcHourChartBean.DataBean.StatListBean> list) {
        ArrayList<String> months=new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for(int i=0;i<list.size();i++){
            BarEntry barentry = new BarEntry(i, list.get(i).getChNo());
            months.add(list.get(i).getStatYm());
            yVals1.add(barentry);
        }
        setData(yVals1,months,b);
    }

    /**
     * Each x value the axis asks about must be a valid index into xVals, which holds when entries
     * sit at 0..n-1 as initCheckData places them.
     */
    public static void setData(ArrayList<BarEntry> yVals1,final ArrayList<String> xVals,BarChart mBarChart) {
        XAxis xAxis = mBarChart.getXAxis();
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //  x轴不绘制竖线
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(0xff9d9d9f);
        // The float axis position is cut to an int and looked up in xVals, so x = 1.0 returns the
        // label of row 1.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf(xVals.get((int) value));
            }
        };
        xAxis.setValueFormatter(formatter);
        // A step of 1 keeps labels at whole positions; without it, x = 1.5 would cut to 1 and
        // repeat that label.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setTextSize(10f);
        // Requests a view move toward the last bar; with 8 labels the target is x = 7.
        mBarChart.moveViewToX(xVals.size()-1);
        BarDataSet barDataSet = new BarDataSet(yVals1, "");
        // Whole-number labels with zero hidden: 12.9 prints "12", and 0.6 cuts to 0 and prints
        // nothing.
        IValueFormatter vf = new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int result=(int)value;
                if(result==0){
                    return "";
                }
                return result+"";
            }
        };
        barDataSet.setValueFormatter(vf);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < yVals1.size(); i++) {
            if (yVals1.get(i).getY()<60) {
                colors.add(Color.rgb(38, 145, 255));
            } else {
                colors.add(Color.rgb(38, 145, 255));
            }
        }
        // Bar i takes color i, so this list must run in the same order as yVals1.
        barDataSet.setColors(colors);
        ArrayList<IBarDataSet> barDatasets = new ArrayList<IBarDataSet>();
        barDatasets.add(barDataSet);
        BarData barData = new BarData(barDatasets);
        barData.setDrawValues(true);
        barData.setValueTextColor(0xff2691ff);
        barData.setValueTextSize(10f);
        mBarChart.setData(barData);
        // The chart shows up to six x units at a time and scrolls for the rest.
        mBarChart.setVisibleXRangeMaximum(6);  // 当前统计图表中最多在x轴坐标线上显示的总量
        mBarChart.invalidate();
    }
}
