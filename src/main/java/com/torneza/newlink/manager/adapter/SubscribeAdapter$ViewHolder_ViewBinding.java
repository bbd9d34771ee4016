/*
 * Copies nine views from an inflated row into the fields of a SubscribeAdapter.ViewHolder and
 * later clears them. Each view is looked up by resource id and checked against the expected widget
 * class. The constructor does every lookup at once, so a layout that lacks one of these ids or
 * holds another widget type fails when the holder is built, not when a field is first used. unbind
 * works once per binding: it drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it becomes null after unbind, which also marks the
   * binding as cleared.
   */
  private SubscribeAdapter.ViewHolder target;

  @UiThread
  public SubscribeAdapter$ViewHolder_ViewBinding(SubscribeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string in each lookup names the field in the error raised when the view is
    // missing or has another type.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", CommonTextView.class);
    target.mTvAchievent = Utils.findRequiredViewAsType(source, R.id.tv_achievent, "field 'mTvAchievent'", CommonTextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", CommonTextView.class);
    target.mSubscribeStampLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_stamp_layout, "field 'mSubscribeStampLayout'", FrameLayout.class);
    target.mTvSubscribeStamp = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_stamp, "field 'mTvSubscribeStamp'", CommonTextView.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", CommonTextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", CommonTextView.class);
    target.mLinearMainContainerSubscribeHouse = Utils.findRequiredViewAsType(source, R.id.linear_main_container_subscribe_house, "field 'mLinearMainContainerSubscribeHouse'", LinearLayout.class);
    target.mLinearNoMainContainerSubscribeHouse = Utils.findRequiredViewAsType(source, R.id.linear_no_main_container_subscribe_house, "field 'mLinearNoMainContainerSubscribeHouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeAdapter.ViewHolder target = this.target;
    // The check comes first and target is nulled before the fields, so a repeated call fails at
    // once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomerName = null;
    target.mTvAchievent = null;
    target.mTvHouseName = null;
    target.mSubscribeStampLayout = null;
    target.mTvSubscribeStamp = null;
    target.mTvSubscribeTime = null;
    target.mTvTag = null;
    target.mLinearMainContainerSubscribeHouse = null;
    target.mLinearNoMainContainerSubscribeHouse = null;
  }
}
