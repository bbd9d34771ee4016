/*
 * Builds a row of equal-width tabs from a list of TabDataSet items, each showing a title and a
 * count, and marks as selected the tab whose value equals the current value. setDefaultValue has
 * to run before setData, because setData ignores a list while no current value is set; setData
 * then stores the list and rebuilds every tab. A tap on an unselected tab changes the current
 * value, rebuilds all tabs so the selection and indicator move, and then tells the listener. Text
 * color, size, count margin and indicator drawable are read while tabs are built, so changing them
 * takes effect on the next rebuild.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * Tab 布局
 */

public class TabBarLayout extends LinearLayout{

    /**
     * -1 means no color has been chosen; the first tab built replaces it with the default selector
     * resource.
     */
    @ColorRes
    private int mTabTextColor = -1;
    /**
     * Applied to both title and count in dip units, so the default gives 13 dp text.
     */
    private int mTabTextSize = DEFAULT_TEXTSIZE;
    /**
     * Top margin of the count line in dp, converted to pixels for each tab.
     */
    private int mMargin = DEFAULT_MARGIN;
    /**
     * 0 means no indicator drawable, and then every indicator stays invisible.
     */
    private int mIndicatorRes;
    private List<? extends TabDataSet> mTabDataSets;
    private static final int DEFAULT_TEXTSIZE = 13;
    private static final int DEFAULT_MARGIN = 2;
    private OnClickTabListener mClickTabListener;
    private String mCurrValue;

    public interface TabDataSet{
        String getTitle();
        String getValue();
        String getCount();
    }

    public interface OnClickTabListener{
        /**
         * Tab taps always pass true for notify.
         */
        void onClickTab(TabDataSet dataSet, boolean notify);
    }

    public TabBarLayout(Context context) {
        super(context, null);
    }

    public TabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorRes(@DrawableRes int res){
        mIndicatorRes = res;
    }

    public TabBarLayout setTextColor(@ColorRes int color){
        mTabTextColor = color;
        return this;
    }

    public TabBarLayout setTextSize(int textSize){
        mTabTextSize = textSize;
        return this;
    }

    public TabBarLayout setMargin(int margin){
        mMargin = margin;
        return this;
    }

    public TabBarLayout setOnClickTabListener(OnClickTabListener listener){
        mClickTabListener = listener;
        return this;
    }

    public void setDefaultValue(String value){
        mCurrValue = value;
    }

    public String getCurrValue(){
        return mCurrValue;
    }

    public void setData(List<? extends TabDataSet> dataSets){
        // A null or empty list, or a missing current value, leaves the tabs and the stored list
        // unchanged.
        if(dataSets == null || dataSets.size() == 0 || mCurrValue == null)return ;
        mTabDataSets = dataSets;
        notifyDataSetChanged();
    }

    /**
     * Drops all tab views and inflates a fresh one per item, so it relies on setData having stored
     * a list.
     */
    public void notifyDataSetChanged(){
        removeAllViews();
        for(TabDataSet dataSet : mTabDataSets){
            View tabView = inflate(getContext(), R.layout.item_tab_bar, null);
            // TextUtils.equals treats two nulls as equal and otherwise compares with equals, so
            // only a tab whose value matches the current value is selected.
            addTab(tabView, dataSet, TextUtils.equals(mCurrValue, dataSet.getValue()));
        }
    }

    private void addTab(View tabView, final TabDataSet dataSet, boolean selected){
        TextView tvTitle = tabView.findViewById(R.id.tv_title);
        TextView tvCount = tabView.findViewById(R.id.tv_count);
        View indicator = tabView.findViewById(R.id.indicator);
        if(mIndicatorRes != 0){
            indicator.setBackgroundResource(mIndicatorRes);
            indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
        }else indicator.setVisibility(INVISIBLE);
        // The selector's states follow the selected flag set on the title and count below.
        if(mTabTextColor < 0)mTabTextColor = R.color.sort_title_selector;
        ColorStateList tabColor = getResources().getColorStateList(mTabTextColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
        tvTitle.setTextColor(tabColor);
        tvTitle.setSelected(selected);
        tvTitle.setText(dataSet.getTitle());

        ViewGroup.MarginLayoutParams tcLayoutParams = (ViewGroup.MarginLayoutParams) tvCount.getLayoutParams();
        tcLayoutParams.topMargin = DensityUtil.dip2px(getContext(), mMargin);

        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
        tvCount.setTextColor(tabColor);
        tvCount.setSelected(selected);
        tvCount.setText(dataSet.getCount());

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1 == AnalyticsEventsBridge.onViewClick(v, this)){
                    return ;
                }
                // Tapping the tab that is already selected does nothing.
                if(TextUtils.equals(mCurrValue, dataSet.getValue()))return;
                mCurrValue = dataSet.getValue();
                // The tabs are rebuilt before the listener runs, so getCurrValue inside the
                // callback already returns the new value.
                notifyDataSetChanged();
                if(mClickTabListener != null){
                    mClickTabListener.onClickTab(dataSet, true);
                }
            }
        });
        // Width 0 with weight 1 splits the row evenly, so with four tabs each gets a quarter of
        // the width.
        LayoutParams tabParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tabView, tabParams);
    }
}
