package com.torneza.newlink.libcore.util;

/**
 * libcore's name for the price formats of com.torneza.newlink.utils.PriceUtil.
 */
public class PriceUtil extends com.torneza.newlink.utils.PriceUtil {
}
