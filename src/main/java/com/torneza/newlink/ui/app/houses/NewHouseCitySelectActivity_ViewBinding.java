/*
 * Binds three required views of the city-select activity from a root view by id, casting each to
 * its expected type and storing it in the activity's fields. unbind later clears those fields and
 * the stored target, so each binder instance can be unbound once.
 */
package com.torneza.newlink.ui.app.houses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;

public class NewHouseCitySelectActivity_ViewBinding implements Unbinder {
    private NewHouseCitySelectActivity target;

    @UiThread
    public NewHouseCitySelectActivity_ViewBinding(NewHouseCitySelectActivity target) {
        // Looking up from the decor view searches the whole window, so the content view must
        // already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseCitySelectActivity_ViewBinding(NewHouseCitySelectActivity target, View source) {
        this.target = target;

        target.mTvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mTvCurrentCity'", CommonTextView.class);
        target.mNewhouseCityList = Utils.findRequiredViewAsType(source, R.id.newhouse_city_list, "field 'mNewhouseCityList'", ListView.class);
        target.mTvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'mTvGone'", CommonTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseCitySelectActivity target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCurrentCity = null;
        target.mNewhouseCityList = null;
        target.mTvGone = null;
    }
}
