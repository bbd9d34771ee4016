/*
 * Wraps an Android PopupWindow that shows an inflated layout filling its parent, and gives
 * subclasses a shared show/close toggle, a selection index and two listener slots. The constructor
 * inflates the layout and builds the window before any subclass constructor body runs, so
 * subclasses can look up views in mRootView right after calling super. A touch on the root view or
 * the back key dismisses the window, and each dismissal is passed to the dismiss listener when one
 * is set. showAtLocation calls updateSelectItem with mCurrentSelection before opening, so the list
 * highlights the last chosen row.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseCalcPopupWindow {
    protected PopupWindow mPopupWindow = null;
    protected Context     mContext;
    protected ViewGroup   mRootView;
    /**
     * Index of the selected list row; -1 means none is chosen yet, and subclasses may replace it
     * with their own default while building their lists.
     */
    protected int                      mCurrentSelection        = -1;
    protected PopupWindowDismissListener mPopupWindowDismissListener;
    protected IPopupwindowItemClickListener mPopwindowItemClickListener;

    public BaseCalcPopupWindow(Context context, int layoutId) {
        mContext = context;
        // Called from the constructor, so an override of createPopupWindow runs before the
        // subclass's own field initializers.
        initPopupWindow(layoutId);
    }

    public void setmPopupWindowDismissListener(PopupWindowDismissListener popupWindowDismissListener) {
        this.mPopupWindowDismissListener = popupWindowDismissListener;
    }

    public void setPopupwindowItemClickListener(IPopupwindowItemClickListener popwindowItemClickListener) {
        this.mPopwindowItemClickListener = popwindowItemClickListener;
    }
    
    /**
     * Subclasses can override this to size the window differently; the default covers the whole
     * parent area.
     */
    protected PopupWindow createPopupWindow() {
        return new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    
    protected void initPopupWindow(int layoutId) {
        // The null check keeps a second call from inflating a new layout and replacing the
        // existing window.
        if (null == mPopupWindow) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mRootView = (ViewGroup) inflater.inflate(layoutId, null);
            mPopupWindow = createPopupWindow();
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            // Lets the root view take focus in touch mode, which the key listener below needs in
            // order to see the back key.
            mRootView.setFocusableInTouchMode(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (null != mPopupWindowDismissListener) {
                        mPopupWindowDismissListener.onPopupWindowDismissed();
                    }
                }
            });
            // Any touch that reaches the root view, meaning one no child consumed, closes the
            // window and is consumed.
            mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closePopupWindow();
                    return true;
                }
            });
            mRootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean b = false;
                    // Only the back key while showing is consumed; other keys return false and
                    // pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                        closePopupWindow();
                        b = true;
                    }
                    return b;
                }
            });
        }
    }

    /**
     * No-op hook that subclasses override to mark the given position in their adapter.
     */
    public void updateSelectItem(int position) {
    }

    /**
     * Acts as a toggle: a call while the window is showing closes it instead of reopening it.
     */
    public void showAtLocation(View view, int gravity, int x, int y) {
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            updateSelectItem(mCurrentSelection);
            mPopupWindow.showAtLocation(view, gravity, x, y);
        }
    }

    /**
     * Returns true only when this call opened the window; false means it was showing and has now
     * been closed.
     */
    public boolean showAsDropDown(View anchor, int xoff, int yoff) {
        boolean b = false;
        if (mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            b = true;
        }
        return b;
    }

    public boolean isShowing() {
        // Null-safe, so it returns false if the window was never built.
        return null != mPopupWindow && mPopupWindow.isShowing();
    }

    public void closePopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface PopupWindowDismissListener {
        void onPopupWindowDismissed();
    }

    public interface IPopupwindowItemClickListener {
        /**
         * positionInParent is the clicked list index and selectName is the display name of that
         * row.
         */
        void onPopupwindowItemClicked(int positionInParent, String selectName);
    }
}
