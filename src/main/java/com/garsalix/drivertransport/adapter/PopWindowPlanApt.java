/*
 * Lists plans in a popup: each SpecifiedLearningBusinessBean row puts getPlanName into tv_date,
 * the same view id the date popup uses, so a layout with tv_date serves both.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.SpecifiedLearningBusinessBean;

import java.util.List;

public class PopWindowPlanApt extends CommonAdapter<SpecifiedLearningBusinessBean.RowsBean> {
    public PopWindowPlanApt(Context context, List<SpecifiedLearningBusinessBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SpecifiedLearningBusinessBean.RowsBean item, int position) {
        TextView textView = holder.getView(R.id.tv_date);
        textView.setText(item.getPlanName());
    }
}
