/*
 * Finds btn_back in the source and stores it, cast to MyTextView, into
 * IncreasedLikeActivity.mBtnBack; unbind sets it back to null. findRequiredView fails, naming the
 * field, if the id is absent.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class IncreasedLikeActivity$$ViewBinder<T extends IncreasedLikeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
		target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
	}

	@Override public void unbind(T target) {
		target.mBtnBack = null;
	}
}
