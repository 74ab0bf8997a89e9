/*
 * Shows the pre-job training practice exam screen, with one list of pending exams and one of
 * finished exams, and starts or resumes an exam. `requestData` reads the launch extras and
 * requests the exam list with request code 1, and `onResume` repeats that request each time the
 * screen returns. The list response is split by `finishMark` into the pending and finished lists
 * behind two adapters. The apply request uses code `APPLY_PREJOB_TRAINING`, and its response opens
 * `PrejobExamingActivity` for the record it returns. Starting or continuing an exam first needs
 * the write-storage permission; tapping a finished row opens a detail screen instead.
 */
package com.garsalix.drivertransport.prejobtraining;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.bean.PrejobDaikaoBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.safelearn.HaveDailyTrainingExaminationActivity;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 模拟考试
 */

public class PrejobApplyExamActivity extends TwoBaseAty {
    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three permissions are requested together, but the click paths check only
     * `WRITE_EXTERNAL_STORAGE` before proceeding.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    ImageView img_dailyback;
    TextView tv_application;
    LinearListView lv_daikaotest;//待考试
    LinearListView lv_havetest;///已考试
    TextView tv_nodata;//待考试没有数据
    TextView tv_nodata1;//已考试没有数据
    private ExamationAdapter examationAdapter;//待考试
    private HaveExamationAdapter haveExamationAdapter;//已考试
    private static final int APPLY_PREJOB_TRAINING = 2;//申请岗前培训考试
    /**
     * Comes from the launch extras and is sent with the list request. It is also the exam paper
     * passed for pending rows when `examType` is 0, and for every finished row.
     */
    private int qpSn;//试题sn
    /**
     * 待考试
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * 已考试
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    //已考试及格
    List<DaikaoBean.RowsBean> finishpassrows = new ArrayList<>();
    //已考试不及格
    List<DaikaoBean.RowsBean> finishnopassrows = new ArrayList<>();
    /**
     * Along with `faceRecgMark`, `photoUrl` and `examType`, this is read from the extras and
     * forwarded unchanged to the exam screen.
     */
    private int learnsn;
    private int faceRecgMark;
    private String photoUrl;
    private int examType=0;//考试类型
    TextView acSiDailyTvTitle;
    private String orgId = "";
    private String userId = "";
    private String signUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination_item;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dailyback:
                finish();
                break;
            // When permission is missing, the click only triggers the request, so the user must
            // tap again after granting.
            case R.id.tv_application:
                //动态权限申请------------------------------------------------
                if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  //表示未授权时
                    //进行授权
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
                }else {//表示已经授权
                    // The action is chosen by the button's current label: "申请考试" sends the apply
                    // request, and "继续考试" resumes an exam.
                    if (tv_application.getText().toString().trim().equals("申请考试")){
                        showLoadingDialog("");
                        new Login().applyPracPre(userId, orgId, learnsn, this, APPLY_PREJOB_TRAINING);
                    }else if (tv_application.getText().toString().trim().equals("继续考试")){
                        Bundle bundle =new Bundle();
                        // Resuming always uses the first pending row, so at least one pending row
                        // must exist here or `get(0)` throws.
                        bundle.putInt("daikaosn", finishnorows.get(0).getSn());
                        bundle.putInt("daikaoqpsn", finishnorows.get(0).getQpSn());
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("examType", examType);
                        startActivity(PrejobExamingActivity.class, bundle);
                    }

                }
                break;
        }
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        img_dailyback = findViewById(R.id.img_dailyback);
        tv_application = findViewById(R.id.tv_application);
        lv_daikaotest = findViewById(R.id.lv_daikaotest);
        lv_havetest = findViewById(R.id.lv_havetest);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_nodata1 = findViewById(R.id.tv_nodata1);
        acSiDailyTvTitle = findViewById(R.id.ac_siDaily_tv_title);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        //查看待考试的
        lv_daikaotest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Repeated rapid taps are dropped so the exam screen is not opened twice.
                if(Utils.isFastClicker()){
                    return;
                }
                //动态权限申请------------------------------------------------
                if (ActivityCompat.checkSelfPermission(PrejobApplyExamActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  //表示未授权时
                    //进行授权
                    ActivityCompat.requestPermissions(PrejobApplyExamActivity.this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
                }else {//表示已经授权
                    // A pending row needs the same permission gate as the apply button before it
                    // opens the exam screen.
                    showLoadingDialog("");
                    Bundle bundle =new Bundle();
                    bundle.putInt("daikaosn", examationAdapter.getItem(position).getSn());
                    // Practice type 0 takes the exam paper from the launch extras; other types
                    // take the row's own paper.
                    if (examType==0){
                        bundle.putInt("daikaoqpsn", qpSn);
                    }else {
                        bundle.putInt("daikaoqpsn", examationAdapter.getItem(position).getQpSn());
                    }
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("examType", examType);
                    startActivity(PrejobExamingActivity.class,bundle);

                }
            }
        });
        //查看已考试的
        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if(Utils.isFastClicker()){
                    return;
                }
                // A finished row opens the result screen with that row's score, pass data and
                // dates. The paper number is the screen's `qpSn`, not the row's.
                Bundle bundle=new Bundle();
                bundle.putInt("havesn",haveExamationAdapter.getItem(position).getSn());
                bundle.putLong("havecreation",haveExamationAdapter.getItem(position).getCreationDate());
                bundle.putInt("haveqpsn",qpSn);
                bundle.putString("haveqptName",haveExamationAdapter.getItem(position).getQptName());
                bundle.putString("haveqpName",haveExamationAdapter.getItem(position).getQpName());
                bundle.putInt("havetotalScore",haveExamationAdapter.getItem(position).getTotalScore());
                bundle.putInt("havepassScore",haveExamationAdapter.getItem(position).getPassScore());
                bundle.putInt("havescore",haveExamationAdapter.getItem(position).getScore());
                bundle.putInt("havepassMark",haveExamationAdapter.getItem(position).getPassMark());
                bundle.putLong("testEndDate",haveExamationAdapter.getItem(position).getTestEndDate());
                //已考试签名图片url
                bundle.putString("signPicUrl",haveExamationAdapter.getItem(position).getSignPicUrl());
                startActivity(HaveDailyTrainingExaminationActivity.class, bundle);
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list whenever the screen returns, so an exam finished on the exam screen
        // moves to the finished list. The arguments match those used in `requestData`.
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn,learnsn,2,2,"2",1,10000, this, 1);
    }

    @Override
    public void requestData() {
        // Assumes the launching intent carries extras; without them `getExtras()` returns null and
        // the reads below throw.
        Bundle bundle =getIntent().getExtras();
        orgId = bundle.getString("orgId");
        qpSn = bundle.getInt("qpSn");
        learnsn= bundle.getInt("learnsn");
        examType = bundle.getInt("examType");
        photoUrl= bundle.getString("photoUrl");
        faceRecgMark = bundle.getInt("faceRecgMark");
        // The user id comes from the stored login info, not from the extras.
        userId = UserManger.getUserInfo().getData().getUserId();
        acSiDailyTvTitle.setText("岗前培训模拟考试");
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn,learnsn,2,2,"2",1,10000, this, 1);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if(requestCode==1){
            // The apply button stays hidden until the first list response arrives.
            tv_application.setVisibility(View.VISIBLE);
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            // Both lists are cleared before refilling because the same request runs again on every
            // resume; without this, rows would repeat.
            finishnorows.clear();
            finishrows.clear();
            //试题分类,未考试的一组,已经考试的一组
            for (int i = 0; i < rows.size(); i++) {
                // A `finishMark` of 0 means pending; any other value counts as finished.
                if (rows.get(i).getFinishMark() == 0) {
                    finishnorows.add(rows.get(i));
                } else {
                    finishrows.add(rows.get(i));
                }
            }
            if (finishnorows.size()==0){
                tv_nodata.setVisibility(View.VISIBLE);
            }else {
                tv_nodata.setVisibility(View.GONE);
            }
            if (finishrows.size()==0){
                tv_nodata1.setVisibility(View.VISIBLE);
            }else {
                tv_nodata1.setVisibility(View.GONE);
            }
            // Finished rows are also split by `passMark`, where 1 means passed and anything else
            // means failed.
            finishpassrows.clear();
            finishnopassrows.clear();
            //已考试,分为及格与不及格
            for(int n=0; n<finishrows.size(); n++){
                if (finishrows.get(n).getPassMark() == 1){
                    finishpassrows.add(finishrows.get(n));
                }else {
                    finishnopassrows.add(finishrows.get(n));
                }
            }
            // Fresh adapters are built on every response, wrapping the same list objects.
            examationAdapter = new ExamationAdapter(this, finishnorows, R.layout.testandexamiantion_item_layout1);
            lv_daikaotest.setAdapter(examationAdapter);

            //已考试
            haveExamationAdapter = new HaveExamationAdapter(this, finishrows, R.layout.testandexamiantion_item_layout1);
            lv_havetest.setAdapter(haveExamationAdapter);
        }else if (requestCode==APPLY_PREJOB_TRAINING){
            dismissLoadingDialog();
            PrejobDaikaoBean prejobDaikaoBean =JSON.parseObject(result,PrejobDaikaoBean.class);
            PrejobDaikaoBean.DataBean data = prejobDaikaoBean.getData();
            int sn =  data.getSn();
            // This local variable hides the `qpSn` field, so the field keeps its value from the
            // extras.
            int qpSn =  data.getQpSn();
            dismissLoadingDialog();

            Bundle bundle =new Bundle();
            bundle.putInt("daikaosn",sn);
            bundle.putInt("daikaoqpsn",qpSn);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("faceRecgMark", faceRecgMark);
            bundle.putString("photoUrl", photoUrl);
            bundle.putInt("examType", examType);
            startActivity(PrejobExamingActivity.class,bundle);
        }
    }

    @Override
    public void onFail(int errorType, String errorMsg, String userID, String url, int requestCode) {
        super.onFail(errorType, errorMsg, userID, url, requestCode);
        // The failure callback shows a prompt dialog built from the `url` argument.
        HelpUtil.showTiShiDialog(this, url);
    }

    /**
     * 待考试列表
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Binds one pending row. Pending rows always have `finishMark` 0, so here the else branch
         * runs, showing "未完成考试" in red and hiding the score and signature views.
         */
        @Override
        public void convert(ViewHolder helper, DaikaoBean.RowsBean item, int position) {
            TextView tv_testtitle = (TextView) helper.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) helper.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) helper.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) helper.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) helper.getView(R.id.tv_sign);
            if (mList.get(position).getQpName()==null){
                tv_testtitle.setText("");
            }else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }
            if (mList.get(position).getFinishMark()>=1){
                String time = "";
                // When `creationDate` is positive, it is read as epoch milliseconds and formatted
                // as year, month and day with Chinese unit characters.
                Format form = new SimpleDateFormat("yyyy年MM月dd日");
                long creationDate = mList.get(position).getCreationDate();
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    try {
                        time = form.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + time);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            }else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 已考试列表
     */
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Binds one finished row with the same title, date, score and pass or fail logic as the
         * pending adapter. Rows with `finishMark` 1 or more show the score; failed rows also hide
         * the signature view.
         */
        @Override
        public void convert(ViewHolder helper, DaikaoBean.RowsBean item, int position) {
            TextView tv_testtitle = (TextView) helper.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) helper.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) helper.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) helper.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) helper.getView(R.id.tv_sign);
            if (mList.get(position).getQpName()==null){
                tv_testtitle.setText("");
            }else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }
            if (mList.get(position).getFinishMark()>=1){
                String time = "";
                Format form = new SimpleDateFormat("yyyy年MM月dd日");
                long creationDate = mList.get(position).getCreationDate();
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    try {
                        time = form.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + time);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            }else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // The row's sn and signature URL are captured as finals for the click listener. A new
            // listener replaces the old one on every bind, so a reused view always targets its
            // current row.
            final int sn = mList.get(position).getSn();
            final String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the signing screen for this exam record, passing the screen's
                    // `learnsn` and any existing signature URL.
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn",learnsn);
                    bundle.putString("signPicUrl",signPicUrl);
                    startActivity(SignDailyTrainingExamActivity.class, bundle);

                }
            });

        }
    }
}
