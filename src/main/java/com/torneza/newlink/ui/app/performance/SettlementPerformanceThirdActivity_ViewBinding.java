/*
 * Binds the back button and title view of SettlementPerformanceThirdActivity by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails if the view is missing or has the wrong type.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class SettlementPerformanceThirdActivity_ViewBinding implements Unbinder {
    private SettlementPerformanceThirdActivity target;

    @UiThread
    public SettlementPerformanceThirdActivity_ViewBinding(SettlementPerformanceThirdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementPerformanceThirdActivity_ViewBinding(SettlementPerformanceThirdActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonTextView.class);
    }

    /**
     * Clears the target first, so a second call throws IllegalStateException instead of nulling
     * the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettlementPerformanceThirdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mTvTitle = null;
    }
}
