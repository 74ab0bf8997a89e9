/*
 * Builds a custom dialog from the upphoto_popwindowlayout layout, using the Dialog style. Callers
 * set text and listeners on Builder and then call create(). Up to three buttons are filled in: a
 * title, two positive buttons and a negative button. Any button whose text is null is hidden. The
 * body shows either the message text or a caller-supplied view.
 */
package com.garsalix.drivertransport.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalix.drivertransport.R;

public class TakePhotoDialog extends Dialog {

    /**
     * The theme is a style resource ID. create() always passes R.style.Dialog.
     */
    public TakePhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Uses the platform's default dialog theme. create() never calls this constructor.
     */
    public TakePhotoDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        /**
         * Used by the int setters to resolve string resources and by create() to get the
         * LayoutInflater.
         */
        private Context context;
        /**
         * Written into tv_photo1 unconditionally, including when it is null.
         */
        private String title;
        /**
         * When non-null, this takes precedence over contentView, so a contentView is then ignored.
         */
        private String message;
        private String positiveButtonText;
        /**
         * Text for tv_photo6. If it is null, that button is set to GONE.
         */
        private String positiveButtonText1;
        private String negativeButtonText;
        /**
         * Used only when message is null. It replaces every child of R.id.content and is sized
         * MATCH_PARENT in both directions.
         */
        private View contentView;

        /**
         * If null while the matching text is set, the button is still shown but tapping it does
         * nothing.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * This listener also receives BUTTON_POSITIVE, so a listener shared by both positive
         * buttons cannot tell them apart by the which argument.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener1;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // The resource must hold unstyled text: getText returns a CharSequence, and casting a
            // styled one to String throws ClassCastException.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Each button setter replaces both the text and the listener, so a later call for the
            // same button overrides an earlier one.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Fills the second positive button slot (tv_photo6), which is separate from the first.
         */
        public Builder setPositiveButton1(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText1 = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener1 = listener;
            return this;
        }

        public Builder setPositiveButton1(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText1 = positiveButtonText;
            this.positiveButtonClickListener1 = listener;
            return this;
        }
        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public TakePhotoDialog create() {
            // The click handlers read the Builder's listener fields when a click happens. A
            // listener set on this Builder after create() therefore changes what an existing
            // dialog calls, but only for buttons that already had a listener when create() ran.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final TakePhotoDialog dialog = new TakePhotoDialog(context, R.style.Dialog);
            // The view is inflated without a parent, so the dialog's window decides its size.
            // addContentView attaches it at full width and wrapped height.
            View layout = inflater.inflate(R.layout.upphoto_popwindowlayout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.tv_photo1)).setText(title);
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_photo5)).setText(positiveButtonText);
                // The handler does not dismiss the dialog. The listener must call dismiss() on the
                // dialog it receives if the dialog should close.
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_photo5))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The dialog passed here is the one being built, so the
                                    // listener can close it directly.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_photo5).setVisibility(
                        View.GONE);
            }
            // set the second confirm button
            if (positiveButtonText1 != null) {
                ((TextView) layout.findViewById(R.id.tv_photo6)).setText(positiveButtonText1);
                if (positiveButtonClickListener1 != null) {
                    ((TextView) layout.findViewById(R.id.tv_photo6))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener1.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no second confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_photo6).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_photo7))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_photo7))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.tv_photo7).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_photo)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The dialog is returned unshown, so the caller must call show() on it.
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
