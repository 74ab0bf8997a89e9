/*
 * Message-notification rows for the home screen. The numeric dataType chooses a category icon and
 * a plan-type label: 1 is special activity plan, 2 is emergency drill plan and 3 is education
 * training plan. The publish time is formatted by BackUtils, and the item name goes into its own
 * text view.
 */
package com.dalvino.qyd.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.QueryMsgNotification;
import com.dalvino.qyd.util.BackUtils;

import java.util.List;

public class MessageNotificationAdapter extends BaseQuickAdapter<QueryMsgNotification.DataBean.ListBean, BaseViewHolder> {
    public MessageNotificationAdapter(List<QueryMsgNotification.DataBean.ListBean> dataList) {
        super(R.layout.main_home_message_notification_item_layout, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, QueryMsgNotification.DataBean.ListBean bean) {
        // Values other than 1, 2 and 3 match no case, so the icon and label are not set for that
        // row.
        switch (bean.dataType) {

            case 2:
                baseViewHolder.setImageResource(R.id.image_main_home_message_notification_item_2, R.mipmap.main_home_message_notification_item_icon_22);
                baseViewHolder.setText(R.id.text_main_home_message_notification_item_4, "应急演练计划");
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.image_main_home_message_notification_item_2, R.mipmap.main_home_message_notification_item_icon_33);
                baseViewHolder.setText(R.id.text_main_home_message_notification_item_4, "教育培训计划");

                break;
            case 1:
                baseViewHolder.setImageResource(R.id.image_main_home_message_notification_item_2, R.mipmap.main_home_message_notification_item_icon_11);
                baseViewHolder.setText(R.id.text_main_home_message_notification_item_4, "专项活动计划");
                break;
        }

        // The class name string is passed to BackUtils as the second argument, alongside the
        // publish time.
        String date = BackUtils.getformatLong_yyyy_MM_dd_HH_mm(bean.publishTime, "MessageNotificationAdapter");
        TextView textView = (TextView) baseViewHolder.getView(R.id.text_main_home_message_notification_item_5);
        textView.setText(date);

        baseViewHolder.setText(R.id.text_main_home_message_notification_item_6, bean.name);


    }
}
