/*
 * Puts the JS bridge web view under a title bar. initView finds the bar's views, applies any
 * colors set earlier and wires the back and close buttons. setTitleBarColor and setTextColor store
 * the color and apply it at once only when the views exist, so they work before or after initView.
 * Right buttons added by the page are tracked and replaced each time the page sets new ones, while
 * buttons added with keep true stay. The title comes from the bridge, or, after a successful load
 * that left it empty, from the page itself.
 */
package com.cydetec.common.android.lib_webview;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A JS bridge web view under a title bar: back (to the previous page, or out of the screen),
 * close (out of the screen), the title and the right buttons. The page sets its title and its
 * own right buttons through the bridge; buttons that the app adds with keep stay when the page
 * sets its own.
 */
public abstract class WithTitleBarWebViewFragment extends BaseJsBridgeWebViewFragment {

    protected LinearLayout mTitleBar;
    protected TextView mTvTitle;
    protected View mBtnBack;
    protected View mBtnClose;
    protected LinearLayout mRightContainer;

    /**
     * Zero counts as unset here and in mTextColor, so initView leaves the layout's own colors in
     * place.
     */
    private int mTitleBarColor;
    private int mTextColor;
    /**
     * Needed for image-URL buttons; without it, such a button is shown as text.
     */
    private ImageLoader mImageLoader;
    /**
     * Buttons added with keep false; these are the ones removed when the page sets its buttons
     * again.
     */
    private final List<View> mPageButtons = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.lib_bwv_with_titlebar_webview;
    }

    public void setTitleBarColor(int color) {
        mTitleBarColor = color;
        // Before initView, the color is only stored; initView applies it later.
        if (mTitleBar != null) {
            mTitleBar.setBackgroundColor(color);
        }
    }

    public void setTextColor(int color) {
        mTextColor = color;
        if (mTvTitle != null) {
            applyTextColor();
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTitleBar = (LinearLayout) view.findViewById(R.id.title_bar);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mBtnBack = view.findViewById(R.id.btn_back);
        mBtnClose = view.findViewById(R.id.btn_close);
        mRightContainer = (LinearLayout) view.findViewById(R.id.right_container);
        // Applies colors that were set before the views existed.
        if (mTitleBarColor != 0) {
            mTitleBar.setBackgroundColor(mTitleBarColor);
        }
        if (mTextColor != 0) {
            applyTextColor();
        }
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so a late click does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void applyTextColor() {
        mTvTitle.setTextColor(mTextColor);
        // The back and close buttons are colored only when they are TextViews; image buttons keep
        // their own look.
        if (mBtnBack instanceof TextView) {
            ((TextView) mBtnBack).setTextColor(mTextColor);
        }
        if (mBtnClose instanceof TextView) {
            ((TextView) mBtnClose).setTextColor(mTextColor);
        }
    }

    @Override
    protected void onPageFinished(WebView view, String url, boolean isSuccess) {
        super.onPageFinished(view, url, isSuccess);
        // a page without a given title shows its own
        if (isSuccess && TextUtils.isEmpty(mTvTitle.getText()) && !TextUtils.isEmpty(view.getTitle())) {
            mTvTitle.setText(view.getTitle());
        }
    }

    @Override
    protected void setPageTitleInNative(String title) {
        // Runs on the main thread through the bridge and overwrites any title already shown.
        mTvTitle.setText(title);
    }

    @Override
    protected void setRightButtonInNative(List<RightButtonBean> buttons) {
        // Only the page's earlier buttons are removed. For example, with a kept "share" button,
        // setting [A, B] and then [C] leaves share followed by C.
        for (View button : mPageButtons) {
            mRightContainer.removeView(button);
        }
        mPageButtons.clear();
        for (RightButtonBean bean : buttons) {
            addRightButton(bean, false);
        }
    }

    /**
     * Adds a button at the right of the title bar.
     *
     * @param keep true for the app's own button, which stays when the page sets its buttons
     */
    public void addRightButton(@NonNull final RightButtonBean bean, boolean keep) {
        View button;
        // An image button is used when there is a drawable, or an image URL plus a loader; when
        // both are present, the drawable wins.
        if (bean.drawable != null || (!TextUtils.isEmpty(bean.imageUrl) && mImageLoader != null)) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (bean.drawable != null) {
                imageView.setImageDrawable(bean.drawable);
            } else {
                mImageLoader.displayImage(getActivity(), imageView, bean.imageUrl);
            }
            // Image buttons are square, with their size taken from the bwv_rightbutton_size
            // dimension.
            int size = getResources().getDimensionPixelSize(R.dimen.bwv_rightbutton_size);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // The name becomes the content description, so an image button can still be read out
            // by accessibility services.
            imageView.setContentDescription(bean.name);
            button = imageView;
        } else {
            // Inflating against the container gives the right layout params; attachToRoot is false
            // because addView attaches the button below.
            TextView textView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.lib_bwv_titlebar_rightbutton, mRightContainer, false);
            textView.setText(bean.name);
            // Without a set text color, the layout's own color stays.
            if (mTextColor != 0) {
                textView.setTextColor(mTextColor);
            }
            button = textView;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A native action takes precedence over the page's click URL.
                if (bean.action != null) {
                    bean.action.run();
                } else {
                    onClickRightButton(bean);
                }
            }
        });
        mRightContainer.addView(button);
        if (!keep) {
            mPageButtons.add(button);
        }
    }

    /**
     * A click on a button without an action: the page's click URL goes to the bridge.
     */
    protected void onClickRightButton(@NonNull RightButtonBean bean) {
        // A button with no action and an empty click URL does nothing when clicked.
        if (mJsBridgeCallBack != null && !TextUtils.isEmpty(bean.clickUrl)) {
            mJsBridgeCallBack.actionWithUrlInNative(bean.clickUrl);
        }
    }
}
