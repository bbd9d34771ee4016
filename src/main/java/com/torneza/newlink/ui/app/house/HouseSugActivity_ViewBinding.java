/*
 * Looks up the search field and the clear icon in the activity's layout and stores them in its
 * fields. Taps on the clear icon and on the cancel text both go to the one handler onViewClicked,
 * which receives the tapped view so the activity can tell them apart by id. The binding keeps the
 * two clickable views so unbind can detach their listeners, and unbind works once, then refuses.
 */
package com.torneza.newlink.ui.app.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;

/**
 * Binds the search field and its clear icon, and sends clicks on cancel and clear to
 * onViewClicked.
 */
public class HouseSugActivity_ViewBinding implements Unbinder {
    private HouseSugActivity target;

    private View view_cancel;

    private View view_clear;

    @UiThread
    public HouseSugActivity_ViewBinding(HouseSugActivity target) {
        // Searches from the window's decor view, so the content view must already be set; a
        // missing required id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseSugActivity_ViewBinding(final HouseSugActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        view_clear = view;
        // The debouncing listener drops a second tap that lands before its posted re-enable runs,
        // so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseSugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearchKey = null;
        target.mIvClear = null;

        view_clear.setOnClickListener(null);
        view_clear = null;
        view_cancel.setOnClickListener(null);
        view_cancel = null;
    }
}
