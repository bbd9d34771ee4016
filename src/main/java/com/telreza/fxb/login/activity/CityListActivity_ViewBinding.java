/*
 * Binds CityListActivity's list and index view from a root view and routes the back button's
 * clicks to onBack. unbind reverses both steps and clears the target. After that the binding is
 * spent.
 */
package com.telreza.fxb.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.login.R;
import com.torneza.newlink.libcore.view.indexview.IndexView;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Back button view, kept only so unbind can take its listener off again.
   */
  private View view2131296359;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.mLvCityList = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mLvCityList'", ListView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131296359 = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession, so a fast double tap
    // does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCityList = null;
    target.mIndexView = null;

    // Removing the listener drops the anonymous class's hold on the activity it captured.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
