/*
 * Entry activity for the two add-customer route URLs: onCreate reads the intent's data string and
 * dispatches on its action, or finishes when there is none. The conversion URL opens the customer
 * entry page in edit mode with the URL's parameters and finishes at once. The plain URL runs an
 * add-customer check whose callback opens the entry page if adding is allowed and then finishes.
 * The helper is kept in a field so that onDestroy can release it.
 */
package com.torneza.newlink.bus;

import android.content.Context;
import android.os.Bundle;

import com.com.homelink.newlink.libbase.util.UrlSchemeUtil;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.ui.app.customer.CheckAddCustomerHelper;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;

@Route({"lianjiaatom://newhouse/conversion/addcustomer", "lianjiaatom://newhouse/addcustomer"})
public class WorkBus extends LoaderFragmentActivity implements CheckAddCustomerHelper.CheckCallback {

    private String mActionUrl;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (this.getIntent() != null) {
            mActionUrl = this.getIntent().getDataString();
        }
        if (mActionUrl != null) {
            dispatch();
        } else {
            finish();
        }
    }

    private void dispatch() {
        String action = UrlSchemeUtil.getAction(mActionUrl);
        // Compared with the full URL strings that also appear in the Route annotation, so the two
        // must be changed together.
        if (action.equals("lianjiaatom://newhouse/conversion/addcustomer")) {
            Router.create("local://entercustomer")
                    .with("key_is_edit", true)
                    .with(UrlSchemeUtil.resolveToBundle(mActionUrl))
                    .navigate(mContext);
            finish();
        } else if (action.equals("lianjiaatom://newhouse/addcustomer")) {
            // A second dispatch on the same activity reuses the existing helper after calling its
            // onDestroy, rather than building another one with a new progress bar.
            if (mCheckAddCustomerHelper != null) {
                mCheckAddCustomerHelper.onDestroy();
            } else {
                mCheckAddCustomerHelper = CheckAddCustomerHelper.newInstance(mContext).setCallback(this).setProgressBar(new MyProgressBar(mContext));
            }
            mCheckAddCustomerHelper.check();
        }
    }

    private CheckAddCustomerHelper mCheckAddCustomerHelper;

    @Override
    public void onCheckStart() {

    }

    @Override
    public void onCheckResult(boolean canAdd) {
        // An agent who may add a customer gets the customer entry; the activity finishes either way.
        if (canAdd) {
            Router.create("local://entercustomer").navigate(mContext);
        }
        finish();
    }

    public void onCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCheckAddCustomerHelper != null)
            mCheckAddCustomerHelper.onDestroy();
        super.onDestroy();
    }
}
