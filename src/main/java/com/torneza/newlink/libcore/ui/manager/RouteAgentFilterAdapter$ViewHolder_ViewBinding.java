/*
 * Binds and releases the four text views of a RouteAgentFilterAdapter row holder for ButterKnife.
 */
package com.torneza.newlink.libcore.ui.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class RouteAgentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RouteAgentFilterAdapter.ViewHolder target;

    @UiThread
    public RouteAgentFilterAdapter$ViewHolder_ViewBinding(RouteAgentFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", CommonTextView.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", CommonTextView.class);
        target.mTvAgentStatus = Utils.findRequiredViewAsType(source, R.id.tv_agent_status, "field 'mTvAgentStatus'", RoundTextView.class);
        target.mTvMiddleText = Utils.findRequiredViewAsType(source, R.id.tv_middle_text, "field 'mTvMiddleText'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one cleared target; nulling the fields drops
        // the holder's references to the views.
        RouteAgentFilterAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvRightText = null;
        target.mTvFilter = null;
        target.mTvAgentStatus = null;
        target.mTvMiddleText = null;
    }
}
