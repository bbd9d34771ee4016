/*
 * Every data and view query goes to the wrapped adapter. getView also schedules an animation when
 * it returns a position higher than any animated before, but only once setAbsListView has supplied
 * a list. animate() adds an alpha animator to the subclass's animators and plays them all as one
 * AnimatorSet. The shared start time in mAnimationStartMillis chains the rows, so the order in
 * which the list requests views sets the order of the animations.
 */
package com.torneza.newlink.view.listviewanimations.swinginadapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Wraps a BaseAdapter and fades each row in, together with the subclass's animators, the first
 * time it is shown. Rows that appear together start one after another, getAnimationDelayMillis
 * apart; the first batch waits the initial delay. Changes of the wrapped adapter are passed on.
 */
public abstract class AnimationAdapter extends BaseAdapter {

    private final BaseAdapter mDecoratedBaseAdapter;
    private AbsListView mAbsListView;
    private long mInitialDelayMillis;
    /**
     * Wall-clock time at which the most recently scheduled row starts. The value -1 means nothing
     * has been animated yet, which is how animate() applies the initial delay only once.
     */
    private long mAnimationStartMillis = -1;
    /**
     * Highest position animated so far. It only grows, so scrolling back to earlier rows, or a
     * data change, does not animate them again.
     */
    private int mLastAnimatedPosition = -1;

    public AnimationAdapter(BaseAdapter baseAdapter) {
        mDecoratedBaseAdapter = baseAdapter;
        // Forwarding these notifications makes the list using this adapter refresh its count and
        // views when the wrapped data changes.
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    protected abstract long getAnimationDelayMillis();

    protected abstract long getAnimationDurationMillis();

    public abstract Animator[] getAnimators(ViewGroup parent, View view);

    public void setAbsListView(AbsListView listView) {
        mAbsListView = listView;
    }

    public void setInitialDelayMillis(long delayMillis) {
        mInitialDelayMillis = delayMillis;
    }

    public BaseAdapter getDecoratedBaseAdapter() {
        return mDecoratedBaseAdapter;
    }

    @Override
    public int getCount() {
        return mDecoratedBaseAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDecoratedBaseAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDecoratedBaseAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return mDecoratedBaseAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mDecoratedBaseAdapter.getItemViewType(position);
    }

    @Override
    public boolean hasStableIds() {
        return mDecoratedBaseAdapter.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mDecoratedBaseAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mDecoratedBaseAdapter.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
        // The position is recorded before animating, so a second getView call for the same row
        // does not animate it again.
        if (mAbsListView != null && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            animate(parent, view);
        }
        return view;
    }

    private void animate(ViewGroup parent, View view) {
        long now = System.currentTimeMillis();
        // Example with an initial delay of 300 and a row delay of 100. The first row, requested at
        // now=1000, starts at 1300. The next, requested at 1010, starts at max(1010, 1400)=1400,
        // that is 390 ms later. A row requested at 5000 starts at once.
        if (mAnimationStartMillis < 0) {
            mAnimationStartMillis = now + mInitialDelayMillis;
        } else {
            mAnimationStartMillis = Math.max(now, mAnimationStartMillis + getAnimationDelayMillis());
        }
        Animator[] animators = getAnimators(parent, view);
        Animator[] all = new Animator[animators.length + 1];
        System.arraycopy(animators, 0, all, 0, animators.length);
        all[animators.length] = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        set.setStartDelay(mAnimationStartMillis - now);
        set.setDuration(getAnimationDurationMillis());
        // Alpha is set to 0 before starting so the row stays hidden during the start delay instead
        // of showing at full opacity until the fade begins.
        ViewHelper.setAlpha(view, 0);
        set.start();
    }
}
