/*
 * Grid of SpecifiedPhotoBean rows: urlOf returns each row's url, and PhotoGridAdapter turns it
 * into an image or the nophoto placeholder.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;

import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;

import java.util.List;

public class MyGridViewrecordAdapter extends PhotoGridAdapter<SpecifiedPhotoBean.RowsBean> {

    public MyGridViewrecordAdapter(Context context, List<SpecifiedPhotoBean.RowsBean> list) {
        super(context, list);
    }

    @Override
    protected String urlOf(SpecifiedPhotoBean.RowsBean item) {
        return item.getUrl();
    }
}
