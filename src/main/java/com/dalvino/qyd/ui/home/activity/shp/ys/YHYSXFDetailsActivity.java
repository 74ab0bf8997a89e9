/*
 * Shows the details of one rectification record fetched by id, lets the user choose a check person
 * from a list queried by orgId, and submits that choice. onCreate reads the extras, wires the
 * views and starts both requests. Both answers arrive in TaskJobHttpCallback.onFinish, which reads
 * the result from the matching shared parser field t by action id. The detail answer fills
 * beanData and the four detail views. The person answer fills dataZGRList. The chosen person's id
 * is kept as the tag of text_shp_zgr and read back when the user submits.
 */
package com.dalvino.qyd.ui.home.activity.shp.ys;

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
import com.dalvino.qyd.model.home.HidissueAppointCheckUser;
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
import com.dalvino.qyd.util.home.HttpZgSubmit;
import com.dalvino.qyd.widget.BottomYhlbDialog;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsZGView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * 验收下发详情
 */
public class YHYSXFDetailsActivity extends BaseActivity {
    private TitleBar mTitleBar_pcrw_cqjc;
    private LoadService loadService;
    private LinearLayout frame_context;
    private NestedScrollView nsv_details;
    private YHTZDetailsXxView yhtz_details_xx_view;
    private YHTZDetailsZGView yhtz_details_zg_view;
    private YHTZDetailsCLLCView yhtz_details_cllc_view;
    private TextView text_shp_zgr;
    private DetailsHeaderView yhtz_details_header_view;
    private TextView text_pcrw_cqjc_details_tj;
    /**
     * Both default to an empty string, so a request built without the matching extra sends "" for
     * it.
     */
    private String orgId = "";
    private String id = "";
    /**
     * The two parsers are shared by every request of their kind, and onFinish reads the parsed
     * result from their t field.
     */
    CommonParser<HidrectifyInfo> infoCommonParser = new CommonParser<>(HidrectifyInfo.class);
    CommonParser<QueryPerson> mQueryPersonParser = new CommonParser<>(QueryPerson.class);
    PointPage.DataBean.ListBean listBean;
    /**
     * Stays null until a person-list answer with code 1 arrives; picker positions index straight
     * into this list.
     */
    public List<QueryPerson.DataBean.ListBean> dataZGRList;
    /**
     * Stays null until the detail load succeeds, and the submit handler ignores taps while it is
     * null.
     */
    private HidrectifyInfo.DataBean beanData;
    private HttpZgSubmit httpZgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhysxf_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        httpZgSubmit = new HttpZgSubmit(this);
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("验收下发");
        frame_context = findViewById(R.id.frame_context);
        text_pcrw_cqjc_details_tj = findViewById(R.id.text_pcrw_cqjc_details_tj);
        text_shp_zgr = findViewById(R.id.text_shp_zgr);
        yhtz_details_header_view = findViewById(R.id.yhtz_details_header_view);
        yhtz_details_xx_view = findViewById(R.id.yhtz_details_xx_view);
        yhtz_details_zg_view = findViewById(R.id.yhtz_details_zg_view);
        yhtz_details_cllc_view = findViewById(R.id.yhtz_details_cllc_view);
        text_shp_zgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the list on demand when it is absent or empty, passing initType 1 so the
                // picker opens once the data arrives; otherwise it opens the picker at once.
                if (dataZGRList == null || dataZGRList.size() == 0)
                    queryPersonList("加载中...", 1);
                else
                    setQueryPersonList();

            }

        });
        nsv_details = findViewById(R.id.nsv_details);
        // The onReload listener reacts only when the tapped view is ll_error; it then shows the
        // loading page and fetches the details again.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                if (view.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    hidrectify_info("", id);
                }
            }
        });
        text_pcrw_cqjc_details_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before the details have loaded does nothing and shows no message.
                if (beanData == null)
                    return;
                HidissueAppointCheckUser param = new HidissueAppointCheckUser();
                param.rectifyId = beanData.id;
                // The tag is set only by the picker's itemClick, so a null tag means no check
                // person has been chosen yet.
                if (text_shp_zgr.getTag() == null) {
                    Toastutil.showToast(mContext, "请选择指定验收人");
                    return;
                }
                // checkUser receives the chosen person's id, not the displayed name.
                param.checkUser = text_shp_zgr.getTag().toString();
                httpZgSubmit.hidissueAppointCheckUser("加载中...", param);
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
        // The first person-list query passes initType 0, so its result is only stored and no
        // picker opens.
        hidrectify_info("", id);
        queryPersonList("", 0);
    }

    /**
     * The action id passed here is what onFinish switches on to route the parsed result.
     */
    private void hidrectify_info(String title, String id) {
        new OkDyjDataLoad().hidrectify_info(new OkJobHttp<>(title, this, Constant.URL_hidrectify_info_ID, new TaskJobHttpCallback(), infoCommonParser), id);
    }

    //查询整改人者列表
    private void queryPersonList(String title, int initType) {
        // The initType is carried by the callback instance rather than by the request, so each
        // query can decide separately whether to open the picker.
        new OkDyjDataLoad().queryPersonList(new OkJobHttp<>(title, this, Constant.URL_queryPersonList_DATA_ID, new TaskJobHttpCallback(initType), mQueryPersonParser), "", orgId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Of the callback methods, only onFinish does any work. Each instance clears the t field of
     * both parsers when it is built, so onFinish reports the error case unless this request's
     * parse fills the field again.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {
        /**
         * 1 means open the picker when the person list arrives; the default 0 only stores the
         * list.
         */
        private int initType = 0;

        public TaskJobHttpCallback() {
            infoCommonParser.t = null;
            mQueryPersonParser.t = null;
        }

        public TaskJobHttpCallback(int initType) {
            mQueryPersonParser.t = null;
            infoCommonParser.t = null;
            this.initType = initType;
        }

        @Override
        public <T> void onEtagSuccess(int actionId, T t, Exception e) {

        }

        @Override
        public void onFinish(int actionId) {
            switch (actionId) {
                case Constant.URL_hidrectify_info_ID:
                    HidrectifyInfo result = infoCommonParser.t;
                    // After showSuccess, either the success page is shown and the method returns,
                    // or control falls through to the error page below.
                    loadService.showSuccess();
                    if (result != null) {
                        // Code 1 is success; the return skips the ErrorCallback at the end of this
                        // case.
                        if (result.code == 1) {
                            loadService.showCallback(SuccessCallback.class);
                            beanData=result.data;
                            // The header view receives null as its first argument, plus the level
                            // and name.
                            yhtz_details_header_view.setDataShow(null, beanData.level, beanData.name);
                            yhtz_details_xx_view.setDataShow(beanData);
                            yhtz_details_zg_view.setDataShow(beanData);
                            yhtz_details_cllc_view.setDataShow(beanData);
                            return;
                        } else {
                            // On any code other than 1, the server message is shown when one is
                            // present, and the error page follows.
                            if (!TextUtils.isEmpty(result.msg))
                                Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    // This is reached by both failure paths: a non-1 code and a null parse result.
                    loadService.showCallback(ErrorCallback.class);
                    break;
                case Constant.URL_queryPersonList_DATA_ID:
                    QueryPerson obj = mQueryPersonParser.t;
                    if (obj != null) {
                        if (obj.code == 1) {
                            // On failure, the earlier list and the load page stay as they were;
                            // only a toast is shown.
                            dataZGRList = obj.data.list;
                            if (initType == 1)
                                setQueryPersonList();
                        } else {
                            if (!TextUtils.isEmpty(obj.msg))
                                Toast.makeText(mContext, obj.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int actionId, T t, Exception e) {

        }

        @Override
        public <T> void onSuccess(int actionId, T t, Exception e) {

        }

        @Override
        public void onFailure(int actionId, int errorNo, Throwable strMsg) {

        }
    }

    /**
     * Builds the names in the same order as dataZGRList, so a picker position maps back to the
     * same person.
     */
    public void setQueryPersonList() {
        List<String> textList = new ArrayList<>();
        if (dataZGRList != null && dataZGRList.size() > 0) {
            for (QueryPerson.DataBean.ListBean bean : dataZGRList) {
                textList.add(bean.name);
            }
        }
        // An empty or null list stops here with a toast, so the picker is never given a maximum of
        // -1.
        if (textList.size() == 0) {
            Log.i("tag", "---------------->>>  空: ");
            Toastutil.showToast(mContext, "没有整改人");
            return;
        }
        // The name shown now is passed so that the dialog preselects it.
        bottomsheet_info(textList, text_shp_zgr.getText().toString(), new RCRWCQJCDetailsFragment.OnItemClickPickerViewListener() {
            @Override
            public void itemClick(int position) {
                Log.i("tag", "---------------->>>  text_shp_zgr: ");
                // The position indexes dataZGRList. The id goes into the tag for submitting and
                // the name into the visible text.
                QueryPerson.DataBean.ListBean tempbean = dataZGRList.get(position);
                text_shp_zgr.setTag(tempbean.id);
                text_shp_zgr.setText(tempbean.name);
            }
        });
    }

    /**
     * dateTime holds the currently shown name. For example, with names A, B, C and current name
     * "B", selectIndex becomes 1. An empty name or one not in the list leaves the index at 0, and
     * the first equal entry wins.
     */
    private void bottomsheet_info(List<String> textList, String dateTime, RCRWCQJCDetailsFragment.OnItemClickPickerViewListener itemClickPickerViewListener) {
        BottomYhlbDialog dialog = new BottomYhlbDialog(mContext, R.layout.dialog_shp_yhlb_layout);
        int selectIndex = 0;
        if (!TextUtils.isEmpty(dateTime)) {
            for (int i = 0; i < textList.size(); i++) {
                String tempItem = textList.get(i);
                if (dateTime.equals(tempItem)) {
                    selectIndex = i;
                    break;
                }
            }
        }
        NumberPickerView numberPickerView = (NumberPickerView) dialog.getView(R.id.picker_select);
        // Values 0 to size-1 match list positions; with three names the range is 0 to 2.
        numberPickerView.setDisplayedValues(textList.toArray(new String[0]));
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(textList.size() - 1);
        numberPickerView.setValue(selectIndex);
        // Cancel only dismisses the dialog and leaves the tag and text unchanged.
        dialog.setOnClickListener(R.id.text_shp_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog first, then reports the picker's current value as the
        // chosen position.
        dialog.setOnClickListener(R.id.text_shp_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                itemClickPickerViewListener.itemClick(numberPickerView.getValue());
            }
        });
        dialog.show();
    }

}
