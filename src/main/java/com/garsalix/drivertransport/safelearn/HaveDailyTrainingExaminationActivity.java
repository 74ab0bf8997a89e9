/*
 * Shows a finished daily training exam paper. The header values come from the launching Intent's
 * extras in initData, and the question list comes from a request made in requestData that returns
 * through onSuccess with flag 1. The sn extra is the shared key: it identifies the record for both
 * the question request and the exam photo request in onClick, so initData has to run before
 * requestData sends it. The adapter reads testEndDate, also set in initData, to decide whether
 * correct answers may be shown. Two buttons open dialogs: one with the exam photo, fetched on
 * demand, and one with the signature image, whose URL came in the extras.
 */
package com.garsalix.drivertransport.safelearn;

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

/*
已完成日常培训考卷
 */

public class HaveDailyTrainingExaminationActivity extends TwoBaseAty {

    private CustomView customView;

    ImageView img_examback;

    ListView listview_havetesttest;

    TextView tv_creatdate;

    TextView tv_name;//试卷名称

    TextView tv_total;//总分数

    TextView tv_jigescore;//及格分数

    TextView tv_score;//考试成绩

    TextView tv_havetest8;

    TextView tv_havetest9;

    private TextView mTextView;

    /**
     * Image view despite its name; it holds the pass or fail icon.
     */
    ImageView tv_jige;


    private SubHaveTestAdapter subHaveTestAdapter;

    /**
     * Record id from the havesn extra, sent with both the question list request and the photo
     * request.
     */
    private int sn;//总id
    /**
     * Exam end time in epoch milliseconds; once the current time passes it, the adapter reveals
     * each row's correct option.
     */
    private Long testEndDate;
    /**
     * Signature image URL from the extras, loaded as given with no extra request.
     */
    private  String signPicUrl;
    private int qpsn;//试卷id

    /**
     * Rows of the latest question response, numbered from 1 in onSuccess and handed to the
     * adapter.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;

    @Override
    public int getLayoutId() {
        return R.layout.activity_have_daily_training_examination;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back closes the screen, tv_havetest8 loads the photo from the
        // server, and tv_havetest9 shows the signature image that is already known.
        switch (v.getId()) {
            case R.id.img_examback:
                this.finish();
                break;

            case R.id.tv_havetest8:
                // Returns early when Utils reports a fast repeated tap, so one tap does not start
                // two requests or stack two dialogs.
                if (Utils.isFastDoubleClick()){
                    return;
                }
               // Tagged with this activity so OkGo can cancel it by tag; the response holds a list
               // of photos, and only the first row's URL is shown.
               OkGo.get(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/" + sn)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ExaminationPhotosBean examinationPhotosBean = JSON.parseObject(s, ExaminationPhotosBean.class);
                                List<ExaminationPhotosBean.RowsBean> rows = examinationPhotosBean.getRows();
                                // An empty row list gets a toast instead of a dialog.
                                if (rows.size()==0){
                                    showToast("暂无考试照片");
                                }else {
                                    String url = rows.get(0).getUrl();
                                    showpohotowindow(url);
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }
                        });
                break;

            case R.id.tv_havetest9:
                if (Utils.isFastDoubleClick()){
                    return;
                }
                showsignwindow(signPicUrl);

                break;
        }
    }


    /**
     * Builds the signature dialog from the shared dialog layout, drawing into img_erweima1, where
     * the photo dialog uses img_erweima; the positive button is relabelled as the only dismiss
     * action and the negative one is hidden.
     */
    private void showsignwindow(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView title = view.findViewById(R.id.message);
        ImageView img_erweima1 = view.findViewById(R.id.img_erweima1);
        title.setText("考试签名：");
        TextView canle = view.findViewById(R.id.positiveButton);
        TextView sure = view.findViewById(R.id.negativeButton);
        canle.setText("我知道");
        sure.setVisibility(View.GONE);
        img_erweima1.setVisibility(View.VISIBLE);
        // Picasso shows the no_data1 placeholder until the image arrives.
        Picasso.with(HaveDailyTrainingExaminationActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data1).into(img_erweima1);
        final android.app.AlertDialog dialog = builder.create();
        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content on first show and would override a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(view);
        // A transparent window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as showsignwindow, but titled for the exam photo and drawn into img_erweima with
     * the no_data placeholder.
     */
    private void showpohotowindow(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView title = view.findViewById(R.id.message);
        ImageView img_erweima1 = view.findViewById(R.id.img_erweima);
        title.setText("考试照片：");
        TextView canle = view.findViewById(R.id.positiveButton);
        TextView sure = view.findViewById(R.id.negativeButton);
        canle.setText("我知道");
        sure.setVisibility(View.GONE);
        img_erweima1.setVisibility(View.VISIBLE);
        Picasso.with(HaveDailyTrainingExaminationActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_erweima1);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        img_examback = findViewById(R.id.img_examback);
        listview_havetesttest = findViewById(R.id.listview_havetesttest);
        tv_creatdate = findViewById(R.id.tv_havetest);
        tv_name = findViewById(R.id.tv_havetest2);
        tv_total = findViewById(R.id.tv_havetest3);
        tv_jigescore = findViewById(R.id.tv_havetest7);
        tv_score = findViewById(R.id.tv_havetest5);
        tv_havetest8 = findViewById(R.id.tv_havetest8);
        tv_havetest9 = findViewById(R.id.tv_havetest9);
        tv_jige = findViewById(R.id.tv_havetest6);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Missing keys read as 0 or null: a missing havecreation gives the epoch date, and a
        // missing havepassMark shows the fail icon.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("havesn");
        Long creationTime = bundle.getLong("havecreation");
        testEndDate = bundle.getLong("testEndDate");
        signPicUrl = bundle.getString("signPicUrl");
        qpsn = bundle.getInt("haveqpsn");

        // The creation time is formatted as year, month and day with Chinese unit characters; if
        // formatting fails, the empty string is kept, so the label still shows its prefix.
        Date date = new Date(creationTime);
        SimpleDateFormat sdf;
        String format = "";
        try {
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            format = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_creatdate.setText("发布日期:" + format);
        bundle.getString("haveqptName");
        String qpName = bundle.getString("haveqpName");
        int totalScore = bundle.getInt("havetotalScore");
        int passScore = bundle.getInt("havepassScore");
        int score = bundle.getInt("havescore");
        int passMark = bundle.getInt("havepassMark");
        tv_name.setText("试卷名称：" + qpName);
        tv_total.setText("总分数：" + totalScore);
        tv_jigescore.setText("及格分数：" + passScore);
        // Only the number is set here, with no caption prepended as with the other labels.
        tv_score.setText(score + "");

        // Only passMark 1 counts as a pass; any other value gets the fail icon.
        if (passMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }

    }



    @Override
    public void requestData() {
        showLoadingDialog("");
        // Sends sn with the literal arguments 1 and 1000; the reply comes back to onSuccess with
        // flag 1, which dismisses the loading dialog shown here.
        new Login().getHavecourse(sn, 1, 1000, HaveDailyTrainingExaminationActivity.this, 1);

    }

    @Override
    public void onSuccess(String s, Call call, Response response, int flag) {
        // Flag 1 is the question list. Rows are numbered in order, so three rows get seqNo 1, 2
        // and 3, shown as "1. …" by the adapter. Each response builds and sets a new adapter.
        switch (flag) {
            case 1:
                dismissLoadingDialog();
                DaikaoAndHavetestCourseBean daikaoCourse = JSON.parseObject(s, DaikaoAndHavetestCourseBean.class);
                rowslist = daikaoCourse.getRows();
                for (int i = 0; i < rowslist.size(); i++) {
                    rowslist.get(i).setSeqNo(i + 1);
                }

                subHaveTestAdapter = new SubHaveTestAdapter(HaveDailyTrainingExaminationActivity.this, rowslist, R.layout.subhavetest_item);
                listview_havetesttest.setAdapter(subHaveTestAdapter);
                break;
        }
        // The base handler runs for every flag, after the local handling.
        super.onSuccess(s, call, response, flag);
    }

    /**
     * Binds one question row per list item; it keeps the same list it passes to CommonAdapter and
     * reads each row from it by position.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {

        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;


        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean item, int position) {
            TextView daikaosubtest = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView opition1 = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView opition2 = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView opition3 = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView opition4 = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView opition5 = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView opition6 = (TextView) holder.getView(R.id.radioButton_havetest5);
            ImageView img = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // A null URL hides the image. A URL containing aliyuncs.com is loaded as given, and
            // any other URL is first passed through AppInterfaceConfig.getRequestUrl.
            if (mList.get(position).getUrl() == null) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);

                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img);
                }
            }

            TextView rightoption = (TextView) holder.getView(R.id.tv_havetest7);
            TextView youroption = (TextView) holder.getView(R.id.tv_havetest8);
            TextView lastscore = (TextView) holder.getView(R.id.tv_havetest9);
            ImageView rightlast = (ImageView) holder.getView(R.id.tv_havetest10);
            daikaosubtest.setText((mList.get(position).getSeqNo()) + ". " + mList.get(position).getQuestionDesc());
            // Each option from A to F is hidden when null or empty and otherwise shown with its
            // letter prefix, so a two-option question shows only A and B.
            if (mList.get(position).getOptionA() == null || mList.get(position).getOptionA().equals("")) {
                opition1.setVisibility(View.GONE);
            } else {
                opition1.setVisibility(View.VISIBLE);
                opition1.setText("A. " + mList.get(position).getOptionA());
            }

            if (mList.get(position).getOptionB() == null || mList.get(position).getOptionB().equals("")) {
                opition2.setVisibility(View.GONE);
            } else {
                opition2.setVisibility(View.VISIBLE);
                opition2.setText("B. " + mList.get(position).getOptionB());
            }

            if (mList.get(position).getOptionC() == null || mList.get(position).getOptionC().equals("")) {
                opition3.setVisibility(View.GONE);
            } else {
                opition3.setVisibility(View.VISIBLE);
                opition3.setText("C. " + mList.get(position).getOptionC());
            }

            if (mList.get(position).getOptionD() == null || mList.get(position).getOptionD().equals("")) {
                opition4.setVisibility(View.GONE);
            } else {
                opition4.setVisibility(View.VISIBLE);
                opition4.setText("D. " + mList.get(position).getOptionD());
            }

            if (mList.get(position).getOptionE() == null || mList.get(position).getOptionE().equals("")) {
                opition5.setVisibility(View.GONE);
            } else {
                opition5.setVisibility(View.VISIBLE);
                opition5.setText("E. " + mList.get(position).getOptionE());
            }
            if (mList.get(position).getOptionF() == null || mList.get(position).getOptionF().equals("")) {
                opition6.setVisibility(View.GONE);
            } else {
                opition6.setVisibility(View.VISIBLE);
                opition6.setText("F. " + mList.get(position).getOptionF());

            }
            // The correct option is shown only after the exam has ended. Both times are formatted
            // to whole seconds and parsed back, so milliseconds drop out: with the end at
            // 10:00:00.900 and now at 10:00:00.950, both become 10:00:00, which is not later, so
            // the option stays hidden until 10:00:01.
            if (mList.get(position).getRightOption() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String enddate = sdf.format(new Date(testEndDate));
                long time = System.currentTimeMillis();
                String format = sdf.format(new Date(time));//当前时间

                try {
                    Date date = sdf.parse(enddate);
                    Date nowDate = sdf.parse(format);
                    if (nowDate.getTime() > date.getTime()) {
                        rightoption.setVisibility(View.VISIBLE);
                        rightoption.setText("正确选项：" + mList.get(position).getRightOption());
                    }else {
                        rightoption.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                rightoption.setVisibility(View.GONE);
            }
            // A null user option leaves only the caption.
            if (mList.get(position).getUserOption() != null) {
                youroption.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                youroption.setText("您的选择：");
            }
            lastscore.setText("分数：" + mList.get(position).getScore() + "分");
            // A rightMark of 1 sets the correct icon and 0 sets the wrong icon; any other value
            // sets neither.
            if (mList.get(position).getRightMark() == 1) {
                rightlast.setImageResource(R.mipmap.sure);
            }
            if (mList.get(position).getRightMark() == 0) {
                rightlast.setImageResource(R.mipmap.wrong);
            }
        }
    }

}
