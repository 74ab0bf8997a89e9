/*
 * Shows the user's enterprises in a list, lets the user pick one to hand back to the caller, and
 * lets the user make another row the server-side default. initView builds the list, registers the
 * row and child-view click handlers, and sends the list request. Both network requests report back
 * through PCRWJobHttpCallback, which tells them apart by request id. mPosition holds the row most
 * recently chosen as default and mDefaultPosition holds the row the server has confirmed; a
 * successful set-default reply copies the first into the second before the adapter highlights it.
 */
package com.dalvino.qyd.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.ListEnterpriseAdapter;
import com.dalvino.qyd.model.home.DefaultEnterprise;
import com.dalvino.qyd.model.home.ListEnterprise;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.util.KMUtil;

import java.util.List;

/**
 * 描述:企业列表
 */
public class ListEnterpriseActivity extends BaseActivity{

    /**
     * Row picked by the last set-default tap. The set-default success handler reads it when the
     * reply arrives, so it must be set before the request is sent.
     */
    private int mPosition = 0;

    /**
     * Index of the row the server has confirmed as default.
     */
    private int mDefaultPosition = 0;

    private TitleBar mTitleBar_yhpc;

    private RecyclerView mRecyclerView;

    private ListEnterpriseAdapter mAdapter;

    CommonParser<ListEnterprise> commonParser =new CommonParser<>(ListEnterprise.class);//加载企业列表
    CommonParser<DefaultEnterprise> defaultEnterpriseCommonParser =new CommonParser<>(DefaultEnterprise.class);//设置默认企业

    private ListEnterprise.DataBean bean;

    /**
     * 操作回调
     */
    public class PCRWJobHttpCallback implements JobHttpCallback {

        /**
         * Dispatches on the request id given when the OkJobHttp was built, and each branch casts o
         * to the type its parser produces, so a new request id needs its own case and a matching
         * parser.
         */
        @Override
        public <T> void onSuccess(int what, T o, Exception e) {
            switch (what) {

                // A null reply shows a generic error toast. Code 1 with a non-empty list replaces
                // the adapter data and highlights the default row found by getPosition, while an
                // empty list leaves the old rows in place. Any other code shows the server msg
                // when it has one.
                case Constant.URL_LISTENTERPRISE_TABLE_ID:
                    ListEnterprise listEnterprise = (ListEnterprise) o;
                    if(listEnterprise != null){
                        if(listEnterprise.code == 1){
                            List<ListEnterprise.DataBean> list = listEnterprise.data;
                            if(list != null && list.size() >0){
                                mAdapter.setNewInstance(list);
                                // Both positions start at the server's default, so a tap on that
                                // row's child view is ignored by the child-click handler.
                                mPosition = getPosition(list);
                                mDefaultPosition = mPosition;
                                mAdapter.setPosition(mPosition);
                            }

                        }else {
                            if(!TextUtils.isEmpty(listEnterprise.msg)){
                                Toast.makeText(mContext,listEnterprise.msg,Toast.LENGTH_SHORT).show();
                            }
                        }

                    }else {
                        Toast.makeText(mContext,"请求出现异常,请稍后再试!",Toast.LENGTH_SHORT).show();
                    }

                    break;

                // Only code 1 moves mDefaultPosition and the highlight to mPosition. On any other
                // code the old default stays highlighted, although mPosition already points at the
                // tapped row.
                case Constant.URL_DEFAULTERPRISE_TABLE_ID:
                    DefaultEnterprise defaultEnterprise = (DefaultEnterprise) o;
                    if(defaultEnterprise != null ){
                        if(defaultEnterprise.code == 1){
                            mDefaultPosition = mPosition;
                            mAdapter.setPosition(mPosition);
                        }else {
                            if(!TextUtils.isEmpty(defaultEnterprise.msg)){
                                Toast.makeText(mContext,defaultEnterprise.msg,Toast.LENGTH_SHORT).show();
                            }
                        }

                    }else {
                        Toast.makeText(mContext,"请求出现异常,请稍后再试!",Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int what, T cacheResult, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int what, T cacheResult, Exception e) {

        }

        @Override
        public void onFailure(int what, int responseCode, Throwable exception) {

        }

        @Override
        public void onFinish(int what) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listenterprise);
        initView();

    }

    private void initView(){
        mTitleBar_yhpc = findViewById(R.id.mTitleBar_yhpc);
        mTitleBar_yhpc.setOnTitleBarListener(new OnTitleBarListener() {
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

        mRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        // The adapter starts with no data, and rows arrive only when the list request succeeds.
        mAdapter = new ListEnterpriseAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        listEnterprise();//加载企业列表

        // The child view id must be registered for the adapter to pass its taps to the child-click
        // listener below; taps elsewhere on a row go to the item-click listener.
        mAdapter.addChildClickViewIds(R.id.text_listenterprise_item_set_item);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListEnterprise.DataBean item = (ListEnterprise.DataBean) adapter.getItem(position);

                // Copies the row's orgId and orgName into an Enterprise, persists it through
                // KMUtil, returns it under the extra key "enterprise" with RESULT_OK, then closes
                // the screen.
                Enterprise enterprise = new Enterprise();
                enterprise.oderId = item.orgId;
                enterprise.name = item.orgName;
                //存入企业id
                KMUtil.storeOderId(MyApplication.mPreferences,enterprise);
                Intent mIntent =new Intent();
                mIntent.putExtra("enterprise",enterprise);
                setResult(RESULT_OK,mIntent);
                finish();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already the confirmed default sends no request.
                if(mDefaultPosition == position){
                    return;
                }

                mPosition = position;
                ListEnterprise.DataBean bean = (ListEnterprise.DataBean) adapter.getItem(position);
                setDefaultEnterprise(bean);

            }
        });

    }



    /**
     * 加载企业列表
     */
    private void listEnterprise(){
        OkDyjDataLoad mDyjDataLoad =new OkDyjDataLoad();
        // A new callback and OkJobHttp are built for each call, and the request id
        // Constant.URL_LISTENTERPRISE_TABLE_ID routes the reply to the list branch of onSuccess.
        OkJobHttp<ListEnterprise> mJobHttp =new OkJobHttp<>("加载中...",mContext,Constant.URL_LISTENTERPRISE_TABLE_ID,new PCRWJobHttpCallback(),commonParser);
        mDyjDataLoad.listEnterprise(mJobHttp);
    }

    /**
     * 设置默认组织
     * @param bean
     */
    private void setDefaultEnterprise(ListEnterprise.DataBean bean){
        OkDyjDataLoad mDyjDataLoad =new OkDyjDataLoad();
        // Tagged with the set-default request id so that onSuccess applies the reply to mPosition;
        // the row's orgId is sent together with the fixed flag "1".
        OkJobHttp<DefaultEnterprise> mJobHttp =new OkJobHttp<>("加载中...",mContext,Constant.URL_DEFAULTERPRISE_TABLE_ID,new PCRWJobHttpCallback(),defaultEnterpriseCommonParser);
        mDyjDataLoad.setDefaultEnterprise(mJobHttp,bean.orgId,"1");
    }

    //获取默认企业的位置
    public int getPosition(List<ListEnterprise.DataBean> list){
        // Returns the index of the first row whose isDefaultOrg equals 1, or 0 when no row matches
        // or the list is null or empty. For flags [0, 1, 1] the loop stops at index 1.
        int tempPosition = 0;
        if(list != null && list.size() > 0){
            for(int i =0 ;i < list.size(); i++){
                if(list.get(i).isDefaultOrg == 1){
                    tempPosition = i;
                    break;
                }

            }

        }

        return tempPosition;
    }

}
