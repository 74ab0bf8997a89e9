/*
 * Shows the courses of one thematic study item and that item's summary: hours, completion and
 * signature state, and the certificate and reapply options. Taps lead to the study, sign,
 * certificate and reapply screens. requestData reads the item from the fragment arguments, saves
 * it to the "LearnthematiclearningFragment" preferences, and issues the course-list request (code
 * 1) and, for the five listed role names, the item request (code 3). onResume issues both again
 * from the saved values, with code 2 for the list. Replies fill courseList, which the adapter
 * shares, and store minPer, tphotoMark, apromptMark and signPicUrl in the same preferences, so the
 * tap handlers read values written by earlier replies.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsAgainActivity;
import com.garsalix.drivertransport.SubActivity.SignSpeciedlearningActivity;
import com.garsalix.drivertransport.bean.LearnthematiclearningBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.SharePerferenceUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each Login call passes this fragment as its callback, and the reply comes back to onSuccess or
 * onFail together with the request code given in that call.
 */
public class LearnthematiclearningFragment extends TwoBaseFgt {

    MyListView lv_course;
    View empty_view;
    TextView tv_sign;
    TextView tv_learn;
    TextView tv_learn6;
    TextView fgLearnThematicTvSeeCert;
    LinearLayout fgLearnthematicLlReapply;
    TextView fgLearnthematicTvHintMsg;
    /**
     * A new adapter is built on every non-empty list reply. It stays null until the first such
     * reply, so row taps can only reach it once rows exist.
     */
    private LearningthematicAdapter learningthematicAdapter;
    /**
     * Set from the first row of a code 1 reply and sent by the reapply request. It stays 0 if no
     * non-empty code 1 reply has arrived.
     */
    private int uschSn;
    /**
     * Holds the rows of the latest list reply. This same list object is handed to the adapter as
     * mList, so adapter positions index it directly.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Rebuilt on each study tap: every course whose tcSn differs from the tapped one and whose
     * mark is not 1. It is passed on as "CourseDetailList".
     */
    ArrayList<LearnthematiclearningBean.RowsBean> speciedList = new ArrayList<>();
    /**
     * Rebuilt on each study tap from the courses before the tapped index that still have mark 0.
     * When seqTMark is 1 and this list is not empty, the tap is refused.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> speciedList1 = new ArrayList<>();
    /**
     * Taken from the arguments. It decides whether the rest-hour check runs, whether the hint text
     * shows, and which certificate path is used.
     */
    private int stId;
    /**
     * Taken from the arguments and also saved to preferences. It indexes jiayunbaoSpecified for
     * both the summary and the certificate link.
     */
    private int position;
    /**
     * Only the value 1 lets the reapply row appear, and only when finishMark is 1 or 2.
     */
    private int reapplyMark;
    /**
     * Holds "start,end" as whole hours, read by forbidHourJudge. The tap handlers skip the
     * rest-hour check when this is empty.
     */
    private String forbidHour = "23,6";
    /**
     * Holds the code 3 rows that remain after those with showTrml 3 are dropped.
     */
    List<SpecifiedLearnAllBean.RowsBean> jiayunbaoSpecified = new ArrayList<>();

    /**
     * Request code for the reapply call. On success onSuccess closes the hosting activity; on
     * failure onFail shows the server message.
     */
    private static final int USERSTC_MOD_MARK = 4;
    /**
     * Permission request code. It shares the value 1 with the list request code, but it goes to
     * the activity's permission callback, not to onSuccess.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learnthematiclearning;
    }

    @Override
    public void initData() {
        // These lookups go through the hosting activity, so each id is resolved in the whole
        // activity view tree and the first match is used.
        lv_course =getActivity().findViewById(R.id.lv_course);
        empty_view=getActivity().findViewById(R.id.empty_view);
        tv_sign = getActivity().findViewById(R.id.tv_sign);
        tv_learn = getActivity().findViewById(R.id.tv_learn);
        tv_learn6 = getActivity().findViewById(R.id.tv_learn6);
        fgLearnthematicTvHintMsg = getActivity().findViewById(R.id.fg_learnthematic_tv_hintMsg);
        fgLearnThematicTvSeeCert = getActivity().findViewById(R.id.fg_learnThematic_tv_seeCert);
        fgLearnthematicLlReapply = getActivity().findViewById(R.id.fg_learnthematic_ll_reapply);

        // The position parameter shadows the field of the same name, so every use of position in
        // this handler is the tapped row index.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without write permission the tap only starts the permission request and stops
                // there; the user has to tap again once it is granted.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);//请求码
                }else {
                    // The rest-hour check runs only for these four stIds. forbidHourJudge returns
                    // false inside the forbidden window, and the tap ends after the dialog.
                    if (stId==510016 || stId==510017 || stId==510018 || stId==510019){
                        if (!forbidHour.equals("")){
                            if (!forbidHourJudge()){
                                HelpUtil.showTiShiDialog(getContext(),"安全第一，现在是休息时间，明天再来学吧！");
                                return;
                            }
                        }
                    }
                    // The camera check comes before any navigation. If it fails, only a toast is
                    // shown.
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启照相");
                    }else {
                        // Mark 0 opens the study screen and mark 1 offers a review. Any other mark
                        // value makes the tap do nothing.
                        if (learningthematicAdapter.getItem(position).getMark()==0){
                            int sn = learningthematicAdapter.getItem(position).getSn();
                            int uschSn = learningthematicAdapter.getItem(position).getUschSn();
                            int tcSn = learningthematicAdapter.getItem(position).getTcSn();
                            double readLength = learningthematicAdapter.getItem(position).getReadLength();
                            // Worked example: courses with tcSn 11, 12 and 13 have marks 1, 0 and
                            // 0. Tapping 13 drops 13 as the tapped course and 11 as already
                            // learned, so speciedList holds only 12.
                            speciedList.clear();
                            for (int i=0;i<courseList.size();i++){
                                if (courseList.get(i).getTcSn()!=tcSn){
                                    if (courseList.get(i).getMark()!=1){
                                        speciedList.add(courseList.get(i));
                                    }
                                }
                            }
                            // stId and seqTMark are written by requestData, and minPer, tphotoMark
                            // and apromptMark by the code 3 reply. If that reply has not arrived,
                            // each of those three reads as 0.
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                            int minPer = sharedPreferences.getInt("minPer", 0);
                            int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                            int stIds = sharedPreferences.getInt("stId", 0);
                            int seqTMark = sharedPreferences.getInt("seqTMark", 0);//是否有序学习课程，1：必须；0：否

                            int apromptMark = sharedPreferences.getInt("apromptMark", 0);

                            // The first row has no earlier course, so it skips the ordering check.
                            if (position==0){
                                showLoadingDialog("");
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn",tcSn);
                                bundle.putInt("uschSn",uschSn);
                                bundle.putInt("sn",sn);
                                bundle.putDouble("readLength",readLength);
                                bundle.putSerializable("CourseDetailList",speciedList);
                                bundle.putInt("minPer",minPer);
                                bundle.putInt("tphotoMark",tphotoMark);
                                bundle.putInt("stId",stIds);
                                bundle.putInt("apromptMark",apromptMark);
                                startActivity(LearnthemticlearningDetailsActivity.class,bundle);
                            }else {
                                // Worked example: marks 1, 0, 0 and a tap on index 2 give
                                // speciedList1 = [index 1], which is refused when seqTMark is 1. A
                                // tap on index 1 gives an empty list and opens the course.
                                speciedList1.clear();
                                for (int i=0;i<=position-1;i++){
                                    if (courseList.get(i).getMark()==0){
                                        speciedList1.add(courseList.get(i));
                                    }
                                }
                                if (seqTMark==1){
                                    if (speciedList1.size()>0){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                        builder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                        builder.setTitle("提示:");
                                        //设置我知道按钮
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }else {
                                        showLoadingDialog("");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn",tcSn);
                                        bundle.putInt("uschSn",uschSn);
                                        bundle.putInt("sn",sn);
                                        bundle.putDouble("readLength",readLength);
                                        bundle.putSerializable("CourseDetailList",speciedList);
                                        bundle.putInt("minPer",minPer);
                                        bundle.putInt("tphotoMark",tphotoMark);
                                        bundle.putInt("stId",stIds);
                                        bundle.putInt("apromptMark",apromptMark);
                                        startActivity(LearnthemticlearningDetailsActivity.class,bundle);
                                    }
                                }else {
                                    showLoadingDialog("");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn",tcSn);
                                    bundle.putInt("uschSn",uschSn);
                                    bundle.putInt("sn",sn);
                                    bundle.putDouble("readLength",readLength);
                                    bundle.putSerializable("CourseDetailList",speciedList);
                                    bundle.putInt("minPer",minPer);
                                    bundle.putInt("tphotoMark",tphotoMark);
                                    bundle.putInt("stId",stIds);
                                    bundle.putInt("apromptMark",apromptMark);
                                    startActivity(LearnthemticlearningDetailsActivity.class,bundle);
                                }
                            }

                        }else if (learningthematicAdapter.getItem(position).getMark()==1){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                    // This local stId is read from preferences and shadows the
                                    // field, which may differ if the arguments changed.
                                    int stId = sharedPreferences.getInt("stId", 0);
                                    int tcSn = learningthematicAdapter.getItem(position).getTcSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn",tcSn);
                                    bundle.putInt("stId",stId);
                                    startActivity(LearnthemticlearningDetailsAgainActivity.class,bundle);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void requestData() {
        // The arguments must carry these keys. rolename must not be null, because equals is called
        // on it below.
        String orgId = getArguments().getString("orgId");
        stId = getArguments().getInt("stId");
        String rolename = getArguments().getString("rolename");
        String adId = getArguments().getString("adId");
        position = getArguments().getInt("position");
        int seqTMark = getArguments().getInt("seqTMark");
        reapplyMark = getArguments().getInt("reapplyMark");
        // They are saved so that onResume and the tap handlers can use them without the arguments.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("orgId", orgId);
        editor.putString("rolename", rolename);
        editor.putString("adId", adId);
        editor.putInt("stId", stId);
        editor.putInt("position", position);
        editor.putInt("seqTMark", seqTMark);
        // commit writes synchronously before returning, so any later read of these preferences
        // sees the new values.
        editor.commit();

        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // The hint message is shown only for stIds 650010 through 650017 and hidden for all
        // others.
        if (stId==650017 || stId==650016 || stId==650015 || stId==650014 || stId==650013 || stId==650012 || stId==650011 || stId==650010){
            fgLearnthematicTvHintMsg.setVisibility(View.VISIBLE);
        }else {
            fgLearnthematicTvHintMsg.setVisibility(View.GONE);
        }
        // The role picks which of the three flag arguments is "1". Any other role sends no item
        // request, so the summary views keep their layout defaults.
        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "1","","",this,3);
        }else if (rolename.equals("我是企业负责人")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "","1","",this,3);
        }else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "","","1",this,3);
        }
        // The code 1 reply is the one that also sets uschSn and dismisses the loading dialog shown
        // above.
        new Login().getRolespecifiedlearncourse(orgId,userId,stId,null, this,1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before requestData has saved anything, these reads fall back to "" and 0.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");
        String orgId = sharedPreferences.getString("orgId", "");
        String rolename = sharedPreferences.getString("rolename", "");
        int stIds = sharedPreferences.getInt("stId", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The code 2 reply refreshes the list but leaves uschSn and the loading dialog alone.
        new Login().getRolespecifiedlearncourse(orgId,userId,stIds,null, this,2);

        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "1","","",this,3);
        }else if (rolename.equals("我是企业负责人")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "","1","",this,3);
        }else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")){
            new Login().getRolespecifiedlearn(adId,orgId,
                    userId,
                    "","","1",this,3);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        super.onSuccess(data, call, response, requestCode);
        if (requestCode==1){
            dismissLoadingDialog();
            LearnthematiclearningBean learnthematiclearningBean = JSON.parseObject(data, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> rows = learnthematiclearningBean.getRows();
            courseList.clear();
            // An empty reply only attaches the empty view. The current adapter, if there is one,
            // is kept but courseList is now empty.
            if (rows.size()==0){
                lv_course.setEmptyView(empty_view);
            }else {
                // The first row's uschSn is taken as the value for the whole item, and the reapply
                // request later sends it.
                uschSn = rows.get(0).getUschSn();
                courseList.addAll(rows);
                // The adapter gets the courseList object itself, so later clears and refills of
                // courseList change what the adapter reads.
                learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
                lv_course.setAdapter(learningthematicAdapter);
            }

        }else if (requestCode==2){
            LearnthematiclearningBean learnthematiclearningBean = JSON.parseObject(data, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> rows = learnthematiclearningBean.getRows();
            courseList.clear();
            if (rows.size()==0){
                lv_course.setEmptyView(empty_view);
            }else {
                courseList.addAll(rows);
                learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
                lv_course.setAdapter(learningthematicAdapter);
            }
        }else if (requestCode==3){
            dismissLoadingDialog();
            SpecifiedLearnAllBean specifiedLearnAllBeans = JSON.parseObject(data, SpecifiedLearnAllBean.class);
            List<SpecifiedLearnAllBean.RowsBean> rows = specifiedLearnAllBeans.getRows();
            // Rows with showTrml 3 are dropped. Because the stored position is used as an index
            // into this filtered list, it has to count only the rows that remain. Each reply (also
            // on resume) fills the list afresh.
            jiayunbaoSpecified.clear();
            for (int i=0;i<rows.size();i++){
                if (rows.get(i).getShowTrml()!=3){
                    jiayunbaoSpecified.add(rows.get(i));
                }
            }

            SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
            // The saved position has to be below the size of the filtered list, otherwise get
            // throws.
            int position = sharedPreferences.getInt("position", 0);
            // These Integer values are unboxed below in comparisons and putInt, so a null in the
            // reply would throw a NullPointerException.
            Integer chNo = jiayunbaoSpecified.get(position).getChNo();
            Integer finishMark = jiayunbaoSpecified.get(position).getFinishMark();//是否完成 0：未完成；1：未签名；2：已签名
            String signPicUrl = HelpUtil.judgeStrNull(jiayunbaoSpecified.get(position).getSignPicUrl());//签名图片路径
            Integer minPer = jiayunbaoSpecified.get(position).getMinPer();
            Integer tphotoMark = jiayunbaoSpecified.get(position).getTphotoMark();
            Integer apromptMark = jiayunbaoSpecified.get(position).getApromptMark();
            int uploadMark = jiayunbaoSpecified.get(position).getUploadMark();
            Integer faceRecgMark = jiayunbaoSpecified.get(position).getFaceRecgMark();
            SharePerferenceUtils.putInt(getContext(),"thematicFaceRecgMark",faceRecgMark);

            // The certificate button is only ever made visible here and never hidden again, so it
            // stays visible for the life of the view once shown.
            if (stId==630011 || stId==630012){
                if (finishMark>0){
                    fgLearnThematicTvSeeCert.setVisibility(View.VISIBLE);
                }
            }else if (stId==320101){
                if (uploadMark==1){
                    if (finishMark>0){
                        fgLearnThematicTvSeeCert.setText("查看结业证明");
                        fgLearnThematicTvSeeCert.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The study taps read these values back, with 0 as the default if they were never
            // stored.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("minPer",minPer);
            editor.putInt("tphotoMark",tphotoMark);
            editor.putInt("apromptMark",apromptMark);
            editor.commit();

            // Example: chNo 12 gives "12学时". A negative chNo leaves the label unchanged.
            if (chNo==0){
                tv_learn.setText("0学时");
            }else if (chNo>0){
                tv_learn.setText(chNo+"学时");
            }
            // finishMark 1 means not signed, 2 means signed and 0 means not finished. Any other
            // value leaves the labels, the sign button and the reapply row as they were.
            if (finishMark==1){
                if (reapplyMark==1){
                    fgLearnthematicLlReapply.setVisibility(View.VISIBLE);
                }
                tv_learn6.setText("未签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.holetotal_yellow));
                tv_sign.setVisibility(View.VISIBLE);
            }
            if (finishMark==2){
                if (reapplyMark==1){
                    fgLearnthematicLlReapply.setVisibility(View.VISIBLE);
                }
                tv_learn6.setText("已签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_gray));
                tv_sign.setVisibility(View.VISIBLE);
            }else if (finishMark==0){
                fgLearnthematicLlReapply.setVisibility(View.GONE);
                tv_learn6.setText("未完成");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                tv_sign.setVisibility(View.GONE);
            }
            // The sign button's label doubles as its state: onClick compares this text to decide
            // whether to open signing or show the saved signature.
            if (signPicUrl.equals("")){
                tv_sign.setText("签名");
            }else {
                // The URL is saved so that the "查看签名" tap can pass it to the sign screen.
                SharedPreferences sharedPreferences1 = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("signPicUrl",signPicUrl);
                editor1.commit();
                tv_sign.setText("查看签名");
            }

        }else if (requestCode==USERSTC_MOD_MARK){
            showToast(getContext(),"重置成功");
            getActivity().finish();
        }
    }

    @Override
    public void onFail(int code, String data, String message1, String message, int requestCode) {
        // Only the first course-list request and the reapply request report failures. Failures of
        // the other requests are not acted on here.
        if (requestCode==1 || requestCode==USERSTC_MOD_MARK){
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setTitle("提示:");
            //设置我知道按钮
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_sign) {
            // The branch depends on the label set by the code 3 reply. Any other label makes the
            // tap do nothing.
            if (tv_sign.getText().toString().trim().equals("签名")) {
                //进入签名
                int uschSn1 = courseList.get(0).getUschSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", uschSn1);
                bundle.putString("signPicUrl", "");
                startActivity(SignSpeciedlearningActivity.class, bundle);
            } else if (tv_sign.getText().toString().trim().equals("查看签名")) {
                int uschSn1 = courseList.get(0).getUschSn();
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                String signPicUrl = sharedPreferences.getString("signPicUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("sn", uschSn1);
                bundle.putString("signPicUrl", signPicUrl);
                startActivity(SignSpeciedlearningActivity.class, bundle);
            }
        } else if (i == R.id.fg_learnThematic_tv_seeCert) {
            //查看证书
            int uschSn1 = jiayunbaoSpecified.get(position).getUschSn();
            String certUrl = "";
            if (stId==630011 || stId==630012) {
                // Example: stId 630011 with uschSn 77 gives BASE_URL +
                // "app/spec/certSn?uschSn=77".
                certUrl = AppInterfaceConfig.BASE_URL + "app/spec/certSn?uschSn=" + uschSn1;
            }else if (stId==320101){
                certUrl = AppInterfaceConfig.BASE_URL + "app/spec/certJSSn?uschSn=" + uschSn1;
            }
            Bundle bundle = new Bundle();
            bundle.putString("certUrl", certUrl);
            startActivity(AdministratorcertificateActivity.class, bundle);
        } else if (i == R.id.fg_learnthematic_ll_reapply) {
            // The reset request is sent only after the user confirms this dialog.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("重新申请需再次缴费，学习记录可在 '首页--专题学习记录' 查看");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    userStcModMark();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returns true when study is allowed, by reading the two hours from forbidHour. With "23,6"
     * the else branch applies: hour 14 gives true, while hour 23 or hour 3 gives false and the tap
     * is refused.
     */
    private boolean forbidHourJudge() {
        int startHour = Integer.valueOf(forbidHour.split(",")[0]);
        int endHour = Integer.valueOf(forbidHour.split(",")[1]);
        Date date = new Date();
        // getHours uses the device's local time zone and returns 0 to 23.
        int hours = date.getHours();
        if (startHour < endHour) {
            // 禁止时段不跨零点：当前时间在禁止时段之外时返回true
            return hours < startHour || hours > endHour - 1;
        } else {
            // 禁止时段跨零点：当前时间在结束时间与开始时间之间时返回true
            return hours >= endHour && hours <= startHour - 1;
        }
    }

    /**
     * Sends the stored uschSn as a string with the flag "0" under USERSTC_MOD_MARK, so the reply
     * reaches the reapply branch of onSuccess.
     */
    private void userStcModMark() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().userStcModMark(uschSn + "", userId, "0", this, USERSTC_MOD_MARK);
    }

    /**
     * Binds each course row from its mark and readLength, and gives the row's button the same
     * study flow as a tap on the row.
     */
    public class LearningthematicAdapter extends CommonAdapter<LearnthematiclearningBean.RowsBean> {
        private Context context;
        private List<LearnthematiclearningBean.RowsBean> mList;
        private PopupWindow mPopWindow;

        public LearningthematicAdapter(Context context, List<LearnthematiclearningBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, LearnthematiclearningBean.RowsBean rowsBean, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);//课程名稱
            TextView tv_finish = holder.getView(R.id.tv_finish);//完成状态  0：未学习；1：已学习
            TextView tv_learnphoto = holder.getView(R.id.tv_learnphoto);
            TextView tv_learnline = holder.getView(R.id.tv_learnline);
            TextView tv_learn = holder.getView(R.id.tv_learn);
            TextView tv_time = holder.getView(R.id.tv_time);//课程时长（分鐘）
            String courseName = mList.get(position).getCourseName();
            int courseLength = mList.get(position).getCourseLength();
            if (courseName==null){
                tv_title.setText("");
            }else {
                tv_title.setText(courseName);
            }
            // A length of 0 shows only the unit, with no number.
            if (courseLength==0){
                tv_time.setText("分钟");
            }else {
                tv_time.setText(courseLength+"分钟");
            }
            int mark = mList.get(position).getMark();
            double readLength = mList.get(position).getReadLength();
            // Worked example: mark 0 with readLength 0 shows "开始学习" in red; mark 0 with readLength
            // 12.5 shows "继续学习" in orange; mark 1 hides the button and shows gray.
            if (mark==0){
                if (readLength==0){
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("开始学习");
                    tv_finish.setText("未学习");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_red_line);
                    tv_learnphoto.setVisibility(View.GONE);
                }else if (readLength>0){
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("继续学习");
                    tv_finish.setText("未学完");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_orange_line);
                    tv_learnphoto.setVisibility(View.GONE);
                }

            }else if (mark==1){
                tv_learn.setVisibility(View.GONE);
                tv_finish.setText("已学习");
                tv_finish.setBackgroundResource(R.drawable.shape_specified_yesgray);
                tv_learnphoto.setVisibility(View.GONE);
                tv_learnline.setBackgroundResource(R.drawable.learnthematic_gray_line);
            }

            // A new listener replaces the old one on every bind, so a recycled row acts for the
            // course it currently shows.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);//请求码
                    }else {
                        if (stId==510016 || stId==510017 || stId==510018 || stId==510019){
                            if (!forbidHour.equals("")){
                                if (!forbidHourJudge()){
                                    HelpUtil.showTiShiDialog(getContext(),"安全第一，现在是休息时间，明天再来学吧！");
                                    return;
                                }
                            }
                        }
                        if (!CameraCanUseUtils.isCameraCanUse()){
                            ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启照相");
                        }else {
                            // mList is the same object as courseList, so the index checks and list
                            // building below match the row-tap handler step for step.
                            if (mList.get(position).getMark()==0){
                                int sn = mList.get(position).getSn();
                                int uschSn = mList.get(position).getUschSn();
                                int tcSn = mList.get(position).getTcSn();
                                double readLength = mList.get(position).getReadLength();
                                speciedList.clear();
                                for (int i=0;i<courseList.size();i++){
                                    if (courseList.get(i).getTcSn()!=tcSn){
                                        if (courseList.get(i).getMark()!=1){
                                            speciedList.add(courseList.get(i));
                                        }
                                    }
                                }
                                SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                int minPer = sharedPreferences.getInt("minPer", 0);
                                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                                int stIds = sharedPreferences.getInt("stId", 0);
                                int seqTMark = sharedPreferences.getInt("seqTMark", 0);//是否有序学习课程，1：必须；0：否
                                int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                                if (position==0){
                                    showLoadingDialog("");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn",tcSn);
                                    bundle.putInt("uschSn",uschSn);
                                    bundle.putInt("sn",sn);
                                    bundle.putDouble("readLength",readLength);
                                    bundle.putSerializable("CourseDetailList",speciedList);
                                    bundle.putInt("minPer",minPer);
                                    bundle.putInt("tphotoMark",tphotoMark);
                                    bundle.putInt("stId",stIds);
                                    bundle.putInt("apromptMark",apromptMark);
                                    startActivity(LearnthemticlearningDetailsActivity.class,bundle);

                                }else {
                                    speciedList1.clear();
                                    // This loop only looks at indices before the tapped row, so
                                    // later unfinished courses never block an earlier one.
                                    for (int i=0;i<=position-1;i++){
                                        if (courseList.get(i).getMark()==0){
                                            speciedList1.add(courseList.get(i));
                                        }
                                    }

                                    if (seqTMark==1){
                                        if (speciedList1.size()>0){
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                            builder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                            builder.setTitle("提示:");
                                            //设置我知道按钮
                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }else {

                                            showLoadingDialog("");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("tcsn",tcSn);
                                            bundle.putInt("uschSn",uschSn);
                                            bundle.putInt("sn",sn);
                                            bundle.putDouble("readLength",readLength);
                                            bundle.putSerializable("CourseDetailList",speciedList);
                                            bundle.putInt("minPer",minPer);
                                            bundle.putInt("tphotoMark",tphotoMark);
                                            bundle.putInt("stId",stIds);
                                            bundle.putInt("apromptMark",apromptMark);
                                            startActivity(LearnthemticlearningDetailsActivity.class,bundle);
                                        }
                                    }else {
                                        showLoadingDialog("");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn",tcSn);
                                        bundle.putInt("uschSn",uschSn);
                                        bundle.putInt("sn",sn);
                                        bundle.putDouble("readLength",readLength);
                                        bundle.putSerializable("CourseDetailList",speciedList);
                                        bundle.putInt("minPer",minPer);
                                        bundle.putInt("tphotoMark",tphotoMark);
                                        bundle.putInt("stId",stIds);
                                        bundle.putInt("apromptMark",apromptMark);
                                        startActivity(LearnthemticlearningDetailsActivity.class,bundle);
                                    }
                                }

                            }else if (mList.get(position).getMark()==1){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                        int stId = sharedPreferences.getInt("stId", 0);
                                        int tcSn = mList.get(position).getTcSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn",tcSn);
                                        bundle.putInt("stId",stId);
                                        startActivity(LearnthemticlearningDetailsAgainActivity.class,bundle);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();
                            }
                        }
                    }

                }
            });

        }
    }
}
