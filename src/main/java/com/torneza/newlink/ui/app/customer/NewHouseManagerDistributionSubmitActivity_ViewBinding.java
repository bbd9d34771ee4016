/*
 * Looks up each annotated view of NewHouseManagerDistributionSubmitActivity and stores it in the
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the activity's window decor view. The two-argument one searches the given source view and fails
 * through findRequiredViewAsType when an id is missing or has the wrong type. unbind may run only
 * once per binding.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.MyEditText;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseManagerDistributionSubmitActivity_ViewBinding implements Unbinder {
  private NewHouseManagerDistributionSubmitActivity target;

  @UiThread
  public NewHouseManagerDistributionSubmitActivity_ViewBinding(NewHouseManagerDistributionSubmitActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseManagerDistributionSubmitActivity_ViewBinding(NewHouseManagerDistributionSubmitActivity target,
      View source) {
    this.target = target;

    // Each lookup passes the field description so that a missing or mistyped view reports which
    // field failed. The order of lookups has no effect on the result.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
    target.mTvTitileName = Utils.findRequiredViewAsType(source, R.id.tv_titile_name, "field 'mTvTitileName'", CommonTextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mTvManagerDistributionCuatomerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_distribution_cuatomer_count, "field 'mTvManagerDistributionCuatomerCount'", CommonTextView.class);
    target.mTvManagerDistributionCustomer = Utils.findRequiredViewAsType(source, R.id.tv_manager_distribution_customer, "field 'mTvManagerDistributionCustomer'", CommonTextView.class);
    target.mTvManagerDistributionAgent = Utils.findRequiredViewAsType(source, R.id.tv_manager_distribution_agent, "field 'mTvManagerDistributionAgent'", CommonTextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", CommonTextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", MyEditText.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", CommonTextView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseManagerDistributionSubmitActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to views held by the activity after unbinding.
    target.mIvBack = null;
    target.mBtnBack = null;
    target.mTvTitileName = null;
    target.mTitleRoot = null;
    target.mTvManagerDistributionCuatomerCount = null;
    target.mTvManagerDistributionCustomer = null;
    target.mTvManagerDistributionAgent = null;
    target.mTvSubmit = null;
    target.mInput = null;
    target.mRightText = null;
    target.mLeftText = null;
  }
}
