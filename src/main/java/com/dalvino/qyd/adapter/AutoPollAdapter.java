/*
 * RecyclerView adapter for a scrolling notice list that makes lists of more than three strings
 * look endless. In that case getItemCount reports Integer.MAX_VALUE and onBindViewHolder wraps the
 * position with a modulo, so position 7 over five strings shows index 2. Lists of three or fewer
 * are shown once each, and setmData swaps the list and rebinds every row.
 */
package com.dalvino.qyd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvino.qyd.R;

import java.util.List;

/**
 * 无限轮播
 */

/*
* 通知轮播Adapter
* */
public class AutoPollAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mData;

    public AutoPollAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setmData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_smooth_scroll, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Guards the modulo below against division by zero when the list is empty.
            if (mData.size() == 0) return;
            viewHolder.contentTv.setText(mData.get(position % mData.size()));
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            // Three or fewer items are shown once with no looping, for example a two-item list has
            // exactly two rows.
            if (mData.size() <= 3) {
                return mData.size();
            } else {
                return Integer.MAX_VALUE; // 数据较多时返回极大值，实现循环轮播
            }
        }
        return 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;

        private ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            contentTv = itemView.findViewById(R.id.content);
        }
    }
}
