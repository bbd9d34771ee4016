/*
 * Holds one choice with two flags: isSelect is the committed choice and isHighlight the pending
 * one shown on screen. toggle changes only the highlight, and updateSelect either commits it or
 * reverts it.
 */
package com.torneza.newlink.dialog.chose;

import java.io.Serializable;

public class ChoseDialogInfo implements Serializable {
    private static final long serialVersionUID = -7778833560483573130L;

    public String type;
    public boolean isSelect;
    public boolean isHighlight;
    public String text;
    public Object value;

    public ChoseDialogInfo(String type, boolean isSelect, String text, Object value) {
        this.type = type;
        this.isSelect = isSelect;
        // The highlight starts equal to the committed state.
        this.isHighlight = isSelect;
        this.text = text;
        this.value = value;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        this.isHighlight = isSelect;
    }

    public void toggle() {
        // Multi-select taps flip only the highlight, so the committed choice survives a cancel.
        isHighlight = !isHighlight;
    }

    public void updateSelect(boolean isConfirm) {
        if (isConfirm) {
            isSelect = isHighlight;
        } else {
            isHighlight = isSelect;
        }
    }

    @Override
    public String toString() {
        return "DialogInfo{" +
                "text='" + text + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
