/*
 * Lists SexBean entries, putting each entry's getSex text into the tv_sex view of its row.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.SexBean;

import java.util.List;

public class SexApt extends CommonAdapter<SexBean> {
    private Context context;
    private List<SexBean> mList;
    /**
     * Stores the same list the base class receives, so convert can index it.
     */
    public SexApt(Context context, List<SexBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, SexBean t, int position) {
        final TextView tv_sex = (TextView) holder.getView(R.id.tv_sex);
        // The entry is read from mList by position, not from t.
        tv_sex.setText(mList.get(position).getSex());

    }

}
