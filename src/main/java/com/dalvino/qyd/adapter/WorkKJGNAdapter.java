/*
 * Turns the logged-in user's permission entries into workbench shortcuts. Each entry's
 * resourceCode picks a top icon and a label on the row's single TextView.
 */
package com.dalvino.qyd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.my.LoginInfo;

import java.util.List;

public class WorkKJGNAdapter extends BaseQuickAdapter<LoginInfo.DataBean.PermissionsBean, BaseViewHolder> {

    public WorkKJGNAdapter(List<LoginInfo.DataBean.PermissionsBean> datas) {
        super(R.layout.work_yhpczl_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LoginInfo.DataBean.PermissionsBean item) {
        TextView textYhpc = baseViewHolder.findView(R.id.text_main_workbench_yhpc);
        String resourceCode = item.resourceCode;

        //根据资源名称自定义
        if (!TextUtils.isEmpty(resourceCode)) {
            // Only four codes are recognised, and each one sets an icon and a label together. Any
            // other code leaves the TextView as the layout or the previously bound item left it.
            switch (resourceCode) {
                case "appEngineering_hid_investigate":
                    // The icon goes in the second slot of the relative compound-drawable call,
                    // which places it above the text.
                    textYhpc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_workbench_fragmen_pcyh_icon, 0, 0);
                    textYhpc.setText("隐患排查");
                    break;
                case "appEngineering_hid_accept":
                    textYhpc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_workbench_fragmen_yhys_icon, 0, 0);
                    textYhpc.setText("隐患验收");
                    break;
                case "appEngineering_hid_library":
                    textYhpc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_workbench_fragmen_yhpcyj_icon, 0, 0);
                    textYhpc.setText("隐患排查依据");
                    break;
                case "appEngineering_hid_rectify":
                    textYhpc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_workbench_fragmen_yhzgxf_icon, 0, 0);
                    textYhpc.setText("隐患整改");
                    break;
            }
        }
    }
}
