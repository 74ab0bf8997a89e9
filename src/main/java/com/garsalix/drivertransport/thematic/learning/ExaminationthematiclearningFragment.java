/*
 * Shows a user's exam records for one specialised-study course and decides what the action button
 * tv_exam_learning does next: open a certificate, resume an exam, apply for a new exam, or pay for
 * an extra attempt. requestData saves the fragment arguments into the SharedPreferences file named
 * after this class, then requests the course list (request type 3) and the user record (type 4);
 * onResume and pull-to-refresh send those same two requests again. The type 3 reply picks the
 * course at the stored position, saves its flags to the same preferences and requests that
 * course's exam records (type 2). The type 2 reply fills the row lists, the adapter and the button
 * label. The click handler branches on that label text, leading to the time check (7), profile
 * check (8), exam application (1) or order request (9); replies come back through onSuccess or
 * onFail, keyed by the request type passed as the last argument of each Login call, and payment
 * outcomes arrive as EventBus messages.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignExaminationthematiclearningActivity;
import com.garsalix.drivertransport.bean.CheckExamtimeBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.PayMentSencondBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.header.WindmillHeader;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.CertificateCompletionActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.ContinuingEducationActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.ExaminationthematiclearningActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.HaveExaminationthematiclearningActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.InitialposttrainingActivity;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.SharePerferenceUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment on TwoBaseFgt whose state is spread between fields and the
 * "ExaminationthematiclearningFragment" preferences file; most handlers re-read orgId, stId and
 * the course flags from that file rather than from fields, so the file must be written
 * (requestData, then the type 3 reply) before the button or list is used.
 */
public class ExaminationthematiclearningFragment extends TwoBaseFgt {
    /**
     * Lists the exam records of the current course; its adapter is replaced wholesale on each type
     * 2 reply.
     */
    LinearListView lv_exam;
    PtrClassicFrameLayout ptr_main;

    /**
     * tv_exam_learning's text is both what the user sees and the state its click handler branches
     * on, so the labels set in the type 2 reply must match the strings compared in initData
     * exactly.
     */
    TextView tv_exam4, tv_exam_learning, tv_exam3, tv_test3;

    RelativeLayout re_test;

    /**
     * Counts pull-to-refresh reloads; incremented after each delayed reload runs.
     */
    private int ptrTimes;
    /**
     * Posts the delayed reload for pull-to-refresh; onDestroy clears whatever it still holds.
     */
    private final Handler ptrHandler = new Handler();
    /**
     * Set only in requestData from the fragment arguments; the type 1 reply, the item click and
     * the "continue exam" branch use this field, while other paths read the "stId" preference,
     * which requestData writes with the same value at the same time.
     */
    private int stId;

    private ExamationAdapter examationAdapter;

    /**
     * Records from the latest type 2 reply with finishMark 1; the type 8 reply reads this list
     * later to count failed attempts, so it reflects whatever the last type 2 reply left in it.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    /**
     * Records from the latest type 2 reply whose finishMark is not 1; filled only in the
     * onlyExamMark 1 and finishMark 1 or 2 branches.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * Passed subset (passMark 1) of finishrows; only its first entry's checkMark decides between
     * the certificate label and the pending-review label.
     */
    List<DaikaoBean.RowsBean> finishrowslist = new ArrayList<>();
    /**
     * Finished records whose passMark is not 1, rebuilt in the type 8 reply; its size is compared
     * with the course's defExamNo.
     */
    List<DaikaoBean.RowsBean> finishrowsfaillist = new ArrayList<>();
    /**
     * Unfinished records first, then finished ones, in reply order within each group; index 0 is
     * therefore the first unfinished record when there is one, which the "continue exam" button
     * reopens.
     */
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();
    /**
     * Course rows kept from the type 3 reply; the stored "position" indexes this list, not the raw
     * reply.
     */
    List<SpecifiedLearnAllBean.RowsBean> jiayunbaoSpecified = new ArrayList<>();
    /**
     * Popup offering to buy one extra exam attempt; replaced by a new instance on each call to
     * showpurchasepopwindow.
     */
    private PopupWindow mPurchasePopWindow;
    /**
     * WeChat SDK handle created in initData and used to send the payment request built from the
     * type 9 reply.
     */
    private IWXAPI api;
    /**
     * Cached device id string filled by getUUID from the "uuid" preferences file.
     */
    private String uuid;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write storage are requested together whenever the write-permission check fails,
     * always under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examinationthematiclearning;
    }

    /**
     * Applies for an exam using the course flags the type 3 reply stored: chargeMark 1 or 2
     * applies at once, chargeMark 3 applies only when payMark is 1 or 2 and opens the payment
     * screen when payMark is 0; any other chargeMark or payMark does nothing. The application
     * reply arrives as request type 1.
     */
    public void ApplyExamtion() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        int stId = sharedPreferences.getInt("stId", 0);
        String orgId = sharedPreferences.getString("orgId", "");
        String price = sharedPreferences.getString("twoDecimal", "");
        String stName = sharedPreferences.getString("stName", "");
        // "twoDecimal" holds the price already formatted by getTwoDecimal in the type 3 reply,
        // e.g. "25.00", which parses back to 25.0f for the payment bundle.
        float stPrice = Float.parseFloat(price);
        int payMark = sharedPreferences.getInt("payMark", 0);
        int chargeMark = sharedPreferences.getInt("chargeMark", 0);

        String userId = UserManger.getUserInfo().getData().getUserId();

        if (chargeMark == 1 || chargeMark == 2) {
            // Without write-storage permission the request is raised and the method returns
            // without applying; nothing in this method resumes the application once permission is
            // granted.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return;
            } else {
                showLoadingDialog("");
                new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
            }
        } else if (chargeMark == 3) {
            if (payMark == 2 || payMark == 1) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                } else {
                    showLoadingDialog("");
                    new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
                }
            } else if (payMark == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                bundle.putInt("paytag", 3);
                bundle.putFloat("price", stPrice);
                bundle.putString("stName", stName);
                bundle.putString("uqcSn", null);
                startActivity(NewPaymentActivity.class, bundle);
            }
        }
    }

    /**
     * Resumes an exam application after the profile screen started from the type 8 paths returns;
     * results without an Intent are ignored even when the codes match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request code 0 is the one both type 8 paths pass to startActivityForResult for
        // AdministratorInformationcompletionActivity; result code 1 is the only result that
        // continues into ApplyExamtion.
        if (requestCode == 0 && resultCode == 1) {
            ApplyExamtion();
        }
    }

    /**
     * Binds views and installs the button, pull-to-refresh and list listeners; data loading itself
     * starts in requestData, not here.
     */
    @Override
    public void initData() {
        // Most views are looked up through the activity's view tree and re_test and tv_test3
        // through this fragment's own view, so both must already be inflated when initData runs.
        ptr_main = getActivity().findViewById(R.id.ptr_main);
        tv_exam_learning = getActivity().findViewById(R.id.tv_exam_learning);
        tv_exam3 = getActivity().findViewById(R.id.tv_exam3);
        re_test = getView().findViewById(R.id.re_test);
        tv_exam4 = getActivity().findViewById(R.id.tv_exam4);
        tv_test3 = getView().findViewById(R.id.tv_test3);
        lv_exam = getActivity().findViewById(R.id.lv_exam);


        tv_exam_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClicker drops rapid repeat taps so a double tap cannot start two
                // activities or two requests.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Branches on the current label: "查看结业证书" (view completion certificate),
                // "我知道了，继续考试" (got it, continue the exam) and "我知道了，申请考试" (got it, apply for an
                // exam); any other label, such as "待审核" (pending review), does nothing.
                if (tv_exam_learning.getText().toString().trim().equals("查看结业证书")) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    String stName = sharedPreferences.getString("stName", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    int uschSn = sharedPreferences.getInt("uschSn", 0);

                    // Picks the certificate screen by course id: 500001 and 100101 have their own
                    // activities, 100001 passes stName to CertificateCompletionActivity, 320101
                    // builds a certJSSn URL from uschSn alone, and 100102, 100103 and every other
                    // id open a toSpecTCert web certificate built from user, org, course and
                    // uschSn.
                    if (stId == 500001) {//继续教育

                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("stId", stId);
                        bundle.putInt("uschSn", uschSn);
                        startActivity(ContinuingEducationActivity.class, bundle);
                    } else if (stId == 100101 || stId == 100102 || stId == 100103) {

                        if (stId == 100101) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putInt("uschSn", uschSn);
                            startActivity(InitialposttrainingActivity.class, bundle);
                        } else if (stId == 100102 || stId == 100103) {

                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The web certificate URL carries the record number under the
                            // parameter name "usch", not "uschSn"; the server-side names must be
                            // kept as written.
                            String certUrl = AppInterfaceConfig.BASE_URL + "app/spec/toSpecTCert?userId=" + userId + "&orgId=" + orgId + "&stId=" + stId + "&usch=" + uschSn;
                            Bundle bundle = new Bundle();
                            bundle.putString("certUrl", certUrl);
                            startActivity(AdministratorcertificateActivity.class, bundle);
                        }

                    } else if (stId == 100001) {

                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("stName", stName);
                        bundle.putInt("stId", stId);
                        bundle.putInt("uschSn", uschSn);
                        startActivity(CertificateCompletionActivity.class, bundle);
                    } else if (stId == 320101) {

                        String certUrl = AppInterfaceConfig.BASE_URL + "app/spec/certJSSn?uschSn=" + uschSn;
                        Bundle bundle = new Bundle();
                        bundle.putString("certUrl", certUrl);
                        startActivity(AdministratorcertificateActivity.class, bundle);
                    } else {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        String certUrl = AppInterfaceConfig.BASE_URL + "app/spec/toSpecTCert?userId=" + userId + "&orgId=" + orgId + "&stId=" + stId + "&usch=" + uschSn;
                        Bundle bundle = new Bundle();
                        bundle.putString("certUrl", certUrl);
                        startActivity(AdministratorcertificateActivity.class, bundle);
                    }


                } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，继续考试")) {

                    // Resumes the first entry of newrows, which holds unfinished records first, so
                    // the exam reopened is the earliest unfinished one in reply order.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    } else {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                        String orgId = sharedPreferences.getString("orgId", "");
                        int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                        showLoadingDialog("");
                        Bundle bundle = new Bundle();
                        // newrows is only filled by the onlyExamMark 1 and finishMark 1 or 2
                        // branches of the type 2 reply, which are also the only branches that set
                        // this label.
                        bundle.putInt("sn", newrows.get(0).getSn());
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpsn", newrows.get(0).getQpSn());
                        bundle.putInt("apromptMark", apromptMark);
                        bundle.putInt("stId", stId);
                        startActivity(ExaminationthematiclearningActivity.class, bundle);
                    }

                } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，申请考试")) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    int stId = sharedPreferences.getInt("stId", 0);
                    String orgId = sharedPreferences.getString("orgId", "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // Course 500001 first asks whether enough study time has passed (type 7);
                    // courses 100101 to 100103 first check the certificate profile (type 8); every
                    // other course applies at once through ApplyExamtion.
                    if (stId == 500001) {

                        // The type 7 and 8 responses come back to this fragment's onSuccess.
                        new Login().getcheckExamTime(userId, orgId, stId, ExaminationthematiclearningFragment.this, 7);

                    } else if (stId == 100101 || stId == 100102 || stId == 100103) {

                        new Login().getuserStCertfind(userId, orgId, stId, ExaminationthematiclearningFragment.this, 8);

                    } else {
                        ApplyExamtion();
                    }
                }
            }
        });

        // Registration here pairs with unregistration in onDestroy; onEventMainThread receives the
        // purchase results only while registered.
        EventBus.getDefault().register(this);
        // The same app id string is passed again in api.registerApp and in the PayReq built in the
        // type 9 reply; all three must agree.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");


        WindmillHeader header = new WindmillHeader(getActivity());

        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptr_main.refreshComplete();
            }


        };
        // The header is both drawn as the pull header and registered as a UI handler so it
        // animates with the pull state.
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 2000 ms after the pull; refreshComplete runs right after the
                // requests are issued, not when their replies arrive.
                ptrHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initpredata();
                        ptrTimes++;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });

        // A finished record (finishMark 1) opens its result page with the score details copied
        // into the bundle; any other record resumes that exam after the storage permission check.
        lv_exam.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                if (examationAdapter.getItem(position).getFinishMark() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", examationAdapter.getItem(position).getSn());
                    // creationDate and testEndDate are passed as raw long values; formatting is
                    // left to the receiving activity.
                    bundle.putLong("havecreation", examationAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn", examationAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName", examationAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName", examationAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore", examationAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore", examationAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore", examationAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark", examationAdapter.getItem(position).getPassMark());
                    bundle.putLong("testEndDate", examationAdapter.getItem(position).getTestEndDate());
                    bundle.putString("signPicUrl", examationAdapter.getItem(position).getSignPicUrl());
                    startActivity(HaveExaminationthematiclearningActivity.class, bundle);
                } else {
                    // As in the button handler, a missing permission only triggers the request and
                    // the tap has to be repeated.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    } else {
                        showLoadingDialog("");
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", examationAdapter.getItem(position).getSn());
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpsn", examationAdapter.getItem(position).getQpSn());
                        bundle.putInt("apromptMark", apromptMark);
                        bundle.putInt("stId", stId);
                        startActivity(ExaminationthematiclearningActivity.class, bundle);
                    }
                }

            }
        });
    }


    /**
     * Runs the same two requests as onResume for pull-to-refresh, using the role, org and adId
     * that requestData saved.
     */
    private void initpredata() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String rolename = sharedPreferences.getString("rolename", "");
        String adId = sharedPreferences.getString("adId", "");

        String userId = UserManger.getUserInfo().getData().getUserId();
        // Each role label sets exactly one of the three flag arguments to "1": practitioner or
        // vehicle owner the first, enterprise head the second, enterprise manager or unit staff
        // the third; any other role sends no type 3 request, so only the user lookup runs.
        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);
        }

        //查询身份证号
        new Login().getUser(userId, this, 4);


    }

    /**
     * Reloads the course and user data on every resume, so returning from an exam, payment or
     * certificate screen refreshes the button state through the type 3 and type 2 chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String rolename = sharedPreferences.getString("rolename", "");
        String adId = sharedPreferences.getString("adId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);
        }
        //查询身份证号
        new Login().getUser(userId, this, 4);

    }

    /**
     * Entry point for loading: the arguments are copied into preferences so later replies and
     * click handlers, which read only preferences, see this course.
     */
    @Override
    public void requestData() {
        String orgId = getArguments().getString("orgId");
        String orgName = getArguments().getString("orgName");
        stId = getArguments().getInt("stId");
        String rolename = getArguments().getString("rolename");
        String adId = getArguments().getString("adId");
        int position = getArguments().getInt("position");
        int ihveMark = getArguments().getInt("ihveMark");
        // commit writes synchronously, so "position", "stId" and "orgId" are already stored when
        // the type 3 reply reads them.
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE).edit();
        edit.putInt("stId", stId);
        edit.putInt("position", position);
        edit.putInt("ihveMark", ihveMark);
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putString("rolename", rolename);
        edit.putString("adId", adId);
        edit.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();

        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);
        }
        //查询身份证号
        new Login().getUser(userId, this, 4);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves every touch event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Dispatches on request type: 1 exam application, 2 exam records, 3 course list, 4 user
     * record, 7 time check, 8 certificate profile, 9 payment order.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestType) {
        if (requestType == 1) {
            // Closes the loading dialog shown by ApplyExamtion or initApplyExamtion before that
            // request was sent.
            dismissLoadingDialog();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int apromptMark = sharedPreferences.getInt("apromptMark", 0);


            DaiKaoCourseBean bean = JSON.parseObject(result, DaiKaoCourseBean.class);
            DaiKaoCourseBean.DataBean data = bean.getData();
            int qpSn = data.getQpSn();
            int sn = data.getSn();

            // A qpSn of 0 means no paper came back, so no exam screen opens and the user stays on
            // this page.
            if (qpSn != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("orgId", orgId);
                bundle.putInt("qpsn", qpSn);
                bundle.putInt("apromptMark", apromptMark);
                bundle.putInt("stId", stId);
                startActivity(ExaminationthematiclearningActivity.class, bundle);
            }
        } else if (requestType == 2) {
            // Closes the loading dialog that the type 3 reply showed before sending this request.
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();

            SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            // Both flags were just written by the type 3 reply for the selected course; finishMark
            // values other than 0, 1 or 2 leave the view untouched.
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            int onlyExamMark = sharedPreferences.getInt("onlyExamMark", 0);
            // With finishMark 0 and onlyExamMark 0, only finished records are shown and the button
            // can at most open a certificate; it is never set to a continue or apply label here.
            if (finishMark == 0) {
                if (onlyExamMark == 0) {

                    finishrows.clear();

                    // An empty reply disables the button, hides the record area and returns before
                    // the adapter is replaced.
                    if (rows.size() == 0) {
                        tv_exam_learning.setEnabled(false);
                        tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {
                                finishrows.add(rows.get(i));
                            }
                        }
                        if (finishrows.size() == 0) {
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                            re_test.setVisibility(View.GONE);
                            lv_exam.setAdapter(null);
                        } else if (finishrows.size() > 0) {
                            re_test.setVisibility(View.VISIBLE);
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }

                            // Any passed record wins: if the first passed one has checkMark 3 the
                            // button opens the certificate, otherwise it is disabled as "待审核"
                            // (pending review).
                            if (finishrowslist.size() > 0) {
                                tv_exam3.setVisibility(View.GONE);
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }
                            } else if (finishrowslist.size() == 0) {
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                            }
                        }
                        // Only finished records are listed in this branch, so a row tap here
                        // always opens a result page.
                        examationAdapter = new ExamationAdapter(getContext(), finishrows, R.layout.testandexamiantion_item_layout2);
                        lv_exam.setAdapter(examationAdapter);


                    }

                } else if (onlyExamMark == 1) {

                    // Exam-only course: records are split into finished and unfinished and the
                    // button label is chosen from both groups.
                    finishrows.clear();
                    finishnorows.clear();
                    newrows.clear();
                    // An empty record list leaves the button enabled with its current text, so a
                    // tap applies through whichever label is showing.
                    if (rows.size() == 0) {
                        tv_exam_learning.setEnabled(true);
                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {

                        re_test.setVisibility(View.VISIBLE);
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {
                                finishrows.add(rows.get(i));
                            } else {
                                finishnorows.add(rows.get(i));
                            }
                        }
                        // Unfinished records go first so newrows.get(0) in the continue branch is
                        // an unfinished one whenever any exist.
                        newrows.addAll(finishnorows);
                        newrows.addAll(finishrows);

                        // Example: rows [A unfinished, B finished and failed] gives newrows [A, B]
                        // and no passed record, so tv_exam3 shows "您考试还未合格，请继续考试！" (not passed
                        // yet, please continue) and the label becomes "continue exam"; adding C
                        // finished, passed, checkMark 3 switches the label to "view certificate".
                        if (finishnorows.size() >= 1) {
                            if (finishrows.size() >= 1) {
                                finishrowslist.clear();
                                for (int i = 0; i < finishrows.size(); i++) {
                                    if (finishrows.get(i).getPassMark() == 1) {
                                        finishrowslist.add(finishrows.get(i));
                                    }
                                }
                                if (finishrowslist.size() > 0) {
                                    if (finishrowslist.get(0).getCheckMark() == 3) {
                                        tv_exam_learning.setEnabled(true);
                                        tv_exam_learning.setText("查看结业证书");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    } else {
                                        tv_exam_learning.setEnabled(false);
                                        tv_exam_learning.setText("待审核");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    }
                                } else if (finishrowslist.size() == 0) {
                                    tv_exam3.setVisibility(View.VISIBLE);
                                    tv_exam3.setText("您考试还未合格，请继续考试！");
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    tv_exam_learning.setText("我知道了，继续考试");
                                }
                            } else if (finishrows.size() == 0) {
                                // Only unfinished records exist, so the button resumes the first
                                // of them.
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }

                        } else if (finishnorows.size() == 0) {
                            // No unfinished record exists: a pass leads to certificate or pending
                            // review, otherwise the user is offered a new application rather than
                            // a resume.
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }

                            if (finishrowslist.size() > 0) {
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }
                            } else if (finishrowslist.size() == 0) {
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，申请考试");
                            }
                        }

                        // The adapter is built over newrows itself, so item positions in click
                        // handlers map straight onto this ordering.
                        examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                        lv_exam.setAdapter(examationAdapter);
                    }

                }
            } else if (finishMark == 1 || finishMark == 2) {

                // A course with finishMark 1 or 2 uses the same split, ordering and labelling
                // rules as the exam-only branch above.
                finishrows.clear();
                finishnorows.clear();
                newrows.clear();
                if (rows.size() == 0) {
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    re_test.setVisibility(View.GONE);
                    return;
                } else {

                    re_test.setVisibility(View.VISIBLE);
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getFinishMark() == 1) {
                            finishrows.add(rows.get(i));
                        } else {
                            finishnorows.add(rows.get(i));
                        }
                    }
                    newrows.addAll(finishnorows);
                    newrows.addAll(finishrows);

                    // Some records are unfinished: the label depends on whether any finished
                    // record passed.
                    if (finishnorows.size() >= 1) {
                        if (finishrows.size() >= 1) {
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }
                            if (finishrowslist.size() > 0) {
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }
                            } else if (finishrowslist.size() == 0) {
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }
                        } else if (finishrows.size() == 0) {
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，继续考试");
                        }

                    } else if (finishnorows.size() == 0) {
                        // Every record is finished: a pass gives certificate or pending review,
                        // otherwise the user may apply again.
                        finishrowslist.clear();
                        for (int i = 0; i < finishrows.size(); i++) {
                            if (finishrows.get(i).getPassMark() == 1) {
                                finishrowslist.add(finishrows.get(i));
                            }
                        }

                        if (finishrowslist.size() > 0) {
                            if (finishrowslist.get(0).getCheckMark() == 3) {
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setText("查看结业证书");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            } else {
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setText("待审核");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            }
                        } else if (finishrowslist.size() == 0) {
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam3.setText("您考试还未合格，请继续考试！");
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，申请考试");
                        }
                    }

                    examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                    lv_exam.setAdapter(examationAdapter);
                }


            }

        } else if (requestType == 3) {
            // Rows with showTrml 3 are dropped before indexing. The stored "position" therefore
            // indexes the filtered list, which each reply fills afresh.
            SpecifiedLearnAllBean specifiedLearnAllBean = JSON.parseObject(result, SpecifiedLearnAllBean.class);
            List<SpecifiedLearnAllBean.RowsBean> rows = specifiedLearnAllBean.getRows();
            jiayunbaoSpecified.clear();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getShowTrml() != 3) {
                    jiayunbaoSpecified.add(rows.get(i));
                }
            }
            // The selected row's flags are persisted so ApplyExamtion, the button handler and the
            // next type 2 reply can read them without the row list.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            int position = sharedPreferences.getInt("position", 0);
            Integer finishMark = jiayunbaoSpecified.get(position).getFinishMark();
            Integer payMark = jiayunbaoSpecified.get(position).getPayMark();
            String stName = jiayunbaoSpecified.get(position).getStName();
            float price = jiayunbaoSpecified.get(position).getPrice();
            Integer chargeMark = jiayunbaoSpecified.get(position).getChargeMark();
            Integer onlyExamMark = jiayunbaoSpecified.get(position).getOnlyExamMark();
            Integer apromptMark = jiayunbaoSpecified.get(position).getApromptMark();
            Integer uschSn = jiayunbaoSpecified.get(position).getUschSn();

            // The price is stored as a two-decimal string, e.g. 25.5f becomes "25.50", and
            // ApplyExamtion parses it back.
            String stPrice = getTwoDecimal(price);
            Integer defExamNo = jiayunbaoSpecified.get(position).getDefExamNo();

            float oneExamPrice = jiayunbaoSpecified.get(position).getOneExamPrice();
            Integer faceRecgMark = jiayunbaoSpecified.get(position).getFaceRecgMark();

            // The face-recognition flag goes to the separate SharePerferenceUtils store under its
            // own key rather than into this class's preferences file.
            SharePerferenceUtils.putInt(getContext(),"thematicFaceRecgMark",faceRecgMark);
            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            edit2.putString("twoDecimal", stPrice);
            edit2.putString("stName", stName);
            edit2.putInt("payMark", payMark);
            edit2.putInt("apromptMark", apromptMark);
            edit2.putInt("chargeMark", chargeMark);
            edit2.putInt("finishMark", finishMark);
            edit2.putInt("onlyExamMark", onlyExamMark);
            edit2.putInt("uschSn", uschSn);
            edit2.putInt("defExamNo", defExamNo);
            edit2.putFloat("oneExamPrice", oneExamPrice);
            // The flags must be committed before the type 2 request below, because its reply reads
            // finishMark and onlyExamMark back from this file.
            edit2.commit();
            // Record requests are always sent with exammark 0 and a null type from this fragment.
            int exammark = 0;
            String type = null;
            // finishMark 1 or 2 only hides the hint line; the button state is left to the type 2
            // reply.
            if (finishMark == 1 || finishMark == 2) {
                tv_exam3.setVisibility(View.GONE);
                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                new Login().getTestandexamination(userId, orgId, stId, exammark, type, this, 2);
            } else if (finishMark == 0) {
                // A course that is not finished and not exam-only starts with the hint shown and
                // the button disabled until the records arrive.
                if (onlyExamMark == 0) {
                    tv_exam3.setVisibility(View.VISIBLE);
                    tv_exam_learning.setEnabled(false);
                    tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    new Login().getTestandexamination(userId, orgId, stId, exammark, type, this, 2);
                } else if (onlyExamMark == 1) {
                    // An exam-only course starts with the button enabled; the type 2 reply then
                    // sets its label.
                    tv_exam3.setVisibility(View.GONE);
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    new Login().getTestandexamination(userId, orgId, stId, exammark, type, this, 2);

                }
            }

        } else if (requestType == 4) {
            // Saves the user's ID-card number for other screens; a null value is stored as an
            // empty string so readers of "idcNo" never get null.
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean userData = mineUseBean.getData();
            String userIDcno = userData.getIdcNo();
            if (userIDcno == null) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                String idcNo = "";
                edit.putString("idcNo", idcNo);
                edit.commit();
            } else {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                String idcNo = userIDcno;
                edit.putString("idcNo", idcNo);
                edit.commit();

            }
        } else if (requestType == 7) {
            // Time check for course 500001: allowMark 0 means the waiting period is not over and a
            // dialog shows the remaining time; any other value continues into ApplyExamtion.
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(result, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = checkExamtimeBean.getData();
            int allowMark = data.getAllowMark();
            int min = data.getMin();
            // min is minutes, converted to seconds for getStringTime; e.g. min 135 becomes 8100
            // seconds and displays as "02小时15分".
            String stringTime = getStringTime(min * 60);

            if (allowMark == 0) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage("还需要 " + stringTime + " 才能申请考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return;
            } else {
                ApplyExamtion();
            }
        } else if (requestType == 8) {
            // The certificate-profile reply reuses CheckExamtimeBean; any of the five profile
            // fields being null sends the user to complete it, and onActivityResult resumes the
            // application when that screen returns result 1.
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(result, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = checkExamtimeBean.getData();
            String orgName = data.getOrgName();
            String userName = data.getUserName();
            String idcNo = data.getIdcNo();
            String address = data.getAddress();
            String userPost = data.getUserPost();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int stId = sharedPreferences.getInt("stId", 0);
            int defExamNo = sharedPreferences.getInt("defExamNo", 0);
            float oneExamPrice = sharedPreferences.getFloat("oneExamPrice", 0);


            if (orgName == null || userName == null || idcNo == null || address == null || userPost == null) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                startActivityForResult(AdministratorInformationcompletionActivity.class, bundle, 0);
                return;
            } else {
                // Counts failed finished attempts from finishrows as the last type 2 reply left
                // it.
                finishrowsfaillist.clear();
                for (int i = 0; i < finishrows.size(); i++) {
                    if (finishrows.get(i).getPassMark() != 1) {
                        finishrowsfaillist.add(finishrows.get(i));
                    }
                }

                // Example: defExamNo 3, three failed attempts and oneExamPrice 20.0 show the
                // purchase popup for "20.00"; two failures, or a price of 0, go straight to
                // ApplyExamtion. A defExamNo of 0 with a positive price shows the popup even with
                // no failures.
                if (finishrowsfaillist.size() >= defExamNo && oneExamPrice > 0) {
                    showpurchasepopwindow(oneExamPrice);
                    return;
                } else {
                    ApplyExamtion();
                }

            }
        } else if (requestType == 9) {
            // The server message and paytag 8 are stored in the separate "msg" preferences file
            // before the payment request is sent.
            PayMentSencondBean payMentSencondBean = JSON.parseObject(result, PayMentSencondBean.class);
            String msg = payMentSencondBean.getMsg();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("msg", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("msg", msg);
            edit.putInt("paytag", 8);
            edit.commit();
            PayMentSencondBean.DataBean data = payMentSencondBean.getData();
            // A reply without data sends no payment request; only the message is stored.
            if (data != null) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                // "Sign=WXPay" is the fixed package value the WeChat SDK's app payment request
                // uses; the other fields are copied from the server's signed order.
                request.packageValue = "Sign=WXPay";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                api.sendReq(request);
            }
        }

        // The base class is notified last; branches that return early (empty records, time not yet
        // allowed, profile missing, purchase popup shown) skip this call.
        super.onSuccess(result, call, response, requestType);
    }

    /**
     * Asks whether to buy one extra exam attempt at oneExamPrice; confirming places an order (type
     * 9) and cancelling only closes the popup.
     */
    private void showpurchasepopwindow(float oneExamPrice) {
        String twoDecimal = getTwoDecimal(oneExamPrice);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.purchase_popwindowlayout, null);
        // The popup fills the screen; the constructor's focusable flag is then turned off and
        // outside touches are disabled, so only its two buttons close it.
        mPurchasePopWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture);


        TextView tv_photo8 = inflate.findViewById(R.id.tv_photo8);
        tv_photo8.setText("如需继续补考，请先购买单次考试费用，是否支付 ¥ " + twoDecimal + "?");

        TextView img_photo1 = inflate.findViewById(R.id.img_photo1);
        TextView img_photo2 = inflate.findViewById(R.id.img_photo2);
        mPurchasePopWindow.setFocusable(false);
        mPurchasePopWindow.setOutsideTouchable(false);
        mPurchasePopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPurchasePopWindow.dismiss();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);
                String userId = UserManger.getUserInfo().getData().getUserId();
                // getPhoneSign identifies the buying device in the order; orgId, stId and userId
                // are re-read at tap time from preferences and the user manager.
                String buyObj = getPhoneSign();
                initpayment(userId, orgId, stId, oneExamPrice, buyObj);
            }
        });
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPurchasePopWindow.dismiss();
            }
        });
    }

    /**
     * Sends the extra-attempt order as request type 9, passing the fixed values 2 and "APP" and
     * the same app id used for the SDK; a toast shows while the order is fetched.
     */
    private void initpayment(String userId, String orgId, int stId, float oneExamPrice, String buyObj) {
        showToast("获取订单中...");
        new Login().getUserBuyStQp(userId, orgId, 2, stId, "APP", oneExamPrice, buyObj, "YOUR_WECHAT_APP_ID", this, 9);
    }

    /**
     * cc_time is in seconds and leftover seconds are dropped; e.g. 3725 seconds gives minute 62,
     * hour 1, then minute 2, formatted as "01小时02分".
     */
    private String getStringTime(int cc_time) {
        int minute = cc_time / 60;  //计算分钟
        int hour = minute / 60;     //计算小时
        minute = minute % 60;       //计算余数分钟
        // Both parts are zero-padded to two digits; hours are not capped, so 100 hours prints as
        // "100小时".
        return String.format(Locale.CHINA, "%02d小时%02d分", hour, minute);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A reload still waiting on its two seconds would run with no activity.
        ptrHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles purchase results posted through EventBus on the main thread: type 14 confirms a
     * course purchase and then applies for an exam, 16 confirms a purchase, 3 and 17 report
     * failure; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // The course name for the message comes from the "stName" preference that the type 3 reply
        // stored.
        if (event.getType() == 14) {
            String stName = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE).getString("stName", "");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();

                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    } else {
                        // After a confirmed purchase the application goes straight to request type
                        // 1, skipping the chargeMark and payMark checks in ApplyExamtion, since
                        // those flags still hold their pre-purchase values until the next type 3
                        // reply.
                        initApplyExamtion(userId, orgId, stId);
                    }
                }
            });
            builder.create().show();
        }
        // This is a separate if from the type 14 check, but the types differ, so one event opens
        // at most one dialog.
        if (event.getType() == 16) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (event.getType() == 3) {
            // Types 3 and 17 show the same purchase-failed message.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (event.getType() == 17) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Sends the exam application directly as request type 1 with a loading dialog; the type 1
     * branches of onSuccess and onFail close it.
     */
    private void initApplyExamtion(String userId, String orgId, int stId) {
        showLoadingDialog("");

        new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
    }

    /**
     * Handles failures only for request types 1, 7, 8 and 9, showing the server text passed in
     * fadeIcon; failures of types 2, 3 and 4 get no handling here.
     */
    @Override
    public void onFail(int errorNo, String failMsg, String serviceresultSize, String fadeIcon, int requestType) {
        if (requestType == 1) {
            dismissLoadingDialog();
            // Error 1880 on an exam application disables the button silently instead of showing a
            // dialog.
            if (errorNo == 1880) {
                tv_exam_learning.setEnabled(false);
                tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(fadeIcon);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (requestType == 7) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(fadeIcon);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestType == 8) {
            // Error 9004 on the profile check opens the profile completion screen under request
            // code 0, the same path as a null field in the type 8 reply.
            if (errorNo == 9004) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                startActivityForResult(AdministratorInformationcompletionActivity.class, bundle, 0);

            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage(fadeIcon);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (requestType == 9) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(fadeIcon);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Formats a price with at least one integer digit and exactly two decimals, e.g. 3 gives
     * "3.00" and 0.5 gives "0.50"; used for the stored price and the popup text.
     */
    private String getTwoDecimal(double num) {

        DecimalFormat dFormat = new DecimalFormat("#0.00");

        String yearString = dFormat.format(num);

        return yearString;

    }

    /**
     * Builds a device id for orders: "a" followed by "imei" and the device id, or else "sn" and
     * the SIM serial, or else "id" and the stored UUID; the first non-empty source wins.
     */
    public String getPhoneSign() {
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // These telephony lookups can throw, for example without phone-state permission; the
            // catch below then appends the UUID form.
            String imei = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }
            String sn = telephonyManager.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id");
                deviceId.append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After an exception the result becomes "aid" followed by the UUID, even if getUUID
            // yields an empty value.
            deviceId.append("id").append(getUUID());
        }

        return deviceId.toString();
    }

    /**
     * Returns a per-install random UUID: the stored value from the "uuid" preferences file when
     * present, otherwise a new one that is saved with commit so later calls return the same
     * string.
     */
    public String getUUID() {

        SharedPreferences mShare = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);

        if (mShare != null) {

            uuid = mShare.getString("uuid", "");

        }

        // The check uses the field just read, so a stored value is reused and a new UUID is
        // generated only when none was stored.
        if (TextUtils.isEmpty(uuid)) {

            uuid = UUID.randomUUID().toString();

            mShare.edit().putString("uuid", uuid).commit();

        }

        return uuid;

    }

    /**
     * Row renderer for exam records; it keeps its own reference to the list it was built with, so
     * clearing or refilling that field list changes what rows read at their positions.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public ExamationAdapter(Context mContext, List<DaikaoBean.RowsBean> mData, int id) {
            super(mContext, mData, id);
            context = mContext;
            mList = mData;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean bean, int position) {
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) holder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) holder.getView(R.id.tv_sign);
            if (mList.get(position).getFinishMark() == 1) {
                long creationDate = mList.get(position).getCreationDate();
                // A creationDate of 0 or less leaves tv_time unset for a finished record.
                if (creationDate > 0) {
                    Date bDate = new Date(creationDate);
                    String creationDates = "";
                    try {
                        // The date uses the device's default locale and time zone, e.g. a creation
                        // time on 5 March prints as "…年03月05日".
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        creationDates = formatter.format(bDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间 : " + creationDates);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // The signature link is visible only for passed records and for no unfinished
                // ones.
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间 :");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // sn and signPicUrl are captured per row, so each row's signature link opens that
            // row's own signature page.
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();

            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignExaminationthematiclearningActivity.class, bundle);
                }
            });

        }
    }
}
