package com.cydetec.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Makes "adjust resize" work for an activity drawn under a translucent status bar, where the
 * system no longer shrinks the content for the soft keyboard: the content's height follows the
 * visible part of the window.
 */
public class ResizableHelper {

    private final View mChild;
    private final ViewGroup.LayoutParams mParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new ResizableHelper(activity);
    }

    private ResizableHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mParams = mChild == null ? null : mChild.getLayoutParams();
        if (mChild != null) {
            mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    resizeChild();
                }
            });
        }
    }

    private void resizeChild() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight != mUsableHeightPrevious) {
            int fullHeight = mChild.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeight;
            // more than a quarter of the screen hidden: the keyboard is up
            if (keyboardHeight > fullHeight / 4) {
                mParams.height = fullHeight - keyboardHeight;
            } else {
                mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChild.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
