/*
 * Connects CustomerOriginActivity's view fields to views found by id and routes back button clicks
 * to the activity's onClick. The one-argument constructor searches the window's decor view, and
 * the two-argument constructor looks each id up in source. Each lookup fails with the quoted field
 * name when its view is missing or has another type. unbind reverses this: it clears every field,
 * detaches the click listener and can succeed only once.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.SpreadListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;

public class CustomerOriginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CustomerOriginActivity target;

    /**
     * Back button view, kept so that unbind can remove its listener.
     */
    private View view2131230868;

    @UiThread
    public CustomerOriginActivity_ViewBinding(CustomerOriginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerOriginActivity_ViewBinding(final CustomerOriginActivity target, View source) {
        this.target = target;

        View view;
        target.mInternalLinear = Utils.findRequiredViewAsType(source, R.id.internal_linear, "field 'mInternalLinear'", LinearLayout.class);
        target.mOuterLinear = Utils.findRequiredViewAsType(source, R.id.outer_linear, "field 'mOuterLinear'", LinearLayout.class);
        // Uses findRequiredView and castView as two steps because the same view is both stored in
        // btnBack and given a click listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
        view2131230868 = view;
        // ButterKnife's debouncing listener drops a click that comes too soon after another before
        // it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", ManagerHeadView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        target.chartLayout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'chartLayout'", LinearLayout.class);
        target.legendListView = Utils.findRequiredViewAsType(source, R.id.legend_list, "field 'legendListView'", SpreadListView.class);
        target.mTvAllIncreaseValid = Utils.findRequiredViewAsType(source, R.id.tv_all_increase_valid, "field 'mTvAllIncreaseValid'", CommonTextView.class);
        target.mTvCustomerRepeat = Utils.findRequiredViewAsType(source, R.id.tv_customer_repeat, "field 'mTvCustomerRepeat'", CommonTextView.class);
        target.mLegendListInternal = Utils.findRequiredViewAsType(source, R.id.legend_list_internal, "field 'mLegendListInternal'", SpreadListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerOriginActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInternalLinear = null;
        target.mOuterLinear = null;
        target.btnBack = null;
        target.stateView = null;
        target.mHeaderView = null;
        target.titleLayout = null;
        target.moreLayout = null;
        target.chartLayout = null;
        target.legendListView = null;
        target.mTvAllIncreaseValid = null;
        target.mTvCustomerRepeat = null;
        target.mLegendListInternal = null;

        // Removing the listener means the button no longer holds the anonymous class that refers
        // to the activity.
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
    }
}
