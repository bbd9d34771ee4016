/*
 * Connects MainPageFragment's annotated fields to views found under a layout root, wires the
 * no-auth view's click to goToAuth, and undoes all of it in unbind. The constructor throws through
 * findRequiredView when a required id is missing. unbind may run only once per binding.
 */
package com.telreza.fxb.platform.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.view.BannerView;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;

public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been cleared.
   */
  private View llNoAuthView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_auth, "field 'mLlNoAuth' and method 'goToAuth'");
    target.mLlNoAuth = view;
    llNoAuthView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls goToAuth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAuth();
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    target.mGridViewTreasureBox = Utils.findRequiredViewAsType(source, R.id.gridview_treasure_box, "field 'mGridViewTreasureBox'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mLlNoAuth = null;
    target.mGridView = null;
    target.mGridViewTreasureBox = null;
    target.mRefreshLayout = null;
    target.mScrollContainer = null;

    // Listener removal uses the saved view, since target.mLlNoAuth is already null by this point.
    llNoAuthView.setOnClickListener(null);
    llNoAuthView = null;
  }
}
