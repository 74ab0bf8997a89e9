/*
 * Shows one enterprise's monthly training records for the logged-in user as a paged list, and
 * sends each tap to the right next step: a lesson, payment, a signature or an exam. requestData
 * reads the launch extras and copies them into the "SpecifiedLearningHomeActivity" preferences
 * file. It then sends three requests: one page of rows, the daily price and balance, and the full
 * record list. onSuccess tells the replies apart by request code: it fills the adapter, stores
 * price and balance in the same file, and keeps the full list in rowList. The inner adapter binds
 * each row from finishMark, checkMark, qpSn and the stored signMark, and its click handlers read
 * that file back. Taps therefore act on stored settings only after requestData has run at least
 * once. Before a lesson opens, the handlers check the make-up month limit, then the fee rules,
 * then the month order.
 */
package com.garsalix.drivertransport.safelearn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.DailyPriceBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.TrainingIndvPriceFindBean;
import com.garsalix.drivertransport.bean.UserMtCostBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.WechatShareManager;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging cursor, the settings read once at start-up, and the user and enterprise ids.
 * The adapter's click handlers put those ids into HTTP bodies and bundles. Most other launch
 * settings are kept in preferences rather than in fields, so the handlers always read them by key.
 */
public class SpecifiedLearningHomeActivity extends TwoBaseAty {

    ImageView img_safeback;
    LRecyclerView lv_specified;
    View empty_view;
    TextView tv_company;
    TextView tv_name;
    /**
     * Start offset sent with the page request, not a page number. It is 1 for the first page, and
     * each load-more adds pageSize, so pages begin at 1, 16, 31 and so on. onSuccess treats
     * firstIndex == 1 as a fresh load that replaces the rows; any other value appends.
     */
    private int firstIndex = 1;
    private int pageSize = 15;//每页显示的记录数
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    /**
     * Wrapper the LRecyclerView actually holds. Row data goes into specifiedLearningHomeApt, but
     * onSuccess notifies this wrapper, so both references must stay in step and point at the same
     * adapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private int mtIndvPayWay;
    /**
     * Read once from the StaticData preferences in initData, default 0. In the feeType 1 paths,
     * mtPeriodMark 0 together with a row's payMark of 0 makes the handler ask the server about
     * enterprise hours before the lesson opens. Any other combination opens the lesson directly.
     */
    private int mtPeriodMark;
    /**
     * Set only by the requestCode 6 reply: true when that reply holds at least one row, false when
     * rows are null or empty.
     */
    private boolean buyMember;
    /**
     * Taken from the logged-in user in requestData and sent as userId in the membership check
     * body. It keeps its previous value when requestData returns early because no user data is
     * present.
     */
    private String userId;
    /**
     * Enterprise id from the launch extras, reassigned on every requestData call. The membership
     * check bodies send this field, while the lesson bundles use the copy stored in preferences;
     * both come from the same extra.
     */
    private String orgId;
    private int otpSn;
    private int qnSn;
    private String orgName;
    /**
     * Read from StaticData with an empty default. Row binding compares its first two characters
     * with "50" to choose which hour unit follows the hour count.
     */
    private String adId;
    /**
     * Share thumbnail decoded once in initData from a drawable; both share buttons in the popup
     * pass this same bitmap to the share card.
     */
    private  Bitmap bitmap;
    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_home;
    }

    @Override
    public void onClick(View view) {
            switch (view.getId()){
                case  R.id.img_safeback: finish();break;
            }
    }

    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        lv_specified = findViewById(R.id.listview_message);
        empty_view = findViewById(R.id.empty_view);
        tv_company = findViewById(R.id.tv_company);
        tv_name = findViewById(R.id.tv_name);
        // StaticData is a different preferences file from "SpecifiedLearningHomeActivity". This
        // one is only read here; the other is written by requestData and onSuccess and read by the
        // row handlers.
        SharedPreferences preferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        this.adId = preferences.getString("adId", "");
        // Missing keys fall back to mtIndvPayWay 1 and mtPeriodMark 0. With mtPeriodMark 0, unpaid
        // feeType 1 rows go through the enterprise-hours check.
        mtIndvPayWay=preferences.getInt("mtIndvPayWay",1);
        mtPeriodMark=preferences.getInt("mtPeriodMark",0);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        bitmap = HelpUtil.getBitmap(this, R.drawable.logo_share);
        initUi();
    }  /**
     *初始化UI控件
     */
    private void initUi() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_specified.setLayoutManager(manager);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(this);
        // The row adapter is wrapped before it goes to the list. Data changes are made on the
        // inner adapter, and change notifications go to this wrapper in onSuccess.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_specified.setAdapter(lRecyclerViewAdapter1);

        //设置底部加载颜色
        lv_specified.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_specified.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //下拉刷新
        lv_specified.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 is what makes onSuccess clear and replace the list rather than
                // append, so a pull always shows a fresh first page.
                firstIndex = 1;
                requestData();
            }
        });
        //上拉加载
        lv_specified.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the offset forward by one page: from 1 the next request starts at 16, then
                // at 31. onSuccess then sees firstIndex != 1 and appends.
                firstIndex += pageSize;
                requestData();
            }
        });
        //view的监听
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries through the same refresh path as a pull, so firstIndex is reset to 1 by
                // the refresh listener.
                lv_specified.refresh();
            }
        });
        // First load of the list, started only after the refresh and load-more listeners are
        // attached.
        lv_specified.refresh();

    }


    @Override
    protected void onResume() {
        super.onResume();
        lv_specified.refresh();
        requestData();
    }

    @Override
    public void requestData() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        int minPer = bundle.getInt("minPer");//最低观看视频百分比
        int readInterval = bundle.getInt("readInterval");//观看视频间隔时间
        int signMark = bundle.getInt("signMark");//学习后是否签字
        // This key is spelled "Mark" with a capital M, both here and in every bundle built later.
        int mark = bundle.getInt("Mark");
        int photoMark = bundle.getInt("photoMark");//学习后是否拍照
        int feeType = bundle.getInt("feeType");//收费类型
        orgId = bundle.getString("orgId");//企业id
        String forbidHour = bundle.getString("forbidHour");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        // Read from the extra "personphotoUrl" but stored and passed on under the key "photoUrl";
        // the row handlers only ever read "photoUrl".
        String personPhotoUrl = bundle.getString("personphotoUrl");
        orgName = bundle.getString("orgName");
        final int mtSeqMark = bundle.getInt("mtSeqMark");
        // Month gap allowed for make-up study, checked in every row handler. 9 turns the check
        // off, 0 refuses any row whose gap is above 0, and any other value is the largest gap that
        // still passes.
        final int allowMuT=bundle.getInt("allowMuT");//允许补学的月份
        // The company name is set on every call. The user name is set only when user data exists,
        // so without a user it keeps whatever text it had.
        tv_company.setText(orgName);
        if (UserManger.getUserInfo().getData() != null) {
            tv_name.setText(UserManger.getUserInfo().getData().getUserName());
        }


        // Every launch value is written to this file because the bind code and the click handlers
        // read the settings from here rather than from fields. commit writes synchronously, so the
        // values are in place before the requests below are sent.
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("photoMark", photoMark);
        edit.putInt("signMark", signMark);
        edit.putInt("minPer", minPer);
        edit.putInt("readInterval", readInterval);
        edit.putInt("Mark", mark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putInt("feeType", feeType);
        edit.putString("orgId", orgId);
        edit.putString("forbidHour", forbidHour);
        edit.putString("photoUrl", personPhotoUrl);
        edit.putInt("mtSeqMark", mtSeqMark);
        edit.putInt("allowMuT",allowMuT);
        edit.commit();
        // Without user data no request goes out, so the list, the stored price and balance, and
        // rowList all stay as they were.
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if(data==null){
            return;
        }
        userId = data.getUserId();



        Login login = new Login();
        // Page request starting at firstIndex with pageSize rows, tagged 1. The arguments 1 and 0
        // before the paging pair are the same on every call.
        login.getSpecifiedLearningTwo(orgId, userId, 1, 0, firstIndex, pageSize, this, 1);
        Login login2 = new Login();
        // Price and balance request, tagged 2. Its reply is what fills "satPrice" and "balance"
        // for the fee-type-2 payment dialog.
        login2.getUserDailytraining(orgId, userId, this, 2);
        //获取全部的学习记录
        Login login3 = new Login();
        // Same query as tag 1, but starting at 1 with room for 10000 rows and tagged 3. rowList
        // can then cover more months than the pages loaded so far, and the month-order check does
        // not depend on how far the user has scrolled.
        login3.getSpecifiedLearningTwo(orgId, userId, 1, 0, 1, 10000, this, 3);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);

        if (requestCode == 1) {

            //获取时长学习架构
            SpecifiedLearnIngHomeBean specifiedLearningHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            // A null parse result skips the whole update, including refreshComplete and the
            // adapter notification.
            if (specifiedLearningHomeBean != null) {
                try{
                    //若是返回的列表信息不为空的时候
                    if (specifiedLearningHomeBean.getRows() != null && specifiedLearningHomeBean.getRows().size() > 0) {

                        lv_specified.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            // clear runs before setDataList, so a refresh never leaves rows from
                            // the previous load in front of the new ones.
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearningHomeBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearningHomeBean.getRows());
                        }
                        // A page shorter than pageSize marks the end. With pageSize 15, a reply of
                        // 9 rows switches load-more off. A reply of exactly 15 leaves it on, and
                        // the next load-more then receives an empty page.
                        if (specifiedLearningHomeBean.getRows().size() < pageSize) {
                            lv_specified.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears old rows. An empty
                        // later page only stops further loading and keeps what is shown.
                        if (firstIndex == 1) {
                            lv_specified.setEmptyView(empty_view);
                            specifiedLearningHomeApt.clear();
                        } else {
                            lv_specified.setNoMore(true);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reports how many rows arrived so the list can end its refresh or load-more
                // indicator; a null rows list counts as 0.
                lv_specified.refreshComplete(specifiedLearningHomeBean.getRows()!=null?specifiedLearningHomeBean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();

            }

        }else if (requestCode == 2){
           // The reply is expected to carry a data object. Balance and price are kept as floats in
           // the shared preferences file, not in fields.
           DailyPriceBean dailyPriceBean=JSON.parseObject(result,DailyPriceBean.class);
            DailyPriceBean.DataBean data = dailyPriceBean.getData();
            float balance = data.getBalance();
            float mtPrice = data.getMtPrice();
            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Saved under "satPrice". The fee-type-2 handlers multiply it by a row's chNo to get
            // the cost shown in the payment dialog.
            edit.putFloat("satPrice", mtPrice);
            edit.putFloat("balance", balance);
            edit.commit();

        }else if (requestCode == 3) {

            // Full record list from request 3, parsed with the same bean type as the paged rows.
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean1 = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            // rowList stays null until this reply arrives. The order checks ignore a tap while it
            // is still null. Every refresh replaces the whole list with the new reply.
            rowList = specifiedLearnIngHomeBean1.getRows();

        }else if (requestCode==6){
            // Any non-empty row list in this reply counts as bought; a null or empty list clears
            // buyMember.
            TrainingIndvPriceFindBean bean = JSON.parseObject(result, TrainingIndvPriceFindBean.class);
            List<TrainingIndvPriceFindBean.RowsBean> rows = bean.getRows();
            if(rows!=null&&rows.size()>0){
                buyMember=true;
            }else {
                buyMember=false;
            }

        }


    }

    /**
     * Read only by the month-order checks in the click handlers. Each entry's statYm is parsed as
     * yyyy-MM and its finishMark is tested.
     */
    private List<SpecifiedLearnIngHomeBean.RowsBean> rowList;
    /**
     * Scratch list shared by every row handler: the entries of rowList whose month is earlier than
     * the tapped row's month. It is cleared and refilled on each order check, so it only holds the
     * result of the latest tap.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<>();
    /**
     * Entries of specifielist with finishMark 0. When it is non-empty, the handler shows the
     * learn-earlier-months dialog and does not open the lesson.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist1 = new ArrayList<>();

    /**
     * Row adapter over RowsBean items. As an inner class it uses the activity's fields,
     * preferences, rowList and startActivity directly, so it can only work inside this activity.
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {

        /**
         * Context passed in by the activity; Glide uses it to load the exam icon into rows that
         * have an exam.
         */
        protected Context context = null;

        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            // The row is taken from the adapter's current list at bind time. The listeners below
            // capture this object, so they act on the row as it was when bound.
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);//获取每个学习学时条目信息
            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_status = holder.getView(R.id.tv_parent8);
            TextView tv_review = holder.getView(R.id.tv_parent5);
            TextView tv_spotCheck = holder.getView(R.id.tv_parent7);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_specified = holder.getView(R.id.tv_line_specified);
            final TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            final ImageView img_share = holder.getView(R.id.img_share);
            RelativeLayout re_specified = holder.getView(R.id.re_specified1);
            final String chName = rowsBean.getChName();

            final ImageView mImgStartExam = holder.getView(R.id.ac_specifiedLearning_iv_startExam);
            final TextView mTvNeedExam = holder.getView(R.id.ac_specifiedLearning_tv_needExam);
            final RelativeLayout rl_specified_learning = holder.getView(R.id.rl_specified_learning);

            // Exam visuals are reset first because row views are reused. Only rows with an exam
            // turn them back on further down.
            mImgStartExam.setVisibility(View.GONE);
            mTvNeedExam.setVisibility(View.INVISIBLE);

            // Whole-row tap. It applies the make-up month limit, then the feeType rules (2 or 1),
            // then the month order, and opens the lesson screen. Any other feeType value leads to
            // no action.
            re_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Utils.isFastClicker decides when a tap counts as a rapid repeat; such taps
                    // are ignored before any request or screen change.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Settings are read at tap time from the file that requestData and onSuccess
                    // write. A key falls back to its default only if it was never written, for
                    // example balance and satPrice before any tag 2 reply has been stored.
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                    final int feeType = sharedPreferences.getInt("feeType", 0);
                    final float balance = sharedPreferences.getFloat("balance", 0.0f);
                    final float satPrice = sharedPreferences.getFloat("satPrice", 0.0f);
                    final int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0);
                    final int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                    final int chNo = rowsBean.getChNo();
                    // Kept from bind time; the membership reply below uses it to decide between
                    // the payment dialog and the lesson.
                    final int payMark = rowsBean.getPayMark(); //0-未付费，1-已付费
                    final int utchSn = rowsBean.getSn();

                    // judgeIsAllowMut returns the month gap between statYm and now. With allowMuT
                    // 2, a row three months back is refused with the limit message and a row two
                    // months back passes. allowMuT 0 gives its own no-make-up message. allowMuT 9
                    // skips the check entirely.
                    String statYm = rowsBean.getStatYm();
                    if(allowMuT!=9){
                        if(judgeIsAllowMut(statYm)>allowMuT){
                            if(allowMuT==0){
                                HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区不允许补学");
                                return;
                            }else {
                                HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区仅允许补学"+allowMuT+"个月的课程");
                                return;
                            }

                        }
                    }


                    // feeType 2: the learner pays per hour unless the membership check says the
                    // month is covered.
                    if(feeType==2){
                        //征对个人收费
                        final int finishMark = rowsBean.getFinishMark();//是否完成学习
                        String canExam = tv_specified_learning.getText().toString();
                        // Unfinished rows (finishMark 0) go through the membership and payment
                        // checks. Finished rows skip them and open the lesson screen in the else
                        // branch.
                        if (finishMark == 0) {
                            //请求是否会员

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("userId", userId);
                                jsonObject.put("orgId", orgId);
                                jsonObject.put("setYm", rowsBean.getStatYm());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("测试", "onClick: "+jsonObject.toString());
                            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/userVip/check");
                            requestParams.setAsJsonContent(true);
                            requestParams.setBodyContent(jsonObject.toString());
                            // The decision continues in onSuccess. onError, onCancelled and
                            // onFinished have empty bodies, so a failed check ends the tap without
                            // any dialog.
                            XUtil.http().post(requestParams, new Callback1.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String result) {

                                    UserVipCheckBean userVipCheckBean = JSON.parseObject(result, UserVipCheckBean.class);
                                    // When the result is true, the user counts as a member for
                                    // that month.
                                    boolean result1 = userVipCheckBean.isResult();
                                    //为true表示是会员
                                    if (result1) {
                                        Login login2 = new Login();
                                        // For a member, the row's pay mark is updated through
                                        // Login with tag 5. The code then goes straight on to the
                                        // lesson checks below without waiting for that reply.
                                        login2.useTcHourUpdatePayMark(utchSn + "", "2", SpecifiedLearningHomeActivity.this, 5);
                                    } else {
                                        // A non-member with payMark 0 gets the payment dialog and
                                        // the handler stops. A row already paid falls through to
                                        // the same lesson checks as a member.
                                        if (payMark == 0) {
                                            //弹出付费说明
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                            // Cost is chNo times satPrice. For 2 hours at 1.5 it
                                            // is 3.0; both values are floats, so the message shows
                                            // float text such as 3.0.
                                            builder.setMessage("您所属企业需要您自己付费学习，您当前余额" + balance + "元，学习花费" + (chNo * satPrice) + "元");
                                            builder.setTitle("提示:");
                                            builder.setPositiveButton("去付费", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                    String orgId = sharedPreferences.getString("orgId", "");
                                                    // amount and balance are widened to double for the
                                                    // payment screen, and utchSn tells that screen which
                                                    // row to charge.
                                                    double amount = Double.valueOf(chNo * satPrice);
                                                    double balance1 = Double.valueOf(balance);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("orgId", orgId);
                                                    bundle.putInt("utchSn", utchSn);
                                                    bundle.putDouble("amount", amount);
                                                    bundle.putDouble("balance", balance1);
                                                    bundle.putString("chName", chName);
                                                    startActivity(SpecifiedLearningPayActivity.class, bundle);

                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialouge, int which) {
                                                    dialouge.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                            return;
                                        }
                                    }

                                    // Launch settings read back from the file the tap handler
                                    // opened. The values come from the latest requestData call,
                                    // not from the moment the row was bound.
                                    final int Mark = sharedPreferences.getInt("Mark", 0);
                                    final int photoMark = sharedPreferences.getInt("photoMark", 0);
                                    final int signMark = sharedPreferences.getInt("signMark", 0);
                                    final int minPer = sharedPreferences.getInt("minPer", 0);
                                    final int readInterval = sharedPreferences.getInt("readInterval", 0);
                                    final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    final String orgId = sharedPreferences.getString("orgId", "");
                                    final String forbidHour = sharedPreferences.getString("forbidHour", "");
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    int sn = rowsBean.getSn();
                                    //学部时长
                                    final int actualChLength = rowsBean.getActualChLength();
                                    int miNo = rowsBean.getMiNo();//课程的总学时

                                    int chLength = rowsBean.getSetChLength();//课程的总学时
                                    // The target length is the larger of miNo and setChLength:
                                    // miNo 45 and setChLength 40 give 45, while miNo 30 and
                                    // setChLength 40 give 40.
                                    int setChLength = miNo > chLength ? miNo : chLength;

                                    int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                                    final String statYm = rowsBean.getStatYm();
                                    final int qpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有

                                    // mtSeqMark 1 means months must be learned in order, so
                                    // earlier months are checked first. mtSeqMark 0 opens the
                                    // lesson directly. Any other value does nothing.
                                    if (mtSeqMark == 1) {

                                        // Months are compared by the millisecond start of each
                                        // yyyy-MM value, so only year and month count. An entry
                                        // whose statYm fails to parse is printed and left out, so
                                        // it cannot block the tap.
                                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                        specifielist.clear();
                                        // Until the full record list (request 3) is in, the
                                        // order cannot be checked, so the tap does nothing and
                                        // can be made again.
                                        if (rowList == null) {
                                            return;
                                        }
                                        // Collects every record from an earlier month than the
                                        // tapped row. Records from the same month or later,
                                        // including the tapped row itself, are left out.
                                        for (int i = 0; i < rowList.size(); i++) {
                                            try {
                                                if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm).getTime()) {
                                                    specifielist.add(rowList.get(i));
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Keeps only the earlier records still unfinished;
                                        // finished months, whatever their approval state, do not
                                        // block.
                                        specifielist1.clear();
                                        for (int i = 0; i < specifielist.size(); i++) {
                                            if (specifielist.get(i).getFinishMark() == 0) {
                                                specifielist1.add(specifielist.get(i));
                                            }
                                        }

                                        // Any unfinished earlier month blocks the lesson with a
                                        // dialog whose only button closes it.
                                        if (specifielist1.size() > 0) {
                                            //弹出弹框
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                            builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                            builder.setTitle("提示:");
                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                            return;

                                        }
                                        //按照顺序学习跳转界面
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("Mark", Mark);
                                        bundle2.putInt("photoMark", photoMark);
                                        bundle2.putInt("signMark", signMark);
                                        bundle2.putInt("minPer", minPer);
                                        bundle2.putInt("readInterval", readInterval);
                                        bundle2.putString("orgId", orgId);
                                        bundle2.putInt("sn", sn);
                                        bundle2.putString("statYm", statYm);
                                        bundle2.putString("forbidHour", forbidHour);
                                        bundle2.putString("chName", chName);
                                        bundle2.putInt("actualChLength", actualChLength);
                                        bundle2.putInt("setChLength", setChLength);
                                        bundle2.putInt("checkMark", checkMark);
                                        bundle2.putInt("finishMark", finishMark);
                                        bundle2.putInt("faceRecgMark", faceRecgMark);
                                        bundle2.putString("photoUrl", photoUrl);
                                        bundle2.putInt("chNo", chNo);
                                        bundle2.putInt("allowMuT",allowMuT);

                                        bundle2.putInt("rtype", otpSn);
                                        bundle2.putInt("qnSn", qnSn);
                                        bundle2.putInt("learnsn", sn);
                                        bundle2.putInt("qpSn", qpSn);
                                        startActivity(SubSpecifiedLearningHomeActivity.class, bundle2);

                                    } else if (mtSeqMark == 0) {
                                        //不按顺序学习
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("Mark", Mark);
                                        bundle2.putInt("photoMark", photoMark);
                                        bundle2.putInt("signMark", signMark);
                                        bundle2.putInt("minPer", minPer);
                                        bundle2.putInt("readInterval", readInterval);
                                        bundle2.putString("orgId", orgId);
                                        bundle2.putInt("sn", sn);
                                        bundle2.putString("statYm", statYm);
                                        bundle2.putString("forbidHour", forbidHour);
                                        bundle2.putString("chName", chName);
                                        bundle2.putInt("actualChLength", actualChLength);
                                        bundle2.putInt("setChLength", setChLength);
                                        bundle2.putInt("checkMark", checkMark);
                                        bundle2.putInt("finishMark", finishMark);
                                        bundle2.putInt("faceRecgMark", faceRecgMark);
                                        bundle2.putString("photoUrl", photoUrl);
                                        bundle2.putInt("chNo", chNo);
                                        bundle2.putInt("allowMuT",allowMuT);

                                        bundle2.putInt("rtype", otpSn);
                                        bundle2.putInt("qnSn", qnSn);
                                        bundle2.putInt("learnsn", sn);
                                        bundle2.putInt("qpSn", qpSn);
                                        startActivity(SubSpecifiedLearningHomeActivity.class, bundle2);
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {

                                }

                                @Override
                                public void onCancelled(Callback1.CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {

                                }
                            });

                        } else {

                            // Finished rows under feeType 2 skip membership, payment and order
                            // checks and open the lesson screen with the same settings. This
                            // bundle carries no learnsn key, unlike the ones built in the
                            // membership callback.
                            int Mark = sharedPreferences.getInt("Mark", 0);
                            int photoMark = sharedPreferences.getInt("photoMark", 0);
                            int signMark = sharedPreferences.getInt("signMark", 0);
                            int minPer = sharedPreferences.getInt("minPer", 0);
                            int readInterval = sharedPreferences.getInt("readInterval", 0);
                            final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String orgId = sharedPreferences.getString("orgId", "");
                            String forbidHour = sharedPreferences.getString("forbidHour", "");
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            int sn = rowsBean.getSn();
                            //学部时长
                            int actualChLength = rowsBean.getActualChLength();
                            int miNo = rowsBean.getMiNo();//课程的总学时

                            int chLength = rowsBean.getSetChLength();//课程的总学时
                            int setChLength = miNo > chLength ? miNo : chLength;

                            int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                            final int qpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有
                            final int chNoCopy = chNo;
                            Bundle bundle = new Bundle();
                            bundle.putInt("Mark", Mark);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("sn", sn);
                            bundle.putString("statYm", statYm);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putString("chName", chName);
                            bundle.putInt("actualChLength", actualChLength);
                            bundle.putInt("setChLength", setChLength);
                            bundle.putInt("checkMark", checkMark);
                            bundle.putInt("finishMark", finishMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("chNo", chNoCopy);
                            bundle.putInt("allowMuT",allowMuT);



                            bundle.putInt("rtype", otpSn);
                            bundle.putInt("qnSn", qnSn);
                            bundle.putInt("qpSn", qpSn);

                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                        }

                    }else if(feeType==1){
                        // Declared final and filled before any check, so the asynchronous hours
                        // callback below can start the lesson with it.
                        final Bundle bundle = new Bundle();

                        int Mark = sharedPreferences.getInt("Mark", 0);
                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int signMark = sharedPreferences.getInt("signMark", 0);
                        int minPer = sharedPreferences.getInt("minPer", 0);
                        int readInterval = sharedPreferences.getInt("readInterval", 0);
                        final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        String forbidHour = sharedPreferences.getString("forbidHour", "");
                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                        int sn = rowsBean.getSn();
                        //学部时长
                        int actualChLength = rowsBean.getActualChLength();
                        int miNo = rowsBean.getMiNo();//课程的总学时
                        int chLength = rowsBean.getSetChLength();//课程的总学时
                        // Same max rule as elsewhere: miNo 45 against setChLength 40 puts 45 in
                        // the bundle.
                        int setChLength = miNo > chLength ? miNo : chLength;
                        int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                        int finishMark = rowsBean.getFinishMark();
                        final int qpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有
                        final int chNoCopy = chNo;
                        bundle.putInt("Mark", Mark);
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("signMark", signMark);
                        bundle.putInt("minPer", minPer);
                        bundle.putInt("readInterval", readInterval);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("sn", sn);
                        bundle.putString("statYm", statYm);
                        bundle.putString("forbidHour", forbidHour);
                        bundle.putString("chName", chName);
                        bundle.putInt("actualChLength", actualChLength);
                        bundle.putInt("setChLength", setChLength);
                        bundle.putInt("checkMark", checkMark);
                        bundle.putInt("finishMark", finishMark);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("chNo", chNoCopy);
                        bundle.putInt("allowMuT",allowMuT);

                        bundle.putInt("rtype", otpSn);
                        bundle.putInt("qnSn", qnSn);
                        bundle.putInt("qpSn", qpSn);
                        // Only unfinished rows are checked; a finished row opens the lesson at
                        // once in the else branch below.
                        if (finishMark == 0) {
                            specifielist.clear(); //清空list  重新添加
                            // The order check, and the refill of specifielist1, run only when
                            // mtSeqMark is 1.
                            if (mtSeqMark == 1) {
                                //是的话就判断 前面是否已经完成
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                if (rowList == null) {
                                    return;
                                }
                                for (int i = 0; i < rowList.size(); i++) {
                                    LogUtils.e("测试", "onClick: "+rowList.get(i).getStatYm()+"  "+statYm);
                                    try {
                                        if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm).getTime()) {
                                            specifielist.add(rowList.get(i));
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                specifielist1.clear();
                                for (int i = 0; i < specifielist.size(); i++) {
                                    if (specifielist.get(i).getFinishMark() == 0) {
                                        specifielist1.add(specifielist.get(i));
                                    }
                                }
                            }
                            // Blocks the lesson when specifielist1 lists any earlier unfinished
                            // month.
                            if (specifielist1.size() > 0) {
                                //弹出弹框
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;

                            } else {
                                //判断是否允许自行选课
                                int payMark1 = rowsBean.getPayMark();
                                // With mtPeriodMark 0 and an unpaid row, the server decides
                                // through sys/firmAccount/userMtCost whether the enterprise still
                                // has hours. Otherwise the lesson opens with no request.
                                if(mtPeriodMark==0&&payMark1==0){
                                    //请求是否可以进行学习

                                    JSONObject jsonObject3 = new JSONObject();
                                    try {
                                        // The body carries only the row's sn under the key utchSn.
                                        jsonObject3.put("utchSn", sn);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    RequestParams requestParams1 = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/firmAccount/userMtCost");
                                    requestParams1.setAsJsonContent(true);
                                    requestParams1.setBodyContent(jsonObject3.toString());
                                    LogUtils.e("测试", "onClick: "+jsonObject3.toString());
                                    XUtil.http().post(requestParams1, new Callback1.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            UserMtCostBean userMtCostBean = JSON.parseObject(result, UserMtCostBean.class);
                                            boolean result1 = userMtCostBean.isResult();
                                            // A true result opens the lesson with the bundle built
                                            // before the request. False shows the
                                            // not-enough-enterprise-hours message. Errors and
                                            // cancellation show nothing.
                                            if(result1){
                                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                            }else {
                                                HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"企业学时不足，请联系管理员");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {

                                        }

                                        @Override
                                        public void onCancelled(Callback1.CancelledException cex) {

                                        }

                                        @Override
                                        public void onFinished() {

                                        }
                                    });

                                }else {
                                    // Either mtPeriodMark is not 0 or the row is already paid, so
                                    // no hours check is needed.
                                    startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                }
                            }
                        } else {
                            //完成学习
                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                        }
                    }



                }
            });




            // chNo is the hour count in the label. When adId starts with "50" the unit is 小时,
            // otherwise 学时, and a chNo of 0 shows the unit alone. adId needs at least two
            // characters for substring to succeed.
            int chNo = rowsBean.getChNo();
            if (chNo == 0) {
                if (adId.substring(0, 2).equals("50")) {
                    tv_chNo.setText("小时");
                } else {
                    tv_chNo.setText("学时");
                }
            } else {
                if (adId.substring(0, 2).equals("50")) {
                    tv_chNo.setText(chNo + "小时");
                } else {
                    tv_chNo.setText(chNo + "学时");
                }
            }
            // A null course name becomes an empty title, so a reused row never keeps the previous
            // row's title.
            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }
            //根据完成情况显示进度和按钮文字
            int finishMark = rowsBean.getFinishMark();
            // qpSn 0 means the row has no exam; any other value means it has one. The listeners
            // capture this value for the exam screen.
            final int examQpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有
            // finishMark 0 rows show progress from watched time, in red while incomplete. Rows
            // with finishMark 1 or 2 go to the completed branch.
            if (finishMark == 0) {
                /**
                 * 根据进行百分比的计算
                 */
                //左边
                int actualChLength = rowsBean.getActualChLength();
                int miNo = rowsBean.getMiNo();//课程的总学时
                int chNo1 = rowsBean.getSetChLength();//课程的总学时
                int setChLength = miNo > chNo1 ? miNo : chNo1;
                // Both lengths must be non-zero; otherwise the row falls to the 0% branch further
                // down.
                if (actualChLength != 0 && setChLength != 0) {
                    // Progress is watched time over target length, cast down when shown. 30 of 40
                    // gives 0.75 and shows 75%; 39 of 40 gives 0.975 and shows 97%.
                    float prss = (float) actualChLength / setChLength;
                    // Below the target: red progress, the 学习 label and the incomplete badge, with
                    // the share icon and the signature and approval badges hidden.
                    if (prss < 1) {
                        tv_time.setText((int) (prss * 100) + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");

                        //右边
                        tv_specified.setBackgroundResource(R.color.specified_red);
                        img_share.setVisibility(View.INVISIBLE);
                        tv_parent4.setText("未完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_review.setVisibility(View.GONE);
                        tv_status.setVisibility(View.GONE);

                    } else {
                        //否则就判断完成考试的状态
                        if (examQpSn == 0) {
                            //没有题目
                            tv_specified_learning.setText("学习");
                            //右边
                            tv_specified.setBackgroundResource(R.color.specified_red);
                            // Target reached but no exam: the row still counts as unfinished,
                            // keeps the 学习 label and shows 99% rather than 100%.
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_review.setVisibility(View.GONE);
                            tv_status.setVisibility(View.GONE);
                            //左边
                            tv_time.setText("99%");
                            tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            //有题目的时候
                            //显示图片开始考试
                            tv_specified_learning.setText("开始考试");
                            // Target reached and an exam exists: the label becomes 开始考试, the exam
                            // icon and hint appear, and progress shows 100% in yellow.
                            mImgStartExam.setVisibility(View.VISIBLE);
                            mTvNeedExam.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.drawable.exam_start1).into(mImgStartExam);
                            //右边
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);
                            tv_review.setVisibility(View.GONE);
                            tv_status.setVisibility(View.GONE);
                            //左边
                            tv_time.setText("100%");
                            tv_specified.setBackgroundResource(R.color.holetotal_yellow);
                            tv_time.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                } else {
                    //没看视频    跟上面一样
                    tv_time.setText("0%");
                    // No watched time or no target length: 0% with the same unfinished look as the
                    // below-target case.
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");

                    tv_specified.setBackgroundResource(R.color.specified_red);
                    img_share.setVisibility(View.INVISIBLE);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_review.setVisibility(View.GONE);
                    tv_status.setVisibility(View.GONE);
                }
            } else {
                //看是否有签名
                SharedPreferences shared = getSharedPreferences("SpecifiedLearningHomeActivity", MODE_PRIVATE);
                final int signMarks = shared.getInt("signMark", 0);
                final String signUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                int checkMark = rowsBean.getCheckMark();
                // A signature is required. Without an exam, a row that has been approved or
                // rejected offers 签名 or 查看签名 depending on the signature URL. An exam, when
                // present, takes the label.
                if (signMarks >= 1) {
                    if (examQpSn == 0) {
                        if (checkMark == 1 || checkMark == 2) {
                            if (TextUtils.isEmpty(signUrl)) {
                                //没签名
                                tv_specified_learning.setText("签名");
                            } else {
                                //有签名
                                tv_specified_learning.setText("查看签名");

                            }
                        } else if (checkMark == 0) {
                            // Not yet approved: finishMark 1 asks for a signature and finishMark 2
                            // offers to view it; the URL is not consulted here.
                            if (finishMark == 1) {
                                tv_specified_learning.setText("签名");
                            } else if (finishMark == 2) {
                                tv_specified_learning.setText("查看签名");
                            }
                        }
                    } else {
                        //有题目的时候
                        tv_specified_learning.setText("开始考试");
                        mImgStartExam.setVisibility(View.VISIBLE);
                        mTvNeedExam.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.exam_start1).into(mImgStartExam);
                    }
                } else if (signMarks == 0) {
                    // No signature required: without an exam the label is 查看签名, otherwise 开始考试
                    // with the exam icon.
                    if (examQpSn == 0) {
                        tv_specified_learning.setText("查看签名");
                    } else {
                        //有题目的时候
                        tv_specified_learning.setText("开始考试");
                        mImgStartExam.setVisibility(View.VISIBLE);
                        mTvNeedExam.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.exam_start1).into(mImgStartExam);
                    }
                }
                //如果完成了考试
                if (finishMark == 2) {
                    if (examQpSn == 0) {
                        //不处理
                    } else {
                        tv_specified_learning.setText("查看考试");
                        mImgStartExam.setVisibility(View.GONE);
                    }
                }

                // Every finished row shows 100% in grey, after the label branches above have run.
                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }

            //抽查情况
            int spotCheckMark = rowsBean.getSpotCheckMark();//0未抽查,1 抽查通过,2 抽查未通过
            // Spot-check badge: 1 passed, 2 failed, any other value hides it while keeping its
            // space.
            if (spotCheckMark == 1) {
                tv_spotCheck.setVisibility(View.VISIBLE);
                tv_spotCheck.setText("通过抽查");
                tv_spotCheck.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (spotCheckMark == 2) {
                tv_spotCheck.setVisibility(View.VISIBLE);
                tv_spotCheck.setText("未通过抽查");
                tv_spotCheck.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tv_spotCheck.setVisibility(View.INVISIBLE);
            }

            //右边
            SharedPreferences shared = getSharedPreferences("SpecifiedLearningHomeActivity", MODE_PRIVATE);
            // Read again for the status area; the listeners below capture this value and pass it
            // to SignActivity unchanged.
            int signMark = shared.getInt("signMark", 0);

            // signMark of 1 or more means a signature is expected. A rejected row (checkMark 2) or
            // an approved row (1) shows a signed or unsigned badge based on signPicUrl. A row not
            // yet approved (0) splits on finishMark.
            if (signMark >= 1) {
                //右边
                if (rowsBean.getCheckMark() == 2) {
                    // Rejected row: red bar, visible rejection badge, completed badge and share
                    // icon.
                    tv_specified.setBackgroundResource(R.color.specified_red);
                    tv_review.setVisibility(View.VISIBLE);
                    tv_review.setText("审核未通过");
                    tv_review.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent4.setText("已完成");
                    img_share.setVisibility(View.VISIBLE);
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_status.setVisibility(View.VISIBLE);
                    String signPicUrlCopy = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                    if (TextUtils.isEmpty(signPicUrlCopy)) {
                        tv_status.setText("未签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_noorange);
                        final int qpSn = examQpSn;
                        // The listener acts on the current label. 签名 opens SignActivity with an
                        // empty signPicUrl; 开始考试 or 查看考试 opens the exam screen with examType 0.
                        // Any other label does nothing.
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("开始考试") || tv_specified_learning.getText().toString().trim().equals("查看考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    } else {
                        tv_status.setText("已签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                        final int qpSn = examQpSn;
                        // A signature exists, so 查看签名 passes the stored URL to SignActivity; the
                        // exam labels behave as in the unsigned case.
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrlCopy);
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("开始考试") || tv_specified_learning.getText().toString().trim().equals("查看考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    }
                } else if (rowsBean.getCheckMark() == 1) {
                    // Approved row: grey bar, share icon visible, rejection badge hidden; the
                    // signature badge follows signPicUrl as for rejected rows.
                    tv_specified.setBackgroundResource(R.color.holetotal_gray);
                    img_share.setVisibility(View.VISIBLE);
                    tv_review.setVisibility(View.GONE);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_status.setVisibility(View.VISIBLE);
                    String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                    if (TextUtils.isEmpty(signPicUrl)) {
                        tv_status.setText("未签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_noorange);
                        final int qpSn = examQpSn;
                        // Same label dispatch as the rejected, unsigned case: 签名 opens an empty
                        // signature, the exam labels open the exam screen.
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("开始考试") || tv_specified_learning.getText().toString().trim().equals("查看考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    } else {
                        tv_status.setText("已签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                        final int qpSn = examQpSn;
                        // Approved and signed: 查看签名 shows the stored signature picture; the exam
                        // labels still open the exam.
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl);
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("开始考试") || tv_specified_learning.getText().toString().trim().equals("查看考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    }

                } else if (rowsBean.getCheckMark() == 0) {
                    // Not yet approved and finished without a signature: the listener opens
                    // SignActivity whatever the label says, with an empty picture URL.
                    if (rowsBean.getFinishMark() == 1) {
                        tv_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_review.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("未签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_noorange);
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", signMark);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (rowsBean.getFinishMark() == 2) {
                        // Not yet approved and finishMark 2: treated as signed, so 查看签名 reads the
                        // URL again from the row at tap time.
                        tv_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_review.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                        final int qpSn = examQpSn;
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    String signPicUrlCopy = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrlCopy);
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("开始考试") || tv_specified_learning.getText().toString().trim().equals("查看考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    } else if (rowsBean.getFinishMark() == 0) {
                        // Not yet approved and unfinished. The button area repeats the whole-row
                        // rules, but only when the label is 学习; 开始考试 opens the exam directly and
                        // other labels do nothing.
                        final String chNameCopy = chName;
                        final int qpSn = examQpSn;
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // These locals are not declared final, but none is reassigned, so
                                // the anonymous callbacks below may capture them.
                                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                int feeType = sharedPreferences.getInt("feeType", 0);
                                float balance = sharedPreferences.getFloat("balance", 0.0f);
                                float satPrice = sharedPreferences.getFloat("satPrice", 0.0f);
                                int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0);
                                int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                                final int chNo = rowsBean.getChNo();
                                String statYm = rowsBean.getStatYm();
                                // Same make-up limit as the whole-row handler: the gap from
                                // judgeIsAllowMut is compared with allowMuT, and 9 skips the
                                // check.
                                if(allowMuT!=9){
                                    if(judgeIsAllowMut(statYm)>allowMuT){
                                        if(allowMuT==0){
                                            HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区不允许补学");
                                            return;
                                        }else {
                                            HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区仅允许补学"+allowMuT+"个月的课程");
                                            return;
                                        }

                                    }
                                }
                                if (tv_specified_learning.getText().toString().equals("学习")) {
                                    // feeType 2: a membership check first, then the payment dialog
                                    // or the lesson checks. feeType 1 goes to the order and hours
                                    // checks instead.
                                    if (feeType == 2) {
                                        int payMark = rowsBean.getPayMark();
                                        final int utchSn = rowsBean.getSn();
                                        //发送请求
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            // Same membership body as the whole-row handler;
                                            // userId and orgId are the activity fields from the
                                            // last requestData.
                                            jsonObject.put("userId", userId);
                                            jsonObject.put("orgId", orgId);
                                            jsonObject.put("setYm", rowsBean.getStatYm());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/userVip/check");
                                        requestParams.setAsJsonContent(true);
                                        requestParams.setBodyContent(jsonObject.toString());
                                        LogUtils.e("测试", "onClick: "+jsonObject.toString());
                                        XUtil.http().post(requestParams, new Callback1.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                UserVipCheckBean userVipCheckBean = JSON.parseObject(result, UserVipCheckBean.class);
                                                boolean result1 = userVipCheckBean.isResult();
                                                // A member triggers the pay-mark update with tag 5
                                                // and then falls through to the lesson checks
                                                // without waiting for that reply.
                                                if(result1){
                                                    Login login2=new Login();
                                                    login2.useTcHourUpdatePayMark(utchSn+"","2",SpecifiedLearningHomeActivity.this,5);
                                                }else {
                                                    // Non-member and unpaid: the payment dialog shows
                                                    // the balance and chNo times satPrice, then the
                                                    // callback returns.
                                                    if(payMark==0){
                                                        //弹出付费说明
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                        builder.setMessage("您所属企业需要您自己付费学习，您当前余额"+balance+"元，学习花费"+(chNo*satPrice)+"元");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("去付费", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                                String orgId = sharedPreferences.getString("orgId", "");
                                                                double amount = Double.valueOf(chNo*satPrice);
                                                                double balance1 = Double.valueOf(balance);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("orgId", orgId);
                                                                bundle.putInt("utchSn", utchSn);
                                                                bundle.putDouble("amount", amount);
                                                                bundle.putDouble("balance", balance1);
                                                                bundle.putString("chName", chNameCopy);
                                                                startActivity(SpecifiedLearningPayActivity.class, bundle);

                                                            }
                                                        });
                                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialouge, int which) {
                                                                dialouge.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }
                                                }

                                                // Settings come from the file the tap opened; the
                                                // row values are re-read here so the bundle matches
                                                // the row as it was bound.
                                                final int Mark = sharedPreferences.getInt("Mark", 0);
                                                final int photoMark = sharedPreferences.getInt("photoMark", 0);
                                                final int signMark = sharedPreferences.getInt("signMark", 0);
                                                final int minPer = sharedPreferences.getInt("minPer", 0);
                                                final int readInterval = sharedPreferences.getInt("readInterval", 0);
                                                final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                                final String orgId = sharedPreferences.getString("orgId", "");
                                                final String forbidHour = sharedPreferences.getString("forbidHour", "");
                                                String photoUrl = sharedPreferences.getString("photoUrl", "");
                                                int sn = rowsBean.getSn();
                                                int actualChLength = rowsBean.getActualChLength();
                                                int miNo = rowsBean.getMiNo();//课程的总学时
                                                int chLength = rowsBean.getSetChLength();//课程的总学时
                                                int setChLength = miNo > chLength ? miNo : chLength;
                                                int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                                                int finishMark = rowsBean.getFinishMark();
                                                final String statYm = rowsBean.getStatYm();
                                                final int qpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有

                                                // mtSeqMark 1 checks earlier months in rowList
                                                // first; mtSeqMark 0 opens the lesson directly;
                                                // other values do nothing.
                                                if (mtSeqMark == 1) {

                                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                                    specifielist.clear();
                                                    // Same rule as the whole-row handler: without the
                                                    // full list the tap is dropped and can be tried
                                                    // again.
                                                    if (rowList == null) {
                                                        return;
                                                    }
                                                    for (int i = 0; i < rowList.size(); i++) {
                                                        try {
                                                            if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm).getTime()) {
                                                                specifielist.add(rowList.get(i));
                                                            }
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    specifielist1.clear();
                                                    for (int i = 0; i < specifielist.size(); i++) {
                                                        if (specifielist.get(i).getFinishMark() == 0) {
                                                            specifielist1.add(specifielist.get(i));
                                                        }
                                                    }
                                                    if (specifielist1.size() > 0) {
                                                        //弹出弹框
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                        builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;

                                                    }
                                                    //按照顺序学习跳转界面
                                                    Bundle bundle2 = new Bundle();
                                                    // Lesson bundle for in-order learning. Unlike the
                                                    // whole-row version it carries no learnsn.
                                                    bundle2.putInt("Mark", Mark);
                                                    bundle2.putInt("photoMark", photoMark);
                                                    bundle2.putInt("signMark", signMark);
                                                    bundle2.putInt("minPer", minPer);
                                                    bundle2.putInt("readInterval", readInterval);
                                                    bundle2.putString("orgId", orgId);
                                                    bundle2.putInt("sn", sn);
                                                    bundle2.putString("statYm", statYm);
                                                    bundle2.putString("forbidHour", forbidHour);
                                                    bundle2.putString("chName", chNameCopy);
                                                    bundle2.putInt("actualChLength", actualChLength);
                                                    bundle2.putInt("setChLength", setChLength);
                                                    bundle2.putInt("checkMark", checkMark);
                                                    bundle2.putInt("finishMark", finishMark);
                                                    bundle2.putInt("faceRecgMark", faceRecgMark);
                                                    bundle2.putString("photoUrl", photoUrl);
                                                    bundle2.putInt("chNo", chNo);
                                                    bundle2.putInt("allowMuT",allowMuT);


                                                    bundle2.putInt("rtype", otpSn);
                                                    bundle2.putInt("qnSn", qnSn);
                                                    bundle2.putInt("qpSn", qpSn);

                                                    startActivity(SubSpecifiedLearningHomeActivity.class, bundle2);

                                                } else if (mtSeqMark == 0) {
                                                    //不按顺序学习
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putInt("Mark", Mark);
                                                    bundle2.putInt("photoMark", photoMark);
                                                    bundle2.putInt("signMark", signMark);
                                                    bundle2.putInt("minPer", minPer);
                                                    bundle2.putInt("readInterval", readInterval);
                                                    bundle2.putString("orgId", orgId);
                                                    bundle2.putInt("sn", sn);
                                                    bundle2.putString("statYm", statYm);
                                                    bundle2.putString("forbidHour", forbidHour);
                                                    bundle2.putString("chName", chNameCopy);
                                                    bundle2.putInt("actualChLength", actualChLength);
                                                    bundle2.putInt("setChLength", setChLength);
                                                    bundle2.putInt("checkMark", checkMark);
                                                    bundle2.putInt("finishMark", finishMark);
                                                    bundle2.putInt("faceRecgMark", faceRecgMark);
                                                    bundle2.putString("photoUrl", photoUrl);
                                                    bundle2.putInt("chNo", chNo);
                                                    bundle2.putInt("allowMuT",allowMuT);

                                                    bundle2.putInt("rtype", otpSn);
                                                    bundle2.putInt("qnSn", qnSn);
                                                    bundle2.putInt("qpSn", qpSn);

                                                    startActivity(SubSpecifiedLearningHomeActivity.class, bundle2);
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {

                                            }

                                            @Override
                                            public void onCancelled(Callback1.CancelledException cex) {

                                            }

                                            @Override
                                            public void onFinished() {

                                            }
                                        });
                                    }else if(feeType==1){
                                        // Copies of the tap-time values, declared final for the
                                        // hours callback further down.
                                        final int Mark = sharedPreferences.getInt("Mark", 0);
                                        final int photoMark = sharedPreferences.getInt("photoMark", 0);
                                        final int mtSeqMark1 = mtSeqMark;
                                        final int signMark = sharedPreferences.getInt("signMark", 0);
                                        final int allowMuT1 = allowMuT;
                                        final int chNo1 = chNo;
                                        final int minPer = sharedPreferences.getInt("minPer", 0);
                                        final String statYm1 = statYm;
                                        final int readInterval = sharedPreferences.getInt("readInterval", 0);
                                        final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                        final String orgId = sharedPreferences.getString("orgId", "");
                                        final String forbidHour = sharedPreferences.getString("forbidHour", "");
                                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                                        int sn = rowsBean.getSn();
                                        int actualChLength = rowsBean.getActualChLength();
                                        int miNo = rowsBean.getMiNo();//课程的总学时
                                        int chLength = rowsBean.getSetChLength();//课程的总学时
                                        int setChLength = miNo > chLength ? miNo : chLength;
                                        int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                                        int finishMark = rowsBean.getFinishMark();
                                        final int qpSn = rowsBean.getQpSn();//是否有考试信息，0：无，！0：有
                                        int payMark1 = rowsBean.getPayMark();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("Mark", Mark);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("sn", sn);
                                        bundle.putString("statYm", statYm1);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putString("chName", chNameCopy);
                                        bundle.putInt("actualChLength", actualChLength);
                                        bundle.putInt("setChLength", setChLength);
                                        bundle.putInt("checkMark", checkMark);
                                        bundle.putInt("finishMark", finishMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        bundle.putInt("chNo", chNo1);
                                        bundle.putInt("allowMuT",allowMuT1);


                                        bundle.putInt("rtype", otpSn);
                                        bundle.putInt("qnSn", qnSn);
                                        bundle.putInt("qpSn", qpSn);

                                        // The order check only runs for mtSeqMark 1; the block
                                        // below then reads specifielist1 as left by that check.
                                        if (mtSeqMark1 == 1) {
                                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                            specifielist.clear();
                                            if (rowList == null) {
                                                return;
                                            }
                                            for (int i = 0; i < rowList.size(); i++) {
                                                try {
                                                    if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm1).getTime()) {
                                                        specifielist.add(rowList.get(i));
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            specifielist1.clear();
                                            for (int i = 0; i < specifielist.size(); i++) {
                                                if (specifielist.get(i).getFinishMark() == 0) {
                                                    specifielist1.add(specifielist.get(i));
                                                }
                                            }
                                        }
                                        // Any unfinished earlier month blocks the lesson with the
                                        // same dialog as the other paths.
                                        if (specifielist1.size() > 0) {
                                            //弹出弹框
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                            builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                            builder.setTitle("提示:");
                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                            return;

                                        } else {
                                            //判断是否足够学时学习
                                            if(mtPeriodMark==0&&payMark1==0){
                                                //请求是否可以进行学习

                                                JSONObject jsonObject3 = new JSONObject();
                                                try {
                                                    // Body for sys/firmAccount/userMtCost: only the
                                                    // row's sn under the key utchSn.
                                                    jsonObject3.put("utchSn", sn);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                RequestParams requestParams1 = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/firmAccount/userMtCost");
                                                requestParams1.setAsJsonContent(true);
                                                requestParams1.setBodyContent(jsonObject3.toString());
                                                LogUtils.e("测试", "onClick: "+jsonObject3.toString());
                                                XUtil.http().post(requestParams1, new Callback1.CommonCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        UserMtCostBean userMtCostBean = JSON.parseObject(result, UserMtCostBean.class);
                                                        boolean result1 = userMtCostBean.isResult();
                                                        // True opens the lesson; false shows the
                                                        // not-enough-enterprise-hours message; errors and
                                                        // cancellation show nothing.
                                                        if(result1){
                                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                                        }else {
                                                            HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"企业学时不足，请联系管理员");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable ex, boolean isOnCallback) {

                                                    }

                                                    @Override
                                                    public void onCancelled(Callback1.CancelledException cex) {

                                                    }

                                                    @Override
                                                    public void onFinished() {

                                                    }
                                                });

                                            }else {
                                                // No hours check is needed because mtPeriodMark is
                                                // not 0 or the row is already paid.
                                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                            }

                                        }

                                    }
                                } else if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                    // The exam screen gets the qpSn captured at bind time and the
                                    // row's sn as learnsn; examType 0 is sent on every path in
                                    // this adapter.
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences1.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences1.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    }
                }
            } else if (signMark == 0) {
                //不需要签字
                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                // No signature required. A rejected row shows the red bar and rejection badge, and
                // the signed badge appears only when a picture URL exists.
                if (rowsBean.getCheckMark() == 2) {
                    tv_specified.setBackgroundResource(R.color.specified_red);
                    img_share.setVisibility(View.VISIBLE);
                    tv_review.setVisibility(View.VISIBLE);
                    tv_review.setText("审核未通过");
                    tv_review.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    if (TextUtils.isEmpty(signPicUrl)) {
                        tv_status.setVisibility(View.GONE);
                        final int qpSn = examQpSn;
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Only 开始考试 acts here; with no signature there is nothing to view.
                                if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    } else {
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已签名");
                        tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                        final int qpSn = examQpSn;
                        // A signature exists even though none is required, so 查看签名 still opens it;
                        // 开始考试 opens the exam.
                        rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().equals("查看签名")) {
                                    //跳转到签名界面
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl);
                                    bundle.putInt("signMark", signMark);
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                    int sn = rowsBean.getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("examType", 0);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    }
                } else {
                    // Captured once for all the listeners below, which pass it to the exam screen.
                    final int qpSn = examQpSn;
                    if (rowsBean.getCheckMark() == 1) {
                        // Approved row without a signature requirement: grey bar, share icon
                        // shown, rejection badge hidden.
                        tv_specified.setBackgroundResource(R.color.holetotal_gray);
                        img_share.setVisibility(View.VISIBLE);
                        tv_review.setVisibility(View.GONE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        if (TextUtils.isEmpty(signPicUrl)) {
                            tv_status.setVisibility(View.GONE);
                            // Unsigned approved row: only the start-exam label does anything.
                            rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastClicker()) {
                                        return;
                                    }
                                    if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                        int sn = rowsBean.getSn();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                        String orgId = sharedPreferences.getString("orgId", "");
                                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("qpSn", qpSn);
                                        bundle.putInt("learnsn", sn);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        bundle.putInt("examType", 0);
                                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                    }
                                }
                            });
                        } else {
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText("已签名");
                            tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                            // Signed approved row: 查看签名 opens the picture, 开始考试 the exam.
                            rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastClicker()) {
                                        return;
                                    }
                                    if (tv_specified_learning.getText().toString().equals("查看签名")) {
                                        //跳转到签名界面
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl);
                                        bundle.putInt("signMark", signMark);
                                        startActivity(SignActivity.class, bundle);

                                    } else if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                        int sn = rowsBean.getSn();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                        String orgId = sharedPreferences.getString("orgId", "");
                                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("qpSn", qpSn);
                                        bundle.putInt("learnsn", sn);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        bundle.putInt("examType", 0);
                                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                    }
                                }
                            });
                        }
                    } else if (rowsBean.getCheckMark() == 0) {
                        // Not yet approved and finishMark 1: yellow bar and completed badge, with
                        // no signature badge because none is required.
                        if (rowsBean.getFinishMark() == 1) {
                            tv_specified.setBackgroundResource(R.color.holetotal_yellow);
                            img_share.setVisibility(View.VISIBLE);
                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                            tv_review.setVisibility(View.GONE);
                            tv_status.setVisibility(View.GONE);
                            // No action here, so a recycled row drops the listener of the row it
                            // showed before.
                            rl_specified_learning.setOnClickListener(null);
                        } else if (rowsBean.getFinishMark() == 2) {
                            // Not yet approved and finishMark 2: shows the signed badge; the
                            // listener still checks the label before acting.
                            tv_specified.setBackgroundResource(R.color.holetotal_yellow);
                            img_share.setVisibility(View.VISIBLE);
                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                            tv_review.setVisibility(View.GONE);
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText("已签名");
                            tv_status.setBackgroundResource(R.drawable.shape_specified_yes);
                            rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastClicker()) {
                                        return;
                                    }
                                    if (tv_specified_learning.getText().toString().equals("查看签名")) {
                                        //跳转到签名界面
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl);
                                        bundle.putInt("signMark", signMark);
                                        startActivity(SignActivity.class, bundle);

                                    } else if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                        int sn = rowsBean.getSn();
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                        String orgId = sharedPreferences.getString("orgId", "");
                                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("qpSn", qpSn);
                                        bundle.putInt("learnsn", sn);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        bundle.putInt("examType", 0);
                                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                    }
                                }
                            });
                        } else if (rowsBean.getFinishMark() == 0) {
                            final String chNameCopy = chName;
                            // Unfinished row with no signature requirement. The listener repeats
                            // the make-up limit, fee and order checks before opening the lesson,
                            // as in the signature-required path.
                            rl_specified_learning.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastClicker()) {
                                        return;
                                    }
                                    // Read at tap time, so the latest stored price, balance and
                                    // settings apply rather than the values present at bind time.
                                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    int feeType = sharedPreferences.getInt("feeType", 0);
                                    float balance = sharedPreferences.getFloat("balance", 0.0f);
                                    float satPrice = sharedPreferences.getFloat("satPrice", 0.0f);
                                    int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0);
                                    int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                                    final int chNo = rowsBean.getChNo();
                                    String statYm = rowsBean.getStatYm();
                                    // Make-up limit: the gap from judgeIsAllowMut against
                                    // allowMuT; 0 forbids any past month and 9 skips the check.
                                    if(allowMuT!=9){
                                        if(judgeIsAllowMut(statYm)>allowMuT){
                                            if(allowMuT==0){
                                                HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区不允许补学");
                                                return;
                                            }else {
                                                HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"您所在地区仅允许补学"+allowMuT+"个月的课程");
                                                return;
                                            }

                                        }
                                    }
                                    if (tv_specified_learning.getText().toString().equals("学习")) {
                                        // feeType 2 needs the membership answer before it can
                                        // continue; feeType 1 goes to the order and hours checks
                                        // without a request.
                                        if (feeType == 2) {
                                            int payMark = rowsBean.getPayMark();
                                            final int utchSn = rowsBean.getSn();
                                            //发送请求
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("userId", userId);
                                                jsonObject.put("orgId", orgId);
                                                jsonObject.put("setYm", rowsBean.getStatYm());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/userVip/check");
                                            requestParams.setAsJsonContent(true);
                                            requestParams.setBodyContent(jsonObject.toString());
                                            LogUtils.e("测试", "onClick: "+jsonObject.toString());
                                            XUtil.http().post(requestParams, new Callback1.CommonCallback<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    UserVipCheckBean userVipCheckBean = JSON.parseObject(result, UserVipCheckBean.class);
                                                    boolean result1 = userVipCheckBean.isResult();
                                                    // Members trigger the pay-mark update and carry on.
                                                    // Non-members with payMark 0 get the payment dialog
                                                    // and stop. A paid non-member carries on straight
                                                    // away.
                                                    if(result1){
                                                        Login login2=new Login();
                                                        login2.useTcHourUpdatePayMark(utchSn+"","2",SpecifiedLearningHomeActivity.this,5);
                                                    }else if(payMark==0){
                                                        //弹出付费说明
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                        // Cost example: chNo 3 at satPrice 2.0 shows 6.0,
                                                        // the amount the pay screen receives.
                                                        builder.setMessage("您所属企业需要您自己付费学习，您当前余额"+balance+"元，学习花费"+(chNo*satPrice)+"元");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("去付费", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                                String orgId = sharedPreferences.getString("orgId", "");
                                                                double amount = Double.valueOf(chNo*satPrice);
                                                                double balance1 = Double.valueOf(balance);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("orgId", orgId);
                                                                bundle.putInt("utchSn", utchSn);
                                                                bundle.putDouble("amount", amount);
                                                                bundle.putDouble("balance", balance1);
                                                                bundle.putString("chName", chNameCopy);
                                                                startActivity(SpecifiedLearningPayActivity.class, bundle);

                                                            }
                                                        });
                                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialouge, int which) {
                                                                dialouge.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    }

                                                    int Mark = sharedPreferences.getInt("Mark", 0);
                                                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                                                    int signMark = sharedPreferences.getInt("signMark", 0);
                                                    int minPer = sharedPreferences.getInt("minPer", 0);
                                                    int readInterval = sharedPreferences.getInt("readInterval", 0);
                                                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                                    String orgId = sharedPreferences.getString("orgId", "");
                                                    String forbidHour = sharedPreferences.getString("forbidHour", "");
                                                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                                                    int sn = rowsBean.getSn();
                                                    int actualChLength = rowsBean.getActualChLength();
                                                    int miNo = rowsBean.getMiNo();//课程的总学时
                                                    int chLength = rowsBean.getSetChLength();//课程的总学时
                                                    int setChLength = miNo > chLength ? miNo : chLength;
                                                    int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                                                    int finishMark = rowsBean.getFinishMark();
                                                    int qpSn2 = rowsBean.getQpSn();
                                                    // mtSeqMark 1 checks earlier months first; 0 opens
                                                    // directly; other values do nothing.
                                                    if (mtSeqMark == 1) {
                                                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                                        specifielist.clear();
                                                        // The full list must already be loaded; otherwise
                                                        // the tap is dropped without a message.
                                                        if (rowList == null) {
                                                            return;
                                                        }
                                                        for (int i = 0; i < rowList.size(); i++) {
                                                            try {
                                                                if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm).getTime()) {
                                                                    specifielist.add(rowList.get(i));
                                                                }
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        specifielist1.clear();
                                                        for (int i = 0; i < specifielist.size(); i++) {
                                                            if (specifielist.get(i).getFinishMark() == 0) {
                                                                specifielist1.add(specifielist.get(i));
                                                            }
                                                        }
                                                        if (specifielist1.size() > 0) {
                                                            //弹出弹框
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                            builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }
                                                        //按照顺序学习跳转界面
                                                        Bundle bundle1 = new Bundle();
                                                        // Lesson bundle for in-order learning; qpSn2 is the
                                                        // row's exam id as read at reply time.
                                                        bundle1.putInt("Mark", Mark);
                                                        bundle1.putInt("photoMark", photoMark);
                                                        bundle1.putInt("signMark", signMark);
                                                        bundle1.putInt("minPer", minPer);
                                                        bundle1.putInt("readInterval", readInterval);
                                                        bundle1.putString("orgId", orgId);
                                                        bundle1.putString("chName", chNameCopy);
                                                        bundle1.putInt("sn", sn);
                                                        bundle1.putString("statYm", statYm);
                                                        bundle1.putString("forbidHour", forbidHour);
                                                        bundle1.putInt("actualChLength", actualChLength);
                                                        bundle1.putInt("setChLength", setChLength);
                                                        bundle1.putInt("checkMark", checkMark);
                                                        bundle1.putInt("finishMark", finishMark);
                                                        bundle1.putInt("faceRecgMark", faceRecgMark);
                                                        bundle1.putString("photoUrl", photoUrl);
                                                        bundle1.putInt("chNo", chNo);
                                                        bundle1.putInt("allowMuT",allowMuT);
                                                        bundle1.putInt("rtype", otpSn);
                                                        bundle1.putInt("qnSn", qnSn);
                                                        bundle1.putInt("qpSn", qpSn2);
                                                        startActivity(SubSpecifiedLearningHomeActivity.class, bundle1);
                                                    } else if (mtSeqMark == 0) {
                                                        //不按顺序学习
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putInt("Mark", Mark);
                                                        bundle1.putInt("photoMark", photoMark);
                                                        bundle1.putInt("signMark", signMark);
                                                        bundle1.putInt("minPer", minPer);
                                                        bundle1.putInt("readInterval", readInterval);
                                                        bundle1.putString("orgId", orgId);
                                                        bundle1.putString("chName", chNameCopy);
                                                        bundle1.putInt("sn", sn);
                                                        bundle1.putString("statYm", statYm);
                                                        bundle1.putString("forbidHour", forbidHour);
                                                        bundle1.putInt("actualChLength", actualChLength);
                                                        bundle1.putInt("setChLength", setChLength);
                                                        bundle1.putInt("checkMark", checkMark);
                                                        bundle1.putInt("finishMark", finishMark);
                                                        bundle1.putInt("faceRecgMark", faceRecgMark);
                                                        bundle1.putString("photoUrl", photoUrl);
                                                        bundle1.putInt("chNo", chNo);
                                                        bundle1.putInt("allowMuT",allowMuT);
                                                        bundle1.putInt("rtype", otpSn);
                                                        bundle1.putInt("qnSn", qnSn);
                                                        bundle1.putInt("qpSn", qpSn2);
                                                        startActivity(SubSpecifiedLearningHomeActivity.class, bundle1);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable ex, boolean isOnCallback) {

                                                }

                                                @Override
                                                public void onCancelled(Callback1.CancelledException cex) {

                                                }

                                                @Override
                                                public void onFinished() {

                                                }
                                            });
                                        } else if (feeType == 1) {
                                            // Enterprise-paid path: the bundle is built first and
                                            // declared final so the hours callback can use it.
                                            int Mark = sharedPreferences.getInt("Mark", 0);
                                            int photoMark = sharedPreferences.getInt("photoMark", 0);
                                            int signMark = sharedPreferences.getInt("signMark", 0);
                                            int minPer = sharedPreferences.getInt("minPer", 0);
                                            int readInterval = sharedPreferences.getInt("readInterval", 0);
                                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                                            String orgId = sharedPreferences.getString("orgId", "");
                                            String forbidHour = sharedPreferences.getString("forbidHour", "");
                                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                                            int sn = rowsBean.getSn();
                                            int actualChLength = rowsBean.getActualChLength();
                                            int miNo = rowsBean.getMiNo();//课程的总学时
                                            int chLength = rowsBean.getSetChLength();//课程的总学时
                                            int setChLength = miNo > chLength ? miNo : chLength;
                                            int checkMark = rowsBean.getCheckMark();//0未审核,1 审核通过,2 审核未通过
                                            int finishMark = rowsBean.getFinishMark();
                                            int qpSn2 = rowsBean.getQpSn();
                                            int payMark1 = rowsBean.getPayMark();
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("chName", chNameCopy);
                                            bundle.putInt("sn", sn);
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("actualChLength", actualChLength);
                                            bundle.putInt("setChLength", setChLength);
                                            bundle.putInt("checkMark", checkMark);
                                            bundle.putInt("finishMark", finishMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putString("photoUrl", photoUrl);
                                            bundle.putInt("chNo", chNo);
                                            bundle.putInt("allowMuT",allowMuT);
                                            bundle.putInt("rtype", otpSn);
                                            bundle.putInt("qnSn", qnSn);
                                            bundle.putInt("qpSn", qpSn2);
                                            // Cleared before the order check; specifielist1 is
                                            // refilled only when mtSeqMark is 1.
                                            specifielist.clear();
                                            if (mtSeqMark == 1) {
                                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                                if (rowList == null) {
                                                    return;
                                                }
                                                for (int i = 0; i < rowList.size(); i++) {
                                                    try {
                                                        if (simpleDateFormat1.parse(rowList.get(i).getStatYm()).getTime() < simpleDateFormat1.parse(statYm).getTime()) {
                                                            specifielist.add(rowList.get(i));
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                specifielist1.clear();
                                                for (int i = 0; i < specifielist.size(); i++) {
                                                    if (specifielist.get(i).getFinishMark() == 0) {
                                                        specifielist1.add(specifielist.get(i));
                                                    }
                                                }
                                            }
                                            // Any unfinished earlier month stops the tap with the
                                            // learn-earlier-months dialog.
                                            if (specifielist1.size() > 0) {
                                                //弹出弹框
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                                return;
                                            }
                                            //判断是否足够学时学习
                                            if(mtPeriodMark==0&&payMark1==0){
                                                // Hours check body: the row's sn as utchSn, sent
                                                // only for unpaid rows when mtPeriodMark is 0.
                                                JSONObject jsonObject3 = new JSONObject();
                                                try {
                                                    jsonObject3.put("utchSn", sn);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                RequestParams requestParams1 = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/firmAccount/userMtCost");
                                                requestParams1.setAsJsonContent(true);
                                                requestParams1.setBodyContent(jsonObject3.toString());
                                                LogUtils.e("测试", "onClick: "+jsonObject3.toString());
                                                XUtil.http().post(requestParams1, new Callback1.CommonCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        UserMtCostBean userMtCostBean = JSON.parseObject(result, UserMtCostBean.class);
                                                        boolean result1 = userMtCostBean.isResult();
                                                        // True opens the lesson; false shows the
                                                        // not-enough-enterprise-hours message.
                                                        if(result1){
                                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                                        }else {
                                                            HelpUtil.showTiShiDialog(SpecifiedLearningHomeActivity.this,"企业学时不足，请联系管理员");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable ex, boolean isOnCallback) {

                                                    }

                                                    @Override
                                                    public void onCancelled(Callback1.CancelledException cex) {

                                                    }

                                                    @Override
                                                    public void onFinished() {

                                                    }
                                                });
                                            }else {
                                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                                            }
                                        }
                                    } else if (tv_specified_learning.getText().toString().equals("开始考试")) {
                                        // Start-exam label on an unfinished row: opens the exam
                                        // screen with the bind-time qpSn and the row's sn as
                                        // learnsn.
                                        int sn = rowsBean.getSn();
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                        String orgId = sharedPreferences1.getString("orgId", "");
                                        int faceRecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
                                        String photoUrl = sharedPreferences1.getString("photoUrl", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("qpSn", qpSn);
                                        bundle.putInt("learnsn", sn);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        bundle.putInt("examType", 0);
                                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                                    }
                                }
                            });
                        }
                    }
                }
            }
            // Final copy of the course name for the share listener.
            final String chName1 = chName;
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Requires a logged-in user, because getData() is dereferenced without a
                    // check. The user name is read at tap time.
                    String userName = UserManger.getUserInfo().getData().getUserName();
                    showsharepopwindow(chName1,userName);

                 }
            });
        }
        /**
         * Months from statYm to the current month: 12 times the year difference plus the month
         * difference. A row from month 11 of year Y, checked in month 2 of year Y+1, gives 12×1 +
         * (2−11) = 3. An empty or null statYm gives 0, so it always passes. Both values are split
         * on '-' and their first two parts parsed as integers.
         */
        private int judgeIsAllowMut(String statYm){
            int result=0;
            if(!TextUtils.isEmpty(statYm)){
                // The current time is formatted with the same yyyy-MM pattern, so both strings
                // split into a year and a month part.
                String time = HelpUtil.getTime(new Date(), "yyyy-MM");
                String[] s = statYm.split("-");
                String[] s1 = time.split("-");
                int a=0;
                int b=0;
                // The month difference may be negative; adding it to the year part still gives the
                // correct total, as in the example of 12 plus −9.
                int year = Integer.parseInt(s1[0]) - Integer.parseInt(s[0]);
                int month=Integer.parseInt(s1[1]) - Integer.parseInt(s[1]);
                a=a+12*year;
                b= month;
                result=a+b;
            }
            return result;
        }
        /**
         * 展示分享框
         */
        private void showsharepopwindow(String chName,String userName) {
            // The course name is cut to at most 8 characters for the share title: a 12-character
            // name keeps its first 8, and null becomes empty.
            String chNamestr = chName == null ? "" : (chName.length() > 8 ? chName.substring(0,8) : chName);
            final View popView = LayoutInflater.from(SpecifiedLearningHomeActivity.this).inflate(
                    R.layout.popwindow_share_layout, null);
            // Created focusable and full size, so it covers the list and takes the taps made while
            // it shows.
            final PopupWindow mPopWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView img_wxin = popView.findViewById(R.id.img_wxin);
            ImageView img_wxinfriend = popView.findViewById(R.id.img_wxinfriend);
            LinearLayout le_select = popView.findViewById(R.id.le_specified);
            //点击空白   popupwindow消失
            le_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });

            RelativeLayout re_select1 = popView.findViewById(R.id.re_specified);
            // setOnClickListener(null) still makes the inner panel clickable, so taps inside it
            // are consumed there and do not reach the outer dismiss listener.
            re_select1.setOnClickListener(null);

            //从底部弹出
            mPopWindow.showAtLocation(lv_specified, Gravity.BOTTOM, 0, 0);
            img_wxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the share starts. The card holds the user name
                    // and the shortened course name in its title, a fixed description, a fixed
                    // page address and the shared bitmap.
                    mPopWindow.dismiss();
                    WechatShareManager mWechatShareManager = WechatShareManager.getInstance(SpecifiedLearningHomeActivity.this);
                    WechatShareManager.ShareContentWebpage shareContentWebpag = (WechatShareManager.ShareContentWebpage) mWechatShareManager
                            .getShareContentWebpag("我" + userName + "正在使用驾运宝，已完成"+chNamestr+"的日常培训！", "驾运宝，专为互联网道路安全教育而生，快来看看吧！", "http://share.example/gd", bitmap);
                    // Sends the card with the talk share type; the other button differs only in
                    // this constant.
                    mWechatShareManager.shareByWebchat(shareContentWebpag, WechatShareManager.WECHAT_SHARE_TYPE_TALK);

                }
            });

            img_wxinfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    WechatShareManager mWechatShareManager = WechatShareManager.getInstance(SpecifiedLearningHomeActivity.this);
                    WechatShareManager.ShareContentWebpage shareContentWebpag = (WechatShareManager.ShareContentWebpage) mWechatShareManager
                            .getShareContentWebpag("我" + userName + "正在使用驾运宝，已完成"+chNamestr+"的日常培训！", "驾运宝，专为互联网道路安全教育而生，快来看看吧！", "http://share.example/gd", bitmap);
                    // Same card as the other button, sent with the friends share type constant.
                    mWechatShareManager.shareByWebchat(shareContentWebpag, WechatShareManager.WECHAT_SHARE_TYPE_FRENDS);


                }
            });
        }




    }
}
