/*
 * Binds the views of a DeclarePerformanceActivity layout to the activity's fields, wires the
 * submit button to onSubmit, and undoes all of this in unbind. The one-argument constructor looks
 * views up under the window's decor view, while the two-argument one accepts any root view. Every
 * lookup goes through Utils.findRequiredView or findRequiredViewAsType, so a missing id or a wrong
 * widget type fails while the binding is built rather than later. unbind may run only once: it
 * nulls every bound field, and a second call throws IllegalStateException.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.cydetec.common.ui.view.CommonTextView;

public class DeclarePerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null on unbind, which is how a
   * repeated unbind is detected.
   */
  private DeclarePerformanceActivity target;

  /**
   * The submit button, kept only so unbind can remove its click listener.
   */
  private View view7f08008a;

  @UiThread
  public DeclarePerformanceActivity_ViewBinding(DeclarePerformanceActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclarePerformanceActivity_ViewBinding(final DeclarePerformanceActivity target,
      View source) {
    this.target = target;

    View view;
    // mBack is bound as a plain View with no type check, unlike the typed fields that follow.
    target.mBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack'");
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mDirectLayoutTitle = Utils.findRequiredViewAsType(source, R.id.direct_layout_title, "field 'mDirectLayoutTitle'", CommonTextView.class);
    target.mLinkageLayout = Utils.findRequiredViewAsType(source, R.id.linkage_layout, "field 'mLinkageLayout'", LinearLayout.class);
    target.mDirectMainAgentLayout = Utils.findRequiredViewAsType(source, R.id.ll_direct_main_agent, "field 'mDirectMainAgentLayout'", RelativeLayout.class);
    target.mLinkageMainAgentLayout = Utils.findRequiredViewAsType(source, R.id.ll_linkage_main_agent, "field 'mLinkageMainAgentLayout'", RelativeLayout.class);
    target.mDirectMainAgent = Utils.findRequiredViewAsType(source, R.id.tv_direct_main_agent, "field 'mDirectMainAgent'", CommonTextView.class);
    target.mLinkageMainAgent = Utils.findRequiredViewAsType(source, R.id.tv_linkage_main_agent, "field 'mLinkageMainAgent'", CommonTextView.class);
    // Both percent fields are bound as LimitEditText, so the views at these ids must be that class
    // or the typed lookup throws.
    target.mDirectMainPercent = Utils.findRequiredViewAsType(source, R.id.tv_direct_main_percent, "field 'mDirectMainPercent'", LimitEditText.class);
    target.mLinkageMainPercent = Utils.findRequiredViewAsType(source, R.id.tv_linkage_main_percent, "field 'mLinkageMainPercent'", LimitEditText.class);
    target.mTvDirectAmount = Utils.findRequiredViewAsType(source, R.id.tv_direct_amount, "field 'mTvDirectAmount'", CommonTextView.class);
    target.mTvLinkageAmount = Utils.findRequiredViewAsType(source, R.id.tv_linkage_amount, "field 'mTvLinkageAmount'", CommonTextView.class);
    target.mDirectDeclareAddLayout = Utils.findRequiredViewAsType(source, R.id.direct_declare_add_layout, "field 'mDirectDeclareAddLayout'", LinearLayout.class);
    target.mLinkageDeclareAddLayout = Utils.findRequiredViewAsType(source, R.id.linkage_declare_add_layout, "field 'mLinkageDeclareAddLayout'", LinearLayout.class);
    target.mBtnDirectDeclareAdd = Utils.findRequiredViewAsType(source, R.id.btn_direct_declare_add, "field 'mBtnDirectDeclareAdd'", TextView.class);
    target.mBtnLinkageDeclareAdd = Utils.findRequiredViewAsType(source, R.id.btn_linkage_declare_add, "field 'mBtnLinkageDeclareAdd'", TextView.class);
    target.mGvUploadImg = Utils.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'mGvUploadImg'", SpreadGridView.class);
    target.mRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mRemarkContent'", EditText.class);
    target.mRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'mRemarkNum'", TextView.class);
    // The description string names the bound method, so a missing button reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view7f08008a = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap does not call onSubmit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarePerformanceActivity target = this.target;
    // The target is cleared right after this check, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mScroll = null;
    target.mDirectLayoutTitle = null;
    target.mLinkageLayout = null;
    target.mDirectMainAgentLayout = null;
    target.mLinkageMainAgentLayout = null;
    target.mDirectMainAgent = null;
    target.mLinkageMainAgent = null;
    target.mDirectMainPercent = null;
    target.mLinkageMainPercent = null;
    target.mTvDirectAmount = null;
    target.mTvLinkageAmount = null;
    target.mDirectDeclareAddLayout = null;
    target.mLinkageDeclareAddLayout = null;
    target.mBtnDirectDeclareAdd = null;
    target.mBtnLinkageDeclareAdd = null;
    target.mGvUploadImg = null;
    target.mRemarkContent = null;
    target.mRemarkNum = null;

    // Detaching the listener stops the anonymous class from keeping the activity reachable after
    // unbinding.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
