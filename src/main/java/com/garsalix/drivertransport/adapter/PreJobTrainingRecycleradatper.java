/*
 * Binds the course entries of a pre-job training record into RecyclerView rows through
 * ListBaseAdapter. getLayoutId names the row layout, and onBindItemHolder fetches the item at the
 * position from getDataList. It then fills the name, the length text and two state icons through
 * SuperViewHolder's cached view lookups.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.PreJobTrainingBean;

public class PreJobTrainingRecycleradatper extends ListBaseAdapter<PreJobTrainingBean.RowsBean.ListCourseBean>{
    protected Context context = null;

    public PreJobTrainingRecycleradatper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_prejob_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item comes from the base adapter's data list, so the position must lie within that
        // list.
        final PreJobTrainingBean.RowsBean.ListCourseBean item = getDataList().get(position);
        ImageView img_course= holder.getView(R.id.img_course);
        TextView tv_course= holder.getView(R.id.tv_course);
        TextView tv_course2= holder.getView(R.id.tv_course2);
        ImageView tv_course5= holder.getView(R.id.tv_course5);

        String courseName = item.getCourseName();
        int courseLength = item.getCourseLength();
        int studyState = item.getStudyState();

        tv_course.setText(courseName);
        // The length is joined as an int, so 30 becomes "课程时长:30分".
        tv_course2.setText("课程时长:"+courseLength+"分");
        // Only studyState 0 and 1 choose an icon pair; any other value sets neither image.
        if (studyState==0){
            tv_course5.setImageResource(R.mipmap.wxx);
            img_course.setImageResource(R.mipmap.icon_kccs_03);
        }else if (studyState==1){
            tv_course5.setImageResource(R.mipmap.yxx);
            img_course.setImageResource(R.mipmap.icon_kccs_06);
        }

    }
}
