/*
 * Looks up views by id under a root view, stores them in RouteManageActivity's fields, and
 * attaches debounced click listeners that call the activity's clickBottom and clickBtnBack. The
 * four clickable views are also held here so unbind can detach their listeners and drop every
 * reference, after which a second unbind throws.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.SortBarLayout;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;

public class RouteManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private RouteManageActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners: the ll_customer, ll_daikan
   * and ll_rengou layouts go in this field and the next two, and btn_back goes in the fourth.
   */
  private View view2131231190;

  private View view2131231193;

  private View view2131231196;

  private View view2131230868;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set or the required lookups throw.
   */
  @UiThread
  public RouteManageActivity_ViewBinding(RouteManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source, and the quoted text names the
   * field or method in that error. Typed lookups also throw when the view is not of the expected
   * class.
   */
  @UiThread
  public RouteManageActivity_ViewBinding(final RouteManageActivity target, View source) {
    this.target = target;

    target.containerContent = Utils.findRequiredView(source, R.id.container_content, "field 'containerContent'");
    target.routemnHeaderContainer = Utils.findRequiredView(source, R.id.container_routemn_header, "field 'routemnHeaderContainer'");
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.tvTotalPerfm = Utils.findRequiredViewAsType(source, R.id.tv_total_perfm, "field 'tvTotalPerfm'", TextView.class);
    target.tvLastmounthPerfm = Utils.findRequiredViewAsType(source, R.id.tv_lastmounth_perfm, "field 'tvLastmounthPerfm'", TextView.class);
    target.bottomPerfmContainer = Utils.findRequiredView(source, R.id.container_perfm_bottom, "field 'bottomPerfmContainer'");
    target.tvRengouCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_count, "field 'tvRengouCount'", TextView.class);
    target.tvRengouKuazuCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_kuazu_count, "field 'tvRengouKuazuCount'", TextView.class);
    target.viewRoutemnDetail = Utils.findRequiredViewAsType(source, R.id.view_routemn_detail, "field 'viewRoutemnDetail'", LinearLayout.class);
    target.tvRouteGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_route_group_count, "field 'tvRouteGroupCount'", CommonTextView.class);
    target.listRouteDetail = Utils.findRequiredViewAsType(source, R.id.list_route_detail, "field 'listRouteDetail'", FullListView.class);
    target.mTvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'mTvSeeCount'", CommonTextView.class);
    target.mTvBySeeCount = Utils.findRequiredViewAsType(source, R.id.tv_by_see_count, "field 'mTvBySeeCount'", CommonTextView.class);
    target.mTvFirstIncreaseAndEffectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_first_increase_and_effective_count, "field 'mTvFirstIncreaseAndEffectiveCount'", CommonTextView.class);
    target.mTvSecondIncreaseAndEffectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_second_increase_and_effective_count, "field 'mTvSecondIncreaseAndEffectiveCount'", CommonTextView.class);
    target.mOrderSortViewRoute = Utils.findRequiredViewAsType(source, R.id.order_sort_view_route, "field 'mOrderSortViewRoute'", SortBarLayout.class);
    target.mGroupCircleName = Utils.findRequiredViewAsType(source, R.id.group_circle_name, "field 'mGroupCircleName'", CommonTextView.class);
    // The customer, daikan and rengou layouts all pass the clicked view to clickBottom, so
    // clickBottom must tell them apart by that view, for example by its id.
    view2131231190 = Utils.findRequiredView(source, R.id.ll_customer, "field 'mLlCustomer' and method 'clickBottom'");
    target.mLlCustomer = Utils.castView(view2131231190, R.id.ll_customer, "field 'mLlCustomer'", LinearLayout.class);
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls clickBottom once.
    view2131231190.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
    view2131231193 = Utils.findRequiredView(source, R.id.ll_daikan, "field 'mLlDaikan' and method 'clickBottom'");
    target.mLlDaikan = Utils.castView(view2131231193, R.id.ll_daikan, "field 'mLlDaikan'", LinearLayout.class);
    view2131231193.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
    view2131231196 = Utils.findRequiredView(source, R.id.ll_rengou, "field 'mLlRengou' and method 'clickBottom'");
    target.mLlRengou = Utils.castView(view2131231196, R.id.ll_rengou, "field 'mLlRengou'", LinearLayout.class);
    view2131231196.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
    // The back button is bound only for its click method, with no field on the activity, so this
    // reference is all unbind has to detach it.
    view2131230868 = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
    view2131230868.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnBack();
      }
    });
  }

  /**
   * Clears the binding once. Target is nulled first, so a repeat call hits the
   * IllegalStateException. Then the activity's view fields are nulled, and each listener, which
   * captures the activity, is removed before its view reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    RouteManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.routemnHeaderContainer = null;
    target.stateView = null;
    target.tvTotalPerfm = null;
    target.tvLastmounthPerfm = null;
    target.bottomPerfmContainer = null;
    target.tvRengouCount = null;
    target.tvRengouKuazuCount = null;
    target.viewRoutemnDetail = null;
    target.tvRouteGroupCount = null;
    target.listRouteDetail = null;
    target.mTvSeeCount = null;
    target.mTvBySeeCount = null;
    target.mTvFirstIncreaseAndEffectiveCount = null;
    target.mTvSecondIncreaseAndEffectiveCount = null;
    target.mOrderSortViewRoute = null;
    target.mGroupCircleName = null;
    target.mLlCustomer = null;
    target.mLlDaikan = null;
    target.mLlRengou = null;

    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
