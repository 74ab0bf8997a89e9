/*
 * Shows the courses of one pre-job training item, tracks how much of it is done, and opens a
 * course detail screen when the user starts, continues or restarts a course. initData reads the
 * training parameters from the launching intent and initUi wires the row click. Each onResume
 * sends a tag-3 request whose handler refreshes finishMark and then calls requestData. requestData
 * reloads the recorded photos, the course list (tag 1) and the user record (tag 2). onSuccess
 * routes each response by tag, and the inner adapter draws each row and handles its buttons.
 * courseList, courseList1, photoList, photoMark and the utcSn/tcSn/otcSn fields are shared between
 * the click handlers and the tag-4 relearn response.
 */
package com.garsalix.drivertransport.prejobtraining;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.PreJobCourseDetailsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * describe: 特定学习 - 岗前培训
 */
public class ChildPreJobTrainingActivity extends TwoBaseAty {


    ImageView img_safeback;
    TextView tv_title;
    TextView tv_setChLength;
    TextView tv_actualChLength;
    MyListView lv_course;
    View empty_view;
    /**
     * Full course list from the latest non-empty tag-1 response; the adapter is built on this same
     * list instance.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Courses other than the one being opened that are not yet studied (studyState != 1); rebuilt
     * before every launch and sent as "pbcourselist".
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    private int pjtMinPer;//最低学分
    private String orgId;//公司id
    private int Mark;//用户状态
    private int photoMark;//学习提交照片值;
    private int sn;//岗前培训的sn
    /**
     * Read from the extras and only forwarded to the detail screen.
     */
    private int qpSn;
    private int otpSn;//该岗前培训对应的岗前培训试题的sn
    /**
     * otcSn, tcSn and utcSn fields are set by the relearn confirm handler and read back by the
     * tag-4 response; the click paths use local variables of the same names instead.
     */
    private int otcSn;//该岗前培训课程的实际sn值;
    private int tcSn;
    /**
     * Also overwritten by convert for every row drawn, so until a relearn confirm it holds the
     * utcSn of the last row rendered.
     */
    private int utcSn;
    private String forbidHour;//禁止学习的时间段;
    private int setChLength;//该岗前培训的总学时
    /**
     * Sum of courseLength over every course in the list, studied or not, recomputed on each tag-1
     * load.
     */
    private int preChLength;//岗前培训已完成的总学时
    /**
     * Sum of courseLength over studied courses only; forwarded to the detail screen as
     * "actualChLength".
     */
    private int actualChLength;//实际学时
    private int faceRecgMark;//是否开启了认证;
    private String photoUrl;//认证照片urL
    private int checkMark;//判断该课程是否学习完;
    private int finishMark;//判断该岗前培训是否学习完
    /**
     * Read from the extras and forwarded unchanged.
     */
    private int signMark;
    /**
     * Photo targets from the "StaticData" preferences, defaulting to 0; a nonzero pjtPhotoNo takes
     * precedence over mtPhotoNo when photoMark is derived.
     */
    private int mtPhotoNo;
    private int pjtPhotoNo;
    /**
     * Taken from the course being opened; the tag-4 handler reuses the value last stored here.
     */
    private int evaluationLevel;
    private PrejobLearningAdapter prejobLearningAdapter;
    /**
     * Photos already recorded for this training (sn), reloaded by requestData; its size is sent as
     * "photoNum" and subtracted from the photo target.
     */
    ArrayList<SpecifiedPhotoBean.RowsBean> photoList = new ArrayList<>();
    /**
     * Lengths of studied courses, cleared and refilled on each tag-1 load before being summed into
     * actualChLength.
     */
    ArrayList<Integer> LengthList = new ArrayList<Integer>();
    //动态申请 读写SD卡权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three permissions are requested together, although only the write permission is checked
     * before a course opens.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_pre_job_training;
    }

    @Override
    public void onClick(View v) {
        // Only the back image id is handled, by closing this screen; any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.img_safeback://返回按钮
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        tv_title = findViewById(R.id.tv_title);
        tv_setChLength = findViewById(R.id.tv_setChLength);
        tv_actualChLength = findViewById(R.id.tv_actualChLength1);
        lv_course = findViewById(R.id.lv_course);
        empty_view = findViewById(R.id.empty_view);

        //沉浸式
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));


        Bundle bundle = getIntent().getExtras();
        pjtMinPer = bundle.getInt("pjtMinPer");
        Mark = bundle.getInt("Mark");
        orgId = bundle.getString("orgId");
        forbidHour = bundle.getString("forbidHour");
        sn = bundle.getInt("sn");
        qpSn = bundle.getInt("qpSn");
        otpSn = bundle.getInt("otpSn");
        setChLength = bundle.getInt("setChLength");
        photoMark = bundle.getInt("photoMark");
        checkMark = bundle.getInt("checkMark");
        finishMark = bundle.getInt("finishMark");
        int chNo = bundle.getInt("chNo");
        String chName = bundle.getString("chName");
        photoUrl = bundle.getString("photoUrl");
        faceRecgMark = bundle.getInt("faceRecgMark");
        signMark = bundle.getInt("signMark");
        // With neither preference set, both targets stay 0 and the click paths leave photoMark at
        // its extras value.
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        pjtPhotoNo = sp.getInt("pjtPhotoNo", 0);
        mtPhotoNo = sp.getInt("mtPhotoNo", 0);

        // A null or empty course-group name shows an empty title rather than "null".
        if (TextUtils.isEmpty(chName)){
            tv_title.setText("");
        }else {
            tv_title.setText(chName);
        }
        // The count shown here is the chNo extra, not setChLength; both branches produce the plain
        // number.
        if (chNo==0){
            tv_setChLength.setText(0+"");
        }else {
            tv_setChLength.setText(chNo+"");
        }
        // Must run after lv_course is bound above, since it attaches the row click listener to it.
        initUi();
    }

    private void initUi() {
        // Gates run in order: rest hours, storage permission, account disabled, camera available,
        // then study state; the first one that fails stops the click.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Checked before the permission check so no permission dialog appears during
                // forbidden hours.
                if (HelpUtil.judgeIsForbidHour(forbidHour)){
                    HelpUtil.showTiShiDialog(ChildPreJobTrainingActivity.this,"安全第一，现在是休息时间，明天再来学吧！");
                    return;
                }

                // Without write permission the request dialog is shown and the click ends; nothing
                // here resumes it, so the user taps the row again after granting.
                if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(ChildPreJobTrainingActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return ;
                }

                    // Mark 0 is treated as the account being disabled by the organisation's
                    // administrator, per the dialog text.
                    if (Mark == 0) {
                        HelpUtil.showTiShiDialog(ChildPreJobTrainingActivity.this,"您已被企业管理员禁用,请联系企业管理员");
                    } else if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(ChildPreJobTrainingActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                    } else if (prejobLearningAdapter.getItem(i).getStudyState() == 0) {
                        showLoadingDialog("");
                        // These locals shadow the fields of the same names, so a row click does
                        // not disturb the ids kept for the relearn path.
                        int tcSn = prejobLearningAdapter.getItem(i).getTcSn();
                        int otcSn = prejobLearningAdapter.getItem(i).getSn();
                        double readLength = prejobLearningAdapter.getItem(i).getReadLength();
                        int utcSn = prejobLearningAdapter.getItem(i).getUtcSn();
                        evaluationLevel = prejobLearningAdapter.getItem(i).getEvaluationLevel();
                        // Example: courses sn 5 (studied), 6 (clicked) and 7 (not studied) leave
                        // courseList1 as [7].
                        courseList1.clear();
                        for (int j = 0; j < courseList.size(); j++) {
                            if (courseList.get(j).getSn() != otcSn) {
                                if (courseList.get(j).getStudyState()!=1){
                                    courseList1.add(courseList.get(j));
                                }
                            }
                        }
                        // photoMark = ceil(target / course count) while fewer photos than the
                        // target exist, else 0. Example: pjtPhotoNo 5, 2 photos taken, 3 courses
                        // gives 5 - 2 > 0, then ceil(5/3) = 2. The whole target is divided, not
                        // the remainder.
                        if (pjtPhotoNo != 0) {
                            if (pjtPhotoNo - photoList.size() > 0) {
                                photoMark = (int) Math.ceil((pjtPhotoNo * 1.0 / prejobLearningAdapter.getCount()));
                            } else {
                                photoMark = 0;
                            }
                        } else if (mtPhotoNo != 0) {
                            if (mtPhotoNo - photoList.size() > 0){
                                photoMark = (int) Math.ceil((mtPhotoNo * 1.0 / prejobLearningAdapter.getCount()));
                            }else {
                                photoMark = 0;
                            }
                        }
                        // Same key set as the tag-4 and tv_learn launches; note sn travels as
                        // "learnsn" and tcSn as lower-case "tcsn".
                        Bundle bundle = new Bundle();
                        bundle.putInt("actualChLength", actualChLength);
                        bundle.putInt("photoNum", photoList.size());
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("learnsn", sn);
                        bundle.putInt("utcSn", utcSn);
                        bundle.putDouble("readLength", readLength);
                        bundle.putInt("tcsn", tcSn);
                        bundle.putInt("otcSn", otcSn);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("pjtMinPer", pjtMinPer);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("signMark", signMark);
                        bundle.putInt("evaluationLevel", evaluationLevel);
                        bundle.putSerializable("pbcourselist", courseList1);
                        bundle.putInt("qpSn", qpSn);
                        Log.e("测试", "onItemClick: " + photoMark);
                        // startActivity with a class and Bundle is a helper of the base activity.
                        startActivity(PreJobCourseDetailsActivity.class, bundle);
                    } else if (prejobLearningAdapter.getItem(i).getStudyState() == 1) {
                        HelpUtil.showTiShiDialog(ChildPreJobTrainingActivity.this,"该课程已学习");
                    }
            }
        });
    }

    @Override
    public void requestData() {
        // Returns without any request when no logged-in user data is present.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) return;
        String beanUserId = dataBean.getUserId();

        final OkGoUtil okGoUtil = OkGoUtil.getInstance();
        // The OkGo request is tagged with this activity; the photo list it fills is used later
        // when photoMark is derived and "photoNum" is sent.
        okGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/find/" + sn).tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SpecifiedPhotoBean SpecifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                        final List<SpecifiedPhotoBean.RowsBean> photobean = SpecifiedPhotoBean.getRows();
                        // Cleared before refilling so repeated requestData calls from onResume do
                        // not duplicate entries; an empty result leaves the list empty.
                        photoList.clear();
                        if (photobean.size() == 0) {
                            return;
                        }
                        photoList.addAll(photobean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        // Dismissed in the tag-1 branch of onSuccess when the course list arrives.
        showLoadingDialog("");
        new Login().getprejobLearningcourser(beanUserId, sn, otpSn, this, 1);
        // Tag 2 replaces the photoUrl received in the extras with the one from the user record.
        new Login().getUser(beanUserId, this, 2);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen becomes visible, including on return from a course, so
        // progress and states reload through tag 3 and then requestData.
        super.onResume();
        String beanUserId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSpecifiedLearningTwo(orgId, beanUserId, 1, 1, 1, 1000, this, 3);
    }

    /**
     * 请求的监听
     *
     * @param response 请求到的数据,是一个String类型,根据自己需要自行解析
     * @param TAG      请求用哪个模块的标识
     */
    @Override
    public void onSuccess(String response, Call call, okhttp3.Response r, int TAG) {
        // TAG identifies the request: 1 course list, 2 user record, 3 training list, 4 relearn
        // reset.
        super.onSuccess(response, call, r, TAG);
        switch (TAG) {
            case 1://获取岗前培训课程列表
                dismissLoadingDialog();
                SpecifiedLearningCourseBean beanCourse = JSON.parseObject(response, SpecifiedLearningCourseBean.class);
                List<SpecifiedLearningCourseBean.RowsBean> beans = beanCourse.getRows();
                // An empty list shows the empty view and "0" without a percent sign, and returns
                // before courseList, the adapter and actualChLength are touched, so they keep any
                // earlier values.
                if (beans.size() == 0) {
                    lv_course.setEmptyView(empty_view);
                    tv_actualChLength.setText("0");
                    return;
                }
                courseList.clear();
                courseList.addAll(beans);
                // A fresh adapter is built on each load so rows redraw with the current finishMark
                // and checkMark.
                prejobLearningAdapter = new PrejobLearningAdapter(this, courseList, R.layout.specified_course_item);
                lv_course.setAdapter(prejobLearningAdapter);
                LengthList.clear();
                preChLength = 0;
                // One pass collects studied lengths into LengthList and totals every length into
                // preChLength.
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getStudyState() == 1) {
                        LengthList.add(courseList.get(i).getCourseLength());
                    }
                    preChLength += courseList.get(i).getCourseLength();
                }
                int actualChLength2 = 0;
                for (int a : LengthList) {
                    actualChLength2 += a;
                }
                actualChLength = actualChLength2;
                // While unfinished the rate is truncated and capped at 99%. Example: 45 studied
                // minutes of setChLength 60 gives 0.75, shown as "75%" in red; 70 of 60 gives rate
                // >= 1 and shows "99%". Only a nonzero finishMark shows "100%" in gray.
                if (finishMark == 0) {
                    // Zero on either side shows "0%", which also avoids dividing by a zero
                    // setChLength.
                    if (actualChLength2 == 0 || setChLength == 0) {
                        tv_actualChLength.setText("0%");
                    } else {
                        float rate = (float) actualChLength2 / setChLength;
                        if (rate < 1) {
                            tv_actualChLength.setText(((int) (rate * 100)) + "%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_actualChLength.setText("99%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        }
                    }
                } else {
                    tv_actualChLength.setText("100%");
                    tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
                }
                break;
            case 2://获取用户数据
                // Only the photo URL is kept from the user record.
                MineUseBean mineUseBean = JSON.parseObject(response, MineUseBean.class);
                photoUrl = mineUseBean.getData().getPhotoUrl();
                break;
            case 3://获取特定学习首页课程
                // finishMark is taken from the row whose sn matches this training; with no match
                // it keeps its previous value.
                SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(response, SpecifiedLearnIngHomeBean.class);
                List<SpecifiedLearnIngHomeBean.RowsBean> beans1 = specifiedLearnIngHomeBean.getRows();
                for (int i = 0; i < beans1.size(); i++) {
                    if (sn == beans1.get(i).getSn()) {
                        finishMark = beans1.get(i).getFinishMark();
                    }
                }
                // Reloads photos and courses after finishMark is refreshed, so tag 1 and the
                // adapter see the new value.
                requestData();
                break;
            case 4://重新学习
                // The relearn reset succeeded; courseList1 is copied through a Gson round trip
                // into a new list, which is then cast for putSerializable.
                Gson gson = new Gson();
                List<SpecifiedLearningCourseBean.RowsBean> pbcourselist = gson.fromJson(gson.toJson(courseList1), new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                Bundle bundle = new Bundle();
                bundle.putInt("actualChLength", actualChLength);
                bundle.putInt("photoNum", photoList.size());
                // photoMark is sent as it stands; this path does not recompute it from the photo
                // targets.
                bundle.putInt("photoMark", photoMark);
                bundle.putInt("learnsn", sn);
                bundle.putInt("utcSn", utcSn);
                // readLength 0 makes the detail screen start the course from the beginning; the
                // ids come from the fields set in the confirm handler.
                bundle.putDouble("readLength", 0);
                bundle.putInt("tcsn", tcSn);
                bundle.putInt("otcSn", otcSn);
                bundle.putString("orgId", orgId);
                bundle.putInt("pjtMinPer", pjtMinPer);
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                bundle.putInt("signMark", signMark);
                bundle.putInt("evaluationLevel", evaluationLevel);
                bundle.putSerializable("pbcourselist", (Serializable) pbcourselist);
                bundle.putInt("qpSn", qpSn);
                startActivity(PreJobCourseDetailsActivity.class, bundle);
                break;
        }
    }


    /**
     * Row renderer for courseList; it reads and writes fields of the enclosing activity
     * (finishMark, checkMark, utcSn, photoMark and others).
     */
    public class PrejobLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {

        private List<SpecifiedLearningCourseBean.RowsBean> mList;
        private Context context;
        /**
         * Holds the most recent photo popup; its dismiss handler closes whatever popup this field
         * refers to at the time of the tap.
         */
        private PopupWindow mPopWindow;

        public PrejobLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean bean, int positon) {
            TextView tv_ttName = holder.getView(R.id.tv_ttName);
            TextView tv_courseLength = holder.getView(R.id.tv_courseLength);
            TextView tv_data = holder.getView(R.id.tv_creationDate);
            TextView tv_courseName = holder.getView(R.id.tv_courseName);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_learn = holder.getView(R.id.tv_learn);
            TextView learn_photo = holder.getView(R.id.tv_learnphoto);
            long creationTime = mList.get(positon).getCreationDate();
            int studyState = mList.get(positon).getStudyState();
            String ttName = mList.get(positon).getTtName();
            String courseName = mList.get(positon).getCourseName();
            int courseLength = mList.get(positon).getCourseLength();
            // Overwrites the activity's utcSn field on every draw.
            utcSn = mList.get(positon).getUtcSn();
            double readLength = mList.get(positon).getReadLength();
            int mark = mList.get(positon).getMark();
            tv_ttName.setText("岗前培训");
            if (courseName == null) {
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // A zero length shows only the minutes unit.
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }
            // Training not finished: studied rows show "studied" with a relearn button and the
            // photo button; untouched rows (readLength 0) show "not studied" with start and no
            // photo button; partly read rows show "not finished" in orange with continue and the
            // photo button.
            if (finishMark == 0) {
                if (studyState == 1) {
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    learn_photo.setVisibility(View.VISIBLE);
                    tv_learn.setText("重新学习");
                } else if (studyState == 0) {
                    if (readLength == 0) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        learn_photo.setVisibility(View.GONE);
                    } else if (readLength > 0) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        learn_photo.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Training finished but checkMark 0 shows the same states as the unfinished case.
                if (checkMark == 0) {
                    if (studyState == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setText("重新学习");
                        learn_photo.setVisibility(View.VISIBLE);
                    } else if (studyState == 0) {
                        if (readLength == 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setText("开始学习");
                            learn_photo.setVisibility(View.GONE);
                        } else if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setText("继续学习");
                            learn_photo.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Finished with checkMark set: studied rows hide the learn button with
                    // INVISIBLE so the layout keeps its space, and the other states set it back to
                    // VISIBLE because row views are reused.
                    if (studyState == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        learn_photo.setVisibility(View.VISIBLE);
                    } else if (studyState == 0) {
                        if (readLength == 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            learn_photo.setVisibility(View.GONE);
                        } else if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            learn_photo.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            learn_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated quick taps are ignored; a row with utcSn 0 has no user course
                    // record, so no request is made.
                    if (Utils.isFastClicker()) return;
                    int utcSn = mList.get(positon).getUtcSn();
                    if (utcSn != 0) {
                        final OkGoUtil okGoUtil = OkGoUtil.getInstance();
                        // Fetches the photos recorded for this one course, unlike the per-training
                        // fetch in requestData.
                        okGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + utcSn).tag(this)//
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        SpecifiedPhotoBean SpecifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                                        final List<SpecifiedPhotoBean.RowsBean> photobean = SpecifiedPhotoBean.getRows();
                                        // No photos shows a dialog; otherwise a full-screen,
                                        // focusable popup is centred over the screen via tv_title
                                        // as anchor.
                                        if (photobean.size() == 0) {
                                            HelpUtil.showTiShiDialog(ChildPreJobTrainingActivity.this,"您在本课程没有学习照片。");
                                        } else {
                                            View contentView = LayoutInflater.from(ChildPreJobTrainingActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                                            mPopWindow = new PopupWindow(contentView,
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                                    true);
                                            mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                                            //消除照片界面
                                            TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                                            dismiss.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mPopWindow.dismiss();
                                                }
                                            });
                                            ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);

                                            ImageView img_photo2 = contentView.findViewById(R.id.img_photo2);

                                            ImageView img_photo3 = contentView.findViewById(R.id.img_photo3);

                                            ImageView img_photo4 = contentView.findViewById(R.id.img_photo4);

                                            ImageView img_photo5 = contentView.findViewById(R.id.img_photo5);
                                            // Only five image slots exist; the loop stops at the
                                            // smaller count, so with 7 photos only the first 5
                                            // appear.
                                            ImageView[] iv_photos = new ImageView[]{
                                                    img_photo1,
                                                    img_photo2,
                                                    img_photo3,
                                                    img_photo4,
                                                    img_photo5
                                            };

                                            for (int i = 0; i < photobean.size() && i < iv_photos.length; i++) {
                                        String urlcontact = photobean.get(i).getUrl();
                                                    // A URL already on the cloud storage host loads as
                                                    // is; any other is passed through
                                                    // AppInterfaceConfig.getRequestUrl first.
                                                    if (urlcontact.contains("aliyuncs.com")) {
                                                        Picasso.with(context).load(Uri.parse(urlcontact)).placeholder(R.mipmap.no_data).into(iv_photos[i]);
                                                    } else {
                                                        Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urlcontact))).placeholder(R.mipmap.no_data).into(iv_photos[i]);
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
                }
            });


            // Action is chosen by the button's current text as set above, so label changes in the
            // state table must be matched here; the disabled-account and camera checks of the row
            // click are not repeated.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HelpUtil.judgeIsForbidHour(forbidHour)) {
                        HelpUtil.showTiShiDialog(ChildPreJobTrainingActivity.this,"安全第一，现在是休息时间，明天再来学吧！");
                        return;
                    }

                    if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // 没有写的权限，去申请写的权限，会弹出对话框
                        ActivityCompat.requestPermissions(ChildPreJobTrainingActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

                        return ;
                    }

                    String trim = tv_learn.getText().toString().trim();
                    // Relearn asks for confirmation first; on confirm the row's ids are stored in
                    // the activity fields for the tag-4 response.
                    if (trim.equals("重新学习")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                        builder.setMessage("你确定要重新学习该课程吗?");
                        builder.setTitle("提示:");
                        //设置你的操作事项
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                utcSn = mList.get(positon).getUtcSn();
                                tcSn = mList.get(positon).getTcSn();
                                otcSn = mList.get(positon).getSn();
                                // The context is the activity, cast to HttpListener, so the reset
                                // reply arrives in onSuccess with tag 4.
                                new Login().getUserRelearn(utcSn, (HttpListener) context, 4);
                                // courseList1 is rebuilt right after the request is issued; tag 4
                                // copies it when the response arrives.
                                courseList1.clear();
                                for (int j = 0; j < courseList.size(); j++) {
                                    if (courseList.get(j).getSn() != otcSn) {
                                        if (courseList.get(j).getStudyState()!=1){
                                            courseList1.add(courseList.get(j));
                                        }
                                    }
                                }
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else if (trim.equals("开始学习") || trim.equals("继续学习")) {
                        showLoadingDialog("");
                        int utcsn = mList.get(positon).getUtcSn();
                        int tcSn = mList.get(positon).getTcSn();
                        double readLength = mList.get(positon).getReadLength();
                        int otcSn = mList.get(positon).getSn();
                        evaluationLevel = mList.get(positon).getEvaluationLevel();
                        courseList1.clear();
                        for (int j = 0; j < courseList.size(); j++) {
                            if (courseList.get(j).getSn() != otcSn) {
                                if (courseList.get(j).getStudyState()!=1){
                                    courseList1.add(courseList.get(j));
                                }
                            }
                        }
                        if (pjtPhotoNo != 0) {
                            if (pjtPhotoNo - photoList.size() > 0) {
                                photoMark = (int) Math.ceil((pjtPhotoNo * 1.0 / prejobLearningAdapter.getCount()));
                            } else {
                                photoMark = 0;
                            }
                        } else if (mtPhotoNo != 0) {
                            if (mtPhotoNo - photoList.size() > 0){
                                photoMark = (int) Math.ceil((mtPhotoNo * 1.0 / prejobLearningAdapter.getCount()));
                            }else {
                                photoMark = 0;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("actualChLength", actualChLength);
                        bundle.putInt("photoNum", photoList.size());
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("learnsn", sn);
                        bundle.putInt("utcSn", utcsn);
                        bundle.putDouble("readLength", readLength);
                        bundle.putInt("tcsn", tcSn);
                        bundle.putInt("otcSn", otcSn);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("pjtMinPer", pjtMinPer);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("signMark", signMark);
                        bundle.putInt("evaluationLevel", evaluationLevel);
                        bundle.putSerializable("pbcourselist", courseList1);
                        bundle.putInt("qpSn", qpSn);
                        Log.e("测试", "onItemClick: " + photoMark);
                        startActivity(PreJobCourseDetailsActivity.class, bundle);
                    }
                }
            });
            // Only rows with mark 1 show their creation date, formatted as yyyy.MM.dd; others hide
            // the date view.
            if (mark == 1) {
                String creationTimes = HelpUtil.getTime(new Date(creationTime), "yyyy.MM.dd");
                tv_data.setVisibility(View.VISIBLE);
                tv_data.setText("学习时间: " + creationTimes);
            } else {
                tv_data.setVisibility(View.GONE);
            }
        }
    }
}
