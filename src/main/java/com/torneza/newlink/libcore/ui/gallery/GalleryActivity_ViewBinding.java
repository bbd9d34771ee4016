/*
 * Binds the gallery screen's views and click handlers onto a GalleryActivity, and later undoes
 * that binding. The constructors look up each view by id inside a source view, store the typed
 * views in the activity's fields, and attach debounced click listeners that call the activity's
 * handler methods. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind works once per instance.
 */
package com.torneza.newlink.libcore.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings were already cleared.
   */
  private GalleryActivity target;

  private View sendView;

  private View categoryView;

  private View previewView;

  private View backView;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'btn_send' and method 'onSendClick'");
    target.btn_send = Utils.castView(view, R.id.tv_bar_right, "field 'btn_send'", TextView.class);
    sendView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onSendClick is not fired twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_layout_category_btn, "field 'btn_category' and method 'onCategoryClick'");
    target.btn_category = Utils.castView(view, R.id.gallery_layout_category_btn, "field 'btn_category'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_layout_preview_btn, "field 'btn_preview' and method 'onPreviewClick'");
    // The preview control is a LinearLayout container, not a button, yet it still receives clicks.
    target.btn_preview = Utils.castView(view, R.id.gallery_layout_preview_btn, "field 'btn_preview'", LinearLayout.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.gallery_layout_count_tv, "field 'tv_count'", TextView.class);
    target.rv_photoList = Utils.findRequiredViewAsType(source, R.id.gallery_layout_rv, "field 'rv_photoList'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.select_layout_bottom_rl, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    // The back view gets only a click handler and no activity field, but is still kept so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_send = null;
    target.btn_category = null;
    target.btn_preview = null;
    target.tv_count = null;
    target.rv_photoList = null;
    target.rl_bottom = null;
    target.tv_preview = null;

    // Removing each listener drops the closure's reference to the activity, so the views no longer
    // keep it reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
