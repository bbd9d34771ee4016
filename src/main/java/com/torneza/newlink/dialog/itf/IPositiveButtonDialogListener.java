/*
 * Callback fired when a dialog's positive button is clicked, with requestCode.
 */
package com.torneza.newlink.dialog.itf;

/**
 * Dialog 肯定按钮点击事件
 */
public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
