/*
 * Stand-in for the plug-in framework's intent mapper (host program, not rebuilt here). The host
 * would map a plug-in activity onto one of its declared stub activities; in one process with the
 * plug-in's activities declared, the intent is already right and stays as it is.
 */
package com.cydetec.i;

import android.content.Intent;

public final class Factory2 {

    private Factory2() {
    }

    public static Intent mapIntent(Intent intent) {
        return intent;
    }
}
