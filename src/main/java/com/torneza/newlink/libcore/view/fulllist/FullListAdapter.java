/*
 * A FullAdapter base that keeps a list, reports its size and items, and tells one listener when
 * setData replaces the list. The three-argument getView unwraps the item at a position and passes
 * it to the subclass's getView(parent, position, data).
 */
package com.torneza.newlink.libcore.view.fulllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FullListAdapter<D> implements FullAdapter {
    protected List<D> mInfos;
    protected Context mContext;
    protected LayoutInflater mInflate;
    private OnDataChangedListener mOnDataChangedListener;

    public FullListAdapter(Context context) {
        mContext = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    public void notifyDataSetChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged();
        }
    }

    /**
     * Keeps the caller's list reference rather than copying it, then notifies the listener.
     */
    public void setData(List<D> infos) {
        mInfos = infos;
        notifyDataSetChanged();
    }

    public List<D> getData() {
        return mInfos;
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Returns null when no list has been set; an out-of-range position on a set list throws from
     * List.get.
     */
    public D getItem(int position) {
        return mInfos == null ? null : mInfos.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is dropped, so subclasses build a fresh view on every call.
        return getView(parent, position, getItem(position));
    }

    public abstract View getView(ViewGroup parent, int position, D data);

    /**
     * Unchecked cast to the view type the call site expects; a mismatch fails with
     * ClassCastException where the result is assigned.
     */
    protected static <T extends View> T findViewById(View layoutView, int id) {
        return (T) layoutView.findViewById(id);
    }
}
