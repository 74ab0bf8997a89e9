/*
 * Renders numbered cells for a course exam, one for each index below the count set by setDataNum,
 * and colours each one by the isSelect flag of the matching row in the list from setDatas.
 * Clicking a selected cell forwards the holder and position to the OnTopicClickListener, and
 * unselected cells ignore clicks. The three-argument setDatas also records a type and an exam type
 * with the list. Both setDatas forms redraw every cell.
 */
package com.garsalix.drivertransport.examination.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    private final Resources resources;
    /**
     * Set only by the three-argument setDatas. The one-argument form leaves the earlier type and
     * examType in place.
     */
    private int type = 0;
    private int examType = 0;

    public TopicAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    /**
     * Count reported to RecyclerView, kept apart from datas. A non-null datas must hold at least
     * num rows, because every bound position is looked up in it.
     */
    private int num;
    private int curPosition;
    private List<DaikaoAndHavetestCourseBean.RowsBean> datas;
    private int prePosition;
    private OnTopicClickListener listener;

    public void setDatas(List<DaikaoAndHavetestCourseBean.RowsBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public void setDatas(List<DaikaoAndHavetestCourseBean.RowsBean> data, int type, int examType) {
        this.datas = data;
        this.type = type;
        this.examType = examType;
        notifyDataSetChanged();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_new, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        // Cells are numbered from one, so position 0 shows "1".
        holder.tv_id.setText((position + 1) + "");


        if (datas != null && datas.get(position).isSelect()) {
            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_blue);

            // For selected rows, each bind logs the user's option next to the right option.
            Log.e("测试", "onBindViewHolder: " + datas.get(position).getUserOption() + "   " + datas.get(position).getRightOption());
        } else {
            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselected rows ignore the click. The listener has no null check, so it must be
                // set before a selected cell can be tapped.
                if (datas != null && datas.get(position).isSelect()) {
                    listener.onClick(holder, position);
                }
            }
        });
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id;

        public TopicViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
        }
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        void onClick(TopicViewHolder holder, int position);
    }

    /**
     * Rebinds only this position, so its background is worked out again from the current datas.
     */
    public void notifyCurPosition(int position) {
        curPosition = position;
        notifyItemChanged(position);
    }

    public void notifyPrePosition(int position) {
        prePosition = position;
        notifyItemChanged(position);
    }

    public void setDataNum(int num) {
        this.num = num;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return num;
    }

}
