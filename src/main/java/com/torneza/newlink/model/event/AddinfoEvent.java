/*
 * Holds one public text value, content, set by its constructor.
 */
package com.torneza.newlink.model.event;

public class AddinfoEvent {


    public String content;

    public AddinfoEvent(String content) {
        this.content = content;
    }
}
