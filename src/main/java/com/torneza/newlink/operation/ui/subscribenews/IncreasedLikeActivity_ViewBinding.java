/*
 * Binds the back button of IncreasedLikeActivity, looked up by id under the window's decor view,
 * and releases it in unbind(). The lookup fails when the id is missing. unbind() throws if called
 * twice, because the first call nulls target.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.operation.R;

public class IncreasedLikeActivity_ViewBinding implements Unbinder {
  private IncreasedLikeActivity target;

  @UiThread
  public IncreasedLikeActivity_ViewBinding(IncreasedLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreasedLikeActivity_ViewBinding(IncreasedLikeActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreasedLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
  }
}
