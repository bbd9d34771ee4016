/*
 * Binds the visit screen's filter view and filter button by id, and hooks the back button up to
 * clickBtnBack. The back button is not kept as a field, so unbind clears only the two fields and
 * leaves its listener in place.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;
import com.torneza.newlink.view.block.VisitFilterBlockView;

public class NewVisitActivity$$ViewBinder<T extends NewVisitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
        target.filterView = finder.castView(view, R.id.filter_view, "field 'filterView'");
        view = finder.findRequiredView(source, R.id.btn_filter, "field 'btnFilter'");
        target.btnFilter = view;
        view = finder.findRequiredView(source, R.id.btn_back, "method 'clickBtnBack'");
        // The debouncing listener ignores a tap that arrives right after one it has just handled,
        // so a quick double tap calls clickBtnBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.filterView = null;
        target.btnFilter = null;
    }
}
