/*
 * Shows the details of one risk event whose id arrives as an intent extra. onCreate binds the text
 * views, registers the scroll view with LoadSir and sends one detail request.
 * TaskJobHttpCallback.onFinish reads the parsed reply from infoCommonParser's t field and fills
 * the views. Only the first entry of the accident list and of the element list is shown. A failed
 * or unsuccessful reply leaves the error view, and a reload from it sends the same request again.
 */
package com.dalvino.qyd.ui.word;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.InfoRisMajorEvent;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

/**
 * 风险详情
 */
public class InfoRisMajorEventActivity extends BaseActivity {
    private TextView text_fxsh_item_yh, text_fxsh_item_eventName, text_fxsh_typeName;
    private TextView text_fxsh_address, text_fxsh_Latitude, text_fxsh_elementTypeName;
    private TextView text_fxsh_discription;
    /**
     * Shared with the callback: its constructor clears t, and onFinish reads the parsed reply from
     * it.
     */
    CommonParser<InfoRisMajorEvent> infoCommonParser = new CommonParser<>(InfoRisMajorEvent.class);
    private String orgId = "";
    /**
     * Stays empty if the extra is missing, and the request is still sent with it.
     */
    private String id = "";
    private LoadService loadService;
    private NestedScrollView nsv_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_ris_major_event);
        TitleBar mTitleBar_fxsh = findViewById(R.id.mTitleBar_fxsh);
        text_fxsh_item_yh = findViewById(R.id.text_fxsh_item_yh);
        text_fxsh_item_eventName = findViewById(R.id.text_fxsh_item_eventName);
        text_fxsh_typeName = findViewById(R.id.text_fxsh_typeName);
        text_fxsh_address = findViewById(R.id.text_fxsh_address);
        text_fxsh_Latitude = findViewById(R.id.text_fxsh_Latitude);
        text_fxsh_elementTypeName = findViewById(R.id.text_fxsh_elementTypeName);
        text_fxsh_discription = findViewById(R.id.text_fxsh_discription);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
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
        nsv_details = findViewById(R.id.nsv_details);
        // Wrapping the scroll view lets LoadSir cover it with the loading or error view; a tap on
        // the error view shows loading and asks again for the same id.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    infoRisMajorEvent("", id);
                }
            }
        });

        infoRisMajorEvent("", id);
    }

    /**
     * 事件详情
     */
    private void infoRisMajorEvent(String tag, String id) {
        OkDyjDataLoad helper = new OkDyjDataLoad();
        // Each call builds a new callback, which clears the parser's earlier result before the
        // request goes out.
        helper.infoRisMajorEvent(new OkJobHttp<>(tag, this, Constant.URL_infoRisMajorEvent_ID, new TaskJobHttpCallback(), infoCommonParser), id);
    }

    /**
     * Callback for the event detail request.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {


        /**
         * Instantiates a new Task job http callback.
         */
        public TaskJobHttpCallback() {
            infoCommonParser.t = null;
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
            // All handling happens here because the other callbacks are empty; any id other than
            // the detail request is ignored.
            if (id == Constant.URL_infoRisMajorEvent_ID) {
                InfoRisMajorEvent result = infoCommonParser.t;
                // Clears the loading view before choosing between content and error.
                loadService.showSuccess();
                if (result != null) {
                    if (result.code == 1) {
                        loadService.showCallback(SuccessCallback.class);
                        InfoRisMajorEvent.DataBean data = result.data;
                        // scopeName and eventName are set without checks; the later fields are set
                        // only when non-empty, so otherwise those views keep their layout text.
                        text_fxsh_item_yh.setText(data.scopeName);
                        text_fxsh_item_eventName.setText(data.eventName);
                        List<InfoRisMajorEvent.DataBean.RisAccidentDtoListBean> risAccidentDtoList = data.risAccidentDtoList;
                        if (risAccidentDtoList != null && risAccidentDtoList.size() > 0) {
                            // Only the first accident entry's type name is shown.
                            InfoRisMajorEvent.DataBean.RisAccidentDtoListBean bean = risAccidentDtoList.get(0);
                            if (!TextUtils.isEmpty(bean.typeName)) {
                                text_fxsh_typeName.setText(bean.typeName);
                            }
                        }
                        if (!TextUtils.isEmpty(data.address)) {
                            text_fxsh_address.setText(data.address);
                        }
                        if (!TextUtils.isEmpty(data.workLatitude)) {
                            // Shows latitude then longitude joined by a comma, so 30.5 and 114.3
                            // give 30.5,114.3; only the latitude is checked for emptiness.
                            text_fxsh_Latitude.setText(data.workLatitude + "," + data.workLongtitude);
                        }
                        List<InfoRisMajorEvent.DataBean.RisElementDtoListBean> risElementDtoList = data.risElementDtoList;
                        if (risElementDtoList != null && risElementDtoList.size() > 0) {
                            // Only the first element entry supplies the type name and description.
                            InfoRisMajorEvent.DataBean.RisElementDtoListBean risElementDtoListBean = risElementDtoList.get(0);
                            if (!TextUtils.isEmpty(risElementDtoListBean.elementTypeName)) {
                                text_fxsh_elementTypeName.setText(risElementDtoListBean.elementTypeName);
                            }
                            if (!TextUtils.isEmpty(risElementDtoListBean.discription)) {
                                text_fxsh_discription.setText(risElementDtoListBean.discription);
                            }
                        }
                        // Returning here keeps the success view; every other path falls through to
                        // the error view below.
                        return;
                    } else {
                        if (!TextUtils.isEmpty(result.msg)) {
                            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A null t is treated as a failed request and gets a generic message.
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                loadService.showCallback(ErrorCallback.class);
            }
        }
    }
}
