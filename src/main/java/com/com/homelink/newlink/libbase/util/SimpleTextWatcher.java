package com.com.homelink.newlink.libbase.util;

/**
 * libbase's name for com.torneza.newlink.libcore.util.SimpleTextWatcher.
 */
public class SimpleTextWatcher extends com.torneza.newlink.libcore.util.SimpleTextWatcher {
}
