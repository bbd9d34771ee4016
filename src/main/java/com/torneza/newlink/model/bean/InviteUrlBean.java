/*
 * Holds a single string field, ret, for invite URL data.
 */
package com.torneza.newlink.model.bean;

public class InviteUrlBean {
    public String ret;
}
