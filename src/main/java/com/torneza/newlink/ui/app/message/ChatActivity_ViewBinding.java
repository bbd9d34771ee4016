/*
 * Wires the chat screen's views into ChatActivity, from the decor view or from a given root.
 * Several containers and text views are looked up as optional and stay null when the layout lacks
 * their id, so the activity must null-check them. The send, face and keyboard views, the vocation
 * row and the left frame are required, and binding throws if any is absent. Only the vocation row
 * gets a click listener, which calls onVocationClick with no argument.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of ChatActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept only so that unbind can remove the vocation row's click listener.
   */
  private View viewChatActVocationLl;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.remarkContainer = Utils.findOptionalViewAsType(source, R.id.rightContainer, "field 'remarkContainer'", LinearLayout.class);
    target.bottomLl = Utils.findOptionalViewAsType(source, R.id.bottomLayout, "field 'bottomLl'", LinearLayout.class);
    // Bound as plain View with no type check, so these three fields accept any view class the
    // layout holds under their ids.
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btn_face = Utils.findRequiredView(source, R.id.btn_face, "field 'btn_face'");
    target.btn_keyboard = Utils.findRequiredView(source, R.id.btn_keyboard, "field 'btn_keyboard'");
    view = Utils.findRequiredView(source, R.id.chat_act_vocation_ll, "field 'vocationLl' and method 'onVocationClick'");
    target.vocationLl = Utils.castView(view, R.id.chat_act_vocation_ll, "field 'vocationLl'", LinearLayout.class);
    viewChatActVocationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVocationClick();
      }
    });
    // Optional lookups: a layout without these ids leaves the fields null instead of failing.
    target.blockedLL = Utils.findOptionalViewAsType(source, R.id.chat_act_blocked_ll, "field 'blockedLL'", LinearLayout.class);
    target.notifyTv = Utils.findOptionalViewAsType(source, R.id.chat_act_layout_notify_tv, "field 'notifyTv'", TextView.class);
    target.blockedTv = Utils.findOptionalViewAsType(source, R.id.chat_act_layout_blocked_tv, "field 'blockedTv'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind throws before touching any view.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkContainer = null;
    target.bottomLl = null;
    target.btnSend = null;
    target.btn_face = null;
    target.btn_keyboard = null;
    target.vocationLl = null;
    target.blockedLL = null;
    target.notifyTv = null;
    target.blockedTv = null;
    target.leftLayout = null;

    if (viewChatActVocationLl != null) {
      viewChatActVocationLl.setOnClickListener(null);
    }
    viewChatActVocationLl = null;
  }
}
