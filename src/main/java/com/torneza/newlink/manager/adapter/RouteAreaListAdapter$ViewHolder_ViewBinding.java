/*
 * Wires each field of the area list row holder to its child view in an inflated row, and clears
 * those fields again on unbind. The constructor looks up every view by id inside source and casts
 * it to the field's type, so the row layout must contain all nine ids. unbind drops the holder
 * reference, nulls each field, and may run only once for each binding.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class RouteAreaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RouteAreaListAdapter.ViewHolder target;

  @UiThread
  public RouteAreaListAdapter$ViewHolder_ViewBinding(RouteAreaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source. The quoted text names the field in the error raised
    // when the id is missing or the view has another type.
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", CommonTextView.class);
    target.tvAgentYeji = Utils.findRequiredViewAsType(source, R.id.tv_agent_yeji, "field 'tvAgentYeji'", CommonTextView.class);
    target.tvKezengCount = Utils.findRequiredViewAsType(source, R.id.tv_kezeng_count, "field 'tvKezengCount'", CommonTextView.class);
    target.tvDaikanCount = Utils.findRequiredViewAsType(source, R.id.tv_daikan_count, "field 'tvDaikanCount'", CommonTextView.class);
    target.tvRengouCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_count, "field 'tvRengouCount'", CommonTextView.class);
    target.mTvByWatchCountAgent = Utils.findRequiredViewAsType(source, R.id.tv_by_watch_count_agent, "field 'mTvByWatchCountAgent'", CommonTextView.class);
    target.mTvCooperationCountAgent = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_count_agent, "field 'mTvCooperationCountAgent'", CommonTextView.class);
    target.mTvSecondIncreaseValid = Utils.findRequiredViewAsType(source, R.id.tv_second_increase_valid, "field 'mTvSecondIncreaseValid'", CommonTextView.class);
    // The status view is bound as a RoundTextView, unlike the other eight fields, which are
    // CommonTextView.
    target.mTvAgentStatus = Utils.findRequiredViewAsType(source, R.id.tv_agent_status, "field 'mTvAgentStatus'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAreaListAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgentName = null;
    target.tvAgentYeji = null;
    target.tvKezengCount = null;
    target.tvDaikanCount = null;
    target.tvRengouCount = null;
    target.mTvByWatchCountAgent = null;
    target.mTvCooperationCountAgent = null;
    target.mTvSecondIncreaseValid = null;
    target.mTvAgentStatus = null;
  }
}
