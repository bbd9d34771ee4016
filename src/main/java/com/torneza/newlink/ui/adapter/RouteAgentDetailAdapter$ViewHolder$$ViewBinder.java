/*
 * Connects the six MyTextView fields of RouteAgentDetailAdapter.ViewHolder to the views of one
 * inflated row, and later drops those references. bind runs when the holder's constructor calls
 * ButterKnife.bind, and unbind is its reverse, so both methods must list the same fields.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class RouteAgentDetailAdapter$ViewHolder$$ViewBinder<T extends RouteAgentDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up with findRequiredView, which throws if the row lacks it and names the
    // field from the description string; castView then converts the view to the field's declared
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_agent_state, "field 'tvAgentState'");
    target.tvAgentState = finder.castView(view, R.id.tv_agent_state, "field 'tvAgentState'");
    view = finder.findRequiredView(source, R.id.tv_agent_yeji, "field 'tvAgentYeji'");
    target.tvAgentYeji = finder.castView(view, R.id.tv_agent_yeji, "field 'tvAgentYeji'");
    view = finder.findRequiredView(source, R.id.tv_kezeng_count, "field 'tvKezengCount'");
    target.tvKezengCount = finder.castView(view, R.id.tv_kezeng_count, "field 'tvKezengCount'");
    view = finder.findRequiredView(source, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    target.tvDaikanCount = finder.castView(view, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    view = finder.findRequiredView(source, R.id.tv_rengou_count, "field 'tvRengouCount'");
    target.tvRengouCount = finder.castView(view, R.id.tv_rengou_count, "field 'tvRengouCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the row views be released while the holder object lives on.
    target.tvAgentName = null;
    target.tvAgentState = null;
    target.tvAgentYeji = null;
    target.tvKezengCount = null;
    target.tvDaikanCount = null;
    target.tvRengouCount = null;
  }
}
