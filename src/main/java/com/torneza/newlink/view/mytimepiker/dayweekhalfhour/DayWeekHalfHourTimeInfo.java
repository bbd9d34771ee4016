/*
 * Holds one wheel row: text is what the wheel shows through getPickerViewText, timeStr is the
 * value passed on after a selection, and position lets adapters map an item back to its row.
 */
package com.torneza.newlink.view.mytimepiker.dayweekhalfhour;

import com.bigkoo.pickerview.model.IPickerViewData;

public class DayWeekHalfHourTimeInfo implements IPickerViewData{
    public String text;
    public String timeStr;
    public int position;
    /**
     * Set only by DayWeekHalfHourTimeAdapter, on row 0 when it is today.
     */
    public boolean isCurrDay;
    public DayWeekHalfHourTimeInfo() {
    }

    /**
     * Used for half-hour rows, where the label and value are the same string, such as 9:30.
     */
    public DayWeekHalfHourTimeInfo(String text, String timeStr) {
        this.text = text;
        this.timeStr = timeStr;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
