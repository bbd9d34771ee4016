/*
 * Looks up each view the activity needs in a given root view by resource ID and stores it in the
 * matching field of the activity, then clears those fields again on unbind. The constructor does
 * all lookups eagerly, so every listed ID must exist in the searched hierarchy with a compatible
 * type. Butter Knife's required-view helpers throw IllegalStateException naming the field
 * otherwise. After unbind the binding holds no activity reference, and a second unbind is
 * rejected.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.ui.timetab.ArrowEditView;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.ui.view.StateView;

/**
 * One instance serves one activity; the activity's fields must be visible within this package for
 * the direct assignments below to compile.
 */
public class DealDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  private DealDataActivity target;

  @UiThread
  public DealDataActivity_ViewBinding(DealDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated into the window before this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDataActivity_ViewBinding(DealDataActivity target, View source) {
    // Stored first so that unbind can later find which activity's fields to clear.
    this.target = target;

    // Each lookup below fails at once, with the quoted field name in the exception message, if the
    // ID is missing or the view is not of the requested class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CommonTextView.class);
    target.tvSelectTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_select_time_hint, "field 'tvSelectTimeHint'", CommonTextView.class);
    target.leftTimeView = Utils.findRequiredViewAsType(source, R.id.left_time_view, "field 'leftTimeView'", ArrowEditView.class);
    // Bound as a plain View with no cast, so a view of any type with this ID is accepted.
    target.lineMid = Utils.findRequiredView(source, R.id.line_mid, "field 'lineMid'");
    target.rightTimeView = Utils.findRequiredViewAsType(source, R.id.right_time_view, "field 'rightTimeView'", ArrowEditView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", RoundTextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.projectCommissionNum = Utils.findRequiredViewAsType(source, R.id.project_commission_num, "field 'projectCommissionNum'", CommonTextView.class);
    // Fields and IDs are paired only by these arguments, not by matching names, so renaming either
    // side means changing it here too; this field, for example, is read from
    // tv_lastmounth_commission.
    target.tvLastUnitDeal = Utils.findRequiredViewAsType(source, R.id.tv_lastmounth_commission, "field 'tvLastUnitDeal'", CommonTextView.class);
    target.commissionLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commissionLayout'", LinearLayout.class);
    target.verticalDivider = Utils.findRequiredView(source, R.id.vertical_divider, "field 'verticalDivider'");
    target.agentAchievementNum = Utils.findRequiredViewAsType(source, R.id.agent_achievement_num, "field 'agentAchievementNum'", CommonTextView.class);
    target.tvLastUnitAchievement = Utils.findRequiredViewAsType(source, R.id.tv_lastmounth_achievement, "field 'tvLastUnitAchievement'", CommonTextView.class);
    target.achievementLayout = Utils.findRequiredViewAsType(source, R.id.achievement_layout, "field 'achievementLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.allBlockDataLayout = Utils.findRequiredViewAsType(source, R.id.all_block_data_layout, "field 'allBlockDataLayout'", LinearLayout.class);
    target.myBlockDataLayout = Utils.findRequiredViewAsType(source, R.id.my_block_data_layout, "field 'myBlockDataLayout'", LinearLayout.class);
    target.tvAllBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_block_title, "field 'tvAllBlockTitle'", CommonTextView.class);
    target.tvMyBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_block_title, "field 'tvMyBlockTitle'", CommonTextView.class);
    target.visitSubscribeSatioLayout = Utils.findRequiredViewAsType(source, R.id.visit_subscribe_ratio_layout, "field 'visitSubscribeSatioLayout'", LinearLayout.class);
    target.visitSubscribeRatioStr = Utils.findRequiredViewAsType(source, R.id.visit_subscribe_ratio_str, "field 'visitSubscribeRatioStr'", CommonTextView.class);
    target.averageAchievementLayout = Utils.findRequiredViewAsType(source, R.id.average_achievement_layout, "field 'averageAchievementLayout'", RelativeLayout.class);
    target.tvAverageAchievement = Utils.findRequiredViewAsType(source, R.id.tv_average_achievement, "field 'tvAverageAchievement'", CommonTextView.class);
    target.tvLastAverageAchievement = Utils.findRequiredViewAsType(source, R.id.tv_last_average_achievement, "field 'tvLastAverageAchievement'", CommonTextView.class);
    target.tvVisitSubscribeRatio = Utils.findRequiredViewAsType(source, R.id.tv_visit_subscribe_ratio, "field 'tvVisitSubscribeRatio'", CommonTextView.class);
    target.tvLastVisitSubscribeRatio = Utils.findRequiredViewAsType(source, R.id.tv_last_visit_subscribe_ratio, "field 'tvLastVisitSubscribeRatio'", CommonTextView.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.mSubStateView = Utils.findRequiredViewAsType(source, R.id.sub_state_view, "field 'mSubStateView'", StateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the per-view clearing starts.
    DealDataActivity target = this.target;
    // A second call to unbind throws here, because the first call already set the marker to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view hierarchy be collected even while the activity
    // object is still referenced; the activity must not use these fields after unbind.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSelectTimeHint = null;
    target.leftTimeView = null;
    target.lineMid = null;
    target.rightTimeView = null;
    target.btnConfirm = null;
    target.stateView = null;
    target.projectCommissionNum = null;
    target.tvLastUnitDeal = null;
    target.commissionLayout = null;
    target.verticalDivider = null;
    target.agentAchievementNum = null;
    target.tvLastUnitAchievement = null;
    target.achievementLayout = null;
    target.infoLayout = null;
    target.allBlockDataLayout = null;
    target.myBlockDataLayout = null;
    target.tvAllBlockTitle = null;
    target.tvMyBlockTitle = null;
    target.visitSubscribeSatioLayout = null;
    target.visitSubscribeRatioStr = null;
    target.averageAchievementLayout = null;
    target.tvAverageAchievement = null;
    target.tvLastAverageAchievement = null;
    target.tvVisitSubscribeRatio = null;
    target.tvLastVisitSubscribeRatio = null;
    target.containerContent = null;
    target.mSubStateView = null;
    target.mContainer = null;
  }
}
