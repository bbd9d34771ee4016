/*
 * Binds the back button, filter bar, filter list and panel frame of a
 * ResblockDynamicSaleListActivity to its fields by id under a root view, and clears them on
 * unbind. The one-argument constructor takes the window's decor view as the root. Because unbind
 * nulls its target reference first, it can run only once.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;

public class ResblockDynamicSaleListActivity_ViewBinding implements Unbinder {
  private ResblockDynamicSaleListActivity target;

  @UiThread
  public ResblockDynamicSaleListActivity_ViewBinding(ResblockDynamicSaleListActivity target) {
    // The decor view contains the whole activity layout, so every id is searched in the full
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResblockDynamicSaleListActivity_ViewBinding(ResblockDynamicSaleListActivity target,
      View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
    target.mFilterbarLayout = Utils.findRequiredViewAsType(source, R.id.filterbar_layout, "field 'mFilterbarLayout'", FilterBarLayout.class);
    target.mLvFilter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'mLvFilter'", ListView.class);
    target.mFlPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'mFlPanel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResblockDynamicSaleListActivity target = this.target;
    // A repeated unbind finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mFilterbarLayout = null;
    target.mLvFilter = null;
    target.mFlPanel = null;
  }
}
