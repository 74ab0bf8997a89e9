/*
 * Puts the url of each PhotoListBean from a LearnRecordBean row into the shared photo grid;
 * loading and placeholders come from PhotoGridAdapter.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;

import com.garsalix.drivertransport.bean.LearnRecordBean;

import java.util.List;

public class MyGridViewAdapter extends PhotoGridAdapter<LearnRecordBean.RowsBean.PhotoListBean> {

    public MyGridViewAdapter(Context context, List<LearnRecordBean.RowsBean.PhotoListBean> list) {
        super(context, list);
    }

    @Override
    protected String urlOf(LearnRecordBean.RowsBean.PhotoListBean item) {
        return item.getUrl();
    }
}
