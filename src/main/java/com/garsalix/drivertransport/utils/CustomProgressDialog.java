/*
 * A modal progress dialog that shows an animated spinner and an optional message. The static show
 * method applies the Custom_Progress theme and the progress_custom layout, then hides or fills the
 * message view. It also sets cancel handling, centers the window with a light dim, and displays
 * the dialog. The caller keeps the returned instance and later closes it through hide. The spinner
 * starts when the window's focus changes, once the layout is on screen.
 */
package com.garsalix.drivertransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs on each focus change, whether gained or lost. The spinnerImageView background must be
     * an AnimationDrawable, or the cast throws ClassCastException.
     */
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = findViewById(R.id.spinnerImageView);
        // 获得ImageView中的AnimationDrawable动画
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        // 动画开始
        spinner.start();
    }

    /**
     * Can only show the message view and change its text. A null or empty message leaves the
     * current text and visibility as they were. The content view must already be set, as show
     * does.
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    public static CustomProgressDialog show(Context context, CharSequence title,
                                            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        //创建dialog并设置主题
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_custom);
        // A null or empty title hides the message view with GONE, so it takes no space; a later
        // setMessage call with text makes it visible again.
        if (title == null || title.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = dialog.findViewById(R.id.message);
            txt.setText(title);
        }
        // 按返回键是否取消
        dialog.setCancelable(cancelable);
        // 监听返回键处理
        dialog.setOnCancelListener(cancelListener);

        // 设置居中
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Gravity was set directly on this same attributes object. Passing it back through
        // setAttributes makes the window apply both the gravity and the 0.2 dim.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        return dialog;

    }

    /**
     * Dismisses the instance passed in.
     */
    public static void hide(CustomProgressDialog dialog) {
        // The dialog must not be null.
        dialog.dismiss();
    }
}
