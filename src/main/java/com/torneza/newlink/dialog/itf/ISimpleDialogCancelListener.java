/*
 * Callback fired when a dialog is cancelled, passing its request code.
 */
package com.torneza.newlink.dialog.itf;

/**
 * Dialog 取消回调接口
 */
public interface ISimpleDialogCancelListener {
    void onCancelled(int requestCode);
}
