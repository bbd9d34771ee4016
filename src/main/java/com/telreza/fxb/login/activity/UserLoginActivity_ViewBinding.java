/*
 * Binds UserLoginActivity's seven view fields from a root view and attaches its click listeners.
 * The login button calls onLogin, while register, SMS code and forgot password all call
 * onViewClicked, which tells them apart by view id. Each clicked view is kept in a field so unbind
 * can clear its listener. unbind also nulls every bound field and may run only once.
 */
package com.telreza.fxb.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.login.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View view2131296382;

  private View view2131296383;

  private View view2131296381;

  private View view2131296378;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The login button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // Register and the SMS code button share onViewClicked and are told apart there by view id.
    view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'mBtnToRegister' and method 'onViewClicked'");
    target.mBtnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'mBtnToRegister'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAuthcode = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'mEtAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_authcode, "field 'mBtnGetAuthcode' and method 'onViewClicked'");
    target.mBtnGetAuthcode = Utils.castView(view, R.id.btn_get_authcode, "field 'mBtnGetAuthcode'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAuthCode = Utils.findRequiredViewAsType(source, R.id.ll_auth_code, "field 'mLlAuthCode'", LinearLayout.class);
    // Forgot password has only a listener and no field, so just its view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mBtnToRegister = null;
    target.mEtAuthcode = null;
    target.mBtnGetAuthcode = null;
    target.mLlAuthCode = null;

    // Each listener captured the activity, so removing it stops these views from holding the
    // activity after unbinding.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
