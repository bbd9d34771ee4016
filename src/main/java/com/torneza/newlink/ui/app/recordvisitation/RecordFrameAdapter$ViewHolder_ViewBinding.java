/*
 * Binds the ViewHolder's fields to views looked up by id in a row, and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils, which fails with a message naming the
 * field when a required view is missing or has the wrong type.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class RecordFrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordFrameAdapter.ViewHolder target;

  @UiThread
  public RecordFrameAdapter$ViewHolder_ViewBinding(RecordFrameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", CommonTextView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mProjectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'mProjectType'", CommonTextView.class);
    target.mTvFrameTitle = Utils.findRequiredViewAsType(source, R.id.tv_frame_title, "field 'mTvFrameTitle'", CommonTextView.class);
    target.mTvOpenPack = Utils.findRequiredViewAsType(source, R.id.tv_open_pack, "field 'mTvOpenPack'", CommonTextView.class);
    target.mLlFrameTitle = Utils.findRequiredViewAsType(source, R.id.ll_frame_title, "field 'mLlFrameTitle'", LinearLayout.class);
    target.mDividerFrame = Utils.findRequiredView(source, R.id.divider_frame, "field 'mDividerFrame'");
    target.mLlFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'mLlFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFrameAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
    target.mSpace = null;
    target.mProjectType = null;
    target.mTvFrameTitle = null;
    target.mTvOpenPack = null;
    target.mLlFrameTitle = null;
    target.mDividerFrame = null;
    target.mLlFrame = null;
  }
}
