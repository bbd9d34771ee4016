/*
 * Connects CustomerOriginActivity's annotated view fields to views found by id in the given
 * source, and routes back-button taps to the activity's onClick. bind must run after the layout is
 * set, because each lookup is a required one; unbind clears those fields so the activity no longer
 * holds its views.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.SpreadListView;
import com.torneza.newlink.view.StateView;

public class CustomerOriginActivity$$ViewBinder<T extends com.torneza.newlink.ui.app.manager.CustomerOriginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the field and the method, and is used in the lookup's error
        // message when the id is missing.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (MyTextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // A debouncing listener is used so that rapid repeated taps don't call onClick more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
        target.stateView = (StateView) finder.castView(view, R.id.state_view, "field 'stateView'");
        view = finder.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
        // ManagerHeadView needs no import because it lives in this same package.
        target.mHeaderView = (ManagerHeadView) finder.castView(view, R.id.header_view, "field 'mHeaderView'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.more_layout, "field 'moreLayout'");
        target.moreLayout = (LinearLayout) finder.castView(view, R.id.more_layout, "field 'moreLayout'");
        view = finder.findRequiredView(source, R.id.chart_layout, "field 'chartLayout'");
        target.chartLayout = (LinearLayout) finder.castView(view, R.id.chart_layout, "field 'chartLayout'");
        view = finder.findRequiredView(source, R.id.legend_list, "field 'legendListView'");
        target.legendListView = (SpreadListView) finder.castView(view, R.id.legend_list, "field 'legendListView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the back view.
        target.btnBack = null;
        target.stateView = null;
        target.mHeaderView = null;
        target.titleLayout = null;
        target.moreLayout = null;
        target.chartLayout = null;
        target.legendListView = null;
    }
}
