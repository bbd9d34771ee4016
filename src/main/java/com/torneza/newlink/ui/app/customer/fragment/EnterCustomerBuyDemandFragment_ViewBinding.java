/*
 * Binds the buy-demand entry form's view fields to views found under a source view, and clears
 * them again on unbind. The constructor fills twelve fields of the fragment: the demand list
 * container, the backup-contact toggle and section, the other contact's name, telephone and sex
 * choices, the remark section, its text field and counter, and the write-more button. unbind sets
 * those same twelve fields to null and can run only once per binding.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.MyRadioButton;
import com.torneza.newlink.libcore.view.MyRadioGroup;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.cydetec.common.ui.view.CommonTextView;

public class EnterCustomerBuyDemandFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind so the binding cannot be
   * released twice.
   */
  private EnterCustomerBuyDemandFragment target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy under source.
   */
  @UiThread
  public EnterCustomerBuyDemandFragment_ViewBinding(EnterCustomerBuyDemandFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the given class, so the form never starts with a null or mistyped field.
    target.mFlvBuyDemandContainer = Utils.findRequiredViewAsType(source, R.id.flv_buy_demand_container, "field 'mFlvBuyDemandContainer'", FullListView.class);
    target.mTvToggleBackupContact = Utils.findRequiredViewAsType(source, R.id.tv_toggle_backup_contact, "field 'mTvToggleBackupContact'", CommonTextView.class);
    target.mLlBackupContanct = Utils.findRequiredViewAsType(source, R.id.ll_backup_contanct, "field 'mLlBackupContanct'", LinearLayout.class);
    target.mEtOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'mEtOtherName'", MyEditText.class);
    // The two sex buttons and their group are bound separately, so the fragment can read either
    // the single buttons or the group.
    target.mRbOtherSexMale = Utils.findRequiredViewAsType(source, R.id.rb_other_sex_male, "field 'mRbOtherSexMale'", MyRadioButton.class);
    target.mRbOtherSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_other_sex_female, "field 'mRbOtherSexFemale'", MyRadioButton.class);
    target.mRgOtherSex = Utils.findRequiredViewAsType(source, R.id.rg_other_sex, "field 'mRgOtherSex'", MyRadioGroup.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mEtRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mEtRemarkContent'", MyEditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", CommonTextView.class);
    target.mEtOtherTelephone = Utils.findRequiredViewAsType(source, R.id.et_other_telephone, "field 'mEtOtherTelephone'", MyEditText.class);
    target.mBtnWriteMore = Utils.findRequiredViewAsType(source, R.id.btn_write_more, "field 'mBtnWriteMore'", CommonTextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterCustomerBuyDemandFragment target = this.target;
    // Reaching this line means unbind already ran and cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the form views, so they can be
    // released after the view is gone.
    target.mFlvBuyDemandContainer = null;
    target.mTvToggleBackupContact = null;
    target.mLlBackupContanct = null;
    target.mEtOtherName = null;
    target.mRbOtherSexMale = null;
    target.mRbOtherSexFemale = null;
    target.mRgOtherSex = null;
    target.mLlRemark = null;
    target.mEtRemarkContent = null;
    target.mTvNum = null;
    target.mEtOtherTelephone = null;
    target.mBtnWriteMore = null;
  }
}
