/*
 * Title bar with a left action, a centred title, a right action and a secondary right action, set
 * up from XML attributes in the constructor and adjustable later through setters. The constructor
 * inflates the layout into itself, reads the styled attributes and binds the child views. It then
 * shows or hides each slot according to which attributes were set. With show_back in an Activity
 * context, clicking the left view calls onBackPressed. Top padding is raised so the content sits
 * below the status bar.
 */
package com.torneza.newlink.calculator.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.com.homelink.newlink.libbase.util.ImmersiveUtil;
import com.torneza.newlink.calculator.R;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class LinkTitleBar extends FrameLayout {

  @BindView(R.id.left) TextView mLeftView;
  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.right) TextView mRightView;
  @BindView(R.id.right_root) ViewGroup mRightRootView;
  @BindView(R.id.sub_right) TextView mSubRightView;
  @BindView(R.id.sub_right_root) ViewGroup mSubRightRootView;

  public LinkTitleBar(final Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.title_bar, this);

    // Resource attributes default to 0, which every check below treats as unset.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkTitleBar);
    boolean showBack = a.getBoolean(R.styleable.LinkTitleBar_show_back, false);
    int leftImgRes = a.getResourceId(R.styleable.LinkTitleBar_left_img, 0);
    int leftText = a.getResourceId(R.styleable.LinkTitleBar_left_text, 0);
    int titleStr = a.getResourceId(R.styleable.LinkTitleBar_title_res, 0);
    String rightStr = a.getString(R.styleable.LinkTitleBar_right_text);
    int rightImgRes = a.getResourceId(R.styleable.LinkTitleBar_right_img, 0);
    int subrightStr = a.getResourceId(R.styleable.LinkTitleBar_sub_right_text, 0);
    int subrightImgRes = a.getResourceId(R.styleable.LinkTitleBar_sub_right_img, 0);
    a.recycle();

    // Binding must follow the inflate call, because the child views only exist once title_bar has
    // been added to this bar; every bound field is null before this line.
    ButterKnife.bind(this);

    if (showBack) {
      mLeftView.setVisibility(View.VISIBLE);
      if (leftText != 0) {
        mLeftView.setText(leftText);
      }
      mLeftView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back_normal, 0, 0, 0);
      // The back handler needs an Activity. With any other context the back arrow still shows, but
      // clicking does nothing until setOnLeftClickListener is called.
      if (context instanceof Activity) {
        mLeftView.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            // When the analytics bridge returns 1, the click is consumed and the back press is
            // skipped.
            if(1 == AnalyticsEventsBridge
                    .onViewClick(v, this)){
              return;
            };
            ((Activity)context).onBackPressed();
          }
        });
      }
    } else {
      if (leftImgRes != 0) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftImgRes, 0, 0, 0);
      }
      if (leftText != 0) {
        mLeftView.setText(leftText);
      }
    }

    if (titleStr != 0) {
      mTitle.setText(titleStr);
      mTitle.setVisibility(View.VISIBLE);
    } else {
      mTitle.setVisibility(View.GONE);
    }

    // The right view stays visible if either its text or its image is set, and is gone only when
    // both are missing.
    if (TextUtils.isEmpty(rightStr) && rightImgRes == 0) {
      mRightView.setVisibility(View.GONE);
    } else {
      if (!TextUtils.isEmpty(rightStr)) {
        mRightView.setText(rightStr);
      }
      if (rightImgRes != 0) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(rightImgRes, 0, 0, 0);

      }
      mRightView.setVisibility(View.VISIBLE);
    }

    // The constructor only ever makes the sub-right view visible and never hides it, so its layout
    // default applies when neither attribute is set.
    if (subrightStr != 0) {
      mSubRightView.setVisibility(View.VISIBLE);
      mSubRightView.setText(subrightStr);
    }

    if (subrightImgRes != 0) {
      mSubRightView.setVisibility(View.VISIBLE);
      mSubRightView.setCompoundDrawablesWithIntrinsicBounds(subrightImgRes, 0, 0, 0);
    }

    // In the layout editor a fixed 20dp is added to the top padding. At runtime on KitKat and
    // later the offset comes from ImmersiveUtil instead, and older versions get none.
    if (isInEditMode()) {
      setPadding(getPaddingLeft(), getPaddingTop() + DensityUtil.dip2px(context, 20),
          getPaddingRight(), getPaddingBottom());
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        setPadding(getPaddingLeft(), getPaddingTop() + ImmersiveUtil.getStatusBarHeightIfNeeded(),
            getPaddingRight(), getPaddingBottom());
      }
    }
  }

  public void setOnLeftClickListener(OnClickListener listener) {
    mLeftView.setOnClickListener(listener);
  }

  public void setOnRightClickListener(OnClickListener listener) {
    mRightView.setOnClickListener(listener);
  }

  public void setOnSubRightClickListener(OnClickListener listener) {
    mSubRightView.setOnClickListener(listener);
  }

  /**
   * An empty or whitespace-only title hides the view; otherwise the untrimmed string is what gets
   * displayed.
   */
  public void setTitleText(String string) {
    if (StringUtil.isEmpty(StringUtil.trim(string))) {
      mTitle.setVisibility(GONE);
    } else {
      mTitle.setVisibility(VISIBLE);
      mTitle.setText(string);
    }
  }

  public TextView getTitleView() {
    return mTitle;
  }

  public ViewGroup getRightRootView() {
    return mRightRootView;
  }

  public ViewGroup getSubRightRootView() {
    return mSubRightRootView;
  }

  /**
   * Unlike setRightView and setSubRightView, this leaves the left view's visibility unchanged.
   */
  public void setLeftView(@DrawableRes int drawableId, String str) {
    mLeftView.setText(str);
    mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
  }

  public void setRightView(@DrawableRes int drawableID, String str) {
    mRightView.setText(str);
    mRightView.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
    mRightView.setVisibility(VISIBLE);
  }

  public void setSubRightView(@DrawableRes int drawableID, String str) {
    mSubRightView.setText(str);
    mSubRightView.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
    mSubRightView.setVisibility(VISIBLE);
  }

  //显示右标题
  public void setRightViewVisible(@VisibleType int type){
    // VisibleType limits type to VISIBLE, INVISIBLE or GONE, which is passed straight to
    // setVisibility.
    mRightView.setVisibility(type);
  }

  /**
   * Source-retention lint annotation: it has no runtime presence and only constrains int arguments
   * when the code is built.
   */
  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.PARAMETER})
  @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
  public @interface VisibleType {
  }

}
