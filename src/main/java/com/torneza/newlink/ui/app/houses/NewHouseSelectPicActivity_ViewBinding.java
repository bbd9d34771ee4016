/*
 * Binds the select-pic screen's five injected view fields to views found under a root view, and
 * clears them again on unbind. The single-argument constructor uses the activity's decor view as
 * that root.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseSelectPicActivity_ViewBinding implements Unbinder {
  private NewHouseSelectPicActivity target;

  @UiThread
  public NewHouseSelectPicActivity_ViewBinding(NewHouseSelectPicActivity target) {
    // Passes the window's decor view so every lookup searches the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseSelectPicActivity_ViewBinding(NewHouseSelectPicActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent, and the typed
    // variants also cast the view.
    target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'mBtnLeft'", CommonTextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.img_bar_back, "field 'mBarBack'");
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mBtnSave'", CommonTextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseSelectPicActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnLeft = null;
    target.mBarBack = null;
    target.mBtnSave = null;
    target.mTabLayout = null;
  }
}
