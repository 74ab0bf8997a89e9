/*
 * Shows one organisation's study statistics as three pie charts and two bar charts. initData binds
 * the views, then initCompany stores the "orgId" extra in the "orgId20" preferences and calls
 * requestData, which reads it back and sends two requests tagged with request codes 1 and 2.
 * onSuccess dispatches on that code: code 1 fills the review pie, the on-time/make-up hours pie
 * and the review bar chart, and code 2 fills the on-time/make-up course pie and the course bar
 * chart. Each chart sits in a data layout paired with a no-data layout, and exactly one of the
 * pair is made visible per response.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.UseTcHourChartBean;
import com.garsalix.drivertransport.bean.UserCourseChartBean;
import com.garsalix.drivertransport.chart.NewPieChart;
import com.garsalix.drivertransport.chart.PieDataEntity;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.ChartUtilUseCourse;
import com.garsalix.drivertransport.utils.ChartUtilUseTcHour;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 数据统计（审核 ＋ 准时／补学）
 */
public class DataStatisticsActivity extends TwoBaseAty {
    NewPieChart pieChart1;
    NewPieChart pieChart2;
    NewPieChart pieChart3;
    //柱状图
    BarChart barChart1;
    BarChart barChart2;

    /**
     * Paired no-data/data layouts whose ids do not follow the field suffixes: the unsuffixed pair
     * belongs to the review pie, 1 to the hours on-time pie, 2 to the review bar chart, 3 to the
     * course pie and 4 to the course bar chart.
     */
    RelativeLayout re_nodata;
    RelativeLayout re_data;
    RelativeLayout re_nodata1;
    RelativeLayout re_data1;
    RelativeLayout re_nodata2;
    RelativeLayout re_data2;
    RelativeLayout re_nodata3;
    RelativeLayout re_data3;
    RelativeLayout re_nodata4;
    RelativeLayout re_data4;

    TextView tv_shenhe;
    TextView tv_noshenhe;
    TextView tv_daishenhe;

    TextView tv_zhunshi;
    TextView tv_buxue;

    TextView tv_zhunshi1;
    TextView tv_buxue1;

    TextView tv_title;

    /**
     * Slice colours as packed ARGB ints, indexed in the order the pie entries are added; mColors
     * has three for the review pie, and mColors1 has two, shared by both on-time/make-up pies.
     */
    private int[] mColors = new int[]{
            -14103982, -474299, -14310692
    };
    private int[] mColors1 = new int[]{
            -14103982, -474299
    };

    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void initData() {
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_data);
        pieChart1 = findViewById(R.id.chart1);
        pieChart2 = findViewById(R.id.chart2);
        pieChart3 = findViewById(R.id.chart3);
        barChart1 = findViewById(R.id.bct_frist1);
        barChart2 = findViewById(R.id.bct_frist2);
        re_nodata = findViewById(R.id.re_data);
        re_data = findViewById(R.id.re_data1);
        re_nodata1 = findViewById(R.id.re_data2);
        re_data1 = findViewById(R.id.re_data3);
        re_nodata2 = findViewById(R.id.re_data6);
        re_data2 = findViewById(R.id.re_data7);
        re_nodata3 = findViewById(R.id.re_data4);
        re_data3 = findViewById(R.id.re_data5);
        re_nodata4 = findViewById(R.id.re_data8);
        re_data4 = findViewById(R.id.re_data9);
        tv_shenhe = findViewById(R.id.tv_data20);
        tv_noshenhe = findViewById(R.id.tv_data21);
        tv_daishenhe = findViewById(R.id.tv_data22);
        tv_zhunshi = findViewById(R.id.tv_data23);
        tv_buxue = findViewById(R.id.tv_data24);
        tv_zhunshi1 = findViewById(R.id.tv_data25);
        tv_buxue1 = findViewById(R.id.tv_data26);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // Runs before the bar charts are configured, so the requests are already sent when the two
        // initBarchart calls run.
        initCompany();
        //初始化课程审核统计柱状图
        ChartUtilUseTcHour.initBarchart(barChart1);
        //初始化课程准时／补学统计柱状图
        ChartUtilUseCourse.initBarchart(barChart2);
    }

    private void initCompany() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras() gives null and the next call
        // throws; "orgId" and "orgName" may be absent and then come back null.
        String id = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        // The id goes through preferences because requestData takes no arguments and reads it back
        // from this file; putString with a null id removes the key, so requestData then sees its
        // "" default and sends nothing.
        SharedPreferences.Editor sp = getSharedPreferences("orgId20", MODE_PRIVATE).edit();
        sp.putString("orgId", id);
        // commit writes synchronously, so the value is readable by the requestData call that
        // follows.
        sp.commit();
        tv_title.setText(orgName);
        requestData();
    }

    @Override
    public void requestData() {
        // Without logged-in user data the method returns before any request, and every chart stays
        // as laid out.
        final LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();

        SharedPreferences sp = getSharedPreferences("orgId20", MODE_PRIVATE);
        String id = sp.getString("orgId", "");
        if (id.equals("")) {
            return;
        }
        //审核统计
        int requestType = 12;
        // The last argument is the request code that comes back as requestCode in onSuccess; both
        // requests share requestType 12 and differ only in the Login method and code.
        new Login().getChatTime(userId, id, requestType, DataStatisticsActivity.this, 1);
        //准时／补学统计
        new Login().getChatSubTime(userId, id, requestType, DataStatisticsActivity.this, 2);
    }

    @Override
    public void onSuccess(String response, Call call, Response response2, int requestCode) {
        // Code 1 is the review-statistics response; its data also carries the hour-based
        // on-time/make-up counts and the list for the first bar chart.
        if (requestCode == 1) {
            //先解析数据,审核统计
            UseTcHourChartBean bean = JSON.parseObject(response, UseTcHourChartBean.class);
            UseTcHourChartBean.DataBean dataBean = bean.getData();
            int notCheckNo = dataBean.getNotCheckNo();//待审核
            int notPassCheckNo = dataBean.getNotPassCheckNo();//未通过审核
            int passCheckNo = dataBean.getPassCheckNo();//通过审核
            // The no-data layout is shown only when all three counts are zero; for example 8, 0, 0
            // still shows the pie with a single slice and texts "8学时", "0学时", "0学时".
            if (notCheckNo == 0 && notPassCheckNo == 0 && passCheckNo == 0) {
                re_nodata.setVisibility(View.VISIBLE);
                re_data.setVisibility(View.GONE);
            }else {
                re_nodata.setVisibility(View.GONE);
                re_data.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities = new ArrayList<>();
                // Entry order must match mColors: passed (passCheckNo), not passed
                // (notPassCheckNo), pending (notCheckNo). The texts show the same counts as hours,
                // e.g. passCheckNo = 8 gives "8学时".
                PieDataEntity pieDataEntity = new PieDataEntity("通过审核", passCheckNo, mColors[0]);
                PieDataEntity pieDataEntity1 = new PieDataEntity("未通过审核", notPassCheckNo, mColors[1]);
                PieDataEntity pieDataEntity2 = new PieDataEntity("待审核", notCheckNo, mColors[2]);
                pieDataEntities.add(pieDataEntity);
                pieDataEntities.add(pieDataEntity1);
                pieDataEntities.add(pieDataEntity2);
                tv_shenhe.setText(passCheckNo + "学时");
                tv_noshenhe.setText(notPassCheckNo + "学时");
                tv_daishenhe.setText(notCheckNo + "学时");
                pieChart1.setDataList(pieDataEntities);
                // Animates the freshly set slices over 2000 ms.
                pieChart1.startAnimation(2000);
            }

            //准时 补学统计数据
            int muNo = dataBean.getMuNo();//补学
            int notMuNo = dataBean.getNotMuNo();//准时
            // Both counts zero shows the no-data layout; otherwise notMuNo = 5, muNo = 2 gives
            // slices of 5 and 2 and texts "5学时" and "2学时".
            if (muNo == 0 && notMuNo == 0) {
                re_nodata1.setVisibility(View.VISIBLE);
                re_data1.setVisibility(View.GONE);
            }else {
                re_nodata1.setVisibility(View.GONE);
                re_data1.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities1 = new ArrayList<>();
                // On-time (notMuNo) comes first to take mColors1[0], and make-up (muNo) second.
                PieDataEntity pieDataEntity1 = new PieDataEntity("准时学习", notMuNo, mColors1[0]);
                PieDataEntity pieDataEntity2 = new PieDataEntity("补学", muNo, mColors1[1]);
                pieDataEntities1.add(pieDataEntity1);
                pieDataEntities1.add(pieDataEntity2);
                tv_zhunshi.setText(notMuNo + "学时");
                tv_buxue.setText(muNo + "学时");
                pieChart2.setDataList(pieDataEntities1);
                pieChart2.startAnimation(2000);
            }

            //审核学时统计图
            List<UseTcHourChartBean.DataBean.StatListBean> listBeans = dataBean.getStatList();
            // An empty stat list hides the bar chart; a non-empty one is handed to
            // ChartUtilUseTcHour, which fills the chart configured in initData.
            if (listBeans.size() == 0) {
                re_nodata2.setVisibility(View.VISIBLE);
                re_data2.setVisibility(View.GONE);
            }else {
                re_nodata2.setVisibility(View.GONE);
                re_data2.setVisibility(View.VISIBLE);
                ChartUtilUseTcHour.initCheckData(barChart1, listBeans);
            }
        }else if (requestCode == 2) {
            //先解析数据
            UserCourseChartBean bean = JSON.parseObject(response, UserCourseChartBean.class);
            // Code 2 is the course-statistics response, with the same on-time/make-up fields and
            // its own stat list.
            UserCourseChartBean.DataBean dataBean = bean.getData();

            //补学 准时统计图
            int muNo = dataBean.getMuNo();//补学
            int notMuNo = dataBean.getNotMuNo();//准时
            // Same split as in code 1, but taken from the course statistics and labelled in
            // courses, e.g. notMuNo = 3 gives "3课程".
            if (muNo == 0 && notMuNo == 0) {
                re_nodata3.setVisibility(View.VISIBLE);
                re_data3.setVisibility(View.GONE);
            }else {
                re_nodata3.setVisibility(View.GONE);
                re_data3.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities = new ArrayList<>();
                PieDataEntity pieDataEntity = new PieDataEntity("准时学习", notMuNo, mColors1[0]);
                PieDataEntity pieDataEntity1 = new PieDataEntity("补学", muNo, mColors1[1]);
                pieDataEntities.add(pieDataEntity);
                pieDataEntities.add(pieDataEntity1);
                tv_zhunshi1.setText(notMuNo + "课程");
                tv_buxue1.setText(muNo + "课程");
                pieChart3.setDataList(pieDataEntities);
                pieChart3.startAnimation(2000);
            }

            //准时补学课程图
            List<UserCourseChartBean.DataBean.StatListBean> listBeans = dataBean.getStatList();
            // Same empty-list rule as the review bar chart, using ChartUtilUseCourse for the
            // second bar chart.
            if (listBeans.size() == 0) {
                re_nodata4.setVisibility(View.VISIBLE);
                re_data4.setVisibility(View.GONE);
            } else {
                re_nodata4.setVisibility(View.GONE);
                re_data4.setVisibility(View.VISIBLE);
                ChartUtilUseCourse.initCheckData(barChart2, listBeans);
            }

        }

        // The base class handler runs after this one for every request code, including codes other
        // than 1 and 2.
        super.onSuccess(response, call, response2, requestCode);
    }


    @Override
    protected void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }

}
