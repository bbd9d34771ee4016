/*
 * Connects the route-management layout to its activity's fields and click handlers. bind first
 * lets the base time-tab binder do its work. It then looks up each required view in the source,
 * casts the typed ones and stores them in the activity's package-visible fields. Last, it attaches
 * debounced click listeners that forward to the activity's handlers. unbind follows the same
 * order: base binder first, then it nulls every field that bind assigned here.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.manager.hbar.HBarView;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity$$ViewBinder;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

/**
 * The bound T extends RouteManageActivity, so this binder also serves subclasses, and extending
 * the base binder keeps the base class's fields bound as well.
 */
public class RouteManageActivity$$ViewBinder<T extends RouteManageActivity> extends BaseTimeTabActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs before this class's lookups, so fields and listeners declared on
    // BaseTimeTabActivity are in place before this class's own are set.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each result is either stored as a plain View or passed
    // through castView to a typed field.
    View view;
    // findRequiredView reports an error that includes the quoted description when the id is
    // absent, so the layout must contain every id bound below; plain View fields need no cast.
    view = finder.findRequiredView(source, R.id.container_data_anyz, "field 'containerDataAnyz'");
    target.containerDataAnyz = view;
    view = finder.findRequiredView(source, R.id.container_content, "field 'containerContent'");
    target.containerContent = view;
    view = finder.findRequiredView(source, R.id.container_routemn_header, "field 'routemnHeaderContainer'");
    target.routemnHeaderContainer = view;
    view = finder.findRequiredView(source, R.id.container_agent_yeji, "field 'containerAgentYeji'");
    target.containerAgentYeji = view;
    view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
    // castView checks that the found view fits the target type and reuses the same description if
    // it does not, so the layout's widget class must match the field's declared type.
    target.stateView = (StateView) finder.castView(view, R.id.state_view, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.tv_total_perfm, "field 'tvTotalPerfm'");
    target.tvTotalPerfm = (TextView) finder.castView(view, R.id.tv_total_perfm, "field 'tvTotalPerfm'");
    view = finder.findRequiredView(source, R.id.tv_lastmounth_perfm, "field 'tvLastmounthPerfm'");
    target.tvLastmounthPerfm = (TextView) finder.castView(view, R.id.tv_lastmounth_perfm, "field 'tvLastmounthPerfm'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = (TextView) finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.container_perfm_bottom, "field 'bottomPerfmContainer'");
    target.bottomPerfmContainer = view;
    view = finder.findRequiredView(source, R.id.tv_customer_count, "field 'tvCustomerCount'");
    target.tvCustomerCount = (TextView) finder.castView(view, R.id.tv_customer_count, "field 'tvCustomerCount'");
    view = finder.findRequiredView(source, R.id.tv_customer_repet_count, "field 'tvCustomerRepetCount'");
    target.tvCustomerRepetCount = (TextView) finder.castView(view, R.id.tv_customer_repet_count, "field 'tvCustomerRepetCount'");
    view = finder.findRequiredView(source, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    target.tvDaikanCount = (TextView) finder.castView(view, R.id.tv_daikan_count, "field 'tvDaikanCount'");
    view = finder.findRequiredView(source, R.id.tv_duokan_count, "field 'tvDuokanCount'");
    target.tvDuokanCount = (TextView) finder.castView(view, R.id.tv_duokan_count, "field 'tvDuokanCount'");
    view = finder.findRequiredView(source, R.id.tv_rengou_count, "field 'tvRengouCount'");
    target.tvRengouCount = (TextView) finder.castView(view, R.id.tv_rengou_count, "field 'tvRengouCount'");
    view = finder.findRequiredView(source, R.id.tv_rengou_kuazu_count, "field 'tvRengouKuazuCount'");
    target.tvRengouKuazuCount = (TextView) finder.castView(view, R.id.tv_rengou_kuazu_count, "field 'tvRengouKuazuCount'");
    view = finder.findRequiredView(source, R.id.list_data_anyz, "field 'listDataAnyz'");
    target.listDataAnyz = (FullListView) finder.castView(view, R.id.list_data_anyz, "field 'listDataAnyz'");
    view = finder.findRequiredView(source, R.id.hbar_view, "field 'hBarView'");
    target.hBarView = (HBarView) finder.castView(view, R.id.hbar_view, "field 'hBarView'");
    view = finder.findRequiredView(source, R.id.view_routemn_detail, "field 'viewRoutemnDetail'");
    target.viewRoutemnDetail = (LinearLayout) finder.castView(view, R.id.view_routemn_detail, "field 'viewRoutemnDetail'");
    view = finder.findRequiredView(source, R.id.view_agent_detail, "field 'viewAgentDetail'");
    target.viewAgentDetail = (LinearLayout) finder.castView(view, R.id.view_agent_detail, "field 'viewAgentDetail'");
    view = finder.findRequiredView(source, R.id.tv_route_group_count, "field 'tvRouteGroupCount'");
    // The MyTextView fields need the layout to use that custom class for these ids; a plain
    // TextView in the layout would fail the cast.
    target.tvRouteGroupCount = (MyTextView) finder.castView(view, R.id.tv_route_group_count, "field 'tvRouteGroupCount'");
    view = finder.findRequiredView(source, R.id.list_route_detail, "field 'listRouteDetail'");
    target.listRouteDetail = (FullListView) finder.castView(view, R.id.list_route_detail, "field 'listRouteDetail'");
    view = finder.findRequiredView(source, R.id.tv_group_person_count, "field 'tvGroupPersonCount'");
    target.tvGroupPersonCount = (MyTextView) finder.castView(view, R.id.tv_group_person_count, "field 'tvGroupPersonCount'");
    view = finder.findRequiredView(source, R.id.list_agent_detail, "field 'listAgentDetail'");
    target.listAgentDetail = (FullListView) finder.castView(view, R.id.list_agent_detail, "field 'listAgentDetail'");
    // For click bindings the description names the handler method instead of a field, so a missing
    // id reports which method could not be wired.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous click
    // has been handled, so rapid taps call clickBtnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnBack();
      }
    });
    // The three bottom cells share one handler and each passes the clicked view, because
    // clickBottom chooses its action from the view's id; ids here and the switch cases must stay
    // in step.
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'clickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daikan, "method 'clickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rengou, "method 'clickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBottom(p0);
      }
    });
  }

  /**
   * Field cleanup is the only work here; the click listeners set in bind stay on their views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    target.containerDataAnyz = null;
    target.containerContent = null;
    target.routemnHeaderContainer = null;
    target.containerAgentYeji = null;
    target.stateView = null;
    target.tvTotalPerfm = null;
    target.tvLastmounthPerfm = null;
    target.tvRank = null;
    target.bottomPerfmContainer = null;
    target.tvCustomerCount = null;
    target.tvCustomerRepetCount = null;
    target.tvDaikanCount = null;
    target.tvDuokanCount = null;
    target.tvRengouCount = null;
    target.tvRengouKuazuCount = null;
    target.listDataAnyz = null;
    target.hBarView = null;
    target.viewRoutemnDetail = null;
    target.viewAgentDetail = null;
    target.tvRouteGroupCount = null;
    target.listRouteDetail = null;
    target.tvGroupPersonCount = null;
    target.listAgentDetail = null;
  }
}
