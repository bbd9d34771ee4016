/*
 * Binds the two image views of a gallery grid holder from its item view and routes clicks on them,
 * through debouncing listeners, to the holder's photo-clicked and selected handlers. unbind
 * reverses all of this and may run only once.
 */
package com.torneza.newlink.libcore.adapter;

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
   * Kept so unbind can detach the click listener from the picture view; the next field does the
   * same for the select box.
   */
  private View view2131230833;

  private View view2131230834;

  @UiThread
  public GalleryImageAdapter$ViewHolder_ViewBinding(final GalleryImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method tied to this id, and
    // appears in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onPhotoClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selectbox, "field 'iv_selectbox' and method 'onSelected'");
    target.iv_selectbox = Utils.castView(view, R.id.iv_selectbox, "field 'iv_selectbox'", ImageView.class);
    view2131230834 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_selectbox = null;

    // Listeners are cleared so the views stop holding anonymous classes that reference the holder.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
