package com.torneza.newlink.model.event;

import java.io.Serializable;

/**
 * Posted by the house suggestion screen: the request code it was opened with and the chosen
 * item or query.
 */
public class HouseSugSearchEvent {
    public final int requestCode;
    public final Serializable data;

    public HouseSugSearchEvent(int requestCode, Serializable data) {
        this.requestCode = requestCode;
        this.data = data;
    }
}
