/*
 * Mutable holder for a ucid, a string-to-string map and a forward flag; the constructor stores the
 * map reference as given.
 */
package com.cydetec.plugin.linkim;

import java.util.Map;

public class SendMsgDirectlyEvent {
    public String ucid;
    public Map<String, String> data;
    public boolean forward;

    public SendMsgDirectlyEvent(String ucid, Map<String, String> data, boolean forward) {
        this.ucid = ucid;
        this.data = data;
        this.forward = forward;
    }
}
