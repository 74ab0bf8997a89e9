/*
 * Single-layout list adapter that fills each notification row of the dialog layout with the item's
 * name and its content.
 */
package com.dalvino.qyd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.InfoMsgNotificationItem;

import java.util.List;

public class DialogMessageNotificationAdapter extends BaseQuickAdapter<InfoMsgNotificationItem, BaseViewHolder> {
    public DialogMessageNotificationAdapter(List<InfoMsgNotificationItem> dataList) {
        super(R.layout.dialog_messagenotification_item_layout, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, InfoMsgNotificationItem Item) {
        baseViewHolder.setText(R.id.text_msg_notifi_name, Item.name);
        baseViewHolder.setText(R.id.text_msg_notifi_content, Item.content);



    }
}
