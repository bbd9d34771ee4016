/*
 * Callback fired when a dialog's neutral button is clicked, with requestCode.
 */
package com.torneza.newlink.dialog.itf;

/**
 * Dialog 中性按钮回调接口
 */
public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
