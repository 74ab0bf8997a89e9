/*
 * Renders hazard task rows: a severity tag from level, the description, a name, a find time
 * formatted according to its length, the duty user and a state label. The state label's background
 * is recolored on every bind. Its shape drawable is reused, and the fill and text colors are the
 * same for every state.
 */
package com.dalvino.qyd.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.TaskList;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskList.DataBean.ListBean, BaseViewHolder> {

    public TaskListAdapter(List<TaskList.DataBean.ListBean> data) {
        super(R.layout.main_home_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskList.DataBean.ListBean item) {
        TextView textYh = helper.findView(R.id.text_main_home_item_yh);
        // Levels are compared as strings, with the constant on the left so a null level simply
        // matches neither branch. "1" marks a major hazard and "2" an ordinary one.
        if ("1".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "重大隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_FFFF4C25);
            textYh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_zdyhh_icon, 0, 0, 0);
        } else if ("2".equals(item.level)) {
            helper.setText(R.id.text_main_home_item_yh, "一般隐患");
            helper.setTextColorRes(R.id.text_main_home_item_yh, R.color.color_ffffae4c);
            textYh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.main_home_ybyh_icon, 0, 0, 0);
        }

        helper.setText(R.id.text_shp_yhzgxf_zgsx, item.discription);
        helper.setText(R.id.text_shp_yhzgxf_zgr, item.name);
        // A null findTime counts as length 0. 14 characters use the seconds formatter
        // and 12 the minutes formatter. Any other length leaves the time view unset.
        String findTime = item.findTime;
        int length = findTime == null ? 0 : findTime.length();
        if (length == 14) {
            // For 14 characters BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss is called on findTime.
            // The second argument is a tag string.
            helper.setText(R.id.my_text_pcsj, BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss(findTime, "YHZGXFAdapter findTime"));
        } else if (length == 12) {
            // For 12 characters the same text is passed to the minutes-precision formatter
            // instead.
            helper.setText(R.id.my_text_pcsj, BackUtils.strFormatDate_yy_MM_dd_HH_mm(findTime, "YHZGXFAdapter findTime"));
        }

        helper.setText(R.id.my_text_pcr, item.dutyUserName);

        helper.setText(R.id.text_main_home_item_zt, item.stateName);

        ImageView imageIcon = helper.getView(R.id.image_shp_lxbc_icon);
        // This layout shares the thumbnail view id with the submission list, but task rows never
        // show an image, so it is hidden every time.
        imageIcon.setVisibility(View.GONE);

        TextView textViewState = helper.getView(R.id.text_main_home_item_zt);
        // The cast requires the label's background to be a GradientDrawable, such as a shape
        // resource, or it throws ClassCastException. Setting its fill color keeps the rounded
        // shape and replaces only the color.
        GradientDrawable myGrad = (GradientDrawable) textViewState.getBackground();
        myGrad.setColor(ContextCompat.getColor(getContext(), R.color.color_fffceae6));
        textViewState.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_FFFF4C25));
    }
}
