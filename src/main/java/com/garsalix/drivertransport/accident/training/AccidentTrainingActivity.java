/*
 * Shows the user's accident-training plans for one organisation as a list and sends each row on to
 * study, exam, signing or sharing. On every resume, requestData reads orgId from the intent, saves
 * it to the private SharedPreferences file named after the class, and asks Login for the plans
 * with tag 1. onSuccess then fills specifielist and binds the inner adapter. The adapter's convert
 * sets each row's progress and status views, then hooks click handlers that compare the label text
 * it set a moment earlier. A row with sn 0 first writes its marks to that preferences file, then
 * sends a tag 2 request whose reply rebuilds them into the bundle for SubAccidentTrainingActivity.
 */
package com.garsalix.drivertransport.accident.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.SubActivity.SignCourseActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.utils.WechatShareManager;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Replies arrive in onSuccess, keyed by the tag passed with each request. Tag 1 is the plan list
 * from requestData. Tag 2 is the reply for a row whose sn is 0.
 */
public class AccidentTrainingActivity extends TwoBaseAty {
    ImageView img_safeback;
    TextView tv_company, tv_name;
    ListView lv_specified;
    /**
     * Backing list for the adapter. The adapter's mList is this same object, so it is cleared and
     * refilled in place on each tag 1 reply rather than replaced.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<>();
    /**
     * Stays null until the first reply that has rows. Each such reply builds a fresh adapter over
     * specifielist.
     */
    private AccidentTrainingAdapter accidentTrainingAdapter;
    /**
     * Share thumbnail, loaded once in initData and reused by both share buttons in the popup.
     */
    private Bitmap bitmap = null;
    /**
     * Attached to the list view only when a reply comes back with no rows.
     */
    View empty_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_safeback)/*返回*/ {
            finish();
        }
    }

    @Override
    public void initData() {
        // Only looks up views here. The list is not fetched in this method because onResume does
        // that each time the screen comes to the front.
        img_safeback = findViewById(R.id.img_safeback);
        lv_specified = findViewById(R.id.listview_message);
        empty_view = findViewById(R.id.empty_view);
        tv_company = findViewById(R.id.tv_company);
        tv_name = findViewById(R.id.tv_name);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        bitmap = HelpUtil.getBitmap(AccidentTrainingActivity.this, R.drawable.logo_share);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the rows each time this screen returns to
        // the front, for example after the study, exam or signing screens it opens.
        requestData();
    }

    @Override
    public void requestData() {
        // The intent must carry extras holding orgId and orgName. photoMark, taken from the same
        // extras, is later forwarded to SubAccidentTrainingActivity.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        // orgId is saved under this file name so the adapter's click handlers and the tag 2 reply
        // can read it back without the intent.
        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("orgId", orgId);
        editor.commit();
        tv_company.setText(orgName);//服务单位
        // The name comes from the stored user info, and the user id below is sent with the
        // request.
        tv_name.setText(UserManger.getUserInfo().getData().getUserName());
        //参数
        String userId = UserManger.getUserInfo().getData().getUserId();
        //加载dialog
        showLoadingDialog("");
        // Tag 1 marks this request. Only the tag 1 branch of onSuccess dismisses the loading
        // dialog shown above.
        Login login = new Login();
        login.getAccidentTraining(orgId, userId, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        // The dialog is dismissed first, so it closes whether or not rows came back.
        if (tag == 1) {
            dismissLoadingDialog();
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            // getRows is used without a null check, so the reply must contain a rows array, which
            // may be empty.
            List<SpecifiedLearnIngHomeBean.RowsBean> rowList = specifiedLearnIngHomeBean.getRows();
            // Cleared before the size check so that an empty reply also drops rows left over from
            // a previous load.
            specifielist.clear();
            // With no rows, the empty view is attached and any existing adapter is told its data
            // changed. Its mList is specifielist, which was just cleared, so the old rows go away.
            // If no adapter exists yet, nothing is bound.
            if (rowList.size() == 0) {
                lv_specified.setEmptyView(empty_view);
                if (accidentTrainingAdapter != null) {
                    accidentTrainingAdapter.notifyDataSetChanged();
                }
                return;
            } else {
                // Rows are copied into the shared list, and a new adapter is bound over it on
                // every non-empty reply.
                specifielist.addAll(rowList);
                accidentTrainingAdapter = new AccidentTrainingAdapter(AccidentTrainingActivity.this, specifielist, R.layout.specifiedlearning_item_layout);
                lv_specified.setAdapter(accidentTrainingAdapter);
            }
        } else if (tag == 2) {
            // Tag 2 answers getAppalyAccidentTraining from a row with sn 0. The int in CheckBean's
            // data becomes learnsn for the next screen.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int learnsn = checkBean.getData();
            // The remaining values were written to preferences by the row click just before that
            // request, because the reply carries only the new sn. A default of 0 (or an empty
            // orgId) applies to any key never written.
            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int qpSn = sharedPreferences.getInt("qpSn", 0);
            int checkMark = sharedPreferences.getInt("checkMark", 0);
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            int otpSn = sharedPreferences.getInt("otpSn", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("checkMark", checkMark);
            bundle.putInt("finishMark", finishMark);
            bundle.putString("orgId", orgId);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("qpSn", qpSn);
            bundle.putInt("otpSn", otpSn);
            // photoMark still comes from this screen's own intent extras, as on the direct path
            // where sn is above 0.
            bundle.putInt("photoMark", getIntent().getExtras().getInt("photoMark"));
            startActivity(SubAccidentTrainingActivity.class, bundle);
        }
        // Runs after both tag branches and for any other tag. The empty-list branch returns early
        // and is the only path that skips this call.
        super.onSuccess(result, call, response, tag);
    }


    /**
     * Binds each plan row. Click handlers close over positon and look the row up in mList when
     * tapped, so they read the list as it stands at tap time.
     */
    public class AccidentTrainingAdapter extends CommonAdapter<SpecifiedLearnIngHomeBean.RowsBean> {

        /**
         * The constructing activity. The sn 0 path casts it to HttpListener so that the tag 2
         * reply reaches AccidentTrainingActivity.onSuccess.
         */
        private Context context;
        /**
         * The same list object that the activity clears and refills.
         */
        private List<SpecifiedLearnIngHomeBean.RowsBean> mList;

        public AccidentTrainingAdapter(Context c, List<SpecifiedLearnIngHomeBean.RowsBean> l, int itemLayoutId) {
            super(c, l, itemLayoutId);
            this.context = c;
            this.mList = l;
        }

        @Override
        public void convert(ViewHolder helper, SpecifiedLearnIngHomeBean.RowsBean item, int positon) {
            TextView tv_chNo = helper.getView(R.id.tv_chNo);
            // The chapter-number view is hidden for every row in this list.
            tv_chNo.setVisibility(View.GONE);
            TextView tv_title = helper.getView(R.id.tv_title);//标题
            TextView tv_parent4 = helper.getView(R.id.tv_parent4);//完成或未完成
            TextView tv_parent8 = helper.getView(R.id.tv_parent8);//是否签名
            TextView tv_parent5 = helper.getView(R.id.tv_parent5);//审核未通过
            ImageView img_share = helper.getView(R.id.img_share);//分享
            TextView tv_time = helper.getView(R.id.tv_time);//学时
            TextView tv_line_specified = helper.getView(R.id.tv_line_specified);//线逾时变色
            TextView tv_specified_learning = helper.getView(R.id.tv_specified_learning);//学习或者是否签名
            RelativeLayout re_specified1 = helper.getView(R.id.re_specified1);
            //标题
            String planname = HelpUtil.judgeStrNull(mList.get(positon).getPlanName());
            if (planname.equals("")) {
                tv_title.setText("");
            } else {
                tv_title.setText(planname);
            }
            //item点击
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that Utils.isFastClicker rejects does nothing.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    //否则就跳转到学习与否
                    int sn = mList.get(positon).getSn();
                    // otpSn goes through judgeIntNull. qpSn stays an Integer and is checked for
                    // null below, with 0 sent in its place when it is absent.
                    int otpSn = HelpUtil.judgeIntNull(mList.get(positon).getOtpSn());
                    Integer qpSn = mList.get(positon).getQpSn();
                    int checkMark = mList.get(positon).getCheckMark();
                    int finishMark = mList.get(positon).getFinishMark();
                    SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    // A positive sn opens the study screen directly with this row's values. An sn
                    // of 0 must first request one, so the row's values are parked in preferences
                    // for the tag 2 reply. A negative sn does nothing.
                    if (sn > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("learnsn", sn);
                        bundle.putInt("otpSn", otpSn);
                        bundle.putInt("checkMark", checkMark);
                        bundle.putInt("finishMark", finishMark);
                        if (qpSn == null) {
                            bundle.putInt("qpSn", 0);
                        } else {
                            bundle.putInt("qpSn", qpSn);
                        }
                        bundle.putInt("photoMark", getIntent().getExtras().getInt("photoMark"));
                        startActivity(SubAccidentTrainingActivity.class, bundle);
                    } else if (sn == 0) {
                        // These are written and committed before the request, so they are present
                        // when onSuccess reads them back on tag 2.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("checkMark", checkMark);
                        editor.putInt("finishMark", finishMark);
                        editor.putInt("otpSn", otpSn);
                        if (qpSn == null) {
                            editor.putInt("qpSn", 0);
                        } else {
                            editor.putInt("qpSn", qpSn);
                        }
                        editor.commit();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        Login login = new Login();
                        // The tag 2 reply is handled in the tag 2 branch of the activity's
                        // onSuccess.
                        login.getAppalyAccidentTraining(orgId, userId, otpSn, (HttpListener) context, 2);
                    }
                }
            });
            //学时
            int finishmark = mList.get(positon).getFinishMark();
            Integer qpSn = mList.get(positon).getQpSn();
            // Captured for the share handler, which trims it to 8 characters.
            String course_title = planname;
            if (finishmark == 0) {
                int actualchlength = mList.get(positon).getActualChLength();
                int setchlength = mList.get(positon).getSetChLength();
                // A zero on either side shows 0% and skips the division, so a setchlength of 0
                // never reaches it. Unfinished rows hide the share icon and the review and sign
                // badges, and use a red line.
                if (actualchlength == 0 || setchlength == 0) {
                    tv_time.setText("0%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    img_share.setVisibility(View.INVISIBLE);
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                } else {
                    // Example: 45 of 60 gives 0.75 and shows 75%. 59 of 60 gives about 0.983,
                    // which the int cast truncates to 98%. Any ratio of 1 or more goes to the else
                    // branch.
                    float f1 = actualchlength / (float) setchlength;
                    if (f1 < 1) {
                        tv_time.setText((int) (f1 * 100) + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        //学习或者考试
                        tv_specified_learning.setText("学习");
                        tv_line_specified.setBackgroundResource(R.color.specified_red);
                        tv_parent4.setText("未完成");
                        img_share.setVisibility(View.INVISIBLE);
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.GONE);
                    } else {
                        // If study time is met but qpSn is null, the row still shows 99% with a
                        // study label. With a qpSn it shows 100% in yellow, marks the row finished
                        // and offers the exam.
                        if (qpSn == null) {
                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);
                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_parent5.setVisibility(View.GONE);
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText("99%");
                            tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_specified_learning.setText("考试");
                            tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                            tv_parent4.setText("已完成");
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);
                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText("100%");
                            tv_time.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                }
            } else {
                // When finishMark is not 0, progress is always 100% in grey and only the label is
                // chosen here. With no qpSn and a checkMark of 1 or 2, the label depends on
                // whether a sign picture URL exists. With a checkMark of 0, finishMark 1 gives the
                // sign label and 2 the view-signature label. Any qpSn gives the exam label.
                String signpicurl = HelpUtil.judgeStrNull(mList.get(positon).getSignPicUrl());
                int checkmarkT = mList.get(positon).getCheckMark();
                if (qpSn == null) {
                    if (checkmarkT == 1 || checkmarkT == 2) {
                        if (signpicurl.equals("")) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    } else if (checkmarkT == 0) {
                        if (finishmark == 1) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else if (finishmark == 2) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    }
                } else {
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");
                }
                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
            //状态
            if (mList.get(positon).getCheckMark() == 2) {//审核不通过的
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                img_share.setVisibility(View.VISIBLE);
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                //是否签名
                String sign = HelpUtil.judgeStrNull(mList.get(positon).getSignPicUrl());
                // An empty sign URL means unsigned. The handler then acts on a sign label or an
                // exam label, as set in the first pass. Any other label does nothing on tap.
                if (sign.equals("")) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                //签名
                                int learnsn = mList.get(positon).getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", learnsn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                //考试
                                int sn = mList.get(positon).getSn();
                                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                String orgId = sharedPreferences.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                // The exam label is set only where qpSn is non-null, so the
                                // captured qpSn is unboxed here only in that case.
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    // A stored sign URL means signed. A view-signature label opens
                    // SignCourseActivity with that URL, captured at bind time.
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", sign);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                //考试
                                int sn = mList.get(positon).getSn();
                                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                String orgId = sharedPreferences.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                            }
                        }
                    });
                }
            } else if (mList.get(positon).getCheckMark() == 1) {
                // Follows the same rules as the review-failed branch, but keeps the failed badge
                // hidden and draws a grey line.
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tv_parent5.setVisibility(View.GONE);
                img_share.setVisibility(View.VISIBLE);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                String signPicUrl = HelpUtil.judgeStrNull(mList.get(positon).getSignPicUrl());
                // The URL captured here is the one passed to SignCourseActivity from the signed
                // handler below.
                if (signPicUrl.equals("")) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                //签名
                                int learnsn = mList.get(positon).getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", learnsn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                //考试
                                int sn = mList.get(positon).getSn();
                                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                String orgId = sharedPreferences.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                //考试
                                int sn = mList.get(positon).getSn();
                                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                String orgId = sharedPreferences.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                            }
                        }
                    });
                }
            } else {
                // With a checkMark of 0, finishMark 1 and 2 set the badges directly rather than
                // from the sign URL. finishMark 0 keeps the first pass's badges and only adds a
                // handler. Any other checkMark value adds no badges or handler in this pass.
                if (mList.get(positon).getCheckMark() == 0) {
                    if (mList.get(positon).getFinishMark() == 1) {
                        tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("未签名");
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                        // finishMark 1 opens SignActivity without checking the label text.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                int sn = mList.get(positon).getSn();
                                //签名
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (mList.get(positon).getFinishMark() == 2) {
                        tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Here a view-signature label opens SignActivity with the stored
                                // URL and signMark 1, while the checkMark 1 and 2 branches open
                                // SignCourseActivity.
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    int sn = mList.get(positon).getSn();
                                    String signPicUrl = HelpUtil.judgeStrNull(mList.get(positon).getSignPicUrl());
                                    //签名
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl);
                                    bundle.putInt("signMark", 1);
                                    startActivity(SignActivity.class, bundle);
                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                    //考试
                                    int sn = mList.get(positon).getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    } else if (mList.get(positon).getFinishMark() == 0) {
                        //学习
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Compared without trim, unlike the other handlers. A study label
                                // repeats the row-tap logic above, and an exam label opens the
                                // exam screen.
                                String str = tv_specified_learning.getText().toString();
                                if (str.equals("学习")) {
                                    //否则就跳转到学习与否
                                    int sn = mList.get(positon).getSn();
                                    int otpSn = HelpUtil.judgeIntNull(mList.get(positon).getOtpSn());
                                    // This qpSn shadows the captured one and is null-checked. The
                                    // exam branch below uses the captured qpSn.
                                    Integer qpSn = mList.get(positon).getQpSn();
                                    int checkMark = mList.get(positon).getCheckMark();
                                    int finishMark = mList.get(positon).getFinishMark();
                                    SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    if (sn > 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orgId", orgId);
                                        bundle.putInt("learnsn", sn);
                                        bundle.putInt("otpSn", otpSn);
                                        bundle.putInt("checkMark", checkMark);
                                        bundle.putInt("finishMark", finishMark);
                                        if (qpSn == null) {
                                            bundle.putInt("qpSn", 0);
                                        } else {
                                            bundle.putInt("qpSn", qpSn);
                                        }
                                        bundle.putInt("photoMark", getIntent().getExtras().getInt("photoMark"));
                                        startActivity(SubAccidentTrainingActivity.class, bundle);
                                    } else if (sn == 0) {
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                                        editor.putInt("checkMark", checkMark);
                                        editor.putInt("finishMark", finishMark);
                                        editor.putInt("otpSn", otpSn);
                                        if (qpSn == null) {
                                            editor.putInt("qpSn", 0);
                                        } else {
                                            editor.putInt("qpSn", qpSn);
                                        }
                                        editor.commit();
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        Login login = new Login();
                                        login.getAppalyAccidentTraining(orgId, userId, otpSn, (HttpListener) context, 2);
                                    }
                                } else if (str.equals("考试")) {
                                    //考试
                                    int sn = mList.get(positon).getSn();
                                    SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                    String orgId = sharedPreferences.getString("orgId", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
                                }
                            }
                        });
                    }
                }
            }
            //分享
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //用户名
                    String user_name = UserManger.getUserInfo().getData().getUserName();
                    // Reads the user name at tap time and passes the plan name captured when the
                    // row was bound.
                    showsharepopwindow(course_title, user_name);
                }
            });
        }

        private void showsharepopwindow(String course_title, String user_name) {//显示分享
            // Example: a 12-character plan name keeps only its first 8 characters in the share
            // message. Names of 8 characters or fewer pass through whole.
            String chNamestr = course_title.length() > 8 ? course_title.substring(0, 8) : course_title;
            View v_sharepopwindow = LayoutInflater.from(AccidentTrainingActivity.this).inflate(R.layout.popwindow_share_layout, null);
            // MATCH_PARENT on both sides covers the screen, and true makes the popup focusable, so
            // it takes touches and the back key while it is open.
            PopupWindow mPopWindow = new PopupWindow(v_sharepopwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView img_wxin = v_sharepopwindow.findViewById(R.id.img_wxin);//微信好友
            ImageView img_wxinfriend = v_sharepopwindow.findViewById(R.id.img_wxinfriend);//微信朋友圈
            LinearLayout le_specified = v_sharepopwindow.findViewById(R.id.le_specified);
            RelativeLayout re_specified = v_sharepopwindow.findViewById(R.id.re_specified);
            le_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping le_specified closes the popup without sharing.
                    mPopWindow.dismiss();
                }
            });
            // Even a null listener marks re_specified clickable, so taps on it are consumed by it
            // rather than passed up to an enclosing view.
            re_specified.setOnClickListener(null);
            // 所需要的参数：显示popwindow的父控件、显示的位置、坐标X,坐标Y
            mPopWindow.showAtLocation(lv_specified, Gravity.BOTTOM, 0, 0);
            // 微信好友分享
            img_wxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before sharing. Both buttons build the same message from the user
                    // name and the trimmed plan title. This one also sends a description and uses
                    // the chat-session share type.
                    mPopWindow.dismiss();
                    WechatShareManager shareManager1 = WechatShareManager.getInstance(AccidentTrainingActivity.this);
                    WechatShareManager.ShareContentWebpage shareWebchatcontent1 = (WechatShareManager.ShareContentWebpage) shareManager1.getShareContentWebpag("我" + user_name + "正在使用驾运宝，已完成" + chNamestr + "的日常培训！", "驾运宝，专为互联网道路安全教育而生，快来看看吧！", "http://share.example/gd", bitmap);
                    shareManager1.shareByWebchat(shareWebchatcontent1, WechatShareManager.WECHAT_SHARE_TYPE_TALK);
                }
            });
            // 微信朋友圈
            img_wxinfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The timeline button passes an empty description and uses the friends share
                    // type instead.
                    mPopWindow.dismiss();
                    WechatShareManager shareManager1 = WechatShareManager.getInstance(AccidentTrainingActivity.this);
                    WechatShareManager.ShareContentWebpage shareWebchatcontent1 = (WechatShareManager.ShareContentWebpage) shareManager1.getShareContentWebpag("我" + user_name + "正在使用驾运宝，已完成" + chNamestr + "的日常培训！", "", "http://share.example/gd", bitmap);
                    shareManager1.shareByWebchat(shareWebchatcontent1, WechatShareManager.WECHAT_SHARE_TYPE_FRENDS);
                }
            });

        }
    }
}
