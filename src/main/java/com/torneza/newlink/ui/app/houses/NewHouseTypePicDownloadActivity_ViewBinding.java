/*
 * Binds and releases the back button, the right-hand save text and the download grid of
 * NewHouseTypePicDownloadActivity. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any given root. unbind nulls the three fields
 * and throws if called a second time.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseTypePicDownloadActivity_ViewBinding implements Unbinder {
  private NewHouseTypePicDownloadActivity target;

  @UiThread
  public NewHouseTypePicDownloadActivity_ViewBinding(NewHouseTypePicDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseTypePicDownloadActivity_ViewBinding(NewHouseTypePicDownloadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mBtnSave'", CommonTextView.class);
    target.mGdDownload = Utils.findRequiredViewAsType(source, R.id.gd_download, "field 'mGdDownload'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseTypePicDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mGdDownload = null;
  }
}
