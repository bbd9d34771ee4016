/*
 * Binds and releases the six child views of one album grid cell for
 * NewHouseTypeAdapter.ViewHolder. The constructor looks up each id in the inflated cell and writes
 * the view into the holder's package-visible fields. unbind nulls those fields again. Construction
 * comes first, and unbind works only once.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SquareFrameLayout;

public class NewHouseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHouseTypeAdapter.ViewHolder target;

  @UiThread
  public NewHouseTypeAdapter$ViewHolder_ViewBinding(NewHouseTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the layout lacks the id or holds a view of
    // another type, so album_item must contain all six ids.
    target.mAlbumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'mAlbumCover'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mFlAlbumCover = Utils.findRequiredViewAsType(source, R.id.fl_album_cover, "field 'mFlAlbumCover'", SquareFrameLayout.class);
    target.mTvNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_number_total, "field 'mTvNumberTotal'", TextView.class);
    target.mIvPanorama = Utils.findRequiredViewAsType(source, R.id.iv_panorama, "field 'mIvPanorama'", ImageView.class);
    target.mAlbumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'mAlbumTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseTypeAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumCover = null;
    target.mIvSelect = null;
    target.mFlAlbumCover = null;
    target.mTvNumberTotal = null;
    target.mIvPanorama = null;
    target.mAlbumTitle = null;
  }
}
