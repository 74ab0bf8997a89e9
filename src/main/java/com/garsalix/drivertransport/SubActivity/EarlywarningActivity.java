/*
 * Shows hidden-danger warning statistics for one of three categories (enterprise, staff, vehicle),
 * chosen by the "name" extra. initData binds the views, configures the line chart and its axes
 * through initLineChart and sets up the bar chart through ChartUtilEarlywarning. requestData takes
 * the serialized "firmlist" list, plots each period's percentage as a line point with its date as
 * the x label, then reverses the list and passes it to ChartUtilEarlywarning for the bar chart.
 * The xAxis field and the xVals label list are shared: initLineChart installs a formatter that
 * reads xVals, and requestData fills xVals and sets the label count on xAxis, so requestData
 * relies on initLineChart having already run.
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
import com.garsalix.drivertransport.utils.ChartUtilEarlywarning;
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
 * 管理隐患统计(企业 从业 车辆)
 */
public class EarlywarningActivity extends TwoBaseAty {


    LineChart line_frist;

    TextView tv_des;

    BarChart bar_frist1;

    ImageView img_hiddenback;


    /**
     * Axis handles kept from initLineChart; only xAxis is used again later, in requestData.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;

    /**
     * X labels indexed by entry x value; appended to in requestData and read by the x-axis
     * formatter, and never cleared in this class.
     */
    ArrayList<String> xVals = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_earlywarning;
    }

    @Override
    public void initData() {
        line_frist = findViewById(R.id.line_frist);
        bar_frist1 = findViewById(R.id.bar_frist1);
        img_hiddenback = findViewById(R.id.img_hiddenback);
        tv_des = findViewById(R.id.tv_des);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //初始化预警折线图
        initLineChart();
        //返回
        img_hiddenback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ChartUtilEarlywarning.initBarchart(bar_frist1);
    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // The extras must hold a serializable list under "firmlist" and a "name" string; the cast
        // is unchecked, so a list of another element type fails only when an element is read.
        List<NewHolehotelBean.DataBean.InfoLwStatNoBean> infoLwStatNoBeans= (List<NewHolehotelBean.DataBean.InfoLwStatNoBean>) bundle.getSerializable("firmlist");
        String name = bundle.getString("name");

        // An empty list returns before any data is set, so the line chart keeps its "暂无数据" no-data
        // text and the bar chart gets nothing; a name matching none of the three branches has the
        // same effect.
        if (infoLwStatNoBeans.size() == 0) {
            return;
        }
        // The three branches are identical apart from the description text, the dataset label and
        // which percentage getter is read.
        if (name.equals("企业管理隐患统计")) {
            tv_des.setText("消除企业隐患预警数");
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int i = 0; i < infoLwStatNoBeans.size(); i++) {
                // A BarEntry serves as a line Entry here, since BarEntry extends Entry; x is the
                // list index and y the enterprise percentage, so three items give points at x = 0,
                // 1, 2 and labels xVals[0..2].
                BarEntry barEntry = new BarEntry(i, (float) infoLwStatNoBeans.get(i).getFirmStat1per());
                xVals.add(infoLwStatNoBeans.get(i).getStatYmd());
                yVals.add(barEntry);
            }

            LineDataSet set1;
            set1 = new LineDataSet(yVals, "所辖区域企业隐患预警百分比");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The value is truncated to an int before the percent sign, so 12.7 shows
                    // "12%" and 0.4 shows "0%".
                    int percent = (int) value;
                    if (percent == 0) {
                        return "0%";
                    }else {
                        return percent + "%";
                    }
                }
            });
            initLineDataSet(set1, Color.parseColor("#6bbbec"), true);

            //是创建一个曲线图上面所有点值得集合,也就是数据集
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            //将上面配置过的数据加入进这个集合中
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            //给曲线图设置数据
            xAxis.setLabelCount(infoLwStatNoBeans.size(), true);
            line_frist.setData(data);
            line_frist.invalidate();

            //准备其他统计图数据
            Collections.reverse(infoLwStatNoBeans);
            ChartUtilEarlywarning.initCheckData(bar_frist1, infoLwStatNoBeans, name);

        }else if (name.equals("从业人员管理隐患统计")) {
            tv_des.setText("消除从业人员隐患预警数");
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int i = 0; i < infoLwStatNoBeans.size(); i++) {
                // Same construction as the enterprise branch, reading the staff percentage.
                BarEntry barEntry = new BarEntry(i, (float) infoLwStatNoBeans.get(i).getDriverStat1per());
                xVals.add(infoLwStatNoBeans.get(i).getStatYmd());
                yVals.add(barEntry);
            }

            LineDataSet set1;
            set1 = new LineDataSet(yVals, "所辖区域从业人员隐患预警百分比");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int percent = (int) value;
                    if (percent == 0) {
                        return "0%";
                    }else {
                        return percent + "%";
                    }
                }
            });
            initLineDataSet(set1, Color.parseColor("#6bbbec"), true);

            //是创建一个曲线图上面所有点值得集合,也就是数据集
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            //将上面配置过的数据加入进这个集合中
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            //给曲线图设置数据
            xAxis.setLabelCount(infoLwStatNoBeans.size(), true);
            line_frist.setData(data);
            line_frist.invalidate();

            //准备其他统计图数据
            Collections.reverse(infoLwStatNoBeans);
            ChartUtilEarlywarning.initCheckData(bar_frist1, infoLwStatNoBeans, name);
        }else if (name.equals("车辆装备管理隐患统计")) {
            tv_des.setText("消除车辆隐患预警数");
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int i = 0; i < infoLwStatNoBeans.size(); i++) {
                // Same construction again, reading the vehicle percentage.
                BarEntry barEntry = new BarEntry(i, (float) infoLwStatNoBeans.get(i).getVehStat1per());
                xVals.add(infoLwStatNoBeans.get(i).getStatYmd());
                yVals.add(barEntry);
            }

            LineDataSet set1;
            set1 = new LineDataSet(yVals, "所辖区域车辆隐患预警百分比");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int percent = (int) value;
                    if (percent == 0) {
                        return "0%";
                    }else {
                        return percent + "%";
                    }
                }
            });
            initLineDataSet(set1, Color.parseColor("#6bbbec"), true);

            //是创建一个曲线图上面所有点值得集合,也就是数据集
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            //将上面配置过的数据加入进这个集合中
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            //给曲线图设置数据
            xAxis.setLabelCount(infoLwStatNoBeans.size(), true);
            line_frist.setData(data);
            line_frist.invalidate();

            //准备其他统计图数据
            Collections.reverse(infoLwStatNoBeans);
            ChartUtilEarlywarning.initCheckData(bar_frist1, infoLwStatNoBeans, name);
        }
    }

    /**
     * Applies the shared line style: point circles in the line colour, no circle holes, 9-point
     * value text, straight segments; mode decides whether the area under the line is filled.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线值的圆点是实心还是空心
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        //设置折线图填充
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // LINEAR is the mode the granularity setting in initLineChart is tuned for.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * 初始化预警折线图
     */
    private void initLineChart() {
        //不绘制网格背景
        line_frist.setDrawGridBackground(false);
        //禁止绘制图表边框的线
        line_frist.setDrawBorders(false);
        //不显示图表的说明
        Description description = line_frist.getDescription();
        description.setEnabled(false);
        // description1 is built but never attached to the chart, so the disabled description from
        // getDescription is the one that counts.
        Description description1 = new Description();
        description1.setText("");
        line_frist.setNoDataText("暂无数据");
        line_frist.setPinchZoom(true);
        //不允许双击缩放
        line_frist.setDoubleTapToZoomEnabled(false);
        //Y轴方向动画，2500ms内执行完
        line_frist.animateY(2500);
        //图例
        Legend legend = line_frist.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        //显示位置 右上方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);

        //X轴
        xAxis = line_frist.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(7f);
        // Maps an x value to its date label by truncating to an index; indexes outside xVals, such
        // as -1 or one past the last point, produce an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                String str = "";
                if (index >= 0 && index < xVals.size()) {
                    str = xVals.get(index);
                }
                return str;
            }
        });

        leftAxis = line_frist.getAxisLeft();
        // Appends a percent sign to the raw float, so 20 on the axis reads "20.0%".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });
        rightAxis = line_frist.getAxisRight();
        //不显示右侧y轴
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴最小值
        xAxis.setAxisMinimum(0f);
        //这里的1就是每隔一个显示一个刻度 必须设置这个才能每个刻度都显示 否则 默认隔一个刻度显示一个 必须这里设为1 否则显示不全（针对mode 只有在LINEAR才这么做 如果CUBIC_BEZIER则要按默认来）
        xAxis.setGranularity(1f);
        //数值最小值
        leftAxis.setAxisMinimum(0f);
    }
}
