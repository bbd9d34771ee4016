/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on
 * four views to onViewClick. The constructor looks up each required view, casts it and assigns the
 * field. It keeps each clickable view so that unbind can later remove its listener. unbind clears
 * the fields and listeners so the views no longer point back at the fragment.
 */
package com.telreza.fxb.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.login.R;
import com.cydetec.common.ui.view.CommonTextView;

/**
 * The fragment keeps the returned instance as its Unbinder and calls unbind in onDestroy.
 */
public class RegisterFindPasswordFragment_ViewBinding implements Unbinder {
  private RegisterFindPasswordFragment target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners; tv_city is
   * stored first.
   */
  private View view2131296517;

  private View view2131296382;

  private View view2131296522;

  private View view2131296513;

  @UiThread
  public RegisterFindPasswordFragment_ViewBinding(final RegisterFindPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", CommonTextView.class);
    view2131296517 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", CommonTextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'mTvGetAuthcode' and method 'onViewClick'");
    target.mTvGetAuthcode = Utils.castView(view, R.id.tv_get_auth_code, "field 'mTvGetAuthcode'", CommonTextView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonTextView.class);
    target.mTvCityTip = Utils.findRequiredViewAsType(source, R.id.tv_city_tip, "field 'mTvCityTip'", CommonTextView.class);
    target.mIvCityDivider = Utils.findRequiredViewAsType(source, R.id.tv_city_divider, "field 'mIvCityDivider'", ImageView.class);
    target.mTvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'", CommonTextView.class);
    // The close view has no field, only a click handler, and is kept solely so unbind can clear
    // that handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFindPasswordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree.
    target.mTvCity = null;
    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mTvGetAuthcode = null;
    target.mTvTitle = null;
    target.mTvCityTip = null;
    target.mIvCityDivider = null;
    target.mTvPhoneTip = null;

    // Removing the listeners breaks the links from the views back to the target through the
    // anonymous handlers.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
