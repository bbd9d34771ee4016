/*
 * Holds one remark text string, assigned by its single constructor.
 */
package com.torneza.newlink.model.event;

public class RemarkEvent {

    public RemarkEvent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public String remarkContent;

}
