package com.torneza.newlink.libcore.util;

/**
 * libcore's name for the request parameter extractor; getBodyParams comes from
 * com.torneza.newlink.utils.RequestMapGenerateUtil.
 */
public class RequestMapGenerateUtil extends com.torneza.newlink.utils.RequestMapGenerateUtil {
}
