/*
 * Connects the fields of AgentAuthorityView to views found by id and releases them again. The
 * constructor looks up each required view inside a source view and casts it to the field's type.
 * unbind sets every field back to null once and refuses a second call. The one-argument
 * constructor uses the view itself as the source, so every id must exist inside the layout that
 * init inflates.
 */
package com.torneza.newlink.ui.app.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class AgentAuthorityView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; null marks bindings that are already cleared.
     */
    private AgentAuthorityView target;

    @UiThread
    public AgentAuthorityView_ViewBinding(AgentAuthorityView target) {
        // Passing target as the source means ids are searched only within the view's own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public AgentAuthorityView_ViewBinding(AgentAuthorityView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, when the id is missing from source
        // or its view is not of the expected class. Binding therefore fails at construction rather
        // than later inside update.
        target.mAgentAuthorityInfoLayout = Utils.findRequiredViewAsType(source, R.id.agent_authority_info_layout, "field 'mAgentAuthorityInfoLayout'", LinearLayout.class);
        target.mStatusAttachedLayout = Utils.findRequiredViewAsType(source, R.id.status_attached_layout, "field 'mStatusAttachedLayout'", RelativeLayout.class);
        target.mStatusEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.agent_authority_endtime_layout, "field 'mStatusEndTimeLayout'", RelativeLayout.class);
        target.mAgentAuthorityDetailLayout = Utils.findRequiredViewAsType(source, R.id.agent_authority_detail_layout, "field 'mAgentAuthorityDetailLayout'", RelativeLayout.class);
        target.mAgentAuthorityReasonLayout = Utils.findRequiredViewAsType(source, R.id.authority_reason_layout, "field 'mAgentAuthorityReasonLayout'", RelativeLayout.class);
        target.mAgentAuthorityDetailAttachedLayout = Utils.findRequiredViewAsType(source, R.id.agent_authority_detail_attached_layout, "field 'mAgentAuthorityDetailAttachedLayout'", LinearLayout.class);
        target.mAgentAuthorityStatusTitle = Utils.findRequiredViewAsType(source, R.id.agent_authority_status_title, "field 'mAgentAuthorityStatusTitle'", CommonTextView.class);
        target.mAgentAuthorityStatus = Utils.findRequiredViewAsType(source, R.id.agent_authority_status, "field 'mAgentAuthorityStatus'", CommonTextView.class);
        target.mTvStatusAttached = Utils.findRequiredViewAsType(source, R.id.tv_status_attached, "field 'mTvStatusAttached'", CommonTextView.class);
        target.mAgentAuthorityStarttime = Utils.findRequiredViewAsType(source, R.id.agent_authority_starttime, "field 'mAgentAuthorityStarttime'", CommonTextView.class);
        target.mAgentAuthorityEndtime = Utils.findRequiredViewAsType(source, R.id.agent_authority_endtime, "field 'mAgentAuthorityEndtime'", CommonTextView.class);
        target.mTvAgentAuthorityReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_authority_reason_title, "field 'mTvAgentAuthorityReasonTitle'", CommonTextView.class);
        target.mTvAgentAuthorityReason = Utils.findRequiredViewAsType(source, R.id.tv_agent_authority_reason, "field 'mTvAgentAuthorityReason'", CommonTextView.class);
        target.mTvAgentAuthorityDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_authority_detail_title, "field 'mTvAgentAuthorityDetailTitle'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentAuthorityView target = this.target;
        // A second unbind throws instead of silently doing nothing, and target is cleared before
        // the fields so the binding keeps no reference to the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any later call to update or historyListStyle on the view would
        // hit null fields.
        target.mAgentAuthorityInfoLayout = null;
        target.mStatusAttachedLayout = null;
        target.mStatusEndTimeLayout = null;
        target.mAgentAuthorityDetailLayout = null;
        target.mAgentAuthorityReasonLayout = null;
        target.mAgentAuthorityDetailAttachedLayout = null;
        target.mAgentAuthorityStatusTitle = null;
        target.mAgentAuthorityStatus = null;
        target.mTvStatusAttached = null;
        target.mAgentAuthorityStarttime = null;
        target.mAgentAuthorityEndtime = null;
        target.mTvAgentAuthorityReasonTitle = null;
        target.mTvAgentAuthorityReason = null;
        target.mTvAgentAuthorityDetailTitle = null;
    }
}
