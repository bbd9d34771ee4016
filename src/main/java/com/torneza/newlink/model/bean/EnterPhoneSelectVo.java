/*
 * Wraps one previously used phone number so a picker view can list it as a selectable row.
 */
package com.torneza.newlink.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.cydetec.common.utils.base.StringUtil;

/**
 * 历史电话 实体
 */
public class EnterPhoneSelectVo implements IPickerViewData {
    private String text ;

    public EnterPhoneSelectVo(String text) {
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        // Trimming happens on every read, so the stored text keeps any surrounding spaces.
        return StringUtil.trim(text) ;
    }
}
