/*
 * Binds item rows that show a type title and item text, a submission date, a rectification status
 * and a review status, each status with its own date, plus a badge for the reform count. All
 * values are read from mList by position. Each date is written only when its timestamp is
 * positive; otherwise its view is cleared. Each status is styled only for the mark values it
 * recognises, so other values leave a recycled view's earlier colors, texts and images in place.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.HoleCourseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HoleCourseApt extends CommonAdapter<HoleCourseBean.RowsBean> {
    private final List<HoleCourseBean.RowsBean> mList;
    private Context context;
    private String begin, end;

    public HoleCourseApt(Context context, List<HoleCourseBean.RowsBean> listData, int layoutId) {
        super(context, listData, layoutId);
        this.context = context;
        this.mList = listData;
    }

    @Override
    public void convert(ViewHolder holder, HoleCourseBean.RowsBean item, int position) {
        TextView tv_man = holder.getView(R.id.tv_hole3);
        ImageView img = holder.getView(R.id.img_num);

        TextView check = holder.getView(R.id.tv_check);
        TextView title = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_title2);

        TextView revise = holder.getView(R.id.tv_title6);
        TextView review = holder.getView(R.id.tv_title7);

        ImageView img_line_half = holder.getView(R.id.img_middle);
        ImageView img_line = holder.getView(R.id.img_endline);
        ImageView img_bg = holder.getView(R.id.img_end);

        TextView reform_tv2 = holder.getView(R.id.tv_time);
        TextView reform_tv3 = holder.getView(R.id.tv_time1);
        TextView reform_tv4 = holder.getView(R.id.tv_time2);

        String examItem = mList.get(position).getExamItem();
        String examItemType = mList.get(position).getExamItemType();
        long lSubmitDate = mList.get(position).getLSubmitDate();
        int reformNo = mList.get(position).getReformNo();
        int lastRMark = mList.get(position).getLastRMark();
        long lastRDate = mList.get(position).getLastRDate();
        int lastCMark = mList.get(position).getLastCMark();
        long lastCDate = mList.get(position).getLastCDate();

        // Reused for all three dates; each positive timestamp overwrites it before it is
        // displayed.
        String monthDay = "";

        // Null type and item text become empty strings so that a recycled row does not keep old
        // text.
        if (examItemType == null) {
            title.setText("");
        } else {
            title.setText(examItemType);
        }

        if (examItem == null) {
            content.setText("");
        } else {
            content.setText(examItem);
        }

        // The submission date goes to both tv_hole3 and tv_time, formatted as month and day only,
        // with no year.
        if (lSubmitDate > 0) {
            Date date = new Date(lSubmitDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            try {
                monthDay = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_man.setText(monthDay);
            reform_tv2.setText(monthDay);
        } else {
            reform_tv2.setText("");
            tv_man.setText("");
        }

        // reformNo values 0 and 1 hide the badge, 2 and 3 show their own badges, and 4 or more
        // share the four_gai image. A negative value matches no branch and keeps the earlier
        // visibility.
        if (reformNo == 0) {
            img.setVisibility(View.GONE);
        } else if (reformNo == 1) {
            img.setVisibility(View.GONE);
        } else if (reformNo == 2) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.two_gai);
        } else if (reformNo == 3) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.three_gai);
        } else if (reformNo >= 4) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.four_gai);
        }

        // lastRMark 0 shows the pending text in amber with the daitrough image, and 1 shows the
        // completed text in blue with the trough image.
        if (lastRMark == 0) {
            revise.setTextColor(Color.parseColor("#FFCA5E"));
            revise.setText("待整改");
            img_line_half.setImageResource(R.mipmap.daitrough);
        } else if (lastRMark == 1) {
            revise.setTextColor(Color.parseColor("#007EFF"));
            revise.setText("整改完成");
            img_line_half.setImageResource(R.mipmap.trough);
        }

        // Review has three styled cases. 0 (pending) and 1 (passed) both use blue_line, with the
        // daitrough and trough end images. 2 (failed) uses gray text, gay_line and notrough.
        if (lastCMark == 0) {
            review.setTextColor(Color.parseColor("#FFCA5E"));
            review.setText("待审核");
            img_line.setImageResource(R.mipmap.blue_line);
            img_bg.setImageResource(R.mipmap.daitrough);
        } else if (lastCMark == 1) {
            review.setTextColor(Color.parseColor("#007EFF"));
            review.setText("审核通过");
            img_line.setImageResource(R.mipmap.blue_line);
            img_bg.setImageResource(R.mipmap.trough);
        } else if (lastCMark == 2) {
            review.setTextColor(Color.parseColor("#C7C7C7"));
            review.setText("审核不通过");
            img_line.setImageResource(R.mipmap.gay_line);
            img_bg.setImageResource(R.mipmap.notrough);
        }

        // The rectification and review dates fill tv_time1 and tv_time2 in the same month-day
        // format and are cleared when not positive.
        if (lastRDate > 0) {
            Date date = new Date(lastRDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            try {
                monthDay = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            reform_tv3.setText(monthDay);
        } else {
            reform_tv3.setText("");
        }
        if (lastCDate > 0) {
            Date date = new Date(lastCDate);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            try {
                monthDay = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            reform_tv4.setText(monthDay);
        } else {
            reform_tv4.setText("");
        }

    }
}
