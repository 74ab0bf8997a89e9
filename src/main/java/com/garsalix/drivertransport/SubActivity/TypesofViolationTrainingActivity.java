/*
 * Lists the violation-training types an organisation offers and lets the user apply for one with a
 * vehicle plate. requestData reads orgId and jumpType from the intent and caches orgId in a
 * private preferences file. It then fires a price-and-balance request tagged 3 and a type-list
 * request tagged 1, and onSuccess dispatches on that tag. Tapping a type calls plateNumber, which
 * fetches the user's vehicles for the organisation and opens either a plate picker popup or a
 * manual plate entry popup. The popups' confirm buttons choose the route: a direct add when
 * checkResult is true, a free application picked by jumpType when the stored price is zero, or the
 * payment screen when it is positive. The selected plate, price and balance move between these
 * callbacks through SharedPreferences files rather than fields.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CarBean;
import com.garsalix.drivertransport.bean.DailyPriceBean;
import com.garsalix.drivertransport.bean.IllegalLearningPaymentBean;
import com.garsalix.drivertransport.bean.TrainingIndvPriceFindBean;
import com.garsalix.drivertransport.bean.TypesofViolationBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 类 名: TypesofViolationTrainingActivity
 * 功 能: 违章培训种类申请
 *
 */
public class TypesofViolationTrainingActivity extends TwoBaseAty {
    ImageView img_illegalback;
    View empty_view;
    TextView tv_title;
    /**
     * Organisation id from the intent extras; it is also written to the
     * "TypesofViolationTrainingActivity" preferences so the row and Apply click handlers can read
     * it back.
     */
    private String orgId;
    ListView lv_typesof;
    /**
     * Read from the "StaticData" preferences with default 0 and sent as a string with the
     * type-list request.
     */
    private int ftId;
    private EditText ed_car;
    private EditText ed_id;
    /**
     * Plate picker popup; the confirm handler dismisses it before applying, and onDestroy
     * dismisses it too.
     */
    private PopupWindow mPlatoPopWindow;
    /**
     * Manual plate entry popup, shown when the user has no vehicle under this organisation.
     */
    private PopupWindow mNoPopWindow;
    private IllegalLearningApt illegalLearningApt;
    /**
     * Set by what-4 responses and reset to false when the request with id 4 fails; when true, the
     * confirm handlers apply directly and skip every price check.
     */
    private boolean checkResult;
    /**
     * From the intent; "homeFgt" picks the training title, any other value the credit repair
     * title, and on the free route "homeFgt", "dish" and "eduList" each select a different
     * application call.
     */
    private String jumpType;
    /**
     * True only when a what-5 response holds at least one row.
     */
    private boolean buyMember;
    /**
     * Backing list shared with illegalLearningApt, so clearing it in onSuccess also empties the
     * adapter's data.
     */
    ArrayList<TypesofViolationBean.RowsBean> typesoflist = new ArrayList<>();
    /**
     * Vehicles filtered to the current orgId; the same list backs subtypeCarApt, whose bind code
     * reads plates from it by position.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    private SubtypeCarApt subtypeCarApt;
    @Override
    public int getLayoutId() {
        return R.layout.activity_typesof_violation_training;
    }

    /**
     * Only the back icon is handled; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_illegalback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_illegalback = findViewById(R.id.img_illegalback);
        tv_title = findViewById(R.id.tv_title);
        lv_typesof = findViewById(R.id.lv_typesof);
        empty_view = findViewById(R.id.empty_view);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        SharedPreferences sp = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        ftId = sp.getInt("ftId", 0);
        // A row click and each row's Apply button both lead to plateNumber with the type's sn; the
        // fast-click check drops repeated taps.
        lv_typesof.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.isFastClicker()){
                    return;
                }
                // orgId is read back from preferences rather than the field; requestData writes
                // the field's value there.
                SharedPreferences sp = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                int sn = illegalLearningApt.getItem(position).getSn();
                String orgId = sp.getString("orgId", "");
                plateNumber(orgId,sn);
            }
        });
    }

    /**
     * Runs on every onResume, so coming back to this screen reloads the price data and the type
     * list. The intent extras must hold orgId and jumpType, because jumpType is compared with
     * equals right away.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
         orgId = bundle.getString("orgId");
        bundle.getString("adId");
        jumpType = bundle.getString("jumpType");
        if (jumpType.equals("homeFgt")) {
            tv_title.setText("申请违章培训种类");
        } else {
            tv_title.setText("申请信用修复");
        }
        // Caches orgId for the click handlers; commit writes synchronously, so the value is
        // readable before any click.
        SharedPreferences sp = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("orgId", orgId);
        edit.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login=new Login();
        // Price and balance request, handled in the what-3 branch; it is sent before the list
        // request and shows no loading dialog.
        login.getUserViolationtraining(orgId, userId, TypesofViolationTrainingActivity.this, 3);
        // Only the list request shows the loading dialog, and the what-1 branch dismisses it.
        showLoadingDialog("");
        login.getIllegalTypeData(orgId,ftId+"", 1, TypesofViolationTrainingActivity.this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this whole file drops orgId, balance and vtPirce, so values stored during one
        // visit never reach the next instance.
        SharedPreferences sp = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        // Both popups are dismissed so neither outlives the activity.
        if (mPlatoPopWindow!=null){
            mPlatoPopWindow.dismiss();
        }
        if (mNoPopWindow!=null){
            mNoPopWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int what) {
        super.onSuccess(data, call, response, what);
        if (what == 1) {
          dismissLoadingDialog();
            TypesofViolationBean violationBean = JSON.parseObject(data, TypesofViolationBean.class);
            List<TypesofViolationBean.RowsBean> rows = violationBean.getRows();
            // The list is cleared before the empty check, so an empty response also empties the
            // list shared with any earlier adapter.
            typesoflist.clear();
            // An empty result shows empty_view and removes the adapter, so rows can no longer be
            // clicked.
            if (rows.size() == 0) {
                lv_typesof.setEmptyView(empty_view);
                lv_typesof.setAdapter(null);
            } else {
                typesoflist.addAll(rows);
                // A new adapter is built on each load, over the same typesoflist.
                illegalLearningApt = new IllegalLearningApt(this, typesoflist);
                lv_typesof.setAdapter(illegalLearningApt);
            }
        } else if (what == 2) {
           // Every application call in this file uses code 2, so all routes end here. The
           // response's data integer is passed on as uvtSn, jumpType is fixed to "homeFgt", and
           // this screen finishes.
           showToast("申请成功");
            dismissLoadingDialog();
            IllegalLearningPaymentBean payment = JSON.parseObject(data, IllegalLearningPaymentBean.class);
            Integer uvtSn = payment.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("uvtSn", uvtSn);
            bundle.putString("jumpType","homeFgt");
            startActivity(SubIllegalLearningActivity.class, bundle);
            finish();
        } else if (what == 3) {
            // Stored in preferences rather than fields, because the popup handlers use
            // contains("vtPirce") to tell "not loaded yet" apart from a real zero price.
            DailyPriceBean dailyPrice = JSON.parseObject(data, DailyPriceBean.class);
            DailyPriceBean.DataBean dailyPriceData = dailyPrice.getData();
            float balance = dailyPriceData.getBalance();
            float vtPirce = dailyPriceData.getVtPirce();
            SharedPreferences sp = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putFloat("balance", balance);
            edit.putFloat("vtPirce", vtPirce);
            edit.commit();
        } else if (what == 4) {
            UserVipCheckBean vipCheck = JSON.parseObject(data, UserVipCheckBean.class);
            // Any later what-4 response overwrites this; the confirm handlers read it at tap time.
            checkResult = vipCheck.isResult();
        } else if (what ==5) {
            TrainingIndvPriceFindBean trainingIndvPrice = JSON.parseObject(data, TrainingIndvPriceFindBean.class);
            List<TrainingIndvPriceFindBean.RowsBean> rows = trainingIndvPrice.getRows();
            // A null row list and an empty one both give false.
            if (rows!=null &&rows.size()>0){
                buyMember=true;
            }else{
                buyMember=false;
            }
        }
    }

    @Override
    public void onFail(int what, String error_code, String error, String msg, int id) {
        super.onFail(what, error_code, error, msg, id);
        if (id==4){
            checkResult=false;
        }else{
            HelpUtil.showTiShiDialog(this, msg);
        }
    }

    /**
     * Fetches every vehicle of the user and keeps those whose orgId equals the given one. It opens
     * the picker when any vehicle matches, and the manual entry popup otherwise. For example, rows
     * for orgs A, B and A with orgId A give a two-car picker with the first car preselected, while
     * rows only for B give manual entry.
     */
    private void plateNumber(final String orgId, final int sn) {
        //根据id获取车辆信息
        String userId = UserManger.getUserInfo().getData().getUserId();
        OkGoUtil.getInstance();
        GetRequest tag = OkGoUtil.get(AppInterfaceConfig.BASE_URL + "sys/vehicleOrg/getVehicles/" + userId)
                .tag(this);
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                List<CarBean.RowsBean> rows = carBean.getRows();
                if (rows.size()==0){
                    shownoPlatoPopwindow(sn, orgId);
                }else{
                    carList.clear();
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getOrgId().equals(orgId)){
                            carList.add(rows.get(i));
                        }
                    }
                    if (carList.size()==0){
                        shownoPlatoPopwindow(sn, orgId);
                    }else{
                        // The first match is preselected; binding that row writes its plate to
                        // "MessageEvent12", so confirming without touching anything uses that
                        // plate.
                        carList.get(0).setChecked(true);
                        subtypeCarApt = new SubtypeCarApt(TypesofViolationTrainingActivity.this, carList, R.layout.car_item_layout);
                        if (subtypeCarApt!=null&&subtypeCarApt.getCount() != 0) {
                            //弹出车辆列表popwindow
                            showPlatoPopwindow(sn, orgId);

                        } else {
                            //弹出手动输入车牌号popwindow
                            shownoPlatoPopwindow(sn, orgId);
                        }
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only a toast is shown and no popup opens.
                showToast("获取车辆信息失败");
            }
        });
    }

    /**
     * Clears "MessageEvent12" first so a plate chosen in an earlier popup cannot carry into this
     * one; binding the preselected row then writes the current plate there.
     */
    private void showPlatoPopwindow(final int sn,final String orgId) {
        SharedPreferences sp = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        View rootView = LayoutInflater.from(TypesofViolationTrainingActivity.this).inflate(R.layout.typesofviolation_popwindow, null);
        mPlatoPopWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout car_re2 = rootView.findViewById(R.id.car_re2);
        ListView lv_car = rootView.findViewById(R.id.lv_car1);
       lv_car.setAdapter(subtypeCarApt);
        // The container height in pixels grows with the car count and stops growing after three
        // cars: 1 gives 150, 2 gives 300, 3 gives 430 and more give 580, so longer lists scroll
        // inside a fixed box.
        if (subtypeCarApt.getCount() == 1) {
            ViewGroup.LayoutParams linearParams = car_re2.getLayoutParams();
            linearParams.height = 150;
            car_re2.setLayoutParams(linearParams);
        } else if (subtypeCarApt.getCount() == 2) {
            ViewGroup.LayoutParams linearParams = car_re2.getLayoutParams();
            linearParams.height = 300;
            car_re2.setLayoutParams(linearParams);
        } else if (subtypeCarApt.getCount() == 3) {
            ViewGroup.LayoutParams linearParams = car_re2.getLayoutParams();
            linearParams.height = 430;
            car_re2.setLayoutParams(linearParams);
        } else if (subtypeCarApt.getCount() > 3) {
            ViewGroup.LayoutParams linearParams = car_re2.getLayoutParams();
            linearParams.height = 580;
            car_re2.setLayoutParams(linearParams);
        }
        mPlatoPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = rootView.findViewById(R.id.tv_two_sure);
        ImageView img_gone = rootView.findViewById(R.id.img_gone);
        // ed_car is a field because SubtypeCarApt's bind code clears it and attaches watchers to
        // it; it is replaced each time this popup is built.
        ed_car = rootView.findViewById(R.id.ed_car);
        // The cursor is shown on the first touch; returning false keeps normal focus and editing.
        ed_car.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_car.setCursorVisible(true);
                }
                return false;
            }
        });
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
                String plateNo = sp.getString("plateNo", "");
                String userId = UserManger.getUserInfo().getData().getUserId();
                String stringCar = ed_car.getText().toString().trim();
               SharedPreferences sharedPreferences = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                // These are only there once the price response (what 3) has been stored; until
                // then the confirm applies nothing rather than read the default 0 as free.
                float balance = sharedPreferences.getFloat("balance", 0);
                float vtPirce = sharedPreferences.getFloat("vtPirce", 0);
                Login login=new Login();
                // Typed text wins over the chip, because the watcher clears "MessageEvent12" once
                // the field is non-empty; with neither, a toast asks for a choice and the popup
                // stays open.
                if (TextUtils.isEmpty(stringCar)) {
                    if (TextUtils.isEmpty(plateNo)) {
                        Toast.makeText(TypesofViolationTrainingActivity.this, "请选中车牌号", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mPlatoPopWindow.dismiss();
                            // Routes are tried in order: checkResult, then no stored price, then a
                            // price of zero, then a price above zero; a negative price matches
                            // none and only dismisses the popup.
                            if (checkResult) {
                                login.userViolationTrainingAdd(userId, orgId, plateNo, sn, TypesofViolationTrainingActivity.this, 2);
                            } else if (!sharedPreferences.contains("vtPirce")) {
                                return;
                            } else if (vtPirce==0){
                                showLoadingDialog("");
                                // Free route: the extra fields come from other screens' preference
                                // files and default to empty when those screens stored nothing;
                                // jumpType picks which of three application calls gets them, and
                                // "homeFgt" uses none of them.
                                SharedPreferences sharedPreferences1 = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                                String discreditId = sharedPreferences1.getString("discreditId", "");
                                String discreditType = sharedPreferences1.getString("discreditType", "");
                                String depName = sharedPreferences1.getString("depName", "");
                                String discreditContent = sharedPreferences1.getString("discreditContent", "");
                                SharedPreferences sharedPreferences2 = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                                String scoreEducId = sharedPreferences2.getString("scoreEducId", "");
                                if (jumpType.equals("homeFgt")){
                                    login.getViolationtrainingPayMentApp(userId, orgId, plateNo, sn, TypesofViolationTrainingActivity.this, 2);
                                }else if (jumpType.equals("dish")){
                                    login.vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", depName, discreditType, discreditId, discreditContent, TypesofViolationTrainingActivity.this, 2);
                                }else if (jumpType.equals("eduList")){
                                    login.vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                                }
                            }else if (vtPirce > 0){
                                Bundle bundle=new Bundle();
                                bundle.putString("orgId",orgId);
                                bundle.putFloat("vtPirce",vtPirce);
                                bundle.putFloat("balance",balance);
                                bundle.putString("plateNo",plateNo);
                                bundle.putInt("sn",sn);
                                bundle.putString("jumpType",jumpType);
                                startActivity(IllegalLearningPaymentActivity.class, bundle);
                                finish();
                            }

                    }

                } else {
                    // Same routing as the chip branch, with the typed plate in place of the stored
                    // one.
                    mPlatoPopWindow.dismiss();
                        if (checkResult) {
                            login.userViolationTrainingAdd(userId, orgId, stringCar, sn, TypesofViolationTrainingActivity.this, 2);
                        } else if (!sharedPreferences.contains("vtPirce")) {
                            return;
                        } else if (vtPirce==0){
                            showLoadingDialog("");
                            SharedPreferences sharedPreferences1 = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                            String discreditId = sharedPreferences1.getString("discreditId", "");
                            String discreditType = sharedPreferences1.getString("discreditType", "");
                            String depName = sharedPreferences1.getString("depName", "");
                            String discreditContent = sharedPreferences1.getString("discreditContent", "");
                            SharedPreferences sharedPreferences2 = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                            String scoreEducId = sharedPreferences2.getString("scoreEducId", "");
                            if (jumpType.equals("homeFgt")){
                                login.getViolationtrainingPayMentApp(userId, orgId, stringCar, sn, TypesofViolationTrainingActivity.this, 2);
                            }else if (jumpType.equals("dish")){
                                login.vioTrainApplyByDiscreditId(orgId, userId, stringCar, sn + "", depName, discreditType, discreditId, discreditContent, TypesofViolationTrainingActivity.this, 2);
                            }else if (jumpType.equals("eduList")){
                                login.vioTrainApplyByScoreEducId(orgId, userId, stringCar, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                            }
                        }else if (vtPirce > 0){
                            Bundle bundle=new Bundle();
                            bundle.putString("orgId",orgId);
                            bundle.putFloat("vtPirce",vtPirce);
                            bundle.putFloat("balance",balance);
                            bundle.putString("plateNo",stringCar);
                            bundle.putInt("sn",sn);
                            bundle.putString("jumpType",jumpType);
                            startActivity(IllegalLearningPaymentActivity.class, bundle);
                            finish();
                        }

                }
                // Clears the stored plate after any route that did not return early, so the next
                // popup starts with no selection.
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
            }
        });
        // The close button dismisses the popup without applying and drops the selected plate.
        img_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlatoPopWindow.dismiss();
                SharedPreferences sp = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
            }
        });
    }

    /**
     * Manual plate entry for users with no vehicle under this organisation; its save button runs
     * the same four-way routing as the picker, using the typed plate and without touching
     * "MessageEvent12".
     */
    private void shownoPlatoPopwindow(final int sn, final String orgId) {
        View rootView = LayoutInflater.from(TypesofViolationTrainingActivity.this).inflate(R.layout.notypesofviolation_popwindowlayout, null);
        mNoPopWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ed_id = rootView.findViewById(R.id.ed_id);
        mNoPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_id.setCursorVisible(true);
                }
                return false;
            }
        });
        ImageView img_gone = rootView.findViewById(R.id.img_gone);
        // The close icon is made visible explicitly here.
        img_gone.setVisibility(View.VISIBLE);
        TextView tv_idsave = rootView.findViewById(R.id.tv_idsave);
        tv_idsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stringId = ed_id.getText().toString().trim();
                // Because the input is trimmed, whitespace-only input counts as empty; it shows a
                // toast and keeps the popup open.
                if (TextUtils.isEmpty(stringId)) {
                    showToast("车牌号不为空");
                } else {
                    mNoPopWindow.dismiss();
                    SharedPreferences sharedPreferences = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                    // Read at tap time, so a what-3 response that arrived after the popup opened
                    // is still used.
                    float balance = sharedPreferences.getFloat("balance", 0);
                    float vtPirce = sharedPreferences.getFloat("vtPirce", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    Login login = new Login();

                        if (checkResult) {
                            login.userViolationTrainingAdd(userId, orgId, stringId, sn, TypesofViolationTrainingActivity.this, 2);
                        } else if (!sharedPreferences.contains("vtPirce")) {
                            return;
                        } else if (vtPirce==0){
                            showLoadingDialog("");
                            SharedPreferences sharedPreferences1 = getSharedPreferences("BusinessSelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                            String discreditId = sharedPreferences1.getString("discreditId", "");
                            String discreditType = sharedPreferences1.getString("discreditType", "");
                            String depName = sharedPreferences1.getString("depName", "");
                            String discreditContent = sharedPreferences1.getString("discreditContent", "");
                            SharedPreferences sharedPreferences2 = getSharedPreferences("BusinessSelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                            String scoreEducId = sharedPreferences2.getString("scoreEducId", "");
                            if (jumpType.equals("homeFgt")){
                                login.getViolationtrainingPayMentApp(userId, orgId, stringId, sn, TypesofViolationTrainingActivity.this, 2);
                            }else if (jumpType.equals("dish")){
                                login.vioTrainApplyByDiscreditId(orgId, userId, stringId, sn + "", depName, discreditType, discreditId, discreditContent, TypesofViolationTrainingActivity.this, 2);
                            }else if (jumpType.equals("eduList")){
                                login.vioTrainApplyByScoreEducId(orgId, userId, stringId, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                            }
                        }else if (vtPirce > 0){
                            Bundle bundle=new Bundle();
                            bundle.putString("orgId",orgId);
                            bundle.putFloat("vtPirce",vtPirce);
                            bundle.putFloat("balance",balance);
                            bundle.putString("plateNo",stringId);
                            bundle.putInt("sn",sn);
                            bundle.putString("jumpType",jumpType);
                            startActivity(IllegalLearningPaymentActivity.class, bundle);
                            finish();
                        }

                }
            }
        });
        img_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the popup; no request is sent.
                mNoPopWindow.dismiss();
            }
        });
    }

    /**
     * Adapter over typesoflist that shows each type's name, course count and course length; each
     * row's Apply button starts the same plate flow as a row click.
     */
    public class IllegalLearningApt extends BaseAdapter {
        private LayoutInflater li;
        private Context ctx;
        private ArrayList<TypesofViolationBean.RowsBean> dataList;

        public IllegalLearningApt(Context ctx, ArrayList<TypesofViolationBean.RowsBean> dataList) {
            this.ctx = ctx;
            this.li = LayoutInflater.from(ctx);
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public TypesofViolationBean.RowsBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // ViewHolder's constructor stores itself as the view's tag, so the new instance needs
            // no variable and recycled views get it back through getTag.
            if (convertView == null) {
                convertView = View.inflate(ctx, R.layout.typesof_item_layout, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            String vttName = getItem(position).getVttName();
            int courseNo = getItem(position).getCourseNo();
            int courseLength = getItem(position).getCourseLength();
            // sn is captured on each bind, and the Apply listener is replaced on every bind, so a
            // recycled view applies for the row it now shows.
            final int sn = getItem(position).getSn();
            // A null name is shown as blank text.
            if (vttName == null) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(getItem(position).getVttName());
            }

            // Zero gives the same text as the general branch; counts get the suffix 个 and lengths
            // get 分钟, so a length of 45 shows as 45分钟.
            if (courseNo == 0) {
                holder.tv_num.setText("0个");
            } else {
                holder.tv_num.setText(getItem(position).getCourseNo() + "个");
            }
            if (courseLength == 0) {
                holder.tv_courseLength.setText("0分钟");
            } else {
                holder.tv_courseLength.setText(getItem(position).getCourseLength() + "分钟");
            }
            holder.tv_Apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()){
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                    String orgId = sp.getString("orgId", "");
                    plateNumber(orgId,sn);
                }
            });
            return convertView;
        }

        /**
         * Finds the four row views once per inflated view and attaches itself as that view's tag.
         */
        class ViewHolder {
            TextView tv_name;
            TextView tv_num;
            TextView tv_courseLength;
            TextView tv_Apply;

            public ViewHolder(View root) {
                tv_name = root.findViewById(R.id.tv_typesof);
                tv_num = root.findViewById(R.id.tv_typesof2);
                tv_courseLength = root.findViewById(R.id.tv_typesof4);
                tv_Apply = root.findViewById(R.id.tv_typesof5);
                root.setTag(this);
            }
        }
    }

    /**
     * Plate chips over carList, where each bean's checked flag marks the selection. Binding the
     * checked row publishes its plate to "MessageEvent12" for the confirm button, and typing in
     * ed_car clears that selection.
     */
    public class SubtypeCarApt extends CommonAdapter<CarBean.RowsBean> {
        private Context context;
        private List<CarBean.RowsBean> mList;
        private int index = -1;

        public SubtypeCarApt(Context context, List<CarBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, final CarBean.RowsBean bean, final int position) {
            final RadioButton tv_car = (RadioButton) holder.getView(R.id.tv_car);
            RadioGroup radio_car = (RadioGroup) holder.getView(R.id.radio_car);
            tv_car.setText(mList.get(position).getPlateNo());
            // Binding a checked row clears ed_car and writes its plate; clearing the field makes
            // the attached watchers see empty text, which they ignore.
            if (mList.get(position).isChecked()) {
                tv_car.setBackgroundResource(R.drawable.carbtnpress);
                tv_car.setTextColor(context.getResources().getColor(R.color.white_name));
                ed_car.setText("");
                SharedPreferences sp = context.getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // The plate is read from carList rather than mList; both refer to the same list
                // because this adapter is built over carList.
                edit.putString("plateNo", carList.get(position).getPlateNo());
                edit.commit();
            } else {
                tv_car.setBackgroundResource(R.drawable.carbtn);
                tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
            }
            // Each chip keeps its watcher as its tag so a rebind removes the old one; otherwise
            // every notifyDataSetChanged would add another watcher to ed_car for each row.
            Object oldWatcher = tv_car.getTag();
            if (oldWatcher instanceof TextWatcher) {
                ed_car.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text unchecks this chip on screen and clears "MessageEvent12", so
                    // the confirm uses the typed plate. The bean keeps its checked flag, so a
                    // later rebind of that row writes its plate again.
                    if (s.toString().length() > 0) {
                        tv_car.setChecked(false);
                        tv_car.setBackgroundResource(R.drawable.carbtn);
                        tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
                        SharedPreferences sp = context.getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.clear();
                        edit.commit();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            ed_car.addTextChangedListener(watcher);
            tv_car.setTag(watcher);
            radio_car.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                }
            });

            tv_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The watcher's setChecked(false) also arrives here, so only a real check goes
                    // on to the selection update.
                    if (!b) {
                        return;
                    }
                    // Single selection: only the tapped position stays checked, so tapping the
                    // second of three cars leaves false, true, false; notifyDataSetChanged then
                    // rebinds, and that row's bind writes its plate.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).setChecked(true);
                        } else {
                            mList.get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
