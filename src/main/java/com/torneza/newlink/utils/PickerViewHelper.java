/*
 * Creates an OptionsPickerView whose center text and confirm button both take the app base color
 * from the context's theme. The caller still has to supply the options and show the picker.
 */
package com.torneza.newlink.utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.ThemeHelper;

public class PickerViewHelper {

    public static <T> OptionsPickerView<T> createOptionPickerView(Context context) {
        OptionsPickerView<T> pickerView = new OptionsPickerView<>(context);
        int color = ThemeHelper.getColor(context, R.attr.theme_color_app_base_color);
        pickerView.setCenterTextColor(color);
        pickerView.setConfirmTextColor(color);
        return pickerView;
    }

}
