/*
 * Draws a horizontal bar of equally wide filter tabs, one per FilterTabEntity. setData stores the
 * list, and notifyDataSetChanged rebuilds every child. addTab writes each tab's index into its
 * entity so later updates can find the child again. Taps go to one OnClickTabListener together
 * with the previously tapped index. updateTab and resetTab redraw a tab's title after its entity
 * changes.
 */
package com.torneza.newlink.libcore.view.filterbar;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class FilterBarLayout extends LinearLayout {

    private List<FilterTabEntity> mTabEntities;

    private OnClickTabListener mClickTabListener;

    /**
     * A colour-state-list resource id; -1 means none was set, and addTab then replaces it with the
     * default selector for all tabs.
     */
    @ColorRes
    private int mTabTextColor = -1;

    /**
     * Index of the last tapped tab, -1 until the first tap.
     */
    private int mLastPos = -1;

    public FilterBarLayout(Context context) {
        super(context, null);
    }

    public FilterBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getLastPos() {
        return mLastPos;
    }

    public interface OnClickTabListener {
        void onClickTab(int lastPos, int position, FilterTabEntity status);
    }

    public FilterTabEntity getTabEntity(int index) {
        return mTabEntities.get(index);
    }

    public void setTabTextColor(int colorId) {
        this.mTabTextColor = colorId;
    }

    public void setClickTabListener(OnClickTabListener listener) {
        this.mClickTabListener = listener;
    }

    /**
     * A null or empty list throws IllegalStateException before anything changes.
     */
    public void setData(@NonNull List<FilterTabEntity> datas) {
        if (datas == null || datas.size() == 0) {
            throw new IllegalStateException("FilterTitleEntity can not be NULL or EMPTY !");
        }
        mTabEntities = datas;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have run first; all old tab views are removed and rebuilt from the
     * entities' current titles and highlight flags.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            View tabView = View.inflate(getContext(), R.layout.view_fitler_tab, null);
            addTab(i, tabView);
        }
    }

    public void resetTab(int index) {
        mTabEntities.get(index).reset();
        updateTab(index);
    }

    /**
     * Finds the child through status.position, which is valid only for an entity already placed by
     * addTab. A highlighted tab shows showTitle, otherwise defaultTitle.
     */
    public void updateTab(FilterTabEntity status) {
        View tabView = getChildAt(status.position);
        TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
        tv_tab_title.setSelected(status.isHighLight);
        tv_tab_title.setText(status.isHighLight ? status.showTitle : status.defaultTitle);
    }

    public void updateTab(int index) {
        View tabView = getChildAt(index);
        TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
        FilterTabEntity status = mTabEntities.get(index);
        tv_tab_title.setSelected(status.isHighLight);
        tv_tab_title.setText(status.isHighLight ? status.showTitle : status.defaultTitle);
    }

    private void addTab(final int position, View tabView) {
        FilterTabEntity status = mTabEntities.get(position);
        status.position = position;
        TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
        if (mTabTextColor < 0) {
            mTabTextColor = R.color.fitler_title_selector;
        }
        // setSelected drives the colour state list, so highlighted tabs take the selector's
        // selected colour.
        tv_tab_title.setTextColor(getResources().getColorStateList(mTabTextColor));
        tv_tab_title.setSelected(status.isHighLight);
        tv_tab_title.setText(status.showTitle);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (mClickTabListener != null) {
                        // The listener sees the old index, because mLastPos is updated after it;
                        // tapping the same tab twice reports equal lastPos and position.
                        mClickTabListener.onClickTab(mLastPos, position, mTabEntities.get(position));
                    }
                    mLastPos = position;
                }
            }
        });
        // Zero width with weight 1 splits the bar evenly, so three tabs each take a third of the
        // width.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
