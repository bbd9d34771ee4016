/*
 * Holds a list adapter's items in one list that getCount, getItem and the add and clear methods
 * all read, and leaves row views to subclasses. setDatas accepts a null list, which counts as
 * empty: the adapter reports no rows and the add methods do nothing. Of the methods that change
 * the items, only setDatas tells the list view to redraw.
 */
package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/*************************************************************
 * 基本数据
 ************************************************************/
public abstract class BaseListAdapter<D> extends BaseAdapter {
    protected Context context;

    protected LayoutInflater mInflater;

    /**
     * Guards the changes made by add, addAll and clear; reads and setDatas do not take this lock.
     */
    private final Object mLock = new Object();

    private List<D> mInfos = new ArrayList<>();

    public BaseListAdapter(Context context) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mInfos.size();
    }

    @Override
    public D getItem(int position) {
        return isEmpty() ? null : mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(@Nullable List<D> infos) {
        // The given list itself is kept, so later changes the caller makes to it show in the
        // adapter.
        mInfos = infos;
        this.notifyDataSetChanged();
    }

    public List<D> getDatas() {
        return mInfos;
    }

    @Override
    public boolean isEmpty() {
        // True only for a null list. An empty list does not count as empty here, yet getCount
        // still gives 0 for it.
        return mInfos == null;
    }

    public void add(D t) {
        synchronized (mLock) {
            if (!isEmpty()) {
                mInfos.add(t);
            }
        }
    }

    public void addAll(List<D> list) {
        synchronized (mLock) {
            if (!isEmpty() && list != null) {
                mInfos.addAll(list);
            }
        }
    }

    public void clear() {
        if (!isEmpty()) {
            synchronized (mLock) {
                mInfos.clear();
            }
        }
    }

    /**
     * 比如列表最后一项会有一道线，是多余的分割线，隐藏此分割线
     */
    public void hideLastPositionView(int position, View lastDividerTop) {
        // With 5 rows, the divider is hidden only at position 4.
        lastDividerTop.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    protected static <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
