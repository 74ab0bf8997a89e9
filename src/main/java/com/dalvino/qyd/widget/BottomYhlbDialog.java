/*
 * Shows a caller-chosen layout in a full-width dialog docked to the bottom of the screen. The
 * layout is inflated once in the constructor. onCreate only sets it as the content and places the
 * window. Any behaviour comes from callers, who use setOnClickListener and getView to reach views
 * in that same inflated layout.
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

import com.dalvino.qyd.R;

public class BottomYhlbDialog extends Dialog {


    /**
     * Inflated before the dialog is created, so views can be looked up and wired before show.
     */
    private View layoutView;
    public BottomYhlbDialog(Context context, int layoutId) {
        super(context, R.style.BottomDialog);
        this.layoutView = LayoutInflater.from(context).inflate(layoutId, null);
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


    }

    /**
     * 设置按钮的点击事件
     */
    public BottomYhlbDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        // Throws if viewId is not in the layout. Returns this so several buttons can be wired in
        // one chain.
        layoutView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 获取布局里的控件
     */
    public <T extends View> T getView(int id) {
        return layoutView.findViewById(id);
    }

}
