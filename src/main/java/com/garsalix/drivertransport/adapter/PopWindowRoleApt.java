/*
 * Shows each RoleNameBean's name in tv_company, the view id PopWindowApt also fills, so one row
 * layout can serve both lists.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.RoleNameBean;

import java.util.List;

public class PopWindowRoleApt extends CommonAdapter<RoleNameBean> {
    public PopWindowRoleApt(Context context, List<RoleNameBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RoleNameBean item, int position) {
        TextView textView = holder.getView(R.id.tv_company);
        textView.setText(item.getName());
    }
}
