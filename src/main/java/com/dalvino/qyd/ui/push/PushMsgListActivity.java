/*
 * Shows a paged list of push-message records and opens MsgDetailActivity with an item's sendId
 * when the item is tapped. Every request goes through getRecordlist with a mode: 1 for the first
 * or repeated load (onResume and the error view's retry), 2 for pull-to-refresh, 3 for load-more.
 * Each request gets its own TaskListJobHttpCallback, which holds its mode and its own parser. Its
 * onFinish decides whether to replace the adapter's rows, append to them or clear them. The shared
 * field page holds the next page number to request and is advanced only when a reply contains
 * rows.
 */
package com.dalvino.qyd.ui.push;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.PushMsgListAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.push.MessageRecordItem;
import com.dalvino.qyd.model.push.MessageRecordList;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PushMsgListActivity extends BaseActivity {
    private PushMsgListAdapter mPushMsgListAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private String orgId = null;
    /**
     * Next page index to request. Example: onResume fetches page 1 and a non-empty reply sets page
     * to 2. Load-more then fetches page 2, and rows there make it 3.
     */
    private int page = 1;
    private int typeState = 1;
    private LoadService loadService;
    private TitleBar mTitleBar_yhzgxf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmsglist_activity);
        //解析传过来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        mTitleBar_yhzgxf= findViewById(R.id.mTitleBar_yhzgxf);
        // Starts with no data; rows arrive only through the callback's setNewInstance or addData.
        mPushMsgListAdapter = new PushMsgListAdapter(null);
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.mPushRecyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPushMsgListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is reset only when the refresh returns rows.
                getRecordlist(1, 2);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests whatever page currently holds, so page must already point past the last
                // loaded page.
                getRecordlist(page, 3);
            }
        });
        // showSuccess runs before the loading callback so the loading view replaces the error view
        // cleanly. page is reset so later load-more requests continue from page 2.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    page = 1;
                    getRecordlist(1, 1);
                }
            }
        });
        mTitleBar_yhzgxf.setOnTitleBarListener(new OnTitleBarListener() {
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
        mTitleBar_yhzgxf.setTitle("推送消息");
        mPushMsgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes sendId as the "id" extra, which MsgDetailActivity reads as its message
                // id.
                MessageRecordItem data = (MessageRecordItem) adapter.getItem(position);
                Intent intent = new Intent(mContext,MsgDetailActivity.class);
                intent.putExtra("id",data.sendId);
                startActivity(intent);
            }
        });
        // The adapter delivers child-view clicks only for ids registered here.
        mPushMsgListAdapter.addChildClickViewIds(R.id.text_onclick_1,R.id.text_onclick_2);// 需要加入的ID，如果不添加是不能触发点击的

    }

    /**
     * 获取列表数据
     */
    private void getRecordlist(int pageIndex, int typeState) {
        OkDyjDataLoad load = new OkDyjDataLoad();
        // A fresh callback per request gives each request its own parser and mode, so replies from
        // overlapping requests are not mixed up.
        TaskListJobHttpCallback callback = new TaskListJobHttpCallback(typeState);
        // The page index is sent as a string, for example 1 becomes "1".
        load.getRecordlist(new OkJobHttp<>("", this, Constant.URL_recordlist_ID, callback, callback.parser),
                pageIndex + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so it performs the first load. Returning from a
        // detail screen reloads from page 1.
        page = 1;
        getRecordlist(1,1);
    }

    /**
     * 通知栏数据
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {
        private int typeState;
        /**
         * This request's own parser: its t stays null until the response is parsed, and onFinish
         * treats a null t as a failed request.
         */
        private final CommonParser<MessageRecordList> parser = new CommonParser<>(MessageRecordList.class);

        public TaskListJobHttpCallback(int typeState) {
            this.typeState = typeState;
        }

        @Override
        public <T> void onSuccess(int urlId, T result, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int urlId, T result, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int urlId, T result, Exception e) {

        }


        @Override
        public void onFailure(int urlId, int statusCode, Throwable error) {

        }

        @Override
        public void onFinish(int urlId) {
            if (urlId == Constant.URL_recordlist_ID) {
                // The list is shown first so that modes 2 and 3 always end on the list. Mode 1
                // then replaces this with its own chosen state.
                loadService.showSuccess();
                MessageRecordList info = parser.t;
                if (typeState == 1) {
                    Log.i("a", "----------------1----->> taskList: ");
                    Class showCallBack;
                    if (info != null) {
                        if (info.code == 1) {
                            List<MessageRecordItem> list = info.data.list;
                            // With an empty or null list, mode 1 shows the empty view and leaves
                            // both page and the adapter's rows unchanged.
                            if (list != null && list.size() > 0) {
                                showCallBack = SuccessCallback.class;
                                mPushMsgListAdapter.setNewInstance(list);
                                // Page 1 is now shown, so the next load-more asks for page 2.
                                page++;
                                refreshLayout.finishLoadMore();
                            } else {
                                showCallBack = EmptyCallback.class;
                            }
                        } else {
                            showCallBack = ErrorCallback.class;
                            if (!TextUtils.isEmpty(info.msg))
                                Toast.makeText(mContext, info.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showCallBack = ErrorCallback.class;
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();

                    }
                    loadService.showCallback(showCallBack);

                } else if (typeState == 2) {//下拉刷新
                    Log.i("a", "----------------2----->> taskList: ");
                    // A null result or a code other than 1 changes no rows and shows no toast. It
                    // only ends the refresh below.
                    if (info != null) {
                        if (info.code == 1) {
                            List<MessageRecordItem> list = info.data.list;
                            Log.i("tag", "------------------->>>   typeState 2  size = " + mPushMsgListAdapter.getData().size());
                            if (list != null && list.size() > 0) {
                                // The refresh reloaded page 1, so page is set directly to 2
                                // instead of being incremented.
                                page = 2;
                                mPushMsgListAdapter.setNewInstance(list);
                                Log.i("tag", "------------------->>>   typeState 22  size = " + mPushMsgListAdapter.getData().size());
                                mPushMsgListAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty refresh clears the old rows and shows the empty view.
                                mPushMsgListAdapter.setNewInstance(null);
                                loadService.showCallback(EmptyCallback.class);
                            }
                        }
                    }
                    refreshLayout.finishRefresh();

                } else if (typeState == 3) {//上拉加载
                    Log.i("a", "----------------3----->> taskList: ");
                    if (info != null) {
                        if (info.code == 1) {
                            List<MessageRecordItem> list = info.data.list;
                            List<MessageRecordItem> data =  mPushMsgListAdapter.getData();
                            Log.i("tag", "------------------->>>   typeState 3 size = " + mPushMsgListAdapter.getData().size());
                            // If rows are already shown, new rows are appended, and an empty reply
                            // marks the list as fully loaded without advancing page. If nothing is
                            // shown yet, a non-empty reply becomes the first content.
                            if (data != null && data.size() != 0) {//加载更多数据
                                if (list != null && list.size() > 0) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    mPushMsgListAdapter.addData(list);
                                    page++;
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else if (list != null && list.size() > 0) {
                                page++;
                                mPushMsgListAdapter.setNewInstance(list);
                                refreshLayout.finishLoadMore();
                            }
                            Log.i("tag", "------------------->>>   typeState 33  size = " + mPushMsgListAdapter.getData().size());
                            // The return skips the failure call below, so any reply with code 1
                            // counts as a successful load-more.
                            return;
                        }
                    }
                    // Reached only when nothing was parsed or the code is not 1, so the load-more
                    // is ended as failed.
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    }
}
