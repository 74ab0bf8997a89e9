// Stand-in for LRecyclerView (com.github.jdsjlzx): load-next-page callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
