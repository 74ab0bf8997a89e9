/*
 * Drives the post-study exam screen of a thematic-learning course: it loads the user's course
 * record and exam attempts, then sets one action button to apply for an exam, continue an exam,
 * show a pending review, or open a completion certificate. Loading is chained: the record request
 * (id 5) starts the attempt request (id 2) only when that course's study is finished, and the id 2
 * response sorts rows into the list fields and picks the button state. Button taps can lead to a
 * study-time check (id 7) or a personal-info check (id 8), then to an apply request (id 1) that
 * opens the exam activity, or to a retake purchase (id 9) paid through the WeChat SDK. The
 * SharedPreferences file "ExaminationthematiclearningFragment" carries course keys between the
 * arguments, callbacks and listeners. EventBus payment events reopen the apply path once a
 * purchase succeeds.
 */
package com.garsalix.drivertransport.thematic.learning.finishedfragment;

import android.app.ActionBar;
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
import com.garsalix.drivertransport.bean.ThematicLearnRecordBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.header.WindmillHeader;
import com.garsalix.drivertransport.http.Course;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.AdministratorInformationcompletionActivity;
import com.garsalix.drivertransport.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.CertificateCompletionActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.ContinuingEducationActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.ExaminationthematiclearningActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.HaveExaminationthematiclearningActivity;
import com.garsalix.drivertransport.thematic.learning.examiantion.InitialposttrainingActivity;
import com.garsalix.drivertransport.utils.MessageEvent;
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

/***
 *  专题学习,考试后
 * */
public class ExaminationthematiclearnedFragment extends TwoBaseFgt {

    /**
     * Supplies the layout that holds the refresh frame, the action button and the attempt list
     * looked up in initData.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_examinationthematiclearning;
    }

    /**
     * Rows whose finishMark is 1, rebuilt on each id 2 response; id 8 later scans them to count
     * failed attempts.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    /**
     * Rows whose finishMark is not 1, rebuilt only in the branches that also rebuild newrows.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * Passed rows (passMark 1) taken from finishrows; its first row supplies the checkMark that
     * decides between the certificate and review labels, and the uqpSn kept for the certificate
     * link.
     */
    List<DaikaoBean.RowsBean> finishrowslist = new ArrayList<>();
    /**
     * Rows from finishrows whose passMark is not 1; its size is compared with defExamNo to decide
     * whether a retake must be bought.
     */
    List<DaikaoBean.RowsBean> finishrowsfaillist = new ArrayList<>();
    /**
     * Unfinished rows first, then finished ones; this is the list shown by the adapter in most
     * branches, and the continue button opens newrows.get(0).
     */
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();

    List<SpecifiedLearnAllBean.RowsBean> jiayunbaoSpecified = new ArrayList<>();


    /**
     * Looked up in the host activity's view tree in initData, not in the fragment's own view.
     */
    PtrClassicFrameLayout ptr_main;
    TextView tv_exam_learning,tv_exam3,tv_exam4,tv_test3;  //申请考试,状态



    LinearListView lv_exam;

    /**
     * Replaced by a new adapter on every id 2 response that reaches the list; the item click
     * listener reads rows through whichever adapter is current.
     */
    private ExamationAdapter examationAdapter;

    /**
     * Counts completed pull-to-refresh cycles; only incremented here.
     */
    private int ptrTimes;
    /**
     * Runs the delayed reload on the main thread; onDestroy clears its queue.
     */
    private final Handler ptrHandler = new Handler();
    private PopupWindow mPurchasePopWindow;
    /**
     * Request id for the course record call, routed to its own branch in onSuccess.
     */
    private static final int THEMATIC_LEARNRECORD_DATA = 0x05;//专题学习考试后获取用户记录
    /**
     * Set from the first passed row when the button shows the certificate label, and sent in the
     * certificate URL for course ids with no dedicated page.
     */
    private int uqpSn;
    /**
     * Read from the fragment arguments in requestData and sent as a string in the attempt request.
     */
    private int sn;
    /**
     * Cache of the device id stored under the "uuid" preferences file; filled by getUUID.
     */
    private String uuid;
    RelativeLayout re_test;
    /**
     * Created in initData with WX_APP_ID; the id 9 response registers the app and sends the pay
     * request through it.
     */
    private IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Overrides an inherited listener method with no action; this fragment's clicks go through
     * anonymous listeners set in initData and in the adapter.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returns false so touch events are not consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Request code passed with the storage permission request; none of the shown methods check it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The two storage permissions asked for together whenever the write permission check fails
     * before an exam is opened.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Applies for an exam using the course keys in the preference file. The chargeMark case
     * chooses the path: free courses (1 or 2) and bought paid courses (chargeMark 3 with payMark 1
     * or 2) send the id 1 apply request, while an unbought paid course (payMark 0) opens the
     * payment activity instead. Any other chargeMark or payMark value does nothing. Called from
     * the button, the id 7 and id 8 responses and onActivityResult.
     */
    public void ApplyExamtion(){
        SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        int stId = preferences.getInt("stId", 0);
        String orgId = preferences.getString("orgId", "");
        String TwoDecimal = preferences.getString("twoDecimal", "");
        String stName = preferences.getString("stName", "");
        // The price is parsed from the stored two-decimal string, before any charge case is
        // chosen, so the parse runs on every call.
        float price = Float.parseFloat(TwoDecimal);
        int payMark = preferences.getInt("payMark", 0);
        int chargeMark = preferences.getInt("chargeMark", 0);
        String  userId = UserManger.getUserInfo().getData().getUserId();

        // Free path: needs write storage permission before the apply request, as do all paths in
        // this class that lead into an exam.
        if(chargeMark ==1 || chargeMark ==2){//项目免费
            int i = ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            if (i != PackageManager.PERMISSION_GRANTED){
                //如果 没有写的权限 ，则申请读取sdcard内的权限
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);

                // Returning right after asking for permission means this call sends no apply
                // request; the user has to trigger it again once access is granted.
                return;
            }
            // The loading dialog is closed by the id 1 success or failure branch.
            showLoadingDialog("");
            new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
        }else if(chargeMark ==3){//项目收费
            // Paid course already bought: same permission check and apply request as the free
            // path.
            if (payMark ==2 ||payMark == 1){//购买了

                int i = ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                if (i != PackageManager.PERMISSION_GRANTED){
                    //如果 没有写的权限 ，则申请读取sdcard内的权限
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);

                    return;
                }
                showLoadingDialog("");
                new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
            } else if (payMark ==0){
                //没购买
                Bundle bundle = new Bundle();
                // Unbought paid course: paytag 3 and a null uqcSn tell the payment activity this
                // is a course purchase rather than a retake.
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                bundle.putInt("paytag", 3);
                bundle.putFloat("price", price);
                bundle.putString("stName", stName);
                bundle.putString("uqcSn", null);
                startActivity(NewPaymentActivity.class, bundle);
            }


        }
    }


    /**
     * Handles the return from the info completion activity, which id 8 and its 9004 failure start
     * with request code 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored even if the codes match.
        if (data == null){
            return;
        }
        // Result code 1 from request 0 means the info was completed, so the apply flow is retried
        // at once.
        if (requestCode == 0 && resultCode == 1){//完善信息后，申请考试
            ApplyExamtion();

        }
    }

    /**
     * Binds views, wires the action button, the pull-to-refresh handler and the list click,
     * registers with EventBus and creates the WeChat API. It must run once per fragment instance,
     * because EventBus rejects a second register of the same subscriber.
     */
    @Override
    public void initData() {
        // ptr_main, tv_exam_learning, tv_exam3, tv_exam4 and lv_exam are found through the
        // activity, while re_test and tv_test3 are found in the fragment's own view.
        ptr_main = getActivity().findViewById(R.id.ptr_main);
        tv_exam_learning = getActivity().findViewById(R.id.tv_exam_learning);
        tv_exam3 = getActivity().findViewById(R.id.tv_exam3);
        re_test = getView().findViewById(R.id.re_test);
        tv_exam4 = getActivity().findViewById(R.id.tv_exam4);
        tv_test3 = getView().findViewById(R.id.tv_test3);
        lv_exam = getActivity().findViewById(R.id.lv_exam);

       
        // 申请考试缴费
        tv_exam_learning.setOnClickListener(new View.OnClickListener() {
            // Dispatches on the button's current text, so the label set by the id 2 response
            // decides what a tap does; taps inside the fast-click window are dropped.
            @Override
            public void onClick(View v) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // Certificate label: the stored stId picks the certificate screen, and each one
                // gets orgId, stId and uschSn from preferences, or a built URL.
                if (tv_exam_learning.getText().toString().trim().equals("查看结业证书")) {
                    SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = preferences.getString("orgId", "");
                    String stName = preferences.getString("stName", "");
                    int stId = preferences.getInt("stId", 0);
                    int uschSn = preferences.getInt("uschSn", 0);
                    // stId 500001 opens the continuing-education certificate activity with orgId,
                    // stId and uschSn.
                    if (stId ==500001){//继续教育查看结业证书
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("stId", stId);
                        bundle.putInt("uschSn", uschSn);
                        startActivity(ContinuingEducationActivity.class, bundle);
                    }else if (stId ==100101 || stId ==100102 || stId ==100103){//封装成安全员证书页面
                        // 100101 has its own activity; 100102 and 100103 share a web certificate
                        // page built from userId, orgId, stId and uschSn.
                        if (stId==100101){//初训结业证书
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putInt("uschSn", uschSn);
                            startActivity(InitialposttrainingActivity.class, bundle);
                        }else if (stId==100102 ||stId== 100103){//特种操作证
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // Example: BASE_URL +
                            // "app/spec/toSpecTCert?userId=U&orgId=O&stId=100102&usch=42" for user
                            // U, org O and uschSn 42.
                            String certUrl = AppInterfaceConfig.BASE_URL + "app/spec/toSpecTCert?" + "userId=" + userId + "&orgId="+orgId + "&stId=" + stId + "&usch=" + uschSn;

                            Bundle bundle = new Bundle();
                            bundle.putString("certUrl", certUrl);
                            startActivity(AdministratorcertificateActivity.class, bundle);
                                }

                    }else if (stId ==100001){//三类人,特种设备结业证书
                        // stId 100001 also passes stName, which the other certificate pages do not
                        // get.
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("stName", stName);
                        bundle.putInt("stId", stId);
                        bundle.putInt("uschSn", uschSn);
                        startActivity(CertificateCompletionActivity.class, bundle);
                    }else {
                        // Fallback for any other stId: a different endpoint keyed only by uschSn
                        // and the uqpSn captured from the first passed row.
                        String certUrl = AppInterfaceConfig.BASE_URL + "app/spec/toSpecTCertNew?" + "uschSn=" + uschSn + "&uqpSn="+uqpSn;
                        Bundle bundle = new Bundle();
                        bundle.putString("certUrl", certUrl);
                        startActivity(AdministratorcertificateActivity.class, bundle);
                    }

                } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，继续考试")) {
                    // Continue label: after the permission check, opens the exam for
                    // newrows.get(0), which is the first unfinished row when one exists because
                    // unfinished rows are added to newrows first.
                    int i = ActivityCompat.checkSelfPermission(getContext(),"android.permission.WRITE_EXTERNAL_STORAGE" );
                    if (i != PackageManager.PERMISSION_GRANTED){
                        //如果 没有写的权限 ，则申请读取sdcard内的权限
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);

                        return;
                    }
                    //继续考试,跳转到考试页面
                    SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = preferences.getString("orgId", "");
                    int apromptMark = preferences.getInt("apromptMark", 0);//1开启防作弊
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // The anti-cheat flag apromptMark is passed through from preferences alongside
                    // the attempt's sn and qpSn.
                    bundle.putInt("sn", newrows.get(0).getSn());
                    bundle.putString("orgId", orgId);
                    bundle.putInt("qpsn", newrows.get(0).getQpSn());
                    bundle.putInt("apromptMark", apromptMark);
                    startActivity(ExaminationthematiclearningActivity.class, bundle);


                }
                else if (tv_exam_learning.getText().toString().trim().equals("我知道了，申请考试")) {
                    // Apply label: 500001 first checks study time (id 7), 100101 to 100103 first
                    // check personal info (id 8), and any other course goes straight to
                    // ApplyExamtion.
                    SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    int stId = preferences.getInt("stId", 0);
                    String orgId = preferences.getString("orgId", "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // Both checks below answer this fragment with request ids 7 and 8.
                    if (stId ==500001){//继续教育
                        //学习时间是否足够
                        new Login().getcheckExamTime(userId, orgId, stId, ExaminationthematiclearnedFragment.this, 7);
                    }else if(stId ==100101 || stId ==100102||stId==100103){
                       //完善个人信息
                        new Login().getuserStCertfind(userId, orgId, stId, ExaminationthematiclearnedFragment.this, 8);
                    }else {//申请考试
                        ApplyExamtion();
                    }

                }

            }

        });

        //注册eventbus
        EventBus.getDefault().register(this);
        //微信支付初始化
        api = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID);

        // The header is both the refresh frame's view and a UI handler, so it follows the pull
        // state.
        WindmillHeader header = new WindmillHeader(getActivity());
        ImageLoadingListener listener = new ImageLoadingListener() {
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
//下拉刷新
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        // On pull, waits 2000 ms, reloads through initpredata and ends the refresh animation
        // without waiting for the responses.
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                ptrHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initpredata();


                        // Counted and closed right after the requests are sent; the replies arrive
                        // later in onSuccess.
                        ptrTimes++;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });


        //点击某条记录
        lv_exam.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            // Opens a row from the current adapter: finished attempts go to the review screen,
            // unfinished ones to the exam itself.
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = preferences.getString("orgId", "");
                int apromptMark = preferences.getInt("apromptMark", 0);//1开启防作弊
                // Reads through examationAdapter, so position indexes the list that adapter was
                // built with, either finishrows or newrows.
                int finishMark = examationAdapter.getItem(position).getFinishMark();
                if (finishMark == 1) {//已经考试
                    // Passes every field the review screen shows, each key prefixed with "have",
                    // plus the end date and signature image URL.
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", examationAdapter.getItem(position).getSn());
                    bundle.putLong("havecreation", examationAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn", examationAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName", examationAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName", examationAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore", examationAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore", examationAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore", examationAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark", examationAdapter.getItem(position).getPassMark());
                    bundle.putLong("testEndDate", examationAdapter.getItem(position).getTestEndDate());
                    bundle.putString("signPicUrl",  examationAdapter.getItem(position).getSignPicUrl());
                    startActivity(HaveExaminationthematiclearningActivity.class, bundle);
                } else {//还没考试
                    // An unfinished attempt needs the storage permission; on a refusal the row
                    // opens nothing on this tap.
                    int i = ActivityCompat.checkSelfPermission(getContext(),"android.permission.WRITE_EXTERNAL_STORAGE" );
                    if (i != PackageManager.PERMISSION_GRANTED){
                        //如果 没有写的权限 ，则申请读取sdcard内的权限
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);

                        return;
                    }
                    // The loading dialog shown here is not closed by this fragment before the exam
                    // activity starts.
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", examationAdapter.getItem(position).getSn());
                    bundle.putString("orgId", orgId);
                    bundle.putInt("qpsn", examationAdapter.getItem(position).getQpSn());
                    bundle.putInt("apromptMark", apromptMark);
                    startActivity(ExaminationthematiclearningActivity.class, bundle);
                }
            }
        });

    }


    /*******************
     * 下拉刷新请求
     *****************/


    private void initpredata() {
        // Reloads the course record (id 5) and the user profile (id 4) with the stored keys; the
        // orgId, rolename and adId read here are not passed on. Used by the pull-to-refresh
        // runnable.
        SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = preferences.getString("orgId", "");
        String rolename = preferences.getString("rolename", "");
        String adId = preferences.getString("adId", "");
        String  userId = UserManger.getUserInfo().getData().getUserId();
        getThematicLearnRecord();
        new Login().getUser(userId, this, 4);//获取用户信息


    }

    /**
     * Repeats the same record and profile requests on every resume, so returning from an exam or
     * payment screen refreshes the button and the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = preferences.getString("orgId", "");
        String rolename = preferences.getString("rolename", "");
        String adId = preferences.getString("adId", "");
        String  userId = UserManger.getUserInfo().getData().getUserId();
        getThematicLearnRecord();
        new Login().getUser(userId, this, 4);//获取用户信息

    }

    /**
     * 这里实现数据加载的逻辑
     */
    @Override
    public void requestData() {
        // Copies the launch arguments into the shared preference file so that callbacks and
        // listeners can read them later; sn is kept in a field instead.
        Bundle bundle = getArguments();
        String orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        sn = bundle.getInt("sn");
        int stId = bundle.getInt("stId");
        String rolename = bundle.getString("rolename");
        String adId = bundle.getString("adId");
        int position = bundle.getInt("position");
        int ihveMark = bundle.getInt("ihveMark");
        // Only stId, position, ihveMark, orgId, orgName, rolename and adId are written here; the
        // other keys this class reads, such as chargeMark or apromptMark, are only read.
        SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("stId", stId);
        editor.putInt("position", position);
        editor.putInt("ihveMark", ihveMark);
        editor.putString("orgId", orgId);
        editor.putString("orgName", orgName);
        editor.putString("rolename", rolename);
        editor.putString("adId", adId);
        // commit writes synchronously, so the record request below already sees the new position
        // and stId.
        editor.commit();
        String  userId = UserManger.getUserInfo().getData().getUserId();
        getThematicLearnRecord();
        new Login().getUser(userId, this, 4);//获取用户信息

    }

    /**
     * Left empty; all loading goes through requestData, onResume and the refresh handler.
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * Routes every successful network reply by requestId. Id 5 leads to id 2; id 2 sets the list
     * and the button; id 4 stores idcNo; ids 7 and 8 gate the apply flow; id 1 opens the exam; id
     * 9 starts a WeChat payment. Branches that return early also skip the super call at the end.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        if (requestId == 1) {//申请考试
            dismissLoadingDialog();
            SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = preferences.getString("orgId", "");
            int apromptMark = preferences.getInt("apromptMark", 0);//1开启防作弊
            DaiKaoCourseBean bean;
            bean = JSON.parseObject(result, DaiKaoCourseBean.class);
            DaiKaoCourseBean.DataBean data = bean.getData();
            int qpSn = data.getQpSn();
            int sn = data.getSn();
            // A zero qpSn opens nothing; the loading dialog is still closed above.
            if(qpSn!=0){

            Bundle bundle = new Bundle();
            bundle.putInt("sn", sn);
            bundle.putString("orgId", orgId);
            bundle.putInt("qpsn", qpSn);
            bundle.putInt("apromptMark", apromptMark);
            startActivity(ExaminationthematiclearningActivity.class, bundle);
            }
        } else if (requestId == 2) {// 已经参加考试
            dismissLoadingDialog();
            DaikaoBean bean;
            // Attempt rows for the course. The preference finishMark (study state) chooses the
            // outer branch and onlyExamMark the inner one; the row-level finishMark splits
            // attempts.
            bean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = bean.getRows();
            SharedPreferences preferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            // Both keys default to 0, and with finishMark 0 and onlyExamMark 0 the first branch
            // applies.
            int finishMark = preferences.getInt("finishMark", 0);
            int onlyExamMark = preferences.getInt("onlyExamMark", 0);
            // Study not finished: onlyExamMark 0 lists only finished attempts and keeps the button
            // off unless one passed; onlyExamMark 1 behaves like the finished-study branch below.
            if (finishMark == 0) {//0未学习 1学习结束 2下线结束
                if (onlyExamMark == 0) {//0 不可用
                    // Only finishrows is cleared in this branch; finishnorows and newrows keep
                    // their last contents.
                    finishrows.clear();
                    // With no rows the button is disabled and the list area hidden; the early
                    // return skips the visibility rule and the super call at the end.
                    if (rows.size() == 0) {//不可用
                        tv_exam_learning.setEnabled(false);
                        tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {//已经参加考试
                                finishrows.add(rows.get(i));
                            }
                        }
                    }
                    // No finished attempt: button and list area are off and the list gets a null
                    // adapter, but a new adapter over the empty finishrows is still set just
                    // below.
                    if (finishrows.size() == 0) {//不可用
                        tv_exam_learning.setEnabled(false);
                        tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                        re_test.setVisibility(View.GONE);
                        lv_exam.setAdapter(null);
                    } else if (finishrows.size() > 0) {
                        re_test.setVisibility(View.VISIBLE);
                        // Keeps only passed attempts; example: finishrows [pass 0, pass 1] gives
                        // finishrowslist with one row.
                        finishrowslist.clear();
                        for (int a = 0; a < finishrows.size(); a++) {
                            if (finishrows.get(a).getPassMark() == 1) {//合格的
                                finishrowslist.add(finishrows.get(a));

                            }

                        }

                        // A passed attempt hides the retry note; checkMark 3 on the first passed
                        // row enables the certificate label, any other value shows a disabled
                        // pending label.
                        if (finishrowslist.size() > 0) {//有证书
                            tv_exam3.setVisibility(View.GONE);
                            int checkMark = finishrowslist.get(0).getCheckMark();
                            if (checkMark == 3) {
                                //有证书,已审核通过
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setText("查看结业证书");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);

                            } else {
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setText("待审核");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);

                            }


                        } else if (finishrowslist.size() == 0) {
                            // Finished but none passed: the retry note is shown and the button
                            // disabled, with its text left as it was.
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                        }

                    }
                    examationAdapter = new ExamationAdapter(getContext(), finishrows, R.layout.testandexamiantion_item_layout2);
                    lv_exam.setAdapter(examationAdapter);
                } else if (onlyExamMark == 1) {//1单次考试同学习
                    finishrows.clear();
                    finishnorows.clear();
                    newrows.clear();
                    // No attempts yet: the button is enabled and shown with whatever text it
                    // already has, then the method returns before the visibility rule.
                    if (rows.size() == 0) {//可用
                        tv_exam_learning.setEnabled(true);
                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {
                        re_test.setVisibility(View.VISIBLE);
                        // Example: rows [A unfinished, B finished fail, C finished pass, checkMark
                        // 3] gives finishnorows [A], finishrows [B, C], newrows [A, B, C] and
                        // finishrowslist [C].
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {//已经参加考试
                                finishrows.add(rows.get(i));
                            } else {
                                finishnorows.add(rows.get(i));
                            }

                        }

                        newrows.addAll(finishnorows);
                        newrows.addAll(finishrows);

                        // With an open attempt, a passed one still wins (certificate or pending);
                        // otherwise the label is continue, so the open attempt newrows.get(0) is
                        // resumed.
                        if (finishnorows.size() >= 1) {//尚未考试
                            if (finishrows.size() >= 1) {//已经考试
                                finishrowslist.clear();
                                for (int a = 0; a < finishrows.size(); a++) {
                                    if (finishrows.get(a).getPassMark() == 1) {//合格的
                                        finishrowslist.add(finishrows.get(a));

                                    }

                                }
                                if (finishrowslist.size() > 0) {//有证书
                                    int checkMark = finishrowslist.get(0).getCheckMark();
                                    if (checkMark == 3) {
                                        //有证书,已审核通过
                                        tv_exam_learning.setEnabled(true);
                                        tv_exam_learning.setText("查看结业证书");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    } else {
                                        tv_exam_learning.setEnabled(false);
                                        tv_exam_learning.setText("待审核");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    }

                                } else if (finishrowslist.size() == 0) {//考了一次,没证书
                                    tv_exam3.setVisibility(View.VISIBLE);
                                    tv_exam3.setText("您考试还未合格，请继续考试！");
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    tv_exam_learning.setText("我知道了，继续考试");

                                }

                            } else if (finishrows.size() == 0) {//可继续考试
                                // Only unfinished attempts: continue, again resuming
                                // newrows.get(0).
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }
                        } else if (finishnorows.size() == 0) {//都已经考完,可以申请考试,(有证书不显示)
                            // Every attempt finished: a passed one gives the certificate or
                            // pending label, otherwise the label becomes apply, which starts a new
                            // attempt through id 7, id 8 or ApplyExamtion.
                            finishrowslist.clear();
                            for (int a = 0; a < finishrows.size(); a++) {
                                if (finishrows.get(a).getPassMark() == 1) {//合格的
                                    finishrowslist.add(finishrows.get(a));

                                }

                            }
                            if (finishrowslist.size() > 0) {//有证书
                                int checkMark = finishrowslist.get(0).getCheckMark();
                                if (checkMark == 3) {
                                    //有证书,已审核通过
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }

                            } else if (finishrowslist.size() == 0) {
                                // All attempts failed: the note asks for a retry and the button is
                                // set to the apply label.
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，申请考试");

                            }

                        }
                    }
                    // Shows newrows, unfinished first; the adapter keeps the same list object, so
                    // the next response's clear changes it until a new adapter replaces it.
                    examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                    lv_exam.setAdapter(examationAdapter);
                }
            } else if (finishMark == 1 || finishMark ==2) {//学习结束
                // Study finished (finishMark 1 or 2): the same split and labels as the exam-only
                // branch above.
                finishrows.clear();
                finishnorows.clear();
                newrows.clear();
                // No attempts yet: button enabled and list area hidden, returning before the
                // visibility rule.
                if (rows.size() == 0) {//可用
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    re_test.setVisibility(View.GONE);
                    return;
                } else {
                    re_test.setVisibility(View.VISIBLE);
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getFinishMark() == 1) {//已经参加考试
                            finishrows.add(rows.get(i));
                        } else {
                            finishnorows.add(rows.get(i));
                        }

                    }
                    // Unfinished attempts go first so that newrows.get(0) is an open attempt
                    // whenever any exist.
                    newrows.addAll(finishnorows);
                    newrows.addAll(finishrows);
                    // Same decision as exam-only: passed attempt gives certificate or pending,
                    // otherwise the label is continue.
                    if (finishnorows.size() >= 1) {//尚未考试
                        if (finishrows.size() >= 1) {//已经考试
                            finishrowslist.clear();
                            for (int a = 0; a < finishrows.size(); a++) {
                                if (finishrows.get(a).getPassMark() == 1) {//合格的
                                    finishrowslist.add(finishrows.get(a));

                                }

                            }
                            if (finishrowslist.size() > 0) {//有证书
                                int checkMark = finishrowslist.get(0).getCheckMark();
                                if (checkMark == 3) {
                                    //有证书,已审核通过
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }

                            } else if (finishrowslist.size() == 0) {//考了一次  ,没证书
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");

                            }

                        } else if (finishrows.size() == 0) {//可继续考试
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，继续考试");
                        }
                    } else if (finishnorows.size() == 0) {//都已经考完
                        // All finished: passed gives certificate or pending; all failed gives the
                        // apply label for a new attempt.
                        finishrowslist.clear();
                        for (int a = 0; a < finishrows.size(); a++) {
                            if (finishrows.get(a).getPassMark() == 1) {//合格的
                                finishrowslist.add(finishrows.get(a));

                            }

                        }
                        // Only the first passed row's checkMark is read, even when several rows
                        // passed.
                        if (finishrowslist.size() > 0) {//有证书
                            int checkMark = finishrowslist.get(0).getCheckMark();
                            if (checkMark == 3) {
                                //有证书,已审核通过
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setText("查看结业证书");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            } else {
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setText("待审核");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            }

                        } else if (finishrowslist.size() == 0) {

                            // Retry note plus apply label, so a tap goes through the study-time or
                            // info checks before a new exam.
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam3.setText("您考试还未合格，请继续考试！");
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，申请考试");

                        }

                    }
                }
                // As in the branch above, the adapter shares newrows with this fragment.
                examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                lv_exam.setAdapter(examationAdapter);
            }

            // Runs after every branch that did not return: any label other than the certificate
            // text hides the button, and the certificate label keeps it and records uqpSn for the
            // fallback certificate URL.
            if (!tv_exam_learning.getText().toString().equals("查看结业证书")){
                tv_exam_learning.setVisibility(View.GONE);
            }else {

                 // Read from the first row of finishrowslist as it stands after the branches
                 // above.
                 uqpSn = finishrowslist.get(0).getUqpSn();

            }
        } else if (requestId == 3){


        }else if (requestId == 4){//获取用户信息
            // Stores idcNo in preferences, writing an empty string when the profile has none so
            // later reads get a string rather than a missing key.
            MineUseBean bean;
            bean= JSON.parseObject(result,MineUseBean.class);
            MineUseBean.DataBean data = bean.getData();
            String idcNo = data.getIdcNo();
            if (idcNo==null){
                SharedPreferences preferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idcNo", "");
                editor.commit();
            }else {
                SharedPreferences preferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idcNo", idcNo);
                editor.commit(); }
        }else if (requestId == THEMATIC_LEARNRECORD_DATA){
            // Course record reply: the stored position indexes the returned rows, so position has
            // to match the order the record call returns.
            ThematicLearnRecordBean bean;
            bean = JSON.parseObject(result, ThematicLearnRecordBean.class);
            List<ThematicLearnRecordBean.RowsBean> rows = bean.getRows();
            SharedPreferences preferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            // position is written by requestData from the arguments; it defaults to 0 if never
            // written.
            int position = preferences.getInt("position", 0);
            // Boxed Integer, so a missing finishMark would fail on unboxing in the comparison
            // below.
            Integer finishMark = rows.get(position).getFinishMark();
            Integer payMark = rows.get(position).getPayMark();
            String stName = rows.get(position).getStName();
            // Only when the record shows study finished (1 or 2) are attempts loaded; otherwise
            // the button and list keep their current state.
            if (finishMark==1||finishMark==2){
                tv_exam3.setVisibility(View.GONE);
                String orgId = preferences.getString("orgId", "");
                int stId = preferences.getInt("stId", 0);
                String  userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                // Attempt query for this user, org and course with the launch sn; its reply is the
                // id 2 branch, which closes this loading dialog.
                new Login().getTestandexamination(userId, orgId, stId,  0, ""+sn, this, 2);//查看考试记录
            }
        }else if (requestId == 7){//查看是否已经满足考试时长
            // Study-time check, sent for stId 500001 before applying.
            CheckExamtimeBean bean;
            bean = JSON.parseObject(result, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = bean.getData();
            // allowMark 0 blocks the apply; min is the minutes still needed.
            int allowMark = data.getAllowMark();
            int min= data.getMin();//还需要学习的时长/分钟
            // Example: min 95 becomes 5700 seconds, formatted as 1 hour 35 minutes.
            String stringTime = getStringTime(min * 60);
            // Not enough study time: the dialog shows the remaining time and returns, skipping the
            // super call at the end.
            if (allowMark ==0){//不满足，不可申请考试
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage("还需要 " + stringTime + " 才能申请考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create().show();
                return;
            }else {
                //满足,可申请考试
                ApplyExamtion();
            }


        }else if (requestId == 8){//查看是否已经完善个人信息
            // Personal-info check for stIds 100101 to 100103, parsed with the same bean class as
            // the time check.
            CheckExamtimeBean bean;
            bean = JSON.parseObject(result, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = bean.getData();
            String orgName = data.getOrgName();
            String userName = data.getUserName();
            String idcNo = data.getIdcNo();
            String address = data.getAddress(); //住址
            String userPost = data.getUserPost();//岗位


            SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = preferences.getString("orgId", "");
            int stId = preferences.getInt("stId", 0);
            int defExamNo = preferences.getInt("defExamNo", 0);//考试次数
            float oneExamPrice = preferences.getFloat("oneExamPrice", 0); //重考价格，大于0时收费

           // Any of the five fields null means incomplete info: the completion activity starts
           // with request code 0, and onActivityResult resumes the apply flow when it returns
           // result 1.
           if (orgName==null||userName==null||idcNo==null||address==null||userPost==null){

               Bundle bundle = new Bundle();
               bundle.putString("orgId", orgId);
               bundle.putInt("stId", stId);
               startActivityForResult(AdministratorInformationcompletionActivity.class, bundle, 0);
               return;

           }else {//已完善
                   // Counts failed attempts among the finishrows kept from the last id 2 reply.
                   finishrowsfaillist.clear();
                   for (int a = 0; a < finishrows.size(); a++) {
                       if (finishrows.get(a).getPassMark() != 1) {//不合格的
                           finishrowsfaillist.add(finishrows.get(a));

                       }

                   }

                   // A paid retake is required only once failures reach defExamNo and oneExamPrice
                   // is above 0. Example: defExamNo 2, two failed rows, price 10 opens the
                   // purchase popup; one failed row goes on to ApplyExamtion.
                   if(finishrowsfaillist.size() >=defExamNo && oneExamPrice>0){//是否需要购买考试资格,收费

                      //显示购买弹框

                       showpurchasepopwindow(oneExamPrice);
                       return;
                   }else {//继续考试
                           ApplyExamtion();

                   }


           }
        }else if (requestId ==9){//订单生成 回执
            // Order reply for a retake: msg and paytag 8 go into the separate "msg" preference
            // file, then the WeChat pay request is built from the returned fields.
            PayMentSencondBean bean;
            bean = JSON.parseObject(result, PayMentSencondBean.class);
            String msg = bean.getMsg();
            // Written before the data check, so the message is stored even when no payment starts.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("msg", Context.MODE_PRIVATE).edit();
            editor.putString("msg", msg);
            editor.putInt("paytag", 8);
            editor.commit();
            PayMentSencondBean.DataBean payMentbean = bean.getData();
            // A null data object starts no payment and shows nothing.
            if (payMentbean != null) {
                // Registration with the app id comes before sendReq within this same reply.
                api.registerApp(WX_APP_ID);
                PayReq payReq = new PayReq();
                payReq.appId = WX_APP_ID;//微信appid
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
                payReq.packageValue = "Sign=WXPay";
                payReq.partnerId = payMentbean.getPartnerid();//商户号
                payReq.prepayId = payMentbean.getPrepayid();//预支付交易会话ID
                payReq.nonceStr = payMentbean.getNoncestr();//随机字符串
                payReq.timeStamp = payMentbean.getTimestamp();//时间戳
                payReq.sign = payMentbean.getSign();//签名
                // The payment result does not come back to this method; it arrives later, and this
                // class listens for payment events through onEventMainThread.
                api.sendReq(payReq);
            }
        }


        // Reached by every branch except those that returned early in ids 2, 7 and 8.
        super.onSuccess(result, call, response, requestId);

    }

    /**
     * Shows a full-screen popup asking the user to buy one retake at oneExamPrice; confirming
     * starts the order request (id 9), cancelling just dismisses.
     */
    private void showpurchasepopwindow(float oneExamPrice) {
        // Example: 12.5 is shown as "12.50".
        String price = getTwoDecimal(oneExamPrice);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.purchase_popwindowlayout, null);
        //设置窗口的大小
        mPurchasePopWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);

        // le_takepicture is used only as the anchor view passed to showAtLocation.
        LinearLayout le_takepicture = contentView.findViewById(R.id.le_takepicture);
        TextView tv_photo8 = contentView.findViewById(R.id.tv_photo8);
        tv_photo8.setText("如需继续补考，请先购买单次考试费用，是否支付 ¥ " +price + "?");
        TextView img_photo1 = contentView.findViewById(R.id.img_photo1);
        TextView img_photo2 = contentView.findViewById(R.id.img_photo2);
        // The window was built focusable, then set non-focusable and not outside-touchable, so
        // only its own buttons close it.
        mPurchasePopWindow.setFocusable(false);
        mPurchasePopWindow.setOutsideTouchable(false);
        //显示popupWindow
        mPurchasePopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Confirm: dismisses first, then reads the course keys and device sign and sends the
        // order.
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPurchasePopWindow.dismiss();

                SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = preferences.getString("orgId", "");
                int stId = preferences.getInt("stId", 0);
                String  userId = UserManger.getUserInfo().getData().getUserId();
                // The device sign goes with the order; getPhoneSign needs the activity to be
                // attached.
                String phoneSign = getPhoneSign();
                initpayment(userId, orgId, stId,  oneExamPrice, phoneSign);
            }
        });
        // Cancel only closes the popup; the apply flow does not continue.
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPurchasePopWindow.dismiss();
            }
        });
    }

    /**
     * Sends the retake order with type 2, channel "APP", the price and the app id; the reply
     * arrives as id 9 in onSuccess or onFail.
     */
    private void initpayment(String userId, String orgId, int stId,  float price, String phoneSign) {

        showToast("获取订单中...");
          new Login().getUserBuyStQp(userId, orgId, 2, stId, "APP", price, phoneSign, WX_APP_ID, this,9);
    }
    /**
     * Converts seconds into two-digit hours and minutes with Chinese unit text; leftover seconds
     * are dropped, so 59 seconds shows as 00 hours 00 minutes.
     */
    private String getStringTime(int cc_time) {
        String strtime = "";
        // Hours are not capped at 24; 90000 seconds gives 25 hours.
        int hour = cc_time / 3600;
        int minute = (cc_time % 3600) / 60;
        // Locale.CHINA fixes the digit format for %02d regardless of the device locale.
        strtime =  String.format(Locale.CHINA, "%02d小时%02d分", hour,minute);
        return strtime;
    }

    /**
     * 解除订阅
     */
    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the register in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A reload still waiting on its two seconds would run with no activity.
        ptrHandler.removeCallbacksAndMessages(null);
    }
    /**
     * EventBus接收广播执行方法及内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Handles the EventBus payment events: 14 confirms a course purchase and then applies for
        // an exam, 16 reports a retake purchase, 3 and 17 report a failure.
        if (event.getType() == 14) {
            SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String stName = preferences.getString("stName", "");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买 [专题学习]"+stName+"。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // After the user confirms, the course keys are read again and the storage
                    // permission is checked before the apply request.
                    SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = preferences.getString("orgId", "");
                    int stId = preferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // A refused permission returns here, so no apply request is sent from this
                    // dialog.
                    int i = ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        //如果 没有写的权限 ，则申请读取sdcard内的权限
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

                        return;
                    }
                    // Same id 1 apply request ApplyExamtion would send, skipping its charge checks
                    // because the purchase has just succeeded.
                    initApplyExamtion(userId, orgId, stId);
                }
            });
            builder.create().show();

        }

        // A separate if from the type 14 check, so a 14 event runs only the first block and none
        // of these.
        if (event.getType() == 16) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (event.getType() == 3) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (event.getType() == 17) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

    /**
     * Shows the loading dialog and sends the id 1 apply request, whose reply opens the exam when
     * it returns a qpSn.
     */
    private void initApplyExamtion(String userId, String orgId, int stId) {
        showLoadingDialog("");
            new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
    }





    /**
     * Handles failed requests for ids 1, 7, 8 and 9; failures of the record, profile and attempt
     * loads do nothing here.
     */
    @Override
    public void onFail(int errorNo, String strMsg, String body, String message, int id) {
        if (id==1) {
            dismissLoadingDialog();
            // Apply error 1880 disables the button silently; every other apply error shows the
            // server message.
            if (errorNo == 1880) {
                tv_exam_learning.setEnabled(false);
                tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(message);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create().show();
            }
        }else if (id == 7){//考试时间,申请考试
            // The study-time check failure shows the server message and does not apply.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();


        }else if (id == 8){//完善个人信息申请考试
            // Error 9004 on the info check opens the completion activity with request code 0, the
            // same path as a reply with missing fields.
            if (errorNo == 9004){//跳转到完善个人信息界面
                SharedPreferences preferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = preferences.getString("orgId", "");
                int stId = preferences.getInt("stId", 0);



                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                startActivityForResult(AdministratorInformationcompletionActivity.class, bundle, 0);


            }else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage(message);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create().show();
            }
        }else if (id == 9){//订单回执
            // An order failure shows the server message; no payment starts.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();
        }

    }
    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 0.5 gives "0.50" and
     * 3 gives "3.00".
     */
    private String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#0.00");
        String yearString = dFormat.format(num);
        return yearString;

    }
    /**
     * Builds a device string starting with "a": then "imei" plus the IMEI if present, else "sn"
     * plus the SIM serial, else "id" plus the stored UUID.
     */
    public String getPhoneSign() {
        StringBuilder deviceId = new StringBuilder();

        // 渠道标志

        deviceId.append("a");

        // If any step throws, the catch appends "id" and the UUID to what is already there; since
        // the other appends happen just before a return, that is "a" alone.
        try {

            //IMEI（imei）

            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            // Reading the IMEI needs the phone-state permission; without it this call can throw
            // and the catch takes over.
            String imei = tm.getDeviceId();

            if (!TextUtils.isEmpty(imei)) {

                deviceId.append("imei");

                deviceId.append(imei);

                return deviceId.toString();

            }

            //序列号（sn）

            String sn = tm.getSimSerialNumber();

            // Used only when the IMEI is empty.
            if (!TextUtils.isEmpty(sn)) {

                deviceId.append("sn");

                deviceId.append(sn);

                return deviceId.toString();

            }

            //如果上面都没有， 则生成一个id：随机码

            String uuid = getUUID();

            // getUUID never returns an empty string, so this return is the last step of the try
            // path.
            if (!TextUtils.isEmpty(uuid)) {

                deviceId.append("id");

                deviceId.append(uuid);

                return deviceId.toString();

            }

        } catch (Exception e) {

            e.printStackTrace();

            // Example: an exception on the IMEI read gives "aid" followed by the stored UUID.
            deviceId.append("id").append(getUUID());

        }
        // Reached after the catch path.
        return deviceId.toString();
    }
    /**
     * Returns a random UUID stored once in the "uuid" preference file, so the same value comes
     * back on later calls and app restarts until app data is cleared.
     */
    public String getUUID(){
        SharedPreferences mShare = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if(mShare != null){
            uuid = mShare.getString("uuid", "");
        }
        // The first call finds an empty value, generates a UUID and commits it before returning.
        if(TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }



    /**
     * Course record request for this user with course type 12, answered as
     * THEMATIC_LEARNRECORD_DATA in onSuccess.
     */
    private void getThematicLearnRecord(){
        String  userId = UserManger.getUserInfo().getData().getUserId();
        new Course().findByCond(userId, 12, this, THEMATIC_LEARNRECORD_DATA);
    }

    /**
     * Inner list adapter for the attempt rows; being non-static lets it use the fragment's
     * startActivity and resources.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        /**
         * The same list object the fragment passed in, either finishrows or newrows; convert reads
         * rows from it by position.
         */
        private List<DaikaoBean.RowsBean> mList;

        /**
         * The layout id is handed to the base adapter, which inflates each row.
         */
        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Fills one attempt row: a finished attempt shows its date, score and pass or fail text,
         * and a passed one also shows the signature link; unfinished attempts show placeholder
         * text.
         */
        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean bean, int position) {
            TextView tv_time =(TextView)holder.getView(R.id.tv_time);
            TextView tv_scon1=(TextView)holder.getView(R.id.tv_scon1);
            TextView tv_scon2=(TextView)holder.getView(R.id.tv_scon2);
            TextView tv_sign=(TextView)holder.getView(R.id.tv_sign);
            // Reads through mList by position rather than the bean argument, so the row must match
            // the list index.
            int finishMark = mList.get(position).getFinishMark();
            if (finishMark == 1) {

                // creationDate is epoch milliseconds; 0 or less leaves the date text as the row
                // view already had it.
                long creationDate = mList.get(position).getCreationDate();
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    String startday = "";
                    try {
                        // The date format uses the default locale and runs on every bind.
                        startday = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tv_time.setText("考试时间 : "+startday);
                }
                tv_scon1.setText(mList.get(position).getScore()+"分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // Pass colours the second label green and shows the signature link; fail colours
                // it red and hides the link.
                int passMark = mList.get(position).getPassMark();
                if (passMark ==1){//合格
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);

                }else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_sign.setVisibility(View.GONE);
                }


            } else {//尚未完成考试
                // Unfinished rows also hide the signature link, so it is never clickable for them.
                tv_time.setText("考试时间 :");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // sn and signPicUrl are captured per row, so each signature link opens its own
            // attempt's image.
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();
            // The listener is set on every bind, replacing the previous row's listener on a reused
            // view.
            tv_sign.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignExaminationthematiclearningActivity.class, bundle);
                }
            });

        }
    }
}
