/*
 * Shows a paged list of hidden-hazard inspection tasks for one organization and task type, fetched
 * through OkDyjDataLoad.hidTask and parsed into HidTask by a shared CommonParser. onViewCreated
 * reads orgId and hidType from the arguments, builds the list, the pull-to-refresh layout and the
 * LoadSir state views, then requests the first page. Every request goes through hidTask with a
 * mode: initial load, refresh or load-more. The PCRWJobHttpCallback for that request reads the
 * parsed result from the parser in onFinish and, by mode, updates the adapter, the page counter
 * and the state view. Tapping a task opens PCRWCQJCActivity for it.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.PCRWAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidTask;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.pcyh.PCRWCQJCActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PCRWFragment extends Fragment {
    RecyclerView mRecyclerView;
    private PCRWAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private LoadService loadService;
    /**
     * Next page number to request; it starts at 1 and advances only when a request returns a
     * non-empty list, so a failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * The listeners set this just before a request, and each callback copies it when built, so a
     * later change does not affect a request already sent.
     */
    private int typeState = 1;//1为初始化,2为下拉刷新,3为上拉加载
    /**
     * Header view that shows how many rows the adapter holds; it is updated at the end of each
     * response.
     */
    TextView text_pcrw_rwqd;
    String orgId = "";
    int hidType = 0;
    /**
     * Shared by every request: each new callback clears its result field t, and onFinish reads t
     * rather than a response argument, so a result depends on the parser being filled by the
     * matching request.
     */
    CommonParser<HidTask> commonParser;

    public PCRWFragment() {
        commonParser = new CommonParser(HidTask.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_p_c_r_w, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come from newInstance; missing keys leave orgId empty and hidType 0, and both
        // are then sent as request parameters.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orgId")) {
                orgId = bundle.getString("orgId");
            }
            if (bundle.containsKey("hidType")) {
                hidType = bundle.getInt("hidType");
            }
        }
        // initView must run before the first request, because the callback uses the adapter,
        // refresh layout, header view and loadService that initView creates.
        initView(view);
        hidTask(page, typeState);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        //初始化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        //创建适配器
        mAdapter = new PCRWAdapter(null);
        //添加header
        setHeaderView(mRecyclerView);
        //给recyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // Opens the detail screen for the tapped task, passing its id under the key stakId
        // together with this fragment's orgId and the task's planName.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String stakId = "";
                HidTask.DataBean.ListBean data = (HidTask.DataBean.ListBean) adapter.getItem(position);
                stakId = data.id;
                String sosrceOrgId = orgId;
                Intent intent = new Intent(getActivity(), PCRWCQJCActivity.class);
                intent.putExtra("stakId", stakId);
                intent.putExtra("orgId", sosrceOrgId);
                intent.putExtra("planName", data.planName);
                startActivity(intent);
            }
        });
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh always asks for page 1 in mode 2; the page field is set to 2 only when
        // that refresh returns rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                typeState = 2;
                hidTask(1, typeState);
            }
        });

        // Load-more requests the current page in mode 3; for example, after a first load that
        // returned rows, page is 2, so page 2 is requested.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                typeState = 3;
                hidTask(page, typeState);
            }
        });
        // LoadSir wraps refreshLayout so that the loading, empty and error views replace it; this
        // listener fires when the user taps the empty or error view.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Both the empty view and the error view restart from scratch: they show the
                // loading view, reset page to 1 and rerun the initial load, whose callback then
                // picks the success, empty or error view.
                switch (v.getId()) {
                    case R.id.ll_empty:
                        loadService.showSuccess();
                        loadService.showCallback(LoadingCallback.class);
                        page = 1;
                        typeState = 1;
                        hidTask(page, typeState);
                        break;
                    case R.id.ll_error:
                        loadService.showSuccess();
                        loadService.showCallback(LoadingCallback.class);
                        page = 1;
                        typeState = 1;
                        hidTask(page, typeState);
                        break;
                }
            }
        });
    }

    /**
     * Inflates the header with the list as parent but not attached, keeps its count text view and
     * hands it to the adapter, so the adapter must already exist when this runs.
     */
    private void setHeaderView(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pcrw_header, recyclerView, false);
        text_pcrw_rwqd = inflate.findViewById(R.id.text_pcrw_rwqd);
        //设置Header
        mAdapter.setHeaderView(inflate);
    }

    /**
     * pos is stored as hidType and sent to the server as the task type; orgId1 becomes the
     * organization id sent with each request.
     */
    public static PCRWFragment newInstance(int pos, String orgId1) {
        PCRWFragment fragment = new PCRWFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId1);
        bundle.putInt("hidType", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 隐患排查任务列表
     *
     * @param page
     */
    private void hidTask(int page, int typeState) {
        // Each call builds a fresh callback carrying the mode, which also clears the parser's
        // previous result; page, orgId and hidType are sent as strings, so page 2 goes out as the
        // text 2.
        new OkDyjDataLoad().hidTask(new OkJobHttp("", getActivity(), Constant.URL_HIDTASK_ID, new PCRWJobHttpCallback(typeState), commonParser), "" + page, "" + orgId, "" + hidType);
    }


    /**
     * Handles one list response. As an inner class it reaches the fragment's adapter, views, page
     * counter and parser, and all of its work happens in onFinish.
     */
    public class PCRWJobHttpCallback implements JobHttpCallback {
        private int typeState;

        public PCRWJobHttpCallback(int typeState) {
            this.typeState = typeState;
            // Clears the shared parser result so that onFinish does not see an earlier response if
            // this request yields nothing.
            commonParser.t = null;
        }

        @Override
        public void onFinish(int requestCode) {

            // showSuccess runs first in every mode, so the loading view is removed before the
            // mode-specific handling; an initial load then shows its chosen state view over it.
            loadService.showSuccess();
            HidTask result = commonParser.t;
            // Initial load: code 1 with rows shows the list and moves page from 1 to 2; code 1
            // with no rows shows the empty view; any other code shows the error view and the
            // server message if there is one; no parsed result shows the error view and a generic
            // toast.
            if (typeState == 1) {
                Class clazz = null;
                if (result != null) {
                    if (result.code == 1) {
                        // When code is 1, data is read without a null check, so such a response
                        // must include it.
                        List<HidTask.DataBean.ListBean> recordsBeans = result.data.list;
                        if (recordsBeans != null && recordsBeans.size() > 0) {
                            clazz = SuccessCallback.class;
                            mAdapter.setNewInstance(recordsBeans);
                            page++;
                            refreshLayout.finishLoadMore();
                        } else {
                            clazz = EmptyCallback.class;
                        }
                    } else {
                        clazz = ErrorCallback.class;
                        if (!TextUtils.isEmpty(result.msg)) {
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    clazz = ErrorCallback.class;
                    Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                loadService.showCallback(clazz);
            } else if (typeState == 2) {
                if (result != null) {
                    if (result.code == 1) {
                        List<HidTask.DataBean.ListBean> recordsBeans = result.data.list;
                        if (recordsBeans != null && recordsBeans.size() > 0) {
                            // The refresh loaded page 1, so the next load-more must ask for page
                            // 2, whatever the page was before.
                            page = 2;
                            mAdapter.setNewInstance(recordsBeans);
                            refreshLayout.finishLoadMore();
                        } else {
                            mAdapter.setNewInstance(null);
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }
                }
                // The refresh indicator is always closed. A failed refresh keeps the current list
                // and page; an empty one clears the list.
                refreshLayout.finishRefresh();
            } else if (typeState == 3) {
                // Load-more: with code 1, rows replace an empty list or are appended to a filled
                // one, and page advances only when rows came back; no rows on a filled list marks
                // that there is no more data; any other code, or no result, ends loading as failed
                // and leaves page unchanged.
                if (result != null) {
                    if (result.code == 1) {
                        List<HidTask.DataBean.ListBean> recordsBeans = result.data.list;
                        List<HidTask.DataBean.ListBean> data = mAdapter.getData();
                        if (data == null || data.size() == 0) {
                            if (recordsBeans != null && recordsBeans.size() > 0) {
                                page++;
                                mAdapter.setNewInstance(recordsBeans);
                            }
                            refreshLayout.finishLoadMore();
                        } else {
                            if (recordsBeans != null && recordsBeans.size() > 0) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                mAdapter.addData(recordsBeans);
                                page++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
            // The header count is updated only when the adapter holds rows, so after a refresh
            // that clears the list the previous count stays on screen.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                text_pcrw_rwqd.setText(mAdapter.getData().size() + "");
            }
        }

        /**
         * No work is done here; the list is updated only in onFinish, which reads the parser.
         */
        @Override
        public <T> void onSuccess(int requestCode, T result, Exception exception) {
        }

        /**
         * This method does nothing; a missing result is handled by the null-result branches in
         * onFinish.
         */
        @Override
        public void onFailure(int requestCode, int code, Throwable throwable) {
        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T result, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T result, Exception exception) {

        }
    }

}
