/*
 * Chat list adapter in which each message's item type picks either the sent-bubble or the
 * received-bubble layout, and convert writes msg into that layout's content text view.
 */
package com.dalvino.qyd.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.ChatMessage;

import java.util.List;

public class ChatTextAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
    private static final int TYPE_SEND_TEXT = 1;
    private static final int SEND_TEXT = R.layout.item_text_send;



    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;


    private Context mContext;


    public ChatTextAdapter(Context mContext,List<ChatMessage> list) {
        super(list);
        this.mContext = mContext;

        addItemType(TYPE_SEND_TEXT, SEND_TEXT);

        addItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT);
        // Type -1 is inflated with the receive layout; convert's switch only handles types 1 and
        // 2.
        addItemType(-1, RECEIVE_TEXT);

    }



    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatMessage item) {

        String msg = item.msg;
        switch (holder.getItemViewType()) {
            case TYPE_SEND_TEXT://发

                holder.setText(R.id.chat_item_content_text, msg);

                break;

            case TYPE_RECEIVE_TEXT://收
                holder.setText(R.id.chat_item_content_text, msg);
                break;

        }


    }
}
