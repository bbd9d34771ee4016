/*
 * Attaches the remark list activity's back button and write-remark header to views found by id,
 * and unbind clears both references, failing if it is called a second time.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;

public class CustomerRemarkListActivity_ViewBinding implements Unbinder {
  private CustomerRemarkListActivity target;

  @UiThread
  public CustomerRemarkListActivity_ViewBinding(CustomerRemarkListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRemarkListActivity_ViewBinding(CustomerRemarkListActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
    target.mLlWriteRemark = Utils.findRequiredViewAsType(source, R.id.ll_write_remark, "field 'mLlWriteRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRemarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mLlWriteRemark = null;
  }
}
