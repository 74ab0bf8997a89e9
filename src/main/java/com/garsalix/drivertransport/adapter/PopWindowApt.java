/*
 * Each popup row shows getOrgName of one CurUserOrgBean from the login data in tv_company;
 * CommonAdapter creates the row from the given layoutId and calls convert for each position.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.LoginUserBean;

import java.util.List;

public class PopWindowApt extends CommonAdapter<LoginUserBean.DataBean.CurUserOrgBean> {
    public PopWindowApt(Context context, List<LoginUserBean.DataBean.CurUserOrgBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, LoginUserBean.DataBean.CurUserOrgBean item, int position) {
        TextView textView = holder.getView(R.id.tv_company);
        textView.setText(item.getOrgName());
    }
}
