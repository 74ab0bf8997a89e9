/*
 * Shows each StandImgListBean of a TwoMainCarBean row by its url in the shared photo grid, leaving
 * views and loading to PhotoGridAdapter.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;

import com.garsalix.drivertransport.bean.TwoMainCarBean;

import java.util.List;

public class StandImgAdapter extends PhotoGridAdapter<TwoMainCarBean.RowsBean.StandImgListBean> {

    public StandImgAdapter(Context context, List<TwoMainCarBean.RowsBean.StandImgListBean> list) {
        super(context, list);
    }

    @Override
    protected String urlOf(TwoMainCarBean.RowsBean.StandImgListBean item) {
        return item.getUrl();
    }
}
