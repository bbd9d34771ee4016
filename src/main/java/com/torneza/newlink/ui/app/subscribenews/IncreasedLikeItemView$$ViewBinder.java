/*
 * Connects an IncreasedLikeItemView to its inflated layout. bind looks up five views by id under
 * source, casts each to its field's type and stores it on the target. unbind clears the same five
 * fields. bind must run after the layout is inflated, because every lookup is required.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class IncreasedLikeItemView$$ViewBinder<T extends IncreasedLikeItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.increased_like_title, "field 'mIncreasedLikeTitle'");
        target.mIncreasedLikeTitle = finder.castView(view, R.id.increased_like_title, "field 'mIncreasedLikeTitle'");
        view = finder.findRequiredView(source, R.id.icon_container, "field 'mIconContainer'");
        target.mIconContainer = finder.castView(view, R.id.icon_container, "field 'mIconContainer'");
        view = finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'");
        target.mTvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'mTvNewsTitle'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.news_content, "field 'mNewsContent'");
        target.mNewsContent = finder.castView(view, R.id.news_content, "field 'mNewsContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so the target no longer holds them after
        // unbind.
        target.mIncreasedLikeTitle = null;
        target.mIconContainer = null;
        target.mTvNewsTitle = null;
        target.mTvDetail = null;
        target.mNewsContent = null;
    }
}
