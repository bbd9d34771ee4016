/*
 * Connects each of the twenty view fields of the adapter's ViewHolder to a child view of one
 * inflated item layout, and later releases them. The constructor looks up every resource id inside
 * the given source view and assigns the result, cast to the field's type, straight into the
 * holder. unbind reverses this by dropping the holder reference and setting every field back to
 * null. The two steps are meant to run in order, construction then a single unbind; a second
 * unbind is rejected.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.MyEditText;
import com.cydetec.common.ui.view.CommonTextView;

public class EnterCustomerBuyDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null here means the bindings were already cleared.
   */
  private EnterCustomerBuyDemandAdapter.ViewHolder target;

  /**
   * Runs on the UI thread and searches only the subtree of source; the quoted field name in each
   * call is used only to describe a missing or mistyped view in the thrown error.
   */
  @UiThread
  public EnterCustomerBuyDemandAdapter$ViewHolder_ViewBinding(EnterCustomerBuyDemandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is absent or not of the requested class stops the constructor at that line,
    // leaving the fields assigned before it set and the rest untouched.
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", CommonTextView.class);
    target.mTvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'mTvRoomNum'", CommonTextView.class);
    target.mEtAreaLow = Utils.findRequiredViewAsType(source, R.id.et_area_low, "field 'mEtAreaLow'", MyEditText.class);
    target.mEtAreaHigh = Utils.findRequiredViewAsType(source, R.id.et_area_high, "field 'mEtAreaHigh'", MyEditText.class);
    target.mEtPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'mEtPriceLow'", MyEditText.class);
    target.mEtPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'mEtPriceHigh'", MyEditText.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", CommonTextView.class);
    target.mTvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'mTvDecoration'", CommonTextView.class);
    target.mTvTowards = Utils.findRequiredViewAsType(source, R.id.tv_towards, "field 'mTvTowards'", CommonTextView.class);
    target.mTvIntentHouse = Utils.findRequiredViewAsType(source, R.id.tv_intent_houses, "field 'mTvIntentHouse'", CommonTextView.class);
    target.mTvFloors = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloors'", CommonTextView.class);
    target.mTvPropertys = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'mTvPropertys'", CommonTextView.class);
    target.mTvDemandTitle = Utils.findRequiredViewAsType(source, R.id.tv_demand_title, "field 'mTvDemandTitle'", CommonTextView.class);
    target.mTvZhiyePurpose = Utils.findRequiredViewAsType(source, R.id.tv_zhiye_purpose, "field 'mTvZhiyePurpose'", CommonTextView.class);
    target.mTvSubmitType = Utils.findRequiredViewAsType(source, R.id.tv_submit_type, "field 'mTvSubmitType'", CommonTextView.class);
    target.mTvRunzuSelect = Utils.findRequiredViewAsType(source, R.id.tv_runzu_select, "field 'mTvRunzuSelect'", CommonTextView.class);
    target.mLlOpenPack = Utils.findRequiredViewAsType(source, R.id.ll_open_pack, "field 'mLlOpenPack'", LinearLayout.class);
    target.mTvCustomerOpenPackUp = Utils.findRequiredViewAsType(source, R.id.tv_customer_open_pack_up, "field 'mTvCustomerOpenPackUp'", CommonTextView.class);
    target.mTvRequestTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_title, "field 'mTvRequestTitle'", CommonTextView.class);
    target.mBtnAddMoreInfo = Utils.findRequiredViewAsType(source, R.id.btn_add_more_info, "field 'mBtnAddMoreInfo'", CommonTextView.class);
  }

  /**
   * Subclasses that override this must call it, so that the fields below are always cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the nulling below still reaches
    // it.
    EnterCustomerBuyDemandAdapter.ViewHolder target = this.target;
    // Makes unbind one-shot: a second call on the same binding throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the item layout reachable
    // after unbind.
    target.mTvLocation = null;
    target.mTvRoomNum = null;
    target.mEtAreaLow = null;
    target.mEtAreaHigh = null;
    target.mEtPriceLow = null;
    target.mEtPriceHigh = null;
    target.mTvPaymentType = null;
    target.mTvDecoration = null;
    target.mTvTowards = null;
    target.mTvIntentHouse = null;
    target.mTvFloors = null;
    target.mTvPropertys = null;
    target.mTvDemandTitle = null;
    target.mTvZhiyePurpose = null;
    target.mTvSubmitType = null;
    target.mTvRunzuSelect = null;
    target.mLlOpenPack = null;
    target.mTvCustomerOpenPackUp = null;
    target.mTvRequestTitle = null;
    target.mBtnAddMoreInfo = null;
  }
}
