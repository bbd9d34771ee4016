/*
 * Fills a cheap-house row holder with ten views from an inflated row and empties those fields
 * again on unbind. The constructor looks each view up by id: the picture as a RoundedImageView,
 * the rest as CommonTextView. unbind may run once, after which the holder keeps no view
 * references.
 */
package com.torneza.newlink.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.cydetec.common.ui.view.CommonTextView;

/**
 * ButterKnife's generated binder for ViewHolder, created by ButterKnife.bind in the holder's
 * constructor. Its ids come from com.torneza.newlink.R.
 */
public class NewHouseDetailCheapHosueAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on its null state to reject repeat
   * calls.
   */
  private NewHouseDetailCheapHosueAdapter.ViewHolder target;

  @UiThread
  public NewHouseDetailCheapHosueAdapter$ViewHolder_ViewBinding(
      NewHouseDetailCheapHosueAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the field text in the message, if
    // the id is missing or the view is not of the given class. Binding stops at the first failing
    // view, leaving the later fields unset.
    target.mIvCheapHouse1 = Utils.findRequiredViewAsType(source, R.id.iv_cheap_house1, "field 'mIvCheapHouse1'", RoundedImageView.class);
    target.mTvSpecialTag1 = Utils.findRequiredViewAsType(source, R.id.tv_special_tag1, "field 'mTvSpecialTag1'", CommonTextView.class);
    target.mTvDepartmentLoudonghao = Utils.findRequiredViewAsType(source, R.id.tv_department_loudonghao, "field 'mTvDepartmentLoudonghao'", CommonTextView.class);
    target.mTvDepartmentFangjianhao = Utils.findRequiredViewAsType(source, R.id.tv_department_fangjianhao, "field 'mTvDepartmentFangjianhao'", CommonTextView.class);
    target.mTvDepartmentArea = Utils.findRequiredViewAsType(source, R.id.tv_department_area, "field 'mTvDepartmentArea'", CommonTextView.class);
    target.mTvDepartmentHuxingType = Utils.findRequiredViewAsType(source, R.id.tv_department_huxing_type, "field 'mTvDepartmentHuxingType'", CommonTextView.class);
    target.mTvDepartmentHuxing = Utils.findRequiredViewAsType(source, R.id.tv_department_huxing, "field 'mTvDepartmentHuxing'", CommonTextView.class);
    target.mTvDepartmentYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_department_yuanjia, "field 'mTvDepartmentYuanjia'", CommonTextView.class);
    target.mTvDepartmentYuanjiaPrivce = Utils.findRequiredViewAsType(source, R.id.tv_department_yuanjia_privce, "field 'mTvDepartmentYuanjiaPrivce'", CommonTextView.class);
    target.mTvDepartmentXianjia = Utils.findRequiredViewAsType(source, R.id.tv_department_xianjia, "field 'mTvDepartmentXianjia'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseDetailCheapHosueAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields of a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the row views be collected even while the holder object lives on.
    target.mIvCheapHouse1 = null;
    target.mTvSpecialTag1 = null;
    target.mTvDepartmentLoudonghao = null;
    target.mTvDepartmentFangjianhao = null;
    target.mTvDepartmentArea = null;
    target.mTvDepartmentHuxingType = null;
    target.mTvDepartmentHuxing = null;
    target.mTvDepartmentYuanjia = null;
    target.mTvDepartmentYuanjiaPrivce = null;
    target.mTvDepartmentXianjia = null;
  }
}
