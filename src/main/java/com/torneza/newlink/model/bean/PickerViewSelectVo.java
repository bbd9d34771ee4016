/*
 * Wraps one text option so the picker view can show it, trimmed of surrounding whitespace.
 */
package com.torneza.newlink.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.cydetec.common.utils.base.StringUtil;

public class PickerViewSelectVo implements IPickerViewData {
    private String text;

    public PickerViewSelectVo(String text) {
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        // Trims on each read and leaves the stored text as given.
        return StringUtil.trim(text);
    }
}
