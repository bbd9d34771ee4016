/*
 * Shows a message dialog built from the arguments a builder collected. createBuilder returns a
 * SimpleDialogBuilder, whose setters fill one Bundle, and show() gives that Bundle to a new
 * fragment and shows it under a fixed tag. onCreateDialog reads the Bundle back, so the content
 * survives the fragment being recreated. Button clicks and a cancel reach the host activity only
 * if it implements the matching listener interface, and each passes the stored request code.
 */
package com.torneza.newlink.dialog.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.torneza.newlink.dialog.itf.INegativeButtonDialogListener;
import com.torneza.newlink.dialog.itf.IPositiveButtonDialogListener;
import com.torneza.newlink.dialog.itf.ISimpleDialogCancelListener;

/**
 * A message dialog with a positive and a negative button, made with createBuilder(...).show().
 * The buttons and a cancel are told to the hosting activity through the dialog listener
 * interfaces it implements, with the builder's request code.
 */
public class SimpleDialogFragment extends DialogFragment {
    private static final String TAG = "simple_dialog";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive_button";
    private static final String ARG_NEGATIVE = "negative_button";
    private static final String ARG_REQUEST_CODE = "request_code";

    /**
     * The context argument is not read; only the fragment manager is kept.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    private int requestCode() {
        // If setRequestCode was never called, this yields 0, Bundle's default for a missing int.
        return getArguments().getInt(ARG_REQUEST_CODE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(args.getString(ARG_MESSAGE));
        // A button is added only when its text was set, so a dialog with neither text has no
        // buttons.
        if (args.getString(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getString(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The activity is looked up at click time, so a host recreated since the
                    // dialog was shown still gets the call. A host without the interface gets
                    // nothing.
                    if (getActivity() instanceof IPositiveButtonDialogListener) {
                        ((IPositiveButtonDialogListener) getActivity()).onPositiveButtonClicked(requestCode());
                    }
                }
            });
        }
        if (args.getString(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(ARG_NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() instanceof INegativeButtonDialogListener) {
                        ((INegativeButtonDialogListener) getActivity()).onNegativeButtonClicked(requestCode());
                    }
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, for example by the back key, and not when a button
        // click dismisses it.
        super.onCancel(dialog);
        if (getActivity() instanceof ISimpleDialogCancelListener) {
            ((ISimpleDialogCancelListener) getActivity()).onCancelled(requestCode());
        }
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager fragmentManager;
        /**
         * All setters write into this one Bundle, so a later call with the same key replaces the
         * earlier value. show() hands this same Bundle to the fragment.
         */
        private final Bundle args = new Bundle();

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setMessage(String message) {
            args.putString(ARG_MESSAGE, message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(String text) {
            args.putString(ARG_POSITIVE, text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(String text) {
            args.putString(ARG_NEGATIVE, text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt(ARG_REQUEST_CODE, requestCode);
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.show(fragmentManager, TAG);
            return fragment;
        }
    }
}
