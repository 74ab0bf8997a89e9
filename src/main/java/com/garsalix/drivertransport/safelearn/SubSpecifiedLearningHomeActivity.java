/*
 * Shows one learning plan's courses, the learner's progress percentage and study photos, and opens
 * the course-detail, course-market and questionnaire screens from them. initData copies the launch
 * extras into the private preference file named after this activity. That file is then the shared
 * store that most click handlers and the course-row adapter read back at tap time. onResume
 * requests the plan list (id 3) to refresh finishMark, and that reply calls requestData, which
 * requests the course rows (id 1), the plan's photos and the user's profile (id 2); onSuccess
 * picks the handling for each reply by that same id. Before a course opens for recorded study, a
 * tap must pass the rest-hour check built from forbidHour, a storage and camera check, and the
 * make-up month check in judgeIsAllowMut.
 */
package com.garsalix.drivertransport.safelearn;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.OkGoUtil;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.MyListView;
import com.garsalix.drivertransport.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubSpecifiedLearningHomeActivity extends TwoBaseAty {

    /**
     * Request code passed with every permission request below; the same value goes to all of them.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three permissions are requested together, but the handlers test only
     * WRITE_EXTERNAL_STORAGE before asking. Whether the camera can be used is tested separately
     * through CameraCanUseUtils.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    View empty_view;
    TextView tv_setChLength,tv_actualChLength,supermarket,tv_learnphoto1,tvQuestionsInves,
            tvSetChLength1,tv_title;
    ShowGridView gv_parent;
    MyListView lv_course;
    private SpecifiedLearningAdapter specifiedLearningAdapter;
    ImageView img_safeback;
    /**
     * Rows from the id 1 reply, replaced on each reply that has rows. This same list object is
     * handed to SpecifiedLearningAdapter, so adapter positions index straight into it.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every study launch. It holds the other courses that are not finished
     * and do not share the tapped course's otcSn, and is passed on as "CourseDetailList".
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    /**
     * Lengths of the finished courses (Mark 1), collected anew for each id 1 reply and summed into
     * the progress figure.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();
    /**
     * These are set from the launch extras in initData. The actualChLength field keeps the extra's
     * value and is what the study launches send. The sum recomputed in onSuccess goes only to the
     * preference store, which the course-market launch reads.
     */
    private int sn, rtype,actualChLength,setChLength,signMark,qnSn;
    private String orgId,adId;
    /**
     * Copy of the plan's photos from the photo request in requestData. Its size drives the photo
     * toggle, the "photoNum" extra and the photoMark recompute before a study launch.
     */
    private List<SpecifiedPhotoBean.RowsBean> photoList = new ArrayList<>();

    /**
     * Taken from the extras and saved to the store in initData. The launch handlers read the
     * stored value into a local of the same name, so this field is not what they send.
     */
    private int photoMark = 0;
    private List<SpecifiedLearningCourseBean.RowsBean> courseDetailList;

    /**
     * 最大照片数
     */
    private int mtPhotoNo = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_specified_learning_home1;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The back arrow closes the screen; the other ids open related
        // screens or toggle the photo grid.
        switch (v.getId()){
            case R.id.img_safeback:
                finish();
                break;
            /** 课程超市*/
            case R.id.supermarket:
                // Drops rapid repeat taps so the course market is not opened twice.
                if (Utils.isFastClicker()){
                    return;
                }
                // The progress label decides which actualChLength is sent. When the course list
                // comes back empty, onSuccess returns before writing actualChLength to the store,
                // so the stored value can be left from an earlier visit. Sending 0 for "0%" keeps
                // that old value out.
                String progress2 = tv_actualChLength.getText().toString().trim();
                if (progress2.equals("0%")) {
                    // Every value comes from the activity's store rather than from fields, so it
                    // reflects the latest writes by initData and the replies. The stored "sn" is
                    // sent under the key "learnsn".
                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    int readInterval = preferences.getInt("readInterval", 0);
                    String orgId = preferences.getString("orgId","");
                    String forbidHour = preferences.getString("forbidHour","");
                    int minPer = preferences.getInt("minPer", 0);

                    int Mark1 = preferences.getInt("Mark", 0);
                    int photoMark1 = preferences.getInt("photoMark", 0);
                    int signMark = preferences.getInt("signMark", 0);
                    String statYm = preferences.getString("statYm", "");
                    int setChLength = preferences.getInt("setChLength", 0);
                    int learnsn = preferences.getInt("sn", 0);
                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                    int qpSn1 = preferences.getInt("qpSn", 0);
                    int allowMuT = preferences.getInt("allowMuT", 0);
                    String photoUrl = preferences.getString("photoUrl", "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("readInterval",readInterval);
                    bundle.putString("orgId",orgId);
                    bundle.putInt("minPer",minPer);
                    bundle.putInt("photoMark",photoMark1);
                    bundle.putInt("signMark", signMark);
                    bundle.putInt("Mark", Mark1);
                    bundle.putInt("actualChLength", 0);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("statYm", statYm);
                    bundle.putString("forbidHour", forbidHour);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("qpSn", qpSn1);
                    bundle.putInt("allowMuT", allowMuT);
                    startActivity(CourseSupermarketHomeActivity.class, bundle);
                } else{
                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    int readInterval = preferences.getInt("readInterval", 0);
                    String orgId = preferences.getString("orgId","");
                    int minPer = preferences.getInt("minPer", 0);
                    int Mark1 = preferences.getInt("Mark", 0);
                    int photoMark1 = preferences.getInt("photoMark", 0);
                    int signMark = preferences.getInt("signMark", 0);
                    String statYm = preferences.getString("statYm", "");
                    int setChLength = preferences.getInt("setChLength", 0);
                    int learnsn = preferences.getInt("sn", 0);
                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                    String forbidHour = preferences.getString("forbidHour", "");
                    String photoUrl = preferences.getString("photoUrl", "");
                    int actualChLength = preferences.getInt("actualChLength", 0);
                    int qpSn1 = preferences.getInt("qpSn", 0);
                    int allowMuT = preferences.getInt("allowMuT", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("readInterval",readInterval);
                    bundle.putString("orgId",orgId);
                    bundle.putInt("minPer",minPer);
                    bundle.putInt("photoMark",photoMark1);
                    bundle.putInt("signMark", signMark);
                    bundle.putInt("Mark", Mark1);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putString("forbidHour", forbidHour);
                    bundle.putString("statYm", statYm);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("qpSn", qpSn1);
                    bundle.putInt("allowMuT", allowMuT);
                    startActivity(CourseSupermarketHomeActivity.class,bundle);
                }
                break;
            /** 学习照片*/
            case R.id.tv_learnphoto1:
                // The label text is the toggle's only state. One label expands the grid and the
                // other collapses it, so label text and grid visibility must be changed together.
                String s = tv_learnphoto1.getText().toString();
                if (s.equals("查看学习照片")) {
                    // With no photos, a toast is shown and the grid stays hidden, and the label
                    // keeps its expand text, so the next tap tries again.
                    if (photoList.size() == 0){
                        showToast("暂无拍照图片");
                        gv_parent.setVisibility(View.GONE);
                    }else {
                        tv_learnphoto1.setText("收起图片");
                        gv_parent.setVisibility(View.VISIBLE);
                    }
                } else if (s.equals("收起图片")){
                    tv_learnphoto1.setText("查看学习照片");
                    gv_parent.setVisibility(View.GONE);
                }
                break;
            /** 填写调查问卷*/
            case R.id.tv_questions_inves:
                // relSn is the plan sn from the launch extras, not a course sn. signMark is also
                // the extra's value.
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("relSn",sn);
                bundle.putInt("signMark",signMark);
                startActivity(QuestionInvestigationActivity.class,bundle);
                break;
        }
    }

    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        tv_title = findViewById(R.id.tv_title) ;
        tv_setChLength = findViewById(R.id.tv_setChLength);
        tv_actualChLength = findViewById(R.id.tv_actualChLength);
        supermarket = findViewById(R.id.supermarket);
        lv_course = findViewById(R.id.lv_course);
        empty_view = findViewById(R.id.empty_view);
        tv_learnphoto1 = findViewById(R.id.tv_learnphoto1);
        gv_parent = findViewById(R.id.gv_parent);
        tvQuestionsInves = findViewById(R.id.tv_questions_inves);
        tvSetChLength1 = findViewById(R.id.tv_setChLength1);

        // Tints the status bar to match the screen header.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // Missing int keys read as 0 and missing String keys as null, so an absent "chName" falls
        // into the empty-title branch below.
        Bundle bundle = getIntent().getExtras();
        int minPer = bundle.getInt("minPer");
        rtype = bundle.getInt("rtype");
        qnSn = bundle.getInt("qnSn");
        LogUtils.e("测试","initData: " +rtype);
        int readInterval = bundle.getInt("readInterval");  //间隔时间
        signMark = bundle.getInt("signMark");
        int Mark1 = bundle.getInt("Mark");
        photoMark = bundle.getInt("photoMark");
        orgId = bundle.getString("orgId");
        sn = bundle.getInt("sn");
        String statYm = bundle.getString("statYm");
        actualChLength = bundle.getInt("actualChLength");
        setChLength = bundle.getInt("setChLength");
        int chNo = bundle.getInt("chNo");
        int checkMark = bundle.getInt("checkMark");
        int finishMark = bundle.getInt("finishMark");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int allowMuT = bundle.getInt("allowMuT");
        String forbidHour = bundle.getString("forbidHour");
        String photoUrl = bundle.getString("photoUrl");
        String chName = bundle.getString("chName");
        int qpSn1 = bundle.getInt("qpSn");

        // The questionnaire entry is made visible only for a finished plan (finishMark at least 1)
        // that has a questionnaire (qnSn not 0). Otherwise it keeps the visibility the layout
        // gives it.
        if(finishMark>=1&&qnSn!=0){
            tvQuestionsInves.setVisibility(View.VISIBLE);
        }

        // Both values come from the "StaticData" preferences, which this screen only reads.
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        mtPhotoNo = sharedPreferences.getInt("mtPhotoNo", 0);
        adId = sharedPreferences.getString("adId","");
        // Launch extras go into the shared store. commit() writes synchronously, so requestData
        // and later taps read these values. actualChLength is not written here; onSuccess stores
        // it after computing it from the course rows.
        SharedPreferences.Editor edit = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE).edit();
        edit.putInt("photoMark", photoMark);
        edit.putInt("signMark", signMark);
        edit.putInt("minPer",minPer);
        edit.putInt("readInterval",readInterval);
        edit.putInt("Mark", Mark1);
        edit.putInt("sn", sn);
        edit.putInt("checkMark", checkMark);
        edit.putInt("finishMark", finishMark);
        edit.putInt("setChLength", setChLength);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("orgId", orgId);
        edit.putString("statYm", statYm);
        edit.putString("forbidHour", forbidHour);
        edit.putString("photoUrl", photoUrl);
        edit.putInt("qpSn", qpSn1);
        edit.putInt("allowMuT", allowMuT);
        edit.commit();
        // A null or empty chName leaves the title blank.
        if(TextUtils.isEmpty(chName)){
            tv_title.setText("");
        }else{
            tv_title.setText(chName);
        }

        // Both branches print chNo as a number; for 0 the text is "0".
        if(chNo == 0){
            tv_setChLength.setText("0");
        }else{
            tv_setChLength.setText(chNo +"");
        }

        // The unit label after the course count is chosen only by whether adId begins with "50".
        if(adId.substring(0,2).equals("50")){
            tvSetChLength1.setText("小时");
        }else{
            tvSetChLength1.setText("学时");
        }
        // The list's item listener is attached here, after the views are bound.
        initUi();
    }

    private void initUi() {
        // Runs these checks in order for a tapped row: the rest window from forbidHour, the
        // storage permission, camera use, then the row's Mark. Mark 0 also passes through the
        // make-up month check before the detail screen opens. Mark 1 asks for confirmation and
        // opens a review screen instead.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read on every tap, so values written to the store after initData, such as
                // finishMark, are seen.
                SharedPreferences sharedPreferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                String forbidHour = sharedPreferences.getString("forbidHour", "");
                String statYM = sharedPreferences.getString("statYm", "");
                int allowMuT = sharedPreferences.getInt("allowMuT", 0);//可允许补学月份数

                // forbidHour holds two hour numbers separated by a comma, begin first. An empty
                // value means there is no rest window and the code goes straight to the permission
                // checks in the outer else.
                if (!TextUtils.isEmpty(forbidHour)) {
                    String begin = forbidHour.split(",")[0];
                    String end = forbidHour.split(",")[1];
                    Date sourceTime = null;
                    Date beginTime = null;
                    Date endTime = null;
                    // Parsing an HH:mm:ss pattern gives dates that share one base day, so the
                    // three dates below differ only by time of day.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    // A two-character begin, such as "22" in "22,23", takes the ordered
                    // comparison. Any other length takes the final else without comparing begin to
                    // end.
                    if (begin.length() == 2) {
                        // With begin not after end the window runs from begin:00:00 to end:59:59.
                        // For "22,23" that is 22:00:00 to 23:59:59.
                        if (Integer.parseInt(begin) <= Integer.parseInt(end)) {
                            try {
                                if (begin.length() == 1) {
                                    beginTime = format.parse("0" + begin + ":" + "00:00");
                                } else {
                                    beginTime = format.parse(begin + ":" + "00:00");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (end.length() == 1) {
                                    endTime = format.parse("0" + end + ":" + "59:59");
                                } else {
                                    endTime = format.parse(end + ":" + "59:59");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The current time is formatted to HH:mm:ss and parsed back so it
                                // sits on the same base day as the two bounds. Compared as a full
                                // date, it would not match them.
                                sourceTime = format.parse(format.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A true result from belongCalendar shows the rest dialog and ends the
                            // tap, so no permission request or launch follows.
                            boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                            if (effectiveDate) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        } else {
                            // If begin > end, the bounds are swapped into end:59:59..begin:00:00
                            // and the tap is blocked when the current time falls outside that
                            // range. For example, "23,05" builds 05:59:59 to 23:00:00.
                            try {
                                if (end.length() == 1) {
                                    beginTime = format.parse("0" + end + ":" + "59:59");
                                } else {
                                    beginTime = format.parse(end + ":" + "59:59");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (begin.length() == 1) {
                                    endTime = format.parse("0" + begin + ":" + "00:00");
                                } else {
                                    endTime = format.parse(begin + ":" + "00:00");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                sourceTime = format.parse(format.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                            if (!effectiveDate) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }
                    } else {
                        // Begin of any length other than two takes this branch, with no ordering
                        // check. For "1,5" the single digits are zero-padded, giving 01:00:00 to
                        // 05:59:59, and the tap is blocked when belongCalendar returns true.
                        try {
                            if (begin.length() == 1) {
                                beginTime = format.parse("0" + begin + ":" + "00:00");
                            } else {
                                beginTime = format.parse(begin + ":" + "00:00");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (end.length() == 1) {
                                endTime = format.parse("0" + end + ":" + "59:59");
                            } else {
                                endTime = format.parse(end + ":" + "59:59");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            sourceTime = format.parse(format.format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                        if (effectiveDate) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                    }

                        // If storage is not yet granted, this tap only raises the permission
                        // request. The course opens on a later tap, once this check passes.
                        if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else if (!CameraCanUseUtils.isCameraCanUse()) {
                            ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        } else {
                            // Mark 0 means the course is not finished (see the adapter's notes).
                            // It goes through the make-up check and then the study screen.
                            if (specifiedLearningAdapter.getItem(position).getMark() == 0) {
                                // An allowMuT of 9 skips the month check. Otherwise the gap in
                                // months from statYm to now must not exceed allowMuT. For example,
                                // with allowMuT 2 and statYm three months back, 3 > 2 shows the
                                // limit dialog and the tap ends. If statYm is empty the gap is 0,
                                // so the check passes for any allowMuT of 0 or more.
                                if(!(allowMuT==9)){
                                    int prohibitMonth = judgeIsAllowMut(statYM);
                                    if(prohibitMonth>allowMuT){
                                        // allowMuT 0 gets the message that forbids make-up study
                                        // entirely. Any other value gets the message that quotes
                                        // the allowed number of months.
                                        if(allowMuT==0){
                                            HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区不允许补学");
                                        }else{
                                            HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区仅允许补学"+allowMuT+"个月的课程");
                                        }
                                        return;
                                    }
                                }
                                // The loading dialog is shown just before the study screen is
                                // started.
                                showLoadingDialog("");
                                // These local values come from the store and shadow the fields of
                                // the same names. The plan sn is read from "sn" and sent as
                                // "learnsn", while the row's own sn is sent as "sn".
                                SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                String orgId = preferences.getString("orgId","");
                                int minPer = preferences.getInt("minPer", 0);
                                int photoMark = preferences.getInt("photoMark", 0);
                                int signMark = preferences.getInt("signMark", 0);
                                int learnsn = preferences.getInt("sn", 0);
                                int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                                int qpSn1 = preferences.getInt("qpSn", 0);
                                String photoUrl = preferences.getString("photoUrl", "");
                                // Per-course values come from the tapped row through the adapter.
                                // Its list is courseList, so position maps to the same row.
                                int evaluationLevel = specifiedLearningAdapter.getItem(position).getEvaluationLevel();
                                int tsn = specifiedLearningAdapter.getItem(position).getTcSn();
                                int otcSn = specifiedLearningAdapter.getItem(position).getOtcSn();
                                int sn = specifiedLearningAdapter.getItem(position).getSn();
                                double readLength = specifiedLearningAdapter.getItem(position).getReadLength();
                                // Keeps courses that differ from the tapped one in otcSn and are
                                // not finished. For example, tapping A(otcSn 5, Mark 0) with B(5,
                                // 0), C(7, 1) and D(8, 0) in the list leaves only D. A and B share
                                // otcSn 5, and C is finished.
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if(courseList.get(i).getOtcSn()!=otcSn) {
                                        if (courseList.get(i).getMark()!=1) {
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                }
                                // When a maximum photo count is set, the remaining quota decides
                                // photoMark. With mtPhotoNo 5, 3 photos taken and 4 courses, take
                                // is 2, so photoMark = ceil(5 / 4) = 2. With 5 or more photos
                                // taken, photoMark becomes 0.
                                if (mtPhotoNo != 0) {
                                    int take = mtPhotoNo - photoList.size();
                                    if (take > 0) {
                                        photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / specifiedLearningAdapter.getCount());
                                    } else {
                                        photoMark = 0;
                                    }
                                }
                                // "actualChLength" here is the field from the launch extras, and
                                // "photoNum" is the current size of the plan's photo list.
                                Bundle bundle = new Bundle();
                                bundle.putInt("actualChLength", actualChLength);
                                bundle.putInt("photoNum", photoList.size());
                                bundle.putInt("tcsn", tsn);
                                bundle.putInt("otcSn", otcSn);
                                bundle.putInt("sn", sn);
                                bundle.putDouble("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", courseList1);
                                bundle.putString("orgId", orgId);
                                bundle.putString("statYm",statYM);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("learnsn", learnsn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("qpSn", qpSn1);
                                bundle.putInt("evaluationLevel", evaluationLevel);
                                startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                            } else if (specifiedLearningAdapter.getItem(position).getMark() == 1) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        int tcSn = specifiedLearningAdapter.getItem(position).getTcSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn", tcSn);
                                        startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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
                    }else {
                    // With no rest window set, the same permission, camera, make-up and launch
                    // steps run without a time check. This block mirrors the one above, so a
                    // change to either needs the same change in the other.
                    if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        if (specifiedLearningAdapter.getItem(position).getMark() == 0) {
                            if(!(allowMuT==9)){
                                int prohibitMonth = judgeIsAllowMut(statYM);
                                if(prohibitMonth>allowMuT){
                                    if(allowMuT==0){
                                        HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区不允许补学");
                                    }else{
                                        HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区仅允许补学"+allowMuT+"个月的课程");
                                    }
                                    return;
                                }
                            }
                            showLoadingDialog("");
                            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                            String orgId = preferences.getString("orgId","");
                            int minPer = preferences.getInt("minPer", 0);
                            int photoMark = preferences.getInt("photoMark", 0);
                            int signMark = preferences.getInt("signMark", 0);
                            int learnsn = preferences.getInt("sn", 0);
                            int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                            int qpSn1 = preferences.getInt("qpSn", 0);
                            String photoUrl = preferences.getString("photoUrl", "");
                            int evaluationLevel = specifiedLearningAdapter.getItem(position).getEvaluationLevel();
                            int tsn = specifiedLearningAdapter.getItem(position).getTcSn();
                            int otcSn = specifiedLearningAdapter.getItem(position).getOtcSn();
                            int sn = specifiedLearningAdapter.getItem(position).getSn();
                            double readLength = specifiedLearningAdapter.getItem(position).getReadLength();
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if(courseList.get(i).getOtcSn()!=otcSn) {
                                    if (courseList.get(i).getMark()!=1) {
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                            }
                            if (mtPhotoNo != 0) {
                                int take = mtPhotoNo - photoList.size();
                                if (take > 0) {
                                    photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / specifiedLearningAdapter.getCount());
                                } else {
                                    photoMark = 0;
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("actualChLength", actualChLength);
                            bundle.putInt("photoNum", photoList.size());
                            bundle.putInt("tcsn", tsn);
                            bundle.putInt("otcSn", otcSn);
                            bundle.putInt("sn", sn);
                            bundle.putDouble("readLength", readLength);
                            bundle.putSerializable("CourseDetailList", courseList1);
                            bundle.putString("orgId", orgId);
                            bundle.putString("statYm",statYM);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("learnsn", learnsn);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn1);
                            bundle.putInt("evaluationLevel", evaluationLevel);
                            startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                        } else if (specifiedLearningAdapter.getItem(position).getMark() == 1) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    int tcSn = specifiedLearningAdapter.getItem(position).getTcSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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
        // The plan sn comes from the store that initData filled, not from the sn field.
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
        int Sn = preferences.getInt("sn", 0);
        showLoadingDialog("");
        LogUtils.e("测试","requestData: "+userId +" "+ Sn +" "+ rtype);
        // The course-row request; its reply is handled under id 1 in onSuccess, with rtype sent as
        // a string.
        new Login().getSpecifiedLearningcourser(userId, Sn,rtype + "",this, 1);

        // With no plan sn, the method stops here and skips the photo request and the user request
        // (id 2), so the stored photoUrl is not refreshed.
        if (Sn == 0) {
            return;
        }
        OkGoUtil.getInstance();
        // Fetches the plan's photos with the plan sn appended to the path under BASE_URL, and tags
        // the request with this activity.
        OkGoUtil.get(AppInterfaceConfig.BASE_URL+"course/userTcPhoto/find/"+Sn).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> specifiedPhotoList = specifiedPhotoBean.getRows();
                // photoList is refilled for counts and checks. The grid adapter is built over the
                // parsed list itself.
                photoList.clear();
                photoList.addAll(specifiedPhotoList);
                MyGridViewSpecifiedAdapter adapter = new MyGridViewSpecifiedAdapter(SubSpecifiedLearningHomeActivity.this, specifiedPhotoList);
                gv_parent.setAdapter(adapter);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors are only passed to the callback's default handling, so the old photos and
                // grid stay as they were.
                super.onError(call, response, e);
            }
        });
        
        // The profile request; its reply under id 2 stores the user's photoUrl.
        new Login().getUser(userId, this, 2);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the finish state and course rows are reloaded
        // after a study screen closes.
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
        String orgId = preferences.getString("orgId","");

        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // The plan-list request; its reply, handled under id 3, refreshes finishMark and then
        // calls requestData.
        new Login().getSpecifiedLearningTwo(orgId, userId, 1,0, 1, 10000, this, 3);
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int id) {
        // Course rows: fills the list, sums the finished minutes and sets the progress label.
        if (id == 1) {
            dismissLoadingDialog();
            SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(s, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> courseList = specifiedLearningCourseBean.getRows();
            // An empty reply sets the empty view and "0%", then returns before the adapter, the
            // stored actualChLength and the super.onSuccess call at the end.
            if (courseList.size() == 0) {
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0%");
                return;
            } else {
                // The field list is refilled and a new adapter is built over it on each reply that
                // has rows.
                this.courseList.clear();
                this.courseList.addAll(courseList);
                specifiedLearningAdapter = new SpecifiedLearningAdapter(SubSpecifiedLearningHomeActivity.this, this.courseList,R.layout.specified_course_item);
                lv_course.setAdapter(specifiedLearningAdapter);
                LengthList.clear();
                // Only finished rows (Mark 1) add their courseLength to the sum.
                for (int i = 0; i < this.courseList.size(); i++) {
                    if (this.courseList.get(i).getMark() == 1)
                    LengthList.add(this.courseList.get(i).getCourseLength());
                }
                int setLength = 0;
                for (int i : LengthList) {
                    setLength += i;
                }
                // finishMark here is the value the id 3 reply stored just before requestData sent
                // this request. That is why the finish state shown matches the latest plan list.
                SharedPreferences sharedPreferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                int setChLength = sharedPreferences.getInt("setChLength", 0);
                int finishMark = sharedPreferences.getInt("finishMark", 0);
                int qpSn = sharedPreferences.getInt("qpSn", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The sum is saved so the course-market launch can send it.
                edit.putInt("actualChLength",setLength);
                edit.commit();

                // For an unfinished plan the label is the finished share of setChLength. A zero on
                // either side shows "0%". A finished plan always shows a gray "100%".
                if(finishMark==0) {
                    if (setLength == 0 || setChLength == 0) {
                        tv_actualChLength.setText("0%");
                    } else {
                        // Float division keeps the fraction, and the cast below truncates it. For
                        // example, 100 finished minutes against 150 gives 0.666…, shown in red as
                        // "66%".
                        float contrast = setLength / (float) setChLength;
                        if (contrast < 1) {
                            tv_actualChLength.setText((int) (contrast * 100) + "%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            // Once the sum reaches setChLength, a plan with qpSn 0 still shows a
                            // red "99%". With a nonzero qpSn it shows "100%" in yellow.
                            if (qpSn == 0) {
                                tv_actualChLength.setText("99%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                            } else {
                                tv_actualChLength.setText("100%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                            }
                        }
                    }
                }else{
                    tv_actualChLength.setText("100%");
                    tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
                }
            }
        } else if(id == 2){
            // Stores the profile photo URL, which the study and course-market launches send as
            // "photoUrl".
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);
            String photoUrl = mineUseBean.getData().getPhotoUrl();
            SharedPreferences.Editor edit = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE).edit();
            edit.putString("photoUrl",photoUrl);
            edit.commit();
        } else if(id == 3){
            // Plan list: finds the row whose sn equals the stored plan sn and stores its
            // finishMark.
            dismissLoadingDialog();
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(s, SpecifiedLearnIngHomeBean.class);
            List<SpecifiedLearnIngHomeBean.RowsBean> rows = specifiedLearnIngHomeBean.getRows();
            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
            int sharedSn = preferences.getInt("sn", 0);
            // If no row matches, the stored finishMark is left unchanged.
            for (int i = 0; i <rows.size() ; i++) {
                if (sharedSn == rows.get(i).getSn()) {
                    int finishMark = rows.get(i).getFinishMark();
                    SharedPreferences.Editor edit = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE).edit();
                    edit.putInt("finishMark", finishMark);
                    edit.commit();
                }
            }
            // requestData is called only after finishMark is stored, so the id 1 reply and the
            // adapter read the updated value.
            requestData();
        }
        // Reached for ids 2 and 3 and for an id 1 reply that has rows.
        super.onSuccess(s, call, response, id);
    }

    /**计算当前日期距学习月份相隔的月份数
     */
    private int judgeIsAllowMut(String learnTime){
        // An empty learnTime returns 0. Otherwise learnTime and the current month (pattern
        // yyyy-MM) are each split on "-" into year and month.
        int prohibitMonth = 0;
        if(!TextUtils.isEmpty(learnTime)) {
            String nowTime = HelpUtil.getTime(new Date(), "yyyy-MM");
            String[] dates = learnTime.split("-");
            String[] nowTimes = nowTime.split("-");
            int y = Integer.parseInt(nowTimes[0]) - Integer.parseInt(dates[0]);
            int m = Integer.parseInt(nowTimes[1]) - Integer.parseInt(dates[1]);

            // Whole years count as 12 months each, and the month difference is added even when
            // negative. For example, month 11 of last year against month 3 now gives y = 1 and
            // m = -8, so the result is 4.
            prohibitMonth = prohibitMonth + y*12;
            if(m!=0){
                prohibitMonth = prohibitMonth + m;
            }
        }
        return prohibitMonth;
    }

    /**
     * Renders one course row: its status tag, the action button text, the photo button and the
     * creation date. It also attaches the row's study and photo click handlers.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {
        private Context context;
        /**
         * Holds the activity's courseList, so positon indexes the same rows the activity reads.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;
        private PopupWindow mPopWindow;

        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean item, int positon) {
            TextView tv_ttName =(TextView) holder.getView(R.id.tv_ttName);
            TextView tv_courseLength =(TextView) holder.getView(R.id.tv_courseLength);
            TextView tv_creationDate =(TextView) holder.getView(R.id.tv_creationDate);
            TextView tv_courseName =(TextView) holder.getView(R.id.tv_courseName);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);
            TextView tv_learnphoto = (TextView) holder.getView(R.id.tv_learnphoto);
            TextView tv_learn = (TextView) holder.getView(R.id.tv_learn);

            int otcSn = mList.get(positon).getOtcSn();
            long creationDate = mList.get(positon).getCreationDate();
            /** 0 未学习 1 学习完*/
            int Mark = mList.get(positon).getMark();
            /** muMark为 1可以补学 muMark为 0不可以补学*/
            int muMark = mList.get(positon).getMuMark();
            /** 课程类型*/
            mList.get(positon).getTtName();
            /** 课程名字*/
            String courseName = mList.get(positon).getCourseName();
            /** 课程学习的时长*/
            int courseLength = mList.get(positon).getCourseLength();
            double readLength = mList.get(positon).getReadLength();
            /** 学习课程的Sn*/
            int sn = mList.get(positon).getSn();

            // The type label is fixed text. The value of getTtName is not used.
            tv_ttName.setText("日常培训");
            if (courseName == null){
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // A length of 0 shows only the minutes unit, with no number.
            if (courseLength == 0){
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }

            // Read from the store for each row drawn, so a new finishMark stored by the id 3 reply
            // shows once the list is rebuilt.
            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
            int checkMark = preferences.getInt("checkMark", 0);
            int finishMark = preferences.getInt("finishMark", 0);
            // Unfinished plan: Mark 1 is tagged as learned with a restart button. Mark 0 with some
            // reading time is tagged as unfinished with a continue button, and Mark 0 with none is
            // tagged as not started with a start button. The tv_learn click handler chooses its
            // action by comparing against exactly these button texts.
            if(finishMark==0){
                if(Mark==1){
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setText("重新学习");
                    tv_learnphoto.setVisibility(View.VISIBLE);

                }else if(Mark==0){
                    if(readLength>0){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else{
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            } else if (checkMark == 0) {
                if(Mark==1){
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setText("重新学习");
                    tv_learnphoto.setVisibility(View.VISIBLE);
                }else if(Mark==0){
                    if(readLength>0){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else{
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            }else{
                // Finished and checked: learned rows hide the study button, so a restart cannot be
                // started from them. Their photo button stays visible.
                if(Mark==1){
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setVisibility(View.INVISIBLE);
                    tv_learnphoto.setVisibility(View.VISIBLE);

                }else if(Mark==0){
                    if(readLength>0){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setVisibility(View.VISIBLE);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else{
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setVisibility(View.VISIBLE);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            }
            // The make-up tag (tv_parent8) is shown only when muMark is 1.
            if (muMark == 1) {
                tv_parent8.setVisibility(View.VISIBLE);
            } else {
                tv_parent8.setVisibility(View.GONE);
            }

            // tv_parent5 is shown only for rows whose otcSn is 0 or less.
            if(otcSn > 0){
                tv_parent5.setVisibility(View.GONE);
            } else {
                tv_parent5.setVisibility(View.VISIBLE);
            }

            // Fetches this course's photos when tapped. Fast repeat taps and rows with sn 0 are
            // ignored.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()){
                        return;
                    }
                    if (sn == 0){
                        return;
                    }
                    // The per-course photo request, with the row sn appended to the path under
                    // BASE_URL.
                    RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL+"course/userTcPhoto/findTc/"+sn);
                    XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                            // An empty result shows a dialog instead of the popup.
                            if (rows.size() == 0) {
                                HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this,"您在本课程没有学习照片。");
                            } else{
                                // A full-screen popup anchored on the title shows the photos. Its
                                // dismiss text closes it.
                                View inflate = LayoutInflater.from(SubSpecifiedLearningHomeActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                                mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
                                mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);

                                TextView tv_dismiss = inflate.findViewById(R.id.tv_dismiss);
                                tv_dismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopWindow.dismiss();
                                    }
                                });
                                ImageView img_photo1=inflate.findViewById(R.id.img_photo1);
                                ImageView img_photo2=inflate.findViewById(R.id.img_photo2);
                                ImageView img_photo3=inflate.findViewById(R.id.img_photo3);
                                ImageView img_photo4=inflate.findViewById(R.id.img_photo4);
                                ImageView img_photo5=inflate.findViewById(R.id.img_photo5);
                                ImageView[] arrImgs = {img_photo1,img_photo2,img_photo3,img_photo4,img_photo5};

                                // Photos fill the five image views in reply order. A URL already
                                // containing the storage host string is loaded as it is; any other
                                // URL is first passed through AppInterfaceConfig.getRequestUrl.
                                for (int i = 0; i < rows.size(); i++) {
                                    String url = rows.get(i).getUrl();
                                    if(url.contains("aliyuncs.com")){
                                        Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(arrImgs[i]);
                                    }else{
                                        Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(arrImgs[i]);
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            // Network failures show a toast; cancel and finish need no action.
                            showToast("网络连接错误");
                        }

                        @Override
                        public void onCancelled(Callback1.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });

            // The row button's action depends on its current text: restart asks to confirm, and
            // start or continue follows the same gates and launch as the list item click.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // forbidHour is read from the store on each tap, so the rest window is applied
                    // as it currently stands.
                    SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    String forbidHour = preferences1.getString("forbidHour", "");
                    if (!TextUtils.isEmpty(forbidHour)) {
                        String begin = forbidHour.split(",")[0];
                        String end = forbidHour.split(",")[1];

                        Date sourceTime = null;
                        Date beginTime = null;
                        Date endTime = null;
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        // The same three rest-window branches as the list item click. A true
                        // result in the ordered and other-length branches, or a false one in the
                        // swapped branch, ends the tap.
                        if (begin.length() == 2) {
                            if (Integer.parseInt(begin) <= Integer.parseInt(end)) {
                                try {
                                    if (begin.length() == 1) {
                                        beginTime = format.parse("0" + begin + ":" + "00:00");
                                    }else {
                                        beginTime = format.parse(begin + ":" + "00:00");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (end.length() == 1) {
                                        endTime = format.parse("0" + end + ":" + "59:59");
                                    }else {
                                        endTime = format.parse(end + ":" + "59:59");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Current time is round-tripped through HH:mm:ss so it shares
                                    // the bounds' base day.
                                    sourceTime = format.parse(format.format(new Date()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                                if (effectiveDate) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                    builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            } else {
                                // begin > end: the tap is blocked when the current time falls
                                // outside end:59:59..begin:00:00.
                                try {
                                    if (end.length() == 1) {
                                        beginTime = format.parse("0" + end + ":" + "59:59");
                                    }else{
                                        beginTime = format.parse(end + ":" + "59:59");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (begin.length() == 1) {
                                        endTime = format.parse("0" + begin + ":" + "00:00");
                                    }else {
                                        endTime = format.parse(begin + ":" + "00:00");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    sourceTime = format.parse(format.format(new Date()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                                if (!effectiveDate) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                    builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            }
                        } else {
                            // A begin of any length other than two is zero-padded if it has one
                            // digit, with no ordering check, as in the item click.
                            try {
                                if(begin.length() == 1){
                                    beginTime = format.parse("0" + begin + ":" + "00:00");
                                }else{
                                    beginTime = format.parse(begin + ":" + "00:00");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (end.length() == 1) {
                                    endTime = format.parse("0" + end + ":" + "59:59");
                                }else {
                                    endTime = format.parse(end + ":" + "59:59");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                sourceTime = format.parse(format.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            boolean effectiveDate = FileUtil.belongCalendar(sourceTime, beginTime, endTime);
                            if (effectiveDate) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }
                            // Storage not granted raises the request and ends this tap. An
                            // unusable camera shows the settings toast.
                            if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            } else if (!CameraCanUseUtils.isCameraCanUse()) {
                                ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            } else {
                                // The button text set in convert decides the action, so any change
                                // to those texts must also be made in these comparisons.
                                String s = tv_learn.getText().toString().trim();
                                if (s.equals("重新学习")){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                    builder.setMessage("你确定要重新学习该课程吗?");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The restart screen receives the plan sn from the
                                            // store as "utchSn" and this row's sn as "sn". No
                                            // make-up check runs on this path.
                                            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                            int sn = preferences.getInt("sn", 0);
                                            int minPer = preferences.getInt("minPer", 0);
                                            int photoMark = preferences.getInt("photoMark", 0);
                                            int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                                            String photoUrl = preferences.getString("photoUrl", "");
                                            int sn1 = mList.get(positon).getSn();
                                            int tcSn = mList.get(positon).getTcSn();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("utchSn", sn);
                                            bundle.putInt("sn", sn1);
                                            bundle.putInt("tcSn", tcSn);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putString("photoUrl", photoUrl);
                                            startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();

                                } else if(s.equals("开始学习")|| s.equals("继续学习")){
                                    // Start and continue apply the make-up rule first. With
                                    // allowMuT not 9, a month gap above allowMuT shows the limit
                                    // dialog and stops.
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                    String statYm = preferences.getString("statYm", "");
                                    int allowMuT = preferences.getInt("allowMuT", 0);//可允许补学月份数
                                    if(!(allowMuT==9)){
                                        int prohibitMonth = judgeIsAllowMut(statYm);
                                        if(prohibitMonth>allowMuT){
                                            if(allowMuT==0){
                                                HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区不允许补学");
                                            }else{
                                                HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区仅允许补学"+allowMuT+"个月的课程");
                                            }
                                            return;
                                        }
                                    }
                                    showLoadingDialog("");
                                    int tsn = mList.get(positon).getTcSn();
                                    int otcsn = mList.get(positon).getOtcSn();
                                    int evaluationLevel = mList.get(positon).getEvaluationLevel();
                                    int sn1 = mList.get(positon).getSn();
                                    double readLength = mList.get(positon).getReadLength();
                                    // Rebuilds the list of other unfinished courses, excluding any
                                    // course with the same otcSn as this row, before the launch.
                                    courseList1.clear();
                                    for (int i = 0; i < courseList.size(); i++) {
                                        if(courseList.get(i).getOtcSn()!=otcsn){
                                            if (courseList.get(i).getMark()!=1) {
                                                courseList1.add(courseList.get(i));
                                            }
                                        }
                                    }
                                    String orgId = preferences.getString("orgId","");
                                    int minPer = preferences.getInt("minPer", 0);
                                    int photoMark = preferences.getInt("photoMark", 0);
                                    int signMark = preferences.getInt("signMark", 0);
                                    int learnsn = preferences.getInt("sn", 0);
                                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                                    int qpSn1 = preferences.getInt("qpSn", 0);
                                    String photoUrl = preferences.getString("photoUrl", "");
                                    // Same photo-quota rule as the item click. For example,
                                    // mtPhotoNo 6 with 2 photos and 4 rows gives ceil(6 / 4) = 2.
                                    if (mtPhotoNo != 0) {
                                        int take = mtPhotoNo - photoList.size();
                                        if (take > 0) {
                                            photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / specifiedLearningAdapter.getCount());
                                        } else {
                                            photoMark = 0;
                                        }
                                    }
                                    // Same extras as the item-click launch, including the field
                                    // actualChLength and the current photo count.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("actualChLength", actualChLength);
                                    bundle.putInt("photoNum", photoList.size());
                                    bundle.putInt("tcsn", tsn);
                                    bundle.putInt("otcSn", otcsn);
                                    bundle.putInt("sn", sn1);
                                    bundle.putDouble("readLength", readLength);
                                    bundle.putSerializable("CourseDetailList", courseList1);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("statYm",statYm);
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("learnsn", learnsn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putInt("qpSn", qpSn1);
                                    bundle.putInt("evaluationLevel", evaluationLevel);
                                    startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                                }
                            }
                    }else {
                        // No rest window is set: the same permission, camera and label-driven
                        // steps run without a time check. Keep this block in step with the one
                        // above.
                        if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else if (!CameraCanUseUtils.isCameraCanUse()) {
                            ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        } else {
                            String s = tv_learn.getText().toString().trim();
                            if (s.equals("重新学习")){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                        int sn = preferences.getInt("sn", 0);
                                        int minPer = preferences.getInt("minPer", 0);
                                        int photoMark = preferences.getInt("photoMark", 0);
                                        int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                                        String photoUrl = preferences.getString("photoUrl", "");
                                        int sn1 = mList.get(positon).getSn();
                                        int tcSn = mList.get(positon).getTcSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("utchSn", sn);
                                        bundle.putInt("sn", sn1);
                                        bundle.putInt("tcSn", tcSn);
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                            } else if(s.equals("开始学习")|| s.equals("继续学习")){
                                SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                String statYm = preferences.getString("statYm", "");
                                int allowMuT = preferences.getInt("allowMuT", 0);//可允许补学月份数
                                if(!(allowMuT==9)){
                                    int prohibitMonth = judgeIsAllowMut(statYm);
                                    if(prohibitMonth>allowMuT){
                                        if(allowMuT==0){
                                            HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区不允许补学");
                                        }else{
                                            HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您所在地区仅允许补学"+allowMuT+"个月的课程");
                                        }
                                        return;
                                    }
                                }
                                showLoadingDialog("");
                                int evaluationLevel = mList.get(positon).getEvaluationLevel();
                                int tsn = mList.get(positon).getTcSn();
                                int otcsn = mList.get(positon).getOtcSn();
                                int sn1 = mList.get(positon).getSn();
                                double readLength = mList.get(positon).getReadLength();
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if(courseList.get(i).getOtcSn()!=otcsn){
                                        if (courseList.get(i).getMark()!=1) {
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                }
                                String orgId = preferences.getString("orgId","");
                                int minPer = preferences.getInt("minPer", 0);
                                int photoMark = preferences.getInt("photoMark", 0);
                                int signMark = preferences.getInt("signMark", 0);
                                int learnsn = preferences.getInt("sn", 0);
                                int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                                int qpSn1 = preferences.getInt("qpSn", 0);
                                String photoUrl = preferences.getString("photoUrl", "");
                                if (mtPhotoNo != 0) {
                                    int take = mtPhotoNo - photoList.size();
                                    if (take > 0) {
                                        photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / specifiedLearningAdapter.getCount());
                                    } else {
                                        photoMark = 0;
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("actualChLength", actualChLength);
                                bundle.putInt("photoNum", photoList.size());
                                bundle.putInt("tcsn", tsn);
                                bundle.putInt("otcSn", otcsn);
                                bundle.putInt("sn", sn1);
                                bundle.putDouble("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", courseList1);
                                bundle.putString("orgId", orgId);
                                bundle.putString("statYm",statYm);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("learnsn", learnsn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("qpSn", qpSn1);
                                bundle.putInt("evaluationLevel", evaluationLevel);
                                startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                            }
                        }
                    }
                }
            });

            // A creationDate of 0 or less hides the date line.
            if (creationDate > 0) {
                String date;
                try {
                    // The Long is formatted as epoch milliseconds in the device's time zone. A
                    // formatting failure leaves the date text empty.
                    date = new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(creationDate));
                } catch (Exception e) {
                    date = "";
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " +date);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapter for the plan's photo grid. It loads each photo's URL straight into a thumbnail.
     */
    public class MyGridViewSpecifiedAdapter extends BaseAdapter {
        private Context mContext;
        private List<SpecifiedPhotoBean.RowsBean> itemGridList;


        public MyGridViewSpecifiedAdapter(Context mContext, List<SpecifiedPhotoBean.RowsBean> itemGridList) {
            this.mContext = mContext;
            this.itemGridList = itemGridList;
        }

        @Override
        public int getCount() {
            return itemGridList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemGridList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled view when there is one and inflates the grid item layout only
            // otherwise.
            if (view == null) {
                view = View.inflate(mContext, R.layout.gridview_item, null);
            }
            ImageView img_parent = view.findViewById(R.id.img_parent);

            String url = itemGridList.get(i).getUrl();
            // The URL is loaded exactly as stored, with a placeholder image while it loads.
            Picasso.with(mContext).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_parent);

            return view;
        }
    }

}
