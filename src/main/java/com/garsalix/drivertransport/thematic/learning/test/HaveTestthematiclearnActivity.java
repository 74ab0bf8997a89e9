/*
 * Shows the result of a finished exam and then lists every question in it with its options, the
 * correct answer, the user's answer, the score and a right or wrong mark. initData reads the
 * header values from the launching intent's extras, fills the summary views and wires a CustomView
 * index strip to the list. requestData asks for the question list for sn, and onSuccess renumbers
 * the rows, sizes the index strip and attaches SubHaveTestAdapter. rowslist and subHaveTestAdapter
 * stay null until that response arrives, and the touch listener reads both of them.
 */
package com.garsalix.drivertransport.thematic.learning.test;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HaveTestthematiclearnActivity extends TwoBaseAty {

    private int sn; //考试编号
    private int qpsn;   //试卷编号

    ImageView img_testback;
    ListView listview_havetesttest;
    TextView tv_creatdate;
    TextView tv_name;
    TextView tv_total;
    TextView tv_jigescore;
    TextView tv_score;
    ImageView tv_jige;

    /**
     * Set only in onSuccess, and null before then. Each row's seqNo is overwritten with its
     * 1-based index so that a touched index number can be matched to a list position.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    private SubHaveTestAdapter subHaveTestAdapter;
    private Long testEndDate;

    /**
     * Index strip whose count is set to the number of rows. Touching it reports a question number
     * to onTouch, and releasing it calls up.
     */
    private CustomView customView;
    private TextView mTextView;

    /**
     * Hides the number overlay. up posts it with a 1500 ms delay and each new touch removes it
     * first, so the overlay stays visible while the finger moves and disappears about 1.5 s after
     * release.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_have_testthematiclearn;
    }

    @Override
    public void onClick(View view) {
        // Only the back button id is handled; any other clicked id does nothing.
        switch (view.getId()) {
            case R.id.img_testback:   //返回
                finish();
                break;
        }
    }

    @Override
    public void initData() {

        img_testback = findViewById(R.id.img_testback);
        listview_havetesttest = findViewById(R.id.listview_havetesttest);
        tv_creatdate = findViewById(R.id.tv_havetest);
        tv_name = findViewById(R.id.tv_havetest2);
        tv_total = findViewById(R.id.tv_havetest3);
        tv_jigescore = findViewById(R.id.tv_havetest7);
        tv_score = findViewById(R.id.tv_havetest5);
        tv_jige = findViewById(R.id.tv_havetest6);
        StatusBarCompat.setStatusBarColor(HaveTestthematiclearnActivity.this, Color.parseColor("#1F80C4"));
        // The launching intent must carry these extras. Absent int or long keys read as 0.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("havesn");   //获取考试sn
        Long creatdate = bundle.getLong("havecreation");    //发布日期
        testEndDate = bundle.getLong("testEndDate");    //交卷时间
        qpsn = bundle.getInt("haveqpsn");

        // creatdate is in epoch milliseconds. If formatting throws, the label ends up with an
        // empty date after the prefix.
        Date havetestdates = new Date(creatdate);
        String havetestdate ="";
        try {
            SimpleDateFormat havedateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            havetestdate = havedateFormat.format(havetestdates);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" +havetestdate);
        bundle.getString("haveqptName");
        String havetestqpName = bundle.getString("haveqpName");
        int havetesttotalScore = bundle.getInt("havetotalScore");
        int havetestpassScore = bundle.getInt("havepassScore");
        int havetestscore = bundle.getInt("havescore");
        int havetestpassMark = bundle.getInt("havepassMark");


        tv_name.setText("试卷名称：" + havetestqpName);
        tv_total.setText("总分数：" + havetesttotalScore);
        tv_jigescore.setText("及格分数：" + havetestpassScore);
        tv_score.setText(havetestscore + "");
        // Only a passMark of 1 shows the pass image; any other value, including a missing extra
        // read as 0, shows the fail image.
        if (havetestpassMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }
        customView= findViewById(R.id.customView);
        mTextView= findViewById(R.id.letter_Tv);
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {

            @Override
            public void onTouch(int position) {
                // Cancels a pending hide so an earlier release cannot hide the overlay during this
                // touch.
                mTextView.removeCallbacks(action);
                mTextView.setText(position + "");
                mTextView.setVisibility(View.VISIBLE);
                // Number 1 jumps to the top even before the list has loaded.
                if (1 == position){
                    listview_havetesttest.setSelection(0);
                }
                // Finds the row whose seqNo equals the touched position and scrolls to it. rowslist
                // is filled by onSuccess, so the loop is skipped until the response has arrived.
                for (int i=0;rowslist != null && i<rowslist.size();i++){
                    // Because seqNo equals i+1, the match lands at index position-1; touching 5,
                    // for example, selects row 4. The break stops at the first match.
                    if (rowslist.get(i).getSeqNo() == position) {
                        // The adapter is attached again and focus is taken in touch mode before
                        // setSelection moves the list to row i.
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        listview_havetesttest.requestFocusFromTouch();
                        listview_havetesttest.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void up() {
                mTextView.postDelayed(action,1500);
            }
        });
    }

    @Override
    public void requestData() {
        // sn must already have been read from the extras by initData before this request is built.
        new Login().getHavecourse(sn, 1, 1000, this, 1);  //考试试题列表请求
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int where) {
        switch (where) {
            case 1:
                // fastjson maps the response text onto the bean, and the list of questions comes
                // from getRows.
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
                rowslist = daikaoAndHavetestCourseBean.getRows();
                // Renumbers the rows 1..n in response order, whatever seqNo the server sent; with
                // three rows the seqNos become 1, 2 and 3, and the strip count becomes 3.
                for (int i=0;i<rowslist.size();i++){
                    rowslist.get(i).setSeqNo(i+1);
                }
                customView.setCount(rowslist.size());
                subHaveTestAdapter = new SubHaveTestAdapter(this, rowslist, R.layout.subhavetest_item);

                listview_havetesttest.setAdapter(subHaveTestAdapter);
                break;
        }
        // The base class handling runs after this screen has bound its data.
        super.onSuccess(result, call, response, where);
    }

    /**
     * Binds one question row. Each view's visibility is set on every path because the ViewHolder
     * rows are reused for other questions.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        /**
         * Holds the same list passed to super; convert reads the row through position rather than
         * through item.
         */
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean item, int position) {

            TextView tv_havetest_test = holder.getView(R.id.tv_havetest_test);
            TextView tv_havetest_test1 = holder.getView(R.id.tv_havetest_test1);
            final TextView tv_questions = holder.getView(R.id.tv_questions);
            final TextView tv_type = holder.getView(R.id.tv_type);
            TextView radioButton_havetest = holder.getView(R.id.radioButton_havetest);
            TextView radioButton_havetest1 = holder.getView(R.id.radioButton_havetest1);
            TextView radioButton_havetest2 = holder.getView(R.id.radioButton_havetest2);
            TextView radioButton_havetest3 = holder.getView(R.id.radioButton_havetest3);
            TextView radioButton_havetest4 = holder.getView(R.id.radioButton_havetest4);
            TextView radioButton_havetest5 = holder.getView(R.id.radioButton_havetest5);

            ImageView img_daikao_test_item = holder.getView(R.id.img_daikao_test_item);   //图片
            String url = mList.get(position).getUrl();
            // A null url hides the image. A url containing aliyuncs.com is loaded as given, and
            // any other url, an empty one included, is first passed through
            // AppInterfaceConfig.getRequestUrl. no_data2 is shown while the image loads.
            if(url==null){
                img_daikao_test_item.setVisibility(View.GONE);
            }else{
                img_daikao_test_item.setVisibility(View.VISIBLE);
                if(mList.get(position).getUrl().contains("aliyuncs.com")){       //是阿里云的全部路径
                    Picasso.with(context).
                            load(Uri.parse(mList.get(position).getUrl())).
                            placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                }else{      //是正规路径
                    Picasso.with(context).
                            load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).
                            placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                }
            }

            TextView tv_havetest7 = holder.getView(R.id.tv_havetest7);
            TextView tv_havetest8 = holder.getView(R.id.tv_havetest8);
            TextView tv_havetest9 = holder.getView(R.id.tv_havetest9);
            ImageView tv_havetest10 = holder.getView(R.id.tv_havetest10);

            int relSn = mList.get(position).getRelSn();
            String questionDesc2 = mList.get(position).getQuestionDesc2();
            int qSn = mList.get(position).getqSn();
            // relSn 0 means the question has no sub-question, so both the case description and the
            // tv_questions marker are hidden. When qSn equals relSn, say both are 7, the row shows
            // the case description. Any other nonzero relSn shows only the marker.
            if (relSn == 0){//本题没有子题 屏蔽子题标题和标示
                tv_havetest_test1.setVisibility(View.GONE);
                tv_questions.setVisibility(View.GONE);
            }else{
                if(qSn == relSn){ //属于子题
                    tv_havetest_test1.setVisibility(View.VISIBLE);
                    //获取的子题内容为空则不显示子题标题
                    if(questionDesc2==null){
                        tv_havetest_test1.setText("");
                        tv_questions.setVisibility(View.VISIBLE);
                    }else{
                        tv_questions.setVisibility(View.VISIBLE);
                        tv_havetest_test1.setText("案例题描述："+questionDesc2);
                    }
                }else{ //属于主题
                    tv_questions.setVisibility(View.VISIBLE);
                    tv_havetest_test1.setVisibility(View.GONE);
                }
            }

            tv_type.setVisibility(View.VISIBLE);
            // The numeric qtype is turned into a label by the bean's static getQuestionTypeStr.
            tv_type.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));

            // The title is prefixed with the renumbered seqNo, for example "3. " followed by the
            // question text.
            tv_havetest_test.setText(mList.get(position).getSeqNo()+". " + mList.get(position).getQuestionDesc());
            // Options A to F follow one rule: a null or empty option hides its view, otherwise its
            // letter is prefixed and the view is shown. A question with only A and B therefore
            // shows two lines.
            if (mList.get(position).getOptionA() == null || mList.get(position).getOptionA().equals("")) {
                radioButton_havetest.setVisibility(View.GONE);
            } else {
                radioButton_havetest.setVisibility(View.VISIBLE);
                radioButton_havetest.setText("A. " + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null || mList.get(position).getOptionB().equals("")) {
                radioButton_havetest1.setVisibility(View.GONE);
            } else {
                radioButton_havetest1.setVisibility(View.VISIBLE);
                radioButton_havetest1.setText("B. " + mList.get(position).getOptionB());
            }
            if (mList.get(position).getOptionC() == null || mList.get(position).getOptionC().equals("")) {
                radioButton_havetest2.setVisibility(View.GONE);
            } else {
                radioButton_havetest2.setVisibility(View.VISIBLE);
                radioButton_havetest2.setText("C. " + mList.get(position).getOptionC());
            }
            if (mList.get(position).getOptionD() == null || mList.get(position).getOptionD().equals("")) {
                radioButton_havetest3.setVisibility(View.GONE);
            } else {
                radioButton_havetest3.setVisibility(View.VISIBLE);
                radioButton_havetest3.setText("D. " + mList.get(position).getOptionD());
            }
            if (mList.get(position).getOptionE() == null || mList.get(position).getOptionE().equals("")) {
                radioButton_havetest4.setVisibility(View.GONE);
            } else {
                radioButton_havetest4.setVisibility(View.VISIBLE);
                radioButton_havetest4.setText("E. " + mList.get(position).getOptionE());
            }
            if (mList.get(position).getOptionF() == null || mList.get(position).getOptionF().equals("")) {
                radioButton_havetest5.setVisibility(View.GONE);
            } else {
                radioButton_havetest5.setVisibility(View.VISIBLE);
                radioButton_havetest5.setText("F. " + mList.get(position).getOptionF());
            }

            // A null answer still sets the bare label, which clears text from a reused row.
            if (mList.get(position).getRightOption() != null) {
                tv_havetest7.setText("正确选项：" + mList.get(position).getRightOption());
            } else {
                tv_havetest7.setText("正确选项：");
            }
            if (mList.get(position).getUserOption() != null) {
                tv_havetest8.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                tv_havetest8.setText("您的选择：");
            }
            tv_havetest9.setText("分数：" + mList.get(position).getScore()+"分");
            // rightMark 1 shows the correct image and 0 shows the wrong image; any other value
            // leaves the image as it was.
            if (mList.get(position).getRightMark() == 1) {
                tv_havetest10.setImageResource(R.mipmap.sure);
            } else if (mList.get(position).getRightMark() == 0) {
                tv_havetest10.setImageResource(R.mipmap.wrong);
            }
        }
    }
}
