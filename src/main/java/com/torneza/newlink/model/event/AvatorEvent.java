/*
 * Holds one public string, uri, assigned by its only constructor.
 */
package com.torneza.newlink.model.event;

public class AvatorEvent {

    public AvatorEvent(String uri) {
        this.uri = uri;
    }

    public String uri;
}
