/*
 * Assigns and clears the three bound views of NewVisitSubAdapter.ViewHolder. ButterKnife.bind
 * finds it by name, so it must track the holder's fields and the item layout's ids.
 */
package com.torneza.newlink.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class NewVisitSubAdapter$ViewHolder$$ViewBinder<T extends NewVisitSubAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id stops binding with the quoted field name, and a wrong type
   * fails in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_visit_time, "field 'tvVisitTime'");
    target.tvVisitTime = finder.castView(view, R.id.tv_visit_time, "field 'tvVisitTime'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'llTags'");
    target.llTags = finder.castView(view, R.id.ll_tags, "field 'llTags'");
  }

  /**
   * Clears each bound field so the holder releases its views.
   */
  @Override public void unbind(T target) {
    target.tvHouseName = null;
    target.tvVisitTime = null;
    target.llTags = null;
  }
}
