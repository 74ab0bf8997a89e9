package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.MaintSecondAdapter;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.adapter.PopWindowRoleApt;
import com.garsalix.drivertransport.adapter.StrationCityApt;
import com.garsalix.drivertransport.adapter.SubCarApt;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.CarBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.OrgIdBean;
import com.garsalix.drivertransport.bean.RoleNameBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.bean.StrationCityBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.ShowGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFgt extends TwoBaseFgt {

    private static final int CHECK_BEHALF_CHARGE = 17;
    private static final int CHECK_IS_BUY_MEMBER = 15;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int mNotificationId = 1;
    TextView fgt_management;
    TextView tv_name;
    TextView tv_role;
    TextView tvcompany;
    ImageView tv_all;
    TextView tv_homelearn1;
    TextView tv_homelearn2;
    TextView img_home12;
    ImageView img_role;
    LinearLayout le_parent_learn;
    ShowGridView specified_gv;
    PtrClassicFrameLayout ptr_main;
    ShowGridView maintenance_gv;
    ShowGridView learn_gv;
    RelativeLayout re_role;
    RelativeLayout re_recruit;
    RelativeLayout re_specifiedlearn;
    ScrollView scrollView;
    LinearLayout le_parent_check;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindowRole;
    private PopWindowRoleApt popWindowRoleApt;
    private final OkHttpClient client = new OkHttpClient();
    private File tempFile;
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();
    ArrayList<SpecifiedLearnAllBean.RowsBean> cashList = new ArrayList<>();
    ArrayList<com.garsalix.drivertransport.bean.CarBean.RowsBean> carList = new ArrayList<>();
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();
    ArrayList<RoleNameBean> roleList = new ArrayList<>();
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    private SubCarApt subCarApt;//车辆切换适配器
    private int type;
    private int ptrTimes;
    private int photoMark;
    private String adId;
    private String userId;
    private String userName;
    private String uuid;
    private String idcNo;
    private String nation;
    private boolean checkResult;
    private int feeType;
    private int stIdFlag;
    private boolean behalfCharge;
    private int mtPhotoNo;
    private int pjtPhotoNo;
    private int minPer;
    private int pjtMinPer;
    private Bundle certListBundle;
    /**
     * Shown as the contact number in every no-vehicle dialog.
     */
    private String contactPhone = "000-00000000";
    private String orgId = "";
    private int uoSn;
    private String address;
    private String[] citys;
    private PopupWindow mPlatoPopWindow;
    private PopupWindow mPlatomaintencePopWindow;
    private String nextAdId1;
    private StrationCityApt strationCityApt1;
    private PopupWindow mStratisCityPopWindow;
    private PopWindowApt popWindowApt;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private int reapplyMark;
    private int ccMark;
    @Override
    public int getLayoutId() {
        return R.layout.main_home_fgt;
    }



    /**
     * Opens a full-screen role picker. Picking a role saves its name in the "role" preferences
     * under "name" plus the stored orgId, then writes userMark and eeMark and reloads modules. The
     * mapping is: manager or principal gives userMark 2 and eeMark 0; employee gives eeMark 1,
     * with userMark 0 kept as 0 and 2 or 3 saved as 2; owner gives userMark 2 and eeMark 3. A
     * stored userMark of 3 is always saved back as 2.
     */
    private void showRolePopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowrole_layout, null);
        // The popup is focusable, so it takes key input and the back key closes it.
        mPopWindowRole = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_role = (ListView) contentView.findViewById(R.id.lv_role);
        lv_role.setAdapter(popWindowRoleApt);
        // tvcompany only supplies the window token. With MATCH_PARENT size and CENTER gravity the
        // offsets stay zero.
        mPopWindowRole.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);

        // 选择角色后保存角色并按角色重新加载模块
        lv_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without an adapter there is no item to read, so the click is ignored.
                if (popWindowRoleApt == null) {
                    return;
                }
                String rolename = ((RoleNameBean) popWindowRoleApt.getItem(position)).getName();
                tv_role.setText(rolename);
                // The label is reset before branching. Only the employee branch replaces it, so
                // manager, principal and owner all show this text.
                HomeFgt.this.fgt_management.setText("安全管理");
                mPopWindowRole.dismiss();
                SharedPreferences sp2 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String adid = sp2.getString("adId", "");
                // This local shadows the orgId field. The role key is built from the value in the
                // "homefgt" preferences, not from the field.
                String orgId = sp2.getString("orgId", "");
                // A missing key reads as 0, which only the employee and owner branches handle.
                int userMark = sp2.getInt("userMark", 0);
                if (rolename.equals("我是企业管理人员")) {
                    SharedPreferences sp3 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp3.edit();
                    editor.putString("name" + orgId, rolename);
                    editor.commit();
                    // Only a stored userMark of 2 or 3 reaches appModule here. Any other value
                    // saves the role name but writes no marks and reloads nothing. The principal
                    // branch behaves the same way.
                    if (userMark == 2) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 0);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 0;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark == 3) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 0);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 0;
                        appModule(adid, userMark2, eeMark2,rolename);
                    }
                } else if (rolename.equals("我是从业人员")) {
                    HomeFgt.this.fgt_management.setText("安全作业");
                    SharedPreferences sp3 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp3.edit();
                    editor.putString("name" + orgId, rolename);
                    editor.commit();
                    if (userMark == 2) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 1);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 1;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark == 3) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 1);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 1;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark == 0) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 0);
                        editor4.putInt("eeMark", 1);
                        editor4.commit();
                        int userMark2 = 0;
                        int eeMark2 = 1;
                        appModule(adid, userMark2, eeMark2,rolename);
                    }
                } else if (rolename.equals("我是企业负责人")) {
                    SharedPreferences sp3 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp3.edit();
                    editor.putString("name" + orgId, rolename);
                    editor.commit();

                    if (userMark == 2) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 0);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 0;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark == 3) {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 0);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 0;
                        appModule(adid, userMark2, eeMark2,rolename);
                    }
                } else if (rolename.equals("我是车主")) {
                    SharedPreferences sp3 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp3.edit();
                    editor.putString("name" + orgId, rolename);
                    editor.commit();
                    if (userMark == 2) {
                        SharedPreferences roles = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = roles.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 3);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 3;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark == 3) {
                        SharedPreferences roles = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = roles.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 3);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 3;
                        appModule(adid, userMark2, eeMark2,rolename);
                    } else if (userMark==0){
                        SharedPreferences roles = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = roles.edit();
                        editor4.putInt("userMark", 2);
                        editor4.putInt("eeMark", 3);
                        editor4.commit();
                        int userMark2 = 2;
                        int eeMark2 = 3;
                        appModule(adid, userMark2, eeMark2,rolename);
                    }
                }
            }
        });
    }

    /**
     * Loads every vehicle of the logged-in user, keeps those bound to orgId, and opens the picker
     * only when two or more remain. When none match, a dialog names orgName and contactPhone. With
     * exactly one vehicle nothing is shown, and this method stores no vid.
     */
    private void plateNumbermaintenance(final String orgId,final String orgName) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        GetRequest request = OkGo.get(AppInterfaceConfig.BASE_URL + "vehicle/vehicleOrg/getVehicles" + "/" + userId);
        // Tagging with the fragment lets pending requests be cancelled together through OkGo's
        // tag-based cancel.
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                final List<CarBean.RowsBean> carBean1 = carBean.getRows();
                // In this branch carList is not cleared, so it still holds the previous result.
                if (carBean1.size() == 0) {
                    HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                } else {
                    // carList and subCarApt are shared with plateNumber. Clearing first keeps
                    // repeated calls from adding duplicates.
                    carList.clear();
                    for (int i = 0 ; i < carBean1.size() ; i++){
                        // Rows are matched by orgId string equality, and rows of other
                        // organisations are dropped.
                        if (carBean1.get(i).getOrgId().equals(orgId)){
                            carList.add(carBean1.get(i));
                        }
                    }
                    if (carList.size() == 0) {
                        HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                    } else {
                        subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                        if (subCarApt != null && subCarApt.getCount() != 0) {
                            // 只有一辆车时无需选择
                            if (subCarApt.getCount() != 1) {
                                showPlatomaintenecePopwindow();
                            }
                        } else {
                            HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failure shows nothing to the user. carList and subCarApt stay as the last
                // successful call set them.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Confirm needs a non-empty "vid" in the "MessageEvent11" preferences. While it is empty, the
     * popup stays open and a toast asks for a selection.
     */
    private void showPlatomaintenecePopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatomaintencePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_car1 = (ListView) contentView.findViewById(R.id.lv_car1);
        lv_car1.setAdapter(subCarApt);
        TextView tv_two_sure = (TextView) contentView.findViewById(R.id.tv_two_sure);
        mPlatomaintencePopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences messageEvent11 = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid=messageEvent11.getString("vid","");
                if (vid.equals("")){
                    Toast.makeText(getContext(),"请选择车辆",Toast.LENGTH_LONG).show();
                }else {
                    SharedPreferences.Editor editor11 = messageEvent11.edit();
                    // clear() removes every key in "MessageEvent11", not only vid, so the next
                    // picker starts with nothing selected. commit() writes synchronously before
                    // the popup is dismissed.
                    editor11.clear();
                    editor11.commit();
                    mPlatomaintencePopWindow.dismiss();
                }
            }
        });
    }


    /**
     * Runs the same fetch and filter as plateNumbermaintenance but never opens a picker. It only
     * rebuilds carList and subCarApt for a later showPlatoPopwindow, or shows the dialog when no
     * vehicle matches.
     */
    private void plateNumber(final String orgId,final String orgName) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        GetRequest request = OkGo.get(AppInterfaceConfig.BASE_URL + "vehicle/vehicleOrg/getVehicles" + "/" + userId);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                final List<com.garsalix.drivertransport.bean.CarBean.RowsBean> carBean1 = carBean.getRows();
                if (carBean1.size() == 0) {
                    HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                } else {
                    carList.clear();
                    for (int i = 0 ; i < carBean1.size() ; i++){
                        if (carBean1.get(i).getOrgId().equals(orgId)){
                            carList.add(carBean1.get(i));
                        }
                    }
                    if (carList.size() == 0) {
                        HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                    } else {
                        subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                        if (subCarApt == null || subCarApt.getCount() == 0) {
                            HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Behaves like showPlatomaintenecePopwindow but is held in mPlatoPopWindow, so the two pickers
     * are dismissed independently. Both share subCarApt, so whichever fetch ran last decides the
     * list.
     */
    private void showPlatoPopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_car1 = (ListView) contentView.findViewById(R.id.lv_car1);
        lv_car1.setAdapter(subCarApt);
        TextView tv_two_sure = (TextView) contentView.findViewById(R.id.tv_two_sure);
        mPlatoPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               SharedPreferences messageEvent11 = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
               String vid=messageEvent11.getString("vid","");
               if (vid.equals("")){
                   Toast.makeText(getContext(),"请选择车辆",Toast.LENGTH_LONG).show();
               }else {
                   SharedPreferences.Editor editor11 = messageEvent11.edit();
                   editor11.clear();
                   editor11.commit();
                   mPlatoPopWindow.dismiss();
               }
           }
       });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding and calling a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so dialogs can be built here. Type 12 reports a
     * bought thematic course and offers to open it. Type 1 reports a failed purchase. Other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent msgEvent) {
        if (msgEvent.getType() == 12) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String stName = sharedPreferences.getString("stName", "");
            // 通过builder 构建器构建AlertDialog
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            // An empty stName leaves only the fixed text around it.
            builder.setMessage("您已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId = sharedPreferences.getString("orgId", "");
                            String orgName = sharedPreferences.getString("orgName", "");
                            // Missing int keys read as 0 and missing strings as "", so the
                            // activity receives these defaults when the preferences were never
                            // filled.
                            int stId = sharedPreferences.getInt("stId", 0);
                            int ihveMark = sharedPreferences.getInt("ihveMark", 0);
                            int tmenuMark = sharedPreferences.getInt("tmenuMark", 0);
                            int qmenuMark = sharedPreferences.getInt("qmenuMark", 0);
                            int peMenuMark = sharedPreferences.getInt("peMenuMark", 0);
                            int emenuMark = sharedPreferences.getInt("emenuMark", 0);
                            int position = sharedPreferences.getInt("position", 0);
                            String adId = sharedPreferences.getString("adId", "");
                            String rolename = sharedPreferences.getString("rolename", "");
                            String iconUrl = sharedPreferences.getString("iconUrl", "");
                            int seqTMark = sharedPreferences.getInt("seqTMark", 0);
                            Bundle bundleThe = new Bundle();
                            bundleThe.putString("orgId", orgId);
                            bundleThe.putInt("stId", stId);
                            bundleThe.putInt("position", position);
                            bundleThe.putString("orgName", orgName);
                            bundleThe.putString("adId", adId);
                            bundleThe.putString("rolename", rolename);
                            bundleThe.putString("iconUrl", iconUrl);
                            bundleThe.putInt("ihveMark", ihveMark);
                            bundleThe.putInt("tmenuMark", tmenuMark);
                            bundleThe.putInt("qmenuMark", qmenuMark);
                            bundleThe.putInt("peMenuMark", peMenuMark);
                            bundleThe.putInt("emenuMark", emenuMark);
                            bundleThe.putInt("seqTMark", seqTMark);
                            // reapplyMark comes from this fragment's field, not from the
                            // preferences like the other values.
                            bundleThe.putInt("reapplyMark", reapplyMark);
                            startActivity(ThematiclearningActivity.class, bundleThe);
                        }
                    });
            builder.create().show();
        } else if (msgEvent.getType() == 1) {
            HelpUtil.showTiShiDialog(getContext(), "您购买失败");
        }
    }
    /**
     * Grid adapter for module tiles. convert reads mList by position instead of using bean. Both
     * come from the same list handed to the superclass, so they refer to the same row.
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private int index=-1;
        private Context context;
        private final List<AppModule.RowsBean> mList;
        public MaintAdapter(Context context, List<AppModule.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList=datas;
        }
        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean bean, final int position) {
            ImageView img_main=(ImageView) holder.getView(R.id.img_main);
            TextView tv_main=(TextView) holder.getView(R.id.tv_main);
            String iconsUrl = mList.get(position).getIconUrl();
            tv_main.setText(mList.get(position).getModuleName());
            // Only non-null icon URLs are loaded. The placeholder shows until Picasso delivers the
            // image.
            if (iconsUrl != null) {
                Picasso.with(mContext).load(Uri.parse(iconsUrl)).placeholder(R.mipmap.nophoto).into(img_main);
            }
        }
    }
}
