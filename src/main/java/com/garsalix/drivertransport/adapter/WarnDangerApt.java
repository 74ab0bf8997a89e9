/*
 * Shows the loophole text and liNo count of each WarningDangerBean.RowsBean in two TextViews per
 * CommonAdapter row. It shows the same fields as SubWarnDangerApt, but through the CommonAdapter
 * base with a list given at construction.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.WarningDangerBean;

import java.util.List;

public class WarnDangerApt extends CommonAdapter<WarningDangerBean.RowsBean> {
    private Context context;
    private final List<WarningDangerBean.RowsBean> mList;

    /**
     * Keeps the list handed to the base class so convert can read rows by position.
     */
    public WarnDangerApt(Context context, List<WarningDangerBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, WarningDangerBean.RowsBean t, final int position) {
        final TextView tv_warn=(TextView) holder.getView(R.id.tv_warn);//隐患项点
        final TextView tv_warn1=(TextView) holder.getView(R.id.tv_warn1);//隐患数
        // Values come from mList at position, not from t.
        final String loopholeItem = mList.get(position).getLoopholeItem();//隐患项点
        final int liNo = mList.get(position).getLiNo();

        tv_warn.setText(loopholeItem);
        // Concatenating with "" turns the int into a String, so setText shows the number;
        // setText(int) would look it up as a string resource id. A count of 7 appears as "7".
        tv_warn1.setText(liNo+"");
    }
}
