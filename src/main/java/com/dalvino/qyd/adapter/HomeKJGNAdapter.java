/*
 * Builds the home quick-function grid from the user's permission entries. Each entry's
 * resourceCode chooses a top icon and a label for a single TextView cell.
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

public class HomeKJGNAdapter extends BaseQuickAdapter<LoginInfo.DataBean.PermissionsBean, BaseViewHolder> {
    public HomeKJGNAdapter(List<LoginInfo.DataBean.PermissionsBean> dataList) {
        super(R.layout.home_kjgn_item_layout, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LoginInfo.DataBean.PermissionsBean item) {
        TextView textView = baseViewHolder.findView(R.id.text_main_home_fragment_yhssp);
        String code = item.resourceCode;
        // Only these four permission codes get an icon and a label. Null, empty or unknown codes
        // leave the view blank.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        textView.setText("");
        // Needed because a switch on a null String throws NullPointerException.
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "appEngineering_hid_record":
                    // A drawable in the top slot places the icon above the label text.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_home_hzssp_icon, 0, 0);
                    textView.setText("录入隐患");
                    break;
                case "appEngineering_hid_checked":
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_home_pcrw_icon, 0, 0);
                    textView.setText("待排查任务");
                    break;
                case "appEngineering_hid_book":
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_home_yhtz_icon, 0, 0);
                    textView.setText("隐患台账");
                    break;
                case "appEngineering_hid_library":
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.main_home_bzk_icon, 0, 0);
                    textView.setText("隐患排查依据");
                    break;
            }
        }
    }
}
