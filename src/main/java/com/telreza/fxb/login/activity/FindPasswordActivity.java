/*
 * Hosts the password-recovery fragment, created with argument 2, directly in the window's content
 * area.
 */
package com.telreza.fxb.login.activity;

import android.os.Bundle;

import com.telreza.fxb.login.fragment.RegisterFindPasswordFragment;
import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.cydetec.router2.annotation.Route;

@Route("lianjiaatom://password")
public class FindPasswordActivity extends BaseOldActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
    // After a recreate, the fragment manager already holds the fragment, so this check keeps a
    // second copy from being stacked on top of it.
    if (!fragmentHelp.checkFragmentExist(RegisterFindPasswordFragment.class)) {
      RegisterFindPasswordFragment fragment = RegisterFindPasswordFragment.newInstance(2);
      fragmentHelp.addFragment(android.R.id.content, fragment, false);
    }
  }
}
