/*
 * Wraps a single boolean result flag, which is false unless set.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseRetInfo implements Serializable {
    public boolean ret;
}
