/*
 * Shows a paged, pull-to-refresh list of the user's assigned course learning records for one
 * organisation, and lets each row open its detail, exam, signature or share screen. initUi wires
 * the list so that refresh and load-more both adjust firstIndex and then call requestData, which
 * sends a request tagged 1. onSuccess, onFail and onFailure act only on that tag, either filling
 * the list or rolling the paging back. The orgId from the launching intent is written to private
 * SharedPreferences on every request, and the row click handlers read it back from there. The
 * inner adapter binds each row's progress, review, spot-check and signature state from its status
 * fields, and attaches click actions whose behaviour depends on the button label chosen during
 * binding.
 */
package com.garsalix.drivertransport.curriulum;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignCourseActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.WechatShareManager;
import com.garsalix.drivertransport.utils.WechatShareManager.ShareContentWebpage;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The overrides of getLayoutId, initData, requestData and the three result callbacks are how
 * TwoBaseAty drives this screen; the list listeners set in initUi are the other source of calls.
 */
public class SpecifiedLearnRecordActivity extends TwoBaseAty {

    /**
     * Row offset of the next page. It starts at 1 and moves in steps of pageSize, so pages begin
     * at 1, 16, 31 and so on. A refresh resets it to 1 and a failed load-more steps it back.
     */
    private int firstIndex = 1;
    /**
     * Rows requested per page; a response with fewer rows than this marks the list as fully
     * loaded.
     */
    private int pageSize = 15;

    ImageView img_safeback;  //返回
    LRecyclerView lv_specified; //指定学习记录数据
    View empty_view;
    private List<SpecifiedLearnIngHomeBean.RowsBean> rowList;
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist1 = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();
    /**
     * Holds the rows shown. It is wrapped by lRecyclerViewAdapter1 and not set directly on the
     * list.
     */
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    /**
     * Loaded once in initData and passed as the thumbnail to both share actions.
     */
    private Bitmap bitmap;  //分享图标
    /**
     * Wrapper adapter given to the LRecyclerView, which places the refresh header and load-more
     * footer around the rows; notifyDataSetChanged is called on it after each page.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learn_record;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled here, and it closes the screen; any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // The views are found first because initUi, called last, registers listeners on them and
        // starts the first load.
        img_safeback=findViewById(R.id.img_safeback);
        lv_specified=findViewById(R.id.listview_message);
        empty_view=findViewById(R.id.empty_view);
        //沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //获取图片logo_share并转换成bitmap 用于微信分享图标
        bitmap = HelpUtil.getBitmap(SpecifiedLearnRecordActivity.this, R.drawable.logo_share);
        // Must run after the findViewById calls above, since it dereferences lv_specified and
        // empty_view at once.
        initUi();
    }

    private void initUi() {
        //布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(SpecifiedLearnRecordActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //线性布局--垂直
        lv_specified.setLayoutManager(layoutManager);
        //每项布局的数据
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(SpecifiedLearnRecordActivity.this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_specified.setAdapter(lRecyclerViewAdapter1);

        // Footer colours and the three hint texts for the loading, no-more-data and network-error
        // states.
        lv_specified.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_specified.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //下拉刷新
        lv_specified.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from the first row, and firstIndex == 1 is also what
                // tells onSuccess to replace the list instead of appending to it.
                firstIndex = 1;
                requestData();
            }
        });
        //上拉加载
        lv_specified.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page's first row, e.g. from 1 to 16 with a page size of 15;
                // listRequestFailed undoes this step if the request fails.
                firstIndex += pageSize;
                requestData();
            }
        });

        //点击网络试一试
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络请求
                lv_specified.refresh();
            }
        });
        //网络请求
        lv_specified.refresh();
    }

    @Override
    public void requestData() {
        // orgId is taken from the launching intent's extras again on every page request, not
        // cached in a field.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String orgId = bundle.getString("orgId");
        //将orgId存到SharedPreferences中
        SharedPreferences.Editor editor = getSharedPreferences("SpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
        //填入键值对
        editor.putString("orgId", orgId);
        //提交修改
        editor.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        // firstIndex and pageSize select the page. The final argument 1 tags the request, and the
        // result callbacks act only when their what or taskType equals 1.
        login.getSpecifiedLearningTwo(orgId,userId,1, 0, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        super.onFail(code, json, data, msg, what);
        // Only a failure of the list request (tag 1) rolls back paging; other tags get the base
        // handling alone.
        if (what == 1) {
            listRequestFailed();
        }
    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // A network-level failure of the list request is handled the same way as a failure
        // reported by the server.
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // E.g. a failed load at 16 returns to 1, while a failed first page stays at 1, so the
        // offset never drops below the first row.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        // Passing 0 ends the indicator with no new rows counted.
        lv_specified.refreshComplete(0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int taskType) {
        // Only tag 1 responses are parsed here; the base onSuccess still runs for every tag at the
        // end.
        if (taskType == 1) {
            SpecifiedLearnIngHomeBean mSpecifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (mSpecifiedLearnIngHomeBean != null) {
                try {
                    //获取数据成功
                    if (mSpecifiedLearnIngHomeBean.getRows() != null && mSpecifiedLearnIngHomeBean.getRows().size() > 0) {
                        // Reaching this branch means at least one row came back.
                        lv_specified.setVisibility(View.VISIBLE);
                        //刚进去第一次加载
                        if (firstIndex == 1) {
                            //先清空数据
                            specifiedLearningHomeApt.clear();
                            // The first page replaces the adapter's rows, while later pages are
                            // appended, so the list grows by up to pageSize rows on each
                            // load-more.
                            specifiedLearningHomeApt.setDataList(mSpecifiedLearnIngHomeBean.getRows());
                        } else {
                            //保存添加的数据
                            specifiedLearningHomeApt.addAll(mSpecifiedLearnIngHomeBean.getRows());
                        }
                        //获得数据的数量小于pageSize,说明已经加载最后一页了
                        if (mSpecifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            // E.g. a page of 7 rows with pageSize 15 turns load-more off, but a
                            // full page of 15 leaves it on, so when the total is an exact multiple
                            // of 15 one more empty page is needed to stop.
                            lv_specified.setNoMore(true);
                        }
                    } else {
                        //加载第一页的时候(下拉刷新)，没有获取到数据
                        if (firstIndex == 1) {
                            //设置显示空的view的布局
                            lv_specified.setEmptyView(empty_view);
                            // Clearing after empty_view is set drops rows left over from an
                            // earlier load, so an empty refresh shows only the empty view; an
                            // empty later page just stops load-more instead.
                            specifiedLearningHomeApt.clear();
                        } else {
                            //没有获取到更多数据
                            lv_specified.setNoMore(true);
                        }
                    }
                    //获取数据异常
                } catch (Exception e) {
                    // An exception while merging is only printed; the indicator is still completed
                    // and the wrapper refreshed below.
                    e.printStackTrace();
                }
                //刷新完成
                lv_specified.refreshComplete(mSpecifiedLearnIngHomeBean.getRows() != null ? mSpecifiedLearnIngHomeBean.getRows().size() : 0);
                //刷新数据
                lRecyclerViewAdapter1.notifyDataSetChanged();//刷新
            }
        }
        // The base class's onSuccess runs after the list update, for every taskType.
        super.onSuccess(result, call, response, taskType);
    }

    //列表中的每一项子项
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        /**
         * 构造函数
         *
         * @param context
         */
        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Binding runs in three stages, in order: progress and main button label from
            // finishMark and qpSn, then the spot-check badge, then review and signature state from
            // checkMark. Later stages overwrite views set earlier; e.g. a row with finishMark 0
            // and checkMark 2 ends with a red line, the review badge, status 已完成 and a visible
            // share icon.
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            final TextView tvChNo = holder.getView(R.id.tv_chNo);//学时数
            final TextView tvTitle = holder.getView(R.id.tv_title);//课程名称
            final TextView tvStatus = holder.getView(R.id.tv_parent4);//完成度---是否完成
            final TextView tvSignState = holder.getView(R.id.tv_parent8);//签名-未签名
            final TextView tvReview = holder.getView(R.id.tv_parent5);//是否审核过了
            final TextView tvSpotCheck = holder.getView(R.id.tv_parent7); //是否通过抽查 按钮  通过抽查、未通过抽查
            final TextView tvTime = holder.getView(R.id.tv_time); //学习进度
            final TextView lineSpecified = holder.getView(R.id.tv_line_specified); //左边状态颜色
            final ImageView imgShare= holder.getView(R.id.img_share); //分享
            final RelativeLayout itemLayout=holder.getView(R.id.re_specified1);
            // chNo and chName are final so that the click listeners created below can capture
            // them.
            final int chNo = rowsBean.getChNo();
            final String chName = rowsBean.getChName();
            // Tapping anywhere on the row opens the detail screen, whatever the row's status.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Utils.isFastClicker returns true the tap is dropped, so rapid repeats
                    // do not start the screen twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }

                    SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                    // Falls back to an empty string if nothing is stored; requestData stores the
                    // value before any response can create rows.
                    String orgId = sharedPre.getString("orgId", "");

                    int sn = rowsBean.getSn();
                    int actualChLength = rowsBean.getActualChLength();
                    int miNo = rowsBean.getMiNo();
                    int setChLength= rowsBean.getSetChLength();
                    int len0=0;
                    //先比较最小学习时长和总学时数
                    if(miNo>setChLength){
                        len0=miNo;
                    }else {
                        len0=setChLength;
                    }
                    int checkMark = rowsBean.getCheckMark();
                    int finishMark= rowsBean.getFinishMark();
                    Integer qpSn=rowsBean.getQpSn();
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId); //站点id
                    bundle.putInt("sn", sn);
                    bundle.putString("chName", chName);
                    bundle.putInt("actualChLength", actualChLength);
                    // The detail screen receives this maximum under the "setChLength" key, not the
                    // row's own setChLength.
                    bundle.putInt("setChLength", len0);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("chNo", chNo);
                    // otpSn is sent on under the key "rtype".
                    int rtype=rowsBean.getOtpSn();
                    bundle.putInt("rtype", rtype);
                    // A missing qpSn is sent as 0, so the receiver always finds an int under that
                    // key.
                    if(qpSn==null){
                        bundle.putInt("qpSn", 0);
                    }else {
                        bundle.putInt("qpSn",qpSn);
                    }

                    startActivity(SubSpecifiedLearnRecordActivity.class, bundle);
                }
            });
            //根据状态判断--显示学习或者考试按钮
            final TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);

            //学时
            if (chNo == 0) {
                // A chNo of zero shows the unit label without a number in front of it.
                tvChNo.setText("学时");
            } else {
                tvChNo.setText(chNo + "学时");
            }
            //课程名称
            if (chName == null) {
                // A null course name shows as an empty title.
                tvTitle.setText("");
            } else {
                tvTitle.setText(chName);
            }

            // finishMark 0 means progress is computed from the lengths below; any other value is
            // treated as fully complete.
            int finishMark = rowsBean.getFinishMark();
            Integer qpSn=rowsBean.getQpSn();
            //未完成
            if (finishMark == 0) {
                int actualChLength = rowsBean.getActualChLength();
                int miNo = rowsBean.getMiNo();
                int setChLength= rowsBean.getSetChLength();
                // Same maximum as in the row click handler, e.g. miNo 20 and setChLength 50 give
                // 50.
                int len=0;
                //先比较最小学习时长和总学时数
                if(miNo>setChLength){
                    len=miNo;
                }else {
                    len=setChLength;
                }

                // Either length being zero short-circuits to 0%, which also keeps the division
                // below from ever using a zero divisor.
                if(actualChLength==0||len==0){
                    //填0%
                    tvTime.setText("0%");
                    tvTime.setTextColor(getResources().getColor(R.color.bixue_red));
                    //显示学习按钮
                    tv_specified_learning.setText("学习");
                    lineSpecified.setBackgroundResource(R.color.specified_red);
                    imgShare.setVisibility(View.INVISIBLE);
                    tvStatus.setText("未完成");
                    tvStatus.setBackgroundResource(R.drawable.shape_specified_nored);
                    //没进行审核
                    tvReview.setVisibility(View.GONE);
                    tvSignState.setVisibility(View.GONE);
                }else{
                    // Float division gives the completed fraction, e.g. actualChLength 45 over len
                    // 60 is 0.75.
                    float value=(float) actualChLength/( (float)len);
                    if (value<1){
                        // The cast truncates and does not round, so 0.999 shows 99% and 0.755
                        // shows 75%.
                        int percent = (int)(value*100);
                        //填百分比
                        tvTime.setText(percent+"%");
                        tvTime.setTextColor(getResources().getColor(R.color.bixue_red));
                        //显示学习按钮
                        tv_specified_learning.setText("学习");
                        lineSpecified.setBackgroundResource(R.color.specified_red);
                        imgShare.setVisibility(View.INVISIBLE);
                        tvStatus.setText("未完成");
                        tvStatus.setBackgroundResource(R.drawable.shape_specified_nored);
                        //没进行审核
                        tvReview.setVisibility(View.GONE);
                        tvSignState.setVisibility(View.GONE);
                    }else {
                        // Reaching the full length without a qpSn still counts as unfinished and
                        // is shown as 99% with the 学习 button; with a qpSn the row moves to the
                        // exam state at 100%.
                        if(qpSn==null){
                            //显示学习按钮
                            tv_specified_learning.setText("学习");
                            lineSpecified.setBackgroundResource(R.color.specified_red);
                            imgShare.setVisibility(View.INVISIBLE);
                            tvStatus.setText("未完成");
                            tvStatus.setBackgroundResource(R.drawable.shape_specified_nored);
                            //没进行审核
                            tvReview.setVisibility(View.GONE);
                            tvSignState.setVisibility(View.GONE);
                            tvTime.setText("99%");
                            tvTime.setTextColor(getResources().getColor(R.color.bixue_red));
                        }else {
                            //显示考试按钮
                            tv_specified_learning.setText("考试");
                            lineSpecified.setBackgroundResource(R.color.holetotal_yellow);
                            imgShare.setVisibility(View.INVISIBLE);
                            tvStatus.setText("已完成");
                            tvStatus.setBackgroundResource(R.drawable.shape_specified_dai);
                            //没进行审核
                            tvReview.setVisibility(View.GONE);
                            tvSignState.setVisibility(View.GONE);
                            tvTime.setText("100%");
                            tvTime.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }

                    }

                }

                //已完成（总完成度100%)
            } else {  //完成度100% 判断显示签名、查看签名或考试按钮
                // A nonzero finishMark always shows 100% in gray, whatever the lengths are.
                tvTime.setText("100%");
                tvTime.setTextColor(getResources().getColor(R.color.holetotal_gray));
                // The result is compared with the empty string below to tell a signed record from
                // an unsigned one.
                final String signPicUrl= HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                int checkMark = rowsBean.getCheckMark();
                // Without a qpSn the button is about signing: for checkMark 1 or 2 the signature
                // URL decides between 签名 and 查看签名, and for checkMark 0 finishMark 1 or 2 decides;
                // with a qpSn the button is always 考试.
                if(qpSn==null){//显示 签名
                    if(checkMark==1||checkMark==2){//审核通过||不通过
                        if (signPicUrl.equals("")) {//未签名 显示按钮 签名
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else {//已签名 显示 查看签名
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    }else if(checkMark==0){//待审核状态
                        if(finishMark==1){//未签名 显示按钮 签名
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        }else if(finishMark==2){//已签名 显示 查看签名
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    }

                }else {
                    //显示考试按钮
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");
                }

            }

            // Spot-check badge: 1 shows passed, 2 shows failed, and any other value hides it while
            // keeping its space in the layout (INVISIBLE, not GONE).
            if(rowsBean.getSpotCheckMark()==1){
                tvSpotCheck.setVisibility(View.VISIBLE);
                tvSpotCheck.setText("通过抽查");
                tvSpotCheck.setBackgroundResource(R.drawable.shape_specified_yes);
            }else if(rowsBean.getSpotCheckMark()==2){
                tvSpotCheck.setVisibility(View.VISIBLE);
                tvSpotCheck.setText("未通过抽查");
                tvSpotCheck.setBackgroundResource(R.drawable.shape_specified_nored);
            }else {
                tvSpotCheck.setVisibility(View.INVISIBLE);
            }

            // checkMark 2 (review failed) sets a red line, the review badge, status 已完成 and the
            // share icon, overriding whatever the progress stage set for those views.
            if(rowsBean.getCheckMark()==2){//审核未通过
                //左边状态颜色
                lineSpecified.setBackgroundResource(R.color.specified_red);
                tvReview.setVisibility(View.VISIBLE);
                tvReview.setText("审核未通过");
                tvReview.setBackgroundResource(R.drawable.shape_specified_nored);
                tvStatus.setText("已完成");
                //显示分享
                imgShare.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.shape_specified_yes);
                //判断是否签名
                tvSignState.setVisibility(View.VISIBLE);
                // Whether a signature exists is decided here by the URL alone.
                final String signPicUrl= HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                if (signPicUrl.equals("")) {//未签名 显示按钮 签名
                    tvSignState.setText("未签名");
                    tvSignState.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // The listener reads the button's current label at click time, so one listener
                    // serves whichever label the progress stage chose; 签名 only shows a toast here,
                    // and 考试 opens the exam record screen.
                    tv_specified_learning.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {//不操作签名
                                showToast("学习记录不操作签名");
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试
                                int sn = rowsBean.getSn();
                                SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = sharedPre.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId); //站点id
                                // qpSn is unboxed here; binding sets the 考试 label only in branches
                                // where qpSn is non-null.
                                bundle.putInt("qpSn", qpSn);
                                // The row's sn goes to the exam record screen as "learnsn",
                                // together with orgId and qpSn.
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }

                        }
                    });
                } else {//已签名 显示 查看签名
                    tvSignState.setText("已签名");
                    tvSignState.setBackgroundResource(R.drawable.shape_specified_yes);
                    // With a signature present, 查看签名 opens the signature viewer with the URL, and
                    // 考试 opens the exam record screen as above.
                    tv_specified_learning.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                // signPicUrl is the value captured when the row was bound.
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试

                                int sn = rowsBean.getSn();
                                SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = sharedPre.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId); //站点id
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                }

            }else {
                //审核通过--checkMark==1

               if(rowsBean.getCheckMark()==1){
                   //左边状态颜色变成灰色
                   lineSpecified.setBackgroundResource(R.color.holetotal_gray);
                   // checkMark 1 (approved) sets a gray line, shows the share icon and hides the
                   // review badge.
                   imgShare.setVisibility(View.VISIBLE);
                   tvReview.setVisibility(View.GONE);
                   tvStatus.setText("已完成");
                   tvStatus.setBackgroundResource(R.drawable.shape_specified_yes);
                   //判断是否签名
                   tvSignState.setVisibility(View.VISIBLE);
                   // The signature state again comes from the URL, as in the checkMark 2 branch.
                   final String signPicUrl1= HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                   if (signPicUrl1.equals("")) {//未签名 显示按钮 签名
                       tvSignState.setText("未签名");
                       tvSignState.setBackgroundResource(R.drawable.shape_specified_noorange);
                       // Same label-driven behaviour as the unsigned case of the checkMark 2
                       // branch.
                       tv_specified_learning.setOnClickListener(new OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (Utils.isFastClicker()) {
                                   return;
                               }
                               if (tv_specified_learning.getText().toString().trim().equals("签名")) {//不操作签名
                                   showToast("学习记录不操作签名");
                               } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试

                                   int sn = rowsBean.getSn();
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   bundle.putInt("qpSn", qpSn);
                                   bundle.putInt("learnsn", sn);
                                   startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                               }

                           }
                       });
                   } else {//已签名 显示 查看签名
                       tvSignState.setText("已签名");
                       tvSignState.setBackgroundResource(R.drawable.shape_specified_yes);
                       // 查看签名 passes the URL captured at bind time; 考试 passes orgId, qpSn and sn
                       // as before.
                       tv_specified_learning.setOnClickListener(new OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (Utils.isFastClicker()) {
                                   return;
                               }
                               if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {//查看签名
                                   Bundle bundle = new Bundle();
                                   bundle.putString("signPicUrl", signPicUrl1);
                                   startActivity(SignCourseActivity.class, bundle);
                               } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试
                                   int sn = rowsBean.getSn();
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   bundle.putInt("qpSn", qpSn);
                                   bundle.putInt("learnsn", sn);
                                   startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                               }
                           }
                       });
                   }

                }else if(rowsBean.getCheckMark()==0){//checkMark==0  未审核
                   // For checkMark 0 the signature badge follows finishMark (1 unsigned, 2 signed)
                   // and not the URL, matching how the button label was chosen in the progress
                   // stage.
                   if(rowsBean.getFinishMark()==1){ //未签名
                       //左边状态颜色变成黄色
                       lineSpecified.setBackgroundResource(R.color.holetotal_yellow);
                       imgShare.setVisibility(View.VISIBLE);
                       tvStatus.setText("已完成");
                       tvStatus.setBackgroundResource(R.drawable.shape_specified_yes);
                       tvReview.setVisibility(View.GONE);
                       tvSignState.setVisibility(View.VISIBLE);
                       tvSignState.setText("未签名");
                       tvSignState.setBackgroundResource(R.drawable.shape_specified_noorange);
                       // Same label-driven listener as in the other unsigned cases: 签名 only shows
                       // a toast, 考试 opens the exam record screen.
                       tv_specified_learning.setOnClickListener(new OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (Utils.isFastClicker()) {
                                   return;
                               }
                               if (tv_specified_learning.getText().toString().trim().equals("签名")) {//不操作签名
                                   showToast("学习记录不操作签名");
                               } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试
                                   int sn = rowsBean.getSn();
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   bundle.putInt("qpSn", qpSn);
                                   bundle.putInt("learnsn", sn);
                                   startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                               }

                           }
                       });
                   }else if(rowsBean.getFinishMark()==2){//已签名
                       //左边状态颜色变成黄色
                       lineSpecified.setBackgroundResource(R.color.holetotal_yellow);
                       imgShare.setVisibility(View.VISIBLE);
                       tvStatus.setText("已完成");
                       tvStatus.setBackgroundResource(R.drawable.shape_specified_yes);
                       tvReview.setVisibility(View.GONE);
                       tvSignState.setVisibility(View.VISIBLE);
                       tvSignState.setText("已签名");
                       tvSignState.setBackgroundResource(R.drawable.shape_specified_yes);
                       // With finishMark 2 the button reads 查看签名 or 考试, and the listener handles
                       // both.
                       tv_specified_learning.setOnClickListener(new OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (Utils.isFastClicker()) {
                                   return;
                               }
                               if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {//查看签名
                                   // The URL is read from the row again at click time here, not
                                   // captured during binding.
                                   String signPicUrl1 = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                                   Bundle bundle = new Bundle();
                                   bundle.putString("signPicUrl", signPicUrl1);
                                   startActivity(SignCourseActivity.class, bundle);
                               } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {//考试
                                   int sn = rowsBean.getSn();
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   bundle.putInt("qpSn", qpSn);
                                   bundle.putInt("learnsn", sn);
                                   startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                               }
                           }
                       });
                   }else if(rowsBean.getFinishMark()==0){
                       // This is the only listener that handles 学习, and it compares labels without
                       // trim, unlike the others.
                       tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (Utils.isFastClicker()) {
                                   return;
                               }

                               // 学习 builds the same bundle as the row click above, so both paths
                               // open the detail screen the same way.
                               if (tv_specified_learning.getText().toString().equals("学习")) {
                                   //学习
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");

                                   int sn = rowsBean.getSn();
                                   int actualChLength = rowsBean.getActualChLength();
                                   int miNo = rowsBean.getMiNo();
                                   int setChLength= rowsBean.getSetChLength();
                                   int len0=0;
                                   //先比较最小学习时长和总学时数
                                   if(miNo>setChLength){
                                       len0=miNo;
                                   }else {
                                       len0=setChLength;
                                   }
                                   int checkMark = rowsBean.getCheckMark();
                                   int finishMark= rowsBean.getFinishMark();
                                   Integer qpSn=rowsBean.getQpSn();
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   bundle.putInt("sn", sn);
                                   bundle.putString("chName", chName);
                                   bundle.putInt("actualChLength", actualChLength);
                                   bundle.putInt("setChLength", len0);
                                   bundle.putInt("checkMark", checkMark);
                                   bundle.putInt("finishMark", finishMark);
                                   bundle.putInt("chNo", chNo);
                                   int rtype=rowsBean.getOtpSn();
                                   bundle.putInt("rtype", rtype);
                                   if(qpSn==null){
                                       bundle.putInt("qpSn", 0);
                                   }else {
                                       bundle.putInt("qpSn",qpSn);
                                   }

                                   // Opens the same detail screen as the row click, with the same
                                   // keys.
                                   startActivity(SubSpecifiedLearnRecordActivity.class, bundle);
                               } else if (tv_specified_learning.getText().toString().equals("考试")) {
                                   //考试

                                   int sn = rowsBean.getSn();
                                   SharedPreferences sharedPre = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                   String orgId = sharedPre.getString("orgId", "");
                                   Bundle bundle = new Bundle();
                                   bundle.putString("orgId", orgId); //站点id
                                   // The 考试 label is set only when qpSn is non-null, so the
                                   // unboxing here has a value to read.
                                   bundle.putInt("qpSn", qpSn);
                                   bundle.putInt("learnsn", sn);
                                   startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                               }
                           }
                       });
                   }
                }
            }


            // The listener is set on every row, but the icon's visibility, set in the stages
            // above, decides whether it can be tapped.
            imgShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示弹窗
                    String userName = UserManger.getUserInfo().getData().getUserName();
                    showsharepopwindow(chName,userName);
                }
            });

        }

        /**
         * Shows a full-screen share sheet anchored to the bottom of the list and wires its two
         * share targets; each target closes the sheet before sharing.
         */
        private void showsharepopwindow(String chNamestrs,String userName){
            //课程名称最多取前8个字
            String chNamestr= chNamestrs == null ? "" : (chNamestrs.length() > 8 ? chNamestrs.substring(0, 8) : chNamestrs);
            View v = LayoutInflater.from(SpecifiedLearnRecordActivity.this).inflate(R.layout.popwindow_share_layout, null);
            // MATCH_PARENT on both sides together with focusable true makes the popup cover the
            // window and take input until it is dismissed.
            final PopupWindow mPopWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView img_wxin=v.findViewById(R.id.img_wxin);//微信
            ImageView img_wxinfriend=v.findViewById(R.id.img_wxinfriend);//微信朋友圈
            //点击空白关闭
            LinearLayout le_specified=v.findViewById(R.id.le_specified);
            // The outer layout acts as a backdrop, so tapping anywhere outside the panel dismisses
            // the sheet.
            le_specified.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            RelativeLayout re_specified=v.findViewById(R.id.re_specified);
            // Setting even a null listener marks the inner panel clickable, so taps inside it are
            // consumed and do not reach the backdrop and close the sheet.
            re_specified.setOnClickListener(null);
            // The share listeners are attached after showing; they belong to views inside the
            // popup content, so they take effect while it is open.
            mPopWindow.showAtLocation(lv_specified, Gravity.BOTTOM, 0, 0);
            //微信
            img_wxin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭窗口
                    mPopWindow.dismiss();

                    // The title embeds the user's name and the shortened course name; a
                    // description, the share link and the logo bitmap complete the webpage
                    // content.
                    WechatShareManager mShareManager = WechatShareManager.getInstance(SpecifiedLearnRecordActivity.this);
                    ShareContentWebpage content = (ShareContentWebpage)mShareManager.getShareContentWebpag(
                            "我"+userName+"正在使用驾运宝，已完成"+chNamestr+"的日常培训！",
                            "驾运宝，专为互联网道路安全教育而生，快来看看吧！",
                            "http://app-share.example/gd",bitmap);
                    // The TALK type sends the content to a chat conversation.
                    mShareManager.shareByWebchat(content, WechatShareManager.WECHAT_SHARE_TYPE_TALK);


                }
            });
            //微信朋友圈
            img_wxinfriend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭窗口
                    mPopWindow.dismiss();
                    // Same content as the chat share but with an empty description.
                    WechatShareManager mShareManager = WechatShareManager.getInstance(SpecifiedLearnRecordActivity.this);
                    ShareContentWebpage content = (ShareContentWebpage)mShareManager.getShareContentWebpag(
                            "我"+userName+"正在使用驾运宝，已完成"+chNamestr+"的日常培训！",
                            "",
                            "http://app-share.example/gd",bitmap);
                    // The FRENDS type sends the content to the moments timeline, as the comment on
                    // this block says.
                    mShareManager.shareByWebchat(content, WechatShareManager.WECHAT_SHARE_TYPE_FRENDS);

                }
            });

        }

    }
}
