package com.com.homelink.newlink.libbase.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * libbase's name for the alert dialog com.torneza.newlink.libcore.view.MyAlertDialog; the setters
 * that libbase callers chain into a libbase-typed variable hand back this type.
 */
public class MyAlertDialog extends com.torneza.newlink.libcore.view.MyAlertDialog {

    public MyAlertDialog(Context context) {
        super(context);
    }

    @Override
    public MyAlertDialog setIcon(int iconResId) {
        super.setIcon(iconResId);
        return this;
    }

    @Override
    public MyAlertDialog setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MyAlertDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }
}
