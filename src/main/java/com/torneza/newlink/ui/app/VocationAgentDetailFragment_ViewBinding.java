/*
 * Connects VocationAgentDetailFragment to the view tree passed in as source. It fills the
 * fragment's list, button and layout fields, and sends clicks on the positive, negative and back
 * views to the fragment's handlers. The list is the only optional view; every other id must be
 * present or binding throws. There is no one-argument constructor, so the caller supplies the
 * fragment's inflated view. unbind() clears the fields and listeners once and throws if it is
 * called again.
 */
package com.torneza.newlink.ui.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;
import com.torneza.newlink.view.MyButton;

/**
 * Binds the views and clicks of VocationAgentDetailFragment (ButterKnife 8 form); unbind() clears them once.
 */
public class VocationAgentDetailFragment_ViewBinding implements Unbinder {
  private VocationAgentDetailFragment target;

  private View viewBtnBack;
  private View viewBtnPositive;
  private View viewBtnNegative;

  @UiThread
  public VocationAgentDetailFragment_ViewBinding(final VocationAgentDetailFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves listView null when the tree has no R.id.list, so listView can
    // be null after binding where the other fields cannot.
    target.listView = Utils.findOptionalViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    // Each button is looked up once and used twice, cast into the fragment's MyButton field and
    // given a click listener, so the field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onPositiveClick'");
    target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", MyButton.class);
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btn_negative' and method 'onNegativeClick'");
    target.btn_negative = Utils.castView(view, R.id.btn_negative, "field 'btn_negative'", MyButton.class);
    viewBtnNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
    target.ll_tab_container_copy = Utils.findRequiredViewAsType(source, R.id.ll_tab_container_copy, "field 'll_tab_container_copy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout for onBackClick; if the view under
        // btn_back is of another type, the click throws IllegalStateException and the handler is
        // not called.
        target.onBackClick(Utils.castParam(p0, "doClick", 0, "onBackClick", 0, LinearLayout.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VocationAgentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btn_positive = null;
    target.btn_negative = null;
    target.ll_bottom_btn = null;
    target.ll_tab_container_copy = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // fragment, so a view that outlives the fragment would otherwise keep the fragment reachable.
    if (viewBtnBack != null) {
      viewBtnBack.setOnClickListener(null);
    }
    viewBtnBack = null;

    if (viewBtnPositive != null) {
      viewBtnPositive.setOnClickListener(null);
    }
    viewBtnPositive = null;

    if (viewBtnNegative != null) {
      viewBtnNegative.setOnClickListener(null);
    }
    viewBtnNegative = null;
  }
}
