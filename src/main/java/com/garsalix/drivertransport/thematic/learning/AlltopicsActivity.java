package com.garsalix.drivertransport.thematic.learning;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.OrgIdBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.bean.StrationCityBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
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
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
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

public class AlltopicsActivity extends TwoBaseAty {
    ImageView img_allback;
    ListView lv_alltopics;
    /**
     * Attached to the list only when a type 1 reply has no rows.
     */
    View empty_view;

    /**
     * Filled by judgeData from the specTWhiteOrg reply; each successful reply replaces the whole
     * contents.
     */
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    ArrayList<OrgIdBean.RowsBean> orgidsublist = new ArrayList<>();
    /**
     * Holds the type 1 rows whose showTrml is not 3; the adapter is built on this same list
     * object.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> slgvlist = new ArrayList<>();

    /**
     * Stays null until the first type 1 reply with rows; the tap handler reads each tapped topic's
     * fields from it.
     */
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter; // 专题学习列表
    /**
     * Set from the intent extra on every resume and replaced by a type 12 reply, where null
     * becomes ""; an empty value makes the photo-gated topics open the photo dialog first.
     */
    private String photoUrl;
    /**
     * Holds the bundle built for the last tapped topic; the ID dialogs add idcNo to it, and a type
     * 4 reply opens the learning screen with it when stIdFlag is 1.
     */
    private Bundle certListBundle;
    /**
     * Read once in initData; both dialogs send it with their update requests.
     */
    private String userId;
    /**
     * Holds the popup opened most recently; each dialog assigns a new one, and its buttons dismiss
     * whatever this field holds at that moment.
     */
    private PopupWindow mPopWindow;
    /**
     * idcNo, nation and address come from the type 3 user reply and are overwritten by the
     * dialogs; while the details popup is open, address also holds the spinner's current city.
     */
    private String idcNo;
    private String nation;
    private String address;

    // Intent
    private static final int REQUEST_CAPTURE = 100;
    /**
     * onActivityResult uses these two codes to tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_PICK = 101;
    /**
     * Passed to requestPermissions when the photo dialog finds the read or write storage
     * permission missing.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103; //读取权限请求码
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104; //写入权限请求码
    /**
     * Content type given to the headPhoto part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Created by gotoCamera and read again in onActivityResult, so it must still point at the
     * capture target when the camera returns.
     */
    private File tempFile;
    /**
     * A single client reused for every photo upload.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A type 4 reply opens the learning screen only when this is 1; the first stId group sets 0 so
     * the reply just saves the ID.
     */
    private int stIdFlag;
    /**
     * Starts with only the placeholder; the type 5 reply replaces the array with the placeholder
     * followed by the fetched cities.
     */
    private String[] citys = {"选择市"};
    /**
     * Taken from the type 3 reply and put into the bundle built on each tap.
     */
    private String userName;
    /**
     * Kept from the last tapped topic because the type 2 reply and the purchase event rebuild
     * their bundle from preferences and this field.
     */
    private int reapplyMark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alltopics;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_allback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_allback = findViewById(R.id.img_allback);
        lv_alltopics = findViewById(R.id.gv_alltopics);
        empty_view = findViewById(R.id.empty_view);

        userId = UserManger.getUserInfo().getData().getUserId();

        Login login = new Login();
        // The reply arrives as type 5 and fills citys for the personal details popup's spinner.
        login.getstrationDivision("510000", this, 5);

        // Must stay paired with the unregister in onDestroy, so onEventMainThread receives
        // purchase results only while this activity exists.
        EventBus.getDefault().register(this);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // The tap first checks the topic's disabled flag, then the organisation state, saves the
        // topic to preferences, builds a bundle, and finally branches on uschSn, chargeMark,
        // payMark and a few stId groups.
        lv_alltopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returns at once when Utils.isFastClicker reports a repeated tap, so a double tap
                // cannot start two screens or two payment requests.
                if (Utils.isFastClicker()) {
                    return;
                }

                int stId = specifiedLearnGVAdapter.getItem(position).getStId();
                int disableMark = specifiedLearnGVAdapter.getItem(position).getDisableMark();
                String disableDesc = specifiedLearnGVAdapter.getItem(position).getDisableDesc();
                String stName = specifiedLearnGVAdapter.getItem(position).getStName();
                float price = specifiedLearnGVAdapter.getItem(position).getPrice();
                final Integer uschSn = specifiedLearnGVAdapter.getItem(position).getUschSn();
                final String iconUrl2 = specifiedLearnGVAdapter.getItem(position).getIconUrl2();
                Integer chargeMark = specifiedLearnGVAdapter.getItem(position).getChargeMark();
                final Integer payMark = specifiedLearnGVAdapter.getItem(position).getPayMark();
                Integer tmenuMark = specifiedLearnGVAdapter.getItem(position).getTmenuMark();
                Integer qmenuMark = specifiedLearnGVAdapter.getItem(position).getQmenuMark();
                Integer peMenuMark = specifiedLearnGVAdapter.getItem(position).getPeMenuMark();
                Integer emenuMark = specifiedLearnGVAdapter.getItem(position).getEmenuMark();
                int seqTMark = specifiedLearnGVAdapter.getItem(position).getSeqTMark();

                // Saved in the field because the type 2 reply and the purchase event read it
                // later, after the list item is out of reach.
                reapplyMark = specifiedLearnGVAdapter.getItem(position).getReapplyMark();

                Integer faceRecgMark = specifiedLearnGVAdapter.getItem(position).getFaceRecgMark();
                // Stored before any check below, so it is updated even when the tap ends in a
                // dialog.
                SharePerferenceUtils.putInt(AlltopicsActivity.this, "thematicFaceRecgMark", faceRecgMark);

                // These keys are written by requestData; a missing key reads as 0 or "", and an
                // orgMark of 0 is then handled as an invalid organisation.
                SharedPreferences preferences = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
                final int orgMark = preferences.getInt("orgMark", 0);
                final int ihveMark = preferences.getInt("ihveMark", 0);
                final String orgName = preferences.getString("orgName", "");
                final String orgId = preferences.getString("orgId", "");
                final String adId = preferences.getString("adId", "");
                final String rolename = preferences.getString("rolename", "");

                // A disabled topic shows its description with HTML tags removed in a one-button
                // dialog and goes no further.
                if (disableMark == 1) {
                    String txt = Utils.removeHtmlTag(disableDesc);
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(AlltopicsActivity.this);
                    final View dialogView = View.inflate(AlltopicsActivity.this, R.layout.diolog_learn_layout, null);
                    final TextView tv_message = dialogView.findViewById(R.id.message);
                    TextView tv_title = dialogView.findViewById(R.id.title);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText("温馨提示" );
                    tv_message.setText(txt);
                    final TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                    final TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setText("取消" );
                    negativeButton.setVisibility(View.GONE);
                    final AlertDialog dialog = alertDialog.create();
                    // 显示对话框
                    dialog.show();
                    // 弹出自定义对话框
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    // 添加"取消"按钮监听事件
                    positiveButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 关闭alert对话框架
                            dialog.dismiss();
                        }
                    });
                    return;
                }

                // orgMark values 0, 2 and 3 each end the tap with a message naming the
                // organisation; any other value lets the tap continue.
                if (orgMark == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                    builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                    builder.setTitle("提示:" );
                    builder.setPositiveButton("我知道" , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                if (orgMark == 2) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                    builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                    builder.setTitle("提示:" );
                    builder.setPositiveButton("我知道" , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                if (orgMark == 3) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
                    builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                    builder.setTitle("提示:" );
                    builder.setPositiveButton("我知道" , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // commit writes synchronously, so the topic is stored before any payment reply or
                // purchase event reads it back.
                SharedPreferences.Editor editor = preferences.edit();
                // stId tmenuMark qmenuMark peMenuMark emenuMark
                editor.putInt("stId", stId);
                editor.putInt("tmenuMark", tmenuMark);
                editor.putInt("qmenuMark", qmenuMark);
                editor.putInt("peMenuMark", peMenuMark);
                editor.putInt("emenuMark", emenuMark);
                editor.putInt("position", position);
                editor.putString("stName", stName);
                editor.putString("iconUrl", iconUrl2);
                editor.putInt("seqTMark", seqTMark);
                editor.commit();

                // Bundle for the next screen; "paytag" is always 2 here and "uqcSn" is always
                // null.
                final Bundle bundle = new Bundle();
                bundle.putString("userName", userName);
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                bundle.putString("orgName", orgName);
                bundle.putString("adId", adId);
                bundle.putString("rolename", rolename);
                bundle.putString("iconUrl", iconUrl2);
                bundle.putInt("position", position);
                bundle.putInt("ihveMark", ihveMark);
                bundle.putInt("tmenuMark", tmenuMark);
                bundle.putInt("qmenuMark", qmenuMark);
                bundle.putInt("peMenuMark", peMenuMark);
                bundle.putInt("emenuMark", emenuMark);
                bundle.putInt("seqTMark", seqTMark);
                bundle.putInt("chargeMark", chargeMark);
                bundle.putInt("paytag", 2);
                bundle.putFloat("price", price);
                bundle.putString("stName",  stName);
                bundle.putInt("reapplyMark", reapplyMark);
                bundle.putString("uqcSn", null);
                // certListBundle refers to this same Bundle object, so idcNo added later through
                // certListBundle also appears in this bundle.
                certListBundle = bundle;
                // A null uschSn is the case the adapter labels as not joined when chargeMark is 2
                // or 3.
                if (uschSn == null) {

                    // First stId group: if idcNo is known it is added to the bundle, otherwise the
                    // ID popup opens; with stIdFlag 0 the type 4 reply launches nothing, so this
                    // tap opens no screen from here.
                    if (stId == 630011 || stId == 630012) {
                        stIdFlag = 0;
                        bundle.putString("province", "青海");
                        certListBundle = bundle;
                        if (idcNo != null && idcNo.length() != 0) {
                            bundle.putString("idcNo", idcNo);
                        } else {
                            showIdcNoDialog();
                        }
                        return;
                    }

                    // Second stId group: a missing idcNo opens the ID popup, and with stIdFlag 1
                    // the type 4 reply opens the learning screen with certListBundle; a known
                    // idcNo falls through to the charge checks below.
                    if (stId == 730002 || stId == 730003 || stId == 730004 || stId == 320101) {
                        stIdFlag = 1;
                        if (idcNo == null || idcNo.length() == 0) {
                            showIdcNoDialog();
                            return;
                        }
                    }

                    // Third stId group needs a photo first, then idcNo, nation and address all
                    // non-empty; when all are present only idcNo is added and the tap returns
                    // without opening a screen.
                    if (stId == 510016 || stId == 510017 || stId == 510018 || stId == 510019) {
                        if (photoUrl.equals("")) {
                            showTakePhotoPopupWindow();
                            return;
                        }
                        bundle.putString("province", "四川");
                        certListBundle = bundle;
                        if (idcNo != null && idcNo.length() != 0 &&
                                nation != null && nation.length() != 0 &&
                                address != null && address.length() != 0) {
                            bundle.putString("idcNo", idcNo);
                        } else {
                            showUserMsgDialog();
                        }
                        return;
                    }

                    // chargeMark 1 and 3 both send a payment request with price 0, whose type 2
                    // reply opens the learning screen; chargeMark 2 opens the payment screen
                    // instead. The two ifs test different values, so at most one request is sent.
                    if (chargeMark == 1) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The device sign goes with the payment request; see getPhoneSign for how
                        // it is built.
                        String phoneSign = getPhoneSign();
                        initPayMent(userId, orgId, 0, phoneSign, stId);
                    }

                    if (chargeMark == 3) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        String phoneSign = getPhoneSign();
                        initPayMent(userId, orgId, 0, phoneSign, stId);
                    } else if (chargeMark == 2) {
                        startActivity(NewPaymentActivity.class, bundle);
                    }
                } else {
                    // Joined topics with chargeMark 1 or 3 open the learning screen directly; for
                    // chargeMark 2, payMark 2 or 1 opens it too, and payMark 0 repeats the stId
                    // checks before the payment screen.
                    if (chargeMark == 1) {
                        startActivity(ThematiclearningActivity.class, bundle);
                    } else if (chargeMark == 3) {
                        startActivity(ThematiclearningActivity.class, bundle);
                    } else if (chargeMark == 2) {
                        if (payMark == 2) {
                            bundle.putInt("reapplyMark", reapplyMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        } else if (payMark == 0) {

                            if (stId == 630011 || stId == 630012) {
                                bundle.putString("province", "青海");
                                certListBundle = bundle;
                                if (idcNo != null && idcNo.length() != 0) {
                                    bundle.putString("idcNo", idcNo);
                                } else {
                                    showIdcNoDialog();
                                }
                                return;
                            }

                            if (stId == 510016 || stId == 510017 || stId == 510018 || stId == 510019) {
                                if (photoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                    return;
                                }
                                bundle.putString("province", "四川");
                                certListBundle = bundle;
                                if (idcNo != null && idcNo.length() != 0 &&
                                        nation != null && nation.length() != 0 &&
                                        address != null && address.length() != 0) {
                                    bundle.putString("idcNo", idcNo);
                                } else {
                                    showUserMsgDialog();
                                }
                                return;
                            }

                            // With idcNo already known this group falls through to the payment
                            // screen; otherwise the type 4 reply from the ID popup opens the
                            // learning screen, since stIdFlag is 1.
                            if (stId == 730002 || stId == 730003 || stId == 730004 || stId == 320101) {
                                stIdFlag = 1;
                                certListBundle = bundle;
                                if (idcNo == null || idcNo.length() == 0) {
                                    showIdcNoDialog();
                                    return;
                                }
                            }

                            startActivity(NewPaymentActivity.class, bundle);
                        } else if (payMark == 1) {
                            startActivity(ThematiclearningActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the payment request through Login with type 2, so the reply is handled by the type 2
     * branches of onSuccess and onFail.
     */
    private void initPayMent(String userId, String orgId, float price, String sign, int stId) {
        Login login = new Login();
        login.getPayMentApp(userId, orgId, 2, stId, "APP", price, sign, "YOUR_WX_APP_ID", null, this, 2);
    }

    /**
     * Fetches the organisation list with OkGo, tagged with this activity; a successful reply
     * replaces orgidlist, and an error goes only to the base callback.
     */
    private void judgeData() {
        OkGo.<String>get(AppInterfaceConfig.BASE_URL + "wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OrgIdBean orgIdBeanBean = JSON.parseObject(s, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> rows = orgIdBeanBean.getRows();
                        orgidlist.clear();
                        orgidlist.addAll(rows);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        String adId = extras.getString("adId");
        String orgId = extras.getString("orgId");
        String rolename = extras.getString("rolename");
        String orgName = extras.getString("orgName");

        // Reset from the extras on every resume, until a later type 12 reply replaces it.
        photoUrl = extras.getString("photoUrl");

        int orgMark = extras.getInt("orgMark");
        int ihveMark = extras.getInt("ihveMark");

        SharedPreferences preferences = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("rolename", rolename);
        editor.putString("orgId", orgId);
        editor.putString("adId", adId);
        editor.putString("orgName", orgName);
        editor.putInt("orgMark", orgMark);
        editor.putInt("ihveMark", ihveMark);
        // commit is synchronous, so the tap handler reads these values as soon as the screen
        // shows.
        editor.commit();

        String userId = UserManger.getUserInfo().getData().getUserId();

        Login login3 = new Login();
        // The reply is type 3 and fills idcNo, nation, address and userName.
        login3.getUser(userId, this, 3);

        // The role name decides which of the three flag arguments is "1"; a role matching none of
        // these sends no list request, and the list stays as it was.
        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            Login login = new Login();
            login.getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 1);
        } else if (rolename.equals("我是企业负责人")) {
            Login login = new Login();
            login.getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 1);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            Login login = new Login();
            login.getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 1);
        }

        // Runs after the other requests are sent; its reply only refreshes orgidlist.
        judgeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == 13) {
            SharedPreferences p = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
            String stName = p.getString("stName", "");

            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
            builder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:" );
            builder.setPositiveButton("确认" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Read when the button is pressed rather than when the event arrives, so the
                    // preferences hold the last tapped topic at that moment.
                    SharedPreferences preferences = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
                    final String orgId = preferences.getString("orgId", "");
                    final String orgName = preferences.getString("orgName", "");
                    final String rolename = preferences.getString("rolename", "");
                    String iconUrl = preferences.getString("iconUrl", "");
                    int stId = preferences.getInt("stId", 0);
                    String adId = preferences.getString("adId", "");
                    int position = preferences.getInt("position", 0);
                    int ihveMark = preferences.getInt("ihveMark", 0);
                    int tmenuMark = preferences.getInt("tmenuMark", 0);
                    int qmenuMark = preferences.getInt("qmenuMark", 0);
                    int peMenuMark = preferences.getInt("peMenuMark", 0);
                    int emenuMark = preferences.getInt("emenuMark", 0);
                    int seqTMark = preferences.getInt("seqTMark", 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("rolename", rolename);
                    bundle.putInt("stId", stId);
                    bundle.putString("orgName", orgName);
                    bundle.putString("iconUrl", iconUrl);
                    bundle.putString("adId", adId);
                    bundle.putInt("position", position);
                    bundle.putInt("ihveMark", ihveMark);
                    bundle.putInt("tmenuMark", tmenuMark);
                    bundle.putInt("qmenuMark", qmenuMark);
                    bundle.putInt("peMenuMark", peMenuMark);
                    bundle.putInt("emenuMark", emenuMark);
                    bundle.putInt("seqTMark", seqTMark);
                    bundle.putInt("reapplyMark", reapplyMark);

                    startActivity(ThematiclearningActivity.class, bundle);
                }
            });
            builder.create().show();
        } else if (event.getType() == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
            builder.setMessage("你购买失败");
            builder.setTitle("提示:" );
            builder.setPositiveButton("确定" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int type) {
        super.onSuccess(s, call, response, type);
        // Reply types used by this screen: 1 is the learning list, 2 is the payment request, 3 is
        // the user record, 4 is the ID or profile update, 5 is the city list, and 12 is the user
        // record after a photo upload.
        if (type == 1) {
            SpecifiedLearnAllBean specifiedLearnAllBean = JSON.parseObject(s, SpecifiedLearnAllBean.class);
            List<SpecifiedLearnAllBean.RowsBean> rows = specifiedLearnAllBean.getRows();
            slgvlist.clear();
            // With no rows the empty view is attached and the adapter is left unchanged.
            if (rows.size() == 0){
                lv_alltopics.setEmptyView(empty_view);
            } else {
                // Rows with showTrml 3 are left out; five rows with one such row give a list of
                // four.
                for (int i = 0; i < rows.size(); i++) {
                    int showTrml = rows.get(i).getShowTrml();
                    if (showTrml != 3) {
                        slgvlist.add(rows.get(i));
                    }
                }
                // A new adapter is built on each reply, so the tap handler always reads items from
                // the latest list.
                specifiedLearnGVAdapter = new SpecifiedLearnGVAdapter(this, slgvlist, R.layout.alltopics_item_layout);
                lv_alltopics.setAdapter(specifiedLearnGVAdapter);
            }
        } else if (type == 2) {
            // The payment request succeeded; the bundle is rebuilt from the saved topic the same
            // way the purchase event does it.
            SharedPreferences preferences = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
            final String orgId = preferences.getString("orgId", "");
            final String orgName = preferences.getString("orgName", "");
            final String rolename = preferences.getString("rolename", "");
            String iconUrl = preferences.getString("iconUrl", "");
            int stId = preferences.getInt("stId", 0);
            String adId = preferences.getString("adId", "");
            int position = preferences.getInt("position", 0);
            int ihveMark = preferences.getInt("ihveMark", 0);
            int tmenuMark = preferences.getInt("tmenuMark", 0);
            int qmenuMark = preferences.getInt("qmenuMark", 0);
            int peMenuMark = preferences.getInt("peMenuMark", 0);
            int emenuMark = preferences.getInt("emenuMark", 0);
            int seqTMark = preferences.getInt("seqTMark", 0);
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putString("rolename", rolename);
            bundle.putInt("stId", stId);
            bundle.putString("orgName", orgName);
            bundle.putString("adId", adId);
            bundle.putString("iconUrl", iconUrl);
            bundle.putInt("position", position);
            bundle.putInt("ihveMark", ihveMark);
            bundle.putInt("tmenuMark", tmenuMark);
            bundle.putInt("qmenuMark", qmenuMark);
            bundle.putInt("peMenuMark", peMenuMark);
            bundle.putInt("emenuMark", emenuMark);
            bundle.putInt("seqTMark", seqTMark);
            bundle.putInt("reapplyMark", reapplyMark);

            startActivity(ThematiclearningActivity.class, bundle);
        } else if (type == 3) {
            // These values decide later whether a tap must open the ID or details popup first.
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            idcNo = data.getIdcNo();
            nation = data.getNation();
            address = data.getAddress();
            userName = data.getUserName();
        } else if (type == 4) {
            // Both popups send their updates as type 4; only the second stId group, with stIdFlag
            // 1, goes on to the learning screen.
            if (stIdFlag == 1) {
                startActivity(ThematiclearningActivity.class, certListBundle);
            }
        } else if (type == 5) {
            // 城市列表
            StrationCityBean cityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean data1 = cityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data1.getNextList();
            // Slot 0 holds the placeholder "选择市", so the array is one longer than the list. Three
            // cities give a length of 4, with the cities at indexes 1 to 3. showUserMsgDialog
            // feeds this array to the spinner, which offers only the placeholder until the type 5
            // reply.
            citys = new String[nextList.size() + 1];
            citys[0] = "选择市";
            for (int i=0; i<nextList.size(); i++) {
                citys[i+1] = nextList.get(i).getNextAdName();
            }
        } else if (type == 12) {
            // A null photo URL becomes "", so the photo-gated topics keep asking for a photo.
            String url = JSON.parseObject(s, MineUseBean.class).getData().getPhotoUrl();
            photoUrl = url == null ? "" : url;
        }
    }

    @Override
    public void onFail(int code, String mess, String id, String error, int type) {
        // Only payment failures show the server's error text; failures of other reply types are
        // ignored here.
        if (type == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AlltopicsActivity.this);
            builder.setMessage(error);
            builder.setTitle("提示:" );
            builder.setPositiveButton("我知道" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Binds one topic row: the icon, a label for the user's role, and an entry or not-joined
     * status text and colour.
     */
    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {

        /**
         * The list passed in at construction; convert reads rows from it by position, the same
         * rows as its data argument.
         */
        private final List<SpecifiedLearnAllBean.RowsBean> mList;
        private Context context;
        private int index = -1;

        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final SpecifiedLearnAllBean.RowsBean data, final int position) {
            ImageView img_alltop = (ImageView) holder.getView(R.id.img_alltop);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_inside = (TextView) holder.getView(R.id.tv_inside);
            String url = mList.get(position).getIconUrl();

            // The role saved by requestData picks the label; a role matching none of the four
            // leaves the label text as it is.
            SharedPreferences preferences = getSharedPreferences("AlltopicsActivity", MODE_PRIVATE);
            String rolename = preferences.getString("rolename", "");
            if (rolename.equals("我是从业人员")) {
                tv_name.setText("驾驶员" );
            } else if (rolename.equals("我是企业负责人")) {
                tv_name.setText("负责人" );
            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                tv_name.setText("安全员" );
            } else if (rolename.equals("我是车主")) {
                tv_name.setText("车主" );
            }

            // A null icon URL skips loading and leaves the image view as it is.
            if (url != null){
                Picasso.with(mContext).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(img_alltop);
            }

            Integer uschSn = mList.get(position).getUschSn();

            Integer chargeMark = mList.get(position).getChargeMark();

            Integer payMark = mList.get(position).getPayMark();
            // Null uschSn shows entry in blue for chargeMark 1 and not joined in red for 2 or 3; a
            // set uschSn shows entry in blue for chargeMark 1, 2 and 3.
            if (uschSn == null) {
                if (chargeMark == 1) {
                    tv_inside.setText("进入" );
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2 || chargeMark == 3) {
                    tv_inside.setText("未参加" );
                    tv_inside.setTextColor(getResources().getColor(R.color.project_redsecond));
                }
            } else {
                if (chargeMark == 1) {
                    tv_inside.setText("进入" );
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 3) {
                    tv_inside.setText("进入" );
                    tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2) {
                    if (payMark == 2) {
                        tv_inside.setText("进入" );
                        tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                    } else {
                        tv_inside.setText("进入" );
                        tv_inside.setTextColor(getResources().getColor(R.color.project_blue));
                    }
                }
            }
        }
    }

    /**
     * Builds "a" plus the first non-empty value among the IMEI (tag "imei"), the SIM serial (tag
     * "sn") and the stored UUID (tag "id"); an IMEI of 123 gives "aimei123".
     */
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        //获取手机的唯一标识
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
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
            sb.append("id").append(getUUID());
        }
        // Reached only if all three values are empty, giving just "a".
        return sb.toString();
    }

    private String uuid;

    /**
     * Returns a random UUID that is created on the first call, committed to the "uuid" preferences
     * and reused on every later call, so the device sign stays the same across launches.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    // 完善个人信息,
    // EditText et_iCodeNum, et_Nation, et_Address
    private void showUserMsgDialog() {
        View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_moreinput_layout, null);
        mPopWindow = new PopupWindow(layoutView, -1, -1, true);
        mPopWindow.showAtLocation(layoutView, Gravity.CENTER, 0, 0);

        final EditText et_iCodeNum = layoutView.findViewById(R.id.dg_moreInput_et_idcNo);
        final EditText et_Nation = layoutView.findViewById(R.id.dg_moreInput_et_nation);
        final EditText et_Address = layoutView.findViewById(R.id.dg_moreInput_et_address);
        TextView positiveButton = layoutView.findViewById(R.id.positiveButton);
        TextView negativeButton = layoutView.findViewById(R.id.negativeButton);
        Spinner spinner = layoutView.findViewById(R.id.dg_moreInput_rv_city);

        if (idcNo != null && idcNo.length() != 0) {
            et_iCodeNum.setText(idcNo);
        }
        if (nation != null && nation.length() != 0) {
            et_Nation.setText(nation);
        }

        // Uses whatever citys holds now, which is only the placeholder until the type 5 reply has
        // arrived.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AlltopicsActivity.this, android.R.layout.simple_spinner_item, citys);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection overwrites the address field with that row's text, so slot 0 sets
                // it back to the placeholder checked below.
                address = citys[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (ID present, ID format, nation, city chosen, detail
                // present); the first failure shows a toast and leaves the popup open.
                String trim = et_iCodeNum.getText().toString().trim();
                String b_Nation = et_Nation.getText().toString().trim();
                String b_Address = et_Address.getText().toString().trim();

                if (trim.length() == 0) {
                    showToast("请填写身份证号码" );
                    return;
                }

                if (!IsIDcard(trim)) {
                    showToast("身份证无效" );
                    return;
                }

                if (b_Nation.length() == 0) {
                    showToast("请填写民族" );
                    return;
                }

                if (address.equals("选择市" )) {
                    showToast("请选择所在城市" );
                    return;
                }

                if (b_Address.length() == 0) {
                    showToast("请填写详细地址" );
                    return;
                }

                idcNo = trim;
                nation = b_Nation;
                // Stores the full address as the province prefix, then the city, then the detail;
                // city C with detail D gives "四川省CD".
                address = "四川省" + address + b_Address;

                // Adding idcNo here also changes the tapped topic's bundle; the update reply comes
                // back as type 4.
                certListBundle.putString("idcNo", idcNo);

                Login login = new Login();
                login.userAccountUpdateAddNation(userId, idcNo, nation, address, AlltopicsActivity.this, 4);

                mPopWindow.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    // 身份证弹出框
    private void showIdcNoDialog() {
        // Full-screen focusable popup; a tap on its background dismisses it, while the button
        // validates and sends the ID.
        View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_input_layout, null);
        mPopWindow = new PopupWindow(layoutView, -1, -1, true);
        mPopWindow.showAtLocation(layoutView, Gravity.CENTER, 0, 0);

        final EditText tv_message = layoutView.findViewById(R.id.message);
        TextView positiveButton = layoutView.findViewById(R.id.positiveButton);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idcNo is assigned only after validation, so a rejected entry is not kept.
                String s_idcNo = tv_message.getText().toString().trim();
                if (s_idcNo.length() == 0) {
                    showToast("请填写身份证号码" );
                    return;
                }

                if (!IsIDcard(s_idcNo)) {
                    showToast("身份证无效" );
                    return;
                }

                idcNo = s_idcNo;
                certListBundle.putString("idcNo", idcNo);
                Login login = new Login();
                // The reply is type 4; with stIdFlag 1 it opens the learning screen with
                // certListBundle.
                login.getImputUserID(userId, idcNo, AlltopicsActivity.this, 4);
                mPopWindow.dismiss();
            }
        });

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Accepts 18 characters (first digit 1-9, five digits, a year starting 18, 19, 2x or 3x, month
     * 01-12, day 01-31, three digits, then a digit or X/x) or 15 characters with a two-digit year
     * and two digits before the last; only the form of the last character is checked, not its
     * value against the others.
     */
    public boolean IsIDcard(String idcard) {
        return match("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)",idcard);
    }

    /**
     * matches() needs the whole string to fit; the pattern is compiled again on each call.
     */
    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    // 拍照上传头像
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(AlltopicsActivity.this);
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片" );
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 检查权限
                if (ContextCompat.checkSelfPermission(AlltopicsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(AlltopicsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }else{
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 检查权限
                if (ContextCompat.checkSelfPermission(AlltopicsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(AlltopicsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }else{
                    // When the camera is unusable a toast is shown and the method returns before
                    // dismiss, so the dialog stays open.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(AlltopicsActivity.this, "请到手机设置界面里找驾运宝允许开启照相" );
                        return;
                    } else {
                        gotoCamera();
                    }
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

    // 打开图库
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity，请求码为REQUEST_PICK
        startActivityForResult(Intent.createChooser(intent, "请选择图片" ),
                REQUEST_PICK);
    }

    // 打开相机
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // 跳转到系统照相机
        // 设置系统相机拍照后的输出路径
        // 创建临时文件
        tempFile = new File(FileUtil.checkDirPath(Environment
                .getExternalStorageDirectory().getPath() + "/image/" ),
                System.currentTimeMillis() + ".jpg" );
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(AlltopicsActivity.this, tempFile));
        }else{
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In both branches the image is decoded, scaled by ImageUtil.compressScale, then written
        // as JPEG at quality 100 before upload. The camera's photo is written back over its own
        // file; the gallery's scaled copy goes to the app cache, leaving the picked file untouched.
        if (requestCode == REQUEST_PICK) {
            // Results other than RESULT_OK are ignored, and nothing is uploaded.
            if (resultCode == RESULT_OK) { // 返回码为成功，其他的直接返回
                // 从相册里面获取照片
                String srcPicPath = FileUtil.getRealFilePathFromUri(
                        AlltopicsActivity.this, data.getData());
                File file = new File(srcPicPath);

                // 拿到用户的id
                String userId = UserManger.getUserInfo().getData().getUserId();

                try {
                    Bitmap bitmap;
                    try (FileInputStream fis = new FileInputStream(file)) {
                        bitmap = BitmapFactory.decodeStream(fis);
                    }
                    Bitmap rotateBitmap = ImageUtil.compressScale(bitmap);
                    // Named after the picked file, so picking another file with the same name
                    // overwrites the earlier copy in the cache.
                    File scaledFile = new File(getCacheDir(), file.getName());
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile))) {
                        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    // 压缩后的副本上传，原图不动
                    uploadImg(scaledFile, userId);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) { // 返回码为成功
                // 处理返回的拍照大图，压缩后覆盖原图
                String absolutePath = FileUtil
                        .getRealFilePathFromUri(AlltopicsActivity.this, Uri.fromFile(tempFile));
                File file = new File(absolutePath);

                // 拿到用户的id
                String userId = UserManger.getUserInfo().getData().getUserId();
                try {
                    Bitmap bitmap;
                    try (FileInputStream fis = new FileInputStream(file)) {
                        bitmap = BitmapFactory.decodeStream(fis);
                    }
                    Bitmap rotateBitmap = ImageUtil.compressScale(bitmap);
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    uploadImg(file, userId);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Posts a multipart form with the photo and the user id and runs asynchronously; a null file
     * sends a form with no parts.
     */
    private void uploadImg(File file, String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            builder.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            builder.addFormDataPart("userId", userId);
        }
        MultipartBody multipartBody = builder.build();
        final Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(multipartBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged; photoUrl stays unchanged, so the photo prompt
                // appears again on the next tap.
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in bodyStr for logging and
                // parsing.
                String bodyStr = response.body().string();
                LogUtils.e("上传成功", bodyStr);
                UpPhotoBean upPhotoBean = JSON.parseObject(bodyStr, UpPhotoBean.class);
                final String url = upPhotoBean.getData();

                // OkHttp calls onResponse on its own worker thread, which has no Looper, so
                // usefacephoto() and whatever it starts run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });

                LogUtils.e("上传图片", url);
            }
        });
    }

    // 上传照片后重新获取用户信息
    private void usefacephoto() {
        LoginUserBean loginUserBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = loginUserBean.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        Login login = new Login();
        login.getUser(userId, this, 12);
    }
}
