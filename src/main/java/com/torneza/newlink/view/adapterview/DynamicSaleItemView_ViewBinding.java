/*
 * Connects DynamicSaleItemView's fields to the child views of its inflated layout and clears them
 * again. The constructor looks up five views by id inside source and assigns them to the target's
 * fields; unbind sets those fields back to null.
 */
package com.torneza.newlink.view.adapterview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.cydetec.common.ui.view.CommonTextView;

public class DynamicSaleItemView_ViewBinding implements Unbinder {
  private DynamicSaleItemView target;

  @UiThread
  public DynamicSaleItemView_ViewBinding(DynamicSaleItemView target) {
    // The view inflated its layout into itself, so it serves both as the target and as the place
    // where the ids are searched.
    this(target, target);
  }

  @UiThread
  public DynamicSaleItemView_ViewBinding(DynamicSaleItemView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or its view has another type, so a
    // mismatched layout fails at bind time.
    target.mFloorSpace = Utils.findRequiredViewAsType(source, R.id.floor_space, "field 'mFloorSpace'", LinearLayout.class);
    target.mUnitTitleLayout = Utils.findRequiredViewAsType(source, R.id.unit_title_layout, "field 'mUnitTitleLayout'", LinearLayout.class);
    target.mUnitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'mUnitTitle'", CommonTextView.class);
    target.mFloorTitle = Utils.findRequiredViewAsType(source, R.id.floor_title, "field 'mFloorTitle'", CommonTextView.class);
    target.mRoomContainer = Utils.findRequiredViewAsType(source, R.id.room_container, "field 'mRoomContainer'", SpreadGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSaleItemView target = this.target;
    // Clearing target first makes a second unbind throw rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloorSpace = null;
    target.mUnitTitleLayout = null;
    target.mUnitTitle = null;
    target.mFloorTitle = null;
    target.mRoomContainer = null;
  }
}
