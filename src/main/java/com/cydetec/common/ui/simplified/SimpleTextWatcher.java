package com.cydetec.common.ui.simplified;

/**
 * The common UI library's name for com.torneza.newlink.libcore.util.SimpleTextWatcher.
 */
public class SimpleTextWatcher extends com.torneza.newlink.libcore.util.SimpleTextWatcher {
}
