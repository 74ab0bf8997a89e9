package com.dalvino.qyd.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.push.MessageRecordItem;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

/**
 * 用户消息列表
 */
public class PushMsgListAdapter extends BaseQuickAdapter<MessageRecordItem, BaseViewHolder> {

    public PushMsgListAdapter(List<MessageRecordItem> data) {
        super(R.layout.push_msg_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRecordItem item) {
        helper.setText(R.id.text_push_title, item.title);
        String sendTime = item.sendTime;
        // When sendTime is empty, this bind does not set the time view.
        if (!TextUtils.isEmpty(sendTime)) {
            helper.setText(R.id.text_push_time, BackUtils.strFormatDate_yy_MM_dd_HH_mm_ss(sendTime, "dd"));
        }
        TextView textView = helper.getView(R.id.text_main_home_item_zt);
        // The cast requires the status view's background to be a GradientDrawable. setColor then
        // changes the badge fill without replacing the drawable.
        GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
        int isRead = item.isRead;
        // Only isRead == 1 counts as read. Every other value gets the unread label and colors.
        if (isRead == 1) {
            helper.setText(R.id.text_main_home_item_zt, "已读");
            myGrad.setColor(ContextCompat.getColor(getContext(), R.color.color_ffe5fbf4));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_ff0fb37c));
        } else {
            helper.setText(R.id.text_main_home_item_zt, "未读");
            myGrad.setColor(ContextCompat.getColor(getContext(), R.color.color_fffceae6));
            textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_FFFF4C25));
        }
    }
}
