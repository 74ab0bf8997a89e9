/*
 * Shows the current user's thematic learning records as a list. initData binds the views and keeps
 * adId and rolename from the launching intent. requestData sends a Course.findByCond request
 * tagged THEMATIC_LEARNRECORD_DATA. onSuccess parses the JSON reply into rows and hands them to a
 * new inner adapter. The adapter shows each row's name, hours, creation date, finish state and
 * review state. Tapping a row opens ThematiclearningFinishedActivity with that row's ids and four
 * menu flags, plus the activity's adId and rolename, so every item forwards the same two
 * activity-level values.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.ThematicLearnRecordBean;
import com.garsalix.drivertransport.http.Course;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;


public class ThematicLearnRecordActivity extends TwoBaseAty {

    /**
     * Request code that getThematicLearnRecord passes to findByCond and that onSuccess switches
     * on; replies with any other id are ignored here.
     */
    private static final int THEMATIC_LEARNRECORD_DATA = 1;
    ImageView imgSafeback;
    RecyclerView acThematicLearnRecordRv;

    private String adId;
    private String rolename;

    @Override
    public int getLayoutId() {
        return R.layout.activity_thematic_learn_record;
    }

    @Override
    public void initData() {
        // Both views must be bound before onSuccess runs, because it installs the adapter on
        // acThematicLearnRecordRv.
        imgSafeback  = findViewById(R.id.img_safeback);
        acThematicLearnRecordRv  = findViewById(R.id.ac_thematicLearnRecord_rv);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1f80c4"));
        // The launching intent must carry extras. adId and rolename are not used for the request;
        // they are only copied into each item's click bundle.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        rolename = extras.getString("rolename");
    }

    @Override
    public void requestData() {
        getThematicLearnRecord();
    }

    /**
     * Every click routed to this listener closes the activity, whichever view raised it.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onSuccess(String responseString, Call call, Response response, int id) {
        super.onSuccess(responseString, call, response, id);
        switch (id) {
            case THEMATIC_LEARNRECORD_DATA:
                // The reply must contain a rows list, because the adapter calls size() and get()
                // on it directly.
                ThematicLearnRecordBean thematicLearnRecordBean = JSON.parseObject(responseString, ThematicLearnRecordBean.class);
                List<ThematicLearnRecordBean.RowsBean> lists = thematicLearnRecordBean.getRows();

                // Each successful reply installs a new layout manager and adapter, so a repeated
                // request replaces the list instead of appending to it.
                LinearLayoutManager carLearnRecordLayoutManager = new LinearLayoutManager(ThematicLearnRecordActivity.this);
                acThematicLearnRecordRv.setLayoutManager(carLearnRecordLayoutManager);
                ThematicLearnRecordAdapter adapter = new ThematicLearnRecordAdapter(ThematicLearnRecordActivity.this, lists);
                acThematicLearnRecordRv.setAdapter(adapter);

                break;
        }
    }

    /**
     * An inner, non-static class, so row clicks can call the activity's startActivity and read its
     * adId and rolename.
     */
    class ThematicLearnRecordAdapter extends RecyclerView.Adapter<ThematicLearnRecordAdapter.ViewHolder> {

        private Context context;
        private List<ThematicLearnRecordBean.RowsBean> lists;

        public ThematicLearnRecordAdapter(Context context, List<ThematicLearnRecordBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View veiw = LayoutInflater.from(context).inflate(R.layout.item_thematic_learn_record, parent, false);
            return new ViewHolder(veiw);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final ThematicLearnRecordBean.RowsBean rowsBean = lists.get(position);

            holder.stName.setText(rowsBean.getStName());
            // Appends the hours unit to the count, e.g. a chNo of 4 shows "4学时".
            holder.chNo.setText(rowsBean.getChNo() + "学时");

            final int finishMark = rowsBean.getFinishMark();
            final int checkMark = rowsBean.getCheckMark();

            final int sn = rowsBean.getSn();
            final String orgId = rowsBean.getOrgId();
            final String orgName = rowsBean.getOrgName();
            final String userId = rowsBean.getUserId();
            final int tmenuMark = rowsBean.getTmenuMark();
            final int qmenuMark = rowsBean.getQmenuMark();
            final int peMenuMark = rowsBean.getPeMenuMark();
            final int emenuMark = rowsBean.getEmenuMark();
            final int stId = rowsBean.getStId();
            final String iconUrl2 = rowsBean.getIconUrl2();

            // Defaults are reset on every bind because holders are recycled. Without this, a row
            // reusing a finished row's holder would keep "查看签名" and a visible review badge.
            holder.optionBtn.setText("学习");
            holder.auditStatus.setVisibility(View.GONE);
            holder.showAudit.setVisibility(View.GONE);
            // The formatter is built on each bind. getCreationDate must be a value
            // SimpleDateFormat.format accepts, such as a Date or epoch milliseconds.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateAdmission = s.format(rowsBean.getCreationDate());
            holder.auditDate.setText("创建日期：" + dateAdmission);

            // finishMark 0 gives the red "未完成" badge with the default "学习" button. Only 1 marks
            // the row finished: green badge, the button becomes "查看签名" and the review badge shows.
            // Any other value keeps the defaults.
            if (finishMark == 0) {
                holder.finishStatus.setText("未完成");
                holder.finishStatus.setBackgroundResource(R.drawable.shape_hidden_red);

            } else if (finishMark == 1) {
                holder.finishStatus.setText("已完成");
                holder.finishStatus.setBackgroundResource(R.drawable.shape_hidden_green);
                holder.optionBtn.setText("查看签名");
                holder.auditStatus.setVisibility(View.VISIBLE);

                // checkMark maps to the review badge: 0 is yellow "待审核" (pending), 1 is red "未通过"
                // with the reason panel filled from getCheckDesc, and 2 is green "已审核".
                if (checkMark == 0) {
                    holder.auditStatus.setText("待审核");
                    holder.auditStatus.setBackgroundResource(R.drawable.shape_hidden_yellow);

                } else if (checkMark == 1) {
                    holder.auditStatus.setText("未通过");
                    holder.auditStatus.setBackgroundResource(R.drawable.shape_hidden_red);
                    holder.showAudit.setVisibility(View.VISIBLE);
                    holder.auditDesc.setText(rowsBean.getCheckDesc());

                } else if (checkMark == 2) {
                    holder.auditStatus.setText("已审核");
                    holder.auditStatus.setBackgroundResource(R.drawable.shape_hidden_green);
                }

            }

            // The row's values were copied into final locals so this listener can capture them;
            // position is the adapter index at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putInt("stId", stId);
                    bundle.putInt("position", position);
                    bundle.putInt("sn", sn);
                    bundle.putString("orgName", orgName);
                    bundle.putString("adId", adId);
                    bundle.putString("rolename", rolename);
                    bundle.putInt("tmenuMark", tmenuMark);
                    bundle.putInt("qmenuMark", qmenuMark);
                    bundle.putInt("peMenuMark", peMenuMark);
                    bundle.putInt("emenuMark", emenuMark);
                    bundle.putString("iconUrl2", iconUrl2);
                    startActivity(ThematiclearningFinishedActivity.class, bundle);
                }
            });

            // The button only acts on finished rows and opens SignActivity with the record and its
            // signature. It does nothing for unfinished rows.
            holder.optionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishMark == 0) {

                    } else if (finishMark == 1) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        bundle.putString("signPicUrl", HelpUtil.judgeStrNull(rowsBean.getSignPicUrl()));
                        bundle.putInt("signMark", 1);
                        startActivity(SignActivity.class, bundle);

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the parsed list, so an empty rows array shows an empty
            // list.
            return lists.size();
        }

        /**
         * Looks up each row's views once per inflated layout so binding does not search the tree
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView stName;
            private TextView chNo;
            private TextView auditDate;
            private TextView finishStatus;
            private TextView auditStatus;
            private TextView optionBtn;

            private LinearLayout showAudit;
            private TextView auditDesc;

            public ViewHolder(View veiw) {
                super(veiw);

                stName = veiw.findViewById(R.id.item_thematicLearnRecord_tv_stName);
                chNo = veiw.findViewById(R.id.item_thematicLearnRecord_tv_chNo);
                auditDate = veiw.findViewById(R.id.item_thematicLearnRecord_tv_auditDate);
                finishStatus = veiw.findViewById(R.id.item_thematicLearnRecord_tv_finishStatus);
                auditStatus = veiw.findViewById(R.id.item_thematicLearnRecord_tv_auditStatus);
                optionBtn = veiw.findViewById(R.id.item_thematicLearnRecord_tv_optionBtn);

                auditDesc = veiw.findViewById(R.id.item_thematicLearnRecord_tv_auditDesc);
                showAudit = veiw.findViewById(R.id.item_thematicLearnRecord_ll_showAudit);
            }
        }
    }

    /**
     * Requests the records of the logged-in user taken from UserManger. The last argument is the
     * id that later comes back to onSuccess.
     */
    private void getThematicLearnRecord() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Course course = new Course();
        course.findByCond(userId, 12, this, THEMATIC_LEARNRECORD_DATA);
    }
}
