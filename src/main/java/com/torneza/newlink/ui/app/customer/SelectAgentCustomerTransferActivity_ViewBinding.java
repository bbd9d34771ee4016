/*
 * Binds the views of SelectAgentCustomerTransferActivity in Butter Knife style. The constructor
 * looks up thirteen required views under a root view, checks each one's type and assigns it to the
 * matching activity field. No click listeners are attached, so unbind only has to null the same
 * thirteen fields. The fields are read by the activity itself, so the binding must run before the
 * activity uses them, and unbind may be called only once.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SearchView;
import com.cydetec.common.ui.view.CommonTextView;

public class SelectAgentCustomerTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, this field doubles as the marker for whether
   * bindings are still live.
   */
  private SelectAgentCustomerTransferActivity target;

  @UiThread
  public SelectAgentCustomerTransferActivity_ViewBinding(
      SelectAgentCustomerTransferActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgentCustomerTransferActivity_ViewBinding(
      SelectAgentCustomerTransferActivity target, View source) {
    this.target = target;

    // The search_view id is bound to the field mEtShowSearch as a SearchView; a missing id or a
    // view of the wrong type makes the lookup throw with the quoted field name.
    target.mEtShowSearch = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mEtShowSearch'", SearchView.class);
    target.mLlHistoryAgent = Utils.findRequiredViewAsType(source, R.id.ll_history_agent, "field 'mLlHistoryAgent'", LinearLayout.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    target.mLlReccomendAgent = Utils.findRequiredViewAsType(source, R.id.ll_reccomend_agent, "field 'mLlReccomendAgent'", LinearLayout.class);
    target.mLlReccomend = Utils.findRequiredViewAsType(source, R.id.ll_reccomend, "field 'mLlReccomend'", LinearLayout.class);
    target.mLlSameGroupAgent = Utils.findRequiredViewAsType(source, R.id.ll_same_group_agent, "field 'mLlSameGroupAgent'", LinearLayout.class);
    target.mLlSameGroup = Utils.findRequiredViewAsType(source, R.id.ll_same_group, "field 'mLlSameGroup'", LinearLayout.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", CommonTextView.class);
    target.mRlSeeMore = Utils.findRequiredViewAsType(source, R.id.rl_see_more, "field 'mRlSeeMore'", RelativeLayout.class);
    target.mLlGroupAgent = Utils.findRequiredViewAsType(source, R.id.ll_group_agent, "field 'mLlGroupAgent'", LinearLayout.class);
    target.mLvSugAgent = Utils.findRequiredViewAsType(source, R.id.lv_sug_agent, "field 'mLvSugAgent'", ListView.class);
    target.mSvAgentList = Utils.findRequiredViewAsType(source, R.id.sv_agent_list, "field 'mSvAgentList'", ScrollView.class);
    // The left bar title is bound the same way, so the layout must also contain tv_bar_left, or
    // construction fails.
    target.mTvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'mTvBarLeft'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentCustomerTransferActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once unbind has run.
    target.mEtShowSearch = null;
    target.mLlHistoryAgent = null;
    target.mLlHistory = null;
    target.mLlReccomendAgent = null;
    target.mLlReccomend = null;
    target.mLlSameGroupAgent = null;
    target.mLlSameGroup = null;
    target.mTvSeeMore = null;
    target.mRlSeeMore = null;
    target.mLlGroupAgent = null;
    target.mLvSugAgent = null;
    target.mSvAgentList = null;
    target.mTvBarLeft = null;
  }
}
