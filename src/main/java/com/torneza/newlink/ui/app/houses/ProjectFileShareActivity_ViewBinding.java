/*
 * Binds three views of a ProjectFileShareActivity to its fields by looking each one up by id under
 * a root view, and sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.cydetec.common.ui.view.CommonTextView;

public class ProjectFileShareActivity_ViewBinding implements Unbinder {
  private ProjectFileShareActivity target;

  @UiThread
  public ProjectFileShareActivity_ViewBinding(ProjectFileShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFileShareActivity_ViewBinding(ProjectFileShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
    target.mTvHouseCountOfAll = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvHouseCountOfAll'", CommonTextView.class);
    target.imageBrowser = Utils.findRequiredViewAsType(source, R.id.imageBrowser, "field 'imageBrowser'", ImageBrowser.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFileShareActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvHouseCountOfAll = null;
    target.imageBrowser = null;
  }
}
