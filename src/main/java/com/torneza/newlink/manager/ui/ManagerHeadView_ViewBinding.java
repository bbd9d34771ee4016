/*
 * Binds ManagerHeadView's four fields from a source view and nulls them on unbind, failing if
 * unbind runs twice.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class ManagerHeadView_ViewBinding implements Unbinder {
    private ManagerHeadView target;

    @UiThread
    public ManagerHeadView_ViewBinding(ManagerHeadView target) {
        // The view itself is the source because its layout is inflated directly into it.
        this(target, target);
    }

    @UiThread
    public ManagerHeadView_ViewBinding(ManagerHeadView target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", CommonTextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", CommonTextView.class);
        // The divider is needed only as a plain View, so it is looked up without a type cast.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mTvTime = null;
        target.mTvRight = null;
        target.mDivider = null;
        target.mTvLeft = null;
    }
}
