/*
 * Finds ContactListActivity's title text, back-button layout and search layout and stores them in
 * the activity's fields. It binds no click handlers. The one-argument constructor searches the
 * decor view, so it needs the content view set first.
 */
package com.torneza.newlink.ui.app.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

/**
 * Binds ContactListActivity's title, back button and search entry, in the form of the other
 * bindings.
 */
public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    // The view with id tv_title goes into the field spelled tv_titile_name; the quoted string is
    // only the name used in the error raised when the view is missing.
    target.tv_titile_name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_titile_name'", CommonTextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", LinearLayout.class);
    target.ll_newhouse_select_search = Utils.findRequiredViewAsType(source, R.id.ll_newhouse_select_search, "field 'll_newhouse_select_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titile_name = null;
    target.btn_back = null;
    target.ll_newhouse_select_search = null;
  }
}
