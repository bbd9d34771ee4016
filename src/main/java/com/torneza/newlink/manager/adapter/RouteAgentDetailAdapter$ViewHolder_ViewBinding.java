/*
 * Ties the nine views of an agent detail row to the RouteAgentDetailAdapter.ViewHolder fields,
 * looked up once per inflated row, and detaches them in unbind. Every field is a CommonTextView
 * except the status badge, which is a RoundTextView.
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

public class RouteAgentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteAgentDetailAdapter.ViewHolder target;

  @UiThread
  public RouteAgentDetailAdapter$ViewHolder_ViewBinding(RouteAgentDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A layout that lacks one of these ids, or holds a view of another
    // type under it, makes the lookup throw with the quoted field name, so the layout and the
    // holder must change together.
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", CommonTextView.class);
    target.tvAgentYeji = Utils.findRequiredViewAsType(source, R.id.tv_agent_yeji, "field 'tvAgentYeji'", CommonTextView.class);
    target.tvKezengCount = Utils.findRequiredViewAsType(source, R.id.tv_kezeng_count, "field 'tvKezengCount'", CommonTextView.class);
    target.tvDaikanCount = Utils.findRequiredViewAsType(source, R.id.tv_daikan_count, "field 'tvDaikanCount'", CommonTextView.class);
    target.tvRengouCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_count, "field 'tvRengouCount'", CommonTextView.class);
    target.mTvByWatchCountAgent = Utils.findRequiredViewAsType(source, R.id.tv_by_watch_count_agent, "field 'mTvByWatchCountAgent'", CommonTextView.class);
    target.mTvCooperationCountAgent = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_count_agent, "field 'mTvCooperationCountAgent'", CommonTextView.class);
    target.mTvSecondIncreaseValid = Utils.findRequiredViewAsType(source, R.id.tv_second_increase_valid, "field 'mTvSecondIncreaseValid'", CommonTextView.class);
    // The status badge is the only lookup cast to RoundTextView, matching the field type whose
    // text color the adapter sets by status.
    target.mTvAgentStatus = Utils.findRequiredViewAsType(source, R.id.tv_agent_status, "field 'mTvAgentStatus'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAgentDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes repeat calls throw rather than run again.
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
