/*
 * Lists address search results (Pois) with a title, a distance in metres and an address. It marks
 * at most one row as chosen with a check icon. The chosen index lives in mPosition, and
 * setmPosition rebinds every row so the old mark clears and the new one appears.
 */
package com.dalvino.qyd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.map.Pois;

import java.util.List;

/**
 * 搜索地址adapter
 */
public class SearchChangeAdapter extends BaseQuickAdapter<Pois, BaseViewHolder> {
    /**
     * Holds the layout position of the selected row. -1 matches no row, so nothing is marked until
     * setmPosition is called.
     */
    private int mPosition = -1;

    public SearchChangeAdapter(List<Pois> datas) {
        super(R.layout.map_camera_change_layout, datas);
    }

    public void setmPosition(int position) {
        mPosition = position;
        // A full refresh is used because the previously selected row also has to be redrawn to
        // hide its check icon.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pois entity) {

        TextView title = baseViewHolder.getView(R.id.text_map_title);
        TextView distance = baseViewHolder.getView(R.id.text_distance);
        TextView address = baseViewHolder.getView(R.id.text_address);
        ImageView done = baseViewHolder.getView(R.id.map_done);

        title.setText(entity.title);
        // Distance is in metres and shown only when it is positive. A zero or negative distance
        // clears the view.
        if (entity._distance > 0) {
            distance.setText(entity._distance + "米");
        } else {
            distance.setText("");
        }
        address.setText(entity.address);


        // The layout position is compared with mPosition. INVISIBLE instead of GONE keeps the
        // icon's space, so row text does not shift when selection changes.
        int position = baseViewHolder.getLayoutPosition();
        if (mPosition == position) {
            done.setVisibility(View.VISIBLE);
        } else {
            done.setVisibility(View.INVISIBLE);
        }
    }
}
