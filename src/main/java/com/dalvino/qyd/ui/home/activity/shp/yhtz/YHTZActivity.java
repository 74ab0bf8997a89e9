/*
 * Shows a list screen with four count labels filled by two statistics requests, and a paged
 * RecyclerView inside a pull-to-refresh layout wrapped by a LoadSir state view. Every list request
 * goes through hidrectify_table with the current page, a mode (1 first load, 2 refresh, 3 load
 * more) and searchType from the filter popup. The mode is fixed in a TaskTableHttpCallback and
 * read in its onFinish, which decides whether to replace or append rows and advances the shared
 * page counter. onResume starts the first load; choosing a filter or tapping the error view
 * reloads from page 1.
 */
package com.dalvino.qyd.ui.home.activity.shp.yhtz;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.YHTZListAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidrectifyLevelStatis;
import com.dalvino.qyd.model.home.HidrectifyTable;
import com.dalvino.qyd.model.home.HidtaskTaskStatistic;
import com.dalvino.qyd.model.home.SelectItemDateA;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.widget.SearchTypePopWindow;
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
 *  隐患台账
 */
public class YHTZActivity extends BaseActivity {

    private TitleBar mTitleBar_pcrw_cqjc;
    private TextView text_yhtz_yhzs,text_yhtz_zdyh,text_yhtz_ybyh,text_yhtz_clz;
    private RecyclerView rv_yhtz_list;
    private SmartRefreshLayout refreshLayout;
    private YHTZListAdapter mAdapter;
    private LoadService loadService;

    /**
     * orgId comes from the launching intent's extras and is sent with all three requests and
     * passed on to the detail screen. It stays empty if the extra is absent.
     */
    String orgId="";
    String stakId="";
    String planName="";

    private TextView text_fxsh_select_1;
    private View relative_view;
    /**
     * Filter options shown in the popup. The filter label's tag holds the index of the chosen
     * entry in this list.
     */
    List<SelectItemDateA> selectItemDateA = new ArrayList<>();
    /**
     * Called by the popup with the tapped position. Type 0 updates the label and searchType from
     * that entry and reloads the list from page 1 behind the loading view. Type 1 updates the
     * label and searchType the same way but sends no request.
     */
    private SearchTypePopWindow.TypeClickListener catesClickListener = new SearchTypePopWindow.TypeClickListener(){
        @Override
        public void TypeClick(int type, int position) {
            if (type == 0) {
                slelectShow(0, position, R.mipmap.fxsh_icon_01, Typeface.NORMAL);
                Log.i("a", "_________________>>>>  searchType: " + searchType);
                page = 1;
                typeState = 1;
                loadService.showSuccess();
                loadService.showCallback(LoadingCallback.class);
                hidrectify_table(page, typeState, searchType);
            }else if (type ==1 ){
                slelectShow(0, position,R.mipmap.fxsh_icon_01,Typeface.NORMAL);

            }
        }
    };
    /**
     * Sent as the role argument of the list request. "1" equals the id of the first filter entry,
     * which is the one marked as chosen when the screen opens.
     */
    String searchType ="1"; //全部

    /**
     * These are shared parsers. The list callback reads its result from
     * hidrectifyTableCommonParser.t rather than from onSuccess.
     */
    CommonParser hidrectifyTableCommonParser = new CommonParser(HidrectifyTable.class);
    CommonParser hidrectifyLevelStatisCommonParser = new CommonParser(HidrectifyLevelStatis.class);
    CommonParser hidtaskTaskStatisticCommonParser = new CommonParser(HidtaskTaskStatistic.class);

    /**
     * This is the next page to request on load more. Each mode 1 or mode 3 response with rows
     * advances it by one, and a refresh with rows sets it to 2.
     */
    private int page = 1;
    private int typeState = 1;//1:首次加载  2:下拉刷新  3:上拉加载


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhtz_layout);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            if (bundle.containsKey("orgId")) {
                orgId = bundle.getString("orgId");
            }
        }

        mTitleBar_pcrw_cqjc =findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("隐患台账");

        text_yhtz_yhzs =findViewById(R.id.text_yhtz_yhzs);
        text_yhtz_zdyh =findViewById(R.id.text_yhtz_zdyh);
        text_yhtz_ybyh =findViewById(R.id.text_yhtz_ybyh);
        text_yhtz_clz =findViewById(R.id.text_yhtz_clz);
        rv_yhtz_list =findViewById(R.id.rv_yhtz_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_yhtz_list.setLayoutManager(layoutManager);
        // The list starts empty; rows are set only from TaskTableHttpCallback.onFinish.
        mAdapter = new YHTZListAdapter(null);
        rv_yhtz_list.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        initDateA();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh asks for page 1 and replaces the list. page itself is reset only when
                // the refresh returns rows, so a failed refresh leaves load-more on the next page.
                typeState = 2;
                hidrectify_table(1, typeState, searchType);
            }
        });
        // Load more asks for the current page, which already points past the last page shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                typeState = 3;
                hidrectify_table(page, typeState, searchType);
            }
        });
        // Wraps refreshLayout so loading, empty and error views can replace it. Only a tap on the
        // error view's ll_error resets to page 1 and reloads.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    page = 1;
                    typeState = 1;
                    hidrectify_table(page, typeState, searchType);
                }
            }
        });

        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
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

        // Opens the detail screen with the org and the tapped row's id.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HidrectifyTable.DataBean.ListBean  item = (HidrectifyTable.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, YHTZDetailsActivity.class);
                intent.putExtra("orgId",orgId);
                intent.putExtra("id",item.id);

                startActivity(intent);
            }
        });
        text_fxsh_select_1= findViewById(R.id.text_fxsh_select_1);
        relative_view =findViewById(R.id.relative_view);
        // Tag 0 marks the first filter entry as chosen, matching the default searchType.
        text_fxsh_select_1.setTag(0);
        text_fxsh_select_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("a", "============>>>>  text_fxsh_select_1  1: " + text_fxsh_select_1 );

                // A new popup is built on each tap, with the current tag as its selected position.
                // While it is open, the label is bold with the second icon; the dismiss listener
                // restores the normal style and the first icon.
                if(selectItemDateA!=null && selectItemDateA.size()> 0){
                    int tag = (int)text_fxsh_select_1.getTag();
                    SearchTypePopWindow searchTypePopWindow = new SearchTypePopWindow(mContext, selectItemDateA, 0, tag, catesClickListener);
                    if(!searchTypePopWindow.isShowing()){
                        //数据
                        searchTypePopWindow.showPopupWindow(relative_view);
                        Log.e("a", "============>>>>  isShowing  1: " + searchTypePopWindow.isShowing() );

                        slelectShow(0, tag,R.mipmap.fxsh_icon_02,Typeface.BOLD);
                        searchTypePopWindow.setOnDismissListener(new PopOnDismissListener(0));
                    }

                }

            }
        });
    }

    /**
     * 填充筛选数据
     */
    public void initDateA(){
        // Cleared first so repeated calls don't add the entries twice. Ids 1 and 4 become
        // searchType when the entry is chosen.
        selectItemDateA.clear();
        SelectItemDateA selectItemDate = new SelectItemDateA();
        selectItemDate.id = 1;
        selectItemDate.name = "全部";
        selectItemDateA.add(selectItemDate);

        SelectItemDateA selectItemDate2 = new SelectItemDateA();
        selectItemDate2.id = 4;
        selectItemDate2.name = "与我有关";
        selectItemDateA.add(selectItemDate2);
    }

    /**
     * Restores the filter label after the popup closes. Types 0 and 1 do the same thing: they
     * re-apply the entry at the stored tag in normal style.
     */
    public class PopOnDismissListener implements PopupWindow.OnDismissListener{
        int type = -1;
        PopOnDismissListener(int type){
            this.type = type;
        }
        @Override
        public void onDismiss() {
            if(type == 0){
                int tag = (int)text_fxsh_select_1.getTag();
                slelectShow(0, tag,R.mipmap.fxsh_icon_01,Typeface.NORMAL);
            }
            else if(type == 1){
                int tag = (int)text_fxsh_select_1.getTag();
                slelectShow(0, tag,R.mipmap.fxsh_icon_01,Typeface.NORMAL);
            }
        }
    }

    /**
     * Applies the filter entry at position to the label: searchType becomes its id, the text
     * becomes its name, the given style and end icon are set, and position is stored as the tag.
     * Only type 0 has any effect, an empty list returns early, and position must be a valid index.
     */
    public void slelectShow(int type, int position,int mipmapId, int style){
        if(type == 0){
            if(selectItemDateA == null || selectItemDateA.size() == 0){
                return;
            }
            SelectItemDateA selectItem = selectItemDateA.get(position);
            if(selectItem != null){
                searchType = ""+selectItem.id;
                text_fxsh_select_1.setText(selectItem.name);
                text_fxsh_select_1.setTypeface(null, style);
                text_fxsh_select_1.setTag(position);
                text_fxsh_select_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, mipmapId,0);
            }
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, for example from the detail screen,
     * so this is where the list first loads. It reloads page 1 with the current filter and fetches
     * both counts again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //刷新数据
        page = 1;
        typeState = 1;
        // Passes searchType, like refresh, load more and reload.
        hidrectify_table(page, typeState, searchType);

        hidrectify_levelStatis();
        hidtask_taskStatistic();
    }

    //=============>>>>调用接口>>>>>

    //隐患等级统计
    private void  hidrectify_levelStatis(){
        // Both statistics requests share TaskJobHttpCallback, which tells their responses apart by
        // request id.
        new OkDyjDataLoad().hidrectify_levelStatis(new OkJobHttp("", this,
                Constant.URL_hidrectify_levelStatis_ID, new TaskJobHttpCallback(), hidrectifyLevelStatisCommonParser),orgId);
    }
    //隐患任务统计
    private void  hidtask_taskStatistic(){
        new OkDyjDataLoad().hidtask_taskStatistic(new OkJobHttp("", this,
                Constant.URL_hidtask_taskStatistic_ID, new TaskJobHttpCallback(), hidtaskTaskStatisticCommonParser),orgId,"","");
    }
    //隐患列表
    private void  hidrectify_table(int page,int type,String role){
        // The page is sent as a string. The mode travels inside the callback, so a response is
        // handled in the mode it was requested with even if typeState changes in the meantime.
        new OkDyjDataLoad().hidrectify_table(new OkJobHttp("", this,
                Constant.URL_hidrectify_table_ID, new TaskTableHttpCallback(type), hidrectifyTableCommonParser),orgId,role,"",""+page,"newapp");
    }

    /**
     * Handles both statistics responses in onSuccess. On code 1 it fills the labels; otherwise it
     * shows the server message if there is one. A null result shows a generic toast.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {

        @Override
        public void onFailure(int id, int state, Throwable t) {

        }

        @Override
        public <T> void onSuccess(int id, T t, Exception exception) {
            switch (id) {
                case Constant.URL_hidrectify_levelStatis_ID:
                    //隐患等级统计
                    HidrectifyLevelStatis hidrectifyLevelStatis = (HidrectifyLevelStatis)t;
                    if(hidrectifyLevelStatis!=null){
                        if (hidrectifyLevelStatis.code ==1){
                            HidrectifyLevelStatis.DataBean dataBean = hidrectifyLevelStatis.data;
                            text_yhtz_ybyh.setText(""+dataBean.generalHid);
                            text_yhtz_zdyh.setText(""+dataBean.majorHid);
                        }else {
                            if (!TextUtils.isEmpty(hidrectifyLevelStatis.msg)){
                                Toast.makeText(mContext, hidrectifyLevelStatis.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case Constant.URL_hidtask_taskStatistic_ID:
                    //隐患任务统计
                    HidtaskTaskStatistic hidtaskTaskStatistic = (HidtaskTaskStatistic)t;
                    if(hidtaskTaskStatistic!=null){
                        if (hidtaskTaskStatistic.code ==1){
                            HidtaskTaskStatistic.DataBean dataBean = hidtaskTaskStatistic.data;
                            text_yhtz_yhzs.setText(""+dataBean.findHid);
                            // The fourth label shows found minus finished; for example, findHid 12
                            // and finishHid 9 show 3.
                            text_yhtz_clz.setText(""+(dataBean.findHid-dataBean.finishHid));

                        }else {
                            if (!TextUtils.isEmpty(hidtaskTaskStatistic.msg)){
                                Toast.makeText(mContext, hidtaskTaskStatistic.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int id, T t, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int id, T t, Exception exception) {

        }

        @Override
        public void onFinish(int id) {
        }
    }

    /**
     * Handles list responses in onFinish rather than onSuccess, reading the result from the shared
     * parser.
     */
    public class TaskTableHttpCallback implements JobHttpCallback {

        private int type;
        public TaskTableHttpCallback(int type) {
            this.type = type;
            // onFinish reads hidrectifyTableCommonParser.t, so clearing it when a request is made
            // means a request that does not set t again is handled as a null result, not as the
            // previous table.
            hidrectifyTableCommonParser.t = null;
        }

        @Override
        public void onFailure(int id, int state, Throwable t) {

        }

        @Override
        public <T> void onSuccess(int id, T t, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int id, T t, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int id, T t, Exception exception) {

        }

        @Override
        public void onFinish(int id) {
            switch (id) {
                case Constant.URL_hidrectify_table_ID:
                    // Success is shown first so the state view can then switch to the callback
                    // chosen below.
                    loadService.showSuccess();
                    HidrectifyTable hidrectifyTable =(HidrectifyTable) hidrectifyTableCommonParser.t;
                    Class<? extends Callback> callbackClass = null;
                    // Mode 1: rows replace the list, and page goes from 1 to 2 so the next load
                    // more asks for page 2. No rows show the empty view; a code other than 1, or a
                    // null result, shows the error view.
                    if (type ==1) {
                        if (hidrectifyTable != null) {
                            if (hidrectifyTable.code == 1) {
                                List<HidrectifyTable.DataBean.ListBean> dataList = hidrectifyTable.data.list;
                                if (dataList != null && dataList.size() > 0) {
                                    callbackClass = SuccessCallback.class;
                                    mAdapter.setNewInstance(dataList);
                                    page++;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    callbackClass = EmptyCallback.class;
                                }
                            } else {
                                callbackClass = ErrorCallback.class;
                                if (!TextUtils.isEmpty(hidrectifyTable.msg)) {
                                    Toast.makeText(mContext, hidrectifyTable.msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            callbackClass = ErrorCallback.class;
                            Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                        loadService.showCallback(callbackClass);
                    }else if (type ==2) {
                        // Mode 2: rows replace the list and set page to 2, so load more continues
                        // with page 2. No rows clear the list and show the empty view, and any
                        // other result keeps the current list. The refresh indicator is closed in
                        // every case.
                        if (hidrectifyTable != null) {
                            if (hidrectifyTable.code == 1) {
                                List<HidrectifyTable.DataBean.ListBean> dataList = hidrectifyTable.data.list;
                                if (dataList != null && dataList.size() > 0) {
                                    page = 2;
                                    mAdapter.setNewInstance(dataList);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    mAdapter.setNewInstance(null);
                                    loadService.showCallback(EmptyCallback.class);
                                }
                            }
                        }
                        refreshLayout.finishRefresh();
                    }else if (type ==3){
                        // Mode 3: with an empty adapter, rows are set as a new list; otherwise
                        // they are appended. Either way page advances by one, so after pages 1 and
                        // 2 it is 3. An empty page ends loading with no more data, and a failed
                        // response ends it as unsuccessful without advancing page, so the same
                        // page is asked for again.
                        if (hidrectifyTable != null && hidrectifyTable.code == 1) {
                            List<HidrectifyTable.DataBean.ListBean> dataList = hidrectifyTable.data.list;
                            List<HidrectifyTable.DataBean.ListBean> data = mAdapter.getData();
                            if (data == null || data.size() == 0) {
                                //填充数据
                                if (dataList != null && dataList.size() > 0) {
                                    page++;
                                    mAdapter.setNewInstance(dataList);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (dataList != null && dataList.size() > 0) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    mAdapter.addData(dataList);
                                    page++;
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    break;
            }
        }

    }
}
