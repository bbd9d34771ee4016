/*
 * Binds the activity's five annotated view fields by looking each id up in a source view and
 * assigning the cast result. The single-argument constructor uses the window's decor view as that
 * source, and unbind clears the same fields.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.ui.manager.RouteAgentFilterBlockView;
import com.torneza.newlink.libcore.view.filterbar.FilterBarLayout;
import com.torneza.newlink.manager.R;

public class IncreasedCustomerActivity_ViewBinding implements Unbinder {
    private IncreasedCustomerActivity target;

    @UiThread
    public IncreasedCustomerActivity_ViewBinding(IncreasedCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncreasedCustomerActivity_ViewBinding(IncreasedCustomerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
        target.mFilterBarLayout = Utils.findRequiredViewAsType(source, R.id.filterbar_layout, "field 'mFilterBarLayout'", FilterBarLayout.class);
        target.mViewAgentPanel = Utils.findRequiredViewAsType(source, R.id.view_agent_panel, "field 'mViewAgentPanel'", RouteAgentFilterBlockView.class);
        target.mLvFilter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'mLvFilter'", ListView.class);
        target.mFlPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'mFlPanel'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncreasedCustomerActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.mFilterBarLayout = null;
        target.mViewAgentPanel = null;
        target.mLvFilter = null;
        target.mFlPanel = null;
    }
}
