/*
 * Looks up each view of a hot-project list row by id inside a given root view and stores it in the
 * matching field of the holder passed in. Unbind later clears those same fields, so the holder no
 * longer references the row's views. The constructor must run before unbind. Unbind may run only
 * once, because a second call finds no target and throws.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class HotProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which marks the bindings as
   * released.
   */
  private HotProjectListAdapter.ViewHolder target;

  @UiThread
  public HotProjectListAdapter$ViewHolder_ViewBinding(HotProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, and it puts the quoted field name in that error message. A layout missing
    // any of these ids therefore fails here instead of leaving a null field.
    target.mDealPercent = Utils.findRequiredViewAsType(source, R.id.deal_percent, "field 'mDealPercent'", CommonTextView.class);
    target.mCardHeader = Utils.findRequiredViewAsType(source, R.id.ll_card_header, "field 'mCardHeader'", LinearLayout.class);
    target.mHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mHouseTitle'", CommonTextView.class);
    target.mHouseTag = Utils.findRequiredViewAsType(source, R.id.tv_house_tag, "field 'mHouseTag'", RoundTextView.class);
    target.mHouseTop = Utils.findRequiredViewAsType(source, R.id.tv_house_top, "field 'mHouseTop'", CommonTextView.class);
    target.mTvHouseOnlineDate = Utils.findRequiredViewAsType(source, R.id.tv_house_online_date, "field 'mTvHouseOnlineDate'", CommonTextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.report, "field 'mReport'", CommonTextView.class);
    target.mVisit = Utils.findRequiredViewAsType(source, R.id.visit, "field 'mVisit'", CommonTextView.class);
    target.mPrivateCustomerSubscribe = Utils.findRequiredViewAsType(source, R.id.private_customer_subscribe, "field 'mPrivateCustomerSubscribe'", CommonTextView.class);
    target.mRepeatVisit = Utils.findRequiredViewAsType(source, R.id.repeat_visit, "field 'mRepeatVisit'", CommonTextView.class);
    target.mSubscribeCount = Utils.findRequiredViewAsType(source, R.id.subscribe_count, "field 'mSubscribeCount'", CommonTextView.class);
    target.mSubscribeCommission = Utils.findRequiredViewAsType(source, R.id.subscribe_commission, "field 'mSubscribeCommission'", CommonTextView.class);
    target.mSubscribeAvgPeriod = Utils.findRequiredViewAsType(source, R.id.subscribe_avg_period, "field 'mSubscribeAvgPeriod'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the holder's fields, which
    // makes any later call hit the exception below.
    HotProjectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the thirteen fields set in the constructor; a view added there must also be
    // cleared here.
    target.mDealPercent = null;
    target.mCardHeader = null;
    target.mHouseTitle = null;
    target.mHouseTag = null;
    target.mHouseTop = null;
    target.mTvHouseOnlineDate = null;
    target.mReport = null;
    target.mVisit = null;
    target.mPrivateCustomerSubscribe = null;
    target.mRepeatVisit = null;
    target.mSubscribeCount = null;
    target.mSubscribeCommission = null;
    target.mSubscribeAvgPeriod = null;
  }
}
