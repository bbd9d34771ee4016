/*
 * A header bar that inflates its own layout and shows a time plus optional left and right texts.
 * It hides whichever text is empty and shows the divider only when both texts are shown.
 */
package com.torneza.newlink.manager.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;

public class ManagerHeadView extends RelativeLayout {

    @BindView(com.torneza.plugin.newlink.R.id.tv_time)
    CommonTextView mTvTime;
    @BindView(com.torneza.plugin.newlink.R.id.tv_right)
    CommonTextView mTvRight;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(com.torneza.plugin.newlink.R.id.tv_left)
    CommonTextView mTvLeft;

    public ManagerHeadView(Context context) {
        this(context, null);
    }

    public ManagerHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManagerHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, or the required-view lookups
        // would fail.
        initView();
        ButterKnife.bind(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.lib_manager_head, this);
    }

    /**
     * The time is always set. For example, an empty rank52Money with mRankStr "3" shows only the
     * left text; both non-empty shows left, divider and right; both empty leaves only the time.
     */
    public void setText(String time, String rank52Money, String mRankStr) {
        mTvTime.setText(time);
        if (TextUtils.isEmpty(rank52Money)) {
            mTvRight.setVisibility(GONE);
            mDivider.setVisibility(GONE);
            if (TextUtils.isEmpty(mRankStr)) {
                mTvLeft.setVisibility(GONE);
            } else {
                mTvLeft.setVisibility(VISIBLE);
                mTvLeft.setText(mRankStr);
            }
        } else {
            mTvRight.setVisibility(VISIBLE);
            mTvRight.setText(rank52Money);
            if (TextUtils.isEmpty(mRankStr)) {
                mTvLeft.setVisibility(GONE);
                mDivider.setVisibility(GONE);
            } else {
                mTvLeft.setVisibility(VISIBLE);
                mDivider.setVisibility(VISIBLE);
                mTvLeft.setText(mRankStr);
            }
        }
    }

    /**
     * Changes only the text, not visibility, so a right text hidden by setText stays hidden.
     */
    public void updateRightStr(String money) {
        mTvRight.setText(money);
    }
}
