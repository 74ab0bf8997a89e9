/*
 * Shows one inspection point picked from a list passed in the launching intent, loads its details
 * from the server, and lets the user record it as passing or failing. onCreate reads the extras,
 * binds the views, wires the buttons, picks the list entry at the given position and calls
 * pointPage. TaskJobHttpCallback.onFinish stores the loaded point in beanData and draws one of
 * three layouts from its taskPointState: 1 as passed, 2 as failed, anything else as not yet
 * inspected. For states other than 1 it embeds a fragment under tag "One". The pass/fail choice
 * lives in selectTaskPointState: submitting a pass goes to the server through examineNormal, while
 * submitting a fail is handed to the embedded fragment.
 */
package com.dalvino.qyd.ui.home.activity.pcyh;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidInspPointInfo;
import com.dalvino.qyd.model.home.PointPage;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.RCRWCQJCDBHGetailsFragment;
import com.dalvino.qyd.ui.home.fragment.RCRWCQJCDetailsFragment;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

public class PCRWCQJCDetailsActivity extends BaseActivity {
    /**
     * Null until a successful point-info response arrives in onFinish, so every button handler
     * returns early before loading finishes.
     */
    private HidInspPointInfo.DataBean beanData;
    private LinearLayout frame_context;
    private FrameLayout frame_hg_pcrw_cqjc_details;
    private LinearLayout linear_pcrw_cqjc_details_1;
    private LinearLayout linear_pcrw_cqjc_details_2;
    private LinearLayout linear_pcrw_cqjc_details_3;
    private LinearLayout linear_pcrw_cqjc_details_4;
    private TitleBar mTitleBar_pcrw_cqjc;
    private NestedScrollView nsv_details;
    private RelativeLayout relative_yhpc_hg_bhg;
    private TextView text_bhg_pcrw_cqjc_details;
    private TextView text_hg_pcrw_cqjc_details;
    private TextView text_main_home_item_yh;
    private TextView text_main_home_item_yhmc;
    private TextView text_main_home_item_zt;
    private TextView text_pcrw_cqjc_details_content;
    private TextView text_pcrw_cqjc_details_discription;
    private TextView text_pcrw_cqjc_details_qx;
    private TextView text_pcrw_cqjc_details_repeatType;
    private TextView text_pcrw_cqjc_details_source;
    private TextView text_pcrw_cqjc_details_tj;
    /**
     * Defaults to an empty string when the extra is missing; onFinish passes it to whichever
     * fragment it embeds.
     */
    private String orgId = "";
    private String stakId = "";
    /**
     * Index into data used by getListBean; stays 0 when the extra is missing.
     */
    private int position = 0;
    /**
     * The whole list from the "listBean" extra; only the entry at position is used.
     */
    private List<PointPage.DataBean.ListBean> data;
    /**
     * Entry chosen from data; its id is the key for the point-info request, and null makes
     * pointPage do nothing.
     */
    PointPage.DataBean.ListBean listBean;
    /**
     * Wraps nsv_details so the scroll area can be swapped for loading, error or success views.
     */
    private LoadService loadService;
    /**
     * Starts at 0, so fail is preselected and the submit button hands off to the fragment until
     * pass is tapped.
     */
    private int selectTaskPointState = 0;   //合格状态 0 :不合格   1：合格
    /**
     * Parses the reply to the examineNormal submit, which arrives in onSuccess.
     */
    CommonParser<BaseMessage> messageCommonParser = new CommonParser<BaseMessage>(BaseMessage.class);
    /**
     * Parses the point-info reply; onFinish reads the result from this parser's t field instead of
     * taking it as an argument.
     */
    CommonParser commonParser = new CommonParser<HidInspPointInfo>(HidInspPointInfo.class);

    /**
     * Views must be bound and loadService registered before pointPage runs, because the response
     * callback writes to all of them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcrw_cqjc_details);
        // Each extra is checked for a null bundle and for the key, so a missing extra keeps the
        // field's default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        if (bundle != null && bundle.containsKey("stakId")) {
            stakId = bundle.getString("stakId");
        }
        if (bundle != null && bundle.containsKey("position")) {
            position = bundle.getInt("position");
        }
        if (bundle != null && bundle.containsKey("listBean")) {
            data = (List<PointPage.DataBean.ListBean>) bundle.getSerializable("listBean");
        }
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);

        text_main_home_item_yhmc = findViewById(R.id.text_main_home_item_yhmc);
        linear_pcrw_cqjc_details_1 = findViewById(R.id.linear_pcrw_cqjc_details_1);
        linear_pcrw_cqjc_details_2 = findViewById(R.id.linear_pcrw_cqjc_details_2);
        linear_pcrw_cqjc_details_3 = findViewById(R.id.linear_pcrw_cqjc_details_3);
        linear_pcrw_cqjc_details_4 = findViewById(R.id.linear_pcrw_cqjc_details_4);
        mTitleBar_pcrw_cqjc.setTitle("排查详情");

        relative_yhpc_hg_bhg = findViewById(R.id.relative_yhpc_hg_bhg);
        frame_context = findViewById(R.id.frame_context);

        text_hg_pcrw_cqjc_details = findViewById(R.id.text_hg_pcrw_cqjc_details);
        text_bhg_pcrw_cqjc_details = findViewById(R.id.text_bhg_pcrw_cqjc_details);
        text_pcrw_cqjc_details_qx = findViewById(R.id.text_pcrw_cqjc_details_qx);
        text_pcrw_cqjc_details_tj = findViewById(R.id.text_pcrw_cqjc_details_tj);

        text_main_home_item_zt = findViewById(R.id.text_main_home_item_zt);  //是否合格
        text_main_home_item_yh = findViewById(R.id.text_main_home_item_yh); //隐患几级
        frame_hg_pcrw_cqjc_details = findViewById(R.id.frame_hg_pcrw_cqjc_details);

        text_pcrw_cqjc_details_content = findViewById(R.id.text_pcrw_cqjc_details_content);
        text_pcrw_cqjc_details_discription = findViewById(R.id.text_pcrw_cqjc_details_discription);
        text_pcrw_cqjc_details_source = findViewById(R.id.text_pcrw_cqjc_details_source);
        text_pcrw_cqjc_details_repeatType = findViewById(R.id.text_pcrw_cqjc_details_repeatType);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Fail button: ignored before data loads, when the point already has final state 1 or 2,
        // or when fail is already chosen; otherwise it selects fail and swaps the two buttons'
        // colours and backgrounds.
        text_bhg_pcrw_cqjc_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (beanData == null) {
                    return;
                }
                if (beanData.taskPointState == 1 || beanData.taskPointState == 2) {
                    return;
                }
                if (selectTaskPointState == 0) {
                    return;
                }

                // Shows the container again because the embedded fragment holds the details a
                // failing result needs.
                frame_hg_pcrw_cqjc_details.setVisibility(View.VISIBLE);

                selectTaskPointState = 0;
                text_bhg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                text_hg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
                text_bhg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_bhg_details_icon_2);
                text_hg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_details_icon_1);
            }
        });
        // Pass button, mirroring the fail handler with the same three early returns.
        text_hg_pcrw_cqjc_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (beanData == null) {
                    return;
                }
                if (beanData.taskPointState == 1 || beanData.taskPointState == 2) {
                    return;
                }
                if (selectTaskPointState == 1) {
                    return;
                }
                // Hides the fragment container, since a pass is submitted with only the point id.
                frame_hg_pcrw_cqjc_details.setVisibility(View.GONE);

                selectTaskPointState = 1;
                text_bhg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
                text_hg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                text_bhg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_bhg_details_icon_1);
                text_hg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_details_icon_2);

            }
        });
        // Cancel closes the screen without sending anything.
        text_pcrw_cqjc_details_qx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        nsv_details = findViewById(R.id.nsv_details);
        // Only taps on the view with id ll_error trigger a reload. That reload shows the loading
        // view and repeats the point-info request.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            public void onReload(View v) {
                int id = v.getId();
                if (id == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    pointPage();
                }
            }
        });

        // Submit: with pass chosen it posts the point id. With fail chosen it finds the fragment
        // tagged "One" and calls its submit. Example: state 0 with fail still selected goes to
        // RCRWCQJCDetailsFragment.submit().
        text_pcrw_cqjc_details_tj.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (beanData == null) {
                    return;
                }
                if (beanData.taskPointState == 1 || beanData.taskPointState == 2) {
                    return;
                }
                if (selectTaskPointState == 1) {
                    submit(beanData.id);
                } else {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("One");
                    // The instanceof check is false when no fragment is attached yet (null) or
                    // another fragment class holds the tag, and then the tap does nothing.
                    if (fragment instanceof RCRWCQJCDetailsFragment) {
                        ((RCRWCQJCDetailsFragment) fragment).submit();
                    }
                }
            }
        });
        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
            public void onLeftClick(View view) {
                finish();
            }

            public void onTitleClick(View view) {
            }

            public void onRightClick(View view) {
            }
        });
        // Computed before pointPage because pointPage reads listBean.
        listBean = getListBean(position);
        pointPage();
    }


    //    提交按钮
    public void submit(String id) {
        // The first argument is a message string; pointPage passes an empty one for its request.
        examineNormal("加载中...", id);
    }

    /**
     * Tags the request with URL_EXAMINENORMAL_URL_ID so that TaskJobHttpCallback.onSuccess can
     * tell this reply from the point-info one.
     */
    private void examineNormal(String msg, String id) {
        new OkDyjDataLoad().examineNormal(new OkJobHttp<>(msg, this, Constant.URL_EXAMINENORMAL_URL_ID, new TaskJobHttpCallback(), messageCommonParser), id);
    }

    protected void onResume() {
        super.onResume();
    }


    /**
     * A new instance is made for each request. onSuccess handles only the submit reply and
     * onFinish handles only the point-info reply, each matched by request id.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {

        public <T> void onSuccess(int requestType, T t, Exception e) {
            if (requestType == Constant.URL_EXAMINENORMAL_URL_ID) {
                BaseMessage baseMessage = (BaseMessage) t;
                if (baseMessage != null) {
                    // Code 1 means the submit was accepted, and the screen closes. Any other code
                    // shows the server message if there is one, or shows nothing.
                    if (baseMessage.code == 1) {
                        finish();
                        return;
                    } else if (!TextUtils.isEmpty(baseMessage.msg)) {
                        Toast.makeText(mContext, baseMessage.msg, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only when the submit reply is null.
                Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        }

        public <T> void onCacheSuccess(int requestType, T t, Exception e) {
        }

        public <T> void onEtagSuccess(int requestType, T t, Exception e) {
        }

        /**
         * Left empty, so failures get no handling in this callback.
         */
        public void onFailure(int requestType, int statusCode, Throwable e) {
        }

        public void onFinish(int requestType) {
            // The info payload is read from commonParser.t, the parser field shared with
            // pointPage, since onFinish receives no result object.
            if (requestType == Constant.URL_HIDTASKPOINT_INFO_ID) {
                HidInspPointInfo infoBean = (HidInspPointInfo) commonParser.t;
                // Leaves the loading view at once; the branches below choose between
                // SuccessCallback and ErrorCallback.
                loadService.showSuccess();
                if (infoBean != null) {
                    if (infoBean.code == 1) {
                        loadService.showCallback(SuccessCallback.class);
                        beanData = infoBean.data;

                        text_main_home_item_yhmc.setText(beanData.content);

                        // State 1 (passed): hides the pass/fail toggle and the context area, and
                        // shows a "合格" badge. The badge background must be a GradientDrawable, or
                        // the cast below throws.
                        if (beanData.taskPointState == 1) {
                            relative_yhpc_hg_bhg.setVisibility(View.GONE);
                            frame_context.setVisibility(View.GONE);
                            text_main_home_item_zt.setText("合格");
                            ((GradientDrawable) text_main_home_item_zt.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.color_ffe5fbf4));
                            text_main_home_item_zt.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0fb37c));
                            frame_hg_pcrw_cqjc_details.setVisibility(View.GONE);
                            text_hg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                            text_bhg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
                            text_hg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_details_icon_2);
                            text_bhg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_bhg_details_icon_1);

                        } else if (beanData.taskPointState == 2) {
                            // State 2 (failed): hides the toggle, shows a "不合格" badge and embeds
                            // RCRWCQJCDBHGetailsFragment with the point's rectifyInfo under tag
                            // "One".
                            relative_yhpc_hg_bhg.setVisibility(View.GONE);
                            text_hg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3384F3));
                            text_bhg_pcrw_cqjc_details.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                            text_hg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_details_icon_1);
                            text_bhg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_bhg_details_icon_2);

                            frame_context.setVisibility(View.GONE);
                            text_main_home_item_zt.setText("不合格");
                            ((GradientDrawable) text_main_home_item_zt.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.color_fffceae6));
                            text_main_home_item_zt.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF4C25));
                            frame_hg_pcrw_cqjc_details.setVisibility(View.VISIBLE);
                            // commitAllowingStateLoss lets the replace go ahead even if the reply
                            // arrives after the activity has saved its state.
                            getSupportFragmentManager().beginTransaction().replace(R.id.frame_hg_pcrw_cqjc_details, RCRWCQJCDBHGetailsFragment.newInstance(orgId, beanData.rectifyInfo), "One").commitAllowingStateLoss();

                        } else {
                            // Any other state counts as not yet inspected. It shows the toggle and
                            // embeds RCRWCQJCDetailsFragment with the whole beanData under tag
                            // "One", which is the fragment the submit button looks up.
                            relative_yhpc_hg_bhg.setVisibility(View.VISIBLE);
                            ((GradientDrawable) text_main_home_item_zt.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.color_fffff2e3));
                            text_main_home_item_zt.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffae4c));
                            text_hg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_details_icon_1);
                            text_bhg_pcrw_cqjc_details.setBackgroundResource(R.drawable.pcrw_cqjc_bhg_details_icon_2);
                            frame_context.setVisibility(View.VISIBLE);
                            frame_hg_pcrw_cqjc_details.setVisibility(View.VISIBLE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.frame_hg_pcrw_cqjc_details, RCRWCQJCDetailsFragment.newInstance(orgId, beanData), "One").commitAllowingStateLoss();
                            text_main_home_item_zt.setText("未排查");


                        }

                        //一级
                        if ("1".equals(beanData.level)) {
                            // Level "1" is shown as a major hazard and "2" as a general one. Any
                            // other level leaves the text view as it is in the layout.
                            text_main_home_item_yh.setText("重大隐患");
                            text_main_home_item_yh.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF4C25));
                            text_main_home_item_yh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
                        } else if ("2".equals(beanData.level)) {   //二级
                            text_main_home_item_yh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
                            text_main_home_item_yh.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffae4c));
                            text_main_home_item_yh.setText("一般隐患");
                        }


                        // Each of the four detail rows is hidden when its field is null or empty,
                        // because TextUtils.isEmpty covers both.
                        if (!TextUtils.isEmpty(beanData.content)) {
                            linear_pcrw_cqjc_details_1.setVisibility(View.VISIBLE);
                            text_pcrw_cqjc_details_content.setText(beanData.content);
                        } else {
                            linear_pcrw_cqjc_details_1.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(beanData.discription)) {
                            linear_pcrw_cqjc_details_2.setVisibility(View.VISIBLE);
                            text_pcrw_cqjc_details_discription.setText(beanData.discription);
                        } else {
                            linear_pcrw_cqjc_details_2.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(beanData.source)) {
                            linear_pcrw_cqjc_details_3.setVisibility(View.VISIBLE);
                            text_pcrw_cqjc_details_source.setText(beanData.source);

                        } else {
                            linear_pcrw_cqjc_details_3.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(beanData.repeatType)) {
                            linear_pcrw_cqjc_details_4.setVisibility(View.VISIBLE);
                            // Codes 1 to 6 map to day, week, month, quarter, half year and year;
                            // for example "3" shows "月". Any other non-empty code keeps the row
                            // visible with its previous text.
                            if ("1".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("日");
                            } else if ("2".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("周");
                            } else if ("3".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("月");
                            } else if ("4".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("季");
                            } else if ("5".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("半年");
                            } else if ("6".equals(beanData.repeatType)) {
                                text_pcrw_cqjc_details_repeatType.setText("年");
                            }
                        } else {
                            linear_pcrw_cqjc_details_4.setVisibility(View.GONE);
                        }
                        // Returning here skips the ErrorCallback below, which is meant only for a
                        // failed load.
                        return;
                    } else if (!TextUtils.isEmpty(infoBean.msg)) {
                        Toast.makeText(mContext, infoBean.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                // Reached when the reply is null or its code is not 1, after any toast above.
                loadService.showCallback(ErrorCallback.class);
            }
        }
    }


    /**
     * Returns null for a missing or empty list or when pos is at or past the end. For example,
     * with 3 entries, pos 2 gives the last entry and pos 3 gives null.
     */
    public PointPage.DataBean.ListBean getListBean(int pos) {
        if (data == null || data.size() == 0) {
            return null;
        }
        if (data.size() > pos) {
            return data.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no list entry was found, so no request is sent and onFinish never runs.
     */
    private void pointPage() {
        if (listBean == null) {
            return;
        }
        // Sends an empty message string and the chosen entry's id; the reply is handled in
        // TaskJobHttpCallback.onFinish under URL_HIDTASKPOINT_INFO_ID.
        new OkDyjDataLoad().hid_task_point_info(new OkJobHttp<>("", this, Constant.URL_HIDTASKPOINT_INFO_ID, new TaskJobHttpCallback(), commonParser), listBean.id);
    }

}
