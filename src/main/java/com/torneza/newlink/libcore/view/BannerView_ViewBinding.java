/*
 * Connects BannerView's pager and dot-container fields to their views, and later clears them
 * again. The one-argument constructor searches inside the target itself. The two-argument form
 * searches a given source view and fails if either view is missing or has the wrong type. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.torneza.newlink.libcore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target) {
    this(target, target);
  }

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.mCycleViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCycleViewPager'", CycleViewPager.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'mPointContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCycleViewPager = null;
    target.mPointContainer = null;
  }
}
