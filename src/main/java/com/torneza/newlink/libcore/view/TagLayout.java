/*
 * A single-line row of TextView tags that shows only as many tags, in list order, as fit the row's
 * inner width. Tags are kept in a list, and on each change all children are removed and the
 * fitting prefix is added again. Before the first layout, when the width is 0, the refit waits for
 * a global layout pass.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {
    private List<TextView> mTagColorViews;

    public TagLayout(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        init(context, null, 0);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, 0);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mTagColorViews = new ArrayList<>();
    }


    /**
     * The list is kept by reference, not copied, so removeAllViews clears the caller's list too. A
     * null list produces an empty row.
     */
    public void setTagViews(List<TextView> tagViews) {
        mTagColorViews = tagViews;

        refreshViewWithWidthCheck();
    }

    /**
     * Only TextViews may be passed here. Each one is added to the list and the whole row is fitted
     * again.
     */
    @Override
    public void addView(View view) {
        mTagColorViews.add((TextView) view);

        refreshViewWithWidthCheck();
    }

    @Override
    public void removeAllViews() {
        // 清空标签列表后再移除全部子View
        mTagColorViews.clear();
        super.removeAllViews();
    }

    private void refreshViewWithWidthCheck() {
        // A width of 0 means the view has not been laid out yet. A one-time listener refits after
        // layout and then removes itself.
        if (getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    refreshView();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

            return;
        }

        refreshView();
    }

    private void refreshView() {
        // 不能调用本类的removeAllViews,否则会清空mTagColorViews
        super.removeAllViews();
        if (mTagColorViews != null) {
            int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int widthSum = 0;
            for (TextView tagView : mTagColorViews) {
                // The mode value 0 is UNSPECIFIED, which gives the tag's natural width.
                tagView.measure(MeasureSpec.makeMeasureSpec((1 << 29) - 1, 0), MeasureSpec.makeMeasureSpec((1 << 29) - 1, 0));
                widthSum += tagView.getMeasuredWidth();
                // With an inner width of 300 and tags 100 wide with 5px margins on both sides: the
                // sum goes 100 (added) then 110, then 210 (added) then 220, then 320, which is
                // over 300.
                if (widthSum <= layoutWidth) {
                    super.addView(tagView);
                    ViewGroup.MarginLayoutParams tagParams = (ViewGroup.MarginLayoutParams) tagView.getLayoutParams();
                    widthSum = widthSum + tagParams.rightMargin + tagParams.leftMargin;
                } else {
                    // Fitting stops at the first tag that does not fit, so later tags are left out
                    // even if they are narrower.
                    break;
                }
            }
        }
    }
}
