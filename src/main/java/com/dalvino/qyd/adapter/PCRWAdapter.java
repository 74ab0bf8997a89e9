/*
 * Inspection task list rows that show the plan name, the total point count and the checked point
 * count in three text views.
 */
package com.dalvino.qyd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.HidTask;

import java.util.List;

public class PCRWAdapter extends BaseQuickAdapter<HidTask.DataBean.ListBean, BaseViewHolder> {
    public PCRWAdapter(List<HidTask.DataBean.ListBean> list) {
        super(R.layout.pcrw_list_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HidTask.DataBean.ListBean item) {

        helper.setText(R.id.text_pcrw_item_cxzj, item.planName);
        helper.setText(R.id.text_pcrw_item_rwts, item.totalPointNum);
        helper.setText(R.id.text_pcrw_item_ywcrw, item.checkedPointNum);
    }
}
