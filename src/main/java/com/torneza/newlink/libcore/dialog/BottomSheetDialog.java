package com.torneza.newlink.libcore.dialog;

import android.content.Context;

/**
 * libcore's sheet that slides up from the bottom: the design library's BottomSheetDialog.
 */
public class BottomSheetDialog extends android.support.design.widget.BottomSheetDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
