/*
 * Shows the getNextAdName value of each StrationCityBean.DataBean.NextListBean in the tv_company
 * view of one CommonAdapter row.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.StrationCityBean;

import java.util.List;

public class StrationCityApt extends CommonAdapter<StrationCityBean.DataBean.NextListBean> {
    private Context context;
    private final List<StrationCityBean.DataBean.NextListBean> mList;
    private int index = -1;

    /**
     * Keeps a reference to the list handed to the base class so rows can be read back by position.
     */
    public StrationCityApt(Context context, List<StrationCityBean.DataBean.NextListBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, StrationCityBean.DataBean.NextListBean t, final int position) {
        final TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        // Text comes from mList at position rather than from t, so position must index into that
        // list; a null name reaches setText unchanged.
        tv_company.setText(mList.get(position).getNextAdName());
    }

}
