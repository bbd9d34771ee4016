/*
 * Binds the child views of a TuokeHeaderBlockView to its fields and later clears them. The
 * two-argument constructor looks up each view by id under a root view and assigns it to the
 * matching field on the target. unbind() reverses this and may be called only once per binding.
 * The header's allocation, subscribe and tip text views, its four tab layouts with their count
 * labels, and the indicator view are all wired here, so an id or type change in the layout must be
 * mirrored in this class.
 */
package com.torneza.newlink.ui.app.customer.iview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MixtureTextView;
import com.cydetec.common.ui.view.CommonTextView;

public class TuokeHeaderBlockView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind() sets it to null, which is also how a second unbind is
   * detected.
   */
  private TuokeHeaderBlockView target;

  @UiThread
  public TuokeHeaderBlockView_ViewBinding(TuokeHeaderBlockView target) {
    // Uses the target itself as the root to search, for when the target is the inflated view.
    this(target, target);
  }

  @UiThread
  public TuokeHeaderBlockView_ViewBinding(TuokeHeaderBlockView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted field name goes into that message.
    target.mTvAllocationCount = Utils.findRequiredViewAsType(source, R.id.tv_allocation_count, "field 'mTvAllocationCount'", CommonTextView.class);
    target.mTvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'mTvSubscribeCount'", CommonTextView.class);
    target.mTvTuokeTip = Utils.findRequiredViewAsType(source, R.id.tv_tuoke_tip, "field 'mTvTuokeTip'", MixtureTextView.class);
    target.mTvUndealCount = Utils.findRequiredViewAsType(source, R.id.tv_undeal_count, "field 'mTvUndealCount'", CommonTextView.class);
    target.mTabUndeal = Utils.findRequiredViewAsType(source, R.id.tab_undeal, "field 'mTabUndeal'", LinearLayout.class);
    target.mTvHasaddCount = Utils.findRequiredViewAsType(source, R.id.tv_hasadd_count, "field 'mTvHasaddCount'", CommonTextView.class);
    target.mTabHasadd = Utils.findRequiredViewAsType(source, R.id.tab_hasadd, "field 'mTabHasadd'", LinearLayout.class);
    target.mTvInvalidCount = Utils.findRequiredViewAsType(source, R.id.tv_invalid_count, "field 'mTvInvalidCount'", CommonTextView.class);
    target.mTabInvalid = Utils.findRequiredViewAsType(source, R.id.tab_invalid, "field 'mTabInvalid'", LinearLayout.class);
    target.mTvRecycledCount = Utils.findRequiredViewAsType(source, R.id.tv_recycled_count, "field 'mTvRecycledCount'", CommonTextView.class);
    target.mTabRecycled = Utils.findRequiredViewAsType(source, R.id.tab_recycled, "field 'mTabRecycled'", LinearLayout.class);
    // The indicator is bound as a plain View, with no cast, so any view type with this id is
    // accepted.
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TuokeHeaderBlockView target = this.target;
    // A second call finds the field already null and fails here, rather than silently nulling
    // fields that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the views, so nothing should touch
    // these fields after unbind.
    target.mTvAllocationCount = null;
    target.mTvSubscribeCount = null;
    target.mTvTuokeTip = null;
    target.mTvUndealCount = null;
    target.mTabUndeal = null;
    target.mTvHasaddCount = null;
    target.mTabHasadd = null;
    target.mTvInvalidCount = null;
    target.mTabInvalid = null;
    target.mTvRecycledCount = null;
    target.mTabRecycled = null;
    target.mIndicator = null;
  }
}
