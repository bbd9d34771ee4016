/*
 * ButterKnife binding for NewVisitActivity: the constructor finds filterView and btnFilter by id
 * and wires a debounced click on the back button to clickBtnBack, and unbind reverses this. Each
 * lookup is required, so a missing view fails at bind time. unbind may run only once; a second
 * call throws.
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

public class NewVisitActivity_ViewBinding implements Unbinder {
  private NewVisitActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131230868;

  @UiThread
  public NewVisitActivity_ViewBinding(NewVisitActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVisitActivity_ViewBinding(final NewVisitActivity target, View source) {
    this.target = target;

    View view;
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", RouteAgentFilterBlockView.class);
    target.btnFilter = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'btnFilter'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
    view2131230868 = view;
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
    NewVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.btnFilter = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
