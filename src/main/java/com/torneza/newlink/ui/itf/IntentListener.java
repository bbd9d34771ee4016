package com.torneza.newlink.ui.itf;

/**
 * Fragment transactions and screen changes that every activity offers: libcore's IntentListener,
 * under the name the older screens use.
 */
public interface IntentListener extends com.torneza.newlink.libcore.callback.IntentListener {
}
