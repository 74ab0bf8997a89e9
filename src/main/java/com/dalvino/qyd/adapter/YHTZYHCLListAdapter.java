/*
 * Shows each HidrectifyInfo record as one step of a vertical timeline in
 * activity_yhtz_cl_item_layout, with the creator name, the formatted time and a label chosen by
 * type. The row's adapter position decides which connector lines around the marker are visible and
 * which background the marker view gets.
 */
package com.dalvino.qyd.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

public class YHTZYHCLListAdapter extends BaseQuickAdapter< HidrectifyInfo.DataBean.RecordListBean, BaseViewHolder> {

    public YHTZYHCLListAdapter(List<HidrectifyInfo.DataBean.RecordListBean> recordListBeans) {
        super(R.layout.activity_yhtz_cl_item_layout, recordListBeans);
    }

    @Override
    protected void convert (BaseViewHolder helper, HidrectifyInfo.DataBean.RecordListBean item) {
        ImageView imageViewYhlc = ((ImageView) helper.getView(R.id.image_yhtz_cl_mz));
        int layoutposition=helper.getLayoutPosition();
        // The defaults are restored on every bind, before the end-row cases run. A reused holder
        // may still carry a hidden line or the end background from a row it showed earlier.
        helper.setBackgroundResource(R.id.view_y_2, R.drawable.yhtz_cl_2);
        helper.setVisible(R.id.view_line_1,true);
        helper.setVisible(R.id.view_line_3,true);

        // With three records, row 0 hides view_line_1, row 1 keeps both lines, and row 2 hides
        // view_line_3 and takes yhtz_cl_1. A single record meets both cases at position 0.
        if (layoutposition==0){
            helper.setVisible(R.id.view_line_1,false);
            if (layoutposition==(getItemCount()-1)) {//最后一个
                helper.setVisible(R.id.view_line_3,false);
                helper.setBackgroundResource(R.id.view_y_2, R.drawable.yhtz_cl_1);
            }
        }else if (layoutposition==(getItemCount()-1)){//最后一个
            helper.setVisible(R.id.view_line_3,false);
            helper.setBackgroundResource(R.id.view_y_2, R.drawable.yhtz_cl_1);
        }


        helper.setText(R.id.text_yhtz_cl_mz, item.createUserName);
        // A null or empty time skips the formatter and leaves the time text unchanged.
        if (!TextUtils.isEmpty(item.time)){
            helper.setText(R.id.text_yhtz_cl_sj, BackUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(item.time, "YHTZYHCLListAdapter"));
        }
        // Types 0 to 4 each pick one fixed label. Any other type sets no label.
        if (item.type == 0) {
            helper.setText(R.id.text_yhtz_cl_yhdj,"首次报备（隐患登记）");
        } else if (item.type == 1) {
            helper.setText(R.id.text_yhtz_cl_yhdj,"下发整改");
        } else if (item.type == 2) {
            helper.setText(R.id.text_yhtz_cl_yhdj,"隐患整改");
        } else if (item.type == 3) {
            helper.setText(R.id.text_yhtz_cl_yhdj,"整改验收");
        } else if (item.type == 4) {
            helper.setText(R.id.text_yhtz_cl_yhdj,"下发验收");
        }
    }
}
