/*
 * Shows the user's message notifications in a paged list and opens a detail dialog when one is
 * tapped. Every list request goes through queryMsgNotification with a mode: 1 for the first load
 * or a reload from the error view, 2 for pull-to-refresh, 3 for load-more. The mode travels inside
 * an InfoMsgHttpCallback. Its onFinish reads the parsed result from the shared
 * queryMsgNotificationCommonParser, then updates the adapter, the page counter, the refresh
 * indicators and the LoadSir status views. A tap requests that item's details, and
 * TaskListJobHttpCallback.onSuccess shows them in a BottomMsgDialog.
 */
package com.dalvino.qyd.ui.home.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.MessageNotificationAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.InfoMsgNotification;
import com.dalvino.qyd.model.home.QueryMsgNotification;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.widget.BottomMsgDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageNotificationActivity extends BaseActivity {

    private RecyclerView rv_main_home_message_notification; // 消息通知

    /**
     * Still null when the adapter is built, so the list starts with no rows;
     * TaskListJobHttpCallback can replace it later.
     */
    private List<QueryMsgNotification.DataBean.ListBean> listBeans = null;
    /**
     * Shared by all list requests: InfoMsgHttpCallback reads the parsed response from its t field
     * rather than from a callback argument.
     */
    private CommonParser<QueryMsgNotification> queryMsgNotificationCommonParser = new CommonParser<>(QueryMsgNotification.class);
    private CommonParser<InfoMsgNotification> infoMsgNotificationCommonParser = new CommonParser<>(InfoMsgNotification.class);

    private SmartRefreshLayout refreshLayout;
    private MessageNotificationAdapter mAdapter;
    private String personId;
    /**
     * Page number for the next load-more request, starting at 1. A successful first load or
     * load-more raises it by one, and a non-empty refresh sets it to 2.
     */
    private int page = 1;

    private TitleBar mTitleBar_msg; // 标题

    /**
     * Request mode for the next list query: 1 for the first load or a reload, 2 for refresh, 3 for
     * load-more. The listeners set it before each call.
     */
    private int typeState =1;

    private LoadService loadService; // 状态控件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification);
        // personId is kept only when the stored user, its data and its id are all present.
        // Otherwise it stays null and is sent as null with detail requests.
        UserData user = KMUtil.getUser(MyApplication.mPreferences);
        if(user != null && user.data !=null && !TextUtils.isEmpty(user.data.personId)){
            personId = user.data.personId;
        }
        rv_main_home_message_notification = findViewById(R.id.rv_main_home_message_notification);
        mTitleBar_msg = findViewById(R.id.mTitleBar_msg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_main_home_message_notification.setLayoutManager(layoutManager);
        // listBeans is null here; rows arrive later through setNewInstance or addData.
        mAdapter = new MessageNotificationAdapter(listBeans);
        rv_main_home_message_notification.setAdapter(mAdapter);

        mTitleBar_msg.setOnTitleBarListener(new OnTitleBarListener() {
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

        // 刷新
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh requests page 1. page itself is reset only when the refresh returns items.
                typeState = 2;
                queryMsgNotification(1,typeState);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                typeState = 3;
                queryMsgNotification(page,typeState);
            }
        });

        //load sir
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only a click on the view with id ll_error starts a reload. It shows the loading
                // view, resets page to 1 and reruns the first-load mode.
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    page =1;
                    typeState = 1;
                    queryMsgNotification(page,typeState);
                }
            }
        });

        // The first request uses page 1 and mode 1, which are the field defaults.
        queryMsgNotification(page,typeState);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryMsgNotification.DataBean.ListBean item = (QueryMsgNotification.DataBean.ListBean)adapter.getItem(position);
                // Each tap sends a detail request for the tapped item's id. The dialog opens only
                // when that response arrives with code 1.
                queryInfoMsgNotification(item.id,personId);

            }
        });

    }



    // 详情
    private void bottomsheet_info(InfoMsgNotification.DataBean dataBean) {
        // 填充对话框的布局
        final BottomMsgDialog dialog = new BottomMsgDialog(mContext, R.layout.dialog_messagenotification_layout,dataBean);

        //添加按钮点击事件
        dialog.setOnClickListener(R.id.text_shp_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons, text_shp_no and text_shp_yes, only dismiss the dialog.
                dialog.dismiss();
            }
        });
        //添加按钮点击事件
        dialog.setOnClickListener(R.id.text_shp_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 消息通知
     *
     * @param typeState
     * @param page
     *
     */
    private void queryMsgNotification(int page,int typeState) {

        // A new InfoMsgHttpCallback is made for each request, so it keeps the mode that was
        // current when the request was sent, even if typeState changes before the reply.
        OkJobHttp jobHttp = new OkJobHttp("", mContext, Constant.URL_QUERYMSGNOTIFICATION_ID, new InfoMsgHttpCallback(typeState), queryMsgNotificationCommonParser);
        OkDyjDataLoad dyjDataLoad = new OkDyjDataLoad();
        dyjDataLoad.queryMsgNotification(jobHttp,page);

    }

    /**
     * 消息通知详情
     *
     * @param itemId
     * @param personId
     *
     */
    private void queryInfoMsgNotification(String itemId, String personId) {

        // Detail replies come back through a fresh TaskListJobHttpCallback and are parsed by
        // infoMsgNotificationCommonParser.
        OkJobHttp jobHttp = new OkJobHttp("加载中", mContext, Constant.URL_INFO_QUERYMSGNOTIFICATION_ID, new TaskListJobHttpCallback(), infoMsgNotificationCommonParser);
        OkDyjDataLoad dyjDataLoad = new OkDyjDataLoad();
        dyjDataLoad.queryInfoMsgNotification(jobHttp,itemId,personId);

    }

    // 消息通知详情
    public class TaskListJobHttpCallback implements JobHttpCallback {

        @Override
        public void onFinish(int requestCode) {

        }

        @Override
        public void onFailure(int requestCode, int statusCode, Throwable exception) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T response, Exception exception) {
            // Both request codes are handled here. A response counts as success only when its code
            // is 1. Otherwise a non-empty server msg is shown as a toast, and a null response gets
            // a generic error toast.
            switch (requestCode) {
                case Constant.URL_QUERYMSGNOTIFICATION_ID: //查询消息通知
                    QueryMsgNotification queryMsgNotification = (QueryMsgNotification) response;
                    if (queryMsgNotification != null) {
                        if (queryMsgNotification.code == 1) {
                            QueryMsgNotification.DataBean queryMsgNotificationData = queryMsgNotification.data;
                            // The field is replaced even when the new list is empty, but the
                            // adapter is updated only for a non-empty list, so an empty reply
                            // leaves the old rows on screen.
                            listBeans = queryMsgNotificationData.list;
                            if(listBeans != null && listBeans.size()>0){
                                mAdapter.setNewInstance(listBeans);
                            }
                        } else {
                            if (!TextUtils.isEmpty(queryMsgNotification.msg)) {
                                Toast.makeText(mContext, queryMsgNotification.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case Constant.URL_INFO_QUERYMSGNOTIFICATION_ID: //查询消息通知详情
                    InfoMsgNotification infoMsgNotification = (InfoMsgNotification) response;
                    if (infoMsgNotification != null) {
                        if (infoMsgNotification.code == 1) {
                            InfoMsgNotification.DataBean infoMsgNotificationData = infoMsgNotification.data;

                            bottomsheet_info(infoMsgNotificationData);

                        } else {
                            if (!TextUtils.isEmpty(infoMsgNotification.msg)) {
                                Toast.makeText(mContext, infoMsgNotification.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
            }

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T response, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T response, Exception exception) {

        }
    }


    public class InfoMsgHttpCallback implements JobHttpCallback {

        /**
         * Copy of the mode given at construction; it shadows the activity's typeState field.
         */
        private int typeState =1;

        public  InfoMsgHttpCallback(int typeState){
            this.typeState  = typeState;

            // Clearing t here means that if nothing is parsed into t for this request, onFinish
            // sees null and shows the error path, not the previous request's result.
            queryMsgNotificationCommonParser.t = null;
        }

        @Override
        public void onFinish(int requestCode) {
            switch (requestCode) {
                case Constant.URL_QUERYMSGNOTIFICATION_ID:
                    // showSuccess runs first in every mode, removing any loading, empty or error
                    // view before the result is applied; mode 1 then picks a status view of its
                    // own.
                    loadService.showSuccess();
                    QueryMsgNotification response = queryMsgNotificationCommonParser.t;

                    // Mode 1 always ends with exactly one status view: success when rows came
                    // back, empty for an empty list, and error for a code other than 1 or a null
                    // response. Only the success path raises page, from 1 to 2.
                    if(typeState ==1){
                        Class clazz;
                        if(response != null){
                            if(response.code ==1){
                                List<QueryMsgNotification.DataBean.ListBean> listBeans = response.data.list;
                                if(listBeans!= null && listBeans.size()>0){
                                    clazz = SuccessCallback.class;
                                    mAdapter.setNewInstance(listBeans);
                                    page++;
                                    refreshLayout.finishLoadMore();
                                }else{
                                    clazz = EmptyCallback.class;
                                }
                            }else{
                                clazz = ErrorCallback.class;
                                if (!TextUtils.isEmpty(response.msg)) {
                                    Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }else{
                            clazz = ErrorCallback.class;
                            Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                        }

                        loadService.showCallback(clazz);

                    }else if(typeState == 2){
                        // In refresh mode, a failure leaves the list and page unchanged and an
                        // empty page clears the list. The refresh indicator is closed either way.
                        if(response != null ){
                            if(response.code ==1){
                                List<QueryMsgNotification.DataBean.ListBean> listBeans = response.data.list;
                                if(listBeans!= null && listBeans.size()>0){
                                    // Page 1 has just been loaded, so the next load-more asks for
                                    // page 2, whatever page was before the refresh.
                                    page = 2;
                                    mAdapter.setNewInstance(listBeans);
                                    refreshLayout.finishLoadMore();
                                }else{
                                    // An empty refresh clears the rows and puts back the empty
                                    // view that showSuccess had just removed.
                                    mAdapter.setNewInstance(null);
                                    loadService.showCallback(EmptyCallback.class);
                                }
                            }
                        }
                        refreshLayout.finishRefresh();
                    }else if(typeState == 3){
                        // Mode 3 appends when rows are already shown, and marks the end of data
                        // when the new page is empty. When nothing is shown yet, it fills the list
                        // with the page, and it does nothing if both are empty. page rises only
                        // when rows were added.
                        if(response != null ){
                            if(response.code ==1){
                               List<QueryMsgNotification.DataBean.ListBean> listBeans = response.data.list;

                                List<QueryMsgNotification.DataBean.ListBean> data = mAdapter.getData();

                                if(data != null && data.size() != 0){
                                    if(listBeans!= null && listBeans.size()>0){
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                        mAdapter.addData(listBeans);
                                        page++;
                                    }else{
                                        // With no new rows, page keeps its value and the layout
                                        // reports that there is no more data.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }else{
                                    if(listBeans!= null && listBeans.size()>0){
                                        page++;
                                        mAdapter.setNewInstance(listBeans);
                                    }
                                }

                            }else{
                                // A code other than 1, or a null response, marks the load as
                                // failed without changing page, so the next load-more asks for the
                                // same page.
                                refreshLayout.finishLoadMore(false);
                            }
                        }else{
                            refreshLayout.finishLoadMore(false);
                        }
                    }

            }
        }

        @Override
        public void onFailure(int requestCode, int statusCode, Throwable exception) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T response, Exception exception) {
        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T response, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T response, Exception exception) {

        }
    }
}
