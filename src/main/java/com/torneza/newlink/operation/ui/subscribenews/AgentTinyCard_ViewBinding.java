/*
 * Connects an AgentTinyCard's four view fields to the children with matching ids, and unbind()
 * clears them again. findRequiredViewAsType looks up each id under the source view, casts it to
 * the field's type, and fails when the view is absent.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class AgentTinyCard_ViewBinding implements Unbinder {
  private AgentTinyCard target;

  @UiThread
  public AgentTinyCard_ViewBinding(AgentTinyCard target) {
    // The card is itself a View, so it serves as its own lookup source.
    this(target, target);
  }

  @UiThread
  public AgentTinyCard_ViewBinding(AgentTinyCard target, View source) {
    this.target = target;

    target.mAgentIcon = Utils.findRequiredViewAsType(source, R.id.agent_icon, "field 'mAgentIcon'", RoundedImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", CommonTextView.class);
    target.mTvAgentGroup = Utils.findRequiredViewAsType(source, R.id.tv_agent_group, "field 'mTvAgentGroup'", CommonTextView.class);
    target.mTvAgentManager = Utils.findRequiredViewAsType(source, R.id.tv_agent_manager, "field 'mTvAgentManager'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTinyCard target = this.target;
    // A second unbind() throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentIcon = null;
    target.mTvAgentName = null;
    target.mTvAgentGroup = null;
    target.mTvAgentManager = null;
  }
}
