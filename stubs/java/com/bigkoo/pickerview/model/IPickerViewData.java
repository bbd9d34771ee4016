/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves at
 * a version that resolves here: only the members that this program calls.
 */
package com.bigkoo.pickerview.model;

/** An option that tells the picker the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
