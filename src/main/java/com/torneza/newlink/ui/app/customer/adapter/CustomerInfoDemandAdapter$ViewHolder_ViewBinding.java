/*
 * Binds the views of a CustomerInfoDemandAdapter.ViewHolder in the ButterKnife style and clears
 * them again. The constructor runs when ButterKnife.bind is called on a holder: it looks up each
 * view by id in the row, casts it, and stores it in the holder's fields. unbind sets every field
 * back to null and can run only once per binding.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class CustomerInfoDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder. It becomes null after unbind, and a null value here marks the binding
   * as cleared.
   */
  private CustomerInfoDemandAdapter.ViewHolder target;

  @UiThread
  public CustomerInfoDemandAdapter$ViewHolder_ViewBinding(CustomerInfoDemandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name appears in that error message.
    target.mTvDemandIndex = Utils.findRequiredViewAsType(source, R.id.tv_demand_index, "field 'mTvDemandIndex'", CommonTextView.class);
    target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'mTvBudget'", CommonTextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", CommonTextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", CommonTextView.class);
    target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", CommonTextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'mTvPurpose'", CommonTextView.class);
    target.mTvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'mTvPropertyType'", CommonTextView.class);
    target.mTvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_deliver_type, "field 'mTvDeliverType'", CommonTextView.class);
    target.mTvIntentHousesNo = Utils.findRequiredViewAsType(source, R.id.tv_intent_houses_no, "field 'mTvIntentHousesNo'", CommonTextView.class);
    // This is the only field bound as a LinearLayout; all the others are CommonTextView.
    target.mLlIntentHouses = Utils.findRequiredViewAsType(source, R.id.ll_intent_house, "field 'mLlIntentHouses'", LinearLayout.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", CommonTextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", CommonTextView.class);
    target.mTvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'mTvOrientation'", CommonTextView.class);
    target.mTvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'mTvDecoration'", CommonTextView.class);
    target.mTvCheckInCount = Utils.findRequiredViewAsType(source, R.id.tv_checkInCount, "field 'mTvCheckInCount'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoDemandAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself no longer points at the
    // holder.
    this.target = null;

    // Setting the fields to null lets the holder drop its references to the row's views.
    target.mTvDemandIndex = null;
    target.mTvBudget = null;
    target.mTvPosition = null;
    target.mTvArea = null;
    target.mTvRoom = null;
    target.mTvPurpose = null;
    target.mTvPropertyType = null;
    target.mTvDeliverType = null;
    target.mTvIntentHousesNo = null;
    target.mLlIntentHouses = null;
    target.mTvPayment = null;
    target.mTvFloor = null;
    target.mTvOrientation = null;
    target.mTvDecoration = null;
    target.mTvCheckInCount = null;
  }
}
