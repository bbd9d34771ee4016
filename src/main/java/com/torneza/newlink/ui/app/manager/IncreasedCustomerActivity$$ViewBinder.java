/*
 * Binds the customer screen's three view fields to views in the given source by id, and clears
 * them on unbind. findRequiredView puts the quoted field name in its error when an id is missing.
 * castView converts each view to its field's declared type.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.block.VisitFilterBlockView;

public class IncreasedCustomerActivity$$ViewBinder<T extends IncreasedCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
        target.filterView = finder.castView(view, R.id.filter_view, "field 'filterView'");
        view = finder.findRequiredView(source, R.id.btn_filter, "field 'btnFilter'");
        // The field is a plain View, so it is assigned without a cast.
        target.btnFilter = view;
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the views themselves are left as they are.
        target.btnBack = null;
        target.filterView = null;
        target.btnFilter = null;
    }
}
