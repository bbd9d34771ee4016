/*
 * Callback fired when a dialog's negative button is clicked, with requestCode.
 */
package com.torneza.newlink.dialog.itf;

/**
 * Dialog 否定按钮点击事件
 */
public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
