/*
 * Connects the six MyTextView fields of RouteDetailAdapter.ViewHolder (group name, member count,
 * performance and three counts) to the views of one row, and clears them again. ButterKnife.bind
 * in the holder's constructor reaches bind, and unbind must null the same fields that bind set.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class RouteDetailAdapter$ViewHolder$$ViewBinder<T extends RouteDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent from the row, using the description string to
    // name the field; castView converts the found view to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_agent_count, "field 'tvAgentCount'");
    target.tvAgentCount = finder.castView(view, R.id.tv_agent_count, "field 'tvAgentCount'");
    view = finder.findRequiredView(source, R.id.tv_group_yeji, "field 'tvGroupYeji'");
    target.tvGroupYeji = finder.castView(view, R.id.tv_group_yeji, "field 'tvGroupYeji'");
    view = finder.findRequiredView(source, R.id.tv_kezeng_count, "field 'tvKezengCount'");
    target.tvKezengCount = finder.castView(view, R.id.tv_kezeng_count, "field 'tvKezengCount'");
    view = finder.findRequiredView(source, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    target.tvDaikanCount = finder.castView(view, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    view = finder.findRequiredView(source, R.id.tv_rengou_count, "field 'tvRengouCount'");
    target.tvRengouCount = finder.castView(view, R.id.tv_rengou_count, "field 'tvRengouCount'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the row's views be freed even while the holder is still held.
    target.tvGroupName = null;
    target.tvAgentCount = null;
    target.tvGroupYeji = null;
    target.tvKezengCount = null;
    target.tvDaikanCount = null;
    target.tvRengouCount = null;
  }
}
