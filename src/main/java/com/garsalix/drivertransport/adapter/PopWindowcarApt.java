/*
 * Fills each row of a CommonAdapter list with the plate number of one CarBean.RowsBean, taken by
 * position from the list given to the constructor.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CarBean;

import java.util.List;

public class PopWindowcarApt extends CommonAdapter<CarBean.RowsBean> {
    private Context context;
    private List<CarBean.RowsBean> mList;
    /**
     * Keeps its own reference to the list it hands to the base class, so convert can index rows by
     * position.
     */
    public PopWindowcarApt(Context context, List<CarBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean t, int position) {
        final TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        // Reads the row from mList rather than from t, so position must be a valid index into that
        // list.
        tv_company.setText(mList.get(position).getPlateNo());
    }

}
