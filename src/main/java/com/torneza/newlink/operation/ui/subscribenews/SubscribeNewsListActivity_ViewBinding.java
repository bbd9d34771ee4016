/*
 * Fills the activity's five view fields from a view tree and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredView or findRequiredViewAsType, passing a field description for the error message.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SubscribeNewsListActivity_ViewBinding implements Unbinder {
  private SubscribeNewsListActivity target;

  @UiThread
  public SubscribeNewsListActivity_ViewBinding(SubscribeNewsListActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeNewsListActivity_ViewBinding(SubscribeNewsListActivity target, View source) {
    this.target = target;

    // mBtnBack needs no cast because its field type is plain View.
    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonTextView.class);
    target.mTvMy = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvMy'", CommonTextView.class);
    target.mIncreasedLayout = Utils.findRequiredViewAsType(source, R.id.increased_like_layout, "field 'mIncreasedLayout'", FrameLayout.class);
    target.mTvIncreasedLike = Utils.findRequiredViewAsType(source, R.id.tv_increased_like, "field 'mTvIncreasedLike'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeNewsListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvMy = null;
    target.mIncreasedLayout = null;
    target.mTvIncreasedLike = null;
  }
}
