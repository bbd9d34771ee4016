package com.torneza.newlink.libcore.dialog.chose;

import com.torneza.newlink.dialog.chose.ChoseDialogInfo;

/**
 * One item of a ChooseDialog: its type, whether it is selected, its text and its value.
 */
public class ChooseDialogInfo extends ChoseDialogInfo {

    private static final long serialVersionUID = 1L;

    public ChooseDialogInfo(String type, boolean isSelect, String text, Object value) {
        super(type, isSelect, text, value);
    }
}
