/*
 * A horizontal sort bar that draws one equal-width tab per SortTabEntity, each with a title and a
 * tinted sort icon. setData stores the list, finds the preselected tab and rebuilds the views.
 * Each click on a tab changes the flags on the shared entities and then rebuilds every tab from
 * them. Selection and direction live only in the entities' isSelected and isAsc fields plus
 * mLastPos, so the views are always redrawn from that state. The chained setters only affect tabs
 * built after they are called.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.cydetec.common.android.lib_webview.util.TintUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * Description:排序栏
 */
public class SortBarLayout extends LinearLayout {

    /**
     * Held by reference: the caller's objects are changed in place when tabs are clicked.
     */
    private List<SortTabEntity> mTabEntities;
    /**
     * Index of the selected tab, or -1 when none is. A click updates it only after the listener
     * has run.
     */
    private int mLastPos = -1;
    private static final int DEFAULT_TEXTSIZE = 15;
    private static final int DEFAULT_ICON_LEFTMARGIN = 15;
    /**
     * -1 means unset. addTab replaces it with the default selector, and that value then stays in
     * the field.
     */
    @ColorRes
    private int mTabTextColor = -1;
    @DrawableRes
    private int mIconRes = R.drawable.icon_paixu;
    private int mTabTextSize = DEFAULT_TEXTSIZE;
    private int mIconLeftMargin = DEFAULT_ICON_LEFTMARGIN;
    /**
     * The direction a tab is reset to when another tab takes the selection.
     */
    private boolean mDefaultAsc = false;
    /**
     * When false, the icon's selected state is never set, so only the title shows which tab is
     * selected.
     */
    private boolean mIsHighLightIcon = true;


    private OnClickTabListener mClickTabListener;

    public SortBarLayout(Context context) {
        super(context, null);
    }

    public SortBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLastPos() {
        return mLastPos;
    }

    public SortTabEntity getTabEntity(int position) {
        return mTabEntities.get(position);
    }

    public SortBarLayout setTabTextColor(@ColorRes int tabTextColor) {
        this.mTabTextColor = tabTextColor;
        return this;
    }

    public SortBarLayout setIconRes(@DrawableRes int iconRes) {
        this.mIconRes = iconRes;
        return this;
    }

    public SortBarLayout setHighLightIcon(boolean mIsHighLightIcon) {
        this.mIsHighLightIcon = mIsHighLightIcon;
        return this;
    }

    public SortBarLayout setTabTextSize(int tabTextSize) {
        this.mTabTextSize = tabTextSize;
        return this;
    }

    public SortBarLayout setIconLeftMargin(int iconLeftMargin) {
        this.mIconLeftMargin = iconLeftMargin;
        return this;
    }

    public SortBarLayout setDefaultAsc(boolean defaultAsc) {
        this.mDefaultAsc = defaultAsc;
        return this;
    }

    public SortBarLayout setOnClickTabListener(OnClickTabListener clickTabListener) {
        this.mClickTabListener = clickTabListener;
        return this;
    }

    /**
     * 初始化数据源
     *
     * @param sortTabEntities
     */
    public void setData(List<SortTabEntity> sortTabEntities) {
        // A null or empty list returns early, so the previous tabs and mLastPos are kept.
        if (null == sortTabEntities || sortTabEntities.size() == 0) {
            return;
        }
        mTabEntities = sortTabEntities;
        mLastPos = -1;
        // The first flagged entity wins. For example, flags false, true, true give mLastPos 1.
        for (int i = 0; i < sortTabEntities.size(); i++) {
            if (sortTabEntities.get(i).isSelected) {
                mLastPos = i;
                break;
            }
        }
        notifyDataSetChanged();
        // Reports the initial selection after the views exist, with isUserClick false.
        if (mLastPos != -1 && mClickTabListener != null) {
            mClickTabListener.onClickTab(mLastPos, mTabEntities.get(mLastPos), false);
        }
    }

    /**
     * 更新视图
     */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch and is also called on every click, so tab views are recreated
        // rather than updated. It needs setData to have set mTabEntities first.
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            View tabView = View.inflate(getContext(), R.layout.view_sort_tab, null);
            addTab(i, tabView);
        }
    }

    private void resetTabEntity(int index) {
        SortTabEntity sortTabEntity = mTabEntities.get(index);
        sortTabEntity.isSelected = false;
        sortTabEntity.isAsc = mDefaultAsc;
    }

    /**
     * 生成Tab 并且添加
     */
    private void addTab(final int position, View tabView) {
        final SortTabEntity sortTabEntity = mTabEntities.get(position);
        sortTabEntity.position = position;
        TextView tvTabTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
        ImageView ivTabIcon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        // The margin value is in dp and is turned into pixels, then applied as left padding on the
        // icon.
        ivTabIcon.setPadding(DensityUtil.dip2px(getContext(), mIconLeftMargin), 0, 0, 0);
        if (mTabTextColor < 0) {
            mTabTextColor = R.color.sort_title_selector;
        }
        ColorStateList colorStateList = getResources().getColorStateList(mTabTextColor);
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
        tvTabTitle.setTextColor(colorStateList);

        Drawable sortDrawable = getResources().getDrawable(mIconRes);
        // The icon is tinted with the title's color list so it follows the selected state.
        // mutate() keeps this drawable's state separate from other drawables loaded from the same
        // resource.
        Drawable drawable = TintUtil.tintListDrawable(sortDrawable, colorStateList).mutate();

        tvTabTitle.setSelected(sortTabEntity.isSelected);
        tvTabTitle.setText(sortTabEntity.text);
        if (mIsHighLightIcon) ivTabIcon.setSelected(sortTabEntity.isSelected);
        ivTabIcon.setImageDrawable(drawable);
        // A 180 degree turn around the X axis flips the icon upside down for ascending order.
        // Otherwise the drawable is shown as it is.
        if (sortTabEntity.isAsc) {
            ivTabIcon.setRotationX(180f);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bridge returns 1, the click is dropped before any state changes.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                final SortTabEntity sortTabEntity = mTabEntities.get(position);

                // With A selected, clicking A toggles A.isAsc. Clicking B resets A to mDefaultAsc
                // and selects B, and B keeps its current isAsc, so only a repeat click flips
                // direction.
                if (position != mLastPos && mLastPos != -1) {
                    resetTabEntity(mLastPos);
                }
                sortTabEntity.isSelected = true;
                if (position == mLastPos) {
                    sortTabEntity.isAsc = !sortTabEntity.isAsc;
                }

                // The rebuild redraws the selection and icon rotation from the flags that were
                // just changed.
                notifyDataSetChanged();


                if (mClickTabListener != null) {
                    mClickTabListener.onClickTab(position, mTabEntities.get(position), true);
                }

                // Because this is set after the callback, getLastPos() inside onClickTab still
                // returns the previous tab.
                mLastPos = position;
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the bar.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * One tab's data. position is overwritten with the list index each time addTab builds the tab.
     */
    public static class SortTabEntity {

        /**
         * tabtext
         */
        public String text;

        /**
         * 排序值
         */
        public String value;

        public boolean isSelected;

        public boolean isAsc;

        public int position;

        public SortTabEntity(String text, String value, boolean isSelected, boolean isAsc, int position) {
            this.text = text;
            this.value = value;
            this.isSelected = isSelected;
            this.isAsc = isAsc;
            this.position = position;
        }

    }

    /**
     * Fired by setData with isUserClick false and by tab clicks with true.
     */
    public interface OnClickTabListener {
        /**
         * @param position
         * @param tabEntity
         * @param isUserClick 是否是用户点击
         */
        void onClickTab(int position, SortTabEntity tabEntity, boolean isUserClick);
    }


}
