/*
 * Binds SelfInfoActivity's layout to its fields and click handling. The constructor finds the
 * avatar image, the name, company, phone and reset-password text views, and the avatar row, and
 * stores them on the target. Four of these get debounced listeners that all forward to the
 * activity's single onClick(View). References to those clickable views are kept here so unbind can
 * later detach the listeners and clear the target's fields, and unbind may run only once per
 * binding.
 */
package com.telreza.fxb.platform.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;
import com.cydetec.common.ui.view.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private SelfInfoActivity target;

  private View tvSelfNameView;
  private View tvSelfCompanyView;
  private View tvResetPasswordView;
  private View llAvatarView;

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mCivSelfAvatar = Utils.findRequiredViewAsType(source, R.id.civ_self_avatar, "field 'mCivSelfAvatar'", CircleImageView.class);
    // findRequiredView throws IllegalStateException carrying this description if the id is absent,
    // so a layout missing any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_self_name, "field 'mTvSelfName' and method 'onClick'");
    target.mTvSelfName = Utils.castView(view, R.id.tv_self_name, "field 'mTvSelfName'", CommonTextView.class);
    tvSelfNameView = view;
    // The name, company, reset-password and avatar-row listeners all call the same handler, so the
    // clicked view p0 is the only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_company, "field 'mTvSelfCompany' and method 'onClick'");
    target.mTvSelfCompany = Utils.castView(view, R.id.tv_self_company, "field 'mTvSelfCompany'", CommonTextView.class);
    tvSelfCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelfPhone = Utils.findRequiredViewAsType(source, R.id.tv_self_phone, "field 'mTvSelfPhone'", CommonTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'mTvResetPassword' and method 'onClick'");
    target.mTvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'mTvResetPassword'", CommonTextView.class);
    tvResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar row is bound for clicks only, and no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any second call stops at the check above.
    this.target = null;

    target.mCivSelfAvatar = null;
    target.mTvSelfName = null;
    target.mTvSelfCompany = null;
    target.mTvSelfPhone = null;
    target.mTvResetPassword = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    tvSelfNameView.setOnClickListener(null);
    tvSelfNameView = null;
    tvSelfCompanyView.setOnClickListener(null);
    tvSelfCompanyView = null;
    tvResetPasswordView.setOnClickListener(null);
    tvResetPasswordView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
  }
}
