/*
 * Groups integer request codes and string keys shared by dialog code. Because these are
 * compile-time constants, their values are inlined into callers, so changing one requires
 * recompiling every user.
 */
package com.torneza.newlink.dialog;

public class DialogConstants {

    /**
     * 无效客源提示框Req_code
     */
    public static final int INVALID_PROMPT_DIALOG_REQ_CODE = 2;

    /**
     * 无效客源希望转成未跟进的提醒
     */
    public static final int UNATTEND_PROMPT_DIALOG_REQ_CODE = 1;

    //存放调起Activity携带key
    public static final int NEWHOUSE_SECOND_TO_NEW_ONE = 31;
    public static final int NEWHOUSE_SECOND_TO_NEW_TWO = 32;

    public static final int NEWHOUSE_NEW_TO_SECOND_ONE = 41;
    public static final int NEWHOUSE_NEW_TO_SECOND_TWO = 42;


    /**
     * 看房记录之 联系&置业顾问
     */
    public static final String DIALOG_CONTACT_CUSTOM = "contact_custom";

    public static final String DIALOG_CONTACT_CASEFIELD = "contact_casefield";

}
