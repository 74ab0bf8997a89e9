package com.garsalix.drivertransport.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.DataStatisticsActivity;
import com.garsalix.drivertransport.SubActivity.EnterpriseAuditActivity;
import com.garsalix.drivertransport.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransport.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransport.SubActivity.SubBusinessManagemenSafeLearnActivity;
import com.garsalix.drivertransport.SubActivity.SubCompanyLearnActivity;
import com.garsalix.drivertransport.SubActivity.SubLearnRecordActivity;
import com.garsalix.drivertransport.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransport.adapter.MaintSecondAdapter;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.adapter.PopWindowRoleApt;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.header.WindmillHeader;
import com.garsalix.drivertransport.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransport.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransport.thematic.learning.ThematicLearnRecordActivity;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.SharePerferenceUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment: wires the host activity's views and routes taps on the specified-learning grid,
 * the learning module grid and the maintenance grid to their screens after gate checks. Per-user
 * settings are read from the "homefgt" preferences at tap time.
 */
public class HomeFgt extends TwoBaseFgt {
    TextView tv_name;

    TextView img_home12;
    private String userId;
    private String adId;
    private String idcNo;
    private String nation;
    private String address;

    TextView fgt_management;

    PtrClassicFrameLayout ptr_main;
    /**
     * The learning module gate for mark 1 reads whether this list is empty.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();

    private PopWindowApt popWindowApt;
    private PopWindowRoleApt popWindowRoleApt;
    /**
     * Copied into "StaticData" on every learning module tap.
     */
    private int uoSn;//从业人员档案ID
    private int pjtPhotoNo;
    /**
     * Overwritten by every specified-learning tap, including ones that stop early.
     */
    private int reapplyMark;
    private String contactPhone = "010-55550100";

    LinearLayout le_parent_check;// 行业形象
    LinearLayout le_parent_learn; //随时学、安全培训
    RelativeLayout re_specifiedlearn; //指定学
    RelativeLayout re_recruit;
    RelativeLayout re_role;

    ShowGridView learn_gv;
    ShowGridView specified_gv;
    ShowGridView maintenance_gv;

    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;

    ScrollView scrollView;

    TextView tvcompany;
    TextView tv_role;
    TextView tv_homelearn1;
    TextView tv_homelearn2;

    ImageView img_role;
    ImageView tv_all;

    /**
     * Set by the specified-learning handler for items that need certificate data. The handler
     * returns or goes to payment right after, so this holds the last such item.
     */
    private Bundle certListBundle;
    /**
     * Set to 0 for the "青海" and "四川" id groups and to 1 for the 730002 group.
     */
    private int stIdFlag;//身份证标识:0,用户信息页面身份证,1,组件的身份证

    /**
     * Views are looked up through the host activity rather than the fragment's own view. They must
     * therefore be in the activity's layout, and the activity must be attached when this runs.
     */
    @Override
    public void initData() {
        scrollView =  ((ScrollView)getActivity().findViewById(R.id.scroll_view));
        ptr_main = ((PtrClassicFrameLayout) getActivity().findViewById(R.id.ptr_main));
        tvcompany = (TextView) getActivity().findViewById(R.id.tv_company);
        img_home12 = (TextView) getActivity().findViewById(R.id.img_home12);
        fgt_management = (TextView) getActivity().findViewById(R.id.fgt_management);
        le_parent_learn = ((LinearLayout) getActivity().findViewById(R.id.le_parent_learn));//随时学、安全培训
        le_parent_check = (LinearLayout) getActivity().findViewById(R.id.le_parent_check);
        learn_gv = (ShowGridView) getActivity().findViewById(R.id.learn_gv);
        maintenance_gv = (ShowGridView) getActivity().findViewById(R.id.maintenance_gv);
        tv_role = (TextView) getActivity().findViewById(R.id.tv_role);
        re_role = (RelativeLayout) getActivity().findViewById(R.id.re_role);
        re_recruit = (RelativeLayout) getActivity().findViewById(R.id.re_recruit);
        img_role = (ImageView) getActivity().findViewById(R.id.img_role);
        tv_name = (TextView) getActivity().findViewById(R.id.tv_name);
        tv_homelearn2 = (TextView) getActivity().findViewById(R.id.tv_homelearn2);
        re_specifiedlearn = (RelativeLayout) getActivity().findViewById(R.id.re_specifiedlearn);

        tv_all = (ImageView) getActivity().findViewById(R.id.tv_all);
        specified_gv = (ShowGridView) getActivity().findViewById(R.id.specified_gv);
        tv_homelearn1 = (TextView) getActivity().findViewById(R.id.tv_homelearn1);

        tv_homelearn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record screen receives only the role and adId, each "" when not stored.
                SharedPreferences sharedPreferences = HomeFgt.this.getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                Bundle bundle = new Bundle();
                bundle.putString("rolename", sharedPreferences.getString("rolename", ""));
                bundle.putString("adId", sharedPreferences.getString("adId", ""));
                startActivity(ThematicLearnRecordActivity.class, bundle);
            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-click guard comes first so a double tap cannot open two topic screens.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (isYCJT(adId)) {
                    return;
                }
                // All values come from "homefgt" at tap time. A missing string becomes "" and a
                // missing mark becomes 0, which the comments below read as "no".
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String adId = sharedPreferences.getString("adId", "");
                String orgId = sharedPreferences.getString("orgId", "");
                String roleName = sharedPreferences.getString("rolename", "");
                String orgName = sharedPreferences.getString("orgName", "");
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int ihveMark = sharedPreferences.getInt("ihveMark", 0);
                String photoUrl = sharedPreferences.getString("personphotoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putString("adId", adId);//主体ID
                bundle.putString("orgId", orgId);//企业ID
                bundle.putString("rolename", roleName);//角色
                bundle.putString("orgName", orgName);//企业名称
                bundle.putInt("orgMark", orgMark);//是否隶属于企业(1是,0否)
                bundle.putInt("ihveMark", ihveMark);//是否挂靠(1是,0否)
                bundle.putString("photoUrl", photoUrl);//用户头像
                startActivity(AlltopicsActivity.class, bundle);
            }
        });

        // 点击公司名称弹出选择条目
        tvcompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null adapter means the company list has not been loaded yet. With a single
                // entry there is nothing to choose, so the popup opens only for two or more
                // entries.
                if (popWindowApt == null){
                    return;
                }
                if (popWindowApt.getCount() == 1) {
                    return;
                }
                showPopupWindow();
            }
        });
        tv_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This applies the same rule to the role list: no adapter or one entry means no
                // popup.
                if (popWindowRoleApt == null){
                    return;
                }
                if (popWindowRoleApt.getCount() == 1) {
                    return;
                }
                showRolePopupWindow();
            }
        });

        // EventBus rejects registering the same subscriber twice with an exception, so this must
        // run once per instance.
        EventBus.getDefault().register(this); // 注册
        // Only a null user name is handled, and the name greeting is skipped in that case.
        // getUserInfo() and getData() are expected to be non-null here.
        String userName = UserManger.getUserInfo().getData().getUserName();// 设置名称
        if (userName != null) {
            tv_name.setText("您好，" + userName);
        }
        //下拉刷新

        final WindmillHeader header = new WindmillHeader(getActivity());
        // Every terminal image callback ends the pull-to-refresh, so the header closes whether the
        // image loads, fails or is cancelled.
        ImageLoadingListener animateFirstListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                ptr_main.refreshComplete();

            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptr_main.refreshComplete();

            }
        };

        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Handler() binds to the looper of the thread calling onRefreshBegin, so the
                // reload runs there after a 2000 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshComplete is called as soon as these two calls return, so the
                        // header closes after the delay no matter when any work they start
                        // finishes.
                        ptruseData();
                        usefacephoto();
                        ptrTimes++;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }

        });

        specified_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                }

                // Every field of the tapped row is read before any gate runs, so
                // "thematicFaceRecgMark" is saved and the reapplyMark field is overwritten even
                // when the tap then stops on isYCJT or a disabled item.
                int stId = (((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getStId());// 获取点击的项StId
                int disableMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getDisableMark();
                String disableDesc = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getDisableDesc();
                String stName = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getStName();
                float price = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPrice(); // 类型价格
                Integer uschSn = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getUschSn(); // 获取专题学组件uschSn
                String iconUrl = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getIconUrl2();
                Integer chargeMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getChargeMark(); // 收费类型
                Integer payMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPayMark(); // 缴费标识
                Integer tmenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getTmenuMark();// 答题标识
                Integer qmenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getQmenuMark();// 习题标识
                Integer peMenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getPeMenuMark();// 考试标识
                Integer emenuMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getEmenuMark();// 排行榜标识
                reapplyMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getReapplyMark();// reapplyMark是否可重复（0否，1是）
                Integer faceRecgMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getFaceRecgMark();// 人脸识别标识
                SharePerferenceUtils.putInt(getContext(), "thematicFaceRecgMark", faceRecgMark);
                int seqTMark = ((SpecifiedLearnAllBean.RowsBean) specifiedLearnGVAdapter.getItem(position)).getSeqTMark();//专题学是否按照顺序学习
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgName = sharedPreferences.getString("orgName", "");
                String adId = sharedPreferences.getString("adId", "");
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int ihveMark = sharedPreferences.getInt("ihveMark", 0);
                String orgId = sharedPreferences.getString("orgId", "");
                String roleName = sharedPreferences.getString("rolename", "");
                String photoUrl = sharedPreferences.getString("personphotoUrl", "");
                if (isYCJT(adId)) {
                    return;
                }
                // A disabled item shows only its disableDesc with HTML tags stripped, in a dialog
                // whose single button closes it. The item is never opened.
                if (disableMark == 1){
                    // 弹窗提示：disableDesc
                    String message1 = Utils.removeHtmlTag(disableDesc);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View popView = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
                    TextView tv_message1 = (TextView) popView
                            .findViewById(R.id.message);
                    TextView title_message = (TextView) popView.findViewById(R.id.title);
                    title_message.setVisibility(View.VISIBLE);
                    title_message.setText("温馨提示");
                    tv_message1.setText(message1);
                    TextView tv_dialog_left = (TextView) popView
                            .findViewById(R.id.positiveButton);
                    TextView tv_dialog_right = (TextView) popView
                            .findViewById(R.id.negativeButton);
                    tv_dialog_left.setText("取消");
                    tv_dialog_right.setVisibility(View.GONE);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // AlertDialog installs its own layout when it is first shown, so the custom
                    // view must be set after show() or it would be replaced. The transparent
                    // background lets the inflated layout draw its own frame.
                    dialog.getWindow().setContentView(popView);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    tv_dialog_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // commit writes synchronously, so the selection is stored in "homefgt" before the
                // next screen starts and can read it.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("stName", stName);//类型名称
                edit.putString("iconUrl", iconUrl);//类型图标
                edit.putInt("position", position);//当前选择的位置
                edit.putInt("stId", stId);//类型id
                edit.putInt("tmenuMark", tmenuMark);//答题标识
                edit.putInt("qmenuMark", qmenuMark);//习题标识
                edit.putInt("peMenuMark", peMenuMark);//考试标识
                edit.putInt("emenuMark", emenuMark);//排行榜标识
                edit.putInt("seqTMark", seqTMark);//是否按照顺序学习（0否，1是）
                edit.commit();

                Bundle bundle = new Bundle();
                bundle.putString("userName", userName);//用户名
                bundle.putString("orgId", orgId);//公司id
                bundle.putInt("stId", stId);//类型id
                bundle.putString("orgName", orgName);//公司名称
                bundle.putString("adId", adId);//主体ID
                bundle.putString("rolename", roleName);//角色
                bundle.putString("iconUrl", iconUrl);//类型图标
                bundle.putInt("position", position);//当前选择的位置
                bundle.putInt("ihveMark", ihveMark);//判断是否挂靠（1是，0否）
                bundle.putInt("tmenuMark", tmenuMark);//答题标识
                bundle.putInt("qmenuMark", qmenuMark);//习题标识
                bundle.putInt("peMenuMark", peMenuMark);//考试标识
                bundle.putInt("emenuMark", emenuMark); // 排行榜标识
                bundle.putInt("seqTMark", seqTMark);//专题学是否按照顺序学习（0否，1是）
                bundle.putInt("chargeMark", chargeMark);//收费类型
                bundle.putInt("paytag", 1);
                bundle.putFloat("price", price); // 类型价格
                bundle.putString("stName", stName); //类型名称
                bundle.putInt("reapplyMark", reapplyMark); // reapplyMark是否可重复（0否，1是）
                // uqcSn is always sent as null from this screen.
                bundle.putString("uqcSn", null);
                // With no uschSn the item is routed by stId to collect identity data or to start
                // payment. With a uschSn it is routed by chargeMark and payMark further down.
                if (uschSn == null){
                    // For these ids the code stores the bundle in certListBundle with province
                    // "青海" and always returns here. The ID dialog opens only when idcNo is null or
                    // empty; nothing is started when idcNo is present.
                    if (stId == 630011 || stId == 630012) {
                        stIdFlag = 0;
                        bundle.putString("province", "青海");
                        certListBundle = bundle;
                        //如果证件号码为空，弹窗输入框
                        if (HomeFgt.this.idcNo == null || HomeFgt.this.idcNo.length() == 0) {
                            showIdcNoDialog();
                        }
                        return;
                    } else if (stId == 510016 || stId == 510017 || stId == 510018 || stId == 510019) {
                        stIdFlag = 0;
                        if (photoUrl.equals("")) {
                            //需要弹出拍照框
                            showTakePhotoPopupWindow();
                            return;
                        }
                        bundle.putString("province", "四川");
                        certListBundle = bundle;
                        if (HomeFgt.this.idcNo == null || HomeFgt.this.idcNo.length() == 0
                                || HomeFgt.this.nation == null || HomeFgt.this.nation.length() == 0
                                || HomeFgt.this.address == null || HomeFgt.this.address.length() == 0) {
                            showUserMsgDialog();
                        }
                        return;
                    } else if (stId == 730002 || stId == 730003 || stId == 730004 || stId == 320101) {
                        stIdFlag = 1;
                        certListBundle = bundle;
                        //如果证件号码为空，弹窗输入框
                        if (HomeFgt.this.idcNo == null || HomeFgt.this.idcNo.length() == 0) {
                            showIdcNoDialog();
                            return;
                        }
                    }
                    // chargeMark 1 and 3 both call initPayMent with the same arguments, including
                    // the fixed 0. chargeMark 2 opens NewPaymentActivity, and any other value
                    // opens nothing.
                    if (chargeMark == 1){
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        String phoneSign = getPhoneSign();
                        initPayMent(user_id, orgId, 0, phoneSign, stId);
                    } else if (chargeMark == 3){
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        String phoneSign = getPhoneSign();
                        initPayMent(user_id, orgId, 0, phoneSign, stId);
                    } else if (chargeMark == 2){
                        startActivity(NewPaymentActivity.class, bundle);
                    }
                    return;
                }
                // Once a uschSn exists, chargeMark 1 and 3 open learning whatever payMark is.
                // chargeMark 2 opens learning for payMark 1 or 2, payment for payMark 0, and
                // nothing for other values.
                if (chargeMark == 1) {
                    startActivity(ThematiclearningActivity.class, bundle); // 无论是否缴费都能学
                } else if (chargeMark == 3) {
                    startActivity(ThematiclearningActivity.class, bundle); // 无论是否缴费都能学
                } else if (chargeMark == 2) {
                    if (payMark == 2) {
                        startActivity(ThematiclearningActivity.class, bundle);
                    } else if (payMark == 0) {
                        // On this payment path these ids only tag the bundle and continue to
                        // NewPaymentActivity with no idcNo prompt.
                        if (stId == 630011 || stId == 630012) {
                            stIdFlag = 0;
                            bundle.putString("province", "青海");
                            certListBundle = bundle;
                        }
                        // These ids always return here, either after asking for a photo or after
                        // storing certListBundle. The payment screen is not reached for them.
                        if (stId == 510016 || stId == 510017 || stId == 510018 || stId == 510019) {
                            stIdFlag = 0;
                            if (photoUrl.equals("")) {
                                //需要弹出拍照框
                                showTakePhotoPopupWindow();
                                return;
                            }
                            bundle.putString("province", "四川");
                            certListBundle = bundle;
                            return;
                        }
                        // With idcNo present these ids continue to the payment screen, and without
                        // it the ID dialog opens instead.
                        if (stId == 730002 || stId == 730003 || stId == 730004 || stId == 320101) {
                            stIdFlag = 1;
                            //如果证件号码为空，弹窗输入框
                            certListBundle = bundle;
                            if (HomeFgt.this.idcNo == null || HomeFgt.this.idcNo.length() == 0) {
                                showIdcNoDialog();
                                return;
                            }
                        }
                        startActivity(NewPaymentActivity.class, bundle); // 知识付费
                    } else if (payMark == 1) {
                        startActivity(ThematiclearningActivity.class, bundle);
                    }
                }
            }
        });
        learn_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All preferences are read before the fast-click guard. Only eeMark defaults to 1,
                // and every other int defaults to 0.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int minPer = sharedPreferences.getInt("minPer", 0); //最小答题数
                int readInterval = sharedPreferences.getInt("readInterval", 0); //阅读间隔时间
                int signMark = sharedPreferences.getInt("signMark", 0);
                int mark = sharedPreferences.getInt("Mark", 0);
                int eeMark = sharedPreferences.getInt("eeMark", 1);
                String orgId = sharedPreferences.getString("orgId", "");
                String forbidHour = sharedPreferences.getString("forbidHour", "");
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                int mtPhotoNo = sharedPreferences.getInt("mtPhotoNo", 0);//答题拍照次数
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0); // 人脸识别标识
                int feeType = sharedPreferences.getInt("feeType", 0); // feeType 收费标识（1,收费,2,不收费）
                String photoUrl = sharedPreferences.getString("personphotoUrl", ""); // 人员照片
                String orgName = sharedPreferences.getString("orgName", "");
                int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0); // 考试是否按顺序进行
                int allowMuT = sharedPreferences.getInt("allowMuT", 0); // 是否允许多终端考试
                int pjtMinPer = sharedPreferences.getInt("pjtMinPer", 0); // 安全培训阅读最小答题数
                int ftId = sharedPreferences.getInt("ftId", 0); // 兼职类型ID
                String adId = sharedPreferences.getString("adId", "");
                String channelId = sharedPreferences.getString("channelId", "");
                int mtPeriodMark = sharedPreferences.getInt("mtPeriodMark", 0); // 非学时不可参与考试
                int chNoMark = sharedPreferences.getInt("chNoMark", 0); // 企业积分是否充足(1充足，0不充足）
                if (Utils.isFastClicker()) {
                    return;
                }
                if (isYCJT(adId)) {
                    return;
                }
                if (!orgStatus(orgMark, orgName)) {
                    return;
                }
                // Modules 20100003 and 20100009 skip buyMemberCheck. Every other module stops when
                // it returns true.
                int addModuleId = ((AppModule.RowsBean) maintAdapter.getItem(position)).getModuleId(); // 获取点击的code
                // Gate order is fast click, isYCJT, orgStatus, then buyMemberCheck. A true from
                // isYCJT or buyMemberCheck, or a false from orgStatus, stops the tap silently
                // here.
                if (addModuleId != 20100003 && addModuleId != 20100009 && buyMemberCheck()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("minPer", minPer); // 最小答题数
                bundle.putInt("readInterval", readInterval);
                bundle.putInt("signMark", signMark);
                bundle.putInt("Mark", mark);
                bundle.putString("orgId", orgId);
                bundle.putString("forbidHour", forbidHour);
                bundle.putInt("photoMark", photoMark); // 阅读是否需要拍照
                bundle.putInt("faceRecgMark", faceRecgMark);// 人脸识别标识
                bundle.putInt("feeType", feeType); //收费标识（1,收费,2,不收费）
                bundle.putString("personphotoUrl", photoUrl); //人员照片
                bundle.putString("orgName", orgName);
                bundle.putInt("mtSeqMark", mtSeqMark); // 考试顺序(0非顺序答题，1顺序答题)
                bundle.putInt("allowMuT", allowMuT); // 是否允许多终端考试
                bundle.putInt("pjtMinPer", pjtMinPer); // 安全培训阅读最小答题数
                bundle.putInt("ftId", ftId); // 兼职类型ID
                bundle.putString("adId", adId); // 主体ID
                bundle.putString("channelId", channelId);
                bundle.putString("jumpType", "homeFgt");//进入路径判断
                bundle.putInt("mtPeriodMark", mtPeriodMark); //非学时不可参与考试(0否，1是)
                // "StaticData" is written before the switch, so it is updated even when a module
                // gate below shows a dialog and opens nothing.
                SharedPreferences.Editor edit1 = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();//配置
                edit1.putString("userId", userId);
                edit1.putString("adId", adId);
                edit1.putInt("ftId", ftId);
                edit1.putInt("uoSn", uoSn);
                edit1.putInt("minPer", minPer);//答题最小
                edit1.putString("orgId", orgId);
                edit1.putInt("faceRecgMark", faceRecgMark);// 人脸识别标识
                edit1.putString("personphotoUrl", photoUrl);
                edit1.putInt("mtPhotoNo", mtPhotoNo);
                edit1.putString("orgName", orgName);
                edit1.putInt("minPer", minPer);
                edit1.putInt("signMark", signMark);
                edit1.putInt("pjtPhotoNo", pjtPhotoNo);
                edit1.putInt("photoMark", photoMark);//阅读是否需要拍照（0否，1是）
                edit1.putInt("mtPeriodMark", mtPeriodMark);//非学时不可参与考试(0否，1是)
                edit1.commit();
                // The mark values follow the dialog texts: 0 means disabled by the enterprise
                // admin and 2 means no enterprise. Any value not checked in a case falls through
                // to opening the module.
                switch (addModuleId) {
                    case 20100001:
                        // eeMark defaults to 1 when the key is missing, so a user without the key
                        // is treated as an employee here. After the switch nothing else runs, so
                        // break here has the same effect as return.
                        if (eeMark != 1) {
                            HelpUtil.showTiShiDialog(getContext(), "此功能仅供从业人员使用");
                            break;
                        } else if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            return;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            return;
                        } else if (mark == 4) {
                            HelpUtil.showTiShiDialog(getContext(), "您暂不能参加安全培训，若有疑问请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            return;
                        } else if (mark == 3) {
                            if (feeType == 1) {
                                HelpUtil.showTiShiDialog(getContext(), "您需要企业审核后才能继续使用，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                return;
                            } else {
                                if (faceRecgMark == 1 || faceRecgMark == 2) {
                                    if (photoUrl.equals("")) {
                                        //需要弹出拍照框
                                        showTakePhotoPopupWindow();
                                        return;
                                    }
                                }
                            }
                        } else if (mark == 1) {
                            if (speciledList.size() == 0) {
                                if (feeType == 1) {
                                    if (mtPeriodMark == 0 && chNoMark == 0) {
                                        HelpUtil.showTiShiDialog(getContext(), "您所在企业学时不足，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                        return;
                                    }
                                    if (faceRecgMark == 1 || faceRecgMark == 2) {
                                        if (photoUrl.equals("")) {
                                            //需要弹出拍照框
                                            showTakePhotoPopupWindow();
                                            return;
                                        }
                                    }
                                } else if (feeType == 2) {
                                    if (faceRecgMark == 1 || faceRecgMark == 2) {
                                        if (photoUrl.equals("")) {
                                            //需要弹出拍照框
                                            showTakePhotoPopupWindow();
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (feeType == 1) {
                                    if (mtPeriodMark == 0 && chNoMark == 0) {
                                        HelpUtil.showTiShiDialog(getContext(), "您所在企业学时不足，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                        return;
                                    }
                                    if (faceRecgMark == 1 || faceRecgMark == 2) {
                                        if (photoUrl.equals("")) {
                                            //需要弹出拍照框
                                            showTakePhotoPopupWindow();
                                            return;
                                        }
                                    }
                                } else if (feeType == 2) {
                                    if (faceRecgMark == 1 || faceRecgMark == 2) {
                                        if (photoUrl.equals("")) {
                                            //需要弹出拍照框
                                            showTakePhotoPopupWindow();
                                            return;
                                        }
                                    }
                                }
                            }

                        }
                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                        break;
                    case 20100002://学习记录
                        startActivity(SubLearnRecordActivity.class, bundle);
                        break;
                    case 20100003:
                        if (eeMark != 1) {
                            HelpUtil.showTiShiDialog(getContext(), "此功能仅供从业人员使用");
                            break;
                        } else if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else {
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                if (photoUrl.equals("")) {
                                    //需要弹出拍照框
                                    showTakePhotoPopupWindow();
                                    return;
                                }
                            }
                            startActivity(SubPreJobTrainingActivity.class, bundle);
                        }
                        break;
                    // This module and 20100006 and 20100007 have no eeMark check, so non-employees
                    // can open them.
                    case 20100004:
                        if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else {
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                if (photoUrl.equals("")) {
                                    //需要弹出拍照框
                                    showTakePhotoPopupWindow();
                                    return;
                                }
                            }
                            startActivity(OnlineEducationActivity.class, bundle);
                        }
                        break;
                    case 20100005://数据统计
                        startActivity(DataStatisticsActivity.class, bundle);
                        break;
                    case 20100006:
                        if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        }
                        startActivity(SubBusinessManagemenSafeLearnActivity.class, bundle);
                        break;
                    case 20100007:
                        if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        }
                        startActivity(SubCompanyLearnActivity.class, bundle);
                        break;
                    case 20100008://企业审核
                        startActivity(EnterpriseAuditActivity.class, bundle);
                        break;
                    case 20100009:
                        if (eeMark != 1) {
                            HelpUtil.showTiShiDialog(getContext(), "此功能仅供从业人员使用");
                            break;
                        } else if (mark == 0) {
                            HelpUtil.showTiShiDialog(getContext(), "您已被企业管理员禁用,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else if (mark == 2) {
                            HelpUtil.showTiShiDialog(getContext(), "无企业,请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                            break;
                        } else {
                            // This module requires a photo whatever faceRecgMark is, unlike the
                            // other modules.
                            if (photoUrl.equals("")) {
                                //需要弹出拍照框
                                showTakePhotoPopupWindow();
                                return;
                            }
                            startActivity(IllegalLearningActivity.class, bundle);
                        }
                        break;
                    case 20100012:
                        startActivity(AccidentTrainingActivity.class, bundle);
                        break;
                    default:
                        break;
                }

            }
        });
        maintenance_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The module id and preferences are read before the fast-click guard. In this grid
                // buyMemberCheck runs before isYCJT, the reverse of the learning grid.
                int moduleId = ((AppModule.RowsBean) maintAdapter1.getItem(position)).getModuleId();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                String orgId = sharedPreferences.getString("orgId", "");
                String orgName = sharedPreferences.getString("orgName", "");
                String adId = sharedPreferences.getString("adId", "");
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0); // 人脸识别标识
                int ftId = sharedPreferences.getInt("ftId", 0); // 兼职ID
                String photoUrl = sharedPreferences.getString("personphotoUrl", ""); // 人员照片
                String channelId = sharedPreferences.getString("channelId", "");
                int feeType = sharedPreferences.getInt("feeType", 0); // 收费标识（1,收费,2,不收费）
                if (Utils.isFastClicker()) {
                    return;
                }
                if (buyMemberCheck()) {
                    return;
                }
                if (isYCJT(adId)) {
                    return;
                }
                if (!orgStatus(orgMark, orgName)) {
                    return;
                }
                // The bundle is built but not passed on. Both module ids call their helpers with
                // only orgId and orgName, and other ids do nothing.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                bundle.putString("adId", adId); //主体ID
                bundle.putInt("faceRecgMark", faceRecgMark);// 人脸识别标识
                bundle.putString("personphotoUrl", photoUrl);//人员照片
                bundle.putString("channelId", channelId);
                bundle.putInt("ftId", ftId); //兼职ID
                switch (moduleId) {
                    case 20200004://车牌
                        plateNumber(orgId, orgName);
                        break;
                    case 20200005:
                        plateNumbermaintenance(orgId, orgName);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Incremented once per finished pull-to-refresh, after the reloads have been started.
     */
    private int ptrTimes;

}
