package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows keep a view holder in their tag: the subclass names the row layout,
 * makes the holder once per row view and binds the item into it.
 */
public abstract class BaseListAdapterL<D, VH> extends BaseListAdapter<D> {

    public BaseListAdapterL(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
            holder = onCreateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, getItem(position), position, convertView);
        return convertView;
    }

    public abstract int getLayoutId();

    public abstract VH onCreateViewHolder(View view);

    public abstract void onBindViewHolder(VH holder, D item, int position, View view);
}
