/*
 * Connects the vote detail fragment's layout to VocationAgentDetailFragment. It stores the list,
 * the two vote buttons, the bottom bar and the fixed tab container in the fragment, and it routes
 * clicks on the vote buttons and the back button to their handlers through debouncing listeners.
 * Every lookup except the list is required, so a layout missing one of those ids fails when bind
 * runs.
 */
package com.torneza.newlink.ui.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;

public class VocationAgentDetailFragment$$ViewBinder<T extends VocationAgentDetailFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View listView;
		View positiveView;
		View negativeView;
		View bottomBtnView;
		View tabContainerCopyView;
		View backView;

		// The list is looked up as optional and may come back null, which matches the @Nullable
		// field.
		listView = finder.findOptionalView(source, R.id.list, null);
		target.listView = finder.castView(listView, R.id.list, "field 'listView'");
		// The same view feeds both a field and a click handler, so the failure description names
		// both.
		positiveView = finder.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onPositiveClick'");
		target.btn_positive = finder.castView(positiveView, R.id.btn_positive, "field 'btn_positive'");
		positiveView.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					target.onPositiveClick();
				}
			});
		negativeView = finder.findRequiredView(source, R.id.btn_negative, "field 'btn_negative' and method 'onNegativeClick'");
		target.btn_negative = finder.castView(negativeView, R.id.btn_negative, "field 'btn_negative'");
		negativeView.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					target.onNegativeClick();
				}
			});
		bottomBtnView = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
		target.ll_bottom_btn = finder.castView(bottomBtnView, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
		tabContainerCopyView = finder.findRequiredView(source, R.id.ll_tab_container_copy, "field 'll_tab_container_copy'");
		target.ll_tab_container_copy = finder.castView(tabContainerCopyView, R.id.ll_tab_container_copy, "field 'll_tab_container_copy'");
		backView = finder.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
		backView.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					// The clicked view is cast to LinearLayout for onBackClick's parameter; that
					// cast is checked when the click happens, not at bind time.
					target.onBackClick(
						finder.<LinearLayout>castParam(p0, "doClick", 0, "onBackClick", 0)
					);
				}
			});
	}

	@Override
	public void unbind(T target) {
		// Only the five stored fields are cleared; the listeners stay attached.
		target.listView = null;
		target.btn_positive = null;
		target.btn_negative = null;
		target.ll_bottom_btn = null;
		target.ll_tab_container_copy = null;
	}
}
