/*
 * Connects the seven view fields of a HouseTypeAdapter.ViewHolder to views in its row by id, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type.
 * unbind nulls every field and the stored target. unbind may run only once per binding, because it
 * throws after the target has been cleared.
 */
package com.torneza.newlink.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.com.homelink.newlink.libbase.view.TagLayout;
import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class HouseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseTypeAdapter.ViewHolder target;

  @UiThread
  public HouseTypeAdapter$ViewHolder_ViewBinding(HouseTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has another type.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", CommonTextView.class);
    target.mIvHousetype = Utils.findRequiredViewAsType(source, R.id.iv_housetype, "field 'mIvHousetype'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", CommonTextView.class);
    target.mTvTagSalestate = Utils.findRequiredViewAsType(source, R.id.tv_tag_salestate, "field 'mTvTagSalestate'", RoundTextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagLayout.class);
    target.mTvSalestate = Utils.findRequiredViewAsType(source, R.id.tv_salestate, "field 'mTvSalestate'", CommonTextView.class);
    target.mImgHasVr = Utils.findRequiredViewAsType(source, R.id.img_has_vr, "field 'mImgHasVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mIvHousetype = null;
    target.mTvPrice = null;
    target.mTvTagSalestate = null;
    target.mTagContainer = null;
    target.mTvSalestate = null;
    target.mImgHasVr = null;
  }
}
