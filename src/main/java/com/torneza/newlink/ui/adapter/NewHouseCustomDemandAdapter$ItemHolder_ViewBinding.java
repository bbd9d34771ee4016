/*
 * Copies views out of an inflated demand row into the holder's fields, and later clears them. The
 * constructor runs once for each new row, reached through ButterKnife.bind in the holder's
 * constructor. It looks up seven CommonTextView views and one plain View by id. unbind reverses
 * this and may run only once per instance.
 */
package com.torneza.newlink.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseCustomDemandAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private NewHouseCustomDemandAdapter.ItemHolder target;

  @UiThread
  public NewHouseCustomDemandAdapter$ItemHolder_ViewBinding(NewHouseCustomDemandAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text, if source lacks
    // the id. A layout missing any of these views therefore fails when the row is bound, not
    // later.
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'mTvDemand'", CommonTextView.class);
    target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'mTvBudget'", CommonTextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", CommonTextView.class);
    target.mTvAreaNew = Utils.findRequiredViewAsType(source, R.id.tv_area_new, "field 'mTvAreaNew'", CommonTextView.class);
    target.mTvRoomNew = Utils.findRequiredViewAsType(source, R.id.tv_room_new, "field 'mTvRoomNew'", CommonTextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'mTvPurpose'", CommonTextView.class);
    target.mTvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'mTvPropertyType'", CommonTextView.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseCustomDemandAdapter.ItemHolder target = this.target;
    // A repeated unbind fails loudly here rather than quietly nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDemand = null;
    target.mTvBudget = null;
    target.mTvPosition = null;
    target.mTvAreaNew = null;
    target.mTvRoomNew = null;
    target.mTvPurpose = null;
    target.mTvPropertyType = null;
    target.mDivider = null;
  }
}
