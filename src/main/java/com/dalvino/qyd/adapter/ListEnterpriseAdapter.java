/*
 * Enterprise list with one default entry. mPosition marks the default row and starts at 0.
 * setPosition rebinds all rows, getHItem returns the default entry, and convert shows each row's
 * orgName together with either the default marker or the set-as-default control.
 */
package com.dalvino.qyd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.ListEnterprise;

import java.util.List;

public class ListEnterpriseAdapter extends BaseQuickAdapter<ListEnterprise.DataBean, BaseViewHolder> {
    private int mPosition = 0;


    public ListEnterpriseAdapter(List<ListEnterprise.DataBean> data) {
        super(R.layout.activity_listenterprise_item, data);
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    public ListEnterprise.DataBean getHItem() {
        return this.getItem(mPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ListEnterprise.DataBean Item) {
        baseViewHolder.setText(R.id.text_listenterprise_item_discription_item, Item.orgName);
        int p = baseViewHolder.getAdapterPosition();
        if (mPosition == p) {
            // Both views are set on every bind because holders are reused; the default row hides
            // the set control and shows the default marker.
            baseViewHolder.setGone(R.id.text_listenterprise_item_set_item, true);
            baseViewHolder.setVisible(R.id.text_listenterprise_item_default_item, true);
        } else {
            // Non-default rows get the reverse: the set control is shown and the default marker is
            // hidden.
            baseViewHolder.setVisible(R.id.text_listenterprise_item_set_item, true);

            baseViewHolder.setGone(R.id.text_listenterprise_item_default_item, true);

        }


    }
}
