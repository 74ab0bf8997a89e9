/*
 * Shows one notification's details as label and value rows in a full-width dialog docked to the
 * bottom of the screen. The constructor inflates the caller's layout once and keeps the data bean.
 * onCreate sets that view as the content, sizes and places the window, builds rows chosen by the
 * bean's dataType and gives them to a RecyclerView adapter. setOnClickListener and getView search
 * the same inflated view, so callers can wire buttons before the dialog is shown.
 */
package com.dalvino.qyd.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.DialogMessageNotificationAdapter;
import com.dalvino.qyd.model.home.InfoMsgNotification;
import com.dalvino.qyd.model.home.InfoMsgNotificationItem;
import com.dalvino.qyd.util.base.BaseTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BottomMsgDialog extends Dialog {

    /**
     * Inflated once in the constructor and shared by onCreate, setOnClickListener and getView.
     */
    private View layoutView;
    /**
     * Read only in onCreate, where dataType is read without a null check, so the bean must not be
     * null.
     */
    private InfoMsgNotification.DataBean beanData;
    private Context mContext;

    /**
     * layoutId must contain the recycler_msg_dialog view, or onCreate fails when it sets the
     * layout manager.
     */
    public BottomMsgDialog(Context context, int layoutId, InfoMsgNotification.DataBean beanData) {
        super(context, R.style.BottomDialog);
        this.layoutView = LayoutInflater.from(context).inflate(layoutId, null);
        this.beanData = beanData;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容；默认为wrap_content
        window.setGravity(Gravity.BOTTOM);//将窗口位置设置到屏幕底部
        window.setAttributes(windowParams);
        // Tapping outside the window dismisses the dialog.
        setCanceledOnTouchOutside(true);


        TextView textName = layoutView.findViewById(R.id.text_msg_notifi_name);
        TextView textContent = layoutView.findViewById(R.id.text_msg_notifi_content);
        List<InfoMsgNotificationItem> list = new ArrayList<>();
        // dataType picks the rows. With 1 there are seven: name, content, start, end, two person
        // names and department. With 2 there are four, with no end time. With 3 there are five,
        // adding end time. Any other value leaves the list empty, so the dialog shows no rows.
        if (beanData.dataType == 1) {
            //专项活动
            list.add(getInfoMsgNotificationItem("专项活动名称：", beanData.name));
            list.add(getInfoMsgNotificationItem("活动内容：", beanData.activityContent));
            // startTime is wrapped in a Date, so it is taken as epoch milliseconds, and each time
            // row uses this formatter.
            list.add(getInfoMsgNotificationItem("开始时间：", BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(beanData.startTime))));
            list.add(getInfoMsgNotificationItem("结束时间：", BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(beanData.endTime))));
            list.add(getInfoMsgNotificationItem("责任人：", beanData.personLiableName));
            list.add(getInfoMsgNotificationItem("记录人：", beanData.noteTakerName));
            list.add(getInfoMsgNotificationItem("发布部门：", beanData.departName));
        } else if (beanData.dataType == 2) {
            //应急演练
            list.add(getInfoMsgNotificationItem("应急演练名称：", beanData.name));
            // For this type the content row comes from exercisSubObj rather than activityContent.
            list.add(getInfoMsgNotificationItem("活动内容：", beanData.exercisSubObj));
            list.add(getInfoMsgNotificationItem("开始时间：", BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(beanData.startTime))));
            list.add(getInfoMsgNotificationItem("发布部门：", beanData.departName));
        } else if (beanData.dataType == 3) {
            //教育培训
            list.add(getInfoMsgNotificationItem("教育培训名称：", beanData.name));
            list.add(getInfoMsgNotificationItem("活动内容：", beanData.trainOverView));
            list.add(getInfoMsgNotificationItem("开始时间：", BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(beanData.startTime))));
            list.add(getInfoMsgNotificationItem("结束时间：", BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(beanData.endTime))));
            list.add(getInfoMsgNotificationItem("发布部门：", beanData.departName));
        }


        // Looked up on the dialog rather than layoutView; after setContentView both search the
        // same view tree.
        RecyclerView recyclerView = findViewById(R.id.recycler_msg_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DialogMessageNotificationAdapter adapter = new DialogMessageNotificationAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one row from a label and a value. The value is copied from the bean without a check,
     * so it may be null.
     */
    public InfoMsgNotificationItem getInfoMsgNotificationItem(String name, String content) {
        InfoMsgNotificationItem infoMsgNotificationItem = new InfoMsgNotificationItem();
        infoMsgNotificationItem.name = name;
        infoMsgNotificationItem.content = content;
        return infoMsgNotificationItem;
    }

    /**
     * 设置按钮的点击事件
     */
    public BottomMsgDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        // Throws if viewId is not in the inflated layout. Returns this so calls can be chained.
        layoutView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 获取布局里的控件
     */
    public <T extends View> T getView(int id) {
        // The result is cast to the caller's expected type, so a wrong type fails only where it is
        // used.
        return layoutView.findViewById(id);
    }


}
