/*
 * Connects a TimeController's view fields to the views under a source object. bind looks up each
 * required id, casting the two time views to ArrowEditView and keeping the rest as plain View.
 * unbind clears the same five fields.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;

public class TimeController$$ViewBinder<T extends com.torneza.newlink.ui.app.manager.timetab.TimeController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the lookup; the cast call reuses the same id and label.
    view = finder.findRequiredView(source, R.id.left_time_view, "field 'leftEditView'");
    target.leftEditView = finder.castView(view, R.id.left_time_view, "field 'leftEditView'");
    view = finder.findRequiredView(source, R.id.right_time_view, "field 'rightEditView'");
    target.rightEditView = finder.castView(view, R.id.right_time_view, "field 'rightEditView'");
    view = finder.findRequiredView(source, R.id.line_mid, "field 'midLine'");
    target.midLine = view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = view;
    view = finder.findRequiredView(source, R.id.tv_select_time_hint, "field 'tvTimeHint'");
    target.tvTimeHint = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind, controller methods such as resetTimeUI or changeState would dereference null
    // until bind runs again.
    target.leftEditView = null;
    target.rightEditView = null;
    target.midLine = null;
    target.btnConfirm = null;
    target.tvTimeHint = null;
  }
}
