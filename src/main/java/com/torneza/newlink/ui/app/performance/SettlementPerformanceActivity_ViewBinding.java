/*
 * Sets the activity's annotated view fields to views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup through Utils.findRequiredViewAsType fails if the view is missing or has the wrong
 * type, and its message names the field. The refresh view is not set here; the activity looks it
 * up itself.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SettlementPerformanceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings have already been cleared.
     */
    private SettlementPerformanceActivity target;

    @UiThread
    public SettlementPerformanceActivity_ViewBinding(SettlementPerformanceActivity target) {
        // Using the decor view lets every lookup search the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementPerformanceActivity_ViewBinding(SettlementPerformanceActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the failure message, to name the field whose view could
        // not be found.
        target.mTvTotalPerfm = Utils.findRequiredViewAsType(source, R.id.tv_total_perfm, "field 'mTvTotalPerfm'", CommonTextView.class);
        target.mTvLastmounthPerfm = Utils.findRequiredViewAsType(source, R.id.tv_lastmounth_perfm, "field 'mTvLastmounthPerfm'", CommonTextView.class);
        target.mTvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'mTvSeeCount'", CommonTextView.class);
        target.mTvBySeeCount = Utils.findRequiredViewAsType(source, R.id.tv_by_see_count, "field 'mTvBySeeCount'", CommonTextView.class);
        target.mLlCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'mLlCustomer'", LinearLayout.class);
        target.mTvFirstIncreaseAndEffectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_first_increase_and_effective_count, "field 'mTvFirstIncreaseAndEffectiveCount'", CommonTextView.class);
        target.mTvSecondIncreaseAndEffectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_second_increase_and_effective_count, "field 'mTvSecondIncreaseAndEffectiveCount'", CommonTextView.class);
        target.mLlDaikan = Utils.findRequiredViewAsType(source, R.id.ll_daikan, "field 'mLlDaikan'", LinearLayout.class);
        target.mTvRengouCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_count, "field 'mTvRengouCount'", CommonTextView.class);
        target.mTvRengouKuazuCount = Utils.findRequiredViewAsType(source, R.id.tv_rengou_kuazu_count, "field 'mTvRengouKuazuCount'", CommonTextView.class);
        target.mLlRengou = Utils.findRequiredViewAsType(source, R.id.ll_rengou, "field 'mLlRengou'", LinearLayout.class);
        target.mContainerPerfmBottom = Utils.findRequiredViewAsType(source, R.id.container_perfm_bottom, "field 'mContainerPerfmBottom'", LinearLayout.class);
        target.mListPerformanceSettlement = Utils.findRequiredViewAsType(source, R.id.list_performance_settlement, "field 'mListPerformanceSettlement'", ListView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", CommonTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementPerformanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        this.target = null;

        // Setting the fields to null releases the views, so the activity no longer points to them
        // after unbind.
        target.mTvTotalPerfm = null;
        target.mTvLastmounthPerfm = null;
        target.mTvSeeCount = null;
        target.mTvBySeeCount = null;
        target.mLlCustomer = null;
        target.mTvFirstIncreaseAndEffectiveCount = null;
        target.mTvSecondIncreaseAndEffectiveCount = null;
        target.mLlDaikan = null;
        target.mTvRengouCount = null;
        target.mTvRengouKuazuCount = null;
        target.mLlRengou = null;
        target.mContainerPerfmBottom = null;
        target.mListPerformanceSettlement = null;
        target.mTvHeaderTitle = null;
        target.mTvTitle = null;
    }
}
