/*
 * setAdapter and the adapter's data-change callback both clear the selection and call
 * changeAdapter. changeAdapter removes all tags and asks the adapter for one view per item. Items
 * in the adapter's pre-checked list start out selected. After that, each tap toggles the tapped
 * position in mSelectedView, sets the view's selected state to match and then tells the click
 * listener.
 */
package com.torneza.newlink.libcore.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.newlink.libcore.view.flowlayout.adapter.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter: it rebuilds them when the adapter's data
 * changes, reports tag taps and keeps the set of selected positions (first the adapter's
 * pre-checked ones).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Holds positions, not views, so the set is valid only until the next rebuild, which clears
     * it.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must be non-null, because it is used at once.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection through it.
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // A final copy of the loop index that the click listener can capture.
            final int position = i;
            // Pre-checked positions enter the set only here, so each rebuild applies them again
            // after the clear.
            if (adapter.getPreCheckedList().contains(i)) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The set, not the view's current state, decides the new state.
                    boolean selected = !mSelectedView.contains(position);
                    v.setSelected(selected);
                    if (selected) {
                        mSelectedView.add(position);
                    } else {
                        mSelectedView.remove(position);
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
