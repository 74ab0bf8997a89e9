/*
 * Lists the pending exam papers for the organization passed in the extras, and opens the exam
 * screen for a tapped row. requestData asks Login for page 1 with page size 10000 under request id
 * 1, and onSuccess builds a fresh adapter from the parsed rows and shows or hides the empty hint.
 * onRestart repeats the request, so the list reloads each time the user comes back to this screen.
 */
package com.garsalix.drivertransport.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.DaiKaoAdapter;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.curriulum.OnlineEducationRecordActivity;
import com.garsalix.drivertransport.examination.ExaminationActivity;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description：在线教育 待考试卷
 */
public class OnlineEducationActivity extends TwoBaseAty {
    LinearListView listview_online;
    ImageView img_online_back;
    TextView tv_online_record;
    TextView tv_online_empty;
    private DaiKaoAdapter daiKaoAdapter;
    /**
     * The launch extras are kept because orgId, orgName, faceRecgMark and personphotoUrl are
     * passed on to later screens.
     */
    private Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_education;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_online_back:
                finish();
                break;
            case R.id.tv_online_record:
                Bundle bundle = new Bundle();
                // The record screen gets only the orgId.
                bundle.putString("orgId", extras.getString("orgId"));
                startActivity(OnlineEducationRecordActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initData() {
        extras = getIntent().getExtras();
        listview_online = findViewById(R.id.listview_online);
        img_online_back = findViewById(R.id.img_online_back);
        tv_online_record = findViewById(R.id.tv_online_record);
        tv_online_empty = findViewById(R.id.tv_online_empty);
        img_online_back.setOnClickListener(this);
        tv_online_record.setOnClickListener(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        listview_online.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View v, int position, long id) {
                // Ignores taps that Utils.isFastClicker flags, so a quick double tap does not
                // start the exam twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Rows exist only after onSuccess has installed daiKaoAdapter, so the adapter is
                // set whenever an item can be tapped.
                DaikaoBean.RowsBean row = daiKaoAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The row's identifiers plus values copied unchanged from this screen's own
                // extras.
                bundle.putInt("daikaosn", row.getSn());
                bundle.putInt("daikaoqpsn", row.getQpSn());
                bundle.putString("qptId", row.getQptId());
                bundle.putString("orgName", extras.getString("orgName"));
                bundle.putInt("faceRecgMark", extras.getInt("faceRecgMark"));
                bundle.putString("personphotoUrl", extras.getString("personphotoUrl"));
                startActivity(ExaminationActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The result comes back to onSuccess with id 1, because this activity is the callback.
        new Login().getDaikaoAndHave(userId, extras.getString("orgId"), 0, 0, 1, 10000, this, 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        requestData();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        switch (id) {
            case 1:
                DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
                List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
                // Each reload makes a new adapter in place of the old one.
                daiKaoAdapter = new DaiKaoAdapter(this, rows, R.layout.daikao_item);
                listview_online.setAdapter(daiKaoAdapter);
                // The empty hint shows when rows is null or empty, and is hidden otherwise.
                tv_online_empty.setVisibility(rows == null || rows.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
        // The base handling runs after the list is updated, for every id.
        super.onSuccess(result, call, response, id);
    }
}
