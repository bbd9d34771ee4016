/*
 * Binds fourteen child views, found by id inside source, to the matching fields of a
 * SubscribeListItemView, and clears the same fields again on unbind. bind must run after the item
 * layout has been inflated into source, because every lookup is required. Each lookup is paired
 * with a cast to the field's declared widget type. unbind sets each of those fields back to null
 * so the item no longer holds its child views.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

/**
 * Ties the binding to any SubscribeListItemView subtype, so the fields it writes must stay visible
 * to this class in the same package.
 */
public class SubscribeListItemView$$ViewBinder<T extends SubscribeListItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id, then casts it to the field's type. The description
   * string names the field in the error Butter Knife raises if the id is absent or the view has
   * another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept in the target.
    View view;
    view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mTopLayout = (RelativeLayout) finder.castView(view, R.id.top_layout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'");
    target.mTvNewsTitle = (MyTextView) finder.castView(view, R.id.tv_news_title, "field 'mTvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_news_time, "field 'mTvNewsTime'");
    target.mTvNewsTime = (MyTextView) finder.castView(view, R.id.tv_news_time, "field 'mTvNewsTime'");
    view = finder.findRequiredView(source, R.id.middle_layout, "field 'mMiddleLayout'");
    target.mMiddleLayout = (LinearLayout) finder.castView(view, R.id.middle_layout, "field 'mMiddleLayout'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'mCardContainer'");
    target.mCardContainer = (LinearLayout) finder.castView(view, R.id.card_container, "field 'mCardContainer'");
    view = finder.findRequiredView(source, R.id.agent_icon_container, "field 'mAgentIconContainer'");
    target.mAgentIconContainer = (LinearLayout) finder.castView(view, R.id.agent_icon_container, "field 'mAgentIconContainer'");
    view = finder.findRequiredView(source, R.id.tv_like_summary, "field 'mTvLikeSummary'");
    target.mTvLikeSummary = (MyTextView) finder.castView(view, R.id.tv_like_summary, "field 'mTvLikeSummary'");
    view = finder.findRequiredView(source, R.id.icon_like, "field 'mIconLike'");
    target.mIconLike = (ImageView) finder.castView(view, R.id.icon_like, "field 'mIconLike'");
    view = finder.findRequiredView(source, R.id.icon_like_layout, "field 'mIconLikeLayout'");
    target.mIconLikeLayout = (FrameLayout) finder.castView(view, R.id.icon_like_layout, "field 'mIconLikeLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = (RelativeLayout) finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'mTvOrderInfo'");
    target.mTvOrderInfo = (MyTextView) finder.castView(view, R.id.tv_order_info, "field 'mTvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_src_name, "field 'mTvSrcName'");
    target.mTvSrcName = (MyTextView) finder.castView(view, R.id.tv_src_name, "field 'mTvSrcName'");
    view = finder.findRequiredView(source, R.id.tv_dealtime_name, "field 'mTvDealtimeName'");
    target.mTvDealtimeName = (MyTextView) finder.castView(view, R.id.tv_dealtime_name, "field 'mTvDealtimeName'");
    view = finder.findRequiredView(source, R.id.tv_cost_name, "field 'mTvCostName'");
    target.mTvCostName = (MyTextView) finder.castView(view, R.id.tv_cost_name, "field 'mTvCostName'");
  }

  /**
   * Nulls exactly the fields that bind set, so adding a bound field means adding a line in both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.mTopLayout = null;
    target.mTvNewsTitle = null;
    target.mTvNewsTime = null;
    target.mMiddleLayout = null;
    target.mCardContainer = null;
    target.mAgentIconContainer = null;
    target.mTvLikeSummary = null;
    target.mIconLike = null;
    target.mIconLikeLayout = null;
    target.mBottomLayout = null;
    target.mTvOrderInfo = null;
    target.mTvSrcName = null;
    target.mTvDealtimeName = null;
    target.mTvCostName = null;
  }
}
