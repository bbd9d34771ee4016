/*
 * Binds the picture selection screen. The preview text, the send text and the image grid are
 * required, and each has its own handler. The count text is a required field with no handler, and
 * the optional back and cancel views share onBackAndCancelClick. The views that get listeners are
 * kept in fields so unbind can detach them; after unbind the activity's view fields are null and a
 * second call throws.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of PicSelectActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class PicSelectActivity_ViewBinding implements Unbinder {
  private PicSelectActivity target;

  /**
   * These five hold exactly the views given listeners; the back and cancel views may be null when
   * the layout lacks them.
   */
  private View viewSelectLayoutBackLl;
  private View viewSelectLayoutCancelLl;
  private View viewSelectLayoutPreviewTv;
  private View viewSelectLayoutSendTv;
  private View viewSelectLayoutImgGv;

  @UiThread
  public PicSelectActivity_ViewBinding(PicSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectActivity_ViewBinding(final PicSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView: the lookup throws on a missing id, and the cast
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.select_layout_preview_tv, "field 'previewTv' and method 'onPreviewClick'");
    target.previewTv = Utils.castView(view, R.id.select_layout_preview_tv, "field 'previewTv'", TextView.class);
    viewSelectLayoutPreviewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.select_layout_count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_layout_send_tv, "field 'sendTv' and method 'onSendClick'");
    target.sendTv = Utils.castView(view, R.id.select_layout_send_tv, "field 'sendTv'", TextView.class);
    viewSelectLayoutSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_layout_img_gv, "field 'imgGridView' and method 'onItemClick'");
    target.imgGridView = Utils.castView(view, R.id.select_layout_img_gv, "field 'imgGridView'", GridView.class);
    viewSelectLayoutImgGv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Plain findViewById, so a missing back view leaves the field null and the listener is
    // skipped.
    view = source.findViewById(R.id.select_layout_back_ll);
    viewSelectLayoutBackLl = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackAndCancelClick();
        }
      });
    }
    // Cancel runs the same handler as back and passes no view argument, so the handler cannot tell
    // which of the two was tapped.
    view = source.findViewById(R.id.select_layout_cancel_ll);
    viewSelectLayoutCancelLl = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackAndCancelClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewTv = null;
    target.countTv = null;
    target.sendTv = null;
    target.imgGridView = null;

    // The guard is needed because back and cancel can be null; the grid is cleared afterwards
    // through its item listener rather than a click listener.
    if (viewSelectLayoutBackLl != null) {
      viewSelectLayoutBackLl.setOnClickListener(null);
    }
    viewSelectLayoutBackLl = null;

    if (viewSelectLayoutCancelLl != null) {
      viewSelectLayoutCancelLl.setOnClickListener(null);
    }
    viewSelectLayoutCancelLl = null;

    if (viewSelectLayoutPreviewTv != null) {
      viewSelectLayoutPreviewTv.setOnClickListener(null);
    }
    viewSelectLayoutPreviewTv = null;

    if (viewSelectLayoutSendTv != null) {
      viewSelectLayoutSendTv.setOnClickListener(null);
    }
    viewSelectLayoutSendTv = null;

    ((AdapterView<?>) viewSelectLayoutImgGv).setOnItemClickListener(null);
    viewSelectLayoutImgGv = null;
  }
}
