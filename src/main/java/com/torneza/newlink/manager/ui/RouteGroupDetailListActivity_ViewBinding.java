/*
 * Links RouteGroupDetailListActivity's time label, state view, list and sort bar to views found by
 * id, and sends back-button clicks to clickBack. A lookup fails if a required view is absent or
 * has the wrong type. unbind reverses this by nulling the four fields and removing the button
 * listener, which is why the activity cancels its request before calling it.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.SortBarLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;

public class RouteGroupDetailListActivity_ViewBinding implements Unbinder {
  private RouteGroupDetailListActivity target;

  private View view2131230868;

  @UiThread
  public RouteGroupDetailListActivity_ViewBinding(RouteGroupDetailListActivity target) {
    // When no root view is passed, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteGroupDetailListActivity_ViewBinding(final RouteGroupDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", CommonTextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", FullListView.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.sort_view, "field 'mSortView'", SortBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
    view2131230868 = view;
    // Repeat clicks in quick succession are filtered before clickBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteGroupDetailListActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mStateView = null;
    target.mListView = null;
    target.mSortView = null;

    // Clearing the listener releases the button's hold on the activity.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
