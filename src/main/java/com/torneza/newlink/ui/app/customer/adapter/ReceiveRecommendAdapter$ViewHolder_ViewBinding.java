/*
 * Fills the seven view fields of a ReceiveRecommendAdapter.ViewHolder from a row view, and later
 * clears them. The constructor looks up each id under the source view and casts the result to the
 * field's declared type. unbind nulls the same fields and may run only once for each binding.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;

public class ReceiveRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
     */
    private ReceiveRecommendAdapter.ViewHolder target;

    @UiThread
    public ReceiveRecommendAdapter$ViewHolder_ViewBinding(ReceiveRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks the id or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mBtnAddPrivate = Utils.findRequiredViewAsType(source, R.id.btn_add_private, "field 'mBtnAddPrivate'", RoundTextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", CommonTextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", RoundTextView.class);
        target.mTvReferrer = Utils.findRequiredViewAsType(source, R.id.tv_referrer, "field 'mTvReferrer'", CommonTextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", CommonTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", CommonTextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveRecommendAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so double unbinding is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAddPrivate = null;
        target.mTvName = null;
        target.mTvSource = null;
        target.mTvReferrer = null;
        target.mTvReason = null;
        target.mTvTime = null;
        target.mTvStatus = null;
    }
}
