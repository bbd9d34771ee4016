package com.com.homelink.newlink.libbase.util;

/**
 * libbase's name for com.torneza.newlink.libcore.util.DateUtil.
 */
public class DateUtil extends com.torneza.newlink.libcore.util.DateUtil {
}
