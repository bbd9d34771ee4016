/*
 * Binds NewHouseChooseCustomerListActivity's views in Butter Knife style. The constructor finds
 * the required search view and add-customer button under a root view, stores the search view in
 * the activity and forwards debounced clicks of the button to onAddCustomer. unbind releases both.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SearchView;

public class NewHouseChooseCustomerListActivity_ViewBinding implements Unbinder {
  private NewHouseChooseCustomerListActivity target;

  private View mBtnAddCustomer;

  @UiThread
  public NewHouseChooseCustomerListActivity_ViewBinding(
      NewHouseChooseCustomerListActivity target) {
    // Uses the window's decor view as the root, so both views must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseChooseCustomerListActivity_ViewBinding(
      final NewHouseChooseCustomerListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired lookups throw when the id is absent, and the quoted description
    // names the field or method in that error.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_customer, "method 'onAddCustomer'");
    mBtnAddCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseChooseCustomerListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is cleared.
    mBtnAddCustomer.setOnClickListener(null);
    mBtnAddCustomer = null;
  }
}
