/*
 * Fills each row's text view with the dname of the company dictionary entry at that position. It
 * reads from the list given to the constructor and adds no listeners.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CompanyDictBean;

import java.util.List;

public class ChoiceCompayApt extends CommonAdapter<CompanyDictBean.RowsBean> {

    private final List<CompanyDictBean.RowsBean> mList;

    private Context context;
    private int index = -1;

    public ChoiceCompayApt(Context context, List<CompanyDictBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        // A separate reference to the list is kept so convert can read the label by position.
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CompanyDictBean.RowsBean item, int position) {

        TextView tv_company = holder.getView(R.id.tv_company);
        tv_company.setText(mList.get(position).getDname());


    }
}
