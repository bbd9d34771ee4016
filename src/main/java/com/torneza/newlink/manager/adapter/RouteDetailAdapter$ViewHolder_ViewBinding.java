/*
 * Connects the group row holder's fields to the views of an inflated row and releases them on
 * unbind. Nine CommonTextView fields and one LinearLayout are looked up by id in source and cast,
 * so a layout lacking any of the ten ids fails when binding. unbind clears the holder reference
 * first and then nulls every field, and a repeated unbind throws.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class RouteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check at the start of unbind relies on this.
   */
  private RouteDetailAdapter.ViewHolder target;

  @UiThread
  public RouteDetailAdapter$ViewHolder_ViewBinding(RouteDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error if the id is absent from source or the view has
    // another type.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", CommonTextView.class);
    target.tvAgentCount = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tvAgentCount'", CommonTextView.class);
    target.tvGroupYeji = Utils.findRequiredViewAsType(source, R.id.tv_group_yeji, "field 'tvGroupYeji'", CommonTextView.class);
    target.tvKezengCount = Utils.findRequiredViewAsType(source, R.id.tv_kezeng_count, "field 'tvKezengCount'", CommonTextView.class);
    target.tvDaikanCount = Utils.findRequiredViewAsType(source, R.id.tv_daikan_count, "field 'tvDaikanCount'", CommonTextView.class);
    target.tvRengouCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_count, "field 'tvRengouCount'", CommonTextView.class);
    target.mTvSecondIncreaseValid = Utils.findRequiredViewAsType(source, R.id.tv_second_increase_valid, "field 'mTvSecondIncreaseValid'", CommonTextView.class);
    target.mTvByWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_by_watch_count, "field 'mTvByWatchCount'", CommonTextView.class);
    target.mTvCooperationCount = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_count, "field 'mTvCooperationCount'", CommonTextView.class);
    // The only view that is not text: the container around the group name, cast to LinearLayout.
    target.mLinearGroupRouteName = Utils.findRequiredViewAsType(source, R.id.linear_group_route_name, "field 'mLinearGroupRouteName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the holder's fields still be nulled, while
    // any later call sees the binding as cleared.
    RouteDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvAgentCount = null;
    target.tvGroupYeji = null;
    target.tvKezengCount = null;
    target.tvDaikanCount = null;
    target.tvRengouCount = null;
    target.mTvSecondIncreaseValid = null;
    target.mTvByWatchCount = null;
    target.mTvCooperationCount = null;
    target.mLinearGroupRouteName = null;
  }
}
