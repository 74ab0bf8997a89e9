/*
 * Lists, a page at a time, the users with unfinished learning for one organization and one month,
 * and opens a per-user record screen when a row is tapped. initData stores orgId and minPer from
 * the launching intent, plus the current month as "yyyy-MM", in the "adIdandorgid2" preferences,
 * and requestData and the row click read them back from there. initUi wires the list: its refresh
 * and load-more listeners set firstIndex, then call requestData with request code 1, which is the
 * only code onSuccess, onFail and onFailure act on. Picking a month rewrites the stored month and
 * reloads the list. Leaving by the back icon or the back button clears the whole preferences file.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.UnUserLearnBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class UnfinishedLearningActivity extends TwoBaseAty {
    LRecyclerView lv_Unfinish;
    View empty_view;
    ImageView img_Unfinish_back;
    TextView tv_Unfinishdate;
    /**
     * Starting index sent with each page request. It is 1 for the first page, rises by pageSize on
     * each load-more and drops back on failure, so with pageSize 10 successive pages ask from 1,
     * 11 and 21.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per page. A page that returns fewer rows than this marks the list as having
     * no more.
     */
    private int pageSize = 10;
    /**
     * Wraps unfinishedLearningApt for the LRecyclerView. Item clicks are registered on it, and it
     * is told to redraw after each successful page.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private UnfinishedLearningApt unfinishedLearningApt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfinished_learning;
    }

    @Override
    public void onClick(View v) {
        // The back icon empties "adIdandorgid2", which holds the orgId, month and minPer written
        // by this screen, with a synchronous commit before finishing. The date label opens the
        // month picker.
        int id = v.getId();
        if (id == R.id.img_Unfinish_back) {
            SharedPreferences.Editor edit = getSharedPreferences("adIdandorgid2", MODE_PRIVATE).edit();
            edit.clear();
            edit.commit();
            finish();
        } else if (id == R.id.tv_Unfinish) {
            showDateYearpopwindow();
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same clearing as the back icon, so leaving either way leaves no stored orgId,
        // month or minPer behind.
        SharedPreferences.Editor edit = getSharedPreferences("adIdandorgid2", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        super.onBackPressed();
    }

    private void showDateYearpopwindow() {
        // Only the year and month wheels are shown, because just the first two of the six setType
        // flags are true. On confirm, the month is shown as a label and stored as "yyyy-MM" under
        // format1 for requestData, and then the list is refreshed and data is requested.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_Unfinishdate.setText(time);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String format1 = format.format(date);
                SharedPreferences.Editor edit = getSharedPreferences("adIdandorgid2", MODE_PRIVATE).edit();
                edit.putString("format1", format1);
                edit.commit();
                lv_Unfinish.refresh();
                requestData();
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker always opens on the current date, not on the month chosen last.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Builds the label for tv_Unfinishdate: a four-digit year, 年, a two-digit zero-padded month
     * and 月, in the device's default locale.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void initData() {
        lv_Unfinish = findViewById(R.id.lv_Unfinish);
        img_Unfinish_back = findViewById(R.id.img_Unfinish_back);
        tv_Unfinishdate = findViewById(R.id.tv_Unfinish);
        empty_view = findViewById(R.id.empty_view);
        StatusBarCompat.setStatusBarColor(UnfinishedLearningActivity.this, Color.parseColor("#1F80C4"));
        // The launching intent must carry extras, because a null from getExtras would throw on the
        // next line. A missing minPer reads as 0 and a missing orgId as null.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String orgId = bundle.getString("orgId");
        int minPer = bundle.getInt("minPer");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        tv_Unfinishdate.setText(simpleDateFormat.format(date));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM");
        String format1 = simpleDateFormat2.format(date);
        // These values go to preferences rather than fields because requestData and the row click
        // read them from there. The commit finishes before initUi starts the first load.
        SharedPreferences.Editor edit = getSharedPreferences("adIdandorgid2", MODE_PRIVATE).edit();
        edit.putString("orgId", orgId);
        edit.putString("format1", format1);
        edit.putInt("minPer", minPer);
        edit.commit();
        initUi();
    }


    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_Unfinish.setLayoutManager(linearLayoutManager);
        unfinishedLearningApt = new UnfinishedLearningApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(unfinishedLearningApt);
        lv_Unfinish.setAdapter(lRecyclerViewAdapter);
        lv_Unfinish.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_Unfinish.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_Unfinish.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at the first page, so onSuccess replaces the list
                // instead of appending to it.
                firstIndex = 1;
                requestData();
            }
        });

        lv_Unfinish.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves ahead by one page. listRequestFailed undoes this step if the
                // request fails.
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_Unfinish.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 防止重复点击
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The userId comes from the inner adapter's list at the clicked position, while
                // orgId and minPer come from preferences with defaults "" and 0. All three are
                // passed to UnfinishLearnRecordActivity.
                String userId = unfinishedLearningApt.getDataList().get(position).getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int minPer = sharedPreferences.getInt("minPer", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("userId", userId);
                bundle.putInt("minPer", minPer);
                startActivity(UnfinishLearnRecordActivity.class, bundle);
            }
        });
        // Starts the first load once the listeners and adapters are in place.
        lv_Unfinish.refresh();

    }


    /**
     * Sends the stored month in both month arguments, along with the current firstIndex and
     * pageSize. This activity is the callback and 1 is the request code the result handlers check.
     * If preferences were cleared, orgId and the month go out as empty strings.
     */
    @Override
    public void requestData() {
        SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String format1 = sharedPreferences.getString("format1", "");
        new Login().getfindUnChUserLearning(orgId, format1, format1, firstIndex, pageSize, this, 1);
    }

    /**
     * For request code 1, a server-reported failure rolls back paging and stops the list indicator
     * after the base handling.
     */
    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        super.onFail(code, json, data, msg, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A transport-level failure gets the same rollback as onFail.
     */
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
        // The guard keeps the first page at 1, and a failed load-more from 21 returns to 11.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_Unfinish.refreshComplete(0);
    }

    /**
     * Handles only request code 1, and always hands the response to the base class afterwards. A
     * non-empty page replaces the list when firstIndex is 1 and is appended otherwise. With
     * pageSize 10, a page of 7 rows also sets no-more. An empty or null rows list shows the empty
     * view on the first page and sets no-more on later pages.
     */
    @Override
    public void onSuccess(String responseText, Call call, Response response, int backCode) {
        if (backCode == 1) {
            UnUserLearnBean unUserLearnBean = JSON.parseObject(responseText, UnUserLearnBean.class);
            if (unUserLearnBean != null) {
                try {
                    if (unUserLearnBean.getRows() != null && unUserLearnBean.getRows().size() > 0) {
                        lv_Unfinish.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            unfinishedLearningApt.clear();
                            unfinishedLearningApt.setDataList(unUserLearnBean.getRows());
                        } else {
                            unfinishedLearningApt.addAll(unUserLearnBean.getRows());
                        }
                        if (unUserLearnBean.getRows().size() < pageSize) {
                            lv_Unfinish.setNoMore(true);
                        }
                    } else {
                        if (firstIndex == 1) {
                            lv_Unfinish.setEmptyView(empty_view);
                            unfinishedLearningApt.clear();
                        } else {
                            lv_Unfinish.setNoMore(true);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reports this page's row count to end the indicator, using 0 when rows is null,
                // and then redraws through the wrapper adapter.
                lv_Unfinish.refreshComplete(unUserLearnBean.getRows() != null ? unUserLearnBean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(responseText, call, response, backCode);
    }

    /**
     * Binds each row's user name and mobile number into two text views, showing empty text when
     * either is null. As an inner class, it holds a reference to the activity.
     */
    public class UnfinishedLearningApt extends ListBaseAdapter<UnUserLearnBean.RowsBean> {
        protected Context context = null;

        public UnfinishedLearningApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.unfinishedlearn_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_Unfinish1 = holder.getView(R.id.tv_Unfinish1);
            TextView tv_Unfinish3 = holder.getView(R.id.tv_Unfinish3);
            String userName = getDataList().get(position).getUserName();
            String userMobile = getDataList().get(position).getUserMobile();
            if (userName == null) {
                tv_Unfinish1.setText("");
            } else {
                tv_Unfinish1.setText(userName);
            }
            if (userMobile == null) {
                tv_Unfinish3.setText("");
            } else {
                tv_Unfinish3.setText(userMobile);
            }

        }
    }

}
