/*
 * Binds the row holder's view fields to views inside one inflated row and later releases them. The
 * constructor looks up each required id under the source view, checks its type, and stores it in
 * the matching holder field. unbind clears the same fields. The binding keeps the holder in its
 * own field, so unbind works only once per binding.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseManagerSelectPartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the binding as spent.
   */
  private NewHouseManagerSelectPartnerAdapter.ViewHolder target;

  @UiThread
  public NewHouseManagerSelectPartnerAdapter$ViewHolder_ViewBinding(NewHouseManagerSelectPartnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent under source
    // or the view has another type, so a layout change shows up when the row is created.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", CommonTextView.class);
    target.mTvAgentUsercode = Utils.findRequiredViewAsType(source, R.id.tv_agent_usercode, "field 'mTvAgentUsercode'", CommonTextView.class);
    target.mTvAgentPosition = Utils.findRequiredViewAsType(source, R.id.tv_agent_position, "field 'mTvAgentPosition'", CommonTextView.class);
    target.mAgentInfoLinear = Utils.findRequiredViewAsType(source, R.id.agent_info_linear, "field 'mAgentInfoLinear'", LinearLayout.class);
    target.mCbIsChecked = Utils.findRequiredViewAsType(source, R.id.cb_is_checked, "field 'mCbIsChecked'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseManagerSelectPartnerAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call nulled the target before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views after release.
    target.mIvAvatar = null;
    target.mTvAgentName = null;
    target.mTvAgentUsercode = null;
    target.mTvAgentPosition = null;
    target.mAgentInfoLinear = null;
    target.mCbIsChecked = null;
    target.mLlContainer = null;
  }
}
