/*
 * Binds the list screen's views by hand. bind looks up the filter button and the filter block by
 * id, casts them into the activity's fields and fails if either is missing, then wires the back
 * button to clickBtnBack. unbind clears only the two fields.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.block.VisitFilterBlockView;

public class SubscribeListActivity$$ViewBinder<T extends com.torneza.newlink.ui.app.manager.SubscribeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter'");
    target.mBtnFilter = (MyTextView) finder.castView(view, R.id.btn_filter, "field 'mBtnFilter'");
    view = finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'");
    target.mFilterView = (VisitFilterBlockView) finder.castView(view, R.id.filter_view, "field 'mFilterView'");
    // The back button is looked up only to attach the listener. DebouncingOnClickListener drops a
    // second tap inside the same frame, so a quick double tap calls clickBtnBack once.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtnBack();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mBtnFilter = null;
    target.mFilterView = null;
  }
}
