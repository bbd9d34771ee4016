/*
 * Butter Knife view binding for AchievementAdapter.ViewHolder: the constructor looks up each row
 * view by id in the source view and assigns it to the matching holder field, and unbind clears
 * those fields again.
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

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is absent
    // from the source layout or the view has another type, so each of these ids must exist in the
    // inflated row.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", CommonTextView.class);
    target.mTvAchievent = Utils.findRequiredViewAsType(source, R.id.tv_achievent, "field 'mTvAchievent'", CommonTextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", CommonTextView.class);
    target.mSubscribeStampLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_stamp_layout, "field 'mSubscribeStampLayout'", FrameLayout.class);
    target.mTvSubscribeStamp = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_stamp, "field 'mTvSubscribeStamp'", CommonTextView.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", CommonTextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", CommonTextView.class);
    target.mLinearAgentGroup = Utils.findRequiredViewAsType(source, R.id.linear_agent_group, "field 'mLinearAgentGroup'", LinearLayout.class);
    target.mLinearNoMainAgentGroup = Utils.findRequiredViewAsType(source, R.id.linear_no_main_agent_group, "field 'mLinearNoMainAgentGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields stops the binding from keeping the holder and
    // its views after unbind.
    this.target = null;

    target.mTvCustomerName = null;
    target.mTvAchievent = null;
    target.mTvHouseName = null;
    target.mSubscribeStampLayout = null;
    target.mTvSubscribeStamp = null;
    target.mTvSubscribeTime = null;
    target.mTvTag = null;
    target.mLinearAgentGroup = null;
    target.mLinearNoMainAgentGroup = null;
  }
}
