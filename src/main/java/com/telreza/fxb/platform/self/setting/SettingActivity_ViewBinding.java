/*
 * Binds SettingActivity's two checkboxes and its reset-password and logout buttons, looking them
 * up from the decor view. Each button is wired through a debounced listener to onResetPwd or
 * onLogout. unbind clears the checkbox fields, detaches both listeners and throws if called a
 * second time.
 */
package com.telreza.fxb.platform.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnResetpwdView;
  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing, so all four views must exist
    // in the bound layout.
    target.mCbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'mCbVoice'", CheckBox.class);
    target.mCbVibration = Utils.findRequiredViewAsType(source, R.id.cb_vibration, "field 'mCbVibration'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_resetpwd, "method 'onResetPwd'");
    // Kept only so that unbind can remove this listener, since the activity has no field for the
    // button.
    btnResetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbVoice = null;
    target.mCbVibration = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the buttons no
    // longer keep the activity reachable.
    btnResetpwdView.setOnClickListener(null);
    btnResetpwdView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
