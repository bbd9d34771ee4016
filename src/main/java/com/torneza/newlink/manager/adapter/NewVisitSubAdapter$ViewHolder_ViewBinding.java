/*
 * Connects the house name, visit time and tag container fields of NewVisitSubAdapter.ViewHolder to
 * their views in a sub-row, and clears them again in unbind.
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

public class NewVisitSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewVisitSubAdapter.ViewHolder target;

  @UiThread
  public NewVisitSubAdapter$ViewHolder_ViewBinding(NewVisitSubAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once, with the quoted field name, if the id is absent under
    // source or belongs to a view of another type.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", CommonTextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", CommonTextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitSubAdapter.ViewHolder target = this.target;
    // target is cleared first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvVisitTime = null;
    target.llTags = null;
  }
}
