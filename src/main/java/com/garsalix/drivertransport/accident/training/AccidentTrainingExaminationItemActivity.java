/*
 * Shows one training paper's exams for the current user, split into pending and finished lists,
 * and drives a single action button from those results. requestData saves the paper, study and
 * organisation identifiers from the launching intent into a private SharedPreferences file. Every
 * later handler reads those values back. requestData also fetches the paper's allowed attempt
 * count and requests the exam rows, and onResume requests them again. onSuccess sorts the rows by
 * finish and pass marks, sets the button text and binds two adapters. A pending row or the button
 * opens the exam screen, a finished row opens the result screen, and the sign label opens the
 * signature screen.
 */
package com.garsalix.drivertransport.accident.training;

import android.Manifest;
import android.content.Context;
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
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.safelearn.HaveDailyTrainingExaminationActivity;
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

public class AccidentTrainingExaminationItemActivity extends TwoBaseAty {


    ImageView img_dailyback;
    TextView tv_application;
    /**
     * Captured from the layout before any state change, so each list response can put back the
     * normal look after an earlier response swapped in the disabled drawable.
     */
    private Drawable applicationBackground;
    LinearListView lv_daikaotest;
    LinearListView lv_havetest;
    TextView tv_nodata;
    /**
     * Both adapters are rebuilt on every list response; the click listeners read through these
     * fields, so a tap always resolves against the latest adapter.
     */
    private ExamationAdapter examationAdapter;
    private HaveExamationAdapter haveExamationAdapter;
    //处理后待考试卷数据
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    //处理后已考试卷数据
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    //已考试卷已合格数据
    List<DaikaoBean.RowsBean> finishpassrows = new ArrayList<>();
    //已考试卷未合格数据
    List<DaikaoBean.RowsBean> finishnopassrows = new ArrayList<>();
    /**
     * Shown when the finished list is empty, as tv_nodata is for the pending list.
     */
    TextView tv_nodata1;

    //申请的权限
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three are requested together, though the taps check only the write permission before
     * asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_examination_item;
    }

    @Override
    public void onClick(View view) {
        // The button's action is chosen from the text onSuccess last gave it, so the list must
        // have loaded before a tap here does anything.
        switch (view.getId()) {
            case R.id.img_dailyback:
                finish();
                break;
            case R.id.tv_application://申请考试
                // When the write permission is missing, the tap only raises the request and does
                // nothing more; a later tap after it is granted proceeds.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    // Any other button text, such as the two result messages, falls through both
                    // checks with no action.
                    if (tv_application.getText().toString().trim().equals("申请考试")) {
                        // Identifiers come from the preferences written in requestData; a missing
                        // key reads as 0 or an empty string.
                        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        int qpSn = preferences.getInt("qpSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String orgId = preferences.getString("orgId", "");
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        showLoadingDialog("");
                        // The last argument 2 matches the id branch in onSuccess that opens the
                        // exam with the paper number returned by this apply call.
                        new Login().getApplyDailyTraining(userId, orgId, qpSn, learnsn, this, 2);

                    } else {
                        if (tv_application.getText().toString().trim().equals("继续考试")) {
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                            int qpSn = preferences.getInt("qpSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            showLoadingDialog("");
                            //点击进入考试界面
                            Bundle bundle = new Bundle();
                            // onSuccess sets this text only when finishnorows has at least one
                            // row, so index 0 exists here; continuing always resumes the first
                            // pending paper in the order the server sent.
                            bundle.putInt("daikaosn", finishnorows.get(0).getSn());
                            bundle.putInt("daikaoqpsn", qpSn);
                            bundle.putInt("learnsn", learnsn);
                            startActivity(AccidentTrainingExaminationActivity.class, bundle);

                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Views are looked up once here; onSuccess and the listeners use these fields afterwards.
        img_dailyback = findViewById(R.id.img_dailyback);
        tv_application = findViewById(R.id.tv_application);
        applicationBackground = tv_application.getBackground();
        lv_daikaotest = findViewById(R.id.lv_daikaotest);
        lv_havetest = findViewById(R.id.lv_havetest);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_nodata1 = findViewById(R.id.tv_nodata1);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //未考试试卷
        lv_daikaotest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // A true result from Utils.isFastClicker drops the tap, so a quick double tap does
                // not open the exam screen twice.
                if (Utils.isFastClicker()) {
                    return;
                } else {
                    //点击进入考试界面
                    if (ActivityCompat.checkSelfPermission(AccidentTrainingExaminationItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有写的权限，去申请写的权限，会弹出对话框
                        ActivityCompat.requestPermissions(AccidentTrainingExaminationItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        int qpSn = preferences.getInt("qpSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        showLoadingDialog("");
                        Bundle bundle = new Bundle();
                        // The sn comes from the tapped pending row; qpSn and learnsn come from
                        // preferences, so every pending row opens under the same paper and study
                        // numbers.
                        bundle.putInt("daikaosn", examationAdapter.getItem(position).getSn());
                        bundle.putInt("daikaoqpsn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        startActivity(AccidentTrainingExaminationActivity.class, bundle);
                    }
                }
            }
        });
        //已考试试卷
        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Unlike the pending list, opening a result is not gated on the storage
                // permission.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                int qpSn = preferences.getInt("qpSn", 0);
                //点击进入考试结果界面
                Bundle bundle = new Bundle();
                // The result screen gets the tapped finished row's fields as extras, while
                // haveqpsn is the stored paper number rather than a value taken from the row.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again each time the screen comes back to the front, so the lists
        // and the button follow any exam taken in the meantime.
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
        int qpSn = preferences.getInt("qpSn", 0);
        int learnsn = preferences.getInt("learnsn", 0);
        String orgId = preferences.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, this, 1);

    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // Missing int extras default to 0; these values are persisted below so the other handlers
        // read the same identifiers without the intent.
        String orgId = bundle.getString("orgId");
        int qpSn = bundle.getInt("qpSn", 0);
        int learnsn = bundle.getInt("learnsn", 0);
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("qpSn", qpSn);
        editor.putInt("learnsn", learnsn);
        editor.putString("orgId", orgId);
        // Clearing the old count means onSuccess falls back to 0 until this paper's own count is
        // stored, instead of reusing a count from a paper opened earlier.
        editor.remove("allowMuNo");
        // commit writes synchronously, so the reads that follow in this method and in the
        // callbacks already see the new identifiers.
        editor.commit();

        // Loads the paper's allowed attempt count (allowMuNo) and stores it for the button rule in
        // onSuccess. Nothing here waits for it, so the list response may be handled before this
        // value is written; the list is reloaded once it is stored.
        OkGoUtil.getInstance();
        // The path ends in the paper number, e.g. qpSn 57 requests course/paper/57; the callback
        // overrides only onSuccess, so on a failed request no count is stored and the default 0
        // stays in force.
        OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/paper/" + qpSn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DaiKaoCourseBean bean = JSON.parseObject(s, DaiKaoCourseBean.class);
                        int allowMuNo = bean.getData().getAllowMuNo();
                        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor= preferences.edit();
                        editor.putInt("allowMuNo",allowMuNo);
                        editor.commit();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // Reloading the list here makes onSuccess run the attempt rule again with
                        // the count that has just been stored; the reply comes back under id 1
                        // like the other list requests.
                        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, AccidentTrainingExaminationItemActivity.this, 1);
                    }
                });

        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, "1", 1, 10000, this, 1);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // The id is the last argument given to the Login call: 1 for the exam list requests, 2 for
        // the apply request in onClick.
        if (id == 1) {
            dismissLoadingDialog();
            List<DaikaoBean.RowsBean> rows = JSON.parseObject(result, DaikaoBean.class).getRows();
            //重新处理考试数据、未考试数据分开存到2个集合里
            finishnorows.clear();
            finishrows.clear();
            for (int i = 0; i < rows.size(); i++) {
                // finishMark 0 marks a paper not yet finished; any other value counts as finished.
                // For example, marks 0, 1, 1 give one pending row and two finished rows.
                if (rows.get(i).getFinishMark() == 0) {
                    finishnorows.add(rows.get(i));
                } else {
                    finishrows.add(rows.get(i));
                }
            }
            // Each empty-state label is set from its own list, so either section can show its
            // empty message while the other has rows.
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
            finishpassrows.clear();
            finishnopassrows.clear();
            for (int i = 0; i < finishrows.size(); i++) {
                // passMark 1 counts as passed; every other value puts the row among the failures
                // used by the attempt count below.
                if (finishrows.get(i).getPassMark() == 1) {
                    finishpassrows.add(finishrows.get(i));
                } else {
                    finishnopassrows.add(finishrows.get(i));
                }
            }
            //按钮显示
            tv_application.setEnabled(true);
            // The button is made active again before the rules below, so only the two result
            // branches leave it disabled.
            tv_application.setBackground(applicationBackground);
            // Order of the rules: a pending paper always wins and shows continue; otherwise any
            // pass locks the button; otherwise no attempts at all allows applying; otherwise the
            // attempt count decides.
            if (finishnorows.size() == 0) {
                if (finishpassrows.size() > 0) {
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("您考试已合格！");
                    tv_application.setEnabled(false);
                    tv_application.setBackgroundResource(R.drawable.notestbutton);
                } else {
                    if (finishnopassrows.size() == 0) {
                        tv_application.setVisibility(View.VISIBLE);
                        tv_application.setText("申请考试");
                    } else {
                        // Worked example: with allowMuNo 3 and two failed papers, 3 < 3 is false,
                        // so the user may apply again. With three failed papers, 3 < 4 is true and
                        // the button is disabled. allowMuNo arrives on its own request with no
                        // ordering against this list. If it has not been stored yet, the default 0
                        // blocks the user until the count arrives and the list is reloaded.
                        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                        int allowMuNo = preferences.getInt("allowMuNo", 0);
                        //允许的考试次数已用完
                        if (allowMuNo<finishnopassrows.size()+1){
                            tv_application.setVisibility(View.VISIBLE);
                            tv_application.setText("您考试未合格，您本月需要重新学习！");
                            tv_application.setEnabled(false);
                            tv_application.setBackgroundResource(R.drawable.notestbutton);
                        }else {
                            tv_application.setVisibility(View.VISIBLE);
                            tv_application.setText("申请考试");
                        }

                    }
                }
            } else {
                // Reached whenever any row is pending, whatever the earlier pass or fail results,
                // which is what keeps finishnorows.get(0) in onClick valid.
                tv_application.setVisibility(View.VISIBLE);
                tv_application.setText("继续考试");
            }
            //数据适配
            examationAdapter = new ExamationAdapter(this, finishnorows, R.layout.testandexamiantion_item_layout1);
            lv_daikaotest.setAdapter(examationAdapter);

            haveExamationAdapter = new HaveExamationAdapter(this, finishrows, R.layout.testandexamiantion_item_layout1);
            lv_havetest.setAdapter(haveExamationAdapter);
        } else {
            if (id == 2) {
                dismissLoadingDialog();
                DaikaoBean bean = JSON.parseObject(result, DaikaoBean.class);
                // The data field of the apply response is taken as the new paper's sn and passed
                // under daikaosn, the same key used when a pending row is tapped.
                Integer data = bean.getData();
                dismissLoadingDialog();

                SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                int qpSn = preferences.getInt("qpSn", 0);
                int learnsn = preferences.getInt("learnsn", 0);


                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", data);
                bundle.putInt("daikaoqpsn", qpSn);
                bundle.putInt("learnsn", learnsn);
                startActivity(AccidentTrainingExaminationActivity.class, bundle);
            }
        }

        // The base class handler runs after this screen's own handling for every id.
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onFail(int type, String errorBean_msg, String result, String msg, int id) {
        super.onFail(type, errorBean_msg, result, msg, id);
        // The base class handles the failure first, then the msg argument is shown to the user in
        // a dialog.
        HelpUtil.showTiShiDialog(this, msg);
    }


    /**
     * Binds the pending rows; every row placed in finishnorows has finishMark 0, so convert takes
     * the unfinished branch for this list.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {

        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        /**
         * Keeps the list it is given by reference, so convert reads rows straight from the
         * activity's list by position.
         */
        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder viewHolder, DaikaoBean.RowsBean item, int position) {
            TextView tv_title = (TextView) viewHolder.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
            TextView tv_score1 = (TextView) viewHolder.getView(R.id.tv_scon1);
            TextView tv_score2 = (TextView) viewHolder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) viewHolder.getView(R.id.tv_sign);

            // A null paper name is shown as blank text.
            if (mList.get(position).getQpName() == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(mList.get(position).getQpName());
            }
            //判断试卷是否完成考试  0未考 1完成
            if (mList.get(position).getFinishMark() == 1) {
                long time = mList.get(position).getCreationDate();
                // When the creation time is 0 or negative, the time label is not set here and
                // keeps whatever text the view already had.
                if (time > 0) {
                    Date date = new Date(time);
                    String string = "";
                    try {
                        // The date is formatted in the device's default time zone, e.g. a creation
                        // time in March 2023 shows as 2023年03月05日 for the fifth of that month.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        string = dateFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + string);
                }

                tv_score1.setText(mList.get(position).getScore() + "分");
                tv_score1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_score2.setVisibility(View.VISIBLE);
                // The sign label is shown only for passed papers, so only those rows offer the
                // signature screen.
                if (mList.get(position).getPassMark() == 1) {
                    tv_score2.setText("及格");
                    tv_score2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_score2.setText("不及格");
                    tv_score2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_score1.setText("未完成考试");
                tv_score1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_score2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the finished rows with the same fields as ExamationAdapter; rows here have a non-zero
     * finishMark, so a value other than 1 would show the unfinished text.
     */
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {


        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder viewHolder, DaikaoBean.RowsBean item, int position) {
            TextView tv_title = (TextView) viewHolder.getView(R.id.tv_testtitle);
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
            TextView tv_score1 = (TextView) viewHolder.getView(R.id.tv_scon1);
            TextView tv_score2 = (TextView) viewHolder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) viewHolder.getView(R.id.tv_sign);

            if (mList.get(position).getQpName() == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(mList.get(position).getQpName());
            }
            //判断试卷是否完成考试  0未考 1完成
            if (mList.get(position).getFinishMark() == 1) {
                long time = mList.get(position).getCreationDate();
                if (time > 0) {
                    Date date = new Date(time);
                    String string = "";
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        string = dateFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + string);
                }

                tv_score1.setText(mList.get(position).getScore() + "分");
                tv_score1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_score2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {
                    tv_score2.setText("及格");
                    tv_score2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_score2.setText("不及格");
                    tv_score2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_score1.setText("未完成考试");
                tv_score1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_score2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            //点击签名进入另一界面查看签字
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();

            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", Context.MODE_PRIVATE);
                    int learnsn = preferences.getInt("learnsn", 0);

                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putString("signPicUrl", signPicUrl);
                    // The signature screen receives the row's sn and signature image URL together
                    // with the stored study number.
                    startActivity(SignDailyTrainingExamActivity.class, bundle);
                }
            });


        }
    }

}
