/*
 * Finds the back button, content layout, title and icon grid of DealNewsAllLikeActivity by id and
 * stores each, cast to its field type, into the activity; unbind sets them back to null. A missing
 * id makes findRequiredView fail, naming the field, so the layout must contain all four.
 */
package com.torneza.newlink.ui.app.subscribenews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.SpreadGridView;

public class DealNewsAllLikeActivity$$ViewBinder<T extends DealNewsAllLikeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
		target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
		view = finder.findRequiredView(source, R.id.content_layout, "field 'mContent'");
		target.mContent = finder.castView(view, R.id.content_layout, "field 'mContent'");
		view = finder.findRequiredView(source, R.id.all_like_title, "field 'mAllLikeTitle'");
		target.mAllLikeTitle = finder.castView(view, R.id.all_like_title, "field 'mAllLikeTitle'");
		view = finder.findRequiredView(source, R.id.icon_grid, "field 'mIconGrid'");
		target.mIconGrid = finder.castView(view, R.id.icon_grid, "field 'mIconGrid'");
	}

	/**
	 * Clearing the fields releases the activity's view references.
	 */
	@Override public void unbind(T target) {
		target.mBtnBack = null;
		target.mContent = null;
		target.mAllLikeTitle = null;
		target.mIconGrid = null;
	}
}
