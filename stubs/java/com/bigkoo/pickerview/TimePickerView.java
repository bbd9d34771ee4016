/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves at
 * a version that resolves here: only the members that this program calls. A dialog with a title,
 * a date picker within the year range and a confirm button; confirming hands the picked date and
 * the tag given to show() to the listener, which dismisses the dialog when it accepts the date.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, Object tag);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView confirmView;
    private final DatePicker datePicker;
    private OnTimeSelectListener listener;
    private Object tag;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(30, 20, 30, 20);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(30, 20, 30, 20);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        datePicker = new DatePicker(context);
        root.addView(bar);
        root.addView(datePicker);
        dialog.setContentView(root);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(c.getTime(), tag);
                }
            }
        });
    }

    public void setCenterTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setRange(int startYear, int endYear) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(c.getTimeInMillis());
        c.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** The picker's wheels do not wrap around; nothing to set. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show(Object tag) {
        this.tag = tag;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
