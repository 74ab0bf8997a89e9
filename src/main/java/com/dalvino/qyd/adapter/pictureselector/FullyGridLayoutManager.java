/*
 * Grid layout manager that only turns on auto-measure, so a wrap_content RecyclerView sizes itself
 * to all of its rows.
 */
package com.dalvino.qyd.adapter.pictureselector;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，wrap_content时按全部条目测量高度（可放在滚动容器内）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
