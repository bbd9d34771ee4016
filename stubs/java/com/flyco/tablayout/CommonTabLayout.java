/*
 * Stand-in for the FlycoTabLayout library (no registry serves it at a usable version): a row of
 * equal-width text tabs; a tap selects a tab and tells the listener (select, or reselect when it
 * was already the current one). The selected tab is bold and underlined; a dot marks a tab with
 * news. Only the members this program calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        mTabs.clear();
        // Unlike FlycoTabLayout, which throws IllegalStateException for a null or empty list, this
        // stub just clears all tabs on an empty list and fails on null only here in addAll.
        mTabs.addAll(tabs);
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(mTabs.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Marks the tab with a small red dot. */
    public void showDot(int position) {
        // An out-of-range position does nothing here; FlycoTabLayout moves a position past the end
        // to the last tab.
        TextView tab = tabAt(position);
        if (tab != null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            dot.setSize(12, 12);
            dot.setBounds(0, 0, 12, 12);
            tab.setCompoundDrawables(null, null, dot, null);
        }
    }

    /** Moves the dot of a tab: left margin and top offset, in dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        // This stub ignores bottomPadding and uses leftPadding only as compound-drawable padding,
        // where FlycoTabLayout sets the dot's margins from both.
        TextView tab = tabAt(position);
        if (tab != null) {
            tab.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftPadding, getResources().getDisplayMetrics()));
        }
    }

    public void hideMsg(int position) {
        TextView tab = tabAt(position);
        if (tab != null) {
            tab.setCompoundDrawables(null, null, null, null);
        }
    }

    private TextView tabAt(int position) {
        return position >= 0 && position < getChildCount() ? (TextView) getChildAt(position) : null;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(selected ? Color.parseColor("#3072F6") : Color.parseColor("#666666"));
            int flags = tab.getPaintFlags();
            tab.setPaintFlags(selected ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
