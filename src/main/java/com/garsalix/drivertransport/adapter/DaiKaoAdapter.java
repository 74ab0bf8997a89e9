/*
 * Binds exam rows that show an end date, the paper type and name, an icon chosen by muMark and a
 * publishing-source label. The end date comes from getTestEndDate when it is positive, then from
 * getAqpTestEndDate, and otherwise the label is shown with no date.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaiKaoAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
    /**
     * Same list as the superclass's; convert reads row data from it by position.
     */
    private List<DaikaoBean.RowsBean>mList;
    private Context context;


    public DaiKaoAdapter(Context context, List<DaikaoBean.RowsBean> listData, int layoutId) {
        super(context, listData, layoutId);
        this.context=context;
        this.mList=listData;

    }

    @Override
    public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
        TextView tv_end = (TextView) holder.getView(R.id.tv_daikao);
        TextView tv_name = (TextView) holder.getView(R.id.tv_daikao1);
        ImageView img = (ImageView) holder.getView(R.id.img_daikao);
        TextView tv_source = (TextView) holder.getView(R.id.tv_daikao2);

        long endtime = mList.get(position).getTestEndDate();

        long endtime1 = mList.get(position).getAqpTestEndDate();
        // A positive value is treated as epoch milliseconds and formatted in the device's default
        // time zone as a four-digit year, two-digit month and two-digit day, each followed by its
        // Chinese unit character.
        if (endtime > 0) {
            Date date = new Date(endtime);
            String end = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                end = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_end.setText("结束日期:" + end);
        }
        else if (endtime1>0){
            Date date = new Date(endtime1);
            String end = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                end = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_end.setText("结束日期:" + end);

        } else {
            tv_end.setText("结束日期:");
        }

        // Paper type name and paper name are joined with a dash; a null value appears as the text
        // "null".
        tv_name.setText(mList.get(position).getQptName()+"—"+mList.get(position).getQpName());

        int muMark = mList.get(position).getMuMark();
        // Only muMark values 1 and 0 set the icon; any other value leaves the image a recycled
        // view already holds.
        if (muMark == 1) {
            img.setImageResource(R.mipmap.bukaodaikao);
        } else if (muMark == 0) {
            img.setImageResource(R.mipmap.icon_08);
        }

        String paperSource = mList.get(position).getPaperSource();
        // A null source and "org" both show "企业发布", and "ad" shows "区划发布"; any other value leaves
        // the text from an earlier binding.
        if(paperSource==null){
            tv_source.setText("企业发布");
        }else if(paperSource.equals("ad")){
            tv_source.setText("区划发布");
        }else if(paperSource.equals("org")){
            tv_source.setText("企业发布");
        }


    }

}
