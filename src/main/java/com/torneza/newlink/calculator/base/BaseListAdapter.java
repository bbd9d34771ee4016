/*
 * Backs a list-view adapter with a list of items. setDatas replaces the list and calls
 * notifyDataSetChanged, while add, addAll and clear change it in place without notifying. A null
 * list counts as empty, so getCount returns 0 and getItem returns null. Subclasses build rows in
 * getView and can call two helpers to hide the last row or widen its divider.
 */
package com.torneza.newlink.calculator.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cydetec.common.utils.device.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<D> extends BaseAdapter{
	protected LayoutInflater mInflater;
	/**
	 * Starts as an empty ArrayList. setDatas stores the caller's list itself, so add, addAll and
	 * clear later act on that same list.
	 */
	private List<D> mInfos = new ArrayList<D>();
	protected Context mContext;
	/**
	 * Only add, addAll and clear take this lock; getCount, getItem and setDatas read or replace
	 * the list without it.
	 */
	private final Object mLock = new Object();
	
	@SuppressLint("WrongConstant") 
	public BaseListAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public Context getContext(){
		return mContext;
	}

    @Override
    public int getCount() {
        return isEmpty()? 0 : mInfos.size();
    }

    @Override
    public D getItem(int position) {
    	return isEmpty()? null : mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public void setDatas(List<D> infos){
    	mInfos = infos;
    	notifyDataSetChanged();
    }
    
    public List<D> getDatas(){
    	return mInfos;
    }
    
    @Override
    public boolean isEmpty(){
    	// True only when the list is null, not when it holds zero items, which differs from the
    	// BaseAdapter default of checking getCount.
    	return mInfos == null;
    }
    
    /**
	 * add single data
	 */
	public void add(D data) {
		synchronized (mLock) {
			// If the list is null, the item is dropped without notice, so call setDatas before
			// adding.
			if (!isEmpty()) {
				mInfos.add(data);
			}
		}
	}
	
	/**
	 * add a list data
	 */
	public void addAll(List<D> datas) {
		synchronized (mLock) {
			if (!isEmpty() && datas != null) {
				mInfos.addAll(datas);
			}
		}
	}
	
	/**
	 * clear adapter
	 */
	public void clear() {
		if (!isEmpty()) {
			synchronized (mLock) {
				mInfos.clear();
			}
		}
	}
	
	@SuppressLint("WrongConstant") 
	public void hideLastPositionView(int position, View parent) {
		// Example: with 5 items, position 4 is set to GONE and positions 0 to 3 are set to
		// VISIBLE.
		parent.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
	}
	
	public void lastPositionDividerFull(int position, View divider, int dp){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
		        (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,0.6f));
		if (position == getCount() - 1) {
			params.setMargins(0,0,0,0);
		} else {
			params.setMargins(dp, 0, 0, 0);
		}
		divider.setLayoutParams(params);
	}

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
