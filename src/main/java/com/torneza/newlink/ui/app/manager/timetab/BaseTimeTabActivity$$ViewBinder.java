/*
 * ButterKnife binder that assigns the activity's refresh layout and time view from the inflated
 * layout, and clears both on unbind.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MySwipeRefreshLayout;

public class BaseTimeTabActivity$$ViewBinder<T extends BaseTimeTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh view is optional and may stay null. time_view is required, so findRequiredView
    // fails when it is absent.
    view = finder.findOptionalView(source, R.id.refresh, null);
    target.mRefreshView = finder.castView(view, R.id.refresh, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = view;
  }

  @Override
  public void unbind(T target) {
    target.mRefreshView = null;
    target.timeView = null;
  }
}
