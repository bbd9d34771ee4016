/*
 * Holds the item list for a tag layout plus a set of preselected positions, and tells one
 * registered listener when the selection changes. Subclasses build each tag's view in getView, and
 * callers read items by position along with the preselected set.
 */
package com.torneza.newlink.libcore.view.flowlayout.adapter;

import android.content.Context;
import android.view.View;

import com.torneza.newlink.libcore.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {

    /**
     * May be null when a null list is passed in; getCount then reports 0, but getItem cannot be
     * used.
     */
    private List<T> mTagDatas;
    /**
     * Positions added by setSelectedList; the HashSet drops repeated positions, so selecting 2
     * twice keeps a single entry.
     */
    private HashSet<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;
    protected Context context;

    public TagAdapter(List<T> datas, Context context) {
        mTagDatas = datas;
        this.context = context;
    }

    /**
     * Copies the array into a new ArrayList and leaves context null.
     */
    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public TagAdapter(List<T> datas) {
        this(datas, null);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Adds to the existing set without clearing it, so earlier selections stay. notifyDataChanged
     * calls the listener directly, so setOnDataChangedListener must have run first.
     */
    public void setSelectedList(Integer... poses) {
        Collections.addAll(mCheckedPosList, poses);
        notifyDataChanged();
    }

    /**
     * Returns the live set, so any change the caller makes alters the adapter's selection.
     */
    public HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        mOnDataChangedListener.onChanged();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public List<T> getDatas() {
        return mTagDatas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public interface OnDataChangedListener {
        void onChanged();
    }

}
