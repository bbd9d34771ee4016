/*
 * Binds the child views of a SubscribeCard to its fields. bind looks up each view id in the source
 * and assigns the view to the matching field, casting it to the field's declared type. unbind
 * clears the same fields. SubscribeCard.initView triggers the binding right after it inflates its
 * layout, so every lookup here depends on the ids that layout defines.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;

public class SubscribeCard$$ViewBinder<T extends com.torneza.newlink.ui.app.subscribenews.SubscribeCard> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so binding fails if the layout lacks any of these ids. The quoted
   * field text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mContainer is declared as a plain View, so it is assigned without a cast, unlike the other
    // fields.
    view = finder.findRequiredView(source, R.id.content_container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.agent_icon1, "field 'mAgentIcon1'");
    target.mAgentIcon1 = finder.castView(view, R.id.agent_icon1, "field 'mAgentIcon1'");
    view = finder.findRequiredView(source, R.id.agent_icon2, "field 'mAgentIcon2'");
    target.mAgentIcon2 = finder.castView(view, R.id.agent_icon2, "field 'mAgentIcon2'");
    view = finder.findRequiredView(source, R.id.tv_major_name, "field 'mTvMajorName'");
    target.mTvMajorName = finder.castView(view, R.id.tv_major_name, "field 'mTvMajorName'");
    view = finder.findRequiredView(source, R.id.news_type, "field 'mNewsType'");
    target.mNewsType = finder.castView(view, R.id.news_type, "field 'mNewsType'");
    view = finder.findRequiredView(source, R.id.news_content, "field 'mNewsContent'");
    target.mNewsContent = finder.castView(view, R.id.news_content, "field 'mNewsContent'");
    view = finder.findRequiredView(source, R.id.news_time, "field 'mNewsTime'");
    target.mNewsTime = finder.castView(view, R.id.news_time, "field 'mNewsTime'");
    view = finder.findRequiredView(source, R.id.icon_like_layout, "field 'mIconLikeLayout'");
    target.mIconLikeLayout = finder.castView(view, R.id.icon_like_layout, "field 'mIconLikeLayout'");
    view = finder.findRequiredView(source, R.id.icon_like, "field 'mIconLike'");
    target.mIconLike = finder.castView(view, R.id.icon_like, "field 'mIconLike'");
  }

  /**
   * Nulls every field that bind set, one for one, so the card no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mAgentIcon1 = null;
    target.mAgentIcon2 = null;
    target.mTvMajorName = null;
    target.mNewsType = null;
    target.mNewsContent = null;
    target.mNewsTime = null;
    target.mIconLikeLayout = null;
    target.mIconLike = null;
  }
}
