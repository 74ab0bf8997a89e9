/*
 * Fragment for the home screen. It loads the signed-in user's companies, makes one of them
 * current, works out which roles the user can pick for it, and fills two module grids and a
 * topic-learning strip from server responses. Startup runs through requestData, whose Login calls
 * come back to onSuccess by request code. Code 6 sets up the company, which leads to role setup
 * and the code-4 module list; code 10 fills the topic strip; code 13 loads cities. Pull-to-refresh
 * repeats the company path through code 8. Company, role and tapped-item state lives in the
 * "homefgt", "role" and "StaticData" preference files, which the click handlers read back, so
 * those files are written before the requests whose responses depend on them.
 */
package com.garsalix.drivertransport.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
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
import com.garsalix.drivertransport.adapter.StrationCityApt;
import com.garsalix.drivertransport.adapter.SubCarApt;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.CarBean;
import com.garsalix.drivertransport.bean.ContactBean;
import com.garsalix.drivertransport.bean.LoginUserBean.DataBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.OrgIdBean;
import com.garsalix.drivertransport.bean.RoleNameBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.bean.StrationCityBean;
import com.garsalix.drivertransport.bean.TrainingIndvPriceCheckBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.bean.UserBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.header.WindmillHeader;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransport.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransport.thematic.learning.ThematicLearnRecordActivity;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.SharePerferenceUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.squareup.picasso.Picasso;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面实现
 * */
public class HomeFgt extends TwoBaseFgt {

    /**
     * Same value as the request code that behalfCharge passes to Login and that onSuccess and
     * onFail handle as case 17. Those places write the literal 17 rather than this constant, so
     * changing the number here alone would leave the price-check response unrouted.
     */
    private static final int CHECK_BEHALF_CHARGE = 17;
    /**
     * Same value as the membership request code used by userMember. onSuccess stores the result
     * under case 15 and onFail parses the failure body under tag 15, both written as literals, so
     * the three must stay in step.
     */
    private static final int CHECK_IS_BUY_MEMBER = 15;
    /**
     * Permission request code for the gallery path of the photo prompt. When
     * onRequestPermissionsResult receives this code with a granted first result, it goes on to
     * gotoPhoto, so the user does not have to press the gallery button a second time.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Result code for the camera intent started in gotoCamera. For this code, onActivityResult
     * reads the picture from tempFile, where the camera was told to write, and does not use the
     * returned Intent.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Result code for the gallery chooser started in gotoPhoto. For this code, onActivityResult
     * takes the picked image's Uri from the returned Intent and turns it into a file path.
     */
    private static final int REQUEST_PICK = 101;
    /**
     * Permission request code for the camera path. A granted result goes straight to gotoCamera.
     * It skips the CameraCanUseUtils check that the prompt's camera button makes before opening
     * the camera.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int mNotificationId = 1;
    /**
     * Section header whose text follows the chosen role. The practitioner role "我是从业人员" sets it to
     * "安全作业"; initroleData and the role picker reset it to "安全管理" before deciding.
     */
    TextView fgt_management;
    TextView tv_name;


    /**
     * Shows the current role name. buyMemberCheck compares this label's text with the practitioner
     * role, so the label has to reflect the role that was last applied for module taps to be gated
     * correctly.
     */
    TextView tv_role;
    /**
     * Shows the current company name and anchors the role and vehicle popups, which open centred
     * on it. Tapping it opens the company picker only when popWindowApt holds more than one
     * company.
     */
    TextView tvcompany;
    ImageView tv_all;
    TextView tv_homelearn1;
    TextView tv_homelearn2;
    /**
     * Marker beside the company name. It is hidden when there is no usable company or exactly one,
     * and shown when the picker has something to choose between.
     */
    TextView img_home12;
    /**
     * Marker beside the role label. It is hidden when roleList holds a single role, which matches
     * tv_role's click handler: that handler ignores taps in the same case.
     */
    ImageView img_role;
    LinearLayout le_parent_learn;
    /**
     * Topic-learning strip showing at most three entries, filled by the code-10 response. Its taps
     * route by charge and payment flags to payment, identity dialogs or the learning screen.
     */
    ShowGridView specified_gv;
    PtrClassicFrameLayout ptr_main;
    /**
     * Grid for the moduleType 2 entries of the code-4 response. Its only handled module ids start
     * the two vehicle lookups.
     */
    ShowGridView maintenance_gv;
    /**
     * Grid for the moduleType 1 entries other than 20100011. Its click handler in initData
     * dispatches by moduleId to the learning, record, education and audit screens.
     */
    ShowGridView learn_gv;
    RelativeLayout re_role;
    RelativeLayout re_recruit;
    /**
     * Container for the topic strip. It is hidden unless the module list holds exactly one
     * 20100011 entry and the following code-10 request returns rows.
     */
    RelativeLayout re_specifiedlearn;
    ScrollView scrollView;
    /**
     * Container for maintenance_gv. It is hidden when the module list has no type 2 entries, and
     * also for the vehicle-owner role.
     */
    LinearLayout le_parent_check;
    /**
     * One reference shared by the company picker, both identity dialogs and the notice in isYCJT.
     * Opening any of them replaces the reference that the others' dismiss handlers use.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindowRole;
    private PopWindowRoleApt popWindowRoleApt;
    /**
     * Separate OkHttp client used only by uploadImg for the multipart photo upload. Every other
     * request in this class goes through OkGo or the Login helper.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Target file of the latest camera capture. gotoCamera sets it and onActivityResult reads it
     * back for REQUEST_CAPTURE; it stays null until a capture has been started.
     */
    private File tempFile;
    /**
     * Adapter behind learn_gv, replaced on every module-list response. The learn_gv click handler
     * reads module ids from it by position, so it must match what the grid shows.
     */
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    /**
     * Companies whose mark is 1, 3 or 4, rebuilt by initCompany and initSecondCompany. The first
     * entry becomes current in initCompany; initSecondCompany uses the saved picker position when
     * it is still in range.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();

    /**
     * Raw company rows from responses 6 and 8. They are written back into the cached user info as
     * its cur_userOrg list before the company is chosen from them.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
    /**
     * Companies from response 7 with mark 1, 3 or 4. They back the picker that opens on its own at
     * startup when there is more than one.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    /**
     * Up to the first three entries of cashList, shown in specified_gv. The learn_gv module
     * 20100001 branch tests whether it is empty, though both outcomes run the same checks.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();
    /**
     * Topic rows from response 10 whose showTrml is not 3. The first three of these become
     * speciledList.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> cashList = new ArrayList<>();
    /**
     * The user's vehicles whose orgId equals the current company. plateNumber and
     * plateNumbermaintenance clear and refill it before building subCarApt.
     */
    ArrayList<com.garsalix.drivertransport.bean.CarBean.RowsBean> carList = new ArrayList<>();
    /**
     * Module rows of type 1 from the latest code-4 response, split again into learn_gv items and
     * the 20100011 topic module.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();
    /**
     * Roles offered by the role picker, rebuilt by initroleData. Its first entry is the default
     * used when no role was saved for the company.
     */
    ArrayList<RoleNameBean> roleList = new ArrayList<>();
    /**
     * Type 1 modules whose id is 20100011. Exactly one such entry triggers the code-10 topic
     * request; zero or several hide the topic strip.
     */
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();
    /**
     * Rows returned by judgeData. Each successful response replaces the whole list.
     */
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    private SubCarApt subCarApt;//车辆切换适配器
    private int type;

    /**
     * Counts pull-to-refresh cycles; it is incremented after each delayed refresh runs.
     */
    private int ptrTimes;
    /**
     * photoMark, mtPhotoNo, pjtPhotoNo, minPer and pjtMinPer are copied from the current company
     * whenever one is chosen (initCompany, initSecondCompany or the picker). They are also written
     * to the preference files that other screens read.
     */
    private int photoMark;
    /**
     * adId of the current company. It is sent with the role, module and charge requests, and
     * isYCJT compares it against its fixed code.
     */
    private String adId;
    /**
     * Set by useData from the cached login. userMember, both identity dialogs and the "StaticData"
     * writes read this field, so useData has to have run before them; requestData calls it first.
     */
    private String userId;
    private String userName;
    /**
     * Device identifier cached by getUUID from the "uuid" preferences file. It is created once and
     * then reused.
     */
    private String uuid;
    /**
     * ID number from the profile (response 1) or from the identity dialogs. When it is null or
     * empty, the special topic ids ask for it before going further.
     */
    private String idcNo;
    private String nation;
    /**检查是不是vip*/
    private boolean checkResult;
    /**
     * Fee flag of the current company, where 1 means charged and 2 means free according to the
     * comments in initData. buyMemberCheck blocks only when it is 2.
     */
    private int feeType;

    /**
     * Set to 1 for the topic ids 730002, 730003, 730004 and 320101, and to 0 for the other special
     * ids. After an ID number is saved, the code-2 response opens the learning screen only when
     * this is 1.
     */
    private int stIdFlag;
    /**是不是代缴费用*/
    private boolean behalfCharge;
    private int mtPhotoNo;
    private int pjtPhotoNo;
    private int minPer;
    private int pjtMinPer;

    /**
     * Bundle of the last special-topic tap. It is kept so that the identity dialogs can add
     * "idcNo" and the code-2 response can start ThematiclearningActivity with it.
     */
    private Bundle certListBundle;
    /**
     * Number shown in the many blocking dialogs. getConnectPhone replaces this default with the
     * company's number when the server returns a non-null one; dialogs built earlier keep the old
     * text.
     */
    private String contactPhone = "010-55550100";
    /**
     * Current company id. appModule sends this field, not one of its parameters, so it has to be
     * updated before a module request goes out, as the picker and initCompany do.
     */
    private String orgId = "";
    private int uoSn;
    /**
     * Address from the profile. While showUserMsgDialog is open it holds only the spinner's city;
     * on save it becomes "四川省" plus that city plus the detail text.
     */
    private String address;
    /**
     * City names from response 13, with the placeholder "选择市" at index 0. The address dialog's
     * spinner is built from this array, so it stays null until that response arrives.
     */
    private String[] citys;
    private PopupWindow mPlatoPopWindow;
    private PopupWindow mPlatomaintencePopWindow;
    private String nextAdId1;
    private StrationCityApt strationCityApt1;
    private PopupWindow mStratisCityPopWindow;
    private PopWindowApt popWindowApt;
    /**
     * Content type given to the uploaded headPhoto part of the multipart form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Repeat flag of the last tapped topic item. It is carried into every bundle that opens
     * ThematiclearningActivity, including the ones rebuilt after payment (response 11 and event
     * 12).
     */
    private int reapplyMark;
    private int ccMark;
    @Override
    public int getLayoutId() {
        // Layout resource for this fragment, given to the base class.
        return R.layout.main_home_fgt;
    }



    /**
     * Shows roleList in a full-screen popup centred on the company label. Picking a role saves its
     * name for the current company, rewrites userMark and eeMark in the "role" file and requests
     * that role's modules; the code-4 response then rebuilds the grids.
     */
    private void showRolePopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowrole_layout, null);
        mPopWindowRole = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_role = contentView.findViewById(R.id.lv_role);
        lv_role.setAdapter(popWindowRoleApt);
        mPopWindowRole.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);

        // 选择角色后保存角色并按角色重新加载模块
        lv_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built by initroleData; until then there is no role to read, so
                // the tap is ignored.
                if (popWindowRoleApt == null) {
                    return;
                }
                String rolename = popWindowRoleApt.getItem(position).getName();
                tv_role.setText(rolename);
                // The header starts as "安全管理"; only the practitioner branch below switches it to
                // "安全作业".
                HomeFgt.this.fgt_management.setText("安全管理");
                mPopWindowRole.dismiss();
                // userMark here is the company's own value from "homefgt", not the remapped value
                // in the "role" file. That is why each branch below still sees 3 when the server
                // sent 3.
                SharedPreferences sp2 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String adid = sp2.getString("adId", "");
                String orgId = sp2.getString("orgId", "");
                int userMark = sp2.getInt("userMark", 0);
                // Manager role: the file gets userMark 2 and eeMark 0 whether the company's
                // userMark was 2 or 3. Any other userMark still saves the name but sends no module
                // request.
                if (rolename.equals("我是企业管理人员")) {
                    SharedPreferences sp3 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp3.edit();
                    // Role names are kept per company under "name" + orgId. initroleData, onResume
                    // and the code-4 handler read them back under the same key.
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
     * Fetches the user's vehicles and keeps those whose orgId equals the given company. When two
     * or more remain, it opens the maintenance car picker. An empty server list, or no vehicle for
     * this company, shows the same contact dialog; a single match only builds subCarApt.
     */
    private void plateNumbermaintenance(final String orgId,final String orgName) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        GetRequest request = OkGo.get(AppInterfaceConfig.BASE_URL + "vehicle/vehicleOrg/getVehicles" + "/" + userId);
        // Tagging the request with the fragment lets OkGo cancel it by that tag.
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                final List<CarBean.RowsBean> carBean1 = carBean.getRows();
                // An empty server list and an empty filtered list both end in the same dialog,
                // naming orgName and the contactPhone value current at that moment.
                if (carBean1.size() == 0) {
                    HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                } else {
                    carList.clear();
                    // The filter compares each vehicle's orgId with the company id. Example:
                    // vehicles for companies A, B and A, with orgId A, keep the first and third.
                    for (int i = 0 ; i < carBean1.size() ; i++){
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
                // Network errors are only passed to the base callback; no dialog is shown for them
                // here.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Full-screen car picker listing subCarApt, centred on the company label. Its confirm button
     * checks the "vid" entry of the "MessageEvent11" preferences file; this class reads that entry
     * but does not write it.
     */
    private void showPlatomaintenecePopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatomaintencePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_car1 = contentView.findViewById(R.id.lv_car1);
        lv_car1.setAdapter(subCarApt);
        TextView tv_two_sure = contentView.findViewById(R.id.tv_two_sure);
        mPlatomaintencePopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences messageEvent11 = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid=messageEvent11.getString("vid","");
                // An empty vid means no vehicle was picked. The toast is shown and the popup stays
                // open until a choice exists.
                if (vid.equals("")){
                    Toast.makeText(getContext(),"请选择车辆",Toast.LENGTH_LONG).show();
                }else {
                    SharedPreferences.Editor editor11 = messageEvent11.edit();
                    // Clearing the whole file removes vid and any other entries, so the next
                    // picker opening starts with no selection.
                    editor11.clear();
                    editor11.commit();
                    mPlatomaintencePopWindow.dismiss();
                }
            }
        });
    }


    /**
     * Runs the same fetch and filter as plateNumbermaintenance and, like it, opens its picker
     * (showPlatoPopwindow) only when two or more vehicles remain, or shows the dialog when no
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
                        // subCarApt is replaced even when no picker opens, so the shared field
                        // always holds the latest filtered list for whichever picker shows it.
                        subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                        if (subCarApt == null || subCarApt.getCount() == 0) {
                            HelpUtil.showTiShiDialog(HomeFgt.this.getContext(), "您未在企业“" + orgName + "”绑定车辆,请联系企业管理人员或者平台管理员（"+contactPhone+"）");
                        } else if (subCarApt.getCount() != 1) {
                            showPlatoPopwindow();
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
     * Same picker as showPlatomaintenecePopwindow, kept in mPlatoPopWindow so each of the two
     * pickers dismisses its own window.
     */
    private void showPlatoPopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_car1 = contentView.findViewById(R.id.lv_car1);
        lv_car1.setAdapter(subCarApt);
        TextView tv_two_sure = contentView.findViewById(R.id.tv_two_sure);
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
        // Balances the EventBus.register call in initData. Without it the bus would keep a
        // reference to this fragment and deliver events to it after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles purchase events on the main thread. Type 12 confirms a topic purchase and, on OK,
     * opens ThematiclearningActivity; type 1 reports a failure; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent msgEvent) {
        if (msgEvent.getType() == 12) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            // stName was saved to "homefgt" when the topic item was tapped, so the message names
            // the item the purchase was made for.
            String stName = sharedPreferences.getString("stName", "");
            // 通过builder 构建器构建AlertDialog
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("您已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // The launch bundle is rebuilt from values saved on the item tap,
                            // because this handler cannot see the tapped row. reapplyMark comes
                            // from the field that the same tap set.
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId = sharedPreferences.getString("orgId", "");
                            String orgName = sharedPreferences.getString("orgName", "");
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
     * Grid adapter for learn_gv. Each cell shows a module's name and icon, and the row is read
     * from mList by position.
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
            // image; a null URL clears a reused cell's earlier icon.
            if (iconsUrl != null) {
                Picasso.with(mContext).load(Uri.parse(iconsUrl)).placeholder(R.mipmap.nophoto).into(img_main);
            } else {
                Picasso.with(mContext).cancelRequest(img_main);
                img_main.setImageDrawable(null);
            }
        }
    }

    @Override
    public void initData() {
        // Views are found through the activity rather than a fragment root view, so these ids must
        // be present in the activity's view hierarchy when initData runs.
        scrollView =  ((ScrollView)getActivity().findViewById(R.id.scroll_view));
        ptr_main = ((PtrClassicFrameLayout) getActivity().findViewById(R.id.ptr_main));
        tvcompany = getActivity().findViewById(R.id.tv_company);
        img_home12 = getActivity().findViewById(R.id.img_home12);
        fgt_management = getActivity().findViewById(R.id.fgt_management);
        le_parent_learn = ((LinearLayout) getActivity().findViewById(R.id.le_parent_learn));//随时学、安全培训
        le_parent_check = getActivity().findViewById(R.id.le_parent_check);
        learn_gv = getActivity().findViewById(R.id.learn_gv);
        maintenance_gv = getActivity().findViewById(R.id.maintenance_gv);
        tv_role = getActivity().findViewById(R.id.tv_role);
        re_role = getActivity().findViewById(R.id.re_role);
        re_recruit = getActivity().findViewById(R.id.re_recruit);
        img_role = getActivity().findViewById(R.id.img_role);
        tv_name = getActivity().findViewById(R.id.tv_name);
        tv_homelearn2 = getActivity().findViewById(R.id.tv_homelearn2);
        re_specifiedlearn = getActivity().findViewById(R.id.re_specifiedlearn);

        tv_all = getActivity().findViewById(R.id.tv_all);
        specified_gv = getActivity().findViewById(R.id.specified_gv);
        tv_homelearn1 = getActivity().findViewById(R.id.tv_homelearn1);

        tv_homelearn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the role name and adId saved in "homefgt". No company, fee or photo
                // checks apply to the record screen.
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
                // A second tap arriving too soon after the first is dropped before anything else
                // runs.
                if (Utils.isFastClicker()) {
                    return;
                }
                // isYCJT shows its own notice when the stored adId matches its fixed code, and a
                // true result stops this tap.
                if (isYCJT(getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("adId", ""))) {
                    return;
                }
                // The values are read fresh from "homefgt" at tap time, so the topic list opens
                // for whichever company and role were applied last.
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
                // popWindowApt exists only after a company response has arrived. With a single
                // company there is nothing to choose, so the tap is ignored.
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
                // The role adapter is built in initRoleData; with no adapter, or only one role,
                // there is no choice to offer.
                if (popWindowRoleApt == null){
                    return;
                }
                if (popWindowRoleApt.getCount() == 1) {
                    return;
                }
                showRolePopupWindow();
            }
        });

        // Registered here and unregistered in onDestroy; events of type 12 and 1 reach
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this); // 注册
        // This local name shadows the field. The field is filled later by useData and overwritten
        // by the profile response (code 1).
        String userName = UserManger.getUserInfo().getData().getUserName();// 设置名称
        if (userName != null) {
            tv_name.setText("您好，" + userName);
        }
        //下拉刷新

        final WindmillHeader header = new WindmillHeader(getActivity());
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

        // The windmill header is both the drawn header view and a UI handler, so it receives the
        // pull-progress callbacks that animate it.
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // After a 2000 ms delay, ptruseData (response 8) and usefacephoto (response 12)
                // are sent and the refresh is closed right away. The indicator does not wait for
                // those responses to arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

                // The tapped topic row supplies its id, name, price, charge, payment and menu
                // flags; chargeMark, payMark and uschSn choose the route below.
                int stId = (specifiedLearnGVAdapter.getItem(position).getStId());// 获取点击的项StId
                int disableMark = specifiedLearnGVAdapter.getItem(position).getDisableMark();
                String disableDesc = specifiedLearnGVAdapter.getItem(position).getDisableDesc();
                String stName = specifiedLearnGVAdapter.getItem(position).getStName();
                float price = specifiedLearnGVAdapter.getItem(position).getPrice(); // 类型价格
                Integer uschSn = specifiedLearnGVAdapter.getItem(position).getUschSn(); // 获取专题学组件uschSn
                String iconUrl = specifiedLearnGVAdapter.getItem(position).getIconUrl2();
                Integer chargeMark = specifiedLearnGVAdapter.getItem(position).getChargeMark(); // 收费类型
                Integer payMark = specifiedLearnGVAdapter.getItem(position).getPayMark(); // 缴费标识
                Integer tmenuMark = specifiedLearnGVAdapter.getItem(position).getTmenuMark();// 答题标识
                Integer qmenuMark = specifiedLearnGVAdapter.getItem(position).getQmenuMark();// 习题标识
                Integer peMenuMark = specifiedLearnGVAdapter.getItem(position).getPeMenuMark();// 考试标识
                Integer emenuMark = specifiedLearnGVAdapter.getItem(position).getEmenuMark();// 排行榜标识
                reapplyMark = specifiedLearnGVAdapter.getItem(position).getReapplyMark();// reapplyMark是否可重复（0否，1是）
                Integer faceRecgMark = specifiedLearnGVAdapter.getItem(position).getFaceRecgMark();// 人脸识别标识
                // Stored before the disable and isYCJT checks, so this value changes even when the
                // tap goes no further.
                SharePerferenceUtils.putInt(getContext(), "thematicFaceRecgMark", faceRecgMark);
                int seqTMark = specifiedLearnGVAdapter.getItem(position).getSeqTMark();//专题学是否按照顺序学习
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgName = sharedPreferences.getString("orgName", "");
                String adId = sharedPreferences.getString("adId", "");
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int ihveMark = sharedPreferences.getInt("ihveMark", 0);
                String orgId = sharedPreferences.getString("orgId", "");
                String roleName = sharedPreferences.getString("rolename", "");
                String photoUrl = sharedPreferences.getString("personphotoUrl", "");
                // The company values are read before this check but only used after it. A matching
                // adId shows the notice and stops the tap.
                if (isYCJT(adId)) {
                    return;
                }
                // A disabled topic shows its description with HTML tags removed, in a dialog where
                // only the cancel button is visible, and goes no further.
                if (disableMark == 1){
                    // 弹窗提示：disableDesc
                    String message1 = Utils.removeHtmlTag(disableDesc);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View popView = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
                    TextView tv_message1 = (TextView) popView
                            .findViewById(R.id.message);
                    TextView title_message = popView.findViewById(R.id.title);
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
                // These values are saved because the payment response (code 11) and the purchase
                // event (type 12) rebuild the launch bundle from "homefgt" instead of using this
                // local bundle.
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
                bundle.putString("uqcSn", null);
                // uschSn null is the case the strip adapter labels "未参加" for chargeMark 2 or 3.
                // Some stIds need identity data first; the rest go to initPayMent or to
                // NewPaymentActivity depending on chargeMark.
                if (uschSn == null){
                    // For 630011 and 630012 only the ID number is needed. The bundle is kept, the
                    // dialog opens when idcNo is missing, and the tap ends here with stIdFlag 0,
                    // so the later code-2 response opens nothing.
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
                    // chargeMark 1 and 3 go through initPayMent with a zero amount, and response
                    // 11 opens the learning screen. chargeMark 2 opens NewPaymentActivity with the
                    // full bundle. Any other value does nothing.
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
                // With an existing uschSn, chargeMark 1 or 3 opens the learning screen at once.
                // chargeMark 2 depends on payMark: 2 or 1 opens it, and 0 routes to payment after
                // the identity checks below.
                if (chargeMark == 1) {
                    startActivity(ThematiclearningActivity.class, bundle); // 无论是否缴费都能学
                } else if (chargeMark == 3) {
                    startActivity(ThematiclearningActivity.class, bundle); // 无论是否缴费都能学
                } else if (chargeMark == 2) {
                    if (payMark == 2) {
                        startActivity(ThematiclearningActivity.class, bundle);
                    } else if (payMark == 0) {
                        // Unlike the uschSn-null path, 630011 and 630012 here only record the
                        // province and continue to NewPaymentActivity, without asking for the ID
                        // number.
                        if (stId == 630011 || stId == 630012) {
                            stIdFlag = 0;
                            bundle.putString("province", "青海");
                            certListBundle = bundle;
                        }
                        // 510016 to 510019 do not reach payment from this branch. Without a photo
                        // the photo prompt opens; otherwise the bundle is kept and the tap ends.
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
                        // For these four ids a missing ID number stops here with stIdFlag 1 and
                        // opens the dialog; with a number present, payment opens next.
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
                // Every value is read fresh from "homefgt", which initCompany, initSecondCompany
                // and the company picker keep in step with the current company.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int minPer = sharedPreferences.getInt("minPer", 0); //最小答题数
                int readInterval = sharedPreferences.getInt("readInterval", 0); //阅读间隔时间
                int signMark = sharedPreferences.getInt("signMark", 0);
                int mark = sharedPreferences.getInt("Mark", 0);
                // eeMark defaults to 1 here, while the "role" file's reads default to 0, so a
                // missing key counts as practitioner on this path.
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
                // Guards run in this order: fast tap, the fixed-adId notice, company status, then
                // membership. Each shows its own message and stops the tap.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (isYCJT(adId)) {
                    return;
                }
                if (!orgStatus(orgMark, orgName)) {
                    return;
                }
                // Modules 20100003 and 20100009 are exempt from the membership check; every other
                // module id passes through buyMemberCheck.
                int addModuleId = maintAdapter.getItem(position).getModuleId(); // 获取点击的code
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
                // "StaticData" is rewritten on every tap, so the screens started below can read
                // the current company's values. minPer is put twice with the same value.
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
                // Example: module 20100001 with eeMark 1, mark 1, feeType 1, mtPeriodMark 0 and
                // chNoMark 0 stops at the hours dialog. With chNoMark 1, faceRecgMark 2 and an
                // empty photo URL, it opens the photo prompt; with a stored photo, it opens
                // SpecifiedLearningHomeActivity.
                switch (addModuleId) {
                    case 20100001:
                        // A non-practitioner only gets the notice. break leaves the switch before
                        // the launch at the end of this case.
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
                            // Both halves of this test run the same fee, hours and photo checks,
                            // so whether speciledList is empty does not change the outcome.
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
                        // Reached for mark 1 and mark 3 once their checks pass, and for any mark
                        // value not listed above, which passes without checks.
                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                        break;
                    case 20100002://学习记录
                        startActivity(SubLearnRecordActivity.class, bundle);
                        break;
                    case 20100003:
                        // Pre-job training: practitioner only, with disabled (0) and company-less
                        // (2) marks stopped. A photo is required only when faceRecgMark is 1 or 2.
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
                    case 20100004:
                        // No practitioner check for this module. Only disabled (0) and
                        // company-less (2) marks are stopped, and then the face-photo rule
                        // applies.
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
                        // Marks 0 and 2 are stopped with their messages; any other mark opens the
                        // screen with no photo check.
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
                            // For this module a personal photo is required whatever faceRecgMark
                            // is, unlike the other photo checks.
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
                // The module id is read before the guards, from the adapter rebuilt by the last
                // code-4 response.
                int moduleId = maintAdapter1.getItem(position).getModuleId();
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
                // Here the membership check runs before the fixed-adId and company-status checks,
                // the reverse of learn_gv's order.
                if (buyMemberCheck()) {
                    return;
                }
                if (isYCJT(adId)) {
                    return;
                }
                if (!orgStatus(orgMark, orgName)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                bundle.putString("adId", adId); //主体ID
                bundle.putInt("faceRecgMark", faceRecgMark);// 人脸识别标识
                bundle.putString("personphotoUrl", photoUrl);//人员照片
                bundle.putString("channelId", channelId);
                bundle.putInt("ftId", ftId); //兼职ID
                // Only module ids 20200004 and 20200005 do anything. Both look up vehicles for the
                // current company and differ only in which picker they open.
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
     * Collects ID number, nation and address in a full-screen popup, prefilled from the profile
     * where present. It validates them and sends them to the server with request code 2.
     */
    private void showUserMsgDialog(){

        //设置contentView
        final View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_moreinput_layout,null);
        mPopWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        final EditText etIdcNo= contentView.findViewById(R.id.dg_moreInput_et_idcNo);
        final EditText etNation= contentView.findViewById(R.id.dg_moreInput_et_nation);
        final EditText etAddress= contentView.findViewById(R.id.dg_moreInput_et_address);
        TextView tv_ok= contentView.findViewById(R.id.positiveButton);
        TextView tv_no= contentView.findViewById(R.id.negativeButton);
        Spinner spinner=contentView.findViewById(R.id.dg_moreInput_rv_city);
        if (idcNo!=null&&idcNo.length()!=0){
            etIdcNo.setText(idcNo);
        }
        if (nation!=null&&nation.length()!=0){
            etNation.setText(nation);
        }
        // citys must have arrived from response 13 before this opens; index 0 holds the
        // placeholder city.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,  citys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the dialog is open, the address field holds only the chosen city name; a
                // confirmed save replaces it with the full address.
                address=citys[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s_idcNo=etIdcNo.getText().toString().trim();
                String s_nation=etNation.getText().toString().trim();
                String s_address=etAddress.getText().toString().trim();
                // Checks run in this order: ID present, ID format, nation, city chosen, detail
                // present. The first failure shows a toast and leaves the popup open.
                if (s_idcNo.length()==0){
                    showToast("请填写身份证号码");
                    return;
                }
                if (!IsIDcard(s_idcNo)){
                    showToast("身份证无效");
                    return;
                }
                if (s_nation.length()==0){
                    showToast("请填写民族");
                    return;
                }
                // While the spinner still reports index 0, address equals the placeholder and the
                // save is refused.
                if (address.equals("选择市")){
                    showToast("请选择所在城市");
                    return;
                }
                if (s_address.length()==0){
                    showToast("请填写详细地址");
                    return;
                }
                idcNo=s_idcNo;
                nation=s_nation;
                // The saved address joins the fixed province, the city and the detail text with no
                // separators. Example: city "X" and detail "Y" give "四川省XY".
                address="四川省"+address+s_address;
                LogUtils.e("测试","onClick: "+address);
                // certListBundle gets the number, but the callers of this dialog set stIdFlag 0,
                // so response 2 does not open the learning screen for this path.
                certListBundle.putString("idcNo",idcNo);
                // Sent with the field userId, which useData set at startup; the server's answer
                // arrives as onSuccess code 2.
                new Login().userAccountUpdateAddNation(userId,idcNo,nation,address,HomeFgt.this,2);
                mPopWindow.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }
    /**
     * Asks for the ID number alone, in a full-screen popup. A valid entry is stored, added to
     * certListBundle and sent with code 2; response 2 then opens the learning screen when stIdFlag
     * is 1.
     */
    private void showIdcNoDialog() {
        //设置contentView
        View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_layout,null);
        mPopWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        final EditText    tv_message= contentView.findViewById(R.id.message);
        TextView tv_ok= contentView.findViewById(R.id.positiveButton);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idcNo is assigned only after validation, so a rejected entry is not kept in the
                // field.
                String s_idcNo= tv_message.getText().toString().trim();
                if (s_idcNo.length()==0){
                    showToast("请填写身份证号码");
                    return;
                }
                if (!IsIDcard(s_idcNo)){
                    showToast("身份证无效");
                    return;
                }
                idcNo= s_idcNo;
                certListBundle.putString("idcNo",idcNo);
                new Login().getImputUserID(userId,idcNo,HomeFgt.this,2);
                mPopWindow.dismiss();
            }
        });
        // A click that reaches the popup's root view closes it and clears idcNo, so the next
        // special-topic tap asks again.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                idcNo="";
            }
        });
    }






    /**
     * Sends the payment request with result code 11. On success, onSuccess opens
     * ThematiclearningActivity from the values saved on the item tap; a failure reaches onFail
     * with tag 11 and shows the server's message.
     */
    private void initPayMent(String userId, String orderSn, float amount,String title,int payMark){
        new Login().getPayMentApp(userId, orderSn,2,payMark, "APP",amount,title,"YOUR_WECHAT_APP_ID"
                , null,HomeFgt.this, 11);

    }


    /**
     * Photo prompt with gallery, camera and skip buttons. Each source checks its storage
     * permission first, and a grant comes back through onRequestPermissionsResult to the same
     * source. The chosen image ends in onActivityResult and uploadImg.
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder  = new TakePhotoDialog.Builder(getContext());
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The gallery needs read access to external storage. Without it, a permission
                // request is sent and the dialog closes; the grant continues in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE
                    );
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });

        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                    );
                } else {
                    // When the camera cannot be opened, the toast is shown and the handler returns
                    // before dialog.dismiss, so the prompt stays on screen.
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(getContext(),"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    gotoCamera();
                }
                dialog.dismiss();
            }
        });


        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        // The chooser wraps ACTION_PICK on external images. The result comes back under
        // REQUEST_PICK with the image Uri in the returned Intent.
        Log.d("evan", "*****************打开图库********************");
          //跳转到调用系统图库
                startActivityForResult(
                        Intent.createChooser(
                                new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                "请选择图片"),
                        REQUEST_PICK);

    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        // The capture file goes in an "image" folder on external storage and is named by the
        // current millisecond time, so successive captures do not overwrite one another. tempFile
        // keeps it for onActivityResult.
        Log.d("evan" , "*****************打开相机********************");
        //创建拍照存储的图片文件
      tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){   //Android7.0以上使用UriUtils获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(getContext(), tempFile));
        }else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);

    }
    /**
     * Both branches scale the image as JPEG at quality 100 and upload it: the camera's own file is
     * rewritten, a gallery pick is written to a copy in the app cache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results that are not RESULT_OK, fall through without doing
        // anything.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to tempFile, so the returned Intent is not used. The file
                    // Uri is turned back into a plain path through FileUtil.
                    Uri saveUri1 = Uri.fromFile(tempFile);
                    String filePath = FileUtil.getRealFilePathFromUri(getContext(), saveUri1);
                    File file = new File(filePath);
                    String userId= UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bm;
                        // The input stream is closed before the same file is reopened for writing
                        // below. The capture is decoded and then overwritten in place.
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bm = BitmapFactory.decodeStream(fis);
                        }
                        bm = ImageUtil.compressScale(bm);
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        // The upload runs only after the file is fully written and closed. If
                        // writing fails, control jumps to the catch block, the user is told and
                        // nothing is uploaded.
                        uploadImg(file,userId);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getContext(), "头像保存失败");
                    }

                }
                break;
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // For a gallery pick the Uri comes from the returned Intent and is resolved to
                    // the original file's path, which is only read.
                    Uri saveUri = data.getData();
                    String filePath = FileUtil.getRealFilePathFromUri(getContext(), saveUri);
                    File file = new File(filePath);
                    String userId= UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bm;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bm = BitmapFactory.decodeStream(fis);
                        }
                        bm = ImageUtil.compressScale(bm);
                        // The scaled copy goes to the app cache, so the user's picked photo is
                        // left untouched, and that copy is what gets uploaded.
                        File scaledFile = new File(getContext().getCacheDir(), file.getName());
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile))) {
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadImg(scaledFile,userId);

                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getContext(), "头像保存失败");
                    }
                }
                break;

        }
    }
    /**
     * Posts the photo and userId as a multipart form. OkHttp runs the callbacks off the main
     * thread. A successful response triggers usefacephoto, so that "personphotoUrl" in "homefgt"
     * gets the new URL and the photo checks in the click handlers pass.
     */
    private void uploadImg(File file,String userId){

        MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Both form parts are added only when a file is given.
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            mBody.addFormDataPart("headPhoto", file.getName(), body);
            mBody.addFormDataPart("userId",userId);
        }
        RequestBody requestBody = mBody.build();
        //构建请求
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"wx/uploadOfHeadPhoto")//地址
                .post(requestBody)//添加请求体
                .build();
        client.newCall(request).enqueue( new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged; the user sees no message and the stored photo
                // URL is unchanged.
                LogUtils.e("上传失败",e.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The response body can be read as a string once; it is parsed from this copy.
                String res = response.body().string();
                LogUtils.e("上传成功",res);


                final UpPhotoBean bean = JSON.parseObject(res, UpPhotoBean.class);
                String data=bean.getData();
                // The background thread has no Looper of its own, so usefacephoto is posted to
                // the main thread, which has one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });

                LogUtils.e("上传图片",data);


            }
        });

    }



    /**
     * 权限允许回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as for a cancelled request, or a denial does nothing; the user
        // starts again from the photo prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE://相机//存储
                // The camera path goes to gotoCamera directly, without the CameraCanUseUtils check
                // that the prompt makes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    //允许相机
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE://相册
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    //允许相册读写存储
                    gotoPhoto();
                }
                break;
        }
    }

    /**
     * Handles response 6. It keeps companies with mark 1, 3 or 4, makes the first one current,
     * writes its values to "homefgt" and "StaticData", then starts the contact, membership, charge
     * and role requests. The role request leads to the module list.
     */
    private void initCompany(LoginUserBean user) {

        LoginUserBean.DataBean data = user.getData();

        if (data==null){
            return;

        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg= data.getCur_userOrg();
        cusList.clear();
        // An empty raw list also clears both grids' adapters, so no module from an earlier company
        // stays tappable.
        if (cur_userOrg.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            learn_gv.setAdapter(null);
            maintenance_gv.setAdapter(null);
            return;
        }

        for (int i = 0; i < cur_userOrg.size(); i++) {
            if (cur_userOrg.get(i).getMark()==1){

                cusList.add(cur_userOrg.get(i));
            }else if (cur_userOrg.get(i).getMark()==3){

                cusList.add(cur_userOrg.get(i));
            }else if (cur_userOrg.get(i).getMark()==4){

                cusList.add(cur_userOrg.get(i));
            }
        }
        // Mark 2 makes module taps show the no-company message. The empty orgId makes onResume and
        // initroleData skip their requests.
        if (cusList.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //存入数据
            int mark=2;
            editor.putInt("Mark",mark);
            editor.putString("orgId","");

            editor.commit();//提交修改
            tvcompany.setText("");
            return;
        }

        // The first company is used here even if the picker saved another position. Only
        // initSecondCompany restores that position, and "orgIdlist" is reset to 0 below.
        String orgName= cusList.get(0).getOrgName();
        orgId=cusList.get(0).getOrgId();
        int eeMark= cusList.get(0).getEeMark();
        int mark= cusList.get(0).getMark();
        int userMark= cusList.get(0).getUserMark();
         adId=cusList.get(0).getAdId();
        uoSn= cusList.get(0).getUoSn();
        int orgMark=cusList.get(0).getOrgMark();
         minPer=cusList.get(0).getMinPer();
        int signMark=cusList.get(0).gettSignMark();
         photoMark=cusList.get(0).gettPhotoMark();
         mtPhotoNo= cusList.get(0).getMtPhotoNo();
        int  readInterval=cusList.get(0).getReadInterval();
         pjtMinPer=cusList.get(0).getPjtMinPer();
        String forbidHour=cusList.get(0).getForbidHour();
        int headMark=cusList.get(0).getHeadMark();
        int faceRecgMark=cusList.get(0).getFaceRecgMark();
        String channelId=cusList.get(0).getChannelId();
        int ihveMark=cusList.get(0).getIhveMark();
        int voMark=cusList.get(0).getVoMark();
        int mtPeriodMark= cusList.get(0).getMtPeriodMark();
        int chNoMark=cusList.get(0).getChNoMark();
        int mtSeqMark=cusList.get(0).getMtSeqMark();
        int allowMuT=cusList.get(0).getAllowMuT();
        int ftId=cusList.get(0).getFtId();
        feeType=cusList.get(0).getFeeType();
        ccMark= cusList.get(0).getCcMark();
        pjtPhotoNo= cusList.get(0).getPjtPhotoNo();

        // "homefgt" is committed before initroleData runs, because initroleData returns early on
        // an empty orgId and the code-4 handler reads Mark and feeType from this file.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存入数据
        editor.putInt("Mark",mark);
        editor.putInt("eeMark",eeMark);
        editor.putString("orgId",orgId);
        editor.putString("orgName",orgName);
        editor.putInt("minPer",minPer);
        editor.putInt("pjtMinPer",pjtMinPer);
        editor.putInt("readInterval",readInterval);
        editor.putString("adId",adId);
        editor.putInt("mtPhotoNo",mtPhotoNo);
        editor.putString("forbidHour",forbidHour);
        editor.putInt("userMark",userMark);
        editor.putInt("orgMark",orgMark);
        editor.putInt("signMark",signMark);
        editor.putInt("photoMark",photoMark);

        editor.putInt("orgIdlist",0);

        editor.putInt("headMark",headMark);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putInt("ihveMark",ihveMark);
        editor.putInt("feeType",feeType);
        editor.putInt("voMark",voMark);
        editor.putInt("mtPeriodMark",mtPeriodMark);
        editor.putInt("chNoMark",chNoMark);
        editor.putInt("mtSeqMark",mtSeqMark);
        editor.putInt("allowMuT",allowMuT);
        editor.putString("channelId",channelId);
        editor.putInt("ftId",ftId);
        editor.commit();//提交修改
        // Sets contactPhone asynchronously; dialogs shown before the response arrives use the
        // previous number.
        getConnectPhone(orgId);
        SharedPreferences staticData  = getActivity().getSharedPreferences("StaticData",Context.MODE_PRIVATE);
        SharedPreferences.Editor staticDataEd = staticData.edit();
        staticDataEd.putString("userId",userId);
        staticDataEd.putString("adId",adId);
        staticDataEd.putInt("uoSn",uoSn);
        staticDataEd.putString("orgId",orgId);
        staticDataEd.putInt("faceRecgMark",faceRecgMark);
        staticDataEd.putString("orgName",orgName);
        staticDataEd.putInt("mtPhotoNo",mtPhotoNo);
        staticDataEd.putInt("minPer",minPer);
        staticDataEd.putInt("ftId",ftId);
        staticDataEd.putInt("signMark",signMark);
        staticDataEd.putInt("pjtPhotoNo",pjtPhotoNo);
        staticDataEd.commit();
        tvcompany.setText(orgName);
        // userMember (code 15) and behalfCharge (code 17) set checkResult and behalfCharge, which
        // buyMemberCheck reads. behalfCharge receives adId and the company's ftId as text.
        userMember(orgId);
        behalfCharge(adId,ftId+"");

        // Passes adId and orgId into the parameters that initroleData names userId and secondMark.
        // Role names are therefore saved per company id, and modules are requested per adId.
        initroleData(userMark,eeMark,adId,orgId,headMark,voMark);


        // With a single company the marker is hidden, and tvcompany's handler ignores taps because
        // the adapter count is 1.
        popWindowApt= new PopWindowApt(getContext(),cusList,R.layout.popwindow_item_layout);
        if (popWindowApt.getCount()==1){
            img_home12.setVisibility(View.INVISIBLE);
        }else
        {
            img_home12.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Handles response 8 from pull-to-refresh. It selects the company at the saved picker position
     * and writes "homefgt" and the role setup as initCompany does. It does not clear the grids on
     * an empty list, fetch the contact phone or write "StaticData".
     */
    private void initSecondCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean data = loginUserBean.getData();
        if (data==null) return;
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = data.getCur_userOrg();
        cusList.clear();
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            return;
        } else {
            for (int i = 0; i < cur_userOrg.size(); i++) {
                if (cur_userOrg.get(i).getMark() == 1 || cur_userOrg.get(i).getMark() == 3 || cur_userOrg.get(i).getMark()==4) {
                    cusList.add(cur_userOrg.get(i));
                }
            }
        }
        if (cusList.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }

        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        // The saved "orgIdlist" index points into the filtered cusList, not into cur_userOrg, so
        // it must stay below cusList.size(); a value left over from a longer list falls back to
        // the first company. A missing key falls back to the first company.
        int orgIdlist = homefgt.getInt("orgIdlist", 0);
        if (orgIdlist >= cusList.size()) {
            orgIdlist = 0;
        }
        String orgName = cusList.get(orgIdlist).getOrgName();
        orgId = cusList.get(orgIdlist).getOrgId();
        int eeMark = cusList.get(orgIdlist).getEeMark();
        int mark = cusList.get(orgIdlist).getMark();
        int userMark = cusList.get(orgIdlist).getUserMark();
        adId = cusList.get(orgIdlist).getAdId();
        uoSn =  cusList.get(orgIdlist).getUoSn();
        int orgMark =  cusList.get(orgIdlist).getOrgMark();
        minPer =  cusList.get(orgIdlist).getMinPer();
        int signMark =  cusList.get(orgIdlist).gettSignMark();
        photoMark =  cusList.get(orgIdlist).gettPhotoMark();
        mtPhotoNo=cusList.get(orgIdlist).getMtPhotoNo();
        int readInterval =  cusList.get(orgIdlist).getReadInterval();
        pjtMinPer =  cusList.get(orgIdlist).getPjtMinPer();
        String forbidHour =  cusList.get(orgIdlist).getForbidHour();
        int headMark =  cusList.get(orgIdlist).getHeadMark();
        int faceRecgMark =  cusList.get(orgIdlist).getFaceRecgMark();
        String channelId =  cusList.get(orgIdlist).getChannelId();
        int ihveMark =  cusList.get(orgIdlist).getIhveMark();
        int voMark = cusList.get(orgIdlist).getVoMark();
        int mtPeriodMark = cusList.get(orgIdlist).getMtPeriodMark();
        int chNoMark = cusList.get(orgIdlist).getChNoMark();
        int mtSeqMark = cusList.get(orgIdlist).getMtSeqMark();
        int allowMuT = cusList.get(orgIdlist).getAllowMuT();
        int ftId = cusList.get(orgIdlist).getFtId();
        feeType = cusList.get(orgIdlist).getFeeType();
        ccMark = cusList.get(orgIdlist).getCcMark();
        pjtPhotoNo = cusList.get(orgIdlist).getPjtPhotoNo();
        SharedPreferences.Editor edit1 = homefgt.edit();
        edit1.putInt("mtPhotoNo",mtPhotoNo);
        edit1.putInt("Mark", mark);
        edit1.putInt("eeMark", eeMark);
        edit1.putString("orgId", orgId);
        edit1.putString("orgName", orgName);
        edit1.putString("forbidHour", forbidHour);
        edit1.putInt("minPer", minPer);
        edit1.putInt("pjtMinPer", pjtMinPer);
        edit1.putInt("readInterval", readInterval);
        edit1.putString("adId", adId);
        edit1.putInt("userMark", userMark);
        edit1.putInt("orgMark", orgMark);
        edit1.putInt("signMark", signMark);
        edit1.putInt("photoMark", photoMark);
        edit1.putInt("headMark", headMark);
        edit1.putInt("faceRecgMark", faceRecgMark);
        edit1.putString("channelId", channelId);
        edit1.putInt("ihveMark", ihveMark);
        edit1.putInt("feeType", feeType);
        edit1.putInt("voMark", voMark);
        edit1.putInt("mtPeriodMark", mtPeriodMark);
        edit1.putInt("chNoMark", chNoMark);
        edit1.putInt("mtSeqMark", mtSeqMark);
        edit1.putInt("allowMuT", allowMuT);
        edit1.putInt("ftId", ftId);
        edit1.commit();
        tvcompany.setText(orgName);
        userMember(orgId);
        behalfCharge(adId, ftId + "");
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);

        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);

        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Requests notices for a company over a range that starts at a fixed time and ends at 23:59:59
     * on the last day of the current month. It passes 1 and 1000 after the range, with result code
     * 1.
     */
    private void initnoficationdata(String orgId) {

        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data==null) return;
        String userId = data.getUserId();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");  //本月
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String yearMonth = formatter.format(curDate);
        // substring(0, 5) keeps the four year digits plus "年", and substring(5) keeps the two
        // month digits plus "月". Only the digit parts are parsed below.
        String yearText = yearMonth.substring(0, 5);  //年
        String monthText = yearMonth.substring(5);     //月


        //本月最后一天
        Calendar ca = Calendar.getInstance();
        //设置年份
        ca.set(Calendar.YEAR, Integer.parseInt(yearText.substring(0, 4)));
        //设置月份（月份从0开始，这里得到下个月）
        ca.set(Calendar.MONTH, 0 + Integer.parseInt(monthText.substring(0, 2)));
        //设置为该月第一天
        ca.set(Calendar.DAY_OF_MONTH, 1);
        //退一天即为本月的最后一天
        ca.add(Calendar.DATE, -1);
        // Calendar months count from 0, so setting MONTH to the 1-based month number selects the
        // next month; day 1 minus one day is the current month's last day. Example: month "02"
        // sets MONTH 2, the third month, and stepping back lands on the 28th or 29th. Month 12
        // rolls into the next year, then back to the 31st.
        Date time = ca.getTime();
        // Digits and colons are not pattern letters, so "23:59:59" is printed as written, fixing
        // the end at the last second of that day.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String format = formatter1.format(time);


        new Login().getNotice(3, orgId, userId, "2017-01-01 00:00:00", format, 1, 1000, this, 1);


    }

    /**
     * Builds the selectable role list from the user's marks, restores the role saved
     * under "name" + secondMark, stores the resulting marks and updates the role views.
     */
    private void initroleData(int userMark, int eeMark, final String userId, String secondMark, int isManage, int isCarMaster) {
        int carMark;
        int companyMark;
        // Nothing is done while "homefgt" has no company; initCompany and initSecondCompany store
        // an empty orgId when no usable company exists.
        if (getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("orgId", "").equals("")) {
            return;
        }
        LogUtils.e("测试", "initroleData: " + userMark + " " + eeMark + " " + isManage + " " + isCarMaster);
        // The header defaults to management. Branches that settle on the practitioner role switch
        // it to "安全作业".
        fgt_management.setText("安全管理");

        carMark = isCarMaster;
        companyMark = isManage;
        // userMark 1 has one fixed role, "我是单位人员". It is stored with the received marks unchanged,
        // and the role marker is hidden.
        if (userMark == 1) {
            roleList.clear();
            roleList.add(new RoleNameBean("我是单位人员"));
            String name = roleList.get(0).getName();
            tv_role.setText(name);
            SharedPreferences.Editor homeEditor = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
            homeEditor.putString("name" + secondMark, name);
            homeEditor.putInt("userMark", userMark);
            homeEditor.putInt("eeMark", eeMark);
            homeEditor.commit();
            appModule(userId, userMark, eeMark, name);
            popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
            if (popWindowRoleApt.getCount() == 1) {
                img_role.setVisibility(View.INVISIBLE);
            } else {
                img_role.setVisibility(View.VISIBLE);
            }
        } else if (userMark == 2 && eeMark == 0) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor2 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor2.putString("name" + secondMark, name);
                    homeEditor2.putInt("userMark", userMark);
                    homeEditor2.putInt("eeMark", eeMark);
                    homeEditor2.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    // No role has been saved for this company yet, so the first role is saved,
                    // shown and used for the module request.
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是企业负责人")) {

                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 0) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor4.putString("name" + secondMark, name);
                    homeEditor4.putInt("userMark", 2);
                    homeEditor4.putInt("eeMark", eeMark);
                    homeEditor4.commit();
                    appModule(userId, 2, eeMark, name);
                    tv_role.setText(name);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 2 && eeMark == 1) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor5 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor5.putInt("userMark", userMark);
                        homeEditor5.putInt("eeMark", 0);
                        homeEditor5.putString("name" + secondMark, name);
                        homeEditor5.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 0);
                            homeEditor5.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 1);
                            homeEditor5.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor5.putString("name" + secondMark, name);
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 0);
                            homeEditor5.commit();
                            appModule(userId, userMark, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor5.putString("name" + secondMark, name);
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 1);
                            homeEditor5.commit();
                            appModule(userId, userMark, 1, name);
                            fgt_management.setText("安全作业");
                            tv_role.setText("我是从业人员");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, userMark, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, userMark, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 1) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor6 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor6.putInt("userMark", 2);
                        homeEditor6.putInt("eeMark", 0);
                        homeEditor6.putString("name" + secondMark, name);
                        homeEditor6.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 0);
                            homeEditor6.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 1);
                            homeEditor6.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor6.putString("name" + secondMark, name);
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 0);
                            homeEditor6.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业管理人员");
                        } else if (name.equals("我是从业人员")) {
                            homeEditor6.putString("name" + secondMark, name);
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 1);
                            homeEditor6.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 0) {
            if (carMark == 0) {
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor7 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor7.putString("name" + secondMark, name);
                    homeEditor7.putInt("userMark", userMark);
                    homeEditor7.putInt("eeMark", eeMark);
                    homeEditor7.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                    fgt_management.setText("安全作业");
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (carMark == 1) {
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, userMark, eeMark, home);
                            fgt_management.setText("安全作业");
                            tv_role.setText(name);
                        } else {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                } else {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor8 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor8.putString("name" + secondMark, name);
                    homeEditor8.putInt("userMark", userMark);
                    homeEditor8.putInt("eeMark", eeMark);
                    homeEditor8.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                }
                popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                if (popWindowRoleApt.getCount() == 1) {
                    img_role.setVisibility(View.INVISIBLE);
                } else {
                    img_role.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    public void onResume() {
        // Re-requests the module list each time the fragment resumes, using the adId, marks and
        // role last stored, so the grids are rebuilt from the stored role.
        super.onResume();
        SharedPreferences sharedPreferences1=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        String id =sharedPreferences1.getString("adId","");
        String orgId=sharedPreferences1.getString("orgId","");
        SharedPreferences preferences = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
        int userMark=preferences.getInt("userMark", 0);
        int eeMark=preferences.getInt("eeMark", 0);
        // The role name is read under the per-company key, matching how the role picker and
        // initroleData save it.
        String rolename=preferences.getString("name"+orgId,"");
        // The reads happen before this check. With no current company, no module request is sent.
        if(orgId.equals(""))return;
        this.appModule(id,userMark,eeMark,rolename);
    }

    /**
     * Company picker over popWindowApt, centred on the company label. Choosing a company stores
     * its values and list position, refreshes "StaticData" and the contact phone, and reruns the
     * membership, charge and role setup for it.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView listView= view.findViewById(R.id.lv_company);
        listView.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        //设置listView点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if(popWindowApt!=null) {
                    String name =popWindowApt.getItem(position).getOrgName();
                    // The fields orgId, adId, uoSn, minPer and the others are assigned first,
                    // because appModule and the "StaticData" write below read them.
                    orgId =popWindowApt.getItem(position).getOrgId();
                    int eeMark =popWindowApt.getItem(position).getEeMark();
                    int mark =popWindowApt.getItem(position).getMark();
                    adId =popWindowApt.getItem(position).getAdId();
                    uoSn = popWindowApt.getItem(position).getUoSn();
                    int userMark =popWindowApt.getItem(position).getUserMark();
                    int orgMark =popWindowApt.getItem(position).getOrgMark();
                    minPer=popWindowApt.getItem(position).getMinPer();
                    int signMark=popWindowApt.getItem(position).gettSignMark();
                    photoMark =popWindowApt.getItem(position).gettPhotoMark();
                    mtPhotoNo=popWindowApt.getItem(position).getMtPhotoNo();
                    pjtMinPer=popWindowApt.getItem(position).getPjtMinPer();
                    String forbidHour =popWindowApt.getItem(position).getForbidHour();
                    int headMark=popWindowApt.getItem(position).getHeadMark();
                    int faceRecgMark=popWindowApt.getItem(position).getFaceRecgMark();
                    int ihvenMark=popWindowApt.getItem(position).getIhveMark();
                    int voMark=popWindowApt.getItem(position).getVoMark();
                    int mtPeriodMark=popWindowApt.getItem(position).getMtPeriodMark();
                    int chNoMark=popWindowApt.getItem(position).getChNoMark();
                    int mtSeqMark=popWindowApt.getItem(position).getMtSeqMark();
                    int allowMuT=popWindowApt.getItem(position).getAllowMuT();
                    String channelId=popWindowApt.getItem(position).getChannelId();
                    int ftId=popWindowApt.getItem(position).getFtId();
                    feeType=popWindowApt.getItem(position).getFeeType();
                    ccMark=popWindowApt.getItem(position).getCcMark();
                    pjtPhotoNo=popWindowApt.getItem(position).getPjtPhotoNo();

                    SharedPreferences sharedPreferences=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=sharedPreferences.edit();
                    edit.putInt("eeMark",eeMark);
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", name);
                    edit.putInt("minPer", minPer);
                    edit.putInt("pjtMinPer", pjtMinPer);
                    edit.putInt("Mark", mark);
                    edit.putString("adId",adId);
                    edit.putInt("mtPhotoNo",mtPhotoNo);
                    edit.putString("forbidHour",forbidHour);
                    edit.putInt("userMark",userMark);
                    edit.putInt("orgMark",orgMark);
                    edit.putInt("signMark",signMark);
                    edit.putInt("photoMark", photoMark);
                    // The list position is saved so that pull-to-refresh, through
                    // initSecondCompany, keeps this company selected.
                    edit.putInt("orgIdlist",position);
                    edit.putInt("headMark",headMark);
                    edit.putInt("faceRecgMark",faceRecgMark);
                    edit.putString("channelId",channelId);
                    edit.putInt("ihveMark", ihvenMark);
                    edit.putInt("feeType",feeType);
                    edit.putInt("voMark",voMark);
                    edit.putInt("mtPeriodMark",mtPeriodMark);
                    edit.putInt("chNoMark",chNoMark);
                    edit.putInt("mtSeqMark",mtSeqMark);
                    edit.putInt("allowMuT",allowMuT);
                    edit.putInt("ftId",ftId);
                    edit.commit();

                    SharedPreferences sharedPreferences1=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    // The stored photo URL is copied into "StaticData" together with the new
                    // company's values, for screens that read that file.
                    String personphotoUrl=sharedPreferences1.getString("personphotoUrl","");
                    SharedPreferences sharedPreferencesstatic=getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editstatic=sharedPreferencesstatic.edit();
                    editstatic.putString("userId",userId);
                    editstatic.putString("adId",adId);
                    editstatic.putInt("ftId",ftId);
                    editstatic.putInt("uoSn",uoSn);
                    editstatic.putString("orgId",orgId);
                    editstatic.putInt("faceRecgMark",faceRecgMark);
                    editstatic.putString("personphotoUrl",personphotoUrl);
                    editstatic.putString("orgName",name);
                    editstatic.putInt("mtPhotoNo",mtPhotoNo);
                    editstatic.putInt("minPer",minPer);
                    editstatic.putInt("signMark",signMark);
                    editstatic.putInt("pjtPhotoNo",pjtPhotoNo);
                    editstatic.commit();
                    getConnectPhone(orgId);
                    mPopWindow.dismiss();
                    tvcompany.setText(name);
                    userMember(orgId);
                    behalfCharge(adId,ftId+"");
                    // Uses the field orgId, just set from the picked row, so the saved role is
                    // looked up for the new company.
                    initroleData(userMark,eeMark,adId,HomeFgt.this.orgId,headMark,voMark);
                }
            }
        });
    }
    /**
     * Saves the role name as "rolename" in "homefgt", then requests modules for the current orgId
     * field with topMark and mark as given; the answer is code 4. The name is saved first because
     * the code-4 handler and the topic adapter read it from that file.
     */
    private void appModule(String adId, int topMark, int mark,String rolename) {
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
        editor.putString("rolename",rolename);
        editor.commit();
        new Login().getAppModule(adId,orgId,topMark,mark, this,4);
    }
    /**
     * Sets the userId and userName fields from the cached login, then requests the company list
     * (code 6) and the profile (code 1). With no login data, nothing is sent.
     */
    private void useData() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        userId =dataBean.getUserId();
        userName =dataBean.getUserName();
        new Login().getUseData(userId,1, this,6);
        new Login().getUser(userId,this,1);
    }
    /**
     * Refresh-only company request. Its code-8 response goes to initSecondCompany, so the company
     * chosen in the picker is kept.
     */
    private void ptruseData() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUseData(userId,1, this,8);
    }
    @Override
    public void requestData() {
        // useData runs first, so the userId field is set for the handlers and dialogs that read it
        // later. The last call fills citys through code 13 for the address dialog.
        useData();
        useDatapop();
        usephoto();
        usefacephoto();
        judgeData();

        new Login().getstrationDivision("510000",this,13);
    }

    /**
     * Loads the rows kept in orgidlist. Failures only reach the base callback.
     */
    private void judgeData() {
        OkGo.get(AppInterfaceConfig.BASE_URL+ "wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OrgIdBean orgIdBean = JSON.parseObject(s, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> rows = orgIdBean.getRows();
                        orgidlist.clear();
                        orgidlist.addAll(rows);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Profile request whose code-12 response stores the photo and signature URLs. It is called at
     * startup, after each upload and on pull-to-refresh.
     */
    private void usefacephoto() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUser(userId,this,12);
    }
    /**
     * Profile request whose code-9 response prompts for a photo when the user has neither a
     * last-login date nor a photo.
     */
    private void usephoto() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUser(userId,this,9);
    }
    /**
     * Company request whose code-7 response opens the company picker when more than one usable
     * company exists.
     */
    private void useDatapop() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUseData(userId,1, this,7);
    }

    /**
     * @param data        回调数据
     * @param requestCode 请求编号
     */
    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        super.onSuccess(data, call, response, requestCode);
        switch (requestCode) {
            // Profile (code 1): ID number, nation, address and name, used by the special-topic
            // checks and the address dialog.
            case 1:
                MineUseBean mineUseBean = JSON.parseObject(data, MineUseBean.class);
                MineUseBean.DataBean dataBean = mineUseBean.getData();
                idcNo = dataBean.getIdcNo();
                nation = dataBean.getNation();
                address = dataBean.getAddress();
                userName = dataBean.getUserName();
                break;
            case 2:
                // Code 2 follows a saved ID number. Only the stIdFlag 1 topics continue to the
                // learning screen with certListBundle.
                if (stIdFlag == 1) {
                    startActivity(ThematiclearningActivity.class, certListBundle);
                }
                break;
            // Module list (code 4). The owner role gets a notice in place of the learning grid.
            // Marks 1 and 4, and mark 3 with feeType 1 or 2, rebuild both grids; any other
            // combination leaves the grids as they were.
            case 4:
                SharedPreferences sp = getActivity().getSharedPreferences("homefgt",
                        Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                //筛选权限展示
                int markcheck = sp.getInt("Mark", 0);
                int mark1 = sp.getInt("feeType", 0);

                SharedPreferences spPos = getActivity().getSharedPreferences("role",
                        Context.MODE_PRIVATE);
                String rolename = spPos.getString("name" + orgId, "");

                if (rolename.equals("我是车主")) {
                    tv_homelearn2.setVisibility(View.VISIBLE);
                    learn_gv.setAdapter(null);
                    le_parent_check.setVisibility(View.GONE);
                } else if (markcheck == 1) {
                    tv_homelearn2.setVisibility(View.GONE);
                    List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                            AppModule.class).getRows();
                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();
                    // Rows are split by moduleType: 1 for learn_gv, 2 for maintenance_gv. Other
                    // types are dropped.
                    for (int i = 0; i < rowsBeanList.size(); i++) {
                        if (rowsBeanList.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rowsBeanList.get(i));
                        } else if (rowsBeanList.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rowsBeanList.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                        list.clear();
                        speList.clear();
                        for (int i = 0; i < moduleTypeOneList.size(); i++) {
                            /* 模块20100011单独作为专题学习处理 */
                            if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                list.add(moduleTypeOneList.get(i));
                            } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                speList.add(moduleTypeOneList.get(i));
                            }
                        }

                        maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);
                        // The topic request goes out only when exactly one 20100011 module is
                        // present. The role name decides which of three flag positions carries
                        // "1": practitioner and owner the first, principal the second, manager and
                        // unit staff the third. The answer arrives as code 10.
                        if (speList.size() == 1) {
                            SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgIdEntp = spfgt.getString("orgId", "");
                            String adIdEntp = spfgt.getString("adId", "");
                            String namefgt = spfgt.getString("rolename", "");
                            String Id=UserManger.getUserInfo().getData().getUserId();
                            if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业负责人")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                            }

                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }
                    }
                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }
                } else if (markcheck == 3) {
                    // Mark 3 repeats the same grid build for feeType 2 and feeType 1.
                    if (mark1 == 2) {
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                                AppModule.class).getRows();
                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();
                        for (int i = 0; i < rowsBeanList.size(); i++) {
                            if (rowsBeanList.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rowsBeanList.get(i));
                            } else if (rowsBeanList.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rowsBeanList.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                            list.clear();
                            speList.clear();
                            for (int i = 0; i < moduleTypeOneList.size(); i++) {
                                /* 模块20100011单独作为专题学习处理 */
                                if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                    list.add(moduleTypeOneList.get(i));
                                } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                    speList.add(moduleTypeOneList.get(i));
                                }
                            }

                            maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);
                            if (speList.size() == 1) {
                                SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgIdEntp = spfgt.getString("orgId", "");
                                String adIdEntp = spfgt.getString("adId", "");
                                String namefgt = spfgt.getString("rolename", "");
                                String Id=UserManger.getUserInfo().getData().getUserId();
                                if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业负责人")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                                }

                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }
                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);

                        }
                    } else if (mark1 == 1) {
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                                AppModule.class).getRows();
                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();
                        for (int i = 0; i < rowsBeanList.size(); i++) {
                            if (rowsBeanList.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rowsBeanList.get(i));
                            } else if (rowsBeanList.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rowsBeanList.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                            list.clear();
                            speList.clear();
                            for (int i = 0; i < moduleTypeOneList.size(); i++) {
                                if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                    list.add(moduleTypeOneList.get(i));
                                } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                    speList.add(moduleTypeOneList.get(i));
                                }
                            }

                            maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);
                            if (speList.size() == 1) {
                                SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgIdEntp = spfgt.getString("orgId", "");
                                String adIdEntp = spfgt.getString("adId", "");
                                String namefgt = spfgt.getString("rolename", "");
                                String Id=UserManger.getUserInfo().getData().getUserId();
                                if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业负责人")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                                }

                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }
                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);

                        }
                    }
                } else if (markcheck == 4) {
                    // Mark 4 builds the grids exactly as mark 1 does.
                    tv_homelearn2.setVisibility(View.GONE);
                    tv_homelearn2.setVisibility(View.GONE);

                    List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                            AppModule.class).getRows();
                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();
                    for (int i = 0; i < rowsBeanList.size(); i++) {
                        if (rowsBeanList.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rowsBeanList.get(i));
                        } else if (rowsBeanList.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rowsBeanList.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                        list.clear();
                        speList.clear();
                        for (int i = 0; i < moduleTypeOneList.size(); i++) {
                            /* 模块20100011单独作为专题学习处理 */
                            if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                list.add(moduleTypeOneList.get(i));
                            } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                speList.add(moduleTypeOneList.get(i));
                            }
                        }

                        maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);
                        if (speList.size() == 1) {
                            SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgIdEntp = spfgt.getString("orgId", "");
                            String adIdEntp = spfgt.getString("adId", "");
                            String namefgt = spfgt.getString("rolename", "");
                            String Id=UserManger.getUserInfo().getData().getUserId();
                            if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业负责人")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                            }

                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }
                    }
                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }
                }
                break;
            // The company list (code 6) replaces the cached user's company list before initCompany
            // picks the first usable company.
            case 6:
                List<LoginUserBean.DataBean.CurUserOrgBean> userlist = JSON.parseObject(
                        data, UserBean.class).getRows();
                useList.clear();
                useList.addAll(userlist);
                LoginUserBean mLoginUserBean = UserManger.getUserInfo();
                mLoginUserBean.getData().setCur_userOrg(useList);
                UserManger.setUserInfo(mLoginUserBean);

                initCompany(mLoginUserBean);

                break;

            case 7:
                //筛选可切换的单位
                List<LoginUserBean.DataBean.CurUserOrgBean> userlistAll = JSON.parseObject(data, UserBean.class).getRows();
                // Nothing happens when there are no rows or no usable company, and the picker
                // opens only for two or more companies.
                if (userlistAll.size() == 0) {
                    return;
                }

                cusList1.clear();
                for (int i = 0; i < userlistAll.size(); i++) {
                    if (userlistAll.get(i).getMark()==1 || userlistAll.get(i).getMark()==3 ||userlistAll.get(i).getMark()==4) {
                        cusList1.add(userlistAll.get(i));
                    }
                }
                if (cusList1.size() == 0) {
                    return;
                }

                popWindowApt = new PopWindowApt(getContext(), cusList1, R.layout.popwindow_item_layout);
                if (popWindowApt.getCount() > 1) {
                    showPopupWindow();
                }
                break;
            // Refresh company list (code 8). It updates the cached user the same way as code 6,
            // then keeps the saved picker position through initSecondCompany.
            case 8:
                List<LoginUserBean.DataBean.CurUserOrgBean> userlistAll3 = JSON.parseObject(
                        data, UserBean.class).getRows();
                useList.clear();
                useList.addAll(userlistAll3);
                LoginUserBean mLoginUserBean3 = UserManger.getUserInfo();
                mLoginUserBean3.getData().setCur_userOrg(useList);
                UserManger.setUserInfo(mLoginUserBean3);
                initSecondCompany(mLoginUserBean3);
                break;
            case 9:
                //首次登录且没有头像时提示拍照
                MineUseBean mineUseBean1 = JSON.parseObject(data, MineUseBean.class);
                MineUseBean.DataBean dataBean1 = mineUseBean1.getData();

                String photoUrl = dataBean1.getPhotoUrl();

                // The prompt needs both a missing last-login date and a missing photo URL.
                if (UserManger.getUserInfo().getData() == null) {
                    return;
                }
                String loginCheck = UserManger.getUserInfo().getData().getLastLoginDate();
                if (loginCheck == null && photoUrl == null) {
                    showTakePhotoPopupWindow();
                }
                break;
            // Topic list (code 10). Rows with showTrml 3 are left out and at most the first three
            // of the rest are shown. Example: five rows, one with showTrml 3, leave four kept and
            // three shown.
            case 10:
                List<SpecifiedLearnAllBean.RowsBean> rowsBean = JSON.parseObject(data,
                        SpecifiedLearnAllBean.class).getRows();
                speciledList.clear();
                cashList.clear();
                // An empty response hides the strip. Rows that are all filtered out leave it
                // visible with an empty grid.
                if (rowsBean.size() == 0) {
                    re_specifiedlearn.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < rowsBean.size(); i++) {
                        if (rowsBean.get(i).getShowTrml() != 3) {
                            cashList.add(rowsBean.get(i));
                        }
                    }

                    re_specifiedlearn.setVisibility(View.VISIBLE);
                    if (cashList.size() == 1) {
                        speciledList.add(cashList.get(0));
                    } else if (cashList.size() == 2) {
                        speciledList.add(cashList.get(0));
                        speciledList.add(cashList.get(1));
                    } else if (cashList.size() >= 3) {
                        speciledList.add(cashList.get(0));
                        speciledList.add(cashList.get(1));
                        speciledList.add(cashList.get(2));
                    }

                    specifiedLearnGVAdapter = new SpecifiedLearnGVAdapter(getContext(),
                            speciledList, R.layout.alltopics_home_item_layout);
                    specified_gv.setAdapter(specifiedLearnGVAdapter);

                }

                break;
            // Payment accepted (code 11). The learning screen opens with the values saved in
            // "homefgt" on the item tap.
            case 11:
                SharedPreferences sp4 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgIdfgt1 = sp4.getString("orgId", "");
                String orgNamefgt = sp4.getString("orgName", "");
                int statusIdHome1 = sp4.getInt("stId", 0);
                int ihveMark1 = sp4.getInt("ihveMark", 0);
                int tmenuMark = sp4.getInt("tmenuMark", 0);
                int qmenuMark = sp4.getInt("qmenuMark", 0);
                int peMenuMark = sp4.getInt("peMenuMark", 0);
                int emenuMark = sp4.getInt("emenuMark", 0);
                int positionHome1 = sp4.getInt("position", 0);
                String adId = sp4.getString("adId", "");
                String rolenamefgt = sp4.getString("rolename", "");
                String iconUrl = sp4.getString("iconUrl", "");
                int seqTMark = sp4.getInt("seqTMark", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgIdfgt1);
                bundle.putInt("stId", statusIdHome1);
                bundle.putString("orgName", orgNamefgt);
                bundle.putString("adId", adId);
                bundle.putString("rolename", rolenamefgt);
                bundle.putString("iconUrl", iconUrl);
                bundle.putInt("position", positionHome1);
                bundle.putInt("ihveMark", ihveMark1);
                bundle.putInt("tmenuMark", tmenuMark);
                bundle.putInt("qmenuMark", qmenuMark);
                bundle.putInt("peMenuMark", peMenuMark);
                bundle.putInt("emenuMark", emenuMark);
                bundle.putInt("seqTMark", seqTMark);
                bundle.putInt("reapplyMark", reapplyMark);
                startActivity(ThematiclearningActivity.class, bundle);
                break;
            case 12:
                //保存头像和签名地址
                MineUseBean.DataBean dataBean2 = JSON.parseObject(data, MineUseBean.class).getData();
                String photoUrl1 = dataBean2.getPhotoUrl();
                // A missing URL is stored as an empty string, which the click handlers test with
                // equals(""), so missing and empty mean the same there.
                if (photoUrl1 == null) {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("personphotoUrl", "");
                    editor.commit();
                } else {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("personphotoUrl", photoUrl1);
                    editor.commit();
                }
                String signUrl = dataBean2.getSignUrl();
                if (signUrl == null) {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("signUrl", "");
                    editor.commit();
                } else {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("signUrl", signUrl);
                    editor.commit();
                }
                break;
            case 13:
                StrationCityBean stationCity = JSON.parseObject(data, StrationCityBean.class);
                List<StrationCityBean.DataBean.NextListBean> cityList = stationCity.getData().getNextList();
                // The array is one longer than the city list to make room for the placeholder at
                // index 0. Example: three cities give a four-element array.
                citys = new String[cityList.size() + 1];
                citys[0] = "选择市";
                for (int i = 0; i < cityList.size(); i++) {
                    citys[i + 1] = cityList.get(i).getNextAdName();
                }
                break;
            case 15:
                UserVipCheckBean userBean = JSON.parseObject(data, UserVipCheckBean.class);
                // checkResult is read by buyMemberCheck; false there, together with the other
                // conditions, blocks module taps.
                checkResult = userBean.isResult();
                break;
            case 17:
                TrainingIndvPriceCheckBean priceCheckBean = JSON.parseObject(data, TrainingIndvPriceCheckBean.class);
                double price = priceCheckBean.getData();
                // Any price above zero marks training as charged on the user's behalf; 0 gives
                // false.
                if (price > 0) {
                    behalfCharge = true;
                } else {
                    behalfCharge = false;
                }
                break;

        }
    }

    @Override
    public void onFail(int id, String result, String parseResult, String msg, int nowTag) {
        // Only tags 11, 15 and 17 are handled. For 15 the failure body is parsed like a success,
        // so checkResult follows the server's result field either way.
        if (nowTag == 11) {
            HelpUtil.showTiShiDialog(getContext(), msg);
        } else if (nowTag == 15) {
            checkResult = JSON.parseObject(result, UserVipCheckBean.class).isResult();
        } else if (nowTag == 17) {
            LogUtils.e("测试111", "onError: " + result);
        }
    }

    /**
     * Builds a device sign beginning with "a". It appends "imei" plus the device id if there is
     * one, else "sn" plus the SIM serial, else "id" plus the stored UUID; if the telephony calls
     * throw, the UUID form is used. Example: with no device id or serial the result is "aid"
     * followed by the UUID.
     */
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append( getUUID());
        }
        return sb.toString();
    }

    /**
     * Returns the UUID kept in the "uuid" preferences file. On first use it creates and commits a
     * random one, so later calls return the same value.
     */
    public String getUUID() {
        SharedPreferences preferences = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (preferences != null) {
            uuid = preferences.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).commit();
        }

        return uuid;
    }


    /**
     * 功能：判断字符串是否为身份证号码
     */
    public boolean IsIDcard(String str) {
        // Checks format only, not the final check character. One layout is 18 characters: a
        // non-zero digit and five digits, a year beginning 18, 19, 2 or 3, month 01–12, day 01–31
        // whatever the month, three digits, then a digit or X/x. The other is 15 characters with a
        // two-digit year. Example: month 13 fails both.
        String IDcard = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(IDcard, str);
    }

    /**
     * The pattern is compiled on every call. matches() requires the whole string to fit, not just
     * part of it.
     */
    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    /**
     * Maps a company's orgMark to a blocking dialog. 0, 2, 3 and 4 each show their own message and
     * return false; any other value, such as 1, lets the tap continue.
     */
    private boolean orgStatus(int orgStatus, String orgName) {
        if (orgStatus == 0) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "是无效状态，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 2) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "是待审核状态，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 3) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "还未审核通过，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 4) {
            HelpUtil.showTiShiDialog(getActivity(), "您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Sends the membership check for the given company id and the field userId, with result code
     * 15, which sets checkResult.
     */
    private void userMember(String roleCode) {
        new Login().userVipCheck(userId, roleCode, "", "1", this, 15);
    }

    /**
     * Sends the price check with result code 17. The callers here pass adId and the company's ftId
     * as text; a price above zero sets behalfCharge.
     */
    private void behalfCharge(String idcard, String orgId) {
        new Login().trainingIndvPriceCheck(idcard, orgId, this, 17);
    }

    private boolean buyMemberCheck() {
        // Blocks a tap only when all four conditions hold: the role label reads practitioner,
        // feeType is 2, the membership check returned false, and a price is charged on the user's
        // behalf. Both dialog buttons only close it. Example: feeType 1 lets every tap through.
        if (tv_role.getText().toString().trim().equals("我是从业人员") && feeType == 2 && checkResult == false && behalfCharge == true) {
            //弹出提示
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("您所属企业需购买会员");
            builder.setTitle("提示:");
            builder.setPositiveButton("买会员", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return true;
        }


        return false;
    }

    /**
     * Adapter for the topic strip. Each cell shows a role label taken from the stored role name,
     * the item's icon, and an entry label whose text and colour follow uschSn and chargeMark.
     */
    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {

        private int index = -1;
        private Context context;
        private final List<SpecifiedLearnAllBean.RowsBean> mList;


        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> datas,
                                       int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;

        }


        @Override
        public void convert(ViewHolder holder, SpecifiedLearnAllBean.RowsBean bean, int position) {


            /* 显示*/
            ImageView imgTop = holder.getView(R.id.img_alltop);
            TextView tv_Name = holder.getView(R.id.tv_name);
            TextView tv_inside = holder.getView(R.id.tv_inside);
            String mUrl = mList.get(position).getIconUrl();
            // The label follows "rolename" in "homefgt", which appModule writes before each module
            // request.
            SharedPreferences shared = context.getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String rolename = shared.getString("rolename", "");
            if (rolename.equals("我是从业人员")) {
                tv_Name.setText("驾驶员");
            } else if (rolename.equals("我是企业负责人")) {
                tv_Name.setText("负责人");
            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                tv_Name.setText("安全员");
            } else if (rolename.equals("我是车主")) {
                tv_Name.setText("车主");
            }

            if (mUrl != null) {
                Picasso.with(mContext)
                        .load(Uri.parse((mUrl)))
                        .placeholder(R.mipmap.no_data2)//占位图片
                        .into(imgTop);


            }
            Integer uschSn = mList.get(position).getUschSn();
            Integer chargeMark = mList.get(position).getChargeMark();
            Integer payMark = mList.get(position).getPayMark();
            // Not joined: chargeMark 1 reads "进入" in blue, and 2 or 3 read "未参加" in red. Joined:
            // chargeMark 1, 2 and 3 all read "进入" in blue, whatever payMark is.
            if (uschSn == null) {
                //未参加
                if (chargeMark == 1) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2 || chargeMark == 3) {
                    tv_inside.setText("未参加");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_redsecond));
                }
            } else {
                //已经参加
                if (chargeMark == 1) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 3) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2) {
                    if (payMark == 2) {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                    } else {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                    }

                }

            }


        }
    }

    /**
     * Compares an adId with a fixed code. On a match it opens a full-screen notice with two dial
     * links, a close button and long-press saving of the notice image, and returns true so the
     * caller stops; otherwise it returns false.
     */
    private boolean isYCJT(String orgCode) {
        if (orgCode.equals("500118")) {
            //加载弹出框的布局
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint, null);

            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            //显示PopupWindow
            mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            ImageView iv_iamge = contentView.findViewById(R.id.dg_hint_iv);
            ImageView iv_close = contentView.findViewById(R.id.dg_hint_iv_close);
            TextView tv_mobile1 = contentView.findViewById(R.id.dg_hint_tv_mobile1);
            TextView tv_mobile2 = contentView.findViewById(R.id.dg_hint_tv_mobile2);

            tv_mobile1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "15550000000");
                    intent.setData(data);
                    startActivity(intent);
                }
            });


            tv_mobile2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "01055550100");
                    intent.setData(data);
                    startActivity(intent);
                }
            });

            //关闭
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });

            //长按保存
            BitmapDrawable drawable = (BitmapDrawable) iv_iamge.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            iv_iamge.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (FileUtil.saveImageToGallery(getContext(), bitmap) != null) {
                        showToast("保存相册成功");
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });


            return true;
        }

        return false;


    }

    /**
     * 获取客服电话
     */

    private void getConnectPhone(String orgId) {
        OkGo.get(AppInterfaceConfig.BASE_URL + "sys/config/findContact/" + orgId).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //查询客服电话成功
                        ContactBean bean = JSON.parseObject(s, ContactBean.class);
                        // A null contactPhone in the response keeps the current number.
                        if (bean.getData().getContactPhone() != null) {
                            contactPhone = bean.getData().getContactPhone();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }
}
