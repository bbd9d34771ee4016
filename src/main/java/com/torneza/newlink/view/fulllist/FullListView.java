/*
 * A vertical LinearLayout that shows every adapter row at once, with no scrolling or recycling.
 * setAdapter registers this view as the adapter's change listener. Each data change then removes
 * all children and inflates every row again, adding a divider view after each one. Click listeners
 * are attached during that rebuild, so they must be set before the data arrives.
 */
package com.torneza.newlink.view.fulllist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.newlink.R;

/**
 * 全展开List
 *
 */
public class FullListView extends LinearLayout implements FullAdapter.OnDataChangedListener {

	private FullAdapter mAdapter;
	/** 最后一根分割线是否隐藏 */
	private boolean mIsHideLastDivide = true;
	/** 分割线高度 */
	private int dividerHeight;
	/** 分割线颜色 */
	private int dividerColor;

	public FullListView(Context context) {
		this(context, null);
	}

	public FullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			// Reads the styleable by index: 0 gives the divider height in pixels and 1 gives its
			// color, both defaulting to 0.
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.FullListView);
			dividerHeight = a.getDimensionPixelOffset(0, 0);
			dividerColor = a.getColor(1, 0);
			a.recycle();
		}

	}

	/**
	 * 设置分割线 最后一根隐藏
	 *
	 * @param isHideLastDivide
	 */
	public void setHideLastDivide(boolean isHideLastDivide) {
		this.mIsHideLastDivide = isHideLastDivide;
	}

	public void setDividerColor(int color) {
		this.dividerColor = color;
	}

	public void setDividerHeight(int height) {
		this.dividerHeight = height;
	}

	/**
	 * 设置Adapter
	 *
	 * @param baseAdapter
	 */
	public void setAdapter(FullAdapter baseAdapter) {
		mAdapter = baseAdapter;
		// Registering the listener does not build rows. Nothing shows until the adapter next
		// reports a data change.
		mAdapter.setOnDataChangedListener(this);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	protected OnItemClickListener mOnItemClickListener;

	@Override
	public void onDataChanged() {
		removeAllViews();
		// With 3 rows, a nonzero divider height and the last divider hidden, the children are row,
		// divider, row, divider, row: five views.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View view = mAdapter.getView(i, null, this);
			if (mOnItemClickListener != null) {
				// Only applies if the click listener was set before this rebuild. Setting it later
				// leaves the existing rows without clicks until the next data change.
				view.setOnClickListener(new MyOnClickListener(i));
			}
			addView(view);
			// 分割线
			if (dividerHeight != 0) {
				if (i == mAdapter.getCount() - 1 && mIsHideLastDivide) {
				} else {
					addView(createDivide(), LayoutParams.MATCH_PARENT,
							dividerHeight);
				}
			}
		}
	}

	private View createDivide() {
		View view = new View(getContext());
		// A color of 0 leaves the divider with no background set.
		if (dividerColor != 0) {
			view.setBackgroundColor(dividerColor);
		}
		return view;
	}

	private class MyOnClickListener implements OnClickListener {

		protected int position;

		public MyOnClickListener(final int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {
			if (mOnItemClickListener != null)
				mOnItemClickListener.clickItem(v, position);
		}

	}

	public interface OnItemClickListener {
		/**
		 * 点击
		 *
		 * @param v
		 * @param position
		 */
		public void clickItem(View v, int position);
	}
}
