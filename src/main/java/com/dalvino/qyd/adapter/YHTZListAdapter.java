/*
 * Binds each HidrectifyTable ListBean into one activity_yhtz_item_layout row through
 * BaseQuickAdapter's per-row convert callback. Each row shows the state name on a tinted badge, a
 * level label with an icon, the formatted find time, the duty user, the entry name and its
 * discription. Every bind also hides image_shp_lxbc_icon.
 */
package com.dalvino.qyd.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.HidrectifyTable;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

public class YHTZListAdapter extends BaseQuickAdapter<HidrectifyTable.DataBean.ListBean, BaseViewHolder> {

    public YHTZListAdapter(List<HidrectifyTable.DataBean.ListBean> list) {
        super(R.layout.activity_yhtz_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HidrectifyTable.DataBean.ListBean item) {
        helper.setText(R.id.text_main_home_item_zt, item.stateName);
        TextView textView = ((TextView) helper.getView(R.id.text_main_home_item_zt));
        // The badge background has to be a GradientDrawable, or this cast throws
        // ClassCastException. Its fill is then recolored in place.
        final GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        // checkState 1 or 2 takes the first fill and text color pair. Every other value, 0
        // included, takes the second pair.
        if (item.checkState == 1 || item.checkState == 2) {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_ffe5fbf4));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_ff0fb37c));
        } else {//红色
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_fffceae6));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_FFFF4C25));
        }
        TextView textViewYH = ((TextView) helper.findView(R.id.text_main_home_item_yh));
        // level is compared as a string, so only "1" and "2" set the label, its color and the
        // start-side icon. Any other value, null included, changes none of them.
        if ("1".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "重大隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_FFFF4C25);
            textViewYH.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
        } else if ("2".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "一般隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_ffffae4c);
            textViewYH.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
        }
        //处理 发现时间
        String findTime = item.findTime;
        // A null or empty findTime leaves the time text as it was. Any other value goes to the
        // seconds formatter, whatever its length.
        if (!TextUtils.isEmpty(findTime)) {
            helper.setText(R.id.my_text_pcsj, BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss(findTime, "YHZGXFAdapter findTime"));
        }
        helper.setText(R.id.my_text_pcr, item.dutyUserName);
        ((ImageView) helper.getView(R.id.image_shp_lxbc_icon)).setVisibility(View.GONE);
        helper.setText(R.id.text_shp_yhzgxf_zgr, item.name);
        helper.setText(R.id.text_shp_yhzgxf_zgsx, item.discription);
    }
}
