/*
 * Subclasses supply only urlOf. getView reuses a recycled cell when one is passed, inflating
 * img_grid_item otherwise, and either starts a Picasso load with the nophoto placeholder or sets
 * that image directly; a null list gives zero cells and ids are positions.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garsalix.drivertransport.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/** A grid of photos loaded from each item's url, for the photo lists of the module's beans. */
public abstract class PhotoGridAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;

    protected PhotoGridAdapter(Context context, List<T> list) {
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
        String url = urlOf(list.get(position));
        if (url != null && !url.isEmpty()) {
            // Picasso shows the placeholder at once and drops an earlier request for the same
            // ImageView, so a reused cell does not keep the old photo.
            Picasso.with(context).load(url).placeholder(R.mipmap.nophoto).into(img);
        } else {
            // A null or empty url skips Picasso entirely.
            img.setImageResource(R.mipmap.nophoto);
        }
        return convertView;
    }

    protected abstract String urlOf(T item);
}
