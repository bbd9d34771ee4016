/*
 * Finds CustomerSugActivity's search field and clear icon in the given view and stores them in the
 * activity's fields. Clicks on the clear icon and on the cancel text both go to the activity's
 * onViewClicked. unbind undoes this once, clearing the fields and removing the listeners.
 */
package com.torneza.newlink.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;

/**
 * Binds CustomerSugActivity's search box, clear icon and cancel button, in the form of the other
 * bindings.
 */
public class CustomerSugActivity_ViewBinding implements Unbinder {
  private CustomerSugActivity target;

  private View viewIvClear;

  private View viewTvCancel;

  @UiThread
  public CustomerSugActivity_ViewBinding(CustomerSugActivity target) {
    // With no view given, the views are looked up in the activity window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSugActivity_ViewBinding(final CustomerSugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field or method that needed it.
    target.mEtSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener drops a click that follows right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSugActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchKey = null;
    target.mIvClear = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
