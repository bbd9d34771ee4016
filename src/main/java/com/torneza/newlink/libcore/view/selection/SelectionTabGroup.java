/*
 * A horizontal strip of tab titles, each backed by a TabController that owns a popup. Clicking a
 * title closes any other open popup and then toggles this tab's popup, passing the screen height
 * left below the group. Controllers report back through SelectionTabCallback when their title
 * changes or their window is dismissed, and the group redraws the title: activated while open,
 * selected while highlighted. SyncTabController builds its popup on first open, AsyncTabController
 * waits for data first, and ClickTabController only runs a listener.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class SelectionTabGroup extends LinearLayout implements View.OnClickListener, SelectionTabCallback {
    private ViewGroup mTitleContainer;
    private final LayoutInflater mInflater;

    /**
     * Default size, replaced by the styleable attribute if set; TextView.setTextSize(float) reads
     * it as scaled pixels.
     */
    private int mTextSize = 14;
    /**
     * Positions in mControllerList match child order in mTitleContainer, and onClick relies on
     * that to map a view to its controller.
     */
    private List<TabInfo> mControllerList = new ArrayList<>();
    /**
     * -1 means no tab is open.
     */
    private int mSelectIndex = -1;

    public SelectionTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.select_tab_group_layout, this);
        mTitleContainer = (ViewGroup) findViewById(R.id.title_container);
        // The TypedArray is recycled once the text size has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectionTabGroup);
        mTextSize = a.getInteger(R.styleable.SelectionTabGroup_selection_tabTextSize, mTextSize);
        mInflater = LayoutInflater.from(context);
        a.recycle();
    }

    public void addTab(TabController factory) {
        View tabView = mInflater.inflate(R.layout.tab_view, mTitleContainer, false);
        TextView textView = (TextView) tabView.findViewById(R.id.text);
        textView.setText(factory.getTabTitle());
        // The title starts selected when the controller reports a highlight.
        textView.setSelected(factory.isTitleHighlight());
        textView.setTextSize(mTextSize);
        tabView.setOnClickListener(this);
        mTitleContainer.addView(tabView);
        mControllerList.add(new TabInfo(factory, textView));
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click goes no further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this))
            return;
        int position = mTitleContainer.indexOfChild(v);
        performClick(position);
    }

    private void performClick(int position) {
        // Closes the previously selected tab's popup first, so only one popup is open at a time.
        if (position != mSelectIndex && mSelectIndex != -1) {
            TabInfo mLastInfo = mControllerList.get(mSelectIndex);
            if (mLastInfo.mController.isShowing()) {
                mLastInfo.mController.doPopWindowClose();
                refreshTitle(mLastInfo);
            }
        }

        TabInfo info = mControllerList.get(position);
        mSelectIndex = position;
        // A click on the tab that is already open closes it.
        if (info.mController.isShowing()) {
            info.mController.doPopWindowClose();
            refreshTitle(info);
        } else {
            // Example: a 1920 px screen with the group's bottom at 300 px leaves 1620 px for the
            // popup; if the group is not visible, the full height is passed.
            int height = getResources().getDisplayMetrics().heightPixels;
            Rect rect = new Rect();
            if (getGlobalVisibleRect(rect)) {
                height -= rect.bottom;
            }
            info.mController.doPopWindowOpen(this, height);
            refreshTitle(info);
        }
    }

    @Override
    public void onTabTitleChanged(TabController factory) {
        for (TabInfo info : mControllerList) {
            if (info.mController == factory) {
                refreshTitle(info);
            }
        }
    }

    @Override
    public void onWindowDismiss(TabController factory) {
        for (int i = 0; i < mControllerList.size(); i++) {
            TabInfo info = mControllerList.get(i);
            if (info.mController == factory) {
                refreshTitle(mControllerList.get(i));
                // Resets the index so the next click doesn't try to close this tab again.
                if (mSelectIndex == i) {
                    mSelectIndex = -1;
                }
            }
        }
    }

    private void refreshTitle(TabInfo info) {
        // Activated reflects whether the popup is open, and selected reflects the highlight flag.
        info.mTabView.setActivated(info.mController.isShowing());
        info.mTabView.setText(info.mController.getTabTitle());
        info.mTabView.setSelected(info.mController.isTitleHighlight());
    }

    /**
     * Only the selected tab is checked; its dismissal comes back through onDismiss and clears
     * mSelectIndex.
     */
    public void closeAllWindow() {
        if (mSelectIndex >= 0) {
            TabController info = mControllerList.get(mSelectIndex).mController;
            if (info.isShowing()) {
                info.doPopWindowClose();
            }
        }
    }

    /**
     * Clears both lists together so their positions stay aligned.
     */
    public void clearTabs() {
        mControllerList.clear();
        mTitleContainer.removeAllViews();
    }

    private class TabInfo {
        public TabController mController;
        public TextView mTabView;

        public TabInfo(TabController factory, TextView textView) {
            mController = factory;
            mTabView = textView;
        }
    }

    /**
     * 同步类型换装创建
     */
    public static abstract class SyncTabController extends TabController {

        public SyncTabController(SelectionTabGroup tabTitleChangedListener) {
            super(tabTitleChangedListener);
        }

        @Override
        public void doPopWindowOpen(View tabGroup, int measureHeight) {
            // The popup is built once and reused, so only the height from the first open affects
            // its size.
            if (mPopupWindow == null) {
                mPopupWindow = getPopupWindow(measureHeight);
                mPopupWindow.setAnimationStyle(0);
                mPopupWindow.setOnDismissListener(this);
            }
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(tabGroup);
            }
        }

        /**
         * 创建弹窗
         *
         * @param measureHeight 剩余可展开高度
         */
        protected abstract PopupWindow getPopupWindow(int measureHeight);
    }

    /**
     * 异步类型工厂
     * 在异步请求数据的工厂类可以继承这个类
     */
    public static abstract class AsyncTabController<T> extends TabController {
        private AsyncRequestCallback<T> mAsyncRequestCallback;

        public AsyncTabController(SelectionTabGroup tabTitleChangedListener, @NonNull AsyncRequestCallback<T> callback) {
            super(tabTitleChangedListener);
            mAsyncRequestCallback = callback;
        }

        @Override
        public void doPopWindowOpen(final View anchor, final int measureHeight) {
            // The request runs only while no popup exists. onRequestFailed does nothing and leaves
            // the popup null, so each later open requests again.
            if (mPopupWindow == null) {
                mAsyncRequestCallback.doAsyncRequest(this, new RequestCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        // The popup is shown first, and the dismiss listener is attached right
                        // after.
                        mPopupWindow = getPopWindow(data, measureHeight);
                        mPopupWindow.showAsDropDown(anchor);
                        mPopupWindow.setOnDismissListener(AsyncTabController.this);
                    }

                    @Override
                    public void onRequestFailed() {

                    }
                });
            } else if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(anchor);
            }

        }

        protected abstract PopupWindow getPopWindow(T data, int measureHeight);

        public interface AsyncRequestCallback<T> {
            public void doAsyncRequest(AsyncTabController factory, RequestCallback<T> callback);
        }
    }

    public interface RequestCallback<T> {
        public void onSuccess(T data);

        public void onRequestFailed();
    }

    /**
     * 点击Tab选项
     */
    public static class ClickTabController extends TabController {
        private OnTabClickListener mOnTabClickListener;
        private String mTitle;

        public ClickTabController(SelectionTabGroup tabTitleChangedListener, String title, OnTabClickListener onTabClickListener) {
            super(tabTitleChangedListener);
            this.mOnTabClickListener = onTabClickListener;
            mTitle = title;
        }

        @Override
        public void doPopWindowOpen(View anchor, int measureHeight) {
            mOnTabClickListener.onTabClick();
        }

        @Override
        public boolean isTitleHighlight() {
            return false;
        }

        @Override
        public String getTabTitle() {
            return mTitle;
        }

        public interface OnTabClickListener {
            void onTabClick();
        }
    }

    /**
     * 换装创建工厂，继承这个类后需要指定弹出窗口
     */
    public static abstract class TabController implements PopupWindow.OnDismissListener {
        /**
         * Null until the subclass first builds a popup.
         */
        protected PopupWindow mPopupWindow;
        private SelectionTabCallback mTabTitleChangedListener;

        public TabController(SelectionTabGroup tabTitleChangedListener) {
            mTabTitleChangedListener = tabTitleChangedListener;
        }

        /**
         * 实现打开指定菜单窗口
         */
        public abstract void doPopWindowOpen(View anchor, int measureHeight);

        /**
         * 关闭菜单窗口
         */
        public void doPopWindowClose() {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        @Override
        public void onDismiss() {
            // Lets the group redraw this title and clear its selection.
            mTabTitleChangedListener.onWindowDismiss(this);
        }

        /**
         * 弹窗是否处于展示状态
         */
        public boolean isShowing() {
            // False before any popup has been built.
            return mPopupWindow == null ? false : mPopupWindow.isShowing();
        }

        public abstract String getTabTitle();

        public abstract boolean isTitleHighlight();


        /**
         * Subclasses call this after a title or highlight change so the group redraws the tab.
         */
        public void refreshTitle() {
            mTabTitleChangedListener.onTabTitleChanged(this);
        }
    }

    public interface TabCreateFactory {
        PopupWindow getPopWindow(int maxUsableHeight);

        String getTabText();

        boolean isTextHighLight();
    }

}
