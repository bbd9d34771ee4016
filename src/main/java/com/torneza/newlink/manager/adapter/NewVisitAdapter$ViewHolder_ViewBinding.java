/*
 * Wires the five views of a visit list row to the NewVisitAdapter.ViewHolder fields, and later
 * releases them. The constructor runs once for each inflated row, when the holder's constructor
 * calls ButterKnife.bind. It keeps the holder so that unbind can clear the same fields.
 */
package com.torneza.newlink.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.CustomerContactView;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewVisitAdapter.ViewHolder target;

  @UiThread
  public NewVisitAdapter$ViewHolder_ViewBinding(NewVisitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field type. A missing or
    // mistyped view fails at once, with the quoted field name in the message.
    target.viewCustomerContact = Utils.findRequiredViewAsType(source, R.id.view_customer_contact, "field 'viewCustomerContact'", CustomerContactView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", CommonTextView.class);
    target.listSub = Utils.findRequiredViewAsType(source, R.id.list_sub, "field 'listSub'", FullListView.class);
    target.mLinearAgentGroup = Utils.findRequiredViewAsType(source, R.id.linear_agent_group, "field 'mLinearAgentGroup'", LinearLayout.class);
    target.mLinearNoMainAgentGroup = Utils.findRequiredViewAsType(source, R.id.linear_no_main_agent_group, "field 'mLinearNoMainAgentGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCustomerContact = null;
    target.tvCustomerName = null;
    target.listSub = null;
    target.mLinearAgentGroup = null;
    target.mLinearNoMainAgentGroup = null;
  }
}
