/*
 * Shows a paged list fetched from the server, with pull-to-refresh, load more and LoadSir status
 * views laid over the list. Each fetch goes through hidHidrectifyTable, which sends the request
 * together with a new TaskListJobHttpCallback that holds a mode: 1 for a full load, 2 for a
 * refresh, 3 for load more. That callback's onFinish reads the parsed reply and updates the
 * adapter, the shared page counter, and the refresh or status views. onResume starts a full page-1
 * load, so the list is fetched again whenever the screen comes back to the front. Tapping a row,
 * or one of its two action texts, opens a details screen with orgId and the row id.
 */
package com.dalvino.qyd.ui.word;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.YHZGYSAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.gzt.HidHidrectifyTable;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.activity.shp.yhtz.YHTZDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.ys.YHYSXFDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.ys.YHYSYSDetailsActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 隐患验收
 */
public class YHYSActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows on screen. Depending on the mode, onFinish either replaces its data with
     * setNewInstance or appends to it with addData.
     */
    private YHZGYSAdapter mAdapter;
    private TitleBar mTitleBar_yhzgxf;
    /**
     * Read from the launching intent's extras when the key is present, and otherwise left null. It
     * is sent with every list request and passed on to each details screen.
     */
    private String orgId = null;
    private SmartRefreshLayout refreshLayout;
    /**
     * Wraps refreshLayout so that the loading, empty and error views can stand in for the list. It
     * is assigned in onCreate, before any listener or onResume can start a request whose onFinish
     * uses it.
     */
    private LoadService loadService;
    /**
     * The page that the next load more asks for. It becomes 2 once page 1 fills the list, then
     * goes up by one for each page that adds rows. For example, with pages 1 and 2 loaded, the
     * next request is for page 3.
     */
    private int page = 1;
    private int typeState = 1; //1 等待加载  2 下拉刷新  3 加载更多

    /**
     * Only sets up views and listeners. The first request is made by onResume, which runs after
     * this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhzgysactivity);
        Bundle bundle = getIntent().getExtras();
        // The extras bundle is used without a null check, so this screen has to be started with
        // extras. If the orgId key is missing, the field simply stays null.
        if (bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTitleBar_yhzgxf = findViewById(R.id.mTitleBar_yhzgxf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows; rows arrive only through onFinish.
        mAdapter = new YHZGYSAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always asks for page 1 in mode 2. A successful reply with rows
                // therefore replaces the list instead of adding to it.
                hidHidrectifyTable(1, 2);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page held in the field, in mode 3. onFinish moves the field forward
                // only when rows come back, so a failed attempt asks for the same page again.
                hidHidrectifyTable(page, 3);
            }
        });
        //注册要替换的view
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Both the empty view and the error view retry the same way. They reset page, drop
                // the current status view, show the loading view and fetch page 1 as a full load,
                // and onFinish then picks the view that stays.
                switch (v.getId()) {
                    case R.id.ll_empty:
                        page = 1;
                        loadService.showSuccess();
                        loadService.showCallback(LoadingCallback.class);
                        hidHidrectifyTable(page, 1);
                        break;
                    case R.id.ll_error:
                        page = 1;
                        loadService.showSuccess();
                        loadService.showCallback(LoadingCallback.class);
                        hidHidrectifyTable(page, 1);
                        break;
                }
            }
        });

        mTitleBar_yhzgxf.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                YHYSActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mTitleBar_yhzgxf.setTitle("隐患验收");

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cast holds because onFinish only ever fills the adapter from ListBean lists.
                HidHidrectifyTable.DataBean.ListBean bean = (HidHidrectifyTable.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, YHTZDetailsActivity.class);
                intent.putExtra("orgId", orgId);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        });

        // Only these two child view ids are routed to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.text_onclick_1, R.id.text_onclick_2);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("a", "  id:" + view.getId());
                HidHidrectifyTable.DataBean.ListBean bean = (HidHidrectifyTable.DataBean.ListBean) adapter.getItem(position);
                // Each action text opens its own details screen, with the same orgId and row id
                // that the row click passes.
                switch (view.getId()) {
                    case R.id.text_onclick_1:
                        Intent intent = new Intent(mContext, YHYSYSDetailsActivity.class);
                        intent.putExtra("orgId", orgId);
                        intent.putExtra("id", bean.id);
                        startActivity(intent);
                        break;
                    case R.id.text_onclick_2:
                        Intent intent2 = new Intent(mContext, YHYSXFDetailsActivity.class);
                        intent2.putExtra("orgId", orgId);
                        intent2.putExtra("id", bean.id);
                        startActivity(intent2);
                        break;
                }

            }
        });

    }

    /**
     * The page parameter hides the field of the same name, so each caller passes the number
     * explicitly: 1 for a full load or refresh, and the field's value for load more.
     */
    private void hidHidrectifyTable(int page, int typeState) {
        TaskListJobHttpCallback callback = new TaskListJobHttpCallback(typeState);
        // The request code given here has to match the case in onFinish, or the reply is ignored.
        // The callback's own parser goes with the request, and onFinish later reads its t. The
        // fixed arguments are passed unchanged, and the page goes as a string, for example "2".
        new OkDyjDataLoad().hidHidrectifyTable(new OkJobHttp("", this, Constant.URL_hid_hidrectify_table_ID, callback, callback.parser), orgId, "3", "11", null, null, null, null, "" + page);
    }


    /**
     * Only onFinish has a body, so each request's outcome is judged from its parser's result and
     * not from the success or failure hooks.
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {
        private int typeState;
        /**
         * This request's own parser: its t stays null until the response is parsed, and onFinish
         * treats a null t as a failed request.
         */
        private final CommonParser<HidHidrectifyTable> parser = new CommonParser<>(HidHidrectifyTable.class);

        /**
         * The mode is fixed for each request. A refresh and a load more that are in flight at the
         * same time therefore each apply their reply in their own way.
         */
        public TaskListJobHttpCallback(int typeState) {
            this.typeState = typeState;
        }

        @Override
        public void onFailure(int requestCode, int errorCode, Throwable error) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T result, Exception resultRaw) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T result, Exception resultRaw) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T result, Exception resultRaw) {

        }

        /**
         * Reacts only to the list request code; any other code does nothing.
         */
        @Override
        public void onFinish(int requestCode) {
            switch (requestCode) {
                case Constant.URL_hid_hidrectify_table_ID:
                    // Drops any status view first, so the list is visible after a refresh or a
                    // load more whatever the reply was. Only mode 1 then chooses a status view to
                    // show.
                    loadService.showSuccess();

                    Class mClassState;
                    HidHidrectifyTable hidHidrectifyTable = parser.t;
                    // Full load. A null result, or a code other than 1, leads to the error view.
                    // Code 1 with rows shows them and sets page to 2, and code 1 with no rows
                    // leads to the empty view.
                    if (typeState == 1) {
                        if (hidHidrectifyTable != null) {
                            if (hidHidrectifyTable.code == 1) {
                                // On a code-1 reply, data is used directly and only data.list is
                                // checked for null, so such a reply has to carry a data object.
                                List<HidHidrectifyTable.DataBean.ListBean> list = hidHidrectifyTable.data.list;
                                if (list != null && list.size() > 0) {
                                    mClassState = SuccessCallback.class;
                                    mAdapter.setNewInstance(list);
                                    // Page 1 is now on screen, so the next load more asks for page
                                    // 2.
                                    page = 2;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    mClassState = EmptyCallback.class;
                                }

                            } else {
                                mClassState = ErrorCallback.class;
                                // The server message is shown as a toast only when it is
                                // non-empty; the error view appears either way.
                                if (!TextUtils.isEmpty(hidHidrectifyTable.msg)) {
                                    Toast.makeText(YHYSActivity.this.mContext, hidHidrectifyTable.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            mClassState = ErrorCallback.class;
                            Toast.makeText(YHYSActivity.this.mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                        // SuccessCallback here shows the list itself; the empty and error views
                        // offer a tap to retry through onReload.
                        loadService.showCallback(mClassState);
                    } else if (typeState == 2) {//处理刷新
                        // Refresh. Only a code-1 reply with rows replaces the list and resets page
                        // to 2. An empty or failed reply keeps the rows already shown.
                        if (hidHidrectifyTable != null && hidHidrectifyTable.code == 1) {
                            List<HidHidrectifyTable.DataBean.ListBean> list = hidHidrectifyTable.data.list;
                            if (list != null && list.size() > 0) {
                                page = 2;
                                mAdapter.setNewInstance(list);
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // Runs in every case, so the refresh header always closes.
                        refreshLayout.finishRefresh();
                    } else if (typeState == 3) {//处理加载更多
                        // Load more. The handling depends on whether the list already holds rows.
                        if (hidHidrectifyTable != null && hidHidrectifyTable.code == 1) {
                            List<HidHidrectifyTable.DataBean.ListBean> list = hidHidrectifyTable.data.list;
                            List<HidHidrectifyTable.DataBean.ListBean> allData = mAdapter.getData();
                            // When rows already exist, new rows are appended and page moves on,
                            // for example from 2 to 3. An empty page instead marks the footer as
                            // having no more data.
                            if (allData != null && allData.size() != 0) {
                                if (list != null && list.size() > 0) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    mAdapter.addData(list);
                                    page++;
                                } else { //没有更多数据了
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // When the list is empty, for example because the first load
                                // returned nothing, the new rows become the whole list and page
                                // goes up by one from whatever it held.
                                if (list != null && list.size() > 0) {
                                    page++;
                                    mAdapter.setNewInstance(list);
                                }
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A null or unsuccessful reply ends the load more as failed and leaves
                            // page unchanged, so the next attempt asks for the same page.
                            refreshLayout.finishLoadMore(false);
                        }

                    }

                    break;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 as a full load every time the screen resumes. This covers the first start
        // right after onCreate and each return from a details screen.
        hidHidrectifyTable(1, 1);
    }
}
