/*
 * Title bar whose tabs sit side by side in a horizontal row, each tab being a text label above an
 * underline. Colors and text size come from styled XML attributes, with built-in defaults.
 * Selecting a tab, by click or by setCurrentTab, goes through switchMenu: it recolors every tab,
 * records the position and notifies each registered listener with the index.
 */
package com.torneza.newlink.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class TitleBarTabView extends LinearLayout {

    private LinearLayout mTabMenuView;
    /**
     * -1 means no tab has been selected yet. After the first selection nothing sets it back to -1.
     */
    private int mCurrentTabPosition = -1;
    private int mTextSelectedColor = 0xFF890C85;
    private int mTextUnselectedColor = 0xFF111111;
    private int mMenuTextSize = 14;
    /**
     * Without the XML attributes, both line colors stay 0, which draws as fully transparent.
     */
    private int mMenuSelectedColor;
    private int mMenuUnselectedColor;
    private List<TabCheckListener> mListenerList = new ArrayList<>();

    public TitleBarTabView(Context context) {
        this(context, null);
    }

    public TitleBarTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int menuBackgroundColor = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarTabViewView);
        mTextSelectedColor = typedArray.getColor(R.styleable.TitleBarTabViewView_tabTextSelectedColor, mTextSelectedColor);
        mTextUnselectedColor = typedArray.getColor(R.styleable.TitleBarTabViewView_tabTextUnSelectedColor, mTextUnselectedColor);
        menuBackgroundColor = typedArray.getColor(R.styleable.TitleBarTabViewView_titleTabBackground, menuBackgroundColor);
        // The default of 14 is taken as raw pixels, not sp, because addTab applies it with
        // COMPLEX_UNIT_PX.
        mMenuTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarTabViewView_tabTextSize, mMenuTextSize);
        mMenuSelectedColor = typedArray.getColor(R.styleable.TitleBarTabViewView_menuSelectedColor, mMenuSelectedColor);
        mMenuUnselectedColor = typedArray.getColor(R.styleable.TitleBarTabViewView_menuUnselectedColor, mMenuUnselectedColor);
        typedArray.recycle();
        // 增加标题菜单
        mTabMenuView = new LinearLayout(context);
        LayoutParams menuLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        menuLayoutParams.gravity = Gravity.CENTER;
        mTabMenuView.setOrientation(HORIZONTAL);

        mTabMenuView.setBackgroundColor(menuBackgroundColor);
        mTabMenuView.setGravity(Gravity.CENTER);
        mTabMenuView.setLayoutParams(menuLayoutParams);
        // The row is the first child and holds only tabs; switchMenu treats every child of it as a
        // tab.
        addView(mTabMenuView, 0);
    }

    /**
     * Appends one tab per string. Calling it again adds more tabs after the existing ones and does
     * not replace them.
     */
    public void setTabView(@NonNull List<String> tabList) {

        for (int i = 0; i < tabList.size(); i++) {
            addTab(tabList, i);
        }
    }

    /**
     * Each tab must be a LinearLayout with the TextView at child 0 and the line at child 1,
     * because switchMenu reads them by those positions.
     */
    private void addTab(@NonNull List<String> tabList, int i) {
        final LinearLayout tabButton = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabButton.setOrientation(VERTICAL);
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_10), 0, getResources().getDimensionPixelSize(R.dimen.margin_10), 0);
        tabButton.setLayoutParams(layoutParams);

        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuTextSize);
        tab.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(getContext(),45)));
        tab.setTextColor(mTextUnselectedColor);
        tab.setText(tabList.get(i));

        View viewLine = new View(getContext());
        LayoutParams lineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.margin_2));
        lineLayoutParams.gravity = Gravity.BOTTOM;
        viewLine.setLayoutParams(lineLayoutParams);
        // A new tab's line starts in the selected color, and its text starts unselected. Both are
        // only brought into line once switchMenu runs.
        viewLine.setBackgroundColor(mMenuSelectedColor);
        tabButton.addView(tab);
        tabButton.addView(viewLine);

        tabButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the analytics bridge returns 1, the click is consumed and no switch happens.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                switchMenu(tabButton);
            }
        });
        mTabMenuView.addView(tabButton);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 45 dp at density 2.0 gives 90.5,
        // which the cast truncates to 90.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 是否已有选中的标题菜单
     */
    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }

    /**
     * 设置当前选择的菜单
     *
     * @param position 选择的菜单
     */
    public void setCurrentTab(int position) {
        // getChildAt returns null for a position out of range. Then no tab matches in switchMenu:
        // all tabs turn unselected, no listener fires, and the stored position keeps its old
        // value.
        switchMenu(mTabMenuView.getChildAt(position));
    }


    /**
     * Matches the target by identity against each tab. Listeners fire even when the tab was
     * already selected, and they run in the middle of the loop, so tabs after the selected one are
     * not yet recolored.
     */
    private void switchMenu(View target) {
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            TextView tvTab = (TextView) ((LinearLayout) mTabMenuView.getChildAt(i)).getChildAt(0);
            View viewLine = ((LinearLayout) mTabMenuView.getChildAt(i)).getChildAt(1);

            if (target == mTabMenuView.getChildAt(i)) {
                mCurrentTabPosition = i;
                tvTab.setTextColor(mTextSelectedColor);
                viewLine.setBackgroundColor(mMenuSelectedColor);
                for (TabCheckListener listener : mListenerList) {
                    if (listener != null) {
                        listener.onTabChecked(i);
                    }
                }
            } else {
                tvTab.setTextColor(mTextUnselectedColor);
                viewLine.setBackgroundColor(mMenuUnselectedColor);
            }
        }
    }

    public void addTabCheckListener(TabCheckListener listener){
        // Duplicates are allowed and are called once per registration. Null entries are accepted
        // but skipped when notifying.
        mListenerList.add(listener);
    }

    public interface TabCheckListener{
        void onTabChecked(int index);
    }
}
