/*
 * Fills the five view fields of a PerformanceFinishedAdapter.ViewHolder from the views under a
 * row's root, and clears them again. The constructor looks each view up by id with Butter Knife's
 * required-view helper, which throws if the id is missing or the view has another type. unbind
 * nulls the same five fields.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.fulllist.FullListView;

public class PerformanceFinishedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PerformanceFinishedAdapter.ViewHolder target;

    @UiThread
    public PerformanceFinishedAdapter$ViewHolder_ViewBinding(PerformanceFinishedAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error thrown when the view is absent, so it must
        // match the field that is being filled.
        target.mTvFinishedYear = Utils.findRequiredViewAsType(source, R.id.tv_finished_year, "field 'mTvFinishedYear'", TextView.class);
        target.mTvFinishedPerformance = Utils.findRequiredViewAsType(source, R.id.tv_finished_performance, "field 'mTvFinishedPerformance'", TextView.class);
        target.mTvFinishedOpen = Utils.findRequiredViewAsType(source, R.id.tv_finished_open, "field 'mTvFinishedOpen'", TextView.class);
        target.mMonthLayout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'mMonthLayout'", LinearLayout.class);
        target.mMonthListView = Utils.findRequiredViewAsType(source, R.id.month_listview, "field 'mMonthListView'", FullListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceFinishedAdapter.ViewHolder target = this.target;
        // unbind drops its target reference before clearing the fields, so a second call finds
        // null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFinishedYear = null;
        target.mTvFinishedPerformance = null;
        target.mTvFinishedOpen = null;
        target.mMonthLayout = null;
        target.mMonthListView = null;
    }
}
