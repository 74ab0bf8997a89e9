/*
 * Shows the details of one hazard record and lets the user assign it for rectification by choosing
 * a responsible person and a deadline, then submitting both. On creation it fires two requests:
 * one loads the record by the "id" extra and another loads the people of the "orgId" extra. Each
 * request gets a TaskJobHttpCallback whose onFinish reads the result that the matching
 * CommonParser left in its t field and updates the screen or the person list. Submitting needs the
 * loaded record, a person id stored as the tag of the person text view, and a non-empty deadline
 * text; it then passes everything to HttpZgSubmit.
 */
package com.dalvino.qyd.ui.home.activity.shp.zg;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidHidissueSave;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.model.home.PointPage;
import com.dalvino.qyd.model.home.shp.QueryPerson;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.RCRWCQJCDetailsFragment;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.base.BaseTimeUtils;
import com.dalvino.qyd.util.home.HttpZgSubmit;
import com.dalvino.qyd.widget.BottomYhlbDialog;
import com.dalvino.qyd.widget.BottomZGQXDialog;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsYSView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

public class YHZGXFDetailsActivity extends BaseActivity {
    private NestedScrollView nsv_details;
    private LoadService loadService;
    private TitleBar mTitleBar_pcrw_cqjc;
    private LinearLayout frame_context;
    private String orgId = "";
    private String id = "";
    /**
     * Stays null until a detail request finishes with code 1; the submit button does nothing while
     * it is null.
     */
    private HidrectifyInfo.DataBean beanData;
    /**
     * Person list from the last successful person query, in server order; setQueryPersonList maps
     * picker indexes straight into it.
     */
    public List<QueryPerson.DataBean.ListBean> dataZGRList;
    PointPage.DataBean.ListBean listBean;
    private TextView text_shp_zgr, text_shp_zgqx,text_pcrw_cqjc_details_tj;
    private DetailsHeaderView yhtz_details_header_view;
    private YHTZDetailsXxView yhtz_details_xx_view;
    private YHTZDetailsYSView yhtz_details_ys_view;
    private YHTZDetailsCLLCView yhtz_details_cllc_view;
    private  HttpZgSubmit httpZgSubmit;

    private int selectTaskPointState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhgzxf_details);
        // Both extras fall back to empty strings when absent, and those empty values are still
        // sent to the server.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orgId")) orgId = bundle.getString("orgId");
        if (bundle != null && bundle.containsKey("id")) id = bundle.getString("id");
        httpZgSubmit =  new HttpZgSubmit(this);
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("隐患下发");
        frame_context = findViewById(R.id.frame_context);
        text_pcrw_cqjc_details_tj = findViewById(R.id.text_pcrw_cqjc_details_tj);

        yhtz_details_header_view = findViewById(R.id.yhtz_details_header_view);
        yhtz_details_xx_view = findViewById(R.id.yhtz_details_xx_view);
        yhtz_details_ys_view = findViewById(R.id.yhtz_details_ys_view);
        yhtz_details_cllc_view = findViewById(R.id.yhtz_details_cllc_view);


        text_shp_zgr = findViewById(R.id.text_shp_zgr);
        text_shp_zgqx = findViewById(R.id.text_shp_zgqx);
        text_pcrw_cqjc_details_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the record has loaded there is no rectifyId to send, so the click is
                // ignored without a message.
                if (beanData == null) {
                    return;
                }
                HidHidissueSave bean = new HidHidissueSave();
                bean.rectifyId = beanData.id;
               
                // The tag is set only when a person is confirmed in the picker, so a null tag
                // means nobody has been chosen yet, even if the view shows text.
                if(text_shp_zgr.getTag() == null){
                    Toastutil.showToast(mContext, "请选择指定整改人");
                    return;
                }
                String endDate = text_shp_zgqx.getText().toString();
                if(TextUtils.isEmpty(endDate)){
                    Toastutil.showToast(mContext, "请选择整改期限");
                    return;
                }
                // The person's id goes to the server, not the displayed name; the deadline text
                // from the dialog is reformatted by BaseTimeUtils before sending.
                bean.dutyUser = text_shp_zgr.getTag().toString();
                bean.dueTime = BaseTimeUtils.formatDateYMDHM_S(endDate);
                httpZgSubmit.hidHidissueSave("加载中...",bean);
            }
        });
        nsv_details = findViewById(R.id.nsv_details);
        // LoadSir wraps the scroll view so that it can switch between loading, error and content
        // states; the reload below only reacts to taps on the error layout.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getId() == R.id.ll_error) {
                    // Resetting to success before showing the loading state clears the error view,
                    // and the retry passes an empty hint so no progress text is given.
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    hidrectify_info("", id);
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
        text_shp_zgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list cached, it fetches with state 1 so the picker opens by itself once
                // the list arrives; otherwise it opens the picker at once.
                if (dataZGRList == null || dataZGRList.size() == 0) {
                    queryPersonList("加载中...", 1);
                } else {
                    setQueryPersonList();
                }
            }
        });
        text_shp_zgqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endDate = text_shp_zgqx.getText().toString();

                // The current text is passed as the dialog's starting value, so reopening starts
                // from the last chosen deadline.
                BottomZGQXDialog dialog = new BottomZGQXDialog(mContext, endDate);
                dialog.setBottomZGQXDialogClickListener(new BottomZGQXDialog.BottomZGQXDialogClickListener() {
                    @Override
                    public void getData(String date) {
                        text_shp_zgqx.setText(date);
                    }
                });
                dialog.show();
            }
        });
        // Both start-up loads use an empty hint and state 0, so the person list is cached quietly
        // without opening the picker.
        hidrectify_info("", id);
        queryPersonList("", 0);
    }

    /**
     * Results arrive through a new TaskJobHttpCallback, which is dispatched on
     * Constant.URL_hidrectify_info_ID.
     */
    private void hidrectify_info(String loadingHint, String id) {
        new OkDyjDataLoad().hidrectify_info(new OkJobHttp<>(loadingHint, this, Constant.URL_hidrectify_info_ID, new TaskJobHttpCallback(), infoCommonParser), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The state becomes the callback's initType; the first query argument is always an empty
     * string and the org id comes from the launching intent.
     */
    private void queryPersonList(String hint, int state) {
        new OkDyjDataLoad().queryPersonList(new OkJobHttp<>(hint, this, Constant.URL_queryPersonList_DATA_ID, new TaskJobHttpCallback(state), mQueryPersonParser), "", orgId);
    }

    /**
     * Names are collected in list order, so the position the picker returns is also an index into
     * dataZGRList.
     */
    public void setQueryPersonList() {
        List<String> dataStrList = new ArrayList<>();
        if (dataZGRList != null && dataZGRList.size() > 0) {
            for (QueryPerson.DataBean.ListBean itemData : dataZGRList) {
                dataStrList.add(itemData.name);
            }
        }
        // An empty or missing list produces a toast and no dialog, which also keeps the picker
        // from being given a maximum of minus one.
        if (dataStrList.size() == 0) {
            Log.i("tag", "---------------->>>  空: "  );
            Toastutil.showToast(mContext, "没有整改人");
            return;
        }
        bottomsheet_info(dataStrList, text_shp_zgr.getText().toString(), new RCRWCQJCDetailsFragment.OnItemClickPickerViewListener() {
            @Override
            public void itemClick(int position) {
                Log.i("tag", "---------------->>>  text_shp_zgr: "  );
                QueryPerson.DataBean.ListBean item = dataZGRList.get(position);
                // Storing the id in the tag is what the submit handler later checks and sends.
                text_shp_zgr.setTag(item.id);
                text_shp_zgr.setText(item.name);
            }
        });
    }

    /**
     * Shows a one-column picker over the given strings, preselects the entry equal to the default
     * value and reports the chosen index when the user confirms.
     */
    private void bottomsheet_info(List<String> picker_data_source, String pickerDataDefValue, final RCRWCQJCDetailsFragment.OnItemClickPickerViewListener viewListener) {

        final BottomYhlbDialog dialog = new BottomYhlbDialog(mContext, R.layout.dialog_shp_yhlb_layout);
        //条选择数据初始化值
        int picker_select = 0;
        if (!TextUtils.isEmpty(pickerDataDefValue)) {
            for (int i = 0; i < picker_data_source.size(); i++) {
                if (pickerDataDefValue.equals(picker_data_source.get(i))) {
                    picker_select = i;
                    break;
                }
            }
        }
        final NumberPickerView numberPickerView = (NumberPickerView) dialog.getView(R.id.picker_select);
        numberPickerView.setDisplayedValues(picker_data_source.toArray(new String[]{}));
        numberPickerView.setMinValue(0);
        // The value range 0 to size - 1 matches the displayed array one to one, so getValue
        // returns a list index.
        numberPickerView.setMaxValue(picker_data_source.size() - 1);
        numberPickerView.setValue(picker_select);
        dialog.setOnClickListener(R.id.text_shp_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnClickListener(R.id.text_shp_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; cancelling only dismisses and
                // reports nothing.
                dialog.dismiss();
                viewListener.itemClick(numberPickerView.getValue());
            }
        });
        dialog.show();  // 显示
    }


    /**
     * Each parser keeps its last parsed response in the shared field t, which onFinish reads after
     * a request completes.
     */
    CommonParser<HidrectifyInfo> infoCommonParser = new CommonParser<>(HidrectifyInfo.class);
    CommonParser<QueryPerson> mQueryPersonParser = new CommonParser<>(QueryPerson.class);

    /**
     * Inner class so that it can reach the activity's views, parsers and cached list; only
     * onFinish does any work, and it switches on the request code.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {


        private int initType = 0;// 1表示加载完成后弹出整改人选择框
        /**
         * Clearing both parsers when a callback is built means onFinish finds null, and shows the
         * generic error toast, unless a response was parsed after this point.
         */
        public TaskJobHttpCallback(){
            infoCommonParser.t = null;
            mQueryPersonParser.t = null;
        }
        public TaskJobHttpCallback( int initType) {
            mQueryPersonParser.t = null;
            infoCommonParser.t = null;
            this.initType = initType;
        }
        @Override
        public <T> void onSuccess(int requestCode, T responseResultBean, Exception e) {

        }

        @Override
        public void onFailure(int requestCode, int state, Throwable ex) {

        }

        @Override
        public void onFinish(int requestCode) {
            switch (requestCode) {

                case Constant.URL_queryPersonList_DATA_ID:  //  查询整改人列表
                    QueryPerson queryPerson = mQueryPersonParser.t;
                    if (queryPerson != null) {
                        // A code of 1 counts as success; the list is cached and the picker opens
                        // only when the query came from a tap on the person field.
                        if (queryPerson.code == 1) {
                            dataZGRList = queryPerson.data.list;
                            if (initType == 1)
                                setQueryPersonList();
                        } else {
                            if (!TextUtils.isEmpty(queryPerson.msg))
                                Toast.makeText(mContext, queryPerson.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case Constant.URL_hidrectify_info_ID:  //  查询隐患详情
                    HidrectifyInfo hidrectifyInfo = infoCommonParser.t;

                    // Resetting to success first lets the branches below switch to content or
                    // error from a known state.
                    loadService.showSuccess();
                    if (hidrectifyInfo != null) {
                        if (hidrectifyInfo.code == 1) {
                            loadService.showCallback(SuccessCallback.class);
                            beanData = hidrectifyInfo.data;
                            // The header gets null for its first argument plus the record's level
                            // and name; the other three views each receive the whole record.
                            yhtz_details_header_view.setDataShow(null, beanData.level, beanData.name);
                            yhtz_details_xx_view.setDataShow(beanData);
                            yhtz_details_ys_view.setDataShow(beanData);
                            yhtz_details_cllc_view.setDataShow(beanData);
                            // Returning here skips the error state below; every other path,
                            // whether a failed code or no parsed response, ends in ErrorCallback,
                            // which offers the reload.
                            return;
                        } else {
                            if (!TextUtils.isEmpty(hidrectifyInfo.msg))
                                Toast.makeText(mContext, hidrectifyInfo.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    loadService.showCallback(ErrorCallback.class);
                    break;


                default:
                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T responseResultBean, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T responseResultBean, Exception e) {

        }
    }
}
