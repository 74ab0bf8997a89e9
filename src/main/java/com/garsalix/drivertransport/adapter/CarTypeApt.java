/*
 * Labels each row's radio button with the ft name of the vehicle-org-type entry at that position
 * in the list given to the constructor. It adds no listeners or selection handling.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.VehicleOrgTypeBean;

import java.util.List;

public class CarTypeApt extends CommonAdapter<VehicleOrgTypeBean.RowsBean> {

    private final List<VehicleOrgTypeBean.RowsBean> mList;

    private Context context;
    private int index = -1;
    private RadioButton tv_cartype;

    public CarTypeApt(Context context, List<VehicleOrgTypeBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, VehicleOrgTypeBean.RowsBean item, int position) {

       // The field is reassigned on every bind, so it holds the button of the row bound last.
       tv_cartype = holder.getView(R.id.tv_car);
        tv_cartype.setText(mList.get(position).getFtName());

    }
}
