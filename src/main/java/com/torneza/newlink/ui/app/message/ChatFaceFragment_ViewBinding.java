/*
 * Fills ChatFaceFragment's ViewPager and points container from a root view that the caller
 * supplies. Both lookups are required and typed, so a missing id or a different view class throws
 * at bind time; no clicks are wired.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of ChatFaceFragment (ButterKnife 8 form); unbind() clears them once.
 */
public class ChatFaceFragment_ViewBinding implements Unbinder {
  private ChatFaceFragment target;


  @UiThread
  public ChatFaceFragment_ViewBinding(final ChatFaceFragment target, View source) {
    this.target = target;

    View view;
    target.facePager = Utils.findRequiredViewAsType(source, R.id.vp_face, "field 'facePager'", ViewPager.class);
    target.pointsView = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'pointsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind clears both fields and throws if called again, because target is already null.
    ChatFaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facePager = null;
    target.pointsView = null;
  }
}
