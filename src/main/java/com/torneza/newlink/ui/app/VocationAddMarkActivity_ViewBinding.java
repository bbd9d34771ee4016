/*
 * Connects VocationAddMarkActivity to its layout. The constructor stores the mark text field and
 * the counter text in the activity's fields, and sends clicks on the cancel and commit buttons to
 * the activity's handlers. The one-argument constructor searches the window's decor view, so it
 * must run after the activity's content view is set. unbind() undoes every step once and throws if
 * it is called again.
 */
package com.torneza.newlink.ui.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;
import com.torneza.newlink.view.MyEditText;
import com.torneza.newlink.view.MyTextView;

/**
 * Binds the views and clicks of VocationAddMarkActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class VocationAddMarkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a second unbind() finds null and
   * throws.
   */
  private VocationAddMarkActivity target;

  /**
   * The two buttons are kept only so unbind() can remove their click listeners; the activity gets
   * no field for either of them.
   */
  private View viewBtnCancel;
  private View viewBtnCommit;

  @UiThread
  public VocationAddMarkActivity_ViewBinding(VocationAddMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VocationAddMarkActivity_ViewBinding(final VocationAddMarkActivity target, View source) {
    this.target = target;

    View view;
    target.et_mark_content = Utils.findRequiredViewAsType(source, R.id.et_mark_content, "field 'et_mark_content'", MyEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", MyTextView.class);
    // A missing required view throws IllegalStateException naming the quoted field or method, so a
    // layout without btn_cancel fails when binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VocationAddMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mark_content = null;
    target.tv_num = null;

    if (viewBtnCancel != null) {
      viewBtnCancel.setOnClickListener(null);
    }
    viewBtnCancel = null;

    if (viewBtnCommit != null) {
      viewBtnCommit.setOnClickListener(null);
    }
    viewBtnCommit = null;
  }
}
