/*
 * Shows a list of test questions, each with its options and the user's recorded answer. initData
 * reads relSn and orgId from the intent extras, and requestData then asks the server for the rows
 * for relSn, tagging the request with type 1. onSuccess gets that reply and parses it with
 * fastjson. It numbers the rows and hands them to SubHaveTestAdapter, which fills one list item
 * per row.
 */
package com.garsalix.drivertransport.safelearn;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ViewQuestionActivity extends TwoBaseAty {

    ImageView imgExamback;
    TextView tvTest;
    RelativeLayout reHavetest1;
    LinearLayout leHavetest;
    ListView listviewHavetesttest;

    /**
     * Read from the intent extras in initData; the questions are requested with it. The adapter
     * uses each row's own relSn instead.
     */
    private int relSn;
    /**
     * Read from the intent extras in initData alongside relSn.
     */
    private String orgId;

    /**
     * Set only when the type 1 reply arrives; the adapter keeps the same list, so seqNo values
     * written here are the ones it shows.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    private SubHaveTestAdapter subHaveTestAdapter;
    /**
     * Request tag holding the value 1, the same value getDaiKaoList passes and the onSuccess
     * switch handles.
     */
    private final static int USER_QUESTION_DETAIL = 1;//用户做题的详情
    @Override
    public int getLayoutId() {
        return R.layout.activity_viewquestion;
    }

    @Override
    public void initData() {
        imgExamback = findViewById(R.id.img_examback);
        tvTest = findViewById(R.id.tv_test);
        reHavetest1 = findViewById(R.id.re_havetest1);
        leHavetest = findViewById(R.id.le_havetest);
        listviewHavetesttest = findViewById(R.id.listview_havetesttest);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // The extras must be present: getIntent().getExtras() gives null when the intent carries
        // none, and bundle.getInt would then throw.
        Bundle bundle =getIntent().getExtras();
        relSn =bundle.getInt("relSn");
        orgId =bundle.getString("orgId");

    }

    @Override
    public void requestData() {
        getDaiKaoList();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onSuccess(String body, Call call, Response response, int type) {
        super.onSuccess(body, call, response, type);
        // The type matches the tag passed with the request, so a reply is routed by the call that
        // made it; types other than 1 fall through and nothing happens.
        switch (type){
            case 1:

                dismissLoadingDialog();
                // The reply body must parse into a bean whose getRows is non-null, since the loop
                // below calls size on it.
                DaikaoAndHavetestCourseBean daikaoBean=JSON.parseObject(body,DaikaoAndHavetestCourseBean.class);
                rowslist=daikaoBean.getRows();
                // Gives every row a 1-based display number from its list position; with three rows
                // seqNo becomes 1, 2 and 3, and convert shows the second as "2. " plus its
                // question text.
                for (int i = 0; i <rowslist.size() ; i++) {
                    DaikaoAndHavetestCourseBean.RowsBean rowsBean=rowslist.get(i);
                    rowsBean.setSeqNo(i+1);
                }
                subHaveTestAdapter = new SubHaveTestAdapter(this, rowslist, R.layout.subhavetest_item);
                listviewHavetesttest.setAdapter(subHaveTestAdapter);
                break;


        }
    }

    //获取用户的答题详情
    private void getUserQuestionDetail(){
        LoginUserBean.DataBean dataBean=UserManger.getUserInfo().getData();
        String userId=dataBean.getUserId();
        new Login().userQuestionFindDetail(relSn,userId,orgId,ViewQuestionActivity.this,USER_QUESTION_DETAIL);
    }


    /**
     * Asks for page 1 with 1000 rows per page, so a test with up to 1000 questions comes back in
     * one reply and no paging is done.
     */
    private void getDaiKaoList() {
        Login login = new Login();
        int page = 1;
        int rows = 1000;
        login.getHavecourse(relSn, page, rows, this, 1);
    }

    /**
     * 已考课程适配器
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        /**
         * The same list the activity passes in, read by position in convert rather than through
         * the rowsBean argument.
         */
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
            this.context = context;
            this.mList = mDatas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
            // Each view's visibility is set in both branches below, so a row does not keep the
            // state of one shown earlier if its view is reused.
            TextView testTv = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView playVideoTv = (TextView) holder.getView(R.id.tv_havetest_test1);
            TextView tvQuestions = (TextView) holder.getView(R.id.tv_questions);
            TextView tvTime = (TextView) holder.getView(R.id.tv_type);
            TextView answerA = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView answerB = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView answerC = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView answerD = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView answerE = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView answerF = (TextView) holder.getView(R.id.radioButton_havetest5);
            ImageView daikaotestItem = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // A null url hides the picture. A url containing "aliyuncs.com" is loaded as is; any
            // other url is first passed through AppInterfaceConfig.getRequestUrl. Picasso shows
            // no_data2 while loading.
            if (mList.get(position).getUrl() == null) {
                daikaotestItem.setVisibility(View.GONE);
            } else {
                daikaotestItem.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(daikaotestItem);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(daikaotestItem);
                }

            }
            TextView imgLayout1 = (TextView) holder.getView(R.id.tv_havetest7);
            TextView usersaveHavetest = (TextView) holder.getView(R.id.tv_havetest8);
            TextView tvZhenqueAnswer = (TextView) holder.getView(R.id.tv_havetest9);


            ImageView tvJiexi = (ImageView) holder.getView(R.id.tv_havetest10);


            // This relSn is the row's own value and shadows the activity field of the same name.
            int relSn = mList.get(position).getRelSn();
            String questionDesc2 =  mList.get(position).getQuestionDesc2();
            int qSn = mList.get(position).getqSn();
            // A row relSn of 0 hides both the case description and tvQuestions. Otherwise
            // tvQuestions is shown, and the description is shown only when qSn equals relSn. With
            // qSn 7 and relSn 7 it reads "案例题描述：" plus questionDesc2, or is empty when
            // questionDesc2 is null. With qSn 8 and relSn 7 it is hidden.
            if (relSn==0){
                playVideoTv.setVisibility(View.GONE);
                tvQuestions.setVisibility(View.GONE);
            } else {
                if (qSn == relSn) {
                    playVideoTv.setVisibility(View.VISIBLE);
                    if (questionDesc2 == null) {
                        playVideoTv.setText("");
                        tvQuestions.setVisibility(View.VISIBLE);
                    } else {
                        tvQuestions.setVisibility(View.VISIBLE);
                        playVideoTv.setText("案例题描述："+questionDesc2);
                    }
                }else {
                    tvQuestions.setVisibility(View.VISIBLE);
                    playVideoTv.setVisibility(View.GONE);
                }
            }

            tvTime.setVisibility(View.VISIBLE);
            // The question type label comes from the bean's static getQuestionTypeStr mapping of
            // qtype.
            tvTime.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));
            testTv.setText(mList.get(position).getSeqNo() + ". " + mList.get(position).getQuestionDesc());

            // An option is shown only when it is non-null and non-empty, with its letter and ". "
            // in front. If optionC is "", answerC is hidden, and the visible options keep the
            // letters A to F in order.
            if (mList.get(position).getOptionA() != null && !mList.get(position).getOptionA().equals("")) {
                answerA.setVisibility(View.VISIBLE);
                answerA.setText("A. " + mList.get(position).getOptionA());
            } else {
                answerA.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionB() != null && !mList.get(position).getOptionB().equals("")) {
                answerB.setVisibility(View.VISIBLE);
                answerB.setText("B. " + mList.get(position).getOptionB());
            } else {
                answerB.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionC() != null && !mList.get(position).getOptionC().equals("")) {
                answerC.setVisibility(View.VISIBLE);
                answerC.setText("C. " + mList.get(position).getOptionC());
            } else {
                answerC.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionD() != null && !mList.get(position).getOptionD().equals("")) {
                answerD.setVisibility(View.VISIBLE);
                answerD.setText("D. " + mList.get(position).getOptionD());
            } else {
                answerD.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionE() != null && !mList.get(position).getOptionE().equals("")) {
                answerE.setVisibility(View.VISIBLE);
                answerE.setText("E. " + mList.get(position).getOptionE());
            } else {
                answerE.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionF() != null && !mList.get(position).getOptionF().equals("")) {
                answerF.setVisibility(View.VISIBLE);
                answerF.setText("F. " + mList.get(position).getOptionF());
            } else {
                answerF.setVisibility(View.GONE);
            }
            // A null userOption shows the bare label "您的选择：" in place of the answer.
            if (mList.get(position).getUserOption() != null) {
                usersaveHavetest.setText("您的回答：" + mList.get(position).getUserOption());
            } else {
                usersaveHavetest.setText("您的选择：");
            }
            // The analysis text, its icon and the correct answer are always blanked here, so the
            // item shows only the question and the user's answer.
            imgLayout1.setVisibility(View.GONE);  //解析
            tvJiexi.setVisibility(View.GONE);   //图标
            tvZhenqueAnswer.setText("");
        }
    }

}
