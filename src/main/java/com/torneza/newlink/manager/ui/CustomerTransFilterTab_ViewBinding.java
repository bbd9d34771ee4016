/*
 * Binds the four views of CustomerTransFilterTab by id from a source view and releases them again.
 * The constructors find each view with Utils.findRequiredView or findRequiredViewAsType and store
 * it in the target's fields. unbind sets those fields and the stored target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class CustomerTransFilterTab_ViewBinding implements Unbinder {
  private CustomerTransFilterTab target;

  @UiThread
  public CustomerTransFilterTab_ViewBinding(CustomerTransFilterTab target) {
    // The one-argument form searches the tab itself, which matches ButterKnife.bind(this) after
    // the layout has been inflated into it.
    this(target, target);
  }

  @UiThread
  public CustomerTransFilterTab_ViewBinding(CustomerTransFilterTab target, View source) {
    this.target = target;

    target.mTvLeftCondition = Utils.findRequiredViewAsType(source, R.id.tv_left_condition, "field 'mTvLeftCondition'", CommonTextView.class);
    target.mTvRightCondition = Utils.findRequiredViewAsType(source, R.id.tv_right_condition, "field 'mTvRightCondition'", CommonTextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.list_container, "field 'mContainer'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTransFilterTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftCondition = null;
    target.mTvRightCondition = null;
    target.mContainer = null;
    target.mListView = null;
  }
}
