/*
 * A RelativeLayout that overlays a loading container and a status panel (image, hint, retry text)
 * on its own content children. setState records the state and shows the loading container, the
 * status panel for no network, no data or server error, or neither. The resources for each error
 * state start as defaults and can be replaced with the init*Res methods. Content children are
 * never touched by setState; showContentView toggles them separately, telling them apart from
 * inner views by a tag.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用状态布局
 * <ul>
 * <li>1.无网时,显示无网状态布局</li>
 * <li>2.无数据时,显示无数据状态布局</li>
 * <li>3.请求异常时,显示请求异常状态布局</li>
 * <li>4.请求中时,显示加载布局。内部View通过R.id.statelayout_inner_view标记,未标记(getTag(R.id.statelayout_inner_view)==null)的子View视为内容View</li>
 * </ul>
 */

public class StateLayout extends RelativeLayout {
    /**
     * NORMAL and LOADING carry no image or text. The other three each map to a set of image, hint
     * and retry resources.
     */
    public static final int NORMAL = 0;
    public static final int NO_NET = 1;
    public static final int SERVER_ERROR = 2;
    public static final int NO_DATA = 3;
    public static final int LOADING = 4;
    /**
     * Sentinel passed to showStateView to hide the image and both texts.
     */
    private static final int NULL = -1;

    @IntDef({NORMAL, NO_NET, SERVER_ERROR, NO_DATA, LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    @DrawableRes
    private int mImgNoNetId;
    @DrawableRes
    private int mImgNoDataId;
    @DrawableRes
    private int mImgSEId;

    @StringRes
    private int mHintNoNetId;
    @StringRes
    private int mHintNoDataId;
    @StringRes
    private int mHintSEId;
    @StringRes
    private int mHintRetryNoNetId;
    @StringRes
    private int mHintRetryNoDataId;
    @StringRes
    private int mHintRetrySEId;

    private View mLlStateView;
    private ImageView mIvHint;
    private TextView mTvHint;
    private TextView mTvHintRetry;
    private FrameLayout mLoadingContainer;

    @State
    private int mState;


    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * init runs here only when the view is inflated from XML. An instance made in code must call
     * init() itself before setState, setLoadingView or setOnRetryListener, since those use views
     * looked up in init.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void initRes() {
        // 服务异常与无数据共用同一张图片
        mImgSEId = mImgNoDataId = R.drawable.img_no_data;
        mImgNoNetId = R.drawable.img_no_net;

        mHintNoNetId = R.string.statelayout_no_net;
        // By default the no-data hint uses the same string resource as the server-error hint.
        mHintSEId = mHintNoDataId = R.string.statelayout_server_error;

        // All three error states share one retry text by default.
        mHintRetrySEId = mHintRetryNoNetId = mHintRetryNoDataId = R.string.statelayout_click_refresh;
    }

    public void init() {
        View.inflate(getContext(), R.layout.lib_statelayout, this);

        mLoadingContainer = (FrameLayout) findViewById(R.id.loading_container);
        // The tag marks inner views so showContentView never hides them.
        mLoadingContainer.setTag(R.id.statelayout_inner_view, true);

        mLlStateView = findViewById(R.id.ll_statelayout);
        mLlStateView.setTag(R.id.statelayout_inner_view, true);
        mIvHint = (ImageView) mLlStateView.findViewById(R.id.iv_statelayout_img);
        mTvHint = (TextView) mLlStateView.findViewById(R.id.tv_statelayout_hint);
        mTvHintRetry = (TextView) mLlStateView.findViewById(R.id.tv_statelayout_retry);

        // initRes runs after the lookups, so any init*Res values set before init are overwritten
        // by the defaults.
        initRes();
        setState(NORMAL);
    }

    public void setLoadingView(View loadingView) {
        // If the same view is already shown, nothing happens, which avoids removing it and adding
        // it back.
        if (loadingView == mLoadingContainer.getChildAt(0)) {
            return;
        }

        mLoadingContainer.removeAllViews();
        mLoadingContainer.addView(loadingView);
    }

    public void showContentView(boolean showContent) {
        if (getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Any child without the tag counts as content. setState never changes these, so
            // callers pair the two methods.
            if (view.getTag(R.id.statelayout_inner_view) == null) {
                view.setVisibility(showContent ? VISIBLE : GONE);
            }
        }

    }


    /**
     * The new values take effect on the next setState; a panel already on screen is not refreshed.
     */
    public void initNoNetRes(@DrawableRes int nonetResId, @StringRes int noNetResId, @StringRes int retryResId) {
        mImgNoNetId = nonetResId;
        mHintNoNetId = noNetResId;
        mHintRetryNoNetId = retryResId;
    }

    public void initNoDataRes(@DrawableRes int nodataResId, @StringRes int noDataResId, @StringRes int retryResId) {
        mImgNoDataId = nodataResId;
        mHintNoDataId = noDataResId;
        mHintRetryNoDataId = retryResId;
    }

    public void initSERes(@DrawableRes int seResId, @StringRes int seResId2, @StringRes int retryResId) {
        mImgSEId = seResId;
        mHintSEId = seResId2;
        mHintRetrySEId = retryResId;
    }

    public int getState() {
        return mState;
    }

    public void setState(@State int state) {
        // Assigned first because showStateView branches on mState, not on its arguments.
        mState = state;
        switch (state) {
            case NO_NET:
                showStateView(mImgNoNetId, mHintNoNetId, mHintRetryNoNetId);
                break;
            case NO_DATA:
                showStateView(mImgNoDataId, mHintNoDataId, mHintRetryNoDataId);
                break;
            case SERVER_ERROR:
                showStateView(mImgSEId, mHintSEId, mHintRetrySEId);
                break;
            // NORMAL and LOADING arrive here. For example, setState(LOADING) passes -1 three
            // times, and showStateView shows the loading container and hides the panel.
            default:
                showStateView(NULL, NULL, NULL);
                break;
        }
    }

    private void showStateView(@DrawableRes int imgId, @StringRes int strId, @StringRes int strIdRetry) {
        if (mState == NORMAL) {
            mLlStateView.setVisibility(GONE);
            mLoadingContainer.setVisibility(GONE);
        } else if (mState == LOADING) {
            mLlStateView.setVisibility(GONE);
            mLoadingContainer.setVisibility(VISIBLE);
        } else {
            mLoadingContainer.setVisibility(GONE);
            mLlStateView.setVisibility(VISIBLE);
            // Each part is shown only when a real id was passed, so a state can go without an
            // image or texts.
            if (imgId != NULL) {
                mIvHint.setImageResource(imgId);
                mIvHint.setVisibility(VISIBLE);
            } else {
                mIvHint.setVisibility(GONE);
            }

            if (strId == NULL) {
                mTvHint.setVisibility(GONE);
            } else {
                mTvHint.setText(strId);
                mTvHint.setVisibility(VISIBLE);
            }


            if (strIdRetry == NULL) {
                mTvHintRetry.setVisibility(GONE);
            } else {
                mTvHintRetry.setText(strIdRetry);
                mTvHintRetry.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The listener is set on the whole status panel, so a tap anywhere on it triggers a retry, not
     * only a tap on the retry text.
     */
    public void setOnRetryListener(OnClickListener onRetryListener) {
        mLlStateView.setOnClickListener(onRetryListener);
    }


}
