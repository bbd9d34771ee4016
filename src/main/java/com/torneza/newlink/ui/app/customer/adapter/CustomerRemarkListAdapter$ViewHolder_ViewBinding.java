/*
 * Binds the child views of a remark row into a CustomerRemarkListAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it in the
 * holder's matching field. unbind drops the stored holder and then nulls each of the eight fields
 * it set.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class CustomerRemarkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerRemarkListAdapter.ViewHolder target;

  @UiThread
  public CustomerRemarkListAdapter$ViewHolder_ViewBinding(CustomerRemarkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source view,
    // and the AsType variants also cast to the given class, so a layout change that removes or
    // retypes a view fails here at bind time.
    target.mImRemark = Utils.findRequiredView(source, R.id.im_remark, "field 'mImRemark'");
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.mTvRemarkDate = Utils.findRequiredViewAsType(source, R.id.tv_remark_date, "field 'mTvRemarkDate'", CommonTextView.class);
    target.mTvRemarkOwner = Utils.findRequiredViewAsType(source, R.id.tv_remark_owner, "field 'mTvRemarkOwner'", CommonTextView.class);
    target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mTvRemarkContent'", CommonTextView.class);
    target.mRemarkDivider = Utils.findRequiredView(source, R.id.remark_divider, "field 'mRemarkDivider'");
    target.mRlItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'mRlItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRemarkListAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind lands here and throws, so each
    // binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views are nulled, so this binding holds no
    // reference to the holder afterward.
    this.target = null;

    target.mImRemark = null;
    target.mLlImage = null;
    target.empty_view = null;
    target.mTvRemarkDate = null;
    target.mTvRemarkOwner = null;
    target.mTvRemarkContent = null;
    target.mRemarkDivider = null;
    target.mRlItemContainer = null;
  }
}
