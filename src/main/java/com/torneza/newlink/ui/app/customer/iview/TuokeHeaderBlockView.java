/*
 * Header with four tabs showing counts and a tip line, filled from a single server request. update
 * cancels any previous call and enqueues a new one. A response that passes checkValid goes to
 * refresh, which fills the counts and shows the view; any other response goes to onFailed, which
 * hides it. The selected tab lives in mSelectedTab. The indicator is one tab wide, computed from
 * the view width, and it slides to the chosen tab while the listener is told of the change. A
 * pending call is cancelled when the view is detached.
 */
package com.torneza.newlink.ui.app.customer.iview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.callback.IRefreshData;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.model.bean.TuokeHeadInfo;
import com.torneza.newlink.view.MixtureTextView;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TuokeHeaderBlockView extends LinearLayout implements IRefreshData<Result<TuokeHeadInfo>> {

    /**
     * Placeholder shown for any missing or empty value.
     */
    private static final String NULL_STR = " -- ";
    private HttpCall<Result<TuokeHeadInfo>> mCall;
    private OnTabSelectionChanged mOnTabSelectionChanged;
    private int mSelectedTab;
    /**
     * Set in onSizeChanged; it stays 0 before the first layout, so a tab change before then leaves
     * the indicator at 0.
     */
    private int mIndicatorWidth;
    /**
     * Order must match the indices given to TabClickListener (0 to 3), because selection styling
     * and indicator offset both index into it.
     */
    private final List<ViewGroup> mTabView = new ArrayList<>();
    /**
     * Null until a valid response has been refreshed.
     */
    @Nullable
    private TuokeHeadInfo.RuleInfo mRuleInfo;

    @BindView(R.id.tab_undeal)
    LinearLayout mTabUndeal;
    @BindView(R.id.tv_undeal_count)
    CommonTextView mTvUndealCount;
    @BindView(R.id.tab_hasadd)
    LinearLayout mTabHasadd;
    @BindView(com.torneza.newlink.R.id.tv_hasadd_count)
    CommonTextView mTvHasaddCount;
    @BindView(com.torneza.newlink.R.id.tv_invalid_count)
    CommonTextView mTvInvalidCount;
    @BindView(com.torneza.newlink.R.id.tv_recycled_count)
    CommonTextView mTvRecycledCount;
    @BindView(com.torneza.newlink.R.id.tab_recycled)
    LinearLayout mTabRecycled;
    @BindView(R.id.indicator)
    View mIndicator;
    @BindView(R.id.tv_tuoke_tip)
    MixtureTextView mTvTuokeTip;
    @BindView(com.torneza.newlink.R.id.tv_allocation_count)
    CommonTextView mTvAllocationCount;
    @BindView(R.id.tv_subscribe_count)
    CommonTextView mTvSubscribeCount;
    @BindView(com.torneza.newlink.R.id.tab_invalid)
    LinearLayout mTabInvalid;

    public TuokeHeaderBlockView(Context context) {
        super(context);
        init();
    }

    public TuokeHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must be inflated before binding so the bound ids exist.
     */
    private void init() {
        View.inflate(getContext(), com.torneza.newlink.R.layout.view_tuoke_head, this);
        ButterKnife.bind(this);

        mTabUndeal.setOnClickListener(new TabClickListener(0));
        mTabHasadd.setOnClickListener(new TabClickListener(1));
        mTabInvalid.setOnClickListener(new TabClickListener(2));
        mTabRecycled.setOnClickListener(new TabClickListener(3));

        mTabView.add(mTabUndeal);
        mTabView.add(mTabHasadd);
        mTabView.add(mTabInvalid);
        mTabView.add(mTabRecycled);
        // Styles the default tab 0 directly, with no animation and no listener callback.
        setSelected(mSelectedTab, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 1080 px over 4 tabs gives a 270 px indicator.
        mIndicatorWidth = getWidth() / mTabView.size();
        mIndicator.getLayoutParams().width = mIndicatorWidth;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops a late response from updating a view that is no longer attached.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDetachedFromWindow();
    }

    public TuokeHeadInfo.RuleInfo getRuleInfo() {
        return mRuleInfo;
    }

    /**
     * Only one request is outstanding at a time; cancelling the previous one keeps a stale
     * response from overwriting a newer one.
     */
    public void update() {
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = ServiceGenerator.createService(CustomerApi.TuokeApi.class).getTuokeHeadResponse();
        mCall.enqueue(new SimpleCallBackAdapter<Result<TuokeHeadInfo>>() {
            @Override
            public void onResponse(Result<TuokeHeadInfo> entity, Response<?> response, Throwable throwable) {
                if (checkValid(entity))
                    refresh(entity);
                else {
                    onFailed();
                }
            }
        });
    }

    public void setOnTabSelectionListener(OnTabSelectionChanged listener) {
        mOnTabSelectionChanged = listener;
    }

    /**
     * Every child of a tab group must be a TextView, since each is cast and given fake bold and
     * selected state.
     */
    private void setSelected(int position, boolean isSelected) {
        ViewGroup group = mTabView.get(position);
        group.setSelected(isSelected);
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView textView = (TextView) group.getChildAt(i);
            textView.getPaint().setFakeBoldText(isSelected);
            textView.setSelected(isSelected);
        }
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions and reselecting the current tab are ignored, so the listener
        // fires only on a real change.
        if (position >= 0 && position < mTabView.size() && position != mSelectedTab) {
            // Example: position 2 with a 270 px indicator slides it to translationX 540 over 200
            // ms.
            ObjectAnimator.ofFloat(mIndicator, "TranslationX", mIndicatorWidth * position).setDuration(200).start();
            setSelected(mSelectedTab, false);
            mSelectedTab = position;
            setSelected(mSelectedTab, true);
            if (mOnTabSelectionChanged != null) {
                mOnTabSelectionChanged.onTabSelectionChanged(mSelectedTab);
            }
        }
    }

    public int getCurrTab() {
        return mSelectedTab;
    }

    @Override
    public boolean checkValid(@Nullable Result<TuokeHeadInfo> response) {
        // Valid means non-null, errno 0, and non-null data.
        return !(response == null || response.errno != 0 || response.data == null);
    }

    @Override
    public void refresh(@NonNull Result<TuokeHeadInfo> response) {

        // Stored even when null, which replaces any earlier rule info.
        mRuleInfo = response.data.rule_info;

        TuokeHeadInfo.CountInfoBean countInfoBean = response.data.count_info;
        // Each count falls back to the placeholder when the count block is missing or the value is
        // empty.
        mTvUndealCount.setText(countInfoBean == null ? NULL_STR : getValidString(countInfoBean.pending));
        mTvHasaddCount.setText(countInfoBean == null ? NULL_STR : getValidString(countInfoBean.add_private));
        mTvInvalidCount.setText(countInfoBean == null ? NULL_STR : getValidString(countInfoBean.invalid));
        mTvRecycledCount.setText(countInfoBean == null ? NULL_STR : getValidString(countInfoBean.recycled));

        TuokeHeadInfo.StatInfoBean statInfo = response.data.stat_info;
        if (statInfo != null) {
            mTvAllocationCount.setText(getValidString(statInfo.allocation_customer_count));
            mTvSubscribeCount.setText(getValidString(statInfo.subscribe_count));
            // Tip choice: an allocation count of "0" shows the no-push text; otherwise an empty or
            // "0" offline count shows the no-offline text; otherwise the text is formatted with
            // the offline, per-day and saving-time values.
            if ("0".equals(statInfo.allocation_customer_count)) {
                mTvTuokeTip.setText(getContext().getString(com.torneza.newlink.R.string.str_tuoke_tip_no_tuoke_push));
            } else if (StringUtil.isEmpty(statInfo.offline_customer_count)
                    || "0".equals(statInfo.offline_customer_count)) {
                mTvTuokeTip.setText(getContext().getString(com.torneza.newlink.R.string.str_tuoke_tip_no_tuoke_offline));
            } else {
                mTvTuokeTip.setText(getContext().getString(com.torneza.newlink.R.string.str_tuoke_tip, getValidString(statInfo.offline_customer_count),
                        getValidString(statInfo.pre_day_customer_count), getValidString(statInfo.saving_time)));
            }
            mTvTuokeTip.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the tip's space in the layout, unlike GONE.
            mTvTuokeTip.setVisibility(INVISIBLE);
        }
        // Shows the header again after an earlier failure hid it.
        setVisibility(VISIBLE);
    }

    @Override
    public void onFailed() {
        // GONE removes the whole header from the layout until the next successful refresh.
        setVisibility(GONE);
    }


    public interface OnTabSelectionChanged {
        void onTabSelectionChanged(int currentPosition);
    }

    private class TabClickListener implements OnClickListener {
        private final int mTabIndex;

        private TabClickListener(int tabIndex) {
            mTabIndex = tabIndex;
        }

        @Override
        public void onClick(View view) {
            // When the analytics bridge returns 1, the click is consumed and the tab is not
            // changed.
            if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                return;
            }
            setCurrentTab(mTabIndex);
        }
    }

    /**
     * Null or empty strings become the placeholder.
     */
    private String getValidString(String str) {
        return StringUtil.isEmpty(str) ? NULL_STR : str;
    }
}
