/*
 * Shows hazard-alarm statistics for one of three categories, chosen by the "name" extra, as a
 * percentage line chart over dates and as a bar chart. initData binds the views and configures the
 * line chart, keeping its axes in fields. requestData then reads the serialized "firmlist" list
 * and turns each record's category percentage into a point indexed by position. It labels the x
 * axis from the record dates and passes the reversed list to ChartUtilCallthepolice for the bar
 * chart. requestData uses xAxis and leftAxis, which only initLineChart assigns, so it must run
 * after initData.
 */
package com.garsalix.drivertransport.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.NewHolehotelBean;
import com.garsalix.drivertransport.utils.ChartUtilCallthepolice;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 报警数量
 */

public class CallthepoliceActivity extends TwoBaseAty {

    LineChart line_frist1;
    BarChart bar_frist2;
    ImageView img_hiddenback;
    TextView tv_des;

    /**
     * Dates in list order: entry i labels x value i, and the axis formatter reads this list when
     * the chart draws.
     */
    ArrayList<String> xVals = new ArrayList<>();
    /**
     * Assigned in initLineChart and used by requestData to attach formatters and label counts.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    @Override
    public int getLayoutId() {
        return R.layout.activity_callthepolice;
    }

    @Override
    public void initData() {
        line_frist1 = findViewById(R.id.line_frist1);
        bar_frist2 = findViewById(R.id.bar_frist2);
        img_hiddenback = findViewById(R.id.img_hiddenback);
        tv_des = findViewById(R.id.tv_des);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initLineChart();
        img_hiddenback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallthepoliceActivity.this.finish();
            }
        });
        //初始化柱状图
        ChartUtilCallthepolice.initBarchart(bar_frist2);
    }

    @Override
    public void requestData() {
        // Expects extras holding the "firmlist" list and the "name" string. The name must equal
        // one of the three category titles below, or neither chart gets data.
        Bundle bundle = getIntent().getExtras();
        List< NewHolehotelBean.DataBean.InfoLwStatNoBean> list=( List< NewHolehotelBean.DataBean.InfoLwStatNoBean>)bundle.getSerializable("firmlist");
        String name = bundle.getString("name");
        // An empty list leaves the line chart without data, so it shows the "暂无数据" text set in
        // initLineChart.
        if (list.size() == 0) {

        } else {
            // The three branches differ only in the description text, the percentage getter and
            // the data-set label; the steps and their order are the same.
            if (name.equals("企业管理隐患统计")) {
                tv_des.setText("消除企业隐患报警数");
                ArrayList<Entry> entries = new ArrayList<Entry>();
                for (int i = 0; i < list.size(); i++) {
                    // X is the record's position, not its date, so points and xVals stay aligned
                    // by index; the third record, for example, becomes point (2, its percentage).
                    BarEntry barEntry = new BarEntry(i, (float) list.get(i).getFirmStat2per());
                    xVals.add(list.get(i).getStatYmd());
                    entries.add(barEntry);
                }
                LineDataSet set = new LineDataSet(entries, "所辖区域企业隐患报警百分比");
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        // Point labels truncate toward zero, so 12.8 shows as "12%".
                        int i = (int) value;
                        return i == 0 ? "0%" : i + "%";
                    }
                });

                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Axis values arrive as floats, and the cast gives the index into xVals.
                        // Values outside 0 to size-1 get an empty label instead of an out-of-range
                        // lookup.
                        int i = (int) value;
                        return i < 0 || i >= xVals.size() ? "" : xVals.get(i);
                    }

                });
                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The raw float is printed, so a value of 20 appears as "20.0%".
                        return value + "%";
                    }
                });

                // Passing true turns on the fill below the line.
                initLineDataSet(set, Color.parseColor("#6bbbec"), true);

                //保存LineDataSet集合
                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set);
                //创建LineData对象 属于LineChart折线图的数据集合
                LineData data = new LineData(dataSets);
                //向LineChart中设置数据
                xAxis.setLabelCount(list.size());
                // The label count set just above asks for one label per record but, unlike the
                // other two branches, does not force it. setData followed by invalidate redraws
                // with the formatters already in place.
                line_frist1.setData(data);
                line_frist1.invalidate();
                // The list is reversed in place after the points were built, so the line chart
                // keeps the received order while the bar chart gets the records backwards. xVals
                // is not reversed.
                Collections.reverse(list );
                ChartUtilCallthepolice.initCheckData(bar_frist2,list,name);
            } else if (name.equals("从业人员管理隐患统计")) {
                tv_des.setText("消除从业人员隐患报警数");
                ArrayList<Entry> entries = new ArrayList<Entry>();
                for (int i = 0; i < list.size(); i++) {
                    // Same steps as the first branch, reading the driver percentage instead.
                    BarEntry barEntry = new BarEntry(i, (float) list.get(i).getDriverStat2per());
                    xVals.add(list.get(i).getStatYmd());
                    entries.add(barEntry);
                }
                LineDataSet set = new LineDataSet(entries, "所辖区域从业隐患报警百分比");
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        int i = (int) value;
                        return i == 0 ? "0%" : i + "%";
                    }
                });

                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int i = (int) value;
                        return i < 0 || i >= xVals.size() ? "" : xVals.get(i);
                    }

                });
                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return value + "%";
                    }
                });

                initLineDataSet(set, Color.parseColor("#6bbbec"), true);

                //保存LineDataSet集合
                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set);
                //创建LineData对象 属于LineChart折线图的数据集合
                LineData data = new LineData(dataSets);
                //向LineChart中设置数据
                xAxis.setLabelCount(list.size(),true);
                // setLabelCount(size, true) above forces exactly one label per record, spaced
                // evenly across the axis.
                line_frist1.setData(data);
                line_frist1.invalidate();
                Collections.reverse(list );
                ChartUtilCallthepolice.initCheckData(bar_frist2,list,name);
            }else if (name.equals("车辆装备管理隐患统计")){
                tv_des.setText("消除车辆隐患报警数");
                ArrayList<Entry> entries = new ArrayList<Entry>();
                for (int i = 0; i < list.size(); i++) {
                    // Same steps again, reading the vehicle percentage.
                    BarEntry barEntry = new BarEntry(i, (float) list.get(i).getVehStat2per());
                    xVals.add(list.get(i).getStatYmd());
                    entries.add(barEntry);
                }
                LineDataSet set = new LineDataSet(entries, "所辖区域车辆隐患报警百分比");
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        int i = (int) value;
                        return i == 0 ? "0%" : i + "%";
                    }
                });

                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int i = (int) value;
                        return i < 0 || i >= xVals.size() ? "" : xVals.get(i);
                    }

                });
                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return value + "%";
                    }
                });

                initLineDataSet(set, Color.parseColor("#6bbbec"), true);

                //保存LineDataSet集合
                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set);
                //创建LineData对象 属于LineChart折线图的数据集合
                LineData data = new LineData(dataSets);
                //向LineChart中设置数据
                xAxis.setLabelCount(list.size(),true);
                line_frist1.setData(data);
                line_frist1.invalidate();
                Collections.reverse(list );
                ChartUtilCallthepolice.initCheckData(bar_frist2,list,name);
            }
        }


    }

    /**
     * Applies one shared style: the same color for line and dots, solid dots of radius 3, straight
     * segments, and a fill below the line when remote is true.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean remote) {

        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(remote);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR); //折线模式
    }

    /**
     * Configures the line chart once and keeps its axes in fields for requestData. The right axis
     * is disabled, so values are read only against the left axis.
     */
    private void initLineChart() {
        line_frist1.setDrawGridBackground(false);
        line_frist1.setDrawBorders(false);

        //隐藏描述
        Description description = line_frist1.getDescription();
        description.setEnabled(false);
        Description description2 = new Description();
        description2.setText("");
        // Shown whenever the chart holds no data, including the empty-list case in requestData.
        line_frist1.setNoDataText("暂无数据");

        //支持双指缩放
        line_frist1.setPinchZoom(true);

        //双击禁止放大
        line_frist1.setDoubleTapToZoomEnabled(false);

        //动画
        line_frist1.animateY(2500);

        //获得图例
        Legend legend = line_frist1.getLegend();

        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);

        //显示位置 右上方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);

        // The x axis starts at 0 with granularity 1 so labels fall on whole indices, matching the
        // positions used for the entries and xVals.
        xAxis = line_frist1.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(3);

        leftAxis = line_frist1.getAxisLeft();
        rightAxis = line_frist1.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);

        // The left axis starts at 0, so percentages are drawn from a zero baseline.
        leftAxis.setAxisMinimum(0);
    }
}
