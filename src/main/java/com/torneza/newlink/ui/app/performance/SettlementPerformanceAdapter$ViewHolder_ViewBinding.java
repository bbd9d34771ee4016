/*
 * Sets the four annotated fields of the adapter's ViewHolder to views found by id in one inflated
 * row, and clears them in unbind. A lookup fails if the row lacks the id or the view has the wrong
 * type. A second unbind call throws because target is already null.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SettlementPerformanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettlementPerformanceAdapter.ViewHolder target;

    @UiThread
    public SettlementPerformanceAdapter$ViewHolder_ViewBinding(SettlementPerformanceAdapter.ViewHolder target, View source) {
        // source is the row view passed to ViewHolder's constructor, so lookups search only that
        // row.
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CommonTextView.class);
        target.mMiddlePerfrmanceText = Utils.findRequiredViewAsType(source, R.id.middle_perfrmance_text, "field 'mMiddlePerfrmanceText'", CommonTextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", CommonTextView.class);
        target.mImCountArrow = Utils.findRequiredViewAsType(source, R.id.im_count_arrow, "field 'mImCountArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementPerformanceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mMiddlePerfrmanceText = null;
        target.mCount = null;
        target.mImCountArrow = null;
    }
}
