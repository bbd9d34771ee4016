/*
 * Binds the views of DealDataActivity's layout into the activity's fields, and releases them
 * again. bind first lets the superclass binder fill the fields it handles, then takes each view id
 * in turn: it looks up the view in the source, casts it to the field's declared type and stores it
 * on the target. unbind runs in the same order: the superclass first, then every field that bind
 * set here is reset to null. bind has to run before the activity reads any of these fields, and
 * after unbind those fields are null again.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity$$ViewBinder;

public class DealDataActivity$$ViewBinder<T extends DealDataActivity> extends BaseTimeTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first, so the fields it binds are already set before this class's
    // views are looked up.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only holds each found view until it is cast and
    // assigned.
    View view;
    // findRequiredView fails with the given description if the id is not in the source, so a
    // layout that lacks any id listed here stops binding at that view. The fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // castView converts the found view to the type of btnBack, which is declared in the activity.
    // The description string names the field in any error raised for a wrong type.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_time_hint, "field 'tvSelectTimeHint'");
    target.tvSelectTimeHint = finder.castView(view, R.id.tv_select_time_hint, "field 'tvSelectTimeHint'");
    view = finder.findRequiredView(source, R.id.left_time_view, "field 'leftTimeView'");
    target.leftTimeView = finder.castView(view, R.id.left_time_view, "field 'leftTimeView'");
    view = finder.findRequiredView(source, R.id.line_mid, "field 'lineMid'");
    // lineMid is declared as a plain View in the activity, so the found view is assigned directly
    // without a cast.
    target.lineMid = view;
    view = finder.findRequiredView(source, R.id.right_time_view, "field 'rightTimeView'");
    target.rightTimeView = finder.castView(view, R.id.right_time_view, "field 'rightTimeView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // This id is camel case, unlike the other ids; it is matched exactly as written in R.id.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // This is the page-wide state view. A separate one, sub_state_view, is bound further down for
    // the data area alone.
    view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.state_view, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.project_commission_num, "field 'projectCommissionNum'");
    target.projectCommissionNum = finder.castView(view, R.id.project_commission_num, "field 'projectCommissionNum'");
    view = finder.findRequiredView(source, R.id.tv_lastmounth_commission, "field 'tvLastmounthCommission'");
    target.tvLastmounthCommission = finder.castView(view, R.id.tv_lastmounth_commission, "field 'tvLastmounthCommission'");
    view = finder.findRequiredView(source, R.id.commission_layout, "field 'commissionLayout'");
    target.commissionLayout = finder.castView(view, R.id.commission_layout, "field 'commissionLayout'");
    view = finder.findRequiredView(source, R.id.vertical_divider, "field 'verticalDivider'");
    // verticalDivider is also a plain View, so no cast is needed. The activity later changes its
    // layout params, which assumes its parent is a LinearLayout.
    target.verticalDivider = view;
    view = finder.findRequiredView(source, R.id.agent_achievement_num, "field 'agentAchievementNum'");
    target.agentAchievementNum = finder.castView(view, R.id.agent_achievement_num, "field 'agentAchievementNum'");
    view = finder.findRequiredView(source, R.id.tv_lastmounth_achievement, "field 'tvLastmounthAchievement'");
    target.tvLastmounthAchievement = finder.castView(view, R.id.tv_lastmounth_achievement, "field 'tvLastmounthAchievement'");
    view = finder.findRequiredView(source, R.id.achievement_layout, "field 'achievementLayout'");
    target.achievementLayout = finder.castView(view, R.id.achievement_layout, "field 'achievementLayout'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.all_block_data_layout, "field 'allBlockDataLayout'");
    target.allBlockDataLayout = finder.castView(view, R.id.all_block_data_layout, "field 'allBlockDataLayout'");
    view = finder.findRequiredView(source, R.id.my_block_data_layout, "field 'myBlockDataLayout'");
    target.myBlockDataLayout = finder.castView(view, R.id.my_block_data_layout, "field 'myBlockDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_all_block_title, "field 'tvAllBlockTitle'");
    target.tvAllBlockTitle = finder.castView(view, R.id.tv_all_block_title, "field 'tvAllBlockTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_block_title, "field 'tvMyBlockTitle'");
    target.tvMyBlockTitle = finder.castView(view, R.id.tv_my_block_title, "field 'tvMyBlockTitle'");
    // The description string repeats the field name exactly as declared, so any binding error
    // names the same field.
    view = finder.findRequiredView(source, R.id.visit_subscribe_ratio_layout, "field 'visitSubscribeSatioLayout'");
    target.visitSubscribeSatioLayout = finder.castView(view, R.id.visit_subscribe_ratio_layout, "field 'visitSubscribeSatioLayout'");
    view = finder.findRequiredView(source, R.id.visit_subscribe_ratio_str, "field 'visitSubscribeRatioStr'");
    target.visitSubscribeRatioStr = finder.castView(view, R.id.visit_subscribe_ratio_str, "field 'visitSubscribeRatioStr'");
    view = finder.findRequiredView(source, R.id.average_achievement_layout, "field 'averageAchievementLayout'");
    target.averageAchievementLayout = finder.castView(view, R.id.average_achievement_layout, "field 'averageAchievementLayout'");
    view = finder.findRequiredView(source, R.id.tv_average_achievement, "field 'tvAverageAchievement'");
    target.tvAverageAchievement = finder.castView(view, R.id.tv_average_achievement, "field 'tvAverageAchievement'");
    view = finder.findRequiredView(source, R.id.tv_last_average_achievement, "field 'tvLastAverageAchievement'");
    target.tvLastAverageAchievement = finder.castView(view, R.id.tv_last_average_achievement, "field 'tvLastAverageAchievement'");
    view = finder.findRequiredView(source, R.id.tv_visit_subscribe_ratio, "field 'tvVisitSubscribeRatio'");
    target.tvVisitSubscribeRatio = finder.castView(view, R.id.tv_visit_subscribe_ratio, "field 'tvVisitSubscribeRatio'");
    view = finder.findRequiredView(source, R.id.tv_last_visit_subscribe_ratio, "field 'tvLastVisitSubscribeRatio'");
    target.tvLastVisitSubscribeRatio = finder.castView(view, R.id.tv_last_visit_subscribe_ratio, "field 'tvLastVisitSubscribeRatio'");
    // containerContent wraps the loaded data. The activity hides it at start and shows it only
    // after a good response.
    view = finder.findRequiredView(source, R.id.container_content, "field 'containerContent'");
    target.containerContent = finder.castView(view, R.id.container_content, "field 'containerContent'");
    // The four HBarView lookups that start here are the charts the activity's analysis block
    // fills. Each one is cast to HBarView.
    view = finder.findRequiredView(source, R.id.commission_hbar_view, "field 'mCommissionHBarView'");
    target.mCommissionHBarView = finder.castView(view, R.id.commission_hbar_view, "field 'mCommissionHBarView'");
    view = finder.findRequiredView(source, R.id.achievements_hbar_view, "field 'mAchievementsHbarView'");
    target.mAchievementsHbarView = finder.castView(view, R.id.achievements_hbar_view, "field 'mAchievementsHbarView'");
    view = finder.findRequiredView(source, R.id.visit_subscribes_hbar_view, "field 'mVisitSubscribesHbarView'");
    target.mVisitSubscribesHbarView = finder.castView(view, R.id.visit_subscribes_hbar_view, "field 'mVisitSubscribesHbarView'");
    view = finder.findRequiredView(source, R.id.average_achievements_hbar_view, "field 'mAverageAchievementsHbarView'");
    target.mAverageAchievementsHbarView = finder.castView(view, R.id.average_achievements_hbar_view, "field 'mAverageAchievementsHbarView'");
    // mSubStateView and mContainer, bound last, are the pair that the activity's showEmptyView
    // swaps between.
    view = finder.findRequiredView(source, R.id.sub_state_view, "field 'mSubStateView'");
    target.mSubStateView = finder.castView(view, R.id.sub_state_view, "field 'mSubStateView'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind(T target) {
    // The superclass clears its own fields first. Then each field that bind assigned in this class
    // is set to null, so the activity no longer holds these views.
    super.unbind(target);

    // The fields are cleared in the same order as in bind. A field added to bind also needs a
    // matching line here, or it will keep its view after unbind.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSelectTimeHint = null;
    target.leftTimeView = null;
    target.lineMid = null;
    target.rightTimeView = null;
    target.btnConfirm = null;
    target.tabLayout = null;
    target.stateView = null;
    target.projectCommissionNum = null;
    target.tvLastmounthCommission = null;
    target.commissionLayout = null;
    target.verticalDivider = null;
    target.agentAchievementNum = null;
    target.tvLastmounthAchievement = null;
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
    target.mCommissionHBarView = null;
    target.mAchievementsHbarView = null;
    target.mVisitSubscribesHbarView = null;
    target.mAverageAchievementsHbarView = null;
    target.mSubStateView = null;
    target.mContainer = null;
  }
}
