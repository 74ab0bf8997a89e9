/*
 * Lets the user pick one hazard inspection point and hands it back to the calling screen. onCreate
 * reads orgId from the intent and builds the views, and initView starts the first load. The search
 * field and the search button send a keyword query with the same orgId and range. Both requests
 * use the same request id and a PCRWJobHttpCallback, so either result replaces the adapter's list
 * and moves the adapter's position back to the first row. Tapping a row moves that position, and
 * the confirm button takes the adapter's item and returns it as the "bean" extra with RESULT_OK.
 */
package com.dalvino.qyd.ui.home.activity.pcyh;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dalvino.qyd.adapter.HidInspPointAdapter;
import com.dalvino.qyd.model.home.HidInspPoint;
import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;

public class HidInspPointActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private HidInspPointAdapter mAdapter;
    private TitleBar mTitleBar_yhpc;
    private TextView shp_lryh_tj;
    /**
     * Organisation id from the intent. It stays empty when the extra is absent and is sent with
     * both the initial request and the search request.
     */
    String orgId = "";
    /**
     * Sent alongside orgId on every request. onCreate sets it to empty and nothing in this class
     * changes it afterwards.
     */
    String range = "";
    /**
     * Item taken from the adapter when the confirm button is pressed, kept so it can be put into
     * the result intent.
     */
    private HidInspData bean;

    /**
     * One parser shared by the initial request and the search request, both of which parse into
     * HidInspPoint.
     */
    CommonParser<HidInspPoint> commonParser = new CommonParser<>(HidInspPoint.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hid_insp_point_table);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("orgId")) {
                orgId = extras.getString("orgId");
            }
        }
        range = "";
        initView();
    }

    private void initView() {
        mTitleBar_yhpc = findViewById(R.id.mTitleBar_yhpc);
        shp_lryh_tj = findViewById(R.id.shp_lryh_tj);
        EditText edit_shp_ss = findViewById(R.id.edit_shp_ss);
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
        TextView text_shp_ss = findViewById(R.id.text_shp_ss);

        edit_shp_ss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action triggers a search, using the field's current
                // text as it stands, including an empty string.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hidInspPointSS(edit_shp_ss.getText().toString());

                    // Returns false after searching, so the action is not reported as consumed and
                    // the editor keeps its default Done handling.
                    return false;
                }
                return actionId == EditorInfo.IME_ACTION_DONE;
            }
        });
        text_shp_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 搜索：按输入的关键字查询
                hidInspPointSS(edit_shp_ss.getText().toString());
            }
        });
        shp_lryh_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item from the adapter at the moment of confirming. Row taps and each
                // finished load both change the adapter's position before this point.
                bean = mAdapter.getHItem();
                Log.i("a", "" + bean.toString());
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // The result must be set before finish, so that the calling screen receives the
                // chosen bean with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created without data and is filled only by the request callback.
        mAdapter = new HidInspPointAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        hidInspPoint();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the row as the current choice. Nothing is returned until the
                // confirm button is pressed.
                mAdapter.setPosition(position);

            }
        });

    }

    //查询隐患排查点
    private void hidInspPoint() {
        // Initial request with no keyword. Its result goes to PCRWJobHttpCallback under
        // URL_HID_TABLE_ID.
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.hidInspPoint(new OkJobHttp("",
                        mContext,
                        Constant.URL_HID_TABLE_ID,
                        new PCRWJobHttpCallback(),
                        commonParser),
                "" + orgId, "" + range);
    }

    //查询隐患排查点--搜索
    private void hidInspPointSS(String keyword) {
        // Uses the same request id, callback type and parser as hidInspPoint, so a search result
        // is handled exactly like the initial list and replaces it.
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.hidInspPointSS(new OkJobHttp("",
                        mContext,
                        Constant.URL_HID_TABLE_ID,
                        new PCRWJobHttpCallback(),
                        commonParser),
                "" + orgId, "" + range, keyword);
    }

    public class PCRWJobHttpCallback implements JobHttpCallback {

        @Override
        public <T> void onSuccess(int key, T value, Exception e) {
            // Any other key is ignored, since both requests here use URL_HID_TABLE_ID.
            if (key == Constant.URL_HID_TABLE_ID) {
                HidInspPoint mHidInspPoint = (HidInspPoint) value;
                if (mHidInspPoint != null) {
                    // Code 1 marks success: the list is swapped in and the position is reset to
                    // the first row, so an index from the previous list is not carried over.
                    if (mHidInspPoint.code == 1) {
                        mAdapter.setNewInstance(mHidInspPoint.data.list);
                        mAdapter.setPosition(0);
                    } else {
                        // For any other code, the server message is shown only when one is
                        // present, and the current list is left as it is.
                        if (!TextUtils.isEmpty(mHidInspPoint.msg)) {
                            Toast.makeText(mContext, mHidInspPoint.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A null value means nothing was parsed, so a generic "try again later" toast
                    // is shown instead.
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }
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

        }
    }

}
