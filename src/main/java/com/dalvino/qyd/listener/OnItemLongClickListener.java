/*
 * Long-press callback receiving the RecyclerView holder, its position and the pressed view.
 */
package com.dalvino.qyd.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view);
}
