package com.com.homelink.newlink.libbase.util;

/**
 * libbase's name for the request parameter extractor; getBodyParams comes from
 * com.torneza.newlink.utils.RequestMapGenerateUtil.
 */
public class RequestMapGenerateUtil extends com.torneza.newlink.utils.RequestMapGenerateUtil {
}
