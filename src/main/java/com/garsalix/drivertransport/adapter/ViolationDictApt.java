/*
 * Shows the getDname value of each ViolationDictBean.RowsBean in the tv_company view of a
 * CommonAdapter row.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.ViolationDictBean;

import java.util.List;

public class ViolationDictApt extends CommonAdapter<ViolationDictBean.RowsBean> {
    private Context context;
    private final List<ViolationDictBean.RowsBean> mList;
    private int index = -1;

    /**
     * Keeps a reference to the same list given to the base class so convert can index it by
     * position.
     */
    public ViolationDictApt(Context context, List<ViolationDictBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, ViolationDictBean.RowsBean t, final int position) {
        final TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        // Reads from mList at position instead of from t, so position must be a valid index into
        // that list; a null dname is passed to setText unchanged.
        tv_company.setText(mList.get(position).getDname());
    }

}
