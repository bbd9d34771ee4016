/*
 * Connects a gallery grid row's two image views to its holder: the constructor looks each view up
 * in the row, stores it on the holder and wires a click listener to the matching handler. Unbind
 * later releases both the holder fields and the listeners.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;

public class GalleryImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryImageAdapter.ViewHolder target;

  /**
   * Kept here so unbind can still detach the listener after the holder's field has been cleared.
   */
  private View pic;

  private View selectbox;

  @UiThread
  public GalleryImageAdapter$ViewHolder_ViewBinding(final GalleryImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onPhotoClicked'"
    );
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    pic = view;
    // The debouncing listener collapses rapid repeated taps into a single call to onPhotoClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selectbox, "field 'iv_selectbox' and method 'onSelected'"
    );
    target.iv_selectbox = Utils.castView(view, R.id.iv_selectbox, "field 'iv_selectbox'", ImageView.class);
    selectbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryImageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_selectbox = null;

    pic.setOnClickListener(null);
    pic = null;
    selectbox.setOnClickListener(null);
    selectbox = null;
  }
}
