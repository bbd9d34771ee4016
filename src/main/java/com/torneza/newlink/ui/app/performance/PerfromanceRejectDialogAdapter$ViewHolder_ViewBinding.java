/*
 * Fills a PerfromanceRejectDialogAdapter.ViewHolder's text and image fields from the views under a
 * row's root, and nulls them on unbind. Each lookup throws if its id is missing or the view has
 * another type.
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

public class PerfromanceRejectDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PerfromanceRejectDialogAdapter.ViewHolder target;

    @UiThread
    public PerfromanceRejectDialogAdapter$ViewHolder_ViewBinding(PerfromanceRejectDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", CommonTextView.class);
        target.mIvPerformance = Utils.findRequiredViewAsType(source, R.id.iv_performance, "field 'mIvPerformance'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfromanceRejectDialogAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind throws instead of
        // clearing again.
        this.target = null;

        target.mTvResult = null;
        target.mIvPerformance = null;
    }
}
