/*
 * Base for ListView adapters that keeps a list of items and answers count, item and id from it,
 * leaving getView to subclasses; setDatas swaps the list and refreshes the view.
 */
package com.cydetec.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses build the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private List<T> mDatas = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given items (none for null).
     */
    public void setDatas(List<T> datas) {
        // The given list is kept, not copied, so the caller's later changes show after the next
        // notifyDataSetChanged; null becomes an empty list so getCount never fails.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across setDatas.
        return position;
    }
}
