/*
 * Connects NewHouseEnvChangeActivity to its layout. The constructor puts three TextViews into the
 * activity's fields and gives five buttons a debounced click listener, each calling one activity
 * method: back, save, or one of three environment switches. The one-argument constructor searches
 * the whole window. unbind may run once per binding; it removes the listeners and nulls every
 * field that was set.
 */
package com.torneza.newlink.ui.app.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;

/**
 * Fills the three views and wires the five click handlers of the environment screen.
 */
public class NewHouseEnvChangeActivity_ViewBinding implements Unbinder {
  private NewHouseEnvChangeActivity target;
  private View view2131296300;
  private View view2131296301;
  private View view2131296302;
  private View view2131296303;
  private View view2131296304;

  @UiThread
  public NewHouseEnvChangeActivity_ViewBinding(NewHouseEnvChangeActivity target) {
    // The decor view is the root of the window, so lookups from it reach every view in the
    // activity, not only its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseEnvChangeActivity_ViewBinding(final NewHouseEnvChangeActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so a
    // layout that loses one of these ids fails here, at bind time.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile_name, "field 'vTitle'", TextView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.env_address, "field 'vAddress'", TextView.class);
    target.vAddrCurrent = Utils.findRequiredViewAsType(source, R.id.env_current, "field 'vAddrCurrent'", TextView.class);
    // Each button is kept in a field only so unbind can remove its listener;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap on save
    // calls save once.
    view2131296300 = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296300.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view2131296301 = Utils.findRequiredView(source, R.id.env_save, "method 'save'");
    view2131296301.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view2131296302 = Utils.findRequiredView(source, R.id.env_dev, "method 'changeEnv2Dev'");
    view2131296302.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2Dev();
      }
    });
    view2131296303 = Utils.findRequiredView(source, R.id.env_qa, "method 'changeEnv2QA'");
    view2131296303.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2QA();
      }
    });
    view2131296304 = Utils.findRequiredView(source, R.id.env_preline, "method 'changeEnv2Preline'");
    view2131296304.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2Preline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseEnvChangeActivity target = this.target;
    // target marks whether the binding is live: after the first unbind it is null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.vTitle = null;
    target.vAddress = null;
    target.vAddrCurrent = null;
    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
