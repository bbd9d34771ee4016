/*
 * Binds each view field of an InscreasedCustomersAdapter item holder to its view inside an
 * inflated row, and later clears those fields again. The constructor looks up every field by
 * resource id under the given source view and stores the holder. unbind then nulls each field so
 * the holder no longer keeps the row's views. Binding must come first, and unbind may run only
 * once per binding because it clears the stored target and rejects a second call.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.libcore.view.TagLayout;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonDashLine;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class InscreasedCustomersAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor, and unbind nulls it and uses the
   * null as its already-unbound marker.
   */
  private InscreasedCustomersAdapter.ItemHolder target;

  @UiThread
  public InscreasedCustomersAdapter$ItemHolder_ViewBinding(InscreasedCustomersAdapter.ItemHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup searches beneath source for the id and casts the result to the named class. The
    // quoted field text only appears in the error raised when a required view is missing or has
    // another type. If a layout change drops one of these ids, binding fails here instead of
    // leaving a null field to fail later.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", CommonTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", CommonRatingBar.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", CommonTextView.class);
    target.mTvAgentStatus = Utils.findRequiredViewAsType(source, R.id.tv_agent_status, "field 'mTvAgentStatus'", RoundTextView.class);
    target.mIvInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'mIvInvalid'", ImageView.class);
    target.mViewCustomerContact = Utils.findRequiredViewAsType(source, R.id.view_customer_contact, "field 'mViewCustomerContact'", CustomerContactView.class);
    target.mTvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'mTvHouseInfo'", CommonTextView.class);
    target.mTvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'mTvLocationInfo'", CommonTextView.class);
    target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mLlCard'", LinearLayout.class);
    target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", TagLayout.class);
    target.mLineDash = Utils.findRequiredViewAsType(source, R.id.line_dash, "field 'mLineDash'", CommonDashLine.class);
    target.mTvEntrustTime = Utils.findRequiredViewAsType(source, R.id.tv_entrust_time, "field 'mTvEntrustTime'", CommonTextView.class);
    target.mTvLastMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_last_maintain_time, "field 'mTvLastMaintainTime'", CommonTextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvInvalidTime = Utils.findRequiredViewAsType(source, R.id.tv_invalid_time, "field 'mTvInvalidTime'", CommonTextView.class);
    target.mTvInvalidResult = Utils.findRequiredViewAsType(source, R.id.tv_invalid_result, "field 'mTvInvalidResult'", CommonTextView.class);
    target.mLlInvalid = Utils.findRequiredViewAsType(source, R.id.ll_invalid, "field 'mLlInvalid'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The adapter's getView also looks up root_layout by id to set its top margin.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the shared field can be cleared before the holder's own fields
    // are.
    InscreasedCustomersAdapter.ItemHolder target = this.target;
    // A second unbind lands here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomerName = null;
    target.mRatingBar = null;
    target.mTvAgent = null;
    target.mTvAgentStatus = null;
    target.mIvInvalid = null;
    target.mViewCustomerContact = null;
    target.mTvHouseInfo = null;
    target.mTvLocationInfo = null;
    target.mLlCard = null;
    target.mLlTags = null;
    target.mLineDash = null;
    target.mTvEntrustTime = null;
    target.mTvLastMaintainTime = null;
    target.mLlTime = null;
    target.mTvInvalidTime = null;
    target.mTvInvalidResult = null;
    target.mLlInvalid = null;
    target.mLlBottom = null;
    target.mRootLayout = null;
  }
}
