/*
 * Binds SubscribeListActivity's filter button and filter view from a root view, and wires its back
 * button to clickBtnBack through a debouncing click listener; unbind undoes each of these.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SubscribeListActivity_ViewBinding implements Unbinder {
  private SubscribeListActivity target;

  private View viewBtnBack;

  @UiThread
  public SubscribeListActivity_ViewBinding(SubscribeListActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeListActivity_ViewBinding(final SubscribeListActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mBtnFilter'", CommonTextView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", RouteAgentFilterBlockView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFilter = null;
    target.mFilterView = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
