/*
 * Single-method callback that receives the clicked Item.
 */
package com.dalvino.qyd.listener;

import com.dalvino.qyd.model.Item;

public interface OnItemClickListener {
    void click(Item item);
}
