/*
 * Carries the status and msg strings returned by a customer transfer check.
 */
package com.torneza.newlink.model.bean;

public class CustomerTransferCheckBean {

    /**
     * status
     * msg
     */

    public String status;
    public String msg;
}
