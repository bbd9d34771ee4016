/*
 * Fills the four view fields of a SugAgentAdapter.ViewHolder from a row view and clears them in
 * unbind. Lookups run once in the constructor, and unbind may be called only once.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.cydetec.common.ui.view.CommonTextView;

public class SugAgentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null after unbind, which marks the bindings as cleared.
     */
    private SugAgentAdapter.ViewHolder target;

    @UiThread
    public SugAgentAdapter$ViewHolder_ViewBinding(SugAgentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails immediately if the row layout has no view with this id, or if that view is not of
        // the given class.
        target.mIvAgentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_agent_avatar, "field 'mIvAgentAvatar'", RoundedImageView.class);
        target.mTvAgentBaseinfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_baseinfo, "field 'mTvAgentBaseinfo'", CommonTextView.class);
        target.mTvAreaOrg = Utils.findRequiredViewAsType(source, R.id.tv_area_org, "field 'mTvAreaOrg'", CommonTextView.class);
        target.mTvDealRate = Utils.findRequiredViewAsType(source, R.id.tv_deal_rate, "field 'mTvDealRate'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SugAgentAdapter.ViewHolder target = this.target;
        // Guards against a second unbind by throwing instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAgentAvatar = null;
        target.mTvAgentBaseinfo = null;
        target.mTvAreaOrg = null;
        target.mTvDealRate = null;
    }
}
