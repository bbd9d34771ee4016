/*
 * Adds a uniform gap between items of a RecyclerView using a LinearLayoutManager, with separate
 * margins before the first item, after the last and across the list, and optional positions that
 * get no gap. getItemOffsets reserves the space and onDraw paints the same bands in one colour,
 * both computing the trailing gap with the same rule. Settings come from the Builder, whose
 * build() copies them into a new decoration.
 */
package com.com.homelink.newlink.libbase.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述:线性布局分割线，支持设置最后最右分隔
 */

public class ListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Positions whose trailing gap is dropped; null means none.
     */
    private int[] mIgnoresSpace;
    private int mLeftMargin;
    private int mTopMargin;
    private int mRightMargin;
    private int mBottomMargin;
    /**
     * Only inset the painted band in a vertical list; they never change the offsets.
     */
    private int mLeftDecorationMargin;
    private int mRightDecorationMargin;
    private int mSpace;
    private int mColor;
    private Paint mPaint;

    private ListItemDecoration() {
    }

    /**
     * Builds the Paint lazily and only for a colour different from the current one, so a colour of
     * 0 leaves mPaint null.
     */
    private void color(@ColorInt int color) {
        if (mColor != color) {
            mColor = color;
            if (mPaint == null) {
                mPaint = new Paint();
                mPaint.setAntiAlias(true);
            }
            mPaint.setColor(mColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int index = layoutParams.getViewLayoutPosition();
        int totalCount = parent.getAdapter().getItemCount();
        if (isVertical(parent)) {
            // Left and right margins apply to every item, the top margin only to position 0.
            int top = mTopMargin > 0 && index == 0 ? mTopMargin : 0;
            // The last-item test comes first, so an ignored last position still gets
            // mBottomMargin. With 4 items, space 10, bottom margin 20 and ignore(1): bottoms are
            // 10, 0, 10, 20.
            int bottom = index == totalCount - 1 ? mBottomMargin : ignore(index) ? 0 : mSpace;
            outRect.set(mLeftMargin, top, mRightMargin, bottom);
        } else {
            // Horizontal mirror: left margin only on position 0, top and bottom margins on every
            // item.
            int left = index == 0 ? mLeftMargin : 0;
            int right = index == totalCount - 1 ? mRightMargin : ignore(index) ? 0 : mSpace;
            outRect.set(left, mTopMargin, right, mBottomMargin);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Also keeps drawRect from being handed the null mPaint left when no colour was set.
        if (parent.getChildCount() == 0 || mColor == 0) {
            return;
        }
        int totalCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = layoutParams.getViewLayoutPosition();
            if (isVertical(parent)) {
                if (index == 0 && mTopMargin > 0) {
                    c.drawRect(child.getLeft() + mLeftDecorationMargin, child.getTop() - mTopMargin, child.getRight() - mRightDecorationMargin, child.getTop(), mPaint);
                }
                int bottom = index == totalCount - 1 ? mBottomMargin : ignore(index) ? 0 : mSpace;
                if (bottom > 0) {
                    c.drawRect(child.getLeft() + mLeftDecorationMargin, child.getBottom(), child.getRight() - mRightDecorationMargin, child.getBottom() + bottom, mPaint);
                }
            } else {
                // In horizontal mode the painted bands span the full child height; the decoration
                // margins are not applied.
                if (index == 0 && mLeftMargin > 0) {
                    c.drawRect(child.getLeft() - mLeftMargin, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
                }
                int right = index == totalCount - 1 ? mRightMargin : ignore(index) ? 0 : mSpace;
                if (right > 0) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom(), mPaint);
                }
            }
        }
    }

    /**
     * Linear scan of the ignore list; a null list ignores nothing.
     */
    private boolean ignore(int index) {
        if (mIgnoresSpace != null) {
            for (int i : mIgnoresSpace) {
                if (i == index) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isVertical(RecyclerView recyclerView) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return manager.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    public static class Builder {

        private int mSpace;
        private int mLeftMargin;
        private int mTopMargin;
        private int mRightMargin;
        private int mBottomMargin;
        private int mLeftDecorationMargin;
        private int mRightDecorationMargin;
        private int mColor;
        private int[] mIgnoresSpace;

        /**
         * Keeps the varargs array itself, so changes to an array passed directly show up in every
         * decoration built from it.
         */
        public Builder ignore(int ... index){
            mIgnoresSpace = index;
            return this;
        }

        /**
         * Sets all four margins; later single-side calls override it.
         */
        public Builder margin(int margin) {
            this.mLeftMargin = margin;
            this.mTopMargin = margin;
            this.mRightMargin = margin;
            this.mBottomMargin = margin;
            return this;
        }

        public Builder leftMargin(int margin) {
            this.mLeftMargin = margin;
            return this;
        }

        public Builder topMargin(int margin) {
            this.mTopMargin = margin;
            return this;
        }

        public Builder rightMargin(int margin) {
            this.mRightMargin = margin;
            return this;
        }

        public Builder bottomMargin(int margin) {
            this.mBottomMargin = margin;
            return this;
        }

        public Builder leftDecorationMargin(int margin) {
            this.mLeftDecorationMargin = margin;
            return this;
        }

        public Builder rightDecorationMargin(int margin) {
            this.mRightDecorationMargin = margin;
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.mColor = color;
            return this;
        }

        public Builder space(int space) {
            this.mSpace = space;
            return this;
        }

        /**
         * Colour goes through color() so a Paint exists only for a non-zero colour.
         */
        public ListItemDecoration build() {
            ListItemDecoration decoration = new ListItemDecoration();
            decoration.mLeftMargin = mLeftMargin;
            decoration.mTopMargin = mTopMargin;
            decoration.mRightMargin = mRightMargin;
            decoration.mBottomMargin = mBottomMargin;
            decoration.mLeftDecorationMargin = mLeftDecorationMargin;
            decoration.mRightDecorationMargin = mRightDecorationMargin;
            decoration.color(mColor);
            decoration.mSpace = mSpace;
            decoration.mIgnoresSpace = mIgnoresSpace;
            return decoration;
        }
    }
}
