package com.cydetec.common.vr.util;

/**
 * The network state checks of the VR library: the common library's NetworkUtil.
 */
public class NetworkUtil extends com.cydetec.common.utils.base.NetworkUtil {
}
