/*
 * Message entity for a multi-type list adapter whose item type comes from the sender id, not from
 * the itemType field.
 */
package com.dalvino.qyd.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @描述: 本数据实体用于信息
 */
public class ChatMessage implements MultiItemEntity {
    public int itemType;
    public String msgId;
    public String mSenderId;
    //目标id
    public String targetId;
    public String msg;
    public String uuid;

    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;

    /**
     * mSenderId must be non-null; "right" gives 1, any other value gives 2.
     */
    @Override
    public int getItemType() {
        //判断消息的类型
        return mSenderId.equals("right") ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
    }
}
