/*
 * Binds the activity's mSearchView to the search_view id and sends taps on the
 * tv_add_project_cancle view to the activity's onClick through a debouncing listener. The
 * constructor sets up both links. unbind undoes them only once: it nulls the activity field,
 * detaches the listener and drops its own references, so the binding no longer holds the activity.
 */
package com.torneza.newlink.ui.app.newreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SearchView;

public class NewHouseAddProjectSugActivity_ViewBinding implements Unbinder {
    private NewHouseAddProjectSugActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity has no field for
     * this view.
     */
    private View tvAddProjectCancleView;

    @UiThread
    public NewHouseAddProjectSugActivity_ViewBinding(NewHouseAddProjectSugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseAddProjectSugActivity_ViewBinding(final NewHouseAddProjectSugActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_project_cancle, "method 'onClick'");
        tvAddProjectCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewHouseAddProjectSugActivity target = this.target;
        // Clearing target right after the check makes a second unbind throw instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;

        tvAddProjectCancleView.setOnClickListener(null);
        tvAddProjectCancleView = null;
    }
}
