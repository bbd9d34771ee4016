/*
 * Connects the customer profile activity's view fields to views in its inflated layout and later
 * detaches them. The constructor looks up every field by view id, and each lookup fails when the
 * view is absent or of the wrong type. unbind nulls the same fields so the activity stops holding
 * its views. Construction must come after the layout is set, and unbind may run only once per
 * instance.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.TagLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks that unbinding has already happened.
   */
  private CustomerInfoActivity target;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an error naming the quoted field when the id is
    // missing or the view is not the expected class; the string is used only in that message.
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mBtnEdit'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", FullListView.class);
    // These two fields are plain Views, so only their presence is required, not a particular type.
    target.mLLNoDemand = Utils.findRequiredView(source, R.id.ll_no_demand, "field 'mLLNoDemand'");
    target.mDividerNoDemand = Utils.findRequiredView(source, R.id.divider_no_demand, "field 'mDividerNoDemand'");
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", CommonTextView.class);
    target.mTvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'mTvCustomerSex'", CommonTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", CommonRatingBar.class);
    target.mTaglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'mTaglayout'", TagLayout.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", CommonTextView.class);
    target.mTvEntrusttime = Utils.findRequiredViewAsType(source, R.id.tv_entrusttime, "field 'mTvEntrusttime'", CommonTextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", CommonTextView.class);
    target.mTvBackpersonname = Utils.findRequiredViewAsType(source, R.id.tv_backpersonname, "field 'mTvBackpersonname'", CommonTextView.class);
    target.mTvBackpersonphone = Utils.findRequiredViewAsType(source, R.id.tv_backpersonphone, "field 'mTvBackpersonphone'", CommonTextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", CommonTextView.class);
    target.mTvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus, "field 'mTvMaritalStatus'", CommonTextView.class);
    target.mTvHasRetired = Utils.findRequiredViewAsType(source, R.id.tv_hasRetired, "field 'mTvHasRetired'", CommonTextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", CommonTextView.class);
    target.mTvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'mTvHouseState'", CommonTextView.class);
    target.mTvBuyQuality = Utils.findRequiredViewAsType(source, R.id.tv_buy_quality, "field 'mTvBuyQuality'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the instance field is reset, so a second
    // call fails instead of silently passing.
    CustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; the fields are unusable
    // after this until they are bound again.
    target.mBtnEdit = null;
    target.mTitle = null;
    target.mList = null;
    target.mLLNoDemand = null;
    target.mDividerNoDemand = null;
    target.mTvCustomerName = null;
    target.mTvCustomerSex = null;
    target.mRatingBar = null;
    target.mTaglayout = null;
    target.mTvNumber = null;
    target.mTvEntrusttime = null;
    target.mTvPhone = null;
    target.mTvBackpersonname = null;
    target.mTvBackpersonphone = null;
    target.mTvAge = null;
    target.mTvMaritalStatus = null;
    target.mTvHasRetired = null;
    target.mTvAddress = null;
    target.mTvHouseState = null;
    target.mTvBuyQuality = null;
  }
}
