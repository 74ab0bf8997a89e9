/*
 * Shows the inspection points of one task and reloads them whenever the screen comes to the front.
 * onCreate reads orgId, stakId and planName and uses planName as the title. It also wires
 * pull-to-refresh and the LoadSir empty and error views to the same pointPage request. Results are
 * not read in onSuccess; TaskJobHttpCallback.onFinish takes the parsed PointPage from the shared
 * parser, fills the adapter and picks the success, empty or error view. Tapping a row opens the
 * details screen with the whole current list and the tapped position.
 */
package com.dalvino.qyd.ui.home.activity.pcyh;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dalvino.qyd.adapter.PCRWCQJCAdapter;
import com.dalvino.qyd.loadsir.callback.EmptyCallback;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.model.home.PointPage;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class PCRWCQJCActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_main_pcrw_cqjc;
    private PCRWCQJCAdapter mAdapter;
    private TitleBar mTitleBar_pcrw_cqjc;
    /**
     * Kept as a field because onFinish reads the parsed result from its t field rather than from a
     * callback argument.
     */
    CommonParser commonParser = new CommonParser<>(PointPage.class);
    private LoadService loadService;
    String orgId = "";
    /**
     * Task id, sent with orgId on every pointPage request. It stays empty if the extra is missing.
     */
    String stakId = "";
    /**
     * Shown as the title bar text. It stays empty if the extra is missing.
     */
    String planName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcrw_cqjc);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("orgId")) {
                orgId = extras.getString("orgId");
            }
            if (extras.containsKey("stakId")) {
                stakId = extras.getString("stakId");
            }
            if (extras.containsKey("planName")) {
                planName = extras.getString("planName");
            }

        }
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle(planName);
        rv_main_pcrw_cqjc = findViewById(R.id.rv_main_pcrw_cqjc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_main_pcrw_cqjc.setLayoutManager(linearLayoutManager);
        mAdapter = new PCRWCQJCAdapter(null);
        rv_main_pcrw_cqjc.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled. pointPage takes no page argument, so each call fetches
        // the list in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pointPage();
            }
        });
        // register wraps refreshLayout with LoadSir's state views. Tapping the empty view or the
        // error view retries the same request, and any other id is ignored.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                switch (v.getId()) {
                    case R.id.ll_empty:
                        pointPage();
                        break;
                    case R.id.ll_error:
                        pointPage();
                        break;
                    default:
                        break;
                }
            }
        });
        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointPage.DataBean.ListBean item = (PointPage.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext,PCRWCQJCDetailsActivity.class);
                intent.putExtra("orgId",orgId);
                intent.putExtra("position",position);
                // The whole adapter list is passed, cast to Serializable, together with the
                // position, so the details screen receives the full list and the index of the
                // tapped item.
                intent.putExtra("listBean", (Serializable) adapter.getData());
                startActivity(intent);
            }
        });
    }

    /**
     * onResume also runs right after onCreate, so this call is the first load as well. Coming back
     * from the details screen reloads the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pointPage();
    }

    //获取巡检点数据
    private void pointPage() {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.pointPage(new OkJobHttp("",
                        this,
                        Constant.URL_POINTPAGE_ID,
                        new TaskJobHttpCallback(),
                        commonParser)
                , orgId, stakId);
    }

    public class TaskJobHttpCallback implements JobHttpCallback {

        @Override
        public <T> void onSuccess(int key, T value, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int key, T value, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int key, T value, Exception e) {

        }

        @Override
        public void onFailure(int key, int status, Throwable e) {

        }

        @Override
        public void onFinish(int key) {
            // All handling for this request lives here, because onSuccess and onFailure do
            // nothing.
            if (key == Constant.URL_POINTPAGE_ID) {
                // Clears any previous state view and stops the refresh animation first. The final
                // view is chosen by showCallback at the end of this block.
                loadService.showSuccess();
                refreshLayout.finishRefresh();
                Class status;
                PointPage pointPage = (PointPage) commonParser.t;
                if (pointPage != null) {
                    if (pointPage.code == 1) {
                        List<PointPage.DataBean.ListBean> list = pointPage.data.list;
                        // Example: code 1 with three items fills the list and keeps the success
                        // view. Code 1 with an empty or null list shows the empty view instead.
                        if (list != null && list.size() > 0) {
                            status = SuccessCallback.class;
                            mAdapter.setNewInstance(list);
                        } else {
                            status = EmptyCallback.class;
                        }
                    } else {
                        // Any code other than 1 shows the error view, whose tap retries pointPage,
                        // plus the server message if one was sent.
                        status = ErrorCallback.class;
                        if (!TextUtils.isEmpty(pointPage.msg)) {
                            Toast.makeText(mContext, pointPage.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A null parser result also leads to the error view, together with a generic
                    // toast.
                    status = ErrorCallback.class;
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                loadService.showCallback(status);
            }
        }
    }
}
