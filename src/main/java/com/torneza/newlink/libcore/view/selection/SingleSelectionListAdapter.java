/*
 * A single-choice adapter that inflates the given layout for each row and shows the item's text
 * and an optional indicator. Each created row sends its clicks to the base class's onClick, which
 * tracks the selected position. Binding marks a row selected only when its position equals the
 * stored index, so recycled rows get the right state.
 */
package com.torneza.newlink.libcore.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;

public class SingleSelectionListAdapter extends SingleChoiceItemListAdapter<SingleSelectionListAdapter.SingleSelectionViewHolder> {

    private LayoutInflater mLayoutInflater;
    private int mLayoutId;

    /**
     * The item layout needs a view with id text; an indicator view is optional.
     */
    public SingleSelectionListAdapter(RecyclerView recyclerView, int itemLayoutId, String[] items,
                                      ListClickListener recyclerClickListener) {
        super(recyclerView,items, recyclerClickListener);
        mLayoutId = itemLayoutId;
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public SingleSelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mLayoutInflater.inflate(mLayoutId, viewGroup, false);
        // The listener is set once per created view, and the base class finds the position through
        // the holder when clicked.
        v.setOnClickListener(this);
        return new SingleSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleSelectionViewHolder singleSelectionViewHolder, int i) {
        singleSelectionViewHolder.mTextView.setText(mItems[i]);
        // Setting the state on every bind clears any leftover selection from a recycled view.
        singleSelectionViewHolder.setSelected(mSelectedIndex == i);
    }

    public class SingleSelectionViewHolder extends ItemViewHolder {

        public TextView mTextView;
        private View mIndicator;

        public SingleSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);

        }

        @Override
        public void setSelected(boolean b) {
            mTextView.setSelected(b);
            // INVISIBLE keeps the indicator's space, so the row layout doesn't shift when the
            // selection changes.
            if (mIndicator != null) {
                mIndicator.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
