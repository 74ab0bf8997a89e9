/*
 * Shows the user's finished daily training exam records and opens a record's detail or signing
 * screen. requestData takes orgId, qpSn and learnsn from the starting intent, stores them in a
 * private preferences file named after this activity, and requests the record list with callback
 * id 1. onSuccess keeps only rows with a nonzero finish mark and binds them through the inner
 * adapter. The item click handler and the adapter's sign button run later and read qpSn and
 * learnsn back from that preferences file, so requestData must have stored them first.
 */
package com.garsalix.drivertransport.curriulum;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.safelearn.HaveDailyTrainingExaminationActivity;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DailyTrainingExaminationItemRecordActivity extends TwoBaseAty {
    ImageView img_dailyback;
    LinearListView lv_havetest;
    TextView tv_nodata1;
    /**
     * Stays null until the first id 1 response arrives. The list has no items before then, so the
     * click handler can rely on it.
     */
    private HaveExamationAdapter haveExamationAdapter;
    /**
     * This list is shared with the adapter, which keeps the same reference as mList. It is cleared
     * and refilled on each response.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination_item_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_dailyback:
                this.finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_dailyback = findViewById(R.id.img_dailyback);
        lv_havetest = findViewById(R.id.lv_havetest);
        tv_nodata1 = findViewById(R.id.tv_nodata1);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View v, int position, long id) {
                // Returns early when Utils.isFastClicker() reports true, so the tap is dropped.
                if(Utils.isFastClicker()){
                    return;
                }
                // qpSn comes from the value requestData stored, not from the tapped row. It is 0
                // if nothing was stored.
                SharedPreferences sharedPreferences =
                        getSharedPreferences("DailyTrainingExaminationItemRecordActivity",MODE_PRIVATE);
                int qpSn = sharedPreferences.getInt("qpSn",0);

                // position indexes the adapter's list, that is finishrows. Each field of the
                // tapped row is copied under a "have"-prefixed key, except testEndDate and
                // signPicUrl.
                Bundle bundle = new Bundle();
                bundle.putInt("havesn", haveExamationAdapter.getItem(position).getSn());
                bundle.putLong("havecreation", haveExamationAdapter.getItem(position).getCreationDate());
                bundle.putInt("haveqpsn", qpSn);
                bundle.putString("haveqptName", haveExamationAdapter.getItem(position).getQptName());
                bundle.putString("haveqpName", haveExamationAdapter.getItem(position).getQpName());
                bundle.putInt("havetotalScore", haveExamationAdapter.getItem(position).getTotalScore());
                bundle.putInt("havepassScore", haveExamationAdapter.getItem(position).getPassScore());
                bundle.putInt("havescore", haveExamationAdapter.getItem(position).getScore());
                bundle.putInt("havepassMark", haveExamationAdapter.getItem(position).getPassMark());
                bundle.putLong("testEndDate", haveExamationAdapter.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", haveExamationAdapter.getItem(position).getSignPicUrl());

                startActivity(HaveDailyTrainingExaminationActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // The starting intent must carry extras, or b is null and the next line throws. A missing
        // qpSn or learnsn reads as 0.
        Bundle b =  getIntent().getExtras();
        String orgId = b.getString("orgId");
        int qpSn = b.getInt("qpSn");
        int learnsn = b.getInt("learnsn");
        SharedPreferences sharedPreferences =
                getSharedPreferences("DailyTrainingExaminationItemRecordActivity",MODE_PRIVATE);
        // Saves the ids for the click handlers, which run after this method returns. commit()
        // writes synchronously, so the values are on disk before the request starts.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("qpSn",qpSn);
        editor.putInt("learnsn",learnsn);
        editor.putString("orgId",orgId);
        editor.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Dismissed in onSuccess when the id 1 response arrives.
        showLoadingDialog ("");
        Login login = new Login();
        // this receives the callback, and the final argument 1 comes back as id in onSuccess.
        login.getDailyTrainingDaikaoAndHave(userId,orgId,qpSn,learnsn,2,2,"1",1,10000,this,1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Only id 1 does work here. Every id still goes on to super.onSuccess afterwards.
        switch (id){
            case 1:
                dismissLoadingDialog();
                DaikaoBean dailyTrainingDaikaoandHaveBean = JSON.parseObject(result, DaikaoBean.class);
                List<DaikaoBean.RowsBean> rows = dailyTrainingDaikaoandHaveBean.getRows();
                finishrows.clear();
                // Drops rows whose finishMark is 0. For example, marks 0, 1 and 2 keep the rows
                // with 1 and 2. The adapter shows only mark 1 as a completed exam, so the row with
                // 2 appears as unfinished.
                for (int i = 0;i<rows.size();i++){
                    if (rows.get(i).getFinishMark()!=0){
                        finishrows.add(rows.get(i));
                    }
                }
                // The empty-state text is shown only when no row survived the filter.
                if(finishrows.size() == 0){
                    tv_nodata1.setVisibility(View.VISIBLE);
                }else{
                    tv_nodata1.setVisibility(View.GONE);
                }
                // A new adapter is built for each response, over the same finishrows list.
                haveExamationAdapter = new HaveExamationAdapter(this,finishrows,R.layout.testandexamiantion_item_layout1);
                lv_havetest.setAdapter(haveExamationAdapter);
                break;
        }
        super.onSuccess(result, call, response, id);
    }

    /**
     * This is an inner, non-static class, so it can call the activity's getResources,
     * getSharedPreferences and startActivity.
     */
    public  class HaveExamationAdapter  extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean daikaoBean, int position) {
            TextView tv_testtitle = (TextView)holder.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView)holder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView)holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView)holder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView)holder.getView(R.id.tv_sign);

            // A null exam name shows as empty text rather than "null".
            String qpName = mList.get(position).getQpName();
            if(qpName == null){
                tv_testtitle.setText("");
            }else{
                tv_testtitle.setText(mList.get(position).getQpName());
            }

            // Mark 1 shows the date, score and pass result. Any other mark shows the unfinished
            // text, with the pass result and sign button hidden.
            if (mList.get(position).getFinishMark() == 1){
                long l = mList.get(position).getCreationDate();
                // creationDate is read as epoch milliseconds. If it is not positive, tv_time is
                // not set in this branch and keeps its previous text.
                if(l>0){
                    Date date = new Date(l);
                    String s = "";
                    try{
                        // The pattern gives year, month and day, with zero-padded numbers and
                        // Chinese unit characters. If formatting fails, s stays empty and only the
                        // label is shown.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        s = sdf.format(date);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:"+s);
                }
                tv_scon1.setText(mList.get(position).getScore()+"分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // The sign button is offered only for a passed exam, where passMark is 1.
                if(mList.get(position).getPassMark() == 1){
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                }else{
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            }else{
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // Captured as final locals so the click listener gets this row's values, not whatever
            // position points at later.
            final int sn = mList.get(position).getSn();
            final String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences =
                            getSharedPreferences("DailyTrainingExaminationItemRecordActivity",MODE_PRIVATE);
                    // learnsn is read from the value requestData stored, and is 0 if none was
                    // stored.
                    int learnsn = sharedPreferences.getInt("learnsn",0);

                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignDailyTrainingExamActivity.class, bundle);
                }
            });
        }
    }
}
