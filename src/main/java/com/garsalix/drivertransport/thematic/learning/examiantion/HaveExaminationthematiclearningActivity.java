/*
 * Shows the graded result of one finished exam paper: header values come from intent extras in
 * initData, and requestData asks Login for the paper's questions with callback type 1, which lands
 * in onSuccess. onSuccess numbers the rows 1..n, sizes the CustomView index bar to that count and
 * binds SubHaveTestAdapter, which renders each question with its options, the user's answer, the
 * score and, once testEndDate has passed, the right option. Touching the index bar shows the
 * touched number in mTextView and scrolls to the row with that seqNo, and lifting hides it after
 * 1500 ms through the shared action runnable. Two buttons open dialogs, one with the exam photo
 * fetched by sn and one with signPicUrl. requestData uses sn, and onSuccess uses customView and
 * the list, all set in initData, so initData must run first.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.garsalix.drivertransport.bean.ExaminationPhotosBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 已考试的考试主题学习
 */

public class HaveExaminationthematiclearningActivity extends TwoBaseAty {
    ImageView img_examback;
    ListView listview_havetesttest;
    TextView tv_creatdate;
    TextView tv_name;
    TextView tv_total;
    TextView tv_jigescore;
    TextView tv_score;
    TextView tv_havetest8;
    TextView tv_havetest9;
    ImageView tv_jige;
    /**
     * Paper serial from the "havesn" extra, used both in the photo URL and in the question
     * request.
     */
    private int sn;
    /**
     * Signature image address from the extras, handed unchanged to showsignwindow.
     */
    private String signPicUrl;
    private int qpsn;
    /**
     * Floating indicator that shows the index number currently under the finger.
     */
    private TextView mTextView;
    private CustomView customView;
    /**
     * Null until onSuccess, and after that each row's seqNo equals its index plus one.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    /**
     * One shared instance, so removeCallbacks in onTouch can cancel exactly the hide posted by up.
     */
    Runnable action = new HideIndicatorRunnable();
    /**
     * Built in onSuccess and null before, so onTouch only sets it on the list once rowslist
     * exists.
     */
    private SubHaveTestAdapter subHaveTestAdapter;
    /**
     * Exam end time in epoch milliseconds, compared against the current time in convert to decide
     * whether right options are revealed.
     */
    private Long testEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_have_examinationthematiclearning;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_examback) {
            finish();
        } else if (id == R.id.tv_havetest8) {
            //考试照片
            if (Utils.isFastDoubleClick()){
                return;
            }else {
                // GET course/userQpPhoto/{sn}, tagged with this activity; only the first returned
                // row's url is shown, and an empty row list gives a toast instead.
                OkGo.get(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/" + sn)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ExaminationPhotosBean photosBean = JSON.parseObject(s, ExaminationPhotosBean.class);
                                List<ExaminationPhotosBean.RowsBean> rows = photosBean.getRows();
                                if (rows.size() == 0) {
                                    showToast("暂无考试照片");
                                } else {
                                    String url = rows.get(0).getUrl();
                                    showpohotowindow(url);
                                }
                            }

                            // Only the inherited handling runs, so a failed request opens no
                            // dialog and shows nothing from this class.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }
                        });
            }
        } else if (id == R.id.tv_havetest9) {
            //考试签名
            if (Utils.isFastDoubleClick()) {
                return;
            } else {
                showsignwindow(signPicUrl);
            }
        }
    }

    /**
     * 考试签名
     */
    private void showsignwindow(String signPicUrl) {
        // Builds the same diolog_learn_layout as showpohotowindow, but fills img_erweima1 and uses
        // the no_data1 placeholder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView message = view.findViewById(R.id.message);
        ImageView img_erweima = view.findViewById(R.id.img_erweima1);
        message.setText("考试签名：");
        TextView ok = view.findViewById(R.id.positiveButton);
        TextView canncel = view.findViewById(R.id.negativeButton);
        ok.setText("我知道");
        canncel.setVisibility(View.GONE);
        img_erweima.setVisibility(View.VISIBLE);
        // Picasso loads asynchronously, so the placeholder shows until the image arrives, possibly
        // after the dialog is already visible.
        Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_erweima);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The custom view is set after show(), because AlertDialog installs its own content when
        // it is first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 考试照片
     */
    private void showpohotowindow(String url) {
        // Same dialog as showsignwindow, except the image goes into img_erweima with the no_data
        // placeholder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView message = view.findViewById(R.id.message);
        ImageView img_erweima = view.findViewById(R.id.img_erweima);
        message.setText("考试照片：");
        TextView ok = view.findViewById(R.id.positiveButton);
        TextView canncel = view.findViewById(R.id.negativeButton);
        ok.setText("我知道");
        canncel.setVisibility(View.GONE);
        img_erweima.setVisibility(View.VISIBLE);
        Picasso.with(this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_erweima);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        img_examback = findViewById(R.id.img_examback);
        listview_havetesttest = findViewById(R.id.listview_havetesttest);
        // View ids do not match the field names: the date goes into tv_havetest, the name into
        // tv_havetest2, the total into tv_havetest3, the pass score into tv_havetest7 and the
        // score into tv_havetest5.
        tv_creatdate = findViewById(R.id.tv_havetest);
        tv_name = findViewById(R.id.tv_havetest2);
        tv_total = findViewById(R.id.tv_havetest3);
        tv_jigescore = findViewById(R.id.tv_havetest7);
        tv_score = findViewById(R.id.tv_havetest5);
        tv_havetest8 = findViewById(R.id.tv_havetest8);
        tv_havetest9 = findViewById(R.id.tv_havetest9);
        // Pass/fail is shown as an image, so this field is an ImageView bound to tv_havetest6.
        tv_jige = findViewById(R.id.tv_havetest6);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("havesn");
        // Bundle.getLong returns 0 for a missing key, which formats as the epoch date in the
        // device time zone.
        Long creation = extras.getLong("havecreation");
        // A missing value gives 0, and then every row with a right option reveals it, because now
        // is always later than 0.
        testEndDate = extras.getLong("testEndDate");
        signPicUrl = extras.getString("signPicUrl");
        String haveqptName = extras.getString("haveqptName");
        String haveqpName = extras.getString("haveqpName");
        int havetotalScore = extras.getInt("havetotalScore");
        int havepassScore = extras.getInt("havepassScore");
        int havescore = extras.getInt("havescore");
        int havepassMark = extras.getInt("havepassMark");
        qpsn = extras.getInt("haveqpsn");
        Date date = new Date(creation);
        String data = "";
        // If formatting throws, data stays "" and the label shows only the prefix.
        try {
            data = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" + data);
        tv_name.setText("试卷名称：" + haveqpName);
        tv_total.setText("总分数：" + havetotalScore);
        tv_jigescore.setText("及格分数：" + havepassScore);
        tv_score.setText(havescore + "");
        // Only a pass mark of exactly 1 shows the pass image; 0 or any other value shows the fail
        // image.
        if (havepassMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }
        customView = findViewById(R.id.customView);
        mTextView = findViewById(R.id.letter_Tv);
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void up() {
                // Finger lifted: the indicator hides 1500 ms later unless a new touch cancels it
                // first.
                mTextView.postDelayed(action, 1500);
            }

            @Override
            public void onTouch(int letterPosition) {
                // Cancels a pending hide so the indicator stays visible while the finger keeps
                // moving over the bar.
                mTextView.removeCallbacks(action);
                mTextView.setText("" + letterPosition);
                mTextView.setVisibility(View.VISIBLE);
                // Position 1 jumps to the top even before any rows have loaded.
                if (1 == letterPosition) {
                    listview_havetesttest.setSelection(0);
                }
                // rowslist is filled by onSuccess, so this loop is skipped until the response has
                // arrived.
                for (int i = 0; rowslist != null && i < rowslist.size(); i++) {
                    DaikaoAndHavetestCourseBean.RowsBean rowsBean = rowslist.get(i);
                    // Since seqNo is index plus one, touching 5 matches the row at index 4; the
                    // break stops at the first match.
                    if (rowsBean.getSeqNo() == letterPosition) {
                        // The adapter is set again, focus is taken in touch mode, and then the
                        // selection moves to index i.
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        listview_havetesttest.requestFocusFromTouch();
                        listview_havetesttest.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The loading dialog is closed only in the type 1 branch of onSuccess.
        showLoadingDialog("");
        // The last argument, 1, is the type that onSuccess checks to recognise this response.
        new Login().getHavecourse(sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String body, Call call, Response response, int type) {
        // Base handling runs first; only type 1 is handled here.
        super.onSuccess(body, call, response, type);
        if (type == 1) {
            dismissLoadingDialog();
            DaikaoAndHavetestCourseBean daikaoCourseBean = JSON.parseObject(body, DaikaoAndHavetestCourseBean.class);
            rowslist = daikaoCourseBean.getRows();
            // Numbers rows from 1, so three rows get seqNo 1, 2 and 3, which the index bar and the
            // "n. " title prefix both use.
            for (int i = 0; i < rowslist.size(); i++) {
                DaikaoAndHavetestCourseBean.RowsBean rowsBean = rowslist.get(i);
                rowsBean.setSeqNo(i + 1);
            }
            // The index bar offers one entry per question, so a touched number maps directly to a
            // seqNo.
            customView.setCount(rowslist.size());
            subHaveTestAdapter = new SubHaveTestAdapter(this, rowslist, R.layout.subhavetest_item);
            listview_havetesttest.setAdapter(subHaveTestAdapter);
        }

    }

    /**
     * Hides the index indicator; posted from up and cancelled from onTouch.
     */
    class HideIndicatorRunnable implements Runnable {

        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one question row per item; every visibility is set in both branches so that recycled
     * rows do not keep the state of an earlier question.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        /**
         * Keeps the list reference passed in, which is rowslist, so seqNo values set in onSuccess
         * appear here.
         */
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context = context;
            this.mList = data;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean item, int position) {

            TextView Haetesttop = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView Havetestanlitext = (TextView) holder.getView(R.id.tv_havetest_test1);
            TextView Havetestanlitext1 = (TextView) holder.getView(R.id.tv_questions);
            TextView Havetesttype = (TextView) holder.getView(R.id.tv_type);
            TextView havetestansweraddress = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView havetestansweraddress1 = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView havetestansweraddress2 = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView havetestansweraddress3 = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView havetestansweraddress4 = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView havetestansweraddress5 = (TextView) holder.getView(R.id.radioButton_havetest5);

            ImageView tv_studyimg = (ImageView) holder.getView(R.id.img_daikao_test_item);
            //正确选项
            TextView truanswer1 = (TextView) holder.getView(R.id.tv_havetest7);
            //我的答案
            TextView havetestanswer3 = (TextView) holder.getView(R.id.tv_havetest8);
            //分数
            TextView Studyscore = (TextView) holder.getView(R.id.tv_havetest9);
            //是否通过
            ImageView passornot = (ImageView) holder.getView(R.id.tv_havetest10);
            // No url hides the image; otherwise the image is shown and loaded.
            if (mList.get(position).getUrl() == null) {
                tv_studyimg.setVisibility(View.GONE);
            } else {
                tv_studyimg.setVisibility(View.VISIBLE);
                // Urls containing that host fragment are loaded as given; any other url is first
                // passed through AppInterfaceConfig.getRequestUrl.
                if (mList.get(position).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).
                            placeholder(R.mipmap.no_data2).into(tv_studyimg);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).
                            placeholder(R.mipmap.no_data2).into(tv_studyimg);
                }

            }


            int relSn = mList.get(position).getRelSn();
            String qtype = mList.get(position).getQuestionDesc2();
            int qSn = mList.get(position).getqSn();
            // relSn 0 marks an ordinary question, and both case-study views are hidden.
            if (relSn == 0) {
                Havetestanlitext.setVisibility(View.GONE);
                Havetestanlitext1.setVisibility(View.GONE);
            } else {
                // The row whose qSn equals relSn shows the case description (empty text when
                // questionDesc2 is null); other rows of the same case show only tv_questions.
                if (qSn == relSn) {
                    Havetestanlitext.setVisibility(View.VISIBLE);
                    if (qtype == null) {
                        Havetestanlitext.setText("");
                        Havetestanlitext1.setVisibility(View.VISIBLE);
                    } else {
                        Havetestanlitext1.setVisibility(View.VISIBLE);
                        Havetestanlitext.setText("案例题描述：" + qtype);
                    }

                } else {
                    Havetestanlitext1.setVisibility(View.VISIBLE);
                    Havetestanlitext.setVisibility(View.GONE);
                }
            }

            Havetesttype.setVisibility(View.VISIBLE);
            // The numeric qtype is turned into display text by
            // DaikaoAndHavetestCourseBean.getQuestionTypeStr.
            Havetesttype.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));
            Haetesttop.setText(mList.get(position).getSeqNo() + ". " + mList.get(position).getQuestionDesc());
            // Options A to F follow one rule: a null or empty option hides its view, and otherwise
            // the view shows the letter followed by the text.
            if (mList.get(position).getOptionA() == null || mList.get(position).getOptionA().equals("")) {
                havetestansweraddress.setVisibility(View.GONE);
            } else {
                havetestansweraddress.setVisibility(View.VISIBLE);
                havetestansweraddress.setText("A. " + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null || mList.get(position).getOptionB().equals("")) {
                havetestansweraddress1.setVisibility(View.GONE);
            } else {
                havetestansweraddress1.setVisibility(View.VISIBLE);
                havetestansweraddress1.setText("B. " + mList.get(position).getOptionB());

            }
            if (mList.get(position).getOptionC() == null || mList.get(position).getOptionC().equals("")) {
                havetestansweraddress2.setVisibility(View.GONE);
            } else {
                havetestansweraddress2.setVisibility(View.VISIBLE);
                havetestansweraddress2.setText("C. " + mList.get(position).getOptionC());

            }

            if (mList.get(position).getOptionD() == null || mList.get(position).getOptionD().equals("")) {
                havetestansweraddress3.setVisibility(View.GONE);
            } else {
                havetestansweraddress3.setVisibility(View.VISIBLE);
                havetestansweraddress3.setText("D. " + mList.get(position).getOptionD());

            }


            if (mList.get(position).getOptionE() == null || mList.get(position).getOptionE().equals("")) {
                havetestansweraddress4.setVisibility(View.GONE);
            } else {
                havetestansweraddress4.setVisibility(View.VISIBLE);
                havetestansweraddress4.setText("E. " + mList.get(position).getOptionE());

            }
            if (mList.get(position).getOptionF() == null || mList.get(position).getOptionF().equals("")) {
                havetestansweraddress5.setVisibility(View.GONE);
            } else {
                havetestansweraddress5.setVisibility(View.VISIBLE);
                havetestansweraddress5.setText("F. " + mList.get(position).getOptionF());

            }

            if (mList.get(position).getRightOption() == null) {
                truanswer1.setText("正确选项：");
            } else {
                // Both times are formatted to whole seconds and parsed back, so the comparison
                // ignores milliseconds. With an end time of 10:00:00.900 and a current time of
                // 10:00:00.500, both become 10:00:00, and the right option stays hidden until the
                // current time is strictly later.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String daate1 = simpleDateFormat.format(new Date(testEndDate));
                String daate2 = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                try {
                    Date date = simpleDateFormat.parse(daate1);
                    Date date1 = simpleDateFormat.parse(daate2);
                    long millionsSeconds = date1.getTime();
                    long time = date.getTime();
                    if (millionsSeconds > time) {
                        truanswer1.setVisibility(View.VISIBLE);
                        truanswer1.setText("正确选项：" + mList.get(position).getRightOption());
                    } else {
                        truanswer1.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // A null user option shows just the label, as an unanswered question.
            if (mList.get(position).getUserOption() == null) {
                havetestanswer3.setText("您的选择：");
            } else {
                havetestanswer3.setText("您的选择：" + mList.get(position).getUserOption());

            }
            Studyscore.setText("分数：" + mList.get(position).getScore() + "分");
            // rightMark 1 shows the correct icon and 0 the wrong icon; any other value sets no
            // image.
            if (mList.get(position).getRightMark() == 1) {
                passornot.setImageResource(R.mipmap.sure);
            } else if (mList.get(position).getRightMark() == 0) {
                passornot.setImageResource(R.mipmap.wrong);
            }
        }
    }
}
