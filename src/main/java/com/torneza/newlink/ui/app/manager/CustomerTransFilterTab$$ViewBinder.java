/*
 * Binds the four required child views of a CustomerTransFilterTab by resource id and assigns them
 * to its package-visible fields. The two text views and the list view are cast to their concrete
 * types. bind must run before the tab uses those fields, and unbind sets them all back to null.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class CustomerTransFilterTab$$ViewBinder<T extends CustomerTransFilterTab> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left_condition, "field 'mTvLeftCondition'");
        target.mTvLeftCondition = (MyTextView) finder.castView(view, R.id.tv_left_condition, "field 'mTvLeftCondition'");
        view = finder.findRequiredView(source, R.id.tv_right_condition, "field 'mTvRightCondition'");
        target.mTvRightCondition = (MyTextView) finder.castView(view, R.id.tv_right_condition, "field 'mTvRightCondition'");
        // The list container is only shown and hidden, so it is stored as a plain View with no
        // cast.
        view = finder.findRequiredView(source, R.id.list_container, "field 'mContainer'");
        target.mContainer = view;
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvLeftCondition = null;
        target.mTvRightCondition = null;
        target.mContainer = null;
        target.mListView = null;
    }

}
