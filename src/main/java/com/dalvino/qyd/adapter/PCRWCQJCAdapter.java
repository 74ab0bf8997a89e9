/*
 * Binds each inspection check item to a list row: a colored status label derived from
 * taskPointState, the item's content text, and a two-digit sequence number built from the row
 * position by getP.
 */
package com.dalvino.qyd.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.PointPage;

import java.util.List;

/**
 * 排查任务检查项
 */
public class PCRWCQJCAdapter extends BaseQuickAdapter<PointPage.DataBean.ListBean, BaseViewHolder> {

    public PCRWCQJCAdapter(List<PointPage.DataBean.ListBean> data) {
        super(R.layout.activity_pcrw_cqjc_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointPage.DataBean.ListBean item) {
        // An empty or null state counts as not yet inspected, and so does any value other than "1"
        // or "2". Only those two codes get the pass (green) or fail (red) label.
        if (TextUtils.isEmpty(item.taskPointState)) {
            helper.setText(R.id.text_pcrw_cqjc_item_item, "未排查");
            helper.setTextColorRes(R.id.text_pcrw_cqjc_item_item, R.color.color_ffffae4c);
        } else {
            if (item.taskPointState.equals("1")) {
                helper.setText(R.id.text_pcrw_cqjc_item_item, "合格");
                helper.setTextColorRes(R.id.text_pcrw_cqjc_item_item, R.color.color_ff0fb37c);
            } else if (item.taskPointState.equals("2")) {
                helper.setText(R.id.text_pcrw_cqjc_item_item, "不合格");
                helper.setTextColorRes(R.id.text_pcrw_cqjc_item_item, R.color.color_FFFF4C25);
            } else {
                helper.setText(R.id.text_pcrw_cqjc_item_item, "未排查");
                helper.setTextColorRes(R.id.text_pcrw_cqjc_item_item, R.color.color_ffffae4c);
            }
        }
        helper.setText(R.id.text_pcrw_cqjc_discription_item, item.content);

        // The adapter position is zero-based, so one is added for display. The first row shows
        // "01".
        int no = helper.getPosition() + 1;
        helper.setText(R.id.text_pcrw_cqjc_no_item, getP(no));
    }

    /**
     * Pads numbers below ten with a leading zero, so 7 becomes "07". Numbers of ten or more are
     * returned as plain text, so 12 stays "12".
     */
    public String getP(int no) {
        if (no < 10) {
            return "0" + no;
        } else {
            return "" + no;
        }
    }
}
