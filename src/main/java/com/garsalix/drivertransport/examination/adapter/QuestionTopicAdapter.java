/*
 * Shows a RecyclerView of numbered answer-sheet cells for a questionnaire, one for each index
 * below the count set by setDataNum. Each cell's background and whether it reacts to a click come
 * from the isSelect flag of the matching item in the list given to setDatas. A click on a selected
 * cell passes the holder and position to the registered OnTopicClickListener. The two notify
 * methods record a position and ask RecyclerView to rebind only that cell.
 */
package com.garsalix.drivertransport.examination.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.QuestionInvestigationBean;

import java.util.List;

public class QuestionTopicAdapter extends RecyclerView.Adapter<QuestionTopicAdapter.TopicViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    private final Resources resources;

    /**
     * Item count reported to RecyclerView, set apart from datas. When datas is non-null it must
     * hold at least num items, or binding a high position throws.
     */
    private int num;
    private int curPosition;
    private List<QuestionInvestigationBean.DataBean.UqItemListBean> datas;
    private int prePosition;
    private OnTopicClickListener listener;

    public void setDatas(List<QuestionInvestigationBean.DataBean.UqItemListBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }


    public QuestionTopicAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_new, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        // Cells are labelled from one, so position 0 shows "1".
        holder.tv_id.setText((position + 1) + "");


        // A null list draws every cell with the unselected background instead of failing.
        if (datas != null && datas.get(position).isSelect()) {
            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_blue);
        } else {
            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selected cells respond. The listener must be set before such a cell is
                // clicked, because it is called without a null check.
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
     * Triggers onBindViewHolder for this one position, which reads isSelect from datas again.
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
