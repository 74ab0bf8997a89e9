/*
 * A two-button prompt dialog built through its Builder. The setters store a title, a message and
 * optional button texts with listeners. create() then inflates tishi_dialog_layout, fills the
 * title and message views and wires each button. A button whose text was never set is hidden. A
 * tap goes to its listener with BUTTON_POSITIVE or BUTTON_NEGATIVE, and a button with no listener
 * just dismisses the dialog. create() does not show it, and each call builds a new dialog from the
 * current builder values.
 */
package com.garsalix.drivertransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsalix.drivertransport.R;

public class TiShiDialog extends Dialog {

    /**
     * theme is a style resource; create() passes R.style.Dialog.
     */
    public TiShiDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public TiShiDialog create() {
            // Inflating with a null root drops the layout_ attributes of the layout's root view.
            final TiShiDialog dialog = new TiShiDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.tishi_dialog_layout, null);
            ((TextView) layout.findViewById(R.id.tv_tishi_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_tishi_message)).setText(message);
            // Binding before setContentView is fine because the views are looked up on the
            // inflated tree, not through the dialog.
            bind(dialog, (TextView) layout.findViewById(R.id.tv_tishi_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) layout.findViewById(R.id.tv_tishi_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Hides the button when text is null. Otherwise the tap calls listener with which and
         * leaves dismissing to it, or dismisses when listener is null.
         */
        private void bind(final TiShiDialog dialog, TextView button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(dialog, which);
                else dialog.dismiss();
            });
        }
    }
}
