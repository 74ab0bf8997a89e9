/*
 * Binds each WarningSecondDangerBean.RowsBean into a RecyclerView row with the same layout as the
 * loophole list. It shows the row's org name and its liNo count through ListBaseAdapter.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.WarningSecondDangerBean;

public class SubWarnSecondDangerApt extends ListBaseAdapter<WarningSecondDangerBean.RowsBean>{
    protected Context context = null;

    public SubWarnSecondDangerApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.warndanger_item_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TextView tv_warn= holder.getView(R.id.tv_warn);
        final TextView tv_warn1= holder.getView(R.id.tv_warn1);

        // The value shown in tv_warn is the org name, even though it is stored in a variable
        // called loopholeItem.
        final String loopholeItem = getDataList().get(position).getOrgName();
        final int liNo = getDataList().get(position).getLiNo();

        tv_warn.setText(loopholeItem);
        // Concatenation with "" makes this a String, so setText shows the number rather than
        // looking up a resource id; 3 appears as "3".
        tv_warn1.setText(liNo+"");

    }
}
