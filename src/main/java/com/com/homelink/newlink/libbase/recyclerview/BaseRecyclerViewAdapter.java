/*
 * Generic RecyclerView adapter over a list of items. onCreateViewHolder caches the context and
 * inflater, gets a holder from the subclass through onCreateHolder and attaches click handlers;
 * onBindViewHolder passes the holder, position and item to convert. Clicks reach the item
 * listeners with the holder's layout position, mapped through getRealPosition. setData replaces
 * the data and triggers a full refresh.
 */
package com.com.homelink.newlink.libbase.recyclerview;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for recylerView.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * After setData this holds the caller's list itself; the constructor and setData never leave
     * it null.
     */
    protected List<T> mData;
    /**
     * Set in onCreateViewHolder, so getItemView works only after a holder has been created.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    protected RecyclerView mRecyclerView;

    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;

    public BaseRecyclerViewAdapter() {
        this.mData = new ArrayList<>();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * @return position超出数据范围时返回null
     */
    @Nullable
    public T getItem(int position) {
        // Example: with 3 items, position 3 gives null instead of an IndexOutOfBoundsException.
        return position < mData.size() ? mData.get(position) : null;
    }

    /**
     * 一般不需要手动调用此方法 bindToRecyclerView中会自动调用
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * return recyclerView or null
     */
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 绑定RecyclerView
     * 如果需要Adapter自动刷新
     * 请调用此方法
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Verify
        if (getRecyclerView() != null) {
            // This method can attach the adapter to only one RecyclerView; a second call throws.
            throw new RuntimeException("Don't bind twice");
        }
        bindRecyclerView(recyclerView);
        getRecyclerView().setAdapter(this);
    }

    /**
     * 任何数据改变的逻辑
     * 都必须执行此方法
     * 以兼容EmptyView/Footer/Header的自动update
     */
    public void setData(@Nullable List<T> data) {
        if (data == null) {
            // Null becomes an empty list, so mData stays non-null.
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * item click listener
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public final OnItemLongClickListener<T> getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    /**
     * 获取Item click listener
     */
    public final OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Take viewType of current item
     * add click listener
     */
    protected VH createViewHolderByViewType(ViewGroup parent, int viewType) {
        VH holder = onCreateHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are taken from each parent, so getItemView uses the latest one.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return createViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem gives null past the end of the data, so convert may receive a null item.
        convert(holder, position, getItem(position));
    }

    /**
     * 分发item点击事件
     */
    public void setOnItemClick(View v, int position) {
        final OnItemClickListener<T> listener = getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(this, v, getItem(position), position);
        }
    }

    public boolean setOnItemLongClick(View v, int position) {
        // Needs a long-click listener to be set; the handler that calls this is installed only
        // when one exists.
        return getOnItemLongClickListener().onItemLongClick(this, v, getItem(position), position);
    }

    /**
     * Maps a layout position to a data index; here the two are equal, and subclasses can override
     * the mapping.
     */
    protected int getRealPosition(int position) {
        return position;
    }

    private void bindViewClickListener(final VH viewHolder) {
        if (viewHolder == null) {
            return;
        }
        final View view = viewHolder.itemView;
        if (view == null) {
            return;
        }
        // Handlers are attached only when a listener is already set at holder creation, so a
        // listener set later does not reach existing holders.
        if (getOnItemClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A return of 1 from the analytics bridge ends the handling of this click.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // The layout position is read at click time, so moves since binding are
                    // reflected.
                    setOnItemClick(v, getRealPosition(viewHolder.getLayoutPosition()));
                }
            });
        }

        if (getOnItemLongClickListener() != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return setOnItemLongClick(v, getRealPosition(viewHolder.getLayoutPosition()));
                }
            });
        }
    }

    /**
     * create holder 方法的额外封装
     */
    public abstract VH onCreateHolder(ViewGroup parent, int viewType);


    /**
     * 填充单个数据
     */
    protected abstract void convert(VH holder, int position, T item);

    /**
     * 确保 adapter 必须绑定过 recyclerView
     */
    protected final void checkNotNull() {
        if (getRecyclerView() == null) {
            throw new RuntimeException("please bind recyclerView first!");
        }
    }

    /**
     * 创建布局View
     */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // attachToRoot false returns the inflated view without adding it to parent, since
        // RecyclerView adds item views itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * 通过位置和子控件id获取View
     */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        checkNotNull();
        return getViewByPosition(getRecyclerView(), position, viewId);
    }

    /**
     * 通过RecyclerView、位置和子控件id获取View
     */
    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        // Only holders currently laid out are found; a position that is not laid out gives null.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.itemView.findViewById(viewId);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    /**
     * 数据量等于size时刷新全部
     */
    protected void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        // Example: calling with 1 after adding the first item refreshes everything; any other size
        // does nothing.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * 获取arr元素最大的数，size = 0 返回 -1
     */
    protected final int getTheBiggestNumber(int[] numbers) {
        // Starting at -1 means an array of only negative values also returns -1; {3, 7, 5} returns
        // 7.
        int tmp = -1;
        if (numbers == null || numbers.length == 0) {
            return tmp;
        }
        for (int num : numbers) {
            if (num > tmp) {
                tmp = num;
            }
        }
        return tmp;
    }


    /**
     * item点击事件
     */
    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerViewAdapter adapter, View view, T data, int position);
    }

    /**
     * adapter-item长点击事件
     *
     * @return true 代表消费了这次事件
     */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(BaseRecyclerViewAdapter adapter, View view, T data, int position);
    }
}
