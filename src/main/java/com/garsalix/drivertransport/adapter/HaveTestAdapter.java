/*
 * Binds exam rows that show the exam date, paper type and name, total, passing and achieved
 * scores, a pass or fail icon, an icon chosen by muMark and the publishing source. Every value is
 * read from the adapter's own list reference by position. The date comes from getCreationDate and
 * is left blank when it is not positive.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.HaveTestBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HaveTestAdapter extends CommonAdapter<HaveTestBean.RowsBean> {
    private Context context;
    /**
     * Same list as the superclass's, read by position in convert.
     */
    private List<HaveTestBean.RowsBean> mList;


    public HaveTestAdapter(Context context, List<HaveTestBean.RowsBean> listData, int layoutId) {
        super(context, listData, layoutId);
        this.context = context;
        this.mList = listData;
    }

    @Override
    public void convert(ViewHolder holder, HaveTestBean.RowsBean item, int position) {
        TextView tv_exam = (TextView) holder.getView(R.id.tv_havetest);
        TextView tv_test_name = (TextView) holder.getView(R.id.tv_havetest1);
        TextView tv_total_score = (TextView) holder.getView(R.id.tv_havetest3);
        TextView tv_passing_score = (TextView) holder.getView(R.id.tv_havetest11);
        TextView tv_score = (TextView) holder.getView(R.id.tv_havetest4);
        ImageView tv_more = (ImageView) holder.getView(R.id.tv_havetest5);
        TextView tv_source = (TextView) holder.getView(R.id.tv_havetest2);
        ImageView img = (ImageView) holder.getView(R.id.img_havetest);


        long creationtime = mList.get(position).getCreationDate();
        // The creation time is read as epoch milliseconds and formatted with year, month and day
        // in the device's default time zone.
        if (creationtime > 0) {
            Date date = new Date(creationtime);
            String start = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                start = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_exam.setText("考试日期:" + start);

        } else {
            tv_exam.setText("考试日期:");
        }


        tv_test_name.setText(mList.get(position).getQptName() + "—" + mList.get(position).getQpName());
        // Each score is appended to its label by string concatenation, so it prints exactly as the
        // getter's value converts to text.
        tv_total_score.setText("试卷总分数:"+mList.get(position).getTotalScore());
        tv_passing_score.setText("及格分:"+mList.get(position).getPassScore());
        tv_score.setText("试卷分数:"+mList.get(position).getScore());
        int passmark = mList.get(position).getPassMark();
        // A passMark of 1 shows the pass icon; any other value, 0 included, shows the fail icon.
        if (passmark == 1) {
            tv_more.setImageResource(R.mipmap.jige);
        } else {
            tv_more.setImageResource(R.mipmap.nojige);
        }

        int muMark = mList.get(position).getMuMark();
        // Only muMark values 1 and 0 change the image; other values keep whatever image the
        // recycled view held.
        if (muMark == 1) {
            img.setImageResource(R.mipmap.bukaohavetest);
        } else if (muMark == 0) {
            img.setImageResource(R.mipmap.icon_07);
        }

        String paperSource = mList.get(position).getPaperSource();
        // A null source and "org" share the same label; a value other than null, "ad" or "org"
        // leaves the text from an earlier binding.
        if (paperSource == null) {
            tv_source.setText("企业发布");
        } else if (paperSource.equals("ad")) {
            tv_source.setText("区划发布");
        } else if (paperSource.equals("org")) {
            tv_source.setText("企业发布");
        }

    }
}
