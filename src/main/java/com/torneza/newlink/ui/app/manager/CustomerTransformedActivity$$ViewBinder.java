/*
 * Binds the customer-conversion screen's views by resource id after the base time-tab activity's
 * own fields are bound. Each view is required and is cast to the field's type. unbind reverses
 * this, first clearing the base class's fields and then nulling every field assigned here.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity$$ViewBinder;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

public class CustomerTransformedActivity$$ViewBinder<T extends CustomerTransformedActivity> extends BaseTimeTabActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binding runs first, so the base activity's views are ready before this
        // class's fields are filled.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBackTv'");
        target.mBackTv = (TextView) finder.castView(view, R.id.btn_back, "field 'mBackTv'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.filter_tab, "field 'mFilterTab'");
        target.mFilterTab = (CustomerTransFilterTab) finder.castView(view, R.id.filter_tab, "field 'mFilterTab'");
        view = finder.findRequiredView(source, R.id.state_view, "field 'mStateView'");
        target.mStateView = (StateView) finder.castView(view, R.id.state_view, "field 'mStateView'");
        // The content area is only shown and hidden, so it needs no cast.
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = view;
        view = finder.findRequiredView(source, R.id.full_listview, "field 'mFullListView'");
        target.mFullListView = (FullListView) finder.castView(view, R.id.full_listview, "field 'mFullListView'");
        view = finder.findRequiredView(source, R.id.trans_title, "field 'mTransTitle'");
        target.mTransTitle = (MyTextView) finder.castView(view, R.id.trans_title, "field 'mTransTitle'");
        view = finder.findRequiredView(source, R.id.tv_customer_private, "field 'mTvCustomerPrivate'");
        target.mTvCustomerPrivate = (MyTextView) finder.castView(view, R.id.tv_customer_private, "field 'mTvCustomerPrivate'");
        view = finder.findRequiredView(source, R.id.tv_private_visit, "field 'mTvPrivateVisit'");
        target.mTvPrivateVisit = (MyTextView) finder.castView(view, R.id.tv_private_visit, "field 'mTvPrivateVisit'");
        view = finder.findRequiredView(source, R.id.tv_visit_subscribe, "field 'mTvVisitSubscribe'");
        target.mTvVisitSubscribe = (MyTextView) finder.castView(view, R.id.tv_visit_subscribe, "field 'mTvVisitSubscribe'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, mirroring the order used in bind.
        super.unbind(target);
        target.mBackTv = null;
        target.mScrollView = null;
        target.mFilterTab = null;
        target.mStateView = null;
        target.mContent = null;
        target.mFullListView = null;
        target.mTransTitle = null;
        target.mTvCustomerPrivate = null;
        target.mTvPrivateVisit = null;
        target.mTvVisitSubscribe = null;
    }

}
