/*
 * Wires MyBussManagerActivity's three view fields to their layout views and clears them again.
 * Each lookup requires the id to exist and to match the field's type, and it names the field in
 * the error when either fails. The one-argument constructor searches from the window's decor view.
 */
package com.telreza.fxb.platform.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;

public class MyBussManagerActivity_ViewBinding implements Unbinder {
  private MyBussManagerActivity target;

  @UiThread
  public MyBussManagerActivity_ViewBinding(MyBussManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBussManagerActivity_ViewBinding(MyBussManagerActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBussManagerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCall = null;
    target.mTvPhone = null;
  }
}
