/*
 * Shows the result of one scored test paper: a header filled from Intent extras, and a list of its
 * questions fetched by request and drawn by the inner adapter. initData reads the extras into
 * fields and wires a side index view. requestData asks for the rows, and onSuccess numbers them
 * from 1, passes the count to the index and installs the adapter. Touching the index jumps the
 * list to the question whose sequence number matches and shows that number in an overlay, which is
 * hidden 1.5 seconds after release. Two buttons open the exam photos and the signature page, using
 * the paper serial and the signature image address.
 */
package com.garsalix.drivertransport.SubActivity;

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
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HaveTestActivity extends TwoBaseAty {

    ImageView img_havetestback;
    ListView listview_havetesttest;
    ImageView tv_jige;
    TextView tv_creatdate;
    TextView tv_name;
    TextView tv_type;
    TextView tv_total;
    TextView tv_jigescore;
    TextView tv_score;
    TextView tv_havetest8;
    TextView tv_havetest9;
    private TextView mTextView;
    private CustomView customView;
    /**
     * Paper serial from the "havesn" extra; requestData sends it and the photos button forwards it
     * as "uqpSn".
     */
    private int  sn;
    private int  qpsn;
    private String signPicUrl;
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    private SubHaveTestAdapter subHaveTestAdapter;
    /**
     * End time in epoch milliseconds from the "testEndDate" extra; the adapter reveals each
     * correct answer only once the current time is past it. A missing extra reads as 0.
     */
    private Long testEndDate;


    @Override
    public int getLayoutId() {
        return R.layout.activity_have_test;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle=null;
        switch (v.getId()){

            case R.id.img_havetestback:
                finish();
                break;
            case R.id.tv_havetest8:{
                // When Utils.isFastDoubleClick() returns true the tap is dropped before any page
                // is started.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                bundle=new Bundle();
                bundle.putInt("uqpSn",sn);
                startActivity(ExaminationPhotosActivity.class,bundle);
                break;
            }
            case R.id.tv_havetest9:{
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                bundle=new Bundle();
                bundle.putString("signPicUrl",signPicUrl);
                startActivity(SignCourseActivity.class,bundle);
                break;
            }



        }
    }

    @Override
    public void initData() {
        img_havetestback=findViewById(R.id.img_havetestback);
        listview_havetesttest=findViewById(R.id.listview_havetesttest);
        tv_creatdate=findViewById(R.id.tv_havetest);
        tv_type=findViewById(R.id.tv_havetest1);
        tv_name=findViewById(R.id.tv_havetest2);
        tv_total=findViewById(R.id.tv_havetest3);
        tv_jigescore=findViewById(R.id.tv_havetest7);
        tv_score=findViewById(R.id.tv_havetest5);
        tv_havetest8=findViewById(R.id.tv_havetest8);
        tv_havetest9=findViewById(R.id.tv_havetest9);
        tv_jige=findViewById(R.id.tv_havetest6);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle=getIntent().getExtras();

        // Every extra read below falls back to 0, 0L or null when absent. getExtras() itself is
        // null when the Intent has no extras, and these reads then fail.
        sn=bundle.getInt("havesn");

        Long creatdat=bundle.getLong("havecreation");
        testEndDate=bundle.getLong("testEndDate");
        signPicUrl=bundle.getString("signPicUrl");
        qpsn=bundle.getInt("haveqpsn");


        // creatdat is in epoch milliseconds; an absent extra gives 0, and the header then shows
        // the epoch day in the device time zone.
        Date date = new Date(creatdat);
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            time = format.format(date);
        } catch (Exception e) {

            e.printStackTrace();
        }



        tv_creatdate.setText("发布日期:"+time);
        String qptName=bundle.getString("haveqptName");
        String qpName=bundle.getString("haveqpName");
        int totalScore=bundle.getInt("havetotalScore");
        int passScore=bundle.getInt("havepassScore");
        int score=bundle.getInt("havescore");
        int passMark=bundle.getInt("havepassMark");

        tv_type.setText("试卷种类："+qptName);
        tv_name.setText("试卷名称："+qpName);
        tv_total.setText("总分数："+totalScore);
        tv_jigescore.setText("及格分数："+passScore);
        // The empty-string prefix turns the int into text; setText(int) would look it up as a
        // resource id instead.
        tv_score.setText(""+score);
        // Only passMark 1 shows the passed image; 0 or any other value shows the not-passed one.
        if (passMark==1){
            tv_jige.setImageResource(R.mipmap.jige);
        }else{
            tv_jige.setImageResource(R.mipmap.nojige);
        }

        customView = findViewById(R.id.customView);
        mTextView = findViewById(R.id.letter_Tv);
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int position) {
                // 移除handler中的任务
                mTextView.removeCallbacks(action);
                mTextView.setText(position + "");
                mTextView.setVisibility(View.VISIBLE);
                // Position 1 jumps to the top even before the rows have arrived.
                if (1 == position) {
                    listview_havetesttest.setSelection(0);
                }
                // rowslist is set only in onSuccess, so this loop is skipped until the response has
                // arrived.
                for (int i = 0; rowslist != null && i < rowslist.size(); i++) {

                    // 题号相等
                    if (rowslist.get(i).getSeqNo() == position) {

                        // onSuccess numbered the rows 1..n in list order, so position p is found
                        // at index p-1; touching 5 selects index 4. Setting the adapter again
                        // resets the list's views before the selection is made.
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        // 请求焦点，把当前所按的题号置顶
                        listview_havetesttest.requestFocusFromTouch();
                        // 滑动到相应的索引的位置
                        listview_havetesttest.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void up() {
                // Hiding is deferred 1500 ms after the finger lifts. onTouch cancels this pending
                // action, so the number stays visible while the user keeps dragging.
                mTextView.postDelayed(action, 1500);
            }
        });



    }
    @Override
    public void requestData() {
        // Needs sn, which initData fills from the extras. onSuccess handles requestCode 1, the
        // value passed last here.
        new Login().getHavecourse(sn,1,1000,this,1);
    }

    @Override
    public void onSuccess(String response, Call call, Response callResponse, int requestCode) {

        switch (requestCode){
            case 1:
                // The parsed rows are kept in rowslist and shared with the adapter, which reads
                // seqNo from the same objects.
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean=JSON.parseObject(response,DaikaoAndHavetestCourseBean.class);
                rowslist=daikaoAndHavetestCourseBean.getRows();
                int seqNo=0;
                // Numbers the rows by list position starting at 1, so three rows get 1, 2 and 3.
                // These numbers label each question and are what an index touch matches against.
                for (int i=0;i<rowslist.size();i++){
                    rowslist.get(i).setSeqNo(++seqNo);
                }
                customView.setCount(rowslist.size());
                // The adapter is created only here; onTouch sets this same instance again when it
                // jumps to a question.
                subHaveTestAdapter= new SubHaveTestAdapter(this,rowslist,R.layout.subhavetest_item);
                listview_havetesttest.setAdapter(subHaveTestAdapter);
break;

        }




        // The base class's onSuccess runs only after the rows are installed.
        super.onSuccess(response, call, callResponse, requestCode);
    }

    /**
     * Hides the number overlay; up() posts it and each onTouch cancels it.
     */
    Runnable action = new Runnable() {

        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };

/**
 * Fills one list row per question: an optional image, the numbered question text, options A to F,
 * the user's choice, the score, a right/wrong icon and, after the test end time, the correct
 * option.
 */
public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {



    private Context context;
    /**
     * This is the same list instance the activity numbered, so position indexes straight into the
     * rows and their seqNo values.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

    public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, final DaikaoAndHavetestCourseBean.RowsBean daikaoCourseBean, int position) {

        TextView tv_havetest = (TextView) holder.getView(R.id.tv_havetest_test);
        TextView tv_a = (TextView) holder.getView(R.id.radioButton_havetest);
        TextView tv_b = (TextView) holder.getView(R.id.radioButton_havetest1);
        TextView tv_c = (TextView) holder.getView(R.id.radioButton_havetest2);
        TextView tv_d = (TextView) holder.getView(R.id.radioButton_havetest3);
        TextView tv_e = (TextView) holder.getView(R.id.radioButton_havetest4);
        TextView tv_f = (TextView) holder.getView(R.id.radioButton_havetest5);
        ImageView img_daikao_test_item = (ImageView) holder.getView(R.id.img_daikao_test_item);

        // A null URL hides the image view. Addresses that contain the fixed host string load as
        // they are, and all others are first passed through AppInterfaceConfig.getRequestUrl. The
        // placeholder shows until the image arrives.
        if (mList.get(position).getUrl() == null) {

            img_daikao_test_item.setVisibility(View.GONE);
        } else {
            img_daikao_test_item.setVisibility(View.VISIBLE);

            if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                Picasso.with(context).load(Uri.parse(mList.get(position).getUrl()))
                        .placeholder(R.mipmap.no_data2)
                        .into(img_daikao_test_item);
            } else {
                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl())))
                        .placeholder(R.mipmap.no_data2)
                        .into(img_daikao_test_item);
            }
        }

        TextView tv_jigescore = (TextView) holder.getView(R.id.tv_havetest7);
        TextView tv_havetest8 = (TextView) holder.getView(R.id.tv_havetest8);
        TextView tv_score = (TextView) holder.getView(R.id.tv_havetest9);
        ImageView tv_kej = (ImageView) holder.getView(R.id.tv_havetest10);
        tv_havetest.setText(mList.get(position).getSeqNo()+ ". " + mList.get(position).getQuestionDesc());



        // Each option line is hidden when its text is null or empty, so a question with only A and
        // B shows two lines. Visibility is set in both branches because row views are reused.
        if (mList.get(position).getOptionA() == null||mList.get(position).getOptionA().equals("")) {
            tv_a.setVisibility(View.GONE);
        } else {
            tv_a.setVisibility(View.VISIBLE);
            tv_a.setText("A. " + mList.get(position).getOptionA());
        }


        if (mList.get(position).getOptionB() == null||mList.get(position).getOptionB().equals("")) {
            tv_b.setVisibility(View.GONE);
        } else {
            tv_b.setVisibility(View.VISIBLE);
            tv_b.setText("B. " + mList.get(position).getOptionB());
        }


        if (mList.get(position).getOptionC() == null||mList.get(position).getOptionC().equals("")) {
            tv_c.setVisibility(View.GONE);
        } else {
            tv_c.setVisibility(View.VISIBLE);
            tv_c.setText("C. " +  mList.get(position).getOptionC());
        }


        if (mList.get(position).getOptionD() == null||mList.get(position).getOptionD().equals("")) {
            tv_d.setVisibility(View.GONE);
        } else {
            tv_d.setVisibility(View.VISIBLE);
            tv_d.setText("D. " + mList.get(position).getOptionD());
        }


        if (mList.get(position).getOptionE() == null||mList.get(position).getOptionE().equals("")) {
            tv_e.setVisibility(View.GONE);
        } else {
            tv_e.setVisibility(View.VISIBLE);
            tv_e.setText("E. " + mList.get(position).getOptionE());
        }


        if (mList.get(position).getOptionF() == null||mList.get(position).getOptionF().equals("")) {
            tv_f.setVisibility(View.GONE);
        } else {
            tv_f.setVisibility(View.VISIBLE);
            tv_f.setText("F. " + mList.get(position).getOptionF());
        }




        // Both times are formatted to whole seconds and parsed back, so milliseconds drop out
        // before the comparison. With the end at 10:00:00.900 and now at 10:00:00.500, diff is 0
        // and the correct option stays hidden; it shows only from the next second on.
        if (mList.get(position).getRightOption()!=null){

            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String shijian=sdf.format(new Date(testEndDate));

            String now=sdf.format(new Date(System.currentTimeMillis()));
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(shijian);
                d2=  sdf.parse(now);
                long diff = d2.getTime() - d1.getTime();


                if (diff>0){
                    tv_jigescore.setVisibility(View.VISIBLE);
                    tv_jigescore.setText("正确选项："+mList.get(position).getRightOption());
                }else{
                    tv_jigescore.setVisibility(View.GONE);
                }
            }catch (ParseException e){
                e.printStackTrace();
            }

        }else{
            tv_jigescore.setVisibility(View.GONE);
        }
        // A null user choice leaves the label with nothing after it.
        if (mList.get(position).getUserOption()!=null){
            tv_havetest8.setText("您的选择："+mList.get(position).getUserOption());
        }else{
            tv_havetest8.setText("您的选择：");
        }

        tv_score.setText("分数："+mList.get(position).getScore()+"分");





// rightMark 1 shows the correct icon and 0 shows the wrong icon; any other value leaves the image
// the reused row already had.
if (mList.get(position).getRightMark()==1){
    tv_kej.setImageResource(R.mipmap.sure);
}else if (mList.get(position).getRightMark()==0){
    tv_kej.setImageResource(R.mipmap.wrong);
}




    }


}
}
