/*
 * Binds the vocation notify screen with nothing required. The seven view fields come from optional
 * lookups and stay null when the layout lacks their ids, and each of the five clickable views gets
 * a debounced listener only if it is found. One binding can therefore serve layouts that carry
 * only some of these views, and the activity must null-check every field before use. Unbind nulls
 * the fields, detaches whichever listeners were set and throws if called twice.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of VocationNotifyActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class VocationNotifyActivity_ViewBinding implements Unbinder {
  private VocationNotifyActivity target;

  /**
   * Any of these may be null; unbind checks each one before clearing its listener.
   */
  private View viewBtnBack;
  private View viewVocationLayoutNoBtn;
  private View viewVocationLayoutIgnoreBtn;
  private View viewIvChat;
  private View viewIvCall;

  @UiThread
  public VocationNotifyActivity_ViewBinding(VocationNotifyActivity target) {
    // Searches from the decor view, so it depends on the content view already being set; missing
    // views here lead to nulls, not exceptions.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VocationNotifyActivity_ViewBinding(final VocationNotifyActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups still cast, so binding throws if a view is found under one of these ids but
    // is of another class.
    target.contentLl = Utils.findOptionalViewAsType(source, R.id.vocation_layout_content_ll, "field 'contentLl'", LinearLayout.class);
    target.moreInfoTv = Utils.findOptionalViewAsType(source, R.id.vocation_layout_more_tv, "field 'moreInfoTv'", TextView.class);
    target.detailTv = Utils.findOptionalViewAsType(source, R.id.vocation_layout_detail_tv, "field 'detailTv'", TextView.class);
    target.profileLl = Utils.findOptionalViewAsType(source, R.id.vocation_layout_profile_ll, "field 'profileLl'", LinearLayout.class);
    target.agentNameTv = Utils.findOptionalViewAsType(source, R.id.tv_agent_name, "field 'agentNameTv'", TextView.class);
    target.orgNameTv = Utils.findOptionalViewAsType(source, R.id.tv_org_name, "field 'orgNameTv'", TextView.class);
    target.avatarIv = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    // Raw findViewById keeps the view without a type check, since it only needs a click listener.
    view = source.findViewById(R.id.btn_back);
    viewBtnBack = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick();
        }
      });
    }
    // The no button calls onNothinkClick, named as the activity declares it.
    view = source.findViewById(R.id.vocation_layout_no_btn);
    viewVocationLayoutNoBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNothinkClick();
        }
      });
    }
    // The ignore, chat and call views follow the same pattern, each with its own handler that
    // takes no argument.
    view = source.findViewById(R.id.vocation_layout_ignore_btn);
    viewVocationLayoutIgnoreBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIgnoreClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_chat);
    viewIvChat = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChatClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_call);
    viewIvCall = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCallClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes unbind single-use; a repeat call throws before any
    // field is touched.
    VocationNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.moreInfoTv = null;
    target.detailTv = null;
    target.profileLl = null;
    target.agentNameTv = null;
    target.orgNameTv = null;
    target.avatarIv = null;

    // The guards mirror the binding: a view that was not found had no listener to remove.
    if (viewBtnBack != null) {
      viewBtnBack.setOnClickListener(null);
    }
    viewBtnBack = null;

    if (viewVocationLayoutNoBtn != null) {
      viewVocationLayoutNoBtn.setOnClickListener(null);
    }
    viewVocationLayoutNoBtn = null;

    if (viewVocationLayoutIgnoreBtn != null) {
      viewVocationLayoutIgnoreBtn.setOnClickListener(null);
    }
    viewVocationLayoutIgnoreBtn = null;

    if (viewIvChat != null) {
      viewIvChat.setOnClickListener(null);
    }
    viewIvChat = null;

    if (viewIvCall != null) {
      viewIvCall.setOnClickListener(null);
    }
    viewIvCall = null;
  }
}
