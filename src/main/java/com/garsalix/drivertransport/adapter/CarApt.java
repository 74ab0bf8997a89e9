/*
 * Lists vehicles as radio buttons labelled with their plate numbers, with at most one shown as
 * selected. Checking a button stores that vehicle's vid and plate number in the "MessageEvent"
 * shared preferences and records its position in index. It then redraws the list so convert gives
 * only that row the pressed style. convert and its listeners share index, mList and context.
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

public class CarApt extends CommonAdapter<CarBean.RowsBean> {

    private final List<CarBean.RowsBean> mList;

    private Context context;
    /**
     * Position of the selected row. -1 means none is selected, so every row starts unpressed.
     */
    private int index = -1;

    public CarApt(Context context, List<CarBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean item, int position) {

        RadioButton tv_car = holder.getView(R.id.tv_car);
        tv_car.setText(mList.get(position).getPlateNo());
        //监听事件
        tv_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String vid = mList.get(position).getVid();
                    String plateNo = mList.get(position).getPlateNo();
                    SharedPreferences.Editor editor = context.getSharedPreferences("MessageEvent", Context.MODE_PRIVATE).edit();
                    editor.putString("vid", vid);
                    editor.putString("plateNo", plateNo);
                    // commit writes the preferences synchronously, before the list is redrawn.
                    editor.commit();
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
           // After row 2 is tapped, index is 2: that row is checked, white on the pressed
           // background, and every other row is reset to unchecked blue.
           if (index==position){
               tv_car.setChecked(true);
               tv_car.setBackgroundResource(R.drawable.carbtnpress);
               tv_car.setTextColor(context.getResources().getColor(R.color.white_name));
           }else {
               tv_car.setChecked(false);
               tv_car.setBackgroundResource(R.drawable.carbtn);
               tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
           }
    }
}
