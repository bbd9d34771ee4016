/*
 * Fills the four view fields of DealNewsAllLikeActivity from its window and clears them in
 * unbind(). Each lookup requires the id to be present, and every view except the back button is
 * cast to its field's type.
 */
package com.torneza.newlink.operation.ui.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class DealNewsAllLikeActivity_ViewBinding implements Unbinder {
  private DealNewsAllLikeActivity target;

  @UiThread
  public DealNewsAllLikeActivity_ViewBinding(DealNewsAllLikeActivity target) {
    // The window's decor view is used as the lookup root, so every bound id must exist in the
    // content set by onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealNewsAllLikeActivity_ViewBinding(DealNewsAllLikeActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContent'", LinearLayout.class);
    target.mAllLikeTitle = Utils.findRequiredViewAsType(source, R.id.all_like_title, "field 'mAllLikeTitle'", CommonTextView.class);
    target.mIconGrid = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'mIconGrid'", SpreadGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealNewsAllLikeActivity target = this.target;
    // unbind() works once; after target is nulled, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mContent = null;
    target.mAllLikeTitle = null;
    target.mIconGrid = null;
  }
}
