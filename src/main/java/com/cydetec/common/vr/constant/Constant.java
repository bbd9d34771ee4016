/*
 * Public constants for the VR module: three string action identifiers and one integer request
 * code.
 */
package com.cydetec.common.vr.constant;

public class Constant {

    public static final String ACTION_INTERRUPTBEGIN = "interruptBegin";
    public static final String ACTION_INTERRUPTEND = "interruptEnd";
    public static final String ACTION_BACKPAGE = "backPage";

    public static final int REQUESTCODE_LOGIN = 0x999;

}
