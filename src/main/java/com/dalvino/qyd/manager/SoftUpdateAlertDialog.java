/*
 * Wraps an AndroidX AlertDialog whose window shows softupdate_layout, and gives NewUpdateManager
 * setters for the title, the message and three click targets. The constructor shows the dialog
 * before setting the window content and looking up the views, so the dialog is visible as soon as
 * it is constructed. Back presses and outside taps cannot cancel it.
 */
package com.dalvino.qyd.manager;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvino.qyd.R;

public class SoftUpdateAlertDialog {
    AlertDialog alertDialog;
    TextView titleView;
    TextView messageView;
    LinearLayout buttonLayout;
    private ImageView mImageView4;
    private TextView mTitle;
    private TextView mMessage;
    private LinearLayout mLlBg;
    private LinearLayout mButtonLayout;
    private TextView mTvCancel;
    private TextView mTvOk;
    Context context;
    private TextView tv_lnq_ok;

    public SoftUpdateAlertDialog(Context context) {
        this.context = context;
        alertDialog = new AlertDialog.Builder(context, R.style.surver_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.softupdate_layout);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        buttonLayout = window.findViewById(R.id.buttonLayout);
        mTvCancel = window.findViewById(R.id.tv_cancel);
        mTvOk = window.findViewById(R.id.tv_ok);
        tv_lnq_ok = window.findViewById(R.id.tv_lnq_ok);
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * The int overloads take a string resource id, not the text itself.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String message) {
        titleView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Each button setter attaches its listener to a view from the layout (tv_ok, tv_lnq_ok or
     * tv_cancel), replacing any earlier listener on it.
     */
    public void setPositiveButton(String name, View.OnClickListener onClickListener) {
        mTvOk.setOnClickListener(onClickListener);
    }

    public void setLnqButton(String name, View.OnClickListener onClickListener) {
        tv_lnq_ok.setOnClickListener(onClickListener);
    }

    public void setNegativeButton(String name, View.OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    /**
     * Every button handler must call this, because the dialog cannot be cancelled by back presses
     * or outside taps.
     */
    public void dismiss() {
        alertDialog.dismiss();
    }
}
