/*
 * Picker entry pairing a display name with a separate value.
 */
package com.torneza.newlink.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class BasePickerInfo implements IPickerViewData {
    public String name;
    // 上传给服务端的值
    public String value;

    public BasePickerInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The picker shows only name; value is never displayed.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
