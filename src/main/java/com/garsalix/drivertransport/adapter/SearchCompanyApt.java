/*
 * Shows the org name of each SeachHoleCompanyBean.RowsBean in one TextView per row of a
 * CommonAdapter list.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.SeachHoleCompanyBean;

import java.util.List;

public class SearchCompanyApt extends CommonAdapter<SeachHoleCompanyBean.RowsBean> {
    private Context context;
    private final List<SeachHoleCompanyBean.RowsBean> mList;
    private int index = -1;

    /**
     * Keeps the list passed to the base class so convert can look rows up by position.
     */
    public SearchCompanyApt(Context context, List<SeachHoleCompanyBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, SeachHoleCompanyBean.RowsBean t, final int position) {
        final TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        // Takes the name from mList at position rather than from t, so position must index into
        // the constructor's list; a null org name is passed to setText as is.
        tv_company.setText(mList.get(position).getOrgName());
    }

}
