/*
 * Fills a ChatFaceFragment.ViewHolder's face image and name text from the view passed in. Both
 * lookups are required and typed, so binding throws if the layout is missing either id or holds a
 * different view class there.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

/**
 * Binds the views and clicks of ChatFaceFragment.ViewHolder (ButterKnife 8 form); unbind() clears them once.
 */
public class ChatFaceFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChatFaceFragment.ViewHolder target;


  /**
   * There is no activity form, so the caller must hand in the root view to search.
   */
  @UiThread
  public ChatFaceFragment$ViewHolder_ViewBinding(final ChatFaceFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.faceView = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'faceView'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFaceFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.faceView = null;
    target.textName = null;
  }
}
