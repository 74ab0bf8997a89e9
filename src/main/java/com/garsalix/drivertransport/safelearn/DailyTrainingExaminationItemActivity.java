/*
 * Shows the exam list for one training paper, either daily or pre-job training, and drives a
 * single apply/continue button from the server's rows. requestData copies the intent extras into a
 * private SharedPreferences file that every later handler reads, fetches the paper's retake limit
 * and starts a list load; onResume starts another load. Each Login call reports back through
 * onSuccess with a request code: 1 splits the rows into pending and finished lists and sets the
 * button, while 2 and 3 carry a newly created daily or pre-job attempt into
 * DailyTrainingExaminationActivity. The button's text doubles as its state, and onClick reads it
 * back to choose what to do.
 */
package com.garsalix.drivertransport.safelearn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.OkGoUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.bean.PrejobDaikaoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 日常培训考试项目列表
 */
public class DailyTrainingExaminationItemActivity extends TwoBaseAty {

    /**
     * Request code passed along with the permission request made before an exam can be applied for
     * or started.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three permissions are requested together, but both call sites decide whether to ask by
     * checking only WRITE_EXTERNAL_STORAGE, so a missing camera permission alone does not trigger
     * the request.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA" };

    ImageView img_dailyback;
    //  申请考试
    TextView tv_application;
    /**
     * Original background of the button, captured in initData before any setBackgroundResource
     * call replaces it, so each list load can put it back after a disabled state.
     */
    private Drawable applicationBackground;
    LinearListView lv_daikaotest;
    LinearListView lv_havetest;
//  暂无数据
    TextView tv_nodata;
    TextView tv_nodata1;
    TextView acSiDailyTvTitle;
    /**
     * Pending attempts, the rows whose finishMark is 0; the pending adapter binds this list object
     * directly, and the continue button starts the attempt at index 0.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * Every other row, whatever its finishMark, counts as finished; the finished adapter binds
     * this list object directly.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    /**
     * Finished rows with passMark 1; if any exist and nothing is pending, the button shows the
     * disabled passed state.
     */
    List<DaikaoBean.RowsBean> finishpassrows = new ArrayList<>();
    /**
     * Finished rows with any other passMark; their count is compared against the paper's retake
     * limit.
     */
    List<DaikaoBean.RowsBean> finishnopassrows = new ArrayList<>();

    // 0:日常，1:岗前
    private int examType = 0;

    //  代考适配器
    private ExamationAdapter examationAdapter;
    //  已考适配器
    private HaveExamationAdapter haveExamationAdapter;

    /**
     * Request code for the pre-job apply call; the list load and the daily apply use the literal
     * codes 1 and 2.
     */
    private static final int APPLY_PREJOB_TRAINING = 3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination_item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            返回
            case R.id.img_dailyback:
                finish();
                break;
                //  立即申请考试
            case R.id.tv_application:
                // When write permission is missing, the tap only asks for permissions and nothing
                // else happens, so the user has to tap again after granting.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    //  申请考试
                    if (tv_application.getText().toString().trim().equals("申请考试")) {
                        // Reached only while onSuccess has set the text to exactly 申请考试; the
                        // disabled states use other texts, so a click on them matches neither
                        // branch and does nothing.
                        SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        int qpSn = preferences.getInt("qpSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String orgId = preferences.getString("orgId", "");
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        showLoadingDialog("");
                        //  日常培训申请考试
                        if(examType==0){
                            // The daily apply answers as request code 2 and the pre-job apply as
                            // request code 3; onSuccess opens the exam screen from either
                            // response.
                            new Login().getApplyDailyTraining(userId, orgId, qpSn, learnsn, this, 2);
                        }else{
                            //  岗前培训申请考试
                            new Login().getApplyPrejobTraining(userId, orgId, learnsn, this, APPLY_PREJOB_TRAINING);
                        }
                    } else if (tv_application.getText().toString().trim().equals("继续考试")) {
                        // 继续考试 is set only when finishnorows is non-empty, so index 0 exists; the
                        // first pending row's own sn and qpSn are sent for both exam types.
                        SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        int qpSn = preferences.getInt("qpSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                        String photoUrl = preferences.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("daikaosn", finishnorows.get(0).getSn());
                        bundle.putInt("daikaoqpsn", finishnorows.get(0).getQpSn());
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("examType", examType);
                        startActivity(DailyTrainingExaminationActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Every view used by requestData, onSuccess and the adapters is looked up here, so this
        // has to run before any of them.
        img_dailyback = findViewById(R.id.img_dailyback);
        tv_application = findViewById(R.id.tv_application);
        applicationBackground = tv_application.getBackground();
        lv_daikaotest = findViewById(R.id.lv_daikaotest);
        lv_havetest = findViewById(R.id.lv_havetest);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_nodata1 = findViewById(R.id.tv_nodata1);
        acSiDailyTvTitle = findViewById(R.id.ac_siDaily_tv_title);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

//        代考的点击事件
        lv_daikaotest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                //                防止快速重复点击
                if (Utils.isFastClicker()) {
                    return;
                }
                // Same permission gate as the button: without write permission the tap only
                // requests permissions.
                if (ActivityCompat.checkSelfPermission(DailyTrainingExaminationItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DailyTrainingExaminationItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                    int qpSn = preferences.getInt("qpSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    int faceRecgMark = preferences.getInt("faceRecgMark", 0);
                    String photoUrl = preferences.getString("photoUrl", "");
                    //                弹出进度条
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // The tapped row's sn identifies the attempt. For daily exams the paper id is
                    // the qpSn stored from the intent, while pre-job rows use their own qpSn.
                    bundle.putInt("daikaosn", examationAdapter.getItem(position).getSn());
                    //qpsn
                    if(examType==0){
                        bundle.putInt("daikaoqpsn", qpSn);
                    }else{
                        //  岗前培训使用每份试卷自身的qpSn
                        bundle.putInt("daikaoqpsn", examationAdapter.getItem(position).getQpSn());
                    }
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("examType", examType);
                    startActivity(DailyTrainingExaminationActivity.class, bundle);
                }
            }
        });
//        已考记录
        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {

            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // Details of the finished attempt are taken from the tapped row, except the paper
                // id, which comes from the stored qpSn.
                SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                int qpSn = preferences.getInt("qpSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("havesn", haveExamationAdapter.getItem(position).getSn());
                bundle.putLong("havecreation", haveExamationAdapter.getItem(position).getCreationDate());
                bundle.putInt("haveqpsn", qpSn);
                bundle.putString("haveqptName", haveExamationAdapter.getItem(position).getQptName());
                bundle.putString("haveqpName", haveExamationAdapter.getItem(position).getQpName());
                bundle.putInt("havetotalScore", haveExamationAdapter.getItem(position).getTotalScore());
                bundle.putInt("havepassScore", haveExamationAdapter.getItem(position).getPassScore());
                bundle.putInt("havescore", haveExamationAdapter.getItem(position).getScore());
                bundle.putInt("havepassMark", haveExamationAdapter.getItem(position).getPassMark());
                bundle.putLong("testEndDate", haveExamationAdapter.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", haveExamationAdapter.getItem(position).getSignPicUrl());
                startActivity(HaveDailyTrainingExaminationActivity.class, bundle);
            }
        });
    }


    //    页面出来时候回调
    @Override
    protected void onResume() {
        // Reloads the list under request code 1 each time the screen comes back, so an attempt
        // finished in the exam screen moves from pending to finished and the button updates. The
        // ids come from the stored preferences, with defaults 0 and an empty orgId if nothing has
        // been stored yet.
        super.onResume();
//        获取所有考试记录
        SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
        int qpSn = preferences.getInt("qpSn", 0);
        int learnsn = preferences.getInt("learnsn", 0);
        String orgId = preferences.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, this, 1);
    }

    //    请求数据
    @Override
    public void requestData() {
//        接受数据
        Intent intent = getIntent();
        // All launch values come from the intent extras. examType is read only here, so the title
        // and every later branch use the value the screen was opened with.
        Bundle bundle = intent.getExtras();
        String orgId = bundle.getString("orgId");
        int qpSn = bundle.getInt("qpSn");
        int learnsn = bundle.getInt("learnsn");
        examType = bundle.getInt("examType");
        String photoUrl = bundle.getString("photoUrl");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        // Any non-zero examType is handled as pre-job, here and in every other branch.
        if(examType==0){
            acSiDailyTvTitle.setText("日常培训考试");
        }else{
            acSiDailyTvTitle.setText("岗前培训考试");
        }

        // Stored so that handlers with no access to the intent values (clicks, onResume, onSuccess
        // and the sign link) read the same ids; commit writes synchronously, so the reads that
        // follow see them.
        SharedPreferences.Editor editor = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE).edit();
        editor.putInt("qpSn", qpSn);
        editor.putInt("learnsn", learnsn);
        editor.putString("orgId", orgId);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.commit();
        // Daily and pre-job exams alike fetch their paper's retake limit, and the list is reloaded
        // once it is stored.
        getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE).edit().remove("allowMuNo").commit();
        // With the old allowMuNo removed, a limit stored while an earlier paper was open cannot be
        // applied to this paper before its own response arrives.
        OkGoUtil.getInstance();
        OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/paper/" + qpSn).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // fastjson maps the body onto DaiKaoCourseBean. The reload inside this
                    // callback reuses the orgId, qpSn and learnsn locals captured from
                    // requestData.
                    DaiKaoCourseBean besdFromJson = JSON.parseObject(s, DaiKaoCourseBean.class);
                    int allowMuNo = besdFromJson.getData().getAllowMuNo();
                    SharedPreferences.Editor editor = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE).edit();
                    editor.putInt("allowMuNo", allowMuNo);
                    editor.commit();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, DailyTrainingExaminationItemActivity.this, 1);
                }
            });
        // This load does not wait for the paper request, so two code-1 responses can arrive in
        // either order. Each one rebuilds the lists, button and adapters from scratch, so the
        // later one decides what is shown.
        String userId = UserManger.getUserInfo().getData().getUserId();
        //                弹出进度条
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Request code 1 rebuilds everything from the full row list on every response, so all four
        // lists are cleared before refilling and no row carries over from an earlier load.
        if (requestCode == 1) {
            tv_application.setVisibility(View.VISIBLE);
//        关闭进度条
            dismissLoadingDialog();

            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
//        获取所有试卷数据
            List<DaikaoBean.RowsBean> allpagers = daikaoBean.getRows();
//      清除代考数组里的数据
            finishnorows.clear();
//        清除已考数组里面的数据
            finishrows.clear();
            // Splits rows on finishMark alone: exactly 0 means pending and anything else means
            // finished.
            for (int i = 0; i < allpagers.size(); i++) {
                if (allpagers.get(i).getFinishMark() == 0) {
                    finishnorows.add(allpagers.get(i));
                } else {
                    finishrows.add(allpagers.get(i));
                }
            }
            // Each section shows its own empty-state label when its list has no rows.
            if (finishnorows.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
            } else {
                tv_nodata.setVisibility(View.GONE);
            }


            if (finishrows.size() == 0) {
                tv_nodata1.setVisibility(View.VISIBLE);
            } else {
                tv_nodata1.setVisibility(View.GONE);
            }
//        获取已考
            finishpassrows.clear();
            finishnopassrows.clear();
            //     按是否及格对已考数据分组
            for (int i = 0; i < finishrows.size(); i++) {
                if (finishrows.get(i).getPassMark() == 1) {
                    finishpassrows.add(finishrows.get(i));
                } else {
                    finishnopassrows.add(finishrows.get(i));
                }
            }
            // Resets the button to enabled with its original background; each of the two disabled
            // states below sets both properties again.
            tv_application.setEnabled(true);
            tv_application.setBackground(applicationBackground);
            // Button state, checked in order: any pending row gives 继续考试; otherwise any passed row
            // gives the disabled passed state; otherwise no finished row gives 申请考试; otherwise the
            // retake limit decides.
            if (finishnorows.size() == 0) {
//        没有待考的试卷
                if (finishpassrows.size() > 0) {
//      考试合格
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("您考试已合格！");
                    // Each load enables the button and restores its background before this.
                    tv_application.setEnabled(false);
                    tv_application.setBackgroundResource(R.drawable.notestbutton);

                } else {
//      考试不合格
                    if (finishnopassrows.size() == 0) {
//        第一次考试，没有考过试
                        tv_application.setVisibility(View.VISIBLE);
                        tv_application.setText("申请考试");

                    } else {
                        // Retake check: with allowMuNo 3 and two failed attempts, 3 >= 2 + 1
                        // allows another application. After a third failure, 3 >= 4 is false and
                        // the button is disabled. A limit of 0 disables it after the first
                        // failure.
                        SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                        // allowMuNo is only stored by the paper request in requestData, which
                        // reloads the list once it is stored. Until then this reads 0.
                        int allowMuNo = preferences.getInt("allowMuNo", 0);
//        判断考试次数是否达到上限
                        if (allowMuNo >= finishnopassrows.size() + 1) {
                            tv_application.setVisibility(View.VISIBLE);
                            tv_application.setText("申请考试");
                        } else {
//           禁用申请考试按钮
                            tv_application.setVisibility(View.VISIBLE);
                            tv_application.setText("您考试未合格，您本月需要重新学习！");
                            tv_application.setEnabled(false);
                            tv_application.setBackgroundResource(R.drawable.notestbutton);
                        }
                    }
                }
            } else {
//        有申请考试的，这时有代考，按钮显示为继续考试
                tv_application.setVisibility(View.VISIBLE);
                tv_application.setText("继续考试");
            }
//      代考适配器
            examationAdapter = new ExamationAdapter(DailyTrainingExaminationItemActivity.this, finishnorows, R.layout.testandexamiantion_item_layout1);
            lv_daikaotest.setAdapter(examationAdapter);
//      已考适配器
            haveExamationAdapter = new HaveExamationAdapter(DailyTrainingExaminationItemActivity.this, finishrows, R.layout.testandexamiantion_item_layout1);
            lv_havetest.setAdapter(haveExamationAdapter);
        } else if(requestCode==2){
            //      日常考试的申请考试
            dismissLoadingDialog();
            // Daily apply response: its data field is the new attempt's sn, which is sent with the
            // stored qpSn so the exam screen opens that attempt directly.
            Integer daikaoBean = JSON.parseObject(result, DaikaoBean.class).getData();
            dismissLoadingDialog();
            SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
            int qpSn = preferences.getInt("qpSn", 0);
            int learnsn = preferences.getInt("learnsn", 0);
            int faceRecgMark = preferences.getInt("faceRecgMark", 0);
            String photoUrl = preferences.getString("photoUrl", "");
            Bundle bundle = new Bundle();
            bundle.putInt("daikaosn", daikaoBean);
            bundle.putInt("daikaoqpsn", qpSn);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("faceRecgMark", faceRecgMark);
            bundle.putString("photoUrl", photoUrl);
            bundle.putInt("examType", examType);
            startActivity(DailyTrainingExaminationActivity.class, bundle);
        }else if(requestCode==APPLY_PREJOB_TRAINING){
            //      请求成功
            dismissLoadingDialog();
            // 解析
            PrejobDaikaoBean prejobDaikaoBean = JSON.parseObject(result, PrejobDaikaoBean.class);
            //获取保存data对象
            PrejobDaikaoBean.DataBean data = prejobDaikaoBean.getData();
            // The pre-job apply response carries both the new attempt's sn and its own qpSn, so
            // the stored qpSn is not used in this branch.
            int sn = data.getSn();
            int qpSn = data.getQpSn();

            //销毁进度条
            dismissLoadingDialog();

            SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
            int learnsn = preferences.getInt("learnsn", 0);
            int faceRecgMark = preferences.getInt("faceRecgMark", 0);
            String photoUrl = preferences.getString("photoUrl", "");
            Bundle bundle = new Bundle();
            bundle.putInt("daikaosn", sn);
            bundle.putInt("daikaoqpsn", qpSn);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("faceRecgMark", faceRecgMark);
            bundle.putString("photoUrl", photoUrl);
            bundle.putInt("examType", examType);
            startActivity(DailyTrainingExaminationActivity.class, bundle);
        }
    }

    @Override
    public void onFail(int requestCode, String s, String exception, String msg, int id) {
        super.onFail(requestCode, s, exception, msg, id);
        // Failures for any request code, list loads and applies alike, show the returned message
        // in a dialog.
        HelpUtil.showTiShiDialog(this, msg);
    }

    //    代考的适配器
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        /**
         * Binds the pending list. This class builds it only with finishnorows, whose rows all have
         * finishMark 0, so convert takes the 未完成考试 branch for them.
         */
        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        /**
         * The title falls back to empty text when qpName is null. Rows with finishMark 1 or more
         * show their date, score and pass state; all other rows show an unfinished label with the
         * score details hidden.
         */
        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
            TextView tv_testtitle = (TextView) holder.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) holder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) holder.getView(R.id.tv_sign);
//          考试名称tv_testtitle
            String qpName = mList.get(position).getQpName();
            if (qpName == null) {
                tv_testtitle.setText("");
            } else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }

            if (mList.get(position).getFinishMark() >= 1) {
//        考试时间creationdata
                long time = mList.get(position).getCreationDate();
                // A creationDate of 0 or less leaves tv_time as it was. Otherwise the millisecond
                // timestamp is formatted as year, month and day in the device's default time zone.
                if (time > 0) {
                    Date date = new Date(time);
                    String allTime = "";
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        allTime = simpleDateFormat.format(date);
                    } catch (Exception ec) {
                        ec.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + allTime);
                }
//          几分,tv_scon1
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);

//          各格情况tv_scon2
                if (mList.get(position).getPassMark() == 1) {
//                    更换字体颜色显示
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    // The signature link is visible only on passed rows; failed and unfinished
                    // rows hide it.
                    tv_sign.setVisibility(View.VISIBLE);

                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
        }
    }

    //    已考的适配器
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        /**
         * Binds finishrows, which holds every row whose finishMark is not 0, so a row with a
         * finishMark below 0 falls into the unfinished branch here.
         */
        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
            TextView tv_testtitle = (TextView) holder.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) holder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) holder.getView(R.id.tv_sign);
//          考试名称tv_testtitle
            String qpName = mList.get(position).getQpName();
            if (qpName == null) {
                tv_testtitle.setText("");
            } else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }

            // Same display rules as the pending adapter: finishMark 1 or more shows the date,
            // score and pass state, and the signature link appears only when passMark is 1.
            if (mList.get(position).getFinishMark() >= 1) {
//        考试时间creationdata
                long time = mList.get(position).getCreationDate();
                if (time > 0) {
                    Date date = new Date(time);
                    String allTime = "";
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        allTime = simpleDateFormat.format(date);
                    } catch (Exception ec) {
                        ec.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + allTime);
                }
//          几分,tv_scon1
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);

//          各格情况tv_scon2
                if (mList.get(position).getPassMark() == 1) {
//                    更换字体颜色显示
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);

                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // sn and signPicUrl are captured when each row is bound, so every row's link opens the
            // signature screen for that row; learnsn is read from preferences at tap time.
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                    int learnsn = preferences.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignDailyTrainingExamActivity.class, bundle);
                }
            });
        }
    }
}
