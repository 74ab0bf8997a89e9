/*
 * Shows a paged list of violation-learning or credit-repair records for one organisation, chosen
 * by the jumpType extra, and sends taps on a record to payment, study, photo or signature screens.
 * initData stores orgId and adId in the "IllegalLearningActivity" preference file, and requestData
 * reads them back from there, along with ids from two other preference files, to pick one of three
 * server calls. Responses come back through the onSuccess, onFail and onFailure callbacks, keyed
 * by a request number: 1 is the record list and 3 is the price and balance. The inner adapter
 * draws each record's status from its checkMark, finishMark and spotCheckMark values.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.DailyPriceBean;
import com.garsalix.drivertransport.bean.IllegalLearningitemBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 违章学习
 */
public class IllegalLearningActivity extends TwoBaseAty {

    ImageView img_illegalback;
    TextView tv_illegal;
    LRecyclerView lv_illegal;
    View empty_view;
    TextView tv_illegal1;
    TextView title;
    private IllegalLearningApt illegalLearningApt;
    /**
     * Row offset of the first record in the page being requested. It starts at 1 and moves by
     * pageSize, so pages start at 1, 11, 21 and so on; it is not a page number.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Organisation id from the launching intent. getVioPrice sends this field, while requestData
     * reads its own copy from preferences.
     */
    private String orgId;
    /**
     * Which list the screen shows: "homeFgt" is the paged violation-learning list, and "dish" or
     * any other value loads a single credit-repair lookup. The extras must carry it, since it is
     * compared with equals throughout.
     */
    private String jumpType;
    /**
     * Price and balance from the request-3 response, passed on to the payment screen. Both stay 0
     * until that response arrives.
     */
    private float vtPirce;
    private float balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_learning;
    }

    /**
     * Handles the two clickable views of the layout by id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_illegalback) {
            // Leaving by the back image clears the stored orgId and adId, as onBackPressed does,
            // so a later launch does not read old ids.
            SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
            finish();
        } else if (i == R.id.tv_illegal1) {
            // Ignores a repeated tap within the fast-click window of Utils, so the apply screen
            // opens only once.
            if (Utils.isFastClicker()) {
                return;
            }
            // The ids come from preferences rather than from fields; jumpType tells the next
            // screen which flow it belongs to.
            SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
            String orgId = sp.getString("orgId", "");
            String adId = sp.getString("adId", "");
            Bundle bundle = new Bundle();
            bundle.putString("adId", adId);
            bundle.putString("orgId", orgId);
            bundle.putString("jumpType", jumpType);
            startActivity(TypesofViolationTrainingActivity.class, bundle);
        }
    }

    /**
     * Binds views and reads the launch extras, then saves orgId and adId for requestData and sets
     * titles by jumpType. It then issues the first load and wires up the list.
     */
    @Override
    public void initData() {
        img_illegalback = ((ImageView) findViewById(R.id.img_illegalback));
        tv_illegal = ((TextView) findViewById(R.id.tv_illegal));
        lv_illegal = ((LRecyclerView) findViewById(R.id.lv_illegal));
        empty_view = (findViewById(R.id.empty_view));
        tv_illegal1 = ((TextView) findViewById(R.id.tv_illegal1));
        title = findViewById(R.id.title);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();

        orgId = bundle.getString("orgId");

        String adId = bundle.getString("adId");

        String orgName = bundle.getString("orgName");

        jumpType = bundle.getString("jumpType");

        tv_illegal.setText(orgName);

        // commit writes synchronously, so requestData, called a few lines below through
        // initCompany, already sees these values.
        SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("orgId", orgId);
        edit.putString("adId", adId);
        edit.commit();

        // Only the homeFgt flow forces the apply button visible here. In the other flows onSuccess
        // shows or hides it depending on whether any record came back.
        if (jumpType.equals("homeFgt")) {
            tv_illegal1.setVisibility(View.VISIBLE);
            title.setText("违章学习列表");
            tv_illegal1.setText("申请违章培训");
        } else {
            title.setText("信用修复");
            tv_illegal1.setText("申请");
        }

        // initCompany runs before initUi, so the list's listeners are not yet registered when it
        // calls refresh.
        initCompany();

        initUi();
    }


    /**
     * Request code and permission set asked for when an item is tapped without storage write
     * permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Sets up a vertical list wrapped in LRecyclerViewAdapter, which supplies the loading footer.
     * It also registers the refresh, load-more, empty-view and item-click handlers.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_illegal.setLayoutManager(layoutManager);

        illegalLearningApt = new IllegalLearningApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(illegalLearningApt);
        lv_illegal.setAdapter(lRecyclerViewAdapter);

        lv_illegal.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_illegal.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_illegal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts at the first row, so onSuccess replaces the list
                // instead of appending to it.
                firstIndex = 1;
                requestData();
            }
        });

        lv_illegal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page's first row, for example from 1 to 11 with pageSize 10.
                // listRequestFailed steps it back if the load fails.
                firstIndex += pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder retries by starting a refresh.
                lv_illegal.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // Check if we have write permission
                int permission = ActivityCompat.checkSelfPermission(IllegalLearningActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Without write permission the tap only asks for the storage and camera
                // permissions. The record is not opened, and the user has to tap again once
                // permission is granted.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(
                            IllegalLearningActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE
                    );
                } else {
                    // position indexes the adapter's data list directly; sn identifies the record
                    // for either next screen.
                    int sn = illegalLearningApt.getDataList().get(position).getSn();
                    int payMark = illegalLearningApt.getDataList().get(position).getPayMark();
                    // payMark 0 goes to the payment screen with the price and balance fetched by
                    // getVioPrice and an empty plate number. Any other value opens the study
                    // screen, which receives sn under the key uvtSn.
                    if (payMark == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putFloat("vtPirce", vtPirce);
                        bundle.putFloat("balance", balance);
                        bundle.putString("plateNo", "");
                        bundle.putInt("sn", sn);
                        bundle.putString("jumpType", jumpType);
                        startActivity(IllegalOrgCoursePaymentActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("uvtSn", sn);
                        bundle.putString("jumpType", jumpType);
                        startActivity(SubIllegalLearningActivity.class, bundle);
                    }
                }
            }
        });
        // Starts the refresh now that the listeners above are in place.
        lv_illegal.refresh();
    }

    /**
     * Shows the refresh indicator and issues the first list and price requests. The direct
     * requestData call is what loads the data here, because the refresh listener is only
     * registered later in initUi.
     */
    private void initCompany() {
        lv_illegal.refresh();
        requestData();
    }

    /**
     * System back clears the same preference file as the back image before closing.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        super.onBackPressed();
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        super.onFail(code, json, data, msg, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // Example: after load-more moved firstIndex from 11 to 21, a failure returns it to 11. The
        // first page, 1, is never reduced.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        // Zero tells the list that no rows arrived, which ends its spinner.
        lv_illegal.refreshComplete(0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int i) {
        if (i == 1) {
            IllegalLearningitemBean bean = JSON.parseObject(result, IllegalLearningitemBean.class);
            // In the credit-repair flows the apply button shows only while the result holds no
            // records.
            if (!jumpType.equals("homeFgt")) {
                if (bean != null && bean.getRows() != null && bean.getRows().size() > 0) {
                    tv_illegal1.setVisibility(View.GONE);
                } else {
                    tv_illegal1.setVisibility(View.VISIBLE);
                }
            }
            if (bean != null) {
                try {
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        lv_illegal.setVisibility(View.VISIBLE);
                        // On the first page the adapter's rows are replaced; later pages are
                        // appended.
                        if (firstIndex == 1) {
                            illegalLearningApt.clear();
                            illegalLearningApt.setDataList(bean.getRows());
                        } else {
                            illegalLearningApt.addAll(bean.getRows());
                        }

                        // A short page, for example 7 rows with pageSize 10, means the server has
                        // nothing more, so load-more is turned off.
                        if (bean.getRows().size() < pageSize) {
                            lv_illegal.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the placeholder and clears old rows; an empty
                        // later page only stops load-more.
                        if (firstIndex == 1) {
                            lv_illegal.setEmptyView(empty_view);
                            illegalLearningApt.clear();
                        } else {
                            lv_illegal.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the indicator with the number of rows received, or 0 when rows is null,
                // then redraws the list.
                lv_illegal.refreshComplete(bean.getRows() != null ? bean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        } else if (i == 3) {
            // Request 3 is the price response. balance and vtPirce are kept for the payment screen
            // opened from an item tap.
            DailyPriceBean vioPrice = JSON.parseObject(result, DailyPriceBean.class);
            DailyPriceBean.DataBean data = vioPrice.getData();
            balance = data.getBalance();
            vtPirce = data.getVtPirce();
        }
        super.onSuccess(result, call, response, i);
    }

    @Override
    protected void onResume() {
        // Reloads the list and the price each time the activity resumes.
        lv_illegal.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void requestData() {
        // orgId and adId come from the preferences initData filled. The other two files supply the
        // credit-repair ids, which default to an empty string.
        SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        String adId = sp.getString("adId", "");

        SharedPreferences spdic = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", MODE_PRIVATE);
        String discreditId = spdic.getString("discreditId", "");

        SharedPreferences spdic1 = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", MODE_PRIVATE);
        String scoreEducId = spdic1.getString("scoreEducId", "");

        // With no logged-in user data nothing is requested, not even the price; the list keeps
        // its current state and only its refresh indicator ends.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            lv_illegal.refreshComplete(0);
            return;
        }
        String userId = dataBean.getUserId();

        // Only homeFgt is paged with firstIndex and pageSize. "dish" looks up by discreditId and
        // every other jumpType by scoreEducId, each passing an empty string for the unused id.
        if (jumpType.equals("homeFgt")) {
            new Login().getIllegalData(adId, orgId, userId, firstIndex, pageSize, this, 1);
        } else if (jumpType.equals("dish")) {
            new Login().vioTrainFindById(discreditId, "", this, 1);
        } else {
            new Login().vioTrainFindById("", scoreEducId, this, 1);
        }

        getVioPrice();
    }


    /**
     * Requests the user's violation-training price and balance under request number 3, using the
     * orgId field. It is only reached from requestData, after the check for a logged-in user has
     * passed.
     */
    private void getVioPrice() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getUserViolationtraining(orgId, userId, this, 3);
    }


    /**
     * Binds one record per row; its status fields choose which icons, labels and click targets
     * appear.
     */
    public class IllegalLearningApt extends ListBaseAdapter<IllegalLearningitemBean.RowsBean> {

        protected Context context = null;
        /**
         * Formatted date of the row bound most recently; every bind overwrites it.
         */
        protected String datestr;

        public IllegalLearningApt(Context adapterContext) {
            super(adapterContext);
            context = adapterContext;
        }

        @Override
        public int getLayoutId() {
            return R.layout.illegal_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position1) {

            TextView tv_illegal = holder.getView(R.id.tv_illegal);
            TextView tv_illegal1 = holder.getView(R.id.tv_illegal1);
            TextView tv_illegal2 = holder.getView(R.id.tv_illegal2);
            TextView tv_illegal3 = holder.getView(R.id.tv_illegal3);

            ImageView img_illegal = holder.getView(R.id.img_illegal);

            ImageView img_illegal1 = holder.getView(R.id.img_illegal1);
            ImageView img_illegal2 = holder.getView(R.id.img_illegal2);

            ImageView img_illegal3 = holder.getView(R.id.img_illegal3);

            long creationDate = getDataList().get(position1).getCreationDate();
            // creationDate is in epoch milliseconds, and 0 or less leaves the title empty.
            // Otherwise the title is the date in year-month-day form followed by a label for the
            // flow.
            if (creationDate > 0) {
                Date date = new Date(creationDate);
                SimpleDateFormat formatter = null;
                try {
                    formatter = new SimpleDateFormat("yyyy年MM月dd日");
                    datestr = formatter.format(date);
                    if (jumpType.equals("homeFgt")) {
                        tv_illegal.setText(datestr + "违章学习");
                    } else {
                        tv_illegal.setText(datestr + "信用修复学习");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_illegal.setText("");
            }
            int checkMark = getDataList().get(position1).getCheckMark();
            int finishMark = getDataList().get(position1).getFinishMark();
            // checkMark 2 and 1 draw the same row except for the image in img_illegal2. Each has a
            // photo link, a view-signature button carrying the saved signPicUrl, and the same main
            // and step icons.
            if (checkMark == 2) {
                tv_illegal2.setVisibility(View.VISIBLE);
                tv_illegal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the photo screen for this record's sn.
                        int sn = getDataList().get(position1).getSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        startActivity(LearnphotoActivity.class, bundle);
                    }
                });
                tv_illegal1.setVisibility(View.VISIBLE);
                tv_illegal1.setText("查看签名");
                img_illegal.setImageResource(R.mipmap.bj_11);

                img_illegal2.setVisibility(View.VISIBLE);
                img_illegal2.setImageResource(R.mipmap.bj_21);
                img_illegal1.setVisibility(View.VISIBLE);
                img_illegal1.setImageResource(R.mipmap.bj_111);

                tv_illegal1.setOnClickListener(new View.OnClickListener() { //查看签名
                    @Override
                    public void onClick(View v) {
                        // Uses isFastDoubleClick, not isFastClicker, to drop repeated taps on the
                        // signature button.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int sn = getDataList().get(position1).getSn();
                        String signPicUrl = getDataList().get(position1).getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        bundle.putString("signPicUrl", signPicUrl);
                        startActivity(SignillegallearningActivity.class, bundle);
                    }
                });
            } else if (checkMark == 1) {
                tv_illegal2.setVisibility(View.VISIBLE);
                tv_illegal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int sn = getDataList().get(position1).getSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        startActivity(LearnphotoActivity.class, bundle);
                    }
                });
                tv_illegal1.setVisibility(View.VISIBLE);
                tv_illegal1.setText("查看签名");
                img_illegal.setImageResource(R.mipmap.bj_11);

                img_illegal2.setVisibility(View.VISIBLE);
                img_illegal2.setImageResource(R.mipmap.bj_09);
                img_illegal1.setVisibility(View.VISIBLE);
                img_illegal1.setImageResource(R.mipmap.bj_111);

                tv_illegal1.setOnClickListener(new View.OnClickListener() {//查看签名
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int sn = getDataList().get(position1).getSn();
                        String signPicUrl = getDataList().get(position1).getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        bundle.putString("signPicUrl", signPicUrl);
                        startActivity(SignillegallearningActivity.class, bundle);
                    }
                });
            } else if (checkMark == 0) {
                // With checkMark 0, finishMark 1 offers signing with an empty signPicUrl, and 2
                // offers viewing the saved signature. finishMark 0 hides the photo link, both step
                // icons and the signature button. Any other value leaves these views as they were.
                if (finishMark == 1) {
                    tv_illegal2.setVisibility(View.VISIBLE);
                    tv_illegal2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int sn = getDataList().get(position1).getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            startActivity(LearnphotoActivity.class, bundle);
                        }
                    });
                    img_illegal.setImageResource(R.mipmap.bj_11);
                    img_illegal2.setVisibility(View.VISIBLE);
                    img_illegal2.setImageResource(R.mipmap.bj_03);
                    img_illegal1.setVisibility(View.VISIBLE);
                    img_illegal1.setImageResource(R.mipmap.bj_112);
                    tv_illegal1.setVisibility(View.VISIBLE);
                    tv_illegal1.setText("签名");
                    tv_illegal1.setOnClickListener(new View.OnClickListener() { //签名
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int sn = getDataList().get(position1).getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            startActivity(SignillegallearningActivity.class, bundle);
                        }
                    });
                } else if (finishMark == 2) {
                    tv_illegal2.setVisibility(View.VISIBLE);
                    tv_illegal2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int sn = getDataList().get(position1).getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            startActivity(LearnphotoActivity.class, bundle);
                        }
                    });

                    img_illegal.setImageResource(R.mipmap.bj_11);
                    img_illegal2.setVisibility(View.VISIBLE);
                    img_illegal2.setImageResource(R.mipmap.bj_03);

                    img_illegal1.setVisibility(View.VISIBLE);
                    img_illegal1.setImageResource(R.mipmap.bj_111);

                    tv_illegal1.setVisibility(View.VISIBLE);
                    tv_illegal1.setText("查看签名");
                    tv_illegal1.setOnClickListener(new View.OnClickListener() {  //查看签名
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int sn = getDataList().get(position1).getSn();
                            String signPicUrl = getDataList().get(position1).getSignPicUrl();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", signPicUrl);
                            startActivity(SignillegallearningActivity.class, bundle);
                        }
                    });
                } else if (finishMark == 0) {
                    tv_illegal2.setVisibility(View.GONE);
                    img_illegal.setImageResource(R.mipmap.bj_23);
                    img_illegal2.setVisibility(View.GONE);
                    img_illegal1.setVisibility(View.GONE);
                    tv_illegal1.setVisibility(View.GONE);
                }
            }

            // spotCheckMark 1 and 2 show different badges in img_illegal3; any other value hides
            // it.
            int spotCheckMark = getDataList().get(position1).getSpotCheckMark();
            if (spotCheckMark == 1) {
                img_illegal3.setVisibility(View.VISIBLE);
                img_illegal3.setImageResource(R.mipmap.bj_07);
            } else if (spotCheckMark == 2) {
                img_illegal3.setVisibility(View.VISIBLE);
                img_illegal3.setImageResource(R.mipmap.bj_19);
            } else {
                img_illegal3.setVisibility(View.GONE);
            }

            // The description label depends on the flow, and a null violationDesc shows the label
            // alone.
            String violationDesc = getDataList().get(position1).getViolationDesc();
            if (jumpType.equals("homeFgt")) {
                if (violationDesc == null) {
                    SpannableString text = new SpannableString("违章描述: ");
                    // Bolds characters 0 to 4, which are the four-character label and its colon.
                    text.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_illegal3.setText(text);
                } else {
                    String str = "违章描述: " + violationDesc;
                    SpannableString spanString = new SpannableString(str);
                    // 前5个字符加粗
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_illegal3.setText(spanString);
                }
            } else {
                if (violationDesc == null) {
                    SpannableString text = new SpannableString("失信行为描述: ");
                    // Bolds the first five characters of this label.
                    text.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_illegal3.setText(text);
                } else {
                    String str = "失信行为描述: " + violationDesc;
                    SpannableString spanString = new SpannableString(str);
                    // 前5个字符加粗
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_illegal3.setText(spanString);
                }
            }
        }
    }
}
