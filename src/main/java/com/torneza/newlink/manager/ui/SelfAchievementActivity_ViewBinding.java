/*
 * Binds SelfAchievementActivity's six view fields by id and releases them in unbind. It sets no
 * click listeners, so unbind only nulls fields.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.StateView;

public class SelfAchievementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second call throw.
   */
  private SelfAchievementActivity target;

  /**
   * Searches the whole window from its decor view, so the content view must be set first.
   */
  @UiThread
  public SelfAchievementActivity_ViewBinding(SelfAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type, naming the
   * field in the message.
   */
  @UiThread
  public SelfAchievementActivity_ViewBinding(SelfAchievementActivity target, View source) {
    this.target = target;

    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FullListView.class);
    target.mTvSelfAchievement = Utils.findRequiredViewAsType(source, R.id.tv_self_achievement, "field 'mTvSelfAchievement'", TextView.class);
    target.mTvSelfSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_self_subscribe_count, "field 'mTvSelfSubscribeCount'", TextView.class);
    target.mTvSelfCooperateSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_self_subscribe_cooperate, "field 'mTvSelfCooperateSubscribeCount'", TextView.class);
  }

  /**
   * No listeners are held here, so clearing the target and its fields is all that unbinding needs.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
    target.mInfoLayout = null;
    target.mListView = null;
    target.mTvSelfAchievement = null;
    target.mTvSelfSubscribeCount = null;
    target.mTvSelfCooperateSubscribeCount = null;
  }
}
