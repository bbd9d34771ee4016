/*
 * mFirstPositions, the start of each run of equal header ids, is computed at construction and
 * recomputed on every change. It is refreshed before this wrapper notifies its own observers, so
 * they read the new header counts. Item methods pass through with unchanged positions; header
 * methods index into the list.
 */
package com.torneza.newlink.view.stickygridheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a StickyGridHeadersSimpleAdapter into a StickyGridHeadersBaseAdapter: each run of
 * consecutive items with one header id is one header, shown by the header view of its first item.
 */
public class StickyGridHeadersSimpleAdapterWrapper extends BaseAdapter implements StickyGridHeadersBaseAdapter {

    private final StickyGridHeadersSimpleAdapter mDelegate;
    /** The position of the first item of each header. */
    private final List<Integer> mFirstPositions = new ArrayList<>();

    public StickyGridHeadersSimpleAdapterWrapper(StickyGridHeadersSimpleAdapter delegate) {
        mDelegate = delegate;
        delegate.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Headers are recomputed before notifying, so the grid wrapper's recount sees the
                // new sections.
                findHeaders();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                findHeaders();
                notifyDataSetInvalidated();
            }
        });
        findHeaders();
    }

    /**
     * Example: header ids 5,5,7,5 give first positions 0,2,3, which is three headers. Only
     * neighbours are compared, so the last 5 starts its own header. An empty adapter gives no
     * headers.
     */
    private void findHeaders() {
        mFirstPositions.clear();
        for (int i = 0; i < mDelegate.getCount(); i++) {
            if (i == 0 || mDelegate.getHeaderId(i) != mDelegate.getHeaderId(i - 1)) {
                mFirstPositions.add(i);
            }
        }
    }

    @Override
    public int getCountForHeader(int header) {
        // Example with first positions 0,2,3 and 4 items: header 1 ends at 3, so it has 1 item.
        // The last header ends at the count, so 4 - 3 = 1.
        int end = header + 1 < mFirstPositions.size() ? mFirstPositions.get(header + 1) : mDelegate.getCount();
        return end - mFirstPositions.get(header);
    }

    @Override
    public int getNumHeaders() {
        return mFirstPositions.size();
    }

    @Override
    public View getHeaderView(int header, View convertView, ViewGroup parent) {
        // The header view comes from the delegate's header view for the first item of the run.
        return mDelegate.getHeaderView(mFirstPositions.get(header), convertView, parent);
    }

    @Override
    public int getCount() {
        return mDelegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDelegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDelegate.getItemId(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return mDelegate.isEnabled(position);
    }

    @Override
    public int getViewTypeCount() {
        return mDelegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegate.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDelegate.getView(position, convertView, parent);
    }
}
