/*
 * Connects IntegralRankActivity's annotated fields to views in its layout and routes two button
 * clicks to its methods, then undoes all of it on unbind. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument one looks up each view by id. A
 * lookup fails when the view is missing or has the wrong type. The right bar button and the back
 * button get debouncing click listeners that call onClick and onBack. Both views are kept so
 * unbind can detach those listeners after clearing every field.
 */
package com.torneza.newlink.operation.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;

public class IntegralRankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private IntegralRankActivity target;

    /**
     * Kept only so unbind can remove the right bar button's listener.
     */
    private View view2131231031;

    /**
     * Back button view, kept for the same reason; the activity has no field for it.
     */
    private View view2131230815;

    @UiThread
    public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
        // Views are searched from the decor view, so this must run after the activity's content
        // view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name in its message when the id is
        // absent or the view has another type, so a layout change shows up at bind time.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mFlvRank = Utils.findRequiredViewAsType(source, R.id.flv_rank, "field 'mFlvRank'", FullListView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonTextView.class);
        // This view is found once and serves both the field and the click handler, so the message
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'mBtnListDetail' and method 'onClick'");
        target.mBtnListDetail = Utils.castView(view, R.id.tv_bar_right, "field 'mBtnListDetail'", CommonTextView.class);
        view2131231031 = view;
        // The debouncing listener guards against rapid repeated taps running onClick more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", CommonTextView.class);
        target.mTvAgentDetail = Utils.findRequiredViewAsType(source, R.id.tv_agent_detail, "field 'mTvAgentDetail'", CommonTextView.class);
        target.mLlAgentHeader = Utils.findRequiredViewAsType(source, R.id.ll_agent_header, "field 'mLlAgentHeader'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", CommonTextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", CommonTextView.class);
        target.mLlRankAlert = Utils.findRequiredViewAsType(source, R.id.ll_rank_alert, "field 'mLlRankAlert'", LinearLayout.class);
        target.mTvRankEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_rank_evaluate, "field 'mTvRankEvaluate'", CommonTextView.class);
        target.mTvOtherRank = Utils.findRequiredViewAsType(source, R.id.tv_other_rank, "field 'mTvOtherRank'", CommonTextView.class);
        target.mTvOtherRankName = Utils.findRequiredViewAsType(source, R.id.tv_other_rank_name, "field 'mTvOtherRankName'", CommonTextView.class);
        target.mTvSelfRank = Utils.findRequiredViewAsType(source, R.id.tv_self_rank, "field 'mTvSelfRank'", CommonTextView.class);
        target.mTvSelfRankName = Utils.findRequiredViewAsType(source, R.id.tv_self_rank_name, "field 'mTvSelfRankName'", CommonTextView.class);
        target.mFlRankExplain = Utils.findRequiredViewAsType(source, R.id.fl_rank_explain, "field 'mFlRankExplain'", FrameLayout.class);
        target.mLlRankEvaluateVs = Utils.findRequiredViewAsType(source, R.id.ll_rank_evaluate_vs, "field 'mLlRankEvaluateVs'", LinearLayout.class);
        // Looked up as a plain View because the field's type is View.
        target.mDividerVsList = Utils.findRequiredView(source, R.id.divider_vs_list, "field 'mDividerVsList'");
        target.mFlvRankEvaluate = Utils.findRequiredViewAsType(source, R.id.flv_rank_evaluate, "field 'mFlvRankEvaluate'", FullListView.class);
        target.mFlvRankEvaluateOther = Utils.findRequiredViewAsType(source, R.id.flv_rank_evaluate_other, "field 'mFlvRankEvaluateOther'", FullListView.class);
        // The back button is bound only for its click, not to a field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    /**
     * Throws on a second call. Otherwise it clears the target first, then every view field, then
     * detaches both listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        IntegralRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mFlvRank = null;
        target.mTvTitle = null;
        target.mBtnListDetail = null;
        target.mIvAvatar = null;
        target.mTvAgentName = null;
        target.mTvAgentDetail = null;
        target.mLlAgentHeader = null;
        target.mTvTime = null;
        target.mTvHint = null;
        target.mLlRankAlert = null;
        target.mTvRankEvaluate = null;
        target.mTvOtherRank = null;
        target.mTvOtherRankName = null;
        target.mTvSelfRank = null;
        target.mTvSelfRankName = null;
        target.mFlRankExplain = null;
        target.mLlRankEvaluateVs = null;
        target.mDividerVsList = null;
        target.mFlvRankEvaluate = null;
        target.mFlvRankEvaluateOther = null;

        // Removing the listeners drops the anonymous listeners' references to the target.
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
    }
}
