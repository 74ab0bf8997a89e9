/*
 * Fills course list rows from ListBaseAdapter's data list with each course's name and its length.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CourseSuperBean;

public class CourseSuperAdatper extends ListBaseAdapter<CourseSuperBean.RowsBean> {

    protected Context context = null;

    public CourseSuperAdatper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each row's data comes from getDataList at the given position.
        CourseSuperBean.RowsBean temp = getDataList().get(position);

        ImageView img_course = holder.getView(R.id.img_course);
        TextView textView = holder.getView(R.id.tv_course);
        TextView textView2 = holder.getView(R.id.tv_course2);
        textView.setText(temp.getCourseName());
        // The length is placed between the "课程时长:" label and the "分" unit, so a value of 45 shows
        // as "课程时长:45分".
        textView2.setText("课程时长:" + temp.getCourseLength() + "分");
    }
}
