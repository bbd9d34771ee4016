/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each ID, and each typed lookup casts its view, throwing when a required view is missing
 * or has the wrong type. unbind nulls every bound field and throws if it is called a second time.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;

public class CustomerTransformedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private CustomerTransformedActivity target;

  @UiThread
  public CustomerTransformedActivity_ViewBinding(CustomerTransformedActivity target) {
    // Searching from the decor view covers the whole window, so every bound ID must be somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerTransformedActivity_ViewBinding(CustomerTransformedActivity target, View source) {
    this.target = target;

    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBackTv'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mFilterTab = Utils.findRequiredViewAsType(source, R.id.filter_tab, "field 'mFilterTab'", CustomerTransFilterTab.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    // mContent is bound as a plain View, so no type cast is checked for it.
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mFullListView = Utils.findRequiredViewAsType(source, R.id.full_listview, "field 'mFullListView'", FullListView.class);
    target.mTransTitle = Utils.findRequiredViewAsType(source, R.id.trans_title, "field 'mTransTitle'", CommonTextView.class);
    target.mTvCustomerPrivate = Utils.findRequiredViewAsType(source, R.id.tv_customer_private, "field 'mTvCustomerPrivate'", CommonTextView.class);
    target.mTvPrivateVisit = Utils.findRequiredViewAsType(source, R.id.tv_private_visit, "field 'mTvPrivateVisit'", CommonTextView.class);
    target.mTvVisitSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_visit_subscribe, "field 'mTvVisitSubscribe'", CommonTextView.class);
    target.mTvThreeFirstRecordRate = Utils.findRequiredViewAsType(source, R.id.tv_three_first_record_rate, "field 'mTvThreeFirstRecordRate'", CommonTextView.class);
    target.mTvSevenFirstRecordRate = Utils.findRequiredViewAsType(source, R.id.tv_seven_first_record_rate, "field 'mTvSevenFirstRecordRate'", CommonTextView.class);
    target.mTvFifteenFirstRecordRate = Utils.findRequiredViewAsType(source, R.id.tv_fifteen_first_record_rate, "field 'mTvFifteenFirstRecordRate'", CommonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTransformedActivity target = this.target;
    // A second unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the activity even though
    // the local copy is still used below.
    this.target = null;

    target.mBackTv = null;
    target.mScrollView = null;
    target.mFilterTab = null;
    target.mStateView = null;
    target.mContent = null;
    target.mFullListView = null;
    target.mTransTitle = null;
    target.mTvCustomerPrivate = null;
    target.mTvPrivateVisit = null;
    target.mTvVisitSubscribe = null;
    target.mTvThreeFirstRecordRate = null;
    target.mTvSevenFirstRecordRate = null;
    target.mTvFifteenFirstRecordRate = null;
  }
}
