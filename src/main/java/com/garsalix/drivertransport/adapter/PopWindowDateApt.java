/*
 * One popup row per CheckDateBean row, with its setYm text in tv_date; CommonAdapter inflates the
 * row from layoutId and calls convert for each position.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CheckDateBean;

import java.util.List;

public class PopWindowDateApt extends CommonAdapter<CheckDateBean.RowsBean> {
    public PopWindowDateApt(Context context, List<CheckDateBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CheckDateBean.RowsBean item, int position) {
        TextView textView = holder.getView(R.id.tv_date);
        textView.setText(item.getSetYm());
    }
}
