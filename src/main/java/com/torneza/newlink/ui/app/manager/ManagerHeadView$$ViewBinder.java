/*
 * Binds the header's time, right and left text views and its divider to the views inflated inside
 * it, and clears all four on unbind. Each lookup fails with the quoted field name if the layout
 * lacks that id.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class ManagerHeadView$$ViewBinder<T extends ManagerHeadView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        // The divider is held as a plain View, so it is assigned without a cast.
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
        target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
        target.mTvRight = null;
        target.mDivider = null;
        target.mTvLeft = null;
    }
}
