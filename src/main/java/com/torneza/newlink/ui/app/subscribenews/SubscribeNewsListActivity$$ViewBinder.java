/*
 * Connects the activity's view fields to the inflated layout: bind looks up each required view by
 * resource id and casts it into the matching field, and unbind nulls the same five fields. bind
 * has to run after the layout is set, because every lookup is required.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class SubscribeNewsListActivity$$ViewBinder<T extends SubscribeNewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'mTvMy'");
    target.mTvMy = finder.castView(view, R.id.tv_my, "field 'mTvMy'");
    view = finder.findRequiredView(source, R.id.increased_like_layout, "field 'mIncreasedLayout'");
    target.mIncreasedLayout = finder.castView(view, R.id.increased_like_layout, "field 'mIncreasedLayout'");
    view = finder.findRequiredView(source, R.id.tv_increased_like, "field 'mTvIncreasedLike'");
    target.mTvIncreasedLike = finder.castView(view, R.id.tv_increased_like, "field 'mTvIncreasedLike'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target keeps no references to its views
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvMy = null;
    target.mIncreasedLayout = null;
    target.mTvIncreasedLike = null;
  }
}
