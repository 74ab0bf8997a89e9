/*
 * Binds one AppModule row per cell: the name into tv_main and the icon into img_main through
 * Picasso with nophoto as placeholder. Because cells are reused, a row without an icon url cancels
 * any pending load for that ImageView and clears it, so an earlier row's icon cannot appear.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.AppModule;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the second-level (moduleType 2) modules: icon and name.
 */
public class MaintSecondAdapter extends CommonAdapter<AppModule.RowsBean> {
    public MaintSecondAdapter(Context context, List<AppModule.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AppModule.RowsBean item, int position) {
        ImageView mImg = holder.getView(R.id.img_main);
        TextView mText = holder.getView(R.id.tv_main);
        mText.setText(item.getModuleName());
        // Only null skips loading; an empty string still goes to Picasso.
        if (item.getIconUrl() != null) {
            Picasso.with(mContext).load(Uri.parse(item.getIconUrl())).placeholder(R.mipmap.nophoto).into(mImg);
        } else {
            Picasso.with(mContext).cancelRequest(mImg);
            mImg.setImageDrawable(null);
        }
    }
}
