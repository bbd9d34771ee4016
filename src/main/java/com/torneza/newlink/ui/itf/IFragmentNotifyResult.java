/*
 * Callback that hands a result code, request code and optional Bundle back to a listener.
 */
package com.torneza.newlink.ui.itf;

import android.os.Bundle;

public interface IFragmentNotifyResult {

    void notifyResult(int result, int requestCode, Bundle data);
}
