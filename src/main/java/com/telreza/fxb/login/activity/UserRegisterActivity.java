/*
 * Hosts RegisterFindPasswordFragment in its TYPE_REGISTER form. The fragment is placed directly in
 * the activity's content view, so the activity inflates no layout of its own.
 */
package com.telreza.fxb.login.activity;

import android.os.Bundle;

import com.telreza.fxb.login.fragment.RegisterFindPasswordFragment;
import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.libcore.base.BaseOldActivity;

/**
 * Register screen: the register/find-password fragment in its register form.
 */
public class UserRegisterActivity extends BaseOldActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
    // The fragment is added only when none exists yet, so a recreated activity that restores its
    // fragments does not get a second copy.
    if (!fragmentHelp.checkFragmentExist(RegisterFindPasswordFragment.class)) {
      RegisterFindPasswordFragment fragment = RegisterFindPasswordFragment.newInstance(RegisterFindPasswordFragment.TYPE_REGISTER);
      fragmentHelp.addFragment(android.R.id.content, fragment, false);
    }
  }
}
