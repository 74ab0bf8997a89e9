package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGridViewrecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<SpecifiedPhotoBean.RowsBean> list;

    public MyGridViewrecordAdapter(Context context, List<SpecifiedPhotoBean.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.img_grid_item, null);
        }
        ImageView img = convertView.findViewById(R.id.img_grid_item);
        String url = list.get(position).getUrl();
        if (url != null && !url.isEmpty()) {
            Picasso.with(context).load(url).placeholder(R.mipmap.nophoto).into(img);
        } else {
            img.setImageResource(R.mipmap.nophoto);
        }
        return convertView;
    }
}
