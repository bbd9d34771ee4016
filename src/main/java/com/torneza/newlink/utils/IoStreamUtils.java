package com.torneza.newlink.utils;

/**
 * The stream helpers of com.cydetec.common.utils.IoStreamUtils under the name this package's
 * callers use.
 */
public class IoStreamUtils extends com.cydetec.common.utils.IoStreamUtils {
}
