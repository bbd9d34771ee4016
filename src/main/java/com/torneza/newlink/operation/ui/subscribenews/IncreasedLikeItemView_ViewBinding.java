/*
 * Binds the five views of IncreasedLikeItemView by id: the constructor looks each one up under a
 * source view and writes it into the target's fields, and unbind clears them again. unbind may run
 * only once per binding object.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class IncreasedLikeItemView_ViewBinding implements Unbinder {
  private IncreasedLikeItemView target;

  @UiThread
  public IncreasedLikeItemView_ViewBinding(IncreasedLikeItemView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public IncreasedLikeItemView_ViewBinding(IncreasedLikeItemView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; the quoted field name is used in
    // that error message.
    target.mIncreasedLikeTitle = Utils.findRequiredViewAsType(source, R.id.increased_like_title, "field 'mIncreasedLikeTitle'", CommonTextView.class);
    target.mIconContainer = Utils.findRequiredViewAsType(source, R.id.icon_container, "field 'mIconContainer'", GridView.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", CommonTextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", CommonTextView.class);
    target.mNewsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'mNewsContent'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreasedLikeItemView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so a repeated call is
    // detected even if clearing fails partway through.
    this.target = null;

    target.mIncreasedLikeTitle = null;
    target.mIconContainer = null;
    target.mTvNewsTitle = null;
    target.mTvDetail = null;
    target.mNewsContent = null;
  }
}
