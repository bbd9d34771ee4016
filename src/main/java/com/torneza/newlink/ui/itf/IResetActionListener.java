/*
 * Callbacks for the four choices in ResetHouseStateDialog, each called after that dialog is
 * dismissed.
 */
package com.torneza.newlink.ui.itf;

public interface IResetActionListener {
    void recordedSE();

    void repeatSE();

    void pendding();

    void cancel();
}
