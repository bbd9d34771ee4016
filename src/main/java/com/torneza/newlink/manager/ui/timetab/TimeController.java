/*
 * Holds the start and end of a time-tab range as seconds (the setters take milliseconds, and
 * getDate returns milliseconds), writes them into two ArrowEditView fields and switches those
 * fields between read-only and editable. bindEditView must run before any method that touches
 * views. It wires the left and right fields to report clicks as 0 and 1, and the confirm button to
 * ICustomTimeAction. resetTime picks a preset range per tab key, while a custom key only enables
 * editing and keeps the previous range.
 */
package com.torneza.newlink.manager.ui.timetab;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.ui.app.manager.timetab.ITimeTabData;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.plugin.newlink.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Calendar;

public class TimeController implements ITimeTabData {

    @BindView(R.id.left_time_view)
    ArrowEditView leftEditView;

    @BindView(R.id.right_time_view)
    ArrowEditView rightEditView;

    @BindView(R.id.line_mid)
    View midLine;

    @BindView(R.id.btn_confirm)
    View btnConfirm;

    @BindView(R.id.tv_select_time_hint)
    View tvTimeHint;

    /**
     * Callbacks to the hosting screen: a click on an editable field, with 0 for start or 1 for
     * end, and the confirm press.
     */
    interface ICustomTimeAction {
        void clickCustomTime(int type);

        void ConfirmCustomTime();
    }


    private ICustomTimeAction mCustomTimeAction;
    private long mStartTime;
    private long mEndTime;
    private int[] mTimeKeyArr;


    public void setCustomTimeAction(ICustomTimeAction customTimeAction) {
        mCustomTimeAction = customTimeAction;
    }

    public TimeController(int[] timeKeyArr) {
        bindTimeKeyArr(timeKeyArr);
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }


    /**
     * Returns milliseconds, e.g. a stored start of 1700000000 gives 1700000000000.
     */
    public long getDate(boolean isFromTime) {
        return (isFromTime ? mStartTime : mEndTime) * 1000;
    }

    /**
     * Returns the year, the 1-based month and the day of the chosen bound, in the device's default
     * time zone.
     */
    public int[] getDates(boolean isFromTime) {
        int[] dates = new int[3];
        Calendar cal = Calendar.getInstance();//使用日历类
        if (isFromTime) {
            cal.setTimeInMillis(mStartTime * 1000);
        } else {
            cal.setTimeInMillis(mEndTime * 1000);
        }
        dates[0] = cal.get(Calendar.YEAR);
        dates[1] = getRealMonth(cal.get(Calendar.MONTH));
        dates[2] = cal.get(Calendar.DAY_OF_MONTH);
        return dates;
    }

    public int getRealMonth(int tempMonth) {
        return tempMonth + 1;
    }


    public static TimeController newInstance(int[] timeKeyArr) {
        return new TimeController(timeKeyArr);
    }

    private void bindTimeKeyArr(int[] arr) {
        mTimeKeyArr = arr;
    }


    public void bindEditView(View view) {
        ButterKnife.bind(this, view);
        initClick(leftEditView, 0);
        initClick(rightEditView, 1);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm action runs only when the analytics bridge returns something other
                // than 1 and a listener is set.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && mCustomTimeAction != null)
                    mCustomTimeAction.ConfirmCustomTime();
            }
        });
    }

    public boolean checkTime() {
        // A start equal to the end counts as valid.
        return mEndTime >= mStartTime;
    }


    private void initClick(final ArrowEditView editView, final int type) {
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field opens the picker only in edit state, which a custom tab turns on through
                // resetTime.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && editView.isEditState()
                        && mCustomTimeAction != null) {
                    mCustomTimeAction.clickCustomTime(type);
                }
            }
        });
    }

    public int[] getTimeKeyArr() {
        return mTimeKeyArr;
    }

    public void setCustomTime(long startTime, long endTime) {
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public String getStartFormatTime() {
        return DateUtil.getTimeStr(mStartTime);
    }

    public String getEndFormatTime() {
        return DateUtil.getTimeStr(mEndTime);
    }


    public void setStartTime(long time) {
        // Integer division drops the milliseconds, e.g. 1700000000999 becomes 1700000000.
        mStartTime = time / 1000;
    }

    public void setEndTime(long time) {
        mEndTime = time / 1000;
    }

    public void resetTimeUI() {
        leftEditView.getTextView().setText(DateUtil.getTimeStr(mStartTime));
        rightEditView.getTextView().setText(DateUtil.getTimeStr(mEndTime));
    }


    public void resetTime(int position) {
        // A position outside the key array is ignored, leaving the times and views as they were.
        if (mTimeKeyArr == null || mTimeKeyArr.length <= position) return;
        changeState(mTimeKeyArr[position] == CUSTOM);
        // A custom key keeps the previous start and end, so the fields show the last range. Every
        // other key ends the range at getCurrDayTime.
        if (mTimeKeyArr[position] != CUSTOM) {
            switch (mTimeKeyArr[position]) {
                case TODAY:
                    mStartTime = DateUtil.getCurrDayTime();
                    break;
                case WEEK:
                    mStartTime = DateUtil.getCurrMondayTime();
                    break;
                case MONTH:
                    mStartTime = DateUtil.getMinMonthTime();
                    break;
                // An unknown key keeps the old start but still resets the end.
                default:
                    break;
            }
            mEndTime = DateUtil.getCurrDayTime();
            resetTimeUI();
        }
    }

    public void clickTodayTab(boolean isToday) {
        // Today shows only the left field plus a hint. Other tabs show both fields and the
        // divider.
        rightEditView.setVisibility(isToday ? View.GONE : View.VISIBLE);
        midLine.setVisibility(isToday ? View.GONE : View.VISIBLE);
        tvTimeHint.setVisibility(isToday ? View.VISIBLE : View.GONE);
    }

    public void changeState(boolean isEdit) {
        leftEditView.changeState(isEdit);
        rightEditView.changeState(isEdit);
        // The confirm button is visible only in edit mode.
        btnConfirm.setVisibility(isEdit ? View.VISIBLE : View.GONE);

    }

}
