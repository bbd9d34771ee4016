/*
 * Connects an AboutActivity to its views. The constructor looks up the two text views by id into
 * the activity's fields and routes taps on the update view to onCheckUpdate. unbind nulls those
 * fields and removes the listener, and it works only once per binding.
 */
package com.telreza.fxb.platform.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;

/**
 * Wires AboutActivity's two version labels and its update button.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View updateAppView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit source view, the lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.auto, "field 'mTvVersion'", TextView.class);
    target.mTvVersion2 = Utils.findRequiredViewAsType(source, R.id.left, "field 'mTvVersion2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_app, "method 'onCheckUpdate'");
    updateAppView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts one update
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvVersion2 = null;

    // Removing the listener drops the click handler's reference to the activity.
    updateAppView.setOnClickListener(null);
    updateAppView = null;
  }
}
