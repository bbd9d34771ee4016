/*
 * Fills LinkTitleBar's six child-view fields by id lookup and clears them again on unbind.
 * ButterKnife.bind in LinkTitleBar relies on this class to populate them.
 */
package com.torneza.newlink.calculator.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.calculator.R;

public class LinkTitleBar_ViewBinding implements Unbinder {
  private LinkTitleBar target;

  @UiThread
  public LinkTitleBar_ViewBinding(LinkTitleBar target) {
    // A view binds against itself, so the target also serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public LinkTitleBar_ViewBinding(LinkTitleBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the error.
    target.mLeftView = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeftView'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightView = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRightView'", TextView.class);
    target.mRightRootView = Utils.findRequiredViewAsType(source, R.id.right_root, "field 'mRightRootView'", ViewGroup.class);
    target.mSubRightView = Utils.findRequiredViewAsType(source, R.id.sub_right, "field 'mSubRightView'", TextView.class);
    target.mSubRightRootView = Utils.findRequiredViewAsType(source, R.id.sub_right_root, "field 'mSubRightRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkTitleBar target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftView = null;
    target.mTitle = null;
    target.mRightView = null;
    target.mRightRootView = null;
    target.mSubRightView = null;
    target.mSubRightRootView = null;
  }
}
