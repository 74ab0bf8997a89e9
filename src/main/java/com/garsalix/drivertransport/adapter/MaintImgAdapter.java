/*
 * Shows each MaintImgListBean of a TwoMainCarBean row by its url in the shared grid;
 * PhotoGridAdapter does the views, loading and placeholder.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;

import com.garsalix.drivertransport.bean.TwoMainCarBean;

import java.util.List;

public class MaintImgAdapter extends PhotoGridAdapter<TwoMainCarBean.RowsBean.MaintImgListBean> {

    public MaintImgAdapter(Context context, List<TwoMainCarBean.RowsBean.MaintImgListBean> list) {
        super(context, list);
    }

    @Override
    protected String urlOf(TwoMainCarBean.RowsBean.MaintImgListBean item) {
        return item.getUrl();
    }
}
