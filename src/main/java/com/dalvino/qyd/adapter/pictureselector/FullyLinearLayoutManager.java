/*
 * Linear layout manager with auto-measure enabled, letting a wrap_content RecyclerView take its
 * height from every item.
 */
package com.dalvino.qyd.adapter.pictureselector;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 线性布局，wrap_content时按全部条目测量高度（可放在滚动容器内）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
