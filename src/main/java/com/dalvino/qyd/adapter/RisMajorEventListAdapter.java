/*
 * Fills each major risk event row with its name, its report time and a review-state label. The
 * state decides whether the bottom area of the row is shown. Every row first hides that area, and
 * only the pending-review state shows it again.
 */
package com.dalvino.qyd.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.QueryRisMajorEventList;
import com.dalvino.qyd.util.base.BaseTimeUtils;

import java.util.Date;
import java.util.List;

public class RisMajorEventListAdapter extends BaseQuickAdapter<QueryRisMajorEventList.DataBean.ListBean, BaseViewHolder> {

    public RisMajorEventListAdapter(List<QueryRisMajorEventList.DataBean.ListBean> data) {
        super(R.layout.activity_fxsh_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryRisMajorEventList.DataBean.ListBean item) {
        helper.setText(R.id.text_shp_yhzgxf_name, item.eventName);

        // 上报时间为毫秒时间戳
        long reportTime = !TextUtils.isEmpty(item.reportTime) ? Long.parseLong(item.reportTime) : 0;
        helper.setText(R.id.text_shp_yhzgxf_zgsx, BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(reportTime)));

        // The row is hidden here before the switch because recycled holders may still show it from
        // an earlier item. Only state 1 turns it back on.
        helper.setGone(R.id.linear_bottom_bg, true);
        if (!TextUtils.isEmpty(item.reportState)) {
            // reportState is numeric text. Code 1 means pending review, code 2 means reviewed, and
            // any other number clears the label.
            int dealCount = Integer.parseInt(item.reportState);
            switch (dealCount) {
                case 1:
                    helper.setVisible(R.id.linear_bottom_bg, true);
                    helper.setText(R.id.text_main_home_item_zt, "待审核");
                    break;
                case 2:
                    helper.setText(R.id.text_main_home_item_zt, "已审核");
                    break;
                default:
                    helper.setText(R.id.text_main_home_item_zt, "");
                    break;
            }
        } else {
            helper.setText(R.id.text_main_home_item_zt, "");
        }

    }
}
