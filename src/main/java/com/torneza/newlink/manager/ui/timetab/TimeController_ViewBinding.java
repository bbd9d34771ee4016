/*
 * Assigns each @BindView field of TimeController from the given view by id and clears those fields
 * again on unbind. ButterKnife.bind(this, view) in bindEditView creates this binding.
 */
package com.torneza.newlink.manager.ui.timetab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;

public class TimeController_ViewBinding implements Unbinder {
  private TimeController target;

  @UiThread
  public TimeController_ViewBinding(TimeController target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong view type, so the bound
    // layout must contain all five views.
    target.leftEditView = Utils.findRequiredViewAsType(source, R.id.left_time_view, "field 'leftEditView'", ArrowEditView.class);
    target.rightEditView = Utils.findRequiredViewAsType(source, R.id.right_time_view, "field 'rightEditView'", ArrowEditView.class);
    target.midLine = Utils.findRequiredView(source, R.id.line_mid, "field 'midLine'");
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.tvTimeHint = Utils.findRequiredView(source, R.id.tv_select_time_hint, "field 'tvTimeHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeController target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftEditView = null;
    target.rightEditView = null;
    target.midLine = null;
    target.btnConfirm = null;
    target.tvTimeHint = null;
  }
}
