/*
 * Binds each course row to an item view, showing the course name, its read length in minutes and a
 * status label. The label's frame, colour and text are chosen from the finish mark and the learned
 * length. Rows come from the base adapter's data list by position.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.AddittionCourseBean;

public class AdditionCourseApt extends ListBaseAdapter<AddittionCourseBean.RowsBean> {

    protected Context context = null;

    public AdditionCourseApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_layout1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        AddittionCourseBean.RowsBean item = getDataList().get(position);
        ImageView img_course = (ImageView) holder.getView(R.id.img_course);
        ImageView img_course5 = (ImageView) holder.getView(R.id.img_course5);
        TextView tv_child4 = (TextView) holder.getView(R.id.tv_child4);// 学习状态
        TextView tv_course = (TextView) holder.getView(R.id.tv_course); //文本课程名称
        TextView tv_course2 = (TextView) holder.getView(R.id.tv_course2); // 课程时长

        tv_course.setText(item.getCourseName());
        tv_course2.setText("课程时长:"+item.getReadLength()+"分");

        //finishMark 完成标志，0是未完成，1是完成
        int finished=item.getFinishMark();
        //已经学习的时长
        double learned = item.getHavedLength();
        // An unfinished course with some learned time, for example 3.5, gets the orange "未完成"
        // label. With 0 or less learned it gets the red "去学习" prompt.
        if (finished == 0 ){
            if (learned > 0){
                tv_child4.setBackgroundResource(R.drawable.stroke_orange_2);
                tv_child4.setTextColor(holder.itemView.getResources().getColor(R.color.orange_namesecond));
                tv_child4.setText("未完成");
            }else {
                tv_child4.setBackgroundResource(R.drawable.stroke_red_2);
                tv_child4.setTextColor(holder.itemView.getResources().getColor(R.color.red_gray));
                tv_child4.setText("去学习");
            }

        }else if (finished == 1){
            // A finished course is drawn green with "已学习" whatever its learned length.
            tv_child4.setBackgroundResource(R.drawable.stroke_green_2);
            tv_child4.setTextColor(holder.itemView.getResources().getColor(R.color.green_gray));
            if (learned > 0){
                tv_child4.setText("已学习");
            }else {
                tv_child4.setText("已学习");
            }

        }
    }
}
