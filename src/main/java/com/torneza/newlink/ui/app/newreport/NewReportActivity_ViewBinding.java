/*
 * Connects NewReportActivity to its layout. It looks up each required view by id and stores typed
 * references in the activity's fields. For eight views it also installs a debouncing click
 * listener that calls the activity's single onClick with the tapped view. It should run only once
 * the views exist, since findRequiredView fails on a missing id. unbind reverses all of this once,
 * nulling the activity fields first and then detaching each listener, and leaves the binding
 * unusable.
 */
package com.torneza.newlink.ui.app.newreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.view.NewReportItemView;

public class NewReportActivity_ViewBinding implements Unbinder {
    private NewReportActivity target;

    /**
     * These keep each clicked view apart from the activity fields, so unbind can still remove its
     * listener; btnBackView and tvBarRightView have no matching activity field at all.
     */
    private View summitBtnView;
    private View inputView;
    private View projectView;
    private View customerView;
    private View arrivetimeView;
    private View phoneHideView;
    private View btnBackView;
    private View tvBarRightView;

    @UiThread
    public NewReportActivity_ViewBinding(NewReportActivity target) {
        // Uses the window's decor view as the search root, so every id below may sit anywhere in
        // the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewReportActivity_ViewBinding(final NewReportActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, so one lookup serves both the typed field and
        // the listener; a view of another type fails the cast with the field name in the message.
        view = Utils.findRequiredView(source, R.id.summit_btn, "field 'summit_btn' and method 'onClick'");
        target.summit_btn = Utils.castView(view, R.id.summit_btn, "field 'summit_btn'", LinearLayout.class);
        summitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view itself, which is how the shared onClick
                // tells the eight sources apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onClick'");
        target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only stored and get no click handling, so unbind just nulls them.
        target.mEtLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_leader_phone, "field 'mEtLeaderPhone'", EditText.class);
        target.mEtLeaderName = Utils.findRequiredViewAsType(source, R.id.et_leader_name, "field 'mEtLeaderName'", EditText.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onClick'");
        target.project = Utils.castView(view, R.id.project, "field 'project'", NewReportItemView.class);
        projectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onClick'");
        target.customer = Utils.castView(view, R.id.customer, "field 'customer'", NewReportItemView.class);
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrivetime, "field 'arrivetime' and method 'onClick'");
        target.arrivetime = Utils.castView(view, R.id.arrivetime, "field 'arrivetime'", NewReportItemView.class);
        arrivetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer_view, "field 'mLlCustomer'", LinearLayout.class);
        target.mSGVSelPhone = Utils.findRequiredViewAsType(source, R.id.gv_sel_phonenum, "field 'mSGVSelPhone'", SpreadGridView.class);
        view = Utils.findRequiredView(source, R.id.phone_hide, "field 'mPhoneHideItemView' and method 'onClick'");
        target.mPhoneHideItemView = Utils.castView(view, R.id.phone_hide, "field 'mPhoneHideItemView'", NewReportItemView.class);
        phoneHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPhoneHideDivider = Utils.findRequiredViewAsType(source, R.id.phone_hide_divider, "field 'mPhoneHideDivider'", FrameLayout.class);
        // The back and right-bar views get only a listener; the activity never holds them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
        tvBarRightView = view;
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
        NewReportActivity target = this.target;
        // A second call finds the null target and throws, because this.target is cleared right
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.summit_btn = null;
        target.input = null;
        target.mEtLeaderPhone = null;
        target.mEtLeaderName = null;
        target.mScrollView = null;
        target.project = null;
        target.customer = null;
        target.arrivetime = null;
        target.mLlCustomer = null;
        target.mSGVSelPhone = null;
        target.mPhoneHideItemView = null;
        target.mPhoneHideDivider = null;

        // Each anonymous listener holds the activity, so removing it from its view breaks that
        // link, and dropping the stored view afterwards releases the view as well.
        summitBtnView.setOnClickListener(null);
        summitBtnView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        projectView.setOnClickListener(null);
        projectView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        arrivetimeView.setOnClickListener(null);
        arrivetimeView = null;
        phoneHideView.setOnClickListener(null);
        phoneHideView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvBarRightView.setOnClickListener(null);
        tvBarRightView = null;
    }
}
