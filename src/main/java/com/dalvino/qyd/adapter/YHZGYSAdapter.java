/*
 * Fills each yhzgys_list_item row from a HidHidrectifyTable ListBean, using the same binding steps
 * as YHZGXFAdapter and differing only in the layout it inflates. The level, name, duty user and
 * dates are written first. The visibility of linear_zgys_show is then settled from operationState,
 * falling back to state. The badge is tinted last, from checkState.
 */
package com.dalvino.qyd.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.gzt.HidHidrectifyTable;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

public class YHZGYSAdapter extends BaseQuickAdapter<HidHidrectifyTable.DataBean.ListBean, BaseViewHolder> {

    public YHZGYSAdapter(List<HidHidrectifyTable.DataBean.ListBean> listDatas) {
        super(R.layout.yhzgys_list_item, listDatas);
    }

    @Override
    protected void convert (BaseViewHolder helper, HidHidrectifyTable.DataBean.ListBean item) {
        // The level view is read with findView. Values other than "1" and "2" set no text, color
        // or icon.
        TextView textViewYH = ((TextView) helper.findView(R.id.text_main_home_item_yh));
        if ("1".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "重大隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_FFFF4C25);
            textViewYH.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
        } else if ("2".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "一般隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_ffffae4c);
            textViewYH.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
        }
        helper.setText(R.id.text_main_home_item_zt, item.stateName);

        // A missing name is hidden with GONE rather than shown empty, so the row closes up around
        // it.
        if (!TextUtils.isEmpty(item.name)){
            helper.setText(R.id.my_text_name, item.name);
            helper.setVisible(R.id.my_text_name, true);
        }else{
            helper.setGone(R.id.my_text_name, true);
        }

        // The same dutyUserName is written again into my_text_pcr below.
        helper.setText(R.id.text_shp_yhzgxf_zgr, item.dutyUserName);

        //发现时间
        String findTime=item.findTime;
        // A null findTime counts as length 0. 14 characters use the formatter with seconds and 12
        // the one without. Other lengths leave the date unset.
        int length = findTime == null ? 0 : findTime.length();
        if (length==14){
             helper.setText(R.id.my_text_pcsj, BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss(findTime, "YHZGXFAdapter findTime"));
        }else if(length==12){
            helper.setText(R.id.my_text_pcsj, BackUtils.strFormatDate_yy_MM_dd_HH_mm(findTime, "YHZGXFAdapter findTime"));
        }
        

        helper.setText(R.id.my_text_pcr, item.dutyUserName);
        //截止时间
        String dueTime = item.dueTime;
        // Any non-empty dueTime, whatever its length, is passed to the seconds formatter.
        if (!TextUtils.isEmpty(dueTime)){
            helper.setText(R.id.text_shp_yhzgxf_zgsx, BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss(dueTime, "YHZGXFAdapter dueTime"));
        }
        // operationState is parsed only when non-empty, and non-numeric text throws
        // NumberFormatException. A parsed 1 shows the block for checkState 0 or 2 and hides it
        // otherwise. Other parsed numbers leave the visibility as it was.
        if (!TextUtils.isEmpty(item.operationState)){
            if (Integer.parseInt(item.operationState)==1){
                if (item.checkState==0||item.checkState==2 ){
                    helper.setVisible(R.id.linear_zgys_show, true);
                }else{
                    helper.setGone(R.id.linear_zgys_show, true);
                }
            }
        }else{
            // With no operationState, state 3 shows and state 4 hides the block. Other states
            // leave the view as it was.
            if (item.state==3){
                helper.setVisible(R.id.linear_zgys_show, true);
            }else if (item.state==4) {
                helper.setGone(R.id.linear_zgys_show, true);
            }
        }


        final TextView textView = ((TextView) helper.getView(R.id.text_main_home_item_zt));
        final GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        // For example, checkState 2 falls into the else branch here and takes the second pair,
        // unlike in YHTZListAdapter.
        if (item.checkState == 1) {//绿色
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_ffe5fbf4));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_ff0fb37c));
        } else {//红色
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_fffceae6));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_FFFF4C25));
        }
    }
}
