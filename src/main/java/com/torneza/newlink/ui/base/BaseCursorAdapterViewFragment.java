/*
 * Fragment form of the cursor-backed, paged, pull-to-refresh list: initViews, called with the
 * inflated view, builds the screen in the same order as the activity version. mAdapter is kept on
 * the fragment, so when initViews runs again for a new view it reuses the adapter and cursor,
 * rebinds the animation adapter to the new list, and restores the empty view and footer without
 * fetching. Loaded cursors go through setDatas to dataLoadFinish and onLoad, while a pull-down
 * calls the abstract doPullDownRefresh rather than getDatas. Scrolling to the end and stopping
 * loads the next page while pages remain.
 */
package com.torneza.newlink.ui.base;

import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.view.MySwipeRefreshLayout;
import com.torneza.newlink.view.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public abstract class BaseCursorAdapterViewFragment<T extends AbsListView> extends BaseFragment implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
	protected CursorAdapter mAdapter;

	protected MySwipeRefreshLayout mRefreshView;
	protected T mAdapterView;
	protected AlphaInAnimationAdapter scaleInAnimationAdapter;
	protected LinearLayout progressBar;
	protected View defultNoDataView;
	protected LinearLayout ll_no_data;
	protected PauseOnScrollListener pauseOnScrollListener;
	protected View autoLoadingView;
	protected int mTotalPages = 0;
	protected int mPageIndex = 0;
	protected boolean isRefresh = false;
	// 是否需要滑动监听
	protected boolean isNeedScrollListener = true;
	/**
	 * Footer height cached by setLoadingMore from its first non-zero reading, so later calls use
	 * the same offset.
	 */
	protected int footerHeight;

	protected void initViews(View view) {

		mRefreshView = initRefreshView(view);
		mRefreshView.setRefreshStyle(0);
		ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
		progressBar = (LinearLayout) view.findViewById(R.id.ll_loading);
		autoLoadingView = initAutoLoadingView();
		autoLoadingView.setVisibility(View.GONE);
		defultNoDataView = initNoDataView();
		if (defultNoDataView != null) {
			ll_no_data.removeAllViews();
			ll_no_data.addView(defultNoDataView);
		}
		initAdapterView(view);
		mRefreshView.setOnRefreshListener(this);
		pauseOnScrollListener = new PauseOnScrollListener(imageLoader, true, true);
		if (isNeedScrollListener) {
			mAdapterView.setOnScrollListener(this);
		}
		// 为空，则为首次创建view，相应逻辑更改
		boolean isFirst = mAdapter == null;
		if (isFirst) {
			mAdapter = getAdapter();
			scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
		}
		// Runs on every call because the list view is a new object each time the view is rebuilt.
		scaleInAnimationAdapter.setAbsListView(mAdapterView);
		scaleInAnimationAdapter.setInitialDelayMillis(10);
		setAdapter();
		if (isFirst) {
			setListShown(false);
			mPageIndex = 0;
			getDatas();
		} else {
			// On a rebuilt view, kept rows hide the empty view and get the same footer test as
			// onLoad; no rows bring back the no-data view.
			if (mAdapter.getCursor() != null && mAdapter.getCursor().getCount() != 0) {
				ll_no_data.setVisibility(View.GONE);
				if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
					setLoadingMore(true);
				} else {
					setLoadingMore(false);
				}
			} else {
				initNoDataContainer();
				ll_no_data.setVisibility(View.VISIBLE);
			}
		}

	}

	protected abstract MySwipeRefreshLayout initRefreshView(View view);

	protected abstract CursorAdapter getAdapter();

	protected abstract void getDatas();

	protected abstract void initAdapterView(View view);

	protected abstract void setAdapter();

	protected T getListView() {
		return mAdapterView;
	}

	protected View initHeaderChildView() {
		return null;
	}

	protected View initNoDataView() {
		return LayoutInflater.from(getActivity()).inflate(R.layout.lib_no_data, null);
	}

	protected View initAutoLoadingView() {
		return LayoutInflater.from(getActivity()).inflate(R.layout.lib_view_footer, null);
	}

	protected void initNoDataContainer() {
		ll_no_data.removeAllViews();
		ll_no_data.addView(defultNoDataView);
	}

	protected void noNetClick() {
		onRefresh();
	}

	/**
	 * Unlike the activity version, false never hides the list and shows the progress view only
	 * when the cursor is null or empty, so rows already loaded stay on screen.
	 */
	protected void setListShown(boolean isListShown) {
		if (isListShown) {
			mAdapterView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			if (getItems() == null || getItems().getCount() == 0) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void dataLoadFinish() {
		setListShown(true);
		onLoad();
	}

	protected void setTotalPages(int totalPage) {
		mTotalPages = totalPage;
	}

	protected int getTotalPages(int totalNum) {
		return totalNum % ConstantUtil.PAGE_SIZE == 0 ? totalNum / ConstantUtil.PAGE_SIZE : (totalNum / ConstantUtil.PAGE_SIZE + 1);
	}

	protected int getPageIndex() {
		return mPageIndex;
	}

	/**
	 * The spinner always starts here and the reload goes through doPullDownRefresh; isRefresh
	 * makes the next setDatas drop the old cursor first.
	 */
	public void onRefresh() {
		ll_no_data.setVisibility(View.GONE);
		mPageIndex = 0;
		isRefresh = true;
		mAdapterView.setSelection(0);
		handler.post(new Runnable() {
			@Override
			public void run() {
				mRefreshView.setRefreshing(true);
			}
		});
		doPullDownRefresh();

	}

	protected abstract void doPullDownRefresh();

	public void onLoadMore() {
		mPageIndex++;
		if (mPageIndex < mTotalPages) {
			getDatas();
		}
	}

	/**
	 * The given cursor replaces the whole list, so a later page's cursor must hold all rows to
	 * show; null only ends loading, keeping the current cursor unless a refresh just cleared it.
	 */
	protected void setDatas(Cursor c) {
		if (isRefresh) {
			mAdapter.swapCursor(null);
			isRefresh = false;
		}
		if (c == null) {
			dataLoadFinish();
		} else {
			if (c != null && c.getCount() != 0) {
				ll_no_data.setVisibility(View.GONE);
			} else {
				initNoDataContainer();
				ll_no_data.setVisibility(View.VISIBLE);
			}
			mAdapter.swapCursor(c);
			dataLoadFinish();
		}
	}

	protected Cursor getItems() {
		return mAdapter.getCursor();
	}

	/**
	 * The footer shows only when more than one page exists and mPageIndex is not the last: with 3
	 * pages, indexes 0 and 1 show it and 2 hides it.
	 */
	protected void onLoad() {
		mRefreshView.setRefreshing(false);
		if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
			setLoadingMore(true);
		} else {
			setLoadingMore(false);
		}

	}

	protected void setLoadingMore(boolean isHasMore) {
		// getHeight is 0 before layout, so the cache keeps reading until a real height appears.
		if (footerHeight == 0) {
			footerHeight = autoLoadingView.getHeight();
		}
		if (isHasMore) {
			mAdapterView.setPadding(0, 0, 0, 0);
			autoLoadingView.setVisibility(View.VISIBLE);
		} else {
			mAdapterView.setPadding(0, 0, 0, -footerHeight);
			autoLoadingView.setVisibility(View.GONE);
		}
	}

	public void onLastItemVisible() {
		if (mPageIndex != mTotalPages - 1 && mTotalPages > 1) {
			onLoadMore();
		}
	};

	private boolean mLastItemVisible;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// Near-end test with header and footer rows counted: 22 items, first 15 and 6 visible
		// gives 21 >= 21, which is true.
		mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);

		pauseOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
			onLastItemVisible();
		}
		pauseOnScrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows are ignored and the rest shift down by the header count before reaching onRealItemClick.
		int headers = getHeaderCount(parent);
		if (position < headers) {
			return;
		}
		onRealItemClick(position - headers);
	};

	private int getHeaderCount(AdapterView<?> parent) {
		return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
	}

	protected void onRealItemClick(int position) {

	};

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		int headers = getHeaderCount(parent);
		// A header long press is not consumed; every other row is.
		if (position < headers) {
			return false;
		}
		onRealItemLongClick(parent, view, position - headers, id);
		return true;
	}

	protected void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {

	};

}
