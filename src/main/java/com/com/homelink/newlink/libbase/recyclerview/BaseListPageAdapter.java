/*
 * Adds a trailing load-more row to the list adapter and drives paging through it. The row is
 * counted only when a listener is set, loading is enabled, data is non-empty and the row has not
 * been hidden after the end; it sits after headers, data and footers. Binding a position near the
 * end calls the listener automatically, and callers report the result through loadMoreComplete,
 * loadMoreFail or loadMoreEnd, which move mLoadMoreStatus and refresh the row. An ILoadMore
 * handler creates the row's view and is told which state to show at each bind.
 */
package com.com.homelink.newlink.libbase.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.com.homelink.newlink.libbase.recyclerview.loadmore.DefaultLoadMoreHandler;
import com.com.homelink.newlink.libbase.recyclerview.loadmore.ILoadMore;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * Adapter for recylerView
 * Supports:
 * 1:加载更多
 * 2:自动加载更多
 * 3:...
 */

public abstract class BaseListPageAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {

    /**
     * View type of the load-more row; any position at or past the base item count maps to it.
     */
    public static final int LOADING_VIEW = 0x444;

    /**
     * 初始
     */
    public static final int STATUS_DEFAULT = 1;
    /**
     * 正在加载
     */
    public static final int STATUS_LOADING = 2;
    /**
     * 加载失败
     */
    public static final int STATUS_FAIL = 3;
    /**
     * 加载结束
     */
    public static final int STATUS_END = 4;
    /**
     * 加载等待
     */
    public static final int STATUS_WAITING = 5;
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    /**
     * Set by loadMoreEnd(true); together with mNextLoadEnable false it drops the row from the
     * count.
     */
    private boolean mIsLoadMoreEndGone = false;
    private boolean mAutoLoadMore = true;
    //当加载更多失败， 滑到底部自动加载更多
    private boolean mCallLoadMoreWhenFail = true;
    /**
     * Number of trailing positions that trigger auto loading; only values above 1 replace the
     * default of 1.
     */
    private int mPreLoadNumber = 1;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    private OnLoadMoreListener mRequestLoadMoreListener;
    private ILoadMore mLoadMoreHandler;
    private ImageLoaderHandler mImageLoaderHandler;

    /**
     * 加载更多监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        // Setting a listener re-enables loading and resets the status; the RecyclerView is bound
        // only if none is bound yet, so an earlier bindToRecyclerView stays in place.
        resetLoadMoreState();
        if (getRecyclerView() == null) {
            bindRecyclerView(recyclerView);
        }
    }

    /**
     * 自定义加载更多布局
     */
    public void setLoadMoreHandler(ILoadMore loadMoreHandler) {
        mLoadMoreHandler = loadMoreHandler;
    }

    /**
     * 图片加载
     */
    public void setImageLoaderHandler(ImageLoaderHandler imageLoaderHandler) {
        this.mImageLoaderHandler = imageLoaderHandler;
    }

    /**
     * 是否自动加载更多
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * 如果加载失败 依然可以滑到底部加载
     */
    public void setCallLoadMoreWhenFail(boolean callLoadMoreWhenFail) {
        mCallLoadMoreWhenFail = callLoadMoreWhenFail;
    }

    /**
     * @param number 滑到底部、超过number则开始加载更多 必须大于1
     */
    public void setPreLoadNumber(int number) {
        if (number > 1) {
            mPreLoadNumber = number;
        }
    }

    private void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    /**
     * Returns 1 or 0. Example: with a listener set, loading enabled and 5 items, the count stays 1
     * after loadMoreEnd(false) so the end state can show, and drops to 0 after loadMoreEnd(true).
     */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mIsLoadMoreEndGone) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // With 2 headers, 10 items and 1 footer the row sits at 13, right after the last footer.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoadingMore() {
        return mLoadMoreStatus == STATUS_LOADING;
    }

    /**
     * 结束加载更多
     *
     * @param gone 是否让加载更多消失
     */
    public void loadMoreEnd(boolean gone) {
        // Status changes apply only while the row is shown; without the row there is nothing to
        // refresh.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = false;
        mIsLoadMoreEndGone = gone;
        setLoadMoreStatus(STATUS_END);
        // With gone true the count has just dropped to 0, so the row is removed rather than
        // redrawn.
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * 加载完成
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * 加载失败
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = true;
        setLoadMoreStatus(STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * 是否使用加载更多
     */
    public void setEnableLoadMore(boolean enable) {
        // Counts taken before and after the flag change decide whether the row is inserted,
        // removed or left alone; a newly inserted row starts in the default state.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();

        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else {
            if (newLoadMoreCount == 1) {
                setLoadMoreStatus(STATUS_DEFAULT);
                notifyItemInserted(getLoadMoreViewPosition());
            }
        }
    }

    /**
     * 是否重新加载更多
     */
    public void resetLoadMoreState() {
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            setLoadMoreStatus(STATUS_DEFAULT);
        }

    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /**
     * Ignores repeat calls while a load runs. The listener is non-null here because the row exists
     * only while one is set.
     */
    private void onLoadMore() {
        if (mLoadMoreStatus == STATUS_LOADING) {
            return;
        }
        setLoadMoreStatus(STATUS_LOADING);
        notifyItemChanged(getLoadMoreViewPosition());
        mRequestLoadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        int count;
        // While the empty view is shown, the load-more row is left out of the count.
        if (getEmptyViewCount() == 1) {
            count = super.getItemCount();
        } else {
            count = super.getItemCount() + getLoadMoreViewCount();
        }
        return count;
    }

    @Override
    protected int getItemViewTypeByPosition(int position) {
        if (position < super.getItemCount()) {
            return super.getItemViewTypeByPosition(position);
        }

        return LOADING_VIEW;
    }

    @Override
    protected VH createViewHolderByViewType(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            return createLoadingViewHolder(parent);
        }
        return super.createViewHolderByViewType(parent, viewType);
    }

    private VH createLoadingViewHolder(ViewGroup parent) {
        if (mLoadMoreHandler == null) {
            // Created lazily here, so mLoadMoreHandler is set before updateLoadMoreView can run
            // for any loading row.
            mLoadMoreHandler = new DefaultLoadMoreHandler();
        }
        View loadView = mLoadMoreHandler.createLoadMoreView(parent);
        VH holder = createSimpleViewHolder(loadView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge ends the handling of this click.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                int status = mLoadMoreStatus;
                // A tap retries only after a failure or while waiting; in the loading, end or
                // default states it does nothing.
                if (status == STATUS_FAIL || status == STATUS_WAITING) {
                    onLoadMore();
                }
            }
        });
        return holder;
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return type == LOADING_VIEW || super.isFixedViewType(type);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Runs for every bound position, so scrolling near the end starts the next page; the
        // loading row's view state is refreshed before the base binding.
        autoLoadMore(position);
        if (holder.getItemViewType() == LOADING_VIEW) {
            updateLoadMoreView();
        }
        super.onBindViewHolder(holder, position);
    }

    private void autoLoadMore(int position) {
        if (isLoadingMore() || getLoadMoreViewCount() == 0) {
            return;
        }

        // Example: a total count of 21 including the row, with preload 3, gives a threshold of 18,
        // so binding positions 18 to 20 may trigger loading.
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }

        // Status becomes loading before the listener runs, so later binds return early above; a
        // failed page retries on scroll only when mCallLoadMoreWhenFail is set.
        if (mLoadMoreStatus == STATUS_DEFAULT || (mLoadMoreStatus == STATUS_FAIL && mCallLoadMoreWhenFail)) {
            setLoadMoreStatus(STATUS_LOADING);
            if (getRecyclerView() != null) {
                // Posting defers the listener until after the current bind pass, so it can change
                // the adapter's data outside onBindViewHolder.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMore();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMore();
            }
        }
    }

    private void updateLoadMoreView() {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                mLoadMoreHandler.onLoadingMore();
                break;
            case STATUS_FAIL:
                mLoadMoreHandler.onLoadMoreField();
                break;
            case STATUS_END:
                mLoadMoreHandler.onLoadMoreEnd();
                break;
            case STATUS_WAITING:
                mLoadMoreHandler.onLoadWait();
                break;
            case STATUS_DEFAULT:
                mLoadMoreHandler.onLoadingMore();
                break;
            default:
                break;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 设定ImageLoader
     */
    public interface ImageLoaderHandler {
        void handleLoadImage(boolean appendPx, Object o);
    }
}
