/*
 * Fills RoleAddView's four view fields by id and nulls them on unbind. Each lookup throws if its
 * id is missing or the view has another type. The one-argument constructor serves a view that
 * binds itself, as RoleAddView does, by searching under the target.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;

public class RoleAddView_ViewBinding implements Unbinder {
  private RoleAddView target;

  @UiThread
  public RoleAddView_ViewBinding(RoleAddView target) {
    // The view is both the object whose fields are filled and the root searched for the child
    // views.
    this(target, target);
  }

  @UiThread
  public RoleAddView_ViewBinding(RoleAddView target, View source) {
    this.target = target;

    target.mRoleDelete = Utils.findRequiredViewAsType(source, R.id.btn_role_delete, "field 'mRoleDelete'", Button.class);
    target.mAgentRoleSelect = Utils.findRequiredViewAsType(source, R.id.tv_agent_role_select, "field 'mAgentRoleSelect'", TextView.class);
    target.mAgentPersonSelect = Utils.findRequiredViewAsType(source, R.id.tv_agent_person_select, "field 'mAgentPersonSelect'", TextView.class);
    target.mAgentContainer = Utils.findRequiredViewAsType(source, R.id.agent_container, "field 'mAgentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAddView target = this.target;
    // The target is cleared first, so unbinding a second time throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoleDelete = null;
    target.mAgentRoleSelect = null;
    target.mAgentPersonSelect = null;
    target.mAgentContainer = null;
  }
}
