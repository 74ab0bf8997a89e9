/*
 * Shows the user name and department name of each SectionInspectionUseBean.RowsBean in two
 * TextViews of a CommonAdapter row.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.SectionInspectionUseBean;

import java.util.List;

public class SubAddUserApt extends CommonAdapter<SectionInspectionUseBean.RowsBean> {
    private Context context;
    private final List<SectionInspectionUseBean.RowsBean> mList;

    /**
     * The list kept here is the one the base class receives, so convert can read rows by position.
     */
    public SubAddUserApt(Context context, List<SectionInspectionUseBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, SectionInspectionUseBean.RowsBean t, final int position) {
        final TextView tv_name2 = (TextView) holder.getView(R.id.tv_name2);//name
        final TextView tv_name3 = (TextView) holder.getView(R.id.tv_name3);
        // Both values are read from mList by position rather than from t.
        final String deptName = mList.get(position).getDeptName();
        final String userName = mList.get(position).getUserName();
        // A null user name becomes empty text, so the view shows nothing for that row.
        if (userName==null){
            tv_name2.setText("");

        }else {
            tv_name2.setText(userName);
        }
        // A null department gets the same treatment and shows as empty text.
        if (deptName==null){
            tv_name3.setText("");
        }else {
            tv_name3.setText(deptName);
        }


    }

}
