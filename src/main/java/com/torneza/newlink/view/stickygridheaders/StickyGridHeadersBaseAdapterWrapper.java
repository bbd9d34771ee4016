/*
 * Every grid query first maps its position through locate(), which walks the sections in order.
 * getCount sums the same per-section cell counts, so the two must stay in agreement. Cell kinds
 * double as view types: headers are 0, fillers are 1, and the wrapped adapter's item types are
 * shifted up by 2. The column count is read from the GridView on each call, so a new column count
 * takes effect on the next query.
 */
package com.torneza.newlink.view.stickygridheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Lays a sectioned adapter out in grid cells: each section starts a new row with its header in
 * the first cell and empty cells after it, then its items, then empty cells up to the end of the
 * row. Grid positions map back to the wrapped adapter's headers and items.
 */
public class StickyGridHeadersBaseAdapterWrapper extends BaseAdapter {

    /**
     * These values are also returned as view types, which is why item types start at 2.
     */
    private static final int KIND_HEADER = 0;
    private static final int KIND_FILLER = 1;
    private static final int KIND_ITEM = 2;

    private final StickyGridHeadersBaseAdapter mDelegate;
    private final GridView mGridView;

    public StickyGridHeadersBaseAdapterWrapper(GridView gridView, StickyGridHeadersBaseAdapter delegate) {
        mGridView = gridView;
        mDelegate = delegate;
        delegate.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public StickyGridHeadersBaseAdapter getWrappedAdapter() {
        return mDelegate;
    }

    /**
     * Clamped to at least 1, so the ceiling divisions below never divide by zero or by a negative
     * column count.
     */
    private int columns() {
        return Math.max(1, mGridView.getNumColumns());
    }

    /**
     * {kind, header index, item index in the wrapped adapter}
     */
    private int[] locate(int position) {
        int cols = columns();
        int itemBase = 0;
        for (int h = 0; h < mDelegate.getNumHeaders(); h++) {
            int count = mDelegate.getCountForHeader(h);
            // Ceiling division: 4 items in 3 columns need 2 rows. A section with 0 items has 0
            // item rows, leaving only its header row.
            int rows = (count + cols - 1) / cols;
            // Example with 3 columns and 4 items: 3 + 6 = 9 cells. Cell 0 is the header, cells 1–2
            // are fillers, cells 3–6 are items 0–3, and cells 7–8 are fillers.
            int sectionCells = cols + rows * cols;
            if (position < sectionCells) {
                if (position == 0) {
                    return new int[]{KIND_HEADER, h, -1};
                }
                if (position < cols) {
                    return new int[]{KIND_FILLER, h, -1};
                }
                int index = position - cols;
                return index < count ? new int[]{KIND_ITEM, h, itemBase + index} : new int[]{KIND_FILLER, h, -1};
            }
            // This makes position relative to the next section. itemBase counts the items of
            // earlier sections, so item indexes point into the flat wrapped adapter.
            position -= sectionCells;
            itemBase += count;
        }
        // Positions past the last section are fillers with header index -1.
        return new int[]{KIND_FILLER, -1, -1};
    }

    /**
     * The section index of a grid position.
     */
    public long getHeaderId(int position) {
        // Filler cells report the section they belong to; positions past the end give -1.
        return locate(position)[1];
    }

    @Override
    public int getCount() {
        int cols = columns();
        int cells = 0;
        for (int h = 0; h < mDelegate.getNumHeaders(); h++) {
            cells += cols + (mDelegate.getCountForHeader(h) + cols - 1) / cols * cols;
        }
        return cells;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[0] == KIND_ITEM ? mDelegate.getItem(at[2]) : null;
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[0] == KIND_ITEM ? mDelegate.getItemId(at[2]) : -1;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] at = locate(position);
        // Header and filler cells are never enabled, so only item cells can be clicked.
        return at[0] == KIND_ITEM && mDelegate.isEnabled(at[2]);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // This must be false because header and filler cells are always disabled.
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return mDelegate.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[0] == KIND_ITEM) {
            int type = mDelegate.getItemViewType(at[2]);
            // Negative types such as Adapter.IGNORE_ITEM_VIEW_TYPE are passed through unshifted so
            // they keep their meaning.
            return type < 0 ? type : type + 2;
        }
        return at[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[0] == KIND_HEADER) {
            return mDelegate.getHeaderView(at[1], convertView, parent);
        }
        if (at[0] == KIND_ITEM) {
            return mDelegate.getView(at[2], convertView, parent);
        }
        // convertView is recycled only within one view type, so a non-null one here is an earlier
        // filler. INVISIBLE keeps the cell's space but draws nothing.
        View filler = convertView != null ? convertView : new View(parent.getContext());
        filler.setVisibility(View.INVISIBLE);
        return filler;
    }
}
