/*
 * Shows a list of string titles where several rows can be selected at once, on top of a
 * multi-choice base adapter that holds the items and a selected flag for each position. Each row
 * view gets the adapter itself as its click handler. Binding copies the title and the flag for
 * that position into the row's holder.
 */
package com.torneza.newlink.libcore.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;

/**
 * <p>用于多选的列表Adapter。
 */
public class MultiSelectionListAdapter extends MultiChoiceItemListAdapter<MultiSelectionListAdapter.MultiSelectionViewHolder> {

    private LayoutInflater mLayoutInflater;

    /**
     * The inflater is taken once from the RecyclerView's context and reused for every row.
     */
    public MultiSelectionListAdapter(RecyclerView recyclerView, String[] titles, OnItemSelectedListener listener) {
        super(recyclerView, titles, listener);
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public MultiSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.filter_second_item, parent, false);
        view.setOnClickListener(this);

        return new MultiSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MultiSelectionViewHolder holder, int position) {
        holder.mTextView.setText(mItems[position]);
        holder.setSelected(mStatus[position]);
    }

    /**
     * <p>列表Item的ViewHolder
     */
    public class MultiSelectionViewHolder extends ItemViewHolder {
        private TextView mTextView;
        private View mIndicator;

        public MultiSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);
        }

        /**
         * INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift
         * when the selection toggles.
         */
        @Override
        public void setSelected(boolean selected) {
            mTextView.setSelected(selected);
            mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
