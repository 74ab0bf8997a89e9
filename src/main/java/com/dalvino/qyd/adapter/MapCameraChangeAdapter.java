/*
 * Lists nearby places for choosing a map point and shows each place's title, distance and address.
 * mPosition starts at -1, which matches no row, so nothing is checked until setmPosition marks a
 * row and triggers a full rebind.
 */
package com.dalvino.qyd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.map.Pois;

import java.util.List;

/**地图选点  item适配器
 *
 */
public class MapCameraChangeAdapter extends BaseQuickAdapter<Pois, BaseViewHolder> {
    private int mPosition = -1;


    public MapCameraChangeAdapter(List<Pois> dataList) {
        super(R.layout.map_camera_change_layout, dataList);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Pois item) {
        TextView textView = (TextView) helper.getView(R.id.text_map_title);
        TextView textView1 = (TextView) helper.getView(R.id.text_distance);
        TextView textView2 = (TextView) helper.getView(R.id.text_address);
        ImageView imageView = (ImageView) helper.getView(R.id.map_done);
        textView.setText(item.title);
        // Shows the distance with a 米 suffix, for example 350 becomes "350米". Zero or negative
        // values leave the field empty.
        if (item._distance > 0) {
            textView1.setText(item._distance+"米");
        } else {
            textView1.setText("");
        }
        textView2.setText(item.address);
        // Unlike the other adapters here, this compares against the layout position.
        int p = helper.getLayoutPosition();
        if (mPosition == p) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so unchecked rows keep the same layout as
            // the checked one.
            imageView.setVisibility(View.INVISIBLE);
        }
    }


}
