/*
 * Loads one hazard record by the id from the launch extras, fills a header and four detail widgets
 * with it, and shows a two-button action bar when the record's operationState, state and
 * checkState values call for it. onCreate reads the extras, binds the views, starts the request
 * and registers a LoadSir wrapper over the scroll view. The result comes back through
 * TaskJobHttpCallback.onFinish, which reads the parsed object from the shared messageCommonParser
 * field rather than from its arguments. Buttons open follow-up screens through mActivityResult,
 * which finishes this screen when one of them returns RESULT_OK.
 */
package com.dalvino.qyd.ui.home.activity.shp.yhtz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.model.home.PointPage;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.activity.shp.ys.YHYSXFDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.ys.YHYSYSDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.zg.YHZGXFDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.zg.YHZGZGDetailsActivity;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsYSView;
import com.dalvino.qyd.widget.YHTZDetailsZGView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

public class YHTZDetailsActivity extends BaseActivity {
    /**
     * Both default to the empty string and keep that value when the matching extra is absent from
     * the launch intent.
     */
    private String orgId = "";
    private String id = "";

    PointPage.DataBean.ListBean listBean;

    private TitleBar mTitleBar_pcrw_cqjc;
    private DetailsHeaderView yhtz_details_header_view;
    private YHTZDetailsXxView yhtz_details_xx_view;
    private YHTZDetailsZGView yhtz_details_zg_view;
    private YHTZDetailsYSView yhtz_details_ys_view;
    private YHTZDetailsCLLCView yhtz_details_cllc_view;

    private LinearLayout frame_context;
    private View linear_yhtz_ysjg;
    private TextView text_pcrw_cqjc_details_state, text_pcrw_cqjc_details_state_xf;
    private NestedScrollView nsv_details;

    /**
     * Shared between the request and the callback: the parser's t field holds the decoded response
     * that onFinish reads, so a single parser instance serves every load of this screen.
     */
    CommonParser<HidrectifyInfo> messageCommonParser = new CommonParser<>(HidrectifyInfo.class);
    /**
     * Set only when a response arrives with code 1; the button listeners read beanData.id when
     * clicked, not when attached.
     */
    private HidrectifyInfo.DataBean beanData;
    /**
     * Wraps nsv_details so the scroll view can be swapped for loading or error layouts.
     */
    private LoadService loadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhtz_details);
        // getExtras returns null when the intent carries no extras, hence the check before any
        // lookup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orgId")) {
                orgId = bundle.getString("orgId");
            }
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }
        }
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("隐患详情");
        yhtz_details_header_view = findViewById(R.id.yhtz_details_header_view);
        yhtz_details_xx_view = findViewById(R.id.yhtz_details_xx_view);
        yhtz_details_zg_view = findViewById(R.id.yhtz_details_zg_view);
        yhtz_details_ys_view = findViewById(R.id.yhtz_details_ys_view);
        yhtz_details_cllc_view = findViewById(R.id.yhtz_details_cllc_view);
        frame_context = findViewById(R.id.frame_context);
        linear_yhtz_ysjg = findViewById(R.id.linear_yhtz_ysjg);
        text_pcrw_cqjc_details_state = findViewById(R.id.text_pcrw_cqjc_details_state);
        text_pcrw_cqjc_details_state_xf = findViewById(R.id.text_pcrw_cqjc_details_state_xf);
        nsv_details = findViewById(R.id.nsv_details);

        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // The first argument is passed as a literal empty string, not the orgId field read above.
        hidrectify_info("", id);
        // The reload listener only restarts the request when the tapped view is ll_error, the
        // error layout's retry target.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // This local id holds the clicked view's id and hides the field of the same name,
                // which is why the request below reaches the record id through
                // YHTZDetailsActivity.this.id.
                int id = v.getId();
                if (id == R.id.ll_error) {
                    // Clears the error layout first, then shows the loading layout while the
                    // request runs again.
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    hidrectify_info("", YHTZDetailsActivity.this.id);
                }
            }
        });
    }

    /**
     * Each call builds a new OkJobHttp tagged with Constant.URL_hidrectify_info_ID and a fresh
     * TaskJobHttpCallback; onFinish uses that tag to recognise this response.
     */
    private void hidrectify_info(String orgId, String id) {
        new OkDyjDataLoad().hidrectify_info(new OkJobHttp<>(orgId, this, Constant.URL_hidrectify_info_ID, new TaskJobHttpCallback(), messageCommonParser), id);
    }

    // Closes this screen once a launched follow-up screen reports RESULT_OK
    private ActivityResultLauncher mActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Log.i("a", "______________________>>>   onActivityResult: ");
            result.getData();
            int resultCode = result.getResultCode();
            // Any other result code, such as a cancelled follow-up screen, leaves this screen open
            // with the data it loaded before the launch; nothing is reloaded.
            if (resultCode == Activity.RESULT_OK) {
                Log.i("a", "______________________>>>   resultCode: " + resultCode);
                finish();
            }
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inner (non-static) class so it can reach the views, loadService and beanData of the
     * activity.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {
        public TaskJobHttpCallback() {
            // Clears any result left by an earlier request, so onFinish sees null unless this
            // request's response was parsed into t.
            messageCommonParser.t = null;
        }

        @Override
        public void onFinish(int what) {
            // Responses carrying any other request tag are ignored.
            if (what == Constant.URL_hidrectify_info_ID) {
                // Drops the loading layout before a branch below picks the success or error
                // layout.
                loadService.showSuccess();
                HidrectifyInfo messageBean = messageCommonParser.t;
                if (messageBean != null) {
                    // Only code 1 counts as success; any other code goes to the toast-and-error
                    // branch.
                    if (messageBean.code == 1) {
                        loadService.showCallback(SuccessCallback.class);
                        beanData = messageBean.data;
                        // The header gets null for its first argument and only the record's level
                        // and name.
                        yhtz_details_header_view.setDataShow(null, beanData.level, beanData.name);
                        yhtz_details_xx_view.setDataShow(beanData);
                        yhtz_details_zg_view.setDataShow(beanData);
                        yhtz_details_ys_view.setDataShow(beanData);
                        yhtz_details_cllc_view.setDataShow(beanData);
                        // Hidden by default, so the bar appears only in the two cases below.
                        // Example: operationState 2 and state 3 shows the first pair;
                        // operationState 1, state 4, checkState 0 shows the second pair; state 4
                        // with checkState 1, or operationState 0, leaves the bar hidden.
                        frame_context.setVisibility(View.GONE);
                        // If state is 3, the first button opens YHZGZGDetailsActivity and the
                        // second opens YHZGXFDetailsActivity.
                        if (beanData.operationState == 1 || beanData.operationState == 2) {
                            if (beanData.state == 3) {
                                frame_context.setVisibility(View.VISIBLE);
                                text_pcrw_cqjc_details_state.setText("整改");
                                text_pcrw_cqjc_details_state_xf.setText("下发");
                                //如果状态是3，立即整改则进入隐患整改页面，下发则进入下发页面
                                text_pcrw_cqjc_details_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the orgId taken from this screen's own extras
                                        // together with the record id returned by the server.
                                        Intent intent = new Intent(mContext, YHZGZGDetailsActivity.class);
                                        intent.putExtra("orgId", orgId);
                                        intent.putExtra("id", beanData.id);
                                        mActivityResult.launch(intent);
                                    }
                                });
                                text_pcrw_cqjc_details_state_xf.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, YHZGXFDetailsActivity.class);
                                        intent.putExtra("orgId", orgId);
                                        intent.putExtra("id", beanData.id);
                                        mActivityResult.launch(intent);
                                    }
                                });
                            } else if (beanData.state == 4 && beanData.checkState == 0) {
                                frame_context.setVisibility(View.VISIBLE);
                                text_pcrw_cqjc_details_state.setText("验收");
                                text_pcrw_cqjc_details_state_xf.setText("下发");
                                //如果状态是4，立即验收则进入隐患验收页面，下发则进入下发页面
                                text_pcrw_cqjc_details_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, YHYSYSDetailsActivity.class);
                                        intent.putExtra("orgId", orgId);
                                        intent.putExtra("id", beanData.id);
                                        mActivityResult.launch(intent);
                                    }
                                });
                                text_pcrw_cqjc_details_state_xf.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, YHYSXFDetailsActivity.class);
                                        intent.putExtra("orgId", orgId);
                                        intent.putExtra("id", beanData.id);
                                        mActivityResult.launch(intent);
                                    }
                                });
                            }
                        }
                    } else {
                        // A blank or null message skips the toast, but the error layout is still
                        // shown so the user can tap it to retry.
                        if (!TextUtils.isEmpty(messageBean.msg)) {
                            Toast.makeText(mContext, messageBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        loadService.showCallback(ErrorCallback.class);
                    }
                } else {
                    // A null result means nothing was parsed for this request, because the
                    // constructor cleared t; the user gets a generic toast and the retry layout.
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }

        /**
         * The loading and error layouts are driven from onFinish alone; this hook and the three
         * success hooks below take no action.
         */
        @Override
        public void onFailure(int what, int responseCode, Throwable exception) {
        }

        @Override
        public <T> void onSuccess(int what, T info, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int what, T info, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int what, T info, Exception exception) {
        }
    }
}
