/*
 * Shows an organisation's pre-job training as a paged list of chapter rows, lets the user open a
 * chapter, sign it or view the signature, and lets them buy a training plan. requestData copies
 * the launch extras into the "SubPreJobTrainingActivity" preferences. The row click handlers and
 * buyPrejob read those values back later, and leaving by back or the back image clears them. Every
 * network reply arrives in onSuccess or onFail with a request code: 1 is a list page, 3 is price
 * and balance, 4 is the purchase result and 7 is the plan lookup; codes 2, 5 and 6 are also
 * handled. A purchase goes from tv_goumai to checkPlanPre, then to the code 7 reply, to buyPrejob
 * if there is one plan or to a choice popup if there are several. buyPrejob then either sends a
 * free purchase or opens the payment screen.
 */
package com.garsalix.drivertransport.prejobtraining;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.DailyPriceBean;
import com.garsalix.drivertransport.bean.JobCompleBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.PrejobPlanBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.TrainingIndvPriceFindBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubPreJobTrainingActivity extends TwoBaseAty {
    /**
     * The list and the three views below are bound in initData, and initUi and every reply handler
     * depend on that.
     */
    LRecyclerView lv_job;
    RelativeLayout re_comple;
    ImageView tv_comple;
    /**
     * tv_goumai is both the buy button and the list's empty view when the first page comes back
     * with no rows.
     */
    TextView tv_goumai;
    /**
     * Offset of the first row of the requested page, 1-based, not a page number: it moves 1, 11,
     * 21 with a pageSize of 10.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    private PrejobLearningHomeApt prejobLearningHomeApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Set from a code 6 reply: true when that reply has at least one row.
     */
    private boolean buyMember;
    private String orgId;
    /**
     * Set from a code 5 reply, and false when that request fails; when true, buyPrejob treats the
     * plan price as zero.
     */
    private boolean checkResult;
    /**
     * Comes from the extras in requestData and is copied from this field, not from preferences,
     * into every chapter bundle.
     */
    private int photoMark;
    /**
     * Held as a field so onDestroy can cancel it; showPopwindow replaces it each time a popup
     * opens.
     */
    private TimeCount time;

    /**
     * Serial of the chosen plan as text, where empty means no plan is chosen. It is set by a
     * single-plan code 7 reply or by binding a chosen popup row, and cleared on resume and on
     * popup cancel.
     */
    private String ipvSn = "";
    /**
     * Request code for the plan lookup; onSuccess matches its reply against this constant.
     */
    private static final int CHECK_PLAN_PRE = 7;
    /**
     * Filled in requestData from the logged-in user and sent with the list, price and purchase
     * requests.
     */
    private String userId = "";
    /**
     * Read once in initData from the "StaticData" preferences and passed only to the free purchase
     * call.
     */
    private String adId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_pre_job_training;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_jobback:
                // Clears the same preference group as onBackPressed, so values from this screen do
                // not stay behind after it closes.
                SharedPreferences mysharedPreferences0 = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                SharedPreferences.Editor myeditor0 = mysharedPreferences0.edit();
                myeditor0.clear();
                myeditor0.commit();
                finish();
                break;
            case R.id.tv_goumai:
                // Drops rapid repeat taps so the plan lookup is not sent twice and two popups
                // cannot open.
                if (Utils.isFastClicker()) {
                    return;
                }
                checkPlanPre();
                break;

        }

    }

    @Override
    public void initData() {
        tv_comple = findViewById(R.id.tv_job2);
        re_comple = findViewById(R.id.re_job);
        lv_job = findViewById(R.id.listview_message);
        tv_goumai = findViewById(R.id.tv_goumai);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // An empty string is the default when the key was never stored.
        adId = getSharedPreferences("StaticData", MODE_PRIVATE).getString("adId", "");

        initUi();
    }

    /**
     * Sets up a vertical LRecyclerView around the chapter adapter, with pull-to-refresh that
     * restarts from row 1 and load-more that advances firstIndex by one page.
     */
    private void initUi() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        lv_job.setLayoutManager(manager);
        prejobLearningHomeApt = new PrejobLearningHomeApt(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(prejobLearningHomeApt);
        lv_job.setAdapter(lRecyclerViewAdapter1);
        lv_job.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the loading, no-more and network-error states, in that order.
        lv_job.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over, so the first-page branch in onSuccess replaces the
                // rows instead of appending to them.
                firstIndex = 1;
                requestData();
            }
        });
        //加载更多
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before requesting it, e.g. 11 to 21; listRequestFailed
                // moves it back if the request fails.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        // Shows the refresh header and, through the refresh listener, loads the first page.
        lv_job.refresh();
    }

    @Override
    public void onBackPressed() {
        SharedPreferences mysharedPreferences0 = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
        SharedPreferences.Editor myeditor0 = mysharedPreferences0.edit();
        myeditor0.clear();
        myeditor0.commit();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lv_job.refresh();
        ipvSn = "";
        requestData();
    }

    @Override
    public void requestData() {
        //专项培训
        Bundle bundle = getIntent().getExtras();
        int pjtMinPer = bundle.getInt("pjtMinPer");
        int Mark = bundle.getInt("Mark");
        orgId = bundle.getString("orgId");
        //验证照片
        photoMark = bundle.getInt("photoMark");
        //特殊时段
        String forbidHour = bundle.getString("forbidHour");
        //实时拍照
        int faceRecgMark = bundle.getInt("faceRecgMark");
        //签名验证
        int signMark = bundle.getInt("signMark");
        //照片地址
        String photoUrl = bundle.getString("personphotoUrl");

        // The row handlers and buyPrejob read these values from here; commit writes them
        // synchronously, so they are in place before any reply arrives.
        SharedPreferences mysharedPreferences0 = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
        SharedPreferences.Editor myeditor0 = mysharedPreferences0.edit();
        myeditor0.putString("orgId", orgId);
        myeditor0.putString("forbidHour", forbidHour);
        myeditor0.putString("photoUrl", photoUrl);
        myeditor0.putInt("pjtMinPer", pjtMinPer);
        myeditor0.putInt("Mark", Mark);
        myeditor0.putInt("signMark", signMark);
        myeditor0.putInt("faceRecgMark", faceRecgMark);
        myeditor0.commit();
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        // With no logged-in user nothing is requested and no loading dialog is shown.
        if (userInfo == null) {
            return;
        }
        userId = userInfo.getUserId();

        // The code 3 reply stores price and balance in preferences; buyPrejob refuses to buy until
        // they are there.
        new Login().getUserpjobtraining(orgId, userId, this, 3);

        showLoadingDialog("正在加载");
        // The loading dialog is dismissed only by the code 1 reply in onSuccess.
        new Login().getSpecifiedLearningTwo(orgId, userId, 1, 1, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            dismissLoadingDialog();
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON
                    .parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngHomeBean != null) {
                try {
                    // A first page replaces the adapter rows and any later page is appended, so a
                    // refresh never keeps stale rows.
                    if (specifiedLearnIngHomeBean.getRows() != null && specifiedLearnIngHomeBean.getRows().size() > 0) {
                        if (firstIndex == 1) {
                            prejobLearningHomeApt.clear();
                            prejobLearningHomeApt.setDataList(specifiedLearnIngHomeBean.getRows());
                        } else {
                            prejobLearningHomeApt.addAll(specifiedLearnIngHomeBean.getRows());
                        }
                        // A short page ends paging: 7 rows with a pageSize of 10 sets the no-more
                        // state.
                        if (specifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            lv_job.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows tv_goumai in place of the list; an empty later
                        // page only ends paging.
                        if (firstIndex == 1) {
                            lv_job.setEmptyView(tv_goumai);
                            prejobLearningHomeApt.clear();
                        } else {
                            lv_job.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // refreshComplete runs even for an empty or null row list, so the refresh or
                // load-more indicator always stops.
                int size = specifiedLearnIngHomeBean.getRows() != null ? specifiedLearnIngHomeBean.getRows().size() : 0;
                lv_job.refreshComplete(size);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            // A value of 1 or 0 shows the panel with one of two images; any other value leaves the
            // panel as it was.
            JobCompleBean userCompleBean = JSON.parseObject(result, JobCompleBean.class);
            int data = userCompleBean.getData();
            if (data == 1) {
                re_comple.setVisibility(View.VISIBLE);
                tv_comple.setImageResource(R.mipmap.bj_11);
            } else if (data == 0) {
                re_comple.setVisibility(View.VISIBLE);
                tv_comple.setImageResource(R.mipmap.bj_23);
            }

        } else if (requestCode == 3) {
            DailyPriceBean dailyPriceBean = JSON
                    .parseObject(result, DailyPriceBean.class);
            // Stored in preferences rather than fields, because buyPrejob reads them from there
            // and checks whether pjtPrice exists yet.
            DailyPriceBean.DataBean data = dailyPriceBean.getData();
            float balance = data.getBalance();
            float pjtPrice = data.getPjtPrice();

            SharedPreferences mysharedPreferences0 = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
            SharedPreferences.Editor myeditor0 = mysharedPreferences0.edit();
            myeditor0.putFloat("balance", balance);
            myeditor0.putFloat("pjtPrice", pjtPrice);
            myeditor0.commit();
        } else if (requestCode == 4) {
            // A free purchase has gone through, so the list is reloaded to show what the new plan
            // unlocks.
            dismissLoadingDialog();
            lv_job.refresh();
            requestData();

        } else if (requestCode == 5) {
            UserVipCheckBean userVipCheckBean = JSON.parseObject(result, UserVipCheckBean.class);
            checkResult = userVipCheckBean.isResult();
        } else if (requestCode == 6) {
            TrainingIndvPriceFindBean trainingIndvPriceFindBean = JSON.parseObject(result, TrainingIndvPriceFindBean.class);
            List<TrainingIndvPriceFindBean.RowsBean> rows = trainingIndvPriceFindBean.getRows();
            if (rows != null && rows.size() > 0) {
                buyMember = true;
            } else {
                buyMember = false;
            }
        } else if (requestCode == CHECK_PLAN_PRE) {
            // With exactly one plan its serial is taken and the purchase goes ahead without
            // asking. With several plans a popup asks the user to choose, and with none nothing
            // happens.
            PrejobPlanBean prejobPlanBean = JSON.parseObject(result, PrejobPlanBean.class);
            List<PrejobPlanBean.RowsBean> plist = prejobPlanBean.getRows();
            if (plist.size() == 1) {
                ipvSn = plist.get(0).getIppvSn() + "";
                buyPrejob();
            } else if (plist.size() > 1) {
                showPopwindow(plist);
            }

        }

    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // At firstIndex 1 there is no earlier page; from 21 it goes back to 11.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_job.refreshComplete(pageSize);
    }

    @Override
    public void onFail(int statusCode, String errorInfo, String error, String msg, int requestCode) {
        super.onFail(statusCode, errorInfo, error, msg, requestCode);
        // A failed request 1 ends the loading and steps back a page, a failed request 2 hides the
        // panel, and a failed request 5 counts as not passed. Every other failure (1 too) shows the
        // server message.
        if (requestCode == 1) {
            listRequestFailed();
        }
        if (requestCode == 2) {
            re_comple.setVisibility(View.GONE);
        } else if (requestCode == 5) {
            checkResult = false;
        } else {
            HelpUtil.showTiShiDialog(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Briefly shows every plan in the red layout (type 1) and then goes back to the selectable
     * layout (type 0), as a signal that no plan was chosen. With the 500/500 values used here,
     * onTick fires once at start and onFinish about 500 ms later.
     */
    class TimeCount extends CountDownTimer {
        private RecyclerView rvPrejobPlan;
        private List<PrejobPlanBean.RowsBean> formlist;

        public TimeCount(RecyclerView rvPrejobPlan, List<PrejobPlanBean.RowsBean> formlist, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.rvPrejobPlan = rvPrejobPlan;
            this.formlist = formlist;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubPreJobTrainingActivity.this);
            // A fresh adapter over the same list, so each row's chosen flag stays as it was
            // through the flash.
            rvPrejobPlan.setLayoutManager(layoutManager);
            PrejobPlanAdapter adapter = new PrejobPlanAdapter(SubPreJobTrainingActivity.this, formlist, 1);
            rvPrejobPlan.setAdapter(adapter);
        }

        @Override
        public void onFinish() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubPreJobTrainingActivity.this);
            rvPrejobPlan.setLayoutManager(layoutManager);
            // Type 0 again: choice marks come back and binding a chosen row can set ipvSn.
            PrejobPlanAdapter adapter = new PrejobPlanAdapter(SubPreJobTrainingActivity.this, formlist, 0);
            rvPrejobPlan.setAdapter(adapter);

        }
    }



    /**
     * Opens a full-screen, focusable popup listing the plans. Confirm buys the chosen plan or
     * flashes the list red when none is chosen; cancel drops the choice.
     */
    private void showPopwindow(List<PrejobPlanBean.RowsBean> plist) {
        // The "formName" preference group is emptied before the popup opens.
        SharedPreferences mysharedPreferences = getSharedPreferences("formName", MODE_PRIVATE);
        SharedPreferences.Editor myeditor = mysharedPreferences.edit();
        myeditor.clear();
        myeditor.commit();

        View popview = LayoutInflater.from(this).inflate(R.layout.prejobplan_popwindow, null);
        // The popup is focusable, so it takes touches and back presses while it is shown.
        PopupWindow mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);

        RecyclerView rvPrejobPlan = popview.findViewById(R.id.pw_prejobPlan_rv);
        TextView tvConfirm = popview.findViewById(R.id.pw_prejobPlan_tv_confirm);
        TextView tvCancel = popview.findViewById(R.id.pw_prejobPlan_tv_cancel);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPrejobPlan.setLayoutManager(manager);
        // Type 0 rows show choice marks; tapping a row rebinds the list, and binding the chosen
        // row writes its serial into ipvSn.
        PrejobPlanAdapter rvAdapter = new PrejobPlanAdapter(this, plist, 0);
        rvPrejobPlan.setAdapter(rvAdapter);

        // Created here but started only from confirm when no plan has been chosen.
        time = new TimeCount(rvPrejobPlan, plist, 500, 500);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen plan the popup stays open and the rows flash red.
                if (TextUtils.isEmpty(ipvSn)) {
                    time.start();
                    return;
                }
                buyPrejob();

                mPopWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the choice keeps a plan picked in this popup from being used by a later
                // purchase.
                ipvSn = "";

                mPopWindow.dismiss();
            }
        });
    }

    private void buyPrejob() {
        SharedPreferences mysharedPreferences0 = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
        // These values come from prefs, not from the fields. pjtPrice and balance are only there
        // after request 3 has answered; until then the tap buys nothing rather than read the
        // default 0 as a free plan.
        String orgId = mysharedPreferences0.getString("orgId", "");
        float pjtPrice = mysharedPreferences0.getFloat("pjtPrice", (float) 0.0);
        float balance = mysharedPreferences0.getFloat("balance", (float) 0.0);

        // A passed check skips the price entirely, so it also skips the check below for a stored
        // price.
        if (checkResult) {
            pjtPrice = 0;
        } else if (!mysharedPreferences0.contains("pjtPrice")) {
            return;
        }
        // Price 0 goes straight to the purchase call, whose code 4 reply reloads the list. A
        // positive price opens the payment screen, and a negative price does nothing.
        if (pjtPrice == 0) {
            showLoadingDialog("");
            String AppId = "YOUR_WECHAT_APP_ID";
            new Login().appCourseByPreForApp(adId, userId, orgId, 2, "APP", 0, "", AppId,
                    ipvSn, this, 4);
        } else if (pjtPrice > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putFloat("pjtPrice", pjtPrice);
            bundle.putFloat("balance", balance);
            // The chosen plan's serial, so the payment screen buys the same plan that was picked
            // here.
            bundle.putString("sn", ipvSn);
            startActivity(PrejobPaymentActivity.class, bundle);

        }
    }

    /**
     * Looks up the organisation's plans with the orgId field set by requestData; the reply comes
     * back as CHECK_PLAN_PRE.
     */
    private void checkPlanPre() {
        new Login().courseOrgTPlanFindPjtPlan(orgId, this, CHECK_PLAN_PRE);
    }

    /**
     * Lists the plans in the popup. type 0 shows each row's chosen state and lets one row be
     * picked; type 1 marks every row red and ignores the chosen state.
     */
    class PrejobPlanAdapter extends RecyclerView.Adapter<PrejobPlanAdapter.ViewHolder> {

        private Context context;
        private List<PrejobPlanBean.RowsBean> lists;
        private int type;

        public PrejobPlanAdapter(Context context, List<PrejobPlanBean.RowsBean> lists, int type) {
            this.context = context;
            this.lists = lists;
            this.type = type;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout depends on the adapter-wide type, not on the row, because getItemViewType
            // keeps the default.
            if (type == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_prejobplan, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_prejobplan1, parent, false);
                return new ViewHolder(view);
            }

        }

        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvPlanVersion.setText(lists.get(position).getVerNo());
            holder.tvPlanName.setText(lists.get(position).getVerDesc());
            // orgAddMark 1 shows the organisation-upload label; any other value shows the
            // platform-upload label.
            if (lists.get(position).getOrgAddMark() == 1) {
                holder.tvPlanType.setText("企业上传");
            } else {
                holder.tvPlanType.setText("平台上传");
            }

            if (type == 0) {
                // Binding, not the tap, records the choice: the tap's notifyDataSetChanged rebinds
                // the chosen row, and that rebind sets ipvSn.
                if (lists.get(position).isChoosed()) {
                    ipvSn = lists.get(position).getIppvSn() + "";
                    holder.ivChoose.setImageResource(R.mipmap.img_rb_theme);
                    holder.itemLl.setBackgroundResource(R.drawable.strokesolid_theme_2);
                } else {
                    holder.ivChoose.setImageResource(R.mipmap.paynormal2);
                    holder.itemLl.setBackgroundResource(R.drawable.strokesolid_gray_2);
                }
            } else {
                holder.ivChoose.setImageResource(R.mipmap.img_rb_red);
                holder.itemLl.setBackgroundResource(R.drawable.strokesolid_red_2);

            }

            // Leaves exactly one row chosen, the tapped one, then redraws every row. The type 1
            // adapter clears flags too, but its rows do not show them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (i == position) {
                            lists.get(i).setChoosed(true);
                        } else {
                            lists.get(i).setChoosed(false);
                        }
                    }
                    notifyDataSetChanged();

                }
            });

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvPlanVersion;
            private TextView tvPlanType;
            private TextView tvPlanName;
            private LinearLayout itemLl;
            private ImageView ivChoose;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvPlanVersion = itemView.findViewById(R.id.item_prejobPlan_tv_version);
                tvPlanType = itemView.findViewById(R.id.item_prejobPlan_tv_uploadType);
                tvPlanName = itemView.findViewById(R.id.item_prejobPlan_tv_planName);
                itemLl = itemView.findViewById(R.id.item_prejobPlan_ll);
                ivChoose = itemView.findViewById(R.id.item_prejobPlan_iv);
            }
        }
    }

    /**
     * Binds one pre-job chapter row. It shows the hour label, title and progress percent, plus a
     * spot-check badge and a review and signing state taken from checkMark and finishMark. It also
     * wires the taps that open a chapter, an exam or the signature screen.
     */
    public class PrejobLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {

        protected Context context = null;

        public PrejobLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Row handlers capture this bean, so each click acts on the row it was bound for.
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            //课程序列号
            final int chNo;
            //课程名字
            final String chName;

            // Required length for the progress shown below: the larger of miNo and setChLength.
            int miNo;

            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = holder.getView(R.id.tv_parent5);
            TextView tv_parent7 = holder.getView(R.id.tv_parent7);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_line_specified = holder.getView(R.id.tv_line_specified);
            RelativeLayout re_specified1 = holder.getView(R.id.re_specified1);
            RelativeLayout rl_specified_learning = holder.getView(R.id.rl_specified_learning);
            TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            chName = rowsBean.getChName();
            chNo = rowsBean.getChNo();
            // Opens the chapter. Organisation settings come from the preferences that requestData
            // wrote, and row values come from the bean.
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                    int signMark1 = preferences.getInt("signMark", 0);
                    int Mark = preferences.getInt("Mark", 0);
                    int pjtMinPer = preferences.getInt("pjtMinPer", 0);
                    String orgId = preferences.getString("orgId", "");
                    String forbidHour = preferences.getString("forbidHour", "");
                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                    String photoUrl = preferences.getString("photoUrl", "");

                    int sn = rowsBean.getSn();
                    int otpSn = HelpUtil.judgeIntNull(rowsBean.getOtpSn());
                    int actualChLength = rowsBean.getActualChLength();
                    int miNo;
                    // The larger length is sent as setChLength; e.g. miNo 45 and setChLength 40
                    // send 45.
                    if (rowsBean.getMiNo() > rowsBean.getSetChLength()) {
                        miNo = rowsBean.getMiNo();
                    } else {
                        miNo = rowsBean.getSetChLength();
                    }
                    int checkMark = rowsBean.getCheckMark();
                    int finishMark = rowsBean.getFinishMark();
                    int chNo = rowsBean.getChNo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("Mark", Mark);
                    bundle.putInt("pjtMinPer", pjtMinPer);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("sn", sn);
                    bundle.putInt("otpSn", otpSn);
                    bundle.putString("chName", chName);
                    bundle.putString("forbidHour", forbidHour);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("setChLength", miNo);
                    bundle.putInt("chNo", chNo);
                    bundle.putInt("signMark", signMark1);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    // Taken from the field, unlike the other settings, which are read from
                    // preferences.
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("qpSn", rowsBean.getQpSn());

                    startActivity(ChildPreJobTrainingActivity.class, bundle);
                }
            });

            // Same target and same bundle as the re_specified1 tap above, so both areas of the row
            // open the chapter.
            rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                    int signMark1 = preferences.getInt("signMark", 0);
                    int Mark = preferences.getInt("Mark", 0);
                    int pjtMinPer = preferences.getInt("pjtMinPer", 0);
                    String orgId = preferences.getString("orgId", "");
                    String forbidHour = preferences.getString("forbidHour", "");
                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                    String photoUrl = preferences.getString("photoUrl", "");

                    int sn = rowsBean.getSn();
                    int otpSn = HelpUtil.judgeIntNull(rowsBean.getOtpSn());
                    int actualChLength = rowsBean.getActualChLength();
                    int miNo;
                    if (rowsBean.getMiNo() > rowsBean.getSetChLength()) {
                        miNo = rowsBean.getMiNo();
                    } else {
                        miNo = rowsBean.getSetChLength();
                    }
                    int checkMark = rowsBean.getCheckMark();
                    int finishMark = rowsBean.getFinishMark();
                    int chNo = rowsBean.getChNo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("Mark", Mark);
                    bundle.putInt("pjtMinPer", pjtMinPer);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("sn", sn);
                    bundle.putInt("otpSn", otpSn);
                    bundle.putString("chName", chName);
                    bundle.putString("forbidHour", forbidHour);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("setChLength", miNo);
                    bundle.putInt("chNo", chNo);
                    bundle.putInt("signMark", signMark1);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("qpSn", rowsBean.getQpSn());

                    startActivity(ChildPreJobTrainingActivity.class, bundle);
                }
            });

            // The row's exam icon (the layout it shares with the daily-training rows) opens the
            // pre-job practice exams of this plan.
            holder.getView(R.id.ac_specifiedLearning_iv_startExam).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", preferences.getString("orgId", ""));
                    bundle.putInt("qpSn", rowsBean.getQpSn());
                    bundle.putInt("learnsn", rowsBean.getSn());
                    bundle.putInt("examType", 1);
                    bundle.putString("photoUrl", preferences.getString("photoUrl", ""));
                    bundle.putInt("faceRecgMark", preferences.getInt("faceRecgMark", 0));
                    startActivity(PrejobApplyExamActivity.class, bundle);
                }
            });
            // A chapter number of 0 shows the hour label with no number.
            if (chNo == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }
            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }

            // Unfinished rows show actual length over required length, capped at 99: 30 of 45 is
            // 0.666, which shows as 66%, and 50 of 45 shows 99%. A zero on either side shows 0%,
            // which also avoids dividing by zero. Finished rows always show 100% in gray.
            if (rowsBean.getFinishMark() == 0) {
                int actualChLength = rowsBean.getActualChLength();
                if (rowsBean.getMiNo() > rowsBean.getSetChLength()) {
                    miNo = rowsBean.getMiNo();
                } else {
                    miNo = rowsBean.getSetChLength();
                }
                if (actualChLength == 0 || miNo == 0) {
                    tv_time.setText("0%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                } else {
                    float progress = ((float) actualChLength) / ((float) miNo);
                    if (progress < 1) {
                        int myprogress = (int) (progress * 100);
                        tv_time.setText(myprogress + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    } else {
                        tv_time.setText("99%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    }

                }
            } else {
                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }

            //抽查情况
            int spotCheckMark = rowsBean.getSpotCheckMark();
            tv_parent7.setVisibility(View.VISIBLE);
            // 1 is a passed spot check and 2 is a failed one. Any other value hides the badge with
            // INVISIBLE, so it keeps its space in the row.
            if (spotCheckMark == 1) {
                tv_parent7.setText("通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (spotCheckMark == 2) {
                tv_parent7.setText("未通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }

            int checkMark = rowsBean.getCheckMark();

            // A failed review still shows the row as done and adds a red line. Whether the row is
            // signed comes from whether signPicUrl is empty.
            if (checkMark == 2) {
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tv_parent4.setText("已完成");
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                // Final so the click handler below can use the URL found at bind time.
                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                if (TextUtils.isEmpty(signPicUrl)) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            // Stored values below 2 become 1 and 2 stays 2; above 2 no signMark is
                            // put, so SignActivity gets its own default.
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }

                            startActivity(SignActivity.class, bundle);
                        }
                    });

                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            // Replaces the empty URL put above, so this button opens the existing
                            // signature.
                            bundle.putString("signPicUrl", signPicUrl);

                            startActivity(SignActivity.class, bundle);
                        }
                    });

                }


            } else if (checkMark == 1) {
                // A passed review hides the review badge and grays the line; signing works as in
                // the failed-review case.
                tv_parent5.setVisibility(View.GONE);
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                if (TextUtils.isEmpty(signPicUrl)) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }

                            startActivity(SignActivity.class, bundle);
                        }
                    });

                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            bundle.putString("signPicUrl", signPicUrl);

                            startActivity(SignActivity.class, bundle);
                        }
                    });
                }

            } else if (checkMark == 0) {
                // Not yet reviewed, so the state comes from finishMark: 1 is done and unsigned, 2
                // is done and signed, and 0 is unfinished with a learn button.
                if (rowsBean.getFinishMark() == 1) {
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);

                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }

                            startActivity(SignActivity.class, bundle);
                        }
                    });

                } else if (rowsBean.getFinishMark() == 2) {
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            // Reads the URL when the button is tapped, not when the row is bound
                            // as in the review branches.
                            String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", signPicUrl);
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }

                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (rowsBean.getFinishMark() == 0) {
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);

                    tv_specified_learning.setText("学习");
                    // Opens the chapter with the same bundle as the row taps above.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences preferences = getSharedPreferences("SubPreJobTrainingActivity", MODE_PRIVATE);
                            int Mark = preferences.getInt("Mark", 0);
                            int pjtMinPer = preferences.getInt("pjtMinPer", 0);
                            String orgId = preferences.getString("orgId", "");
                            String forbidHour = preferences.getString("forbidHour", "");
                            int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                            String photoUrl = preferences.getString("photoUrl", "");
                            int signMark = preferences.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            int otpSn = HelpUtil.judgeIntNull(rowsBean.getOtpSn());
                            int actualChLength = rowsBean.getActualChLength();
                            int miNo;
                            if (rowsBean.getMiNo() > rowsBean.getSetChLength()) {
                                miNo = rowsBean.getMiNo();
                            } else {
                                miNo = rowsBean.getSetChLength();
                            }
                            int checkMark = rowsBean.getCheckMark();
                            int finishMark = rowsBean.getFinishMark();
                            int chNo = rowsBean.getChNo();
                            Bundle bundle = new Bundle();
                            bundle.putInt("Mark", Mark);
                            bundle.putInt("pjtMinPer", pjtMinPer);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("sn", sn);
                            bundle.putInt("otpSn", otpSn);
                            bundle.putString("chName", chName);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("actualChLength", actualChLength);
                            bundle.putInt("setChLength", miNo);
                            bundle.putInt("chNo", chNo);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("checkMark", checkMark);
                            bundle.putInt("finishMark", finishMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("qpSn", rowsBean.getQpSn());

                            startActivity(ChildPreJobTrainingActivity.class, bundle);
                        }
                    });

                }
            }

        }

    }

}
