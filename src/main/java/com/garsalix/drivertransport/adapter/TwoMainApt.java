/*
 * Binds one maintenance record per CommonAdapter row. It shows the maintenance date, next
 * maintenance date, org name, qualification number and total mileage. It also fills two image
 * grids, one built from the maintenance image list and one from the standard image list. Missing
 * values become empty text, and a grid is hidden when its list is null or empty.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.TwoMainCarBean;
import com.garsalix.drivertransport.view.ShowGridView;

import java.util.ArrayList;
import java.util.List;

public class TwoMainApt extends CommonAdapter<TwoMainCarBean.RowsBean> {
    private Context context;
    private final List<TwoMainCarBean.RowsBean> mList;
    private String begin,end;

    public TwoMainApt(Context context, List<TwoMainCarBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    /**
     * Builds fresh image lists on each bind, so every grid adapter gets its own list and no rows
     * share one.
     */
    @Override
    public void convert(ViewHolder holder, TwoMainCarBean.RowsBean t, final int position) {
        TwoMainCarBean.RowsBean rowsBean = mList.get(position);
        ArrayList<TwoMainCarBean.RowsBean.MaintImgListBean> list = new ArrayList<TwoMainCarBean.RowsBean.MaintImgListBean>();
        ArrayList<TwoMainCarBean.RowsBean.StandImgListBean> list1 = new ArrayList<TwoMainCarBean.RowsBean.StandImgListBean>();
        final TextView tv_two_maintennance2 = (TextView) holder.getView(R.id.tv_two_maintennance2);
        final TextView tv_two_maintennance = (TextView) holder.getView(R.id.tv_two_maintennance);
        final TextView tv_two_maintennance11 = (TextView) holder.getView(R.id.tv_two_maintennance11);
        final TextView tv_two_maintennance12 = (TextView) holder.getView(R.id.tv_two_maintennance12);
        final TextView tv_two_maintennance7 = (TextView) holder.getView(R.id.tv_two_maintennance7);
        ShowGridView gvParent = (ShowGridView) holder.getView(R.id.gv_parent);
        ShowGridView gvParent1 = (ShowGridView) holder.getView(R.id.gv_parent1);

        // All fields are read from mList by position; rowsBean points to the same element and is
        // used for the image-list checks.
        final String maintDate = mList.get(position).getMaintDate();
        final String nextMaintDate = mList.get(position).getNextMaintDate();
        final String mOrgName = mList.get(position).getMOrgName();
        final String qualNo = mList.get(position).getQualNo();
        float totalMile = mList.get(position).getTotalMile();

        // Each null string becomes empty text, so the view shows nothing for that field.
        if (maintDate==null){
            tv_two_maintennance2.setText("");
        }else {
            tv_two_maintennance2.setText(maintDate);
        }
        if (nextMaintDate==null){
            tv_two_maintennance7.setText("");
        }else {
            tv_two_maintennance7.setText(nextMaintDate);
        }
        if (mOrgName==null){
            tv_two_maintennance11.setText("");
        }else {
            tv_two_maintennance11.setText(mOrgName);
        }
        if (qualNo==null){
            tv_two_maintennance12.setText("");
        }else {
            tv_two_maintennance12.setText(qualNo);
        }
        // Zero mileage shows as empty text rather than "0km".
        if (totalMile==0){
            tv_two_maintennance.setText("");
        }else {
            // Math.round on a float gives an int, so 12345.6 becomes "12346km".
            tv_two_maintennance.setText(Math.round(totalMile)+"km");
        }
        // The grid is hidden when there are no images, so an empty grid takes no space in the row.
        if (rowsBean.getMaintImgList() == null || rowsBean.getMaintImgList().size() == 0) {
            gvParent.setVisibility(View.GONE);

        } else {
            gvParent.setVisibility(View.VISIBLE);
            list.clear();
            // Copies the record's maintenance images into this bind's own list before a new
            // MaintImgAdapter is attached to the grid.
            list.addAll(mList.get(position).getMaintImgList());
            gvParent.setAdapter(new MaintImgAdapter(context, list));
        }
        // The standard-image grid follows the same rule: it is gone when its list is null or
        // empty.
        if (rowsBean.getStandImgList() == null || rowsBean.getStandImgList().size() == 0) {
            gvParent1.setVisibility(View.GONE);

        } else {
            gvParent1.setVisibility(View.VISIBLE);
            list1.clear();
            list1.addAll(mList.get(position).getStandImgList());
            // A new StandImgAdapter is set on every bind, replacing any adapter left on a recycled
            // view.
            gvParent1.setAdapter(new StandImgAdapter(context, list1));
        }
    }
}
