/*
 * setAdapter converts adapters before GridView sees them. A simple adapter is wrapped first, and
 * that wrapper is a base adapter, so it is wrapped again for the grid. The observer registered on
 * the final adapter posts the DataChangedListener call to the view's message queue, so the
 * callback runs in a later main-thread message rather than inside notifyDataSetChanged.
 */
package com.torneza.newlink.view.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid of sections, each under its header (see StickyGridHeadersBaseAdapterWrapper). The
 * DataChangedListener hears when the grid has been laid out again after a data change.
 */
public class StickyGridHeadersGridView extends GridView {

    public interface DataChangedListener {
        void onSuccess();
    }

    private boolean mAreHeadersSticky = true;
    private DataChangedListener mDataChangedListener;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAreHeadersSticky(boolean sticky) {
        mAreHeadersSticky = sticky;
    }

    public boolean areHeadersSticky() {
        return mAreHeadersSticky;
    }

    public void setDataChangedListener(DataChangedListener listener) {
        mDataChangedListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // This check must come first so its result falls into the base-adapter check below.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            adapter = new StickyGridHeadersSimpleAdapterWrapper((StickyGridHeadersSimpleAdapter) adapter);
        }
        if (adapter instanceof StickyGridHeadersBaseAdapter) {
            adapter = new StickyGridHeadersBaseAdapterWrapper(this, (StickyGridHeadersBaseAdapter) adapter);
        }
        // A null adapter gets no observer and is passed on so GridView clears its adapter.
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the posted task runs, so one set after the
                            // change is still called.
                            if (mDataChangedListener != null) {
                                mDataChangedListener.onSuccess();
                            }
                        }
                    });
                }
            });
        }
        super.setAdapter(adapter);
    }
}
