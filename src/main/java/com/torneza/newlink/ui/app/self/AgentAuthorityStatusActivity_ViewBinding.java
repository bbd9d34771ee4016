/*
 * Connects the views in AgentAuthorityStatusActivity's layout to its fields and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root using ButterKnife's required-view helpers. unbind nulls every bound
 * field and can run only once.
 */
package com.torneza.newlink.ui.app.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;

public class AgentAuthorityStatusActivity_ViewBinding implements Unbinder {
  private AgentAuthorityStatusActivity target;

  @UiThread
  public AgentAuthorityStatusActivity_ViewBinding(AgentAuthorityStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAuthorityStatusActivity_ViewBinding(AgentAuthorityStatusActivity target, View source) {
    this.target = target;

    // The back button is bound as a plain View, so no type check is needed.
    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mAgentAuthorityView = Utils.findRequiredViewAsType(source, R.id.agent_authority_view, "field 'mAgentAuthorityView'", AgentAuthorityView.class);
    target.mDispatchLayout = Utils.findRequiredViewAsType(source, R.id.dispatch_layout, "field 'mDispatchLayout'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_dispatch, "field 'mCheckBox'", CheckBox.class);
    target.mDispatchRule = Utils.findRequiredViewAsType(source, R.id.dispatch_rule, "field 'mDispatchRule'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAuthorityStatusActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the check above catch repeated calls.
    this.target = null;

    target.mBtnBack = null;
    target.mStateView = null;
    target.mAgentAuthorityView = null;
    target.mDispatchLayout = null;
    target.mCheckBox = null;
    target.mDispatchRule = null;
  }
}
