/*
 * Wires the nine view fields of NewHouseOnePriceAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor looks up each id in source through Utils.findRequiredViewAsType,
 * which requires the view to exist with the given class. The quoted field name is used only in
 * that call's error message. unbind nulls the stored target before clearing the fields, so a
 * second call throws instead of clearing twice.
 */
package com.torneza.newlink.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseOnePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHouseOnePriceAdapter.ViewHolder target;

  @UiThread
  public NewHouseOnePriceAdapter$ViewHolder_ViewBinding(NewHouseOnePriceAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later clear the same fields it set here.
    this.target = target;

    target.mTvHuxingName = Utils.findRequiredViewAsType(source, R.id.tv_huxing_name, "field 'mTvHuxingName'", CommonTextView.class);
    target.mTvXiaoshouState = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou_state, "field 'mTvXiaoshouState'", CommonTextView.class);
    target.mLlHuxingState = Utils.findRequiredViewAsType(source, R.id.ll_huxing_state, "field 'mLlHuxingState'", LinearLayout.class);
    target.mIvRecommendBg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_bg, "field 'mIvRecommendBg'", ImageView.class);
    target.mTvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'mTvSaleNumber'", TextView.class);
    target.mOnepriceImgFramelayout = Utils.findRequiredViewAsType(source, R.id.oneprice_img_framelayout, "field 'mOnepriceImgFramelayout'", FrameLayout.class);
    target.mTvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'mTvStructure'", CommonTextView.class);
    target.mOnepriceLinearlayout = Utils.findRequiredViewAsType(source, R.id.oneprice_linearlayout, "field 'mOnepriceLinearlayout'", LinearLayout.class);
    target.mTvPricemin = Utils.findRequiredViewAsType(source, R.id.tv_pricemin, "field 'mTvPricemin'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseOnePriceAdapter.ViewHolder target = this.target;
    // The target is copied to a local before the field is nulled. That lets the holder's views
    // still be cleared after the binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHuxingName = null;
    target.mTvXiaoshouState = null;
    target.mLlHuxingState = null;
    target.mIvRecommendBg = null;
    target.mTvSaleNumber = null;
    target.mOnepriceImgFramelayout = null;
    target.mTvStructure = null;
    target.mOnepriceLinearlayout = null;
    target.mTvPricemin = null;
  }
}
