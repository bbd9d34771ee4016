/*
 * Builds a confirmation dialog from a fixed layout with a title, an optional message and up to two
 * buttons. Builder collects texts and listeners; create() inflates the layout, fills it, hides the
 * parts left unset, and wraps each button listener so it runs only when the analytics hook does
 * not return 1. A back-key listener is copied onto the dialog, whose onBackPressed calls it before
 * the normal back handling. No code here dismisses the dialog on a button click, so the listeners
 * must do that themselves.
 */
package com.cydetec.common.vr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cydetec.common.vr.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ConfirmDialog extends Dialog {

    /**
     * Set by Builder.create(); called on back press with the same which value as a positive click.
     */
    public DialogInterface.OnClickListener mOnBackKeyPressedListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onBackPressed() {
        if (mOnBackKeyPressedListener != null) {
            // -1 equals DialogInterface.BUTTON_POSITIVE, the value the positive button also
            // passes.
            mOnBackKeyPressedListener.onClick(this, -1);
        }
        // Calling super afterwards keeps the usual behaviour, so the dialog still cancels when it
        // is cancelable.
        super.onBackPressed();
    }

    /**
     * Builder class for creating
     * ConfirmDialog objects.
     */
    public static class Builder {

        /**
         * Each field stays null until its setter runs; create() treats a null button text or
         * message as a part to hide.
         */
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * Used for string resources and for the inflater in create().
         */
        private Context context;
        private DialogInterface.OnClickListener mOnBackKeyPressedListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set dialog message from string
         *
         * @param message
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set dialog message from String resource
         *
         * @param message
         */
        public Builder setMessage(int message) {
            // The resource must be plain text: getText returns a CharSequence, and a styled
            // resource would make this cast throw ClassCastException. The same holds for the other
            // int overloads.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set dialog title from String resource
         *
         * @param title
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set dialog title from string
         *
         * @param title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Store a content view; create() does not use it
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The listener is later invoked by the dialog's onBackPressed with which = -1.
         */
        public Builder setOnBackKeyPressedListener(OnClickListener onBackKeyPressedListener) {
            this.mOnBackKeyPressedListener = onBackKeyPressedListener;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @param listener
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         */
        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         *
         * @param negativeButtonText
         * @param listener
         */
        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public ConfirmDialog create() {
            // A new dialog and a fresh layout are made on each call, so one Builder can create
            // several dialogs that share the same listeners.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.CLDialog);
            // Inflated with a null parent, so the layout params are supplied in addContentView
            // below.
            View layout = inflater.inflate(R.layout.cl_confirm_dialog, null);
            // setContentView at the end replaces this content with the same layout, leaving it as
            // the dialog's only view.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.btn_dialog_ok))
                        .setText(positiveButtonText);
                // Without a listener the button shows its text but has no click handler, so
                // clicking it does nothing.
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_dialog_ok))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The click reaches the listener unless
                                    // AnalyticsEventsBridge.onViewClick returns 1; -1 matches
                                    // DialogInterface.BUTTON_POSITIVE.
                                    if (1 != AnalyticsEventsBridge.onViewClick(v, this))
                                        positiveButtonClickListener.onClick(dialog, -1);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_dialog_ok).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.btn_dialog_cancel))
                        .setText(negativeButtonText);
                // As with the positive button, a missing listener leaves the text shown with no
                // click handler.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.btn_dialog_cancel))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The click reaches the listener unless onViewClick returns 1;
                                    // -2 matches DialogInterface.BUTTON_NEGATIVE.
                                    if (1 != AnalyticsEventsBridge.onViewClick(v, this))
                                        negativeButtonClickListener.onClick(dialog, -2);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_dialog_cancel).setVisibility(
                        View.GONE);
            }

            // A null message hides the message view, while an empty string still shows it.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
                layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.dialog_message).setVisibility(View.GONE);
            }

            // The listener reference is copied here, so a later call to the Builder's setter does
            // not reach this dialog.
            dialog.mOnBackKeyPressedListener = mOnBackKeyPressedListener;
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
