/*
 * Holds a start and end time for a time tab and drives the two ArrowEditView displays and the
 * confirm button. bindEditView must run with the root view before resetTime, resetTimeUI,
 * changeState or clickTodayTab, because each of them uses the bound fields. resetTime maps a tab
 * index through the key array to a preset range computed by DateUtil, or to custom mode, which
 * only turns on editing. Clicks on editable time views and on confirm go to the ICustomTimeAction
 * callback when one is set.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;

import java.util.Calendar;

/**
 * 时间tab数据控制类
 */
public class TimeController implements ITimeTabData {

    /**
     * clickCustomTime receives 0 for the left start view and 1 for the right end view.
     */
    interface ICustomTimeAction {
        void clickCustomTime(int position);
        void ConfirmCustomTime();
    }

    /**
     * May stay null; both places that call it check for null first.
     */
    private  ICustomTimeAction mCustomTimeAction;

    public void setCustomTimeAction(ICustomTimeAction action) {
        mCustomTimeAction = action;
    }

    @Bind(R.id.left_time_view)
    ArrowEditView leftEditView;
    @Bind(R.id.right_time_view)
    ArrowEditView rightEditView;
    @Bind(R.id.line_mid)
    View midLine;
    @Bind(R.id.btn_confirm)
    View btnConfirm;
    @Bind(R.id.tv_select_time_hint)
    View tvTimeHint;

    /**
     * Both times are held in whole seconds. The setters divide millisecond input by 1000, so
     * 1700000000123 becomes 1700000000 and the remainder is dropped.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Maps a tab index to a key compared with TODAY, WEEK, MONTH and CUSTOM. It keeps the caller's
     * array reference.
     */
    private int[] mTimeKeyArr;

    public TimeController(int[] indexes) {
        bindTimeKeyArr(indexes);
    }

    @Override
    public long getStartTime() {
        return mStartTime;
    }
    @Override
    public long getEndTime() {
        return mEndTime;
    }
    @Override
    public long getDate(boolean isStartTime) {
        long time = isStartTime ? mStartTime : mEndTime;
        //转化为以毫秒为单位
        return time*1000;
    }
    @Override
    public int[] getDates(boolean isStartTime) {
        int[] datas = new int[3];
        // Calendar.getInstance uses the default time zone, so the same stored seconds can give a
        // different day on another device setting.
        Calendar calendar = Calendar.getInstance();
        if (isStartTime) {
            calendar.setTimeInMillis(mStartTime*1000);
        }else {
            calendar.setTimeInMillis(mEndTime*1000);
        }
        datas[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so a value of 11 is returned as 12.
        datas[1] = getRealMonth(calendar.get(Calendar.MONTH));
        datas[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return datas;
    }

    public int getRealMonth(int month){
        return month + 1;
    }

    public static TimeController newInstance(int[] arr) {
        return new TimeController(arr);
    }



    private void bindTimeKeyArr(int[] arr) {
        mTimeKeyArr = arr;
    }

    public void bindEditView(View rootView) {
        // Binding comes first because initClick and the confirm listener use the fields it fills.
        ButterKnife.bind(this, rootView);
        initClick(leftEditView, 0);
        initClick(rightEditView, 1);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomTimeAction != null)
                    mCustomTimeAction.ConfirmCustomTime();
            }
        });
    }

    /**
     * @return 返回是否通过检测的结果
     * @description 检测结束时间是否不早于起始时间
     */
    public boolean checkTime() {
        // Equal values pass, so a range that starts and ends at the same second is accepted.
        return mEndTime >= mStartTime;
    }


    private void initClick(ArrowEditView editView, final int pos) {
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is forwarded only while the view is in edit state, which changeState
                // turns on for the custom tab.
                if (editView.isEditState()) {
                    if (mCustomTimeAction != null)
                        mCustomTimeAction.clickCustomTime(pos);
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
        // getTimeStr is given the stored seconds value, not milliseconds.
        return DateUtil.getTimeStr(mStartTime);
    }

    public String getEndFormatTime() {
        return DateUtil.getTimeStr(mEndTime);
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime / 1000;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime / 1000;
    }

    public void resetTimeUI() {
        leftEditView.getTextView().setText(DateUtil.getTimeStr(mStartTime));
        rightEditView.getTextView().setText(DateUtil.getTimeStr(mEndTime));
    }

    /**
     * 重置起始结束时间的时间戳。
     * @param tabIndex tab索引
     */
    public void resetTime(int tabIndex) {
        // With no array or an index at or past its length, both the state and the UI stay as they
        // were.
        if (mTimeKeyArr == null || mTimeKeyArr.length <= tabIndex) {
            return;
        }
        // Edit state is set before the custom check, so selecting the custom tab still enables the
        // views and shows confirm.
        changeState(mTimeKeyArr[tabIndex] == CUSTOM);

        if (mTimeKeyArr[tabIndex] == CUSTOM) {
            // The custom tab keeps the previous start and end, so editing begins from the range
            // shown last.
            return;
        }
        // A key that matches none of these cases leaves mStartTime as it was, while mEndTime below
        // is still reset.
        switch (mTimeKeyArr[tabIndex]) {
            case TODAY:
                mStartTime = DateUtil.getCurrDayTime();
                break;
            case WEEK:
                mStartTime = DateUtil.getCurrMondayTime();
                break;
            case MONTH:
                mStartTime = DateUtil.getMinMonthTime();
                break;
        }
        // Every preset ends at getCurrDayTime, the same value TODAY uses as its start, so the
        // today range has equal start and end.
        mEndTime = DateUtil.getCurrDayTime();

        // 非自定义时刷新EditView的时间显示
        resetTimeUI();
    }

    /**
     * For the today tab the end view and divider are hidden and the hint is shown; otherwise the
     * reverse.
     */
    public void clickTodayTab(boolean isToday){
        rightEditView.setVisibility(isToday ? View.GONE : View.VISIBLE);
        midLine.setVisibility(isToday ? View.GONE : View.VISIBLE);
        tvTimeHint.setVisibility(isToday ? View.VISIBLE : View.GONE);
    }

    /**
     * 自定义时间编辑状态改变
     * @param select 是否可编辑
     */
    public void changeState(boolean select){
        // One flag controls both views and the confirm button together.
        leftEditView.changeState(select);
        rightEditView.changeState(select);
        btnConfirm.setVisibility(select ? View.VISIBLE:View.GONE);
    }
}
