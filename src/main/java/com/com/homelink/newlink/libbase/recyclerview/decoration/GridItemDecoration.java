/*
 * Sizes and paints the gaps between cells of a RecyclerView laid out by a GridLayoutManager, in
 * either orientation. getItemOffsets reserves space around each cell from its span index, span
 * size and whether it sits in the first or last line; onDraw fills the matching bands with one
 * colour using the same line and column tests. The Builder collects spacing, margins and colour,
 * and build() copies them into a new decoration. Painting happens only when a non-zero colour was
 * set.
 */
package com.com.homelink.newlink.libbase.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述:Grid分割线
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap on the y axis: when scrolling vertically it is the top offset of every row after the
     * first; when scrolling horizontally it is shared out among the spans. mHorizontalSpace plays
     * the mirrored role on the x axis.
     */
    private int mVerticalSpace;
    private int mHorizontalSpace;
    /**
     * Space before the first line and after the last line along the scroll direction; it takes the
     * place of the normal gap on those edges.
     */
    private int mStartMargin;
    private int mEndMargin;
    private Paint mPaint;
    /**
     * Stays 0 unless a non-zero colour is set, and then mPaint stays null, which is why onDraw
     * returns early on 0.
     */
    private int mColor;

    private GridItemDecoration() {
    }

    /**
     * Creates the Paint lazily and only when the colour differs from the current one, so passing 0
     * to a fresh instance leaves mPaint null.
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
        // The casts assume a GridLayoutManager; any other manager fails here with
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int index = layoutParams.getViewLayoutPosition();
        int spanCount = layoutManager.getSpanCount();
        int totalCount = parent.getAdapter().getItemCount();
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        if (isVertical(parent)) {
            // Each cell gives up the same total width so columns stay equal: with a 12px gap and 3
            // spans, space is 12*2/3=8 and preSpace 4, giving column 0 (0,8), column 1 (4,4) and
            // column 2 (8,0).
            int space = mHorizontalSpace * (spanCount - 1) / spanCount;
            int preSpace = mHorizontalSpace - space;
            // The column is taken from the span index, and the right offset from the last column
            // the item covers, so items spanning several columns keep the spacing even.
            left = spanSizeLookup.getSpanIndex(index, spanCount) * preSpace;
            right = space - (spanSizeLookup.getSpanIndex(index, spanCount) + spanSizeLookup.getSpanSize(index) - 1) * preSpace;
            // The gap between rows sits on the top of each lower row, so the first row takes
            // mStartMargin instead and only the last row gets a bottom offset.
            top = isFirstLine(spanSizeLookup, index, spanCount) ? mStartMargin : mVerticalSpace;
            bottom = isLastLine(spanSizeLookup, index, spanCount, totalCount) ? mEndMargin : 0;
        } else {
            int space = mVerticalSpace * (spanCount - 1) / spanCount;
            int preSpace = mVerticalSpace - space;
            // Horizontally, the span slot is taken from the position modulo spanCount rather than
            // from the lookup, then the first and last spans lose their outer offset below.
            top = index % spanCount * preSpace;
            bottom = space - top;
            left = isFirstLine(spanSizeLookup, index, spanCount) ? mStartMargin : mHorizontalSpace;
            right = isLastLine(spanSizeLookup, index, spanCount, totalCount) ? mEndMargin : 0;
            top = isFirstIndex(spanSizeLookup, index, spanCount) ? 0 : top;
            bottom = isLastIndex(spanSizeLookup, index, spanCount) ? 0 : bottom;
        }
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Besides skipping empty lists, this return is what keeps drawRect from receiving a null
        // mPaint when no colour was set.
        if (parent.getChildCount() == 0 || mColor == 0) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int totalCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = layoutParams.getViewLayoutPosition();
            boolean lastIndex = isLastIndex(spanSizeLookup, index, spanCount);
            boolean lastLine = isLastLine(spanSizeLookup, index, spanCount, totalCount);
            if (isVertical(parent)) {
                // Widening the horizontal bands by the column gap fills the square where row and
                // column gaps cross; the last column has nothing to its right.
                int right = lastIndex ? 0 : mHorizontalSpace;
                if (mStartMargin > 0 && isFirstLine(spanSizeLookup, index, spanCount)) {
                    c.drawRect(child.getLeft(), child.getTop() - mStartMargin, child.getRight() + right, child.getTop(), mPaint);
                }
                int bottom = lastLine ? mEndMargin : mVerticalSpace;
                if (bottom > 0) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + right, child.getBottom() + bottom, mPaint);
                }
                if (!lastIndex) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontalSpace, child.getBottom(), mPaint);
                }
            } else {
                int bottom = lastIndex ? 0 : mVerticalSpace;
                if (mStartMargin > 0) {
                    c.drawRect(child.getLeft() - mStartMargin, child.getTop(), child.getLeft(), child.getBottom() + bottom, mPaint);
                }
                int right = lastLine ? mEndMargin : mHorizontalSpace;
                if (right > 0) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + bottom, mPaint);
                }
                // Every child gets a band of mVerticalSpace under it, in addition to the bands
                // drawn beside it.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mVerticalSpace, mPaint);
            }
        }
    }

    private boolean isVertical(RecyclerView recyclerView) {
        // GridLayoutManager extends LinearLayoutManager, so this cast holds wherever
        // getItemOffsets' cast does.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return manager.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean isFirstIndex(GridLayoutManager.SpanSizeLookup spanSizeLookup, int index, int spanCount) {
        int position = spanSizeLookup.getSpanIndex(index, spanCount);
        return position == 0;
    }

    /**
     * True when the item's span range ends exactly at spanCount, i.e. it occupies the last column
     * even if it covers several spans.
     */
    private boolean isLastIndex(GridLayoutManager.SpanSizeLookup spanSizeLookup, int index, int spanCount) {
        int position = spanSizeLookup.getSpanIndex(index, spanCount);
        return position + spanSizeLookup.getSpanSize(index) == spanCount;
    }

    /**
     * Adds span sizes from position 0 up to index; once they exceed spanCount the item must have
     * wrapped into a later line. With 3 spans of size 1, index 2 sums to 3 (first line) and index
     * 3 to 4 (not).
     */
    private boolean isFirstLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int index, int spanCount) {
        int sum = 0;
        boolean isFirst = true;
        for (int i = 0; i <= index; i++) {
            sum += spanSizeLookup.getSpanSize(i);
            if (sum > spanCount) {
                isFirst = false;
                break;
            }
        }
        return isFirst;
    }

    /**
     * 判断是否是最后一行
     *
     * @param spanSizeLookup 根据position得到相应的span值
     * @param index          当前element的index
     * @param spanCount      总共有多少列
     * @param totalCount     总共有多少个item
     * @return 是否是最后一行
     */
    private boolean isLastLine(GridLayoutManager.SpanSizeLookup spanSizeLookup, int index, int spanCount, int totalCount) {
        // Walks backwards from the last item; the item is not in the last line if the summed spans
        // pass spanCount or the span index rises, which marks a wrap. With 5 single-span items in
        // 3 columns, index 2 has span index 2 after 1 and 0, so it returns false.
        int sum = 0;
        boolean isLast = true;
        int preIndex = spanSizeLookup.getSpanIndex(totalCount - 1, spanCount);
        for (int i = totalCount - 1; i >= index; i--) {
            sum += spanSizeLookup.getSpanSize(i);
            if (sum > spanCount) {
                isLast = false;
                break;
            }
            int next = spanSizeLookup.getSpanIndex(i, spanCount);
            if (next > preIndex) {
                isLast = false;
                break;
            }
            preIndex = next;
        }
        return isLast;
    }

    //在LinearLayoutManager上isLastLine可以用最简单的判断 position == itemCount - 1
    private boolean isLastItem(int position, int itemCount) {
        return position == itemCount - 1;
    }

    /**
     * Every value left unset stays 0, meaning no gap, no margin and no painting.
     */
    public static class Builder {

        private int mVerticalSpace;
        private int mHorizontalSpace;
        private int mStartMargin;
        private int mEndMargin;
        private int mColor;

        public Builder startMargin(int margin) {
            this.mStartMargin = margin;
            return this;
        }

        public Builder endMargin(int margin) {
            this.mEndMargin = margin;
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.mColor = color;
            return this;
        }

        public Builder space(int space) {
            mHorizontalSpace = space;
            mVerticalSpace = space;
            return this;
        }

        public Builder horizontalSpace(int space) {
            this.mHorizontalSpace = space;
            return this;
        }

        public Builder verticalSpace(int space) {
            this.mVerticalSpace = space;
            return this;
        }

        /**
         * Colour goes through color() so the Paint is built only when it is non-zero.
         */
        public GridItemDecoration build() {
            GridItemDecoration decoration = new GridItemDecoration();
            decoration.mStartMargin = mStartMargin;
            decoration.mEndMargin = mEndMargin;
            decoration.color(mColor);
            decoration.mVerticalSpace = mVerticalSpace;
            decoration.mHorizontalSpace = mHorizontalSpace;
            return decoration;
        }


    }

}
