/*
 * Reply to the assignment submit: status 0 means success, msg is always shown.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.Keep;

@Keep
public class NewHouseManagerDistributionSubmitBean {

    public String msg;
    public int status;
}
