/*
 * A header bar that inflates its own layout to show a time text and up to two labels split by a
 * divider. Every constructor chains to the three-argument one, which inflates and then binds.
 * Callers set all the text through setText, and can later change only the right label with
 * updateRightStr.
 */
package com.torneza.newlink.ui.app.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class ManagerHeadView extends RelativeLayout {

    @Bind(R.id.tv_time)
    MyTextView mTvTime;
    @Bind(R.id.tv_right)
    MyTextView mTvRight;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.tv_left)
    MyTextView mTvLeft;

    public ManagerHeadView(Context context) {
        this(context, null);
    }


    public ManagerHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ManagerHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Binding must come after the inflate, because the bound ids exist only once the layout
        // has been added as a child of this view.
        ButterKnife.bind(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.lib_manager_head, this);
    }

    /**
     * The left text shows only when the right text is non-empty. Each call shows again the views
     * that an earlier call hid, when their text is now present.
     */
    public void setText(String time, String tvRight, String tvLeft) {
        mTvTime.setText(time);
        if (TextUtils.isEmpty(tvRight)) {
            mTvRight.setVisibility(View.GONE);
            mTvLeft.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(tvRight);
            if (TextUtils.isEmpty(tvLeft)) {
                mTvLeft.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mTvLeft.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mTvLeft.setText(tvLeft);
            }
        }
    }

    public void updateRightStr(String tvRight) {
        // Only the text changes here. If an earlier setText hid this view, it stays hidden.
        mTvRight.setText(tvRight);
    }

}
