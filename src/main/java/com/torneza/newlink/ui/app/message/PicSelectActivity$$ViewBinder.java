/*
 * Wires the picture-picker screen's views and clicks to PicSelectActivity fields and methods. bind
 * looks up the preview, count, send and grid views as required views and stores them on the
 * target. It sends preview and send clicks, both through ButterKnife's debouncing listener, and
 * grid item clicks to the matching target methods. The back and cancel layouts are optional and
 * get a listener only when present in the layout. unbind nulls the four stored view fields.
 */
package com.torneza.newlink.ui.app.message;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class PicSelectActivity$$ViewBinder<T extends com.torneza.newlink.ui.app.message.PicSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // these four views must exist.
    view = finder.findRequiredView(source, R.id.select_layout_preview_tv, "field 'previewTv'");
    target.previewTv = finder.castView(view, R.id.select_layout_preview_tv, "field 'previewTv'");
    // DebouncingOnClickListener drops clicks that come right after an earlier one, so a fast
    // double tap triggers onPreviewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.select_layout_count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.select_layout_count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.select_layout_send_tv, "field 'sendTv'");
    target.sendTv = finder.castView(view, R.id.select_layout_send_tv, "field 'sendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The grid is cast to AdapterView because item clicks need setOnItemClickListener, which a
    // plain View lacks.
    view = finder.findRequiredView(source, R.id.select_layout_img_gv, "field 'imgGridView' and method 'onItemClick'");
    target.imgGridView = finder.castView(view, R.id.select_layout_img_gv, "field 'imgGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // Optional lookup returns null when the layout lacks this id, so the null check is what lets
    // layouts omit back or cancel.
    view = finder.findOptionalView(source, R.id.select_layout_back_ll, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackAndCancelClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.select_layout_cancel_ll, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackAndCancelClick();
        }
      });
    }
  }

  /**
   * Only the four stored fields are cleared; views that only got listeners were never stored on
   * the target.
   */
  @Override public void unbind(T target) {
    target.previewTv = null;
    target.countTv = null;
    target.sendTv = null;
    target.imgGridView = null;
  }
}
