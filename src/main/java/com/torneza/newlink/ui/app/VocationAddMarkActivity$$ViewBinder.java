/*
 * Connects the note screen's layout to VocationAddMarkActivity. It looks up the note field and the
 * counter and stores them in the activity, and it routes the cancel and commit buttons to
 * onCancelClick and onCommitClick through debouncing listeners. Each lookup is required, so a
 * layout without one of these ids fails as soon as bind runs.
 */
package com.torneza.newlink.ui.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class VocationAddMarkActivity$$ViewBinder<T extends VocationAddMarkActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.et_mark_content, "field 'et_mark_content'");
		target.et_mark_content = finder.castView(view, R.id.et_mark_content, "field 'et_mark_content'");
		view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
		target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
		view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					target.onCancelClick();
				}
			});
		view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					target.onCommitClick();
				}
			});
	}

	@Override
	public void unbind(T target) {
		// Unbinding clears only the two stored fields; the click listeners stay attached to the
		// buttons.
		target.et_mark_content = null;
		target.tv_num = null;
	}
}
