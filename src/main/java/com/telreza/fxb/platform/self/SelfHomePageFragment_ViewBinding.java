/*
 * Connects SelfHomePageFragment's header and list fields to views under the inflated source view,
 * and routes avatar taps to onViewClicked. Each lookup requires the view to exist and to have the
 * field's type. The avatar view is also kept in its own field, so unbind can detach its click
 * listener and release it after clearing the fragment's fields.
 */
package com.telreza.fxb.platform.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.view.fulllist.FullListView;

public class SelfHomePageFragment_ViewBinding implements Unbinder {
  private SelfHomePageFragment target;

  private View view2131296588;

  @UiThread
  public SelfHomePageFragment_ViewBinding(final SelfHomePageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Kept because unbind needs this view to remove the listener set below.
    view2131296588 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens the detail page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentDesc = Utils.findRequiredViewAsType(source, R.id.tv_agent_desc, "field 'mTvAgentDesc'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHomePageFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvAgentName = null;
    target.mTvAgentDesc = null;
    target.mList = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
