/*
 * Connects NewHouseEnvChangeActivity's views and click handlers to the layout by resource id. bind
 * looks up three text views and five buttons. It stores the text views in the activity's fields
 * and gives each button a listener that calls the matching activity method. unbind clears the
 * three fields again.
 */
package com.torneza.newlink.ui.app.self;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class NewHouseEnvChangeActivity$$ViewBinder<T extends NewHouseEnvChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views stops binding.
    view = finder.findRequiredView(source, R.id.tv_titile_name, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.tv_titile_name, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.env_address, "field 'vAddress'");
    target.vAddress = finder.castView(view, R.id.env_address, "field 'vAddress'");
    view = finder.findRequiredView(source, R.id.env_current, "field 'vAddrCurrent'");
    target.vAddrCurrent = finder.castView(view, R.id.env_current, "field 'vAddrCurrent'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.env_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.env_dev, "method 'changeEnv2Dev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeEnv2Dev();
      }
    });
    view = finder.findRequiredView(source, R.id.env_qa, "method 'changeEnv2QA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeEnv2QA();
      }
    });
    view = finder.findRequiredView(source, R.id.env_preline, "method 'changeEnv2Preline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeEnv2Preline();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views and still reference the target.
    target.vTitle = null;
    target.vAddress = null;
    target.vAddrCurrent = null;
  }
}
