/*
 * Shows a paged, pull-to-refresh list of risk events for one organisation, filtered by a category
 * picked from a popup. onCreate wires the views, then sends the first list request and a request
 * for the organisation's category range. Both replies land in InfoMsgHttpCallback.onFinish, which
 * reads the parsed body from the matching CommonParser's t field. The typeState each callback
 * captures decides whether rows replace the list, refresh it or are appended, while the page field
 * tracks the next page to fetch. Choosing a category calls slelectShow, which resets the filters
 * and reloads from page 1.
 */
package com.dalvino.qyd.ui.word;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.RisMajorEventListAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.ListOrgRangeByOrgId;
import com.dalvino.qyd.model.home.QueryRisMajorEventList;
import com.dalvino.qyd.model.home.RisMajorEventPar;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.widget.CatesPopWindow;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险审核列表
 */
public class FXSHActivity extends BaseActivity {
    private TitleBar mTitleBar_fxsh;
    private RecyclerView rv_fxsh;
    private TextView text_fxsh_select_1;
    private RisMajorEventListAdapter mAdapter;
    /**
     * Starts null and is handed to the adapter only at construction; rows later arrive through
     * setNewInstance and addData on the adapter itself.
     */
    private List<QueryRisMajorEventList.DataBean.ListBean> listBeans = null;
    /**
     * Shared by every list request: each list callback's constructor clears t, and onFinish reads
     * the reply from t, treating a null there as a failed request.
     */
    private CommonParser<QueryRisMajorEventList> risMajorEventListCommonParser = new CommonParser<>(QueryRisMajorEventList.class);
    private String orgId = "";
    /**
     * Holds the parsed category-range reply that the range branch of onFinish reads from t.
     */
    private CommonParser<ListOrgRangeByOrgId> byOrgIdCommonParser = new CommonParser<>(ListOrgRangeByOrgId.class);
    /**
     * Wraps refreshLayout, registered in onCreate, to switch between the loading, empty, error and
     * content views.
     */
    private LoadService loadService;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number the next load-more asks for. It is set to 2 once page 1 has rows and raised by
     * one after each appended page, so after pages 1 and 2 it holds 3.
     */
    private int page = 1;
    /**
     * Sets only the mode of the next request; each InfoMsgHttpCallback keeps its own copy, so
     * onFinish branches on the mode in force when that request was made.
     */
    private int typeState = 1;//1:第一次加载或者重新刷新 2:下拉刷新 3:上拉加载
    /**
     * Filter values sent with every list request; slelectShow resets all of them, setting proCate
     * to the chosen category or to empty for all.
     */
    public String proCate = "";
    public String eventName = "";
    public String reportTimeFrom = "";
    public String reportTimeTo = "";
    public String searchType = "APP";
    private RelativeLayout relative_view;
    /**
     * Last non-empty category taken from a chosen range entry; it becomes proCate, and it stays
     * unchanged when the chosen entry's category is empty.
     */
    private String category;
    /**
     * Both popup types re-run slelectShow in list mode with the closed-arrow icon and normal
     * weight, which also reloads the list from page 1.
     */
    private CatesPopWindow.TypeClickListener catesClickListener = new CatesPopWindow.TypeClickListener() {
        @Override
        public void TypeClick(int type, int posision) {
            if (type == 0) {
                slelectShow(0, posision, R.mipmap.fxsh_icon_01, 0);
            } else if (type == 1) {
                slelectShow(0, posision, R.mipmap.fxsh_icon_01, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxshactivity);
        // orgId stays empty when the extra is absent; it is still sent with both requests.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        rv_fxsh = findViewById(R.id.rv_fxsh);
        mTitleBar_fxsh = findViewById(R.id.mTitleBar_fxsh);
        text_fxsh_select_1 = findViewById(R.id.text_fxsh_select_1);
        relative_view = findViewById(R.id.relative_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_fxsh.setLayoutManager(layoutManager);
        mAdapter = new RisMajorEventListAdapter(listBeans);
        rv_fxsh.setAdapter(mAdapter);
        mTitleBar_fxsh.setTitle("风险审核");
        // The tag holds the selected index into beanList, with -1 meaning all categories; the
        // popup reads it to mark the current choice.
        text_fxsh_select_1.setTag(-1);
        mTitleBar_fxsh.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        text_fxsh_select_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beanList fills only after a successful range reply with data, so taps before
                // that do nothing.
                if (beanList != null && beanList.size() > 0) {
                    int postion = (int) (text_fxsh_select_1.getTag());
                    CatesPopWindow popWindow = new CatesPopWindow(mContext, beanList, 0, postion, catesClickListener);
                    if (!popWindow.isShowing()) {
                        popWindow.showPopupWindow(relative_view);
                        Log.e("a", "============>>>>  isShowing  1: " + popWindow.isShowing());
                        // Opening the popup only shows the open-arrow icon in bold; the list is
                        // reloaded when a category is chosen.
                        text_fxsh_select_1.setTypeface(null, 1);
                        text_fxsh_select_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fxsh_icon_02, 0);
                        popWindow.setOnDismissListener(new PopOnDismissListener(0));
                    }
                }
            }

        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh asks for page 1. The callback replaces the rows rather than
                // appending them, and resets page only when rows arrive.
                typeState = 2;
                queryRisMajorEventList(1, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                typeState = 3;
                // Asks for the stored page, which onFinish advances only when rows come back, so a
                // failed load-more retries the same page.
                queryRisMajorEventList(page, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
            }
        });
        // Reloading from the error view shows the loading view and restarts as a first load from
        // page 1 with the current filters.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    page = 1;
                    typeState = 1;
                    queryRisMajorEventList(page, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
                }
            }
        });
        // The first list request and the category-range request go out together; onFinish tells
        // their replies apart by id.
        queryRisMajorEventList(page, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
        listOrgRangeByOrgId("", orgId);

        //重点事件列表点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing orgId and the row's id as
                // extras.
                QueryRisMajorEventList.DataBean.ListBean item = (QueryRisMajorEventList.DataBean.ListBean) (adapter.getItem(position));
                Intent intent = new Intent(mContext, InfoRisMajorEventActivity.class);
                intent.putExtra("orgId", orgId);
                intent.putExtra("id", item.id);
                startActivity(intent);
            }
        });
    }

    /**
     * Distinct categories of this organisation, one entry per category in order of first
     * appearance; the select view's tag indexes into it.
     */
    private List<ListOrgRangeByOrgId.DataBean> beanList = new ArrayList<>();

    /**
     * 机构对应的分类范围
     */
    private void listOrgRangeByOrgId(String tag, String orgId) {
        OkDyjDataLoad helper = new OkDyjDataLoad();
        // Passes typeState 1 to the callback, which the range branch of onFinish does not read.
        helper.listOrgRangeByOrgId(new OkJobHttp<>(tag, this, Constant.URL_listOrgRangeByOrgId_ID, new InfoMsgHttpCallback(1), byOrgIdCommonParser), orgId);
    }

    /**
     * 重点事件列表接口
     */
    private void queryRisMajorEventList(int page, int typeState, String orgId, String proCate, String eventName, String reportTimeFrom, String reportTimeTo, String searchType) {
        OkDyjDataLoad helper = new OkDyjDataLoad();
        // The callback is built from the typeState argument rather than the field, so its mode is
        // fixed before the request goes out.
        OkJobHttp<QueryRisMajorEventList> okJobHttp = new OkJobHttp<>("", mContext, Constant.URL_rismajorevent_queryRisMajorEventList_ID, new InfoMsgHttpCallback(typeState), risMajorEventListCommonParser);
        RisMajorEventPar par = new RisMajorEventPar();
        par.orgId = orgId;
        par.proCate = proCate;
        par.eventName = eventName;
        par.reportTimeFrom = reportTimeFrom;
        par.reportTimeTo = reportTimeTo;
        // The page is sent as text, so 2 becomes "2".
        par.page = "" + page;
        par.searchType = searchType;
        helper.queryRisMajorEventList(okJobHttp, par);
    }

    /**
     * Callback for the event list and category range requests.
     */
    public class InfoMsgHttpCallback implements JobHttpCallback {
        /**
         * Copy of the request mode taken at construction; only the list branch of onFinish reads
         * it.
         */
        private int typeState;

        /**
         * Instantiates a new Info msg http callback.
         */
        public InfoMsgHttpCallback() {
            // Clears the range parser's earlier result so an old reply is not read back.
            byOrgIdCommonParser.t = null;
        }

        /**
         * Instantiates a new Info msg http callback.
         */
        public InfoMsgHttpCallback(int typeState) {
            this.typeState = typeState;
            // Clears the list parser's earlier result so an older reply is not read back as this
            // one's.
            risMajorEventListCommonParser.t = null;
        }

        @Override
        public <T> void onSuccess(int id, T result, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int id, T result, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int id, T result, Exception exception) {

        }

        @Override
        public void onFailure(int id, int errorCode, Throwable throwable) {

        }

        @Override
        public void onFinish(int id) {
            // Every result is handled here because the other callbacks are empty; the id chooses
            // between the list and range replies.
            if (id == Constant.URL_rismajorevent_queryRisMajorEventList_ID) {
                // Clears the loading view first, so each branch below only has to choose content,
                // empty or error.
                loadService.showSuccess();
                QueryRisMajorEventList result = risMajorEventListCommonParser.t;
                if (typeState == 1) {
                    if (result != null) {
                        if (result.code == 1) {
                            List<QueryRisMajorEventList.DataBean.ListBean> list = result.data.list;
                            if (list != null && list.size() > 0) {
                                loadService.showCallback(SuccessCallback.class);
                                mAdapter.setNewInstance(list);
                                page = 2;
                                refreshLayout.finishLoadMore();
                                // Clears any earlier no-more-data state so load-more works again
                                // on the new list.
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // An empty first page shows the empty view and leaves page
                                // unchanged.
                                loadService.showCallback(EmptyCallback.class);
                            }
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                            if (!TextUtils.isEmpty(result.msg)) {
                                Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                } else if (typeState == 2) {
                    // A failed refresh keeps the rows already shown and an empty one clears them.
                    // finishRefresh runs in every case so the spinner stops.
                    if (result != null && result.code == 1) {
                        List<QueryRisMajorEventList.DataBean.ListBean> list = result.data.list;
                        if (list != null && list.size() > 0) {
                            page = 2;
                            mAdapter.setNewInstance(list);
                            refreshLayout.finishLoadMore();
                        } else {
                            mAdapter.setNewInstance(null);
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }
                    refreshLayout.finishRefresh();
                } else if (typeState == 3) {
                    // Load-more appends when the adapter already has rows; an empty page then
                    // marks the list as having no more data.
                    if (result != null && result.code == 1) {
                        List<QueryRisMajorEventList.DataBean.ListBean> list = result.data.list;
                        List<QueryRisMajorEventList.DataBean.ListBean> data = mAdapter.getData();
                        if (data != null && data.size() != 0) {
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                mAdapter.addData(list);
                                page = page + 1;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // If the adapter was empty, a non-empty page becomes the whole list
                            // and page still advances.
                            if (list != null && list.size() > 0) {
                                page = page + 1;
                                mAdapter.setNewInstance(list);
                            }
                        }
                    } else {
                        // A failed or unsuccessful reply ends the footer as failed and leaves page
                        // as it was.
                        refreshLayout.finishLoadMore(false);
                    }
                }
            } else if (id == Constant.URL_listOrgRangeByOrgId_ID) {
                ListOrgRangeByOrgId result = byOrgIdCommonParser.t;
                if (result != null) {
                    if (result.code == 1) {
                        // The old categories are cleared only on a successful reply, so a failed
                        // one keeps the previous popup choices.
                        beanList.clear();
                        List<ListOrgRangeByOrgId.DataBean> data = result.data;
                        List<String> tabClass = new ArrayList<>();
                        // Two passes keep the first bean seen for each category. Categories A, B,
                        // A, C give tabClass A, B, C, and beanList gets the first A bean, the B
                        // bean and the C bean.
                        if (data != null && data.size() > 0) {
                            for (ListOrgRangeByOrgId.DataBean bean : data) {
                                if (!tabClass.contains(bean.category)) {
                                    tabClass.add(bean.category);
                                }
                            }
                            for (String str : tabClass) {
                                for (ListOrgRangeByOrgId.DataBean bean : data) {
                                    if (str.equals(bean.category)) {
                                        beanList.add(bean);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(result.msg)) {
                            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public class PopOnDismissListener implements PopupWindow.OnDismissListener {
        int type = -1;

        PopOnDismissListener(int type) {
            this.type = type;
        }

        @Override
        public void onDismiss() {
            // Closing the popup restores the closed-arrow icon and normal weight.
            if (type == 0) {
                text_fxsh_select_1.setTypeface(null, 0);
                text_fxsh_select_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fxsh_icon_01, 0);
            } else if (type == 1) {
                // Re-applies the stored selection, which also reloads the list from page 1.
                int postion = (int) (text_fxsh_select_1.getTag());
                slelectShow(0, postion, R.mipmap.fxsh_icon_01, 0);
            }
        }
    }

    /**
     * Handles only type 0, the single select view. id is the end icon and stype the style given to
     * setTypeface, where 0 is normal and 1 bold.
     */
    public void slelectShow(int type, int postion, int id, int stype) {
        if (type == 0) {
            // Position -1 means all: the label reads 全部 and every filter is cleared before
            // reloading from page 1.
            if (postion == -1) {
                text_fxsh_select_1.setText("全部");
                text_fxsh_select_1.setTypeface(null, stype);
                text_fxsh_select_1.setTag(postion);
                text_fxsh_select_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
                page = 1;
                typeState = 1;
                proCate = "";
                eventName = "";
                reportTimeFrom = "";
                reportTimeTo = "";
                searchType = "APP";
                queryRisMajorEventList(page, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
            } else {
                if (beanList != null && beanList.size() != 0) {
                    // postion indexes beanList as the range reply built it, so it must be below
                    // beanList.size().
                    ListOrgRangeByOrgId.DataBean bean = beanList.get(postion);
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.category)){
                            category=bean.category;
                        }
                        text_fxsh_select_1.setText(bean.categoryName);
                        text_fxsh_select_1.setTypeface(null, stype);
                        text_fxsh_select_1.setTag(postion);
                        text_fxsh_select_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
                        page = 1;
                        typeState = 1;
                        // proCate takes the stored category and is the only filter kept; event
                        // name and date range are cleared.
                        proCate = category;
                        eventName = "";
                        reportTimeFrom = "";
                        reportTimeTo = "";
                        searchType = "APP";
                        queryRisMajorEventList(page, typeState, orgId, proCate, eventName, reportTimeFrom, reportTimeTo, searchType);
                    }
                }
            }
        }
    }
}
