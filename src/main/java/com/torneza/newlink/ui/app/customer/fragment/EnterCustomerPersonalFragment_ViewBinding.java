/*
 * Connects EnterCustomerPersonalFragment to its inflated view. It first stores twenty-six views in
 * the fragment's fields, then attaches debounced click listeners to thirteen views, each calling
 * one of four fragment methods. Twelve of the clickable views are also fields, so their ids are
 * looked up twice, and both lookups return the same view. Every view is required, so a missing
 * one, or a wrongly typed one where a type is given, throws while binding. unbind() nulls the
 * fields, then removes and drops each listener, and throws if called again.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.MyRadioButton;
import com.torneza.newlink.libcore.view.MyRadioGroup;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;

/**
 * Binds EnterCustomerPersonalFragment's views and clicks, in the form of the other bindings.
 */
public class EnterCustomerPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind().
   */
  private EnterCustomerPersonalFragment target;
  /**
   * One reference per clickable view, kept only so unbind() can remove its listener; the
   * constructor assigns all of them, so unbind() clears them without null checks.
   */
  private View viewTvRunzuSelect;
  private View viewBtnAddFromCallRecords;
  private View viewLlContacts;
  private View viewTvTags;
  private View viewTvSelectMainPhone;
  private View viewTvOld;
  private View viewTvMarrige;
  private View viewTvRetire;
  private View viewTvQuality;
  private View viewTvLocalHouseNum;
  private View viewTvCustomerOpenPackUp;
  private View viewBtnAddOtherPhone;
  private View viewTvDelegateSource;

  @UiThread
  public EnterCustomerPersonalFragment_ViewBinding(final EnterCustomerPersonalFragment target, View source) {
    this.target = target;

    View view;
    target.mTvRunzuSelect = Utils.findRequiredViewAsType(source, R.id.tv_runzu_select, "field 'mTvRunzuSelect'", CommonTextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted; the
    // click binding below uses this same view.
    target.mBtnAddFromCallRecords = Utils.findRequiredView(source, R.id.btn_add_from_call_records, "field 'mBtnAddFromCallRecords'");
    target.mBtnAddOtherPhone = Utils.findRequiredViewAsType(source, R.id.btn_add_other_phone, "field 'mBtnAddOtherPhone'", CommonTextView.class);
    target.mTvSelectMainPhone = Utils.findRequiredViewAsType(source, R.id.tv_select_main_phone, "field 'mTvSelectMainPhone'", CommonTextView.class);
    // The divider is stored as a plain View and gets no listener.
    target.mDividerAddFromCallRecord = Utils.findRequiredView(source, R.id.divider_add_from_call_record, "field 'mDividerAddFromCallRecord'");
    target.mTvCustomerOpenPackUp = Utils.findRequiredViewAsType(source, R.id.tv_customer_open_pack_up, "field 'mTvCustomerOpenPackUp'", CommonTextView.class);
    target.mTvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'mTvOld'", CommonTextView.class);
    // The call-record list and the contact-way list are only stored here; the binding sets no
    // adapter on either.
    target.mflvCallRecords = Utils.findRequiredViewAsType(source, R.id.flv_call_records, "field 'mflvCallRecords'", FullListView.class);
    target.mFlvAddContactWay = Utils.findRequiredViewAsType(source, R.id.flv_add_contact_way, "field 'mFlvAddContactWay'", FullListView.class);
    target.mEtOwnName = Utils.findRequiredViewAsType(source, R.id.et_own_name, "field 'mEtOwnName'", MyEditText.class);
    target.mEtOwnTelephone = Utils.findRequiredViewAsType(source, R.id.et_own_telephone, "field 'mEtOwnTelephone'", MyEditText.class);
    target.mRbOwnSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_own_sex_female, "field 'mRbOwnSexFemale'", MyRadioButton.class);
    // The sex radio group is stored in its own field, apart from its two radio buttons, each of
    // which also gets a field of its own.
    target.mRgOwnSex = Utils.findRequiredViewAsType(source, R.id.rg_own_sex, "field 'mRgOwnSex'", MyRadioGroup.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", CommonTextView.class);
    target.mTvWorkplaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_workplace_title, "field 'mTvWorkplaceTitle'", CommonTextView.class);
    target.mTvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'mTvWorkplace'", CommonTextView.class);
    target.mTvRetire = Utils.findRequiredViewAsType(source, R.id.tv_retire, "field 'mTvRetire'", CommonTextView.class);
    target.mTvLocalHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_local_house_num, "field 'mTvLocalHouseNum'", CommonTextView.class);
    target.mLlCustomerMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_more_info, "field 'mLlCustomerMoreInfo'", LinearLayout.class);
    target.mTvMarrige = Utils.findRequiredViewAsType(source, R.id.tv_marrige, "field 'mTvMarrige'", CommonTextView.class);
    target.mTvDelegateSource = Utils.findRequiredViewAsType(source, R.id.tv_delegate_source, "field 'mTvDelegateSource'", CommonTextView.class);
    target.mRbOwnSexMale = Utils.findRequiredViewAsType(source, R.id.rb_own_sex_male, "field 'mRbOwnSexMale'", MyRadioButton.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", CommonRatingBar.class);
    // The high and low price fields are separate edit texts, and the binding does nothing to
    // relate them.
    target.mEtKeyongPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_keyong_price_high, "field 'mEtKeyongPriceHigh'", MyEditText.class);
    target.mEtKeyongPriceLow = Utils.findRequiredViewAsType(source, R.id.et_keyong_price_low, "field 'mEtKeyongPriceLow'", MyEditText.class);
    target.mTvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'mTvQuality'", CommonTextView.class);
    // Click wiring starts only after every field is set, so a missing view fails the whole binding
    // before any listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_runzu_select, "method 'onShowDialog'");
    viewTvRunzuSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for onShowDialog; if the view under
        // tv_runzu_select is not a TextView, each click throws IllegalStateException.
        target.onShowDialog(Utils.castParam(p0, "doClick", 0, "onShowDialog", 0, TextView.class));
      }
    });
    // Ten views share target.onClick, and each passes on the clicked view itself, so that view is
    // the only thing that tells the calls apart; ll_contacts is the only one of the ten with no
    // field.
    view = Utils.findRequiredView(source, R.id.btn_add_from_call_records, "method 'onClick'");
    viewBtnAddFromCallRecords = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous debounced click, so a quick double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClick'");
    viewLlContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tags, "method 'onClick'");
    viewTvTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_main_phone, "method 'onClick'");
    viewTvSelectMainPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "method 'onClick'");
    viewTvOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marrige, "method 'onClick'");
    viewTvMarrige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retire, "method 'onClick'");
    viewTvRetire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality, "method 'onClick'");
    viewTvQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_house_num, "method 'onClick'");
    viewTvLocalHouseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_open_pack_up, "method 'onClick'");
    viewTvCustomerOpenPackUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addOtherPhone and onClickDelegate take no argument, so these two clicks pass nothing on.
    view = Utils.findRequiredView(source, R.id.btn_add_other_phone, "method 'addOtherPhone'");
    viewBtnAddOtherPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOtherPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delegate_source, "method 'onClickDelegate'");
    viewTvDelegateSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelegate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling the field first means a repeated unbind() throws at the check
    // before anything else is touched.
    EnterCustomerPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in binding order, so the fragment no longer holds references to views
    // from this tree.
    target.mTvRunzuSelect = null;
    target.mBtnAddFromCallRecords = null;
    target.mBtnAddOtherPhone = null;
    target.mTvSelectMainPhone = null;
    target.mDividerAddFromCallRecord = null;
    target.mTvCustomerOpenPackUp = null;
    target.mTvOld = null;
    target.mflvCallRecords = null;
    target.mFlvAddContactWay = null;
    target.mEtOwnName = null;
    target.mEtOwnTelephone = null;
    target.mRbOwnSexFemale = null;
    target.mRgOwnSex = null;
    target.mTvTags = null;
    target.mTvWorkplaceTitle = null;
    target.mTvWorkplace = null;
    target.mTvRetire = null;
    target.mTvLocalHouseNum = null;
    target.mLlCustomerMoreInfo = null;
    target.mTvMarrige = null;
    target.mTvDelegateSource = null;
    target.mRbOwnSexMale = null;
    target.mRatingBar = null;
    target.mEtKeyongPriceHigh = null;
    target.mEtKeyongPriceLow = null;
    target.mTvQuality = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // fragment, so a view that outlives the fragment would otherwise keep it reachable.
    viewTvRunzuSelect.setOnClickListener(null);
    viewTvRunzuSelect = null;
    viewBtnAddFromCallRecords.setOnClickListener(null);
    viewBtnAddFromCallRecords = null;
    viewLlContacts.setOnClickListener(null);
    viewLlContacts = null;
    viewTvTags.setOnClickListener(null);
    viewTvTags = null;
    viewTvSelectMainPhone.setOnClickListener(null);
    viewTvSelectMainPhone = null;
    viewTvOld.setOnClickListener(null);
    viewTvOld = null;
    viewTvMarrige.setOnClickListener(null);
    viewTvMarrige = null;
    viewTvRetire.setOnClickListener(null);
    viewTvRetire = null;
    viewTvQuality.setOnClickListener(null);
    viewTvQuality = null;
    viewTvLocalHouseNum.setOnClickListener(null);
    viewTvLocalHouseNum = null;
    viewTvCustomerOpenPackUp.setOnClickListener(null);
    viewTvCustomerOpenPackUp = null;
    viewBtnAddOtherPhone.setOnClickListener(null);
    viewBtnAddOtherPhone = null;
    // The last of the thirteen: once it is cleared, no view in this tree keeps a listener set by
    // this binding.
    viewTvDelegateSource.setOnClickListener(null);
    viewTvDelegateSource = null;
  }
}
