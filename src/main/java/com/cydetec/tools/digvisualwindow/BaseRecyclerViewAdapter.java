/*
 * Generic RecyclerView adapter base that holds a list of items, creates and fills rows through
 * subclass hooks, and forwards row clicks and long clicks to optional listeners. Subclasses supply
 * onCreateHolder to build a holder and convert to fill it. Before either hook runs,
 * onCreateViewHolder caches the parent's Context and a LayoutInflater, and
 * createViewHolderByViewType then attaches click handlers to the new holder's itemView. Click
 * listeners must be set before holders are created, because a handler is attached only when its
 * listener exists at creation time. bindToRecyclerView stores the RecyclerView and installs this
 * adapter on it, and the one-argument-less getViewByPosition depends on that binding.
 */
package com.cydetec.tools.digvisualwindow;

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

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * setData stores the caller's list reference instead of copying it, so later changes the
     * caller makes to that list show up here after a notify.
     */
    protected List<T> mData = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;
    /**
     * Null until bindRecyclerView runs; checkNotNull and bindToRecyclerView both test it.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Set on each onCreateViewHolder call, so getItemView only works once the first holder has
     * been created.
     */
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerViewAdapter adapter, View view, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(BaseRecyclerViewAdapter adapter, View view, T data, int position);
    }

    public BaseRecyclerViewAdapter() {
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Returns null for an index at or past the end instead of throwing, e.g. size 3 and
        // position 3 gives null; convert must therefore accept a null item.
        return position < mData.size() ? mData.get(position) : null;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Throws if any RecyclerView is already stored, whether it came from here or from a direct
     * bindRecyclerView call.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (getRecyclerView() != null) {
            throw new RuntimeException("Don't bind twice");
        } else {
            this.bindRecyclerView(recyclerView);
            this.getRecyclerView().setAdapter(this);
        }
    }

    public void setData(@Nullable List<T> data) {
        // A null argument becomes a fresh empty list, so mData stays non-null through this path.
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.mOnItemLongClickListener = listener;
    }

    public final OnItemLongClickListener<T> getOnItemLongClickListener() {
        return this.mOnItemLongClickListener;
    }

    public final OnItemClickListener<T> getOnItemClickListener() {
        return this.mOnItemClickListener;
    }

    protected abstract void convert(VH holder, int position, T item);

    /**
     * The holder must exist before bindViewClickListener can read its itemView.
     */
    protected VH createViewHolderByViewType(ViewGroup parent, int viewType) {
        VH holder = this.onCreateHolder(parent, viewType);
        this.bindViewClickListener(holder);
        return holder;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return this.createViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        this.convert(holder, position, this.getItem(position));
    }

    public void setOnItemClick(View v, int position) {
        OnItemClickListener<T> listener = this.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(this, v, this.getItem(position), position);
        }
    }

    /**
     * Calls the long-click listener directly; the handler from bindViewClickListener only reaches
     * here when a listener was set when the holder was created.
     */
    public boolean setOnItemLongClick(View v, int position) {
        return this.getOnItemLongClickListener().onItemLongClick(this, v, this.getItem(position), position);
    }

    /**
     * Hook for subclasses whose adapter positions are shifted from layout positions; the base maps
     * each position to itself.
     */
    protected int getRealPosition(int position) {
        return position;
    }

    private void bindViewClickListener(VH viewHolder) {
        if (viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                if (this.getOnItemClickListener() != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // When the analytics bridge returns 1, the click is treated as handled
                            // and the item listener is not called.
                            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                return;
                            }
                            // Reads the layout position at click time rather than capturing it at
                            // creation, because a holder is reused for different positions as it
                            // is recycled.
                            setOnItemClick(v, getRealPosition(viewHolder.getLayoutPosition()));
                        }
                    });
                }
                if (this.getOnItemLongClickListener() != null) {
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View v) {
                            return setOnItemLongClick(v, getRealPosition(viewHolder.getLayoutPosition()));
                        }
                    });
                }
            }
        }
    }

    protected final void checkNotNull() {
        if (this.getRecyclerView() == null) {
            throw new RuntimeException("please bind recyclerView first!");
        }
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return this.mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        this.checkNotNull();
        return this.getViewByPosition(this.getRecyclerView(), position, viewId);
    }

    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView != null) {
            // Only finds holders currently laid out, so an off-screen position gives null.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder != null) {
                return viewHolder.itemView.findViewById(viewId);
            }
        }

        return null;
    }

    public int getItemCount() {
        return this.mData == null ? 0 : this.mData.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Refreshes everything only when the given size equals the current data size; any other size
     * leaves the view untouched.
     */
    protected void compatibilityDataSizeChanged(int size) {
        int dataSize = this.mData == null ? 0 : this.mData.size();
        if (dataSize == size) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Starts from -1, so the result is never below -1: {2, 7, 4} gives 7, and null, empty or {-5,
     * -3} give -1.
     */
    protected final int getTheBiggestNumber(int[] numbers) {
        int tmp = -1;
        if (numbers != null && numbers.length != 0) {
            for (int num : numbers) {
                if (num > tmp) {
                    tmp = num;
                }
            }
        }

        return tmp;
    }
}
