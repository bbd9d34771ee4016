/*
 * Fills nine fields of a SubscribeCard with its child views and clears them again. The card is
 * itself a View, so the one-argument constructor searches the card. Every lookup is required:
 * binding fails as soon as the layout lacks one of these ids or holds a view of another class.
 * unbind sets each field back to null and may run only once.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.RoundTextView;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;

/**
 * ButterKnife binding for SubscribeCard, in the ButterKnife 8 form of SubscribeCard$$ViewBinder.
 */
public class SubscribeCard_ViewBinding implements Unbinder {
  private SubscribeCard target;

  @UiThread
  public SubscribeCard_ViewBinding(SubscribeCard target) {
    // The card is both the object whose fields are filled and the root that is searched, so its
    // children must already be in place when this runs.
    this(target, target);
  }

  @UiThread
  public SubscribeCard_ViewBinding(SubscribeCard target, View source) {
    this.target = target;

    // Unlike the other eight, mContainer is found as a plain View, with no class check.
    target.mContainer = Utils.findRequiredView(source, R.id.content_container, "field 'mContainer'");
    target.mAgentIcon1 = Utils.findRequiredViewAsType(source, R.id.agent_icon1, "field 'mAgentIcon1'", RoundedImageView.class);
    target.mAgentIcon2 = Utils.findRequiredViewAsType(source, R.id.agent_icon2, "field 'mAgentIcon2'", RoundedImageView.class);
    target.mTvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'mTvMajorName'", MyTextView.class);
    target.mNewsType = Utils.findRequiredViewAsType(source, R.id.news_type, "field 'mNewsType'", RoundTextView.class);
    target.mNewsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'mNewsContent'", MyTextView.class);
    target.mNewsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'mNewsTime'", MyTextView.class);
    target.mIconLikeLayout = Utils.findRequiredViewAsType(source, R.id.icon_like_layout, "field 'mIconLikeLayout'", RelativeLayout.class);
    target.mIconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'mIconLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeCard target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAgentIcon1 = null;
    target.mAgentIcon2 = null;
    target.mTvMajorName = null;
    target.mNewsType = null;
    target.mNewsContent = null;
    target.mNewsTime = null;
    target.mIconLikeLayout = null;
    target.mIconLike = null;
  }
}
