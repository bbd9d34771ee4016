/*
 * Finds the grid with id room_container in source and assigns it to VillaSaleItemView's
 * mRoomContainer. unbind clears that field again and throws if it is called a second time.
 */
package com.torneza.newlink.view.adapterview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SpreadGridView;

public class VillaSaleItemView_ViewBinding implements Unbinder {
  private VillaSaleItemView target;

  @UiThread
  public VillaSaleItemView_ViewBinding(VillaSaleItemView target) {
    // The view is its own source because it inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public VillaSaleItemView_ViewBinding(VillaSaleItemView target, View source) {
    this.target = target;

    target.mRoomContainer = Utils.findRequiredViewAsType(source, R.id.room_container, "field 'mRoomContainer'", SpreadGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillaSaleItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomContainer = null;
  }
}
