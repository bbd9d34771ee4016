/*
 * Binds RouteGroupDetailListActivity's views. bind finds four required views by id and casts them
 * into fields. It also wires btn_back through a debouncing listener to the activity's clickBack.
 * unbind clears only those four fields. The back button keeps its listener, which holds the
 * target.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

public class RouteGroupDetailListActivity$$ViewBinder<T extends RouteGroupDetailListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.state_view, "field 'mStateView'");
        target.mStateView = finder.castView(view, R.id.state_view, "field 'mStateView'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the first one has
        // been handled, so a double tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickBack();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mStateView = null;
        target.mListView = null;
    }
}
