package com.torneza.newlink.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.ui.adapter.BaseListAdapter;

/**
 * A list adapter whose rows all come from one layout resource; subclasses fill a row in bindView.
 */
public abstract class ResourceListAdapter<D> extends BaseListAdapter<D> {

    private final int mLayoutResId;

    public ResourceListAdapter(Context context, int layoutResId) {
        super(context);
        mLayoutResId = layoutResId;
    }

    public abstract void bindView(View view, int position, D item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutResId, parent, false);
        }
        bindView(convertView, position, getItem(position));
        return convertView;
    }
}
