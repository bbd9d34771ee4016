/*
 * Binds SubscribeListItemView's annotated fields to views found by id under a root view. The
 * constructor looks up each of the fourteen views with findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type. unbind() nulls the same fields and the stored target, and
 * only one call is allowed.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SubscribeListItemView_ViewBinding implements Unbinder {
  /**
   * The bound view; it is set to null by unbind, which also marks the binding as cleared.
   */
  private SubscribeListItemView target;

  @UiThread
  public SubscribeListItemView_ViewBinding(SubscribeListItemView target) {
    // Uses the view itself as the root for the lookups, which matches a view that inflates its own
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public SubscribeListItemView_ViewBinding(SubscribeListItemView target, View source) {
    this.target = target;

    // Each field is assigned from the view with the matching id, and the string is used in the
    // error message when a lookup fails.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", CommonTextView.class);
    target.mTvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTvNewsTime'", CommonTextView.class);
    target.mMiddleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'mMiddleLayout'", LinearLayout.class);
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'mCardContainer'", LinearLayout.class);
    target.mAgentIconContainer = Utils.findRequiredViewAsType(source, R.id.agent_icon_container, "field 'mAgentIconContainer'", LinearLayout.class);
    target.mTvLikeSummary = Utils.findRequiredViewAsType(source, R.id.tv_like_summary, "field 'mTvLikeSummary'", CommonTextView.class);
    target.mIconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'mIconLike'", ImageView.class);
    target.mIconLikeLayout = Utils.findRequiredViewAsType(source, R.id.icon_like_layout, "field 'mIconLikeLayout'", FrameLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'mTvOrderInfo'", CommonTextView.class);
    target.mTvSrcName = Utils.findRequiredViewAsType(source, R.id.tv_src_name, "field 'mTvSrcName'", CommonTextView.class);
    target.mTvDealtimeName = Utils.findRequiredViewAsType(source, R.id.tv_dealtime_name, "field 'mTvDealtimeName'", CommonTextView.class);
    target.mTvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'mTvCostName'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeListItemView target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the view references that the constructor assigned.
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
