package com.com.homelink.newlink.libbase.util;

/**
 * libbase's name for the screen, dialer and SMS starter of com.torneza.newlink.libcore.util.IntentUtil.
 */
public class IntentUtil extends com.torneza.newlink.libcore.util.IntentUtil {
}
