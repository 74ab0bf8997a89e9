/*
 * Lists the user's completed online education exams and opens a chosen record in HaveTestActivity.
 * requestData takes orgId from the starting intent and requests the records with callback id 2.
 * onSuccess parses the response into HaveTestBean rows and binds them, unfiltered, through
 * HaveTestAdapter. The item click handler copies the tapped row's fields into a bundle for the
 * detail screen.
 */
package com.garsalix.drivertransport.curriulum;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.HaveTestActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.HaveTestAdapter;
import com.garsalix.drivertransport.bean.HaveTestBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description：在线教育考试记录
 */
public class OnlineEducationRecordActivity extends TwoBaseAty {
    /**
     * Bound to the view with id listview_online1 in initData.
     */
    LinearListView listview_havetest;
    ImageView img_online_back;
    /**
     * Stays null until the id 2 response arrives. The list has no items before then, so the click
     * handler can rely on it.
     */
    private HaveTestAdapter messageHTApt;//已完成考试Adapter
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_education_record;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_online_back:
                OnlineEducationRecordActivity.this.finish();
                break;
        }
    }

    @Override
    public void initData() {
        listview_havetest = findViewById(R.id.listview_online1);
        img_online_back = findViewById(R.id.img_online_back);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        listview_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View v, int position, long id) {
                // Returns early when Utils.isFastClicker() reports true, so the tap is dropped.
                if(Utils.isFastClicker()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("havesn", messageHTApt.getItem(position).getSn());
                bundle.putLong("havecreation", messageHTApt.getItem(position).getCreationDate());
                // Here qpSn is taken from the tapped row itself, unlike the daily training record
                // screen, which reads it from preferences.
                bundle.putInt("haveqpsn", messageHTApt.getItem(position).getQpSn());
                bundle.putString("haveqptName", messageHTApt.getItem(position).getQptName());
                bundle.putString("haveqpName", messageHTApt.getItem(position).getQpName());
                bundle.putInt("havetotalScore", messageHTApt.getItem(position).getTotalScore());
                bundle.putInt("havepassScore", messageHTApt.getItem(position).getPassScore());
                bundle.putInt("havescore", messageHTApt.getItem(position).getScore());
                bundle.putInt("havepassMark", messageHTApt.getItem(position).getPassMark());
                bundle.putLong("testEndDate", messageHTApt.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", messageHTApt.getItem(position).getSignPicUrl());

                startActivity(HaveTestActivity.class, bundle);
            }
        });

    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras with orgId, or bundle is null and this line
        // throws.
        String orgId = bundle.getString("orgId");
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        // this receives the callback, and the final argument 2 comes back as id in onSuccess.
        login.getDaikaoAndHave(userId,orgId,0,1,1,10000,this,2);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Only id 2 does work here. Every id still goes on to super.onSuccess afterwards.
        switch (id){
            case 2:
                HaveTestBean haveTestBean1 = JSON.parseObject(result, HaveTestBean.class);
                List<HaveTestBean.RowsBean> haveTestList1 = haveTestBean1.getRows();
                // Rows are shown exactly as returned. There is no finish filter, loading dialog or
                // empty-state view on this screen.
                messageHTApt = new HaveTestAdapter(this,haveTestList1, R.layout.havetest_item);
                listview_havetest.setAdapter(messageHTApt);
                break;
        }
        super.onSuccess(result, call, response, id);
    }
}
