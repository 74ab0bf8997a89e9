/*
 * Single-selection list of inspection points. mPosition holds the selected row and starts at 0, so
 * the first row is selected by default. setPosition rebinds every row so that only the selected
 * row shows the highlighted icon, and getHItem returns the data at that index.
 */
package com.dalvino.qyd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.HidInspData;

import java.util.List;

public class HidInspPointAdapter extends BaseQuickAdapter<HidInspData, BaseViewHolder> {
    private int mPosition = 0;


    public HidInspPointAdapter(List<HidInspData> data) {
        super(R.layout.hid_insp_point_table_item, data);
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    public HidInspData getHItem() {
        // Expects the list to contain index mPosition, so the item exists only while at least
        // mPosition + 1 items are loaded.
        return this.getItem(mPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HidInspData Item) {
        baseViewHolder.setText(R.id.text_phid_insp_point_name_item, Item.inspObjName);
        baseViewHolder.setText(R.id.text_phid_insp_point_discription_item, Item.discription);
        int p = baseViewHolder.getAdapterPosition();
        // Every row is rebound to one of the two icons, so a reused holder never keeps the old
        // selection icon.
        if (mPosition == p) {
            baseViewHolder.setImageResource(R.id.image_phid_insp_point_name_item, R.mipmap.shp_6_icon);
        } else {
            baseViewHolder.setImageResource(R.id.image_phid_insp_point_name_item, R.mipmap.shp_5_icon);
        }


    }
}
