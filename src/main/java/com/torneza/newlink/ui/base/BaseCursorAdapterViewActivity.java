/*
 * Drives a pull-to-refresh, paged list screen backed by a CursorAdapter, and leaves the layout,
 * view lookup, adapter creation and data fetching to subclasses. onCreate builds the views in a
 * fixed order, wraps the adapter in a fade-in animation adapter and calls getDatas. The subclass's
 * load then hands its cursor to setDatas, which swaps it in and calls dataLoadFinish and onLoad to
 * settle the progress view, spinner, empty view and footer. mPageIndex and mTotalPages are shared
 * by onRefresh, onLoadMore, onLoad and the scroll callbacks, so scrolling to the end and stopping
 * requests the next page while pages remain.
 */
package com.torneza.newlink.ui.base;

import android.database.Cursor;
import android.os.Bundle;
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

public abstract class BaseCursorAdapterViewActivity<T extends AbsListView> extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		MySwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
	protected CursorAdapter mAdapter;
	protected String EXTRA_URI;

	protected MySwipeRefreshLayout mRefreshView;
	protected T mAdapterView;
	protected AlphaInAnimationAdapter scaleInAnimationAdapter;
	protected LinearLayout progressBar;
	protected View defultNoDataView;
	protected LinearLayout ll_no_data;
	protected PauseOnScrollListener pauseOnScrollListener;
	protected View autoLoadingView;
	protected int mTotalPages = 0;
	/**
	 * Zero-based index of the last page requested; onRefresh resets it to 0 and onLoadMore
	 * advances it.
	 */
	protected int mPageIndex = 0;
	protected boolean isRefresh = false;
	// 是否需要滑动监听
	protected boolean isNeedScrollListener = true;
	/**
	 * Read in onCreate and onRefresh: when false, the swipe gesture is disabled and a refresh
	 * shows the full-screen progress view instead of the spinner.
	 */
	protected boolean isNeedRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		mRefreshView = initRefreshView();
		mRefreshView.setRefreshStyle(0);
		ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
		progressBar = (LinearLayout) findViewById(R.id.ll_loading);
		// The footer must exist before initAdapterView, which adds it to the list; it stays hidden
		// until onLoad finds more pages.
		autoLoadingView = initAutoLoadingView();
		autoLoadingView.setVisibility(View.GONE);
		defultNoDataView = initNoDataView();
		if (defultNoDataView != null) {
			ll_no_data.removeAllViews();
			ll_no_data.addView(defultNoDataView);
		}
		initAdapterView();
		mRefreshView.setOnRefreshListener(this);
		pauseOnScrollListener = new PauseOnScrollListener(mImageLoader, true, true);
		// Without this listener, neither end-of-list page loading nor image-load pausing happens.
		if (isNeedScrollListener) {
			mAdapterView.setOnScrollListener(this);
		}
		initAdapter();
		initLoading();
		mRefreshView.setEnabled(isNeedRefresh);
	}

	protected void initLoading() {
		if (getItems() != null && getItems().getCount() != 0) {
			setListShown(true);
		} else {
			setListShown(false);
		}
		getDatas();
	};

	protected void initAdapter() {
		mAdapter = getAdapter();
		scaleInAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
		scaleInAnimationAdapter.setAbsListView(mAdapterView);
		scaleInAnimationAdapter.setInitialDelayMillis(10);
		setAdapter();
	}

	protected abstract MySwipeRefreshLayout initRefreshView();

	protected abstract void setContentView();

	protected abstract CursorAdapter getAdapter();

	protected abstract void getDatas();

	protected abstract void initAdapterView();

	protected abstract void setAdapter();

	protected T getListView() {
		return mAdapterView;
	}

	protected View initHeaderChildView() {
		return null;
	}

	protected View initNoDataView() {
		return LayoutInflater.from(this).inflate(R.layout.lib_no_data, null);
	}

	protected View initAutoLoadingView() {
		return LayoutInflater.from(this).inflate(R.layout.lib_view_footer, null);
	}

	protected void initNoDataContainer() {
		ll_no_data.removeAllViews();
		ll_no_data.addView(defultNoDataView);
	}

	protected void noNetClick() {
		onRefresh();
	}

	protected void setListShown(boolean isListShown) {
		if (isListShown) {
			mAdapterView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			mAdapterView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	protected void dataLoadFinish() {
		setListShown(true);
		onLoad();
	}

	protected void setTotalPages(int totalPage) {
		mTotalPages = totalPage;
	}

	/**
	 * Rounds up: with a PAGE_SIZE of 20, 45 rows give 45/20+1 = 3 pages, 40 rows give exactly 2,
	 * and 0 rows give 0.
	 */
	protected int getTotalPages(int totalNum) {
		return totalNum % ConstantUtil.PAGE_SIZE == 0 ? totalNum / ConstantUtil.PAGE_SIZE : (totalNum / ConstantUtil.PAGE_SIZE + 1);
	}

	protected int getPageIndex() {
		return mPageIndex;
	}

	public void onRefresh() {
		ll_no_data.setVisibility(View.GONE);
		mPageIndex = 0;
		isRefresh = true;
		mAdapterView.setSelection(0);
		if (isNeedRefresh) {
			startRefreshView();
		} else {
			setListShown(false);
		}
		getDatas();

	}

	protected void startRefreshView() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mRefreshView.setRefreshing(true);
			}
		});
	}

	public void onLoadMore() {
		mPageIndex++;
		if (mPageIndex < mTotalPages) {
			getDatas();
		}

	}

	/**
	 * Each call replaces the adapter's cursor as a whole, so a cursor for a later page must hold
	 * every row to be shown, not just the new page. An empty cursor brings up the no-data view,
	 * while a null one keeps the current cursor (none right after a refresh) and only finishes
	 * loading.
	 */
	protected void setDatas(Cursor c) {
		if (isRefresh) {
			mAdapter.swapCursor(null);
			isRefresh = false;
		}
		if (c != null) {
			if (c != null && c.getCount() != 0) {
				ll_no_data.setVisibility(View.GONE);
			} else {
				initNoDataContainer();
				ll_no_data.setVisibility(View.VISIBLE);
			}
			mAdapter.swapCursor(c);
			dataLoadFinish();
		} else {
			dataLoadFinish();
		}
	}

	protected Cursor getItems() {
		return mAdapter.getCursor();
	}

	/**
	 * Stops the spinner and shows the footer only when more than one page exists and the index is
	 * not the last: with 3 pages, index 0 or 1 shows it and index 2 hides it.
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

		if (isHasMore) {
			mAdapterView.setPadding(0, 0, 0, 0);
			autoLoadingView.setVisibility(View.VISIBLE);
		} else {
			// A negative bottom padding of the footer's height pulls the hidden footer's space out
			// of view; getHeight is 0 before the footer is laid out, which gives no offset.
			mAdapterView.setPadding(0, 0, 0, -autoLoadingView.getHeight());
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

		// True once the visible range reaches the second-to-last item, with header and footer rows
		// counted: 22 items, first 15 and 6 visible gives 21 >= 21.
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
		// Header rows are ignored and the rest shift down by the header count, so subclasses get
		// positions counted from the first data row.
		int headers = getHeaderCount(parent);
		if (position < headers) {
			return;
		}
		onRealItemClick(parent, view, position - headers, id);
	};

	private int getHeaderCount(AdapterView<?> parent) {
		return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
	}

	public void onRealItemClick(AdapterView<?> parent, View view, int position, long id) {

	};

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A header long press returns false so it is not consumed; every other row returns true
		// even when the hook does nothing.
		int headers = getHeaderCount(parent);
		if (position < headers) {
			return false;
		}
		onRealItemLongClick(parent, view, position - headers, id);
		return true;
	}

	public void onRealItemLongClick(AdapterView<?> parent, View view, int position, long id) {

	};

}
