/*
 * Lists vehicles as radio buttons that allow a single choice. Checking one writes its vid and
 * plateNo into the "MessageEvent11" SharedPreferences file and records its position in index. It
 * then redraws every row, so only the row at index is shown checked with the pressed drawable and
 * white text.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CarBean;

import java.util.List;

public class SubCarApt extends CommonAdapter<CarBean.RowsBean> {
    private Context context;
    private final List<CarBean.RowsBean> mList;
    /**
     * Position of the chosen row; -1 means nothing is chosen, so every row draws unchecked until
     * the first tap.
     */
    private int index = -1;

    public SubCarApt(Context context, List<CarBean.RowsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean t, final int position) {
        final RadioButton tv_car = (RadioButton) holder.getView(R.id.tv_car);
        tv_car.setText(mList.get(position).getPlateNo());
        // The listener is replaced before the checked state is set, so on a recycled view any
        // callback refers to this row's position and not an earlier one.
        tv_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing; only a newly checked row saves its data and moves the
                // selection.
                if (isChecked) {
                    String vid = mList.get(position).getVid();
                    String plateNo = mList.get(position).getPlateNo();
                    SharedPreferences sp = context.getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sp.edit();//获取编辑器
                    editor.putString("vid",vid);
                    editor.putString("plateNo",plateNo);
                    // commit writes synchronously, so the saved vid and plateNo can be read back
                    // as soon as the listener returns.
                    editor.commit();//提交修改
                    index = position;
                    // A full redraw is needed to uncheck the row chosen before. For example, after
                    // tapping row 2, index is 2, and rebinding checks row 2 and unchecks all
                    // others.
                    notifyDataSetChanged();
                }
            }
        });
        // Because the listener is already attached, a programmatic change to checked here also
        // runs onCheckedChanged.
        if (index == position) {
            tv_car.setChecked(true);
            tv_car.setBackgroundResource(R.drawable.carbtnpress);
            tv_car.setTextColor(context.getResources().getColor(R.color.white_name));
        } else {
            tv_car.setChecked(false);
            tv_car.setBackgroundResource(R.drawable.carbtn);
            tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
        }
    }

}
